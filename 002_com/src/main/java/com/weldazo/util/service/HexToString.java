package com.weldazo.util.service;

import com.weldazo.commonlib.MessageHandler;

public class HexToString {
	
	/** declared variable to store the hex value */
	StringBuffer hexValue = null;
	
	/**
	 * This method takes a hexadecimal format string and to return decoded string 
	 * @param str -- String
	 * @return String -- decoded string
	 */
	
	public String hexToString(String str){
		System.out.println(str);
		String sHexToString = new String("");
		hexValue = new StringBuffer(str);
		try{
			System.out.println(hexValue.length() + "");
			int length = hexValue.length();
			// An odd-length input gets an 'f' appended so the last digit forms a pair.
			if(length%2 != 0){
				str = str + "f";
				hexValue = null;
				hexValue = new StringBuffer(str);
			}
			for(int i=0;i<hexValue.length();i=i+2){
				String sTemp=hexValue.substring(i,i+2);
				int chk = Integer.valueOf(sTemp,16).intValue();
				// Bytes above 127 are skipped, so trailing "FF" padding vanishes, e.g. "41FF"
				// becomes "A".
				if(chk <= 127)
				sHexToString = sHexToString + new Character((char)Integer.valueOf(sTemp,16).intValue()).toString();
			}
		} catch(NumberFormatException nfe){
			// On a bad digit, the message is shown and the characters decoded so far are returned,
			// trimmed.
			MessageHandler.getMessageHandler().displayMessage("MMI_9999");
		}
		sHexToString = sHexToString.trim();
		return sHexToString;
	}
public static void main(String s[]){
	HexToString hex = new HexToString();
	String str = hex.hexToString("47454E5F554E53454C2E474946FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF");
	System.out.println("The value of hex format "+str.length()+"__++"+str);
}
}
