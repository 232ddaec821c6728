/*
 * Builds and shows a modal Swing dialog for setting a DHCP server on or off, its address pool
 * ("From" and "To" octets) and subnet mask, and NAT on or off, with every label taken from the
 * "ConfigureDHCPScreen" resource map. getConfigureDHCPScreen runs the private constructor, which
 * loads the map and calls createGUI. createGUI lays out the panels, attaches one DHCPOkListener to
 * the OK, Cancel and Help buttons, centres the dialog and then asks CIFManager to read the device
 * details. The caller must then call updateUIWithDataFromUT, which reads the feature list and
 * status values, fills the radio buttons and octet fields, attaches range listeners to the fields
 * and finally shows the dialog. The static m_JDialog is shared by all instances and is replaced
 * each time a new screen is built.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.bo.EthernetFeatureHolder;
import com.weldazo.cif.event.DHCPOkListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.TextFiledFocusListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureDHCPScreen
{
    private JPanel m_jpUpperPAnel;
    
    private JPanel m_jpButtonPAnel;
    
    /**
     * DHCP "off" choice; getDHCPStatus selects it when the first DHCP status value is "0" or "1".
     * Public so that code holding this screen, such as the OK listener, can read the choice.
     */
    public JRadioButton m_jrOffRadioButon;
    
    /**
     * NAT "off" choice; getNatStatus selects it when the NAT status value is "0". It sits in the
     * same ButtonGroup as m_jrNatOnButton.
     */
    public JRadioButton m_jrNAtOffRadioButton;
    
    public JTextField m_jt2nddnsField4;
    
    public JTextField m_jt2nddnsField3;
    
    public JTextField m_jt2nddnsField2;
    
    public JTextField m_jt2nddnsField1;
    
    public JLabel m_jl2nddnsLabel;
    
    public JTextField m_jt1stdnsField4;
    
    public JTextField m_jt1stdnsField3;
    
    public JTextField m_jt1stdnsField2;
    
    public JTextField m_jt1stdnsField1;
    
    
    /**
     * Subnet mask octet fields, filled from the third entry of the DHCP address status. Each
     * accepts at most three characters, and only the fourth is editable.
     */
    public JTextField m_jtSubnetIp4;
    public JTextField m_jtSubnetIp3;
    public JTextField m_jtSubnetIp2;
    public JTextField m_jtSubnetIp1;
    private JPanel m_jpSubnetPanel;
    
    private JLabel m_jlSubnetMaskLabel;
    
    
    /**
     * Upper bound of the pool. The first three octets are read-only and take the low address's
     * first three octets, so only the last octet of the range end can be typed.
     */
    public JTextField m_jtToIp4;
    public JTextField m_jtToIp3;
    public JTextField m_jtToIp2;
    public JTextField m_jtToIp1;
    public JLabel m_jlToLable;
    
    /**
     * Lower bound of the pool, one field per octet with a three-character limit. In
     * updateUIWithDataFromUT each field's listener also receives the matching "To" field.
     */
    public JTextField m_jtFromIp4;
    public JTextField m_jtFromIp3;
    public JTextField m_jtFromIp2;
    public JTextField m_jtFromIp1;
    private JLabel m_jlFromLabel;
    
    private JPanel m_jpToPanel;
    private JPanel m_jpFromPAnel;
    
    public JButton m_jbHelpButton;
    private JButton m_jbCancelButton;
    
    private JButton m_jbOkButton;
    public JRadioButton m_jrNatOnButton;
    public JRadioButton m_jrOnradiobutton;
    public JPanel m_JPNatPanel;
    
    public JPanel m_jpDNSServerPAnel;
    
    public JPanel m_jpDHCPAddressPAnel;
    
    private JPanel m_jpServerPAnel;
    
    /**
     * Static, so it holds only the dialog of the most recently built screen, and disposeDialog
     * acts on that dialog. Each call to createGUI replaces it.
     */
    public static JDialog m_JDialog;
    private static ConfigureDHCPScreen dhcpObj;
    /**
     * Maps resource keys such as "okbtn" or "natTitle" to display strings. When the resource file
     * is missing it is an empty map, so every lookup returns null and the components get no text.
     */
    private Map mapping = null;
    /**
     * Set to true by getAvaialableFeatures and never reset to false. In this class only natSupport
     * changes behaviour: it decides whether NAT details are read and whether the NAT panel stays
     * enabled.
     */
    public boolean dhcpSupport = false;
    public boolean natSupport = false;
    public boolean dnsserverSupport = false;
    /**
     * Raw feature tokens from EthernetFeatureHolder. They start as empty strings so that the
     * equalsIgnoreCase tests still run, and fail, when no feature list is available.
     */
    private String m_strdhcpSupport = "";
    private String m_strnatSupport = "";
    private String m_strdnsserverSupport = "";
    /**
     * Filled by updateScreen with the NAT panel's children (both radio buttons and their spacer
     * struts) when NAT is unsupported.
     */
    private Component  natComponents[] ;
    /**
     * Most recent instance built by getConfigureDHCPScreen; it is overwritten on every call.
     */
    private static ConfigureDHCPScreen screen = null;
    
    /**
     * Single listener for all three buttons. It is built with a reference to this screen, which
     * gives it access to the public fields.
     */
    DHCPOkListener obj = null;
    /**
     * Loads the screen resources and builds the dialog.
     * 
     */
    private ConfigureDHCPScreen() 
    {
        // Resource loading comes before createGUI because every label, title and button text is
        // looked up in mapping during layout.
        try 
        {
                mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
        }
        catch (FileNotFoundException fileNotFoundException)
        {
            // A missing resource file is reported through the message handler with key "MMI_9001".
            // An empty map is then used so that the dialog can still be built, with null texts.
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage("MMI_9001");
            mapping = new HashMap();
        }
        
        // createGUI declares FileNotFoundException. If it is thrown, the stack trace is printed
        // and construction still completes, so the caller always gets an instance.
        try
        {
            createGUI();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * The Method to create the ConfigureDHCPScreen object 
     * @return ConfigureDHCPScreen object
     * 
     */
    public static ConfigureDHCPScreen getConfigureDHCPScreen() 
    { 
        // Each call builds a fresh instance and a fresh dialog rather than reusing an earlier one,
        // and it replaces both the static screen and the static m_JDialog.
        screen=new ConfigureDHCPScreen();
        return screen;
    }
    
    
    /**
     * Order matters: the feature flags are read first because natSupport decides whether NAT
     * details are requested from CIFManager at all. The DHCP status and addresses are applied in
     * every case, and the NAT radio buttons only when NAT is supported.
     */
    private void chkImplementedFeatures() 
    {
        getAvaialableFeatures();
        getDHCPStatus();
        getDHCPAddress();
        if(natSupport)
        {
            CIFManager.getCIFManager().readINNATDetails();
            getNatStatus();
        }
        
    }
    
    /**
     * Asks CIFManager to read the IP-availability and DHCP screen details. It is called as the
     * last step of createGUI, so these reads come before any status getter that
     * updateUIWithDataFromUT uses.
     */
    private void retrieveDataFromUT() 
    {
        CIFManager.getCIFManager().readINIPAVAILDetails();
        CIFManager.getCIFManager().readDHCPScreenDetails();
        
    }
    
    /**
     * Positions 0, 1 and 2 of the feature list carry the DHCP, NAT and DNS tokens, compared
     * case-insensitively. For example, a list of ["DHCP", "", "dns"] sets dhcpSupport and
     * dnsserverSupport and leaves natSupport false, which disables the NAT panel.
     */
    private void getAvaialableFeatures()
    {   
        ArrayList avaliableFeatureList = EthernetFeatureHolder.getFeatureList();
        // When no list is available, all three strings stay empty, every flag stays false and
        // updateScreen greys out the NAT controls.
        if(avaliableFeatureList!=null)
        {
            // A non-null list must hold at least three entries; a shorter one throws
            // IndexOutOfBoundsException here.
            m_strdhcpSupport = (String)avaliableFeatureList.get(0);
            m_strnatSupport = (String)avaliableFeatureList.get(1);
            m_strdnsserverSupport = (String)avaliableFeatureList.get(2);
            
            System.out.println("ConfigureDHCPScreen.getAvaialableFeatures()");
            System.out.println("----------------------------------------");
            System.out.println("m_strdhcpSupport :: "+m_strdhcpSupport);
            System.out.println("m_strnatSupport :: "+m_strnatSupport);
            System.out.println("m_strdnsserverSupport :: "+m_strdnsserverSupport);
            System.out.println("----------------------------------------");
        }
        
        if(m_strdhcpSupport.equalsIgnoreCase("dhcp"))
        {
            dhcpSupport = true;
        }
        if(m_strnatSupport.equalsIgnoreCase("nat"))
        {
            natSupport=true;
        }
        if(m_strdnsserverSupport.equalsIgnoreCase("dns"))
        {
            dnsserverSupport=true;
        }
        
        System.out.println("----- flags :: ");
        System.out.println("dhcpSupport :: "+dhcpSupport);
        System.out.println("natSupport :: "+natSupport);
        System.out.println("dnsserverSupport :: "+dnsserverSupport);
        
        // The screen is adjusted right after the flags are computed, so disabled controls are in
        // place before the dialog is shown.
        updateScreen();
    }
    
    /**
     * Public so that it can also be called from outside. Only the NAT case acts: when NAT is
     * unsupported, every direct child of the NAT panel is disabled, which leaves both NAT radio
     * buttons unclickable.
     */
    public void updateScreen() 
    {
        if(!dhcpSupport)
        {
        }
        if(!natSupport)
        {
            natComponents = m_JPNatPanel.getComponents();
            for(int i=0; i<natComponents.length; i++)
                natComponents[i].setEnabled(false);
            
        }
        
        
    }
    
    /**
     * Uses only the first element of CIFManager's DHCP status list. Both "0" and "1" select Off
     * and "2" selects On. Any other value leaves the new button group with neither button
     * selected.
     */
    private void getDHCPStatus() 
    {
        String defDhcpValue="0";
        String dhcpStatus=CIFManager.getCIFManager().getINDHCPStatus().get(0);
        if(dhcpStatus.equals("1")||dhcpStatus.equals("0"))
        {
            m_jrOffRadioButon.setSelected(true);
        }
        else if(dhcpStatus.equals("2"))
        {
            m_jrOnradiobutton.setSelected(true);
        }
        
    }
    
    /**
     * NAT uses a different coding from DHCP: "1" selects On and "0" selects Off. Other values
     * leave the current selection unchanged.
     */
    public void getNatStatus() 
    {
        String defNatValue="0";
        String natStatus=CIFManager.getCIFManager().getINNATStatus().get(0);
        if(natStatus.equals("1"))
        {
            m_jrNatOnButton.setSelected(true);
        }
        else if(natStatus.equals("0"))
        {
            m_jrNAtOffRadioButton.setSelected(true);
        }
        
    }
    
    private List IPaddressTokenizer(String tobeTokenized)
    {
        StringTokenizer ipToken = new StringTokenizer(tobeTokenized,".");
        List ipTokenList = new ArrayList();
        
        // The count is taken once before the loop because countTokens shrinks as nextToken
        // consumes tokens.
        int count = ipToken.countTokens();
        
        for (int i=0; i<count; i++)
        {
            ipTokenList.add(i, ipToken.nextToken());
            
        }
        return ipTokenList;
    }
    
    /**
     * Takes entries 0, 1 and 2 of the DHCP address status as the low address, high address and
     * subnet mask. The list must hold at least three strings.
     */
    private void getDHCPAddress() 
    {
        ArrayList addr;
        addr=CIFManager.getCIFManager().getINDHCPADDRStatus();
        String lowAddrStr=(String)addr.get(0);
        String highAddrStr=(String)addr.get(1);
        String subMaskStr=(String)addr.get(2);
        
        List lowAddrVal= IPaddressTokenizer(lowAddrStr);
        
        List highAddrVal= IPaddressTokenizer(highAddrStr);
        
        List submaskVal= IPaddressTokenizer(subMaskStr);
        
        if(lowAddrVal!=null)
        {
            if(lowAddrVal.size()>=4)
            {
                m_jtFromIp1.setText((String)lowAddrVal.get(0));
                m_jtFromIp2.setText((String)lowAddrVal.get(1));
                m_jtFromIp3.setText((String)lowAddrVal.get(2));
                m_jtFromIp4.setText((String)lowAddrVal.get(3));
                
                // The first three To octets are copied from the low address, which matches those
                // To fields being read-only.
                m_jtToIp1.setText((String)lowAddrVal.get(0));
                m_jtToIp2.setText((String)lowAddrVal.get(1));
                m_jtToIp3.setText((String)lowAddrVal.get(2));
            }
        }
        if(highAddrVal!=null)
        {
            m_jtToIp4.setText((String)highAddrVal.get(0));
        }
        if(submaskVal!=null)
        {
            // The mask is copied only when it has four or more parts. A shorter mask leaves all
            // four subnet fields empty.
            if(submaskVal.size()>=4)
            {
                m_jtSubnetIp1.setText((String)submaskVal.get(0));
                m_jtSubnetIp2.setText((String)submaskVal.get(1));
                m_jtSubnetIp3.setText((String)submaskVal.get(2));
                m_jtSubnetIp4.setText((String)submaskVal.get(3));
                
            }
        }
        
    }
    
    /** Creates the gui dynamically.
     */
    public void createGUI() throws FileNotFoundException 
    {
        // The listener is created first because the three buttons register it later in this
        // method.
        obj=new DHCPOkListener(this);
        
        // to create a JDialog Frame
        
        m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // Closing the window disposes the dialog instead of only hiding it.
        m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Create an EtchedBorde
        EtchedBorder etchedBorder1 = new EtchedBorder(EtchedBorder.LOWERED);
        
        /**
         * Create the Main PAnel for the Dialog
         */
        JPanel jpMainPAnel = new JPanel();
        // The main panel stacks the upper settings panel above the button bar.
        BoxLayout boxLayout = new BoxLayout(jpMainPAnel, BoxLayout.Y_AXIS);
        jpMainPAnel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        jpMainPAnel.setLayout(boxLayout);
        jpMainPAnel.setMaximumSize(new Dimension(500,320));
        
        /** to create a Upper Panel*/
        m_jpUpperPAnel = new JPanel();
        BoxLayout boxLayout1 = new BoxLayout(m_jpUpperPAnel,BoxLayout.Y_AXIS);
        m_jpUpperPAnel.setLayout(boxLayout1);
        m_jpUpperPAnel.setMaximumSize(new Dimension(480,265));
        
        // The compound border puts an etched line around the upper panel and inner padding on the
        // bottom and left.
        m_jpUpperPAnel.setBorder(BorderFactory.createCompoundBorder(new EtchedBorder(), BorderFactory.createEmptyBorder(0, 10, 10, 0)));
        
        
        m_jpServerPAnel = new JPanel();
        
        // The server panel's minimum, preferred and maximum sizes are all 450x45, so BoxLayout
        // cannot stretch or squeeze it.
        BoxLayout serverLayout = new BoxLayout(m_jpServerPAnel, BoxLayout.X_AXIS);
        m_jpServerPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpServerPAnel.setAlignmentY(Component.TOP_ALIGNMENT);
        m_jpUpperPAnel.add(Box.createVerticalStrut(5));
        m_jpUpperPAnel.add(m_jpServerPAnel);
        m_jpServerPAnel.setLayout(serverLayout);
        m_jpServerPAnel.setMaximumSize(new Dimension(450,45));
        m_jpServerPAnel.setPreferredSize(new Dimension(450,45));
        m_jpServerPAnel.setMinimumSize(new Dimension(450,45));
        m_jpServerPAnel.setBorder(BorderFactory.createTitledBorder(etchedBorder1,(String) mapping.get("DHCPtitle")));
        
        /**
         * To Include the m_jrOnradiobutton to  the m_jpServerPAnel
         */
        m_jrOnradiobutton = new JRadioButton();       
        m_jpServerPAnel.add(Box.createHorizontalStrut(34));
        m_jpServerPAnel.add(m_jrOnradiobutton);
        m_jrOnradiobutton.setText((String) mapping.get("dhcponradiobtn"));
        m_jrOnradiobutton.setFont(ConstantClass.T3FONT);
        
        /**
         * To Include the m_jrOffRadioButon to  the m_jpServerPAnel
         */
        
        m_jrOffRadioButon = new JRadioButton();
        m_jpServerPAnel.add(Box.createHorizontalStrut(25));
        m_jpServerPAnel.add(m_jrOffRadioButon);
        m_jrOffRadioButon.setText((String) mapping.get("dhcpoffbtn"));
        m_jrOffRadioButon.setFont(ConstantClass.T3FONT);
        
        // The group makes DHCP On and Off mutually exclusive. Until a selection is made, neither
        // button is selected.
        ButtonGroup dhcpGroup = new ButtonGroup();
        
        dhcpGroup.add(m_jrOnradiobutton);
        dhcpGroup.add(m_jrOffRadioButon);
        
        m_jpDHCPAddressPAnel = new JPanel();        
        BoxLayout boxLayoutdhcp = new BoxLayout(m_jpDHCPAddressPAnel, BoxLayout.Y_AXIS);
        m_jpDHCPAddressPAnel.setLayout(boxLayoutdhcp);
        m_jpDHCPAddressPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpDHCPAddressPAnel.setAlignmentY(Component.TOP_ALIGNMENT);
        m_jpUpperPAnel.add(Box.createVerticalStrut(5));
        m_jpUpperPAnel.add(m_jpDHCPAddressPAnel);
        m_jpDHCPAddressPAnel.setBorder(BorderFactory.createTitledBorder(etchedBorder1,(String) mapping.get("DHCPAddressTitle"),TitledBorder.LEADING, TitledBorder.TOP));
        m_jpDHCPAddressPAnel.setMaximumSize(new Dimension(450,143));
        
        /**
         * The from PAnel
         */
        m_jpFromPAnel= new JPanel();
        m_jpFromPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpFromPAnel.setAlignmentY(Component.TOP_ALIGNMENT);
        // This single FlowLayout object is reused by the From, To and subnet rows, so all three
        // rows align left with 5-pixel gaps.
        FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT,5,5);
        
        m_jpFromPAnel.setLayout(flowLayout);
        m_jpDHCPAddressPAnel.add(m_jpFromPAnel);
        m_jpFromPAnel.setMaximumSize(new Dimension(450,40));
        
        /**
         * The from Label
         */
        m_jlFromLabel= new JLabel();
        m_jlFromLabel.setPreferredSize(new Dimension(85,20));
        m_jpFromPAnel.add(m_jlFromLabel);
        m_jlFromLabel.setText((String)mapping.get("fromlabel"));
        m_jlFromLabel.setFont(ConstantClass.T3FONT);
        
        /**
         * from IP text fields
         */
        m_jtFromIp1= new JTextField();
        // Each octet field gets its own LimitedLengthDocument(3), because a Swing Document holds
        // one text content and a shared one would make the fields show the same text.
        LimitedLengthDocument  headerDocument8 = new LimitedLengthDocument(3);
        m_jtFromIp1.setDocument(headerDocument8);
        m_jpFromPAnel.add(m_jtFromIp1);
        m_jtFromIp1.setPreferredSize(new Dimension(40,20));
        
        m_jtFromIp2= new JTextField();
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtFromIp2.setDocument(headerDocument8);
        m_jpFromPAnel.add(m_jtFromIp2);
        m_jtFromIp2.setPreferredSize(new Dimension(40,20));
        
        m_jtFromIp3= new JTextField();
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtFromIp3.setDocument(headerDocument8);
        m_jpFromPAnel.add(m_jtFromIp3);
        m_jtFromIp3.setPreferredSize(new Dimension(40,20));
        
        m_jtFromIp4= new JTextField();
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtFromIp4.setDocument(headerDocument8);
        m_jpFromPAnel.add(m_jtFromIp4);
        m_jtFromIp4.setPreferredSize(new Dimension(40,20));
        /**
         * The to PAnel .
         */
        m_jpToPanel= new JPanel();
        m_jpToPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpToPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        m_jpToPanel.setLayout(flowLayout);
        m_jpDHCPAddressPAnel.add(m_jpToPanel);
        m_jpToPanel.setMaximumSize(new Dimension (450,20));
        
        /**
         * The to Label .
         */
        m_jlToLable= new JLabel();
        m_jlToLable.setPreferredSize(new Dimension(85,20));
        m_jpToPanel.add(m_jlToLable);
        m_jlToLable.setText((String)mapping.get("toLabel"));
        m_jlToLable.setFont(ConstantClass.T3FONT);
        
        /**
         * To IP .
         */
        m_jtToIp1= new JTextField();
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtToIp1.setDocument(headerDocument8);
        // The first three To octets are not editable; their values come from the From fields.
        m_jtToIp1.setEditable(false);
        m_jpToPanel.add(m_jtToIp1);
        m_jtToIp1.setPreferredSize(new Dimension(40,20));
        
        m_jtToIp2= new JTextField();
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtToIp2.setDocument(headerDocument8);
        m_jtToIp2.setEditable(false);
        m_jpToPanel.add(m_jtToIp2);
        m_jtToIp2.setPreferredSize(new Dimension(40,20));
        
        m_jtToIp3= new JTextField();
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtToIp3.setDocument(headerDocument8);
        m_jtToIp3.setEditable(false);
        m_jpToPanel.add(m_jtToIp3);
        m_jtToIp3.setPreferredSize(new Dimension(40,20));
        
        m_jtToIp4= new JTextField();
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtToIp4.setDocument(headerDocument8);
        // The last To octet is the only editable To field and sets the top of the pool.
        m_jpToPanel.add(m_jtToIp4);
        m_jtToIp4.setPreferredSize(new Dimension(40,20));
        
        /**
         * The subnet PAnel .
         */
        JPanel subnetPAnel= new JPanel();
        subnetPAnel.setLayout(flowLayout);
        subnetPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
        subnetPAnel.setPreferredSize(new Dimension(350,46));
        subnetPAnel.setMaximumSize(new Dimension(400,46));
        subnetPAnel.setMinimumSize(new Dimension(350,46));
        m_jpDHCPAddressPAnel.add(subnetPAnel);
        
        /**
         * The subnet mask label
         */
        m_jlSubnetMaskLabel = new JLabel();
        m_jlSubnetMaskLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jlSubnetMaskLabel.setAlignmentY(Component.TOP_ALIGNMENT);
        subnetPAnel.add(m_jlSubnetMaskLabel);
        m_jlSubnetMaskLabel.setPreferredSize(new Dimension(80,45));
        // Wrapping the label in HTML lets a long subnet caption wrap across lines within the 80x45
        // label.
        m_jlSubnetMaskLabel.setText("<html>"+(String)mapping.get("subnetLabel")+"</html>");
        m_jlSubnetMaskLabel.setFont(ConstantClass.T3FONT);
        
        // The subnet PAnel for the IPS
        m_jpSubnetPanel = new JPanel();
        m_jpSubnetPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpSubnetPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        subnetPAnel.add(m_jpSubnetPanel,null);
        m_jpSubnetPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,8));
        m_jpSubnetPanel.setPreferredSize(new Dimension(300,40));
        m_jpSubnetPanel.setMaximumSize(new Dimension(450,20));
        
        m_jtSubnetIp1 = new JTextField();
        m_jtSubnetIp1.setEditable(false);
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtSubnetIp1.setDocument(headerDocument8);
        m_jpSubnetPanel.add(m_jtSubnetIp1);
        m_jtSubnetIp1.setPreferredSize(new Dimension(40,20));
        
        m_jtSubnetIp2 = new JTextField();
        m_jtSubnetIp2.setEditable(false);
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtSubnetIp2.setDocument(headerDocument8);
        m_jpSubnetPanel.add(m_jtSubnetIp2);
        m_jtSubnetIp2.setPreferredSize(new Dimension(40,20));
        
        m_jtSubnetIp3 = new JTextField();
        m_jtSubnetIp3.setEditable(false);
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtSubnetIp3.setDocument(headerDocument8);
        m_jpSubnetPanel.add(m_jtSubnetIp3);
        m_jtSubnetIp3.setPreferredSize(new Dimension(40,20));
        m_jtSubnetIp3.setAutoscrolls(false);
        m_jtSubnetIp4 = new JTextField();
        headerDocument8 = new LimitedLengthDocument(3);
        m_jtSubnetIp4.setDocument(headerDocument8);
        m_jpSubnetPanel.add(m_jtSubnetIp4);
        m_jtSubnetIp4.setPreferredSize(new Dimension(40,20));
        
        // The nat PAnel
        m_JPNatPanel = new JPanel();
        m_JPNatPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_JPNatPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        BoxLayout NatLayout = new BoxLayout(m_JPNatPanel, BoxLayout.X_AXIS);
        m_jpUpperPAnel.add(Box.createVerticalStrut(5));
        m_jpUpperPAnel.add(m_JPNatPanel);
        m_JPNatPanel.setLayout(NatLayout);
        m_JPNatPanel.setMaximumSize(new Dimension(450,50));
        // The NAT panel is built in every case; updateScreen later disables its contents when NAT
        // is unsupported.
        m_JPNatPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder1,(String) mapping.get("natTitle")));
        
        m_jrNatOnButton = new JRadioButton();
        m_JPNatPanel.add(Box.createHorizontalStrut(31)); 
        m_JPNatPanel.add(m_jrNatOnButton);
        m_jrNatOnButton.setText((String) mapping.get("natonradiobtn"));
        m_jrNatOnButton.setFont(ConstantClass.T3FONT);
        
        m_jrNAtOffRadioButton = new JRadioButton();
        m_JPNatPanel.add(Box.createHorizontalStrut(25));
        m_JPNatPanel.add(m_jrNAtOffRadioButton);
        m_jrNAtOffRadioButton.setText((String) mapping.get("natoffradiobtn"));
        m_jrNAtOffRadioButton.setFont(ConstantClass.T3FONT);
        
        ButtonGroup natGroup = new ButtonGroup();
        
        natGroup.add(m_jrNatOnButton);
        natGroup.add(m_jrNAtOffRadioButton);
        
        m_jpButtonPAnel = new JPanel();
        
        m_jpButtonPAnel.setBorder(new EtchedBorder());
        
        BoxLayout buttonPAnelLayout = new BoxLayout(m_jpButtonPAnel, BoxLayout.X_AXIS);
        m_jpButtonPAnel.setLayout(buttonPAnelLayout);
        m_jpButtonPAnel.setMaximumSize(new Dimension(500,40));
        m_jpButtonPAnel.setPreferredSize(new Dimension(500,40));
        m_jpButtonPAnel.setMinimumSize(new Dimension(500,40));
        
        /**
         * Help button properties
         */
        m_jbHelpButton = new JButton((String)mapping.get("helpbtn"));
        // The mnemonics let Alt+H, Alt+O and Alt+C trigger Help, OK and Cancel from the keyboard.
        m_jbHelpButton.setMnemonic('H');
        m_jbHelpButton.setFont(ConstantClass.T3FONT);
        m_jbHelpButton.setBorderPainted(true);
        m_jpButtonPAnel.add(Box.createHorizontalStrut(1));
        m_jpButtonPAnel.add(m_jbHelpButton);
        
        /**
         * Ok button properties
         */
        m_jbOkButton = new JButton((String)mapping.get("okbtn"));
        m_jbOkButton.setMnemonic('O');
        m_jbOkButton.setFont(ConstantClass.T3FONT);
        m_jbOkButton.setBorderPainted(true);
        // Glue absorbs the spare width, so Help stays at the left edge while OK and Cancel are
        // pushed to the right.
        m_jpButtonPAnel.add(Box.createGlue());
        m_jpButtonPAnel.add(m_jbOkButton);
        
        /**
         * Cancel button properties
         */
        m_jbCancelButton = new JButton((String)mapping.get("cancelbtn"));
        m_jbCancelButton.setMnemonic('C');
        m_jbCancelButton.setFont(ConstantClass.T3FONT);
        m_jbCancelButton.setBorderPainted(true);
        m_jpButtonPAnel.add(Box.createHorizontalStrut(1));
        m_jpButtonPAnel.add(m_jbCancelButton);
        m_jpButtonPAnel.add(Box.createHorizontalStrut(2));
        // The action commands "help", "ok" and "cancel" are what let the one shared listener tell
        // the three buttons apart.
        m_jbHelpButton.setActionCommand("help");
        m_jbOkButton.setActionCommand("ok");
        m_jbCancelButton.setActionCommand("cancel");
        m_jbOkButton.addActionListener(obj);
        m_jbCancelButton.addActionListener(obj);
        m_jbHelpButton.addActionListener(obj);
        
        // Set Alignments to panels
        m_jpUpperPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpUpperPAnel.setAlignmentY(Component.TOP_ALIGNMENT);
        m_jpButtonPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpButtonPAnel.setAlignmentY(Component.TOP_ALIGNMENT);
        
        // Add all panels to Main Panel
        jpMainPAnel.add(m_jpUpperPAnel);
        
        jpMainPAnel.add(Box.createVerticalStrut(10));
        jpMainPAnel.add(m_jpButtonPAnel);
        
        //To add the jpMainPAnel to the FormDailog
        m_JDialog.toFront();
        
        // The content pane uses BorderLayout, and the main panel fills its centre.
        m_JDialog.getContentPane().add(jpMainPAnel, BorderLayout.CENTER);
        
        // The size must be set before setLocation, because centring reads getWidth and getHeight.
        // On a 1920x1080 screen the 500x367 dialog is placed at ((1920-500)/2, (1080-367)/2) =
        // (710, 356).
        m_JDialog.setSize(500,367);
        m_JDialog.setTitle((String) mapping.get("screenTitle"));
        // Because the dialog is modal, the later setVisible(true) in updateUIWithDataFromUT blocks
        // until the dialog is hidden or disposed.
        m_JDialog.setModal(true);
        m_JDialog.setResizable(false);
        setLocation(m_JDialog);
        
        
        // The device reads happen as the last step of construction, so CIFManager has been asked
        // for the details before updateUIWithDataFromUT calls its status getters.
        retrieveDataFromUT();
        
    }
    
    // Method to dispose the main dialog
    public void disposeDialog()
    {
        // Acts on the static dialog, that is, the one belonging to the most recently built screen.
        m_JDialog.dispose();
    }
    
   /**
    * Centres the dialog on the primary screen using its current size.
    */
   private void setLocation(JDialog mJDialog) 
   {
       Double displayWidth = null;
       Double displayHeight = null;
       Toolkit kit = Toolkit.getDefaultToolkit();
       Dimension actualDimensions = kit.getScreenSize();
       displayHeight = new Double(actualDimensions.getHeight());
       displayWidth = new Double(actualDimensions.getWidth());
       // The conversion truncates any fraction of the screen size, and the integer division by two
       // below rounds down, so the dialog may sit one pixel off exact centre.
       int displayY = displayHeight.intValue();
       int displayX = displayWidth.intValue();
       int displayYSizeOfWindow = mJDialog.getHeight();
       int displayXSizeOfWindow = mJDialog.getWidth();
       mJDialog.setLocation((displayX-displayXSizeOfWindow)/2,(displayY-displayYSizeOfWindow)/2);
   }
    
    /**
     * Must be called after getConfigureDHCPScreen. It fills the controls, attaches the octet
     * listeners and then shows the modal dialog, so it returns only after the dialog closes.
     */
    public void updateUIWithDataFromUT() 
    {
        // The radio buttons and address fields are filled first; the remaining steps only attach
        // listeners.
        chkImplementedFeatures();
        ArrayList indnssrvStatus = new ArrayList();
        // lower and upper bound for each of the four octets
        List octetRange = new ArrayList();
        List dns1st = new ArrayList();
        List dns2nd = new ArrayList();
        ArrayList indhcpaddrStatus = new ArrayList();
        List fromip = new ArrayList();
        List toip = new ArrayList();
        List subnetmask=new ArrayList();
        
        indnssrvStatus = CIFManager.getCIFManager().getINDNSSRVStatus();
        indhcpaddrStatus = CIFManager.getCIFManager().getINDHCPADDRStatus();
        if(indnssrvStatus!=null)
        {
            if(indnssrvStatus.size()>=2)
            {
                String primary = (String)indnssrvStatus.get(0);
                String secondary = (String)indnssrvStatus.get(1);
                dns1st = IPaddressTokenizer(primary);
                dns2nd = IPaddressTokenizer(secondary);
            }
        }
        // This path needs four entries (low, high, mask and gateway), while getDHCPAddress needs
        // only three. With three entries the lists stay empty and are given the default bounds
        // below.
        if(indhcpaddrStatus!=null)
        {
            if(indhcpaddrStatus.size()>=4)
            {
                String low = (String)indhcpaddrStatus.get(0);
                String high = (String)indhcpaddrStatus.get(1);
                String subnet = (String)indhcpaddrStatus.get(2);
                String gateway = (String)indhcpaddrStatus.get(3);
                fromip = IPaddressTokenizer(low);
                toip = IPaddressTokenizer(high);
                subnetmask = IPaddressTokenizer(subnet);
            }
        }
        
        // octetRange is always empty at this point, so it always receives four pairs of bounds.
        // Pair k is at indices 2k and 2k+1; for example, the third octet uses indices 4 and 5,
        // which give "0" and "255".
        if(octetRange.size()==0)
        {
            octetRange.add(0,"0");
            octetRange.add(1,"255");
            octetRange.add(2,"0");
            octetRange.add(3,"255");
            octetRange.add(4,"0");
            octetRange.add(5,"255");
            octetRange.add(6,"0");
            octetRange.add(7,"255");
        }
        
        // An empty address list is filled with the same eight 0/255 bounds, giving it size 8 so
        // that the size checks further down are met.
        if(fromip.size()==0)
        {
            fromip.add(0,"0");
            fromip.add(1,"255");
            fromip.add(2,"0");
            fromip.add(3,"255");
            fromip.add(4,"0");
            fromip.add(5,"255");
            fromip.add(6,"0");
            fromip.add(7,"255");
        }
        
        if(toip.size()==0)
        {
            toip.add(0,"0");
            toip.add(1,"255");
            toip.add(2,"0");
            toip.add(3,"255");
            toip.add(4,"0");
            toip.add(5,"255");
            toip.add(6,"0");
            toip.add(7,"255");
        }
        
        if(dns1st.size()==0)
        {
            dns1st.add(0,"0");
            dns1st.add(1,"255");
            dns1st.add(2,"0");
            dns1st.add(3,"255");
            dns1st.add(4,"0");
            dns1st.add(5,"255");
            dns1st.add(6,"0");
            dns1st.add(7,"255");
        }
        
        if(dns2nd.size()==0)
        {
            dns2nd.add(0,"0");
            dns2nd.add(1,"255");
            dns2nd.add(2,"0");
            dns2nd.add(3,"255");
            dns2nd.add(4,"0");
            dns2nd.add(5,"255");
            dns2nd.add(6,"0");
            dns2nd.add(7,"255");
        }
        
        if(subnetmask.size()==0)
        {
            subnetmask.add(0,"0");
            subnetmask.add(1,"255");
            subnetmask.add(2,"0");
            subnetmask.add(3,"255");
            subnetmask.add(4,"0");
            subnetmask.add(5,"255");
            subnetmask.add(6,"0");
            subnetmask.add(7,"255");
        }
        
        // Every From octet listener takes its minimum and maximum from octetRange (0 and 255) and
        // receives the To field in the same position as a third argument.
        if(fromip.size()>2)
        {
            TextFiledFocusListener m_jtFromIp1KeyListener = new TextFiledFocusListener((String)octetRange.get(0),(String)octetRange.get(1), m_jtToIp1);
            m_jtFromIp1.addKeyListener(m_jtFromIp1KeyListener);
            m_jtFromIp1.addFocusListener(m_jtFromIp1KeyListener);
            TextFiledFocusListener m_jtFromIp2KeyListener = new TextFiledFocusListener((String)octetRange.get(2),(String)octetRange.get(3), m_jtToIp2);
            m_jtFromIp2.addKeyListener(m_jtFromIp2KeyListener);
            m_jtFromIp2.addFocusListener(m_jtFromIp2KeyListener);
            TextFiledFocusListener m_jtFromIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), m_jtToIp3);
            m_jtFromIp3.addKeyListener(m_jtFromIp3KeyListener);
            m_jtFromIp3.addFocusListener(m_jtFromIp3KeyListener);
            
            TextFiledFocusListener m_jtFromIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),m_jtToIp4);
            m_jtFromIp4.addKeyListener(m_jtFromIp4KeyListener);
            m_jtFromIp4.addFocusListener(m_jtFromIp4KeyListener);
        }
        if(fromip.size()>4)
        {
            TextFiledFocusListener m_jtFromIp2KeyListener = new TextFiledFocusListener((String)octetRange.get(2),(String)octetRange.get(3), m_jtToIp2);
            m_jtFromIp2.addKeyListener(m_jtFromIp2KeyListener);
            m_jtFromIp2.addFocusListener(m_jtFromIp2KeyListener);
            TextFiledFocusListener m_jtFromIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), m_jtToIp3);
            m_jtFromIp3.addKeyListener(m_jtFromIp3KeyListener);
            m_jtFromIp3.addFocusListener(m_jtFromIp3KeyListener);
            
            TextFiledFocusListener m_jtFromIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),m_jtToIp4);
            m_jtFromIp4.addKeyListener(m_jtFromIp4KeyListener);
            m_jtFromIp4.addFocusListener(m_jtFromIp4KeyListener);
        }
        
        if(fromip.size()>6)
        {
            TextFiledFocusListener m_jtFromIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), m_jtToIp3);
            m_jtFromIp3.addKeyListener(m_jtFromIp3KeyListener);
            m_jtFromIp3.addFocusListener(m_jtFromIp3KeyListener);
        }
        if(fromip.size()>=8)
        {
            TextFiledFocusListener m_jtFromIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),m_jtToIp4);
            m_jtFromIp4.addKeyListener(m_jtFromIp4KeyListener);
            m_jtFromIp4.addFocusListener(m_jtFromIp4KeyListener);
        }
        
        // The To field listeners get no companion field and are passed null as their third
        // argument.
        if(toip.size()>2)
        {
            TextFiledFocusListener m_jtFromIp1KeyListener = new TextFiledFocusListener((String)toip.get(0),(String)toip.get(1),null);
            m_jtToIp1.addKeyListener(m_jtFromIp1KeyListener);
            m_jtToIp1.addFocusListener(m_jtFromIp1KeyListener);
            
            TextFiledFocusListener m_jtFromIp2KeyListener = new TextFiledFocusListener((String)octetRange.get(2),(String)octetRange.get(3), null);
            m_jtToIp2.addKeyListener(m_jtFromIp2KeyListener);
            m_jtToIp2.addFocusListener(m_jtFromIp2KeyListener);
            TextFiledFocusListener m_jtFromIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), null);
            m_jtToIp3.addKeyListener(m_jtFromIp3KeyListener);
            m_jtToIp3.addFocusListener(m_jtFromIp3KeyListener);
            
            TextFiledFocusListener m_jtFromIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),null);
            m_jtToIp4.addKeyListener(m_jtFromIp4KeyListener);
            m_jtToIp4.addFocusListener(m_jtFromIp4KeyListener);
            
            
        }
        if(toip.size()>= 4)
        {
            TextFiledFocusListener m_jtFromIp2KeyListener = new TextFiledFocusListener((String)octetRange.get(2),(String)octetRange.get(3), null);
            m_jtToIp2.addKeyListener(m_jtFromIp2KeyListener);
            m_jtToIp2.addFocusListener(m_jtFromIp2KeyListener);
            TextFiledFocusListener m_jtFromIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), null);
            m_jtToIp3.addKeyListener(m_jtFromIp3KeyListener);
            m_jtToIp3.addFocusListener(m_jtFromIp3KeyListener);
            
            TextFiledFocusListener m_jtFromIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),null);
            m_jtToIp4.addKeyListener(m_jtFromIp4KeyListener);
            m_jtToIp4.addFocusListener(m_jtFromIp4KeyListener);
        }
        if(toip.size()>=6)
        {
            TextFiledFocusListener m_jtFromIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), null);
            m_jtToIp3.addKeyListener(m_jtFromIp3KeyListener);
            m_jtToIp3.addFocusListener(m_jtFromIp3KeyListener);
        }
        if(toip.size()>=8)
        {
            TextFiledFocusListener m_jtFromIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),null);
            m_jtToIp4.addKeyListener(m_jtFromIp4KeyListener);
            m_jtToIp4.addFocusListener(m_jtFromIp4KeyListener);
        }
        TextFiledFocusListener m_jtSubnetIp1KeyListener;
        TextFiledFocusListener m_jtSubnetIp2KeyListener;
        TextFiledFocusListener m_jtSubnetIp3KeyListener;
        TextFiledFocusListener m_jtSubnetIp4KeyListener;
        // The subnet octet listeners also use octetRange's 0–255 bounds and get no companion
        // field.
        if(subnetmask.size()>=2)
        {
            m_jtSubnetIp1KeyListener = new TextFiledFocusListener((String)octetRange.get(0),(String)octetRange.get(1), null);
            m_jtSubnetIp1.addKeyListener(m_jtSubnetIp1KeyListener);
            m_jtSubnetIp1.addFocusListener(m_jtSubnetIp1KeyListener);
            m_jtSubnetIp2KeyListener = new TextFiledFocusListener((String)octetRange.get(2),(String)octetRange.get(3), null);
            m_jtSubnetIp2.addKeyListener(m_jtSubnetIp2KeyListener);
            m_jtSubnetIp2.addFocusListener(m_jtSubnetIp2KeyListener);
            m_jtSubnetIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), null);
            m_jtSubnetIp3.addKeyListener(m_jtSubnetIp3KeyListener);
            m_jtSubnetIp3.addFocusListener(m_jtSubnetIp3KeyListener);
            m_jtSubnetIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),null);
            m_jtSubnetIp4.addKeyListener(m_jtSubnetIp4KeyListener);
            m_jtSubnetIp4.addFocusListener(m_jtSubnetIp4KeyListener);
            
        }
        if(subnetmask.size()>=4)
        {
            m_jtSubnetIp2KeyListener = new TextFiledFocusListener((String)octetRange.get(2),(String)octetRange.get(3), null);
            m_jtSubnetIp2.addKeyListener(m_jtSubnetIp2KeyListener);
            m_jtSubnetIp2.addFocusListener(m_jtSubnetIp2KeyListener);
            m_jtSubnetIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), null);
            m_jtSubnetIp3.addKeyListener(m_jtSubnetIp3KeyListener);
            m_jtSubnetIp3.addFocusListener(m_jtSubnetIp3KeyListener);
            m_jtSubnetIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),null);
            m_jtSubnetIp4.addKeyListener(m_jtSubnetIp4KeyListener);
            m_jtSubnetIp4.addFocusListener(m_jtSubnetIp4KeyListener);
            
        }
        if(subnetmask.size()>=6)
        {
            m_jtSubnetIp3KeyListener = new TextFiledFocusListener((String)octetRange.get(4),(String)octetRange.get(5), null);
            m_jtSubnetIp3.addKeyListener(m_jtSubnetIp3KeyListener);
            m_jtSubnetIp3.addFocusListener(m_jtSubnetIp3KeyListener);
            
            
        }
        if(subnetmask.size()>=8)
        {
            
            m_jtSubnetIp4KeyListener = new TextFiledFocusListener((String)octetRange.get(6),(String)octetRange.get(7),null);
            m_jtSubnetIp4.addKeyListener(m_jtSubnetIp4KeyListener);
            m_jtSubnetIp4.addFocusListener(m_jtSubnetIp4KeyListener);
            
        }
        
        // The dialog is shown only after every field has been filled and every listener attached.
        // As it is modal, this call blocks until the user closes it or the OK or Cancel handling
        // disposes it.
        m_JDialog.setVisible(true);
        
        
    }
    
}
