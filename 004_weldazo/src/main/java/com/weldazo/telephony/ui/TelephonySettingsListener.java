/*
 * Action that opens the telephony window when triggered. It first loads the "telTab" screen
 * labels, reporting a load failure but carrying on. Each action then creates a new
 * TelephonyWindow. A brand name containing "Hughes" initialises the window directly. Otherwise the
 * window opens only when GPS registration is reported and the terminal is connected. Registration
 * without a connection shows message "CIF_0012"; no registration shows an information dialog built
 * from the labels.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * 
 * TelephonySettingsListener Class
 */
public class TelephonySettingsListener extends AbstractAction {

    private TelephonyWindow m_objTelephonyWindow = null;
    public boolean s_bTelWindowStatusFlag;
    private Map m_screenLabelsHashMap = new HashMap();

    /**
     * Method to create the Telephony Interface
     * @param event
     */
    public void actionPerformed(ActionEvent event) {
        System.out.println("TelephonySettingsListener.actionPerformed()");
        try {
            // On a load failure the map keeps its earlier content, which is empty on the first
            // action, so the dialog title and text may then be null.
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
        } catch (FileNotFoundException fne) {
        	MessageHandler.getMessageHandler().displayMessage(fne.getMessage());
        } catch (MissingResourceException mre) {
        	MessageHandler.getMessageHandler().displayMessage(mre.getMessage());
        }

        System.out
                .println("in TELEPHONYSETTINGSLISTENER: BEFORE OPENING TELEPHONY WINDOW " + GPSManager.getManager().getRegistrationStatus());
        StartupManager startManager = StartupManager.getStartupManager();
        String brandName = startManager.getBrandName();
        // A fresh window object is made on every action, but it is initialised only on the
        // branches that call init.
        m_objTelephonyWindow = new TelephonyWindow();
        if (brandName.contains("Hughes")) {
            m_objTelephonyWindow.init();
        } else if (GPSManager.getManager().getRegistrationStatus()) {
            if (startManager.isConnectedToUT()) {
                m_objTelephonyWindow.init();
            } else {
            	MessageHandler.displayMessage("CIF_0012");
            }
        } else {
            // Unregistered case: the dialog is shown over the launch pad's main frame with the
            // "register_network" text and "information" title.
            ImageIcon infoIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
                    "com/weldazo/startup/resource/images/Info.gif"));
            JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                    (String) m_screenLabelsHashMap.get("register_network"),
                    (String) m_screenLabelsHashMap.get("information"), JOptionDialog.INFORMATION_MESSAGE, infoIcon);
        }
    }
}
