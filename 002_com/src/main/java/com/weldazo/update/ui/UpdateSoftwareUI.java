/*
 * Builds and shows a modal Swing dialog that lists software components and patches, with their
 * current and available versions and a download or install control on each row. The constructor
 * calls createGUI, which reads localized texts from a screen-element map and lays out a header. It
 * then fills a scrolling row panel through refresh (update mode) or refreshVersionAvailability
 * (version-availability mode), chosen by the static flag
 * VersionsAvailabilityListener.s_bVersionAndAvailabilityListener. Row builders compare client and
 * server versions, some by rereading MMIVersions.xml, and wire buttons to DownloadListener and
 * radio buttons to RadioBtnListener. Public static labels, texts and
 * UpdateUtils.downloadObjectVector are shared with those classes, and the Done button saves
 * scheduling settings to UpdateConfig.properties before disposing the dialog.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.event.UpdateCheckListener;
import com.weldazo.update.resource.UpdateResourceHelper;
import com.weldazo.update.service.UpdateUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * <pre>
 * UpdateSoftwareUI displays the update information in UI
 * </pre>
 * 
 */
public class UpdateSoftwareUI {

	/**
	 * Component names that displayVersionComponentInfo has already given a row;
	 * displayVersionPatchInfo checks this list to avoid drawing a second name header for the same
	 * component.
	 */
	private Vector vecVersionCompName = new Vector();

	/**
	 * Public static, so it can be reached outside this instance; the window-closing handler reads
	 * its enabled state to decide whether a close request is honoured.
	 */
	public static JButton objDoneButton;

	public static boolean bfirstTime = true;

	/**
	 * Fixed dialog size in pixels, also used in createGUI to centre the dialog on the screen.
	 */
	private static final int WIDTH = 800;

	private static final int HEIGHT = 550;

	private JLabel lblSoftwarName;

	private JLabel lblAvailableVersion;

	private JLabel lblCurrentVersion;

	/**
	 * Reassigned for every row that is built, so after construction it holds the status label of
	 * the last row; each DownloadListener is given its own row's label when it is created.
	 */
	public JLabel lblStatus;

	private DownloadButton objDownloadButton;

	/**
	 * Holds the radio button of the most recently built row; every radio button created in this
	 * class joins bgRadioButtons, so selecting one deselects the others.
	 */
	public ReleaseNotesRadioButton m_chkNotes;

	private ProgressBar m_objProgressBar;

	private String strLabel;

	private JPanel objPanel;

	public Process m_objProcess;

	/**
	 * Localized texts keyed by element name, loaded in createGUI from the VersionsAndAvailability
	 * screen elements and read only through getMapValue.
	 */
	private Map m_VersionsAvailabilityMap;

	JDialog m_objContainerDialog;

	JPanel m_objDisplaySoftwaresPanel;

	JPanel m_objParentPanel;

	JPanel m_releaseSoftwarePanel;

	JPanel m_btnDonePanel;

	/**
	 * Static release-notes text area, recreated by each createGUI call; its first text comes from
	 * the txtReleaseNotes key.
	 */
	public static JTextArea m_txtDisplayNotes;
	
	UpdateCheckInfo m_updateCheckInfo;

	private String downloadNow;

	/**
	 * installNow, downloaded, install, download and installed are public static, so code outside
	 * this instance sees the same localized texts; row builders compare strVersionAvaStatus
	 * against installNow to choose the downloaded status text.
	 */
	public static String installNow;
	
	public static String downloaded;

	private String noUpdatesAvailable;

	private String availableForDownload;

	public static String install;
	
	private String now;
	
	public static String download;
	
	public static String installed;
	
	/**
	 * One group for the radio buttons of all rows in this dialog, so at most one row is selected
	 * at a time.
	 */
	private ButtonGroup bgRadioButtons = new ButtonGroup();

	List m_objUpdateInfoList;

	/**
	 * Shared MessageConstants instance that supplies the status message pushed to
	 * UpdateCheckScreen in update mode.
	 */
	MessageConstants messageConstants = MessageConstants.getInstance();

	Properties prop = null;

	Iterator it;

	/**
	 * This is the constructor to initialize the displaycomponents
	 * @param objUpdateInfoList List consisting of MMIVersions
	 * @param objUpdChkInfo UpdateCheckInfo
	 */
	public UpdateSoftwareUI(List objUpdateInfoList, UpdateCheckInfo objUpdChkInfo) {
		m_objUpdateInfoList = objUpdateInfoList;
		m_updateCheckInfo = objUpdChkInfo;
		// Outside version-availability mode, both the update-check screen's status label and its
		// stored status string get the msgStatusAvailable text before this dialog is built.
		if (!VersionsAvailabilityListener.s_bVersionAndAvailabilityListener) {
			UpdateCheckScreen.m_lblStatusValue.setText(messageConstants.getMapValue("msgStatusAvailable"));
			UpdateCheckScreen.m_strStatusValue = messageConstants.getMapValue("msgStatusAvailable");
		}
		try {
			// Set before createGUI so the components created there take the platform look and
			// feel; a failure only prints the trace and keeps the current look and feel.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		createGUI();
		m_objContainerDialog.setResizable(false);
		// Because the dialog is modal, setVisible(true) blocks until it is closed or disposed, so
		// the next line runs only after the user leaves the dialog.
		m_objContainerDialog.setModal(true);
		m_objContainerDialog.setVisible(true);
		// Resetting the static mode flag after the dialog closes makes version-availability mode
		// last for one dialog only; a caller must set it again before opening the next one.
		VersionsAvailabilityListener.s_bVersionAndAvailabilityListener = false;
	}

	/**
	 * Method to create UIs
	 */
	public void createGUI() {
		try {
			// A missing screen-element file is only printed; the map field then keeps whatever
			// value it had before this call.
			ScreenResourceManager screenResourceManager = new ScreenResourceManager();
			m_VersionsAvailabilityMap = screenResourceManager.getScreenElements("VersionsAndAvailability");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		ClassLoader classLoader = this.getClass().getClassLoader();
		downloadNow = getMapValue(m_VersionsAvailabilityMap, "btnDownloadNow");
		// These texts are read once per dialog, and since several of them are static fields,
		// building a new dialog replaces them for every class that reads them.
		installNow = getMapValue(m_VersionsAvailabilityMap, "btnInstallNow");
		download = getMapValue(m_VersionsAvailabilityMap, "txtDownload");
		install = getMapValue(m_VersionsAvailabilityMap, "txtInstall");
		now = getMapValue(m_VersionsAvailabilityMap, "txtNow");
		installed = getMapValue(m_VersionsAvailabilityMap, "txtInstalled");
		downloaded = getMapValue(m_VersionsAvailabilityMap, "lblDownloaded");
		noUpdatesAvailable = getMapValue(m_VersionsAvailabilityMap, "lblNoUpdatesAvailable");
		availableForDownload = getMapValue(m_VersionsAvailabilityMap, "lblAvailableForDownload");
		// The dialog is owned by the launch pad's main frame, so it stays tied to that window.
		m_objContainerDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_objContainerDialog.addWindowListener(new WindowAdapter() {
			// Swing runs the window listeners before applying the default close operation, so
			// setting it here decides this very close attempt: with Done disabled the window stays
			// open, otherwise the shared download vector is cleared and the dialog is disposed.
			public void windowClosing(WindowEvent windowEvent) {
				
				if(objDoneButton.isEnabled() == false){
					m_objContainerDialog.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				}else{
					UpdateUtils.downloadObjectVector.clear();
					m_objContainerDialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				}
				
			}
			
		});
		// Centres the dialog: on a 1920 x 1080 screen the origin is ((1920 - 800) / 2, (1080 -
		// 550) / 2) = (560, 265).
		m_objContainerDialog.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - WIDTH) / 2,
				(int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - HEIGHT) / 2);
		
		// Mode switch: the title, the border caption, two header captions and the row builder all
		// depend on this static flag, which is read again at each use rather than cached.
		if (VersionsAvailabilityListener.s_bVersionAndAvailabilityListener) {
			m_objContainerDialog.setTitle(getMapValue(m_VersionsAvailabilityMap, "titleVersionAvailability"));
		} else {
			m_objContainerDialog.setTitle(getMapValue(m_VersionsAvailabilityMap, "titleUpdateAvailability"));
		}
		m_objContainerDialog.setSize(new Dimension(WIDTH, HEIGHT));
		m_objDisplaySoftwaresPanel = new JPanel();
		m_objDisplaySoftwaresPanel.setLayout(new BoxLayout(m_objDisplaySoftwaresPanel, BoxLayout.Y_AXIS));
		m_objParentPanel = new JPanel();
		EtchedBorder objEtb = new EtchedBorder();
		JLabel lblTitle = new JLabel();
		if (VersionsAvailabilityListener.s_bVersionAndAvailabilityListener) {
			m_objParentPanel.setBorder(new TitledBorder(objEtb,
					getMapValue(m_VersionsAvailabilityMap, "lblVersionAvailability")));
		} else {
			m_objParentPanel.setBorder(
					new TitledBorder(objEtb, getMapValue(m_VersionsAvailabilityMap, "lblAvailability")));
			// Only update mode shows a title line; in version mode lblTitle stays an empty label
			// placed at the same bounds.
			lblTitle = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblUpdatesForSoftware"));
		}
		// Null layouts are used throughout, so every child needs explicit bounds; this panel takes
		// the top 270 pixels of the 800 x 550 dialog.
		m_objParentPanel.setBounds(7, 7, 779, 270);
		m_objParentPanel.setLayout(null);
		lblTitle.setBounds(10, 20, 755, 20);
		m_objParentPanel.add(lblTitle);
		JPanel objHeaderPanel = new JPanel();
		objHeaderPanel.setBorder(new EtchedBorder());
		objHeaderPanel.setLayout(null);
		objHeaderPanel.setBounds(10, 50, 758, 35);
		m_objParentPanel.add(objHeaderPanel);
		// Header captions start at x 50 for the software name, then alternate with separator
		// images; the row builders place their widgets at matching x positions (name 50, current
		// version 220, size or status 320 to 330, available version 440 to 450, button 540 to
		// 550).
		JLabel lblsoftware = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblSoftware"));
		lblsoftware.setBounds(50, 5, 70, 20);
		JLabel lblLine1 = new JLabel();
		lblLine1.setBounds(200, 0, 10, 35);
		// The separator image is loaded from the classpath through this class's own loader, the
		// same way for all four separators.
		lblLine1.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
		JLabel lblCurrVer = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblCurrentVersion"));
		lblCurrVer.setBounds(210, 5, 95, 20);
		JLabel lblLine2 = new JLabel();
		lblLine2.setBounds(310, 0, 10, 35);
		lblLine2.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
		JLabel lblAvailVer;
		// The third caption differs by mode: a status caption in version mode and a size caption
		// in update mode, matching what the rows put in that column.
		if (VersionsAvailabilityListener.s_bVersionAndAvailabilityListener) {
			lblAvailVer = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblStatus"));
		} else {
			lblAvailVer = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblSize"));
		}
		lblAvailVer.setBounds(320, 5, 95, 20);
		JLabel lblLine3 = new JLabel();
		lblLine3.setBounds(420, 0, 10, 35);
		lblLine3.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
		JLabel lblStatus_m = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblVersionAvailable"));
		lblStatus_m.setBounds(430, 5, 110, 20);
		JLabel lblLine4 = new JLabel();
		lblLine4.setBounds(530, 0, 10, 35);
		lblLine4.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
		JLabel lblDownload;
		if (VersionsAvailabilityListener.s_bVersionAndAvailabilityListener) {
			lblDownload = new JLabel(getMapValue(m_VersionsAvailabilityMap, "btnInstallNow"));
		} else {
			lblDownload = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblDownload/install"));
		}

		lblDownload.setBounds(550, 5, 150, 20);
		lblsoftware.setFont(ConstantClass.T3FONT_BOLD);
		lblCurrVer.setFont(ConstantClass.T3FONT_BOLD);
		lblStatus_m.setFont(ConstantClass.T3FONT_BOLD);
		lblAvailVer.setFont(ConstantClass.T3FONT_BOLD);
		lblDownload.setFont(ConstantClass.T3FONT_BOLD);
		// Version mode shifts the last two separators and captions 10 to 20 pixels right to line
		// up with displayVersionComponentInfo, which places the available version at 450 and the
		// button at 550 instead of 440 and 540.
		if (VersionsAvailabilityListener.s_bVersionAndAvailabilityListener) {
			lblLine3.setBounds(440, 0, 10, 35);
			lblStatus_m.setBounds(450, 5, 100, 20);
			lblLine4.setBounds(550, 0, 10, 35);
			lblDownload.setBounds(560, 5, 130, 20);
		}
		objHeaderPanel.add(lblsoftware);
		objHeaderPanel.add(lblLine1);
		objHeaderPanel.add(lblCurrVer);
		objHeaderPanel.add(lblLine2);
		objHeaderPanel.add(lblStatus_m);
		objHeaderPanel.add(lblLine3);
		objHeaderPanel.add(lblAvailVer);
		objHeaderPanel.add(lblLine4);
		objHeaderPanel.add(lblDownload);
		// Rows must be built after m_objDisplaySoftwaresPanel exists and before it is wrapped in
		// the scroll pane below, because both builders append straight to that panel.
		if (VersionsAvailabilityListener.s_bVersionAndAvailabilityListener) {
			refreshVersionAvailability(m_objUpdateInfoList);
		} else {
			refresh(m_objUpdateInfoList);
		}
		// Rows are fixed at 750 pixels wide, so horizontal scrolling is turned off and only a
		// vertical bar appears when the rows exceed the 160-pixel-high area.
		JScrollPane objScrollPane = new JScrollPane(m_objDisplaySoftwaresPanel);
		objScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		objScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		objScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
		JPanel objPanel = new JPanel();
		objPanel.setLayout(new BoxLayout(objPanel, BoxLayout.Y_AXIS));
		objPanel.setBounds(10, 90, 756, 160);
		objPanel.add(objScrollPane);
		m_objParentPanel.add(objPanel);
		m_objContainerDialog.getContentPane().setLayout(null);
		// Read-only area that wraps at word boundaries, so long notes scroll vertically only.
		m_txtDisplayNotes = new JTextArea(getMapValue(m_VersionsAvailabilityMap, "txtReleaseNotes"));
		m_txtDisplayNotes.setEditable(false);
		m_txtDisplayNotes.setLineWrap(true);
		m_txtDisplayNotes.setWrapStyleWord(true);
		m_txtDisplayNotes.setFont(ConstantClass.T3FONT);
		JScrollPane objReleaseScrollPane = new JScrollPane(m_txtDisplayNotes);
		objReleaseScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		objReleaseScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		objReleaseScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
		objReleaseScrollPane.setBounds(16, 30, 750, 100);
		EtchedBorder objReleaseEtb = new EtchedBorder();
		m_releaseSoftwarePanel = new JPanel();
		m_releaseSoftwarePanel.setBounds(7, 300, 779, 150);
		m_releaseSoftwarePanel.setBorder(
				new TitledBorder(objReleaseEtb, getMapValue(m_VersionsAvailabilityMap, "lblReleaseNotes")));
		m_releaseSoftwarePanel.setLayout(null);
		m_releaseSoftwarePanel.add(objReleaseScrollPane);

		// Recreated for each dialog and stored in the static field that the window-closing handler
		// reads.
		objDoneButton = new JButton(getMapValue(m_VersionsAvailabilityMap, "btnDone"));
		objDoneButton.setBounds(650, 10, 110, 20);

		m_btnDonePanel = new JPanel(null);
		m_btnDonePanel.setBounds(7, 460, 779, 40);
		m_btnDonePanel.add(objDoneButton);

		m_objContainerDialog.getContentPane().add(m_objParentPanel);
		m_objContainerDialog.getContentPane().add(m_releaseSoftwarePanel);
		m_objContainerDialog.getContentPane().add(m_btnDonePanel);

		// Persists the schedule and check options from m_updateCheckInfo into
		// UpdateConfig.properties, then clears the shared download-button vector and disposes the
		// dialog; the dispose happens even when reading or writing the file fails.
		objDoneButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				String FILE_SEPARATOR = "/";
				String UPDATE_CONFIG = "com/weldazo/config/UpdateConfig.properties";
				

			// Property keys as they appear in the configuration file; keys not assigned below keep
			// whatever value the loaded file held when it is stored again.
			String LASTDATE = "LastDate";
			String NEXTDATE = "NextDate";
			String UPD_SERVER_URL = "UpdateServerURL";
			String POLLING_FREQ   = "PollingFrequncy";
			String SCHEDULE       = "Schedule";
			String CHK_LAUNCHPAD = "CheckLaunchPadUpdate";
			String CHK_BGAN   = "CheckBGANUpdate";
            String CHK_TCPACCEL = "CheckTCPAcceleratorUpdate";
		    String CHK_3RDPARTY = "Check3rdPartyUpdate";
		    String CHK_TERRCON = "TerrestrialConnection";
			String CHK_SATCON = "SatelliteConnection";		
			Properties objProp = new Properties();
			InputStream objFileIStream = null;	
			FileOutputStream objFileOStream = null;
			boolean bLoaded = false;
				
			try
			{
				// The read goes through the resource manager's localized lookup, while the write
				// below opens the same relative path with FileOutputStream, which resolves against
				// the process working directory.
				objFileIStream =  ResourceManager.getResourceManager().getLocalizedResourceAsStream(UPDATE_CONFIG);
				// If loading fails, objProp holds only the keys set below, so nothing is stored.
				objProp.load(objFileIStream);
				objFileIStream.close();
				bLoaded = true;
			}
			catch (Exception objExp)
			{
				try {
				if (objFileOStream != null)
					objFileOStream.write(objExp.getMessage().getBytes());
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				objExp.printStackTrace();				
			}
				
				// LastDate gets the current time and NextDate a time computed from the schedule
				// time; the five check and connection flags are stored as the strings true or
				// false produced by String.valueOf.
				objProp.put(LASTDATE,UpdateCheckListener.getSystemTime());
				objProp.put(NEXTDATE,UpdateCheckListener.getNextTime(m_updateCheckInfo.getScheduleTime()));
				objProp.put(SCHEDULE,m_updateCheckInfo.getSchedule());
				objProp.put(CHK_LAUNCHPAD,String.valueOf(m_updateCheckInfo.isLaunchPadChecked()));
				objProp.put(CHK_BGAN,String.valueOf(m_updateCheckInfo.isBGANChecked()));
				objProp.put(CHK_TCPACCEL,String.valueOf(m_updateCheckInfo.isTCPAcceleratorChecked()));
				objProp.put(CHK_3RDPARTY,String.valueOf(m_updateCheckInfo.is3rdPartyChecked()));
				objProp.put(CHK_TERRCON,String.valueOf(m_updateCheckInfo.isTerrestrialConnection()));
				objProp.put(CHK_SATCON,String.valueOf(m_updateCheckInfo.isSatelliteConnection()));
							
			try
			{
				// store writes every property, loaded or newly set, with no header comment; any
				// failure is printed and the handler still goes on to close the dialog.
				if (bLoaded) {
					objFileOStream = new FileOutputStream(UPDATE_CONFIG);
					objProp.store(objFileOStream, null);				
					objFileOStream.close();
				}
			}
			catch (Exception objExp)
			{
				try {
				if (objFileOStream != null)
					objFileOStream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				objExp.printStackTrace();				
			}
			
				
				// Clearing the shared vector drops the DownloadButton objects this dialog's rows
				// registered, so the next dialog starts from an empty list.
				UpdateUtils.downloadObjectVector.clear();
				m_objContainerDialog.dispose();
			}
		});
	}

	/**
	 * This method is iterate through the list of SoftwareVersions and UtilityVersion
	 * @param objUpdateList List
	 */
	public void refresh(List objUpdateList) {
		// strComponentName and strVersion remember the last entry that produced a component row,
		// so consecutive entries with the same component and next version add only a patch row.
		// Example: entries (A, 2.0), (A, 2.0), (B, 1.0) give A's component and patch rows, one
		// more A patch row, then a separator and B's rows.
		String strComponentName = "";
		String strVersion = "";
		Iterator it1 = objUpdateList.iterator();
		String strLastComponentName = null;
		String strCurrComponentName = null;
		String strLastParentName = null;
		String strCurrParentName = null;
		boolean bFirstTime = false;
		while (it1.hasNext()) {
			MMIVersionInfo objInfo = (MMIVersionInfo) it1.next();
			// The first entry seeds the last-seen names, so no separator is drawn above the first
			// row.
			if (!bFirstTime) {
				strLastComponentName = objInfo.getComponentName();
				strLastParentName = objInfo.getParent();
				bFirstTime = true;
			}
			strCurrComponentName = objInfo.getComponentName();
			strCurrParentName = objInfo.getParent();
			// A separator marks a change of component name, except when both this entry's parent
			// and the remembered parent are others, which keeps consecutive others entries in one
			// block; the remembered names change only when a separator is drawn.
			if (!strLastComponentName.equalsIgnoreCase(strCurrComponentName)
					&& !(strCurrParentName.equalsIgnoreCase("others") && strLastParentName.equalsIgnoreCase("others"))) {
				System.out.println("strCurrComponentName:" + strCurrComponentName + "strCurrParentName:"
						+ strCurrParentName + "strLastParentName:" + strLastParentName);
				displaySeperator();
				strLastComponentName = strCurrComponentName;
				strLastParentName = strCurrParentName;
			}
			if (objInfo.getComponentName().equalsIgnoreCase(strComponentName) && objInfo.getNextInfo().getVersionNo().equalsIgnoreCase(strVersion)) {
				displayPatchInfo(objInfo);
			} else {
				// The component row is drawn only when a next version exists; the patch row is
				// always attempted but adds nothing unless the entry carries next patch
				// information.
				if (!objInfo.getNextInfo().getVersionNo().equals("")) {
					displayComponentInfo(objInfo);
				}
				displayPatchInfo(objInfo);
				strComponentName = objInfo.getComponentName();
				strVersion = objInfo.getNextInfo().getVersionNo();			
			}
		}
	}
	
	/**
	 * Uses the N-prefix comparison only when both versions start with N, the generic comparison
	 * when neither does, and status 2 when exactly one does. Status 1 gives an install row, 0, -1
	 * and 2 give a no-updates row, and any other result adds no row; unlike the other branches of
	 * refreshVersionAvailability, no separator follows.
	 */
	private void compareNeraVersions(MMIVersionInfo objInfo) {
		int isCompareStatus = 0;
		String strNextVer = objInfo.getNextInfo().getVersionNo();
		String strCurVer = objInfo.getCurrentInfo().getVersionNo();
		if (strCurVer.startsWith("N") && strNextVer.startsWith("N")) {
			isCompareStatus = UpdateUtils.compareVersionsNera(strNextVer, strCurVer);
		} else if ((strCurVer.startsWith("N") && !strNextVer.startsWith("N"))
				|| (!strCurVer.startsWith("N") && strNextVer.startsWith("N"))) {
			isCompareStatus = 2;
		} else if (!strCurVer.startsWith("N") && !strNextVer.startsWith("N")) {
			isCompareStatus = UpdateUtils.compareVersions(strNextVer, strCurVer);
		}
		if (isCompareStatus == 1) {
			displayVersionComponentInfo(objInfo, installNow, "");
		} else if (isCompareStatus == 0 || isCompareStatus == -1) {
			displayVersionComponentInfo(objInfo, "", noUpdatesAvailable);
		} else if (isCompareStatus == 2) {
			displayVersionComponentInfo(objInfo, "", noUpdatesAvailable);
		}
	}
	
	/**
	 * For a version starting with N, drops the first four underscore-separated tokens and joins
	 * the rest with dots; other strings come back unchanged. Example: N_a_b_c_1_2_3 keeps tokens
	 * five to seven, builds 1.2.3. and trims it to 1.2.3. Four or fewer tokens give an empty
	 * result, and since StringTokenizer returns no empty tokens, repeated underscores count as one
	 * separator.
	 */
	private String getFilteredNeraVN(String strNeraVN) {
		String strVN = "";
		int count = 0;
		if (strNeraVN.startsWith("N")) {
			StringTokenizer stringTokenizer = new StringTokenizer(strNeraVN, "_");
			while (stringTokenizer.hasMoreTokens()) {
				if (++count > 4) {
					strVN = strVN + stringTokenizer.nextToken() + ".";
				} else
					stringTokenizer.nextToken();
			}
			String strTemp = "";
			// Rebuilds the string without its final character to remove the dot appended after the
			// last kept token.
			if (strVN.endsWith(".")) {
				for (int i = 0; i < strVN.length() - 1; i++) {
					strTemp = strTemp + strVN.charAt(i);
				}
				strVN = strTemp;
			}
		} else {
			strVN = strNeraVN;
		}
		return strVN;
	}
	
	/**
	 * This method is to display the software and versions in UI
	 * This method is iterate through the list of SoftwareVersions and UtilityVersion
	 * @param objUpdateList List
	 */
	public void refreshVersionAvailability(List objUpdateList) {
		// Builds the version-availability rows. Entries with a blank component name are skipped;
		// the rest follow one of four paths: the exact name handled by compareNeraVersions,
		// terminal-software and others names, entries with no usable next version, and all
		// remaining entries, which compare next against current versions.
		String strComponentName = "";
		String strVersion = "";
		Iterator itClientXML = objUpdateList.iterator();
		int isCompareStatus = 0;
		String strNextPatchVer = "";
		String strCurPatchVer = "";
		String strLastComponentName = null;
		String strCurrComponentName = null;
		boolean bFirstTime = false;
		while (itClientXML.hasNext()) {
			MMIVersionInfo objInfo = (MMIVersionInfo) itClientXML.next();
			if (!bFirstTime) {
				strLastComponentName = objInfo.getComponentName();
				bFirstTime = true;
			}
			strCurrComponentName = objInfo.getComponentName();
			// A blank name after trimming produces no row and no separator.
			if (strCurrComponentName.trim().equalsIgnoreCase("")) {
			} else {
				try {
					LogController.getLogController().addLogMsg("debug", "info",
							this.getClass().getName() + ":" + "lastcomponent name is" + strLastComponentName);
				} catch (IOException e) {

					e.printStackTrace();
				}
				// strLastComponentName only feeds the debug log line above; it has no effect on
				// what is drawn.
				if (strLastComponentName.equalsIgnoreCase(strCurrComponentName)) {
				} else {
					strLastComponentName = strCurrComponentName;
				}
				if (objInfo.getComponentName().equalsIgnoreCase("Nera")) {
					compareNeraVersions(objInfo);
				} else if (objInfo.getComponentName().equalsIgnoreCase("TerminalSoftware")
						|| objInfo.getComponentName().equalsIgnoreCase("Others")) {
					// Terminal-software and others entries are not version-compared: a next patch
					// gives an install row for the patch, otherwise a no-updates row, each
					// followed by a separator.
					if (objInfo.getNextInfo().getobjPatchInfo() != null) {
						displayVersionPatchInfo(objInfo, installNow);
						displaySeperator();
					} else {
						displayVersionComponentInfo(objInfo, "", noUpdatesAvailable);
						displaySeperator();
					}

				} else if (objInfo.getNextInfo().getVersionNo().equalsIgnoreCase("")
						|| objInfo.getNextInfo().getVersionNo().equalsIgnoreCase("0.0.0")) {
					// An empty or 0.0.0 next version is treated as having no main release, and the
					// same patch-or-no-updates choice applies.
					if (objInfo.getNextInfo().getobjPatchInfo() != null) {
						displayVersionPatchInfo(objInfo, installNow);
						displaySeperator();
					} else {
						displayVersionComponentInfo(objInfo, "", noUpdatesAvailable);
						displaySeperator();

					}
				} else {
					System.out.println(
							"UpdateSoftwareUI.refreshVersionAvailability()...: " + objInfo.getNextInfo() + "End");
					// From the handling below, a comparison result of 1 gives an install row for
					// the main release followed by a patch row when one exists, 0 goes on to
					// compare patch versions, -1 gives a no-updates row, and any other value adds
					// nothing.
					String strNVersionNo = objInfo.getNextInfo().getVersionNo();
					String strCVersionNo = objInfo.getCurrentInfo().getVersionNo();
					isCompareStatus = UpdateUtils.compareVersions(strNVersionNo, strCVersionNo);
					if (isCompareStatus == 1) {
						displayVersionComponentInfo(objInfo, installNow, "");
						displaySeperator();
						if(objInfo.getNextInfo().getobjPatchInfo() != null){
							displayVersionPatchInfo(objInfo, installNow);
							displaySeperator();
						}

					} else if (isCompareStatus == 0) {
						// A missing patch on either side counts as 0.0.0. Example: no current
						// patch and next patch 1.0.1 compare 1.0.1 against 0.0.0, and a result of
						// 1 adds a patch install row; two missing patches compare 0.0.0 with 0.0.0
						// and show no updates.
						if (objInfo.getNextInfo().getobjPatchInfo() == null) {
							strNextPatchVer = "0.0.0";

						} else
							strNextPatchVer = objInfo.getNextInfo().getobjPatchInfo().getVersionNumber();
						if (objInfo.getCurrentInfo().getobjPatchInfo() == null) {
							strCurPatchVer = "0.0.0";
						} else
							strCurPatchVer = objInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber();
						isCompareStatus = UpdateUtils.compareVersions(strNextPatchVer, strCurPatchVer);
						if (isCompareStatus == 1) {
							// No component row has recorded this name here, so
							// displayVersionPatchInfo also draws a name header above the patch
							// row; in the result-1 branch above, the component row has already
							// recorded the name and that header is skipped.
							displayVersionPatchInfo(objInfo, installNow);
							displaySeperator();
						} else if (isCompareStatus == 0 || isCompareStatus == -1) {
							displayVersionComponentInfo(objInfo, "", noUpdatesAvailable);
							displaySeperator();
						}
					} else if (isCompareStatus == -1) {
						displayVersionComponentInfo(objInfo, "", noUpdatesAvailable);
						displaySeperator();

					}
				}
			}

		}
	}
	
	/**
	 * Compares the first client MMI entry with the server version
	 * @param objServerMMIInfo - object of server info
	 * @return String - returns true if server and client MMI are equal
	 */
	private String getVersionNumber(MMIVersionInfo objServerMMIInfo)
	{
		// MMIVersions.xml is reread through UpdateResourceHelper on every call. The result is the
		// string true or false rather than a boolean, an empty list gives false, and the
		// comparison trims both sides and ignores case.
		UpdateResourceHelper objUpdateResourceHelper = new UpdateResourceHelper();
		List arlMMIVersionInfoList = objUpdateResourceHelper.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
		Iterator itClientXML = arlMMIVersionInfoList.iterator();
		int isCompareStatus = 0;

		while (itClientXML.hasNext()) 
		{
			MMIVersionInfo objClientMMIInfo = (MMIVersionInfo) itClientXML.next();
			String strClientVN = objClientMMIInfo.getCurrentInfo().getVersionNo(); 
			String strServerVN = objServerMMIInfo.getNextInfo().getVersionNo();
			
			if(strClientVN.trim().equalsIgnoreCase(strServerVN.trim()))
				return "true";
			else return "false";
		}
		return "false";
	}
	
	/**
	 * Reports whether the server's next main version is already the pending next version in the
	 * local MMIVersions.xml. Matching entries whose next equals their current have nothing pending
	 * and are skipped. Example: local current 1.0, local next 1.1, server next 1.1 gives true; the
	 * file is reread on each call.
	 */
	private boolean getMainInstallStatus(MMIVersionInfo objMMIInfo)
	{
		UpdateResourceHelper objUpdateResourceHelper = new UpdateResourceHelper();
		List arlMMIVersionInfoList = objUpdateResourceHelper.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
		Iterator itClientXML = arlMMIVersionInfoList.iterator();
		
		while (itClientXML.hasNext()) 
		{
			MMIVersionInfo objClientMMIInfo = (MMIVersionInfo) itClientXML.next();
			if(objClientMMIInfo.getComponentName().equalsIgnoreCase(objMMIInfo.getComponentName()))
			{
				String strClientNextVN = "";
				String strClientCurVN = "";
				strClientNextVN = objClientMMIInfo.getNextInfo().getVersionNo();
				strClientCurVN = objClientMMIInfo.getCurrentInfo().getVersionNo();
				if(strClientNextVN.equalsIgnoreCase(strClientCurVN))
					continue;
				
				String strServerNextVN = objMMIInfo.getNextInfo().getVersionNo();
				if(strClientNextVN.equalsIgnoreCase(strServerNextVN))
					return true;
			}
		}
		return false;
	}

	/**
	 * This method is to display the software name, versions in this class
	 * @param objMMIInfo MMIVersionInfo
	 */
	private void displayComponentInfo(MMIVersionInfo objMMIInfo) {
		// A component whose name starts with fbb and whose server next version equals the first
		// local entry's current version gets only a name header row, and because of that prefix
		// its label always comes from the lblLaunchPad key. Every other entry gets a full row with
		// radio button, name, versions, size and action widgets.
		if(getVersionNumber(objMMIInfo).trim().equalsIgnoreCase("true") && objMMIInfo.getComponentName().toLowerCase().trim().startsWith("FBB".toLowerCase())) {
			objPanel = new JPanel();
			objPanel.setMinimumSize(new Dimension(750, 30));
			objPanel.setPreferredSize(new Dimension(750, 30));
			objPanel.setMaximumSize(new Dimension(750, 30));
			objPanel.setLayout(null);
			if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("Thrane And Thrane".toLowerCase())
					|| objMMIInfo.getComponentName().trim().toLowerCase()
							.equalsIgnoreCase("TT".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblThrane"));
			} else if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("HNS".toLowerCase())
					|| objMMIInfo.getComponentName().trim().toLowerCase()
							.startsWith("hns")) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblHNS"));
			} else if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("AddValue".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblAddValue"));
			} else if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("Nera".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblNera"));
			} else {
				if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("FBB".toLowerCase())) {
					lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblLaunchPad"));
				} else {
					lblSoftwarName = new JLabel("FB LaunchPad");
				}
				if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("TerminalSoftware".toLowerCase())) {
					lblSoftwarName = new JLabel("Terminal Software");
				} else if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("Others".toLowerCase())) {
					String name = objMMIInfo.getNextInfo().getURL();
					if(name.indexOf("/") > 0 && name.indexOf(".") > 1){
						name = name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf("."));
						lblSoftwarName = new JLabel(name);
					}
				} else if (!objMMIInfo.getComponentName().toLowerCase().trim().startsWith("FBB".toLowerCase())) {
					lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
				}
			}
			lblSoftwarName.setBounds(50, 0, 150, 20);
			lblSoftwarName.setFont(ConstantClass.T3FONT_BOLD);
			lblSoftwarName.setForeground(Color.blue);
			objPanel.add(lblSoftwarName);
			m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
			m_objDisplaySoftwaresPanel.add(objPanel);
		} else {
			// When the server's next version is already pending locally, the entry's next info is
			// marked downloaded but not installed, which turns the button below into install now.
			boolean bInstallMainStatus = getMainInstallStatus(objMMIInfo);
			if(bInstallMainStatus)
			{
				objMMIInfo.getNextInfo().setDownloaded(true);
				objMMIInfo.getNextInfo().setInstalled(false);
			}
			objPanel = new JPanel();
			objPanel.setMinimumSize(new Dimension(750, 30));
			objPanel.setPreferredSize(new Dimension(750, 30));
			objPanel.setMaximumSize(new Dimension(750, 30));
			objPanel.setLayout(null);
			m_chkNotes = new ReleaseNotesRadioButton(objMMIInfo);
			m_chkNotes.setBounds(10, 0, 30, 20);
			m_chkNotes.setSelected(false);
			m_chkNotes.addItemListener(new RadioBtnListener(this));
			bgRadioButtons.add(m_chkNotes);
			// Current-version column: the patch version when the current info has a patch,
			// otherwise the main version (filtered through UpdateUtils for the N-handled name); a
			// null current info or a 0.0.0 version shows -----.
			if (objMMIInfo.getCurrentInfo() != null
					&& !objMMIInfo.getCurrentInfo().getVersionNo().equalsIgnoreCase("0.0.0")) {
				if (objMMIInfo.getCurrentInfo().getobjPatchInfo() != null) {
					lblCurrentVersion = new JLabel(objMMIInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber());
					lblCurrentVersion.setBounds(220, 0, 100, 20);
				} else {
					String strCurVN;
					if (objMMIInfo.getComponentName().trim().toLowerCase()
							.equalsIgnoreCase("Nera".toLowerCase()))
						strCurVN = UpdateUtils.getFilteredNeraVN(objMMIInfo.getCurrentInfo().getVersionNo());
					else
						strCurVN = objMMIInfo.getCurrentInfo().getVersionNo();
					lblCurrentVersion = new JLabel(strCurVN);
					lblCurrentVersion.setBounds(220, 0, 100, 20);
				}
			} else {
				if (objMMIInfo.getCurrentInfo() != null) {
					// Diagnostic output to standard error, written only when current info exists
					// but reports 0.0.0.
					System.err.println("\n\n----\n" + objMMIInfo.getCurrentInfo().getsoftwareName());
					System.err.println(objMMIInfo.getCurrentInfo().getVersionNo());
				}

				lblCurrentVersion = new JLabel("-----");
				lblCurrentVersion.setBounds(220, 0, 100, 20);
			}
			if (objMMIInfo.getComponentName().trim().equalsIgnoreCase("Thrane And Thrane")
					|| objMMIInfo.getComponentName().trim().equalsIgnoreCase("TT")) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblThrane"));
			} else if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("HNS".toLowerCase())
					|| objMMIInfo.getComponentName().trim().toLowerCase()
							.startsWith("hns")) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblHNS"));
			} else if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("AddValue".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblAddValue"));
			} else if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("Nera".toLowerCase())) {
				// The brand name in UpdateUtils.strbrandName picks this component's label: two
				// brand names share one map key, one brand gets a fixed literal, and any other
				// brand uses the component's own key.
				if (!UpdateUtils.strbrandName.equalsIgnoreCase("Explorer 100")
						&& !UpdateUtils.strbrandName.equalsIgnoreCase("Explorer 110")){
					if (UpdateUtils.strbrandName.equalsIgnoreCase("viasat")){
						lblSoftwarName = new JLabel("Viasat");
					}
					else
						lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblNera"));
				} else {
					lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblThrane"));
				}
			} else {
				// For names starting with fbb, a non-empty UpdateUtils.strLPVersionNumber replaces
				// the current-version label chosen above.
				if (objMMIInfo.getComponentName().toLowerCase().trim().startsWith("FBB".toLowerCase())) {
					lblSoftwarName = new JLabel("FB LaunchPad");
					if (UpdateUtils.strLPVersionNumber != null
							&& !UpdateUtils.strLPVersionNumber.equalsIgnoreCase("")) {
						lblCurrentVersion = new JLabel(UpdateUtils.strLPVersionNumber);
						lblCurrentVersion.setBounds(220, 0, 100, 20);
					}
				} else if (objMMIInfo.getComponentName().toLowerCase().trim().startsWith("upm".toLowerCase())) {
					lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
				} else if (objMMIInfo.getComponentName().toLowerCase().trim().startsWith("tcp-pep".toLowerCase())) {
					lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
				} else if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("TerminalSoftware".toLowerCase())) {
					lblSoftwarName = new JLabel("Terminal Software");
				} else if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("FBB".toLowerCase())) {
					lblSoftwarName = new JLabel("FB LaunchPad");
				} else if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("Others".toLowerCase())) {
					// Others entries take their label from the next-release URL, the text between
					// the last slash and the last dot, so dir/tool.exe gives tool; with no slash
					// after position 0, no dot after position 1, or the last dot before the last
					// slash (as in a/b.c/tool), the component name is shown.
					String name = objMMIInfo.getNextInfo().getURL();
					if (name.indexOf("/") > 0 && name.indexOf(".") > 1 && name.lastIndexOf(".") > name.lastIndexOf("/")) {
						name = name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf("."));
						lblSoftwarName = new JLabel(name);
					} else {
						lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
					}
				} else {
					lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
				}
			}
			lblSoftwarName.setBounds(50, 0, 150, 20);

			// In update mode this column shows the next release's size rather than a status text.
			lblStatus = new JLabel(objMMIInfo.getNextInfo().getSize());
			lblStatus.setBounds(330, 0, 100, 20);
			String strAvaVN;
			if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("Nera".toLowerCase()))
				strAvaVN = UpdateUtils.getFilteredNeraVN(objMMIInfo.getNextInfo().getVersionNo());
			else
				strAvaVN = objMMIInfo.getNextInfo().getVersionNo();
			lblAvailableVersion = new JLabel(strAvaVN);
			lblAvailableVersion.setBounds(440, 0, 100, 20);
			// getButtonLabel gives the download text, the install text or the sentinel Nothing
			// from the downloaded and installed flags; a locally pending version overrides it with
			// install and the installNow caption, otherwise the caption is the label, a space and
			// the now text.
			strLabel = getButtonLabel(objMMIInfo);
			String strBtnLabel = "";
			if (bInstallMainStatus) {
				strLabel = install;
				strBtnLabel = installNow;
			} else {
				strBtnLabel = strLabel + " " + now;
			}

			// The trailing true marks a main-component button, while patch rows pass false; the
			// button is registered in UpdateUtils.downloadObjectVector, which the Done button and
			// the close handler clear.
			objDownloadButton = new DownloadButton(objMMIInfo, strBtnLabel, objMMIInfo.getComponentName(),
					objMMIInfo.getNextInfo().getVersionNo(),true);
			UpdateUtils.downloadObjectVector.add(objDownloadButton);
			JButton objDownloadBtn = objDownloadButton.getDwnInsBtn();
			objDownloadBtn.setBounds(540, 0, 180, 20);
			// The progress bar and cancel button share the 540 to 720 strip with the download
			// button; each button gets its own DownloadListener built with this row's status
			// label, progress bar, cancel button and DownloadButton.
			m_objProgressBar = new ProgressBar(objMMIInfo);
			m_objProgressBar.setBounds(540, 0, 100, 20);
			JButton CancelBtn = objDownloadButton.getCancelBtn();
			CancelBtn.setBounds(640, 0, 80, 20);
			CancelBtn.addActionListener(new DownloadListener(this, lblStatus, m_objProgressBar, CancelBtn, objDownloadButton));
			CancelBtn.setActionCommand("Cancel");
			objDownloadBtn.addActionListener(new DownloadListener(this, lblStatus, m_objProgressBar, CancelBtn, objDownloadButton));
			// The download button's action command is the plain label (download or install text,
			// without now), while the cancel button's is Cancel, so the two listeners receive
			// distinct commands.
			objDownloadBtn.setActionCommand(strLabel);
			lblSoftwarName.setFont(ConstantClass.T3FONT_BOLD);
			lblSoftwarName.setForeground(Color.blue);
			lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
			lblCurrentVersion.setForeground(Color.blue);
			lblStatus.setFont(ConstantClass.T3FONT_BOLD);
			lblStatus.setForeground(Color.blue);
			lblAvailableVersion.setFont(ConstantClass.T3FONT_BOLD);
			lblAvailableVersion.setForeground(Color.blue);
			objPanel.add(m_chkNotes);
			objPanel.add(lblSoftwarName);
			objPanel.add(lblCurrentVersion);
			objPanel.add(lblStatus);
			objPanel.add(lblAvailableVersion);
			// When the label is Nothing (already downloaded and installed), the row shows only its
			// information labels, with no button, progress bar or cancel button.
			if (!strLabel.equalsIgnoreCase("Nothing")) {
				objPanel.add(objDownloadBtn);
				objPanel.add(m_objProgressBar);
				objPanel.add(CancelBtn);
			}
			m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
			m_objDisplaySoftwaresPanel.add(objPanel);
		}
	}

	/**
	 * Checks whether the server patch is already downloaded on the client but not yet installed
	 * @param objMMIInfo - object of server info
	 * @return boolean - true if the client's next patch version equals the server's next patch version
	 */
	private boolean getPatchInstallStatus(MMIVersionInfo objMMIInfo) 
	{
		// Missing patch info counts as 0.0.0 on each side, and local entries whose next and
		// current patch versions match are skipped. Example: no local current patch (0.0.0), local
		// next patch 1.2 and server next patch 1.2 give true; the file is reread on each call.
		UpdateResourceHelper objUpdateResourceHelper = new UpdateResourceHelper();
		List arlMMIVersionInfoList = objUpdateResourceHelper.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
		Iterator itClientXML = arlMMIVersionInfoList.iterator();

		while (itClientXML.hasNext()) 
		{
			MMIVersionInfo objClientMMIInfo = (MMIVersionInfo) itClientXML.next();
			if (objClientMMIInfo.getComponentName().equalsIgnoreCase(objMMIInfo.getComponentName())) 
			{
				String strClientNextPVN = "";
				if(objClientMMIInfo.getNextInfo().getobjPatchInfo() == null)
					strClientNextPVN = "0.0.0";
				else
					strClientNextPVN = objClientMMIInfo.getNextInfo().getobjPatchInfo().getVersionNumber();
				
				String strClientCurPVN = "";
				if(objClientMMIInfo.getCurrentInfo().getobjPatchInfo() == null)
					strClientCurPVN = "0.0.0";
				else
					strClientCurPVN = objClientMMIInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber();
				
				if (strClientNextPVN.equalsIgnoreCase(strClientCurPVN))
					continue;

				String strServerNextPVN = "";
				if(objMMIInfo.getNextInfo().getobjPatchInfo() == null)
					strServerNextPVN = "0.0.0";
				else
					strServerNextPVN = objMMIInfo.getNextInfo().getobjPatchInfo().getVersionNumber();
				
				if (strClientNextPVN.equalsIgnoreCase(strServerNextPVN))
					return true;
			}
		}
		return false;
	}

	/**
	 * This method is to display the software name, versions in this class
	 * @param objMMIInfo MMIVersionInfo
	 */
	private void displayPatchInfo(MMIVersionInfo objMMIInfo) {
		InstallInfo objCurInstallInfo = objMMIInfo.getCurrentInfo();
		InstallInfo objNextInstallInfo = objMMIInfo.getNextInfo();
		JLabel lblSoftwarName = new JLabel();
		// Only entries with next patch information get a row; otherwise nothing is added. The next
		// patch's downloaded flag is recomputed from the local file on every call: true with
		// installed false when the patch is pending locally, and false otherwise.
		if (objNextInstallInfo.getobjPatchInfo() != null) {
			boolean bInstallServerStatus = getPatchInstallStatus(objMMIInfo);
			if(bInstallServerStatus)
			{
				objMMIInfo.getNextInfo().getobjPatchInfo().setDownloaded(true);
				objMMIInfo.getNextInfo().getobjPatchInfo().setInstalled(false);
			}
			else
				objMMIInfo.getNextInfo().getobjPatchInfo().setDownloaded(false);
			objPanel = new JPanel();
			objPanel.setMinimumSize(new Dimension(750, 30));
			objPanel.setPreferredSize(new Dimension(750, 30));
			objPanel.setMaximumSize(new Dimension(750, 30));
			objPanel.setLayout(null);
			// Patch row label: fixed texts for terminal-software and fbb names, the file name cut
			// from the next-release URL for others names, and the component name for everything
			// else.
			if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("TerminalSoftware".toLowerCase())) {
				lblSoftwarName = new JLabel("Terminal Software");
				lblSoftwarName.setFont(ConstantClass.T3FONT_BOLD);
				lblSoftwarName.setForeground(Color.blue);
			} else if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("FBB".toLowerCase())) {
				lblSoftwarName = new JLabel("FB LaunchPad");
			} else if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("Others".toLowerCase())) {
				String name = objMMIInfo.getNextInfo().getURL();
				if(name.indexOf("/") > 0 && name.indexOf(".") > 1){
					name = name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf("."));
					lblSoftwarName = new JLabel(name);
				}
			}else
			{
			lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
			}
			lblSoftwarName.setBounds(50, 0, 150, 20);
			JLabel lblCurrentVersion = null;
			// Current patch column: the installed patch version unless it is absent or 0.0.0;
			// otherwise a terminal-software entry connected to the terminal shows the terminal's
			// software number or revision number depending on the manufacturer name, and
			// everything else shows ----.
			if (objCurInstallInfo != null && objCurInstallInfo.getobjPatchInfo() != null
					&& !objCurInstallInfo.getobjPatchInfo().getVersionNumber().equalsIgnoreCase("0.0.0")) {
				lblCurrentVersion = new JLabel(objCurInstallInfo.getobjPatchInfo().getVersionNumber());
				lblCurrentVersion.setBounds(220, 0, 100, 20);
			} else {
				if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("TerminalSoftware".toLowerCase())) {
					if (StartupManager.getStartupManager().isConnectedToUT()) {
						lblCurrentVersion = new JLabel("----");
						if (LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("JRC")) {
							lblCurrentVersion = new JLabel(LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber());
							lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
							lblCurrentVersion.setForeground(Color.blue);
						} else if (LaunchPadModel.getLaunchPadModel().getUtManufactureName()
								.equalsIgnoreCase("Thrane & Thrane")) {
							lblCurrentVersion = new JLabel(LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());
							lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
							lblCurrentVersion.setForeground(Color.blue);
						}

					} else {
						lblCurrentVersion = new JLabel("----");

					}
				} else {
					lblCurrentVersion = new JLabel("----");
				}
				lblCurrentVersion.setBounds(220, 0, 100, 20);
			}
			// For names starting with launchpad, a non-empty UpdateUtils.strLPVersionNumber
			// overrides the current-version label chosen above.
			if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("launchpad".toLowerCase())) {
				if (UpdateUtils.strLPVersionNumber != null && !UpdateUtils.strLPVersionNumber.equalsIgnoreCase("")) {
					lblCurrentVersion = new JLabel(UpdateUtils.strLPVersionNumber);
					lblCurrentVersion.setBounds(220, 0, 100, 20);
				}
			}
			// lblStatus here is the field, not a local, so it ends up pointing at this row's size
			// label, while the other labels and the progress bar are locals that hide same-named
			// fields.
			lblStatus = new JLabel(objMMIInfo.getNextInfo().getobjPatchInfo().getReleaseSize());
			lblStatus.setBounds(330, 0, 100, 20);
			JLabel lblAvailableVersion = new JLabel(objNextInstallInfo.getobjPatchInfo().getVersionNumber());
			lblAvailableVersion.setBounds(440, 0, 100, 20);
			// Same label choice as the component rows but read from the patch flags; a patch
			// pending locally forces the install text and the installNow caption.
			String strLabel = getPatchButtonLabel(objMMIInfo);
			String strBtnLabel = "";
			if (bInstallServerStatus) {
				strLabel = install;
				strBtnLabel = installNow;
			} else {
				strBtnLabel = strLabel + " " + now;
				if (strLabel.equalsIgnoreCase(install)) {
				}
			}

			// The button carries the patch's name and version and false for the kind flag, and is
			// registered in the shared download vector like the component buttons.
			objDownloadButton = new DownloadButton(objMMIInfo, strBtnLabel,
					objNextInstallInfo.getobjPatchInfo().getName(),objNextInstallInfo.getobjPatchInfo().getVersionNumber(), false);
			UpdateUtils.downloadObjectVector.add(objDownloadButton);
			JButton objDownloadBtn = objDownloadButton.getDwnInsBtn();
			objDownloadBtn.setBounds(540, 0, 180, 20);
			ProgressBar m_objProgressBar = new ProgressBar(objMMIInfo);
			m_objProgressBar.setBounds(540, 0, 100, 20);
			JButton CancelBtn = objDownloadButton.getCancelBtn();
			CancelBtn.setBounds(640, 0, 80, 20);
			CancelBtn.addActionListener(new DownloadListener(this, lblStatus, m_objProgressBar, CancelBtn, objDownloadButton));
			CancelBtn.setActionCommand("Cancel");
			objDownloadBtn.addActionListener(new DownloadListener(this, lblStatus, m_objProgressBar, CancelBtn, objDownloadButton));
			objDownloadBtn.setActionCommand(strLabel);
			m_chkNotes = new ReleaseNotesRadioButton(objMMIInfo);
			m_chkNotes.setBounds(10, 0, 30, 20);
			m_chkNotes.setSelected(false);
			m_chkNotes.addItemListener(new RadioBtnListener(this));
			bgRadioButtons.add(m_chkNotes);
			objPanel.add(m_chkNotes);
			objPanel.add(lblSoftwarName);
			objPanel.add(lblCurrentVersion);
			objPanel.add(lblStatus);
			objPanel.add(lblAvailableVersion);
			if (!strLabel.equalsIgnoreCase("Nothing")) {
				objPanel.add(objDownloadBtn);
				objPanel.add(m_objProgressBar);
				objPanel.add(CancelBtn);
				// m_chkNotes is added a second time when the action widgets are shown; a Swing
				// container removes a component from its parent before adding it, so the row still
				// holds one radio button.
				objPanel.add(m_chkNotes);
			}
			m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
			m_objDisplaySoftwaresPanel.add(objPanel);

		}
	}

	/**
	 * This method is to display the software name, versions in this class
	 * @param objMMIInfo MMIVersionInfo
	 */
	private void displayVersionComponentInfo(MMIVersionInfo objMMIInfo, String strVersionAvaStatus, String strNoupdates) {
		// Builds one version-mode component row. An empty strNoupdates means an install row: the
		// status shows the downloaded text when strVersionAvaStatus equals installNow, and the
		// available version and an install button follow; a non-empty strNoupdates becomes the
		// status text and no version or button is added. The name is recorded first in
		// vecVersionCompName either way.
		System.out.println("UpdateSoftwareUI.displayVersionComponentInfo()" + "COMPONENT NAME:::" + objMMIInfo.getComponentName());
		vecVersionCompName.add(objMMIInfo.getComponentName());
		objPanel = new JPanel();
		objPanel.setMinimumSize(new Dimension(750, 30));
		objPanel.setPreferredSize(new Dimension(750, 30));
		objPanel.setMaximumSize(new Dimension(750, 30));
		objPanel.setLayout(null);
		m_chkNotes = new ReleaseNotesRadioButton(objMMIInfo);
		m_chkNotes.setBounds(10, 0, 30, 20);
		m_chkNotes.setSelected(false);
		m_chkNotes.addItemListener(new RadioBtnListener(this));
		bgRadioButtons.add(m_chkNotes);
		objPanel.add(m_chkNotes);
		if (objMMIInfo.getComponentName().trim().equalsIgnoreCase("Thrane And Thrane")
				|| objMMIInfo.getComponentName().trim().equalsIgnoreCase("TT")) {
			lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblThrane"));
		} else {
			if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("HNS".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblHNS"));
			} else if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("AddValue".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblAddValue"));
			} else if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("Nera".toLowerCase())) {
				if (!UpdateUtils.strbrandName.equalsIgnoreCase("Explorer 100") && !UpdateUtils.strbrandName.equalsIgnoreCase("Explorer 110"))
					if (UpdateUtils.strbrandName.equalsIgnoreCase("viasat"))
						lblSoftwarName = new JLabel("Viasat");
					else
						lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblNera"));
				else
					lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblThrane"));
			} else if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("launchpad".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblLaunchpad"));
			} else if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("upm".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblUPM"));
			} else if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("tcp-pep".toLowerCase())) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblTCP"));
			} else if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("FBB".toLowerCase())) {
				lblSoftwarName = new JLabel("FB LaunchPad");
			} else if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("TerminalSoftware".toLowerCase())) {
				lblSoftwarName = new JLabel("Terminal Software");
			} else if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("Others".toLowerCase())) {
				String name = objMMIInfo.getNextInfo().getURL();
				if(name.indexOf("/") > 0 && name.indexOf(".") > 1){
					name = name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf("."));
					lblSoftwarName = new JLabel(name);
				}
			} else {
				lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
			}
		}
		lblSoftwarName.setBounds(50, 0, 150, 20);
		lblSoftwarName.setFont(ConstantClass.T3FONT_BOLD);
		lblSoftwarName.setForeground(Color.blue);
		objPanel.add(lblSoftwarName);
		// Current version: a patch of 0.0.0 shows the main version, another patch shows the patch
		// version, and no patch shows the main version (filtered by the local getFilteredNeraVN
		// for the N-handled name); a null current info or a 0.0.0 or 0.0 main version goes to the
		// else branch.
		if(objMMIInfo.getCurrentInfo() != null && !objMMIInfo.getCurrentInfo().getVersionNo().equalsIgnoreCase("0.0.0")
					&& !objMMIInfo.getCurrentInfo().getVersionNo().equalsIgnoreCase("0.0")){
				if (objMMIInfo.getCurrentInfo().getobjPatchInfo() != null) {
	            	if(objMMIInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber().equals("0.0.0"))
	            		lblCurrentVersion = new JLabel(objMMIInfo.getCurrentInfo().getVersionNo());
	            	else
	            		lblCurrentVersion = new JLabel(objMMIInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber());
				}
				else {
					String strCurVN;
					if(objMMIInfo.getComponentName().trim().toLowerCase().equalsIgnoreCase("Nera".toLowerCase()))
						strCurVN = getFilteredNeraVN(objMMIInfo.getCurrentInfo().getVersionNo());
					else
						strCurVN = objMMIInfo.getCurrentInfo().getVersionNo();
					lblCurrentVersion = new JLabel(strCurVN);
				}
			 }
		else{
			// Without a usable current version, tcp-pep names show -----, and all others show a
			// number read from the launch pad model: the terminal's software number for the two
			// brand names checked through StartupManager, and its revision number otherwise.
			if(objMMIInfo.getComponentName().toLowerCase().trim().startsWith("TCP-PEP".toLowerCase()))
				lblCurrentVersion = new JLabel("-----");
			else
				if (StartupManager.getStartupManager().getBrandName().equalsIgnoreCase("JRC") || StartupManager.getStartupManager().getBrandName().equalsIgnoreCase("JUE-250")){
					lblCurrentVersion = new JLabel(LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber());
				}
				else{
					lblCurrentVersion = new JLabel(LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());  
				}
		}
			// For names starting with launchpad, a non-empty UpdateUtils.strLPVersionNumber
			// overrides the current-version label chosen above.
			if (objMMIInfo.getComponentName().toLowerCase().trim().startsWith("launchpad".toLowerCase())) {
		if (UpdateUtils.strLPVersionNumber != null && !UpdateUtils.strLPVersionNumber.equalsIgnoreCase("")) {
			lblCurrentVersion = new JLabel(UpdateUtils.strLPVersionNumber);
		}
		 }
		lblCurrentVersion.setBounds(220, 0, 80, 20);
		lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
		lblCurrentVersion.setForeground(Color.blue);
		objPanel.add(lblCurrentVersion);
		lblStatus = new JLabel();
		if (strNoupdates.trim().equalsIgnoreCase("")) {
			if (strVersionAvaStatus.equalsIgnoreCase(installNow)) {
				lblStatus.setText(downloaded);
			}
			lblStatus.setFont(ConstantClass.T3FONT_BOLD);
			lblStatus.setForeground(Color.blue);
		} else {
			lblStatus.setText(strNoupdates);
			lblStatus.setFont(ConstantClass.T3FONT_BOLD);
			lblStatus.setForeground(Color.blue);
		}
		lblStatus.setBounds(320, 0, 120, 20);
		objPanel.add(lblStatus);
		if (strNoupdates.trim().equalsIgnoreCase("")) {
			String strAvaVN;
			if (objMMIInfo.getComponentName().trim().toLowerCase()
					.equalsIgnoreCase("Nera".toLowerCase()))
				strAvaVN = getFilteredNeraVN(objMMIInfo.getNextInfo().getVersionNo());
			else
				strAvaVN = objMMIInfo.getNextInfo().getVersionNo();
			lblAvailableVersion = new JLabel(strAvaVN);
			lblAvailableVersion.setBounds(450, 0, 100, 20);
			lblAvailableVersion.setFont(ConstantClass.T3FONT_BOLD);
			lblAvailableVersion.setForeground(Color.blue);
			objPanel.add(lblAvailableVersion);
			String strBtnLabel = "";
			strBtnLabel = installNow;
			// Only the install button is added to the row; the cancel button and progress bar are
			// handed to the two listeners, and this button is not placed in
			// UpdateUtils.downloadObjectVector.
			objDownloadButton = new DownloadButton(objMMIInfo, strBtnLabel, objMMIInfo.getComponentName(),
					objMMIInfo.getNextInfo().getVersionNo(),true);

			JButton objDownloadBtn = objDownloadButton.getDwnInsBtn();
			objDownloadBtn.setBounds(550, 0, 180, 20);
			ProgressBar m_objProgressBar = new ProgressBar(objMMIInfo);
			m_objProgressBar.setBounds(550, 0, 100, 20);
			JButton CancelBtn = objDownloadButton.getCancelBtn();
			CancelBtn.setBounds(650, 0, 80, 20);
			CancelBtn.addActionListener(new DownloadListener(this, lblStatus, m_objProgressBar, CancelBtn, objDownloadButton));
			CancelBtn.setActionCommand("Cancel");
			objDownloadBtn.addActionListener(new DownloadListener(this, lblStatus, m_objProgressBar, CancelBtn, objDownloadButton));
			// The action command is always the install text, since version-mode rows only offer
			// installation.
			objDownloadBtn.setActionCommand(install);
			objPanel.add(objDownloadBtn);

		}
		m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
		m_objDisplaySoftwaresPanel.add(objPanel);
	}

	/**
	 * This method is to display the software name, versions in this class
	 * @param objMMIInfo MMIVersionInfo
	 */
	private void displayVersionPatchInfo(MMIVersionInfo objMMIInfo, String strVersionAvaStatus) {
		InstallInfo objCurInstallInfo = objMMIInfo.getCurrentInfo();
		InstallInfo objNextInstallInfo = objMMIInfo.getNextInfo();
		JLabel lblSoftwarName = new JLabel();
		boolean flag = false;
		// The name header is suppressed when a component row with the same name was already drawn,
		// or when the name is terminalsoftware; both tests run inside the loop, so with an empty
		// vector the header is always drawn.
		if (vecVersionCompName != null) {
			for (int i = 0; i < vecVersionCompName.size(); i++) {
				String strVecCompName = (String) vecVersionCompName.elementAt(i);
				String strobjCompName = objMMIInfo.getComponentName();
				if (strVecCompName.trim().equalsIgnoreCase(strobjCompName)
						|| strobjCompName.equalsIgnoreCase("terminalsoftware".toLowerCase()))
					flag = true;
			}
		}
		// Header row: just the name, at x 30 instead of 50, with no radio button or version
		// widgets.
		if (!flag) {
			objPanel = new JPanel();
			objPanel.setMinimumSize(new Dimension(750, 30));
			objPanel.setPreferredSize(new Dimension(750, 30));
			objPanel.setMaximumSize(new Dimension(750, 30));
			objPanel.setLayout(null);
			if (objMMIInfo.getComponentName().trim().equalsIgnoreCase("Thrane And Thrane")
					|| objMMIInfo.getComponentName().trim().equalsIgnoreCase("TT")) {
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblThrane"));
			} else {
				if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("launchpad".toLowerCase())) {
					lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblLaunchpad"));
				} else if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("FBB".toLowerCase())) {
					lblSoftwarName = new JLabel("FB LaunchPad");
				} else if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("TerminalSoftware".toLowerCase())) {
					lblSoftwarName = new JLabel("Terminal Software");
				} else if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("Others".toLowerCase())) {
					lblSoftwarName = new JLabel("Others");
				} else {
					lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
				}
			}
			lblSoftwarName.setBounds(30, 0, 150, 20);
			lblSoftwarName.setFont(ConstantClass.T3FONT_BOLD);
			lblSoftwarName.setForeground(Color.blue);
			objPanel.add(lblSoftwarName);
			m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
			m_objDisplaySoftwaresPanel.add(objPanel);
		}
		// The patch row is built only when next patch information exists; every call in
		// refreshVersionAvailability checks this before calling.
		if (objNextInstallInfo.getobjPatchInfo() != null) {
			objPanel = new JPanel();
			objPanel.setMinimumSize(new Dimension(750, 30));
			objPanel.setPreferredSize(new Dimension(750, 30));
			objPanel.setMaximumSize(new Dimension(750, 30));
			objPanel.setLayout(null);
			m_chkNotes = new ReleaseNotesRadioButton(objMMIInfo);
			m_chkNotes.setBounds(10, 0, 30, 20);
			m_chkNotes.setSelected(false);
			m_chkNotes.addItemListener(new RadioBtnListener(this));
			bgRadioButtons.add(m_chkNotes);
			if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("Others".toLowerCase())) {
				// For others entries the label comes from the patch's software name, cut between
				// its last slash and last dot, so pkg/tool.bin gives tool.
				String name = objMMIInfo.getNextInfo().getobjPatchInfo().getSoftwareName();
				if(name.indexOf("/") > 0 && name.indexOf(".") > 1){
					name = name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf("."));
					lblSoftwarName = new JLabel(name);
				}
			}else if(objMMIInfo.getComponentName().toLowerCase().trim().
					startsWith("terminalsoftware".toLowerCase())){
				lblSoftwarName = new JLabel("Terminal Software");
				lblSoftwarName.setFont(ConstantClass.T3FONT_BOLD);
				lblSoftwarName.setForeground(Color.blue);
				
			}else
			{
			lblSoftwarName = new JLabel(objNextInstallInfo.getobjPatchInfo().getName());
			}
			lblSoftwarName.setBounds(50, 0, 150, 20);
			JLabel lblCurrentVersion = null;
			// A current patch version of 0.0.0 or 0.0 is treated as no installed patch.
			if (objCurInstallInfo != null && objCurInstallInfo.getobjPatchInfo() != null
					&& !objCurInstallInfo.getobjPatchInfo().getVersionNumber().equalsIgnoreCase("0.0.0") && 
					!objCurInstallInfo.getobjPatchInfo().getVersionNumber().equalsIgnoreCase("0.0")) {
				lblCurrentVersion = new JLabel(objCurInstallInfo.getobjPatchInfo().getVersionNumber());
				lblCurrentVersion.setBounds(220, 0, 80, 20);
			} else {
				System.out.println("\n\n-----\n");
				System.err.println("\nInside patch version ....\n");
				if (objMMIInfo.getComponentName().toLowerCase().trim()
						.startsWith("terminalsoftware".toLowerCase())) {
					if (StartupManager.getStartupManager().isConnectedToUT()) {
						lblCurrentVersion = new JLabel("-----");
						if (LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("JRC")) {
							lblCurrentVersion = new JLabel(LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber());
							lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
							lblCurrentVersion.setForeground(Color.blue);
						} else if (LaunchPadModel.getLaunchPadModel().getUtManufactureName()
								.equalsIgnoreCase("Thrane & Thrane")) {
							lblCurrentVersion = new JLabel(LaunchPadModel.getLaunchPadModel().getUtRevisionNumber());
							lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
							lblCurrentVersion.setForeground(Color.blue);
						}

					} else {
						lblCurrentVersion = new JLabel("-----");

					}
				} else
					lblCurrentVersion = new JLabel("-----");
				lblCurrentVersion.setBounds(220, 0, 80, 20);
			}
			if (objMMIInfo.getComponentName().toLowerCase().trim()
					.startsWith("launchpad".toLowerCase())) {
				if (UpdateUtils.strLPVersionNumber != null && !UpdateUtils.strLPVersionNumber.equalsIgnoreCase("")) {
					lblCurrentVersion = new JLabel(UpdateUtils.strLPVersionNumber);
					lblCurrentVersion.setBounds(220, 0, 80, 20);
				}
			}
			// The status reads the downloaded text when called with installNow, which every call
			// in this file passes; otherwise it stays empty.
			lblStatus = new JLabel();
			if (strVersionAvaStatus.equalsIgnoreCase(installNow)) {
				lblStatus.setText(downloaded);
			}

			lblStatus.setBounds(320, 0, 120, 20);

			JLabel lblAvailableVersion = new JLabel(objNextInstallInfo.getobjPatchInfo().getVersionNumber());
			lblAvailableVersion.setBounds(450, 0, 100, 20);
			String strBtnLabel = "";
			strBtnLabel = installNow;
			// As in displayVersionComponentInfo, this button is not registered in
			// UpdateUtils.downloadObjectVector, only the button is added to the row, and its
			// action command is the install text.
			objDownloadButton = new DownloadButton(objMMIInfo, strBtnLabel,
					objNextInstallInfo.getobjPatchInfo().getName(), objNextInstallInfo.getobjPatchInfo().getVersionNumber(), false);

			JButton objDownloadBtn = objDownloadButton.getDwnInsBtn();
			objDownloadBtn.setBounds(550, 0, 180, 20);
			ProgressBar m_objProgressBar = new ProgressBar(objMMIInfo);
			m_objProgressBar.setBounds(550, 0, 100, 20);
			JButton CancelBtn = objDownloadButton.getCancelBtn();
			CancelBtn.setBounds(650, 0, 80, 20);
			CancelBtn.addActionListener(new DownloadListener(this, lblStatus, m_objProgressBar, CancelBtn, objDownloadButton));
			CancelBtn.setActionCommand("Cancel");
			objDownloadBtn.addActionListener(new DownloadListener(this, lblStatus, m_objProgressBar, CancelBtn, objDownloadButton));
			objDownloadBtn.setActionCommand(install);
			objPanel.add(m_chkNotes);
			objPanel.add(lblSoftwarName);
			objPanel.add(lblCurrentVersion);
			objPanel.add(lblStatus);
			objPanel.add(lblAvailableVersion);
			objPanel.add(objDownloadBtn);
			m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
			m_objDisplaySoftwaresPanel.add(objPanel);
			
		}
	}

	/**
	 * This method is to display the status of note.
	 * @param objInfo MMIVersionInfo
	 * @return status of the documnet.
	 */
	public String getStatus(MMIVersionInfo objInfo) {
		// Maps the next release's flags to a text: downloaded and installed gives the no-updates
		// text, downloaded alone gives the downloaded text, and anything else, including installed
		// without downloaded, gives the available-for-download text.
		String strStatus = "";
		InstallInfo objInsInfo = objInfo.getNextInfo();
		if (objInsInfo.isDownloaded() && objInsInfo.isInstalled())
			strStatus = noUpdatesAvailable;
		else if (objInsInfo.isDownloaded())
			strStatus = downloaded;
		else if (!objInsInfo.isDownloaded())
			strStatus = availableForDownload;

		return strStatus;
	}
	
	/**
	 * Same mapping as getStatus, applied to the next patch's flags; the entry must carry next
	 * patch information.
	 */
	public String getPatchStatus(MMIVersionInfo objInfo) {
		String strStatus = "";
		InstallInfo objInsInfo = objInfo.getNextInfo();
		if (objInsInfo.getobjPatchInfo().isDownloaded() && objInsInfo.getobjPatchInfo().isInstalled())
			strStatus = noUpdatesAvailable;
		else if (objInsInfo.getobjPatchInfo().isDownloaded())
			strStatus = downloaded;
		else if (!objInsInfo.getobjPatchInfo().isDownloaded())
			strStatus = availableForDownload;

		return strStatus;
	}

	/**
	 * This method is to display the Button label status of note.
	 * @param objInfo MMIVersionInfo
	 * @return status of the documnet.
	 */
	private String getButtonLabel(MMIVersionInfo objInfo) {
		// Returns the localized download or install text, or the literal Nothing when the release
		// is downloaded and installed; displayComponentInfo tests for Nothing to leave out the
		// action widgets.
		String strStatus = "";
		InstallInfo objInsInfo = objInfo.getNextInfo();
		if (objInsInfo.isDownloaded() && objInsInfo.isInstalled())
			strStatus = "Nothing";
		else if (objInsInfo.isDownloaded())
			strStatus = install;
		else if (!objInsInfo.isDownloaded())
			strStatus = download;

		return strStatus;
	}
	
	/**
	 * This method is to display the Button label status of note.
	 * @param objInfo MMIVersionInfo
	 * @return status of the documnet.
	 */
	private String getPatchButtonLabel(MMIVersionInfo objInfo) {
		// Same mapping as getButtonLabel for the next patch; displayPatchInfo calls it only after
		// checking that patch information exists.
		String strStatus = "";
		InstallInfo objInsInfo = objInfo.getNextInfo();
		if (objInsInfo.getobjPatchInfo().isDownloaded() && objInsInfo.getobjPatchInfo().isInstalled())
			strStatus = "Nothing";
		else if (objInsInfo.getobjPatchInfo().isDownloaded())
			strStatus = install;
		else if (!objInsInfo.getobjPatchInfo().isDownloaded())
			strStatus = download;

		return strStatus;
	}

	public JDialog getDialog() {
		return m_objContainerDialog;
	}

	/**
	 * This method is to display the Separator.
	 * 
	 */
	public void displaySeperator() {
		// Adds a 10-pixel-high row holding a 1-pixel black line; with the null layout the inner
		// panel sits at 0,0, and its 800-pixel width exceeds the 750-pixel row, so the row clips
		// it.
		JPanel linepanel = new JPanel();
		linepanel.setMinimumSize(new Dimension(750, 10));
		linepanel.setPreferredSize(new Dimension(750, 10));
		linepanel.setMaximumSize(new Dimension(750, 10));
		linepanel.setLayout(null);
		JPanel innerLinePanel = new JPanel();
		innerLinePanel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
		innerLinePanel.setSize(800, 1);
		linepanel.add(innerLinePanel);
		m_objDisplaySoftwaresPanel.add(linepanel);
	}

	/**
	 * Returns the value for the key from the map, or an empty string when absent.
	 * 
	 */
	private String getMapValue(Map updatesMap, String key) {
		String value = "";
		// The cast expects String values; a key missing from the map yields an empty string, so a
		// label without its resource entry appears blank.
		value = (String) updatesMap.get(key);
		if (value == null)
			value = "";
		return value;
	}
}
