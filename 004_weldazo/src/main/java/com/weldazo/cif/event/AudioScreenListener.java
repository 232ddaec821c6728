package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.AudioScreen;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>Title: AudioScreenListner </p>
 * <p>Description: This class listens for audio events and call to change the audio state</p>
 
 */
public class  AudioScreenListener implements ActionListener{
	private boolean m_AudioStatus;
	String	m_strUTName;
	private AudioScreen		m_audioScreen;
	private String	 m_smyAliasName			= "AudioScreenListener";



	/*
	* Creates the listener for the given audio screen and stores the UT name of the current session.
	*
	*@param screen the audio screen whose buttons are handled
	*/
	public AudioScreenListener(AudioScreen screen)
	{
		m_AudioStatus = false;
		m_audioScreen = screen;
		// The UT name is read once, when the listener is created.
		m_strUTName =(SecurityManager.getSecurityManager().getSessionInfo()).getUTName();
		
	}


	@Override
	public void actionPerformed(ActionEvent ae) {
	
		
			// The radio buttons are read on every command, so the status follows the screen. An
			// "on" command then forces it to true.
			if(m_audioScreen.m_onRadioButton.isSelected()){
				m_AudioStatus = true;
			}
			else if (m_audioScreen.m_offRadioButton.isSelected()){
				m_AudioStatus = false;
			}
		
			if (ae.getActionCommand().equals("on")) 
			{
				m_AudioStatus = true;
			}
			else if (ae.getActionCommand().equals("ok")) 
			{
				String value = "";
				
				// The value is inverted: audio on is sent as "0" and audio off as "1".
				if(m_AudioStatus)
					value="0";
				else 
					value = "1";

				CIFManager.getCIFManager().setInputData(value);
				CIFManager.getCIFManager().sendCSILDetails();
				m_audioScreen.m_audioDialog.dispose();
				
			}
			else if (ae.getActionCommand().equals("cancel")) 
			{
				// Cancel swaps the radio selection to the opposite button, and the status ends up
				// false either way.
				if(m_AudioStatus){
					m_audioScreen.m_onRadioButton.setSelected(false);
					m_audioScreen.m_offRadioButton.setSelected(true);
					m_AudioStatus=false;
				}
				else
				{
					m_audioScreen.m_offRadioButton.setSelected(false);
					m_audioScreen.m_onRadioButton.setSelected(true);
					m_AudioStatus=false;
				}
				m_audioScreen.m_audioDialog.dispose();
			}
			else if(ae.getActionCommand().equals("help"))
			{
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}

	
	}

}
