package com.weldazo.messaging.resource;

import com.weldazo.resourcemgt.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class has method to load the property files of the messages
 */

public class MessageResourceManager {
  
  /**
   * The base name to load the message properties is defined next.
   */
  private static final String BASE_NAME = "com/weldazo/messaging/resource/" ;
  private static final String FILE_SEPARATOR = "/"; 
  /**
   * Load the property file 
   * @param p_strFileName File that needs to be loaded
   * @param p_strMessageCode Message code
   * @param p_languageCode Language code
   * @return The message from the property file based on the language code and the message code.
   * @throws java.util.MissingResourceException
   */ 
  public String getMessage(String p_strFileName,String p_strMessageCode,String p_languageCode ) throws MissingResourceException {
    ResourceBundle bundle = null;
	// The bundle name joins the base, file and language. For example, MMIMessages with "en" gives
	// com/weldazo/messaging/resource/MMIMessages_en. A missing bundle or key throws
	// MissingResourceException.
	bundle = ResourceBundle.getBundle (BASE_NAME + p_strFileName + "_" + p_languageCode) ;
	return bundle.getString(p_strMessageCode);
  }
  
  /**
   * It check whether the file exist or not
   * @param p_strFileName The name of the file to look for
   * @param p_languageCode The language extension for the file
   * @return true if the file exists else, false
   */
  public boolean isMsgFileExists(String p_strFileName, String p_languageCode) {
	  boolean msgFileExists = false;
	  ResourceManager rm = ResourceManager.getResourceManager();
	  // Builds the same path that getMessage uses, plus the .properties suffix. A null stream is
	  // read as the file being absent.
	  InputStream inStream =rm.getResourceStream(BASE_NAME + p_strFileName+"_"+p_languageCode+".properties");
	  
	  if(inStream!= null )
	  {
		  msgFileExists =true;
		  try { inStream.close(); } catch (IOException e) { /* existence already determined */ }
	  }
	  
	  return msgFileExists;
	  
  }

}
