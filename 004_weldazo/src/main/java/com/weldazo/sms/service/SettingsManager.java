/*
 * Holds the process-wide current and default SMS settings in static fields. createDefaultSettings
 * builds both from the settings file. In SMS mode, while connected to the terminal, it overrides
 * class, validity format, validity and status report with the terminal's replies.
 * getCurrentSetting rebuilds both on every call, and updateCurrentSetting copies given settings in
 * and writes them to the file.
 */
package com.weldazo.sms.service;

import com.weldazo.commands.CNMICommandBO;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.sms.bo.SMSSettings;
import com.weldazo.sms.exception.SMSSystemException;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.IOException;
import java.util.List;

public class SettingsManager {
	
	private static SMSSettings m_defaultSettings = null;
	private static SMSSettings m_currentSettings = null;
	/**
	 * Evaluated once at class initialisation, so a security session must exist before this class
	 * is first used.
	 */
	private static String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
	private static CNMICommandBO m_cnmi;
	private static boolean statusReport = false;
	public static SMSSettings getDefaultSetting() {
		return m_defaultSettings;
	}

	public static SMSSettings getCurrentSetting() {
		// Rebuilds current and default settings on each call, so the result reflects the file and
		// terminal as they are now; CNMI read failures below are swallowed.
		createDefaultSettings(SMSManager.getSMSMode());
		
		if (GPSManager.getManager().getRegistrationStatus()) {
			try {
				issueCNMI();
			} catch (Exception e) {

			}
		}
		
		// Can still be null when the file read in non-SMS mode has failed so far; a second failure
		// returns null, which saveSettings and restoreSettings check.
		if(m_currentSettings == null){
			createDefaultSettings(SMSManager.getSMSMode());
			}
		
		return m_currentSettings;
	}

	public static void createDefaultSettings(boolean smsMode) {
		SCAListHelperManager scaListHelperMgr =  new SCAListHelperManager();
		String defaultSCA = SCAList.getInstance().getDefaultSCA();
		// When the read fails (null) the built-in values are used, so the steps below always have
		// an object to read.
		SMSSettings smsSettingsFromUT = settingsFromFile();
		if(smsSettingsFromUT == null)
			smsSettingsFromUT = new SMSSettings(defaultSCA,String.valueOf(4),"3",false,false,false,false,"");
		String signature = "";
		if(smsSettingsFromUT.getSignature() != null) 
			signature = smsSettingsFromUT.getSignature();

		short vpFormat = smsSettingsFromUT.getVPFormat();
		// These parses sit outside the try, so a non-numeric stored class or validity throws
		// NumberFormatException to the caller.
		int msgClass = new Integer(smsSettingsFromUT.getMsgClass()).intValue();
		int validity  = new Integer(smsSettingsFromUT.getVP()).intValue();
		// This local shadows the static statusReport field, so getStatusReportFlag is unaffected
		// by this method.
		boolean statusReport = smsSettingsFromUT.isRequestStatusReport();
		SMSDataModel smsModel = null;
		String strIrSt = "";
		String strIrUlConf  = "";
		String strIrUlPrty = "";
		List getResp =null;
		if(smsMode == true)
		{
			try 
		{
				if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() == true)
				{
					getResp =  SMSManager.getObj().getResponse("TextMode");
					if(getResp == null){
						System.out.println("SettingsManager.createDefaultSettings():::::CSMP_ERRROR");
					}
					else{
					// The reply is fo,vp,pid,dcs: the class is in the low DCS bits, as SMSManager
					// writes it, the validity format is in the first octet, and a relative validity
					// period maps back to its option (1 hour ... maximum); the status report request
					// is the CNMI one the program sets. Values the reply does not give keep the file's.
					int firstOctet = Integer.parseInt(((String)getResp.get(0)).trim());
					int dcs = Integer.parseInt(((String)getResp.get(3)).trim());
					// Example: DCS 18 gives class 18 & 3 = 2, and first octet 17 gives format 17 &
					// 0x18 = 16.
					msgClass = dcs & 0x03;
					vpFormat = (short)(firstOctet & 0x18);
					// Example: a validity reply of "167" gives option 2.
					int option = java.util.Arrays.asList("12","71","167","173","255").indexOf(((String)getResp.get(1)).trim());
					if(option != -1)
						validity = option;
					statusReport = issueCNMI();
					}
			}
		
			
		}
			catch(Exception e){
			// A failure part way keeps the fields already replaced and the file's values for the
			// rest; the settings are still built below.
			e.printStackTrace();
			}
			
			// The SCA is always the list default, not the file's, and three flags are fixed to
			// false.
			SMSSettings tempSettingsUT = new SMSSettings(defaultSCA,String.valueOf(validity),
			String.valueOf(msgClass),false,statusReport,false,false,signature);
			tempSettingsUT.setVPFormat(vpFormat);
			m_currentSettings = new SMSSettings(tempSettingsUT);
			
		}			
		else 
			try {
				// On IOException the previous current settings stay in place.
				smsSettingsFromUT = scaListHelperMgr.readSMSSettings();
				m_currentSettings = new SMSSettings(smsSettingsFromUT);
			} catch (IOException e) {
					com.weldazo.commonlib.MessageHandler.displayMessage("SMS_0041");
			}
			
		m_defaultSettings = new SMSSettings(defaultSCA,String.valueOf(4),"3",false,false,false,false,"");
		m_defaultSettings.setVPFormat((short)0);
		
	}
	

	/**
	 * Builds a fresh object field by field so the stored settings do not share the caller's
	 * instance; a failed file write is ignored and only memory changes.
	 */
	public static  void updateCurrentSetting(SMSSettings currrentSettings) {
		m_currentSettings = null;
		m_currentSettings = new SMSSettings();
		m_currentSettings.setSCA(currrentSettings.getSCA());
		m_currentSettings.setVP(currrentSettings.getVP());
		m_currentSettings.setMsgClass(currrentSettings.getMsgClass());
		m_currentSettings.setUseSameCentreForReply(currrentSettings.isUseSameCentreForReply());
		m_currentSettings.setRequestStatusReport(currrentSettings.isRequestStatusReport());
		m_currentSettings.setSendUnicodeMessage(currrentSettings.isSendUnicodeMessage());
		m_currentSettings.setSignature(currrentSettings.getSignature());
		m_currentSettings.setVPFormat(currrentSettings.getVPFormat());
		m_currentSettings.setAddSignature(currrentSettings.isAddSignature());
		
		try {
			new SCAListHelperManager().writeSMSSettings(m_currentSettings);
		} catch (IOException e) {
			}

	}
	
	/**
	 * Returns null after showing SMS_0041 when the read throws IOException.
	 */
	public static SMSSettings settingsFromFile() {
		SMSSettings smsSettings = null;	
		SCAListHelperManager SCALMgr = new SCAListHelperManager();
		try {
			smsSettings = SCALMgr.readSMSSettings();
		} catch (IOException e) {
			com.weldazo.commonlib.MessageHandler.displayMessage("SMS_0041");
			System.out.println("SettingsManager.settingsFromFile():::::");
		}
		return smsSettings;
		
	}

	/**
	 * True only when connected, a reply arrives and its fourth comma field is not "0"; otherwise,
	 * or on any exception, false. The tokenizer drops empty fields, so "2,1,0,1,0" gives true but
	 * "2,1,,1" has three fields and gives false.
	 */
	public static boolean issueCNMI() throws UTStateErrorException,
			SMSSystemException {

		String command;
		boolean iNBSib = false;
		List getResp =null;
		  String obj= null;
		try {
			if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() == true) {
				SMSDataModel.getObject().clearCNMIRespList();

				getResp = SMSManager.getObj().getResponse("CNMI_Read");
				System.out.println("SettingsManager.issueCNMI()" + getResp);
				if(getResp == null){
				System.out.println("SettingsManager.issueCNMI():::::CNMI ERROR");
				}
				else{
				String[] responseString = StringUtilities.split((String)getResp.get(0),",");
				
				// fourth field of the CNMI response
				if (responseString[3]
						.equals("0")) {
					iNBSib = false;
				} else {
					iNBSib = true;
				}
				}
			}
		} catch (Exception e) {
			System.out.println("SettingsManager.issueCNMI()::::CNMI ERROR");
		}
		return iNBSib;
	}

	/**
	 * Sends the CNMI test query and only logs when no reply comes; exceptions are ignored.
	 */
	public void testCNMI() {
		String response = null;
		String command;
		try {
			if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() == true) {
				
				Object obj =  SMSManager.getObj().getResponse("CNMI_Test");
				
				if(obj == null){
					System.out.println("SettingsManager.testCNMI():::::::CNMI set ");
				}
			}
		} catch (Exception e) {
		}

	}
	/**
	 * Sets the status report flag to true or false.
	 * @param statusReportIssued new value of the flag
	 */
	public static void setStatusReportFlag(boolean statusReportIssued){
		statusReport = statusReportIssued;
	}
	
	/**
	 * @return boolean statusReport - 
	 * returns the status report flag
	 */
	public static boolean getStatusReportFlag()
	{
		return statusReport;
	}
}
