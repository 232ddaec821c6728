/*
 * Handles the ok, apply, cancel and help commands of the TCPPEPScreen dialog, using the combo box,
 * dialog, apply button and text map that TCPPEPScreen holds in static fields. Apply turns the
 * selection into on or off and writes it to the TCPPEPConfig singleton. It passes 1 or 0 to
 * PEPInterfaceManager.spoofing, copies the state into the session info and calls saveSessionInfo,
 * showing the map's success or failure text. Ok does the same unless an earlier apply on this
 * listener already stored that choice, then empties the combo box and disposes the dialog. Apply
 * leaves the dialog open and disables its button.
 */
package com.weldazo.pep.event;

import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.pep.Debug;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.pep.ui.TCPPEPScreen;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * EventHandler for TCPPEP Dialog
 */

public class MACTCPPEPListener implements ActionListener {

    public boolean memorystatusflag;

    /**
     * Read only by the ok branch and set only by apply; nothing in this class resets it.
     */
    private boolean applystatusflag = false;

    /**
     * Integer form of the chosen state handed to spoofing: 1 when the selection matches the mapped
     * "on" text, otherwise 0.
     */
    private int PEPEnabledVal;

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
        // Commands are compared with exact, case-sensitive equals; a command other than ok, apply,
        // cancel or help matches no branch and has no effect.
        String cmdName = e.getActionCommand();
        if (cmdName.equals("ok")) {
            // Once apply has been pressed, this flag stays true for the life of this listener.
            // After that, ok sends again only a choice that differs from the applied state;
            // otherwise it only clears and closes the dialog.
            if (!this.applystatusflag
                    || TCPPEPConfig.getInstance().getEnabled() != ((String) TCPPEPScreen.s_PEPStateCB
                            .getSelectedItem()).trim().equalsIgnoreCase(
                                    (String) TCPPEPScreen.s_mapping.get("on"))) {
                if (Debug.DEBUG) {
                    System.out.println("Pressed ok");
                }

                TCPPEPConfig pepConfig = TCPPEPConfig.getInstance();
                // The selection is trimmed and compared ignoring case with the map's "on" string,
                // so " ON " against a mapped "On" enables and any other item disables. With no
                // "on" entry the map yields null, equalsIgnoreCase(null) is false, and the state
                // is set off.
                if (((String) TCPPEPScreen.s_PEPStateCB.getSelectedItem())
                        .trim().equalsIgnoreCase(
                                (String) TCPPEPScreen.s_mapping.get("on"))) {
                    PEPEnabledVal = 1;
                    // The singleton is written before spoofing runs; a later ok compares the
                    // selection against this stored value.
                    pepConfig.setEnabled(true);
                } else {
                    PEPEnabledVal = 0;
                    pepConfig.setEnabled(false);
                }

                // `spoofing` is sent on every apply and on an ok with no apply before it, even
                // when the choice equals the stored state; after an apply, ok sends only a
                // changed choice.
                PEPInterfaceManager.getInstance().spoofing(PEPEnabledVal);

                // getInstance returns the instance cached in its static field, so this is the same
                // object as pepConfig and reads back the value just stored.
                TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

                SecurityManager.getSecurityManager().getSessionInfo()
                        .setTcpPepStatus(tcpPEPConfig.getEnabled());

                // Any Exception from the save is caught and shown with the failure text, and both
                // outcomes reach the dispose below. JOptionPane message dialogs are modal, so the
                // close waits until the message is dismissed.
                try {
                    SecurityManager.getSecurityManager().saveSessionInfo();
                    JOptionPane.showMessageDialog(TCPPEPScreen.m_JDialog,
                            (String) TCPPEPScreen.s_mapping
                                    .get("TCPsetting"),
                            (String) TCPPEPScreen.s_mapping
                                    .get("TCPPEP"),
                            JOptionPane.INFORMATION_MESSAGE);
                } catch (Exception exc) {
                    JOptionPane.showMessageDialog(TCPPEPScreen.m_JDialog,
                            (String) TCPPEPScreen.s_mapping
                                    .get("TCPsettingFail"),
                            (String) TCPPEPScreen.s_mapping
                                    .get("TCPPEP"),
                            JOptionPane.INFORMATION_MESSAGE);
                }

                TCPPEPScreen.s_PEPStateCB.removeAllItems();
                TCPPEPScreen.m_JDialog.dispose();
            }

            else {
                // Reached only after an apply when the selection equals the stored state: nothing
                // is sent or saved and no message appears.
                TCPPEPScreen.s_PEPStateCB.removeAllItems();
                TCPPEPScreen.m_JDialog.dispose();
            }
        } // end of Ok Button Command

        else if (cmdName.equals("apply")) {
            // Printed on every apply, with no Debug.DEBUG check.
            System.out.println("Pressed Apply Button");
            // Set before the change is sent, so a later ok on this listener sends only a changed
            // choice.
            this.applystatusflag = true;

            TCPPEPConfig pepConfig = TCPPEPConfig.getInstance();

            if (((String) TCPPEPScreen.s_PEPStateCB.getSelectedItem()).trim()
                    .equalsIgnoreCase(
                            (String) TCPPEPScreen.s_mapping.get("on"))) {
                PEPEnabledVal = 1;
                pepConfig.setEnabled(true);
            } else {
                PEPEnabledVal = 0;
                pepConfig.setEnabled(false);
            }

            System.out
                    .println("TCPPEPListener.actionPerformed()::::TESTER:::::"
                            + PEPEnabledVal);
            // Called on each apply, whether or not the choice differs from the stored state.
            PEPInterfaceManager.getInstance().spoofing(PEPEnabledVal);

            TCPPEPConfig tcpPEPConfig = TCPPEPConfig.getInstance();

            SecurityManager.getSecurityManager().getSessionInfo()
                    .setTcpPepStatus(tcpPEPConfig.getEnabled());

            try {
                SecurityManager.getSecurityManager().saveSessionInfo();
                JOptionPane.showMessageDialog(TCPPEPScreen.m_JDialog,
                        (String) TCPPEPScreen.s_mapping
                                .get("TCPsetting"),
                        (String) TCPPEPScreen.s_mapping.get("TCPPEP"),
                        JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception exc) {
                JOptionPane.showMessageDialog(TCPPEPScreen.m_JDialog,
                        (String) TCPPEPScreen.s_mapping
                                .get("TCPsettingFail"),
                        (String) TCPPEPScreen.s_mapping.get("TCPPEP"),
                        JOptionPane.INFORMATION_MESSAGE);
            }

            // Runs after either save outcome; the dialog stays open until ok or cancel closes it.
            TCPPEPScreen.m_ApplyButton.setEnabled(false);
        } // end of Apply Button Command

        else if (cmdName.equals("cancel")) {
            if (Debug.DEBUG) {
                System.out.println("Pressed cancel");
            }
            TCPPEPScreen.s_PEPStateCB.removeAllItems();
            // Cancel leaves the config, the session info and the apply flag as they are, including
            // a state an earlier apply stored.
            TCPPEPScreen.m_JDialog.dispose();
        } else if (cmdName.equals("help")) {
            // Opens help topic "P2" in the main window; the dialog is left open.
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("P2");
        }
    }
}
