/*
 * Handles the confirm action of the ISDN configuration dialog. It reads four number fields from
 * the owning screen and checks that each one parses as a long. On success it pushes an enable
 * flag, four MSN values and a power-up flag to CIFManager, then closes the dialog. Error text
 * comes from the screen's resource map, with built-in text used when the resource file is not
 * found.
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

/**
 * A listener class for ISDN.
 */
public class ISDNListener implements ActionListener{


	/**
	 * Screen whose text fields, check boxes and dialog this listener reads; it is set once by the
	 * constructor.
	 */
	ConfigureISDNScreen m_parent;	

	public ISDNListener(ConfigureISDNScreen parent) {

		m_parent = parent;
	}

	public void actionPerformed(ActionEvent ae) {
		
		String status = "";
		String speechNumber = "";
		String audioNumber = "";
		String udiNumber = "";
		String rdiNumber = "";
		String parameter = "";
		boolean validated = true;
		long msnNumber = 0;
					
		String message1 = "";
		String message2 = "";
		Map mapping = null;
		try{	
			// message1 becomes the error body and message2 the dialog title.
			mapping = 
				com.weldazo.resourcemgt.ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
			message1 = (String)mapping.get("message1");
			message2 = (String)mapping.get("message2");
			
		}catch(FileNotFoundException fnfe){
			message1 = "Please enter valid MSN numbers."
				+"The value of a MSN number should not be \n"
				+"less then -9223372036854775808 or exceed 9223372036854775807.";
			message2 = "Error";
		}
				
		
		// Obtain an instance of the text fields
		JTextField speechTextField 
					= m_parent.getSpeechTextField();
		JTextField audioTextField 
					= m_parent.getAudioTextField();
		JTextField udiTextField 
					= m_parent.getUDITextField();
		JTextField rdiTextField 
					= m_parent.getRDITextField();

		// If any field is missing, nothing is parsed or sent and validated stays true, so the
		// dialog is still disposed at the end.
		if((speechTextField != null) && 
		   (audioTextField != null) && 
		   (udiTextField != null) && 
		   (rdiTextField != null)){
			// Obtain the text within the fields
			speechNumber = speechTextField.getText();
			audioNumber = audioTextField.getText();
			udiNumber = udiTextField.getText();
			rdiNumber = rdiTextField.getText();
		
			//parsing text 
			try{
				// Each parse serves only as a check. The first field that fails, such as "12a", ""
				// or "9223372036854775808", jumps to the catch, and the fields after it are not
				// checked.
				msnNumber = Long.parseLong(speechNumber);
			    msnNumber = Long.parseLong(audioNumber);
			    msnNumber = Long.parseLong(udiNumber);
			    msnNumber = Long.parseLong(rdiNumber);
			}catch(NumberFormatException nfe){	
				validated = false;		
				JOptionDialog.showMessageDialog(
					LaunchPadUI.getLaunchPadUI().getMainFrame(),
					message1, message2,
		 			 JOptionPane.ERROR_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
			}
			// Nothing reaches CIFManager unless all four fields parsed.
			if(validated){
			
				//getting check box data
				if(m_parent.getEnDisCheckBox().isSelected()) {
			
					status = "1";
				}
				else{
					status = "0";
				}
				String interfaceName = "isdn";
				// The status is "1" when the enable check box is selected and "0" otherwise;
				// setInterfaceStatus then sends it.
				CIFManager.getCIFManager().setInputData(interfaceName,
									   status);
				CIFManager.getCIFManager().setInterfaceStatus();

				//status for speech
				parameter = "MSN_SPEECH";
				CIFManager.getCIFManager().setInputData(parameter,
									   speechNumber);
				// Each MSN value is staged and sent before the next one is staged, so staging and
				// sending alternate.
				CIFManager.getCIFManager().sendIHSETDetails();

				//status for audio
				parameter = "MSN_AUDIO";
				CIFManager.getCIFManager().setInputData(parameter,
									   audioNumber);
				CIFManager.getCIFManager().sendIHSETDetails();

				//status for udi
				parameter = "MSN_UDI";
				CIFManager.getCIFManager().setInputData(parameter,
									   udiNumber);
				CIFManager.getCIFManager().sendIHSETDetails();

				//status for rdi
				parameter = "MSN_RDI";
				CIFManager.getCIFManager().setInputData(parameter,
									   rdiNumber);
				CIFManager.getCIFManager().sendIHSETDetails();

				//status for power up sequence check box data
				if(m_parent.m_PowCheckBox.isSelected())
				{	status = "1";}
				else
				{	status = "0";}

				// The IPS flag goes out through sendIHINITDetails, not sendIHSETDetails.
				parameter = "IPS";
				CIFManager.getCIFManager().setInputData(parameter,
									   status);

				// Sending the ISDN sequence data to the server
				CIFManager.getCIFManager().sendIHINITDetails();

			}
		}
		//dispose screen if data from all flags are valid
		if(validated){
			
			// After a parse failure validated is false, so the dialog stays open and the user can
			// correct the entries.
			m_parent.getDialog().dispose();
		}
	}
}
