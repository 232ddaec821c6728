/*
 * Builds the terminal diagnostic report as an ordered list of label/value rows (DiagReportBO).
 * createReport replaces the shared static list and then runs each display step in a fixed
 * sequence. Each step reads values from a singleton model or manager (LaunchPadModel,
 * StartupManager, SMSManager, GPSDataModel, the PEP and telephony managers) and appends rows, so
 * the call order decides the row order, and getReportList hands that list to the caller. The
 * coordinate helpers turn signed decimal-degree strings into degree/minute text with a hemisphere
 * letter. The zero checks reuse the same parsing to tell whether a coordinate is effectively zero.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.DiagReportBO;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PEPResponseUpdate;
import com.weldazo.pep.service.WINPEPResponseUpdate;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SimStatusHandler;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.telephony.bo.CNUMInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.ut.UTDetails;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTextArea;

public class DiagnosticReportHelper {

	/** Report Area. */
	private JTextArea m_reportArea;



	/**
	 * Static, so every instance shares one list. It is null until createReport first runs, so
	 * getReportList and displayINSIMRDYStatus, which adds to it, depend on createReport having
	 * been called. Each createReport installs a fresh list and leaves lists already handed out
	 * untouched.
	 */
	private static List<DiagReportBO> diagRepBOList=null;

	private LaunchPadModel launchPadModel=LaunchPadModel.getLaunchPadModel();
	String commandRead = "176";
	String commandResponse = "192";

	InterfaceManager interFace = InterfaceManager.getInstance();
	

	// Functions to get data from UT/JAVA



	public void createReport() {

		// A fresh list per run keeps rows from an earlier report out of this one; every display
		// step below appends to it, so the order of these calls is the order of rows.
		diagRepBOList = new ArrayList<DiagReportBO>();
		
		displayUTProperties();
		
		displaySignalStrength();

		// Battery rows are added only when the terminal details report battery support; otherwise
		// there is no Battery Level or Charging Status row.
		if(UTDetails.getDetails().isBatterySupport())
		{
			displayBatLevelAndStatus();
		}

		displayGPSStatus();
		
		displayGPSData();
		
		displayDistPartnerName();
		
		displaySrvProviderName();
	
		displayTCPPEPStatus();
	
		// The UT name comparison ignores case, so "hns" and "HNS" both match here and in the check
		// further down.
		if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("hns"))
		{
			displayCompleteCINDInfo();
		}
				
		displayRegStatus();
		
		displayOSDetails();
	
		if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("HNS"))
			{
			displayIHStatus();
			}

	}
	
	private void displayOSDetails() {
		
		//Gets The OS Name From The JAVA
		String os=System.getProperty("os.name");
				
		diagRepBOList.add(new DiagReportBO(" Operating System",os));

	}
	
	
	
	/**
	 * Runs "uname -m" and scans its output, echoing each line to standard output. It returns the
	 * last line whose trimmed text equals i386 or power macintosh, ignoring case, but stores the
	 * line untrimmed. It returns null when no line matches or an IOException occurs. The finally
	 * block closes the reader and destroys the process in every case.
	 */
	public	String getArch() {
	      String s = null;
	      Process p = null;
	      BufferedReader stdInput = null;
	      try {
	         p = Runtime.getRuntime().exec("uname -m");
	         stdInput = 
	         new BufferedReader(new InputStreamReader(p.getInputStream()));
	         String i= null;
	         while ((i = stdInput.readLine()) != null) {
	            System.out.println(i);
	            if (i.trim().equalsIgnoreCase("i386")) 
	               s = i;
	            if (i.trim().equalsIgnoreCase("power macintosh"))
	               s = i;
	         }                  
	   }
	   catch(IOException ioe) {
	   }
	   finally {
	      if (stdInput != null) {
	         try { stdInput.close(); } catch (IOException e) { }
	      }
	      if (p != null)
	         p.destroy();
	   }
	      return s;
	   }
	

	/**
	 * Adds the identity rows in this order: manufacturer, software version, hardware model, IMEI,
	 * IMSI, MSISDN number(s), MMI version.
	 */
	private void displayUTProperties() {

		//Gets The UT Manufacturer Name
		StartupManager startupMan = StartupManager.getStartupManager();
		
		String strReportToPrint = "";
		
		List<String> telephoneNumList = new ArrayList<String>();
		String msisdnStatus= "";
		int i = 0;
		String eachTeleNumber = strReportToPrint;
		
		String utManufactureName = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
		diagRepBOList.add(new DiagReportBO(" Manufacture Name",utManufactureName));
		
		System.out.println("DiagnosticReportHelper ==>>"+StartupManager.getStartupManager().getBrandName()+"end");

//		Gets The UT Software Version
		String softVersion ="";
		// For JRC terminals the software number from LaunchPadModel is reported directly; for
		// every other manufacturer UpdateUtils derives the version from manufacturer, revision
		// number and brand.
		if(LaunchPadModel.getLaunchPadModel().getUtManufactureName().equals("JRC"))
			softVersion = LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber();
		else
			softVersion = UpdateUtils.getVersionNumber(LaunchPadModel.getLaunchPadModel().getUtManufactureName(), LaunchPadModel.getLaunchPadModel().getUtRevisionNumber(),LaunchPadModel.getLaunchPadModel().getBrandName());
		
		diagRepBOList.add(new DiagReportBO(" Software Version",softVersion));
		String model = LaunchPadModel.getLaunchPadModel().getBrandName();
		System.out.println("DiagnosticReportHelper.displayUTProperties():"+model);
		diagRepBOList.add(new DiagReportBO(" Hardware Model",model));

//		Gets The IMEI Number
		String imeiNumber = LaunchPadModel.getLaunchPadModel().getUtSerialNumber();
		diagRepBOList.add(new DiagReportBO(" IMEI Number",imeiNumber));

//		Gets the IMSI Number
		String imsiNumber = SMSManager.getObj().getIMSINumber();
		diagRepBOList.add(new DiagReportBO(" IMSI Number",imsiNumber));
		
		
		
//		Gets MSISDN Number(s)
		boolean userMsisdnNumber = UTDetails.getDetails().isTelSupCallTelNumber();
		// There are three outcomes: without CNUM support the row reads "NA"; with support but a
		// response that is not a List, or an empty List, it reads "Not Available"; otherwise there
		// is one row per number.
		if(userMsisdnNumber){
		TelephonyCommandManager cmdSender=TelephonyCommandManager.getInstance();
		// setCNUM issues the CNUM query, and the response is read afterwards from
		// TelephonyServiceManager, so these two calls must stay in this order.
		cmdSender.setCNUM();
		
		/*
		 * There can be more than one response for this command
		 */
		Object response = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
		
		if(response instanceof List){
			List cnumList = (List) response;
			if(cnumList.size() == 0)
				msisdnStatus = "Not Available";
			else for (int i1=0;i1<cnumList.size();i1++){
				// Each element is cast to CNUMInfo; any other element type throws
				// ClassCastException.
				CNUMInfo cnumInfo = (CNUMInfo)cnumList.get(i1);
				telephoneNumList.add(cnumInfo.getTelNum());
			}
		}else
			msisdnStatus = "Not Available";
		if(telephoneNumList.size() >= 1){
			
			for(int j=0;j<telephoneNumList.size();j++){
				
				String teleNumber = telephoneNumList.get(j);
				// Only the first number carries the "MSISDN Number(s)" label; later ones get a
				// blank label so they list under it. For example, two numbers give rows (" MSISDN
				// Number(s)", n1) and (" ", n2).
				if(j==0)
					diagRepBOList.add(new DiagReportBO(" MSISDN Number(s)",teleNumber));
				else
					diagRepBOList.add(new DiagReportBO(" ",teleNumber));
				
			}
			
		}else
			diagRepBOList.add(new DiagReportBO(" MSISDN Number(s)",msisdnStatus));
		}else diagRepBOList.add(new DiagReportBO(" MSISDN Number(s)","NA"));
		
		String mmiVersion = startupMan.getVersion();
		diagRepBOList.add(new DiagReportBO(" MMI Version",mmiVersion));
	}

	private void displaySignalStrength() {
		
//		Gets the Signal Strength
		String signalStrength = StartupManager.getStartupManager().getSignalStrength();
		diagRepBOList.add(new DiagReportBO( " Signal Strength",signalStrength));;

	}

	private void displayBatLevelAndStatus() {
		
		//Gets The Battery Level and Battery Status
		int batStatus=0;
		int batteryLevel=0;

		String strReportToPrint = "";
		String batteryLevelText = "";
		String batteryStatusText ="";
				

		StartupManager startupMan = StartupManager.getStartupManager();
		// If either getter throws NumberFormatException, the message is printed and any value not
		// yet read stays 0. A failed status read therefore reports "powered by the battery", and a
		// failed level read reports level 0.
		try{
			batStatus = startupMan.getBatteryStatusInfo();
			batteryLevel = startupMan.getBatteryStrength();
					
		}catch(NumberFormatException e){
			System.out.println(e.getMessage());
		}

		// Status codes 0 to 3 map to the texts below; any other code leaves the Charging Status
		// text empty.
		switch (batStatus) {
		case 0: {
			batteryStatusText = "The UT is powered by the battery";
			break;
		}
		case 1: {
			batteryStatusText = "The UT has a battery connected, but is powered by mains";
			break;
		}
		case 2: {
			batteryStatusText = "The UT is powered by mains";
			break;
		}
		case 3: {
			batteryStatusText = "Recognized power fault, calls inhibited";
			break;
		}
		}// end switch

		batteryLevelText = String.valueOf(batteryLevel);
		
		diagRepBOList.add(new DiagReportBO(" Battery Level",batteryLevelText));
		diagRepBOList.add(new DiagReportBO(" Charging Status",batteryStatusText));

	}

	private void displayGPSStatus() {
		//Gets GPS Data
				
		GPSDataModel gpsmodel = GPSDataModel.getGPSDataModel();
		GPSDataModel.GpsStatus gpsStatus = gpsmodel.getGpsStatus();
		String eachGPSStatus = null;
		// With the constant on the left, a null status falls through every branch, leaving
		// eachGPSStatus null and the text "Not Available".
		if (GPSDataModel.GpsStatus.ALLOWED.equals(gpsStatus)) {
			eachGPSStatus = "Allowed";
		} else if (GPSDataModel.GpsStatus.BARRED.equals(gpsStatus)) {
			eachGPSStatus = "Barred";
		} else if (GPSDataModel.GpsStatus.UNDETERMINED.equals(gpsStatus)) {
			eachGPSStatus = "Undetermined";
		}
		String strReportToPrint = "";
		String result = ""; 
		String dateResult= "";
		String gpsStatusAndDate = "";

		String eachGPSStatusText = strReportToPrint;
		if(eachGPSStatus != null && eachGPSStatus.length() != 0)
			eachGPSStatusText = eachGPSStatusText + eachGPSStatus;
		else
			eachGPSStatusText = eachGPSStatusText + "Not Available";

		eachGPSStatusText = eachGPSStatusText + " Date & Time : ";

		String date=gpsmodel.getDiagnosticDate();
		// A null or empty diagnostic date gives "  Not Available". Otherwise at least eight
		// characters must be present, since substring(0,8) throws on shorter input.
		int strLength = date == null ? 0 : date.length();
		if(strLength != 0)
		{
			String strDate = date.substring(0,8);

			strDate = strDate.trim();

			// Characters 0-1, 3-4 and 6-7 are taken as day, month and year, and the time is taken
			// from index 9. For example, "05/03/24 12:34:56" gives day 05, month 03, year 24 and
			// time "12:34:56", producing "24 Mar 05 12:34:56".
			String day = strDate.substring(0,2);
			String month = strDate.substring(3,5);
			String year = strDate.substring(6);

			String time = "";
			int timeLength = date.length();
			if(timeLength > 8)
			{
				time = date.substring(9);
				time = time.trim();
			}
			month = getMonth(month);
			// A month missing from the lookup map, such as "3" or "13", is left out, giving "year
			// day time".
			if (month != null)
			{
				dateResult = year + " " + month + " " + day + " "+ time;
			}
			else
			{

				dateResult = year + " " + day + " " + time;
			}
		}
		else{
			dateResult = "  Not Available";
		}
		// The final value looks like "Allowed Date & Time : 24 Mar 05 12:34:56".
		eachGPSStatusText = eachGPSStatusText + dateResult;


		diagRepBOList.add(new DiagReportBO(" GPS Status",eachGPSStatusText));

	}
	
	
	private void displayGPSData() {
		//Gets GPS Data
		String strReportToPrint = "";;
		
		GPSDataModel gpsmodel = GPSDataModel.getGPSDataModel();
		String eachGPSDataText = strReportToPrint;
		
		// Latitude and longitude share one row; the CRLF and tabs put longitude on an indented
		// second line. Both format to empty text when not connected to the UT.
		eachGPSDataText = eachGPSDataText + "Latitude : "  + FormatLatitude(gpsmodel.getLatitude());
		
		
		
		eachGPSDataText = eachGPSDataText + "\r\n\t\t Longitude : " + FormatLongitude(gpsmodel.getLongitude());
		
		
		diagRepBOList.add(new DiagReportBO(" GPS Data",eachGPSDataText));

	}
	
	
	
	 /**
	  * Converts a decimal-degree string to degrees plus rounded minutes with E or W; a leading "-"
	  * is removed and means W. The fraction from the first "." is multiplied by 60 and rounded, so
	  * "-73.5" gives 73 and 0.5*60=30, i.e. "73" + the 0x00BA character + "30'W". Minutes of 0 are
	  * left out, and minutes rounding to 60 carry into the degrees: "10.9999" gives 59.994, which
	  * rounds to 60, so the result is degrees 11E. Returns "" when not connected to the UT or when
	  * the input is null.
	  */
	 public String FormatLongitude(String LongitudeString) 
	 {
		  
		  String strLongitude = null;
		  String strLongitudeValue = null;
		  String strLongitudeMMI = null;
		  int mmiDegrees;
		  
		  int mmiMinutes = 0;
		  float mmiTime;
		  
		  String strLongitudeDirection = null;
		  String strLongitudeDegrees = null;
		  String strLongitudeMinutes = null;
		  int nLongitudeLength = 0;
		  LaunchPadModel launcModel = LaunchPadModel.getLaunchPadModel();
	
		   if(launcModel.isConnectedToUT())
		   {
			   if(LongitudeString != null)
		   
		   {
			   strLongitude = LongitudeString.trim();
			      
			      if (strLongitude.startsWith("-"))
			      {
			          strLongitude = strLongitude.substring(1,strLongitude.length());
			          
			          strLongitudeDirection = "W";
			      }
			      else
			      {
			          strLongitudeDirection = "E";
			      
			      }
			      
			      nLongitudeLength = strLongitude.indexOf(".");
			      
			      if (nLongitudeLength != -1)
			      {
			    	  strLongitudeValue = strLongitude.substring(0,nLongitudeLength);
			    	  strLongitudeMMI = strLongitude.substring(nLongitudeLength,strLongitude.length());
			         
			         // The "."-prefixed fraction is parsed with Float.parseFloat; a non-numeric
			         // tail throws NumberFormatException to the caller.
			         mmiTime = Float.parseFloat(strLongitudeMMI);
			         mmiTime = mmiTime * 60;
			         mmiMinutes= Math.round(mmiTime);
			         if (mmiMinutes == 60)
			         {
			        	 mmiMinutes = 0;
			        	 // The "0" prefix lets an empty integer part parse, so ".9999" carries to
			        	 // 1 degree instead of throwing.
			        	 strLongitudeValue = String.valueOf(Integer.parseInt("0" + strLongitudeValue) + 1);
			         }
			         
			      }
			  else
			  {
				  strLongitudeValue = strLongitude;
			  }
			  
			  
			  strLongitudeValue = strLongitudeValue + (char)(0x00BA);
			  if (mmiMinutes != 0)
			  {
				  strLongitudeMinutes = (strLongitudeValue) + (String.valueOf(mmiMinutes)) + "'";
			  }
			  else
			  {
				  strLongitudeMinutes = strLongitudeValue;
			  }
			  
			  
			  if (strLongitudeDirection.equals("W"))
			  {
				  strLongitudeMinutes = strLongitudeMinutes + "W";
			  }
			  else
			  {
				  strLongitudeMinutes = strLongitudeMinutes + "E";
			  }
		   }
		   else
		   {
			   strLongitudeMinutes = "";
		   }
		   }
		   else
		   {
			   strLongitudeMinutes = "";
		   }
		  return strLongitudeMinutes;
	 }//end function FormatLongitude
	 
	  /**
	   * Performs the same conversion as FormatLongitude, with S for a leading "-" and N otherwise.
	   * For example, "-33.25" gives 33 and 0.25*60=15, i.e. "33" + the 0x00BA character + "15'S".
	   * Returns "" when not connected or when the input is null.
	   */
	  public String FormatLatitude(String LatitudeString)
	 { 
	  String strLatitude = null;
	  String strLatitudeValue = null;
	  String strLatitudeMMI = null;
	  int mmiDegrees;
	  int mmiMinutes = 0;
	  
	  String strLatitudeDirection = "";
	  String strLatitudeDegrees = "";
	  String strLatitudeMinutes = "";
	  int nLatitudeLength = 0;

	  LaunchPadModel launcModel = LaunchPadModel.getLaunchPadModel();
	  if(launcModel.isConnectedToUT())
	  {
		  if(LatitudeString != null)
		  {
		   strLatitude = LatitudeString.trim();
		  
		   if (strLatitude.startsWith("-"))
		   {
		       strLatitude = strLatitude.substring(1,strLatitude.length());
		       strLatitudeDirection = "S";
		   }
		   else
		   {
		       strLatitudeDirection = "N";
		   }
		   nLatitudeLength = strLatitude.indexOf(".");
		   if (nLatitudeLength != -1)
		   {
			  
			  strLatitudeValue = strLatitude.substring(0,nLatitudeLength);
			  strLatitudeMMI = strLatitude.substring(nLatitudeLength,strLatitude.length());
			  float mmiTime = Float.parseFloat(strLatitudeMMI);
			  mmiTime = mmiTime * 60;
			  mmiMinutes= Math.round(mmiTime);
			  if (mmiMinutes == 60)
			  {
				  mmiMinutes = 0;
				  strLatitudeValue = String.valueOf(Integer.parseInt("0" + strLatitudeValue) + 1);
			  }
		   }
		   else
		   {
			   strLatitudeValue = strLatitude;
		   }
		  
		  
		  strLatitudeValue = strLatitudeValue + (char)(0x00BA);
		  
		  
		  if (mmiMinutes != 0)
			  strLatitudeMinutes = (strLatitudeValue) + (String.valueOf(mmiMinutes)) + "'";
		  else
			  strLatitudeMinutes = strLatitudeValue;
		  
		  if (strLatitudeDirection.equals("S"))
			  strLatitudeMinutes = strLatitudeMinutes + "S";
		  else
			  strLatitudeMinutes = strLatitudeMinutes + "N";
		  }
		  else
		  {
			  strLatitudeMinutes = "";
		  }
		  }
		  else
		  {
			  strLatitudeMinutes =  "";
		  }
		   return strLatitudeMinutes;
	 }//end function FormatLatitude
	 
	 
	 
	  /**
	   * Appends the 0x00BA character to the given text without parsing it; a null argument yields
	   * "null" followed by that character.
	   */
	  public String FormatAntennaAngle(String antAngle)
	  {
		  String strAntennaAngle = antAngle;
		  	
		  strAntennaAngle = strAntennaAngle + (char)(0x00BA);
		  
		  return strAntennaAngle;
	  }
	  
	  
	private void displayDistPartnerName() {
			
}
	
	private void displaySrvProviderName() {
		
	}

	/**
	 * Adds a TCP Accelerator row only when UTDetails exists and reports TCPPEP support; otherwise
	 * it returns without adding a row.
	 */
	private void displayTCPPEPStatus() {
		
		//Gets TCPPEPStatus Whether It Is Installed Or Not.
		
		boolean isTCPPEPSupport = false;
		if(UTDetails.getDetails() != null)
			isTCPPEPSupport = UTDetails.getDetails().isTCPPEPSupport();
		if(!isTCPPEPSupport)
			return;
		PEPInterfaceManager pepMan = PEPInterfaceManager.getInstance();
		// initialize is called only while the PEP manager reports no error.
		if(!pepMan.hasError())
			pepMan.initialize();
		
		String strReportToPrint = "";
		// Copies the installed flag from WINPEPResponseUpdate into the static
		// PEPResponseUpdate.PEPInstalled, so every reader of that field sees the copied value
		// after this step.
		PEPResponseUpdate.PEPInstalled = WINPEPResponseUpdate.PEPInstalled;
		System.out.println("DiagnosticReportHelper.displayTCPPEPStatus() == "+PEPResponseUpdate.PEPInstalled);
		
		// A flag of 1 with PEP active gives On or Off from the session's TCP PEP status. A flag of
		// 1 while inactive gives "Not Available / TCP Accelerator is not installed". A flag of 0
		// or -1 gives "TCP Accelerator is not installed". Any other value adds the row with empty
		// text.
		if (PEPResponseUpdate.PEPInstalled == 1)
	     {
			if(PEPInterfaceManager.PEPActive){
				if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().isTcpPepStatus())
					strReportToPrint = strReportToPrint + "On";
				else
					strReportToPrint = strReportToPrint + "Off";
				diagRepBOList.add(new DiagReportBO(" TCP Accelarator Status ",strReportToPrint));
				// Returns early because the row for the active case is already added; falling
				// through would add a second row.
				return;
			}
		     strReportToPrint = strReportToPrint + "Not Available / TCP Accelerator is not installed";
	     }
	     else if(PEPResponseUpdate.PEPInstalled == -1)
	     {
	    	 strReportToPrint = strReportToPrint + "TCP Accelerator is not installed";
	     }
	     else if(PEPResponseUpdate.PEPInstalled == 0)
	     {
		    strReportToPrint = strReportToPrint + "TCP Accelerator is not installed";
	     }
	     
		diagRepBOList.add(new DiagReportBO(" TCP Accelarator Status ",strReportToPrint));
	}

	
	
	/**
	 * Not called by createReport; it appends a "SIM readiness status" row to the shared list, so
	 * createReport must have created that list first. Phonebook and SMS each show "Ready" or "Not
	 * ready" from SimStatusHandler, placed on two lines by CRLF and tabs.
	 */
	public void displayINSIMRDYStatus() 
	 {
		 System.out.println("INSIMRDY:Display INSETUP status called");
		 boolean pbStatus = SimStatusHandler.getPBStatus();
		 boolean smsStatus = SimStatusHandler.getSMSStatus();
		 String pbStr = "Not ready";
		 String smsStr = "Not ready";
		 if (pbStatus)
			 pbStr = "Ready";
		 
		 if (smsStatus)
			 smsStr = "Ready";
		 
		 String strReportToPrint = "PB: " + pbStr + "\r\n"+"\t\t"+"SMS: " + smsStr + "\r\n";

		 diagRepBOList.add(new DiagReportBO(" SIM readiness status",strReportToPrint));
	 }
	
	private void displayIHStatus() {
		
	}

	private void displayCompleteCINDInfo() {
		
	}

	
	/**
	 * Maps the CREG status held by GPSDataModel: 1 or 5 gives "Registered with the network"; 0, 2,
	 * 3 or 4 gives "Not Registered"; any other value adds the row with empty text.
	 */
	private void displayRegStatus() {
		
		String strReportToPrint = "";
		
		int registrationResizes;
		registrationResizes = GPSDataModel.getGPSDataModel().getCREGStatus();
		switch (registrationResizes)
		{
			case 1:
			case 5:
				strReportToPrint = strReportToPrint + "Registered with the network";
				break;
			case 0:
			case 2:
			case 3:
			case 4:	
				strReportToPrint = strReportToPrint + "Not Registered";
				break;		
		}
		
		diagRepBOList.add(new DiagReportBO(" Registration Status",strReportToPrint));
		
	}

	

	/**
	 * Looks up the trimmed month number in a map rebuilt on every call, so " 03 " gives "Mar",
	 * while "3" or "13" gives null.
	 */
	private String getMonth(String monthNumber)
	{
		return createNumberToMonthMap().get(monthNumber.trim());
	}
	
	private Map<String, String> createNumberToMonthMap()
	{
		Map<String, String> numberToMonth = new HashMap<String, String>();
		numberToMonth.put("01", "Jan");
		numberToMonth.put("02", "Feb");
		numberToMonth.put("03", "Mar");
		numberToMonth.put("04", "Apl");
		numberToMonth.put("05", "May");
		numberToMonth.put("06", "Jun");
		numberToMonth.put("07", "Jul");
		numberToMonth.put("08", "Aug");
		numberToMonth.put("09", "Sep");
		numberToMonth.put("10", "Oct");
		numberToMonth.put("11", "Nov");
		numberToMonth.put("12", "Dec");
		return numberToMonth;
	}
	
	
	/**
	 * Returns the shared list itself, not a copy, so changes the caller makes show in later reads
	 * until the next createReport. Returns null before any report has been created.
	 */
	public List<DiagReportBO> getReportList(){
		return diagRepBOList;		
	}
	
	/**
	 * Reports whether the longitude is non-zero, using the same parsing as FormatLongitude. It
	 * returns false when not connected, when the input is null, or when the integer part is
	 * exactly "0" and the minutes round to 0: "0.001" gives 0.06, which rounds to 0, so false,
	 * while "-0.5" gives 30, so true. The sign is ignored, no carry at 60 is applied, and the
	 * comparison is literal, so "00.0" returns true.
	 */
	public boolean checkLongitudeForZero(String LongitudeString) 
	 {
		  
		  String strLongitude = null;
		  String strLongitudeValue = null;
		  String strLongitudeMMI = null;
		  int mmiDegrees;
		  
		  int mmiMinutes = 0;
		  float mmiTime;
		  
		  String strLongitudeDirection = null;
		  String strLongitudeDegrees = null;
		  String strLongitudeMinutes = null;
		  int nLongitudeLength = 0;
	
		   if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		   {
			   if(LongitudeString != null)
		   
		   {
			   strLongitude = LongitudeString.trim();
			      
			      if (strLongitude.startsWith("-"))
			      {
			          strLongitude = strLongitude.substring(1,strLongitude.length());
			          
			          strLongitudeDirection = "W";
			      }
			      else
			      {
			          strLongitudeDirection = "E";
			      
			      }
			      
			      nLongitudeLength = strLongitude.indexOf(".");
			      
			      if (nLongitudeLength != -1)
			      {
			    	  strLongitudeValue = strLongitude.substring(0,nLongitudeLength);
			    	  strLongitudeMMI = strLongitude.substring(nLongitudeLength,strLongitude.length());
			         
			         mmiTime = Float.parseFloat(strLongitudeMMI);
			         mmiTime = mmiTime * 60;
			         mmiMinutes= Math.round(mmiTime);
			         
			      }
			  else
			  {
				  strLongitudeValue = strLongitude;
			  }
			  
			  if(strLongitudeValue.equals("0") && mmiMinutes == 0){
				  return false;
			  }else
				  return true;
		   }
		   else
		   {
			   strLongitudeMinutes = "";
		   }
		   }
		   else
		   {
			   strLongitudeMinutes = "";
		   }
		  return false;
	 }//end function checkLongitudeForZero
	  
	 
	 
	 /**
	  * Applies the same test to latitude: false when not connected, when the input is null, or
	  * when the integer part is "0" and the minutes round to 0; true otherwise. For example,
	  * "0.02" gives 1.2, which rounds to 1, so true.
	  */
	 public boolean checkLatitudeForZero(String LatitudeString)
	 { 
	  String strLatitude = null;
	  String strLatitudeValue = null;
	  String strLatitudeMMI = null;
	  int mmiMinutes = 0;
	  
	  String strLatitudeDirection = "";
	  String strLatitudeDegrees = "";
	  String strLatitudeMinutes = "";
	  int nLatitudeLength = 0;

	  if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
	  {
		  if(LatitudeString != null)
		  {
		   strLatitude = LatitudeString.trim();
		  
		   if (strLatitude.startsWith("-"))
		   {
		       strLatitude = strLatitude.substring(1,strLatitude.length());
		       strLatitudeDirection = "S";
		   }
		   else
		   {
		       strLatitudeDirection = "N";
		   }
		   nLatitudeLength = strLatitude.indexOf(".");
		   if (nLatitudeLength != -1)
		   {
			  
			  strLatitudeValue = strLatitude.substring(0,nLatitudeLength);
			  strLatitudeMMI = strLatitude.substring(nLatitudeLength,strLatitude.length());
			  float mmiTime = Float.parseFloat(strLatitudeMMI);
			  mmiTime = mmiTime * 60;
			  mmiMinutes= Math.round(mmiTime);
		   }
		   else
		   {
			   strLatitudeValue = strLatitude;
		   }
		  
		  if(strLatitudeValue.equals("0") && mmiMinutes == 0){
			  return false;
		  }else
			  return true;
		  }
		  else
		  {
			  strLatitudeMinutes =  "";
		  }
		  }
		  else
		  {
			  strLatitudeMinutes =  "";
		  }
		   return false;
	 }
	  
}
