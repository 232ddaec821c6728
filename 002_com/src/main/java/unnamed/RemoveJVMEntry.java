/*
 * Removes JVM version entries from the Info.plist inside the installed application bundle. install
 * builds that path from the programs folder and passes it to modifyFile. modifyFile moves the file
 * to a temporary name in the same folder and copies it back line by line, dropping each line that
 * contains the marker together with the line after it. It then deletes the temporary copy.
 * Uninstall does nothing.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class RemoveJVMEntry
    extends
        CustomCodeAction
{
    public void install( InstallerProxy ip ) throws InstallException
    {
    	String programFolder = ip.getVariable("$PROGRAMS_DIR$").toString();
    	System.out.println("In Remove JVM Entry...The programfolder is PPPPPPPP"+programFolder);
    	String pathSep = System.getProperty("file.separator");
    	// The vendor subfolder and bundle path are fixed, so a bundle installed anywhere else is
    	// not found and nothing is changed.
    	programFolder += pathSep+"Inmarsat";
    	String imacPath = programFolder + pathSep + "Launchpad"+pathSep +"BGAN LaunchPad.app"+pathSep+"Contents"+pathSep+"Info.plist";
      	
    
    	modifyFile(imacPath);
    	
    }

    public void uninstall( UninstallerProxy uninstallerProxy )
            throws
                InstallException
    {
    }

    public String getInstallStatusMessage()
    {
        return null;
    }

    public String getUninstallStatusMessage()
    {
        return null;
    }
    
    public static void modifyFile(String srcfileName)
    {
    	try
    	{
    		File f = new File(srcfileName);
    		System.out.println(" In modifyFile...pppp...filepath is "+srcfileName);
    		System.out.println("In modifyFile...TTTTTTTTTTT...path of file is..."+f.getAbsolutePath());
        	System.out.println("file exists...TTTTTTTTTTT"+f.exists());

    		// A missing file is only reflected in the logged existence check; no error is raised.
    		if(f.exists())
        	{
    			File f1=new File(f.getParent()+"/test.plist");
    			System.out.println(" In modifyFile...pppp...filepath is TTTTTTTTTTTTTTTTTTTTT"+srcfileName);
    			System.out.println("after renaming file........"+ f1.getAbsolutePath());
    			// After the rename, f still names the original path, so the output stream below
    			// recreates Info.plist while the reader consumes the moved copy.
    			f.renameTo(f1);
    			FileOutputStream fileOut = new FileOutputStream(new File(f.getParent()+"/Info.plist"));
    			FileInputStream fileIs = new FileInputStream(f1);
       		 	
       		 	BufferedWriter bfw = new BufferedWriter(new OutputStreamWriter( fileOut ));
       		 	BufferedReader bfr = new BufferedReader(new InputStreamReader(fileIs));
       		 	
       		 	String str = "";
       			
       			while (true)
       			{
       				
       				str = bfr.readLine();
       				
       				if(str == null)
       				{
       					break;
       				}
       				
       				
       				// The marker must occur after the first character (index above zero). The
       				// extra readLine discards the next line, for example the value that follows a
       				// key line; if the match is the last line that read returns null and the loop
       				// ends on its next pass.
       				if(str.indexOf("JVMVersion")>0)
       				{

       					str  = bfr.readLine();
       					
       					continue;
       				}
       				else
       				{
       					System.out.println(str);
       					// Every line is written back with "\n", whatever ending the file had,
       					// using the platform default charset on both sides.
       					bfw.write(str +"\n");
       					
       				}
       				
							
       			}
       			bfw.close();
       			bfr.close();
				fileOut.close();
				f1.delete();
        	}
       	}
    	catch(Exception e)
    	{
    		// Any failure is only logged, so the install step never fails because of this file.
    		System.out.println("Cannot read the file"+e.getMessage());
    	}
    	
    }
}
