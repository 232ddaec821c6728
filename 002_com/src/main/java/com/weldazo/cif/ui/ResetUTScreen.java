/*
 * Shows a modal dialog that asks for a phone lock code in a password field and returns the entered
 * code through getPhoneLockCode. It is a Swing action whose firing always goes through the single
 * shared instance. init switches to the system look and feel, createGUI builds and shows the
 * dialog with captions from ScreenResourceManager, and the previous look and feel is then
 * restored. OK, Cancel and Help get their listeners in createGUI, and disposeDialog and
 * getPhoneLockCode act on the dialog and field from the latest createGUI call.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ResetUTCancelListener;
import com.weldazo.cif.event.ResetUTOKListener;
import com.weldazo.cif.event.ResetUTScreenHelpListener;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This class displays a dialog box to clear the lock code on a phone.
 * 
 */
public class ResetUTScreen extends AbstractAction
{
    private JDialog s_JDialog;

    private JPasswordField s_PhoneLockCodeField;

    private static ResetUTScreen screen = null;

    /**
     * Creates the instance lazily on the first call; every later caller, including
     * actionPerformed, gets that same object.
     */
    public static ResetUTScreen getScreen()
    {
        if(screen == null)
        {
            screen = new ResetUTScreen();
        }
        return screen;
    }

    /**
     * Works through the shared instance rather than this, so any reference to the action opens the
     * same screen.
     */
    public void actionPerformed(ActionEvent ae)
    {
        getScreen().init();
    }

    public void init()
    {
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

        setNativeLookAndFeel();
        try 
        {
            createGUI();
        }
        catch(FileNotFoundException fnfe)
        {
            System.out.println(fnfe.toString());
        }
        // Reached once createGUI returns or its FileNotFoundException has been caught; because the
        // dialog is modal, that happens only after the dialog closes.
        setLookAndFeel(oldLookAndFeel);
    }

    /* Set the Look&Feel */
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        // Errors are ignored, so the look and feel may stay as it was.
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
        try 
        {
            // If the system look and feel cannot be loaded, the current one remains and the dialog
            // is built with it.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e)
        { }
    }

    public void createGUI() throws FileNotFoundException
    {
        Map mapping = null;

        // Captions come from the keys title and label1 to label6; an empty map is only logged, and
        // construction continues with null captions.
        mapping = ScreenResourceManager.getScreenElements("ResetUTScreen");

        if(mapping.isEmpty())
            System.out.println("No map entries found");

        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String)mapping.get("title"));
        // Modal, so the setVisible call at the end blocks until the dialog is closed, and init
        // resumes only then.
        s_JDialog.setModal(true);
        s_JDialog.setResizable(false);
        s_JDialog.setSize(new Dimension(400, 200));
        // Called after setSize because centring reads the dialog's size; on a 1920 x 1080 screen,
        // a 400 x 200 dialog lands at (760, 440).
        setLocation(s_JDialog);

        JPanel mainPanel = new JPanel();
        // Absolute positioning: generalPanel covers y 10 to 130, and the button row starts at y
        // 130 within the 400 x 200 dialog.
        mainPanel.setLayout(null);
        mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

        JPanel generalPanel = new JPanel();
        generalPanel.setLayout(null);
        generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        JLabel messageLabel1 = new JLabel((String)mapping.get("label1"));
        messageLabel1.setBounds(20, 15, 370, 20);
        generalPanel.add(messageLabel1);

        JLabel messageLabel2 = new JLabel((String)mapping.get("label2"));
        messageLabel2.setBounds(20, 40, 300, 20);
        generalPanel.add(messageLabel2);

        JLabel codeLabel = new JLabel((String)mapping.get("label3"));
        codeLabel.setBounds(20, 70, 130, 20);
        generalPanel.add(codeLabel);

        // A password field, so the typed code is masked on screen and read back as a char array.
        s_PhoneLockCodeField = new JPasswordField();
        s_PhoneLockCodeField.setBounds(170, 70, 150, 20);
        generalPanel.add(s_PhoneLockCodeField);

        JPanel okPanel = new JPanel();
        okPanel.setLayout(null);

        JButton helpButton = new JButton((String)mapping.get("label4"));
        helpButton.setBounds(0, 10, 70, 25);
        // Help is created disabled, so its listener cannot fire while the button stays that way.
        helpButton.setEnabled(false);
        okPanel.add(helpButton);
        helpButton.addActionListener(new ResetUTScreenHelpListener());

        JButton okButton = new JButton((String)mapping.get("label5"));
        okButton.setBounds(220, 10, 60, 25);
        okButton.addActionListener(new ResetUTOKListener());
        okPanel.add(okButton);

        JButton cancelButton = new JButton((String)mapping.get("label6"));
        cancelButton.setBounds(290, 10, 80, 25);
        cancelButton.addActionListener(new ResetUTCancelListener());
        okPanel.add(cancelButton);

        generalPanel.setBounds(10, 10, 370, 120);
        okPanel.setBounds(10, 130, 370, 60);

        mainPanel.add(generalPanel);
        mainPanel.add(okPanel);
        s_JDialog.getContentPane().add(mainPanel);
        s_JDialog.setVisible(true);
    }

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

        dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
            (nScreenHeight - nFrameHeight) / 2);
    }

    /**
     * Closes the dialog from the most recent createGUI; called before any createGUI, s_JDialog is
     * null and this throws NullPointerException.
     */
    public void disposeDialog()
    {
        s_JDialog.dispose();
    }

    /**
     * Turns the field's char array into a String; an empty field gives an empty string, and the
     * field must already exist.
     */
    public String getPhoneLockCode()
    {
        char[] data = s_PhoneLockCodeField.getPassword();
        String lock_code = String.valueOf(data);
        return lock_code;
    }
}
