/*
 * Handles the three buttons of SimPinChangeDialog by action command. On Ok it checks the three
 * trimmed entries, picks the facility code from the selected mode (SC for SIM, the combo's code
 * for a facility, UT for UT), sets it on SecurityManager and runs performAction, which drives the
 * lock query and the password change through SecurityManager input lists. A successful change or
 * Cancel disposes the shared dialog, and "?" opens the CHANGE_PIN help page.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CLCKInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SimPinChangeListener
        implements ActionListener {

    /**
     * The dialog whose mode and fields are read; it is the same singleton that getScreen returns.
     */
    private SimPinChangeDialog m_simPinChangeDialog = null;
    private String m_smyAliasName = "SimPinChangeListener";


    public SimPinChangeListener(SimPinChangeDialog simpinchangedialog) {
        m_simPinChangeDialog = simpinchangedialog;
    }

    /**
     * Queries the lock ("2"). If the status is "0", it enables the lock with the old PIN ("1"),
     * changes the password, then disables it ("0") with the new PIN, or the old one if the change
     * failed, so the lock ends as it was found. The return value is the change's result, and
     * false if the lock could not be set back.
     */
    public boolean performAction(final String existingPin,final String newPin) {
        boolean isSimPwdChanged = false;
        // One list is reused for every SecurityManager call, so it is cleared and refilled before
        // each setInputData and the call that follows it.
        ArrayList arraylist = new ArrayList();
        arraylist.add("2");
           com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(arraylist);
        com.weldazo.security.service.SecurityManager.getSecurityManager().changeLock();
        List respData = TelephonyDataModelBo.getTelphonyServiceBo().getM_CLCKRespList();
        // An empty CLCK response list is treated as status "0", so the lock is still enabled and
        // disabled around the change; with status "1" both lock branches are skipped and only
        // changePassword runs.
        String lockStatus = "0";
        if (!respData.isEmpty()) {
            CLCKInfo clckInfo = (CLCKInfo) respData.get(0);
            lockStatus = clckInfo.getStatus();
        }
        if (lockStatus.equals("0")) {
            arraylist.clear();
            arraylist.add("1");
            arraylist.add(existingPin);
               com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(arraylist);
            isSimPwdChanged = com.weldazo.security.service.SecurityManager.getSecurityManager().changeLock();
            if (!isSimPwdChanged) {
                return isSimPwdChanged;
            }
        }
        arraylist.clear();
        arraylist.add(existingPin);
        arraylist.add(newPin);
        com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(arraylist);
        isSimPwdChanged = com.weldazo.security.service.SecurityManager.getSecurityManager().changePassword();
        if (lockStatus.equals("0")) {
            arraylist.clear();
            arraylist.add("0");
            arraylist.add(isSimPwdChanged ? newPin : existingPin);
               com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(arraylist);
            isSimPwdChanged = com.weldazo.security.service.SecurityManager.getSecurityManager().changeLock() && isSimPwdChanged;
        }
        return isSimPwdChanged;
    }

    private Map getScreenMap(String s) {
        Map map = null;
        try {
            map = ScreenResourceManager.getScreenElements(s);
        } catch (FileNotFoundException filenotfoundexception) {
            MessageHandler.displayMessage(filenotfoundexception.getMessage());
        }
        return map;
    }

    public void actionPerformed(ActionEvent actionevent) {
        Map map = getScreenMap("LaunchPadPinChange");
        boolean isCheck=false;
        
        if (actionevent.getActionCommand().equalsIgnoreCase("Ok")) {
        	
            String simPwd = m_simPinChangeDialog.getExistingPinORPwdValue();
            String newPwd = m_simPinChangeDialog.getNewPinORPwdValue();
            String confirmPwd = m_simPinChangeDialog.getConfirmPinORPwdValue();
            // Any entry that is empty after trimming shows SEC_0102 and leaves the dialog open.
            if (simPwd.equals("") || newPwd.equals("")
                    || confirmPwd.equals("")) {
                MessageHandler.displayMessage("SEC_0102");
                return;
            }
            // Modes are tested in this order; a mismatched confirmation shows SEC_0101 for SIM and
            // UT and SEC_0103 for a facility, and the dialog stays open.
            if (m_simPinChangeDialog.isSimPinChangeRequest()) {
                if (newPwd.equals(confirmPwd)) {
                    com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("SC");
                    isCheck = performAction(simPwd, newPwd);
                    // On success only the SEC_0107 message is shown; on failure this code shows
                    // nothing and isCheck stays false.
                    if (isCheck){
                        String message = map.get("sim_changed").toString();
                        try {
                         message = MessageController.getMessage("SEC_0107");
                     } catch (Exception exeption) {
                     }
                        MessageHandler.displayMessage("SEC_0107");
                    }
                } else {
                    MessageHandler.displayMessage("SEC_0101");
                }
            }
            else if (m_simPinChangeDialog.isFacilityPasswordRequest()) {
                String facilityName = m_simPinChangeDialog.getSelectedFacility();
                // The code comes from the combo's display name; a name with no match yields an
                // empty code, which is then set as the facility.
                String facilityKey = m_simPinChangeDialog.getFacilityKey(facilityName);
                if (newPwd.equals(confirmPwd)) {
                    com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility(facilityKey);
                    isCheck = performAction(simPwd, newPwd);
                    if (isCheck){
                        String message = map.get("facility_changed").toString();
                        try {
                             message = MessageController.getMessage("SEC_0108");
                        } catch (Exception exeption) {
                        }
                        MessageHandler.displayMessage("SEC_0108");
                    }
                  
                } else {
                    MessageHandler.displayMessage("SEC_0103");
                }
            }
           
            else if (m_simPinChangeDialog.isUTPinChangeRequest()) {
               
                if (newPwd.equals(confirmPwd)) {
                    com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("UT");
                    isCheck = performAction(simPwd, newPwd);
                    if (isCheck){
                        String message = map.get("ut_changed").toString();
                       try {
                         message = MessageController.getMessage("SEC_0109");
                     } catch (Exception exeption) {
                     }
                       System.out.println("In simpin change listener the value of strmsg for the UTpin is"+message);
                       MessageHandler.displayMessage("SEC_0109");
                              
                    }
                  
                } else {
                    MessageHandler.displayMessage("SEC_0101");
                }
            }
        }
        // isCheck is true only after a successful change, so a failed or rejected Ok leaves the
        // dialog open for another try.
        if (isCheck || actionevent.getActionCommand().equalsIgnoreCase("Cancel"))
            SimPinChangeDialog.getScreen().disposeDialog();
       // Help is shown without closing the dialog.
       if (actionevent.getActionCommand().equalsIgnoreCase("?")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("CHANGE_PIN", true);
        }
    }
}
