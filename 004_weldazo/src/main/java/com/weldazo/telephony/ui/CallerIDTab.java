/*
 * Swing tab for two caller ID settings: a checkbox for the CLIR setting (allow caller ID) and one
 * for the CLIP setting (show alert), with Current Values, Save, Apply, Cancel and Help buttons.
 * createGUI must run first, because it builds the whole component tree through the lazy getters
 * and wires the buttons. All buttons except Help go to a CallerIDListener constructed with this
 * tab. setModuleBoData turns the checkbox states into CLIRInfo and CLIPInfo mode strings for
 * TelephonyServiceManager, and updateUIDatafromUT reads that manager's command response back into
 * the checkboxes through the two refresh overloads. The clip and clir flags record whether the
 * user clicked a checkbox since the last refresh, and getters and setters expose them.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CLIRInfo;
import com.weldazo.telephony.event.CallerIDListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class CallerIDTab extends JPanel implements TelSupplementaryServicesUI {

	private String m_smyAliasName = "CallerIDTab";

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JPanel TelNumbersPanel = null;

	private JPanel TitlePanel = null;

	private JLabel m_titleLabel;

	private JPanel CurrValuesPanel = null;

	/**
	 * Both are built by their getters during createGUI. The CLIR box (allow caller ID) is inverted
	 * against its mode string and the CLIP box (show alert) is not; see setModuleBoData and the
	 * refresh overloads.
	 */
	private JCheckBox s_stAllowCalleridCB, s_stShowAlertCB;

	private JPanel buttonsPanel = null;

	private JPanel TopPanel = null;

	private JPanel m_upperbottomPanel, m_bottomPanel;

	private JPanel helpPanel = null;

	private JPanel OKPanel = null;

	private JButton s_applyButton,s_saveButton, s_currentValuesButton;

	private CallerIDListener m_CallerIDListener;

	/**
	 * Screen labels keyed by names such as title, apply, save, cancel, help, clirLbl, clipLbl,
	 * currValues, success and info. A missing key yields null, which the html-wrapped texts print
	 * as the word null through string concatenation.
	 */
	private Map m_screenLabelsHashMap = new HashMap();

	private TelephonyWindow m_telWindow;

	/**
	 * Set true when the user clicks the CLIP checkbox and reset to false by refresh(CLIPInfo), so
	 * it tells whether that box was touched since device values last arrived.
	 */
	private boolean s_bClipFlag;

	private boolean s_bClipStatus;

	/**
	 * s_bClirFlag works like s_bClipFlag, but for the CLIR checkbox and refresh(CLIRInfo).
	 */
	private boolean s_bClirFlag, s_bClirStatus;

	private JButton m_cancelButton;

	private JButton m_helpButton;
	
	private CallerIDTab m_CallerIDTab;

	public CallerIDTab getCallerIDTab() {
		// Each call constructs a separate new tab, not this instance; the new tab has only its
		// labels loaded and still needs createGUI.
		m_CallerIDTab = new CallerIDTab();
		return m_CallerIDTab;
	}

	/**
	 * Labels come from the "callerID" screen. If loading fails, the error is shown and
	 * m_screenLabelsHashMap stays empty.
	 */
	public CallerIDTab() {
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("callerID");
		} catch (FileNotFoundException fnfe) {
			MessageHandler.getMessageHandler().displayMessage(fnfe.getMessage());
		} catch (MissingResourceException mre) {
			MessageHandler.getMessageHandler().displayMessage(mre.getMessage());
		}
	}

	

	private JPanel getTelNumbersPanel() {
		// The title label must exist before getTopPanel runs, because getTitlePanel adds
		// m_titleLabel as its first row.
		m_titleLabel = new JLabel();
		// Wrapping the text in html lets the label wrap long text within its preferred width.
		m_titleLabel.setText("<html>" + (String) m_screenLabelsHashMap.get("title") + "</html>");
		m_titleLabel.setFont(ConstantClass.T3FONT);
		m_titleLabel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width,40));
		// Lays out this panel itself, with the bordered top panel in the centre and the button
		// stack at the bottom.
		setLayout(new BorderLayout());
		add(getTopPanel(), BorderLayout.CENTER);
		add(getButtonsPanel(), BorderLayout.SOUTH);
		return TelNumbersPanel;
	}

	private JPanel getTitlePanel() {
		if (TitlePanel == null) {
			// Three rows in column 0, each stretched horizontally: the title at gridy 0 with a
			// 15-pixel top and 6-pixel left inset, the CLIR checkbox at gridy 1 and the CLIP
			// checkbox at gridy 2.
			GridBagConstraints Panel3GridBagConstraints = new GridBagConstraints();
			Panel3GridBagConstraints.insets = new Insets(0, 0, 0, 0);
			Panel3GridBagConstraints.gridy = 2;
			Panel3GridBagConstraints.ipady = 0;
			Panel3GridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			Panel3GridBagConstraints.gridx = 0;
			GridBagConstraints Panel2GridBagConstraints1 = new GridBagConstraints();
			Panel2GridBagConstraints1.gridx = 0;
			Panel2GridBagConstraints1.ipady = 0;
			Panel2GridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			Panel2GridBagConstraints1.gridy = 1;
			GridBagConstraints Panel1GridBagConstraints1 = new GridBagConstraints();
			Panel1GridBagConstraints1.gridx = 0;
			Panel1GridBagConstraints1.ipady = 0;
			Panel1GridBagConstraints1.insets = new Insets(15, 6, 0, 0);
			Panel1GridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			Panel1GridBagConstraints1.gridy = 0;
			TitlePanel = new JPanel();
			TitlePanel.setLayout(new GridBagLayout());
			TitlePanel.add(m_titleLabel, Panel1GridBagConstraints1);
			TitlePanel.add(getS_stAllowCalleridCB(),
					Panel2GridBagConstraints1);
			TitlePanel.add(getS_stShowAlertCB(),
					Panel3GridBagConstraints);

		}
		return TitlePanel;
	}

	/**
	 * This method initializes buttonsPanel
	 * 
	 * @return JPanel
	 */
	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			// BoxLayout needs the container it lays out. The nested getter call returns the panel
			// assigned just above, since the field is no longer null, so it recurses only one
			// level.
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),
					BoxLayout.Y_AXIS));
			// Stacked vertically: the Current Values row sits above the bordered bottom bar.
			buttonsPanel.add(getCurrValuesPanel(), null);
			buttonsPanel.add(getM_bottomPanel(), null);
		}
		return buttonsPanel;
	}

	/**
	 * This method initializes TopPanel
	 * 
	 * @return JPanel
	 */
	private JPanel getTopPanel() {
		if (TopPanel == null) {
			FlowLayout flowLayout1 = new FlowLayout();
			// Left-aligned with 5-pixel gaps, inside an etched border.
			flowLayout1.setAlignment(java.awt.FlowLayout.LEFT);
			flowLayout1.setHgap(5);
			flowLayout1.setVgap(5);
			TopPanel = new JPanel();
			TopPanel.setLayout(flowLayout1);
			TopPanel.setBorder(new EtchedBorder());
			TopPanel.add(getTitlePanel());
		}
		return TopPanel;
	}

	/**
	 * This method initializes s_applyButton
	 * 
	 * @return JButton
	 */
	private JButton getS_applyButton() {
		if (s_applyButton == null) {
			s_applyButton = new JButton();
			s_applyButton.setText((String) m_screenLabelsHashMap.get("apply"));
			s_applyButton.setFont(ConstantClass.T3FONT);
		}
		return s_applyButton;
	}

	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();
			// Same pattern as getButtonsPanel: the field is already set, so the nested getter
			// returns this panel for BoxLayout.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.X_AXIS));
			m_bottomPanel.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width,
					TelephonyWindow.InnerPanel_Height));
			m_bottomPanel.setBorder(new EtchedBorder());
			// Along the x axis, Help sits on the left and the Save/Apply/Cancel group on the
			// right.
			m_bottomPanel.add(getHelpPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);
		}
		return m_bottomPanel;
	}

	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			FlowLayout flowLayout2 = new FlowLayout();
			CurrValuesPanel = new JPanel();
			CurrValuesPanel.setLayout(flowLayout2);
			CurrValuesPanel.add(getS_currentValuesButton());
		}
		return CurrValuesPanel;
	}

	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton.setText((String) m_screenLabelsHashMap
					.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;
	}

	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap
					.get("help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
		}
		return m_helpButton;
	}

	private JCheckBox getS_stAllowCalleridCB() {
		if (s_stAllowCalleridCB == null) {
			s_stAllowCalleridCB = new JCheckBox();
			// The clirLbl label goes on the box that drives the CLIR setting.
			s_stAllowCalleridCB.setText("<html>" + (String) m_screenLabelsHashMap.get("clirLbl") + "</html>");
			s_stAllowCalleridCB.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width,35));
			s_stAllowCalleridCB.setFont(ConstantClass.T3FONT);

		}
		return s_stAllowCalleridCB;
	}

	private JCheckBox getS_stShowAlertCB() {
		if (s_stShowAlertCB == null) {
			s_stShowAlertCB = new JCheckBox();
			// The clipLbl label goes on the box that drives the CLIP setting.
			s_stShowAlertCB.setText("<html>" + (String) m_screenLabelsHashMap.get("clipLbl") + "</html>");
			s_stShowAlertCB.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width,35));
			s_stShowAlertCB.setFont(ConstantClass.T3FONT);

		}
		return s_stShowAlertCB;
	}

	private JButton getS_currentValuesButton() {
		if (s_currentValuesButton == null) {			
			s_currentValuesButton = new JButton();
			s_currentValuesButton.setText((String) m_screenLabelsHashMap.get("currValues"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);
		}
		return s_currentValuesButton;
	}

	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new JPanel();
			FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
			helpPanel.setLayout(flowLayout);
			helpPanel.add(getM_helpButton());
		}
		return helpPanel;
	}

	/**
	 * This method initializes OKPanel
	 * 
	 * @return JPanel
	 */
	private JPanel getOKPanel() {
		if (OKPanel == null) {
			OKPanel = new JPanel();
			// Right-aligned, in the order Save, Apply, Cancel.
			FlowLayout flowLayout4 = new FlowLayout(FlowLayout.RIGHT);
			OKPanel.setLayout(flowLayout4);
			OKPanel.add(getS_saveButton(), null);
			OKPanel.add(getS_applyButton(), null);
			OKPanel.add(getM_cancelButton(), null);
		}
		return OKPanel;
	}

	private JButton getS_saveButton() {
		if (s_saveButton == null) {
			s_saveButton = new JButton();
			s_saveButton.setText((String) m_screenLabelsHashMap.get("save"));
			s_saveButton.setFont(ConstantClass.T3FONT);
		}
		return s_saveButton;
	}	

	/**
	 * @param telWindow
	 *            CE - Creates user interface
	 */
	public void createGUI(TelephonyWindow telWindow) {
		// The listener is created with this tab before any wiring. The action commands set below
		// are the strings it receives with each button event.
		m_CallerIDListener = new CallerIDListener(this);
		m_telWindow = telWindow;
		// Builds and lays out every component through the lazy getters. Without this call, the
		// field accesses below would throw NullPointerException.
		getTelNumbersPanel();
		// Only user clicks fire these listeners. setSelected in refresh sends no ActionEvent, so
		// refreshing does not set the flags back to true.
		s_stAllowCalleridCB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				s_bClirFlag = true;
			}
		});
		s_stShowAlertCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				s_bClipFlag = true;
			}
		});
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_CallerIDListener);
		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTProfileName();
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_CallerIDListener);
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_CallerIDListener);		
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_CallerIDListener);
		m_helpButton.setFont(ConstantClass.T3FONT);
		m_helpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) {
				// Opens the help stored under the key TELSETT_CALLERID.
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_CALLERID", true);
			}
		});
	}

	
	/**
	 * CE - This method sets the BO data
	 */

	public void setModuleBoData() {
		CLIPInfo clipInfo = null;
		CLIRInfo clirInfo = null;
		String strMode=null;
		// The CLIR mode is inverted: a checked allow box sends "0" and an unchecked one sends "1".
		// It goes to the service through setInputData, before the CLIP data.
		if (s_stAllowCalleridCB.isSelected()) {
			strMode = "0";
		}
		else
			strMode = "1";
		
		System.out.println("CLIR mode is"+strMode);
		clirInfo = new CLIRInfo(strMode);
		TelephonyServiceManager.getTelephonyServiceManager().setInputData(
				clirInfo);
		// The CLIP mode follows the box directly. With both boxes checked, the service gets CLIR
		// "0" and CLIP "1", and CLIP goes through setCLIPBo.
		if (s_stShowAlertCB.isSelected()) {
			strMode ="1";
		}
		else
			strMode="0";
		System.out.println("CLIP mode is"+strMode);
		clipInfo = new CLIPInfo(strMode);
		TelephonyServiceManager.getTelephonyServiceManager().setCLIPBo(
				clipInfo);
	}

	private void refresh(CLIPInfo clipInfo) {
		System.out.println("in refresh of clip in callerIDTab");
		// The flag is cleared first. Mode "1" checks the box and "0" unchecks it; any other mode
		// leaves the box unchanged.
		s_bClipFlag = false;
		if (clipInfo.getMode().equals("1")) {
			s_stShowAlertCB.setSelected(true);
		} else if (clipInfo.getMode().equals("0")) {
			s_stShowAlertCB.setSelected(false);
		}
	}

	private void refresh(CLIRInfo clirInfo) {
		s_bClirFlag = false;
		System.out.println("in refresh of clir in callerIDTab");
		// Inverse of the CLIR mapping in setModuleBoData: mode "1" unchecks the allow box and "0"
		// checks it. Any other mode leaves it unchanged.
		if (clirInfo.getMode().equals("1"))
			s_stAllowCalleridCB.setSelected(false);
		else if (clirInfo.getMode().equals("0"))
			s_stAllowCalleridCB.setSelected(true);
	}
	
	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}


	public void notifyUTConnected(boolean isUTConnected) {
		// Apply, Save and Current Values follow the connection state, while Cancel and Help stay
		// enabled. This needs createGUI to have run.
		s_applyButton.setEnabled(isUTConnected);
		s_saveButton.setEnabled(isUTConnected);
		s_currentValuesButton.setEnabled(isUTConnected);
	}

	/**
	 * @return the s_bClipFlag
	 */
	public boolean isS_bClipFlag() {
		return s_bClipFlag;
	}

	/**
	 * @param clipFlag
	 *            the s_bClipFlag to set
	 */
	public void setS_bClipFlag(boolean clipFlag) {
		s_bClipFlag = clipFlag;
	}

	/**
	 * @return the s_bClirFlag
	 */
	public boolean isS_bClirFlag() {
		return s_bClirFlag;
	}

	/**
	 * @param clirFlag
	 *            the s_bClirFlag to set
	 */
	public void setS_bClirFlag(boolean clirFlag) {
		s_bClirFlag = clirFlag;
	}

	public void updateUIDatafromUT() {
		Object res;
		System.out.println("in updateUI method of CallerIDEventHandler");
		// Reads the latest response from the service manager; only a List response is applied to
		// the checkboxes.
		res = TelephonyServiceManager.getTelephonyServiceManager()
				.getCommandResponse();
		Object object;
		
		// Each CLIPInfo or CLIRInfo element is applied to its checkbox and other element types are
		// skipped. If a kind appears more than once, the last element of that kind decides the
		// box.
		if (res instanceof List) {
			List resList = (List) res;
			System.out.println("response is list" + resList.size() + ""
					+ (resList.isEmpty() ? "" : resList.get(0)));
			Iterator itr = resList.iterator();
			while (itr.hasNext()) {
				object = itr.next();
				System.out.println("In while loop "+(object instanceof CLIPInfo));
					
				if (object instanceof CLIPInfo) {
					System.out.println("res is CLIPInfo");
					refresh((CLIPInfo) object);
				} else if (object instanceof CLIRInfo) {
					System.out.println("res is CLIRInfo");
					refresh((CLIRInfo) object);
				}
			}
		} else
			System.out.println("response in CallerIDEventHandler" + res);
		// Shows the success dialog only while the service's message flag is false, then sets the
		// flag to true, so later calls show no dialog until something sets the flag false again.
		// This runs whether or not the response was a List.
		if (!TelephonyServiceManager.getTelephonyServiceManager().getMessageFlag()) {
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), (String) m_screenLabelsHashMap
					.get("success"), (String) m_screenLabelsHashMap
					.get("info"), JOptionDialog.INFORMATION_MESSAGE, icon);
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
		}
	}

}
