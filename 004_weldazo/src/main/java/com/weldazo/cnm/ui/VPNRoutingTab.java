/*
 * Builds and fills the routing tab of a connection properties screen: an APN combo box, a dynamic
 * or static IP choice with an address field, a dynamic or static DNS choice with primary and
 * secondary server fields, and a header compression checkbox. One shared instance is created
 * through getInstanceVPNRoutingTab, and its constructor loads label texts from the
 * "VPNConnectionTab" screen resource map and then builds the panel. The four radio buttons report
 * to the shared VPNRoutingTabListener, while inline listeners check IP text on focus loss and
 * switch the owning connection tab's Apply and OK buttons. setVPNConnectionTab must be called
 * before any of those listeners fire and before updateGUI, because they all dereference that tab.
 * updateGUI reloads the APN list and every field from the current connection info held by
 * CNMServiceManager.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.APNManager;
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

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
 * This class represents routing tab for the connection properties screen
 * 
 */
class VPNRoutingTab extends JPanel {

	/**
	 * Outer titled panel that holds the APN row and the IP configuration panel; createGUI adds it
	 * to this tab as its last step.
	 */
	private JPanel m_routingTabPanel=null;
	private JPanel m_IPConfigPanel=null;
	private JPanel m_apnPanel=null;	
	private JPanel m_staticIPPanel=null;
	private JPanel m_primaryDNSPanel=null;
	private JPanel m_secondaryDNSPanel=null;	
	private JLabel m_APNLabel=null;
	private JLabel m_primaryDNSLabel=null;
	private JLabel m_secondaryDNSLabel=null;	
	private JComboBox m_apnComboBox=null;
		
	private JRadioButton m_dynamicIPAddrRadioButton=null;
	private JRadioButton m_staticIPAddrRadioButton=null;
	private JRadioButton m_dynamicDNSServerRadioButton=null;
	private JRadioButton m_staticDNSServerRadioButton=null;
	
	/**
	 * Text fields for the static address and the two DNS servers; each starts disabled and is
	 * validated by isIPValid when it loses focus.
	 */
	private JTextField m_staticIPAddrTextField=null;
	private JTextField m_primaryDNSTextField=null;
	private JTextField m_secondaryDNSTextField=null;
	private JCheckBox m_headerCompressCheckBox=null;
		
	/**
	 * Icon shown in the invalid-IP information dialogs raised by the three text fields; it is
	 * loaded through ResourceManager when the instance is created.
	 */
	ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
			.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

	/**
	 * The four radio buttons are registered with whatever listener this field holds while
	 * createGUI runs.
	 */
	private VPNRoutingTabListener m_vpnRoutingTabListener=null;
	private VPNConnectionTab m_vpnConnectionTab=null;
	/**
	 * Label texts looked up by keys such as "routing", "validip" and "default"; if loading fails
	 * it is an empty map, so every lookup returns null.
	 */
	private Map m_connectionMap = null;
	private final Font m_t3Font = ConstantClass.T3FONT;
	/**
	 * Created on the first call of getInstanceVPNRoutingTab and returned unchanged by every later
	 * call.
	 */
	private static VPNRoutingTab m_objVPNRoutingTab=null;
	private CNMServiceManager m_objCNMServiceManager=null;
	
	
	/**
	 * Only the first call builds the instance, and with it the whole GUI; later calls return the
	 * same panel, so its fields keep their state between uses.
	 */
	public static VPNRoutingTab getInstanceVPNRoutingTab(){
		
		if (m_objVPNRoutingTab==null){
			m_objVPNRoutingTab= new VPNRoutingTab();
		}
		return m_objVPNRoutingTab;
	}
	
	// constructor
	private VPNRoutingTab(){
		// The constructor fetches the service manager before init builds the GUI; updateGUI
		// fetches it again on each call.
		m_objCNMServiceManager= CNMServiceManager.getCNMServiceManagerInstance();
		init();
	}
	
    /**
     * Function to get the keys and values from properties file
     *  
     * @param void 
     * @return void
     */
    public void init()
    {
    	// If the screen resources cannot be read, message "MMI_9005" is shown and an empty map is
    	// used, so createGUI still builds every component.
    	try {
			ScreenResourceManager objScreenManager=new ScreenResourceManager();
			this.m_connectionMap=objScreenManager.getScreenElements("VPNConnectionTab");
		} catch (IOException e) {
			MessageHandler objMessageHandler = MessageHandler
					.getMessageHandler();
			objMessageHandler.displayMessage("MMI_9005");
			this.m_connectionMap=new HashMap();
		}

		createGUI();
    }
	 
	
    /**
     * Function to set the connection tab object
     *  
     * @param VPNConnectionTab vpnConnectionTab<dd>The VPNConnectionTab object
     * @return void
     */
	public void setVPNConnectionTab(VPNConnectionTab vpnConnectionTab){
		// This tab supplies the Apply and OK buttons and the quality tab that the listeners here
		// use, so it must be set before the user can edit anything.
		m_vpnConnectionTab=vpnConnectionTab;
	}
	
    /**
     * Function to set the listener for the screen
     *  
     * @param VPNRoutingTabListener vpnRoutingTabListener<dd>The VPNRoutingTabListener object
     * @return void
     */
	public void setVPNRoutingTabListener(VPNRoutingTabListener vpnRoutingTabListener){
		m_vpnRoutingTabListener=vpnRoutingTabListener;
	}

    /**
     * Function to prepare UI
     *  
     * @param void 
     * @return void
     */
	
	public void createGUI(){

		// Binds the shared listener to this tab so its handlers can reach the fields through the
		// getters below.
		m_vpnRoutingTabListener = VPNRoutingTabListener.getInstanceVPNRoutingTabListener();
		m_vpnRoutingTabListener.setVPNRoutingTab(this);
		m_routingTabPanel=new JPanel();
		// Height is 365 + 20 = 385 pixels, enough for the 40-pixel APN row above the 300-pixel IP
		// configuration panel.
		m_routingTabPanel.setPreferredSize(new Dimension(400, 365 + 20));
		m_routingTabPanel.setMaximumSize(new Dimension(400, 365 + 20));
		EtchedBorder etcheddBorder2 = new EtchedBorder();
		TitledBorder config = new TitledBorder(etcheddBorder2,
				(String) m_connectionMap.get("routing"),
				TitledBorder.LEFT, TitledBorder.TOP, m_t3Font);			
		m_routingTabPanel.setBorder(config);

		BoxLayout routingTabPanelLayout = new BoxLayout(m_routingTabPanel,
				BoxLayout.Y_AXIS);	
		
		m_apnPanel =new JPanel();
		m_apnPanel.setPreferredSize(new Dimension(380, 40));
		m_apnPanel.setMaximumSize(new Dimension(380, 40));
		BoxLayout apnPanelLayout = new BoxLayout(m_apnPanel,
				BoxLayout.X_AXIS);
		m_routingTabPanel.add(m_apnPanel);		

		m_APNLabel= new JLabel((String)m_connectionMap.get("Select_APN"));
		m_APNLabel.setPreferredSize(new Dimension(100, 20));
		m_APNLabel.setMaximumSize(new Dimension(100, 20));
		m_apnPanel.add(m_APNLabel);
		m_APNLabel.setFont(m_t3Font);				
		m_apnComboBox=new JComboBox();
		m_apnComboBox.setPreferredSize(new Dimension(270, 20));
		m_apnComboBox.setMaximumSize(new Dimension(280, 20));
		m_apnPanel.add(m_apnComboBox);	
		m_apnComboBox.setFont(m_t3Font);
		// The combo is filled before its action listener is attached, so selections made during
		// construction never touch m_vpnConnectionTab, which is still null at that point.
		displayAPNs();
		m_apnComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A selection change enables Apply and OK only when the quality tab's icon label
				// text is non-blank after trimming; with a blank name the buttons stay as they
				// are.
				if(m_vpnConnectionTab.getVPNQualityTab().getIconLabelTextField().getText().trim()
						.equalsIgnoreCase("")){
					return;
				}
				m_vpnConnectionTab.getApplyButton().setEnabled(true);
				m_vpnConnectionTab.getOkButton().setEnabled(true);
			}
		});
		
		m_IPConfigPanel=new JPanel();
		m_IPConfigPanel.setPreferredSize(new Dimension(380, 300));
		m_IPConfigPanel.setMaximumSize(new Dimension(380, 300));
		EtchedBorder etcheddBorder3 = new EtchedBorder();
		TitledBorder ipConfig = new TitledBorder(etcheddBorder3,
				(String) m_connectionMap.get("IP_configuration"),
				TitledBorder.LEFT, TitledBorder.TOP, m_t3Font);			
		m_IPConfigPanel.setBorder(ipConfig);
		BoxLayout ipConfigPanelLayout = new BoxLayout(m_IPConfigPanel,
				BoxLayout.Y_AXIS);
		m_routingTabPanel.add(m_IPConfigPanel);
				

		m_dynamicIPAddrRadioButton=
			new JRadioButton("<HTML>"+(String)m_connectionMap.get("Dynamic_IPAddress")+"</HTML>");
		m_dynamicIPAddrRadioButton.setPreferredSize(new Dimension(365, 20));
		m_dynamicIPAddrRadioButton.setMaximumSize(new Dimension(365, 20));
		m_dynamicIPAddrRadioButton.setBorder(new EtchedBorder());
		m_IPConfigPanel.add(m_dynamicIPAddrRadioButton);		
		m_IPConfigPanel.add(Box.createHorizontalStrut(30));
		// Dynamic addressing is the default, which is why the static address field below starts
		// disabled.
		m_dynamicIPAddrRadioButton.setSelected(true);
		m_dynamicIPAddrRadioButton.setFont(m_t3Font);
		m_dynamicIPAddrRadioButton.setActionCommand("DynamicIPRadioButton");
		m_dynamicIPAddrRadioButton.addActionListener(m_vpnRoutingTabListener);
		

		m_staticIPPanel =new JPanel();
		m_staticIPPanel.setPreferredSize(new Dimension(372, 30));
		m_staticIPPanel.setMaximumSize(new Dimension(372, 30));
		BoxLayout staticIPBoxLayout = new BoxLayout(m_staticIPPanel,
				BoxLayout.X_AXIS);
		m_staticIPPanel.setLayout(staticIPBoxLayout);
		m_IPConfigPanel.add(m_staticIPPanel);
				
		m_staticIPAddrRadioButton=new JRadioButton("<HTML>"+(String)m_connectionMap.get("Static_IPAddress")+"</HTML>");	
		m_staticIPAddrRadioButton.setPreferredSize(new Dimension(177, 40));
		m_staticIPAddrRadioButton.setMaximumSize(new Dimension(177, 40));
		m_staticIPAddrRadioButton.setMinimumSize(new Dimension(200, 25));
		
		m_staticIPAddrRadioButton.setActionCommand("StaticIPRadioButton");
		m_staticIPAddrRadioButton.setFont(m_t3Font);
		m_staticIPPanel.add(Box.createHorizontalStrut(4));
		m_staticIPPanel.add(m_staticIPAddrRadioButton);
		m_staticIPPanel.add(Box.createHorizontalGlue());
		m_staticIPAddrRadioButton.addActionListener(m_vpnRoutingTabListener);
		
		// Makes the two IP radio buttons mutually exclusive; the DNS pair gets its own group
		// further down.
		ButtonGroup group = new ButtonGroup();
	    group.add(m_dynamicIPAddrRadioButton);
	    group.add(m_staticIPAddrRadioButton);
		
		m_staticIPAddrTextField=new JTextField("");
		m_staticIPAddrTextField.setPreferredSize(new Dimension(177, 20));
		m_staticIPAddrTextField.setMaximumSize(new Dimension(177, 20));
		m_staticIPAddrTextField.setMinimumSize(new Dimension(160, 20));
		m_staticIPPanel.add(m_staticIPAddrTextField);
		m_staticIPAddrTextField.setFont(m_t3Font);
		m_staticIPPanel.add(Box.createVerticalStrut(25));
		m_staticIPAddrTextField.setEnabled(false);
		// Any text that isIPValid rejects, including empty text, shows the "validip" message and
		// pulls focus back, so the user stays in the field until the address is valid.
		m_staticIPAddrTextField.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent fe){
				if(!isIPValid(m_staticIPAddrTextField.getText())) {
					JOptionDialog optionDialog = null;
					optionDialog = new JOptionDialog();
					optionDialog.showMessageDialog(m_vpnConnectionTab,
							(String) m_connectionMap.get("validip"),
							(String) m_connectionMap.get("information"),
							JOptionPane.INFORMATION_MESSAGE, icon);

					m_staticIPAddrTextField.requestFocus();
				}
			}
		});
		// On each key release, empty text disables both Apply and OK and any other text enables
		// both; validity is not checked here, so "10.0." already enables them.
		m_staticIPAddrTextField.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent ke){
				if(m_staticIPAddrTextField.getText().equals("")){
					m_vpnConnectionTab.getApplyButton().setEnabled(false);
					m_vpnConnectionTab.getOkButton().setEnabled(false);
				}
				else{
					m_vpnConnectionTab.getApplyButton().setEnabled(true);
					m_vpnConnectionTab.getOkButton().setEnabled(true);
				}
			}	    	
			
		});

		m_dynamicDNSServerRadioButton=new JRadioButton("<HTML>"+(String)m_connectionMap.get("Dynamic_DNSServers")+"</HTML>");
		m_dynamicDNSServerRadioButton.setPreferredSize(new Dimension(365, 20));
		m_dynamicDNSServerRadioButton.setMaximumSize(new Dimension(365, 20));
		m_IPConfigPanel.add(Box.createHorizontalStrut(80));
		m_IPConfigPanel.add(m_dynamicDNSServerRadioButton);
		m_IPConfigPanel.add(Box.createHorizontalStrut(40));
		// Dynamic DNS is the default, so both DNS fields below start disabled until static DNS is
		// chosen.
		m_dynamicDNSServerRadioButton.setSelected(true);
		m_dynamicDNSServerRadioButton.setFont(m_t3Font);
		m_dynamicDNSServerRadioButton.setActionCommand("DynamicDNSServerRadioButton");
		m_dynamicDNSServerRadioButton.addActionListener(m_vpnRoutingTabListener);		
		
		m_staticDNSServerRadioButton=new JRadioButton("<HTML>"+(String)m_connectionMap.get("Static_DNSServer")+"</HTML>");
		m_staticDNSServerRadioButton.setPreferredSize(new Dimension(365, 20));
		m_staticDNSServerRadioButton.setMaximumSize(new Dimension(365, 20));
		m_IPConfigPanel.add(m_staticDNSServerRadioButton);
		m_staticDNSServerRadioButton.setFont(m_t3Font);
		m_staticDNSServerRadioButton.setActionCommand("StaticDNSServerRadioButton");
		m_staticDNSServerRadioButton.addActionListener(m_vpnRoutingTabListener);
		
		ButtonGroup group1 = new ButtonGroup();
	    group1.add(m_dynamicDNSServerRadioButton);
	    group1.add(m_staticDNSServerRadioButton);	   		

		m_primaryDNSPanel =new JPanel();
		m_primaryDNSPanel.setPreferredSize(new Dimension(370,30));
		m_primaryDNSPanel.setMaximumSize(new Dimension(370, 30));
		BoxLayout primaryDNSBoxLayout = new BoxLayout(m_primaryDNSPanel,
				BoxLayout.X_AXIS);
		m_primaryDNSPanel.setLayout(primaryDNSBoxLayout);
		m_IPConfigPanel.add(m_primaryDNSPanel);
		
		m_primaryDNSLabel=new JLabel((String)m_connectionMap.get("Primary_DNSServer"));
		m_primaryDNSPanel.add(Box.createHorizontalStrut(15));
		m_primaryDNSPanel.add(m_primaryDNSLabel);
		m_primaryDNSLabel.setFont(m_t3Font);
		
		m_primaryDNSTextField=new JTextField("");
		m_primaryDNSTextField.setFont(m_t3Font);
		m_primaryDNSTextField.setPreferredSize(new Dimension(178, 20));
		m_primaryDNSTextField.setMaximumSize(new Dimension(178, 20));
		m_primaryDNSPanel.add(Box.createGlue());
		m_primaryDNSPanel.add(m_primaryDNSTextField);
		m_primaryDNSPanel.add(Box.createHorizontalStrut(5));
		m_primaryDNSTextField.setEnabled(false);
		// Same focus check as the static address field, applied to the primary DNS server address.
		m_primaryDNSTextField.addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent fe){
				if(!isIPValid(m_primaryDNSTextField.getText())) {
					JOptionDialog optionDialog = null;
					optionDialog = new JOptionDialog();
					optionDialog.showMessageDialog(m_vpnConnectionTab,
							(String) m_connectionMap.get("validip"),
							(String) m_connectionMap.get("information"),
							JOptionPane.INFORMATION_MESSAGE, icon);

					m_primaryDNSTextField.requestFocus();
				}
			}
		});
		// Each field's key handler looks only at its own text, so typing in this field can enable
		// the buttons while another enabled field is still empty.
		m_primaryDNSTextField.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent ke){
				if(m_primaryDNSTextField.getText().equals("")){
					m_vpnConnectionTab.getApplyButton().setEnabled(false);
					m_vpnConnectionTab.getOkButton().setEnabled(false);
				}
				else{
					m_vpnConnectionTab.getApplyButton().setEnabled(true);
					m_vpnConnectionTab.getOkButton().setEnabled(true);
				}
			}	    	
			
		});		
	
		m_secondaryDNSPanel =new JPanel();
		m_secondaryDNSPanel.setPreferredSize(new Dimension(370, 30));
		m_secondaryDNSPanel.setMaximumSize(new Dimension(370, 30));
		BoxLayout secondaryDNSBoxLayout = new BoxLayout(m_secondaryDNSPanel,
				BoxLayout.X_AXIS);
		m_secondaryDNSPanel.setLayout(secondaryDNSBoxLayout);
		m_IPConfigPanel.add(m_secondaryDNSPanel);

		m_secondaryDNSLabel=new JLabel((String)m_connectionMap.get("Secondary_DNSServer"));
		m_secondaryDNSPanel.add(Box.createHorizontalStrut(12));
		m_secondaryDNSPanel.add(m_secondaryDNSLabel);
		m_secondaryDNSLabel.setFont(m_t3Font);

		m_secondaryDNSTextField=new JTextField("");
		m_secondaryDNSTextField.setPreferredSize(new Dimension(178, 20));
		m_secondaryDNSTextField.setMaximumSize(new Dimension(178, 20));
		m_secondaryDNSTextField.setFont(m_t3Font);
		m_secondaryDNSPanel.add(Box.createGlue());
		m_secondaryDNSPanel.add(m_secondaryDNSTextField);
		m_secondaryDNSPanel.add(Box.createHorizontalStrut(5));
		m_secondaryDNSTextField.setEnabled(false);
		// Same focus check again, for the secondary DNS server field.
		m_secondaryDNSTextField.addFocusListener(new FocusAdapter() {

			public void focusLost(FocusEvent fe) {
				if (!isIPValid(m_secondaryDNSTextField.getText())) {
					JOptionDialog optionDialog = null;
					optionDialog = new JOptionDialog();
					optionDialog.showMessageDialog(m_vpnConnectionTab,
							(String) m_connectionMap.get("validip"),
							(String) m_connectionMap.get("information"),
							JOptionPane.INFORMATION_MESSAGE, icon);

					m_secondaryDNSTextField.requestFocus();
				}
			}
		});
		// Same enable rule as the other two fields, based only on the secondary DNS text.
		m_secondaryDNSTextField.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent ke){
				if(m_secondaryDNSTextField.getText().equals("")){
					m_vpnConnectionTab.getApplyButton().setEnabled(false);
					m_vpnConnectionTab.getOkButton().setEnabled(false);
				}
				else{
					m_vpnConnectionTab.getApplyButton().setEnabled(true);
					m_vpnConnectionTab.getOkButton().setEnabled(true);
				}
			}	    	
			
		});		
		
		m_headerCompressCheckBox=new JCheckBox((String)m_connectionMap.get("Header_compression"));
		 m_headerCompressCheckBox.setPreferredSize(new Dimension(360, 30));
		 m_headerCompressCheckBox.setMaximumSize(new Dimension(360, 30));
		m_IPConfigPanel.add(m_headerCompressCheckBox);
		// Checked by default; updateGUI later sets it from the connection's header compression
		// flag.
		m_headerCompressCheckBox.setSelected(true);
		m_headerCompressCheckBox.setFont(m_t3Font);
		// Toggling the checkbox enables only Apply and leaves OK as it is.
		m_headerCompressCheckBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae)
	    	{
				m_vpnConnectionTab.getApplyButton().setEnabled(true);
	    	}
		});
		
		add(m_routingTabPanel);
	}
	
	/**
	 * Adds each APNDisplayInfo from APNManager and selects the entry whose display name matches
	 * the session's default APN, ignoring case. If several entries match, the last one stays
	 * selected because the loop keeps overwriting the index. With no match and a non-empty list,
	 * the first entry is chosen. A "default" entry is then always appended. Example: for entries
	 * A, B, C and a session default named "b", index 1 is selected and the combo ends with four
	 * items.
	 */
	private void displayAPNs(){
		m_apnComboBox.revalidate();
		boolean isDefaultAPNFound = false;
		try {
			APNManager objAPNManager = new APNManager();
			List apnListALL = objAPNManager
					.getAPNInfoDispNameObjectList();
		    APNDisplayInfo apnDispInfo = null;
		    APNInfo apnInfo = null;
			for (int i = 0; i < apnListALL.size(); i++) {
				apnDispInfo = (APNDisplayInfo) apnListALL.get(i);
				m_apnComboBox.addItem(apnDispInfo);
				System.out.println("APNConfiguration.displayAPNs() Seeting APN Name "+apnDispInfo.getApnName());
				// The session default is read again on every pass; when it is null, nothing
				// matches and the first-entry fallback below applies.
				apnInfo = com.weldazo.security.service.SecurityManager
						.getSecurityManager().getSessionInfo()
						.getM_defaultAPN();
				if (apnInfo != null
						&& apnInfo.getDisplayName()
								.equalsIgnoreCase(
										apnDispInfo.getDisplayName())) {
					isDefaultAPNFound = true;
					m_apnComboBox.setSelectedIndex(i);
				}
			}

			// For an empty list nothing is selected here, and the trailing "default" item becomes
			// the only entry; DefaultComboBoxModel selects the first item added to an empty model.
			if (!isDefaultAPNFound && apnListALL.size() > 0) {
				m_apnComboBox.setSelectedIndex(0);
			}
		} catch (IOException ioe) {
			MessageHandler objMessageHandler = MessageHandler
					.getMessageHandler();
			objMessageHandler.displayMessage("MMI_9005");
		}
		m_apnComboBox.addItem(new APNDisplayInfo("default",(String)m_connectionMap.get("default"),false,false));
	}
	
	
	/**
     * Function to validate ip address
     *  
     * @param String ipadd 
     * @return boolean
     */
	public boolean isIPValid(String ipadd)     
	{                 
		try     {
			StringTokenizer st = new StringTokenizer(ipadd,".");                                   
			String ip1=st.nextToken();
			String ip2=st.nextToken();
			String ip3=st.nextToken();                                         
			String ip4=st.nextToken();    
			int n1=Integer.parseInt(ip1);
			int n2=Integer.parseInt(ip2);
			int n3=Integer.parseInt(ip3);
			int n4=Integer.parseInt(ip4);                                 
			return !st.hasMoreTokens() && n1>=0 && n1<=255 && n2>=0 && n2<=255 && n3>=0 && n3<=255 && n4>=0 && n4<=255;
		}catch (Exception e) {
			return false;
		}   
	}
	
    /**
     * Getter for VPNConnection Tab
     *  
     * @param void 
     * @return VPNConnectionTab vpnConnectionTab<dd>The VPNConnectionTab object
     */	
	public VPNConnectionTab getVPNConnectionTab()
	{
		
		return m_vpnConnectionTab;
	}
	
    /**
     * Getter for static ip text field
     *  
     * @param void 
     * @return JTextField staticIP<dd>The m_staticIPAddrTextField object
     */		
	public JTextField getStaticIPAddrTextField(){
		return m_staticIPAddrTextField;
	}
	
    /**
     * Getter for primary dns text field
     *  
     * @param void 
     * @return JTextField pimaryDNS<dd>The m_primaryDNSTextField object
     */		
	public JTextField getPrimaryDNSTextField(){
		return m_primaryDNSTextField;
	}

    /**
     * Getter for secondary dns text field
     *  
     * @param void 
     * @return JTextField secondaryDNS<dd>The m_secondaryDNSTextField object
     */		
	public JTextField getSecondaryDNSTextField(){
		return m_secondaryDNSTextField;
	}
    /**
     * Getter for Static IP address radio button
     *  
     * @param void 
     * @return JRadioButton staticIPAddr<dd>The m_staticIPAddrRadioButton object
     */		
	public JRadioButton getStaticIPAddrRadioButton(){
		return m_staticIPAddrRadioButton;
	}
	
    /**
     * Getter for dynamic IP address radio button
     *  
     * @param void 
     * @return JRadioButton dynamicIPAddr<dd>The m_dynamicIPAddrRadioButton object
     */		
	public JRadioButton getDynamicIPAddrRadioButton(){
		return m_dynamicIPAddrRadioButton;
	}
	
    /**
     * Getter for static DNS radio button
     *  
     * @param void 
     * @return JRadioButton staticDNS<dd>The m_staticDNSServerRadioButton object
     */		
	public JRadioButton getStaticDNSServerRadioButton(){
		return m_staticDNSServerRadioButton;
	}
	
    /**
     * Getter for dynamic DNS radio button
     *  
     * @param void 
     * @return JRadioButton dynamicDNS<dd>The m_dynamicDNSServerRadioButton object
     */		
	public JRadioButton getDynamicDNSServerRadioButton(){
		return m_dynamicDNSServerRadioButton;
	}
	
    /**
     * Getter for APN Name combo box
     *  
     * @param void 
     * @return JComboBox apnJComboname<dd>The m_apnComboBox object
     */		
	public JComboBox getApnComboBox(){
		return m_apnComboBox;
	} 
	
    /**
     * Getter for header compression check box
     *  
     * @param void 
     * @return JCheckBox headerCompression<dd>The m_headerCompressCheckBox object
     */		
	public JCheckBox getHeaderCompressCheckBox()
	{
		return m_headerCompressCheckBox;	
	} 
	
    /**
     * Function to clear type data from all GUI components
     *  
     * @param void 
     * @return void
     */
	private void clearGUIData()
	{
		// Only the three text fields are reset here; updateGUI sets the radio buttons, checkbox
		// and APN combo itself.
		m_staticIPAddrTextField.setText("");
		m_primaryDNSTextField.setText("");
		m_secondaryDNSTextField.setText("");
	}
	
	/**
     * Function to set current data and update GUI components
     *  
     * @param void 
     * @return void
     */

	public void updateGUI()
	{
		// Fields are cleared first, so any field that the branches below do not fill, such as the
		// static address in dynamic mode, shows empty text.
		clearGUIData();
		System.out.println("ConnectionRoutingTab.updateGUI()");
		ConnectionInfo conInfo=null;
		// The service manager is fetched again on every refresh instead of relying on the one
		// stored by the constructor.
		m_objCNMServiceManager=CNMServiceManager.getCNMServiceManagerInstance();
		conInfo=m_objCNMServiceManager.getCurrentConnectionInfo();
		System.out.println("ConnectionRoutingTab.updateGUI() jeeeeeeeeeet"+conInfo);
		// With no current connection, only the clearing above and the button disabling at the end
		// take effect; the APN list, radio buttons and checkbox keep their previous state.
		if(conInfo!=null)
		{
			System.out.println("ConnectionQualityTab.updateGUI()"+conInfo.getConnectionQOS());
			// Rebuilds the combo from scratch. Each entry is matched against the connection's
			// default APN name by getApnName, or by display name when that name is null. Selection
			// changes during the rebuild fire the combo's action listener, which may enable Apply
			// and OK until the last lines disable them again.
			removeAPNs();
			m_apnComboBox.revalidate();
			try {
				APNManager objAPNManager = new APNManager();
				List apnListALL = objAPNManager
						.getAPNInfoDispNameObjectList();
			    APNDisplayInfo apnDispInfo = null;
				for (int i = 0; i < apnListALL.size(); i++) {
					apnDispInfo = (APNDisplayInfo) apnListALL.get(i);
					m_apnComboBox.addItem(apnDispInfo);
					if (conInfo.getDefaultAPNName() != null){
						if(conInfo.getDefaultAPNName().equalsIgnoreCase(apnDispInfo.getApnName()))
						m_apnComboBox.setSelectedIndex(i);
					}
					else{
						if (apnDispInfo.getDisplayName().equalsIgnoreCase(conInfo.getM_strDisplayAPNName()))
							m_apnComboBox.setSelectedIndex(i);
					}
				
				}
			} catch (FileNotFoundException fne) {
				// Both failure kinds print the trace and show "MMI_9005"; entries added before the
				// failure stay in the combo.
				fne.printStackTrace();
				MessageHandler.getMessageHandler().displayMessage("MMI_9005");
			} catch (IOException e1) {
				e1.printStackTrace();
				MessageHandler.getMessageHandler().displayMessage("MMI_9005");
			}
			// As in displayAPNs, the "default" entry is always last, even when loading the list
			// failed.
			m_apnComboBox.addItem(new APNDisplayInfo("default",(String)m_connectionMap.get("default"),false,false));
			
			// A null APN name always selects the first entry, which replaces whatever the loop
			// above selected.
			if(conInfo.getAPNName() == null)
				m_apnComboBox.setSelectedIndex(0);
			else
			m_apnComboBox.setSelectedItem(conInfo.getAPNName());
			m_apnComboBox.revalidate();
			m_headerCompressCheckBox.setSelected(conInfo.getHeaderCompression());
			System.out.println("ConnectionRoutingTab.updateGUI() conInfo Mode "+conInfo.getIPMode());
			// Only "dynamic", ignoring case, selects dynamic addressing; any other mode value is
			// treated as static and fills in the stored address.
			if(conInfo.getIPMode().equalsIgnoreCase("dynamic"))
			{
				m_dynamicIPAddrRadioButton.setSelected(true);
				m_staticIPAddrTextField.setEnabled(false);
			}
			else
			{
				m_staticIPAddrRadioButton.setSelected(true);
				m_staticIPAddrTextField.setEnabled(true);
				m_staticIPAddrTextField.setText(conInfo.getStaticIPAddress());
			}
			System.out.println("VPNRoutingTab.updateGUI()"+conInfo.getDNSState());
			// A null DNS state fails this test and falls into the static branch, which enables
			// both DNS fields and fills them from the connection.
			if((conInfo.getDNSState()!=null)&&(conInfo.getDNSState().equalsIgnoreCase("dynamic")))
			{
				m_dynamicDNSServerRadioButton.setSelected(true);
				m_primaryDNSTextField.setEnabled(false);
				m_secondaryDNSTextField.setEnabled(false);
			}
			else
			{	
				m_staticDNSServerRadioButton.setSelected(true);
				m_primaryDNSTextField.setEnabled(true);
				m_secondaryDNSTextField.setEnabled(true);
				m_primaryDNSTextField.setText(conInfo.getPrimaryDNSIPAddress());
				m_secondaryDNSTextField.setText(conInfo.getSecondaryDNSIPAddress());
			}
		}
		// Always runs last, so a freshly loaded tab starts with Apply and OK disabled even if
		// listeners enabled them during the refresh; m_vpnConnectionTab must already be set.
		m_vpnConnectionTab.getApplyButton().setEnabled(false);
		m_vpnConnectionTab.getOkButton().setEnabled(false);
	}
	
	/**
	 * Empties the combo before updateGUI refills it; emptying the model also clears its selection.
	 */
	private void removeAPNs(){
		m_apnComboBox.removeAllItems();
		m_apnComboBox.revalidate();
	}	

}
