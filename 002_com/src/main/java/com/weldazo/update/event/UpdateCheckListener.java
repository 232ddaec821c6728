/*
 * Handles every action from the update check screen by copying check box and schedule choices into
 * the screen's shared update info object, and on the check button verifying a selection, probing
 * the update server under a modal progress dialog and then running the update. The probe runs on a
 * background thread owned by the inner dialog class, which stores its result in a field of the
 * outer listener. Because the dialog is modal, construction blocks the event thread until the
 * probe thread disposes it, so the field can be read right after. The OK button stores the status
 * text, writes the info to the resource file and closes the screen.
 */
package com.weldazo.update.event;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.update.ui.CheckForUpdatesListener;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateCheckScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Class to handle all the events fired from UpdateCheckScreen component.
 * 
 */

public class UpdateCheckListener implements ActionListener {

	/**
	 * Reference to UpdateCheckScreen component
	 */
	private UpdateCheckScreen m_objUpdChkSrc;
	/**
	 * Result of the last server probe, written by the ConnectionDialog worker thread and read by
	 * actionPerformed only after the modal dialog has closed; it keeps its old value between
	 * checks until the next probe overwrites it.
	 */
	boolean bStatus = false;
	
	/**
	 * Used by isLANOn and the dialog thread for "event" log entries; it stays null if fetching the
	 * controller failed in the constructor, in which case only a message is shown.
	 */
	LogController m_logController;

	/**
	 * Constructor
	 */
	public UpdateCheckListener(UpdateCheckScreen objUpdChkSrc) {

		// The screen is both the source of the components compared against event sources and the
		// holder of the UpdateCheckInfo that every branch edits.
		m_objUpdChkSrc = objUpdChkSrc;
		 try {
			 m_logController = LogController.getLogController();
		} catch (Exception e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}

	}

	/**
	 * Dispatches on the event source by identity against the screen's components, so an event from
	 * any other component falls through every branch and only builds the message text and icon.
	 * Check box and combo branches only edit the in-memory info object; persistence happens on the
	 * check button or OK button.
	 */
	@Override
	public void actionPerformed(ActionEvent objActionEvent) {
		
		Object objSource = objActionEvent.getSource();
		// Instance of pojo class
		UpdateCheckInfo objUpdChkInfo = m_objUpdChkSrc.getUpdateCheckInfo();

		MessageConstants messageConstants = MessageConstants.getInstance();
		// Connection failure text shared by both failure paths of the check button, built on every
		// event even when unused.
		String strMessage = messageConstants.getMapValue("msgConnectionFailed")
				+ "\n" + messageConstants.getMapValue("msgNoLAN");

		// Error icon for the connection failure dialogs, loaded through the resource manager
		// rather than the system class loader used for the alert icon.
		ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL("com/weldazo/startup/resource/images/Error.gif"));

		// Check component is Check Update Now button
		if (objSource.equals(m_objUpdChkSrc.getCheckUpdateButton())) {

			// At least one component must be selected
			if ((!objUpdChkInfo.is3rdPartyChecked() && !objUpdChkInfo
					.isBGANChecked() && !objUpdChkInfo.isLaunchPadChecked() && !objUpdChkInfo
					.isTCPAcceleratorChecked())) {
				ImageIcon icon = new ImageIcon(ClassLoader
						.getSystemClassLoader().getResource(
								"com/weldazo/startup/resource/images/Alert.gif"));
				// Shown when none of the four update kinds is selected; returning here skips the
				// server probe and leaves the cursor and status label untouched.
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(), messageConstants
						.getMapValue("msgSelection"), messageConstants
						.getMapValue("msgAlert"), JOptionPane.INFORMATION_MESSAGE, icon);				
				return;
			}
			try {
				LogController.getLogController().addLogMsg(
						"debug",
						"info",
						getClass().getName() + ":"
								+ "********** Current UT name is**********"
								+ UpdateUtils.strCurrentUTName);
			} catch (IOException e) { 
				e.printStackTrace();
			}
			ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
					.getResource("com/weldazo/startup/resource/images/Alert.gif"));
			// For the "Neutral" UT name, any selection including LaunchPad or BGAN is refused with
			// a matching message, checking the combined case first so both together get one
			// message; a selection of only TCP accelerator and third party passes through.
			if (UpdateUtils.strCurrentUTName
					.equalsIgnoreCase("Neutral")) {
				if (objUpdChkInfo.isLaunchPadChecked()
						&& objUpdChkInfo.isBGANChecked()) {
					JOptionDialog.showMessageDialog(LaunchPadUI
							.getLaunchPadUI().getMainFrame(), messageConstants
							.getMapValue("msgNeutralBoth"), messageConstants
							.getMapValue("msgMessage"),
							JOptionPane.INFORMATION_MESSAGE, icon);
					return;
				} else if (objUpdChkInfo.isLaunchPadChecked()) {
					JOptionDialog.showMessageDialog(LaunchPadUI
							.getLaunchPadUI().getMainFrame(), messageConstants
							.getMapValue("msgNeutralLaunchPad"),
							messageConstants.getMapValue("msgMessage"),
							JOptionPane.INFORMATION_MESSAGE, icon);
					return;
				} else if (objUpdChkInfo.isBGANChecked()) {
					JOptionDialog.showMessageDialog(LaunchPadUI
							.getLaunchPadUI().getMainFrame(), messageConstants
							.getMapValue("msgNeutralTerminal"),
							messageConstants.getMapValue("msgMessage"),
							JOptionPane.INFORMATION_MESSAGE, icon);
					return;
				}
			}

			// Wait cursor is reset to null on each return path after this point and after the
			// update finishes.
			m_objUpdChkSrc.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));

			// Check for LAN Connection
			boolean bConnect = false;

			// Status label is static on the screen class, so the text is set directly before the
			// dialog blocks the event thread.
			UpdateCheckScreen.m_lblStatusValue.setText(
					messageConstants.getMapValue("msgStatusCheck"));
			
			// Connection Dialog (modal, checks the server while shown)
			new ConnectionDialog();
			// Constructing the dialog blocks here until its worker thread disposes it, so bStatus
			// now holds the probe result: true only when the server answered HTTP 200.
			if(bStatus)
			{
				try {
					LogController.getLogController().addLogMsg("debug" ,
							"info" , getClass().getName() + ":" +
							"checking terrestrially" );
				} catch (IOException e) {
					e.printStackTrace();
				}
				bConnect = true;
			}
			else if(!CheckForUpdatesListener.s_bUTConnChecker)
			{
				// Probe failed and the static checker flag is false: show the failure, record the
				// failure status in the screen's static fields and stop.
				JOptionDialog.showMessageDialog(LaunchPadUI
						.getLaunchPadUI().getMainFrame(), strMessage, messageConstants
						.getMapValue("msgMessage"), JOptionPane.INFORMATION_MESSAGE, erricon);
				UpdateCheckScreen.m_strStatusValue = messageConstants
						.getMapValue("mssgStatusConnectionFail");
				UpdateCheckScreen.m_lblStatusValue.setText(UpdateCheckScreen.m_strStatusValue);
				try {
					LogController.getLogController().addLogMsg("debug" ,
							"info" , getClass().getName() + ":" +
							"yayayayyayaya" );
				} catch (IOException e) {
					e.printStackTrace();
				}
				m_objUpdChkSrc.setCursor(null);
				return;
			}

			// Reached with a failed probe only when CheckForUpdatesListener.s_bUTConnChecker is
			// true; it shows the same failure message and status as the branch above, then stops.
			if (!bConnect) {
				JOptionDialog.showMessageDialog(LaunchPadUI
						.getLaunchPadUI().getMainFrame(), strMessage, messageConstants
						.getMapValue("msgMessage"), JOptionPane.INFORMATION_MESSAGE, erricon);
				UpdateCheckScreen.m_strStatusValue = messageConstants
						.getMapValue("mssgStatusConnectionFail");
				UpdateCheckScreen.m_lblStatusValue.setText(UpdateCheckScreen.m_strStatusValue);
				try {
					LogController.getLogController().addLogMsg("debug" ,
							"info" , getClass().getName() + ":" +
							"mamamamammamaam" );
				} catch (IOException e) {
					e.printStackTrace();
				}
				m_objUpdChkSrc.setCursor(null);
				return;
			}

			// Set date and time of update
			objUpdChkInfo.setLastDateTime(getSystemTime());
			try {
				LogController.getLogController().addLogMsg("debug" ,
						"info" , getClass().getName() + ":" +
						getNextTime(objUpdChkInfo.getScheduleTime()) + "**************" );
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Also set next update time
			objUpdChkInfo.setNextDateTime(getNextTime(objUpdChkInfo.getScheduleTime()));

			// Get instance of UpdateManager and call
			UpdateManager objUpdateManager = new UpdateManager(false) ;
			// Runs after last and next times are stored, so the update manager receives the info
			// object with both timestamps already set.
			objUpdateManager.updateNow(objUpdChkInfo);
				
			
			// Update from UpdateCheckInfo
			JLabel lblLastUpdate = m_objUpdChkSrc.getLastUpdateLabel();
			// Labels are refreshed from the info object after updateNow, so they show whatever
			// dates it holds once the update has run.
			lblLastUpdate.setText(UpdateCheckScreen.STR_LAST_UPDATE
					+ objUpdChkInfo.getLastDate());

			JLabel lblNextUpdate = m_objUpdChkSrc.getNextUpdateLabel();
			lblNextUpdate.setText(UpdateCheckScreen.STR_NEXT_UPDATE
					+ objUpdChkInfo.getNextDate());

			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "Check Update Now.......!" );
			} catch (IOException e) { 
				e.printStackTrace();
			}

			m_objUpdChkSrc.setCursor(null);
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "OK is clicked save the configuaration in properties file" );
			} catch (IOException e) { 
				e.printStackTrace();
			}

			// Write values into resource file
			UpdateResourceManager objUpdResMan = new UpdateResourceManager();
			// Persists the whole info object, including the new timestamps, without waiting for
			// the OK button.
			objUpdResMan.setUpdateCheckInfo(objUpdChkInfo);
		}
		// Check component is Schedule combo box
		else if (objSource.equals(m_objUpdChkSrc.getScheduleCombo())) {
			// Get Selected item. Set into UpdateCheckInfo
			Object objItem = ((JComboBox) objSource).getSelectedItem();
			try {
			LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "ScheduleCombo Box selected = "+ objItem.toString() );
			} catch (IOException e) { 
			e.printStackTrace();
			}
			// Only the schedule text is stored; the next-update label below shows the date already
			// held by the info object, as no next time is computed in this branch.
			objUpdChkInfo.setSchedule(objItem.toString());

			JLabel lblNextUpdate = m_objUpdChkSrc.getNextUpdateLabel();
			lblNextUpdate.setText(UpdateCheckScreen.STR_NEXT_UPDATE
					+ objUpdChkInfo.getNextDate());
		}

		// Check component is LaunchPadCheckBox

		else if (objSource.equals(m_objUpdChkSrc.getLaunchPadCheckBox())) {
			// Set checkbox selection in UpdateCheckInfo
			boolean bCheck = ((JCheckBox) objSource).isSelected();

			// Check box branches just mirror the selection into the info object; the check button
			// later reads these flags to decide whether anything is selected.
			objUpdChkInfo.setLaunchPadUpdate(bCheck);
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "LaunchPadCheckBox Checked = "+bCheck);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Check component is BGAN
		else if (objSource.equals(m_objUpdChkSrc.getBGANCheckBox())) {
			// Set checkbox selection in UpdateCheckInfo
			boolean bCheck = ((JCheckBox) objSource).isSelected();

			objUpdChkInfo.setBGANUpdate(bCheck);
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "BGANCheckBox Checked = "+bCheck);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Check component is TCP
		else if (objSource.equals(m_objUpdChkSrc.getTCPAcceleratorCheckBox())) {
			// Set checkbox selection in UpdateCheckInfo
			boolean bCheck = ((JCheckBox) objSource).isSelected();

			objUpdChkInfo.setTCPAcceleratorUpdate(bCheck);
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "TCPAcceleratorCheckBox Checked = "+bCheck);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Check component is 3rd party
		else if (objSource.equals(m_objUpdChkSrc.get3rdPartyCheckBox())) {
			// Set checkbox selection in UpdateCheckInfo
			boolean bCheck = ((JCheckBox) objSource).isSelected();

			objUpdChkInfo.set3rdPartyUpdate(bCheck);
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "3rdPartyCheckBox Checked = "+bCheck);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Check component is OK button
		else if (objSource.equals(m_objUpdChkSrc.getOKButton())) {
			// Read status lbale and set into UpdateCheckInfo
			objUpdChkInfo
					.setStatus(UpdateCheckScreen.m_lblStatusValue.getText());

			// Write values into resource file
			UpdateResourceManager objUpdResMan = new UpdateResourceManager();
			// The status saved is the label's current text, so a failed check leaves the
			// connection-failure status in the file.
			objUpdResMan.setUpdateCheckInfo(objUpdChkInfo);

			// Closing the screen happens only after the write, so the info is saved before
			// disposal.
			m_objUpdChkSrc.dispose();
		}
	}

	/**
	 * Formats the current moment in the default time zone as two-digit year, month, day and
	 * 24-hour time separated by slashes and colons; used as the last update time.
	 */
	public static String getSystemTime() {
		TimeZone objTimeZone = TimeZone.getDefault();
		GregorianCalendar objGregorianCalendar = new GregorianCalendar(
				objTimeZone);

		SimpleDateFormat objSimpleDate = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

		return objSimpleDate.format(objGregorianCalendar.getTime());

	}

	/**
	 * Adds lPeriodTime milliseconds to the current time and formats it with the same pattern as
	 * getSystemTime; for example a period of 3600000 turns a current 10:15:00 into 11:15:00 on the
	 * same day, and a zero period gives the current time.
	 */
	public static String getNextTime(long lPeriodTime) {
		
		TimeZone objTimeZone = TimeZone.getDefault();
		GregorianCalendar objGregorianCalendar = new GregorianCalendar(
				objTimeZone);

		SimpleDateFormat objSimpleDate = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

		// SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds, which is
		// why the sum is boxed instead of building a Date.
		Long lTime = new Long(objGregorianCalendar.getTimeInMillis() + lPeriodTime);

		return objSimpleDate.format(lTime);

	}

	/**
	 * Method to check for Bgan connection if selected.
	 * 
	 * @return boolean (true if Bgan connection is on)
	 */

	private boolean isBGANOn() {
		// get connection manager instance
		ConnectionManager objConnHandler = ConnectionManager.newInstance();

		// True when the connection manager reports the primary PDP context as open; nothing in
		// this class calls it.
		return objConnHandler.isPrimaryPDPContextOpen();
	}

	/**
	 * Method to check for LAN connection if selected.
	 * 
	 * @return boolean (true if LAN connection is on)
	 */

	private boolean isLANOn() {
		// Returns true only when the URL from ServerURL.properties answers a GET with HTTP 200;
		// any failure while loading, connecting or reading the code is logged and gives false.
		HttpURLConnection objLANConn = null;
		boolean bLANConnOpen = false;
		int nResponseCode = -1;
		URL objUrl = null;
		try {
			// Read the update server URL from the properties file
			Properties objPropFile = new Properties();
			InputStream objFileIStream = getClass().getClassLoader()
					.getResourceAsStream("com/weldazo/config/ServerURL.properties");
			// Any failure to find or load the properties file, including a null stream, is caught
			// by the generic handler below and gives false.
			objPropFile.load(objFileIStream);
			String strUrl = objPropFile.getProperty("UpdateServerURL");
			objFileIStream.close();

			objUrl = new URL(strUrl);
			LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "server URL" + strUrl);
		} catch (MalformedURLException objExp) {
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "MalformedURLException");
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Each failure is logged twice: once as a debug entry through a fresh controller
			// lookup and once as an event entry through the stored controller.
			m_logController.addLogMsg("event", "info", "MalformedURLException");

			return false;
		} catch (Exception objExp) {
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "Exception");
			} catch (IOException e) {
				e.printStackTrace();
			}
			m_logController.addLogMsg("event", "info", "Exception");
			return false;
		}
		try {
			objLANConn = (HttpURLConnection) objUrl.openConnection();
			// Both timeouts are 30 seconds, so an unreachable server can keep the modal dialog
			// open for up to about a minute before the probe fails.
			objLANConn.setConnectTimeout(30000);
			objLANConn.setReadTimeout(30000);
			objLANConn.setRequestMethod("GET");
			objLANConn.connect();

		} catch (ProtocolException objExp) {
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "ProtocolException during setRequestMethod");
			} catch (IOException e) {
				e.printStackTrace();
			}
			m_logController.addLogMsg("event", "info", "ProtocolException during setRequestMethod");
			return false;
		} catch (IOException objExp) {
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "Exception during openConnection");
			} catch (IOException e) {
				e.printStackTrace();
			}
			m_logController.addLogMsg("event", "info", "Exception during openConnection");
			return false;
		}
		try {
			nResponseCode = objLANConn.getResponseCode();
			LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "nResponseCode = "+ nResponseCode);

			// Redirects and other success codes such as 204 count as unavailable; only exactly 200
			// passes.
			if (nResponseCode == HttpURLConnection.HTTP_OK) {
				bLANConnOpen = true;
			} else {
				bLANConnOpen = false;
			}
		} catch (IOException objExp) {
			try {
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "Exception during getResponseCode");
			} catch (IOException e) {
				e.printStackTrace();
			}
			m_logController.addLogMsg("event", "info", "Exception during getResponseCode");
			bLANConnOpen = false;
		} finally {
			// Runs after a successful connect, so the connection object is never null here.
			objLANConn.disconnect();
		}
		return bLANConnOpen;

	}
	
	/**
	 * Undecorated modal progress dialog whose constructor starts the server probe thread and then
	 * blocks in setVisible until that thread disposes it.
	 */
	class ConnectionDialog extends JDialog implements Runnable
	{
		JProgressBar progressbar;
		public ConnectionDialog()
		{
			// call to super
			super(LaunchPadUI.getLaunchPadUI().getMainFrame(),true);

			MessageConstants messageConstants = MessageConstants.getInstance();
			
			// Set title
			setTitle(messageConstants.getMapValue("titleConnection"));
			// Null layout means the panel is positioned only by the setBounds call below, which
			// matches the 230 by 70 dialog size.
			getContentPane().setLayout(null);
					
			Toolkit toolkit = null;
			Dimension dimension = null;
			toolkit = Toolkit.getDefaultToolkit();
			dimension = toolkit.getScreenSize();
			int nScreenHeight = (int)dimension.getHeight();
			int nScreenWidth = (int)dimension.getWidth();
			
			int nFrameHeight = this.getHeight();
			int nFrameWidth = this.getWidth();			
			// The dialog has not been sized yet, so width and height are still zero and this
			// centres its top-left corner shifted 110 pixels left; on a 1280 by 800 screen the
			// corner lands at 530, 400.
			this.setLocation((nScreenWidth - nFrameWidth)/2-110,(nScreenHeight - nFrameHeight)/2);
			
			this.setUndecorated(true);
			JPanel progressPanel = new JPanel(new BorderLayout());
			
			progressPanel.setBounds(0, 0, 230, 70);
			progressPanel.setBorder(BorderFactory.createRaisedBevelBorder());
			
			JPanel progressbarPanel = new JPanel(new FlowLayout());			
			// Saved before switching to the native look and feel so it can be restored once the
			// modal dialog closes.
			LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
	
			progressbar = new JProgressBar(0, 100);
			progressbar.setValue(0);
			progressbar.setStringPainted(true);
			progressbarPanel.add(progressbar);
			
			progressPanel.add(progressbarPanel,BorderLayout.SOUTH);
						
			JLabel label = new JLabel(messageConstants.getMapValue("lblConnection"), SwingConstants.CENTER);
			label.setFont(ConstantClass.T2FONT_BOLD);
			label.setForeground(Color.darkGray);
			progressPanel.add(label, BorderLayout.CENTER);
			
			progressPanel.setBorder(BorderFactory.createRaisedBevelBorder());
			progressPanel.setVisible(true);
			getContentPane().add(progressPanel);
			
			setSize(230, 70);
			
			this.setResizable(false);
			
			this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			// The thread starts before setVisible so the probe runs while the dialog is shown; its
			// low priority keeps it behind the event thread.
			Thread t = new Thread(this);
			t.setPriority(Thread.MIN_PRIORITY);
			t.start();

			setNativeLookAndFeel();
			// Blocks until one of the worker thread's dispose calls runs on the event thread.
			setVisible(true);
			// Restoring here applies to components created after this point; the look and feel
			// stays native only while the dialog is open.
			setLookAndFeel(oldLookAndFeel);

			
		}
		
		/**
		 * Failures to switch the look and feel are ignored, leaving whichever one was active.
		 */
		private void setLookAndFeel(LookAndFeel lookAndFeel) 
		{
			try 
			{
				UIManager.setLookAndFeel(lookAndFeel);
			}
			catch (Exception exception) {}
		}

	
		private void setNativeLookAndFeel() 
		{
			try 
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} 
			catch (Exception exception) 
			{}
		}
		
		/**
		 * Probes the server, stores the result in the outer bStatus, sets the bar to 20, waits one
		 * second so the dialog stays visible, then disposes the dialog, which releases the blocked
		 * constructor.
		 */
		public void run() {
			try {
	
				// Assignment happens before any dispose, so the outer listener reads the final
				// value once setVisible returns.
				bStatus = isLANOn();
				LogController.getLogController().addLogMsg("debug" , "info" , getClass().getName() + ":" + "bStatus is ::"+bStatus);
			m_logController.addLogMsg("event" , "info" , "Update Functinality :: Server is  available ::"+"");
			} catch (Exception e) {
			m_logController.addLogMsg("event" , "info" , "Update Functinality ::"+"Failed to connect to server while searching IP.");
			bStatus = false;
			// On an exception the dialog is closed right away with bStatus false, skipping the
			// progress update and the one-second pause.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					dispose();
				}
			});
			return;
			}
	
			Thread t = null;
			// Swing components are touched only through invokeLater so the progress bar is changed
			// on the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
			progressbar.setValue(20);
				progressbar.setStringPainted(true);
				}
			});
	
			try
			{
			// An interrupt only cuts the pause short; the dialog is still disposed below.
			Thread.sleep(1000);
			}
			catch(InterruptedException ie)
			{
			ie.printStackTrace();
			}
			// Dispose is queued on the event thread; until it runs, the check button handler stays
			// blocked in the dialog constructor.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					dispose();
				}
			});
		}
	}
	
}
