package com.weldazo.cnm.service.utility;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * This is the converter class for converting a comma separated range list
 * such as "1-3,5" to a regular string list
 */ 
public class RangeConverter{
	
	public static List rangeConverter(String strRangeReceived){
		String str1 =" ";
		String str2 =" ";		
		StringTokenizer st = 
			new StringTokenizer(strRangeReceived,",");
		List suppList =new Vector(); 
		
		String strToken="";
		while (st.hasMoreTokens()) 
		{    
			strToken = st.nextToken();
			int nIndexOFHyphen = strToken.indexOf("-");
			
			if (nIndexOFHyphen == -1)
			{
				//The range does not contain "Hyphen".
				suppList.add(strToken);
				continue;
			}
			// "2-4,7" gives "2","3","4","7", and a start above the end adds nothing. Spaces around
			// the bounds or a leading minus sign make parseInt throw NumberFormatException. Tokens
			// without a hyphen are kept untrimmed.
			str1 = strToken.substring(0,nIndexOFHyphen);
			str2 = strToken.substring(nIndexOFHyphen+1);
			
			/**
			 * 
			 * To Convert these string into num for loop
			 */
			int x = Integer.parseInt(str1);
		    
			int y = Integer.parseInt(str2);
		
			for(int j=x;j<=y;j++){
		    	suppList.add(j+"");
		    }
		}
		
		return suppList;
	}
	
	public static void main(String[] args) {
	}
	
	

}
