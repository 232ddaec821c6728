/*
 * Builds and drives a caller-ID settings panel that exists as a single shared instance. It pairs
 * an allow-caller-ID checkbox, which maps to CLIRInfo, with a show-alert checkbox, which maps to
 * CLIPInfo. createGUI builds the layout and wires the buttons to one CallerIDListener.
 * setModuleBoData turns both boxes into mode objects for TelephonyServiceManager, and
 * updateUIDatafromUT reads the manager's response back into them. Clicking a box raises a per-box
 * flag that the matching refresh clears and that the public accessors expose. The success dialog
 * appears only while the manager's message flag is false.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CLIRInfo;
import com.weldazo.telephony.event.CallerIDListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CallerIDTab extends JPanel implements TelSupplementaryServicesUI {
	
	/**
	 * Checked corresponds to CLIR mode "0" and unchecked to "1", in both directions.
	 */
	private JCheckBox s_stAllowCalleridCB = null;

	/**
	 * Checked corresponds to CLIP mode "1" and unchecked to "0".
	 */
	private JCheckBox s_stShowAlertCB = null;

	private JLabel m_titleLabel = null;

	private JPanel m_bottomPanel = null;

	private JButton s_applyButton = null;

	private JButton s_saveButton = null;

	private JButton s_currentValuesButton = null;

	private CallerIDListener m_CallerIDListener;

	/**
	 * Stays empty if the constructor fails to load the "callerID" labels, so every lookup then
	 * yields null.
	 */
	private Map m_screenLabelsHashMap = new HashMap();

	private TelephonyWindow m_telWindow = null;

	/**
	 * Becomes true when the user clicks the show-alert box and is reset by refresh(CLIPInfo). It
	 * records a click since the last reading, even if the box was clicked back to its old state.
	 */
	private boolean s_bClipFlag = false;

	private boolean s_bClipStatus = false;

	/**
	 * The same click flag for the allow-caller-ID box, reset by refresh(CLIRInfo).
	 */
	private boolean s_bClirFlag = false;

	private boolean s_bClirStatus = false;

	private JButton m_cancelButton;

	private JButton m_helpButton;
	
	private static CallerIDTab m_CallerIDTab=null;
	/**
	 * Help topic key passed to the help broker by the help button.
	 */
	private String m_smyAliasName="CallerIDTab";

	/**
	 * On either loading failure it shows the exception message and keeps the empty label map.
	 */
	private CallerIDTab(){
		try {
			
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callerID");
		} catch (FileNotFoundException e) {		
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}	
		
	}
	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static CallerIDTab getCallerIDTab() {
		if(m_CallerIDTab==null)
			m_CallerIDTab=new CallerIDTab();
		return m_CallerIDTab;
		
	}

	/**
	 * The listener is created before the buttons that are wired to it. The null layout makes every
	 * setBounds call an absolute pixel position.
	 */
	public void createGUI(TelephonyWindow telWindow) {

		m_CallerIDListener = new CallerIDListener(this);		
		this.m_telWindow = telWindow;
		
		this.setLayout(null);

		m_titleLabel = new JLabel((String) m_screenLabelsHashMap.get("title"));
		m_titleLabel.setBounds(20, 30, 450, 20);
		this.s_stAllowCalleridCB = new JCheckBox((String) m_screenLabelsHashMap.get("clirLbl"));
		this.s_stAllowCalleridCB.setBounds(20, 60, 300, 20);
		// Action events come from user clicks, not from setSelected, so the refresh methods change
		// the box without raising this flag.
		s_stAllowCalleridCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				s_bClirFlag = true;
				
			}
		});

		this.s_stShowAlertCB = new JCheckBox((String) m_screenLabelsHashMap.get("clipLbl"));
		this.s_stShowAlertCB.setBounds(20, 90, 400, 20);
		s_stShowAlertCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				s_bClipFlag = true;
				
			}
		});
		
		s_currentValuesButton = new JButton((String) m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setBounds(150, 230, 150, 20);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_CallerIDListener);
		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(null);

		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
		.getSecurityManager();
String m_strLastUTName = "";
SessionInfo sessionInfo = securityManager.getSessionInfo();
// The session's profile name, compared ignoring case, places the bar at y=440 or y=340.
m_strLastUTName = sessionInfo.getUTProfileName();
// The TT700 terminal uses a taller screen, so the button bar sits lower
if(m_strLastUTName.equalsIgnoreCase("TT700")){
m_bottomPanel.setBounds(30, 440, 580, 50);
}
else
{
m_bottomPanel.setBounds(30, 340, 580, 50);
}
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
		s_applyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
		s_applyButton.setBounds(300, 10, 80, 20);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_CallerIDListener);
		s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
		s_saveButton.setBounds(390, 10, 80, 20);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_CallerIDListener);

		m_cancelButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setBounds(480, 10, 80, 20);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_CallerIDListener);
		
		m_helpButton=new JButton((String)m_screenLabelsHashMap.get("help"));
		m_helpButton.setBounds(10, 10, 80, 20);
		// Created disabled; notifyUTConnected never touches it, so nothing in this class enables
		// it.
		m_helpButton.setEnabled(false);
		m_helpButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}
		});
		m_bottomPanel.add(m_helpButton);
		
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(s_saveButton);
		
		m_bottomPanel.add(m_cancelButton);
		
		this.add(m_bottomPanel);

		this.add(s_stAllowCalleridCB);
		this.add(s_stShowAlertCB);
		this.add(m_titleLabel);
		this.add(s_currentValuesButton);
	}

	/**
	 * Reads both boxes into two separate objects. CLIRInfo goes through setInputData and CLIPInfo
	 * through setCLIPBo. For example, allow checked and alert unchecked give CLIRInfo("0") and
	 * CLIPInfo("0").
	 */
	public void setModuleBoData() {
		String clipmode = null;
		String clirmode = null;
		// Checked "allow caller ID" means restriction off, hence the inverted mode
		if (s_stAllowCalleridCB.isSelected())
			clirmode = "0";
		else
			clirmode = "1";
		System.out.println("CLIR mode is" + clirmode);

		TelephonyServiceManager.getTelephonyServiceManager().setInputData(
				new CLIRInfo(clirmode));
		if (s_stShowAlertCB.isSelected())
			clipmode = "1";
		else
			clipmode = "0";
		System.out.println("CLIP mode is" + clipmode);
		TelephonyServiceManager.getTelephonyServiceManager().setCLIPBo(
				new CLIPInfo(clipmode));

	}

	
	/**
	 * Clears the click flag and sets the box for modes "1" and "0"; any other mode leaves the box
	 * unchanged. The info is non-null here because the caller reaches this method only through an
	 * instanceof test.
	 */
	private void refresh(CLIPInfo info) {
		System.out.println("in refresh of clip in callerIDTab");
		s_bClipFlag = false;
		if (info.getMode().equals("1")) {
			s_stShowAlertCB.setSelected(true);
		} else if (info.getMode().equals("0")) {
			s_stShowAlertCB.setSelected(false);
		}

	}

	/**
	 * Inverse of the CLIP mapping: mode "1" unchecks the allow box and "0" checks it. Other modes
	 * only clear the flag.
	 */
	private void refresh(CLIRInfo info) {
		s_bClirFlag = false;
		System.out.println("in refresh of clir in callerIDTab");
		if (info.getMode().equals("1")) {
			s_stAllowCalleridCB.setSelected(false);
		} else if (info.getMode().equals("0")) {
			s_stAllowCalleridCB.setSelected(true);
		}

	}

	
	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}

	/**
	 * Only apply, save and current values follow the connection state.
	 */
	public void notifyUTConnected(boolean status) {
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
	}

	/**
	 * These accessors let code outside the tab read or reset the click flags.
	 */
	public boolean isS_bClipFlag() {
		return s_bClipFlag;
	}

	public void setS_bClipFlag(boolean clipFlag) {
		s_bClipFlag = clipFlag;
	}

	public boolean isS_bClirFlag() {
		return s_bClirFlag;
	}

	public void setS_bClirFlag(boolean clirFlag) {
		s_bClirFlag = clirFlag;
	}

	/**
	 * Walks the response list in order and routes each CLIPInfo and CLIRInfo to its refresh,
	 * skipping other element types. If the list holds two entries of the same type, the later one
	 * decides the box.
	 */
	public void updateUIDatafromUT() {
		System.out.println("in updateUI method of CallerIDEventHandler");
		Object obj = TelephonyServiceManager.getTelephonyServiceManager()
				.getCommandResponse();
		if (obj instanceof List) {
			List list = (List) obj;
			System.out.println("response is list" + list.size()
					+ (list.isEmpty() ? "" : list.get(0)));
			
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Object resObj = it.next();
				// Duplicates the instanceof test below only for the log line.
				boolean b = (resObj instanceof CLIPInfo) ? true : false;
				System.out.println("In while loop " + b);
				if (resObj instanceof CLIPInfo) {
					System.out.println("res is CLIPInfo");
					refresh((CLIPInfo) resObj);
				} else if (resObj instanceof CLIRInfo) {
					System.out.println("res is CLIRInfo");
					refresh((CLIRInfo) resObj);
				}
			}

		}

		else
			System.out.println("response in CallerIDEventHandler" + obj);
		// The dialog is guarded by the manager's shared flag, and the flag is set to true right
		// after the dialog is shown, so later calls skip it.
		if (TelephonyServiceManager.getTelephonyServiceManager()
				.getMessageFlag() == false) {
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), (String) m_screenLabelsHashMap
					.get("success"),
					(String) m_screenLabelsHashMap.get("info"),
					JOptionDialog.INFORMATION_MESSAGE, icon);	TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);		}
	
	}
	


}
