package unnamed;

/**
 * Shared static paths used by the registry handlers. The Windows entries stay empty until
 * setLaunchPadRegistrypath runs.
 */
public class LaunchpadRegistryConstants {

	// System related variables
	public static String pathSep = System.getProperty("file.separator");

	// Actual Launchpad registry file and directory path
	public static String s_strWinLaunchpadRegFile = "";
	public static String s_strWinLaunchpadRegDir = "";

	public static String s_strLinuxLaunchpadRegDir ="";
	public static String s_strLinuxLaunchpadRegFile ="";
	public static String s_strMacLaunchpadRegFile = "";
	public static String s_strMacLaunchpadRegDir = "";

	//FB User data dir
	public static final String s_strLaunchpadUserData = "FBLaunchpadUserData";

	/**
	 * Read once at class initialisation, so later changes to installDirectory are not seen here.
	 */
	public static String linuxpath = DetectLaunchpadVersionAction.installDirectory;

	static int u ;

	/**
	 * Relative resource paths built with the platform separator, e.g.
	 * "com/weldazo/cnm/resource/text/Apn.ini" on Linux.
	 */
	public final static String SRCAPNLISTINI 			= "com"+pathSep+ "mmi"+pathSep+ "cnm"+pathSep+"resource"+pathSep+"text"+pathSep+"Apn.ini";
	public final static String SRCUSESESSIONCONF 		= "com"+pathSep+ "mmi"+pathSep+ "configfiles"+pathSep+"UserSession.conf";
	public final static String SRCCONFIGPROPERTYEN 		= "com"+pathSep+ "mmi"+pathSep+ "sms"+pathSep+"resource"+pathSep+"ConfigProperty_en.properties";
	public final static String SRCSCALISTEN 			= "com"+pathSep+ "mmi"+pathSep+ "sms"+pathSep+"resource"+pathSep+"SCAList_en.properties";
	public final static String SRCADMINXML 				= "com"+pathSep+ "mmi"+pathSep+ "userprofiles"+pathSep+"Admin.xml";	
	public final static String STOREDPASSWORD 			= "com"+pathSep+ "mmi"+pathSep+ "startup"+pathSep+"resource"+pathSep+"StoredPasswords.properties";
	

	/**
	 * Method to set the File path and Directory path
	 * @param programsPath
	 */
	public static void setLaunchPadRegistrypath(String programsPath)
	{
		System.out.println("LaunchpadRegistryConstants.setLaunchPadRegistrypath()>>>>>>programsPath"+programsPath);
		// With programsPath "C:\Programs" this gives
		// "C:\Programs\FBLaunchpadRegistry\MMI_registry.ini". The directory is the same path
		// without the file name.
		s_strWinLaunchpadRegFile = programsPath+pathSep+"FBLaunchpadRegistry"+pathSep+"MMI_registry.ini";
		s_strWinLaunchpadRegDir = programsPath+pathSep+"FBLaunchpadRegistry";
	}




}
