/*
 * Makes sure the PPP options file holds the noauth token; the file is /etc/ppp/options unless the
 * ppp.options system property names another. install writes just "noauth" when the file does not
 * yet exist. Otherwise parseOptionsfile reads the whole file, collapses every whitespace run to
 * one space, and appends " noauth" at the end of the file unless the token is already first, last,
 * or between spaces. Exceptions are printed and swallowed rather than passed to the installer.
 * uninstall does nothing, and main repeats the same steps on a fixed local path.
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
public class CreateOptionsFile extends CustomCodeAction {
	
	
   /**
    * The option that install makes sure is present in /etc/ppp/options (or the file that the
    * system property ppp.options names).
    */
   public static final String optionFileContent = "noauth";
	

	public void install(InstallerProxy ip) throws InstallException {
		System.out.println("Inside CreateOptions File");
		File f = new File(System.getProperty("ppp.options", "/etc/ppp/options"));
		try{
			// createNewFile returns true only when it has just made an empty file, so an existing
			// file goes to parsing instead of being overwritten.
			if(f.createNewFile()){
				System.out.println("OptionFile  created");
				FileOutputStream ost = new FileOutputStream(f);
				// Written with no trailing newline, using the platform's default charset.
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
		}
		catch(Exception e){
			System.out.println("Unable to write into Options File");
			e.printStackTrace();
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
			// The length is taken before anything is written, so the later seek lands just past
			// the existing bytes.
			long fileLen = raf.length();
			DataInputStream in = new DataInputStream( new BufferedInputStream(new FileInputStream(f)));
			String content = new String(); 			
			String line;
			while(( line = in.readLine()) != null){
					content += line+"\n";					
			}
			in.close();
			// Collapsing every whitespace run, including the joining newlines and any tabs, lets
			// the checks below use single-space patterns; "debug\n\tnoauth\n" becomes "debug
			// noauth".
			content = content.replaceAll("\\s+", " ").trim();
			System.out.println("File Content :"+content);
			System.out.println("String length :"+content.length());
			// Six-character content that is not "noauth" skips the else-if and falls through to
			// the search below.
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
			// " noauth " anywhere means the token is present. Otherwise " noauth" counts only at
			// the very end: for "debug noauth" it sits at 5 and 5+7 equals the length 12, so
			// nothing is appended, while "debug noauthx" gives 12 against 13 and appends.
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
					// Also reached for an empty file, which then ends up holding " noauth".
					bAppend = true;
				}
			}	
			if( bAppend) {
				// writeBytes keeps only the low byte of each char; the token goes in with a
				// leading space and no newline after it.
				raf.seek(fileLen);				
				raf.writeBytes(" noauth" );
			}	
		    return;
		}
		catch(Exception e){
			e.printStackTrace();
		}		
		finally{
			if(raf != null){
				try{ raf.close(); }catch(IOException e){ e.printStackTrace(); }
			}
		}
	}
	
		
	/**
	 * Runs the same create-or-append steps against a fixed local path, with the parsing written
	 * inline rather than calling parseOptionsfile.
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
					content += line+"\n";					
			}
			in.close();
			content = content.replaceAll("\\s+", " ").trim();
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
