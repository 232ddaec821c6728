/*
 * Routes the buttons of the connection option pop-up. "ok" opens one of three modal connection
 * dialogs, chosen by which radio button is selected. "cancel" disposes the pop-up, and "help"
 * shows a help topic picked from the same radio selection. One shared instance comes from the
 * static accessor. The pop-up and connection panel must be passed to the setters before any event
 * arrives, because actionPerformed dereferences them.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *   This class provides the implementation of ActionListener Interface.
 *   The actionPerformed method is implemented for responding to the user interaction
 *   performed at the connection option pop up.
 *
 */
public class ConnectionOptionPopUpListener implements ActionListener
{

    private ConnectionOptionPopUp m_connOptionPopUp;
    private ConnectionPanel m_connPanel;
    private  DedicatedConnectionTab   m_objDedicatedConnectionTab;
    private  PrimaryConnectionTab    m_objPrimaryConnectionTab ;
    private  VPNConnectionTab   m_objVPNConnectionTab ;
    private CNMServiceManager m_objCNMServiceManager ;
    private static ConnectionOptionPopUpListener m_objConnectionOptionPopUpListener;
    /**
     * Help alias sent to the help broker; it starts as the class name and keeps the last value
     * chosen, since it is a field and not a local.
     */
    private String m_smyAliasName = "ConnectionOptionPopUpListener";

    /**
     * Lazily creates the shared listener on the first call and returns that same object on every
     * later call.
     */
    public static ConnectionOptionPopUpListener getInstanceConnectionOptionPopUpListener()
    {
       if (m_objConnectionOptionPopUpListener == null)
       {
           m_objConnectionOptionPopUpListener = new ConnectionOptionPopUpListener();
       }
        return m_objConnectionOptionPopUpListener;
    }
    
    private ConnectionOptionPopUpListener()
    {
    }

    public void setPrimaryConnectionTab(PrimaryConnectionTab m_obj)
    {
        m_objPrimaryConnectionTab = m_obj;
    }

    public void setConnectionOptionPopUp(ConnectionOptionPopUp m_obj)
    {
        m_connOptionPopUp =  m_obj;
    }

    public void setConnectionPanel(ConnectionPanel m_obj)
    {
        m_connPanel = m_obj;
    }

    public void setVPNConnectionTab(VPNConnectionTab m_obj)
    {
        m_objVPNConnectionTab =  m_obj;
    }

    public void setDedicatedConnectionTab(DedicatedConnectionTab m_obj)
    {
        m_objDedicatedConnectionTab =  m_obj;
    }

    public void actionPerformed(ActionEvent ae)
    {
        System.out.println("ConnectionOptionPopUpListener.actionPerformed()");

        ConnectionInfo m_info = null;
        m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance() ;
        // Clears the active connection info with null on every event, including cancel and help,
        // before the command is examined.
        m_objCNMServiceManager.setActiveConnectionInfo(m_info);
        // Commands are matched by exact string; any other command only performs the clearing
        // above.
        if (ae.getActionCommand().equals("ok"))
        {
            if (m_connOptionPopUp.getVPNRadioButton().isSelected())
            {
                // The tab is taken from its own shared instance, replacing whatever
                // setVPNConnectionTab stored earlier.
                m_objVPNConnectionTab =  VPNConnectionTab.getInstanceVPNConnectionTab();
                m_objVPNConnectionTab.setConnectionPanel(m_connPanel);
                m_objVPNConnectionTab.setConnectionOptionPopUp(m_connOptionPopUp);
                // Modal is set before showing, so setVisible blocks this handler until the dialog
                // closes.
                m_objVPNConnectionTab.setModal(true);
                m_objVPNConnectionTab.setVisible(true);
            }
            else if (m_connOptionPopUp.getDedicatedRadioButton().isSelected())
            {
                m_objDedicatedConnectionTab = DedicatedConnectionTab.getInstanceDedicatedConnectionTab();
                // Unlike the VPN branch, the dedicated tab is initialised before it is wired to
                // the panel and pop-up.
                m_objDedicatedConnectionTab.init();
                m_objDedicatedConnectionTab.setConnectionPanel(m_connPanel);
                m_objDedicatedConnectionTab.setConnectionOptionPopUp(m_connOptionPopUp);
                m_objDedicatedConnectionTab.setModal(true);
                m_objDedicatedConnectionTab.setVisible(true);
            }
            else if (m_connOptionPopUp.getConnectionRadioButton().isSelected())
            {
            	m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
                m_objPrimaryConnectionTab.init();
                // The primary tab is also cleared after init, so a new connection starts from
                // empty fields.
                m_objPrimaryConnectionTab.clearGUI();
                m_objPrimaryConnectionTab.setConnectionPanel(m_connPanel);
                m_objPrimaryConnectionTab.setConnectionOptionPopUp(m_connOptionPopUp);
                m_objPrimaryConnectionTab.setModal(true);
                m_objPrimaryConnectionTab.setVisible(true);
            }
        }
        else if (ae.getActionCommand().equals("cancel"))
        {
            m_connOptionPopUp.disposeDialog();
        }
        else if (ae.getActionCommand().equals("help"))
        {
            // If no radio button is selected, the alias from the previous help request, or the
            // initial default, is shown again.
            if (m_connOptionPopUp.getVPNRadioButton().isSelected()){
            	m_smyAliasName = "ConnectionOptionPopUpListener_Starndard";
            }
            else if (m_connOptionPopUp.getDedicatedRadioButton().isSelected()){
            	m_smyAliasName = "ConnectionOptionPopUpListener_Streaming";
            }
            else if (m_connOptionPopUp.getConnectionRadioButton().isSelected()){
            	m_smyAliasName = "ConnectionOptionPopUpListener_Vpn";
            }
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
        }
    }
}
