package com.weldazo.gps.model;

import com.weldazo.commonlib.StringUtilities;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The <code>GPSDataModel</code> class provides information model for GPS feature.
 */
public class GPSDataModel {

    /**
     * Enumerates the different GPS status values
     *
     */
	public enum GpsStatus{
		 ALLOWED,
         BARRED,
         UNDETERMINED;
	}
	/**
	 * _2D and _3D start with an underscore because identifiers cannot begin with a digit.
	 * setGpsInformation adds it to "2D" and "3D".
	 */
	public enum GpsType{
		 _2D,
         _3D,
         ACQUIRING,
         STORED;
	}
    
   public enum SatelliteVisible{
    	INFO_UNAVAILABLE,
    	NOT_VISIBLE,
    	VISIBLE;
    }


	/**
	 * Data model which stores processed GPS information.
	 */
    private static GPSDataModel dataModel = null;

    /**
     * Gets the gPS data model.
     *
     * @return the gPS data model
     */
    public static GPSDataModel getGPSDataModel() {
        // The instance is created on first call and reused afterwards. The null check has no
        // locking.
        if (dataModel == null) {
            dataModel = new GPSDataModel();
        }
        return dataModel;
    }

	/**
	 * The  CREG Status.
	 */
	private int m_nCREGStatus = -1;

	/**
	 *  The  EXIT from pointing mode status.
	 */
	private int m_nExitPointingStatus = -1;

	/**
	 * The GPS status.
	 */
	private GpsStatus m_objGpsStatus = null;

	/**
	 * The GPS type.
	 */
	private GpsType m_objGpsType = null;

	/**
	 * The <code>String</code> that represents GPS date.
	 */
	private String m_strGpsDate = null;

	/**
	 * The <code>String</code> that represents GPS time.
	 */
	private String m_strGpsTime = null;

	/**
	 * The <code>String</code> that represents GPS latitude.
	 */
	private String m_strLatitude = null;

	/**
	 * The <code>String</code> that represents GPS longitude.
	 */
	private String m_strLongitude = null;

	/**
	 * The <code>String</code> that represents GPS diagnostic date.
	 */
	private String m_strDiagnosticDt = null;

    /**
     * Creates the new <code>GPSDataModel</code> instance with
     * default values.
     */
    private GPSDataModel() {
    }

    /**
     * Gets the CREG status.
     *
     * @return the CREG status
     */
    public int getCREGStatus() {
        return m_nCREGStatus;
    }

    /**
     * Gets the date prefix.
     *
     * @param date The <code>int</code> that represents date 
     *
     * @return the date prefix
     */
    private String getDatePrefix(int date) {
        // Returns the ordinal suffix plus a space, so 22 gives "nd ". Any other value leaves
        // prefix null and the result is "null ". setGpsInformation passes only Date.getDate
        // values, which lie in 1..31.
        String prefix = null;

        switch (date) {
        case 1:
        case 21:
        case 31:
            prefix = "st";
            break;

        case 2:
        case 22:
            prefix = "nd";
            break;

        case 3:
        case 23:
            prefix = "rd";
            break;

        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
            prefix = "th";
            break;
            
        default:
        	break;
        }

       return prefix + " ";
    }

    /**
     * Gets the exit pointing status.
     *
     * @return the exit pointing status
     */
    public int getExitPointingStatus() {
        return m_nExitPointingStatus;
    }

    /**
     * Gets the GPS date.
     *
     * @return the gPS date
     */
    public String getGpsDate() {
        return this.m_strGpsDate;
    }

    /**
     * Gets the diagnostic date.
     *
     * @return the diagnostic date
     */
    public String getDiagnosticDate() {
        return this.m_strDiagnosticDt;
    }
    /**
     * Gets the GPS status.
     *
     * @return the gPS status
     */
    public GpsStatus getGpsStatus() {
        return m_objGpsStatus;
    }

    /**
     * Gets the GPS time.
     *
     * @return the gPS time
     */
    public String getGpsTime() {
        return this.m_strGpsTime;
    }

    /**
     * Gets the GPS type.
     *
     * @return the gPS type
     */
    public GpsType getGpsType() {
        return m_objGpsType;
    }

    /**
     * Gets the latitude.
     *
     * @return the latitude
     */
    public String getLatitude() {
        return this.m_strLatitude;
    }

    /**
     * Gets the longitude.
     *
     * @return the longitude
     */
    public String getLongitude() {
        return this.m_strLongitude;
    }


   /**
    * Sets the CREG status.
    *
    * @param status the new CREG status
    */
    public void setCREGStatus(int status) {
        this.m_nCREGStatus = status;
    }

    /**
     * Sets the exit pointing status.
     *
     * @param exitPointingStatus the new exit pointing status
     */
    public void setExitPointingStatus(int exitPointingStatus) {
        this.m_nExitPointingStatus = exitPointingStatus;
    }

    /**
     * Sets the GPS information.
     *
     * @param igpsResponse the new gPS information
     */
    public void setGpsInformation(String igpsResponse) {

        // Expects at least six comma-separated fields: latitude, longitude, type, status, date as
        // dd/MM/yy, and time. Fewer fields, or a bad number, type or status, throw out of this
        // method after the earlier fields have already been stored.
        String[] info = igpsResponse.split(",");
        System.out.println("GPSDataModel.setGpsInformation()"+info[0]+"--"+info[1]);
        
        // The format keeps two decimals and at least one integer digit, so "12.3456" gives "12.35"
        // and "5" gives "5.00".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");

        this.m_strLatitude = decimalFormat.format(new Double(info[0]));
        this.m_strLongitude =
            decimalFormat.format(new Double(info[1]));   
        String gpsType =
        	StringUtilities.removeDoubleQuotes(info[2]);
        // Enum constants cannot start with a digit
        if(gpsType.charAt(0)=='2' ||gpsType.charAt(0)=='3' ){
        	gpsType= "_"+gpsType;
        	}
        
        m_objGpsType = GpsType.valueOf(
        		StringUtilities.removeDoubleQuotes(gpsType.toUpperCase()));
        

        // The status must match a GpsStatus name, ignoring case. Otherwise valueOf throws
        // IllegalArgumentException, which is not caught here, and the date and time keep their
        // previous values.
        m_objGpsStatus = GpsStatus.valueOf(
        		StringUtilities.removeDoubleQuotes(info[3].toUpperCase()));

        String dateLongFormat =
            StringUtilities.oldReplace(info[4], "\"", "");

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
        SimpleDateFormat dtFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss");
        try {
			Date date = dateFormat.parse(dateLongFormat);
			// This stores the time of parsing, not the GPS timestamp.
			this.m_strDiagnosticDt = dtFormat.format(new Date());
			this.m_strGpsDate = new StringBuilder().append(date.getDate()).toString();

            // For example, "05/03/21" becomes "5<sup>th </sup>March", with the space from
            // getDatePrefix falling inside the tag.
            m_strGpsDate= m_strGpsDate +"<sup>"+ getDatePrefix(date.getDate()) + "</sup>";
            
    		// getMonth is zero-based, so 0 is January.
    		int month = date.getMonth();
    		
    		switch(month){
    		case 0:
    			m_strGpsDate= m_strGpsDate +"January";
    			break;
    			
    		case 1:
    			m_strGpsDate= m_strGpsDate +"February";
    			break;
    			
    		case 2:
    			m_strGpsDate= m_strGpsDate +"March";
    			break;
    			
    		case 3:
    			m_strGpsDate= m_strGpsDate +"April";
    			break;
    			
    		case 4:
    			m_strGpsDate= m_strGpsDate +"May";
    			break;
    			
    		case 5:
    			m_strGpsDate= m_strGpsDate +"June";
    			break;
    			
    		case 6:
    			m_strGpsDate= m_strGpsDate +"July";
    			break;
    			
    		case 7:
    			m_strGpsDate= m_strGpsDate +"August";
    			break;
    			
    		case 8:
    			m_strGpsDate= m_strGpsDate +"September";
    			break;
    			
    		case 9:
    			m_strGpsDate= m_strGpsDate +"October";
    			break;
    			
    		case 10:
    			m_strGpsDate= m_strGpsDate +"November";
    			break;
    			
    		case 11:
    			m_strGpsDate= m_strGpsDate +"December";
    			break;
    		}

			
		} catch (ParseException exp) {
			// On a parse failure the GPS and diagnostic dates keep their previous values, and
			// parsing continues with the time.
			exp.printStackTrace();
		}
        
        String timeLongFormat = StringUtilities.oldReplace(info[5], "\"", "");
        dateFormat = new SimpleDateFormat("HH:mm");
        try {
			Date date = dateFormat.parse(timeLongFormat);
			// Only hours and minutes are kept. parse ignores trailing text, so "14:07:59" gives
			// "14:07".
			this.m_strGpsTime = dateFormat.format(date);

		} catch (ParseException exp) {
			exp.printStackTrace();
		}

    }
}
