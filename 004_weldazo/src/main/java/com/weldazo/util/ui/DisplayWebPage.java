/*
 * Builds a Swing panel that shows the service URL in an embedded JDIC WebBrowser, or a centered
 * "no connection" label when the page cannot be shown. displayPage drives the flow: it checks GPS
 * registration and the primary PDP context, may ask the user and call openConnection, and then
 * calls loadStartingPage to point the instance's browser at the URL. openConnection makes the
 * launch tab's connection current in CNMServiceManager and opens the data connection. All screen
 * text comes from the static mapping that the constructor loads, so displayPage needs an instance
 * created through getDisplayWebPage.
 */
package com.weldazo.util.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.nativeresource.NativeResourceManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.jdesktop.jdic.browser.WebBrowser;

/**
 * This class loads home Page URL in JDIC Web Browser
 * 
 */
public class DisplayWebPage {
	/**
	 * Holds the most recently created instance; each getDisplayWebPage call replaces it.
	 */
	private static DisplayWebPage m_objDisplayWebPage = null;

	/**
	 * One browser per instance, so repeated loadStartingPage calls on the same instance retarget
	 * the same component instead of creating another.
	 */
	private WebBrowser webBrowser;

	protected static JLabel urlLabel;

	/**
	 * Text for the "Support" screen, read by key ("labelconnection", "message1", "message2",
	 * "labelPDP"); it is static, so every constructor reloads it for all instances.
	 */
	public static Map mapping = null;

	/**
	 * Creates a new instance on every call and keeps it as the current one.
	 */
	public static DisplayWebPage getDisplayWebPage() {
		m_objDisplayWebPage = new DisplayWebPage();
		return m_objDisplayWebPage;
	}

	/**
	 * Default Constructor.
	 */
	private DisplayWebPage() {
		webBrowser = new WebBrowser();
		try {
			// If the resource is missing, the exception is only printed and mapping keeps its
			// previous value, which is null before any successful load.
			mapping = ScreenResourceManager.getScreenElements("Support");
		} catch (FileNotFoundException fileNotFound) {
			fileNotFound.printStackTrace();
		}
	}

	/**
	 * Sets the URL on the shared browser and returns that browser; for a malformed URL only the
	 * message is printed, and the browser is returned still showing its earlier page, if any.
	 */
	public WebBrowser loadStartingPage(String m_strURL) {
		System.out
				.println("DisplayWebPage.loadStartingPage() ------------ "
						+ m_strURL);
		System.out.println("DisplayWebPage.loadStartingPage() URL URL "
				+ m_strURL);
		try {
			webBrowser.setURL(new URL(m_strURL));
		} catch (MalformedURLException malformedURLException) {
			System.out.println(malformedURLException.getMessage());
		}
		System.out.println("DisplayWebPage.loadStartingPage()");
		return webBrowser;
	}


	/**
	 * Returns true only when openDataConnection reports success. Every caught exception is printed
	 * and leaves result false, and a missing connection for index 1 shows message CNM_0567 and
	 * returns before CNMServiceManager is touched.
	 */
	public boolean openConnection() {
		boolean result = false;
		LaunchTab launchTab1 = LaunchTab.getLaunchTab();
		ConnectionInfo connectionInfo = launchTab1.getUIInfo(new Integer(1));
		if (connectionInfo == null) {
			MessageHandler messageHandler1 = MessageHandler
					.getMessageHandler();
			messageHandler1.displayMessage("CNM_0567");
			return false;
		}
		// Set first because the success branch below reads the connection id back through
		// getCurrentConnectionInfo.
		CNMServiceManager.getCNMServiceManagerInstance()
				.setCurrentConnectionInfo(connectionInfo);
		/**
		 * Open the Data Connections using the CNMServiceManager.
		 */
		try {
			result = CNMServiceManager.getCNMServiceManagerInstance()
					.openDataConnection();
			// Only after a successful open is the launch tab told the connection id and asked to
			// refresh its buttons.
			if (result == true) {
				LaunchTab.getLaunchTab().notifyConnectionOpened(
						CNMServiceManager.getCNMServiceManagerInstance()
								.getCurrentConnectionInfo().getConnectionId());
				LaunchTab.getLaunchTab().refreshButtonPanel();
			}

		} catch (UTStateErrorException objUTStateErrorException) {
			objUTStateErrorException.printStackTrace();
		} catch (UTStateFatalException objUTStateFatalException) {
			objUTStateFatalException.printStackTrace();
		} catch (TimeOutException objTimeOutException) {
			objTimeOutException.printStackTrace();
		} catch (ConnectionException objConnectionException) {
			objConnectionException.printStackTrace();
		} catch (BackgroundPDPRequestException backgroundPDPRequestException) {
			backgroundPDPRequestException.printStackTrace();
		} catch (StreamingPDPRequestException streamingPDPRequestException) {
			streamingPDPRequestException.printStackTrace();
		} catch (PrimaryPDPRequiredException primaryPDPRequiredException) {
			primaryPDPRequiredException.printStackTrace();
		} catch (BusinessException e) {
			e.printStackTrace();
		} finally {
			System.out
					.println("In MapHandler,finally block888 disposing the ANIMATION DIALOG***");
			// Runs on every path out of the try, success, false or caught exception, so the status
			// flag is always reset once the open attempt ends.
			DisplayPDPStatus.setStopFlag(false);
			
		}
		return result;
	}

	/**
	 * This method contains all the code required for the initialization of the
	 * UI components that are displayed on the UI . Accordingly setting the size
	 * ,position etc for each of the UI components
	 */
	public javax.swing.JPanel displayPage() {
		// This same panel is returned on every path; only its content differs.
		final javax.swing.JPanel browserPanel = new javax.swing.JPanel();
		browserPanel.setSize(400, 250);
		browserPanel.setLayout(new BorderLayout());		
		browserPanel.setVisible(true);
		// Read once and kept final so the deferred loading task below can capture it.
		final String m_strURL = UtilServiceManager.getUtilServiceManagerInstance().getServiceURL();
		JLabel m_objLabelDataConnection = null;
		JScrollPane scroll;
		// Fallback content, shown whenever the browser is not added.
		m_objLabelDataConnection = new JLabel(
				(String) mapping.get("labelconnection"));
		m_objLabelDataConnection.setHorizontalAlignment(JLabel.CENTER);
		m_objLabelDataConnection.setFont(ConstantClass.T3FONT_BOLD);
		// Registered with the PDP context already open: the page loads later on the event thread.
		// Registered with the context closed: the user chooses between opening the connection and
		// using LAN. Not registered: an info dialog is shown, then the LAN check.
		if (GPSManager.getManager().isRegistered()) {

			if (!CNMServiceManager.getCNMServiceManagerInstance()
					.isPrimaryPDPContextOpen()) {
				System.out
						.println("DisplayWebPage.displayPage()---165--------Data Connection is not opened");
				int value = JOptionDialog
						.showConfirmDialog(
								LaunchPadUI.getLaunchPadUI()
										.getMainFrame(),
								(String) mapping.get("message1"),
								(String) mapping.get("labelPDP"),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.INFORMATION_MESSAGE);
				System.err
						.println("DisplayWebPage.displayPage()---167--------After Pop up dialog---value  of pop up--->"
								+ value)	;
				// On Yes, a failed open returns the label at once; a successful open falls through
				// to the page load below.
				if (value == JOptionPane.YES_OPTION) {
					System.err.println("DisplayWebPage.displayPage()---170------Yes option selected----Opening Data COnnection");
					if (!openConnection()) {
						System.out
								.println("DisplayWebPage.displayPage()---174-----Data Connection failed");
						browserPanel.add(m_objLabelDataConnection,
								BorderLayout.CENTER);
						return browserPanel;

					} else {
						// The do-while sleeps one second before each check, so it waits at least
						// one second whenever renewal is active; an interrupt is printed and
						// polling continues.
						if (IPRenewal.getInstance().isIPRenewalActivated()) {
							// Wait until the IP renewal has finished
							do {
								try {
									Thread.sleep(1000);
									System.out
											.println("Waiting for IP Renewla to complete");
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

							} while (IPRenewal.getInstance().getIPRenewalProgressStatus());
						}
						System.out
								.println("DisplayWebPage.displayPage()---180----Data Connection successful");
					}
				} else {
					System.err.println("DisplayWebPage.displayPage()---186------No option selected---->");
					// Without a data connection the page is still loaded directly when LAN is on,
					// otherwise the label is shown.
					if (UpdateUtils.isLANOn()) {
						WebBrowser myBrowser = loadStartingPage(m_strURL);
						scroll = new JScrollPane(myBrowser);
						scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
						scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
						browserPanel.add(scroll, BorderLayout.CENTER);

					}else{
						browserPanel.add(m_objLabelDataConnection,
								BorderLayout.CENTER);
						// Refreshes the panel's look after adding the label.
						browserPanel.updateUI();
					}
					return browserPanel;
				}
			}
			System.out
					.println("DisplayWebPage.displayPage()" + "  ----  >>> " + m_strURL);
			// A URL equal to "dontProcess", compared ignoring case, shows the label instead of the
			// browser.
			if (m_strURL.equalsIgnoreCase("dontProcess")) {
				browserPanel.add(m_objLabelDataConnection,
						BorderLayout.CENTER);
				return browserPanel;
			}

			System.out.println("DisplayWebPage.displayPage() 1");

			// Load the page later on the event thread so the caller gets the panel at once
			Thread createBrowserpanel = new Thread() {
				public void run() {
					System.out.println("DisplayWebPage.displayPage() Thread().run()");

					WebBrowser myBrowser = loadStartingPage(m_strURL);
					
					JScrollPane scroll = new JScrollPane(myBrowser);
					scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
					scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
					browserPanel.add(scroll, BorderLayout.CENTER);
					browserPanel.updateUI();
					browserPanel.setVisible(true);
				}
			};
			// invokeLater calls run() on the event dispatch thread without starting a new thread;
			// the panel is returned empty here, and run() adds the scroll pane and refreshes it
			// afterwards.
			SwingUtilities.invokeLater(createBrowserpanel);
			System.out.println("DisplayWebPage.displayPage()");

			System.out.println("DisplayWebPage.displayPage() 2");
			return browserPanel;

		} else {
			// Not registered: message2 is shown in an info dialog, then the same LAN-or-label
			// choice as the No branch is made.
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), (String) mapping.get("message2"),
					(String) mapping.get("labelPDP"),
					JOptionDialog.INFORMATION_CLOSE_MESSAGE,
					new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
			if (UpdateUtils.isLANOn()) {

				WebBrowser myBrowser = loadStartingPage(m_strURL);
         		
         		scroll = new JScrollPane(myBrowser);
				scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
				browserPanel.add(scroll, BorderLayout.CENTER);
			}else{
				browserPanel.add(m_objLabelDataConnection,
						BorderLayout.CENTER);
				browserPanel.updateUI();
			}
			
			return browserPanel;
		}
	}

	/**
	 * Standalone demo that opens a 1024x768 frame with a File menu and a browser on a fixed page;
	 * it uses no instance state. A Swing component has one parent, so each add moves the single
	 * scroll pane, leaving it in p3.
	 */
	public static void main(String args[]) {

		try {
			// Create a toplevel frame
			JFrame frame = new JFrame("JDIC API Demo - SimpleBrowser");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

			JMenuBar menuBar;
			// Create the menu bar.
			menuBar = new JMenuBar();
			// Build the first menu.
			JMenu menu = new JMenu("File");
			JMenuItem item = new JMenuItem("Save");
			JMenuItem item1 = new JMenuItem("Save as");
			menu.add(item);
			menu.add(item1);
			menuBar.add(menu);
			frame.setJMenuBar(menuBar);

			// Create the simple web browser with default page
			WebBrowser browser = new WebBrowser(new URL("http://java.net"));
			JScrollPane scroll = new JScrollPane(browser);
			JPanel p1 = new JPanel();
			p1.setLayout(new BorderLayout());
			p1.add(scroll, BorderLayout.CENTER);
			JPanel p2 = new JPanel();
			p2.setLayout(new BorderLayout());
			p2.add(scroll, BorderLayout.CENTER);
			p1.add(p2);
			JPanel p3 = new JPanel();
			p3.setLayout(new BorderLayout());
			p3.add(scroll, BorderLayout.CENTER);
			p1.add(p3);
			p1.paint(p3.getGraphics());
			frame.getContentPane().add(p1, BorderLayout.CENTER);
			frame.add(p1);
			frame.pack();
			frame.setSize(1024, 768);
			frame.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Opens the given URL in the native browser.
	 * 
	 * @param m_strURL the URL to open
	 */
	public static void BrowserDisplay(final String m_strURL)

	throws NomailerFoundException {
	
	// Delegates to the native resource factory's browser, so the page opens outside this panel;
	// NomailerFoundException comes from that call chain.
	NativeResourceManager.getNativeResourceFactory().initializeBrowser().openBrowser(m_strURL);
}

}
