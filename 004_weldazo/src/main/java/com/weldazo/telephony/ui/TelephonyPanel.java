/*
 * A white panel that stacks the phone numbers component, taken from the given TelephonyTab,
 * vertically.
 */
package com.weldazo.telephony.ui;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * 
 * Panel holding the phone numbers UI
 *
 */
public class TelephonyPanel extends JPanel {

    private PhoneNumbersUI m_phoneNumbersUI = null;

    /**
     * TelephonyPanel Constructor
     * 
     * @param Telephonytab
     */
    public TelephonyPanel(TelephonyTab Telephonytab) {

        System.getProperty("file.separator");

        // The component belongs to the tab; adding it here removes it from any earlier Swing
        // parent.
        m_phoneNumbersUI = Telephonytab.getPhoneNumbersUI();
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        add(m_phoneNumbersUI);

        setBackground(Color.white);
        setForeground(Color.white);
    }

}
