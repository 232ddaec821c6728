package com.weldazo.telephony.service.utility;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <B>File Name :</B> StringUtilities<BR>
 * <B>Package :</B> com.weldazo.telephony.service.utility<BR>
 * <B>Purpose :</B> This utility class is having the utility methods required by the
 *        component to service the String/StringBuffer/wrapper operations<BR>
 */
public class StringUtilities
{
  /**
   * This method replaces all occurences of the <I>searchString</I> with <I>replacementString</I>
   * in the <I>sourceString</I>
   * @param sourceString String object with source string value
   * @param searchString String object with search string value
   * @param replacementString String object with replacement string value
   * @return the string with all occurences replaced
   */
  public static String oldReplace(String sourceString,String searchString,String replacementString)
  {
    StringBuffer out = new StringBuffer ();
    int last = 0, r;

    // Matches do not overlap, because scanning resumes after each replaced match. So "a,,,b" with
    // ",," replaced by ", ," gives "a, ,,b".
    while ((r = sourceString.indexOf (searchString, last)) >= 0)
    {
      out.append (sourceString.substring (last, r));
      out.append (replacementString);
      last = r + searchString.length ();
    }

    out.append (sourceString.substring (last));
    return out.toString ();
  }

  /**
   * This method is used to tokenize the specified values as per the ',' considering the
   * specified value inside the '(' ')'
   * @param sValue String object
   * @return Vector object
   */
  public static Vector getGroupedList(String sValue)
  {
    // StringTokenizer drops empty tokens, so a blank is put between adjacent commas. The second
    // pass catches the runs the first leaves: "a,,,b" becomes "a, , ,b", which yields "a", "", "",
    // "b".
    sValue=oldReplace(sValue,",,",", ,");
    sValue=sValue.trim();

    sValue=oldReplace(sValue,",,",", ,");
    sValue=sValue.trim();

    Vector vectFormsOfAddressGroup=new Vector();
    StringBuffer stBuffAddress=new StringBuffer(sValue);

    /* Each '(' ')' group is stored and replaced by '#', so that the ','
       characters inside it are not treated as separators */
    if (((sValue.indexOf("(") != -1) && (sValue.indexOf(")") != -1)) && (sValue.indexOf(",") != -1))
    {
      // Without a comma nothing is grouped, and the whole text, parentheses included, becomes one
      // token.
      int iIndex2 = 0;
      int iBrackIndex1 = 0;
      int iBrackIndex2 = 0;

      iIndex2=new String(stBuffAddress).indexOf(String.valueOf(","));

      if(iIndex2!=-1)
      {
        // Each pass cuts out the first '(' through the next ')', brackets included. Groups must
        // not nest; a '(' with no later ')' is left as text. Example: "a,(b,c),d" gives "a", "(b,c)", "d".
        while(iIndex2!=-1)
        {
          iBrackIndex1=new String(stBuffAddress).indexOf(String.valueOf("("),0);
          iBrackIndex2 = new String(stBuffAddress).indexOf(String.valueOf(")"),iBrackIndex1);
          if(iBrackIndex2==-1)
            break;

          vectFormsOfAddressGroup.add(stBuffAddress.substring(iBrackIndex1,iBrackIndex2+1));

          stBuffAddress=stBuffAddress.replace(iBrackIndex1,iBrackIndex2+1,"#");
          iIndex2=new String(stBuffAddress).indexOf(String.valueOf("("));
        }
      }
    }

    StringTokenizer stSTrng=new StringTokenizer(stBuffAddress.toString(),",");
    String sToken="";

    int iGroupIndex=0;
    Vector vectAddressList=new Vector();
    while(stSTrng.hasMoreTokens())
    {
      sToken=stSTrng.nextToken().trim();
      // Groups come back in the order they were cut out, one for each '#' token.
      if(sToken.equals("#"))
      {
        vectAddressList.add(vectFormsOfAddressGroup.get(iGroupIndex));
        iGroupIndex++;
      }
      else
      {
        vectAddressList.add(sToken);
      }
    }
    return vectAddressList;
  }

/**
 * This method removes double quotes from the specified object string
 * @param nuString object to remove the double quotes
 * @return the trimmed string with the text between the first and last double quote
 */
  public static String removeDoubleQuotes(String nuString)
  {
    // Null gives an empty string instead of an exception.
    if(nuString==null)
    {
      return "";
    }
    nuString=nuString.trim();
    if(nuString.equals(""))
    {
      return nuString;
    }
    int iIndex1=0;
    int iIndex2=0;

    iIndex1=nuString.indexOf("\"");
    iIndex2=nuString.lastIndexOf("\"");

    // Quotes are stripped only when there are two distinct quote marks, and inner quotes stay. So
    // "\"a\"b\"" gives a"b, while a single quote leaves the text unchanged.
    if(iIndex1!=-1 && iIndex2!=-1 && iIndex1<iIndex2)
    {
      nuString = nuString.substring(iIndex1+1,iIndex2);
    }
    return nuString;
  }
}
