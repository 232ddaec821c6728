/*
 * Handles the two settings-dialog commands, "Apply" and "Ok", for the NewConfigureSMS window. Both
 * first run signatureCheck, which sets the shared bsigValue flag. If the parent marks data as
 * pending, both then copy the dialog's controls into the current settings and save them. "Apply"
 * also shows a wait cursor, stores the caching on/off choice and can restart the SMS manager. It
 * then writes that choice to the caching properties file. Both commands close the dialog unless
 * the signature check failed.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.StringUtilities;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JLabel;

/**
 * Handles the Apply and Ok buttons of the SMS settings dialog: validates the
 * signature, saves the settings and stores the caching mode.
 */
class TextSettingsOkListener implements ActionListener {
    NewConfigureSMS m_parent;
    boolean	bsigValue = false;

    public TextSettingsOkListener(NewConfigureSMS frame) {
        m_parent = frame;
    }

    public void actionPerformed(ActionEvent ae) {
        // Commands are matched ignoring case. Any other command does nothing.
        if(ae.getActionCommand().equalsIgnoreCase("Apply"))
        {
        
		    // The wait cursor is set before the slow work. It is reset after the try/catch, so the
		    // checked exceptions caught there still restore the default cursor.
		    LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));	

	        // Must run before getDataSend. A blank signature clears the data-send flag, so
	        // performAction is skipped.
	        signatureCheck();
	       
	        m_parent.m_mainTabbedPane.grabFocus();
        if (m_parent.getDataSend()) {
            // The flag is cleared before saving, so a repeated click does not save again unless
            // the parent sets it anew.
            m_parent.setDataSend(false);
            	performAction();
            	
        }
        
        StringUtilities str_instance = new StringUtilities();
		try {
			if(m_parent.m_objRbCachingON.isSelected())
			{
				ConstantClass.isCachingON = true;
			    // The SMS manager is started, and the list refreshed, only when commands were
			    // sent. Clearing isCmdsSent stops the next Apply from repeating this.
			    if(NewConfigureSMS.isCmdsSent){
			    	if(SMSManager.st_SMSState == 1){
			    		SMSManager.getObj().start();
			    		SMSManager.st_SMSState = 1;
			    	}else{
			    		SMSManager.getObj().start();
			    	}
			    	InmarsatSMS.refreshList();
			    	NewConfigureSMS.isCmdsSent = false;
			    }
			}
			else
			{
				ConstantClass.isCachingON = false;
			}
			
			// The whole file is read first, so its other keys survive when it is written back with
			// isCaching replaced as "true" or "false".
			Properties p0=str_instance.readPropertyFile(ConstantClass.SMSCACHING_FILEPATH);
			
			p0.setProperty("isCaching",Boolean.toString(ConstantClass.isCachingON));
			FileOutputStream cachingOut = new FileOutputStream(ConstantClass.SMSCACHING_FILEPATH);
			// The finally block closes the stream even when store fails, and that IOException is
			// then caught below.
			try {
				p0.store(cachingOut, "stored");
			} finally {
				cachingOut.close();
			}
				
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (FileReadErrorException e) {
			e.printStackTrace();
		} catch (PropertyFileValueMissingException e) {
			e.printStackTrace();
		}
		
     	LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));	
        // bsigValue is true only when the signature was missing, so the dialog stays open for the
        // user to fill it in.
        if(!bsigValue)
        {
        m_parent.getInstance().dispose();
        }
        }
        else if(ae.getActionCommand().equalsIgnoreCase("Ok")){
        	
    	    // Unlike Apply, Ok leaves the caching setting and the cursor alone.
    	    signatureCheck();
	        if (m_parent.getDataSend()) {
	            m_parent.setDataSend(false);
	                performAction();
	                	
	            }
	        if(!bsigValue)
	        {
	        m_parent.getInstance().dispose();
	        }
        }
    }
	/**
	 * Resets the flag on every call. It fails only when the add-signature box is ticked and the
	 * text is empty after trimming.
	 */
	private void signatureCheck() {
		bsigValue = false;
		if(m_parent.m_asnJCheckBox.isSelected()){
	        		if(m_parent.m_signJTextArea.getText().trim().equalsIgnoreCase("")){
	        			JOptionDialog.showMessageDialog(m_parent,
			                    m_parent.strMessage1, m_parent.strMessage,
			                    JOptionDialog.INFORMATION_MESSAGE);
				m_parent.setDataSend(false);
				bsigValue = true;
	        		}
	        	}
		
	}

    // To perform the action
    private void performAction() {
        String tm_selectedNumber;
        // An empty combo gives a null number, and the settings keep their existing SCA.
        if (m_parent.m_serviceJCombo.getItemCount() != 0) {
            tm_selectedNumber = ((SCA) m_parent.m_serviceJCombo.getSelectedItem())
                    .getNumber();
        } else {
            tm_selectedNumber = null;
        }
        if (m_parent.m_currentSettings != null) {
            if (tm_selectedNumber != null)
                m_parent.m_currentSettings.setSCA(tm_selectedNumber);
            // Validity period and message class are stored as index strings. For example,
            // selecting the third entry stores "2".
            m_parent.m_currentSettings.setVP(String
                    .valueOf(m_parent.m_validityCombo.getSelectedIndex()));
            m_parent.m_currentSettings.setMsgClass(String
                    .valueOf(m_parent.m_classCombo.getSelectedIndex()));
            m_parent.m_currentSettings.setUseSameCentreForReply(m_parent.m_sscJCheckBox
                    .isSelected());
            m_parent.m_currentSettings.setRequestStatusReport(m_parent.m_rsrJCheckBox
                    .isSelected());
            m_parent.m_currentSettings.setSendUnicodeMessage(m_parent.m_sumJCheckBox
                    .isSelected());
            // The signature text is replaced only when the box is ticked. Otherwise the old text
            // stays and addSignature is set to false.
            if (m_parent.m_asnJCheckBox.isSelected()) {
                m_parent.m_currentSettings.setSignature(m_parent.m_signJTextArea.getText()
                        .trim());
            }
            m_parent.m_currentSettings.setAddSignature(m_parent.m_asnJCheckBox.isSelected());
            new SettingsServiceHandler().saveSettings(m_parent.m_currentSettings);
            if (m_parent.m_currentSettings.isSendUnicodeMessage()) {
                // The character limit becomes 70 when Unicode is on and 160 otherwise, set after
                // saving so that the SMS screen's count uses the new limit.
                InmarsatSMS.nMaxCount = 70;
            } else {
                InmarsatSMS.nMaxCount = 160;
            }
            // The counter label is refreshed only when the SMS screen instance exists. Its label
            // is reached through the static holder in UIObjectHolder.
            if (InmarsatSMS.m_instance != null) {
                InmarsatSMS.countCheck();
                JLabel tmpwordcount = new UIObjectHolder().getUI().getWordCountLabel();
                String tmpWordText = tmpwordcount.getText();
                int slashIndex = tmpWordText.lastIndexOf("/");
                String wordnumstring = tmpWordText.substring(slashIndex, tmpWordText.length());
                String wordcountstring = tmpWordText.substring(0, slashIndex);
                if (!wordnumstring.equals(String.valueOf(InmarsatSMS.nMaxCount)))
                    tmpwordcount.setText(wordcountstring + "/"
                            + InmarsatSMS.nMaxCount);
                new UIObjectHolder().getUI().setLabel();
            }
        }
    }
}
