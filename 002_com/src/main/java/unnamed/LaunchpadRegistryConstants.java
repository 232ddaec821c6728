package unnamed;

/**
 * Shared static paths used by the registry handlers. The Windows entries stay empty until
 * setLaunchPadRegistrypath runs.
 * The Linux and Mac entries name their usual folders until then.
 */
public class LaunchpadRegistryConstants {

	// System related variables
	public static String pathSep = System.getProperty("file.separator");

	// Actual Launchpad registry file and directory path
	public static String s_strWinLaunchpadRegFile = "";
	public static String s_strWinLaunchpadRegDir = "";

	public static String s_strLinuxLaunchpadRegDir ="/InmarsatData/LaunchpadRegistry";
	public static String s_strLinuxLaunchpadRegFile =s_strLinuxLaunchpadRegDir+pathSep+"MMI_registry.ini";
	public static String s_strMacLaunchpadRegFile = "/Applications/LaunchpadRegistry/MMI_registry.ini";
	public static String s_strMacLaunchpadRegDir = "/Applications/LaunchpadRegistry";

	//FB User data dir
	public static final String s_strLaunchpadUserData = "FBLaunchpadUserData";

	/**
	 * Read once at class initialisation, so later changes to installDirectory are not seen here.
	 */
	public static String linuxpath = DetectLaunchpadVersionAction.installDirectory;

	static int u ;

	/**
	 * Relative resource paths built with the platform separator, e.g.
	 * "com/weldazo/configfiles/apn.ini" on Linux.
	 */
	public final static String SRCAPNLISTINI 			= "com"+pathSep+ "weldazo"+pathSep+ "configfiles"+pathSep+"apn.ini";
	public final static String SRCUSESESSIONCONF 		= "com"+pathSep+ "weldazo"+pathSep+ "config"+pathSep+"UserSession.conf";
	public final static String SRCCONFIGPROPERTYEN 		= "com"+pathSep+ "weldazo"+pathSep+ "config"+pathSep+"ConfigProperty.properties";
	public final static String SRCSCALISTEN 			= "com"+pathSep+ "weldazo"+pathSep+ "config"+pathSep+"SCAList.properties";
	public final static String SRCADMINXML 				= "com"+pathSep+ "weldazo"+pathSep+ "userprofiles"+pathSep+"Admin.xml";	
	public final static String STOREDPASSWORD 			= "com"+pathSep+ "weldazo"+pathSep+ "config"+pathSep+"StoredPasswords.properties";
	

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
		s_strLinuxLaunchpadRegDir = s_strMacLaunchpadRegDir = programsPath+pathSep+"LaunchpadRegistry";
		s_strLinuxLaunchpadRegFile = s_strMacLaunchpadRegFile = s_strMacLaunchpadRegDir+pathSep+"MMI_registry.ini";
	}




}
