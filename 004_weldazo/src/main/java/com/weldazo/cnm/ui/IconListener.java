/*
 * Reacts to a click on a connection icon. It looks up the ConnectionInfo for the button's id and
 * enables or disables Edit, Hide and Remove on the ConnectionPanel. The selection border moves to
 * the clicked button, and the panel's selected id, order and button are recorded. It then fills
 * the quality and APN labels and passes the same ConnectionInfo to CNMServiceManager as both the
 * current and the active connection.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

/**
 * This is the icon handler.
 */
public class IconListener implements ActionListener
{
	private ConnectionPanel m_connPanel;
	/**
	 * Screen texts from DedicatedConnectionTab. updateStatusPanel uses them for the quality label.
	 */
	private Map m_connectionMap;

	private CNMServiceManager m_CNMServiceManager;
	
	/**
	 * This constructor caches the reference of the ConnectionPanel.
	 * @param connPanel the reference to the ConnectionPanel
	 */
	public IconListener(ConnectionPanel connPanel)
	{
		// On IOException, message MMI_9005 is shown and m_connectionMap is left empty.
		try
		{
			ScreenResourceManager m_srm = new ScreenResourceManager();
			m_connectionMap = m_srm.getScreenElements("DedicatedConnectionTab");
		}		   
		catch(IOException ie)	
		{
			m_connectionMap = new HashMap();
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");	
		}
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		this.m_connPanel = connPanel;
	}
	
	/**
	 * This handler method checks the selected
	 * button and updates the ConnectionPanel's variable.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		System.out.println("IconListener.actionPerformed()");
		
		// The event source must be a ConnIconButton. The id and order it carries drive all the
		// updates below.
		ConnIconButton connBtn = (ConnIconButton) evt.getSource();

		int id = connBtn.getConnId();
		int order = connBtn.getOrder();
		// Connection info is looked up by Integer id from LaunchTab's table.
		ConnectionInfo connInfo  = LaunchTab.getUIInfo(new Integer(id)); 

        String buttonState = connInfo.getButtonState();
        
        // Connection id 1 and the default connection can never be hidden or removed, and Edit is
        // allowed only while the connection is not "active". Other connections get all three
        // buttons enabled when inactive and all three disabled when "active".
        if(connInfo.getConnectionId()==1||PopupListener.m_defaultConnectionId == connInfo.getConnectionId())
        {
	    	m_connPanel.getRemoveButton().setEnabled(false);
	    	m_connPanel.getHideButton().setEnabled(false);
	    	if(buttonState.equals("active"))
	    	{
	    		m_connPanel.getHideButton().setEnabled(false);
				m_connPanel.getRemoveButton().setEnabled(false);
				m_connPanel.getEditButton().setEnabled(false);
	    	}
			else
			{
				m_connPanel.getEditButton().setEnabled(true);
			}
        }
        else
        {
	    		if(buttonState.equals("active"))
			{
	    			m_connPanel.getHideButton().setEnabled(false);
	    			m_connPanel.getRemoveButton().setEnabled(false);
	    			m_connPanel.getEditButton().setEnabled(false);
			}
			else
			{
				m_connPanel.getHideButton().setEnabled(true);
				m_connPanel.getRemoveButton().setEnabled(true);
				m_connPanel.getEditButton().setEnabled(true);
			}
			
        }
		
		System.out.println("In IconListener, The selected connection Id " + id + " Order " + order);
		// The old selection's border is cleared before the new one is drawn, so at most one icon
		// shows the rounded border.
		JButton selectedBtn = m_connPanel.getSelectedButton();

		if(selectedBtn != null)
		{
              selectedBtn.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
		}
		
		connBtn.setBorder(new RoundedBorder());
 		
		// The panel's id, order and button are updated together so later actions on the panel see
		// a consistent selection.
		m_connPanel.setSelectedConnectionID(id);
		m_connPanel.setSelectedConnOrder(order);
		m_connPanel.setSelectedButton(connBtn);
		
		
		
		// The Hide toggle shows the opposite of icon visibility: a visible icon leaves Hide
		// unselected.
		if(connInfo.isIconVisible())
		{
	          m_connPanel.getHideButton().setSelected(false);
		}
		else
		{
	          m_connPanel.getHideButton().setSelected(true);
		}
        // status panel
		updateStatusPanel(connInfo);
		
		m_CNMServiceManager.setCurrentConnectionInfo(connInfo);
		m_CNMServiceManager.setActiveConnectionInfo(connInfo);
	}

	/**
	 * The QoS text is compared ignoring case. For example, "STANDARD" shows the "standard" label
	 * and the APN name. Dedicated shows an empty APN, and any other QoS leaves both values null
	 * when they are set on the labels.
	 */
	public void updateStatusPanel(ConnectionInfo connInfo)
	{
		String connQuality = null;
		String apn  = null;
		if(connInfo.getConnectionQOS().equalsIgnoreCase("Streaming"))
		{		        	             
            connQuality=(String) m_connectionMap.get("streaming");
            apn=connInfo.getAPNName(); 
		}
		else if(connInfo.getConnectionQOS().equalsIgnoreCase("Standard"))
		{
            connQuality=(String) m_connectionMap.get("standard");
            apn=connInfo.getAPNName(); 
		}
		else if(connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated"))		
		{
            connQuality=(String) m_connectionMap.get("dedicated");				
            apn=""; 
		}
		//quality
		m_connPanel.getConnQualityBlankLabel().setText(connQuality);
		//apn
		m_connPanel.getApnBlankLabel().setText(apn);
	}
}
