/*
 * Builds and shows a modal Swing dialog that lists available software updates, one row per upgrade
 * image, with columns for version, size, downloaded and installed. Picking a row shows its release
 * notes and enables the download or install button. display stores the ResponseTO and calls
 * createGUI, which loads texts from a screen resource map, lays out fixed-position panels, and
 * builds rows through displaySoftwaresPanel, getUpgradeImageList and displayComponentInfo. Each
 * row's radio button reports back to itemStateChanged, which matches the selection against
 * m_lstUpgrade, the same list the rows were built from. Helpers pass the current component and
 * image to one another through the m_objCompUpgrade and m_objUpgradeImage fields, and button
 * actions go to a VersionAndAvailabilityListener that is given this object.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.service.UpdateManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * VersionsAndAvailabilityUI class is used to display the different
 * component informations.
 */
public class VersionsAndAvailabilityUI implements ItemListener
{
    /**
     * Fixed dialog size in pixels; setLocation centres the dialog using it, and WIDTH is also the
     * width of each row separator line.
     */
    private static final int WIDTH = 750; 
    private static final int HEIGHT = 460;
    private JPanel objPanel = null;
    /**
     * Holds the dialog built by the most recent createGUI call; each rebuild replaces it, and
     * being public and static, other code can reach it without this object.
     */
    public static JDialog m_objContainerDialog = null;
    private JPanel m_objDisplaySoftwaresPanel = null;
    private JPanel m_objParentPanel = null;
    private JPanel m_objButtomPanel = null;
    private JPanel objHeaderPanel = null;
    private JTextArea m_txtDisplayNotes = null;
    private JPanel m_ReleaseSoftwarePanel = null;
    private JPanel m_objProgressPanel = null;
    private JScrollPane m_objScrollPane = null;
    private JLabel m_lblHeaderDescription = null;
    private JLabel m_lblHeaderVersion = null;
    private JLabel m_lblHeaderReleaseSize = null;
    private JLabel m_lblHeaderDownlod = null;
    private JLabel m_lblHeaderInstall = null;
    private JPanel m_objSoftwaresPanel = null;
    private JButton m_btnDownload = null;
    private JButton m_btnInstall = null;
    private JLabel m_lblFirstLineSeperator = null;
    private JLabel m_lblSecondLineSeperator = null;
    private JLabel m_lblThirdLineSeperator = null;
    private JLabel m_lblFourthLineSeperator = null;
    private JScrollPane m_objReleaseScrollPane = null;
    private JPanel m_objCompInfoDescriptionPanel = null;
    private JRadioButton m_objMMIRadioBtn = null;
    private JLabel m_lblSoftwareName = null;
    private JLabel m_lblSoftwareVersion = null;
    private JLabel m_lblReleaseSize = null;
    private JLabel m_lblIsDownloaded = null;
    private JLabel m_lblIsInstalled = null;
    /**
     * Texts looked up by the key constants below; stays null if the resource file is not found, in
     * which case getMapValue returns an empty string for every key.
     */
    private Map m_VersionsAvailabilityMap = null;
    /**
     * Last component visited by getUpgradeImageList; displayComponentInfo reads it to label the
     * placeholder row when no image qualifies.
     */
    private CompUpgrade m_objCompUpgrade = null;
    private List m_lstCompUpgrade = null;
    /**
     * Images shown as rows, rebuilt on each getUpgradeImageList call; itemStateChanged searches
     * this same list to find the image behind a selected radio button.
     */
    private List m_lstUpgrade = null;
    /**
     * Candidate images for the component being processed, taken either from the component itself
     * or from the listener depending on m_nSelect.
     */
    private List m_lstUpgradeImage = null;
    private ResponseTO m_objResponseTO = null;
    /**
     * Image being processed, shared across helpers: displayLabel, compareVersions and the
     * placeholder row all read whatever value the previous step left here.
     */
    private UpgradeImage m_objUpgradeImage = null;
    private UpdateManager m_objUpdateManager = null;
    private ComponentBO m_objComponentBO;
    /**
     * Receives the Download and Install actions and shares the progress panel; it is recreated on
     * every createGUI call.
     */
    private VersionAndAvailabilityListener m_objVerAvailListener = null;
    private JRadioButton m_objRadioBtn = null;
    private JLabel m_lblTitleBganSw = null;
    /**
     * Chooses the image source in getUpgradeImageList: 0 reads each component's own updates, 1
     * reads the listener's list; any other value yields no images.
     */
    private int m_nSelect = 0 ;
    /**
     * Resource name handed to ScreenResourceManager; the constants that follow are keys into the
     * map it returns.
     */
    private static final String VER_AND_AVAIL_FILE_NAME = "VersionsAndAvailability";
    private static final String DOWNLOAD_NOW = "btnDownloadNow";
    private static final String INSTALL_NOW = "btnInstallNow";
    private static final String VER_AVALI_SCREEN_TITLE = "titleVersionAvailability";
    private static final String TITLE_UPDATE_AVALIABLE = "titleUpdateAvailability";
    private static final String LBL_VERSION_AVALIABLE = "lblVersionAvailability";
    private static final String LBL_INSATLLED = "txtInstalled";
    private static final String LBL_DOWNLOAD = "lblDownloaded";
    private static final String TXT_NOTE = "txtReleaseNotes";
    private static final String RELEASE_DESC = "lblReleaseNotes";
    private static final String LBL_DESCRIPTION = "lblSoftware";
    private static final String LBL_RELEASE_SIZE = "lblSize";
    private static final String LBL_VERSION = "lblVersion";
    private static final String NO_UPDATES_AVAIL = "lblNoUpdatesAvailable";
    private static final String OTHERS = "lblOthers";
    private static final String LP_HELP = "lblLPHelp";
    private static final String NO_VALUE = "lblNo";
    private static final String YES_VALUE = "lblYes";
    private static String UT_NAME = "";
    //Selecting a radio button updates the notes and buttons only while this flag is set.
    public static boolean bProgressStatus = true;
    
    /**
     * Creates the UI and obtains the update manager.
     */
    public VersionsAndAvailabilityUI()
    {
        // The update manager looks up a ComponentBO by software type, both when filtering
        // incremental images and when applying the terminal rule on selection.
        m_objUpdateManager = UpdateManager.getInstance();
    }
    
    /** 
     * Set the data model to the Version and Update Availability component
     * to display the detailed updates using this method.
     * @param objResponseTO the parameter of ResponseTO instance
     */
    public void display(ResponseTO objResponseTO)
    {
        // Must be stored before createGUI, because displaySoftwaresPanel reads it to decide
        // whether any rows are built.
        this.m_objResponseTO = objResponseTO;
        createGUI();
    }
    
    /**
     * createGUI() is used to create the UI components for 
     * VersionsAndAvailabilityUI. 
     */
    private void createGUI()
    {
        final ClassLoader objClassLoader = getClass().getClassLoader();
        // The current look and feel is captured before switching to the native one, so it can be
        // restored once the dialog closes; components created in between take the native look.
        final LookAndFeel objCurLookFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        
        try
        {
            ScreenResourceManager objScrnResourceManager = new ScreenResourceManager();
            // On a missing resource file the stack trace is printed and the map stays null, so the
            // dialog still opens but with blank titles, labels and button texts.
            m_VersionsAvailabilityMap = objScrnResourceManager.getScreenElements(VER_AND_AVAIL_FILE_NAME);
        }
        catch (FileNotFoundException fileNotFoundException)
        {
            fileNotFoundException.printStackTrace();
        }
        
        m_objDisplaySoftwaresPanel = new JPanel();
        m_objDisplaySoftwaresPanel.setLayout(new BoxLayout(m_objDisplaySoftwaresPanel, BoxLayout.Y_AXIS));
        // The dialog is owned by the launch pad's main frame, which keeps it tied to that window.
        m_objContainerDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        m_objContainerDialog.setSize(new Dimension(WIDTH, HEIGHT));
        // This has to follow setSize, because setLocation centres the dialog using its current
        // width and height.
        setLocation(m_objContainerDialog);
        // With no layout manager every child is placed by explicit bounds: the list panel at y 7,
        // the release notes panel at y 270 and the button bar at y 380.
        m_objContainerDialog.getContentPane().setLayout(null);
        m_objContainerDialog.setTitle(getMapValue(m_VersionsAvailabilityMap, VER_AVALI_SCREEN_TITLE));
        m_objContainerDialog.setResizable(false);
        m_objParentPanel = new JPanel();
        EtchedBorder objOuterBorder = new EtchedBorder();
        m_objParentPanel.setBorder(new TitledBorder(objOuterBorder,getMapValue(m_VersionsAvailabilityMap, LBL_VERSION_AVALIABLE)));
        m_objParentPanel.setBounds(15,7,715,260);
        m_objParentPanel.setLayout(null);
        objHeaderPanel = new JPanel();
        objHeaderPanel.setBorder(new EtchedBorder());
        objHeaderPanel.setLayout(null);
        // Header column edges (description 20–160, version 195–330, size 345–475, downloaded
        // 480–580, installed 585–685) match the x positions used for each row in
        // addComponentsToPanel and displayLabel.
        objHeaderPanel.setBounds(10,50,695,35);
        m_lblTitleBganSw = new JLabel();
        m_lblTitleBganSw.setBounds(10,18,705,20);
        m_lblTitleBganSw.setFont(ConstantClass.T3FONT_BOLD);
        m_lblTitleBganSw.setText(getMapValue(m_VersionsAvailabilityMap,TITLE_UPDATE_AVALIABLE));
        m_lblHeaderDescription = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_DESCRIPTION));
        m_lblHeaderDescription.setBounds(20,6,140,20);
        m_lblHeaderDescription.setHorizontalAlignment(JLabel.CENTER);
        m_lblHeaderDescription.setFont(ConstantClass.T3FONT_BOLD);
        m_lblFirstLineSeperator = new JLabel();
        m_lblFirstLineSeperator.setBounds(180,0,10,35);
        // The separator image is loaded from the classpath through the class loader captured at
        // the start of this method.
        m_lblFirstLineSeperator.setIcon(new ImageIcon(objClassLoader.getResource("com/weldazo/update/event/SEP.gif")));
        m_lblHeaderVersion = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_VERSION));
        m_lblHeaderVersion.setBounds(195,5,135,20);
        m_lblHeaderVersion.setHorizontalAlignment(JLabel.CENTER);
        m_lblHeaderVersion.setFont(ConstantClass.T3FONT_BOLD);
        m_lblSecondLineSeperator = new JLabel();
        m_lblSecondLineSeperator.setBounds(340,0,10,35);
        m_lblSecondLineSeperator.setIcon(new ImageIcon(objClassLoader.getResource("com/weldazo/update/event/SEP.gif")));
        m_lblHeaderReleaseSize = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_RELEASE_SIZE));
        m_lblHeaderReleaseSize.setBounds(345,6,130,20);
        m_lblHeaderReleaseSize.setHorizontalAlignment(JLabel.CENTER);
        m_lblHeaderReleaseSize.setFont(ConstantClass.T3FONT_BOLD);
        m_lblThirdLineSeperator = new JLabel();
        m_lblThirdLineSeperator.setBounds(475,0,10,35);
        m_lblThirdLineSeperator.setIcon(new ImageIcon(objClassLoader.getResource("com/weldazo/update/event/SEP.gif")));
        m_lblHeaderDownlod = new JLabel(getMapValue(m_VersionsAvailabilityMap, LBL_DOWNLOAD));
        m_lblHeaderDownlod.setBounds(480,6,100,20);
        m_lblHeaderDownlod.setHorizontalAlignment(JLabel.CENTER);
        m_lblHeaderDownlod.setFont(ConstantClass.T3FONT_BOLD);
        m_lblFourthLineSeperator = new JLabel();
        m_lblFourthLineSeperator.setBounds(580,0,10,35);
        m_lblFourthLineSeperator.setIcon(new ImageIcon(objClassLoader.getResource("com/weldazo/update/event/SEP.gif")));
        m_lblHeaderInstall = new JLabel(getMapValue(m_VersionsAvailabilityMap,LBL_INSATLLED));
        m_lblHeaderInstall.setBounds(585,6,100,20);
        m_lblHeaderInstall.setHorizontalAlignment(JLabel.CENTER);
        m_lblHeaderInstall.setFont(ConstantClass.T3FONT_BOLD);
        
        objHeaderPanel.add(m_lblHeaderDescription);
        objHeaderPanel.add(m_lblFirstLineSeperator);
	    objHeaderPanel.add(m_lblHeaderVersion);
	    objHeaderPanel.add(m_lblSecondLineSeperator);
	    objHeaderPanel.add(m_lblHeaderReleaseSize);
	    objHeaderPanel.add(m_lblThirdLineSeperator);
	    objHeaderPanel.add(m_lblHeaderDownlod);
	    objHeaderPanel.add(m_lblFourthLineSeperator);
	    objHeaderPanel.add(m_lblHeaderInstall);
        m_objParentPanel.add(objHeaderPanel);
        m_objParentPanel.add(m_lblTitleBganSw);
        m_objProgressPanel = new JPanel();
        // The listener must exist before displaySoftwaresPanel runs, because with m_nSelect equal
        // to 1 getUpgradeImageList asks it for the image list.
        m_objVerAvailListener = new VersionAndAvailabilityListener(this,m_objProgressPanel);
        displaySoftwaresPanel();
        // The rows panel scrolls vertically only, since every row has a fixed width of 700 pixels,
        // which fits inside the 695-pixel viewport area once borders are dropped.
        m_objScrollPane = new JScrollPane(m_objDisplaySoftwaresPanel);
        m_objScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_objScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_objScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
        
        objPanel = new JPanel();
        objPanel.setLayout(new BoxLayout(objPanel,BoxLayout.Y_AXIS));
        objPanel.setBounds(10,90,695,160);
        objPanel.add(m_objScrollPane);
        m_objParentPanel.add(objPanel);
        m_txtDisplayNotes = new JTextArea();
        m_txtDisplayNotes.setEditable(false);
        m_txtDisplayNotes.setLineWrap(true);
        m_txtDisplayNotes.setWrapStyleWord(true); 
        // The notes area starts with a default text from the map; itemStateChanged replaces it
        // with the selected image's release description.
        m_txtDisplayNotes.setText(getMapValue(m_VersionsAvailabilityMap, TXT_NOTE));
        m_txtDisplayNotes.setFont(ConstantClass.T3FONT);
        m_objReleaseScrollPane = new JScrollPane(m_txtDisplayNotes);
        m_objReleaseScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        m_objReleaseScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        m_objReleaseScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
        m_objReleaseScrollPane.setBounds(14,20,687,68);
        EtchedBorder objInnerBorder = new EtchedBorder(); 
        m_ReleaseSoftwarePanel = new JPanel();
        m_ReleaseSoftwarePanel.setBounds(15,270,715,102);
        m_ReleaseSoftwarePanel.setBorder(new TitledBorder(objInnerBorder,getMapValue(m_VersionsAvailabilityMap, RELEASE_DESC)));
        m_ReleaseSoftwarePanel.setFont(ConstantClass.T3FONT);
        m_ReleaseSoftwarePanel.setLayout(null);
        m_ReleaseSoftwarePanel.add(m_objReleaseScrollPane);
        m_btnDownload = new JButton(getMapValue(m_VersionsAvailabilityMap,DOWNLOAD_NOW));
        m_btnDownload.setActionCommand("Download");
        m_btnDownload.setFont(ConstantClass.T3FONT);
        m_btnDownload.addActionListener(m_objVerAvailListener);
        // Both buttons start disabled and are enabled only by itemStateChanged, once a row is
        // selected and its state allows it.
        m_btnDownload.setEnabled(false);
        m_btnInstall = new JButton(getMapValue(m_VersionsAvailabilityMap,INSTALL_NOW));
        m_btnInstall.setActionCommand("Install");
        m_btnInstall.setFont(ConstantClass.T3FONT);
        m_btnInstall.addActionListener(m_objVerAvailListener);
        m_btnInstall.setEnabled(false);
        m_objButtomPanel = new JPanel();
        m_objButtomPanel.setLayout(new BoxLayout(m_objButtomPanel,BoxLayout.LINE_AXIS));
        m_objButtomPanel.setBounds(16,380,713,40);
        // The progress panel is the one handed to the listener, placed at the left of the button
        // bar so the listener can show progress beside the buttons.
        m_objButtomPanel.add(m_objProgressPanel);
        m_objButtomPanel.add(m_btnDownload);
        m_objButtomPanel.add(m_btnInstall);
        m_objButtomPanel.add(Box.createHorizontalStrut(1));
        m_objButtomPanel.setBorder(new EtchedBorder());
        m_objContainerDialog.getContentPane().add(m_objParentPanel);
        m_objContainerDialog.getContentPane().add(m_objButtomPanel);
        m_objContainerDialog.getContentPane().add(m_ReleaseSoftwarePanel);
        m_objContainerDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Because the dialog is modal, setVisible(true) blocks until it is closed, so the
        // look-and-feel restore on the next lines runs only after the user dismisses it.
        m_objContainerDialog.setModal(true);
        m_objContainerDialog.setVisible(true);
        // Returns Swing to the look and feel that was active before this dialog, so later windows
        // are not built with the native one.
        setLookAndFeel(objCurLookFeel);
    }
    
    
    /**
     * displaySoftwaresPanel() is used to display the component details
     * of the available updates. 
     */
    private void displaySoftwaresPanel()
    {
        // When the response only asks for static information, no rows are built and the list area
        // stays empty.
        List updateImageList = new ArrayList();
        m_lstCompUpgrade = new ArrayList();
        m_objSoftwaresPanel = new JPanel();
        
        if (!m_objResponseTO.isStaticInfoRequested())
        {
            // Components are read from the response, filtered into displayable images, and then
            // turned into rows in that order.
            m_lstCompUpgrade = m_objResponseTO.getComponents();
            updateImageList = getUpgradeImageList(m_lstCompUpgrade);
            displayComponentInfo(updateImageList);
        }
        m_objSoftwaresPanel.setVisible(true);
    }
    
    
    /**
     * getUpgradeImageList() is used to return the list of latest versions 
     * available for the components.
     *
     * @param lstCompUpgrade The parameter of component upgrade list.
     * @return List The list of upgrade images.
     */
    private List getUpgradeImageList(List lstCompUpgrade)
    {
        // Both lists are reset on every call, so a rebuild through refreshCompUpgrade does not
        // keep images from the earlier build.
        m_lstUpgradeImage = new ArrayList();
        m_lstUpgrade = new ArrayList();
        
        int nUpgradeImageFullbase = 0;
        int nUpdateCounter = 0;
        String strUpdateName = "";
        String strVersionNum = "";
        
        for (int i = 0; i < lstCompUpgrade.size(); i++)
        {
            m_objCompUpgrade = (CompUpgrade)lstCompUpgrade.get(i);
            // The full-base flag is reset for each component, so a full image for one component
            // does not hide incremental images of another.
            nUpgradeImageFullbase = 0;
            
            // With m_nSelect at 1 every component draws from the same listener list, and the
            // software type check below keeps only that component's images.
            if (m_nSelect == 1)
                m_lstUpgradeImage = m_objVerAvailListener.getUpgradeImageList();
            else if (m_nSelect == 0)
                m_lstUpgradeImage = m_objCompUpgrade.getUpdates();
            
            for (int j = 0; j < m_lstUpgradeImage.size(); j++)
            {
                m_objUpgradeImage = (UpgradeImage)m_lstUpgradeImage.get(j);
                
                if (m_objCompUpgrade.getSwType().equals(m_objUpgradeImage.getSwType()))
                {
                    // Full-base images of the component's type are always listed; finding one sets
                    // the flag that suppresses every incremental image in the second pass.
                    if (m_objUpgradeImage.isFullBase())
                    {
                        m_lstUpgrade.add(m_objUpgradeImage);
                        nUpgradeImageFullbase = 1;
                    }
                }
            }
            
            // Incremental updates are only listed when no full base image exists for the component
            for (int j = 0; j < m_lstUpgradeImage.size(); j++)
            {
                m_objUpgradeImage = (UpgradeImage)m_lstUpgradeImage.get(j);
                
                if (m_objCompUpgrade.getSwType().equals(m_objUpgradeImage.getSwType()))
                {
                    // For example, with no full image and the installed version "2.1.0", an
                    // incremental image requiring "2.1.0" is listed, while one requiring "2.0.0"
                    // is skipped unless it is already downloaded.
                    if (!m_objUpgradeImage.isFullBase() && nUpgradeImageFullbase == 0)
                    {
                        // The component's installed version is needed only for the prerequisite
                        // check on the third branch below.
                        m_objComponentBO = m_objUpdateManager.getComponent(m_objUpgradeImage.getSwType());
                        
                        // An incremental image is listed if it is already downloaded, if its
                        // prerequisite is "0.0.0", or if compareVersions finds the installed
                        // version equal to the prerequisite on their common parts.
                        if (m_objUpgradeImage.isDownloaded())
                        {
                            m_lstUpgrade.add(m_objUpgradeImage);
                        }
                        else if (m_objUpgradeImage.getPreReqVersion().equals("0.0.0"))
                        {
                            m_lstUpgrade.add(m_objUpgradeImage);
                        }
                        else if (compareVersions(m_objComponentBO.getCurrentInstallInfo().getVersionNumber(), m_objUpgradeImage.getPreReqVersion()))
                        {
                            // compareVersions reads the prerequisite from m_objUpgradeImage rather
                            // than its argument, which works here because m_objUpgradeImage was
                            // just set to this image.
                            m_lstUpgrade.add(m_objUpgradeImage);
                        }
                    }
                }
            }
        }
        
        // The field itself is returned, so the caller, getUpgradeList and itemStateChanged all
        // work on the same list object.
        return m_lstUpgrade;
    }
    
    
    /**
     * displayComponentInfo() is used to display the component information
     * on the corresponding displayable panel.
     * @param lstUpgrade as the parameter of List
     */
    private void displayComponentInfo(final List lstUpgrade)
    {
        // A single group spans every row built in this call, so at most one row can be selected at
        // a time.
        ButtonGroup objRadioButtonGroup = new ButtonGroup();
        String strImageSize = "";
        String strUpdateName = "";
        
        for (int i = 0; i < lstUpgrade.size(); i++)
        {
            m_objUpgradeImage = (UpgradeImage)lstUpgrade.get(i);
            strUpdateName = m_objUpgradeImage.getSwType();
            
            // These checks replace raw software types with display names; the help and "Others"
            // types take their names from the text map, and "Others" matches regardless of case.
            if (strUpdateName.equals("TCP-PEP"))
            {
                strUpdateName = "TCP Accelerator";
            }
            if (strUpdateName.equals("LaunchPad"))
            {
                strUpdateName = "Inmarsat LaunchPad";
            }
            if (strUpdateName.equals("FB") || strUpdateName.equals("LaunchPadHelp"))
            {
                strUpdateName = getMapValue(m_VersionsAvailabilityMap, LP_HELP);
            }
            if (strUpdateName.equalsIgnoreCase("Others"))
            {
                strUpdateName = getMapValue(m_VersionsAvailabilityMap, OTHERS);
            }
            // The size column shows the raw image size number without unit conversion.
            strImageSize = Long.valueOf(m_objUpgradeImage.getImageSize()).toString();
            // A version equal to the text "null" or empty means there is no real update, so the
            // version column shows the no-updates text instead.
            if (!m_objUpgradeImage.getVersionNum().equals("null") && 
                 !m_objUpgradeImage.getVersionNum().equals(""))
            {
                m_lblSoftwareVersion = new JLabel("<HTML>"+ m_objUpgradeImage.getVersionNum()+"</HTML>");
            }
            else
            {
                m_lblSoftwareVersion = new JLabel("<HTML>"+ getMapValue(m_VersionsAvailabilityMap, NO_UPDATES_AVAIL)+"</HTML>");
            }
            m_lblSoftwareName = new JLabel();
            m_lblSoftwareName.setText(strUpdateName);
            m_lblReleaseSize = new JLabel(strImageSize);
            m_objMMIRadioBtn = new JRadioButton();
            // The button name, software type followed by version, is the key itemStateChanged uses
            // to find this image again in m_lstUpgrade.
            m_objMMIRadioBtn.setName(m_objUpgradeImage.getSwType()+m_objUpgradeImage.getVersionNum());
            objRadioButtonGroup.add(m_objMMIRadioBtn);
            // addComponentsToPanel reads the labels, radio button and image just set in fields, so
            // these must all be assigned before it is called.
            addComponentsToPanel();
        }
        
        // With no qualifying images a single placeholder row shows no updates, with dashes for
        // size and status.
        if (lstUpgrade.size() == 0)
        {
            m_lblSoftwareName = new JLabel();
            
            // strUpdateName is still empty here because the loop did not run, so the placeholder
            // name is blank unless the last component processed is of the LaunchPad type.
            if (m_objCompUpgrade.getSwType().equals("LaunchPad"))
            {
                strUpdateName = "Inmarsat LaunchPad";
            }
            m_lblSoftwareName.setText(strUpdateName);
            m_lblSoftwareVersion = new JLabel("<HTML><p align=\"center\">"+ getMapValue(m_VersionsAvailabilityMap, NO_UPDATES_AVAIL)+"</p></HTML>");
            m_lblReleaseSize = new JLabel("----");
            m_objMMIRadioBtn = new JRadioButton();
            // The name falls back to the component type when no image was ever examined; since
            // m_lstUpgrade is empty, selecting this row matches nothing and changes no buttons.
            m_objMMIRadioBtn.setName(m_objUpgradeImage == null ? m_objCompUpgrade.getSwType() : m_objUpgradeImage.getSwType()+m_objUpgradeImage.getVersionNum());
            objRadioButtonGroup.add(m_objMMIRadioBtn);
            addComponentsToPanel();
        }
    }
    
    
    /**
     * addComponentsToPanel() is used to add the components to the panel.
     */
    private void addComponentsToPanel()
    {
	    // Row bounds line up with the header columns: name from 30, version from 180, size from
	    // 340.
	    m_lblSoftwareName.setBounds(30,0,150,30);
	    m_lblSoftwareName.setFont(ConstantClass.T3FONT);
	    m_lblReleaseSize.setBounds(340,0,135,30);
	    m_lblReleaseSize.setFont(ConstantClass.T3FONT);
	    m_lblReleaseSize.setHorizontalAlignment(JLabel.CENTER);
	    m_lblSoftwareVersion.setBounds(180,0,160,30);
	    m_lblSoftwareVersion.setHorizontalAlignment(JLabel.CENTER);
	    m_lblSoftwareVersion.setFont(ConstantClass.T3FONT);
	    // displayLabel creates fresh status labels for this row, and it must run before
	    // getDownloadedStatus and getInstalledStatus return them below.
	    displayLabel();
	    m_objMMIRadioBtn.setBounds(2,5,25,18);
	    // Every row's button reports to itemStateChanged on this object.
	    m_objMMIRadioBtn.addItemListener(this);
	    m_objCompInfoDescriptionPanel = new JPanel();
	    // Equal minimum, preferred and maximum sizes keep the vertical BoxLayout from stretching a
	    // row beyond 700 by 30 pixels.
	    m_objCompInfoDescriptionPanel.setMinimumSize(new Dimension(700,30));
	    m_objCompInfoDescriptionPanel.setPreferredSize(new Dimension(700,30));
	    m_objCompInfoDescriptionPanel.setMaximumSize(new Dimension(700,30));
	    m_objCompInfoDescriptionPanel.setLayout(null);
	    m_objCompInfoDescriptionPanel.add(m_objMMIRadioBtn);
	    m_objCompInfoDescriptionPanel.add(m_lblSoftwareName);
	    m_objCompInfoDescriptionPanel.add(m_lblSoftwareVersion);
	    m_objCompInfoDescriptionPanel.add(m_lblReleaseSize);
	    m_objCompInfoDescriptionPanel.add(getDownloadedStatus());
	    m_objCompInfoDescriptionPanel.add(getInstalledStatus());
	    m_objCompInfoDescriptionPanel.setVisible(true);
	    m_objDisplaySoftwaresPanel.add(m_objCompInfoDescriptionPanel);
	    // Each row is followed by a thin separator panel, so the rows panel alternates row,
	    // separator, row, and so on.
	    displaySeperator();
    }
    
    /**
     * Rebuilds the dialog using the upgrade images held by the listener.
     */
    public void refreshCompUpgrade()
    {
        // The flag stays at 1 after this call, so any later build also takes images from the
        // listener.
        m_nSelect = 1;
        // A complete new dialog, listener and set of rows are built; it does not update the rows
        // of an existing dialog.
        createGUI();
    }
    
    /**
     * displayLabel() is used to display the labels on the GUI.
     */
    private void displayLabel()
    {
        m_lblIsInstalled = new JLabel();
        m_lblIsDownloaded = new JLabel();
        // The status texts come from whatever image m_objUpgradeImage holds, which for a
        // placeholder row is the one left over from getUpgradeImageList.
        if (m_objUpgradeImage != null && m_objUpgradeImage.isDownloaded())
        {
            m_lblIsDownloaded.setText(getMapValue(m_VersionsAvailabilityMap, YES_VALUE));
        }    
        else
        {
            m_lblIsDownloaded.setText(getMapValue(m_VersionsAvailabilityMap, NO_VALUE)); 
        }    
        if (m_objUpgradeImage != null && m_objUpgradeImage.isInstalled())
        {
            m_lblIsInstalled.setText(getMapValue(m_VersionsAvailabilityMap, YES_VALUE));
        }    
        else
        {
            m_lblIsInstalled.setText(getMapValue(m_VersionsAvailabilityMap, NO_VALUE));
        }
            
        // This check runs last and overrides both texts, so an image with an empty version shows
        // "----" even when it is marked downloaded.
        if (m_objUpgradeImage == null || m_objUpgradeImage.getVersionNum().equals("null") || m_objUpgradeImage.getVersionNum().equals(""))
        {
            m_lblIsDownloaded.setText("----");
            m_lblIsInstalled.setText("----");
        }
        m_lblIsDownloaded.setBounds(515,6,70,18);
        m_lblIsDownloaded.setFont(ConstantClass.T3FONT);
        m_lblIsInstalled.setBounds(625,5,70,18);
        m_lblIsInstalled.setFont(ConstantClass.T3FONT);
    }
    
    
    /**
     * itemStateChanged() is used when the user selects the radio button 
     * on the VersionAndAvailability Dialog. 
     * @param itemEvent as the parameter of ItemEvent
     */
    @Override
    public void itemStateChanged(ItemEvent itemEvent)
    {
        // The item is the radio button whose state changed and is kept for getRadioBtn, whether it
        // was selected or deselected.
        m_objRadioBtn = (JRadioButton) itemEvent.getItem();
        // The connection state is read once per event and used only in the final install rule.
        boolean bIsConnected = LaunchPadModel.getLaunchPadModel().isConnectedToUT();    
        // The event also fires when the previously chosen button is deselected; only a selection
        // is handled.
        if (m_objRadioBtn.isSelected())
        {
            for (int i = 0; i < m_lstUpgrade.size(); i++)
            {
                m_objUpgradeImage = (UpgradeImage)m_lstUpgrade.get(i);
                // The component is looked up for every image before the name check, even though it
                // is used only when that image matches.
                ComponentBO componentBO = m_objUpdateManager.getComponent(m_objUpgradeImage.getSwType());
                // Matching recomputes type plus version for each listed image; if two images share
                // the same key, every match is applied in turn and the last one decides the button
                // states.
                if ((m_objUpgradeImage.getSwType() + m_objUpgradeImage.getVersionNum()).equals(m_objRadioBtn.getName()))
                {
                    // While bProgressStatus is false, a selection changes neither the notes nor
                    // the buttons.
                    if(bProgressStatus)
                    {
                        m_txtDisplayNotes.setText(m_objUpgradeImage.getReleaseDesc());
                        m_txtDisplayNotes.setEditable(false);
                        // The checks run in order and later ones override earlier ones; for
                        // example, a downloaded, not installed image first enables Install, but if
                        // its size is 0 both buttons end up disabled.
                        if(!m_objUpgradeImage.isDownloaded())
                        {
                            m_btnDownload.setEnabled(true);
                            m_btnInstall.setEnabled(false);
                        }    
                        if(m_objUpgradeImage.isDownloaded() && !m_objUpgradeImage.isInstalled()) 
                        {
                            m_btnDownload.setEnabled(false);
                            m_btnInstall.setEnabled(true);
                        }
                        if(m_objUpgradeImage.isDownloaded() && m_objUpgradeImage.isInstalled()) 
                        {
                            m_btnDownload.setEnabled(false);
                            m_btnInstall.setEnabled(false);
                        }
                        // Images without a real version or with a size of 0 have both buttons
                        // disabled and the notes cleared, whatever their download state.
                        if (m_objUpgradeImage.getVersionNum().equals("null") || m_objUpgradeImage.getVersionNum().equals(""))
                        {
                            m_btnDownload.setEnabled(false);
                            m_btnInstall.setEnabled(false);
                            m_txtDisplayNotes.setText("");
                        }    
                        if (m_objUpgradeImage.getImageSize() == 0)
                        {
                            m_btnDownload.setEnabled(false);  
                            m_btnInstall.setEnabled(false);
                            m_txtDisplayNotes.setText("");
                        }
                        // A terminal software image is never installable while the terminal is
                        // disconnected and the component's UT name equals "HNS", ignoring case;
                        // Download is left as the earlier checks set it.
                        if(!bIsConnected && m_objUpgradeImage.getSwType().equals("TerminalSoftware")
                        		 && componentBO.getUTName().equalsIgnoreCase("HNS"))
                        	m_btnInstall.setEnabled(false);
                    }
                }
            }
        }
    }
    
    
    /** 
     * Get the DownloadedStatus JLabel.
     * @return JLabel the value of JLabel 
     */
    private JLabel getDownloadedStatus()
    {
        return m_lblIsDownloaded;
    }
    
    
    /** 
     * Get the InstalledStatus JLabel.
     * @return JLabel the value of JLabel 
     */
    private JLabel getInstalledStatus()
    {
        return m_lblIsInstalled;
    }
    
    /** 
     * Get the UpgradeList.
     * @return List the upgrade list 
     */
    public List getUpgradeList()
    {
        // The same list object built by getUpgradeImageList, not a copy, so changes made through
        // it are seen by itemStateChanged.
        return m_lstUpgrade;
    }
    
    
    /** 
     * Get the JRadioButton.
     * @return JRadioButton the value of RadioButton 
     */
    public JRadioButton getRadioBtn()
    {
        // Holds the button from the latest item event, which may be a deselected one, or null
        // before any event.
        return m_objRadioBtn;
    }
    
    /** 
     * Get the ResponseTO.
     * @return General response value 
     */
    public ResponseTO getResponseTO()
    {
    	return m_objResponseTO;
    }
    
    
    /** 
     * Get the Download JButton.
     * @return JButton the download button 
     */
    public JButton getDownloadButton()
    {
        return m_btnDownload;
    }
    
    
    /** 
     * Get the Install JButton.
     * @return JButton the install button 
     */
    public JButton getInstallButton()
    {
        return m_btnInstall;
    }
    
    
    /**
     * compareVersion() is used to compare the version numbers.
     *
     * @param strInstallVersion The parameter of installed version number.
     * @param strPreReqVersion the parameter of pre-requisite version number.
     * @return boolean true if the common parts of both versions are equal.
     */
    private boolean compareVersions(String strInstallVersion, String strPreReqVersion)
    {
        // The result starts true and is set false by any mismatch at a compared position, so it
        // means equal on the common parts, not newer or older.
        boolean bVersionFlag = true;
        // The argument is replaced by the prerequisite of m_objUpgradeImage, so the caller must
        // have set that field to the image being checked.
        strPreReqVersion = m_objUpgradeImage.getPreReqVersion();
        Vector installVersions = new Vector();
        Vector preReqVersions = new Vector();
        // Versions are split on dots with each part trimmed; an empty string yields no parts.
        StringTokenizer stInstallVersions = new StringTokenizer(strInstallVersion, ".");
        StringTokenizer stPreReqVersions = new StringTokenizer(strPreReqVersion, ".");
        
        while (stInstallVersions.hasMoreTokens())
        {
            installVersions.add(stInstallVersions.nextToken().trim());
        }
        
        while (stPreReqVersions.hasMoreTokens())
        {
            preReqVersions.add(stPreReqVersions.nextToken().trim());
        }
        
        int nTempInstalledSum = 0; 
        int nTempPreReqSum = 0;
        int nCount = 0;
        int minVal = 0;
        
        // Only the shorter length is compared, so "2.1" against "2.1.5" compares two parts and
        // returns true; two empty strings give zero parts and also return true.
        if (installVersions.size() > preReqVersions.size())
        {
            minVal = preReqVersions.size();
        }
        else
        {
            minVal = installVersions.size();
        }    
        
        for (int i = 0; i < minVal; i++)
        {
            try
            {
                // A non-numeric part makes the result false, and the comparison below then uses
                // the values left from the previous position, or zero at the first.
                nTempInstalledSum = Integer.parseInt((String) installVersions.get(i));
            	nTempPreReqSum = Integer.parseInt((String) preReqVersions.get(i));
            }
            catch(Exception e)
            {
                bVersionFlag = false;
            }    
            
            // Greater and less both give false, so only equality keeps true; for "2.1.0" against
            // "2.0.9" the second part 1 against 0 makes the result false.
            if (nTempInstalledSum > nTempPreReqSum)
            {
                bVersionFlag = false;
            }
            else if (nTempInstalledSum < nTempPreReqSum)
            {
                bVersionFlag = false;
            }
       }
        return bVersionFlag;
    }
    
    
    /**
     * displaySeperator() is used to display the line seperator
     * on the panel.
     */
    private void displaySeperator()
    {
        JPanel displaySeperatorPanel = new JPanel();
        displaySeperatorPanel.setMinimumSize(new Dimension(700,2));
        displaySeperatorPanel.setPreferredSize(new Dimension(700,2));
        displaySeperatorPanel.setMaximumSize(new Dimension(700,2));
        displaySeperatorPanel.setLayout(null);
        JPanel JPanelLine = new JPanel();
        JPanelLine.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        // With no layout manager the line must be sized explicitly; at WIDTH of 750 pixels it
        // reaches past the 700-pixel row, so it spans the full row width.
        JPanelLine.setSize(WIDTH,1);
        displaySeperatorPanel.add(JPanelLine);
        m_objDisplaySoftwaresPanel.add(displaySeperatorPanel);
    }
    
    
    /**
     * getMapValue() is used to get the value corresponding to the key. 
     *
     * @param objMap The instance of Map.
     * @param strKey The key value which to find
     * @return String The string value.
     */
    private String getMapValue(Map objMap, String strKey)
    {
        // A null map or a missing key both give an empty string, so callers never get null and
        // labels are never built from null text.
        String strVal = (objMap == null) ? null : (String)objMap.get(strKey);
        
        if (strVal!= null)
            return strVal;
        
        return "";
    }
    
    
    /** 
     * setLookAndFeel is used to set the look and feel.
     */
    private void setLookAndFeel(final LookAndFeel objCurLookFeel)
    {
        try 
        {
            // Any failure to restore is printed and ignored, leaving the native look and feel in
            // place.
            UIManager.setLookAndFeel(objCurLookFeel);
        } 
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
    /** 
     * setNativeLookAndFeel is used to set the native look and feel.
     */
    private void setNativeLookAndFeel()
    { 
        try 
        {
            // Switches to the platform's system look and feel; a failure is printed and the
            // current look stays.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } 
        catch (Exception e)
        {
             e.printStackTrace();
        }
    }
    
    /**
     * To set UI location to be centre.
     */
    public void setLocation(JDialog obj)
    {
        Dimension dim = null;
        Insets ins = null;
        
        //To get the Device resolution
        dim = Toolkit.getDefaultToolkit().getScreenSize();
        //To get the Device height
        int deviceHeight = (int) dim.getHeight();
        //To get the Device width
        int deviceWidth = (int) dim.getWidth();
        //To get the dialog box height
        int uIHeight = obj.getHeight();
        // The dialog is centred on the screen; for a 1920 by 1080 screen and the 750 by 460 dialog
        // it is placed at (585, 310).
        obj.setLocation((deviceWidth - obj.getWidth()) / 2, ((deviceHeight - uIHeight) / 2));
    }
    
}
