/*
 * Handles the auto-connect screen's confirming action. With the check box ticked, it takes the
 * selected APN's text and drops any "(Default)" marker. It then scans the stored APN list for an
 * APN with the same name, records "ACA" as "1" and closes the dialog. With the box clear, it
 * records "0" and closes the dialog. Unlike AutoConnectApplyListener, it sends no IHDEFCNT
 * information.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNResourceManager;
import com.weldazo.cnm.service.AutoConnectConfigHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class AutoConnectOKListener implements ActionListener 
{
   
    public void actionPerformed(ActionEvent ae) 
    {
        String apnfromCombo = "", apnName = "";
        List apnList = null;
        AutoConnectConfigHandler autoConnectConfigHandler=null;
        APNInfo apnInfo=null;
        int startIndex = 0;
        String connectFunctName ="ACA";
        List modes = new Vector();
        
       
        if(AutoConnectScreen.getAutoConnectScreenInstance().getJCheckBox().isSelected()){
            
            System.out.println("AutoConnectOKListener.actionPerformed()   " + AutoConnectScreen.getAutoConnectScreenInstance().getJComboBox().getSelectedItem());
       
            // toString is called on the selected item, so a selection must exist.
            apnfromCombo = AutoConnectScreen.getAutoConnectScreenInstance().getJComboBox().getSelectedItem().toString();
            // strip the "(Default)" marker from the selected APN name
            startIndex = apnfromCombo.indexOf("(Default)");
        
            // For example, "internet(Default)" is cut at index 8 to give "internet"; a name
            // without the marker is kept whole.
            if (startIndex!=-1)
                    apnfromCombo = apnfromCombo.substring(0,startIndex);
              
            
            List all_APN = null;
            try 
            {
                all_APN = new APNResourceManager().getAllAPN();
            } 
            catch (FileNotFoundException e) 
            {
                e.printStackTrace();
            }
            catch (IOException e) 
            {
                e.printStackTrace();
            }
            // If loading the list fails, the exception is only printed and the length becomes 0,
            // so the scan is skipped.
            int len = (all_APN == null) ? 0 : all_APN.size();

                for (int i=0;i<len;i++)
                 {
                    apnInfo=(APNInfo) all_APN.get(i);
                    apnName = apnInfo.getAPNName();
                    // Stored names are stripped the same way, so a default APN matches its combo
                    // text; the loop stops at the first equal name, leaving apnInfo on it, or on
                    // the last entry if none match.
                    startIndex = apnName.indexOf("(Default)");
                        if (startIndex!=-1)
                            apnName = apnName.substring(0, startIndex);
               
                        if(apnName.equals(apnfromCombo))
                            break;
                    }
          
            modes.add(connectFunctName);
            modes.add("1");
            autoConnectConfigHandler=new AutoConnectConfigHandler();
            autoConnectConfigHandler.handleConfiguration(connectFunctName,"1");
            // The dialog is disposed only after the setting is written, in both branches.
            AutoConnectScreen.getDialog().dispose();  
        }
        else{
            autoConnectConfigHandler = new AutoConnectConfigHandler();
    
            autoConnectConfigHandler.handleConfiguration(connectFunctName,"0");
    
             AutoConnectScreen.getAutoConnectScreenInstance();
             AutoConnectScreen.getDialog().dispose();
        }
    }
}//End of Class
