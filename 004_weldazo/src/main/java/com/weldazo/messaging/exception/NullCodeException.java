package com.weldazo.messaging.exception;

import com.weldazo.exception.BusinessException;

/**
 * This class is the exception
 */
public class NullCodeException extends  BusinessException{
	
	/**
	 * Constructor for the exception
	 * @param p_msg Message specified for the exception
	 */
	public NullCodeException(String p_msg) {
	  // MessageController raises this with a null message when the message code is null.
	  super(p_msg);
	}
  

}
