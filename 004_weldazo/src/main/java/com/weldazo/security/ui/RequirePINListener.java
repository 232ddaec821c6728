/*
 * Handles every action command sent by the RequirePINScreen singleton's facility combo box, radio
 * buttons and buttons, and talks back to the screen through getScreen(). Lock changes go through
 * the SecurityManager singleton as shared state: the facility and an input list are set first,
 * then changeLock is called, and this order is needed on both the "Select" and "OK" paths.
 * "Select" reads the first CLCK response from the telephony model to show the facility's current
 * lock state and hides the PIN field. "Change State" reveals the PIN field, and "OK" submits a
 * change only while that field is visible.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CLCKInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

public class RequirePINListener implements ActionListener {

    @Override
    public void actionPerformed(ActionEvent ae) {
        String cmd = ae.getActionCommand();

        // The combo box sends "Select" whenever its selection is set, including the initial
        // selection made while the screen is being built.
        if (cmd.equals("Select")) {
            String facilityKey = RequirePINScreen.getScreen().getSelectedFacilityKey();
            com.weldazo.security.service.SecurityManager.getSecurityManager()
                    .setFacility(facilityKey);
            CLCKInfo clck = null;
            ArrayList input = new ArrayList();
            // A one-item input list holding "2" is passed to changeLock for the lookup; the "OK"
            // path below sends a two-item list instead.
            input.add("2");
            com.weldazo.security.service.SecurityManager.getSecurityManager()
                    .setInputData(input);

            com.weldazo.security.service.SecurityManager.getSecurityManager()
                    .changeLock();

            List responses = TelephonyDataModelBo.getTelphonyServiceBo()
                    .getM_CLCKRespList();

            // Only the first response is used; with an empty list clck stays null and both radio
            // buttons keep their current state.
            if (responses.size() > 0) {
                clck = (CLCKInfo) responses.get(0);

            }

            if (clck != null) {
            System.out
                    .println("RequirePINListener.actionPerformed()--------SELECT--------- "
                            + clck.getStatus());

            // Status "0" selects the disable radio button and status "1" selects the enable one.
            // Any other status, or no response, leaves both radio buttons as they are.
            if (clck.getStatus().equalsIgnoreCase("0"))
                RequirePINScreen.getScreen().lockActive();

            if (clck.getStatus().equalsIgnoreCase("1"))
                RequirePINScreen.getScreen().lockInActive();
            }

            // This runs whether or not a response arrived, so changing facility always hides and
            // clears any PIN already typed.
            RequirePINScreen.getScreen().selectionChanged();

        }

        // Either radio button sends this command, so clicking one reveals the PIN field, and that
        // visibility is what OK later tests.
        if (cmd.equals("Change State")) {
            RequirePINScreen.getScreen().changeState();

        }

        if (cmd.equals("OK")) {

            // When no radio button was clicked since the last selection, the field is hidden and
            // OK just closes the dialog without calling changeLock.
            if (RequirePINScreen.getScreen().isPasswordFieldVisible()) {

                String facilityKey = RequirePINScreen.getScreen().getSelectedFacilityKey();
                String enableLock = "";
                String Password = "";

                // An enable selection becomes "1" and a disable selection becomes "0"; this is the
                // first input item.
                if (RequirePINScreen.getScreen().isEnableRBSelected())
                    enableLock = "1";
                else
                    enableLock = "0";

                Password = RequirePINScreen.getScreen().getPassword();

                // getPassword already trims, so a PIN made only of spaces also ends up here;
                // returning leaves the dialog open for another try.
                if (Password.trim().length() < 1) {
                    MessageHandler.displayMessage("MMI_163");
                    return;
                }

                com.weldazo.security.service.SecurityManager.getSecurityManager()
                        .setFacility(facilityKey);
                // The input order is lock flag, then PIN; setFacility and setInputData must both
                // come before changeLock.
                ArrayList input = new ArrayList();
                input.clear();
                input.add(enableLock);
                input.add(Password);

                com.weldazo.security.service.SecurityManager.getSecurityManager()
                        .setInputData(input);

                com.weldazo.security.service.SecurityManager.getSecurityManager()
                        .changeLock();
            }

            // The dialog closes right after changeLock; the code here does not read any result
            // from it.
            RequirePINScreen.getScreen().disposeDialog();
        }

        if (cmd.equals("Cancel")) {

            RequirePINScreen.getScreen().disposeDialog();
        }

        if (cmd.equals("Help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("");
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
                    "REQUIRE_PIN", true);
        }

    }

}
