/*
 * Handles the export button of the contacts screen. If no rows are selected, it shows an alert
 * asking for a selection. Otherwise it hands over to ContactManager.exportContact, which is called
 * without the selection. Any exception from that path is logged and shown in an error dialog.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.ui.FrameBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ExportListener implements ActionListener
{

	NewContactsUI m_parent;
	JFrame parentFrame = null;
	String iconPath2 ="";
	ImageIcon icon2=null;
	
	String iconPath3 ="";
	ImageIcon icon3=null;
	HashMap labels = null;

	/**
	 * Loads the error and alert icons once and takes the dialog labels from the parent screen.
	 */
	public ExportListener(NewContactsUI ui)
	{
		
		m_parent = ui;
		
		iconPath2 ="com/weldazo/startup/resource/images/Error.gif";
		icon2=new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		
		iconPath3 ="com/weldazo/startup/resource/images/Alert.gif";
		icon3=new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
		
		labels = m_parent.getScreenLabels();
	}

	public void actionPerformed(ActionEvent e) {
		System.out.println("ExportListener.actionPerformed()");
		String CTM_0009="CTM_0009";
		parentFrame = FrameBean.getFrame();
		
		int[] selected = m_parent.getSelectedIndicesofTable();
		try {
			// An empty selection stops here with the CTM_0009 prompt and the alert icon; the error
			// icon is kept for failures.
			if (selected.length == 0){
				JOptionDialog.showMessageDialog(m_parent,	getMessage(CTM_0009), (String) labels.get("ClickOk"),
						JOptionPane.OK_OPTION,icon3); 
				
			}
			else{
				ContactManager.getObj().exportContact();	
			}
		}
		
		catch(Exception exep){			
			// Any exception during export is logged and reported as an export failure with the
			// error icon.
			try {
				// If logging itself fails with an IOException, its message is shown through
				// MessageHandler, and the error dialog below still appears.
				LogController.getLogController().addLogMsg("event", "error", exep.toString());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
			}
			// The dialog text is built from the exception's toString, not from a message code.
			JOptionDialog.showMessageDialog(m_parent,	"Unable to export contacts: " + exep.toString(), (String) labels.get("ClickOk"),
					JOptionPane.OK_OPTION,icon2);		
		}
	}
	/**
	 * To get the message for the given message code
	 * 
	 * @param strMsgCode
	 * @return
	 */
	private String getMessage(String strMsgCode) {
		// Every failed lookup falls back to the export prompt, and CTM_0009 is the only code this
		// class requests.
		String strMsg = "";
		try {
			strMsg = MessageController.getMessage(strMsgCode);
		} catch (Exception ec) {
			try {
				LogController logController = LogController
						.getLogController();
				logController.addLogMsg("event", "error", ec.getMessage());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(
						ioe.getMessage());
			}
			strMsg = "Please select the contacts you wish to export";
		}
		return strMsg;
		
	}
}
