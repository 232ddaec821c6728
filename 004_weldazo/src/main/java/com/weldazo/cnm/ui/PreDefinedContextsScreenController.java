package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class opens the predefined pdp context screen.
 * 
 *  
 */

public class PreDefinedContextsScreenController extends AbstractAction
{

    /** Opens the predefined pdp context screen.
     * 
     */
    public void actionPerformed(ActionEvent e)
    {
        // Builds a fresh screen each time rather than using getInstance. The call returns only
        // after the modal dialog closes.
        new PreDefinedContextsScreen();
    }
}
