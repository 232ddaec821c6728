/*
 * Handles the TT interface status tab in the same way as the TT700 listener, but reads interface
 * names from ITCSIInterfaceList and handles at most one item per action. CurrentValues, Apply and
 * Save each set one item as TelephonyServiceManager input, send one ITCSI command, refresh the tab
 * and stop. m_bApplySaveFlag lets a Save that follows Apply close the window without sending
 * again.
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

/**
 * Event Listener and Handler for the TT interface status tab.
 * <br>
 * <br><B>Description: </B>The program flow depends on the ActionCommand of
 *         the triggered ActionEvent.
 * @see com.weldazo.telephony.service.TelephonyCommandManager
 */
public class TTInterfaceStatusListener implements ActionListener
{
	private TTInterfaceStatusTab m_ttInterfaceStatusTab = null;
	
	private boolean m_bApplySaveFlag;
	
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
			"com/weldazo/startup/resource/images/Info.gif"));

	public TTInterfaceStatusListener(
			TTInterfaceStatusTab ttInterfaceStatusTab)
	{
		m_ttInterfaceStatusTab = ttInterfaceStatusTab;
	}


	/**
	 * Event Handler when the actions of the TT interface status tab have been
	 * triggered.
	 * 
	 * @param e
	 *            the event object
	 * @see java.awt.event.ActionListener
	 * @see java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent e)
	{
		System.out.println("In TTInterfaceStatusEventHandler ");

		if (e.getActionCommand().equals("CurrentValues"))
		{
			m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			
			// The whole list is fetched, but the loop below stops after index 0; an empty list
			// sends no query and only restores the cursor.
			List interfaceList = ITCSIInterfaceList.get_ITCSIInterfaceList()
					.getITCSIInterfaceList();

			
			String currValues = "";
					
					for (int i = 0; i < interfaceList.size(); i++)
					{
						TelephonyServiceManager.getTelephonyServiceManager().setInputData((String)interfaceList.get(i));
						System.out.println("In the TTInterfaceStatusListener :"+currValues);
						TelephonyCommandManager.getInstance().ITCSICurrValues();
						m_ttInterfaceStatusTab.UpdateUIDataFromUT();
						// only the first interface is processed
						if (i == 0)
						{
							break;
						}
					}
						m_ttInterfaceStatusTab.setCursor(null);
			
		}

		if (e.getActionCommand().equals("Apply"))
		{
			// Set before sending; the next Save sees it, skips sending and clears it.
			m_bApplySaveFlag=true;
				
				m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				List interfacelist = m_ttInterfaceStatusTab.getData();
				for (int i = 0; i < interfacelist.size(); i++)
				{
					TelephonyServiceManager.getTelephonyServiceManager().setInputData(
							(ITFAXInfo) interfacelist.get(i));
					TelephonyCommandManager.getInstance().ITCSIApply();
					m_ttInterfaceStatusTab.UpdateUIDataFromUT();
					// Breaking at index 0 means only the first ITFAXInfo row is applied: with
					// three rows, rows 1 and 2 are never sent.
					if (i == 0)
					{
						break;
					}
				}
				
				m_ttInterfaceStatusTab.setCursor(null);
			
		}

		else if (e.getActionCommand().equals("Save"))
		{
			// Save sends only when no Apply came since the last Save, using the same
			// first-row-only loop.
			if(!m_bApplySaveFlag){
				m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
						List interfacelist = m_ttInterfaceStatusTab.getData();
					
							for (int i = 0; i < interfacelist.size(); i++)
							{
								TelephonyServiceManager.getTelephonyServiceManager().setInputData(
										(ITFAXInfo) interfacelist.get(i));
								TelephonyCommandManager.getInstance().ITCSIApply();
								m_ttInterfaceStatusTab.UpdateUIDataFromUT();
								if (i == 0)
								{
									break;
								}
							}
							m_ttInterfaceStatusTab.setCursor(null);
		}
			else
			{
				m_bApplySaveFlag=false;
			}
		
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
	}

		// Cancel closes the window without sending and keeps m_bApplySaveFlag unchanged.
		if (e.getActionCommand().equals("Cancel"))
		{
			m_ttInterfaceStatusTab.getTelephonyWindow().close();

		}
	}

	
}
