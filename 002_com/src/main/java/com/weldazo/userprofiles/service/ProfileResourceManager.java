package com.weldazo.userprofiles.service;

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

public class ProfileResourceManager
{
	/**
	 * Created eagerly when the class loads, and shared by every caller through getManager.
	 */
	private static ProfileResourceManager manager = new ProfileResourceManager();
	
	public static ProfileResourceManager getManager() {
		return manager;
	}
	/**
	 * This field must stay declared above m_strPath, because field initializers run in textual
	 * order; moved below it, m_strPath would be built with null separators.
	 */
	private String pathSeperator = System.getProperty("file.separator");
	private String m_strPath = "com" + pathSeperator +"mmi"+pathSeperator+"userprofiles"+pathSeperator;
	private ProfileResourceManager()
	{
		
	}
	
	/**
	 * A profile name must be a single entry of the profile directory.
	 */
	private static boolean isProfileName(String name)
	{
		// Rejects null, empty, any name holding '/' or '\\', and "." or "..", so the name cannot
		// step outside the profile directory.
		return name != null && name.length() > 0
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& !name.equals(".") && !name.equals("..");
	}
	/**
	 * This method is called to add a new connection to the list.
	 * @param connectionInfo - The connection info object which specifies if
	 * database connection is active or not etc.
	 */
	public void addConnection(ConnectionInfo connectionInfo)
	{
		/*
		 * retrieve the connectionInfoList.
		 * update connection.
		 * 
		 */
		UserProfile profile = UserProfile.getUserProfile();
		// When the connection list is null, the connection is dropped, but the profile is still
		// written.
		if(profile.getConnectionInfoList() != null)
		{
		    profile.getConnectionInfoList().add(connectionInfo);	
		}
		StaxUserProfileWriter.writeUserProfile(profile);
	}
	
	public void addConnection(String userName,ConnectionInfo connectionInfo) throws NoSuchUserProfileException 
	{
		/*
		 * retrieve the connectionInfoList.
		 * update connection.
		 * 
		 */
		UserProfile profile = getUserProfile(userName+".xml");
		// When the connection list is null, the connection is dropped, but the profile is still
		// written.
		if(profile.getConnectionInfoList() != null)
		{
		    profile.getConnectionInfoList().add(connectionInfo);	
		}
		StaxUserProfileWriter.writeUserProfile(profile);
	}
	
	/**
	 * This method is used to add and save a new profile
	 */
	public void addProfile(ConnectionInfo connectionInfo,User userInfo,
			Corporate supportInfo)
	{
		UserProfile userProfile = new UserProfile(connectionInfo,userInfo,supportInfo);
		StaxUserProfileWriter.writeUserProfile(userProfile);
	}
	
	public void changeUserAdminPassword(String adminPassword)
	{
		UserProfile userProfile = UserProfile.getUserProfile();
		userProfile.setAdminPassword(adminPassword);
		StaxUserProfileWriter.writeUserProfile(userProfile);
	}
	
	public void changeUserAdminPassword(String userName,String adminPassword) throws NoSuchUserProfileException
	{
		UserProfile userProfile = getUserProfile(userName+".xml");
		userProfile.setAdminPassword(adminPassword);
		StaxUserProfileWriter.writeUserProfile(userProfile);
	}
	
	public void changeUserPassword(String password)
	{
		UserProfile userProfile = UserProfile.getUserProfile();
		userProfile.setUserPassword(password);
		StaxUserProfileWriter.writeUserProfile(userProfile);
	}
	
	public void changeUserPassword(String userName,String password) throws NoSuchUserProfileException 
	{
		UserProfile userProfile = getUserProfile(userName+".xml");
		userProfile.setUserPassword(password);
		StaxUserProfileWriter.writeUserProfile(userProfile);
	}
	/**
	 * This method is used to delete a database connection of the current user.
	 * @param connId - The id of the connection to be deleted.
	 */
	public void deleteConn(int connId)
	{
		//update connection list.
		UserProfile profile = UserProfile.getUserProfile();
		List<ConnectionInfo> connectionInfoList = profile.getConnectionInfoList();
		// Removal goes through the iterator, which avoids ConcurrentModificationException; the
		// break means only the first connection with this id is removed.
		for(Iterator<ConnectionInfo> iterator = connectionInfoList.iterator();iterator.hasNext();)
		{
			ConnectionInfo connectionInfo = (ConnectionInfo)iterator.next();
			if(connectionInfo.getConnectionId() == connId)
			{
				iterator.remove();
				break;
			}		
		}
		//save user profile.
		StaxUserProfileWriter.writeUserProfile(profile);
	}
	
	public void deleteConn(String userName,int connId) throws NoSuchUserProfileException 
	{
		//update connection list.
		UserProfile profile = getUserProfile(userName+".xml");
		List<ConnectionInfo> connectionInfoList = profile.getConnectionInfoList();
		// Removal goes through the iterator; only the first connection with this id is removed.
		for(Iterator<ConnectionInfo> iterator = connectionInfoList.iterator();iterator.hasNext();)
		{
			ConnectionInfo connectionInfo = (ConnectionInfo)iterator.next();
			if(connectionInfo.getConnectionId() == connId)
			{
				iterator.remove();
				break;
			}		
		}
		//save user profile.
		StaxUserProfileWriter.writeUserProfile(profile);
	}
	
	private void deleteUserProfile(String userName) throws NoSuchUserProfileException 
	{
		if(!isProfileName(userName)){
			throw new NoSuchUserProfileException("User does not exists.");
		}
		// Resolving the resource URL to a File works only for a resource stored as a plain file; a
		// non-file URI makes the File constructor throw IllegalArgumentException.
		URL url = ResourceManager.getResourceManager().
                             getResourceURL("com/weldazo/userprofiles/"+userName+".xml");
		if(url == null)
		{
			return;
		}
		File file = null;
		try {
			file = new File(url.toURI());
			if(file.exists())
			{
				file.delete();
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		
	}
	
	public List<String> getAllUserNames()
	{
		String userProfileBaseDir = "com/weldazo/userprofiles/";
		File currentDir = new File("");
		// The base directory is resolved against the working directory, not through
		// ResourceManager; a missing directory gives an empty list.
		File baseDir = new File(currentDir.getAbsolutePath()+ConstantClass.fileSeperator+userProfileBaseDir);
		File[] fileList = baseDir.listFiles(new FilenameFilter() {
		    // Only accept files ending with ".xml"
		    public boolean accept(File dir, String name) {
			if (name.endsWith(".xml")){
			    return true;
			} else{
			    return false;
			}
		    }
		});
		
		int listSize = fileList == null ? 0 : fileList.length;
		List<String> userProfileList =  new ArrayList<String>(listSize);
		for(int i=0;i<listSize;i++)
		{
			String fileName = fileList[i].getName();
			// Strips only the last extension, so "a.b.xml" gives "a.b".
			String userName = fileName.substring(0,fileName.lastIndexOf("."));
			userProfileList.add(userName);
		}
		
		return userProfileList;
	}
	public List<UserProfile> getAllUsers()
	{
		String userProfileBaseDir = "com/weldazo/userprofiles/";
		File currentDir = new File("");
		File baseDir = new File(currentDir.getAbsolutePath()+ConstantClass.fileSeperator+userProfileBaseDir);
		File[] fileList = baseDir.listFiles(new FilenameFilter() {
		    // Only accept files ending with ".xml"
		    public boolean accept(File dir, String name) {
			if (name.endsWith(".xml")){
			    return true;
			} else{
			    return false;
			}
		    }
		});
		
		// An unreadable or invalid file is logged and skipped, so the result can be shorter than
		// the file count.
		int listSize = fileList == null ? 0 : fileList.length;
		List<UserProfile> userProfileList =  new ArrayList<UserProfile>(listSize);
		for(int i=0;i<listSize;i++)
		{
			try {
				userProfileList.add(getUserProfile(fileList[i].getName()));
			} catch (NoSuchUserProfileException e) {
				e.printStackTrace();
			}
			
		}
		
		return userProfileList;
	}
	
	public List getConnList()
	{
		UserProfile profile = UserProfile.getUserProfile();
		return profile.getConnectionInfoList();
	}
	
	public User getCurrentUser()
	{
		return UserProfile.getUserProfile().getUser();
	}
	
	
	public int getMaxConnId()
	{
		UserProfile profile = UserProfile.getUserProfile();
		return profile.getMaxConnectionId();
	}
	
	
	/**
	 * Returns the profile read from userName.xml.
	 */
	public UserProfile getProfileOfUser(String userName) throws NoSuchUserProfileException 
	{
		return getUserProfile(userName+".xml");
	}
	
	/**
	 * This method is called to retrieve support info
	 */
	public Corporate getSupportInfo()
	{
		UserProfile profile = UserProfile.getUserProfile();
		return profile.getSupportInfo();
	}
	
	public User getUser(String userName) throws NoSuchUserException{
		
		if(!isProfileName(userName)){
			throw new NoSuchUserException("User does not exists.");
		}
		InputStream inputStream = ResourceManager.getResourceManager().getResourceStream("com/weldazo/userprofiles/"+userName+".xml");
	    if(inputStream == null){
	    	throw new NoSuchUserException("User does not exists.");
	    }
	    UserProfile profile = StaxUserProfileReader.parseUserProfileXML(inputStream,null);
	    return profile.getUser();
	}
	/**
	 * This method returns the admin password of the registered user.
	 * @return - String - The admin password.
	 */
	public String getUserAdminPass()
	{
		UserProfile profile = UserProfile.getUserProfile();
		return profile.getAdminPassword();
	}

	/**
	 * A missing profile is reported as NoSuchUserException, to match the signature.
	 */
	public String getUserAdminPass(String userName) throws NoSuchUserException
	{
		UserProfile profile = null;
		try {
			profile = getUserProfile(userName+".xml");
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
			throw new NoSuchUserException(userName+" does not exists");
		}
		return profile.getAdminPassword();
	}
	
	/**
	 * This method returns the user password of the registered user.
	 * @return - String - The user password.
	 */
	public String getUserPassword()
	{
		UserProfile profile = UserProfile.getUserProfile();
		return profile.getUserPassword();
	}
	
	/**
	 * A missing profile is reported as NoSuchUserException, to match the signature.
	 */
	public String getUserPassword(String userName) throws NoSuchUserException
	{
		UserProfile profile = null;
		try {
			profile = getUserProfile(userName+".xml");
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
			throw new NoSuchUserException(userName+" does not exists");
		}
		return profile.getUserPassword();
	}
	
	
	/**
	 * Returns the profile currently held in memory.
	 */
	public UserProfile getUserProfile()
	{
		return UserProfile.getUserProfile();
	}
	
	/**
	 * Reads the profile stored in the given file of the profile directory.
	 */
	public UserProfile getUserProfile(String fileName) throws NoSuchUserProfileException
	{
		if(!isProfileName(fileName)){
			throw new NoSuchUserProfileException();
		}
		InputStream inputStream = ResourceManager.getResourceManager().getResourceStream("com/weldazo/userprofiles/"+fileName);
		System.out.println("ProfileResourceManager.getUserProfile() com/weldazo/userprofiles/"+fileName);
		if(inputStream == null){
			throw new NoSuchUserProfileException();
	    }
	    return StaxUserProfileReader.parseUserProfileXML(inputStream,null);
	}
	
	public void loadUserProfile(String userName, boolean isAdmin) throws AuthenticationException
	{
		// An invalid name fails with IllegalArgumentException, not with the declared
		// AuthenticationException.
		if(!isProfileName(userName)){
			throw new IllegalArgumentException("Invalid user name.");
		}
		InputStream inputStream;
		// setUser runs after parsing, so the fresh admin User replaces whatever user the in-memory
		// profile held at that point; the parse result itself is not kept.
		if(isAdmin==true){
			boolean groupAccess = true;
			String userAccess = "none";
			User m_userInfo = new User(userName,userAccess, groupAccess, true);
			inputStream = ResourceManager.getResourceManager().
									getResourceStream("com/weldazo/userprofiles/"+userName+".xml");
			StaxUserProfileReader.parseUserProfileXML(inputStream,null);
			UserProfile.getUserProfile().setUser(m_userInfo);
			System.out.println("ProfileResourceManager.isAuthenticated() "+UserProfile.getUserProfile().getUser().isAdmin());
			
		}else{
			// Unlike the admin branch, this path is built from m_strPath and so uses the platform
			// separator.
			String fileName = m_strPath+userName+".xml";
			inputStream = ResourceManager.getResourceManager().
									getResourceStream(fileName);
			StaxUserProfileReader.parseUserProfileXML(inputStream,null);
			System.out.println("ProfileResourceManager.isAuthenticated() "+UserProfile.getUserProfile().getUser().isAdmin());
		}
			
	}
	
	/**
	 * This method provides the user with an option to update the database connection information.
	 * This method would first remove the connection with the same id and then
	 * add the given connection info object.
	 * @param connectionInfo - The connection info object which specifies if
	 * database connection is active or not etc.
	 */
	public void updateConnInfo(ConnectionInfo connectionInfo)
	{
		int connID = connectionInfo.getConnectionId();
		UserProfile profile = UserProfile.getUserProfile();
		List<ConnectionInfo> connectionInfoList = profile.getConnectionInfoList();
		// The old entry is removed and the new one appended, so an updated connection moves to the
		// end of the list. An id not found is simply added.
		for(Iterator<ConnectionInfo> iterator = connectionInfoList.iterator();iterator.hasNext();)
		{
			ConnectionInfo existingInfo = (ConnectionInfo)iterator.next();
			if(existingInfo.getConnectionId() == connID)
			{
				iterator.remove();
				break;
			}
		}
		connectionInfoList.add(connectionInfo);
		updateUserProfile(profile);
	}
	
	
	public void updateConnInfo(String userName,ConnectionInfo connectionInfo) throws NoSuchUserProfileException 
	{
		int connID = connectionInfo.getConnectionId();
		UserProfile profile = getUserProfile(userName+".xml");
		List<ConnectionInfo> connectionInfoList = profile.getConnectionInfoList();
		// The old entry is removed and the new one appended, so an updated connection moves to the
		// end of the list. An id not found is simply added.
		for(Iterator<ConnectionInfo> iterator = connectionInfoList.iterator();iterator.hasNext();)
		{
			ConnectionInfo existingInfo = (ConnectionInfo)iterator.next();
			if(existingInfo.getConnectionId() == connID)
			{
				iterator.remove();
				break;
			}
		}
		connectionInfoList.add(connectionInfo);
		updateUserProfile(profile);
	}
	
	
	/**
	 * This method is used to update the order of the connections
	 */
	public void updateOrder(int connId,int orderNum)
	{
		System.out.println("ProfileResourceManager.updateOrder()");
		UserProfile profile = UserProfile.getUserProfile();
		List<ConnectionInfo> list = profile.getConnectionInfoList();
		// Every connection with this id gets the new order number; the list's own order is left
		// unchanged.
		for(Iterator<ConnectionInfo> iterator = list.iterator();iterator.hasNext();)
		{
			ConnectionInfo connectionInfo = (ConnectionInfo)iterator.next();
			if(connectionInfo.getConnectionId() == connId)
			{
				connectionInfo.setConnectionOrder(orderNum);
				
			}
		}
		updateUserProfile(profile);
	}

	/**
	 * This method is used to update the order of the connections
	 */
	public void updateOrder(String userName,int connId,int orderNum) throws NoSuchUserProfileException 
	{
		UserProfile profile = getUserProfile(userName+".xml");
		List<ConnectionInfo> list = profile.getConnectionInfoList();
		// Every connection with this id gets the new order number; the list's own order is left
		// unchanged.
		for(Iterator<ConnectionInfo> iterator = list.iterator();iterator.hasNext();)
		{
			ConnectionInfo connectionInfo = (ConnectionInfo)iterator.next();
			if(connectionInfo.getConnectionId() == connId)
			{
				connectionInfo.setConnectionOrder(orderNum);
				
			}
		}
		updateUserProfile(profile);
	}
	
	/**
	 * This method is called to update the support information.
	 * @param corporateInfo - An object containing the corporate information
	 * for support.
	 */
	public void updateSupportInfo(Corporate corporateInfo)
	{
		UserProfile profile = UserProfile.getUserProfile();
		UserProfile updatedProfile = 
			new UserProfile(profile.getConnectionInfoList(),
					profile.getUser(),corporateInfo);
		updateUserProfile(updatedProfile);
	}
	
	public void updateSupportInfo(String userName,Corporate corporateInfo) throws NoSuchUserProfileException 
	{
		UserProfile profile = getUserProfile(userName+".xml");
		UserProfile updatedProfile = 
			new UserProfile(profile.getConnectionInfoList(),
					profile.getUser(),corporateInfo);
		updateUserProfile(updatedProfile);
	}
	
	/**
	 * This methods is called to update the User Info.
	 * @param userInfo - User information such as user name, password etc.
	 */
	public void updateUser(User userInfo)
	{
		// The profile is rebuilt around userInfo, so the file replaced is the one named by
		// userInfo's user name.
		UserProfile profile = UserProfile.getUserProfile();
		profile = new UserProfile(profile.getConnectionInfoList(),
				userInfo,profile.getSupportInfo());
		updateUserProfile(profile);
	}
	
	/**
	 * The old file is deleted before the write, and a failed delete is only logged, so the write
	 * still happens. The file deleted is the one named by the profile's current user name.
	 */
	private void updateUserProfile(UserProfile profile)
	{
		try {
			deleteUserProfile(profile.getUser().getUserName());
		} catch (NoSuchUserProfileException e) {
			e.printStackTrace();
		}
		StaxUserProfileWriter.writeUserProfile(profile);
	}
	
	/*
	 * This method is used to load the profile information of the given user into the given profile object. 
	 */
	public UserProfile loadUserProfile(UserProfile userProfile, String userName)throws NoSuchUserProfileException 
	{
		if(!isProfileName(userName)){
			throw new NoSuchUserProfileException("User does not exists.");
		}
		
		InputStream inputStream = ResourceManager.getResourceManager().getResourceStream("com/weldazo/userprofiles/"+userName+".xml");
		   if(inputStream == null){
		   	throw new NoSuchUserProfileException("User does not exists.");
		   }
		   // The returned object is whatever the parser returns, given userProfile to fill.
		   userProfile = StaxUserProfileReader.parseUserProfileXML(inputStream,userProfile);
		   return userProfile;
	}
}
