/*
 * Handles an "_INSIMRDY:" response from the device. Newlines at both ends are stripped. The text
 * after the prefix is split on commas into a type and a flag. For the "PB" type, flag "1" sets the
 * phonebook status true and enables the contact screen's buttons if that screen exists. For the
 * "SMS" type, flag "1" sets the SMS status true and, if the SMS window exists, updates its buttons
 * and starts SMSManager. Any other flag value sets that status false, and an unknown type is
 * ignored.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SimStatusHandler;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.sms.ui.InmarsatSMS;

public class INSIMRDYEventHandler implements EventHandler
{
    private static final String RESPONSE_PREFIX = "_INSIMRDY:";

    public void processEvent(Object objResponse)
    {
        String strInSIMRDYRes = (String)objResponse;
        String strRespPrefix = RESPONSE_PREFIX;
        strInSIMRDYRes = StringUtilities.removeBeginNewLine(strInSIMRDYRes);
        strInSIMRDYRes = StringUtilities.removeEndNewLine(strInSIMRDYRes);
        // Empty or null input returns silently without showing any message.
        if(strInSIMRDYRes == null || strInSIMRDYRes.equals("")) {
            return;
        }

        int startState = -1;
        String strTemp = "";
        // The prefix may appear anywhere, and any text before it is ignored. Example: `_INSIMRDY:
        // "SMS",1` leaves `"SMS",1`, which splits into `"SMS"` and `1`.
        startState = strInSIMRDYRes.indexOf(RESPONSE_PREFIX);
        if(startState != -1) {
            strTemp = strInSIMRDYRes.substring(startState + RESPONSE_PREFIX.length());
            if(strTemp != null) {
                strTemp = strTemp.trim();
                String strSimRdyContacts[] = StringUtilities.split(strTemp, ",");
                // Any field count other than two is treated as malformed and shows MMI_9999.
                if(strSimRdyContacts.length == 2) {
                    String strContactType = "";
                    strContactType = StringUtilities.removeDoubleQuotes(strSimRdyContacts[0]);
                    // Types are compared exactly after trimming, so the match is case-sensitive.
                    if(strContactType.trim().equals("PB"))
                    {
                        if(strSimRdyContacts[1].trim().equals("1"))
                        {
                            SimStatusHandler.setPBStatus(true);
                            if( NewContactsUI.getContactUI() != null)
                            {
                                NewContactsUI.getContactUI().checkButtonsForPB(true);
                            }
                        } else
                        {
                            System.out.println("Setting the PB status to false");
                            SimStatusHandler.setPBStatus(false);
                        }
                    }
                    if(strContactType.trim().equals("SMS"))
                    {
                        if(strSimRdyContacts[1].trim().equals("1"))
                        {
                            SimStatusHandler.setSMSStatus(true);
                            // The SMS status flag is always recorded. The buttons are updated and
                            // SMSManager is started only when the SMS window instance exists.
                            if(InmarsatSMS.m_instance != null)
                            {
                                InmarsatSMS.m_instance.checkingButtonsForPB(true);
                                SMSManager.getObj().start();
                            }
                        } else
                        {
                            SimStatusHandler.setSMSStatus(false);
                        }
                    }
                } else
                {
                    MessageHandler.getMessageHandler();
                    MessageHandler.displayMessage("MMI_9999");
                }
            } else
            {
                MessageHandler.getMessageHandler();
                MessageHandler.displayMessage("MMI_9999");
            }
        } else
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage("MMI_9999");
        }
    }
}
