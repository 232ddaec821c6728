/*
 * Builds the services panel: a fixed-size 605 by 260 rounded panel holding the tool buttons listed
 * by ToolsResourceManager, four to a row, and a Close button. Close hides the panel through
 * ServiceUIHandler and makes the home handler active again. Instances come from the lazy
 * getInstanceServiceUI singleton, although createUI can be called again on any instance to build a
 * new panel. The static s_bServiceFlag is read and cleared by OpenPDPConnectionListener.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.util.bo.ToolButton;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.ToolsResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JPanel;

/**
 * ServiceUI
 */


public class ServiceUI
{
	/**
	 * Pending service flag; the No branch of OpenPDPConnectionListener resets it to false.
	 */
	public static boolean s_bServiceFlag = false;

	public static  boolean serviceFlag = false;
	
	private boolean dataConnectionOpened;
	
	Color m_rc;
	Map m_mapping = null;

	private RoundButton m_CloseButton;

	private final Font m_t2Font = ConstantClass.T2FONT;
	SetOSLookandFeel    lookandfeel = new SetOSLookandFeel();
	
	PepLookAndFeel lookAndFeel=new PepLookAndFeel();
	HexToString hex = new HexToString();
	
	ConnectionManager connHandler;
	
	/**
	 * Lazily created shared instance handed out by getInstanceServiceUI.
	 */
	private static ServiceUI m_objServiceUI = null;



		/**
		 * Creating UI Layout
		 * 
		 * @return ServiceUI main panel
*/
		public JPanel createUI() throws FileNotFoundException 
		{

			// Refreshed from CNMServiceManager each time a panel is built.
			dataConnectionOpened = CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened();
			
			System.out.println("ServiceUI.createUI()");
			JPanel m_mainPanel = new RoundPanelUI();
			
			// Preferred, maximum and minimum sizes are equal, so layouts keep the panel at exactly
			// 605 by 260.
			m_mainPanel.setPreferredSize(new Dimension(605, 260));
			m_mainPanel.setMaximumSize(new Dimension(605, 260));
			m_mainPanel.setMinimumSize(new Dimension(605, 260));
			m_mainPanel.setBackground(Color.WHITE);
			// A null layout means every child needs explicit bounds, which the button loop and
			// setBounds supply.
			m_mainPanel.setLayout(null);

		
			ToolsResourceManager manager = new ToolsResourceManager();
			ArrayList<ToolButton> arrayList = (ArrayList<ToolButton>)manager.getMenuList();
			int i=0, j=0;
			// Lay the tool buttons out in rows of four
			for(ToolButton toolButton : arrayList ){

			    // The column pitch is 150 and the row pitch is 68. The fourth button (i 3, j 0)
			    // lands at (452, 2); the fifth wraps to (2, 70).
			    toolButton.setLocation(i*150 + 2, j*68 + 2);
			    m_mainPanel.add(toolButton);
			    i++;
			    // After column 3 the column resets and the row advances, giving four buttons per
			    // row.
			    if(i > 3){
				i=0;
				j++;
			    }
			}

			m_CloseButton = new RoundButton("Close");
			m_CloseButton.setFont(ConstantClass.T2FONT);
			m_CloseButton.setPreferredSize(new Dimension(60,21));
			m_CloseButton.setMaximumSize(new Dimension(60,21));
			m_CloseButton.setMinimumSize(new Dimension(60,21));
			// Places Close at the bottom right inside the 605 by 260 panel.
			m_CloseButton.setBounds(530, 230, 60, 21);
			m_mainPanel.add(m_CloseButton);
			
			m_CloseButton.addActionListener
			(
					new ActionListener()
					{
						public void actionPerformed( ActionEvent ae )
						{
							// The service panel is hidden first, then the home handler becomes the
							// active component handler.
							ServiceUIHandler.getServiceUIHandler().setUI(false);
							ControlHandlers.getControlHandlers().setActiveComponentUIHandler( ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
						}
					}
			);

			m_mainPanel.setVisible(true);
			m_mainPanel.updateUI();
			return m_mainPanel;
		}


		public static ServiceUI getInstanceServiceUI(){
			
		    // If construction throws, the stack trace is printed and null is returned, and a later
		    // call tries again.
		    if (m_objServiceUI == null) {
			try{
			    m_objServiceUI = new ServiceUI();
			} catch(Exception e)
			{e.printStackTrace();}
		    }

		    return m_objServiceUI;

		}

}
