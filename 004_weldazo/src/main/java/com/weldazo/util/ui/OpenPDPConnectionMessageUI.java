/*
 * A dialog asking whether to open the PDP connection, with a label and Yes and No buttons whose
 * texts come from the "OpenPDPConnectionMessage" screen resources. Both buttons share one
 * OpenPDPConnectionListener built with this dialog. That listener tells the answers apart by the
 * action commands set here and disposes the dialog. start sizes the dialog to 300 by 170, centres
 * it on the screen and shows it.
 */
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

//**********************************************************************************
// Name: OpenPDPConnectionMessageUI
// Description: Asks the user whether the PDP connection should be opened.
//**********************************************************************************

class OpenPDPConnectionMessageUI extends JDialog
{
    SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

    private JPanel m_mainJPanel;
    private JLabel m_pdpJLabel;
    private JButton m_yesJButton;
    private JButton m_noJButton;
    PepLookAndFeel t_lookAndFeel = new PepLookAndFeel();


    public OpenPDPConnectionMessageUI() throws FileNotFoundException
    {
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());

        // Called before any component here is created, so those components are built under
        // whatever look and feel it sets.
        t_lookAndFeel.setNativeLookAndFeel();

        m_mainJPanel = new JPanel();

        Map t_mapLabels = null;
        final String t_strScreenName = "OpenPDPConnectionMessage";
        final ScreenResourceManager t_screenResourceManager;

        t_screenResourceManager = new ScreenResourceManager();
        t_mapLabels = ScreenResourceManager.getScreenElements(t_strScreenName);

        // An empty map only prints a notice; construction carries on and the title, label and
        // buttons get null text.
        if (t_mapLabels.isEmpty())
        {
           System.out.println("No map entries found");
        }
        String t_strTitle = (String) t_mapLabels.get("title");

        setTitle(t_strTitle);

        TitledBorder t_mainTBorder = BorderFactory.createTitledBorder("");

        m_mainJPanel.setBorder(t_mainTBorder);
        m_mainJPanel.setLayout(null);

        String t_strException = (String) t_mapLabels.get("labelPDP");
        m_pdpJLabel = new JLabel(t_strException);
        // The panel has a null layout, so positions are absolute. The label is 350 wide from x 20,
        // past the 300-pixel dialog width set in start, so text beyond the dialog's edge is cut
        // off.
        m_pdpJLabel.setBounds(20, 20, 350, 15);

        m_mainJPanel.add(m_pdpJLabel);

        // One listener serves both buttons and holds this dialog so it can dispose it.
        OpenPDPConnectionListener openPDPConnectionListener = new OpenPDPConnectionListener(this);
        String t_strNo = (String) t_mapLabels.get("buttonYes");

        m_yesJButton = new JButton(t_strNo);
        m_yesJButton.setMnemonic('Y');
        m_yesJButton.setBounds(30, 80, 75, 24);
        // Uses the listener's own static String object, because the listener compares commands
        // with == and needs this exact object.
        m_yesJButton.setActionCommand(OpenPDPConnectionListener.m_yesJButton);
        m_yesJButton.addActionListener(openPDPConnectionListener);
        m_mainJPanel.add(m_yesJButton);

        String t_strNoBn = (String) t_mapLabels.get("buttonNo");
        m_noJButton = new JButton(t_strNoBn);
        m_noJButton.setMnemonic('N');
        m_noJButton.setBounds(180, 80, 75, 24);
        m_noJButton.setActionCommand(OpenPDPConnectionListener.m_noJButton);
        m_noJButton.addActionListener(openPDPConnectionListener);
        m_mainJPanel.add(m_noJButton);

        getContentPane().add(m_mainJPanel);
    }

    public void start() throws FileNotFoundException
    {
        setSize(new Dimension(300, 170));
        // Centres using the size set on the line before, so it must follow setSize; for example,
        // 300 by 170 on a 1024 by 768 screen lands at (362, 299).
        setLocation(this);
        setResizable(false);
        // The dialog is never made modal, so show returns at once and the caller carries on while
        // the prompt is open.
        show();
    }

    public void setLocation(JDialog frame)
    {
        Dimension dim = null;
        Dimension t_dim = null;
        dim = Toolkit.getDefaultToolkit().getScreenSize();
        int height = (int) dim.getHeight();
        int width = (int) dim.getWidth();
        int wh = frame.getHeight();
        frame.setLocation( (width - frame.getWidth()) / 2,
                          (height - wh) / 2);
    }
}
