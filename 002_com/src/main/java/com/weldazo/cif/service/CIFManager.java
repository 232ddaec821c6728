/*
 * Keeps one shared facade that turns each device operation into a fixed action string, passes it
 * to the ActionManager singleton and returns that call's boolean result unchanged. Input and
 * results travel through the CIFDataModelBO singleton, so callers set input data first, run an
 * action, then read the result through a getter. Five getters return the same map from
 * getResponseMap, so the name of the getter used does not choose which data comes back. The other
 * getters read the NAT list, the response list or the per-command response lists.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.commonlib.ActionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CIFManager {

	/**
	 * Created eagerly when the class loads; with the private constructor, every caller of
	 * getCIFManager shares this one instance.
	 */
	private static CIFManager cifManager = new CIFManager();

	public static CIFManager getCIFManager() {

		return cifManager;
	}

	private CIFManager() {
	}

	/**
	 * Every read, set and send method below goes through this, so any change to dispatch only
	 * needs to be made here.
	 */
	public boolean performAction(String actionString) {

		return ActionManager.getActionManager().performAction(actionString);
	}

	/**
	 * Varargs: a call with no arguments hands the data model an empty array, not null.
	 */
	public void setInputData(String... strings) {

		CIFDataModelBO.getCIFDataModelBO().setInputData(strings);
	}

	public void setNATInputData(ArrayList list) {

		CIFDataModelBO.getCIFDataModelBO().setNATResponseList(list);
	}

	/**
	 * getWHLANDetails, getMSNList, getIHINITStatus and getIPConfigDetails return this same map
	 * too, so read it straight after the matching read action.
	 */
	public HashMap<String, String> getInterfaceDetails() {

		return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
	}

	public HashMap<String, String> getWHLANDetails() {

		return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
	}

	public HashMap<String, String> getMSNList() {

		return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
	}

	public HashMap<String, String> getIHINITStatus() {

		return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
	}

	public ArrayList<String> getITNATStatus() {

		return CIFDataModelBO.getCIFDataModelBO().getNATResponseList();
	}

	public HashMap<String, String> getIPConfigDetails() {

		return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
	}

	public ArrayList<String> getCINDValue() {

		return CIFDataModelBO.getCIFDataModelBO().getResponseList();
	}

	public boolean setTTInterfaceStatus() {

		return performAction("itisdn_set");
	}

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

	public boolean setInterfaceStatus() {

		return performAction("inis_set");
	}

	public boolean readEthernetInterfaceStatus() {

		return performAction("inis_read");
	}

	public boolean readISDNDetails() {

		// Only this read clears the vector response list before it runs; every other action leaves
		// the data model as it is.
		CIFDataModelBO.getCIFDataModelBO().clearResponseListOfVector();
		return performAction("isdn_read");
	}

	public boolean readWifiDetails() {

		return performAction("ihwlan_read");

	}

	public boolean sendWifiDetails() {

		return performAction("ihwlan_set");
	}

	public boolean readMsnList() {

		return performAction("ihset_read");
	}

	public boolean readIHINITDetails() {

		return performAction("ihinit_read");
	}

	public boolean readITNATDetails() {

		return performAction("itnat_read");
	}

	public boolean sendIHSETDetails() {

		return performAction("ihset_set");
	}

	public boolean sendIHINITDetails() {

		return performAction("ihinit_set");
	}
	
	public boolean sendITNATDetails() {

		return performAction("itnat_set");
	}

	public boolean readLanDetails() {

		return performAction("ihip_read");
	}

	public boolean collectDiagnosticData() {

		return performAction("diagnostic_read");

	}

	public boolean sendResetCommand() {

		return performAction("cmar_set");
	}

	public boolean sendIpConfigDetails() {

		return performAction("ihip_set");
	}

	public boolean readIBTIFDetailes() {

		return performAction("ibtif_read");
	}

	/**
	 * Raw List and ArrayList types here and below, so the compiler does not check element types on
	 * these paths.
	 */
	public List getITISDNResponseList() {

		return CIFDataModelBO.getCIFDataModelBO().getItisdnResponseList();
	}

	public void setITISDNResponseList(ArrayList<String> itisdnResponseList) {

		CIFDataModelBO.getCIFDataModelBO().setItisdnResponseList(itisdnResponseList);
	}

	public void setITMSNResponse(ArrayList isdnlist) {

		CIFDataModelBO.getCIFDataModelBO().setItmsnResponseList(isdnlist);
	}

	public List getITMSNResponse() {

		return CIFDataModelBO.getCIFDataModelBO().getItmsnResponseList();
	}

	public void setITMSNLISTresponse(List responseList) {

		CIFDataModelBO.getCIFDataModelBO().setItmsnlistResponseList(responseList);
	}

	public List getITMSNLISTresponse() {

		return CIFDataModelBO.getCIFDataModelBO().getItmsnlistResponseList();
	}

}
