/*
 * Builds the map of open PDP contexts from three read lists: activation status entries, primary
 * context definitions and secondary context definitions. getOpenPDPContexts runs three passes in a
 * fixed order because each pass reads what the earlier ones filled. The passes collect the active
 * ids, then the active primaries keyed by their id, then the active secondaries keyed by their
 * secondary id.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.OpenPDPContextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PDPContextFilter 
{
	/**
	 * Neither collection is ever cleared, so a second call on the same instance keeps the ids and
	 * contexts from the first.
	 */
	private Map m_openPDPObjMap ;
	private List activePDPIdsList; 
	private String m_strPD3;
	private String m_strAPNName;
	public PDPContextFilter()
	{
		m_openPDPObjMap = new HashMap();
		activePDPIdsList = new ArrayList();
	}
	private void getActivePDPIds(List cgactReadList)
	{
		if(cgactReadList!=null)
		{
			Iterator  it = cgactReadList.iterator();
			while(it.hasNext())
			{
				PDPStatus pdpStatusObject = (PDPStatus)it.next();
				System.out.println("PDPContextFilter.getActivePDPIds():::::Jordan Sample"+pdpStatusObject.getPrimaryPDPContextID());

				// Only a status of "1", after trimming, counts as active; the primary context id
				// of each such entry is collected.
				if(pdpStatusObject.getStatus().trim().equals("1"))
				{
					activePDPIdsList.add(pdpStatusObject.getPrimaryPDPContextID());
				}
			}
		}
	}
	private void getDefinedPrimaryIds(List cgdcontReadList)
	{
		if(cgdcontReadList==null)
		{
			return ;
		}
		Iterator it = cgdcontReadList.iterator();
		while(it.hasNext())
		{
			PDPConfig pdpObject = (PDPConfig)it.next();
			m_strPD3 = pdpObject.getPD3();
			m_strAPNName = pdpObject.getApnName();
			// A primary is kept only if its id is active; it stores that id as both primary and
			// secondary, which is how OpenConnectionHandler recognises a primary.
			if(activePDPIdsList.contains(pdpObject.getPDPId()))
			{
				OpenPDPContextInfo mOpenPDPContextInfo = new OpenPDPContextInfo(pdpObject.getPDPId(),pdpObject.getPDPId(),m_strPD3,m_strAPNName);
				m_openPDPObjMap.put(pdpObject.getPDPId(),mOpenPDPContextInfo);
			}
		}
	}
	private void getDefinedSecondaryIds(List cgdscontReadList)
	{
		if(cgdscontReadList==null)
		{
			return ;
		}
		Iterator it = cgdscontReadList.iterator();
		while(it.hasNext())
		{
			PDPConfig pdpObject = (PDPConfig)it.next();
			System.out.println("********PRimary Id in PDPCONTEXTFILTER******* "+pdpObject.getPDPId() + " *********SEcondary Id in networktab***** "+pdpObject.getSid());
				// The address and APN come from the primary's entry when that primary was active,
				// or are empty strings otherwise; the result is keyed by secondary id and replaces
				// any entry under that id.
				if(activePDPIdsList.contains(pdpObject.getSid()))
				{
					OpenPDPContextInfo openPDPObjInTemp = (OpenPDPContextInfo)m_openPDPObjMap.get(pdpObject.getPDPId());
					String m_strIPAddress="";
					String m_strAPNName="";
					if(openPDPObjInTemp!=null)
					{
						m_strIPAddress = openPDPObjInTemp.getIPAddress();
						m_strAPNName = openPDPObjInTemp.getAPNName();
					}
					OpenPDPContextInfo mOpenPDPContextInfo = new OpenPDPContextInfo(pdpObject.getPDPId(),pdpObject.getSid(),m_strIPAddress,m_strAPNName);
				System.out.println("********AfterPRimary Id in PDPCONTEXTFILTER******* "+mOpenPDPContextInfo.getPrimaryPDPId() + " *********After Id in networktab***** "+mOpenPDPContextInfo.getSecondaryPDPId()+" APN "+m_strAPNName);
					m_openPDPObjMap.put(pdpObject.getSid(),mOpenPDPContextInfo);
			}
		}
	}	
	public Map getOpenPDPContexts(List m_CGDCONTRead, List m_CGDSCONTRead, List m_CGACTRead)
	{
		getActivePDPIds(m_CGACTRead);
		getDefinedPrimaryIds(m_CGDCONTRead);
		getDefinedSecondaryIds(m_CGDSCONTRead);
		return m_openPDPObjMap;
	}
}
