package com.weldazo.cif.service;

import com.weldazo.resourcemgt.ResourceManager;

import java.io.InputStream;
import java.util.Properties;

/**
 * Lazily created single instance holding per-command timeouts read from a properties file chosen
 * by the UT name.
 */
public class InterfaceManager
{
	private static InterfaceManager s_InterfaceManager = null;
	private Properties objTimeoutProp = null;
	private static final String TIMEOUT_FILE = "com/weldazo/config/";
        
	private InterfaceManager()
	{
	}

	/**
	 * This function loads the properties file for setting the time out for each command.
	 */
	private void loadTimeoutProperties()
	{
		Properties props = new Properties();
		try
		{
			com.weldazo.security.service.SecurityManager securityMngr = com.weldazo.security.service.SecurityManager.getSecurityManager();
			String utname = securityMngr.getSessionInfo().getUTName();

			// For a UT name of "hns", this reads "com/weldazo/config/hns_timeout.properties".
			InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(TIMEOUT_FILE + utname+"_timeout.properties");
			props.load(inputStream);
			inputStream.close();
			objTimeoutProp = props;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static synchronized InterfaceManager getInstance()
	{
		if(s_InterfaceManager == null)
		{
			s_InterfaceManager = new InterfaceManager();	
		}
		return s_InterfaceManager;
	}	

   /**
    * The first call loads the file; if loading fails, 0 is returned and loading is retried on the
    * next call. A missing key gives 0, and a non-numeric value throws NumberFormatException.
    */
   public synchronized int getTimeOutPeriod(String commandName)
   {
	   int timeout = 0;

	   if (objTimeoutProp == null)
	   {
		   loadTimeoutProperties();
	   }
	   if (objTimeoutProp != null)
	   {
		   String strTimeout = objTimeoutProp.getProperty(commandName);
		   if (strTimeout != null)
		   {
			   timeout = Integer.parseInt(strTimeout);
		   }
	   }
	   return timeout;
   }
}
