/*
 * Checks and applies the settings entered in the new Wi-Fi configuration dialog. actionPerformed
 * sets validated to true, refreshes the four WEP key panels and loads the message texts. If the
 * enable radio button is selected it runs doValidations. Any helper that fails calls
 * promptErrorDialog, which clears validated, so nothing is sent. After a valid Apply, prepareList
 * sends each changed setting as a setInputData call followed by sendWifiDetails, between an IF 0
 * and an IF 1 command. The old* fields hold the values last sent so unchanged settings are
 * skipped, and the static areCommandsSent blocks repeat sends until NewWiFiScreenListener clears
 * it after an edit.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class NewWiFiConfigOKListener implements java.awt.event.ActionListener
{
	private ConfigureNewWiFiScreen newWiFiScreen;
	private CIFManager cifManager;
	/**
	 * Shared with NewWiFiScreenListener: prepareList sets it before sending, and any edit on the
	 * screen resets it to false and re-enables Apply.
	 */
	public static boolean areCommandsSent=false;

	/** Instance Variables for storing previous values. */
	private String oldSSIDValue;

	/**
	 * Region code last sent; prepareList compares against it so RGN is resent only when the code
	 * differs.
	 */
	private String oldRGNValue;

	/**
	 * Channel last sent, compared the same way before sending CH.
	 */
	private String oldCHValue;

	/**
	 * Security code (0 to 4) last sent, so SEC is sent only when it changes.
	 */
	private String oldSECValue;

	/**
	 * Default key number last sent; it stays "" when no default button was selected.
	 */
	private String oldDefaultKey;

	private String oldWPAKey;

	private String oldWPA2Key;

	private String oldTKIPvalue;

	private String oldAESvalue;

	/**
	 * Classpath resource path of the icon shown with every error dialog.
	 */
	private String errorIcon;

	/**
	 * Security label chosen on the screen; doValidations stores it and prepareList reads it, so
	 * Apply with enable selected always sees the current choice.
	 */
	private String wepStatus;

	/**
	 * message1 to message13 are reloaded by getScreenMappings on each action; message9 is used as
	 * the error dialog title rather than as a body text.
	 */
	private String message1;

	private String message2;

	private String message3;

	private String message4;

	private String message5;

	private String message6;

	private String message7;

	private String message8;

	private String message9;

	private String message10;

	private String message11;

	private String message12;

	private String message13;

	/**
	 * Last key sent for each of the four WEP slots, indexed like panels.
	 */
	private String oldWEPKeys[];

	/**
	 * Screen label map; the selected security text is matched against its lbl* entries to pick a
	 * branch.
	 */
	private Map mapping;

	private JFrame topFrame = null;

	/**
	 * The four WEP key panels; every loop over their components starts at index 1 and casts the
	 * rest to JTextField.
	 */
	private JPanel panels[];

	/**
	 * Cleared by promptErrorDialog; actionPerformed stops before sending whenever it is false.
	 */
	private boolean validated;

	/**
	 * Characters accepted one at a time by compare; "*" is included so masked "**" fields pass
	 * confirmHexChars.
	 */
	private String hexChars[] =
	{ "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "A", "B", "C", "D", "E", "F", "*" };

	private boolean panelsValidated[];

	/**
	 * Zero-based index of the selected default key button, or -1 when none is selected.
	 */
	private int defaultKey;
	
	private Map restartMapping;

	/** Default Constructor. */
	public NewWiFiConfigOKListener()
	{
		// The screen and its label map are captured once here, so the screen must exist before
		// this listener is built.
		newWiFiScreen = ConfigureNewWiFiScreen.getScreen();
		cifManager = CIFManager.getCIFManager();
		oldSSIDValue = "";
		oldRGNValue = "";
		oldCHValue = "";
		oldSECValue = "";
		oldDefaultKey = "";
		oldWPAKey = "";
		oldWPA2Key = "";
		oldTKIPvalue = "";
		oldAESvalue = "";
		errorIcon = "com/weldazo/startup/resource/images/Error.gif";
		wepStatus = "";
		message1 = "";
		message2 = "";
		message3 = "";
		message4 = "";
		message5 = "";
		message6 = "";
		message7 = "";
		message8 = "";
		message9 = "";
		message10 = "";
		message11 = "";
		message12 = "";
		message13 = "";
		oldWEPKeys = new String[4];
		mapping = newWiFiScreen.getScreenElements();
		topFrame = null;
		panels = new JPanel[4];
		validated = false;
		panelsValidated = new boolean[4];
	}

	/**
	 * The actionPerformed method is triggered when some action is performed at the screen.
	 * 
	 * @param objActionEvent
	 *            -> ActionEvent object triggered on some action on the screen
	 */
	public void actionPerformed(ActionEvent objActionEvent)
	{
		// Reset before validating because any error dialog below sets it back to false.
		validated = true;
		setPanels();
		// Messages must be loaded before validation because the error dialogs show them.
		getScreenMappings();
		// With the disable option selected, no field is checked and the action goes straight on.
		if (newWiFiScreen.isEnableRBSelected())
		{
			doValidations();
		}
		if (!validated)
		{
			// Leaves the dialog open so the user can correct the fields that raised errors.
			return;
		}
		int length = 0;
		if (objActionEvent.getActionCommand().equalsIgnoreCase("Apply"))
		{
			prepareList(objActionEvent);
		}
		else if (objActionEvent.getActionCommand().equalsIgnoreCase("OK"))
		{
			// OK only closes the dialog; settings are sent only through Apply.
			newWiFiScreen.disposeDialog();
		}
	}

	private void doValidations()
	{
		String keyText = "";
		String name = newWiFiScreen.getNameText();
		// Empty name gives message1 and a name over 32 characters gives message2, but checking
		// continues, so more dialogs may follow.
		if (name.equals(""))
		{
			promptErrorDialog(message1);
		}
		else
		{
			if (name.length() > 32)
			{
				promptErrorDialog(message2);
			}
		}
		wepStatus = newWiFiScreen.getSelectedKey();
		// WEP-64 and WEP-128 are checked by the chosen key format, hex or ASCII; the two WPA modes
		// have their own checks.
		if (wepStatus.equalsIgnoreCase((String) mapping.get("lbl64"))||wepStatus.equalsIgnoreCase((String) mapping.get("lbl128")))
		{
			if (newWiFiScreen.isHexRBSelected())
			{
			validateHexKey();
			}
			if (newWiFiScreen.isAsciiRBSelected())
			{
			validateAsciiKey();
			}
			return;
		}
		else if (wepStatus.equalsIgnoreCase((String) mapping.get("lblWPATKIP")))
		{
			validateWPATKIPKey();
			return;
		}

		else if (wepStatus.equalsIgnoreCase((String) mapping.get("lblWPA2AES")))
		{
			validateWPA2AESKey();
			return;
		}
	}

	/**
	 * This method validates the valid characters for WPA Pre-Shared, TKIP.
	 */
	private void validateWPATKIPKey()
	{
		String s = newWiFiScreen.getWPATextField().getText();
		// Passphrase must be 8 to 63 letters or digits, so "abc1234" (7 characters) gets
		// message10.
		if (!s.matches("^[a-zA-Z0-9]{8,63}$"))
		{
			promptErrorDialog(message10);
		}
		s = newWiFiScreen.getTKIPTextField().getText();
		// Accepts 1 to 3600 after any leading zeros: "0060" passes as 60, while "0" and "3601"
		// fail. This check runs even when the passphrase check already failed.
		if (!s.matches("^0*([1-9][0-9]{0,2}|[12][0-9]{3}|3[0-5][0-9]{2}|3600)$"))
		{
			promptErrorDialog(message11);
		}
	}

	/**
	 * This method validates the valid characters for WPA2 Pre-Shared, AES.
	 */
	private void validateWPA2AESKey()
	{

		String s = newWiFiScreen.getWPA2TextField().getText();
		// Same passphrase rule as WPA/TKIP, reported with message12.
		if (!s.matches("^[a-zA-Z0-9]{8,63}$"))
		{
			promptErrorDialog(message12);
		}
		s = newWiFiScreen.getAESTextField().getText();
		// Same 1 to 3600 range as TKIP, reported with message13.
		if (!s.matches("^0*([1-9][0-9]{0,2}|[12][0-9]{3}|3[0-5][0-9]{2}|3600)$"))
		{
			promptErrorDialog(message13);
		}
	}

	/**
	 * Checks each WEP panel's two-character hex fields. The default key's panel must be complete,
	 * and any other panel must be either complete or entirely blank.
	 */
	private void validateHexKey()
	{
		JPanel panel = null;
		int nHex = 0;
		List keyFields = new Vector();
		Component comps[] = null;
		String key = "";
		int length = 1;
		defaultKey = -1;
		JRadioButton defaultButtons[] = ConfigureNewWiFiScreen.defaultButtons;
		// Takes the first selected default button; no selection leaves -1, so no panel is treated
		// as required.
		for (int i = 0; i < defaultButtons.length; i++)
		{
			if (defaultButtons[i].isSelected())
			{
				defaultKey = i;
				break;
			}
		}
		int i = 0;
		for (i = 0; i < panels.length; i++)
		{
			panel = panels[i];
			comps = panel.getComponents();
			int keyFieldCount = comps.length - 1;
			keyFields.clear();
			int j = 1;
			boolean isKeyEmpty = true;
			int numchars = 0;
			int x = 1;
			// Total trimmed characters across the panel, used to tell an untouched panel from a
			// partly filled one.
			for (x = 1; x < comps.length; x++)
			{
				numchars = numchars + ((JTextField) comps[x]).getText().trim().length();
			}
			System.out.println("KEY=[" + i + "]Length = " + numchars);
			for (j = 1; j < comps.length; j++)
			{
				nHex = ((JTextField) comps[j]).getText().trim().length();
				// A full two-character field is counted in keyFields for the partial-key check
				// below.
				if (nHex == 2)
				{
					keyFields.add("1");
					continue;
				}
				else if (nHex == 1)
				{
					// A single character in any field fails at once with message3 and ends
					// validation.
					isKeyEmpty = false;
					promptErrorDialog(message3);
					return;
				}
				else
				{
					// An empty field in the default key's panel means that key is incomplete, so
					// message4 is shown.
					if (i == defaultKey)
					{
						isKeyEmpty = false;
						if (nHex == 1)
						{
							promptErrorDialog(message3);
							return;
						}
						else
						{
							promptErrorDialog(message4);
						}
						return;
					}
					else if (numchars > 0)
					{
						promptErrorDialog(message4);
						return;
					}
					else
					{
						// Entirely blank non-default panel: it is accepted and the remaining
						// fields are skipped.
						isKeyEmpty = false;
						break;
					}
				}
			}
			if (isKeyEmpty == true)
			{
				int keyValid = 1;
				panelsValidated[i] = true;
			}
			else
			{
				panelsValidated[i] = false;
			}
			System.out.println("validated =" + validated);
			int nkeyField = keyFields.size();
			System.out.println("keyFields =" + keyFieldCount + ", size =" + nkeyField);
			// A second guard against a panel where only some fields hold two characters.
			if (nkeyField != 0 && nkeyField < keyFieldCount)
			{
				promptErrorDialog(message4);
				return;
			}

		}
		// Runs only after every panel passes the length checks.
		if (confirmHexChars() == false)
		{
			promptErrorDialog(message7);
		}
	}

	/**
	 * Checks the ASCII key fields by length for WEP-64 and WEP-128 and rejects characters above
	 * 255.
	 */
	private void validateAsciiKey()
	{
		String notation = "";
		String key = "";
		JTextField tfAscii[] = newWiFiScreen.getAsciiTextField();
		int stringSize = 0;
		boolean emptyKey = false;

		for (int i = 0; i < tfAscii.length; i++)
		{
			key = tfAscii[i].getText();
			if (!key.equals(""))
			{
				String selectedKey = newWiFiScreen.getSelectedKey();
				stringSize += key.length();
				for (int j = 0; j < key.length(); j++)
				{
					// The break leaves only the character loop, so the length check below still
					// runs for this key.
					if (key.charAt(j) > 255)
					{
						promptErrorDialog(message8);
						break;
					}
				}
				// Compared against the literal texts "WEP-64" and "WEP-128", not the mapping
				// labels used elsewhere.
				if (selectedKey.equals("WEP-64"))
				{
					if (key.length() < 5)
					{
						promptErrorDialog(message5);
						// Stops after the first short key, so later fields are not checked.
						break;
					}
				}
				else if (selectedKey.equals("WEP-128"))
				{
					if (key.length() < 13)
					{
						promptErrorDialog(message6);
						break;
					}
				}

			}
			else if (stringSize == 0)
			{
				emptyKey = true;
				break;
			}
		}
		if (emptyKey)
		{
			promptErrorDialog(message4);
		}
	}

	/**
	 * Every validation failure goes through here, which is what stops actionPerformed from
	 * sending.
	 */
	private void promptErrorDialog(String errorMessage)
	{
		this.validated = false;

		JOptionDialog.showMessageDialog(topFrame, errorMessage, message9, JOptionPane.ERROR_MESSAGE, new ImageIcon(ResourceManager
				.getResourceManager().getResourceURL(errorIcon)));
	}

	private void getScreenMappings()
	{
		try
		{
			// Loaded on every action; a missing resource file jumps to the fallback texts below.
			restartMapping=ScreenResourceManager.getScreenElements("HNSNetworkModeScreen");
			Map screenMap = ScreenResourceManager.getScreenElements("ConfigureNewWiFiScreen");
			
			message1 = (String) screenMap.get("message1");
			message2 = (String) screenMap.get("message2");
			message3 = (String) screenMap.get("message3");
			message4 = (String) screenMap.get("message4");
			message5 = (String) screenMap.get("message5");
			message6 = (String) screenMap.get("message6");
			message7 = (String) screenMap.get("message7");
			message8 = (String) screenMap.get("message8");
			message9 = (String) screenMap.get("message9");
			message10 = (String) screenMap.get("message10");
			message11 = (String) screenMap.get("message11");
			message12 = (String) screenMap.get("message12");

			message13 = (String) screenMap.get("message13");

		}
		catch (FileNotFoundException exception)
		{
			// Fallback English texts; message10 to message13 are not set here and keep their
			// previous values, which start as "".
			message1 = "Network name has to be entered.";
			message2 = "Network name cannot have more than 32 characters.";
			message3 = "Two characters must be specified in each text-field.";
			message4 = "Full WEP key have to be specified.";
			message5 = "Please enter the valid values for all the WEP keys.\n A WEP key cannot be less than 5 characters.";
			message6 = "Please enter the valid values for all the WEP keys.\n A WEP key cannot be less than 13 characters.";
		
			message8 = "Please enter valid ASCII characters.";
			message7="The allowed characters are: 0123456789abcdefABCEDF";
			message9="Error";
		}
	}

	/**
	 * Re-read on each action so the checks see the panels the screen currently holds.
	 */
	private void setPanels()
	{
		panels[0] = newWiFiScreen.getWEPPanel1();
		panels[1] = newWiFiScreen.getWEPPanel2();
		panels[2] = newWiFiScreen.getWEPPanel3();
		panels[3] = newWiFiScreen.getWEPPanel4();
	}

	/**
	 * The prepareList method prepares a list for sending commands to the backend and also for updating the screen.
	 */
	private void prepareList(ActionEvent objActionEvent)
	{
		String wepEnable = "";
		String name = "";
		String region = "";
		String channel = "";
		String security = "";
		String key = "";
		String defaultKey = "";
		String wpa = "";
		ArrayList commands = new ArrayList();
		if (newWiFiScreen.isEnableRBSelected())
		{
			wepEnable = "1";
		}
		if (newWiFiScreen.isDisableRBSelected())
		{
			wepEnable = "0";
		}
		// If commands not sent before,only then send it to the backend.
		if (!areCommandsSent)
		{
			areCommandsSent = true;
			// IF 0 is sent before any other setting, and IF 1 at the end, so the interface is off
			// while settings change. With disable selected, only IF 0 is sent.
			cifManager.setInputData("\"IF\"", "0");
			cifManager.sendWifiDetails();
			if (newWiFiScreen.isEnableRBSelected())
			{
				// Getting the name of Network.
				name = newWiFiScreen.getNameText();
				if (!oldSSIDValue.equals(name))
				{
					cifManager.setInputData("\"SSID\"", "\"" + name + "\"");
					cifManager.sendWifiDetails();
				}
				oldSSIDValue = name;

				// Getting the values of Region and Channel.
				try
				{
					region = newWiFiScreen.getSelectedRegion();
					// An empty region skips the code lookup and the send, and oldRGNValue becomes
					// "".
					if (!region.equalsIgnoreCase(""))
					{
						// Converts the shown region into the code sent as RGN; a missing lookup
						// file skips the channel step as well.
						region = new RegionSelectionHelper().getCode(region);
						if (!oldRGNValue.equals(region))
						{
							cifManager.setInputData("\"RGN\"", region);
							cifManager.sendWifiDetails();
						}
					}
					oldRGNValue = region;
					channel = newWiFiScreen.getSelectedChannel();
					if (!oldCHValue.equals(channel))
					{
						cifManager.setInputData("\"CH\"", channel);
						cifManager.sendWifiDetails();
					}
					oldCHValue = channel;
				}
				catch (FileNotFoundException e)
				{
					System.out.println("regions_en properties file not found");
				}
				/**
				 * For WEP-64 or WEP-128, fetch the key of each panel in Hex or Ascii format. Where a hex key is
				 * masked, the previously stored key is used. Send these keys one by one.
				 */
				if (wepStatus.equalsIgnoreCase((String) mapping.get("lbl64"))||wepStatus.equalsIgnoreCase((String) mapping.get("lbl128")))
				{
					// Sends every non-empty key as WEP1 to WEP4 (panel index 2 becomes "WEP3"),
					// without comparing against oldWEPKeys.
					for (int k = 0; k < panels.length; k++)
					{
						key = getKey(panels[k], k);
						if (!key.equals(""))
						{
							cifManager.setInputData("\"WEP" + (k + 1) + "\"", "\"" + key + "\"");
							cifManager.sendWifiDetails();
							oldWEPKeys[k] = key;
						}
					}
					JRadioButton jrdbDefault[] = newWiFiScreen.getDefaultButtons();
					// Converts the zero-based button index to the 1-based number sent as KEY.
					for (int i = 0; i < jrdbDefault.length; i++)
					{
						if (jrdbDefault[i].isSelected())
						{
							defaultKey = Integer.toString(i + 1);
							break;
						}
					}
				}
				else
				{
					/* If the Key selected is WPA */
					if (wepStatus.equalsIgnoreCase((String) mapping.get("lblWPATKIP")))
					{
						wpa = newWiFiScreen.getWPATextField().getText();
						if (!wpa.equals(""))
						{
							// The passphrase is sent in quotes, while the TKIP interval below is
							// sent unquoted.
							cifManager.setInputData("\"WPA\"", "\"" + wpa + "\"");
							cifManager.sendWifiDetails();
						}
						wpa = newWiFiScreen.getTKIPTextField().getText();
						if (!wpa.equals(""))
						{
							cifManager.setInputData("\"TKIP\"", wpa);
							cifManager.sendWifiDetails();
						}
					}
					/* If the Key selected is WPA2 */
					else if (wepStatus.equalsIgnoreCase((String) mapping.get("lblWPA2AES")))
					{
						wpa = newWiFiScreen.getWPA2TextField().getText();
						if (!wpa.equals(""))
						{
							cifManager.setInputData("\"WPA2\"", "\"" + wpa + "\"");
							cifManager.sendWifiDetails();
						}
						wpa = newWiFiScreen.getAESTextField().getText();
						if (!wpa.equals(""))
						{
							cifManager.setInputData("\"AES\"", wpa);
							cifManager.sendWifiDetails();

						}
					}
				}
				// In the WPA branches defaultKey stays "", so switching from WEP to WPA sends an
				// empty KEY once.
				if (!oldDefaultKey.equals(defaultKey))
				{
					cifManager.setInputData("\"KEY\"", defaultKey);
					cifManager.sendWifiDetails();
				}
				oldDefaultKey = defaultKey;
				/* Getting the Security status. */
				wepStatus = newWiFiScreen.getSelectedKey();
				// Security codes: disabled 0, WEP-64 1, WEP-128 2, WPA/TKIP 3, WPA2/AES 4; a label
				// matching none of these leaves "".
				if (wepStatus.equalsIgnoreCase((String) mapping.get("lblDisabled")))
				{
					security = "0";
				}
				else if (wepStatus.equalsIgnoreCase((String) mapping.get("lbl64")))
				{
					security = "1";
				}
				else if (wepStatus.equalsIgnoreCase((String) mapping.get("lbl128")))
				{
					security = "2";
				}
				else if (wepStatus.equalsIgnoreCase((String) mapping.get("lblWPATKIP")))
				{
					security = "3";
				}
				else if (wepStatus.equalsIgnoreCase((String) mapping.get("lblWPA2AES")))
				{
					security = "4";
				}
				if (!oldSECValue.equals(security))
				{
					cifManager.setInputData("\"SEC\"", security);
					cifManager.sendWifiDetails();
				}
				oldSECValue = security;
				/** Enabling the WiFi. */
				cifManager.setInputData("\"IF\"", "1");
				cifManager.sendWifiDetails();
			}
		}
		/** Setting the Apply button in disable state.	 */
		newWiFiScreen.setApplyStatus(false);
		newWiFiScreen.setOKStatus(true);
	}

	/**
	 * This method gets the key of the given panel as a hex string.
	 * 
	 * @param panel
	 *            panel holding the key fields.
	 * @param panelPos
	 *            position of the panel, used to fetch the stored key.
	 */
	private String getKey(JPanel panel, int panelPos)
	{
		// Builds one key string per panel: hex fields are joined, and ASCII text is converted
		// character by character to hex digits.
		JTextField keyFields[] = null;
		String key = "";
		String temp = "";
		String entry = "";
		boolean isEmpty1 = true;
		Component comps[] = null;
		JTextField textField = null;
		JTextField text = null;
		JTextField size = null;
		if (newWiFiScreen.isHexRBSelected())
		{
			 comps = panel.getComponents();
			for (int i = 1; i < comps.length; i++)
			{
				entry = ((JTextField) comps[i]).getText();
				// A masked "**" field means the key was not re-entered, so the whole key is
				// replaced by the stored key for this panel index.
				if (entry.equals("**"))
				{
					isEmpty1 = false;
					break;
				}
				// Example: fields "12", "ab", "3f" give "12ab3f".
				key += entry;
			}
			if (!isEmpty1)
			{
				key = (((WEPKey) WEPKeysHolder.getWEPKeyList().get(panelPos)).getKey());
			}
			return key;
		}
		else if (newWiFiScreen.isAsciiRBSelected())
		{
			// In ASCII mode only the first text field of the panel is read.
			String keyAscii = ((JTextField) panel.getComponents()[1]).getText();
			if (!keyAscii.equals(""))
			{
				for (int j = 0; j < keyAscii.length(); j++)
				{
					char nhex = keyAscii.charAt(j);
					key += Integer.toHexString(nhex);
				}
			}
			return key;
		}
		return key;
	}

	/**
	 * Checks whether all the entered hex key characters are valid.
	 * 
	 * @return true if valid, false otherwise.
	 */
	private boolean confirmHexChars()
	{
		// Returns false at the first field containing a character that compare rejects; blank
		// fields are skipped.
		JPanel panel = null;
		Component comps[] = null;
		String key = "";
		String hex = "";
		boolean valid = true;

		for (int i = 0; i < panels.length; i++)
		{
			panel = panels[i];
			comps = panel.getComponents();
			for (int j = 1; j < comps.length; j++)
			{
				key = ((JTextField) comps[j]).getText();
				if (key.trim().length() == 0)
					continue;
				// The first character and the remainder are checked separately. The remainder must
				// be a single table entry, so "1g" fails on "g" and a three-character field fails
				// as well.
				hex = key.substring(0, 1);
				valid = compare(hex);
				if (!valid)
				{
					return valid;
				}
				hex = key.substring(1);
				valid = compare(hex);
				if (!valid)
				{
					return valid;
				}
			}
			if (!valid)
			{
				return valid;
			}
		}
		return valid;
	}

	/**
	 * To check for valid hex char.
	 * 
	 * @param check
	 *            character that must be checked.
	 * @return true if valid, false otherwise.
	 */
	private boolean compare(String check)
	{
		// Exact match against a single entry of hexChars, so only one-character strings can
		// succeed.
		boolean isMatched = false;
		for (int i = 0; i < hexChars.length; i++)
		{
			if (check.equals(hexChars[i]))
			{
				isMatched = true;
				break;
			}
		}
		return isMatched;
	}

}
