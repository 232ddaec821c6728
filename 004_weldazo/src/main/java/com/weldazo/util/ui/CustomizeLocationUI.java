/*
 * Runs a modal Swing dialog where the user names a custom location and gives its latitude and
 * longitude, either typed in by hand or filled in from a chosen city. createUI loads the localized
 * label map first and then builds a grid of lazily created widgets. initialize opens the dialog in
 * add mode; initialize_edit opens it in edit mode, prefilled from the custom city properties file
 * entry keyed by the location name. The Yes/No radio pair switches between city lookup (combo
 * enabled, coordinate fields read-only) and manual entry. OK, Cancel and Help send their action
 * commands to a shared CustomGPSListener, and public getters expose the current entries.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

/**
 * Registers itself as the ItemListener of the Yes button, so itemStateChanged below handles
 * switching between modes. The No button also has its own anonymous listener, which resets the
 * city choice and the coordinates.
 */
public class CustomizeLocationUI extends JDialog implements ItemListener
{
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JLabel lblName = null;

	private JTextField tfAliasName = null;

	private JLabel lblCurrentCity = null;

	private JComboBox cbCityName = null;

	private JLabel lblOption = null;

	private JPanel pnlYesNo = null;

	private JLabel lblGPS = null;

	private JLabel lblLatitude = null;

	private JPanel pnlLongitude = null;

	private JTextField tfLatitude = null;

	private JRadioButton rbnYes = null;

	private JRadioButton rbnNo = null;

	private JPanel pnlLatitude = null;

	private JPanel pnlLongi = null;

	private JLabel lblLati = null;

	private JLabel lblLongi = null;

	private JTextField tfLongi = null;

	private JButton btnOK = null;

	private JButton btnCancel = null;

	private JPanel pnlBottomBtnPanel = null;

	private Font font = null;

	/**
	 * Static, so each new dialog replaces it for every instance, and the buttons built afterwards
	 * register whichever listener was stored last.
	 */
	private static CustomGPSListener m_customGPSListner = null;

	/**
	 * Also static; the constructor overwrites it and passes it to the listener.
	 */
	private static ManageCustomTagUI m_parent = null;

	/**
	 * Set only by showUIEdit from the stored "lat,long" value, and kept alongside the text fields.
	 */
	private String strLat = "";

	private String strLongi = "";

	/**
	 * Label texts for this screen, keyed as "label1" to "label12", "titleAdd" and "titleEdit".
	 * Every widget getter reads it, so getScreenMap must run before any of them.
	 */
	private HashMap m_hmScreenLabels;

	private JButton btnHelp = null;

	/**
	 * Stays empty in add mode. showUIEdit sets it to the properties key being edited, so the
	 * caller can tell which entry to replace.
	 */
	private String editKeyValue = "";

	/**
	 * This method initializes tfAliasName
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfAliasName()
	{
		// Created on first call only, so later calls return the same field. Min and max are both
		// fixed at 15x20, but the grid cell can still stretch it horizontally.
		if (tfAliasName == null)
		{
			tfAliasName = new JTextField();
			tfAliasName.setMinimumSize(new java.awt.Dimension(15, 20));
			tfAliasName.setMaximumSize(new java.awt.Dimension(15, 20));
			tfAliasName.setFont(ConstantClass.T3FONT);
		}
		return tfAliasName;
	}

	/**
	 * This method initializes cbCityName
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getCbCityName()
	{
		if (cbCityName == null)
		{
			// Starts disabled and is enabled only while the Yes radio button is selected (see
			// itemStateChanged).
			cbCityName = new JComboBox();
			Vector vcAllCity = new Vector();
			cbCityName.setEnabled(false);
			cbCityName.setFont(ConstantClass.T3FONT);
			MapResourceHelper mpObj = null;
			try
			{
				mpObj = new MapResourceHelper();
				// The city list comes from MapResourceHelper and is cast to Vector. If that call
				// throws, the catch leaves the combo with its default empty model.
				vcAllCity = (Vector) mpObj.getAllCities();
				// Puts the localized "label1" text at index 0 as a placeholder, so index 0 never
				// stands for a real city; the action listener and the No button rely on this.
				vcAllCity.add(0, m_hmScreenLabels.get("label1"));
				DefaultComboBoxModel dcbm = new DefaultComboBoxModel(vcAllCity);
				cbCityName.setModel(dcbm);
			}
			catch (Exception e1)
			{
				e1.printStackTrace();
			}
			cbCityName.setPreferredSize(new java.awt.Dimension(31, 20));
		}
		// Runs on each selection, including the programmatic setSelectedIndex(0) done by the No
		// button. Index 0 is skipped, so that reset does not touch the coordinate fields.
		cbCityName.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent event)
			{
				String amc_preference = null;
				String strCity = (String) cbCityName.getItemAt(cbCityName
						.getSelectedIndex());
				System.out.println(".actionPerformed()---> strCity = "
						+ strCity);
				String[] cityInfo = null;
				// The session language code picks the city file. For a code "xx", the path is
				// com/weldazo/resourcemgt/screen/CityInfo_xx.properties.
				amc_preference = com.weldazo.security.service.SecurityManager.getSecurityManager()
						.getSessionInfo().getLanguageCode();
				System.err
						.println("cbCityName.getSelectedIndex() : "
								+ cbCityName.getSelectedIndex());
				if (cbCityName.getSelectedIndex() != 0)
				{
					try
					{
						cityInfo = (new MapResourceHelper()).getCoordinates(
								strCity, ("com/weldazo/resourcemgt/screen/CityInfo_"
										+ amc_preference + ".properties"));
					}
					catch (NullPointerException e1)
					{
						// fall back to the custom city file
						try
						{
							// Reached only on a NullPointerException from the language file
							// lookup. It then searches the user's custom city file, so user-added
							// cities can also be picked.
							cityInfo = (new MapResourceHelper())
									.getCoordinates(strCity,
											(ConstantClass.CustomCityInfoPath + ".properties"));
						}
						catch (Exception e2)
						{
							e2.printStackTrace();
						}
					}
					catch (FileNotFoundException e)
					{
						e.printStackTrace();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					// If both lookups fail, cityInfo stays null and the fields keep whatever they
					// held; while Yes is selected, itemStateChanged has already cleared them.
					if (cityInfo != null)
					{
						tfLatitude.setText(cityInfo[0]);
						tfLongi.setText(cityInfo[1]);
					}
				}
			}
		});
		return cbCityName;
	}

	/**
	 * This method initializes pnlYesNo
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlYesNo()
	{
		// The layout and group are rebuilt on each call but are only used the first time, when the
		// panel is created.
		FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
		fl.setHgap(0);
		fl.setAlignment(java.awt.FlowLayout.LEFT);
		fl.setVgap(3);
		final ButtonGroup buttonGroup = new ButtonGroup();
		if (pnlYesNo == null)
		{
			pnlYesNo = new JPanel();
			pnlYesNo.setLayout(fl);
			pnlYesNo.setPreferredSize(new java.awt.Dimension(101, 25));
			pnlYesNo.add(getRbnYes());
			pnlYesNo.add(getRbnNo());
			// No is selected before the buttons join the group, so the dialog opens in
			// manual-entry mode: combo disabled, coordinate fields editable.
			getRbnNo().setSelected(true);
			buttonGroup.add(getRbnNo());
			buttonGroup.add(getRbnYes());
		}
		return pnlYesNo;
	}

	/**
	 * This method initializes pnlLongitude
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLongitude()
	{
		if (pnlLongitude == null)
		{
			pnlLongitude = new JPanel();
			pnlLongitude.setLayout(new GridBagLayout());
		}
		return pnlLongitude;
	}

	/**
	 * This method initializes tfLatitude
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfLatitude()
	{
		if (tfLatitude == null)
		{
			tfLatitude = new JTextField();
			tfLatitude.setPreferredSize(new java.awt.Dimension(100, 20));
			tfLatitude.setFont(ConstantClass.T3FONT);
		}
		return tfLatitude;
	}

	/**
	 * This method initializes rbnYes
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbnYes()
	{
		if (rbnYes == null)
		{
			rbnYes = new JRadioButton();
			rbnYes.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label2")) + "</html>");
			rbnYes.setFont(font);
			rbnYes.setPreferredSize(new java.awt.Dimension(100, 20));
			// Routes Yes/No state changes to this class's itemStateChanged. Deselecting Yes when
			// No is chosen also reaches it.
			rbnYes.addItemListener(this);
		}
		return rbnYes;
	}

	/**
	 * This method initializes rbnNo
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbnNo()
	{
		if (rbnNo == null)
		{
			rbnNo = new JRadioButton();
			rbnNo.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label3")) + "</html>");
			rbnNo.setFont(font);
			rbnNo.setPreferredSize(new java.awt.Dimension(100, 20));
			// Extra handling for No. Choosing it resets the combo to the placeholder (index 0) and
			// clears both coordinates, so values looked up for a city are not kept as manual
			// input.
			rbnNo.addItemListener(new java.awt.event.ItemListener()
			{
				public void itemStateChanged(java.awt.event.ItemEvent e)
				{
					if (rbnNo.isSelected())
					{
						// Uses the cbCityName field directly, so the combo must already exist.
						// getJContentPane builds it before this panel.
						cbCityName.setSelectedIndex(0);
						getTfLatitude().setText("");
						getTfLongi().setText("");
					}
				}
			});
		}
		return rbnNo;
	}

	/**
	 * This method initializes pnlLatitude
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLatitude()
	{
		if (pnlLatitude == null)
		{
			// Left-aligned with no horizontal gap, so the label and text field sit flush in one
			// row.
			FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
			fl.setAlignment(java.awt.FlowLayout.LEFT);
			fl.setVgap(1);
			fl.setHgap(0);
			lblLati = new JLabel();
			lblLati.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label4")) + "</html>");
			lblLati.setPreferredSize(new java.awt.Dimension(100, 20));
			lblLati.setFont(font);
			pnlLatitude = new JPanel();
			pnlLatitude.setLayout(fl);
			pnlLatitude.add(lblLati, null);
			pnlLatitude.add(getTfLatitude(), null);
		}
		return pnlLatitude;
	}

	/**
	 * This method initializes pnlLongi
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlLongi()
	{
		if (pnlLongi == null)
		{
			FlowLayout fl = new FlowLayout(FlowLayout.LEFT);
			fl.setVgap(0);
			fl.setHgap(0);
			lblLongi = new JLabel();
			lblLongi.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label5")) + "</html>");
			lblLongi.setPreferredSize(new java.awt.Dimension(100, 20));
			lblLongi.setFont(font);
			pnlLongi = new JPanel();
			pnlLongi.setLayout(fl);
			pnlLongi.add(lblLongi, null);
			pnlLongi.add(getTfLongi(), null);
		}
		return pnlLongi;
	}

	/**
	 * This method initializes tfLongi
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getTfLongi()
	{
		if (tfLongi == null)
		{
			tfLongi = new JTextField();
			tfLongi.setPreferredSize(new java.awt.Dimension(100, 20));
			tfLongi.setFont(ConstantClass.T3FONT);
		}
		return tfLongi;
	}

	/**
	 * This method initializes btnOK
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnOK()
	{
		if (btnOK == null)
		{
			btnOK = new JButton();
			// The listener will see "ADD" for a new location; initialize_edit changes this to
			// "Edit" after the button is built.
			btnOK.setText((String) m_hmScreenLabels.get("label6"));
			btnOK.setFont(font);
			btnOK.requestFocus();
			btnOK.setActionCommand("ADD");
			// Uses the static listener set in the constructor, so the dialog must be constructed
			// before this button is created.
			btnOK.addActionListener(m_customGPSListner);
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
		if (btnCancel == null)
		{
			btnCancel = new JButton();
			btnCancel.setText((String) m_hmScreenLabels.get("label7"));
			btnCancel.setFont(font);
			btnCancel.setActionCommand("CANCEL");
			btnCancel.addActionListener(m_customGPSListner);
		}
		return btnCancel;
	}

	/**
	 * This method initializes pnlBottomBtnPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlBottomBtnPanel()
	{
		if (pnlBottomBtnPanel == null)
		{
			pnlBottomBtnPanel = new JPanel();
			// Lays out left to right: Help at the far left, then glue that pushes Cancel and OK to
			// the right edge, with 2-pixel struts between and after them.
			pnlBottomBtnPanel.setLayout(new BoxLayout(pnlBottomBtnPanel,
					BoxLayout.X_AXIS));
			pnlBottomBtnPanel.setBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.LOWERED));
			pnlBottomBtnPanel.add(Box.createHorizontalStrut(1));
			pnlBottomBtnPanel.add(getBtnHelp(), null);
			pnlBottomBtnPanel.add(Box.createGlue());
			pnlBottomBtnPanel.add(getBtnCancel(), null);
			pnlBottomBtnPanel.add(Box.createHorizontalStrut(2));
			pnlBottomBtnPanel.add(getBtnOK(), null);
			pnlBottomBtnPanel.add(Box.createHorizontalStrut(2));
			pnlBottomBtnPanel.setPreferredSize(new java.awt.Dimension(345, 35));
		}
		return pnlBottomBtnPanel;
	}

	/**
	 * This method initializes btnHelp
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBtnHelp()
	{
		if (btnHelp == null)
		{
			btnHelp = new JButton();
			btnHelp.setText((String) m_hmScreenLabels.get("label12"));
			btnHelp.setFont(font);
			// The listener tells Help apart from OK and Cancel by this action command.
			btnHelp.setActionCommand("Help");
			btnHelp.addActionListener(m_customGPSListner);
		}
		return btnHelp;
	}

	public static void main(String[] args)
	{
		// Opens the dialog on its own in add mode with no parent. The constructor still needs
		// LaunchPadUI's main frame as its owner.
		new CustomizeLocationUI(null).initialize();
	}

	public CustomizeLocationUI(ManageCustomTagUI parent)
	{
		// The LaunchPadUI main frame becomes the dialog's owner, and the dialog is positioned
		// relative to it later.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_parent = parent;
		// Builds the listener with this dialog and the parent, so it can reach both when buttons
		// fire.
		m_customGPSListner = new CustomGPSListener(this, m_parent);
		font = ConstantClass.T3FONT;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	public void initialize()
	{
		// createUI has to run before setTitle because it loads m_hmScreenLabels. Since the dialog
		// is modal, setVisible blocks until it is closed.
		createUI();
		setTitle((String) m_hmScreenLabels.get("titleAdd"));
		setVisible(true);
	}

	public void initialize_edit(String titleID)
	{
		createUI();
		setTitle((String) m_hmScreenLabels.get("titleEdit"));
		// Must come after createUI, since btnOK does not exist before then. The listener then gets
		// "Edit" instead of "ADD".
		btnOK.setActionCommand("Edit");
		// Prefills before the dialog is shown, because the modal setVisible call would block until
		// it closes.
		showUIEdit(titleID);
		setVisible(true);
	}

	/**
	 * This method has UI property setting and other setting value of component
	 * 
	 * @return void
	 */
	private void createUI()
	{
		try
		{
			// Sets the platform look and feel before any widget is created, so the new components
			// pick it up. A failure only prints a stack trace and keeps the current look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Loads the label map, which every widget getter in getJContentPane reads.
		getScreenMap();
		// Positions the dialog against the main frame before it has a size; setLocation(this) at
		// the end re-centres it on the screen using the final 400x275 size.
		this.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		setModal(true);
		this.setSize(400, 275);
		this.setResizable(false);
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		this.setContentPane(getJContentPane());
		// With the fixed 400x275 size on a 1920x1080 screen, this places the dialog at
		// x=(1920-400)/2=760 and y=(1080-275)/2=402, using integer division.
		setLocation(this);
	}

	/**
	 * This method redefied for edit UI
	 * 
	 * @return void
	 * @param titleId -
	 *            String, property file Key
	 */
	public void showUIEdit(String titleId)
	{
		Properties loc_pro = new Properties();
		try
		{
			// Reads the custom city file from the classpath, the same path the combo falls back to
			// for city lookups.
			InputStream locStream = this.getClass().getClassLoader()
					.getResourceAsStream(
							ConstantClass.CustomCityInfoPath + ".properties");
			try
			{
				loc_pro.load(locStream);
			}
			finally
			{
				// Closes the stream even when load throws, while the IOException still reaches the
				// outer catch.
				if (locStream != null)
				{
					locStream.close();
				}
			}
			String loc_str = (String) loc_pro.get(titleId);
			System.out.println("Key :::::::::: " + titleId
					+ " ::::::::::: " + loc_str);
			String[] info = null;
			// Each entry is stored as "latitude,longitude". For example, "12.5,77.3" yields strLat
			// "12.5" and strLongi "77.3".
			info = StringUtilities.split(loc_str, ",");
			strLat = info[0];
			strLongi = info[1];
			getTfLatitude().setText(strLat);
			getTfLongi().setText(strLongi);
			// The alias field shows the properties key itself, so in edit mode the location name
			// and the key are the same text.
			getTfAliasName().setText(titleId);
			editKeyValue = titleId;
			// No is already selected from getPnlYesNo, so this call fires no item event and the
			// coordinates set above are not cleared. The fields stay editable.
			getRbnNo().setSelected(true);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			// Rows of the grid: 0 holds the name, 1 the Yes/No choice, 2 the city, 3 the GPS label
			// with the latitude panel, 5 the longitude panel and 6 the button bar. Column 0 holds
			// the labels.
			GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
			gridBagConstraints34.gridx = 0;
			// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the button bar spans the rest
			// of its row.
			gridBagConstraints34.gridwidth = 0;
			gridBagConstraints34.anchor = java.awt.GridBagConstraints.SOUTH;
			gridBagConstraints34.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraints34.insets = new java.awt.Insets(5, 2, 0, 1);
			gridBagConstraints34.weighty = 1.0;
			gridBagConstraints34.ipady = 0;
			gridBagConstraints34.ipadx = 0;
			gridBagConstraints34.weightx = 0.0;
			gridBagConstraints34.gridheight = 1;
			gridBagConstraints34.gridy = 6;
			GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
			gridBagConstraints33.gridx = 1;
			gridBagConstraints33.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints33.ipady = 0;
			gridBagConstraints33.insets = new java.awt.Insets(0, 3, 0, 5);
			gridBagConstraints33.weighty = 1.0;
			gridBagConstraints33.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints33.gridy = 5;
			GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
			gridBagConstraints29.gridx = 1;
			gridBagConstraints29.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints29.ipady = 0;
			gridBagConstraints29.insets = new java.awt.Insets(0, 3, 0, 5);
			gridBagConstraints29.weighty = 1.0;
			gridBagConstraints29.weightx = 1.0;
			gridBagConstraints29.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints29.gridy = 3;
			GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
			gridBagConstraints32.gridx = 2;
			gridBagConstraints32.gridy = 3;
			GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
			gridBagConstraints31.gridx = 2;
			gridBagConstraints31.gridy = 3;
			lblLatitude = new JLabel();
			lblLatitude.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label4")) + "</html>");
			GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
			gridBagConstraints28.gridx = 0;
			gridBagConstraints28.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints28.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints28.insets = new java.awt.Insets(0, 10, 0, 10);
			gridBagConstraints28.weighty = 1.0;
			gridBagConstraints28.gridy = 3;
			lblGPS = new JLabel();
			lblGPS.setPreferredSize(new java.awt.Dimension(120, 40));
			lblGPS.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label8")) + "</html>");
			lblGPS.setHorizontalAlignment(SwingConstants.LEFT);
			lblGPS.setFont(font);
			GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
			gridBagConstraints24.gridx = 1;
			gridBagConstraints24.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints24.ipady = 0;
			gridBagConstraints24.insets = new java.awt.Insets(0, 0, 0, 5);
			gridBagConstraints24.weighty = 1.0;
			gridBagConstraints24.gridwidth = 3;
			gridBagConstraints24.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints24.gridheight = 1;
			gridBagConstraints24.gridy = 1;
			GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
			gridBagConstraints23.gridx = 0;
			gridBagConstraints23.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints23.insets = new java.awt.Insets(0, 10, 0, 10);
			gridBagConstraints23.weighty = 1.0;
			gridBagConstraints23.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints23.gridwidth = 1;
			gridBagConstraints23.gridheight = 1;
			gridBagConstraints23.gridy = 1;
			lblOption = new JLabel();
			lblOption.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label9")) + "</html>");
			lblOption.setHorizontalAlignment(SwingConstants.LEFT);
			lblOption.setPreferredSize(new java.awt.Dimension(120, 40));
			lblOption.setFont(font);
			GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
			gridBagConstraints18.gridy = 2;
			gridBagConstraints18.insets = new java.awt.Insets(0, 3, 0, 5);
			gridBagConstraints18.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints18.weighty = 1.0;
			gridBagConstraints18.gridwidth = 0;
			gridBagConstraints18.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints18.gridx = 1;
			GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.gridx = 0;
			gridBagConstraints17.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints17.insets = new java.awt.Insets(0, 10, 0, 10);
			gridBagConstraints17.weighty = 1.0;
			gridBagConstraints17.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints17.gridy = 2;
			lblCurrentCity = new JLabel();
			lblCurrentCity.setPreferredSize(new java.awt.Dimension(120, 40));
			lblCurrentCity.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label10")) + "</html>");
			lblCurrentCity.setHorizontalAlignment(SwingConstants.LEFT);
			lblCurrentCity.setFont(font);
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints16.gridy = 0;
			gridBagConstraints16.weightx = 1.0;
			gridBagConstraints16.weighty = 1.0;
			gridBagConstraints16.insets = new java.awt.Insets(0, 3, 0, 5);
			gridBagConstraints16.ipady = 0;
			gridBagConstraints16.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints16.gridwidth = 4;
			gridBagConstraints16.gridheight = 1;
			gridBagConstraints16.gridx = 1;
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.gridx = 0;
			gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints15.insets = new java.awt.Insets(0, 10, 0, 10);
			gridBagConstraints15.anchor = java.awt.GridBagConstraints.CENTER;
			gridBagConstraints15.ipady = 0;
			gridBagConstraints15.weighty = 1.0;
			gridBagConstraints15.ipadx = 0;
			gridBagConstraints15.gridy = 0;
			lblName = new JLabel();
			lblName.setPreferredSize(new java.awt.Dimension(120, 40));
			lblName.setText("<html>"
					+ ((String) m_hmScreenLabels.get("label11")) + "</html>");
			lblName.setHorizontalAlignment(SwingConstants.LEFT);
			lblName.setFont(font);
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(lblName, gridBagConstraints15);
			jContentPane.add(getTfAliasName(), gridBagConstraints16);
			jContentPane.add(lblCurrentCity, gridBagConstraints17);
			// The combo is added before the Yes/No panel, so it already exists when getPnlYesNo
			// selects No and that button's listener resets the combo.
			jContentPane.add(getCbCityName(), gridBagConstraints18);
			jContentPane.add(lblOption, gridBagConstraints23);
			jContentPane.add(getPnlYesNo(), gridBagConstraints24);
			jContentPane.add(lblGPS, gridBagConstraints28);
			// An empty panel in column 2 of the latitude row.
			jContentPane.add(getPnlLongitude(), gridBagConstraints32);
			jContentPane.add(getPnlLatitude(), gridBagConstraints29);
			jContentPane.add(getPnlLongi(), gridBagConstraints33);
			jContentPane.add(getPnlBottomBtnPanel(), gridBagConstraints34);
		}
		return jContentPane;
	}

	/**
	 * To help manage the UI for getting the user to entter custom location details.
	 * 
	 * @return String, alias name for custom location
	 *  
	 */
	public String getNewTag()
	{
		return getTfAliasName().getText();
	}

	/**
	 * To help manage the UI for getting the user to entter custom location details.
	 * 
	 * @return String, latitude value for custom location
	 *  
	 */
	public String getGPSLatitude()
	{
		return getTfLatitude().getText();
	}

	/**
	 * To help manage the UI for getting the user to entter custom location details.
	 * 
	 * @return String, longitude value for custom location
	 *  
	 */
	public String getGPSLongitude()
	{
		return getTfLongi().getText();
	}

	/**
	 * To help manage the UI for getting the user to entter custom location details.
	 * Changed state of other JComponent after select Yes or no radio button.
	 * 
	 * @return void
	 * @param e -
	 *            ItemEvent, event generated by clicking on any radio button
	 *  
	 */
	public void itemStateChanged(ItemEvent e)
	{
		// Yes means city lookup: the fields are cleared, the combo is enabled, and the fields
		// become read-only so the only coordinates come from the chosen city.
		if (rbnYes.isSelected())
		{
			getTfLatitude().setText("");
			getTfLongi().setText("");
			cbCityName.setEnabled(true);
			tfLatitude.setEditable(false);
			tfLongi.setEditable(false);
		}
		else
		{
			// No means manual entry: the combo is disabled and both fields become editable. The
			// separate No listener has already reset the city and the values.
			cbCityName.setEnabled(false);
			tfLatitude.setEditable(true);
			tfLongi.setEditable(true);
		}
	}

	/**
	 * To help set the dialog in middle of the screen.
	 * 
	 * @return void
	 * @param dialog -
	 *            JDialog, Dialog box should be placed to specific location
	 *  
	 */
	public void setLocation(JDialog dialog)
	{
		// Centres the given dialog on the whole screen, not on its owner, using the dialog's
		// current size; call it after the size is set.
		Dimension scrnDim = Toolkit.getDefaultToolkit().getScreenSize();
		int height = (int) scrnDim.getHeight();
		int width = (int) scrnDim.getWidth();
		int HeightofDialog = dialog.getHeight();
		dialog.setLocation((width - dialog.getWidth()) / 2,
				(height - HeightofDialog) / 2);
	}

	public HashMap getScreenMap()
	{
		try
		{
			// Looks up the label map for the screen id "CustomUILocationScreen". Any exception is
			// ignored, and the field keeps its previous value, which is null on the first call.
			m_hmScreenLabels = (HashMap) ScreenResourceManager
					.getScreenElements("CustomUILocationScreen");
		}
		catch (Exception ee)
		{
		}
		return m_hmScreenLabels;
	}

	/**
	 * @return String, property file key Value
	 */
	public String getKey()
	{
		// Empty unless showUIEdit ran, so a non-empty result means the dialog is editing an
		// existing entry.
		return editKeyValue;
	}

}
