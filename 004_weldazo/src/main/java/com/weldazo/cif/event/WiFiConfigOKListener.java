/*
 * Validates and applies the WiFi settings from the configure WiFi screen when Apply or OK is
 * pressed. Each press reloads the message texts. When the enable radio is selected, it then checks
 * the network name and, unless WEP is Disabled, the four WEP key panels in hex or ASCII mode. A
 * failed check shows an error dialog, clears the validated flag and ends the press. On Apply,
 * prepareList sends each setting as a name/value pair through CIFManager. A setting is sent only
 * when it differs from what this listener last sent, and the sends are framed by interface-off and
 * interface-on commands. For one brand, Apply first asks for confirmation and then reboots the
 * terminal.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WiFiConfigOKListener implements ActionListener {
	/**
	 * This field is static, so it is shared by every instance. Once prepareList sets it, later
	 * calls send nothing, because no code in this class sets it back to false.
	 */
	public static boolean areCommandsSent = false;
	/**
	 * These fields hold the last values sent, per listener instance. They start empty, so the
	 * first send includes every non-empty value.
	 */
	private String oldSSIDValue = "";
	private String oldRGNValue = "";
	private String oldCHValue = "";
	private String oldSECValue = "";
	private String oldDefaultKey = "";
	private String errorIcon = "com/weldazo/startup/resource/images/Error.gif";
	private String wepStatus = "";
	private String message1 = "";
	private String message2 = "";
	private String message3 = "";
	private String message4 = "";
	private String message5 = "";
	private String message6 = "";
	private String message7 = "";
	private String message8 = "";
	private String message9 = "";
	
	/**
	 * Holds the last WEP key sent for each slot, indexed 0 to 3. Entries start null, so any
	 * non-empty key counts as changed the first time.
	 */
	private String[] oldWEPKeys = new String[4];
	private String disabledPattern = "Disabled";
	private JFrame topFrame = null;
	private JPanel[] panels = new JPanel[4];
	/**
	 * Set true at the start of every press and cleared by promptErrorDialog. actionPerformed
	 * returns early when it is false after the validations.
	 */
	private boolean validated = false;
	/**
	 * "*" is in the list so that a masked "**" field passes confirmHexChars.
	 */
	private String[] hexChars = {"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f","A","B","C","D","E","F","*"};
	private boolean[] panelsValidated = new boolean[4];
	/**
	 * Holds the 0-based index of the selected default-key button, or -1 when none is selected.
	 */
	private int defaultKey;
	private Map restartMapping = null;
	
    /**
     * Method actionPerformed
     * @param e ActionEvent
     */
    public void actionPerformed (ActionEvent e) {
    	// Order matters: the panels and messages must be loaded before doValidations, which reads
    	// both.
    	validated = true;
    	setPanels();
    	getScreenMappings();
    	if (ConfigureWiFiScreen.getScreen().isEnableRBSelected()) {
	    	doValidations();
    	}
    	if (!validated) {
	    	return;
	    }
    	
    	// OK only closes the dialog and sends nothing, even when validation passed.
    	if (e.getActionCommand().equalsIgnoreCase("Apply")) {
    		// For this brand, Apply needs confirmation. Yes sends the settings and reboots;
    		// any other answer sends nothing.
    		if (UTDetails.getDetails().getBrandName().contains("Hughes 9450")) {
	    		ImageIcon icon = new ImageIcon (Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));
	    		// The prompt text and title come from restartMapping, which getScreenMappings
	    		// loads on each press.
	    		int option = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String) restartMapping.get("restart_terminal"), (String) restartMapping.get("resettitle"), JOptionDialog.YES_NO_OPTION, JOptionDialog.INFORMATION_MESSAGE, icon);
	    		if (option==JOptionDialog.YES_OPTION) {
	    			//send commands
	    			prepareList (e);
					//**************reset setting ************
			    	//call setrebootUTParams of cifdatamodel
					ResetBO rebootBO = new ResetBO ("1", "1");
					// The reboot parameters are stored on the data model before rebootUT is
					// called.
					CIFDataModelBO.getCIFDataModelBO().setRebootUTParams (rebootBO);
					StartupManager.getStartupManager().rebootUT();
	    		}
    		}
    		else {
	    		prepareList (e);
	    	}
    	}
	    else if (e.getActionCommand().equalsIgnoreCase("OK")) {
	    	ConfigureWiFiScreen.getScreen().disposeDialog();
    	}
    }//end of actionPerformed

	/**
	 * Method doValidations
	 */
	private void doValidations () {
		// An empty name shows message1 and a name longer than 32 characters shows message2. Either
		// one clears validated, which then skips the WEP checks.
		String old = "";
		String ssidValue = ConfigureWiFiScreen.getScreen ().getNameText ();
		if (ssidValue.equals (old)) {
			promptErrorDialog (message1);
		}
		else if (ssidValue.length() > 32) {
			promptErrorDialog (message2);
		}
		
		// The value stored in wepStatus here is what prepareList later uses to decide whether WEP
		// keys are sent.
		wepStatus = ConfigureWiFiScreen.getScreen ().getSelectedKey ();
		if (validated) {
			if (!wepStatus.equalsIgnoreCase(disabledPattern)) {
				if (ConfigureWiFiScreen.getScreen().isHexRBSelected()) {
					validateHexKey ();
				}
				if (ConfigureWiFiScreen.getScreen().isAsciiRBSelected()) {
					validateAsciiKey();
				}
			}
		}
	}
	
	/**
	 * Method validateHexKey
	 */
	private void validateHexKey () {
		JPanel pnl = null;
		int keyCounter1 = 0;
		List keyFields = new Vector ();
		String compText = "";
		int k = 0;
		// defaultKey is reset to -1 on every call, before the default buttons are scanned.
		defaultKey = -1;
		//loop for checking if the keys  entered are proper or not
		JRadioButton[] buttons = ConfigureWiFiScreen.defaultButtons;
		for (int i=0; i<buttons.length; i++) {
			if (buttons[i].isSelected()) {
				defaultKey = i;
				break;
			}
		}
		// Components from index 1 on are read as the key's text fields; index 0 is skipped. A
		// panel passes when every field holds exactly two characters, or when all its fields are
		// blank and it is not the default key. A one-character field gives message3. A field that
		// is blank or longer than two characters gives message4 when it is in the default key or
		// in a panel that has any text. Example: a non-default panel with "ab", "", "" totals 2
		// characters, so the blank second field fails with message4.
		for (int i=0; i<panels.length; i++) {
			int emptyFlag = 1;
			pnl = panels[i];
			Component[] c = pnl.getComponents();
			keyCounter1 = c.length-1;
			keyFields.clear();
			int totalTxtLength = 0;
			for (int x=1; x<c.length; x++) {
				String txt = ((JTextField)c[x]).getText().trim();
				totalTxtLength += txt.length();
			}
			System.out.println ("KEY=[" + i + "]"+"Length = " + totalTxtLength);
			
			for (int j=1; j<c.length; j++) {
				compText = ((JTextField)c[j]).getText ().trim();
				if (compText.length() == 2) {
					keyFields.add ("1");
				}
				else if (compText.length() == 1) {
					promptErrorDialog (message3);//can be ONE or TWO
					return;
				} else {
					if (i==defaultKey) {
						if (compText.length()==1) {
							promptErrorDialog (message3);
							return;
						} else {
							promptErrorDialog (message4);
						}
						return;
					} 
					else {
						if (totalTxtLength>0) {
							promptErrorDialog (message4);
							return;
						}
					}
						
					emptyFlag = 0;
					break;
				}
			}
			if (emptyFlag==1) {
				panelsValidated[i] = true;
			} else {
				panelsValidated[i] = false;
			}
			System.out.println ("validated ="+validated);
			
			k = keyFields.size();
			System.out.println ("keyFields ="+keyCounter1+", size ="+k);
			// k equal to keyCounter1 means every field had two characters, and k equal to 0 means
			// the panel was blank. Any other count gives message4.
			if ((k==0) || (k==keyCounter1)) {
				continue;
			}
			
			promptErrorDialog (message4);
			return;
		}//for loop
		
		// Character checks run only after every panel has passed the length checks.
		if (!confirmHexChars()) {
			promptErrorDialog (message7);
			return;
		}
	}
	
	/**
	 * Method validateAsciiKey
	 */
	private void validateAsciiKey () {
		JTextField txt = null;
		String value = "";
		String oldStr = "";
		JTextField[] txtArray = ConfigureWiFiScreen.getScreen ().getAsciiTextField ();
		boolean isKey1Empty = false;
		int totalChar = 0;
		// Walks the ASCII fields in order. For a non-empty field, a character above 0xFF gives
		// message8. The length check still runs after that, so one field can show two dialogs. A
		// field shorter than 5 characters for a "64" key gives message5, and shorter than 13 for a
		// "128" key gives message6; either ends the walk. A blank field reached before any text
		// has been seen, such as a blank first field, gives message4. Blank fields after a filled
		// one are skipped.
		for (int i=0;i<txtArray.length; i++) {
			txt = txtArray[i];
			value = txt.getText ();
			if (!value.equals (oldStr)) {
				String selectedKey = ConfigureWiFiScreen.getScreen ().getSelectedKey ();
				totalChar = totalChar + value.length();
				for (int m=0;m<value.length(); m++) {
					if(value.charAt(m) > 0xFF ) { //check if greater than 8 bits
						promptErrorDialog (message8);
						break;
					}
				}
				if ((selectedKey.equals ("64"))&&(value.length()<5)) {
					promptErrorDialog (message5);
					break;
				} else if ((selectedKey.equals ("128"))&&(value.length()<13)) { 
					promptErrorDialog (message6);
					break;
				}
			} else if (totalChar==0) {
				isKey1Empty = true;
				break;
			}
		}
		
		if (isKey1Empty) {
			promptErrorDialog (message4);
			return;
		}
	}
	
	private void promptErrorDialog (String str) {
		// Clearing validated here is what makes every validation failure stop actionPerformed.
		validated = false;
		JOptionDialog.showMessageDialog(topFrame, 
										str,
										message9,
			                            JOptionDialog.ERROR_MESSAGE,
			                            new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
	}
	
	/**
	 * Loads the screen message strings, falling back to defaults.
	 */
	private void getScreenMappings () {
		try {
			// If this first lookup throws, restartMapping keeps its earlier value, or becomes an
			// empty map in the catch, so it is never null afterwards.
			restartMapping = ScreenResourceManager.getScreenElements ("HNSNetworkModeScreen");
			
			Map dataMap = ScreenResourceManager.getScreenElements ("ConfigureWiFiScreen");
			message1 = (String)dataMap.get ("message1");
			message2 = (String)dataMap.get ("message2");
			message3 = (String)dataMap.get ("message3");
			message4 = (String)dataMap.get ("message4");
			message5 = (String)dataMap.get ("message5");
			message6 = (String)dataMap.get ("message6");
			message8 = (String)dataMap.get ("message8");
			message7 = (String)dataMap.get ("message7");
			message9 = (String)dataMap.get ("message9");
		} catch (FileNotFoundException e) {
			if (restartMapping == null) {
				restartMapping = new HashMap();
			}
			// The fallback texts replace every message when either screen lookup is missing.
			message1 = "Network name has to be entered.";
			message2 = "Network name cannot have more than 32 characters.";
			message3 = "Two characters must be specified in each text-field.";
			message4 = "Full WEP key have to be specified.";
			message5 = "Please enter the valid values for all the WEP keys.\n A WEP key cannot be less than 5 characters.";
			message6 = "Please enter the valid values for all the WEP keys.\n A WEP key cannot be less than 13 characters.";
			message8= "Please enter valid ASCII characters.";
			message7 = "The allowed characters are: 0123456789abcdefABCEDF";
			
			message9 = "Error";
		}
	}
	
	/**
	 * Method setPanels
	 */
	private void setPanels () {
		// The panels are refreshed on each press, so the validations, prepareList and getKey all
		// read the screen's current key panels.
		panels[0] = ConfigureWiFiScreen.getScreen ().getPanel1 ();
		panels[1] = ConfigureWiFiScreen.getScreen ().getPanel2 ();
		panels[2] = ConfigureWiFiScreen.getScreen ().getPanel3 ();
		panels[3] = ConfigureWiFiScreen.getScreen ().getPanel4 ();
	}
	
	/**
	 * Method prepareList
	 * @param e ActionEvent
	 */
	private void prepareList (ActionEvent e) {
		String status = "";
		String ssid = "";
		String region = "";
		String channel = "";
		JPanel tempPanel = null;
		String newKeyNo = "";
		String wepData = "";
		List keyList = new ArrayList ();
		
		if (ConfigureWiFiScreen.getScreen ().isEnableRBSelected()) {
			status = "1";
		}
		if (ConfigureWiFiScreen.getScreen ().isDisableRBSelected()) {
			status = "0";
		}

		// Sending is skipped once areCommandsSent is set, but Apply is still disabled and OK
		// enabled at the end of every call.
		if (!areCommandsSent) {
			areCommandsSent = true;
			
			//set WifiInterface to 0
			CIFManager.getCIFManager().setInputData ("\"IF\"", "0");
			CIFManager.getCIFManager().sendWifiDetails();
			
			if (ConfigureWiFiScreen.getScreen ().isEnableRBSelected()) {
				ssid = ConfigureWiFiScreen.getScreen ().getNameText ();
				if (!oldSSIDValue.equals (ssid)) {
					//to send ssid if changed
					CIFManager.getCIFManager().setInputData ("\"SSID\"", "\""+ssid+"\"");
					CIFManager.getCIFManager().sendWifiDetails();
				}			
				oldSSIDValue = ssid;
				
				//Region
				try {
					// An empty region is not sent but is still recorded as the last value. A
					// FileNotFoundException while converting the region skips both the region and
					// the channel.
					region = ConfigureWiFiScreen.getScreen ().getSelectedRegion ();
					if (!region.equalsIgnoreCase ("")) {
						region = new RegionSelectionHelper ().getCode (region);
						if (!oldRGNValue.equals (region)) {
							CIFManager.getCIFManager().setInputData ("\"RGN\"", region);
							CIFManager.getCIFManager().sendWifiDetails();
						}
					}
					oldRGNValue = region;
					
					//Channel
					channel = ConfigureWiFiScreen.getScreen ().getSelectedChannel();
					if (!oldCHValue.equals (channel)) {
						CIFManager.getCIFManager().setInputData ("\"CH\"", channel);
						CIFManager.getCIFManager().sendWifiDetails();
					}
					oldCHValue = channel;
				}
				catch (FileNotFoundException e1) {
					System.out.println ("regions_en properties file not found");
				}

				//WEP KEYS
				if (!wepStatus.equalsIgnoreCase(disabledPattern)) {
					// A blank key, where getKey returns "", is neither sent nor recorded. Slot
					// index 2 is sent as WEP3.
					for (int i=0;i<panels.length;i++) {
						tempPanel = panels.length>0?panels[i]:null;
						wepData = getKey (tempPanel, i);
						if (!wepData.equals("")) {
							if (!wepData.equals(oldWEPKeys[i])) {
								//send WEP keys
								CIFManager.getCIFManager().setInputData ("\"WEP" + (i+1) + "\"", "\""+wepData+"\"");
								CIFManager.getCIFManager().sendWifiDetails();
							}
							oldWEPKeys[i] = wepData;
						}
					}//end of for loop
					
					//get PREFFERED KEY
					JRadioButton[] buttons = ConfigureWiFiScreen.getScreen().getDefaultButtons();
					// newKeyNo is the 1-based position of the selected default button, so the
					// second button gives "2". It stays "" when WEP is Disabled or no button is
					// selected.
					for (int i=0;i<buttons.length; i++) {
						if (buttons[i].isSelected()) {
							newKeyNo = Integer.toString(i+1);
							break;
						}
					}
				}
								
				if (!oldDefaultKey.equals (newKeyNo)) {
					//send KEY
					CIFManager.getCIFManager().setInputData ("\"KEY\"", newKeyNo);
					CIFManager.getCIFManager().sendWifiDetails();
				}
				oldDefaultKey = newKeyNo;
				
				// Security is sent as 0 when the key choice is Disabled and as 1 otherwise, and
				// only when it differs from the last value sent.
				wepStatus = ConfigureWiFiScreen.getScreen ().getSelectedKey ();
				String securityValue = "";
				if (wepStatus.equalsIgnoreCase(disabledPattern)) {
					securityValue = "0";
				} else {
					securityValue = "1";
				}
				if(!oldSECValue.equals(securityValue)) {
					//send security
					CIFManager.getCIFManager().setInputData ("\"SEC\"", securityValue);
					CIFManager.getCIFManager().sendWifiDetails();
				}
				oldSECValue = securityValue;
				
				//set WifiInterface to 1
				CIFManager.getCIFManager().setInputData ("\"IF\"", "1");
				CIFManager.getCIFManager().sendWifiDetails();
			}
		}
		ConfigureWiFiScreen.getScreen().setApplyStatus(false);
 	    ConfigureWiFiScreen.getScreen().setOKStatus(true);
	}
	
	/**
	 * Method getKey
	 * @param tempPanel JPanel
	 * @param index int
	 * @return String
	 */
	private String getKey (JPanel tempPanel, int index) {
		String key = "";
		String value = "";
		boolean validated = true;
		JTextField tf = null;
		WEPKey wepKey = null;
		
		// In hex mode, the key is the fields from index 1 joined together, so "1A" and "2b" give
		// "1A2b". A field holding "**" marks the key as masked, and the stored key for the same
		// slot from WEPKeysHolder is used instead. In ASCII mode, each character of the field at
		// index 1 becomes its hexadecimal code, so "abcde" gives "6162636465". With neither mode
		// selected, the result is "".
		if (ConfigureWiFiScreen.getScreen ().isHexRBSelected()) {
			
			Component[] c = tempPanel.getComponents();
			for (int i=1; i<c.length; i++) {
				value = ((JTextField)c[i]).getText();
				if (value.equals ("**")) {
					validated = false;
					break;
				}
				key = key + value;
			}//for loop
			
			// masked key: fall back to the stored key
			if (validated==false) {
				wepKey = (WEPKey)WEPKeysHolder.getWEPKeyList ().get (index);
				key = wepKey.getKey();
			}
		} else if (ConfigureWiFiScreen.getScreen ().isAsciiRBSelected()) {
			Component field = tempPanel.getComponents()[1];
			tf = (JTextField) field;
			value = tf.getText();
			if (!value.equals ("")) {
				for (int i=0; i<value.length(); i++) {
					char ch = value.charAt(i);
					key = key + Integer.toHexString(ch);
				}
			}
		}
		return key;
	}//end of getKey
	
	/**
	 * Method confirmHexChars
	 * @return boolean
	 */
	private boolean confirmHexChars () {
		// Checks each non-blank field's first character, then the rest of the field, against
		// hexChars. A field therefore passes only with exactly two allowed characters: "g1" fails
		// on its first character, "a" fails on its empty remainder and "**" passes. The scan stops
		// at the first failure.
		boolean validated = true;
		JPanel pnl = null;
		String txt = "";
		for (int i=0; i<panels.length; i++) {
			pnl = panels[i];
			Component[]c = pnl.getComponents();
			for (int j=1; j<c.length; j++) {
				txt = ((JTextField)c[j]).getText();
				if (txt.trim().length()==0) {
					continue;
				}
				validated = compare (txt.substring(0,1));
				if (!validated) {
					break;
				}
				validated = compare (txt.substring(1));
				if (!validated) {
					break;
				}
			}
			if (!validated) {
				break;
			}
		}
		return validated;
	}
	
	/**
	 * Method compare
	 * @param s String
	 * @return boolean
	 */
	private boolean compare (String s) {
		// Passes only on an exact match with one hexChars entry, so only single-character strings
		// can return true.
		boolean validated = false;
		for (int i=0; i<hexChars.length; i++) {
			if (s.equals(hexChars[i])) {
				validated = true;
				break;
			}
		}
		return validated;
	}
}//end of class
