package com.weldazo.cif.service;

import com.weldazo.cif.bo.UTInterface;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.ut.UTDetails;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This class stores the timeout correspondent to each command.
 */
public class InterfaceManager 
	{
	/**
	 * The single instance of this class
	 */
	private static InterfaceManager s_InterfaceManager = null;

	/**
	 * Timeout values keyed by command, loaded lazily
	 */
	private Properties objTimeoutProp = null;

	/**
	 * Path of the timeout properties file
	 */
	private static final String TIMEOUT_FILE = "com/weldazo/config/";

	/**
	 * This method is used to initialize class.
	 */
	private InterfaceManager() 
		{
		// Do nothing
		}

	/**
	 * This method loads the timeout data from the timeout properties file.
	 */
	private void loadTimeoutProperties() 
		{
		// Created before loading, so a failed load leaves an empty table, which the next lookup
		// loads again.
		objTimeoutProp = new Properties();
		
		try 
			{
			// Get the Unit Type Name from the Security Manager's SessionInfo object.
			String strUTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
			
			// The file name comes from the session's unit type name: TIMEOUT_FILE + name +
			// "_timeout.properties".
			InputStream strmInput = ResourceManager.getResourceManager().getResourceStream(TIMEOUT_FILE + strUTName + "_timeout.properties");
			objTimeoutProp.load(strmInput);
			strmInput.close();
			}
		catch (Exception e) 
			{
				e.printStackTrace();
			}
		}

	/**
	 * Lazily creates the one instance. It is synchronized so that concurrent first calls share the
	 * same object.
	 */
	public static synchronized InterfaceManager getInstance() 
		{
		if (s_InterfaceManager == null) 
			{
			s_InterfaceManager = new InterfaceManager();
			}

		return s_InterfaceManager;
		}

	/**
	 * Poll interval in ms of the older request layer: the UT profile's WAITINTERVAL, else 500.
	 */
	public int getWaitPeriod()
		{
		int wait = UTDetails.getDetails().getWaitInterval();
		return wait > 0 ? wait : 500;
		}

	/**
	 * The links named in the UT profile, as UTInterface objects.
	 */
	public List<UTInterface> getUTInterfaces()
		{
		List<UTInterface> interfaces = new ArrayList<UTInterface>();
		for (String name : UTDetails.getDetails().getInterfaceList())
			{
			interfaces.add(new UTInterface(name));
			}
		return interfaces;
		}

	public List<String> getUnSolicitedCmdList()
		{
		return UTDetails.getDetails().getUnsolicCommandList();
		}

	/**
	 * Returns the timeout for the command key, loading the file on first use. The result is 0 when
	 * the key is absent, and a non-numeric value throws NumberFormatException.
	 */
	public synchronized int getTimeOutPeriod(String strKey) 
		{
		String strTimeout;
		int ret = 0;

		if (objTimeoutProp == null || objTimeoutProp.isEmpty()) 
			{
			// Load Timeout Properties
			loadTimeoutProperties();
			}

		// Get the time out period from the Timeout Properties File
		strTimeout = objTimeoutProp.getProperty(strKey);
		if (strTimeout != null) 
			{
			// Convert the String timeout period to integer and return it
			ret = Integer.parseInt(strTimeout);
			}
		return ret;
		}
	}
