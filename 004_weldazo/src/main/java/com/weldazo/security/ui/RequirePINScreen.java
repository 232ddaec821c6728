/*
 * A singleton Swing action that builds and shows a modal dialog for turning the PIN lock of a
 * chosen facility on or off. Each time it runs, init makes a new dialog. createGUI then loads
 * screen texts, reads PIN data through SecurityManager, filters the facilities, sizes the dialog
 * from measured facility names, and wires every control to one RequirePINListener. That listener
 * calls back into the public methods here through getScreen(), so they act on the fields set by
 * the latest createGUI. The PIN field's document caps the input length at the number stored for
 * the selected facility, with 12 used when that number can't be parsed.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.FacilityComparator;
import com.weldazo.security.service.FaciltyResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class RequirePINScreen extends AbstractAction {
    private JDialog dialog = null;
    private JRadioButton m_enableRadioButton = null, m_disableRadioButton = null;
    private JComboBox m_facilityJComboBox = null;
    private JPasswordField m_pinJPasswordField = null;
    /**
     * m_facilitiesMap maps a facility key to a value parsed as its maximum PIN length;
     * m_utSupportedFacilitiesMap maps each shown facility key to the display name put in the combo
     * box.
     */
    private Map<String, String> m_facilitiesMap, m_utSupportedFacilitiesMap;
    private JLabel m_pinJLabel;

    private String m_smyAliasName = "RequirePINScreen";

    private static RequirePINScreen screen = null;

    private Dimension dim = null;

    /**
     * Created on the first call and reused afterwards; the listener depends on this to reach the
     * same instance that built the current dialog.
     */
    public static RequirePINScreen getScreen() {
        if (screen == null)
            screen = new RequirePINScreen();

        return screen;

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Always works on the singleton, whichever instance received the event, so each run
        // replaces the dialog and its controls in that one instance.
        getScreen().init();
    }

    private RequirePINScreen() {

    }

    public void init() {
        dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        dialog.setModal(true);
        // This size is provisional; createGUI sets it again from the measured facility names.
        dialog.setSize(450, 252);

        dialog.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI()
                .getMainFrame());
        dialog.setResizable(false);
        createGUI();
    }

    /**
     * Returns null when the resource file is missing, after showing the exception message;
     * createGUI then stops before the dialog is shown.
     */
    private Map getScreenMap(String resourceName) {
        Map resourceMap = null;

        try {
            resourceMap = ScreenResourceManager
                    .getScreenElements(resourceName);
        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }

        return resourceMap;
    }

    private void createGUI() {

        Map rpResourceMap = getScreenMap("RequirePIN");
        if (rpResourceMap == null) {
            return;
        }

        dialog.setTitle(rpResourceMap.get("title").toString());

        Container container = dialog.getContentPane();

        JPanel totalPanel = new JPanel();
        totalPanel.setLayout(new BoxLayout(totalPanel, BoxLayout.Y_AXIS));

        Box labelBox = Box.createHorizontalBox();

        String selectFacilityLabelText = (String) rpResourceMap.get("label1");

        JLabel selectLabel = new JLabel(selectFacilityLabelText);
        selectLabel.setFont(ConstantClass.T3FONT);

        labelBox.add(Box.createHorizontalStrut(5));
        labelBox.add(selectLabel);
        labelBox.add(Box.createHorizontalGlue());

        totalPanel.add(Box.createVerticalStrut(5));
        totalPanel.add(labelBox);

        // Add a horizontal box for the facility combo box
        Box liveSimBox = Box.createHorizontalBox();

        int length = 0;
        // The read through SecurityManager runs before getPinData so that the facility map is
        // fetched afterwards; a null map stops the build with the dialog never shown.
        readDataFromUT();

        m_facilitiesMap = com.weldazo.security.service.SecurityManager
                .getSecurityManager().getPinData();

        if (m_facilitiesMap == null)
            return;

        m_utSupportedFacilitiesMap = FaciltyResourceManager
                .getUTSupportedFaciltyMap(m_facilitiesMap.keySet());

        // Keys AB, AC and AG are never offered; UT is offered only when the session's UT name
        // equals "AddValue", ignoring case.
        if (m_utSupportedFacilitiesMap.containsKey("AB"))
            m_utSupportedFacilitiesMap.remove("AB");

        if (m_utSupportedFacilitiesMap.containsKey("AC"))
            m_utSupportedFacilitiesMap.remove("AC");

        if (m_utSupportedFacilitiesMap.containsKey("AG"))
            m_utSupportedFacilitiesMap.remove("AG");

        if (!com.weldazo.security.service.SecurityManager.getSecurityManager()
                .getSessionInfo().getUTName().equalsIgnoreCase("AddValue"))
            if (m_utSupportedFacilitiesMap.containsKey("UT"))
                m_utSupportedFacilitiesMap.remove("UT");

        // Each name is measured in T3FONT, the font the combo box uses, so the widths match what
        // will be drawn.
        FontRenderContext frc = new FontRenderContext(new AffineTransform(),
                true, true);
        List<Integer> list = new ArrayList<Integer>();
        double width = -1;
        String facilityName = null;

        // Getting width of the facility strings in T3FONT
        for (String key : m_utSupportedFacilitiesMap.keySet()) {
            facilityName = m_utSupportedFacilitiesMap.get(key);
            width = ConstantClass.T3FONT.getStringBounds(facilityName, frc).getWidth();
            list.add((int) width);
        }

        Collections.sort(list, new FacilityComparator());

        // The first width after sorting with FacilityComparator plus 50 is compared with 410. For
        // example, 430 becomes 480, giving 70 extra and a width of 520. A width of 200 becomes
        // 250, giving no extra and a width of 450. A width of 600 becomes 650, giving 240 extra,
        // so 690 is capped to 570.
        length = list.isEmpty() ? 0 : list.get(0);
        length = length + 50;

        if (length > 410)
            length = length - 410;
        else
            length = 0;

        int MAX_LENGTH = 570;
        int newSize = 0;
        // Extending DialogWidth
        newSize = 450 + length;

        if (newSize > MAX_LENGTH)
            newSize = MAX_LENGTH;

        // A height of 250 replaces the 252 set in init.
        dialog.setSize(newSize, 250);

        // The combo box items follow the map's value iteration order, and getFacilityKey maps a
        // chosen name back to its key.
        Vector comboBoxVector = new Vector(
                m_utSupportedFacilitiesMap.values());

        // Create combo box.
        m_facilityJComboBox = new JComboBox(comboBoxVector);
        m_facilityJComboBox.setActionCommand("Select");
        RequirePINListener listener = new RequirePINListener();
        m_facilityJComboBox.addActionListener(listener);
        m_facilityJComboBox.getFont();
        m_facilityJComboBox.setFont(ConstantClass.T3FONT);
        // The combo box is kept 25 pixels narrower than the dialog, so it grows with the width
        // computed above.
        dim = new Dimension(newSize - 25, 20);
        m_facilityJComboBox.setPreferredSize(dim);
        m_facilityJComboBox.setMaximumSize(dim);
        liveSimBox.add(Box.createHorizontalStrut(2));
        liveSimBox.add(m_facilityJComboBox);
        liveSimBox.add(Box.createHorizontalStrut(2));

        totalPanel.add(Box.createVerticalStrut(5));
        totalPanel.add(liveSimBox);

        Box enableBox = Box.createHorizontalBox();

        ButtonGroup radioBtnGroup = new ButtonGroup();

        String enableBtnLabelText = (String) rpResourceMap.get("rb1");
        // The enable button starts selected until a "Select" response may switch it.
        m_enableRadioButton = new JRadioButton(enableBtnLabelText, true);
        m_enableRadioButton.setFont(ConstantClass.T3FONT);
        // Both radio buttons share one command, so the listener reveals the PIN field without
        // knowing which one was clicked.
        m_enableRadioButton.setActionCommand("Change State");

        m_enableRadioButton.addActionListener(listener);

        String disableBtnLabelText = (String) rpResourceMap.get("rb2");

        m_disableRadioButton = new JRadioButton(disableBtnLabelText);
        m_disableRadioButton.setFont(ConstantClass.T3FONT);
        m_disableRadioButton.setActionCommand("Change State");
        m_disableRadioButton.addActionListener(listener);
        radioBtnGroup.add(m_enableRadioButton);
        radioBtnGroup.add(m_disableRadioButton);

        enableBox.add(Box.createHorizontalStrut(2));
        enableBox.add(m_enableRadioButton);
        enableBox.add(Box.createHorizontalStrut(103));
        enableBox.add(m_disableRadioButton);
        enableBox.add(Box.createHorizontalGlue());

        totalPanel.add(Box.createVerticalStrut(10));
        totalPanel.add(enableBox);

        // Add a horizontal box for the PIN field
        Box pinFieldBox = Box.createHorizontalBox();

        String PINLabelText = (String) rpResourceMap.get("label2");

        m_pinJLabel = new JLabel(PINLabelText);
        m_pinJLabel.setFont(ConstantClass.T3FONT);
        // The label and the field start hidden; changeState shows them and selectionChanged hides
        // them again.
        m_pinJLabel.setVisible(false);

        m_pinJPasswordField = new JPasswordField();
        m_pinJPasswordField.setFont(ConstantClass.T3FONT);
        // The custom document enforces the per-facility length limit on every insertion, typed or
        // pasted.
        m_pinJPasswordField.setDocument(new LimitedCharDocument());
        m_pinJPasswordField.setVisible(false);

        Dimension dim = new Dimension(150, 20);
        m_pinJPasswordField.setPreferredSize(dim);
        m_pinJPasswordField.setMaximumSize(dim);

        pinFieldBox.add(Box.createHorizontalStrut(6));
        pinFieldBox.add(m_pinJLabel);
        pinFieldBox.add(Box.createHorizontalStrut(15));
        pinFieldBox.add(m_pinJPasswordField);
        pinFieldBox.add(Box.createHorizontalGlue());

        totalPanel.add(Box.createVerticalStrut(10));
        totalPanel.add(pinFieldBox);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        Border emptyBorder = new EmptyBorder(0, 3, 0, 2);
        Border etchedBorder = new EtchedBorder();
        buttonPanel.setBorder(new CompoundBorder(emptyBorder, etchedBorder));
        buttonPanel.setPreferredSize(new Dimension(450, 40));

        JButton helpButton = new JButton((String) rpResourceMap.get("helpbtn"));
        helpButton.setFont(ConstantClass.T3FONT);
        helpButton.setActionCommand("Help");
        helpButton.setMnemonic('H');
        helpButton.addActionListener(listener);

        buttonPanel.add(Box.createHorizontalStrut(1));
        buttonPanel.add(helpButton);
        buttonPanel.add(Box.createHorizontalGlue());

        JButton okButton = new JButton(
                (String) rpResourceMap.get("okButton"));
        okButton.setFont(ConstantClass.T3FONT);
        okButton.setActionCommand("OK");

        okButton.setMnemonic('O');
        okButton.addActionListener(listener);

        buttonPanel.add(okButton);
        buttonPanel.add(Box.createHorizontalStrut(1));

        JButton cancelButton = new JButton(
                (String) rpResourceMap.get("cancelButton"));
        cancelButton.setFont(ConstantClass.T3FONT);
        cancelButton.setActionCommand("Cancel");

        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(listener);

        buttonPanel.add(cancelButton);
        buttonPanel.add(Box.createHorizontalStrut(1));

        // SC is preferred, and otherwise the first item is used. Setting the selection fires the
        // combo box's "Select" action. The listener then updates the radio buttons and the PIN
        // field, so this has to come after they are created.
        if (m_utSupportedFacilitiesMap.containsKey("SC"))
            m_facilityJComboBox.setSelectedItem(m_utSupportedFacilitiesMap
                    .get("SC"));
        else if (comboBoxVector.size() > 0)
            m_facilityJComboBox.setSelectedIndex(0);

        container.add(totalPanel, BorderLayout.CENTER);
        container.add(buttonPanel, BorderLayout.SOUTH);

        // The dialog is modal, so this call blocks until disposeDialog runs from OK or Cancel.
        dialog.setVisible(true);

    }

    private void readDataFromUT() {
        com.weldazo.security.service.SecurityManager.getSecurityManager()
                .readPinData();
    }

    /**
     * Reverse lookup from display name to key; it returns an empty string when no name matches,
     * including a null selection, and the first match found if two keys share a name.
     */
    public String getFacilityKey(String facilityName) {
        String key = "";

        for (Object obj : m_utSupportedFacilitiesMap.keySet()) {
            String value = m_utSupportedFacilitiesMap.get(obj);

            if (value.equals(facilityName)) {
                key = (String) obj;
                break;
            }
        }

        return key;
    }

    /**
     * An empty key or a missing map entry gives a null value, which the Integer constructor
     * rejects with NumberFormatException, so those cases also get the 12 fallback and the message.
     */
    private int getFacilityPwdLength() {
        String key = getFacilityKey((String) m_facilityJComboBox
                .getSelectedItem());
        String value = m_facilitiesMap.get(key);
        int pwdLength = 6;

        try {
            pwdLength = new Integer(value);
        } catch (NumberFormatException nfe) {
            MessageHandler.getMessageHandler().displayMessage(
                    "MMI_" + "9008" + ": In getting facility length");
            pwdLength = 12;
        }

        return pwdLength;
    }

    @SuppressWarnings("serial")
    private class LimitedCharDocument extends PlainDocument {

        @Override
        public void insertString(int pos, String str, AttributeSet attr)
                throws BadLocationException {
            // The limit is read again on each insertion from the currently selected facility.
            // Input that would exceed it is dropped whole, not cut short: with a limit of 8 and 6
            // characters entered, pasting 3 adds nothing.
            if (super.getLength() + str.length() > getFacilityPwdLength()) {
                return;
            }
            super.insertString(pos, str, attr);
        }
    }

    public void disposeDialog() {
        System.out
                .println("RequirePINScreen.disposeDialog() ------------------*****************");
        dialog.dispose();
    }

    public String getPassword() {
        // Trimmed, so the listener's empty check also rejects a PIN made only of spaces.
        return String.valueOf(m_pinJPasswordField.getPassword()).trim();

    }

    public void changeState() {
        m_pinJLabel.setVisible(true);
        m_pinJPasswordField.setVisible(true);

    }

    /**
     * Selecting a button in code does not fire an action event, so the PIN field stays hidden
     * after a "Select" response.
     */
    public void lockActive() {
        m_disableRadioButton.setSelected(true);
        m_enableRadioButton.setEnabled(true);
    }

    public void lockInActive() {
        m_enableRadioButton.setSelected(true);
        m_disableRadioButton.setEnabled(true);
    }

    /**
     * The text is cleared as well as hidden, so a PIN typed for one facility is never sent for
     * another.
     */
    public void selectionChanged() {
        m_pinJLabel.setVisible(false);
        m_pinJPasswordField.setText("");
        m_pinJPasswordField.setVisible(false);
    }

    public String getSelectedFacilityKey() {

        return getFacilityKey((String) m_facilityJComboBox.getSelectedItem());
    }

    /**
     * The listener uses this visibility as the signal that the user asked for a state change.
     */
    public boolean isPasswordFieldVisible() {
        return m_pinJPasswordField.isVisible();

    }

    public boolean isEnableRBSelected() {
        return m_enableRadioButton.isSelected();

    }

}
