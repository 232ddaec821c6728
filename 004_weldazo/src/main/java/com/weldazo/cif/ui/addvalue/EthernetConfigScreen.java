/*
 * An AbstractAction that, when fired, builds and shows a modal dialog for Ethernet settings: a
 * choice between two radio buttons, an address split into four fields, and an Advanced button.
 * init loads the screen texts, switches to the system look and feel, runs initGUI and then
 * restores the saved look and feel; because the dialog is modal, that restore happens only after
 * the dialog closes. initGUI reads the mode and address from the shared EthernetConfigHelper,
 * writes both to a properties file, fills the four fields with the parsed address and preselects a
 * radio button from the mode. Every button sends its action command to a separate
 * EthernetConfigListener built with this screen, and the public methods expose the entered values
 * and the dialog to callers.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.event.EthernetConfigListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.cif.service.Utillity;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.StringUtilities;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This Class displays all the ethernet Configuration Information
 * This is also responsible for building GUI for the same.
 * 
 */
public class EthernetConfigScreen extends AbstractAction
{

	private JDialog dialog;
	private JButton m_OkButton;
	private JPanel m_IntStaPanel;
	private JTextField m_IpAddr3;

	public JRadioButton m_IPRadioButton;
	public JRadioButton m_TAFModeRadioButton;

	private JLabel m_Mode2;
	private JLabel m_IPJlabel1;

	private JLabel m_ModeLabel;
	private JLabel m_TAFLabel1;
	private JTextField m_IpAddr4;
	private JTextField m_IpAddr2;
	private JTextField m_IpAddr1;

	private JButton m_AdvBtn;
	private JLabel m_DHCP2;
	private JLabel m_DHCP1;
	private JPanel m_DHCPPanel;
	private JPanel m_IpAddrPanel;
	private JPanel m_TopPanel;
	private JPanel m_BottomPanel;
	private JPanel m_DHCPPanel1;

	private JButton m_HlpBtn;

	private JButton m_CanBtn;

	private ButtonGroup my_ButtonGroup;

	/**
	 * Holds the screen texts loaded in init; it is null if that load fails, and then the first
	 * mapping.get in initGUI throws, its catch prints the error, and the dialog is created but
	 * never shown.
	 */
	public Map mapping = null;

	private int[] errArray =
	{};

	/**
	 * This field is static, so the address last read by any instance is visible to all instances;
	 * initGUI sets it.
	 */
	public static String m_strIPAddress;

	/**
	 * Holds the mode and address as strings, such as "RouterMode" -> "2", for writeToPropFile.
	 */
	private Map<String, String> m_objMap = null;

	/*
	 * Constants to identify whether the Off, TAF or IP Radio button is selected.
	 */
	private final static int OFF_RDB_SELECTED = 0;
	private final static int TAF_RDB_SELECTED = 1;
	public final static int IP_RDB_SELECTED = 2;
	public LogController logController = null;
	
	public static String m_ipAddress=null;
	/**
	 * Stays 0 until initGUI reads the mode from the helper, and getNMode returns it.
	 */
	public int nMode=0;
	private StringUtilities objStringUtilities=null;

	public EthernetConfigScreen()
	{
		objStringUtilities =new StringUtilities();
	}

	/**
	 * This Method will be executed, whenever the action is performed.
	 * 
	 * @param _event
	 *            the event object.
	 */
	public void actionPerformed(ActionEvent _event)
	{

		this.init(_event);
	}

	
	/*
	 * This method loads the screen texts and calls the initGUI method
	 * to create the GUI for this class
	 */

	public void init(ActionEvent evt)
	{
		// The current look and feel is saved here so it can be restored after initGUI returns,
		// which for this modal dialog is after it closes.
		LookAndFeel lnf= UIManager.getLookAndFeel();
		try {
			mapping = ScreenResourceManager.getScreenElements("AddValueConfigureEthernetScreen");
		} catch (FileNotFoundException e) {
			// On failure only a message is shown, and the dialog is still attempted with mapping
			// unchanged.
			MessageHandler.displayMessage("MMI_9001");
		}
		this.setNativeLookAndFeel();
		this.initGUI();
		this.setLookAndFeel(lnf);
	}

	/**
	 * Sets the application look and feel to the system one.
	 */
	private static void setNativeLookAndFeel()
	{
		try
		{
			// Any failure is printed, and the current look and feel then stays in place.
			javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace();
		}
	}
	
	/**
	 * set the look and feel to the given one.
	 * 
	 * @param _lf
	 *            , look and feel.
	 */
	private void setLookAndFeel(LookAndFeel _lf)
	{
		try
		{
			javax.swing.UIManager.setLookAndFeel(_lf);
		}
		catch (Exception _ex)
		{
			_ex.printStackTrace();
		}
	}

	/**
	 * This method relocates the dialog on center of the screen.
	 * 
	 * @param _JDialog
	 *            , the dialog.
	 */
	private void setLocation(JDialog _JDialog)
	{
		// This is the same centring rule, so the 518x380 dialog on a 1920x1080 screen lands at
		// (701, 350).
		Object objToolKit = null, dim = null;
		objToolKit = Toolkit.getDefaultToolkit();
		dim = ((Toolkit) objToolKit).getScreenSize();
		int nheight = (int) ((Dimension) dim).getHeight();
		int nwidth = (int) ((Dimension) dim).getWidth();
		int objHeight = _JDialog.getHeight();
		int objWidth = _JDialog.getWidth();
		_JDialog.setLocation((nwidth - objWidth) / 2, (nheight - objHeight) / 2);
	}
	
	private void initGUI()
	{
		try
		{

			m_objMap = new HashMap<String, String>();							

			EthernetConfigHelper objEthernetConfigHelper = EthernetConfigHelper.getEthernetConfigHelperObject();
			objEthernetConfigHelper.getIASETMODE();				
			// 		get the IA Set Mode
			nMode=objEthernetConfigHelper.getMode();				
			m_objMap.put("RouterMode", String.valueOf(nMode));					
			// get the ipaddress
			m_strIPAddress=objEthernetConfigHelper.getIpAddress();		 						
			m_objMap.put("TerminalIPAddress",m_strIPAddress);
			Utillity objUtillity = new Utillity();
			// The properties file is written before any component is built, so it is updated even
			// if a later step throws.
			objUtillity.writeToPropFile("com/weldazo/cif/resource/ethernetconfigAV.properties",m_objMap);	
							
			String[] strParsedIP= getParsedAddress(m_strIPAddress);


			// The dialog is owned by the launch pad's main frame, and DISPOSE_ON_CLOSE releases it
			// when the user closes the window.
			dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

			// set modal and set Title
			dialog.setLayout(null);
			dialog.setModal(true);
			dialog.setTitle((String) mapping.get("dialogTitle"));


			m_BottomPanel = new JPanel();
			dialog.add(m_BottomPanel);
			// Help sits at the left, and the glue pushes OK and Cancel to the right, with 1-pixel
			// struts between them.
			m_BottomPanel.setLayout(new BoxLayout(m_BottomPanel, BoxLayout.X_AXIS));
			m_BottomPanel.setBorder(new EtchedBorder());
			m_BottomPanel.setBounds(7, 300, 499, 40);

			// help button

			m_BottomPanel.add(Box.createHorizontalStrut(1));

			m_HlpBtn = new JButton();
			m_HlpBtn.setText((String) mapping.get("helpbtn"));
			m_HlpBtn.setFont(ConstantClass.T3FONT);
			//"Help" button added
			m_BottomPanel.add(m_HlpBtn);

			m_BottomPanel.add(Box.createGlue());

			m_OkButton = new JButton();
			m_OkButton.setText((String) mapping.get("okbtn"));
			m_OkButton.setFont(ConstantClass.T3FONT);
			//"OK" button added
			m_BottomPanel.add(m_OkButton);

			m_BottomPanel.add(Box.createHorizontalStrut(1));

			m_CanBtn = new JButton();
			m_CanBtn.setText((String) mapping.get("cancelbtn"));
			m_CanBtn.setFont(ConstantClass.T3FONT);
			//"Cancel" button added
			m_BottomPanel.add(m_CanBtn);
			m_BottomPanel.add(Box.createHorizontalStrut(1));

			// set the top Panel
			m_TopPanel = new JPanel();
			dialog.getContentPane().add(m_TopPanel);
			m_TopPanel.setLayout(null);
			m_TopPanel.setBounds(7, 10, 499, 280);
			m_TopPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			// setting the mode panel
			m_IntStaPanel = new JPanel();
			m_TopPanel.add(m_IntStaPanel);
			m_IntStaPanel.setLayout(null);
			m_IntStaPanel.setBounds(20, 9, 457, 75);

			// mode panel Title
			String s=(String) mapping.get("iptransparentlabel")+" "+(String) mapping.get("modelabel");
			m_IntStaPanel.setBorder(BorderFactory.createTitledBorder(s));

			m_TAFLabel1 = new JLabel();
			m_IntStaPanel.add(m_TAFLabel1);
			// Wrapping the text in html lets it wrap inside the fixed 129x36 bounds.
			m_TAFLabel1.setText("<html>"+(String) mapping.get("MultiUser")+"</html>");
			m_TAFLabel1.setFont(ConstantClass.T3FONT);
			m_TAFLabel1.setBounds(252, 15, 129, 36);
			m_TAFLabel1.setHorizontalTextPosition(JLabel.CENTER);
			m_TAFLabel1.setHorizontalAlignment(SwingConstants.CENTER);

			m_IPJlabel1 = new JLabel();
			m_IntStaPanel.add(m_IPJlabel1);
			m_IPJlabel1.setText("<html>"+(String) mapping.get("SingleUser")+"</html>");
			m_IPJlabel1.setFont(ConstantClass.T3FONT);
			m_IPJlabel1.setBounds(85, 15, 75, 36);
			m_IPJlabel1.setHorizontalAlignment(SwingConstants.CENTER);
			m_IPJlabel1.setHorizontalTextPosition(JLabel.CENTER);
			m_IPJlabel1.setFocusCycleRoot(true);

			// The button named TAF sits at x=110, under the SingleUser label (x 85 to 160), and
			// the button named IP sits at x=305, under the MultiUser label (x 252 to 381).
			m_TAFModeRadioButton = new JRadioButton();
			m_IntStaPanel.add(m_TAFModeRadioButton);

			m_TAFModeRadioButton.setBounds(110, 45, 26, 26);

			m_IPRadioButton = new JRadioButton();
			m_IntStaPanel.add(m_IPRadioButton);
			m_IPRadioButton.setBounds(305, 45, 26, 26);


			// The group makes the two choices exclusive, and once enableRadioButtons selects one,
			// the user cannot clear both.
			my_ButtonGroup = new ButtonGroup();
			my_ButtonGroup.add(m_TAFModeRadioButton);
			my_ButtonGroup.add(m_IPRadioButton);

			m_IpAddrPanel = new JPanel();
			m_TopPanel.add(m_IpAddrPanel);
			m_IpAddrPanel.setLayout(null);
			m_IpAddrPanel.setBounds(20, 100, 457, 66);
			// ip address panel Title

			s=(String) mapping.get("ipaddresslabel");
			m_IpAddrPanel.setBorder(BorderFactory.createTitledBorder(s));

			m_IpAddr1 = new JTextField();
			// setDocument comes before setText so that the parsed octet is inserted into the new
			// document.
			m_IpAddr1.setDocument(new LimitedLengthDocument(3));						 
			m_IpAddrPanel.add(m_IpAddr1);
			m_IpAddr1.setBounds(98, 26, 45, 20);
			m_IpAddr1.setFont(ConstantClass.T3FONT);
			m_IpAddr1.setText(strParsedIP[0]);
			m_IpAddr1.setHorizontalAlignment(JTextField.LEFT);

			m_IpAddr2 = new JTextField();
			m_IpAddr2.setDocument(new LimitedLengthDocument(3));
			m_IpAddrPanel.add(m_IpAddr2);
			m_IpAddr2.setBounds(161, 26, 45, 20);
			m_IpAddr2.setText(strParsedIP[1]);
			m_IpAddr2.setFont(ConstantClass.T3FONT);
			m_IpAddr2.setHorizontalAlignment(JTextField.LEFT);

			m_IpAddr3 = new JTextField();
			m_IpAddr3.setDocument(new LimitedLengthDocument(3));
			m_IpAddrPanel.add(m_IpAddr3);
			m_IpAddr3.setBounds(226, 26, 45, 20);
			m_IpAddr3.setText(strParsedIP[2]);
			m_IpAddr3.setFont(ConstantClass.T3FONT);
			m_IpAddr3.setHorizontalAlignment(JTextField.LEFT);

			m_IpAddr4 = new JTextField();
			m_IpAddr4.setDocument(new LimitedLengthDocument(3));
			m_IpAddrPanel.add(m_IpAddr4);
			m_IpAddr4.setBounds(293, 26, 45, 20);
			m_IpAddr4.setText(strParsedIP[3]);
			m_IpAddr4.setFont(ConstantClass.T3FONT);
			m_IpAddr4.setHorizontalAlignment(JTextField.LEFT);

			m_DHCPPanel = new JPanel();
			m_TopPanel.add(m_DHCPPanel);
			m_DHCPPanel.setLayout(new BoxLayout(m_DHCPPanel, BoxLayout.X_AXIS));
			m_DHCPPanel.setBounds(20, 183, 457, 83);
			// DHCP panel Title				
			s=(String) mapping.get("dhcpconfigurationtext");
			m_DHCPPanel.setBorder(BorderFactory.createTitledBorder(null, s, TitledBorder.LEADING,
																TitledBorder.TOP));

			m_DHCPPanel.add(Box.createHorizontalStrut(11));
			m_DHCPPanel1 = new JPanel();
			m_DHCPPanel.add(m_DHCPPanel1);
			FlowLayout dhcpPanel1Layout = new FlowLayout(FlowLayout.LEFT);
			dhcpPanel1Layout.setVgap(15);
			m_DHCPPanel1.setLayout(dhcpPanel1Layout);
			m_DHCP1 = new JLabel();
			m_DHCPPanel1.add(m_DHCP1);
			m_DHCP1.setText((String) mapping.get("dhcp1"));
			m_DHCP1.setFont(ConstantClass.T3FONT);
			m_DHCP2 = new JLabel();
			m_DHCPPanel1.add(m_DHCP2);
			m_DHCP2.setText((String) mapping.get("advanced"));
			m_DHCP2.setFont(ConstantClass.T3FONT);

			// The Advanced button gets its own right-aligned flow panel, and the glue added below
			// separates it from the DHCP labels.
			FlowLayout btnPanelLayout = new FlowLayout(FlowLayout.RIGHT);
			btnPanelLayout.setVgap(11);
			
			JPanel btnPanel = new JPanel();
			btnPanel.setLayout(btnPanelLayout);

			m_AdvBtn =new JButton();
			m_AdvBtn.setText((String) mapping.get("advanced"));
			m_AdvBtn.setFont(ConstantClass.T3FONT);
			btnPanel.add(m_AdvBtn);
			
			m_DHCPPanel.add(Box.createGlue());
			m_DHCPPanel.add(btnPanel);
			m_DHCPPanel.add(Box.createHorizontalStrut(10));
			// Listeners receive these action command strings, and each button is given its own
			// listener instance.
			m_OkButton.setActionCommand("ok");
			m_CanBtn.setActionCommand("cancel");
			m_HlpBtn.setActionCommand("help");
			m_AdvBtn.setActionCommand("advanced");
			m_AdvBtn.setEnabled(true);

			m_OkButton.addActionListener(new EthernetConfigListener(this));
			m_CanBtn.addActionListener(new EthernetConfigListener(this));
			m_HlpBtn.addActionListener(new EthernetConfigListener(this));
			m_AdvBtn.addActionListener(new EthernetConfigListener(this));
			
			dialog.setResizable(false);
			dialog.setSize(518, 380);

			// This call needs both radio buttons to exist, and it must come before setVisible,
			// because showing this modal dialog blocks until it closes.
			enableRadioButtons(nMode);			
			setLocation(dialog);
			dialog.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * This is a utility method for splitting the ip address.
	 * @param ipAddress -the ip address
	 * @return splitted ip address
	 */
	private String[] getParsedAddress(final String ipAddress)
	{
		String[] strAddress = new String[4];
		if(ipAddress != null) {
			StringTokenizer st = new StringTokenizer(ipAddress, ".");
			for(int i=0;st.hasMoreTokens();i++){
				strAddress[i] = st.nextToken();
			}
		}else {
			strAddress[0] = "";
			strAddress[1] = "";
			strAddress[2] = "";
			strAddress[3] = "";
		}
		return strAddress;
	}
	/*
	 * This method will return the int value pertaining to the IA Set mode
	 */
	public int getNMode()
	{
		return nMode;
	}
	
	
	/*
	 * Sets the radio button to TRUE according to the mode passed
	 * @param - nModeValue
	 */

	public void enableRadioButtons(final int nModeValue)
	{

		// Only mode 0 selects the TAF-named button, and every other value, including 1 and 2,
		// selects the IP-named button.
		if(nModeValue==OFF_RDB_SELECTED) {
			m_TAFModeRadioButton.setSelected(true);			
		}else{
			m_IPRadioButton.setSelected(true);
		}
	}

	/*
	 * Checks for correctness of ip address for each octet string
	 
	 * @return returns boolean depending on the correctness of the ip address
	 */
	public boolean validateIPAddress()
	{
		boolean result = false;
		String[] gIPAddress = new String[4];
		gIPAddress[0] = m_IpAddr1.getText().trim();
		gIPAddress[1] = m_IpAddr2.getText().trim();
		gIPAddress[2] = m_IpAddr3.getText().trim();
		gIPAddress[3] = m_IpAddr4.getText().trim();
		// Each trimmed field must be a decimal 0 to 255 of at most three digits, so "255", "007"
		// and "9" match, while "256", "" and "1000" do not.
		final Pattern ipPattern = Pattern.compile("(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)");
		Matcher matcher = null;
		// The loop stops at the first field that fails, so the result is true only if all four
		// fields match.
		for(String address : gIPAddress) {
			matcher = ipPattern.matcher(address);
			if(matcher.matches()){
				result = true;
			}else{
				result = false;
				break;
			}
		}
		return result;
	}
	/*
	 * This method appends the ip address and returns the ip address of terminal
	 			 		
	 */
	public String getIpAddress()
	{
		String ipAddress="";
		String m_IpAddress1 = m_IpAddr1.getText().trim();			
		String m_IpAddress2 = m_IpAddr2.getText().trim();
		String m_IpAddress3 = m_IpAddr3.getText().trim();
		String m_IpAddress4= m_IpAddr4.getText().trim();
		ipAddress=m_IpAddress1+ "." + m_IpAddress2 + "." + m_IpAddress3 + "." + m_IpAddress4;
		return ipAddress;
	}
	
	/**
	 * This method will determine whether the end user has selected the IP or TAF mode.
	 * 
	 * @return nValue , 1 if the IP mode is selected, 0 if the TAF mode is selected.
	 */
	public int getIPTAFStatus()
	{
		// The value is 1 for the IP-named button and 0 for the TAF-named one, and the default 1 is
		// returned if neither is selected.
		int nValue=1;
		if(m_IPRadioButton.isSelected()){
			nValue=1;
		}else if(m_TAFModeRadioButton.isSelected()){
			nValue=0;
		}
		return nValue;
	}

	/**
	 * to get the Dialog
	 * 
	 * @return JDialog
	 */
	public JDialog getDialog()
	{
		return this.dialog;
	}
	
	/**
	 * to dispose the dialog.
	 */
	public void disposeDialog()
	{
		// This needs initGUI to have created the dialog, since the field is null before that.
		dialog.dispose();
	}
}
