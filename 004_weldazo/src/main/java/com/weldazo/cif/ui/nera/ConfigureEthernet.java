/*
 * A Swing action that opens a modal dialog for viewing the Ethernet IPv4 address and subnet mask,
 * each shown as four separate octet fields, with DHCP (Advanced), Help, OK and Cancel buttons.
 * Performing the action goes through the shared instance's init. init switches to the system look
 * and feel, runs createGUI, and then restores the previous look and feel. createGUI loads the
 * label texts, builds the panels, and gives each button its own EthernetListener, with a distinct
 * action command and this instance passed in. It then centres the dialog and asks CIFManager to
 * test and read the IP details. Last, updateUIWithDataFromUT fills the fields from CIFManager's
 * status and shows the dialog, which blocks until the user closes it.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.event.EthernetListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.TextFiledFocusListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class ConfigureEthernet extends AbstractAction
{
    /**
     * Created on the first getScreen call and reused after that. The constructor is public, but
     * actionPerformed always goes through this instance, so the dialog is built on it whichever
     * instance received the event.
     */
    private static ConfigureEthernet screen = null;
    private JPanel jPanelBase;
    private JPanel m_jButtonPAnel;
    JPanel m_jpIpPanel2;
    private JLabel m_jlSubnetmasklabel;
    private JPanel m_jpIPPanel1;
    private JPanel m_jpUpperPanel;
    /**
     * The eight public octet fields hold address row 1 and mask row 2, numbered left to right.
     * createGUI replaces all of them on each opening, so a reference kept from an earlier opening
     * points at that earlier dialog's field.
     */
    public JTextField m_jtrow11;
    public JTextField m_jtrow12;
    public JTextField m_jtRow13;
    public JTextField m_jtRow14;
    public JTextField m_jtRow21;
    public JTextField m_jtRow22;
    public JTextField m_jtRow23;
    public JTextField m_jtRow24;
    private JButton m_jbHelpButton;
    private JButton m_jbCancelButton;
    private JButton m_jbOkButton;
    private JButton m_jbAdvancedButton;
    private JLabel m_jlConfigureDHCP;
    private JPanel m_jDHCPPanel;
    private JPanel m_JIPPanel;
    private JDialog m_JDialog;
    private String iconPath;
    private Icon icon;
    /**
     * Label texts for "ConfigureEthernetScreen", filled in createGUI before any component reads
     * them. Keys used are IPTitle, subnetLabel, DHCPTitle, configureTitle, advancedbtn, helpbtn,
     * okbtn, cancelbtn and dialogTitle. A missing key makes Map.get return null.
     */
    private Map mapping = null;
    /**
     * At first this holds CIFManager's raw status list, with the dotted address at index 0 and the
     * dotted mask at index 1. updateUIWithDataFromUT then replaces it with the split address
     * octets.
     */
    List IPAddrList = new ArrayList();
    List subnetList = new ArrayList();


    /**
     * Implements the singleton pattern.
     */
    public static ConfigureEthernet getScreen()
    {
        // Lazily created; every later call returns the same object.
        if(screen == null)
        {
            screen = new ConfigureEthernet();
        }
        return screen;
    }

    /**
     * Constructor
     */

    public ConfigureEthernet()
    {
        System.err.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
    }

    /**
     * The dialog is modal and is made visible at the end of createGUI's call chain, so createGUI
     * returns only after the dialog closes. This means the saved look and feel is restored only
     * after the dialog is gone. A FileNotFoundException from createGUI is printed and the rest of
     * the build is skipped. If it comes from loading the resources at the very start, no dialog
     * appears.
     */
    public void init()
    {
        // Captured before the switch so init can put it back afterwards.
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        try
        {
            createGUI();
        }
        catch(FileNotFoundException fne)
        {
            System.out.println(fne.toString());
        }
        setLookAndFeel(lookAndFeel);
    }

    /**
     * Any failure is ignored, and whatever look and feel is active at that moment stays in place.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch(Exception e) {
        //We can safely ignore this
        }
    }
    /*
    *    Sets to use native LookAndFeel.
    */
    private void setNativeLookAndFeel()
    {
        // If the system look and feel can't be set, the current one stays and the dialog is still
        // built.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch(Exception e) {
      //we can safely ignore this
        }
    }



    public void createGUI() throws FileNotFoundException
    {
         // Must come first, because every title, label and button text below is read from this
         // map.
         mapping =  ScreenResourceManager.getScreenElements("ConfigureEthernetScreen");

         // The dialog's owner is the launch pad's main frame. DISPOSE_ON_CLOSE releases the dialog
         // when the user closes the window.
         m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
         m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

         iconPath="com/weldazo/startup/resource/images/Info.gif";
         icon=new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));

        jPanelBase=new JPanel();
        // This single lowered etched border is shared by the titled borders of the IP group and
        // the DHCP group.
        EtchedBorder border=new EtchedBorder(EtchedBorder.LOWERED);
        BoxLayout jpLayout=new BoxLayout(jPanelBase,BoxLayout.Y_AXIS);
        jPanelBase.setLayout(jpLayout);


        // The base panel stacks these top to bottom: a 5-pixel strut, the upper panel holding the
        // IP and DHCP groups, and then the button row between struts.
        jPanelBase.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        jPanelBase.setMaximumSize(new Dimension(500,290));


        m_jpUpperPanel=new JPanel();
        m_jpUpperPanel.setMaximumSize(new Dimension(470,240));
        jPanelBase.add(Box.createVerticalStrut(5));
        jPanelBase.add(m_jpUpperPanel);



        BoxLayout upperPanelLayout=new BoxLayout(m_jpUpperPanel,BoxLayout.Y_AXIS);
        m_jpUpperPanel.setLayout(upperPanelLayout);

        m_jpUpperPanel.setBorder(BorderFactory.createCompoundBorder(
                                                            new LineBorder(new Color(0,0,0),1,false),
                                                                    BorderFactory.createEmptyBorder(0,10,0,0)));

        // The IP group stacks its title border, the address row, the subnet label and the mask
        // row, separated by 10-pixel struts, and is capped at 450x125.
        m_JIPPanel=new JPanel();
        BoxLayout layout=new BoxLayout(m_JIPPanel,BoxLayout.Y_AXIS);
        m_JIPPanel.setLayout(layout);

        m_jpUpperPanel.add(Box.createVerticalStrut(5));
        m_jpUpperPanel.add(m_JIPPanel);
        BoxLayout boxlayout=new BoxLayout(m_JIPPanel,BoxLayout.Y_AXIS);
        m_JIPPanel.setLayout(boxlayout);
        m_JIPPanel.setMaximumSize(new Dimension(450,125));
        m_JIPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        m_JIPPanel.setBorder(BorderFactory.createTitledBorder(border,(String)(mapping.get("IPTitle")),TitledBorder.LEADING,TitledBorder.TOP));

        m_jpIPPanel1=new JPanel();
        BoxLayout box_1=new BoxLayout(m_jpIPPanel1,BoxLayout.X_AXIS);
        m_jpIPPanel1.setLayout(box_1);
        m_jpIPPanel1.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpIPPanel1.setAlignmentY(Component.TOP_ALIGNMENT);
        m_JIPPanel.add(Box.createVerticalStrut(10));
        m_JIPPanel.add(m_jpIPPanel1);


        BoxLayout ipHTextBoxLayout=new BoxLayout(m_jpIPPanel1,BoxLayout.X_AXIS);
        m_jpIPPanel1.setLayout(ipHTextBoxLayout);
        m_jpIPPanel1.setMaximumSize(new Dimension(470,20));

        // Each octet field gets its own LimitedLengthDocument(3) instance and the T3 font, with a
        // width cap of 40 pixels.
        m_jtrow11= new JTextField();
        m_jtrow11.setDocument(new LimitedLengthDocument(3));
        m_jtrow11.setFont(ConstantClass.T3FONT);
        // The 35-pixel leading strut indents the row inside the group. Later fields are separated
        // by 5-pixel struts.
        m_jpIPPanel1.add(Box.createHorizontalStrut(35));
        m_jpIPPanel1.add(m_jtrow11);
        m_jtrow11.setMaximumSize(new Dimension(40,20));


        m_jtrow12 = new JTextField();
        m_jtrow12.setDocument(new LimitedLengthDocument(3));
        m_jtrow12.setFont(ConstantClass.T3FONT);
        m_jpIPPanel1.add(Box.createHorizontalStrut(5));
        m_jpIPPanel1.add(m_jtrow12);
        m_jtrow12.setMaximumSize(new Dimension(40,25));
        m_jtrow12.setPreferredSize(new Dimension(40,20));

        m_jtRow13=new JTextField();
        m_jtRow13.setDocument(new LimitedLengthDocument(3));
        m_jtRow13.setFont(ConstantClass.T3FONT);
        m_jpIPPanel1.add(Box.createHorizontalStrut(5));
        m_jpIPPanel1.add(m_jtRow13);
        m_jtRow13.setMaximumSize(new Dimension(40,20));

        m_jtRow14=new JTextField();
        m_jtRow14.setDocument(new LimitedLengthDocument(3));
        m_jtRow14.setFont(ConstantClass.T3FONT);
        m_jpIPPanel1.add(Box.createHorizontalStrut(5));
        m_jpIPPanel1.add(m_jtRow14);
        m_jtRow14.setMaximumSize(new Dimension(40,20));

        JPanel jpbetwIPSubMask=new JPanel();
        jpbetwIPSubMask.setLayout(new BoxLayout(jpbetwIPSubMask,BoxLayout.X_AXIS));
        jpbetwIPSubMask.setAlignmentX(Component.LEFT_ALIGNMENT);
        jpbetwIPSubMask.setMaximumSize(new Dimension(100,10));
        m_JIPPanel.add(Box.createVerticalStrut(10));
        m_JIPPanel.add(jpbetwIPSubMask);
        // Indented by 15 pixels; its text comes from the "subnetLabel" key.
        m_jlSubnetmasklabel =new JLabel();
        jpbetwIPSubMask.add(Box.createHorizontalStrut(15));
        m_jlSubnetmasklabel.setFont(ConstantClass.T3FONT);
        m_jlSubnetmasklabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jlSubnetmasklabel.setAlignmentY(Component.TOP_ALIGNMENT);
        jpbetwIPSubMask.add(m_jlSubnetmasklabel);
        m_jlSubnetmasklabel.setText((String)(mapping.get("subnetLabel")));

        m_jpIpPanel2 = new JPanel();
        BoxLayout box_2=new BoxLayout(m_jpIpPanel2,BoxLayout.X_AXIS);
        m_jpIpPanel2.setLayout(box_2);
        BoxLayout ipSubTextBoxLayout=new BoxLayout(m_jpIpPanel2,BoxLayout.X_AXIS);
        m_jpIpPanel2.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jpIpPanel2.setAlignmentY(Component.TOP_ALIGNMENT);
        m_JIPPanel.add(Box.createVerticalStrut(10));
        m_JIPPanel.add(m_jpIpPanel2);


        m_jpIpPanel2.setLayout(ipSubTextBoxLayout);
        m_jpIpPanel2.setMaximumSize(new Dimension(470,20));

        // The mask row uses the same 35- and 5-pixel spacing as the address row, so each mask
        // octet lines up under its address octet.
        m_jtRow21=new JTextField();
        m_jtRow21.setDocument(new LimitedLengthDocument(3));
        m_jtRow21.setFont(ConstantClass.T3FONT);
        m_jpIpPanel2.add(Box.createHorizontalStrut(35));
        m_jpIpPanel2.add(m_jtRow21);
        m_jtRow21.setMaximumSize(new Dimension(40,20));

        m_jtRow22 = new JTextField();
        m_jtRow22.setDocument(new LimitedLengthDocument(3));
        m_jtRow22.setFont(ConstantClass.T3FONT);
        m_jpIpPanel2.add(Box.createHorizontalStrut(5));
        m_jpIpPanel2.add(m_jtRow22);
        m_jtRow22.setMaximumSize(new Dimension(40,20));

        m_jtRow23 = new JTextField();
        m_jtRow23.setDocument(new LimitedLengthDocument(3));
        m_jtRow23.setFont(ConstantClass.T3FONT);
        m_jpIpPanel2.add(Box.createHorizontalStrut(5));
        m_jpIpPanel2.add(m_jtRow23);
        m_jtRow23.setMaximumSize(new Dimension(40,20));

        m_jtRow24 = new JTextField();
        m_jtRow24.setDocument(new LimitedLengthDocument(3));
        m_jtRow24.setFont(ConstantClass.T3FONT);
        m_jpIpPanel2.add(Box.createHorizontalStrut(5));
        m_jpIpPanel2.add(m_jtRow24);
        m_jtRow24.setMaximumSize(new Dimension(40,20));



        // The DHCP group sits below the IP group between 5-pixel struts. Inside it, the glue
        // pushes the Advanced button to the right of the label, leaving a 30-pixel trailing gap.
        m_jDHCPPanel = new JPanel();
        m_jpUpperPanel.add(Box.createVerticalStrut(5));
        m_jpUpperPanel.add(m_jDHCPPanel);
        m_jpUpperPanel.add(Box.createVerticalStrut(5));

        BoxLayout IPTabbedPaneLayout=new BoxLayout(m_jDHCPPanel,BoxLayout.X_AXIS);

        m_jDHCPPanel.setLayout(IPTabbedPaneLayout);
        m_jDHCPPanel.setMaximumSize(new Dimension(450,100));
        m_jDHCPPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jDHCPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        m_jDHCPPanel.setBorder(BorderFactory.createTitledBorder(border,(String)mapping.get("DHCPTitle")));

        m_jlConfigureDHCP = new JLabel();
        m_jlConfigureDHCP.setFont(ConstantClass.T3FONT);
        m_jDHCPPanel.add(Box.createHorizontalStrut(15));
        m_jDHCPPanel.add(m_jlConfigureDHCP);
        m_jlConfigureDHCP.setText((String)(mapping.get("configureTitle")));

        m_jbAdvancedButton = new JButton((String)(mapping.get("advancedbtn")));
        m_jbAdvancedButton.setMnemonic('A');
        m_jbAdvancedButton.setFont(ConstantClass.T3FONT);
        m_jbAdvancedButton.setAlignmentX(70);
        m_jDHCPPanel.add(Box.createGlue());
        m_jDHCPPanel.add(m_jbAdvancedButton);
        m_jDHCPPanel.add(Box.createHorizontalStrut(30));
        // Help sits at the left. The 223-pixel strut plus glue push OK and Cancel to the right
        // edge, 10 pixels apart.
        m_jButtonPAnel=new JPanel();
        BoxLayout jButtonPAnelLayout=new BoxLayout(m_jButtonPAnel,BoxLayout.X_AXIS);

        jPanelBase.add(Box.createVerticalStrut(15));
        jPanelBase.add(m_jButtonPAnel);
        jPanelBase.add(Box.createVerticalStrut(10));
        m_jButtonPAnel.setLayout(jButtonPAnelLayout);
        m_jButtonPAnel.setMaximumSize(new Dimension(500,20));
        m_jButtonPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
        m_jButtonPAnel.setAlignmentY(Component.TOP_ALIGNMENT);

        m_jbHelpButton=new JButton((String)(mapping.get("helpbtn")));
        m_jbHelpButton.setMnemonic('H');
        m_jbHelpButton.setBorderPainted(true);
        m_jButtonPAnel.add(Box.createHorizontalStrut(1));
        m_jButtonPAnel.add(m_jbHelpButton);

        m_jbOkButton=new JButton((String)(mapping.get("okbtn")));
        m_jbOkButton.setMnemonic('O');
        m_jbOkButton.setBorderPainted(true);
        m_jbOkButton.setFont(ConstantClass.T3FONT);
        m_jButtonPAnel.add(Box.createHorizontalStrut(223));
        m_jButtonPAnel.add(Box.createGlue());


        m_jButtonPAnel.add(m_jbOkButton);

        m_jbCancelButton=new JButton((String)(mapping.get("cancelbtn")));
        m_jbCancelButton.setFont(ConstantClass.T3FONT);
        m_jbCancelButton.setMnemonic('C');
        m_jbCancelButton.setBorderPainted(true);
        m_jButtonPAnel.add(Box.createHorizontalStrut(10));
        m_jButtonPAnel.add(m_jbCancelButton);
        m_jButtonPAnel.add(Box.createHorizontalStrut(3));
        // These action commands let the EthernetListener instances tell the buttons apart. Each
        // listener is built with this instance, which gives it access to the public octet fields
        // and to disposeDialog.
        m_jbHelpButton.setActionCommand("help");
        m_jbOkButton.setActionCommand("ok");
        m_jbCancelButton.setActionCommand("cancel");
        m_jbAdvancedButton.setActionCommand("advanced");
        m_jbOkButton.addActionListener(new EthernetListener(this)); // pass reference of this panel
        m_jbCancelButton.addActionListener(new EthernetListener(this));
        m_jbHelpButton.addActionListener(new EthernetListener(this));
        m_jbAdvancedButton.addActionListener(new EthernetListener(this));


        // A fixed size of 500x320 that can't be resized. The size must be set before setLocation,
        // which centres the dialog using its width and height.
        m_JDialog.setSize(new Dimension(500,320));
        m_JDialog.setTitle((String)mapping.get("dialogTitle"));
        m_JDialog.setResizable(false);
        Container c=m_JDialog.getContentPane();
        c.setLayout(new BoxLayout(c,BoxLayout.Y_AXIS));
        c.add(jPanelBase);
        // Because the dialog is modal, the setVisible(true) call at the end of
        // updateUIWithDataFromUT blocks until the dialog closes.
        m_JDialog.setModal(true);
        m_JDialog.toFront();
        setLocation(m_JDialog);
        // The CIF details are tested and read before updateUIWithDataFromUT queries the status, so
        // the fields show what was just read.
        retrieveDataFromUT();
        updateUIWithDataFromUT();
    }

    private void updateUIWithDataFromUT()
     {
        // Replaces both lists on every opening; subnetList stays empty when the status has fewer
        // than three entries.
        IPAddrList = CIFManager.getCIFManager().getINIPStatus();
        subnetList = new ArrayList();
        List list = new ArrayList();
        String ipAddr = "";
        String subnetCopy = "";
        String epaCopy = "";
        if(IPAddrList != null && IPAddrList.size() >= 3)
        {
                    ipAddr = (String)IPAddrList.get(0)    ;
                    subnetCopy = (String)IPAddrList.get(1) ;
                    epaCopy = (String )IPAddrList.get(2)  ;
                      // Splitting skips empty parts. "10..1.2" gives only three tokens, so the
                      // size >= 4 check below fails and that row stays blank. Octets past the
                      // fourth are ignored.
                      IPAddrList = IPaddressTokenizer(ipAddr);
                      subnetList = IPaddressTokenizer(subnetCopy);

        }

        if(IPAddrList != null && IPAddrList.size() >=4) {
            m_jtrow11.setText((String)IPAddrList.get(0));    //set ip addr to these fields
            m_jtrow12.setText((String)IPAddrList.get(1));
            m_jtRow13.setText((String)IPAddrList.get(2));
            m_jtRow14.setText((String)IPAddrList.get(3));
        }
        if(subnetList != null && subnetList.size() >= 4)   // set subnetwork address in the text fields
        {
            m_jtRow21.setText((String)subnetList.get(0));
            m_jtRow22.setText((String)subnetList.get(1));
            m_jtRow23.setText((String)subnetList.get(2));
            m_jtRow24.setText((String)subnetList.get(3));
        }
        // list is created empty above, so this branch always runs and every address and mask field
        // gets the pair "0","255".
        if(list.size() == 0)
        {

            list.add(0, "0");
            list.add(1, "255");
            list.add(2, "0");
            list.add(3, "255");
            list.add(4, "0");
            list.add(5, "255");
            list.add(6, "0");
            list.add(7, "255");
        }

        // Each field gets a new TextFiledFocusListener built from one list pair, such as "0" and
        // "255", with a null third argument. The same object is registered as both its key
        // listener and its focus listener. Because createGUI makes new fields each time, listeners
        // don't pile up across openings.
        TextFiledFocusListener ipTextField;

        // The size thresholds > 2, > 4, > 6 and >= 8 ensure that the pair read for each field
        // exists in the list.
        if(list.size() > 2)
        {
             ipTextField =new TextFiledFocusListener( (String)list.get(0), (String)list.get(1),null );
            m_jtrow11.addKeyListener(ipTextField);
            m_jtrow11.addFocusListener(ipTextField);
        }
        if(list.size() > 4)
        {
            ipTextField =new TextFiledFocusListener( (String)list.get(2), (String)list.get(3),null );
            m_jtrow12.addKeyListener(ipTextField);
            m_jtrow12.addFocusListener(ipTextField);
        }
        if(list.size() > 6)
        {
             ipTextField =new TextFiledFocusListener( (String)list.get(4), (String)list.get(5),null );
            m_jtRow13.addKeyListener(ipTextField);
            m_jtRow13.addFocusListener(ipTextField);
        }
        if(list.size() >= 8)
        {
            ipTextField =new TextFiledFocusListener( (String)list.get(6), (String)list.get(7),null );
            m_jtRow14.addKeyListener(ipTextField);
            m_jtRow14.addFocusListener(ipTextField);
        }

        // The mask row reuses the same pairs in the same order as the address row.
        if(list.size() > 2)
        {
             ipTextField =new TextFiledFocusListener( (String)list.get(0), (String)list.get(1),null );
            m_jtRow21.addKeyListener(ipTextField);
            m_jtRow21.addFocusListener(ipTextField);
        }
        if(list.size() > 4)
        {
             ipTextField =new TextFiledFocusListener( (String)list.get(2), (String)list.get(3),null );
            m_jtRow22.addKeyListener(ipTextField);
            m_jtRow22.addFocusListener(ipTextField);
        }
        if(list.size() > 6)
        {
             ipTextField =new TextFiledFocusListener( (String)list.get(4), (String)list.get(5),null );
            m_jtRow23.addKeyListener(ipTextField);
            m_jtRow23.addFocusListener(ipTextField);
        }
        if(list.size() >= 8)
        {
             ipTextField =new TextFiledFocusListener( (String)list.get(6), (String)list.get(7),null );
            m_jtRow24.addKeyListener(ipTextField);
            m_jtRow24.addFocusListener(ipTextField);
        }

       // Shown only after all fields are filled and listeners attached. Being modal, this call
       // blocks here until the dialog closes.
       m_JDialog.setVisible(true);
    }

    /**
     * Centres the dialog on the default screen. For example, a 1920x1080 screen and a 500x320
     * dialog give the location ((1920-500)/2, (1080-320)/2) = (710, 380). A dialog larger than the
     * screen gets negative coordinates.
     */
    private void setLocation(JDialog dialog)
    {
        Dimension dimension = null;
        int globalScreenHeight = 0;
        int globalScreenWidth = 0;
        int localDialogHeight = 0;
        //use getDefaultToolkit method to get dimensions
        dimension = Toolkit.getDefaultToolkit().getScreenSize();
        globalScreenHeight = (int)dimension.getHeight();
        globalScreenWidth= (int)dimension.getWidth();
        localDialogHeight = dialog.getHeight();
        dialog.setLocation((globalScreenWidth-dialog.getWidth())/2,(globalScreenHeight-localDialogHeight)/2);
    }

    private void retrieveDataFromUT()
    {
        // Testing runs before reading; createGUI relies on both having run before the status is
        // queried.
        CIFManager.getCIFManager().testINIPDetails();
        CIFManager.getCIFManager().readINIPDetails();
    }

    /**
     * The dialog must already exist, so createGUI must have run on this instance first.
     */
    public void disposeDialog()
    {
        m_JDialog.dispose();
    }

    /**
     * actionPerformed - displays the screen
     */

    public void actionPerformed(ActionEvent evt)
    {
        // The event itself isn't used, and the dialog is always built on the shared instance
        // rather than on this one.
        getScreen().init();
    }

    /**
     * Splits on '.' and returns the tokens in their original order. An empty string gives an empty
     * list, and a null argument makes the StringTokenizer constructor throw a
     * NullPointerException.
     */
    private List IPaddressTokenizer(String ipAddr)
    {
        StringTokenizer stringTokenizer = null;
        List list = new ArrayList();
        int numOfTokens = 0;

        stringTokenizer = new StringTokenizer(ipAddr, ".");
        numOfTokens = stringTokenizer.countTokens();
        for(int loop = 0; loop < numOfTokens; loop++)
        {
            list.add(loop, stringTokenizer.nextToken());
        }
        return list;
    }


    private void chkImplementedFeatures()
    {
        getIPaddress ();
    }
     private void getIPaddress ()
    {
        if(IPAddrList != null && IPAddrList.size() >= 4)
        {

            m_jtrow11.setText((String)IPAddrList.get(0));    //set ip addr to these fields
            m_jtrow12.setText((String)IPAddrList.get(1));
            m_jtRow13.setText((String)IPAddrList.get(2));
            m_jtRow14.setText((String)IPAddrList.get(3));

        }
        if(subnetList != null && subnetList.size() >= 4)   // set subnetwork address in the text fields
        {
            m_jtRow21.setText((String)subnetList.get(0));
            m_jtRow22.setText((String)subnetList.get(1));
            m_jtRow23.setText((String)subnetList.get(2));
            m_jtRow24.setText((String)subnetList.get(3));
        }
    }
}
