/*
 * Handles clicks on the per-component buttons of the software update dialog. Cancel stops the
 * running download; Download starts a SendDownloadRequest thread that fetches the file into a
 * "next" folder under the path built by getDownloadPath; Install hands off to an update handler
 * loaded by class name or to a terminal installer dialog. actionPerformed sets the shared fields
 * strCompName, strDisplayComponentName, strComponentVersionNo and strFilePath, and Install and the
 * inner install threads read them later, so a click must set them first. While a download runs,
 * every row's button and the Done button stay disabled; Cancel or a successful download enables
 * them again.
 */
package com.weldazo.update.ui;

import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.SelectUTScreen;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.service.Downloader;
import com.weldazo.update.service.HNSUpgradeSoftwareHandler;
import com.weldazo.update.service.HttpPost;
import com.weldazo.update.service.UpdateSoftwareInterface;
import com.weldazo.update.service.UpdateTerminalSoftware;
import com.weldazo.update.service.UpdateUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Listener to process the download and install button actions
 * 
 */
public class DownloadListener implements ActionListener {

	/**
	 * Absolute folder of the last finished "Others" or directly installable terminal download, set
	 * by SendDownloadRequest.run. It is static, so every listener instance sees the same value.
	 */
	public static String str_DownloadLocation = null;
	/**
	 * Platform separator used to build the relative paths; each folder string built with it ends
	 * in a separator so names can be appended directly.
	 */
	private final String FILE_SEPARATOR = System.getProperty("file.separator");
	private final String SOFTWARE_PATH = "software";

	private boolean m_bPatchPreVersionCompare = true;
	/**
	 * Static and replaced each time an InstallHNS dialog is built, so it always refers to the bar
	 * of the most recent such dialog.
	 */
	public static JProgressBar m_HNSProgressBar;
	/**
	 * Shared by InstallThrane and InstallAV: each constructor replaces it, and the run methods
	 * write to whichever bar was created last.
	 */
	public static JProgressBar m_TTProgressBar;
	UpdateSoftwareUI m_objUpdSoftwareUI;
	MMIVersionInfo m_objMMIVersionInfo;
	JLabel m_lblStatue;
	ProgressBar m_objProgressBar;
	/**
	 * Trimmed component name of the last clicked row, read later by Install and by the inner
	 * install threads when they record the update.
	 */
	String strCompName = "";
	String strDisplayComponentName = "";
	String strComponentVersionNo = "";
	LogController m_logController;
	DownloadButton objButton;
	/**
	 * Set to the install path plus "next" and a separator when the clicked version matches the
	 * next or patch version. Otherwise it keeps the value from an earlier click, and Install uses
	 * whatever was set last.
	 */
	String strFilePath = "";
	JButton m_CancelBtn;
	/**
	 * The download thread started most recently. Cancel only acts while this is non-null, and it
	 * is static, so a Cancel on any row stops the shared download.
	 */
	public static SendDownloadRequest sendDownloadRequest = null;

	public DownloadListener(UpdateSoftwareUI objUpdSoftwareUI, JLabel lblStatus, ProgressBar progressBar, JButton btnCancel,
			DownloadButton objDwnButton) {
		// Stores the dialog, status label, progress bar, cancel button and row button this
		// listener drives; the logger comes from UpdateUtils.
		m_objUpdSoftwareUI = objUpdSoftwareUI;
		m_lblStatue = lblStatus;
		m_objProgressBar = progressBar;
		m_logController = UpdateUtils.getLogger();
		m_CancelBtn = btnCancel;
		objButton = objDwnButton;
	}

	/**
	 * invoked when these events occur
	 * 
	 * @param objEvent
	 *            object of type ActionEvent
	 */
	public void actionPerformed(ActionEvent objEvent) {
		// The event source must be a JButton, or the cast throws ClassCastException.
		JButton objXXXButton = (JButton) objEvent.getSource();
		// Cancel path: stops the running download thread, enables every row's button and Done
		// again, shows this row's download button and hides its progress bar and cancel button.
		if (objXXXButton.getActionCommand().equalsIgnoreCase("Cancel") && sendDownloadRequest != null) {
			sendDownloadRequest.stop();
			for (int i = 0; i < UpdateUtils.downloadObjectVector.size(); i++) {
				DownloadButton downloadButton = (DownloadButton) UpdateUtils.downloadObjectVector.get(i);
				downloadButton.getDwnInsBtn().setEnabled(true);

			}
			UpdateSoftwareUI.objDoneButton.setEnabled(true);
			objButton.getDwnInsBtn().setVisible(true);
			m_objProgressBar.setVisible(false);
			m_CancelBtn.setVisible(false);
			return;
		}
		MMIVersionInfo objMMIVersionInfo = objButton.getUpdateInfo();
		String fileURI = "";
		MessageConstants messageConstants = MessageConstants.getInstance();

		// The download URL always comes from the next-version info, whether the main release or
		// the patch is chosen below.
		fileURI = objButton.getUpdateInfo().getNextInfo().getURL().trim();
		strDisplayComponentName = objButton.getComponentName();
		strComponentVersionNo = objButton.getComponentVerionNo();
		String strUrl = "";
		String strInstallPath = "";
		String strSoftwareName = "";
		String strParent = objMMIVersionInfo.getParent().trim();
		strCompName = objMMIVersionInfo.getComponentName().trim();
		// For example, component "FBB500" gives "software/FBB/", and component "AppX" with parent
		// "others" gives "software/others/AppX/".
		strInstallPath = getDownloadPath(strCompName, strParent);
		String strError = messageConstants.getMapValue("msgErrorPath");
		String strTempSoftwareName = "";
		// Chooses main release or patch by comparing the row's version. With next version 2.1,
		// patch 2.1.3 and a row showing 2.1.3, the first test fails and the patch branch supplies
		// the file name. If neither matches, strTempSoftwareName stays "".
		if (objMMIVersionInfo.getNextInfo().getVersionNo().equalsIgnoreCase(strComponentVersionNo)) {
			strTempSoftwareName = objMMIVersionInfo.getNextInfo().getsoftwareName().trim();
			strSoftwareName = UpdateUtils.getFileName(objMMIVersionInfo.getNextInfo().getsoftwareName().trim());

			// A null name from getFileName means no usable file name could be taken, so an error
			// is shown and nothing is disabled or started.
			if (strSoftwareName == null) {
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strError, messageConstants
						.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager
						.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
				return;
			}
			// For example "software/FBB/" becomes "software/FBB/next/", the folder
			// CreateInstallerFolders makes and the downloader writes into.
			strFilePath = strInstallPath + "next" + FILE_SEPARATOR;
		} else if (objMMIVersionInfo.getNextInfo().getobjPatchInfo().getVersionNumber().equalsIgnoreCase(strComponentVersionNo)) {
			strTempSoftwareName = objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName().trim();
			strSoftwareName = UpdateUtils.getFileName(objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName().trim());

			if (strSoftwareName == null) {
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strError, messageConstants
						.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager
						.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
				return;
			}
			strFilePath = strInstallPath + "next" + FILE_SEPARATOR;
		}
		// Cancel was already handled above, so only download, install and done are dispatched
		// here, compared without regard to case.
		String strAction = objEvent.getActionCommand();

		messageConstants.getMapValue("msgDownloadSucc");
		if (strAction.equalsIgnoreCase(UpdateSoftwareUI.download)) {

			// Every row is disabled so a second download cannot start while this one runs;
			// SendDownloadRequest.run enables them again on success.
			for (int i = 0; i < UpdateUtils.downloadObjectVector.size(); i++) {
				DownloadButton downloadButton = (DownloadButton) UpdateUtils.downloadObjectVector.get(i);
				downloadButton.getDwnInsBtn().setEnabled(false);
			}

			UpdateSoftwareUI.objDoneButton.setEnabled(false);
			// The SendDownloadRequest constructor switches the row to progress view, creates the
			// folders and starts its own thread, so building it begins the download.
			sendDownloadRequest = new SendDownloadRequest(objButton, m_objProgressBar, strTempSoftwareName, strFilePath, strInstallPath,
					fileURI);
		} else if (strAction.equalsIgnoreCase(UpdateSoftwareUI.install)) {
			// Install reads strFilePath and the name fields set earlier in this method.
			Install(m_objUpdSoftwareUI, objMMIVersionInfo, objButton, strComponentVersionNo);
		} else if (strAction.equalsIgnoreCase("done")) {
			// "done" closes the whole update dialog.
			m_objUpdSoftwareUI.getDialog().dispose();
		}

	}

	/**
	 * Method Name: Install Description: This method is responsible for Installing the software
	 * 
	 * @param objUpdateSoftwareUI
	 *            object of UpdateSoftwareUI
	 * @param objMMIVersionInfo
	 *            object of MMIVersionInfo
	 */

	private void Install(UpdateSoftwareUI objUpdateSoftwareUI, MMIVersionInfo objMMIVersionInfo, DownloadButton objButton, String strComponentVersionNo) {
		// Updates the shared fields because InstallDialog also calls this method. strFilePath is
		// not recomputed here; it keeps the value set by the last actionPerformed.
		m_objUpdSoftwareUI = objUpdateSoftwareUI;
		m_objMMIVersionInfo = objMMIVersionInfo;
		this.objButton = objButton;
		String strParent = m_objMMIVersionInfo.getParent().trim();
		strCompName = m_objMMIVersionInfo.getComponentName().trim();
		getDownloadPath(strCompName, strParent);
		MessageConstants messageConstants = MessageConstants.getInstance();
		// A patch for an FBB component (a row that is not the main version) installs only when the
		// launchpad version equals the patch's prerequisite. For example, prerequisite "3.0"
		// against current "2.9" makes compareVersions non-zero, so the prerequisite message
		// appears and nothing installs.
		if (m_objMMIVersionInfo.getComponentName().toLowerCase().startsWith("FBB".toLowerCase()) && !objButton.isMainVersion()) {

			String strPrerec = m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getPrerequisiteVersion();

			String strLPVN = UpdateUtils.strLPVersionNumber;

			if (UpdateUtils.compareVersions(strPrerec, strLPVN) != 0) {

				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
						.getMapValue("msgPrerec")
						+ " " + m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getPrerequisiteVersion(), messageConstants
						.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager
						.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));

				return;
			}
		}
		// Every path below that returns or finishes sets the cursor back to null.
		m_objUpdSoftwareUI.getDialog().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// Builds a fully qualified class name from the parent. FBB maps to
		// UpdateLaunchpadSoftware, TCP-PEP to UpdateTCPAcceleratorSoftware and others to
		// Update3rdPartySoftware, and any other parent gives "". Terminal software is installed
		// inline and returns early.
		String strCmdLine = "com.weldazo.update.service.";
		if (strParent.toLowerCase().startsWith("FBB".toLowerCase())) {
			System.out.println("Component Name" + strCompName);

			strCmdLine += "UpdateLaunchpadSoftware";

		} else if (strParent.equalsIgnoreCase("TerminalSoftware")) {
			UpdateResourceManager objUpdResManager = new UpdateResourceManager();
			// Reads the version list and keeps the first entry whose parent is TerminalSoftware,
			// replacing m_objMMIVersionInfo. If no entry matches, control falls through to the
			// reflective load with only the package prefix.
			List arlMMIVersionInfoList = objUpdResManager.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
			Iterator i = arlMMIVersionInfoList.iterator();
			boolean bInfoFound = false;
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
			while (i.hasNext()) {
				m_objMMIVersionInfo = (MMIVersionInfo) i.next();
				if (m_objMMIVersionInfo.getParent().equalsIgnoreCase("TerminalSoftware")) {
					bInfoFound = true;
					break;
				}
			}
			if (bInfoFound) {
				String curDir = System.getProperty("user.dir");
				String strNotFound = messageConstants.getMapValue("msgNotFound");
				messageConstants.getMapValue("msgSWDownloaded");
				messageConstants.getMapValue("msgReferManual");
				messageConstants.getMapValue("msgAddValueInstallInfo");
				System.out.println("devuser....1");
				// The patch parent was set to the current terminal name in
				// SendDownloadRequest.run, so it picks the vendor-specific handling. The
				// downloaded file must exist under strFilePath before anything is installed.
				if (m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getParent().equalsIgnoreCase("Thrane & Thrane")) {
					boolean fileExists = new File(strFilePath
							+ UpdateUtils.getFileName(m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName())).exists();
					if (!fileExists) {
						JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strFilePath
								+ UpdateUtils.getFileName(m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName()) + " " + strNotFound,
								messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(
										"com/weldazo/startup/resource/images/Error.gif"));
						m_objUpdSoftwareUI.getDialog().setCursor(null);
						return;
					}
					String strTTFilePath = strFilePath
							+ UpdateUtils.getFileName(m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName());
					// A ".dl" file is uploaded to the terminal, which needs a live connection. Any
					// other extension only gets a message telling the user where the extracted
					// files are.
					if (strTTFilePath.endsWith(".dl")) {
						if (StartupManager.getStartupManager().isConnectedToUT() == false) {
							JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
									.getMapValue("msgTTNotConnected"), messageConstants
									.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(
									"com/weldazo/startup/resource/images/Error.gif"));
							m_objUpdSoftwareUI.getDialog().setCursor(null);
							return;
						}
						// The InstallThrane constructor shows its modal progress dialog and starts
						// its upload thread itself.
						new InstallThrane(objButton, strTTFilePath);
					} else {
						JOptionDialog.showLargeMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
								.getMapValue("msgFilesExtracted")
								+ curDir
								+ File.separator
								+ strTTFilePath
								+ "."
								+ messageConstants.getMapValue("msgFilesInstructions"), messageConstants
								.getMapValue("msgMessage"), 1, new ImageIcon(ClassLoader
								.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif")));
					}

				}
				// This check is a separate if from the one above, so it also runs after the first
				// vendor branch. It applies when the patch parent names the second vendor.
				if (m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getParent().equalsIgnoreCase("JRC")) {
					boolean fileExists = new File(strFilePath
							+ UpdateUtils.getFileName(m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName())).exists();
					if (!fileExists) {
						JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strFilePath
								+ UpdateUtils.getFileName(m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName()) + " " + strNotFound,
								messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(
										"com/weldazo/startup/resource/images/Error.gif"));
						m_objUpdSoftwareUI.getDialog().setCursor(null);
						return;
					}
					String strJRCFilePath = strFilePath
							+ UpdateUtils.getFileName(m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName());
					if (strJRCFilePath.endsWith(".exe")) {
						try {
							// Starts the executable through the relative path and does not wait
							// for it; a failure to launch is shown in a dialog.
							Runtime.getRuntime().exec(strJRCFilePath);
						} catch (IOException e) {
							e.printStackTrace();
							JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), e.toString(), messageConstants
									.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager
									.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
						}
					} else {
						JOptionDialog.showLargeMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
								.getMapValue("msgFilesExtracted")
								+ "\n"
								+ curDir
								+ File.separator
								+ strJRCFilePath
								+ "."
								+ "\n" + messageConstants.getMapValue("msgFilesInstructions"), messageConstants
								.getMapValue("msgMessage"), 1, new ImageIcon(ClassLoader
								.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif")));
					}

				}

				// The terminal branch always returns here once an entry was found, so the
				// reflective load below never runs for it.
				m_objUpdSoftwareUI.getDialog().setCursor(null);
				return;
			}

		} else if (strParent.equalsIgnoreCase("TCP-PEP")) {

			strCmdLine += "UpdateTCPAcceleratorSoftware";
		} else if (strParent.equalsIgnoreCase("others")) {
			strCmdLine += "Update3rdPartySoftware";
		} else {
			strCmdLine = "";
		}
		try {
			// The class must implement UpdateSoftwareInterface and have a no-argument constructor.
			// Any failure (missing class, for instance when strCmdLine is "", a bad cast, or an
			// exception from updateSoftware) ends in the catch below and is shown as an error
			// dialog.
			Class objUiClass = Class.forName(strCmdLine);
			UpdateSoftwareInterface objUpdateSoftwareInterface = (UpdateSoftwareInterface) objUiClass.newInstance();
			objUpdateSoftwareInterface.updateSoftware(strCompName, strDisplayComponentName, strComponentVersionNo);

		} catch (Exception objExp) {
			System.out.println(">> Printing Stack Trace for Exception in Download Listener");
			objExp.printStackTrace();
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), objExp.toString(), messageConstants
					.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager
					.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
		}
		// Reached after both a successful update and a caught failure, so the wait cursor is
		// always cleared on this path.
		m_objUpdSoftwareUI.getDialog().setCursor(null);

	}

	/**
	 * Creates folders to install the installable software into appropriate folders
	 * 
	 * @param strPathname -
	 *            contains actual download path
	 */
	void CreateInstallerFolders(String strPathname) {
		// strPathname must end with a separator because the folder names are appended directly.
		// mkdirs also creates missing parents and leaves existing folders alone, so repeated
		// downloads are harmless.
		File objMakeDir = new File(strPathname + "next");
		objMakeDir.mkdirs();

		objMakeDir = new File(strPathname + "current");
		objMakeDir.mkdirs();

		objMakeDir = new File(strPathname + "previous");
		objMakeDir.mkdirs();

		objMakeDir = new File(strPathname + "oldprevious");
		objMakeDir.mkdirs();

	}

	/**
	 * To display the dialog confirming for installing the downloaded software
	 * 
	 */

	class InstallDialog extends JDialog implements ActionListener {

		/**
		 * Modal prompt offering "install now" or "install later" after a successful download;
		 * SendDownloadRequest.run builds it, and CreateUI must be called to show it.
		 */
		MessageConstants messageConstants = MessageConstants.getInstance();
		UpdateSoftwareUI m_objUpdateSoftwareUI;
		MMIVersionInfo m_objMMIVersionInfo;
		DownloadButton m_objButton;
		JLabel lblNote;
		JLabel lblNote1;
		String m_strSoftwareName = "";
		JButton m_btnInstallNow;
		JButton m_btnInstallLater;
		String m_strComponentVersionNo;

		/**
		 * Constructs an InstallDialog
		 */

		public InstallDialog(UpdateSoftwareUI objUpdateSoftwareUI, MMIVersionInfo objMMIVersionInfo, DownloadButton objButton,
				String strSoftwareName, String strComponentVersionNo) {
			// Modal over the update dialog. The position is computed before setSize, so width and
			// height are still 0. On a 1280x1024 screen, x = 640 - 200 = 440 and y = (1024 - 50 +
			// 50) / 3 = 341.
			super(objUpdateSoftwareUI.getDialog(), true);
			Dimension dimension = null;
			getContentPane().setLayout(null);
			Toolkit toolkit = null;
			toolkit = Toolkit.getDefaultToolkit();
			dimension = toolkit.getScreenSize();
			int nScreenHeight = (int) dimension.getHeight();
			int nScreenWidth = (int) dimension.getWidth();
			int nFrameHeight = this.getHeight();
			int nFrameWidth = this.getWidth();
			this.setLocation((nScreenWidth - nFrameWidth) / 2 - 200, (nScreenHeight - 50 - (nFrameHeight - 50)) / 3);
			this.setTitle(messageConstants.getMapValue("titleInstall"));
			this.setSize(300, 180);
			this.setResizable(false);
			m_objUpdateSoftwareUI = objUpdateSoftwareUI;
			m_objMMIVersionInfo = objMMIVersionInfo;
			m_objButton = objButton;
			Map m_VersionsAvailabilityMap = null;
			try {
				// Loads localized screen labels; if the file is missing, the trace is printed and
				// the map stays null.
				m_VersionsAvailabilityMap = ScreenResourceManager.getScreenElements("VersionsAndAvailability");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			// A name starting with "Launchpad" is replaced by its localized label, or by "" when
			// the key is absent; other names are shown as given.
			if (strSoftwareName.trim().toLowerCase().startsWith("Launchpad".toLowerCase()))

			{
				m_strSoftwareName = getMapValue(m_VersionsAvailabilityMap, "lblLaunchpad");
			} else

			{
				m_strSoftwareName = strSoftwareName;
			}
			m_strComponentVersionNo = strComponentVersionNo;
		}

		/**
		 * Method Name: setLookAndFeel Description: This Method is responsible for initiating the look and feel of the UpdateUI.
		 * 
		 */
		private void setLookAndFeel(LookAndFeel lookAndFeel) {
			try {
				// Sets the global look and feel; the caller uses it to restore the earlier one
				// after the dialog closes.
				UIManager.setLookAndFeel(lookAndFeel);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Method Name: setNativeLookAndFeel Description: This Method is responsible for initiating the native look and feel of the
		 * UpdateUI.
		 * 
		 */
		private void setNativeLookAndFeel() {
			try {
				// Switches to the system look and feel so that components created afterwards, in
				// CreateUI, take the native style.
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * invoked when these events occur
		 * 
		 * @param ae
		 *            object of type ActionEvent
		 */
		public void actionPerformed(ActionEvent ae) {
			String strAction = ae.getActionCommand();
			// Disposes first so the modal dialog is gone before Install shows its own dialogs,
			// then installs with the data captured at construction. "InstallLater" only closes the
			// dialog.
			if (strAction.equalsIgnoreCase("InstallNow")) {
				this.dispose();
				Install(m_objUpdateSoftwareUI, m_objMMIVersionInfo, m_objButton, m_strComponentVersionNo);
			}
			if (strAction.equalsIgnoreCase("InstallLater")) {
				this.dispose();
			}

		}

		/**
		 * Method Name : CreateUI Description : This Method is responsible for creating the User Interfaces
		 */
		public void CreateUI() {
			// Absolute pixel positions on the 300x180 content pane, since the layout was set to
			// null.
			m_btnInstallNow = new JButton(messageConstants.getMapValue("btnInstallNow"));
			m_btnInstallNow.setBounds(30, 100, 100, 30);
			m_btnInstallNow.addActionListener(this);
			m_btnInstallNow.setActionCommand("InstallNow");
			m_btnInstallLater = new JButton(messageConstants.getMapValue("btnInstallLater"));
			m_btnInstallLater.setBounds(170, 100, 100, 30);
			m_btnInstallLater.addActionListener(this);
			m_btnInstallLater.setActionCommand("InstallLater");
			String str = m_strSoftwareName + " " + messageConstants.getMapValue("msgInstallNow");
			lblNote = new JLabel(str);
			lblNote.setBounds(20, 20, 300, 20);
			String strnew = messageConstants.getMapValue("msgInstallLater");
			lblNote1 = new JLabel(strnew);
			lblNote1.setBounds(20, 50, 300, 20);
			this.getContentPane().add(lblNote);
			this.getContentPane().add(lblNote1);
			this.getContentPane().add(m_btnInstallNow);
			this.getContentPane().add(m_btnInstallLater);
			// The dialog is modal, so this call blocks the calling thread until one of the buttons
			// disposes it.
			this.setVisible(true);
		}

		private String getMapValue(Map updatesMap, String key) {
			// Returns "" instead of null for a missing key, so the label text never shows "null".
			String value = (String) updatesMap.get(key);
			if (value != null) {
				return value;
			}
			return "";
		}

	}

	/**
	 * installs the terminal trane software
	 * 
	 * 
	 */
	class InstallThrane extends JDialog implements Runnable {
		/**
		 * Undecorated modal progress dialog that uploads a ".dl" file and records the update; the
		 * work runs on its own thread.
		 */
		MessageConstants messageConstants = MessageConstants.getInstance();

		int m_Increment = 0;

		boolean mbFlag = false;

		DownloadButton m_button;

		JButton button;

		String strTTFilePath;

		public InstallThrane(DownloadButton downloadButton, String strFilePath) {
			super(LaunchPadUI.getLaunchPadUI().getMainFrame(), true);
			m_button = downloadButton;
			button = m_button.getDwnInsBtn();
			strTTFilePath = strFilePath;
			setTitle(messageConstants.getMapValue("titleInstall"));
			getContentPane().setLayout(null);
			Toolkit toolkit = null;
			Dimension dimension = null;
			toolkit = Toolkit.getDefaultToolkit();
			dimension = toolkit.getScreenSize();
			int nScreenHeight = (int) dimension.getHeight();
			int nScreenWidth = (int) dimension.getWidth();
			int nFrameHeight = this.getHeight();
			int nFrameWidth = this.getWidth();
			// Width and height are still 0 because setSize comes later. On a 1280x1024 screen the
			// dialog lands at x = 640 - 110 = 530 and y = 512.
			this.setLocation((nScreenWidth - nFrameWidth) / 2 - 110, (nScreenHeight - nFrameHeight) / 2);
			setUndecorated(true);

			JPanel panel = new JPanel(new BorderLayout());
			panel.setBounds(0, 0, 230, 70);
			JPanel progressbarPanel = new JPanel(new FlowLayout());

			// Replaces the shared static bar, so run and any other user of m_TTProgressBar update
			// this dialog's bar.
			m_TTProgressBar = new JProgressBar(0, 100);
			m_TTProgressBar.setValue(0);
			m_TTProgressBar.setStringPainted(true);
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			panel.add(progressbarPanel, BorderLayout.SOUTH);
			JLabel label = new JLabel(messageConstants.getMapValue("lblTTInstall"), JLabel.CENTER);
			label.setFont(ConstantClass.T2FONT_BOLD);
			label.setForeground(Color.darkGray);
			panel.add(label, BorderLayout.CENTER);
			panel.setBorder(BorderFactory.createRaisedBevelBorder());
			panel.setVisible(true);
			progressbarPanel.add(m_TTProgressBar);
			getContentPane().add(panel);
			this.setSize(230, 70);
			this.setResizable(false);
			this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			// The worker starts before setVisible because setVisible on a modal dialog blocks
			// until dispose, which the worker calls when it finishes.
			Thread t = new Thread(this);
			t.setPriority(Thread.MIN_PRIORITY);
			t.start();
			this.setVisible(true);
		}

		public void run() {
			boolean upgradeStatus = false;
			SessionInfo a_objSessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
			String _StrIntfceType = a_objSessionInfo.getInterfaceType();
			a_objSessionInfo.getLastSerialPort();
			m_TTProgressBar.setValue(0);
			m_TTProgressBar.setStringPainted(true);
			try {
				Thread.sleep(200);
			} catch (InterruptedException e4) {
				e4.printStackTrace();
			}
			// Only an "Ethernet" or "LAN" interface type uploads; any other type leaves
			// upgradeStatus false and shows the failure message.
			if (_StrIntfceType.equalsIgnoreCase("Ethernet") || _StrIntfceType.equalsIgnoreCase("LAN")) {

				upgradeStatus = HttpPost.getHttpPost().upload(strTTFilePath);
			}

			if (upgradeStatus) {

				try {
					Thread.sleep(200);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				UpdateTerminalSoftware objUpdateTerminalSoftware = new UpdateTerminalSoftware();
				// Records the installed update for the shared component name, with an empty
				// version string.
				objUpdateTerminalSoftware.updateSoftware(strCompName, strDisplayComponentName, "");
				try {
					Thread.sleep(200);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				// The progress dialog is disposed before the message, so the modal progress window
				// does not stay in front of it. The final dispose at the end of run does nothing
				// more on an already disposed window.
				this.dispose();
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
						.getMapValue("msgTTSuccess"), messageConstants.getMapValue("msgMessage"),
						JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Info.gif")));
				m_logController.addLogMsg("event", "info", "TT Installation Success");
				// Disables the row button so the same update cannot be installed again from this
				// dialog.
				button.setEnabled(false);

				m_objUpdSoftwareUI.getDialog().repaint();

			} else {

				this.dispose();
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
						.getMapValue("msgTTFail"), messageConstants.getMapValue("msgMessage"),
						JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Error.gif")));
				m_logController.addLogMsg("event", "info", "TT Installation Fail.");
			}
			this.dispose();

		}

	}

	/**
	 * Dialog showing the progress of an AV software installation
	 * 
	 * 
	 */
	class InstallAV extends JDialog implements Runnable {
		MessageConstants messageConstants = MessageConstants.getInstance();

		int m_Increment = 0;

		boolean mbFlag = false;

		DownloadButton m_button;

		JButton button;

		String strAVFilePath;

		/**
		 * Uses the same layout and modal threading as InstallThrane, with the AV label and longer
		 * pauses, and also replaces the shared m_TTProgressBar.
		 */
		public InstallAV(DownloadButton downloadButton, String strFilePath) {
			super(LaunchPadUI.getLaunchPadUI().getMainFrame(), true);
			m_button = downloadButton;
			button = m_button.getDwnInsBtn();
			strAVFilePath = strFilePath;
			setTitle(messageConstants.getMapValue("titleInstall"));
			getContentPane().setLayout(null);
			Toolkit toolkit = null;
			Dimension dimension = null;
			toolkit = Toolkit.getDefaultToolkit();
			dimension = toolkit.getScreenSize();
			int nScreenHeight = (int) dimension.getHeight();
			int nScreenWidth = (int) dimension.getWidth();
			int nFrameHeight = this.getHeight();
			int nFrameWidth = this.getWidth();
			this.setLocation((nScreenWidth - nFrameWidth) / 2 - 110, (nScreenHeight - nFrameHeight) / 2);
			setUndecorated(true);

			JPanel panel = new JPanel(new BorderLayout());
			panel.setBounds(0, 0, 230, 70);
			JPanel progressbarPanel = new JPanel(new FlowLayout());

			m_TTProgressBar = new JProgressBar(0, 100);
			m_TTProgressBar.setValue(0);
			m_TTProgressBar.setStringPainted(true);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			panel.add(progressbarPanel, BorderLayout.SOUTH);
			JLabel label = new JLabel(messageConstants.getMapValue("lblAVInstall"), JLabel.CENTER);
			label.setFont(ConstantClass.T2FONT_BOLD);
			label.setForeground(Color.darkGray);
			panel.add(label, BorderLayout.CENTER);
			panel.setBorder(BorderFactory.createRaisedBevelBorder());
			panel.setVisible(true);
			progressbarPanel.add(m_TTProgressBar);
			getContentPane().add(panel);
			this.setSize(230, 70);
			this.setResizable(false);
			this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			Thread t = new Thread(this);
			t.setPriority(Thread.MIN_PRIORITY);
			t.start();
			this.setVisible(true);
		}

		/**
		 * upgradeStatus starts false and decides the branch. The success branch records the update
		 * and then resets the session, while the else branch shows the AV failure message.
		 */
		public void run() {
			boolean upgradeStatus = false;
			SessionInfo a_objSessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
			a_objSessionInfo.getInterfaceType();
			a_objSessionInfo.getLastSerialPort();
			m_TTProgressBar.setValue(0);
			m_TTProgressBar.setStringPainted(true);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e4) {
				e4.printStackTrace();
			}
			System.out.println("upgradeStatus = " + upgradeStatus);
			if (upgradeStatus) {

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				System.out.println("upgrade sucessfull");
				UpdateTerminalSoftware objUpdateTerminalSoftware = new UpdateTerminalSoftware();
				objUpdateTerminalSoftware.updateSoftware(strCompName, strDisplayComponentName, "");
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				this.dispose();
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
						.getMapValue("msgAVSuccess"), messageConstants.getMapValue("msgMessage"),
						JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Info.gif")));
				m_logController.addLogMsg("event", "info", "AV Installation Success");
				button.setEnabled(false);

				m_objUpdSoftwareUI.getDialog().repaint();
				if (m_objUpdSoftwareUI.getDialog() != null) {
					m_objUpdSoftwareUI.getDialog().dispose();
				}

				// After a successful AV install, the update dialog is closed, the LAN connection
				// is closed, the launch icons are refreshed and the terminal selection screen is
				// shown.
				LanConnection CloseConn = LanConnection.createLanConnection();
				CloseConn.closeConnection();
				LaunchTab.getLaunchTab().refreshIcons();
				SelectUTScreen objScn = SelectUTScreen.getSelectUTScreen();
				objScn.show();

			} else {

				this.dispose();
				System.out.println("upgrade failed");
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
						.getMapValue("msgAVFail"), messageConstants.getMapValue("msgMessage"),
						JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Error.gif")));
				m_logController.addLogMsg("event", "info", "AV Installation Fail.");
			}
			this.dispose();

		}

	}

	/**
	 * To Installs the Hughes software
	 * 
	 * 
	 * 
	 */
	class InstallHNS extends JDialog implements Runnable {
		MessageConstants messageConstants = MessageConstants.getInstance();

		int m_Increment = 0;

		boolean mbFlag = false;

		DownloadButton m_button;

		JButton button;

		/**
		 * Same modal progress dialog, but it takes no file path: run upgrades from the fixed
		 * folder "software/HNS". HIDE_ON_CLOSE hides instead of disposing if the window is closed.
		 */
		public InstallHNS(DownloadButton downloadButton) {
			super(LaunchPadUI.getLaunchPadUI().getMainFrame(), true);
			m_button = downloadButton;
			button = m_button.getDwnInsBtn();

			setTitle(messageConstants.getMapValue("titleInstall"));
			getContentPane().setLayout(null);
			Toolkit toolkit = null;
			Dimension dimension = null;
			toolkit = Toolkit.getDefaultToolkit();
			dimension = toolkit.getScreenSize();
			int nScreenHeight = (int) dimension.getHeight();
			int nScreenWidth = (int) dimension.getWidth();
			int nFrameHeight = this.getHeight();
			int nFrameWidth = this.getWidth();
			this.setLocation((nScreenWidth - nFrameWidth) / 2 - 110, (nScreenHeight - nFrameHeight) / 2);
			setUndecorated(true);

			JPanel panel = new JPanel(new BorderLayout());
			panel.setBounds(0, 0, 230, 70);
			JPanel progressbarPanel = new JPanel(new FlowLayout());

			m_HNSProgressBar = new JProgressBar(0, 100);
			m_HNSProgressBar.setValue(0);
			m_HNSProgressBar.setStringPainted(true);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			progressbarPanel.add(m_HNSProgressBar);
			panel.add(progressbarPanel, BorderLayout.SOUTH);
			JLabel label = new JLabel(messageConstants.getMapValue("lblHNSInstall"));
			label.setFont(ConstantClass.T2FONT_BOLD);
			label.setForeground(Color.darkGray);
			panel.add(label, BorderLayout.CENTER);
			panel.setBorder(BorderFactory.createRaisedBevelBorder());
			panel.setVisible(true);
			getContentPane().add(panel);
			this.setSize(230, 70);
			this.setResizable(false);
			this.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
			Thread t = new Thread(this);
			t.setPriority(Thread.MIN_PRIORITY);
			t.start();
			this.setVisible(true);
		}

		/**
		 * The bar is set to 20 before the blocking upgrade call and to 100 after success, followed
		 * by a two-second pause so the full bar is visible before the dialog closes.
		 */
		public void run() {
			HNSUpgradeSoftwareHandler objHNSupgradeSoftwareHandler = new HNSUpgradeSoftwareHandler();
			MessageConstants messageConstants = MessageConstants.getInstance();
			String strSoftwareDir = "software/HNS";
			m_HNSProgressBar.setValue(20);
			m_HNSProgressBar.setStringPainted(true);
			boolean HNSUpgradeStatus = objHNSupgradeSoftwareHandler.upgradeTerminalSoftware(strSoftwareDir);
			if (HNSUpgradeStatus) // For checking the upgrade status
			// either failed or success.
			{

				UpdateTerminalSoftware objUpdateTerminalSoftware = new UpdateTerminalSoftware();
				objUpdateTerminalSoftware.updateSoftware(strCompName, strDisplayComponentName, "");
				m_HNSProgressBar.setValue(100);
				m_HNSProgressBar.setStringPainted(true);
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				this.dispose();
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
						.getMapValue("msgHNSSuccess"), messageConstants.getMapValue("msgMessage"),
						JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Info.gif")));
				m_logController.addLogMsg("event", "info", "HNS Installation Success");
				/*
				 * When upgrade successful set the flag to false for not showing the Rollback button in the launchpad screen
				 */
				Properties objSrcProp = new Properties();
				try {
					// The input stream is closed before the output stream opens on the same
					// relative file. Any exception, such as a missing file, is printed and skips
					// the write, but the install still counts as successful.
					FileInputStream objSrcFile = new FileInputStream(new File("com/RollbackStatus.properties"));
					objSrcProp.load(objSrcFile);
					objSrcFile.close();
					objSrcProp.setProperty("TSROLLBACKSTATUS", "false");
					FileOutputStream objFileOStream = new FileOutputStream(new File("com/RollbackStatus.properties"));
					objSrcProp.store(objFileOStream, null);
					// close the FileOutputStream
					objFileOStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				/*
				 * When upgrade successful set the flag to false for not showing the Rollback button in the launchpad screen...Ends here
				 */
				button.setEnabled(false);

				m_objUpdSoftwareUI.getDialog().repaint();

			} else {

				this.dispose();
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
						.getMapValue("msgHNSFail"), messageConstants.getMapValue("msgMessage"),
						JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Error.gif")));
				m_logController.addLogMsg("event", "info", "HNS Installation Fail.");
			}
			this.dispose();

		}

	}

	/**
	 * Method Name: getDownloadPath Description: This Method is used to return the actual Path of Software.
	 * 
	 * @param strCompName
	 *            -includes component Name
	 * @param strParent
	 *            -includes Parent Name
	 * @return strSWPath -returns actual Path of Software Installation
	 * 
	 */
	String getDownloadPath(String strCompName, String strParent) {
		// Always returns a path ending in a separator. A component starting with "FBB", or named
		// TerminalSoftware, TCP-PEP or others, gets only its group folder, e.g. "software/FBB/".
		// Other components go under their parent's group, e.g. component "AppX" with parent
		// "others" gives "software/others/AppX/". An unknown parent gives just "software/".
		String strSWPath = SOFTWARE_PATH + FILE_SEPARATOR;

		if (strCompName.toLowerCase().startsWith("FBB".toLowerCase()) || strCompName.equalsIgnoreCase("TerminalSoftware")
				|| strCompName.equalsIgnoreCase("TCP-PEP") || strCompName.equalsIgnoreCase("others")) {

			if (strCompName.toLowerCase().startsWith("FBB".toLowerCase())) {
				strSWPath += "FBB" + FILE_SEPARATOR;
			} else if (strCompName.equalsIgnoreCase("TerminalSoftware")) {
				strSWPath += "TerminalSoftware" + FILE_SEPARATOR;
			} else if (strCompName.equalsIgnoreCase("TCP-PEP")) {
				strSWPath += "TCP-PEP" + FILE_SEPARATOR;
			} else if (strCompName.equalsIgnoreCase("others")) {
				strSWPath += "others" + FILE_SEPARATOR;
			}
		} else {

			if (strParent.toLowerCase().startsWith("FBB".toLowerCase())) {
				strSWPath += "FBB" + FILE_SEPARATOR + strCompName + FILE_SEPARATOR;
			} else if (strParent.equalsIgnoreCase("TerminalSoftware")) {
				strSWPath += "TerminalSoftware" + FILE_SEPARATOR + strCompName + FILE_SEPARATOR;
			} else if (strParent.equalsIgnoreCase("TCP-PEP")) {
				strSWPath += "TCP-PEP" + FILE_SEPARATOR + strCompName + FILE_SEPARATOR;
			} else if (strParent.equalsIgnoreCase("others")) {
				strSWPath += "others" + FILE_SEPARATOR + strCompName + FILE_SEPARATOR;
			}
		}
		return strSWPath;
	}

	/**
	 * Download worker: its constructor switches the row to progress view, creates the target
	 * folders and starts the thread. run then downloads and updates the stored version info.
	 */
	class SendDownloadRequest extends Thread {
		DownloadButton m_jbutton;
		JButton jbutton;
		JButton cancelBtn;
		ProgressBar jprogressbar;
		String strTempSoftwareName;
		String strFilePath;
		String strInstallPath;
		String fileToDownloadURI;

		public SendDownloadRequest(DownloadButton a_jbutton, ProgressBar a_jprogrssbar, String strTempSoftwareName, String strFilePath, String strInstallPath, String fileURI) {
			this.m_jbutton = a_jbutton;
			this.jprogressbar = a_jprogrssbar;
			this.strTempSoftwareName = strTempSoftwareName;
			this.strFilePath = strFilePath;
			this.strInstallPath = strInstallPath;
			this.fileToDownloadURI = fileURI;
			jbutton = m_jbutton.getDwnInsBtn();
			cancelBtn = m_jbutton.getCancelBtn();

			// Swaps the row's download button for the progress bar and cancel button until run or
			// Cancel swaps them back.
			jbutton.setVisible(false);
			jprogressbar.setVisible(true);
			cancelBtn.setVisible(true);
			jprogressbar.setValue(0);
			jprogressbar.setStringPainted(true);
			// Called before start so the "next" folder exists when the downloader writes into it.
			CreateInstallerFolders(strInstallPath);
			this.start();
		}

		public void run() {

			// Blocks this worker thread until the download ends. The downloader receives the
			// progress bar and the row button, and the boolean decides whether the success steps
			// run.
			boolean bDownloadSuccess = new Downloader().downloadSoftware(strTempSoftwareName, strFilePath, jprogressbar, m_jbutton, fileToDownloadURI);
			MessageConstants messageConstants = MessageConstants.getInstance();
			System.getProperty("user.dir");
			messageConstants.getMapValue("msgNotFound");
			if (bDownloadSuccess) {
				m_objMMIVersionInfo = objButton.getUpdateInfo();
				m_logController.addLogMsg("event", "info", "Update Functinality ::  " + strTempSoftwareName + "  " + strFilePath + "Download successful");
				// Turns the row button into an install button; with the action command changed,
				// the next click takes the install branch of actionPerformed.
				jbutton.setText(UpdateSoftwareUI.installNow);
				jbutton.setActionCommand(UpdateSoftwareUI.install);
				jbutton.setVisible(true);
				m_objProgressBar.setVisible(false);
				m_jbutton.getCancelBtn().setVisible(false);
				for (int i = 0; i < UpdateUtils.downloadObjectVector.size(); i++) {
					DownloadButton downloadButton = (DownloadButton) UpdateUtils.downloadObjectVector.get(i);
					downloadButton.getDwnInsBtn().setEnabled(true);
				}
				UpdateSoftwareUI.objDoneButton.setEnabled(true);
				m_objUpdSoftwareUI.getDialog().repaint();
				UpdateResourceManager objUpdResMan = new UpdateResourceManager();
				// Appends "next" without a separator, for example "software/FBB/" becomes
				// "software/FBB/next"; this is stored as the install path.
				strInstallPath += "next";
				m_objMMIVersionInfo.getNextInfo().setInstallPath(strInstallPath);

				// For a main release, the URI becomes the software name and the patch info is
				// dropped. For a patch, the patch records the URI and takes the current terminal
				// name as its parent, which Install compares against later.
				if (objButton.isMainVersion()) {
					m_objMMIVersionInfo.getNextInfo().setsoftwareName(fileToDownloadURI);
					m_objMMIVersionInfo.getNextInfo().setDownloaded(true);
					m_objMMIVersionInfo.getNextInfo().setobjPatchInfo(null);
				} else {
					m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().setSoftwareName(fileToDownloadURI);
					m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().setDownloaded(true);
					m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().setParent(UpdateUtils.strCurrentUTName);
				}
				m_objMMIVersionInfo.getNextInfo().setLanguageId(m_objMMIVersionInfo.getCurrentInfo().getLanguageId());
				// The language id is copied from the current info before the updated entry is
				// saved.
				objUpdResMan.setMMIVersionInfo(m_objMMIVersionInfo);
				// false for TT .dl and JRC .exe files, which are installed through the install dialog
				boolean installable = true;
				// A terminal software file is marked not directly installable when the current
				// terminal name and extension pair up as in Install. For example, a ".dl" file for
				// the first vendor name gives false, so the InstallDialog path is used.
				if (m_objMMIVersionInfo.getComponentName().equalsIgnoreCase("terminalsoftware")) {
					String fileName = objButton.isMainVersion() ? m_objMMIVersionInfo.getNextInfo().getsoftwareName()
							: m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName();
					String utName = UpdateUtils.strCurrentUTName;
					if ((utName.equalsIgnoreCase("Thrane & Thrane") && fileName.endsWith(".dl"))
							|| (utName.equalsIgnoreCase("JRC") && fileName.endsWith(".exe"))) {
						installable = false;
					}

				}
				if (m_objMMIVersionInfo.getComponentName().equalsIgnoreCase("Others") || (m_objMMIVersionInfo.getComponentName().equalsIgnoreCase("terminalsoftware") && installable)) {
					String downloadedPath = null;
					String installpath = m_objMMIVersionInfo.getNextInfo().getInstallPath();
					m_objMMIVersionInfo.getNextInfo().getsoftwareName();
					// The absolute base comes from the "software" folder under the working
					// directory. For /opt/app/software the prefix is "/opt/app/", and with install
					// path "software/others/next" the location becomes
					// "/opt/app/software/others/next".
					File f = new File("software");
					if (f.isDirectory()) {
						System.err.println("File path-------" + f.getAbsolutePath());
						downloadedPath = f.getAbsolutePath();
					} else {
						System.err.println("File name----------" + f.getAbsolutePath());
					}
					int i = downloadedPath.lastIndexOf("software");
					String DownloadPath = downloadedPath.substring(0, i);
					System.err.println("DownloadPath--------" + DownloadPath);
					str_DownloadLocation = DownloadPath + installpath;
					// The location is stored in the session and the session is saved; a save
					// failure is only printed, and the message below still appears.
					com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().setM_strOtherPath(str_DownloadLocation);
					String filename = UpdateUtils.getFileName(objButton.isMainVersion() ? m_objMMIVersionInfo.getNextInfo().getsoftwareName()
							: m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getSoftwareName());
					try {
						com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
					} catch (IOException e) {
						e.printStackTrace();
					}
					JOptionDialog.showLargeMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants
							.getMapValue("msgSWDownloaded")
							+ str_DownloadLocation
							+ "\\"
							+ filename
							+ "." + messageConstants.getMapValue("msgFilesInstructions"), messageConstants
							.getMapValue("msgMessage"), 1, new ImageIcon(ResourceManager
							.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));

				} else {
					InstallDialog inst = new InstallDialog(m_objUpdSoftwareUI, m_objMMIVersionInfo, objButton, strDisplayComponentName,
							strComponentVersionNo);
					// Native look and feel is set only while CreateUI builds the components, so
					// only this dialog takes it. Because the dialog is modal, the old look and
					// feel is restored only after the user closes it.
					LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
					inst.setNativeLookAndFeel();
					inst.CreateUI();
					inst.setLookAndFeel(oldLookAndFeel);
				}
			}
		}
	}

}
