/*
 * Parses a sleep-mode reply from the UT. It removes CRLF pairs, trims the text, cuts it off at the
 * last OK and pulls out the quoted mode value after the colon; nothing is stored or returned.
 */
package com.weldazo.cif.configuration;

import com.weldazo.cif.service.StringUtilities;
import com.weldazo.commonlib.EventHandler;

public class ISLEEPEventHandler implements EventHandler {
	public void processEvent(Object responseObj) {

		String strModeValue = "";
		String strModeException = "";
		int index=0; 
		int tempInd = 0;                               
		String responseString;
		String CIS_SPbufferedData = (String)responseObj;
		responseString = StringUtilities.oldReplace(CIS_SPbufferedData,"\r\n","").trim();
		int iEndIndex = responseString.lastIndexOf("OK");
         if(iEndIndex != -1) {
            responseString = responseString.substring(0,iEndIndex);
         }

		int colonIndex = responseString.indexOf(':');
		// Skips the colon and the next character, so that, e.g., +CMD: "Sleeping" becomes
		// "Sleeping" and then becomes Sleeping at the quote step. With no colon, indexOf gives -1
		// and the substring starts at index 1.
		strModeValue = responseString.substring(colonIndex + 2).trim();
		
		int quoteEndIndex = strModeValue.lastIndexOf('"');
        if (quoteEndIndex != -1) {
			strModeValue = strModeValue.substring(1,quoteEndIndex);
		}
	
		// The sleeping state needs no further handling
		if(strModeValue.equalsIgnoreCase("Sleeping")){
		}
	}
}
