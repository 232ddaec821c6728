/*
 * Builds and drives a Swing tab with one check box for switching call waiting on or off, plus
 * Current Values, Save, Apply, Cancel and Help buttons. Labels come from the callWait screen
 * resource map that the constructor loads. Private getters build the panel tree lazily, and
 * createGUI triggers them through getTelNumbersPanel before it wires the buttons to a
 * CallWaitingListener. Outgoing data goes through setUpdateModel, which turns the check box into a
 * CCWAInfo for TelephonyServiceManager. Incoming data goes through UpdateUIDataFromUT, which reads
 * that manager's command response and feeds each entry to refresh. createGUI must run before
 * notifyUTConnected, setUpdateModel or UpdateUIDataFromUT, because those use the components it
 * causes to be created.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.event.CallWaitingListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.TelClassHelper;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class CallWaitingTab extends JPanel implements TelSupplementaryServicesUI {

	private String m_smyAliasName = "CallWaitingTab";

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	private JPanel TelNumbersPanel = null;
	private JPanel TitlePanel = null;
	private JPanel m_bottomPanel;
	private JPanel CurrValuesPanel = null;
	private JPanel buttonsPanel = null;
	private JPanel TopPanel = null;
	private JButton s_applyButton;
	private JButton s_saveButton;
	private JButton s_currentValuesButton;
	private JCheckBox s_stEnableCallWaitCheckBox;
	private JPanel helpPanel = null;
	private JPanel OKPanel = null;

	private CallWaitingListener m_CallWaitingListener;
	/**
	 * Screen labels keyed by name: cancel, help, currValues, apply, save, title, success, info. If
	 * loading fails this stays an empty map, so every lookup returns null and the components show
	 * no text.
	 */
	private Map m_screenLabelsHashMap = new HashMap();
	private TelephonyWindow m_telWindow;
	private JButton m_helpButton;
	private JButton m_cancelButton;
	private JPanel m_upperbottomPanel;
	private CallWaitingTab m_CallWaitingTab;

	public CallWaitingTab() {
		super();

			// On either failure the MMI_9001 message is shown and the field keeps its empty
			// initial map, so the tab still builds, but without labels.
			try {
				m_screenLabelsHashMap = ScreenResourceManager
						.getScreenElements("callWait");

			} catch (FileNotFoundException e) {
				MessageHandler.getMessageHandler().displayMessage("MMI_9001",
						"callWait_en.ini");

			} catch (MissingResourceException e) {
				MessageHandler.getMessageHandler().displayMessage("MMI_9001",
						"callWait_en.ini");
			}

	}

	/**
	 * Returns a new, unbuilt instance rather than this one, and also stores it in
	 * m_CallWaitingTab; the caller must still call createGUI on the result.
	 */
	public CallWaitingTab getCallwaitingTab() {
		m_CallWaitingTab = new CallWaitingTab();
		return m_CallWaitingTab;
	}

	/**
	 * Lays out this panel itself and returns this: the bordered check box area fills the center
	 * and the button rows sit at the south. Reaching every lazy getter below is what creates the
	 * button and check box fields.
	 */
	private JPanel getTelNumbersPanel() {

		setLayout(new java.awt.BorderLayout());
		add(getTopPanel(), java.awt.BorderLayout.CENTER);
		add(getButtonsPanel(), java.awt.BorderLayout.SOUTH);

		return this;

	}
	
	private JPanel getTitlePanel() {

		if (TitlePanel == null) {

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			// The top inset of 20 pushes the check box down from the panel edge, and weightx 1.0
			// with HORIZONTAL fill lets it stretch across the row.
			gridBagConstraints.insets = new Insets(20, 5, 0, 0);

			gridBagConstraints.weightx = 1.0;

			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

			TitlePanel = new JPanel();
			TitlePanel.setPreferredSize(new Dimension(575, 60));

			TitlePanel.setLayout(new GridBagLayout());

			TitlePanel.add(getS_stEnableCallWaitCheckBox(), gridBagConstraints);

		}

		return TitlePanel;

	}

	private JPanel getM_bottomPanel() {

		if (m_bottomPanel == null) {

			m_bottomPanel = new JPanel();

			// The nested getter returns the field just assigned, since it is no longer null, so
			// the BoxLayout targets the same panel it is installed on. BoxLayout rejects a target
			// that differs from the container using it.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.X_AXIS));

			m_bottomPanel.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width,
					TelephonyWindow.InnerPanel_Height));

			m_bottomPanel.setBorder(new EtchedBorder());

			// Along the X axis the help group sits on the left and the Save/Apply/Cancel group on
			// the right.
			m_bottomPanel.add(getHelpPanel(), null);

			m_bottomPanel.add(getOKPanel(), null);
		}

		return m_bottomPanel;
	}

	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton.setText((String) m_screenLabelsHashMap.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;

	}

	private JButton getM_helpButton() {

		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
			m_helpButton.setFont(ConstantClass.T3FONT);

		}

		return m_helpButton;
	}

	private JPanel getCurrValuesPanel() {

		if (CurrValuesPanel == null) {

			CurrValuesPanel = new JPanel();

			CurrValuesPanel.setLayout(new FlowLayout());

			CurrValuesPanel.add(getS_currentValuesButton());

		}

		return CurrValuesPanel;
	}

	private JButton getS_currentValuesButton() {

		if (s_currentValuesButton == null) {

			s_currentValuesButton = new JButton();

			s_currentValuesButton.setText((String) m_screenLabelsHashMap
					.get("currValues"));

			s_currentValuesButton.setFont(ConstantClass.T3FONT);

		}

		return s_currentValuesButton;

	}

	private JPanel getButtonsPanel() {

		if (buttonsPanel == null) {

			buttonsPanel = new JPanel();

			// As in getM_bottomPanel, the nested call returns the panel just created, so the
			// layout target matches. The Y axis stacks the Current Values row above the bottom
			// row.
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),
					BoxLayout.Y_AXIS));

			buttonsPanel.add(getCurrValuesPanel(), null);

			buttonsPanel.add(getM_bottomPanel(), null);

		}

		return buttonsPanel;

	}

	private JPanel getTopPanel() {

		if (TopPanel == null) {

			FlowLayout f1 = new FlowLayout();
			f1.setAlignment(FlowLayout.LEFT);
			f1.setHgap(5);
			f1.setVgap(5);

			TopPanel = new JPanel();
			TopPanel.setLayout(f1);

			TopPanel.add(getTitlePanel());

			TopPanel.setBorder(new EtchedBorder());

		}

		return TopPanel;

	}

	private JButton getS_applyButton() {
		if (s_applyButton == null) {
			s_applyButton = new JButton();

			s_applyButton
					.setText((String) m_screenLabelsHashMap.get("apply"));
			s_applyButton.setFont(ConstantClass.T3FONT);

		}

		return s_applyButton;
	}

	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new JPanel();
			FlowLayout f1 = new FlowLayout(FlowLayout.LEFT);
			helpPanel.setLayout(f1);
			helpPanel.add(getM_helpButton());
		}
		return helpPanel;

	}

	private JPanel getOKPanel() {
		if (OKPanel == null) {
			OKPanel = new JPanel();
			FlowLayout f1 = new FlowLayout(FlowLayout.RIGHT);
			OKPanel.setLayout(f1);
			OKPanel.add(getS_saveButton());
			OKPanel.add(getS_applyButton());
			OKPanel.add(getM_cancelButton());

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

	private JCheckBox getS_stEnableCallWaitCheckBox() {

		if (s_stEnableCallWaitCheckBox == null) {

			s_stEnableCallWaitCheckBox = new JCheckBox();
			s_stEnableCallWaitCheckBox.setText((String) m_screenLabelsHashMap
					.get("title"));
			s_stEnableCallWaitCheckBox.setPreferredSize(new java.awt.Dimension(
					225, 40));
			s_stEnableCallWaitCheckBox.setFont(ConstantClass.T3FONT);

		}

		return s_stEnableCallWaitCheckBox;

	}	
	
		/**
		 * Stores the owning window and creates one listener that is shared by the four command
		 * buttons.
		 */
		public void createGUI(TelephonyWindow telWindow) {
		this.m_telWindow = telWindow;
		m_CallWaitingListener = new CallWaitingListener(this);
		// This call must come first: the button fields below exist only after the lazy getters it
		// reaches have run, and dereferencing them earlier would throw NullPointerException.
		getTelNumbersPanel();
		this.s_currentValuesButton.setFont(ConstantClass.T3FONT);
		// CallWaitingListener receives these action command strings and uses them to tell the
		// buttons apart.
		this.s_currentValuesButton.setActionCommand("CurrentValues");
		this.s_currentValuesButton.addActionListener(m_CallWaitingListener);
		com.weldazo.security.service.SecurityManager
				.getSecurityManager().getSessionInfo().getUTProfileName();
		this.s_applyButton.setFont(ConstantClass.T3FONT);
		this.s_applyButton.setActionCommand("Apply");
		this.s_applyButton.addActionListener(m_CallWaitingListener);
		this.s_saveButton.setFont(ConstantClass.T3FONT);
		this.s_saveButton.setActionCommand("Save");
		this.s_saveButton.addActionListener(m_CallWaitingListener);
		this.m_cancelButton.setFont(ConstantClass.T3FONT);
		this.m_cancelButton.setActionCommand("Cancel");
		this.m_cancelButton.addActionListener(m_CallWaitingListener);
		m_helpButton.setFont(ConstantClass.T3FONT);
		// Help does not go through the shared listener; it opens the TELSETT_CALLWAITING help
		// topic directly.
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				IMDHelpBroker imdHelpBroker = IMDHelpBroker
						.getIMDHelpBroker();
				imdHelpBroker.displayHelpInMainWindow("TELSETT_CALLWAITING",
						true);
			}
		});

	}

	/**
	 * Packs the check box state into a CCWAInfo and hands it to the service manager as input data.
	 * For example, a checked box gives ("1", "1", voice class), and an unchecked box gives ("1",
	 * "0", voice class).
	 */
	public void setUpdateModel() {

		String classx = TelClassHelper.getClassX("Voice");

		Object arg[] = { null, null, null };

		String enabled;

		if (this.s_stEnableCallWaitCheckBox.isSelected())

			enabled = "1";

		else

			enabled = "0";

		// The first field is always "1"; only the second field depends on the check box.
		arg[0] = "1";

		arg[1] = enabled;

		arg[2] = classx;
		
		
		TelephonyServiceManager.getTelephonyServiceManager().setInputData(new CCWAInfo(
				(String) arg[0], (String) arg[1], (String) arg[2]));

	}	

	/*
	 * Sets the call waiting check box from the status of a CCWA response
	 */

	private void refresh(CCWAInfo ccwa) {
		String classx = null;

		// The box is cleared first, so a null entry, a class other than 1, 7 or 3, or a status
		// other than "0" or "1" all leave it unchecked. Class " 7 " with status "1" trims to a
		// match and checks the box. Class "4" with status "1" leaves it unchecked. A non-null
		// entry must carry non-null class and status strings for the trim calls.
		s_stEnableCallWaitCheckBox.setSelected(false);	

		if (ccwa != null) {

			classx = ccwa.getClassX().trim();

			if (classx.equals("1")) {

				if (ccwa.getStatus().trim().equals("1")) {

					s_stEnableCallWaitCheckBox.setSelected(true);

				} else if (ccwa.getStatus().trim().equals("0")) {

					s_stEnableCallWaitCheckBox.setSelected(false);
				}

			} else if (classx.equals("7")) {

				if (ccwa.getStatus().trim().equals("1")) {

					s_stEnableCallWaitCheckBox.setSelected(true);

				} else if (ccwa.getStatus().trim().equals("0")) {

					s_stEnableCallWaitCheckBox.setSelected(false);
				}
			} else if (classx.equals("3")) {

				if (ccwa.getStatus().trim().equals("1")) {

					s_stEnableCallWaitCheckBox.setSelected(true);

				} else if (ccwa.getStatus().trim().equals("0")) {

					s_stEnableCallWaitCheckBox.setSelected(false);
				}
			}

		}
	}
	
	public TelephonyWindow getTelephonyWindow() {

		return m_telWindow;

	}
	
	/**
	 * Only Apply, Save and Current Values follow the connection state; Help and Cancel are left as
	 * they are.
	 */
	public void notifyUTConnected(boolean connected) {		
			this.s_applyButton.setEnabled(connected);
			this.s_saveButton.setEnabled(connected);
			this.s_currentValuesButton
					.setEnabled(connected);
	}
	

	/**
	 * Applies the latest command response to the check box, then shows a one-time success dialog.
	 */
	public void UpdateUIDataFromUT() {
		Object response = TelephonyServiceManager.getTelephonyServiceManager()
				.getCommandResponse();

		// A non-List response is only printed and the check box keeps its previous state. An empty
		// list also leaves the check box unchanged.
		if (response instanceof java.util.List) {

			List ssList = (List) response;

			for (int cnt = 0; cnt < ssList.size(); cnt++) {

				// Each list element must be a CCWAInfo, or this cast throws ClassCastException.
				CCWAInfo ccwa = (CCWAInfo) ssList.get(cnt);

				refresh(ccwa);

				String classx = ccwa.getClassX();

				// This untrimmed comparison stops the loop at the first class "1" entry, so that
				// entry decides the final state. For [class 7 status 1, class 1 status 0], the box
				// is checked and then unchecked, and the loop stops. With no class "1" entry, the
				// last element decides. Here " 1" would not stop the loop, although refresh would
				// accept it.
				if (classx.equals("1")) {
					break;
				}

			}

		} else {
			System.out.println("response in CallWaitingTab si  " + response);
		}
		// The dialog appears only while the manager's message flag is false. Setting the flag
		// afterward means later calls skip it for as long as the flag stays true.
		if (!TelephonyServiceManager.getTelephonyServiceManager().getMessageFlag()) {
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

				
			JOptionDialog.showMessageDialog(
					LaunchPadUI.getLaunchPadUI().getMainFrame(),
					(String) m_screenLabelsHashMap.get("success"),
					(String) m_screenLabelsHashMap.get("info"),
					JOptionPane.INFORMATION_MESSAGE, icon);
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);

		}
	}

}
