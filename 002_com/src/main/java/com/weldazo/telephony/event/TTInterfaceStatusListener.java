/*
 * Handles the interface window with the same Apply, Save, Cancel and CurrentValues steps as the
 * 700T listener, using ITCSIInterfaceList. Each loop stops after index 0, so CurrentValues queries
 * only the first interface name, and Apply and Save send only the first ITFAXInfo row. An empty
 * list sends nothing. m_bApplySaveFlag is set by Apply, and cleared by a Save that then skips
 * sending.
 */
package com.weldazo.telephony.event;

import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.ITCSIInterfaceList;
import com.weldazo.telephony.ui.TTInterfaceStatusTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;

public class TTInterfaceStatusListener implements ActionListener {

	private TTInterfaceStatusTab m_ttInterfaceStatusTab;
	/**
	 * Starts false; Apply sets it and only a Save that skips sending clears it.
	 */
	private boolean m_bApplySaveFlag;
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
			.getResource("com/weldazo/startup/resource/images/Info.gif"));
	
	public TTInterfaceStatusListener(TTInterfaceStatusTab m_ttInterfaceStatusTab) {
		this.m_ttInterfaceStatusTab = m_ttInterfaceStatusTab;
	}
	
	public void actionPerformed(ActionEvent evt) {
		System.out.println("In TTInterfaceStatusEventHandler ");
		if (evt.getActionCommand().equals("CurrentValues")) {
			
			m_ttInterfaceStatusTab.setCursor (new Cursor(Cursor.WAIT_CURSOR));
			// Names come from the ITCSIInterfaceList singleton and are cast to String.
			List interfaceList = ITCSIInterfaceList.get_ITCSIInterfaceList().getITCSIInterfaceList();
			String interfaceName = "";
			for(int i=0;i<interfaceList.size();i++){
				TelephonyServiceManager.getTelephonyServiceManager().setInputData((String)interfaceList.get(i));
				System.out.println("In the TTInterfaceStatusListener :"+interfaceName);
				TelephonyCommandManager.getInstance().ITCSICurrValues();
				
				m_ttInterfaceStatusTab.UpdateUIDataFromUT();
				// Ends the loop after the first pass; e.g. with four names only the first is
				// queried and refreshed.
				if(i==0)
					break;
			}			
			m_ttInterfaceStatusTab.setCursor(null);
		}
		
		if (evt.getActionCommand().equals("Apply")) {
			
			m_bApplySaveFlag = true;				
			
			// Wait cursor covers the command; setCursor(null) afterwards returns to the parent's
			// cursor.
			m_ttInterfaceStatusTab.setCursor (new Cursor(Cursor.WAIT_CURSOR));
			List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();			
			
			 // calls the ITCSI commands for the ITCSI interfaces
		    for(int i=0;i<itcsiInterfaceList.size();i++) {							
		    	
			 TelephonyServiceManager.getTelephonyServiceManager().setInputData(
					((ITFAXInfo)itcsiInterfaceList.get(i)));
		     TelephonyCommandManager.getInstance().ITCSIApply();
 	    	
			m_ttInterfaceStatusTab.UpdateUIDataFromUT();
			// Only row 0 is sent, however many rows getData returns.
			if(i==0)
			break;
			}
			m_ttInterfaceStatusTab.setCursor(null);
		} else if (evt.getActionCommand().equals("Save")) {
			// Example: Apply then Save sends row 0 once; Save alone sends it once; a further Save
			// after those sends again.
			if(!m_bApplySaveFlag) {
			m_ttInterfaceStatusTab.setCursor (new Cursor(Cursor.WAIT_CURSOR));
				List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();			
		    	 // calls the ITCSI commands for the ITCSI interfaces
			    for(int i=0;i<itcsiInterfaceList.size();i++) {
			    	TelephonyServiceManager.getTelephonyServiceManager().setInputData(
						((ITFAXInfo)itcsiInterfaceList.get(i)));
					TelephonyCommandManager.getInstance().ITCSIApply();
		    		
					m_ttInterfaceStatusTab.UpdateUIDataFromUT();
					// Same first-row-only stop as in Apply.
					if(i==0)
						break;	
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
