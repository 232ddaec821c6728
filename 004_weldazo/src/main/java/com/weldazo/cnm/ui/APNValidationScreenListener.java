/*
 * Handles the ok and cancel buttons of an APN validation dialog by setting the choice as flags on
 * the shared APNValidationScreen instance and closing the dialog given to the constructor.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * APNValidationScreenListener class implements ActionListener interface
 * 
 */

public class APNValidationScreenListener implements ActionListener
{
    private JDialog             m_apnDialog;

    private APNValidationScreen m_objAPNValidationScreen;

    /**
     * Constructor APNValidationScreenListener takes JDialog as parameter.
     * 
     * @param dialog
     */
    public APNValidationScreenListener(JDialog dialog)
    {
        m_apnDialog = dialog;
    }

    public void actionPerformed(ActionEvent event)
    {
        // The shared screen instance is fetched again on each event rather than kept from the
        // constructor.
        m_objAPNValidationScreen = APNValidationScreen.getAPNValidationScreenInstance();

        // Each command sets one flag true and the other false before disposing, so code that reads
        // the flags sees which button closed the dialog. Any other command changes nothing.
        if (event.getActionCommand().equals("ok"))
        {
            m_objAPNValidationScreen.setOkFlag(true);
            m_objAPNValidationScreen.setCancelFlag(false);
            m_apnDialog.dispose();
        }

        if (event.getActionCommand().equals("cancel"))
        {
            m_objAPNValidationScreen.setCancelFlag(true);
            m_objAPNValidationScreen.setOkFlag(false);
            m_apnDialog.dispose();
        }
    }

}
