/*
 * Applies an edited service centre address from the EditSCA dialog. actionPerformed checks the
 * text field, shows an alert and puts the focus back on it when the input is bad. Otherwise it
 * saves the change through SettingsServiceHandler and swaps the old SCA for the new one in the
 * ServiceCenterAddress model and in NewConfigureSMS's model. It then refreshes the combo box and
 * closes the edit dialog. actionPerformed relies on the dialogs, the old SCA and the labels set by
 * the three-argument constructor.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.sms.ui.EditSCA;
import com.weldazo.sms.ui.NewConfigureSMS;
import com.weldazo.sms.ui.ServiceCenterAddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;

public class EditSCAListener implements ActionListener {
 
    ServiceCenterAddress m_SCAMainJDialog;
    EditSCA m_editSCAJDialog;
    SCA m_oldSCA;
    
    String iconPath2 = "" ;
    ImageIcon iconError = null;   
    HashMap lbl = null;
    public EditSCAListener() {
		//To get the error image
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));

    }
    public EditSCAListener(
        ServiceCenterAddress parentJDialog,
        EditSCA editSCADialog,
        SCA    oldSCA) {
        
        m_SCAMainJDialog = parentJDialog;
        m_editSCAJDialog = editSCADialog;
        m_oldSCA = oldSCA;
        
        //To get the error image
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));	
         
        // Alert titles are taken from the main dialog's message labels.
        lbl = m_SCAMainJDialog.getMessageLables();
    }

    public void actionPerformed(ActionEvent e) {
    	
    	final String SMS_0018 = "SMS_0018";
    	final String SMS_0043 = "SMS_0043";
		String strNewSCA = EditSCA.m_editSCA.getText();
		
		if(!isNumeric(strNewSCA))
		{
			JOptionDialog.showMessageDialog(m_editSCAJDialog, 
					getMessage(SMS_0018), 
					(String)lbl.get("Alert"), JOptionDialog.ALERT_MESSAGE);
					
			EditSCA.m_editSCA.requestFocus();
		}
		else if(strNewSCA.length() > 15)
		{
			JOptionDialog.showMessageDialog(m_editSCAJDialog, 
				getMessage(SMS_0043), 
				(String)lbl.get("Alert"), JOptionDialog.ALERT_MESSAGE);
		
			EditSCA.m_editSCA.requestFocus();
		
		}
    	else
    	{
        	// The new SCA keeps the old name and stores the trimmed number.
        	SCA newSCA = new SCA(strNewSCA.trim(), m_oldSCA.getName()) ;
        	//Update the SCA
        	new SettingsServiceHandler().updateSCA(m_oldSCA, newSCA);
        	
	        //To remove and add the new SCA to all the Lists presenting SCA
    	    
    	    DefaultListModel dlmSCA = m_SCAMainJDialog.getDataModel();
    	    
    	    // Removing the old entry and appending the new one moves the edited address to the end
    	    // of both lists.
    	    dlmSCA.removeElement(m_oldSCA);
    	    NewConfigureSMS.getDataModel().removeElement(m_oldSCA);

            dlmSCA.addElement(newSCA);
            NewConfigureSMS.getDataModel().addElement(newSCA);
            
            //To refresh the list...
            NewConfigureSMS.refreshCombobox();

        	m_editSCAJDialog.dispose();
    	}

    }
    
    /**
     * Trims the text, skips one leading "+", then requires every remaining character to be a
     * digit: "+44123" passes and "12a4" fails at 'a'. An empty or "+"-only string passes because
     * the loop never runs.
     */
    private boolean isNumeric(String strNumber)
	{	
		boolean bRet = true;
		int start = 0;
		strNumber = strNumber.trim();// trim added to remove spaces
		
		if(strNumber.startsWith("+"))
			start = 1;
		
		for(int i = start;i<strNumber.length();i++)
		{
		
				char chEach = (char)strNumber.charAt(i);
				if(
						Character.isDigit(chEach) == false)
				{
						bRet = false;
						break;
				}	  
		}
	 	
		return bRet;
	}
    /**
     * Returns the text for a message code, or an empty string after logging any lookup failure.
     */
    private String getMessage(String strMsgCode) {

        String strMsg = "";
        try {
            strMsg = MessageController.getMessage(strMsgCode);            
        } catch (Exception ec)
        {
            try{
                LogController.getLogController().addLogMsg("event","error",ec.getMessage());
            }catch(IOException ioe)
            {
                MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
            }
        } 
          return strMsg;
    }
}
