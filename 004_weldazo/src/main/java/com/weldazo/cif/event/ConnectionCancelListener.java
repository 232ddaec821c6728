package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConnectionConfigScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
*<b>Description</b><br><br>
* This Class is workingas a Listener to Cancel Button.<br>
*/
public class ConnectionCancelListener implements ActionListener {
    
    
    /**
     * Constructor for ConnectionCancelListener
     */
    public ConnectionCancelListener() {
        
    }

    
    
    
    @Override
    public void actionPerformed(ActionEvent ae) {
        
        // Closes the screen's dialog without reading or keeping any entered values.
        ConnectionConfigScreen.getScreen().disposeDialog();
    }

}
