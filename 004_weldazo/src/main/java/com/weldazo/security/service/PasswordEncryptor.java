package com.weldazo.security.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.util.Base64;

public final class PasswordEncryptor {
	/**
	 * Used for Single Pattern.
	 */
	private static PasswordEncryptor encryptor = null;

	/**
	 *Characters to be escaped.
	 */
	private static final char[] CHARACTERS_TO_ESCAPE = new char[] { '&', '<',
			'>', '\\', '/', '"', '=' };
	/**
	 * Characters that are used for escaping the characters to be escaped.
	 */
	private static final char[] ESCAPE_CHARACTERS = new char[] { '1', '2', '3',
			'4', '5', '6', '7' };

	/** Represents the encrypted value for a blank String. */
	private static final char[] EMPTY = new char[] { 'E', 'M', 'P', 'T', 'Y' };

	/** Message Digest. */
	private MessageDigest algorithm = null;

	private boolean makeXmlSafe = false;

	private Base64.Encoder encoder;

	/**
	 * This is the constructor for the class PasswordEncryptor.
	 * 
	 */
	public PasswordEncryptor() {
		super();
		initializeEncryptor();
	}

	/**
	 * This method returns an instance of PasswordEncryptor.
	 * 
	 * @return encryptor
	 * 
	 */
	public static PasswordEncryptor getPasswordEncryptor() {
		if (encryptor == null) {
			encryptor = new PasswordEncryptor();
		}
		return encryptor;
	}

	/**
	 * This method initializes the digest.
	 * 
	 * @see java.security.MessageDigest
	 */
	public void initializeEncryptor() {
		String message_digest = "SHA-1";
		makeXmlSafe = true;

		encoder = Base64.getEncoder();

		try {
			algorithm = MessageDigest.getInstance(message_digest);
		} catch (NoSuchAlgorithmException e1) {
		}
	}

	/**
	 * This method encrypts the password.
	 * 
	 * @param rawPassword
	 *            The password to be encrypted.
	 * @return encryptedPassword.
	 */
	public char[] encrypt(char[] rawPassword) {

		char[] encryptedPassword = null;

		// Check for empty String
		if (rawPassword.length != 0) {
			// Get the raw value
			byte[] raw_bytes = getAsBytes(rawPassword);

			// Reset any earlier message
			algorithm.reset();
			// Insert raw_bytes
			algorithm.update(raw_bytes);
			// Perform the Digest
			byte[] encrypted_bytes = algorithm.digest();
			// convert to char array
			encryptedPassword = encoder.encodeToString(encrypted_bytes).toCharArray();

			// Escape the characters if encrypted String has to be XML safe
			if (makeXmlSafe) {
				encryptedPassword = getXmlSafeCharacters(encryptedPassword);
			}

		} else {
			encryptedPassword = EMPTY;
		}

		return encryptedPassword;

	}

	/**
	 * This method used by the encrypt() method to escape the characters in the
	 * encrypted value to be XML safe.
	 * 
	 * @param encryptedPassword
	 *            The encrypted password.
	 * @return The encrypted value (XML safe).
	 */

	private char[] getXmlSafeCharacters(char[] encryptedPassword) {
		char[] output = encryptedPassword;

		// Loop through all the characters
		for (int i = 0; i < encryptedPassword.length; i++) {
			// Get the character to be escaped
			output[i] = getXmlSafeCharacter(encryptedPassword[i]);
		}

		return output;

	}

	/**
	 * This method used by the encrypt() method to escape a single character in
	 * the encrypted value to be XML safe.
	 * 
	 * @param encryptedPassword
	 *            The encrypted character.
	 * @return The encrypted character (XML safe).
	 */

	private char getXmlSafeCharacter(char encryptedPassword) {
		char output = encryptedPassword;

		// Loop through all the characters to be escaped
		for (int j = 0; j < CHARACTERS_TO_ESCAPE.length; j++) {
			// check for the character to be escaped
			if (output == CHARACTERS_TO_ESCAPE[j]) {
				// escape the character
				output = ESCAPE_CHARACTERS[j];
			}
		}
		return output;

	}

	/**
	 * This method used by the encrypt() method to get the input in bytes to
	 * apply the hash algorithm.
	 * 
	 * @param rawValue
	 *            The raw password.
	 * @return The raw value (as bytes).
	 */
	private byte[] getAsBytes(char[] rawValue) {
		byte[] raw_bytes = new byte[rawValue.length];

		for (int i = 0; i < rawValue.length; i++) {
			raw_bytes[i] = (byte) rawValue[i];
		}

		return raw_bytes;

	}

}
