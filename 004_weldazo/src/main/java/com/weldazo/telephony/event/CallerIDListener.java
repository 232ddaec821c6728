/*
 * Handles the buttons of the caller ID tab by turning each action command into CLIP and CLIR
 * telephony commands. Apply and Save first call setModuleBoData on the tab. They then send a
 * command only for each setting whose tab flag is set, calling updateUIDatafromUT and clearing
 * that flag after each one. Save then closes the window, CurrentValues queries both settings,
 * Cancel only closes the window, and any other command is ignored.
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

public class CallerIDListener implements ActionListener
{

	private CallerIDTab  m_callerIdTab;
	private static LogController s_LogController = getLogger();
	private Map m_screenLabelsHashMap;
	public CallerIDListener(CallerIDTab  callerIdTab)
	{
		m_callerIdTab = callerIdTab;
		try {
			// Labels for the callerID screen; if loading throws, the message is displayed and the
			// map stays null.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callerID");	
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e)
	{
		System.out.println("In CallerIDEventHandler ");
 		
		if (e.getActionCommand().equals("Apply"))
		{
			
			m_callerIdTab.setModuleBoData();
			
			// The message flag is switched off once, before either command is sent, and only when
			// at least one setting is to be applied; with neither flag set nothing is sent at all.
			if (m_callerIdTab.isS_bClipFlag()||m_callerIdTab.isS_bClirFlag())
			{
				TelephonyServiceManager.getTelephonyServiceManager()
						.setMessageFlag(false);
			}
			if(m_callerIdTab.isS_bClipFlag())
			{
				TelephonyCommandManager.getInstance().applyClip();
				m_callerIdTab.updateUIDatafromUT();
				// Clearing the flag after sending means a second Apply with no further change
				// sends no CLIP command.
				m_callerIdTab.setS_bClipFlag(false);
			}
			
			if(m_callerIdTab.isS_bClirFlag())
			{ 
				TelephonyCommandManager.getInstance().applyClir();
				m_callerIdTab.updateUIDatafromUT();
				m_callerIdTab.setS_bClirFlag(false);
			}
		}
		else if (e.getActionCommand().equals("Save"))
		{ 
			m_callerIdTab.setModuleBoData();
			if (m_callerIdTab.isS_bClipFlag()||m_callerIdTab.isS_bClirFlag())
			{
				TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
			}
			if(m_callerIdTab.isS_bClipFlag())
			{
				TelephonyCommandManager.getInstance().applyClip();
				m_callerIdTab.updateUIDatafromUT();
				m_callerIdTab.setS_bClipFlag(false);
			}
			if(m_callerIdTab.isS_bClirFlag())
			{ 
				TelephonyCommandManager.getInstance().applyClir();
				m_callerIdTab.updateUIDatafromUT();
				m_callerIdTab.setS_bClirFlag(false);
			}
			// The window closes only after both commands, where flagged, have been sent and the
			// tab refreshed.
			m_callerIdTab.getTelephonyWindow().close();
				
		}
		else if (e.getActionCommand().equals("Cancel"))
		{
			m_callerIdTab.getTelephonyWindow().close();

		}
		else if (e.getActionCommand().equals("CurrentValues"))
		{
			// CurrentValues sets the message flag to true, unlike Apply and Save, and refreshes
			// the tab after each query, so the CLIP result is shown before CLIR is queried.
			m_callerIdTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
			TelephonyCommandManager.getInstance().currClip();
			m_callerIdTab.updateUIDatafromUT();
			TelephonyCommandManager.getInstance().currClir();
			m_callerIdTab.updateUIDatafromUT();
			// A null cursor makes the tab take its parent's cursor again.
			m_callerIdTab.setCursor(null);
			
		}

	}

	/**
	 * Returns null when getLogController throws IOException, since the exception is ignored.
	 */
	private static LogController getLogger()
	{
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
