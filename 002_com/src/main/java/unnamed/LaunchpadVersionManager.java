/*
 * Creates the platform-specific finder or register handler at run time. The os.name property is
 * lowercased and mapped to a tag by CustomUtils.getOSTag, and the tag is put in front of a fixed
 * class suffix in package unnamed. Both methods return null when the class is absent, is not of
 * the expected interface or cannot be built, so callers must check for null.
 */
package unnamed;

public class LaunchpadVersionManager {

	/**
	 * Method used to find the Launchpad version
	 * @return
	 */
	public LaunchpadVersionFinder getLaunchpadVersionFindHandler()
	{
		LaunchpadVersionFinder m_launchpadVersion = null;
		
		System.out.println("---In LaunchpadManager getLaunchpadVersionFindHandler() method----");	
	
		String strOSName = System.getProperty("os.name").toLowerCase().trim();
		
		strOSName = strOSName.toLowerCase().trim();
		System.out.println(" OS Name = "+strOSName);
		
		String strOSTag = CustomUtils.getOSTag(strOSName);
		
		try
		{		
			String m_strClassName = strOSTag+"LaunchpadVersionFindHandler";
			System.out.println("Launchpad Version FindHandler created :"+m_strClassName);
			// With a tag of Linux this loads unnamed.LinuxLaunchpadVersionFindHandler; the class
			// needs a public no-argument constructor.
			m_launchpadVersion = (LaunchpadVersionFinder)Class.forName("unnamed." + m_strClassName).newInstance();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		
		return m_launchpadVersion;
	}

	/**
	 * Method used to create the Launchpad version
	 * @return
	 */	
	public LaunchpadVersionRegister getLaunchpadVersionRegisterHandler()
	{
		LaunchpadVersionRegister m_launchpadVersion = null;
		
		System.out.println("------In LaunchpadManager getLaunchpadVersionRegisterHandler() method----");
		
		
		String strOSName = System.getProperty("os.name").toLowerCase().trim();
		System.out.println(" OS Name = "+strOSName);
		
		String strOSTag = CustomUtils.getOSTag(strOSName);
		
		try
		{		
			String m_strClassName = strOSTag+"LaunchpadVersionRegisterHandler";
			System.out.println("Version register Handler created : " + m_strClassName);		
			// Same lookup with the RegisterHandler suffix, e.g.
			// unnamed.LinuxLaunchpadVersionRegisterHandler.
			m_launchpadVersion = (LaunchpadVersionRegister)Class.forName("unnamed." + m_strClassName).newInstance();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return m_launchpadVersion;
	}

}
