/*
 * Static string helpers: a literal replace-all, a comma splitter that keeps bracketed groups
 * whole, checks for letter-only and digit-only input, and removal of surrounding quotes.
 * getGroupedList builds on oldReplace to pad empty fields before splitting.
 */
package com.weldazo.log.service;

import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtilities
{
    public StringUtilities() {
    }

    public static String oldReplace ( String p_strString2BeReplaced, String p_strStringToReplace, String p_strReplaceString )
    {
    	int associatedStrIndex;
    	int associatedStrLen = 0;
    	StringBuffer l_strBuffReturnString = new StringBuffer();
    	
    	// Matches are found left to right and never overlap, since the search resumes after each
    	// replaced match. For example, "a,,,b" with ",," replaced by ", ," gives "a, ,,b".
    	while ( ( associatedStrIndex = p_strString2BeReplaced.indexOf( p_strStringToReplace, associatedStrLen ) ) >= 0 )
    	{
    		l_strBuffReturnString.append( p_strString2BeReplaced.substring( associatedStrLen, associatedStrIndex ) );
    		l_strBuffReturnString.append( p_strReplaceString );
    		associatedStrLen = associatedStrIndex + p_strStringToReplace.length();
    	}
    	
    	l_strBuffReturnString.append( p_strString2BeReplaced.substring( associatedStrLen ) );
    	return l_strBuffReturnString.toString();
    }

    public static Vector getGroupedList( String p_strParamString )
    {
        // StringTokenizer skips empty fields, so each ",," is padded to ", ," and its blank token
        // trims to "". A second pass catches the pairs the first one leaves, turning "a, ,,b" into
        // "a, , ,b". A leading or trailing comma is not padded, so that empty field is dropped.
        String l_strTransString = oldReplace( oldReplace( p_strParamString, ",,", ", ," ).trim(), ",,", ", ," ).trim();

        Vector l_vecBracketSubStrings = new Vector();
        int l_strIdx = 0;
        int l_intStrOneIndex = 0;
        int l_intStrTwoIndex = 0;

        StringBuffer strbuffer = new StringBuffer( l_strTransString );
        // Grouping runs only when the text holds "(", ")" and a comma; otherwise strbuffer keeps
        // the padded text and is split as it is.
        if ( l_strTransString.indexOf( "(" ) != -1 && l_strTransString.indexOf( ")" ) != -1 && l_strTransString.indexOf( "," ) != -1 )
        {
            l_strIdx = 1;
            int l_intPastCommaCount = new String( strbuffer ).indexOf( String.valueOf( "," ) );
            int l_intCurrentCommaCount = 0;
            int b = 0;
            if ( l_intPastCommaCount != -1 )
            {
                // Replace each bracketed group with "#" and remember it
                do
                {
                    if ( l_intPastCommaCount == -1 )
                        break;

                    l_strIdx = 0;
                    l_intStrOneIndex = 0;
                    l_intStrTwoIndex = strbuffer.length();
                    // Each pass takes the first "(" and the first ")" after it, so "(a,(b),c)"
                    // saves "(a,(b)" and nested brackets are not balanced. The loop ends when no
                    // "(" is left or the "(" has no closing ")".
                    l_intStrOneIndex = new String( strbuffer ).indexOf( String.valueOf( "(" ), 0 );
                    l_intStrTwoIndex = new String( strbuffer ).indexOf( ")", l_intStrOneIndex );
                    if ( l_intStrTwoIndex == -1 )
                        break;
                    String l_strOneCommaSubString = strbuffer.substring( l_intStrOneIndex, l_intStrTwoIndex + 1 );
                    l_vecBracketSubStrings.add( l_strOneCommaSubString );
                    // Example: "a,(b,c),d" saves "(b,c)" and leaves "a,#,d", so the group's own
                    // comma no longer splits it.
                    strbuffer = strbuffer.replace( l_intStrOneIndex, l_intStrTwoIndex + 1, "#" );
                    l_intCurrentCommaCount = new String( strbuffer ).indexOf( String.valueOf( "(" ) );
                    l_intPastCommaCount = l_intCurrentCommaCount;
                } while ( true );
            }
        } else
        {
            l_strTransString = p_strParamString;
        }
        StringTokenizer l_strTokenizer = new StringTokenizer( strbuffer.toString(), "," );
        int l_intSubstrIndexFlag = 0;
        int l_intTotTokens = 0;
        String l_strCurrentToken = null;
        Vector l_vecReturnVector = new Vector();
        do
        {
            if ( !l_strTokenizer.hasMoreTokens() )
                break;
            l_intTotTokens++;
            l_strCurrentToken = l_strTokenizer.nextToken().trim();
            // Any token equal to "#", including one present in the input, takes the next saved
            // group in order, so "a,#,d" above yields a, (b,c), d.
            if ( l_strCurrentToken.equals( "#" ) )
            {
                l_strIdx = 0;
                l_vecReturnVector.add( l_vecBracketSubStrings.get( l_intSubstrIndexFlag ) );
                l_intSubstrIndexFlag++;
            } else
            {
                l_vecReturnVector.add( l_strCurrentToken );
            }
        } while ( true );
        return l_vecReturnVector;
    }// end getGroupedList

    public static boolean validate( String str1 )
    {
        int i = 0;
        boolean flag = false;
        // True only for a non-empty string under 20 characters made of ASCII letters and
        // underscores. The empty string returns false because the loop never sets the flag.
        if ( str1.length() < 20 )
        {
            for ( i = 0; i < str1.length(); i++ )
            {
                char char1 = str1.charAt( i );
                if ( ( char1 < 'A' || char1 > 'Z' ) && ( char1 < 'a' || char1 > 'z' ) && char1 != '_' )
                {
                    flag = false;
                    return flag;
                }
                flag = true;
            }
        } else
        {
            flag = false;
        }
        return flag;
    }    

    public static boolean validateNumeric ( String p_strUserEnteredString, int p_intMaxLength )
    {
        boolean l_flagCheckString = false;
        // Length must be strictly below p_intMaxLength, so "123" with a maximum of 3 fails. An
        // empty string also returns false, and only ASCII digits pass.
        if ( p_strUserEnteredString.length() < p_intMaxLength )
        {
            for ( int l_strCounter = 0; l_strCounter < p_strUserEnteredString.length(); l_strCounter++ )
            {
                char l_strOneCharacter = p_strUserEnteredString.charAt( l_strCounter );
                if ( l_strOneCharacter < '0' || l_strOneCharacter > '9' )
                {
                    l_flagCheckString = false;
                    return l_flagCheckString;
                }
                l_flagCheckString = true;
            }
        } else {
            l_flagCheckString = false;
        }
        
        return l_flagCheckString;
    }

    public static String removeDoubleQuotes ( String p_strString2RemovedFrom )
    {
        // Only one pair of outer quotes is stripped. The length check keeps a lone quote character
        // unchanged, and a string of just two quote characters becomes empty.
        if ( p_strString2RemovedFrom.startsWith( "\"" ) && p_strString2RemovedFrom.endsWith( "\"" ) && p_strString2RemovedFrom.length() > 1 )
        {
            p_strString2RemovedFrom = p_strString2RemovedFrom.substring( p_strString2RemovedFrom.indexOf( "\"" ) + 1, p_strString2RemovedFrom.lastIndexOf( "\"" ) );
        }
        
        return p_strString2RemovedFrom;
    }

}
