/*
 * Removes a fixed set of class files, images, property files and help folders from an installed
 * tree whose root folder holds weldazo. deleteFiles handles the list shared by both platforms;
 * deleteWinFiles and deleteMacFiles call it first, then remove their own extra targets, and
 * finally pass the root folder itself to CustomUtils.deleteDir. Every path is built by joining the
 * root, the running platform's file.separator and literal segments, and every removal goes through
 * CustomUtils. The main method calls deleteDir on a LogFiles folder beside a hard-coded Windows
 * path.
 */
package unnamed;

import java.io.File;

/**
 * Has no fields, so instances hold no state and any number of calls can use the same object.
 */
public class DeletePatchFiles {

	/**
	 * Removes a fixed list of files from the tree rooted at path, which must be the folder that
	 * holds weldazo. Each target joins path, the platform file.separator and fixed segments. With path
	 * "/opt/lp/com" on Unix, the first target is
	 * "/opt/lp/com/weldazo/cnm/service/DUNScriptProcessor.class". Both deleteWinFiles and
	 * deleteMacFiles run this first.
	 */
	public void deleteFiles(String path) {

		System.out.println("Path : " + path);
		// Read at run time, so targets use "\" on Windows and "/" on Unix or macOS; the same
		// literal segments therefore fit both platforms.
		String pathSep = System.getProperty("file.separator");
		// Runs before any targeted deletion and is given the root folder, not weldazo, together
		// with the literal name "Thumbs.db".
		CustomUtils.deleteParticularDir(new File(path), "Thumbs.db");

		// Constructing a File only builds a path and does not touch the disk, so a missing target
		// raises nothing here; what happens on deletion is up to CustomUtils.deleteFile.
		File f1 = new File(path + pathSep + "weldazo" + pathSep + "cnm" + pathSep
				+ "service" + pathSep + "DUNScriptProcessor.class");
		CustomUtils.deleteFile(f1);

		File f2 = new File(path + pathSep + "weldazo" + pathSep + "cnm" + pathSep
				+ "service" + pathSep + "MACDial.class");
		CustomUtils.deleteFile(f2);

		File f3 = new File(path + pathSep + "weldazo" + pathSep + "startup"
				+ pathSep + "event" + pathSep + "IERROREventHandler.class");
		CustomUtils.deleteFile(f3);

		File f4 = new File(path + pathSep + "weldazo" + pathSep + "startup"
				+ pathSep + "resource" + pathSep + "images" + pathSep
				+ "services_logos" + pathSep + "AST_ServiceLogo_active.gif");
		CustomUtils.deleteFile(f4);

		// f4 is reused for every later target; each new File replaces the previous one, so no
		// earlier reference is needed after its deleteFile call.
		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "AST_ServiceLogo_active_roll.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "AST_ServiceLogo_unavail.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "AST_ServiceLogo_roll.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "AST_ServiceLogo_unsel.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "GC_ServiceLogo_active.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "GC_ServiceLogo_active_roll.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "GC_ServiceLogo_roll.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "GC_ServiceLogo_unavail.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "startup" + pathSep
				+ "resource" + pathSep + "images" + pathSep + "services_logos"
				+ pathSep + "GC_ServiceLogo_unsel.gif");
		CustomUtils.deleteFile(f4);

		// Targets under util/resource sit one level shallower than the services_logos images; with
		// root "/opt/lp/com" this gives "/opt/lp/com/weldazo/util/resource/AST_SupportLogo.gif".
		f4 = new File(path + pathSep + "weldazo" + pathSep + "util" + pathSep
				+ "resource" + pathSep + "AST_SupportLogo.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "util" + pathSep
				+ "resource" + pathSep + "GC_SupportLogo.gif");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "cif" + pathSep + "bo"
				+ pathSep + "ActiveAlarm.class");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "cif" + pathSep
				+ "service" + pathSep + "ActiveScreenHandler.class");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "cif" + pathSep
				+ "service" + pathSep + "PortNumber.class");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "cif" + pathSep + "ui"
				+ pathSep + "nera" + pathSep + "ActiveAlarmsScreen.class");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "cif" + pathSep + "ui"
				+ pathSep + "nera" + pathSep + "ActiveScreenUI.class");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "cif" + pathSep + "ui"
				+ pathSep + "nera" + pathSep + "AlarmTableModel.class");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "cnm" + pathSep
				+ "service" + pathSep + "CGSNMonitor.class");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep + "cnm" + pathSep
				+ "service" + pathSep + "ModemFinder.class");
		CustomUtils.deleteFile(f4);

		// The "$2" is part of the literal file name: Java names the class file of a second
		// anonymous inner class of MessageHandlerUI this way, so that one file is targeted and the
		// outer MessageHandlerUI.class is not.
		f4 = new File(path + pathSep + "weldazo" + pathSep +"commonlib"+ pathSep
				 + "MessageHandlerUI$2.class");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep +"resourcemgt" +pathSep+ "screen"
				+pathSep+ "ActiveAlarmScreen_en.properties");
		CustomUtils.deleteFile(f4);

		f4 = new File(path + pathSep + "weldazo" + pathSep +"sms"+pathSep+ "bo"
				+pathSep+ "StorageInfo.class");
		CustomUtils.deleteFile(f4);
		
		f4 = new File(path + pathSep + "weldazo" + pathSep +"startup"+pathSep+ "ui"
				+pathSep+ "CloseThraneMsgScreen.class");
		CustomUtils.deleteFile(f4);
		
		// The last three targets are built in one line each but follow the same join rule, giving
		// for example "/opt/lp/com/weldazo/update/service/Test.class" for root "/opt/lp/com".
		f4 = new File(path + pathSep + "weldazo" + pathSep + "update" + pathSep + "event" + pathSep + "ProcessDialog.class");
		CustomUtils.deleteFile(f4);
		
		f4 = new File(path + pathSep + "weldazo" + pathSep + "update" + pathSep + "event" + pathSep + "progress.gif");
		CustomUtils.deleteFile(f4);
		
		f4 = new File(path + pathSep + "weldazo" + pathSep + "update" + pathSep + "service" + pathSep + "Test.class");
		CustomUtils.deleteFile(f4);
		

	}

	/**
	 * Windows variant: runs the shared list, removes one messaging property file, then hands the
	 * root folder to CustomUtils.deleteDir. With root "C:\LP\com" the extra target is
	 * "C:\LP\com\weldazo\messaging\resource\NeraSAction_en.properties".
	 */
	public void deleteWinFiles(String path){
		// Must come first, because the root handed to deleteDir at the end is the folder the
		// shared targets live under.
		deleteFiles(path);
		System.out.println("Path : " + path);
		String pathSep = System.getProperty("file.separator");
		File f1 = new File(path + pathSep + "weldazo" + pathSep +"messaging"+pathSep+ "resource"
				+pathSep+ "NeraSAction_en.properties");
		CustomUtils.deleteFile(f1);
		System.out.println("the path value is "+path);
		// The root is passed as given, so the call applies to the whole tree that the targeted
		// deletions above worked inside.
		CustomUtils.deleteDir(new File(path));
	}
	
	/**
	 * macOS variant: runs the shared list, then removes help folders under help/resource/HNS and
	 * help/resource/tt, single help images, three screen property files and one update class, and
	 * finally hands the root folder to CustomUtils.deleteDir.
	 */
	public void deleteMacFiles(String path){
		         
		deleteFiles(path);
		System.out.println("Path : " + path);
		String pathSep = System.getProperty("file.separator");
		
		File f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "HNS" 
				+ pathSep + "Installing_BGAN_LaunchPad_and_Accessories");
		// Whole subfolders such as Introducing_BGAN are passed to deleteDir, while the tt entries
		// further down name single files inside subfolders that are kept.
		CustomUtils.deleteDir(f1);

		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "HNS" 
				+ pathSep + "Introducing_BGAN");
		CustomUtils.deleteDir(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "HNS" 
				+ pathSep + "Starting_BGAN_LaunchPad");
		CustomUtils.deleteDir(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "HNS" 
				+ pathSep + "Updating_Software");
		CustomUtils.deleteDir(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt");
		// The tt folder itself goes to deleteAllFiles before its subfolders Customizing_Time_Zones
		// and Using_User_Profile_Maker go to deleteDir and named images inside Getting_Help and
		// others go to deleteFile.
		CustomUtils.deleteAllFiles(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Customizing_Time_Zones");
		CustomUtils.deleteDir(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Getting_Help" + pathSep + "Viewing_Properties" + pathSep + "DisplayGPS_Unavail1.png");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Getting_Help" + pathSep + "Viewing_Properties" + pathSep + "DisplayWaitGPSFix1.png");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Getting_Help" + pathSep + "Viewing_Properties" + pathSep + "DisplayGPSFix1.png");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Setting_Up_the_Terminal" + pathSep + "Display_off1.png");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Setting_Up_the_Terminal" + pathSep + "DisplayBatteryStatus1.png");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Setting_Up_the_Terminal" + pathSep + "DisplayEnterPin.png");
		CustomUtils.deleteFile(f1);
		
		// Parentheses in "DisplayEnterPINCode2(1).png" are plain characters in a File name and
		// need no escaping.
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Setting_Up_the_Terminal" + pathSep + "DisplayEnterPINCode2(1).png");
		CustomUtils.deleteFile(f1);

		// The space in "APN Configuration.pspimage" is kept as is; File accepts it without quoting
		// because no shell is involved.
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Using_Data" + pathSep + "Adding_a_VPN" + pathSep + "APN Configuration.pspimage");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Using_the_Display_and_Keypad" + pathSep + "DisplayGPS_Unavail1.png");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Using_the_Display_and_Keypad" + pathSep + "DisplayGPSFix1.png");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Using_the_Display_and_Keypad" + pathSep + "DisplayWaitGPSFix1.png");
		CustomUtils.deleteFile(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep + "help" + pathSep + "resource" + pathSep + "tt" 
				+  pathSep + "Using_User_Profile_Maker");
		CustomUtils.deleteDir(f1);
		
		f1 = new File(path + pathSep + "weldazo" + pathSep +"resourcemgt"+ pathSep+ "screen"
				+pathSep+ "CheckForUpdates_en.properties");
		CustomUtils.deleteFile(f1);

		f1 = new File(path + pathSep + "weldazo" + pathSep +"resourcemgt"+ pathSep+ "screen"
				+pathSep+ "UpdateMessages_en.properties");
		CustomUtils.deleteFile(f1);
		
		// The "&" in "Versions&Availability_en.properties" is a literal character of the file
		// name, not an operator.
		f1 = new File(path + pathSep + "weldazo" + pathSep +"resourcemgt"+ pathSep+ "screen"
				+pathSep+ "Versions&Availability_en.properties");
		CustomUtils.deleteFile(f1);
		
		 f1 = new File(path + pathSep + "weldazo" + pathSep +"update"+ pathSep+ "ui"
					+pathSep+ "MessageConstants.class");
			CustomUtils.deleteFile(f1);
		 
		 // Runs last, after every targeted deletion under the same root has been issued.
		 CustomUtils.deleteDir(new File(path));
	}
	/**
	 * Stand-alone entry point that deletes only the LogFiles folder beside a hard-coded com
	 * folder; it does not call any of the methods above.
	 */
	public static void main(String[] args) {
		String p = "C:\\Documents and Settings\\sampleuser\\Desktop\\Launchpad\\com";
		// String concatenation gives ".../Launchpad\com\..\LogFiles"; File does not resolve "..",
		// so Windows resolves it on access to the LogFiles folder next to com.
		System.out.println(p + "\\..\\LogFiles");
		// The backslashes are separators only on Windows; on Unix they are ordinary characters, so
		// this path would name a different file there.
		File f2 = new File(p + "\\..\\LogFiles");
		CustomUtils.deleteDir(f2);
	}

}
