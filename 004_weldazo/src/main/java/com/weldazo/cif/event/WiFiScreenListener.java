/*
 * Reacts to edits on the WiFi configuration screen: every action except Help, and each item
 * selection, caret move or typed key, sets the screen's apply status. When the static
 * WiFiConfigOKListener.areCommandsSent flag is set, a change re-enables the enable button, turns
 * OK off and clears the flag, so this reset runs once per send. The WEP key combo also switches
 * WEP security on or off and reformats the key field, and the region combo updates the channel
 * list.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.ChannelChanger;
import com.weldazo.cif.service.WEPKeyFormatter;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class WiFiScreenListener extends KeyAdapter
						implements ActionListener,ItemListener,CaretListener
{
    /**
     * Key passed to the help broker when Help is pressed, so help opens on this screen's topic.
     */
    private	String	m_smyAliasName = "WiFiScreenListener";

    /**
    	 * variable to handle the instance of configure wifi
    	 */
    ConfigureWiFiScreen objConfigureWiFiScreen = ConfigureWiFiScreen.getScreen();
    

    public WiFiScreenListener()
    {

    }

    public void actionPerformed(ActionEvent e)
    {
        // Any action but Help, Cancel included, marks the screen as changed.
        if(!e.getActionCommand().equalsIgnoreCase("Help"))
            objConfigureWiFiScreen.setApplyStatus(true);

		if(e.getActionCommand().equalsIgnoreCase("Selected"))
		{
		
						System.out.println("From SelectedActionListener" )  ;
	
							// Clearing the flag here means a second selection before the next send
							// skips this block.
							if(WiFiConfigOKListener.areCommandsSent)
			{
				ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
				ConfigureWiFiScreen.getScreen().setOKStatus(false);
				WiFiConfigOKListener.areCommandsSent=false;
			
			}
		}


        // Separate from the "Selected" check above, so "Selected" runs that block and then matches
        // none of these. "WEPAccess" is compared case-sensitively, while the other commands ignore
        // case.
        if(e.getActionCommand().equals("WEPAccess"))
        {
            ConfigureWiFiScreen.getScreen().radioButtonSelected();
        }else
        if(e.getActionCommand().equalsIgnoreCase("WEPKeyFormat"))
        {
            ConfigureWiFiScreen.getScreen().performFormatAction(); 
        }else  
        
         if(e.getActionCommand().equalsIgnoreCase("Help"))
        {
           IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
        }else
        if(e.getActionCommand().equalsIgnoreCase("Cancel"))
        {
            ConfigureWiFiScreen.getScreen().disposeDialog();
        }
    }

    public void itemStateChanged(ItemEvent iEvt)
    {
        // Only SELECTED events are handled, so the DESELECTED event fired for the old item does
        // not run the same work twice.
        if(iEvt.getStateChange() == ItemEvent.SELECTED)
        {
            objConfigureWiFiScreen.setApplyStatus(true);

            if (iEvt.getSource().equals(objConfigureWiFiScreen.getChannelComboBox())) 
            {
            		if(WiFiConfigOKListener.areCommandsSent)
            		{
            			System.out.println("areCommandsSent :::::::: true only for channel"  )  ;
            			ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
    				    ConfigureWiFiScreen.getScreen().setOKStatus(false);
    					WiFiConfigOKListener.areCommandsSent=false;
            		
            		}
					
               
            }
            // Not an else-if, so each source test runs; a source matching none of the three combos
            // still sets apply status.
            if (iEvt.getSource().equals(objConfigureWiFiScreen.getRegionComboBox())) 
            {
                // The channel choices are rebuilt from the newly selected region text, not from
                // the combo's previous value.
                ChannelChanger.setChannel((String)iEvt.getItem());
                if(WiFiConfigOKListener.areCommandsSent)
            		{
            			System.out.println("areCommandsSent :::::::: true only for region"  )  ;
            			ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
    				    ConfigureWiFiScreen.getScreen().setOKStatus(false);
    					WiFiConfigOKListener.areCommandsSent=false;
            		
            		}
            }

            if (iEvt.getSource().equals(objConfigureWiFiScreen.getKeyComboBox())) 
            {
            	if(WiFiConfigOKListener.areCommandsSent)
            	{
            		
            		 // This branch enables the static apply button directly instead of calling
            		 // setEnableButtonStatus as the other branches do.
            		 ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);

            			
    				 ConfigureWiFiScreen.getScreen().setOKStatus(false);
    				
            		
            		WiFiConfigOKListener.areCommandsSent=false;
            	}
            	WEPSecurityListener obj= new WEPSecurityListener();
                JComboBox box = ( JComboBox )iEvt.getSource();
				String str = (String)box.getSelectedItem();
               
                // An item equal to "Disabled" in any case turns WEP off. Any other item, such as a
                // key type, turns WEP on and formats the key field as HEX or ASCII, whichever
                // radio is selected; if neither is selected, no formatting happens.
                if(str.equalsIgnoreCase("Disabled"))
                    obj.modifyWEPSecurity("disable");
                
                else
                {
                    obj.modifyWEPSecurity("enable");

                    if(ConfigureWiFiScreen.s_hexRadioButton.isSelected())
                        WEPKeyFormatter.formatKeyField("HEX",str);
                    else
                    if(ConfigureWiFiScreen.s_asciiRadioButton.isSelected())
                        WEPKeyFormatter.formatKeyField("ASCII",str);
                    
                }

                
                
                

            }


        }
      
    }

    /**
     * Caret events also fire when the caret only moves, so clicking into a field counts as a
     * change.
     */
    public void caretUpdate(CaretEvent ce)
    {
        objConfigureWiFiScreen.setApplyStatus(true);

        if(WiFiConfigOKListener.areCommandsSent){

           ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);

           	
           ConfigureWiFiScreen.getScreen().setOKStatus(false);
        	WiFiConfigOKListener.areCommandsSent=false;
        }
    }

    /**
     * Called once per typed character, so each keystroke in a field using this listener marks the
     * screen as changed.
     */
    public void keyTyped( KeyEvent evt )
    {
        objConfigureWiFiScreen.setApplyStatus(true);
     if(WiFiConfigOKListener.areCommandsSent){

           ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);

           	
           ConfigureWiFiScreen.getScreen().setOKStatus(false);
           WiFiConfigOKListener.areCommandsSent = false;



        }
    }
    
}
