/*
 * Holds shared constants: relative file paths under com built with the platform separator,
 * property keys, element and attribute names for configuration and XML data, and integer
 * transaction ids. Interface fields are implicitly public static final, so implementing classes
 * can use them without qualification.
 */
import java.io.File;

public interface UpdateConstants {

	//Constants File Name
		
	public static final String FILE_SEPARATOR =  File.separator;
	
	/**
	 * Paths are relative and joined with File.separator, so on Unix this reads
	 * com/mmi/update/resource/config/ServerURL.properties and on Windows it uses backslashes.
	 */
	public static final String SERVERURL_DETAILS = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"update"+FILE_SEPARATOR+"resource"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"ServerURL.properties";
	
	public static final String COMPONENT_CONFIG = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"update"+FILE_SEPARATOR+"resource"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"ComponentOptInfo.properties";
		
	public static final String MMI_VERSIONS_XML = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"MMIVersions.xml";
	
	public static final String FTP_DETAILS = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"update"+FILE_SEPARATOR+"resource"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"HNSFTPDetails.properties";
	
	public static final String HNS_CONFIG = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"update"+FILE_SEPARATOR+"resource"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"HNSConfig.properties";
	
	public static final String SEP = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"update"+FILE_SEPARATOR+"event"+FILE_SEPARATOR+"SEP.gif";
	
	/**
	 * This com/mmi/config location differs from the SysConfig.conf path that UpdateConfigInfo and
	 * SecurityResourceManager build.
	 */
	public static final String SYS_CONF_FILE_PATH = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"SysConfig.conf";
	
	public static final String MMI_UPDATE_FILE_PATH = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"MMIUpdate.properties";
	
	//Constants File Properties
		
	public static final String NEXT_FLAG = "NextInstall";
			
	public static final String SERVER_URL	= "UpdateServerURL";
		
	public static final String COMPONENTS = "components";
	
	public static final String COMPONENT = "component";
	
	public static final String SOFTWARE_TYPE = "software-type";	
	
	public static final String OS = "os";
	
	public static final String UT = "ut";
	
	public static final String LANGUAGE_ID = "language-id";
	
	public static final String CURRENT_INSTALL = "current-install";
		
	public static final String PREVIOUS_INSTALL = "previous-install";
	
	public static final String NEXT_INSTALL = "next-install";
	
	public static final String INSTALLER_TYPE = "install-type";
	
	public static final String INSTALLER_PATH = "installer-path";
	
	public static final String VERSION_NO = "version-number";
	
	public static final String IS_INSTALLED = "is-installed";
	
	public static final String IS_DOWNLOADED = "is-downloaded";
	
	public static final String RELEASE_SIZE= "release-size";
	
	public static final String PRE_VER= "prerequisite-version";
	
	public static final String REQ_REBOOT= "require-reboot";
		
	public static final String FILE_NAME = "file-name";
	
	public static final String FTP_STATUS = "ftp-status";
	
	public static final String RELEASE_DESC = "release-desc";	
	
	public static final String COPY_MODE = "copy-mode";	

	public static final String RELEASE_DATE = "release-date";
	
	/**
	 * OS_NAME is the system property key, while WINDOWS is lowercase, so a test against the
	 * os.name value needs lowercasing or a case-insensitive match.
	 */
	public static final String OS_NAME = "os.name";
	
	public static final String WINDOWS = "windows";

	public static final String CHECKSUM = "checksum";
	
	public static final String URI = "URI";
	
	public static final String VENDOR_NAME = "Vendor";
	
	public static final String STATICINFO = "StaticInfo";
	
	public static final String REQUEST_CODE = "RequestCode";
		
	public static final String DESC	= "desc";
		
	public static final String FILE_SIZE = "fileSize";
	
	public static final String FILE_TIME_STAMP = "fileTimeStamp";
	
	public static final String STANDARD_INDENT = "\t";
	
	public static final String MMI = "LaunchPad";
	
	public static final String FIRMWARE = "TerminalSoftware";
	
	public static final String TCPPEP = "TCP-PEP";
	
	/**
	 * The trailing dot lets a simple class name be appended directly; for example, this prefix
	 * plus CHECK_FIRMWARE gives a qualified name ending in .CheckFirmware.
	 */
	public static final String UPDATE_SERVICE_CLASSPATH = "com.weldazo.update.service.";
	
	public static final String CHECK_FIRMWARE = "CheckFirmware";
	
	public static final String CHECK_BGAN = "CheckBGAN";

	public static final String CHECK_TCPACC = "CheckTCPAccelerator";
	
	public static final String UTPROFILE_REQ = "UTProfileRequired";
	
	public static final String SIMIMAGE_REQ = "SIMImageRequired";

	public static final String DEVICEDRIVER_REQ = "DeviceDriverRequired";
	
	public static final String SOFTWARETYPE_LIST = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"SoftwareType.properties";
	
	public static final String STATIC_INFO = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"StaticInfo.properties";
	
	public static final String STATIC_CONFIG = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+"update"+FILE_SEPARATOR+"resource"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"StaticOptInfo.properties";
				
	/**
	 * A SimpleDateFormat pattern: two-digit day, abbreviated month name in the formatter's locale,
	 * and four-digit year, separated by hyphens.
	 */
	public static final String SIMPLE_DATEFORMAT = "dd-MMM-yyyy";
			
	public static final String ERROR_FILE_NAME = "MMIMessages";
	
	public static final String GET = "GET";
	
	/**
	 * A standard algorithm name accepted by java.security.MessageDigest.getInstance.
	 */
	public static final String CHKSUM_ALGO = "MD5";
	
	public static final String RLK = "RLK";

	public static final String SIM = "SIM";
	
	public static final String UTP = "UTP";
	
	public static final String DRV = "Driver";
	
	//XML Config File
	
	public static final String UPGRADE = "upgrade";
	
	public static final String REQUEST_MODE = "requestMode";
	
	//COMP_UPDATE
	
	public static final int COMPINFO_TXN_ID			= 1;
	
	public static final int STATICINFO_TXN_ID		= 2;
		
	public static final int CHECK_COMP_UPDATE_TXN_ID 	= 3; 
	
	public static final int CHECK_STATIC_UPDATE_TXN_ID = 4; 
		
	public static final int DOWNLOAD_COMP_TXN_ID 		= 5; 
	
	public static final int DOWNLOAD_STATIC_TXN_ID     = 6; 
	
	/**
	 * Unlike the other paths, this one ends with the separator, so a file name can be appended
	 * directly, giving com/software/name on Unix.
	 */
	public static final String SOFTWARE_DOWNLOAD_PATH ="com"+FILE_SEPARATOR+"software"+FILE_SEPARATOR;
	
	/**
	 * Negative, so it cannot collide with the transaction ids 1 to 6.
	 */
	public static final int FTP_SEND_ERROR = -1;
	
	public static final String COMPONENT_NAME = "component-name";
	
	public static final String PARENT = "parent";
	
	public static final String SOFTWARE_NAME = "software-name";
	
	public static final String NA = "NA";
	
	public static final String PATCH = "patch";
	
	public static final String NAME = "name";
	
	/**
	 * A String "false", so comparisons need equals rather than a boolean test.
	 */
	public static final String FALSE = "false";
	
	public static final String WIN_NAME = "winname";
	
	public static final String VERSION_INFO="version-info";
	
	public static final String PART_OF="part-of";
	
	public static final String OLDPREVIOUS_INSTALL="oldprevious-install";
	
	
}//end of class
