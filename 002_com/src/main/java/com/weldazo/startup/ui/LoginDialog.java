/*
 * Builds a modal login window whose labels come from the "CorporateLogin" screen resource, lists
 * the user names supplied by a CorporateLoginHandler and pre-fills the password the handler holds
 * for the first listed user. One LoginListener instance receives the events of the user combo box
 * and both buttons, and reaches the widgets and the user-entered-password flag through the public
 * getters and setters. A window listener ends the whole application when the dialog closes unless
 * setLoginStatus(true) was called first, so a successful login must set that status before the
 * dialog is disposed.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.LoginListener;
import com.weldazo.startup.service.CorporateLoginHandler;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

// ----------------------------------------------------------------------------
// | Class Description
// ----------------------------------------------------------------------------
/**
 *
 *
 *	The purpose of this class is to set up the login dialog. This class is
 *	derived from the Swing JDialog class and lets the user select a user name
 *	and enter a password.
 */

// ----------------------------------------------------------------------------
// | Class Definition
// ----------------------------------------------------------------------------

public class LoginDialog extends JDialog
{
    //
    // ------------------------------------------------------------------------
    // | Member Data
    // ------------------------------------------------------------------------
    //



    private static final long serialVersionUID = 9205004893226108953L;

    // Labels to be displayed
    // user name label fields
    private JLabel m_userJLabel;
    /**
     * Holds the user names in the order the handler returned them; when the list is not empty its
     * first entry starts selected, which is why only that user's remembered password is loaded
     * while the dialog is built.
     */
    private JComboBox m_userJComboBox;
    // Password
    private JPasswordField m_jPasswardField;
    // Remember the password or not
    private JCheckBox  m_jCheckBox;
    // OK button
    private JButton  m_okJButton;
    // user entered or taken from rembered in locally password
    private boolean m_bUserEnteredPwd = false;
    // handler to the login
    private CorporateLoginHandler m_corporateLoginHandler = null;
    // login status
    private boolean m_bLoginStatus = false;
    //
    // ----------------------------------------------------------------------------
    // | Method Description
    // ----------------------------------------------------------------------------
    /**
     *	LoginDialog() class
     *
     *	This method is the constructor for the LoginDialog class.
     *
     ******************************************************************************
     */


    public LoginDialog(CorporateLoginHandler corporateLoginHandler)
    {
        m_corporateLoginHandler = corporateLoginHandler;
        setSize(350,225);
        setLocation(200,200);
        // Because the dialog is modal, setVisible(true) blocks its caller until the dialog is
        // hidden or disposed.
        setModal(true);
        setResizable(false);
        // Disposing on close fires windowClosed, which is where the exit check set up in createGUI
        // runs.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The handler must be stored before this call, because createGUI reads it to fill the user
        // list.
        createGUI();
    }

    private void createGUI()
    {
        // When the screen file is missing, getScreenMap returns an empty map, so every label and
        // button below gets null text instead of failing.
        Map map = getScreenMap("CorporateLogin");
        setTitle((String)map.get("lbl_screentitle"));
        Container contentPane = getContentPane();

        JPanel jPanel = new JPanel();
        // With a null layout, each component is placed only by its setBounds values, sized for the
        // fixed 350x225 window.
        jPanel.setLayout(null);
        Icon icon = new ImageIcon(Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));
        JLabel infoJLabel = new JLabel((String)map.get("lbl_information"),icon,SwingConstants.LEADING);
        infoJLabel.setBounds(20,10,150,50);


        m_userJLabel = new JLabel((String)map.get("lbl_userName"));
        m_userJLabel.setBounds(20,70,80,20);
        String strRememberdPwd = null;
        // The same listener handles combo selection, OK and Cancel.
        ActionListener actionListener = new LoginListener();
        // A null handler, as main passes, gives an empty list: the combo stays empty and the
        // password lookup below is skipped.
        List usersList = m_corporateLoginHandler != null ? m_corporateLoginHandler.getAllUserNames() : new ArrayList();
        m_userJComboBox = new JComboBox(usersList.toArray());
        m_userJComboBox.setBounds(120,70,180,20);
        m_userJComboBox.addActionListener(actionListener);
        jPanel.add(m_userJComboBox);
        if(usersList != null && usersList.size() > 0)
        {
            String strUser = (String)usersList.get(0);
            strRememberdPwd = m_corporateLoginHandler.getPassword(strUser);
            // Example: if the handler has no password for the first user, the flag becomes true,
            // the field stays blank and the remember box starts unchecked; if it returns one, the
            // field is filled and the box starts checked.
            if(strRememberdPwd == null)
            {
                m_bUserEnteredPwd = true;
            }
        }
        jPanel.add(infoJLabel);

        jPanel.add(m_userJLabel);

        JLabel jLabel = new JLabel((String)map.get("lbl_password"));
        m_jPasswardField = new JPasswordField();
        jLabel.setBounds(20,100,80,20);
        m_jPasswardField.setBounds(120,100,180,20);
        if(!m_bUserEnteredPwd)
        {
            m_jPasswardField.setText(strRememberdPwd);
        }



        jPanel.add(jLabel);
        jPanel.add(m_jPasswardField);


        m_jCheckBox = new JCheckBox((String)map.get("lbl_remember_password"),!m_bUserEnteredPwd);
        m_jCheckBox.setBounds(20,130,200,15);
        jPanel.add(m_jCheckBox);
        contentPane.add(jPanel,BorderLayout.CENTER);


        // OK and Cancel buttons ----------------------------------------------------

        JPanel jPanel1 = new JPanel();
        ((FlowLayout)jPanel1.getLayout()).setAlignment(FlowLayout.RIGHT);
        ((FlowLayout)jPanel1.getLayout()).setHgap(20);
        m_okJButton = new JButton((String)map.get("btn_ok"));
        m_okJButton.setMnemonic('O');
        m_okJButton.addActionListener(actionListener);


        jPanel1.add(m_okJButton);
        // Pressing Enter in the dialog fires the OK button's action.
        getRootPane().setDefaultButton(m_okJButton);

        JButton cancelJButton = new JButton((String)map.get("btn_cancel"));
        cancelJButton.setMnemonic('C');
        cancelJButton.addActionListener(actionListener);
        jPanel1.add(cancelJButton);
        contentPane.add(jPanel1,BorderLayout.SOUTH);


        // closing the dialog without a successful login ends the application
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent we)
            {
                // Runs after DISPOSE_ON_CLOSE or any dispose call; unless setLoginStatus(true)
                // came first, the JVM exits with status 0.
                if(!m_bLoginStatus)
                {
                    dispose();
                    System.exit(0);
                }

            }
        });





    }
    //
    // ----------------------------------------------------------------------------
    // | Method Description
    // ----------------------------------------------------------------------------
    /**
     *	getSelectedUser()
     *	This method Gets the selected user from the combo box
     *
     *  @return user
     */
    //
    public String getSelectedUser()
    {
        // Returns null when the user list is empty, since nothing is selected.
        return (String)m_userJComboBox.getSelectedItem();
    }
    //
    // ----------------------------------------------------------------------------
    // | Method Description
    // ----------------------------------------------------------------------------
    /**
     *	getPasswardField()
     *	This method Gets the password field
     *
     *  @return the password field
     */
    //
    public JPasswordField getPasswardField()
    {
        return m_jPasswardField;
    }


    public JButton getOKButton()
    {
        return m_okJButton;
    }


    public JCheckBox getRememberCheckBox()
    {
        return m_jCheckBox;
    }

    public JComboBox getUserComboBox()
    {
        return m_userJComboBox;
    }


    public void setUserEnteredPwd(boolean isUserEnteredPwd)
    {
        // Only the flag changes; the password field and the remember checkbox keep their current
        // state.
        m_bUserEnteredPwd = isUserEnteredPwd;
    }


    public boolean isUserEnteredPwd()
    {
        return m_bUserEnteredPwd;
    }

    /**
     * Returns an empty map if the screen file is not found, after showing the error message.
     */
    private Map getScreenMap(String uiName)
    {
        Map map = null;
        try
        {
            map = ScreenResourceManager.getScreenElements(uiName);

        }
        catch (FileNotFoundException e)
        {
            // The error text is shown together with the screen name before the empty map is used
            // as the fallback.
            MessageHandler.getMessageHandler().displayMessage(e.getMessage(),uiName);
            map = new HashMap();
        }

        return map;
    }



    public void setLoginStatus(boolean bLoginStatus)
    {
        // Must be called with true before a successful login disposes the dialog; otherwise the
        // window-closed handler exits the application.
        m_bLoginStatus = bLoginStatus;
    }

    public static void main(String[] argv)
    {



        // Runs the dialog on its own with no login handler, so it shows an empty user list and no
        // remembered password.
        LoginDialog loginDialog = new LoginDialog(null);
        loginDialog.setVisible(true);
    }




}
