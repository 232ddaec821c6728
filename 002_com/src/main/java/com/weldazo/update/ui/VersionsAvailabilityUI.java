/*
 * Shows a modal dialog that lists software components from an update list with their installed
 * versions, and saves the update-check settings when it is closed. The constructor stores the list
 * and the settings, builds everything in createGUI, then shows the dialog modally, so the
 * constructor returns only after the Done button disposes it. createGUI loads the screen labels
 * into m_VersionsAvailabilityMap, lays out fixed-position panels and calls
 * refreshVersionAvailability, which walks the list and adds rows through
 * displayVersionComponentInfo, with separators between component groups. Every row goes into the
 * shared m_objDisplaySoftwaresPanel, which sits inside a scroll pane.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.event.UpdateCheckListener;
import com.weldazo.update.service.UpdateUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/** 
 * UI to display the Version Availabilities screen
 */
public class VersionsAvailabilityUI
{	
	/**
	 * Trimmed names are compared case-insensitively against this list by displayVersionPatchInfo.
	 * displayVersionComponentInfo appends one name for each row it adds, so a name can appear more
	 * than once.
	 */
	private Vector vecVersionCompName = new Vector();
	private Vector vecCompName = new Vector();

	public static boolean bfirstTime = true;
	/**
	 * Used both for the dialog size and for centring it: on a 1024x768 screen the dialog is placed
	 * at x (1024-500)/2 = 262.
	 */
	private static final int WIDTH = 500;
	/**
	 * With the 768-pixel screen from the WIDTH example, the dialog is placed at y (768-440)/2 =
	 * 164.
	 */
	private static final int HEIGHT = 440;
	/**
	 * Both labels are replaced on every call to displayVersionComponentInfo, so they only ever
	 * point at the most recently built row.
	 */
	private JLabel lblSoftwarName,lblCurrentVersion;

	/** Display name of the SoftwarName*/
    private String strLabel;

    /** Panel to display SoftwarName & version Details*/
    private JPanel objPanel;

    public Process m_objProcess;
    
    /** Labels of the versions and availability screen, keyed by label name */
    private Map m_VersionsAvailabilityMap;
    /** Dialog */
	JDialog m_objContainerDialog;
	/** Panel to diplay softwares in sepearte row*/
	JPanel m_objDisplaySoftwaresPanel; 
	/**Parent Panel */
	JPanel m_objParentPanel;
	/**Panel to keep Done Button */
	JPanel m_btnDonePanel;

	/**
	 * Read only by the Done button handler, which copies its schedule and check flags into the
	 * properties file.
	 */
	UpdateCheckInfo m_updateCheckInfo;
	
	/**
	 * Expected to hold MMIVersionInfo elements. refreshVersionAvailability casts each element
	 * without checking.
	 */
	List m_objUpdateInfoList;
    
    MessageConstants messageConstants = MessageConstants.getInstance();

    /** 
	 * Constructor initialises the panel generates the UI.
	 * @param objUpdChkInfo  instance of type com.weldazo.update.bo.UpdateCheckInfo
	 * @param objUpdateInfoList of Objects (Instanceof com.weldazo.update.bo.MMIVersionInfo) to be displayed in binding list
	 * 
	 */
	public VersionsAvailabilityUI(List objUpdateInfoList,UpdateCheckInfo objUpdChkInfo)
	{ 
		// This static flag on VersionsAvailabilityListener is cleared before any of the dialog is
		// built.
		VersionsAvailabilityListener.s_bVersionAndAvailabilityListener = false;
        m_objUpdateInfoList = objUpdateInfoList;
        m_updateCheckInfo = objUpdChkInfo;
        try
        {
            // If the system look and feel cannot be set, the exception is ignored and Swing keeps
            // its current look and feel.
            javax.swing.UIManager.setLookAndFeel(UIManager
                        .getSystemLookAndFeelClassName());
        }
        catch (Exception exp)
        {}

        // createGUI must run before the dialog calls below, because it creates
        // m_objContainerDialog.
        createGUI();
        m_objContainerDialog.setResizable(false);
        m_objContainerDialog.setModal(true);
        // The dialog is modal, so this call blocks until the Done handler calls dispose.
        m_objContainerDialog.setVisible(true);
        
	}
	
	/**
     * createGUI() method generates the UI for Version Availability screen
     */
    public void createGUI() 
    {
    	try 
    	{
    		// The label map must be loaded before any getMapValue call, because every caption on
    		// the screen is looked up in it by key.
    		new ScreenResourceManager();
    		m_VersionsAvailabilityMap = ScreenResourceManager.getScreenElements("VersionsAndAvailability");
    	} 
    	catch (FileNotFoundException e) 
    	{
    		e.printStackTrace();
    	}
    	// The dialog is owned by the launch pad's main frame.
    	m_objContainerDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// The result centres the dialog on the screen; see the worked numbers on WIDTH and HEIGHT.
		m_objContainerDialog.setLocation((int)(Toolkit.getDefaultToolkit().getScreenSize().getWidth()-WIDTH)/2,(int)(Toolkit.getDefaultToolkit().getScreenSize().getHeight()-HEIGHT)/2);
		m_objParentPanel = new JPanel();
		EtchedBorder objEtb = new EtchedBorder();
		m_objParentPanel.setBorder(new TitledBorder(objEtb,getMapValue(m_VersionsAvailabilityMap,"lblAvailability")));
    	m_objParentPanel.setBounds(7, 7, 479, 360);
    	// A null layout means every child must be given explicit bounds with setBounds, as the
    	// header and scroll panels below are.
    	m_objParentPanel.setLayout(null);
		m_objDisplaySoftwaresPanel = new JPanel();
		// A vertical BoxLayout stacks rows top to bottom in the order they are added, so row order
		// follows the order of the input list.
		m_objDisplaySoftwaresPanel.setLayout(new BoxLayout(m_objDisplaySoftwaresPanel,BoxLayout.Y_AXIS));
        m_objContainerDialog.setTitle(getMapValue(m_VersionsAvailabilityMap, "titleVersionAvailability"));
        JPanel objHeaderPanel = new JPanel();
        objHeaderPanel.setBorder(new EtchedBorder());
        objHeaderPanel.setLayout(null);
        // The header sits at y 50 and the list panel at y 90. Both stay inside the 360-pixel-high
        // parent panel, since 90 + 250 = 340.
        objHeaderPanel.setBounds(10, 50,458,35);
        m_objParentPanel.add(objHeaderPanel);
        JLabel lblsoftware = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblSoftware"));
        // The column titles at x 70 and x 300 line up with the name and version labels that
        // displayVersionComponentInfo places at the same x positions in each row.
        lblsoftware.setBounds(70, 5, 70,20);
        JLabel lblLine1 = new JLabel();
        lblLine1.setBounds(220, 0, 10,35);
        ClassLoader classLoader = getClass().getClassLoader();
        // A separator image is loaded from the classpath and drawn between the two column titles,
        // at x 220.
        lblLine1.setIcon(new ImageIcon(classLoader.getResource("com/weldazo/update/event/SEP.gif")));
        JLabel lblCurrVer = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblCurrentVersion"));
        lblCurrVer.setBounds(300, 5, 95,20);
        objHeaderPanel.add(lblsoftware);
        objHeaderPanel.add(lblLine1);
        objHeaderPanel.add(lblCurrVer);
		m_objContainerDialog.setSize(new Dimension(WIDTH,HEIGHT));
		// Rows can only be added once m_objDisplaySoftwaresPanel and the label map exist; both are
		// set up earlier in this method.
		refreshVersionAvailability(m_objUpdateInfoList);  
		JScrollPane objScrollPane = new JScrollPane(m_objDisplaySoftwaresPanel);
		// Rows have a fixed width of 450 inside a 456-wide panel, so only vertical scrolling is
		// needed.
		objScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		objScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		objScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0))); 
		JPanel objPanel = new JPanel();
		objPanel.setLayout(new BoxLayout(objPanel,BoxLayout.Y_AXIS));
		objPanel.setBounds(10,90,456,250);
		objPanel.add(objScrollPane);
		m_objParentPanel.add(objPanel);
		m_objContainerDialog.getContentPane().setLayout(null);
		JButton objButton = new JButton(getMapValue(m_VersionsAvailabilityMap, "btnDone"));
		objButton.setBounds(200, 10, 110, 30);
		m_btnDonePanel = new JPanel(null);
		// The button panel starts at y 360, where the parent panel ends, and runs to y 400, below
		// the list area.
		m_btnDonePanel.setBounds(7, 360, 479, 40);
		m_btnDonePanel.add(objButton);
		m_objContainerDialog.getContentPane().add(m_objParentPanel);
		m_objContainerDialog.getContentPane().add(m_btnDonePanel);
		// On Done, the handler merges the current settings into the properties file and then
		// closes the dialog. Closing the dialog lets the blocked constructor return.
		objButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                String FILE_SEPARATOR = "/";
                // This is a relative path, so FileInputStream and FileOutputStream resolve it
                // against the process working directory, not the classpath.
                String UPDATE_CONFIG = "com".concat(FILE_SEPARATOR).concat("mmi").concat(FILE_SEPARATOR).concat("update").concat(FILE_SEPARATOR)
						.concat("resource").concat(FILE_SEPARATOR).concat("config").concat(FILE_SEPARATOR).concat("UpdateConfig.properties");
				String LASTDATE = "LastDate"; 
				String NEXTDATE="NextDate";
				// This key and the polling key are never put, so their values survive only if the
				// file loads successfully before it is rewritten.
				String UPD_SERVER_URL="UpdateServerURL"; 
				String POLLING_FREQ="PollingFrequncy";
				String SCHEDULE="Schedule"; 
				String CHK_LAUNCHPAD="CheckLaunchPadUpdate";
				String CHK_BGAN="CheckBGANUpdate";
				String CHK_TCPACCEL="CheckTCPAcceleratorUpdate";
				String CHK_3RDPARTY="Check3rdPartyUpdate";
				String CHK_TERRCON = "TerrestrialConnection";
				String CHK_SATCON = "SatelliteConnection";
				Properties objProp = new Properties();
				FileInputStream objFileIStream = null;
				FileOutputStream objFileOStream = null;
				try
				{
					// Loading first keeps every existing key that the code below does not
					// overwrite. If the load fails, the file is rewritten with only the keys put
					// below.
					objFileIStream = new FileInputStream(UPDATE_CONFIG);
					objProp.load(objFileIStream);
					objFileIStream.close();
				}
			    catch(FileNotFoundException objExp)
			    {
			    	try
			    	{
			    		if(objFileOStream != null)
			    			objFileOStream.write(objExp.getMessage().getBytes());
			    	}
			    	catch(IOException e1)
			    	{
			    		e1.printStackTrace();
			    	}
			    	System.out.println(">> Printing Stack Trace for FileNotFoundException");
			    	objExp.printStackTrace();
			    }
			    catch(IOException objExp)
			    {
			    	try
			    	{
			    		if(objFileOStream != null)
			    			objFileOStream.write(objExp.getMessage().getBytes());
			    	}
			    	catch(IOException e1)
			    	{
			    		e1.printStackTrace();
			    	}
			    	objExp.printStackTrace();
			    }
			    catch(Exception objExp)
			    {
			    	try
			    	{
			    		if(objFileOStream != null)
			    			objFileOStream.write(objExp.getMessage().getBytes());
			    	}
			    	catch(IOException e1)
			    	{
			    		e1.printStackTrace();
			    	}
			    	objExp.printStackTrace();
			    }
				// The next date is computed from the schedule time held in m_updateCheckInfo.
				objProp.put(LASTDATE,UpdateCheckListener.getSystemTime());
				objProp.put(NEXTDATE,UpdateCheckListener.getNextTime(m_updateCheckInfo.getScheduleTime()));
				
				objProp.put(SCHEDULE, m_updateCheckInfo.getSchedule());
				
				// Boolean flags are stored as the strings "true" or "false" via String.valueOf.
				objProp.put(CHK_LAUNCHPAD,String.valueOf(m_updateCheckInfo.isLaunchPadChecked()));				
				objProp.put(CHK_BGAN,String.valueOf(m_updateCheckInfo.isBGANChecked()));				
				objProp.put(CHK_TCPACCEL,String.valueOf(m_updateCheckInfo.isTCPAcceleratorChecked()));
				objProp.put(CHK_3RDPARTY,String.valueOf(m_updateCheckInfo.is3rdPartyChecked()));
				
				objProp.put(CHK_TERRCON,String.valueOf(m_updateCheckInfo.isTerrestrialConnection()));
				objProp.put(CHK_SATCON,String.valueOf(m_updateCheckInfo.isSatelliteConnection()));
				
				try
				{
					// The whole file is rewritten from objProp, which holds the loaded keys plus
					// the overwritten ones. Passing null to store writes no comment line.
					objFileOStream = new FileOutputStream(UPDATE_CONFIG);
					objProp.store(objFileOStream,null);
					objFileOStream.close();
				}
			    catch(FileNotFoundException objExp)
			    {
			    	try
			    	{
			    		if(objFileOStream != null)
			    			objFileOStream.write(objExp.getMessage().getBytes());
			    	}
			    	catch(IOException e1)
			    	{
			    		e1.printStackTrace();
			    	}
			    }
			    catch(IOException objExp)
			    {
			    	try
			    	{
			    		if(objFileOStream != null)
			    			objFileOStream.write(objExp.getMessage().getBytes());
			    	}
			    	catch(IOException e1)
			    	{
			    		e1.printStackTrace();
			    	}
			    	objExp.printStackTrace();
			    }
			    catch(Exception objExp)
			    {
			    	try
			    	{
			    		if(objFileOStream != null)
			    			objFileOStream.write(objExp.getMessage().getBytes());
			    	}
			    	catch(IOException e1)
			    	{
			    		e1.printStackTrace();
			    	}
			    	System.out.println(">> Printing Stack Trace for IOException");
			    	objExp.printStackTrace();
			    }

                // dispose runs even when loading or saving failed, because each exception is
                // caught above.
                m_objContainerDialog.dispose();
            }
        });	
	}
	/**
     * refreshVersionAvailability(List) method to compare the 
     * Current Version and installed Version of different components
     * @param objUpdateList
     */
    public void refreshVersionAvailability(List objUpdateList)
    {
    	// These two locals are declared but never read.
    	String strComponentName = "";
    	String strVersion = "";

        /** Iterator instance client.xml objects */
        Iterator itClientXML = objUpdateList.iterator();

        /** Client.xml object instance */
        MMIVersionInfo objInfo = null;

        /** To store compare status of two versions */
        int isCompareStatus = 0;
        String strNextPatchVer = "";
        String strCurPatchVer = "";
        // The loop compares each entry against the last group name seen, which collapses only
        // consecutive entries with the same name. For example, [A, A, B] gives rows A and B with a
        // separator between them, while [A, B, A] gives A, B and A again.
        String strLastComponentName = null;
        String strCurrComponentName = null;
        // This flag makes the first element's name the starting group, so no separator is drawn
        // before the first row.
        boolean bFirstTime = false;
        boolean bFirstTimeComponentCheck = false;
        while (itClientXML.hasNext())
        {
            objInfo = (MMIVersionInfo) itClientXML.next();
            // If the list is empty, the loop never runs and the panel stays empty.
            if(!bFirstTime)
            {
            	 strLastComponentName = objInfo.getComponentName();
            	 bFirstTime = true;
            }
            strCurrComponentName = objInfo.getComponentName();
            /* skip further entries of an already displayed component */
            if (bFirstTimeComponentCheck && strLastComponentName.equalsIgnoreCase(strCurrComponentName))
            {
            	continue;
            }
            else
            {
            	bFirstTimeComponentCheck = true;
            }
           /***First filter the wrong component name and component versions****/
            if(strCurrComponentName.equalsIgnoreCase("Neutral") || strCurrComponentName.trim().equalsIgnoreCase("") || 
            		objInfo.getComponentName().toLowerCase().startsWith("Others".toLowerCase()))
           	{
           	    continue;
           	}
       
        	// A change of name marks a new group, so a separator is added before the group's first
        	// row.
        	if(!strLastComponentName.equalsIgnoreCase(strCurrComponentName))
        	{	
	           	displaySeperator();
	           	strLastComponentName = strCurrComponentName;
        	}
        	
        	// This prefix check is case-sensitive and untrimmed, while displayVersionComponentInfo
        	// tests the same prefix trimmed and case-insensitively. These entries use only
        	// getCurrentInfo, while the final branch also needs getNextInfo to be non-null.
        	if(objInfo.getComponentName().startsWith("FBB"))
        	{
	          		if(objInfo.getCurrentInfo().getobjPatchInfo() == null)
	            	{
	            		 displayVersionComponentInfo(objInfo);
	 	        	}
	             	else
	            	{
	            		displayVersionComponentInfo(objInfo);
	            	}
        	}
        	
            
           	else if(objInfo.getComponentName().equalsIgnoreCase("Nera"))
           	{
           		compareNeraVersions(objInfo);
           	}
           
           	else
           	{
	            // compareVersions compares the next version with the current one. The branches
	            // below handle results of 1, 0 and -1, and each of them adds the same row.
	            isCompareStatus = UpdateUtils.compareVersions(objInfo.getNextInfo().getVersionNo(), objInfo.getCurrentInfo().getVersionNo());
	            if(isCompareStatus == 1)
	            {
	            	if(objInfo.getNextInfo().getobjPatchInfo() == null)
	            	{
	            		displayVersionComponentInfo(objInfo);
	 	        	}
	             	else
	            	{
	            		displayVersionComponentInfo(objInfo);
	            	}
	            }
	           else if(isCompareStatus == 0)
	            {
	            	    // A missing patch on either side is compared as "0.0.0", so a component
	            	    // with equal base versions is then compared by patch version.
	            	    if(objInfo.getNextInfo().getobjPatchInfo() == null)
	               		 strNextPatchVer = "0.0.0";
	            	   else
	               		 strNextPatchVer = objInfo.getNextInfo().getobjPatchInfo().getVersionNumber();
	               	 if(objInfo.getCurrentInfo().getobjPatchInfo() == null)
	                		 strCurPatchVer = "0.0.0";
	              	 else
	                		 strCurPatchVer = objInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber();
	                	
	            	isCompareStatus = UpdateUtils.compareVersions(strNextPatchVer,strCurPatchVer);
	            	if(isCompareStatus == 1)
	           		{
	           			displayVersionComponentInfo(objInfo);
	           			
	           		}
	            	else if(isCompareStatus == 0 || isCompareStatus == -1)
	            	{
	            		displayVersionComponentInfo(objInfo);
	            		
            		}
	            }
	           else if(isCompareStatus == -1)
	            {
	            	System.out.println("Updating UI :::::::::::::::::  Jordan Jordan Jordan Jordan ");
	            	displayVersionComponentInfo(objInfo);
	            }
           	} 
        }
    }
	
/**
     * displayVersionComponentInfo(MMIVersionInfo) method to display the component name
     * and its current version
     * 
     * @param objMMIInfo
     */
    private void displayVersionComponentInfo(MMIVersionInfo objMMIInfo)
    {
    	// The name is recorded even when the row shows a mapped label instead of the raw name.
    	// displayVersionPatchInfo later uses this record to avoid adding a second name row.
    	vecVersionCompName.add(objMMIInfo.getComponentName());
		objPanel = new JPanel();
		// BoxLayout stretches children to their maximum size, so minimum, preferred and maximum
		// are all pinned to 450x30 to keep each row the same height.
		objPanel.setMinimumSize(new Dimension(450,30));
		objPanel.setPreferredSize(new Dimension(450,30));
		objPanel.setMaximumSize(new Dimension(450,30));
		objPanel.setLayout(null);
		// A fixed set of component names is mapped to localized label keys, matched after trimming
		// and ignoring case. Any other name is shown as it is.
		if(objMMIInfo.getComponentName().trim().equalsIgnoreCase("Thrane And Thrane")||
				objMMIInfo.getComponentName().trim().equalsIgnoreCase("TT"))
		{
			lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblThrane"));
		}
        else if(objMMIInfo.getComponentName().trim().toLowerCase().equalsIgnoreCase("HNS".toLowerCase()))
        {
        	lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblHNS"));
        }
        else if(objMMIInfo.getComponentName().trim().toLowerCase().equalsIgnoreCase("AddValue".toLowerCase()))
        {
        	lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblAddValue"));
        }
        else if(objMMIInfo.getComponentName().trim().toLowerCase().equalsIgnoreCase("Nera".toLowerCase()))
        {
        	lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblNera"));
        }
        else if(objMMIInfo.getComponentName().toLowerCase().trim().startsWith("FBB".toLowerCase()))
        {
        	lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblLaunchpad"));
        }
        else if(objMMIInfo.getComponentName().toLowerCase().trim().startsWith("upm".toLowerCase()))
        {
        	lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblUPM"));
        }
        else if(objMMIInfo.getComponentName().toLowerCase().trim().startsWith("tcp-pep".toLowerCase()))
        {
        	lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblTCP"));
        }
		else
		{
        	lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
        }
        
        
		lblSoftwarName.setBounds(70,0,150,20);
		lblSoftwarName.setFont(ConstantClass.T3FONT_BOLD);
		lblSoftwarName.setForeground(Color.blue);
		objPanel.add(lblSoftwarName);
    	// The version column shows "-----" when there is no current info or the version is "0.0.0"
    	// or "0.0". Otherwise it shows the patch version if a patch exists, and the base version
    	// if not.
    	if(objMMIInfo.getCurrentInfo() != null && !objMMIInfo.getCurrentInfo().getVersionNo().equalsIgnoreCase("0.0.0") && !objMMIInfo.getCurrentInfo().getVersionNo().equalsIgnoreCase("0.0")  )
    	{
    		if(objMMIInfo.getCurrentInfo().getobjPatchInfo() != null) 
            {
           		lblCurrentVersion = new JLabel(objMMIInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber());
           		lblCurrentVersion.setBounds(300,0,100,20);
           		lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
           		lblCurrentVersion.setForeground(Color.blue);
            }
            else
           	{
            	String strCurVN = "";
            	if(objMMIInfo.getComponentName().trim().toLowerCase().equalsIgnoreCase("Nera".toLowerCase()))
            	{
            		// For this one component, the version string is filtered through UpdateUtils
            		// before display.
            		strCurVN = UpdateUtils.getFilteredNeraVN(objMMIInfo.getCurrentInfo().getVersionNo());
            	}
            	else
            	{
            		strCurVN = objMMIInfo.getCurrentInfo().getVersionNo();
            	}
            	lblCurrentVersion = new JLabel(strCurVN);
            	lblCurrentVersion.setBounds(300,0,100,20);
           		lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
           		lblCurrentVersion.setForeground(Color.blue);
            }
    	}
    	
    	else
        {
           	lblCurrentVersion = new JLabel("-----");
           	lblCurrentVersion.setBounds(300,0,100,20);
           	lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
           	lblCurrentVersion.setForeground(Color.blue);
            }
     
       // For names with this prefix, a non-empty UpdateUtils.strLPVersionNumber replaces the label
       // chosen above. Its width is 150 instead of 100, so longer values fit.
       if(objMMIInfo.getComponentName().toLowerCase().trim().startsWith("FBB".toLowerCase()) && 
        		UpdateUtils.strLPVersionNumber != null && !UpdateUtils.strLPVersionNumber.equalsIgnoreCase(""))
        {
    	   lblCurrentVersion = new JLabel(UpdateUtils.strLPVersionNumber);
    	   lblCurrentVersion.setBounds(300,0,150,20);
    	   lblCurrentVersion.setFont(ConstantClass.T3FONT_BOLD);
    	   lblCurrentVersion.setForeground(Color.blue);
       }
       
		objPanel.add(lblCurrentVersion);
		// A 5-pixel strut goes before each row to space rows apart. Separators from
		// displaySeperator are added without one.
		m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
		m_objDisplaySoftwaresPanel.add(objPanel);
    }  
    
	/**
     * displayVersionPatchInfo(MMIVersionInfo) method to display the component 
     * and its patch details
     * 
     * @param objMMIInfo
     */
    private void displayVersionPatchInfo(MMIVersionInfo objMMIInfo)
    {
        InstallInfo objCurInstallInfo = objMMIInfo.getCurrentInfo();
        InstallInfo objNextInstallInfo = objMMIInfo.getNextInfo();
        boolean flag = false;
        String strVecCompName;
        // The flag becomes true if this component's trimmed name matches any name already recorded
        // by displayVersionComponentInfo, ignoring case. In that case the name row is not added a
        // second time.
        if(vecVersionCompName != null)
		{
			for(int i = 0; i < vecVersionCompName.size(); i++)
			{
				 strVecCompName = (String)vecVersionCompName.elementAt(i);
				String strobjCompName= objMMIInfo.getComponentName();
				if(strVecCompName.trim().equalsIgnoreCase(strobjCompName))
				{	
					flag = true;
				}
			}
		}
		// The name row added here has no version label, because the version appears on the patch
		// row below.
		if(!flag)
		{
			objPanel = new JPanel();
			objPanel.setMinimumSize(new Dimension(450,30));
			objPanel.setPreferredSize(new Dimension(450,30));
			objPanel.setMaximumSize(new Dimension(450,30));
			objPanel.setLayout(null);

			if(objMMIInfo.getComponentName().trim().equalsIgnoreCase("Thrane And Thrane")||
					objMMIInfo.getComponentName().trim().equalsIgnoreCase("TT"))
			{
				lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblThrane"));
	            
			}
			
				else if(objMMIInfo.getComponentName().toLowerCase().trim().startsWith("FBB".toLowerCase()))
				{
		        	lblSoftwarName = new JLabel(getMapValue(m_VersionsAvailabilityMap,"lblLaunchpad"));
		        }
				else
	            {
	            	lblSoftwarName = new JLabel(objMMIInfo.getComponentName());
	            }
			lblSoftwarName.setBounds(70,0,150,20);
			lblSoftwarName.setFont(ConstantClass.T3FONT_BOLD);
			lblSoftwarName.setForeground(Color.blue);
			objPanel.add(lblSoftwarName);
			m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
			m_objDisplaySoftwaresPanel.add(objPanel);
		}
		// A patch row is added only when the next install info has a patch. It shows the patch
		// name and the installed patch version, or "-----" when there is none or it is "0.0.0".
		if(objNextInstallInfo.getobjPatchInfo() != null) 
        {
			objPanel = new JPanel();
			objPanel.setMinimumSize(new Dimension(450,30));
			objPanel.setPreferredSize(new Dimension(450,30));
			objPanel.setMaximumSize(new Dimension(450,30));
			objPanel.setLayout(null);
        	// These locals shadow the fields of the same names, so the fields are left pointing at
        	// whatever displayVersionComponentInfo last built.
        	JLabel lblSoftwarName = new JLabel(objNextInstallInfo.getobjPatchInfo().getName());
        	lblSoftwarName.setBounds(70,0,150,20);
            JLabel lblCurrentVersion = null;
            if(objCurInstallInfo != null && objCurInstallInfo.getobjPatchInfo() != null  && !objCurInstallInfo.getobjPatchInfo().getVersionNumber().equalsIgnoreCase("0.0.0"))
            {
            	lblCurrentVersion = new JLabel(objCurInstallInfo.getobjPatchInfo().getVersionNumber());
            	lblCurrentVersion.setBounds(300,0,150,20);
            }
            else
            {
            	lblCurrentVersion = new JLabel("-----");
            	lblCurrentVersion.setBounds(300,0,150,20);
            }
            if(objMMIInfo.getComponentName().toLowerCase().trim().startsWith("FBB".toLowerCase()) && 
            		UpdateUtils.strLPVersionNumber != null && !UpdateUtils.strLPVersionNumber.equalsIgnoreCase(""))
            {
            	lblCurrentVersion = new JLabel(UpdateUtils.strLPVersionNumber);
            	lblCurrentVersion.setBounds(300,0,150,20);
            }
            objPanel.add(lblSoftwarName);
            objPanel.add(lblCurrentVersion);
            m_objDisplaySoftwaresPanel.add(Box.createVerticalStrut(5));
            m_objDisplaySoftwaresPanel.add(objPanel);
        }
    }

    /**
     * compareNeraVersions(MMIVersionInfo) method to compare the Nera Versions value
     * 
     * @param objInfo
     */
    private void compareNeraVersions(MMIVersionInfo objInfo)
    {
       	int isCompareStatus =  0;
		// Both the next and the current install info must be non-null, because their version
		// strings are read before any check.
		String strNextVer = objInfo.getNextInfo().getVersionNo();
		String strCurVer = objInfo.getCurrentInfo().getVersionNo(); 
		// A version starting with "N" is compared with compareVersionsNera only when both sides
		// start with it. If exactly one side starts with it, the result is 2, meaning the two
		// formats differ. If neither does, the ordinary numeric comparison is used.
		if(strCurVer.startsWith("N") && strNextVer.startsWith("N"))	
    		isCompareStatus = UpdateUtils.compareVersionsNera(strNextVer,strCurVer);
		else if((strCurVer.startsWith("N") && !strNextVer.startsWith("N")) || (!strCurVer.startsWith("N") && strNextVer.startsWith("N")))
    		isCompareStatus = 2;
		else if(!strCurVer.startsWith("N") && !strNextVer.startsWith("N"))
			isCompareStatus = UpdateUtils.compareVersions(strNextVer,strCurVer);
		// The outcomes 1, 0, -1 and 2 all add the same row.
		if(isCompareStatus == 1)
		{		
       		displayVersionComponentInfo(objInfo);
		}
		else if(isCompareStatus == 0 || isCompareStatus == -1)
		{
			displayVersionComponentInfo(objInfo);
		}
		else if(isCompareStatus == 2)
		{
			displayVersionComponentInfo(objInfo);
		}
    }

    /**
     * Adds a 450x10 divider row that holds a 1-pixel black-bordered panel.
     * refreshVersionAvailability calls it at each change of component group.
     */
    public void displaySeperator()
    {
    	JPanel linepanel = new JPanel();
    	linepanel.setMinimumSize(new Dimension(450,10));
    	linepanel.setPreferredSize(new Dimension(450,10));
    	linepanel.setMaximumSize(new Dimension(450,10));
    	linepanel.setLayout(null);
		JPanel innerLinePanel = new JPanel();
		innerLinePanel.setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
		// The outer panel has a null layout, so the line needs an explicit size. Its 500-pixel
		// width is clipped to the 450-pixel row.
		innerLinePanel.setSize(500,1);
		linepanel.add(innerLinePanel);
		m_objDisplaySoftwaresPanel.add(linepanel);
    }
    
    /**
    * Used to get the label value from the screen elements map 
    * @param updatesMap map holding the labels
    * @param key used to get the value from the map.
    * @return String value from the map, or an empty string if not present.
    */
    private String getMapValue(Map updatesMap, String key)
    {
        // updatesMap must be non-null. A missing key gives an empty string, so a caption with no
        // entry in the map shows as blank instead of failing.
        String value = (String) updatesMap.get(key);
        if (value != null)
        {
            return value;
        }
        return "";
    }
}
