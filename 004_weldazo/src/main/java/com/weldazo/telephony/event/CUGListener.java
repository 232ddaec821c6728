/*
 * Handles the CUG tab buttons by sending CUG commands to the UT through TelephonyCommandManager
 * and reloading the tab from the UT. Apply and Save copy the tab values with setModuleData, issue
 * apply_CUG, clear the service manager's message flag and refresh the tab; Save then closes the
 * window. Current Values issues currValues_CCUG with the message flag set before refreshing.
 * Cancel only closes the window.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CUGTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * This class implements event handling functions for CUG Screen.
 * <p>
 * <b>File:</b> CUGListener.java
 * <p>
 */
public class CUGListener implements ActionListener {
	
	private CUGTab  m_cugTab;
	private Map m_screenLabelsHashMap;
	private boolean m_bMessageFlag;

	/**
	 * Created once when the class loads; it stays null if getLogController throws IOException,
	 * because getLogger ignores that exception without printing it.
	 */
	private static LogController s_LogController = getLogger(); 
	
	private static LogController getLogger()
	{
		LogController controller = null;
		
		try 
		{
			controller = LogController.getLogController();
		} 
		catch (IOException e) 
		{
		}
		
		return controller;
	}
	/**
	 * Constructor to set the reference to the tab ui
	 * @param cugTab reference to the tab ui
	 */
	public CUGListener(CUGTab cugTab){
		
		// The tab is both the source of the values sent and the target of updateUIDataFromUT.
		m_cugTab = cugTab;
		try 
		{
			//Fetching labels from resource manager
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("cug");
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

	//implements the abstract method of the ActionListener interface
	public void actionPerformed(ActionEvent e) {
		System.out.println("In CUGEventHandler ");
		// setModuleData must run before apply_CUG so the command uses the values currently on the
		// tab.
		if (e.getActionCommand().equals("Apply")) 
		{
			int nFlag = 1;
			m_cugTab.setModuleData();
			
			TelephonyCommandManager.getInstance().apply_CUG();
			// The message flag is set to false after apply_CUG and before the refresh, whereas
			// Current Values sets it to true.
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);	
			m_cugTab.updateUIDataFromUT();
			
		} 
		else if (e.getActionCommand().equals("Save")) {
			
			m_cugTab.setModuleData();
			
			TelephonyCommandManager.getInstance().apply_CUG();
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);	
			m_cugTab.updateUIDataFromUT();
			
			
			// Save runs the full Apply sequence before it closes the window.
			m_cugTab.getTelephonyWindow().close();
		} 
		else if (e.getActionCommand().equals("Cancel")) {
			
			m_cugTab.getTelephonyWindow().close();
			
		} 

		else if (e.getActionCommand().equals("CurrentValues")) {
	
			// A wait cursor is shown while the values are read and the tab is refreshed.
			m_cugTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			TelephonyCommandManager.getInstance().currValues_CCUG();
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
			m_cugTab.updateUIDataFromUT();
			
			m_cugTab.setCursor(null);
		} 
	}

}
