/*
 * Handles the OK and Cancel commands of the LP settings dialog for the single-user option. On OK,
 * if the radio choice differs from the shared ConstantClass.singleUser flag, it writes the choice
 * into UTConnection.properties, sets the flag to it, and enables the "Close all satellite
 * connections" menu item exactly when single-user is on. In all OK cases it then refreshes the
 * active-connection table and closes the dialog. Cancel only closes the dialog.
 */
package com.weldazo.startup.event;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.ActiveConnectionStatusPanel;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LPSettingsUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.swing.JMenuItem;

public class LPSettingsUIListener implements ActionListener {

    /**
     * The dialog whose single-user radio button is read and which is closed after either command.
     */
    LPSettingsUI m_LPSettingsUI = null;

    public LPSettingsUIListener(LPSettingsUI ui) {
        m_LPSettingsUI = ui;
    }

    public void actionPerformed(ActionEvent ae) {
        System.out.println("LPSettingsUIListener.actionPerformed()===> " + ae.getActionCommand());
        if (ae.getActionCommand().equals("OK")) {
            System.out.println("LPSettingsUIListener.actionPerformed()---> OK");
            UpdateUTConnectionsFile();
            UpdateDataTable();
            m_LPSettingsUI.dispose();
        } else if (ae.getActionCommand().equals("Cancel")) {
            System.out.println("LPSettingsUIListener.actionPerformed()---> Cancel");
            m_LPSettingsUI.dispose();
        }
    }

    /**
     * this method updates the UTConnection.properties file, if we change the single user options.
     */
    private void UpdateUTConnectionsFile() {
        int itemIndex = 0;
        boolean isSingleUser = m_LPSettingsUI.getRbSingleUser().isSelected();
        // Compares with the in-memory flag, not the file. When they are equal, the file, the flag
        // and the menu item are left unchanged.
        if (isSingleUser != ConstantClass.singleUser) {
            System.out.println("LPSettingsUIListener.UpdateUTConnectionsFile() == UPDATE");
            Properties properties = new Properties();
            String fileName = "com/weldazo/cnm/resource/UTConnection.properties";
            InputStream input = ResourceManager.getResourceManager().getResourceStream(fileName);
            // A missing resource skips the update with no message and leaves the flag as it was,
            // so the next OK with the same choice tries the write again.
            if (input != null) {
                try {
                    properties.load(input);
                    // The singleUser key must be present in the file. The value read here is used
                    // only for the log line and is replaced by the user's choice once the file is written.
                    ConstantClass.singleUser = Boolean.parseBoolean(properties.get("singleUser").toString());
                    System.out.println("UpdateUTConnectionsFile() ---->Existing Single User =" + ConstantClass.singleUser);
                    properties.setProperty("singleUser", String.valueOf(isSingleUser));
                    ResourceManager.getResourceManager().writePropFile(fileName, properties);
                    // The flag takes the user's choice only after writePropFile returns. If load
                    // throws, the flag and the menu keep their previous state.
                    ConstantClass.singleUser = Boolean.valueOf(isSingleUser);
                    System.out.println("UpdateUTConnectionsFile() ---->New Single User =" + ConstantClass.singleUser);
                    System.out.println("UpdateUTConnectionsFile() ----> Property file Updated");
                    // Looks up the menu item by its exact label in the shared MenuZoneUI.menus
                    // map, so that entry must be registered before OK is pressed.
                    JMenuItem closeAllMenuItem = MenuZoneUI.menus.get("Close all satellite connections");
                    closeAllMenuItem.setEnabled(ConstantClass.singleUser);
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                } finally {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the table only when the launch tab already has a status panel. This runs on every
     * OK, whether or not the file changed.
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
