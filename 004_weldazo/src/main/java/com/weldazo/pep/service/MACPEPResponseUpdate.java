/*
 * Receives result codes from the PEP and turns them into log entries, UI state and static flags.
 * The constructor loads localized texts for the ConfigureTCPPEPScreen resources into a_mapping and
 * then fetches the log controller; every update method logs through that controller and most look
 * up their texts in the map. Results are shared through static fields (PEPInstalled, memoryflag,
 * versions) and through static text fields on TCPPEPScreen, so other classes read the latest value
 * without holding an instance. The spoofing, QoS and memory updates treat 1 as success, 0 as
 * failure and -1 as a result reported with the PEPDriver or PDP text.
 */
package com.weldazo.pep.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.ui.TCPPEPScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class MACPEPResponseUpdate  implements PEPRespUpdate
{
	ImageIcon icon = new ImageIcon(
	ClassLoader.getSystemClassLoader().getResource(
			"com/weldazo/startup/resource/images/Alert.gif"));
	/**
	 * Texts keyed by names such as QoSmessage or PEP_1; a key absent from the map yields null,
	 * which is then passed to the log or dialog as it is.
	 */
	public Map a_mapping=null;

	public static boolean spoofingflag=false;
	public static boolean memoryflag=false;
	/**
	 * Starts at 0; set to 1 by a successful spoofing update or by any datagram received in
	 * MacTEPEPResponseProcessor, and to -1 when updateSpoofing gets -1.
	 */
	public static int PEPInstalled = 0;

	SetOSLookandFeel lookandfeel=new SetOSLookandFeel();
	PepLookAndFeel lookAndFeel=new PepLookAndFeel();


	public static int majorversion = 0;
	public static int minorversion = 0;
	LookAndFeel oldLookAndFeel=UIManager.getLookAndFeel();     

		
	/** defining the log controller */
	LogController m_logController;


	/**
	 * If the resources cannot be read, a_mapping is left empty and m_logController stays null,
	 * because the logger is fetched only after the mapping loads.
	 */
	public MACPEPResponseUpdate() {
		
		String screenName = "ConfigureTCPPEPScreen";
		ScreenResourceManager rsrcManager = new ScreenResourceManager();
		try {
			a_mapping = rsrcManager.getScreenElements(screenName);
			m_logController = LogController.getLogController();
		}catch (FileNotFoundException e) {
			a_mapping = new HashMap();
			MessageHandler.displayMessage("PEP_0001");
		} catch (IOException e) {
			MessageHandler.displayMessage("PEP_0001");
		}
	}


	/**
	 * A result of 1 means the request took effect; whether it was an enable or a disable is read
	 * back from TCPPEPConfig, so the config must already hold the requested state. Any other value
	 * is a failure: an enabled config is reset to false so the stored setting shows the enable did
	 * not happen, e.g. result 0 with enabled true clears the flag and logs the enable failure.
	 */
	public void updateSpoofing(int spoofingresult)
	{	   
		TCPPEPConfig config=TCPPEPConfig.getInstance();
		System.out.println("In MACPEPResponseUpdate, updateSpoofing() method, the result is "+spoofingresult);
		if(spoofingresult == 1)
		{
			if(config.getEnabled()){								
				m_logController.addLogMsg(
						"network","info","TCP PEP Spoofing has been enabled");
				
				// After a successful enable, uptime and connection count are requested through
				// PEPInterfaceManager.
				PEPInterfaceManager.getInstance().getTimeActive();
				PEPInterfaceManager.getInstance().getActiveConnections();
			}
			else{
				m_logController.addLogMsg(
						"network","info","TCP PEP Spoofing has been disabled");
			  				
			}
			PEPInstalled=1;
		}
		else
		{
			if(config.getEnabled())
			{
				config.setEnabled(false);				
				m_logController.addLogMsg(
						"network","info","Failed to enable the TCP PEP Spoofing");

			}
			else
			{
				m_logController.addLogMsg(
						"network","info","Failed to disable the TCP PEP Spoofing");

			} 
		
		  // -1 is also a failure, so the enable or disable failure above is logged first and the
		  // driver text follows.
		  if(spoofingresult ==-1) {
		                    
		                    m_logController.addLogMsg("network", "info",(String)a_mapping.get("PEPDriver"));
		                    PEPInstalled=-1;
		    }
		}
	}

	/**
	 * Values other than 1, 0 and -1 are ignored with no log entry.
	 */
	public void updateConfigureQoS(int configureQoSresult)
	{

		if(configureQoSresult == 1)
		{
			m_logController.addLogMsg("network","info",(String)a_mapping.get("QoSmessage"));
		}
		else if(configureQoSresult == 0)
		{
			// The failure is shown in a modal dialog, which holds the calling thread until it is
			// dismissed, before it is logged.
			JOptionPane.showMessageDialog(
					JOptionPane.getRootFrame(),
					(String)a_mapping.get("QoSfail"),(String)a_mapping.get("TCPPEP"),JOptionPane.INFORMATION_MESSAGE);	

			m_logController.addLogMsg("network","info",(String)a_mapping.get("QoSfailmessage"));
		}
		else if(configureQoSresult ==-1) {
			
			m_logController.addLogMsg("network", "info",(String)a_mapping.get("PEPDriver"));
		        	                  		        
		}

	}


	/**
	 * memoryflag changes only on 1 or 0; -1 logs a fixed PDP text and leaves the flag as it was.
	 */
	public void updateConfigureMemory(int result)
	{

		if(result == 1)

		{

			m_logController.addLogMsg("network","info", (String)a_mapping.get("MemconfigSuccess"));
			memoryflag = true;

		}
		else if( result == 0)
		{
			m_logController.addLogMsg("network","info",(String)a_mapping.get("MemconfigFail"));
			memoryflag=false;
		} else if(result ==-1) {

			m_logController.addLogMsg("network", "info","Failed to initialize the PDP");
	                    		            	                  		        
		}
	}


	public void updateActiveConnections(int connectionCount)
	{
		
		System.out.println("Connection count update: "+connectionCount);
		m_logController.addLogMsg(
				"network","info","TCP PEP: Number of active connections "+connectionCount);
		
		// The count is stored as text in a static field of TCPPEPScreen rather than set on a
		// widget here.
		TCPPEPScreen.s_LabelText = String.valueOf(connectionCount);				
		
	}

	public void updateTimeActive(long System_time)
	{

		// The raw number is kept as its decimal string, e.g. 3600 becomes "3600"; no unit
		// conversion is done.
		String stTime = String.valueOf(System_time);
		TCPPEPScreen.s_Period1Text = stTime.trim();	                					
		
		m_logController.addLogMsg(
				"network","info","TCP PEP: Time since last startup "+System_time);
		
		
	}

	public void updateMajorVersion(int version)
	{

		System.out.println("VERSION NUMBER FROM PEPRESUPDATE "+version);
		m_logController.addLogMsg(
				"network","info","TCP PEP: Major version number "+version);
		
		// Static, so the value outlives this instance and is visible to any class.
		MACPEPResponseUpdate.majorversion = version;
	}

	public void updateMinorVersion(int minorversion)
	{
		System.out.println("Minor VERSION NUMBER FROM PEPRESUPDATE "+minorversion);
		
		m_logController.addLogMsg(
				"network","info","TCP PEP: Minor version number "+minorversion);
		
		
		MACPEPResponseUpdate.minorversion = minorversion;
	}
     
	/**
	 * Alarm codes 19 to 22 map to message keys PEP_6, PEP_1, PEP_5 and PEP_2; each logs a fixed
	 * English line, then shows the mapped text with the Alert icon in the status zone. Other codes
	 * do nothing, e.g. type 20 resolves PEP_1 and displays its text.
	 */
	public void updateAlarms(long type) {
		String message="";
		if (type == 19) {

			message = "PEP_6";
			m_logController.addLogMsg("network", "info","TCP PEP Alarm, Terrestrial mode detected");
			message = (String) a_mapping.get(message);
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif", message);
		}
		else if (type==20) {

			message = "PEP_1";
			m_logController.addLogMsg("network", "info","TCP PEP Alarm, Memory overload");
			message = (String) a_mapping.get(message);
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif", message);
			ClassLoader loader = getClass().getClassLoader();

		}

		else if(type == 21){

			message = "PEP_5";
			m_logController.addLogMsg("network", "info","TCP PEP Alarm, memory fail");
			message = (String) a_mapping.get(message);
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif", message);
			ClassLoader loader = getClass().getClassLoader();

		}

		else if(type == 22){

			message = "PEP_2";
			m_logController.addLogMsg("network", "info","TCP PEP Alarm, Low memory");                    
			message = (String) a_mapping.get(message);
			StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif", message);
		}
	}


}
