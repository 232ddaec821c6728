package com.weldazo.cif.configuration;

import com.weldazo.cif.service.StringUtilities;
import com.weldazo.commonlib.EventHandler;

/**
 * Class to implementing the ISLEEP events
 */
public class ISLEEPEventHandler implements EventHandler {
	
	/**
	 * Method to process the events received from the unit.
	 * @param obj Object consisting of the event information.
	 */
	public void processEvent(Object obj) 
	{
		
		String strEvent = "";
		String strStatus = "";
		
		int intSubStrIndex = 0;
		int intPrefResIndex = 0;
		int intDoubleQuoteIndex = 0 ;
		
		strEvent = (String) obj;

		strEvent = StringUtilities.oldReplace(strEvent, "\r\n", "").trim();

		// Drops the trailing OK and anything after it.
		intSubStrIndex = strEvent.lastIndexOf("OK");
		
		if( intSubStrIndex != -1 )
		{
			strEvent = strEvent.substring(0, intSubStrIndex);
		}//End of if intSubStrIndex != -1
		
		intPrefResIndex = strEvent.indexOf((int)':');

		// The status starts two characters after the first colon, skipping ": ".
		strStatus = strEvent.substring(intPrefResIndex+2).trim();
		
		intDoubleQuoteIndex = strStatus.lastIndexOf('\"');
		
		if( intDoubleQuoteIndex != -1)
		{
			// Strips the surrounding quotes. Example: X: "Sleeping"\r\nOK becomes X: "Sleeping",
			// then "Sleeping", then Sleeping.
			strStatus = strStatus.substring(1, intDoubleQuoteIndex);	
		}//End of if intDoubleQuoteIndex != -1
	
		if( strStatus.equalsIgnoreCase("Sleeping") )
		{
			
		}//End of if strStatus equalsIgnoreCase Sleeping
		
	}
}
