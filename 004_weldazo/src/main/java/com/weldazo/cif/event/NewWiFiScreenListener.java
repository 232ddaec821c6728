package com.weldazo.cif.event;

import com.weldazo.cif.service.NewChannelChanger;
import com.weldazo.cif.service.NewWEPKeyFormatter;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Re-enables Apply after any edit and clears NewWiFiConfigOKListener.areCommandsSent, so the next
 * Apply sends again and OK stays disabled until then.
 */
public class NewWiFiScreenListener extends KeyAdapter implements ActionListener, ItemListener, CaretListener
{
	/**
	 * Help topic alias passed to IMDHelpBroker.
	 */
	private String m_smyAliasName = "WiFiScreenListener";

	/** Instance variable for storing the screen object. */
	ConfigureNewWiFiScreen objConfigureWiFiScreen;

	/** Instance variable for storing screen mappings. */
	Map mapping;

	/** Default constructor.	 */
	public NewWiFiScreenListener()
	{
		objConfigureWiFiScreen = ConfigureNewWiFiScreen.getScreen();
		mapping = objConfigureWiFiScreen.getScreenElements();
	}

	/**
	 * This method is triggered when any action to be done on the screen.
	 * 
	 * @param objActionEvent
	 *            -> Action event that is associated with the screen.
	 */
	public void actionPerformed(ActionEvent objActionEvent)
	{
		/** Enabling the Apply button, as soon as some change has been done */
		if (!objActionEvent.getActionCommand().equalsIgnoreCase("Help"))
			objConfigureWiFiScreen.setApplyStatus(true);
		// Reset only if an Apply has already sent. Otherwise Apply is enabled and nothing else
		// changes.
		if (objActionEvent.getActionCommand().equalsIgnoreCase("Selected"))
		{
			System.out.println("NewWiFiScreenListener.actionPerformed()");
			if (NewWiFiConfigOKListener.areCommandsSent)
			{
				ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);
				ConfigureNewWiFiScreen.getScreen().setOKStatus(false);
				NewWiFiConfigOKListener.areCommandsSent=false;
			}
			
		}
		else if (objActionEvent.getActionCommand().equals("WEPAccess"))
		{
			ConfigureNewWiFiScreen.getScreen().radioButtonSelected();
		}
		else if (objActionEvent.getActionCommand().equalsIgnoreCase("WEPKeyFormat"))
		{
			ConfigureNewWiFiScreen.getScreen().performFormatAction();
		}
		else if (objActionEvent.getActionCommand().equalsIgnoreCase("Help"))
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
		else if (objActionEvent.getActionCommand().equalsIgnoreCase("Cancel"))
		{
			ConfigureNewWiFiScreen.getScreen().disposeDialog();
		}
	}

	/**
	 * This method is triggered if any change is done on the Combo Boxes.
	 * 
	 * @param objItemEvent
	 *            -> ItemEvent object that is associated with the screen.
	 */
	public void itemStateChanged(ItemEvent objItemEvent)
	{
		// A JComboBox change fires DESELECTED for the old item and SELECTED for the new one. Only
		// SELECTED is handled, so each change is acted on once.
		if (objItemEvent.getStateChange() == ItemEvent.SELECTED)
		{
			/** Enabling the Apply button, as soon as some change has been done */
				objConfigureWiFiScreen.setApplyStatus(true);
			
				if(objItemEvent.getSource().equals(objConfigureWiFiScreen.getChannelComboBox())){
					if (NewWiFiConfigOKListener.areCommandsSent){
						System.out.println("areCommandsSent :::::::: true only for channel");
						ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);
						ConfigureNewWiFiScreen.getScreen().setOKStatus(false);
						NewWiFiConfigOKListener.areCommandsSent=false;
					}
					
					
				
				}
				if (objItemEvent.getSource().equals(objConfigureWiFiScreen.getRegionComboBox()))
				{
					
					// Refills the channel choices for the newly selected region.
					NewChannelChanger.setChannel((String)objItemEvent.getItem());
					if (NewWiFiConfigOKListener.areCommandsSent){
						System.out.println("areCommandsSent :::::::: true only for region");
						ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);
						ConfigureNewWiFiScreen.getScreen().setOKStatus(false);
						NewWiFiConfigOKListener.areCommandsSent=false;
					}
				}


			// A new security type resets the key fields. WEP layouts depend on the HEX/ASCII
			// choice, while WPA types take a single field.
			if (objItemEvent.getSource().equals(objConfigureWiFiScreen.getKeyComboBox()))
			{
				if (NewWiFiConfigOKListener.areCommandsSent){
					// This branch enables Apply directly rather than through
					// setEnableButtonStatus.
					ConfigureNewWiFiScreen.m_ApplyButton.setEnabled(true);
					ConfigureNewWiFiScreen.getScreen().setOKStatus(false);
					NewWiFiConfigOKListener.areCommandsSent=false;
				}
				NewWEPSecurityListener newWepSecurityListener = new NewWEPSecurityListener();

				String selectedSecurity = (String) ((JComboBox) objItemEvent.getSource()).getSelectedItem();

				if (selectedSecurity.equalsIgnoreCase((String) mapping.get("lblDisabled")))
				{
					newWepSecurityListener.modifyWEPSecurity("disable");
					
				}
				else if (selectedSecurity.equalsIgnoreCase((String) mapping.get("lbl64")))
				{
					newWepSecurityListener.modifyWEPSecurity("enable");
					/** WEP 64 can be HEX or ASCII. */
					if (ConfigureNewWiFiScreen.s_hexRadioButton.isSelected())
					{
						NewWEPKeyFormatter.formatKeyField("HEX", selectedSecurity);
					}
					else if (ConfigureNewWiFiScreen.s_asciiRadioButton.isSelected())
					{
						NewWEPKeyFormatter.formatKeyField("ASCII", selectedSecurity);
					}
					
				}
				else if (selectedSecurity.equalsIgnoreCase((String) mapping.get("lbl128")))
				{
					newWepSecurityListener.modifyWEPSecurity("enable");
					/** WEP 128 can be HEX or ASCII. */
					if (ConfigureNewWiFiScreen.s_hexRadioButton.isSelected())
					{
						NewWEPKeyFormatter.formatKeyField("HEX", selectedSecurity);
					}
					else if (ConfigureNewWiFiScreen.s_asciiRadioButton.isSelected())
					{
						NewWEPKeyFormatter.formatKeyField("ASCII", selectedSecurity);
					}
				}
				else if (selectedSecurity.equalsIgnoreCase((String) mapping.get("lblWPATKIP")))
				{
					newWepSecurityListener.modifyWEPSecurity("enable");
					NewWEPKeyFormatter.formatKeyField(selectedSecurity);
				}
				else if (selectedSecurity.equalsIgnoreCase((String) mapping.get("lblWPA2AES")))
				{
					newWepSecurityListener.modifyWEPSecurity("enable");
					NewWEPKeyFormatter.formatKeyField(selectedSecurity);
				}

			}
		}

	}

	/** This method is triggered if any change is done in the text field */
	public void caretUpdate(CaretEvent evt)
	{
		/** Enabling the Apply button, as soon as some change has been done */
		objConfigureWiFiScreen.setApplyStatus(true);
		
		// A caret event also fires when the caret only moves, so clicking into a field counts as a
		// change.
		if (NewWiFiConfigOKListener.areCommandsSent){
			ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);
			ConfigureNewWiFiScreen.getScreen().setOKStatus(false);
			NewWiFiConfigOKListener.areCommandsSent=false;
		}
	}

	public void keyTyped(KeyEvent objKeyEvent)
	{
		/** Enabling the Apply button, as soon as some change has been done */
		objConfigureWiFiScreen.setApplyStatus(true);
		
		// Fires once per typed character, including in fields without a caret listener.
		if (NewWiFiConfigOKListener.areCommandsSent){
			ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);
			ConfigureNewWiFiScreen.getScreen().setOKStatus(false);
			NewWiFiConfigOKListener.areCommandsSent=false;
		}
		
	}

}
