/*
 * A Swing action that builds and shows a modal dialog for editing the device's Ethernet IP address
 * when it is fired. Before building the window, it reads the DHCP server mode and DHCP address
 * list from the DHCP helper, splits that list, and writes the values into a properties file. It
 * then fills four octet fields from the IP address that EthernetConfigHelper reports. Every button
 * sends its action command to its own EthernetConfigurationListener bound to this screen, which
 * can read back through getIpAddress, getInterfaceStatus and getDialog. The dialog and m_ipAddress
 * are static, so each opening replaces the values that all instances share.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.event.EthernetConfigurationListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.cif.service.EthernetDHCPConfigHelper;
import com.weldazo.cif.service.Utillity;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.StringUtilities;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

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
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Extends AbstractAction so it can be attached to a menu item or button; actionPerformed is the
 * entry point that builds and shows the dialog.
 */
public class EthernetConfigurationScreen extends AbstractAction {

	public static boolean isDHCPConfigured = false;

	/**
	 * Static, so each call to init replaces it, and getDialog and disposeDialog act on the most
	 * recently built dialog.
	 */
	private static JDialog dialog;
	
	//BUTTONS AND TEXTFIELDS
	private JButton m_OkButton;
	private JTextField m_IpAddr3;
	public JRadioButton m_IPRadioButton;
	public JRadioButton m_TAFModeRadioButton;
	private JRadioButton m_OffRadioButton;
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
	 * Screen texts keyed by names such as "okbtn" and "dialogTitle", loaded in init and read all
	 * through initGUI.
	 */
	public Map mapping = null;
	
	private int[] errArray = new int[0];
	
	private StringUtilities objStringUtilities = null;
	
	/**
	 * Codes that enableRadioButtons tests; getInterfaceStatus returns the same values 0, 1 and 2
	 * as literals.
	 */
	private static final int OFF_RDB_SELECTED=0;
	private static final int TAF_RDB_SELECTED=1;
	public static final int IP_RDB_SELECTED=2;
	
	public LogController logController = null;

	/**
	 * The IP address last read from EthernetConfigHelper while the dialog was built.
	 */
	public static String m_ipAddress = null;
	
	
	public void actionPerformed(ActionEvent event)  {
		// The StringUtilities instance must exist before init runs, because initGUI uses it to
		// read the properties file; calling init directly leaves it null, and initGUI's catch then
		// reports the failure.
		objStringUtilities = new StringUtilities();
		init(event);
	}
	
	public void init(ActionEvent event) {
		// If loading resources fails, the message is shown but building continues, so mapping or
		// logController may stay null; initGUI's catch logs only when logController is set.
		try {
			mapping = ScreenResourceManager.getScreenElements("AddValueConfigureEthernetScreen");
			logController = LogController.getLogController();
		}
		catch(Exception ex) {
			MessageHandler messageHandler = MessageHandler.getMessageHandler();
			messageHandler.displayMessage(ex.getMessage());
		}
		// Parented to the main launch pad frame, so it can be centred over it, and disposed when
		// the user closes the window.
		dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		initGUI();
	}

	private void initGUI() {
		HashMap map = new HashMap();
		try{
		
		objStringUtilities.readPropertyFile("com/weldazo/cif/resource/ethernetconfigAV.properties");
		EthernetDHCPConfigHelper ethernetDHCPConfigHelperObject = EthernetDHCPConfigHelper.getEthernetDHCPConfigHelperObject();
		
		// The DHCP server mode is stored in its string form under "DHCPServerStatus".
		map.put("DHCPServerStatus",String.valueOf(ethernetDHCPConfigHelperObject.getDHCPServerMode()));
		
		String address = ethernetDHCPConfigHelperObject.getDHCPAddress();
		// The DHCP address string is a comma-separated list of quoted entries, in the order range
		// start, range end, DNS server 1, DNS server 2; missing entries come back null, and more
		// than five entries make parseString throw, which is caught below.
		String[] requiredAddresses = parseString(address);
		String[] fromRange = getParsedAddress(requiredAddresses[0]);
		map.put("DHCPAddrFromRange", requiredAddresses[0]);
		String[] toRange = getParsedAddress(requiredAddresses[1]);
		map.put("DHCPAddrToRange", requiredAddresses[1]);
		String[] dnsServer1 = getParsedAddress(requiredAddresses[2]);
		map.put("DNSServer_1", requiredAddresses[2]);
		String[] dnsServer2 = getParsedAddress(requiredAddresses[3]);
		map.put("DNSServer_2", requiredAddresses[3]);
		
		Utillity utillity = new Utillity();
		// Writes the status and the four DHCP values back into the same properties file read
		// above.
		utillity.writeToPropFile("com/weldazo/cif/resource/ethernetconfigAV.properties", map);
		
		EthernetConfigHelper ethernetConfigHelperObject = EthernetConfigHelper.getEthernetConfigHelperObject();
		
		m_ipAddress = ethernetConfigHelperObject.getIpAddress();
		
		logController.addLogMsg("debug", "info", this.getClass().getName()+":"+"ipAddress"+m_ipAddress);
		
		// Splits the current IP into four octets for the text fields; a null address gives four
		// empty strings.
		String[] parsedAddress = getParsedAddress(m_ipAddress);
		
		Container thisContainer = dialog.getContentPane();
		// Null layout: every component is placed with absolute bounds, so changing a panel's
		// bounds also needs the 518x270 dialog size checked.
		thisContainer.setLayout(null);
		
		//Initialize Dialog Components
		dialog.setTitle((String)mapping.get("dialogTitle"));
		// Modal, so the setVisible call at the end blocks until the dialog is closed.
		dialog.setModal(true);
		
		m_BottomPanel = new JPanel();
		thisContainer.add(m_BottomPanel);
		m_BottomPanel.setLayout(new BoxLayout(m_BottomPanel,BoxLayout.X_AXIS));
		m_BottomPanel.setBorder(new javax.swing.border.EtchedBorder());
		m_BottomPanel.setBounds(7,200,499,36);
		
		// Help sits at the left; the glue pushes OK and Cancel to the right edge.
		m_BottomPanel.add(Box.createHorizontalStrut(0));
		m_HlpBtn = new JButton();
		m_HlpBtn.setText((String)mapping.get("helpbtn"));
		m_HlpBtn.setFont(ConstantClass.T3FONT);
		m_BottomPanel.add(m_HlpBtn);
		m_BottomPanel.add(Box.createGlue());
		m_OkButton = new JButton();
		m_OkButton.setText((String)mapping.get("okbtn"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_BottomPanel.add(m_OkButton);
		m_BottomPanel.add(Box.createHorizontalStrut(1));
		m_CanBtn = new JButton();
		m_CanBtn.setText((String)mapping.get("cancelbtn"));
		m_CanBtn.setFont(ConstantClass.T3FONT);
		m_BottomPanel.add(m_CanBtn);
		m_BottomPanel.add(Box.createHorizontalStrut(1));
		
		m_TopPanel = new JPanel();
		thisContainer.add(m_TopPanel);
		m_TopPanel.setLayout(null);
		m_TopPanel.setBounds(7,12,499,180);
		m_TopPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		
		m_IpAddrPanel = new JPanel();
		m_TopPanel.add(m_IpAddrPanel);
		m_IpAddrPanel.setLayout(null);
		m_IpAddrPanel.setBounds(18,8,462,66);
		m_IpAddrPanel.setBorder(BorderFactory.createTitledBorder((String)mapping.get("ipaddresslabel")));
		
		m_IpAddr1 = new JTextField();
		// The document limits each octet field to three characters, and it is set before setText
		// so the initial value also passes through that limit.
		m_IpAddr1.setDocument(new LimitedLengthDocument(3));
		m_IpAddrPanel.add(m_IpAddr1);
		m_IpAddr1.setBounds(111,26,45,20);
		m_IpAddr1.setFont(ConstantClass.T3FONT);
		m_IpAddr1.setText(parsedAddress[0]);
		m_IpAddr1.setHorizontalAlignment(JTextField.LEFT);
		
		m_IpAddr2 = new JTextField();
		m_IpAddr2.setDocument(new LimitedLengthDocument(3));
		m_IpAddrPanel.add(m_IpAddr2);
		m_IpAddr2.setBounds(174,26,45,20);
		m_IpAddr2.setText(parsedAddress[1]);
		m_IpAddr2.setFont(ConstantClass.T3FONT);
		m_IpAddr2.setHorizontalAlignment(JTextField.LEFT);
		
		m_IpAddr3 = new JTextField();
		m_IpAddr3.setDocument(new LimitedLengthDocument(3));
		m_IpAddrPanel.add(m_IpAddr3);
		m_IpAddr3.setBounds(239,26,45,20);
		m_IpAddr3.setText(parsedAddress[2]);
		m_IpAddr3.setFont(ConstantClass.T3FONT);
		m_IpAddr3.setHorizontalAlignment(JTextField.LEFT);
		
		m_IpAddr4 = new JTextField();
		m_IpAddr4.setDocument(new LimitedLengthDocument(3));
		m_IpAddrPanel.add(m_IpAddr4);
		m_IpAddr4.setBounds(304,26,45,20);
		m_IpAddr4.setText(parsedAddress[3]);
		m_IpAddr4.setFont(ConstantClass.T3FONT);
		m_IpAddr4.setHorizontalAlignment(JTextField.LEFT);
		
		m_DHCPPanel = new JPanel();
		m_TopPanel.add(m_DHCPPanel);
		m_DHCPPanel.setLayout(new BoxLayout(m_DHCPPanel,BoxLayout.X_AXIS));
		m_DHCPPanel.setBounds(18,87,462,81);
		m_DHCPPanel.setBorder(BorderFactory.createTitledBorder(null,(String)mapping.get("dhcpconfigurationtext"),TitledBorder.LEADING,TitledBorder.TOP));
		m_DHCPPanel.add(Box.createHorizontalStrut(11));
		
		m_DHCPPanel1 = new JPanel();
		m_DHCPPanel.add(m_DHCPPanel1);
		FlowLayout flwLayout = new FlowLayout(FlowLayout.LEFT);
		flwLayout.setVgap(14);
		m_DHCPPanel1.setLayout(flwLayout);
		
		m_DHCP1 = new JLabel();
		m_DHCPPanel1.add(m_DHCP1);
		m_DHCP1.setText((String)mapping.get("dhcp1"));
		m_DHCP1.setFont(ConstantClass.T3FONT);
		
				
		m_DHCP2 = new JLabel();
		m_DHCPPanel1.add(m_DHCP2);
		m_DHCP2.setText((String)mapping.get("advanced"));
		m_DHCP2.setFont(ConstantClass.T3FONT);
		
				
		FlowLayout flwLayout1 = new FlowLayout(FlowLayout.RIGHT);
		flwLayout1.setVgap(10);
		
		JPanel m_DHCP1Panel = new JPanel();
		m_DHCP1Panel.setLayout(flwLayout1);
		
		m_AdvBtn = new JButton();
		m_AdvBtn.setText((String)mapping.get("advanced"));
		m_AdvBtn.setFont(ConstantClass.T3FONT);
		m_DHCP1Panel.add(m_AdvBtn);
		m_DHCPPanel.add(Box.createGlue());
		m_DHCPPanel.add(m_DHCP1Panel);
				
		
		m_DHCPPanel.add(Box.createHorizontalStrut(10));
		
		
		// The shared listener tells the buttons apart only by these action commands; each button
		// gets its own listener instance that holds this screen.
		m_OkButton.setActionCommand("ok");
		m_CanBtn.setActionCommand("cancel");
		m_HlpBtn.setActionCommand("help");
		m_AdvBtn.setActionCommand("advanced");
		m_AdvBtn.setEnabled(true);
		m_OkButton.addActionListener(new EthernetConfigurationListener(this));
		m_CanBtn.addActionListener(new EthernetConfigurationListener(this));
		m_HlpBtn.addActionListener(new EthernetConfigurationListener(this));
		m_AdvBtn.addActionListener(new EthernetConfigurationListener(this));

		dialog.setResizable(false);
		dialog.setSize(518,270);
		dialog.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// Because the dialog is modal, this call returns only after the dialog closes.
		dialog.setVisible(true);
		}
		
		catch(Exception ex){
			if (logController != null)
				logController.addLogMsg("debug", "info", this.getClass().getName()+":"+"Error creating ther GUI");
			ex.printStackTrace();
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}
	}
	
	private String[] getParsedAddress(String str){
		
		String strIpAddress[] = new String[4];
		if(str != null) {
			int i = 0;
			StringTokenizer st = new StringTokenizer(str,".");
			while(st.hasMoreTokens()){
				strIpAddress[i] = st.nextToken();
				i++;
			}
		}
		else
		{
			strIpAddress[0] = "";
			strIpAddress[1] = "";
			strIpAddress[2] = "";
			strIpAddress[3] = "";
		}
		return strIpAddress;
	}
		
	/**
	 * Status 0 selects Off; any other status clears Off and picks TAF mode when the mode is 0,
	 * otherwise IP mode, so (2, 5) selects IP.
	 */
	public void enableRadioButtons(int interfaceStatus, int interfaceMode ) {
		
		if (interfaceStatus == OFF_RDB_SELECTED)
			m_OffRadioButton.setSelected(true);
		else {
			m_OffRadioButton.setSelected(false);
			if(interfaceMode == 0)
				m_TAFModeRadioButton.setSelected(true);
			else
				m_IPRadioButton.setSelected(true);
		}			
	}
	
	/**
	 * Joins the trimmed octet fields with dots without checking them, so a blank third field gives
	 * "192.168..20".
	 */
	public String getIpAddress(){
		String ipAddress="";
		String str1 = m_IpAddr1.getText().trim();
		String str2 = m_IpAddr2.getText().trim();
		String str3 = m_IpAddr3.getText().trim();
		String str4 = m_IpAddr4.getText().trim();
		ipAddress = str1+"."+str2+"."+str3+"."+str4;
		return ipAddress;
	}
	
	/**
	 * Walks the group and compares each button's model with the group's selection; if nothing is
	 * selected, the loop finds no match and 0 is returned.
	 */
	public int getInterfaceStatus(){
		int interfaceState = 0;
		Enumeration rdb = my_ButtonGroup.getElements();
        while (rdb.hasMoreElements()) {
            JRadioButton button = (JRadioButton) rdb.nextElement();
            if (button.getModel() == my_ButtonGroup.getSelection()){
                if (button.equals(m_OffRadioButton)){
                	interfaceState = 0;
                    break;
                }
                else if (button.equals(m_TAFModeRadioButton)) {
                	interfaceState = 1;
                    break;
                }
                else if (button.equals(m_IPRadioButton)) {
                	interfaceState = 2;
                    break;
                }   
            }
        }
        return interfaceState;
	}
	
	/**
	 * Splits on commas and strips double quotes from each entry into five fixed slots; unused
	 * slots stay null, a sixth entry throws ArrayIndexOutOfBoundsException, and a null input
	 * throws NullPointerException.
	 */
	private String[] parseString(String str){
		String[] st = str.split(",");
		int i = 0;
		String[] parsedString = new String[5];
		while(i < st.length){
			parsedString[i] = StringUtilities.removeDoubleQuotes(st[i]);
			i++;
		}
		return parsedString;
	}
	
	public JDialog getDialog() {
		return dialog;
	}
	
	/**
	 * Disposes the shared static dialog, i.e. whichever dialog was built most recently.
	 */
	public void disposeDialog() {
		dialog.dispose();
	}
}
