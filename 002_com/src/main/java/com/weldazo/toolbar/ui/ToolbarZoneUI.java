/*
 * Builds and manages the launch pad's top toolbar through one shared instance. createToolbarPanel
 * nests a horizontal bar that holds a rounded register panel and a rounded panel of six control
 * buttons. Each control is a ToolbarButton wired to a singleton Swing action and to the shared
 * ControlButtonsListener. The public methods then use the button fields to enable or disable
 * actions, switch icon states, swap the register slot between the register and data actions, and
 * reload the support icons from a logo name. Those methods either do nothing or throw until the
 * matching create method has run, so the panels must be built first.
 */
package com.weldazo.toolbar.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.STTRoundBorder;
import com.weldazo.toolbar.action.RegisterAction;
import com.weldazo.toolbar.action.ShowCallLogUIAction;
import com.weldazo.toolbar.action.ShowContactsUIAction;
import com.weldazo.toolbar.action.ShowDataConnectionUIAction;
import com.weldazo.toolbar.action.ShowSMSUIAction;
import com.weldazo.toolbar.action.ShowSupportUIAction;
import com.weldazo.toolbar.action.ShowToolsUIAction;
import com.weldazo.toolbar.action.ShowUsageUIAction;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * <P><CODE>ToolbarZone</CODE> is the top panel of <CODE>Launchpad</CODE> frame.
 * It contains the Register, SMS, Contacts, Call Log, Usage, Tools and Support buttons.
 */
public class ToolbarZoneUI {

    /**
     * Outer vertical panel returned by createToolbarPanel; it is replaced with a new panel each
     * time that method runs.
     */
    private JPanel m_toolbarPanel;
    /**
     * Holds the register button, but createDataButton and createDataPanel overwrite it with the
     * data button. getDataButton, showConnectDataButton, showRegisterButton, setRegisterEnabled,
     * setDataEnabled and enableButtons all act on whatever button is stored here at the time.
     */
    private ToolbarButton m_registerButton;
    private ToolbarButton m_smsButton;
    private ToolbarButton m_contactsButton;
    private ToolbarButton m_callLogButton;
    private ToolbarButton m_usageButton;
    private ToolbarButton m_toolsButton;
    private ToolbarButton m_supportButton;
    /**
     * Horizontal bar built by createHorizontalToolbarPanel; it and homePanel are rebuilt each time
     * the toolbar is created.
     */
    private JPanel mainPanel;
    /**
     * Rounded panel holding the register button; createRegisterPanel assigns it, and
     * createHorizontalToolbarPanel assigns the same object again from the return value.
     */
    private JPanel homePanel;
    /**
     * Lazily created single instance handed out by getToolbarZoneUI.
     */
    private static ToolbarZoneUI toolbarZoneUI = null;
    /**
     * Source of every button label and tooltip, looked up by keys such as btnregister and
     * tooltipregister.
     */
    private LaunchPadUI launchPadUI;
    
    /**
     * Private, so instances come only from getToolbarZoneUI; the LaunchPadUI returned at first
     * access is kept and used for all later label lookups.
     */
    private ToolbarZoneUI() {
        launchPadUI = LaunchPadUI.getLaunchPadUI();
    }
    
    /**
     * <p>Method which creats a toolbar panel.</p>
     * @return the tool bar with all buttons
     */
    public JPanel createToolbarPanel() {
        // Vertical box with a 10-pixel strut above and below the horizontal bar, so the outer
        // height is 10 + 80 + 10 = 100 pixels when the bar gets its 80-pixel height.
        m_toolbarPanel = new JPanel();
        // Create a nested layout
        m_toolbarPanel.setOpaque(false);
        BoxLayout boxLayout = new BoxLayout(m_toolbarPanel, BoxLayout.Y_AXIS);
        m_toolbarPanel.setLayout(boxLayout);
        m_toolbarPanel.add(Box.createVerticalStrut(10));
        m_toolbarPanel.add(createHorizontalToolbarPanel());
        m_toolbarPanel.add(Box.createVerticalStrut(10));
        return m_toolbarPanel;
    }
    
    /**
     * <p>Method which creates a horizontal button toolbar panel.</p>
     * @return the configured button bar.
     */
    private JPanel createHorizontalToolbarPanel() {
        // Create a nested layout
        mainPanel = new JPanel();
        // Not opaque, so the background behind the toolbar shows between the rounded panels.
        mainPanel.setOpaque(false);
        BoxLayout boxLayout = new BoxLayout(mainPanel, BoxLayout.X_AXIS);
        mainPanel.setLayout(boxLayout);
        // Left to right the bar holds a 4-pixel strut, the 80-pixel register panel, an 8-pixel
        // strut, the 505-pixel control panel and a 4-pixel strut. That totals 4 + 80 + 8 + 505 + 4
        // = 601 pixels inside the 620-pixel preferred width set below.
        mainPanel.add(Box.createHorizontalStrut(4));
        
        // createRegisterPanel already sets homePanel itself; this assignment stores the same panel
        // again.
        homePanel = createRegisterPanel();
        mainPanel.add(homePanel);
        
        mainPanel.add(getFixedComponent());
        JPanel controlPanel = createControlPanel();
        mainPanel.add(controlPanel);
        mainPanel.add(Box.createHorizontalStrut(4));
        // set the preferred size of the whole toolbar
        Dimension dimension = new Dimension(620, 80);
        mainPanel.setPreferredSize(dimension);
        return mainPanel;
    }
    
    /**
     * <p><code>createRegisterPanel</code> creates panel that shows the visual
     * state of the Register Button.</p>
     *
     * @return a panel holding the <code>Register</code> button
     */
    private JPanel createRegisterPanel() {
        // White RoundPanelUI framed by an STTRoundBorder built with the arguments 0, 0, 0, 0, 10,
        // the same frame used by the data and control panels.
        homePanel = new RoundPanelUI();
        homePanel.setBackground(Color.white);
        homePanel.setBorder(new STTRoundBorder(0, 0, 0, 0, 10));
        BoxLayout boxLayout = new BoxLayout(homePanel, BoxLayout.X_AXIS);
        homePanel.setLayout(boxLayout);
        String strButtonName = launchPadUI.getLabelForLaunchpad("btnregister");
        // Five icon paths, one per button state: unavailable, available, available rollover,
        // active and active rollover. The ToolbarButton constructor takes them in this order.
        String strUnavailIcon = "com/weldazo/startup/resource/images/Reg_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/Reg_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/Reg_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/Reg_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/Reg_active_roll.gif";
        
        RegisterAction registerAction = RegisterAction.getRegisterAction();
        // Register starts with an enabled action and the available icons only when StartupManager
        // reports a connection to the UT and the GPS type is not ACQUIRING. For example, a
        // connected client whose GPS is still acquiring takes the else branch and gets a disabled
        // action with the unavailable icons.
        if ((StartupManager.getStartupManager().isConnectedToUT())
        && (!GPSDataModel.GpsType.ACQUIRING.equals(GPSManager.getManager().getGpsType())) ) {
            registerAction.setEnabled(true);
            m_registerButton = new ToolbarButton(strButtonName,
                    "available", strUnavailIcon, strAvailIcon, strAvailRollIcon,
                    strActiveIcon, strActiveRollIcon, registerAction);
        } else {
            registerAction.setEnabled(false);
            // Writes the action's enabled flag, false at this point, to standard output.
            System.out.println("ToolbarZoneUI.createRegisterPanel() " + 
                    registerAction.isEnabled());
            m_registerButton = new ToolbarButton(strButtonName,
                    "unavailable", strUnavailIcon, strAvailIcon,
                    strAvailRollIcon, strActiveIcon, strActiveRollIcon,
                    registerAction);
        }
        // Every toolbar button shares this one listener, which receives each ActionEvent carrying
        // the command string set on the button.
        m_registerButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
        m_registerButton.setActionCommand("register");
        m_registerButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipregister"));
        homePanel.add(m_registerButton);
        // Preferred, minimum and maximum size are all 80 by 80, so the horizontal BoxLayout
        // neither stretches nor shrinks this panel.
        Dimension dimension = new Dimension(80, 80);
        homePanel.setPreferredSize(dimension);
        homePanel.setMaximumSize(dimension);
        homePanel.setMinimumSize(dimension);
        return homePanel;
        
    }
    
    /**
     * <P><code>createDataPanel</code> creates a panel that shows the visual
     * state for Connect and Disconnect buttons for a Data Connection.
     *
     * @return holding a <code>Data Connection</code> button
     */
    private JPanel createDataPanel() {
        // Same rounded 80 by 80 frame as the register panel, but holding the data button; it is
        // reached through createToolbarPanelWithData.
        RoundPanelUI dataPanel = new RoundPanelUI();
        dataPanel.setBackground(Color.white);
        dataPanel.setBorder(new STTRoundBorder(0, 0, 0, 0, 10));
        BoxLayout boxLayout = new BoxLayout(dataPanel, BoxLayout.X_AXIS);
        dataPanel.setLayout(boxLayout);
        // createDataButton already stores the button in m_registerButton and this stores it again,
        // so after this call the register slot refers to the data button.
        m_registerButton = createDataButton();
        dataPanel.add(m_registerButton);
        Dimension dimension = new Dimension(80, 80);
        dataPanel.setPreferredSize(dimension);
        dataPanel.setMaximumSize(dimension);
        dataPanel.setMinimumSize(dimension);
        return dataPanel;
        
    }
    
    /**
     * <p><code>createControlPanel</code> creates a panel for the SMS,
     * Contacts, Call Log, Usage, Tools and Support buttons.</p>
     *
     * @return holding the control toolbar buttons.
     */
    private JPanel createControlPanel() {
        RoundPanelUI controlPanel = new RoundPanelUI();
        controlPanel.setBackground(Color.white);
        controlPanel.setBorder(new STTRoundBorder(0, 0, 0, 0, 10));
        BoxLayout boxLayout = new BoxLayout(controlPanel, BoxLayout.X_AXIS);
        controlPanel.setLayout(boxLayout);
        // Buttons are added left to right in this order, and the trailing glue takes up any spare
        // width inside the fixed 505-pixel panel.
        controlPanel.add(createSMSButton());
        controlPanel.add(createContactsButton());
        controlPanel.add(createCallLogButton());
        controlPanel.add(createUsageButton());
        controlPanel.add(createToolsButton());
        controlPanel.add(createSupportButton());
        controlPanel.add(Box.createHorizontalGlue());
        
        // Fixed at 505 by 80 through preferred, minimum and maximum size, so the parent BoxLayout
        // keeps this panel's width constant.
        Dimension dimension = new Dimension(505, 80);
        controlPanel.setPreferredSize(dimension);
        controlPanel.setMinimumSize(dimension);
        controlPanel.setMaximumSize(new Dimension(505, 80));
        return controlPanel;
    }
    
    /**
     * <p><code>createContactsButton</code> creates Toolbar Button of
     * the type <code>Contacts</code>.</p>
     *
     * @return the newly created contacts button.
     */
    private Component createContactsButton() {
        String strContactsButtonName = launchPadUI.getLabelForLaunchpad("btncontacts");
        String strUnavailIcon = "com/weldazo/startup/resource/images/Con_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/Con_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/Con_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/Con_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/Con_active_roll.gif";
        
        // Contacts starts with its action disabled and the unavailable icons; enableButtons and
        // setContactsEnabled change those two states separately later.
        ShowContactsUIAction contactsUIAction = ShowContactsUIAction.getShowContactsUIAction();
        contactsUIAction.setEnabled(false);
        m_contactsButton = new ToolbarButton(strContactsButtonName, "unavailable", strUnavailIcon,
                strAvailIcon, strAvailRollIcon, strActiveIcon, strActiveRollIcon,
                contactsUIAction);
        // The command is Contacts with a capital C, unlike the lowercase commands of the other
        // buttons, so any code matching commands must use this exact spelling.
        m_contactsButton.setActionCommand("Contacts");
        m_contactsButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
        m_contactsButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipcontacts"));
        return m_contactsButton;
        
    }
    
    /**
     * <p>Method which create a SMS Button.</p>
     * @return the newly created SMS button.
     */
    private ToolbarButton createSMSButton() {
        String strSMSButtonName = launchPadUI.getLabelForLaunchpad("btnsms");
        String strUnavailIcon = "com/weldazo/startup/resource/images/SMS_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/SMS_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/SMS_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/SMS_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/SMS_active_roll.gif";
        // SMS starts with its action disabled and the unavailable icons, like Contacts, Call Log,
        // Usage and Support.
        ShowSMSUIAction showSMSUIAction = ShowSMSUIAction.getShowSMSUIAction();
        showSMSUIAction.setEnabled(false);
        m_smsButton = new ToolbarButton(strSMSButtonName, "unavailable", strUnavailIcon, strAvailIcon,
                strAvailRollIcon, strActiveIcon, strActiveRollIcon, showSMSUIAction);
        m_smsButton.setActionCommand("sms");
        m_smsButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
        m_smsButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipsms"));
        return m_smsButton;
        
    }
    
    /**
     * <p><code>createCallLogButton </code> creates Toolbar Button of the type
     * <code>CallLog</code>.</p>
     *
     * @return the newly created CallLog button.
     */
    private ToolbarButton createCallLogButton() {
        String strTelephonyButtonName = launchPadUI.getLabelForLaunchpad("btncalllog");
        String strUnavailIcon = "com/weldazo/startup/resource/images/Tel_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/Tel_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/Tel_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/Tel_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/Tel_active_roll.gif";
        // Call Log starts disabled, with the unavailable icons.
        ShowCallLogUIAction callLogUIAction = ShowCallLogUIAction.getShowCallLogUIAction();
        callLogUIAction.setEnabled(false);
        m_callLogButton = new ToolbarButton(strTelephonyButtonName,
                "unavailable", strUnavailIcon, strAvailIcon, strAvailRollIcon, strActiveIcon,
                strActiveRollIcon, callLogUIAction);
        m_callLogButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
        // The command is telephony, while the label and tooltip keys use calllog.
        m_callLogButton.setActionCommand("telephony");
        m_callLogButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipcalllog"));
        return m_callLogButton;
        
    }

    /**
     * <p>Method creates the Data button</p>
     * @return the data button.
     */
    private ToolbarButton createDataButton() {
        String strDataButtonName = launchPadUI.getLabelForLaunchpad("btndataconnect");
        String strUnavailIcon = "com/weldazo/startup/resource/images/Data_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/Data_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/Data_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/Data_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/Data_active_roll.gif";
        // The data action starts enabled while the icon state starts as unavailable; the two are
        // set independently, the icons through setDataEnabled.
        ShowDataConnectionUIAction showDataConnectionUIAction = ShowDataConnectionUIAction.getDataConnectionUIAction();
        showDataConnectionUIAction.setEnabled(true);
        // Stored in the register slot, so later register-slot methods act on this data button.
        m_registerButton = new ToolbarButton(strDataButtonName,
                "unavailable", strUnavailIcon, strAvailIcon, strAvailRollIcon, strActiveIcon,
                strActiveRollIcon, showDataConnectionUIAction);
        m_registerButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
        m_registerButton.setActionCommand("data");
        m_registerButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipdata"));
        return m_registerButton;
        
    }
    
    /**
     * <p>Method sets the support button icons.</p>
     * @param strLogo the logo icon to set.
     */
    public void setSupportLogo(String strLogo) {
        // Requires createSupportButton to have run first, because m_supportButton is used below
        // without a null check.
        String strSupportButtonName = launchPadUI.getLabelForLaunchpad("btnsupport");
        // Strips the extension by cutting at the first .GIF or, failing that, the first .gif, and
        // other casings such as .Gif stay in the name. Example: SERVICELOGO7.GIF becomes
        // SERVICELOGO7, then ServiceLogo7 after the replaceFirst below.
        int index = strLogo.indexOf(".GIF");
        if (index < 0) {
            index = strLogo.indexOf(".gif");
        }
        if (index >= 0) {
            strLogo = strLogo.substring(0, index);
        }
        // replaceFirst takes a regular expression, but this pattern has no special characters, so
        // it replaces the first literal match only.
        strLogo = strLogo.replaceFirst("SERVICELOGO", "ServiceLogo");
        // The five paths are written into ConstantClass's static fields, so they outlast this call
        // and are read by any later createSupportButton. With ServiceLogo7 the available icon
        // becomes services_logos/ServiceLogo7_unsel.gif.
        ConstantClass.SUPPORT_ICON_UNAVAIL = "com/weldazo/startup/resource/images/services_logos/"
            + strLogo + "_unavail.gif";
        ConstantClass.SUPPORT_ICON = "com/weldazo/startup/resource/images/services_logos/"
            + strLogo + "_unsel.gif";
        ConstantClass.SUPPORT_ROLL_ICON = "com/weldazo/startup/resource/images/services_logos/"
            + strLogo + "_roll.gif";
        ConstantClass.SUPPORT_ACTIVE_ICON = "com/weldazo/startup/resource/images/services_logos/"
            + strLogo + "_active.gif";
        ConstantClass.SUPPORT_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/services_logos/"
            + strLogo + "_active_roll.gif";
        String strUnavailIcon = ConstantClass.SUPPORT_ICON_UNAVAIL;
        String strAvailIcon = ConstantClass.SUPPORT_ICON;
        String strAvailRollIcon = ConstantClass.SUPPORT_ROLL_ICON;
        String strActiveIcon = ConstantClass.SUPPORT_ACTIVE_ICON;
        String strActiveRollIcon = ConstantClass.SUPPORT_ACTIVE_ROLL_ICON;
        // Switches the existing button to the new icons and the available icon state without
        // touching its action, whose enabled flag is still set through enableButtons.
        m_supportButton.updateButton(strSupportButtonName, "available",
                strUnavailIcon, strAvailIcon, strAvailRollIcon, strActiveIcon,
                strActiveRollIcon);
        m_supportButton.repaint();
        
    }
    
    /**
     * <p>Method creates an support button.</p>
     * @return a support button with support setting.
     */
    private ToolbarButton createSupportButton() {
        // Icons come from ConstantClass's static support fields, which setSupportLogo overwrites;
        // the button starts with whatever values they hold when this method runs.
        String strSupportButtonName = launchPadUI.getLabelForLaunchpad("btnsupport");
        String strUnavailIcon = ConstantClass.SUPPORT_ICON_UNAVAIL;
        String strAvailIcon = ConstantClass.SUPPORT_ICON;
        String strAvailRollIcon = ConstantClass.SUPPORT_ROLL_ICON;
        String strActiveIcon = ConstantClass.SUPPORT_ACTIVE_ICON;
        String strActiveRollIcon = ConstantClass.SUPPORT_ACTIVE_ROLL_ICON;
        ShowSupportUIAction showSupportUIAction = ShowSupportUIAction.getShowSupportUIAction();
        showSupportUIAction.setEnabled(false);
        m_supportButton = new ToolbarButton(strSupportButtonName,
                "unavailable", strUnavailIcon, strAvailIcon, strAvailRollIcon, strActiveIcon,
                strActiveRollIcon, showSupportUIAction);
        m_supportButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
        m_supportButton.setActionCommand("support");
        m_supportButton.setToolTipText(
                launchPadUI.getLabelForLaunchpad("tooltipsupport"));
        return m_supportButton;
        
    }
    
    /**
     * <p>Method creates the ToolBar Button of type <code>Tools</code>.</p>
     * @return the tools button.
     */
    private ToolbarButton createToolsButton() {
        // Tools uses the btnservices label, the services command and the generic Gen icons from
        // the services_logos folder.
        String strServiceButtonName = launchPadUI.getLabelForLaunchpad("btnservices");
        String strUnavailIcon = "com/weldazo/startup/resource/images/services_logos/Gen_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/services_logos/Gen_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/services_logos/Gen_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/services_logos/Gen_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/services_logos/Gen_active_roll.gif";
        ShowToolsUIAction showToolsUIAction = ShowToolsUIAction.getShowToolsUIAction();
        // Unlike the other control buttons, Tools starts with an enabled action and the available
        // icons, and enableButtons and setToolsEnabled keep it that way.
        showToolsUIAction.setEnabled(true);
        m_toolsButton = new ToolbarButton(strServiceButtonName, "available", strUnavailIcon, strAvailIcon, strAvailRollIcon, strActiveIcon, strActiveRollIcon, showToolsUIAction);
        m_toolsButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
        m_toolsButton.setActionCommand("services");
        m_toolsButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipservices"));
        m_toolsButton.getAction().setEnabled(true);
        return m_toolsButton;
    }
    
    /**
     * <p>Method which creats a Toolbar Button of type <code>Usage</code>.</p>
     * @return The newly craeted Usage button.
     */
    private ToolbarButton createUsageButton() {
        String strUsageButtonName = launchPadUI.getLabelForLaunchpad("btnusage");
        String strUnavailIcon = "com/weldazo/startup/resource/images/Usage_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/Usage_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/Usage_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/Usage_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/Usage_active_roll.gif";
        ShowUsageUIAction showUsageUIAction = ShowUsageUIAction.getShowUsageUIAction();
        // Usage starts disabled, with the unavailable icons.
        showUsageUIAction.setEnabled(false);
        m_usageButton = new ToolbarButton(strUsageButtonName, "unavailable", strUnavailIcon, strAvailIcon, strAvailRollIcon, strActiveIcon, strActiveRollIcon, showUsageUIAction);
        m_usageButton.addActionListener(ControlButtonsListener.getControlButtonsListener());
        m_usageButton.setActionCommand("usage");
        m_usageButton.setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipusage"));
        return m_usageButton;
        
    }
    
    /**
     * <p>Method which creates a fixed size between buttons</p>
     * @return the filler component
     */
    private Component getFixedComponent() {
        // 8-pixel gap placed between the register panel and the control panel.
        return Box.createHorizontalStrut(8);
    }
    
    /**
     * <p><code>enableButtons</code> enables or disables the actions of the
     * toolbar buttons.</p>
     *
     * @param bEnable toggling state/falg of type <code>boolean</code>
     */
    public void enableButtons(boolean bEnable) {
        // Only the actions' enabled flags change here; icon states are set separately through the
        // setXxxEnabled methods. The null checks skip buttons not yet created, and if the register
        // slot holds the data button, the data action is the one toggled.
        if (m_registerButton != null) {
            m_registerButton.getAction().setEnabled(bEnable);
        }
        if (m_callLogButton != null) {
            m_callLogButton.getAction().setEnabled(bEnable);
        }
        if (m_smsButton != null) {
            m_smsButton.getAction().setEnabled(bEnable);
        }
        if (m_contactsButton != null) {
            m_contactsButton.getAction().setEnabled(bEnable);
        }
        if (m_usageButton != null) {
            m_usageButton.getAction().setEnabled(bEnable);
        }
        if (m_toolsButton != null) {
            // the tools button always stays enabled
            m_toolsButton.getAction().setEnabled(true);
        }
        if (m_supportButton != null) {
            m_supportButton.getAction().setEnabled(bEnable);
        }
    }
    
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ToolbarZoneUI getToolbarZoneUI() {
        if (toolbarZoneUI == null) {
            toolbarZoneUI = new ToolbarZoneUI();
        }
        return toolbarZoneUI;
    }
    
    /**
     * Returns the button in the register slot. That is the data button only after createDataPanel,
     * createDataButton or showConnectDataButton; otherwise it is the register button, or null
     * before any panel is built.
     */
    public ToolbarButton getDataButton() {
        return m_registerButton;
    }
    
    /**
     * <P><code>showConnectDataButton</code> shows <code>Connect Data</code>
     * Button on panel.</p>
     *
     * @param enabled state of type <code>boolean</code>
     */
    public void showConnectDataButton(boolean enabled) {
        
        // Requires m_registerButton to exist, since it is used without a null check.
        ShowDataConnectionUIAction action =
                ShowDataConnectionUIAction.getDataConnectionUIAction();
        // Set before the text, tooltip and command below, so those explicit values are applied
        // last and take precedence over anything taken from the action.
        m_registerButton.setAction(action);//Updation of label/icons is based on Action
        // The action's enabled flag comes from the caller; the icon state is not changed here and
        // still needs setDataEnabled.
        action.setEnabled(enabled);
        String strUnavailIcon = "com/weldazo/startup/resource/images/Data_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/Data_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/Data_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/Data_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/Data_active_roll.gif";
        // setIconsPath takes the unavailable icon last, while the ToolbarButton constructor takes
        // it first, so keep this argument order when editing.
        m_registerButton.setIconsPath(strAvailIcon, strAvailRollIcon, strActiveIcon,
                strActiveRollIcon, strUnavailIcon);
        m_registerButton.setText(launchPadUI.getLabelForLaunchpad("btndataconnect"));
        m_registerButton.
                setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipdata"));
        // Restores the data command, so the listener receives data instead of register from this
        // button.
        m_registerButton.setActionCommand("data");
    }
    
    /**
     * <P>Method will show Register Button on panel.</p>
     * @param enabled state/flag of type <code>boolean</code> determines whether to enable/disable action.
     */
    public void showRegisterButton(boolean enabled) {
        
        // Mirror of showConnectDataButton: it switches the same button back to the register
        // action, label, tooltip, icons and command, and m_registerButton must not be null. The
        // listener's resetSelectedButton runs before the switch.
        ControlButtonsListener.getControlButtonsListener();
        ControlButtonsListener.resetSelectedButton();//reset
        RegisterAction action = RegisterAction.getRegisterAction();
        m_registerButton.setAction(action);//Updation of label/icons is based on Action
        action.setEnabled(enabled);
        m_registerButton.setText(launchPadUI.getLabelForLaunchpad("btnregister"));
        m_registerButton.
                setToolTipText(launchPadUI.getLabelForLaunchpad("tooltipregister"));
        String strUnavailIcon = "com/weldazo/startup/resource/images/Reg_unavail.gif";
        String strAvailIcon = "com/weldazo/startup/resource/images/Reg_unsel.gif";
        String strAvailRollIcon = "com/weldazo/startup/resource/images/Reg_roll.gif";
        String strActiveIcon = "com/weldazo/startup/resource/images/Reg_active.gif";
        String strActiveRollIcon = "com/weldazo/startup/resource/images/Reg_active_roll.gif";
        
        // The unavailable icon is last again here, matching setIconsPath's parameter order.
        m_registerButton.setIconsPath(strAvailIcon, strAvailRollIcon, strActiveIcon, strActiveRollIcon, strUnavailIcon);
        
        m_registerButton.setActionCommand("register");
    }
    
    /**
     * Builds a standalone rounded panel with the data button, not placed by createToolbarPanel,
     * and points the register slot at the data button.
     */
    public JPanel createToolbarPanelWithData() {
        return createDataPanel();
    }
    
    /**
     * Changes only the icon state of the button in the register slot, not its action, and returns
     * silently before the panel exists.
     */
    public void setRegisterEnabled(boolean isEnabled) {
        if (m_registerButton == null) {
            return;
        }
        if (isEnabled) {
            m_registerButton.setIconState("available");
        } else {
            m_registerButton.setIconState("unavailable");
        }
    }
    
    /**
     * Icon state only; the SMS action's enabled flag is set through enableButtons.
     */
    public void setSmsEnabled(boolean isEnabled) {
        if (m_smsButton == null) {
            return;
        }
        if (isEnabled) {
            m_smsButton.setIconState("available");
        } else {
            m_smsButton.setIconState("unavailable");
        }
    }
    
    /**
     * Icon state only, and silently skipped until createCallLogButton has run.
     */
    public void setCallLogEnabled(boolean isEnabled) {
        if (m_callLogButton == null) {
            return;
        }
        if (isEnabled) {
            m_callLogButton.setIconState("available");
        } else {
            m_callLogButton.setIconState("unavailable");
        }
    }
    
    /**
     * Icon state only, and silently skipped until createContactsButton has run.
     */
    public void setContactsEnabled(boolean isEnabled) {
        if (m_contactsButton == null) {
            return;
        }
        if (isEnabled) {
            m_contactsButton.setIconState("available");
        } else {
            m_contactsButton.setIconState("unavailable");
        }
    }
    
    /**
     * Acts on the same register slot as setRegisterEnabled, so both methods change whichever
     * button is stored there.
     */
    public void setDataEnabled(boolean isEnabled) {
        if (m_registerButton == null) {
            return;
        }
        if (isEnabled) {
            m_registerButton.setIconState("available");
        } else {
            m_registerButton.setIconState("unavailable");
        }
    }
    /**
     * Icon state only; setSupportLogo also forces the available state when it installs new icons.
     */
    public void setSupportEnabled(boolean isEnabled) {
        if (m_supportButton == null) {
            return;
        }
        if (isEnabled) {
            m_supportButton.setIconState("available");
        } else {
            m_supportButton.setIconState("unavailable");
        }
    }
    public void setToolsEnabled(boolean isEnabled) {
        if (m_toolsButton == null) {
            return;
        }
        // the tools button is always shown as available
        m_toolsButton.setIconState("available");
    }
    /**
     * Icon state only; enableButtons handles the Usage action's enabled flag.
     */
    public void setUsageEnabled(boolean isEnabled) {
        if (m_usageButton == null) {
            return;
        }
        if (isEnabled) {
            m_usageButton.setIconState("available");
        } else {
            m_usageButton.setIconState("unavailable");
        }
    }
    /**
     * Resets the SMS button text to the btnsms label; m_smsButton is used without a null check, so
     * the control panel must be built first.
     */
    public void updaetUnreadMessageCount(int unreadMessage) {
        m_smsButton.setText(launchPadUI.getLabelForLaunchpad("btnsms"));
    }
}
