/*
 * Applies the settings from the auto start dialog. OK_AutoStart sends separate IHINIT updates: APO
 * from the power check box and BAP from the antenna check box. OK_AutoPointing instead fills the
 * INANTP and INSETUP lists in the shared data model and sends both. Help and Cancel show help or
 * close the dialog. The screen is reached through its singleton, and each OK path closes the
 * dialog after sending.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureAutoStartScreen;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

public class AutoStartScreenListener  implements ActionListener {
	/**
	 * Fetched once when the class loads; used to read the UT name of the current session.
	 */
	private static SecurityManager secManager = SecurityManager.getSecurityManager();

	// Power mode string constants
	private static final String operationalModeStr = "\"Auto_Start_With_External_Power\"" + "," + "\"go_operational\"";
	/**
	 * Quoted pairs for the INSETUP list: a checked power box selects the go_operational pair, and
	 * an unchecked one selects charge_only.
	 */
	private static final String chargeOnlyModeStr = "\"Auto_Start_With_External_Power\"" + "," + "\"charge_only\"";

	/**
	 * Handles the Help, OK and Cancel buttons of the auto start / auto pointing
	 * configuration screen and sends the selected settings to the UT.
	 */
	@Override
	public void actionPerformed(ActionEvent ae) {
		String actCmd = ae.getActionCommand();
		
		if (actCmd.equalsIgnoreCase("Help")) {
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("AUTO_START", true);
		}

		if(actCmd.equalsIgnoreCase("OK_AutoStart")) {
			
            String utName = secManager.getSessionInfo().getUTName();         
            // Both defaults are overwritten from the check boxes before any send below.
            String powerCheckBoxStatus     = "1"; // Default auto start with power
            String antnaCheckBoxStatus     = "1"; //Default auto point

            String stAutoStartWithPower = "APO";
            String stAutoAntenaPointing = "BAP";
			
            // For a UT named JRC, ignoring case, only the antenna pointing setting is sent and the
            // power setting is skipped.
            if("JRC".equalsIgnoreCase(utName)) { 
            	if (ConfigureAutoStartScreen.getConfigureAutoStartScreen().isAntennaCheckBoxSelected()) {
            		antnaCheckBoxStatus = "1";
            	}
            	else {
            		antnaCheckBoxStatus = "0";
            	}                
                
            	CIFManager.getCIFManager().setInputData(stAutoAntenaPointing,antnaCheckBoxStatus);
        		CIFManager.getCIFManager().sendIHINITDetails();
            } else {
	            if (ConfigureAutoStartScreen.getConfigureAutoStartScreen().isPowerCheckBoxSelected()) {
	            	powerCheckBoxStatus = "1"; 
	            }
	            else {
				  powerCheckBoxStatus = "0";
	            }
	            
	            // The power setting is sent only when the screen reports power mode support. The
	            // antenna setting is sent in either case, as a separate IHINIT send.
	            if (ConfigureAutoStartScreen.isPowerModeSupported) {
			        CIFManager.getCIFManager().setInputData(stAutoStartWithPower,powerCheckBoxStatus);
					CIFManager.getCIFManager().sendIHINITDetails();
	            }
	            
                if(ConfigureAutoStartScreen.getConfigureAutoStartScreen().isAntennaCheckBoxSelected()) {
                  antnaCheckBoxStatus = "1";
                }    	
		        else {
		        	 antnaCheckBoxStatus = "0";
		        }
                
		        CIFManager.getCIFManager().setInputData(stAutoAntenaPointing,antnaCheckBoxStatus);
				CIFManager.getCIFManager().sendIHINITDetails();
            }
            
			ConfigureAutoStartScreen.getConfigureAutoStartScreen().disposeDialog();
		}
		
		if(ae.getActionCommand().equalsIgnoreCase("OK_AutoPointing")){
			String antennaWorkingStatus = "";
			String powerStatus = "";
			
			ArrayList m_INANTPResponseList = new ArrayList();
			ArrayList m_INSETUPResponseList = new ArrayList();
			
			// A checked antenna box maps to 2 and an unchecked one to 1, unlike the 1/0 codes used
			// by OK_AutoStart.
			if (ConfigureAutoStartScreen.getConfigureAutoStartScreen().isAntennaCheckBoxSelected()) {
				antennaWorkingStatus = "2";
			}
			else{
				antennaWorkingStatus = "1";
			}
			
			if (ConfigureAutoStartScreen.getConfigureAutoStartScreen().isPowerCheckBoxSelected()) {
				powerStatus = operationalModeStr;
			}
			else {
				powerStatus = chargeOnlyModeStr;
			}
			
			m_INANTPResponseList.add(antennaWorkingStatus );
			m_INSETUPResponseList.add(powerStatus);
			
			// Each list holds exactly one entry and is stored on the data model before the sends,
			// which go INANTP first, then INSETUP.
			CIFDataModelBO.getCIFDataModelBO().setINANTPResponseList(m_INANTPResponseList);
			CIFDataModelBO.getCIFDataModelBO().setINSETUPResponseList(m_INSETUPResponseList);
			
			CIFManager.getCIFManager().sendINANTPDetails();
			CIFManager.getCIFManager().sendINSETUPDetails();
			
			ConfigureAutoStartScreen.getConfigureAutoStartScreen().disposeDialog();
		}
		
		
		
		if (ae.getActionCommand().equalsIgnoreCase("Cancel")) {
			ConfigureAutoStartScreen.getConfigureAutoStartScreen().disposeDialog();
		}		
	}
}
