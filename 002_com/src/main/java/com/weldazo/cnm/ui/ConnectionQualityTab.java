/*
 * Builds the Swing panel for editing a connection's icon label and IP service quality, which is
 * either standard or streaming with desired and minimum rates and an error-correction option.
 * Display strings come from a screen resource map loaded in init, with an empty map used instead
 * when loading throws IOException. Listeners keep the preview image in step with the chosen
 * quality and rate, enable the streaming controls only when streaming is chosen, and toggle the
 * Apply and OK buttons of the PrimaryConnectionTab. That tab must be passed to
 * setPrimaryConnectionTab before the user interacts. updateGUI copies the current connection's
 * stored values from CNMServiceManager into the controls, and the getters and boolean setters let
 * other code reach the components and change whether they are enabled.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Instances come only from getConnectionQualityTab because the constructor is private, and the
 * whole component tree is built during construction.
 */
public class ConnectionQualityTab extends JPanel
{

	// private variables for primary connection screen
	private JPanel m_parentPanel;
	private JPanel m_iconPanel;
	private JPanel m_qualityPanel;
	private JPanel m_streamingPanel;

	private JLabel m_imageLabel;
	private JLabel m_iconLabel;
	private JLabel m_desRateLabel;
	private JLabel m_minRateLabel;
	private JTextField m_iconLabelTextField;
	private JRadioButton m_StdButton;
	private JRadioButton m_streamingButton;

	private JComboBox m_desRateComboBox;
	private JComboBox m_minRateComboBox;
	private JCheckBox m_errorCorrCheckBox;

	private PrimaryConnectionTab m_primaryConnectionTab;

	/**
	 * Maps screen keys such as "icon" or "Desired_Rate" to display strings; a key absent from the
	 * map yields null text for its component.
	 */
	private Map m_connectionMap;
	private final Font m_t2Font = ConstantClass.T2FONT;

	/**
	 * Holds the instance made by the latest getConnectionQualityTab call.
	 */
	private static ConnectionQualityTab m_objConnectionQualityTab;
	private CNMServiceManager m_objCNMServiceManager;

	/**
	 * Each call constructs a new tab with its own components and overwrites the static reference,
	 * so an earlier instance is never returned again.
	 */
	public static ConnectionQualityTab getConnectionQualityTab()
	{
		m_objConnectionQualityTab = new ConnectionQualityTab();

		return m_objConnectionQualityTab;

	}

	/**
	 * Constructor
	 */
	private ConnectionQualityTab()
	{
		init();
	}

	/**
	 * Initializes all the instances and calls GUI creation method
	 */
	public void init()
	{
		System.out.println("ConnectionQualityTab.init()");
		try
		{
			new ScreenResourceManager();
			m_connectionMap = ScreenResourceManager.getScreenElements("PrimaryConnectionTab");

		} catch (IOException e)
		{
			// After the user sees message MMI_9005, an empty map is used so construction
			// continues, and every title and label built afterwards gets null text.
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
			m_connectionMap = new HashMap();
		}

		// Must come after the map is assigned, because createGUI reads m_connectionMap for every
		// title and label.
		createGUI();
	}

	/**
	 * reference to PrimaryConnectionTab this object across all the classes.
	 */
	public void setPrimaryConnectionTab(PrimaryConnectionTab m_obj)
	{
		// The listeners on the text field, the streaming radio button and the checkbox call
		// getApplyButton and getOKButton on this tab, so it has to be set before the user edits
		// anything.
		this.m_primaryConnectionTab = m_obj;
	}

	/**
	 * TO create the GUI for this class
	 */
	public void createGUI()
	{

		/* creating panel which will hold other panels */
		m_parentPanel = new JPanel();
		m_parentPanel.setPreferredSize(new Dimension(420, 400));
		m_parentPanel.setMaximumSize(new Dimension(420, 400));
		new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS);

		m_iconPanel = new JPanel();
		m_iconPanel.setPreferredSize(new Dimension(400, 130));
		m_iconPanel.setMaximumSize(new Dimension(400, 130));
		m_parentPanel.add(m_iconPanel);
		EtchedBorder etBorder = new EtchedBorder();
		TitledBorder title = new TitledBorder(etBorder, (String) m_connectionMap.get("icon"), TitledBorder.LEFT,
				TitledBorder.CENTER, m_t2Font);
		m_iconPanel.setBorder(title);
		new BoxLayout(m_iconPanel, BoxLayout.X_AXIS);

		// Starts with the standard-quality image, matching m_StdButton being selected by default.
		m_imageLabel = new JLabel(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
				"com/weldazo/cnm/resource/dedicatedIconImages/Stand_avail.gif")));
		m_imageLabel.setPreferredSize(new Dimension(80, 90));
		m_imageLabel.setMaximumSize(new Dimension(80, 90));
		m_imageLabel.setBorder(new RoundedBorder());
		m_iconPanel.add(m_imageLabel);

		m_iconPanel.add(Box.createHorizontalStrut(20));

		m_iconLabel = new JLabel((String) m_connectionMap.get("Icon_label"));
		m_iconLabel.setPreferredSize(new Dimension(80, 20));
		m_iconLabel.setMaximumSize(new Dimension(80, 20));
		m_iconLabel.setFont(m_t2Font);
		m_iconPanel.add(m_iconLabel);

		m_iconLabelTextField = new JTextField("");
		m_iconLabelTextField.setFont(m_t2Font);
		m_iconLabelTextField.setPreferredSize(new Dimension(150, 25));
		m_iconLabelTextField.setMaximumSize(new Dimension(150, 25));
		m_iconPanel.add(m_iconLabelTextField);
		m_iconLabelTextField.addKeyListener(new KeyAdapter()
		{

			public void keyReleased(KeyEvent ke)
			{

				// The trimmed comparison makes a label of only spaces count as empty, which
				// disables both Apply and OK; any other text enables them again.
				if (m_iconLabelTextField.getText().trim().equals(""))
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(false);
					m_primaryConnectionTab.getOKButton().setEnabled(false);
				} else
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
					m_primaryConnectionTab.getOKButton().setEnabled(true);
				}

			}

			public void keyPressed(KeyEvent evt)
			{
				String text = m_iconLabelTextField.getText();
				// Checked on each key press. With 16 characters the user is told of the limit and
				// the text is cut back to its first 15.
				if (text.length() > 15)
				{
					ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
									"com/weldazo/startup/resource/images/Info.gif"));

					JOptionDialog.showMessageDialog(m_primaryConnectionTab,
							(String) m_connectionMap.get("Maximum_allowed"),
							(String) m_connectionMap.get("information"), 1, icon);
					m_iconLabelTextField.setText(text.substring(0, 15));
				}

			}

		});

		m_qualityPanel = new JPanel();
		m_qualityPanel.setPreferredSize(new Dimension(400, 250));
		m_qualityPanel.setMaximumSize(new Dimension(400, 250));
		EtchedBorder etchBorder = new EtchedBorder();
		TitledBorder titleBorder = new TitledBorder(etchBorder, (String) m_connectionMap.get("IP_service"),
				TitledBorder.LEFT, TitledBorder.CENTER, m_t2Font);
		m_qualityPanel.setBorder(titleBorder);
		new BoxLayout(m_qualityPanel, BoxLayout.Y_AXIS);
		m_parentPanel.add(m_qualityPanel);

		m_StdButton = new JRadioButton((String) m_connectionMap.get("standard"));
		m_StdButton.setPreferredSize(new Dimension(370, 20));
		m_StdButton.setMaximumSize(new Dimension(370, 20));
		m_StdButton.setSelected(true);
		m_StdButton.setFont(m_t2Font);
		m_qualityPanel.add(m_StdButton);
		m_qualityPanel.add(Box.createVerticalStrut(30));

		// Choosing standard restores the standard image and disables the streaming rate and
		// error-correction controls. Those fields are assigned later in createGUI, which works
		// because the listener only runs after createGUI has returned.
		m_StdButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{

				m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
						"com/weldazo/cnm/resource/dedicatedIconImages/Stand_avail.gif")));
				m_desRateLabel.setEnabled(false);
				m_desRateComboBox.setEnabled(false);
				m_minRateLabel.setEnabled(false);
				m_minRateComboBox.setEnabled(false);
				m_errorCorrCheckBox.setEnabled(false);

			}

		});

		m_streamingButton = new JRadioButton((String) m_connectionMap.get("streaming"));
		m_streamingButton.setPreferredSize(new Dimension(377, 20));
		m_streamingButton.setMaximumSize(new Dimension(377, 20));
		m_qualityPanel.add(m_streamingButton);
		m_streamingButton.setFont(m_t2Font);

		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(m_StdButton);
		btnGroup.add(m_streamingButton);

		m_streamingPanel = new JPanel();
		m_streamingPanel.setPreferredSize(new Dimension(360, 150));
		m_streamingPanel.setMaximumSize(new Dimension(360, 150));

		m_qualityPanel.add(m_streamingPanel);

		EtchedBorder m_etchBorder = new EtchedBorder();
		TitledBorder m_titleBorder = new TitledBorder(m_etchBorder,
				(String) m_connectionMap.get("Streaming_Param"), TitledBorder.LEFT, TitledBorder.CENTER, m_t2Font);
		m_streamingPanel.setBorder(m_titleBorder);

		// With no layout manager, setBounds places the children: labels at x 20 and combo boxes at
		// x 140 on rows y 35 and 80, and the checkbox at y 120.
		m_streamingPanel.setLayout(null);

		m_desRateLabel = new JLabel((String) m_connectionMap.get("Desired_Rate"));
		m_desRateLabel.setBounds(20, 35, 100, 20);
		m_streamingPanel.add(m_desRateLabel);
		m_desRateLabel.setEnabled(false);
		m_desRateLabel.setFont(m_t2Font);

		m_desRateComboBox = new JComboBox();
		m_desRateComboBox.setBounds(140, 35, 100, 20);
		m_streamingPanel.add(m_desRateComboBox);
		// The item order matches the indices 0 to 3 that updateGUI selects for rates 32, 64, 128
		// and 256.
		m_desRateComboBox.addItem("32k");
		m_desRateComboBox.addItem("64k");
		m_desRateComboBox.addItem("128k");
		m_desRateComboBox.addItem("256k");
		// Stays disabled until streaming is chosen, because standard is the initial selection.
		m_desRateComboBox.setEnabled(false);

		m_desRateComboBox.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				// Never null here, since the box always holds four items with one selected. Each
				// rate has its own preview image, and the string tests ignore case.
				String bitRate = (String) m_desRateComboBox.getSelectedItem();

				if (bitRate.equalsIgnoreCase("32k"))
				{
					m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/cnm/resource/dedicatedIconImages/32_avail.gif")));

				} else if (bitRate.equalsIgnoreCase("64k"))
				{
					m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/cnm/resource/dedicatedIconImages/64_avail.gif")));
				} else if (bitRate.equalsIgnoreCase("128k"))
				{
					m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/cnm/resource/dedicatedIconImages/128_avail.gif")));
				} else if (bitRate.equalsIgnoreCase("256k"))
				{
					m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/cnm/resource/dedicatedIconImages/256_avail.gif")));
				}

			}

		});

		// Enables Apply and OK, shows the image for the currently desired rate (for example 128k
		// gives 128_avail.gif), and then enables the streaming controls.
		m_streamingButton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				m_primaryConnectionTab.getApplyButton().setEnabled(true);
				m_primaryConnectionTab.getOKButton().setEnabled(true);

				String bitRate = (String) m_desRateComboBox.getSelectedItem();

				if (bitRate.equalsIgnoreCase("32k"))
				{
					m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/cnm/resource/dedicatedIconImages/32_avail.gif")));

				} else if (bitRate.equalsIgnoreCase("64k"))
				{
					m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/cnm/resource/dedicatedIconImages/64_avail.gif")));
				} else if (bitRate.equalsIgnoreCase("128k"))
				{
					m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/cnm/resource/dedicatedIconImages/128_avail.gif")));
				} else if (bitRate.equalsIgnoreCase("256k"))
				{
					m_imageLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/cnm/resource/dedicatedIconImages/256_avail.gif")));
				}

				m_desRateLabel.setEnabled(true);
				m_desRateComboBox.setEnabled(true);
				m_minRateLabel.setEnabled(true);
				m_minRateComboBox.setEnabled(true);
				m_errorCorrCheckBox.setEnabled(true);
			}

		});

		m_minRateLabel = new JLabel((String) m_connectionMap.get("Minimum_Rate"));
		m_minRateLabel.setBounds(20, 80, 100, 20);
		m_streamingPanel.add(m_minRateLabel);
		m_minRateLabel.setEnabled(false);
		m_minRateLabel.setFont(m_t2Font);

		m_minRateComboBox = new JComboBox();
		m_minRateComboBox.setBounds(140, 80, 100, 20);
		m_streamingPanel.add(m_minRateComboBox);
		m_minRateComboBox.addItem("32k");
		m_minRateComboBox.addItem("64k");
		m_minRateComboBox.addItem("128k");
		m_minRateComboBox.addItem("256k");
		m_minRateComboBox.setEnabled(false);

		m_errorCorrCheckBox = new JCheckBox((String) m_connectionMap.get("Use_correction"));
		m_errorCorrCheckBox.setBounds(10, 120, 175, 20);
		// Toggling error correction enables only Apply, and OK keeps its current state.
		m_errorCorrCheckBox.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent arg0)
			{

				m_primaryConnectionTab.getApplyButton().setEnabled(true);

			}

		});
		m_streamingPanel.add(m_errorCorrCheckBox);
		m_errorCorrCheckBox.setEnabled(false);
		m_errorCorrCheckBox.setFont(m_t2Font);

		// Only m_parentPanel is added to this tab directly; the other panels are nested inside it.
		add(m_parentPanel);

	}

	/**
	 * To fill the data in this screen.
	 */
	public void updateGUI()
	{
		System.out.println("ConnectionQualityTab.updateGUI()");
		m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo connInfo = m_objCNMServiceManager.getCurrentConnectionInfo();
		System.out.println("ConnectionQualityTab.updateGUI() jeeeeeeeeeet");
		// If there is no current connection, every control keeps its existing value.
		if (connInfo != null)
		{
			System.out.println("ConnectionQualityTab.updateGUI()" + connInfo.getConnectionQOS() + "");
			m_iconLabelTextField.setText(connInfo.getIconLabel());
			// The comparison ignores case, and any QOS value other than "standard" is treated as
			// streaming.
			if (connInfo.getConnectionQOS().equalsIgnoreCase("standard"))
			{
				m_StdButton.setSelected(true);
				// This branch sets only the radio buttons. The streaming controls keep their
				// enabled state and rate selections.
				m_streamingButton.setSelected(false);
			} else
			{
				m_StdButton.setSelected(false);
				m_streamingButton.setSelected(true);
				m_desRateLabel.setEnabled(true);
				m_desRateComboBox.setEnabled(true);
				m_minRateLabel.setEnabled(true);
				m_minRateComboBox.setEnabled(true);
				m_errorCorrCheckBox.setEnabled(true);
				String desrate = connInfo.getDesiredRate();
				// Rates are stored as decimal strings, so "64" maps to index 1. A value outside
				// 32, 64, 128 and 256 leaves the selection as it was, and a non-numeric one makes
				// Integer.parseInt throw NumberFormatException.
				switch (Integer.parseInt(desrate))
				{
					case 32:
						// As with a user choice, this selection reaches the combo box's action
						// listener, which switches the preview image to the loaded rate.
						m_desRateComboBox.setSelectedIndex(0);
						break;
					case 64:
						m_desRateComboBox.setSelectedIndex(1);
						break;
					case 128:
						m_desRateComboBox.setSelectedIndex(2);
						break;
					case 256:
						m_desRateComboBox.setSelectedIndex(3);
						break;
				}
				String minrate = connInfo.getMinimumRate();
				// Uses the same mapping for the minimum rate. This box has no action listener, so
				// the preview image does not change.
				switch (Integer.parseInt(minrate))
				{
					case 32:
						m_minRateComboBox.setSelectedIndex(0);
						break;
					case 64:
						m_minRateComboBox.setSelectedIndex(1);
						break;
					case 128:
						m_minRateComboBox.setSelectedIndex(2);
						break;
					case 256:
						m_minRateComboBox.setSelectedIndex(3);
						break;
				}
			}

			// Runs in both branches, so the stored error-correction flag is shown whichever
			// quality was loaded.
			m_errorCorrCheckBox.setSelected(connInfo.getErrorCorrection());
		}

	}

	/**
	 * The getters return the live components, not copies, so callers can read or change their
	 * values directly.
	 */
	public JComboBox getDesRateComboBox()
	{
		return m_desRateComboBox;
	}

	public JComboBox getMinRateComboBox()
	{
		return m_minRateComboBox;
	}

	public JCheckBox getErrorCorrCheckBox()
	{
		return m_errorCorrCheckBox;
	}

	public JTextField getIconLabelTextField()
	{
		return m_iconLabelTextField;
	}

	public JRadioButton getStdButton()
	{
		return m_StdButton;
	}

	public JRadioButton getStreamingButton()
	{
		return m_streamingButton;
	}

	public JLabel getImageLabel()
	{
		return m_imageLabel;
	}

	public JLabel getIconLabel()
	{
		return m_iconLabel;
	}

	public JLabel getDesRateLabel()
	{
		return m_desRateLabel;
	}

	public JLabel getMinRateLabel()
	{
		return m_minRateLabel;
	}

	/**
	 * Each boolean setter changes only whether its component is enabled, never its value or
	 * selection.
	 */
	public void setDesRateComboBox(boolean m_bolVal)
	{
		m_desRateComboBox.setEnabled(m_bolVal);
	}

	public void setMinRateComboBox(boolean m_bolVal)
	{
		m_minRateComboBox.setEnabled(m_bolVal);
	}

	public void setErrorCorrCheckBox(boolean m_bolVal)
	{
		m_errorCorrCheckBox.setEnabled(m_bolVal);
	}

	public void setIconLabelTextField(boolean m_bolVal)
	{
		m_iconLabelTextField.setEnabled(m_bolVal);
	}

	public void setStdButton(boolean m_bolVal)
	{
		m_StdButton.setEnabled(m_bolVal);
	}

	public void setStreamingButton(boolean m_bolVal)
	{
		m_streamingButton.setEnabled(m_bolVal);
	}

	public void setImageLabel(boolean m_bolVal)
	{
		m_imageLabel.setEnabled(m_bolVal);
	}

	public void setIconLabel(boolean m_bolVal)
	{
		m_iconLabel.setEnabled(m_bolVal);
	}

	public void setDesRateLabel(boolean m_bolVal)
	{
		m_desRateLabel.setEnabled(m_bolVal);
	}

	public void setMinRateLabel(boolean m_bolVal)
	{
		m_minRateLabel.setEnabled(m_bolVal);
	}

}
