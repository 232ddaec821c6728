/*
 * Shows a modal dialog for entering an IP address as four octet fields plus a port, prefilled from
 * the session's last IP and port, and returns the typed values through getters. getScreen hands
 * out one shared instance. display switches Swing to the system look and feel, has createGUI build
 * and show the dialog, and then restores the previous look and feel. createGUI takes every caption
 * from ScreenResourceManager, places each component with absolute bounds, and calls
 * rbSelectionChanged before showing, so the fields appear filled and OK is enabled. The getters
 * and disposeDialog work only once createGUI has run.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConnectionCancelListener;
import com.weldazo.cif.event.ConnectionConfigHelpListener;
import com.weldazo.cif.event.ConnectionOKListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This is a dialog box to configure connection settings
 * 
 */
public class ConnectionConfigScreen
{
    /**
     * Rebuilt on each createGUI call, like the text fields, so disposeDialog and the getters
     * always act on the most recent dialog.
     */
    private JDialog s_JDialog;

    private JButton s_OKButton;

    private JPanel s_GeneralPanel;

    private JPanel okPanel;

    private JTextField s_PortTextField1;

    private JTextField s_PortTextField2;

    private JTextField s_PortTextField3;

    private JTextField s_PortTextField4;

    private JTextField s_PortAddTextField;

    private JLabel dotIP1;

    private JLabel dotIP2;

    private JLabel dotIP3;

    private JLabel lanPortLabel;

    private JLabel portLabel;

    /**
     * Static, so one value is shared by the whole program rather than held per dialog.
     */
    public static boolean m_bIsCancelClicked = false;

    /**
     * These initializers run when getScreen first builds the instance, so sessionInfo is fetched
     * once and reused by every later rbSelectionChanged call.
     */
    private com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager
        .getSecurityManager();

    private SessionInfo sessionInfo = secManager.getSessionInfo();

    private static ConnectionConfigScreen screen = null;

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards, so
     * every dialog built belongs to it.
     */
    public static ConnectionConfigScreen getScreen()
    {
        if(screen == null)
        {
            screen = new ConnectionConfigScreen();
        }
        return screen;
    }

    public void  display()
    {
        // Saved before the switch so the finally block can put it back.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

        setNativeLookAndFeel();
        try 
        {
            // The dialog is modal, so createGUI does not return until the user closes it; the
            // finally block therefore restores the look and feel only after the dialog is gone.
            createGUI();
        }
        catch(FileNotFoundException fnfe)
        {
            // A missing resource is only printed; no dialog appears and display returns normally.
            System.out.println(fnfe.toString());
        }
        finally
        {
            setLookAndFeel(oldLookAndFeel);
        }
    }

    /* Set the Look&Feel */
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        // Failures are swallowed, leaving whatever look and feel is current in place.
        try 
        {
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch(Exception e)
        { }
    }

    /* Set the Native Look&Feel */
    private void setNativeLookAndFeel()
    {
        // If the system look and feel cannot be loaded, the current one stays and the dialog is
        // built with it.
        try 
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        { }
    }

    /* Create the GUI */
    public void createGUI() throws FileNotFoundException
    {
        Map mapping = null;

        // Maps keys such as title1 and label4 to captions; an empty map is only logged, and each
        // missing key then gives a null title or caption.
        mapping = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");

        if(mapping.isEmpty())
            System.out.println("No map entries found");

        // Owned by the launch pad's main frame; setModal(true) makes the final setVisible call
        // block until the dialog closes.
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String)mapping.get("title1"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        s_JDialog.setSize(new Dimension(410, 170)); 
        // Must follow setSize, because setLocation centres the dialog using its current width and
        // height.
        setLocation(s_JDialog);        

        JPanel mainPanel = new JPanel();
        // Null layouts throughout, so every component sits at its setBounds values, and moving one
        // means adjusting its neighbours by hand.
        mainPanel.setLayout(null);

        s_GeneralPanel = new JPanel();
        s_GeneralPanel.setLayout(null);
        EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        CompoundBorder compoundBorder = new CompoundBorder(emptyBorder,
            etchedBorder);
        s_GeneralPanel.setBorder(compoundBorder);

        // The four octet fields start hidden at x 130, 190, 250 and 310, each 40 wide, leaving
        // 20-pixel gaps for the dot labels; rbSelectionChanged makes them visible.
        s_PortTextField1 = new JTextField();
        s_PortTextField1.setBounds(130, 20, 40, 20);
        s_PortTextField1.setDocument(new LimitedLengthDocument(3));
        s_PortTextField1.setVisible(false);
        s_PortTextField1.setColumns(3);
        s_GeneralPanel.add(s_PortTextField1);

        s_PortTextField2 = new JTextField();
        s_PortTextField2.setDocument(new LimitedLengthDocument(3));
        s_PortTextField1.setVisible(false);
        s_PortTextField2.setBounds(190, 20, 40, 20);
        s_PortTextField2.setVisible(false);
        s_GeneralPanel.add(s_PortTextField2);

        s_PortTextField3 = new JTextField();
        s_PortTextField3.setBounds(250, 20, 40, 20);
        s_PortTextField3.setDocument(new LimitedLengthDocument(3));
        s_PortTextField3.setVisible(false);
        s_GeneralPanel.add(s_PortTextField3);

        s_PortTextField4 = new JTextField();
        s_PortTextField4.setBounds(310, 20, 40, 20);
        s_PortTextField4.setDocument(new LimitedLengthDocument(3));
        s_PortTextField4.setVisible(false);
        s_GeneralPanel.add(s_PortTextField4);

        lanPortLabel = new JLabel((String)mapping.get("label4"));
        
        lanPortLabel.setBounds(20, 20, 90, 20);
        lanPortLabel.setVisible(false);
        s_GeneralPanel.add(lanPortLabel);

        s_PortAddTextField = new JTextField();
        s_PortAddTextField.setBounds(130, 50, 50, 20);
        s_PortAddTextField.setDocument(new LimitedLengthDocument(5));
        s_PortTextField1.setVisible(false);
        s_PortAddTextField.setVisible(false);
        s_GeneralPanel.add(s_PortAddTextField);

        portLabel = new JLabel((String)mapping.get("label11"));
        portLabel.setBounds(20, 50, 90, 20);
        portLabel.setVisible(false);
        s_GeneralPanel.add(portLabel);

        dotIP1 = new JLabel(".");
        dotIP2 = new JLabel(".");
        dotIP3 = new JLabel(".");
        // Each dot sits in the gap after an octet field; for example, the first field ends at 130
        // + 40 = 170, dotIP1 starts at 178, and the next field starts at 190.
        dotIP1.setBounds(178, 18, 10, 20);
        dotIP2.setBounds(238, 18, 10, 20);
        dotIP3.setBounds(300, 18, 10, 20);
        dotIP1.setVisible(false);
        dotIP2.setVisible(false);
        dotIP3.setVisible(false);
        s_GeneralPanel.add(dotIP1);
        s_GeneralPanel.add(dotIP2);
        s_GeneralPanel.add(dotIP3);
        okPanel = new JPanel();
        okPanel.setLayout(null);
        JButton helpButton = new JButton((String)mapping.get("label7"));
        helpButton.setBounds(0, 0, 80, 25);
        helpButton.addActionListener(new ConnectionConfigHelpListener());
        okPanel.add(helpButton);
        // Help is created disabled, so its listener cannot fire while the button stays that way.
        helpButton.setEnabled(false);
        s_OKButton = new JButton((String)mapping.get("label8"));
        s_OKButton.setBounds(190, 0, 80, 25);
        // Disabled here and enabled by rbSelectionChanged once the fields are shown and filled.
        s_OKButton.setEnabled(false);

        s_OKButton.addActionListener(new ConnectionOKListener());
        okPanel.add(s_OKButton);

        JButton cancelButton = new JButton((String)mapping.get("label9"));
        cancelButton.setBounds(290, 0, 80, 25);
        cancelButton.addActionListener(new ConnectionCancelListener());
        okPanel.add(cancelButton);

        // Inside the 410 x 170 dialog, the general panel covers y 10 to 100 and the button row
        // starts at y 100.
        s_GeneralPanel.setBounds(10, 10, 390, 90);
        okPanel.setBounds(20, 100, 400, 50);

        mainPanel.add(s_GeneralPanel);
        mainPanel.add(okPanel);
        s_JDialog.getContentPane().add(mainPanel);

        // Must run before setVisible, because with a modal dialog anything after setVisible runs
        // only once the dialog has closed.
        rbSelectionChanged();

        s_JDialog.setVisible(true);   
    }

    /**
     * Centres the dialog on the screen; for a 1280 x 1024 screen and a 410 x 170 dialog, the
     * top-left corner goes to (435, 427).
     */
    public void setLocation(JDialog dialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();

        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();

        (dialog).setLocation((nScreenWidth - nFrameWidth) / 2,
            (nScreenHeight - nFrameHeight) / 2);
    }

    /**
     * Unhides the address and port widgets, fills them from the session's last IP and port when
     * those are non-empty, and enables OK.
     */
    private void rbSelectionChanged()
    {
        String m_strLastIP = sessionInfo.getLastIP();

        String m_strLastIPPort = sessionInfo.getLastIPPort();

        StringTokenizer strTokenizer = null;

        ArrayList<String> ip = new ArrayList<String>();
        String ipElement = "";
        if(m_strLastIP != null && !m_strLastIP.equals(""))
        {
            strTokenizer = new StringTokenizer(m_strLastIP, ".");

            while(strTokenizer.hasMoreTokens())
            {
                ipElement = strTokenizer.nextToken();
                System.out.println("The ipElement is: " + ipElement);
                ip.add(ipElement);
            }
        }

        lanPortLabel.setVisible(true);
        s_PortTextField1.setVisible(true);
        s_PortTextField2.setVisible(true);
        s_PortTextField3.setVisible(true);
        s_PortTextField4.setVisible(true);
        dotIP1.setVisible(true);
        dotIP2.setVisible(true);
        dotIP3.setVisible(true);
        portLabel.setVisible(true);
        if(m_strLastIPPort != null && !m_strLastIPPort.equals(""))
            s_PortAddTextField.setText(m_strLastIPPort);
        if(m_strLastIP != null && !m_strLastIP.equals(""))
        {
            // Needs at least four tokens; with fewer, ip.get throws IndexOutOfBoundsException up
            // through createGUI. Tokens past the fourth are ignored.
            s_PortTextField1.setText(ip.get(0));
            s_PortTextField2.setText(ip.get(1));
            s_PortTextField3.setText(ip.get(2));
            s_PortTextField4.setText(ip.get(3));
        }
        s_PortAddTextField.setVisible(true);
        s_OKButton.setEnabled(true);
    }

    /**
     * Requires a prior createGUI; it closes the current dialog and releases its resources.
     */
    public void disposeDialog()
    {
        s_JDialog.dispose();
    }

    /**
     * Returns the port text exactly as typed, without validation; it is empty if no last port was
     * stored and the user entered nothing.
     */
    public String getPortNumber()
    {
        return s_PortAddTextField.getText();
    }

    /**
     * Each octet getter returns its field's raw text, possibly empty, and assumes createGUI has
     * already built the fields.
     */
    public String getFirstIPOctet()
    {
        return s_PortTextField1.getText();
    }

    public String getSecondIPOctet()
    {
        return s_PortTextField2.getText();
    }

    public String getThirdIPOctet()
    {
        return s_PortTextField3.getText();
    }

    public String getFourthIPOctet()
    {
        return s_PortTextField4.getText();
    }
}
