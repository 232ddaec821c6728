/*
 * Reads, edits and rewrites per-user profile XML documents kept under com/weldazo/userprofiles/,
 * through one shared manager instance. Methods without a user name work on the in-memory profile
 * returned by UserProfile.getUserProfile(), while overloads taking a user name first load
 * userName.xml through getUserProfile(String) and the resource manager. Every change ends by
 * handing a whole profile to StaxUserProfileWriter; the update* methods go through
 * updateUserProfile, which first deletes the old file found by resource URL. Names are checked by
 * isPlainFileName before any resource lookup, while the two listing methods scan the process
 * working directory instead.
 */
package com.weldazo.userprofiles.service;

import com.weldazo.cnm.bo.APNDetails;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.StaxUserProfileReader;
import com.weldazo.commonlib.StaxUserProfileWriter;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.exception.AuthenticationException;
import com.weldazo.resourcemgt.exception.NoSuchUserException;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.bo.Corporate;
import com.weldazo.userprofiles.bo.User;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;

import java.io.File;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * USer Profile Manager class.
 * 
 */
public class ProfileResourceManager {

	/**
	 * ProfileResourceManager constructor.
	 */
	private ProfileResourceManager() {
	}

	/**
	 * Eager singleton created at class load; the private constructor leaves getManager as the only
	 * way to obtain it.
	 */
	private static ProfileResourceManager manager = new ProfileResourceManager();

	/**
	 * Must stay declared above m_strPath: instance field initializers run top to bottom, so a
	 * later declaration would still be null while m_strPath is built.
	 */
	private String pathSeperator = System.getProperty("file.separator");

	private String m_strPath ="com"+pathSeperator+"weldazo"+pathSeperator+"userprofiles"+pathSeperator;	

	/**
	 * Returns the ProfileResourceManager instance.
	 * 
	 * @return
	 */
	public static ProfileResourceManager getManager() {
		return manager;
	}

	/**
	 * Tells whether the given name denotes a single entry directly inside
	 * the user profiles folder.
	 */
	private static boolean isPlainFileName(String name) {
		// Rejects null, empty, "." and "..", any slash or backslash, and any name that
		// File.getName would shorten, so the name stays a single entry; e.g. "bob" and "bob.xml"
		// pass, "../bob" and "a/b" fail. Most callers append ".xml" after the check;
		// getUserProfile(String) receives the extension already attached.
		return name != null && name.length() > 0 && !".".equals(name)
				&& !"..".equals(name) && name.indexOf('/') < 0
				&& name.indexOf('\\') < 0
				&& name.equals(new File(name).getName());
	}
	/**
	 * Adds the new connection to the user profile.
	 * @param connectionInfo : holds connection  information. 
	 */
	public void addConnection(ConnectionInfo connectionInfo) {
		// If the shared profile's connection list is null the connection is not added, yet the
		// profile is still written.
		UserProfile uProfile = UserProfile.getUserProfile();
		if (uProfile.getConnectionInfoList() != null) {			
			uProfile.getConnectionInfoList().add(connectionInfo);	
		}
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}
	/**
	 * Adds the new connection to the user profile.
	 * @param connectionInfo : holds connection  information. 
	 * @throws NoSuchUserProfileException 
	 */
	public void addConnection(String userName,ConnectionInfo connectionInfo) throws NoSuchUserProfileException {
		// userName gets ".xml" appended, so it must be the bare name; a missing or rejected
		// profile throws before anything is written.
		UserProfile uProfile = getUserProfile(userName+".xml");
		if (uProfile.getConnectionInfoList() != null) {			
			uProfile.getConnectionInfoList().add(connectionInfo);	
		}
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}
	/**
	 * Add user profile details.
	 * @param connectionInfo
	 * @param user
	 * @param corp
	 */
	public void addProfile(ConnectionInfo connectionInfo, User user,
			Corporate corp) {
		// Builds a fresh profile from the three parts and writes it; no existing profile is read
		// or merged first.
		UserProfile uProfile = new UserProfile(connectionInfo, user, corp);
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}
	/**
	 * 
	 * @param adminPass
	 */
	public void changeUserAdminPassword(String adminPass) {
		UserProfile uProfile = UserProfile.getUserProfile();
		uProfile.setAdminPassword(adminPass);
		StaxUserProfileWriter.writeUserProfile(uProfile) ;
	}
	/**
	 * Loads userName.xml, changes only the admin password and writes the whole profile back with
	 * the plain writer, not updateUserProfile.
	 */
	public void changeUserAdminPassword(String userName,String adminPass) throws NoSuchUserProfileException {
		UserProfile uProfile = getUserProfile(userName+".xml");
		uProfile.setAdminPassword(adminPass);
		StaxUserProfileWriter.writeUserProfile(uProfile) ;
	}

	/**
	 * 
	 * @param userPass
	 */
	public void changeUserPassword(String userPass) {
		UserProfile uProfile = UserProfile.getUserProfile();
		uProfile.setUserPassword(userPass);
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}
	/**
	 * 
	 * @param userPass
	 * @throws NoSuchUserProfileException 
	 */
	public void changeUserPassword(String userName ,String userPass) throws NoSuchUserProfileException {
		UserProfile uProfile = getUserProfile(userName+".xml");
		uProfile.setUserPassword(userPass);
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}

	/**
	 * Deletes the connection from the connection list.
	 * 
	 * @param connId
	 */
	public void deleteConn(int connId) {
		UserProfile uProfile = UserProfile.getUserProfile();

		// Removes only the first connection whose id matches; break stops the scan right after
		// Iterator.remove, and an unknown id leaves the list unchanged while the profile is still
		// written.
		for (Iterator<ConnectionInfo> itr = uProfile.getConnectionInfoList()
				.iterator(); itr.hasNext();) {
			ConnectionInfo connInfo = itr.next();
			if (connInfo.getConnectionId() == connId) {
				itr.remove();
				break;
			}
		}
		StaxUserProfileWriter.writeUserProfile(uProfile);

	}
	/**
	 * Deletes the connection from the connection list.
	 * 
	 * @param connId
	 * @throws NoSuchUserProfileException 
	 */
	public void deleteConn(String userName,int connId) throws NoSuchUserProfileException {
		UserProfile uProfile = getUserProfile(userName+".xml");

		// Same first-match removal as deleteConn(int), applied to the profile loaded from
		// userName.xml.
		for (Iterator<ConnectionInfo> itr = uProfile.getConnectionInfoList()
				.iterator(); itr.hasNext();) {
			ConnectionInfo connInfo = itr.next();
			if (connInfo.getConnectionId() == connId) {
				itr.remove();
				break;
			}
		}
		StaxUserProfileWriter.writeUserProfile(uProfile);

	}
	/**
	 * 
	 * @param fileName
	 * @throws NoSuchUserProfileException 
	 */
	private void deleteUserProfile(String fileName) throws NoSuchUserProfileException {
			// fileName is the bare user name and ".xml" is added below; a rejected name throws,
			// which updateUserProfile catches and prints.
			if (!isPlainFileName(fileName)) {
				throw new NoSuchUserProfileException();
			}
			String strProfileFilePath = "com/weldazo/userprofiles/"+fileName+".xml";
			ResourceManager manager = ResourceManager.getResourceManager();
			// The file is located through the resource manager's URL; when nothing resolves there
			// is nothing to delete and the method returns quietly.
			URL filePath = manager.getResourceURL(strProfileFilePath);
			if (filePath == null) {
				return;
			}
			try {
				// toURI throws only for a malformed URL; a URL that is not a file URI makes the
				// File constructor throw IllegalArgumentException, which this catch does not
				// cover.
				File file = new File(filePath.toURI());  
				if(file.exists()) {
					file.delete();
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Returns all users list.
	 * @return
	 */
	public List<String> getAllUserNames() {
		String m_userprofilePath = "com/weldazo/userprofiles/";
		// The path is resolved against the process working directory, not the classpath. A
		// missing folder gives an empty list.
		File f = new File("");
		String m_absPathOfProfiles = f.getAbsolutePath();
		// Joins the working directory and the forward-slash relative path, e.g. /opt/app plus
		// separator plus com/weldazo/userprofiles/.
		m_absPathOfProfiles = m_absPathOfProfiles +ConstantClass.fileSeperator+m_userprofilePath;
		File profilesPath = new File(m_absPathOfProfiles);
		
		File[] xmlFiles = profilesPath.listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name) {
				if (name.endsWith(".xml")) {
					return true;
				}
				return false;
			}
		});
		
		// listFiles also returns null when the folder cannot be read, which likewise yields an
		// empty list.
		int size = xmlFiles == null ? 0 : xmlFiles.length;
		
		List<String> userList = new ArrayList<String>(size);
		for(int index = 0; index < size; index++){
			String fileName = xmlFiles[index].getName();
			// Cuts at the last dot, so "bob.xml" becomes "bob"; the filter guarantees a dot, so
			// lastIndexOf never returns -1 here.
			fileName = fileName.substring(0,fileName.lastIndexOf("."));
			userList.add(fileName);
		}
		return userList;
	}
	/**
	 * Returns all users list.
	 * @return
	 */
	public List<UserProfile> getAllUsers() {
		
		// Finds files in the working directory like getAllUserNames, but each one is then reread
		// by file name through getUserProfile(String), that is, through the resource manager.
		File f = new File("");
		String m_absPathOfProfiles = f.getAbsolutePath();
		m_absPathOfProfiles = m_absPathOfProfiles +ConstantClass.fileSeperator+"com/weldazo/userprofiles/";
		File profilesPath = new File(m_absPathOfProfiles);
		
		File[] xmlFiles = profilesPath.listFiles(new FilenameFilter(){
			public boolean accept(File dir, String name) {
				if (name.endsWith(".xml")) {
					return true;
				}
				return false;
			}
		});
		
		int size = xmlFiles == null ? 0 : xmlFiles.length;
		
		List<UserProfile> userList = new ArrayList<UserProfile>(size);
		for(int index = 0; index < size; index++){
			try {
				// A profile that fails lookup is printed and left out, so the result can be
				// shorter than the number of files found.
				userList.add(getUserProfile(xmlFiles[index].getName()));
			} catch (NoSuchUserProfileException e) {
				e.printStackTrace();
			}
		}
		return userList;
	}
	/**
	 * Returns the connection list information.
	 * @return
	 */
	public List getConnList() {
		UserProfile uProfile = UserProfile.getUserProfile();
		return uProfile.getConnectionInfoList();
	}

	/**
	 * Returns current user information.
	 * @return
	 */
	public User getCurrentUser() {
		UserProfile uProfile = UserProfile.getUserProfile();
		return uProfile.getUser();
	}

	/**
	 * Returns the maximum connection id.
	 * @return
	 */
	public int getMaxConnId() {
		UserProfile uProfile = UserProfile.getUserProfile();
		return uProfile.getMaxConnectionId();
	}
	/**
	 * Returns the user profile for the given user name.
	 * @return
	 * @throws NoSuchUserProfileException 
	 */
	public UserProfile getProfileOfUser(String userName) throws NoSuchUserProfileException {
		// Adds the ".xml" extension that getUserProfile(String) expects.
		return getUserProfile(userName+".xml");
	}


	/**
	 * Returns corporate information.
	 * @return
	 */
	public Corporate getSupportInfo() {
		UserProfile uProfile = UserProfile.getUserProfile();
		return uProfile.getSupportInfo();
	}
	/**
	 * 
	 * @param userName
	 * @return
	 * @throws NoSuchUserException 
	 */
	public User getUser(String userName) throws NoSuchUserException {
		// Failures here surface as NoSuchUserException from the resource management package rather
		// than NoSuchUserProfileException.
		if (!isPlainFileName(userName)) {
			throw new NoSuchUserException("User does not exists.");
		}
		String m_userprofilePath = "com/weldazo/userprofiles/"+userName+".xml";
		InputStream is = ResourceManager.getResourceManager()
								.getResourceStream(m_userprofilePath);
		if(is == null) {
			throw new NoSuchUserException("User does not exists.");
		}
		// The parser receives null as its second argument here, whereas
		// loadUserProfile(UserProfile, String) passes a caller-supplied profile.
		UserProfile uProfile = StaxUserProfileReader.parseUserProfileXML(is,null);
		return uProfile.getUser();
	}

	/**
	 * Returns the user admin password.
	 * @return
	 */
	public String getUserAdminPass() {
		UserProfile uProfile = UserProfile.getUserProfile();
		return uProfile.getAdminPassword();
	}
	/**
	 * Returns the user admin password.
	 * @return
	 * @throws NoSuchUserException 
	 */
	public String getUserAdminPass(String userName) throws NoSuchUserException {
		UserProfile uProfile = null;
		try {
			uProfile = getUserProfile(userName+".xml");
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
			throw new NoSuchUserException(userName+" does not exists");
		}
		return uProfile.getAdminPassword();
	}

	/**
	 * Returns the user password.
	 * @return
	 */
	public String getUserPassword() {
		UserProfile uProfile = UserProfile.getUserProfile();
		return uProfile.getUserPassword();
	}
	
	/**
	 * Returns the user password.
	 * @return
	 * @throws NoSuchUserException 
	 */
	public String getUserPassword(String userName) throws NoSuchUserException {
		UserProfile uProfile = null;
		try {
			uProfile = getUserProfile(userName+".xml");
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
			throw new NoSuchUserException(userName+" does not exists");
		}
		return uProfile.getUserPassword();
	}

	public UserProfile getUserProfile() {
		return UserProfile.getUserProfile();
	}
	
	/**
	 * Returns user information for given user name.
	 * @return
	 * @throws NoSuchUserProfileException 
	 */
	public UserProfile getUserProfile(String userName) throws NoSuchUserProfileException {
		// Expects the full file name including ".xml", e.g. "bob.xml"; a rejected name and a
		// missing resource both throw the same exception with no message.
		if (!isPlainFileName(userName)) {
			throw new NoSuchUserProfileException();
		}
		String m_userprofilePath = "com/weldazo/userprofiles/"+userName;
		InputStream is = ResourceManager.getResourceManager()
								.getResourceStream(m_userprofilePath);
		System.out.println("ProfileResourceManager.getUserProfile() "+m_userprofilePath);
		if(is == null) {
			throw new NoSuchUserProfileException();
		}
		return StaxUserProfileReader.parseUserProfileXML(is,null);
	}

	/**
	 * Loads the user profile for the given user name.
	 * 
	 * @param userName
	 * @throws AuthenticationException
	 */
	public void loadUserProfile(String userName, boolean isAdmin)
			throws AuthenticationException {
		// Neither branch keeps the parser's return value; both read UserProfile.getUserProfile()
		// afterwards, and a name that fails isPlainFileName sends a null stream to the parser.
		if (isAdmin) {
			// Admin sessions use a new User built from the name and the literal "none", with both
			// boolean flags true.
			User user = new User(userName, "none", true, true);
			String m_userprofilePath = "com/weldazo/userprofiles/"+userName+".xml";
			InputStream is = isPlainFileName(userName) ? ResourceManager.getResourceManager()
					.getResourceStream(m_userprofilePath) : null;
			StaxUserProfileReader.parseUserProfileXML(
					is, null);
			// Set after parsing, so whatever user the parse leaves on the shared profile is
			// replaced by the admin User.
			UserProfile.getUserProfile().setUser(user);
			System.out.println("ProfileResourceManager.isAuthenticated() "+UserProfile.getUserProfile().getUser().isAdmin());
		} else {
			String m_userprofilePath = m_strPath+userName+".xml";
			InputStream is = isPlainFileName(userName) ? ResourceManager.getResourceManager().getResourceStream(m_userprofilePath) : null;
			StaxUserProfileReader.parseUserProfileXML(
					is, null);
			System.out.println("ProfileResourceManager.isAuthenticated() "+UserProfile.getUserProfile().getUser().isAdmin());
		}
	}

	/**
	 * Update the connection information list in user profile.
	 * 
	 * @param uiInfoList
	 */
	public void updateConnInfo(List<ConnectionInfo> uiInfoList) {
		// Points the profile and the CNM data model at the same list, then rewrites the file
		// through updateUserProfile.
		UserProfile uProfile = getUserProfile();
		uProfile.setConnectionInfoList(uiInfoList);
		CNMDataModel.getCNMDataModelInstance().setUiInfoList(uiInfoList);
		updateUserProfile(uProfile);
	}

	/**
	 * updates connection info.
	 * 
	 * @param updatedConnInfo
	 */
	public void updateConnInfo(ConnectionInfo updatedConnInfo) {

		int connId = updatedConnInfo.getConnectionId();
		UserProfile uProfile = UserProfile.getUserProfile();
		List connList = uProfile.getConnectionInfoList();
		// Removes the first entry with the same id and then appends the new one, so an edited
		// connection moves to the end of the list; with no match it is simply added.
		for (Iterator itr = connList.iterator(); itr.hasNext();) {
			ConnectionInfo connInfo = (ConnectionInfo) itr.next();
			if (connInfo.getConnectionId() == connId) {
				itr.remove();
				break;
			}
		}
		connList.add(updatedConnInfo);
		updateUserProfile(uProfile);
	}
	
	/**
	 * updates connection info.
	 * 
	 * @param updatedConnInfo
	 * @throws NoSuchUserProfileException 
	 */
	public void updateConnInfo(String userName,ConnectionInfo updatedConnInfo) throws NoSuchUserProfileException {

		int connId = updatedConnInfo.getConnectionId();
		// Same replace-by-id as the other overload, but on the profile loaded from userName.xml;
		// the CNM data model is not updated here.
		UserProfile uProfile = getUserProfile(userName+".xml");
		List connList = uProfile.getConnectionInfoList();
		for (Iterator itr = connList.iterator(); itr.hasNext();) {
			ConnectionInfo connInfo = (ConnectionInfo) itr.next();
			if (connInfo.getConnectionId() == connId) {
				itr.remove();
				break;
			}
		}
		connList.add(updatedConnInfo);
		updateUserProfile(uProfile);
	}
	/**
	 * @param connidentier
	 * @param order
	 */
	public void updateOrder(int connidentier, int order) {
		System.out.println("ProfileResourceManager.updateOrder()");
		UserProfile uProfile = UserProfile.getUserProfile();
		List connInfoList = uProfile.getConnectionInfoList();
		// No break, unlike the delete loops, so every connection sharing the id receives the new
		// order.
		for (Iterator iterator = connInfoList.iterator(); iterator.hasNext();) {
			ConnectionInfo connectionInfo = (ConnectionInfo) iterator.next();
			if (connectionInfo.getConnectionId() == connidentier) {
				connectionInfo.setConnectionOrder(order);
			}
		}
		updateUserProfile(uProfile);

	}
	/**
	 * @param connidentier
	 * @param order
	 * @throws NoSuchUserProfileException 
	 */
	public void updateOrder(String userName,int connidentier, int order) throws NoSuchUserProfileException {
		UserProfile uProfile = getUserProfile(userName+".xml");
		List connInfoList = uProfile.getConnectionInfoList();
		for (Iterator iterator = connInfoList.iterator(); iterator.hasNext();) {
			ConnectionInfo connectionInfo = (ConnectionInfo) iterator.next();
			if (connectionInfo.getConnectionId() == connidentier) {
				connectionInfo.setConnectionOrder(order);
			}
		}
		updateUserProfile(uProfile);

	}

	/**
	 * 
	 * @param corp
	 */
	public void updateSupportInfo(Corporate corp) {
		UserProfile uProfile = UserProfile.getUserProfile();
		// The shared profile itself is not modified; a new UserProfile built from its connections
		// and user plus the new corporate data is what gets written.
		UserProfile updatedUProfile = new UserProfile(
				uProfile.getConnectionInfoList(), uProfile.getUser(), corp);
		updateUserProfile(updatedUProfile);
	}
	/**
	 * 
	 * @param corp
	 * @throws NoSuchUserProfileException 
	 */
	public void updateSupportInfo(String userName,Corporate corp) throws NoSuchUserProfileException {
		UserProfile uProfile = getUserProfile(userName+".xml");
		UserProfile updatedUProfile = new UserProfile(
				uProfile.getConnectionInfoList(), uProfile.getUser(), corp);
		updateUserProfile(updatedUProfile);
	}

	/**
	 * 
	 * @param user
	 */
	public void updateUser(User user) {
		UserProfile uProfile = UserProfile.getUserProfile();
		// As in updateSupportInfo, only the newly built profile carrying the new user is written,
		// leaving the shared instance unchanged.
		UserProfile updatedUProfile = new UserProfile(
				uProfile.getConnectionInfoList(), user, uProfile
						.getSupportInfo());
		updateUserProfile(updatedUProfile);
	}
	/**
	 * 
	 * @param profile
	 */
	private void updateUserProfile(UserProfile profile) {
		try {
			// The delete targets the file named after the profile's user, i.e. userName.xml; a
			// rejected name is printed and the write still proceeds.
			deleteUserProfile(profile.getUser().getUserName());
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
		}
		// Runs after the delete whether or not an old file was found.
		StaxUserProfileWriter.writeUserProfile(profile);
	}
	/**
	 * Loads userprofile for new user.
	 * @param profile
	 * @param userName
	 * @throws NoSuchUserProfileException
	 */
	public UserProfile loadUserProfile(UserProfile profile ,String userName) throws NoSuchUserProfileException {
		if (!isPlainFileName(userName))
			throw new NoSuchUserProfileException("User does not exists.");
		String filePath = "com/weldazo/userprofiles/"+userName+".xml";
		InputStream is = ResourceManager.getResourceManager()
								.getResourceStream(filePath);
		if(is == null)
			throw new NoSuchUserProfileException("User does not exists.");

		// Passes the caller's profile to the parser, unlike the other readers, which pass null.
		return StaxUserProfileReader.parseUserProfileXML(is,profile);
	}
	
	/**
	 * @param apnList
	 */
	public void addAPNInfo(List<APNDetails> apnList) {
		UserProfile uProfile = UserProfile.getUserProfile();
		uProfile.setAllAPNDetailsList(apnList);
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}
	/**
	 * @param apnList
	 */
	public void writeAPNInfo(List<APNDetails> apnList, UserProfile uProfile) {
		// Writes the profile given by the caller rather than the shared one.
		uProfile.setAllAPNDetailsList(apnList);
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}

	/**
	 * @param apnName
	 */
	public void deleteAPNInfo(String apnName) {
		UserProfile uProfile = UserProfile.getUserProfile();
		List apnList = uProfile.getAPNDetailsList();
		List<APNDetails> updatedAPNList = new ArrayList<APNDetails>();
		//Deleting The APN from the APN list
		for (Iterator iterator = apnList.iterator(); iterator.hasNext();) {
			APNDetails apnDetails = (APNDetails) iterator.next();
			// This match is case-sensitive while the connection check below uses equalsIgnoreCase;
			// e.g. deleting "web" keeps an APN entry named "Web" but still resets connections
			// whose APN name is "Web".
			if(!apnDetails.getApnName().equals(apnName)){
				updatedAPNList.add(apnDetails);
			}
		}
		uProfile.getAPNDetailsList().clear();
		uProfile.setAllAPNDetailsList(updatedAPNList);

		List connInfoList = uProfile.getConnectionInfoList();
		List<ConnectionInfo> updatedConnInfoList = new ArrayList<ConnectionInfo>();
		//Update Connections of the APN provided
		for (Iterator iterator = connInfoList.iterator(); iterator.hasNext();) {
			ConnectionInfo connInfo = (ConnectionInfo) iterator.next();
			// Connections bound to the deleted APN are kept but detached: the manual-edit flag is
			// cleared and updateAPN receives two nulls; connections with no APN name are copied
			// unchanged.
			if(null != connInfo.getAPNName() && connInfo.getAPNName().equalsIgnoreCase(apnName)){//Connection is using this APN
				connInfo.setAPNEditedManually(false);
				connInfo.updateAPN(null, null);
			}
			updatedConnInfoList.add(connInfo);
		}
		uProfile.setConnectionInfoList(updatedConnInfoList);
		// Gives the data model the same rebuilt list so it matches what is written.
		CNMDataModel.getCNMDataModelInstance().setUiInfoList(updatedConnInfoList);
		
		//Write Userprofiles details
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}

	/**
	 * @param apnName
	 * @param existanceAPN
	 */
	public void updateAPNInfo(String apnName,boolean existanceAPN) {
		UserProfile uProfile = UserProfile.getUserProfile();
		List apnList = uProfile.getAPNDetailsList();
		List<APNDetails> updatedAPNList = new ArrayList<APNDetails>();
		//Deleting The APN from the APN list
		for (Iterator iterator = apnList.iterator(); iterator.hasNext();) {
			APNDetails apnDetails = (APNDetails) iterator.next();
			// Same case-sensitive removal as deleteAPNInfo, but connections that use the APN are
			// left untouched.
			if(!apnDetails.getApnName().equals(apnName)){
				updatedAPNList.add(apnDetails);
			}
		}
		uProfile.getAPNDetailsList().clear();
		uProfile.setAllAPNDetailsList(updatedAPNList);

		//Write Userprofiles details
		StaxUserProfileWriter.writeUserProfile(uProfile);
	}


}
