/*
 * Turns a password into a fixed-length hash string. The chars are reduced to bytes, hashed with
 * SHA-1 and Base64 encoded, and then characters that are special in XML are swapped for digits.
 * One lazily created instance is shared through getPasswordEncryptor.
 */
package com.weldazo.update.service;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import java.util.Base64;

final class PasswordEncryptor 
{
    private static PasswordEncryptor encryptor = null;
	private MessageDigest algorithm = null;
    private boolean makeXmlSafe = false;       
    private Base64.Encoder encoder;
	/**
	 * Parallel arrays: the character at index i of CHARACTERS_TO_ESCAPE is replaced by the one at
	 * the same index of ESCAPE_CHARACTERS, so both must keep the same length and order.
	 */
	private final static char[] CHARACTERS_TO_ESCAPE = new char[] { '&', '<', '>', '\\', '/','"','='};
	private final static char[] ESCAPE_CHARACTERS    = new char[] { '1', '2', '3', '4', '5','6','7'};
	/**
	 * Returned for an empty password. The same array instance is handed out on each such call.
	 */
	private final static char[] EMPTY =new char[]{'E','M','P','T','Y'};
	
	
    private PasswordEncryptor() 
    {
        initializeEncryptor();
    }

    /**
     * Creates and/or returns a new instance of the <code>PasswordEncryptor</code>.
     * @return a new instance of the <code>PasswordEncryptor</code>.
     */
    public static PasswordEncryptor getPasswordEncryptor() 
    {
        // The first call builds the instance; later calls return that same one.
        if (encryptor == null) 
        {
            encryptor = new PasswordEncryptor();
        }
        return encryptor;
    }

    /**
     * Initializes the encryption.
     */
    public void initializeEncryptor() 
    {
        String algorithmName = "SHA-1";
        this.makeXmlSafe     = true;       
		this.encoder         = Base64.getEncoder();

        try 
        {
            this.algorithm = MessageDigest.getInstance(algorithmName);
        } 
        catch (NoSuchAlgorithmException e)
        {
        }
    }

    /**
     * Hashes the password and returns the Base64 encoded digest,
     * or EMPTY for an empty password.
     */
    public char[] encrypt(char[] password)
    {
        char[] result = null;

        if(password.length != 0)
		{		
			byte[] byteValue = getAsBytes(password);
			algorithm.reset();
			algorithm.update(byteValue);
			byte[] digest = algorithm.digest();
			// A SHA-1 digest is 20 bytes, which Base64 encodes as 28 characters ending in one '='
			// padding sign.
			result=encoder.encodeToString(digest).toCharArray();
		}
		else
		{
			return EMPTY;
		}

        if (makeXmlSafe) 
		{
            // Of the escape list, only '/' and '=' can occur in Base64 output. So each '/' becomes
            // '5' and the trailing '=' becomes '7', while '+' is left as it is.
            result = getXmlSafeCharacters(result);
        }     

        return result;
    }
	
	
	 private char[] getXmlSafeCharacters(char[] chars) 
    {
        for (int i = 0; i < chars.length; i++) 
        {
            chars[i] = getXmlSafeCharacter(chars[i]);
        }
        return chars;
    }
	
	 private char getXmlSafeCharacter(char c) 
    {
        char result = c;
        for (int i = 0; i < CHARACTERS_TO_ESCAPE.length; i++) 
        {
            if (c == CHARACTERS_TO_ESCAPE[i]) 
            {
                result = ESCAPE_CHARACTERS[i];
            }
        }
        return result;
    }
	
     private byte[] getAsBytes(char[] chars)
     {
          
         byte[] byteArray = new byte[chars.length];
          for(int i=0; i<chars.length;i++)
         {
              // The cast keeps only the low 8 bits of each char, so ASCII text maps to its usual
              // byte values.
              byteArray[i]=(byte) chars[i];
          }
        return byteArray;
     }
	
}
