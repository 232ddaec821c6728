/*
 * Keeps one shared, in-memory copy of telephony state: call forwarding and call barring settings
 * sorted into voice, data, fax and SMS maps, plus CLIP info, call history, the last command input
 * and response, and a CMUT response. Forwarding responses depend on call order: setM_strReason
 * must come first, then setM_CCFCRespList stamps that reason on each entry, files the entry by
 * service class and resets the reason. Barring responses likewise need setM_CLCKBO first, because
 * setM_CLCKRespList takes the facility from that request and files each entry under it. A separate
 * CCFCInfo holds the service class picked through setM_strClass.
 */
package com.weldazo.telephony.Model;

import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.utility.UTSupportServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelephonyDataModelBo
{
	
	/**
	 * Created on the first call to getTelphonyServiceBo and returned by every later call.
	 */
	private static TelephonyDataModelBo telServiceBo = null;
	
	private Object m_inPutData;
	
	private Object m_commandResp;
	
	/**
	 * Keyed by forwarding reason. An entry of class 7 or 15 is the same object in several maps, so
	 * a change made through one map shows in the others.
	 */
	private HashMap<String, CCFCInfo> m_voiceSettingsMap = 
		new HashMap<String,CCFCInfo>();
	
	private HashMap<String, CCFCInfo> m_dataSettingsMap =
		new HashMap<String,CCFCInfo>();
	
	private HashMap<String, CCFCInfo> m_FAXSettingsMap =
		new HashMap<String,CCFCInfo>();
	
	private HashMap<String, CCFCInfo> m_SMSSettingsMap =
		new HashMap<String,CCFCInfo>();
	
	/**
	 * Starts null, so a list filed before any setM_strReason is keyed under null, which HashMap
	 * accepts.
	 */
	private String m_strReason;
	
	private CLIPInfo clipBO;
	private boolean m_bMessageFlag;
	
	/**
	 * Keyed by barring facility, with one map for each service class.
	 */
	private Map<String, CLCKInfo> m_CBvoiceSettingsMap =
		new HashMap<String,CLCKInfo>();
	
	private Map<String, CLCKInfo> m_CBdataSettingsMap =
		new HashMap<String,CLCKInfo>();
	
	private Map<String, CLCKInfo> m_CBFAXSettingsMap =
		new HashMap<String,CLCKInfo>();
	
	private Map<String, CLCKInfo> m_CBSMSSettingsMap =
		new HashMap<String,CLCKInfo>();
	
	
	private CLCKInfo m_CLCKBO;
	
	private List<CLCKInfo>  m_CLCKRespList;
	
	/**
	 * Holds only the selected class and is created on demand by setM_strClass.
	 */
	private CCFCInfo m_CCFCInfo;
	
	/**
	 * Starts as an empty CallHistory whose three lists are null until set; setM_callHistory
	 * replaces the whole object.
	 */
	private CallHistory m_callHistory = new CallHistory();
	
	private String m_CMUTresponse;
	
	/**
	 * Private, so the only instance comes from getTelphonyServiceBo.
	 */
	private TelephonyDataModelBo()
	{
		
	}
	
	public static TelephonyDataModelBo getTelphonyServiceBo()
	{
		if(null == telServiceBo)
			telServiceBo = new TelephonyDataModelBo();
		return telServiceBo;
	}
	
	public String getM_strClass()
	{
		// Null until setM_strClass keeps a class, and again after clearCCFCInfo.
		return m_CCFCInfo == null ? null : m_CCFCInfo.getClassX();
	}
	
	public void setM_strClass(Object value)
	{
		System.out.println("xxxxx" + value);
		// The value must be a TELClassX or this throws ClassCastException. Its class value is
		// stored.
		TELClassX telCLassX = (TELClassX) value;
		if(m_CCFCInfo == null)
			m_CCFCInfo = new CCFCInfo("", null, "", "");
		m_CCFCInfo.setM_strClass(telCLassX.getClassX());
	}
	
	//The List must contains the TELClassX objects. 
	public List<TELClassX> getClassXList()
	{
		return UTSupportServices.getUTSupportedServices();
	}
	
	public void clearCCFCInfo()
	{
		m_CCFCInfo = null;
	}
	
	/**
	 * Later entries replace earlier ones under the same reason. With reason "0", an entry of class
	 * 1 followed by one of class 7 leaves the second entry under "0" in the voice, data and fax
	 * maps. An entry with a null class throws NullPointerException before the reason is reset.
	 */
	public void setM_CCFCRespList(ArrayList<CCFCInfo> commandResp)
	{
		m_commandResp = commandResp;
		
		for(CCFCInfo list : commandResp)
		{
			String classX = list.getClassX();
			list.setReason(m_strReason);
			saveCallForwardingSettingsInMemory(list,classX,m_strReason);
		}
		
		// Reset to an empty string, not null, so a list set next without a new reason is filed
		// under "".
		m_strReason = ""; // To clear the reason
	}
	
	public void clearCCFCSettings()
	{
		// Leaves m_CCFCInfo, m_strReason and the command response untouched.
		m_voiceSettingsMap.clear();
		m_dataSettingsMap.clear();
		m_FAXSettingsMap.clear();
		m_SMSSettingsMap.clear();
	}
	
	// Stores the entry under the reason in the map(s) matching the class code:
	// 1 voice; 2, 16, 32 data; 4 fax; 7 voice, data and fax; 8 SMS; 15 all four.
	public void saveCallForwardingSettingsInMemory(CCFCInfo ccfcInfo,
			String classX,String reason)
	{
		// Any other code, such as "3", is stored nowhere, and a null class throws
		// NullPointerException.
		if(classX.equalsIgnoreCase("1"))
		{
			m_voiceSettingsMap.put(reason , ccfcInfo);
		}
		else if(classX.equalsIgnoreCase("2") ||
				classX.equalsIgnoreCase("16") ||
				classX.equalsIgnoreCase("32")) 
		{
			m_dataSettingsMap.put(reason , ccfcInfo);
		}
		
		else if(classX.equalsIgnoreCase("4"))
		{
			m_FAXSettingsMap.put(reason , ccfcInfo);
		}
		else if(classX.equalsIgnoreCase("7"))
		{
			m_voiceSettingsMap.put(reason , ccfcInfo);
			m_dataSettingsMap.put(reason , ccfcInfo);
			m_FAXSettingsMap.put(reason , ccfcInfo);
		}
		
		else if(classX.equalsIgnoreCase("8"))
		{
			m_SMSSettingsMap.put(reason , ccfcInfo);
		}
		else if(classX.equalsIgnoreCase("15"))
		{
			m_voiceSettingsMap.put(reason , ccfcInfo);
			m_dataSettingsMap.put(reason , ccfcInfo);
			m_FAXSettingsMap.put(reason , ccfcInfo);
			m_SMSSettingsMap.put(reason , ccfcInfo);
		}
	}
	
	
	/**
	 * Returns the live map, so any change a caller makes alters the stored settings.
	 */
	public HashMap<String, CCFCInfo> getM_voiceSettingsMap() {
		return m_voiceSettingsMap;
	}
	
	public HashMap<String, CCFCInfo> getM_dataSettingsMap() {
		return m_dataSettingsMap;
	}
	
	public HashMap<String, CCFCInfo> getM_FAXSettingsMap() {
		return m_FAXSettingsMap;
	}
	
	public HashMap<String, CCFCInfo> getM_SMSSettingsMap() {
		return m_SMSSettingsMap;
	}
	
	
	public CLIPInfo getClipBO() {
		return clipBO;
	}
	public void setClipBO(CLIPInfo clipBO) {
		this.clipBO = clipBO;
	}
	
	
	public boolean isM_bMessageFlag() {
		return m_bMessageFlag;
	}
	
	public void setM_bMessageFlag(boolean messageFlag) {
		m_bMessageFlag = messageFlag;
	}
	
	
	public CLCKInfo getM_CLCKBO() {
		return m_CLCKBO;
	}
	
	public void setM_CLCKBO(CLCKInfo clckbo) {
		m_CLCKBO = clckbo;
	}
	
	// Stores the entry under the facility: 1 voice, 2 data, 4 fax, 8 SMS.
	public void saveCallBarringSettingsInMemory(CLCKInfo clckBO, String classX,String facility) {
		
		
		System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"+clckBO.getStatus());
		
		System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"+clckBO.getFacility());
			
		// Unlike forwarding, combined codes are not spread across maps: an entry of class "7" or
		// "15" is stored in no map.
		if(classX.equalsIgnoreCase("1"))
		{
			System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"+clckBO.getStatus());
			m_CBvoiceSettingsMap.put(facility, clckBO);
		}
		else if(classX.equalsIgnoreCase("2"))
		{
			m_CBdataSettingsMap.put(facility, clckBO);
		}
		else if(classX.equalsIgnoreCase("4"))
		{
			m_CBFAXSettingsMap.put(facility, clckBO);
		}
		else if(classX.equalsIgnoreCase("8"))
		{
			m_CBSMSSettingsMap.put(facility, clckBO);
		}
			
	}
	
	public void clearCallBarringSettings()
	{
		m_CBvoiceSettingsMap.clear();
		m_CBdataSettingsMap.clear();
		m_CBFAXSettingsMap.clear();
		m_CBSMSSettingsMap.clear();
	}

	/**
	 * Afterwards setM_CLCKRespList keeps the list but files nothing, and getCLCKFac throws until a
	 * new request is set.
	 */
	public void clearCLCKBo()
	{
		m_CLCKBO = null;
		m_CLCKRespList = null;
	}
	
	public List<CLCKInfo> getM_CLCKRespList() 
	{		
		return m_CLCKRespList;
	}
		
	
	// Stores the response list and, if a CLCK request is set, saves each entry under its facility
	public void setM_CLCKRespList(List<CLCKInfo> clckRespList) {
		
		m_CLCKRespList = clckRespList;
		
		// Without a request there is no facility to key by, so the maps stay as they were.
		if(m_CLCKBO == null)
			return;
		
		String strFacility = m_CLCKBO.getFacility();
	
		for(Object  obj : clckRespList)
		{
			CLCKInfo clckBO = (CLCKInfo)obj;
			// Overwrites the entry's own facility so that the stored value matches its map key.
			clckBO.setFacility(strFacility);
			saveCallBarringSettingsInMemory(clckBO, clckBO.getClassX(),strFacility);
		}
	}

	/**
	 * Needs a request set through setM_CLCKBO; with none it throws NullPointerException.
	 */
	public String getCLCKFac()
	{
		return m_CLCKBO.getFacility();
	}
	
	public Map<String, CLCKInfo> getM_CBvoiceSettingsMap() {
		return m_CBvoiceSettingsMap;
	}

	public Map<String, CLCKInfo> getM_CBdataSettingsMap() {
		return m_CBdataSettingsMap;
	}

	public Map<String, CLCKInfo> getM_CBFAXSettingsMap() {
		return m_CBFAXSettingsMap;
	}

	public Map<String, CLCKInfo> getM_CBSMSSettingsMap() {
		return m_CBSMSSettingsMap;
	}

	public CallHistory getM_callHistory() {
		return m_callHistory;
	}

	public void setM_callHistory(CallHistory callHistory) {
		m_callHistory = callHistory;
	}

	public Object getInPutData() 
	{
		return m_inPutData;
	}

	public void setInPutData(Object inPutData) 
	{
		m_inPutData = inPutData;
	}

	public Object getCommandResp()
	{
		return m_commandResp;
	}
	public void setCommandResp(Object commandResp)
	{
		m_commandResp = commandResp;
	}

	public String getM_strReason() {
		return m_strReason;
	}

	public void setM_strReason(String strReason) {
		m_strReason = strReason;
	}

	public void clearCommandResponse() {
		m_commandResp = null;
	}

	public String getCMUTResp()
	{
		return m_CMUTresponse;
	}

	public void setCMUTResp(String CMUTResponse) {
		m_CMUTresponse = CMUTResponse;
	}
	
	
}
