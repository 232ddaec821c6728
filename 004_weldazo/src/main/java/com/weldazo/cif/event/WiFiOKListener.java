package com.weldazo.cif.event;

import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.CountryCodeFetcher;
import com.weldazo.cif.ui.tt.WiFiSettingScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 *  ******************************************************************************
 *
 *  Name         : WiFiOKListener
 *
 *  Description  : 	This class is to validate the form data and create the setting object 
 * 					and invoke the service class to set the data into the specified interface
 *                  
 *
 *  Constructors : 	WiFiOKListener()				-	Constructor
 *
 *  Interfaces   : 	None
 * 
 *	Methods  	 : 
 *				performAction()            			-	Set the Form Data to specific interface 
 *				sendCommand()						- 	send command to specified interface
 *				setInterface()						-	Set the interface status
 *				convertToValidForm()				-	Convert the key value to hex form
 *
 *	Note:			Used by WiFiSettingScreen
 * 
 *******************************************************************************
 */


public class WiFiOKListener implements ActionListener
{
	/**
	 * Parent settings screen
	 */
	public WiFiSettingScreen 					m_parent;
	/**
	 * WiFi interface name
	 */
	public String 								m_interfaceName = "wlan";
	/**
	 * Action command
	 */
	public String								m_strActionCommand="";
	
	/**
	 * Constructor
	 * @param		WiFiSettingScreen			-	Screen
	 */
	public WiFiOKListener(WiFiSettingScreen parent)
	{
		m_parent = parent;
	}

	/**
	 * This method is to 
	 * 1. set the data to ArrayList
	 * 2. validate the form data
	 * @param					ActionEvent
	 * @return					void						
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Commands are compared ignoring case. Apply keeps the dialog open, while OK closes it
		// once the send succeeds.
		if (e.getActionCommand().equalsIgnoreCase("apply"))
		{
			m_strActionCommand = "apply";
			if(!m_parent.getDataSend())
			{
				// The flag is set before anything is sent, so repeated clicks send nothing until a
				// failure path clears it.
				m_parent.setDataSend(true);
				
				if(m_parent.m_acDisRadio.isSelected())
					setInterface(m_interfaceName, "0");
				else if(m_parent.m_acEnRadio.isSelected())			//Validate the data for invalid entry
				{
					boolean blForm;
					
					// setInterface always returns true, so performAction always runs when the
					// enable radio is selected.
					blForm = setInterface(m_interfaceName, "1");
					
					if(blForm)
						performAction();
				}
			}
		}
		else if (e.getActionCommand().equalsIgnoreCase("ok"))
		{
			m_strActionCommand = "ok";
			if(!m_parent.getDataSend())
			{
				m_parent.setDataSend(true);
				
				if(m_parent.m_acDisRadio.isSelected())
				{
					// On disable the dialog closes right away, whatever the interface call did.
					setInterface(m_interfaceName, "0");
					m_parent.getDialog().dispose();
				}
				else if(m_parent.m_acEnRadio.isSelected())
				{
					boolean blForm;
					
					blForm = setInterface(m_interfaceName, "1");
					
					if(blForm)
						performAction();
				}
			}
			else

				{
					// OK pressed while the flag is still set only closes the dialog.
					m_parent.getDialog().dispose() ;

				}}
	}
	
	/**
	 * This method is to validate form data and set the data to IT service
	 * 1. get the user selected values
	 * 2. validate form data
	 * 3. invoke the service
	 * @param					none
	 * @return			void						
	 */
	private void performAction()
	{
		
		/**
		 * Holds the mode ( a or g )
		 */
		String gMode 	= "";
		/**
		 * Holds the channel
		 */
		String channel 	= "";
		/**
		 * Holds the Country
		 */
		String country 	= "";
		/**
		 * Holds the ESSID
		 */
		String essid 	= "";
		/**
		 * Holds the Broadcast
		 */
		String broadcast 	= "";
		/**
		 * Holds the Network
		 */
		String network 	= "";
		/**
		 * Holds the Encryption
		 */
		String encry 	= "";
		/**
		 * Holds the Key Format
		 */
		String keyFormat 	= "";
		/**
		 * Holds the Key Value
		 */
		String retKey 	= "";
		
		// Entries go in a fixed order: mode, channel, name, broadcast, encryption, key format. The
		// key value is added seventh by whichever branch sends.
		ArrayList values = new ArrayList();
		
		gMode = (String)m_parent.m_modeCombo.getSelectedItem();
		
		if(gMode != null)
		{
			// A mode label ending in "a" maps to "a", and any other label maps to "g". No
			// selection gives "".
			if(gMode.endsWith("a"))
				gMode = "a";
			else
				gMode = "g";
		}	
		else{
			gMode = "";
		}
	
		if(m_parent.m_channel.getSize() != 0 )
			channel =  (String)m_parent.m_channelCombo.getSelectedItem();
		else
			channel = "";
			
		essid =  m_parent.m_nameTxt.getText();
		
		// Either field is left "" when neither of its radios is selected.
		if(m_parent.m_ssEnRadio.isSelected())
			broadcast = "1";
		else if(m_parent.m_ssDisRadio.isSelected())
			broadcast = "0";
	
		if(m_parent.m_encrypt.getSize() != 0)
			encry = (String)m_parent.m_encryCombo.getSelectedItem();
		else
			encry = "";

		// Key format code is "0" for hex and "1" for ASCII.
		if(m_parent.m_hexRadio.isSelected())
			keyFormat = "0";
		else if(m_parent.m_asciiRadio.isSelected())
			keyFormat = "1";

		values.add(gMode);
		values.add(channel);
		values.add(essid);
		values.add(broadcast);
		values.add(encry);
		values.add(keyFormat);
		
		String keyVal	= m_parent.getKeyValue();
		
		// An empty key is accepted only when the encryption is "none", compared ignoring case.
		if (keyVal.equalsIgnoreCase(""))			// Key field has empty value
		{
			if (encry.equalsIgnoreCase("none"))		// if encryption set to none
			{
				values.add(keyVal);
				sendCommand(values);
			}
			else	// if encryption set to wep, but key field empty....show error
			{
				// Clearing the flag lets the user correct the key and retry.
				m_parent.setDataSend(false);
				JOptionPane.showMessageDialog((m_parent.getDialog()), (String) m_parent.m_mapping.get("message1"), (String) m_parent.m_mapping.get("message2"),
						JOptionPane.ERROR_MESSAGE, new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"))
				);
			}
		}
		else
		{
			// When this check is false, the screen's WEP key value is sent in place of the typed
			// key, without validation.
			boolean blTabSpecial	= m_parent.getKeyCheck();
			if(blTabSpecial)
			{
				WEPKeyListener keyValidator = new WEPKeyListener(m_parent, encry, keyFormat, keyVal);	// Key field not empty, validate key value
				boolean confirmValid 	= keyValidator.confirmValidation();
				if (confirmValid)
				{
					values.add(keyVal);
					sendCommand(values);
				}
				else	// If key value not allowed
				{
					JOptionPane.showMessageDialog((m_parent.getDialog()), (String) m_parent.m_mapping.get("message1"), (String) m_parent.m_mapping.get("message2"),
							JOptionPane.ERROR_MESSAGE, new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"))
					);
					m_parent.setDataSend(false);
				}
			}
			else
			{
				values.add(m_parent.getWEPKeyValue());
				sendCommand(values);
			}
		}
	}
	
	/**
	 * This method is to send the object to ITIF service
	 * 1. send the country code, then create object and call sendITWLANDetails
	 * @param					List
	 * @return					void						
	 */
	private void sendCommand(List data)
	{
		boolean resVal = false;
		ArrayList countryList = new ArrayList();
		ArrayList wlanList = new ArrayList();
		WIFISettings wlanSetting = new WIFISettings(data);
		String country = "";
		
		// The country is "" when the country list is empty.
		if(m_parent.m_country.getSize() != 0)
		{
		String countryShort = (String)m_parent.m_countryCombo.getSelectedItem();
		country = CountryCodeFetcher.getKeyFromValue(CountryCodeFetcher.getCodeMap(), countryShort)  ;
		}

		// The country code is sent first, in its own list. The WLAN details are sent only if that
		// call succeeds.
		WIFISettings countrySetting = new WIFISettings(country);
		countryList.add(countrySetting);
		wlanList.add(wlanSetting);
		CIFManager.getCIFManager().setITWLANCCInputData(countryList);
		boolean retVal = CIFManager.getCIFManager().sendITWLANCCDetails();
		if( retVal )
		{
		CIFManager.getCIFManager().setITWLANInputData(wlanList);
		resVal = CIFManager.getCIFManager().sendITWLANDetails();
		}
		else
		{
			m_parent.setDataSend(false);
		}	
		// After a successful Apply the flag stays true, so pressing Apply again sends nothing.
		if (m_strActionCommand.equalsIgnoreCase("ok") && resVal)
			m_parent.getDialog().dispose();
		else
			if(resVal)
				m_parent.setDataSend(true);
			else
				m_parent.setDataSend(false);
			
	}
	
	/**
	 * Converts the key value to hex form for the hex format or WEP keys;
	 * WPA keys in ASCII format are returned unchanged.
	 * @param				String, String, String
	 * @return				String						
	 */
	private String convertToValidForm(String mode, String key, String val)
	{
		String retVal = "";
		String strVal = val;
		
		
		// Each char becomes unpadded hex, e.g. "AB" gives "4142", but a char below 0x10 gives one
		// digit. A key code other than "0" or "1", or an unlisted mode, returns "".
		if(key.equalsIgnoreCase("0"))
		{
			if(!strVal.equals(""))
			{
			for( int i = 0; i < strVal.length(); i++)
  			{
  				char n = strVal.charAt(i);
  				String decimal = Integer.toHexString(n);
  				retVal += decimal;
			}
			}
		}
		else if(key.equalsIgnoreCase("1"))
		{
			if(mode.equalsIgnoreCase("wep40") || mode.equalsIgnoreCase("wep104"))
			{
				if(!strVal.equals(""))
				{
				for( int i = 0; i < strVal.length(); i++)
  				{
  				char n = strVal.charAt(i);
  				String decimal = Integer.toHexString(n);
  				retVal += decimal;
					}
				}
			}
  			else
  			if(mode.equalsIgnoreCase("wpa-tkip") || mode.equalsIgnoreCase("wpa2-aes"))
	  			retVal = strVal;
		}
		return retVal;
	}
	
	/**
	 * This method is to 
	 * 1. invoke the ITIF service for setting the interface status
	 * @param				String, String
	 * @return				boolean						
	 */
	private boolean setInterface(String intf, String flag)
 	{
		CIFManager.getCIFManager().setInputData(intf, flag);
		CIFManager.getCIFManager().setInterfaceStatus();
		// Always true, whatever the service calls did.
		return true;
  	}
}
