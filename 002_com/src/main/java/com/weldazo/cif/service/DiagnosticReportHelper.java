/*
 * Builds a plain-text diagnostic report for the unit and appends it to the text area of the
 * current report screen. createReport fetches that area into m_reportArea, then calls the display
 * methods in a fixed order. Each display method reads one singleton model or manager and appends a
 * labelled section, most of them starting with a blank line. FormatLatitude and FormatLongitude
 * turn decimal-degree strings into degrees and whole minutes with a hemisphere letter.
 * displayINSIMRDYStatus is public but not called by createReport, and it relies on m_reportArea
 * having been set by an earlier createReport call.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PEPResponseUpdate;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SimStatusHandler;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.telephony.bo.CNUMInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.ut.UTDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTextArea;

public class DiagnosticReportHelper
{
	/**
	 * Assigned at the start of each createReport call. Every display method appends to it, so
	 * calling one while it is still null throws NullPointerException.
	 */
	private JTextArea m_reportArea;
	/**
	 * Read once when the helper is constructed. Most methods call getLaunchPadModel() again
	 * instead of using this field.
	 */
	private LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();

	String commandRead        = "176";
	String commandResponse = "192";
	InterfaceManager interFace = InterfaceManager.getInstance();

	/**
	 * The function is used to display the report
	 */
	public void createReport()
	{

		DiagnosticReportInterface reportInterface = DiagnosticReportHolder.getCurrentReportScreen();
		// The area is not cleared, so a second createReport call adds a second report below any
		// text already there.
		m_reportArea = reportInterface.getTextArea();
		
		m_reportArea.append("\t\t----------- Diagnostic Report -----------\r\n\r\n");
		displayUTProperties();
		displaySignalStrength();
		displayGPSStatus();
		displayGPSData();
		
		displayDistPartnerName();
		displaySrvProviderName();
		displayTCPPEPStatus();
		// The comparison ignores case, so "hns" and "HNS" select the same units here and in the
		// check before displayIHStatus.
		if ((com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName()).equalsIgnoreCase("hns"))
		{
			
			displayCompleteCINDInfo();
		}
		displayRegStatus();
		displayOSDetails();
		if ((com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName()).equalsIgnoreCase("HNS"))
		{
			displayIHStatus();
		}
		// Moves the caret back to the top so the view starts at the report heading rather than at
		// the last appended line.
		m_reportArea.setCaretPosition(0);
	}
	
	private void displayOSDetails() 
	{
		String osName = "";
		osName = "\r\n\r\nOperating System:\t" + System.getProperty("os.name");
		m_reportArea.append(osName);
		
	}

	

	/**
	 * The function is used to display FW properties like IMEI,IMSI of the UT
	 */
	private void displayUTProperties()
	{
		StartupManager startupManager = StartupManager.getStartupManager();

		String strIMEIInfo = "";
		String strIMSIInfo = "";
		List msisdnList 		= new ArrayList();
		String msisdnNumber	="";
		
		
		
			String manufactureName  = "Manufacture Name:\t" + LaunchPadModel.getLaunchPadModel().getUtManufactureName();
			m_reportArea.append(manufactureName);
			/*this code is to display different version for different product */
			String softwareVersion = null;
			System.out.println("DiagnosticReportHelper ==>>"+StartupManager.getStartupManager().getBrandName() +"end");
			// Brands other than JRC and JUE-250 show the revision number. Those two brands show
			// the software number instead.
			if(!(StartupManager.getStartupManager().getBrandName()).equals("JRC")&&
					!(StartupManager.getStartupManager().getBrandName()).equals("JUE-250"))
				softwareVersion = "\r\n\r\nSoftware Version:\t" + LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();
			else
				softwareVersion = "\r\n\r\nSoftware Version:\t" + LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber();

			m_reportArea.append(softwareVersion);
			
			// this code is to display different HWModel for JRC
			String HWModel = LaunchPadModel.getLaunchPadModel().getBrandName();
			// A JRC brand is printed under the model name JUE-250.
			if(HWModel.equals("JRC"))
				HWModel = "JUE-250";
			HWModel = "\r\n\r\nHardware Model:\t" + HWModel;
			System.out.println("DiagnosticReportHelper.displayUTProperties():"+HWModel);
			m_reportArea.append(HWModel);
			strIMEIInfo = "\r\n\r\nIMEI Number:\t\t" + LaunchPadModel.getLaunchPadModel().getUtSerialNumber();
			m_reportArea.append(strIMEIInfo);
			strIMSIInfo = "\r\n\r\nIMSI Number:\t\t" + SMSManager.getObj().getIMSINumber();
			m_reportArea.append(strIMSIInfo);

			// Only this exact manufacturer string queries the phone numbers. Any other
			// manufacturer gets the fixed line "NA".
			if ("HUGHES NETWORK SYSTEMS".equals(LaunchPadModel.getLaunchPadModel().getUtManufactureName()))
			{
				// setCNUM issues the request, and the response is read right after it on the next
				// line.
				TelephonyCommandManager.getInstance().setCNUM();
				Object obj = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				// A response that is not a List, including null, prints "Not Available". An empty
				// list prints the same.
				if(obj instanceof List)
				{
					List list = (List)obj;
					if(list.size() != 0)
					{
						for(int count = 0; count < list.size(); count++)
						{
							// Every element is cast to CNUMInfo, and its telephone number is
							// collected in list order.
							CNUMInfo msisdnObj = (CNUMInfo)list.get(count);
							msisdnList.add(msisdnObj.getTelNum());
						}
						// the first number goes on the label line, the rest below it
						msisdnNumber = (String)msisdnList.get(0);
					}
					else
					msisdnNumber  = "Not Available";
				}
				else
				{
					msisdnNumber = "Not Available";
				}

				msisdnNumber	= "\r\n\r\nMSISDN Number(s):\t" + msisdnNumber;
				m_reportArea.append(msisdnNumber);
				// With numbers A, B and C, the label line shows A, and B and C each follow on a
				// new line indented by two tabs so they line up under A.
				if(msisdnList.size() > 1)
				{
					for(int j = 1; j<msisdnList.size(); j++)
					{
						msisdnNumber = "\r\n\t\t" +(String)msisdnList.get(j);
						m_reportArea.append(msisdnNumber);
					}
				}
			}
			else
			{
				msisdnNumber  = "\r\n\r\nMSISDN Number(s):\tNA";
				m_reportArea.append(msisdnNumber);
			}

			String mmiVersion = "\r\n\r\nMMI Version:\t\t" + startupManager.getVersion();
			m_reportArea.append(mmiVersion);
	}



	/**
	 * The function displays the signal strength of the UT
	 *
	 */
	private void displaySignalStrength()
	{
		StartupManager startupManager = StartupManager.getStartupManager();

		String SignalStrength = "\r\n\r\nSignal Strength:\t\t"	+
								startupManager.getSignalStrength();

		m_reportArea.append(SignalStrength);
	}


	/**
	 * The function displays the battery level and battery charging status
	 */
	private void displayBatLevelAndStatus()
	{
		if (launchPadModel.getBrandName().equals("JRC"))
		{
			String nStatus = "NA";
			String nLevel = "NA";
			
		    String strLevel = "\r\n\r\nBattery Level:\t\t" + nLevel;
		    String strStatus = "\r\n\r\nCharging Status:\t" + nStatus;
		    String batteryInfo = strLevel + strStatus;

		    m_reportArea.append(batteryInfo);	
		}
		else
		{
			int nStatus = 0;
			int nLevel = 0;
			
			StartupManager startupManager = StartupManager.getStartupManager(); 
			
			try
			{
				nLevel = startupManager.getBatteryStrength();
			}
			catch(NumberFormatException nfex)
			{
				System.out.println(nfex.getMessage());
			}

			// the charging status is not read, so it stays 0
			String strStatusInfo = "";
			switch (nStatus)
			{
				case 0:
					strStatusInfo = "The UT is powered by the battery";
					break;
				case 1:
					strStatusInfo = "The UT has a battery connected, but is powered by mains";
					break;
				case 2:
					strStatusInfo = "The UT is powered by mains";
					break;
				case 3:
					strStatusInfo = "Recognized power fault, calls inhibited";
					break;
			}
	
			String strLevel = "\r\n\r\nBattery Level:\t\t" + nLevel;
			String strStatus = "\r\n\r\nCharging Status:\t" + strStatusInfo;
			String batteryInfo = strLevel + strStatus;
	
			m_reportArea.append(batteryInfo);
		}
	}


	/**
	 * The function displays the GPS status of the UT.
	 */
	private void displayGPSStatus()
	{
		GPSDataModel dataModel = GPSDataModel.getGPSDataModel();
		GPSDataModel.GpsStatus gpsStatus = dataModel.getGpsStatus();
		String strGpsStatus = null;
		// The constants are the receivers of equals, so a null status is handled without error. A
		// null or unmatched status leaves strGpsStatus null and prints "Not Available".
		if(GPSDataModel.GpsStatus.ALLOWED.equals(gpsStatus)){
			strGpsStatus = "Allowed";
		}
		else if(GPSDataModel.GpsStatus.BARRED.equals(gpsStatus)){
			strGpsStatus = "Barred";
		}
		else if(GPSDataModel.GpsStatus.UNDETERMINED.equals(gpsStatus)){
			strGpsStatus = "Undetermined";
		}
		String strDate = "";
		String strTime = "";
		String strDateTime = "";
		String strGPSStatusTxt = "\r\n\r\nGPS Status:\t\t";

		if (strGpsStatus != null && strGpsStatus.length() != 0)
			strGPSStatusTxt += strGpsStatus;
		else
			strGPSStatusTxt += "Not Available";

		strGPSStatusTxt += "\r\n\t\tDate & Time : ";
		strDateTime = dataModel.getDiagnosticDate();

		if (strDateTime != null && strDateTime.length() != 0)
		{
			// The value needs at least eight characters. Characters 0–1 are printed as the year,
			// characters 3–4 are looked up as the month, and everything from index 6 is used as
			// the day.
			strDate = strDateTime.substring(0, 8).trim();
			String year = strDate.substring(0, 2);
				String month = strDate.substring(3, 5);
				String day = strDate.substring(6);
			// The time is taken from index 9 onward. A value of exactly eight characters gets no
			// time, and a nine-character value gets an empty time.
			if (strDateTime.length() > 8)
				strTime = strDateTime.substring(9).trim();
			else
				strTime = "";

				// When the month code is not in the map, only the day and year are printed, with
				// no month name.
				if((getMonth(month)) != null)
					strGPSStatusTxt += day + " " + getMonth(month) + " " + year + " " + strTime;
				else 
					strGPSStatusTxt += day + " " + year + " " + strTime;
		}
		else
		{
			strGPSStatusTxt += "  Not Available";
		}
		m_reportArea.append(strGPSStatusTxt);
	}

	// The function will return the short month name
	private String getMonth(String mon) 
		{
                // The map is rebuilt on every call. Keys are two-digit strings, so "1" or "13"
                // find nothing and the method returns null.
                Map numberToMonthMap = createNumberToMonthMap();
                String month = (String) numberToMonthMap.get(mon.trim());
                return month;
    	}

    		// Create the Map for mapping the Month
    	private Map createNumberToMonthMap() {
                Map numberToMonthMap = new HashMap();
                numberToMonthMap.put("01", "Jan");
                numberToMonthMap.put("02", "Feb");
                numberToMonthMap.put("03", "Mar");
                numberToMonthMap.put("04", "Apl");
                numberToMonthMap.put("05", "May");
                numberToMonthMap.put("06", "Jun");
                numberToMonthMap.put("07", "Jul");
                numberToMonthMap.put("08", "Aug");
                numberToMonthMap.put("09", "Sep");
                numberToMonthMap.put("10", "Oct");
                numberToMonthMap.put("11", "Nov");
                numberToMonthMap.put("12", "Dec");
        	return numberToMonthMap;
        	}
	/**
	 * The function displays the GPS data latitude and logitude
	 */
	private void displayGPSData()
	{
		String strGPSData = "\r\n\r\nGPS Data:";
		GPSDataModel dataModel = GPSDataModel.getGPSDataModel();

		// Latitude
		strGPSData += "\t\tLatitude: " + FormatLatitude(dataModel.getLatitude());
		// Longitude
		strGPSData += "\r\n\t\tLongitude: " + FormatLongitude(dataModel.getLongitude());
		m_reportArea.append(strGPSData);
	}

  /**
   * A null input returns an empty string. A leading minus is stripped and shown as W; otherwise
   * the result ends with E. Example: "-77.5" splits into "77" and ".5", and 0.5 × 60 = 30, giving
   * "77º30'W".
   */
  public String FormatLongitude(String strLongitude)
   {
    String strFormattedLongitude = null;
    int dotPosition = 0;
    int roundMins =0 ;
    float minutes = 0;
    String strDeg = null;
    String strMin = null;
    boolean bNegative = false;

    if (strLongitude == null)
      return "";
    strLongitude = strLongitude.trim();
    bNegative = strLongitude.startsWith("-");

    if(bNegative){
    	strLongitude= strLongitude.substring(1, strLongitude.length());
    }

       if( (dotPosition = strLongitude.indexOf(".")) != -1)
       {
      // Get the degrees
      strDeg = strLongitude.substring(0, dotPosition);
      //Get the minutes
       	 strMin = strLongitude.substring(dotPosition, strLongitude.length());

        // The fraction keeps its leading dot, so ".5" parses as 0.5. The result is scaled to
        // minutes and rounded to the nearest whole minute.
        minutes = Float.parseFloat(strMin);
        roundMins = java.lang.Math.round( minutes * 60);
       }
       else
       {
      		strDeg = strLongitude;
       }

     strFormattedLongitude = strDeg + '\u00BA';//º

      // When the minutes round to 0, no minutes are shown: "12.0" gives "12ºE". An input with no
      // dot gives the same form.
      if(roundMins != 0)
         strFormattedLongitude +=	 roundMins +  "'";

        if(bNegative)
        	strFormattedLongitude +=  "W";
       	else
        	strFormattedLongitude +=  "E";

      return strFormattedLongitude;
   }

  /**
   * Works the same way as FormatLongitude but uses S and N. Example: "12.25" gives 0.25 × 60 = 15,
   * so the result is "12º15'N".
   */
  public String FormatLatitude(String strLatitude)
   {
    String strFormattedLatitude = null;
    int dotPosition = 0;
    int roundMins =0 ;
    float minutes = 0;
    String strDeg = "";
    String strMin = "";
    boolean m_bNegative = false;

    if (strLatitude == null)
      return "";
    strLatitude = strLatitude.trim();
    m_bNegative = strLatitude.startsWith("-");

    if(m_bNegative){
      	strLatitude= strLatitude.substring(1, strLatitude.length());
    }
       if( (dotPosition = strLatitude.indexOf(".")) != -1)
       {
      // Get the degrees
      strDeg = strLatitude.substring(0, dotPosition);
      //Get the minutes
       	 strMin = strLatitude.substring(dotPosition, strLatitude.length());
         minutes = Float.parseFloat(strMin);
         roundMins = java.lang.Math.round( minutes * 60);
        }
       else
       {
		strDeg = strLatitude;
       }

     strFormattedLatitude = strDeg + '\u00BA';//º
      if(roundMins != 0)
         strFormattedLatitude +=	roundMins + "'" ;

        if(m_bNegative)
        	strFormattedLatitude +=  "S";
       	else
        	strFormattedLatitude +=  "N";

      return strFormattedLatitude;
   }

   public String FormatAntennaAngle(String strAntenna)
   {
      String strFormattedAntenna = null;
      // Only appends a degree sign to the given text, with no parsing or rounding.
      strFormattedAntenna = strAntenna + '\u00BA';//º

       return strFormattedAntenna;
   }


	/**
	 * The function displays the name of the distribution partner
	 */
	private void displayDistPartnerName()
	{
		// add code here to get distribution partner name and append
		// it to report
	}

	/**
	 * The function displays the name of the service provider
	 */
	private void displaySrvProviderName()
	{
		// add code here to get the service provider name and append
		// it to report
	}

	/**
	 * The function displays the status of the TCP PEP
	 */
	private void displayTCPPEPStatus()
	{
		boolean tcppepSupport = false;
		// If there are no unit details, or the unit does not support TCP PEP, the report gets no
		// TCP PEP line at all.
		if (UTDetails.getDetails() != null)
		{
			tcppepSupport = UTDetails.getDetails().isTCPPEPSupport();
		}
		if (!tcppepSupport)
		{
			return;
		}
		String strTCPPEPStatus = "\r\n\r\nTCP PEP Status : \t";
		// A value of 1 with an active PEP reports the session's On/Off flag. A value of 1 with an
		// inactive PEP reports "Not Available". Values 0 and -1 both report "not installed". Any
		// other value appends the label with no status after it.
		if (PEPResponseUpdate.PEPInstalled == 1)
		{
			if (PEPInterfaceManager.PEPActive == true)
			{
				SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
				if (sessionInfo.isTcpPepStatus())
					strTCPPEPStatus +=  "On";
				else
					strTCPPEPStatus +=  "Off";
				m_reportArea.append(strTCPPEPStatus);
				// The early return keeps the shared append at the end of the method from adding
				// the same line a second time.
				return;
			}
			else
			{
				strTCPPEPStatus +=  "Not Available";
			}
		}
		else if (PEPResponseUpdate.PEPInstalled == -1)
		{
			strTCPPEPStatus +=  "TCP PEP is not installed";
		}
		else if (PEPResponseUpdate.PEPInstalled == 0)
		{
			strTCPPEPStatus +=  "TCP PEP is not installed";
		}
		m_reportArea.append(strTCPPEPStatus);
	}

	public void displayINSIMRDYStatus()
	{
		System.out.println("INSIMRDY:Display INSETUP status called");
		// Reads the phonebook and SMS readiness flags from SimStatusHandler. Each flag maps to
		// "Ready" or "Not ready".
		boolean pbStatus = SimStatusHandler.getPBStatus();
		boolean smsStatus = SimStatusHandler.getSMSStatus();
		String pbString = "Not ready";
		String smsString = "Not ready";
		if (pbStatus)
			pbString = "Ready";
		if (smsStatus)
			smsString = "Ready";
		// This section starts with a single line break, unlike most other sections, which start
		// with two.
		String strIHStatus = "\r\n";
		strIHStatus += "SIM readiness status:\tPB: " + pbString + "\r\n";
		strIHStatus += "\t\tSMS: " + smsString + "\r\n";
		this.m_reportArea.append(strIHStatus);			
	}
	
	private void displayIHStatus()
	{
	}

	private void displayCompleteCINDInfo()
	{
	}

	/**
	 * The function displays the registration status of the UT
	 */
	private void displayRegStatus()
	{
		String strRegStatus = "\r\n\r\nRegistration Status:\t";
		// The CREG codes 1 and 5 count as registered, and 0, 2, 3 and 4 count as not registered.
		// Any other code, for example 7, leaves the label with no text after it.
		int regStatus = GPSDataModel.getGPSDataModel().getCREGStatus();

		switch (regStatus)
		{
			case 0 :
			case 2 :
			case 3 :
			case 4 :
				strRegStatus += "Not Registered";
				break;
			case 1 :
			case 5 :
				strRegStatus += "Registered with the network";
		}

		m_reportArea.append(strRegStatus);
	}
}
