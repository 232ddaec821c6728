/*
 * Rewrites the administrator profile kept under the working directory's com/weldazo/userprofiles
 * folder and logs outcomes through LogController. When Admin_new.xml exists, it loads the
 * Admin.xml profile and writes it with user name Admin_new. It then moves Admin_new.xml into the
 * place of Admin.xml, reloads that profile and writes it again with user name Admin. When only
 * Admin_temp.xml exists, that file is renamed to Admin.xml.
 */
package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.userprofiles.bo.User;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.io.File;
import java.io.IOException;

/**
 * This class is having logic to update the Admin Profile XML file.
 */



public class UserXMLReaderWriter {
	
	private LogController m_objLogController;
	
	/**
	 * This method manually changes the user name in the Admin XML file.
	 * @return true if the Admin profile was rewritten, false otherwise
	 */
	
	public boolean updateAdminXMl() {
		
		String strOldAdminXMLName = "Admin.xml";
		String strNewUserName = "Admin_new";
		String strTempFileName ="Admin_temp";
		
		boolean blnResult 	= false;

		String strCurDir = System.getProperty("user.dir");

		File objOldAdminXMLFile = new File(strCurDir, "com/weldazo/userprofiles/" +strOldAdminXMLName );
		File objNewAdminXMLFile = new File(strCurDir, "com/weldazo/userprofiles/" + strNewUserName +".xml");
		File objTempAdminXMLFile = new File(strCurDir, "com/weldazo/userprofiles/" + strTempFileName + ".xml");
		// When none of the three files exists, an error is logged and false is returned; an
		// IOException from the logger is only printed.
		if(objNewAdminXMLFile.exists() == false && objOldAdminXMLFile.exists() == false && objTempAdminXMLFile.exists() == false){
			
					try {
						m_objLogController = LogController.getLogController();
						m_objLogController.addLogMsg("event", "error", "Admin.XML file does not exist please check :");
						blnResult = false;
					} catch (IOException e) {
						e.printStackTrace();
					}
					return blnResult;
		}

		ProfileResourceManager objResMgr = ProfileResourceManager.getManager();

		if(objNewAdminXMLFile.exists()){
					try {
						m_objLogController = LogController.getLogController();
						m_objLogController.addLogMsg("event", "info", "Admin.XML exists hence loaded successfully:");
						
						UserProfile objUserProfile = null;
						objUserProfile = objResMgr.getUserProfile(strOldAdminXMLName);
						User objUser = null;
						objUser = objUserProfile.getUser();
						objUser.setUserName(strNewUserName);
						objUserProfile.setUser(objUser);
						blnResult = StaxUserProfileWriter.writeUserProfile(objUserProfile);
						// Admin_new.xml takes the place of Admin.xml only when the delete
						// succeeds, and the result of the rename is not checked.
						if (objOldAdminXMLFile.delete()) {
							objNewAdminXMLFile.renameTo(objOldAdminXMLFile);
						}
						UserProfile objUprofile = null;
						objUprofile = objResMgr.getUserProfile(strOldAdminXMLName);
						User u = objUprofile.getUser();
						// The text before the first dot of "Admin.xml" is "Admin", so the profile
						// is written back with the user name Admin.
						u.setUserName(strOldAdminXMLName.substring(0, strOldAdminXMLName.indexOf(".")));
						objUprofile.setUser(u);
						// Combining with the first write's result makes the method return true
						// only when both writes succeed.
						blnResult = StaxUserProfileWriter.writeUserProfile(objUprofile) && blnResult;
					} catch (NoSuchUserProfileException e) {
						e.printStackTrace();
						blnResult = false;
					} catch (IOException e) {
						e.printStackTrace();
					}
			
		}
		else if( objTempAdminXMLFile.exists()){
			System.err.println("admin.cml not exists........ only temp file exists");
			boolean b = objTempAdminXMLFile.renameTo(objOldAdminXMLFile);
			System.err.println("Renamed to admin.xml ;;;;;;;;;;;;;;;;; "+b);
		}
		
		return blnResult;
	}

}
