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

/**
 * The event listener for the tt outgoing telephony configuration tab.
 */
public class TTOutgoingTelephonyConfigurationListener implements ActionListener {
	TTOutgoingTelephonyConfiguration m_ttInterfaceStatusTab;
	private Map m_screenLabelsHashMap;
	private Map m_screenLabelsHashMapOutgoing;
	/**
	 * The icon is loaded once per listener and reused by every info dialog shown on Apply.
	 */
	ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
			.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
	
/**
 * Constructor Of The Class TTOutgoingTelephonyConfigurationListener.
 * Takes A TTOutgoingTelephonyConfiguration As Parameter.
 * @param ttInterfaceStatusTab
 */
	public TTOutgoingTelephonyConfigurationListener(
			TTOutgoingTelephonyConfiguration ttInterfaceStatusTab) {
		m_ttInterfaceStatusTab = ttInterfaceStatusTab;
		// If a lookup throws, the message is shown and the listener is still built. A map that was
		// not loaded stays null, and the second lookup is skipped when the first one fails.
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");
			m_screenLabelsHashMapOutgoing = ScreenResourceManager.getScreenElements("UpdateNeutralScreen");
			
		} catch (FileNotFoundException fileNotFoundException) {
			MessageHandler.getMessageHandler().displayMessage(fileNotFoundException.getMessage());
		}
		catch (MissingResourceException missingResourceException) {
			MessageHandler.getMessageHandler().displayMessage(missingResourceException.getMessage());
		}
	}
	
/**
 * Takes an ActionEvent as a Parameter It Is invoked when some event occurs
 * on the UI and this gives a response to the event. Inside This Method the
 * setModelData of the UI is called to set the data in the bo
 * which is shown in the UI.Also Apply and save calls are made to save the data and apply the data
 * @param event
 */
	@Override
	public void actionPerformed(ActionEvent event) {
		boolean hasErrors = false;
		String errorMsg;
		

		// Action commands are matched case-sensitively, and any other command is ignored.
		if (event.getActionCommand().equals("Apply")) {
			boolean isSave = true;
			errorMsg = m_ttInterfaceStatusTab.setModelData();
			System.out.println("TTOutgoingTelephonyConfigurationListener.actionPerformed()"+errorMsg);
			String m_errorMessage = (String) m_screenLabelsHashMapOutgoing.get("lblErrorMsg");
			
			// A null result from setModelData shows the lblErrorMsg text in an info dialog and
			// sends nothing. Any non-null result sends itcso_set.
			if (errorMsg==null)
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(), m_errorMessage, (String) m_screenLabelsHashMap
						.get("info"), JOptionDialog.INFORMATION_MESSAGE, icon);
			}
			else
			{
				TelephonyCommandManager.getInstance().apply_ITCSO();
			}
		}
		else if (event.getActionCommand().equals("Save")) {
			// hasErrors is still false here, so Save always writes the model, saves, and re-reads
			// from the unit before closing.
			if (!hasErrors) {
				m_ttInterfaceStatusTab.setModelData();
				TelephonyCommandManager.getInstance().save_ITCSO();
				m_ttInterfaceStatusTab.updateUIDataFromUT();
			}
			// The window closes after Save whatever the outcome of the save.
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
		}
		else if (event.getActionCommand().equals("CurrentValues")) {
			// An exception from the read leaves the wait cursor set.
			m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			TelephonyCommandManager.getInstance().itcso_CurrValues();
			m_ttInterfaceStatusTab.updateUIDataFromUT();
			// Null makes the tab use its parent's cursor again.
			m_ttInterfaceStatusTab.setCursor(null);

		}
		else if (event.getActionCommand().equals("Cancel")) {
			m_ttInterfaceStatusTab.getTelephonyWindow().close();           
		}

	}

}
