package com.weldazo.messaging.service;

import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.resource.MessageResourceManager;

import java.util.MissingResourceException;

/**
 * This class has all the methods to display the message
 *
 */

public class MessageController {
  
  public static final String MMI_9999 = "ST_FATAL:Resource File MMI_Messages_xx.properties not found on hard disk. Please Contact System Administrator" ;
  
  private static String m_strFileName=null;
  
  
  /**
   * This method returns the message for respective file name and message code.
   * @param p_strFileName
   * @param p_strMessageCode
   * @return The message which through the message code.
   * @throws NullCodeException if the message code is null
   * @throws InvalidKeyException if the message code is not found
   * @throws ResourceFileNotFoundException if the message file is not found
   */
  public static String getMessage(String p_strFileName,String p_strMessageCode) throws NullCodeException, InvalidKeyException, ResourceFileNotFoundException {
	String msgStr = null ;
	InvalidKeyException invalidKeyExcp = null ;
	NullCodeException nullCodeExcp = null ;
	ResourceFileNotFoundException resourceFileNotFoundExcp  = null ;
	// The language comes from the current session, so the same code can resolve to different text
	// for different users.
	String languageCode  = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
	MessageResourceManager resourceManager = new MessageResourceManager();
	boolean bFileExists = false ;
	m_strFileName=p_strFileName;
	// Checked before the file lookup so that a null code never reaches equals() below.
	if(p_strMessageCode == null ){ //  throw NullCodeException 
		nullCodeExcp = new NullCodeException(null);
		throw  nullCodeExcp ;
	}
	bFileExists = resourceManager.isMsgFileExists(p_strFileName,languageCode);

	// MMI_9999 is the code for a missing file, so it must resolve even when that file is absent.
	// The built-in text is returned without a lookup.
	if ((p_strMessageCode.equals("MMI_9999")) && (bFileExists == false))
	{
		msgStr = MMI_9999;
		return msgStr;
	}
	try{
		msgStr = resourceManager.getMessage(p_strFileName,p_strMessageCode,languageCode);
		
	}catch (MissingResourceException e) {
	    // A missing bundle is told apart from a missing key only by the text of the exception. For
	    // a missing bundle, that text starts with "Can't find bundle".
	    if(e.getMessage().startsWith("Can't find bundle"))
	    {
	    	// The exception carries MMI_9999, so a caller can resolve it through the fallback
	    	// above.
	    	resourceFileNotFoundExcp = new ResourceFileNotFoundException("MMI_9999");
	        throw resourceFileNotFoundExcp ;
	    }
	    else if (!p_strMessageCode.trim().startsWith("JDUN")) {
	    	// The exception message is the code MMI_9003, not readable text.
	    	invalidKeyExcp = new InvalidKeyException("MMI_9003");
	    	throw invalidKeyExcp ;
	    } else {
	    	msgStr = " ";
	    }
	    }
	    return msgStr;
  }
  
  /**
   * To return message of default properties file MMIMessages
   * @param p_strMessageCode
   * @return The message which through the message code.
   * @throws NullCodeException if the message code is null
   * @throws InvalidKeyException declared for callers
   * @throws ResourceFileNotFoundException if the message file is not found
   */
  public static String getMessage(String p_strMessageCode) throws NullCodeException, InvalidKeyException , ResourceFileNotFoundException {
	String msgStr = null ;
	String p_strFileName = "MMIMessages";
	NullCodeException nullCodeExcp = null ;
	ResourceFileNotFoundException resourceFileNotFoundExcp  = null ;
	String languageCode  = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
	MessageResourceManager resourceManager = new MessageResourceManager();
	boolean bFileExists = false ;
	if(p_strMessageCode == null ){ //  throw NullCodeException 
		nullCodeExcp = new NullCodeException(null);
		throw  nullCodeExcp ;
	}
	// Same MMI_9999 fallback as the two-argument form, with the file fixed to MMIMessages.
	bFileExists = resourceManager.isMsgFileExists(p_strFileName,languageCode);

	if ((p_strMessageCode.equals("MMI_9999")) && (bFileExists == false))
	{
		msgStr = MMI_9999;
		return msgStr;
	}
	try{
		msgStr = resourceManager.getMessage(p_strFileName,p_strMessageCode,languageCode);
		
	}catch (MissingResourceException e) {
	    // Unlike the two-argument form, any missing key yields a single space here, and
	    // InvalidKeyException is never thrown.
	    if(e.getMessage().startsWith("Can't find bundle"))
	    {
	    	resourceFileNotFoundExcp = new ResourceFileNotFoundException("MMI_9999");
	        throw resourceFileNotFoundExcp ;
	    }else{
	    	msgStr=" ";
	    }
	    }
	    return msgStr;
  }
  
  /**
   * Use to test the methods.
   * @param args
   */
  
  public static void main(String[] args)
  {
	  try {
		  // Needs a session to read the language code from. The returned text is discarded.
		  getMessage("MMIMessages","MMI_9999");
	} catch (Exception e) {
		e.printStackTrace();
	}
}
}
