/*
 * Builds and drives a call-waiting settings panel that exists as a single shared instance. The
 * constructor loads the "callWait" screen labels, and createGUI lays out one checkbox, a
 * current-values button and a bottom bar of help, apply, save and cancel buttons. setUpdateModel
 * turns the checkbox into a CCWAInfo object handed to TelephonyServiceManager. UpdateUIDataFromUT
 * reads that manager's command response back into the checkbox. The success dialog appears only
 * while the manager's message flag is false, and showing it sets the flag.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.event.CallWaitingListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.TelClassHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Call-waiting tab with one shared instance, obtained through getCallwaitingTab. createGUI must
 * run before refresh, notifyUTConnected or setUpdateModel, because those use the components it
 * builds.
 */
public class CallWaitingTab extends JPanel implements
		TelSupplementaryServicesUI {
	/**
	 * Holds the help, apply, save and cancel buttons at fixed positions relative to the bar, not
	 * the tab.
	 */
	private JPanel m_bottomPanel = null;

	private JButton s_applyButton = null;

	private JButton s_saveButton = null;

	private JButton s_currentValuesButton = null;

	private JCheckBox s_stEnableCallWaitCheckBox = null;

	private CallWaitingListener m_CallWaitingListener;

	/**
	 * Label texts keyed by names such as "title", "apply" and "success". If loading fails in the
	 * constructor it stays this empty map, so every lookup yields null and the components get no
	 * text.
	 */
	private Map m_screenLabelsHashMap = new HashMap();

	private TelephonyWindow m_telWindow = null;
	private JButton m_helpButton;

	private JButton m_cancelButton;
	/**
	 * Created on the first getCallwaitingTab call and reused afterwards.
	 */
	private static CallWaitingTab m_CallWaitingTab = null;
	/**
	 * Help topic key that the help button passes to the help broker.
	 */
	private String m_smyAliasName = "CallWaitingTab";

	/**
	 * Either loading failure shows the same message id with the label file name and leaves the
	 * empty label map in place.
	 */
	private CallWaitingTab() {
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callWait");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001",
					"callWait_en.ini");
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001",
					"callWait_en.ini");
		}
	}

	public static CallWaitingTab getCallwaitingTab() {
		if (m_CallWaitingTab == null)
			m_CallWaitingTab = new CallWaitingTab();
		return m_CallWaitingTab;
	}

	/**
	 * Stores the window and creates the listener before any button so every button can be wired to
	 * it. The null layout makes each setBounds call an absolute pixel position.
	 */
	public void createGUI(TelephonyWindow telWindow) {
		this.m_telWindow = telWindow;
		m_CallWaitingListener = new CallWaitingListener(this);

		this.setLayout(null);

		s_stEnableCallWaitCheckBox = new JCheckBox(
				(String) m_screenLabelsHashMap.get("title"));
		s_stEnableCallWaitCheckBox.setBounds(20, 50, 200, 20);

		s_currentValuesButton = new JButton(
				(String) m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setBounds(150, 230, 150, 20);
		// Each button sharing the listener gets its own action command so the events it receives
		// can be told apart.
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_CallWaitingListener);
		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(null);
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
		.getSecurityManager();
String m_strLastUTName = "";
// The session's terminal profile name picks the bar's vertical offset. The comparison ignores
// case, so "tt700" also gets y=440 instead of 340.
SessionInfo sessionInfo = securityManager.getSessionInfo();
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
		s_applyButton = new JButton(
				(String) m_screenLabelsHashMap.get("apply"));
		s_applyButton.setBounds(300, 10, 80, 20);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_CallWaitingListener);

		s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
		s_saveButton.setBounds(390, 10, 80, 20);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_CallWaitingListener);

		m_cancelButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setBounds(480, 10, 80, 20);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_CallWaitingListener);

		m_helpButton=new JButton((String)m_screenLabelsHashMap.get("help"));
		m_helpButton.setBounds(10, 10, 80, 20);
		// The help button is created disabled, and notifyUTConnected never changes it, so nothing
		// in this class enables it.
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

		this.add(s_stEnableCallWaitCheckBox);

		this.add(s_currentValuesButton);

	}

	/**
	 * Encodes the checkbox as mode "1" when checked and "0" otherwise. The class value comes from
	 * TelClassHelper for "Voice", and the first argument is always "1". The resulting CCWAInfo is
	 * stored with setInputData rather than returned.
	 */
	public void setUpdateModel() {
		String classX = TelClassHelper.getClassX("Voice");
		String mode = null;
		if (s_stEnableCallWaitCheckBox.isSelected())
			mode = "1";
		else
			mode = "0";

		TelephonyServiceManager.getTelephonyServiceManager().setInputData(
				new CCWAInfo("1", mode, classX));
	}

	/**
	 * Unchecks the box first, so a null info or an unmatched class or status leaves it unchecked.
	 * Only class values "1", "7" and "3" are examined, all in the same way: a trimmed status of
	 * "1" checks the box and "0" unchecks it. The class value itself is compared untrimmed.
	 */
	private void refresh(CCWAInfo info) {

		s_stEnableCallWaitCheckBox.setSelected(false);
		if (info == null)
			return;
			if (info.getClassX().equals("1")) {
				if (info.getStatus().trim().equals("1")) {
					s_stEnableCallWaitCheckBox.setSelected(true);
				} else if (info.getStatus().trim().equals("0")) {
					s_stEnableCallWaitCheckBox.setSelected(false);
				}
			} else if (info.getClassX().equals("7")) {
				if (info.getStatus().trim().equals("1")) {
					s_stEnableCallWaitCheckBox.setSelected(true);
				} else if (info.getStatus().trim().equals("0")) {
					s_stEnableCallWaitCheckBox.setSelected(false);
				}
			} else if (info.getClassX().equals("3")) {
				if (info.getStatus().trim().equals("1")) {
					s_stEnableCallWaitCheckBox.setSelected(true);
				} else if (info.getStatus().trim().equals("0")) {
					s_stEnableCallWaitCheckBox.setSelected(false);
				}
			}
		

	}

	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}

	/**
	 * Follows the connection state for the apply, save and current-values buttons only; cancel and
	 * help are left as they are.
	 */
	public void notifyUTConnected(boolean status) {
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
	}

	/**
	 * For a List response, each CCWAInfo is applied in order and the loop stops after the first
	 * one whose class is "1". For example, classes 7, 1, 3 refresh with 7 and then 1, and 3 is
	 * never read. Without a class "1" entry, the last element decides the box.
	 */
	public void UpdateUIDataFromUT() {		
		Object obj = TelephonyServiceManager.getTelephonyServiceManager()
		.getCommandResponse();
		if (obj instanceof List) {
			List ccwaInfoList = (List) obj;


			for (int i = 0; i < ccwaInfoList.size(); i++) {
				
				CCWAInfo ccwaInfo = (CCWAInfo) ccwaInfoList.get(i);
				
				this.refresh(ccwaInfo);
				if (ccwaInfo.getClassX().equals("1"))
					break;

			}
		}

		else {
			// A response that is not a List is only printed, and the checkbox keeps its previous
			// state.
			System.out.println("response in CallWaitingTab si  " + obj);
		}
		
		
		// The message flag is shared through the manager, so the dialog appears only when it is
		// still false.
		if (TelephonyServiceManager.getTelephonyServiceManager()
				.getMessageFlag() == false) {
		
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
					.getMainFrame(), (String) m_screenLabelsHashMap
					.get("success"),
					(String) m_screenLabelsHashMap.get("info"),
					JOptionDialog.INFORMATION_MESSAGE, icon);
			// Setting the flag makes later calls skip the dialog while the flag stays true.
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
		}
	}	

}
