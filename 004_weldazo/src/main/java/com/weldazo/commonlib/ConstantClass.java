/*
 * Holds the application's shared constants and its mutable run-time globals, all as static members
 * of one class that is never instantiated. Most members are String constants: terminal command
 * arguments, package-style paths to images, sounds and configuration files, and message texts. A
 * few members are int or float codes. Final paths built by concatenating ICON_PATH, imagePath or
 * SERVICES_LOGO_PATH are compile-time constants, so they are copied into every class that reads
 * them, and changing one means recompiling those classes. The non-final fields (fonts, insets,
 * flags and a few paths) are shared state that any class may overwrite at run time.
 */
package com.weldazo.commonlib;

import java.awt.Font;
import java.io.File;

/**
 * Declared final and given a private constructor, so it can be neither subclassed nor
 * instantiated, and every member is reached through the class name.
 */
public final class ConstantClass {

	private ConstantClass(){

	}

	/**
	 * This first flag is "0" and the next three are all "1", so a test on the value alone cannot
	 * tell those three apart.
	 */
	public static final String hcomp_Nera = "0";

	public static final String hcomp_AddValue = "1";

	public static final String hcomp_TT = "1";

	public static final String hcomp_HNS = "1";

	public static final String DCP = "0";
	
	/**
	 * Ends with a slash, so a file name can be appended directly, and it uses forward slashes
	 * whatever the platform.
	 */
	public static final String QOS_CONFIGURATION_FILE_PATH = "com/weldazo/cnm/resource/";

	public static final String PDPTYPE = "IP";

	// SIM Access command Types

	public static final String READ_BINARY = "176";

	/**
	 * READ_BINARY and GET_RESPONSE are the standard SIM instruction bytes written as decimal
	 * strings: 176 is 0xB0 (READ BINARY) and 192 is 0xC0 (GET RESPONSE).
	 */
	public static final String GET_RESPONSE = "192";

	public static final String DATA_COUNTER = "PS";

	public static final String CALL_COUNTER = "CS";

	public static final String USAGE_MODE = "0";

	public static final String EnableUnsolic = "2";

	public static final String RESET_MODE = "3";

	public static final String CGREG_MODE = "3";

	public static final String ISLEEP_MODE = "1";

	public static final String CMUX_MODE = "0";

	public static final String IBNOTIFY_CODE = "ALL";

	public static final String IBNOTIFY_STATUS = "1";

	public static final String CBC = "1";

	public static final String CMERMODE = "1";

	public static final String ITSGLUSER_MODE_ENABLE = "1";

	public static final String ITSGLUSER_MODE_DISABLE = "0";

	// for cs auto mode
	public static final String AUTO_CS_MODE_ENABLE = "CSA";

	public static final String AUTO_PS_MODE_ENABLE = "PSA";

	public static final String ISDN1 = "Isdn1";

	public static final String ISDN2 = "Isdn2";

	public static final String WLAN = "wlan";

	/**
	 * Ends with a slash, so every path built from it resolves under
	 * com/weldazo/gps/resource/image/. For example, transferImage becomes
	 * com/weldazo/gps/resource/image/Transfer_right.gif.
	 */
	public static final String imagePath = "com/weldazo/gps/resource/image/";

	/**
	 * image0 through image4 are bare file names without imagePath, so callers must prepend the
	 * folder. The index does not follow the file name: image0 is 5hns.gif, while image1 to image4
	 * are 1hns.gif to 4hns.gif.
	 */
	public static final String image0 = "5hns.gif";

	public static final String image1 = "1hns.gif";

	public static final String image2 = "2hns.gif";

	public static final String image3 = "3hns.gif";

	public static final String image4 = "4hns.gif";

	/**
	 * Unlike image0 to image4, this already includes imagePath and must not be prefixed again.
	 */
	public static final String transferImage = ConstantClass.imagePath + "Transfer_right.gif";

	/**
	 * Several file names here contain spaces, and they must match the resource names exactly,
	 * spaces included.
	 */
	public static final String image5 = ConstantClass.imagePath
			+ "Exit pointing available.gif";

	public static final String exitPointingUnavailable = ConstantClass.imagePath
			+ "Exit pointing unavailable.gif";

	/**
	 * changeLocation, clickHere and exitPointing carry no folder, so the caller supplies one.
	 */
	public static final String changeLocation = "changelocation.gif";

	public static final String clickHere = "clickhere.gif";

	public static final String exitPointing = "exitpointing.gif";

	public static final String EXPORT_SUCCESS = "Successfully exported contacts !";

	public static final String IMPORT_SUCCESS = "Succesfully imported contacts from file !";

	public static final String IMPORT_FAILURE = "Could not import contacts : Incorrect file format";

	public static final String EXPORT_OUTLOOK_FAILURE = "Cannot export outlook contacts to file";

	public static final String EXPORT_FILE_SUCCESS = "Succesfully exported contacts to file !";

	public static final String DISPLAY_FAILURE = "Sorry ! Cannot display screen";
	/**
	 * These are the phonebook storage identifiers used by the standard AT phonebook commands: "SM"
	 * selects the SIM's phonebook and "ME" the terminal's own memory.
	 */
	public static final String SIM = "SM";

	public static final String UT = "ME";

	public static final String OUTLOOK = "win";

	/**
	 * Type-of-address codes for a dialled number: 145 (0x91) marks an international number written
	 * with a leading plus, and 129 (0x81) marks a number without one.
	 */
	public static final String INTERNATIONAL_TYPE = "145";

	public static final String STANDARD_TYPE = "129";

	public static final String SAVE_IN_FILE = "file";

	public static final String SAVE_IN_SIM = "sim";

	/**
	 * Matches the text-mode status string the standard message-listing command reports for a
	 * stored message that has not been sent.
	 */
	public static final String STO_UNSENT = "STO UNSENT";

	// SMS validity period values
	public static final int VP_1_HOUR = 11;

	/**
	 * This is the relative validity-period byte, where values 0 to 143 mean (n+1)×5 minutes.
	 * VP_1_HOUR is 11, giving 12×5 = 60 minutes, and 71 gives 72×5 = 360 minutes, or six hours.
	 */
	public static final int VP_6_HOURS = 71;

	/**
	 * Values 144 to 167 mean 12 hours plus (n−143)×30 minutes, so 167 gives 12 h + 24×30 min = 24
	 * hours.
	 */
	public static final int VP_1_DAY = 167;

	/**
	 * Values 168 to 196 count days as n−166, so 173 is 7 days. Values 197 to 255 count weeks as
	 * n−192, so VP_MAX 255 is 63 weeks, the longest period the byte can express.
	 */
	public static final int VP_1_WEEK = 173;

	public static final int VP_MAX = 255;

	/**
	 * Ends with a comma, so appending CNMI_SRR_ON gives 2,1,1,1,0 and appending CNMI_SRR_OFF gives
	 * 2,1,1,0,0; the two differ only in the fourth of the five fields.
	 */
	public static final String CNMI_SETTINGS = "2,1,1,";

	public static final String CNMI_SRR_ON = "1,0";

	public static final String CNMI_SRR_OFF = "0,0";

	/**
	 * Each section below has five image variants (unavailable, unselected, rollover, active and
	 * active-rollover), as many as there are ICON_* state keys further down.
	 */
	public static final String REG_ICON_UNAVAIL = "com/weldazo/startup/resource/images/Reg_unavail.gif";

	public static final String REG_ICON = "com/weldazo/startup/resource/images/Reg_unsel.gif";

	public static final String REG_ROLL_ICON = "com/weldazo/startup/resource/images/Reg_roll.gif";

	public static final String REG_ACTIVE_ICON = "com/weldazo/startup/resource/images/Reg_active.gif";

	public static final String REG_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/Reg_active_roll.gif";

	public static final String UNREG_ICON = "com/weldazo/startup/resource/images/Unreg_unsel.gif";

	public static final String UNREG_ROLL_ICON = "com/weldazo/startup/resource/images/Unreg_roll.gif";

	public static final String UNREG_ACTIVE_ICON = "com/weldazo/startup/resource/images/Unreg_active.gif";

	public static final String UNREG_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/Unreg_active_roll.gif";

	// networking

	public static final String DATA_ICON_UNAVAIL = "com/weldazo/startup/resource/images/Data_unavail.gif";

	public static final String DATA_ICON = "com/weldazo/startup/resource/images/Data_unsel.gif";

	public static final String DATA_ROLL_ICON = "com/weldazo/startup/resource/images/Data_roll.gif";

	public static final String DATA_ACTIVE_ICON = "com/weldazo/startup/resource/images/Data_active.gif";

	public static final String DATA_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/Data_active_roll.gif";

	/**
	 * Data is the only section with a second set of five variants, the _EXPANDED paths, kept in
	 * separate Data_expanded_* files.
	 */
	public static final String DATA_ICON_EXPANDED = "com/weldazo/startup/resource/images/Data_expanded_unsel.gif";

	public static final String DATA_ICON_UNAVAIL_EXPANDED = "com/weldazo/startup/resource/images/Data_expanded_unavail.gif";

	public static final String DATA_ROLL_ICON_EXPANDED = "com/weldazo/startup/resource/images/Data_expanded_roll.gif";

	public static final String DATA_ACTIVE_ICON_EXPANDED = "com/weldazo/startup/resource/images/Data_expanded_active.gif";

	public static final String DATA_ACTIVE_ROLL_ICON_EXPANDED = "com/weldazo/startup/resource/images/Data_expanded_active_roll.gif";

	// terminal docs

	public static final String SMS_ICON_UNAVAIL = "com/weldazo/startup/resource/images/SMS_unavail.gif";

	public static final String SMS_ICON = "com/weldazo/startup/resource/images/SMS_unsel.gif";

	public static final String SMS_ROLL_ICON = "com/weldazo/startup/resource/images/SMS_roll.gif";

	public static final String SMS_ACTIVE_ICON = "com/weldazo/startup/resource/images/SMS_active.gif";

	public static final String SMS_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/SMS_active_roll.gif";

	public static final String CONTACTS_ICON_UNAVAIL = "com/weldazo/startup/resource/images/Con_unavail.gif";

	public static final String CONTACTS_ICON = "com/weldazo/startup/resource/images/Con_unsel.gif";

	public static final String CONTACTS_ROLL_ICON = "com/weldazo/startup/resource/images/Con_roll.gif";

	public static final String CONTACTS_ACTIVE_ICON = "com/weldazo/startup/resource/images/Con_active.gif";

	public static final String CONTACTS_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/Con_active_roll.gif";

	// telephony

	public static final String TEL_ICON_UNAVAIL = "com/weldazo/startup/resource/images/Tel_unavail.gif";

	public static final String TEL_ICON = "com/weldazo/startup/resource/images/Tel_unsel.gif";

	public static final String TEL_ROLL_ICON = "com/weldazo/startup/resource/images/Tel_roll.gif";

	public static final String TEL_ACTIVE_ICON = "com/weldazo/startup/resource/images/Tel_active.gif";

	public static final String TEL_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/Tel_active_roll.gif";

	// usage

	public static final String USAGE_ICON_UNAVAIL = "com/weldazo/startup/resource/images/Usage_unavail.gif";

	public static final String USAGE_ICON = "com/weldazo/startup/resource/images/Usage_unsel.gif";

	public static final String USAGE_ROLL_ICON = "com/weldazo/startup/resource/images/Usage_roll.gif";

	public static final String USAGE_ACTIVE_ICON = "com/weldazo/startup/resource/images/Usage_active.gif";

	public static final String USAGE_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/Usage_active_roll.gif";

	// services

	public static final String SERVICES_LOGO_PATH = "com/weldazo/startup/resource/images/services_logos/";

	/**
	 * Services images sit in their own services_logos folder and are built from
	 * SERVICES_LOGO_PATH, while the other sections spell their full paths literally.
	 */
	public static final String SERVICES_ICON_UNAVAILABLE = ConstantClass.SERVICES_LOGO_PATH
			+ "Gen_unavail.gif";

	public static final String SERVICES_ICON = ConstantClass.SERVICES_LOGO_PATH
			+ "Gen_unsel.gif";

	public static final String SERVICES_ROLL_ICON = ConstantClass.SERVICES_LOGO_PATH
			+ "Gen_roll.gif";

	public static final String SERVICES_ACTIVE_ICON = ConstantClass.SERVICES_LOGO_PATH
			+ "Gen_active.gif";

	public static final String SERVICES_ACTIVE_ROLL_ICON = ConstantClass.SERVICES_LOGO_PATH
			+ "Gen_active_roll.gif";

	// support

	public static String SUPPORT_ICON_UNAVAIL = "com/weldazo/startup/resource/images/Sup_unavail.gif";

	/**
	 * Unlike the other sections, the support paths are not final. Any class can reassign them, and
	 * readers get the current value rather than one inlined at compile time.
	 */
	public static String SUPPORT_ICON = "com/weldazo/startup/resource/images/Sup_unsel.gif";

	public static String SUPPORT_ROLL_ICON = "com/weldazo/startup/resource/images/Sup_roll.gif";

	public static String SUPPORT_ACTIVE_ICON = "com/weldazo/startup/resource/images/Sup_active.gif";

	public static String SUPPORT_ACTIVE_ROLL_ICON = "com/weldazo/startup/resource/images/Sup_active_roll.gif";

	/**
	 * Ends with a slash, so the concatenated paths below resolve directly; for example,
	 * INMARSAT_ICON becomes com/weldazo/startup/resource/images/Inmarsat.gif.
	 */
	public static final String ICON_PATH = "com/weldazo/startup/resource/images/";

	public static final String UTILICON_PATH = "com/weldazo/util/resource/";

	/**
	 * Not final, so it is computed when the class initializes and can be reassigned later. The
	 * upper-case .GIF extension must match the resource as written, because lookups inside a jar
	 * are case-sensitive.
	 */
	public static  String efax_buttonPATH = ConstantClass.UTILICON_PATH
			+ "efax_button_graphic.GIF";


	public static final String INMARSAT_ICON = ConstantClass.ICON_PATH
			+ "Inmarsat.gif";

	public static final String CFUN_MODE = "1";

	public static final String CFUN_PARAMETER = "1";

	/**
	 * These five state keys are compared as exact strings, so the spelling "availableRole" and
	 * "activeRole" must be kept wherever they are matched.
	 */
	public static final String ICON_UNAVAILABLE = "unavailable";

	public static final String ICON_AVAILABLE = "available";

	public static final String ICON_AVAILABLE_ROLL = "availableRole";

	public static final String ICON_ACTIVE = "active";

	public static final String ICON_ACTIVE_ROLL = "activeRole";

	/**
	 * Sizes are in pixels. The default frame is 638×525, and MIN_FRAME_* give 490×280. The control
	 * and status panels share the width 620, 18 less than the frame, and their heights add to 360.
	 */
	public static final int FRAME_WIDTH = 638;

	public static final int FRAME_HEIGHT = 525;

	public static final int CONTROL_PANEL_WIDTH = 620;

	public static final int CONTROL_PANEL_HEIGHT = 270;

	public static final int STATUS_PANEL_WIDTH = 620;

	public static final int STATUS_PANEL_HEIGHT = 90;

	public static final int MIN_FRAME_WIDTH = 490;

	public static final int MIN_FRAME_HEIGHT = 280;

	public static final int COMPONENT_PANEL_WIDTH = 605;

	/**
	 * The component panel is 15 pixels narrower and 10 pixels shorter than the control panel's
	 * 620×270.
	 */
	public static final int COMPONENT_PANEL_HEIGHT = 260;

	public static final String REGISTER = "register";

	public static final String DATA = "data";

	public static final String TELEPHONY = "telephony";

	public static final String USAGE = "usage";

	public static final String SERVICES = "services";

	public static final String SUPPORT = "support";

	public static final String SMS = "sms";

	/**
	 * Defaults; LaunchPadMain replaces them at start from the "Fonts" screen bundle. If Tahoma is
	 * not installed, the JDK falls back to the Dialog logical font.
	 */
	public static Font T1FONT = new Font("Tahoma", Font.PLAIN, 14);

	/**
	 * Sizes step down with the number: T1 is 14 points, T2 12, T3 11, T4 10 and T5 9, and each
	 * _BOLD variant shares its plain partner's size. Each field holds its own Font object, so
	 * reassigning one leaves the others unchanged.
	 */
	public static Font T2FONT = new Font("Tahoma", Font.PLAIN, 12);

	public static Font T2FONT_BOLD = new Font("Tahoma", Font.BOLD, 12);

	public static Font T3FONT = new Font("Tahoma", Font.PLAIN, 11);

	public static Font T3FONT_BOLD = new Font("Tahoma", Font.BOLD, 11);

	public static Font T4FONT = new Font("Tahoma", Font.PLAIN, 10);

	public static Font T5FONT = new Font("Tahoma", Font.PLAIN, 9);

	public static Font T5FONT_BOLD = new Font("Tahoma", Font.BOLD, 9);

	/**
	 * A single shared Insets whose top, left, bottom and right fields are public and mutable.
	 * Changing them on this object affects every holder of it, whereas assigning a new Insets to
	 * the field only affects readers from then on.
	 */
	public static java.awt.Insets toolbarInsets = new java.awt.Insets(0, 0, 0, 0);

	public static final String AUDIO_ON = ConstantClass.ICON_PATH
			+ "Audio_on.gif";

	public static final String AUDIO_OFF = ConstantClass.ICON_PATH
			+ "Audio_off.gif";

	public static final String MORE_ICON = ConstantClass.ICON_PATH
			+ "More_info.gif";

	public static final String MORE_ICON_MIN = ConstantClass.ICON_PATH
			+ "More_info_min.gif";

	public static final String BAT_CHARGING = ConstantClass.ICON_PATH
			+ "Bat_charging.gif";

	public static final String SEND_BUTTON = ConstantClass.ICON_PATH
			+ "Send_Button.gif";

	/**
	 * Built from imagePath, not ICON_PATH like its neighbours, so it resolves to
	 * com/weldazo/gps/resource/image/progress-bar.gif.
	 */
	public static final String Progress_POPUP = ConstantClass.imagePath
			+ "progress-bar.gif";

	public static final String BAT_NOT_CHARGING = ConstantClass.ICON_PATH
			+ "Bat_not_charging.gif";

	public static final String audioSignal = "com/weldazo/startup/resource/SIGNAL.WAV";

	public static final String startupAudio = "com/weldazo/startup/resource/Start.WAV";

	public static final String errorAudio = "com/weldazo/startup/resource/recycle.wav";

	public static final String errorIcon = ConstantClass.ICON_PATH
			+ "Error.gif";

	/**
	 * infoIcon points to Alert.gif. The Info.gif image is infoIcon2, and INFO_ICON further down
	 * resolves to the same path.
	 */
	public static final String infoIcon = ConstantClass.ICON_PATH + "Alert.gif";

	public static final String infoIcon2 = ConstantClass.ICON_PATH + "Info.gif";

	public static final String UTSEARCH_ICON = ConstantClass.ICON_PATH
			+ "Searching_term.gif";

	public static final String READY_ICON = ConstantClass.ICON_PATH
			+ "Ready.gif";

	public static final String POINT_ICON = ConstantClass.ICON_PATH
			+ "Point.gif";

	public static final String STANDARD_ICON = ConstantClass.ICON_PATH
			+ "Standard.gif";

	public static final String STREAMING_ICON = ConstantClass.ICON_PATH
			+ "Streaming.gif";

	public static final String NOUT_ICON = ConstantClass.ICON_PATH
			+ "No_term_con.gif";

	public static final String REGISTRING_ICON = ConstantClass.ICON_PATH
			+ "Registering.gif";

	public static final String RETRIEVINGSTATUS_ICON = ConstantClass.ICON_PATH
			+ "Retrieving_Status.gif";

	// GPS Exit Pointing related constants
	public static final String GPS_ACQUIRING = ConstantClass.ICON_PATH
			+ "GPS_acquiring.gif";

	public static final String GPS_VALID = ConstantClass.ICON_PATH
			+ "GPS_valid.gif";

	public static final String GPS_INVALID = ConstantClass.ICON_PATH
			+ "GPS_invalid.gif";

	public static final String GPS_ERROR = ConstantClass.ICON_PATH
			+ "GPS_error.gif";

	public static final String GPS_FREE = ConstantClass.ICON_PATH
			+ "GPS_free.gif";

	public static final String TEMP_ICON = ConstantClass.ICON_PATH + "hot.gif";

	public static final String SMALL_ALERT_ICON = ConstantClass.ICON_PATH
			+ "Alert_small.gif";

	public static final String INFO_ICON = ConstantClass.ICON_PATH + "Info.gif";

	public static final String REGISTER_POPUP = ConstantClass.imagePath
			+ "Registering-popup.gif";

	public static final String ADDVALUE_ICON = ConstantClass.ICON_PATH
			+ "Addvalue.gif";

	public static final String HUGHES_ICON = ConstantClass.ICON_PATH
			+ "Hughes.gif";

	public static final String JRC_ICON = ConstantClass.ICON_PATH + "JRC.gif";

	public static final String NERA_ICON = ConstantClass.ICON_PATH
			+ "Thrane.gif";

	public static final String THRANE_ICON = ConstantClass.ICON_PATH
			+ "Thrane.gif";

	public static final String diconnectButtnEnb = ConstantClass.imagePath
			+ "Disconnect_available.gif";

	public static final String diconnectButtnDis = ConstantClass.imagePath
			+ "Disconnect_unavailable.gif";

	public static final String acquiringGPS = ConstantClass.imagePath
			+ "Acquiring GPS fix.gif";

	public static final String inSession = ConstantClass.imagePath
			+ "In session.gif";

	public static final String tele = "com/weldazo/cnm/resource/image/telephone.gif";

	/**
	 * The fields sms and data differ from the section keys SMS and DATA only in case. These two
	 * hold image paths, while those hold the plain words "sms" and "data".
	 */
	public static final String sms = "com/weldazo/cnm/resource/image/Ready SMS.gif";

	public static final String data = "com/weldazo/cnm/resource/image/Ready data.gif";

	public static final String systemready = ConstantClass.imagePath
			+ "System OK_Ready.gif";

	public static final String mapImage = ConstantClass.imagePath
			+ "BaseMap.png";

	public static final String indicator = ConstantClass.imagePath
			+ "Black_ball.gif";

	public static final String indicatorRegistration = ConstantClass.imagePath
			+ "Black_ball_animated.gif";

	public static final String satImage = ConstantClass.imagePath + "sat.gif";

	public static final String pointingMode = ConstantClass.imagePath
			+ "pointing mode.gif";

	public static final String loadingImage = ConstantClass.imagePath
			+ "loading.gif";

	public static final String shutdownAudio = "com/weldazo/sht/resource/sound/ringout.wav";

	/**
	 * Six thresholds in ascending order, with level 0 the lowest, from 350 up to 45000. They are
	 * declared as float, so they compare with float values without a cast.
	 */
	public static final float sampleRateLevel_0 = 350;

	public static final float sampleRateLevel_1 = 8000;

	public static final float sampleRateLevel_2 = 15000;

	public static final float sampleRateLevel_3 = 25000;

	public static final float sampleRateLevel_4 = 35000;

	public static final float sampleRateLevel_5 = 45000;

	public static final int threadSleep = 1000;

	public static final String errorStatus = "ERROR";

	public static final String fatalStatus = "FATAL";

	public static final String infoStatus = "INFO";

	public static final String helpPath = "com/weldazo/help/Start up.html";

	public static final String helpIDPath = "com/weldazo/commonlib/HelpID.ini";

	/**
	 * Has no file extension, unlike helpIDPath, so a caller appends or resolves one itself.
	 */
	public static final String ActionPath = "com/weldazo/commonlib/Action";

	public static final String urlProfile = "www.inmarsat.com";

	public static final String AV = "AddValue";
	public static final String TT = "TT";
	public static final String HNS = "Hughes 9201";
	public static final String TCP_Accelerator ="TCP accelerator";

	public static final String peppath = "com/weldazo/pep/resource/";
	/**
	 * Lengths are kept as text and not final, so readers must parse them and may see values
	 * replaced at run time.
	 */
	public static String strNumberLength = "15";
	public static String strNameLength = "16";

	public static String strIasynchEvent = "2";

	/**
	 * Both stay false until some other class sets them.
	 */
	public static boolean supportUT = false;
	public static boolean supportSIM = false ;

	public static boolean m_transferClicked = false;
	public static boolean m_newClicked = false;
	public static boolean m_editClicked = false;

	public static String physicalInterface = "";

	// call states
	public static final int CALLWAITINGINPUT = 0;
	/**
	 * Call-state codes run 0 to 8 and then 10, with 9 taken by OUTCALLWAITINGINPUT further down,
	 * so all eleven codes are distinct.
	 */
	public static final int CALLHOLD = 1;
	public static final int CALLMUTE = 2;
	public static final int CALLHANGUP = 3;
	public static final int CALLINCONFERENCE = 4;
	public static final int CALLACCEPT = 5;
	public static final int CALLREJECT = 6;
	public static final int CALLREPLACE = 7;
	public static final int CALLACTIVE = 8;
	public static final int DIALLEDDIGITS = 10;

	public static boolean IPChangeFlag = false;

	public static final String m_strVMnum = "00870772001899";

	public static final int OUTCALLWAITINGINPUT = 9;

	/**
	 * <LAN> is a token to be replaced before loading; a language code such as en would give
	 * com/weldazo/menu/MenuProfile_en.xml.
	 */
	public static final String RS_MENU_PROFILE_PKG_PATH = "com/weldazo/menu/MenuProfile_<LAN>.xml";
	public final static String RS_UT_MAPPING_FILE_PKG_PATH = "com/weldazo/utprofiles/mapping/UTMapping.xml";
	public final static String RS_UT_PROFILE_BASE_PKG_PATH = "com/weldazo/utprofiles/";

	/**
	 * <UT_NAME> is replaced in the same way. The timeout path further down uses a doubled
	 * <<BRAND_NAME>> token instead, so any substitution must match each token exactly as written.
	 */
	public final static String RS_CMD_SEQUENCE_PKG_PATH ="com/weldazo/config/<UT_NAME>-command-sequences.xml";

	public final static  String RS_SYS_CONFIG_FILE_PKG_PATH="com/weldazo/config/SysConfig.conf" ;
	public final static String RS_FACILITY_MAPPER_PKG_PATH =
		"com/weldazo/security/resource/FacilityMapper_<LAN>.properties";

	public static final String RS_SESSION_CONFIG_PKG_PATH ="com\\weldazo\\config\\UserSession.conf";

	/**
	 * File.separator is not a compile-time constant, so this field and RS_USER_PROFILE_BASE_PATH
	 * are set when the class initializes and are read from here rather than inlined.
	 */
	public final static String fileSeperator = java.io.File.separator;

	public final static String RS_USER_PROFILE_BASE_PKG_PATH ="com/weldazo/userprofiles/";

	public final static String RS_USER_PROFILE_BASE_PATH = "com" +fileSeperator+"weldazo"
			+ fileSeperator + "userprofiles";

	public final static String RS_CMD_HANDSHAKE_SEQUENCE_PKG_PATH = "com/weldazo/config/UTDiscovery-command-sequence.xml";

	public final static String CMD_SEQ_DISCOVER_UT = "handshake";

	public static final String CONTACTS = "Contacts";

	public final static String CMD_SEQ_STARTUP_PREPIN_AUTH = "startup_pre_sim_auth";

	public final static String RS_CMD_SET_SIMPIN = "simpin_auth";

	public final static String CMD_SEQ_STARTUP_BATTERY_STRENGTH = "get_battery_strength";

	public final static String RS_BRANDLIST_PROPERTIES_PKG_PATH = "com/weldazo/config/UTBrandNameList.properties";
	public final static String RS_INTERFACELIST_PROPERTIES_PKG_PATH = "com/weldazo/config/InterfaceList.properties";
	public final static String CMD_SEQ_ENABLE_UNSOLICS ="enable_unsolics";
	public final static String CMD_SEQ_ENABLE_UNSOLICS_FOR_GPS ="enable_gps_unsolics";
	public final static String CMD_SEQ_START_EXIT_POINTING="start_exit_pointing";
	public final static String CMD_SEQ_GET_GPS_INFO="get_gps_info";
	public final static String CMD_SEQ_END_EXIT_POINTING="end_exit_pointing";
	/**
	 * These are mutable state despite their upper-case names. As plain static fields that are not
	 * volatile, a write on one thread is not guaranteed to be visible on another without other
	 * synchronization.
	 */
	public static int CONNECTION_CLOSED_FOR_MODE_CHANGE=0;
	public static boolean PUBLIC_IP_ASSIGNED=true;
	public static boolean DATA_CONNECTION_CLOSED_WHILE_CHANGING_MODE =false ;
	public static boolean REG_CLICKED = false;

	/**
	 * CONTACTS ("Contacts") and Contacts ("contacts") differ only in case, so each comparison must
	 * use the matching one.
	 */
	public final static String Contacts = "contacts";

	public static final String RS_CMD_GET_SIGNAL_STRENGTH ="get_signal_strength";

	public final static String CMD_SEQ_TERMINAL_LOG_FILE_LIST = "list_terminal_log_files";

	public final static String CMD_SEQ_CLEAR_TERMINAL_LOG_FILE = "clear_terminal_log_file";

	public final static String CMD_SEQ_GET_TERMINAL_LOG_FILE = "display_terminal_log_file";

	public static final String CMD_SEQ_REBOOT_UT = "reboot_ut";

	/**
	 * Command that returns the current network registration status.
	 */
	public final static String CMD_SEQ_GET_REGISTRATION_STATUS = "get_registration_status";

	/**
	 * Location of the file containing all the mapping between the MMIErrorCodes and the resource bundles for title and
	 * message for error messages
	 */
	public static final String RS_MMI_ERROR_MAPPING_PKG_PATH = "com/weldazo/messaging/resource/MMIErrorMapping.properties";

	/**
	 * Location of the file containing the timeout values.
	 */
	public static final String RS_TIMEOUT_PROPERTIES_PKG_PATH = "com/weldazo/config/<<BRAND_NAME>>-Timeout.properties";

	/** command for logging test strings to the trace files */
	public static final String RS_CMD_TEST_LOG = "log_test";

	// Run-time state set during start-up and by the terminal layer.
	public static boolean singleUser = true;
	/**
	 * This flag and the ones after it start false; singleUser, just above, is the only one in this
	 * group that starts true.
	 */
	public static boolean STARTUP_PROCESS_END = false;
	public static boolean isCachingON = false;
	public static boolean isNatSupported = false;
	public static boolean bIsIHIPADDRSupported = false;
	public static boolean bIsMACHandshakeDone = false;
	public static boolean HeartBeat_Check_for_JDUN = false;
	public static boolean Check_IMETER_unsolic = false;
	public static boolean UNDEFINE_PDPID = false;
	public static boolean STARTUP_DATA_QUERY = false;
	public static boolean bDataIconClicked = false;

	/**
	 * These hold their defaults until start-up code replaces them. ACAMODE keeps a number as text.
	 */
	public static String strlanguageCode = "en";
	public static String numberOfHops = "";
	public static String DEF_ADOBE_PATH = "";
	public static String ACAMODE = "0";

	/** Battery type when the terminal reports none; differs from the real types 0 and 1. */
	public static final int CBC_NOBATTERYTYPE_AV = -1;

	// Installer files, relative to the working directory; all optional.
	public static final String Install4J_PRE_JRE_PATH = ".install4j/pref_jre.cfg";
	public static final String Install4J_JRE_PATH = ".install4j/inst_jre.cfg";
	public static final String Install4J_INSTALLATION_LOG = ".install4j/installation.log";
	/** Properties file with key InstallationPath. */
	public static final String WIN_HELP_FILE_PATH = "com/weldazo/config/InstallPath.properties";
	/** Folder for the help PDF files; ends with a separator. */
	public static final String WIN_HELP_PATH = "com/weldazo/help/";

	/** Writable properties file, key isCaching. */
	public static final String SMSCACHING_FILEPATH = "com/weldazo/config/SMSCaching.properties";
	/** Without the ".properties" extension. */
	public static final String CustomCityInfoPath = "com/weldazo/resourcemgt/screen/CustomCityInfo";
	/** File-system path (relative to the working directory), key UnsolicCommandsList. */
	public static final String UNSOLIC_COMMANDS_LIST = "com/weldazo/config/UnsolicCommands.properties";

	/**
	 * Resolves to the same path as SUPPORT_ICON, but it is final and built from ICON_PATH, so it
	 * is inlined and stays the same even if SUPPORT_ICON is reassigned.
	 */
	public static final String SUPPORT_UNSEL_ICON = ConstantClass.ICON_PATH + "Sup_unsel.gif";
	/**
	 * These are the rollover variants of MORE_ICON and MORE_ICON_MIN, found in the same folder
	 * with _roll added before the extension.
	 */
	public static final String highlighted_MoreIcon = ConstantClass.ICON_PATH + "More_info_roll.gif";
	public static final String highlighted_MinIcon = ConstantClass.ICON_PATH + "More_info_min_roll.gif";

	/**
	 * The status texts below repeat the "GPS: " prefix literally rather than concatenating GPS.
	 * GPS plus "Ready" equals GPS_Ready today, but changing GPS would not change the others.
	 */
	public static final String GPS = "GPS: ";
	public static final String GPS_Ready = "GPS: Ready";
	public static final String GPS_Acquring = "GPS: Acquiring";
	public static final String GPS_Undetermined = "GPS: Undetermined";
	public static final String GPS_Barred = "GPS: Barred";
	public static final String GPS_NotAvailable = "GPS: Not available";


}
