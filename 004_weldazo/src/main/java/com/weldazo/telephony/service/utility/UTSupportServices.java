/*
 * Builds a list of TELClassX entries from the "UTSupportedServices" screen resource. It maps the
 * keys Voice, Data, Fax and SMS, in any case, to the codes 1, 2, 4 and 8, each paired with its
 * trimmed resource value. The list lives in a public static field that each load replaces and the
 * setter overwrites; main loads it and prints it.
 */
package com.weldazo.telephony.service.utility;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.TELClassX;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UTSupportServices {
    private static Map<String, String> m_screenLabelsMap;
    private static LogController m_LogController;
	public static List<TELClassX> s_stSupportServicesList;

	/**
	 * This method returns the details of UTSupportServices read from the resource file
	 * @return List   List of TELClassX 
	 */
	public static List<TELClassX> getUTSupportedServices() {
		
		// Each call starts a new list, so repeated loads do not add up, while earlier callers keep
		// the list they got.
		s_stSupportServicesList = new ArrayList<TELClassX>();
		
		try {
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("UTSupportedServices");
			m_LogController = LogController.getLogController();
			Set<String> m_keySet=m_screenLabelsMap.keySet();
			
			// List order follows the map's key set, and any key outside the four is skipped.
			for(String key:m_keySet){
				String val=m_screenLabelsMap.get(key).trim();
				key=key.trim();
				System.out.println("KEYYYYYYYYYYYYYYYYYYYYYYY "+key);
				
				if(key.equalsIgnoreCase("Voice")){
					s_stSupportServicesList.add(new TELClassX("1",val));
				}else if(key.equalsIgnoreCase("Data")){
					s_stSupportServicesList.add(new TELClassX("2",val));
				}else if(key.equalsIgnoreCase("Fax")){
					s_stSupportServicesList.add(new TELClassX("4",val));
				}else if(key.equalsIgnoreCase("SMS")){
					s_stSupportServicesList.add(new TELClassX("8",val));
				}
			}
		}
		catch (IOException e) {
			// On a read failure a message is shown and the empty list is returned.
			MessageHandler.displayMessage("MMI_9005");
        }
		return s_stSupportServicesList;
	}
	
	public static void setUTSupportedServices(
			List<TELClassX> s_stSupportServicesList) {
		UTSupportServices.s_stSupportServicesList = s_stSupportServicesList;
	}
	public static void main(String a[]){
		getUTSupportedServices();
		for(int i=0;i<s_stSupportServicesList.size();i++){
			System.out.println("*** "+s_stSupportServicesList.get(i));
		}
	}
}
