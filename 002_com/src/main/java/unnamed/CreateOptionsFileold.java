/*
 * Makes sure /etc/ppp/options holds the noauth token. install writes "noauth" into the file when
 * creating it, and otherwise hands it to parseOptionsfile, which joins the lines with single
 * spaces, trims, and appends " noauth" unless the token is already first, last, or between spaces.
 * Only line breaks become spaces, so text separated by tabs or repeated spaces is compared as it
 * stands. Exceptions from install's own steps are printed and rethrown as InstallException, while
 * parseOptionsfile prints its own and reports none. uninstall does nothing, and main repeats the
 * logic on a fixed local path.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *  Objective is to parse the option file.
 */
public class CreateOptionsFileold extends CustomCodeAction {
	
	
   /**
    * The token that install writes or appends; the six-character and seven-character checks in
    * parseOptionsfile are built around its length.
    */
   public static final String optionFileContent = "noauth";
	

	public void install(InstallerProxy ip) throws InstallException {
		System.out.println("Inside CreateOptions File");
		File f = new File("/etc/ppp/options");
		try{
			// true only when the file did not exist and has just been created empty, so an
			// existing file is parsed instead of overwritten.
			if(f.createNewFile()){
				System.out.println("OptionFile  created");
				FileOutputStream ost = new FileOutputStream(f);
				ost.write(optionFileContent.getBytes());
				ost.flush();
				ost.close();				
			}
			else{				
				parseOptionsfile(f);
			}		
			
		}
		catch(IOException e){
			System.out.println("Unable to write into Options File");
			e.printStackTrace();
			// Rethrowing as InstallException hands the failure to the installer instead of only
			// printing it.
			throw new InstallException("Unable to write into Options File");
		}
		catch(Exception e){
			System.out.println("Unable to write into Options File");
			e.printStackTrace();
			throw new InstallException("Unable to write into Options File");
		}
	}
	
	

	public void uninstall(UninstallerProxy ip) throws InstallException {
	}

	public String getInstallStatusMessage() {
		return "My Action";
	}
	
	public String getUninstallStatusMessage() {
		return "My Action";
	}

	
	private void parseOptionsfile(File f){
		RandomAccessFile raf = null;
		try{
			boolean bAppend = false;
			raf = new RandomAccessFile(f,"rw");
			// Captured before reading, so the append seeks to just past the original bytes.
			long fileLen = raf.length();
			DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(f)));
			String content = new String(); 			
			String line;
			while(( line = in.readLine()) != null){
					// Lines "lock" and "noauth" give "lock noauth ", which the trim below turns
					// into "lock noauth". A tab inside a line is kept, so "lock\tnoauth" contains
					// no " noauth" and gets the token appended.
					content += line+" ";
			}
			in.close();
			// Trimming removes the trailing space that the read loop adds, so "noauth "
			// compares as "noauth".
			content = content.trim();
			System.out.println("File Content :"+content);
			System.out.println("String length :"+content.length());
			// Content of length 6 that differs from "noauth" bypasses the else-if and reaches the
			// search below.
			if(content.length() == 6 ){
				if(content.equals(optionFileContent) == true ){
					System.out.println("Only noauth");
					return;
				}
			}		
			else if(content.length() >= 7){
				String startString = content.substring(0,7);
				System.out.println("Start string :"+startString);
				if(startString.equals("noauth ")){
					System.out.println("At start present");
					return;
				}
			}
			// " noauth " anywhere stops the append. Otherwise " noauth" counts only when it ends
			// the content: "lock noauth" has it at 4, and 4+7 equals the length 11, so nothing is
			// written; "lock noauth2" has length 12 and is appended to.
			if(content.indexOf(" noauth ") == -1 ){				
				if(content.indexOf(" noauth") != -1 ) {
					int index = content.indexOf(" noauth");
					System.out.println("index +7 "+ (index+6));
					System.out.println("s2.length "+ content.length());
					if(  (index + 7) != (content.length()) ) 
					{
						 System.out.println("Append at end 1");
						 bAppend = true;
					}						
				}
				else{					
					// An empty file also lands here and ends up holding just " noauth".
					bAppend = true;
				}
			}	
			if( bAppend) {
				raf.seek(fileLen);				
				// Appended with a leading space and no newline, with one byte written per char.
				raf.writeBytes(" noauth" );
			}	
		    return;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			// Closes the file whichever way the try block exits, including the early returns.
			if(raf != null){
				try{
					raf.close();
				}
				catch(IOException e){
					e.printStackTrace();
				}
			}
		}
	}
	
		
	/**
	 * Repeats install's create-or-append steps on a fixed local path, with the parsing inlined; an
	 * IOException is printed and the method returns.
	 */
	public static void main(String[] args) {
	System.out.println("Inside CreateOptions File");
	File f = new File("D:\\desktop\\options");
	try{
		if(f.createNewFile()){
			System.out.println("OptionFile  created");
			FileOutputStream ost = new FileOutputStream(f);
			ost.write(optionFileContent.getBytes());
			ost.flush();
			return;
		}
		else{
			boolean bAppend = false;			
			RandomAccessFile raf = new RandomAccessFile(f,"rw");
			long fileLen = raf.length();
			DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(f)));
			String content = new String(); 			
			String line;
			while(( line = in.readLine()) != null){
					content += line+" ";					
			}
			in.close();
			content = content.trim();
			System.out.println("File Content :"+content);
			System.out.println("String length :"+content.length());
			if(content.length() == 6 ){
				if(content.equals(optionFileContent) == true ){
					System.out.println("Only noauth");
					return;
				}
			}		
			else if(content.length() >= 7){
				String startString = content.substring(0,7);
				System.out.println("Start string :"+startString);
				if(startString.equals("noauth ")){
					System.out.println("At start present");
					return;
				}
			}
			if(content.indexOf(" noauth ") == -1 ){				
				if(content.indexOf(" noauth") != -1 ) {
					int index = content.indexOf(" noauth");
					System.out.println("index +7 "+ (index+6));
					System.out.println("s2.lengtn "+ content.length());
					if(  (index + 7) != content.length() ) 
					{
						 System.out.println("Append at end 1");
						 bAppend = true;
					}						
				}
				else{					
					bAppend = true;
				}
			}	
			if( bAppend) {
				raf.seek(fileLen);				
				raf.writeBytes(" noauth" );
			}
		    return;			
		}
	}
	catch(IOException e){
		System.out.println("Unable to write into Options File");
		e.printStackTrace();
		return;
	}

	
}
	

	}
