/*
 * Closes the SIM removed screen's static dialog on any action event, and does nothing else.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.SIMRemovedScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SIMRemovedOKListener implements ActionListener{
	
	public SIMRemovedOKListener(){
		
	}
	public void actionPerformed(ActionEvent e){
		 SIMRemovedScreen.s_JDialog.dispose();
	}

}
