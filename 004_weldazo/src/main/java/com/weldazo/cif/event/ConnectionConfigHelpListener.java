package com.weldazo.cif.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *<b>Description</b><br><br>
 * This Class is working as a Listener for the Help Button.<br>
 */
public class ConnectionConfigHelpListener
    implements ActionListener {

    /**
     * This alias is the help key. ConnectionOKListener holds the same string but opens help with
     * "CONNECT_MANUALLY".
     */
    private  String	 m_smyAliasName			= "ConnectionConfigHelpListener";
  
  
    /**
     * Constructor for ConnectionConfigHelpListener.
     */
    public ConnectionConfigHelpListener() {
        
    }

    
    
    
    
    @Override
    public void actionPerformed(ActionEvent ae) {
    	
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
    }

}
