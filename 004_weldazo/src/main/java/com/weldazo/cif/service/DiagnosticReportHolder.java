/*
 * Holds one process-wide static reference to the current report screen; each set call replaces it,
 * and it stays null until the first set call.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.ui.DiagnosticReportInterface;

public class DiagnosticReportHolder {
	private static DiagnosticReportInterface reportIntf = null;

	public static void setCurrentReportScreen(DiagnosticReportInterface reportIntf) {
		DiagnosticReportHolder.reportIntf = reportIntf;
	}
	
	public static DiagnosticReportInterface getCurrentReportScreen() {
		return reportIntf;
	}
	
}
