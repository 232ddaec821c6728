package com.weldazo.cif.exception;

import com.weldazo.exception.BusinessException;

/**
 * Carries only a message and offers no constructor for a cause.
 */
public class InvalidConnectionTypeException extends BusinessException
{

	/**
	 * Fixed so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = -3238282341438805506L;

	/**
  	 * Constructor with string
  	 * @param message Message to be added
  	 */

	public InvalidConnectionTypeException(String message) {
      super(message);
  }
}
