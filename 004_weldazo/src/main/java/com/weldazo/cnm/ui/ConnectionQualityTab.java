/*
 * Builds and drives a Swing tab for editing a connection's icon label and its quality of service:
 * standard, streaming, X-Stream or HDR. init loads the display strings and the supported data
 * rates, and then createGUI lays out an icon preview, a label field held to twelve characters
 * while typing, four grouped radio buttons, and a parameters panel whose rows are swapped for each
 * mode. Every listener rebuilds that panel or changes the preview image, and enables buttons on
 * the linked PrimaryConnectionTab, so setPrimaryConnectionTab must run before the user interacts.
 * updateGUI copies the current connection's settings from CNMServiceManager back into the widgets.
 * The getters and setters expose the widgets and their enabled state.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.HDRInfo;
import com.weldazo.ut.HDRServiceInfo;
import com.weldazo.ut.XSTREAMInfo;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Iterator;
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

/**
 * Panel built completely in its constructor. Every widget is a field so that the mode listeners
 * and updateGUI can move widgets between the sub-panels later.
 */
public class ConnectionQualityTab extends JPanel
{
	/**
	 * Outer container with a fixed size of 404x400. It holds the icon box (130 high) and the IP
	 * service box (252 high), which together take 382 pixels.
	 */
	private JPanel m_parentPanel;

	private JPanel m_iconPanel;

	private JPanel m_qualityPanel;

	/**
	 * Parameters box whose children are cleared and re-added on each mode change. Standard,
	 * streaming and X-Stream get the desired-rate, minimum-rate and error-correction rows. HDR
	 * gets the HDR services row and the error-correction row.
	 */
	private JPanel m_streamingPanel;
	private JPanel m_radioButtonPanel;

    

	/**
	 * Row holding only the error-correction check box; it is placed in the parameters box in every
	 * mode.
	 */
	private JPanel objerrCorrPanel;

	/**
	 * Desired-rate and minimum-rate rows. Both share one FlowLayout with m_HDRPanel.
	 */
	private JPanel desRatePanel;
	private JPanel minRatePanel;
	

	private JLabel m_imageLabel;

	private JLabel m_iconLabel;

	private JLabel m_desRateLabel;
	
	

	private JLabel m_minRateLabel;

	private JTextField m_iconLabelTextField;

	private JRadioButton m_StdButton;

	private JRadioButton m_streamingButton;

	private JRadioButton m_XStreamButton;
	/**
	 * Row holding the HDR services label and combo. It is put into the parameters box only in HDR
	 * mode.
	 */
	private JPanel m_HDRPanel;
	private JRadioButton m_HDRButton;
	/**
	 * Lists the keys of the HDR services whose info reports support.
	 */
	private JComboBox m_HDRServicesComboBox;
	private JLabel m_HDRServicesLabel;
    
	/**
	 * Each item is a value of m_hmpSupportedDataIcon with "k" appended, for example "64k". The
	 * number before the k also names the preview image file.
	 */
	private JComboBox m_desRateComboBox;

	/**
	 * Filled with the same items as the desired-rate combo, and selected to match whatever the
	 * desired-rate listener picks.
	 */
	private JComboBox m_minRateComboBox;

	private JCheckBox m_errorCorrCheckBox;

	/**
	 * Tab that supplies the OK and Apply buttons. It stays null until setPrimaryConnectionTab is
	 * called.
	 */
	private PrimaryConnectionTab m_primaryConnectionTab;

	/**
	 * Display strings loaded for the "PrimaryConnectionTab" screen, looked up by keys such as
	 * "icon", "standard" and "Streaming_Param".
	 */
	private Map m_connectionMap;

	private final Font m_t3Font = ConstantClass.T3FONT;
      
	/**
	 * Holds the instance made by the latest call to getConnectionQualityTab.
	 */
	private static ConnectionQualityTab m_objConnectionQualityTab;
	
	/**
	 * Fetched again on every updateGUI call.
	 */
	private CNMServiceManager m_objCNMServiceManager;
	
	/**
	 * Supported data rates, null until init runs. createGUI calls isEmpty on this map, so it has
	 * to be loaded first.
	 */
	private Map<String, String> m_hmpSupportedDataIcon ;
	
	/**
	 * Creates a new tab on every call and replaces the static reference with it. Callers that need
	 * one shared tab must keep the returned instance themselves.
	 */
	public static ConnectionQualityTab getConnectionQualityTab()
	{
		m_objConnectionQualityTab = new
		ConnectionQualityTab();

		return m_objConnectionQualityTab;
	}

	
	/**
	 * Constructor
	 */
	private ConnectionQualityTab()
	{

		m_hmpSupportedDataIcon = null;
		// init does all the building, so the tab is complete as soon as the constructor returns.
		init();
	}

	
	/**
	 * The order of steps matters here: both maps must be loaded before createGUI, which reads the
	 * screen strings and the rate map while it builds the widgets.
	 */
	public void init() {
	       
		System.out.println("ConnectionQualityTab.init()");

		try {
			new ScreenResourceManager();
			// If the load fails, message MMI_9005 is shown and m_connectionMap keeps its previous
			// value.
			m_connectionMap = ScreenResourceManager.getScreenElements(
					"PrimaryConnectionTab");			
		} catch (IOException e) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");			
		}
		
		// The rate list comes from the UT capacity held by the security manager. Its values fill
		// both rate combos.
		m_hmpSupportedDataIcon= com.weldazo.security.service.SecurityManager.getSecurityManager().getUTDetails().getUtCapacity().getSupportedDataIconsMap();
			
	       
		createGUI();
	}

	/**
	 * Must be called before any user action, because every listener in this tab reaches this
	 * object's buttons.
	 */
	public void setPrimaryConnectionTab(final PrimaryConnectionTab primaryConnectionTab)
	{
		m_primaryConnectionTab = primaryConnectionTab;
	}

	/**
	 * Builds the widget tree from top to bottom. Listeners registered here refer to widgets that
	 * are created later in this method. That works because the listeners only run on user events,
	 * after createGUI has returned.
	 */
	public void createGUI() 
	{
		m_parentPanel = new JPanel();

		m_parentPanel.setPreferredSize(new Dimension(404, 400));

		m_parentPanel.setMaximumSize(new Dimension(404, 400));

		BoxLayout boxLayout = new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS);

		m_iconPanel = new JPanel();

		m_iconPanel.setPreferredSize(new Dimension(398, 130));

		m_iconPanel.setMaximumSize(new Dimension(398, 130));

		m_parentPanel.add(m_iconPanel);

		EtchedBorder etchedBorder = new EtchedBorder();

		TitledBorder titleBorder = new TitledBorder(etchedBorder,
				(String) m_connectionMap.get("icon"),
				TitledBorder.LEFT, TitledBorder.TOP, m_t3Font);

		m_iconPanel.setBorder(titleBorder);

		m_iconPanel.setLayout(new BoxLayout(m_iconPanel, BoxLayout.X_AXIS));

		ImageIcon imageIcon = null;

		ClassLoader classLoader = this.getClass().getClassLoader();

		// Starts with the standard preview image, which matches the standard button being selected
		// by default.
		imageIcon = new ImageIcon(classLoader.getResource("com/weldazo/cnm/resource/dedicatedIconImages/Stand_avail.gif"));

		m_imageLabel = new JLabel(imageIcon);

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

		m_iconLabelTextField.setPreferredSize(new Dimension(150, 20));

		m_iconLabelTextField.setMaximumSize(new Dimension(150, 20));

		m_iconLabelTextField.setMinimumSize(new Dimension(120, 20));

		m_iconPanel.add(m_iconLabelTextField);

		m_iconPanel.add(Box.createHorizontalStrut(20));

		// Keeps the icon label to twelve characters while typing, and enables OK and Apply only
		// while the label is not blank.
		m_iconLabelTextField.addKeyListener(new KeyAdapter() {
					@Override
					public void keyReleased(final KeyEvent event) {
						// The text is trimmed, so a label made only of spaces counts as empty and
						// keeps OK and Apply disabled.
						if (m_iconLabelTextField.getText().trim().equals("")) {
							m_primaryConnectionTab.getApplyButton()
									.setEnabled(false);
							m_primaryConnectionTab.getOKButton().setEnabled(
									false);
						} else {
							m_primaryConnectionTab.getApplyButton()
									.setEnabled(true);
							m_primaryConnectionTab.getOKButton().setEnabled(
									true);
						}
					}

					@Override
					public void keyPressed(final KeyEvent event) {
						String value = m_iconLabelTextField.getText();

						// A length greater than 11 means 12 or more characters. Example: with 12
						// characters typed, pressing 'a' shows the maximum-length notice and cuts
						// the text back to its first 12 characters. keyTyped then consumes the
						// 'a'.
						if (value.length() > 11
								&& (event.getKeyChar() != KeyEvent.VK_DELETE && event.getKeyCode() != KeyEvent.VK_BACK_SPACE)) {
							ImageIcon icon = new ImageIcon(
									ResourceManager
											.getResourceManager()
											.getResourceURL(
													"com/weldazo/startup/resource/images/Info.gif"));

							JOptionDialog.showMessageDialog(m_primaryConnectionTab, (String) m_connectionMap
											.get("Maximum_allowed"),
									(String) m_connectionMap
											.get("information"),
									JOptionPane.INFORMATION_MESSAGE, icon);
							// substring(0, 12) needs at least 12 characters, which the length
							// check above guarantees.
							m_iconLabelTextField.setText(value.substring(0, 12));
						}

					}

					@Override
					public void keyTyped(final KeyEvent event) {
						// Consuming the typed key stops it from reaching the text. Once 12
						// characters are present, only delete and backspace get through.
						if (m_iconLabelTextField.getText().length() > 11
								&& event.getKeyChar() != KeyEvent.VK_DELETE && event.getKeyChar() != KeyEvent.VK_BACK_SPACE) {
							event.consume();
						}
					}

				});

		m_qualityPanel = new JPanel();

		m_qualityPanel.setPreferredSize(new Dimension(400, 252));

		m_qualityPanel.setMaximumSize(new Dimension(400, 252));

		EtchedBorder qualityEtchedBorder = new EtchedBorder();

		TitledBorder qualityTitleBorder = new TitledBorder(
				qualityEtchedBorder, (String) m_connectionMap
						.get("IP_service"), TitledBorder.LEFT,
				TitledBorder.TOP, m_t3Font);

		m_qualityPanel.setBorder(qualityTitleBorder);

		boxLayout = new BoxLayout(m_qualityPanel, BoxLayout.Y_AXIS);

		m_parentPanel.add(m_qualityPanel);

		m_radioButtonPanel = new JPanel();

		// Two columns, with rows added as needed. The four buttons end up as Standard and X-Stream
		// on the first row and Streaming and HDR on the second.
		m_radioButtonPanel.setLayout(new GridLayout(0, 2));
        m_radioButtonPanel.setPreferredSize(new Dimension(360, 57));
		m_radioButtonPanel.setMaximumSize(new Dimension(360, 57));
		m_StdButton = new JRadioButton((String) m_connectionMap
				.get("standard"));

		m_StdButton.setPreferredSize(new Dimension(150, 20));

		m_StdButton.setMaximumSize(new Dimension(150, 20));

		m_StdButton.setSelected(true);

		m_StdButton.setFont(m_t3Font);

		m_qualityPanel.add(Box.createVerticalStrut(30));

		
		// Shows the rate and error-correction rows but disables them. The rows are re-added
		// because HDR mode removes them from the parameters box.
		m_StdButton.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(final ActionEvent event) {

						m_imageLabel
								.setIcon(new ImageIcon(
										ResourceManager
												.getResourceManager()
												.getResourceURL(
														"com/weldazo/cnm/resource/dedicatedIconImages/Stand_avail.gif")));

						m_streamingPanel.removeAll();
						m_desRateLabel.setEnabled(false);
						m_desRateComboBox.setEnabled(false);
						m_minRateLabel.setEnabled(false);
						m_minRateComboBox.setEnabled(false);
						m_errorCorrCheckBox.setEnabled(false);
						// Adding a component to a panel moves it out of any previous parent, so
						// re-adding it is harmless when the rows are already in place.
						desRatePanel.add(m_desRateLabel);
						desRatePanel.add(m_desRateComboBox);
						minRatePanel.add(m_minRateLabel);
						minRatePanel.add(m_minRateComboBox);
						objerrCorrPanel.add(m_errorCorrCheckBox);
						m_streamingPanel.add(desRatePanel);
						m_streamingPanel.add(minRatePanel);
						m_streamingPanel.add(objerrCorrPanel);
						
						// to revalidate the panel

						m_streamingPanel.revalidate();

						// to repaint the panel

						m_streamingPanel.repaint();

						// to enable the apply button

						m_primaryConnectionTab.getApplyButton().setEnabled(true);

					}
				});
		
		m_XStreamButton = new JRadioButton((String) m_connectionMap
				.get("xstream"));

		m_XStreamButton.setPreferredSize(new Dimension(150, 20));

		m_XStreamButton.setMaximumSize(new Dimension(150, 20));
		
		m_XStreamButton.setFont(m_t3Font);
		
		// Behaves the same as the standard listener and differs only in the preview image.
		m_XStreamButton
				.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(final ActionEvent event) {

						

						m_imageLabel
								.setIcon(new ImageIcon(
										ResourceManager
												.getResourceManager()
												.getResourceURL(
														"com/weldazo/cnm/resource/dedicatedIconImages/xstream_avail.gif")));

						m_streamingPanel.removeAll();
						

						
						m_desRateLabel.setEnabled(false);
						m_desRateComboBox.setEnabled(false);
						m_minRateLabel.setEnabled(false);
						m_minRateComboBox.setEnabled(false);
						m_errorCorrCheckBox.setEnabled(false);
						desRatePanel.add(m_desRateLabel);
						desRatePanel.add(m_desRateComboBox);
						minRatePanel.add(m_minRateLabel);
						minRatePanel.add(m_minRateComboBox);
						objerrCorrPanel.add(m_errorCorrCheckBox);
						m_streamingPanel.add(desRatePanel);
						m_streamingPanel.add(minRatePanel);
						m_streamingPanel.add(objerrCorrPanel);
					
						

						// to revalidate the panel

						m_streamingPanel.revalidate();

						// to repaint the panel

						m_streamingPanel.repaint();

						

						// to enable the apply button

						m_primaryConnectionTab.m_applyButton.setEnabled(true);

					}
				});
	
		m_HDRButton = new JRadioButton((String) m_connectionMap.get("HDR"));

		m_HDRButton.setPreferredSize(new Dimension(150, 20));

		m_HDRButton.setMaximumSize(new Dimension(150, 20));
		
		m_HDRButton.setFont(m_t3Font);
		
		// Replaces the rate rows with the HDR services row and disables error correction. The rate
		// combos keep their selections while they are hidden.
		m_HDRButton.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(final ActionEvent event) {

						m_imageLabel
								.setIcon(new ImageIcon(
										ResourceManager
												.getResourceManager()
												.getResourceURL(
														"com/weldazo/cnm/resource/dedicatedIconImages/HDR_avail.gif")));

						m_streamingPanel.removeAll();
						
						m_HDRServicesComboBox.setEnabled(true);
						m_HDRServicesLabel.setEnabled(true);
						
						
						m_errorCorrCheckBox.setEnabled(false);

						

						objerrCorrPanel.add(m_errorCorrCheckBox);

						m_HDRPanel.add(m_HDRServicesLabel);
						m_HDRPanel.add(m_HDRServicesComboBox);
						

						m_streamingPanel.add(m_HDRPanel);
					
						m_streamingPanel.add(objerrCorrPanel);

						// to revalidate the panel

						m_streamingPanel.revalidate();

						// to repaint the panel

						m_streamingPanel.repaint();

						

						// to enable the apply button

						m_primaryConnectionTab.m_applyButton.setEnabled(true);

					}
				});
	
		

		m_streamingButton = new JRadioButton((String) m_connectionMap
				.get("streaming"));

		m_streamingButton.setPreferredSize(new Dimension(377, 20));

		m_streamingButton.setMaximumSize(new Dimension(377, 20));

		// Added here but moved into m_radioButtonPanel further down, because a Swing component can
		// have only one parent.
		m_qualityPanel.add(m_streamingButton);
		
		m_streamingButton.setFont(m_t3Font);

		// Grouping makes the four buttons mutually exclusive, so selecting one in updateGUI
		// deselects the others.
		ButtonGroup buttonGroup = new ButtonGroup();

		buttonGroup.add(m_StdButton);
		buttonGroup.add(m_streamingButton);
		buttonGroup.add(m_XStreamButton);
		buttonGroup.add(m_HDRButton);
		// X-Stream and HDR can be chosen only when XSTREAMInfo or HDRInfo reports support.
		// Otherwise the button stays in the grid but is disabled.
		if(XSTREAMInfo.isXstreamSupport()){
			m_XStreamButton.setEnabled(true);
		}else{
			m_XStreamButton.setEnabled(false);
		}
		if(HDRInfo.isHdrSupport()){
			m_HDRButton.setEnabled(true);
		}else{
			m_HDRButton.setEnabled(false);
		}
		
		//for adding the standard, streaming, xstream and HDR radio buttons in one panel
		m_radioButtonPanel.add(m_StdButton);
		m_radioButtonPanel.add(m_XStreamButton);
		m_radioButtonPanel.add(m_streamingButton);
		m_radioButtonPanel.add(m_HDRButton);
		m_qualityPanel.add(m_radioButtonPanel);
		m_streamingPanel = new JPanel();

		m_streamingPanel.setPreferredSize(new Dimension(380, 155));

		m_streamingPanel.setMaximumSize(new Dimension(380, 155));

		m_qualityPanel.add(m_streamingPanel);

		EtchedBorder qualityEtchedBorder1 = new EtchedBorder();

		TitledBorder qualityTitleBorder1 = new TitledBorder(
				qualityEtchedBorder1, (String) m_connectionMap
						.get("Streaming_Param"), TitledBorder.LEFT,
				TitledBorder.TOP, m_t3Font);

		m_streamingPanel.setBorder(qualityTitleBorder1);

		m_streamingPanel.setLayout(new BoxLayout(m_streamingPanel,
				BoxLayout.Y_AXIS));

		// This one FlowLayout instance is shared by desRatePanel, minRatePanel and m_HDRPanel. The
		// gaps set just below therefore apply to all three, even though they are set after the
		// panels are built.
		FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);

		desRatePanel = new JPanel(flowLayout);
		
		minRatePanel = new JPanel(flowLayout);
                 
		m_HDRPanel = new JPanel(flowLayout); 
		// to specify the vertical and horizontal gap between the objects of
		// panel

		flowLayout.setHgap(20);

		flowLayout.setVgap(7);

		m_desRateLabel = new JLabel("<HTML>"
				+ (String) m_connectionMap.get("Desired_Rate")
				+ "</HTML>");

		desRatePanel.add(m_desRateLabel);

		m_desRateLabel.setEnabled(false);
		m_desRateLabel.setFont(m_t3Font);

		m_desRateLabel.setPreferredSize(new Dimension(115, 20));

		m_desRateComboBox = new JComboBox();

		desRatePanel.add(m_desRateComboBox);

		m_desRateComboBox.setFont(m_t3Font);
		// With no supported rates this combo stays empty. The else branch further down then
		// disables the streaming button, whose listener reads this combo's selection.
		if(!m_hmpSupportedDataIcon.isEmpty())
		{
			for (Map.Entry<String, String> entry : m_hmpSupportedDataIcon.entrySet()) {
				m_desRateComboBox.addItem(entry.getValue()+"k");
		    }
		}
		m_desRateComboBox.setEnabled(false);

		// Example: choosing "64k" takes the text before the first "k", which is "64". It loads
		// .../64_avail.gif as the preview and selects "64k" in the minimum-rate combo, so the
		// minimum rate follows the desired rate.
		m_desRateComboBox
				.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(final ActionEvent event) {

						String selectedDesireRate = (String) m_desRateComboBox
								.getSelectedItem();

						// Relies on every item carrying the "k" that was appended when the combo
						// was filled.
						String icons = selectedDesireRate.substring(0,
								selectedDesireRate.indexOf("k"));

						String filename = "com/weldazo/cnm/resource/dedicatedIconImages/"
								+ icons + "_avail.gif";

						// changing image accordingly

						m_imageLabel
								.setIcon(new ImageIcon(ResourceManager
										.getResourceManager()
										.getResourceURL(filename)));

						// to select the minRateComboBox newly

						m_minRateComboBox.setSelectedItem(icons + "k");

						// to enable the apply button

						m_primaryConnectionTab.getApplyButton()
								.setEnabled(true);

					}
				});

		m_HDRServicesLabel = new JLabel("<HTML>"
			+ (String) m_connectionMap.get("HDR_Services") + "</HTML>");
		m_HDRServicesLabel.setPreferredSize(new Dimension(115, 20));
		m_HDRServicesLabel.setFont(m_t3Font);        
        m_HDRServicesComboBox = new JComboBox();
		m_HDRServicesComboBox.setFont(m_t3Font);        
        // Only services whose HDRServiceInfo reports support are listed, by their map key. Without
        // HDR support the combo stays empty.
        if(HDRInfo.isHdrSupport()){        
	        Iterator iterator = HDRInfo.getHDRServiceInfoMap().entrySet().iterator();
	        Map.Entry HDREntry = null;
	        HDRServiceInfo objHDRServiceInfo = null;
	        while (iterator.hasNext()) {
	        	HDREntry = (Map.Entry) iterator.next();
	        	objHDRServiceInfo = (HDRServiceInfo) HDREntry.getValue();
	        	if (objHDRServiceInfo.isSupport()){
	        		m_HDRServicesComboBox.addItem(HDREntry.getKey());
	        	}
	        }
        }
		// Picking a service keeps the HDR preview image and only enables Apply.
		m_HDRServicesComboBox
		.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent event) {

				m_imageLabel
				.setIcon(new ImageIcon(ResourceManager
						.getResourceManager()
						.getResourceURL("com/weldazo/cnm/resource/dedicatedIconImages/HDR_avail.gif")));
                m_primaryConnectionTab.getApplyButton()
				.setEnabled(true);

			}
		});
	
       
		// Reads the current desired rate to choose the preview image, the same way the
		// desired-rate listener does. Desired rate and error correction become editable, while the
		// minimum rate stays disabled and follows the desired-rate choice.
		m_streamingButton.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(final ActionEvent event) {

						String selDesiredRate = (String) m_desRateComboBox
								.getSelectedItem();

						String icons = selDesiredRate.substring(0,
								selDesiredRate.indexOf("k"));

						String filename = "com/weldazo/cnm/resource/dedicatedIconImages/"
								+ icons + "_avail.gif";

						m_imageLabel.setIcon(new ImageIcon(
								ResourceManager.getResourceManager()
										.getResourceURL(filename)));

						m_streamingPanel.removeAll();
						m_desRateLabel.setEnabled(true);
						m_desRateComboBox.setEnabled(true);
						m_minRateLabel.setEnabled(true);
						m_minRateComboBox.setEnabled(false);
						m_errorCorrCheckBox.setEnabled(true);
						desRatePanel.add(m_desRateLabel);
						desRatePanel.add(m_desRateComboBox);
						minRatePanel.add(m_minRateLabel);
						minRatePanel.add(m_minRateComboBox);
						objerrCorrPanel.add(m_errorCorrCheckBox);
						m_streamingPanel.add(desRatePanel);
						m_streamingPanel.add(minRatePanel);
						m_streamingPanel.add(objerrCorrPanel);

						// to revalidate the panel

						m_streamingPanel.revalidate();

						// to repaint the panel

						m_streamingPanel.repaint();

						// to enable the apply button

						m_primaryConnectionTab.getApplyButton().setEnabled(true);

					}
				});

	

		m_minRateLabel = new JLabel("<HTML>"
				+ (String) m_connectionMap.get("Minimum_Rate")
				+ "</HTML>");

		minRatePanel.add(m_minRateLabel);

		m_minRateLabel.setEnabled(false);
		m_minRateLabel.setFont(m_t3Font);

		m_minRateLabel.setPreferredSize(new Dimension(115, 22));

		m_minRateComboBox = new JComboBox();

		minRatePanel.add(m_minRateComboBox);

		m_minRateComboBox.setFont(m_t3Font);
		
		m_minRateComboBox.setPreferredSize(new Dimension(100, 20));
		m_desRateComboBox.setPreferredSize(new Dimension(100, 20));
		m_HDRServicesComboBox.setPreferredSize(new Dimension(150, 20));		
		// Filled by iterating over the same map as the desired-rate combo, so every value the
		// desired-rate listener selects here is present.
		if(!m_hmpSupportedDataIcon.isEmpty())
		{
			for (Map.Entry<String, String> entry : m_hmpSupportedDataIcon.entrySet()) {
				m_minRateComboBox.addItem(entry.getValue()+"k");
		    }
		}    
		else
		{
			// With no supported rate, streaming cannot be chosen, and its listener never reads an
			// empty desired-rate combo.
			m_streamingButton.setEnabled(false);
			m_desRateComboBox.setEnabled(false);
			m_minRateComboBox.setEnabled(false);
		}
			

		// Disabled in both cases. The minimum rate changes only through the desired-rate listener
		// or through setMinRateComboBox.
		m_minRateComboBox.setEnabled(false);

		FlowLayout objerrCorrFlowLayout = new FlowLayout(FlowLayout.LEFT);
		
		
        

		objerrCorrFlowLayout.setHgap(15);

		objerrCorrPanel = new JPanel(objerrCorrFlowLayout);

		m_errorCorrCheckBox = new JCheckBox((String) m_connectionMap
				.get("Use_correction"));

		m_errorCorrCheckBox
				.addActionListener(new ActionListener() {

					@Override
					public void actionPerformed(final ActionEvent event) {

						m_primaryConnectionTab.getApplyButton()
								.setEnabled(true);
					}
				});
	

		m_errorCorrCheckBox.setEnabled(false);

		m_errorCorrCheckBox.setFont(m_t3Font);

		objerrCorrPanel.add(m_errorCorrCheckBox);

		// The initial rows are the standard mode's rows, which matches the default standard
		// selection.
		m_streamingPanel.add(desRatePanel);
		m_streamingPanel.add(minRatePanel);
		m_streamingPanel.add(objerrCorrPanel);
		// Only m_parentPanel is added to the tab itself; every other widget sits inside it.
		add(m_parentPanel);
	}

	/**
	 * Reflects the current connection from CNMServiceManager in the widgets, and changes nothing
	 * when there is none. Branches are tried in order and the first match wins: QOS "standard",
	 * type "X-Stream", type "HDR", then QOS "streaming". A connection whose QOS is standard
	 * therefore shows as standard whatever its type. setSelected on the radio buttons does not
	 * fire their action listeners, so those rebuild steps are repeated here.
	 */
	public void updateGUI(){
		System.out.println("ConnectionQualityTab.updateGUI()");
		m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
	
		ConnectionInfo connectionInfo = m_objCNMServiceManager.getCurrentConnectionInfo();
		if(connectionInfo != null){
			System.out.println("ConnectionQualityTab.updateGUI()" + connectionInfo.getConnectionQOS());
			m_iconLabelTextField.setText(connectionInfo.getIconLabel());
			if(connectionInfo.getConnectionQOS().equalsIgnoreCase("standard")){
				m_StdButton.setSelected(true);
				m_streamingButton.setSelected(false);
				m_XStreamButton.setSelected(false);
				m_HDRButton.setSelected(false);
				m_streamingPanel.removeAll();
				desRatePanel.add(m_desRateLabel);
				desRatePanel.add(m_desRateComboBox);
				minRatePanel.add(m_minRateLabel);
				minRatePanel.add(m_minRateComboBox);
				objerrCorrPanel.add(m_errorCorrCheckBox);
				m_streamingPanel.add(desRatePanel);
				m_streamingPanel.add(minRatePanel);
				m_streamingPanel.add(objerrCorrPanel);
				m_streamingPanel.revalidate();
				m_streamingPanel.repaint();
			}
			else if(connectionInfo.getConnectionType().equalsIgnoreCase("X-Stream")){
				m_imageLabel
				.setIcon(new ImageIcon(
						ResourceManager
								.getResourceManager()
								.getResourceURL(
										"com/weldazo/cnm/resource/dedicatedIconImages/xstream_avail.gif")));
				m_StdButton.setSelected(false);
				m_streamingButton.setSelected(false);
				m_XStreamButton.setSelected(true);
				m_HDRButton.setSelected(false);
				m_streamingPanel.removeAll();
				desRatePanel.add(m_desRateLabel);
				desRatePanel.add(m_desRateComboBox);
				minRatePanel.add(m_minRateLabel);
				minRatePanel.add(m_minRateComboBox);
				objerrCorrPanel.add(m_errorCorrCheckBox);
				m_streamingPanel.add(desRatePanel);
				m_streamingPanel.add(minRatePanel);
				m_streamingPanel.add(objerrCorrPanel);
				m_streamingPanel.revalidate();
				m_streamingPanel.repaint();
			}
			else if(connectionInfo.getConnectionType().equalsIgnoreCase("HDR")){
				m_imageLabel
				.setIcon(new ImageIcon(
						ResourceManager
								.getResourceManager()
								.getResourceURL(
										"com/weldazo/cnm/resource/dedicatedIconImages/HDR_avail.gif")));
				m_StdButton.setSelected(false);
				m_streamingButton.setSelected(false);
				m_XStreamButton.setSelected(false);
				m_HDRButton.setSelected(true);
				m_streamingPanel.removeAll();
				
				// Re-enables the HDR widgets, because the services row may still be disabled from
				// an earlier state.
				m_HDRServicesComboBox.setEnabled(true);
				m_HDRServicesLabel.setEnabled(true);
				m_errorCorrCheckBox.setEnabled(false);				
				objerrCorrPanel.add(m_errorCorrCheckBox);
				m_HDRPanel.add(m_HDRServicesLabel);
				m_HDRPanel.add(m_HDRServicesComboBox);			
				m_streamingPanel.add(m_HDRPanel);
				m_streamingPanel.add(objerrCorrPanel);
				m_streamingPanel.revalidate();
				m_streamingPanel.repaint();
				// Selected after the row is in place. A name that is not in the combo leaves the
				// selection unchanged.
				m_HDRServicesComboBox.setSelectedItem(connectionInfo.getTFTName());
			}
			else if(connectionInfo.getConnectionQOS().equalsIgnoreCase("streaming")){
				m_XStreamButton.setSelected(false);
				m_StdButton.setSelected(false);
				m_streamingButton.setSelected(true);
				m_HDRButton.setSelected(false);
				m_desRateLabel.setEnabled(true);
				m_desRateComboBox.setEnabled(true);
				m_minRateLabel.setEnabled(true);
				m_minRateComboBox.setEnabled(false);
				m_errorCorrCheckBox.setEnabled(true);
				String desRate = connectionInfo.getDesiredRate();
				// Stored rates are bare numbers, so "k" is appended to match the combo items. A
				// selection change fires the desired-rate listener, which updates the preview,
				// sets the minimum rate to match and enables Apply. The stored minimum rate is
				// then applied by the next call.
				m_desRateComboBox.setSelectedItem(desRate+"k");
					String minRate = connectionInfo.getMinimumRate();
				m_minRateComboBox.setSelectedItem(minRate+"k");
				
				m_streamingPanel.removeAll();
				desRatePanel.add(m_desRateLabel);
				desRatePanel.add(m_desRateComboBox);
				minRatePanel.add(m_minRateLabel);
				minRatePanel.add(m_minRateComboBox);
				objerrCorrPanel.add(m_errorCorrCheckBox);
				m_streamingPanel.add(desRatePanel);
				m_streamingPanel.add(minRatePanel);
				m_streamingPanel.add(objerrCorrPanel);
			
				// to revalidate the panel

				m_streamingPanel.revalidate();

				// to repaint the panel

				m_streamingPanel.repaint();
			}
			// Applied after whichever branch ran, including when no branch matched.
			m_errorCorrCheckBox.setSelected(connectionInfo.getErrorCorrection());
		}
		
	}
	/**
	 * The getters return the live widgets, so callers that read or change them act on what is
	 * shown.
	 */
	public JComboBox getDesRateComboBox() {
		return m_desRateComboBox;
	}

	public JComboBox getMinRateComboBox() {
		return m_minRateComboBox;
	}

	public JCheckBox getErrorCorrCheckBox() {
		return m_errorCorrCheckBox;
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
	
	public JRadioButton getXSTREAMButton() {
		return m_XStreamButton;
	}
	
	public JRadioButton getHDRButton() {
		return m_HDRButton;
	}
	
	public JComboBox getHDRComboBox(){
		return m_HDRServicesComboBox;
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
	
	/**
	 * These setters change only the enabled state, not the selection or the content. For example,
	 * setStdButton(false) greys out the standard button without deselecting it.
	 */
	public void setDesRateComboBox(final boolean flag) {

		m_desRateComboBox.setEnabled(flag);
	}

	public void setMinRateComboBox(final boolean flag) {

		m_minRateComboBox.setEnabled(flag);
	}

	public void setErrorCorrCheckBox(final boolean flag) {

		m_errorCorrCheckBox.setEnabled(flag);
	}

	public void setIconLabelTextField(final boolean flag) {

		m_iconLabelTextField.setEnabled(flag);
	}

	public void setStdButton(final boolean isSelected) {
		
		m_StdButton.setEnabled(isSelected);
	}

	public void setStreamingButton(final boolean isSelected) {

		m_streamingButton.setEnabled(isSelected);
	}
	
	public void setImageLabel(final boolean isSelected) {

		m_imageLabel.setEnabled(isSelected);
	}

	public void setIconLabel(final boolean isSelected) {

		m_iconLabel.setEnabled(isSelected);
	}

	public void setDesRateLabel(final boolean isSelected) {

		m_desRateLabel.setEnabled(isSelected);
	}

	public void setMinRateLabel(final boolean isSelected) {

		m_minRateLabel.setEnabled(isSelected);
	}
}
