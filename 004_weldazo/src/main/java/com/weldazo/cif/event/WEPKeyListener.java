/*
 * Checks whether a Wi-Fi key string fits the chosen encryption and key type. The constructor trims
 * the encryption name and the value and turns the name into a code from 0 to 3. confirmValidation
 * then picks a required length and a character check from that code and the key type, where "0"
 * means hex digits and "1" means ASCII, and returns the result as a boolean.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.tt.WiFiSettingScreen;

import javax.swing.ImageIcon;

public class WEPKeyListener
{
	// Store the parent reference. Parent created this object.
	public WiFiSettingScreen m_parent;

	String interfaceName = "wlan";

	public WEPKeyListener(WiFiSettingScreen parent, String p_encrypt, String p_keyType, String p_value)
	{
		// Store parent reference.
		m_parent = parent;

		m_strEncrypt = p_encrypt.trim();
		m_strKeyType = p_keyType;
		m_strValue = p_value.trim();

		// A name that matches none of these leaves the code at 0, so it is checked like wep40
		// unless it is "none", which confirmValidation handles first.
		if (m_strEncrypt.equalsIgnoreCase("wep40"))
		{
			n_encryption = 0;
		}
		if (m_strEncrypt.equalsIgnoreCase("wep104"))
		{
			n_encryption = 1;
		}
		if (m_strEncrypt.equalsIgnoreCase("wpa-tkip"))
		{
			n_encryption = 2;
		}
		if (m_strEncrypt.equalsIgnoreCase("wpa2-aes"))
		{
			n_encryption = 3;
		}

		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath2));
	}

	public boolean confirmValidation()
	{
		boolean flag = true;
		// With no encryption the key is valid only when empty, and a key type other than "0" or
		// "1" skips both switches and returns true.
		if (m_strEncrypt.equalsIgnoreCase("none"))
		{
			if (!m_strValue.equalsIgnoreCase(""))
				flag = false;
		}
		else
		{
			if (m_strKeyType.equalsIgnoreCase("0"))
			{
				switch (n_encryption)
				{
				// Hex lengths are exact: 10 for wep40, 26 for wep104 and 64 for both WPA codes.
				// For example, a 25-digit key fails under wep104 before any character is checked.
				case 0:
					if (m_strValue.length() != 10)
					{
						flag = false;
						break;
					}
					else
						flag = comprareHexChar(m_strValue);
					break;

				case 1:
					if (m_strValue.length() != 26)
					{
						flag = false;
						break;
					}
					else
						flag = comprareHexChar(m_strValue);
					break;

				case 2:
					if (m_strValue.length() != 64)
					{
						flag = false;
						break;
					}
					else
						flag = comprareHexChar(m_strValue);
					break;

				case 3:
					if (m_strValue.length() != 64)
					{
						flag = false;
						break;
					}
					else
						flag = comprareHexChar(m_strValue);
					break;
				}
			}
			else if (m_strKeyType.equalsIgnoreCase("1"))
			{
				switch (n_encryption)
				{
				// ASCII WEP keys need exactly 5 or 13 characters, while both WPA codes accept any
				// length of 8 or more.
				case 0:
					if (m_strValue.length() != 5)
					{
						flag = false;
						break;
					}
					else
						flag = comprareAsciiChar(m_strValue);
					break;

				case 1:
					if (m_strValue.length() != 13)
					{
						flag = false;
						break;
					}
					else
						flag = comprareAsciiChar(m_strValue);
					break;

				case 2:
					if (m_strValue.length() < 8)
					{
						flag = false;
						break;
					}
					else
						flag = comprareAsciiChar(m_strValue);
					break;

				case 3:
					if (m_strValue.length() < 8)
					{
						flag = false;
						break;
					}
					else
						flag = comprareAsciiChar(m_strValue);
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * Starts false and returns at the first non-hex character, so an empty string would also give
	 * false; here it is only called with strings that already have the required length.
	 */
	private boolean comprareHexChar(String string)
	{

		String newString = "";
		String subString = "";
		boolean flag = false;

		for (int i = 0; i < string.length(); i++)
		{
			subString = String.valueOf(string.charAt(i));

			if (!subString.equals(""))
			{
				flag = compare(subString);
				if (flag == false)
					return flag;
			}

		}
		return flag;

	}

	/**
	 * Rejects any character whose code is above 127, that is, any character outside ASCII.
	 */
	private boolean comprareAsciiChar(String string)
	{
		boolean flag = true;
		for (int i = 0; i < string.length(); i++)
		{
			if (string.charAt(i) > 127)
			{
				flag = false;
				break;
			}
		}
		return flag;

	}

	/**
	 * Matches a one-character string against the 22 hex digit spellings, in both cases, by linear
	 * scan.
	 */
	private boolean compare(String str)
	{
		String StringArray[] =

		{
			"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f", "A", "B", "C", "D", "E",
			"F"
		};

		boolean flag = false;

		for (int i = 0; i < StringArray.length; i++)
		{
			if (str.equals(StringArray[i]))
			{
				flag = true;
				break;
			}
		}

		return flag;

	}

	String m_strEncrypt = "";

	String m_strKeyType = "";

	String m_strValue = "";

	int n_encryption = 0; // 0 - wep40, 1 - wep104, 2 - wpa-tkip, 3 - wpa2-aes

	String iconPath2 = "";

	ImageIcon iconError = null;
}
