/*
 * Shows the release notes of the update held by a ReleaseNotesRadioButton in UpdateSoftwareUI's
 * shared notes area whenever that button's item state changes.
 */
package com.weldazo.update.ui;

import com.weldazo.update.bo.MMIVersionInfo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * @filename RadioBtnListener
 * 
 * Listener to sense the selection of the radio button 
 * depending on which the release notes gets updated
 */
public class RadioBtnListener implements ItemListener {
	
	UpdateSoftwareUI m_objUpdateSoftwareUI = null;

	MMIVersionInfo m_objMMIVersionInfo = null;
	ReleaseNotesRadioButton m_objChkBox;
	String strNew = "";
	public static String strOld = "";
	/**
	 * Static, so the first-time branch runs once per program run across all listeners, not once
	 * per listener.
	 */
	public static boolean bFirstTime = true;
	
	public RadioBtnListener(UpdateSoftwareUI objUpdateSoftwareUI) {
		m_objUpdateSoftwareUI = objUpdateSoftwareUI;
	}
	
	/**
	* Displays the Release notes depending on which radio button is selected
	*/
	public void itemStateChanged(ItemEvent objEvent) {
	ReleaseNotesRadioButton m_objChkBox = (ReleaseNotesRadioButton)objEvent.getItemSelectable();
	m_objMMIVersionInfo = m_objChkBox.m_objUpdInfo;
	
	if(bFirstTime) {
		if((m_objMMIVersionInfo.getNextInfo().getVersionNo().equals("")))
			 strNew = (m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getReleaseDesc());
		else 
			 strNew = (m_objMMIVersionInfo.getNextInfo().getReleaseDesc());
		
		strOld = strNew; 
		bFirstTime = false;
	}
	
	// When the next version number is empty, the notes come from the next info's patch info;
	// otherwise they come from the next info itself.
	if((m_objMMIVersionInfo.getNextInfo().getVersionNo().equals("")))
		strNew = (m_objMMIVersionInfo.getNextInfo().getobjPatchInfo().getReleaseDesc());
	else 
		strNew = (m_objMMIVersionInfo.getNextInfo().getReleaseDesc());
	
	// This runs on deselection as well as selection because the event state is not checked.
	// Resetting the selection start and caret shows the notes from the top.
	UpdateSoftwareUI.m_txtDisplayNotes.setText(strNew);
		UpdateSoftwareUI.m_txtDisplayNotes.setSelectionStart(0);
		UpdateSoftwareUI.m_txtDisplayNotes.setCaretPosition(0);
	strOld = strNew;

	}

}
