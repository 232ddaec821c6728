package com.weldazo.telephony.service;

import com.weldazo.telephony.Model.TelephonyDataModelBo;

/**
 * Singleton class for sending the telephony commands to the Unit Terminal
 */
public class TelephonyCommandManager {

	/**
	 * Creation is not synchronised, so concurrent first calls may each build an instance. The
	 * field is public and can be reassigned.
	 */
	public static TelephonyCommandManager m_telCommandMgr = null;

	/**
	 * Gets the singleton object of the telephony command manager
	 * 
	 * @return m_telCommandMgr - the only instance of TelephonyCommandManager
	 */
	public static TelephonyCommandManager getInstance() {

		if (m_telCommandMgr == null) {
			m_telCommandMgr = new TelephonyCommandManager();
		}
		return m_telCommandMgr;
	}

	private TelephonyCommandManager() {

	}

	/**
	 * Applies the CCFC in the Unit Terminal
	 */
	public void ccfcApply() {
		// As with every method here, this goes through TelephonyServiceManager.sendCommand, which
		// clears the stored command response before the action runs. A response must therefore be
		// read before the next command is sent.
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"ccfc_set");
	}

	/**
	 * Gives the Current Values of the CCFC in the Unit Terminal
	 */
	public void ccfcCurValues() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"ccfc_set");
	}

	/**
	 * Applies the CLIP in the Unit Terminal
	 */
	public void applyClip() {

		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"clip_set");
	}

	/**
	 * Applies the CLIR in the Unit Terminal
	 */
	public void applyClir() {

		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"clir_set");
	}
	
	/**
	 * Gives the response of the CLIP in the Unit Terminal
	 */
	public void currClip()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
		"clip_read");
	}
	
	/**
	 * Gives the response of the CLIR in the Unit Terminal
	 */
	public void currClir()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
		"clir_read");
	}
	
	/**
	 * This Function applies the CCWA to the UT
	 */
	
	public void applyCCWA()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
		"ccwa_set");
	}
	
	/**
	 * This Function gives the response of the CCWA in the UT
	 */
	public void CurrCCWA()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
		"ccwa_set");
	}

/**
 * Gives the current values of the tt interface in the UT
 */
	public void ITCSICurrValues() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"itcsi_read");
	}

	/**Applies the tt interface settings in the UT
	 * 
	 */
	public void ITCSIApply() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"itcsi_set");
	}

/**
 * Applies the tt outgoing values to the UT
 */
	public void apply_ITCSO() {
		// This is the same command save_ITCSO sends when input data is present.
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"itcso_set");
	}

	/**
	 * Saving the values in the UT
	 */
	public void save_ITCSO() {
		// With no input data stored, Save only reads the unit's current values. Otherwise it
		// writes them with itcso_set.
		if (TelephonyDataModelBo.getTelphonyServiceBo().getInPutData() == null) {
			TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
					"itcso_read");
		} else {
			TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
					"itcso_set");
		}
	}

	/**
	 * Reads the current values of the tt outgoing interface
	 */
	public void itcso_CurrValues() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"itcso_read");
	}
	
	/**
	 * Applies the INIS
	 */
	
	public void applyINIS()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
		"inis_set");
	}
	/**
	 * Gives the current values of the INIS
	 */
	
	public void currINIS()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
		"inis_read");
	}
	

	/**
	 * Applies the Close User Group
	 */
	public void apply_CUG() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"ccug_set");
	}
	/**
	 * Gives the current values of the Close User Group
	 */

	public void currValues_CCUG() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"ccug_read");
	}
	

	/**
	 * Sends the CNUM set command for the TelephoneNumber
	 */

	public void setCNUM() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand(
				"cnum_set");
	}
	/**
	 * Applies the Call Barring
	 */
	
	public boolean applyCLCK()
	{
		// This is the only method here that returns the action result. The others discard whether
		// the command succeeded.
		return TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clck_set");
	}
	
	
	
	/**
	 * Reads the CMUT values from the UT
	 */
	
	public void readCMUT()
	{
		
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_read");

	}
	/**
	 * Sets the CMUT in the UT
	 */
	
	public void setCMUT()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_set");
	}
	/**
	 * Test for the CMUT in the UT
	 */
	
	public void testCMUT()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_test");
	}
	/**Applies the IACLID to the UT
	 * 
	 */
	public void applyIACLID()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("iaclid_set");
	}
	/**
	 * Gets the values of the IACLID
	 */
	public void readIACLID()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("iaclid_read");
	}
	
	


}
