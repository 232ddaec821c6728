/*
 * Validates the four MSN fields of the ISDN dialog and, when all of them parse, sends the ISDN
 * enable flag, each MSN value and the power setting through the CIF manager before closing the
 * dialog. A parse failure shows an error and leaves the dialog open with nothing sent.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureISDNScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ISDNListener implements ActionListener {
	ConfigureISDNScreen m_parent = null;

	public ISDNListener(ConfigureISDNScreen parent) {
		m_parent = parent;
	}

	public void actionPerformed(ActionEvent ae) {
		String speech = "";
		String audio = "";
		String udi = "";
		String rdi = "";
		String message1 = "";
		String message2 = "";
		String isdnEnabled = "1";
		boolean flag = true;
		long defaultValue = 0;
		String errorIcon = "com/weldazo/startup/resource/images/Error.gif";
		String powEnable = "";
		Object oldLF = null;
		// Screen texts come from the resource file; if it is missing, built-in English texts are
		// used.
		try {
			Map elements = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
			message1 = (String)elements.get("message1");
			message2 = (String)elements.get("message2");
		} catch (FileNotFoundException e) {					
			message1 = "Please enter valid MSN numbers.The value of a MSN number should not be \n" +
				"less then -9223372036854775808 or exceed 9223372036854775807.";
			message2 = "Error";
		}
		JTextField speechTextField = m_parent.getSpeechTextField();
		JTextField audioTextField = m_parent.getAudioTextField();
		JTextField udiTextField = m_parent.getUDITextField();
		JTextField rdiTextField = m_parent.getRDITextField();
		// If any field is absent the dialog is closed without validating or sending anything.
		if (speechTextField == null || audioTextField == null
				|| udiTextField == null || rdiTextField == null) {
			m_parent.getDialog().dispose();
			return;
		}
		speech = speechTextField.getText();
		audio = audioTextField.getText();
		udi = udiTextField.getText();
		rdi = rdiTextField.getText();
		// Each value must parse as a signed long: "12345" passes, while "", "12a" or a number
		// above 9223372036854775807 throws, and parsing stops at the first failing field.
		try{
			defaultValue = Long.parseLong(speech);
			defaultValue = Long.parseLong(audio);
			defaultValue = Long.parseLong(udi);
			defaultValue = Long.parseLong(rdi);
		}catch (NumberFormatException e) {
			flag = false;
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), message1,
					message2, JOptionPane.ERROR_MESSAGE,
					new ImageIcon(ResourceManager.getResourceManager()
							.getResourceURL(errorIcon)));
		}
		
		if(flag){
			if(m_parent.getEnDisCheckBox().isSelected())		
				isdnEnabled = "1";
			else
				isdnEnabled = "0";
			
	
			// The ISDN on/off state is applied first, then each MSN key is set and sent by its own
			// call, one value per send.
			CIFManager.getCIFManager().setInputData("isdn", isdnEnabled);
			CIFManager.getCIFManager().setInterfaceStatus(); 
	
			CIFManager.getCIFManager().setInputData("MSN_SPEECH", speech);
			CIFManager.getCIFManager().sendIHSETDetails();
			CIFManager.getCIFManager().setInputData("MSN_AUDIO", audio);
			CIFManager.getCIFManager().sendIHSETDetails();
			CIFManager.getCIFManager().setInputData("MSN_UDI", udi);
			CIFManager.getCIFManager().sendIHSETDetails();
			CIFManager.getCIFManager().setInputData("MSN_RDI", rdi);
			CIFManager.getCIFManager().sendIHSETDetails();
			
			if(m_parent.m_PowCheckBox.isSelected()){
				powEnable = "1";
			} else {
			    powEnable = "0";
			}
			// The power checkbox value goes out under IPS by a separate init send, after all MSN
			// values.
			CIFManager.getCIFManager().setInputData("IPS", powEnable);
			  CIFManager.getCIFManager().sendIHINITDetails();
			
		}

		// Only a successful parse closes the dialog.
		if (flag)
			m_parent.getDialog().dispose();		
	}

}
