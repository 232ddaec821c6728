/*
 * Builds and shows a modal dialog with old, new and confirm password fields and cancel, ok and
 * close buttons, with every text taken from the "profileUI" screen resource map loaded in the
 * constructor. Each button sends its action command to the one ProfileUIListener built with this
 * instance. That listener can read the typed values through the getters, blank them with refresh
 * and reach the dialog through getProfileUIFrame. init must run before any of those calls, because
 * the fields and the dialog are only created there.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ProfileUIListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ProfileUI 
{
    //**********************************************************************************************
    //              PRIVATE VARIABLE DECLARATIONS
    //**********************************************************************************************
    private Map						m_screenLabelsHashMap = new HashMap();
    /**
     * Receives the "cancel", "ok" and "close" action commands from all three buttons; it is
     * constructed with this instance, which lets it call back into the getters.
     */
    private ProfileUIListener		m_profileUIListener;
    private JPasswordField          m_oldPasswordField;
    private JPasswordField			m_newPasswordField;
    private JPasswordField			m_confirmPasswordField;
    private JDialog					m_profileUIDialog;
    /**
     * Picks the dialog title in init: "USER" in any letter case selects title1, any other value
     * selects title2.
     */
    private String					m_strUserType = null;
    
    
    //**********************************************************************************************
    //              CONSTRUCTOR
    //**********************************************************************************************
    public ProfileUI(String strUserType)
    {
        
        m_strUserType = strUserType;
        m_profileUIListener = new ProfileUIListener(this);
        
        try
        {
            // Label, button and title texts for init() are looked up in this map by key. If
            // loading fails, only a message is shown and the labels stay blank.
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("profileUI");
        }
        catch(FileNotFoundException fnex)
        {
            MessageHandler.getMessageHandler().displayMessage(fnex.getMessage());
        }
         catch(MissingResourceException fnex)
        {
            MessageHandler.getMessageHandler().displayMessage(fnex.getMessage());
        }
    }
    //**********************************************************************************************
    //                    METHOD TO BUILD THE UI
    //**********************************************************************************************
    public void init()
    {

        UIManager.getLookAndFeel();
        
        // The system look and feel is applied before any component below is created, so the new
        // labels, fields and buttons take it on. A failure is ignored and the current look and
        // feel stays.
        setNativeLookAndFeel();


        // Null layout, so every child is placed only by its setBounds call. Labels sit at x 8 and
        // are 170 wide, fields sit at x 188 (10 px past the label edge) and are 130 wide, and the
        // rows are at y 10, 40 and 70.
        JPanel panel = new JPanel(null);
    	panel.setBorder(new CompoundBorder(new EmptyBorder(2,2,0,1),new EtchedBorder()));
        
        // A key missing from the map, or a map that failed to load and stayed the initial empty
        // one, gives a null text and so an empty label.
        JLabel oldPasswordLabel = new JLabel(((String)m_screenLabelsHashMap.get("oldPwd")));
        oldPasswordLabel.setBounds(8, 10, 170, 20);
        
        JLabel newPasswordLabel = new JLabel(((String)m_screenLabelsHashMap.get("newPwd")));
        newPasswordLabel.setBounds(8, 40, 170, 20);
        newPasswordLabel.getInsets(new Insets(0,0,0,0));

        JLabel confirmPasswordLabel = new JLabel();
        confirmPasswordLabel.setText(((String)m_screenLabelsHashMap.get("confirmPwd")));
        confirmPasswordLabel.setBounds(8, 70, 170, 20);
        confirmPasswordLabel.getInsets(new Insets(0,0,0,0));
        
        m_oldPasswordField = new JPasswordField(); 
        m_oldPasswordField.setBounds(188, 10, 130, 20);
        
        m_newPasswordField = new JPasswordField(); 
        m_newPasswordField.setBounds(188, 40, 130, 20);
        
        m_confirmPasswordField = new JPasswordField(); 
        m_confirmPasswordField.setBounds(188, 70, 130, 20);
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
        buttonPanel.setPreferredSize(new Dimension(315,40));
        buttonPanel.setBorder(new CompoundBorder(new EmptyBorder(0,2,1,1),new EtchedBorder()));
        
        JButton cancelButton = new JButton(((String)m_screenLabelsHashMap.get("cancel")));
        cancelButton.setActionCommand("cancel");
        cancelButton.setMnemonic('R');
    	cancelButton.addActionListener(m_profileUIListener);

        JButton okButton = new JButton(((String)m_screenLabelsHashMap.get("ok")));
        okButton.setActionCommand("ok");
        okButton.setMnemonic('O');
    	okButton.addActionListener(m_profileUIListener);

        JButton closeButton = new JButton(((String)m_screenLabelsHashMap.get("close")));
        closeButton.setActionCommand("close");
        closeButton.setMnemonic('C');
    	closeButton.addActionListener(m_profileUIListener);
    	
    	// Glue on both sides of ok splits the free width between them, so cancel stays at the
    	// left, close at the right and ok in the middle.
    	buttonPanel.add(Box.createHorizontalStrut(1));
    	buttonPanel.add(cancelButton);
    	buttonPanel.add(Box.createGlue());    	
    	buttonPanel.add(okButton);
    	buttonPanel.add(Box.createGlue());
    	buttonPanel.add(closeButton);
    	buttonPanel.add(Box.createHorizontalStrut(2));
    	
        panel.add(oldPasswordLabel);
        panel.add(newPasswordLabel);
        panel.add(confirmPasswordLabel);
        panel.add(m_oldPasswordField);
        panel.add(m_newPasswordField);
        panel.add(m_confirmPasswordField);


        // The dialog is owned by, and later centred on, the launch pad's main frame.
        m_profileUIDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame()); 
        System.out.println("user type = "+m_strUserType);
        if(m_strUserType.equalsIgnoreCase("USER"))
        	m_profileUIDialog.setTitle(((String)m_screenLabelsHashMap.get("title1")));
        else
        	m_profileUIDialog.setTitle(((String)m_screenLabelsHashMap.get("title2")));
 
        m_profileUIDialog.setModal(true);
        m_profileUIDialog.setResizable(false);
        // Fixed at 330 by 173 and not resizable; the button panel asks for 40 px at the south and
        // the field panel takes the rest of the height.
        m_profileUIDialog.setSize(new Dimension(330,173));
        m_profileUIDialog.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());

        Container c = m_profileUIDialog.getContentPane();
        c.setLayout(new BorderLayout());
        c.add(panel, BorderLayout.CENTER);
        c.add(buttonPanel, BorderLayout.SOUTH);
        
        // Because the dialog is modal, this call blocks until the dialog is hidden or disposed, so
        // init returns only once the user is done with it.
        m_profileUIDialog.setVisible(true);
    }

    public String getOldPwd()
    {
    	// Copies the field's characters into a new String; an empty field gives an empty string.
    	return new String(m_oldPasswordField.getPassword());
    }

    public String getNewPwd()
    {
    	return new String(m_newPasswordField.getPassword());
    }

    public String getConfirmPwd()
    {
    	return new String(m_confirmPasswordField.getPassword());
    }

    public String getUserType()
    {
    	return m_strUserType;
    }

    public JDialog getProfileUIFrame()
    {
    	return m_profileUIDialog;
    }
    
    public void refresh()
    {
    	// Blanks all three fields and leaves the dialog open; the fields exist only after init has
    	// run.
    	m_oldPasswordField.setText("");
    	m_newPasswordField.setText("");
    	m_confirmPasswordField.setText("");
    }
    
    
    public void setLookAndFeel(LookAndFeel laf)
    {
      try
      {
      	// Any exception is swallowed, leaving the previous look and feel in place; components that
      	// already exist are not updated by this call.
      	UIManager.setLookAndFeel(laf);
    	} catch(Exception exc){}
    }

    public void setNativeLookAndFeel()
    {
      try
      {
      	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    	} catch(Exception exc){}
    }
}
