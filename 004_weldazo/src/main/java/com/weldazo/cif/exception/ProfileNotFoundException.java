package com.weldazo.cif.exception;

import com.weldazo.exception.BusinessException;

/**
 * Carries only a message and offers no constructor for a cause.
 */
public class ProfileNotFoundException extends BusinessException
{
	/**
	 * Fixed so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = -3199475349944028187L;

	/**
     	 * Constructor with string
     	 * @param message Message to be added
     	 */

	public ProfileNotFoundException(String message) {
       super(message);
   }
}
