/*
 * Builds the list of supported services from the "UTSupportedServices" screen resource. Each
 * recognised label key becomes a TELClassX holding a class code and the trimmed display name. The
 * result is kept in a public static field, which callers read after calling the builder or replace
 * through the setter.
 */
package com.weldazo.telephony.service.utility;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.TELClassX;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This file contains the all UT supported Services
 */
public class UTSupportServices {

    public static List s_stSupportServicesList = null;
    private static Map m_screenLabelsMap;
    private static LogController m_LogController = null;

    public static List getUTSupportedServices() {
        // Each call puts a new list in the static field, so a list returned by an earlier call is
        // not changed by a later build.
        s_stSupportServicesList = new ArrayList();
        try {
            m_screenLabelsMap = ScreenResourceManager
            .getScreenElements("UTSupportedServices");
            m_LogController = LogController.getLogController();
            
            Set keys = m_screenLabelsMap.keySet();
            Iterator it = keys.iterator();
    
            while (it.hasNext()) {
                String key = (String) it.next();
                String classXName = (String) m_screenLabelsMap.get(key);
                key = key.trim();
                System.out.println("KEYYYYYYYYYYYYYYYYYYYYYYY "+key);
                classXName = classXName.trim();
                // Keys are trimmed and matched case-insensitively. Voice, Data, Fax and SMS get
                // codes 1, 2, 4 and 8, and any other key is skipped. Entries follow the iteration
                // order of the map's key set.
                if (key.equalsIgnoreCase("Voice")) {
                    TELClassX telClassX = new TELClassX("1", classXName);
                    s_stSupportServicesList.add(telClassX);
                }else if (key.equalsIgnoreCase("Data")) {  //as key contains the string Data then add telclassX object
                    TELClassX telClassX = new TELClassX("2", classXName);
                    s_stSupportServicesList.add(telClassX);
                } else if (key.equalsIgnoreCase("Fax")) {
                    TELClassX telClassX = new TELClassX("4", classXName);
                    s_stSupportServicesList.add(telClassX);
                } else  if (key.equalsIgnoreCase("SMS")) {
                    TELClassX telClassX = new TELClassX("8", classXName);
                    s_stSupportServicesList.add(telClassX);
                }
            }

        } catch (IOException excep) {
            // Both calls that can fail run before the loop, so on failure a message is shown and
            // the still empty list is returned.
            MessageHandler.getMessageHandler().displayMessage("MMI_9005");
        }

        return s_stSupportServicesList;
    }

    /**
     * set the list of UT Service Supported.
     */
    public static void setUTSupportedServices(List s_stSupportServicesList)
    {
        // Replaces the shared field that getUTSupportedServices and main read; a later build
        // overwrites it again.
        UTSupportServices.s_stSupportServicesList=s_stSupportServicesList;
    }


    /**
     * Prints each built entry through its toString form.
     */
    public static void main(String[] args) {
        getUTSupportedServices();
        for (int i = 0; i < s_stSupportServicesList.size(); i++) {
            System.out.println("*** " + s_stSupportServicesList.get(i));
        }
    }
}
