/*
 * Handles the buttons and radio buttons of the audio interface status tab, sending line-interface
 * commands to the connected UT and showing the results. On Apply or Save, prepareRequest reads the
 * tab's IACLIDInfo and may send a US or EU line command, a disable-all command, or any combination
 * of these. It then refreshes the tab and shows a success dialog. On Current Values, the handler
 * reads the current setting back and refreshes the tab. The US and EU radio buttons only set flags
 * on the tab, and prepareRequest clears those flags after sending.
 */
package com.weldazo.telephony.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.IACLIDInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.AVInterfaceStatusTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/** Class to handle events related to Audio Interface Status.<br><br>
 <b>File:</b> AVInterfaceStatusEventHandler.java <p>
 */

public class AVInterfaceStatusEventHandler implements ActionListener {

	/** AVInterfaceStatus instance to get and set data */
	private AVInterfaceStatusTab m_avInterfaceStatusTab = null;

	/** Hash Map for getting text strings in JLabel ans JButton*/
	private Map m_screenLabelsHashMap;
	
	
	/**
	 * Set after updateUI shows its first success dialog and never cleared here, so each handler
	 * instance shows that dialog at most once.
	 */
	private boolean m_bMessageFlag = false;

	/**
	 * Created once per class, when the class loads; it stays null if getLogController throws
	 * IOException.
	 */
	private static LogController s_LogController 		  = getLogger(); 
	
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
	
	/**
	 * Turns the checked IOException into a printed stack trace and a null result, so the static
	 * field initializer can call it.
	 */
	private static LogController getLogger()
	{
		LogController controller = null;
		
		try 
		{
			controller = LogController.getLogController(); 
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		return controller;
	}
	/** Constructor to initialize m_avInterfaceStatusTab Instance
	 * @param m_avInterfaceStatusTab Instance of type AVInterfaceStatus Tab
	 */
	public AVInterfaceStatusEventHandler(AVInterfaceStatusTab m_avInterfaceStatusTab) 
	{
		
		// Every action reads its data from this tab and refreshes it, and Save and Cancel close
		// its window.
		this.m_avInterfaceStatusTab = m_avInterfaceStatusTab;

		// This map supplies the "USLine", "EULine", "success" and "info" texts used below; if
		// lookup fails, a message is shown and the map stays null.
		try 
		{
			//Fetching labels from resource manager
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements(
			"AVInterfaceStatusTab");
		} 
		catch (FileNotFoundException e) 
		{
			MessageHandler.displayMessage(e.getMessage());
		} 
		catch (MissingResourceException e) 
		{
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	/** <br>Implementation the ActionListener Interface, Code to display all events supported by the frame.
	 *  @param event action event performed.
	 */

	public void actionPerformed(ActionEvent event) 
	{
		//Click on Apply button, IMPORTANT : Confirmation Dialog not to be shown
		
		if (event.getActionCommand().equals("Apply")) 
		{
			
			// Sends nothing unless the launch pad reports a UT connection; otherwise it shows
			// message key CIF_0002.
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
			{
				m_bApplySaveFlag = false;
				prepareRequest();
				
				
			}
			else
			{
				MessageHandler.displayMessage("CIF_0002");
			}	

		}

		//Click on Save Button
		else if (event.getActionCommand().equals("Save")) 
		{
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
			{
				// If m_bApplySaveFlag is set, Save clears it instead of sending the request again;
				// otherwise Save sends the same request as Apply.
				if(m_bApplySaveFlag)
				{
					m_bApplySaveFlag = false;
				}
				else
				{
					prepareRequest();	
				}
			}
			else
			{
				MessageHandler.displayMessage("CIF_0002");
			}

			// The window closes in every Save case, including when no UT is connected.
			m_avInterfaceStatusTab.getTelephonyWindow().close();
		}
		
		//Click on Cancel Button 
		else	if (event.getActionCommand().equals("Cancel")) 
		{
			//close window
			m_avInterfaceStatusTab.getTelephonyWindow().close();	
		}
		//Click on CurrentValues Button.
		else if (event.getActionCommand().equals("CurrValues")) 
		{
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
			{
				m_avInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// This read is expected to fill the CIF response list that the next line takes.
				TelephonyCommandManager.getInstance().readIACLID();
				List list = CIFDataModelBO.getCIFDataModelBO().getResponseList();
				String response="";
				// Keeps only the last element, so for entries ["a","b"] the response is "b"; an
				// empty list leaves "", which still goes to refresh.
				for (int i = 0; i < list.size(); i++) 
				{
					response = (String) list.get(i);
				}	
				m_avInterfaceStatusTab.refresh(response);
				m_avInterfaceStatusTab.setCursor(null);
			}
			else
			{
				MessageHandler.displayMessage("CIF_0002");
			}
		}
		//Selecting US Line Radio button
		if (event.getActionCommand().equals("USLine"))
		{
			// A separate if rather than part of the else-if chain; the flag stays set until
			// prepareRequest sends the US command.
			m_avInterfaceStatusTab.m_bUSLineFlag = true;
			
		}
		//Selecting EU Line Radio button
		if (event.getActionCommand().equals("EULine"))
		{
			m_avInterfaceStatusTab.m_bEULineFlag = true;	
		}
		
		

	} // End of actionPerformed(..) method

	
	
	private boolean m_bApplySaveFlag;
	
	/**
	 * Each of the three options is checked on its own, so one call can send up to three commands,
	 * in the order US, EU, disable all.
	 */
	public void prepareRequest()
	{	
		m_avInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		IACLIDInfo data = null;
		data = m_avInterfaceStatusTab.getData();
		// The quoted value "\"US\"" is given to both CIFManager, as a one-element array, and
		// TelephonyServiceManager before applyIACLID is issued.
		if(data.isUSLineEnabled())
		{
			
			String str = "\"US\"";
			// Logs the screen label for the chosen line under the "network" category at "info"
			// level.
			s_LogController.addLogMsg("network", "info",(String)m_screenLabelsHashMap.get("USLine"));
			CIFManager.getCIFManager().setInputData( new String[] {str});
			TelephonyServiceManager.getTelephonyServiceManager().setInputData(str);
			TelephonyCommandManager.getInstance().applyIACLID();
			// display 'success' message
			// show current values
			
			List list = CIFDataModelBO.getCIFDataModelBO().getInputData();
			// As in the current-values path, the last input entry becomes the response passed to
			// updateUI.
			String response="";
			for (int i = 0; i < list.size(); i++) 
			{
				response = (String) list.get(i);
			}
			
			updateUI(response);
			
//			reset
			m_avInterfaceStatusTab.m_bUSLineFlag = false;
		}
		// Same sequence as the US branch, with the value "\"EU\"".
		if(data.isEULineEnabled())
		{
			String str = "\"EU\"";
			s_LogController.addLogMsg("network", "info",(String)m_screenLabelsHashMap.get("EULine"));
			CIFManager.getCIFManager().setInputData( new String[] {str});
			TelephonyServiceManager.getTelephonyServiceManager().setInputData(str);
			TelephonyCommandManager.getInstance().applyIACLID();
			// display 'success' message
			// show current values

			List list = CIFDataModelBO.getCIFDataModelBO().getInputData();
			String response="";
			for (int i = 0; i < list.size(); i++) 
			{
				response = (String) list.get(i);
			}
			
			updateUI(response);
			
//			reset
			m_avInterfaceStatusTab.m_bEULineFlag = false;
		}
		if(data.isDisableAllInterfaces())
		{
			// The inputs "pstn" and "0" are set before applyINIS is issued.
			CIFManager.getCIFManager().setInputData(new String[] {"pstn", "0"});
			TelephonyCommandManager.getInstance().applyINIS();

			String strResponse = (String)TelephonyDataModelBo.getTelphonyServiceBo().getCommandResp();
			// The success dialog appears only for a response of "OK" (any case), and unlike
			// updateUI it is not limited by m_bMessageFlag.
			if(strResponse.equalsIgnoreCase("OK"))
			{					
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("success"), (String)m_screenLabelsHashMap.get("info"),JOptionPane.INFORMATION_MESSAGE,icon);
			}
		}
		// Restores the default cursor after all branches have run.
		m_avInterfaceStatusTab.setCursor(null);
	}
	
	/**
	 * Skips null input; otherwise it refreshes the tab and shows the success dialog only if none
	 * has been shown yet by this handler.
	 */
	private void updateUI(String str)
	{
		if(str != null)
		{
			m_avInterfaceStatusTab.refresh(str);
			
			if(!m_bMessageFlag)
			{
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("success"), (String)m_screenLabelsHashMap.get("info"),JOptionPane.INFORMATION_MESSAGE,icon);
				m_bMessageFlag= true; 
			}
		}
	}

}// End of Class
