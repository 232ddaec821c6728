/*
 * Handles the caller-ID settings window's buttons by matching the action command. Apply and Save
 * send the tab's entries to the unit with the CLIP and CLIR commands, Save and Cancel close the
 * window, and CurrentValues reads both settings back. The CallerIDTab holds the shared state: its
 * CLIP and CLIR flags decide which command runs and are cleared after it, and each command is
 * followed by a UI refresh from the unit. TelephonyServiceManager's message flag is set false
 * before sending and true before reading.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CallerIDTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.MissingResourceException;

public class CallerIDListener implements ActionListener{

		/**
		 * Tab whose entry data, CLIP/CLIR change flags and window this listener drives; it is set
		 * once, in the constructor.
		 */
		private CallerIDTab m_callerIdTab;
		private static LogController s_LogController= CallerIDListener.getLogger();
		private Map m_screenLabelsHashMap;

		public CallerIDListener(CallerIDTab m_callerIdTab) {
			this.m_callerIdTab = m_callerIdTab;
			try {
				// A missing label file or resource is shown to the user rather than thrown, so the
				// listener is still built.
				m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callerID");
			} catch (FileNotFoundException e) {
				MessageHandler.getMessageHandler().displayMessage(e.getMessage());
			} catch (MissingResourceException e) {
				MessageHandler.getMessageHandler().displayMessage(e.getMessage());
			}
		}
		public void actionPerformed(ActionEvent evt) {
			System.out.println("In CallerIDEventHandler ");
			if (evt.getActionCommand().equals("Apply")) {
				boolean m_bApplySaveFlag = true;
				// call method to set the data entered from the data entered
				// into the BO.
				m_callerIdTab.setModuleBoData();
				// The message flag is cleared once, before the first command, when either CLIP or
				// CLIR is about to be sent.
				if(( m_callerIdTab.isS_bClipFlag()) || ( m_callerIdTab.isS_bClirFlag())) {
					TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
				}
				
				if (m_callerIdTab.isS_bClipFlag()) {
					// CLIP is sent and shown before CLIR; each command gets its own refresh of the
					// tab from the unit.
					TelephonyCommandManager.getInstance().applyClip();
					m_callerIdTab.	updateUIDatafromUT();
					// Clearing the flag after sending means a later Apply or Save with no new
					// change sends nothing again.
					m_callerIdTab.setS_bClipFlag(false);
				}
				
				if (m_callerIdTab.isS_bClirFlag()) {
					TelephonyCommandManager.getInstance().applyClir();
					m_callerIdTab.	updateUIDatafromUT();
					m_callerIdTab.setS_bClirFlag(false);
				}
			} else if (evt.getActionCommand().equals("Save")) {
				// Save repeats the Apply steps in the same order and only then closes the window.
				m_callerIdTab.setModuleBoData();
				if(( m_callerIdTab.isS_bClipFlag()) || ( m_callerIdTab.isS_bClirFlag())) {
					TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
				}
				
				if (m_callerIdTab.isS_bClipFlag()) {
					TelephonyCommandManager.getInstance().applyClip();
					m_callerIdTab.	updateUIDatafromUT();
					m_callerIdTab.setS_bClipFlag(false);
				}
				
				if (m_callerIdTab.isS_bClirFlag()) {
					TelephonyCommandManager.getInstance().applyClir();
					m_callerIdTab.	updateUIDatafromUT();
					m_callerIdTab.setS_bClirFlag(false);
				}
				
				// The window closes only after both commands and their refreshes have returned.
				m_callerIdTab.getTelephonyWindow().close();
				
					
			} else if (evt.getActionCommand().equals("Cancel")) {
				// closes the windows without doing anything
				m_callerIdTab.getTelephonyWindow().close();
				
			} 
			else if (evt.getActionCommand().equals("CurrentValues")) {
				// Wait cursor covers the two round trips; setCursor(null) below makes the tab use
				// its parent's cursor again.
				m_callerIdTab.setCursor (new Cursor(Cursor.WAIT_CURSOR));
				// gets the current values from the UT.
				
				TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
				TelephonyCommandManager.getInstance().currClip();
				m_callerIdTab.updateUIDatafromUT();
				TelephonyCommandManager.getInstance().currClir();
				m_callerIdTab.updateUIDatafromUT();
				
				m_callerIdTab.setCursor(null);
			}
		}
		
		/**
		 * returns an instance of the LogController
		 * 
		 * @return an instance of the LogController
		 */
		private static LogController getLogger() {
			// An IOException is swallowed here, so the logger returned can be null.
			LogController logController = null;
			try {
				logController = LogController.getLogController();
			}
			catch (IOException e) {}
			
			return logController;
		}

	}
