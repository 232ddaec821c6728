/*
 * Reads the installed program's MMIVersions.xml through UpdateResourceManager, rebuilds each
 * LaunchPad component so that its current-install describes the release in InstallerInfo, and
 * writes the whole list back to the same file. Components not rebuilt are written back as they
 * were read.
 */
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.resource.UpdateResourceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Records the release just installed as the program's current-install of the installation's
 * MMIVersions.xml, the one the program reads; the release it replaces becomes previous-install.
 */
public class UpdateMMIVersion
{
	public void update(InstallerInfo info, long size) throws ParseException
	{
		String file = info.getInstallationPath() + "com/weldazo/config/MMIVersions.xml";
		UpdateResourceManager manager = new UpdateResourceManager();
		// The raw List holds MMIVersionInfo objects in file order, so list.set below keeps each
		// component in its place.
		List list = manager.ReadMMIVersionInfoXML(file);
		for (int i = 0; i < list.size(); i++)
		{
			MMIVersionInfo c = (MMIVersionInfo) list.get(i);
			InstallInfo cur = c.getCurrentInfo();
			// Only components whose name begins with "LaunchPad" and that already have a
			// current-install are rebuilt. A LaunchPad entry without one is written back
			// unchanged.
			if (c.getComponentName().startsWith("LaunchPad") && cur != null)
			{
				// Version and date come from info and size from the caller. Type, description,
				// prerequisite, reboot flag, file name and copy flag are kept from the old entry.
				// Parsing with Locale.ENGLISH lets "01-Dec-2026" parse under a French default
				// locale too.
				InstallInfo now = new InstallInfo(cur.getSwType(), info.getLPVersion(),
						new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(info.getDateOfRelease()), cur.getReleaseDesc(), size,
						cur.getPreRequisiteVer(), true, true, cur.requiresReboot(), 0, "com/software/LaunchPad/current",
						cur.getFileName(), cur.shouldCopyToUT());
				// If the same version is installed again, the existing previous-install is kept,
				// so 5.1.0 over 5.1.0 never becomes its own predecessor. Otherwise the replaced
				// entry moves down: installing 5.1.0 over 5.0.1 makes 5.0.1 the previous-install.
				InstallInfo previous = cur.getVersionNumber().equals(info.getLPVersion()) ? c.getPreviousInfo() : cur;
				list.set(i, new MMIVersionInfo(c.getSoftwareType(), c.getOSName(), c.getUTName(), c.getLanguage(),
						c.getInstallMode(), now, previous, c.getNextInfo()));
			}
		}
		// The file is rewritten even when no component matched.
		manager.WriteMMIVersionInfoXML(list, file);
	}
}
