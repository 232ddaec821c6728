/*
 * Saves and loads a list of Message objects in one text file. writeToFile overwrites the file,
 * writing each message as eight quoted, comma-separated fields followed by a record delimiter
 * character and a newline. readFromFile reads the whole file, splits it on that delimiter, and
 * parses each record with the inner CSV class, rebuilding Messages from the fields in the order
 * they were written. Records that fail to parse are dropped.
 */
package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SMSFileHelper 
{

    String fileName;
    /**
     * Record delimiter; appending the char array adds its character, and readFromFile splits on
     * the same character.
     */
    static char cDelim[] = {'\u00ff'};

    private static String esc(Object o)
    {
        // Doubles each quote so it can sit inside a quoted field, for example say "hi" becomes say
        // ""hi"", which advQuoted turns back into single quotes; a null becomes the text null.
        return String.valueOf(o).replaceAll("\"", "\"\"");
    }

    public SMSFileHelper(String fileName)
    {
        this.fileName = fileName;		
    }
	
    public List readFromFile() throws IOException, ClassNotFoundException 
    { 
        String nextLine = "";
        BufferedReader br = new BufferedReader(new FileReader(fileName));
        String strDelim = new String(cDelim);
        List lstMessageList = new ArrayList();

        Message data = null;

        String[] fields = null;	 
        String[] strToken = null;
        int i = 0;


        StringBuffer sb = new StringBuffer();

        try
        {
            while ((nextLine = br.readLine()) != null) 
            {
                // readLine strips the line end, so a newline is put back to keep message text that
                // spans lines.
                sb.append(nextLine);
                sb.append('\n');
            }
        }
        finally
        {
            br.close();
        }

        // Records are separated by cDelim; the fields of each record are in CSV format.
        strToken = StringUtilities.split(sb.toString(), strDelim);



        // Trimming drops the newline written after each delimiter, which otherwise starts the next
        // record.
        for (int k = 0; k < strToken.length; k++)
            strToken[k] = strToken[k].trim();

        int j = 0;
        // The last token holds what follows the final delimiter, so it is never parsed as a
        // record.
        while (j < strToken.length - 1)
        {
            CSV parser = new CSV();
            List list = parser.parse(strToken[j]);

            fields = new String[list.size()]; 
            Iterator it = list.iterator();
            i = 0;

            while (it.hasNext())
            {
                fields[i] = (String)it.next();
                i++;
            }

            if (lstMessageList == null)
                return lstMessageList;

            try
            {
                // fields[0] must be an integer storage index; a bad number or fewer than eight
                // fields throws and lands in the catch below.
                data = new Message(new Integer(fields[0]).intValue(),
                    fields[1],
                    fields[2],
                    fields[3],
                    fields[4],
                    fields[5],
                    fields[6],
                    fields[7]);
                lstMessageList.add(data);
                j++;
            }
            catch (Exception ex)
            {
                // A record that cannot be parsed, such as one with a non-numeric index or fewer
                // than eight fields, is skipped, and the read goes on with the next one.
                j++;
            }
        }
        return lstMessageList;
    }

    public void writeToFile(List dataList) throws IOException
    {
        // false means the file is overwritten, so an empty list leaves an empty file.
        FileWriter fw = new FileWriter(fileName ,false);
        StringBuffer sb = new StringBuffer();
        Message data = null;

        for (int i = 0; i < dataList.size(); i++)
        {
            data = (Message) dataList.get(i);

            // Every field is quoted, so CSV.parse always takes its advQuoted path for these
            // records.
            sb.append("\"");
            sb.append(data.getStorageIndex()).append("\"").append(",");
            sb.append("\"");
            sb.append(esc(data.getStatus())).append("\"").append(",");
            sb.append("\"");
            sb.append(esc(data.getAddress())).append("\"").append(",");
            sb.append("\"");
            sb.append(esc(data.getName())).append("\"").append(",");	
            sb.append("\"");
            sb.append(esc(data.getTime())).append("\"").append(",");	
            sb.append("\"");
            sb.append(esc(data.getStorageType())).append("\"").append(",");	
            sb.append("\"");
            sb.append(esc(data.getBoxType())).append("\"").append(",");

            sb.append("\"");
            sb.append(esc(data.getText())).append("\"").append(cDelim).append('\n');

            fw.write(sb.toString());
            sb.delete(0, sb.length());
        }

        fw.close();		

    }
	class CSV 
	{
	    public static final char DEFAULT_SEP = ',';
	 
	    public CSV () {
	        this (DEFAULT_SEP);
	    }
	 
	     public CSV (char sep)
	     {
	         fieldSep = sep;
	     }
	 
	     protected List list = new ArrayList();
	     protected char fieldSep;
	 
	     public List parse (String line)
	     {
	         StringBuffer sb = new StringBuffer();
	     	// The same list object is returned from each call, so a later parse on this instance
	     	// clears earlier results.
	     	list.clear();  // recycle to reduce garbage
		        int i = 0;

	         // An empty line gives one empty field rather than none.
	         if (line.length() == 0)
	         {
	             list.add (line);
	             return list;
	         }
	 
	         do {
	                sb.setLength (0);
	         if (i < line.length() && line.charAt (i) == '"')
	         i = advQuoted (line, sb, ++i);  // skip quote
	         else i = advPlain (line, sb, i);
	         list.add (sb.toString());
	         // Steps past the separator: for "a,b", advPlain returns 1, i becomes 2 and the next
	         // field is b.
	         i++;
	         } while (i < line.length());
	         return list;
	     }
	 
	     /**
	      * advQuoted - quoted field; return index of next separator
	      */
	     protected int advQuoted (String s, StringBuffer sb, int i)
	     {
	         int j;
	         int len = s.length();
	         for (j=i; j<len; j++)
	         {
	             // Tracing "a""b",x from index 1: a is appended, the doubled quote adds one quote,
	             // b is appended, the quote before the comma moves j to 6 and returns it, and
	             // parse resumes at x.
	             if (s.charAt(j) == '"' && j+1 < len)
	             {
	                 if (s.charAt(j+1) == '"')
	                     j++; // handle escaped quote
	                 else if (s.charAt(j+1) == fieldSep)
	                 { // next delimeter
	                     j++;
	                     break;
	                 }
	                  }
	                  else if (s.charAt (j) == '"' && j + 1 == len)
	                       break; // end of the line
	          sb.append (s.charAt (j)); // regular character.
	    }
	    return j;
	}
 
	     /**
	      * advPlain - unquoted field; return index of next separator
	      */
	     protected int advPlain (String s, StringBuffer sb, int i)
	     {
	         int j;
	         // Returns the separator's index, or the line length when the field runs to the end.
	         j = s.indexOf (fieldSep, i); // look for separator
	         if (j == -1)
	         { // none found 
	             sb.append (s.substring (i));
	             return s.length();
	         }
	         else {
	             sb.append (s.substring (i, j));
	             return j;
	         }
	     }
	 
	 }
}
