/*
 * Drives the interface-status window. Apply and Save send one INIS command per InterfaceConfig row
 * from the tab, CurrentValues reads the settings back, and Save and Cancel close the window. The
 * m_bApplySaveFlag field links the calls: Apply sets it, and the bluetooth, isdn and disableAll
 * commands clear it. Save sends only when the flag is clear and otherwise just clears it. For each
 * row, the interface and status go to CIFManager and the whole row goes to TelephonyServiceManager
 * before applyINIS, and the tab is refreshed from the unit after that row.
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
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

public class NeraInterfaceStatusListener implements ActionListener {

	/**
	 * Tab that supplies the rows, the change flags and the window; it is set once, in the
	 * constructor.
	 */
	private NeraInterfaceStatusTab m_neraInterfaceStatusTab;
	private static LogController s_LogController= NeraInterfaceStatusListener.getLogger();
	private Map m_screenLabelsHashMap;
	private ArrayList<String> list;
	private boolean m_bApplySaveFlag;
	
	public NeraInterfaceStatusListener(NeraInterfaceStatusTab m_neraInterfaceStatusTab) 
	{
		this.m_neraInterfaceStatusTab = m_neraInterfaceStatusTab;
		try 
		{
			// Reported to the user, not thrown, so the listener is built even without its labels.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("neraInterface");
		} 
		catch (FileNotFoundException e) 
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		} 
		catch (MissingResourceException e) 
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}
	
	
	public void actionPerformed(ActionEvent evt) {
		System.out.println("In NeraInterfaceStatusEventHandler ");
		if (evt.getActionCommand().equals("Apply")) {
			// Set by Apply so a Save with no changes since does not send the same settings again;
			// a later change or that Save clears it.
			m_bApplySaveFlag = true;
			// Rows come from the tab as InterfaceConfig objects; each is cast, so the list may
			// hold nothing else.
			List inisInfoList = m_neraInterfaceStatusTab.getData();
			Iterator it  = inisInfoList.iterator();
			// The message flag is cleared once, before any row is sent.
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
			while(it.hasNext())	
			{
				InterfaceConfig inisInfo = (InterfaceConfig)it.next();
				// Both managers receive this row's values before applyINIS, which takes no
				// arguments, is called for it.
				CIFManager.getCIFManager().setInputData(new String[]{inisInfo.getInterface(),inisInfo.getStatus()});
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(inisInfo);
				TelephonyCommandManager.getInstance().applyINIS();
				m_neraInterfaceStatusTab.updateUIDataFromUT();
				list =null;
			}
		}
		
		// Example: Apply then Save sends the rows once and closes. Apply, then a bluetooth change,
		// then Save sends them twice, because the change cleared the flag.
		if (evt.getActionCommand().equals("Save")) {
			// Settings are sent only if no Apply came after the last change; the window closes either
			// way.
			if(!m_bApplySaveFlag )
			{
				List inisInfoList = m_neraInterfaceStatusTab.getData();
				Iterator it  = inisInfoList.iterator();
				TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
				while(it.hasNext())	
				{
					InterfaceConfig inisInfo = (InterfaceConfig)it.next();
					CIFManager.getCIFManager().setInputData(new String[]{inisInfo.getInterface(),inisInfo.getStatus()});
					TelephonyServiceManager.getTelephonyServiceManager().setInputData(inisInfo);
					TelephonyCommandManager.getInstance().applyINIS();
					m_neraInterfaceStatusTab.updateUIDataFromUT();
				}
			}
			else
				m_bApplySaveFlag = false;
			
			m_neraInterfaceStatusTab.getTelephonyWindow().close();
		} 
		else if (evt.getActionCommand().equals("Cancel")) {
			// closes the windows without doing anything
			m_neraInterfaceStatusTab.getTelephonyWindow().close();
			
		} else if (evt.getActionCommand().equals("CurrentValues")) {
			// Wait cursor covers the read; setCursor(null) below returns the tab to its parent's
			// cursor.
			m_neraInterfaceStatusTab.setCursor (new Cursor(Cursor.WAIT_CURSOR));
			
			// gets the current values from the UT.
			TelephonyCommandManager.getInstance().currINIS();
			// Here the message flag is set after currINIS, whereas the sending paths clear it
			// before their commands.
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
			m_neraInterfaceStatusTab.updateUIDataFromUT();
			
			
			m_neraInterfaceStatusTab.setCursor(null);
			}
		if(evt.getActionCommand().equals("bluetooth")){
			// Marks the Bluetooth setting as changed on the tab; clearing the apply flag makes the
			// next Save send again.
			m_neraInterfaceStatusTab.setM_bBluetoothFlag(true);
			m_bApplySaveFlag = false;
		}
		if(evt.getActionCommand().equals("isdn")){
			// Same as bluetooth, for the ISDN setting.
			m_neraInterfaceStatusTab.setM_bIsdnFlag(true);
			m_bApplySaveFlag = false;
		}
		
		if(evt.getActionCommand().equals("disableAll"))
		{
			m_bApplySaveFlag = false;

			// Checked box: deselect and disable the interface controls. Unchecked: enable them
			// again. Either way, the next Save sends.
			if(m_neraInterfaceStatusTab.getS_stDisableTelInterfaceCheckBox())
			{
	        	m_neraInterfaceStatusTab.setSelected(false);
	        	m_neraInterfaceStatusTab.enableDisable(false);
			}
	        else
	        {
	        	m_neraInterfaceStatusTab.enableDisable(true);
	        }
 		}
	}
	
	/**
	 * returns an instance of the LogController
	 * 
	 * @return an instance of the LogController
	 */
	private static LogController getLogger() {
		// An IOException is swallowed, so the logger returned can be null.
		LogController logController = null;
		try {
			logController = LogController.getLogController();
		}
		catch (IOException e) {}
		
		return logController;
	}
}
