/*
 * Handles the settings dialog's Apply and Ok commands: it keeps the dialog open while the
 * signature box is ticked with a blank signature, saves the on-screen values only when the dirty
 * flag is set, and then updates the compose window's character limit. bsigValue carries the result
 * of signatureCheck() to the close decision within the same call.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.service.SettingsServiceHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

//Ok Button  Listener

class OkListener implements ActionListener{
	
	NewConfigureSMS m_parent;
	boolean bsigValue=false;
	
	public OkListener(NewConfigureSMS parent)
	{
	m_parent=parent;
	}
	public void actionPerformed(ActionEvent e)
	{
	    // Both commands behave the same, except that Apply first moves focus to the tabbed pane.
	    if(e.getActionCommand().equalsIgnoreCase("Apply"))
	    {
	    	signatureCheck();
	    	m_parent.m_mainTabbedPane.grabFocus();
			if(m_parent.getDataSend())
			{
				m_parent.setDataSend(false);
				performAction();
			}
		    if (!bsigValue)
			{
		    	m_parent.getInstance().dispose(); 
			}
	    }
	    else if(e.getActionCommand().equalsIgnoreCase("Ok"))
	    {
	    	signatureCheck();
	    	if(m_parent.getDataSend())
			{
				m_parent.setDataSend(false);
				performAction();
			}
	    	if (!bsigValue)
			{
				m_parent.getInstance().dispose();
			}
		}
	}
	/**
	 * A ticked box with a blank or whitespace-only signature shows the prompt and clears the dirty
	 * flag, so performAction() is skipped and nothing is saved until the signature is filled in.
	 */
	private void signatureCheck()
	{
		bsigValue=false;
		if(m_parent.m_asnJCheckBox.isSelected())
		{
		String str=m_parent.m_signJTextArea.getText().trim();
		if (str.equalsIgnoreCase(""))
		{
			JOptionDialog.showMessageDialog(m_parent,m_parent.strMessage1,m_parent.strMessage,JOptionPane.INFORMATION_MESSAGE);
			m_parent.setDataSend(false);
			bsigValue=true;
		}
		}
	}
	private void performAction()
	{
	    SCA comboSelection=null;
	    String selectedSCA="";
		// With no addresses, selectedSCA becomes null and the stored address is left unchanged.
		if(m_parent.m_serviceJCombo.getItemCount()!=0)
		{
		comboSelection=(SCA)m_parent.m_serviceJCombo.getSelectedItem();
		selectedSCA=comboSelection.getNumber();
		}
		else
		selectedSCA=null;
		//Check for null values

		if(m_parent.m_currentSettings!=null)
		{
			//If valid data set it to current settings 
			if(selectedSCA!=null)
			m_parent.m_currentSettings.setSCA(selectedSCA);
			// Indices are stored as strings, for example "4", which start() parses back.
			m_parent.m_currentSettings.setVP(String.valueOf(m_parent.m_validityCombo.getSelectedIndex()));
			m_parent.m_currentSettings.setMsgClass(String.valueOf(m_parent.m_classCombo.getSelectedIndex()));
			m_parent.m_currentSettings.setUseSameCentreForReply(m_parent.m_sscJCheckBox.isSelected());
			m_parent.m_currentSettings.setRequestStatusReport(m_parent.m_rsrJCheckBox.isSelected());
			m_parent.m_currentSettings.setSendUnicodeMessage(m_parent.m_sumJCheckBox.isSelected());
			// The signature text is replaced only while the box is ticked, so unticking keeps the
			// stored text and only clears the flag.
			if(m_parent.m_asnJCheckBox.isSelected()) 
				m_parent.m_currentSettings.setSignature(m_parent.m_signJTextArea.getText().trim());

			m_parent.m_currentSettings.setAddSignature(m_parent.m_asnJCheckBox.isSelected());

			//save all settings
			new SettingsServiceHandler().saveSettings(m_parent.m_currentSettings);

			// A Unicode message allows 70 characters per message, otherwise 160.
			if (m_parent.m_currentSettings.isSendUnicodeMessage())
			{
				InmarsatSMS.nMaxCount=70;
			}
			else 
			{
				InmarsatSMS.nMaxCount=160;
			}


			if(InmarsatSMS.m_instance!=null)
			{
			InmarsatSMS.countCheck();

			JLabel label = (new UIObjectHolder().getUI().getWordCountLabel());
			String existingText=label.getText();
			// The label must contain "/"; "12/160" splits at index 2 and, after switching to
			// Unicode, becomes "12/70".
			int sepIndex = existingText.lastIndexOf("/");
			String maxCountLabel = existingText.substring(sepIndex,existingText.length());
			String wordCountLabel = existingText.substring(0,sepIndex);
			if (!maxCountLabel.equals(String.valueOf(InmarsatSMS.nMaxCount)))
			label.setText(wordCountLabel+"/"+InmarsatSMS.nMaxCount);

			new UIObjectHolder().getUI().setLabel();
		
			}
		}
	}
}
