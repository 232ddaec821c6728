/*
 * Keeps APN entries in a properties file whose keys are APN names and whose values are
 * "userName,password,promptFlag,defaultFlag". Each public method opens the file itself, so there
 * is no shared state beyond the path. Reads parse each value at its first three commas into an
 * APNInfo. Writes load the file, change entries, and store the whole set back. makeAPNDefault
 * chains getDefaultAPN and two single-entry updates. I/O failures are rethrown as new exceptions
 * carrying only a code: MMI_9001 for a missing file, MMI_9005 for other I/O errors.
 */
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

public class APNHelper
{
	String separator =  "/";
	/**
	 * The same relative path is rebuilt inside each method; only isAPNExist reads this field. A
	 * relative File resolves against the process working directory.
	 */
	private final String APN_FILE_PATH = "com"+separator+"weldazo"+separator+"configfiles"+separator+
			"apn.ini";
	public List getAPNList() throws FileNotFoundException,IOException
	{
		List apnList = new Vector();
		Properties prop = new Properties();
		FileInputStream in = null;
		APNInfo apnInfo = null;
		try{
		String path = "com"+separator+"weldazo"+separator+"configfiles"+separator+"apn.ini";
		File file = new File(path);
		in = new FileInputStream(file);
		prop.load(in);

		Enumeration list = prop.propertyNames();
		String apn = null;
		
		while(list.hasMoreElements())
		{
			apn = (String)list.nextElement();
			String apnInfoStr = prop.getProperty(apn);
			String apnName = apn;
			// The first three commas split the fields, and everything after the third is the
			// default flag. For "bob,pw,true,false": i=3 gives user "bob", j=6 gives password
			// "pw", i=11 gives credential "true", and the rest, "false", is the default flag. If a
			// value has fewer than three commas, indexOf returns -1 and substring throws
			// StringIndexOutOfBoundsException, which no catch here handles.
			int i = apnInfoStr.indexOf(",");
			String userName = apnInfoStr.substring(0, i);
			int j = apnInfoStr.indexOf(",",i+1);
			String password = apnInfoStr.substring(i+1,j);
			i = apnInfoStr.indexOf(",",j+1);
			String credential =  apnInfoStr.substring(j+1,i);
			boolean isCredential = false;
			// Only the exact text "true" counts; "TRUE" or " true" parse as false.
			if(credential.equals("true"))
				isCredential = true;
			String defAPN = apnInfoStr.substring(i+1);
			boolean isDefault = false;
			if(defAPN.equals("true"))
				isDefault = true;

			apnInfo = new APNInfo(apnName,userName,password,isCredential,isDefault);
			apnList.add(apnInfo);
		}
		in.close();
		}
		catch(FileNotFoundException fe){
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException ioe){
			throw new IOException("MMI_9005");
		}
		finally{
			if(in != null)
				in.close();
		}
		return apnList;
	}

	public APNInfo getAPN(String apnName)throws FileNotFoundException,IOException
	{
		APNInfo apnInfo = null;
		Properties prop = new Properties();
		FileInputStream in = null;
		try{
		String path = "com"+separator+"weldazo"+separator+"configfiles"+separator+"apn.ini";
		File file = new File(path);
		in = new FileInputStream(file);
		prop.load(in);
		Enumeration list = prop.propertyNames();
		String apn = null;

		while(list.hasMoreElements())
		{
			apn = (String)list.nextElement();
			// Throws NullPointerException when apnName is null. Returns null when no key matches.
			if(apnName.equals(apn))
			{
				String apnInfoStr = prop.getProperty(apn);
				int i = apnInfoStr.indexOf(",");
				String userName = apnInfoStr.substring(0, i);
				int j = apnInfoStr.indexOf(",",i+1);
				String password = apnInfoStr.substring(i+1,j);
				i = apnInfoStr.indexOf(",",j+1);
				String credential =  apnInfoStr.substring(j+1,i);
				boolean isCredential = false;
				if(credential.equals("true"))
					isCredential = true;
				String defAPN = apnInfoStr.substring(i+1);
				boolean isDefault = false;
				if(defAPN.equals("true"))
					isDefault = true;

				apnInfo = new APNInfo(apnName,userName,password,isCredential,isDefault);
				break;
			}
		}
		in.close();
		}
		catch(FileNotFoundException fe){
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException ioe){
			throw new IOException("MMI_9005");
		}
		finally{
			if(in != null)
				in.close();
		}
		return apnInfo;
	}

	public void update(String apnName,String userName,String password,boolean promptCred,boolean isDefault)throws FileNotFoundException,IOException
	{
		Properties prop = new Properties();
		FileInputStream in;
		FileOutputStream fout;
		// The booleans concatenate as "true"/"false", which is the exact form the readers compare
		// against.
		String value = userName+","+password+","+promptCred+","+isDefault;
		try{
		String path = "com"+separator+"weldazo"+separator+"configfiles"+separator+"apn.ini";
		File file = new File(path);
		in = new FileInputStream(file);
		prop.load(in);
		prop.setProperty(apnName,value);
		// The output stream truncates the file only after prop.load has read it. That order keeps
		// the existing entries, which are written back together with the changed one.
		fout = new FileOutputStream(path);
		prop.store(fout,"stored");
		in.close();
		fout.close();
		}
		catch(FileNotFoundException fe){
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException ioe){
			throw new IOException("MMI_9005");
		}
	}

	public void remove(String apnName)throws FileNotFoundException,IOException
	{
		Properties prop = new Properties();
		FileInputStream in;
		FileOutputStream fout;
		try{
		String path = "com"+separator+"weldazo"+separator+"configfiles"+separator+"apn.ini";
		File file = new File(path);
		in = new FileInputStream(file);
		prop.load(in);
		// Hashtable.remove throws NullPointerException on a null key. An absent name leaves the
		// entries unchanged, but the file is still rewritten.
		prop.remove(apnName);
		fout = new FileOutputStream(path);
		prop.store(fout,"stored");
		in.close();
		fout.close();
		}
		catch(FileNotFoundException fe){
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException ioe){
			throw new IOException("MMI_9005");
		}
	}

	public void update(List apnInfoList)throws FileNotFoundException,IOException
	{
		// Starts from an empty Properties and never loads the file, so the stored file ends up
		// holding only the listed entries. When two entries share a name, the later one wins.
		Properties prop = new Properties();
		FileOutputStream fout;
		try{
		String path = "com"+separator+"weldazo"+separator+"configfiles"+separator+"apn.ini";
		Iterator it = apnInfoList.iterator();
		while(it.hasNext())
		{
			APNInfo info = (APNInfo)it.next();
			String apnStr = info.getUserName()+","+info.getPassWord()+","+info.getPromptStatus()+","+info.isDefaultAPN();
			prop.setProperty(info.getAPNName(),apnStr);
		}
		fout = new FileOutputStream(path);
		prop.store(fout,"stored");
		fout.close();
		}
		catch(FileNotFoundException fe){
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException ioe){
			throw new IOException("MMI_9005");
		}
	}

	public APNInfo getDefaultAPN()throws FileNotFoundException,IOException
	{
		Properties prop = new Properties();
		FileInputStream in = null;
		try{
		String path = "com"+separator+"weldazo"+separator+"configfiles"+separator+"apn.ini";
		File file = new File(path);
		in = new FileInputStream(file);
		prop.load(in);
		Enumeration list = prop.propertyNames();
		String apn = null;
		APNInfo apnInfo = null;
		// Properties is a Hashtable, so names come in unspecified order. If several entries are
		// flagged default, which one is returned is not fixed by file order.
		while(list.hasMoreElements())
		{
			apn = (String)list.nextElement();
			String apnInfoStr = prop.getProperty(apn);
			String apnName = apn;
			int i = apnInfoStr.indexOf(",");
			String userName = apnInfoStr.substring(0, i);
			int j = apnInfoStr.indexOf(",",i+1);
			String password = apnInfoStr.substring(i+1,j);
			i = apnInfoStr.indexOf(",",j+1);
			String credential =  apnInfoStr.substring(j+1,i);
			boolean isCredential = false;
			if(credential.equals("true"))
				isCredential = true;
			String defAPN = apnInfoStr.substring(i+1);
			boolean isDefault = false;
			if(defAPN.equals("true"))
				isDefault = true;
			if(isDefault)
			{
				apnInfo = new APNInfo(apnName,userName,password,isCredential,isDefault);
				in.close();
				return apnInfo;
			}
		}
		in.close();
		}
		catch(FileNotFoundException fe){
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException ioe){
			throw new IOException("MMI_9005");
		}
		finally{
			if(in != null)
				in.close();
		}
		// Reached only when no entry has the flag "true".
		return null;
	}

	public void makeAPNDefault(APNInfo info)throws FileNotFoundException,IOException
	{
		try{
		// The old default is rewritten with its flag cleared before info is written. If info has
		// the same name, the second write replaces the first.
		APNInfo apnInfo = getDefaultAPN();
		if(apnInfo != null)
		{
			apnInfo.setAPNDefault(false);
			update(apnInfo.getAPNName(),apnInfo.getUserName(),apnInfo.getPassWord(),apnInfo.getPromptStatus(),apnInfo.isDefaultAPN());
		}
		// info is stored with its own default flag as given. It becomes the default only if the
		// caller has already marked it as default.
		update(info.getAPNName(),info.getUserName(),info.getPassWord(),info.getPromptStatus(),info.isDefaultAPN());
		}
		catch(FileNotFoundException fe){
			fe.printStackTrace();
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException ioe){
			throw new IOException("MMI_9005");
		}
	}

	public boolean isAPNExist(String apnName) throws IOException{
		FileInputStream fin = null;
		Properties prop;
		try{
			fin = new FileInputStream(APN_FILE_PATH);
			prop = new Properties();
			prop.load(fin);
			fin.close();
			Iterator it = prop.keySet().iterator();
			String apn;
			while(it.hasNext()){
				apn = (String)it.next();
				if(apnName.equals(apn))
					return true;
			}
		}catch(IOException e){
			throw new IOException("MMI_9005");
		}finally{
			if(fin != null)
				fin.close();
		}
		return false;
	}
}
