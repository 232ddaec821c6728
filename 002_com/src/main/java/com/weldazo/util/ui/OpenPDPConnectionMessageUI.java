package com.weldazo.util.ui;

import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * This is a user messagebox in Particular case when your openConnection()
 *  in UsageUI and ServiceUI and you are in Disconnected State
 */
class OpenPDPConnectionMessageUI extends JDialog {
    
    SetOSLookandFeel    lookandfeel = new SetOSLookandFeel();
    PepLookAndFeel t_lookAndFeel = new PepLookAndFeel();
    /** The main content panel for the UI */
    private JPanel m_mainJPanel;

    /** Label shown on the screen Open PDP Connnection */
    private JLabel m_pdpJLabel;

    /** Button for opening the connection. */
    private JButton m_yesJButton;

    /** Button for declining to open the connection. */
    private JButton m_noJButton;

    
    
    
    /*
     * Default constructor for the open PDP connection message UI.
     */
    public OpenPDPConnectionMessageUI() throws FileNotFoundException {

        // The dialog is owned by the launch pad main frame.
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());
        t_lookAndFeel.setNativeLookAndFeel();
        m_mainJPanel = new JPanel();
        /** Getting the Key Value from ScreenResourcemanager */
        
        Map mapping = null;
        
        ScreenResourceManager acceptScreen = new ScreenResourceManager();
        
        // The texts come from the OpenPDPConnectionMessage screen resource. A missing key gives a
        // null title, label or button text rather than an error.
        mapping = acceptScreen.getScreenElements("OpenPDPConnectionMessage");
        
        // An empty map is only logged, and construction goes on.
        if(mapping.isEmpty())
        {
            System.out.println("No map entries found");
        }
        
        setTitle((String)mapping.get("title"));
        
        /** Create a border for the panel */
        TitledBorder titled = BorderFactory.createTitledBorder("");
        m_mainJPanel.setBorder(titled);

        /** Set the layout as null to use absolute positioning */
        m_mainJPanel.setLayout(null);

        /** Create and add the label */
        m_pdpJLabel = new JLabel((String)mapping.get("labelPDP"));
        // Absolute pixel bounds, because the panel has a null layout.
        m_pdpJLabel.setBounds(20, 20, 350, 15);
        m_mainJPanel.add(m_pdpJLabel);

        /** Create an event listener */
        OpenPDPConnectionListener openPDP = new OpenPDPConnectionListener(this);

        /** Create and add the UI elements */
        m_yesJButton = new JButton((String)mapping.get("buttonYes"));
        m_yesJButton.setMnemonic('Y');
        m_yesJButton.setBounds(30, 80, 75, 24);
        // Both buttons share one listener, which tells them apart by these action commands.
        m_yesJButton.setActionCommand(OpenPDPConnectionListener.m_yesJButton);
        m_yesJButton.addActionListener(openPDP);
        m_mainJPanel.add(m_yesJButton);

        m_noJButton = new JButton((String)mapping.get("buttonNo"));
        m_noJButton.setMnemonic('N');
        // The No button spans x 180 to 255, inside the 300-pixel dialog width set in start().
        m_noJButton.setBounds(180, 80, 75, 24);
        m_noJButton.setActionCommand(OpenPDPConnectionListener.m_noJButton);
        m_noJButton.addActionListener(openPDP);
        m_mainJPanel.add(m_noJButton);

        getContentPane().add(m_mainJPanel);

    }
    
    
    /**
     * Method that sets the dimension for the dialog and shows it.
     * 
     * @throws FileNotFoundException
     */
    public void start() throws FileNotFoundException {

        setSize(new Dimension(300, 170));
        // This must follow setSize, because centring reads the dialog's current width and height.
        setLocation(this);
        this.setResizable(false);
        
        this.show();
      

    }
    
    
    /**
     * This method sets the location of the dialog according to the screen's center
     * 
     * @param dialog dialog to be centered
     */
    public void setLocation(JDialog dialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;
        int nScreenHeight = 0;
        int nScreenWidth = 0;
        int nFrameHeight = 0;
        int nFrameWidth = 0;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        nScreenHeight = (int) dimension.getHeight();
        nScreenWidth = (int) dimension.getWidth();
        nFrameHeight = dialog.getHeight();
        nFrameWidth = dialog.getWidth();
        // Centres the dialog on the screen size. For example, a 1920x1080 screen and the 300x170
        // dialog give (810, 455). A dialog larger than the screen gets a negative position.
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);	
    }
	
    
}
