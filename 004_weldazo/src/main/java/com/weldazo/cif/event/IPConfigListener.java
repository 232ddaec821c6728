package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureLANScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.help.service.IMDHelpBroker;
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
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * This class is used to define the action for all the buttons in the Config LAN Screen
 * UI.
 *
 */
public class IPConfigListener implements ActionListener, CaretListener {
	
	/**
	 * Alias name of the screen.
	 */
	private String m_smyAliasName = "ConfigureLANScreenHelpListener";

	String errorIcon = "com/weldazo/startup/resource/images/Error.gif";

	/**
	 * Method to be called when the caret position is updated.
	 * 
	 * @param event
	 *            the caret event object that holds the details regarding caret
	 *            position update.
	 */
	public void caretUpdate(CaretEvent event) {
		// Any caret move, even one without an edit, marks the screen as having changes to apply.
		ConfigureLANScreen.getScreen().setApplyStatus(true);
	}

	/**
	 * This method is used to define the actions to be performed for all the
	 * buttons, check-box and text field in the Config LAN Screen UI.
	 * 
	 * @param ae
	 *            ActionEvent Event details
	 */
	public void actionPerformed(ActionEvent ae) {
		/*  
		 * Displays the IP Configuration help
		 */
		if (ae.getActionCommand().equalsIgnoreCase("Help")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
					"IP_CONFIGURATION", true);
		}
		if (ae.getActionCommand().equalsIgnoreCase("OK")) {
			getActionOnOKButton(true);
		}
		// Apply runs the same path as OK, but keeps the dialog open on success.
		if (ae.getActionCommand().equalsIgnoreCase("Apply")) {
			getActionOnOKButton(false);
		}
		// Disposes the Dialog
		if (ae.getActionCommand().equalsIgnoreCase("Cancel")) {
			ConfigureLANScreen.getScreen().disposeDialog();
		}
	}

	/**
	 * Validates and sends both DNS addresses; on success the dialog closes only when bClose is set.
	 */
	private void getActionOnOKButton(boolean bClose) {
		boolean flag = true;
		String Address1 = "";
		String Address2 = "";
		if(flag)
		flag = validate(ConfigureLANScreen.getScreen().getPrimaryPanel());
		if(flag)
		flag = validate(ConfigureLANScreen.getScreen().getSecondaryPanel());
		if(flag){
			Address1 = getAddress(ConfigureLANScreen.getScreen().getPrimaryPanel());
			Address2 = getAddress(ConfigureLANScreen.getScreen().getSecondaryPanel());
			// Each DNS value is set and then sent on its own. Setting both first would send only
			// after the second value is in place.
			CIFManager.getCIFManager().setInputData("\"DNS\"",
					Address1);
			CIFManager.getCIFManager().sendIpConfigDetails();
			CIFManager.getCIFManager().setInputData("\"DNS2\"",
					Address2);
			CIFManager.getCIFManager().sendIpConfigDetails();
			ConfigureLANScreen.getScreen().setApplyStatus(false);
			if (bClose)
			ConfigureLANScreen.getScreen().disposeDialog();
		}
	}

	private boolean validate(JPanel panel){
		Component[] cp = panel.getComponents();
		JTextField tf = null;
		String value = "";
		int defaultValue = 0;
		boolean flag = true;
		String message1 = "";
		String message2 = "";
		String message3 = "";
		String Address = "";
		LookAndFeel oldLF = null;
		try {
			// If the screen resource file is missing, the built-in English texts below are used.
			Map elements = ScreenResourceManager.getScreenElements("LANConfigurationScreen");
			message1 = (String)elements.get("message1");
			message2 = (String)elements.get("message2");
			message3 = (String)elements.get("message3");
		} catch (FileNotFoundException e) {					
			message1 = "Full IP Address must be entered.";
			message2 = "IP Address can contain numbers between 0 and 255 only.";
			message3 = "Error";
			
		}
		// Text fields sit at the odd component indexes 1, 3, 5 and so on. Every odd slot must be a
		// JTextField, or the cast fails.
		for(int i=1;i<cp.length;i++,i++){
			tf = (JTextField)cp[i];
			value = tf.getText();
			try{
				// An empty or non-numeric octet is rejected here with the range message.
				defaultValue = Integer.parseInt(value);				
			}catch(NumberFormatException e){
				flag = false;
				oldLF = UIManager.getLookAndFeel();
				// The error dialog is shown in the system look and feel, and the previous one is
				// restored afterwards.
				setNativeLookAndFeel();
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(), message2,
						message3, JOptionPane.ERROR_MESSAGE,
						new ImageIcon(ResourceManager.getResourceManager()
								.getResourceURL(errorIcon)));
				setLookAndFeel(oldLF);
				break;
			}
			// Each octet must be within 0 to 255 inclusive.
			if(defaultValue<=255 && defaultValue>=0){
				if(flag && tf.equals("")){
					flag = false;
					oldLF = UIManager.getLookAndFeel();
					setNativeLookAndFeel();
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
							.getMainFrame(), message1,
							message3, JOptionPane.ERROR_MESSAGE,
							new ImageIcon(ResourceManager.getResourceManager()
									.getResourceURL(errorIcon)));
					setLookAndFeel(oldLF);
				}
			}				
			else{
				flag = false;
				oldLF = UIManager.getLookAndFeel();
				setNativeLookAndFeel();
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(), message2,
						message3, JOptionPane.ERROR_MESSAGE,
						new ImageIcon(ResourceManager.getResourceManager()
								.getResourceURL(errorIcon)));
				setLookAndFeel(oldLF);
				break;
			}
		}
		return flag;
	}
	
	/**
	 * Failures are ignored, so the current look and feel stays in place.
	 */
	private void setLookAndFeel(LookAndFeel oldLF){
		try {
			UIManager.setLookAndFeel(oldLF);
		} catch (Exception e1) {
		}	
	}
	
	private void setNativeLookAndFeel(){
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}
	
	private String getAddress(JPanel panel){
		Component[] cp = panel.getComponents();
		String Address = "";
		JTextField tf = null;
		for(int i=1;i<cp.length;i++,i++){
			tf = (JTextField)cp[i];
			if(Address.equals("")){
				Address = Address+tf.getText();
			}else{
				Address = Address+"."+tf.getText();
			}
		}
		return Address;
	}
}
