package com.weldazo.cif.exception;

import com.weldazo.exception.BusinessException;

/**
 * Carries only a message and offers no constructor for a cause.
 */
public class ConnectionException extends BusinessException
{
	/**
	 * Fixed so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = -5473570020873439462L;

	/**
    	 * Constructor with message
    	 * @param message Message to be added
    	 */
    public ConnectionException(String message) {
        super(message);
    }   
}
