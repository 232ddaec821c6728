/*
 * Builds and updates a three-part status bar: a left panel with the search button or connected
 * unit name plus GPS, battery and temperature rows, a middle panel with the status text and one
 * swappable button row, and a right panel with a signal strength bar. getStatusZoneUI hands out
 * one shared instance, and createStatusBarPanel must run before any update method, because the
 * updates dereference the boxes, panels and buttons it creates. Most update methods post their
 * work to the Swing event thread with invokeLater, and many act only while launchPadModel reports
 * a connected unit. updateUIForStatusChange and updateSignalStrengthDisply change components
 * directly on the caller's thread. The button row helpButtonBox is shared state that several
 * methods empty, refill or replace.
 */
package com.weldazo.startup.ui;

import com.weldazo.cnm.ui.DataTabUIHandler;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.event.CancelSearchAction;
import com.weldazo.startup.event.ChangeSatelliteAction;
import com.weldazo.startup.event.ExtendedGPSInfoAction;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.event.ShowSignalStrengthGraphAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.toolbar.action.ShowDataConnectionUIAction;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * StatusZoneUI Class is responsible for creation and updation UT's status.
 */
public class StatusZoneUI {

    /**
     * Width shared by the two side panels; with the 256 px middle panel this gives 182 + 256 + 182
     * = 620, the fixed width set in createStatusBarPanel.
     */
    private final Dimension SIDE_PANELS_DIMENSION = new Dimension(182, 90);

    /**
     * Right-hand panel holding the signal heading, value panel, progress bar and image row.
     */
    private RoundPanelUI m_signalStrengthPanel;

    /**
     * Left-hand panel; every connection, GPS, battery and temperature update re-validates it after
     * changing one of its boxes.
     */
    private RoundPanelUI m_batteryStatePanel;

    /**
     * Middle panel; its children are kept in the order heading, state panel, button row by
     * re-adding them at the end.
     */
    private RoundPanelUI m_StatusInfoPanel;

    /** Panel which will be the whole status bar in UT Info portion */
    private JPanel m_statusBarPanel;

    /**
     * Range 0 to 100; values set here are clamped to that range by the bar's model, and it is
     * always set together with m_progressValuePanel.
     */
    private JProgressBar m_signalStrengthProgressBar;

    /** label to hold state/status of UT */
    private JLabel m_StatusInfoLabel = new JLabel();

    /** label to display connection UT Interface */
    private JLabel m_interfaceLabel;

    /** label to display battery information of UT */
    private JLabel m_batteryInfoLabel = new JLabel();

    /** label to display GPS information of UT */
    private JLabel m_gpsInfoLabel;

    /**
     * Created empty in createBatteryStatePanel and re-added after the temperature label whenever
     * the battery row is rebuilt.
     */
    private JLabel m_alertInfoLabel;

    /**
     * Icon and text are driven by the temperature level transitions in updateTempStatusLabel.
     */
    private JLabel m_tempInfoLabel;

    /**
     * Reassigned each time createSignalStrengthPanel runs and bound to the shared signal strength
     * graph action; being static, it is reachable without the instance.
     */
    public static JButton m_moreButton;

    /**
     * Recreated on every GPS update, so only the latest instance is in gpsInfoBox.
     */
    private JButton m_extendedGpsInfoButton;

    /**
     * Holds either the search button (initially, after disconnection, or on request) or the
     * connected unit's model name label.
     */
    private Box m_connectionBox;

    /**
     * Empty apart from glue until updateUIForGPSInfo fills it with a connected unit's position.
     */
    private Box gpsInfoBox;

    /**
     * Row shared by the battery and temperature updates; each of them clears it and re-adds the
     * same three labels in the same order.
     */
    private Box batteryInfo;

    /**
     * Drawn above the progress bar; its width value and brick flag are updated alongside the bar.
     */
    private ProgressValuePanel m_progressValuePanel;

    /**
     * Fixed-size area for status content; updateUIForStatusChange and updateUIForGPSBarChart both
     * clear it and put their own content in.
     */
    private JPanel jStatePanel;

    /**
     * Starts with a 9 px strut; updateUIForGPSBarChart clears it and fills it with the chart and
     * message.
     */
    private Box statusInfoBox;

    /**
     * Static and assigned in createBatteryStatePanel, so it is null until the status bar has been
     * built.
     */
    private static RoundButton m_searchButton;

    SearchAgainAction searchAgainAction = SearchAgainAction.getSearchAgainAction();

    /**
     * Whatever button this field references is restyled by updateUIForStatusChange;
     * updateUIForShowChangeSatelliteButton replaces it with a change-satellite button.
     */
    private JButton helpButton;

    /**
     * The bottom button row of the middle panel; some methods clear and refill it, others remove
     * it and append a fresh box to the panel.
     */
    private Box helpButtonBox;

    /**
     * Shared model, queried on the event thread for connection state, unit name and GPS strings.
     */
    private LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();

    /**
     * Source of the localized labels looked up by key throughout this class.
     */
    private LaunchPadUI launchPadUI = LaunchPadUI.getLaunchPadUI();

    /**
     * Used only by updateUIForBatteryStatus to read the connected unit name from the session.
     */
    private static com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

    @SuppressWarnings ("unused")
    private String m_smyAliasName = "StatusZone";

    /**
     * Turns classpath image paths into URLs for the ImageIcons built here.
     */
    private ResourceManager manager = ResourceManager.getResourceManager();

    /**
     * Created on the first call to getStatusZoneUI and reused afterwards.
     */
    private static StatusZoneUI statusZoneUI = null;

    /**
     * Private constructor to make singleton.
     */
    private StatusZoneUI ()
    {
        // Nothing to set up; every field gets its value from its initializer.
        ;
    }

    /**
     * This method call a createBatteryStatePanel, createStatusPanel,
     * createSignalStrengthPanel method to make a UT Info status bar.
     * 
     * @return JPanel which will be whole status bar of UT Info portion.
     */
    public JPanel createStatusBarPanel ()
    {
        // Lays out the three panels left to right at a fixed 620 x 90 size.
        m_statusBarPanel = new JPanel();
        m_statusBarPanel.setOpaque(false);

        BoxLayout boxLayout = new BoxLayout(m_statusBarPanel, BoxLayout.X_AXIS);
        m_statusBarPanel.setLayout(boxLayout);

        Dimension dimension = new Dimension(620, 90);
        m_statusBarPanel.setPreferredSize(dimension);
        m_statusBarPanel.setMaximumSize(dimension);
        m_statusBarPanel.setMinimumSize(dimension);

        // This call must come before the println lines below, because it is what assigns
        // m_searchButton; in another order those lines would dereference null.
        m_statusBarPanel.add(createBatteryStatePanel());
        m_statusBarPanel.add(createStatusPanel());
        m_statusBarPanel.add(createSignalStrengthPanel());
        System.out.println("StatusZoneUI.createStatusBarPanel() " + m_searchButton.isEnabled());
        System.out.println("StatusZoneUI.createStatusBarPanel() "
                + m_searchButton.getAction().isEnabled());
        return m_statusBarPanel;
    }

    /**
     * This method create a battery panel which is a part of UT Info status bar
     * 
     * @return JPanel which will show battery information of UT
     */
    private JPanel createBatteryStatePanel ()
    {

        // Builds the left panel top to bottom: heading, connection row, GPS row, battery row.
        m_batteryStatePanel = new RoundPanelUI();
        m_batteryStatePanel.setBackground(Color.white);

        BoxLayout boxLayout = new BoxLayout(m_batteryStatePanel, BoxLayout.Y_AXIS);

        // The left panel is marked open on its right, the middle on both sides and the right panel
        // on its left, matching their places in the bar.
        m_batteryStatePanel.setRightOpen();

        m_batteryStatePanel.setLayout(boxLayout);
        m_batteryStatePanel.setPreferredSize(SIDE_PANELS_DIMENSION);
        m_batteryStatePanel.setMaximumSize(SIDE_PANELS_DIMENSION);
        m_batteryStatePanel.setMinimumSize(SIDE_PANELS_DIMENSION);

        // This heading is a fixed literal, while the other headings come from
        // getLabelForLaunchpad.
        String strConnectedTo = "Connected to";
        JLabel jLabel = new JLabel(strConnectedTo);
        jLabel.setFont(ConstantClass.T2FONT_BOLD);
        jLabel.setBorder(new EmptyBorder(0, 5, 0, 0));
        Box box = Box.createHorizontalBox();
        box.add(jLabel);
        box.add(Box.createHorizontalGlue());

        SearchAgainAction searchAgainAction = SearchAgainAction.getSearchAgainAction();
        // Clears the auto-search flag on the shared action each time this panel is built.
        SearchAgainAction.setAutoSearch(false);
        // The button is bound to the shared SearchAgainAction, so enabling or disabling that
        // action, as updateUIForUTDisconnection does, enables or disables the button.
        m_searchButton = new RoundButton(launchPadUI.getLabelForLaunchpad("searchTerminal"),
                searchAgainAction);

        // Starts with a 5 px strut, the search button, then glue; updateUIForUTDisconnection and
        // updateUIToDisplaySearchButton rebuild exactly this layout.
        m_connectionBox = Box.createHorizontalBox();
        System.out.println("StatusZoneUI.createBatteryStatePanel() " + searchAgainAction.isEnabled());
        m_connectionBox.add(Box.createHorizontalStrut(5));
        m_connectionBox.add(m_searchButton);
        m_connectionBox.add(Box.createHorizontalGlue());

        gpsInfoBox = Box.createHorizontalBox();
        gpsInfoBox.add(Box.createVerticalGlue());

        // The initial row has no leading strut, unlike the 9 px strut the battery and temperature
        // updates add when they rebuild it.
        batteryInfo = Box.createHorizontalBox();
        batteryInfo.add(Box.createVerticalGlue());

        batteryInfo.add(m_batteryInfoLabel);
        batteryInfo.add(Box.createHorizontalStrut(4));

        m_tempInfoLabel = new JLabel();
        m_tempInfoLabel.setFont(ConstantClass.T3FONT);
        m_tempInfoLabel.setBorder(new EmptyBorder(0, 0, 0, 0));
        batteryInfo.add(m_tempInfoLabel);
        batteryInfo.add(Box.createHorizontalStrut(4));

        m_alertInfoLabel = new JLabel();
        m_alertInfoLabel.setFont(ConstantClass.T3FONT);
        m_alertInfoLabel.setBorder(new EmptyBorder(0, 0, 0, 0));
        batteryInfo.add(m_alertInfoLabel);

        batteryInfo.add(Box.createHorizontalGlue());

        // Struts of 5 and 4 px separate the rows; the trailing glue keeps the rows at the top of
        // the 90 px panel.
        m_batteryStatePanel.add(box);
        m_batteryStatePanel.add(Box.createVerticalStrut(5));
        m_batteryStatePanel.add(m_connectionBox);
        m_batteryStatePanel.add(Box.createVerticalStrut(4));
        m_batteryStatePanel.add(gpsInfoBox);
        m_batteryStatePanel.add(Box.createVerticalStrut(4));
        m_batteryStatePanel.add(batteryInfo);
        m_batteryStatePanel.add(Box.createVerticalGlue());

        return m_batteryStatePanel;
    }

    /**
     * This method create a status panel which is a part of UT Info status bar
     * 
     * @return JPanel which will show status of UT
     */
    private JPanel createStatusPanel ()
    {

        // Builds the middle panel: localized status heading, fixed-height state area, then the
        // help button row.
        m_StatusInfoPanel = new RoundPanelUI();
        m_StatusInfoPanel.setBackground(Color.white);

        m_StatusInfoPanel.setLeftOpen();
        m_StatusInfoPanel.setRightOpen();
        BoxLayout boxLayout = new BoxLayout(m_StatusInfoPanel, BoxLayout.Y_AXIS);
        m_StatusInfoPanel.setLayout(boxLayout);
        // Preferred width 256 with a maximum of 800, so this panel can take extra width; its
        // height stays 90.
        m_StatusInfoPanel.setPreferredSize(new Dimension(256, 90));
        m_StatusInfoPanel.setMaximumSize(new Dimension(800, 90));

        String strLabel = launchPadUI.getLabelForLaunchpad("lblstatus");
        JLabel jLabel = new JLabel(strLabel);
        jLabel.setFont(ConstantClass.T2FONT_BOLD);
        jLabel.setBorder(new EmptyBorder(0, 5, 0, 0));
        Box box = Box.createHorizontalBox();
        box.add(jLabel);
        box.add(Box.createHorizontalGlue());

        m_StatusInfoPanel.add(box);

        // The state area is 90 - 43 = 47 px high, leaving 43 px of the 90 for the heading and the
        // button row.
        jStatePanel = new JPanel();
        BoxLayout statePanelJPanel = new BoxLayout(jStatePanel, BoxLayout.X_AXIS);
        jStatePanel.setLayout(statePanelJPanel);
        jStatePanel.setBackground(Color.white);

        Insets insets = new Insets(0, 0, 0, 0);
        jStatePanel.getInsets(insets);

        statusInfoBox = Box.createHorizontalBox();

        statusInfoBox.add(Box.createHorizontalStrut(9));
        jStatePanel.add(statusInfoBox);

        jStatePanel.setPreferredSize(new Dimension(256, 90 - 43));
        jStatePanel.setMaximumSize(new Dimension(256, 90 - 43));
        jStatePanel.setMinimumSize(new Dimension(256, 90 - 43));

        m_StatusInfoPanel.add(jStatePanel);

        // The help button opens the help broker's main window with an empty string argument.
        helpButton = new RoundButton(launchPadUI.getLabelForLaunchpad("btnhelp"));
        helpButton.setBackground(new Color(237, 237, 237));
        helpButton.setBorder(new RoundBorder(0, 5, 0, 5, 10));
        helpButton.setFont(ConstantClass.T2FONT);
        helpButton.setFocusPainted(false);

        helpButton.addActionListener(new ActionListener() {

            public void actionPerformed (ActionEvent e)
            {
                IMDHelpBroker broker = IMDHelpBroker.getIMDHelpBroker();
                broker.displayHelpInMainWindow("");

            }

        });

        // Glue pushes the button to the right, with a 10 px gap to the panel edge.
        helpButtonBox = Box.createHorizontalBox();
        helpButtonBox.add(Box.createHorizontalGlue());
        helpButtonBox.add(helpButton);
        helpButtonBox.add(Box.createHorizontalStrut(10));
        m_StatusInfoPanel.add(helpButtonBox);

        return m_StatusInfoPanel;
    }

    /**
     * create signal strength panel which is a part of UT info status bar.
     * 
     * @return JPanel, which will show signal strength information to user.
     */
    private JPanel createSignalStrengthPanel ()
    {

        // Builds the right panel: heading with graph button, value panel, progress bar, then an
        // image row.
        m_signalStrengthPanel = new RoundPanelUI();
        m_signalStrengthPanel.setBackground(Color.white);
        BoxLayout boxLayout = new BoxLayout(m_signalStrengthPanel, BoxLayout.Y_AXIS);
        m_signalStrengthPanel.setLeftOpen();
        m_signalStrengthPanel.setLayout(boxLayout);
        m_signalStrengthPanel.setPreferredSize(SIDE_PANELS_DIMENSION);
        m_signalStrengthPanel.setMaximumSize(SIDE_PANELS_DIMENSION);
        m_signalStrengthPanel.setMinimumSize(SIDE_PANELS_DIMENSION);

        String strStatus = launchPadUI.getLabelForLaunchpad("lblsignalstrength");
        JLabel jLabel = new JLabel(strStatus);
        jLabel.setFont(ConstantClass.T2FONT_BOLD);
        jLabel.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel.setBorder(new EmptyBorder(0, 5, 0, 0));

        // The action supplies the click behaviour, and the icon is loaded from a classpath image
        // through ResourceManager.
        m_moreButton = new JButton(ShowSignalStrengthGraphAction.getSignalStrengthGraphAction());
        m_moreButton.setIcon(new ImageIcon(manager
                .getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
        m_moreButton.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
        m_moreButton.setContentAreaFilled(false);

        Box signalStrengthInfo = Box.createHorizontalBox();

        signalStrengthInfo.add(jLabel);
        // Fixed 55 px gap between the heading and the graph button.
        signalStrengthInfo.add(Box.createHorizontalStrut(55));
        signalStrengthInfo.add(m_moreButton);
        signalStrengthInfo.add(Box.createHorizontalStrut(4));

        m_signalStrengthPanel.add(signalStrengthInfo);

        Box progressValueProgressBox = Box.createHorizontalBox();
        m_progressValuePanel = new ProgressValuePanel();
        progressValueProgressBox.add(m_progressValuePanel);
        m_signalStrengthPanel.add(progressValueProgressBox);
        // Signal values are truncated to int before being set, so 0 to 100 is the whole
        // displayable range.
        m_signalStrengthProgressBar = new JProgressBar(0, 100);
        // The bar starts with the plain UI delegate; updateSignalStrengthDisply swaps it for the
        // brick style and back.
        m_signalStrengthProgressBar.setUI(new SignalProgressBarUI());
        m_signalStrengthProgressBar.setOpaque(false);
        m_signalStrengthProgressBar.setBorder(new RoundBorder(0, 0, 0, 0, 10));
        JPanel jProgressPanel = new JPanel();
        BoxLayout boxLayoutP = new BoxLayout(jProgressPanel, BoxLayout.X_AXIS);
        jProgressPanel.setLayout(boxLayoutP);
        jProgressPanel.setBackground(Color.white);
        // The bar sits with 16 px on its left and 4 px on its right inside a white panel.
        jProgressPanel.add(Box.createHorizontalStrut(16));
        jProgressPanel.add(m_signalStrengthProgressBar);
        jProgressPanel.add(Box.createHorizontalStrut(4));

        m_signalStrengthPanel.add(jProgressPanel);

        m_signalStrengthPanel.add(Box.createVerticalStrut(3));

        Box inmarsatInfoBox = Box.createHorizontalBox();

        Icon imgForInmarsat = new ImageIcon(manager
                .getResourceURL("com/weldazo/startup/resource/images/Inmarsat.gif"));

        inmarsatInfoBox.add(new JLabel(imgForInmarsat));

        m_signalStrengthPanel.add(inmarsatInfoBox);

        m_signalStrengthPanel.add(Box.createVerticalStrut(4));

        return m_signalStrengthPanel;
    }

    /**
     * Utility method for updating the Type of connection while connected to UT
     * 
     */
    public void updateUIForUTConnection ()
    {
        // Runs on the event thread without a connection check and replaces the search button with
        // a label showing the unit model name.
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                m_connectionBox.removeAll();
                String utName = launchPadModel.getUtModelName();

                m_interfaceLabel = new JLabel(utName);
                m_interfaceLabel.setFont(ConstantClass.T2FONT);
                m_interfaceLabel.setBorder(new EmptyBorder(0, 10, 0, 0));

                m_connectionBox.add(m_interfaceLabel);
                m_connectionBox.add(Box.createHorizontalGlue());
                // Invalidating the box and validating the enclosing panel re-lays out the row;
                // without validate the new label would not be positioned until some later layout
                // pass.
                m_connectionBox.invalidate();
                m_batteryStatePanel.validate();

            }

        });
    }

    /**
     * Utility method to update the latest Status
     * 
     * @param imageIconPath
     *            resource path of the icon shown beside the message, may be
     *            null or empty
     * @param message
     *            Message that need to be displayed
     */
    public void updateUIForStatusChange (final String imageIconPath, final String message)
    {
        // Unlike most updates, this runs on the caller's thread rather than being posted with
        // invokeLater.
        System.out.println(".run() Updating status >>>>>>>>>>>>>>>>>>>>>>>>> " + "Status Text="
                + message);

        jStatePanel.removeAll();

        // Wrapping in html makes the JLabel render the message as HTML, so "Searching" becomes
        // "<html>Searching</html>" and long text can wrap in the narrow area.
        String strState = "<html>"+message+"</html>";
        // With an icon path the existing label is reused and gets the icon; otherwise a new label
        // without an icon replaces the field, so an icon from an earlier update is dropped.
        if (imageIconPath != null && !imageIconPath.equals(""))
        {
            ImageIcon icon = new ImageIcon(manager.getResourceURL(imageIconPath));
            System.out.println("alexalexalexahhhhhhhhhhhhhhhh.run()" + icon);
            m_StatusInfoLabel.setIcon(icon);
            m_StatusInfoLabel.setText(strState);
            m_StatusInfoLabel.setHorizontalAlignment(SwingConstants.LEFT);
            m_StatusInfoLabel.setIconTextGap(10);
        }
        else
        {
            System.out.println("StatusZoneUI.updateUIForStatusChange()else partt");
            m_StatusInfoLabel = new JLabel(strState, SwingConstants.LEFT);
        }
        m_StatusInfoLabel.setFont(ConstantClass.T2FONT);
        m_StatusInfoLabel.setForeground(Color.black);
        m_StatusInfoLabel.setVerticalAlignment(JLabel.TOP);

        m_StatusInfoLabel.setVerticalTextPosition(SwingConstants.CENTER);

        // The text is reset to the help label, including when helpButton currently references a
        // button built by updateUIForShowChangeSatelliteButton.
        helpButton.setText(launchPadUI.getLabelForLaunchpad("btnhelp"));
        helpButton.setBackground(new Color(237, 237, 237));
        helpButton.setBorder(new RoundBorder(0, 5, 0, 5, 10));
        helpButton.setFont(ConstantClass.T2FONT);
        helpButton.setFocusPainted(false);

        // The row is cleared and rebuilt with glue and the button; its 10 px trailing strut is
        // added further down.
        helpButtonBox.removeAll();
        helpButtonBox.add(Box.createHorizontalGlue());
        helpButtonBox.add(helpButton);

        // A new rounded white panel wraps the label on each call, with a 10 px left gap.
        JPanel statusInfopanel = new RoundPanelUI(Color.WHITE);
        statusInfopanel.setBackground(Color.WHITE);
        statusInfopanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        statusInfopanel.setLayout(new BoxLayout(statusInfopanel, BoxLayout.X_AXIS));

        statusInfopanel.add(Box.createHorizontalStrut(10));
        statusInfopanel.add(m_StatusInfoLabel);

        helpButtonBox.add(Box.createHorizontalStrut(10));
        jStatePanel.add(statusInfopanel);
        jStatePanel.add(Box.createHorizontalGlue());
        // Container.add removes a component that is already a child and appends it again, so these
        // two adds move the state panel and then the button row to the end, keeping the order
        // heading, state, buttons.
        m_StatusInfoPanel.add(jStatePanel);

        m_StatusInfoPanel.add(helpButtonBox);

        m_StatusInfoLabel.invalidate();
        jStatePanel.validate();

        m_StatusInfoPanel.validate();
        m_StatusInfoPanel.repaint();
        // Posted to the event queue, so the button row built above is emptied once the queue
        // reaches this task, after the status text is already shown.
        updateUIToRemoveHelpButton();
    }

    /**
     * Empties the current button row but leaves the box in the panel, so later calls can refill it
     * or remove and replace it.
     */
    public void updateUIToRemoveHelpButton ()
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run ()
            {
                helpButtonBox.removeAll();
                helpButtonBox.invalidate();
                m_StatusInfoPanel.validate();

            }
        });

    }

    /**
     * When connected, replaces the button row with one holding a new button bound to
     * ChangeSatelliteAction, and stores that button in helpButton.
     */
    public void updateUIForShowChangeSatelliteButton (final String buttonName)
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                // display button only if UT is connected
                if (launchPadModel.isConnectedToUT())
                {

                    ChangeSatelliteAction changeSatelliteAction = ChangeSatelliteAction
                            .getChangeSatelliteAction();
                    helpButton = new RoundButton(buttonName, changeSatelliteAction);
                    helpButton.setBackground(new Color(237, 237, 237));
                    helpButton.setBorder(new RoundBorder(0, 5, 0, 5, 10));
                    helpButton.setFont(ConstantClass.T2FONT);
                    helpButton.setFocusPainted(false);

                    // The old box is removed before a fresh one is appended, so the panel keeps a
                    // single button row placed after the state panel.
                    m_StatusInfoPanel.remove(helpButtonBox);

                    helpButtonBox = Box.createHorizontalBox();
                    helpButtonBox.add(Box.createHorizontalGlue());
                    helpButtonBox.add(helpButton);
                    helpButtonBox.add(Box.createHorizontalStrut(10));

                    m_StatusInfoPanel.add(helpButtonBox);
                    m_StatusInfoPanel.validate();
                }
            }

        });
    }

    /**
     * When connected, replaces the button row with a data-details button; this button is not
     * stored in helpButton, so a later status change puts the help button back.
     */
    public void updateUIForShowMoreInfoButton (final String buttonName)
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                // display button only if UT is connected
                if (launchPadModel.isConnectedToUT())
                {

                    JButton moreInfoButton = new RoundButton(buttonName);
                    ShowDataConnectionUIAction showDataConnectionUIAction = ShowDataConnectionUIAction
                            .getDataConnectionUIAction();
                    // The shared data connection action is enabled before the button is shown.
                    showDataConnectionUIAction.setEnabled(true);
                    moreInfoButton.addActionListener(new ActionListener() {

                        public void actionPerformed (ActionEvent ae)
                        {
                            // The click sets a wait cursor, makes the data handler the active
                            // component handler, shows the data tab's middle panel according to
                            // connection availability, then clicks the toolbar's data button; the
                            // cursor is not reset in this handler.
                            LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
                                    new Cursor(Cursor.WAIT_CURSOR));
                            JPanel controlPanel = LaunchPadUI.getControlPanel();
                            ControlHandlers controlHandlers = ControlHandlers.getControlHandlers();
                            ComponentUIHandler compUIHandler = controlHandlers
                                    .getDataComponentUIHandler();
                            controlHandlers.setActiveComponentUIHandler(compUIHandler);
                            DataTabUIHandler.getDataTabUIHandler().showMiddlePanel(controlPanel,
                                    LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
                            ToolbarZoneUI.getToolbarZoneUI().getDataButton().doClick();
                        }
                    });

                    moreInfoButton.setBackground(new Color(237, 237, 237));
                    moreInfoButton.setBorder(new RoundBorder(0, 5, 0, 5, 10));
                    moreInfoButton.setFont(ConstantClass.T2FONT);
                    moreInfoButton.setFocusPainted(false);

                    m_StatusInfoPanel.remove(helpButtonBox);

                    helpButtonBox = Box.createHorizontalBox();
                    helpButtonBox.add(Box.createHorizontalGlue());
                    helpButtonBox.add(moreInfoButton);
                    helpButtonBox.add(Box.createHorizontalStrut(10));

                    m_StatusInfoPanel.add(helpButtonBox);
                    m_StatusInfoPanel.validate();
                }
            }

        });
    }

    /**
     * Shows the latitude/longitude information of the connected UT together
     * with a button for the extended GPS information.
     */
    public void updateUIForGPSInfo ()
    {
        // When connected, rebuilds the GPS row with the model's position string and a button whose
        // tooltip is the fuller GPS string.
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                if (launchPadModel.isConnectedToUT())
                {
                    gpsInfoBox.removeAll();
                    m_gpsInfoLabel = new JLabel(launchPadModel.getLatLongInfoString());
                    m_gpsInfoLabel.setBorder(new EmptyBorder(0, 0, 0, 2));

                    m_extendedGpsInfoButton = new JButton(ExtendedGPSInfoAction
                            .getExtendedGPSInfoAction());
                    m_extendedGpsInfoButton.setIcon(new ImageIcon(manager
                            .getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
                    m_extendedGpsInfoButton.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
                    m_extendedGpsInfoButton.setToolTipText(launchPadModel.getGpsInfoString());
                    m_extendedGpsInfoButton.setContentAreaFilled(false);

                    gpsInfoBox.add(Box.createHorizontalStrut(9));
                    gpsInfoBox.add(m_gpsInfoLabel);
                    gpsInfoBox.add(Box.createHorizontalStrut(15));
                    gpsInfoBox.add(m_extendedGpsInfoButton);
                    gpsInfoBox.add(Box.createHorizontalGlue());
                    gpsInfoBox.invalidate();

                    m_batteryStatePanel.validate();
                }
            }
        });
    }

    /**
     * Last temperature level seen, starting at 0; a transition is computed only when a new level
     * differs from it.
     */
    private int s_stnPrevTempStatus = 0;

    /**
     * When connected, rebuilds the battery row after updating the temperature label from the
     * latest unsolicited response.
     */
    public void updateUIForTempStatus ()
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                if (launchPadModel.isConnectedToUT())
                {
                    // The row is re-filled below even when updateTempStatusLabel returns early,
                    // because that return only leaves the helper.
                    batteryInfo.removeAll();
                    updateTempStatusLabel();

                    batteryInfo.add(Box.createHorizontalStrut(9));
                    batteryInfo.add(m_batteryInfoLabel);
                    batteryInfo.add(Box.createHorizontalStrut(4));
                    batteryInfo.add(m_tempInfoLabel);
                    batteryInfo.add(Box.createHorizontalStrut(4));
                    batteryInfo.add(m_alertInfoLabel);
                    batteryInfo.add(Box.createHorizontalGlue());
                    batteryInfo.invalidate();
                    m_batteryStatePanel.validate();
                }
            }

            // Parses the first element of UnsolicManager's response as an int; an empty list or a
            // non-integer string throws before any label changes.
            private void updateTempStatusLabel ()
            {
                UnsolicManager manager = UnsolicManager.getFactory();
                ArrayList<String> data = manager.getResponse();

                int status = Integer.parseInt(data.get(0));
                String strErrorCode = null;
                // error code is made of the previous and the new temperature level
                if (status < s_stnPrevTempStatus)
                {
                    // Falling level: the code is built from status + 1 and status, e.g. a level
                    // going from 2 to 1 gives "TEMP_" + 2 + 1 = "TEMP_21".
                    strErrorCode = "TEMP_" + (status + 1) + status;
                }
                else if (status > s_stnPrevTempStatus)
                {
                    // Rising level: the code uses status - 1 and status, so from 0 to 1 gives
                    // "TEMP_01", and a jump from 0 to 3 gives "TEMP_23".
                    strErrorCode = "TEMP_" + (status - 1) + status;
                }
                else
                {
                    // Same level as before: nothing changes and the stored level stays as it was.
                    return;
                }
                // The new level is stored before any message is shown, so the next response is
                // compared against it.
                s_stnPrevTempStatus = status;
                // Level falling from 1 to 0 clears the temperature icon and text.
                if (strErrorCode.equalsIgnoreCase("TEMP_10"))
                {
                    // success
                    m_tempInfoLabel.setIcon(null);
                    m_tempInfoLabel.setText("");
                }
                else if (strErrorCode.equalsIgnoreCase("TEMP_32")
                        || strErrorCode.equalsIgnoreCase("TEMP_21"))
                {
                    // Called from the event thread here, so the status area is changed there and
                    // the help row removal is queued after this task.
                    StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(null, "");
                    // display message
                    MessageHandler.getMessageHandler().displayMessage(strErrorCode);
                }
                else
                {
                    // Any other transition, such as "TEMP_01", "TEMP_12" or "TEMP_23", shows the
                    // hot icon and label and the message for the code.
                    MessageHandler messageHandler = MessageHandler.getMessageHandler();
                    Icon warningIcon = new ImageIcon(ResourceManager.getResourceManager()
                            .getResourceURL("com/weldazo/startup/resource/images/hot.gif"));

                    m_tempInfoLabel.setIcon(warningIcon);
                    String strHot = launchPadUI.getLabelForLaunchpad("lblhot");
                    m_tempInfoLabel.setText(strHot);
                    messageHandler.displayMessage(strErrorCode);
                }
            }
        });
    }

    public void updateUIForBatteryStatus ()
    {
        // For a session unit named "JRC" (any case) the method returns before scheduling anything.
        String strConnectedUT = secManager.getSessionInfo().getUTName();
        if ("JRC".equalsIgnoreCase(strConnectedUT))
        {
            return;
        }
        SwingUtilities.invokeLater(new Runnable() {

            // When connected, rebuilds the battery row; the battery label gets only its gap, font
            // and border here, keeping whatever text and icon it already has.
            public void run ()
            {
               if (launchPadModel.isConnectedToUT())
               {
                   batteryInfo.removeAll();
                   // update m_batteryInfoLabel
                   m_batteryInfoLabel.setIconTextGap(2);
                   m_batteryInfoLabel.setFont(ConstantClass.T3FONT);
                   m_batteryInfoLabel.setBorder(new EmptyBorder(0, 0, 0, 0));
                   
                   batteryInfo.add(Box.createHorizontalStrut(9));
                   batteryInfo.add(m_batteryInfoLabel);
                   batteryInfo.add(Box.createHorizontalStrut(4));
                   batteryInfo.add(m_tempInfoLabel);
                   batteryInfo.add(Box.createHorizontalStrut(4));
                   batteryInfo.add(m_alertInfoLabel);
                   batteryInfo.add(Box.createHorizontalGlue());
                   batteryInfo.invalidate();
                  
                   m_batteryStatePanel.validate();
               }
            }
        });
    }

    /**
     * The first call creates the instance and each later call returns the same one.
     */
    public static StatusZoneUI getStatusZoneUI ()
    {
        if (statusZoneUI == null)
        {
            statusZoneUI = new StatusZoneUI();
        }

        return statusZoneUI;
    }

    /**
     * One chart canvas, created with the instance and reused by every GPS bar chart update.
     */
    ChartCanvas canvas = new ChartCanvas();

    /**
     * When connected, replaces the status area with the chart canvas and the localized acquiring
     * message, then paints the canvas at once.
     */
    public void updateUIForGPSBarChart ()
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                if (launchPadModel.isConnectedToUT())
                {
                    String message = launchPadUI.getLabelForLaunchpad("gpsAuquiring");
                    jStatePanel.removeAll();
                    statusInfoBox.removeAll();
                    canvas.setSize(100, 65);
                    statusInfoBox.add(canvas);
                    statusInfoBox.add(Box.createHorizontalStrut(1));
                    statusInfoBox.add(new JLabel(message));
                    statusInfoBox.add(Box.createHorizontalStrut(10));
                    statusInfoBox.add(Box.createHorizontalGlue());
                    jStatePanel.add(statusInfoBox);
                    jStatePanel.validate();

                    // getGraphics returns null while the canvas is not displayable, so painting is
                    // skipped then; the finally block disposes the context even if paint throws.
                    Graphics g = canvas.getGraphics();
                    if (g != null)
                    {
                        try
                        {
                            canvas.paint(g);
                        }
                        finally
                        {
                            g.dispose();
                        }
                    }
                }

            }
        });
    }

    public void updateUIForSignalStrength ()
    {

        System.out.println("StatusZoneUI.updateUIForSignalStrength() In update Signal strength");

        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                if (launchPadModel.isConnectedToUT())
                {
                    // The strength is converted to a double and then truncated to int below, so
                    // 57.9 shows as 57.
                    double d = new Double(StartupManager.getStartupManager().getSignalStrength());
                    System.out.println(".run() Signal strength is " + d);

                    m_progressValuePanel.setWMWidth((int) d);
                    m_signalStrengthProgressBar.setValue((int) d);
                }
            }
        });
    }

    /**
     * Runs without a connection check: empties the GPS and battery rows, restores the search
     * button and enables its action, and resets the signal display to 0.
     */
    public void updateUIForUTDisconnection ()
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                gpsInfoBox.removeAll();
                // The battery row stays empty until a later battery or temperature update refills
                // it.
                batteryInfo.removeAll();

                m_connectionBox.removeAll();
                m_connectionBox.add(Box.createHorizontalStrut(5));
                m_connectionBox.add(m_searchButton);
                m_searchButton.getAction().setEnabled(true);
                m_connectionBox.add(Box.createHorizontalGlue());

                m_connectionBox.invalidate();
                gpsInfoBox.invalidate();
                batteryInfo.invalidate();

                m_batteryStatePanel.validate();

                m_progressValuePanel.setWMWidth(0);
                m_signalStrengthProgressBar.setValue(0);

            }
        });
    }

    /**
     * Returns null if createStatusBarPanel has not run yet.
     */
    public static RoundButton getSearchAgainButton ()
    {
        
        System.out.println(".run(..........................)");
        return m_searchButton;
    }

    /**
     * Restores the search button the same way a disconnection does, but leaves the enabled state
     * of its action unchanged.
     */
    public void updateUIToDisplaySearchButton ()
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                m_connectionBox.removeAll();
                m_connectionBox.add(Box.createHorizontalStrut(5));
                m_connectionBox.add(m_searchButton);
                System.out.println(".........................run(//////////////////////////////)");
                m_connectionBox.add(Box.createHorizontalGlue());

                m_connectionBox.invalidate();

                m_batteryStatePanel.validate();
            }
        });
    }

    /**
     * Fills the button row with a localized cancel button bound to CancelSearchAction; nothing is
     * validated here, so it appears at the panel's next layout.
     */
    public void updateUIToDisplayCancelSearchButton ()
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run ()
            {
                JButton button = new RoundButton(CancelSearchAction.getCancelSearchAction());

                button.setText(launchPadUI.getLabelForLaunchpad("btncancel"));
                button.setBackground(new Color(237, 237, 237));
                button.setBorder(new RoundBorder(0, 5, 0, 5, 10));
                button.setFont(ConstantClass.T2FONT);
                button.setFocusPainted(false);

                helpButtonBox.removeAll();
                helpButtonBox.add(Box.createHorizontalGlue());
                helpButtonBox.add(button);
                helpButtonBox.add(Box.createHorizontalStrut(10));

            }
        });
    }

    /**
     * @param bBrickView
     *            true to show the signal strength with the brick style bar
     */
    public void updateSignalStrengthDisply (boolean bBrickView)
    {
        // Runs on the caller's thread; the UI delegate and the value panel's brick flag are
        // switched together so bar and value panel use the same style.
        if (bBrickView)
        {
            m_signalStrengthProgressBar.setUI(new SignalProgressBarBrickUI());
        }
        else
        {
            m_signalStrengthProgressBar.setUI(new SignalProgressBarUI());
        }
        m_progressValuePanel.m_bBrickDisplay = bBrickView;
    }
}
