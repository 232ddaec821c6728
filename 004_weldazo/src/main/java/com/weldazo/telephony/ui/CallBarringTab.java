/*
 * A Swing tab that shows and edits call barring for one service class at a time, chosen in a combo
 * box. The constructor only loads the screen labels; createGUI must run before any other method,
 * because it lays out the panel, which lazily builds every component, and then wires the buttons
 * to a CallBarringListener. That listener reads user choices back through the public getters.
 * Stored barring states come from TelephonyServiceManager. refresh() reads the settings map for
 * the selected class, and updateUIDataFromUT applies the latest lock response. Both tick the four
 * facility checkboxes.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.event.CallBarringListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.UTSupportServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EtchedBorder;

/**
 * This class has all GUI elements & communicates with Listener class to interact
 * with o business logic Which displays various options for call barring
 */
public class CallBarringTab extends JPanel implements
		TelSupplementaryServicesUI {

	private static final long serialVersionUID = 1L;// To neglect warning

	private JPanel TitlePanel = null;

	private JPanel NumbersTablePanel = null;

	/**
	 * Ticked by both refresh methods when facility AO reports status 1, and read back through
	 * isBarrAllCB.
	 */
	private JCheckBox s_stBarrAllOutCB;

	/**
	 * Follows facility OX in both refresh methods and is read through isBarrALLIntern.
	 */
	private JCheckBox s_stBarrAllOutInternCB;

	/**
	 * Follows facility IR in both refresh methods and is read through isBarrIncomRoam.
	 */
	private JCheckBox s_stBarrIncomingRoamingCB;

	/**
	 * Follows facility AI in both refresh methods and is read through isBarrIncomCB.
	 */
	private JCheckBox s_stBarrIncomingCB;

	/**
	 * Cancel-all box. Ticking it clears and disables the four boxes above. The refresh methods
	 * never tick it; only an AB response with status 0 unticks it.
	 */
	private JCheckBox s_stCancelBarrCB;

	/**
	 * Holds TELClassX items. The classX code of the selected item picks which settings map
	 * getSelectedServiceMap returns.
	 */
	private JComboBox s_stTelNumComboBox;

	private JPasswordField s_stBarringPinPasswordField;

	private JLabel m_barringPinLabel;

	private JPanel barPanel = null;

	private JPanel NumMainPanel = null;

	private JPanel CurrValuesPanel = null;

	private JButton s_currentValuesButton = null;

	private JPanel OKPanel = null;

	private JPanel m_bottomPanel;

	/**
	 * Created in createGUI with this tab. It receives the action commands of the apply, current
	 * values and cancel buttons.
	 */
	private CallBarringListener m_CallBarringListener;

	/**
	 * Screen labels looked up by keys such as "apply", "cancel" and "barringPin". It stays null if
	 * the constructor's lookup throws.
	 */
	private Map<String, String> m_screenLabelsHashMap;

	private TelephonyWindow m_telWindow;

	private JButton m_helpButton;

	private JButton m_cancelButton;

	/**
	 * Assigned only by getInstance, which stores the newly built tab here.
	 */
	private CallBarringTab m_CallBarringTab;

	/**
	 * All five apply buttons show the same "apply" label. Only the action commands set in
	 * createGUI tell them apart for the listener.
	 */
	private JButton s_barrAllOutApplyButton;

	private JButton s_barrAllOutIntrnApplyButton;

	private JButton s_barrAllInRoamingApplyButton;

	private JButton s_barrAllInApplyButton;

	private JButton s_cancelBarrApplyButton;

	/**
	 * Builds no components; they are created lazily when createGUI lays out the panel. If either
	 * exception is thrown, its message is shown and m_screenLabelsHashMap keeps its null default.
	 */
	public CallBarringTab() {
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("callbarring");
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	/**
	 * Each call constructs a fresh tab, which loads its labels anew. The new tab has no components
	 * until its own createGUI runs.
	 */
	public CallBarringTab getInstance() {
		m_CallBarringTab = new CallBarringTab();
		return m_CallBarringTab;
	}

	/**
	 * This method initializes this(Call Barriing panel)
	 * 
	 * @return JPanel MainPanel
	 */
	private JPanel getTelNumbersPanel() {
		// Lays out this tab itself and returns it: the class selector goes north, the pin and
		// option grid in the centre, and the current values, help and cancel buttons south.
		// Calling the getters here creates every component. createGUI depends on this before it
		// touches the component fields directly.
		this.setLayout(new BorderLayout());
		this.add(getTitlePanel(), BorderLayout.NORTH);

		this.add(getNumMainPanel(), BorderLayout.CENTER);

		this.add(getM_bottomPanel(), BorderLayout.SOUTH);
		this.setPreferredSize(new Dimension(TelephonyWindow.MainPanel_Width,
				TelephonyWindow.MainPanel_Height));

		return this;
	}

	/**
	 * This method initializes TitlePanel to set TEL services class type Voice,
	 * Data, SMS, Fax etc.
	 * 
	 * @return JPanel TitlePanel
	 */
	private JPanel getTitlePanel() {
		// Built once. Later calls return the same panel, so the combo box is added only one time.
		if (TitlePanel == null) {
			TitlePanel = new JPanel();
			TitlePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
			TitlePanel.setPreferredSize(new Dimension(600, 45));
			TitlePanel.add(getS_stTelNumComboBox(), null);
		}
		return TitlePanel;
	}

	/**
	 * This method initializes NumbersTablePanel JPanel
	 * 
	 * @return JPanel NumbersTablepanel
	 */
	private JPanel getNumbersTablePanel() {
		if (NumbersTablePanel == null) {
			// Two-column grid. Checkboxes sit in column 0 with weightx 1, so they take any spare
			// width. Apply buttons sit in column 1, and rows 0 to 4 pair each checkbox with its
			// button. Only the buttons' top insets differ from row to row.
			GridBagConstraints s_barrAllOutApplyButtonGridBagConstraints = new GridBagConstraints();
			GridBagConstraints s_barrAllOutIntrnApplyButtonGridBagConstraints = new GridBagConstraints();
			GridBagConstraints s_barrAllInRoamingApplyButtonGridBagConstraints = new GridBagConstraints();
			GridBagConstraints s_barrAllInApplyButtonGridBagConstraints = new GridBagConstraints();
			GridBagConstraints s_cancelBarrApplyButtonGridBagConstraints = new GridBagConstraints();
			GridBagConstraints s_stBarrAllOutCBGrConstraints = new GridBagConstraints();
			GridBagConstraints s_stBarrAllOutInternGrConstraints = new GridBagConstraints();
			GridBagConstraints s_stBarrIncomingRoamingGrConstraints = new GridBagConstraints();
			GridBagConstraints s_stBarrIncomingGrConstraints = new GridBagConstraints();
			GridBagConstraints s_stCancelBarrGrConstraints = new GridBagConstraints();

			s_barrAllOutApplyButtonGridBagConstraints.gridx = 1;
			s_barrAllOutApplyButtonGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_barrAllOutApplyButtonGridBagConstraints.insets = new Insets(4, 0,
					0, 5);
			s_barrAllOutApplyButtonGridBagConstraints.gridy = 0;

			s_barrAllOutIntrnApplyButtonGridBagConstraints.gridx = 1;
			s_barrAllOutIntrnApplyButtonGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_barrAllOutIntrnApplyButtonGridBagConstraints.insets = new Insets(
					0, 0, 0, 5);
			s_barrAllOutIntrnApplyButtonGridBagConstraints.gridy = 1;

			s_barrAllInRoamingApplyButtonGridBagConstraints.gridx = 1;
			s_barrAllInRoamingApplyButtonGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_barrAllInRoamingApplyButtonGridBagConstraints.insets = new Insets(
					3, 0, 0, 5);
			s_barrAllInRoamingApplyButtonGridBagConstraints.gridy = 2;

			s_barrAllInApplyButtonGridBagConstraints.gridx = 1;
			s_barrAllInApplyButtonGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_barrAllInApplyButtonGridBagConstraints.insets = new Insets(6, 0,
					0, 5);
			s_barrAllInApplyButtonGridBagConstraints.gridy = 3;

			s_cancelBarrApplyButtonGridBagConstraints.gridx = 1;
			s_cancelBarrApplyButtonGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_cancelBarrApplyButtonGridBagConstraints.insets = new Insets(5, 0,
					0, 5);
			s_cancelBarrApplyButtonGridBagConstraints.gridy = 4;

			s_stBarrAllOutCBGrConstraints.gridx = 0;
			s_stBarrAllOutCBGrConstraints.anchor = GridBagConstraints.WEST;
			s_stBarrAllOutCBGrConstraints.weightx = 1.0;
			s_stBarrAllOutCBGrConstraints.weighty = 1.0;
			s_stBarrAllOutCBGrConstraints.insets = new Insets(0, 5, 0, 5);
			s_stBarrAllOutCBGrConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_stBarrAllOutCBGrConstraints.gridy = 0;

			s_stBarrAllOutInternGrConstraints.gridx = 0;
			s_stBarrAllOutInternGrConstraints.anchor = GridBagConstraints.WEST;
			s_stBarrAllOutInternGrConstraints.weightx = 1.0;
			s_stBarrAllOutInternGrConstraints.weighty = 1.0;
			s_stBarrAllOutInternGrConstraints.insets = new Insets(0, 5, 0, 5);
			s_stBarrAllOutInternGrConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_stBarrAllOutInternGrConstraints.gridy = 1;

			s_stBarrIncomingRoamingGrConstraints.gridx = 0;
			s_stBarrIncomingRoamingGrConstraints.anchor = GridBagConstraints.WEST;
			s_stBarrIncomingRoamingGrConstraints.weightx = 1.0;
			s_stBarrIncomingRoamingGrConstraints.weighty = 1.0;
			s_stBarrIncomingRoamingGrConstraints.insets = new Insets(0, 5, 0, 5);
			s_stBarrIncomingRoamingGrConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_stBarrIncomingRoamingGrConstraints.gridy = 2;

			s_stBarrIncomingGrConstraints.gridx = 0;
			s_stBarrIncomingGrConstraints.anchor = GridBagConstraints.WEST;
			s_stBarrIncomingGrConstraints.weightx = 1.0;
			s_stBarrIncomingGrConstraints.weighty = 1.0;
			s_stBarrIncomingGrConstraints.insets = new Insets(0, 5, 0, 5);
			s_stBarrIncomingGrConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_stBarrIncomingGrConstraints.gridy = 3;

			s_stCancelBarrGrConstraints.gridx = 0;
			s_stCancelBarrGrConstraints.anchor = GridBagConstraints.WEST;
			s_stCancelBarrGrConstraints.weightx = 1.0;
			s_stCancelBarrGrConstraints.weighty = 1.0;
			s_stCancelBarrGrConstraints.insets = new Insets(0, 5, 0, 5);
			s_stCancelBarrGrConstraints.fill = GridBagConstraints.HORIZONTAL;
			s_stCancelBarrGrConstraints.gridy = 4;

			// The grid is preferred at 585 by 100 pixels, although five 40-pixel checkboxes ask
			// for more height. GridBagLayout then shrinks its cells to fit.
			NumbersTablePanel = new JPanel();
			NumbersTablePanel.setPreferredSize(new Dimension(585, 100));
			NumbersTablePanel.setLayout(new GridBagLayout());
			NumbersTablePanel.add(getS_stBarrAllOutCB(),
					s_stBarrAllOutCBGrConstraints);
			NumbersTablePanel.add(getS_stBarrAllOutInternCB(),
					s_stBarrAllOutInternGrConstraints);
			NumbersTablePanel.add(getS_stBarrIncomingRoamingCB(),
					s_stBarrIncomingRoamingGrConstraints);
			NumbersTablePanel.add(getS_stBarrIncomingCB(),
					s_stBarrIncomingGrConstraints);
			NumbersTablePanel.add(getS_stCancelBarrCB(),
					s_stCancelBarrGrConstraints);
			NumbersTablePanel.add(getS_barrAllOutApplyButton(),
					s_barrAllOutApplyButtonGridBagConstraints);
			NumbersTablePanel.add(getS_barrAllOutIntrnApplyButton(),
					s_barrAllOutIntrnApplyButtonGridBagConstraints);
			NumbersTablePanel.add(getS_barrAllInRoamingApplyButton(),
					s_barrAllInRoamingApplyButtonGridBagConstraints);
			NumbersTablePanel.add(getS_barrAllInApplyButton(),
					s_barrAllInApplyButtonGridBagConstraints);
			NumbersTablePanel.add(getS_cancelBarrApplyButton(),
					s_cancelBarrApplyButtonGridBagConstraints);

		}
		return NumbersTablePanel;
	}

	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();
			// BoxLayout needs its target container. The field is already assigned at this point,
			// so the nested getter call returns the same panel rather than recursing.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.Y_AXIS));
			m_bottomPanel.add(getCurrValuesPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);

		}
		return m_bottomPanel;
	}

	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			// The label stays null if the "cancel" key is absent from the map.
			m_cancelButton.setText(m_screenLabelsHashMap.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;
	}

	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText(m_screenLabelsHashMap.get("help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
		}
		return m_helpButton;
	}

	/**
	 * This method initializes s_stTelNumComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getS_stTelNumComboBox() {
		// Starts empty. createGUI fills it with the supported service classes.
		if (s_stTelNumComboBox == null) {
			s_stTelNumComboBox = new JComboBox();
			s_stTelNumComboBox.setPreferredSize(new Dimension(150, 25));
			s_stTelNumComboBox.setFont(ConstantClass.T3FONT);
		}
		return s_stTelNumComboBox;
	}

	/**
	 * This method initializes barPanel JPanel
	 * 
	 * @return JPanel
	 */
	private JPanel getBarPanel() {
		// The pin label is created only here, together with the panel that shows it.
		if (barPanel == null) {
			m_barringPinLabel = new JLabel();
			m_barringPinLabel.setText(m_screenLabelsHashMap.get("barringPin"));
			m_barringPinLabel.setFont(ConstantClass.T3FONT);

			barPanel = new JPanel();
			barPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 15));
			barPanel.setPreferredSize(new Dimension(600, 45));
			barPanel.add(m_barringPinLabel, null);
			barPanel.add(getS_stBarringPinPasswordField(), null);
		}
		return barPanel;
	}

	/**
	 * This method initializes s_stBarringPinPasswordField
	 * 
	 * @return javax.swing.JPasswordField
	 */
	private JPasswordField getS_stBarringPinPasswordField() {
		if (s_stBarringPinPasswordField == null) {
			s_stBarringPinPasswordField = new JPasswordField();
			// 50 by 20 pixels leaves room for a short code only. The listener reads the content
			// through getBarrPinPassword.
			s_stBarringPinPasswordField.setPreferredSize(new Dimension(50, 20));
			s_stBarringPinPasswordField.setFont(ConstantClass.T3FONT);
		}
		return s_stBarringPinPasswordField;
	}

	/**
	 * This method initializes s_stBarrAllOutCB
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stBarrAllOutCB() {
		if (s_stBarrAllOutCB == null) {
			s_stBarrAllOutCB = new JCheckBox();
			// Wrapping the label in html tags makes Swing render it as HTML. A long text can then
			// wrap onto more lines inside the 430 by 40 pixel box.
			s_stBarrAllOutCB.setText("<html>"
					+ m_screenLabelsHashMap.get("barrAllOut") + "</html>");
			s_stBarrAllOutCB.setPreferredSize(new Dimension(430, 40));
			s_stBarrAllOutCB.setFont(ConstantClass.T3FONT);
		}
		return s_stBarrAllOutCB;
	}

	/**
	 * This method initializes s_stBarrAllOutInternCB
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stBarrAllOutInternCB() {
		if (s_stBarrAllOutInternCB == null) {
			s_stBarrAllOutInternCB = new JCheckBox();
			s_stBarrAllOutInternCB.setText("<html>"
					+ m_screenLabelsHashMap.get("barrAllOutIntrn") + "</html>");
			s_stBarrAllOutInternCB.setPreferredSize(new Dimension(430, 40));
			s_stBarrAllOutInternCB.setFont(ConstantClass.T3FONT);
		}
		return s_stBarrAllOutInternCB;
	}

	/**
	 * This method initializes s_stBarrIncomingRoamingCB
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stBarrIncomingRoamingCB() {
		if (s_stBarrIncomingRoamingCB == null) {
			s_stBarrIncomingRoamingCB = new JCheckBox();
			s_stBarrIncomingRoamingCB.setText("<html>"
					+ m_screenLabelsHashMap.get("barrAllInRoam") + "</html>");
			s_stBarrIncomingRoamingCB.setPreferredSize(new Dimension(430, 40));
			s_stBarrIncomingRoamingCB.setFont(ConstantClass.T3FONT);
		}
		return s_stBarrIncomingRoamingCB;
	}

	/**
	 * This method initializes s_stBarrIncomingCB
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stBarrIncomingCB() {
		if (s_stBarrIncomingCB == null) {
			s_stBarrIncomingCB = new JCheckBox();
			s_stBarrIncomingCB.setText("<html>"
					+ m_screenLabelsHashMap.get("barrAllIn") + "</html>");
			s_stBarrIncomingCB.setPreferredSize(new Dimension(430, 40));
			s_stBarrIncomingCB.setFont(ConstantClass.T3FONT);
		}
		return s_stBarrIncomingCB;
	}

	/**
	 * This method initializes s_stCancelBarrCB
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stCancelBarrCB() {
		if (s_stCancelBarrCB == null) {
			s_stCancelBarrCB = new JCheckBox();
			s_stCancelBarrCB.setText("<html>"
					+ m_screenLabelsHashMap.get("cancelBarr") + "</html>");
			s_stCancelBarrCB.setPreferredSize(new Dimension(430, 40));
			s_stCancelBarrCB.setFont(ConstantClass.T3FONT);
		}
		return s_stCancelBarrCB;
	}

	/**
	 * This method initializes s_barrAllOutApplyButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_barrAllOutApplyButton() {
		// The five apply buttons are built the same way and differ only in their field.
		if (s_barrAllOutApplyButton == null) {
			s_barrAllOutApplyButton = new JButton();
			s_barrAllOutApplyButton.setText(m_screenLabelsHashMap.get("apply"));
			s_barrAllOutApplyButton.setFont(ConstantClass.T3FONT);
		}
		return s_barrAllOutApplyButton;
	}

	/**
	 * This method initializes s_barrAllOutIntrnApplyButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_barrAllOutIntrnApplyButton() {
		if (s_barrAllOutIntrnApplyButton == null) {
			s_barrAllOutIntrnApplyButton = new JButton();
			s_barrAllOutIntrnApplyButton.setText(m_screenLabelsHashMap
					.get("apply"));
			s_barrAllOutIntrnApplyButton.setFont(ConstantClass.T3FONT);
		}
		return s_barrAllOutIntrnApplyButton;
	}

	/**
	 * This method initializes s_barrAllInRoamingApplyButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_barrAllInRoamingApplyButton() {
		if (s_barrAllInRoamingApplyButton == null) {
			s_barrAllInRoamingApplyButton = new JButton();
			s_barrAllInRoamingApplyButton.setText(m_screenLabelsHashMap
					.get("apply"));
			s_barrAllInRoamingApplyButton.setFont(ConstantClass.T3FONT);
		}
		return s_barrAllInRoamingApplyButton;
	}

	/**
	 * This method initializes s_barrAllInApplyButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_barrAllInApplyButton() {
		if (s_barrAllInApplyButton == null) {
			s_barrAllInApplyButton = new JButton();
			s_barrAllInApplyButton.setText(m_screenLabelsHashMap.get("apply"));
			s_barrAllInApplyButton.setFont(ConstantClass.T3FONT);
		}
		return s_barrAllInApplyButton;
	}

	/**
	 * This method initializes s_cancelBarrApplyButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_cancelBarrApplyButton() {
		if (s_cancelBarrApplyButton == null) {
			s_cancelBarrApplyButton = new JButton();
			s_cancelBarrApplyButton.setText(m_screenLabelsHashMap.get("apply"));
			s_cancelBarrApplyButton.setFont(ConstantClass.T3FONT);
		}
		return s_cancelBarrApplyButton;
	}

	/**
	 * This method initializes NumMainPanel
	 * 
	 * @return JPanel
	 */
	private JPanel getNumMainPanel() {
		// The pin row goes north and the option grid west. The etched border frames both as one
		// group.
		if (NumMainPanel == null) {
			NumMainPanel = new JPanel();
			NumMainPanel.setLayout(new BorderLayout());
			NumMainPanel.add(getBarPanel(), BorderLayout.NORTH);

			NumMainPanel.add(getNumbersTablePanel(), BorderLayout.WEST);
			NumMainPanel.setBorder(new EtchedBorder());
		}
		return NumMainPanel;
	}

	/**
	 * This method initializes CurrentValues JPanel
	 * 
	 * @return JPanel CurrValuesPanel
	 */
	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new JPanel();
			CurrValuesPanel.setLayout(new FlowLayout());

			CurrValuesPanel.add(getS_currentValuesButton(), null);
		}
		return CurrValuesPanel;
	}

	/**
	 * This method initializes s_currentValuesButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_currentValuesButton() {
		if (s_currentValuesButton == null) {
			s_currentValuesButton = new JButton();
			// The "currValBtn" label names the button whose "CurrentValues" command is handled by
			// the listener.
			s_currentValuesButton.setText(m_screenLabelsHashMap
					.get("currValBtn"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);

		}
		return s_currentValuesButton;
	}

	/**
	 * This method initializes OK Panel
	 * 
	 * @return JPanel OKPanel
	 */
	private JPanel getOKPanel() {
		if (OKPanel == null) {
			OKPanel = new JPanel();
			// Help sits at the left and cancel at the right. Horizontal glue pushes them apart,
			// and 5-pixel struts keep them off the edges.
			OKPanel.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width, 40));
			// As in getM_bottomPanel, the field is set before this call, so the getter returns the
			// same panel.
			OKPanel.setLayout(new BoxLayout(getOKPanel(), BoxLayout.X_AXIS));
			OKPanel.add(Box.createHorizontalStrut(5));
			OKPanel.add(getM_helpButton(), null);
			OKPanel.add(Box.createHorizontalGlue());
			OKPanel.add(getM_cancelButton(), null);
			OKPanel.add(Box.createHorizontalStrut(5));

			OKPanel.setBorder(new EtchedBorder());
		}
		return OKPanel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.weldazo.telephony.ui.TelSupplementaryServicesUI#createGUI(com.weldazo.telephony.ui.TelephonyWindow)
	 */
	@Override
	public void createGUI(TelephonyWindow p_telephonyWindow) {
		// Order matters here. The window and listener are stored first, then getTelNumbersPanel
		// creates the components, and only then are the component fields used below.
		m_telWindow = p_telephonyWindow;
		m_CallBarringListener = new CallBarringListener(this);

		getTelNumbersPanel();

		// Fill the combo box with the services supported by the card
		List utSupportedServices = UTSupportServices.getUTSupportedServices();
		TELClassX telClassX = null;
		// Each supported class is added in list order. A class named "Voice", compared without
		// regard to case, becomes the selection, and if several match the last one wins. If none
		// match, the default combo model keeps the first added item selected.
		for (int index = 0; index < utSupportedServices.size(); index++) {
			telClassX = (TELClassX) utSupportedServices.get(index);
			s_stTelNumComboBox.addItem(telClassX);
			if (telClassX.getClassXName().equalsIgnoreCase("Voice")) {
				s_stTelNumComboBox.setSelectedIndex(index);
			}
		}
		// This listener is registered after the combo is filled, so the selections made while
		// filling do not trigger a refresh. A class change clears the four boxes, unticks
		// cancel-all and reloads from the new class's map. Facilities missing from that map
		// therefore stay unticked. If cancel-all was ticked, unticking it fires its item listener,
		// which re-enables the boxes and their apply buttons.
		s_stTelNumComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				updateFacilityStatus(false);
				s_stCancelBarrCB.setSelected(false);
				refresh();
			}
		});

		/** SET ACTION COMMAND STRING TO ALLOW AN ACTION LISTENER TO IDENTIFY THEIR CALLING COMPONENT **/
		s_barrAllOutApplyButton.setActionCommand("BarrAllOut");
		// The listener tells the buttons apart by these command strings, so they must match what
		// CallBarringListener expects.
		s_barrAllOutApplyButton.addActionListener(m_CallBarringListener);

		s_barrAllOutIntrnApplyButton.setActionCommand("BarrAllOutIntrn");
		s_barrAllOutIntrnApplyButton.addActionListener(m_CallBarringListener);

		s_barrAllInRoamingApplyButton.setActionCommand("BarrAllInRoam");
		s_barrAllInRoamingApplyButton.addActionListener(m_CallBarringListener);
		s_barrAllInRoamingApplyButton.setFont(ConstantClass.T3FONT);

		s_barrAllInApplyButton.setActionCommand("BarrAllIn");
		s_barrAllInApplyButton.addActionListener(m_CallBarringListener);

		s_stCancelBarrCB.setActionCommand("cancelBarr");
		// Ticking cancel-all clears and disables the four facility boxes and their apply buttons,
		// and enables only the cancel-all apply button. Unticking reverses the enabled states but
		// leaves the boxes cleared, and the initial false value is always overwritten. For
		// example, ticking it with AO ticked leaves AO unticked and greyed out.
		s_stCancelBarrCB.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent itemevent) {

				boolean enabled = false;
				if (s_stCancelBarrCB.isSelected()) {
					enabled = false;
					updateFacilityStatus(enabled);
					s_cancelBarrApplyButton.setEnabled(true);
				} else {
					enabled = true;
					s_cancelBarrApplyButton.setEnabled(false);
				}

				s_stBarrIncomingCB.setEnabled(enabled);
				s_stBarrIncomingRoamingCB.setEnabled(enabled);
				s_stBarrAllOutInternCB.setEnabled(enabled);
				s_stBarrAllOutCB.setEnabled(enabled);
				updateApplyButtonStatus(enabled);
			}

		});
		s_cancelBarrApplyButton.setFont(ConstantClass.T3FONT);
		s_cancelBarrApplyButton.setActionCommand("CancelBarr");
		s_cancelBarrApplyButton.addActionListener(m_CallBarringListener);
		// Starts disabled to match the unticked cancel-all box; only the item listener above or
		// notifyUTConnected enable it.
		s_cancelBarrApplyButton.setEnabled(false);

		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_CallBarringListener);

		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_CallBarringListener);

		// Opens the help topic "TELSETT_CALLBARRING" in the main help window.
		m_helpButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						"TELSETT_CALLBARRING", true);
			}
		});
	}

	private void refresh() {
		// Reads the stored CLCKInfo map for the selected class. An unknown class code yields an
		// empty map, so nothing changes.
		Map map = getSelectedServiceMap();
		System.out.println("In the refresh " + map.size());
		for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
			Object element = iter.next();
			CLCKInfo clckInfo = (CLCKInfo) map.get(element);
			String fac = clckInfo.getFacility();
			String status = clckInfo.getStatus();
			System.out.println("Status :" + status);
			System.out.println("Facility:" + fac);
			// Facility codes are compared without regard to case. A status of "0" unticks and "1"
			// ticks; any other status leaves the box as it was. For example, OX with status 1
			// ticks the outgoing-international box. AB and unknown facilities are ignored here.
			if (fac.equalsIgnoreCase("AO")) {
				if (status.equalsIgnoreCase("0")) {
					s_stBarrAllOutCB.setSelected(false);
				} else if (status.equalsIgnoreCase("1")) {
					s_stBarrAllOutCB.setSelected(true);
				}
			} else if (fac.equalsIgnoreCase("OX")) {
				if (status.equalsIgnoreCase("0")) {
					s_stBarrAllOutInternCB.setSelected(false);
				} else if (status.equalsIgnoreCase("1")) {
					s_stBarrAllOutInternCB.setSelected(true);
				}
			} else if (fac.equalsIgnoreCase("IR")) {
				if (status.equalsIgnoreCase("0")) {
					s_stBarrIncomingRoamingCB.setSelected(false);
				} else if (status.equalsIgnoreCase("1")) {
					s_stBarrIncomingRoamingCB.setSelected(true);
				}
			} else if (fac.equalsIgnoreCase("AI")) {
				if (status.equalsIgnoreCase("0")) {
					s_stBarrIncomingCB.setSelected(false);
				} else if (status.equalsIgnoreCase("1")) {
					s_stBarrIncomingCB.setSelected(true);
				}
			}
		}
	}

	/**
	 * Method : refresh
	 * 
	 * This method refresh the value of UI elements.
	 * 
	 * @param : String
	 *            Facility
	 * 
	 */
	private void refresh(CLCKInfo il_CLCKInfo, String as_Facility) {

		// Unlike refresh(), this compares the facility case-sensitively and ticks a box for any
		// status other than "0". For example, IR with status "2" still ticks the roaming box.
		if (as_Facility.equals("AO")) {
			System.err.println("---------------STATUS--------AO---"
					+ il_CLCKInfo.getStatus());
			if (il_CLCKInfo.getStatus().equals("0")) {
				s_stBarrAllOutCB.setSelected(false);
			} else {
				s_stBarrAllOutCB.setSelected(true);
			}
		} else if (as_Facility.equals("OX")) {
			System.err.println("---------------STATUS--------OX---"
					+ il_CLCKInfo.getStatus());
			if (il_CLCKInfo.getStatus().equals("0")) {
				s_stBarrAllOutInternCB.setSelected(false);
			} else {
				s_stBarrAllOutInternCB.setSelected(true);
			}

		} else if (as_Facility.equals("IR")) {
			System.err.println("---------------STATUS--------IR---"
					+ il_CLCKInfo.getStatus());
			if (il_CLCKInfo.getStatus().equals("0")) {
				s_stBarrIncomingRoamingCB.setSelected(false);
			} else {
				s_stBarrIncomingRoamingCB.setSelected(true);
			}
		} else if (as_Facility.equals("AI")) {
			System.err.println("---------------STATUS--------AI---"
					+ il_CLCKInfo.getStatus());
			if (il_CLCKInfo.getStatus().equals("0")) {
				s_stBarrIncomingCB.setSelected(false);
			} else {
				s_stBarrIncomingCB.setSelected(true);
			}
		} else if (as_Facility.equals("AB")) {
			System.err.println("---------------STATUS--------AB---"
					+ il_CLCKInfo.getStatus());
			// Only unticking is possible for AB. If the box was ticked, this fires its item
			// listener and re-enables the facility boxes and apply buttons.
			if (il_CLCKInfo.getStatus().equals("0")) {
				s_stCancelBarrCB.setSelected(false);
			}
		}

	}

	/**
	 * Maps the class code to a settings map: "1" voice, "2" data, "4" fax and "8" SMS. Any other
	 * code returns the freshly built empty HashMap.
	 */
	private Map getSelectedServiceMap() {
		Map map = new HashMap();
		String classType = ((TELClassX) s_stTelNumComboBox.getSelectedItem())
				.getClassX();
		if (classType.equalsIgnoreCase("1")) {
			map = TelephonyServiceManager.getTelephonyServiceManager()
					.getCallBarrvoiceSettingsMap();
		} else if (classType.equalsIgnoreCase("2")) {
			map = TelephonyServiceManager.getTelephonyServiceManager()
					.getCallBarrdataSettingsMap();
		} else if (classType.equalsIgnoreCase("4")) {
			map = TelephonyServiceManager.getTelephonyServiceManager()
					.getCallBarrFAXSettingsMap();
		} else if (classType.equalsIgnoreCase("8")) {
			map = TelephonyServiceManager.getTelephonyServiceManager()
					.getCallBarrSMSSettingsMap();
		}
		return map;
	}

	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}

	/**
	 * Method : notifyUTConnected
	 * 
	 * This method enables or disables the apply buttons depending on the UT
	 * connection state.
	 * 
	 * @param : boolean
	 *            true to enable the apply buttons
	 * 
	 */
	protected void notifyUTConnected(boolean connected) {
		// Sets the four facility apply buttons and the cancel-all apply button to the same state.
		// The cancel-all box is not consulted, so a reconnect enables all of them whether or not
		// it is ticked.
		System.out
				.println("IN CALLBARRINGTAB, ************notifyUTDisconnected ******");
		updateApplyButtonStatus(connected);
		s_cancelBarrApplyButton.setEnabled(connected);
	}

	/**
	 * Returns the TELClassX item added in createGUI, or null while the combo is empty.
	 */
	public Object getTelNumSelectedItem() {
		return s_stTelNumComboBox.getSelectedItem();
	}

	public char[] getBarrPinPassword() {
		return s_stBarringPinPasswordField.getPassword();
	}

	public boolean isBarrAllCB() {
		return s_stBarrAllOutCB.isSelected();
	}

	public boolean isBarrALLIntern() {
		return s_stBarrAllOutInternCB.isSelected();
	}

	public boolean isBarrIncomRoam() {
		return s_stBarrIncomingRoamingCB.isSelected();
	}

	public boolean isBarrIncomCB() {
		return s_stBarrIncomingCB.isSelected();
	}

	public boolean isCancelBarrAll() {
		return s_stCancelBarrCB.isSelected();
	}

	/**
	 * Applies the latest lock response. Every non-String entry is stamped with the single facility
	 * last queried and then shown through refresh(CLCKInfo, String). When several entries carry
	 * the same facility, the last one decides the box, whichever service class it belongs to.
	 */
	public void updateUIDataFromUT() {
		List l_CLCKRespList = TelephonyServiceManager
				.getTelephonyServiceManager().getCLCKRespList();
		String facility = TelephonyServiceManager.getTelephonyServiceManager()
				.getCLCKFac();
		for (Iterator itr = l_CLCKRespList.iterator(); itr.hasNext();) {
			Object obj = itr.next();
			if (!(obj instanceof String)) {
				CLCKInfo l_CLCKInfo = (CLCKInfo) obj;
				l_CLCKInfo.setFacility(facility);
				refresh(l_CLCKInfo, facility);
			}
		}

	}

	/**
	 * Changes only the ticks, not the enabled state. Callers here pass false to clear all four
	 * boxes.
	 */
	private void updateFacilityStatus(boolean enabled) {
		s_stBarrIncomingCB.setSelected(enabled);
		s_stBarrIncomingRoamingCB.setSelected(enabled);
		s_stBarrAllOutInternCB.setSelected(enabled);
		s_stBarrAllOutCB.setSelected(enabled);
	}

	/**
	 * Covers the four facility apply buttons only. The cancel-all apply button is set separately
	 * by its item listener and by notifyUTConnected.
	 */
	private void updateApplyButtonStatus(boolean enabled) {
		s_barrAllOutApplyButton.setEnabled(enabled);
		s_barrAllOutIntrnApplyButton.setEnabled(enabled);
		s_barrAllInApplyButton.setEnabled(enabled);
		s_barrAllInRoamingApplyButton.setEnabled(enabled);
	}
}
