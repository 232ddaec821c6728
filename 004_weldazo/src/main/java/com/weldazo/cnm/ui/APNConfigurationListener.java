/*
 * Handles the button commands of the APN configuration screen through one shared listener
 * instance. Each event first re-fetches the configuration screen and the service manager and
 * reloads the screen labels. It then branches on the action command. Add, edit and delete open an
 * APN tab through the service manager in modes 1, 2 and 3. Default, ok and apply mark the selected
 * APN as default, and fetchFromSIM reads an APN name from the SIM. Saving the default goes through
 * saveAPN to APNManager, and apply also writes the new APN into each connection in the service
 * manager's data list.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class APNConfigurationListener implements ActionListener {

    /**
     * Replaced with the current configuration screen at the start of every event and in removeAPN,
     * so saveAPN acts on the screen seen by the latest event.
     */
    private APNConfiguration m_apnConfiguration = APNConfiguration.getInstanceAPNConfiguration();

    /**
     * Created lazily by getInstanceAPNConfigurationListener; because the constructor is private,
     * that method is the only way to obtain the listener.
     */
    private static APNConfigurationListener m_objAPNConfigurationListener = null;

    /**
     * Reads stored credentials and changes the default APN. The edit branch swaps in a new manager
     * before its lookup, while delete, fetchFromSIM and saveAPN use whichever instance the field
     * holds.
     */
    APNManager m_objApnManager = new APNManager();

    private String m_smyAliasName = "APNConfigurationListener";

    /**
     * Set to true once apply has saved a default; after that, ok only closes the dialog. Nothing
     * in this class sets it back to false, and the single shared instance keeps it across later
     * dialogs.
     */
    private boolean m_bApplyButton = false;

    /**
     * Screen labels from the APNScreen resources, looked up by keys such as noapn_edit, info and
     * default_APN_msg.
     */
    private Map m_apnLabel;

    /**
     * Info icon used in every message and confirmation box this listener opens.
     */
    ImageIcon icon = new ImageIcon(
            ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

    ImageIcon icon2 = new ImageIcon(
            ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));

    private CNMServiceManager m_objCNMServiceManager;

    public static APNConfigurationListener getInstanceAPNConfigurationListener() {
        if (m_objAPNConfigurationListener == null) {
            m_objAPNConfigurationListener = new APNConfigurationListener();
        }
        return m_objAPNConfigurationListener;
    }

    private APNConfigurationListener() {
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Mode passed to the APN tab builder by fetchFromSIM; it stays 0, unlike the 1, 2 and 3
        // used by add, edit and delete.
        int actionfunction = 0;
        m_apnConfiguration = APNConfiguration.getInstanceAPNConfiguration();
        m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        System.out.println("APNConfigurationListener.actionPerformed()");
        // If the label resources are missing, the exception is only printed and m_apnLabel keeps
        // what an earlier event loaded, or null on the first event.
        try {
            ScreenResourceManager resourceManager = new ScreenResourceManager();
            m_apnLabel = resourceManager.getScreenElements("APNScreen");
        }
        catch (FileNotFoundException fnf) {
            fnf.printStackTrace();
        }
        // The command strings are compared exactly; a command matching no branch does nothing
        // beyond the label reload above.
        if (event.getActionCommand().equals("add")) {
            int addmode = 1;
            m_objCNMServiceManager.createBooleanAddAPNTabGUI(m_apnConfiguration, addmode);
        }
        else if (event.getActionCommand().equals("edit")) {
            int editMode = 2;

            System.out.println("APNConfigurationListener.actionPerformed()=======" + m_apnConfiguration.getSelectAPNCB().getSelectedItem());
            System.out.println("APNConfigurationListener.actionPerformed()---------------->>>>>>>>>");

            // The null check and the non-null check are separate ifs, so for a given selection
            // exactly one runs: either the info message or the tab is opened, never both.
            if (m_apnConfiguration.getSelectedAPN() == null) {
                JOptionDialog.showMessageDialog(m_apnConfiguration, (String) m_apnLabel.get("noapn_edit"), (String) m_apnLabel.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, icon);

            }
            if (m_apnConfiguration.getSelectedAPN() != null) {

                APNInfo selectedApn = m_apnConfiguration.getSelectedAPN();
                m_objApnManager = new APNManager();
                System.out.println("apn name :: " + selectedApn);
                List list = null;

                try {
                    // Stored credentials are looked up by APN name. If reading them throws, the
                    // error is printed and shown to the user and no tab is built, because both
                    // calls share the try block.
                    list = m_objApnManager.getCredInfo(selectedApn.getApnName());
                    m_objCNMServiceManager.createAPNInfoAddAPNTabGUI(m_apnConfiguration, editMode, list, selectedApn.getApnName());
                }
                catch (FileNotFoundException fnf) {
                    fnf.printStackTrace();
                    MessageHandler.getMessageHandler().displayMessage(fnf.getMessage());
                }
                catch (IOException e) {
                    e.printStackTrace();
                    MessageHandler.getMessageHandler().displayMessage(e.getMessage());
                }
                System.out.println("APNConfigurationListener.actionPerformed() *****passing====" + selectedApn.getApnName());
            }
        }
        else if (event.getActionCommand().equals("default")) {
            if (m_apnConfiguration.getSelectedAPN() == null) {
                JOptionDialog.showMessageDialog(m_apnConfiguration, (String) m_apnLabel.get("noapn_default"), (String) m_apnLabel.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, icon);
            }
            if (m_apnConfiguration.getSelectedAPN() != null) {

                APNInfo selectedApn = m_apnConfiguration.getSelectedAPN();

                m_apnConfiguration.displayDefaultAPN(selectedApn.getApnName());
                m_apnConfiguration.setDefaultAPN(selectedApn);
            }
        }
        else if (event.getActionCommand().equals("delete")) {
            int deleteMode = 3;
            if (m_apnConfiguration.getSelectedAPN() == null) {
                JOptionDialog.showMessageDialog(m_apnConfiguration, (String) m_apnLabel.get("noapn_delete"), (String) m_apnLabel.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, icon);
            }
            if (m_apnConfiguration.getSelectedAPN() != null) {

                APNInfo selectedApn = m_apnConfiguration.getSelectedAPN();
                List list = null;
                // Delete reuses the tab builder with mode 3 and the APN's stored credentials;
                // unlike edit, a failed credential read is only printed and not shown to the user.
                try {
                    list = m_objApnManager.getCredInfo(selectedApn.getApnName());
                    m_objCNMServiceManager.createAPNInfoAddAPNTabGUI(m_apnConfiguration, deleteMode, list, selectedApn.getApnName());
                }
                catch (FileNotFoundException fnf) {
                    fnf.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("APNConfigurationListener.actionPerformed() *****passing====" + selectedApn);
            }
        }
        else if (event.getActionCommand().equals("cancel")) {
            m_apnConfiguration.disposeDialog();
        }
        else if (event.getActionCommand().equals("ok")) {
            // After a successful apply the default is already saved, so ok goes straight to
            // closing the dialog.
            if (!m_bApplyButton) {

                if (m_apnConfiguration.getSelectedAPN() == null) {
                    JOptionDialog.showMessageDialog(m_apnConfiguration, (String) m_apnLabel.get("noapn_default"), (String) m_apnLabel.get("info"),
                            JOptionPane.INFORMATION_MESSAGE, icon);
                }
                if (m_apnConfiguration.getSelectedAPN() != null) {

                    APNInfo selectedApn = m_apnConfiguration.getSelectedAPN();

                    m_apnConfiguration.displayDefaultAPN(selectedApn.getApnName());
                    m_apnConfiguration.setDefaultAPN(selectedApn);
                    saveAPN();
                }
            }
            // The dialog closes even when no APN was selected and only the info message was shown.
            m_apnConfiguration.disposeDialog();
        }
        else if (event.getActionCommand().equals("apply")) {

            if (m_apnConfiguration.getSelectedAPN() == null) {
                JOptionDialog.showMessageDialog(m_apnConfiguration, (String) m_apnLabel.get("noapn_default"), (String) m_apnLabel.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, icon);
            }
            if (m_apnConfiguration.getSelectedAPN() != null) {
                // Changing the default APN while PDP contexts are open needs the user's confirmation
                if (!CNMServiceManager.getCNMServiceManagerInstance().getMyOpenPDPContextMap().isEmpty()) {
                    int ret = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                            (String) m_apnLabel.get("default_APN_msg"), (String) m_apnLabel.get("info"), JOptionPane.YES_NO_OPTION,
                            JOptionPane.INFORMATION_MESSAGE, icon);
                    // Answering No or closing the box returns before anything is saved and leaves
                    // the dialog open; Yes continues with the save.
                    if (ret == JOptionPane.NO_OPTION || ret == JOptionPane.CLOSED_OPTION) {
                        return;
                    }
                }
                APNInfo selectedApn = m_apnConfiguration.getSelectedAPN();

                m_apnConfiguration.displayDefaultAPN(selectedApn.getApnName());
                m_apnConfiguration.setDefaultAPN(selectedApn);
                saveAPN();
                ConnectionConfigurationManager connectionConfigurationManager = new ConnectionConfigurationManager();
                ProfileResourceManager resManager = ProfileResourceManager.getManager();
                // Every connection in the service manager's data list gets the selected APN's name
                // and display name through updateAPN(..., false). The whole updated list is
                // written back in one updateConnInfo call; an empty data list writes an empty
                // update.
                List ConnInfoList = CNMServiceManager.getCNMServiceManagerInstance().getDataList();
                ConnectionInfo objConnectionInfo = null;
                List apnUpdatedList = new ArrayList();

                for (int i = 0; i < ConnInfoList.size(); i++) {
                    objConnectionInfo = (ConnectionInfo) ConnInfoList.get(i);
                    objConnectionInfo.updateAPN(m_apnConfiguration.getSelectedAPN().getApnName(), selectedApn.getDisplayName(), false);
                    apnUpdatedList.add(objConnectionInfo);
                }
                resManager.updateConnInfo(apnUpdatedList);

                // Reached only after the save and the connection update, so a later ok will not
                // repeat them.
                m_bApplyButton = true;
            }
            // Unlike the early return above, this runs whether or not an APN was selected.
            m_apnConfiguration.disposeDialog();
        }
        else if (event.getActionCommand().equals("help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("APN_OPTION", true);
        }
        else if (event.getActionCommand().equals("fetchFromSIM")) {
            SIMInfo simInfo = UTDetails.getDetails().getSimInfo();
            // File identifier sent with the SIM read request, as a string, together with the
            // record number below.
            String fileID = "176";
            // The SIM's APN value is parsed as hexadecimal to get the record number, so "0A" gives
            // 10. A value that is not hex makes parseInt throw NumberFormatException, which this
            // method does not catch.
            int recordNumber = Integer.parseInt(simInfo.getAPN(), 16);
            System.out.println("APNConfigurationListener.actionPerformed() jjjjjjjjjjjjjj " + fileID);
            System.out.println("APNConfigurationListener.actionPerformed()jjjjjjjjjjjjjjj " + recordNumber);
            UtilServiceManager utilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
            UtilBO utilBO = new UtilBO(recordNumber, fileID, 0, 0, 0);
            // The request must be stored in the utility service before performAction("cnm_CRSM")
            // runs, because the action takes its parameters from that stored object.
            utilServiceManager.setUtilInfo(utilBO);
            utilServiceManager.performAction("cnm_CRSM");
            List list = null;
            String response = utilServiceManager.getCRSMResponse();
            // A null response opens no tab. Otherwise the hex response is decoded to text and used
            // as the APN name, both for the credential lookup and for the tab.
            if (response != null) {
                HexToString hextostr = new HexToString();
                String apnName = hextostr.hexToString(response);
                APNInfo selectedApn = new APNInfo(apnName, "", false, false);

                try {
                    list = m_objApnManager.getCredInfo(apnName);
                    m_objCNMServiceManager.createAPNInfoAddAPNTabGUI(m_apnConfiguration, actionfunction, list, apnName);
                }
                catch (FileNotFoundException fnf) {
                    fnf.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the APN chosen in the screen's combo box, read straight from getSelectAPNCB rather
     * than getSelectedAPN; the screen reference is refreshed first so the current instance is
     * used.
     */
    public void removeAPN() {

        m_apnConfiguration = APNConfiguration.getInstanceAPNConfiguration();
        System.out.println("CNMServiceManager.removeAPN()");

        APNInfo selApnInfo = (APNInfo) m_apnConfiguration.getSelectAPNCB().getSelectedItem();

        m_apnConfiguration.deleteAPN(selApnInfo);

        System.out.println("CNMServiceManager.removeAPN()");
    }

    /**
     * Stores the selected APN as the default through APNManager. It requires a selected APN, since
     * with none getApnName throws NullPointerException; the ok and apply branches check for null
     * before calling it.
     */
    public void saveAPN() {
        APNInfo selectedApn = m_apnConfiguration.getSelectedAPN();

        System.out.println("APNConfigutarionListener.saveAPN()=========>>>" + selectedApn.getApnName());

        m_objApnManager.changeDefaultAPN(selectedApn);

    }
}
