package com.weldazo.cif.event;

import com.weldazo.cif.service.ChannelChanger;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The listener class to implement an event based on a selected value from the list.
 */
public class SelectedRegionListener implements ItemListener{

	/**
     * This is the method to be executed when a change is performed on the item
     * @param ie ItemEvent
     */
	public void itemStateChanged(ItemEvent ie) {
	
		// Get the selected item as a String
		String place = (String)ie.getItem();
		
		// Set the channel as per the selected item
		ChannelChanger.setChannel(place);
		
		//To check whether there is an update in the List
		if(WiFiConfigOKListener.areCommandsSent){
		    // setChannel above runs for every item event, deselection included, so the last call
		    // carries the newly selected region. Only the first event after a send re-enables the
		    // button.
		    ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
			WiFiConfigOKListener.areCommandsSent = false;
		}
		
	}
	
}
