package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.OpenPDPContextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The map and activePDPIdsList are instance fields that are never cleared, so each
 * getOpenPDPContexts call on the same instance adds to earlier results. The three static lists are
 * rebuilt on every call and shared by all instances, and their getters return null until the first
 * call.
 */
public class PDPContextFilter {

	private Map m_openPDPObjMap = new HashMap(); // map of OpenPDPContextInfo
													// objects
	private List activePDPIdsList = new ArrayList(); // non-filtered list of
														// active PDP Ids
	private static List cgeqnegCIDList = null; // empty filtered list
	private static List nonActivePDPIdsList = null; // empty filtered list
	private static List activeSecondaryPDPIDsList = null; // empty filtered
															// list

	private String m_strPD3 = null; // QOS type for config
	private String m_strAPNName = null; // APN name
	private String m_strAPNUsername = null; // APN Username

/**
 * fil only active primary pdp ids
 * 
 * @param statusList
 *            - list (un-filtered) of PDPStatus objects
 */
	private void getActivePDPIds(List statusList) {

		nonActivePDPIdsList = new ArrayList();
		cgeqnegCIDList = new ArrayList();
		activeSecondaryPDPIDsList = new ArrayList();

		if (null != statusList) {
			for (Iterator it = statusList.iterator(); it.hasNext();) {

				PDPStatus currStatus = (PDPStatus) it.next();

				/* status '1' means active */
				
				if (currStatus.getStatus().trim().equals("1")) {
					// add to filtered list if active
					activePDPIdsList.add(currStatus.getPrimaryPDPContextID());

					cgeqnegCIDList.add(currStatus.getPrimaryPDPContextID());
				} else {

					nonActivePDPIdsList.add(currStatus.getPrimaryPDPContextID());
				}
			}
		}

	}
/**
 * filter defined primary ids according to list of activated primary ids
 * 
 * @param primaryConfigList
 *            - list (un-filtered) of PDPConfig objects
 * 
 */
	private void getDefinedPrimaryIds(List primaryConfigList) {
		if (primaryConfigList == null)
			return;
		for (Iterator it = primaryConfigList.iterator(); it.hasNext();) {

			PDPConfig currConfig = (PDPConfig) it.next();

			// get data from configured list
			m_strPD3 = currConfig.getPD3();
			m_strAPNName = currConfig.getApnName();
			m_strAPNUsername = currConfig.getPD(); 

			if(activePDPIdsList.contains(currConfig.getPDPId())) {
				// A primary entry carries its id as both primary and secondary id.
				// OpenConnectionHandler relies on this equality to tell primary entries from
				// secondary ones.
				OpenPDPContextInfo primaryOpenPDPObj = new OpenPDPContextInfo(
						currConfig.getPDPId(), currConfig.getPDPId(),
						m_strPD3, m_strAPNName, m_strAPNUsername);

				m_openPDPObjMap.put(currConfig.getPDPId(), primaryOpenPDPObj);
			}
		}

	}

/** 
 * filter defined secondary ids according to list of activated ids
 * 
 * @param secondaryConfigList
 *            - list (un-filtered) of PDPConfig objects
 * 
 */
	private void getDefinedSecondaryIds(List secondaryConfigList) {

		if (secondaryConfigList == null)
			return;

		for (Iterator it = secondaryConfigList.iterator(); it.hasNext();) {

			PDPConfig currConfig = (PDPConfig) it.next();

			if (activePDPIdsList.contains(currConfig.getSid())) {

				// The primary must already be in the map for the secondary to take its IP, APN and
				// user name, which is why getOpenPDPContexts handles primaries first. When the
				// primary is absent, ip and apn stay empty, and the user name is whatever the
				// previous config left in m_strAPNUsername.
				OpenPDPContextInfo pdpcontext = (OpenPDPContextInfo) m_openPDPObjMap
						.get(currConfig.getPDPId());
				String ip = "";
				String apn = "";
				if (pdpcontext != null) {
					ip = pdpcontext.getIPAddress();
					apn = pdpcontext.getAPNName();
					m_strAPNUsername = pdpcontext.getAPNUserName();
				}
				OpenPDPContextInfo secondaryOpenPDPObj = new OpenPDPContextInfo(
						currConfig.getPDPId(), currConfig.getSid(), ip, apn,
						m_strAPNUsername);

				// Entries are keyed by id, so a secondary id equal to a primary id replaces that
				// primary entry.
				m_openPDPObjMap.put(currConfig.getSid(), secondaryOpenPDPObj);
				activeSecondaryPDPIDsList.add(currConfig.getSid());

			}

		}
	}
	
/**
 * publicly accessible fn calling all others to finally return a map of actively
 * defined contexts
 * 
 * @param openPDPList
 *            - list (un-filtered) of primary PDPConfig objects
 * @param primaryList
 *            - list (un-filtered) of secondary PDPConfig objects
 * @param statusList
 *            - list (un-filtered) of PDPStatus objects
 * 
 */
	public Map getOpenPDPContexts(List openPDPList, List primaryList,
			List statusList) {

		getActivePDPIds(statusList);
		getDefinedPrimaryIds(openPDPList);
		getDefinedSecondaryIds(primaryList);

		// The map itself is returned, so callers see later additions made through this instance.
		return m_openPDPObjMap;

	}

	public static List getNonActivePDPIdsList() {

		return nonActivePDPIdsList;

	}

	public static List getNegQoSCIDsList() {

		return cgeqnegCIDList;

	}

	public static List getActivatedSecondaryPDPIDsList() {
		return activeSecondaryPDPIDsList;

	}

}
