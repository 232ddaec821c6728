/*
 * Builds and drives the Swing tab for call forwarding. For each of four conditions it shows an
 * enable/disable radio pair, a divert-to number field and an apply button: all calls, busy, not
 * reachable and no answer. It also shows a seconds choice for no answer, a class selector, and
 * current values, help and cancel buttons. createGUI must run first: it loads the label map,
 * builds the layout through lazy getters that read those labels, fills the combo boxes and routes
 * the action commands of the radio, apply, current values and cancel buttons to one
 * CallForwardingListener. refresh copies the number, status and time of each CCFCInfo entry in the
 * settings map for the selected class into the widgets, and the class combo clears every row
 * before calling it.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.event.CallForwardingListener;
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
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * This class define the Call Forwarding Tab .it has all user interface for
 * Call Forwarding
 * 
 */
public class CallForwardingTab extends JPanel implements TelSupplementaryServicesUI{

	//button groups
	
	ButtonGroup objDivertAllButtonGroup = new ButtonGroup();
	/**
	 * Together with the divert-all group above, each group holds the enable and the disable radio
	 * button of one condition, so selecting one deselects the other. createGUI joins the pairs,
	 * and clearSelection on a group leaves both buttons unselected.
	 */
	ButtonGroup objDivertBusyButtonGroup = new ButtonGroup();
	ButtonGroup objDivertNotAnsButtonGroup = new ButtonGroup();
	ButtonGroup objDivertNotReachButtonGroup = new ButtonGroup();
	
	//radio button elements
	private JRadioButton s_stDivertAllEnableRadioBtn;
	/**
	 * Enable and disable buttons per condition. createGUI gives each its action command and puts
	 * the pair into the matching group. Only the enable buttons get label text; the disable
	 * buttons sit under the disable column header.
	 */
	private JRadioButton s_stDivertBusyEnableRadioBtn;
	public JRadioButton s_stDivertNotAnsEnableRadioBtn;
	public JRadioButton s_stDivertNotReachEnableRadioBtn;	
    private JRadioButton s_stDivertAllDisableRadioBtn;
    private JRadioButton s_stDivertBusyDisableRadioBtn;
    private JRadioButton s_stDivertNotAnsDisableRadioBtn;
    private JRadioButton s_stDivertNotReachDisableRadioBtn;
    
    //apply buttons
	private JButton s_divertAllApplyBtn;
	/**
	 * One apply button per condition, each with its own action command set in createGUI.
	 * notifyUTConnected enables or disables all four together with the current values button.
	 */
	private JButton s_divertBusyApplyBtn;
	private JButton s_divertNotAnsApplyBtn;
	private JButton s_divertNotReachApplyBtn;

    // Panel elements
    private JComboBox m_classXComboBox;
	/**
	 * Divert-to number fields. They start disabled, and refresh enables one only when its
	 * condition's entry has status "1".
	 */
	private JTextField m_divertAllTextField;
	private JTextField m_divertBusyTextField;
	private JTextField m_divertNotAnsTextField;
	private JTextField m_divertNotReachTextField;
	/**
	 * Holds the seconds values added in createGUI. It is enabled only while refresh finds an
	 * active no-answer entry.
	 */
	private JComboBox m_secondsUnansComboBox;
    private JButton s_currentValuesButton ;
    private JLabel m_enableLabel;
    private JLabel m_disableLabel;
    private JLabel m_divertLabel;
	private JLabel m_secondsUnansLabel;
	    
    //Top Elements
    private JPanel m_mainPanel;
    private JPanel m_topPanel;
	
	//Middle Elements	
	private JPanel m_middlePanel;
	private JPanel m_sidePanel1;
	private JPanel m_sidePanel2;
	private JPanel m_innersidePanel3;
    private JPanel m_sidePanel3;
	private JPanel m_innersidePanel4;
    private JPanel m_sidePanel4;		
	private JPanel m_sidePanel5;

	//Bottom Elements
	private JPanel m_mainbottomPanel;
	private JPanel m_bottomPanel;
	private JPanel m_upperbottomPanel;
	/**
	 * Receives the action events of the radio, apply, current values and cancel buttons, which it
	 * tells apart by their action commands. It is created in createGUI with this tab as its
	 * argument, so it can call back into the public getters.
	 */
	private CallForwardingListener m_callForwardingListener;
	
    /**
     * Label texts keyed by names such as "apply" or "divertAll". createGUI replaces this empty map
     * with the loaded screen elements before any widget is built. If loading throws, the empty map
     * stays, every lookup returns null and the widgets get no text.
     */
    private Map m_screenLabelsHashMap = new HashMap();
	/**
	 * The window given to createGUI and handed back by getTelephonyWindow.
	 */
	private TelephonyWindow m_telWindow;
	private JButton m_helpButton;
	private JButton m_cancelButton;	
	private String m_smyAliasName = "CallForwardingTab";
    private static CallForwardingTab m_callForwardingTab; 
                    
    private static final long serialVersionUID = 1L;
  
    /**
     * Lazily built containers: each getter creates its panel on the first call and returns the
     * same instance afterwards.
     */
    private JPanel TitlePanel = null;
    private JPanel NumbersTablePanel = null;
    private JPanel NumMainPanel = null;
    private JPanel CurrValuesPanel = null;
    private JPanel OKPanel = null;
	/**
	 * This method initializes this
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getTelNumbersPanel() {			
		// Places the class selector at the top, the condition grid in the centre, and the current
		// values row plus help/cancel row at the bottom. It then returns this tab itself, not a
		// new panel.
		this.setLayout(new BorderLayout());
		this.add(getTitlePanel(), BorderLayout.NORTH);
		this.add(getNumMainPanel(), BorderLayout.CENTER);
		this.add(getM_bottomPanel(), BorderLayout.SOUTH);
		
		return this;
	}

	/**
	 * This method initializes TitlePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getTitlePanel() {
		// A FlowLayout with a 10 pixel vertical gap keeps the class combo box centred in a 700 by
		// 45 strip.
		if (TitlePanel == null) {
			TitlePanel = new JPanel();
			FlowLayout flowLayout2 = new FlowLayout();
			TitlePanel.setLayout(flowLayout2);
			flowLayout2.setVgap(10);
			TitlePanel.setPreferredSize(new Dimension(700, 45));
			TitlePanel.add(getM_classXComboBox());
		}
		return TitlePanel;
	}

	/**
	 * This method initializes NumbersTablePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getNumbersTablePanel() {
		if (NumbersTablePanel == null) {
			// Grid columns are 0 for disable buttons, 2 for enable buttons, 3 for number fields
			// and 4 for apply buttons, with column 1 empty. Row 0 holds the headers. Rows 1, 2, 4
			// and 6 hold all calls, busy, not reachable and no answer, and row 7 holds the seconds
			// label and combo. Rows 3 and 5 have no components and take no height, so not
			// reachable shows directly above no answer.
			GridBagConstraints gridBagConstraintsd11 = new GridBagConstraints();
			gridBagConstraintsd11.gridx = 4;
			gridBagConstraintsd11.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd11.insets = new Insets(6, 0, 3, 5);
			gridBagConstraintsd11.ipadx = 0;
			gridBagConstraintsd11.ipady = 0;
			gridBagConstraintsd11.gridy = 4;
			GridBagConstraints gridBagConstraintsd10 = new GridBagConstraints();
			gridBagConstraintsd10.gridx = 4;
			gridBagConstraintsd10.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd10.insets = new Insets(5, 0, 3, 5);
			gridBagConstraintsd10.ipadx = 0;
			gridBagConstraintsd10.ipady = 0;
			gridBagConstraintsd10.gridy = 6;
			GridBagConstraints gridBagConstraintsd9 = new GridBagConstraints();
			gridBagConstraintsd9.gridx = 4;
			gridBagConstraintsd9.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd9.insets = new Insets(4, 0, 2, 5);
			gridBagConstraintsd9.ipadx = 0;
			gridBagConstraintsd9.ipady = 0;
			gridBagConstraintsd9.gridy = 2;
			GridBagConstraints gridBagConstraintsd8 = new GridBagConstraints();
			gridBagConstraintsd8.gridx = 4;
			gridBagConstraintsd8.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd8.insets = new Insets(2, 0, 3, 5);
			gridBagConstraintsd8.ipadx = 0;
			gridBagConstraintsd8.ipady = 0;
			gridBagConstraintsd8.gridy = 1;
			GridBagConstraints gridBagConstraintsd7 = new GridBagConstraints();
			gridBagConstraintsd7.fill = GridBagConstraints.NONE;
			gridBagConstraintsd7.gridy = 7;
			gridBagConstraintsd7.weightx = 1.0D;
			gridBagConstraintsd7.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd7.insets = new Insets(0, 5, 2, 0);
			gridBagConstraintsd7.gridx = 3;
			GridBagConstraints gridBagConstraintsd6 = new GridBagConstraints();
			gridBagConstraintsd6.gridx = 2;
			gridBagConstraintsd6.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsd6.insets = new Insets(0, 20, 0, 0);
			gridBagConstraintsd6.gridy = 7;
			// The text is read from the label map only once, here, so the map must already be
			// loaded when this panel is first built.
			m_secondsUnansLabel = new JLabel();
			m_secondsUnansLabel.setText((String)m_screenLabelsHashMap.get("secUnAns"));
	        m_secondsUnansLabel.setFont(ConstantClass.T3FONT); 
			GridBagConstraints gridBagConstraintsd5 = new GridBagConstraints();
			gridBagConstraintsd5.fill = GridBagConstraints.NONE;
			gridBagConstraintsd5.gridy = 4;
			gridBagConstraintsd5.weightx = 1.0;
			gridBagConstraintsd5.weighty = 1.0;
			gridBagConstraintsd5.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd5.insets = new Insets(5, 5, 0, 0);
			gridBagConstraintsd5.ipady = 0;
			gridBagConstraintsd5.gridx = 3;
			GridBagConstraints gridBagConstraintsd4 = new GridBagConstraints();
			gridBagConstraintsd4.fill = GridBagConstraints.NONE;
			gridBagConstraintsd4.gridy = 6;
			gridBagConstraintsd4.weightx = 1.0;
			gridBagConstraintsd4.weighty = 1.0;
			gridBagConstraintsd4.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd4.insets = new Insets(5, 5, 2, 0);
			gridBagConstraintsd4.ipady = 0;
			gridBagConstraintsd4.gridx = 3;
			GridBagConstraints gridBagConstraintsd3 = new GridBagConstraints();
			gridBagConstraintsd3.fill = GridBagConstraints.NONE;
			gridBagConstraintsd3.gridy = 2;
			gridBagConstraintsd3.weightx = 1.0;
			gridBagConstraintsd3.weighty = 1.0;
			gridBagConstraintsd3.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd3.insets = new Insets(4, 5, 1, 0);
			gridBagConstraintsd3.ipady = 0;
			gridBagConstraintsd3.gridx = 3;
			GridBagConstraints gridBagConstraintsd2 = new GridBagConstraints();
			gridBagConstraintsd2.fill = GridBagConstraints.NONE;
			gridBagConstraintsd2.gridy = 1;
			gridBagConstraintsd2.weightx = 1.0;
			gridBagConstraintsd2.weighty = 1.0;
			gridBagConstraintsd2.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd2.insets = new Insets(0, 5, 0, 0);
			gridBagConstraintsd2.ipady = 0;
			gridBagConstraintsd2.gridx = 3;
			GridBagConstraints gridBagConstraintsd1 = new GridBagConstraints();
			gridBagConstraintsd1.gridx = 2;
			gridBagConstraintsd1.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsd1.ipady = 0;
			gridBagConstraintsd1.gridy = 4;
			GridBagConstraints gridBagConstraintsd = new GridBagConstraints();
			gridBagConstraintsd.gridx = 2;
			gridBagConstraintsd.anchor = GridBagConstraints.WEST;
			gridBagConstraintsd.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsd.ipady = 0;
			gridBagConstraintsd.gridy = 2;
			GridBagConstraints gridBagConstraintsc5 = new GridBagConstraints();
			gridBagConstraintsc5.gridx = 2;
			gridBagConstraintsc5.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsc5.ipady = 0;
			gridBagConstraintsc5.gridy = 6;
			GridBagConstraints gridBagConstraintsc3 = new GridBagConstraints();
			gridBagConstraintsc3.gridx = 0;
			gridBagConstraintsc3.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc3.gridwidth = 1;
			gridBagConstraintsc3.insets = new Insets(0, 5, 0, 0);
			gridBagConstraintsc3.ipadx = 0;
			gridBagConstraintsc3.ipady = 5;
			gridBagConstraintsc3.gridy = 4;
			GridBagConstraints gridBagConstraintsc2 = new GridBagConstraints();
			gridBagConstraintsc2.gridx = 0;
			gridBagConstraintsc2.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc2.gridwidth = 1;
			gridBagConstraintsc2.ipadx = 0;
			gridBagConstraintsc2.insets = new Insets(0, 5, 0, 0);
			gridBagConstraintsc2.ipady = 5;
			gridBagConstraintsc2.gridy = 6;
			GridBagConstraints gridBagConstraintsc1 = new GridBagConstraints();
			gridBagConstraintsc1.gridx = 0;
			gridBagConstraintsc1.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc1.gridwidth = 1;
			gridBagConstraintsc1.ipadx = 0;
			gridBagConstraintsc1.insets = new Insets(0, 5, 0, 0);
			gridBagConstraintsc1.ipady = 5;
			gridBagConstraintsc1.gridy = 2;
			GridBagConstraints gridBagConstraintsc = new GridBagConstraints();
			gridBagConstraintsc.gridx = 2;
			gridBagConstraintsc.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc.insets = new Insets(0, 0, 0, 0);
			gridBagConstraintsc.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsc.ipady = 0;
			gridBagConstraintsc.gridy = 1;
			GridBagConstraints gridBagConstraintsc11 = new GridBagConstraints();
			gridBagConstraintsc11.gridx = 0;
			gridBagConstraintsc11.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc11.gridwidth = 1;
			gridBagConstraintsc11.ipadx = 0;
			gridBagConstraintsc11.insets = new Insets(0, 5, 0, 0);
			gridBagConstraintsc11.ipady = 5;
			gridBagConstraintsc11.gridy = 1;
			GridBagConstraints gridBagConstraintsc10 = new GridBagConstraints();
			gridBagConstraintsc10.gridx = 3;
			gridBagConstraintsc10.weightx = 1.0D;
			gridBagConstraintsc10.weighty = 1.0D;
			gridBagConstraintsc10.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsc10.insets = new Insets(0, 5, 0, 0);
			gridBagConstraintsc10.ipady = 12;
			gridBagConstraintsc10.gridy = 0;
			m_divertLabel = new JLabel();
			m_divertLabel.setText((String)m_screenLabelsHashMap.get("divertLbl"));
	        m_divertLabel.setFont(ConstantClass.T3FONT_BOLD); 
			GridBagConstraints gridBagConstraintsc8 = new GridBagConstraints();
			gridBagConstraintsc8.gridx = 2;
			gridBagConstraintsc8.weightx = 1.0D;
			gridBagConstraintsc8.weighty = 1.0D;
			gridBagConstraintsc8.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc8.insets = new Insets(0, 5, 0, 0);
			gridBagConstraintsc8.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsc8.ipady = 12;
			gridBagConstraintsc8.gridy = 0;
			m_enableLabel = new JLabel();
			m_enableLabel.setText((String)m_screenLabelsHashMap.get("enableLbl"));
	        m_enableLabel.setFont(ConstantClass.T3FONT_BOLD); 
			GridBagConstraints gridBagConstraintsc6 = new GridBagConstraints();
			gridBagConstraintsc6.gridx = 0;
			gridBagConstraintsc6.weightx = 1.0D;
			gridBagConstraintsc6.weighty = 1.0D;
			gridBagConstraintsc6.anchor = GridBagConstraints.WEST;
			gridBagConstraintsc6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsc6.insets = new Insets(0, 10, 0, 0);
			gridBagConstraintsc6.gridwidth = 1;
			gridBagConstraintsc6.ipadx = 0;
			gridBagConstraintsc6.ipady = 12;
			gridBagConstraintsc6.gridy = 0;
			m_disableLabel = new JLabel();
			m_disableLabel.setText((String)m_screenLabelsHashMap.get("disableLbl"));
	        m_disableLabel.setFont(ConstantClass.T3FONT_BOLD); 
			// The 545 by 225 preferred size gives the grid its room inside the bordered
			// NumMainPanel.
			NumbersTablePanel = new JPanel();
			NumbersTablePanel.setPreferredSize(new Dimension(545, 225));
			NumbersTablePanel.setLayout(new GridBagLayout());
			
			// All constraints objects exist before any add. GridBagLayout copies the constraints
			// on each add, so the order of these calls does not change where a component lands.
			NumbersTablePanel.add(m_disableLabel, gridBagConstraintsc6);
			NumbersTablePanel.add(m_enableLabel, gridBagConstraintsc8);
			NumbersTablePanel.add(m_divertLabel, gridBagConstraintsc10);
            // The getters create the radio buttons, text fields, combo and apply buttons at this
            // point. createGUI relies on that when it later reads the fields directly to set fonts
            // and listeners.
            NumbersTablePanel.add(getS_stDivertAllDisableRadioBtn(), gridBagConstraintsc11);
			NumbersTablePanel.add(getS_stDivertAllEnableRadioBtn(), gridBagConstraintsc);
			NumbersTablePanel.add(getS_stDivertBusyDisableRadioBtn(), gridBagConstraintsc1);
			NumbersTablePanel.add(getS_stDivertNotAnsDisableRadioBtn(), gridBagConstraintsc2);
			NumbersTablePanel.add(getS_stDivertNotReachDisableRadioBtn(), gridBagConstraintsc3);
   			NumbersTablePanel.add(getS_stDivertBusyEnableRadioBtn(), gridBagConstraintsd);
			NumbersTablePanel.add(getS_stDivertNotAnsEnableRadioBtn(), gridBagConstraintsc5);
			NumbersTablePanel.add(getS_stDivertNotReachEnableRadioBtn(), gridBagConstraintsd1);
			NumbersTablePanel.add(getM_divertAllTextField(), gridBagConstraintsd2);
			NumbersTablePanel.add(getM_divertBusyTextField(), gridBagConstraintsd3);
			NumbersTablePanel.add(getM_divertNotAnsTextField(), gridBagConstraintsd4);
			NumbersTablePanel.add(getM_divertNotReachTextField(), gridBagConstraintsd5);
			// The seconds label and combo share row 7 with no radio buttons, so they line up under
			// the enable and number columns.
			NumbersTablePanel.add(m_secondsUnansLabel, gridBagConstraintsd6);
			NumbersTablePanel.add(getM_secondsUnansComboBox(), gridBagConstraintsd7);
			NumbersTablePanel.add(getS_divertAllApplyBtn(), gridBagConstraintsd8);
			NumbersTablePanel.add(getS_divertBusyApplyBtn(), gridBagConstraintsd9);
			NumbersTablePanel.add(getS_divertNotAnsApplyBtn(), gridBagConstraintsd10);
			NumbersTablePanel.add(getS_divertNotReachApplyBtn(), gridBagConstraintsd11);
		}
		return NumbersTablePanel;
	}

	/**
	 * This method initializes OKPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getOKPanel() {
		// The field is assigned before the BoxLayout is built, so the getOKPanel call inside
		// returns this same panel as the layout target instead of creating another one.
		if (OKPanel == null) {
			OKPanel = new JPanel();
			// The width comes from TelephonyWindow.InnerPanel_Width so this row matches the
			// window's inner panel.
			OKPanel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width, 40));
		    OKPanel.setLayout(new BoxLayout(getOKPanel(), BoxLayout.X_AXIS));	
			// The 5 pixel struts pad both ends, and the glue pushes help to the left edge and
			// cancel to the right edge.
			OKPanel.add(Box.createHorizontalStrut(5));
			OKPanel.add(getM_helpButton(), null);
			OKPanel.add(Box.createHorizontalGlue());
			OKPanel.add(getM_cancelButton(), null);
			OKPanel.add(Box.createHorizontalStrut(5));
			OKPanel.setBorder(new EtchedBorder());
		}
		return OKPanel;
	}

	/**
	 * This method initializes m_bottomPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();
			// getM_bottomPanel here returns the panel just assigned, which BoxLayout needs as its
			// target. The current values row is stacked above the help/cancel row.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(), BoxLayout.Y_AXIS));
			m_bottomPanel.add(getCurrValuesPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);		
		}
		return m_bottomPanel;
	}

	/**
	 * This method initializes m_cancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {	
			m_cancelButton = new JButton();
	        // The cancel button's action command and listener are attached in createGUI, not here.
	        m_cancelButton.setText((String)m_screenLabelsHashMap.get("cancel"));
	        m_cancelButton.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;
	}

	/**
	 * This method initializes m_helpButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_helpButton() {
		if (m_helpButton == null) {		
			m_helpButton = new JButton();
	        // Its listener, which opens the call forwarding help topic, is attached in createGUI.
	        m_helpButton.setText((String)m_screenLabelsHashMap.get("help"));
	        m_helpButton.setFont(ConstantClass.T3FONT);
		}
		return m_helpButton;
	}

	/**
	 * This method initializes NumMainPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getNumMainPanel() {
		if (NumMainPanel == null) {
			NumMainPanel = new JPanel();
			NumMainPanel.setLayout(new BorderLayout());
			NumMainPanel.setBorder(new EtchedBorder());
			// The condition grid fills the centre of this panel with the etched border.
			NumMainPanel.add(getNumbersTablePanel(), BorderLayout.CENTER);
			JPanel numEmptyPanel1 = new JPanel();	
		}
		return NumMainPanel;
	}

	/**
	 * This method initializes CurrValuesPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new JPanel();
			CurrValuesPanel.setLayout(new FlowLayout());
			// The button sends its "CurrValues" command only after createGUI wires it to the
			// listener.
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
			s_currentValuesButton.setText((String)m_screenLabelsHashMap.get("currValues"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);
		}
		return s_currentValuesButton;
	}
     
	/**
     * This method initializes the ClassX ComboBox 
     */ 
	public JComboBox getM_classXComboBox() {
		if (m_classXComboBox == null) {
			// Created empty. createGUI fills it with TELClassX entries and then attaches the
			// listener that clears and refreshes the grid on each selection.
			m_classXComboBox = new JComboBox();           
	        m_classXComboBox.setPreferredSize(new Dimension(150,25));
	        m_classXComboBox.setFont(ConstantClass.T3FONT);		           
		}
		return m_classXComboBox;
	}

	/**
	 * @return s_stDivertAllDisableRadioBtn
	 */
	public JRadioButton getS_stDivertAllDisableRadioBtn() {
		if (s_stDivertAllDisableRadioBtn == null) {
    	    // No text and no font are set here; the "disableLbl" header above the column labels
    	    // it, and createGUI sets the font.
    	    s_stDivertAllDisableRadioBtn = new JRadioButton();
		}
		return s_stDivertAllDisableRadioBtn;
	}
	
	/**
	 * @return s_stDivertAllEnableRadioBtn
	 */
	public JRadioButton getS_stDivertAllEnableRadioBtn() {
		if (s_stDivertAllEnableRadioBtn == null) {
			s_stDivertAllEnableRadioBtn = new JRadioButton();
	        // The enable button carries the condition's label, so the text appears next to the
	        // enable column.
	        s_stDivertAllEnableRadioBtn.setText((String)m_screenLabelsHashMap.get("divertAll"));
	        s_stDivertAllEnableRadioBtn.setFont(ConstantClass.T3FONT);
		}
        return s_stDivertAllEnableRadioBtn;
	}
	
	/**
	 * @return s_stDivertBusyDisableRadioBtn
	 */
	public JRadioButton getS_stDivertBusyDisableRadioBtn() {
		if (s_stDivertBusyDisableRadioBtn == null) {
			s_stDivertBusyDisableRadioBtn = new JRadioButton();
			s_stDivertBusyDisableRadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stDivertBusyDisableRadioBtn;
	}
	
	/**
	 * @return s_stDivertNotAnsDisableRadioBtn
	 */
	public JRadioButton getS_stDivertNotAnsDisableRadioBtn() {
		if (s_stDivertNotAnsDisableRadioBtn == null) {
    	    s_stDivertNotAnsDisableRadioBtn = new JRadioButton();
    	    s_stDivertNotAnsDisableRadioBtn.setFont(ConstantClass.T3FONT);
		}
    	return s_stDivertNotAnsDisableRadioBtn;
	}  
	
	/**
	 * @return s_stDivertNotReachDisableRadioBtn
	 */
	public JRadioButton getS_stDivertNotReachDisableRadioBtn() {
		if (s_stDivertNotReachDisableRadioBtn == null) {
	   	    s_stDivertNotReachDisableRadioBtn = new JRadioButton();
		   s_stDivertNotReachDisableRadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stDivertNotReachDisableRadioBtn;
	}
		
	/**
	 * @return s_stDivertBusyEnableRadioBtn
	 */
	public JRadioButton getS_stDivertBusyEnableRadioBtn() {
		if (s_stDivertBusyEnableRadioBtn == null) {
			s_stDivertBusyEnableRadioBtn = new JRadioButton();
			// Label text comes from the "divertBusy" key of the loaded map.
			s_stDivertBusyEnableRadioBtn.setText((String)m_screenLabelsHashMap.get("divertBusy"));
			s_stDivertBusyEnableRadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stDivertBusyEnableRadioBtn;
	}
	
	/**
	 * @return s_stDivertNotAnsEnableRadioBtn
	 */
	public JRadioButton getS_stDivertNotAnsEnableRadioBtn() {
		if (s_stDivertNotAnsEnableRadioBtn == null) {
			s_stDivertNotAnsEnableRadioBtn = new JRadioButton();
	        s_stDivertNotAnsEnableRadioBtn.setText((String)m_screenLabelsHashMap.get("divertNotAns"));
	        s_stDivertNotAnsEnableRadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stDivertNotAnsEnableRadioBtn;
	}	
	
	/**
	 * @return s_stDivertNotReachEnableRadioBtn
	 */
	public JRadioButton getS_stDivertNotReachEnableRadioBtn() {
		if (s_stDivertNotReachEnableRadioBtn == null) {
			s_stDivertNotReachEnableRadioBtn = new JRadioButton();
        	s_stDivertNotReachEnableRadioBtn.setText((String)m_screenLabelsHashMap.get("divertNotReach"));
        	s_stDivertNotReachEnableRadioBtn.setFont(ConstantClass.T3FONT);	
		}
        return s_stDivertNotReachEnableRadioBtn;
	}
	
	/**
	 * @return m_divertAllTextField
	 */
	public JTextField getM_divertAllTextField() {
		if (m_divertAllTextField == null) {
		    m_divertAllTextField = new JTextField();
	        m_divertAllTextField.setPreferredSize(new Dimension(200,20));
	        m_divertAllTextField.setFont(ConstantClass.T3FONT);
	        // Starts disabled. refresh enables it when the all-calls entry has status "1", and the
	        // class combo listener disables it again.
	        m_divertAllTextField.setEnabled(false);
		}
		return m_divertAllTextField;
	}
	
	/**
	 * @return m_divertBusyTextField
	 */
	public JTextField getM_divertBusyTextField() {
		if (m_divertBusyTextField == null) {
    	    m_divertBusyTextField = new JTextField();
		    m_divertBusyTextField.setPreferredSize(new Dimension(200,20));
		    m_divertBusyTextField.setFont(ConstantClass.T3FONT);
		    // Same life cycle as the all-calls field, driven by the busy entry.
		    m_divertBusyTextField.setEnabled(false);
		}
		return m_divertBusyTextField;
	}
	
	/**
	 * @return m_divertNotAnsTextField	
	 */
	public JTextField getM_divertNotAnsTextField(){		
		if (m_divertNotAnsTextField == null) {
    	    m_divertNotAnsTextField = new JTextField();		
		    m_divertNotAnsTextField.setPreferredSize(new Dimension(200,20));
		    m_divertNotAnsTextField.setFont(ConstantClass.T3FONT);
		    // Enabled together with the seconds combo when the no-answer entry is active.
		    m_divertNotAnsTextField.setEnabled(false);
		}
		return m_divertNotAnsTextField;
	}

	/**
	 * @return m_divertNotReachTextField
	 */
	public JTextField getM_divertNotReachTextField() {
		if (m_divertNotReachTextField == null) {
	   	    m_divertNotReachTextField = new JTextField();
		    m_divertNotReachTextField.setPreferredSize(new Dimension(200,20));
		    m_divertNotReachTextField.setFont(ConstantClass.T3FONT);
		    // Driven by the not-reachable entry in refresh.
		    m_divertNotReachTextField.setEnabled(false);
		}
		return m_divertNotReachTextField;
	}	
	
	/**
	 * @return m_secondsUnansComboBox
	 */
	public JComboBox getM_secondsUnansComboBox() {
		if (m_secondsUnansComboBox == null) {
			m_secondsUnansComboBox = new JComboBox();
			m_secondsUnansComboBox.setPreferredSize(new Dimension(75,20));
			m_secondsUnansComboBox.setFont(ConstantClass.T3FONT);	
			// Disabled until refresh finds an active no-answer entry. updateUiNeitherSelected and
			// the class listener disable it again.
			m_secondsUnansComboBox.setEnabled(false);		
		}
		return m_secondsUnansComboBox;
	}
	
	/**
	 * This method initializes s_divertAllApplyBtn	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_divertAllApplyBtn() {
		if (s_divertAllApplyBtn == null) {
			s_divertAllApplyBtn = new JButton();
			s_divertAllApplyBtn.setText((String)m_screenLabelsHashMap.get("apply"));
			s_divertAllApplyBtn.setFont(ConstantClass.T3FONT);
		}
		return s_divertAllApplyBtn;
	}

	/**
	 * This method initializes s_divertBusyApplyBtn	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_divertBusyApplyBtn() {
		if (s_divertBusyApplyBtn == null) {
			s_divertBusyApplyBtn = new JButton();
			// No font is set here, unlike the other apply buttons; createGUI sets it afterwards.
			s_divertBusyApplyBtn.setText((String)m_screenLabelsHashMap.get("apply"));
		}
		return s_divertBusyApplyBtn;
	}

	/**
	 * This method initializes s_divertNotAnsApplyBtn	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_divertNotAnsApplyBtn() {
		if (s_divertNotAnsApplyBtn == null) {
			s_divertNotAnsApplyBtn = new JButton();
			s_divertNotAnsApplyBtn.setText((String)m_screenLabelsHashMap.get("apply"));
			s_divertNotAnsApplyBtn.setFont(ConstantClass.T3FONT);
		}
		return s_divertNotAnsApplyBtn;
	}

	/**
	 * This method initializes s_divertNotReachApplyBtn	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_divertNotReachApplyBtn() {
		if (s_divertNotReachApplyBtn == null) {
			s_divertNotReachApplyBtn = new JButton();
			s_divertNotReachApplyBtn.setText((String)m_screenLabelsHashMap.get("apply"));
			s_divertNotReachApplyBtn.setFont(ConstantClass.T3FONT);
		}
		return s_divertNotReachApplyBtn;
	}
	
	/** This method will implement the InnerGUI Panel Creation for Call forwarding
	 * @param m_telWindow
	 */
	@Override
	public void createGUI(TelephonyWindow m_telWindow){
	
		// Labels have to be loaded before getTelNumbersPanel builds the widgets below, because
		// each getter reads its text only at creation. A missing file or resource is shown through
		// the message handler, and building goes on with the current map.
		try {
			m_screenLabelsHashMap=
			ScreenResourceManager.getScreenElements("callForward");
		} catch (FileNotFoundException e) {

		    MessageHandler messageHandler= MessageHandler.getMessageHandler();
			messageHandler.displayMessage(e.getMessage());
			
		} catch (MissingResourceException mre) {
			
			MessageHandler messageHandler= MessageHandler.getMessageHandler();
			messageHandler.displayMessage(mre.getMessage());
		}  
		
		
		System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
		
		// Kept so the listener can reach the window through getTelephonyWindow.
		this.m_telWindow = m_telWindow;
		
        // Created before any wiring, since every addActionListener call below except those of the
        // combo and help button passes this instance.
        m_callForwardingListener= new CallForwardingListener(this);  

		// Builds the whole layout and creates every widget, so the direct field accesses that
		// follow find them non-null. Touching those fields before this call would throw a
		// NullPointerException.
		JPanel mainPanel = getTelNumbersPanel();
		
		m_secondsUnansComboBox.setFont(ConstantClass.T3FONT);
		// The first item added, "5", becomes the selected one, so getm_secondsUnans returns "5"
		// until refresh or the user picks another value.
		m_secondsUnansComboBox.addItem("5");
		m_secondsUnansComboBox.addItem("10");
		m_secondsUnansComboBox.addItem("15");
		m_secondsUnansComboBox.addItem("20");
		m_secondsUnansComboBox.addItem("25");
		m_secondsUnansComboBox.addItem("30");
		
		// Each entry is a TELClassX shown in the class selector. The entry named Voice, compared
		// ignoring case, becomes selected; if several match, the last one wins. With no match, the
		// combo keeps its first item selected.
		List classxList = UTSupportServices.getUTSupportedServices();
        
		for(int i=0 ;i<classxList.size();i++)	
		{
		  TELClassX classX =(TELClassX)classxList.get(i);
		  this.m_classXComboBox.addItem(classX);
		  if(classX.getClassXName().equalsIgnoreCase("Voice")){
		      m_classXComboBox.setSelectedIndex(i);
		  }   
		}

		// The listener is attached only after the list is filled and Voice is selected, so that
		// initial selection does not trigger a clear and refresh. On each change it resets every
		// condition, so conditions with no entry in the new class's map stay blank and disabled.
		m_classXComboBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e){
				objDivertAllButtonGroup.clearSelection(); 
				objDivertBusyButtonGroup.clearSelection(); 
				objDivertNotAnsButtonGroup.clearSelection(); 		
				objDivertNotReachButtonGroup.clearSelection();
				
				// Empties all four numbers before refresh, so no value from the previous class
				// survives.
				m_divertAllTextField.setText(""); 
				m_divertBusyTextField.setText(""); 
				m_divertNotAnsTextField.setText(""); 
				m_divertNotReachTextField.setText(""); 
				
				m_divertAllTextField.setEnabled(false); 
				m_divertBusyTextField.setEnabled(false); 								
				m_divertNotAnsTextField.setEnabled(false);
				m_divertNotReachTextField.setEnabled(false);
									          
				m_secondsUnansComboBox.setEnabled(false);
				refresh();
			}			
	    });	

        // Each pair gets action commands the listener can tell apart, and joining the pair in one
        // group makes the choice exclusive.
        s_stDivertAllEnableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertAllEnableRadioBtn.setActionCommand("DivertAll");
        s_stDivertAllEnableRadioBtn.addActionListener(m_callForwardingListener);
        
        s_stDivertAllDisableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertAllDisableRadioBtn.setActionCommand("DivertAllDisable");
        s_stDivertAllDisableRadioBtn.addActionListener(m_callForwardingListener);
        
        // Both buttons of a condition go into the same group, so at most one of them is selected
        // at any time.
        objDivertAllButtonGroup.add(s_stDivertAllEnableRadioBtn);
        objDivertAllButtonGroup.add(s_stDivertAllDisableRadioBtn);
    
        s_stDivertBusyEnableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertBusyEnableRadioBtn.setActionCommand("DivertBusy");
		s_stDivertBusyEnableRadioBtn.addActionListener(m_callForwardingListener);
        
        s_stDivertBusyDisableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertBusyDisableRadioBtn.setActionCommand("DivertBusyDisable");
        s_stDivertBusyDisableRadioBtn.addActionListener(m_callForwardingListener);
        
        objDivertBusyButtonGroup.add(s_stDivertBusyEnableRadioBtn);
        objDivertBusyButtonGroup.add(s_stDivertBusyDisableRadioBtn);

		s_stDivertNotAnsEnableRadioBtn.setFont(ConstantClass.T3FONT);
	    s_stDivertNotAnsEnableRadioBtn.setActionCommand("DivertNotAns");
		s_stDivertNotAnsEnableRadioBtn.addActionListener(m_callForwardingListener);

	    s_stDivertNotAnsDisableRadioBtn.setFont(ConstantClass.T3FONT);
	   	s_stDivertNotAnsDisableRadioBtn.setActionCommand("DivertNotAnsDisable");
	   	s_stDivertNotAnsDisableRadioBtn.addActionListener(m_callForwardingListener);
		
	   	objDivertNotAnsButtonGroup.add(s_stDivertNotAnsEnableRadioBtn);
	   	objDivertNotAnsButtonGroup.add(s_stDivertNotAnsDisableRadioBtn);

	    s_stDivertNotReachEnableRadioBtn.setFont(ConstantClass.T3FONT);
	    // The not-reachable pair uses the commands "DivertOutOfReach" and
	    // "DivertOutOfReachDisable", not names built from NotReach like its field names.
	    s_stDivertNotReachEnableRadioBtn.setActionCommand("DivertOutOfReach");
	    s_stDivertNotReachEnableRadioBtn.addActionListener(m_callForwardingListener);

	   	s_stDivertNotReachDisableRadioBtn.setFont(ConstantClass.T3FONT);
	   	s_stDivertNotReachDisableRadioBtn.setActionCommand("DivertOutOfReachDisable");
	   	s_stDivertNotReachDisableRadioBtn.addActionListener(m_callForwardingListener);
        
	    objDivertNotReachButtonGroup.add(s_stDivertNotReachEnableRadioBtn);
	  	objDivertNotReachButtonGroup.add(s_stDivertNotReachDisableRadioBtn);

  		m_divertAllTextField.setFont(ConstantClass.T3FONT);		
		m_divertBusyTextField.setFont(ConstantClass.T3FONT);
		m_divertNotAnsTextField.setFont(ConstantClass.T3FONT);	
		m_divertNotReachTextField.setFont(ConstantClass.T3FONT);				
	
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.setActionCommand("CurrValues");
		// The current values button shares the listener with the radio and apply buttons.
		s_currentValuesButton.addActionListener(m_callForwardingListener);

		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTProfileName();
	
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		// Cancel is handled by the same listener through its "Cancel" command.
		m_cancelButton.addActionListener(m_callForwardingListener);
		
		m_helpButton.setFont(ConstantClass.T3FONT);
		// Help is the only button with its own anonymous listener instead of
		// CallForwardingListener.
		m_helpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
			    // Asks the help broker to show the topic with key TELSETT_CALLFORWARDING in the
			    // main window.
			    IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_CALLFORWARDING",true);
			}
		});	
					
		s_divertAllApplyBtn.setFont(ConstantClass.T3FONT);
		// Apply commands begin in lowercase, unlike the radio button commands set above.
		s_divertAllApplyBtn.setActionCommand("divertAllApply");
		s_divertAllApplyBtn.addActionListener(m_callForwardingListener);

		s_divertBusyApplyBtn.setFont(ConstantClass.T3FONT);
		s_divertBusyApplyBtn.setActionCommand("divertBusyApply");
		s_divertBusyApplyBtn.addActionListener(m_callForwardingListener);

		s_divertNotAnsApplyBtn.setFont(ConstantClass.T3FONT);
		s_divertNotAnsApplyBtn.setActionCommand("divertNotAnsApply");
		s_divertNotAnsApplyBtn.addActionListener(m_callForwardingListener);

		s_divertNotReachApplyBtn.setFont(ConstantClass.T3FONT);
		s_divertNotReachApplyBtn.setActionCommand("divertNotReachApply");
		s_divertNotReachApplyBtn.addActionListener(m_callForwardingListener);
	}
	
	
	/**
	 * This method is to refresh the screen
	 */
	public void refresh() 
	{

		Map objTempMap = null;
		// The class combo must have a selection here, so refresh needs createGUI to have filled it
		// with a non-empty list.
		TELClassX objTelclassX= (TELClassX) this.m_classXComboBox.getSelectedItem();
		String classX = objTelclassX.getClassX();
		System.out.println("CallForwardTab:  classx   "+classX);		
		
	// The class string picks the settings map: "1" gives voice, "2", "16" or "32" give data, "4"
	// gives fax and "8" gives SMS.
	if(classX.equals("1"))
    	 objTempMap = TelephonyServiceManager.getTelephonyServiceManager().getM_voiceSettingsMap(); 
    else if(classX.equals("2")||classX.equals("16")||classX.equals("32")) 
     	objTempMap = TelephonyServiceManager.getTelephonyServiceManager().getM_dataSettingsMap(); 	
    else if(classX.equals("4"))
  		objTempMap = TelephonyServiceManager.getTelephonyServiceManager().getM_FAXSettingsMap();	
    else if(classX.equals("8"))
    	objTempMap = TelephonyServiceManager.getTelephonyServiceManager().getM_SMSSettingsMap();	    		
		
        // Entries are visited in the map's iteration order. Each one is a CCFCInfo whose reason
        // chooses the row it updates, so a later entry with the same reason overwrites an earlier
        // one. Reasons other than "0" to "3" change nothing.
        Set keySet = objTempMap.keySet();

        Iterator iter = keySet.iterator();

        while (iter.hasNext())
        {
            Object key = iter.next();
			CCFCInfo  objCCFCInfo = (CCFCInfo)objTempMap.get(key);
			String reason=objCCFCInfo.getReason();
			String time=objCCFCInfo.getTime();
			String number = objCCFCInfo.getNumber();
			// A null number is passed on unchanged, and setText(null) leaves the field empty.
			// Otherwise leading and trailing spaces are removed first.
			if(number != null){
				number = number.trim();
				String type = objCCFCInfo.getType();
                // For the international type, a number without a leading + or 00 gets a + in
                // front. For example, " 12345 " becomes "+12345", while "0012345" and "+12345"
                // stay as they are.
                if(type != null && type.trim().equals(ConstantClass.INTERNATIONAL_TYPE))
                {
                    // international number type: make sure the number carries a prefix
                    if(!(number.startsWith("+")) && !(number.startsWith("00")))
                    {
                    	number = "+" + number;
                    }
                }
			}
			
			// The number is shown whatever the status. Status "1" selects enable and makes the
			// field editable; any other status selects disable and greys the field out.
			if(reason.equals("0")){
				m_divertAllTextField.setText(number);
				if((objCCFCInfo.getStatus().equals("1")))
				{
				    s_stDivertAllEnableRadioBtn.setSelected(true);
				    s_stDivertAllDisableRadioBtn.setSelected(false);
				    m_divertAllTextField.setEnabled(true);
				}
				else
				{
				    s_stDivertAllEnableRadioBtn.setSelected(false);
					s_stDivertAllDisableRadioBtn.setSelected(true);
					m_divertAllTextField.setEnabled(false);
				}
			}//ALL Calls
			else if(reason.equals("1")){
				m_divertBusyTextField.setText(number);
				if((objCCFCInfo.getStatus().equals("1")))
				{
				    s_stDivertBusyEnableRadioBtn.setSelected(true);
				    s_stDivertBusyDisableRadioBtn.setSelected(false);
				    m_divertBusyTextField.setEnabled(true);
				}
				else
				{
				    s_stDivertBusyEnableRadioBtn.setSelected(false);
					s_stDivertBusyDisableRadioBtn.setSelected(true);
					m_divertBusyTextField.setEnabled(false);
				}
			}//Busy
			else if(reason.equals("2")){
				m_divertNotAnsTextField.setText(number);
				// The time is applied before the status check, so the seconds value shows even
				// while the combo is disabled. On this non-editable combo, a time not among the
				// listed values leaves the previous selection in place.
				if(time != null)
					m_secondsUnansComboBox.setSelectedItem(time);
			    if((objCCFCInfo.getStatus().equals("1")))
				{
			        m_secondsUnansComboBox.setEnabled(true);
				    s_stDivertNotAnsEnableRadioBtn.setSelected(true);
				    s_stDivertNotAnsDisableRadioBtn.setSelected(false);
				    m_divertNotAnsTextField.setEnabled(true);
				}
				else
				{
					m_secondsUnansComboBox.setEnabled(false);
					s_stDivertNotAnsEnableRadioBtn.setSelected(false);
					s_stDivertNotAnsDisableRadioBtn.setSelected(true);
					m_divertNotAnsTextField.setEnabled(false);				}
			}//No Answer
			else if(reason.equals("3")){
				// The not-reachable row follows the same status rule as all calls and busy, but
				// has no seconds value.
				m_divertNotReachTextField.setText(number);
				if((objCCFCInfo.getStatus().equals("1")))
				{
				    s_stDivertNotReachEnableRadioBtn.setSelected(true);
					s_stDivertNotReachDisableRadioBtn.setSelected(false);
					m_divertNotReachTextField.setEnabled(true);
				}
				else
				{
					s_stDivertNotReachEnableRadioBtn.setSelected(false);
					s_stDivertNotReachDisableRadioBtn.setSelected(true);
					m_divertNotReachTextField.setEnabled(false);				
				}
			}//Not reachable
			
        }   
	
	}
	
	/**
	 * Return the TelephonyWindow being updated  
	 * @return TelephonyWindow
	 */
	public TelephonyWindow getTelephonyWindow()
	{
	    return m_telWindow;
	}
	
	/**
	 * Returns INTERNATIONAL_TYPE for a number starting with + and STANDARD_TYPE otherwise. For
	 * example, "+12345" is international, while "0012345" and an empty string are standard.
	 */
	private static String getType(String number){
		
	    String type = "";
	    if(number.startsWith("+"))
	    
	   	 type = ConstantClass.INTERNATIONAL_TYPE;
	    else
	     type = ConstantClass.STANDARD_TYPE;
	    
		return type;	
	}
	
	/**
	 * This method enables or disables the current values and apply buttons
	 */
	public void notifyUTConnected(boolean flag) 
	{
		// true enables and false disables the current values button and all four apply buttons.
		// Radio buttons, fields and combos keep their state. createGUI must have run first, or
		// these fields are still null.
		s_currentValuesButton.setEnabled(flag);		
		s_divertAllApplyBtn.setEnabled(flag);
		s_divertBusyApplyBtn.setEnabled(flag);
		s_divertNotAnsApplyBtn.setEnabled(flag);
		s_divertNotReachApplyBtn.setEnabled(flag);
	}
	
	
	/**
	 * get the value of the combo box mapped to m_secondsUnansComboBox
	 * @return the selected number of seconds
	 */
	public String getm_secondsUnans(){
		// Returns the selected seconds as text, "5" right after createGUI. It depends on createGUI
		// having filled the combo, since an empty combo has no selection to convert.
		return m_secondsUnansComboBox.getSelectedItem().toString();		
	}
	
	/**
	 * get the classX
	 * @return the ClassX combo box
	 */
	public JComboBox getClassX() {
		// Returns the combo itself, not the selected TELClassX, so callers read getSelectedItem
		// from it.
		return m_classXComboBox;
	}

	/**
	 * update the UI if neither of the radio buttons got selected in the application of any settings
	 */
	public void updateUiNeitherSelected()
	{
		// Takes the reason of the CCFCInfo input data held by TelephonyServiceManager. A
		// non-numeric reason makes parseInt throw NumberFormatException, and numbers other than 0
		// to 3 fall to the empty default and leave the screen unchanged.
		String reason= ((CCFCInfo)TelephonyServiceManager.getTelephonyServiceManager().getInputData()).getReason().toString();
	
		switch(Integer.parseInt(reason))
		{
			case 0:
			// setSelected(false) alone does not deselect a button inside a ButtonGroup, so the
			// clearSelection call is what leaves both buttons unselected. The field's enabled
			// state is left as it was.
			m_divertAllTextField.setText("");
	 	    s_stDivertAllEnableRadioBtn.setSelected(false); 
			s_stDivertAllDisableRadioBtn.setSelected(false);
			objDivertAllButtonGroup.clearSelection();
		    break;
		
			
			case 1:
			m_divertBusyTextField.setText("");
		    s_stDivertBusyEnableRadioBtn.setSelected(false);
			s_stDivertBusyDisableRadioBtn.setSelected(false);
			objDivertBusyButtonGroup.clearSelection();
			break;
		
			case 2:
			m_divertNotAnsTextField.setText("");
			// The no-answer case also disables the seconds combo, since that choice only applies
			// while the condition is enabled.
			m_secondsUnansComboBox.setEnabled(false);
		    s_stDivertNotAnsEnableRadioBtn.setSelected(false);
		    s_stDivertNotAnsDisableRadioBtn.setSelected(false);
		    objDivertNotAnsButtonGroup.clearSelection();
		    break;
		
			case 3: 
			m_divertNotReachTextField.setText("");
		    s_stDivertNotReachEnableRadioBtn.setSelected(false);
		    s_stDivertNotReachDisableRadioBtn.setSelected(false);
		    objDivertNotReachButtonGroup.clearSelection();
			break;
			
			// Any other reason is ignored, leaving every row as it was.
			default:
			
				
		}
		
	}


}
