/*
 * Saves the address and text from the create zone as one or more drafts through
 * MessageServiceHandler, and appends the returned messages to the draft list model. Saving is
 * refused with error SMS_0034 when there is no GPS registration, and with alert SMS_0020 when the
 * address field is empty. After a save, both input fields are cleared and the optional SendSMS
 * dialog is closed. The word-count label is reset, focus goes back to the address field, and the
 * sent SMS store is re-read before the lists are refreshed.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.DraftList;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.sms.ui.InmarsatSMSDraft;
import com.weldazo.sms.ui.SendSMS;
import com.weldazo.sms.ui.UIObjectHolder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
*
*	The SaveMessageHandler class is called when the we click on the save button on SMS
*/ 

public class SaveMessageHandler implements ActionListener 
{

    /**
     * Despite the prefixes, both fields are the text components the address and the message body
     * are read from and cleared.
     */
    private JTextField m_strSendAddressField;
    private JTextArea m_strSendMessageText;
    /**
     * Passed to saveMessage as the box type. If it is empty, it is filled from the clicked
     * button's action command, and that value is kept for later clicks.
     */
    private String m_strBoxType;
    /**
     * Only set by the second constructor; the dialog is closed after a save only when it is
     * present.
     */
    private  SendSMS m_sendSMSDialog = null;
    /**
     * Read once from the session at construction. One particular UT name skips appending the saved
     * messages and selects the last row instead.
     */
    private String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
    String iconPath2 ="";
    ImageIcon iconError = null;	
    private  HashMap m_hmScreenLabels;
    private String m_strScreenFile = "InmarsatSMS";	
    
    public SaveMessageHandler(JTextField strSendAddressField,JTextArea strSendMessageText, String strBoxType) 
    {
    	m_strSendAddressField = strSendAddressField;
    	m_strSendMessageText = strSendMessageText;
    	m_strBoxType = strBoxType;	
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";		
		iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		
		System.out.println("screen label handler is "+m_hmScreenLabels);
    }
    public SaveMessageHandler(JTextField strSendAddressField,JTextArea strSendMessageText, String strBoxType, SendSMS sendSMSDlg) 
    {
		m_strSendAddressField = strSendAddressField;
		m_strSendMessageText = strSendMessageText;
		m_strBoxType = strBoxType;
		m_sendSMSDialog = sendSMSDlg;
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";		
		iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		
		System.out.println("screen label handler is "+m_hmScreenLabels);
    }

    public void actionPerformed(ActionEvent e)
    { 
		String SMS_0020 = "SMS_0020";
		String SMS_0034 = "SMS_0034";
		Message savedMessage = null;
		int index = -1;
		
		// Without GPS registration, nothing is saved and an error dialog with the error icon is
		// shown.
		if(!GPSManager.getManager().getRegistrationStatus()) 
		{
		
			String strErrorMessage;
				try {
			
			    strErrorMessage = MessageController.getMessage("SMS_0034");
			} catch (Exception ec) {
			    strErrorMessage = "Cannot save message";
			}
				new FrameBean();
				JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage,(String)m_hmScreenLabels.get("Error"), JOptionDialog.ERROR_MESSAGE, iconError ); 
	
		}
		else 
		{
		// Only an exactly empty address is refused; an address made only of spaces is passed on to
		// saveMessage.
		if (m_strSendAddressField.getText().equals("")) 
		{
		    String strErrorMessage;
		    try 
		    {
		    	strErrorMessage = MessageController.getMessage(SMS_0020);
		
		    } catch (Exception ec) 
		    {
		    	strErrorMessage = "Address field is empty!";
		    }
		System.out.println("strErrorMessage is "+strErrorMessage);
		System.out.println("m_hmScreenLabels"+(String)m_hmScreenLabels.get("Error"));
		new FrameBean();
		JOptionDialog.showMessageDialog(FrameBean.getFrame(), strErrorMessage,(String)m_hmScreenLabels.get("Alert"), JOptionDialog.ALERT_MESSAGE ); 
		
		} 
		else 
		{	
			if (m_strBoxType.equals("")) 
		    {
		    	// The event source is expected to be a JButton whose action command names the box.
		    	JButton buttonSource = (JButton)e.getSource();
		    	m_strBoxType = buttonSource.getActionCommand();
		    }
			
		    // The returned vector may hold null entries, which are skipped below.
		    Vector savedMessages = new MessageServiceHandler().saveMessage(m_strSendAddressField.getText(),m_strSendMessageText.getText(), m_strBoxType);
	
		    JList draftList = InmarsatSMSDraft.getJList();
	
		    DefaultListModel dlm;
		    
		
		System.out.println("SaveMessageHandler.actionPerformed() "+draftList.getModel().getClass().toString());
		dlm = (DefaultListModel)draftList.getModel(); 
		if(!m_strUtName.equalsIgnoreCase("Thrane & Thrane"))
		{
		    for (int i=0; i < savedMessages.size();i++ ) 
		    {
		    		    	
		    	savedMessage = (Message)savedMessages.get(i);
		    	if (savedMessage != null) 
		    	{
		    		index = DraftList.getInstance().getList().indexOf(savedMessage);
		    		// Each saved message is appended at the end of the draft list model.
		    		dlm.addElement(savedMessage);	    		
		    	}
		    }
		
		    // Row 0 is selected, not the new message. Example: with two drafts already present,
		    // the new draft goes to row 2 while the selection moves to row 0.
		    draftList.setSelectedIndex(0);// select the first
		    						      // message in the list
		}
		else
		{
			draftList.setSelectedIndex( dlm.getSize()-1);
		}
	
		// The inputs are cleared only after the save, so the next message starts empty.
		m_strSendAddressField.setText("");
		m_strSendMessageText.setText("");
		if(m_sendSMSDialog!=null) 
	     {		
	    	 m_sendSMSDialog.close();
	     }
	    InmarsatSMS.clearCreateZone();

	     UIObjectHolder uiObject = new UIObjectHolder();
		 // Resets the counter to zero over the maximum; with nMaxCount at 160 it shows 0/160.
		 uiObject.getUI().getWordCountLabel().setText("0/"+String.valueOf(InmarsatSMS.nMaxCount));
	    m_strSendAddressField.setRequestFocusEnabled(true);
	    m_strSendMessageText.setRequestFocusEnabled(true);
	    m_strSendAddressField.requestFocus();
	    
	    // As after a resend, the sent SMS store is re-read with "4" and the SMS lists are
	    // refreshed.
	    SMSManager.getObj().reReadSentSMS("4");
	    InmarsatSMS.refreshList();

	
	    }
	}
}

}
