/*
 * Serves three event sources in the login dialog, told apart by comparing the event source with
 * the dialog's components. The OK button authenticates through CorporateLoginHandler and then
 * saves or removes the stored password according to the remember box. The user combo box fills in
 * a stored password. Any other source is treated as cancel and exits the JVM. The dialog is found
 * as the source's top-level ancestor, so every source must be a JComponent inside a LoginDialog.
 */
package com.weldazo.startup.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.service.CorporateLoginHandler;
import com.weldazo.startup.ui.LoginDialog;
import com.weldazo.userprofiles.bo.UserProfile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * This is a listener class for the OK Button in LoginDialog and the combo box
 * action performed.  
 */
public class LoginListener implements ActionListener {

    public void actionPerformed(ActionEvent ae) {
        LoginDialog loginDialog = null;
        // The same message code is shown for an empty password and for a failed authentication.
        String strErrorCode = "STT_0003";
        JComponent component = (JComponent) ae.getSource();
        loginDialog = (LoginDialog) component.getTopLevelAncestor();
        CorporateLoginHandler corporateLoginHandler = new CorporateLoginHandler();
        if (component.equals(loginDialog.getOKButton())) {
            String strUser = loginDialog.getSelectedUser();
            String strPwd = new String(loginDialog.getPasswardField().getPassword());
            // An empty password returns here before authenticate is called, and the dialog stays
            // open.
            if (strPwd.equalsIgnoreCase("")) {
                MessageHandler.displayMessage(strErrorCode);
                return;
            }

            // False after the combo box has filled in a stored password, true when none was
            // stored. The value is passed to authenticate.
            boolean bUserEnteredPwd = loginDialog.isUserEnteredPwd();
            boolean bValid = corporateLoginHandler.authenticate(strUser,
                strPwd, bUserEnteredPwd);

            loginDialog.setLoginStatus(bValid);
            if (bValid) {
                boolean bRememberPwd = loginDialog.getRememberCheckBox()
                    .isSelected();
                System.out.println("bRememberPwd" + bRememberPwd
                    + " bUserEnteredPwd " + bUserEnteredPwd);
                // Saves only a typed password with remember checked, so a stored password that was
                // filled in is not saved again. An unchecked box removes any stored password.
                if (bRememberPwd && bUserEnteredPwd) {
                    corporateLoginHandler.savePassword(strUser, strPwd);
                    System.out.println("Afret calling save password method");
                }
                if (!bRememberPwd) {
                    corporateLoginHandler.removePassword(strUser);
                    System.out.println("Afret calling remove password method");
                }
                // The user profile is loaded only after a successful login, and before the dialog
                // is closed.
                UserProfile.loadUserProfile();
                loginDialog.dispose();
            } else {
                MessageHandler.displayMessage(strErrorCode);
            }
        } else if (component.equals(loginDialog.getUserComboBox())) {
            String strPwd = corporateLoginHandler
                .getPassword(loginDialog.getSelectedUser());
            // A stored password fills the field, is marked as not typed and checks remember.
            // Without one, the field is cleared, marked as typed and remember is unchecked.
            if (strPwd != null) {
                loginDialog.getPasswardField().setText(strPwd);
                loginDialog.setUserEnteredPwd(false);
                loginDialog.getRememberCheckBox().setSelected(true);
            } else {
                loginDialog.getPasswardField().setText("");
                loginDialog.setUserEnteredPwd(true);
                loginDialog.getRememberCheckBox().setSelected(false);
            }
        } else {
            // by default it is cancel
            loginDialog.dispose();
            // Ends the whole application with status 0 after the dialog is closed.
            System.exit(0);
        }
    }
}
