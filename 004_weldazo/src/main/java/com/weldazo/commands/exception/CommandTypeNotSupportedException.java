package com.weldazo.commands.exception;

/**
 * Unchecked, so getQueryString can reject EXEC without its callers declaring it.
 */
public class CommandTypeNotSupportedException extends RuntimeException {

	/**
	 * Keep fixed so serialized instances stay readable after the class changes.
	 */
	private static final long serialVersionUID = -4571100552302759872L;

	/**
	 * Constructs a CommandTypeNotSupportedException with no specified detail
	 * message.
	 */
	public CommandTypeNotSupportedException() {
		super();
	}

	/**
	 * Constructs a CommandTypeNotSupportedException with the specified detail
	 * message.
	 * 
	 * @param message
	 *            the detail message.
	 */
	public CommandTypeNotSupportedException(String message) {
		super(message);
	}

	/**
	 * Creates a CommandTypeNotSupportedException with the specified detail
	 * message and cause.
	 * 
	 * @param message
	 *            the detail message.
	 * @param cause
	 *            the cause (which is saved for later retrieval by the
	 *            {@code Throwable#getCause()} method). (A <tt>null</tt> value
	 *            is permitted, and indicates that the cause is nonexistent or
	 *            unknown.)
	 */
	public CommandTypeNotSupportedException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a CommandTypeNotSupportedException with the specified cause and a
	 * detail message of {@code (cause==null ? null : cause.toString())} (which
	 * typically contains the class and detail message of {@code cause}). This
	 * constructor is useful for RuntimeExceptions that are little more than
	 * wrappers for other throwables.
	 * 
	 * @param cause
	 *            the cause (which is saved for later retrieval by the
	 *            {@code Throwable#getCause()} method). (A <tt>null</tt> value
	 *            is permitted, and indicates that the cause is nonexistent or
	 *            unknown.)
	 */
	public CommandTypeNotSupportedException(Throwable cause) {
		super(cause);
	}

}
