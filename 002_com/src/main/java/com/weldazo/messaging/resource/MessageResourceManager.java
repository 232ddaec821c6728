package com.weldazo.messaging.resource;

import com.weldazo.resourcemgt.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *
 *This class will be used to get the 
 *error mesages.
 *
 *The error messages will be fetched from a 
 *properties file based on the current locale
 *
 *e.g Error_en_US.properties
 */
public class MessageResourceManager{
	
	private static final String FILE_SEPARATOR = "/";
	
	private static final String BASE_NAME = "com/weldazo/messaging/resource/";
/**
 * 
 * This method returns the message value for 
 * specified msgCode. The msgCode is nothng but the key
 * for the message value 
 * @param msgFileName
 * String
 * @param msgCode
 * String
 * @param locale
 * String
 * @throws MissingResourceException
 * @return String
 *
 */
	public String getMessage(String msgFileName, String msgCode, String locale) throws MissingResourceException{
				
		String strMsgValue = null;
	
		try{
		// Example: "Error" with "en_US" gives com/weldazo/messaging/resource/Error_en_US. A missing
		// bundle or key throws MissingResourceException to the caller.
		String bundleName = BASE_NAME + msgFileName + "_" + locale;
		ResourceBundle msgBundle = ResourceBundle.getBundle(bundleName);
		strMsgValue = msgBundle.getString(msgCode);
		}catch(MissingResourceException exp){
				throw exp;
		}
		
		return strMsgValue;
	}
	
		
	
	
	public boolean isMsgFileExists(String msgFileName, String locale){
		
		// Detects only a .properties file with this exact name; a class-based bundle is not found.
		String bundleName = BASE_NAME + msgFileName + "_" + locale + ".properties";
		InputStream is =
									ResourceManager.getResourceManager().getResourceStream(bundleName);
		boolean isFileExist = (is != null);
		if(is != null){
			try{ is.close(); }catch(IOException exp){ /* existence already determined */ }
		}
		return isFileExist;
	}
}
