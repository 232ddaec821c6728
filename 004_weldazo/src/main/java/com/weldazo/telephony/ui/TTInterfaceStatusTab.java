/*
 * Swing tab that shows and edits which codings, ambe and isdn64, are enabled on the "an"
 * interface, using two check boxes under bold column headings. The constructor loads the screen's
 * label texts from the "ttInterface" resource map, and createGUI then builds the whole panel tree
 * and wires the buttons to one shared TTInterfaceStatusListener. Outbound, getData packs the check
 * box states into a single ITFAXInfo command. Inbound, UpdateUIDataFromUT reads the telephony
 * service's latest command response and, when it is an ITFAXInfo, refresh copies its codings back
 * into the check boxes. createGUI must run before any of the other public methods, because they
 * dereference buttons and boxes that only exist once the layout is built.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.event.TTInterfaceStatusListener;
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
 * A tab panel inside a TelephonyWindow; the window is handed in through createGUI rather than the
 * constructor.
 */
public class TTInterfaceStatusTab extends JPanel implements
		TelSupplementaryServicesUI
	{
		private JPanel m_bottomPanel;
		private JButton s_applyButton;

		private JButton s_saveButton;

		private JButton m_cancelButton;

		private LogController m_logController;

		/**
		 * Label texts keyed by names such as "title", "apply" or "premium". It stays null if
		 * loading failed in the constructor.
		 */
		private Map m_screenLabelsHashMap;

		/**
		 * Owning telephony window
		 */
		private TelephonyWindow m_telWindow = null;

		/**
		 * Help Button
		 */
		private JButton m_helpButton;

		/**
		 * TTInterfaceStatus Listener
		 */
		private TTInterfaceStatusListener m_TTInterfaceStatusListener;

		/**
		 * Written only by getm_TTInterfaceStatusTab.
		 */
		private TTInterfaceStatusTab m_TTInterfaceStatusTab;

		private String m_smyAliasName = "TTInterfaceStatusTab";

		/**
		 * This is the default constructor
		 */

		public TTInterfaceStatusTab()
		{
				try {
					// Only label texts are loaded here. No component exists until createGUI runs.
					m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");
				} catch (FileNotFoundException e) {
					// A failed load is reported to the user, and construction then completes with
					// the label map still null.
					MessageHandler.displayMessage(e.getMessage());
				} catch (MissingResourceException me) {
					MessageHandler.displayMessage(me.getMessage());
				}

		}
		
		/**
		 * Each call builds a fresh, unbuilt tab, replacing whatever instance this field held
		 * before.
		 */
		public TTInterfaceStatusTab getm_TTInterfaceStatusTab()
		{
			m_TTInterfaceStatusTab = new TTInterfaceStatusTab();
			return m_TTInterfaceStatusTab;
		}
		
		/**
		 * serialVersionUID
		 */
		private static final long serialVersionUID = 1L;

		private JPanel jContentPane = null;

		private JPanel TelNumbersPanel = null;

		private JPanel TitlePanel = null;

		private JPanel CurrValuesPanel = null;

		private JPanel buttonsPanel = null;

		private JPanel helpPanel = null;

		private JPanel OKPanel = null;

		private JPanel MiddlePanel = null;

		private JPanel CallRoutingPanel = null;

		private JButton s_currentValuesButton;

		private JLabel m_faxLabel;

		private JLabel m_ambeLabel;

		private JLabel m_64kLabel;

		private JLabel m_incomingLabel;

		private JLabel m_analogue_0_RadioButton;

		private JCheckBox s_stAMBEWiredRadioBtn;

		private JCheckBox s_st64KWiredRadioBtn;

		/**
		 * Lays out this tab with title, middle and button panels
		 */
		private JPanel getTelNumbersPanel()
		{
			 // Lays out the panel itself rather than a child, and returns this. Each getter called
			 // here builds its subtree on first use, so after this call every button and check box
			 // field is non-null.
			 setLayout(new BorderLayout());
			 add(getTitlePanel(), BorderLayout.NORTH);
			 add(getMiddlePanel(), BorderLayout.CENTER);
			 add(getButtonsPanel(), BorderLayout.SOUTH);

			 return this;
		}

		private JPanel getTitlePanel()
		{
			if (TitlePanel == null)
			{
				FlowLayout Layout = new FlowLayout();
				Layout.setAlignment(FlowLayout.LEFT);
				Layout.setHgap(10);
				Layout.setVgap(15);
				m_faxLabel = new JLabel();
				m_faxLabel.setFont(ConstantClass.T3FONT_BOLD);
				m_faxLabel.setText((String) m_screenLabelsHashMap.get("title"));
				// The second font call wins, so the title shows in the plain font.
				m_faxLabel.setFont(ConstantClass.T3FONT);
				TitlePanel = new JPanel();
				TitlePanel.setLayout(Layout);
				TitlePanel.setPreferredSize(new Dimension(600, 45));
				TitlePanel.add(m_faxLabel);				
			}
			return TitlePanel;
		}

		/**
		 * This method initializes the bottom panel
		 */
		private JPanel getM_bottomPanel()
		{
			if (m_bottomPanel == null)

			{
				m_bottomPanel = new JPanel();
				// The nested getM_bottomPanel call returns the panel assigned just above, because
				// the null check now fails. BoxLayout needs the same container it lays out.
				m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),BoxLayout.X_AXIS));

				m_bottomPanel.setPreferredSize(new Dimension(
						TelephonyWindow.InnerPanel_Width,40));

				m_bottomPanel.setBorder(new EtchedBorder());
				// Help sits at the left and the Save/Apply/Cancel group at the right, along the
				// box's X axis.
				m_bottomPanel.add(getHelpPanel(), null);
				m_bottomPanel.add(getOKPanel(), null);

			}
			return m_bottomPanel;
		}

		/**
		* This method initializes CancelButton	
		*
		*/
		private JButton getM_cancelButton()
		{
			if (m_cancelButton == null)
			{
				m_cancelButton = new JButton();
				m_cancelButton.setText((String) m_screenLabelsHashMap
						.get("cancel"));
				m_cancelButton.setFont(ConstantClass.T3FONT);
			}
			return m_cancelButton;
		}

		/**
		 * This method initializes HelpButton	
		 *    
		 */
		private JButton getM_helpButton()
		{
			if (m_helpButton == null)
			{
				m_helpButton = new JButton();
				m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
				m_helpButton.setFont(ConstantClass.T3FONT);
			}
			return m_helpButton;
		}

		private JPanel getCurrValuesPanel()

		{
			if (CurrValuesPanel == null)

			{
				CurrValuesPanel = new JPanel();

				CurrValuesPanel.setLayout(new FlowLayout());

				CurrValuesPanel.add(getS_currentValuesButton());

			}

			return CurrValuesPanel;

		}

		/**

		* This method initializes currentValuesButton	
		*/
		private JButton getS_currentValuesButton()

		{
			if (s_currentValuesButton == null)

			{
				s_currentValuesButton = new JButton();

				s_currentValuesButton.setText((String) m_screenLabelsHashMap
						.get("currValues"));

				s_currentValuesButton.setFont(ConstantClass.T3FONT);

			}

			return s_currentValuesButton;

		}

		/**
		 * This method initializes ButtonsPanel		
		 * 
		 */

		private JPanel getButtonsPanel()

		{
			if (buttonsPanel == null)

			{
				buttonsPanel = new JPanel();

				// As in getM_bottomPanel, the inner call returns the panel already assigned, so it
				// does not recurse. The Y axis stacks the current-values row above the bottom bar.
				buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),BoxLayout.Y_AXIS));

				buttonsPanel.add(getCurrValuesPanel(), null);

				buttonsPanel.add(getM_bottomPanel(), null);

			}

			return buttonsPanel;

		}

		/**

				* This method initializes applyButton	
				*/
		private JButton getS_applyButton()

		{

			if (s_applyButton == null)
			{
				s_applyButton = new JButton();
				s_applyButton.setText((String) m_screenLabelsHashMap
						.get("apply"));
				s_applyButton.setFont(ConstantClass.T3FONT);
			}

			return s_applyButton;
		}

		/**

		* This method initializes helpPanel	
		*
		*/
		private JPanel getHelpPanel()

		{
			if (helpPanel == null)

			{
				helpPanel = new JPanel();

				FlowLayout Layout = new FlowLayout(FlowLayout.LEFT);

				helpPanel.setLayout(Layout);

				Layout.setVgap(5);

				helpPanel.add(getM_helpButton());

			}

			return helpPanel;

		}

		/**

		 * This method initializes OKPanel	
		 *    
		 */
		private JPanel getOKPanel()

		{

			if (OKPanel == null)

			{

				OKPanel = new JPanel();

				FlowLayout Layout = new FlowLayout(FlowLayout.RIGHT);

				OKPanel.setLayout(Layout);

				Layout.setVgap(5);

				OKPanel.add(getS_saveButton(), null);

				OKPanel.add(getS_applyButton(), null);

				OKPanel.add(getM_cancelButton(), null);

			}

			return OKPanel;

		}

		/**

		 * This method initializes saveButton	
		*/

		private JButton getS_saveButton()

		{

			if (s_saveButton == null)

			{
				s_saveButton = new JButton();
				s_saveButton.setText((String) m_screenLabelsHashMap
						.get("save"));
				s_saveButton.setFont(ConstantClass.T3FONT);

			}

			return s_saveButton;

		}

		/**

			* This method initializes MiddlePanel	
			*
			*/

		private JPanel getMiddlePanel()

		{
			if (MiddlePanel == null)
			{
				FlowLayout CLayout = new FlowLayout(FlowLayout.LEFT);
				CLayout.setHgap(5);
				// The three heading labels are created here instead of in getCallRoutingPanel,
				// which adds them to its grid. The labels must exist before getCallRoutingPanel is
				// called two statements later, or null components would be added.
				m_64kLabel = new JLabel();
				m_64kLabel.setText((String) m_screenLabelsHashMap.get("premium"));
				m_64kLabel.setFont(ConstantClass.T3FONT_BOLD);

				m_ambeLabel = new JLabel();
				m_ambeLabel.setText((String)m_screenLabelsHashMap.get("standard"));
				m_ambeLabel.setFont(ConstantClass.T3FONT_BOLD);
				m_incomingLabel = new JLabel();
				m_incomingLabel.setText((String)m_screenLabelsHashMap.get("incomingTitle"));
				m_incomingLabel.setFont(ConstantClass.T3FONT_BOLD);

				MiddlePanel = new JPanel();
				MiddlePanel.setLayout(CLayout);
				MiddlePanel.add(getCallRoutingPanel());
				MiddlePanel.setBorder(new EtchedBorder());
			}
			return MiddlePanel;

		}

		private JLabel getM_analogue_0_RadioButton()
		{
			if (m_analogue_0_RadioButton == null)
			{
				m_analogue_0_RadioButton = new JLabel();

				m_analogue_0_RadioButton.setText((String)m_screenLabelsHashMap.get("wiredInterface500"));
				m_analogue_0_RadioButton.setFont(ConstantClass.T3FONT);
			}
			return m_analogue_0_RadioButton;
		}

		/**
		 * Only created here. Its label comes from the column heading placed above it in the grid.
		 */
		private JCheckBox getS_stAMBEWiredRadioBtn()
		{
			if (s_stAMBEWiredRadioBtn == null)

			{
				s_stAMBEWiredRadioBtn = new JCheckBox();
			}

			return s_stAMBEWiredRadioBtn;

		}

		private JCheckBox getS_st64KWiredRadioBtn()
		{
			if (s_st64KWiredRadioBtn == null)

			{
				s_st64KWiredRadioBtn = new JCheckBox();
			}

			return s_st64KWiredRadioBtn;

		}

		/**
		 * This method initializes CallRoutingPanel	
		 *    
		 */
		private JPanel getCallRoutingPanel()
		{
			if (CallRoutingPanel == null)
			{
				// The grid has two rows. Row 0 holds the incoming heading, the standard heading
				// and the premium heading in columns 0, 1 and 2. Row 1 holds the interface label,
				// the ambe box and the isdn64 box, so each box sits under its heading.
				GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
				gridBagConstraints4.insets = new Insets(0, 5, 0, 0);
				gridBagConstraints4.gridy = 0;
				gridBagConstraints4.weighty = 0.0;
				gridBagConstraints4.weightx = 1.0;
				gridBagConstraints4.anchor = GridBagConstraints.WEST;
				gridBagConstraints4.gridx = 0;
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints3.gridy = 0;
				gridBagConstraints3.weighty = 0.0;
				gridBagConstraints3.weightx = 1.0;
				gridBagConstraints3.gridx = 1;
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.insets = new Insets(0, 0, 0, 0);
				gridBagConstraints2.gridy = 0;
				gridBagConstraints2.weighty = 0.0;
				gridBagConstraints2.weightx = 1.0;
				gridBagConstraints2.gridx = 2;
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.anchor = GridBagConstraints.WEST;
				gridBagConstraints1.insets = new Insets(10, 2, 0, 0);
				gridBagConstraints1.gridy = 1;
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 1;
				gridBagConstraints.insets = new Insets(10, 0, 0, 0);
				gridBagConstraints.gridy = 1;
				GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
				gridBagConstraints5.gridx = 2;
				gridBagConstraints5.insets = new Insets(10, 0, 0, 0);
				gridBagConstraints5.gridy = 1;
				CallRoutingPanel = new JPanel();
				CallRoutingPanel.setLayout(new GridBagLayout());

				CallRoutingPanel.setPreferredSize(new Dimension(350, 80));
				// Components are added in an order that differs from the visual order. Placement
				// comes entirely from each component's constraints.
				CallRoutingPanel.add(getS_st64KWiredRadioBtn(), gridBagConstraints5);
				CallRoutingPanel.add(getS_stAMBEWiredRadioBtn(), gridBagConstraints);
				CallRoutingPanel.add(getM_analogue_0_RadioButton(), gridBagConstraints1);
				CallRoutingPanel.add(m_64kLabel,gridBagConstraints2);
				CallRoutingPanel.add(m_ambeLabel,gridBagConstraints3);
				CallRoutingPanel.add(m_incomingLabel,gridBagConstraints4);

			}
			return CallRoutingPanel;
		}
		
		@Override
		public void createGUI(TelephonyWindow telWin)
		{
			m_telWindow = telWin;
			// A single listener serves Apply, Save, Cancel and CurrentValues. The action command
			// set on each button is what tells their events apart.
			m_TTInterfaceStatusListener = new TTInterfaceStatusListener(this);
			// Builds the layout, so the button fields used below are non-null.
			getTelNumbersPanel();			

			s_applyButton.setActionCommand("Apply");
			s_applyButton.addActionListener(m_TTInterfaceStatusListener);
			s_saveButton.setActionCommand("Save");
			s_saveButton.addActionListener(m_TTInterfaceStatusListener);
			m_cancelButton.setActionCommand("Cancel");
			m_cancelButton.addActionListener(m_TTInterfaceStatusListener);

			// Help needs no tab state, so it opens its help topic directly instead of going
			// through the shared listener.
			m_helpButton.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
							"TELSETT_INCOMING_CALL", true);
				}
			});
			s_currentValuesButton.setActionCommand("CurrentValues");
			s_currentValuesButton.addActionListener(m_TTInterfaceStatusListener);
		}

		/**
		 * Always returns a one-element list holding one ITFAXInfo. The interface is fixed to the
		 * quoted string "an". A coding is passed as its quoted name when its box is checked and as
		 * null otherwise. For example, with only the 64k box checked the result is
		 * ITFAXInfo("\"an\"", "\"isdn64\"", null).
		 */
		public List getData()
		{
			// m_mlpCoding and m_tjiCoding are declared here but never passed on.
			String m_ambeCoding = null, m_64Coding = null, m_mlpCoding = null, m_tjiCoding = null;
			List cmdList = new ArrayList();
			String m_phyInterface = "\"an\"";
			if (s_st64KWiredRadioBtn.isSelected())
			{
				m_64Coding = "\"isdn64\"";
			}
			if (s_stAMBEWiredRadioBtn.isSelected())
			{
				m_ambeCoding = "\"ambe\"";
			}
			ITFAXInfo m_itfInfo = new ITFAXInfo(m_phyInterface, m_64Coding,
					m_ambeCoding);
			cmdList.add(m_itfInfo);
			return cmdList;
		}

		/**
		 * Updates the coding check boxes from the interface info
		 */
		private void refresh(ITFAXInfo info)
		{

			// Trimmed so that padded interface names still match "an" below.
			String m_interface = info.getInterface().trim();
			boolean m_ambeSelected = false;
			boolean m_64kSelected = false;

			// Codings are matched case-insensitively, so "AMBE" counts as ambe. Names other than
			// ambe and isdn64 are ignored.
			Iterator iterator = info.getSupportedCodings().iterator();
			while (iterator.hasNext())
			{
				String codingType = (String) iterator.next();
				System.out.println("***** CODING ***** " + codingType);
				if (codingType.equalsIgnoreCase("ambe"))
				{
					m_ambeSelected = true;
				} else if (codingType.equalsIgnoreCase("isdn64"))
				{
					m_64kSelected = true;
				}
			}
			// For any interface other than "an", the check boxes keep their current state. For
			// "an", both boxes are set explicitly; for example, codings ["isdn64"] leave ambe
			// unchecked and 64k checked.
			if (m_interface.equalsIgnoreCase("an"))
			{
				if (m_ambeSelected)
					s_stAMBEWiredRadioBtn.setSelected(true);
				else
					s_stAMBEWiredRadioBtn.setSelected(false);

				if (m_64kSelected)
					s_st64KWiredRadioBtn.setSelected(true);
				else
					s_st64KWiredRadioBtn.setSelected(false);

				boolean m_mlpSelected = false;
				boolean m_tjiSelected = false;
			}

		}

		public TelephonyWindow getTelephonyWindow()
		{
			return this.m_telWindow;
		}

		/**
		 * Only Apply, Save and Current Values depend on the connection. Cancel and Help stay
		 * enabled either way.
		 */
		public void notifyUTConnected(boolean b)
		{
			s_applyButton.setEnabled(b);
			s_saveButton.setEnabled(b);
			s_currentValuesButton.setEnabled(b);
		}

		public void UpdateUIDataFromUT()
		{
			// Reads whatever response the shared telephony service manager currently holds, so
			// this should follow the command whose reply is expected.
			Object result =
				TelephonyServiceManager
					.getTelephonyServiceManager()
					.getCommandResponse();
			// A String reply is only printed. A null reply, or one of any other type, matches
			// neither branch and leaves the UI unchanged.
			if (result instanceof String)
			{
				System.out
					.println("respose is:"
						+ result);
			} else if (result instanceof ITFAXInfo)
			{
				refresh((ITFAXInfo) result);
			}
		}
	}
