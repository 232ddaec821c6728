/*
 * Coordinates the terminal's network registration and pointing-mode state between the shared
 * GPSDataModel and the status zone, toolbar, menu, launch tab and launch pad UI. Commands go out
 * by name through the ActionManager. The CREG, IGPS and IPOINT unsolicited handlers read the first
 * value of the mapped response and store it in the model. They then switch the UI between pointing
 * mode, attempting registration and registered. Static helpers check whether a GPS fix time is
 * more than 60 minutes behind the system clock and open a warning dialog when it is.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.ui.GPSDialog;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationAnimationUI;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.event.AttemptingRegistrationThread;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.AttemptRegistrationDialog;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.toolbar.action.RegisterAction;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.ut.UTDetails;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * This class holds all GPS related functionality
 */
public class GPSManager {

	// Instance of GPSManager class
	private static GPSManager manager = null;
	
	/**
	 * Cached registration flag: getRegistrationStatus writes it from the CREG value, and
	 * updateUIForIPoint always resets it to false.
	 */
	private boolean m_bRegistered = false;
	
	//Checks the age of the GPS fix acquired
	public static boolean isGPSFixOld  = false;
	
	/**
	 * Both singletons are taken once when the manager is built and reused by every method.
	 */
	private LaunchPadUI launchPadUI = LaunchPadUI.getLaunchPadUI();
	
	private GPSDataModel dataModel = GPSDataModel.getGPSDataModel();
	
	//get instance for GPSManager class
	public static GPSManager getManager() {
		// The instance is created on the first call, and each later call returns that same one.
		if (manager == null) {
			manager = new GPSManager();
		}
		return manager;
	}
	
	private GPSManager() {
	}

	
	public void enableUnsolicsForNetworkRegistration() {
		// The CREG-set flag is stored as 1 in the model before the command is sent.
		setCREGSetStatus(1);
		processRequest("enable_registration_unsolics");
	}
	
	public void endExitPoiting() {
		System.out.println("GPSManager.endExitPoiting()");
		// The model is preset to 1 before exit_pointing is sent. The value read back is whatever
		// the model holds after performAction returns, so if nothing changed it, the
		// attempting-registration branch runs.
		setExitPointinStatus(1);
        processRequest("exit_pointing");
        int n = manager.getExitPointingStatus();
        System.out.println("GPSManager.endExitPoiting() Exit pointing status="+n);
        // Any status other than 0 or 1 leaves the UI unchanged.
        switch (n) {
        // Case : Status is 0  then Pointing Mode else Attempting registration
        case 0:
        	System.out.println("GPSManager.endExitPoiting()--- Ponting mode");
        	setPointingModeUIStatus();
        	RegisterAction.getRegisterAction().setEnabled(true);
        	break;
        case 1:
        	System.out.println("GPSManager.endExitPoiting()---- Attempt Registration");
        	StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Registering.gif",launchPadUI.getLabelForLaunchpad("stsattemptreg"));
        	RegistrationAnimationUI.getRegistrationAnimationUI().setVisible(true);
        	RegisterAction.getRegisterAction().setEnabled(false);
        	AttemptingRegistrationThread.getInstance().initialize();
      	break;
        }
	}

	public int getCREGStatus() {
		// Requests the CREG status and returns the value stored in the GPS data model
		processRequest("get_registration_status");
		return dataModel.getCREGStatus();	
	}

	public int getExitPointingStatus() {
		return dataModel.getExitPointingStatus();
	}

	//Builds the GPS information text from the GPS model
	public String getGPSInformation() {

		// Builds an HTML label, e.g. "<html>GPS: Acquiring, Allowed, <time> <date></html>". Time
		// and date are appended as the model returns them.
		StringBuffer sb = new StringBuffer("<html>GPS: ");
		String gpsType = dataModel.getGpsType().toString();
		String gpsStatus = dataModel.getGpsStatus().toString();

		// An enum name with a leading underscore loses it before the comparisons below and before
		// display.
		if (gpsType.startsWith("_")) {
			gpsType = gpsType.substring(1);
		}

		// Known constants get capitalised display words; any other value keeps its enum name text.
		if (GPSDataModel.GpsType.ACQUIRING.toString().equalsIgnoreCase(gpsType)) {
			gpsType = "Acquiring";
		} else if (GPSDataModel.GpsType.STORED.toString().equalsIgnoreCase(gpsType)) {
			gpsType = "Stored";
		} 

		if (GPSDataModel.GpsStatus.UNDETERMINED.toString().equalsIgnoreCase(gpsStatus)) {
			gpsStatus = "Undetermined";
		} else if (GPSDataModel.GpsStatus.ALLOWED.toString().equalsIgnoreCase(gpsStatus)) {
			gpsStatus = "Allowed";
		} else if (GPSDataModel.GpsStatus.BARRED.toString().equalsIgnoreCase(gpsStatus)) {
			gpsStatus = "Barred";
		}
		
		sb.append(gpsType).append(", ");
		sb.append(gpsStatus).append(", ");
		sb.append(dataModel.getGpsTime()).append(" ");
		sb.append(dataModel.getGpsDate()).append("</html>");

		return sb.toString();
	}
	
	public GPSDataModel.GpsType getGpsType() {
		return dataModel.getGpsType();
	}
	
	//For Lat Long in StringFormat
	public String getLatLongInfo() {
		String gpsInfo = null;
		// Status is checked before type, so a fix that is both barred and acquiring yields "GPS:
		// Barred".
		if (GPSDataModel.GpsStatus.UNDETERMINED.equals(getGpsStatus())) {

			gpsInfo = "GPS: Undetermined";
		} else if (GPSDataModel.GpsStatus.BARRED.equals(getGpsStatus())) {

			gpsInfo = "GPS: Barred";
		} else if (GPSDataModel.GpsType.ACQUIRING.equals(getGpsType())) {

			gpsInfo = "GPS: Acquiring";
		} else {

			// Get the Latitude and Longitude from the useful class

			DiagnosticReportHelper daiagnosticReportHelper = new DiagnosticReportHelper();

			// Only reached when the status is neither undetermined nor barred and the type is not
			// acquiring.
			String Latitude = daiagnosticReportHelper.FormatLatitude(dataModel.getLatitude());

			String Longitude = daiagnosticReportHelper.FormatLongitude(dataModel.getLongitude());

		gpsInfo = "GPS: " + Latitude + ", " + Longitude;
		}

		return gpsInfo;
	}
	//If UT is registered to Network or not 
	public boolean getRegistrationStatus() {
		boolean isRegister;
		// A stored CREG value of -1 triggers a fresh status request before the test.
		if (dataModel.getCREGStatus() == -1) {
			getCREGStatus();
		}
		// Only CREG values 1 and 5 count as registered. Every other value, including a -1 the
		// request did not replace, means not registered.
		if(dataModel.getCREGStatus() == 1 || dataModel.getCREGStatus() == 5){
			isRegister = true;
		}else{
			//UT is not registered
			isRegister = false;
		}
		setRegistered(isRegister);
		return isRegister;
	}
	
	//returns whether UT is registered (false means pointing mode)
		public boolean isRegistered() {
			return m_bRegistered;
		}
		
		
		//If True UT is registered else Pointing mode
		public void setRegistered(boolean flag) {
			this.m_bRegistered = flag;
		}
		public void getSignalStrength(){
			this.processRequest("get_signal_strength");
		}


	/**
	 * Every command in this class is dispatched by its string name; the result comes back through
	 * the model or the unsolic handlers.
	 */
	private void processRequest(String command) {
		ActionManager.getActionManager().performAction(command);
	}

	//Sets the registration status of the UT
	public void setCREGStatus(int nCREGStatus) {
		this.dataModel.setCREGStatus(nCREGStatus);
	}

	//Sets the exit pointing status
	public void setExitPointinStatus(int nExitPointingStatus) {
		this.dataModel.setExitPointingStatus(nExitPointingStatus);
	}

	//Start Exit pointing Call
	public void startExitPoiting() {
		System.out.println("GPSManager.startExitPoiting()");
		if (UTDetails.getDetails().isPointingModeSupport()) {
			System.out.println("GPSManager.startExitPoiting()---- Poniting supported"); 
			ActionManager.getActionManager().performAction("read_IPOINT_status");
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Point.gif",LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stspointingmode"));
			RegisterAction.getRegisterAction().setEnabled(true);
		} else {
			System.out.println("GPSManager.startExitPoiting()---- Poniting NOT supported"); 
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Registering.gif",LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsattemptreg"));
		}
		
	}

	//UpdateUI for CREG when unsolic comes up
	public void updateForCREGUnsolic() {
		// The first response element is trimmed and parsed. A non-numeric value throws
		// NumberFormatException, and an empty list throws IndexOutOfBoundsException.
		ArrayList l = UnsolicManager.getFactory().getMapResponse(
				"CREG");
		String s = ((String) l.get(0)).trim();
		int nCREGStatus = Integer.parseInt(s);
		updateStatusForCREG(nCREGStatus);
	}
	//Check for registration status
	public void updateStatusForCREG(int status) {
		// The CREG value is stored as both the exit pointing status and the CREG status.
		// getRegistrationStatus then refreshes the cached flag from it, with no new request unless
		// the value is -1.
		setExitPointinStatus(status);
		dataModel.setCREGStatus(status);
		getManager().getRegistrationStatus();
		System.out.println("GPSManager.updateForCREGUnsolic() CREG status="+status);
		// The combo box and register button are enabled for every status, before the switch.
		PointingMainUI.m_ComboBox.setEnabled(true);
		PointingMainUI.m_RegisterNetworkButton.setEnabled(true);
		// Values 0, 2, 3 and 4 mean not registered, and 1 and 5 mean registered. Any other value
		// only reaches the final PointingMainUI update.
		switch (status) {
		// Case : not registered
		case 0:
		case 2:
		case 3:
		case 4:
			// displays pointing mode, UT is not in network
			String pointingModeText = "";
			try {
				pointingModeText = MessageController.getMessage("GPS_0004");
			} catch (NullCodeException e) {
				e.printStackTrace();
			} catch (InvalidKeyException e) {
				e.printStackTrace();
			} catch (ResourceFileNotFoundException e) {
				e.printStackTrace();
			}
			
			// Without pointing support and while acquiring, registration stays disabled and the
			// GPS bar chart is shown. Otherwise updateUIForIPoint picks the UI from the status
			// just stored: 0 shows pointing mode, and 2, 3 or 4 match neither of its cases.
			if(!UTDetails.getDetails().isPointingModeSupport() && getManager().getGpsType().equals(GPSDataModel.GpsType.ACQUIRING)){
				System.err.println("GpsType.ACQUIRING");
				RegisterAction.getRegisterAction().setEnabled(false);
				StatusZoneUI.getStatusZoneUI().updateUIForGPSBarChart();
				ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(false);
			}else{
				StatusZoneUI.updateHomeForMap(true);
				System.out.println("stspointingmode");
				RegisterAction.getRegisterAction().setEnabled(true);
				
				ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(true);
				getManager().updateUIForIPoint();
			}
			// In every not-registered case the signal display is turned off, all connections are
			// reported closed and the launch tab is told the UT detached.
			LaunchPadUI.getLaunchPadUI().updateSignalStrengthForBrickDisply(false);
			ConnectionManager.newInstance().notifyAllConnectionsClosed();
			LaunchTab.getLaunchTab().notifyUTDetached();
			break;
		// Case : registered
		case 5:
		case 1:
			// Registered: the registration dialog and animation are closed, the ready status is
			// shown, data connect is offered and auto background connections start.
			AttemptRegistrationDialog.getAttemptRegistrationDialog().dispose();
			// displays idle message with ready image and ready message, UT is not in pointing mode, it is in network
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Ready.gif",launchPadUI.getLabelForLaunchpad("stsregistered"));
			StatusZoneUI.getStatusZoneUI().updateUIToRemoveHelpButton();
			RegisterAction.getRegisterAction().setEnabled(false);
			StatusZoneUI.updateHomeForMap(false);
			CNMServiceManager.getCNMServiceManagerInstance().setMyDataConnectionOpened(false);
			ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);
			RegistrationAnimationUI.getRegistrationAnimationUI().dispose();
			System.out.println("Registered - disable combo Box");
			// This getRegistrationStatus call inside the print also rewrites the cached flag.
			System.out.println("In creg event handler already exit pointing tttttttttttttttttt"+getRegistrationStatus());
			LaunchTab.getLaunchTab().refreshIcons();
			LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
			ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available");
			LaunchPadUI.getLaunchPadUI().updateSignalStrengthForBrickDisply(true);
			LaunchPadUI.getLaunchPadUI();
			LaunchPadUI.updateUI();
			
			ConnectionManager.newInstance().startAutoBackground();
			break;
			}
		
		// Runs after the switch for every status, matched or not.
		PointingMainUI.updateForIGPSUnsolic();

	}

	//Update GPS Status icons in Launch pad
	public void updateForIGPSUnsolic() {
		ArrayList l = UnsolicManager.getFactory().getMapResponse(
				"IGPS");
		String s = ((String) l.get(0)).trim();
		// The raw IGPS text is stored in the model first, so getGPSInformation below formats the
		// new values.
		dataModel.setGpsInformation(s);
		LaunchPadModel.getLaunchPadModel().setGpsInfoString(this.getGPSInformation());
		StatusZoneUI.getStatusZoneUI().updateUIForGPSInfo();
		PointingMainUI.updateForIGPSUnsolic();
	}

	//update ui for Pointing Status for UT
	//Unsolic comes up for IPOINT
	public void updateForIPointUnsolic() {
		ArrayList l = UnsolicManager.getFactory().getMapResponse(
				"IPOINT");
		// A first value of "EXIT" gets "1" inserted before it at index 0, so it parses as status 1
		// (attempting registration).
		if(((String) l.get(0)).equalsIgnoreCase("EXIT")){
			l.add(0, "1");
		}
		String s = ((String) l.get(0)).trim();
		int nExitPointingStatus = Integer.parseInt(s);
		dataModel.setExitPointingStatus(nExitPointingStatus);
		updateUIForIPoint();
	}
	
	public GPSDataModel.GpsStatus getGpsStatus(){
		return dataModel.getGpsStatus();
	}
	
	//update UI for 1. pointing mode 2. Attempt Registration
	public void updateUIForIPoint() {
		System.out.println("GPSManager.updateUIForIPoint()");
		// Reads the status the caller stored in the model just before this call.
		int n = manager.getExitPointingStatus();
		System.out.println("GPSManager.updateUIForIPoint() Pointing Status="+n);
		// Any IPOINT update first marks the UT unregistered and detached, whatever the status.
		getManager().setRegistered(false);
		LaunchTab.getLaunchTab().notifyUTDetached();
	    switch (n) {
        // Case : UT is in pointing mode
        case 0:
            // Displays pointing mode in Status Zone
        	setPointingModeUIStatus();
        	// The menu entry is looked up by its label and may be absent, so it is null-checked
        	// each time.
        	if(MenuZoneUI.menus.get("Register with network") != null){
     			 MenuZoneUI.menus.get("Register with network").setEnabled(true);
     		}
        	ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(true);
            break;

        // Case : UT is in Attempting registration state
        case 1:
        	// Attempting registration: the menu entry and toolbar button are disabled while
        	// AttemptingRegistrationThread is initialised.
        	StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Registering.gif",launchPadUI.getLabelForLaunchpad("stsattemptreg"));
        	if(MenuZoneUI.menus.get("Register with network") != null){
    			 MenuZoneUI.menus.get("Register with network").setEnabled(false);
    		}
        	AttemptingRegistrationThread.getInstance().initialize();
        	ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(false);
        	break;
        }
	}
	//Set Pointing mode UI status
	public static void setPointingModeUIStatus(){
		
		// With pointing support, the point image and message GPS_0004 are shown; a lookup failure
		// is printed and the status text is left as it was. Without support, attempting
		// registration is shown instead.
		if(UTDetails.getDetails().isPointingModeSupport()) {
  			System.out.println("GPSManager.setPointingModeUIStatus()"); 
  			try {
				String pointingModeText = MessageController.getMessage("GPS_0004");
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Point.gif",pointingModeText);
				
	            if(MenuZoneUI.menus.get("Register with network") != null){
         			 MenuZoneUI.menus.get("Register with network").setEnabled(true);
         		}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
  			System.out.println("GPSManager.startExitPoiting()---- Poniting NOT supported"); 
  			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Registering.gif",LaunchPadUI.getLaunchPadUI().getLabelForLaunchpad("stsattemptreg"));
  		}
         
	}
	//Requests the current IPOINT status
	public void updateStatusForIPOINT() {
		System.out.println("GPSManager.updateStatusForIPOINT()");
		ActionManager.getActionManager().performAction("read_IPOINT_status");
	}

	public void initiateNetworkAttach() {
		processRequest("attach_network");
	}

	/**
	 * Works like endExitPoiting but with a caller-chosen preset status, and without the animation
	 * or the registration thread.
	 */
	private void setPointingMode(int n) {
		setExitPointinStatus(n);
        processRequest("exit_pointing");
        int pingMode = manager.getExitPointingStatus();
        System.out.println("GPSManager.startExitPoiting() Start exit pointing="+pingMode);
        switch (pingMode) {
        // Case : Status is 0  then Pointing Mode else Attempting registration
        case 0:
        	setPointingModeUIStatus();
        	RegisterAction.getRegisterAction().setEnabled(true);
        	break;
        case 1:
        	StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Registering.gif",launchPadUI.getLabelForLaunchpad("stsattemptreg"));
        	RegisterAction.getRegisterAction().setEnabled(false);
         	break;
    }
	}

	//Sets the set CREG status
	public void setCREGSetStatus(int flag) {
		this.dataModel.setCREGSetStatus(flag);
	}

	
	/**
	 *GPS Fix Age check
	 */
	public static boolean checkAgeOfGPSFix(String fixtime) {

		System.out.println("GPSManager.checkAgeOfGPSFix()");

		// Local result; the static field of the same name is not touched here.
		boolean isGPSFixOld = false;

		// One leading and one trailing double quote are stripped; fixtime must be non-null.
		String gpsTime = removeQuotesFromDate(fixtime);	

		if (gpsTime.equals("") || gpsTime == null)
			return isGPSFixOld;

		// The dialog opens only when the fix is judged older than 60 minutes.
		isGPSFixOld = isGPSFixOld(gpsTime);
		if (isGPSFixOld) {
			new GPSDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		}
		return isGPSFixOld;
	}

	private static String removeQuotesFromDate(String input) {

		// Each end is checked separately, so a value quoted on one side only is also handled.
		if (input.startsWith("\"")) {
			input = input.substring(1, input.length());
		}
		if (input.endsWith("\"")) {
			input = input.substring(0, input.length() - 1);
		}
		return input;
	}

	/**
	 * Static state holding the last input and result, shared by every call.
	 */
	private static boolean isDifference =false;
	private static String timeAndDate=" ";

	//Check age of GPS Fix
	//difference of more than 60 min
	public static boolean isGPSFixOld(String date){
		
		 
		timeAndDate =  date;

		//Get Current system time
		String timezone = Calendar.getInstance().getTimeZone().getID();
		TimeZone timeZone = TimeZone.getDefault();
		timeZone.setID(timezone);
		Calendar ca = Calendar.getInstance(timeZone);
		java.util.Date currentTime = ca.getTime();
		// Current time in milliseconds since the epoch.
		long currentMilliTime = currentTime.getTime();

//Get the date and time from GPS
		SimpleDateFormat myFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		// The pattern is yy/MM/dd HH:mm:ss, parsed from index 0. Text that does not match yields
		// null instead of throwing.
		java.util.Date parse = myFormat.parse(timeAndDate, new ParsePosition(0));

///calculate the difference between the GPS fix time and the System time.
		long differenceInMin =0;
		long GPSTimeNb =0 ;
		// If parsing failed, the GPS time stays 0, so the difference counts minutes since the
		// epoch and the fix is reported old.
		if(parse!= null){
			GPSTimeNb = parse.getTime();
		}
		
		// Integer division truncates: 60 min 59 s gives 60 (not old), while 61 min 0 s gives 61
		// (old). A fix time in the future gives a negative value and is not old.
		differenceInMin =(currentMilliTime - GPSTimeNb)/60000;
		
//difference more than 60 min then show a warning.
		isDifference = differenceInMin >60;
		
		return isDifference;
	}
	

}
