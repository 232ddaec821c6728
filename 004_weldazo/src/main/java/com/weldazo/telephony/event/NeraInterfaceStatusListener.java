/*
 * Handles the commands of the Nera interface status tab. Apply and Save walk the tab's
 * InterfaceConfig rows. For each row they pass the interface and status to CIFManager as a
 * two-element array, give the row to TelephonyServiceManager, call applyINIS and refresh the tab.
 * m_bApplySaveFlag links Apply and Save: Save sends only when no Apply has happened since the last
 * Save or change, and it closes the window either way. isdn and disableAll count as changes,
 * CurrentValues reads the current settings, and Cancel closes the window.
 */
package com.weldazo.telephony.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.NeraInterfaceStatusTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;

public class NeraInterfaceStatusListener implements ActionListener
{

	private NeraInterfaceStatusTab m_neraInterfaceStatusTab = null;

	private static LogController s_LogController = getLogger();
	private Map m_screenLabelsHashMap;
	private ArrayList<String> list;
	/**
	 * Set by Apply and reset by the next Save or a later change. While it is set, Save only closes
	 * the window and sends nothing again.
	 */
	private boolean m_bApplySaveFlag;
	
	
	public NeraInterfaceStatusListener(
			NeraInterfaceStatusTab neraInterfaceStatusTab)
	{
		m_neraInterfaceStatusTab = neraInterfaceStatusTab;
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("neraInterface");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage()); 
		} catch (MissingResourceException e) {
		
			MessageHandler.displayMessage(e.getMessage()); 
		}
	}

	/**
	 * Event Handler when the actions of the Nera interface status tab have
	 * been triggered.
	 * 
	 * @param e
	 *            the event object
	 * @see java.awt.event.ActionListener
	 * @see java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent e)
	{
		System.out.println("In NeraInterfaceStatusEventHandler ");

		if (e.getActionCommand().equals("Apply"))
		{
		 // Set before sending, so a Save pressed next closes the window without repeating the
		 // commands.
		 m_bApplySaveFlag=true;
			InterfaceConfig interfaceConfig;
			Iterator iter = m_neraInterfaceStatusTab.getData().iterator();
			
				// The message flag is switched off once for the whole batch, even when the tab
				// returns no rows.
				TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
				

			while (iter.hasNext())
			{
				interfaceConfig = (InterfaceConfig) iter.next();
				// Both input holders are filled with the current row before applyINIS is called
				// for it.
				CIFManager.getCIFManager().setInputData(
						new String[] { interfaceConfig.getInterface(),
								interfaceConfig.getStatus() });

				TelephonyServiceManager.getTelephonyServiceManager()
						.setInputData(interfaceConfig);

				TelephonyCommandManager.getInstance().applyINIS();
				m_neraInterfaceStatusTab.updateUIDataFromUT();
				list = null;
			}
		}

		if (e.getActionCommand().equals("Save"))
		{
			// Apply then Save sends the rows once and closes. Save alone sends them and closes.
			// Apply, then isdn or disableAll, then Save sends them twice in all.
			if(!m_bApplySaveFlag){	

				InterfaceConfig interfaceConfig;
				Iterator iter = m_neraInterfaceStatusTab.getData().iterator();
				
					TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
					

				while (iter.hasNext())
				{
					interfaceConfig = (InterfaceConfig) iter.next();
					CIFManager.getCIFManager().setInputData(
							new String[] { interfaceConfig.getInterface(),
									interfaceConfig.getStatus() });

					TelephonyServiceManager.getTelephonyServiceManager()
							.setInputData(interfaceConfig);

					TelephonyCommandManager.getInstance().applyINIS();
					m_neraInterfaceStatusTab.updateUIDataFromUT();
				}
			}
			else
			{
				// Clearing the flag lets a later Save, without another Apply, send the rows again.
				m_bApplySaveFlag=false;
			}
			m_neraInterfaceStatusTab.getTelephonyWindow().close();
			
		}
		else if (e.getActionCommand().equals("Cancel"))
		{
			m_neraInterfaceStatusTab.getTelephonyWindow().close();

		}
		else if (e.getActionCommand().equals("CurrentValues"))
		{
			m_neraInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// Unlike Apply and Save, the query is sent before the message flag is set, and the
			// flag is set to true here.
			TelephonyCommandManager.getInstance().currINIS();

			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
			m_neraInterfaceStatusTab.updateUIDataFromUT();
			m_neraInterfaceStatusTab.setCursor(null);
		}
		// isdn sets the tab's ISDN flag and counts as a change, so the next Save sends again.
		if(e.getActionCommand().equals("isdn")){
			m_neraInterfaceStatusTab.setM_bIsdnFlag(true);
			m_bApplySaveFlag=false;
		}
		if(e.getActionCommand().equals("disableAll")){
			m_bApplySaveFlag=false;
			// When the telephone interface check box is disabled, setSelected(false) and
			// enableDisable(false) are called on the tab; otherwise the controls are enabled
			// again.
			if(m_neraInterfaceStatusTab.isTelInterfaceCheckBoxDisable()){
			m_neraInterfaceStatusTab.setSelected(false);
			m_neraInterfaceStatusTab.enableDisable(false);
			}else {
				m_neraInterfaceStatusTab.enableDisable(true);
			}
			
		}
		
	}

	/**
	 * To obtain a LogController object for logging.
	 * 
	 * @see com.weldazo.log.service.LogController
	 * 
	 * @return The LogController object.
	 */
	private static LogController getLogger()
	{
		// Stays null if getLogController throws IOException, which is ignored, so s_LogController
		// may be null.
		LogController tempLogController = null;

		try
		{
			tempLogController = LogController.getLogController();
		}
		catch (IOException ee)
		{
		}

		return tempLogController;
	}

}
