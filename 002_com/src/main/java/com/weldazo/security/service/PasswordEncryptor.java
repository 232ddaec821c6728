package com.weldazo.security.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import sun.misc.BASE64Encoder;

/**
 * 
 * This class provides access to the common MMI password encryption functionalty
 * 
 */
final class PasswordEncryptor {

	private static PasswordEncryptor encryptor = null;

	private PasswordEncryptor() {
		initializeEncryptor();
	}

	public static PasswordEncryptor getPasswordEncryptor() {
		if (encryptor == null) {
			encryptor = new PasswordEncryptor();
		}

		return encryptor;
	}

	private static final char[] CHARACTERS_TO_ESCAPE = { '&', '<', '>', '\\',
			'/', '"', '=' };
	private static final char[] ESCAPE_CHARACTERS = { '1', '2', '3', '4', '5',
			'6', '7' };
	private static final char[] EMPTY = { 'E', 'M', 'P', 'T', 'Y' };

	private MessageDigest algorithm = null;

	private boolean makeXmlSafe = false;

	private BASE64Encoder encoder;

	/**
	 * Initializes this <code>PasswordEncryptor</code> object with the SHA-1
	 * algorithm, a Base64 encoder and xml safe output.
	 */
	public void initializeEncryptor() {
		String algorithmStr = "SHA-1";

		makeXmlSafe = true;
		encoder = new BASE64Encoder();
		try {
			algorithm = MessageDigest.getInstance(algorithmStr);
		} catch (NoSuchAlgorithmException ex) {
		}

	}

	/**
	 * Encrypts the passed not encrypted password.
	 * 
	 * @return the (hashed) encrypted password, or "EMPTY" if the passed
	 *         password is empty
	 * 
	 */
	public char[] encrypt(char[] notEncrypted) {
		char[] encryptedCharacters = (char[])null;
		// prepare empty password if not encryptedPassword is set
		if (notEncrypted.length != 0) {
			byte[] notEncryptedBytes = getAsBytes(notEncrypted);
			algorithm.reset();
			algorithm.update(notEncryptedBytes);
			byte[] encryptedBytes = algorithm.digest();
			encryptedCharacters = encoder.encode(encryptedBytes)
					.toCharArray();

			if (makeXmlSafe) {
				encryptedCharacters = getXmlSafeCharacters(encryptedCharacters);
			}

		} else {
			encryptedCharacters = EMPTY;
		}
		return encryptedCharacters;
	}

	private char[] getXmlSafeCharacters(char[] characters) {
		for (int i = 0; i < characters.length; i++) {
			characters[i] = getXmlSafeCharacter(characters[i]);
		}
		return characters;
	}

	private char getXmlSafeCharacter(char c) {
		char xmlSafeChar = c;
		for (int i = 0; i < CHARACTERS_TO_ESCAPE.length; i++) {
			if (xmlSafeChar == CHARACTERS_TO_ESCAPE[i]) {
				xmlSafeChar = ESCAPE_CHARACTERS[i];
			}
		}
		return xmlSafeChar;
	}

	private byte[] getAsBytes(char[] characters) {
		byte[] bytes = new byte[characters.length];

		for(int i = 0; i < characters.length; i++) {
			bytes[i] = (byte)characters[i];
		}

		return bytes;
	}
}
