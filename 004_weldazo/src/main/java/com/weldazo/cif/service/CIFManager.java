package com.weldazo.cif.service;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.commonlib.ActionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* This class created to provide public methods to get CIF details and send to Terminal.
* Class is implemented as Singleton.
*
*/
public class CIFManager {

	/**
	 * Created eagerly when the class loads, so getCIFManager never returns null.
	 */
	private static CIFManager cifManager = new CIFManager();

	/**
	 * Public static method for CIF manager.
	 * 
	 */

	public static CIFManager getCIFManager() {
		return cifManager;
	}

	private CIFManager() {

	}

	/**
	 * Method used for perform action.
	 * 
	 * 
	 * @param strActionName
	 *            (Action name)
	 * 
	 */

	public boolean performAction(String strActionName) {
		// Every read, send, set and test method below is this call with a fixed action name. The
		// name is passed unchanged, and the boolean from ActionManager is returned as is.
		return ActionManager.getActionManager().performAction(strActionName);

	}

	/**
	 * This is a varargs parameter, so a call with no arguments passes an empty array, not null.
	 */
	public void setInputData(String... objInputData) {
		CIFDataModelBO.getCIFDataModelBO().setInputData(objInputData);

	}

	public void setNATInputData(ArrayList natInputData) {
		CIFDataModelBO.getCIFDataModelBO().setNATResponseList(natInputData);
	}

	/**
	 * Method to get information regarding interface configuration from the
	 * terminal.
	 * 
	 * 
	 * @return objInputData - Configuration value for internet connection.
	 * 
	 */

	public HashMap<String, String> getInterfaceDetails() {

		// getInterfaceDetails, getMSNList, getIHINITStatus and getIPConfigDetails all read the
		// same getResponseMap. Whichever response last filled that map is what each of them
		// returns.
		return CIFDataModelBO
				.getCIFDataModelBO().getResponseMap();
	}

	public Map<String, String> getINSIMPINRDYInputData() {
		return CIFDataModelBO
				.getCIFDataModelBO().getINSIMRDYResponseMap();
	}

	/**
	 * Method to send information to terminal regarding received PIN
	 * configuration from the GUI.
	 * 
	 * 
	 * @return boolean
	 * 
	 */
	public boolean sendINSIMPINRDYDetails() {

		// The action name here is "insimready_set", which does not follow the method name.
		return performAction("insimready_set");

	}

	public Map<String, String> getWHLANDetails() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getWifiDetailsMap();

	}

	public HashMap<String, String> getMSNList() {

		// Same map as getInterfaceDetails, so its contents depend on the last response stored
		// there.
		return CIFDataModelBO
				.getCIFDataModelBO().getResponseMap();
	}

	public HashMap<String, String> getIHINITStatus() {

		// Same shared response map as getInterfaceDetails and getMSNList.
		return CIFDataModelBO
				.getCIFDataModelBO().getResponseMap();

	}

	/**
	 * Fetches data from the model which is shown on ITNat Screen and sends to
	 * the GUI
	 * 
	 * @return
	 */
	public ArrayList<String> getITNATStatus() {

		// This reads the list stored through setNATInputData.
		return CIFDataModelBO
				.getCIFDataModelBO().getNATResponseList();
	}

	public HashMap<String, String> getIPConfigDetails() {

		// Same shared response map as getInterfaceDetails.
		return CIFDataModelBO
				.getCIFDataModelBO().getResponseMap();
	}

	/**
	 * Method to get information regarding call diversion configuration from
	 * the model.
	 * 
	 * 
	 * @return ArrayList - call diversion values.
	 * 
	 */

	public ArrayList<String> getCINDValue() {

		// This reads the model's general response list.
		return CIFDataModelBO
				.getCIFDataModelBO().getResponseList();
	}

	/**
	 * Method to send information to terminal regarding setting TTInterface
	 * status to GUI.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean setTTInterfaceStatus() {

		return performAction("itisdn_set");

	}

	/**
	 * Method to get information regarding TTInterface from the Terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readTTEthernetInterfaceStatus() {
		return performAction("itisdn_read");
	}

	public boolean setTTMSNStatus() {

		return performAction("itmsn_set");

	}

	public boolean readTTMSNStatus() {
		return performAction("itmsn_read");
	}

	public boolean setTTMSNLIST() {

		return performAction("itmsnlist_set");

	}

	public boolean readTTMSNLIST() {
		return performAction("itmsnlist_read");
	}

	/**
	 * Method to send information to terminal regarding setting interface status
	 * to GUI.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean setInterfaceStatus() {

		return performAction("inis_set");
	}

	/**
	 * Method to get information regarding interface from the Terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readEthernetInterfaceStatus() {
		return performAction("inis_read");
	}

	/**
	 * It returns the List for INIS Status screen
	 * 
	 * @return
	 */
	public List getINISStatus() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getINISResponseList();
	}

	/**
	 * It sets the given List in the model
	 * 
	 * @param availList
	 */

	private void setINISAVAILInputData(List availList) {
		CIFDataModelBO.getCIFDataModelBO().setINISResponseList(availList);

	}

	/**
	 * Method to get information regarding ISDN configuration from the terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readISDNDetails() {
		// The model's vector-based response list is cleared before the read is sent. This keeps
		// results from an earlier read out of the list this read fills.
		CIFDataModelBO.getCIFDataModelBO().clearResponseListOfVector();
		return performAction("isdn_read");
	}

	/**
	 * Method to get information regarding WiFi configuration from the terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readWifiDetails() {

		// Unlike the other reads, this action name has no "_read" suffix.
		return performAction("wifi_screen");

	}

	/**
	 * Method to send WLAN setting details to terminal.
	 * 
	 * 
	 * 
	 */

	public boolean sendWifiDetails() {

		// This sends "ihwlan_set", the counterpart to the WLAN values returned by getWHLANDetails.
		return performAction("ihwlan_set");

	}

	/**
	 * Method to read the msn list for internet connections from the
	 * terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readMsnList() {

		return performAction("ihset_read");

	}

	public boolean readIHINITDetails() {

		return performAction("ihinit_read");
	}

	public boolean readITNATDetails() {

		return performAction("itnat_read");
	}

	/**
	 * Method to set configuring msn for internet connection.
	 * 
	 * 
	 * 
	 */

	public boolean sendIHSETDetails() {

		return performAction("ihset_set");

	}

	public boolean sendIHINITDetails() {

		return performAction("ihinit_set");

	}

	public boolean sendITNATDetails() {

		return performAction("itnat_set");

	}

	/**
	 * Method to get information regarding Lan configuration from the terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readLanDetails() {

		return performAction("ihip_read");

	}

	/**
	 * 
	 * Method to test whether WLAN Interface type is configured correctly.
	 * 
	 * 
	 */

	public boolean testITWLANDetails() {
		return performAction("itwlan_test");
	}

	/**
	 * 
	 * Method to read whether WLAN Interface type is configured.
	 * 
	 * 
	 */

	public boolean readITWLANDetails() {
		return performAction("itwlan_read");
	}

	/**
	 * It sets the given List of WLAN Interface Screen in the model
	 * 
	 * @param availList
	 */

	public void setITWLANInputData(ArrayList availList) {
		CIFDataModelBO.getCIFDataModelBO().setITWLANResponseList(availList);

	}

	/**
	 * Method to send WLAN Interface information to terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean sendITWLANDetails() {
		return performAction("itwlan_set");
	}

	/**
	 * Method to test whether WLAN Emergency number is configured correctly.
	 * 
	 * 
	 */

	public boolean testITWLANCCDetails() {
		return performAction("itwlancc_test");
	}

	/**
	 * Method to read whether WLAN Emergency number is configured.
	 * 
	 * 
	 */

	public boolean readITWLANCCDetails() {
		return performAction("itwlancc_read");
	}

	/**
	 * 
	 * It sets the given List of WLAN Emergency number Screen in the model
	 * @param availList
	 */

	public void setITWLANCCInputData(ArrayList availList) {
		CIFDataModelBO.getCIFDataModelBO().setITWLANCCResponseList(availList);

	}

	/**
	 * Method to send WLAN Emergency number information to terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean sendITWLANCCDetails() {
		return performAction("itwlancc_set");
	}

	/**
	 * Method to get information regarding Call diversion from the terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readCINDDetails() {

		return performAction("cind_read");

	}

	/**
	 * It sets the given List of CIND Screen in the model
	 * 
	 * @param availList
	 */

	public void setCINDInputData(ArrayList availList) {
		CIFDataModelBO.getCIFDataModelBO().setCINDResponseList(availList);

	}

	/**
	 * Method to send Call Diversion information to terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */
	public boolean sendCINDDetails() {

		return performAction("cind_set");
	}

	/**
	 * Method to get information regarding Call forwarding from the terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readCSILDetails() {
		return performAction("csil_read");

	}

	/**
	 * 
	 * Method to send Call Forwarding information to terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean sendCSILDetails() {
		return performAction("csil_set");
	}

	/**
	 * 
	 * Fetches data from the model which is shown on CSIL Screen and sends to
	 * the GUI
	 * 
	 * @return
	 */

	public ArrayList<String> getCSILStatus() {

		// This reads the model through getInputData, the getter paired with setInputData.
		return CIFDataModelBO
				.getCIFDataModelBO().getInputData();
	}

	/**
	 * Method to get information regarding Second Interface ANT Configuration
	 * from the terminal.
	 * 
	 * 
	 * @return boolean.
	 * 
	 */

	public boolean readINANTPDetails() {

		return performAction("inantp_read");
	}

	/**
	 * Method to send information to terminal regarding Second Interface ANT
	 * Configuration
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean sendINANTPDetails() {

		return performAction("inantp_set");
	}

	/**
	 * Fetches data from the model which is shown on INANTP Screen and sends to the
	 * GUI
	 * 
	 * @return
	 */
	public ArrayList<String> getINANTPStatus() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getINANTPResponseList();
	}

	/**
	 * Method to get information regarding INSETUP Configuration
	 * from the terminal.
	 * 
	 * 
	 * @return boolean.
	 * 
	 */

	public boolean readINSETUPDetails() {

		return performAction("insetup_read");
	}

	/**
	 * Method to send information to terminal regarding INSETUP
	 * Configuration
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean sendINSETUPDetails() {

		return performAction("insetup_set");
	}

	/**
	 * Fetches data from the model which is shown on INSETUP Screen and sends to the
	 * GUI
	 * 
	 * @return
	 */
	public ArrayList<String> getINSETUPStatus() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getINSETUPResponseList();
	}

	/**
	 * This is to communicate with terminal and get the INDHCP Address Screens
	 * details
	 */

	public boolean readDHCPScreenDetails() {

		// This action name is mixed case, unlike the others, and is passed exactly as written.
		return performAction("DHCPScreen_read");

	}

	/**
	 * Method to get information regarding IP related data from the terminal.
	 * 
	 * 
	 * @return
	 * 
	 */

	public boolean readINIPDetails() {
		return performAction("inip_read");

	}

	/**
	 * Method to send information to terminal regarding IP related data to
	 * GUI.
	 * 
	 */
	public boolean sendINIPDetails() {
		return performAction("inip_set");

	}

	/**
	 * It sets the given List of INIP Screen in the model
	 * 
	 * @param availList
	 */

	public void setINIPInputData(ArrayList availList) {
		CIFDataModelBO.getCIFDataModelBO().setINIPResponseList(availList);
	}

	public boolean testINIPDetails() {

		return performAction("inip_test");

	}

	/**
	 * It returns the List for INIP Screen
	 *
	 * @return ArrayList - INIP values.
	 *
	 */

	public ArrayList<String> getINIPStatus() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getINIPResponseList();
	}

	public boolean readINIPAVAILDetails() {

		return performAction("inipavail_read");

	}

	/**
	 * It sets the given List of IPAddr screen in the model
	 * 
	 * @param ipAddrList
	 */

	public void setINIPAVAILInputData(ArrayList ipAddrList) {
		CIFDataModelBO.getCIFDataModelBO().setINIPAVAILResponseList(ipAddrList);

	}

	/**
	 * The return type is a raw ArrayList, although the model value is read as ArrayList<String>.
	 */
	public ArrayList getINIPAVAILStatus() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getINIPAVAILResponseList();
	}

	public boolean sendINIPAVAILDetails() {

		return performAction("inipavail_set");

	}

	/**
	 * It sets the given List of INDHCP Screen in the model
	 * 
	 * @param availList
	 */

	public void setINDHCPResponseList(ArrayList<String> availList) {
		CIFDataModelBO.getCIFDataModelBO().setINDHCPResponseList(availList);

	}

	/**
	 * Fetches data from the model which is shown on DHCP Screen and sends to
	 * the GUI
	 * 
	 * @return
	 */
	public ArrayList<String> getINDHCPStatus() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getINDHCPInputData();
	}

	public boolean sendINDHCPDetails() {

		return performAction("indhcp_set");

	}

	/**
	 * It sets the given List for the values returned from INDHCP ADDRESS
	 * in the model
	 * 
	 * @param objData
	 */

	public void setINDHCPAddrResponseList(ArrayList<String> objData) {
		CIFDataModelBO.getCIFDataModelBO().setINDHCPAddrResponseList(objData);

	}

	/**
	 * Fetches data from the model which is shown on DHCPAddress Screen and
	 * sends to the GUI
	 * 
	 * @return
	 */
	public ArrayList<String> getINDHCPADDRStatus() {
		return CIFDataModelBO.getCIFDataModelBO()
				.getINDHCPADDRInputData();
	}

	public boolean sendINDHCPADDRDetails() {

		return performAction("indhcpaddr_set");

	}

	public void setINDNSSRVResponseList(ArrayList<String> list) {
		CIFDataModelBO.getCIFDataModelBO().setINDNSSRVResponseList(list);
	}

	public ArrayList getINDNSSRVStatus() {
		return CIFDataModelBO.getCIFDataModelBO()
				.getINDNSSRVInputData();

	}

	public boolean readINDNSSRVDetails() {

		return performAction("indnssrv_read");

	}

	public boolean sendINDNSSRVDetails() {

		return performAction("indnssrv_set");

	}

	public boolean readINNATDetails() {

		return performAction("innat_read");

	}

	public boolean sendINNATDetails() {

		return performAction("innat_set");

	}

	/**
	 * It sets the given List in the model for INNAT Screen
	 * 
	 * @param list
	 */
	public void setINNATResponseList(ArrayList<String> list) {
		CIFDataModelBO.getCIFDataModelBO().setINNATResponseList(list);

	}

	public ArrayList<String> getINNATStatus() {
		return CIFDataModelBO.getCIFDataModelBO()
				.getINNATInputData();

	}

	/**
	 * Method to get information regarding Diagnostic related data from the
	 * terminal.
	 * 
	 * 
	 * @return
	 * 
	 */

	public boolean collectDiagnosticData() {
		return performAction("diagnostic_read");
	}

	/**
	 * Method to send the reset command to terminal.
	 * 
	 */

	public boolean sendResetCommand() {
		// The reset is sent as the "cmar_set" action.
		return performAction("cmar_set");
	}

	/**
	 * Method to send information to terminal regarding IP configuration data.
	 * 
	 */
	public boolean sendIpConfigDetails() {
		return performAction("ihip_set");
	}

	/**
	 * Method to read IBTIF details from the terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readIBTIFDetailes() {
		return performAction("ibtif_read");
	}

	/**
	 * Method to read IASETMODE details from the terminal.
	 * 
	 * 
	 * @return boolean
	 * 
	 */

	public boolean readIASETMODEDetailes() {

		return performAction("iasetmode_read");

	}

	public boolean setIASETMODEDetailes() {

		return performAction("iasetmode_set");

	}

	public boolean readIALOCALIPADDRDetailes() {

		return performAction("ialocalipaddr_read");

	}

	public boolean setIALOCALIPADDRDetailes() {

		return performAction("ialocalipaddr_set");

	}

	public boolean setIadhcpDetails() {
		return performAction("iadhcp_set");
	}

	public boolean readIadhcpDetails() {
		return performAction("iadhcp_read");
	}

	public boolean setIadhcppoolDetails() {
		return performAction("iadhcppool_set");
	}

	public boolean readIadhcppoolDetails() {
		return performAction("iadhcppool_read");
	}

	public List getITISDNResponseList() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getItisdnResponseList();
	}

	public void setITISDNResponseList(ArrayList<String> list) {

		CIFDataModelBO.getCIFDataModelBO().setItisdnResponseList(list);
	}

	public void setITMSNResponse(ArrayList list) {

		CIFDataModelBO.getCIFDataModelBO().setItmsnResponseList(list);

	}

	public List getITMSNResponse() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getItmsnResponseList();
	}

	public void setITMSNLISTresponse(List list) {

		CIFDataModelBO.getCIFDataModelBO().setItmsnlistResponseList(list);

	}

	public List getITMSNLISTresponse() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getItmsnlistResponseList();
	}

	public List getIASETMODEresponse() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getIasetmodeResponse();
	}

	public void setIASETMODEresponse(List list) {

		CIFDataModelBO.getCIFDataModelBO().setIasetmodeResponse(list);

	}

	public List getIALOCALIPADDRResponse() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getIalocalipaddrResponse();
	}

	public void setIALOCALIPADDRResponse(List list) {

		CIFDataModelBO.getCIFDataModelBO().setIalocalipaddrResponse(list);

	}

	/**
	 * 
	 * This is to communicate with terminal and get the WhiteList's details
	 */

	public boolean readITWLANFDetails() {

		// This prints a trace line to standard output on every call, before the action is sent.
		System.out.println("CIFManager.readITWLANFDetails()");

		return performAction("itwlanf_read");

	}

	/**
	 * This sends no action. It returns whatever WLAN whitelist data the model currently holds.
	 */
	public WhiteListSetting readResponseITWLANFDetails() {

		return CIFDataModelBO.getCIFDataModelBO()
				.getWLANResponseData();

	}

	public boolean setITWLANFDetails() {

		return performAction("itwlanf_set");

	}

	/**
	 * 
	 * This is to get the readIHIPADDR details from terminal
	 */

	public boolean readIHIPADDR() {
		return performAction("ihipaddr_read");

	}

	/**
	 * 
	 * This method returns the ip address from the terminal
	 */

	public String getIHIPADDRResponse() {

		// This returns the String stored through setIHIPADDRResponse. It does not contact the
		// terminal.
		return CIFDataModelBO.getCIFDataModelBO().getIHIPADDRResponse();
	}

	/**
	 * 
	 * @param objradDetails
	 *            IHIPADDR response
	 * 
	 */

	public void setIHIPADDRResponse(String objradDetails) {

		CIFDataModelBO.getCIFDataModelBO().setIHIPADDRResponse(objradDetails);
	}

	/**
	 * 
	 * @param nATStatusResponse
	 *            NAT Status
	 * 
	 */
	public void setIANATresponse(String nATStatusResponse) {
		
		CIFDataModelBO.getCIFDataModelBO().setIANATResponse(nATStatusResponse);
		
	}
	
	public String getIANATResponse(){
		// This returns the String stored through setIANATresponse. It sends no action.
		return CIFDataModelBO.getCIFDataModelBO().getIANATResponse();
	}
	
	/**
	 * 
	 * This method reads the IANAT Status from the terminal
	 * 
	 * @return
	 */

	public boolean readIANATStatus() {

		return performAction("ianat_read");

	}

	/**
	 * 
	 * This method is used to set IANAT Status
	 * 
	 * @return
	 */

	public boolean setIANATStatus() {

		return performAction("ianat_set");

	}


}
