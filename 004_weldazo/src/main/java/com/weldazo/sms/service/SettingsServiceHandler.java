/*
 * Pushes edited or default SMS settings to the terminal field by field, then stores the outcome
 * through SettingsManager. Each helper compares a new value with the current one. Only when they
 * differ does it pass the value to SMSManager and send the matching command; on a null reply it
 * writes the current value back into the working settings. Class, validity and Unicode are sent
 * only in SMS mode, and SCA list edits go straight to SCAList.
 */
package com.weldazo.sms.service;

import com.weldazo.gps.service.GPSManager;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.bo.SMSSettings;
import com.weldazo.startup.model.LaunchPadModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsServiceHandler{
	private String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

	public void saveSettings(SMSSettings settings) 	{
		// Rebuilt from file and terminal on each call, so the comparisons below use fresh values.
		SMSSettings currentSettings = SettingsManager.getCurrentSetting();
		SMSSettings wkSettings = settings;

		// Nothing is saved when either side is missing.
		if(currentSettings == null || wkSettings == null || settings == null)
		{
			return ;
		}

		wkSettings = setServiceCentreAddress(wkSettings.getSCA(),currentSettings.getSCA(),wkSettings);
		wkSettings = requestStatusReport(wkSettings.isRequestStatusReport(),currentSettings.isRequestStatusReport(),wkSettings);

		if(SMSManager.getSMSMode() == true)
		{
			wkSettings = setMsgClassAndValidity(wkSettings.getMsgClass(),currentSettings.getMsgClass(),wkSettings.getVP(),currentSettings.getVP(),wkSettings);
			wkSettings = setSendUnicodeMessage(wkSettings.isSendUnicodeMessage(),currentSettings.isSendUnicodeMessage(),wkSettings);

		}
		
		// Stored even when commands failed; failed fields already hold their current values.
		SettingsManager.updateCurrentSetting(wkSettings);		
	}


	/**
	 * Gated on GPS registration rather than the connection check the other helpers use; an
	 * exception keeps the new value.
	 */
	private SMSSettings setSendUnicodeMessage(boolean isSendUnicodeMsg, boolean isSendUnicodeMsgCurrent,SMSSettings smsSettings) {
		SMSManager smsMgr = null;
		
		if(isSendUnicodeMsgCurrent != isSendUnicodeMsg){
			try
			{
				if (GPSManager.getManager().getRegistrationStatus())
				{
					SMSManager.setSendUnicode(isSendUnicodeMsg);
					smsMgr = SMSManager.getObj();
					if(smsMgr.getResponse("SetSendUnicodeMsg") == null)
					{
						smsSettings.setSendUnicodeMessage(isSendUnicodeMsgCurrent);
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		return smsSettings;
	}

	/**
	 * newSCA is compared outside the try, so null throws to the caller. A null reply restores the
	 * current SCA in both the settings and the list default; an exception restores only the list
	 * default, and the settings keep the new SCA.
	 */
	private SMSSettings setServiceCentreAddress(String newSCA,String  currentSCA, SMSSettings smsSettings) {
		
		SCA objSCA = null;
		SMSManager smsMgr = null;
		if(newSCA.equals(currentSCA) == false){
			try{
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() == true){
				 objSCA = SCAList.getInstance().getSCA(newSCA);
				SMSManager.setnewSCA(objSCA);
				 smsMgr = SMSManager.getObj();
				if(smsMgr.getResponse("SetSCA")== null)
				{
					smsSettings.setSCA(currentSCA);
					SCAList.getInstance().setDefaultSCA(currentSCA);

				}
			}
			}
			catch(Exception e){
				SCAList.getInstance().setDefaultSCA(currentSCA);
				e.printStackTrace();
			}
		}
		return smsSettings;
	}

	/**
	 * A null reply puts the current flag back; an exception keeps the new one.
	 */
	private SMSSettings requestStatusReport(boolean statusReport,boolean statusReportCurrent, SMSSettings smsSettings){

		SMSManager smsMgr = null;
		if(statusReportCurrent != statusReport)
		{
			try{
				if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() == true){
					SMSManager.setNewRequest(statusReport);
					smsMgr = SMSManager.getObj();
					if(smsMgr.getResponse("RequestSR") == null)
					{
						smsSettings.setRequestStatusReport(statusReportCurrent);
					}
				}
				
		}
		catch(Exception e){
			e.printStackTrace();
		}
		}
		return smsSettings;
	}

	private SMSSettings setMsgClassAndValidity(String msgClass,String msgClassCurr,String validity,String validityCurr, SMSSettings smsSettings) {

		SMSManager smsMgr = null;
		// Always two entries, class then validity, with null meaning unchanged; class "1" to "2"
		// with the same validity gives ["2", null]. Nothing is sent when both are null, and a null
		// reply restores both.
		List classValidity =  new ArrayList();
		if( msgClassCurr.equals(msgClass)==false){
			classValidity.add(msgClass);
		}
		else
		{
			classValidity.add(null);
		}
		if(validityCurr.equals(validity) ==false)
		{
			classValidity.add(validity);
		}
		else
		{
			classValidity.add(null);
		}
		if(classValidity.get(0)!= null || classValidity.get(1)!= null)
		{
			try{
				if(LaunchPadModel.getLaunchPadModel().isConnectedToUT() == true){
						SMSManager.setClassValidityparams(classValidity);
						smsMgr = SMSManager.getObj();
						if(smsMgr.getResponse("SetClassAndValidity") == null) // response Expected
						{
							smsSettings.setMsgClass(msgClassCurr);
							smsSettings.setVP(validityCurr);
					}
			}
			
		}
		catch(Exception e){
			e.printStackTrace();
		}
		}
		return smsSettings;
	}


	

    public void addSCA(SCA element) {
    	SCAList.getInstance().add(element);
    }

    
    public void deleteSCA(SCA element) {
    	SCAList.getInstance().delete(element);
    }

    
    public void updateSCA(SCA oldElement, SCA newElement) {
    	SCAList.getInstance().update(oldElement, newElement);
    }

	
	public void restoreSettings() {
		
		// Must run before getDefaultSetting because it builds the defaults, which are null until
		// then.
		SMSSettings currentSettings = SettingsManager.getCurrentSetting();
		SMSSettings defaultSettings = SettingsManager.getDefaultSetting();
		if(defaultSettings == null || currentSettings == null) {
			return;
		}
		
		// Works on the default instance itself, so reverted fields are written into it until the
		// next rebuild replaces it.
		SMSSettings wkSettings = defaultSettings;
		wkSettings = setServiceCentreAddress(wkSettings.getSCA(),currentSettings.getSCA(),wkSettings);
		wkSettings = requestStatusReport(wkSettings.isRequestStatusReport(),currentSettings.isRequestStatusReport(),wkSettings);
		
		if(SMSManager.getSMSMode() == true)
		{
			wkSettings = setMsgClassAndValidity(wkSettings.getMsgClass(),currentSettings.getMsgClass(),wkSettings.getVP(),currentSettings.getVP(),wkSettings);
			wkSettings = setSendUnicodeMessage(wkSettings.isSendUnicodeMessage(),currentSettings.isSendUnicodeMessage(),wkSettings);

		}

		SettingsManager.updateCurrentSetting(wkSettings);
	}
	/**
	 * Returns the default SCA parameter
	 * @return the default SCA
	 */
	public  static String getDefaultSCA(){
		return SCAList.getInstance().getDefaultSCA();
	}
}
