package com.weldazo.sms.model;

import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.bo.SMSDataBO;

import java.util.ArrayList;
import java.util.List;

/**
 * Single shared holder for the SMS folder lists, the per-command responses and the per-command
 * parameters. The constructor is private, so getObject is the only way to reach it.
 */
public class SMSDataModel {
	//Store SMS in one of these lists
	ArrayList m_oInboxSMSList = new ArrayList(1);
	ArrayList m_oSentSMSList = new ArrayList(1);
	ArrayList m_oDraftSMSList = new ArrayList(1);
	/**
	 * Holds only the folder names accepted by addcurrentSupportedList, in insertion order,
	 * duplicates included.
	 */
	public ArrayList currentSupportedList = new ArrayList();
	/**
	 * Starts as an empty string rather than null. It stays non-null until setCurrentListToRead
	 * stores a null.
	 */
	String currentList = "";
	//Response of all the commands related to SMS,
	// are stored in specified list and can be used in future
	//when needed.
	private List m_CNMIResponse;
	/**
	 * Each response list is null until its setter runs and null again after its clear method, so
	 * readers must check for null.
	 */
	private List m_CPMSResponse;
	private List m_CMGLResponse;
	private List m_CSCAResponse;
	private List m_CMGDResponse;
	private List m_CMGWResponse;
	private List m_CSMPResponse;
	private List m_CSMSResponse;
	private List m_CMGSResponse;
	private List m_CMGFResponse;
	private List m_CSDHResponse;
	private List m_CGSMSResponse;
	private List m_CMGRResponse;
	private List m_CIMIResponse;

	//Indicates whether the graphical user interface
	//should be used for SMS
	private boolean m_bmsupport = false;
	//Flag for text mode of command format
	private boolean m_btext = false;
	//Parameters for +CSMS command
	private String m_csmsparam = null;
	//Parameters for +CGSMS command
	private String m_cgsmsparam = null;
	//Parameters for +CSDH command
	private String m_csdhparam = null;
	//Parameters for +CNMI command
	private String m_cnmiparam = null;
	//Parameters for +CSMP command
	private String m_csmpparam = null;
	//Parameters for +CSCA command
	private SCA m_cscaparam = null;
	//Parameters for +CMGW command
	private ArrayList<String> m_cmgwparam = new ArrayList<String>();
	//Parameters for +CMGR command
	private String m_cmgrparam = null;
	//Parameters for +CMGF command
	private String m_cmgfparam = null;
	//Parameters for +CMGS command
	private ArrayList<String> cmgsparaam = new ArrayList<String>();
	//Parameters for +CMGD command
	private String m_cmgdparam = null;
	//Parameters for +CMGL command
	private String m_cmglparam = null;
	//Storage in which the SMSs are written
	private String m_Storage;
	/**
	 * Created on the first getObject call and kept for the life of the class. No method resets it.
	 */
	private static SMSDataModel obj = null;

	/**
	 * This will return an object of SMSDataModel
	 * @return
	 */
	public static SMSDataModel getObject() {
		if (obj == null) {
			obj = new SMSDataModel();
		}
		return obj;
	}

	/**
	 *Constructor for SMSDataModel
	 */
	private SMSDataModel() {}

	/**
	 * This will return draft SMS List
	 * @return Draft SMS List
	 */
	public ArrayList getDraftSMSList() {
		// Returns the live list, not a copy, so changes made by the caller show up here.
		return m_oDraftSMSList;
	}

	/**
	 * This will add SBO to draft SMS List
	 *
	 * @param bo
	 */
	public void addToDraftSMSList(SMSDataBO bo) {
		this.m_oDraftSMSList.add(bo);
	}

	/**
	 * This will return Inbox SMS List
	 * @return Inbox SMS List
	 */
	public ArrayList getInboxSMSList() {
		// Returns the live list, not a copy.
		return m_oInboxSMSList;
	}

	/**
	 * This will add SBO to Inbox SMS List
	 *
	 * @param bo
	 */
	public void addToInboxSMSList(SMSDataBO bo) {
		// Appends without checking for duplicates.
		this.m_oInboxSMSList.add(bo);
	}

	/**
	 * This will return SentBox SMS List
	 * @return SentBox SMS List
	 */
	public ArrayList getSentSMSList() {
		// Returns the live list, not a copy.
		return m_oSentSMSList;
	}

	/**
	 * This will add SBO to Sent SMS List
	 *
	 * @param bo
	 */
	public void addToSentSMSList(SMSDataBO bo) {
		this.m_oSentSMSList.add(bo);
	}

	/**
	 * This will return current list
	 * @return
	 */
	public String getcurrentList() {
		// Reads the same field that getCurrentListToReadFrom returns.
		return currentList;
	}

	/**
	 * This will return current supported list
	 *
	 * @return
	 */
	public ArrayList getcurrentSuppotedList() {
		// Returns the live list. clearcurrentSupportedList empties this same object.
		return currentSupportedList;
	}

	/**
	 * This will clear the current supported list
	 *
	 */
	public void clearcurrentSupportedList() {
		// Empties the list in place, so references obtained earlier from getcurrentSuppotedList
		// become empty too.
		currentSupportedList.clear();
	}

	/**
	 * This will add the input List to current
	 * supported list
	 * @param listName
	 */
	public void addcurrentSupportedList(String listName) {
		// Only INBOX, DRAFT or SENT are accepted, in any letter case, and the name is stored as
		// given. Any other name is ignored without error, and a null name throws
		// NullPointerException. A repeated name is added again.
		if (listName.equalsIgnoreCase("INBOX")
				|| listName.equalsIgnoreCase("DRAFT")
				|| listName.equalsIgnoreCase("SENT")) {
			this.currentSupportedList.add(listName);
		}
	}

	/**
	 * This will set the current list name for reading SMS
	 * @param currentList
	 */
	public void setCurrentListToRead(String currentList) {
		// The name is not checked against currentSupportedList, so any string, including null, is
		// stored.
		this.currentList = currentList;
	}

	/**
	 * This will return the current list which is
	 * to be read
	 * @return
	 */
	public String getCurrentListToReadFrom() {
		return this.currentList;
	}

	/**
	 * This will return the CMGDResponse
	 * @return
	 */
	public List getM_CMGDResponse() {
		return m_CMGDResponse;
	}

	/**
	 * This will set the CMGD Response
	 * @param m_CMGDResponse
	 */
	public void setM_CMGDResponse(List m_CMGDResponse) {
		this.m_CMGDResponse = m_CMGDResponse;
	}

	/**
	 * This will clear the  CMGD Response list
	 */
	public void clearCMGDRespList() {
		// Drops the reference instead of emptying the list, so the list object passed to
		// setM_CMGDResponse is left untouched.
		m_CMGDResponse = null;
	}

	/**
	 * This will return the CMGLResponse
	 * @return
	 */
	public List getM_CMGLResponse() {
		return m_CMGLResponse;
	}

	/**
	 * This will set the CMGL Response
	 * @param m_CMGLResponse
	 */
	public void setM_CMGLResponse(List m_CMGLResponse) {
		this.m_CMGLResponse = m_CMGLResponse;
	}

	/**
	 * This will clear the CMGL response list
	 */
	public void clearCMGLRespList() {
		m_CMGLResponse = null;
	}

	/**
	 * This will return the CNMI Response
	 * @return
	 */
	public List getM_CNMIResponse() {
		return m_CNMIResponse;
	}

	/**
	 * This will set the CNMI Response
	 *
	 * @param m_CNMIResponse
	 */
	public void setM_CNMIResponse(List m_CNMIResponse) {
		this.m_CNMIResponse = m_CNMIResponse;
	}

	/**
	 * This will clear the CNMI response list
	 */
	public void clearCNMIRespList() {
		m_CNMIResponse = null;
	}

	/**
	 * This will return the CPMS Response
	 * @return
	 */
	public List getM_CPMSResponse() {
		return m_CPMSResponse;
	}

	/**
	 * This will set the CPMS Response
	 *
	 * @param m_CPMSResponse
	 */
	public void setM_CPMSResponse(List m_CPMSResponse) {
		this.m_CPMSResponse = m_CPMSResponse;
	}

	/**
	 * This will clear the CPMS Response List
	 */
	public void clearCPMSRespList() {
		m_CPMSResponse = null;
	}

	/**
	 * This will return the CSCAResponse
	 *
	 * @return
	 */
	public List getM_CSCAResponse() {
		return m_CSCAResponse;
	}

	/**
	 * This will set the CSCAResponse
	 * @param m_CSCAResponse
	 */
	public void setM_CSCAResponse(List m_CSCAResponse) {
		this.m_CSCAResponse = m_CSCAResponse;
	}

	/**
	 * This will clear the CSCA Response List
	 */
	public void clearCSCARespList() {
		m_CSCAResponse = null;
	}

	/**
	 * This will return the CMGWResponse
	 * @return
	 */
	public List getM_CMGWResponse() {
		return m_CMGWResponse;
	}

	/**
	 * This will set the CMGWResponse
	 * @param m_CMGWResponse
	 */
	public void setM_CMGWResponse(List m_CMGWResponse) {
		this.m_CMGWResponse = m_CMGWResponse;
	}

	/**
	 * This will clear the CMGW Response List
	 */
	public void clearCMGWRespList() {
		m_CMGWResponse = null;
	}

	/**
	 * This will return the CMGRResponse
	 * @return
	 */
	public List getM_CMGRResponse() {
		return m_CMGRResponse;
	}

	/**
	 * This will set the CMGRResponse
	 * @param m_CMGRResponse
	 */
	public void setM_CMGRResponse(List m_CMGRResponse) {
		this.m_CMGRResponse = m_CMGRResponse;
	}

	/**
	 * This will clear the CMGR Response list
	 *
	 */
	public void clearCMGRRespList() {
		m_CMGRResponse = null;
	}

	/**
	 * This will return the CSMPResponse
	 * @return
	 */
	public List getM_CSMPResponse() {
		return m_CSMPResponse;
	}

	/**
	 * This will set the CSMPResponse
	 * @param m_CSMPResponse
	 */
	public void setM_CSMPResponse(List m_CSMPResponse) {
		this.m_CSMPResponse = m_CSMPResponse;
	}

	/**
	 * This will clear the CSMPResponse list
	 */
	public void clearCSMPRespList() {
		m_CSMPResponse = null;
	}

	/**
	 * This will return the CSMSResponse
	 * @return
	 */
	public List getM_CSMSResponse() {
		return m_CSMSResponse;
	}

	/**
	 * This will set the CSMSResponse
	 *
	 * @param m_CSMSResponse
	 */
	public void setM_CSMSResponse(List m_CSMSResponse) {
		this.m_CSMSResponse = m_CSMSResponse;
	}

	/**
	 * This will clear the CSMSResponse List
	 */
	public void clearCSMSRespList() {
		m_CSMSResponse = null;
	}

	/**
	 * This will return the CMGFResponse
	 * @return
	 */
	public List getM_CMGFResponse() {
		return m_CMGFResponse;
	}

	/**
	 * This will set the CMGFResponse
	 * @param m_CMGFResponse
	 */
	public void setM_CMGFResponse(List m_CMGFResponse) {
		this.m_CMGFResponse = m_CMGFResponse;
	}

	/**
	 * This will clear the CMGFResponse List
	 */
	public void clearCMGFRespList() {
		m_CMGFResponse = null;
	}

	/**
	 * This will return the CMGSResponse
	 * @return
	 */
	public List getM_CMGSResponse() {
		return m_CMGSResponse;
	}

	/**
	 * This will set the CMGSResponse
	 * @param m_CMGSResponse
	 */
	public void setM_CMGSResponse(List m_CMGSResponse) {
		this.m_CMGSResponse = m_CMGSResponse;
	}

	/**
	 * This will clear the CMGSResponse List
	 */
	public void clearCMGSRespList() {
		m_CMGSResponse = null;
	}

	/**
	 * This will return the CSDHResponse
	 * @return
	 */
	public List getM_CSDHResponse() {
		return m_CSDHResponse;
	}

	/**
	 * This will set the CSDHResponse
	 * @param m_CSDHResponse
	 */
	public void setM_CSDHResponse(List m_CSDHResponse) {
		this.m_CSDHResponse = m_CSDHResponse;
	}

	/**
	 * This will clear the m_CSDHResponse
	 */
	public void clearCSDHRespList() {
		m_CSDHResponse = null;
	}

	/**
	 * This will return the CGSMSResponse
	 * @return
	 */
	public List getM_CGSMSResponse() {
		return m_CGSMSResponse;
	}

	/**
	 * This will set the CGSMSResponse
	 * @param m_CGSMSResponse
	 */
	public void setM_CGSMSResponse(List m_CGSMSResponse) {
		this.m_CGSMSResponse = m_CGSMSResponse;
	}

	/**
	 * This will clear the CGSMSResponse List
	 */
	public void clearCGSMSRespList() {
		m_CGSMSResponse = null;
	}

	/**
	 * This will return the flag whether
	 * GUI is supported
	 * @return
	 */
	public boolean getBMSupport() {
		return m_bmsupport;
	}

	/**
	 * This will set the flag whether
	 * GUI is supported
	 * @param m_bmsupport
	 */
	public void setBMSupport(boolean m_bmsupport) {
		this.m_bmsupport = m_bmsupport;
	}

	/**
	 * This will clear the flag for querying whether GUI supported
	 */
	public void clearBMSupport() {
		// Same effect as setBMSupport(false).
		m_bmsupport = false;
	}

	/**
	 * This will return the text mode flag
	 * @return
	 */
	public boolean getBText() {
		return m_btext;
	}

	/**
	 * This will set the text mode flag
	 * @param m_btext
	 */
	public void setBText(boolean m_btext) {
		this.m_btext = m_btext;
	}

	/**
	 * This will clear the text mode flag
	 */
	public void clearBText() {
		// Same effect as setBText(false).
		m_btext = false;
	}

	/**
	 * This will return the CSMS_Params
	 * @return
	 */
	public String getCSMS_Params() {
		return m_csmsparam;
	}

	/**
	 * This will set the CSMS_Params
	 * @param m_csmsparam
	 */
	public void setCSMS_Params(String m_csmsparam) {
		this.m_csmsparam = m_csmsparam;
	}

	/**
	 * This will clear the CSMS Parameters
	 */
	public void clearCSMS_Params() {
		m_csmsparam = null;
	}

	/**
	 * This will return the CGSMS parameters
	 * @return
	 */
	public String getCGSMS_Params() {
		return m_cgsmsparam;
	}

	/**
	 * This will set the CGSMS parameters
	 * @param m_cgsmsparam
	 */
	public void setCGSMS_Params(String m_cgsmsparam) {
		this.m_cgsmsparam = m_cgsmsparam;
	}

	/**
	 * This will clear the CGSMS parameters
	 */
	public void clearCGSMS_Params() {
		m_cgsmsparam = null;
	}

	/**
	 * This will return the CSDH parameters
	 * @return
	 */
	public String getCSDH_Params() {
		return m_csdhparam;
	}

	/**
	 * This will set the CSDH parameters
	 * @param m_csdhparam
	 */
	public void setCSDH_Params(String m_csdhparam) {
		this.m_csdhparam = m_csdhparam;
	}

	/**
	 *  This will clear the CSDH parameters
	 */
	public void clearCSDH_Params() {
		m_csdhparam = null;
	}

	/**
	 * This will return the CNMI parameters
	 * @return
	 */
	public String getCNMI_Params() {
		return m_cnmiparam;
	}

	/**
	 * This will set the CNMI parameters
	 * @param m_cnmiparam
	 */
	public void setCNMI_Params(String m_cnmiparam) {
		this.m_cnmiparam = m_cnmiparam;
	}

	/**
	 *This will clear the CNMI parameters
	 *
	 */
	public void clearCNMI_Params() {
		m_cnmiparam = null;
	}

	/**
	 * This will return the CSMP parameters
	 * @return
	 */
	public String getCSMP_Params() {
		return m_csmpparam;
	}

	/**
	 * This will set the CSMP parameters
	 *
	 * @param m_csmpparam
	 */
	public void setCSMP_Params(String m_csmpparam) {
		this.m_csmpparam = m_csmpparam;
	}

	/**
	 * This will clear the CSMP parameters
	 */
	public void clearCSMP_Params() {
		m_csmpparam = null;
	}

	/**
	 * This will return the CSCA parameters
	 * @return
	 */
	public SCA getCSCA_Params() {
		// Returns the stored SCA object itself.
		return m_cscaparam;
	}

	/**
	 * This will set the CSCA parameters
	 *
	 * @param m_cscaparam
	 */
	public void setCSCA_Params(SCA m_cscaparam) {
		this.m_cscaparam = m_cscaparam;
	}

	/**
	 * This will clear the CSCA parameters
	 *
	 */
	public void clearCSCA_Params() {
		m_cscaparam = null;
	}

	/**
	 * This will return the CMGW parameters
	 * @return
	 */
	public ArrayList<String> getCMGW_Params() {
		// Returns the live list, so callers may add parameters to it directly. After
		// clearCMGW_Params this returns null until setCMGW_Params runs again.
		return this.m_cmgwparam;
	}

	/**
	 * This will set the CMGW parameters
	 *
	 * @param m_cmgwparam
	 */
	public void setCMGW_Params(ArrayList<String> m_cmgwparam) {
		// Replaces the list object. The previous list is no longer referenced here.
		this.m_cmgwparam = m_cmgwparam;
	}

	/**
	 * This will clear the CMGW parameters
	 */
	public void clearCMGW_Params() {
		// Clearing leaves null, unlike the empty list the field starts with.
		m_cmgwparam = null;
	}

	/**
	 * This will return the CMGR parameters
	 * @return
	 */
	public String getCMGR_Params() {
		return m_cmgrparam;
	}

	/**
	 * This will set the CMGR parameters
	 * @param m_cmgrparam
	 */
	public void setCMGR_Params(String m_cmgrparam) {
		this.m_cmgrparam = m_cmgrparam;
	}

	/**
	 * This will clear the CMGR parameters
	 *
	 */
	public void clearCMGR_Params() {
		m_cmgrparam = null;
	}

	/**
	 * This will return the CMGF parameters
	 * @return
	 */
	public String getCMGF_Params() {
		return m_cmgfparam;
	}

	/**
	 * This will set the CMGF parameters
	 * @param m_cmgfparam
	 */
	public void setCMGF_Params(String m_cmgfparam) {
		this.m_cmgfparam = m_cmgfparam;
	}

	/**
	 * This will clear the CMGF parameters
	 */
	public void clearCMGF_Params() {
		m_cmgfparam = null;
	}

	/**
	 * This will return the CMGS parameters
	 * @return
	 */
	public ArrayList<String> getCMGS_Params() {
		// Same rules as CMGW: the live list starts empty and becomes null after clearCMGS_Params.
		return cmgsparaam;
	}

	/**
	 *  This will set the CMGS parameters
	 * @param cmgsparaam
	 */
	public void setCMGS_Params(ArrayList<String> cmgsparaam) {
		this.cmgsparaam = cmgsparaam;
	}

	/**
	 * This will clear the CMGS parameters
	 */
	public void clearCMGS_Params() {
		// Leaves null rather than an empty list.
		cmgsparaam = null;
	}

	/**
	 * This will return the CMGD parameters
	 * @return
	 */
	public String getCMGD_Params() {
		return m_cmgdparam;
	}

	/**
	 * This will set the CMGD parameters
	 * @param m_cmgdparam
	 */
	public void setCMGD_Params(String m_cmgdparam) {
		this.m_cmgdparam = m_cmgdparam;
	}

	/**
	 *This will clear the CMGD parameters
	 */
	public void clearCMGD_Params() {
		m_cmgdparam = null;
	}

	/**
	 * This will return CIMI Response
	 * @return
	 */
	public List getM_CIMIResponse() {
		return m_CIMIResponse;
	}

	/**
	 * This will set the CIMI Response
	 * @param m_CIMIResponse
	 */
	public void setM_CIMIResponse(List m_CIMIResponse) {
		this.m_CIMIResponse = m_CIMIResponse;
	}

	/**
	 * This will clear the CIMI Response
	 *
	 */
	public void clearCIMIRespList() {
		m_CIMIResponse = null;
	}

	/**
	 * This will return the storage
	 * @return
	 */
	public String getM_Storage() {
		return m_Storage;
	}

	/**
	 * This will set the storage
	 * @param m_Storage
	 */
	public void setM_Storage(String m_Storage) {
		this.m_Storage = m_Storage;
	}

	/**
	 *This will clear the storage
	 */
	public void clearM_Storage() {
		// Unlike the other clear methods, this resets storage to an empty string, not null. Before
		// the first setM_Storage it is null.
		m_Storage = "";
	}

	/**
	 * This will get the CMGL params
	 * @return
	 */
	public String getM_cmglparam() {
		return m_cmglparam;
	}

	/**
	 * This will set the CMGL parameters
	 *
	 * @param m_cmglparam
	 */
	public void setM_cmglparam(String m_cmglparam) {
		this.m_cmglparam = m_cmglparam;
	}

	/**
	 * This will clear the CMGL parameters
	 */
	public void clearCMGL_params() {
		m_cmglparam = null;
	}


}
