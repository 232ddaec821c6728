/*
 * Builds the supplementary-service tabs of the telephony window from the terminal's feature flags,
 * its manufacturer name and the session's brand name. Tab titles come from the "telWindow" screen
 * labels, which must load before any tab is added. Tabs appear in the order of the checks below.
 * Each tab is added to the pane first and then has createGUI called with the telephony window.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.ut.UTDetails;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

/**
 * 
 * TelSupplementaryServices class
 */
public class TelSupplementaryServices {
    /** Map variable to hold screen labels **/
    private Map m_screenLabelsHashMap;

    //To get the Call forwarding tab
    private CallForwardingTab objCallForwardingTab = null;

    /**
     * Method to create the supplementary service tabs
     * 
     * @param telTab
     * @param tpWindow
     */
    public void addTelSupplementaryServices(JTabbedPane telTab, TelephonyWindow tpWindow) {
        // The terminal details supply both the per-tab flags and the manufacturer name used to
        // pick the interface and incoming-call tabs.
        UTDetails utDet = UTDetails.getDetails();
        String manufacturerName = utDet.getUtIdentification().getManufactureName();

        String brandName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
        try {
            // Tab titles are read from the "telWindow" screen labels by key. A load failure is
            // reported on the "event" channel and no tabs are added.
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
        } catch (FileNotFoundException fne) {

            MessageHandler.getMessageHandler().displayMessage(fne.getMessage(), "event");
            return;
        } catch (MissingResourceException mre) {
            MessageHandler.getMessageHandler().displayMessage(mre.getMessage(), "event");
            return;
        }

        //CallTelNumberTab
        if (utDet.isTelSupCallTelNumber()) {
            // Each enabled tab is added to the pane under its label before createGUI builds its
            // contents with the window reference.
            TelNumbersTab objTabTelNumber = new TelNumbersTab();
            telTab.add((String) m_screenLabelsHashMap.get("telNum"), objTabTelNumber);
            objTabTelNumber.createGUI(tpWindow);
        }

        //GSMCallBarTab
        if (utDet.isTelSupCallBar()) {
            CallBarringTab objTabCallBar = new CallBarringTab();
            telTab.add((String) m_screenLabelsHashMap.get("callBarring"), objTabCallBar);
            objTabCallBar.createGUI(tpWindow);
        }

        //GSMCallForwadTab
        if (utDet.isTelSupCallForward()) {
            // Unlike the other tabs, the call forwarding tab is kept in a field, so it outlives
            // this method.
            objCallForwardingTab = new CallForwardingTab();
            telTab.add((String) m_screenLabelsHashMap.get("callForward"), objCallForwardingTab);
            objCallForwardingTab.createGUI(tpWindow);
        }

        //GSMCallIDTab
        if (utDet.isTelSupCallerID()) {
            CallerIDTab objTabCallID = new CallerIDTab();
            telTab.add((String) m_screenLabelsHashMap.get("callerId"), objTabCallID);
            objTabCallID.createGUI(tpWindow);
        }

        //CallWaitTab
        if (utDet.isTelSupCallWait()) {
            CallWaitingTab objTabCallWait = new CallWaitingTab();
            telTab.add((String) m_screenLabelsHashMap.get("callWaiting"), objTabCallWait);
            objTabCallWait.createGUI(tpWindow);
        }
        // One flag controls the interface tab, and the manufacturer picks its class. Both classes
        // use the "interface" label. For a manufacturer other than AddValue, Nera or Viasat
        // (compared ignoring case), no tab is added.
        if (utDet.isTelNeraInterfaceTab()) {
            if (manufacturerName.equalsIgnoreCase("AddValue")) {
                AVInterfaceStatusTab objAVInterfaceTab = new AVInterfaceStatusTab();
                telTab.add((String) m_screenLabelsHashMap.get("interface"), objAVInterfaceTab);
                objAVInterfaceTab.createGUI(tpWindow);
            }

            if (manufacturerName.equalsIgnoreCase("Nera")
                    || manufacturerName.equalsIgnoreCase("Viasat")) {
                //NeraInterfaceStatusTab
                NeraInterfaceStatusTab objNeraInterfaceTab = new NeraInterfaceStatusTab();
                telTab.add((String) m_screenLabelsHashMap.get("interface"), objNeraInterfaceTab);
                objNeraInterfaceTab.createGUI(tpWindow);
            }
        }

        // Incoming-call tab for Thrane & Thrane only. Explorer 500, SAILOR 150 FleetBroadband and
        // Explorer 325 get TTInterfaceStatusTab. Explorer 300 gets no tab. Any other brand gets
        // TT700InterfaceStatusTab.
        if (utDet.isTelIncomingCallTab() && manufacturerName.equalsIgnoreCase("Thrane & Thrane")) {
            if (brandName.equalsIgnoreCase("Explorer 500")
                    || brandName.equalsIgnoreCase("SAILOR 150 FleetBroadband")
                    || brandName.equalsIgnoreCase("Explorer 325")) {
                TTInterfaceStatusTab ttInterfaceStatusTab = new TTInterfaceStatusTab();
                telTab.add((String) m_screenLabelsHashMap.get("incomingCalls"),
                        ttInterfaceStatusTab);
                ttInterfaceStatusTab.createGUI(tpWindow);
            } else if (!brandName.equalsIgnoreCase("Explorer 300")) {
                TT700InterfaceStatusTab ttInterfaceStatusTab = new TT700InterfaceStatusTab();
                telTab.add((String) m_screenLabelsHashMap.get("incomingCalls"),
                        ttInterfaceStatusTab);
                ttInterfaceStatusTab.createGUI(tpWindow);
            }
        }

        // The outgoing-call tab depends only on its flag, not on manufacturer or brand.
        if (utDet.isTelOutGoingCallTab()) {
            TTOutgoingTelephonyConfiguration ttOutgoingTab = new TTOutgoingTelephonyConfiguration();
            telTab.add((String) m_screenLabelsHashMap.get("outgoingCalls"), ttOutgoingTab);
            ttOutgoingTab.createGUI(tpWindow);
        }
    }
}
