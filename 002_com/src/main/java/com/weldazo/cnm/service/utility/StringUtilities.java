package com.weldazo.cnm.service.utility;

import java.util.Vector;

public class StringUtilities {

	/**
	 * aOldPattern must be non-empty, otherwise the loop never advances. Matches do not overlap,
	 * and replaced text is not rescanned.
	 */
	public static String oldReplace(String aInput, String aOldPattern, String aNewPattern){
		StringBuffer result = new StringBuffer();
		
		int startIdx = 0;
		int idxOld = 0;
		
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
			result.append( aInput.substring(startIdx, idxOld) );
		    result.append( aNewPattern );
		    startIdx = idxOld + aOldPattern.length();
		}
		result.append( aInput.substring(startIdx) );
		return  result.toString();
	}
	public static Vector getGroupedList (String str){

		//to change ,, with , , and do it for one more time to take care of ,,, combination
		str= oldReplace(str, ",,", ", ," );
		str=str.trim();
		// One pass turns ",,," into ", ,,", so this second pass is what gives ", , ,".
		str= oldReplace(str, ",,", ", ,");
		str= str.trim();
		
		// each parenthesised group is collected and replaced by "#" before splitting on commas
		Vector vector = new Vector();
		int nStCode =0;
		int nEnCode = 0;
		 int nCnt=0;
		 
		StringBuffer strbufATCommandBuffer = new StringBuffer(str);
		
		// Each group is cut out by pairing the first "(" with the first ")", so groups must not
		// nest and each "(" needs a ")". Example: "1,(2,3),,4" gives "1", "(2,3)", "", "4".
		if((str.indexOf("(")!= -1) &&(str.indexOf(")")!= -1)&&(str.indexOf(",")!= -1)){
			
			int nCharFound = (new String(strbufATCommandBuffer)).indexOf(String.valueOf(","));
			if (nCharFound != -1)
			{
				while(nCharFound!= -1)
				{
					nStCode = 0;
					nEnCode = 0;
					nStCode = (new String(strbufATCommandBuffer)).indexOf(String.valueOf("("), 0);
					nEnCode = (new String(strbufATCommandBuffer)).indexOf(")", 0);
					
					vector.add( strbufATCommandBuffer.substring(nStCode, (nEnCode +1)));
					
					strbufATCommandBuffer = strbufATCommandBuffer.replace(nStCode,(nEnCode +1),"#");
					nCharFound = (new String(strbufATCommandBuffer)).indexOf(String.valueOf("("));
				}
			}
		}
		
		System.out.println( "Before "+strbufATCommandBuffer );
		java.util.Vector retVector = new Vector();
		
		
	
		java.util.List list = StringUtilities.getTokens( strbufATCommandBuffer.toString(), ",");
		for( java.util.Iterator it = list.iterator(); it.hasNext(); )
		{
			String destToken = (String)it.next();
			destToken = destToken.trim() ;
			// A standalone "#" field in the input is also taken as a group placeholder.
			if( destToken.equals("#"))
			{
				retVector.add( vector.get( nCnt) );
				nCnt++;
			}else{
				retVector.add( destToken);
			}
		}
		
		return retVector;
	}
	//checks that the name is shorter than 20 characters and contains only letters and underscores.
	public static boolean validate(String fileName){
		
		// An empty name returns false, and only ASCII letters count as letters.
		boolean bCheck=false;
		
		if(fileName.length()<20){
			 
			 for(int i=0;i<fileName.length();i++){
				 int element = fileName.charAt(i);
				 if (( element < 65 || element > 90 ) && ( element < 97 || element > 122 ) && ( element != 95 ) ){
					 bCheck=false;
					 break;
					 
				 }
				 else{
					 bCheck=true;
				 }
			 }			 
		} else {
			bCheck=false;
		}
		return bCheck;		
	}
	
	/**
	 * This <code> validateNumeric </code> method is used to validate a string to be numeric and 
	 * also its length.
	 *  
	 * @param strInput: A <code> String </code> to be validated for its lenght and 
	 * containing only numeric characters
	 * @param length: An <code> int </code> value; the string must be shorter than it.
	 * @return: true if the string passed is non-empty, numeric and shorter than the length prarameter
	 */
	public static boolean validateNumeric(String strInput,int length){
		
		boolean bolCheck = false;
		
		// The string must be strictly shorter than length. No sign or decimal point is accepted,
		// so "-5" fails.
		if(strInput.length()< length){
			 
			 for(int i=0;i<strInput.length();i++){
				 int element = strInput.charAt(i);
				 if (( element < 48 || element > 57 ) ){
					 bolCheck=false;
					 break;
					 
				 }
				 else{
					 bolCheck=true;
				 }
			 }			 
		} else {
			bolCheck=false;
		}
		return bolCheck;		
	}	
	
	
	
	/**
	 * Keeps empty tokens, unlike StringTokenizer: "a,,b" gives "a", "", "b". Only one-character
	 * delimiters work, because the scan resumes one past each match.
	 */
	private static java.util.List getTokens( String source, String delimeter)
	{
		java.util.List tokensList = new java.util.ArrayList();
		
		int j =0;
		
		while( true )
		{
			
			int i = source.indexOf( delimeter, j );
			
			if( i == -1 )
			{
				break;
			}
			
			String str = source.substring( j, i );
				
			tokensList.add( str );
			
			j = i + 1;
			
		}
		
		String str = source.substring( j );
			
		tokensList.add( str );
		
		return tokensList;
	}

}
