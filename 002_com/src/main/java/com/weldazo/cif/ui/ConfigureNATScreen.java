/*
 * Shows a modal dialog with two mutually exclusive radio buttons for the Ethernet interface,
 * pre-selected from the status CIFManager reports after reading IT NAT details. actionPerformed
 * calls init on the shared instance, which switches Swing to the system look and feel, builds and
 * shows the dialog, and then restores the previous look and feel. Because the dialog is modal,
 * that restore happens only after the dialog closes. The dialog and radio buttons are public
 * static fields, replaced on every createGUI call, so other classes read whichever were built
 * last.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.NATCancelListener;
import com.weldazo.cif.event.NATOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class implements Configure NAT Interface
 */
public class ConfigureNATScreen extends AbstractAction
{

    /**
     * Public static, so other classes reach the dialog and buttons directly; each createGUI call
     * overwrites them with new instances.
     */
    public static JDialog s_JDialog;
    public static JRadioButton s_EthNATRadioButton;
    public static JRadioButton s_EthModemRadioButton;
    public static JRadioButton s_BthNATRadioButton;
    public static JRadioButton s_BthModemRadioButton;
    private JLabel m_EthernetLabel;
    private JLabel m_BluetoothLabel;
    private JButton m_HelpButton;
    private JButton m_OkButton;

    private static ConfigureNATScreen screen = null;
    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static ConfigureNATScreen getConfigureNATScreen()
    {
        if (screen == null)
            screen = new ConfigureNATScreen();
        return screen;
    }

    /**
     * actionPerformed method is called to init method.
     * @param ae ActionEvent
     */
    public void actionPerformed(ActionEvent ae)
    {

        System.err.println("----------");
        // Work is done on the shared instance, so its instance fields and the static fields
        // describe the same dialog.
        getConfigureNATScreen().init();

    }

    /**
     * setLookAndFeel method applies the given look and feel.
     * @param newLookAndFeel of type LookAndFeel.
     */
    private void setLookAndFeel(LookAndFeel newLookAndFeel)
    {
        // Any failure to switch the look and feel is ignored, leaving the current one in place.
        try
            {
            UIManager.setLookAndFeel(newLookAndFeel);
            }
        catch (Exception exception)
            {
            }
    }

    /**
     * setNativeLookAndFeel method applies the system look and feel.
     */
    private void setNativeLookAndFeel()
    {
        try
            {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        catch (Exception exception)
            {
            }
    }

    /**
     * This method calls for createGUI()
     */
    public void init()
    {
        // The current look and feel is saved before switching, so components created in createGUI
        // use the system look and feel while the rest of the application gets its previous one
        // back afterwards.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();

        try
            {
            createGUI();
            }
        catch (FileNotFoundException fnfe)
            {
                // Shows the message keyed "MMI_9001"; the saved look and feel is still restored
                // after this.
                MessageHandler.getMessageHandler().displayMessage("MMI_9001");
            }
        setLookAndFeel(oldLookAndFeel);
    }

    /**
     * This class instantiates the elements in UI
     * such as Label,radioButton,Panel Etc...
     *@throws FileNotFoundException
     */
    public void createGUI() throws FileNotFoundException
    {
        new ScreenResourceManager();
        Map mapping = null;
        // Texts come from this map under the keys "title1", "title2" and "label1" to "label7".
        mapping = ScreenResourceManager.getScreenElements("ConfigureNATModeScreen");
        if (mapping.isEmpty())
            System.out.println("ConfigureNATScreen.createGUI(alexmorgan)");

        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String) mapping.get("title1"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        // The size must be set before setLocation, which centres the dialog using its width and
        // height.
        s_JDialog.setSize(new Dimension(350, 140));
        setLocation(s_JDialog);

        /*Main Panel*/
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(null);

        /*General Panel*/
        JPanel generalPanel = new JPanel();
        generalPanel.setLayout(null);

        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        TitledBorder generalTitledBorder =
            new TitledBorder(
                etchedBorder,
                (String) mapping.get("title2"),
                TitledBorder.LEFT,
                TitledBorder.TOP);
        generalPanel.setBorder(generalTitledBorder);

        m_EthernetLabel = new JLabel((String) mapping.get("label1"));
        m_EthernetLabel.setBounds(20, 20, 100, 20);
        generalPanel.add(m_EthernetLabel);

        s_EthNATRadioButton = new JRadioButton((String) mapping.get("label2"));
        s_EthNATRadioButton.setBounds(140, 20, 80, 20);
        generalPanel.add(s_EthNATRadioButton);

        s_EthModemRadioButton = new JRadioButton((String) mapping.get("label3"));
        s_EthModemRadioButton.setBounds(230, 20, 80, 20);
        generalPanel.add(s_EthModemRadioButton);

        // Grouping lets at most one of the two Ethernet choices be selected at a time.
        ButtonGroup ethButtonGroup = new ButtonGroup();
        ethButtonGroup.add(s_EthNATRadioButton);
        ethButtonGroup.add(s_EthModemRadioButton);

        /* Bluetooth components are created but not shown */
        m_BluetoothLabel = new JLabel((String) mapping.get("label4"));
        m_BluetoothLabel.setBounds(20, 55, 100, 20);

        s_BthNATRadioButton = new JRadioButton((String) mapping.get("label2"));
        s_BthNATRadioButton.setBounds(140, 55, 50, 20);

        s_BthModemRadioButton = new JRadioButton((String) mapping.get("label3"));
        s_BthModemRadioButton.setBounds(210, 55, 70, 20);

        ButtonGroup bthButtonGroup = new ButtonGroup();

        // The status is read before the buttons are set, and both calls need the Ethernet radio
        // buttons to exist already.
        retrieveDataFromUT();
        updateUIWithDataFromUT();

        /*OK Panel*/
        JPanel okPanel = new JPanel();
        okPanel.setLayout(null);

        m_HelpButton = new JButton((String) mapping.get("label5"));
        m_HelpButton.setBounds(0, 0, 60, 25);
        m_OkButton = new JButton((String) mapping.get("label6"));
        m_OkButton.setBounds(170, 0, 60, 25);
        // The OK listener is handed this dialog instance.
        m_OkButton.addActionListener(new NATOKListener(s_JDialog));
        okPanel.add(m_OkButton);
        JButton cancelButton = new JButton((String) mapping.get("label7"));
        cancelButton.setBounds(240, 0, 80, 25);
        cancelButton.addActionListener(new NATCancelListener());
        okPanel.add(cancelButton);

        /* Add components */
        generalPanel.setBounds(10, 10, 320, 60);
        okPanel.setBounds(10, 80, 320, 50);
        mainPanel.add(generalPanel);
        mainPanel.add(okPanel);
        s_JDialog.getContentPane().add(mainPanel);
        // The dialog is modal, so this call blocks until it closes, and init restores the look and
        // feel only afterwards.
        s_JDialog.setVisible(true);
    }

    private void updateUIWithDataFromUT() {
        // Expects at least two entries, the interface name at index 0 and its status at index 1; a
        // shorter list makes get throw IndexOutOfBoundsException.
        ArrayList<String> status = CIFManager.getCIFManager().getITNATStatus();
        String interfaceName = status.get(0).toString();
        String interfaceStatus = status.get(1).toString();

        // Only the name "eth", compared ignoring case, changes the buttons. A status of "0"
        // selects the modem choice and any other status selects NAT, so ["ETH", "1"] selects NAT.
        // For any other name, both buttons stay unselected.
        if(interfaceName.equalsIgnoreCase("eth")) {
            if(interfaceStatus.equals("0")) {
                s_EthModemRadioButton.setSelected(true);
                s_EthNATRadioButton.setSelected(false);
            } else {
                s_EthModemRadioButton.setSelected(false);
                s_EthNATRadioButton.setSelected(true);
            }
        }

    }

    /**
     * This method reads the IT NAT details
     */
    private void retrieveDataFromUT()
    {
        // Must run before getITNATStatus is read in updateUIWithDataFromUT.
        CIFManager.getCIFManager().readITNATDetails();
    }
    /**
     * Centres the dialog by halving the spare space; on a 1920 x 1080 screen the 350 x 140 dialog
     * is placed at (785, 470).
     */
    public void setLocation(JDialog dialog) {
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        dialog.setLocation(
            (nScreenWidth - nFrameWidth) / 2,
            (nScreenHeight - nFrameHeight) / 2);
    }
}
