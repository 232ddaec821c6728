/*
 * Handles a SIM-ready notification that carries a storage name and a flag, such as _INSIMRDY:
 * "PB",1 or _INSIMRDY: "SMS",0. The flag is stored in SimStatusHandler. When the flag is 1, the
 * code also enables the matching buttons. A ready SMS store additionally starts the SMSManager,
 * but only when the SMS window already exists. A response without the prefix, or with a field
 * count other than two, shows the MMI_9999 message.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SimStatusHandler;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.sms.ui.InmarsatSMS;

/**
* 
*	The INSIMRDYEventHandler class handles _INSIMRDY responses.
*   It updates the SIM phonebook and SMS status.
*/

public class INSIMRDYEventHandler implements EventHandler 
{

	/**
	 * The prefix is searched for anywhere in the response, and everything after it is treated as
	 * the payload.
	 */
	private static final String RESPONSE_PREFIX = "_INSIMRDY:";
	
	public void processEvent(Object eventData)
	{
		
		String strResponse=(String) eventData;
		
		String strPrefix="_INSIMRDY:";
		
		// Leading and trailing newlines are stripped first, so a response that ends up null or
		// empty is dropped without any message.
		strResponse=StringUtilities.removeBeginNewLine(strResponse);
		strResponse=StringUtilities.removeEndNewLine(strResponse);
		
		if (strResponse == null || strResponse.equals("")) {
			return;
		}	
		
		
		int				nBeginIndex = -1;
		String			str = "";
		
		nBeginIndex = strResponse.indexOf(RESPONSE_PREFIX);
		
			if (nBeginIndex != -1) 
			{
				// Example: "_INSIMRDY: \"SMS\",1" leaves " \"SMS\",1". Trimming and splitting on
				// commas then gives the two fields "\"SMS\"" and "1".
				str = strResponse.substring(nBeginIndex + RESPONSE_PREFIX.length());
				
				if (str != null) 
				{
					str=str.trim();
					
					String parts[]=StringUtilities.split(str,",");
					
					
					// Exactly two fields are accepted. One field, or three or more, falls through
					// to the MMI_9999 message.
					if(parts.length==2)
					{
						String storage=parts[0];
						//store removed double quotes
						storage=StringUtilities.removeDoubleQuotes(storage);
						
						
						// The storage name is compared after its quotes are removed and it is
						// trimmed. A name other than PB or SMS matches neither branch and is
						// ignored without a message.
						if(storage.trim().equals("PB"))
						{
							// Only the flag "1" means ready. Any other value stores false.
							if(parts[1].trim().equals("1"))
							{
								SimStatusHandler.setPBStatus(true);
								
								// The contacts screen may not exist yet. The PB status is stored
								// either way, but the buttons are only updated when the screen has
								// an instance.
								if(NewContactsUI.getContactUI()!=null)
								{
									NewContactsUI.getContactUI().checkButtonsForPB(true);
									
								}
								
							}
							else
							{
								System.out.println("Setting the PB status to false");
								SimStatusHandler.setPBStatus(false);
							}
						}
						if(storage.trim().equals("SMS"))
						{
							if(parts[1].trim().equals("1"))
							{
								SimStatusHandler.setSMSStatus(true);
								
								if(InmarsatSMS.m_instance!=null)
								{
									InmarsatSMS.m_instance.checkingButtonsForPB(true);
									
									SMSManager.getObj().start();
									
									
								}
							}
							else
							{
								SimStatusHandler.setSMSStatus(false);
							}
						}
						
						
					}
					else
					{
				 		MessageHandler.getMessageHandler().displayMessage("MMI_9999");
					}
					
				
				}
				else
				{
			 		MessageHandler.getMessageHandler().displayMessage("MMI_9999");
				}
			}
			
			else
			{
		 		MessageHandler.getMessageHandler().displayMessage("MMI_9999");
			}
		
		
		
	}

}
