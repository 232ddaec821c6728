/*
 * Shows a modal notice with four lines of text and an OK button whose listener is a separate
 * class, with texts taken from the screen resource map for "SIMRemovedScreen". As in the reset
 * screen, the system look and feel is set while building and restored after the modal dialog
 * closes. Every panel uses a null layout, so all placement comes from fixed setBounds values. The
 * dialog lives in a public static field that each display call overwrites.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.SIMRemovedOKListener;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class SIMRemovedScreen
{

    /**
     * Static, so it is shared by all instances and holds the most recently created dialog.
     */
    public static JDialog s_JDialog;

    public void display()
    {
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

        setNativeLookAndFeel();

        try {
            // If loading the labels fails, the error is printed and no dialog is created.
            createGUI();
        } catch (FileNotFoundException ex) {
            // Need to handle the exception.
            System.out.println(ex.toString());
        }

        setLookAndFeel(lookAndFeel);
    }

    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        try
        {
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch(Exception e){};
    }

    private void setNativeLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e){};
    }

    public void createGUI() throws FileNotFoundException
    {
        ScreenResourceManager m_ScreenResourceManager= new ScreenResourceManager();
        Map<String,String>m_MapScreenLabels=null;
        
        m_MapScreenLabels=m_ScreenResourceManager.getScreenElements("SIMRemovedScreen");
 
        if(m_MapScreenLabels.isEmpty()){
             System.out.println("No map entries found");
        }

        // No close operation is set, so the JDialog default of hiding on close applies.
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle(m_MapScreenLabels.get("title"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        s_JDialog.setSize(new Dimension(450,200));
        setLocation(s_JDialog);

        JPanel contentPanel = new JPanel();
        // With a null layout the two child panels have zero size unless given bounds, which is why
        // they are set further down.
        contentPanel.setLayout(null);

        JPanel messagePanel = new JPanel();
        messagePanel.setLayout(null);
        EmptyBorder emptyBorder = new EmptyBorder(10,10,10,10);
        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        messagePanel.setBorder(new CompoundBorder(emptyBorder, etchedBorder));

        JLabel messageLabel = new JLabel(m_MapScreenLabels.get("label1"));
        // The four labels sit 25 pixels apart, at y = 20, 45, 70 and 95, inside the 135-pixel-high
        // message panel.
        messageLabel.setBounds(20,20,400,20);
        messagePanel.add(messageLabel);

        messageLabel = new JLabel(m_MapScreenLabels.get("label2"));
        messageLabel.setBounds(20,45,400,20);
        messagePanel.add(messageLabel);

        messageLabel = new JLabel(m_MapScreenLabels.get("label3"));
        messageLabel.setBounds(20,70,400,20);
        messagePanel.add(messageLabel);

        messageLabel = new JLabel(m_MapScreenLabels.get("label4"));
        messageLabel.setBounds(20,95,400,20);
        messagePanel.add(messageLabel);

        JPanel okButtonPanel = new JPanel();
        okButtonPanel.setLayout(null);

        JButton okButton = new JButton(m_MapScreenLabels.get("label5"));
        okButton.setBounds(360,0,60,25);
        okButton.addActionListener(new SIMRemovedOKListener());
        okButtonPanel.add(okButton);

        messagePanel.setBounds(0,0,440,135);
        okButtonPanel.setBounds(10,140,450,50);

        contentPanel.add(messagePanel);
        contentPanel.add(okButtonPanel);

        s_JDialog.getContentPane().add(contentPanel);
        s_JDialog.setVisible(true);
    }

    /**
     * Same centring as the reset screen: a 1366x768 screen and a 450x200 dialog give (458, 284).
     */
    public void setLocation(JDialog dialog)
    {
        Dimension screenSize=null;
        int nY=0,nX=0;

        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        nY = (int)screenSize.getHeight();
        nX = (int)screenSize.getWidth();

        int nDialogHeight = dialog.getHeight();
        int nDialogWidth = dialog.getWidth();

        dialog.setLocation((nX-nDialogWidth)/2,(nY-nDialogHeight)/2);
    }
}
