/*
 * Swing action that reads the current selection in the inbox screen's message list and passes the
 * selected Message's address to the contacts module's AddListener, which then runs with the same
 * event. With nothing selected, it shows an alert built from catalogue code SMS_0019 instead.
 * Before adding, it makes sure the contact manager's list is loaded.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMSInbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * 
 * Action listener that adds the sender of the selected inbox message as a contact.
 * 
 * It fetches the sender number from that particular message
 * and calls 'actionPerformed(e)' of the ContactService 'AddListener'
 * created with the number as parameter.
 * 
 *
 */

public class AddContactListener implements ActionListener{

	/**
	 * Reassigned from the inbox screen on each action rather than kept from construction, so a
	 * replaced list is still found.
	 */
	private JList m_msgList = null;
	private HashMap m_hmScreenLabels = null;
	private String m_strScreenFile = "InmarsatSMS";
	
	String iconPath1 = "";
	ImageIcon iconInfo =  null;
	
	String iconPath2 = "";
	ImageIcon iconError =  null;
	
	/**
	 * Loads both icons from resource paths and the screen's label map, whose "Alert" entry becomes
	 * the title of the no-selection dialog.
	 */
	public AddContactListener(){				
		
	    iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon( ResourceManager.getResourceManager().getResourceURL(iconPath2) );
		
		iconPath1 = "com/weldazo/startup/resource/images/Info.gif";
		iconInfo =  new ImageIcon( ResourceManager.getResourceManager().getResourceURL(iconPath1) );
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels( m_strScreenFile );
	}
		
	public void actionPerformed(ActionEvent e) {
		final String SMS_0019 = "SMS_0019";
		 m_msgList = InmarsatSMSInbox.getJList();
		 
		// JList returns -1 when no row is selected, which picks the alert branch.
		int selectedIndex = m_msgList.getSelectedIndex();		// index of the selected message
		Message message = null;          
		if( selectedIndex == -1 ) {
			new FrameBean();
			JOptionDialog.showMessageDialog( FrameBean.getFrame(), getMessage(SMS_0019), (String) m_hmScreenLabels.get( "Alert" ), JOptionDialog.ALERT_MESSAGE );
		}else{
			// When the contact manager holds no contacts, readContactListFromUT is called before
			// the add; a non-empty list is left as it is.
			List contactslist = ContactManager.getObj().getAllContactList();
	    	if(contactslist.size()==0){
	    		ContactManager.getObj().readContactListFromUT();
	    	}
			DefaultListModel dlm  = ( DefaultListModel ) m_msgList.getModel();
			// The list model must be a DefaultListModel holding Message objects, or these casts
			// throw ClassCastException.
			message  = ( Message ) dlm.getElementAt( selectedIndex );
						
			new AddListener(message.getAddress()).actionPerformed(e);
			System.out.println("AddContactListener.actionPerformed()"+message.getAddress());
			
		}
		 
	}
	/**
	 *  returns the message string for the supplied message id from message cataloge
	 */
	   private String getMessage(String strMsgCode) {
			// Returns "" when the catalogue lookup throws, so the dialog then shows empty text;
			// the error is logged, and a failure to log is shown through MessageHandler.
			String strMsg = "";
			try {
				strMsg = MessageController.getMessage(strMsgCode);
			}catch(Exception ec) {
				try {
					LogController.getLogController().addLogMsg("event", "error", ec.getMessage());
				} catch (IOException ioe) {
					MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
				}
			}
			return strMsg;
		}


}
