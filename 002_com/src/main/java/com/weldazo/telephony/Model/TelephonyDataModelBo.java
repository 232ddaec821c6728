/*
 * Keeps one shared in-memory store of telephony service state: call-forwarding entries and
 * call-barring entries, each split into voice, data, fax and SMS maps. It also holds the last
 * command input and response, a CLIPInfo, a message flag, a CallHistory and a CMUT response
 * string. Response lists arrive through setM_CCFCRespList and setM_CLCKRespList, which file each
 * entry by its class code. Forwarding entries are keyed by reason, and barring entries by
 * facility. Those two methods depend on setM_strReason or setM_CLCKBO being called first.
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
import java.util.Iterator;
import java.util.List;

public class TelephonyDataModelBo {

	/**
	 * Single instance, created on the first call to getTelphonyServiceBo; every caller of that
	 * method reads and writes the same maps and fields.
	 */
	private static TelephonyDataModelBo telServiceBo;
	private Object m_inPutData;
	private Object m_commandResp;
	private HashMap<String, CCFCInfo> m_voiceSettingsMap = new HashMap<String, CCFCInfo>();
	private HashMap<String, CCFCInfo> m_dataSettingsMap = new HashMap<String, CCFCInfo>();
	private HashMap<String, CCFCInfo> m_FAXSettingsMap = new HashMap<String, CCFCInfo>();
	private HashMap<String, CCFCInfo> m_SMSSettingsMap = new HashMap<String, CCFCInfo>();
	/**
	 * Forwarding reason for the next batch given to setM_CCFCRespList, which stamps it on each
	 * entry, uses it as the map key and then resets it to empty.
	 */
	private String m_strReason;
	private String m_strStatus;

	private CLIPInfo clipBO;
	private boolean m_bMessageFlag ;
	private HashMap<String, CLCKInfo> m_CBvoiceSettingsMap = new HashMap<String, CLCKInfo>();
	private HashMap<String, CLCKInfo> m_CBdataSettingsMap = new HashMap<String, CLCKInfo>();
	private HashMap<String, CLCKInfo> m_CBFAXSettingsMap = new HashMap<String, CLCKInfo>();
	private HashMap<String, CLCKInfo> m_CBSMSSettingsMap = new HashMap<String, CLCKInfo>();
	private CLCKInfo m_CLCKBO;
	private List<CLCKInfo> m_CLCKRespList ;
	private CallHistory m_callHistory= new CallHistory();
	private CCFCInfo m_CCFCInfo ;
	private String m_CMUTresponse;

	/**
	 * Private, so instances come only from getTelphonyServiceBo.
	 */
	private TelephonyDataModelBo() {
	}

	public static TelephonyDataModelBo getTelphonyServiceBo() {
		if (telServiceBo == null) {
			telServiceBo = new TelephonyDataModelBo();
		}
		return telServiceBo;
		
	}

	/**
	 * Returns null when no forwarding entry is pending, otherwise that entry's class code.
	 */
	public String getM_strClass() {
		return m_CCFCInfo == null ? null : m_CCFCInfo.getClassX();
	}

	public void setM_strClass(Object object) {
		System.out.println("xxxxx"+object);
		// Throws ClassCastException if the argument is not a TELClassX.
		TELClassX x= (TELClassX)object;
		// Creates a placeholder forwarding entry when none exists, so a class can be recorded
		// before the rest of the entry; clearCCFCInfo drops it again.
		if (m_CCFCInfo == null) {
			m_CCFCInfo = new CCFCInfo("", null, "", "");
		}
		m_CCFCInfo.setM_strClass(x.getClassX());
		
		
	}

	public List getClassXList() {
		return UTSupportServices.getUTSupportedServices();
	}

	public void clearCCFCInfo() {
		m_CCFCInfo = null;
	}

	/**
	 * Call setM_strReason first. Example: with reason 0, an entry of class 7 goes under key 0 in
	 * the voice, data and fax maps, replacing any earlier entry stored under that reason.
	 */
	public void setM_CCFCRespList(ArrayList<CCFCInfo> list) {
		m_commandResp = list;
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			CCFCInfo info = (CCFCInfo) iter.next();
			// An entry whose class is null makes saveCallForwardingSettingsInMemory throw
			// NullPointerException.
			String classx = info.getClassX();
			info.setReason(m_strReason);
			saveCallForwardingSettingsInMemory(info,classx,m_strReason);
		}
		// Reset after the loop so the reason applies to this batch only.
		m_strReason = "";
	}
	public void clearCCFCSettings(){
		// Fresh maps rather than clear(), so a map fetched earlier through a getter keeps its old
		// entries.
		m_voiceSettingsMap = new HashMap<String, CCFCInfo>();
		m_dataSettingsMap = new HashMap<String, CCFCInfo>();
		m_FAXSettingsMap = new HashMap<String, CCFCInfo>();
		m_SMSSettingsMap = new HashMap<String, CCFCInfo>();
	}
	// class codes: 1 voice, 2 data, 4 fax, 8 SMS, 7 voice+data+fax, 15 all
	public void saveCallForwardingSettingsInMemory(CCFCInfo info,String classx,String reason) {
		// Any other code, such as 3, stores nothing. In the combined cases one info object is
		// shared by several maps, so a change to it shows in all of them.
		if (classx.equalsIgnoreCase("1")) {
			m_voiceSettingsMap.put(reason,info);
		} else if (classx.equalsIgnoreCase("2")) {
			m_dataSettingsMap.put(reason,info);
		} else if (classx.equalsIgnoreCase("4")) {
			m_FAXSettingsMap.put(reason,info);

		}
		else if (classx.equalsIgnoreCase("7")) {
			m_voiceSettingsMap.put(reason,info);
			m_dataSettingsMap.put(reason,info);
			m_FAXSettingsMap.put(reason,info);
		} else if (classx.equalsIgnoreCase("8")) {
			m_SMSSettingsMap.put(reason,info);
		} else if (classx.equalsIgnoreCase("15")) {
			m_voiceSettingsMap.put(reason,info);
			m_dataSettingsMap.put(reason,info);
			m_FAXSettingsMap.put(reason,info);
			m_SMSSettingsMap.put(reason,info);
		}

	}

	/**
	 * The map getters return the live maps, so changes made by a caller land in this store.
	 */
	public HashMap getM_voiceSettingsMap() {
		return m_voiceSettingsMap;
	}

	public HashMap getM_dataSettingsMap() {
		return m_dataSettingsMap;
	}

	public HashMap getM_FAXSettingsMap() {
		return m_FAXSettingsMap;
	}

	public HashMap getM_SMSSettingsMap() {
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

	public void setM_CLCKBO(CLCKInfo m_clckbo) {
		m_CLCKBO = m_clckbo;
	}

	/**
	 * Only the single codes 1, 2, 4 and 8 are filed; combined codes such as 7 or 15 store nothing
	 * here. Keying by facility means a later entry for the same class and facility replaces the
	 * earlier one.
	 */
	public void saveCallBarringSettingsInMemory(CLCKInfo info,String classx,String reason) {
		System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"
				+ info.getStatus());
		System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"
				+ info.getFacility());

		if (classx.equalsIgnoreCase("1")) {
			System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"
							+ info.getStatus());
			m_CBvoiceSettingsMap.put(reason,info);
		} else if (classx.equalsIgnoreCase("2")) {
			m_CBdataSettingsMap.put(reason,info);
		} else if (classx.equalsIgnoreCase("4")) {
			m_CBFAXSettingsMap.put(reason,info);

		} 
		else if (classx.equalsIgnoreCase("8")) {
			m_CBSMSSettingsMap.put(reason,info);

		}

	}

	public void clearCallBarringSettings() {
		m_CBvoiceSettingsMap = new HashMap<String, CLCKInfo>();
		m_CBdataSettingsMap = new HashMap<String, CLCKInfo>();
		m_CBFAXSettingsMap = new HashMap<String, CLCKInfo>();
		m_CBSMSSettingsMap = new HashMap<String, CLCKInfo>();
	}

	public void clearCLCKBo() {
		m_CLCKBO = null;
		m_CLCKRespList = null;
	}

	public List getM_CLCKRespList() {
		return m_CLCKRespList;
	}

	public void setM_CLCKRespList(List respList) {
		m_CLCKRespList = respList;
		// Without a pending barring request the list is kept but nothing is filed.
		if (m_CLCKBO == null)
			return;
		String facilty = m_CLCKBO.getFacility();

		// With zero or several elements, each is stamped with the request's facility and filed
		// under its own class; an empty list files nothing.
		if (m_CLCKRespList.size() != 1) {
			List lst = m_CLCKRespList;
			Iterator iter = lst.iterator();
			while (iter.hasNext()) {
				CLCKInfo info = (CLCKInfo) iter.next();
				info.setFacility(facilty);

				saveCallBarringSettingsInMemory(info, info.getClassX(),facilty);
			}
			return;

		}
		Object obj = (Object) m_CLCKRespList.get(0);
		// With exactly one element that is a String, the list holds no entry to file, so the
		// pending request itself is filed under its own class and facility; a lone element of
		// another type is not filed.
		if (obj instanceof String) {
			saveCallBarringSettingsInMemory(m_CLCKBO,
					m_CLCKBO.getClassX(), facilty);
		}

	}

	public String getCLCKFac() {
		// Throws NullPointerException unless setM_CLCKBO was last given a non-null value.
		return m_CLCKBO.getFacility();
	}

	public HashMap getM_CBvoiceSettingsMap() {
		
		return m_CBvoiceSettingsMap;
	}

	public HashMap getM_CBdataSettingsMap() {
		
		return m_CBdataSettingsMap;
	}

	public HashMap getM_CBFAXSettingsMap() {
		
		return m_CBFAXSettingsMap;
	}

	public HashMap getM_CBSMSSettingsMap() {
		
		return m_CBSMSSettingsMap;
	}

	public CallHistory getM_callHistory() {
		return m_callHistory;
	}

	public void setM_callHistory(CallHistory callHistory) {
		this.m_callHistory = callHistory;
	}

	public Object getInPutData() {
		return m_inPutData;
	}

	public void setInPutData(Object inParam) {
		this.m_inPutData = inParam;
	}

	public Object getCommandResp() {
		return m_commandResp;
	}

	public void setCommandResp(Object resp) {
		this.m_commandResp = resp;
	}
	public String getM_strReason() {
		return m_strReason;
	}

	public void setM_strReason(String m_strReason) {
		this.m_strReason = m_strReason;
	}
	public void clearCommandResponse() {
		m_commandResp = null;
	}

	public String getCMUTResp() {
		return m_CMUTresponse;
	}
	public void setCMUTResp(String resp) {
		m_CMUTresponse=resp;
	}
	
}
