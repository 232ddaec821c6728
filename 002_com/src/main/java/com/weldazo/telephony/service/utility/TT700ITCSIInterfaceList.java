/*
 * Keeps one lazily created shared instance whose list of three fixed interface identifiers is
 * rebuilt on every request.
 */
package com.weldazo.telephony.service.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * This file contains the ITCSI interface list
 */
public class TT700ITCSIInterfaceList {

    private List interfaceList = new ArrayList();

    private String analogue0 = "an0";

    private String analogue1 = "an1";

    private String isdn1 = "isdn1";

    private static TT700ITCSIInterfaceList m_TT700ITCSIInterfaceList;

    private TT700ITCSIInterfaceList() {

    }

    public static TT700ITCSIInterfaceList getInstance() {
        if (m_TT700ITCSIInterfaceList == null) {
            m_TT700ITCSIInterfaceList = new TT700ITCSIInterfaceList();
        }
        return m_TT700ITCSIInterfaceList;
    }

    /**
     * Clears the list before adding, so repeated calls still give exactly three entries. Every
     * caller gets the same list object, so the next call undoes any change a caller made to it.
     */
    public List getITCSIInterfaceList() {
        interfaceList.clear();
        interfaceList.add(analogue0);
        interfaceList.add(analogue1);
        interfaceList.add(isdn1);

        return interfaceList;
    }
}
