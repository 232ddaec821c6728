/*
 * Prints the directory part of a sample path by keeping every separator-split token but the last.
 */
package unnamed;

import java.io.File;
import java.util.StringTokenizer;

public class testString {


	   public static void main(String args[])
	   {
		   StringBuffer fStr = new StringBuffer();
		   String path="C\\:\\Program Files\\Inmarsat\\Launchpad\\UninstallerData\\Uninstall_BGAN_LaunchPad.exeUninstall_BGAN_LaunchPad.exeUninstall_BGAN_LaunchPad.exeUninstall_BGAN_LaunchPad.exe";
		   System.out.println("the path b4 isffffffffffffff "+ path);
		   
			// With separator \, the seven tokens from C to the .exe text leave six appended,
			// printing C\:\Program Files\Inmarsat\Launchpad\UninstallerData\.
			StringTokenizer strt = new StringTokenizer(path, File.separator);
			int count = strt.countTokens();

			for (int i = 0; i < count - 1; i++) {
				fStr.append(strt.nextToken() + File.separator);
			}
			System.out.println("fffffff" + fStr);	   
	   }

}
