/*
 * Wraps a degree value in HTML with a superscript "o" as the degree sign, sets it on a label when
 * one is given, and returns the same HTML.
 */
package com.weldazo.gps.service;

import javax.swing.JLabel;

/**
 * Degreeformatter business class
 */
public class DegreeFormatter {
	
	/**
	 *  converts the sttring into sup format
	 */
	public static String convert(JLabel label,String strLocation,boolean isBracket){
		String strDeg="";
		StringBuffer sb = new StringBuffer();
		strLocation = strLocation.trim();
		strDeg = strLocation;
		sb.append("<html><FONT FACE=\"TAHOMA\"");
		
		sb.append(" SIZE=2.5>");
		// With brackets, every ")" is removed and a single one is added after the degree sign, so
		// "(12.5)" shows as "(12.5°)".
		if(isBracket)
			strDeg = removeLastBracket(strDeg);
		sb.append(strDeg);
		sb.append("<sup>o</sup>");
		if(isBracket)
			sb.append(")");
		sb.append("</FONT></html>");
		
		// A null label is allowed; only the HTML string is then produced.
		if(label!=null)
		label.setText(sb.toString());
		
		return sb.toString();
		
	}
	/**
	 *  removes every closing bracket from the string
	 */
	public static  String removeLastBracket(String strDegree){
		String strTemp = "";
		char charToBeRemoved=')'; 
		for (int i = 0; i<strDegree.length(); i++){
			  if(strDegree.charAt(i)!=charToBeRemoved){
				  strTemp=strTemp+strDegree.charAt(i); 
			  }
		}
		return strTemp;
	}
	

}
