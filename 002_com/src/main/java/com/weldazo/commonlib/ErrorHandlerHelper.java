/*
 * Routes modem error codes of the form "CME_n" or "CMS_n" to matching static handlers on
 * AuthenticationHandler, and reports whether it knew the code. The codes use the prefixed form
 * that ErrorMessageParser builds, so "+CME ERROR: 16" arrives here as "CME_16". A log controller
 * is fetched when the helper is built, but the routing does not use it.
 */
package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.startup.service.AuthenticationHandler;

import java.io.IOException;

public class ErrorHandlerHelper 
{
	/**
	 * Stays null when LogController.getLogController throws IOException, because the constructor
	 * discards that exception.
	 */
	LogController m_logController;
	/**
	 * constructor
	 */
	public ErrorHandlerHelper(){
	try{
		m_logController=LogController.getLogController();
		}catch(IOException e){}
	}
	/**
	 *  This method used to display the message depending on error code.
	 *  @param errorCode - It is an error code.
	 *  @return true if the error code was handled here.
	 */
	public boolean displayMessagePattern(String errorCode)
	{
	    // Stays false for any code not listed below, such as "CME_8" or "CMS_300", so a false
	    // return means no handler was called.
	    boolean isErrCodeMatched=false;
	    // errorCode must not be null, because equals is called on it directly. Matching is exact
	    // and case-sensitive, so "cme_5" or "CME_5 " match nothing.
	    if(errorCode.equals("CME_5"))
	    {
	    	AuthenticationHandler.handleCMEError5();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_6"))
	    {
	    	AuthenticationHandler.handleCMEError6();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_7"))
	    {
	    	AuthenticationHandler.handleCMEError7();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_11"))
	    {
	    	AuthenticationHandler.handleCMEError11();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_12"))
	    {
	    	AuthenticationHandler.handleCMEError12();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_16"))
		{
	    	//This error code is only handled here while the SIM is not READY.
	    	String simStatus = SecurityModel.getSecurityModel().getSimPinStatus();
	    	System.out.println("ErrorHandlerHelper.displayMessagePattern() Alex simStatus="+simStatus);
	    	// "CME_16" counts as matched even when the status is "READY" and no handler runs, so
	    	// the caller gets true in both cases. getSimPinStatus must not return null here.
	    	if(!simStatus.equals("READY"))
	    	{
	    		AuthenticationHandler.handleCMEError16();
	    	}
	    	isErrCodeMatched=true;
		}
	    else if(errorCode.equals("CME_17"))
	    {
	    	AuthenticationHandler.handleCMEError17();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_18"))
	    {
	    	AuthenticationHandler.handleCMEError18();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_40"))
	    {
	    	AuthenticationHandler.handleCMEError40();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_41"))
	    {
	    	AuthenticationHandler.handleCMEError41();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_42"))
	    {
	    	AuthenticationHandler.handleCMEError42();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_43"))
	    {
	    	AuthenticationHandler.handleCMEError43();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_44"))
	    {
	    	AuthenticationHandler.handleCMEError44();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_45"))
	    {
	    	AuthenticationHandler.handleCMEError45();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_46"))
	    {
	    	AuthenticationHandler.handleCMEError46();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CME_47"))
	    {
	    	AuthenticationHandler.handleCMEError47();
	    	isErrCodeMatched=true;
	    }
	    //Display Error message for +CMS ERROR:
	    else if(errorCode.equals("CMS_311"))
	    {
	    	// Only CMS codes 311, 312 and 316 to 318 are handled; any other CMS code falls through
	    	// and returns false.
	    	AuthenticationHandler.handleCMSError311();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CMS_312"))
	    {
	    	AuthenticationHandler.handleCMSError312();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CMS_316"))
	    {
	    	AuthenticationHandler.handleCMSError316();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CMS_317"))
	    {
	    	AuthenticationHandler.handleCMSError317();
	    	isErrCodeMatched=true;
	    }
	    else if(errorCode.equals("CMS_318"))
	    {
	    	AuthenticationHandler.handleCMSError318();
	    	isErrCodeMatched=true;
	    }	    
	    // At most one handler runs per call, because the comparisons form a single else-if chain.
	    return isErrCodeMatched;     
	}
}
