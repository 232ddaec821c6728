package com.weldazo.sms.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import javax.swing.JPanel;

/**
* Creates the SMS tab UI inside the launch pad application.
* A single shared instance is available through getSMSTabUIHandler().
*/
public class SMSTabUIHandler implements ComponentUIHandler
{

	private boolean showUI=true;
	/**
	 * Created eagerly; the private constructor makes getSMSTabUIHandler() the only way to reach
	 * this single instance.
	 */
	private static SMSTabUIHandler smsTabUIHandler=new SMSTabUIHandler();
	private UtilServiceManager m_objUtilServiceManager; 
	private InmarsatSMS sms_tab;
		
	private SMSTabUIHandler()
	{
	}
	
	public void createCompUI(JPanel objPanel, boolean reload)
	{
	    // Each rebuild shows the tab again, undoing any earlier setShowUI(false).
	    showUI=true;
		System.out.println("SMSTabUIHandler.createCompUI()");
		
		// When the flag is set, unsolicited reporting is switched on for both the "PS" and the
		// "CS" mode before the panel is rebuilt.
		if(ConstantClass.Check_IMETER_unsolic){
			System.out.println("ConstantClass.Check_IMETER_unsolic :- " + ConstantClass.Check_IMETER_unsolic);
            String state,mode;
			
			mode = "PS";
			state = "1";
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.ImeterUnsolic(mode, state);
			
			mode = "CS";
			state = "1";
			m_objUtilServiceManager.ImeterUnsolic(mode, state);
			
		}
		// Removes whatever tab was shown before, so the panel holds only the SMS view.
		objPanel.removeAll();
		sms_tab = InmarsatSMS.getInstance();
		
		objPanel.add(sms_tab);
		
		LaunchPadUI.setControlPanel(objPanel);
		
		// Enable the Import and Export menu options once registered
		if (GPSManager.getManager().isRegistered()) {
			StartupManager.getStartupManager().enableImportExportMenuOption();
		}
				
		LaunchPadUI.updateUI();
	}
	/**
	 * Returns true if the UI of this component requires the middle panel,
	 * otherwise returns false.
	 * @return boolean
	 * @see ComponentUIHandler#isMiddlePanelRequired()
	 */
	public boolean isMiddlePanelRequired()
	{
		return showUI;
	}
	
	public void setShowUI(boolean showUI)
	{
		this.showUI=showUI;
		// Hiding clears the selected control button before the refresh. After the refresh, control
		// goes back to the home handler.
		if(!showUI){
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
		if(!showUI){
			ControlHandlers.getControlHandlers().setActiveComponentUIHandler(ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
		}
		
	}
	public static SMSTabUIHandler getSMSTabUIHandler()
	{
		return smsTabUIHandler;
	}
	/**
	* Returns the command string to be assigned to the button
	* which on clicked creates the UI for this component.
	* @return The command string to be assigned to the button which creates UI for the component 
	* @see ControlButtonsListener
	*/
	public String getActionCommand()
	{
		return "sms";
	}

}
