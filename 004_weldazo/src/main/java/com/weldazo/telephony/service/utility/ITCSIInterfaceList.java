package com.weldazo.telephony.service.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The ITCSI interfaces of the terminals that use TTInterfaceStatusTab (Explorer 500/325, SAILOR
 * 150): the analogue interface, then ISDN.
 */
public class ITCSIInterfaceList {
    private List interfaceList = new ArrayList();
    private static ITCSIInterfaceList m_ITCSIInterfaceList;

    private ITCSIInterfaceList() {
        interfaceList.add("an");
        interfaceList.add("isdn");
    }

    public static ITCSIInterfaceList get_ITCSIInterfaceList() {
        if (m_ITCSIInterfaceList == null) {
            m_ITCSIInterfaceList = new ITCSIInterfaceList();
        }
        return m_ITCSIInterfaceList;
    }

    public List getITCSIInterfaceList() {
        return interfaceList;
    }
}
