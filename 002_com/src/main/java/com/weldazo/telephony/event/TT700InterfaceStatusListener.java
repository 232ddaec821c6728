/*
 * Handles the 700T interface window. CurrentValues queries each interface named by the
 * TT700ITCSIInterfaceList singleton, and Apply and Save send one ITCSI command per ITFAXInfo row
 * from the tab. The tab is refreshed from the unit after each query or command. m_bApplySaveFlag
 * is set by Apply; a Save that finds it set sends nothing, clears it and closes, while a Save that
 * finds it clear sends every row before closing. Cancel only closes.
 */
package com.weldazo.telephony.event;

import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.TT700ITCSIInterfaceList;
import com.weldazo.telephony.ui.TT700InterfaceStatusTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;

public class TT700InterfaceStatusListener implements ActionListener {

	private TT700InterfaceStatusTab m_ttInterfaceStatusTab;
	/**
	 * Starts false, so a Save with no earlier Apply sends the rows; only Apply sets it and only
	 * Save clears it.
	 */
	private boolean m_bApplySaveFlag;
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
			.getResource("com/weldazo/startup/resource/images/Info.gif"));
	
	public TT700InterfaceStatusListener(TT700InterfaceStatusTab m_ttInterfaceStatusTab) {
		this.m_ttInterfaceStatusTab = m_ttInterfaceStatusTab;
	}
	
	public void actionPerformed(ActionEvent evt) {
		System.out.println("In TTInterfaceStatusEventHandler ");
		if (evt.getActionCommand().equals("CurrentValues")) {
			
			m_ttInterfaceStatusTab.setCursor (new Cursor(Cursor.WAIT_CURSOR));
			// Entries are cast to String; each is one interface name to query.
			List interfaceList = TT700ITCSIInterfaceList.getInstance().getITCSIInterfaceList();
			String interfaceName = "";
			for(int i=0;i<interfaceList.size();i++){
				// Each name is set as input just before ITCSICurrValues; e.g. three names give
				// three queries and three refreshes, and an empty list gives none.
				TelephonyServiceManager.getTelephonyServiceManager().setInputData((String)interfaceList.get(i));
				System.out.println("In the TTInterfaceStatusEventHandler :"+interfaceList.get(i));
				TelephonyCommandManager.getInstance().ITCSICurrValues();
				
				m_ttInterfaceStatusTab.UpdateUIDataFromUT();
			}		
			m_ttInterfaceStatusTab.setCursor(null);
		}
		
		if (evt.getActionCommand().equals("Apply")) {
			
			m_bApplySaveFlag = true;				
			
			// Wait cursor covers every row's round trip; setCursor(null) afterwards returns to the
			// parent's cursor.
			m_ttInterfaceStatusTab.setCursor (new Cursor(Cursor.WAIT_CURSOR));
			List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();			
			
			// calls the ITCSI commands for the ITCSI interfaces in 700T
		    for(int i=0;i<itcsiInterfaceList.size();i++) {							
		    	
			 // Rows must be ITFAXInfo; the row is set as input before each ITCSIApply call.
			 TelephonyServiceManager.getTelephonyServiceManager().setInputData(
					((ITFAXInfo)itcsiInterfaceList.get(i)));
		     TelephonyCommandManager.getInstance().ITCSIApply();
 	    	
			m_ttInterfaceStatusTab.UpdateUIDataFromUT();
			}
			m_ttInterfaceStatusTab.setCursor(null);
		} else if (evt.getActionCommand().equals("Save")) {
			// Example: Apply then Save sends once in total; Save alone sends once; after Apply and
			// Save, another Save sends again because the flag was cleared.
			if(!m_bApplySaveFlag) {
			m_ttInterfaceStatusTab.setCursor (new Cursor(Cursor.WAIT_CURSOR));
				List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();			
		    	 // calls the ITCSI commands for the ITCSI interfaces in 700T
			    for(int i=0;i<itcsiInterfaceList.size();i++) {
			    	TelephonyServiceManager.getTelephonyServiceManager().setInputData(
						((ITFAXInfo)itcsiInterfaceList.get(i)));
					TelephonyCommandManager.getInstance().ITCSIApply();
		    		
					m_ttInterfaceStatusTab.UpdateUIDataFromUT();
				}
			    m_ttInterfaceStatusTab.setCursor(null);
			} 
			else
				m_bApplySaveFlag = false;
			
				// The window closes whether or not anything was sent.
				m_ttInterfaceStatusTab.getTelephonyWindow().close();
		} 
		
		if (evt.getActionCommand().equals("Cancel")) {
			// closes the windows without doing anything
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
		} 
	}
}
