package com.weldazo.telephony.service.utility;

/**
 * <p>Title: MMI-Phase2</p>
 * <p>Description: This Class is used to get the Class X Value
 * </p>
 */
public class TelClassHelper {

    /**
     * This Method is Used to get Class X Value
     * @param requiredInfo text containing the service name
     * @return  X Value, "999" if no known service is contained
     */
    public static String getClassX(String requiredInfo){
        // Later checks overwrite earlier ones, so the last matching name wins. "async" also
        // contains "sync", and it yields "32" only because it is tested after "sync". Matching is
        // case-sensitive.
        String classXVal = "999";
        if(requiredInfo.indexOf("Voice") >= 0){
            classXVal = "1";
        }
        if(requiredInfo.indexOf("Data") >= 0){
            classXVal = "2";
        }
        if(requiredInfo.indexOf("FAX") >= 0){
            classXVal = "4";
        }
        if(requiredInfo.indexOf("SMS") >= 0){
            classXVal = "8";
        }
        if(requiredInfo.indexOf("sync") >= 0){
            classXVal = "16";
        }
        if(requiredInfo.indexOf("async") >= 0){
            classXVal = "32";
        }
        if(requiredInfo.indexOf("packet") >= 0){
            classXVal = "64";
        }
        if(requiredInfo.indexOf("PAD") >= 0){
            classXVal = "128";
        }
        return classXVal;
    }
}
