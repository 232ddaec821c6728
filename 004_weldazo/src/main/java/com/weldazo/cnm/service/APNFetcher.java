package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.bo.APNInfo;

import java.util.List;
import java.util.Vector;

public class APNFetcher
{	
	/**
	 * This method returns the names of the APNs held in the session, merged with the configured ones.
	 * When no APN list is held, the names of the configured APNs are returned.
	 *
	 * @return	List	
	 */
	public static List getAPNNames()
	{
		System.out.println("APNFetcher.getAPNNames()");
		List sessionList = null;
		List fileList = null;
		APN apnFile = null;
		APN apnSession = null;
		String p_CRSMapn="";
		APNConfigurationHandler apnHandlerTemp = new APNConfigurationHandler();
		fileList =apnHandlerTemp.getAPN();
		if(fileList==null)
			fileList = new Vector();
		System.out.println("APNFetcher.getAPNNames()"+fileList.size());
		
		sessionList = APNListHolder.getAPNList();
		if(sessionList!=null)
		{
			// The held list must have at least one element, because its first entry is read
			// here.
			apnSession = (APN)sessionList.get(0);
			String temp= apnSession.getApnName();
			// add the configured APNs whose names are not already in the session APN list
			for(int i=0; i<fileList.size();i++)
			{
				apnFile = (APN)fileList.get(i);
				String p=apnFile.getApnName();
				// This is an equality test against every name in the session list.
				if(!containsName(sessionList, p))
					sessionList.add(fileList.get(i));
			}
			// The held list was extended in place and is stored back; a later call adds no name
			// that it already holds.
			APNListHolder.setAPNList(sessionList);
			fileList = new Vector();
			for(int q=0; q<sessionList.size();q++)
			{
				apnSession =(APN) sessionList.get(q);
				p_CRSMapn = apnSession.getApnName();
				fileList.add(p_CRSMapn);
			}
		}
		else
		{
			// no held list: the names of the configured APNs
			List configList = fileList;
			fileList = new Vector();
			for(int q=0; q<configList.size();q++)
				fileList.add(((APNInfo)configList.get(q)).getApnName());
		}
		System.out.println("APNFetcher.getAPNNames() returning !!!!!!!! "+fileList.size());
		return fileList;
	}

	private static boolean containsName(List list, String name)
	{
		for(int i=0; i<list.size();i++)
		{
			String existing = ((APN)list.get(i)).getApnName();
			if(existing!=null && existing.equals(name))
				return true;
		}
		return false;
	}
}
