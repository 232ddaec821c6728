/*
 * Builds a modal login dialog that offers the user names from the CorporateLoginHandler,
 * preselects the current session's user and prefills that user's stored password when one exists.
 * A single LoginListener handles the user combo box and both buttons, and the public getters give
 * it access to the components. The "remember password" box starts checked only when a stored
 * password was prefilled. Closing the dialog ends the whole application unless
 * setLoginStatus(true) was called before the close.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.Util;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.event.LoginListener;
import com.weldazo.startup.service.CorporateLoginHandler;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

 public class LoginDialog extends JDialog {
 	
 	private static final long serialVersionUID = 9205004893226108953L;
 	private JLabel m_userJLabel;
 	private JComboBox m_userJComboBox;
 	private JPasswordField m_jPasswardField;
 	private JCheckBox m_jCheckBox;
 	private JButton m_okJButton;
    /**
     * True when the initially selected user has no stored password, so the user must type one. It
     * also decides the initial state of the password field and the checkbox. Outside callers can
     * change it through setUserEnteredPwd.
     */
    private boolean m_bUserEnteredPwd = false;
    private CorporateLoginHandler m_corporateLoginHandler = null;
    
    /**
     * Read by the window listener added in createGUI. While it is false, closing the dialog ends
     * the process.
     */
    private boolean m_bLoginStatus = false;
 	
 	/**
 	 * The main frame of the launch pad is the owner. The handler must be assigned before createGUI
 	 * runs, because createGUI asks it for user names and passwords. The dialog is built here but
 	 * not shown, and because it is modal a later setVisible(true) blocks until it closes.
 	 */
 	public LoginDialog(CorporateLoginHandler p_handler){
 		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
 		m_corporateLoginHandler = p_handler;
 		setSize(330, 230);
 		setLocation(200,200);
 		setModal(true);
 		setResizable(false);
 		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
 		createGUI();
 	}
 	
 	private void createGUI(){
 		// If the screen resource is missing, this map is empty and the labels below stay blank.
 		Map l_map = getScreenMap("CorporateLogin");
 		setTitle((String)l_map.get("lbl_screentitle"));
 		Container l_CentralContainer = getContentPane();
 		JPanel l_LoginJPanel = new JPanel();
 		l_LoginJPanel.setBorder(new CompoundBorder(new EmptyBorder(2,2,1,1),new EtchedBorder()));
 		l_LoginJPanel.setLayout(null);
 		ImageIcon l_ImageIcon = new ImageIcon(Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));
 		JLabel l_InformationJLabel = new JLabel((String)l_map.get("lbl_information"), l_ImageIcon, JLabel.TRAILING);
 		l_InformationJLabel.setBounds(20, 10, 200, 50);
 		l_InformationJLabel.setFont(ConstantClass.T3FONT);
 		m_userJLabel = new JLabel((String)l_map.get("lbl_userName"));
 		m_userJLabel.setBounds(20, 60, 120, 20);
 		m_userJLabel.setFont(ConstantClass.T3FONT);
 		// One listener instance serves the combo box, OK and Cancel, so it must tell events apart
 		// by their source.
 		LoginListener l_LoginListener = null;
 		l_LoginListener = new LoginListener();
 		// The list must hold at least one name, because the selected item is read and converted to
 		// a string a few lines below.
 		List<String> l_availableUserList = m_corporateLoginHandler.getAllUserNames();
 		m_userJComboBox = new JComboBox(l_availableUserList.toArray());
 		m_userJComboBox.setBounds(160, 60, 140, 20);
 		m_userJComboBox.setFont(ConstantClass.T3FONT);
 		SessionInfo sessionInfo = null;
 		sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
 		// Linear search that compares each entry with the session's user ID using equals. If
 		// nothing matches, the combo keeps its default selection, which is the first entry.
 		for(int i=0;i<m_userJComboBox.getItemCount();i++){
 			if (m_userJComboBox.getItemAt(i).equals(sessionInfo.getUserID())){
 				m_userJComboBox.setSelectedIndex(i);
 				System.out.println("Index set for " + m_userJComboBox.getItemAt(i));
 				break;
 			}
 		}
 		m_userJComboBox.addActionListener(l_LoginListener);
 		l_LoginJPanel.add(m_userJComboBox);
 		
        String l_bDefaultSelectedUser = m_userJComboBox.getSelectedItem().toString();
        
        // A null result means no password is stored for this user. The flag is then set, and both
        // the prefill and the checked checkbox are skipped.
        String l_password = m_corporateLoginHandler.getPassword(l_bDefaultSelectedUser);
        if(null == l_password) {
            m_bUserEnteredPwd = true;
        }
         
 		l_LoginJPanel.add(l_InformationJLabel);
 		l_LoginJPanel.add(m_userJLabel);
 		JLabel l_jpasswardJLabel=new JLabel((String)l_map.get("lbl_password"));
 		m_jPasswardField=new JPasswordField();
 		l_jpasswardJLabel.setBounds(20, 100, 120, 20);
 		l_jpasswardJLabel.setFont(ConstantClass.T3FONT);
 		m_jPasswardField.setBounds(160, 100, 140, 20);
 		m_jPasswardField.setFont(ConstantClass.T3FONT);
        if(!m_bUserEnteredPwd) {
 		    m_jPasswardField.setText(l_password);
        }
 		l_LoginJPanel.add(l_jpasswardJLabel);
 		l_LoginJPanel.add(m_jPasswardField);
 		m_jCheckBox=new JCheckBox((String)l_map.get("lbl_remember_password"), !m_bUserEnteredPwd);
 		m_jCheckBox.setBounds(15, 130, 250, 20);
 		m_jCheckBox.setFont(ConstantClass.T3FONT);
 		l_LoginJPanel.add(m_jCheckBox);
 		l_CentralContainer.add(l_LoginJPanel,BorderLayout.CENTER);
 		JPanel l_ButtonJPanel = new JPanel();
 		((FlowLayout)l_ButtonJPanel.getLayout()).setAlignment(FlowLayout.RIGHT);
 		((FlowLayout)l_ButtonJPanel.getLayout()).setHgap(2);
 		m_okJButton = new JButton((String)l_map.get("btn_ok"));
 		m_okJButton.setMnemonic('O');
 		m_okJButton.setFont(ConstantClass.T3FONT);
 		m_okJButton.addActionListener(l_LoginListener);
 		l_ButtonJPanel.add(m_okJButton);
 		// Makes Enter anywhere in the dialog trigger OK.
 		getRootPane().setDefaultButton(m_okJButton);
 		JButton l_jbuttonCancel = new JButton((String)l_map.get("btn_cancel"));
 		l_jbuttonCancel.setMnemonic('C');
 		l_jbuttonCancel.setFont(ConstantClass.T3FONT);
 		l_jbuttonCancel.addActionListener(l_LoginListener);
 		l_ButtonJPanel.add(l_jbuttonCancel);
 		l_CentralContainer.add(l_ButtonJPanel,BorderLayout.SOUTH);
 		l_ButtonJPanel.setBorder(new CompoundBorder(new EmptyBorder(0,2,1,1),new EtchedBorder()));
 		// windowClosed fires after the dialog is disposed, either through DISPOSE_ON_CLOSE or
 		// through an explicit dispose. If login has not been marked successful, System.exit(0)
 		// ends the JVM.
 		this.addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent p_e) {
				if(m_bLoginStatus == false) {
				dispose();
				System.exit(0);
				}
			}
		});
 	}
 	
 	public String getSelectedUser() {
 		return (String)m_userJComboBox.getSelectedItem();
 	}
 	
 	public JPasswordField getPasswardField() {
 		return this.m_jPasswardField;
 	}
 	
 	public JButton getOKButton() {
 		return this.m_okJButton;
 	}
 	
 	public JCheckBox getRememberCheckBox() {
 		return this.m_jCheckBox;
 	}
 	
 	public JComboBox getUserComboBox() {
 		return m_userJComboBox;
 	}
 	/**
 	 * Overrides the value that createGUI derived from the stored password for the initially
 	 * selected user.
 	 */
 	public void setUserEnteredPwd(boolean p_status) {
 		m_bUserEnteredPwd = p_status;
 	}
 	
 	public boolean isUserEnteredPwd() {
 		return m_bUserEnteredPwd;
 	}

 	
 	/**
 	 * Returns an empty map after showing the error message when the screen file cannot be found.
 	 */
 	private Map getScreenMap(String p_screenName) {
 		Map l_map = null;
 		try {
 			l_map = ScreenResourceManager.getScreenElements(p_screenName);
 		} catch (FileNotFoundException e1) {
 			MessageHandler.getMessageHandler().displayMessage(e1.getMessage(), p_screenName);
 			l_map = new HashMap();
 		}
 		return l_map;
 	}
    
    /*Once set, closing the dialog no longer exits the application*/
    public void setLoginStatus(boolean p_bStatus) {
        m_bLoginStatus = p_bStatus;
    }

 	
 }
