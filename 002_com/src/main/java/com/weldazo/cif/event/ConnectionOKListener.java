/*
 * Handles OK on the connection dialog by checking four IP octets and a port from
 * ConnectionConfigScreen. Checks run in a chain, so the first failure skips reading and checking
 * the later fields. On failure it shows an error dialog whose text comes from the screen's
 * resource map, or from built-in text when that resource file is not found, and the dialog stays
 * open. On success it closes the dialog and asks StartupManager to connect using the dotted
 * address and the port.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Class to implements the ActionListener Interface for the 'OK' button
 * of the connection configuration screen
 */
public class ConnectionOKListener implements ActionListener
{
	String errorIcon = "com/weldazo/startup/resource/images/Error.gif";
    /**
     * Method for implementing the action when 'Ok' button is clicked
     * @param ae Parameter for the actionPerformed method of ActionListener
     */
	 public void actionPerformed(ActionEvent ae) 
	 {
		// Cleared on OK so other code reading this static flag sees that the dialog was not
		// cancelled.
		ConnectionConfigScreen.m_bIsCancelClicked =false;
        String interfacePortAddress = null;
        String portID="";
        boolean statusChk=true;
        String errMessage = "";
        String message2 = "";
        Map mapp = null;
        // Error texts are loaded before validation so they are ready for any failure below.
        try
        {
          mapp = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");
          errMessage = (String)mapp.get("errMessage");
          message2 = (String)mapp.get("message4");
        }
        catch(FileNotFoundException fnfe)
        {
          errMessage = "IP or port address is Invalid";
          message2 ="Error";
        }
		String text1="",text2="",text3="",text4="";
			
		text1 = ConnectionConfigScreen.getScreen().getFirstIPOctet();
		// Each later check runs only if all earlier ones passed, so statusChk ends false at the
		// first bad field.
		statusChk = validate(text1) ;
		if(statusChk)
		{
			text2 = ConnectionConfigScreen.getScreen().getSecondIPOctet();
		    statusChk = validate(text2) ;
		}
		if(statusChk)
		{
		    text3 = ConnectionConfigScreen.getScreen().getThirdIPOctet();
            statusChk = validate(text3);
		}
        if(statusChk)
        {
            text4 = ConnectionConfigScreen.getScreen().getFourthIPOctet();
            statusChk = validate(text4);
        }  
         if(statusChk)
         {
            portID = ConnectionConfigScreen.getScreen().getPortNumber();
            statusChk = validatePortNumber(portID);
         }  
		 if(statusChk)
         {	
     		interfacePortAddress = text1+"."+text2+"."+text3+"."+text4;
            portID = ConnectionConfigScreen.getScreen().getPortNumber();
            System.out.println(interfacePortAddress);
         }
         // Returns before dispose, so the user can correct the fields and press OK again.
         if( statusChk == false)
         {
            JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                                            errMessage,
                                            message2,
                                            JOptionPane.ERROR_MESSAGE,
                                            new ImageIcon(ResourceManager.getResourceManager().getResourceURL(errorIcon)));
            return;
         }
        // The dialog is closed before the connection attempt starts.
        ConnectionConfigScreen.getScreen().disposeDialog();        
		StartupManager.getStartupManager().connectManuallyUsingIPAndPort(interfacePortAddress,portID);
	}
   /**
    * An octet must be non-empty, digits only and 0 to 255. Leading zeros pass, so "007" counts as
    * 7. A digit run beyond int range, such as 3000000000, is rejected.
    */
   private boolean validate(String textAdd)
   {
        boolean status=true;
          int IPLength = textAdd.length();
          
         if(textAdd.equals("")){
        	 return false;
         }
         
   		 if(status==true)
   		 {	
              for(int i=0;i<IPLength;i++)
   		      {
					if( !Character.isDigit(textAdd.charAt(i)) )
					{
						status=false;
						return status;
					}
				}
			}
		 int value;
		 try
		 {
		 	value = Integer.parseInt(textAdd);
		 }
		 catch(NumberFormatException nfe)
		 {
		 	return false;
		 }
		 if(value>255 || value<0)
		 {
		 	status=false;
		 }	
		 return status;
	}
  /**
   * Accepts a non-empty string of digits whose value is at most 65535; "0" and "8080" pass, while
   * "70000" and "80a" fail.
   */
  private boolean validatePortNumber(String textAdd)
  {
       boolean status=true;
          int IPLength = textAdd.length();
          if(textAdd.equals(""))
          {
              status=false;
		  }
   		  if(status==true)
   		  {	
             for(int i=0;i<IPLength;i++)
   		     {
				   if( !Character.isDigit(textAdd.charAt(i)) )
				   {
					  status=false;			
				   }
			}
		}
		// Empty or non-numeric input cannot be parsed
		if(status==false)
		{
			return status;
		}
		// Reached only for digit-only input, so the parse sees digits alone.
		if(Integer.parseInt(textAdd)>65535)
		 {
		 	status=false;
		 }
		
		 return status;
   }

}
