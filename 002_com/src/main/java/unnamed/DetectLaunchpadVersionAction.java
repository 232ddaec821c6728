/*
 * Checks, at install time, whether a copy of the launchpad is already installed and compares its
 * version with this installer's `$MMI_VERSION$`. It first sets a Japanese UI font when needed and
 * copies installer variables into fields. It then registers the programs directory as the registry
 * path and loads localized strings into `mapping`, which `displayMessage` reads later. When an
 * existing copy is found, a dialog lets the user either uninstall it through an OS-specific
 * handler or end the process.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.Font;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

public class DetectLaunchpadVersionAction extends CustomCodeAction {
	private String installDir = null;
	public static String installDirectory = null;
	public static String installlocale = "en";
	public static String strInstallerVersion = null;
	/**
	 * Localized strings keyed by names such as "OKbutton" and "DetectLaunchpadEqual"; `install`
	 * must fill it before `displayMessage` reads it.
	 */
	Map mapping = null;

	@Override
	public void install(InstallerProxy ip) throws InstallException {
		Locale m_locale = Locale.getDefault();
		String m_lang = m_locale.getDisplayLanguage();

		// Setting the default font for Japanese user interface
		if (m_lang.toLowerCase().startsWith("j")) {
			Font f = new Font("MS UI Gothic", Font.PLAIN, 12);
			// Every `FontUIResource` default is replaced with the same 12-point plain font, so
			// later Swing dialogs pick it up.
			Enumeration keys = UIManager.getDefaults().keys();
			while (keys.hasMoreElements()) {
				Object key = keys.nextElement();
				Object value = UIManager.get(key);
				if (value instanceof FontUIResource) {
					UIManager.put(key, f);
				}
			}
		}

		System.out.println("Program Folder location :"
				+ ip.getVariable("$PROGRAMS_DIR$"));
		System.out.println("--------DetectLaunchpadVersionAction--------");
		System.out.println("Install Dir : "
				+ ip.getVariable("$USER_INSTALL_DIR$"));
		System.out.println("ProductName : " + ip.getVariable("$PRODUCT_NAME$"));
		this.installDir = ip.substitute("$USER_INSTALL_DIR$");
		installDirectory = ip.substitute("$USER_INSTALL_DIR$");
		installlocale = ip.substitute("$INSTALLER_LOCALE$");
		// Setting the value of launch pad registry path
		String path = ip.getVariable("$PROGRAMS_DIR$").toString();
		// The registry path is taken from `$PROGRAMS_DIR$` and set before the version lookup below
		// runs.
		LaunchpadRegistryConstants.setLaunchPadRegistrypath(path);

		System.out.println("installer locale " + installlocale);
		// Load properties based on localization
		try {
			mapping = LocaliseData.getScreenElements(installlocale);
		} catch (IOException fnfe) {
			System.out.println(fnfe.toString());
			// The fallback holds only the two button labels, so the later "DetectLaunchpad..."
			// lookups return null and the dialog shows no message text.
			mapping = new HashMap();
			mapping.put("OKbutton", UIManager.getString("OptionPane.okButtonText"));
			mapping.put("CancelButton", UIManager.getString("OptionPane.cancelButtonText"));
		}
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}

		LaunchpadVersionManager lpm = new LaunchpadVersionManager();
		LaunchpadVersionFinder lpversion = lpm.getLaunchpadVersionFindHandler();
		LaunchpadVersionInfo info = (LaunchpadVersionInfo) lpversion
				.getLaunchpadVersionInfo();
		// A null result means no installed copy was found, so the install goes on with no dialog.
		if (info != null) {
			System.out.println("Launchpad was already Installed");
			String strInstallerMMIVersion = info.getLaunchpadVersion();
			strInstallerVersion = strInstallerMMIVersion;
			info.getInstalledDate();

			String strCurrentMMIVersion = (String) ip
					.getVariable("$MMI_VERSION$");
			System.out.println("Installer MMIVersion is  : "
					+ strInstallerMMIVersion);
			System.out.println("Current MMIVersion is  : "
					+ strCurrentMMIVersion);

			// Both versions are compared as doubles; for example, if `getVersion` yields 2.0
			// installed and 3.0 current, the "DetectLaunchpadLower" branch is taken.
			double dInstalled = CustomUtils
					.getVersion(strInstallerMMIVersion);
			double dCurrent = CustomUtils.getVersion(strCurrentMMIVersion);

			if (dInstalled == dCurrent) {
				// Alert user that the current version of Launchpad is
				// already installed on the system
				String message = (String) mapping.get("DetectLaunchpadEqual");
				System.out.println("message is " + message);
				displayMessage(message, info);
				
			} else if (dInstalled < dCurrent) {
				// Alert user that an earlier version of Launchpad is
				// already installed on the system
				String message = (String)mapping.get("DetectLaunchpadLower");
				System.out.println("message is " + message);
				displayMessage(message, info);

			} else if (dInstalled > dCurrent) {
				// Alert user that a later version of Launchpad is
				// already installed on the system
				String message = (String) mapping.get("DetectLaunchpadHigher");
				System.out.println("message is " + message);
				displayMessage(message, info);

			}

		} else {
			System.out.println("Installing Launchpad first time");
		}

	}

	/**
	 * Each branch ends here, so an existing install is either removed or the whole process stops.
	 */
	private void displayMessage(String message, LaunchpadVersionInfo info) {
		String[] options = { (String) mapping.get("OKbutton"),
				(String) mapping.get("CancelButton")};
		// OK sits at index 0, which equals `YES_OPTION` (0); Cancel (1) or closing the dialog (-1)
		// falls into the else branch.
		int i = JOptionPane.showOptionDialog(null, message, "Alert",
				JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
				options, options[0]);
		if (i == JOptionPane.YES_OPTION) {
			System.out.println("Uninstall Current Launch pad");
			String unInstallerPath = info.getUninstallerPath();
            System.out.println("Uninstaller path from registry "+unInstallerPath);
            UnInstallExistingSoftware(info.getUninstallerPath());
            if (strInstallerVersion.startsWith("2") || strInstallerVersion.equalsIgnoreCase("3.0.0")) 
			{
			}
		} else {
			System.out.println("Cancel installation process");
			// Ends the JVM with status 1, which stops the installer before any files are laid
			// down.
			System.exit(1);
		}

	}

	@Override
	public void uninstall(UninstallerProxy up) throws InstallException {
	}

	@Override
	public String getInstallStatusMessage() {
		return "My Action";
	}

	@Override
	public String getUninstallStatusMessage() {
		return "My Action";
	}

	/**
	 * Relies on `installDir` having been set by `install`; the handler comes back null if no
	 * OS-specific class could be loaded.
	 */
	private void UnInstallExistingSoftware(String path) {
		System.out.println("Uninstalling Existing Software");
		DetectLaunchpadVersionManager lpm = new DetectLaunchpadVersionManager();

		UninstallLaunchpadVersion uninstallLaunchpad = lpm
				.getUninstallLaunchpadHandler();
		uninstallLaunchpad.unInstallLaunchpad(installDir, path);
	}
}
