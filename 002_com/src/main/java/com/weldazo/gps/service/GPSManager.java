package com.weldazo.gps.service;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.UnsolicManager;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.model.GPSDataModel.GpsStatus;
import com.weldazo.gps.model.GPSDataModel.GpsType;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationAnimationUI;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.toolbar.action.RegisterAction;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.util.ArrayList;

/**
 * This class has methods to implement GPS functionality.
 * <p>
 * Methods written to get GPS data from the phone and update data on the screen.
 * Also sequences are executed for pointing and exit pointing using this class.
 * </p>
 *
 */

public class GPSManager {

	/**
	 * Single instance, created on the first getManager call.
	 */
	private static GPSManager manager = null;

	/**
	 * Fetched once when the manager is constructed.
	 */
	private LaunchPadUI launchPadUI = LaunchPadUI.getLaunchPadUI();

	public static GPSManager getManager() {
		if (manager == null) {
			manager = new GPSManager();
		}
		return manager;
	}

	/*
	 * reference to data model
	 */
	private GPSDataModel dataModel = GPSDataModel.getGPSDataModel();

	/*
	 * Private default constructor
	 */
	private GPSManager() {

	}

	/**
	 * This method is used to enable Unsolic events from the phone.
	 */
	public void enableUnsolicsForGPS() {

		// CREG status is preset to 1 before the unit is asked to send GPS events.
		this.setCREGStatus(1);

		// enable unsolic events for GPS data
		processRequest("enable_gps_unsolics");
	}

	/**
	 * This method is invoked when we want to end the exit pointing.
	 */
	public void endExitPoiting() {

		// Preset to 1 before the sequence runs; the status read back afterwards decides the screen
		// update.
		this.setExitPointinStatus(1);
		// execute end exit pointing sequence
		this.processRequest("end_exit_pointing");

		// Reads through the static instance, which is this object once getManager has created it.
		int exitPointingStatus = manager.getExitPointingStatus();

		System.out.println("GPSManager.endExitPoiting() Exit pointing status="
				+ exitPointingStatus);

		switch (exitPointingStatus) {

			case 0:
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Point.gif",
						launchPadUI.getLabelForLaunchpad("stspointingmode"));

				// enable the register button
				RegisterAction.getRegisterAction().setEnabled(true);
				break;

			case 1:
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Registering.gif",
						launchPadUI.getLabelForLaunchpad("stsattemptreg"));

				RegistrationAnimationUI animationUI = RegistrationAnimationUI
						.getRegistrationAnimationUI();
				animationUI.setVisible(true);

				// disable the register button
				RegisterAction.getRegisterAction().setEnabled(false);

			// Case 1 falls through into this empty default, so nothing more happens.
			default:
				// do nothing
		}

	}

	/**
	 * This method gets the value for CREG status.
	 *
	 * @return int
	 */
	public int getCREGStatus() {

		// execute command to get CREG status
		this.processRequest("get_registration_status");

		return dataModel.getCREGStatus();
	}

	/**
	 * This method is used to get exit pointing status
	 *
	 * @return int
	 */
	public int getExitPointingStatus() {

		return dataModel.getExitPointingStatus();
	}

	/**
	 * This method is used to get GPS information from the data model, while
	 * updating the screen.
	 *
	 * @return String
	 */
	public String getGPSInformation() {

		String gpsTypeStr;
		String gpsStatusStr;

		processRequest("get_gps_info");
		StringBuffer buffer = new StringBuffer("<html>GPS: ");

		gpsTypeStr = dataModel.getGpsType().toString();
		gpsStatusStr = dataModel.getGpsStatus().toString();

		// A leading underscore is stripped so the name can match the enum names, compared ignoring
		// case; unmatched names are shown as they are.
		if (gpsTypeStr.startsWith("_")) {
			gpsTypeStr = gpsTypeStr.substring(1);

		}

		if (GpsType.ACQUIRING.toString().equalsIgnoreCase(gpsTypeStr)) {
			gpsTypeStr = "Acquiring";
		} else if (GpsType.STORED.toString().equalsIgnoreCase(gpsTypeStr)) {
			gpsTypeStr = "Stored";
		}

		if (GpsStatus.UNDETERMINED.toString().equalsIgnoreCase(gpsStatusStr)) {
			gpsStatusStr = "Undetermined";
		} else if (GpsStatus.ALLOWED.toString()
				.equalsIgnoreCase(gpsStatusStr)) {
			gpsStatusStr = "Allowed";
		} else if (GpsStatus.BARRED.toString().equalsIgnoreCase(gpsStatusStr)) {
			gpsStatusStr = "Barred";
		}

		buffer.append(gpsTypeStr).append(", ");
		buffer.append(gpsStatusStr).append(", ");
		buffer.append(dataModel.getGpsTime()).append(" ");
		buffer.append(dataModel.getGpsDate()).append("</html>");

		// The pointing screen is refreshed whenever this text is built.
		PointingMainUI.updateForIGPSUnsolic();

		return buffer.toString();
	}

	/**
	 * This is used get GPS type from the data model.
	 *
	 * @return GPSType
	 */
	public GpsType getGpsType() {

		return dataModel.getGpsType();
	}

	/**
	 * This method is used to get lat and long information when accessing the
	 * phone menu
	 *
	 * @return String
	 */
	public String getLatLongInfo() {
		String latlongInfoStr = null;

		// Status is checked before type, so Undetermined or Barred win over Acquiring; coordinates
		// appear only when none match.
		if (GpsStatus.UNDETERMINED.equals(getGpsStatus())) {
			latlongInfoStr = "GPS: Undetermined";
		} else if (GpsStatus.BARRED.equals(getGpsStatus())) {
			latlongInfoStr = "GPS: Barred";
		} else if (GpsType.ACQUIRING.equals(getGpsType())) {
			latlongInfoStr = "GPS: Acquiring";
		} else {
			latlongInfoStr = "GPS:" + " Lat " + dataModel.getLatitude() + ", "
					+ "Long " + dataModel.getLongitude();
		}
		return latlongInfoStr;
	}

	/**
	 * This method is used to check the registration status by unit.
	 *
	 * @return boolean
	 */
	public boolean getRegistrationStatus() {

		// query the unit when the CREG status is still unknown
		if ( dataModel.getCREGStatus() == -1 ) {
			// -1 marks an unknown status; only then is the unit queried.
			getCREGStatus();
		}

		// Both 1 and 5 count as registered.
		return ( dataModel.getCREGStatus() == 1 || dataModel.getCREGStatus() == 5);
	}

	/**
	 * This method is used get signal strength from the unit
	 */
	public void getSignalStrength() {

		this.processRequest("get_signal_strength");
	}

	/**
	 * This method executes a command.
	 *
	 * @param sequenceName
	 *            indicates the command to be executed.
	 */
	private void processRequest(String sequenceName) {

		ActionManager.getActionManager().performAction(sequenceName);
	}

	/**
	 * This method is used to set the CREG status to data model.
	 *
	 * @param CREGStatus
	 * indicates the CREGStatus need to be set
	 */
	public void setCREGStatus(int CREGStatus) {

		dataModel.setCREGStatus(CREGStatus);
	}

	/**
	 * This method sets exit pointing status to data model.
	 *
	 * @param exitPointingStatus
	 *            indicates the exit pointing status to be set.
	 */
	public void setExitPointinStatus(int exitPointingStatus) {

		dataModel.setExitPointingStatus(exitPointingStatus);
	}

	/**
	 * This method is used to start the exit pointing.
	 */
	public void startExitPoiting() {

		// Preset to 0 before the start sequence runs.
		this.setExitPointinStatus(0);

		// execute start exit pointing sequence
		this.processRequest("start_exit_pointing");

		int exitPointingStatus = manager.getExitPointingStatus();

		System.out
				.println("GPSManager.startExitPoiting() Start exit pointing="
						+ exitPointingStatus);

		switch (exitPointingStatus) {

			case 0:

				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Point.gif",
						launchPadUI.getLabelForLaunchpad("stspointingmode"));
				RegisterAction.getRegisterAction().setEnabled(true);
				break;

			case 1:
				StatusZoneUI.getStatusZoneUI()
						.updateUIForStatusChange(
								"com/weldazo/startup/resource/images/Registering.gif",
								launchPadUI
										.getLabelForLaunchpad("stsattemptreg"));
				RegisterAction.getRegisterAction().setEnabled(false);
				break;

			default:
				// no action required
		}
	}

	/**
	 * This method is used to update the UI with regrad to the CREG status
	 */
	public void updateForCREGUnsolic() {

		ArrayList<String> data;
		UnsolicManager solicManager = UnsolicManager.getFactory();

		data = solicManager.getResponse();

		// Only the first response entry is used; an empty list or non-numeric text throws.
		int event = Integer.parseInt(data.get(0).trim());
		// The CREG value is also stored as the exit pointing status.
		this.setExitPointinStatus(event);

		// update data model
		dataModel.setCREGStatus(event);

		int exitPointingStatus = event;

		System.out.println("GPSManager.updateForCREGUnsolic() CREG status="
				+ exitPointingStatus);

		switch (exitPointingStatus) {

			// 0, 2, 3 and 4 all return to pointing mode: register enabled, connections reported
			// closed, terminal detached.
			case 0:

			case 2:

			case 3:

			case 4:
				// handle UI
				StatusZoneUI
						.getStatusZoneUI()
						.updateUIForStatusChange(
								"com/weldazo/startup/resource/images/Point.gif",
								launchPadUI
										.getLabelForLaunchpad("stspointingmode"));

				LaunchPadUI.getLaunchPadUI().updateSignalStrengthForBrickDisply(false);

				// enable the register button
				RegisterAction.getRegisterAction().setEnabled(true);
				ToolbarZoneUI.getToolbarZoneUI().showRegisterButton(true);

				ConnectionManager.newInstance().notifyAllConnectionsClosed();

				LaunchTab.getLaunchTab().notifyUTDetached();

				break;

			// 1 and 5 are the registered states, matching getRegistrationStatus.
			case 5:
			case 1:

				// handle UI
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Ready.gif",
						launchPadUI.getLabelForLaunchpad("stsregistered"));

				StatusZoneUI.getStatusZoneUI().updateUIToRemoveHelpButton();

				// disable the register button
				RegisterAction.getRegisterAction().setEnabled(false);
				ToolbarZoneUI.getToolbarZoneUI().showConnectDataButton(true);

				RegistrationAnimationUI.getRegistrationAnimationUI().dispose();

				if (getRegistrationStatus()) {
					System.out
							.println("In creg event handler already exit pointing tttttttttttttttttt"
									+ getRegistrationStatus());

					LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();

					LaunchTab.getLaunchTab().refreshIcons();
					ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available");

				}
				break;

			default:
			// no operation
		}

	}

	/**
	 * This method is used to update the GPS information in data model, while
	 * updating the screen.
	 */
	public void updateForIGPSUnsolic() {

		ArrayList<String> data;
		UnsolicManager solicManager = UnsolicManager.getFactory();

		data = solicManager.getResponse();
		// The first response entry, trimmed, is handed to the model as the GPS information text.
		dataModel.setGpsInformation(data.get(0).trim());

		StatusZoneUI.getStatusZoneUI().updateUIForGPSInfo();
		PointingMainUI.updateForIGPSUnsolic();
	}

	/**
	 * This method is used to update the UI with regrad to the Exit pointing
	 * status.
	 */
	public void updateForIPointUnsolic() {

		ArrayList<String> data;
		UnsolicManager solicManager = UnsolicManager.getFactory();

		data = solicManager.getResponse();

		// parseInt throws NumberFormatException on non-numeric text, leaving the status unchanged.
		dataModel.setExitPointingStatus(Integer.parseInt(data.get(0).trim()));

		// get the exit pointing status
		int exitPointingStatus = manager.getExitPointingStatus();

		System.out.println("GPSManager.updateForIPointUnsolic() IPOINT status is="
				+ exitPointingStatus);

		switch (exitPointingStatus) {

			case 0:
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Point.gif",
						launchPadUI.getLabelForLaunchpad("stspointingmode"));

				// enable the register button
				RegisterAction.getRegisterAction().setEnabled(true);

				break;

			case 1:
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange(
						"com/weldazo/startup/resource/images/Registering.gif",
						launchPadUI.getLabelForLaunchpad("stsattemptreg"));

				RegistrationAnimationUI animationUI = RegistrationAnimationUI
						.getRegistrationAnimationUI();
				animationUI.setVisible(true);

				// disable the register button
				RegisterAction.getRegisterAction().setEnabled(false);

			// Case 1 falls through into this empty default, so nothing more happens.
			default:
			// no action required
		}
	}

	/**
	 * This method is used to get GPS Status from the data model
	 *
	 * @return GpsStatus
	 */
	public GpsStatus getGpsStatus() {

		return dataModel.getGpsStatus();

	}

}
