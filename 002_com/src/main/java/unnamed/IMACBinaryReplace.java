/*
 * On an Intel Mac, overwrites the installed application executable with a copy from the install
 * directory's MacOS folder. It then copies each file listed in the `IMACFileList_en` bundle into
 * its target directory. Throughout, it writes a trace into temp.txt inside the install directory.
 * The trace stream is opened first in `install`, because `getArch` and `getIMACFileElements` write
 * to it, and it is closed at the end.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Copies the Intel Mac binaries over the installed ones when running on an i386 Mac.
 * */
public class IMACBinaryReplace extends CustomCodeAction {
	/**
	 * Shared trace stream; it is null if temp.txt could not be created.
	 */
	FileOutputStream fout=null;
	String strPath="";
	public IMACBinaryReplace() {
		
	}

	@Override
	public void install(InstallerProxy ip) throws InstallException {

		strPath=ip.substitute("$USER_INSTALL_DIR$");
		File file = new File(strPath + "/" + "temp.txt");

		try {
			fout = new FileOutputStream(file);

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		String strarch = "";
		strarch = getArch();
		// No recognized architecture line is treated as PowerPC, so the Intel copying below is
		// skipped.
		if (strarch == null) {
			try {
				fout.write(("value is :Null").getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
			strarch = "power macintosh";
		}

		if (strarch.equalsIgnoreCase("i386")) {
			try {
				fout.write(("IMAC").getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}
			System.out.println("Path from ini file .. :" + strPath);

			// The executable inside the application bundle's Contents/MacOS folder is the
			// destination; the file under the install directory's own MacOS folder is the source.
			String strAppPath = strPath + "/" + "BGAN LaunchPad.app" + "/"
					+ "Contents" + "/" + "MacOS" + "/" + "BGAN LaunchPad";
			File fileAppPath = new File(strAppPath);
			String strFolderpath = strPath + "/" + "MacOS" + "/"
					+ "BGAN LaunchPad";
			File fileFolderPath = new File(strFolderpath);
			try {

				// Copies only when both files exist; otherwise it just logs.
				if (fileAppPath.exists() && fileFolderPath.exists()) {
					System.out.println("inside ....");

					copy(fileFolderPath, fileAppPath);
				} else {
					System.out.println("missing file....");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			File strSRC=null;
			File strDEST=null;
			String strSRCFILENAME="";
			String strDESTFILENAME="";
			// Keys are file names and values are directory suffixes appended directly to
			// `strPath`, so a value "/Lib" with key "a" copies `strPath/MacOS/a` to
			// `strPath/Lib/a`.
			Map m = getIMACFileElements();//IMAC file names
			Iterator it = m.keySet().iterator();
			while (it.hasNext()) 
			{
				//get the key
			    String key = (String) it.next();
			    //directory name
			    String value = (String)m.get(key);

				//Copy the files here
				strSRCFILENAME = strPath+"/"+"MacOS"+"/"+key;
				strSRC= new File(strSRCFILENAME);

				strDESTFILENAME=strPath+value+"/"+key;
				strDEST=new File(strDESTFILENAME);
				try {
					// Each trace record is '*', then source, then destination, then '*', with no
					// separator between the paths.
					fout.write("*".getBytes());
					fout.write(strSRCFILENAME.getBytes());
					fout.write(strDESTFILENAME.getBytes());
					fout.write("*".getBytes());

				} catch (IOException e1) {
					e1.printStackTrace();
				}
				try {
					copy(strSRC,strDEST);

				} catch (IOException e) {
					e.printStackTrace();
				}


			}//end of while
		}// end of IMac stuff
		// A separate check rather than an else; it only logs "MAC" for PowerPC.
		if (strarch.equalsIgnoreCase("power macintosh") || strarch.toLowerCase().startsWith("power")) {
			try {
				fout.write(("MAC").getBytes());
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		if (fout != null) {
			try {
				fout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}// end install method


	public static void copy(File src, File dst) throws IOException {
		CustomUtils.copy(src, dst);
	}

	@Override
	public void uninstall(UninstallerProxy up) throws InstallException {
	}

	@Override
	public String getInstallStatusMessage() {
		return null;
	}

	@Override
	public String getUninstallStatusMessage() {
		return null;
	}

	/**
	 * Runs `uname -m` and keeps a line only if its trimmed text equals "i386" or "power
	 * macintosh", ignoring case; otherwise it returns null. The kept line is returned untrimmed,
	 * and every output line is also written to `fout`.
	 */
	public String getArch() {

		String s = null;
		String sarch = null;
		try {

			// run the command like this
			Process p = Runtime.getRuntime().exec("uname -m");
			// evaluate results
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p
					.getInputStream()));
			// read the output from the command
			System.out.println("Here is the standard output of the command:\n");

			// output for testing only
			while ((s = stdInput.readLine()) != null) {
				System.out.println(s);
								 
				fout.write(s.getBytes());
				if (s.trim().equalsIgnoreCase("i386")) {
					sarch = s;
				}
	    //update for power pc
				if (s.trim().equalsIgnoreCase("power macintosh")) {
					sarch = s;
				}

			} // end of while s

		} catch (IOException e) {
			try {
				fout.write(("in exception...").getBytes());
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}

		try {
			fout.write("before return..".getBytes());
			fout.write(("value is :").getBytes());
			fout.write(String.valueOf(sarch).getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sarch;
	} // end of getArch method

	/**
	 * @return Returns a Map of the elements found in the IMAC properties file.
	 * @see ResourceBundle
	 */
	public Map getIMACFileElements() {

		Map map = new HashMap();
		try {
			// The bundle name is fixed to the English suffix regardless of the installer locale.
			String resourceName = "IMACFileList"+"_"+"en";
			fout.write("...resourceName...".getBytes());
			fout.write(resourceName.getBytes());	
			
			ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceName);
			Enumeration enumeration = resourceBundle.getKeys();
			// The first key is read before the loop. An empty bundle throws
			// `NoSuchElementException`, and a missing one throws `MissingResourceException`; both
			// are caught and return an empty or partial map.
			String item = enumeration.nextElement().toString();
			map.put(item, resourceBundle.getString(item));
			while (enumeration.hasMoreElements()) {
			
				fout.write("......".getBytes());
				item = enumeration.nextElement().toString();
				map.put(item, resourceBundle.getString(item));
				fout.write(item.getBytes());
				fout.write("---".getBytes());
				fout.write(resourceBundle.getString(item).getBytes());
				
			}
		} catch (Exception me) {
			me.printStackTrace();
		}
		return map;
	}
}
