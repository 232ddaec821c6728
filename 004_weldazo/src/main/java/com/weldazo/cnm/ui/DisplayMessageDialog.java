/*
 * Shows a modal registering popup on its own thread. run sets the IP-change flag through
 * ModemMessage, switches to the system look and feel, builds the components, lays them out and
 * shows the dialog, then restores the earlier look and feel. Label texts come from the
 * ThraneModemMsgScreen screen map. Because the dialog is modal, setVisible blocks this thread
 * until the dialog closes, so the restore happens only after that.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.DisplayConectionMessage;
import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

/**
 * Each start of this thread builds a new dialog.
 */
public class DisplayMessageDialog extends Thread
{
	 	
	 	BackgroundPanel m_mainPanel;
	    public static JDialog m_jDialog;
	    ImageIcon m_imageIcon;
	    JLabel m_label;
	    ScreenResourceManager m_srm;
	    HashMap m_hmScreenLabels;
	    JPanel m_imagePanel;
		JLabel m_registerLabel;
		JLabel m_registerLabel1;
		JLabel m_registerLabel2;
		JLabel m_registerLabel3;
		/**
		 * Starts false through the static block; volatile makes a write from one thread visible to
		 * readers on other threads.
		 */
		public static volatile boolean ipChangeFlag;
		private boolean m_bPDPCloseFlag;
		
		/**
		 * Millisecond timestamp of the latest display, overwritten by each createUI call and
		 * passed to DisplayConectionMessage.
		 */
		public static long time = 0;	

	    static {
	    	
	    	ipChangeFlag = false;
	    }
	    
    	public void run() {
    		ModemMessage.setIPChangeFlag(true);

			m_srm = new ScreenResourceManager();		
		
			// Saved because setNativeLookAndFeel changes the look and feel for the whole process.
			LookAndFeel lnf = UIManager.getLookAndFeel();
			setNativeLookAndFeel();
			initializeComponents();
			createUI();
			setLookAndFeel(lnf);
	    }
	    
		private void initializeComponents() 
		{
		
			// Stays null if getScreenMap cannot load the screen elements.
			m_hmScreenLabels = null;
		
			getScreenMap();
		
			m_mainPanel = new BackgroundPanel();
		
			m_imagePanel = new JPanel();	
			
			m_imageIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/gps/resource/image/Registering-popup.gif"));	
		
			m_label= new JLabel(m_imageIcon);
		
			m_registerLabel = new JLabel();
			m_registerLabel1 = new JLabel();
			m_registerLabel2 = new JLabel();
			m_registerLabel3 = new JLabel();
		
			// The dialog is owned by the launch pad's main frame; each run replaces the static
			// reference.
			m_jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
	    }
	
	    public void createUI() 
	    {
	    	new ScreenResourceManager();
			Map mapping = null;
			try {
				mapping = ScreenResourceManager.getScreenElements("ThraneModemMsgScreen");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
			m_jDialog.setTitle((String)mapping.get("title"));
			m_mainPanel.setLayout(null);
		
			m_mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.black, Color.black));
			// This replaces the etched border set just above, so only the rounded border is used.
			m_mainPanel.setBorder(new RoundBorder(0,0,0,0,10));/*Panel Border*/
		
			m_registerLabel.setText((String)mapping.get("AV2"));
			// Both labels start at x 90, to the right of the 78-pixel icon at x 7. A JLabel
			// centres its text vertically, so AV2 sits at y -20+78/2=19 and AV3 at -20+110/2=35,
			// which places AV3 below AV2.
			m_registerLabel.setBounds(90, -20, 430, 78);
			m_registerLabel.setFont(ConstantClass.T3FONT);

			m_registerLabel1.setText((String)mapping.get("AV3"));
			m_registerLabel1.setBounds(90, -20, 430, 110);
			m_registerLabel1.setFont(ConstantClass.T3FONT);
		
			m_label.setBounds(7,3,78,78);
			m_registerLabel1.setFont(ConstantClass.T3FONT);
			m_imagePanel.add(m_label);
			m_imagePanel.add(m_registerLabel);
			m_imagePanel.add(m_registerLabel1);
		
			// With a null layout, the setBounds values above act as absolute positions.
			m_imagePanel.setLayout(null);
			m_imagePanel.setBackground(Color.white);			
			m_imagePanel.setBorder(new RoundBorder(0,0,0,0,10));/*Panel Border*/	
			
			m_imagePanel.setBounds(12, 17,400, 83);		
		
			m_mainPanel.add(m_imagePanel);
		
			m_jDialog.getContentPane().add(m_mainPanel);		
			// The size must be set before setLocation, because centring reads the dialog's width
			// and height.
			m_jDialog.setSize(new Dimension(425, 145));		
			
			setLocation(m_jDialog);
		
			m_jDialog.setResizable(false);		
			m_jDialog.setFont(ConstantClass.T3FONT);
			m_jDialog.setModal(true);
		
			time = System.currentTimeMillis();
			
			DisplayConectionMessage dis=new DisplayConectionMessage(time);
			m_jDialog.repaint();
			m_jDialog.setFocusable(true);
			m_jDialog.setVisible(true);
        
	    }
			
		private void setLocation(JDialog dialog)
		{
			Toolkit toolkit=null;		
			Dimension dimension=null;		
			toolkit=Toolkit.getDefaultToolkit();		
			dimension=toolkit.getScreenSize();		
		
			int nScreenHeight=(int)dimension.getHeight();		
			int nScreenWidth=(int)dimension.getWidth();		
		
			int nFrameHeight=dialog.getHeight();		
			int nFrameWidth=dialog.getWidth();		
		
			// On a 1920x1080 screen, a 425x145 dialog lands at ((1920-425)/2, (1080-145)/2) =
			// (747, 467).
			dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);		
		}
	
		private void setLookAndFeel(LookAndFeel lnf) 
		{
			try
			{
				// Any failure is ignored, and the current look and feel stays in place.
				UIManager.setLookAndFeel(lnf);
			}
			catch(Exception e)
			{
			}
		}
	
    	private void setNativeLookAndFeel()
    	{
			try
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());			
			}
			catch(Exception e)
			{
			}
    	}
    	
		/**
		 * Reads through m_srm, so it depends on run having created it first; on any exception it
		 * logs the miss and the map stays null.
		 */
		private void getScreenMap(){
		try{
				m_hmScreenLabels = (HashMap)m_srm.getScreenElements("ThraneModemMsgScreen");
		}
		catch (Exception e){
				try {
					LogController.getLogController().addLogMsg("debug", "info",this.getClass().getName() + ":File not found ThraneModemMsgScreen");
				} catch (java.io.IOException e1) {
					e1.printStackTrace();
				}
			}
	
	}
}
