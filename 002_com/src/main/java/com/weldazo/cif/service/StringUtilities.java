package com.weldazo.cif.service;

import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtilities {
    
	//replaces the aOldPattern for the aNewPattern in aInput. 
	public static String oldReplace(String aInput, String aOldPattern, String aNewPattern){
		StringBuffer result = new StringBuffer();
		//startIdx and idxOld delimit various chunks of aInput; these 
		//chunks always end where aOldPattern begins   
		int startIdx = 0;
		int idxOld = 0;
		// aOldPattern must not be empty, otherwise startIdx never advances.
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			//grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			//reset the startIdx to just after the current match, to see 
			//if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		//the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}
	
	
	/**
	 * Splits on commas but keeps each parenthesised group as one element, so "1,(2,3),4" gives
	 * "1", "(2,3)" and "4". Empty fields are kept as "".
	 */
	public static Vector getGroupedList(String input){
		int nCnt = 0;
		input = oldReplace(input, ",,", ", ,").trim();
		// The second pass is needed for runs of commas: ",,," becomes ", ,," after one pass and ",
		// , ," after two.
		input = oldReplace(input, ",,", ", ,").trim();
		
		Vector vector = new Vector();
		StringBuffer strbufATCommandBuffer = new StringBuffer(input);
		
		if ((input.indexOf("(") != -1) && (input.indexOf(")") != -1) && (input.indexOf(",") != -1) ) {
			int nCharFound = new String(strbufATCommandBuffer).indexOf(String.valueOf(","));
			int nStCode = 0;
			int nEnCode = 0;	
			if(nCharFound != -1)
			{
				// replace each parenthesised group by "#" and remember it
				while (nCharFound != -1) {
					nStCode = 0;
					nEnCode = 0;
					// Groups cannot be nested, because the first ")" always closes the group.
					nStCode = new String(strbufATCommandBuffer).indexOf(String.valueOf("("), 0);
					nEnCode = new String(strbufATCommandBuffer).indexOf(")", 0);
					vector.add(strbufATCommandBuffer.substring(nStCode,nEnCode+1));
					strbufATCommandBuffer = strbufATCommandBuffer.replace(nStCode, nEnCode+1, "#");
					nCharFound = new String(strbufATCommandBuffer).indexOf(String.valueOf("("));
				}
			}
		}
		String strTokens = strbufATCommandBuffer.toString();
		StringTokenizer strTokenizer = new StringTokenizer((strTokens.startsWith(",") ? " " : "") + strTokens + (strTokens.endsWith(",") ? " " : ""), ",");
		int counter = 0;
		Vector retVector = new Vector();
		while (strTokenizer.hasMoreTokens()) {
			counter++;
			String strElement = strTokenizer.nextToken().trim();
			if (strElement.equals("#")) {
				
				// The k-th "#" token takes the k-th group, in the order the groups appeared.
				retVector.add(vector.get(nCnt));
				nCnt++;
			} else
				
				retVector.add(strElement);
		}
		return retVector;
	}


}
