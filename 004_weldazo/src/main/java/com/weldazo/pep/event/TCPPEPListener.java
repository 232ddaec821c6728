/*
 * Handles the ok, apply, cancel and help commands of the TCPPEPScreen dialog, using the combo box,
 * dialog, apply button and text map held in static fields of TCPPEPScreen. Ok and apply act only
 * when the trimmed selection differs from the TCPPEPConfig singleton. They flip the singleton,
 * pass 1 or 0 to PEPInterfaceManager.spoofing and capture PEPResponseUpdate.spoofingflag. They
 * then copy the state into the session info and call saveSessionInfo. After a save without
 * IOException they call setNativeLookAndFeel and show the success text; ok then empties the combo
 * box and closes the dialog, while apply disables its button.
 */
package com.weldazo.pep.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.pep.Debug;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PEPResponseUpdate;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.pep.ui.TCPPEPScreen;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * EventHandler for TCPPEP Dialog
 */

public class TCPPEPListener implements ActionListener {

    /**
     * Takes PEPResponseUpdate.spoofingflag as it stands right after this listener's latest
     * spoofing call.
     */
    public boolean spoofingstatusflag;

    public boolean memorystatusflag;

    private int m_minAllowedMem = 1;

    private int m_maxAllowedMem = 999;

    /**
     * Set by apply and never cleared here; only the ok branch reads it.
     */
    private boolean applystatusflag = false;

    /**
     * 1 for on, 0 for off; computed on every ok or apply but passed to spoofing only when the
     * state changes.
     */
    private int PEPEnabledVal;

    /**
     * Used only for the setNativeLookAndFeel call made before the success message.
     */
    PepLookAndFeel p_lookAndFeel = new PepLookAndFeel();

    SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

    public LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

    /**
     * Method to handle ActionEvents
     * 
     * @param e
     *        ActionEvent Object
     */
    public void actionPerformed(ActionEvent e) {
        String cmdName = e.getActionCommand();

        if (cmdName.equals("ok")) {
            // After an apply, ok sends again only a choice that differs from the applied state;
            // otherwise it only clears and closes the dialog.
            if (!this.applystatusflag
                    || TCPPEPConfig.getInstance().getEnabled() != ((String) TCPPEPScreen.s_PEPStateCB
                            .getSelectedItem()).trim().equals("ON")) {
                if (Debug.DEBUG) {
                    System.out.println("Pressed ok");
                }

                TCPPEPConfig pepConfig = TCPPEPConfig.getInstance();

                // Exact, case-sensitive match with the literal "ON" after trimming: "ON " enables,
                // "On" does not, and any other item disables.
                boolean enable = ((String) TCPPEPScreen.s_PEPStateCB
                        .getSelectedItem()).trim().equals("ON");

                if (enable) {
                    PEPEnabledVal = 1;
                } else {
                    PEPEnabledVal = 0;
                }

                // This check gates the send even with no earlier apply, so ok with an unchanged
                // choice calls nothing and only closes the dialog.
                if (pepConfig.getEnabled() != enable) // Check if there is any
                // change in pep state
                {
                    // Inside this branch the stored value differs from enable, so negating it
                    // stores enable: stored false with "ON" selected becomes true.
                    pepConfig.setEnabled(!pepConfig.getEnabled());
                    PEPInterfaceManager.getInstance().spoofing(PEPEnabledVal);
                    this.spoofingstatusflag = PEPResponseUpdate.spoofingflag;

                    // Same cached singleton as pepConfig, so this reads the state just stored.
                    TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

                    SecurityManager.getSecurityManager().getSessionInfo()
                            .setTcpPepStatus(tcpPEPConfig.getEnabled());

                    if (Debug.DEBUG) {
                        System.out.println("Status set in to the sessioninfo is "
                                + tcpPEPConfig.getEnabled());
                    }

                    // An IOException is printed and reported, and the dialog stays open.
                    // Other exception types propagate.
                    try {
                        SecurityManager.getSecurityManager().saveSessionInfo();
                    } catch (IOException ioe) {
                        System.out.println(ioe.toString());
                        JOptionDialog.showMessageDialog(TCPPEPScreen.m_JDialog, ioe.toString(),
                                (String) TCPPEPScreen.s_mapping.get("TCPPEP"),
                                JOptionPane.ERROR_MESSAGE);
                        // Returning also skips setNativeLookAndFeel and the success message, and
                        // the combo box keeps its items.
                        return;
                    }

                    p_lookAndFeel.setNativeLookAndFeel();

                    JOptionDialog
                            .showMessageDialog(TCPPEPScreen.m_JDialog,
                                    (String) TCPPEPScreen.s_mapping
                                            .get("TCPsetting"),
                                    (String) TCPPEPScreen.s_mapping
                                            .get("TCPPEP"),
                                    JOptionPane.INFORMATION_MESSAGE);
                    TCPPEPScreen.s_PEPStateCB.removeAllItems();
                    TCPPEPScreen.m_JDialog.dispose();
                } else {
                    // Reached when no apply came first and the choice equals the stored state:
                    // nothing is sent or saved and no message appears.
                    TCPPEPScreen.s_PEPStateCB.removeAllItems();
                    TCPPEPScreen.m_JDialog.dispose();
                }
            }

            else {
                // Reached after an apply when the selection equals the stored state; the dialog
                // closes without sending.
                TCPPEPScreen.s_PEPStateCB.removeAllItems();
                TCPPEPScreen.m_JDialog.dispose();
            }
        } // end of Ok Button Command

        else if (cmdName.equals("apply")) {
            // Printed on every apply, with no Debug.DEBUG check.
            System.out.println("Pressed Apply Button");

            // Set even when nothing changes, so a later ok on this listener sends only a changed
            // choice.
            this.applystatusflag = true;

            TCPPEPConfig pepConfig = TCPPEPConfig.getInstance();

            boolean enable = ((String) TCPPEPScreen.s_PEPStateCB
                    .getSelectedItem()).trim().equals("ON");

            if (enable) {
                PEPEnabledVal = 1;
            } else {
                PEPEnabledVal = 0;
            }

            // An unchanged choice ends apply here: no message, and the apply button stays enabled.
            if (pepConfig.getEnabled() != enable) // Check if there is any
            // change in pep state
            {
                pepConfig.setEnabled(!pepConfig.getEnabled());
                PEPInterfaceManager.getInstance().spoofing(PEPEnabledVal);
                this.spoofingstatusflag = PEPResponseUpdate.spoofingflag;

                TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

                SecurityManager.getSecurityManager().getSessionInfo()
                        .setTcpPepStatus(tcpPEPConfig.getEnabled());

                if (Debug.DEBUG) {
                    System.out.println("Status set in to the sessioninfo is "
                            + tcpPEPConfig.getEnabled());
                }

                try {
                    SecurityManager.getSecurityManager().saveSessionInfo();
                } catch (IOException ioe) {
                    System.out.println(ioe.toString());
                    JOptionDialog.showMessageDialog(TCPPEPScreen.m_JDialog, ioe.toString(),
                            (String) TCPPEPScreen.s_mapping.get("TCPPEP"),
                            JOptionPane.ERROR_MESSAGE);
                    // The apply button stays enabled and no success message appears.
                    return;
                }

                p_lookAndFeel.setNativeLookAndFeel();

                JOptionDialog.showMessageDialog(TCPPEPScreen.m_JDialog,
                        (String) TCPPEPScreen.s_mapping.get("TCPsetting"),
                        (String) TCPPEPScreen.s_mapping.get("TCPPEP"),
                        JOptionPane.INFORMATION_MESSAGE);

                // Disabled only after a changed state has been saved without an IOException.
                TCPPEPScreen.m_ApplyButton.setEnabled(false);
            }
        } // end of Apply Button Command

        else if (cmdName.equals("cancel")) {
            if (Debug.DEBUG) {
                System.out.println("Pressed cancel");
            }
            TCPPEPScreen.s_PEPStateCB.removeAllItems();
            // Cancel stores nothing; a state an earlier apply saved stays in place.
            TCPPEPScreen.m_JDialog.dispose();
        } else if (cmdName.equals("help")) {
            // Opens help topic "P2" in the main window; the dialog is left open.
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("P2");
        }
    }

    /**
     * @param args
     *        the command line arguments
     */
    public static void main(String[] args) {
        // Only constructs a listener; no command is handled.
        new TCPPEPListener();
    }
}
