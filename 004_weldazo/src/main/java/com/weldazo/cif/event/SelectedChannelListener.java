package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * A listener class to implement an event based on a selected value from the list.
 */
public class SelectedChannelListener implements ItemListener{

	/**
     * This is the method to be executed when a change is performed on the item
     * @param ie ItemEvent
     */
    
    public void itemStateChanged(ItemEvent ie) {
    
    	//To check whether there is an update in the selection
    	if(WiFiConfigOKListener.areCommandsSent){
    	    // Only the first selection change after a send re-enables the button. Later changes do
    	    // nothing until the next send.
    	    ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
			WiFiConfigOKListener.areCommandsSent = false;
    	 }	
	}
    
}
