package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener to inform if any action has beeen performed.
 */
 public class SelectedActionListener implements ActionListener {

	 /** 
	  * To be executed whenever the action command takes place.
	  * @param ae ActionEvent.
	  */
      public void actionPerformed(ActionEvent ae) {
     //To check if there is any update in the component
     	System.out.println("From SelectedActionListener");
	 	// The flag is shared by all the WiFi listeners. Whichever fires first after a send
	 	// re-enables the button and clears the flag.
	 	if(WiFiConfigOKListener.areCommandsSent){
	 		ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
			WiFiConfigOKListener.areCommandsSent = false;
	 	}
      }
 }
