/*
 * Runs the login dialog and manages stored passwords. login loads user names from
 * ProfileResourceManager. If there are none, it offers to browse for a profile file, copies the
 * chosen file into the userprofiles folder under the working directory and reloads the names; if
 * nothing was copied, it exits the program. It then opens a LoginDialog that receives this handler
 * for authenticate, getAllUserNames and the password methods. authenticate records the user ID in
 * the session, has SecurityManager check the entered password against the stored one, and saves
 * the session on success. Remembered passwords are read and written through
 * PasswordResourceManager under a key the caller supplies.
 */
package com.weldazo.startup.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.exception.NoSuchUserException;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LoginDialog;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class CorporateLoginHandler {
	private String m_strFileSeperator = File.separator;
	private final String ADMIN_UNAME = "Admin";
	/**
	 * A path relative to the working directory, such as "/com/weldazo/userprofiles/" on Unix,
	 * which saveProfile appends to the working directory's absolute path.
	 */
	private final String USER_PROFILE_FOLDER = m_strFileSeperator + "com" + m_strFileSeperator + "weldazo" + m_strFileSeperator + "userprofiles" + m_strFileSeperator;
	/**
	 * Stays null until login runs; getAllUserNames returns whatever login last loaded.
	 */
	private List m_userNamesList = null;

	public void login() {
		ProfileResourceManager manager = ProfileResourceManager.getManager();
		m_userNamesList = manager.getAllUserNames();
		if (m_userNamesList == null || m_userNamesList.isEmpty()) {
			boolean isProfileSaved = false;
			File file = null;
			String codeStr = "STT_0001";
			String errorCodeStr = "STT_0002";
			// Used only when MessageController.getMessage for "STT_0001" throws; any exception
			// from that lookup is ignored.
			String message = "Predefined User Profile is not available. Do you want to browse for finding a User Profile?";
			try {
				message = MessageController.getMessage(codeStr);
			} catch (Exception e) {
			}
			int choice = JOptionDialog.showConfirmDialog(null, message, null, JOptionPane.YES_NO_OPTION);

			if (choice == JOptionPane.YES_OPTION) {
				JFileChooser fileChooser = new JFileChooser();
				int retr = fileChooser.showOpenDialog(null);
				if (retr == JFileChooser.APPROVE_OPTION) {
					file = fileChooser.getSelectedFile();
					if (file != null) {
						isProfileSaved = saveProfile(file);
					}
				}
			}
			// Reached when the user answers no, cancels the chooser or the copy fails; message
			// "STT_0002" is shown and the JVM exits with status 0.
			if (!isProfileSaved) {
				MessageHandler.displayMessage(errorCodeStr);
				System.exit(0);
			} else {
				// Reloaded so the dialog lists the profile that was just copied.
				m_userNamesList = manager.getAllUserNames();
			}
		}
		LoginDialog login = new LoginDialog(this);
		login.setVisible(true);
	}

	private boolean saveProfile(File file) {
		boolean isSaved = false;
		String filename = file.getName();
		String filePath = USER_PROFILE_FOLDER + filename;
		InputStream is = null;
		OutputStream os = null;
		File currentDir = new File("");
		try {
			File copiedFile = new File(currentDir.getAbsolutePath() + filePath);
			System.out.println("CorporateLoginHandler.saveProfile() " + currentDir.getAbsolutePath() + filePath);
			// mkdir creates only the last directory level, so the com/weldazo part of the path
			// must already exist.
			if (!copiedFile.getParentFile().exists()) {
				copiedFile.getParentFile().mkdir();
				copiedFile.createNewFile();
			}
			is = new FileInputStream(file);
			os = new FileOutputStream(copiedFile);

			int byteRead = -1;

			while ((byteRead = is.read()) != -1) {
				os.write(byteRead);
			}
			isSaved = true;
		} catch (IOException e) {
			// This also catches FileNotFoundException from opening either stream; after the
			// message, the method returns false.
			MessageHandler.getMessageHandler().displayMessage("MMI_9006", " LaunchPad is unable to save the file " + filename + " in the default userprofiles folder."
					+ " Either the default userprofiles folder is missing" + " from hard disk or does not have necessary write" + " permissions.");
		} finally {
			// Errors while closing are ignored and do not change the result already set.
			try {
				if (is != null)
					is.close();
				if (os != null)
					os.close();
			} catch (IOException e) {
			}
		}
		return isSaved;
	}

	/**
	 * The user ID is written to the session before the check, so it holds this name even when
	 * authentication fails. Comparing the entered password with the stored one is left to
	 * SecurityManager.authenticate.
	 */
	public boolean authenticate(String userName, String password, boolean rememberMe) {
		boolean isAuthenticated = false;
		SecurityManager securityManager = SecurityManager.getSecurityManager();
		securityManager.getSessionInfo().setUserID(userName);
		ProfileResourceManager manager = ProfileResourceManager.getManager();
		try {
			int usertype = 0;
			String key = null;
			if (userName.equals(ADMIN_UNAME)) {
				usertype = 1;
			}

			isAuthenticated = securityManager.authenticate(password, manager.getUserPassword(userName), rememberMe);
			if (isAuthenticated) {
				securityManager.getSessionInfo().setUserID(userName);
				// The session is saved only after a successful check.
				securityManager.saveSessionInfo();
			}
		} catch (NoSuchUserException ne) {
			MessageHandler.displayMessage(ne.getMessage());
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001", "event");
			System.exit(0);
		} catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9999", "event");
			System.exit(0);
		}
		return isAuthenticated;
	}

	/**
	 * Saves the password SecurityManager holds for userName under the given key; an IOException
	 * shows "STT_0004" instead of propagating.
	 */
	public void savePassword(String key, String userName) {
		try {
			String password = SecurityManager.getSecurityManager().getStoredPassword(userName);
			PasswordResourceManager.getPasswordResourceManager().savePassword(key, password);
		} catch (IOException e) {
			MessageHandler.displayMessage("STT_0004");
		}
	}

	/**
	 * Returns null when the key is absent or the store cannot be read, since read errors are
	 * ignored.
	 */
	public String getPassword(String key) {
		String password = null;
		try {
			password = PasswordResourceManager.getPasswordResourceManager().getPassword(key);
		} catch (IOException e) {
		}
		return password;
	}

	public String getUserID() {
		return SecurityManager.getSecurityManager().getSessionInfo().getUserID();
	}

	public List getAllUserNames() {
		return m_userNamesList;

	}

	/**
	 * Errors while removing are ignored, so the caller cannot tell whether the entry is gone.
	 */
	public void removePassword(String key) {
		try {
			PasswordResourceManager.getPasswordResourceManager().removePassword(key);
		} catch (IOException e) {
		}
	}
}
