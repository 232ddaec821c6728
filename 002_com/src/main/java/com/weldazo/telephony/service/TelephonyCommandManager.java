/*
 * Lazily created singleton that turns each screen operation into a named action string for
 * TelephonyServiceManager.sendCommand, which clears the previous command response and then runs
 * the action. Action names ending in _set write settings, _read fetch current values and _test ask
 * what is supported. No method here returns a result; callers read outcomes back through
 * TelephonyServiceManager or the shared telephony model.
 */
package com.weldazo.telephony.service;

import com.weldazo.telephony.Model.TelephonyDataModelBo;

/**
 * This class deals with the AT commands.
 *
 */

public class TelephonyCommandManager {	
	/**
	 * Public static field holding the single instance; getInstance fills it on first use.
	 */
	public static TelephonyCommandManager m_telCommandMgr; 
	
	/**
	 * Returns the same instance on every later call; the private constructor does no work, so
	 * first creation has no side effects.
	 */
	public static TelephonyCommandManager getInstance(){
		if(m_telCommandMgr==null)
		{
			m_telCommandMgr = new TelephonyCommandManager();
		}
		return m_telCommandMgr;		
	}
	
	private  TelephonyCommandManager(){ 
		
		
	}
	public void ccfcApply()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccfc_set");

		
	}
	public void ccfcCurValues()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccfc_set");

		
	}
	public void applyClip() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clip_set");
	
	}

	public void applyClir() {
		
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clir_set");
		
	}

	public void currClip() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clip_read");
		
		
	}

	public void currClir() {
		
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clir_read");
		
		
	}

	public void applyCCWA() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccwa_set");
		
	}

	public void CurrCCWA() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccwa_set");
		
		
	}
	public void ITCSICurrValues() {
		
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcsi_read");
		
	}
	public void ITCSIApply() {
		
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcsi_set");
		
	}

	public void apply_ITCSO() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcso_set");
		
	}

	/**
	 * Picks the action from the model's input data: with none stored it sends "itcso_read" to
	 * fetch the current values, otherwise "itcso_set" to write the stored input.
	 */
	public void save_ITCSO() {
		
		if(TelephonyDataModelBo.getTelphonyServiceBo().getInPutData() == null)
			
			TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcso_read");
		else
			TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcso_set");
		
	}

	public void itcso_CurrValues() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcso_read");
		
	}
	public void applyINIS() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("inis_set");
		
	}

	public void currINIS() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("inis_read");
		
	}

	public void apply_CUG() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccug_set");
		
	}

	public void currValues_CCUG() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccug_read");
		
	}

	public void setCNUM() {
			TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cnum_set");

	}

	public void applyCLCK() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clck_set");
		
	}
	public void readCMUT() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_read");
		
	}

	public void setCMUT() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_set");
		
	}

	public void testCMUT() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_test");
		
	}
	
}
