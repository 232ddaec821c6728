/*
 * Shows a modal dialog over a parent dialog that asks whether to keep going with or abandon a PIN
 * step, with the PIN type text built into its title and first label. The static factory stores the
 * parent in a static field before building the dialog, and actionPerformed later reads that field.
 * With the first radio button selected, OK closes only this dialog. Otherwise the startup manager
 * is flagged as disconnected and the stored parent is disposed too. All texts come from the
 * "CancelPINAuthentication" screen resource map. If that resource is missing, a message is shown
 * and an empty map is used, so every text lookup returns null.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class PINCancelScreen extends JDialog implements ActionListener {

    private String m_strPINType;
    private Map m_screenMap;
    private JRadioButton m_rb1;
    private JRadioButton m_rb2;

    /**
     * Static, so it is shared by all instances and overwritten on every getPINCancelScreen call;
     * actionPerformed disposes whichever parent was stored most recently.
     */
    private static JDialog m_parent = null;

    /**
     * Private, so instances are made only through getPINCancelScreen, which sets m_parent first;
     * being modal, showing the dialog blocks the caller until it is disposed.
     */
    private PINCancelScreen(JDialog parentDialog, String pinEvent) {
        super(parentDialog);
        this.setModal(true);
        this.setSize(350, 200);
        this.setLocationRelativeTo(parentDialog);
        this.setResizable(false);

        m_strPINType = pinEvent;

        try {
            m_screenMap = ScreenResourceManager
                    .getScreenElements("CancelPINAuthentication");

        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler().displayMessage(
                    e.getMessage(), "CancelPINAuthentication_en.properties");
            // The empty map keeps the rest of the constructor and createGUI running; their get
            // calls then return null instead of throwing.
            m_screenMap = new HashMap();
        }

        String strT1 = (String) m_screenMap.get("title1");
        String strT2 = (String) m_screenMap.get("title2");

        // The PIN type sits between the two resource strings; with title1 "A", type "B" and title2
        // "C" the title reads "A B C".
        this.setTitle(strT1 + " " + m_strPINType + " " + strT2);

        createGUI();
        // Closing the window is routed to the listener below, which disposes only this dialog and
        // leaves the parent open, the same result as OK with the first option.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                PINCancelScreen.this.dispose();
            }
        });

    }

    private void createGUI() {
        Container container = this.getContentPane();
        Box rootBox = Box.createVerticalBox();

        String strlbl1 = (String) m_screenMap.get("label1");
        String strlbl2 = (String) m_screenMap.get("label2");
        String strLbl = "<html>" + strlbl1 + " " + m_strPINType + " "
                + strlbl2 + "</html>";

        Box labelBox = Box.createHorizontalBox();
        labelBox.add(Box.createHorizontalStrut(20));

        JLabel infoLabel = new JLabel(strLbl);
        labelBox.add(infoLabel);
        labelBox.add(Box.createHorizontalGlue());

        String strlbl3 = (String) m_screenMap.get("label3");

        Box promptBox = Box.createHorizontalBox();
        promptBox.add(Box.createHorizontalStrut(20));

        String strPrompt = "<html>" + strlbl3 + "</html>";
        JLabel promptLabel = new JLabel(strPrompt);

        // A vertical strut inside a horizontal box gives the prompt row a height of at least 30
        // pixels.
        promptBox.add(Box.createVerticalStrut(30));
        promptBox.add(promptLabel);
        promptBox.add(Box.createHorizontalGlue());

        String strRB1 = (String) m_screenMap.get("rb1");

        Box rbBox1 = Box.createHorizontalBox();
        rbBox1.add(Box.createHorizontalStrut(30));
        m_rb1 = new JRadioButton("<html>" + strRB1 + "</html>");
        rbBox1.add(m_rb1);
        rbBox1.add(Box.createHorizontalGlue());

        String strRB2 = (String) m_screenMap.get("rb2");

        Box rbBox2 = Box.createHorizontalBox();
        rbBox2.add(Box.createHorizontalStrut(30));
        m_rb2 = new JRadioButton("<html>" + strRB2 + "</html>");
        rbBox2.add(m_rb2);
        rbBox2.add(Box.createHorizontalGlue());

        // Grouping makes the two options mutually exclusive, so actionPerformed can test only
        // m_rb1 and treat every other state as the second option.
        ButtonGroup radioButtonGroup = new ButtonGroup();
        radioButtonGroup.add(m_rb1);
        radioButtonGroup.add(m_rb2);

        // The first option is preselected, so pressing OK without changing anything just closes
        // this dialog.
        m_rb1.setSelected(true);

        // Add ok button
        String strOkButton = (String) m_screenMap.get("btnok");
        Box btnBox = Box.createHorizontalBox();
        JButton btnOk = new JButton(strOkButton);
        btnOk.setMnemonic('O');
        btnOk.addActionListener(this);
        btnBox.add(Box.createHorizontalGlue());
        btnBox.add(btnOk);
        btnBox.add(Box.createHorizontalStrut(20));

        // add the box to the root box

        rootBox.add(Box.createVerticalStrut(10));
        rootBox.add(labelBox);
        rootBox.add(promptBox);
        rootBox.add(Box.createVerticalStrut(10));
        rootBox.add(rbBox1);
        rootBox.add(rbBox2);
        rootBox.add(Box.createVerticalGlue());
        rootBox.add(btnBox);
        rootBox.add(Box.createVerticalStrut(10));
        container.add(rootBox);

    }

    public void actionPerformed(ActionEvent ae) {

        // Only the radio state at the moment OK is pressed matters; choosing an option fires
        // nothing by itself.
        if (m_rb1.isSelected())
            dispose();
        else {
            // The disconnect flag is set before the parent is disposed. This dialog is not
            // disposed here directly; it is a child of the parent being disposed.
            StartupManager.setUTDisconnected(true);
            m_parent.dispose();
        }

    }

    /**
     * The parent must be stored in the static field before the instance is built, because
     * actionPerformed reads m_parent rather than the dialog's owner.
     */
    public static PINCancelScreen getPINCancelScreen(JDialog parent,
            String strPINEvent) {
        m_parent = parent;
        return new PINCancelScreen(parent, strPINEvent);
    }

    /**
     * Returns only after the dialog is disposed, because the dialog is modal.
     */
    public void showPinCancelScreen() {
        setVisible(true);
    }
}
