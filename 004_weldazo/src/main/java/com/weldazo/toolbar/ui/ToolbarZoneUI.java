/*
 * Builds and runs the launchpad's toolbar strip. One shared instance creates a rounded register
 * tile and a rounded control tile of feature buttons. Later calls switch those buttons' actions on
 * or off, change their icon states, or swap the left button between register and data-connect.
 * Each button is a ToolbarButton built from a launchpad label, five icon paths and an action
 * object, plus an action command that ControlButtonsListener receives. createToolbarPanel must run
 * before the other public methods have buttons to work on; the null-checked setters return without
 * effect until then. The m_registerButton field is shared by the register and data-connect
 * buttons, so register- and data-related methods act on whichever was built or swapped in last.
 */
package com.weldazo.toolbar.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.cnm.ui.PopupListener;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.contacts.bo.ContactsButtonBO;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.TextButtonBO;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.STTRoundBorder;
import com.weldazo.toolbar.action.RegisterAction;
import com.weldazo.toolbar.action.ShowCallLogUIAction;
import com.weldazo.toolbar.action.ShowContactsUIAction;
import com.weldazo.toolbar.action.ShowDataConnectionUIAction;
import com.weldazo.toolbar.action.ShowDataTabUIAction;
import com.weldazo.toolbar.action.ShowSMSUIAction;
import com.weldazo.toolbar.action.ShowSupportUIAction;
import com.weldazo.toolbar.action.ShowToolsUIAction;
import com.weldazo.toolbar.action.ShowUsageUIAction;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Lazily created single instance that keeps a reference to every button it builds, so later state
 * changes can reach them.
 */
public class ToolbarZoneUI 

{
	/**
	 * Outer vertical container returned by createToolbarPanel; each call replaces it.
	 */
	private JPanel                             m_toolbarPanel         ;
	/**
	 * Holds the register button, but createDataButton and createDataPanel overwrite it with the
	 * data-connect button, and showConnectDataButton and showRegisterButton swap its action, so it
	 * refers to whichever of the two was set last.
	 */
	private ToolbarButton                      m_registerButton       ;
	/**
	 * Data tab button in the control tile; separate from the data-connect button kept in
	 * m_registerButton.
	 */
	private ToolbarButton                      m_dataButton           ;
	private ToolbarButton                      m_smsButton            ;
	private ToolbarButton                      m_contactsButton       ;
	private ToolbarButton                      m_callLogButton        ;
	private ToolbarButton                      m_usageButton          ;
	private ToolbarButton                      m_toolsButton          ;
	/**
	 * Subclass, so that setSupportLogo can replace this button's label and icons after creation
	 * through updateButton.
	 */
	private SupportToolbarButton               m_supportButton          ;
	
	private JPanel mainPanel;
	private JPanel homePanel;

	/**
	 * Singleton instance, created on the first getToolbarZoneUI call.
	 */
	private static ToolbarZoneUI       toolbarZoneUI   = null;

	/**
	 * Taken from the LaunchPadUI singleton when this instance is constructed; it supplies every
	 * label and tooltip text by key.
	 */
	private LaunchPadUI  launchPadUI = LaunchPadUI.getLaunchPadUI();

	/**
	 * Resource lookup that setSupportLogo uses to probe whether a logo image can be loaded.
	 */
	ResourceManager manager = null;
	
	/**
	 * Private, so instances come only from getToolbarZoneUI.
	 */
	private ToolbarZoneUI() 

	{
		manager = ResourceManager.getResourceManager();		
	}

	/**
	 * Builds the whole toolbar and fills the button fields; call it before the enable, icon-state
	 * and swap methods. The horizontal row sits between two 10 px struts, giving 10 px of space
	 * above and below it.
	 */
	public JPanel createToolbarPanel() 
	{
		m_toolbarPanel = new JPanel();
		// Transparent, so the parent's background shows around the rounded tiles.
		m_toolbarPanel.setOpaque(false);
		BoxLayout boxLayout = new BoxLayout(m_toolbarPanel, BoxLayout.Y_AXIS);
		m_toolbarPanel.setLayout(boxLayout);	
		
		m_toolbarPanel.add(Box.createVerticalStrut(10));
		m_toolbarPanel.add(this.createHorizontalToolbarPanel());
		m_toolbarPanel.add(Box.createVerticalStrut(10));
	
		return m_toolbarPanel;
	} 
	
	/**
	 * Row layout from left to right: 7 px strut, 80x80 register tile, 11 px strut, control tile, 6
	 * px strut.
	 */
	private JPanel createHorizontalToolbarPanel() 
	{
		mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		BoxLayout boxLayout = new BoxLayout(mainPanel, BoxLayout.X_AXIS);
		mainPanel.setLayout(boxLayout);	
		
		mainPanel.add(Box.createHorizontalStrut(7));
		homePanel = createRegisterPanel();
		mainPanel.add(homePanel);
		mainPanel.add(getFixedComponent());
		mainPanel.add(createControlPanel());
		mainPanel.add(Box.createHorizontalStrut(6));
	
		//adjust the width of main panel here
		Dimension dimension = new Dimension(617, 80);
		// Of the 617 px preferred width, the fixed pieces take 7+80+11+6 = 104 px. That leaves 513
		// px for the control tile, whose preferred width is 400 and maximum is 505.
		mainPanel.setPreferredSize(dimension);
		
	    return mainPanel;		
	}
	
	/**
	 * Builds the fixed-size left tile that holds the register button. Its starting state is
	 * decided once here, from live startup and GPS status.
	 */
	private JPanel createRegisterPanel() 
	{
		homePanel = new RoundPanelUI();
		homePanel.setBackground(Color.white);
		homePanel.setBorder(new STTRoundBorder(0, 0, 0, 0, 10));
		BoxLayout boxLayout = new BoxLayout(homePanel, BoxLayout.X_AXIS);
		homePanel.setLayout(boxLayout);
	
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btnregister");
		String unavailIcon = "com/weldazo/startup/resource/images/Reg_unavail.gif";
		String unselIcon = "com/weldazo/startup/resource/images/Reg_unsel.gif";
		String rollIcon = "com/weldazo/startup/resource/images/Reg_roll.gif";
		String activeIcon = "com/weldazo/startup/resource/images/Reg_active.gif";
		String activeRollIcon = "com/weldazo/startup/resource/images/Reg_active_roll.gif";
	
		RegisterAction action = RegisterAction.getRegisterAction();
			// Register is offered only when the startup manager is connected to the UT and GPS is
			// not acquiring. For example, connected but with GPS type ACQUIRING takes the else
			// branch: RegisterAction is disabled and the button starts in the "unavailable" icon
			// state.
			if ((StartupManager.getStartupManager().isConnectedToUT()) && (!(GPSDataModel.GpsType.ACQUIRING.equals(GPSManager.getManager().getGpsType()))))
			{
				
				action.setEnabled(true);
				
				m_registerButton = new ToolbarButton(strNameLabel, "available",unavailIcon, unselIcon, rollIcon, activeIcon, activeRollIcon,action);
			} 
			else 
			{
				action.setEnabled(false);
				System.out.println("ToolbarZoneUI.createRegisterPanel() "  +  action.isEnabled());
				m_registerButton = new ToolbarButton(strNameLabel, "unavailable",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon,action);
			}	
		
		// One listener receives clicks from every toolbar button and tells them apart by the
		// action command set on each.
		m_registerButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_registerButton.setActionCommand("register");
		m_registerButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipregister"));
		homePanel.add(m_registerButton);
		
		// Preferred, minimum and maximum are all 80x80, so BoxLayout never stretches or shrinks
		// this tile.
		Dimension dimension = new Dimension(80, 80);
		homePanel.setPreferredSize(dimension);
		homePanel.setMaximumSize(dimension); 
		homePanel.setMinimumSize(dimension);
		
		return homePanel;
		}
	
	/**
	 * Alternative left tile that holds the data-connect button instead of the register button. It
	 * overwrites m_registerButton, so later register and data calls act on this new button.
	 */
	private JPanel createDataPanel()
	{
		RoundPanelUI panel = new RoundPanelUI();
		panel.setBackground(Color.white);
		panel.setBorder(new STTRoundBorder(0, 0, 0, 0, 10));
		BoxLayout boxLayout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(boxLayout);
		
		m_registerButton = createDataButton();
		panel.add(m_registerButton);
		Dimension dimension = new Dimension(80, 80);
		panel.setPreferredSize(dimension);
		panel.setMaximumSize(dimension); 
		panel.setMinimumSize(dimension);

		return panel;
	}
	
	/**
	 * Right tile with the buttons in this order: data tab, SMS, contacts, call log, tools,
	 * support. The trailing glue takes any extra width, so the buttons stay packed to the left.
	 */
	private JPanel createControlPanel()
	{
		RoundPanelUI panel = new RoundPanelUI();
		panel.setBackground(Color.white);
		panel.setBorder(new STTRoundBorder(0, 0, 0, 0, 10));
		BoxLayout boxLayout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(boxLayout);
		
		panel.add(createDataTabButton());
		panel.add(createSMSButton());
		panel.add(createContactsButton());
		panel.add(createCallLogButton());
		panel.add(createToolsButton());
		panel.add(createSupportButton());
		panel.add(Box.createHorizontalGlue());
		
		Dimension dimension = new Dimension(400, 80);
		
		// Minimum equals preferred at 400 px and the maximum is 505 px, so the tile can widen by
		// up to 105 px when the row has room but never narrows below 400.
		panel.setPreferredSize(dimension);
		panel.setMinimumSize(dimension);
		panel.setMaximumSize(new Dimension(505, 80));
		
		return panel;
	}
	

	/**
	 * Contacts starts disabled; enableButtons(true) later enables it only if ContactsButtonBO
	 * reports support.
	 */
	private Component createContactsButton() 
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btncontacts");
		// The five paths are the unavailable, unselected, rollover, active and active-rollover
		// images. Every constructor call in this class passes them in that order, after the label
		// and the starting icon state.
		String unavailIcon = "com/weldazo/startup/resource/images/Con_unavail.gif";
		String unselIcon = "com/weldazo/startup/resource/images/Con_unsel.gif";
		String rollIcon = "com/weldazo/startup/resource/images/Con_roll.gif";
		String activeIcon = "com/weldazo/startup/resource/images/Con_active.gif";
		String activeRollIcon = "com/weldazo/startup/resource/images/Con_active_roll.gif";

	
		ShowContactsUIAction showContactsUIAction = ShowContactsUIAction.getShowContactsUIAction();
		showContactsUIAction.setEnabled(false);
		m_contactsButton = new ToolbarButton(strNameLabel, "unavailable",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon, showContactsUIAction);
		m_contactsButton.setActionCommand("Contacts");

		m_contactsButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_contactsButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipcontacts"));
		return m_contactsButton;

	}

	/**
	 * SMS starts disabled; enableButtons(true) later enables it only when TextButtonBO reports
	 * support.
	 */
	private ToolbarButton createSMSButton() 
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btnsms");
		String unavailIcon = "com/weldazo/startup/resource/images/SMS_unavail.gif";
		String unselIcon = "com/weldazo/startup/resource/images/SMS_unsel.gif";
		String rollIcon = "com/weldazo/startup/resource/images/SMS_roll.gif";
		String activeIcon = "com/weldazo/startup/resource/images/SMS_active.gif";
		String activeRollIcon = "com/weldazo/startup/resource/images/SMS_active_roll.gif";

		
		ShowSMSUIAction showSMSUIAction = ShowSMSUIAction.getShowSMSUIAction();
		showSMSUIAction.setEnabled(false);
		m_smsButton = new ToolbarButton(strNameLabel, "unavailable", unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon,showSMSUIAction);
		m_smsButton.setActionCommand("sms");
		m_smsButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_smsButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipsms"));
		return m_smsButton;
	}
	
	/**
	 * Call log starts disabled; its action command is "telephony", and the listener matches on
	 * that string.
	 */
	private ToolbarButton createCallLogButton() 
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btncalllog");
		String unavailIcon = "com/weldazo/startup/resource/images/Tel_unavail.gif";
		String unselIcon = "com/weldazo/startup/resource/images/Tel_unsel.gif";
		String rollIcon = "com/weldazo/startup/resource/images/Tel_roll.gif";
		String activeIcon = "com/weldazo/startup/resource/images/Tel_active.gif";
		String activeRollIcon = "com/weldazo/startup/resource/images/Tel_active_roll.gif";

		ShowCallLogUIAction showCallLogUIAction = ShowCallLogUIAction.getShowCallLogUIAction();
		showCallLogUIAction.setEnabled(false);
		m_callLogButton = new ToolbarButton(strNameLabel, "unavailable",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon,showCallLogUIAction);
		m_callLogButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_callLogButton.setActionCommand("telephony");
		m_callLogButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipcalllog"));
		return m_callLogButton;
	}
	
	/**
	 * Unlike the other feature buttons, its action is enabled at once while its icon state starts
	 * "unavailable"; this class sets action enablement and icon state independently. It assigns
	 * m_registerButton, taking over the register slot.
	 */
	private ToolbarButton createDataButton() 
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btndataconnect");
		String unavailIcon = "com/weldazo/startup/resource/images/Data_unavail.gif";
		String unselIcon = "com/weldazo/startup/resource/images/Data_unsel.gif";
		String rollIcon = "com/weldazo/startup/resource/images/Data_roll.gif";
		String activeIcon = "com/weldazo/startup/resource/images/Data_active.gif";
		String activeRollIcon = "com/weldazo/startup/resource/images/Data_active_roll.gif";

		ShowDataConnectionUIAction showDataUIAction = ShowDataConnectionUIAction.getDataConnectionUIAction();
		showDataUIAction.setEnabled(true);
		m_registerButton = new ToolbarButton(strNameLabel, "unavailable",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon,showDataUIAction);
		m_registerButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_registerButton.setActionCommand("connect");
		m_registerButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipdata"));
		return m_registerButton;
	}
	
	/**
	 * Uses the same Data_* images and the same "tooltipdata" tooltip as createDataButton, but a
	 * different action and the command "data".
	 */
	private ToolbarButton createDataTabButton() 
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btnData");
		String unavailIcon = "com/weldazo/startup/resource/images/Data_unavail.gif";
		String unselIcon = "com/weldazo/startup/resource/images/Data_unsel.gif";
		String rollIcon = "com/weldazo/startup/resource/images/Data_roll.gif";
		String activeIcon = "com/weldazo/startup/resource/images/Data_active.gif";
		String activeRollIcon = "com/weldazo/startup/resource/images/Data_active_roll.gif";

		ShowDataTabUIAction showDataTabUIAction = ShowDataTabUIAction.getDataTabUIAction();
		showDataTabUIAction.setEnabled(false);
		m_dataButton = new ToolbarButton(strNameLabel, "unavailable",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon,showDataTabUIAction);
		m_dataButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_dataButton.setActionCommand("data");
		m_dataButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipdata"));
		return m_dataButton;
	}
	
	/**
	 * Replaces the support button's unavailable image with a per-service logo and marks the button
	 * available. m_supportButton is used without a null check, so createToolbarPanel must have run
	 * first.
	 */
	public void setSupportLogo(String logo)
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btnsupport");
		
		System.out.println("------------- Logo : "+logo);
		
		// Upper-case ".GIF" is searched first, then ".gif", and everything from the first match
		// onward is dropped. Mixed case such as ".Gif" matches neither, so it stays and ".gif" is
		// appended below.
		int index = logo.indexOf(".GIF");
		if(index < 0)
			index  = logo.indexOf(".gif");
		
		if( index >= 0)
			logo = logo.substring(0,index); 
					
		// Example: "SERVICELOGO7.GIF" becomes "SERVICELOGO7", then "ServiceLogo7", giving the path
		// service_logos/ServiceLogo7.gif.
		logo = logo.replaceFirst("SERVICELOGO","ServiceLogo");
		// Writes the shared static, so a later createSupportButton also uses this logo, or the
		// fallback set below.
		ConstantClass.SUPPORT_ICON_UNAVAIL = "com/weldazo/startup/resource/images/service_logos/" + logo + ".gif";
		try
		{
			// probe the logo resource; fall back to the default support icon if it cannot be loaded
			new ImageIcon(manager.getResourceURL(ConstantClass.SUPPORT_ICON_UNAVAIL));
		}
		catch(Exception e)
		{
			// Any exception from the probe replaces the logo with the plain unselected support
			// image as the unavailable look.
			ConstantClass.SUPPORT_ICON_UNAVAIL = "com/weldazo/startup/resource/images/Sup_unsel.gif";
		}
		String unavailIcon = ConstantClass.SUPPORT_ICON_UNAVAIL;
			
		System.out.println("------------- Logo Path : "+unavailIcon);
		
		String unselIcon = ConstantClass.SUPPORT_UNSEL_ICON;
		String rollIcon = ConstantClass.SUPPORT_ROLL_ICON;
		String activeIcon = ConstantClass.SUPPORT_ACTIVE_ICON;
		String activeRollIcon = ConstantClass.SUPPORT_ACTIVE_ROLL_ICON;
		
		// The other four images come from ConstantClass unchanged. repaint makes the new label and
		// images show without waiting for another paint.
		m_supportButton.updateButton(strNameLabel, "available",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon);
		m_supportButton.repaint();
	}

	/**
	 * Reads ConstantClass.SUPPORT_ICON_UNAVAIL at build time, so it uses whatever setSupportLogo
	 * last stored there. The action starts disabled.
	 */
	private SupportToolbarButton createSupportButton() 
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btnsupport");
		String unavailIcon = ConstantClass.SUPPORT_ICON_UNAVAIL;
		String unselIcon = ConstantClass.SUPPORT_UNSEL_ICON;
		String rollIcon = ConstantClass.SUPPORT_ROLL_ICON;
		String activeIcon = ConstantClass.SUPPORT_ACTIVE_ICON;
		String activeRollIcon = ConstantClass.SUPPORT_ACTIVE_ROLL_ICON;

		
		ShowSupportUIAction showSupportUIAction = ShowSupportUIAction.getShowSupportUIAction();
		showSupportUIAction.setEnabled(false);
		m_supportButton = new SupportToolbarButton(strNameLabel, "unavailable",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon,showSupportUIAction);
		m_supportButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_supportButton.setActionCommand("support");
		m_supportButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipsupport"));
		return m_supportButton;
	}
	
	/**
	 * Tools is the only feature button created both available and with its action enabled.
	 * enableButtons and setToolsEnabled never turn it off.
	 */
	private ToolbarButton createToolsButton() 
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btnservices");
		String unavailIcon = "com/weldazo/startup/resource/images/Gen_unavail.gif";
		String unselIcon = "com/weldazo/startup/resource/images/Gen_unsel.gif";
		String rollIcon = "com/weldazo/startup/resource/images/Gen_roll.gif";
		String activeIcon = "com/weldazo/startup/resource/images/Gen_active.gif";
		String activeRollIcon = "com/weldazo/startup/resource/images/Gen_active_roll.gif";

		ShowToolsUIAction showToolsUIAction = ShowToolsUIAction.getShowToolsUIAction();
		showToolsUIAction.setEnabled(true);
		m_toolsButton = new ToolbarButton(strNameLabel, "available",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon,showToolsUIAction);
		m_toolsButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_toolsButton.setActionCommand("services");
		m_toolsButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipservices"));
		m_toolsButton.getAction().setEnabled(true);
		return m_toolsButton;
	}
	
	/**
	 * Builds the usage button with its action disabled. m_usageButton is assigned only here; the
	 * null checks in enableButtons and setUsageEnabled skip it while it is null.
	 */
	private ToolbarButton createUsageButton() 
	{
		String strNameLabel = launchPadUI.getLabelForLaunchpad("btnusage");
		String unavailIcon = "com/weldazo/startup/resource/images/Usage_unavail.gif";
		String unselIcon = "com/weldazo/startup/resource/images/Usage_unsel.gif";
		String rollIcon = "com/weldazo/startup/resource/images/Usage_roll.gif";
		String activeIcon = "com/weldazo/startup/resource/images/Usage_active.gif";
		String activeRollIcon = "com/weldazo/startup/resource/images/Usage_active_roll.gif";

		ShowUsageUIAction showUsageUIAction = ShowUsageUIAction.getShowUsageUIAction();
		showUsageUIAction.setEnabled(false);
		m_usageButton = new ToolbarButton(strNameLabel, "unavailable",unavailIcon, unselIcon, rollIcon, activeIcon,activeRollIcon,showUsageUIAction);
		m_usageButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
		m_usageButton.setActionCommand("usage");
		m_usageButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipusage"));
		return m_usageButton;
	}
	
	
	
	/**
	 * The 11 px gap between the register tile and the control tile.
	 */
	private Component getFixedComponent() 
	{
		return Box.createHorizontalStrut(11);
	}
	
	/**
	 * Switches the actions, not the icon states, of the buttons that exist. With true, register or
	 * data-connect, data tab, call log, usage and support are enabled, SMS and contacts follow
	 * their BO's isSupported(), and tools stays on. With false, every action except tools is
	 * disabled.
	 */
	public void enableButtons(boolean enableOrDisable)
	{
		if(enableOrDisable)
		{
			if (m_registerButton != null)
			{
				m_registerButton.getAction().setEnabled(enableOrDisable);
			}
			
			if(m_dataButton != null)
			{
				m_dataButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_callLogButton != null)
			{
				m_callLogButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_smsButton != null) 
			{
				// For example, enableButtons(true) with SMS unsupported leaves the SMS action
				// disabled while the others come on.
				m_smsButton.getAction().setEnabled(TextButtonBO.getInstance().isSupported());
			}
			
			if (m_contactsButton != null) 
			{
				m_contactsButton.getAction().setEnabled(ContactsButtonBO.getInstance().isSupported());
			}
			
			if (m_usageButton != null) 
			{
				m_usageButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_toolsButton != null) 
			{
				// Tools is forced on in both branches, whatever the argument.
				m_toolsButton.getAction().setEnabled(true);
			}
			
			if (m_supportButton != null) 
			{
				m_supportButton.getAction().setEnabled(enableOrDisable);
			}
			
		}
		else
		{
			if (m_registerButton != null) 
			{
				m_registerButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_dataButton != null) 
			{
				m_dataButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_callLogButton != null) 
			{
				m_callLogButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_smsButton != null) 
			{
				m_smsButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_contactsButton != null) 
			{
				m_contactsButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_usageButton != null) 
			{
				m_usageButton.getAction().setEnabled(enableOrDisable);
			}
			
			if (m_toolsButton != null) 
			{
				m_toolsButton.getAction().setEnabled(true);
			}
			
			if (m_supportButton != null) 
			{
				m_supportButton.getAction().setEnabled(enableOrDisable);
			}
		}
	}
	
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static ToolbarZoneUI getToolbarZoneUI()
	{
		if(toolbarZoneUI == null)
		{
			toolbarZoneUI = new ToolbarZoneUI();
		}
		return toolbarZoneUI;
	}
	
	/**
	 * Returns m_registerButton, which is the data-connect button only after createDataButton or
	 * showConnectDataButton has run; otherwise it is the register button.
	 */
	public ToolbarButton getDataButton()
	{
		return m_registerButton;
	}
	
	/**
	 * Turns the register button into the data connect button once registered
	 * and no data connection is open yet.
	 */
	public void showConnectDataButton(boolean icon)
	{
		// Changes nothing unless the GPS device reports registered and CNMServiceManager reports
		// no open data connection. In that case the left button gets the data-connection action,
		// enabled according to icon, and QoS-specific images.
		GPSManager gpsDevice = GPSManager.getManager();
		boolean isRegistered = gpsDevice.isRegistered();
		
		if(isRegistered) {
		boolean isDataConnectionOpen = false;
			
			isDataConnectionOpen = CNMServiceManager.getCNMServiceManagerInstance().isMyDataConnectionOpened();
			
			if(!isDataConnectionOpen) 
			{
				ShowDataConnectionUIAction dataConnectionUIAction = ShowDataConnectionUIAction.getDataConnectionUIAction();
				m_registerButton.setAction(dataConnectionUIAction);//make data connection
				dataConnectionUIAction.setEnabled(icon);
				
				String image = null;
				// The image name comes from the session's default connection. If that ID is among
				// the connections with dedicated data icons, QoS "Standard" wins, then connection
				// type "HDR", else the desired rate string. For example, QoS "High" with type
				// "HDR" gives "HDR".
				int connID = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getDefaultConnID();
				if(CNMServiceManager.getCNMServiceManagerInstance().getDisplayDataIconsConnIDs().contains(connID))
				{
					ConnectionInfo info = LaunchTab.getUIInfo(connID);

	                if(info.getConnectionQOS().equalsIgnoreCase("Standard"))
	                	image = "Standard";
	                else if(info.getConnectionType().equalsIgnoreCase("HDR"))
	                	image = "HDR";
	                else
	                	image = info.getDesiredRate();
				}
				else
				{
					// Otherwise the default connection is reset to ID 1 in both the session info
					// and PopupListener, then saved. If saving throws, MMI_9001 is shown, but
					// image is already "Standard", so the paths below still resolve.
					try 
					{
						image = "Standard";
						com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().setDefaultConnID(1);
						PopupListener.m_defaultConnectionId = 1;
						com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
						
					} 
					catch (IOException e) 
					{
						MessageHandler.displayMessage("MMI_9001");
						
					}
				}	
				
				// Fills the "<QoS>" placeholder; for example, image "HDR" gives
				// ConnectTabIcons/HDR_unavail.gif. replaceAll reads image as a replacement string,
				// in which "$" and "\" have special meaning.
				String unavailIcon = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_unavail.gif".replaceAll("<QoS>",image);
				String availIcon = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_avail.gif".replaceAll("<QoS>",image);
				String rollIcon = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_roll.gif".replaceAll("<QoS>",image);
				String activeIcon = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_active.gif".replaceAll("<QoS>",image);
				String activeRollIcon = "com/weldazo/cnm/resource/dedicatedIconImages/ConnectTabIcons/<QoS>_active_roll.gif".replaceAll("<QoS>",image);
				
				// setIconsPath takes the available image first and the unavailable one last,
				// unlike the constructor, which takes the unavailable image first.
				m_registerButton.setIconsPath(availIcon, rollIcon, activeIcon, activeRollIcon, unavailIcon);
				
				m_registerButton.setText(launchPadUI.getLabelForLaunchpad("btndataconnect"));
				
				m_registerButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipdata"));
				m_registerButton.setActionCommand("connect");
			}
		}
	}
	
	
	/**
	 * Reverses showConnectDataButton by restoring the register action, label, tooltip, Reg_*
	 * images and command. Both the action and the button are enabled according to icon.
	 * m_registerButton must already exist.
	 */
	public void showRegisterButton(boolean icon)
	{
			RegisterAction registerAction = RegisterAction.getRegisterAction();
			m_registerButton.setAction(registerAction);
			registerAction.setEnabled(icon);
			m_registerButton.setEnabled(icon);
			m_registerButton.setText(launchPadUI.getLabelForLaunchpad("btnregister"));
			m_registerButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipregister"));
			m_registerButton.setIconsPath("com/weldazo/startup/resource/images/Reg_unsel.gif","com/weldazo/startup/resource/images/Reg_roll.gif","com/weldazo/startup/resource/images/Reg_active.gif","com/weldazo/startup/resource/images/Reg_active_roll.gif","com/weldazo/startup/resource/images/Reg_unavail.gif");			
			m_registerButton.setActionCommand("register");
		}

	
	
	
	/**
	 * Public way to build the data-connect tile; as a side effect it replaces m_registerButton.
	 */
	public JPanel createToolbarPanelWithData()
	{
		return this.createDataPanel();
	}

	
	/**
	 * Changes only the icon state of m_registerButton, whichever button it currently is, not its
	 * action. Returns quietly before the toolbar is built.
	 */
	public void setRegisterEnabled(boolean isEnabled)
	{
		if(m_registerButton == null)
		{
			return;
		}
		else if( isEnabled)
		{
			m_registerButton.setIconState("available");
		}
		else
		{
			m_registerButton.setIconState("unavailable");
		}
	}
	
/**
 * Same pattern as setRegisterEnabled: icon state only, and no effect while the button is null.
 */
public void setSmsEnabled(boolean isEnabled){
		
		if(m_smsButton == null)
			return;
		else if( isEnabled)
			m_smsButton.setIconState("available");
		else
			m_smsButton.setIconState("unavailable");
	}
	
	public void setCallLogEnabled(boolean isEnabled){
		
		if(m_callLogButton == null)
			return;
		else if( isEnabled)
			m_callLogButton.setIconState("available");
		else
			m_callLogButton.setIconState("unavailable");
	}
	
	public void setContactsEnabled(boolean isEnabled){
		
		if(m_contactsButton == null)
			return;
		else if( isEnabled)
			m_contactsButton.setIconState("available");
		else
			m_contactsButton.setIconState("unavailable");
	}
	
	/**
	 * Also acts on m_registerButton, so it has the same effect as setRegisterEnabled; the data tab
	 * has its own setter below.
	 */
	public void setDataEnabled(boolean isEnabled){
		
		if(m_registerButton == null)
			return;
		else if( isEnabled)
			m_registerButton.setIconState("available");
		else
			m_registerButton.setIconState("unavailable");
	}
	
	public void setDataTabEnabled(boolean isEnabled){
		
		if(m_dataButton == null)
			return;
		else if( isEnabled)
			m_dataButton.setIconState("available");
		else
			m_dataButton.setIconState("unavailable");
	}
	
	public void setSupportEnabled(boolean isEnabled){
		
		if(m_supportButton == null)
			return;
		else if( isEnabled)
			m_supportButton.setIconState("available");
		else
			m_supportButton.setIconState("unavailable");
	}
	
	/**
	 * The argument is ignored: the tools icon is set to "available" either way.
	 */
	public void setToolsEnabled(boolean isEnabled){
		
		if(m_toolsButton == null)
			return;
		else
			m_toolsButton.setIconState("available");
	}
	
	
	public void setUsageEnabled(boolean isEnabled){
		
		if(m_usageButton == null)
			return;
		else if( isEnabled)
			m_usageButton.setIconState("available");
		else
			m_usageButton.setIconState("unavailable");
	}
	
	
	/**
	 * Resets the SMS button's label to the plain "btnsms" launchpad text. There is no null check,
	 * so the SMS button must already exist.
	 */
	public void updaetUnreadMessageCount(int count)
	{
		m_smsButton.setText(launchPadUI.getLabelForLaunchpad("btnsms"));
	}
	
}
