package com.weldazo.update.ui;

import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.bo.UpdateErrorBO;
import com.weldazo.update.service.UpdateManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**	
 * This singleton class will be used as a UI frontal delegator for all the update requests. It shall communicate with UpdateManager for fetching data and binding UI components
 *
 */
public class UpdateUIManager  {

	/**
	 * Reference to UpdateManager
	 */
	private static UpdateManager m_objUpdateManager = null;

	/**
	 * Reference which will be used to maintain error status
	 */
	private UpdateErrorBO m_objErrorBO = null;

	/**
	 * Reference to store CompInfoOptBO
	 */
	private CompInfoOptBO m_objCompOptBO = null;
	
	/**
	 * Reference to store ResponseTO
	 */
	private ResponseTO m_objResponseTO = null;

	/**
	 * Reference to store list
	 */
	private List m_lstComponentList = null ;

	/**
	 * Reference to store status
	 */
	private boolean m_bTxnStatus = false;

	/**
	 * Reference to store TxnID
	 */
	private int m_iTxnID = 0;

	private static UpdateUIManager m_objUpdateUIMgr = null;

	private StaticInfoOptBO m_objStaticInfoBO = null;

	private VersionsAndAvailabilityUI m_objVersionsAvailabilityUI = null;
	
	public static final String CHECK_FOR_UPDATE = "Check for Updates";
	
	public static final String VERSION_AVAIL = "Versions and availability";
	public static final String CHECK_FOR_STATIC_UPDATE = "Check for static updates";

	private static UpdateNeutralScreen m_objUpdateNeutralScreen = null;

	/**
	 *     Method that will be used to get reference to UpdateMMIUI Class.
	 *     This class implements singleton design pattern, therefore would maintain just one reference
	 *     and implementation to clone() will be provided to maintain just one reference.
	 * @return UpdateUIManager
	 * @category get
	 */
	public static synchronized UpdateUIManager getInstance() {

		//Check for singleton
		if (m_objUpdateUIMgr == null){

			// The constructor also fills the static m_objUpdateManager used below.
			m_objUpdateUIMgr = new UpdateUIManager();
		}
		// Runs on every call, not only the first. It may show the modal neutral screen and block
		// until it is closed.
		UpdateUIManager.initNeutralScreen();
		// Registers this manager with UpdateManager so that results come back through notify.
		m_objUpdateManager.init(m_objUpdateUIMgr);
		//Return static reference
		return m_objUpdateUIMgr;
	}

	/**
	 * Implementation of clone to maintain just one reference for this singleton class
	 * @return Object
	 */
	
	public Object clone() throws CloneNotSupportedException {
	
		throw new CloneNotSupportedException();
	}

	/**
	 * Constructor that will be used to get reference to UpdateManager
	 *
	 */
	private UpdateUIManager(){

		m_objUpdateManager = UpdateManager.getInstance();
	}
	
	/*
	 * Shows the screen asking for the terminal brand, unless invoked from
	 * "Versions and availability", already connected to the UT or invoked
	 * from "Check for Updates".
	 */
	private static void initNeutralScreen() {
		boolean bIsUTConnectedCurrently = StartupManager.getStartupManager()
				.isConnectedToUT();
		// A Cancel on an earlier brand screen must not cancel this request.
		CheckForUpdatesUIListener.bStatus = false;
		CheckForStaticUpdatesUIListener.bStatus = false;
		// Button names are compared here ignoring case, but displayGUI compares them exactly.
		if (!VersionsAndAvailabilityUIListener.bChkVerAvail
				.equalsIgnoreCase(UpdateUIManager.VERSION_AVAIL)) {
			if (!bIsUTConnectedCurrently
					&& !CheckForUpdatesUIListener.bconnAvail) {
				m_objUpdateNeutralScreen = new UpdateNeutralScreen();
			}
		}
	}
	
	
	/**
	 *      This method will be used to display the screen for the given button  
	 * @param buttonName
	 * @return transaction status
	 * @category Display
	 */
	public boolean displayGUI(String buttonName) {
		
		m_objUpdateManager.updateMMIVersion();

		if(buttonName.equals(CHECK_FOR_UPDATE)){
			//Get CompInfoOptBO
			m_objCompOptBO = m_objUpdateManager.getCompOptInfo();

			if (m_objCompOptBO != null){

				CheckForUpdatesUI objCheckForUpdatesUI = new CheckForUpdatesUI();
				//Invoke CheckForUpdatesUI without parent
				objCheckForUpdatesUI.display(m_objCompOptBO);
				// Reads the status and id last passed to notify after display returns.
				getUpdateDetails();
			}
		}
		
		if(buttonName.equals(VERSION_AVAIL)){
			
			m_lstComponentList = m_objUpdateManager.getComponents();
			List currentVerAndAvialList = this.currentVerAndAvailScreenList(m_lstComponentList);
			if (currentVerAndAvialList != null){
				
				//Get ResponseTO
				m_objResponseTO = m_objUpdateManager.getResponseDetails(currentVerAndAvialList);
				
				VersionsAndAvailabilityUI objVersionsAndAvailabilityUI = new VersionsAndAvailabilityUI();
				//Invoke VersionsAndAvailabilityUI
				objVersionsAndAvailabilityUI.display(m_objResponseTO);
			}
		}
		// Returns the status last recorded by notify, which is false until the first notify call.
		return m_bTxnStatus;
	}

	private List<ComponentBO> currentVerAndAvailScreenList(
			List<ComponentBO> compList) {
		String helpType = "LaunchPadHelp";
		List<ComponentBO> curVerAndAvailList = new ArrayList<ComponentBO>();
		// Entries are removed from a copy, so iterating compList does not throw
		// ConcurrentModificationException. remove drops the first equal element.
		curVerAndAvailList.addAll(compList);
		for(ComponentBO compBO : compList){
			
				if(compBO.getSoftwareType().equalsIgnoreCase(helpType)){
					curVerAndAvailList.remove(compBO);
				}
		}
		return curVerAndAvailList;
	}

	/**
	 * Records the latest transaction result, which displayGUI and getUpdateDetails read.
	 */
	public void notify(int nTxnID , boolean bTxnStatus){

		this.m_iTxnID = nTxnID;
		this.m_bTxnStatus = bTxnStatus;
	}
	/**
	 *      This method will be used to display updates detail either failure or success of operation  
	 */
	private void getUpdateDetails() {

		ImageIcon iconError = new ImageIcon(ClassLoader.getSystemClassLoader()
				.getResource("com/weldazo/startup/resource/images/Error.gif"));
		
		//Check status
		if (m_bTxnStatus){
			
			// Only transaction ids 3 and 4 open the versions screen. The id is reset to 0 so that
			// a later call does not reopen it.
			if (this.m_iTxnID == 3 || this.m_iTxnID == 4){
				
				//Get ResponseTO
				m_objResponseTO = m_objUpdateManager.getResponseDetails();
				
				m_objVersionsAvailabilityUI = new VersionsAndAvailabilityUI();
				//Invoke VersionsAndAvailabilityUI
				m_objVersionsAvailabilityUI.display(m_objResponseTO);
				m_iTxnID = 0;
			}
		}
		else{
			
			m_objErrorBO = m_objUpdateManager.getErrorStat();
			
			if (m_objErrorBO != null){

				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(), m_objErrorBO.getErrorMsg(),
						m_objErrorBO.getErrorCode(),
						JOptionPane.ERROR_MESSAGE, iconError);
				
				// The error is cleared after being shown so the same error is not displayed again.
				m_objUpdateManager.setErrorStat(null);
				
			}
			
		}

		
	}

	public static void main(String []args) {

		UpdateUIManager objUUM = UpdateUIManager.getInstance();
		
		objUUM.displayGUI(CHECK_FOR_UPDATE);
		
	}
}
