/*
 * Builds the Swing panel for a VPN connection's icon label and IP service quality, and keeps the
 * owning VPNConnectionTab's Apply and OK buttons in step with what the user enters. Construction
 * loads the screen text map and the supported data-rate map, then createGUI lays out an icon
 * section and a quality section. In the quality section, the standard and streaming radio buttons
 * switch the streaming-rate controls off and on. The listeners and updateGUI reach the owning tab
 * through m_vpnConnectionTab, so setVPNConnectionTab must be called before the user interacts or
 * updateGUI runs. updateGUI copies the current ConnectionInfo from CNMServiceManager into the
 * controls, and the getters expose those controls to other classes.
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
import java.awt.FlowLayout;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class VPNQualityTab extends JPanel {
	private JPanel m_parentPanel;

	private JPanel m_iconPanel;

	private JPanel m_qualityPanel;

	private JPanel m_streamingPanel;
	
	private JPanel m_radioButtonPanel;

	private JPanel objerrCorrPanel;

	private JPanel desRatePanel;

	private JPanel minRatePanel;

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
	
	/**
	 * Screen text looked up by key, such as "icon", "standard" or "Desired_Rate"; a missing key
	 * gives null label text rather than an error.
	 */
	private Map m_connectionMap;
	
	private VPNConnectionTab m_vpnConnectionTab; 
	
	private final Font m_t3Font = ConstantClass.T3FONT;

    /**
     * Supported data rates; each value becomes a combo item with "k" appended, so a value of 64
     * shows as "64k".
     */
    private Map<String, String> m_hmpSupportedDataIcon = null;
    
    private static VPNQualityTab m_objVPNQualityTab;
    
    private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
    
    public static VPNQualityTab getInstanceVPNQualityTab()
    {
       // Each call builds a new panel and overwrites the static reference, so an earlier instance
       // is never handed out again.
       m_objVPNQualityTab = new VPNQualityTab();
       return m_objVPNQualityTab;
    }
    
	private VPNQualityTab(){
		init();
	}
	 /**
	  * The catch block replaces whichever map is still null with an empty one, so createGUI can
	  * still run. In that case the titles and labels get null text and both rate combo boxes stay
	  * empty. createGUI runs after the try in either case.
	  */
	 public void init()
     {
		 
		 try 
		 {
	            new ScreenResourceManager();
	            // This tab reads its screen text under the "VPNConnectionTab" key.
	            m_connectionMap = ScreenResourceManager.getScreenElements("VPNConnectionTab");      
	            m_hmpSupportedDataIcon = com.weldazo.security.service.SecurityManager.getSecurityManager().getUTDetails().getUtCapacity().getSupportedDataIconsMap();
	            
	     } catch (IOException e) 
	     {
	            MessageHandler messageHandler = MessageHandler.getMessageHandler();
	            messageHandler.displayMessage("MMI_9005");
	            if (m_connectionMap == null) m_connectionMap = new HashMap();
	            if (m_hmpSupportedDataIcon == null) m_hmpSupportedDataIcon = new HashMap<String, String>();
	     }
		 createGUI();
     }
	
	 public void setVPNConnectionTab(VPNConnectionTab p_VPNConnectionTab)
     {
     	this.m_vpnConnectionTab = p_VPNConnectionTab;
     }
	
	public void createGUI() {
		m_parentPanel = new JPanel();
		m_parentPanel.setPreferredSize(new Dimension(420, 400));
		m_parentPanel.setMaximumSize(new Dimension(420, 400));
		BoxLayout parentBoxLayout = new BoxLayout(m_parentPanel,
				BoxLayout.Y_AXIS);
		m_parentPanel.setLayout(parentBoxLayout);

		// Contains Icon details

		m_iconPanel = new JPanel();
		m_iconPanel.setPreferredSize(new Dimension(400, 130));
		m_iconPanel.setMaximumSize(new Dimension(400, 130));
		m_parentPanel.add(m_iconPanel);
		EtchedBorder iconEtchedBorder = new EtchedBorder();
		TitledBorder iconTitledBorder = new TitledBorder(iconEtchedBorder,
				((String) m_connectionMap.get("icon")),
				TitledBorder.LEFT,
				TitledBorder.TOP,m_t3Font);
		m_iconPanel.setBorder(iconTitledBorder);
		BoxLayout iconBoxLayout = new BoxLayout(m_iconPanel, BoxLayout.X_AXIS);
		m_iconPanel.setLayout(iconBoxLayout);

		m_imageLabel = new JLabel(
				new ImageIcon(
						ResourceManager
								.getResourceManager()
								.getResourceURL(
										"com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif")));
		m_imageLabel.setPreferredSize(new Dimension(80, 90));
		m_imageLabel.setMaximumSize(new Dimension(80, 90));
		m_imageLabel.setBorder(new RoundedBorder());
		m_iconPanel.add(Box.createHorizontalStrut(10));
		m_iconPanel.add(m_imageLabel);
		m_iconPanel.add(Box.createHorizontalStrut(20));

		m_iconLabel = new JLabel((String) m_connectionMap.get("Icon_label"));
		m_iconLabel.setFont(m_t3Font);
		m_iconPanel.add(m_iconLabel);
		m_iconPanel.add(Box.createHorizontalStrut(10));

		m_iconLabelTextField = new JTextField("");
		m_iconLabelTextField.setFont(m_t3Font);
		m_iconLabelTextField.setPreferredSize(new Dimension(150, 25));
		m_iconLabelTextField.setMaximumSize(new Dimension(150, 25));
		m_iconLabelTextField.setMinimumSize(new Dimension(120, 25));

		m_iconPanel.add(m_iconLabelTextField);
		m_iconPanel.add(Box.createHorizontalStrut(20));
		
		m_iconLabelTextField.addKeyListener(new KeyAdapter() {

			public void keyReleased(KeyEvent ke) {
				// Calling keyPressed here shows the dialog and trims the text before the blank
				// test below, so the Apply/OK decision uses the shortened text.
				if (m_iconLabelTextField.getText().length() > 15) keyPressed(ke);
				if (m_iconLabelTextField.getText().trim().equals("")) {// a blank icon label disables Apply and OK
					m_vpnConnectionTab.getApplyButton().setEnabled(false);
					m_vpnConnectionTab.getOkButton().setEnabled(false);
				}else{
					m_vpnConnectionTab.getApplyButton().setEnabled(true);
					m_vpnConnectionTab.getOkButton().setEnabled(true);					
				}
			}

			// keyPressed runs before the typed character is inserted, so the check sees the text
			// as it was before this key; keyReleased repeats it for the character just typed. Text
			// longer than 15 characters shows the dialog and is cut back to its first 15; a
			// 17-character paste becomes its first 15 characters.
			public void keyPressed(KeyEvent ke) {
				int maxLength = 15;
				String longString = m_iconLabelTextField.getText();

				if (longString.length() > maxLength) {
					ImageIcon icon = new ImageIcon(
							ResourceManager
									.getResourceManager()
									.getResourceURL(
											"com/weldazo/startup/resource/images/Info.gif"));
					JOptionDialog.showMessageDialog(m_vpnConnectionTab,
							(String) m_connectionMap.get("Maximum_allowed"),
							(String) m_connectionMap.get("information"),
							JOptionPane.INFORMATION_MESSAGE, icon);
					m_iconLabelTextField.setText(longString.substring(0, 15));

				}
			}

		});

		m_qualityPanel = new JPanel();
		m_qualityPanel.setPreferredSize(new Dimension(400, 250));
		m_qualityPanel.setMaximumSize(new Dimension(400, 250));

		EtchedBorder qualityEtchedBorder = new EtchedBorder();
		TitledBorder qualityTitledBorder = new TitledBorder(
				qualityEtchedBorder,
				((String) m_connectionMap.get("IP_service")),
				TitledBorder.LEFT,
				TitledBorder.TOP,m_t3Font);

		m_qualityPanel.setBorder(qualityTitledBorder);

		BoxLayout qualityBoxLayout = new BoxLayout(m_qualityPanel,
				BoxLayout.Y_AXIS);

		m_parentPanel.add(m_qualityPanel);
		m_StdButton = new JRadioButton((String) m_connectionMap.get("standard"));
		m_StdButton.setPreferredSize(new Dimension(175, 20));
		m_StdButton.setMaximumSize(new Dimension(175, 20));
		m_qualityPanel.add(m_StdButton);
		m_StdButton.setFont(m_t3Font);
		// The 55-pixel strut puts vertical space between the standard button and the streaming
		// button.
		m_qualityPanel.add(Box.createVerticalStrut(55));
		// Standard starts selected, which matches the streaming controls; those are created
		// disabled below.
		m_StdButton.setSelected(true);
		// Selecting standard disables every streaming control and leaves Apply and OK as they
		// were.
		m_StdButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {

				m_desRateLabel.setEnabled(false);
				m_desRateComboBox.setEnabled(false);
				m_minRateLabel.setEnabled(false);
				m_minRateComboBox.setEnabled(false);
				m_errorCorrCheckBox.setEnabled(false);
			}
		});

		m_streamingButton = new JRadioButton(
				(String) m_connectionMap.get("streaming"));
		m_streamingButton.setPreferredSize(new Dimension(180, 20));
		m_streamingButton.setMaximumSize(new Dimension(180, 20));
		m_qualityPanel.add(m_streamingButton);
		m_streamingButton.setFont(m_t3Font);
		// Choosing streaming enables Apply and OK unless the icon label is blank.
		m_streamingButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {

				m_vpnConnectionTab.getApplyButton().setEnabled(!m_iconLabelTextField.getText().trim().equals(""));
				m_vpnConnectionTab.getOkButton().setEnabled(!m_iconLabelTextField.getText().trim().equals(""));
				m_desRateLabel.setEnabled(true);
				m_desRateComboBox.setEnabled(true);
				m_minRateLabel.setEnabled(true);
				// The minimum-rate combo stays disabled even in streaming mode. Its value follows
				// the desired-rate combo through that combo's listener.
				m_minRateComboBox.setEnabled(false);
				m_errorCorrCheckBox.setEnabled(true);
			}
		});

		// The ButtonGroup makes the two radio buttons mutually exclusive, so selecting one clears
		// the other.
		ButtonGroup radioButtonGp = new ButtonGroup();
		radioButtonGp.add(m_StdButton);
		radioButtonGp.add(m_streamingButton);
		
		m_streamingPanel = new JPanel();
		m_streamingPanel.setPreferredSize(new Dimension(360, 150));
		m_streamingPanel.setMaximumSize(new Dimension(360, 150));
		m_qualityPanel.add(m_streamingPanel);
		EtchedBorder streamingEtchedBorder = new EtchedBorder();
		TitledBorder streamingTitledBorder = new TitledBorder(
				streamingEtchedBorder,
				((String) m_connectionMap.get("Streaming_Param")),
				TitledBorder.LEFT,
				TitledBorder.TOP,m_t3Font);
		m_streamingPanel.setBorder(streamingTitledBorder);
		BoxLayout streamingBoxLayout = new BoxLayout(m_streamingPanel,
				BoxLayout.Y_AXIS);
		m_streamingPanel.setLayout(streamingBoxLayout);

		// One FlowLayout object is shared by the desired-rate, minimum-rate and error-correction
		// rows, so the 10-pixel gap set after construction applies to all three.
		FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
		desRatePanel = new JPanel(flowLayout);
		minRatePanel = new JPanel(flowLayout);

		flowLayout.setHgap(10);

		// The HTML wrapper lets long label text wrap within the 115-pixel width.
		m_desRateLabel = new JLabel("<HTML>"
				+ (String) m_connectionMap.get("Desired_Rate") + "</HTML>");
		m_desRateLabel.setPreferredSize(new Dimension(115, 25));
		desRatePanel.add(m_desRateLabel);
		m_desRateLabel.setEnabled(false);
		m_desRateLabel.setFont(m_t3Font);

		m_desRateComboBox = new JComboBox();
		m_desRateComboBox.setPreferredSize(new Dimension(100, 25));
		desRatePanel.add(m_desRateComboBox);

		// Items are added in the map's iteration order. Both combo boxes iterate the same map, so
		// they hold the same items in the same order.
		if (!m_hmpSupportedDataIcon.isEmpty()) {

            for (Map.Entry  dataIconElements:m_hmpSupportedDataIcon.entrySet()){
				m_desRateComboBox.addItem(dataIconElements.getValue() + "k" );
            }
			
		}
		m_desRateComboBox.setEnabled(false);

		// Mirrors the desired rate into the minimum-rate combo. Because both lists hold the same
		// items, picking "64k" here also selects "64k" there.
		m_desRateComboBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event)
			{
				String selectedItem = (String) m_desRateComboBox.getSelectedItem();
				m_minRateComboBox.setSelectedItem(selectedItem);
			}

		});

		m_minRateLabel = new JLabel("<HTML>"
				+ (String) m_connectionMap.get("Minimum_Rate") + "</HTML>");
		m_minRateLabel.setPreferredSize(new Dimension(115, 25));
		minRatePanel.add(m_minRateLabel);
		m_minRateLabel.setEnabled(false);
		m_minRateLabel.setFont(m_t3Font);

		m_minRateComboBox = new JComboBox();
		m_minRateComboBox.setPreferredSize(new Dimension(100, 25));
		minRatePanel.add(m_minRateComboBox);
		if (!m_hmpSupportedDataIcon.isEmpty()) {

            for (Map.Entry  dataIconElements:m_hmpSupportedDataIcon.entrySet()){
				m_minRateComboBox.addItem(dataIconElements.getValue() + "k" );
            }
			
		}

		m_minRateComboBox.setEnabled(false);
		objerrCorrPanel = new JPanel(flowLayout);
		m_errorCorrCheckBox = new JCheckBox(
				(String) m_connectionMap.get("Use_correction"));
		// Toggling error correction enables Apply whatever the icon label holds; OK is left
		// unchanged.
		m_errorCorrCheckBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {

				m_vpnConnectionTab.getApplyButton().setEnabled(true);

			}

		});
				
		m_streamingPanel.add(desRatePanel);
		m_streamingPanel.add(minRatePanel);
		objerrCorrPanel.add(m_errorCorrCheckBox);
		m_streamingPanel.add(objerrCorrPanel);
		m_errorCorrCheckBox.setEnabled(false);
		m_errorCorrCheckBox.setFont(m_t3Font);

		m_errorCorrCheckBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				m_vpnConnectionTab.getApplyButton().setEnabled(true);
			}

		});

		// Only m_parentPanel is added to this panel, and its 420x400 preferred and maximum size
		// bounds the tab's content.
		this.add(m_parentPanel);
	}

	public JLabel getImageLabel() {
		return m_imageLabel;
	}

	public JLabel getIconLabel() {
		return m_iconLabel;
	}

	public JLabel getDesRateLabel() {
		return m_desRateLabel;
	}

	public JLabel getMinRateLabel() {
		return m_minRateLabel;
	}

	public JTextField getIconLabelTextField() {
		return m_iconLabelTextField;
	}

	public JRadioButton getStdButton() {
		return m_StdButton;
	}

	public JRadioButton getStreamingButton() {
		return m_streamingButton;
	}

	public JComboBox getDesRateComboBox() {
		return m_desRateComboBox;
	}

	public JComboBox getMinRateComboBox() {
		return m_minRateComboBox;
	}

	public JCheckBox getErrorCorrCheckBox() {
		return m_errorCorrCheckBox;
	}
	
	/**
	 * Fetches the current ConnectionInfo from the service manager each time. When there is none,
	 * every control is left unchanged.
	 */
	public void updateGUI() {
		System.out.println("ConnectionQualityTab.updateGUI()");
		m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		ConnectionInfo tempConnectionInfo = m_objCNMServiceManager
				.getCurrentConnectionInfo();
		System.out.println("ConnectionQualityTab.updateGUI() riiiiiiiiiik");
		if (tempConnectionInfo != null) 
		{
			System.out.println("ConnectionQualityTab.updateGUI()"+ tempConnectionInfo.getConnectionQOS());
			System.out
					.println("VPNQualityTab.updateGUI()"+ tempConnectionInfo.getIconLabel());
			
			m_iconLabelTextField.setText(tempConnectionInfo
					.getIconLabel());
			
		
			// Any QOS value other than "standard", compared ignoring case, takes the streaming
			// branch.
			if (tempConnectionInfo.getConnectionQOS().equalsIgnoreCase(
					"standard")) 
			{
				// In this branch the streaming controls keep whatever enabled state they already
				// had.
				m_StdButton.setSelected(true);
				m_streamingButton.setSelected(false);
				
			} else 
			{
				m_StdButton.setSelected(false);
				m_streamingButton.setSelected(true);
				m_desRateLabel.setEnabled(true);
				m_desRateComboBox.setEnabled(true);
				m_minRateLabel.setEnabled(true);
				m_minRateComboBox.setEnabled(false);
				m_errorCorrCheckBox.setEnabled(true);
				
				// These calls change the selected state of the owner's buttons, not their enabled
				// state.
				m_vpnConnectionTab.getApplyButton().setSelected(false);
				m_vpnConnectionTab.getOkButton().setSelected(true);
				String tempDesiredRate=tempConnectionInfo.getDesiredRate();
				// Stored rates carry no unit, so "k" is appended to match the combo items; a rate
				// not in the list leaves the selection unchanged. The minimum rate is set after
				// the desired rate because the desired-rate listener copies its value into the
				// minimum combo. For example, a desired rate of 128 and a minimum of 64 end with
				// "64k" as the minimum.
				m_desRateComboBox.setSelectedItem(tempDesiredRate+"k");
				String tempMinRate=tempConnectionInfo.getMinimumRate();
				m_minRateComboBox.setSelectedItem(tempMinRate+"k");
				
			}
			// The error-correction check state is copied in both branches.
			m_errorCorrCheckBox.setSelected(tempConnectionInfo
					.getErrorCorrection());
		}
	}

}
