/*
 * Checked exception the profile service throws when a requested user profile is rejected or cannot
 * be found; each constructor only forwards its arguments to Exception.
 */
package com.weldazo.userprofiles.exception;

public class NoSuchUserProfileException extends Exception{

	private static final long serialVersionUID = 631859115273860181L;
	
	public NoSuchUserProfileException() {
		super();
	}

	public NoSuchUserProfileException(String message) {
		super(message);
	}

	public NoSuchUserProfileException(String message, Throwable cause) {
		super(message, cause);
	}

	public NoSuchUserProfileException(Throwable cause) {
		super(cause);
	}

}
