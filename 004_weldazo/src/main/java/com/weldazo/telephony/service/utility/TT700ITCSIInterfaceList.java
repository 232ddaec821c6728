package com.weldazo.telephony.service.utility;

import com.weldazo.security.service.SecurityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: TT700ITCSIInterfaceList.java</p>
 * <p>Description: This class provides the list of ITCSI interfaces available for the
 * current brand</p>
 */
public class TT700ITCSIInterfaceList {
    private List interfaceList = new ArrayList();
    private String analogue0 = "an0";
    private String analogue1 = "an1";
    private String isdn1 = "isdn1";
    private String isdn2 = "isdn2";
    private static TT700ITCSIInterfaceList m_TT700ITCSIInterfaceList;
    private TT700ITCSIInterfaceList() {
    }

    /**
   * This method gives the singleton instance of the TT700ITCSIInterfaceList class
   * @return TT700ITCSIInterfaceList object
   */
  public static TT700ITCSIInterfaceList getInstance(){
      // The instance is created on the first call, and every later call returns the same one.
      if(m_TT700ITCSIInterfaceList==null){
          m_TT700ITCSIInterfaceList=new TT700ITCSIInterfaceList();
     }
     return m_TT700ITCSIInterfaceList;
  }
  /**
   * This method builds the list of interfaces; isdn2 is only added for the
   * "EXPLORER 700" brand
   * @return List object
   */
  public List getITCSIInterfaceList(){
    String brandName=SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
    // The same list object is cleared and refilled on each call, so a list a caller kept will
    // change on the next call.
    interfaceList.clear();
    interfaceList.add(analogue0);
    interfaceList.add(analogue1);
    interfaceList.add(isdn1);
    // The brand match ignores case. When isdn2 is present, it is always last.
    if(brandName.equalsIgnoreCase("EXPLORER 700"))
      interfaceList.add(isdn2);
    return interfaceList;
  }
}
