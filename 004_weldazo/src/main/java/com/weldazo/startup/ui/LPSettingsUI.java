/*
 * Shows a modal dialog that lets the user pick single-user or multi-user mode. Each time the
 * action fires, initialize creates the two listeners and loads the localized labels into mapping.
 * It then sizes the dialog and builds the content pane through lazily created getters. Before
 * showing the dialog, it preselects the radio button that matches ConstantClass.singleUser; the
 * dialog then blocks until it is closed. The getters read the shared mapping and listener fields,
 * so those must be set before any component is first built. Components are cached in fields, so a
 * later invocation reuses panels built the first time.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.LPSettingsNATUIListener;
import com.weldazo.startup.event.LPSettingsUIListener;
import com.weldazo.ut.UTDetails;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * 
 * @class LPSettingsUI
 * 
 *This LPSettingsUI class will display the popup dialog
 *which has the settings to choose between Single User and Multi User
 */

public class LPSettingsUI extends AbstractAction{

	/**
	 * Created once in the constructor and reused by every call to initialize, so repeated
	 * invocations reconfigure and reshow the same window.
	 */
	private JDialog objDialog=null;
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel lblPrompt = null;
	private JRadioButton rbSingleUser = null;
	private JRadioButton rbMultiUser = null;
	private JPanel pnlButton = null;
	private JButton btnOK = null;
	private JButton btnCancel = null;
	private JPanel pnlPrompt = null;
	private JPanel pnlReserved2 = null;
	/**
	 * Set in getPnlPrompt to hold the single-user and multi-user buttons, so selecting one clears
	 * the other.
	 */
	private ButtonGroup btnGroup = null;
	/**
	 * Created in initialize before the content pane is built; getBtnOK and getBtnCancel register
	 * it only when they first create their buttons.
	 */
	private LPSettingsUIListener lpListener = null;
	private LPSettingsNATUIListener objSettingsNATUIListener=null;
	/**
	 * Localized labels for the "LPSettings" screen, loaded by FetchLabels; every getter takes its
	 * text from here, so this must be loaded before any component is first built.
	 */
	private Map mapping = null;

	private JPanel pnlDataConnection = null;
	private JTabbedPane tabLPServices = null;
	private JPanel pnlNatSettings = null;
	private JPanel pnlNatSetting = null;
	private JLabel lblNatSetting = null;
	private JRadioButton rbNatEnabled = null;
	private JRadioButton rbNatDisabled = null;
	private JPanel pnlButtonNat = null;
	private JButton btnOKNat = null;
	private JButton btnCancelNat = null;
	private boolean bNatEnabled =false;

	
	/**
	 * Single User radio button
	 * 
	 * @return rbSingleUser
	 */
	public JRadioButton getRbSingleUser() 
	{
		// Built once and cached; the text is read from mapping only at creation, so reloading
		// mapping later does not change the label.
		if (rbSingleUser == null) {
			rbSingleUser = new JRadioButton();			
			// The <HTML> tags make Swing render the text as HTML; if the "SingleUser" key is
			// missing, the concatenation yields the visible text "null".
			rbSingleUser.setText("<HTML>"+(String)mapping.get("SingleUser")+"</HTML>");	
			rbSingleUser.setFont(ConstantClass.T3FONT);				
		}

		return rbSingleUser;
	}

	/**
	 * Multi User radio button
	 * 
	 * @return rbMultiUser
	 */
	public JRadioButton getRbMultiUser()
	{
		if (rbMultiUser == null) {
			rbMultiUser = new JRadioButton();
			rbMultiUser.setText("<HTML>"+(String)mapping.get("MultiUser")+"</HTML>");
			rbMultiUser.setFont(ConstantClass.T3FONT);						
		}

		return rbMultiUser;
	}	

	/**
	 * This method initializes pnlButton
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlButton() 
	{
		if (pnlButton == null) {
			pnlButton = new JPanel();
			// pnlButton is assigned on the line above, so this nested getter call returns the new
			// panel instead of recursing, and BoxLayout is given the very container it lays out.
			pnlButton.setLayout(new BoxLayout(getPnlButton(),BoxLayout.X_AXIS));
			pnlButton.setBorder(new EtchedBorder());
			// In the BorderLayout SOUTH slot only the preferred height of 40 counts; the width
			// stretches to the dialog.
			pnlButton.setPreferredSize(new Dimension(70,40));
			pnlButton.add(Box.createHorizontalStrut(1));
			pnlButton.add(getBtnOK(), null);
			// The glue takes all spare width, pushing OK to the left edge and Cancel to the right,
			// with struts of 1 and 2 pixels at the ends.
			pnlButton.add(Box.createHorizontalGlue());
			pnlButton.add(getBtnCancel(), null);
			pnlButton.add(Box.createHorizontalStrut(2));
		}
		return pnlButton;
	}

	/**
	 * This method initializes btnOK
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnOK() {
		if (btnOK == null) {
			btnOK = new JButton();
			btnOK.setText((String)mapping.get("OK"));
			// The listener sees this literal through ActionEvent.getActionCommand, so it stays the
			// same whatever language the button text is in.
			btnOK.setActionCommand("OK");
			btnOK.setHorizontalTextPosition(SwingConstants.LEADING);
			// Swing ignores a null listener here, so if lpListener were still null the button
			// would do nothing; initialize creates it before building the content pane.
			btnOK.addActionListener(lpListener);
			btnOK.setFont(ConstantClass.T3FONT);
		}		
		return btnOK;
	}

	/**
	 * This method initializes btnCancel
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnCancel() 
	{
		if (btnCancel == null) {
			btnCancel = new JButton();
			btnCancel.setText((String)mapping.get("Cancel"));
			btnCancel.setActionCommand("Cancel");
			btnCancel.addActionListener(lpListener);
			btnCancel.setFont(ConstantClass.T3FONT);
		}
		return btnCancel;
	}	

	/**
	 * This method initializes pnlPrompt to display the prompt for the user mode settings
	 *  
	 * @return pnlPrompt
	 */
	private JPanel getPnlPrompt() 
	{
		if (pnlPrompt == null) {
			// The three constraint sets stack the prompt label (row 0), the multi-user button (row
			// 1) and the single-user button (row 2) in one column. Weightx 1.0 with HORIZONTAL
			// fill stretches each row to the panel width. The label's bottom inset of 7 separates
			// it from the buttons.
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints11.ipadx = 0;
			gridBagConstraints11.ipady = 4;
			gridBagConstraints11.weighty = 0.0D;
			gridBagConstraints11.weightx = 1.0D;
			gridBagConstraints11.gridheight = 1;
			gridBagConstraints11.gridy = 2;
			
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.ipadx = 0;
			gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.gridwidth = 1;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.ipady = 4;
			gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints1.gridy = 1;
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.insets = new Insets(0, 15, 7, 0);
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.ipady = 4;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.weighty = 0.0D;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridy = 0;

			pnlPrompt = new JPanel();
			pnlPrompt.setLayout(new GridBagLayout());
			btnGroup = new ButtonGroup();
			// lblPrompt must already exist here; getJContentPane creates it before reaching this
			// method through getTabLPServices and getPnlDataConnection.
			pnlPrompt.add(lblPrompt, gridBagConstraints);			
			pnlPrompt.add(getRbMultiUser(),gridBagConstraints1);			
			pnlPrompt.add(getRbSingleUser(), gridBagConstraints11);			
			// The getters return the cached instances, so the buttons placed in the panel are the
			// same ones made exclusive by the group.
			btnGroup.add(getRbMultiUser());
			btnGroup.add(getRbSingleUser());
		}
		return pnlPrompt;
	}

	/**
	 * This method initializes pnlDataConnection
	 * 
	 * @return pnlDataConnection
	 */
	private JPanel getPnlDataConnection() 
	{
		if (pnlDataConnection == null) {
			pnlDataConnection = new JPanel();
			// As in getPnlButton, the field is assigned first, so the nested getter returns this
			// panel for its own BoxLayout.
			pnlDataConnection.setLayout(new BoxLayout(getPnlDataConnection(),BoxLayout.Y_AXIS));
			pnlDataConnection.add(getPnlPrompt());
		}
		return pnlDataConnection;
	}

	/**
	 * This method initializes tabLPServices
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getTabLPServices() {
		if (tabLPServices == null) {
			DefaultSingleSelectionModel defaultSingleSelectionModel = new DefaultSingleSelectionModel();			
			defaultSingleSelectionModel.setSelectedIndex(0);
			tabLPServices = new JTabbedPane();
			// The data-connection tab, and with it the user-mode buttons, is added only when the
			// UTDetails option is on, and only when the pane is first built. Otherwise the pane
			// has no tabs, and updateModeUI still selects a button that is not shown.
			if(UTDetails.getDetails().isDataConnOption())
				tabLPServices.addTab((String)mapping.get("title1"), null,
							getPnlDataConnection(), null);
		}
		return tabLPServices;
	}

	/**
	 * This method initializes pnlNatSettings
	 * 
	 * @return pnlNatSettings
	 */
	private JPanel getPnlNatSettings() 	{
		if (pnlNatSettings == null) {
			pnlNatSettings = new JPanel();
			pnlNatSettings.setLayout(new BoxLayout(getPnlNatSettings(),BoxLayout.Y_AXIS));
			pnlNatSettings.add(getPnlNatSetting(), null);
			pnlNatSettings.add(getPnlButtonNat(), null);
		}
		return pnlNatSettings;
	}

	/**
	 * This method initializes pnlNatSetting
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlNatSetting() 
	{
		if (pnlNatSetting == null) {
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.gridheight = 1;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.ipadx = 0;
			gridBagConstraints3.ipady = 0;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0D;
			gridBagConstraints3.insets = new Insets(0, 10, 0, 0);
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints2.gridwidth = 1;
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 1;
			gridBagConstraints2.ipadx = 0;
			gridBagConstraints2.ipady = 0;
			gridBagConstraints2.weightx = 1.0D;
			gridBagConstraints2.weighty = 0.0D;
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints1.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints1.gridheight = 1;
			gridBagConstraints1.gridwidth = 1;
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.ipadx = 0;
			gridBagConstraints1.ipady = 0;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;

			lblNatSetting = new JLabel();
			lblNatSetting.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			lblNatSetting.setHorizontalAlignment(SwingConstants.LEFT);
			lblNatSetting.setHorizontalTextPosition(SwingConstants.LEFT);
			lblNatSetting.setText((String)mapping.get("lblNat"));
			lblNatSetting.setDisplayedMnemonic(0);
			lblNatSetting.setFont(ConstantClass.T3FONT);

			pnlNatSetting = new JPanel();
			pnlNatSetting.setLayout(new GridBagLayout());
			pnlNatSetting.setBorder(BorderFactory.createTitledBorder(null,
					(String)mapping.get("pnlTitleNat"),
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
					new Font("Dialog", Font.BOLD, 12),
					new Color(51, 51, 51)));
			pnlNatSetting.add(lblNatSetting, gridBagConstraints1);
			pnlNatSetting.add(getRbNatEnabled(), gridBagConstraints2);
			pnlNatSetting.add(getRbNatDisabled(), gridBagConstraints3);
			btnGroup = new ButtonGroup();
			btnGroup.add(getRbNatEnabled());
			btnGroup.add(getRbNatDisabled());
		}
		return pnlNatSetting;
	}

	/**
	 * NAT Enable radio button
	 * @return rbNatEnabled
	 */
	public JRadioButton getRbNatEnabled() {
		// Lazily created like the user-mode buttons, with its text fixed from the "rbEnable" key
		// at first creation.
		if (rbNatEnabled == null) {
			rbNatEnabled = new JRadioButton();			
			rbNatEnabled.setText("<HTML>"+(String)mapping.get("rbEnable")+"</HTML>");	
			rbNatEnabled.setFont(ConstantClass.T3FONT);				
		}

		return rbNatEnabled;
	}

	/**
	 * NAT Disable radio button
	 * @return rbNatDisabled
	 */
	public JRadioButton getRbNatDisabled() {
		// Same pattern, keyed by "rbDisable"; a missing key shows as "null" inside the HTML text.
		if (rbNatDisabled == null) {
			rbNatDisabled = new JRadioButton();
			rbNatDisabled.setText("<HTML>"+(String)mapping.get("rbDisable")+"</HTML>");
			rbNatDisabled.setFont(ConstantClass.T3FONT);						
		}
		return rbNatDisabled;
	}	

	/**
	 * This method initializes pnlButtonNat
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlButtonNat() 
	{
		if (pnlButtonNat == null) {
			pnlButtonNat = new JPanel();
			pnlButtonNat.setLayout(new BoxLayout(getPnlButtonNat(),BoxLayout.X_AXIS));
			pnlButtonNat.add(Box.createHorizontalStrut(20));
			pnlButtonNat.add(getBtnOKNat(), null);
			pnlButtonNat.add(Box.createGlue());
			pnlButtonNat.add(getBtnCancelNat(), null);
			pnlButtonNat.add(Box.createHorizontalStrut(20));
		}
		return pnlButtonNat;
	}

	/**
	 * This method initializes btnOKNat
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnOKNat() {
		if (btnOKNat == null) {
			btnOKNat = new JButton();
			btnOKNat.setActionCommand("OK");
			btnOKNat.setText((String)mapping.get("OK"));
			btnOKNat.setHorizontalTextPosition(SwingConstants.LEADING);
			btnOKNat.addActionListener(objSettingsNATUIListener);
			btnOKNat.setFont(ConstantClass.T3FONT);			
		}
		return btnOKNat;
	}

	/**
	 * This method initializes btnCancelNat
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnCancelNat() 
	{
		if (btnCancelNat == null) {
			btnCancelNat = new JButton();
			btnCancelNat.setActionCommand("Cancel");
			btnCancelNat.setText((String)mapping.get("Cancel"));
			btnCancelNat.addActionListener(objSettingsNATUIListener);			
			btnCancelNat.setFont(ConstantClass.T3FONT);
		}
		return btnCancelNat;
	}	

	/**
	 * Main function for testing 
	 * 
	 * @param String[]
	 *            args
	 */
	public static void main(String[] args) 
	{
		// Takes the same build-and-show path as actionPerformed, without an event; the constructor
		// still needs LaunchPadUI's main frame as the dialog owner.
		LPSettingsUI lpSettingsUI = new LPSettingsUI();
		lpSettingsUI.initialize();
	}

	/**
	 * Default constructor
	 */
	public LPSettingsUI() 
	{
		 // The dialog is owned by the LaunchPad main frame; creating it here rather than in
		 // initialize lets every action reuse one dialog.
		 objDialog=new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		System.out.println("LPUserModeUI.LPUserModeUI()");
	}

	/**
	 * This method is used to initialize dialog and panels
	 * 
	 * @returns void
	 */
	private void initialize() 
	{
		// The listeners come first because the button getters reached from getJContentPane
		// register whatever these fields hold when each button is first created.
		lpListener = new LPSettingsUIListener(this);
		objSettingsNATUIListener = new LPSettingsNATUIListener(this);
		try{
			// The system look and feel applies to components created afterwards; on failure the
			// stack trace is printed and the current look and feel stays.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}catch(Exception e){
			e.printStackTrace();
		}
		// Must run before any getter below, since they all read their labels from mapping.
		FetchLabels();

		objDialog.setModal(true);
		objDialog.setMinimumSize(new Dimension(300, 25));
		objDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// setSize fixes the window at 323x200. Because pack is never called, the content pane's
		// preferred 188x145 does not decide the window size, and setResizable(false) keeps it
		// fixed.
		objDialog.setSize(new Dimension(323, 200 ));		
		//Code to display dialog at center of the Screen
		objDialog.setLocationRelativeTo(null);
		objDialog.setTitle((String)mapping.get("title"));
		objDialog.setResizable(false);
		objDialog.setContentPane(getJContentPane());
		// Preselection runs after the panels exist and before showing, so the dialog opens with
		// the current mode already marked.
		updateModeUI();
		// The dialog is modal, so this call blocks until it is hidden or disposed; initialize, and
		// so actionPerformed, return only then.
		objDialog.setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() 
	{
		// The label is created before getTabLPServices because getPnlPrompt adds lblPrompt to its
		// panel the first time it runs.
		lblPrompt = new JLabel();
		lblPrompt.setText((String)mapping.get("lbl1"));
		lblPrompt.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		lblPrompt.setDisplayedMnemonic(0);
		lblPrompt.setHorizontalAlignment(SwingConstants.LEFT);
		lblPrompt.setHorizontalTextPosition(SwingConstants.LEFT);
		lblPrompt.setFont(ConstantClass.T3FONT);

		// The panel is kept across calls; adding the cached tab pane and button panel again leaves
		// each in its BorderLayout slot.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
		}
		jContentPane.setMinimumSize(new Dimension(188, 145));
		jContentPane.setPreferredSize(new Dimension(188, 145));
		jContentPane.add(getTabLPServices(), BorderLayout.CENTER);
		jContentPane.add(getPnlButton(), BorderLayout.SOUTH);		
		return jContentPane;
	}

	/**
	 * Builds and shows the settings dialog
	 * 
	 * @return void
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		// Each invocation reloads the labels and reshows the one dialog this action owns.
		initialize();
	}

	/**
	 * This method is to dispose dialog
	 * 
	 * @return void
	 */
	public void dispose(){
		// Disposing the modal dialog also lets the blocked setVisible call in initialize return.
		objDialog.dispose();
	}

	/**
	 * This method is used to check the Launchpad Start screen session type
	 * 
	 * @return void
	 */
	private void updateModeUI()
	{
		System.out.println("LPSettingsUI.updateModeUI()");
		// The choice mirrors the global ConstantClass.singleUser flag at the moment the dialog
		// opens; because both buttons share a ButtonGroup, selecting one deselects the other.
		if(ConstantClass.singleUser)
		{
			System.out.println("LPSettingsUI.updateModeUI() ===> ConstantClass.singleUser == true ");
			getRbSingleUser().setSelected(true);
		}
		else
		{
			System.out.println("LPSettingsUI.updateModeUI() ===> ConstantClass.singleUser == false");
			getRbMultiUser().setSelected(true);
		}
	}

	/**
	 * To initialize the fetched language related labels
	 * 
	 * @return void
	 */
	private void FetchLabels(){
		// This instance is not kept; the labels come from the static getScreenElements call for
		// the "LPSettings" screen.
		new ScreenResourceManager();
		try {
			mapping=ScreenResourceManager.getScreenElements("LPSettings");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// An empty map is only logged; the dialog still opens, with each missing label shown as
		// null text.
		if(mapping.isEmpty()){				
			try {
				LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName()+":"+"No map entries found");
			} catch (IOException e) {
				e.printStackTrace();
			}		      
		}

	}

	private void setRadioBtnStatus() {
		try{
			Properties p = new Properties();

			InputStream is = ResourceManager.getResourceManager().getResourceStream("com/weldazo/cnm/resource/UTConnection.properties");
			if(is != null) {
				p.load(is);
				bNatEnabled = Boolean.parseBoolean(p.get("natEnabled").toString());
			}
			if(!bNatEnabled) {
				rbNatDisabled.setSelected(true);
				rbNatEnabled.setSelected(bNatEnabled);
			}
			else {
				rbNatDisabled.setSelected(false);
				rbNatEnabled.setSelected(bNatEnabled);
			}
			is.close();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
