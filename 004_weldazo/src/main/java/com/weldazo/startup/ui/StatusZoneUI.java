/*
 * Builds a three-part status bar and then keeps it in step with the terminal's state. The left
 * panel holds the connection row, a GPS text row and a battery, temperature and GPS-free row. The
 * centre panel holds the status text and a button box, and the right panel shows signal strength.
 * The class is a singleton, and createStatusBarPanel must run before any update method, because
 * the updates empty and refill the boxes, labels and panels that the build stores in fields. Most
 * updates defer to the Swing event thread through invokeLater and only act while launchPadModel
 * reports a UT connection. The static updateStatusForCREG and updateHomeForMap turn a CREG status
 * code into status text, toolbar button states and a switch of the active control panel.
 */
package com.weldazo.startup.ui;

import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationAnimationUI;
import com.weldazo.gps.ui.SignalStrengthUIHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.event.CancelSearchAction;
import com.weldazo.startup.event.ChangeSatelliteAction;
import com.weldazo.startup.event.SearchAgainAction;
import com.weldazo.startup.event.ShowSignalStrengthGraphAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.toolbar.action.RegisterAction;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.ut.UTDetails;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Callers reach the one instance through getStatusZoneUI. Some members are static (m_searchButton,
 * m_moreButton and the CREG handlers), so other classes use them without going through the
 * instance.
 */
public class StatusZoneUI
{
	/**
	 * One fixed 182x90 size is used as the preferred, maximum and minimum size of both side
	 * panels. As a result, only the centre panel can take up spare width in the X-axis status bar.
	 */
	private final Dimension		SIDE_PANELS_DIMENSION;

	private RoundPanelUI		m_signalStrengthPanel, m_batteryStatePanel;

	private RoundPanelUI		m_StatusInfoPanel;

	private JPanel				m_statusBarPanel;

	private JProgressBar		m_signalStrengthProgressBar;

	/**
	 * Each update method reads this field at the time it runs. updateUIForStatusChange may replace
	 * it with a new label, and later writers such as updateUIforXSTREAMStatusInfo then change that
	 * replacement.
	 */
	private JLabel				m_StatusInfoLabel	= new JLabel();

	private JLabel 				m_interfaceLabel;

	/**
	 * This label is only placed in batteryInfo when the panel is first built. The battery update
	 * restyles it but fills the row with m_pnlBatteryPanel instead.
	 */
	private JLabel				m_batteryInfoLabel	= new JLabel();

	/**
	 * The same container is reused on every update. The battery update empties it before refilling
	 * it, but the temperature update adds to it without emptying it first.
	 */
	private JPanel				m_pnlBatteryPanel	= new JPanel();

	private JLabel				m_gpsInfoLabel;

	private JLabel				m_alertInfoLabel;

	private JLabel				m_tempInfoLabel;
	
	/**
	 * This field is assigned each time createSignalStrengthPanel runs. The hover listener reads
	 * the field at event time, so it always acts on the latest button.
	 */
	public static JButton m_moreButton;

	private JButton 			m_extendedGpsInfoButton;
	
	private Box					m_connectionBox;

	/**
	 * This is the GPS text row of the left panel. It holds only glue until updateUIForGPSInfo
	 * fills it, and updateUIForUTDisconnection empties it again.
	 */
	private Box					gpsInfoBox;

	/**
	 * This is the battery, temperature and GPS-free row. Its first contents are replaced by
	 * m_pnlBatteryPanel once a battery or temperature update runs.
	 */
	private Box					batteryInfo;

	private ProgressValuePanel	m_progressValuePanel;

	/**
	 * This row sits under the Status header. updateUIForStatusChange swaps its contents for the
	 * status label panel, and updateUIForGPSBarChart swaps them for statusInfoBox.
	 */
	private JPanel				jStatePanel;

	private Box					statusInfoBox;

	/**
	 * The spacer above the status row is kept in a field so that the next updateUIForStatusChange
	 * can remove the previous spacer before it adds a new one. Without this, spacers would pile up
	 * on every call.
	 */
	private Component			component			= Box.createVerticalStrut(5);

	/**
	 * This field is static so that getSearchAgainButton can expose it. It stays null until
	 * createBatteryStatePanel has run.
	 */
	private static RoundButton	m_searchButton;

	/**
	 * Holds the last temperature transition code built by updateTempStatusLabel, for example
	 * "TEMP_21".
	 */
	private String 				strErrorCode		= null;

	SearchAgainAction searchAgainAction = SearchAgainAction.getSearchAgainAction();
	// added for helpButton UI
	private JButton				helpButton;

	private Box 				helpButtonBox;

	/**
	 * These singletons are fetched once, when the instance is constructed, and are then reused by
	 * every update.
	 */
	private LaunchPadModel		launchPadModel	 	= LaunchPadModel.getLaunchPadModel();

	private LaunchPadUI			launchPadUI 	 	= LaunchPadUI.getLaunchPadUI();

	private static SecurityManager				secManager 					= SecurityManager.getSecurityManager();
	
	private String 				m_smyAliasName = "StatusZone";

	private ResourceManager		manager					= ResourceManager.getResourceManager();

	/**
	 * Holds the lazily created singleton that getStatusZoneUI returns.
	 */
	private static StatusZoneUI	statusZoneUI		= null;

	private JLabel				m_gpsFreeInfoLabel;

	/**
	 * The language code is read once, when the class is initialised, so session info must already
	 * exist by then. It decides the spacer height in updateUIForStatusChange.
	 */
	private static String 		strLocale 					= SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
	
	/**
	 * Holds the last temperature level taken from the ITEMP response and starts at 0. A new level
	 * that differs from it is what produces a message.
	 */
	private int 						s_stnPrevTempStatus			= 0;
	
	/**
	 * One chart canvas is kept and reused on every GPS bar chart update.
	 */
	ChartCanvas canvas = new ChartCanvas();
	

	/**
	 * The constructor is private so that only getStatusZoneUI can create the instance.
	 */
	private StatusZoneUI()
	{
			SIDE_PANELS_DIMENSION = new Dimension(182, 90);
	}

	/* Will create entire panel of Status Bar */
	public JPanel createStatusBarPanel()
	{
		// The three sub-panels are added left to right along the X axis, in the order
		// battery/connection, status, signal. The console lines after the adds can dereference
		// m_searchButton because createBatteryStatePanel assigns it first.
		m_statusBarPanel = new JPanel();
		m_statusBarPanel.setOpaque(false);
		BoxLayout boxL = new BoxLayout(m_statusBarPanel, BoxLayout.X_AXIS);
		m_statusBarPanel.setLayout(boxL);
		m_statusBarPanel.setPreferredSize(new Dimension(ConstantClass.STATUS_PANEL_WIDTH, ConstantClass.STATUS_PANEL_HEIGHT));
		m_statusBarPanel.setMaximumSize(new Dimension(ConstantClass.STATUS_PANEL_WIDTH, ConstantClass.STATUS_PANEL_HEIGHT));
		m_statusBarPanel.setMinimumSize(new Dimension(ConstantClass.STATUS_PANEL_WIDTH, ConstantClass.STATUS_PANEL_HEIGHT));
		m_statusBarPanel.add(createBatteryStatePanel()); // left portion
		m_statusBarPanel.add(createStatusPanel()); // Center
		m_statusBarPanel.add(createSignalStrengthPanel()); // right
		System.out.println("StatusZoneUI.createStatusBarPanel() "+m_searchButton.isEnabled());
		System.out.println("StatusZoneUI.createStatusBarPanel() "+m_searchButton.getAction().isEnabled());
		return m_statusBarPanel;

	}

	// added for battery connection status:
	private JPanel createBatteryStatePanel()
	{
		// This method builds the left panel as a vertical stack: a header, the connection row with
		// the search button, an empty GPS row and the battery/temperature/GPS-free row. Each of
		// these rows is kept in a field so that later updates can empty and refill it.
		m_batteryStatePanel = new RoundPanelUI();
		m_batteryStatePanel.setBackground(Color.white);
		BoxLayout boxL = new BoxLayout(m_batteryStatePanel, BoxLayout.Y_AXIS);
		m_batteryStatePanel.setRightOpen();
		m_batteryStatePanel.setLayout(boxL);
		
		m_batteryStatePanel.setPreferredSize(SIDE_PANELS_DIMENSION);
		m_batteryStatePanel.setMaximumSize(SIDE_PANELS_DIMENSION);
		m_batteryStatePanel.setMinimumSize(SIDE_PANELS_DIMENSION);

		// added for battery connection status:
		String label = launchPadUI.getLabelForLaunchpad("lblconnectedto");

		JLabel batterystateLabel = new JLabel(label);
		batterystateLabel.setFont(ConstantClass.T3FONT_BOLD);
		batterystateLabel.setBorder(new EmptyBorder(0, 5, 0, 0));

		Box box = Box.createHorizontalBox();
		box.add(batterystateLabel);
		box.add(Box.createHorizontalGlue());

		//Search again button
		SearchAgainAction searchAction = SearchAgainAction.getSearchAgainAction();
		// Auto search is switched off each time this panel is built, before the button is created.
		SearchAgainAction.setAutoSearch(false);
		// The button is built on the shared SearchAgainAction, so enabling or disabling that
		// action, as updateUIForUTDisconnection does, also changes the button.
		m_searchButton = new RoundButton(launchPadUI.getLabelForLaunchpad("searchTerminal"),searchAction);
		m_connectionBox = Box.createHorizontalBox();
		m_searchButton.setFont(ConstantClass.T3FONT);
		System.out.println("StatusZoneUI.createBatteryStatePanel() "+searchAction.isEnabled());
		m_connectionBox.add(Box.createHorizontalStrut(5));
		m_connectionBox.add(m_searchButton);
		m_connectionBox.add(Box.createHorizontalGlue());

		//added for GPS
		gpsInfoBox = Box.createHorizontalBox();
		gpsInfoBox.add(Box.createVerticalGlue());
		m_gpsFreeInfoLabel = new JLabel();
		m_gpsFreeInfoLabel.setBorder(new EmptyBorder(0, 0, 0, 2));

		//added for temp status and gps free

		batteryInfo = Box.createHorizontalBox();
		batteryInfo.add(Box.createVerticalGlue());
		batteryInfo.add(m_batteryInfoLabel);
		batteryInfo.add(Box.createHorizontalStrut(5));

		m_tempInfoLabel = new JLabel();
		m_tempInfoLabel.setFont(ConstantClass.T3FONT);
		m_tempInfoLabel.setBorder(new EmptyBorder(0, 0, 0, 0));

		batteryInfo.add(m_tempInfoLabel);
		batteryInfo.add(Box.createHorizontalStrut(5));
		batteryInfo.add(m_gpsFreeInfoLabel);
		batteryInfo.add(Box.createHorizontalGlue());

		// The vertical order is header, connection row, GPS row, battery row, with fixed struts in
		// between and glue at the bottom to take up leftover height.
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
	 * Builds the centre panel with a Status header and jStatePanel. The help button is created and
	 * given a listener here, but helpButtonBox starts out empty. Later, updateUIForStatusChange
	 * adds the box to the panel and other methods put buttons in it.
	 */
	private JPanel createStatusPanel()
	{
		m_StatusInfoPanel = new RoundPanelUI();
		m_StatusInfoPanel.setBackground(Color.white);
		m_StatusInfoPanel.setLeftOpen();
		m_StatusInfoPanel.setRightOpen();
		BoxLayout boxL = new BoxLayout(m_StatusInfoPanel, BoxLayout.Y_AXIS);
		m_StatusInfoPanel.setLayout(boxL);
		// The preferred width is 256, but the maximum width is 800. In the X-axis bar, this lets
		// the centre panel absorb the extra width while both side panels stay fixed.
		int width = 256;
		int height = 90;

		m_StatusInfoPanel.setPreferredSize(new Dimension(width, height));
		m_StatusInfoPanel.setMaximumSize(new Dimension(800, height));
		String label = launchPadUI.getLabelForLaunchpad("lblstatus");

		JLabel statusLabel = new JLabel(label);
		statusLabel.setFont(ConstantClass.T3FONT_BOLD);
		statusLabel.setBorder(new EmptyBorder(0, 5, 0, 0));

		Box statusBox = Box.createHorizontalBox();
		statusBox.add(statusLabel);
		statusBox.add(Box.createHorizontalGlue());
		m_StatusInfoPanel.add(statusBox);

		jStatePanel = new JPanel();
		BoxLayout boxLayout = new BoxLayout(jStatePanel, BoxLayout.X_AXIS);
		jStatePanel.setLayout(boxLayout);
		jStatePanel.setBackground(Color.white);
		jStatePanel.getInsets(new Insets(0, 0, 0, 0));
		statusInfoBox = Box.createHorizontalBox();
		// Added for UI changes
		statusInfoBox.add(Box.createHorizontalStrut(9));

		jStatePanel.add(statusInfoBox);
		m_StatusInfoPanel.add(jStatePanel);

		helpButton = new JButton(launchPadUI.getLabelForLaunchpad("btnhelp"));
		helpButton.setBackground(new Color(237, 237, 237));
		helpButton.setBorder(new RoundBorder(0, 5, 0, 5, 10));
		helpButton.setFont(ConstantClass.T3FONT);
		helpButton.setFocusPainted(false);
		helpButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent event)
			{
				// The empty start screen is passed straight to the help broker's main window
				// display.
				String startInScreen = "";
				IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
				helpBroker.displayHelpInMainWindow(startInScreen);

			}
		});
		helpButtonBox = Box.createHorizontalBox();

		return m_StatusInfoPanel;
	}

	/**
	 * Builds the right panel as a vertical stack: a header with the graph button, the numeric
	 * value panel, the 0 to 100 progress bar and a logo. updateUIForSignalStrength and
	 * updateSignalStrengthDisply later change the value panel and the progress bar.
	 */
	private JPanel createSignalStrengthPanel()
	{
		m_signalStrengthPanel = new RoundPanelUI();
		m_signalStrengthPanel.setBackground(Color.white);
		BoxLayout boxL = new BoxLayout(m_signalStrengthPanel, BoxLayout.Y_AXIS);
		m_signalStrengthPanel.setLeftOpen();
		m_signalStrengthPanel.setLayout(boxL);
		
		m_signalStrengthPanel.setPreferredSize(SIDE_PANELS_DIMENSION);
		m_signalStrengthPanel.setMaximumSize(SIDE_PANELS_DIMENSION);
		m_signalStrengthPanel.setMinimumSize(SIDE_PANELS_DIMENSION);

		String label = launchPadUI.getLabelForLaunchpad("lblsignalstrength");

		JLabel sigStrengthLabel = new JLabel(label);
		sigStrengthLabel.setFont(ConstantClass.T3FONT_BOLD);
		sigStrengthLabel.setHorizontalAlignment(JLabel.LEFT);
		sigStrengthLabel.setBorder(new EmptyBorder(0, 5, 0, 0));

		m_moreButton = new JButton(ShowSignalStrengthGraphAction.getSignalStrengthGraphAction());
		m_moreButton.setIcon(new ImageIcon(manager.getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
		m_moreButton.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
		m_moreButton.setContentAreaFilled(false);
		m_moreButton.setFocusable(false);
		// Hover only changes the icon while a UT is connected. Whether the minimise icon or the
		// more icon is used depends on isMiddlePanelRequired: on entry the highlighted constant
		// icons are used, and on exit the matching plain images are restored.
		m_moreButton.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{

				if(StartupManager.getStartupManager().isConnectedToUT()){
					if(SignalStrengthUIHandler.getSignalStrengthUIHandler().isMiddlePanelRequired()){
						m_moreButton.setIcon(new ImageIcon(manager
								.getResourceURL(ConstantClass.highlighted_MinIcon)));
					}
					else{
						m_moreButton.setIcon(new ImageIcon(manager
								.getResourceURL(ConstantClass.highlighted_MoreIcon)));	
					}
				}
			}

			public void mouseExited(MouseEvent e)
			{
				if(StartupManager.getStartupManager().isConnectedToUT()){
					if(SignalStrengthUIHandler.getSignalStrengthUIHandler().isMiddlePanelRequired()){
						m_moreButton.setIcon(new ImageIcon(manager
								.getResourceURL("com/weldazo/startup/resource/images/More_info_min.gif")));
					}
					else{	
						m_moreButton.setIcon(new ImageIcon(manager
								.getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
					}
				}
			}

		});
		Box sigStrenhotworkBox = Box.createHorizontalBox();
		sigStrenhotworkBox.add(sigStrengthLabel);
		sigStrenhotworkBox.add(Box.createHorizontalGlue());
		sigStrenhotworkBox.add(m_moreButton);
		sigStrenhotworkBox.add(Box.createHorizontalStrut(10));
		m_signalStrengthPanel.add(sigStrenhotworkBox);

		Box signalStrengthBox = Box.createHorizontalBox();
		m_progressValuePanel = new ProgressValuePanel();
		signalStrengthBox.add(m_progressValuePanel);
		signalStrengthBox.add(Box.createHorizontalStrut(8));
		m_signalStrengthPanel.add(signalStrengthBox);

		// The bar's range is 0 to 100, and JProgressBar's model clamps any value set outside that
		// range to its nearer end.
		m_signalStrengthProgressBar = new JProgressBar(0, 100);
		m_signalStrengthProgressBar.setUI(new SignalProgressBarUI());
		m_signalStrengthProgressBar.setOpaque(false);
		m_signalStrengthProgressBar.setBorder(new RoundBorder(0, 0, 0, 0, 10));

		JPanel pb_panel = new JPanel();
		pb_panel.setLayout(new BoxLayout(pb_panel, BoxLayout.X_AXIS));
		pb_panel.setBackground(Color.WHITE);
		pb_panel.add(Box.createHorizontalStrut(2));
		pb_panel.add(m_signalStrengthProgressBar);
		pb_panel.add(Box.createHorizontalStrut(10));
		m_signalStrengthPanel.add(pb_panel);

		m_signalStrengthPanel.add(Box.createVerticalStrut(3));

		Box logoBox = Box.createHorizontalBox();
		ImageIcon inmarsatImage = new ImageIcon(manager
				.getResourceURL("com/weldazo/startup/resource/images/Inmarsat.gif"));
		logoBox.add(new JLabel(inmarsatImage));
		m_signalStrengthPanel.add(logoBox);

		m_signalStrengthPanel.add(Box.createVerticalStrut(4));
		return m_signalStrengthPanel;
	}

	/**
	 * Runs on the event thread and swaps the search button in the connection row for a label
	 * showing the brand name. Invalidating the box and then validating the panel makes Swing lay
	 * out the changed row again.
	 */
	public void updateUIForUTConnection()
	{
		System.err.println("StatusZoneUI.updateUIForUTConnection()");

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				m_connectionBox.removeAll();

				String strUtName = launchPadModel.getBrandName();
				
				m_interfaceLabel = new JLabel(strUtName);		
				m_interfaceLabel.setFont(ConstantClass.T3FONT);
				m_interfaceLabel.setBorder(new EmptyBorder(0, 5, 0, 0));
				m_connectionBox.add(m_interfaceLabel);
				m_connectionBox.add(Box.createHorizontalGlue());
				m_connectionBox.invalidate();
				m_batteryStatePanel.validate();
			}

		});

	}

	/**
	 * Runs on the caller's thread, not through invokeLater. It rebuilds the centre panel's status
	 * row and moves the spacer, jStatePanel and helpButtonBox to the end. Because Container.add
	 * first removes a component from its current parent, re-adding a child reorders it instead of
	 * duplicating it.
	 */
	public void updateUIForStatusChange(String iconName, String labelString )
	{
		System.out.println("StatusZoneUI.updateUIForStatusChange()------>"+labelString);
		
		m_StatusInfoPanel.remove(component);
		jStatePanel.removeAll();	       
		m_StatusInfoLabel.setLayout(new BoxLayout(m_StatusInfoLabel, BoxLayout.X_AXIS));
		m_StatusInfoLabel.add(Box.createVerticalGlue());	
		
		// The text is wrapped in html tags so that the label renders any markup and can wrap onto
		// more lines.
		String statusString = "<html>" + labelString + "</html>";
		// With a non-empty icon path, the existing label gets the icon and text. With a null or
		// empty path, a new label replaces the field, so any old icon and the layout set just
		// above are dropped.
		if(iconName != null && !iconName.equals(""))
		{
			ImageIcon icon = new ImageIcon(manager
					.getResourceURL(iconName));
			m_StatusInfoLabel.setIcon(icon);
			m_StatusInfoLabel.setText(statusString);
			m_StatusInfoLabel.setHorizontalAlignment(JLabel.LEFT);
			m_StatusInfoLabel.setIconTextGap(6);
		}
		else
		{
			m_StatusInfoLabel = new JLabel(statusString, SwingConstants.LEFT);
		}
		
		m_StatusInfoLabel.setFont(ConstantClass.T3FONT);
		m_StatusInfoLabel.setVerticalAlignment(SwingConstants.TOP);
		m_StatusInfoLabel.setVerticalTextPosition(JLabel.CENTER);
		
		// added for helpButton UI

		helpButton.setText(launchPadUI.getLabelForLaunchpad("btnhelp"));
		helpButton.setBackground(new Color(237, 237, 237));
		helpButton.setBorder(new RoundBorder(0, 5, 0, 5, 10));
		helpButton.setFont(ConstantClass.T3FONT);
		helpButton.setFocusPainted(false);
		// The button box is emptied here and then re-added at the end of the panel. It stays empty
		// until another method puts a button in it.
		helpButtonBox.removeAll();

		// A new rounded panel is created on every call to hold a 6 px spacer and the status label.
		RoundPanelUI stsPanel = new RoundPanelUI(Color.WHITE);
		stsPanel.setBackground(Color.WHITE);
		stsPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		stsPanel.setLayout(new BoxLayout(stsPanel, BoxLayout.X_AXIS));
		stsPanel.add(Box.createHorizontalStrut(6));
		stsPanel.add(m_StatusInfoLabel);

		jStatePanel.add(stsPanel);
		jStatePanel.add(Box.createHorizontalGlue());

		// The spacer above the status row is 2 px for the "ru" language code and 5 px for any
		// other code.
		if(strLocale.equals("ru")){
			component = Box.createVerticalStrut(2);
		}
		else{
			component = Box.createVerticalStrut(5);
		}
		m_StatusInfoPanel.add(component);

		m_StatusInfoPanel.add(jStatePanel);
		m_StatusInfoPanel.add(helpButtonBox);
		
		m_StatusInfoLabel.invalidate();
		jStatePanel.validate();
		m_StatusInfoPanel.validate();
		m_StatusInfoPanel.repaint();
	}
	
	// added for helpButton UI
	public void updateUIToRemoveHelpButton()
	{
		// Runs on the event thread and empties the button box while leaving the box in the panel,
		// so the panel keeps its place for a later button.
		System.err.println("StatusZoneUI.updateUIToRemoveHelpButton()");

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				helpButtonBox.removeAll();
				helpButtonBox.invalidate();
				m_StatusInfoPanel.validate();

			}

		});
	}
	
	/**
	 * Runs on the event thread and, while connected, replaces both helpButton and helpButtonBox
	 * with a new button bound to ChangeSatelliteAction. The buttonLabel parameter is captured by
	 * the inner Runnable, so it must be effectively final.
	 */
	public void updateUIForShowChangeSatelliteButton(String buttonLabel)
	{
		System.err.println("StatusZoneUI.updateUIForShowChangeSatelliteButton()");

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if(launchPadModel.isConnectedToUT()){
					ChangeSatelliteAction changeSatelliteAction = ChangeSatelliteAction.getChangeSatelliteAction();
					helpButton = new JButton(buttonLabel);
					helpButton.setBackground(new Color(237, 237, 237));
					helpButton.setBorder(new RoundBorder(0, 5, 0, 5, 10));
					helpButton.setFont(ConstantClass.T3FONT);
					helpButton.setFocusPainted(false);
					helpButton.addActionListener(changeSatelliteAction);

					// The old box is removed before the field is reassigned. Otherwise it would
					// stay in the panel as an orphan next to the new box.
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
	
	public void updateUIForShowMoreInfoButton(String buttonLabel)
	{
	}

	/**
	 * Runs on the caller's thread. While connected, it rebuilds the GPS row with text chosen from
	 * the coordinate checks or the GPS status, then calls updateStatusforGPS.
	 */
	public void updateUIForGPSInfo()
	{

		System.err.println("StatusZoneUI.updateUIForGPSInfo()");

		if(launchPadModel.isConnectedToUT()){


			gpsInfoBox.removeAll();

			String strGPS = "";
			GPSDataModel gpsDataModel = GPSDataModel.getGPSDataModel();
			DiagnosticReportHelper diagReportHelper = new DiagnosticReportHelper();
			boolean hasLatitude = diagReportHelper.checkLatitudeForZero( GPSDataModel.getGPSDataModel().getLatitude() );
			boolean hasLongitude = diagReportHelper.checkLongitudeForZero( GPSDataModel.getGPSDataModel().getLongitude() );
			diagReportHelper = new DiagnosticReportHelper();
			// If either coordinate check returns true, the text is GPS_Ready. Otherwise ALLOWED,
			// UNDETERMINED and BARRED each map to their own constant, and any other status leaves
			// the text empty.
			if(hasLatitude || hasLongitude)
			{
				strGPS = ConstantClass.GPS_Ready;
			}
			else{
			
			switch (gpsDataModel.getGpsStatus()) {
			
			case ALLOWED:
				strGPS =  ConstantClass.GPS_Acquring;
				break;
			case UNDETERMINED:
				strGPS = ConstantClass.GPS_Undetermined;
				break;
			case BARRED:
				strGPS = ConstantClass.GPS_Barred;
				break;

			default:
				break;
			}
			}

			m_gpsInfoLabel = new JLabel(strGPS);
			m_gpsInfoLabel.setBorder(new EmptyBorder(0, 0, 0, 2));
			m_gpsInfoLabel.setFont(ConstantClass.T3FONT);
			m_gpsInfoLabel.setSize(120, 20);

			gpsInfoBox.add(Box.createHorizontalStrut(5));
			gpsInfoBox.add(m_gpsInfoLabel);

			gpsInfoBox.add(Box.createHorizontalStrut(15));

			gpsInfoBox.add(Box.createHorizontalGlue());

			gpsInfoBox.invalidate();
			m_batteryStatePanel.validate();
			// Runs after the GPS row has been laid out and passes the GPS state on to the map or
			// status updates.
			updateStatusforGPS();
		}
	}

	/**
	 * Runs on the event thread. While connected, it updates the temperature label and dialogs,
	 * then puts m_pnlBatteryPanel with the temperature and GPS-free labels back into the battery
	 * row. For one specific UT name, or for a UT without battery support, the panel gets a
	 * left-aligned FlowLayout.
	 */
	public void updateUIForTempStatus()
	{

		System.err.println("StatusZoneUI.updateUIForTempStatus()");
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if(launchPadModel.isConnectedToUT()){

					batteryInfo.removeAll();
					updateTempStatusLabel();
					if("JRC".equalsIgnoreCase(secManager.getSessionInfo().getUTName())
					  || !UTDetails.getDetails().isBatterySupport())
					{
						FlowLayout flowLayout = new FlowLayout();
						flowLayout.setAlignment(FlowLayout.LEFT);
						m_pnlBatteryPanel.setLayout(flowLayout);
						
					}
					
					m_pnlBatteryPanel.setBackground(Color.WHITE);
					batteryInfo.add(m_pnlBatteryPanel);
					m_pnlBatteryPanel.add(m_tempInfoLabel);
					m_pnlBatteryPanel.add(m_gpsFreeInfoLabel);

					batteryInfo.invalidate();
					m_batteryStatePanel.validate();
				}
				
			}

			// Reads the first value of the ITEMP response as an int. Integer.parseInt throws
			// NumberFormatException on a non-numeric value, and that would end the runnable before
			// the layout refresh.
			private void updateTempStatusLabel() {
				int batStatus = Integer.parseInt(UnsolicManager
						.getFactory().getMapResponse("ITEMP").get(0));

				System.out
						.println("StatusZoneUI.updateTempStatusLabel() >>>> ITEMP Status : "
								+ batStatus);

				System.out
						.println("StatusZoneUI.updateTempStatusLabel() >>> PrevTempStatus: "
								+ s_stnPrevTempStatus);

				// The code is "TEMP_" followed by the neighbouring level and then the new level.
				// Example: previous 2, now 1 gives "TEMP_21", and previous 0, now 1 gives
				// "TEMP_01". Because the code uses batStatus plus or minus 1, a jump from 0 to 3
				// yields "TEMP_23". An unchanged level returns early and leaves everything as it
				// was.
				if ((batStatus < s_stnPrevTempStatus)) {

					strErrorCode = "TEMP_" + (batStatus + 1) + batStatus;
				} else if (batStatus > s_stnPrevTempStatus) {

					strErrorCode = "TEMP_" + (batStatus - 1) + batStatus;
				} else {
					System.out
							.println("StatusZoneUI.updateTempStatusLabel() >>> normal temprature");

					return;
				}

				// The new level is stored only when it changed, so the next call compares against
				// it.
				s_stnPrevTempStatus = batStatus;

				JDialog errorMessageDialog = MessageHandler
						.getMessageHandler().getErrorMessageDialog();

				/*
				 * to avoid overlapping of dialog
				 */
				if (errorMessageDialog != null) {
					errorMessageDialog.dispose();
				}

				System.out.println("StatusZoneUI.updateTempStatusLabel() >>>>> ErrorCode : "+strErrorCode);

				// TEMP_10 clears the hot indicator. TEMP_32 and TEMP_21 only show a message. Any
				// other code, such as TEMP_01 or TEMP_12, sets the hot icon and text and also
				// shows a message.
				if (strErrorCode.equalsIgnoreCase("TEMP_10")) {
					m_tempInfoLabel.setIcon(null);
					m_tempInfoLabel.setText("");

				} else if (strErrorCode.equalsIgnoreCase("TEMP_32")) {
					MessageHandler messageHandler = MessageHandler
							.getMessageHandler();
					messageHandler.displayMessage(strErrorCode);
				} else if (strErrorCode.equalsIgnoreCase("TEMP_21")) {
					MessageHandler messageHandler = MessageHandler
							.getMessageHandler();
					messageHandler.displayMessage(strErrorCode);
				} else {
					ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/hot.gif"));
					m_tempInfoLabel.setIcon(icon);
					String strHot = launchPadUI.getLabelForLaunchpad("lblhot");
					m_tempInfoLabel.setText(strHot);
					MessageHandler messageHandler = MessageHandler
							.getMessageHandler();
					messageHandler.displayMessage(strErrorCode);
				}

			}
		});
	}

	/**
	 * For one specific UT name nothing happens at all. Otherwise the event thread rebuilds
	 * m_pnlBatteryPanel from scratch: status icon, percentage text, temperature label and GPS-free
	 * label, with glue after it.
	 */
	public void updateUIForBatteryStatus()
	{
		System.err.println("StatusZoneUI.updateUIForBatteryStatus()");
		if(!"JRC".equalsIgnoreCase(secManager.getSessionInfo().getUTName()))
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					if(launchPadModel.isConnectedToUT()){
						batteryInfo.removeAll();		
						m_pnlBatteryPanel.removeAll();

						FlowLayout flowLayout = new FlowLayout();
						
						flowLayout.setAlignment(FlowLayout.LEFT);
						
						m_pnlBatteryPanel.setLayout(flowLayout);

						m_pnlBatteryPanel.setBackground(Color.white);
						// Both helper methods return null for a status outside 0 to 3.
						// Container.add throws NullPointerException for a null component, so the
						// rest of the rebuild would be skipped.
						m_pnlBatteryPanel.add(getBatteryStatusLabel());
						m_pnlBatteryPanel.add(getBartteryStrenght());

						m_batteryInfoLabel.setIconTextGap(2);
						m_batteryInfoLabel.setFont(ConstantClass.T3FONT);
						m_batteryInfoLabel.setBorder(new EmptyBorder(0, 0, 0, 0));

						batteryInfo.add(m_pnlBatteryPanel);
						m_pnlBatteryPanel.add(m_tempInfoLabel);
						m_pnlBatteryPanel.add(m_gpsFreeInfoLabel);

						batteryInfo.add(Box.createHorizontalGlue());

						batteryInfo.invalidate();
						m_batteryStatePanel.validate();
					}
				}

				// Status 0 or 1 gives text such as "75 % " for a strength of 75. For one specific
				// UT name it also appends a battery interface string and a comma. Status 2 or 3
				// gives an empty label, and any other status returns null.
				private JLabel getBartteryStrenght() {
					JLabel lblBattery = null;
					int strStatus = StartupManager.getStartupManager().getBatteryStatusInfo();
					System.out.println("Status = "+strStatus);
					switch (strStatus) {
					case 0:  //    Full charged
					{
						// adding for battery type
						String strType="";
						if(SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue"))
						{
							// For status 0 the battery type is only appended when it differs from
							// the no-battery-type constant. Status 1 always uses interface 1.
							if(LaunchPadModel.getLaunchPadModel().getBatteryType()!=  ConstantClass.CBC_NOBATTERYTYPE_AV)
								strType = LaunchPadUI.getLaunchPadUI().getBatteryInterface(LaunchPadModel.getLaunchPadModel().getBatteryType())+",";

						}
						lblBattery = new JLabel(""+StartupManager.getStartupManager().getBatteryStrength() + " % "+ strType, null, SwingConstants.CENTER);
						break;
					}
					case 1:  //  charging
					{
						String strType="";
						if(SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue"))
						{
							strType = LaunchPadUI.getLaunchPadUI().getBatteryInterface(1)+",";
						}
						lblBattery = new JLabel(""+StartupManager.getStartupManager().getBatteryStrength() + " % "+ strType, null, SwingConstants.CENTER);
						break;
					}
					case 2:       //  mains, not charging
						lblBattery = new JLabel("", null, SwingConstants.CENTER);
						break;
					case 3:
						lblBattery = new JLabel("", null, SwingConstants.CENTER);
						break;
					default:
						break;
					}
					return lblBattery;
				}

				// Status 0 picks an icon by strength band: 0–20, 21–40, 41–60, 61–80 or 81–100.
				// For example, 45 selects Bat_41-60.gif. A strength outside 0 to 100 appends no
				// file name, so only the folder path is passed to getResourceURL. Statuses 1, 2
				// and 3 each use one fixed image.
				private JLabel getBatteryStatusLabel() {
					JLabel lblStatus = null;
					String strIconPath = "com/weldazo/startup/resource/images/";


					int strStatus = StartupManager.getStartupManager().getBatteryStatusInfo();
					System.out.println("Status = "+strStatus);
					switch (strStatus) {
					case 0:  //    Full charged
						int strength = StartupManager.getStartupManager().getBatteryStrength();
						if((strength >= 0 ) && (strength <= 20) )
							strIconPath += "Bat_0_20.gif";
						else if((strength > 20) && (strength < 41) ){
							strIconPath += "Bat_21-40.gif";

						}
						else if((strength > 40) && (strength < 61) ){
							strIconPath += "Bat_41-60.gif";
						}
						else if((strength > 60) && (strength < 81) ){
							strIconPath += "Bat_61_80.gif";
						}
						else if((strength > 80) && (strength <= 100) ){
							strIconPath += "Bat_81_100.gif";
						}
						// adding for battery type
						String strType="";
						if(SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue"))
						{
							if(LaunchPadModel.getLaunchPadModel().getBatteryType()!=  ConstantClass.CBC_NOBATTERYTYPE_AV)
								strType = LaunchPadUI.getLaunchPadUI().getBatteryInterface(LaunchPadModel.getLaunchPadModel().getBatteryType())+",";
						}
						lblStatus = new JLabel("",new ImageIcon(manager
								.getResourceURL(strIconPath)), SwingConstants.LEFT);
						break;
					case 1:  //  charging

						String strType1="";
						if(SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue"))
						{
							strType1 = LaunchPadUI.getLaunchPadUI().getBatteryInterface(1)+",";
						}
						lblStatus = new JLabel("",new ImageIcon(manager
								.getResourceURL(strIconPath + "Bat_charging.gif")), SwingConstants.LEFT );
						break;
					case 2:       //  mains, not charging
						lblStatus = new JLabel("",new ImageIcon(manager
								.getResourceURL(strIconPath + "Bat_mains.gif")), SwingConstants.LEFT );
						break;
					case 3:
						lblStatus = new JLabel("",new ImageIcon(manager
								.getResourceURL(strIconPath + "Bat_warning.gif")), SwingConstants.LEFT );
						break;
					default:
						break;
					}
					return lblStatus;
				}
			});
		}

	}



	/**
	 * this method returns the object of StatusZoneUI class.
	 * But only one instance i.e object can be returned.
	 * Disable public constructor to enforce the signleton Property.
	 * @return statusZoneUI object
	 */
	public static StatusZoneUI getStatusZoneUI() {
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (statusZoneUI == null) {
			statusZoneUI = new StatusZoneUI();
		}

		return statusZoneUI;
	}

	/**
	 * Runs on the event thread. While connected, it replaces the status row with the chart canvas
	 * and the acquiring label, then paints the canvas straight away instead of waiting for a
	 * repaint.
	 */
	public void updateUIForGPSBarChart()
	{
		System.err.println("StatusZoneUI.updateUIForGPSBarChart()");
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if(launchPadModel.isConnectedToUT()){
					String fleetString = launchPadUI.getLabelForLaunchpad("gpsAuquiring");
					jStatePanel.removeAll();
					statusInfoBox.removeAll();
					
					canvas.setSize(95, 65);
					statusInfoBox.add(canvas);
					
					statusInfoBox.add(Box.createHorizontalStrut(1));
					
					JLabel acquiringLabel = new JLabel("<html>" + fleetString + "</html>");
					acquiringLabel.setFont(ConstantClass.T3FONT);
					statusInfoBox.add(acquiringLabel);
					statusInfoBox.add(Box.createHorizontalStrut(10));
					statusInfoBox.add(Box.createHorizontalGlue());
					jStatePanel.add(statusInfoBox);
					
					jStatePanel.validate();
					
					// getGraphics returns null while the canvas is not displayable, which is why
					// painting is skipped then. The Graphics obtained here is disposed after use.
					Graphics g = canvas.getGraphics();
					if(g != null)
					{
						canvas.paint(g);
						g.dispose();
					}
				}
			}
		});
	}

	/**
	 * Runs on the event thread. While connected, it pushes the same strength to both the value
	 * panel and the bar. The cast to int truncates, so 57.9 becomes 57.
	 */
	public void updateUIForSignalStrength()
	{
		System.err.println("StatusZoneUI.updateUIForSignalStrength() In update Signal strength");
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				if(launchPadModel.isConnectedToUT()){
					double sSValue = new Double(StartupManager.getStartupManager().getSignalStrength());
					System.out.println(".run() Signal strength is "+sSValue);
					m_progressValuePanel.setWMWidth((int)(sSValue));
					m_signalStrengthProgressBar.setValue((int)(sSValue));
				}
			}
		});
	}

	/**
	 * Runs on the event thread whatever the connection flag says. It empties the GPS and battery
	 * rows, puts the search button back, enables its action and resets both signal displays to 0.
	 */
	public void updateUIForUTDisconnection()
	{
		System.err.println("StatusZoneUI.updateUIForUTDisconnection()");

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				gpsInfoBox.removeAll();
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
	 * Returns null until createBatteryStatePanel has built the button.
	 */
	public static  RoundButton getSearchAgainButton()
	{
		return m_searchButton;
	}

	/**
	 * Rebuilds the connection row with the search button exactly as the disconnect update does,
	 * but leaves the action's enabled state unchanged.
	 */
	public void updateUIToDisplaySearchButton()
	{
		System.err.println("StatusZoneUI.updateUIToDisplaySearchButton()");

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				m_connectionBox.removeAll();
				m_connectionBox.add(Box.createHorizontalStrut(5));
				m_connectionBox.add(m_searchButton);
				m_connectionBox.add(Box.createHorizontalGlue());
				m_connectionBox.invalidate();
				m_batteryStatePanel.validate();
			}
		});
	}

	/**
	 * Runs on the event thread and puts a new cancel-search button, built on the shared
	 * CancelSearchAction, into the button box, replacing whatever was there.
	 */
	public void updateUIToDisplayCancelSearchButton()
	{
		System.err.println("StatusZoneUI.updateUIToDisplayCancelSearchButton()");

		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				JButton cancelSearchButton = new RoundButton(CancelSearchAction.getCancelSearchAction());
				cancelSearchButton.setText(launchPadUI.getLabelForLaunchpad("btncancel"));
				cancelSearchButton.setBackground(new Color(237, 237, 237));
				cancelSearchButton.setBorder(new RoundBorder(0, 5, 0, 5, 10));
				cancelSearchButton.setFont(ConstantClass.T3FONT);
				cancelSearchButton.setFocusPainted(false);

				helpButtonBox.removeAll();
				helpButtonBox.add(Box.createHorizontalGlue());
				helpButtonBox.add(cancelSearchButton);
				helpButtonBox.add(Box.createHorizontalStrut(10));
				m_StatusInfoPanel.validate();

			}
		});
	}

	/**
	 * Runs on the caller's thread. It swaps the bar's UI delegate between the brick style and the
	 * plain style and passes the same flag to the value panel, so both displays use one style.
	 */
	public void updateSignalStrengthDisply(boolean isBrickDisplay)
	{
		System.err.println("StatusZoneUI.updateSignalStrengthDisply()");
		if (isBrickDisplay)
			m_signalStrengthProgressBar.setUI(new SignalProgressBarBrickUI());
		else
			m_signalStrengthProgressBar.setUI(new SignalProgressBarUI());

			m_progressValuePanel.m_bBrickDisplay = isBrickDisplay;
	}

	/**
	 * This icon is loaded through the system class loader, not ResourceManager. If the image is
	 * missing from that class path, getResource returns null and the ImageIcon constructor fails.
	 */
	public void showGPSFreeIcon()
	{
		ImageIcon gpsfreeIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/GPS_free.gif"));
		m_gpsFreeInfoLabel.setIcon(gpsfreeIcon);

	}

	public void hideGPSFreeIcon()
	{
		m_gpsFreeInfoLabel.setIcon(null);

	}

	/* Will update the UI as per the status */
	public synchronized  void updateUIforXSTREAMStatusInfo(	String iconName,
			String appStatus,
			String statusTxtLine1,
			String statusTxtLine2,
			String statusTxtLine3,
			String statusTxtLine4)
	{
		// Synchronised on the instance. It writes into whichever label m_StatusInfoLabel holds at
		// the time, with the icon and an html body of three lines: appStatus with statusTxtLine1
		// as bold superscript plus statusTxtLine2, then statusTxtLine3, then statusTxtLine4. No
		// layout pass is started here.
		ImageIcon icon = new ImageIcon(manager.getResourceURL(iconName));
		m_StatusInfoLabel.setIcon(icon);
		m_StatusInfoLabel
		.setText("<html><body><font face=Tahoma, Size=-1.1>"
				+ appStatus
				+ "<font face=Tahoma, Size=-3><b><sup>"
				+ statusTxtLine1
				+ "</sup></b></font>"
				+ " "
				+ statusTxtLine2
				+ "</font>"
				+	"<br><font face=Tahoma, Size=-1.1>"
				+ statusTxtLine3
				+ "</font>"
				+ "<br><font face=Tahoma, Size=-1.1>"
				+ statusTxtLine4
				+ "</font>"
				+ "</body></html>");
		m_StatusInfoLabel.setIconTextGap(6);

	}

	/**
	 * Updates the status area according to the GPS state of the connected UT.
	 */
	private void updateStatusforGPS() {
		// Does nothing unless connected. Pointing-mode terminals only refresh the map when the GPS
		// status is UNDETERMINED or BARRED. Other terminals show the bar chart while the GPS type
		// is ACQUIRING. Otherwise they hand a CREG status of 1 to GPSManager.updateStatusForCREG,
		// and any other CREG status to updateForIPointUnsolic.
		System.out.println("StatusZoneUI.updateGPSStatus()");

		if (StartupManager.getStartupManager().isConnectedToUT()) {
			if (UTDetails.getDetails().isPointingModeSupport()) {

				if (GPSManager.getManager().getGpsStatus().equals(GPSDataModel.GpsStatus.UNDETERMINED) ||
						GPSManager.getManager().getGpsStatus().equals(GPSDataModel.GpsStatus.BARRED))
				{
					System.out.println("StatusZoneUI.updateGPSStatus()== UNDETERMINED or BARRED");
					PointingMainUI.mapListener.refresh();
				}

			} else {
				System.out.println("StatusZoneUI.updateGPSStatus() === Fleet");
				if (GPSManager.getManager().getGpsType().equals(GPSDataModel.GpsType.ACQUIRING)) {
					System.out.println("StatusZoneUI.updateGPSStatus()== ACQUIRING");
					getStatusZoneUI().updateUIForGPSBarChart();
				} else {
					int iCREGStatus = GPSManager.getManager().getCREGStatus();
					if (iCREGStatus == 1) 
					{
						GPSManager.getManager().updateStatusForCREG(iCREGStatus);						
					}
					else
					{
						GPSManager.getManager().updateForIPointUnsolic();
					}																		
				}
			}
		}
	}


	/**
	 * Reads the CREG status from GPSDataModel. Codes 0, 2, 3 and 4 share one branch and codes 1
	 * and 5 share another, while any other code changes nothing. Because it is static, it reaches
	 * the UI through getStatusZoneUI, and updateUIForStatusChange runs on the caller's thread.
	 */
	public static void updateStatusForCREG() {

		System.out.println("StatusZoneUI.updateGPSStatus()");

		int creg_status = GPSDataModel.getGPSDataModel().getCREGStatus();
		System.out.println("GPSManager.updateForCREGUnsolic() CREG status=" + creg_status);
		switch (creg_status) {
		case 0:
		case 3:
		case 4:
		case 2:
			// A non-pointing terminal that is still acquiring GPS gets the bar chart with
			// registration disabled and hidden. Every other case enables and shows the register
			// button after setting the pointing view or the pointing status text.
			if (!UTDetails.getDetails().isPointingModeSupport() && GPSManager.getManager().getGpsType().equals(GPSDataModel.GpsType.ACQUIRING))
			{
				System.err.println("GpsType.ACQUIRING");
				RegisterAction.getRegisterAction().setEnabled(false);
				getStatusZoneUI().updateUIForGPSBarChart();
				ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(false);

			} else{
				if (UTDetails.getDetails().isPointingModeSupport()) {

					System.out.println("PointingModeSupport is supported");
					updateHomeForMap(true);

					GPSManager.getManager().updateUIForIPoint();
					
				} else {
					StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
							"com/weldazo/startup/resource/images/Point.gif",
							LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stspointingmode"));
				}
				RegisterAction.getRegisterAction().setEnabled(true);
				ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(true);
			}

			// These steps run for codes 0, 2, 3 and 4 whichever sub-branch was taken: plain signal
			// display, connections closed, UT detached, and the pointing combo box and register
			// network button enabled.
			LaunchPadUI.getLaunchPadUI().updateSignalStrengthForBrickDisply(false);
			ConnectionManager.newInstance().notifyAllConnectionsClosed();
			LaunchTab.getLaunchTab().notifyUTDetached();
			PointingMainUI.m_ComboBox.setEnabled(true);
			PointingMainUI.m_RegisterNetworkButton.setEnabled(true);
			break;
		case 1:
		case 5:
			// Codes 1 and 5 change the UI only while no data connection is open. With one open,
			// this case leaves the display untouched.
			if(!CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened()){
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Ready.gif",
						LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsregistered"));
				StatusZoneUI.getStatusZoneUI().updateUIToRemoveHelpButton();
				RegisterAction.getRegisterAction().setEnabled(false);
				updateHomeForMap(false);	
				ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);
				RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
				LaunchTab.getLaunchTab().refreshIcons();
				//Enabling connect icon
				LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
				ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available");
				LaunchPadUI.getLaunchPadUI().updateSignalStrengthForBrickDisply(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * With false, the active control panel is hidden only when its action command equals
	 * "register", ignoring case. With true, the active panel is hidden, the home panel is built in
	 * the control panel and made active, and it is shown only for pointing-mode terminals before
	 * LaunchPadUI.updateUI refreshes the view.
	 */
	public static void updateHomeForMap(boolean isPointingMode) {

		System.out.println("StatusZoneUI.updateHomeForMap()=="+isPointingMode);

		ControlHandlers controlHandlers = ControlHandlers.getControlHandlers();
		ComponentUIHandler compUIHandler = controlHandlers.getActiveComponentUIHandler();

		if (!isPointingMode) {

			if (compUIHandler.getActionCommand().equalsIgnoreCase("register")) {
				System.out.println("IN REG Tab on CREG =1");
				compUIHandler.setShowUI(false);
			}

		} else {

			Object obj = null;

			ComponentUIHandler homeComponentUIHandler = controlHandlers.getHomeComponentUIHandler();

			compUIHandler.setShowUI(false);

			homeComponentUIHandler.createCompUI(LaunchPadUI.getControlPanel(), LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
			// The home handler is made active before it is read back, so activeUIHandler below is
			// the home handler.
			controlHandlers.setActiveComponentUIHandler(homeComponentUIHandler);

			ComponentUIHandler activeUIHandler = controlHandlers.getActiveComponentUIHandler();

			if (UTDetails.getDetails().isPointingModeSupport()){
				activeUIHandler.setShowUI(true);
			}

			LaunchPadUI.updateUI();
		}

	}

}
