/*
 * Routes the buttons of the outgoing telephony configuration screen by action command. Apply
 * copies the screen into the model with setModelData and sends the ITCSO set command through
 * TelephonyCommandManager. Save writes through save_ITCSO, refreshes the screen and closes the
 * window, CurrentValues reads and refreshes, and Cancel only closes. Dialog texts come from the
 * "ttInterface" label map, which the constructor loads once.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.ui.TTOutgoingTelephonyConfiguration;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class TTOutgoingTelephonyConfigurationListener implements ActionListener{
	TTOutgoingTelephonyConfiguration m_ttInterfaceStatusTab;
	private Map m_screenLabelsHashMap;
	ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
	
	public TTOutgoingTelephonyConfigurationListener(TTOutgoingTelephonyConfiguration telConfigScrn)
	{
		m_ttInterfaceStatusTab = telConfigScrn;
		
		try
		{
			// If the labels cannot be loaded, the error message is shown and the map stays null.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");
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
		
		// The flag is local and starts false on every event, so the Save branch below always finds
		// it false.
		boolean m_bApplySaveFlag=false;
		if (evt.getActionCommand().equals("Apply")) {
			m_bApplySaveFlag = true;
			String inputStr=m_ttInterfaceStatusTab.setModelData();
			System.out.println("TTOutgoingTelephonyConfigurationListener.actionPerformed()"+inputStr);
			// A null from setModelData means the screen input was not accepted: the
			// "select_quality" label is shown in an info dialog and no command is sent.
			if(inputStr==null) {
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("select_quality"),(String)m_screenLabelsHashMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE,icon);
			} else {
			TelephonyCommandManager.getInstance().apply_ITCSO();
			}
		}else if(evt.getActionCommand().equals("Save")) {
			if(!m_bApplySaveFlag) {
				m_ttInterfaceStatusTab.setModelData();
				TelephonyCommandManager.getInstance().save_ITCSO();
				// The screen is reloaded from the model after save_ITCSO, so it shows what the
				// command left there before the window closes.
				m_ttInterfaceStatusTab.updateUIDataFromUT();
			}
			m_ttInterfaceStatusTab.getTelephonyWindow().close();

		}
		else if (evt.getActionCommand().equals("CurrentValues")) {
			// The wait cursor covers the read, which runs on this thread before the screen is
			// refreshed; setting null restores the default cursor.
			m_ttInterfaceStatusTab.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
			TelephonyCommandManager.getInstance().itcso_CurrValues();
			m_ttInterfaceStatusTab.updateUIDataFromUT();
			m_ttInterfaceStatusTab.setCursor(null);
		}else if (evt.getActionCommand().equals("Cancel")) {
			System.out.println("cancelllllllllll");
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
		}
		
	}
}
