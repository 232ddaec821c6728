/*
 * Builds a modal dialog for one log category, chosen by the type string passed to the constructor.
 * The dialog lists that category's log files in a combo box and offers display, delete, save,
 * print, email, help, OK and Cancel buttons. Labels come from the "LaunchPadScreenLog" screen map,
 * and the button widths and dialog width are derived from how wide those labels measure in T3FONT.
 * While building, it reads the stored enable flag for the category from SecurityManager, pushes it
 * to LogController and preselects the checkbox. Every button shares one LPadLogListener, which
 * reads the selection, checkbox and buttons back through this class's getters.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LPadLogHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class LPadLogDialog extends JDialog {
	private JComboBox m_logFileJComboBox;

	/**
	 * Log category that drives both if-chains in createGUI: "event" and "network" get their own
	 * labels and settings, "debug" gets debug labels and debug settings, and any other value gets
	 * the debug labels with the simulator settings.
	 */
	private String m_strLogFileType;

	private JButton m_displayJButton;

	private JButton m_deleteJButton;

	private JButton m_saveJButton;

	private JButton m_printJButton;

	private JButton m_emailJButton;

	private JButton m_helpButton;

	private JCheckBox m_turnLoggingJCheckbox;

	private JButton m_okJButton;
	
	/**
	 * Width of the five action buttons: the widest of their labels plus 45, raised to 100 when
	 * that sum is 90 or less.
	 */
	private int i_ButtonWidth=0;
	
	/**
	 * Width of Help, OK and Cancel; createGUI sets it equal to i_ButtonWidth.
	 */
	private int i_ButtonWidthOk=0;
	
	private int i_ButtonHeight=0;
	
	/**
	 * Button width beyond 90 px, added to the dialog and inner panel widths so a wider button
	 * column widens the whole dialog.
	 */
	private int i_IncreaseInSize=0;

	/**
	 * The dialog is owned by the launch pad main frame and is modal, so the caller's later
	 * setVisible(true) blocks until it is disposed; the constructor builds but does not show it.
	 */
	public LPadLogDialog(String strLogFileType) {
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		this.setModal(true);
		m_strLogFileType = strLogFileType;
		// This placement is replaced by the screen-centring setLocation(this) call at the end of
		// createGUI.
		setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		setResizable(false);

		createGUI();
	}

	/**
	 * Runs once from the constructor and creates every component that the getters return, then
	 * syncs the logging state.
	 */
	private void createGUI() {
		LPadLogHandler logHandler = null;
		LogController logController = null;
		// If LogController cannot be obtained, the message is shown and the method returns before
		// any component exists, leaving an empty dialog whose button getters return null.
		try {
			logController = LogController.getLogController();
		}
		catch (Exception e) {
			MessageHandler.displayMessage(e.getMessage());
			return;
		}
		System.out.println("LPadLogDialog: createGUI :"+m_strLogFileType);
		logHandler = new LPadLogHandler(m_strLogFileType);

		Map map = LPadLogHandler.getScreenMap("LaunchPadScreenLog");

		String str_ScreenTitle = null;
		String str_LabelSelectLogType = null;

		if (m_strLogFileType.equals("event")) {
			str_ScreenTitle = (String) map.get("lbl_defaultscreentitle");
			str_LabelSelectLogType = (String) map
					.get("lbl_selectdefaultlogfile");
		}
		else if (m_strLogFileType.equals("network")) {
			str_ScreenTitle = (String) map.get("lbl_networkscreentitle");
			str_LabelSelectLogType = (String) map
					.get("lbl_selectnetworklogfile");
		}
		else {
			str_ScreenTitle = (String) map.get("lbl_debugscreentitle");
			str_LabelSelectLogType = (String) map.get("lbl_selectdebuglogfile");
		}

		String str_Display = (String) map.get("btn_display");
		String str_Delete = (String) map.get("btn_delete");
		String str_Save = (String) map.get("btn_save");
		String str_Print = (String) map.get("btn_print");
		String str_Email = (String) map.get("btn_email");
		String str_TurnLog = (String) map.get("lbl_turnlogging");
		String str_Ok = (String) map.get("btn_ok");
		String str_Cancel = (String) map.get("btn_cancel");
		String str_Help = (String) map.get("btn_help");

		// Measured with an identity transform and with antialiasing and fractional metrics on, so
		// widths are in unscaled font units and do not depend on the screen device.
		FontRenderContext frc = new FontRenderContext(new AffineTransform(),
				true, true);
		Rectangle2D rect_Display = ConstantClass.T3FONT.getStringBounds(
				str_Display, frc);
		Rectangle2D rect_Delete = ConstantClass.T3FONT.getStringBounds(
				str_Delete, frc);
		Rectangle2D rect_Save = ConstantClass.T3FONT.getStringBounds(str_Save,
				frc);
		Rectangle2D rect_Print = ConstantClass.T3FONT.getStringBounds(
				str_Print, frc);
		Rectangle2D rect_Email = ConstantClass.T3FONT.getStringBounds(
				str_Email, frc);
		Rectangle2D rect_TurnLog = ConstantClass.T3FONT.getStringBounds(
				str_TurnLog, frc);
		Rectangle2D rect_Ok = ConstantClass.T3FONT
				.getStringBounds(str_Ok, frc);
		Rectangle2D rect_Cancel = ConstantClass.T3FONT.getStringBounds(
				str_Cancel, frc);
		Rectangle2D rect_Help = ConstantClass.T3FONT.getStringBounds(str_Help,
				frc);

		// d1 to d4 fold the five action-button label widths into their maximum, d4.
		double d1 = Math.max(rect_Display.getWidth(), rect_Delete.getWidth());
		double d2 = Math.max(d1, rect_Save.getWidth());
		double d3 = Math.max(d2, rect_Print.getWidth());
		double d4 = Math.max(d3, rect_Email.getWidth());

		double d5 = Math.max(rect_Cancel.getWidth(), rect_Help.getWidth());
		
		i_ButtonWidth = (int)d4;
		i_ButtonWidthOk = (int)d5;
		i_ButtonHeight = 25;
		
		i_ButtonWidth = i_ButtonWidth + 45;
		// Help, OK and Cancel take the same padded width as the action buttons, so all buttons
		// share one width.
		i_ButtonWidthOk = i_ButtonWidth ;

		// Example: a widest label of 62.7 px truncates to 62, and adding 45 gives 107, which is
		// kept. A widest label of 40 gives 85, which is replaced by 100. Every button is therefore
		// at least 91 wide.
		i_ButtonWidth  = i_ButtonWidth > 90 ? i_ButtonWidth : 100 ;
		i_ButtonWidthOk = i_ButtonWidthOk > 90 ? i_ButtonWidthOk : 100 ;
		
		// From the examples above, 107 gives an increase of 17 and a 467-wide dialog, and 100
		// gives an increase of 10. The value is always at least 1.
		i_IncreaseInSize = i_ButtonWidth - 90;
		
		
		i_IncreaseInSize = i_ButtonWidth - 90;
		
		setTitle(str_ScreenTitle);

		Container contentPane = getContentPane();

		JPanel mainPanel = new JPanel();
		
		
		JPanel jpInnerPanel = new JPanel();
		jpInnerPanel.setLayout(new BorderLayout());
		// mainPanel has a null layout (set below), so this panel is placed only by these bounds;
		// it stays 9 px narrower than the dialog.
		jpInnerPanel.setBounds(2,2, 441 + i_IncreaseInSize ,161);
		
		setSize(new Dimension(450 + i_IncreaseInSize , 240));
		mainPanel.setPreferredSize(new Dimension(800 + i_IncreaseInSize, 130));
		jpInnerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		// With no layout manager, mainPanel's preferred size does not place its child; it only
		// tells the content pane's BorderLayout how much room to give.
		mainPanel.setLayout(null);
		mainPanel.add(jpInnerPanel);

		JPanel topPanel = new JPanel();

		JPanel centerPanel = new JPanel();
		// centerPanel has no layout manager, so the label, combo box and checkbox added to it each
		// need explicit bounds.
		centerPanel.setLayout(null);

		JPanel eastPanel = new JPanel();
		BoxLayout boxLayout = new BoxLayout(eastPanel, BoxLayout.Y_AXIS);

		jpInnerPanel.add(eastPanel, BorderLayout.EAST);
		jpInnerPanel.add(centerPanel, BorderLayout.CENTER);
		
		// HTML text lets a long prompt wrap within the 145 px label width instead of being cut
		// off.
		JLabel headLabel = new JLabel("<html>" + str_LabelSelectLogType + "</htm>");
		headLabel.setBounds(3,6,145,25);
		headLabel.setFont(ConstantClass.T3FONT);
		centerPanel.add(headLabel);

		// Combo items are exactly the names returned by the handler. An empty list leaves the
		// selection null, which each listener branch that needs a file checks before acting.
		List list = logHandler.getLogFileNameList();
		m_logFileJComboBox = new JComboBox(list.toArray());
		m_logFileJComboBox.setBounds(165,6,155,21);
		m_logFileJComboBox.setFont(ConstantClass.T3FONT);
		centerPanel.add(m_logFileJComboBox);

		// One listener serves every button and tells them apart by comparing the event source with
		// this dialog's getters, so each field must hold the very instance added to a panel.
		LPadLogListener logListener = new LPadLogListener(this);

		// vertical box

		m_displayJButton = new JButton(str_Display);
		m_displayJButton.setMnemonic('D');
		m_displayJButton.setFont(ConstantClass.T3FONT);
		m_displayJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
		m_displayJButton.setMargin(new Insets(4, 0, 4, 0));
		eastPanel.add(m_displayJButton);
		m_displayJButton.addActionListener(logListener);

		m_deleteJButton = new JButton(str_Delete);
		m_deleteJButton.setMnemonic('l');
		m_deleteJButton.setFont(ConstantClass.T3FONT);
		m_deleteJButton.setMargin(new Insets(4, 0, 4, 0));
		m_deleteJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
		eastPanel.add(m_deleteJButton);
		m_deleteJButton.addActionListener(logListener);

		m_saveJButton = new JButton(str_Save);
		m_saveJButton.setMnemonic('S');
		m_saveJButton.setFont(ConstantClass.T3FONT);
		m_saveJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
		m_saveJButton.setMargin(new Insets(4, 0, 4, 0));
		eastPanel.add(m_saveJButton);
		m_saveJButton.addActionListener(logListener);

		m_printJButton = new JButton(str_Print);
		m_printJButton.setMnemonic('P');
		m_printJButton.setFont(ConstantClass.T3FONT);
		m_printJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
		m_printJButton.setMargin(new Insets(4, 0, 4, 0));
		eastPanel.add(m_printJButton);
		m_printJButton.addActionListener(logListener);

		m_emailJButton = new JButton(str_Email);
		m_emailJButton.setMnemonic('E');
		m_emailJButton.setFont(ConstantClass.T3FONT);
		m_emailJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
		m_emailJButton.setMargin(new Insets(4, 0, 4, 0));
		eastPanel.add(m_emailJButton);
		m_emailJButton.addActionListener(logListener);

		// The east panel's preferred size is the button size, so BorderLayout gives the button
		// column exactly one button's width.
		eastPanel.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
		contentPane.add(mainPanel, BorderLayout.CENTER);

		JPanel southPanel = new JPanel();
		southPanel.setPreferredSize(new Dimension(450, 44));
		southPanel.setLayout(null);
		// The checkbox sits in centerPanel at y 125, below the combo box inside the 161-high inner
		// panel; southPanel holds only the bottom button row.
		m_turnLoggingJCheckbox = new JCheckBox(str_TurnLog);
		m_turnLoggingJCheckbox.setBounds(-1, 125, 350, 20);
		m_turnLoggingJCheckbox.setFont(ConstantClass.T3FONT);
		centerPanel.add(m_turnLoggingJCheckbox);

		JPanel jpLowerInnerPanel = new JPanel();
		jpLowerInnerPanel.setBounds(2,0, 441 + i_IncreaseInSize ,43);
		jpLowerInnerPanel.setLayout(new BorderLayout());
		southPanel.add(jpLowerInnerPanel);
		jpLowerInnerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

		JPanel jpHelpButtonPanel = new JPanel();
		FlowLayout flowLayoutHelpPanel = new FlowLayout(FlowLayout.LEADING);
		flowLayoutHelpPanel.setVgap(5);
		flowLayoutHelpPanel.setHgap(1);
		
		jpHelpButtonPanel.setLayout(flowLayoutHelpPanel);
		
		JPanel jpOkCancelPanel = new JPanel();
		jpOkCancelPanel.setLayout(new BoxLayout(jpOkCancelPanel, BoxLayout.X_AXIS));
		m_helpButton = new JButton(str_Help);
		m_helpButton.setPreferredSize(new Dimension(i_ButtonWidthOk, i_ButtonHeight + 2));
		m_helpButton.setFont(ConstantClass.T3FONT);
		m_helpButton.setMnemonic('H');
		// Help is the only button given an explicit action command; the listener recognises it by
		// "?" after none of its source comparisons match.
		m_helpButton.setActionCommand("?");
		m_helpButton.setMargin(new Insets(4, 0, 4, 0));
		jpHelpButtonPanel.add(m_helpButton);
		
		m_helpButton.addActionListener(logListener);

		
		jpLowerInnerPanel.add(jpHelpButtonPanel, BorderLayout.WEST);
		jpLowerInnerPanel.add(jpOkCancelPanel, BorderLayout.EAST);
		
		// The 10 px tall rigid area gives the OK/Cancel row a minimum height within its horizontal
		// BoxLayout.
		jpOkCancelPanel.add(Box.createRigidArea(new Dimension(0, 10)));

		boolean isLoggingEnabled = false;
		String logFileName = "";
		// The stored flag for this category is pushed into LogController each time the dialog
		// opens, so the controller matches storage before OK is pressed. For example, type
		// "network" with the flag off calls enableNetworkLogging(false).
		SecurityManager securityManager = SecurityManager.getSecurityManager();
		if (m_strLogFileType.equals("event")) {
			isLoggingEnabled = securityManager.getLogInfo().isEventLogEnabled();
			logController.enableEventLogging(isLoggingEnabled);
			logFileName = securityManager.getLogInfo().getEventFileName();
		}
		else if (m_strLogFileType.equals("network")) {
			isLoggingEnabled = securityManager.getLogInfo()
					.isNetworkLogEnabled();
			logController.enableNetworkLogging(isLoggingEnabled);
			logFileName = securityManager.getLogInfo().getNetworkFileName();
		}
		else if (m_strLogFileType.equals("debug")) {
			isLoggingEnabled = securityManager.getLogInfo().isDebugLogEnabled();
			logController.enableDebugLogging(isLoggingEnabled);
			logFileName = securityManager.getLogInfo().getDebugFileName();
		}
		else {
			isLoggingEnabled = securityManager.getLogInfo().isSimulatorLogEnabled();
			logController.enableSimulatorLogging(isLoggingEnabled);
			logFileName = securityManager.getLogInfo().getSimulatorFileName();
		}

		// When the stored flag is off, the handler deletes the category's current log file, named
		// by the stored file name plus ".csv".
		if (!isLoggingEnabled) {
			logHandler.delete(logFileName + ".csv");
		}

		// The checkbox starts at the stored state; the listener applies its value only when OK is
		// pressed.
		m_turnLoggingJCheckbox.setSelected(isLoggingEnabled);

		m_okJButton = new JButton(str_Ok);
		m_okJButton.setMnemonic('O');
		m_okJButton.setFont(ConstantClass.T3FONT);
		m_okJButton.setPreferredSize(new Dimension(i_ButtonWidthOk, i_ButtonHeight-1 ));
		m_okJButton.setMargin(new Insets(4, 0, 4, 0));
		// Glue takes up the free space so OK and Cancel sit at the right end of the row.
		jpOkCancelPanel.add(Box.createGlue());
	
		jpOkCancelPanel.add(m_okJButton);
		jpOkCancelPanel.add(Box.createHorizontalStrut(0));
		
		m_okJButton.addActionListener(logListener);

		JButton cancelButton = new JButton(str_Cancel);
		cancelButton.setMnemonic('C');
		cancelButton.setFont(ConstantClass.T3FONT);;
		cancelButton.setMargin(new Insets(4, 0, 4, 0));
		cancelButton.setPreferredSize(new Dimension(i_ButtonWidthOk, i_ButtonHeight-1 ));
		jpOkCancelPanel.add(cancelButton);
		jpOkCancelPanel.add(Box.createHorizontalStrut(1));
		
		// Cancel matches none of the listener's source checks, and its action command is its
		// label. Unless that label is "?", it reaches the listener's final branch, which disposes
		// the dialog.
		cancelButton.addActionListener(logListener);

		contentPane.add(southPanel, BorderLayout.SOUTH);
		// Centring runs last because it reads the dialog size set earlier in this method.
		setLocation(this);

	}

	public String getLogFileType() {
		return m_strLogFileType;
	}

	/**
	 * Called by the listener only after the handler reports a successful delete.
	 */
	public void removeItemFromComboBox(String strLogFileName) {
		m_logFileJComboBox.removeItem(strLogFileName);
	}

	/**
	 * Returns null when the combo box is empty.
	 */
	public String getSelectLogFileName() {
		return (String) m_logFileJComboBox.getSelectedItem();
	}

	public JButton getDisplayButton() {
		return m_displayJButton;
	}

	public JButton getDeleteButton() {
		return m_deleteJButton;
	}

	public JButton getSaveButton() {
		return m_saveJButton;
	}

	public JButton getPrintButton() {
		return m_printJButton;
	}

	public JButton getEmailButton() {
		return m_emailJButton;
	}

	public JButton getOKButton() {
		return m_okJButton;
	}

	/**
	 * Read by the listener only when OK is pressed.
	 */
	public boolean isTurnLogging() {
		return m_turnLoggingJCheckbox.isSelected();
	}

	/**
	 * Centres the given dialog on the primary screen from its current size. Example: a 467x240
	 * dialog on a 1920x1080 screen goes to (726, 420).
	 */
	public void setLocation(JDialog jDialog) {
		Dimension dimension = null;
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int yLoc = (int) dimension.getHeight();
		int xLoc = (int) dimension.getWidth();
		int x = 0;
		int y = 0;
		int height = jDialog.getHeight();
		int width = jDialog.getWidth();

		y = (yLoc - height) / 2;
		x = (xLoc - width) / 2;
		jDialog.setLocation(x, y);
	}
}
