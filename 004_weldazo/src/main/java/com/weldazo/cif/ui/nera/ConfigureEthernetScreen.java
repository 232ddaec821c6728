/*
 * Builds and shows a modal Swing dialog for an Ethernet interface's on/off state, IP address and
 * subnet mask, with Help, OK, Cancel and Advanced buttons. Each actionPerformed call runs init,
 * which loads the screen's label texts into mapping and then calls createGUI to lay out nested
 * BoxLayout panels. createGUI asks the CIFManager singleton to read its data, then hands off to
 * updateUIWithDataFromUT. That method selects a radio button from the interface details, splits
 * the dotted address and mask into eight text fields, attaches 0 to 255 range listeners to each
 * field and finally shows the dialog. All four buttons share one listener class,
 * EthernetOkListener, which is given this screen and tells the buttons apart by action command.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.event.EthernetOkListener;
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
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Extends AbstractAction so it can be attached to a menu item or button; nothing is built until
 * actionPerformed fires, and every firing replaces all widget fields with new instances.
 */
public class ConfigureEthernetScreen extends AbstractAction
{
    private JLabel m_jlSubnetmasklabel;

    /**
     * Public, like the other widget fields, so code holding this screen (such as the
     * EthernetOkListener instances given it) can reach them; the ButtonGroup in createGUI lets at
     * most one of the pair be selected.
     */
    public JRadioButton m_jrOnbutton;

    public JRadioButton m_jrOffButton;

    private JPanel m_jButtonPAnel;

    private JPanel m_jpUpperPanel;

    private JPanel m_jDHCPPanel;

    private JLabel m_jlConfigureDHCP;

    private JPanel m_jpIPPanel1;

    private JPanel m_jpIpPanel2;

    /**
     * Starts enabled because createGUI creates a new button each time, so updateScreen only ever
     * has to turn it off when dhcpSupport is false.
     */
    public JButton m_jbAdvancedButton;

    private JPanel m_JIPPanel;

    private JButton m_jbHelpButton;

    private JButton m_jbCancelButton;

    private JButton m_jbOkButton;

    private JPanel interfacePanel;

    /**
     * The address octets go in m_jtrow11, m_jtrow12, m_jtRow13 and m_jtRow14, left to right; the
     * mask octets go in m_jtRow21 to m_jtRow24 in the same order.
     */
    public JTextField m_jtrow11;

    public JTextField m_jtrow12;

    public JTextField m_jtRow13;

    public JTextField m_jtRow14;

    public JTextField m_jtRow21;

    public JTextField m_jtRow22;

    public JTextField m_jtRow23;

    public JTextField m_jtRow24;

    /**
     * Label and title texts keyed by names such as "okbtn" and "dialogTitle"; null until init
     * loads it, and every lookup is cast to String, so a non-String value would raise
     * ClassCastException while the dialog is built.
     */
    public Map mapping = null;

    /**
     * Recreated on every createGUI call; DISPOSE_ON_CLOSE releases it when the user closes it.
     */
    public JDialog m_JDialog;

    private JPanel jPanelBase;

    /**
     * Package-private flag, false by default; chkImplementedFeatures reads the feature and address
     * steps only while it is true.
     */
    boolean eth_support = false;

    /**
     * While false, updateScreen disables the Advanced button.
     */
    private boolean dhcpSupport = false;

    String iconPath;

    Icon icon;

    /**
     * Only logs; widgets and resources are created later, when the action fires.
     */
    public ConfigureEthernetScreen()
    {
        System.out.println("ConfigureEthernetScreen.ConfigureEthernetScreen()");
    }

    /**
     * When the resource lookup throws FileNotFoundException, message MMI_9001 is shown and the
     * method returns before any widget exists, so no dialog appears. A FileNotFoundException from
     * createGUI is only printed; the dialog becomes visible only at the very end of that chain, so
     * an early failure leaves nothing on screen.
     */
    public void init(final ActionEvent _actionEvent)
    {
        try
        {
            this.mapping = ScreenResourceManager
                    .getScreenElements("ConfigureEthernetScreen");

        } catch (final FileNotFoundException e1)
        {
            MessageHandler.displayMessage("MMI_9001");
            return;
        }

        try
        {
            createGUI();
        } catch (final FileNotFoundException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sets the radio buttons first, so their state is in place even when eth_support is false and
     * the other two steps are skipped.
     */
    private void chkImplementedFeatures()
    {
        getInterfaceStatus();
        if (this.eth_support)
        {
            getAvaialableFeatures();
            getIPaddress();
        }
    }

    private void getAvaialableFeatures()
    {
        updateScreen();
    }

    private void updateScreen()
    {
        if (!this.dhcpSupport)
        {
            this.m_jbAdvancedButton.setEnabled(false);
        }
    }

    /**
     * Reads key "eth" from the interface details: "1" selects On and "0" selects Off, both
     * compared ignoring case. Any other value leaves both buttons unselected, because a fresh
     * ButtonGroup starts with no selection.
     */
    private void getInterfaceStatus()
    {

        final String offValue = "0";

        Map m=CIFManager.getCIFManager().getInterfaceDetails();
        final String ethernet_ON_OFF = (String)(m.get("eth"));
        if (ethernet_ON_OFF.equalsIgnoreCase("1"))
        {
            this.m_jrOnbutton.setSelected(true);
        }
        else if (ethernet_ON_OFF.equalsIgnoreCase(offValue))
        {
            this.m_jrOffButton.setSelected(true);
        }
    }

    private void getIPaddress()
    {

    }

    /**
     * Builds this tree: jPanelBase (vertical) holds m_jpUpperPanel and the button panel.
     * m_jpUpperPanel (vertical) holds the interface panel, the IP panel and the DHCP panel. The IP
     * panel holds the address row, the subnet label row and the mask row. Most widths are fixed
     * near 450 so the left-aligned panels line up.
     */
    private void createGUI() throws FileNotFoundException
    {
        this.m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI()
                .getMainFrame());
        // Closing the window frees it instead of hiding it; the next action builds a new one.
        this.m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        this.iconPath = "com/weldazo/startup/resource/images/Info.gif";

        this.icon = new ImageIcon(ClassLoader.getSystemClassLoader()
                .getResource(this.iconPath));

        this.jPanelBase = new JPanel();

        // This one border instance is shared by the titled borders of the interface, IP and DHCP
        // panels.
        final EtchedBorder etchedBorder = new EtchedBorder(
                EtchedBorder.LOWERED);
        final BoxLayout boxLayout = new BoxLayout(this.jPanelBase,
                BoxLayout.Y_AXIS);
        this.jPanelBase.setLayout(boxLayout);
        this.jPanelBase.setBorder(BorderFactory.createEmptyBorder(3, 2, 1, 1));
        // The dialog's own preferred size of 455 by 355, set later, is what pack uses for the
        // window; this value only guides the base panel inside it.
        this.jPanelBase.setPreferredSize(new java.awt.Dimension(450, 400));

        this.m_jpUpperPanel = new JPanel();

        this.jPanelBase.add(Box.createVerticalStrut(1));
        this.jPanelBase.add(this.m_jpUpperPanel);
        final BoxLayout boxLayout2 = new BoxLayout(this.m_jpUpperPanel,
                BoxLayout.Y_AXIS);
        this.m_jpUpperPanel.setLayout(boxLayout2);

        this.interfacePanel = new JPanel();
        final BoxLayout boxLayout3 = new BoxLayout(this.interfacePanel,
                BoxLayout.X_AXIS);
        this.interfacePanel.setLayout(boxLayout3);
        this.m_jpUpperPanel.add(Box.createVerticalStrut(0));
        this.m_jpUpperPanel.add(this.interfacePanel);
        final BoxLayout boxLayout4 = new BoxLayout(this.interfacePanel,
                BoxLayout.X_AXIS);
        this.interfacePanel.setLayout(boxLayout4);
        // Equal minimum, preferred and maximum sizes pin this panel at 450 by 70, so the vertical
        // BoxLayout of the upper panel cannot stretch or shrink it.
        this.interfacePanel.setPreferredSize(new Dimension(450, 70));
        this.interfacePanel.setMaximumSize(new Dimension(450, 70));
        this.interfacePanel.setMinimumSize(new Dimension(450, 70));
        this.interfacePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        this.interfacePanel.setAlignmentY(Component.TOP_ALIGNMENT);
        this.interfacePanel.setBorder(BorderFactory
                .createTitledBorder(etchedBorder, (String)this.mapping
                        .get("interfaceTitle"),
                        TitledBorder.LEADING,
                        TitledBorder.TOP));

        this.m_jrOnbutton = new JRadioButton();
        this.m_jrOnbutton.setText((String)this.mapping.get("onradiobtn"));
        this.m_jrOffButton = new JRadioButton();
        this.m_jrOffButton.setText((String)this.mapping.get("offradiobtn"));
        // Off is added before On, so Off appears on the left; the 31-pixel strut indents the pair
        // from the titled border.
        this.interfacePanel.add(Box.createHorizontalStrut(31));
        this.interfacePanel.add(this.m_jrOffButton);
        this.interfacePanel.add(Box.createHorizontalStrut(25));
        this.interfacePanel.add(this.m_jrOnbutton);

        // Grouping makes selecting one button deselect the other; the group itself is not kept in
        // a field.
        final ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(this.m_jrOnbutton);
        buttonGroup.add(this.m_jrOffButton);

        this.m_JIPPanel = new JPanel();
        final BoxLayout boxLayout5 = new BoxLayout(this.m_JIPPanel,
                BoxLayout.Y_AXIS);
        this.m_JIPPanel.setLayout(boxLayout5);

        this.m_jpUpperPanel.add(Box.createVerticalStrut(1));
        this.m_jpUpperPanel.add(this.m_JIPPanel);
        final BoxLayout boxLayout6 = new BoxLayout(this.m_JIPPanel,
                BoxLayout.Y_AXIS);
        this.m_JIPPanel.setLayout(boxLayout6);
        // Height may range from 90 to 125 pixels, so this is the one upper section the vertical
        // layout can grow.
        this.m_JIPPanel.setMaximumSize(new Dimension(450, 125));
        this.m_JIPPanel.setMinimumSize(new Dimension(450, 90));
        this.m_JIPPanel.setPreferredSize(new Dimension(450, 90));
        this.m_JIPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        this.m_JIPPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,
                (String)this.mapping.get("IPTitle"),
                TitledBorder.LEADING,
                TitledBorder.TOP));

        this.m_jpIPPanel1 = new JPanel();

        final BoxLayout boxLayout7 = new BoxLayout(this.m_jpIPPanel1,
                BoxLayout.X_AXIS);
        this.m_jpIPPanel1.setLayout(boxLayout7);
        this.m_jpIPPanel1.setAlignmentX(Component.LEFT_ALIGNMENT);
        this.m_jpIPPanel1.setAlignmentY(Component.TOP_ALIGNMENT);
        this.m_JIPPanel.add(Box.createVerticalStrut(3));
        this.m_JIPPanel.add(this.m_jpIPPanel1);
        final BoxLayout boxLayout8 = new BoxLayout(this.m_jpIPPanel1,
                BoxLayout.X_AXIS);
        this.m_jpIPPanel1.setLayout(boxLayout8);
        this.m_jpIPPanel1.setMaximumSize(new Dimension(450, 20));

        // The 35-pixel leading strut matches the indent of the mask row and of the DHCP label, so
        // the three line up.
        this.m_jtrow11 = new JTextField();
        // Each field gets its own LimitedLengthDocument built with 3; two fields sharing one
        // document would always show the same text.
        this.m_jtrow11.setDocument(new LimitedLengthDocument(3));
        this.m_jtrow11.setFont(ConstantClass.T3FONT);
        this.m_jpIPPanel1.add(Box.createHorizontalStrut(35));
        this.m_jpIPPanel1.add(this.m_jtrow11);
        this.m_jtrow11.setMaximumSize(new Dimension(40, 20));

        this.m_jtrow12 = new JTextField();
        this.m_jtrow12.setDocument(new LimitedLengthDocument(3));
        this.m_jtrow12.setFont(ConstantClass.T3FONT);
        this.m_jpIPPanel1.add(Box.createHorizontalStrut(5));
        this.m_jpIPPanel1.add(this.m_jtrow12);
        this.m_jtrow12.setMaximumSize(new Dimension(40, 25));
        this.m_jtrow12.setPreferredSize(new Dimension(40, 20));

        this.m_jtRow13 = new JTextField();
        this.m_jtRow13.setFont(ConstantClass.T3FONT);
        this.m_jtRow13.setDocument(new LimitedLengthDocument(3));
        this.m_jpIPPanel1.add(Box.createHorizontalStrut(5));
        this.m_jpIPPanel1.add(this.m_jtRow13);
        this.m_jtRow13.setMaximumSize(new Dimension(40, 20));

        this.m_jtRow14 = new JTextField();
        this.m_jtRow14.setFont(ConstantClass.T3FONT);
        this.m_jtRow14.setDocument(new LimitedLengthDocument(3));
        this.m_jpIPPanel1.add(Box.createHorizontalStrut(5));
        this.m_jpIPPanel1.add(this.m_jtRow14);
        this.m_jtRow14.setMaximumSize(new Dimension(40, 20));

        // Holds only the subnet label, placed between the address row and the mask row with
        // 8-pixel struts above each.
        final JPanel jPanel = new JPanel();
        final BoxLayout boxLayout9 = new BoxLayout(jPanel, BoxLayout.X_AXIS);
        jPanel.setLayout(boxLayout9);
        jPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        jPanel.setPreferredSize(new Dimension(200, 20));
        jPanel.setMaximumSize(new Dimension(200, 20));
        jPanel.setMinimumSize(new Dimension(200, 20));
        this.m_JIPPanel.add(Box.createVerticalStrut(8));
        this.m_JIPPanel.add(jPanel);

        this.m_jlSubnetmasklabel = new JLabel();
        this.m_jlSubnetmasklabel.setFont(ConstantClass.T3FONT);
        jPanel.add(Box.createHorizontalStrut(15));
        this.m_jlSubnetmasklabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        this.m_jlSubnetmasklabel.setAlignmentY(Component.TOP_ALIGNMENT);
        jPanel.add(this.m_jlSubnetmasklabel);
        this.m_jlSubnetmasklabel.setText((String)this.mapping
                .get("subnetLabel"));

        // Mirrors the address row: a 35-pixel indent, then four 40-pixel-wide fields separated by
        // 5-pixel struts.
        this.m_jpIpPanel2 = new JPanel();

        final BoxLayout boxLayout10 = new BoxLayout(this.m_jpIpPanel2,
                BoxLayout.X_AXIS);
        this.m_jpIpPanel2.setLayout(boxLayout10);
        final BoxLayout boxLayout11 = new BoxLayout(this.m_jpIpPanel2,
                BoxLayout.X_AXIS);
        this.m_jpIpPanel2.setAlignmentX(Component.LEFT_ALIGNMENT);
        this.m_jpIpPanel2.setAlignmentY(Component.TOP_ALIGNMENT);

        this.m_JIPPanel.add(Box.createVerticalStrut(8));
        this.m_JIPPanel.add(this.m_jpIpPanel2);
        this.m_jpIpPanel2.setLayout(boxLayout11);
        this.m_jpIpPanel2.setMaximumSize(new Dimension(450, 20));

        this.m_jtRow21 = new JTextField();
        this.m_jtRow21.setFont(ConstantClass.T3FONT);
        this.m_jtRow21.setDocument(new LimitedLengthDocument(3));
        this.m_jpIpPanel2.add(Box.createHorizontalStrut(35));
        this.m_jpIpPanel2.add(this.m_jtRow21);
        this.m_jtRow21.setMaximumSize(new Dimension(40, 20));

        this.m_jtRow22 = new JTextField();
        this.m_jtRow22.setFont(ConstantClass.T3FONT);
        this.m_jtRow22.setDocument(new LimitedLengthDocument(3));
        this.m_jpIpPanel2.add(Box.createHorizontalStrut(5));
        this.m_jpIpPanel2.add(this.m_jtRow22);
        this.m_jtRow22.setMaximumSize(new Dimension(40, 20));

        this.m_jtRow23 = new JTextField();
        this.m_jtRow23.setFont(ConstantClass.T3FONT);
        this.m_jtRow23.setDocument(new LimitedLengthDocument(3));
        this.m_jpIpPanel2.add(Box.createHorizontalStrut(5));
        this.m_jpIpPanel2.add(this.m_jtRow23);
        this.m_jtRow23.setMaximumSize(new Dimension(40, 20));

        this.m_jtRow24 = new JTextField();
        this.m_jtRow24.setFont(ConstantClass.T3FONT);
        this.m_jtRow24.setDocument(new LimitedLengthDocument(3));
        this.m_jpIpPanel2.add(Box.createHorizontalStrut(5));
        this.m_jpIpPanel2.add(this.m_jtRow24);
        this.m_jtRow24.setMaximumSize(new Dimension(40, 20));

        this.m_jDHCPPanel = new JPanel();

        this.m_jpUpperPanel.add(Box.createVerticalStrut(1));
        this.m_jpUpperPanel.add(this.m_jDHCPPanel);
        this.m_jpUpperPanel.add(Box.createVerticalStrut(9));
        final BoxLayout boxLayout12 = new BoxLayout(this.m_jDHCPPanel,
                BoxLayout.X_AXIS);
        this.m_jDHCPPanel.setLayout(boxLayout12);
        this.m_jDHCPPanel.setMaximumSize(new Dimension(450, 100));
        this.m_jDHCPPanel.setMinimumSize(new Dimension(450, 100));
        this.m_jDHCPPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        this.m_jDHCPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        this.m_jDHCPPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,
                (String)this.mapping.get("DHCPTitle")));

        this.m_jlConfigureDHCP = new JLabel();
        this.m_jlConfigureDHCP.setFont(ConstantClass.T3FONT);
        this.m_jDHCPPanel.add(Box.createHorizontalStrut(35));
        this.m_jDHCPPanel.add(this.m_jlConfigureDHCP);
        this.m_jlConfigureDHCP.setText((String)this.mapping
                .get("configureTitle"));

        this.m_jbAdvancedButton = new JButton((String)this.mapping
                .get("advancedbtn"));
        this.m_jbAdvancedButton.setFont(ConstantClass.T3FONT);
        // Mnemonics let Alt+A, Alt+H, Alt+O and Alt+C press the buttons in the usual Swing
        // look-and-feels.
        this.m_jbAdvancedButton.setMnemonic('A');
        this.m_jDHCPPanel.add(Box.createHorizontalStrut(25));
        this.m_jDHCPPanel.add(this.m_jbAdvancedButton);

        // Help sits at the left; the glue added before OK takes the spare width, pushing OK and
        // Cancel to the right edge.
        this.m_jButtonPAnel = new JPanel();
        final BoxLayout boxLayout13 = new BoxLayout(this.m_jButtonPAnel,
                BoxLayout.X_AXIS);
        this.jPanelBase.add(Box.createVerticalStrut(0));
        this.jPanelBase.add(this.m_jButtonPAnel);
        this.jPanelBase.add(Box.createVerticalStrut(2));
        this.m_jButtonPAnel.setLayout(new BoxLayout(this.m_jButtonPAnel,
                BoxLayout.X_AXIS));
        this.m_jButtonPAnel.setBorder(new CompoundBorder(new EmptyBorder(0, 2,
                0, 0), new EtchedBorder()));
        this.m_jButtonPAnel.setMaximumSize(new Dimension(445, 40));
        this.m_jButtonPAnel.setMinimumSize(new Dimension(445, 40));
        this.m_jButtonPAnel.setPreferredSize(new Dimension(445, 40));
        this.m_jButtonPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
        this.m_jButtonPAnel.setAlignmentY(Component.TOP_ALIGNMENT);

        this.m_jbHelpButton = new JButton((String)this.mapping.get("helpbtn"));

        this.m_jbHelpButton.setMnemonic('H');
        this.m_jbHelpButton.setFont(ConstantClass.T3FONT);
        this.m_jbHelpButton.setBorderPainted(true);
        this.m_jButtonPAnel.add(Box.createHorizontalStrut(1));
        this.m_jButtonPAnel.add(this.m_jbHelpButton);

        this.m_jbOkButton = new JButton((String)this.mapping.get("okbtn"));
        this.m_jbOkButton.setMnemonic('O');
        this.m_jbOkButton.setFont(ConstantClass.T3FONT);
        this.m_jbOkButton.setBorderPainted(true);
        this.m_jButtonPAnel.add(Box.createGlue());
        this.m_jButtonPAnel.add(this.m_jbOkButton);

        this.m_jbCancelButton = new JButton((String)this.mapping
                .get("cancelbtn"));
        this.m_jbCancelButton.setFont(ConstantClass.T3FONT);
        this.m_jbCancelButton.setMnemonic('C');
        this.m_jbCancelButton.setBorderPainted(true);
        this.m_jButtonPAnel.add(Box.createHorizontalStrut(1));
        this.m_jButtonPAnel.add(this.m_jbCancelButton);
        this.m_jButtonPAnel.add(Box.createHorizontalStrut(2));

        // The four buttons share one listener class, so these action command strings are what tell
        // a click on one button from another.
        this.m_jbHelpButton.setActionCommand("help");
        this.m_jbOkButton.setActionCommand("ok");
        this.m_jbCancelButton.setActionCommand("cancel");
        this.m_jbAdvancedButton.setActionCommand("advanced");

        // A separate listener instance per button, each given this screen.
        this.m_jbOkButton.addActionListener(new EthernetOkListener(this));
        this.m_jbCancelButton
                .addActionListener(new EthernetOkListener(this));
        this.m_jbHelpButton.addActionListener(new EthernetOkListener(this));
        this.m_jbAdvancedButton.addActionListener(new EthernetOkListener(this));

        this.m_JDialog.setPreferredSize(new java.awt.Dimension(455, 355));

        this.m_JDialog.setTitle((String)this.mapping.get("dialogTitle"));

        this.m_JDialog.setResizable(false);

        this.m_JDialog.getContentPane().add(this.jPanelBase, BorderLayout.CENTER);
        // pack must run before setLocation, because the dialog's width and height are zero until
        // pack sizes it.
        this.m_JDialog.pack();
        // Modal must be set before setVisible(true) runs at the end of updateUIWithDataFromUT, so
        // that call blocks until the dialog closes.
        this.m_JDialog.setModal(true);
        this.m_JDialog.toFront();
        setLocation(this.m_JDialog);
        // Data is read first because updateUIWithDataFromUT fills the fields from the same
        // CIFManager instance right after.
        retrieveDataFromUT();
        updateUIWithDataFromUT();
    }

    /**
     * Selects the radio button, fills the address and mask fields, wires the range listeners and
     * finally shows the dialog. Lists start empty, so missing data leaves fields blank instead of
     * failing.
     */
    private void updateUIWithDataFromUT()
    {

        List ipAddressRowWise = new ArrayList();
        List subNetMesk = new ArrayList();
        List minMaxIpRuleSet = new ArrayList();

        chkImplementedFeatures();

         List iNIPStatus= CIFManager.getCIFManager().getINIPStatus();

        // Needs at least three entries: entry 0 is the dotted address and entry 1 the dotted mask.
        // A null or shorter list leaves both lists empty, and the fields keep their blank text.
        if (iNIPStatus != null && iNIPStatus.size() >= 3)
        {

            final String ipAddress = (String)iNIPStatus.get(0);
            final String subNetMeskAddress =(String) iNIPStatus.get(1);
            final String defaultAddress = (String)iNIPStatus.get(2);
            ipAddressRowWise = IPaddressTokenizer(ipAddress);
            subNetMesk = IPaddressTokenizer(subNetMeskAddress);
        }

        if (ipAddressRowWise.size() >= 4)
        {

            this.m_jtrow11.setText((String)ipAddressRowWise.get(0));
            this.m_jtrow12.setText((String)ipAddressRowWise.get(1));
            this.m_jtRow13.setText((String)ipAddressRowWise.get(2));
            this.m_jtRow14.setText((String)ipAddressRowWise.get(3));
        }

        // putting SUBNET VALUES

        if (subNetMesk != null && subNetMesk.size() >= 4)
        {
            this.m_jtRow21.setText((String)subNetMesk.get(0));
            this.m_jtRow22.setText((String)subNetMesk.get(1));
            this.m_jtRow23.setText((String)subNetMesk.get(2));
            this.m_jtRow24.setText((String)subNetMesk.get(3));
        }

        // putting Minimum and Maximum value for validation

        if (minMaxIpRuleSet.size() == 0)
        {
            minMaxIpRuleSet.add(0, "0");
            minMaxIpRuleSet.add(1, "255");
            minMaxIpRuleSet.add(2, "0");
            minMaxIpRuleSet.add(3, "255");
            minMaxIpRuleSet.add(4, "0");
            minMaxIpRuleSet.add(5, "255");
            minMaxIpRuleSet.add(6, "0");
            minMaxIpRuleSet.add(7, "255");
        }
        // Entries 0 and 1 give the first field a minimum of "0" and a maximum of "255". The third
        // constructor argument is null for all eight listeners, and each listener handles both key
        // and focus events of its field.
        if (minMaxIpRuleSet.size() > 2)
        {
            // to validate first value of IP Address
            final TextFiledFocusListener listenerForFirstRow = new TextFiledFocusListener(
                    (String)minMaxIpRuleSet.get(0), (String)minMaxIpRuleSet.get(1),
                    null);
            this.m_jtrow11.addKeyListener(listenerForFirstRow);
            this.m_jtrow11.addFocusListener(listenerForFirstRow);

        }
        if (minMaxIpRuleSet.size() > 4)
        {

            // to validate second value of IP Address
            final TextFiledFocusListener listenerForSecondRow = new TextFiledFocusListener(
                    (String)minMaxIpRuleSet.get(2), (String)minMaxIpRuleSet.get(3),
                    null);
            this.m_jtrow12.addKeyListener(listenerForSecondRow);
            this.m_jtrow12.addFocusListener(listenerForSecondRow);

        }
        if (minMaxIpRuleSet.size() > 6)
        {

            // to validate third value of IP Address
            final TextFiledFocusListener listenerForThirdRow = new TextFiledFocusListener(
                    (String)minMaxIpRuleSet.get(4), (String)minMaxIpRuleSet.get(5),
                    null);
            this.m_jtRow13.addKeyListener(listenerForThirdRow);
            this.m_jtRow13.addFocusListener(listenerForThirdRow);

        }
        if (minMaxIpRuleSet.size() >= 8)
        {
            // to validate 4th value of IP Address
            final TextFiledFocusListener listenerForFourthRow = new TextFiledFocusListener(
                    (String)minMaxIpRuleSet.get(6), (String)minMaxIpRuleSet.get(7),
                    null);
            this.m_jtRow14.addKeyListener(listenerForFourthRow);
            this.m_jtRow14.addFocusListener(listenerForFourthRow);

        }
        // Each field takes its min and max from a consecutive pair: entries 0 and 1 for the first
        // field, 2 and 3 for the second, then 4 and 5, then 6 and 7. The mask fields use the same
        // 0/255 pairs as the address fields.
        subNetMesk = minMaxIpRuleSet;
        if (subNetMesk.size() > 2)
        {

            // to validate first value of sub. mask
            final TextFiledFocusListener listenerForFifthRow = new TextFiledFocusListener(
                    (String)subNetMesk.get(0), (String)subNetMesk.get(1),
                    null);
            this.m_jtRow21.addKeyListener(listenerForFifthRow);
            this.m_jtRow21.addFocusListener(listenerForFifthRow);

        }
        if (subNetMesk.size() > 4)
        {

            // to validate second value of sub. mask
            final TextFiledFocusListener listenerForSixthRow = new TextFiledFocusListener(
                    (String)subNetMesk.get(2), (String)subNetMesk.get(3),
                    null);
            this.m_jtRow22.addKeyListener(listenerForSixthRow);
            this.m_jtRow22.addFocusListener(listenerForSixthRow);

        }
        if (subNetMesk.size() > 6)
        {

            // to validate third value of sub.mask
            final TextFiledFocusListener listenerForSevenRow = new TextFiledFocusListener(
                    (String)subNetMesk.get(4), (String)subNetMesk.get(5),
                    null);
            this.m_jtRow23.addKeyListener(listenerForSevenRow);
            this.m_jtRow23.addFocusListener(listenerForSevenRow);

        }
        if (subNetMesk.size() >= 8)
        {

            // to validate 4th value of sub.mask
            final TextFiledFocusListener listenerForEightRow = new TextFiledFocusListener(
                    (String)subNetMesk.get(6), (String)subNetMesk.get(7),
                    null);
            this.m_jtRow24.addKeyListener(listenerForEightRow);
            this.m_jtRow24.addFocusListener(listenerForEightRow);

        }

        // Because the dialog is modal, this call does not return until the user closes it, and
        // createGUI, init and actionPerformed all return after that.
        this.m_JDialog.setVisible(true);

    }

    /**
     * Splits on dots with StringTokenizer, which skips empty pieces. For example, "10..1.2" yields
     * three tokens, 10, 1 and 2, so the caller's check for four tokens fails. The token count is
     * taken once before the loop, so the loop calls nextToken exactly that many times.
     */
    private List IPaddressTokenizer(final String ipAddress)
    {

        String token = "";

        final StringTokenizer stringtokenizer = new StringTokenizer(ipAddress,".");

        final List ipAddressList = new ArrayList();

        final int tokenCount = stringtokenizer.countTokens();

        for (int i = 0; i < tokenCount; i++)
        {
            token = stringtokenizer.nextToken();
            ipAddressList.add(i, token);
        }

        return ipAddressList;
    }

    /**
     * Four reads on the CIFManager singleton, run in this order before any value is shown.
     */
    private void retrieveDataFromUT()
    {
        CIFManager.getCIFManager().testINIPDetails();
        CIFManager.getCIFManager().readINIPDetails();
        
        CIFManager.getCIFManager().readEthernetInterfaceStatus();
        CIFManager.getCIFManager().readINIPAVAILDetails();
    }

    /**
     * Centers the dialog on the whole screen using integer division. For example, on a 1920 by
     * 1080 screen a 455 by 355 dialog goes to x = (1920 - 455) / 2 = 732 and y = (1080 - 355) / 2
     * = 362.
     */
    private void setLocation(final JDialog _jdDialog)
    {

        final java.awt.Dimension dimension = Toolkit.getDefaultToolkit()
                .getScreenSize();
        final int wallpaperHeight = (int)dimension.getHeight();
        final int wallpaperWidth = (int)dimension.getWidth();
        final int dialogHeight = _jdDialog.getHeight();
        _jdDialog.setLocation((wallpaperWidth - _jdDialog.getWidth()) / 2,
                (wallpaperHeight - dialogHeight) / 2);
    }

    /**
     * Every invocation reloads the label texts and builds a completely new dialog; nothing is
     * reused from an earlier invocation.
     */
    @Override
    public void actionPerformed(final ActionEvent _actionEvent)
    {
        init(_actionEvent);
    }
}
