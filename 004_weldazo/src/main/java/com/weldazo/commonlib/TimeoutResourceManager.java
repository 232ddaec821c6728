package com.weldazo.commonlib;

import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads and serves the command timeout values from brand specific properties files.
 *
 */
public final class TimeoutResourceManager {
	
	// Static utility, not instantiated
	private TimeoutResourceManager()
	{
	}

	/**
	 * Replaced by each call to loadTimeoutProperties, so a reload discards all earlier values. It
	 * stays null until the first load.
	 */
	private static Properties properties = null;
	private static LogController logController =null;
	/**
	 * Loads the timeout properties for the given brand, falling back to the
	 * manufacturer's file and then to the neutral file.
	 *
	 */
	public static void loadTimeoutProperties(String brandName) {
		try {
			// If this fails, logController stays null and the addLogMsg calls below cannot run.
			logController = LogController.getLogController();
		}
		catch(Exception e)
		{
			System.err.println("TimeoutResourceManager.loadTimeoutProperties()==log controller failed to initialize");
			e.printStackTrace();
		}
		// brandName is used as a replaceAll replacement string, so any '$' or '\' in it is
		// interpreted rather than copied.
		String filepath = "com/weldazo/commands/resource/<<BRAND_NAME>>-Timeout.properties".replaceAll("<<BRAND_NAME>>", brandName);
		logController.addLogMsg("event", "info", "TimeoutResourceManager.loadTimeoutProperties()==loading timeout filepath: " + filepath);
		System.out.println("TimeoutResourceManager.loadTimeoutProperties()==loading timeout filepath: " + filepath);
		InputStream timeoutStream = ResourceManager.getResourceManager().getResourceStream(filepath);
		if (timeoutStream == null)
		{
			logController.addLogMsg("event", "error", "Loading Failed: " + filepath);
			System.err.println("TimeoutResourceManager.loadTimeoutProperties()===Loading Failed: " + filepath);
			// The first fallback uses the terminal's manufacturer name in place of the brand.
			filepath = "com/weldazo/commands/resource/<<BRAND_NAME>>-Timeout.properties".replaceAll("<<BRAND_NAME>>", com.weldazo.security.service.SecurityManager.getSecurityManager().getUTDetails().getUtIdentification().getManufactureName());
			System.out.println("TimeoutResourceManager.loadTimeoutProperties()==loading timeout filepath: " + filepath);
			timeoutStream = ResourceManager.getResourceManager().getResourceStream(filepath);
			logController.addLogMsg("event", "info", "TimeoutResourceManager.loadTimeoutProperties()==loading timeout filepath: " + filepath);
		}
		if (timeoutStream == null)
		{
			logController.addLogMsg("event", "error", "Loading Failed: " + filepath);
			System.err.println("TimeoutResourceManager.loadTimeoutProperties()===Loading Failed: " + filepath);
			// The last fallback is the "Neutral" file.
			filepath = "com/weldazo/commands/resource/<<BRAND_NAME>>-Timeout.properties".replaceAll("<<BRAND_NAME>>", "Neutral");
			System.out.println("TimeoutResourceManager.loadTimeoutProperties()==loading Neutral filepath: " + filepath);
			timeoutStream = ResourceManager.getResourceManager().getResourceStream(filepath);
			logController.addLogMsg("event", "info", "TimeoutResourceManager.loadTimeoutProperties()==loading Neutral timeout filepath: " + filepath);
		}
		try {
			// properties is assigned before load. If load throws, the timeouts are left empty and
			// getTimeout returns 50000.
			properties = new Properties();
			// If none of the three files was found, the stream is null. load then throws
			// NullPointerException, which is not caught here.
			properties.load(timeoutStream);
		}
		catch(IOException ioException) {
			ioException.printStackTrace();
		}
		finally {
			if (timeoutStream != null) {
				try {
					timeoutStream.close();
				}
				catch(IOException ioException) {
					ioException.printStackTrace();
				}
			}
		}
	}

	 /********************************************************************
	 	\brief An Method to load the IP Renewal Timeout related key values.
		\pre None 
		\post: 
		- Set the time out values for the keys defined.
		\return None
		\exception None
		\invariant None
 	  ********************************************************************/
	public static void loadIPRenewalTimeoutKeys()
	{
		Properties IPRenewalTimeoutProp = new Properties();
		// A missing file is ignored silently, and CNMDataModel is left as it was.
		InputStream filePath = ResourceManager.getResourceManager().getResourceStream("com/weldazo/config/IPRenewalTimeout.properties");
		if (null != filePath)
		{
			try
			{
				// The values reach CNMDataModel only if the whole file loads without an
				// IOException.
				IPRenewalTimeoutProp.load(filePath);
				CNMDataModel.getCNMDataModelInstance().setIPRenewalTimeoutValues(IPRenewalTimeoutProp);
			}
			catch(IOException ioException)
			{
				ioException.printStackTrace();
			}
			finally
			{
				try
				{
					filePath.close();
				}
				catch(IOException closeException)
				{
					closeException.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns the timeout configured for the given key.
	 *
	 * @param errorCode The key whose timeout is needed
	 * @return The timeout, or 50000 if none is loaded or it cannot be parsed
	 */
	public static int getTimeout(String errorCode) {
		int messageTimeout = 50000;

		if (properties == null) {
			return messageTimeout;
		}
		// get bypasses Properties defaults. A missing key keeps the 50000 default.
		String message =  (String)properties.get(errorCode);
		try
		{
			// A non-numeric value prints a stack trace and falls back to 50000.
			if (message != null)messageTimeout = Integer.parseInt(message);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return messageTimeout;
	}
}
