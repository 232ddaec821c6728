/*
 * Static installer helpers: Mac and Windows registry paths, version parsing, file and directory
 * deletion, an OS tag lookup, a blocking running-state dialog and a process waiter. The methods
 * share no state, and copy hands its work to CustomUtils.copy. Compared with CustomUtils, the
 * Windows directory here comes from a constant and getVersion strips only dots. The dialog uses
 * fixed English labels, and deleteDir stops at the first failure.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class CustomUtilsOld {

	/**
	 * Prefix of the Mac constant before its first "LaunchpadRegistry", followed by a fixed vendor
	 * folder and LaunchpadRegistry. substring throws StringIndexOutOfBoundsException if the marker
	 * is absent.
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
	 * Derives the Windows directory from the Windows constant, cutting at its first
	 * "FBLaunchpadRegistry" instead of using a fixed drive path. An absent marker throws as in the
	 * Mac variant.
	 */
	public static String getRegDirPath() {

		String pathSep = System.getProperty("file.separator");
		int i = LaunchpadRegistryConstants.s_strWinLaunchpadRegDir
				.indexOf("FBLaunchpadRegistry");
		return LaunchpadRegistryConstants.s_strWinLaunchpadRegDir
				.substring(0, i)
				+ "Inmarsat" + pathSep + "FBLaunchpadRegistry";
	}

	public static String getRegFilePath() {
		String pathSep = System.getProperty("file.separator");
		return getRegDirPath() + pathSep + "MMI_registry.ini";
	}

	/**
	 * Removes only dots before parsing, so "2.0.1" becomes 201.0. Any letter, such as 'T', makes
	 * parseDouble throw NumberFormatException.
	 */
	public static double getVersion(String oldVersion){
	
		StringBuffer sb = new StringBuffer(oldVersion);
		int nLen = sb.length();
		// i advances only when no dot is removed, because a deletion shifts the next character
		// into slot i.
		for (int i = 0; i < sb.length();) {
			char ch = sb.charAt(i);
			if (ch == '.') {
				sb.deleteCharAt(i);
			} else {
				i++;
			}

		}
		double version = Double.parseDouble(sb.toString());
		System.out.println(version);
		return version;
	}

	public static boolean isLaunchpadRegistryExist(String a_strFile) {
		boolean regDirExist = false;
		File file = new File(a_strFile);
		if (file.exists())
			regDirExist = true;
		file = null;

		return regDirExist;
	}

	/**
	 * Delegates to CustomUtils.copy, so chunking and stream closing are defined there.
	 */
	public static void copy(File src, File dst) throws IOException {
		CustomUtils.copy(src, dst);
	}

	/**
	 * Deletes only plain files directly inside dir, printing each outcome; subdirectories remain.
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
	 * Re-evaluates LaunchpadRunningRule after every OK and shows the dialog again while it holds.
	 * It returns once the rule is false, and the labels are fixed rather than localised.
	 */
	public static void detectLaunchpadRunning(String message) {

		// Keep asking while the Launchpad is running; Cancel or closing exits
		boolean bStop = false;
		LaunchpadRunningRule runningRule = new LaunchpadRunningRule();

		while (!bStop) {

			if (runningRule.evaluateRule()) {
				String[] options = { "OK", "Cancel" };

				int i = JOptionPane.showOptionDialog(
						null,
						message,
						"Alert", JOptionPane.DEFAULT_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, options,
						options[0]);

				// 1 is Cancel. Cancel and a closed dialog both exit the JVM with status 1.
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
	 * Returns the first osconfig key, in enumeration order, whose value contains strOSName. If
	 * nothing matches or the bundle is missing, the result is "Win".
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
	 * Recursive delete that returns false at the first child it cannot remove, leaving the rest in
	 * place; a missing dir also returns false. It returns true only when dir itself is finally
	 * deleted.
	 */
	public static boolean deleteDir(File dir) {

		if (!dir.exists()) {
			System.out.println("Directory dose not exists");
			return false;
		}

		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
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
	 * Children-first walk that deletes each entry named exactly strname. A matching directory is
	 * removed only if it is already empty when its own check runs.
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
	 * Polls every 500 ms, echoing available stdout and stderr bytes, until exitValue stops
	 * throwing IllegalThreadStateException. It returns the exit code, or -1 after any other
	 * exception, such as an interrupted sleep.
	 */
	public static int doWaitFor(Process p) {
		int exitValue = -1; // returned to caller when p is finished

		try {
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
