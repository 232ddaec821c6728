/*
 * Builds the services panel, a fixed 600 by 260 rounded panel holding a grid of tool buttons and a
 * bottom strip with Help and Close. createUI loads the "Usage" screen text, reads the connection
 * state, places ToolsResourceManager's buttons four per row and wires Help to the "TOOLS" help
 * topic. Close hides the handler and makes the home handler active. getInstanceServiceUI hands out
 * one shared instance, and each createUI call builds a new panel.
 */
package com.weldazo.util.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.util.bo.ToolButton;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.ToolsResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ServiceUI 
{    
	public static boolean s_bServiceFlag = false;
	private  boolean dataConnectionOpened;
	Color m_rc;
	Map m_mapping=null;
	private JButton m_CloseButton 	=null;
    private JButton m_HelpButton	=null;

	SetOSLookandFeel lookandfeel;
	PepLookAndFeel lookAndFeel;
	HexToString hex;
	ConnectionManager connHandler;

	public static boolean serviceFlag = false;
	private static ServiceUI m_objServiceUI= null;
	/**
	 * Screen text from the latest successful load; createUI falls back to it when the resource
	 * file is missing.
	 */
	private  Map 	mapping 		= null;
	
	public ServiceUI()
	{

	    lookandfeel = new SetOSLookandFeel();
	    lookAndFeel = new PepLookAndFeel();
	    hex 		= new HexToString();
	}

	@SuppressWarnings("unchecked")
	public JPanel createUI() throws FileNotFoundException
	{
	    // A missing screen resource file is swallowed here only when mapping keeps a value from an
	    // earlier call; otherwise it is rethrown.
	    try {
			
			new ScreenResourceManager();
			mapping = ScreenResourceManager.getScreenElements("Usage");
		}catch(FileNotFoundException e)
		{
			if(mapping == null)
			{
				throw e;
			}
		}
	   
	    // Refreshed on every createUI call.
	    dataConnectionOpened =
	        CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened();
	    System.out.println("ServiceUI.createUI()");
	    
	    
	    //creating main panel

	    JPanel objMainPanel=new RoundPanelUI();
	    // Equal preferred, maximum and minimum sizes stop a parent layout from stretching or
	    // shrinking the panel.
	    objMainPanel.setPreferredSize(new Dimension(600,260));
	    objMainPanel.setMaximumSize(new Dimension(600,260));
	    objMainPanel.setMinimumSize(new Dimension(600,260));
	    objMainPanel.setBackground(Color.WHITE);
	    // With no layout manager, every child is placed by its own setLocation or setBounds.
	    objMainPanel.setLayout(null);
	    
	    //Creating tool buttons
	    ToolsResourceManager trm = new ToolsResourceManager();

	    ArrayList<ToolButton> list =  (ArrayList)trm.getMenuList();
	    int i=0,j=0;
	    
	    // The list order decides each button's grid position.
	    for(ToolButton button : list)
	    {
	    	// Cells are 150 wide and 68 tall with a 2-pixel offset; after four buttons i passes 3
	    	// and wraps, so the fifth sits at (2, 70).
	    	button.setLocation(150*i+2,68*j+2);
	    	objMainPanel.add(button);
	    	i++;
	    	if(i>3){i=0;j++;}
	    }
	    
	    //Creating and adding help and close button
	    
	    m_CloseButton = new JButton((String)mapping.get("close"));
	    m_CloseButton.setFont(ConstantClass.T3FONT);
	    
	    // The Help label comes from the launch pad's shared values, not from this screen's
	    // mapping.
	    m_HelpButton = new JButton(LaunchPadMain.commonValuesMap.get("help"));
	    m_HelpButton.setFont(ConstantClass.T3FONT);
	    m_HelpButton.addActionListener(new ActionListener(){
	        public void actionPerformed( ActionEvent e )
	        {
	            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TOOLS",true);
	        }});
	    
	    JPanel bottomPanel = new JPanel();
	    bottomPanel.setLayout(new BoxLayout(bottomPanel,BoxLayout.X_AXIS));
	    // A strip 590 wide starting at 5 leaves 5-pixel side margins, and y 219 plus height 35
	    // ends at 254, inside the 260-pixel panel.
	    bottomPanel.setBounds(5,219,590,35);
	    bottomPanel.setBackground(Color.white);
	    
	    bottomPanel.add(Box.createHorizontalStrut(0));
	    m_HelpButton.setMargin(ConstantClass.toolbarInsets);
	    m_CloseButton.setMargin(ConstantClass.toolbarInsets);
	    bottomPanel.add(m_HelpButton);
	    // Glue takes the spare width, pushing Help to the left end and Close to the right.
	    bottomPanel.add(Box.createHorizontalGlue());
	    bottomPanel.add(m_CloseButton);
	    bottomPanel.add(Box.createHorizontalStrut(0));
	    objMainPanel.add(bottomPanel);
	    
	    m_CloseButton.addActionListener( new ActionListener(){
	    	public void actionPerformed( ActionEvent evt )
	    	{

	    		// Clears the handler's show flag, resets the selected control button and refreshes
	    		// the launch pad before handing control to the home handler.
	    		ServiceUIHandler.getServiceUIHandler().setUI(false);
	    		ControlHandlers.getControlHandlers().setActiveComponentUIHandler(
	    				ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
            }
        } );

	    objMainPanel.setVisible(true);
	    // Reapplies the current look and feel to the newly built panel.
	    objMainPanel.updateUI();
	   
	    return objMainPanel;
	}
	
	public static ServiceUI getInstanceServiceUI()
	{
	    // Created lazily on first call; if construction throws, the trace is printed and null is
	    // returned, and the next call tries again.
	    if(m_objServiceUI == null)
	    {
	        try
	        {
	            m_objServiceUI = new ServiceUI();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
	    }
	    return m_objServiceUI;
	}
}
