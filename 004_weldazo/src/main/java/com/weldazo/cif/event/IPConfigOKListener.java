package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureLANScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Listener attached to the OK and Apply buttons of the LAN configuration dialog.
 */
public class IPConfigOKListener implements ActionListener {
    
	/**
	 * Shared with IPInputListener, which re-enables the Apply button on the next caret update
	 * while this is true and then resets it to false.
	 */
	public static boolean areCommandsSent = false;
	
	// Path of the error icon resource
	String errorIcon = "com/weldazo/startup/resource/images/Error.gif";
	
	/**
     * ActionPerformed Method.
     * @param ae ActionEvent
     */
	public void actionPerformed(ActionEvent ae) {
		
		// Starts true so the first check runs. Each later check runs only if the earlier ones
		// passed, so at most one panel reports errors per click.
		boolean validated = true;
		String primaryAddress = "";
        String secondaryAddress = "";
		String action = "";
		
		// If validated is true then no errors found so far
		if (validated)
			
			// Validate the data entered in the primary address fields
			validated = validate(ConfigureLANScreen.getScreen().getPrimaryPanel());
		
		// If validated is true then no errors found so far
		if (validated)
			
			// Validate the data entered in the secondary address fields
			validated = validate(ConfigureLANScreen.getScreen().getSecondaryPanel());
		
		// If validated is true then validation has been successful
		if (validated)
		{
			// Obtain the full primary and seconday address
			primaryAddress = getAddress(ConfigureLANScreen.getScreen().getPrimaryPanel());
			// Addresses are built only after both panels have passed validation.
			secondaryAddress = getAddress(ConfigureLANScreen.getScreen().getSecondaryPanel());
            
            // The key keeps its literal double quotes. Each value is set and then sent on its own,
            // so DNS always goes out before DNS2.
            CIFManager.getCIFManager().setInputData("\"DNS\"", primaryAddress);
            CIFManager.getCIFManager().sendIpConfigDetails();
            
            CIFManager.getCIFManager().setInputData("\"DNS2\"", secondaryAddress);
            CIFManager.getCIFManager().sendIpConfigDetails();
			
			// Obtain the action command i.e. OK or Apply
			action = ae.getActionCommand();
			
			// If the OK button caused the event
			if (action.equalsIgnoreCase("OK"))
			{
			// Dispose the dialog
             ConfigureLANScreen.getScreen().disposeDialog();
			}
			
			// If the Apply button caused the event
			else if (action.equalsIgnoreCase("Apply"))
			{
				// Disable the Apply button
				ConfigureLANScreen.getScreen().setApplyStatus(false);
			}
			
		}
    }
	
	/**
     * This method is used to validate the data in the specified panel in the dialog. 
	 * It iterates through each JTextField in the panel
	 * checking if it contains only a number between 0 and 255.
     * @param panel Panel
     * @return boolean
     */
	private boolean validate(JPanel panel) {
		
		// Get all the components in the panel
		Component[] components = panel.getComponents();
		
		// Component for holding the addess field
		JTextField field = null;
		
		// String to hold the content of the address field
		String address = "";
		
		// Variable for address value
		int addr = 0;
		
		// Flag for validation status
		boolean isValid = true;
		// Texts come from the "LANConfigurationScreen" resources, with the English text below as
		// the fallback when that lookup throws FileNotFoundException. message3 is the dialog
		// title.
		String message1 = "";
		String message2 = "";
		String message3 = "";
		Map mapping = null;
		try{	
			mapping = 
				com.weldazo.resourcemgt.ScreenResourceManager.getScreenElements("LANConfigurationScreen");
			message1 = (String)mapping.get("message1");
			message2 = (String)mapping.get("message2");
			message3 = (String)mapping.get("message3");
		}catch(FileNotFoundException fnfe){
			message1 = "Full IP Address must be entered.";
			message2 = "IP Address can contain numbers between 0 and 255 only.";
			message3 = "Error";
		}
		
		
		// Start at index 1 to skip the first component
		int index = 1;
		
		// Iterate through the components in the panel
		while (index < components.length)
		{
			// Cast the component to a JTextField
			field = (JTextField) components[index];
		
			
			// Get the text contained in the field
			address = field.getText();
	
			// Try
			try
			{
				// Parse the integer
				addr = Integer.parseInt(address);
				
			}
			
			// If an exception occurs
			catch(NumberFormatException nfe)
			{				
				// Set the validation failure flag
				isValid = false;
                
				// Get the existing look and feel
			 	LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
			
			 	// Set the native look and feel
			 	setNativeLookAndFeel();
            
				// Both empty and non-numeric text land here, for example "" or "12a", so a blank
				// field gets message2. The native look and feel is set only while the dialog shows
				// and is then put back.
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						message2, message3, 
						JOptionPane.OK_OPTION, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
		
             	// Re-set the old look and feel
             	setLookAndFeel(oldLookAndFeel);
			
								
				// Break out of the while loop
				break;
			}
			
			// If the value is below 0 or above 255
			if (addr < 0 || addr > 255)
			{
				// Each field must hold 0 to 255 inclusive. "0" and "255" pass, while "256" and
				// "-1" fail.
				isValid = false;
            
				// Get the existing look and feel
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
			
				// Set the native look and feel
				setNativeLookAndFeel();
        
				// Display the error dialog
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						message2, message3, 
						JOptionPane.OK_OPTION, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
            
				// Re-set the old look and feel
				setLookAndFeel(oldLookAndFeel);
							
				// Stops at the first bad field, so only one error dialog is shown per panel.
				break;
			
			}

			// If no error has been found so far
			if (isValid)
			{
				// If the field is blank
				if (field.equals(""))
				{
					isValid = false;
            	
					// Get the existing look and feel
					LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
			
					// Set the native look and feel
					setNativeLookAndFeel();
            	
					// Display the error dialog
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
							message1, message3, 
							JOptionPane.OK_OPTION, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
            	
					// Re-set the old look and feel
					setLookAndFeel(oldLookAndFeel);
            	}	
			}
			
			// Skip the separator field
			index++;
			
			// Increment the index
			index++;
		}
		
		// Return the validation status
		return isValid;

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
	
		
    /**
     * Method to return the whole dialog address.
     * @param panel Panel
     * @return String
     */
	private String getAddress(JPanel panel) {
		
		// Get the components from the panel
		Component[] components = panel.getComponents();
		
		// String to hold the address
		String address = "";
		
		// Component to hold the field
		JTextField field = null;
		
		// Iterate through the components in the panel
		// j incremented twice to skip the separator field
        
        int j = 1;
        
		while (j < components.length)
		{
			
			// Set the component as the field
			field = (JTextField) components[j];
			
			// If the full address is blank
			if (address.equals(""))
			
				// Append the address with the contents of the field only
				address = address + field.getText();
			
			else
								
				// Append the address with the contents of the field, 
				// separated by a '.' delimiter
				address = address + "." + field.getText();
            // The double step skips the separator component between address fields.
            j++;
			j++;				
		}
		
		// Return the address
		return address;
	}	
    
}
