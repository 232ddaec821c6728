/*
 * Shows the modal supplementary services dialog for the connected UT. Each call to
 * getTelphonyWindow builds a fresh dialog; its constructor sets the static opened flag, and its
 * windowClosed listener clears that flag. init loads labels and uses reflection to pick a
 * TelSupplementaryServices class from a short prefix derived from the session's UT name. That
 * class adds its tabs, then init centres the dialog and blocks in setVisible until the dialog
 * closes. The static notifyUTConnected forwards connection changes to the tab singletons, choosing
 * manufacturer-specific tabs by UT name.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class TelephonyWindow extends JDialog {

	/**
	 * Static, so getTabbedPane returns the pane of whichever dialog was initialised most recently.
	 */
	private static JTabbedPane m_tabbedPane;
	private JButton m_okButton;
	private Map m_screenLabelsHashMap;
	private String m_strUTName;
	static private boolean s_bTELSupplimentaryServicesOpened;
	private static TelephonyWindow m_telphonyWindow;
	private String utName = "";

	public static TelephonyWindow getTelphonyWindow() {
		// Replaces any dialog stored earlier. The caller must call init to build and show the new
		// one.
		m_telphonyWindow = new TelephonyWindow();
		return m_telphonyWindow;
	}

	private TelephonyWindow() {
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());

		setS_bTELSupplimentaryServicesOpened(true);

		// The dispose call in close fires windowClosed, and that event clears the opened flag.
		addWindowListener(new WindowAdapter() {

			public void windowClosed(WindowEvent evt) {

				System.out
						.println("*********************************The TELSupplimentary services window has been closed");
				TelephonyWindow.this.setS_bTELSupplimentaryServicesOpened(false);

			}
		});

	}

	public void init() {
		m_tabbedPane = new JTabbedPane();
		// If label loading fails, the failure is reported and the map stays null, which the title
		// step below checks for.
		try {
			m_strUTName = getUTName();
			System.out.println("In the Tel Window....,,,,<<" + m_strUTName);
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("telWindow");
		} catch (FileNotFoundException e1) {
			MessageHandler.getMessageHandler().displayMessage(e1.getMessage());
		} catch (MissingResourceException mre) {
			MessageHandler.getMessageHandler().displayMessage(mre.getMessage());
		}
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				close();
			}
		});
		// UIManager.put changes a look-and-feel default for the whole application, not only for
		// this dialog.
		UIManager.put("TabbedPane.contentBorderInsets", new Insets(2, 2, 2, 2));

		try {
			// The supplementary services class is chosen by the UT name prefix
			String className = "com.weldazo.telephony.ui."+ m_strUTName+ "TelSupplementaryServices";
			System.out.println("TelephonyWindow.TelephonyWindow()....Jordan"+ className);
			
			// A prefix P loads com.weldazo.telephony.ui.PTelSupplementaryServices, and an empty
			// prefix loads com.weldazo.telephony.ui.TelSupplementaryServices. The class needs an
			// accessible no-argument constructor and must be a TelSupplementaryServices. Load
			// failures are printed, and the dialog then opens without those tabs.
			Class<?> classTest = Class.forName(className);
			TelSupplementaryServices supServices = (TelSupplementaryServices) classTest.newInstance();
			
			supServices.addTelSupplementaryServices(m_tabbedPane, this);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		Container c = this.getContentPane();
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		String m_strLastUTName = securityManager.getSessionInfo()
				.getUTName();
		System.out.println("&&&&&&&&&&&&&&&&&&&&&&&& The profile Name "+m_strLastUTName);
		// to set predefine size of UT based
		if (m_strLastUTName.equalsIgnoreCase("Thrane & Thrane")) {
			System.out.println("&&&&&&&&&&&&&&&&&&&&&&&& THRANE 700 "+m_strLastUTName);
			this.setSize(new Dimension(700, 470));
		} else {
			this.setSize(new Dimension(700, 470));
		}
		
		if (m_screenLabelsHashMap != null) {
			this.setTitle((String) m_screenLabelsHashMap.get("Title"));
		}
		// Centring reads the dialog's current size, so this call must come after setSize.
		setLocation(this);

		// Because the dialog is modal, setVisible(true) below blocks the caller until the dialog
		// is closed.
		this.setModal(true);
		this.setResizable(false);
		c.add(m_tabbedPane, BorderLayout.CENTER);

		this.setVisible(true);


	}

	public JTabbedPane getTabbedPane() {

		return m_tabbedPane;
	}

	public JButton getOKButton() {

		return m_okButton;
	}

	private String getUTName() {
		String strUTName = com.weldazo.security.service.SecurityManager
				.getSecurityManager().getSessionInfo().getUTName();
		// Maps the session UT name to a class-name prefix. The first test checks whether the name
		// contains one manufacturer name. The second checks whether it contains another name or
		// equals a third one, ignoring case. Any other name gives the empty string.
		String utName = "";
		if (strUTName.contains("Thrane & Thrane")) {
			utName = "TT";
		} else if (strUTName.contains("HNS")
				|| strUTName.equalsIgnoreCase("JRC")) {
			utName = "HNS";
		}
		return utName;
	}

	/**
	 * Indicates that the window is closing. It sets the window status to false.
	 */

	public void close() {
		/**
		 * This window status indicates whether the tel supplementary window is
		 * open or closed
		 */
		TelephonySettingsListener.s_bTelWindowStatusFlag = false;
		// dispose releases the dialog and triggers windowClosed, which clears this class's own
		// opened flag.
		dispose();

	}

	public void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		// Centres the dialog on the full screen. For example, a 1920 by 1080 screen and a 700 by
		// 470 dialog give the location (610, 305).
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
		return;
	}

	public static void notifyUTConnected(boolean status) {
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		sessionInfo.getUTProfileName();
		String utName = com.weldazo.security.service.SecurityManager
				.getSecurityManager().getSessionInfo().getUTName();

		// Manufacturer-specific tabs are chosen by an exact case-insensitive match on the UT name.
		// The four common tabs below are notified for every UT.
		if (utName.equalsIgnoreCase("Nera")) {
			NeraInterfaceStatusTab.getInstance().notifyUTConnected(status);
		} else if (utName.equalsIgnoreCase("Thrane & Thrane")) {

			TT700InterfaceStatusTab.getInstance().notifyUTConnected(status);
			TTOutgoingTelephonyConfiguration.getInstance().notifyUTConnected(
					status);

		}

		CallBarringTab.getInstance().notifyUTConnected(status);
		CallForwardingTab.getCallForwardingTab().notifyUTConnected(status);
		CallerIDTab.getCallerIDTab().notifyUTConnected(status);
		CallWaitingTab.getCallwaitingTab().notifyUTConnected(status);

	}

	public static boolean isS_bTELSupplimentaryServicesOpened() {

		return s_bTELSupplimentaryServicesOpened;
	}

	public void setS_bTELSupplimentaryServicesOpened(
			boolean supplimentaryServicesOpened) {
		// Writes the static flag, which all instances share.
		s_bTELSupplimentaryServicesOpened = supplimentaryServicesOpened;
	}

	public String getUtName() {
		return utName;
	}
}
