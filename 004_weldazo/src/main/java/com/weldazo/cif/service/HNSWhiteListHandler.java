package com.weldazo.cif.service;

import java.util.Iterator;
import java.util.Map;

public class HNSWhiteListHandler {

	public static Map<String, String> getCurrentSetting(){

		System.out.println("HNSWhiteListHandler.getCurrentSetting()");
		Map<String, String> whitelistData=null;
		CIFManager cifManagerObj= CIFManager.getCIFManager();
		cifManagerObj.readWifiDetails();
		whitelistData =  cifManagerObj.getWHLANDetails();
		return whitelistData;

	}

	/**
	 * Sends one command per entry, always with the key quoted. The value is quoted except for MCF.
	 * Only the last send's result is returned, and an empty map returns true.
	 */
	public static boolean setNewSetting(Map<String, String> wirelessWhiteListData){
		System.out.println("HNSWhiteListHandler.setNewSetting()");
		// With nothing changed there is nothing to send, and OK just closes the screen.
		boolean status=wirelessWhiteListData.isEmpty();
		String key,value;
		Iterator itr = wirelessWhiteListData.entrySet().iterator();
		while(itr.hasNext()) {
			Map.Entry entry = (Map.Entry)itr.next();
			key=(String)entry.getKey();
			value=(String)entry.getValue();

			if(key.equalsIgnoreCase("MCF"))
			{
				CIFManager.getCIFManager().setInputData("\""+key+"\"",value);
				status=CIFManager.getCIFManager().sendWifiDetails();
			}
			else
			{
				CIFManager.getCIFManager().setInputData("\""+key+"\"","\""+value+"\"");
				status=CIFManager.getCIFManager().sendWifiDetails();
			}

		}

		return status;
       		

	}
	
}
