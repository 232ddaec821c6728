/*
 * Builds the Support tab. It shows a column of support e-mail, website and telephone, read from
 * the SIM through UtilServiceManager when StartupManager reports a UT connection, and in the
 * Corporate edition a second column with contact data from the user profile. The constructor loads
 * the "Support" text map that every caption and fallback lookup reads. createUI lays out the
 * panels, has createServicePanel build each column and adds the tab pane later on the event
 * thread. createServicePanel stores its new value labels in fields before collecting data, because
 * sendCommand and collectCorporateData attach mouse listeners to those stored labels.
 */
package com.weldazo.util.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.userprofiles.bo.Corporate;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

/**
 * createUI returns m_mainPanel for the caller to place; the frame itself is neither sized nor made
 * visible in this class.
 */
public class SupportUI extends JFrame {

	// Instance variables
	private String s_corporateEmail = ""; // corporate e-mail address
	/**
	 * The support fields are filled by sendCommand, either with decoded SIM text or with the map's
	 * "labelTeleNotAvailabel" text, and read back through the getters.
	 */
	private String s_supportWebsite = ""; // support website
	private String s_supportEmail = ""; // support e-mail
	private String s_corporateTelnum = ""; // corporate telephone number
	private String s_supportTelnum = ""; // support telephone number
	private String s_corporateWebsite = "";// corporate website address
	private String s_networkWebsite = ""; // service provider website address

	/**
	 * Holds the logo file name decoded from the SIM, cut down in sendCommand to a resource base
	 * name.
	 */
	private String m_strIconName = null;

	/**
	 * These five flags, and the four on the next declaration, are only stored and returned by the
	 * accessors at the end of the class.
	 */
	private boolean s_bCorporateFlag, s_bSupportFlag, s_bNetworkFlag,
			s_bSupportEmailFlag, s_bCorporateEmailFlag;

	private boolean c_emailFlag = false, c_websiteFlag = false,
			c_telephoneFlag = false, c_flagchk = false;

	private JLabel iconLabel;
	private JLabel m_corporateLpHelp = new JLabel();
	private JLabel m_corporateBganOverview = new JLabel();
	private JLabel m_corporateQuickStartGuide = new JLabel();
	private JLabel m_corporateText = new JLabel();
	private JLabel m_corporatePhone = new JLabel();
	private JLabel m_corporateData = new JLabel();
	private JLabel m_corporateGlossary = new JLabel();
	private JLabel m_corporateTrshooting = new JLabel();
	private JLabel m_corporateFaq = new JLabel();
	// To display corporate email address
	private JLabel m_corporateEmailLabel;
	// To display corporate website
	private JLabel m_corporateWebsiteLabel;
	// To display corporate telephone number
	private JLabel m_corporateTelnumLabel;
	// Labels
	private JLabel m_supportEmailLabel;
	private JLabel m_supportWebsiteLabel;
	private JLabel m_supportTelnumLabel;
	private JLabel m_networkWebsiteLabel;
	private JLabel m_networkGeneralHelp;
	private JLabel m_networkQuickStart;
	private JLabel m_networkHelp;
	/** Main property holding container. */
	private JPanel m_mainPanel;
	/** Help content panel. */
	private JPanel helpPanel;
	/** Image panel. */
	private JPanel iconPanel;
	JPanel jPaneService;
	JPanel m_MainServicePanel;
	JPanel jPanelCorporate;
	JPanel m_serviceHelpPanel;
	/** Close window button. */
	public JButton closeBtn;
	/** Help button. */
	private JButton helpBtn;
	String responseIcon, emailresponse, websiteresponse, teleresponse,
			spresponse;
	/**
	 * Read once when the object is built and read again at the start of each sendCommand, so the
	 * later value is the one used.
	 */
	SIMInfo simInfo = UTDetails.getDetails().getSimInfo();
	/**
	 * Passed as the command on each of the four SIM reads in sendCommand.
	 */
	String commandRead = ConstantClass.READ_BINARY;
	String commandResponse = ConstantClass.GET_RESPONSE;
	/**
	 * sendCommand uses hexString for the website and this instance for the logo, e-mail and
	 * telephone.
	 */
	HexToString hex = new HexToString();
	JFrame jPaneCorporate = new JFrame();
	private JLabel serviceSupport;
	String supLogoLength = null;
	String spNameLength = null;
	String supportEmailLength = null;
	String supportWebsiteLength = null;
	String supportteleLength = null;
	String ressupportWebsite;
	String ressupportEmail, resIconName, restelenum;
	String telenum, m_strURL, iconPath, gen_iconpath, gen_iconname;
	Icon icon;
	/**
	 * Holds the "Support" screen texts, keyed by names such as "labelNotAvailable" and
	 * "GenericIcon". It stays null until the constructor loads it, and every caption and fallback
	 * text comes from it.
	 */
	Map mapping = null;
	HexToString hexString = new HexToString();

	Font t1 = ConstantClass.T3FONT_BOLD;
	Font captionFont = ConstantClass.T3FONT_BOLD;
	Font valueFont = ConstantClass.T3FONT;
	/**
	 * Overwritten from StartupManager on every sendCommand call.
	 */
	boolean utConnectionStatus = true;
	String addValue="AddValue";
	String tt="TT";
	ConnectionManager connHandler;
	/**
	 * The listener fields get new instances each time sendCommand or collectCorporateData runs,
	 * and each instance is given this object.
	 */
	private SupportEmailListener emailListener = null;
	private SupportTelListener telListener = null;
	private SupportWebsiteListener websiteListener = null;
	private CorporateEmailListener corporateEmailListener = null;
	private CorporateWebsiteListener corporateWebsiteListener = null;
	UtilServiceManager m_objServiceManager = UtilServiceManager
			.getUtilServiceManagerInstance();
	/**
	 * Shared instance, created lazily by getInstanceSupportUI.
	 */
	private static SupportUI m_objSupportUI = null;

	/**
	 * Creates the instance on the first call and returns that same object afterwards; the public
	 * constructor can still make other instances.
	 */
	public static SupportUI getInstanceSupportUI(){
		if (m_objSupportUI == null) {
			m_objSupportUI = new SupportUI();
        }
		return m_objSupportUI;
	}
	/**
	 * Only creates the empty containers and loads the text map; layout and content come from
	 * createUI, which must run before the panels show anything.
	 */
	public SupportUI() {
		m_mainPanel = new JPanel();
		helpPanel = new JPanel();
		iconPanel = new JPanel();
		jPaneService = new JPanel();
		jPanelCorporate = new JPanel();
		m_serviceHelpPanel = new JPanel();
		m_MainServicePanel = new JPanel();
		new ScreenResourceManager();
		try {
			// Loads the texts for the "Support" screen. If the file is missing, the exception is
			// printed and mapping stays null.
			mapping = ScreenResourceManager.getScreenElements("Support");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}
	}

	public SupportUI(int width, int height, JTabbedPane tabPane)
			throws FileNotFoundException {

	}

	/** Constructs a tabbed Support interface to provide service information. */
	public JPanel createUI() throws FileNotFoundException {
		createTabbedPane.flag = true;
		// The service website address is read from UtilServiceManager and written back as its
		// service URL before the panels are built.
		m_strURL = UtilServiceManager.getUtilServiceManagerInstance()
				.getURLServiceWebsiteAdress();
		UtilServiceManager.getUtilServiceManagerInstance().setServiceURL(
				m_strURL);
		// The panels are emptied first, so a repeated call rebuilds the content instead of adding
		// a second copy.
		m_mainPanel.removeAll();
		m_MainServicePanel.removeAll();
		jPanelCorporate.removeAll();
		connHandler = ConnectionManager.newInstance();
		// Gaps of 7 pixels horizontally and 8 vertically; the tab pane is later put in the CENTER.
		m_mainPanel.setLayout(new BorderLayout(7, 8));

		jPaneService.removeAll();
		m_MainServicePanel.setLayout(new BorderLayout(0, 0));
		jPaneService.setLayout(new BorderLayout(0, 0));
		jPanelCorporate.setLayout(new BorderLayout(0, 0));
		helpPanel.setLayout(new BoxLayout(helpPanel, BoxLayout.Y_AXIS));
		iconPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
		// Equal preferred, maximum and minimum sizes keep the main panel at 600 by 259 in any
		// layout that honours them.
		m_mainPanel.setPreferredSize(new java.awt.Dimension(600, 259));
		m_mainPanel.setMaximumSize(new Dimension(600, 259));
		m_mainPanel.setMinimumSize(new Dimension(600, 259));
		iconPanel.setPreferredSize(new Dimension(280, 45));
		iconPanel.setMaximumSize(new Dimension(280, 45));
		iconPanel.setMinimumSize(new Dimension(280, 45));
		helpPanel.setPreferredSize(new Dimension(280, 50));
		helpPanel.setMaximumSize(new Dimension(120, 50));
		helpPanel.setMinimumSize(new Dimension(120, 50));
		// The default logo named by "GenericIcon" is shown until sendCommand, reached below
		// through createServicePanel, swaps the label.
		gen_iconname = (String) mapping.get("GenericIcon");
		// Loaded through a ResourceManager URL, like the icons in sendCommand.
		gen_iconpath = "com/weldazo/util/resource/" + gen_iconname;
		iconPanel.setBackground(Color.white);
		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
		iconPanel.removeAll();
		// iconLabel must exist before createServicePanel("personal") runs, because sendCommand
		// removes this label from iconPanel before adding its replacement.
		iconLabel = new JLabel(icon, SwingConstants.LEFT);
		iconPanel.add(iconLabel);
		System.out
		.println("SupportUI.createUI()------------before loading separator image-------------------");
		// The separator image between the two columns; it is added only in the Corporate edition.
		ImageIcon separator = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/lineSep_supportTab.JPG"));
		JLabel separonce = new JLabel(separator); 
		System.out
		.println("SupportUI.createUI()------------after loading separator image-------------------");
		jPaneService.add(iconPanel, BorderLayout.NORTH);
		serviceSupport = new JLabel((String) mapping.get("labelContactSp"));
		serviceSupport.setPreferredSize(new Dimension(100, 20));
		serviceSupport.setFont(captionFont);
		// Both columns are built in every edition, so the SIM reads and the profile lookup both
		// run even when the corporate column is left out below.
		JPanel ServicePanel = createServicePanel("personal");
		JPanel ServicePanel1 = createServicePanel("corporate");
		jPaneService.add(ServicePanel, BorderLayout.CENTER);// personal service info
		// This local label hides the field of the same name. Its "labelOtherSp" text heads the
		// corporate column, while getCorporateLpHelp returns the field.
		JLabel m_corporateLpHelp = new JLabel((String) mapping
				.get("labelOtherSp"));
		m_corporateLpHelp.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
		m_corporateLpHelp.setPreferredSize(new Dimension(280, 45));
		m_corporateLpHelp.setFont(ConstantClass.T2FONT_BOLD);
		m_corporateLpHelp.setHorizontalAlignment(SwingConstants.LEFT);
		m_corporateLpHelp.setVerticalAlignment(SwingConstants.CENTER);
		jPanelCorporate.add(m_corporateLpHelp, BorderLayout.NORTH);
		jPanelCorporate.add(ServicePanel1, BorderLayout.CENTER);// corporate service info
		JPanel helpServicePanel = new JPanel();
		helpServicePanel.setLayout(new BoxLayout(helpServicePanel,
				BoxLayout.X_AXIS));
		helpServicePanel.setBorder(new EtchedBorder());
		helpServicePanel.setBackground(Color.white);
		// The edition is compared with "Corporate" ignoring case: that edition gets a 25-pixel
		// left gap, and any other edition gets 40 pixels.
		if(com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Corporate")){
			helpServicePanel.add(Box.createHorizontalStrut(25));
		} else {
			helpServicePanel.add(Box.createHorizontalStrut(40));	
		}
		
		helpServicePanel.add(jPaneService);
		helpServicePanel.add(Box.createHorizontalGlue());
		// Only the Corporate edition adds the separator, a 25-pixel gap and the corporate column;
		// the glue after the personal column and the glue at the end share any spare width.
		if(com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Corporate")){
			helpServicePanel.add(separonce);
			helpServicePanel.add(Box.createHorizontalStrut(25));
			helpServicePanel.add(jPanelCorporate);
		}
	helpServicePanel.add(Box.createHorizontalGlue());
		m_MainServicePanel.add(helpServicePanel, BorderLayout.CENTER);

		closeBtn = new JButton();
		closeBtn.setText((String) mapping.get("close"));
		closeBtn.setFont(ConstantClass.T3FONT);
		closeBtn.setMargin(ConstantClass.toolbarInsets);
		// Close does not dispose the frame; it asks SupportUIHandler to hide the UI.
		closeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				SupportUIHandler.getSupportUIHandler().setShowUI(false);
			}
		});

		helpBtn = new JButton();
		// The help caption comes from LaunchPadMain's shared map, not from the Support map.
		helpBtn.setText(LaunchPadMain.commonValuesMap.get("help"));
		helpBtn.setFont(ConstantClass.T3FONT);
		helpBtn.setMargin(ConstantClass.toolbarInsets);

		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Opens the "SUPPORT" help topic in the main help window.
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						"SUPPORT", true);
			}
		});
		JPanel buttPanel = new JPanel();
		buttPanel.setLayout(new BoxLayout(buttPanel, BoxLayout.X_AXIS));
		// The buttons sit at the bottom of the service panel, pushed right by the leading glue,
		// with a 3-pixel gap after each button.
		m_MainServicePanel.add(buttPanel, BorderLayout.SOUTH);
		buttPanel.add(Box.createHorizontalGlue());
		buttPanel.add(helpBtn);
		buttPanel.add(Box.createHorizontalStrut(3));
		buttPanel.add(closeBtn);
		buttPanel.add(Box.createHorizontalStrut(3));
		buttPanel.setBackground(Color.white);
		buttPanel.setPreferredSize(new Dimension(182, 42));
		jPaneService.setBackground(Color.white);
		jPanelCorporate.setBackground(Color.white);
		// Each column is fixed at 260 by 262 pixels through equal preferred, maximum and minimum
		// sizes.
		jPaneService.setPreferredSize(new Dimension(260, 262));
		jPaneService.setMaximumSize(new Dimension(260, 262));
		jPaneService.setMinimumSize(new Dimension(260, 262));
		jPanelCorporate.setPreferredSize(new Dimension(260, 262));
		jPanelCorporate.setMaximumSize(new Dimension(260, 262));
		jPanelCorporate.setMinimumSize(new Dimension(260, 262));
		System.out.println(" alden ------------- .run()");
		// The tab pane is built and added later on the event thread, so createUI returns m_mainPanel
		// before the tabs are in it. The caller sees it filled only after this task's updateUI
		// calls. resetActionStarted runs only once the panel has been filled.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
		JPanel topLevelPanel = new JPanel();
		JTabbedPane returnPanel = new createTabbedPane().createTabPane(m_MainServicePanel,topLevelPanel);
				m_mainPanel.add(returnPanel, BorderLayout.CENTER);
				m_mainPanel.updateUI();
				m_mainPanel.updateUI();
				ControlButtonsListener.getControlButtonsListener().resetActionStarted();
			}
		});
		return m_mainPanel;	
	}

	/**
	 * Builds one column of captions and values, for "personal" (SIM data) or "corporate" (profile
	 * data), matched ignoring case. With any other value, data stays null and the reads after the
	 * branch throw NullPointerException.
	 */
	private JPanel createServicePanel(String typeofPanel) {
		int componentHeight = 10;
		String NotAvail = (String) mapping.get("labelNotAvailable");
		String NotAvailemail = (String) mapping.get("labelNotAvailable");
		String NotAvailweb = (String) mapping.get("labelNotAvailable");
		JLabel emailLabel = new JLabel();
		JLabel websiteLabel = new JLabel();
		JLabel telnumLabel = new JLabel();
		Corporate data = null;
		if (typeofPanel.equalsIgnoreCase("personal")) {

			// The new labels must be stored before collectData, since sendCommand adds or removes
			// listeners on m_supportEmailLabel and m_supportWebsiteLabel.
			setSupportInfo(emailLabel, websiteLabel, telnumLabel);

			data = collectData();

		} else if (typeofPanel.equalsIgnoreCase("corporate")) {

			// The corporate labels are stored before collectCorporateData for the same reason: it
			// adds listeners through getCorporateEmailLabel and getCorporateWebsiteLabel.
			setCorporateSupportInfo(emailLabel, websiteLabel, telnumLabel);

			data = collectCorporateData();

			// These fields receive values that have already been substituted, so they hold the
			// "labelNotAvailable" text when the profile had none.
			setCorporateEmail(data.getEmailID());
			setCorporateWebsite(data.getWebURL());
		}

		// In the personal column, the website arrives wrapped in HTML tags when the SIM was
		// reached, so the label renders it as HTML; the same string also becomes the tooltip.
		String strSupportEmailAddr = data.getEmailID();
		String strSupportTelNo = data.getTelnum();
		String strSupportWebsiteAddr = data.getWebURL();

		System.err
				.println("------------------------------------------------------------");
		System.err.println("-strSupportEmailAddr ::::::::::::: "
				+ strSupportEmailAddr);
		System.err.println("-strSupportTelNo ::::::::::::: " + strSupportTelNo);
		System.err.println("-strSupportWebsiteAddr ::::::::::::: "
				+ strSupportWebsiteAddr);
		System.err
				.println("------------------------------------------------------------");
		// The FlowLayout wrapper keeps the 255 by 150 stack at its preferred size instead of
		// stretching it.
		JPanel m_serviceInfoPanel = new JPanel(new FlowLayout());// create for
																	// service
																	// info.
		JPanel serviceInfoStack = new JPanel();
		serviceInfoStack.setLayout(new BoxLayout(serviceInfoStack,
				BoxLayout.Y_AXIS));
		// create for service info
		int componentGap = 10;
		serviceInfoStack.add(Box.createVerticalStrut(0));		
		JLabel general = new JLabel((String) mapping.get("labelGeneral"));
		general.setFont(captionFont);
		serviceInfoStack.setPreferredSize(new Dimension(255, 150));
		// Each entry is a caption, a 2-pixel strut and the value, followed by a 10-pixel gap, in
		// the order e-mail, website, telephone.
		serviceInfoStack.add(Box.createVerticalStrut(componentGap));
		/* Service Email */
		JLabel serviceEmail = new JLabel(
				(String) mapping.get("labelServiceEmail"));
		serviceEmail.setFont(captionFont);
		serviceInfoStack.add(serviceEmail);
		emailLabel.setText(strSupportEmailAddr);
		serviceInfoStack.add(Box.createVerticalStrut(2));
		emailLabel.setFont(valueFont);
		emailLabel.setToolTipText(strSupportEmailAddr);
		serviceInfoStack.add(emailLabel);
		serviceInfoStack.add(Box.createVerticalStrut(componentGap));
		/* Service Website */
		JLabel serviceWebsite = new JLabel(
				(String) mapping.get("labelServiceWebsite"));
		serviceWebsite.setFont(captionFont);
		serviceInfoStack.add(serviceWebsite);
		websiteLabel.setText(strSupportWebsiteAddr);
		serviceInfoStack.add(Box.createVerticalStrut(2));
		websiteLabel.setFont(valueFont);
		websiteLabel.setToolTipText(strSupportWebsiteAddr);
		serviceInfoStack.add(websiteLabel);
		serviceInfoStack.add(Box.createVerticalStrut(componentGap));
		/* Service Telephone No */
		JLabel serviceTel = new JLabel(
				(String) mapping.get("labelServiceTelephone"));
		serviceTel.setFont(captionFont);
		serviceInfoStack.add(serviceTel);
		telnumLabel.setText(strSupportTelNo);
		serviceInfoStack.add(Box.createVerticalStrut(2));
		telnumLabel.setFont(valueFont);
		serviceInfoStack.setBackground(Color.WHITE);
		telnumLabel.setToolTipText(strSupportTelNo);
		serviceInfoStack.add(telnumLabel);
		m_serviceInfoPanel.setBackground(Color.WHITE);
		m_serviceInfoPanel.add(serviceInfoStack);
		return m_serviceInfoPanel;
	}

	/**
	 * Reads contact data from the user profile and replaces any null or empty value with the
	 * "labelNotAvailable" text. A click listener goes on the e-mail or website label only when a
	 * real value exists; the telephone never gets one.
	 */
	private Corporate collectCorporateData() {

		Corporate data = null;
		String strCorporateEmail = null;
		String strCorporateTelNo = null;
		String strCorporateWebsite = null;

		data = UserProfile.getUserProfile().getSupportInfo();

		/* Call to get the information from the Profile Information */

		strCorporateEmail = data.getEmailID();
		strCorporateTelNo = data.getTelnum();
		strCorporateWebsite = data.getWebURL();

		corporateWebsiteListener = new CorporateWebsiteListener(this);
		corporateEmailListener = new CorporateEmailListener(this);

		// createServicePanel hands in fresh labels on each call, so each label gets this listener
		// at most once.
		if (strCorporateEmail != null && !strCorporateEmail.equals("")) {
			getCorporateEmailLabel().addMouseListener(corporateEmailListener);
		} else {
			strCorporateEmail = (String) mapping.get("labelNotAvailable");
		}

		if (strCorporateTelNo == null || strCorporateTelNo.equals("")) {
			strCorporateTelNo = (String) mapping.get("labelNotAvailable");
		}

		if (strCorporateWebsite != null && !strCorporateWebsite.equals("")) {
			getCorporateWebsiteLabel().addMouseListener(corporateWebsiteListener);

		} else {
			strCorporateWebsite = (String) mapping.get("labelNotAvailable");
		}

		// Corporate takes telephone, e-mail and website in that order, the same order sendCommand
		// uses.
		return new Corporate(strCorporateTelNo, strCorporateEmail,
				strCorporateWebsite);
	}

	/** collect support data. */
	public Corporate collectData() {

		return sendCommand();
	}

	/**
	 * Reads four SIM files in order: logo name, e-mail, website, telephone. Each file id from
	 * SIMInfo is parsed as hexadecimal, sent with commandRead through UtilServiceManager, and the
	 * reply is decoded with HexToString. With no UT connection, or no SIM info, the generic logo
	 * and the "labelTeleNotAvailabel" text are used for all three values.
	 */
	public Corporate sendCommand() {
		String strSupportEmail = "";
		String strSupportWebsite = "";
		String strSupportTelnum = "";
		int indexOfGIF = -1;
		String token = ".GIF";
		String tokenLower = ".gif";
		websiteListener = new SupportWebsiteListener(this);
		emailListener = new SupportEmailListener(this);
		telListener = new SupportTelListener(this);
		// The connection status is requested on every call and kept in utConnectionStatus.
		utConnectionStatus = StartupManager.getStartupManager()
				.isConnectedToUT();
		simInfo = UTDetails.getDetails().getSimInfo();
		if (utConnectionStatus) {
			System.out.println("Inside sendcommand with ut ststus"
					+ utConnectionStatus);
			if (simInfo != null) {
				/* Get Support Icon Name */
				String iconName = simInfo.getSupportLogoName();
				// The id is hexadecimal text; for example "1A" parses to 26, the value sent. A
				// null or non-hex id throws NumberFormatException out of this method.
				int decimalValue = Integer.parseInt(iconName, 16);
				m_objServiceManager.sendSuppportCommand(decimalValue,
						commandRead, 0, 0, 0);
				// The reply is fetched separately after the send. A null reply and an empty reply
				// both lead to the fixed Gen_support.gif logo.
				responseIcon = m_objServiceManager.getCRSMResponse();
				if (responseIcon != null) {
					if (!responseIcon.equalsIgnoreCase("")) {
						resIconName = responseIcon;
						m_strIconName = hex.hexToString(resIconName);

						try {
							LogController
									.getLogController()
									.addLogMsg(
											"event",
											"info",
											"SupportUI.sendCommand() Support Logo received from SIM --> "
													+ m_strIconName);
						} catch (IOException ioe) {
							ioe.printStackTrace();
						}

						// The file name is cut at the first ".GIF", or at ".gif" if there is none.
						// For example, "SUPPORTLOGO1.GIF" becomes "SupportLogo1" below, giving
						// "com/weldazo/util/resource/SupportLogo1.gif". A mixed-case extension such as
						// ".Gif" is not cut and ends up as "x.Gif.gif".
						indexOfGIF = m_strIconName.indexOf(token);

						if (indexOfGIF < 0) {
							indexOfGIF = m_strIconName.indexOf(tokenLower);
						}
						if (indexOfGIF >= 0) {
							m_strIconName = m_strIconName.substring(0,
									indexOfGIF);
						}
						m_strIconName = m_strIconName.replaceFirst(
								"SUPPORTLOGO", "SupportLogo");
						iconPath = "com/weldazo/util/resource/" + m_strIconName
								+ ".gif";
						// If building the icon throws, the fixed Gen_support.gif is used instead,
						// not the "GenericIcon" entry used on the other paths.
						try {
							icon = new ImageIcon(ResourceManager
									.getResourceManager().getResourceURL(
											iconPath));
							iconPanel.setBackground(Color.white);
						} catch (Exception e) {
							icon = new ImageIcon(ResourceManager
									.getResourceManager().getResourceURL(
											"com/weldazo/util/resource/Gen_support.gif"));
						}

					} else {
						gen_iconpath = "com/weldazo/util/resource/Gen_support.gif";
						icon = new ImageIcon(ResourceManager
								.getResourceManager().getResourceURL(
										gen_iconpath));
						iconPanel.setBackground(Color.white);
					}
				} else {
					gen_iconpath = "com/weldazo/util/resource/Gen_support.gif";
					icon = new ImageIcon(ResourceManager.getResourceManager()
							.getResourceURL(gen_iconpath));
					iconPanel.setBackground(Color.white);
				}
				// The old label is removed and a new one added, so iconLabel must already be in
				// iconPanel from createUI; updateUI refreshes the panel.
				iconPanel.remove(iconLabel);
				iconLabel = new JLabel(icon);
				iconLabel.setVisible(true);
				iconPanel.add(iconLabel);
				iconPanel.updateUI();

				/* Get Support email. */
				String strEmail = simInfo.getEmail();
				decimalValue = Integer.parseInt(strEmail, 16);
				m_objServiceManager.sendSuppportCommand(decimalValue,
						commandRead, 0, 0, 0);
				emailresponse = m_objServiceManager.getCRSMResponse();
				System.out.println("SupportUI.sendCommand()=======----->>>>>");
				if (emailresponse != null) {
					if (!emailresponse.equalsIgnoreCase("")) {
						ressupportEmail = emailresponse;
						// The hex reply is trimmed of surrounding spaces before decoding.
						ressupportEmail = ressupportEmail.trim();
						s_supportEmail = hex.hexToString(ressupportEmail);
						// A click listener is attached only when the SIM held an e-mail; otherwise
						// the current listener instance is removed and the map's
						// "labelTeleNotAvailabel" text is used.
						m_supportEmailLabel.addMouseListener(emailListener);
					} else {
						m_supportEmailLabel
								.removeMouseListener(emailListener);
						s_supportEmail = (String) mapping
								.get("labelTeleNotAvailabel");
					}
				} else {
					m_supportEmailLabel.removeMouseListener(emailListener);
					s_supportEmail = (String) mapping
							.get("labelTeleNotAvailabel");
				}
				strSupportEmail = s_supportEmail;

				/* Get Support website. */
				String strWebsite = simInfo.getSupportURL();
				decimalValue = Integer.parseInt(strWebsite, 16);
				m_objServiceManager.sendSuppportCommand(decimalValue,
						commandRead, 0, 0, 0);
				websiteresponse = m_objServiceManager.getCRSMResponse();
				if (websiteresponse != null) {
					if (!websiteresponse.equalsIgnoreCase("")) {
						ressupportWebsite = websiteresponse;
						ressupportWebsite = ressupportWebsite.trim();
						s_supportWebsite = hexString
								.hexToString(ressupportWebsite);
						System.out.println(s_supportWebsite);
						String s_supportWebsiteLower = s_supportWebsite
								.toLowerCase();
						// "https" also starts with "http", so any decoded value beginning with
						// either, in any case, is kept as is. Otherwise the map's "labelhttp" text
						// is put in front of it.
						boolean h = s_supportWebsiteLower.startsWith("http");
						boolean hs = s_supportWebsiteLower.startsWith("https");
						String http = null;
						if (!h && !hs) {
							System.out
									.println("No http://,https,www found++++++++++ So attaching http");
							http = (String) mapping.get("labelhttp");
							s_supportWebsite = http + s_supportWebsite;
						}
						// s_supportWebsite keeps the prefixed text; only the display string built
						// below is wrapped in HTML.
						m_supportWebsiteLabel.addMouseListener(websiteListener);
					} else {
						m_supportWebsiteLabel
								.removeMouseListener(websiteListener);
						s_supportWebsite = (String) mapping
								.get("labelTeleNotAvailabel");
					}
				} else {
					m_supportWebsiteLabel.removeMouseListener(websiteListener);
					s_supportWebsite = (String) mapping
							.get("labelTeleNotAvailabel");
				}
				// The wrapping runs after both branches, so the not-available text is wrapped too.
				strSupportWebsite = "<html>" + s_supportWebsite + "</html><br></html>";

				/* Get Support Telephone No. */
				String strTel = simInfo.getTelephoneSupport();
				decimalValue = Integer.parseInt(strTel, 16);
				m_objServiceManager.sendSuppportCommand(decimalValue,
						commandRead, 0, 0, 0);
				teleresponse = m_objServiceManager.getCRSMResponse();
				if (teleresponse != null) {
					if (!teleresponse.equalsIgnoreCase("")) {
						restelenum = teleresponse;
						telenum = restelenum.trim();
						s_supportTelnum = hex.hexToString(telenum);
					} else {
						s_supportTelnum = (String) mapping
								.get("labelTeleNotAvailabel");
					}
				} else {
					s_supportTelnum = (String) mapping
							.get("labelTeleNotAvailabel");
				}
				strSupportTelnum = s_supportTelnum;

			}
			/* We could not get simInfo. */
			else {
				System.out.println("Inside first else");
				gen_iconname = (String) mapping.get("GenericIcon");
				gen_iconpath = "com/weldazo/util/resource/" + gen_iconname;
				icon = new ImageIcon(ResourceManager.getResourceManager()
						.getResourceURL(gen_iconpath));
				iconPanel.setBackground(Color.white);

				iconPanel.remove(iconLabel);
				iconLabel = new JLabel(icon);
				// JLabel is not opaque by default, so this background colour is not painted.
				iconLabel.setBackground(Color.RED);
				iconPanel.add(iconLabel);
				iconPanel.updateUI();

				s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
				strSupportEmail = s_supportEmail;
				s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
				strSupportTelnum = s_supportTelnum;
				s_supportWebsite = (String) mapping
						.get("labelTeleNotAvailabel");
				strSupportWebsite = s_supportWebsite;
			}
		} else {
			/* UT is NOT Connected. */
			System.out.println("Inside second else");
			// Disconnected: same fallback as the missing-SIM branch, and the SIM is never
			// contacted.
			gen_iconname = (String) mapping.get("GenericIcon");
			gen_iconpath = "com/weldazo/util/resource/" + gen_iconname;
			icon = new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL(gen_iconpath));
			iconPanel.setBackground(Color.white);

			iconPanel.remove(iconLabel);
			iconLabel = new JLabel(icon);
			iconPanel.add(iconLabel);
			iconPanel.updateUI();
			s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
			strSupportEmail = s_supportEmail;
			s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
			strSupportTelnum = s_supportTelnum;
			s_supportWebsite = (String) mapping.get("labelTeleNotAvailabel");
			strSupportWebsite = s_supportWebsite;
		}

		// Same argument order as in collectCorporateData: telephone, e-mail, website.
		return new Corporate(strSupportTelnum, strSupportEmail,
				strSupportWebsite);

	}

	/**
	 * Each of these callbacks has an empty body in this class.
	 */
	public void enableBack(boolean enable) {
	}

	public void enableForward(boolean enable) {
	}

	public void loadingSite(String sPendingURL) {
	}

	public void loadedSite(String sURL) {
	}

	public void titleChange(String sTitle) {
	}

	public void statusChange(String sMessage) {
	}

	public void securityChange(boolean isSSL, int iCipherStrength) {
	}

	/**
	 * Returns the field, the empty label from its declaration, not the "labelOtherSp" heading that
	 * createUI builds as a local label.
	 */
	public JLabel getCorporateLpHelp() {
		return m_corporateLpHelp;
	}

	public JLabel getCorporateBganOverview() {
		return m_corporateBganOverview;
	}

	public JLabel getCorporateQuickStartGuide() {
		return m_corporateQuickStartGuide;
	}

	public JLabel getCorporateText() {
		return m_corporateText;
	}

	public JLabel getCorporatePhone() {
		return m_corporatePhone;
	}

	public JLabel getCorporateData() {
		return m_corporateData;
	}

	public JLabel getCorporateGlossary() {
		return m_corporateGlossary;
	}

	public JLabel getCorporateTrshooting() {
		return m_corporateTrshooting;
	}

	public JLabel getCorporateFaq() {
		return m_corporateFaq;
	}

	/**
	 * PROFILE_PATH joins the package folders with the platform file separator, giving
	 * "com/weldazo/userprofiles/" where the separator is "/".
	 */
	String pathSeperator = System.getProperty("file.separator");
	private final String PROFILE_PATH = "com" + pathSeperator + "weldazo"
			+ pathSeperator + "userprofiles" + pathSeperator;

	// Stores the labels that show the support e-mail, website and telephone
	private void setSupportInfo(JLabel emailLabel, JLabel websiteLabel,
			JLabel telnumLabel) {
		m_supportEmailLabel = emailLabel;
		m_supportWebsiteLabel = websiteLabel;
		m_supportTelnumLabel = telnumLabel;
	}

	// Stores the labels that show the corporate e-mail, website and telephone
	private void setCorporateSupportInfo(JLabel emailLabel,
			JLabel websiteLabel, JLabel telnumLabel) {
		m_corporateEmailLabel = emailLabel;
		m_corporateWebsiteLabel = websiteLabel;
		m_corporateTelnumLabel = telnumLabel;
	}

	/**
	 * Returns the label stored by the latest createServicePanel("corporate") call, or null before
	 * the first one.
	 */
	public JLabel getCorporateEmailLabel() {

		return m_corporateEmailLabel;
	}

	public JLabel getCorporateWebsiteLabel() {

		return m_corporateWebsiteLabel;
	}

	public JLabel getCorporateTelnumLabel() {
		return m_corporateTelnumLabel;
	}

	/**
	 * Returns the label stored by the latest createServicePanel("personal") call; sendCommand
	 * works on the same field directly.
	 */
	public JLabel getSupportEmailLabel() {
		return m_supportEmailLabel;
	}

	public JLabel getSupportWebsiteLabel() {
		return m_supportWebsiteLabel;
	}

	public JLabel getSupportTelnumLabel() {
		return m_supportTelnumLabel;
	}

	public JLabel getNetworkWebsiteLabel() {
		return m_networkWebsiteLabel;
	}

	public JLabel getNetworkGeneralHelp() {
		return m_networkGeneralHelp;
	}

	public JLabel getNetworkQuickStart() {
		return m_networkQuickStart;
	}

	public JLabel getNetworkHelp() {
		return m_networkHelp;
	}

	public String getCorporateEmail() {
		return s_corporateEmail;
	}

	public String getSupportWebsite() {
		return s_supportWebsite;
	}

	public String getSupportEmail() {
		return s_supportEmail;
	}

	public String getCorporateTelnum() {
		return s_corporateTelnum;
	}

	public String getSupportTelnum() {
		return s_supportTelnum;
	}

	public String getCorporateWebsite() {
		return s_corporateWebsite;
	}

	public String getNetworkWebsite() {
		return s_networkWebsite;
	}

	/**
	 * createServicePanel calls this with the profile value or its substitute; the other setters
	 * overwrite fields that sendCommand also writes.
	 */
	public void setCorporateEmail(String corporateEmail) {
		s_corporateEmail = corporateEmail;
	}

	public void setSupportWebsite(String supportWebsite) {
		s_supportWebsite = supportWebsite;
	}

	public void setSupportEmail(String supportEmail) {
		s_supportEmail = supportEmail;
	}

	public void setCorporateTelnum(String corporateTelnum) {
		s_corporateTelnum = corporateTelnum;

	}

	public void setSupportTelnum(String supportTelnum) {
		s_supportTelnum = supportTelnum;
	}

	public void setCorporateWebsite(String corporateWebsite) {
		s_corporateWebsite = corporateWebsite;
	}

	public void setNetworkWebsite(String networkWebsite) {
		s_networkWebsite = networkWebsite;
	}

	/**
	 * The s_b flags start false by Java default and the c_ flags by their initialisers; the
	 * accessors only store and return them.
	 */
	public boolean getCorporateFlag() {
		return s_bCorporateFlag;
	}

	public boolean getSupportFlag() {
		return s_bSupportFlag;
	}

	public boolean getNetworkFlag() {
		return s_bNetworkFlag;
	}

	public boolean getSupportEmailFlag() {
		return s_bSupportEmailFlag;
	}

	public boolean getCorporateEmailFlag() {
		return s_bCorporateEmailFlag;
	}

	public boolean getEmailFlag() {
		return c_emailFlag;
	}

	public boolean getWebsiteFlag() {
		return c_websiteFlag;
	}

	public boolean getTelephoneFlag() {
		return c_telephoneFlag;
	}

	public boolean getFlagchk() {
		return c_flagchk;
	}

	public void setCorporateFlag(boolean bcorear) {
		s_bCorporateFlag = bcorear;
	}

	public void setSupportFlag(boolean bsupflag) {
		s_bSupportFlag = bsupflag;
	}

	public void setNetworkFlag(boolean bnetflag) {
		s_bNetworkFlag = bnetflag;
	}

	public void setSupportEmailFlag(boolean bsupemailflag) {
		s_bSupportEmailFlag = bsupemailflag;
	}

	public void setCorporateEmailFlag(boolean bcorpemailflag) {
		s_bCorporateEmailFlag = bcorpemailflag;
	}

	public void setEmailFlag(boolean emailflg) {
		c_emailFlag = emailflg;
	}

	public void setWebsiteFlag(boolean webflag) {
		c_websiteFlag = webflag;
	}

	public void setTelephoneFlag(boolean telflag) {
		c_telephoneFlag = telflag;
	}

	public void setFlagchk(boolean flagtest) {
		c_flagchk = flagtest;
	}

}
