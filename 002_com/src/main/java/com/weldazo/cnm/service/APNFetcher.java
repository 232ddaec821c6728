package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.bo.APNInfo;

import java.util.List;
import java.util.Vector;

public class APNFetcher {
    
    /**
     * When APNListHolder holds a list, its first element is the default APN. Other APNs are
     * appended to that held list, which is stored back, and their names are returned. Without a
     * held list, the names of the getAPN result are returned.
     */
    public static List getAPNNames(){
        System.out.println("APNFetcher.getAPNNames()");
        List apn = null;
        List apnList = null;
        List nameList = new Vector();
        APN apnObj = null;
        APN defAPN = null;
        String apnName = "";
        String defAPNName="";
        APNConfigurationHandler apnConfigHandler = new APNConfigurationHandler();
        apn = apnConfigHandler.getAPN();
        if(apn == null)
                apn = new Vector();
        System.out.println("APNFetcher.getAPNNames()"+apn.size());
        apnList = APNListHolder.getAPNList();
        if(apnList != null)
        {
                // An empty held list throws IndexOutOfBoundsException here.
                defAPN = (APN)apnList.get(0);
                defAPNName = defAPN.getApnName();
                for(int i=0;i<apn.size();i++){
                        apnObj = (APN)apn.get(i);
                        apnName = apnObj.getApnName();
                        // This is an equality test against every name in the held list.
                        if(!containsName(apnList, apnName))
                        {
                                apnList.add(apn.get(i));
                        }
                        
                }
                APNListHolder.setAPNList(apnList);
                for(int i=0;i<apnList.size();i++){
                        apnObj = (APN)apnList.get(i);
                        nameList.add(apnObj.getApnName());
                        
                }
        }
        else
                for(int i=0;i<apn.size();i++)
                        nameList.add(((APNInfo)apn.get(i)).getAPNName());
            
        
        
        
        
        System.out.println("APNFetcher.getAPNNames() returning !!!!!!!! "+nameList.size());
        return nameList;
    }

    private static boolean containsName(List list, String name){
        for(int i=0;i<list.size();i++){
                String existing = ((APN)list.get(i)).getApnName();
                if(existing != null && existing.equals(name))
                        return true;
        }
        return false;
    }

}
