package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.hns.ConfigureHNSTelephonyScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class is used for capturing action events triggered in 
 * ConfigureHNSTelephonyScreen class.
 * This class implements the ActionListener interface
 */
public class HNSTelephonySettingsListener implements java.awt.event.ActionListener {
	/**
	 * Object of ConfigureHNSTelephonyScreen screen, added mainly for 
	 * invoking public methods written in ConfigureHNSTelephonyScreen class
	 */
	ConfigureHNSTelephonyScreen m_parent = null; 
	/**
	 * Constructor for initialzing member variables
	 * @param aParent object added mainly for invoking public methods written
	 * in ConfigureHNSTelephonyScreen class
	 */
	public HNSTelephonySettingsListener(ConfigureHNSTelephonyScreen aParent){
	  m_parent = aParent;
	}
	
	/**
	 * Validates the MSN numbers, sends the telephony settings and restarts
	 * the terminal when the voice mode was changed and confirmed.
	 * 
	 * @param anActionEvent the action event for event triggerd in generic screen 
	 */
	public void actionPerformed(java.awt.event.ActionEvent anActionEvent) {
		// Result of the confirm dialog
		int cnfrmResult = 2;
		boolean isValidEntry=true;
		long msn=0;
		String message1 = "";
		String message2 = "";
		 Map mapping=null;	
		 ImageIcon alertIcon = new ImageIcon(Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));
	   // If the resource file is missing, built-in English text is used, but mapping stays null.
	   try {
			mapping=ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
			message1=(String) mapping.get("message1");
			message2=(String) mapping.get("message2");
		} catch (FileNotFoundException e2) {
			
			message1="Please enter valid MSN numbers.The value of a MSN number should not be \nless then -9223372036854775808 or exceed 9223372036854775807.";
			message2="Error";
		}
	 ButtonGroup voiceMode=m_parent.getVoiceModeButtonGroup();
	 String m_speech=m_parent.getSpeechTextField();
	 String m_audio=m_parent.getAudioTextField();
	 String m_Udi=m_parent.getUDITextField();
	 String m_Rdi=m_parent.getRDITextField();
	 String voiceModeSelected=voiceMode.getSelection().getActionCommand();
	  // Each MSN must parse as a signed long, from -9223372036854775808 to 9223372036854775807.
	  // For example "12345" passes, while "" or "12 345" fails. msn is used only for this check.
	  try{
	      msn=Long.parseLong(m_speech);
	      msn=Long.parseLong(m_audio);
	      msn=Long.parseLong(m_Udi);
	      msn=Long.parseLong(m_Rdi);
	     }
         catch(NumberFormatException exception){
          // The first failure stops the checks, shows one error and sends nothing; the dialog
          // stays open.
          isValidEntry=false;
          ImageIcon anErrorImage = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
          JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), message1, message2 , JOptionPane.INFORMATION_MESSAGE,anErrorImage);
	     }
		if(isValidEntry){
			// Confirmation is asked only when the voice mode differs from the current port status.
			// Otherwise cnfrmResult stays 2, and the MSNs are sent without a restart.
			if (!voiceModeSelected.equals(m_parent.getTelephonyPortStatus())){
			 cnfrmResult=JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String) mapping.get("restart_terminal"),(String) mapping.get("resettitle"),JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, alertIcon);
			}
			  // No and a closed dialog both abandon everything, including the MSNs, and leave the
			  // dialog open.
			  if(cnfrmResult==JOptionPane.NO_OPTION || cnfrmResult==JOptionPane.CLOSED_OPTION)
				  return;
			  // Each MSN is set and sent on its own, in the order speech, audio, UDI, RDI, because
			  // setInputData carries one key and value per send.
			  CIFManager.getCIFManager().setInputData("MSN_SPEECH",m_speech);
			  CIFManager.getCIFManager().sendIHSETDetails();
			  CIFManager.getCIFManager().setInputData("MSN_AUDIO",m_audio);
			  CIFManager.getCIFManager().sendIHSETDetails();
			  CIFManager.getCIFManager().setInputData("MSN_UDI",m_Udi);
			  CIFManager.getCIFManager().sendIHSETDetails();
			  CIFManager.getCIFManager().setInputData("MSN_RDI",m_Rdi);
			  CIFManager.getCIFManager().sendIHSETDetails();
			  // The voice mode is sent only after a Yes, after the MSNs, and right before the
			  // reboot.
			  if (cnfrmResult==JOptionPane.YES_OPTION) {
				CIFManager.getCIFManager().setInputData("VOICE_MODE",voiceModeSelected);
				CIFManager.getCIFManager().sendIHSETDetails();
				boolean returnValue=true;
				//Resetting UT 
				ResetBO aresetBO = new ResetBO("1", "1");
				CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(aresetBO);
				StartupManager.getStartupManager().rebootUT();
			}			  
			  // Reached after a reboot request as well as without one.
			  m_parent.getDialog().dispose();	  
			} 
	}
}
