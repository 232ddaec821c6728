package com.weldazo.cnm.resource;

import com.weldazo.cnm.bo.APNInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads and rewrites APN entries in a properties file at a relative path, so the file is resolved
 * against the working directory. Each entry maps an APN name to
 * "userName,password,promptCred,isDefault".
 */
public class APNHelper {
	static String fileSeparator = System.getProperty("file.separator");
	
	/**
	 * Only isAPNExist reads this field. The other methods build the same path locally, so a path
	 * change must be made in every method.
	 */
	private final String APN_FILE_PATH = new StringBuilder().append("com")
			.append(APNHelper.fileSeparator).append("mmi").append(
					APNHelper.fileSeparator).append("cnm").append(
					APNHelper.fileSeparator).append("resource").append(
					APNHelper.fileSeparator).append("text").append(
					APNHelper.fileSeparator).append("apn.ini").toString();

	

	/**
	 * retrieves an APN list
	 * @return a List of APNs
	 */

	public List getAPNList() throws FileNotFoundException, IOException {

		List apnList = new Vector();
		Properties prop = new Properties();
		try {
					
			String path = new StringBuilder().append("com")
								.append(fileSeparator).append("mmi").append(
										fileSeparator).append("cnm").append(
										fileSeparator).append("resource")
										.append(fileSeparator).append("text")
										.append(fileSeparator)
										.append("apn.ini").toString();

				File file = new File(path);
			FileInputStream in = new FileInputStream(file);
			prop.load(in);
			// Properties enumerates in hash order, not file order, so the list order is not the
			// order of the file.
			Enumeration list = prop.propertyNames();
			String apn = null;
			String apnInfoStr=null;
			while (list.hasMoreElements()) {
				apn = (String) list.nextElement();
				apnInfoStr = prop.getProperty(apn);
				String apnName=apn;
				// The value is cut at its first comma and its last two. For "bob,pw,true,false" this
				// gives userName "bob", password "pw", prompt "true" and default "false"; a comma
				// inside a password stays in the password. With fewer than three commas, substring
				// throws StringIndexOutOfBoundsException, which no catch here handles.
				int i=apnInfoStr.indexOf(",");
				String userName = apnInfoStr.substring(0, i);
				int j=apnInfoStr.lastIndexOf(",",apnInfoStr.lastIndexOf(",")-1);
				String password = apnInfoStr.substring(i+1, j);
				i=apnInfoStr.lastIndexOf(",");
				String credential = apnInfoStr.substring(j+1,i);
				boolean isCredential = false;
				// Only the exact lower-case "true" sets the flag. "TRUE" or an empty field gives
				// false.
				if (credential.equals("true")) {
					isCredential = true;
				}
				// Everything after the last comma is the default flag, so any trailing text makes
				// it false.
				String defAPN = apnInfoStr.substring(i+1);
				boolean isDefault = false;
				if (defAPN.equals("true")) {
					isDefault = true;
				}
				APNInfo apnInfo = new APNInfo(apnName, userName, password,
						isCredential, isDefault);
				apnList.add(apnInfo);
				
			}
			in.close();

		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			// The message is replaced by a code and the original cause is not attached. Only the
			// not-found case prints its stack trace first.
			throw new FileNotFoundException("MMI_9001");
			
		} catch (IOException ioe) {
			throw new IOException("MMI_9005");
		}
		return apnList;
	}// End of getAPNList

	/**
	 * retrieves APN object when APN is passed
	 * @param apnName
	 * @return an APN object
	 * @throws FileNotFoundException 
	 * @throws IOException 
	 */

	public APNInfo getAPN(String apnName) throws FileNotFoundException, IOException {

		APNInfo apnInfo = null;
		Properties prop = new Properties();
		try {
					String path = new StringBuilder().append("com")
							.append(fileSeparator).append("mmi").append(
									fileSeparator).append("cnm").append(
									fileSeparator).append("resource").append(
									fileSeparator).append("text").append(
									fileSeparator).append("apn.ini").toString();
					
			File file = new File(path);
			FileInputStream in = new FileInputStream(file);
			prop.load(in);
			Enumeration list = prop.propertyNames();
			String apn = null;
			String apnInfoStr=null;
			while (list.hasMoreElements()) {
				apn = (String) list.nextElement();
				System.err.println("1@@@@@@@@@@@@@@@@@@@@@@@"+apn);
				System.err.println("2@@@@@@@@@@@@@@@@@@@@@@@"+apnName);
				// The match ignores case, but the returned APNInfo carries the caller's spelling,
				// not the key from the file. If two keys differ only in case, which one matches
				// depends on hash order.
				if (apnName.equalsIgnoreCase(apn)) {
					apnInfoStr = prop.getProperty(apn);
					int i=apnInfoStr.indexOf(",");
					String userName = apnInfoStr.substring(0, i);
					int j=apnInfoStr.lastIndexOf(",",apnInfoStr.lastIndexOf(",")-1);
					String password = apnInfoStr.substring(i+1, j);
					i=apnInfoStr.lastIndexOf(",");
					String credential = apnInfoStr.substring(j+1,i);
					boolean isCredential = false;
					if (credential.equals("true")) {
						isCredential = true;
					}
					String defAPN = apnInfoStr.substring(i+1);
					boolean isDefault = false;
					if (defAPN.equals("true")) {
						isDefault = true;
					}
					apnInfo = new APNInfo(apnName, userName, password,
							isCredential, isDefault);

					break;
				}

			}
			in.close();
			
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		} catch (IOException ioe) {
			throw new IOException("MMI_9005");
		}
		// Null when no key matches, including when the file is empty.
		return apnInfo;
	}// End of getAPN

	/**
	 * this method updates an APN when the value parameters are given
	 * @param apnName
	 * @param userName
	 * @param password
	 * @param promptCred
	 * @param isDefault
	 * @throws FileNotFoundException
	 * @throws IOException
	 */

	public void update(String apnName, String userName, String password,
			boolean promptCred, boolean isDefault) throws FileNotFoundException, IOException {
		
		 Properties prop = new Properties();
		 // Written in the comma format the readers parse, with booleans as "true" or "false". A
		 // comma in userName is not read back correctly; one in password is.
		 String value = userName + "," + password + "," + promptCred
				+ "," + isDefault;

		try {
			
			String path = new StringBuilder().append("com")
					.append(fileSeparator).append("mmi").append(
							fileSeparator).append("cnm").append(
							fileSeparator).append("resource").append(
							fileSeparator).append("text").append(
							fileSeparator).append("apn.ini").toString();
			
			File file = new File(path);
			FileInputStream in = new FileInputStream(file);
			// The file is loaded first so other entries survive the rewrite. setProperty replaces
			// only an exact, case-sensitive key; a name differing in case adds a second entry.
			prop.load(in);
			prop.setProperty(apnName, value);
			// Opening the output truncates the file, so this must come after load. store writes a
			// comment and a timestamp and keeps neither the original comments nor the order.
			FileOutputStream fout = new FileOutputStream(path);
			prop.store(fout, "stored");
			fout.close();
			in.close();
			
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		} catch (IOException ioe) {
			throw new IOException("MMI_9005");
		}

	}//End of update()

	/**
	 * removes an APN from the list of APNs
	 *@param apnName
	 *@throws FileNotFoundException
	 *@throws IOException
	 */
	public void  remove(String apnName) throws FileNotFoundException, IOException {
		 Properties prop = new Properties();
		 try {
			
			String path = new StringBuilder().append("com")
			.append(fileSeparator).append("mmi").append(
					fileSeparator).append("cnm").append(
					fileSeparator).append("resource").append(
					fileSeparator).append("text").append(
					fileSeparator).append("apn.ini").toString();
			
			File file = new File(path);
			FileInputStream in = new FileInputStream(file);
			prop.load(in);
			// The key must match exactly. Removing an absent name still rewrites the file.
			prop.remove(apnName);
			FileOutputStream fout = new FileOutputStream(path);
			prop.store(fout, "stored");
			in.close();
			fout.close();
			
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		} catch (IOException ioe) {
			throw new IOException("MMI_9005");
		} 
	}//End of remove()
	
	/**
	 * 
	 * @param apnInfoList
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public void update( List apnInfoList)throws FileNotFoundException, IOException {
	
		// The file is never read here, so afterwards it holds exactly the listed APNs and all
		// others are dropped. For duplicate names the last one wins. An empty list leaves only the
		// header lines.
		Properties prop = new Properties();
		try {
			
			String path = new StringBuilder().append("com")
					.append(fileSeparator).append("mmi").append(
							fileSeparator).append("cnm").append(
							fileSeparator).append("resource").append(
							fileSeparator).append("text").append(
							fileSeparator).append("apn.ini").toString();
			

			String apnStr=null;
			Iterator  it=apnInfoList.iterator();
			APNInfo info=null;
			
			while( it.hasNext() ) {
			info=(APNInfo)it.next();			
			apnStr = info.getUserName()+","+info.getPassWord()+","+info.getPromptStatus()+","+info.isDefaultAPN();		
			prop.setProperty( info.getAPNName() , apnStr );
			}//End of while
			
			// FileOutputStream creates the file if it is absent. FileNotFoundException arises only
			// when it cannot be opened for writing.
			FileOutputStream fout = new FileOutputStream(path);
			prop.store(fout, "stored");
			fout.close();
			
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		} catch (IOException ioe) {
			throw new IOException("MMI_9005");
		}
	}//End of update()
	
	/**
	 * retrieves the default APN from the list of APNs
	 * @return an APN
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static APNInfo getDefaultAPN()throws FileNotFoundException , IOException {
		// Static, so makeAPNDefault and APNResourceManager call it without an instance.
		Properties prop = new Properties();
		try {
					
				String path = new StringBuilder().append("com")
						.append(fileSeparator).append("mmi").append(
								fileSeparator).append("cnm").append(
								fileSeparator).append("resource")
						.append(fileSeparator).append("text").append(
								fileSeparator).append("apn.ini").toString();
			
			File file = new File(path);
			FileInputStream inputStream = new FileInputStream(file);
			prop.load(inputStream);
			
			Enumeration list = prop.propertyNames();
			String apn = null;
			String apnInfoStr=null;
			System.out.println("APNHelper.getDefaultAPN() "+path);
			while (list.hasMoreElements()) {
				
					apn = (String) list.nextElement();
					apnInfoStr = prop.getProperty(apn);
					String apnName=apn;
					int i=apnInfoStr.indexOf(",");
					String userName = apnInfoStr.substring(0, i);
					int j=apnInfoStr.lastIndexOf(",",apnInfoStr.lastIndexOf(",")-1);
					String password = apnInfoStr.substring(i+1, j);
					i=apnInfoStr.lastIndexOf(",");
					String credential = apnInfoStr.substring(j+1,i);
					boolean isCredential = false;
					if (credential.equals("true")) {
						isCredential = true;
					}
					String defAPN = apnInfoStr.substring(i+1);
					boolean isDefault = false;
					if (defAPN.equals("true")) {
						isDefault = true;
					}
					
					// Returns the first entry flagged default in hash order. If several are
					// flagged, which one is returned is not fixed.
					if(isDefault == true){
						APNInfo apnInfo = new APNInfo(apnName, userName, password,
							isCredential, isDefault);
						inputStream.close();
						
						return apnInfo;
					}
					
					
				}//End of While
			inputStream.close();
			
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
			
		} catch (IOException ioe) {
			throw new IOException("MMI_9005");
		} // End of catch
		
		
		// Null when no entry is flagged default.
		return null;
	}//End of getDefaultAPN()
	
	
	/**
	 * Updating the previous default APN and the current default APN
	 * @param info
	 */
	public void makeAPNDefault(APNInfo info)throws FileNotFoundException , IOException {
		
		
		
		try{
			
			// The old default is read before anything is written so its flag can be cleared. The
			// two updates below are separate rewrites of the file.
			APNInfo apnInfo = APNHelper.getDefaultAPN();
			System.out.println("APNHelper.makeAPNDefault()"+getDefaultAPN());
			if(apnInfo != null){
				// Only this local copy is changed; update writes it back under the same name.
				apnInfo.setAPNDefault(false);
			
				
						update(	
								apnInfo.getAPNName(),
								apnInfo.getUserName(),
								apnInfo.getPassWord(),
								apnInfo.getPromptStatus(),
								apnInfo.isDefaultAPN());

				
			}
			
		// info is written with its own isDefaultAPN value, so the caller must set that to true. If
		// info names the old default, this write replaces the previous one.
		update(	
				info.getAPNName(),
				info.getUserName(),
				info.getPassWord(),
				info.getPromptStatus(),
				info.isDefaultAPN());
		}
		catch (FileNotFoundException fe) {
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		} catch (IOException ioe) {
			throw new IOException("MMI_9005");
		} 
		
		
		return;
				

	}
	/**
	 * to check whether the APN already exist
	 * @param apnName
	 * @return
	 * @throws IOException
	 */
	public boolean isAPNExist(String apnName) throws IOException {
		try {
			FileInputStream fin = new FileInputStream(APN_FILE_PATH);
			Properties properties = new Properties();
			properties.load(fin);
			fin.close();
			Iterator it = properties.keySet().iterator();
			String apn = null;
			while (it.hasNext()) {
				apn = (String) it.next();
				// This comparison is case-sensitive, unlike getAPN, so getAPN can find a name this
				// method reports absent.
				if (apnName.equals(apn)) {
					return true;
				}
			} // end while
	} catch (IOException e) {
		// FileNotFoundException is an IOException, so a missing file is reported here as MMI_9005,
		// not MMI_9001.
		throw new IOException("MMI_9005");
}
		return false;
	}// End of isAPNExist()
}//End of class
