/*
 * Handles the OK and Cancel commands of the LP settings dialog for the NAT option. On OK it writes
 * the NAT radio-button state as natEnabled into UTConnection.properties, runs a Whois ping with an
 * empty address, refreshes the active-connection table from the open PDP contexts, and closes the
 * dialog. Cancel only closes the dialog. setIPAddress writes an IPAddress entry into
 * NatSettings.properties with the same load, change and write steps.
 */
package com.weldazo.startup.event;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.ActiveConnectionStatusPanel;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LPSettingsUI;
import com.weldazo.util.service.Whois;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class LPSettingsNATUIListener implements ActionListener {

    /**
     * Only the one-argument constructor sets this. The no-argument form leaves it null, so on such
     * an instance only the file-updating methods can be used.
     */
    LPSettingsUI m_LPSettingsUI = null;

    private Properties properties = null;

    private String strPDPId = "1";

    public LPSettingsNATUIListener(LPSettingsUI ui) {
        m_LPSettingsUI = ui;
    }

    public LPSettingsNATUIListener() {
    }

    public void actionPerformed(ActionEvent ae) {
        // Any command other than "OK" or "Cancel" is ignored.
        if (ae.getActionCommand().equals("OK")) {
            UpdateNatSettingsFile(m_LPSettingsUI.getRbNatEnabled().isSelected());
            Whois pingTest = new Whois();
            pingTest.pingIPAddress("");
            UpdateDataTable();
            // The dialog is closed last, after the settings file and the table have been updated.
            m_LPSettingsUI.dispose();
        } else if (ae.getActionCommand().equals("Cancel")) {
            System.out.println("LPSettingsUIListener.actionPerformed()---> Cancel");
            m_LPSettingsUI.dispose();
        }
    }

    /**
     * natEnabled is stored as "true" or "false" through Boolean.toString. Every other key read
     * from the file is written back unchanged by writePropFile. If the resource stream is null,
     * nothing is written and nothing is reported. An IOException is printed, and the stream is
     * still closed.
     */
    public void UpdateNatSettingsFile(boolean isNatEnabled) {
        String strFileName = "";
        properties = new Properties();
        String fileName = "com/weldazo/cnm/resource/UTConnection.properties";
        InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(fileName);
        String localHostAddress = Boolean.toString(isNatEnabled);
        if (inputStream != null) {
            try {

                properties.load(inputStream);
                properties.setProperty("natEnabled", localHostAddress);
                ResourceManager.getResourceManager().writePropFile(fileName, properties);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the same load, change and write steps as UpdateNatSettingsFile, and returns its
     * argument unchanged whether or not the file was written.
     */
    public String setIPAddress(String strIPAddress) {
        properties = new Properties();
        String fileName1 = "com/weldazo/config/NatSettings.properties";
        InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(fileName1);
        System.out.println("NAT SETTING FILR PATH :: --------- " + fileName1);
        System.out.println("========================================================================");
        if (inputStream != null) {
            try {

                properties.load(inputStream);
                properties.setProperty("IPAddress", strIPAddress);
                ResourceManager.getResourceManager().writePropFile(fileName1, properties);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return strIPAddress;
    }

    /**
     * The table is refreshed only when the launch tab already has a status panel. The map of open
     * PDP contexts is passed to it as is.
     */
    private void UpdateDataTable() {
        System.out.println("LPSettingsUIListener.UpdateDataTable()");
        Map remaining_openPDPCtxs = ConnectionManager.newInstance().getOpenPDPContexts();
        ActiveConnectionStatusPanel activeConnectionStatusPanel = LaunchTab.getLaunchTab().getActiveConnectionStatusPanel();
        if (activeConnectionStatusPanel != null) {
            System.err.println("LPSettingsUIListener.UpdateDataTable()>>> remaining_openPDPCtxs.size()--->" + remaining_openPDPCtxs.size());
            System.out.println("LPSettingsUIListener.UpdateDataTable()>>> RefreshTable");
            activeConnectionStatusPanel.refreshTable(remaining_openPDPCtxs);
        }
    }
}
