/*
 * Caches SIM SMS and PB readiness in static flags shared by all instances, both true until
 * changed. getSimStatus refreshes them only for the UT name "Nera" while connected. It runs the
 * read action, then reads the SMS and PB entries of the returned input data, and the setters
 * overwrite the flags directly.
 */
package com.weldazo.sms.service;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.startup.model.LaunchPadModel;

import java.util.Map;

public class SimStatusHandler {
	private String m_strUtName = com.weldazo.security.service.SecurityManager
			.getSecurityManager().getSessionInfo().getUTName();

	private static boolean m_bSimSMSStatus = true;

	private static boolean m_bSimPBStatus = true;

	public void getSimStatus() {
		// Other UT names and a disconnected terminal leave both flags unchanged.
		if (m_strUtName.trim().equals("Nera")) {
			if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() == false) {
				return;
			}
			ActionManager.getActionManager().performAction(
					"insimready_read_sim");
			// get input Data of SIM
			Map dataSim = CIFManager.getCIFManager().getINSIMPINRDYInputData();
			if (dataSim != null) {
				if (dataSim.get("SMS") != null) {
					String strSMS = (String) dataSim.get("SMS");
					// "0" and "1" are compared after trimming; any other value
					// leaves the flag unchanged.
					if (strSMS.trim().equals("0")) {
						m_bSimSMSStatus = false;
					} else if (strSMS.trim().equals("1")) {
						m_bSimSMSStatus = true;
					}
				}
				if (dataSim.get("PB") != null) {
					String strPB = (String) dataSim.get("PB");
					// As with SMS, only "0" or "1" after trimming change the flag.
					if (strPB.trim().equals("0")) {
						m_bSimPBStatus = false;
					} else if (strPB.trim().equals("1")) {
						m_bSimPBStatus = true;
					}
				}
			}
		}
	}

	public static boolean getSMSStatus() {
		return m_bSimSMSStatus;
	}

	public static boolean getPBStatus() {
		return m_bSimPBStatus;
	}

	public static void setSMSStatus(boolean isSMSStatus) {
		m_bSimSMSStatus = isSMSStatus;
	}

	public static void setPBStatus(boolean isPBStatus) {
		m_bSimPBStatus = isPBStatus;
	}
}
