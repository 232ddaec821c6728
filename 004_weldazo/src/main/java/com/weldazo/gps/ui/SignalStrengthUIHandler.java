package com.weldazo.gps.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.startup.ui.LineChartComponent;

import javax.swing.Box;
import javax.swing.JPanel;

/**
 * Class handles the Signal strength ui for the main ui
 */
public class SignalStrengthUIHandler implements ComponentUIHandler {

	/**
	 * Eager single instance; the constructor is private.
	 */
	private static SignalStrengthUIHandler m_objUIHandler = new SignalStrengthUIHandler();

	 private static Box box2 = null;	 
	 private static JPanel boxPanel= null;

	 private static LineChartComponent chartComponent =new LineChartComponent();
	 private static JPanel mohammed = null;
	 
	 /**
	  * Flag to find whether to show the ui or not
	  */
	 private static boolean showUI = false;

	private SignalStrengthUIHandler() {
		
	}
	
	/**
	 * No UI is built here, whatever showUI or makeEnabled say.
	 */
	public void createCompUI(JPanel mainDisplayPanel, boolean makeEnabled) {
	}

	/**
	 * Returns whether the ui is to be shown
	 */
	public boolean isMiddlePanelRequired() {
		return showUI;
	}

	/**
	 * Returns an empty action command
	 */
	public String getActionCommand() {
		return "";
	}
	
	/**
	 * Returns the instance of the handler
	 * @return the signal strength ui handler
	 */
	public static SignalStrengthUIHandler getSignalStrengthUIHandler() {
		return m_objUIHandler;
	}
	
	public void setShowUI(boolean show) {
		showUI = show;
	}

}
