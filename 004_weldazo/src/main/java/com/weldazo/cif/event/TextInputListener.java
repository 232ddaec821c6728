package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * A listener which checks if there is any update in the field constantly.
 */
public class TextInputListener implements CaretListener{

	 /**
	  * Invoked when the caret position is updated.
	  * @param e CaretEvent.
	  */
	public void caretUpdate(CaretEvent e){
		
	   // Only the first caret move after a send re-enables the button. Clearing the flag makes
	   // later moves do nothing.
	   if(WiFiConfigOKListener.areCommandsSent){
		
	    
		ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
		WiFiConfigOKListener.areCommandsSent = false;
		
		}
	}
}
