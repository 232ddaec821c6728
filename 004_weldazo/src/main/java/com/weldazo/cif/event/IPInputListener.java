package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureLANScreen;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * A listener class which checks if there is an update in the field.
 */
public class IPInputListener implements CaretListener{

	 /**
	  * Invoked when the caret position is updated.
	  * @param e CaretEvent.
	  */
		public void caretUpdate(CaretEvent e){
			
		   // Only the first caret move after a send re-enables Apply. Clearing the flag makes
		   // later moves do nothing.
		   if(IPConfigOKListener.areCommandsSent){
				
			ConfigureLANScreen.getScreen().setApplyStatus(true);
			IPConfigOKListener.areCommandsSent = false;
			
			}
		}
		
}
