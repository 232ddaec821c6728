/*
 * Constants shared by the update module: resource paths for its configuration files, keys looked
 * up in those property files, element and attribute names for its XML, folder names and suffixes
 * for stored software, and integer result codes. Fields in an interface are implicitly public,
 * static and final, so any class can read them through the interface name without creating an
 * object. The update dialog uses UPDATE_CONFIG as a file path.
 */
package com.weldazo.update.ui;

/**
 * This interface is for each and every constants that is used in the Update
 * Module
 */

public interface UpdateConstants
{
  /**
   * A fixed forward slash, used whatever the platform's own separator is.
   */
  String  FILE_SEPARATOR = "/";

  int FTP_SEND_ERROR = -1;

  String ROLBACKSTATUS = "com/RollbackStatus.properties";

  String LPROLLBACKSTATUSFLAG = "LPROLLBACKSTATUS";

  String TSROLLBACKSTATUSFLAG = "TSROLLBACKSTATUS";

  String OTHERS = "software/";

  /**
   * Built from OTHERS, so the value is "software/HNS"; AV_FOLDER works the same way and gives
   * "software/ADDVALUE".
   */
  String HNS_FOLDER = OTHERS + "HNS";

  String AV_FOLDER = OTHERS + "ADDVALUE";

  String SERVER_XML = "com/weldazo/update/resource/config/Server.xml";

  String MMI_VERSIONS_XML = "com/weldazo/config/MMIVersions.xml";

  String FTP_DETAILS = "com/weldazo/update/resource/config/HNSFTPDetails.properties";

  String FTP_IP = "IP";

  String FTP_PORT = "PORT";

  String FTP_USER = "USER";

  String FTP_PWD = "PWD";

  String FTP_SERVERPATH = "FTPSERVERPATH";

  String FIRSTRUN_DETAILS = "com/weldazo/update/resource/config/FirstrunStatus.properties";

  String FIRSTRUNSTATUS = "FIRSTRUNSTATUS";

  String SERVERURL_DETAILS = "com/weldazo/config/ServerURL.properties";

  /**
   * The update dialog opens this with FileInputStream and FileOutputStream, so it is resolved
   * against the working directory, and it rewrites the "Status" key here when the dialog closes.
   */
  String UPDATE_CONFIG = "com/weldazo/config/UpdateConfig.properties";

  String SERVER_URL = "UpdateServerURL";

  String COMPONENT_CONFIG = "com/weldazo/update/resource/config/ComponentOptInfo.properties";

  String STATIC_CONFIG = "com/weldazo/update/resource/config/StaticOptInfo.properties";

  String SOFTWARETYPE_LIST = "com/weldazo/config/SoftwareType.properties";

  String SYS_CONF_FILE_PATH = "com/weldazo/config/SysConfig.conf";

  String MMI_UPDATE_FILE_PATH = "com/weldazo/config/MMIUpdate.properties";

  String HNS_CONFIG = "com/weldazo/update/resource/config/HNSConfig.properties";

  /** Language code (e.g. "en") to the English language name sent to the update server. */
  String LANGUAGE_DISPLAY_FILEPATH = "com/weldazo/update/resource/config/LanguageDisplay.properties";

  /**
   * Unlike HNS_FOLDER and AV_FOLDER, this value ends in a slash: "software/FBB/".
   */
  String TERMINAL_SOFTWARE_PATH = OTHERS + "FBB/";

  /**
   * These suffixes begin with a slash, so they can be appended to a folder without a trailing one;
   * HNS_FOLDER + NEXT gives "software/HNS/next".
   */
  String NEXT = "/next";

  String CURRENT = "/current";

  String PREVIOUS = "/previous";

  String OLDPREVIOUS = "/oldprevious";

  /**
   * GREATER, LESS and EQUAL use 1, -1 and 0; ERROR (-2) and NERA_MODEL_MISMATCH (2) lie outside
   * that range, so none of the five values are equal.
   */
  int GREATER = 1;

  int LESS = -1;

  int EQUAL = 0;

  int ERROR = -2;

  int NERA_MODEL_MISMATCH = 2;

  String NONE = "none";

  String FILE_MISSING = "filemissing";

  String STR_ERROR = "error";

  String COMPONENTS = "components";
  String RELATIVE_COMPONENT = "relative_component";

  String RNAME = "name";

  String UPDATE_INFO = "update_info";

  String COMPONENT_NAME = "component-name";

  String COMPONENT = "component";

  String PARENT = "parent";

  String VERSION_NO = "version-number";

  String LANGUAGE_ID = "language-id";

  String SOFTWARE_NAME = "software-name";

  String RELEASE_DESC = "release-desc";

  String RELEASE_SIZE = "release-size";

  String PRE_VER = "prerequisite-version";

  String REQ_REBOOT = "require-reboot";

  String NA = "NA";

  String PATCH = "patch";

  String NAME = "name";

  String FALSE = "false";

  String WIN_NAME = "winname";

  /**
   * "os.name" is the standard Java system property key that holds the operating system name.
   */
  String OS_NAME = "os.name";

  String VERSION_INFO = "version-info";

  String OS = "os";

  String PART_OF = "part-of";

  String CURRENT_INSTALL = "current-install";

  String OLDPREVIOUS_INSTALL = "oldprevious-install";

  String PREVIOUS_INSTALL = "previous-install";

  String NEXT_INSTALL = "next-install";

  String INSTALLER_PATH = "installer-path";

  String IS_INSTALLED = "is-installed";

  String IS_DOWNLOADED = "is-downloaded";

  String COMPONENT_LIST = "com/weldazo/update/resource/config/ComponentList.properties";

  String OS_LIST = "com/weldazo/update/resource/config/OSList.properties";

  String UTBRANDNAME_LIST = "com/weldazo/update/resource/config/UTBrandNameList.properties";

  String LANGUAGE_LIST = "com/weldazo/update/resource/config/SuportedLanguageList.properties";

  String UPM = "UPM";

  String LAUNCHPAD = "FBB";

  String STR_OTHERS = "Others";

  String TCP_PEP = "TCP-PEP";

  String TERMINAL_SW = "TerminalSoftware";

  String NERA = "Nera";

  String TT = "TT";

  String HNS = "HNS";

  String ADDVALUE = "AddValue";

  /**
   * The XML declaration with utf-8 encoding; the quotes are escaped so they stay inside the Java
   * string.
   */
  String strXMLHeader = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

}
