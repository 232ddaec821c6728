/*
 * Singleton front for telephony work that shares one TelephonyDataModelBo model with the screens.
 * Most methods forward getters and setters to that model. Commands run by name through
 * ActionManager, and their outcomes are read back from ContactManager's response lists or from the
 * model. getCallLogs lists the phone's call storages, then selects and reads each of the MC, DC
 * and RC storages into the shared CallHistory, filling gaps with a one-entry "notAvail"
 * placeholder. clearHistory selects a storage and writes each given entry's index, stopping at the
 * first failure.
 */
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

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Facade for all Telephony Services. 
 * 
 *
 */
	public class TelephonyServiceManager {

	private static TelephonyServiceManager m_telMgr;
	
	/**
	 * Starts true and is set false inside this class only by sendReqClear, on the first failed
	 * write; callers check it through isM_cpbw.
	 */
	boolean  m_cpbw=true;
	private boolean error;
	String commandName;
	//to fetch display labels
	private Map<String, String> m_screenLabelsHashMap;
	
	//private constructor
	private TelephonyServiceManager(){
		try {
			// If the label file is missing, the exception is printed and the label map stays null.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements ( "phoneNumUI");
		} catch (FileNotFoundException exception) {
			System.out.println("Exception"+exception);
		}
		
	}
	//static method to implement singleton
	public static TelephonyServiceManager getTelephonyServiceManager(){
		if (m_telMgr == null)
		{
			m_telMgr = new TelephonyServiceManager();
		}
		return m_telMgr;
	}
	
	public boolean performAction(String action)
	{
		
		
		// Returns ActionManager's result, but the methods in this class ignore it and test
		// ContactManager's response lists instead.
		return ActionManager.getActionManager().performAction(action);
	}
	
	public void setError(boolean error) {
		this.error = error;
	}
	public boolean isError() {
		return error;
	}
	public List getClassXList()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getClassXList();
	}
	public void setClassX(Object strClass)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strClass(strClass);
	}
	
	public String getClassX()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_strClass();
	}
	
	public String getM_strReason(){
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_strReason();
	}
	
	public void setM_strReason(String strReason){
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strReason(strReason);
	}
	public void clearCCFCInfo()
	{
		TelephonyDataModelBo.getTelphonyServiceBo().clearCCFCInfo();
	}

	public HashMap getM_voiceSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_voiceSettingsMap();
	}
	
	public HashMap getM_dataSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_dataSettingsMap();
	}
	public HashMap getM_FAXSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_FAXSettingsMap();
	}
	public HashMap getM_SMSSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_SMSSettingsMap();
	}
	
	public void saveCallForwardingSettingsInMemory(CCFCInfo ccfcBO, String strClass,String callForWardType)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().saveCallForwardingSettingsInMemory(ccfcBO, strClass,callForWardType);
	}
	
	public void clearCCFCSettings()
	{
		TelephonyDataModelBo.getTelphonyServiceBo().clearCCFCSettings();
	}
	public CLIPInfo getCLIPBO() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getClipBO();
	}
	public void setCLIPBo(CLIPInfo clipBO) {
		TelephonyDataModelBo.getTelphonyServiceBo().setClipBO(clipBO);
		
	}
	
	public boolean getMessageFlag(){
		return TelephonyDataModelBo.getTelphonyServiceBo().isM_bMessageFlag();
	}
	public void setMessageFlag(boolean messageFlag){
		TelephonyDataModelBo.getTelphonyServiceBo().setM_bMessageFlag(messageFlag);
	}

	public void setCLCKBO(CLCKInfo clckCBO) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKBO(clckCBO);
	
		
	}

	public void saveCallBarringSettingsInMemory(CLCKInfo ccfcBO, String strClass, String callBarringType) {
		TelephonyDataModelBo.getTelphonyServiceBo().saveCallBarringSettingsInMemory(ccfcBO, strClass,callBarringType);
	}

	public void clearCLCKBo() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCLCKBo();
		
	}

	public List getCLCKRespList() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CLCKRespList();
	}

	public String getCLCKFac() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getCLCKFac() ;
	}
	public HashMap getCallBarrvoiceSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBvoiceSettingsMap();
	}
	
	public HashMap getCallBarrdataSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBdataSettingsMap();
	}
	public HashMap getCallBarrFAXSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBFAXSettingsMap();
	}
	public HashMap getCallBarrSMSSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBSMSSettingsMap();
	}
	
	public void getCallLogs()
	{
		// Each flag records whether that call category was found in the storage list, so the
		// fallback after the loop fills only the missing ones.
		boolean mc =false;
		boolean rc =false;
		boolean dc =false;
		List notAvailList=new ArrayList();
		String msg= m_screenLabelsHashMap.get("notAvail");
		// Placeholder row carrying the "notAvail" label in two constructor fields and in time and
		// duration; it stands for an empty or unreadable log.
		Contact callRespObj=new Contact("",msg,"",msg,"");
		callRespObj.setM_strTime(msg);
		callRespObj.setM_strDuration(msg);
		notAvailList.add(callRespObj);
		
		
		CallHistory callhistory=TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
		performAction("cpbs_test");
		// No response to "cpbs_test" means the storages could not be listed, so all three
		// categories get the same placeholder list instance.
		if(ContactManager.getObj().getCPBSRespList() == null)
		{
			callhistory.setDialledCallsList(notAvailList);
			callhistory.setMissedCallsList(notAvailList);
			callhistory.setReceivedCallsList(notAvailList);
			System.out.println("TelephonyServiceManager.getCallLogs()"+callRespObj.getPhone1());
			return;
		}
		 List m_list=ContactManager.getObj().getCPBSRespList();
		 List list=new ArrayList();
			// The entries are copied into a separate list, so the loop walks a fixed snapshot
			// while sendRequest runs more actions through ContactManager.
			for (int j=0;j<m_list.size();j++)
			{
				list.add(m_list.get(j));
			}
			System.out.println(" Size of the list is CPBS Test"+list.size());
            System.out.println("Values in the List is :::"+list);
            
			Iterator it= list.iterator();
			
			while(it.hasNext()){
				
				// Entries are cast to String, so a non-String entry throws ClassCastException;
				// types other than MC, DC and RC are skipped.
				String type= (String)it.next();
				System.out.println("type in manager is.."+type);
				if(type.equalsIgnoreCase("MC")){
					
					// The storage name is stored wrapped in double quotes before sendRequest
					// selects it with "cpbs_set".
					ContactManager.getObj().setM_Storage("\"MC\"");
					 mc =true;
					List missedCallsList =sendRequest();
					callhistory.setMissedCallsList(missedCallsList);
					 continue;
					 
				}
				if(type.equalsIgnoreCase("DC")){
					ContactManager.getObj().setM_Storage("\"DC\"");
					List dialledCallsList=sendRequest();
					
					
					callhistory.setDialledCallsList(dialledCallsList);
					dc=true;
					System.out.println("TelephonyServiceManager.getCallLogs()"+list.size());
					continue;
				}
				
				if(type.equalsIgnoreCase("RC")){
					
					 rc =true;
					ContactManager.getObj().setM_Storage("\"RC\"");
					List receivedCallsList=sendRequest();
					callhistory.setReceivedCallsList(receivedCallsList);		
					continue;
				

				}
				
				
			}
			
			// A category the phone did not list gets the shared one-entry placeholder list.
			if(!mc)
			{
				//"none found"
				List missedCallsList =new ArrayList();
				missedCallsList.add(callRespObj);
				callhistory.setMissedCallsList(notAvailList);
			}
			if(!dc)
			{
				//"none found"
				List dialledCallsList =new ArrayList();
				dialledCallsList.add(callRespObj);
				callhistory.setDialledCallsList(notAvailList);
			}
			if(!rc)
			{
				//"none found"
				List receivedCallsList =new ArrayList();
				receivedCallsList.add(callRespObj);
				callhistory.setReceivedCallsList(notAvailList);
			}
	}
	
	/**
	 * Reads the storage last set on ContactManager in three steps, "cpbs_set", "cpbr_test" and
	 * "cpbr_set", and returns the one-entry placeholder as soon as a step gives a null response.
	 * The placeholder is also returned when the read response is a String or an empty list.
	 * Otherwise the contacts are copied into a new list, so a read of 3 contacts returns a new
	 * 3-element list.
	 */
	private List sendRequest() {
		List notAvailList=new ArrayList();
		String msg= m_screenLabelsHashMap.get("notAvail");
		Contact callRespObj=new Contact("",msg,"",msg,"");
		callRespObj.setM_strTime(msg);
		callRespObj.setM_strDuration(msg);
		notAvailList.add(callRespObj);
		
		
		List<Contact> cpbrinfolist=new ArrayList<Contact>();
		
		performAction("cpbs_set");
		if(ContactManager.getObj().getCPBSRespList() == null)
		{
			cpbrinfolist.add(callRespObj);
			return cpbrinfolist;
			
		} else {
			performAction("cpbr_test");
			if(ContactManager.getObj().getCPBRRespList() == null)
			{
				cpbrinfolist.add(callRespObj);
				return cpbrinfolist;
			} else {
					performAction("cpbr_set");
					 if(ContactManager.getObj().getCPBRRespList() == null)
					{
					cpbrinfolist.add(callRespObj);
					return cpbrinfolist;
					}
					 
					Object  object= ContactManager.getObj().getCPBRRespList();
					// A String response is treated as a failed read rather than a list of entries.
					if(object instanceof String){
						cpbrinfolist.add(callRespObj);
						return cpbrinfolist;
					}else{
					
						 List<Contact> list=(List)object;
						 if(!list.isEmpty())
						 {
							 for ( int i=0;i<list.size();i++) 
							 {
								 cpbrinfolist.add(list.get(i));
							 }
							 return cpbrinfolist;
						 } else
						 {
							 cpbrinfolist.add(callRespObj);
							 return cpbrinfolist;
						 }
					}
					
				}
			} 
	}
	
	public void setCallHistory(CallHistory m_callHistory) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_callHistory(m_callHistory);
		
	}
	public CallHistory getcallhistory(){
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
	}
	
	/**
	 * selectedTab is used as the storage name. If selecting it gives no response, nothing is
	 * cleared and m_cpbw is left unchanged.
	 */
	public void clearHistory(List list,String selectedTab) {

		ContactManager.getObj().setM_Storage(selectedTab);
		performAction("cpbs_set");
		if(ContactManager.getObj().getCPBSRespList() == null)
		{
				return;
	
		} else {
			sendReqClear(list);
		}
		
		
	}

	/**
	 * Each list entry must be a Contact. Its index is set as the write parameter and "cpbw_set"
	 * runs; at the first null response, m_cpbw becomes false and the remaining entries are not
	 * attempted.
	 */
	private void sendReqClear(List list) {
		for ( int i=0;i<list.size();i++) 
		 {
			 Contact obj=(Contact)list.get(i);
			 
				ContactManager.getObj().setCPBWParams(obj.getIndex());
				performAction("cpbw_set");
				 if(ContactManager.getObj().getCPBWRespList() == null)
				{
				 	m_cpbw=false;
				 	break;
				 }
				 	
			
		
		 }
		
		
	}

	public boolean isM_cpbw() {
		return m_cpbw;
	}
	
public void clearCallBarringSettings() {
		
		
		TelephonyDataModelBo.getTelphonyServiceBo().clearCallBarringSettings();
	}
	
public Object getInputData(){
	return TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
}

public void setInputData(Object inPutData){
	 TelephonyDataModelBo.getTelphonyServiceBo().setInPutData(inPutData);
}

public Object getCommandResponse(){
	return TelephonyDataModelBo.getTelphonyServiceBo().getCommandResp();
}

/**
 * The old response is cleared first, so getCommandResponse cannot return a stale result from an
 * earlier command as this one's.
 */
public void sendCommand(String command){
	 clearCommandResponse();
	 performAction(command);
}

private void clearCommandResponse() {
	
	TelephonyDataModelBo.getTelphonyServiceBo().clearCommandResponse();
}
/**
 * Mute state is kept as a string in the shared model; setCMUTResponse stores it and this method
 * reads it back.
 */
public String getCMUTResponse(){
	return TelephonyDataModelBo.getTelphonyServiceBo().getCMUTResp();
}

public void setCMUTResponse(String cmutResp){
	TelephonyDataModelBo.getTelphonyServiceBo().setCMUTResp(cmutResp);
}



}
