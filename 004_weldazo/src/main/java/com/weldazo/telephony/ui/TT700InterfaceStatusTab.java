/*
 * Builds a Swing tab that shows, for each telephony interface, which codings are enabled, as a
 * grid of check boxes, and converts between those boxes and ITFAXInfo records. The constructor
 * reads the session brand name and the screen label map. createGUI then lays out the panels
 * through lazy getters and wires Apply, Save, Cancel and Current Values to one shared listener and
 * Help to the help broker. getData turns the boxes into a list of ITFAXInfo. UpdateUIDataFromUT
 * pulls a command response and, when it is an ITFAXInfo, ticks the boxes of that interface. A
 * fifth grid row for a second ISDN interface is built, and read by getData, only when the brand
 * name equals one fixed string.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.event.TT700InterfaceStatusListener;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 *
 * Purpose : To populate TT700 interface status screen
 *
 */
public class TT700InterfaceStatusTab extends JPanel implements
		TelSupplementaryServicesUI {
	/**
	 * Title label at the top of the tab; its text comes from the "title" key of the label map.
	 */
	private JLabel m_faxLabel;

	/**
	 * Top-left header of the grid; its text is the "incomingCallRouting" label wrapped in html
	 * tags, so the JLabel renders it as HTML.
	 */
	private JLabel m_outgoingLabel;

	/**
	 * Header of grid column 1, which holds the AMBE boxes; its text is the "standard" label.
	 */
	private JLabel m_ambeLabel;

	/**
	 * Header of grid column 2, which holds the 64K boxes; its text is the "premium" label.
	 */
	private JLabel m_64kLabel;

	private JLabel m_udiLabel;

	private JLabel m_rdiLabel;

	/**
	 * A JLabel, not a button: the caption of grid row 1, the first wired interface, which getData
	 * and refresh call an0.
	 */
	private JLabel m_analogueRadioButton;

	/**
	 * A JLabel that captions grid row 2, the second wired interface, called an1 in getData and
	 * refresh.
	 */
	private JLabel m_analogue1RadioButton;

	/**
	 * A JLabel that captions grid row 3, the first ISDN interface, called isdn1 in getData and
	 * refresh.
	 */
	private JLabel m_isdn1RadioButton;

	/**
	 * Check boxes for the first three grid rows. The wired rows (an0, an1) only have AMBE and 64K
	 * boxes, and only the ISDN 1 row also has UDI and RDI boxes, matching the codings that getData
	 * sends for each interface.
	 */
	private JCheckBox s_stAMBEWiredRadioBtn;

	private JCheckBox s_stAMBEWired1RadioBtn;

	private JCheckBox s_stAMBEISDN1RadioBtn;

	private JCheckBox s_st64KWiredRadioBtn;

	private JCheckBox s_st64KWired1RadioBtn;

	private JCheckBox s_st64KISDN1RadioBtn;

	private JCheckBox s_stUDIISDN1RadioBtn;

	private JCheckBox s_stRDIISDN1RadioBtn;

	/**
	 * Bottom strip: the help panel on the left and the Save/Apply/Cancel panel on the right.
	 */
	private JPanel m_bottomPanel;

	private JButton s_applyButton;

	private JButton s_saveButton;

	private JButton s_currentValuesButton;

	private JButton m_cancelButton;

	/**
	 * Label texts keyed by name, loaded once in the constructor from the "ttInterface" screen
	 * resource. Every getter that sets a caption or button text reads from this map.
	 */
	private Map m_screenLabelsHashMap;

	/**
	 * Set by createGUI and handed out by getTelephonyWindow.
	 */
	private TelephonyWindow m_telWindow;

	private JButton m_helpButton;

	/**
	 * Created in createGUI with this tab as its argument and attached to the Apply, Save, Cancel
	 * and Current Values buttons.
	 */
	private TT700InterfaceStatusListener m_TT700InterfaceStatusListener;

	/**
	 * Cache for getInstance only; no other member reads it.
	 */
	private TT700InterfaceStatusTab m_TT700InterfaceStatusTab;

	private String m_smyAliasName = "TTInterfaceStatusTab";

	private static final long serialVersionUID = 1L;
	
	/**
	 * Panels built lazily. Each getter creates its panel only while the field is null and returns
	 * the same instance afterwards, so a panel's children are added once.
	 */
	private JPanel buttonsPanel = null;
	private JPanel helpPanel = null;
	private JPanel TitlePanel = null;
	private JPanel NumMainPanel = null;
	private JPanel CurrValuesPanel = null;
	private JPanel OKPanel = null;
	private JPanel CallRoutingPanel = null;
	/**
	 * Second ISDN row components. getCallRoutingPanel creates them only when the brand check
	 * passes; otherwise they stay null.
	 */
	private JLabel m_isdn2RadioButton = null;
	private JCheckBox s_stAMBEISDN2RadioBtn = null;
	private JCheckBox s_st64KISDN2RadioBtn = null;
	private JCheckBox s_stUDIISDN2RadioBtn = null;
	private JCheckBox s_stRDIISDN2RadioBtn = null;
	/**
	 * Brand name of the session, read once in the constructor. The same case-insensitive
	 * comparison in getCallRoutingPanel, createGUI and getData decides whether the second ISDN row
	 * exists.
	 */
	private String strBrandName = "";
/**
	 * Constructor
	 */
	public TT700InterfaceStatusTab() {
		
		// Captured at construction, so a brand change later in the session does not alter which
		// rows this tab builds or reads.
		strBrandName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
		
		// The label map must be loaded before createGUI runs, because every getter that sets text
		// reads it.
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("ttInterface");
		} catch (FileNotFoundException e) {
			// A missing resource file or key is only reported to the user. The map field is then
			// left unset.
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	/**
	 * Returns a separate panel, created on the first call and cached in this object's field. It is
	 * not this object, and createGUI has not been run on it.
	 */
	public TT700InterfaceStatusTab getInstance() {
		if (m_TT700InterfaceStatusTab == null)
			m_TT700InterfaceStatusTab = new TT700InterfaceStatusTab();
		return m_TT700InterfaceStatusTab;
	}

	/**
	 * This method lays out the tab with its title, main and buttons panels
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getTelNumbersPanel() {
		// Lays out this tab itself rather than a new panel: title north, routing grid centre,
		// buttons south. It returns this, sized to the main panel dimensions of TelephonyWindow.
		setLayout(new BorderLayout());
		add(getTitlePanel(), java.awt.BorderLayout.NORTH);
		add(getNumMainPanel(), java.awt.BorderLayout.CENTER);
		add(getButtonsPanel(), java.awt.BorderLayout.SOUTH);
		setPreferredSize(new Dimension(TelephonyWindow.MainPanel_Width,TelephonyWindow.MainPanel_Height));
		return this;
	}

	/**
	 * This method initializes title panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getTitlePanel() {
		if (TitlePanel == null) {
			// Left aligned, with a 10 px horizontal gap and a 15 px vertical gap, so the title
			// sits inset from the tab's top-left corner.
			FlowLayout flLay = new FlowLayout(FlowLayout.LEFT, 10, 15);
			flLay.setHgap(10);
			m_faxLabel = new JLabel();
			m_faxLabel.setText((String) m_screenLabelsHashMap.get("title"));
			m_faxLabel.setFont(ConstantClass.T3FONT_BOLD);
			TitlePanel = new JPanel();
			TitlePanel.setLayout(flLay);
			TitlePanel.setPreferredSize(new Dimension(600, 45));
			TitlePanel.add(m_faxLabel, null);
		}
		return TitlePanel;
	}

	/**
	 * This method initializes the main panel holding the call routing panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getNumMainPanel() {
		if (NumMainPanel == null) {
			// Left-aligned flow with no gaps, so the routing grid hugs the etched border's
			// top-left corner instead of being centred.
			FlowLayout flLay = new FlowLayout();
			flLay.setAlignment(FlowLayout.LEFT);
			flLay.setVgap(0);
			flLay.setHgap(0);
			NumMainPanel = new JPanel();
			NumMainPanel.setLayout(flLay);
			NumMainPanel.setBorder(new EtchedBorder());
			NumMainPanel.add(getCallRoutingPanel(), null);

		}
		return NumMainPanel;
	}

	/**
	 * This method initializes current values panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new JPanel();
			CurrValuesPanel.setLayout(new FlowLayout());
			// Only child: the Current Values button, centred by the default FlowLayout.
			CurrValuesPanel.add(getS_currentValuesButton(), null);

		}
		return CurrValuesPanel;
	}

	/**
	 * This method initializes  current values button
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_currentValuesButton() {
		if (s_currentValuesButton == null) {
			s_currentValuesButton = new JButton();
			s_currentValuesButton.setText((String) m_screenLabelsHashMap.get("currValues"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);

		}
		return s_currentValuesButton;
	}

	/**
	 * This method initializes OK panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getOKPanel() {
		if (OKPanel == null) {
			OKPanel = new JPanel();
			FlowLayout flowLayout1 = new FlowLayout();
			// Right-aligned, so Save, Apply and Cancel, added in that order, sit at the right end
			// of the bottom strip.
			flowLayout1.setAlignment(FlowLayout.RIGHT);
			flowLayout1.setVgap(5);
			OKPanel.setLayout(flowLayout1);
			OKPanel.add(getS_saveButton(), null);
			OKPanel.add(getS_applyButton(), null);
			OKPanel.add(getM_cancelButton(), null);

		}
		return OKPanel;
	}

	/**
	 * This method initializes save button
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_saveButton() {
		if (s_saveButton == null) {
			s_saveButton = new JButton();
			s_saveButton.setText((String) m_screenLabelsHashMap.get("save"));
			s_saveButton.setFont(ConstantClass.T3FONT);

		}
		return s_saveButton;
	}

	/**
	 * This method initializes apply button
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getS_applyButton() {
		if (s_applyButton == null) {
			s_applyButton = new JButton();
			s_applyButton.setText((String) m_screenLabelsHashMap.get("apply"));
			s_applyButton.setFont(ConstantClass.T3FONT);
		}
		return s_applyButton;
	}


	/**
	 * This method initializes bottom panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();
			// getM_bottomPanel() returns the field assigned just above, since it is no longer
			// null. BoxLayout therefore gets the same panel it lays out, as BoxLayout requires.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.X_AXIS));

			m_bottomPanel
					.setPreferredSize(new Dimension(
							TelephonyWindow.InnerPanel_Width,
							TelephonyWindow.InnerPanel_Height));
			// Along the X axis, the help panel is added first and the OK panel second, so Help
			// appears left of Save/Apply/Cancel.
			m_bottomPanel.setBorder(new EtchedBorder());
			m_bottomPanel.add(getHelpPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);
		}
		return m_bottomPanel;
	}


	/**
	 * This method initializes cancel button
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton.setText((String) m_screenLabelsHashMap.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;
	}

	/**
	 * This method initializes help button
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
		}
		return m_helpButton;
	}

	/**
	 * This method initializes buttons panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			// Same self-reference as in getM_bottomPanel. On the Y axis the Current Values row
			// comes first and sits above the help/OK strip.
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),
					BoxLayout.Y_AXIS));
			buttonsPanel.add(getCurrValuesPanel(), null);
			buttonsPanel.add(getM_bottomPanel(), null);
		}
		return buttonsPanel;
	}

	/**
	 * This method initializes help panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new JPanel();
			FlowLayout flowLayout2 = new FlowLayout();
			// Left-aligned so the Help button sits at the left edge of the bottom strip.
			flowLayout2.setAlignment(FlowLayout.LEFT);
			flowLayout2.setVgap(5);
			helpPanel.setLayout(flowLayout2);
			helpPanel.add(getM_helpButton());
		}
		return helpPanel;
	}

	/**
	 * This method initializes call routing panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getCallRoutingPanel() {
		// Built only once. The constraints below place captions in column 0 and coding boxes in
		// columns 1 to 4, one row per interface, under a header row 0.
		if (CallRoutingPanel == null) {
			// Constraints for the box cells. gridx is the coding column: 1 AMBE, 2 64K, 3 UDI, 4
			// RDI. gridy is the interface row: 1 first wired, 2 second wired, 3 ISDN 1. Columns 3
			// and 4 have a cell only on row 3, because the wired interfaces have no UDI or RDI
			// box.
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 4;
			gridBagConstraints4.weightx = 1.0;
			gridBagConstraints4.weighty = 1.0;
			gridBagConstraints4.ipady = 5;
			gridBagConstraints4.gridy = 3;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 3;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.weighty = 1.0;
			gridBagConstraints3.ipady = 5;
			gridBagConstraints3.gridy = 3;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 2;
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.weighty = 1.0;
			gridBagConstraints2.ipady = 5;
			gridBagConstraints2.gridy = 3;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 2;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.ipady = 5;
			gridBagConstraints1.gridy = 2;
			GridBagConstraints gridBagConstraints21 = 
				new GridBagConstraints();
			gridBagConstraints21.gridx = 2;
			gridBagConstraints21.weightx = 1.0;
			gridBagConstraints21.weighty = 1.0;
			gridBagConstraints21.ipady = 5;
			gridBagConstraints21.gridy = 1;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 1;
			gridBagConstraints9.weightx = 1.0;
			gridBagConstraints9.weighty = 1.0;
			gridBagConstraints9.ipady = 5;
			gridBagConstraints9.gridy = 3;
			GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
			gridBagConstraints71.gridx = 1;
			gridBagConstraints71.weightx = 1.0;
			gridBagConstraints71.weighty = 1.0;
			gridBagConstraints71.ipady = 5;
			gridBagConstraints71.gridy = 2;
			GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
			gridBagConstraints41.gridx = 1;
			gridBagConstraints41.weightx = 1.0;
			gridBagConstraints41.weighty = 1.0;
			gridBagConstraints41.ipady = 5;
			gridBagConstraints41.gridy = 1;
			GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
			// Caption cells for rows 1 to 3 in column 0: left-anchored, stretched horizontally and
			// inset 10 px from the left edge.
			gridBagConstraints31.gridx = 0;
			gridBagConstraints31.anchor = GridBagConstraints.WEST;
			gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints31.weighty = 1.0D;
			gridBagConstraints31.weightx = 1.0D;
			gridBagConstraints31.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints31.gridy = 3;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.weighty = 1.0D;
			gridBagConstraints6.weightx = 1.0D;
			gridBagConstraints6.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints6.gridy = 2;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.weighty = 1.0D;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints5.gridy = 1;
			// Header cell for the routing caption. gridx and gridy are left at their relative
			// defaults; the component is added first, so it takes the top-left cell.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.weighty = 1.0D;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.ipady = 10;
			gridBagConstraints.insets = new Insets(0, 10, 0, 0);
			// Column headers on row 0 at columns 1 to 4, each with a 5 px left inset and 10 px of
			// extra height. Only the RDI header fills its cell horizontally.
			GridBagConstraints rdiGBC = new GridBagConstraints();
			rdiGBC.gridx = 4;
			rdiGBC.fill = GridBagConstraints.HORIZONTAL;
			rdiGBC.insets = new Insets(0, 5, 0, 0);
			rdiGBC.weightx = 1.0D;
			rdiGBC.anchor = GridBagConstraints.CENTER;
			rdiGBC.weighty = 1.0D;
			rdiGBC.ipady = 10;
			rdiGBC.gridy = 0;
			m_rdiLabel = new JLabel();
			m_rdiLabel.setText((String) m_screenLabelsHashMap.get("rdi"));
			m_rdiLabel.setFont(ConstantClass.T3FONT_BOLD);
			GridBagConstraints udiGBC = new GridBagConstraints();
			udiGBC.gridx = 3;
			udiGBC.fill = GridBagConstraints.NONE;
			udiGBC.insets = new Insets(0, 5, 0, 0);
			udiGBC.weightx = 1.0D;
			udiGBC.weighty = 1.0D;
			udiGBC.anchor = GridBagConstraints.CENTER;
			udiGBC.ipady = 10;
			udiGBC.gridy = 0;
			m_udiLabel = new JLabel();
			m_udiLabel.setText((String) m_screenLabelsHashMap.get("udi"));
			m_udiLabel.setFont(ConstantClass.T3FONT_BOLD);
			GridBagConstraints s64KRadioGBC = new GridBagConstraints();
			s64KRadioGBC.gridx = 2;
			s64KRadioGBC.fill = GridBagConstraints.NONE;
			s64KRadioGBC.insets = new Insets(0, 5, 0, 0);
			s64KRadioGBC.weightx = 1.0D;
			s64KRadioGBC.weighty = 1.0D;
			s64KRadioGBC.anchor = GridBagConstraints.CENTER;
			s64KRadioGBC.ipady = 10;
			s64KRadioGBC.gridy = 0;
			m_64kLabel = new JLabel();
			m_64kLabel.setText((String) m_screenLabelsHashMap.get("premium"));
			m_64kLabel.setFont(ConstantClass.T3FONT_BOLD);
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 1;
			gridBagConstraints7.fill = GridBagConstraints.NONE;
			gridBagConstraints7.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints7.weightx = 1.0D;
			gridBagConstraints7.weighty = 1.0D;
			gridBagConstraints7.anchor = GridBagConstraints.CENTER;
			gridBagConstraints7.ipady = 10;
			gridBagConstraints7.gridy = 0;
			m_ambeLabel = new JLabel();
			m_ambeLabel.setText((String) m_screenLabelsHashMap.get("standard"));
			m_ambeLabel.setFont(ConstantClass.T3FONT_BOLD);
			m_outgoingLabel = new JLabel();
			m_outgoingLabel.setText("<html>"+(String) m_screenLabelsHashMap.get("incomingCallRouting")+"</html>");
			m_outgoingLabel.setFont(ConstantClass.T3FONT_BOLD);
			CallRoutingPanel = new JPanel();			
			CallRoutingPanel.setLayout(new GridBagLayout());
			// A fixed preferred size of 400 by 150 sets the grid's footprint inside the
			// left-aligned flow of the main panel.
			CallRoutingPanel.setPreferredSize(new Dimension(400, 150));
			// Headers are added first, then the row captions, then the boxes column by column.
			// Position comes from each constraint, not from the add order.
			CallRoutingPanel.add(m_outgoingLabel,gridBagConstraints);
			CallRoutingPanel.add(m_ambeLabel, gridBagConstraints7);
			CallRoutingPanel.add(m_64kLabel, s64KRadioGBC);
			CallRoutingPanel.add(m_udiLabel, udiGBC);
			CallRoutingPanel.add(m_rdiLabel, rdiGBC);
			CallRoutingPanel.add(getM_analogueRadioButton(), gridBagConstraints5);
			CallRoutingPanel.add(getM_analogue1RadioButton(),
					gridBagConstraints6);
			CallRoutingPanel.add(getM_isdn1RadioButton(), gridBagConstraints31);
			CallRoutingPanel.add(getS_stAMBEWiredRadioBtn(),
					gridBagConstraints41);
			CallRoutingPanel.add(getS_stAMBEWired1RadioBtn(),
					gridBagConstraints71);
			CallRoutingPanel.add(getS_stAMBEISDN1RadioBtn(), gridBagConstraints9);
			CallRoutingPanel.add(getS_st64KWiredRadioBtn(),
					gridBagConstraints21);
			CallRoutingPanel
					.add(getS_st64KWired1RadioBtn(), gridBagConstraints1);
			CallRoutingPanel
					.add(getS_st64KISDN1RadioBtn(), gridBagConstraints2);
			CallRoutingPanel
					.add(getS_stUDIISDN1RadioBtn(), gridBagConstraints3);
			CallRoutingPanel
					.add(getS_stRDIISDN1RadioBtn(), gridBagConstraints4);
			System.out.println("brandName ::: "+strBrandName );
			// The fifth row (gridy 4) is built only when the session brand equals one fixed
			// string, ignoring case. It holds the second ISDN caption and boxes for all four
			// codings. For other brands the grid stays at four rows.
			if(strBrandName.equalsIgnoreCase("EXPLORER 700")) {
			//----- Add ISDN2 interface row
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			// Row 4 cells get a 3 px top inset, spacing the extra row slightly from the ISDN 1 row
			// above.
			gridBagConstraints8.gridx = 0;
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.ipady = 5;
			gridBagConstraints8.insets = new Insets(3, 10, 0, 0);
			gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.gridy = 4;
			GridBagConstraints gridBagConstraintsr2 = new GridBagConstraints();
			gridBagConstraintsr2.gridx = 4;
			gridBagConstraintsr2.ipady = 5;
			gridBagConstraintsr2.insets = new Insets(3, 0, 0, 0);
			gridBagConstraintsr2.gridy = 4;
			GridBagConstraints gridBagConstraintsu2 = new GridBagConstraints();
			gridBagConstraintsu2.gridx = 3;
			gridBagConstraintsu2.ipady = 5;
			gridBagConstraintsu2.insets = new Insets(3, 0, 0, 0);
			gridBagConstraintsu2.gridy = 4;
		GridBagConstraints gridBagConstraint64K = new GridBagConstraints();
		gridBagConstraint64K.gridx = 2;
		gridBagConstraint64K.ipady = 5;
		gridBagConstraint64K.insets = new Insets(3, 0, 0, 0);
		gridBagConstraint64K.gridy = 4;
		GridBagConstraints gridBagConstraintsAMBE = new GridBagConstraints();
		gridBagConstraintsAMBE.gridx = 1;
		gridBagConstraintsAMBE.ipady = 5;
		gridBagConstraintsAMBE.insets = new Insets(3, 0, 0, 0);
		gridBagConstraintsAMBE.gridy = 4;

			// Row 4 reuses the column order of the rows above: AMBE in column 1, 64K in 2, UDI in
			// 3, RDI in 4.
			CallRoutingPanel.add(getM_isdn2RadioButton(), gridBagConstraints8);
			CallRoutingPanel.add(getS_stAMBEISDN2RadioBtn(), gridBagConstraintsAMBE);
			CallRoutingPanel.add(getS_st64KISDN2RadioBtn(), gridBagConstraint64K);
			CallRoutingPanel.add(getS_stUDIISDN2RadioBtn(), gridBagConstraintsu2);
			CallRoutingPanel.add(getS_stRDIISDN2RadioBtn(), gridBagConstraintsr2);
			}
		}
		return CallRoutingPanel;
	}

	/**
	 * This method initializes the wired interface label
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getM_analogueRadioButton() {
		if (m_analogueRadioButton == null) {
			m_analogueRadioButton = new JLabel();
			// Text from the "wiredInterface" key; this caption sits at row 1, column 0.
			m_analogueRadioButton.setText((String) m_screenLabelsHashMap.get("wiredInterface"));
			m_analogueRadioButton.setFont(ConstantClass.T3FONT);
		}
		return m_analogueRadioButton;
	}

	/**
	 * This method initializes the second wired interface label
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getM_analogue1RadioButton() {
		if (m_analogue1RadioButton == null) {
			m_analogue1RadioButton = new JLabel();
			// Text from the "wiredInterface1" key; this caption sits at row 2, column 0.
			m_analogue1RadioButton.setText((String) m_screenLabelsHashMap.get("wiredInterface1"));
			m_analogue1RadioButton.setFont(ConstantClass.T3FONT);
		}
		return m_analogue1RadioButton;
	}

	/**
	 * This method initializes the ISDN 1 interface label
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getM_isdn1RadioButton() {
		if (m_isdn1RadioButton == null) {
			m_isdn1RadioButton = new JLabel();
			// Text from the "isdn1" key; this caption sits at row 3, column 0.
			m_isdn1RadioButton.setText((String) m_screenLabelsHashMap.get("isdn1"));
			m_isdn1RadioButton.setFont(ConstantClass.T3FONT);
		}
		return m_isdn1RadioButton;
	}


	/**
	 * This method initializes the AMBE check box of the wired interface
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stAMBEWiredRadioBtn() {
		if (s_stAMBEWiredRadioBtn == null) {
			// Every coding box is created with no text and unticked. Its state changes only
			// through the user or through refresh.
			s_stAMBEWiredRadioBtn = new JCheckBox();
			s_stAMBEWiredRadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stAMBEWiredRadioBtn;
	}

	/**
	 * This method initializes the AMBE check box of the second wired interface
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stAMBEWired1RadioBtn() {
		if (s_stAMBEWired1RadioBtn == null) {
			s_stAMBEWired1RadioBtn = new JCheckBox();
			s_stAMBEWired1RadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stAMBEWired1RadioBtn;
	}

	
	/**
	 * This method initializes the AMBE check box of the ISDN 1 interface
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stAMBEISDN1RadioBtn() {
		if (s_stAMBEISDN1RadioBtn == null) {
			s_stAMBEISDN1RadioBtn = new JCheckBox();
			s_stAMBEISDN1RadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stAMBEISDN1RadioBtn;
	}

	/**
	 * This method initializes the 64K check box of the wired interface
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_st64KWiredRadioBtn() {
		if (s_st64KWiredRadioBtn == null) {
			s_st64KWiredRadioBtn = new JCheckBox();
			s_st64KWiredRadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_st64KWiredRadioBtn;
	}

	/**
	 * This method initializes the 64K check box of the second wired interface
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_st64KWired1RadioBtn() {
		if (s_st64KWired1RadioBtn == null) {
			s_st64KWired1RadioBtn = new JCheckBox();
			s_st64KWired1RadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_st64KWired1RadioBtn;
	}

	

	/**
	 * This method initializes the 64K check box of the ISDN 1 interface
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_st64KISDN1RadioBtn() {
		if (s_st64KISDN1RadioBtn == null) {
			s_st64KISDN1RadioBtn = new JCheckBox();
			s_st64KISDN1RadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_st64KISDN1RadioBtn;
	}

	
	/**
	 * This method initializes the UDI check box of the ISDN 1 interface
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stUDIISDN1RadioBtn() {
		if (s_stUDIISDN1RadioBtn == null) {
			s_stUDIISDN1RadioBtn = new JCheckBox();
			s_stUDIISDN1RadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stUDIISDN1RadioBtn;
	}
	

	/**
	 * This method initializes the RDI check box of the ISDN 1 interface
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stRDIISDN1RadioBtn() {
		if (s_stRDIISDN1RadioBtn == null) {
			s_stRDIISDN1RadioBtn = new JCheckBox();
			s_stRDIISDN1RadioBtn.setFont(ConstantClass.T3FONT);
		}
		return s_stRDIISDN1RadioBtn;
	}
	 /**
     * Creates the GUI of the interface status tab and wires its buttons
     * to the listener.
     * @param	m_telWindow 	the TelephoneWindow object
     */
	@Override
	public void createGUI(TelephonyWindow m_telWindow) {
		// The listener is created before the layout, and the buttons are wired after
		// getTelNumbersPanel. The button fields are assigned only when their getters run inside
		// that layout call, so they must exist before action commands are set.
		this.m_telWindow = m_telWindow;
		m_TT700InterfaceStatusListener = new TT700InterfaceStatusListener(this);
		getTelNumbersPanel();

			if(strBrandName.equalsIgnoreCase("EXPLORER 700")){
					}
		
			// Each button gets its own action command string before it is attached to the same
			// shared listener.
			s_applyButton.setActionCommand("Apply");
			s_applyButton.addActionListener(m_TT700InterfaceStatusListener);
			s_saveButton.setActionCommand("Save");
			s_saveButton.addActionListener(m_TT700InterfaceStatusListener);
			m_cancelButton.setActionCommand("Cancel");
			m_cancelButton.addActionListener(m_TT700InterfaceStatusListener);

			// Help does not go through the shared listener. It opens the "TELSETT_INCOMING_CALL"
			// topic in the main window through the help broker.
			m_helpButton.addActionListener(new ActionListener () {
				@Override
				public void actionPerformed(ActionEvent e) {
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
							"TELSETT_INCOMING_CALL",true);
				}
				});

			// The Current Values button is wired last. notifyUTConnected also toggles it along
			// with Apply and Save.
			s_currentValuesButton.setActionCommand("CurrentValues");
			s_currentValuesButton.addActionListener(m_TT700InterfaceStatusListener);

	}

	/**
	 * Reads the boxes into one ITFAXInfo per interface, in the order an0, an1, isdn1, then isdn2
	 * under the brand check. Names and codings are wrapped in literal double quotes, and an
	 * unticked box gives null in its slot. Example: with only AMBE ticked on row 1, the first
	 * entry is ITFAXInfo("\"an0\"", null, "\"ambe\""). The boxes are read directly, so createGUI
	 * must have run first.
	 */
	public List getData() {
		List itfaxInfo = new ArrayList();
		String interface_ = null;
		String supportedCodings1 = null;
		String supportedCodings2 = null;
		String supportedCodings3 = null;
		String supportedCodings4o = null;

			// Wired interfaces use the three-argument form: the interface, then the 64K coding
			// slot, then the AMBE coding slot.
			interface_ = "\"an0\"";
			supportedCodings1 = (s_st64KWiredRadioBtn.isSelected())?"\"isdn64\"":null ;
			supportedCodings2 = (s_stAMBEWiredRadioBtn.isSelected())?"\"ambe\"":null ;
			
			itfaxInfo.add(new ITFAXInfo(interface_, supportedCodings1,
					supportedCodings2));

			interface_ = "\"an1\"";
			supportedCodings1 = (s_st64KWired1RadioBtn.isSelected())?"\"isdn64\"":null ;
			supportedCodings2 = (s_stAMBEWired1RadioBtn.isSelected())?"\"ambe\"":null ;

			itfaxInfo.add(new ITFAXInfo(interface_, supportedCodings1,
					supportedCodings2));

			
			// ISDN interfaces use the five-argument form, with coding slots in the order 64K,
			// AMBE, UDI, RDI. Each slot is null when its box is unticked.
			interface_ = "\"isdn1\"";
			supportedCodings1 = (s_st64KISDN1RadioBtn.isSelected())?"\"isdn64\"":null ;
			supportedCodings2 = (s_stAMBEISDN1RadioBtn.isSelected())?"\"ambe\"":null ;
			supportedCodings3 = (s_stUDIISDN1RadioBtn.isSelected())?"\"udi\"":null ;
			supportedCodings4o = (s_stRDIISDN1RadioBtn.isSelected())?"\"rdi\"":null ;
			
			itfaxInfo.add(new ITFAXInfo(interface_, supportedCodings1,
					supportedCodings2, supportedCodings3, supportedCodings4o));

//---Add Interface to Save file
			if(strBrandName.equalsIgnoreCase("EXPLORER 700")) {
			interface_ = "\"isdn2\"";
			supportedCodings1 = (s_st64KISDN2RadioBtn.isSelected())?"\"isdn64\"":null ;
			supportedCodings2 = (s_stAMBEISDN2RadioBtn.isSelected())?"\"ambe\"":null ;
			supportedCodings3 = (s_stUDIISDN2RadioBtn.isSelected())?"\"udi\"":null ;
			supportedCodings4o = (s_stRDIISDN2RadioBtn.isSelected())?"\"rdi\"":null ;
			
			itfaxInfo.add(new ITFAXInfo(interface_, supportedCodings1,
					supportedCodings2, supportedCodings3, supportedCodings4o));
			}
		return itfaxInfo;
	}



	/**
	 * Updates only the boxes of the one interface that itfaxInfo names. The name is trimmed and
	 * compared, ignoring case, against the bare names an0, an1, isdn1 and isdn2. A name that
	 * matches none of them changes nothing.
	 */
	private void refresh(ITFAXInfo itfaxInfo) {

		// Flags start false on each call, so any coding missing from the list clears its box.
		// Example: isdn1 with codings ["AMBE", "udi"] ticks AMBE and UDI and clears 64K and RDI.
		boolean isAMBE = false;
		boolean is64K = false;
		boolean isUDI = false;
		boolean isRDI = false;
		
		String inf= itfaxInfo.getInterface();

			if (inf.trim().equalsIgnoreCase("an0")) {

				// Codings are compared ignoring case. Strings other than ambe, isdn64, udi and rdi
				// are skipped.
				List supportedCodings = itfaxInfo.getSupportedCodings();

				Iterator iter = supportedCodings.iterator();

				while (iter.hasNext()) {

					String s = (String) iter.next();

					if (s.equalsIgnoreCase("ambe"))

						isAMBE = true;

					if (s.equalsIgnoreCase("isdn64"))

						is64K = true;

				}

				// Only the an0 boxes change; the boxes of the other rows keep their state.
				if (isAMBE)

					s_stAMBEWiredRadioBtn.setSelected(true);

				else

					s_stAMBEWiredRadioBtn.setSelected(false);

				if (is64K)

					s_st64KWiredRadioBtn.setSelected(true);

				else

					s_st64KWiredRadioBtn.setSelected(false);

			} else if (inf.trim().equalsIgnoreCase("an1")) {

				// Same scan as for an0, applied to the second wired row's AMBE and 64K boxes.
				List supportedCodings = itfaxInfo.getSupportedCodings();

				Iterator iter = supportedCodings.iterator();

				while (iter.hasNext()) {

					String s = (String) iter.next();

					if (s.equalsIgnoreCase("ambe"))

						isAMBE = true;

					if (s.equalsIgnoreCase("isdn64"))

						is64K = true;

				}

				if (isAMBE)

					s_stAMBEWired1RadioBtn.setSelected(true);

				else

					s_stAMBEWired1RadioBtn.setSelected(false);

				if (is64K)

					s_st64KWired1RadioBtn.setSelected(true);

				else

					s_st64KWired1RadioBtn.setSelected(false);

			} else if (inf.trim().equalsIgnoreCase("isdn1")) {

				// The ISDN 1 row checks all four codings, because only ISDN rows have UDI and RDI
				// boxes.
				List supportedCodings = itfaxInfo.getSupportedCodings();

				Iterator iter = supportedCodings.iterator();

				while (iter.hasNext()) {

					String s = (String) iter.next();

					if (s.equalsIgnoreCase("ambe"))

						isAMBE = true;

					if (s.equalsIgnoreCase("isdn64"))

						is64K = true;

					if (s.equalsIgnoreCase("udi"))

						isUDI = true;

					if (s.equalsIgnoreCase("rdi"))

						isRDI = true;

				}

				if (isAMBE)

					s_stAMBEISDN1RadioBtn.setSelected(true);

				else

					s_stAMBEISDN1RadioBtn.setSelected(false);

				if (is64K)

					s_st64KISDN1RadioBtn.setSelected(true);

				else

					s_st64KISDN1RadioBtn.setSelected(false);

				if (isUDI)

					s_stUDIISDN1RadioBtn.setSelected(true);

				else

					s_stUDIISDN1RadioBtn.setSelected(false);

				if (isRDI)

					s_stRDIISDN1RadioBtn.setSelected(true);

				else

					s_stRDIISDN1RadioBtn.setSelected(false);

			}

//---++++++++++++   Update ISDN2 interface
			
			
			
			else if (inf.trim().equalsIgnoreCase("isdn2")) {

				// Second ISDN row, scanned like isdn1. These boxes are the ones built only under
				// the brand check in getCallRoutingPanel.
				List supportedCodings = itfaxInfo.getSupportedCodings();

				Iterator iter = supportedCodings.iterator();

				while (iter.hasNext()) {

					String s = (String) iter.next();

					if (s.equalsIgnoreCase("ambe"))

						isAMBE = true;

					if (s.equalsIgnoreCase("isdn64"))

						is64K = true;

					if (s.equalsIgnoreCase("udi"))

						isUDI = true;

					if (s.equalsIgnoreCase("rdi"))

						isRDI = true;

				}

				if (isAMBE)

					s_stAMBEISDN2RadioBtn.setSelected(true);

				else

					s_stAMBEISDN2RadioBtn.setSelected(false);

				if (is64K)

					s_st64KISDN2RadioBtn.setSelected(true);

				else

					s_st64KISDN2RadioBtn.setSelected(false);

				if (isUDI)

					s_stUDIISDN2RadioBtn.setSelected(true);

				else

					s_stUDIISDN2RadioBtn.setSelected(false);

				if (isRDI)

					s_stRDIISDN2RadioBtn.setSelected(true);

				else

					s_stRDIISDN2RadioBtn.setSelected(false);

			}
			
			
//---++++++++++++   End update ISDN2 interface

	}

	/**
     * This method is used for getting the TelephoneWindow instance.
     * It returns the instance of TelephoneWindow
     * @return 	instance of TelephoneWindow
     */
    public TelephonyWindow getTelephonyWindow() {
        // Returns the window passed to createGUI, or null if createGUI has not run.
        return m_telWindow;
    }
    /**
	 * Fetches the latest command response from the UT and refreshes
	 * the check boxes when it carries interface data
	 */
	public void UpdateUIDataFromUT() {

		// Takes whatever the telephony service manager holds as the latest command response.
		Object response = TelephonyServiceManager.getTelephonyServiceManager()
				.getCommandResponse();

		// A String response is only printed. An ITFAXInfo refreshes the boxes of one interface.
		// Anything else, including null, fails both instanceof tests and is ignored.
		if (response instanceof String) {
			System.out.println("respose is:" + response);

		} else if (response instanceof ITFAXInfo) {
			refresh((ITFAXInfo) response);
		}
	}
    /**
     * This method enables or disables the buttons depending on the UT connection.
     * true when UT is connected 
     */
	public void notifyUTConnected(boolean status) {
		// Passing true enables and false disables. Cancel and
		// Help are never touched here, so they stay usable while the UT is away.
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
	}
	private JLabel getM_isdn2RadioButton() {
		if (m_isdn2RadioButton == null) {
			// The caption text from the "isdn2" key is passed to the JLabel constructor instead of
			// being set afterwards.
			m_isdn2RadioButton = new JLabel((String) m_screenLabelsHashMap.get("isdn2"));
			m_isdn2RadioButton.setFont(ConstantClass.T3FONT);
		}
		return m_isdn2RadioButton;
	}
	/**
	 * The second ISDN boxes are created plain, without the T3FONT call used for the boxes on rows
	 * 1 to 3.
	 */
	private JCheckBox getS_stAMBEISDN2RadioBtn() {
		if (s_stAMBEISDN2RadioBtn == null) {
			s_stAMBEISDN2RadioBtn = new JCheckBox();
		}
		return s_stAMBEISDN2RadioBtn;
	}
	private JCheckBox getS_st64KISDN2RadioBtn() {
		if (s_st64KISDN2RadioBtn == null) {
			s_st64KISDN2RadioBtn = new JCheckBox();
		}
		return s_st64KISDN2RadioBtn;
	}
	private JCheckBox getS_stUDIISDN2RadioBtn() {
		if (s_stUDIISDN2RadioBtn == null) {
			s_stUDIISDN2RadioBtn = new JCheckBox();
		}
		return s_stUDIISDN2RadioBtn;
	}
	private JCheckBox getS_stRDIISDN2RadioBtn() {
		if (s_stRDIISDN2RadioBtn == null) {
			s_stRDIISDN2RadioBtn = new JCheckBox();
		}
		return s_stRDIISDN2RadioBtn;
	}
}
