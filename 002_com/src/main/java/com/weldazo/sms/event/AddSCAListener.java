/*
 * Handles the Add button of the AddNewSCA dialog. It reads the number and operator from
 * AddNewSCA's static text fields and checks them in a fixed order, stopping at the first failure.
 * A valid entry is written through SCAListHelper. Only when SCAListHelper.duplicateCheck is true
 * after that write is the entry also passed to SettingsServiceHandler, appended to the parent
 * dialog's list model and to NewConfigureSMS's model, and the combobox refreshed. Alert texts come
 * from the message catalogue, and their title comes from the parent dialog's labels.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.service.SCAListHelper;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.sms.ui.AddNewSCA;
import com.weldazo.sms.ui.NewConfigureSMS;
import com.weldazo.sms.ui.ServiceCenterAddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;

/**
 * 
 * This class contain all the actions performed on the Add button.
 */

public class AddSCAListener implements ActionListener{

	/**
	 * Both dialogs and lbl are set only by the two-argument constructor; actionPerformed reads
	 * them, so only instances built that way can handle events.
	 */
	ServiceCenterAddress m_SCAMainJDialog;
	AddNewSCA m_addNewSCAJDialog;
	
	String iconPath2 = "";
	ImageIcon iconError =  null;
	
	HashMap lbl = null;
	
	/**
	 * Reassigned by every validation branch before it is read, so no result carries over from an
	 * earlier click.
	 */
	boolean bCheck = false;
	
	public AddSCAListener(){
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon( ResourceManager.getResourceManager().getResourceURL(iconPath2) );
	}
	
	public AddSCAListener( ServiceCenterAddress parentJDialog, AddNewSCA addNewSCADialog ) {
		m_SCAMainJDialog = parentJDialog;
		m_addNewSCAJDialog = addNewSCADialog;
		
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon( ResourceManager.getResourceManager().getResourceURL(iconPath2) );
		
		lbl = m_SCAMainJDialog.getMessageLables();
	}
			
	public void actionPerformed(ActionEvent e) {
		final String SMS_0018 = "SMS_0018";
		final String SMS_0039 = "SMS_0039";
		final String SMS_0043 = "SMS_0043";
		// Input comes from static fields of AddNewSCA, trimmed, not from the dialog instance held
		// in m_addNewSCAJDialog.
		String strNewSCA = AddNewSCA.m_newSCA.getText().trim();
		String strOperator = AddNewSCA.m_operator.getText().trim();
		
		// Check order: empty number (SMS_0018), empty operator (SMS_0039), non-numeric number
		// (SMS_0018 again), more than 15 characters (SMS_0043).
		if( strNewSCA.equals( "" ) ) {
			bCheck = false;
			JOptionDialog.showMessageDialog( m_addNewSCAJDialog, getMessage(SMS_0018), (String)lbl.get("Alert"), JOptionDialog.ALERT_MESSAGE);
			AddNewSCA.m_newSCA.requestFocus();
		}else if( strOperator.equals( "" ) ) {
			bCheck = false;
			JOptionDialog.showMessageDialog( m_addNewSCAJDialog, getMessage(SMS_0039), (String)lbl.get("Alert"), JOptionDialog.ALERT_MESSAGE);
			AddNewSCA.m_operator.requestFocus();
		}else if( !isNumeric( strNewSCA ) ) {
			bCheck = false;
			JOptionDialog.showMessageDialog( m_addNewSCAJDialog, getMessage(SMS_0018), (String)lbl.get("Alert"), JOptionDialog.ALERT_MESSAGE);
			AddNewSCA.m_newSCA.requestFocus();
		}else if( strNewSCA.length() > 15 ) {
			bCheck = false;
			JOptionDialog.showMessageDialog( m_addNewSCAJDialog, getMessage(SMS_0043), (String)lbl.get("Alert"), JOptionDialog.ALERT_MESSAGE);
			AddNewSCA.m_newSCA.requestFocus();
		}else {
			bCheck = true;
		}
		
		if( bCheck ) {
			SCA newSCA = new SCA( strNewSCA.trim(), strOperator.trim() );
			try {
				new SCAListHelper().writeToFile( newSCA );
				// This static flag is read right after writeToFile, and the lists and settings
				// change only when it is true.
				if( SCAListHelper.duplicateCheck ) {
					new SettingsServiceHandler().addSCA( newSCA );
					DefaultListModel dlmSCA = m_SCAMainJDialog.getDataModel();
					dlmSCA.addElement( newSCA );
					// After the append, the selection moves to the first row, not to the new
					// entry.
					m_SCAMainJDialog.m_serviceJList.setSelectedIndex(0);
										
					NewConfigureSMS.getDataModel().addElement(newSCA);
					NewConfigureSMS.refreshCombobox();
				}
			}catch( Exception ex ) {
				JOptionDialog.showMessageDialog( m_addNewSCAJDialog, ex.toString(), (String)lbl.get("Alert"), JOptionDialog.ALERT_MESSAGE);
				return;
			}
			// The dialog closes whether or not the entry was added; if saving throws, the error is
			// shown and the dialog stays open.
			m_addNewSCAJDialog.dispose();
		}else {
			// Runs after the failed branch's own requestFocus, so focus ends on the number field
			// even when the operator was empty.
			AddNewSCA.m_newSCA.requestFocus();
		}
	}

	/**
	 *  checks if the string passed as parameter is a numeric value or not.
	 */
	private boolean isNumeric( String strNumber ) {
		// One leading "+" is allowed. A lone "+" returns false, and Character.isDigit also accepts
		// non-ASCII digits.
		boolean bRet = true;
		char chEach;
		int start = 0;
		strNumber = strNumber.trim();
		if( strNumber.startsWith("+")) {
			start = 1;
		}
		if( strNumber.length() == start ) {
			return false;
		}
		for( int i=start; i<strNumber.length(); i++ ) {
			chEach = strNumber.charAt( i );
			if( !Character.isDigit( chEach ) ) {
				bRet = false;
				break;
			}
		}	
		return bRet;
	}
	/**
	 * returns the message string for the supplied message id from message cataloge
	 */
	   private String getMessage(String strMsgCode) {
			// Returns "" if the catalogue lookup throws; the error is logged, and a logging
			// failure is shown through MessageHandler.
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
