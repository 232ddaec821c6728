package com.weldazo.messaging.exception;

import com.weldazo.exception.BusinessException;

/**
 * This class is the exception
 */

public class ResourceFileNotFoundException extends  BusinessException{


	/**
	 * Constructor for the exception
	 * @param p_msg Message specified for the exception
	 */

  public ResourceFileNotFoundException(String p_msg) {
	// MessageController passes the code MMI_9999 as the message, not readable text.
	super(p_msg);
  }
}
