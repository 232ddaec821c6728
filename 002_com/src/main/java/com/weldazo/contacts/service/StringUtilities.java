/*
 * Small string helpers that split text and strip quotes, CRLF pairs and a trailing OK from
 * response text.
 */
package com.weldazo.contacts.service;

import java.util.StringTokenizer;

public class StringUtilities {

	
	public static String[] split(String str, String delim)
	{
		// Each character of delim acts as a separator and empty tokens are dropped, so "a,,b"
		// splits into a and b.
		StringTokenizer st=new StringTokenizer(str,delim);
		String[] tokensArray=new String[st.countTokens()];
		int i=0;
		while(st.hasMoreTokens())
		{
			tokensArray[i++]=st.nextToken();
		}
		
		
		return tokensArray;
	}
	
	public static String removeQuotes(String str)
	{
		int beginIndex=-1;
		int endIndex=-1;
		if(str.startsWith("\""))
			beginIndex=str.indexOf("\"");
		if(str.endsWith("\""))
			endIndex=str.lastIndexOf("\"");
		
		// Quotes are removed only when the string both starts and ends with one, so a lone " stays
		// as it is.
		if(beginIndex!=-1 && endIndex>beginIndex)
		{
			str=str.substring(beginIndex+1,endIndex);
		}
		
		return str;
	}
	public static String removeBeginNewLine(String str){
		//begin with "\r\n"
				String strDelim="\r\n";
				if(str != null){
					if(str.startsWith(strDelim)){
						int nPos=str.indexOf(strDelim);
							if(nPos != -1) {
								str=str.substring(2, str.length()).trim();
							}
						
					}
				}
				return str;
	}
	public static String removeEndNewLine(String str){
		//end with "\r\n"
		String strDelim="\r\n";
		if(str != null){
		
			// Cuts at the last CRLF even if text follows it, so "a\r\nb" becomes a.
			int nPos=str.lastIndexOf(strDelim);
			if(nPos != -1) {
				str=str.substring(0, nPos).trim();
			}
			}
		
		return str;
	}
	public static String removeEndOK(String str){
		if(str != null){
			// OK or ok is removed before the trailing CRLF pairs, so "x\r\nOK" gives x, but
			// "x\r\nOK\r\n" gives x\r\nOK.
			if(str.endsWith("OK") || str.endsWith("ok")){
			int len=str.length();
			str=str.substring(0, len-2);//end with "ok"
			}
			while(str.endsWith("\r\n")){
			
				int len=str.length();
				str=str.substring(0, len-2);//end with "\r\n"
			}
		}
		return str;
	}

}
