/*
 * Runs the download or install of the upgrade image picked in the versions and availability
 * screen, on a background thread started for each button click. The image is the entry of the
 * screen's upgrade list whose software type and version number, joined together, equal the
 * selected radio button's name. The work is handed to UpdateManager; a result dialog is shown, and
 * the screen's container dialog is disposed and refreshed. Help packages take a separate path:
 * their files are copied and the versions XML is rewritten here. The static image lists are shared
 * by every instance, and getUpgradeImageList reads the list captured by the last download or
 * install call.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.CopyFailException;
import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.log.service.LogController;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.service.UpdateUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This class implements ActionListener This class defines the actions that
 * should take place on Action performed
 * @see com.weldazo.update.service.UpdateManager 
 * @see com.weldazo.update.bo.ComponentBO
 * @see com.weldazo.update.bo.ResponseTO
 * @see com.weldazo.update.ui.UpdateUIManager
 * @see com.weldazo.update.bo.UpgradeImage
 * @see com.weldazo.update.bo.UpdateErrorBO
 * @see com.weldazo.update.bo.InstallInfo
 * @see com.weldazo.update.resource.UpdateResourceManager
 */
public class VersionAndAvailabilityListener implements ActionListener {

    /**
     * Panel handed to UpdateManager.download with the chosen image.
     */
    private JPanel m_objPanel = null;

    private boolean isDownloaded = false;

    private UpdateErrorBO m_objErrorBO = null;

    private boolean isInstalled = false;

    /**
     * Radio button of the selected row; its name is the type-plus-version key used to find the
     * image.
     */
    private JRadioButton m_objRadioBtn = null;

    private JButton m_objDownloadBtn = null;

    private JButton m_objInstallBtn = null;

    private List m_lstStaticInfo = null;

    /**
     * Set to 1 after a successful download and to 0 after a failed one; it stays 0 until a
     * download runs, and getSelect returns it.
     */
    private int m_nStatus = 0;

    /**
     * Static, so it is shared by all instances: the upgrade list read from the screen by the last
     * download or install.
     */
    private static List upgradeImage = null;

    /**
     * Static list of images downloaded in the last download call. Each download replaces it with
     * an empty list and adds at most one image.
     */
    private static List m_UpgradeList = null;

    private ResponseTO m_objResponseTO = null;

    private ComponentBO m_objComponentBO = null;

    private static List lstUpgrade = null;

    private VersionsAndAvailabilityUI m_objVersionsAndAvailabilityUI = null;

    private UpdateManager m_objUpdateManager = null;

    private LogController m_logController = null;

    /**
     * This and the following key constants are looked up in MessageConstants to get the displayed
     * text.
     */
    private static final String MSG_DOWNLOAD_SUCC = "msgDownloadSucc";

    private static final String MSG_INSTALL_SUCC = "msgInstallSuccess";

    private static final String MESSAGE = "msgMessage";

    private static final String MSG1_INSTALL_FIRMWARE = "msg1_FirmwareInstall";

    private static final String MSG2_INSTALL_FIRMWARE = "msg2_FirmwareInstall";

    private static final String MAC_DOWNLOAD_LOCATION = "msg_MACTCPPEPInstall";

    private MessageConstants messageConstants = null;

    /**
     * Constructor
     * @param objVersionsAndAvailabilityUI
     *        An Object of VersionsAndAvailabilityUI class which specifies
     *        the instance of VersionsAndAvailabilityUI class .
     * @param objPanel
     *        A Object of JPanel class which specifies instance of JPanel class.
     * 
     */    
    public VersionAndAvailabilityListener(
            VersionsAndAvailabilityUI objVersionsAndAvailabilityUI,
            JPanel objPanel) {

        m_objVersionsAndAvailabilityUI = objVersionsAndAvailabilityUI;
        m_objPanel = objPanel;
        try {
            // If the log controller cannot be obtained, the error is shown and construction still
            // completes, with m_logController left null.
            m_logController = LogController.getLogController();
        } catch (Exception objException) {
            MessageHandler.displayMessage(objException.getMessage());
        }
    }    
    
   

   /**
     * The method executes the downlaod or installation process
     *
     *  @param e An Object of ActionEvent class which specifies
     *           the action performed
     * @return void
     *  @see java.awt.event.ActionEvent
     */
    public void actionPerformed(final ActionEvent e) {
        (new Thread() {
            // Runs off the event thread, so the screen is not blocked while a download or install
            // takes place.
            public void run() {
            	// Must be set before either branch, because the download, install and help-copy
            	// methods all call it.
            	m_objUpdateManager = UpdateManager.getInstance();
            	
                UpdateUIManager updateUIManager = UpdateUIManager.getInstance();
                m_objUpdateManager.init(updateUIManager);
                // Only the commands "Download" and "Install" do work; any other command just
                // initialises the manager.
                if (e.getActionCommand().equals("Download")) {
                    downloadSoftware();
                }
                if (e.getActionCommand().equals("Install")) {
                    installSoftware();
                }
            }
        }).start();
    }

    /**
     * The method executes the downlaod software process
     * 
     *  @see java.util.List
     *  @see javax.swing.ImageIcon
     *  @see javax.swing.JOptionPane
     *  @see java.lang.ClassLoader
     *  @return void
     */    
    private void downloadSoftware() {
        messageConstants = MessageConstants.getInstance();

        ImageIcon imgIcon = new ImageIcon(ClassLoader.getSystemClassLoader()
                .getResource("com/weldazo/startup/resource/images/Info.gif"));

        ImageIcon imgError = new ImageIcon(ClassLoader.getSystemClassLoader()
                .getResource("com/weldazo/startup/resource/images/Error.gif"));

        m_UpgradeList = new ArrayList();

        upgradeImage = m_objVersionsAndAvailabilityUI.getUpgradeList();

        m_objRadioBtn = m_objVersionsAndAvailabilityUI.getRadioBtn();

        m_objResponseTO = m_objVersionsAndAvailabilityUI.getResponseTO();

        m_objDownloadBtn = m_objVersionsAndAvailabilityUI.getDownloadButton();

        // The button is disabled on each pass, and this method never enables it again. If no entry
        // matches, nothing else happens.
        for (int i = 0; i < upgradeImage.size(); i++) {
            m_objDownloadBtn.setEnabled(false);
            UpgradeImage upgradeImageObj = (UpgradeImage) upgradeImage.get(i);
            // For example, type "Firmware" and version "2.1" give "Firmware2.1", which must equal
            // the radio button's name exactly.
            if ((upgradeImageObj.getSwType() + upgradeImageObj
                    .getVersionNum()).equals(m_objRadioBtn.getName())) {

                // Stops the window's close button from closing the dialog while the download runs;
                // dispose below closes it afterwards.
                VersionsAndAvailabilityUI.m_objContainerDialog.setDefaultCloseOperation(
                        JFrame.DO_NOTHING_ON_CLOSE);
                isDownloaded = m_objUpdateManager.download(upgradeImageObj,
                        m_objPanel);

                // The image records the outcome whether the download worked or failed.
                upgradeImageObj.updateDownloadedStatus(isDownloaded);
                if (isDownloaded) {
                    m_nStatus = 1;
                    // Only successful downloads enter m_UpgradeList, which getUpgradeImageList
                    // uses to filter the list.
                    m_UpgradeList.add(upgradeImageObj);
                    JOptionPane.showMessageDialog(VersionsAndAvailabilityUI
                            .m_objContainerDialog, messageConstants
                            .getMapValue(MSG_DOWNLOAD_SUCC), messageConstants
                            .getMapValue(MESSAGE),
                            JOptionPane.INFORMATION_MESSAGE, imgIcon);

                    VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
                    m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
                } else {
                    m_nStatus = 0;
                    // If the manager has no error object, no error dialog is shown, but the dialog
                    // is still disposed and refreshed.
                    m_objErrorBO = m_objUpdateManager.getErrorStat();
                    
                    if (m_objErrorBO != null) {
                        JOptionPane.showMessageDialog(VersionsAndAvailabilityUI
                                .m_objContainerDialog, m_objErrorBO.getErrorMsg(),
                                m_objErrorBO.getErrorCode(),
                                JOptionPane.ERROR_MESSAGE, imgError);
                    }

                    VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
                    m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
                }
                // Only the first matching entry is processed.
                break;
            }
        }
    }

    /**
     * The method executes the install software process
     * 
     * 
     *  @see java.util.List
     *  @see javax.swing.ImageIcon
     *  @see javax.swing.JOptionPane
     *  @see java.lang.ClassLoader
     *  @see com.weldazo.update.service.UpdateManager
     *  @return void
     */
    private void installSoftware() {
        String m_strSwVersion = "";
        int languageIndex = -1;
		messageConstants = MessageConstants.getInstance();

        ImageIcon imgIcon = new ImageIcon(ClassLoader.getSystemClassLoader()
                .getResource("com/weldazo/startup/resource/images/Info.gif"));

        ImageIcon imgError = new ImageIcon(ClassLoader.getSystemClassLoader()
                .getResource("com/weldazo/startup/resource/images/Error.gif"));

        upgradeImage = m_objVersionsAndAvailabilityUI.getUpgradeList();

        m_objRadioBtn = m_objVersionsAndAvailabilityUI.getRadioBtn();

        m_objInstallBtn = m_objVersionsAndAvailabilityUI.getInstallButton();

        for (int i = 0; i < upgradeImage.size(); i++) {
            // As in downloadSoftware, the button stays disabled unless an early return below
            // enables it again.
            m_objInstallBtn.setEnabled(false);
            UpgradeImage upgradeImageObj = (UpgradeImage) upgradeImage.get(i);
            if ((upgradeImageObj.getSwType() + upgradeImageObj.getVersionNum())
                    .equals(m_objRadioBtn.getName())) {

                // The component is found by software type alone. Its install infos drive the
                // branches below.
                m_objComponentBO = m_objUpdateManager.getComponent(upgradeImageObj.getSwType());
                // "Others" components are not installed: a message ending with the next install's
                // file name is shown, the button is enabled again, and the dialog stays open.
                if(m_objComponentBO.getSoftwareType().equalsIgnoreCase("Others")){
                	String messageText = messageConstants.getMapValue("msgFilesExtracted") + m_objComponentBO.getNextInstallInfo().getFileName();
                	JOptionPane.showConfirmDialog(VersionsAndAvailabilityUI
	    								    .m_objContainerDialog, messageText,
	    								    "Information", JOptionPane.DEFAULT_OPTION );
                	m_objInstallBtn.setEnabled(true);
	    		return;
                }else if(m_objComponentBO.getSoftwareType().equalsIgnoreCase("LaunchPadHelp")){
	    		// On success the help method has already disposed and refreshed the dialog. On
	    		// failure the message is shown and the button is enabled again. Either way the
	    		// method returns here.
	    		if(!downloadLangHelpFile(m_objComponentBO, upgradeImageObj)){
	    			String messageText = messageConstants.getMapValue("msgFilesExtracted") + m_objComponentBO.getNextInstallInfo().getFileName();
	    			JOptionPane.showConfirmDialog(VersionsAndAvailabilityUI
	    					.m_objContainerDialog, messageText, "Information", JOptionPane.DEFAULT_OPTION );			
	    			m_objInstallBtn.setEnabled(true);
	    		}
	    		return;
                }else{

                // All other software types are installed through UpdateManager.
                isInstalled = m_objUpdateManager.installSoftware(m_objComponentBO);
                if (isInstalled) {
                	
                	
                	
                // The installed status and success message apply only to TerminalSoftware whose
                // terminal name is none of the three listed, and only when the current software is
                // not LaunchPad. Other successful installs still dispose and refresh the dialog,
                // but their status is not recorded.
                if (m_objComponentBO.getSoftwareType().equalsIgnoreCase("TerminalSoftware") &&
                		!m_objComponentBO.getUTName().equalsIgnoreCase("Thrane & Thrane")&&
                		!m_objComponentBO.getUTName().equalsIgnoreCase("NERA")&&
                		!m_objComponentBO.getUTName().equalsIgnoreCase("AddValue")&&
                		!UpdateManager.strCurrentSoftware.equalsIgnoreCase("LaunchPad")) {
                	
                	
                	 upgradeImageObj.updateInstalledStatus(isInstalled);
                    JOptionPane.showMessageDialog(VersionsAndAvailabilityUI
                            .m_objContainerDialog, messageConstants.getMapValue(MSG_INSTALL_SUCC),
                            messageConstants.getMapValue(MESSAGE),
                            JOptionPane.INFORMATION_MESSAGE, imgIcon);
                	}

                    VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
                    m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
                } else {
                    // Same handling as a failed download: the error is shown only if present, then
                    // the dialog is closed and refreshed.
                    m_objErrorBO = m_objUpdateManager.getErrorStat();
                    if (m_objErrorBO != null) {
                        JOptionPane.showMessageDialog(VersionsAndAvailabilityUI
                                .m_objContainerDialog, m_objErrorBO.getErrorMsg(),
                                m_objErrorBO.getErrorCode(),
                                JOptionPane.ERROR_MESSAGE, imgError);
                    }

                    VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
                    m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
                }
                break;
            }
            }
        }
    }
    
    
    /**
     * Copies the extracted help files into place and rotates the component's install info in the
     * versions file. Exceptions are printed and false is returned.
     */
    private boolean downloadLangHelpFile(ComponentBO helpBO, UpgradeImage upGradeImage){
    	boolean result = false;
    	boolean completed = false;
		// The next install info holds the path of the zip; the current and previous infos are used
		// to rotate the record in the versions XML.
		InstallInfo currInstallInfo = helpBO.getCurrentInstallInfo();
		InstallInfo prevInstallInfo = helpBO.getPreviousInstallInfo();
		InstallInfo nextInstallInfo = helpBO.getNextInstallInfo();
		
		UpdateUtils clsUpdateUtils = new UpdateUtils();
		UpdateResourceManager clsUpdateResourceMgr = new UpdateResourceManager();
		
		try {
			Properties updateConfigProperties = 
				clsUpdateUtils.readPropertyFile("com/weldazo/update/resource/config/updateConfig.properties");
			String strFileName = nextInstallInfo.getFileName();
			File objZipFile = new File(strFileName);
			String strZipFileName = objZipFile.getName();
			// Proceeds only for a .zip whose name contains the configured HelpZipFileFormat value;
			// otherwise result stays false and the method returns false.
			if ((strZipFileName.endsWith(".zip"))&& (strZipFileName.contains(updateConfigProperties.getProperty("HelpZipFileFormat")))) {

				// Only the entry names are used: each copy source is built from the extraction
				// folder and the entry's file name.
				List listFiles = m_objUpdateManager.getZipFiles(strFileName);
				String strFilePath;
				// Strips the extension, so a zip named help_en.zip gives a folder named help_en
				// under the fixed software directory.
				String strFileName1 = strZipFileName.substring(0, strZipFileName.indexOf(".zip"));
				String strSavePath = "C:/InmarsatData/Inmarsat/Software/" + strFileName1
						+ File.separator;
				String strDestFilePath = "";
				boolean allCopied = true;
				// If the zip has no .pdf or .properties entry, result stays false and the help
				// install counts as failed.
				for (Iterator nIndex = listFiles.iterator(); nIndex.hasNext();) {
					File objFile = (File) nIndex.next();
					strFilePath = strSavePath + objFile.getName();
					// PDF files go to the Windows help path, and .properties files go to the help
					// resource folder. Files of any other kind are skipped.
					if (objFile.getName().endsWith(".pdf")) {
						strDestFilePath = ConstantClass.WIN_HELP_PATH + objFile.getName();					    	
					} 
					if (objFile.getName().endsWith(".properties")) {
						strDestFilePath = "com/weldazo/help/resource/" + objFile.getName();
					}
					if (!objFile.getName().endsWith(".pdf") && !objFile.getName().endsWith(".properties")) {
						continue;
					}
					// result is true only when every file copied so far succeeded.
					allCopied = clsUpdateUtils.copyFile(new File(strFilePath), new File(strDestFilePath)) && allCopied;
					result = allCopied;
				}
				
		        ImageIcon imgIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
		        if (result) {
		            // The image is marked installed only when every copy succeeded.
		            upGradeImage.updateInstalledStatus(result);
		            JOptionPane.showMessageDialog(VersionsAndAvailabilityUI
	                        .m_objContainerDialog, messageConstants.getMapValue("msgInstallSuccess"),messageConstants.getMapValue("msgMessage"),
	                        JOptionPane.INFORMATION_MESSAGE, imgIcon);	

	           File objSavePath = new File(strSavePath);
	           File objSaveZipPath = new File(strFileName);
	   		   // The extracted folder and the zip are deleted only when the folder exists.
	   		   if(objSavePath.exists()){
	   			   clsUpdateUtils.deleteDir(objSavePath);
	   			   clsUpdateUtils.deleteDir(objSaveZipPath);
	   	       }
	   		    
			   //Update currentinstallinfo in versions.xml	
			    ComponentBO objComBO = new ComponentBO(helpBO.getSoftwareType(), helpBO.getOSName(),
			    	helpBO.getUTName(), helpBO.getLanguage(), helpBO.getInstallMode(),
			    	nextInstallInfo, currInstallInfo, null);
			   
			   clsUpdateResourceMgr.updateVersionAt(objComBO, UpdateConstants.MMI_VERSIONS_XML);
			   // result is true here, so "true" is written to the is-installed field.
			   String strIsInstalledStatus = new Boolean(result).toString();
			   clsUpdateResourceMgr.updateVersionAt(helpBO.getSoftwareType(), 
					   "current-install", 
					   "is-installed", strIsInstalledStatus, 
					   UpdateConstants.MMI_VERSIONS_XML);	            
		            // Set only after both XML updates succeed. If an exception is thrown after the
		            // copies, result may be true but the method still returns false.
		            completed = true;
		            VersionsAndAvailabilityUI.m_objContainerDialog.dispose();
		            m_objVersionsAndAvailabilityUI.refreshCompUpgrade();
	   		    }
	    	}			
		} catch (FileNotFoundErrorException e) {			
			e.printStackTrace();
		} catch (CopyFailException e) {
			e.printStackTrace();
		} catch (DirectoryDeletionFailException e) {
			e.printStackTrace();
		} catch (FileReadErrorException e) {			
			e.printStackTrace();
		} catch (XMLReadException e) {			
			e.printStackTrace();
		} catch (ServerURLException e) {			
			e.printStackTrace();
		} catch (PropertyFileValueMissingException e) {			
			e.printStackTrace();
		}
    	return result && completed;	
    }

    /**
     * The method gets m_nStatus
     * 
     *  @return m_nStatus An integer indicating the selection status
     */
    public int getSelect() {
        // Returns 1 only when the last download in this instance succeeded.
        return m_nStatus;
    }

    /**
     * The method gets the upgrade image list
     * 
     *  @see java.util.List 
     *  @return lstUpgrade An object of List indicating the list of objects of upgrade
     *  
     */
    public List getUpgradeImageList() {
        lstUpgrade = new ArrayList();

        // The list is still null if no download has run in any instance.
        if (m_UpgradeList == null) {
            m_UpgradeList = new ArrayList();
        }

        // upgradeImage must already be set by a download or install call. For each image, every
        // downloaded entry is checked against it.
        for (int i = 0; i < upgradeImage.size(); i++) {
            UpgradeImage upgradeImageObj = (UpgradeImage) upgradeImage.get(i);
            for (int j = 0; j < m_UpgradeList.size(); j++) {
                UpgradeImage downloadedUpgradeImageObj = (UpgradeImage) m_UpgradeList
                        .get(j);
                // An image of the downloaded type is kept only if its version matches too. Images
                // of other types are kept. For example, images [A1, A2, B1] with A2 downloaded
                // give [A2, B1].
                if (upgradeImageObj.getSwType().equals(
                        downloadedUpgradeImageObj.getSwType())) {
                    if (upgradeImageObj.getVersionNum().equals(
                            downloadedUpgradeImageObj.getVersionNum())) {
                        lstUpgrade.add(upgradeImageObj);
                    }
                } else {
                    // This adds once per downloaded entry of another type, so more than one
                    // downloaded entry would put duplicates in the list.
                    lstUpgrade.add(upgradeImageObj);
                }
            }
        }

        if (m_UpgradeList.size() == 0) {
            // With nothing downloaded, the shared upgradeImage list object itself is returned, not
            // a filtered list.
            lstUpgrade = upgradeImage;
        }
        return lstUpgrade;
    }

}
