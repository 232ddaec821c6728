/*
 * Handles the ok, cancel and close commands of the password-change screen. The constructor loads
 * the "profileUI" screen resource map, which supplies the length limit and the text of every
 * dialog shown here. On ok, actionPerformed validates the old, new and confirm fields. If all
 * checks pass, the user type picks one of two private helpers. Each helper digests the old
 * password with the security manager, compares it with the stored digest and stores the new digest
 * through ProfileResourceManager. The frame is disposed only when the helper reports success.
 */
package com.weldazo.startup.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.resourcemgt.exception.NoSuchUserException;
import com.weldazo.startup.ui.ProfileUI;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * The listener class to handle all the action events
 * for ProfileUI.
 */
public class ProfileUIListener implements ActionListener {

    /**
	 * Map object holding name as key and text as the value from the
	 * screen elements resource file.
	 */
    private Map m_screenLabelsHashMap = null;

    /**
	 * Variable to hold the ProfileUI object instance.
	 */
    private ProfileUI m_profileUI = null;

    /** Creates a new instance of ProfileUIListener */
    public ProfileUIListener(ProfileUI profileUI) {
        // The UI is stored before the resource lookup. If the lookup throws either exception, its
        // message is shown and the label map stays null.
        m_profileUI = profileUI;
        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements(
                    "profileUI");
        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        } catch (MissingResourceException ex) {
            MessageHandler.getMessageHandler().displayMessage(ex.getMessage());
        }
    }

    /**
	 * The method to handle the action event of ok, cancel and
	 * close button.
	 */
    public void actionPerformed(ActionEvent evt) {
        // Only the exact strings "ok", "cancel" and "close" are handled, and any other command
        // does nothing.
        if (evt.getActionCommand().equals("ok")) {
            // The three flags let every check below run and show its own dialog, so one click can
            // raise several messages. The change is attempted only if all three stay true.
            boolean pwdValid = true;
            boolean pwdConfirmed = true;
            boolean infoComplete = true;
            String oldPwd = m_profileUI.getOldPwd();
            String newPwd = m_profileUI.getNewPwd();
            String confirmPwd = m_profileUI.getConfirmPwd();
            int nMaxLength = 0;
            try {
                // The limit comes from the "maxpwdlength" entry. A missing entry (parseInt of
                // null) or a non-numeric one such as "abc" throws NumberFormatException, and the
                // limit falls back to 64.
                nMaxLength = Integer.parseInt(((String)
                        m_screenLabelsHashMap.get("maxpwdlength")));
            } catch (NumberFormatException nfEx) {
                nMaxLength = 64;
            }
            if (oldPwd.equals("") || newPwd.equals("") || confirmPwd.equals("")) {
                infoComplete = false;
                JOptionDialog.showMessageDialog(
                        m_profileUI.getProfileUIFrame(), ((String)
                        m_screenLabelsHashMap.get("enterMandatoryInfo")));
            }
            // Only the old and new fields are measured. With a limit of 64, a 65-character new
            // password shows the "exceedpwdlength" text and clears pwdValid.
            if (oldPwd.length() > nMaxLength || newPwd.length() > nMaxLength) {
                JOptionDialog.showMessageDialog(
                        m_profileUI.getProfileUIFrame(), ((String)
                        m_screenLabelsHashMap.get("exceedpwdlength")));
                pwdValid = false;
            }
            // The old and new passwords are compared as plain text here, before any digest is
            // taken.
            if (oldPwd.equals(newPwd)) {
                JOptionDialog.showMessageDialog(
                        m_profileUI.getProfileUIFrame(),
                        ((String) m_screenLabelsHashMap.get("samePwd")));
                pwdValid = false;
            }
            if (!confirmPwd.equals(newPwd)) {
                pwdConfirmed = false;
                JOptionDialog.showMessageDialog(
                        m_profileUI.getProfileUIFrame(),
                        ((String) m_screenLabelsHashMap.get("confirm")));
            }
            if (pwdValid && pwdConfirmed && infoComplete) {
                // The user type string decides which stored password changes. A type other than
                // "ADMIN" or "USER" passes validation but changes nothing and leaves the frame
                // open.
                if (m_profileUI.getUserType().equals("ADMIN")) {
                    boolean success = changeUserAdminPassword(oldPwd, newPwd);
                    if (success) {
                        JOptionDialog.showMessageDialog(
                                m_profileUI.getProfileUIFrame(),
                                ((String) m_screenLabelsHashMap.get("success")));
                        // On failure the helper has already shown its message, and the frame stays
                        // open so the user can try again.
                        m_profileUI.getProfileUIFrame().dispose();
                    }
                } else if (m_profileUI.getUserType().equals("USER")) {
                    boolean success = changeUserPassword(oldPwd, newPwd);
                    if (success) {
                        JOptionDialog.showMessageDialog(
                                m_profileUI.getProfileUIFrame(),
                                (String) (m_screenLabelsHashMap.get("success")));
                        m_profileUI.getProfileUIFrame().dispose();
                    }
                }
            }
        } else if (evt.getActionCommand().equals("cancel")) {
            // Cancel only refreshes the screen and keeps the frame open, while close disposes it.
            m_profileUI.refresh();
        } else if (evt.getActionCommand().equals("close")) {
            m_profileUI.getProfileUIFrame().dispose();
        }
    }

    /**
     * Changes the password of the logged in user through ProfileResourceManager.
     * @param oldPwd User's old password.
     * @param newPwd User's new password.
     * @return Indicate whether the operation is successful.
     */
    private boolean changeUserPassword(String oldPwd, String newPwd) {
        // The flag starts true and is cleared by any failed step. The caller closes the frame only
        // when it is still true.
        boolean changeSuccess = true;
        String existingPwd = null;
        com.weldazo.security.service.SecurityManager sm = com.weldazo.security.service.SecurityManager.getSecurityManager();
        String userName = sm.getSessionInfo().getUserID();
        // The old password is digested with the same getMessageDigest used for stored values, so
        // the check below compares digests, not plain text.
        String encryptedPwd = sm.getMessageDigest(oldPwd);
        ProfileResourceManager prm = ProfileResourceManager.getManager();
        String userAdminPwd = null;

        try {
            System.out.println("before ");
            // Both stored digests for the session user ID are read. The admin digest is needed to
            // reject a new password equal to it.
            existingPwd = prm.getUserPassword(userName);
            userAdminPwd = prm.getUserAdminPass(userName);
            System.out.println("user entered pwd read");
        } catch (NoSuchUserException e) {
            changeSuccess = false;
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
        // If the lookup failed, existingPwd is null and equals returns false. That path shows
        // message MMI_9021 after the exception's own message.
        if (encryptedPwd.equals(existingPwd)) {
            System.out.println("match password");
            String strNewEncPwd = sm.getMessageDigest(newPwd);
            // A new user password whose digest equals the stored admin-password digest is refused
            // with MMI_9022, which keeps the two passwords of one user different.
            if (userAdminPwd.equals(strNewEncPwd)) {
                changeSuccess = false;
                System.out.println("user pwd is equals to admin pwd");
                MessageHandler.getMessageHandler().displayMessage(
                        "MMI_9022");
            } else {
                try {
                    // The digest of the new password is stored, never the plain text.
                    prm.changeUserPassword(userName, strNewEncPwd);
                } catch (NoSuchUserProfileException e) {
                    changeSuccess = false;
                    e.printStackTrace();
                }
            }
            System.out.println("After change");
        } else {
            System.out.println("in else ");
            changeSuccess = false;
            MessageHandler.getMessageHandler().displayMessage(
                    "MMI_9021");
        }
        return changeSuccess;
    }

    /**
	 * Changes the user admin password of the logged in user through ProfileResourceManager.
	 * @param oldPwd User Admin's old password.
	 * @param newPwd User Admin's new password.
	 * @return Indicate whether the operation is successful.
	 */
    private boolean changeUserAdminPassword(String oldPwd, String newPwd) {
        // This mirrors changeUserPassword with the roles swapped. The old password is checked
        // against the admin digest, and the new one must differ from the user digest.
        boolean changeSuccess = true;
        String existingPwd = null;
        String userPwd = null;
        com.weldazo.security.service.SecurityManager sm = com.weldazo.security.service.SecurityManager.getSecurityManager();
        String userName = sm.getSessionInfo().getUserID();
        String encryptedPwd = sm.getMessageDigest(oldPwd);
        ProfileResourceManager prm = ProfileResourceManager.getManager();

        try {
            userPwd = prm.getUserPassword(userName);
            existingPwd = prm.getUserAdminPass(userName);
        } catch (NoSuchUserException e) {
            changeSuccess = false;
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
        // The entered old password must match the stored admin-password digest; otherwise MMI_9021
        // is shown and false is returned.
        if (encryptedPwd.equals(existingPwd)) {
            System.out.println("match password");
            String strNewEncPwd = sm.getMessageDigest(newPwd);
            // A new admin password whose digest equals the user-password digest is refused with
            // MMI_9022.
            if (userPwd.equals(strNewEncPwd)) {
                changeSuccess = false;
                System.out.println("user pwd is equals to admin pwd");
                MessageHandler.getMessageHandler().displayMessage(
                        "MMI_9022");
            } else {
                try {
                    System.out.println("After change");
                    // The admin-password digest is replaced; a NoSuchUserProfileException clears
                    // the result flag.
                    prm.changeUserAdminPassword(userName, strNewEncPwd);
                } catch (NoSuchUserProfileException e) {
                    changeSuccess = false;
                    e.printStackTrace();
                }
            }
        } else {
            changeSuccess = false;
            System.out.println("in else ");
            MessageHandler.getMessageHandler().displayMessage(
                    "MMI_9021");
        }
        return changeSuccess;
    }
}
