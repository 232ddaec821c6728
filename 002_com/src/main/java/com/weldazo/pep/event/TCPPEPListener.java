/*
 * Handles the ok, apply, cancel and help commands of the TCP PEP settings dialog, reading the
 * ON/OFF choice from the combo box held as a static on TCPPEPScreen. When that choice differs from
 * TCPPEPConfig's enabled flag, ok and apply flip the flag, ask PEPInterfaceManager to switch
 * spoofing, copy the new status into SessionInfo and save it, then show an information message. Ok
 * and cancel empty the combo box and dispose the dialog, while apply leaves it open. State is
 * shared through TCPPEPScreen statics and singletons, so the screen's statics must be set before
 * any command arrives.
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
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class TCPPEPListener implements ActionListener {

    /**
     * Snapshot of PEPResponseUpdate.spoofingflag taken right after a spoofing change is requested
     * in ok or apply; it is not refreshed afterwards.
     */
    public boolean spoofingstatusflag;
    public boolean memorystatusflag;
    private int m_minAllowedMem = 1;
    private int m_maxAllowedMem = 999;

    private boolean applystatusflag = false;
    /**
     * Integer form of the choice passed to spoofing: 1 for ON, 0 for any other selection.
     */
    private int PEPEnabledVal;
    PepLookAndFeel p_lookAndFeel = new PepLookAndFeel();
    SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
    public LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

    public void actionPerformed(ActionEvent e) {

        String cmd = e.getActionCommand();

        // Once Apply has been pressed, ok only closes the dialog unless the selection now differs
        // from the stored setting. applystatusflag is never reset in this class.
        if (cmd.equals("ok")) {
            // Example: after apply with ON, the config is true and the selection is ON, so true !=
            // true is false and ok only closes; if the user then picks OFF, true != false enters
            // the change path.
            if (applystatusflag == false || TCPPEPConfig.getInstance().getEnabled()
                    != ((String) (TCPPEPScreen.s_PEPStateCB.getSelectedItem())).trim().equals("ON")) {
                if (Debug.DEBUG) {
                    System.out.println("Pressed ok");
                }

                TCPPEPConfig m_PEPConfig
                        = TCPPEPConfig.getInstance();
                // The combo box must hold a selection here, since its item is cast and trimmed
                // directly; anything other than ON counts as disabled.
                boolean PEPEnabled
                        = ((String) (TCPPEPScreen.s_PEPStateCB.getSelectedItem()))
                        .trim().equals("ON") ? true : false;

                if (PEPEnabled == true) {
                    PEPEnabledVal = 1;
                } else {
                    PEPEnabledVal = 0;

                }
                // Only a real change reaches the driver; picking the current state just closes the
                // dialog.
                if (m_PEPConfig.getEnabled() != PEPEnabled) {

                    // Toggling gives the same result as setting PEPEnabled, because the check
                    // above guarantees the two differ.
                    m_PEPConfig.setEnabled(!m_PEPConfig.getEnabled());
                    PEPInterfaceManager.getInstance().spoofing(PEPEnabledVal);
                    spoofingstatusflag = PEPResponseUpdate.spoofingflag;

                    TCPPEPConfig PEPConfig = TCPPEPConfig.getInstance();
                    SessionInfo sessionInfo
                            = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
                    // Saving the status in SessionInfo lets PEPInterfaceManager.initialize restore
                    // spoofing from isTcpPepStatus on a later start.
                    sessionInfo.setTcpPepStatus(PEPConfig.getEnabled());
                    if (Debug.DEBUG) {
                        System.out.println("Status set in to the sessioninfo is " + PEPConfig.getEnabled());
                    }
                    try {
                        com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
                    } catch (IOException ex) {
                        System.out.println(ex.toString());
                    }
                    p_lookAndFeel.setNativeLookAndFeel();


                    JOptionDialog.showMessageDialog(TCPPEPScreen.m_JDialog,
                            (String) TCPPEPScreen.s_mapping.get("TCPsetting"),
                            (String) TCPPEPScreen.s_mapping.get("TCPPEP"),
                            JOptionPane.INFORMATION_MESSAGE);

                    // The dialog is left with an empty combo box, so the screen has to fill it
                    // again when it is next shown.
                    TCPPEPScreen.s_PEPStateCB.removeAllItems();

                    TCPPEPScreen.m_JDialog.dispose();

                } else {
                    TCPPEPScreen.s_PEPStateCB.removeAllItems();

                    TCPPEPScreen.m_JDialog.dispose();
                }
            } else {
                TCPPEPScreen.s_PEPStateCB.removeAllItems();
                TCPPEPScreen.m_JDialog.dispose();
            }
        } else if (cmd.equals("apply")) {
            System.out.println("Pressed Apply Button");
            // Set before any check, so even an apply that changes nothing makes later ok presses
            // compare the selection against the stored setting.
            applystatusflag = true;

            TCPPEPConfig m_PEPConfig
                    = TCPPEPConfig.getInstance();
            boolean PEPEnabled
                    = ((String) (TCPPEPScreen.s_PEPStateCB.getSelectedItem()))
                    .trim().equals("ON") ? true : false;

            if (PEPEnabled == true) {
                PEPEnabledVal = 1;
            } else {
                PEPEnabledVal = 0;

            }
            // Same change path as ok, except the dialog stays open afterwards.
            if (m_PEPConfig.getEnabled() != PEPEnabled) {

                m_PEPConfig.setEnabled(!m_PEPConfig.getEnabled());
                PEPInterfaceManager.getInstance().spoofing(PEPEnabledVal);
                spoofingstatusflag = PEPResponseUpdate.spoofingflag;

                TCPPEPConfig PEPConfig = TCPPEPConfig.getInstance();

                SessionInfo sessionInfo
                        = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
                sessionInfo.setTcpPepStatus(PEPConfig.getEnabled());
                if (Debug.DEBUG) {
                    System.out.println("Status set in to the sessioninfo is " + PEPConfig.getEnabled());
                }
                try {
                    com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
                } catch (IOException ex) {
                    System.out.println(ex.toString());
                }
                p_lookAndFeel.setNativeLookAndFeel();


                JOptionDialog.showMessageDialog(TCPPEPScreen.m_JDialog,
                        (String) TCPPEPScreen.s_mapping.get("TCPsetting"),
                        (String) TCPPEPScreen.s_mapping.get("TCPPEP"),
                        JOptionPane.INFORMATION_MESSAGE);

                // Disabled only after a real change; an apply with no change leaves the button
                // enabled.
                TCPPEPScreen.m_ApplyButton.setEnabled(false);
            }
        } else if (cmd.equals("cancel")) {
            if (Debug.DEBUG) {
                System.out.println("Pressed cancel");
            }
            TCPPEPScreen.s_PEPStateCB.removeAllItems();
            TCPPEPScreen.m_JDialog.dispose();
        } else if (cmd.equals("help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("P2");

        }
    }

    /**
     * Only constructs a listener; nothing is shown or run.
     */
    public static void main(String[] args) {
        new TCPPEPListener();
    }
}
