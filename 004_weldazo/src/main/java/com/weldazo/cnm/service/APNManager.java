/*
 * Manages APN configuration entries whose keys have the form "name(user)" and whose values hold
 * the user name, the encrypted password and a prompt flag, all stored through APNResourceManager.
 * The read methods fetch maps from the resource manager, cut each key at "(" to get the APN name,
 * and split the comma-separated values into APNInfo, APNDisplayInfo, APNUser or APNCredInfo
 * objects. Read failures are rethrown with message codes: MMI_9001 for a missing file and MMI_9005
 * for any other I/O error. The write methods build the keys and values and pass them on for
 * storage, with passwords going through encryptPassword and decryptPassword. validateAPN uses
 * these readers to resolve a connection's APN from the session, the SIM or the configuration,
 * optionally prompts for credentials, and writes the result onto the ConnectionInfo.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.APNCredInfo;
import com.weldazo.cnm.bo.APNDetails;
import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.APNUser;
import com.weldazo.cnm.model.APNUserTO;
import com.weldazo.cnm.resource.APNResourceManager;
import com.weldazo.cnm.ui.APNValidationScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.util.service.CRSMHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;

public class APNManager   
{
	/**
	 * Every read and write of the APN repository, and all password encryption and decryption, go
	 * through this single resource manager instance.
	 */
	APNResourceManager m_apnResourceManager = new APNResourceManager();
	/**
	 * Assigned only inside validateAPN, so the log calls there depend on that assignment having
	 * run.
	 */
	private LogController m_LogController;
	/**
	 * Loaded through the system class loader when the manager is constructed, and used as the icon
	 * of every information dialog in validateAPN.
	 */
	ImageIcon icon2 = new ImageIcon(ClassLoader.getSystemClassLoader()
			.getResource(
			"com/weldazo/startup/resource/images/Info.gif"));
	/**
	 * Screen label texts keyed by names such as no_apn, sim_failed and info. validateAPN fills
	 * this map before its dialogs read it.
	 */
	private  Map m_screenLabelsMap;
	/**
	 * 
	 * This method is used to add the APN configuration information in APN configuration repository
	 * @param apnDisplayName
	 * @param apnUserList
	 * @param promptStatus
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void addAPNInfo(String apnDisplayName, List<APNUserTO> apnUserList, boolean promptStatus) throws FileNotFoundException, IOException
	{
		// Keys are the display name followed by the user name in parentheses, for example
		// "office(alice)". Two users with the same name collapse into one key, and the later one
		// wins.
		Map newAPNMap = prepareNewAPNMap(apnDisplayName, apnUserList);
		
		// The prompt choice is stored as the letter y or n, which is the letter the read methods
		// compare against.
		String promptFlag = "n";
		if(promptStatus)
			promptFlag = "y";
		
		String password = null;
		List credInfoList = new ArrayList();
		APNDetails credInfo = null;
		
		Set keySet = newAPNMap.entrySet();
		
		for(Iterator key = keySet.iterator(); key.hasNext();)
		{
			Entry temp= (Entry)key.next();
			// An empty password is stored as an empty string without encryption, which matches the
			// readers: they decrypt only non-empty password fields.
			if(!((APNUserTO)temp.getValue()).getPassword().equals(""))
				password = encryptPassword(((APNUserTO)temp.getValue()).getPassword());
			else
				password = "";
			
			// One APNDetails is built per user, all sharing the display name and prompt flag. The
			// whole list goes to the resource manager in a single call at the end.
			credInfo = new APNDetails(apnDisplayName, (String)temp.getKey(),promptFlag, ((APNUserTO)temp.getValue()).getUserName(), password);
			credInfoList.add(credInfo);
		}
		
		m_apnResourceManager.addAPNInfo(credInfoList);
	}
	/**
	 * This method is used to update the APN details in the APN repository.
	 * @param newApnInfo
	 * @param apnUserList
	 * @param promptStatus
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public boolean updateAPNInfo(String newApnInfo, List apnUserList, boolean promptStatus) throws FileNotFoundException, IOException
	{
		
		boolean success = false;
		// Returns true exactly when the resource manager reports that the update succeeded.
		if(m_apnResourceManager.updateCredInfo(newApnInfo, promptStatus))
			success = true;
		
		return success;
	}
	
	/**
	 * This method is used to delete the APN details from the APN repository
	 * @param apnInfoFlag
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public boolean deleteAPN(String apnInfoFlag) throws FileNotFoundException, IOException
	{
		boolean success = false;
		if(m_apnResourceManager.removeCredInfo(apnInfoFlag))
			success = true;
		
		return success;
	}
	
	/**
	 * This method is used to fetch the list of all APN display names from the APN configuration repository
	 * @return	List		List of all the configured APN display names.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public List getAPNList() throws FileNotFoundException, IOException
	{
		List apnDisplayNameList = new ArrayList();
		Map credInfoMap = null;
		try
		{
			// A missing file is rethrown as a FileNotFoundException carrying MMI_9001, and any
			// other I/O error as an IOException carrying MMI_9005. The other readers below map
			// errors the same way.
			credInfoMap = m_apnResourceManager.readAPNInfo();
		}
		catch (FileNotFoundException fe)
		{
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch (IOException e)
		{
			throw new IOException("MMI_9005");
		}
		
		String displayName="";
		Set entrySet = credInfoMap.entrySet();
		
		for(Iterator key = entrySet.iterator(); key.hasNext();)
		{
			Entry temp= (Entry)key.next();
			displayName = (String)temp.getKey();
			
			// The APN name is the key text before the first "(", so "office(alice)" and
			// "office(bob)" both give "office" and it is added only once. A key without "(" is
			// kept whole.
			if(displayName != null && displayName.indexOf("(") != -1)
			{
				displayName = displayName.substring(0, displayName.indexOf("("));
			}
			if(!apnDisplayNameList.contains(displayName))
				apnDisplayNameList.add(displayName);
		}
		
		return apnDisplayNameList;
	}
	
	/**
	 * This method is used to fetch the credentials of all users configured for the given APN name.
	 * @param displayName
	 * @return	List	
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public List getCredInfo(String displayName) throws FileNotFoundException, IOException
	{
		List apnCredInfoList = new ArrayList();
		Map credInfoMap = null;
		try
		{
			credInfoMap = m_apnResourceManager.readCredDetails();
		}
		catch (FileNotFoundException fe)
		{
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch (IOException e)
		{
			throw new IOException("MMI_9005");
		}
		
		Set entrySet = credInfoMap.entrySet();
		
		for(Iterator key = entrySet.iterator(); key.hasNext();)
		{
			
			Entry temp= (Entry)key.next();
			String tempDispName = temp.getKey().toString();
			String credInfo = temp.getValue().toString();
			String tempName="";
			boolean enableFlag = true;
			// The APN name is the key text before "(", trimmed, and it is compared
			// case-sensitively with the requested name.
			if(tempDispName != null && tempDispName.indexOf("(") != -1)
			{
				
				tempName = tempDispName.substring(0, tempDispName.indexOf("(")).trim();
				
			}
			else
				tempName = tempDispName;
			
			
			if(tempName.equals(displayName))
			{
				// The value must split into at least three comma fields (user name, encrypted
				// password, prompt flag), otherwise the index reads throw
				// ArrayIndexOutOfBoundsException. For "alice,,y" the password field is empty and
				// is not decrypted.
				String[] temporary = credInfo.split(",");
				
				APNUser apnUser = null;
				
				if(!temporary[1].equalsIgnoreCase(""))
				{
					String tempUserName= temporary[0];
					apnUser = new APNUser(displayName + "(" +tempUserName+")", temporary[0], decryptPassword(temporary[1]));
				}
				else
					apnUser = new APNUser(displayName + "(" +temporary[0]+")", temporary[0], "");
				// The APNCredInfo flag is true only when the third field is y, in any letter case.
				if(temporary[2].equalsIgnoreCase("y"))
					enableFlag = true;
				else
					enableFlag = false;
				
				APNCredInfo apnCredInfo = new APNCredInfo(displayName + "(" +temporary[0]+")", apnUser, enableFlag);
				apnCredInfoList.add(apnCredInfo);
			}
		}
		return apnCredInfoList;  	
	}
	
	/**
	 * This method is used to fetch user credentials from APN configuration repository to match with the display name provided
	 * @param	displayName		(String)	The display name of the APN for which the credentials are required
	 * @return	credInfoList	(List)		The user credentials for the APN name passed as parameter
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @see #validateAPN(ConnectionInfo)
	 */
	
	public List getCredInfoDispName(String displayName) throws FileNotFoundException, IOException
	{
		List apnCredInfoList = new ArrayList();
		Map credInfoMap = null;
		try
		{
			
			credInfoMap = m_apnResourceManager.readCredDetails();
		}
		catch (FileNotFoundException fe)
		{
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch (IOException e)
		{
			throw new IOException("MMI_9005");
		}
		
		Set entrySet = credInfoMap.entrySet();
		String tempName ="";
		String userName ="";
		String password ="";
		String tempDispName;
		APNCredInfo apnCredInfo  = null;
		APNUser apnUser;
		int index = 1;
		boolean enableFlag = true;
		for(Iterator key = entrySet.iterator(); key.hasNext();)
		{
			apnUser = null;
			enableFlag = true;
			Entry temp= (Entry)key.next();
			tempDispName = temp.getKey().toString();
			String credInfo = temp.getValue().toString();
			
			// tempName is used only to build labels. Matching uses the full key, so callers pass a
			// key such as "office(alice)".
			if(tempDispName != null && tempDispName.indexOf("(") != -1)
			{
				tempName = tempDispName.substring(0, tempDispName.indexOf("(")).trim();
			}
			else
				tempName = tempDispName;
		 if(tempDispName.equals(displayName))
			{
				// value layout: user name, password (optional), prompt flag
				String[] temporary = credInfo.split(",");
				// The field count decides the layout. With three fields, as in "alice,ENC,y", they
				// are user, password (decrypted when non-empty) and flag. With two fields, as in
				// "alice,n", the second is read as the flag and the password stays empty. Any
				// other count yields no entry.
				int tempLength = temporary.length;
				userName = "";
				password = "";
				index = 0;
				for(String splitter: temporary)
				{
					if((index%2==0) && (index<2))
					{
						userName = splitter;
					}
					else if(index<2)
					{
						password = splitter;
						if(tempLength ==2)
						{
							// Only n, in any case, disables the entry; any other value, including
							// y, leaves the flag true.
							if(splitter!=null && splitter.equalsIgnoreCase("n"))
								enableFlag = false;
							
							apnUser = new APNUser(tempName + "(" +userName+")", userName, "");
							apnCredInfo = new APNCredInfo(tempName + "(" +userName+")", apnUser, enableFlag);

							apnCredInfoList.add(apnCredInfo);
						}
					}
					else if(index==2)
					{
						if(tempLength ==3)
						{
							if(splitter!=null && splitter.equalsIgnoreCase("n"))
								enableFlag = false;
							
							if(password.length() != 0)
							password = decryptPassword(password);
							apnUser = new APNUser(tempName + "(" +userName+")", userName, password);
							apnCredInfo = new APNCredInfo(tempName + "(" +userName+")", apnUser, enableFlag);
							apnCredInfoList.add(apnCredInfo);
						}
					}
					index++;
				}
			}
		}
		return apnCredInfoList;  	
	}
	
	
	/**
	 * This method is used to change the default APN set for the current user. Based on this APN, all
	 * the connections with APN set as "Default" are opened.
	 * @param defaultAPN
	 */
	public void changeDefaultAPN(APNInfo defaultAPN)
	{
		// A null argument leaves the current default untouched.
		if(defaultAPN!=null)
		{
			// The new default is set on the session and then saved. A save failure is only
			// printed, so the in-memory session still holds the new default.
			SecurityManager.getSecurityManager().getSessionInfo().setM_defaultAPN(defaultAPN);
			try
			{
				SecurityManager.getSecurityManager().saveSessionInfo();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds the map that addAPNInfo iterates over, mapping each "display(user)" key to that
	 * user's transfer object. Because it is a HashMap, the order in which entries are later stored
	 * is unspecified.
	 */
	private Map<String, APNUserTO> prepareNewAPNMap(String apnDisplayName, List apnUserList)
	{
		Map newAPNMap = new HashMap();
		
		Iterator iterator = apnUserList.iterator();
		APNUserTO apnUserTO = null;
		String key = "";
		while (iterator.hasNext()){
			apnUserTO=(APNUserTO)iterator.next();
			key = apnDisplayName+"("+apnUserTO.getUserName()+")";
			newAPNMap.put(key, apnUserTO);
		}
		
		return newAPNMap;
	}
	
	/**
	 * Delegates to the resource manager and translates exceptions into the same MMI_9001 and
	 * MMI_9005 codes as the other readers.
	 */
	public List getAPNInfoList() throws FileNotFoundException, IOException
	{
		try
		{
			return m_apnResourceManager.getAPNInfoList();
		}
		catch (FileNotFoundException fe)
		{
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch (IOException e)
		{
			throw new IOException("MMI_9005");
		}
	}
	
	/**
	 * Method for encrypting the password
	 */
	private String encryptPassword(String password)
	{
			return m_apnResourceManager.encryptPassword(password);
	}
	
	/**
	 * Method for decrypting the password from the text read from files
	 */
	private String decryptPassword(String password)
	{
		return m_apnResourceManager.decryptPassword(password);
	}
	
	/**
	 * Reads the current APN details from the properties files and populates the
	 * list with the credentials information, which is then written to every user profile.
	 * 
	 */
	public void createAPNDetailsList()
	{
		List apnDetailsList = null;
		apnDetailsList = new ArrayList();
		// The properties hold two sub-maps keyed by the same display names. In APNInfo the value
		// is "apnName,promptFlag", and in APNCredInfo it is "userName,password".
		Map apnProperties = m_apnResourceManager.getAPNfromProperties();
		Map apnProperty = (Map) apnProperties.get("APNInfo");
		Map credProperty = (Map) apnProperties.get("APNCredInfo");
		
		// Nothing is written when either sub-map is empty.
		if (!(apnProperty.size() == 0 || credProperty.size() == 0))
		{
			Set entrySet = apnProperty.entrySet();
			
			APNDetails apnDetails = null;
			String displayName = null;
			String apnName = null;
			String promptFlag = null;
			String[] credInfo = null;
			String userName = null;
			String password = null;
			
			for (Iterator key = entrySet.iterator(); key.hasNext();)
			{
				Entry temp = (Entry) key.next();
				displayName = (String) temp.getKey();
				String[] property = ((String) temp.getValue()).split(",");
				apnName = property[0];
				promptFlag = property[1];
				// Every display name in APNInfo must also be a key in APNCredInfo. A missing key
				// makes get return null, and the split then throws NullPointerException.
				credInfo = ((String) credProperty.get(displayName)).split(",");
				userName = credInfo[0];
				password = credInfo[1];
				apnDetails = new APNDetails(apnName, displayName,promptFlag, userName, password);
				apnDetailsList.add(apnDetails);
			}
			
			// The same list is written to every known user profile, reloading the single
			// UserProfile object for each user id before writing.
			List userIdList = ProfileResourceManager.getManager().getAllUserNames();
			
			UserProfile m_userProfileBO = UserProfile.getUserProfile();
			
			for(Iterator key = userIdList.iterator(); key.hasNext();)
			{
				String userId = (String) key.next();
				try
				{
					m_userProfileBO = ProfileResourceManager.getManager().loadUserProfile(m_userProfileBO, userId);
					ProfileResourceManager.getManager().writeAPNInfo(apnDetailsList, m_userProfileBO);
				}
				catch (NoSuchUserProfileException e)
				{
					// A user id without a profile is printed and skipped, and the loop goes on to
					// the next user.
					e.printStackTrace();
				}
			}
		}
		return;	
	}
	
	/**
	 * Produces the comma-joined value "user,password,flag" that getCredInfo and
	 * getCredInfoDispName split, with keys in the same "display(user)" form. The password is
	 * encrypted only when it is non-empty.
	 */
	private Map prepareNewCredInfoMap(String displayName, List apnUserList, boolean promptStatus)
	{
		Map makeCredInfoMap = new HashMap();
		String key="";
		String promptFlag = "n";
		if(promptStatus)
			promptFlag = "y";
		
		String password = null;
		APNUserTO apnUserTO = null;
		String credInfo="";
		for(Iterator iterator = apnUserList.iterator();iterator.hasNext() ;){
			password = "";
			apnUserTO = (APNUserTO)iterator.next();
			key=displayName+"("+apnUserTO.getUserName()+")";
			if(apnUserTO.getPassword() != null && !apnUserTO.getPassword().equals(""))
				password = encryptPassword(apnUserTO.getPassword());
			
			credInfo = apnUserTO.getUserName()+","+password+","+promptFlag;
			makeCredInfoMap.put(key, credInfo);
		}
		return makeCredInfoMap;
	}
	
	/**
	 * Returns one APNInfo per distinct APN name, built from the first key the map iteration
	 * reaches for that name. Later keys with the same name are dropped even if their flag differs.
	 */
	public List getAPNInfoObjectList() throws FileNotFoundException, IOException
	{
		List apnInfoList = new Vector();
		List displatNameList = new ArrayList();
		Map credInfoMap = null;
		try
		{
			credInfoMap = m_apnResourceManager.readAPNInfo();
		}
		catch (FileNotFoundException fe)
		{
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch (IOException e)
		{
			throw new IOException("MMI_9005");
		}
		
		
		String apnName="", displayName="";
		APNInfo apnInfo = null;
		Set entrySet = credInfoMap.entrySet();
		boolean  flag;
		for(Iterator key = entrySet.iterator(); key.hasNext();)
		{
			flag =true;
			Entry temp= (Entry)key.next();
			displayName = (String)temp.getKey();
			apnName = "";
			String temporary=(String)temp.getValue();
			// The flag comes from the text after the first comma: "office,n" gives false, while
			// "office,y" or a value without a comma leaves it true.
			if(temporary !=null && temporary.indexOf(",")!=-1 &&
					(((temporary.substring(temporary.indexOf(",")+1)).equalsIgnoreCase("n"))))
			{
				flag= false;
			}
			
			// Keys without "(" leave apnName as the empty string, so all such keys share one
			// entry.
			if(displayName != null && displayName.indexOf("(") != -1)
			{
				apnName = displayName.substring(0, displayName.indexOf("("));
			}
			if(!displatNameList.contains(apnName))
			{
				apnInfo = new APNInfo(apnName,displayName,flag,false);
				apnInfoList.add(apnInfo);
			
				displatNameList.add(apnName);
			}	
			
		}
		System.out.println("apnInfoList :: "+apnInfoList);
		System.out.println("Display Name list  :: "+displatNameList);
		return apnInfoList;
	}
	
	/**
	 * Parses the same way as getAPNInfoObjectList, but builds one APNDisplayInfo per key with no
	 * de-duplication. The name list is only printed.
	 */
	public List getAPNInfoDispNameObjectList() throws FileNotFoundException, IOException
	{
		List apnInfoList = new Vector();
		List displatNameList = new ArrayList();
		Map credInfoMap = null;
		try
		{
			credInfoMap = m_apnResourceManager.readAPNInfo();
		}
		catch (FileNotFoundException fe)
		{
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch (IOException e)
		{
			throw new IOException("MMI_9005");
		}
		
		String apnName="", displayName="";
		APNDisplayInfo apnInfo = null;
		Set entrySet = credInfoMap.entrySet();
		boolean  flag;
		for(Iterator key = entrySet.iterator(); key.hasNext();)
		{
			flag =true;
			Entry temp= (Entry)key.next();
			displayName = (String)temp.getKey();
			apnName = "";
			String temporary=(String)temp.getValue();
			if(temporary !=null && temporary.indexOf(",")!=-1 &&
					(((temporary.substring(temporary.indexOf(",")+1)).equalsIgnoreCase("n"))))
			{
				flag= false;
			}
			if(displayName != null && displayName.indexOf("(") != -1)
			{
				apnName = displayName.substring(0, displayName.indexOf("("));
			}
			
			apnInfo = new APNDisplayInfo(apnName,displayName,flag,false);
			apnInfoList.add(apnInfo);
			displatNameList.add(apnName);
			
		}
		System.out.println("apnInfoList :: "+apnInfoList);
		System.out.println("Display Name list  :: "+displatNameList);
		return apnInfoList;
	}
	/**
	 * The default entry of the apn.ini file (APNHelper), or null when it has none.
	 */
	public APNInfo getDefaultAPN() throws IOException
	{
		return new com.weldazo.cnm.resource.APNHelper().getDefaultAPN();
	}

	/**
	 * Compares displayName, ignoring case, with the key text before "(" rather than with the full
	 * key. When several keys share the name, the last one the iteration reaches wins, and null is
	 * returned when none matches.
	 */
	public APNInfo getAPN(String displayName) throws FileNotFoundException, IOException
	{
		APNInfo apnInfo = null;
		Map credInfoMap = null;
		try
		{
			credInfoMap = m_apnResourceManager.readAPNInfo();
		}
		catch (FileNotFoundException fe)
		{
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch (IOException e)
		{
			throw new IOException("MMI_9005");
		}
		
		String apnName="", tempDisplayName="";
		Set entrySet = credInfoMap.entrySet();
		boolean flag;
		for(Iterator key = entrySet.iterator(); key.hasNext();)
		{
			flag = true;
			Entry temp= (Entry)key.next();
			tempDisplayName = (String)temp.getKey();
			apnName = "";
			String temporary=(String)temp.getValue();
			if(tempDisplayName != null && tempDisplayName.indexOf("(") != -1)
			{
				apnName = tempDisplayName.substring(0, tempDisplayName.indexOf("("));
			}
			
			if(displayName.equalsIgnoreCase(apnName))
			{
				if(temporary !=null && temporary.indexOf(",")!=-1)
				{
					String tempdata= temporary.substring(temporary.indexOf(",")+1);
					System.out.println("Cred flag :::::::"+tempdata);
					if(tempdata.equalsIgnoreCase("n"))
					{
						flag=false;
					}
				}
				apnInfo = new APNInfo(apnName, tempDisplayName, flag,false);
			}
			
		}
		return apnInfo;
	}
	
	
	
	
	/**
	 * Returns false after logging and showing the reason when the connection may not proceed. On
	 * success, the connection's APN name and display name are updated, and PD1 and PD2 may receive
	 * a user name and password.
	 */
	public boolean validateAPN(ConnectionInfo connInfo)
	{
		String userName ="";
		String password = "";
		try
		{
			// A failure here is printed. Without labels loaded before, the dialog calls below get
			// an empty label map.
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("APNScreen");
			m_LogController=LogController.getLogController();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if(m_screenLabelsMap == null)
				m_screenLabelsMap = new HashMap();
		}
	    String apnName = connInfo.getAPNName();
		System.out.println("DDDDDDDDDDDDDDDDDDDDDDDDDDDD APN NAMEEEEE "+apnName);
		// A connection without an APN name is rejected with the no_apn dialog.
		if(apnName == null || apnName.equals(""))
		{
			m_LogController.addLogMsg("event", "info","No APN is configured with this connection, Please edit the connection configuration to add an APN");
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
					(String)m_screenLabelsMap.get("no_apn"),
					(String)m_screenLabelsMap.get("info"),
					JOptionDialog.INFORMATION_MESSAGE, icon2);
			return false;
		}
		
		// The name default, in any letter case, selects the session's default APN instead of a
		// configured entry.
		if(apnName.equalsIgnoreCase("default"))
		{
			APNInfo defaultApnInfo = null;
			String p_CRSMapn ="";
			APNCredInfo apnCredInfo = null;
			defaultApnInfo = SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
			// With no default in the session, the APN is read from the SIM through CRSMHandler.
			// The value is saved as the session default, with itself as both name and display
			// name, and written onto the connection.
			if(defaultApnInfo==null)
			{
				
			System.out.println("APNManager.validateAPN()");
			p_CRSMapn = CRSMHandler.getCRSMHandlerInstance().getAPN();
               
			// A null or empty SIM answer ends validation with false after the sim_failed dialog.
			if(p_CRSMapn==null || p_CRSMapn.equals(""))
			{
				m_LogController.addLogMsg("event", "info","Thera is no APN available on the SIM, please contact your service provider.");
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						(String)m_screenLabelsMap.get("sim_failed"),
						(String)m_screenLabelsMap.get("info"),
						JOptionDialog.INFORMATION_MESSAGE, icon2);
				return false;
			}
			changeDefaultAPN(new APNInfo(p_CRSMapn,p_CRSMapn,false,true));
			m_LogController.addLogMsg("event", "info","The default APN read from SIM is "+ p_CRSMapn);
			connInfo.updateAPN(p_CRSMapn,p_CRSMapn,false);
	 }
			else
			{
			String defaultApnName=defaultApnInfo.getApnName();
			try 
			{
				// Reads all credential entries for the default's display key, and the loop leaves
				// userName, password and apnCredInfo set from the last one. A read failure is only
				// printed, which leaves them empty and apnCredInfo null.
				List userNameList = getCredInfoDispName(defaultApnInfo.getDisplayName());
				for(Iterator iterator = userNameList.iterator(); iterator.hasNext();)
				{
					apnCredInfo = (APNCredInfo)iterator.next();
					userName = apnCredInfo.getApnUser().getUserName();
					password = apnCredInfo.getApnUser().getUserPass();
				}
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
					
			// When prompting is on, the stored credentials prefill the validation screen. OK
			// copies the entered values to PD1 and PD2, and Cancel returns false. If neither flag
			// is set, validation goes on without touching PD1 or PD2.
			if(defaultApnInfo.getPromptStatus())
			{
				APNValidationScreen screen = new APNValidationScreen(userName,password);
				APNValidationScreen apnValidationScreenInstance=APNValidationScreen.getAPNValidationScreenInstance();
				if(apnValidationScreenInstance.getOkFlag()|| screen.getOkFlag())
				{
					userName="";
					String enteredPassword="";
					// The user name is read from the text field, the only one this screen shows.
					userName = screen.getUserNameTextField().getText();
					enteredPassword = screen.getPassWordTextField().getText();
					connInfo.setPD1(userName);
					connInfo.setPD2(enteredPassword);
				}
				else if(apnValidationScreenInstance.getCancelFlag()|| screen.getCancelFlag()) 
				{
					m_LogController.addLogMsg("event", "info","User cancelled the APN validation,Only validated user can open the connection on this APN.");
					return false;
				}
			}
			else
			{
				// Without prompting, the last stored credentials are copied. With no credential
				// entry, PD1 and PD2 keep their previous values.
				if(apnCredInfo != null)
				{
					userName = apnCredInfo.getApnUser().getUserName();
					password = apnCredInfo.getApnUser().getUserPass();
					connInfo.setPD1(userName);
					connInfo.setPD2(password);
				}
				
			}
			// The connection is pointed at the session default's name and display name after
			// either credential path.
			connInfo.updateAPN(defaultApnName,defaultApnInfo.getDisplayName(),false);
			}
			
		}
		
		else
		{
		    // For a named APN, the connection's own values are written back first. The name is
		    // then looked up with getAPN on a new manager instance.
		    connInfo.updateAPN(connInfo.getAPNName(),connInfo.getM_strDisplayAPNName(),false);
			APNInfo matchingApn = null;
			 APNCredInfo apnCredInfo = null;
			try
			{
				// A read failure logs the problem, shows message CNM_0560 and returns false.
				matchingApn = new APNManager().getAPN(connInfo.getAPNName());
			}
			catch (IOException e)
			{
				m_LogController.addLogMsg("event", "info","The APN configuration file is missing or currupted.");
				MessageHandler message=MessageHandler.getMessageHandler();
				message.displayMessage("CNM_0560");
				return false;
			}
			
			// When no configured entry has that name, validation ends with the selected_notfound
			// dialog.
			if(matchingApn==null)
			{
				m_LogController.addLogMsg("event", "info","Thera is no APN in the APN configuration file.");
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsMap.get("selected_notfound"),
								(String)m_screenLabelsMap.get("info"),
								JOptionDialog.INFORMATION_MESSAGE, icon2);
				return false;
			}
			try 
			{
				// Credentials come from the connection's display key, for example "office(alice)",
				// not from the matched entry. The loop again keeps the last entry.
				List userNameList = getCredInfoDispName(connInfo.getM_strDisplayAPNName());
				for(Iterator iterator = userNameList.iterator(); iterator.hasNext();)
				{
					apnCredInfo = (APNCredInfo)iterator.next();
					userName = apnCredInfo.getApnUser().getUserName();
					password = apnCredInfo.getApnUser().getUserPass();
				}
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
			}
			// The matched entry's name and display name replace the connection's values, here with
			// true as the third argument where the other branches pass false.
			connInfo.updateAPN(matchingApn.getApnName(),matchingApn.getDisplayName(),true);
			String enteredUserName="";
			String enteredPassword="";
			// Prompt handling follows the default branch, but it uses the prompt status of the
			// matched entry.
			if(matchingApn.getPromptStatus())
			{
				APNValidationScreen screen = new APNValidationScreen(userName,password);
				APNValidationScreen apnValidationScreenInstance=APNValidationScreen.getAPNValidationScreenInstance();
				if(apnValidationScreenInstance.getOkFlag() || screen.getOkFlag())
				{
					// The user name is read from the text field, the only one this screen shows.
					enteredUserName = screen.getUserNameTextField().getText();
					enteredPassword = screen.getPassWordTextField().getText();
					connInfo.setPD1(enteredUserName);
					connInfo.setPD2(enteredPassword);
				}
				else if(apnValidationScreenInstance.getCancelFlag() ||screen.getCancelFlag()) 
				{
					m_LogController.addLogMsg("event", "info","User cancelled the APN validation,Only validated user can open the connection on this APN.");
					return false;
				}
			}
			else
			{
				if(apnCredInfo != null)
				{
					userName = apnCredInfo.getApnUser().getUserName();
					password = apnCredInfo.getApnUser().getUserPass();
					connInfo.setPD1(userName);
					connInfo.setPD2(password);
				}
			}
		}
		
		
		//  Validated
		return true;
	}
	
	
}
