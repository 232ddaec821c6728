package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ResetUTScreen;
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
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This listener sets the act of clicking OK in the reset UT window.
 */
public class ResetUTOKListener implements ActionListener{

	/** 
     * To be executed whenever the OK button of the reset UT window is pressed.
     * @param ae ActionEvent.
     */
	public void actionPerformed(ActionEvent ae) {
		
		// Set the code to empty string
		String code = "";
		String message1 = "";
		String message2 = "";
		boolean validated = true;
		Map mapping = null;
		
		// Get the reset code as entered in the dialog
		code = ResetUTScreen.getScreen().getPhoneLockCode();
		try{	
			mapping = com.weldazo.resourcemgt.ScreenResourceManager.getScreenElements("ResetUTScreen");
			message1 = (String)mapping.get("message1");
			message2 = (String)mapping.get("message2");
		}catch(FileNotFoundException fnfe){
			message1 = "Phone Lock Code must be entered.";
			message2 = "Error";
		}
						
		// Only an empty code is rejected. Any other text, spaces included, is sent as entered. On
		// failure the dialog stays open so the user can re-enter the code.
		if (code.equals(""))
		{
			validated = false;
				// Get the existing look and feel
			 	LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
			
			 	// Set the native look and feel
			 	setNativeLookAndFeel();

				// The native look and feel is set only while this dialog shows and is restored
				// afterwards.
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						message1, message2, 
						 JOptionPane.OK_OPTION, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
		
             	// Re-set the old look and feel
             	setLookAndFeel(oldLookAndFeel);
				
		}			
						
		// If the Phone lock code is not blank 
		if (validated)
		{
			// Set the code as the input data
			CIFManager.getCIFManager().setInputData(code);
				
			// Send the reset command
			CIFManager.getCIFManager().sendResetCommand();
			
			// Close the dialog
			ResetUTScreen.getScreen().disposeDialog();
		}
	}

	 /**
	  * Sets the existing look and feel. 
	  * @param lookAndFeel the look and feel to restore
	  */
	   private void setLookAndFeel(LookAndFeel lookAndFeel) {

		   // Try to set the look and feel
		   try
		   {
			   // Any exception is ignored, and the current look and feel then stays in place.
			   UIManager.setLookAndFeel(lookAndFeel);
		   }
		   catch (Exception e){}
	   }
	
      /**
       * Sets the native look and feel.
       */
	   private void setNativeLookAndFeel() {
		
		   // Try to set the look and feel
		   try
		   {
			   // Any exception is ignored, and the current look and feel then stays in place.
			   UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		   }
		   catch (Exception e){}
	   }

	
}
