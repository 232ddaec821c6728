package com.weldazo.telephony.service;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.bo.TELClassX;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The singleton class for managing the telephony service. It interacts with the
 * UI and the BOs. It also interacts with the Unit Terminal with the command
 * Manager
 */
public class TelephonyServiceManager {
	/**
	 * Lazy creation is not synchronised, so concurrent first calls can create two managers, each
	 * loading the labels.
	 */
	private static TelephonyServiceManager m_telMgr = null;
	private boolean error;
	private Map<String, String> m_screenLabelsHashMap;
	/**
	 * This starts true and is only ever set false, by a failed cpbw_set. Nothing resets it, so
	 * after one failed clear isM_cpbw stays false for the rest of the run.
	 */
	boolean m_cpbw=true;
	String commandName;
	private TelephonyServiceManager() {

		// If the label file is missing, the map stays null and getCallLogs and sendRequest then
		// fail on their first notAvail lookup.
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("phoneNumUI");
		} catch (FileNotFoundException fileNotFoundException) {			
			System.out.println("Exception"+fileNotFoundException);
		}
	}

	/**
	 * Singleton Method
	 * 
	 * @return m_telMgr - the only instance of TelephonyServiceManager
	 */
	public static TelephonyServiceManager getTelephonyServiceManager() {

		if (m_telMgr == null) {
			m_telMgr = new TelephonyServiceManager();
		}
		return m_telMgr;
	}

	/**
	 * This method is used for invoking action manager.
	 * 
	 * @param a_actionName
	 *            - the action name to be performed by the action manager
	 * @return actionResult - true , if gives response, else false.
	 */
	public boolean performAction(String a_actionName) {         

		// Response data is not returned here. Callers read it afterwards from ContactManager or
		// the data model.
		return ActionManager.getActionManager().performAction(a_actionName);
	}

	public void setError(boolean a_error) {
		error = a_error;
	}

	public boolean isError() {
		return error;
	}

	/**
	 * This method is to return the ClassXList
	 * @return List<TELCLassX> - list for ClassX
	 */
	public List<TELClassX> getClassXList() {
		// These accessors only delegate. The state lives in TelephonyDataModelBo, not in this
		// manager.
		return TelephonyDataModelBo.getTelphonyServiceBo().getClassXList();
	}

	/**
	 * This method is to set the ClassX
	 * 
	 * @param aClassX-
	 *            the classX
	 */
	public void setClassX(Object aClassX) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strClass(aClassX);
	}

	/**
	 * This method is to get the ClassX
	 * 
	 * @return String - ClassX
	 */
	public String getClassX() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_strClass();
	}

	/**
	 * This method returns the Reason for the Call Forward
	 * 
	 * @return m_strReason
	 */

	public String getM_strReason() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_strReason();
	}

	/**
	 * This method sets the reason for call forwarding
	 * 
	 * @param m_strReason-
	 *            the reason
	 * 
	 */
	public void setM_strReason(String m_strReason) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strReason(m_strReason);
	}

	/**
	 * This method clears the Information related to Call Forwarding, CCFCInfo
	 * 
	 */
	public void clearCCFCInfo() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCCFCInfo();
	}

	/**
	 * This method returns the HashMap which has the information about the CCFC
	 * Voice Settings
	 * 
	 * @return HashMap<String, CCFCInfo> - HashMap of voiceSettings
	 */

	public HashMap<String, CCFCInfo> getM_voiceSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo()
				.getM_voiceSettingsMap();
	}

	/**
	 * This method gives the HashMap which has the CCFC Data Settings
	 * 
	 * @return HashMap<String, CCFCInfo> - HashMap of DataSettings
	 */
	public HashMap<String, CCFCInfo> getM_dataSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_dataSettingsMap();
	}

	/**
	 * This method returns the CCFC FAX Settings In a HashMap
	 * 
	 * @return HashMap<String, CCFCInfo> - HashMap of FAXSettings
	 */

	public HashMap<String, CCFCInfo> getM_FAXSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_FAXSettingsMap();
	}

	/**
	 * This returns the CCFC SMS Settings HashMap
	 * 
	 * @return HashMap<String, CCFCInfo> - HashMap of SMSSettings
	 */
	public HashMap<String, CCFCInfo> getM_SMSSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_SMSSettingsMap();
	}

	/**
	 * This method takes the CallForwardSettings before sending itto Unit
	 * terminal.It wil have Information like serviceChosen, phoneNumber, bearer
	 * 
	 * @param aCallForwardSettings
	 *            - the object of callForwardSettings
	 */

	public void saveCallForwardingSettingsInMemory(CCFCInfo aCallForwardSettings,
			String bearer, String serviceChosen) {
		TelephonyDataModelBo.getTelphonyServiceBo()
		.saveCallForwardingSettingsInMemory(aCallForwardSettings,
				bearer, serviceChosen);
	}

	/**
	 * This method clears the CallForwardingSettings
	 */

	public void clearCCFCSettings() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCCFCSettings();
	}

	/**
	 * This method gets the CLIP BO Information
	 * 
	 * @return the clipBO
	 */
	public CLIPInfo getCLIPBO() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getClipBO();
	}

	/**
	 * This method sets the CLIPBO to the m_clipBO variable
	 * 
	 * @param aclipBO
	 *            the clipBO to set
	 */
	public void setCLIPBo(CLIPInfo aclipBO) {
		TelephonyDataModelBo.getTelphonyServiceBo().setClipBO(aclipBO);
	}

	/**
	 * This method gets the boolean value of the m_bMessageFlag
	 * 
	 * @return the m_bMessageFlag
	 */
	public boolean getMessageFlag() {
		return TelephonyDataModelBo.getTelphonyServiceBo().isM_bMessageFlag();
	}

	/**
	 * This method sets the value for the m_bMessageFlag varibale
	 * 
	 * @param aMessageFlag
	 *            the m_bMessageFlag to set
	 */
	public void setMessageFlag(boolean aMessageFlag) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_bMessageFlag(aMessageFlag);
	}

	/**
	 * This method sets the CLCKBO Information in it
	 */
	public void setCLCKBO(CLCKInfo m_CLCKBO) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKBO(m_CLCKBO);
	}

	/**
	 * This method is to store the Call Barring Information in the memory
	 * 
	 * @param aCallBarringSettings
	 * @param bearer
	 * @param serviceChosen
	 */
	public void saveCallBarringSettingsInMemory(CLCKInfo aCallBarringSettings,
			String bearer, String serviceChosen) {
		TelephonyDataModelBo.getTelphonyServiceBo().saveCallBarringSettingsInMemory(
				aCallBarringSettings, bearer, serviceChosen);
	}
	/**
	 * this method clears the CLCKBO variable
	 */
	public void clearCLCKBo() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCLCKBo();
	}
	/**
	 * 
	 * @return List<CLCKInfo> m_CLCKRespList - gives the response from Unit Terminal
	 */
	public List<CLCKInfo> getCLCKRespList() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CLCKRespList();
	}
	/** This method returns the facility that is connected currently
	 * 
	 * @return String-fac - facility
	 */

	public String getCLCKFac() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getCLCKFac();
	}
	/**
	 * This method returns the CallBarrVoiceSettings in Map
	 * @return	 Map<String, CLCKInfo> - map of voiceSettings
	 */
	public Map<String, CLCKInfo> getCallBarrvoiceSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBvoiceSettingsMap();
	}
	/**
	 * This method returns the CallBarrDataSettings in Map
	 * @return	 Map<String, CLCKInfo> - map of DataSettings
	 */
	public Map<String, CLCKInfo> getCallBarrdataSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBdataSettingsMap();
	}
	/**
	 * This method returns the CallBarrFAXSettings in Map
	 * @return	 Map<String, CLCKInfo> - map of FAXSettings
	 */
	public Map<String, CLCKInfo> getCallBarrFAXSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBFAXSettingsMap();
	}

	/**
	 * This method returns the CallBarrSMSSettings in Map
	 * @return	 Map<String, CLCKInfo> - map of SMSSettings
	 */
	public Map<String, CLCKInfo> getCallBarrSMSSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBSMSSettingsMap();
	}
	/**
	 * This section is for the Call History.
	 * This methods finds the different lists for the Call History
	 */
	
	public void getCallLogs() {
		// Lists the phonebook storages the unit offers with cpbs_test, then fetches missed,
		// dialled and received calls from each one offered. Every list ends up with at least one
		// entry, since a list that cannot be fetched gets a single placeholder row.
		boolean flagMC = false;
		boolean flagRC = false;
		boolean flagDC = false;
		List<Contact> listMissedCall = null;
		Contact contactZero = null;
		List<Contact> listZero = new ArrayList<Contact>();

		String m = m_screenLabelsHashMap.get("notAvail");

		// This placeholder row is filled with the notAvail label and is shown when a call list
		// cannot be read.
		contactZero = new Contact("", m, "", m, "");
		contactZero.setM_strTime(m);
		contactZero.setM_strDuration(m);
		listZero.add(contactZero);

		CallHistory _callHistory = TelephonyDataModelBo.getTelphonyServiceBo()
				.getM_callHistory();

		performAction("cpbs_test");
		
			// If the unit returns no storage list, all three lists get the placeholder and nothing
			// else is requested.
			if (ContactManager.getObj().getCPBSRespList() == null) {
				// All three setters receive the same list instance.
				_callHistory.setDialledCallsList(listZero);
				_callHistory.setMissedCallsList(listZero);
				_callHistory.setReceivedCallsList(listZero);
				System.out.println("TelephonyServiceManager.getCallLogs()"+contactZero.getPhone1());
				return;
			}

		List<String> list = ContactManager.getObj().getCPBSRespList();
		// Iterates a copy because each sendRequest runs cpbs_set and then reads getCPBSRespList
		// again as that command's response.
		List<String> test = new ArrayList<String>();
		for(int i=0;i<list.size();i++)
		{
			test.add(list.get(i));
		}
		
	
		System.out.println (" Size of the list is CPBS Test"+test.size());
		System.out.println ("Values in the List is :::"+test);
		for (String ilistEle : test) {
			// Names are matched ignoring case and any other storage is skipped. A repeated name
			// fetches again and replaces the earlier list.
			if (ilistEle.equalsIgnoreCase("MC")) {
				
				// The storage name is sent inside double quotes, so MC is sent as "MC".
				ContactManager.getObj().setM_Storage("\"MC\"");

				flagMC = true;
				
				listMissedCall = sendRequest();
				_callHistory.setMissedCallsList(listMissedCall);

			} else if (ilistEle.equalsIgnoreCase("DC")) {
				
				ContactManager.getObj().setM_Storage("\"DC\"");

				listMissedCall = sendRequest();
				_callHistory.setDialledCallsList(listMissedCall);
				flagDC = true;
				System.out.println("TelephonyServiceManager.getCallLogs()"+test.size());
			

			} else if (ilistEle.equalsIgnoreCase("RC")) {
				flagRC = true;
				
				ContactManager.getObj().setM_Storage("\"RC\"");
				
				listMissedCall = sendRequest();
				_callHistory.setReceivedCallsList(listMissedCall);
  
			}
		}

		// Storages the unit did not list get the shared placeholder list.
		if (flagMC == false) {
			List<Contact> localList = new ArrayList<Contact>();
			localList.add(contactZero);
			_callHistory.setMissedCallsList(listZero);
		}

		if (flagDC == false) {
			List<Contact> localList = new ArrayList<Contact>();
			localList.add(contactZero);
			_callHistory.setDialledCallsList(listZero);
		}

		if (flagRC == false) {
			List<Contact> localList = new ArrayList<Contact>();
			localList.add(contactZero);
			_callHistory.setReceivedCallsList(listZero);
		}

	}
/**
 * This Method is for getting the various values of the Call History from UT
 * @return List<Contact> - list of Contacts that is obtained.
 */
	private List<Contact> sendRequest() {
		// Reads the storage last set with setM_Storage in three steps: select it (cpbs_set), probe
		// the read command (cpbr_test), then read (cpbr_set). The first null response, a String
		// response or an empty list gives a one-row placeholder, so the result is never empty.
		Object objResp = null;
		Contact contactZero = null;
		List<Contact> listZero = new ArrayList<Contact>();
		List<Contact> result = new ArrayList<Contact>();
		String m = m_screenLabelsHashMap.get("notAvail");

		contactZero = new Contact("", m, "", m, "");
		contactZero.setM_strTime(m);
		contactZero.setM_strDuration(m);
		listZero.add(contactZero);
	
		performAction("cpbs_set");

			if (ContactManager.getObj().getCPBSRespList() == null) {
				result.add(contactZero);
			} else {
				performAction("cpbr_test");
					if (ContactManager.getObj().getCPBRRespList() == null) {
						result.add(contactZero);
					} else {
						if (!performAction("cpbr_set"))
							ContactManager.getObj().clearCPBRRespList();
							if (ContactManager.getObj().getCPBRRespList() == null) {
								result.add(contactZero);
							} else {
								objResp = ContactManager.getObj().getCPBRRespList();
								if (objResp instanceof String) {
									result.add(contactZero);
								} else {
									// Any non-String response is taken as a list of Contact.
									// Entries are copied into a new list, so later adds or
									// removals on the response list do not reach the result.
									List<Contact> templist = (List<Contact>) objResp;
									if (templist.isEmpty()) {
										result.add(contactZero);
									} else {
										for(int i=0;i<templist.size();i++)
										{
											result.add(templist.get(i));
										}
									}
								}
							}
						}
		}
		return result;

	}
	/**
	 * This Method is for setting the call History.
	 * A Bo callHistory is made that contains the list of all the calls made i.e
	 * missed,received,dialled,lastNumbeerCalled
	 * @param _callHistory
	 */

	public void setCallHistory(CallHistory _callHistory) {
		TelephonyDataModelBo.getTelphonyServiceBo()
		.setM_callHistory(_callHistory);
	}
/**
 * Gets the CallHistory
 * @return CallHistory - CallHistory
 */
	public CallHistory getcallhistory() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
	}
/**
 * For Clearing ,The CallHistory
 * @param list
 * @param storage
 */
	public void clearHistory(List list, String storage) {
		// The storage is selected first. If cpbs_set gives no response, nothing is deleted and
		// m_cpbw is left unchanged.
		ContactManager.getObj().setM_Storage(storage);
		performAction("cpbs_set");

			if (ContactManager.getObj().getCPBSRespList() != null) {

				sendReqClear(list);
		}
	}
	/**
	 *Clears the CallHistory. By writing the variables as blank i.e no values are to be seen in the callHistory. 
	 * @param list
	 */
	private void sendReqClear(List list) {
		// Sends one cpbw_set per entry, using the entry's index, and every element must be a
		// Contact. The loop stops at the first null response, which leaves later entries in place
		// and m_cpbw false; each clear starts from true.
		m_cpbw = true;
		for (int i = 0; i < list.size(); i++) {
			Contact cnt = (Contact) list.get(i);
						ContactManager.getObj().setCPBWParams(cnt.getIndex());
						ContactManager.getObj().clearCPBWRespList();
						performAction("cpbw_set");
							if (ContactManager.getObj().getCPBWRespList() == null) {
								m_cpbw = false;			
								break;
							}
						}
					}
	/**
	 * Method to find Whether the CallHistory has been Cleared
	 * @return true- if Success,else False
	 */
	public boolean isM_cpbw() {
		return m_cpbw;
	}
	/**
	 * Method to clear the Call Barring Settings
	 */

	public void clearCallBarringSettings() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCallBarringSettings();
	}

	/**
	 * Gets the InputData
	 * @return Object- the input Data obtained
	 */
	public Object getInputData() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
	}
	/**
	 * Sets the input Data Object
	 * @param _inPutData
	 */

	public void setInputData(Object _inPutData) {
		TelephonyDataModelBo.getTelphonyServiceBo().setInPutData(_inPutData);

		}
	/**
	 * 
	 * @return	Object- the COmmandResponse
	 */
	public Object getCommandResponse() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getCommandResp();
	}

	/**
	 * This method is used by GUI classes like CCUG,Call Barring for sending
	 * commands
	 * 
	 * @param aCommand
	 *            - the command send to Command Manager
	 */
	public boolean sendCommand(String aCommand) {
		// The old response is cleared first, so a response read afterwards cannot be left over
		// from an earlier command.
		clearCommandResponse();
		return performAction(aCommand);
	}

	/**
	 * This method is to clear the command response
	 */
	private void clearCommandResponse() {

		TelephonyDataModelBo.getTelphonyServiceBo().clearCommandResponse();

	}
/**
 * Gets the CMUT response from UT
 * @return String- CMUT response
 */
	public String getCMUTResponse() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getCMUTResp();
	}
/**
 * Stores the CMUT Response
 * @param stCMUTResponse
 */
	public void setCMUTResponse(String stCMUTResponse) {
		TelephonyDataModelBo.getTelphonyServiceBo().setCMUTResp(stCMUTResponse);
	}

}
