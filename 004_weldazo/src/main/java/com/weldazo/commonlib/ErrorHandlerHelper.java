/*
 * Dispatches an error pattern string to the matching static handler in AuthenticationHandler and
 * reports whether one acted. The pattern is compared by exact, case-sensitive equality against a
 * fixed set of CME and CMS names, and at most one handler runs per call. Only CME_16 also consults
 * the SIM PIN status from the security model before acting.
 */
package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.startup.service.AuthenticationHandler;

import java.io.IOException;

/**
 *  This Class impelemnts the behavior of helper class of the error handler
 *
 */
public class ErrorHandlerHelper {

	/**
	 * Obtained in the constructor; if getLogController throws an IOException, the exception is
	 * swallowed and the field stays null.
	 */
	LogController m_logController;
	
	/**
	 * Constructor
	 */
	public ErrorHandlerHelper() {
		try {
			m_logController = LogController.getLogController();
		} catch (IOException io) {
		}
	}
	/**
	 * This Method forwards the Events/errors to Authentication handler class based on error pattern
	 * 
	 */
	public boolean displayMessagePattern(String strErrorPattern) {


		// Stays false when no branch matches, for example "CMS_313", "cme_5" or "CME_5 " with a
		// trailing space. The caller then gets false and no handler has run.
		boolean displayPattern = false;

		// A null pattern throws NullPointerException here, since equals is called on it.
		if (strErrorPattern.equals("CME_5")) {
			AuthenticationHandler.handleCMEError5();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_6")) {
			AuthenticationHandler.handleCMEError6();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_7")) {
			AuthenticationHandler.handleCMEError7();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_11")) {
			AuthenticationHandler.handleCMEError11();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_12")) {
			AuthenticationHandler.handleCMEError12();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_16")) {

			// The status is read fresh on each call, so a CME_16 that arrives once the SIM reports
			// "READY" returns false.
			String simStatus = SecurityModel.getSecurityModel()
			.getSimPinStatus();
			// Printed before the comparison, so a null status still shows up in the output before
			// the equals call throws.
			System.out.println("ErrorHandlerHelper.displayMessagePattern() Devon simStatus="+simStatus);
			
			// CME_16 is acted on, and counts as recognised, only when the SIM PIN status is not
			// "READY". A null status throws here.
			if (!simStatus.equals("READY")) {
				AuthenticationHandler.handleCMEError16();
				displayPattern = true;
			}
		} else if (strErrorPattern.equals("CME_17")) {
			AuthenticationHandler.handleCMEError17();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_18")) {
			AuthenticationHandler.handleCMEError18();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_40")) {
			AuthenticationHandler.handleCMEError40();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_41")) {
			AuthenticationHandler.handleCMEError41();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_42")) {
			AuthenticationHandler.handleCMEError42();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_43")) {
			AuthenticationHandler.handleCMEError43();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_44")) {
			AuthenticationHandler.handleCMEError44();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_45")) {
			AuthenticationHandler.handleCMEError45();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_46")) {
			AuthenticationHandler.handleCMEError46();
			displayPattern = true;
		} else if (strErrorPattern.equals("CME_47")) {
			AuthenticationHandler.handleCMEError47();
			displayPattern = true;
		} else if (strErrorPattern.equals("CMS_311")) {
			AuthenticationHandler.handleCMSError311();
			displayPattern = true;
		} else if (strErrorPattern.equals("CMS_312")) {
			AuthenticationHandler.handleCMSError312();
			displayPattern = true;
		} else if (strErrorPattern.equals("CMS_316")) {
			AuthenticationHandler.handleCMSError316();
			displayPattern = true;
		} else if (strErrorPattern.equals("CMS_317")) {
			AuthenticationHandler.handleCMSError317();
			displayPattern = true;
		} else if (strErrorPattern.equals("CMS_318")) {
			AuthenticationHandler.handleCMSError318();
			displayPattern = true;
		}   
		// True only when a handler was called.
		return displayPattern;
	}
}
