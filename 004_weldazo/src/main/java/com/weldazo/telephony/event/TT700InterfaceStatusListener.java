/*
 * Handles the TT700 interface status tab. CurrentValues walks every interface name from the
 * TT700ITCSIInterfaceList singleton, and Apply and Save walk every ITFAXInfo row of the tab. For
 * each item the value becomes TelephonyServiceManager input, one ITCSI command is sent and the tab
 * is refreshed. m_bApplySaveFlag makes a Save right after Apply skip sending, and Save and Cancel
 * close the window.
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

public class TT700InterfaceStatusListener implements ActionListener
{
	private TT700InterfaceStatusTab m_ttInterfaceStatusTab = null;
	
	private boolean m_bApplySaveFlag;
	
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
			"com/weldazo/startup/resource/images/Info.gif"));

	public TT700InterfaceStatusListener(
			TT700InterfaceStatusTab ttInterfaceStatusTab)
	{
		m_ttInterfaceStatusTab = ttInterfaceStatusTab;
	}


	public void actionPerformed(ActionEvent e)
	{
		System.out.println("In TTInterfaceStatusEventHandler ");

		if (e.getActionCommand().equals("CurrentValues"))
		{
			m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			// Each name is set as input before its own query, so one query is sent per listed
			// interface; an empty list sends nothing and just restores the cursor.
			List interfaceList = TT700ITCSIInterfaceList.getInstance()
					.getITCSIInterfaceList();

			
			String currValues = "";
		
				for (int i = 0; i < interfaceList.size(); i++)
				{
					TelephonyServiceManager.getTelephonyServiceManager()
							.setInputData((String) interfaceList.get(i));
					System.out.println("In the TTInterfaceStatusEventHandler :"
							+ interfaceList.get(i));
					
					TelephonyCommandManager.getInstance().ITCSICurrValues();
					m_ttInterfaceStatusTab.UpdateUIDataFromUT();
					
				}
				m_ttInterfaceStatusTab.setCursor(null);
			
		}

		if (e.getActionCommand().equals("Apply"))
		{
			// Only the next Save clears this flag, so Apply, Apply, Save sends the rows twice and
			// then closes.
			m_bApplySaveFlag=true;
				
				m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				List interfacelist = m_ttInterfaceStatusTab.getData();
				for (int i = 0; i < interfacelist.size(); i++)
				{
					TelephonyServiceManager.getTelephonyServiceManager().setInputData(
							(ITFAXInfo) interfacelist.get(i));
					TelephonyCommandManager.getInstance().ITCSIApply();
					m_ttInterfaceStatusTab.UpdateUIDataFromUT();
				}
				
				m_ttInterfaceStatusTab.setCursor(null);
			
		}

		else if (e.getActionCommand().equals("Save"))
		{
			// With no Apply since the last Save, the rows are sent here before closing; otherwise
			// the flag is cleared and nothing is sent.
			if(!m_bApplySaveFlag){
				m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
				List interfacelist = m_ttInterfaceStatusTab.getData();
			
					for (int i = 0; i < interfacelist.size(); i++)
					{
						TelephonyServiceManager.getTelephonyServiceManager().setInputData(
								(ITFAXInfo) interfacelist.get(i));
						TelephonyCommandManager.getInstance().ITCSIApply();
						m_ttInterfaceStatusTab.UpdateUIDataFromUT();
					}
					m_ttInterfaceStatusTab.setCursor(null);
			
		}
			else
			{
				m_bApplySaveFlag=false;
			}
		
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
	}

		// Cancel closes without sending and leaves m_bApplySaveFlag as it is.
		if (e.getActionCommand().equals("Cancel"))
		{
			m_ttInterfaceStatusTab.getTelephonyWindow().close();

		}

	}
}
