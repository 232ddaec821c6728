/*
 * Builds and shows a modal dialog for entering two dotted addresses, each split across four
 * three-character fields, with the fields pre-filled from the "DNS" and "DNS2" entries that
 * CIFManager returns after reading LAN details. Control runs from actionPerformed through the
 * shared instance's init into createGUI. createGUI loads display texts from ScreenResourceManager,
 * places every component with absolute bounds, reads and shows the current values, and then opens
 * the dialog. The dialog, row panels and Apply button live in fields of that one shared instance.
 * The public accessors and disposeDialog act on whatever the most recent createGUI call built.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConfigureLANScreenHelpListener;
import com.weldazo.cif.event.IPConfigCancelListener;
import com.weldazo.cif.event.IPConfigOKListener;
import com.weldazo.cif.event.IPInputListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This calss is Common UI which configure IP view
 */

public class ConfigureLANScreen extends AbstractAction
{
    /**
     * These widget fields are set only by createGUI on the shared instance; until it has run, the
     * getters return null and disposeDialog and setApplyStatus throw NullPointerException.
     */
    private JDialog s_JDialog;
    private JTextField s_PrimaryTextField1;
    private JTextField s_PrimaryTextField2;
    private JTextField s_PrimaryTextField3;
    private JTextField s_PrimaryTextField4;
    private JTextField s_SecondaryTextField1;
    private JTextField s_SecondaryTextField2;
    private JTextField s_SecondaryTextField3;
    private JTextField s_SecondaryTextField4;
    private JPanel s_PrimaryPanel;
    private JPanel s_SecondaryPanel;
    private JButton s_ApplyButton;
    private JLabel m_PrimaryLabel;
    private JLabel m_SecondaryLabel;
    private JButton m_HelpButton;
    private JButton m_OkButton;
    /**
     * Six dot labels, three per address row, placed between the four octet fields; indices 0 to 2
     * belong to the primary row and 3 to 5 to the secondary row.
     */
    private JLabel[] m_SeperatorLabels = new JLabel[6];

    private static ConfigureLANScreen screen = null;

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so every
     * caller sees the same widgets.
     */
    public static ConfigureLANScreen getScreen()
    {
        if (screen == null)
            screen = new ConfigureLANScreen();
        return screen;
    }

    /**
     * First Action Performed method is called.
     * This method invoke the createGUI method
     * @param e ActionEvent
     * @see java.awt.event.ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {
        // Builds the dialog on the shared instance rather than on the receiving one, so the
        // widgets reachable through getScreen() are the ones just shown.
        getScreen().init();
    }

    /**
     * This method invoke the createGUI method
     */
    public void init()
    {

        // FileNotFoundException can only arise from the resource lookup at the start of createGUI,
        // so on failure the trace is printed and no dialog is created.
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
     * This method define the property of all Frame,Panels,Textfield,button
     * retrieveDataFromUT()method is to call for networks configuration details.
     * updateUIWithDataFromUT() method is to display Network Configuration details.
     */
    public void createGUI() throws FileNotFoundException
    {
        IPConfigOKListener ipConfigOKListener = null;
        Map mapping = null;
        // Titles, labels and button texts are looked up by keys such as "title1" and "label1" in
        // this map; an empty map only logs a line, and the lookups then yield null texts.
        mapping = ScreenResourceManager.getScreenElements("LANConfigurationScreen");
        if (mapping.isEmpty())
            System.out.println("No map entries found");

        Font font;
        Font newFont;
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String) mapping.get("title1"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The size must be set before setLocation, because centering reads the dialog's current
        // width and height.
        s_JDialog.setSize(new Dimension(400, 180));
        setLocation(s_JDialog);

        /* Main Panel */
        JPanel mainPanel = new JPanel();
        // With null layouts, each component is positioned only by the explicit setBounds calls
        // below.
        mainPanel.setLayout(null);

        for (int i = 0; i < m_SeperatorLabels.length; i++)
        {
            JLabel label = new JLabel(".");
            font = label.getFont();

            newFont = font.deriveFont(Font.BOLD);
            label.setFont(newFont);
            m_SeperatorLabels[i] = label;
        } // end for

        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);

        /* Server Panel */
        JPanel serverPanel = new JPanel();
        serverPanel.setLayout(null);
        TitledBorder serverTitledBorder =
            new TitledBorder(etchedBorder, (String) mapping.get("title3"), TitledBorder.LEFT, TitledBorder.TOP);
        serverPanel.setBorder(serverTitledBorder);

        /* Sub Panel 1 */
        s_PrimaryPanel = new JPanel();
        s_PrimaryPanel.setLayout(null);

        m_PrimaryLabel = new JLabel((String) mapping.get("label1"));
        m_PrimaryLabel.setBounds(15, 10, 130, 20);
        s_PrimaryPanel.add(m_PrimaryLabel);

        // Each octet field is built on a LimitedLengthDocument of 3, with no initial text and a
        // width of 3 columns, and gets its own IPInputListener for caret moves.
        s_PrimaryTextField1 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_PrimaryTextField1.addCaretListener(new IPInputListener());
        // The fields are 30 px wide at x = 175, 210, 245 and 280, with each dot label in the gap
        // after a field. For example, the first field spans 175 to 204, its dot sits at 206, and
        // the next field starts at 210.
        s_PrimaryTextField1.setBounds(175, 10, 30, 20);
        s_PrimaryPanel.add(s_PrimaryTextField1);

        m_SeperatorLabels[0].setBounds(206, 10, 3, 20);
        s_PrimaryPanel.add(m_SeperatorLabels[0]);

        s_PrimaryTextField2 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_PrimaryTextField2.addCaretListener(new IPInputListener());
        s_PrimaryTextField2.setBounds(210, 10, 30, 20);
        s_PrimaryPanel.add(s_PrimaryTextField2);

        m_SeperatorLabels[1].setBounds(241, 10, 3, 20);
        s_PrimaryPanel.add(m_SeperatorLabels[1]);

        s_PrimaryTextField3 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_PrimaryTextField3.addCaretListener(new IPInputListener());
        s_PrimaryTextField3.setBounds(245, 10, 30, 20);
        s_PrimaryPanel.add(s_PrimaryTextField3);

        m_SeperatorLabels[2].setBounds(276, 10, 3, 20);
        s_PrimaryPanel.add(m_SeperatorLabels[2]);

        s_PrimaryTextField4 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_PrimaryTextField4.addCaretListener(new IPInputListener());
        s_PrimaryTextField4.setBounds(280, 10, 30, 20);
        s_PrimaryPanel.add(s_PrimaryTextField4);

        /* Sub panel 2 */
        s_SecondaryPanel = new JPanel();
        s_SecondaryPanel.setLayout(null);

        // The secondary row repeats the primary row's coordinates inside its own panel, which is
        // placed 30 px lower in the server panel.
        m_SecondaryLabel = new JLabel((String) mapping.get("label2"));
        m_SecondaryLabel.setBounds(15, 10, 130, 20);
        s_SecondaryPanel.add(m_SecondaryLabel);

        s_SecondaryTextField1 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_SecondaryTextField1.addCaretListener(new IPInputListener());
        s_SecondaryTextField1.setBounds(175, 10, 30, 20);
        s_SecondaryPanel.add(s_SecondaryTextField1);

        m_SeperatorLabels[3].setBounds(206, 10, 3, 20);
        s_SecondaryPanel.add(m_SeperatorLabels[3]);

        s_SecondaryTextField2 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_SecondaryTextField2.addCaretListener(new IPInputListener());
        s_SecondaryTextField2.setBounds(210, 10, 30, 20);
        s_SecondaryPanel.add(s_SecondaryTextField2);

        m_SeperatorLabels[4].setBounds(241, 10, 3, 20);
        s_SecondaryPanel.add(m_SeperatorLabels[4]);

        s_SecondaryTextField3 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_SecondaryTextField3.addCaretListener(new IPInputListener());
        s_SecondaryTextField3.setBounds(245, 10, 30, 20);
        s_SecondaryPanel.add(s_SecondaryTextField3);

        m_SeperatorLabels[5].setBounds(276, 10, 3, 20);
        s_SecondaryPanel.add(m_SeperatorLabels[5]);

        s_SecondaryTextField4 = new JTextField(new LimitedLengthDocument(3), null, 3);
        s_SecondaryTextField4.addCaretListener(new IPInputListener());
        s_SecondaryTextField4.setBounds(280, 10, 30, 20);
        s_SecondaryPanel.add(s_SecondaryTextField4);

        // The details are read before the fields are filled. Both calls must come after all eight
        // fields exist, since updateUIWithDataFromUT writes into them.
        retrieveDataFromUT();
        updateUIWithDataFromUT();

        /* OK Panel */
        JPanel okPanel = new JPanel();
        okPanel.setLayout(null);

        m_HelpButton = new JButton((String) mapping.get("label5"));
        m_HelpButton.setBounds(20, 0, 80, 25);
        okPanel.add(m_HelpButton);
        /* Help button disabled */
        m_HelpButton.addActionListener(new ConfigureLANScreenHelpListener());
        // The listener is attached, but the button is disabled, so it cannot fire.
        m_HelpButton.setEnabled(false);
        // One listener instance serves both OK and Apply; the action commands "OK" and "Apply"
        // tell the two buttons apart.
        ipConfigOKListener = new IPConfigOKListener();
        m_OkButton = new JButton((String) mapping.get("label6"));
        m_OkButton.setBounds(110, 0, 80, 25);
        m_OkButton.setActionCommand("OK");
        m_OkButton.addActionListener(ipConfigOKListener);
        okPanel.add(m_OkButton);

        JButton cancelButton = new JButton((String) mapping.get("label7"));
        cancelButton.setBounds(200, 0, 80, 25);
        cancelButton.addActionListener(new IPConfigCancelListener());
        okPanel.add(cancelButton);

        s_ApplyButton = new JButton((String) mapping.get("label8"));
        s_ApplyButton.setBounds(290, 0, 80, 25);
        s_ApplyButton.setActionCommand("Apply");
        s_ApplyButton.addActionListener(ipConfigOKListener);
        okPanel.add(s_ApplyButton);

        // Vertical layout inside the 180 px dialog: the server panel runs from 10 to 100 with rows
        // at 15 and 45 inside it, and the button panel starts at 105.
        serverPanel.setBounds(10, 10, 370, 90);
        s_PrimaryPanel.setBounds(5, 15, 340, 30);
        s_SecondaryPanel.setBounds(5, 45, 340, 30);

        serverPanel.add(s_PrimaryPanel);
        serverPanel.add(s_SecondaryPanel);

        okPanel.setBounds(0, 105, 370, 50);

        mainPanel.add(serverPanel);
        mainPanel.add(okPanel);

        s_JDialog.getContentPane().add(mainPanel);
        // The dialog is modal, so this call blocks until the dialog closes; createGUI, init and
        // actionPerformed return only then.
        s_JDialog.setVisible(true);
    }

    /**
     * This method invoke the readLanDetails method
     * @see com.weldazo.cif.service.CIFManager#readLanDetails()
     */
    private void retrieveDataFromUT()
    {
        // Must run before getIPConfigDetails is read in updateUIWithDataFromUT.
        CIFManager.getCIFManager().readLanDetails();
    }

    /**
     *This method display current network configuration details
     */
    private void updateUIWithDataFromUT()
    {
        HashMap<String, String> ihipMap = CIFManager.getCIFManager().getIPConfigDetails();
        String value = (String) ihipMap.get("DNS");
        if (value == null) {
            value = "0.0.0.0";
        }
        

        StringTokenizer tokenizer = new StringTokenizer(value, ".");
        Vector<String> ipAddressList = new Vector<String>();
        while (tokenizer.hasMoreTokens())
        {
            ipAddressList.add(tokenizer.nextToken());
        }
        if(ipAddressList.size() > 3) {
            s_PrimaryTextField1.setText((String) ipAddressList.get(0));
            s_PrimaryTextField2.setText((String) ipAddressList.get(1));
            s_PrimaryTextField3.setText((String) ipAddressList.get(2));
            s_PrimaryTextField4.setText((String) ipAddressList.get(3));
        }

        value = (String) ihipMap.get("DNS2");
        if (value == null)
        {
            value = "0.0.0.0";
        }
        tokenizer = new StringTokenizer(value, ".");
        // The list is reused for the second address, so it is cleared first; otherwise its size
        // would already exceed 3 and the first address's octets would be shown again.
        ipAddressList.clear();
        while (tokenizer.hasMoreTokens())
            ipAddressList.add(tokenizer.nextToken());
        if(ipAddressList.size() > 3) {
            s_SecondaryTextField1.setText((String) ipAddressList.get(0));
            s_SecondaryTextField2.setText((String) ipAddressList.get(1));
            s_SecondaryTextField3.setText((String) ipAddressList.get(2));
            s_SecondaryTextField4.setText((String) ipAddressList.get(3));
        }
    }
    /**This method centers the dialog on the screen
     * @param dialog
     * @see java.awt.Toolkit#getScreenSize()
     */

    public void setLocation(JDialog dialog)
    {
        // Centres the dialog by halving the spare space in each direction. On a 1280 x 1024 screen
        // the 400 x 180 dialog lands at (440, 422), and a dialog larger than the screen gets
        // negative coordinates.
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }
    /**
     * This method gets the S_PrimaryPanel.
     * @return S_PrimaryPanel The S_PrimaryPanel to get.
     */
    public JPanel getPrimaryPanel()
    {
        return s_PrimaryPanel;
    }
    /**
     * This method gets the S_SecondaryPanel.
     * @return S_SecondaryPanel The S_SecondaryPanel to get.
     */
    public JPanel getSecondaryPanel()
    {
        return s_SecondaryPanel;
    }

    /**
     * This method disposes the JDialog
     */
    public void disposeDialog()
    {
        // Each createGUI call makes a new JDialog, so after disposal the next actionPerformed
        // shows a fresh dialog.
        s_JDialog.dispose();
    }

    /**
     * This method allows to set the status for the Apply button.
     * @param status The status to set for the button as a boolean value.
     */
    public void setApplyStatus(boolean status)
    {
        // Acts on the Apply button built by the most recent createGUI call.
        s_ApplyButton.setEnabled(status);
    }
}
