/*
 * Handles the ok, edit and help buttons of the predefined contexts screen, acting on the
 * connection icon last selected there (m_lastSelectedButton, which the icon listener sets). On ok
 * it gets that icon's ConnectionInfo and loads the Standard or Streaming QOS profile. It then
 * stores a new PDPContext and the connection in CNMDataModel, runs the activate action, and closes
 * the dialog only if that action succeeds. On edit it hands the connection to the shared
 * PrimaryConnectionTab; help opens this screen's help page.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.resource.QOSResourceManager;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class PreDefinedContextsScreenListener implements ActionListener 
{	
	private String m_smyAliasName = 
		"PreDefinedContextsScreenListener";
	
	private PreDefinedContextsScreen m_preDefineScreen;

	public PreDefinedContextsScreenListener(
            PreDefinedContextsScreen preDefineScreen)
    {
           m_preDefineScreen = preDefineScreen;
    }    
		
	public void actionPerformed(ActionEvent e) 
	{
		// The ok command is matched ignoring case, while edit and help must match exactly.
		if (e.getActionCommand().equalsIgnoreCase("ok"))
		{	
			// With no icon selected yet, ok does nothing and the dialog stays open.
			if(m_preDefineScreen.m_lastSelectedButton == null)
			{
				return;
			}
			
			int iConnId = 
				m_preDefineScreen.m_lastSelectedButton.getConnId();
			
			ConnectionInfo connectionInfo =
				m_preDefineScreen.getPreDefinedPDPCtxInfo(iConnId);
			
			try {
				LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+"THe connectionInfo in PREDEFINED SCREEN LISTENER "+connectionInfo);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			new APNManager().validateAPN(connectionInfo);
			QOS qos  = null;
			QOSResourceManager qosResManager = new QOSResourceManager();
			
			// The match ignores case, and any value other than Standard gets the Streaming
			// profile. If the profile file is missing, the message is shown and no context is
			// stored.
			if ((connectionInfo.getConnectionQOS()).equalsIgnoreCase("Standard"))
			{
				try {
					qos = qosResManager.getQOS("Standard");
				} catch (QoSConfigurationFileNotFoundException e1) {
					MessageHandler.displayMessage(e1.getMessage());
					return ;
				}
			}
			else
			{
				try {
					qos = qosResManager.getQOS("Streaming");
				} catch (QoSConfigurationFileNotFoundException e1) {
					MessageHandler.displayMessage(e1.getMessage());
					return ;
				}
			}
			
			
			// The first two arguments are both the connection id as text, so id 3 gives "3" and
			// "3".
			PDPContext PDPObj = new PDPContext(""+connectionInfo.getConnectionId(),""+connectionInfo.getConnectionId(), connectionInfo ,"connection","IP" , null, qos, null );
			CNMDataModel instanceCNMDataModel = CNMDataModel.getCNMDataModelInstance();
			instanceCNMDataModel.setPDPContext(PDPObj);			
			
			//In PDP also connect data service , in CNM memory.
			CNMDataModel.getCNMDataModelInstance().setCurrentConnectionInfo(connectionInfo);
			
			ActionManager actionManager = ActionManager.getActionManager();
			
			// On failure the dialog stays open, but the context and current connection set above
			// remain in the data model.
			if(!actionManager.performAction(
             "cnm_ActivatePrimaryPDP_DefineQOS_Standard"))
			{
				return;
			}

			m_preDefineScreen.m_connDialog.dispose();
		
		}
		else if(e.getActionCommand().equals("edit"))
		{	
			if(m_preDefineScreen.m_lastSelectedButton == null)
			{
				return;
			}
			
			int iConnId = 
				m_preDefineScreen.m_lastSelectedButton.getConnId();
			
			ConnectionInfo connectionInfo = 
				m_preDefineScreen.getPreDefinedPDPCtxInfo(iConnId);
			
			CNMServiceManager serviceManager =
			 CNMServiceManager.getCNMServiceManagerInstance();
			
			serviceManager.setCurrentConnectionInfo(connectionInfo); 
			
			PrimaryConnectionTab tab = 
				PrimaryConnectionTab.getInstancePrimaryConnectionTab();
			
			tab.setConnectionInfo(connectionInfo);
			// Passing the screen makes the tab's apply write the edits back to this predefined
			// entry instead of adding a new connection.
			tab.setPreDefinedObjects(m_preDefineScreen, connectionInfo);
			tab.updateGUI();
			
			tab.setVisible(true);
		}
		else if(e.getActionCommand().equals("help"))
		{	
			
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
	}

}
