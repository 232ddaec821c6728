package com.weldazo.cif.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The alias string is the key handed to the help broker for this screen.
 */
public class IndicatorLightsScreenHelpListener implements ActionListener{
    
    /** alias name of help file */
    private String m_smyAliasName  = "IndicatorLightsScreenHelpListener";
    
    /**actionPerformed method for this class*/
    public void actionPerformed( ActionEvent evt){
        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
    }
}
