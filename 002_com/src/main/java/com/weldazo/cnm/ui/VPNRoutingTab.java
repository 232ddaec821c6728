/*
 * Builds the routing page of the VPN connection settings. The page has an APN picker, a choice
 * between a dynamic and a static IP address with an address field, a choice between dynamic and
 * static DNS with primary and secondary server fields, and a header compression checkbox. One
 * shared instance is built lazily; building it loads the label text, lays out the widgets and
 * pairs the page with the shared VPNRoutingTabListener. The owning VPNConnectionTab must be
 * supplied through setVPNConnectionTab before the user interacts, because every edit handler
 * switches that tab's Apply and OK buttons. updateGUI reloads all widgets from the service
 * manager's current connection, and the address fields are checked by isIPValid when they lose
 * focus.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNResourceManager;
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
import java.io.IOException;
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

class VPNRoutingTab extends JPanel {

    private JPanel m_routingTabPanel;
    private JPanel m_IPConfigPanel;
    private JPanel m_apnPanel;
    private JPanel m_staticIPPanel;
    private JPanel m_primaryDNSPanel;
    private JPanel m_secondaryDNSPanel;
    private JLabel m_APNLabel;
    private JLabel m_primaryDNSLabel;
    private JLabel m_secondaryDNSLabel;
    private JComboBox m_apnComboBox;
    private JRadioButton m_dynamicIPAddrRadioButton;
    private JRadioButton m_staticIPAddrRadioButton;
    private JRadioButton m_dynamicDNSServerRadioButton;
    private JRadioButton m_staticDNSServerRadioButton;
    private JTextField m_staticIPAddrTextField;
    private JTextField m_primaryDNSTextField;
    private JTextField m_secondaryDNSTextField;
    private JCheckBox m_headerCompressCheckBox;
    /**
     * Icon shown in the "validip" dialog raised by each address field's focus-lost check.
     */
    ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
    /**
     * Receives the action events of all four radio buttons and tells them apart by their action
     * command strings.
     */
    private VPNRoutingTabListener m_vpnRoutingTabListener;

    /**
     * Owning tab whose Apply and OK buttons, and whose quality tab, the handlers here read and
     * switch; it is null until setVPNConnectionTab is called.
     */
    private VPNConnectionTab m_vpnConnectionTab;
    /**
     * Label and message strings for this page, looked up by key ("routing", "Select_APN",
     * "validip" and so on) from the "VPNConnectionTab" screen elements.
     */
    private Map m_connectionMap;
    private final Font m_t2Font = ConstantClass.T2FONT;
    private static VPNRoutingTab m_objVPNRoutingTab;

    /**
     * Looked up again in updateGUI, so that method always reads from the instance the service
     * manager currently returns.
     */
    private CNMServiceManager m_objCNMServiceManager = CNMServiceManager
            .getCNMServiceManagerInstance();

    /**
     * The first call constructs and lays out the page; every later call returns that same
     * instance, so its widgets and listeners are shared by all callers.
     */
    public static VPNRoutingTab getInstanceVPNRoutingTab() {
        if (m_objVPNRoutingTab == null) {
            m_objVPNRoutingTab = new VPNRoutingTab();
        }
        return m_objVPNRoutingTab;
    }

    /**
     * Private so that instances come only through getInstanceVPNRoutingTab.
     */
    private VPNRoutingTab() {
        init();
    }

    /**
     * The label map is loaded before createGUI because every label, border title and dialog text
     * is read from it. If loading fails, message MMI_9005 is shown and the GUI is still built.
     */
    public void init() {
        try {
            new ScreenResourceManager();
            m_connectionMap = ScreenResourceManager
                    .getScreenElements("VPNConnectionTab");
        } catch (IOException lobj_E) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9005");
        }
        createGUI();
    }

    public void setVPNConnectionTab(VPNConnectionTab vpnConnectionTab) {
        m_vpnConnectionTab = vpnConnectionTab;
    }

    /**
     * Only the field changes; the radio buttons keep the listener they were given in createGUI,
     * and createGUI overwrites this field with the shared listener.
     */
    public void setVPNRoutingTabListener(VPNRoutingTabListener
            m_vpnRoutingTabListener) {
        this.m_vpnRoutingTabListener = m_vpnRoutingTabListener;
    }

    public void createGUI() {

        // Registering this tab with the shared listener before the buttons are wired lets the
        // listener reach the text fields when a radio button fires.
        m_vpnRoutingTabListener =
            VPNRoutingTabListener.getInstanceVPNRoutingTabListener();
        m_vpnRoutingTabListener.setVPNRoutingTab(this);
        
        m_routingTabPanel = new JPanel();
        m_routingTabPanel.setPreferredSize(new Dimension(400, 385));
        m_routingTabPanel.setMaximumSize(new Dimension(400, 385));
        EtchedBorder etchBorder = new EtchedBorder();
        TitledBorder titleBorder = new TitledBorder(etchBorder, (String)
                m_connectionMap.get("routing"), TitledBorder.LEFT,
                TitledBorder.TOP, m_t2Font);
        m_routingTabPanel.setBorder(titleBorder);
        BoxLayout m_box = new BoxLayout(m_routingTabPanel, BoxLayout.Y_AXIS);

        m_apnPanel = new JPanel();
        m_apnPanel.setPreferredSize(new Dimension(380, 40));
        m_apnPanel.setMaximumSize(new Dimension(380, 40));
        BoxLayout m_box1 = new BoxLayout(m_apnPanel, BoxLayout.X_AXIS);
        m_routingTabPanel.add(m_apnPanel);

        m_APNLabel = new JLabel((String) m_connectionMap.get("Select_APN"));
        m_APNLabel.setPreferredSize(new Dimension(100, 20));
        m_APNLabel.setMaximumSize(new Dimension(100, 20));
        m_apnPanel.add(m_APNLabel);
        m_APNLabel.setFont(m_t2Font);

        m_apnComboBox = new JComboBox();
        m_apnComboBox.setPreferredSize(new Dimension(270, 20));
        m_apnComboBox.setMaximumSize(new Dimension(280, 20));
        m_apnPanel.add(m_apnComboBox);
        m_apnComboBox.setFont(m_t2Font);
        // The list is filled before the action listener below is attached, so the initial
        // selection cannot reach the Apply/OK handler.
        displayAPNs();
        
        m_apnComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                
                // Apply and OK are enabled only when the quality tab's icon label field holds
                // non-blank text after trimming. A selection made while the name is blank leaves
                // both buttons as they were.
                if(!m_vpnConnectionTab.getVPNQualityTab().getIconLabelTextField().getText().trim().equalsIgnoreCase(""))
                {
                    m_vpnConnectionTab.getApplyButton().setEnabled(true);
                    m_vpnConnectionTab.getOkButton().setEnabled(true);
                }
                
            }
        });

        m_IPConfigPanel = new JPanel();
        m_IPConfigPanel.setPreferredSize(new Dimension(380, 300));
        m_IPConfigPanel.setMaximumSize(new Dimension(380, 300));
        EtchedBorder etBorder = new EtchedBorder();
        TitledBorder title = new TitledBorder(etBorder, (String)
                m_connectionMap.get("IP_configuration"), TitledBorder.LEFT,
                TitledBorder.TOP, m_t2Font);
        m_IPConfigPanel.setBorder(title);
        BoxLayout m_ipConfigBox = new BoxLayout(m_IPConfigPanel,
                BoxLayout.Y_AXIS);
        m_routingTabPanel.add(m_IPConfigPanel);

        m_dynamicIPAddrRadioButton = new JRadioButton((String)
                m_connectionMap.get("Dynamic_IPAddress"));
        m_dynamicIPAddrRadioButton.setPreferredSize(new Dimension(365, 20));
        m_dynamicIPAddrRadioButton.setMaximumSize(new Dimension(365, 20));
        m_IPConfigPanel.add(m_dynamicIPAddrRadioButton);
        m_IPConfigPanel.add(Box.createHorizontalStrut(30));
        // Dynamic addressing is the starting state, which is why the static address field below
        // starts disabled.
        m_dynamicIPAddrRadioButton.setSelected(true);
        m_dynamicIPAddrRadioButton.setFont(m_t2Font);
        m_dynamicIPAddrRadioButton.setActionCommand("DynamicIPRadioButton");
        m_dynamicIPAddrRadioButton.addActionListener(m_vpnRoutingTabListener);

        m_staticIPPanel = new JPanel();
        m_staticIPPanel.setPreferredSize(new Dimension(372, 30));
        m_staticIPPanel.setMaximumSize(new Dimension(372, 30));
        BoxLayout m_staticIPPanelBox = new BoxLayout(m_staticIPPanel,
                BoxLayout.X_AXIS);
        m_IPConfigPanel.add(m_staticIPPanel);

        m_staticIPAddrRadioButton = new JRadioButton((String)
                m_connectionMap.get("Static_IPAddress"));
        m_staticIPAddrRadioButton.setPreferredSize(new Dimension(177, 20));
        m_staticIPAddrRadioButton.setMaximumSize(new Dimension(177, 20));
        m_staticIPAddrRadioButton.setActionCommand("StaticIPRadioButton");
        m_staticIPAddrRadioButton.setFont(m_t2Font);
        m_staticIPPanel.add(m_staticIPAddrRadioButton);
        m_staticIPAddrRadioButton.addActionListener(m_vpnRoutingTabListener);

        // Grouping the IP buttons makes them mutually exclusive, so selecting one clears the
        // other.
        ButtonGroup m_btnGroup = new ButtonGroup();
        m_btnGroup.add(m_dynamicIPAddrRadioButton);
        m_btnGroup.add(m_staticIPAddrRadioButton);

        m_staticIPAddrTextField = new JTextField("");
        m_staticIPAddrTextField.setPreferredSize(new Dimension(177, 20));
        m_staticIPAddrTextField.setMaximumSize(new Dimension(177, 20));
        m_staticIPPanel.add(m_staticIPAddrTextField);
        m_staticIPPanel.add(Box.createVerticalStrut(25));
        // A disabled field cannot take focus, so its focus-lost check runs only once the field has
        // been enabled.
        m_staticIPAddrTextField.setEnabled(false);

        m_staticIPAddrTextField.addFocusListener(new FocusAdapter() {
            // An empty field fails the check as well: with no tokens, isIPValid returns false, so
            // leaving the field blank raises the dialog.
            public void focusLost(FocusEvent fe) {
                boolean valid =  isIPValid(m_staticIPAddrTextField.getText());
                if (valid == false) {
                    JOptionDialog dialog = new JOptionDialog();
                    dialog.showMessageDialog(m_vpnConnectionTab,
                            (String) m_connectionMap.get("validip"),
                    (String) m_connectionMap.get("information"),
                            JOptionPane.INFORMATION_MESSAGE,icon);
                    // Focus is pulled back to the field, which keeps the user in it until a valid
                    // address is entered or focus moves where this field cannot follow.
                    m_staticIPAddrTextField.requestFocus();
                }
            }
        });
        
        m_staticIPAddrTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent ke) {
                // The comparison is exact and untrimmed, so a field holding only spaces counts as
                // filled and enables both buttons.
                if(m_staticIPAddrTextField.getText().equals("")) {
                    m_vpnConnectionTab.getApplyButton().setEnabled(false);
                    m_vpnConnectionTab.getOkButton().setEnabled(false);
                } else {
                    m_vpnConnectionTab.getApplyButton().setEnabled(true);
                    m_vpnConnectionTab.getOkButton().setEnabled(true);
                }
            }
        });

        m_dynamicDNSServerRadioButton = new JRadioButton((String)
                m_connectionMap.get("Dynamic_DNSServers"));
        m_dynamicDNSServerRadioButton.setPreferredSize(new Dimension(365, 20));
        m_dynamicDNSServerRadioButton.setMaximumSize(new Dimension(365, 20));
        m_IPConfigPanel.add(Box.createHorizontalStrut(80));
        m_IPConfigPanel.add(m_dynamicDNSServerRadioButton);
        m_IPConfigPanel.add(Box.createHorizontalStrut(40));
        // Dynamic DNS is the starting state, matching the disabled primary and secondary fields
        // created below.
        m_dynamicDNSServerRadioButton.setSelected(true);
        m_dynamicDNSServerRadioButton.setFont(m_t2Font);
        m_dynamicDNSServerRadioButton.setActionCommand(
                "DynamicDNSServerRadioButton");
        m_dynamicDNSServerRadioButton.addActionListener(
                m_vpnRoutingTabListener);

        m_staticDNSServerRadioButton = new JRadioButton((String)
                m_connectionMap.get("Static_DNSServer"));
        m_staticDNSServerRadioButton.setPreferredSize(new Dimension(365, 20));
        m_staticDNSServerRadioButton.setMaximumSize(new Dimension(365, 20));
        m_IPConfigPanel.add(m_staticDNSServerRadioButton);
        m_staticDNSServerRadioButton.setFont(m_t2Font);
        m_staticDNSServerRadioButton.setActionCommand(
                "StaticDNSServerRadioButton");
        m_staticDNSServerRadioButton.addActionListener(
                m_vpnRoutingTabListener);

        // A separate group from the IP buttons, so the DNS choice is made independently of the IP
        // choice.
        ButtonGroup m_DNSBtnGroup = new ButtonGroup();
        m_DNSBtnGroup.add(m_dynamicDNSServerRadioButton);
        m_DNSBtnGroup.add(m_staticDNSServerRadioButton);

        m_primaryDNSPanel = new JPanel();
        m_primaryDNSPanel.setPreferredSize(new Dimension(370, 30));
        m_primaryDNSPanel.setMaximumSize(new Dimension(370, 30));
        BoxLayout m_primaryDNSBox = new BoxLayout(m_primaryDNSPanel,
                BoxLayout.X_AXIS);
        m_IPConfigPanel.add(Box.createHorizontalStrut(30));
        m_IPConfigPanel.add(m_primaryDNSPanel);

        m_primaryDNSLabel = new JLabel((String) m_connectionMap.get("Primary_DNSServer"));
        m_primaryDNSLabel.setPreferredSize(new Dimension(180, 20));
        m_primaryDNSLabel.setMaximumSize(new Dimension(180, 20));
        m_primaryDNSPanel.add(m_primaryDNSLabel);
        m_primaryDNSLabel.setFont(m_t2Font);

        m_primaryDNSTextField = new JTextField("");
        m_primaryDNSTextField.setPreferredSize(new Dimension(180, 20));
        m_primaryDNSTextField.setMaximumSize(new Dimension(180, 20));
        m_primaryDNSPanel.add(m_primaryDNSTextField);
        m_primaryDNSTextField.setEnabled(false);

        // Same validation as the static address field, with the same empty-field behaviour.
        m_primaryDNSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                boolean valid = isIPValid(m_primaryDNSTextField.getText());
                if (valid == false) {
                    JOptionDialog dialog = new JOptionDialog();
                    dialog.showMessageDialog(m_vpnConnectionTab,
                            (String) m_connectionMap.get("validip"),
                    (String) m_connectionMap.get("information"),
                            JOptionPane.INFORMATION_MESSAGE,icon);
                    m_primaryDNSTextField.requestFocus();
                }
            }
        });

        // Apply and OK follow this field alone, so a later keystroke here can override what the
        // other fields' key handlers decided.
        m_primaryDNSTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent kd) {
                if (m_primaryDNSTextField.getText().equals("")) {
                    m_vpnConnectionTab.getApplyButton().setEnabled(false);
                    m_vpnConnectionTab.getOkButton().setEnabled(false);
                } else {
                    m_vpnConnectionTab.getApplyButton().setEnabled(true);
                    m_vpnConnectionTab.getOkButton().setEnabled(true);
                }
            }
        });
        
        m_secondaryDNSPanel = new JPanel();
        m_secondaryDNSPanel.setPreferredSize(new Dimension(370, 30));
        m_secondaryDNSPanel.setMaximumSize(new Dimension(370, 30));
        BoxLayout m_secondaryDNSBox = new BoxLayout(m_secondaryDNSPanel,
                BoxLayout.X_AXIS);
        m_IPConfigPanel.add(m_secondaryDNSPanel);

        m_secondaryDNSLabel = new JLabel((String)
                m_connectionMap.get("Secondary_DNSServer"));
        m_secondaryDNSLabel.setPreferredSize(new Dimension(180, 20));
        m_secondaryDNSLabel.setMaximumSize(new Dimension(180, 20));
        m_secondaryDNSPanel.add(m_secondaryDNSLabel);
        m_secondaryDNSLabel.setFont(m_t2Font);

        m_secondaryDNSTextField = new JTextField("");
        m_secondaryDNSTextField.setPreferredSize(new Dimension(180, 20));
        m_secondaryDNSTextField.setMaximumSize(new Dimension(180, 20));
        m_secondaryDNSPanel.add(m_secondaryDNSTextField);
        m_secondaryDNSTextField.setEnabled(false);

        // The secondary server is validated as strictly as the primary, so it cannot be left empty
        // once focused while enabled.
        m_secondaryDNSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                boolean valid = isIPValid(m_secondaryDNSTextField.getText());
                if (valid == false) {
                    JOptionDialog dialog = new JOptionDialog();
                    dialog.showMessageDialog(m_vpnConnectionTab,
                            (String) m_connectionMap.get("validip"),
                    (String) m_connectionMap.get("information"),
                            JOptionPane.INFORMATION_MESSAGE,icon);
                    m_secondaryDNSTextField.requestFocus();
                }
            }
        });

        // Clearing this field disables Apply and OK even when the primary field is filled.
        m_secondaryDNSTextField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent kd) {
                if (m_secondaryDNSTextField.getText().equals("")) {
                    m_vpnConnectionTab.getApplyButton().setEnabled(false);
                    m_vpnConnectionTab.getOkButton().setEnabled(false);
                } else {
                    m_vpnConnectionTab.getApplyButton().setEnabled(true);
                    m_vpnConnectionTab.getOkButton().setEnabled(true);
                }
            }
        });

        m_headerCompressCheckBox = new JCheckBox((String)
                m_connectionMap.get("Header_compression"));
        m_headerCompressCheckBox.setPreferredSize(new Dimension(360, 30));
        m_headerCompressCheckBox.setMaximumSize(new Dimension(360, 30));
        m_IPConfigPanel.add(m_headerCompressCheckBox);
        // Compression starts on; updateGUI replaces this with the stored value when a connection
        // is loaded.
        m_headerCompressCheckBox.setSelected(true);
        m_headerCompressCheckBox.setFont(m_t2Font);
        // Unlike the other handlers, this one enables only Apply and leaves OK as it is.
        m_headerCompressCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                m_vpnConnectionTab.getApplyButton().setEnabled(true);
            }
        });
        // Only the titled routing panel is added to this tab; all other widgets sit inside it.
        this.add(m_routingTabPanel);
    }
    
    /**
     * Appends each stored APN to the combo box and selects the one flagged as default; with
     * several defaults, the last one wins because each match overwrites the selection. With no
     * default, the first entry is selected.
     */
    private void displayAPNs() {
        m_apnComboBox.revalidate();
//      Add available APNs to combo box
        boolean defaultApn = false;
        try {
            APNResourceManager res = new APNResourceManager();
            List apnList = res.getAllAPN();
            for (int i = 0; i < apnList.size(); i ++) {
                    APNInfo info = (APNInfo) apnList.get(i);
                    m_apnComboBox.addItem(info);
                    if (info.isDefaultAPN()) {
                        defaultApn = true;
                        m_apnComboBox.setSelectedIndex(i);
                    }
            }
            // The size check skips the fallback selection for an empty list, where index 0 would
            // still be the trailing "default" entry not yet added.
            if (defaultApn == false && apnList.size() > 0) {
                m_apnComboBox.setSelectedIndex(0);
            }
        } catch (java.io.IOException e) {
            // On a read failure the message is shown and the method still appends the "default"
            // entry below, so the combo box is never left empty.
            MessageHandler.getMessageHandler().displayMessage("MMI_9005");
        }
        // Added after the stored APNs, so its index equals the list size and never clashes with
        // the positions that updateGUI matches by name.
        m_apnComboBox.addItem(new APNInfo("default", "", "", false, false));
    }

    public boolean isIPValid(String ipMask) {
        boolean result = true;
        try {
            // StringTokenizer skips empty tokens, so "1..2.3.4" yields four tokens and passes.
            StringTokenizer st = new StringTokenizer(ipMask, ".");
            String one = st.nextToken();
            String two = st.nextToken();
            String three = st.nextToken();
            String four = st.nextToken();
            int numOne = Integer.parseInt(one);
            int numTwo = Integer.parseInt(two);
            int numThree = Integer.parseInt(three);
            int numFour = Integer.parseInt(four);
            if (st.hasMoreTokens() || numOne < 0 || numOne > 255
                    || numTwo < 0 || numTwo > 255
                    || numThree < 0 || numThree > 255
                    || numFour < 0 || numFour > 255) {
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Gets VPNConnectionTab
     * @return m_vpnConnectionTab
     */
    public VPNConnectionTab getVPNConnectionTab() {
        return m_vpnConnectionTab;
    }

    /**
     * Gets static IP address text field
     * @return m_staticIPAddrTextField
     */
    public JTextField getStaticIPAddrTextField() {
        return m_staticIPAddrTextField;
    }

    /**
     * Gets Primary DNSTextField
     * @return m_primaryDNSTextField
     */
    public JTextField getPrimaryDNSTextField() {
        return m_primaryDNSTextField;
    }
    
    /**
     * Gets Secondary DNSTextField
     * @return m_secondaryDNSTextField
     */
    public JTextField getSecondaryDNSTextField() {
        return m_secondaryDNSTextField;
    }
    
    /**
     * Gets Static IP Address Radio Button
     * @return m_staticIPAddrRadioButton
     */
    public JRadioButton getStaticIPAddrRadioButton() {
        return m_staticIPAddrRadioButton;
    }
    
    /**
     * Gets Dynamic IP Address Radio Button
     * @return m_dynamicIPAddrRadioButton
     */
    public JRadioButton getDynamicIPAddrRadioButton() {
        return m_dynamicIPAddrRadioButton;
    }
    
    /**
     * Gets Static DNSServer RadioButton.
     * @return m_staticDNSServerRadioButton
     */
    
    public JRadioButton getStaticDNSServerRadioButton() {
        return m_staticDNSServerRadioButton;
    }

    /**
     * Gets DynamicDNSServerRadioButton.
     * @return m_dynamicDNSServerRadioButton
     */
    
    public JRadioButton getDynamicDNSServerRadioButton() {
        return m_dynamicDNSServerRadioButton;
    }
    
    /**
     * Items are APNInfo objects in stored order, followed by one trailing "default" entry.
     */
    public JComboBox getApnComboBox() {
        return m_apnComboBox;
    }
    
    public JCheckBox getHeaderCompressCheckBox() {
        return m_headerCompressCheckBox;
    }

    /**
     * Blanking the fields first keeps values from the previously shown connection from lingering
     * in fields this connection does not fill, such as the static address in dynamic mode.
     */
    private void clearGUIData() {
        m_staticIPAddrTextField.setText("");
        m_primaryDNSTextField.setText("");
        m_secondaryDNSTextField.setText("");
    }
    /**
     * Reloads every widget from the service manager's current connection. When there is none, the
     * page is left with blank fields and disabled Apply and OK.
     */
    public void updateGUI() {
                
        clearGUIData();
        
        System.out.println("ConnectionRoutingTab.updateGUI()");
        m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        ConnectionInfo conInfo = m_objCNMServiceManager.getCurrentConnectionInfo();
        System.out.println("ConnectionRoutingTab.updateGUI() saaaaaaaaaam" +
                conInfo);
        if(conInfo != null) {
            System.out.println("ConnectionQualityTab.updateGUI()"+conInfo.getConnectionQOS());
            // Emptying the combo box before refilling it keeps the APN entries from being appended
            // a second time.
            removeAPNs();
            displayAPNs();
            m_apnComboBox.revalidate();
            try {
                APNResourceManager res = new APNResourceManager();
                // The list is read again and matched by position, which assumes it comes back in
                // the same order displayAPNs used; index i then points at the same APN in the
                // combo box.
                List apnList = res.getAllAPN();
                for (int i = 0; i < apnList.size(); i ++) {
                    APNInfo info = (APNInfo) apnList.get(i);
                    // The comparison ignores case. When no name matches, the default selection
                    // made by displayAPNs stays; when several match, the last one wins.
                    if (info.getAPNName().equalsIgnoreCase(conInfo.getAPNName())) {
                        m_apnComboBox.setSelectedIndex(i);
                    }
                }
            } catch (java.io.FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            } catch (java.io.IOException ie) {
                ie.printStackTrace();
            }
            m_apnComboBox.revalidate();
            m_headerCompressCheckBox.setSelected(conInfo.getHeaderCompression());
            System.out.println("ConnectionRoutingTab.updateGUI() conInfo Mode "+conInfo.getIPMode());
            // Any mode other than "dynamic" in any case is shown as static, with the stored
            // address filled in.
            if (conInfo.getIPMode().equalsIgnoreCase("dynamic")) {
                // Calling setSelected programmatically does not fire the radio button's action
                // listener, so the matching text field is enabled or disabled here directly.
                m_dynamicIPAddrRadioButton.setSelected(true);
                m_staticIPAddrTextField.setEnabled(false);
            } else {
                m_staticIPAddrRadioButton.setSelected(true);
                m_staticIPAddrTextField.setEnabled(true);
                m_staticIPAddrTextField.setText(conInfo.getStaticIPAddress());
            }System.out.println("VPNRoutingTab.updateGUI()"+conInfo.getDNSState());
            // A null DNS state falls into the static branch, which enables both server fields and
            // fills them with the stored addresses.
            if(conInfo.getDNSState()!= null && conInfo.getDNSState().equalsIgnoreCase("dynamic")) {
                m_dynamicDNSServerRadioButton.setSelected(true);
                m_primaryDNSTextField.setEnabled(false);
                m_secondaryDNSTextField.setEnabled(false);
            } else {
                m_staticDNSServerRadioButton.setSelected(true);
                m_primaryDNSTextField.setEnabled(true);
                m_secondaryDNSTextField.setEnabled(true);
                m_primaryDNSTextField.setText(conInfo.getPrimaryDNSIPAddress());
                m_secondaryDNSTextField.setText(conInfo.getSecondaryDNSIPAddress());
            }
        }
        // Repopulating and selecting in the combo box can reach its action handler, which may
        // enable the buttons. Disabling them last leaves Apply and OK off until the user edits
        // something.
        m_vpnConnectionTab.getApplyButton().setEnabled(false);
        m_vpnConnectionTab.getOkButton().setEnabled(false);
    }
        
    /**
     * Used only before displayAPNs in updateGUI, so each refresh starts from an empty combo box.
     */
    private void removeAPNs() {
        m_apnComboBox.removeAllItems();
        m_apnComboBox.revalidate();
    }
}
