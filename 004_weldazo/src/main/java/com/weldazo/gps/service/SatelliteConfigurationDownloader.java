/*
 * Checks the server for a newer copy of the locale's satellite configuration properties file and
 * downloads it. While it works, a modal "loading" dialog stays on screen. One thread builds and
 * shows the shared static dialog, and it stays blocked in setVisible until the dialog is hidden. A
 * second thread compares the local file's size and timestamp with the server entry. It shows one
 * of several message boxes and hides the dialog before each of its returns. After a successful
 * download it sets isShutDownReq and shuts the application down.
 */
package com.weldazo.gps.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.contacts.service.ScreenLabelHandler;
import com.weldazo.sht.service.ShutdownManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.update.ui.CheckForStaticUpdatesUIListener;
import com.weldazo.update.ui.UpdateUIManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * This class invokes Downloader for downloading Sateliite Configuration
 * 
 * 
 */
public class SatelliteConfigurationDownloader {

	/**
	 * Built once when the class loads, with the launch pad main frame as owner, and reused by
	 * every downloader instance.
	 */
	public static JDialog m_objDialog = new JDialog(LaunchPadUI
			.getLaunchPadUI().getMainFrame());

	ResponseTO m_objResponseTO = null;

	UpdateUtils m_objUpdateUtils = null;

	UpdateManager m_objUpdateManager = null;
	
	StaticInfoBO m_objStaticInfoBO = null;
	
	List m_lstStaticInfo = null;
	
	/**
	 * Both stay 0 when the local file is missing, so any server entry then counts as different in
	 * size.
	 */
	long m_lSize = 0,m_lTimeStamp = 0,m_lServerTimeStamp=0; 
	
	/**
	 * Left empty when there is no local file; the empty strings are then passed to
	 * checkForUpdates.
	 */
	String m_strFileSize = "";
	String m_strFileTimeStamp = "";
	
	String m_strFilePath = "";
	String m_strFileName = "";

	boolean m_bIsDownloaded = false;
	boolean m_bCheckForUpdates = false;
	Properties m_objProp = null;
	
	private HashMap m_hmScreenLabels;
	private String  m_strScreenFile  = "SatelliteConfigurationDownloader";

	/**
	 * Set to true just before the shutdown that follows a successful download.
	 */
	public static boolean isShutDownReq = false;

	
	/**
	 * This Constructor Calls CheckForUpdates method of UpdateManager class
	 * Get Response BO.Create Static Info objects.Calls DownloadUpdates Method
	 * Prints the Status on Console
	 */
	public SatelliteConfigurationDownloader() {

		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		m_objUpdateManager = UpdateManager.getInstance();
		UpdateUIManager m_objUpdateUIManager = UpdateUIManager.getInstance();
		// When this static flag is already set, the constructor returns before the update manager
		// is initialised and before any dialog or thread starts.
		if(CheckForStaticUpdatesUIListener.bStatus){
			System.err.println("Download Cancelled");
			return;
		}
		m_objUpdateManager.init(m_objUpdateUIManager);
		// Read once and made final so the worker thread can build the file path; the matching loop
		// later reads the language code from the session again.
		final String strLocale = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		m_objUpdateUtils = new UpdateUtils();
		m_lstStaticInfo = new ArrayList();
		
		// A modal dialog's setVisible(true) blocks the calling thread until the dialog is hidden,
		// so it is shown on its own thread to keep the constructor and the worker free.
		new Thread(){
			public void run(){
				m_objDialog.setTitle((String)m_hmScreenLabels.get("title"));
				m_objDialog.setLayout(null);
				m_objDialog.setModal(true);
				m_objDialog.setResizable(false);
				ImageIcon m_icon = null;
				
				Dimension dimScreenDimension = null;
				
				dimScreenDimension =  Toolkit.getDefaultToolkit().getScreenSize();
				int iHeight =(int) dimScreenDimension.getHeight();
				int iWidth =(int) dimScreenDimension.getWidth();
				
				// The dialog is 280 by 90 and centred, so on a 1024 by 768 screen it goes to
				// (1024-280)/2 = 372, (768-90)/2 = 339.
				int iDlgHeight = 90;
				int iDlgWidth = 280;
				
				m_objDialog.setSize(iDlgWidth, iDlgHeight);
				m_objDialog.setLocation((iWidth - iDlgWidth)/2,(iHeight - iDlgHeight)/2);
	
				
					JPanel m_objContainer = new JPanel();
					m_objContainer.setBackground(Color.WHITE);
					m_objContainer.setBounds(0, 0, iDlgWidth, iDlgHeight);
					// The dialog has no layout manager, so this panel is sized by hand to cover
					// it; inside, the icon and text flow left with 10-pixel gaps.
					m_objContainer.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
					
					JLabel m_objloadingLabel = new JLabel();
					// Loaded through the system class loader rather than this class's loader.
					m_icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/gps/resource/image/loading.gif"));
					m_objloadingLabel.setIcon(m_icon);
					m_objloadingLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
					m_objloadingLabel.setHorizontalAlignment(SwingConstants.LEFT);
				
					JLabel m_objMsgLabel = new JLabel("<html>"+(String)m_hmScreenLabels.get("label1")+"</html>");

					m_objContainer.add(m_objloadingLabel);
					m_objContainer.add(m_objMsgLabel);
					// Closing the window does nothing, so the dialog goes away only when the
					// worker thread hides it.
					m_objDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
					
					m_objDialog.add(m_objContainer);
						m_objDialog.setVisible(true);
				}
			}.start();
			
			// Nothing orders the two threads, so this work can begin before the dialog is visible.
			new Thread(){
			public void run(){		
				m_objDialog.requestFocus();
		
		// Relative to the working directory, e.g. locale "en" gives
		// com/weldazo/config/SatelliteConfiguration_en.properties.
		String strFilePath="com/weldazo/config/SatelliteConfiguration_"+strLocale+".properties";
		// The file name given to checkForUpdates comes from UpdateUtils applied to the relative
		// path.
		m_strFileName = m_objUpdateUtils.getFileName(strFilePath);
		
		File objFile = new File(strFilePath);
		
		if(objFile.exists()){
			m_lSize = objFile.length();
			m_lTimeStamp = objFile.lastModified();
			m_strFileSize = Long.toString(m_lSize);
			System.out.println("FileSize from PCFile - "+m_lSize );
			m_strFileTimeStamp = Long.toString(m_lTimeStamp);
			System.out.println("FileStamp from PCFile - "+m_lTimeStamp );
		}
		
		
		// The constant "RLK" and the local name, size and timestamp are passed as they are; a
		// false result leads to message3.
		m_bCheckForUpdates = m_objUpdateManager.checkForUpdates("RLK",m_strFileName,m_strFileSize,m_strFileTimeStamp);
		if(m_bCheckForUpdates)
		{
			m_objResponseTO = m_objUpdateManager.getResponseDetails();
			m_lstStaticInfo = m_objResponseTO.getStaticInfo();
			// Stops at the first entry whose URL ends in "_<language>.properties"; with no match
			// message1 is shown and nothing is downloaded.
			for(int i=0;i<m_lstStaticInfo.size();i++)
			{
				m_objStaticInfoBO=(StaticInfoBO)m_lstStaticInfo.get(i);
				if(m_objStaticInfoBO.getURL().contains("_"+
						com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode()+
						".properties"))
				{
					break;
				}
				// Clearing the field on each miss is what makes the null check below catch "no
				// match"; with an empty list the loop does not run and the field keeps its initial
				// null.
				m_objStaticInfoBO = null;
			}	
			
			if(m_objStaticInfoBO == null)
			{
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_hmScreenLabels.get("message1"));
				
				m_objDialog.setVisible(false);
				return;
			}
			System.out.println("FileSize from Server "+ m_objStaticInfoBO.getFileSize());
			System.out.println("FileTimeStamp from Server "+m_objStaticInfoBO.getFileTimeStamp());
			System.out.println("FileSize from PCFile is not equal to FileSize from Server - "+String.valueOf(m_lSize !=m_objStaticInfoBO.getFileSize()));
			System.out.println("FileTimeStamp from PCFile is not equal to FileTimeStamp from Server - "+String.valueOf(!(m_strFileTimeStamp.equals(m_objStaticInfoBO.getFileTimeStamp()))));
			try{
				
				// A timestamp that is not a number ends the check with message1, the same message
				// used for "no match" and "already current".
				m_lServerTimeStamp = Long.parseLong(m_objStaticInfoBO.getFileTimeStamp());
				
				System.out.println("FileTimeStamp from PCFile is not equal to FileTimeStamp from Server - "+String.valueOf(m_lTimeStamp != m_lServerTimeStamp));
			}
			catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_hmScreenLabels.get("message1"));
				
				m_objDialog.setVisible(false);
				return;
			}
			System.out.println("FileTimeStamp from Server "+m_lServerTimeStamp);
			System.out.println("FileTimeStamp from Server > FileTimeStamp from PCFile - "+String.valueOf(m_lServerTimeStamp > m_lTimeStamp));
			
			// Download is skipped only when sizes match and the server is not newer. With a local
			// file of 2048 bytes at time 1000: server 2048 at 900 skips, server 2048 at 1100
			// downloads, and server 2050 at 900 downloads.
			if((m_lSize ==m_objStaticInfoBO.getFileSize())&&
					(m_lServerTimeStamp <=m_lTimeStamp ))
			
			{
				System.out.println("m_lSize!=m_objStaticInfoBO.getFileSize()");
				System.out.println(m_lSize !=m_objStaticInfoBO.getFileSize());
				System.out.println("m_lServerTimeStamp>m_lTimeStamp");
				System.out.println(m_lServerTimeStamp > m_lTimeStamp );
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_hmScreenLabels.get("message1"));
				
				m_objDialog.setVisible(false);
				return;
			
			}
			// Passes null as the second argument; a false result leads to message4.
			m_bIsDownloaded = m_objUpdateManager.download(m_objStaticInfoBO,null);
			if(m_bIsDownloaded)
			{
				// Success message first, then the shutdown flag, then the shutdown; the dialog is
				// hidden only after shutDown returns.
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_hmScreenLabels.get("message2"));
					isShutDownReq = true;
					ShutdownManager.getShutdownManager().shutDown();
				
					m_objDialog.setVisible(false);
				return;
			}
			else
			{
				System.out.println("is Downloaded ----------- "+m_bIsDownloaded);
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_hmScreenLabels.get("message4"));
				
				m_objDialog.setVisible(false);
				return;
			}
		}
		else
		{
			System.out.println("Check for updates-------"+m_bCheckForUpdates);
			JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_hmScreenLabels.get("message3"));
			
			m_objDialog.setVisible(false);
			return;
		}	
			}
		}.start();
		}

	public static void main(String[] args) 
	{
	}

}
