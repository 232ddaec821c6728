package com.weldazo.startup.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.resourcemgt.exception.NoSuchUserException;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.service.CorporateLoginHandler;
import com.weldazo.startup.ui.ProfileUI;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JOptionPane;

/**
 * Handles the "ok", "cancel" and "close" commands of the profile password screen. Its labels and
 * messages come from the "profileUI" screen resources, loaded once per listener.
 */
public class ProfileUIListener implements ActionListener {


	private ProfileUI m_profileUI;
	private Map m_screenLabelsHashMap = new HashMap();
	
	
	public ProfileUIListener(ProfileUI profileUI) {
		m_profileUI=profileUI;
		
		try {
		 	// If loading fails, the message is shown and the label map is left empty.
		 	m_screenLabelsHashMap= ScreenResourceManager.getScreenElements("profileUI");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException me) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(me.getMessage());
		}
		
	}
	
	
	
	/*
	 *  (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Commands are matched case-sensitively, and any other command is ignored.
		String actionCommand= e.getActionCommand();
		if (actionCommand.equals("ok")) {
			String strExistingPwd,strNewPwd,strConfirmPwd;
			
			boolean fieldvalid=true;
			boolean isNewPswdValid =true;
			boolean isConfirmNewPswdValid=true;

			
			int pwdLimit=0;
			strExistingPwd=m_profileUI.getOldPwd();
			strNewPwd=m_profileUI.getNewPwd();
			strConfirmPwd=m_profileUI.getConfirmPwd();
			// Max password length from the screen resources, 64 if not a number
			try{
				pwdLimit=Integer.parseInt((String)m_screenLabelsHashMap.get("maxpwdlength"));
			}catch(NumberFormatException ne){
				// This is also reached when "maxpwdlength" is absent, because parseInt(null)
				// throws NumberFormatException.
				pwdLimit=64;
			}
			// The checks run in this order, and the first one that fails shows its label and
			// returns: an empty field, a password over the length limit, new equal to old, then a
			// confirmation mismatch. With a limit of 64, a 65-character new password gets
			// "exceedpwdlength".
			if (strExistingPwd.equals("") || strNewPwd.equals("")
					|| strConfirmPwd.equals("")) {
				fieldvalid = false;
				JOptionDialog.showMessageDialog(m_profileUI.getProfileUIFrame(), (String)m_screenLabelsHashMap.get("enterMandatoryInfo"));
				return;
			}
			else if((strExistingPwd.length()>pwdLimit) ||(strNewPwd.length()>pwdLimit)){
				JOptionDialog.showMessageDialog(m_profileUI.getProfileUIFrame(), (String)m_screenLabelsHashMap.get("exceedpwdlength"));
				return;
			}
			else if(strExistingPwd.equals(strNewPwd)){
				JOptionDialog.showMessageDialog(m_profileUI.getProfileUIFrame(), (String)m_screenLabelsHashMap.get("samePwd"));
				fieldvalid = false;
				return;
			}
			else if (!strConfirmPwd.equals(strNewPwd)) {
				fieldvalid = false;
				JOptionDialog.showMessageDialog(m_profileUI.getProfileUIFrame(), (String)m_screenLabelsHashMap.get("confirm"));
				return;
	        }
	 
			// All three flags are always true here, because every failing branch above returns.
			if( fieldvalid && isNewPswdValid && isConfirmNewPswdValid){
				// The frame closes only on success. On failure, the change method has already
				// shown its message and the frame stays open.
				boolean bAdmin = "ADMIN".equals(m_profileUI.getUserType());
				if(bAdmin ? changeUserAdminPassword(strExistingPwd,strNewPwd) : changeUserPassword(strExistingPwd,strNewPwd)) {
					System.out.println("ProfileUIListener.actionPerformed()===" +
							" Chk to save the pwd on PC");
					
					// Update the password in the file at remember password location.
					SecurityManager objSecManager 
							= SecurityManager.getSecurityManager();
					String strUserName = objSecManager.getSessionInfo().
							getUserID();
					CorporateLoginHandler objCorporateLoginHandler = new CorporateLoginHandler();
					// The saved login password is rewritten only if one already exists for this
					// user, so no password is saved for users who never stored one.
					if (!bAdmin && objCorporateLoginHandler.getPassword(strUserName) != null) {
						System.out.println("ProfileUIListener.actionPerformed()===" +
								" User pwd to be saved on PC");
						//Save password in corporate login file.
						objCorporateLoginHandler.savePassword(strUserName, strNewPwd);	
					}
					
					JOptionPane.showMessageDialog(m_profileUI.getProfileUIFrame(),
							(String)m_screenLabelsHashMap.get("success"));
					m_profileUI.getProfileUIFrame().dispose();
				
				}
			}	
		}
		else if(actionCommand.equals("cancel")){
			// Cancel only refreshes the fields and leaves the frame open.
			m_profileUI.refresh();
		}
		else if(actionCommand.equals("close")) {
			m_profileUI.getProfileUIFrame().dispose();
		}
	}
	
	/**
	 * Method changeUserPassword.
	 * @param existingPwd
	 * @param newPwd
	 * @return boolean 
	 * If the new password is equal to the existing password return false to display the dialog states as password cant be same as Old Password.
	 */
	private boolean changeUserPassword(String existingPwd,String newPwd){
		// Passwords are compared as digests. The entered old password must match the stored
		// digest, giving MMI_9021 if not, and the new digest must differ from it, giving MMI_9022
		// if not. Returns false in either case.
		boolean returnVal = true;
		String strNewPwd =newPwd;
		String strExistingPwd = null;
		SecurityManager objSecManager =SecurityManager.getSecurityManager();
		String strUserName = objSecManager.getSessionInfo().getUserID();
	    String strEnterOldPwd =objSecManager.getMessageDigest(existingPwd);
		ProfileResourceManager resourceManager = ProfileResourceManager.getManager();
		
		try {
			System.out.println("before ");
			strExistingPwd = resourceManager.getUserPassword(strUserName);
			System.out.println("user entered pwd and actual pwd read");
		} catch (NoSuchUserException e) {										
			// strExistingPwd stays null, which the equals below never matches, so the MMI_9021
			// branch also runs.
			returnVal = false;
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
		
		if(strEnterOldPwd.equals(strExistingPwd)){
			System.out.println("match password");
			strNewPwd = objSecManager.getMessageDigest(strNewPwd);			
			// This repeats the new-equals-old check at digest level, against the stored value
			// rather than the typed old password.
			if(strExistingPwd.equals(strNewPwd)){
				System.out.println("ProfileConfigHandler.changeUserPassword()" +
						"======existingPwd.equals(strNewEncPwd)");
				//returnVal=false - this value returned if the new and existing password values are same.
				returnVal = false;
				System.out.println("user pwd is equals to admin pwd");
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9022");
			}
			else{
				try {
					resourceManager.changeUserPassword(strUserName,strNewPwd);
				} catch (NoSuchUserProfileException noUser) {
					returnVal = false;
					noUser.printStackTrace();
				}
			}
			System.out.println("After change");
		}
		
		else {
			System.out.println("in else ");
			returnVal = false;
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9021");
		}
		return returnVal;
	}
	
	/**
	 * Method changeUserAdminPassword
	 * @param existingPwd
	 * @param newPwd
	 * @return boolean 
	 * If the new password is equal to the existing password return false to display the dialog states as password cant be same as Old Password.
	 */
	private boolean changeUserAdminPassword(String existingPwd,String newPwd){
		
		// This follows the same flow as changeUserPassword, but the entered old password is
		// matched against the admin password. Reuse is checked against the user password, and the
		// new digest is stored through changeUserAdminPassword.
		boolean returnVal = true;
		String strNewPwd =newPwd;
		String strExistingPwd = null;
		String strExistAdminPwd=null;
		SecurityManager objSecManager =SecurityManager.getSecurityManager();
		String strUserName = objSecManager.getSessionInfo().getUserID();
	    String strEnterOldPwd =objSecManager.getMessageDigest(existingPwd);
		ProfileResourceManager resourceManager = ProfileResourceManager.getManager();
		
		try {
			strExistingPwd = resourceManager.getUserPassword(strUserName);
			strExistAdminPwd = resourceManager.getUserAdminPass(strUserName);
			
		} catch (NoSuchUserException e) {
			returnVal = false;
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
		
		if(strEnterOldPwd.equals(strExistAdminPwd)){
			System.out.println("match password");
			strNewPwd = objSecManager.getMessageDigest(strNewPwd);			
			// This compares with the user password, not the admin password just matched.
			if(strExistingPwd.equals(strNewPwd)){
				//returnVal=false - this value returned if the new and existing password 
				//values are same.
				returnVal = false;
				System.out.println("user pwd is equals to admin pwd");
				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage("MMI_9022");
			}
			else{
				try {
					System.out.println("After change");
					resourceManager.changeUserAdminPassword(strUserName,strNewPwd);
				} catch (NoSuchUserProfileException noUser) {
					returnVal = false;
					noUser.printStackTrace();
				}
			}
			
		}
		else {
			returnVal = false;
			System.out.println("in else ");
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9021");
		}
		return returnVal;
	}

}
