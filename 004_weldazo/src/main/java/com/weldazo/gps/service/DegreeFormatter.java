/*
 * Builds an HTML label string that shows an angle followed by a superscript o as a degree mark,
 * optionally moving the closing bracket after that mark, and sets it on the label when one is
 * passed.
 */
package com.weldazo.gps.service;

import javax.swing.JLabel;

public class DegreeFormatter {
	
    public static String convert(final JLabel latLon, String angles, boolean remLastBrac) {
    	StringBuffer sbLatLon = new StringBuffer();
        String afterRemovalOfLastBracket = "";
        angles = angles.trim();
        
        sbLatLon.append("<html><FONT FACE=\"TAHOMA\" SIZE=2.5>");
        
        // With remLastBrac, "12 (N)" becomes "12 (N", then the mark, then ")", so the mark sits
        // inside the bracket.
        if( remLastBrac )
        {	
        	afterRemovalOfLastBracket = removeLastBracket( angles);
        	sbLatLon.append( afterRemovalOfLastBracket );
        }
        else
        	sbLatLon.append(angles);
        
        sbLatLon.append("<sup>o</sup>");
        
        if( remLastBrac )
        	sbLatLon.append( ")" );
        
        sbLatLon.append("</FONT></html>");
        if (latLon != null)
        	latLon.setText(sbLatLon.toString());
        return sbLatLon.toString();
     }
    
     // Removes every closing bracket from the text
     public static String removeLastBracket(String afterBrackets)
     {
         String afterRemoval = "";
         
         int closingBracket = ')';
         
         // Compares each char against the int code of ')' and rebuilds the string by
         // concatenation.
         for(int i = 0; i < afterBrackets.length(); i++)
         {
             if(afterBrackets.charAt(i) != closingBracket)
             afterRemoval = afterRemoval + afterBrackets.charAt( i );
         }
         
         return afterRemoval;
     }
}
