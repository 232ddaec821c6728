/*
 * Imports messages from a file that the user picks in a single-selection file chooser. Each
 * imported message is appended to the inbox, outbox or draft list model according to its own box
 * flags. A wait cursor is shown on the SMS container while the import and the list updates run,
 * and the default cursor is restored afterwards. Cancelling the chooser changes nothing.
 */
package com.weldazo.sms.event;

import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.sms.ui.InmarsatSMSDraft;
import com.weldazo.sms.ui.InmarsatSMSInbox;
import com.weldazo.sms.ui.InmarsatSMSOutbox;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;

/**
 * 
 *	The ImportSMSListener class presents the user with a file chooser and
 *   imports the messages of the selected file into the inbox, outbox or draft lists.
 */

public class ImportSMSListener extends AbstractAction implements
		ActionListener {
	
	
	
	/**
	 * Holds the list model the current message is added to. It is reassigned for every message and
	 * kept between calls.
	 */
	DefaultListModel uiData;

 	public void actionPerformed(ActionEvent e) 
 	{	
 		
 		JFileChooser m_chooser =new JFileChooser();
 		m_chooser.setMultiSelectionEnabled(false);
 		// Preselects the current directory as the starting point of the chooser.
 		m_chooser.setSelectedFile(new File("."));		
 		int m_option = m_chooser.showOpenDialog(FrameBean.getFrame()	);	
 		
 		if(m_option == JFileChooser.APPROVE_OPTION) 
		{				
		  	File m_sf = m_chooser.getSelectedFile();
		  	 InmarsatSMS.getContainer().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		  	//get the list from the file
		  	
		  	MessageServiceHandler msgServiceHandler=new MessageServiceHandler();
		  	// A null result adds nothing, but the cursor is still reset below.
		  	List lstImportedMessages=msgServiceHandler.importMsgsFromFile(m_sf.getAbsolutePath());
		  	
		  	if( lstImportedMessages!=null)
		  	{
				for(int i=0;i<lstImportedMessages.size();i++)
				{   
					Message msg=(Message)lstImportedMessages.get(i) ;	  	
					
					 // The inbox flag is checked first, then the outbox flag, and anything else
					 // goes to the draft list. updateMMI(0) runs once for each inbox message.
					 if(msg.inInbox())
					{
					 	uiData = (DefaultListModel)InmarsatSMSInbox.getJList().getModel();
					 	SMSManager.getObj().updateMMI(0);	 	
					}
					else if(msg.inOutbox())
					{
					 	uiData = (DefaultListModel)InmarsatSMSOutbox.getJList().getModel();
					}
					else
					{ 	
					 	uiData = (DefaultListModel) InmarsatSMSDraft.getJList().getModel();
					}
					
					// Messages are appended at the end of the list. Importing the same file twice
					// adds its messages twice.
					uiData.addElement((Message)lstImportedMessages.get(i));
				}
			
		  	}
		  	 InmarsatSMS.getContainer().setCursor(Cursor.getDefaultCursor());
		  	
		} //end of if option approve.
 	}
 	

}
