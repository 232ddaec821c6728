/*
 * A single shared listener for the Add connection and Close buttons of the Connections dialog,
 * dispatching on their action command strings. Its tab and panel must be set through the setters
 * before an event arrives, because each branch dereferences them.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This the Action Listener for the main GUI Features of Connections Tab
 * 
 *  
 *
 */
public class ConnectionTabListener implements ActionListener
{

	private ConnectionPanel m_connPanel;
	
	private ConnectionTab m_connTab;
	
	/**
	 * Single instance, created on the first call to getConnectionTabListener.
	 */
	private static ConnectionTabListener m_objConnectionTabListener;
	
	private ConnectionOptionPopUp m_objConnectionOptionPopUp;
	
	/**
   	 * This method is used for getting singleton instnace of class. 
   	 * */
	 
	public static ConnectionTabListener getConnectionTabListener() {
    	if(m_objConnectionTabListener == null) {
    		m_objConnectionTabListener = new ConnectionTabListener();
    	}
    	return m_objConnectionTabListener;
    }

	
    private ConnectionTabListener() {
    	
    }

    /**
     *
     * @param connTab the connTab
     */
    public void setConnectionTab(ConnectionTab connTab)
    {
        m_connTab = connTab;
    }
    
    /**
    *
    * @param connPanel the connPanel
    */
    public void setConnectionPanel(	ConnectionPanel 
    									connPanel) 
    {
	    m_connPanel = connPanel;
    }
    

	@Override
	public void actionPerformed(ActionEvent evt)
	{
      System.out.println("ConnectionTabListener.actionPerformed()");
      if(evt.getActionCommand().equals("addNewConnection"))
      {
            
        // The popup singleton is pointed at the current panel and tab before its GUI is built, and
        // the panel is refreshed afterwards.
        m_objConnectionOptionPopUp=ConnectionOptionPopUp.getInstanceConnectionOptionPopUp();
        m_objConnectionOptionPopUp.setConnectionPanel(m_connPanel);
        m_objConnectionOptionPopUp.setConnectionTab(m_connTab);
        m_objConnectionOptionPopUp.createGUI();
        m_connPanel.refreshScreen();
        
        
      }
      else if (evt.getActionCommand().equals("close"))
      {
        // Disposing the modal dialog lets the blocked setVisible call in ConnectionTab.init
        // return.
        m_connTab.getConnectionTabDialog().dispose();
      }
			
    }
}
