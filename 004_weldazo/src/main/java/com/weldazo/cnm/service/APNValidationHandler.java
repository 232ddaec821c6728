/*
 * Decides whether a connection may proceed by resolving its APN and the credentials to use with
 * it. validateAPN loads the APNScreen labels, then takes one of three paths: no APN, the literal
 * default in any letter case, or a named APN looked up through APNManager. Each successful path
 * writes the resolved APN back into the ConnectionInfo with updateAPN and sets PD1 and PD2 either
 * from stored values or from an APNValidationScreen prompt. Failures are logged, most are shown in
 * an information dialog, and the method returns false.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.cnm.ui.APNValidationScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.util.service.CRSMHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class APNValidationHandler{
	
	private  LogController m_LogController;
	/**
	 * Label texts for the APNScreen dialogs, looked up by the keys no_apn, info, sim_failed and
	 * selected_notfound; a missing key passes a null string to the dialog.
	 */
	private Map m_screenLabelsMap;
	
//	image icons

 ImageIcon icon2 = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));

 ImageIcon icon1 = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
 
 ImageIcon session = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Reg_unsel.gif"));
	
 ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Ready.gif"));

	/**
	 * This method validate the APN.
	 */
	public boolean validateAPN(ConnectionInfo connectionInfo)
	{
		try  
		{
			// A failure here is printed and leaves an empty label map, since m_screenLabelsMap is
			// used on the return paths below.
			new ScreenResourceManager();
			 m_screenLabelsMap = ScreenResourceManager.getScreenElements("APNScreen");	
			 m_LogController = LogController.getLogController();
		}	
		catch(Exception e)
		{
			e.printStackTrace();
			if(m_screenLabelsMap == null)
				m_screenLabelsMap = new HashMap();
		}


		// Get APN from Connection Object.
		String apnName =  connectionInfo.getAPNName();             	
		LogController.addLogMsg(
			"debug",
			"info",
			getClass().getName()
				+ ":"
				+ "DDDDDDDDDDDDDDDDDDDDDDDDDDDD APN NAMEEEEE "+apnName);
		// No APN is configured with the connection.
		if((apnName == null)||(apnName.equals("")))
		{
			m_LogController.addLogMsg("event", "info", "No APN is configured with this connection, Please edit the connection configuration to add an APN");
			
									// The dialog is modal, so validation stops until the user
									// dismisses it.
									JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
									(String)m_screenLabelsMap.get("no_apn"),
									(String)m_screenLabelsMap.get("info"),
									JOptionPane.INFORMATION_MESSAGE,icon2);
			return false;
		}
		// The default APN is taken from the configuration file or, failing that, from the SIM.
		if(apnName.equalsIgnoreCase("default"))
		{
			APNInfo apnInfo = null;
			
		    try
			{
		    	// Both exception paths only log, leaving apnInfo null so the SIM is tried next.
		    	apnInfo = new APNManager().getDefaultAPN();	    	
		    }
		    catch(FileNotFoundException e)
		    {
		    	m_LogController.addLogMsg("event", "info",	"APN configuration file not found, The connection icon is configured with default APN, but failed to read the default APN from configuration file \"apn.ini\".");
		    }
		    catch(IOException e)
			{
		    	m_LogController.addLogMsg("event", "info",	"APN configuration file not found, The connection icon is configured with default APN, but failed to read the default APN from configuration file \"apn.ini\".");
			}
			if(apnInfo == null)
			{			
				// Fallback when the configuration file has no readable default APN.
				apnName  = CRSMHandler.getCRSMHandlerInstance().getAPN();				
				if((apnName == null)||(apnName.equals("")))
				{
					m_LogController.addLogMsg("event", "info",
						"Thera is no APN available on the SIM, please contact your service provider.");
					
					JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
					(String)m_screenLabelsMap.get("sim_failed"),
					(String)m_screenLabelsMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE,icon2);
					return false;
				}
				else
				{
					try
					{
						// Stores the SIM value in the configuration file. A write failure is only
						// logged, the SIM APN is still applied to the connection, and the method
						// goes on to return true.
						new APNHelper().update(apnName, "", "", false, true);
					}
					catch(FileNotFoundException e)
					{
						m_LogController.addLogMsg("event", "info", "FileNotFoundException, Failed to update the APN(fetched from SIM) in APNConfiguration file \"apn.ini\".");
					}
					catch(IOException e)
					{
						m_LogController.addLogMsg("event", "info", "IOException, Failed to update the APN(fetched from SIM) in APNConfiguration file \"apn.ini\".");
					}
					m_LogController.addLogMsg("event", "info", "The default APN read from SIM is "+apnName);
					connectionInfo.updateAPN(apnName, apnName, false);
				}
			}
			else
			{
				apnName = apnInfo.getAPNName();
				// Only this default path trims the stored user name; the named-APN path passes it
				// through unchanged.
				String username =  apnInfo.getUserName().trim();
				String password = apnInfo.getPassWord();
				connectionInfo.updateAPN(apnName, apnName, false);
				String pd1 = "";
				String pd2 = "";
				if(apnInfo.getPromptStatus())
				{				
					APNValidationScreen m_apnValidationScreen= new APNValidationScreen(username, password);
					// If the screen reports neither OK nor cancel, PD1 and PD2 keep their earlier
					// values and validation still succeeds.
					if(m_apnValidationScreen.getOkFlag())
					{
						pd1 = m_apnValidationScreen.getUserNameTextField().getText();
						pd2 = m_apnValidationScreen.getPassWordTextField().getText();
						connectionInfo.setPD1(pd1);
						connectionInfo.setPD2(pd2);
					}
					else if(m_apnValidationScreen.getCancelFlag())
					{
						m_LogController.addLogMsg("event", "info",
							"User cancelled the APN validation,Only validated user can open the connection on this APN.");
						return false;
					}			
				}
				else
				{
					pd1 = username;
					pd2 = password;
					connectionInfo.setPD1(pd1);
					connectionInfo.setPD2(pd2);
				}
			}
		
		}
		else
		{
				// The connection is first pointed at its own APN name; after a successful lookup
				// it is updated again with the name stored in the configuration.
				connectionInfo.updateAPN(connectionInfo.getAPNName(), connectionInfo.getAPNName(), false);
				APNInfo apnInfo = null;
				try
				{
					// Unlike the default path, an IOException here ends validation and shows
					// message CNM_0560, while a null result means the name is not in the file.
					apnInfo = new APNManager().getAPN(connectionInfo.getAPNName());
				}
				catch(IOException e)
				{
					m_LogController.addLogMsg("event", "info",
						"The APN configuration file is missing or currupted.");
					MessageHandler.displayMessage("CNM_0560");
					return false;
				}
			if(apnInfo == null)
			{
				m_LogController.addLogMsg("event", "info",
					"Thera is no APN in the APN configuration file.");
				JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
				(String)m_screenLabelsMap.get("selected_notfound"),
				(String)m_screenLabelsMap.get("info"),
					JOptionPane.INFORMATION_MESSAGE,icon2);
				return false;
			}
			else
			{
				String username =  apnInfo.getUserName();
				String passWord = apnInfo.getPassWord();
				connectionInfo.updateAPN(apnInfo.getAPNName(), apnInfo.getAPNName(), false);
				String pd1 = "";
				String pd2 = "";
				if(apnInfo.getPromptStatus())
				{
					APNValidationScreen m_apnValidationScreen= new APNValidationScreen(username, passWord);
					if(m_apnValidationScreen.getOkFlag())
					{
						pd1 = m_apnValidationScreen.getUserNameTextField().getText();
						pd2 = m_apnValidationScreen.getPassWordTextField().getText();
						connectionInfo.setPD1(pd1);
						connectionInfo.setPD2(pd2);
					}
					else if(m_apnValidationScreen.getCancelFlag())
					{
						m_LogController.addLogMsg("event", "info",
							"User cancelled the APN validation,Only validated user can open the connection on this APN.");
						 return false;
					}
				}
				else
				{
					pd1 = username;
					pd2=passWord;
					connectionInfo.setPD1(pd1);
					connectionInfo.setPD2(pd2);
				}
			}
			
		}
			
		// Reached by every path that did not return false: credentials taken from the prompt or
		// from storage, a prompt closed with neither flag set, or an APN read from the SIM.
		return true;

	}
}
