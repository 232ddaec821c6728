/*
 * Static helpers for an installer. They build registry folder and file paths for Mac, Linux and
 * Windows, turn dotted version strings into numbers, copy and delete files and folders, and map an
 * OS name to a tag from the osconfig resource bundle. They also block with a dialog while a
 * running-state rule holds, and wait for a child process while echoing its output. The methods
 * keep no state between calls, and each file path getter is its directory getter plus the registry
 * file name. Most methods report outcomes on standard output rather than by exceptions.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class CustomUtils {

	/**
	 * Keeps the part of the Mac registry constant before its first "LaunchpadRegistry", then
	 * appends a fixed vendor folder and LaunchpadRegistry. For a constant of
	 * "/Library/LaunchpadRegistry" that gives "/Library/" + vendor folder + separator +
	 * "LaunchpadRegistry". If the marker text is absent, indexOf returns -1 and substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String getMacRegDirPath() {

		String pathSep = System.getProperty("file.separator");
		int i = LaunchpadRegistryConstants.s_strMacLaunchpadRegDir
				.indexOf("LaunchpadRegistry");
		return LaunchpadRegistryConstants.s_strMacLaunchpadRegDir
				.substring(0, i)
				+ "Inmarsat" + pathSep + "LaunchpadRegistry";

	}

	public static String getMacRegFilePath() {
		String pathSep = System.getProperty("file.separator");
		return getMacRegDirPath() + pathSep + "MMI_registry.ini";
	}

	/**
	 * Same derivation as getMacRegDirPath applied to the Linux constant, with the same exception
	 * when the marker text is absent.
	 */
	public static String getLinuxRegDirPath() {

		String pathSep = System.getProperty("file.separator");
		int i = LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir
				.indexOf("LaunchpadRegistry");
		return LaunchpadRegistryConstants.s_strLinuxLaunchpadRegDir
				.substring(0, i)
				+ "Inmarsat" + pathSep + "LaunchpadRegistry";

	}

	public static String getLinuxRegFilePath() {
		String pathSep = System.getProperty("file.separator");
		return getLinuxRegDirPath() + pathSep
				+ "MMI_registry.ini";
	}

	/**
	 * Unlike the Mac and Linux variants, this is a fixed path on drive C under Program Files and
	 * reads no constant. The separator comes from the running JVM.
	 */
	public static String getRegDirPath() {

		String pathSep = System.getProperty("file.separator");
		return "C" + ":" + pathSep
		+ "Program Files" + pathSep
		+ "Inmarsat" + pathSep + "FBLaunchpadRegistry";
	}

	public static String getRegFilePath() {
		String pathSep = System.getProperty("file.separator");
		return getRegDirPath() + pathSep + "MMI_registry.ini";
	}

	/**
	 * Removes every '.' and 'T' and parses what remains as a double, so "1.2.3" becomes 123.0 and
	 * "T2.05" becomes 205.0. Any other non-numeric character, or input that leaves an empty
	 * string, makes parseDouble throw NumberFormatException.
	 */
	public static double getVersion(String oldVersion){
		StringBuffer sb = new StringBuffer(oldVersion);
		int nLen = sb.length();
		// Strip dots and 'T' characters so the rest parses as a number
		for (int i = 0; i < sb.length();) {
			char ch = sb.charAt(i);
			if ((ch == '.')||(( ch =='T'))) {
				sb.deleteCharAt(i);
			} else {
				i++;
			}

		}
		double version = Double.parseDouble(sb.toString());
		System.out.println("version is---robin---"+version);
		return version;
	}

	/**
	 * True when the path names any existing file or directory; the kind is not checked.
	 */
	public static boolean isLaunchpadRegistryExist(String a_strFile) {
		boolean regDirExist = false;
		File file = new File(a_strFile);
		if (file.exists())
			regDirExist = true;
		file = null;

		return regDirExist;
	}

	/**
	 * Copies src into dst in 1024-byte chunks until read reports end of stream, creating or
	 * overwriting dst. The nested finally blocks close the output before the input, and still
	 * close the input if opening dst throws.
	 */
	public static void copy(File src, File dst) throws IOException {
		InputStream in = new FileInputStream(src);
		try {
			OutputStream out = new FileOutputStream(dst);
			try {
				// Transfer bytes from in to out
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	/**
	 * Deletes only plain files directly inside dir and leaves subdirectories in place. A failed
	 * delete is printed, and the loop goes on to the next child.
	 */
	public static void deleteAllFiles(File dir) {
		if (!dir.exists()) {
			System.out.println("ERROR : Directory does not exists");
			return;
		}

		File[] children = dir.listFiles();
		boolean success = true;
		for (int i = 0; i < children.length; i++) {
			if (children[i].isFile()) {
				success = children[i].delete();
				if (!success) {
					System.out.println("NOT DELETED : FILE "
							+ children[i].getName());
				} else {
					System.out.println("DELETED : FILE "
							+ children[i].getName());
				}

			}
		}

	}

	public static void deleteFile(File f) {
		if (f.exists()) {
			if (f.delete()) {
				System.out.println("DELETED : FILE " + f.getName());
			} else {
				System.out.println("NOT DELETED : FILE " + f.getName());
			}
		} else {
			System.out.println("ERROR : FILE " + f.getName() + " does not exist");
		}
	}
	


	/**
	 * Blocks while LaunchpadRunningRule holds, showing message with localised OK and Cancel
	 * labels. OK rechecks the rule and shows the dialog again if it still holds. Cancel or closing
	 * the dialog exits the JVM with status 1, and the method returns only once the rule is false.
	 */
	public static void detectLaunchpadRunning(String message) {

		System.out.println("-------->"+message);
		// Look up the localised button labels for the install locale
		String ilocale = DetectLaunchpadVersionAction.installlocale;
		System.out.println("-----out--->"+ilocale);
		// The locale from DetectLaunchpadVersionAction wins; DetectLaunchpadRunning's locale is
		// used only when the first is null.
		if(ilocale == null)
		{
		    ilocale =  DetectLaunchpadRunning.installlocale;
		    System.out.println("----in null---->"+ilocale);
		}
		    
		 Map mapping = null;   
		 System.out.println("In detect launchpad runninig: ilocale is : "+ilocale );
		 
		     try
		     {
		      mapping =  LocaliseData.getScreenElements(ilocale);
		      System.out.println("In detect launchpad runninig: mapping is : "+ilocale );
		     }
		     catch(IOException fnfe)
		     {
		       // If the localised labels cannot be read, the map is filled with the Swing
		       // look-and-feel's own OK and Cancel texts under the two keys the dialog reads.
		       System.out.println(fnfe.toString());
		       mapping = new HashMap();
		       mapping.put("OKbutton", UIManager.getString("OptionPane.okButtonText"));
		       mapping.put("CancelButton", UIManager.getString("OptionPane.cancelButtonText"));
		     }
		     if(mapping.isEmpty())
		     {
		      System.out.println("No map entries found");
		     }

		// Keep asking while the Launchpad is running; Cancel or closing exits
		boolean bStop = false;
		LaunchpadRunningRule runningRule = new LaunchpadRunningRule();

		while (!bStop) {

			if (runningRule.evaluateRule()) {
				// Order matters: the dialog returns index 0 for the first label (OK) and 1 for the
				// second (Cancel).
				String[] options = { (String)mapping.get("OKbutton"), (String)mapping.get("CancelButton") };

				int i = JOptionPane.showOptionDialog(
						null,
						message,
						"Alert", JOptionPane.DEFAULT_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, options,
						options[0]);

				// 1 is the second option (Cancel).
				if (i == 1 || i == JOptionPane.CLOSED_OPTION) {

					System.exit(1);
				} else {

					continue;
				}
			} else {
				bStop = true;
			}
		}

	}

	/**
	 * Returns the first osconfig key, in the bundle's enumeration order, whose value contains
	 * strOSName as a substring. For example, a key whose value lists "Mac OS X" matches strOSName
	 * "Mac OS X". If nothing matches or the bundle is missing, the result is "Win".
	 */
	public static String getOSTag(String strOSName) {
		System.out.println("---Inside getostag of CustomUtils--");
		String strOSTag = "Win";

		System.out.println("Default tag : " + strOSTag);

		String strOSConfig = "osconfig";
		try {
			ResourceBundle resourceBundle = ResourceBundle
					.getBundle(strOSConfig);
			Enumeration enumeration = resourceBundle.getKeys();

			String key = "";
			String value = "";
			while (enumeration.hasMoreElements()) {
				key = (String) enumeration.nextElement();
				value = resourceBundle.getString(key);
				System.out.println("Key : " + key);
				System.out.println("Value : " + value);
				if (value.indexOf(strOSName) != -1) {
					strOSTag = key;
					break;
				}
			}
		} catch (MissingResourceException mREx) {
			mREx.printStackTrace();
		}

		return strOSTag;
	}

	/**
	 * Depth-first removal of dir and its contents. It stops at the first child it cannot delete
	 * and returns false, leaving the remaining entries. A missing dir also returns false.
	 */
	public static boolean deleteDirOLD(File dir) {

		if (!dir.exists()) {
			System.out.println("Directory dose not exists");
			return false;
		}

		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDirOLD(new File(dir, children[i]));
				if (!success) {
					System.out.println("ERROR : CANNOT DELETE " + children[i]);
					return false;
				}
			}
		}

		// The directory is now empty so delete it
		return dir.delete();
	}

	/**
	 * Also removes dir recursively, but child results are not checked, so every entry is tried.
	 * The return value is only that of deleting dir itself, which is false if anything remains
	 * inside.
	 */
	public static boolean deleteDir(File dir) {
		
		System.out.println(dir);
		if (!dir.exists()) {
			System.out.println("Directory dose not exists");
			return false;
		}
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				File new_file = new File(dir, children[i]);
				if (new_file.isDirectory())
					deleteDir(new_file);
				else
					new_file.delete();
			}
		}

		return dir.delete();
	}

	/**
	 * Walks the tree children-first and deletes each entry whose name equals strname exactly. A
	 * matching directory goes only if it is empty by then, because File.delete does not remove a
	 * non-empty directory.
	 */
	public static void deleteParticularDir(File dir, String strname) {

		if (!dir.exists()) {
			System.out.println("Directory dose not exists");
			return;
		}

		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				deleteParticularDir(new File(dir, children[i]), strname);
			}
		}

		if (dir.getName().equals(strname)) {
			System.out.println("File Found :" + dir.getPath());
			boolean bDel = dir.delete();
			if (!bDel) {
				System.out.println("NOT DELETED : FILE " + dir.getName());
			}
		}
	}
	/**
	 * Polls p every 500 ms until exitValue stops throwing, then returns the exit code. On each
	 * pass it echoes the bytes already available on stdout and stderr as chars; draining both
	 * streams keeps the child from stalling on a full pipe. It returns -1 after any other
	 * exception, such as an IOException on a stream or an interrupted sleep.
	 */
	public static int doWaitFor(Process p) {
		int exitValue = -1; // returned to caller when p is finished

		try {
			System.out.println("in do wait for Process");
			InputStream in = p.getInputStream();
			InputStream err = p.getErrorStream();

			boolean finished = false; // Set to true when p is finished

			while (!finished) {
				try {
					while (in.available() > 0) {
						// Print the output of our system call
						Character c = new Character((char) in.read());
						System.out.print(c);
					}
					while (err.available() > 0) {
						// Print the output of our system call
						Character c = new Character((char) err.read());
						System.out.print(c);
					}

					// Ask the process for its exitValue. If the process
					// is not finished, an IllegalThreadStateException
					// is thrown. If it is finished, we fall through and
					// the variable finished is set to true.
					exitValue = p.exitValue();
					finished = true;
					System.out.println("end of do wait for Process");

				}

				catch (IllegalThreadStateException e) {
					// Process is not finished yet;
					// Sleep a little to save on CPU cycles
					Thread.currentThread().sleep(500);
				}
			}
		} catch (Exception e) {
			System.err.println("doWaitFor(): unexpected exception - "
					+ e.getMessage());
		}
		return exitValue;
	}
}// end of class
