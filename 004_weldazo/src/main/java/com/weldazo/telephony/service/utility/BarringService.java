package com.weldazo.telephony.service.utility;

/**
 * <p>Title: BarringService</p>
 * <p>Description: This class is used to send the tag (TBSC supplementary service) to mtelU from user interface<P>
 */
public class BarringService {
	/**
	 * Converts the String barringService values into numbers.
	 * @param barringService String values
	 * @return Its corresponding numeric value, or null if no known service is contained
	 */
  public static String getService(String barringService){
    // Each later match overwrites the earlier one, so "data" wins over "fax" and "fax" over
    // "voice". Matching is case-sensitive.
    String nService=null;
    if(barringService.indexOf("voice")>= 0){
      nService="1";
    }
    if(barringService.indexOf("fax")>= 0){
      nService="4";
    }
    if(barringService.indexOf("data")>= 0){
      nService="2";
    }
    return nService;
  }
}
