package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class Name      : ConnectionOptionPopUpListener
 * Description     : This class implements ActionListener.
 *                   Used to perform the Required Action based on the Option Selected 
 */
public class ConnectionOptionPopUpListener implements ActionListener
{
	/**
	 * One shared instance serves every popup. These fields are filled through the setters, and
	 * createGUI of the popup sets the popup and panel.
	 */
	private ConnectionOptionPopUp m_connOptionPopUp;
	private ConnectionPanel m_connPanel;	
	private DedicatedConnectionTab m_objDedicatedConnectionTab;	
	private PrimaryConnectionTab m_objPrimaryConnectionTab;	
	private VPNConnectionTab m_objVPNConnectionTab;
	private CNMServiceManager m_objCNMServiceManager;
	private static ConnectionOptionPopUpListener m_objConnectionOptionPopUpListener;
	private String m_smyAliasName = "ConnectionOptionPopUpListener";
	
	/**
	 * Function Name	: getInstanceConnectionOptionPopUpListener
	 * Input Parameters	: None
	 * Return Type		: ConnectionOptionPopUpListener
	 * Throws			: None
	 * Description		: Returns an instance of ConnectionOptionPopUpListener class
	 */
	
	public static ConnectionOptionPopUpListener getInstanceConnectionOptionPopUpListener()
	{
		// Created on the first call and shared afterwards, so the popup and panel fields hold
		// whatever was set most recently, normally by the last createGUI.
		if(m_objConnectionOptionPopUpListener == null)
			m_objConnectionOptionPopUpListener = new ConnectionOptionPopUpListener();
		return m_objConnectionOptionPopUpListener;
	}
	
	/**
	 * Function Name    : ConnectionOptionPopUpListener 
	 * Input Param      : None
	 * Return Value     : None
	 * Description      : Default Constructor
	 */
	private ConnectionOptionPopUpListener()
	{		
	}
	
	/**
	 * Function Name    : setPrimaryConnectionTab 
	 * Input Param      : PrimaryConnectionTab
	 * Return Value     : None
	 * Description      : Sets an instance of PrimaryConnectionTab class
	 */
	public void setPrimaryConnectionTab(PrimaryConnectionTab p_objPrimaryConnectionTab)
	{
		m_objPrimaryConnectionTab = p_objPrimaryConnectionTab;
	}
	
	/**
	 * Function Name    : setConnectionOptionPopUp
	 * Input Param      : ConnectionOptionPopUp
	 * Return Value     : None
	 * Description      : Sets an instance of ConnectionOptionPopUp class
	 */
	public void setConnectionOptionPopUp(ConnectionOptionPopUp p_connOptionPopUp)
	{
		m_connOptionPopUp = p_connOptionPopUp;
	}
	
	/**
	 * Function Name    : setConnectionPanel
	 * Input Param      : ConnectionPanel
	 * Return Value     : None
	 * Description      : Sets an instance of ConnectionPanel class
	 */
	public void setConnectionPanel(ConnectionPanel p_connPanel)
	{
		m_connPanel = p_connPanel;
	}
	
	/**
	 * Function Name    : setVPNConnectionTab
	 * Input Param      : VPNConnectionTab
	 * Return Value     : None
	 * Description      : Sets an instance of VPNConnectionTab class
	 */
	public void setVPNConnectionTab(VPNConnectionTab p_objVPNConnectionTab)
	{
		m_objVPNConnectionTab = p_objVPNConnectionTab;
	}
	
	/**
	 * Function Name    : setDedicatedConnectionTab
	 * Input Param      : DedicatedConnectionTab
	 * Return Value     : None
	 * Description      : Sets an instance of DedicatedConnectionTab class
	 */
	public void setDedicatedConnectionTab(DedicatedConnectionTab p_objDedicatedConnectionTab)
	{
		m_objDedicatedConnectionTab = p_objDedicatedConnectionTab;
	}
	
	/**
	 * Function Name	: actionPerformed
	 * Input Parameters	: ActionEvent
	 * Return Type		: None
	 * Throws			: None
	 * Description		: Performs the Required Action when Specific Event Occurs
	 */
	@Override
	public void actionPerformed(ActionEvent p_objActionEvent) 
	{
		System.out.println("ConnectionOptionPopUpListener.actionPerformed()");
		m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		// These are the action commands set on the buttons in createGUI. Any other command does
		// nothing.
		if(p_objActionEvent.getActionCommand().equals("ok"))
		{
			// The choices are checked in this order, and only the first selected one is opened.
			if (m_connOptionPopUp.getVPNRadioButton().isSelected())
			{	
				m_objVPNConnectionTab = VPNConnectionTab.getInstanceVPNConnectionTab();
				m_objVPNConnectionTab.setConnectionPanel(m_connPanel);
				m_objVPNConnectionTab.setConnectionOptionPopUp(m_connOptionPopUp);
				// Modal, so setVisible returns only after this tab window closes, while the option
				// popup stays open behind it.
				m_objVPNConnectionTab.setModal(true);
				m_objVPNConnectionTab.setVisible(true);;		
			}
			else if(m_connOptionPopUp.getDedicatedRadioButton().isSelected())
			{
				m_objDedicatedConnectionTab = DedicatedConnectionTab.getInstanceDedicatedConnectionTab();
				m_objDedicatedConnectionTab.init();
				m_objDedicatedConnectionTab.setConnectionPanel(m_connPanel);;
				m_objDedicatedConnectionTab.setConnectionOptionPopUp(m_connOptionPopUp);
				m_objDedicatedConnectionTab.setModal(true);
				m_objDedicatedConnectionTab.setVisible(true);
			}
			else if(m_connOptionPopUp.getConnectionRadioButton().isSelected())
			{
				m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
				m_objPrimaryConnectionTab.init();
				m_objPrimaryConnectionTab.clearGUI();
				m_objPrimaryConnectionTab.setConnectionPanel(m_connPanel);
				m_objPrimaryConnectionTab.setConnectionOptionPopUp(m_connOptionPopUp);
				m_objPrimaryConnectionTab.setModal(true);
				m_objPrimaryConnectionTab.setVisible(true);
			}
		}
		else if (p_objActionEvent.getActionCommand().equals("cancel"))
		{			
			// Only Cancel disposes the popup here. OK leaves it open and passes it to the chosen
			// tab.
			m_connOptionPopUp.disposeDialog();
		}
		else if(p_objActionEvent.getActionCommand().equals("help"))
		{
			// Shows the help topic for adding a new connection in the main help window.
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("ADD_NEW_CONNECTION",true);
		}
	}	
}
