/*
 * Makes sure the pppd options file holds the token "noauth". The path comes from the ppp.options
 * system property, with /etc/ppp/options as the default. A missing file is created with just that
 * token. An existing file is read whole with its whitespace collapsed, and " noauth" is appended
 * at its old end only when no whole-word occurrence is found. Every path returns true, including
 * I/O failures that are only printed, so the action never reports failure.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class I4jScript_Internal_10 extends Script {
 private static final long serialVersionUID = 1L;

 private boolean eval(InstallerContext context, InstallAction action) throws
Exception {
	String str = new String("noauth");
	
	System.out.println("Inside CreateOptions File");
	
	FileOutputStream o;
	File file = new File(System.getProperty("ppp.options", "/etc/ppp/options"));
  	try
  	{
  		// createNewFile returns true only when the file did not exist, so a fresh file gets the
  		// bare token with no leading space.
  		if(file.createNewFile()) {
  			System.out.println("OptionFile  created");
  			o = new FileOutputStream(file);
     		o.write(str.getBytes()); 
  			o.flush();
  			o.close();
  			return true;	
  		}
   		RandomAccessFile fa = null;
   		try {
   		 int notequal =0;
   	   	  fa = new RandomAccessFile(file, "rw");
   	   	  // The length is taken before reading, so the append below lands at the end of the file
   	   	  // as it was read.
   	   	  long end = fa.length();
   		  DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
   		  String strLine;
   		  String fileContent = new String();
   		     while ((strLine = in.readLine()) != null)   {
   		          fileContent += strLine + "\n"; 
      			}
      		    //Close the input stream
   		    in.close();
   		    // Trimming and turning each run of whitespace, newlines included, into one space lets
   		    // the checks below treat the token as a space-separated word.
   		    String content =fileContent.trim().replaceAll("\\s+", " ");
   		    System.out.println("File Content :"+content);
       	    System.out.println("String length :"+content.length());

       	    // A six-character content equal to the token means the file holds nothing else. Any
       	    // other six characters fall through to the search below and get the token appended.
       	    if(content.length() == 6)
   		    {
   		    	if(content.equals(str))
   		    	{
   		    		
   		    		System.out.println("Only noauth");
   		    		return true;
   		    	}	
   		    }
   		    else if(content.length() >= 7)
   		    {
   		    	String substr = content.substring(0,7);
   		    	System.out.println("Start string :"+substr);
   		    	if(substr.equals(str+" "))
   		    	{
   		    		System.out.println("At start present");
   		    		return true;
   		    	}
   		    	
   		    }
   		    // " noauth " inside the text is already a whole word, so nothing changes.
   		    if(content.indexOf(" "+str+" ") != -1 )
   		    {
   		    	//nothing to do
   		    }
   		    
   		    else if(content.indexOf(" "+str) != -1)
   		    {
   				  // Only the first occurrence is tested, and it counts only if nothing follows it.
   				  // For "lock noauth" the index is 4 and 4+7 equals the length 11, so nothing is
   				  // appended. For "lock noauthx" (length 12) notequal is set.
   				  int index = content.indexOf(" "+str);
   				System.out.println("index +7 "+(index+6));
   				System.out.println("s2.length "+content.length());
   		    	if(index+7 != content.length())
   		    	{
   		    		//append at end 
   		    		System.out.println("Append at end 1");	
   		    		notequal = 1;
   		    	}	
   		    	
   		    }
   		    else
   		    {
   		    	//not present, append at end
   		    	notequal = 1;
	    	}
   		    
   	    if(notequal == 1) {	
   			fa.seek(end);
   			// The leading space separates the token from the last existing option; writeBytes
   			// writes one byte per char, which fits this ASCII text.
   			fa.writeBytes(" "+str);
   	    }
   		}
   		catch(Exception e)
   		{
   			e.printStackTrace();
   		}
   		finally
   		{
   			// The file handle is closed here even when reading or writing failed.
   			if(fa != null) fa.close();
   		}
   			return true;
   	}
  	catch (IOException i)
  	{
  		System.out.println("Unable to write into Options File");
  		i.printStackTrace();
  		return true;
  	}
  	catch(Exception e)
  	{
  		System.out.println("Unable to write into Options File");
  		e.printStackTrace();
  		return true;
  	}
  	
  	
}
protected Object evaluate(Object[] args) throws Exception {
return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction)args[1]));
}
}
