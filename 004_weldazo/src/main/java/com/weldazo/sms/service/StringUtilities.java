package com.weldazo.sms.service;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Low level util class for string manipulation
 */
public class StringUtilities {
	
	/**Method that takes in a delimited string and splits it into an array of string
	 * @param str  String to split
	 * @param delims Deliminator
	 * @return the tokens of the string
	 */
	public static String[] split(String str, String delims) {
		// Empty fields are dropped, "a,,b" gives ["a","b"], and every character of delims
		// separates tokens.
		StringTokenizer st = new StringTokenizer(str, delims);
		String[] splitStrings = new String[st.countTokens()];
		int i = 0;
		while(st.hasMoreTokens()){
			splitStrings[i++] = st.nextToken();
		}
        return splitStrings;
    }
	/**removeQuotes
	 * @param str string to strip of its surrounding quotes
	 */
	public static String removeQuotes(String str)
	{
		// For "\"abc\"" this returns abc. A string that starts but does not end with a quote, or a
		// lone quote, is returned unchanged.
		int indQuote1 = -1;
		int indQuote2 = 0;
				
		if (str.startsWith("\"")){
				indQuote1 = str.indexOf("\"");
			}
		
		if (str.endsWith("\"")){
			indQuote2 = str.lastIndexOf("\"");
		}
		
		if ((indQuote1 + 1 == 0) || (indQuote2  == 0)){
			
		}
		else{
			str = str.substring(indQuote1+1, indQuote2);
		}
		return str;
	}
	
	public static String removeBeginNewLine(String str)
	{
		if (str != null){
			while( str.startsWith("\r\n")){
					str = str.substring(2, str.length());
			}
 
			while(str.startsWith("\r")||str.startsWith("\n")){
					str = str.substring(1, str.length());
			}
		}
		return str;
	}
	
	public static String removeEndNewLine(String str)
	{
		if (str != null){
			while( str.endsWith("\r\n")){
					str = str.substring(0, str.length()-2);
			}
 
			while(str.endsWith("\r")||str.endsWith("\n")){
					str = str.substring(0, str.length()-1);
			}
		}
		return str;
	}
	
	/**
	 * Removes one trailing "OK", then any trailing line breaks: "+CSCA: 1\r\n\r\nOK" gives "+CSCA:
	 * 1".
	 */
	public static String removeEndOK(String str)
	{
		if (str != null){
			if(str.endsWith("OK")){
				str = str.substring(0, str.length()-2);
			}
			while( str.endsWith("\r\n")){
					str = str.substring(0, str.length()-2);
			}
 
			while(str.endsWith("\r")||str.endsWith("\n")){
					str = str.substring(0, str.length()-1);
			}
		}
		return str;
	}
	
	/**
	 * Replaces non-overlapping matches left to right. one must not be empty, or indexOf keeps
	 * returning start and the loop never ends.
	 */
	public static String oldReplace(String s, String one, String another) { 
		   // In a string replace one substring with another 

		    StringBuffer res = new StringBuffer(); 
		    int start = 0; 
		    int found; 
		    while ((found = s.indexOf(one, start)) >= 0) 
		    { 
		      res.append(s.substring(start, found)); 
		      res.append(another); 
		      start = found + one.length(); 
		    } 
		    res.append(s.substring(start)); 
		    return res.toString(); 
		  } // oldReplace 
	
	public static Vector getGroupedList(String str) {
	      StringBuffer temp;
	      int i,j,m,n ; 

		// Run twice because one pass turns ",,," into ", ,,"; the second pass gives ", , ,", so
		// the tokenizer keeps empty fields as blank tokens.
		str = oldReplace (str, ",,", ", ,");
		str = str.trim();
		str = oldReplace (str, ",,", ", ,");
		str = str.trim();
		
		Vector groupings = new Vector();
		int count = 0;

		int c1, c2 = 0;
		boolean flag = true;

		int length = 0;

		i = 0;
		StringBuffer tempStr = new StringBuffer(str);
		// Groups are extracted only when the string contains "(", ")" and ",".
		if ((str.indexOf ("(") != -1) &&  (str.indexOf (")") != -1) && (str.indexOf(",") != -1))
			flag = true;
		else
		{
			flag = false;	
		}

		// replace every bracketed group with a "#" placeholder and collect the groups
		if (flag == true)
		{
			j = new String(tempStr).indexOf(String.valueOf(','));

			if (j != -1)			
			while (j != -1){			
				m = 0;
				n = 0;
				length = tempStr.length();

				// Takes the first "(" and the first ")" after it, so groups must not nest; a "("
				// with no ")" after it ends the grouping. Example: "1,(2,3),4" becomes "1,#,4"
				// with group "(2,3)".
				c1 = new String(tempStr).indexOf(String.valueOf('('),m);
				c2 = new String(tempStr).indexOf(")",c1);
				if (c2 == -1)
					break;
				String tempGrp = new String(tempStr.substring(c1, c2+1));
				groupings.add(tempGrp);				
				tempStr = tempStr.replace(c1, c2+1, 	 "#");
				j = new String(tempStr).indexOf(String.valueOf('('));
			}
		}

	      StringTokenizer st = new StringTokenizer(tempStr.toString(), ",");
	      i = 0;

	      count = 0;
	      c1 =0;
	      Vector retVal = new Vector(); 
              
	      while (st.hasMoreTokens()){ 	
			count = count + 1;
			
			String strTemp = new String( st.nextToken());
			strTemp = strTemp.trim();
			// Each "#" token takes the next saved group in order, so a literal "#" field in the
			// input is also treated as a group.
			if (strTemp.equals("#"))
			{
				retVal.add(groupings.get(c1));
				c1 = c1+1;
			}
              else
        		retVal.add(strTemp);
	      } 
	      return retVal; 
	    }

	//function to remove double quotes
	public static String removeDoubleQuotes(String str) 
	{
	         // Quotes are removed only when present at both ends; otherwise the string is returned
	         // as is.
	         if(str.startsWith("\"") && str.endsWith("\"") && str.length() > 1)
	            str=str.substring(str.indexOf("\"")+1,str.lastIndexOf("\""));
	     
	        return str;
	}
	
}
