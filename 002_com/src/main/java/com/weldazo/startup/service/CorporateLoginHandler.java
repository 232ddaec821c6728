package com.weldazo.startup.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.exception.AuthenticationException;
import com.weldazo.resourcemgt.exception.NoSuchUserException;
import com.weldazo.startup.ui.LoginDialog;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Handler for the authentication
 * 
 */
public class CorporateLoginHandler {

	private String m_strFileSeperator = File.separator;

	/**
	 * Starts and ends with a separator, for example "/com/weldazo/userprofiles/" on Unix, so it can be
	 * appended to an absolute directory and then to a file name.
	 */
	private final String USER_PROFILE_FOLDER = m_strFileSeperator + "com"
			+ m_strFileSeperator + "mmi" + m_strFileSeperator + "userprofiles"
			+ m_strFileSeperator;

	/**
	 * Null until login() runs; getAllUserNames returns it as it is.
	 */
	private List m_userNamesList = null;

	/**
	 * Default constructor.
	 */
	public CorporateLoginHandler() {

	}

	/**
	 * Displays a login dialog to enable the user login to his profile.
	 */
	public void login() {
		ProfileResourceManager profileResourceManager = ProfileResourceManager
				.getManager();
		m_userNamesList = profileResourceManager.getAllUserNames();

		// A null list and an empty list are both treated as "no profiles available".
		if ((m_userNamesList == null) || m_userNamesList.isEmpty()) {
			// message is displayed to launch the user profile
			boolean bProfileSaved = false;
			String strMessage = null;
			try {
				// If the message lookup fails for any reason, the built-in English text is used.
				strMessage = MessageController
						.getMessage("STT_0001");
			} catch (Exception ex) {
				strMessage = "Predefined User Profile is not available. Do you want to browse for finding a User Profile?";
			}
			int nOption = JOptionDialog.showConfirmDialog(null, strMessage,
					null, JOptionPane.YES_NO_OPTION);
			if (nOption == JOptionPane.YES_OPTION) {
				JFileChooser jFileChooser = new JFileChooser();
				int nfileChooserOption = jFileChooser.showOpenDialog(null);
				if (nfileChooserOption == JFileChooser.APPROVE_OPTION) {
					File selectedFile = jFileChooser.getSelectedFile();
					if (selectedFile != null) {
						bProfileSaved = saveProfile(selectedFile);
					}
				}
			}
			// If the user answers No, cancels the chooser, or the copy fails, the application
			// exits.
			if (!bProfileSaved) {
				// no profile has been selected. User has not browsed and
				// browsed file could not be saved
				// message to be displayed to exit the software
				MessageHandler.getMessageHandler().displayMessage(
						"STT_0002");
				System.exit(0);
			} else {
				// Reloaded so the newly copied profile appears in the login dialog.
				m_userNamesList = profileResourceManager.getAllUserNames();
			}
		}
		LoginDialog loginDialog = new LoginDialog(this);
		loginDialog.setVisible(true);
	}

	/**
	 * Copies the selected file into the default user profiles directory.
	 * 
	 * @param profileFile
	 *            profile to be copied
	 * @return true if file is saved else false
	 */
	private boolean saveProfile(File profileFile) {

		boolean bProfileSaved = false;

		String strFileName = profileFile.getName();
		String newFile = USER_PROFILE_FOLDER + strFileName;
		// The absolute path of an empty File is the working directory, so the destination is, for
		// example, /home/app + /com/weldazo/userprofiles/a.xml.
		File currentDir = new File("");
		try {

			// destination inside the user profile folder of the working directory
			File destFile = new File(currentDir.getAbsolutePath() + newFile);
			System.out.println("CorporateLoginHandler.saveProfile() "
			      + currentDir.getAbsolutePath() + newFile);
			// mkdir creates only the last directory level. If a higher level is missing, opening
			// the output stream below throws IOException, which is reported in the catch block.
			if (!destFile.getParentFile().exists()) {
				destFile.getParentFile().mkdir();
				destFile.createNewFile();
			}
			FileInputStream fileInputStream = new FileInputStream(profileFile);
			try {
				FileOutputStream fileOutputStream = new FileOutputStream(destFile);
				try {
					int i = -1;
					// Copies one byte at a time. An existing profile with the same name is overwritten.
					while ((i = fileInputStream.read()) != -1) {
						fileOutputStream.write(i);
					}
				} finally {
					fileOutputStream.close();
				}
			} finally {
				fileInputStream.close();
			}
			bProfileSaved = true;
		} catch (IOException ie) {
			MessageHandler
					.getMessageHandler()
					.displayMessage(
							"MMI_9006",
							" LaunchPad is unable to save the file "
									.concat(strFileName)
									.concat(" in the default userprofiles folder.")
									.concat(" Either the default userprofiles folder is missing")
									.concat(" from hard disk or does not have necessary write")
									.concat(" permissions."));
		}
		return bProfileSaved;
	}

	/**
	 * Authenticates the given password.
	 * 
	 * @param userName
	 *            name of the user
	 * @param password
	 *            password entered by the user
	 * @param isUserEnteredPwd
	 *            true if the password is the one entered by the user else false
	 * @return true if the password is authenticated else false
	 */
	public boolean authenticate(String userName, String password,
			boolean isUserEnteredPwd) {

		boolean bAuthenticate = false;

		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		ProfileResourceManager profileResManager = ProfileResourceManager
				.getManager();
		try {

			boolean bAdminPwd = false;


			// The user password is checked first, and the admin password is tried only if that
			// fails. bAdminPwd is true only when the admin password matched.
			String strStoredPass = profileResManager.getUserPassword(userName);

			bAuthenticate = secManager.authenticate(password, strStoredPass,
					isUserEnteredPwd);

			if (!bAuthenticate) {
				strStoredPass = profileResManager.getUserAdminPass(userName);
				bAuthenticate = secManager.authenticate(password,
						strStoredPass, isUserEnteredPwd);
				bAdminPwd = bAuthenticate;
			}
			if (bAuthenticate) {
				// The profile is loaded and the user ID saved to the session only after a
				// successful match.
				profileResManager.loadUserProfile(userName, bAdminPwd);
				secManager.getSessionInfo().setUserID(userName);
				secManager.saveSessionInfo();
			}

		} catch (NoSuchUserException nsuEx) {
			MessageHandler.getMessageHandler().displayMessage(
					nsuEx.getMessage());
		} catch (AuthenticationException aEx) {
			MessageHandler.getMessageHandler()
					.displayMessage(aEx.getMessage());
		} catch (FileNotFoundException fileNotFoundException) {
			
			// A missing file or any other I/O error ends the application. An unknown user or an
			// authentication error only shows a message and returns false.
			MessageHandler.getMessageHandler().displayMessage(
					"MMI_9001","event");
			System.exit(0);
		} catch (IOException ioException) {
			
			MessageHandler.getMessageHandler().displayMessage(
					"MMI_9999","event");
			System.exit(0);
		}
		return bAuthenticate;
	}

	/**
	 * Saves the password of the given user in its stored form.
	 * 
	 * @param userName
	 *            user name
	 * @param password
	 *            password
	 */
	public void savePassword(String userName, String password) {
		try {
			// Saves the form returned by getStoredPassword, not the password as entered.
			String strEncPassword = com.weldazo.security.service.SecurityManager.getSecurityManager()
					.getStoredPassword(password);
			PasswordResourceManager passResManager = PasswordResourceManager
					.getPasswordResourceManager();
			passResManager.savePassword(userName, strEncPassword);
		} catch (IOException ioException) {
			MessageHandler.getMessageHandler().displayMessage(
					"STT_0004");
		}
	}

	/**
	 * Retrieves stored password for the given user name.
	 * 
	 * @param userName
	 *            name of the user
	 * @return stored password
	 */
	public String getPassword(String userName) {
		String strPwd = null;
		try {
			PasswordResourceManager passResManager = PasswordResourceManager
					.getPasswordResourceManager();
			// On an I/O error this returns null, the same as when no entry is stored for the user.
			strPwd = passResManager.getPassword(userName);
		} catch (IOException e) {

		}
		return strPwd;
	}

	/**
	 * Retrieves current user identity.
	 * 
	 * @return current user identity
	 */
	public String getUserID() {
		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		return secManager.getSessionInfo().getUserID();
	}

	/**
	 * Retrieves list of user names available.
	 * 
	 * @return list of user names
	 */
	public List getAllUserNames() {
		return m_userNamesList;
	}

	/**
	 * Removes the entry of password stored for the specified user.
	 * 
	 * @param userName
	 *            user name
	 */
	public void removePassword(String userName) {
		try {
			PasswordResourceManager passResManager = PasswordResourceManager
					.getPasswordResourceManager();
			// I/O errors are dropped without any message to the user.
			passResManager.removePassword(userName);
		} catch (IOException e) {

		}
	}
}
