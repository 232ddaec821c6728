/*
 * Builds and shows a modal dialog that displays the current DHCP server settings of the Ethernet
 * configuration. The constructor loads the screen's label texts. initGUI then asks the
 * EthernetDHCPConfigHelper singleton for the server mode and a comma separated settings string,
 * splits that string into five fields, and splits each address field into four octets. The status
 * and the four addresses are written to a properties file, and the lease time is handed to the
 * CIFDataModelBO singleton, before any component is created. All widgets sit at absolute
 * positions, and the three buttons report to EthernetDHCPConfigListener objects built with this
 * dialog, told apart by action command.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.event.EthernetDHCPConfigListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.EthernetDHCPConfigHelper;
import com.weldazo.cif.service.Utillity;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.StringUtilities;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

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

public class EthernetDHCPConfigScreen extends JDialog implements KeyListener{

	private static final long serialVersionUID = 1L;
	public JButton m_OkButton;
	public JButton m_HelpButton;
	public JButton m_CancelButton;
	/**
	 * Lease time parsed from the fifth settings field; initGUI also copies it into CIFDataModelBO.
	 */
	private int iLeaseTime;
	/**
	 * The sixteen public octet fields form four rows of four: From, To, first DNS server and
	 * second DNS server, filled in that order from the parsed settings.
	 */
	public JTextField m_IpAddrFrom1;
	public JTextField m_IpAddrFrom2;
	public JTextField m_IpAddrFrom3;
	public JTextField m_IpAddrFrom4;
	public JTextField m_IpAddrTo1;
	public JTextField m_IpAddrTo2;
	public JTextField m_IpAddrTo3;
	public JTextField m_IpAddrTo4;
	public JTextField m_IpAddrFirst1;
	public JTextField m_IpAddrFirst2;
	public JTextField m_IpAddrFirst3;
	public JTextField m_IpAddrFirst4;
	public JTextField m_IpAddrSecond1;
	public JTextField m_IpAddrSecond2;
	public JTextField m_IpAddrSecond3;
	public JTextField m_IpAddrSecond4;
	private JPanel m_TopPanel;
	private JPanel m_DHCPAddrPanel;
	private JPanel m_IpDnsPanel;
	private JPanel m_DHCPServerPanel;
	private JLabel m_OnLabel;
	private JLabel m_OffLabel;
	private JLabel m_FromLabel;
	private JLabel m_ToLabel;
	private JLabel m_1stLabel;
	private JLabel m_2ndLabel;
	/**
	 * Public radio buttons for the server mode; enableRadioButtons selects one of them from the
	 * numeric status.
	 */
	public JRadioButton m_OnRadioButton;
	public JRadioButton m_OffRadioButton;
	private ButtonGroup my_ButtonGroup;
	/**
	 * Label texts keyed by names such as dhcpdialogTitle; stays null if the resource file is not
	 * found, and in that case initGUI is never called.
	 */
	public Map mapping = null;
	private StringUtilities objStringUtilities = null;
	public static boolean isDHCPConfigured = false;
	
	/**
	 * Switches UIManager to the platform look and feel; any exception is swallowed silently.
	 */
	private static void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch  (Exception e) {
        }
    }
	
	/**
	 * Installs the given LookAndFeel instance, again ignoring any exception.
	 */
	private void setLookAndFeel(LookAndFeel l){
        try {
            UIManager.setLookAndFeel(l);
        }
        catch  (Exception e) {
        }
    }
	
	public  EthernetDHCPConfigScreen() {
		// The launch pad's main frame becomes the owner window of this dialog.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());

		try {

			mapping = ScreenResourceManager
					.getScreenElements("AddValueConfigureEthernetScreen");

		} catch (FileNotFoundException ex) {
			// On a missing resource file the constructor returns early: no components are built,
			// objStringUtilities stays null and the dialog is never shown.
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
			return;
		}
		
		// The current look and feel is captured before switching to the system one and is put back
		// right after, so UIManager ends with the look and feel it started with when both switches
		// succeed.
		LookAndFeel l=UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		setLookAndFeel(l);
		// Must exist before initGUI, whose first step reads the properties file through it.
		objStringUtilities = new StringUtilities();
		
		// Because initGUI ends by showing a modal dialog, the constructor does not return until
		// the dialog is closed or disposed.
		initGUI();
	}

	/**
	 * Centers the given dialog on the default screen from its current size, so it must run after
	 * setSize. Example: a 1920 by 1080 screen and the 518 by 380 dialog give (1920-518)/2 = 701
	 * and (1080-380)/2 = 350; a dialog larger than the screen gets negative coordinates.
	 */
	private void setLocation(JDialog screen) {

    	Dimension dim = null;
    	Dimension scrDim = null;
    	
    	scrDim = Toolkit.getDefaultToolkit().getScreenSize();
    	int hei = (int)scrDim.getHeight();
    	int wi = (int)scrDim.getWidth();
    	int width = screen.getWidth();
    	int height =  screen.getHeight();
    	screen.setLocation((wi - width)/2, (hei - height)/2);
    }
	
	// Splits the comma separated DHCP settings: from range, to range, DNS server 1, DNS server 2, lease time
	private String [] parseString(String reqString) {
		// The array holds exactly five slots. A sixth token throws ArrayIndexOutOfBoundsException.
		// Fewer tokens leave the trailing slots null. Empty fields between commas keep their
		// slot, so later fields do not shift.
		String[] strArray = new String[5];
		
		// split drops trailing empty strings, so a string ending in commas yields fewer fields and
		// leaves more slots null; a null input throws NullPointerException.
		String[] fields = reqString.split(",");
		for (int i = 0; i < fields.length; i++) {
			// Slot i mirrors field i, so index 0 holds the From address and index 4 the lease
			// time.
			strArray[i]=StringUtilities.removeDoubleQuotes(fields[i]);
		}
		
		return strArray;	
	}
	
	private String [] getParsedAddress(String reqString)
	{
		String[] strArray1 = new String[4];
		StringTokenizer st = null;
		int i=0;
		st=new StringTokenizer(reqString,".");
		while(st.hasMoreTokens()){								
			strArray1[i++]=st.nextToken();
		}
		
		return strArray1;	
	}
	
	
	/**
	 * Loads and persists the settings, then builds the component tree. Any exception at any step
	 * lands in the single catch block at the end, which only prints the stack trace, so the dialog
	 * is not shown and components built so far stay as they are.
	 */
	private void initGUI() {
		int iDHCPStatus;
		String strAddrRange = null;
		String [] strArray = null;
		String [] strAddr1 = null;
		String [] strAddr2 = null;
		String [] strAddr3 = null;
		String [] strAddr4 = null;
		Map hashMap = new HashMap();
		
		try {
			
			// Loads the same properties file that writeToPropFile updates a few steps later.
			objStringUtilities.readPropertyFile("com/weldazo/cif/resource/ethernetconfigAV.properties");
			EthernetDHCPConfigHelper  lobjEthernetDHCPConfigHelper = EthernetDHCPConfigHelper.getEthernetDHCPConfigHelperObject();
		
			// Numeric server mode; enableRadioButtons maps 0 to Off and every other value to On.
			iDHCPStatus = lobjEthernetDHCPConfigHelper.getDHCPServerMode();
			hashMap.put("DHCPServerStatus", String.valueOf(iDHCPStatus));
			
			strAddrRange = lobjEthernetDHCPConfigHelper.getDHCPAddress();
			strArray = parseString(strAddrRange);
			
			// Each address field is both split into octets for the text fields and stored whole
			// under its property key.
			strAddr1 = getParsedAddress(strArray[0]);
			hashMap.put("DHCPAddrFromRange", strArray[0]);
			
			strAddr2 = getParsedAddress(strArray[1]);	
			hashMap.put("DHCPAddrToRange", strArray[1]);
			
			strAddr3 = getParsedAddress(strArray[2]);	
			hashMap.put("DNSServer_1", strArray[2]);
			
			strAddr4 = getParsedAddress(strArray[3]);	
			hashMap.put("DNSServer_2", strArray[3]);
			
			// The status and addresses are written before the lease time is parsed, so a lease
			// field that is not an integer still leaves the file updated and then aborts the GUI
			// through the catch block.
			new Utillity().writeToPropFile("com/weldazo/cif/resource/ethernetconfigAV.properties", hashMap);
			// A missing fifth field gives null, and Integer.parseInt then throws
			// NumberFormatException.
			iLeaseTime = Integer.parseInt(strArray[4]);
			CIFDataModelBO.getCIFDataModelBO().setILeaseTime(iLeaseTime);
			
			// Null layout: every component below is placed by setBounds, inside a window that
			// setSize later fixes at 518 by 380.
			getContentPane().setLayout(null);
			setTitle((String) mapping.get("dhcpdialogTitle"));
			// Modal, so setVisible(true) at the end blocks the caller until the dialog is closed.
			setModal(true);
			// Closing the window disposes the dialog, which also ends the modal block.
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			
			{
				JPanel buttonPanel = new JPanel();
				getContentPane().add(buttonPanel);
				// BoxLayout arranges the buttons left to right, so the setBounds calls on the
				// three buttons are replaced whenever the panel lays them out.
				buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
				buttonPanel.setBorder(new EtchedBorder());
				// Sits below the top panel, which ends at y 306 (6 plus height 300).
				buttonPanel.setBounds(7, 312, 499, 34);
				{
					m_HelpButton = new JButton();
					m_HelpButton.setText((String) mapping.get("dhcphelpbtn"));
					m_HelpButton.setFont(ConstantClass.T3FONT);
					// Children in order: strut, Help, glue, OK, strut, Cancel, strut; the glue
					// takes the spare width, keeping Help at the left and pushing OK and Cancel to
					// the right.
					buttonPanel.add(Box.createHorizontalStrut(1));
					buttonPanel.add(m_HelpButton);
					m_HelpButton.setBounds(440, 334, 85, 20);
					// The action command tells the listener which button fired; each button gets
					// its own EthernetDHCPConfigListener built with this dialog.
					m_HelpButton.setActionCommand("help");
					EthernetDHCPConfigListener lobjEthernetConfigListener = new EthernetDHCPConfigListener(this);
					m_HelpButton.addActionListener(lobjEthernetConfigListener);
				}
				{
					m_OkButton = new JButton();
					m_OkButton.setText((String) mapping.get("dhcpokbtn"));
					m_OkButton.setFont(ConstantClass.T3FONT);
					buttonPanel.add(Box.createGlue());
					buttonPanel.add(m_OkButton);
					buttonPanel.add(Box.createHorizontalStrut(1));
					m_OkButton.setActionCommand("ok");
					m_OkButton.setBounds(175, 336, 85, 20);
					EthernetDHCPConfigListener lobjEthernetConfigListener = new EthernetDHCPConfigListener(this);
					m_OkButton.addActionListener(lobjEthernetConfigListener);
				}

				m_CancelButton = new JButton();
				// A component has only one parent, so adding Cancel to buttonPanel a few lines
				// later moves it out of the content pane.
				getContentPane().add(m_CancelButton);
				m_CancelButton.setText((String) mapping.get("dhcpcancelbtn"));
				m_CancelButton.setFont(ConstantClass.T3FONT);
				buttonPanel.add(m_CancelButton);
				buttonPanel.add(Box.createHorizontalStrut(1));
				m_CancelButton.setActionCommand("cancel");
				EthernetDHCPConfigListener lobjEthernetConfigListener = new EthernetDHCPConfigListener(this);
				m_CancelButton.addActionListener(lobjEthernetConfigListener);
				m_CancelButton.setBounds(287, 335, 85, 20);
			}
			{
				m_TopPanel = new JPanel();
				getContentPane().add(m_TopPanel);
				m_TopPanel.setLayout(null);
				// Holds three titled groups stacked at y 9, 83 and 189: server mode, address range
				// and DNS servers.
				m_TopPanel.setBounds(7, 6, 499, 300);
				m_TopPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
				{
					m_DHCPServerPanel = new JPanel();
					m_TopPanel.add(m_DHCPServerPanel);
					m_DHCPServerPanel.setLayout(null);
					m_DHCPServerPanel.setBounds(25, 9, 448, 64);
					m_DHCPServerPanel.setBorder(BorderFactory.createTitledBorder((String) mapping.get("dhcpservertitle")));
					{
						m_OnLabel = new JLabel();
						m_DHCPServerPanel.add(m_OnLabel);
						m_OnLabel.setText((String) mapping.get("dhcponradiolbl"));
						m_OnLabel.setFont(ConstantClass.T3FONT);
						m_OnLabel.setBounds(115, 17, 90, 18);
						m_OnLabel.setHorizontalAlignment(SwingConstants.CENTER);
						m_OnLabel.setHorizontalTextPosition(SwingConstants.CENTER);
					}
					{
						m_OnRadioButton = new JRadioButton();
						m_DHCPServerPanel.add(m_OnRadioButton);
						m_OnRadioButton.setBounds(148, 35, 26, 20);
					}
					{
						m_OffLabel = new JLabel();
						m_DHCPServerPanel.add(m_OffLabel);
						m_OffLabel.setText((String) mapping.get("dhcpoffradiolbl"));
						m_OffLabel.setFont(ConstantClass.T3FONT);
						m_OffLabel.setBounds(236, 17, 90, 18);
						m_OffLabel.setHorizontalTextPosition(SwingConstants.CENTER);
						m_OffLabel.setHorizontalAlignment(SwingConstants.CENTER);
					}
					{
						m_OffRadioButton = new JRadioButton();
						m_DHCPServerPanel.add(m_OffRadioButton);
						m_OffRadioButton.setBounds(267, 35, 26, 20);
					}
					// Grouping makes On and Off mutually exclusive; neither is selected until
					// enableRadioButtons runs.
					my_ButtonGroup = new ButtonGroup();
					my_ButtonGroup.add(m_OffRadioButton);
					my_ButtonGroup.add(m_OnRadioButton);
				}
				{
					m_DHCPAddrPanel = new JPanel();
					m_TopPanel.add(m_DHCPAddrPanel);
					m_DHCPAddrPanel.setLayout(null);
					m_DHCPAddrPanel.setBounds(23, 83, 453, 99);
					m_DHCPAddrPanel.setBorder(BorderFactory.createTitledBorder((String) mapping.get("dhcpaddrangetitle")));
					{
						m_FromLabel = new JLabel();
						m_DHCPAddrPanel.add(m_FromLabel);
						m_FromLabel.setText((String) mapping.get("dhcpfromlbl"));
						m_FromLabel.setFont(ConstantClass.T3FONT);
						m_FromLabel.setBounds(15, 26, 110, 23);
						m_FromLabel.setHorizontalTextPosition(SwingConstants.LEFT);
						m_FromLabel.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrFrom1 = new JTextField();
						// The document is installed before setText so the preset octet goes into
						// it; calling setDocument afterwards would replace the document and drop
						// the text.
						m_IpAddrFrom1.setDocument(new LimitedLengthDocument(3));
						m_DHCPAddrPanel.add(m_IpAddrFrom1);
						m_IpAddrFrom1.setText(strAddr1[0]);
						// Octet fields step 60 pixels apart from x 125, each 45 wide, so the four
						// octets sit at 125, 185, 245 and 305.
						m_IpAddrFrom1.setBounds(125, 26, 45, 20);
						m_IpAddrFrom1.setFont(ConstantClass.T3FONT);
						m_IpAddrFrom1.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrFrom2 = new JTextField();
						m_IpAddrFrom2.setDocument(new LimitedLengthDocument(3));
						m_DHCPAddrPanel.add(m_IpAddrFrom2);
						m_IpAddrFrom2.setText(strAddr1[1]);
						m_IpAddrFrom2.setBounds(185, 26, 45, 20);
						m_IpAddrFrom2.setFont(ConstantClass.T3FONT);
						m_IpAddrFrom2.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrFrom3 = new JTextField();
						m_IpAddrFrom3.setDocument(new LimitedLengthDocument(3));
						m_DHCPAddrPanel.add(m_IpAddrFrom3);
						m_IpAddrFrom3.setFont(ConstantClass.T3FONT);
						m_IpAddrFrom3.setText(strAddr1[2]);
						m_IpAddrFrom3.setBounds(245, 26, 45, 20);
						m_IpAddrFrom3.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrFrom4 = new JTextField();
						m_IpAddrFrom4.setDocument(new LimitedLengthDocument(3));
						m_DHCPAddrPanel.add(m_IpAddrFrom4);
						m_IpAddrFrom4.setFont(ConstantClass.T3FONT);
						m_IpAddrFrom4.setText(strAddr1[3]);
						m_IpAddrFrom4.setBounds(305, 26, 45, 20);
						m_IpAddrFrom4.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_ToLabel = new JLabel();
						m_DHCPAddrPanel.add(m_ToLabel);
						m_ToLabel.setText((String) mapping.get("dhcptolbl"));
						m_ToLabel.setFont(ConstantClass.T3FONT);
						m_ToLabel.setBounds(15, 64, 110, 23);
						m_ToLabel.setHorizontalTextPosition(SwingConstants.LEFT);
						m_ToLabel.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						// The To row repeats the From row layout at y 64, filled from strAddr2.
						m_IpAddrTo1 = new JTextField();
						m_IpAddrTo1.setDocument(new LimitedLengthDocument(3));
						m_DHCPAddrPanel.add(m_IpAddrTo1);
						m_IpAddrTo1.setText(strAddr2[0]);
						m_IpAddrTo1.setFont(ConstantClass.T3FONT);
						m_IpAddrTo1.setBounds(125, 64, 45, 20);
						m_IpAddrTo1.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrTo2 = new JTextField();
						m_IpAddrTo2.setDocument(new LimitedLengthDocument(3));
						m_DHCPAddrPanel.add(m_IpAddrTo2);
						m_IpAddrTo2.setText(strAddr2[1]);
						m_IpAddrTo2.setFont(ConstantClass.T3FONT);
						m_IpAddrTo2.setBounds(185, 64, 45, 20);
						m_IpAddrTo2.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrTo3 = new JTextField();
						m_IpAddrTo3.setDocument(new LimitedLengthDocument(3));
						m_DHCPAddrPanel.add(m_IpAddrTo3);
						m_IpAddrTo3.setText(strAddr2[2]);
						m_IpAddrTo3.setFont(ConstantClass.T3FONT);
						m_IpAddrTo3.setBounds(245, 64, 45, 20);
						m_IpAddrTo3.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrTo4 = new JTextField();
						m_IpAddrTo4.setDocument(new LimitedLengthDocument(3));
						m_DHCPAddrPanel.add(m_IpAddrTo4);
						m_IpAddrTo4.setText(strAddr2[3]);
						m_IpAddrTo4.setFont(ConstantClass.T3FONT);
						m_IpAddrTo4.setBounds(305, 64, 45, 20);
						m_IpAddrTo4.setHorizontalAlignment(SwingConstants.LEFT);
					}
				}
				{
					m_IpDnsPanel = new JPanel();
					m_TopPanel.add(m_IpDnsPanel);
					m_IpDnsPanel.setLayout(null);
					m_IpDnsPanel.setBounds(21, 189, 457, 99);
					// A null border argument lets the titled border fall back to the look and
					// feel's default border, with the title at the leading top edge.
					m_IpDnsPanel.setBorder(BorderFactory.createTitledBorder(null,(String) mapping.get("dhcpdnsservertitle"), TitledBorder.LEADING, TitledBorder.TOP));
					{
						m_1stLabel = new JLabel();
						m_IpDnsPanel.add(m_1stLabel);
						m_1stLabel.setText((String) mapping.get("dhcpi"));
						m_1stLabel.setFont(ConstantClass.T3FONT);
						m_1stLabel.setBounds(15, 26, 110, 23);
						m_1stLabel.setHorizontalTextPosition(SwingConstants.LEFT);
						m_1stLabel.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						// First DNS server octets from strAddr3, in the same columns as the
						// address rows.
						m_IpAddrFirst1 = new JTextField();
						m_IpAddrFirst1.setDocument(new LimitedLengthDocument(3));
						m_IpDnsPanel.add(m_IpAddrFirst1);
						m_IpAddrFirst1.setText(strAddr3[0]);
						m_IpAddrFirst1.setFont(ConstantClass.T3FONT);
						m_IpAddrFirst1.setBounds(125, 26, 45, 20);
						m_IpAddrFirst1.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrFirst2 = new JTextField();
						m_IpAddrFirst2.setDocument(new LimitedLengthDocument(3));
						m_IpDnsPanel.add(m_IpAddrFirst2);
						m_IpAddrFirst2.setText(strAddr3[1]);
						m_IpAddrFirst2.setFont(ConstantClass.T3FONT);
						m_IpAddrFirst2.setBounds(185, 26, 45, 20);
						m_IpAddrFirst2.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrFirst3 = new JTextField();
						m_IpAddrFirst3.setDocument(new LimitedLengthDocument(3));
						m_IpDnsPanel.add(m_IpAddrFirst3);
						m_IpAddrFirst3.setText(strAddr3[2]);
						m_IpAddrFirst3.setFont(ConstantClass.T3FONT);
						m_IpAddrFirst3.setBounds(245, 26, 45, 20);
						m_IpAddrFirst3.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrFirst4 = new JTextField();
						m_IpAddrFirst4.setDocument(new LimitedLengthDocument(3));
						m_IpDnsPanel.add(m_IpAddrFirst4);
						m_IpAddrFirst4.setText(strAddr3[3]);
						m_IpAddrFirst4.setFont(ConstantClass.T3FONT);
						m_IpAddrFirst4.setBounds(305, 26, 45, 20);
						m_IpAddrFirst4.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_2ndLabel = new JLabel();
						m_IpDnsPanel.add(m_2ndLabel);
						m_2ndLabel.setText((String) mapping.get("dhcpii"));
						m_2ndLabel.setFont(ConstantClass.T3FONT);
						m_2ndLabel.setBounds(15, 64, 110, 23);
						m_2ndLabel.setHorizontalTextPosition(SwingConstants.LEFT);
						m_2ndLabel.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						// Second DNS server octets from strAddr4, on the lower row of the DNS
						// panel.
						m_IpAddrSecond1 = new JTextField();
						m_IpAddrSecond1.setDocument(new LimitedLengthDocument(3));
						m_IpDnsPanel.add(m_IpAddrSecond1);
						m_IpAddrSecond1.setText(strAddr4[0]);
						m_IpAddrSecond1.setFont(ConstantClass.T3FONT);
						m_IpAddrSecond1.setBounds(125, 64, 45, 20);
						m_IpAddrSecond1.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrSecond2 = new JTextField();  
						m_IpAddrSecond2.setDocument(new LimitedLengthDocument(3));
						m_IpDnsPanel.add(m_IpAddrSecond2);
						m_IpAddrSecond2.setText(strAddr4[1]);
						m_IpAddrSecond2.setFont(ConstantClass.T3FONT);
						m_IpAddrSecond2.setBounds(185, 64, 45, 20);
						m_IpAddrSecond2.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrSecond3 = new JTextField();
						m_IpAddrSecond3.setDocument(new LimitedLengthDocument(3));
						m_IpDnsPanel.add(m_IpAddrSecond3);
						m_IpAddrSecond3.setText(strAddr4[2]);
						m_IpAddrSecond3.setFont(ConstantClass.T3FONT);
						m_IpAddrSecond3.setBounds(245, 64, 45, 20);
						m_IpAddrSecond3.setHorizontalAlignment(SwingConstants.LEFT);
					}
					{
						m_IpAddrSecond4 = new JTextField();
						m_IpAddrSecond4.setDocument(new LimitedLengthDocument(3));
						m_IpDnsPanel.add(m_IpAddrSecond4);
						m_IpAddrSecond4.setText(strAddr4[3]);
						m_IpAddrSecond4.setFont(ConstantClass.T3FONT);
						m_IpAddrSecond4.setBounds(305, 64, 45, 20);
						m_IpAddrSecond4.setHorizontalAlignment(SwingConstants.LEFT);
					}
				}
			}
			setResizable(false);
			// Size is set before setLocation so centering uses 518 by 380 instead of zero.
			setSize(518, 380);
			// Runs only after both radio buttons exist and are grouped.
			enableRadioButtons(iDHCPStatus);
			setLocation(this);
			// Last step, since a modal dialog's setVisible(true) blocks here until it is closed.
			setVisible(true);		
		} catch (Exception e) {
			// Any failure above, from parsing to component setup, ends here, and the dialog is
			// then never made visible.
			e.printStackTrace();
		}
	}
	
	/**
	 * Public so the mode can be applied again later; 0 selects Off and any other value, negative
	 * included, selects On, and the ButtonGroup clears the other button.
	 */
	public void enableRadioButtons(int dHCPStatus){
		if(dHCPStatus == 0){
			m_OffRadioButton.setSelected(true);
		}else{
			m_OnRadioButton.setSelected(true);
		}
	}

	/**
	 * Key callbacks are empty; the dialog reacts to no key events here.
	 */
	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
