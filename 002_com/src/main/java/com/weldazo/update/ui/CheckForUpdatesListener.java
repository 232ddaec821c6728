/*
 * Swing action that runs an update check when triggered. It stamps the current time as the last
 * check date and writes a next check date, computed from the configured schedule, to
 * UpdateConfig.properties. It then clears the UT connection flag when no UT is connected and loads
 * the MMI version information through UpdateUtils. Unless the check was cancelled or UpdateUtils
 * reports MMI availability, it switches to the system look and feel and opens an
 * UpdateCheckScreen. Private probes for the satellite and LAN links and a schedule-to-milliseconds
 * helper support it.
 */
package com.weldazo.update.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.service.UpdateUtils;

import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.TimeZone;

import javax.swing.AbstractAction;
import javax.swing.UIManager;

/*
 *  @filename CheckForUpdatesListener.java
 *  
 *  Class extends AbstractAction and provides the mechanism
 *  for the Check for the Updates.
 *  This class checks the connectivity of the system.
 *  Check's wheather the MMI Verison Info. file present or not. 
 */
public class CheckForUpdatesListener extends AbstractAction {
	
	public static boolean s_bTelWindowStatusFlag=false;
	/**
	 * These static flags start as true and are shared by every instance. Nothing in this class
	 * sets s_bUTConnChecker back to true once actionPerformed clears it.
	 */
	public static boolean s_bUTConnChecker = true; 
	public static boolean s_bLANChecker = true; 
	public static boolean s_bSatConnChecker = true; 
	/**
	 * Checked right after the version files are read; when true, the action returns before any
	 * screen is built. This class never sets it.
	 */
	public static boolean bisCanceled = false;
	
	LogController m_logController;
	
	UpdateResourceManager objUpdResMan;
	UpdateCheckInfo objUpdChkInfo;
	
	/**
	 * Stores the last and next check dates, checks the UT connection
	 * and sees whether updates for MMI and LaunchPad are available
	 */
	public void actionPerformed(ActionEvent e) {
		System.out.println("CheckForUpdatesListener.actionPerformed()............");
		String bFirstTime = "";
		MessageConstants.getInstance();
		String strLastDate="";
		String strNextDate="";
		String strSchedule="";
		
		try {
			// If the logger cannot be obtained, the error is shown to the user and the action
			// carries on.
			m_logController = LogController.getLogController();
		} catch (Exception exp) {
			MessageHandler.getMessageHandler().displayMessage(
					exp.getMessage());
		}

		strLastDate=UpdateUtils.ReadPropertyFile("com/weldazo/config/UpdateConfig.properties","LastDate");
		strNextDate=UpdateUtils.ReadPropertyFile("com/weldazo/config/UpdateConfig.properties","NextDate");
		strSchedule=UpdateUtils.ReadPropertyFile("com/weldazo/config/UpdateConfig.properties","Schedule");		
		
		TimeZone l_TZ = TimeZone.getDefault();
		GregorianCalendar l_GCal = new GregorianCalendar(l_TZ);
		// The pattern keeps only two-digit years and whole seconds.
		SimpleDateFormat l_sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		String strCurDate = l_sdf.format(l_GCal.getTime());		
		
		strLastDate = strCurDate;		
		
		// Parsing the string that was just formatted drops the milliseconds, so the stored last
		// date and the base for the next date agree to the second.
		java.util.Date conDate = l_sdf.parse(strLastDate, new ParsePosition(0));
		long conTime = conDate.getTime();
		long sched=getScheduleTime(strSchedule);
		// The next date is the last date plus the schedule length. Weekly adds 604,800,000 ms,
		// seven days. An unrecognised schedule adds 0, so the next date equals the last date.
		Date conNextDate = new Date(conTime + sched);
		l_sdf=new SimpleDateFormat("yy/MM/dd HH:mm:ss");
		strNextDate = l_sdf.format(conNextDate);

		// The arguments are the file, then the value, then the key.
		UpdateUtils.WritePropertyFile("com/weldazo/config/UpdateConfig.properties",strLastDate,"LastDate");
		UpdateUtils.WritePropertyFile("com/weldazo/config/UpdateConfig.properties",strNextDate,"NextDate");			
		
			strLastDate = strCurDate;		
			
			java.util.Date conDate1 = l_sdf.parse(strLastDate,
					new ParsePosition(0));
			long conTime1 = conDate1.getTime();
			long sched1=getScheduleTime(strSchedule);
			Date conNextDate1 = new Date(conTime1 + sched1);
			l_sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
			strNextDate = l_sdf.format(conNextDate1);
			System.out.println("Rollback file not found  Second TIme ");
			UpdateUtils.WritePropertyFile(
					"com/weldazo/config/UpdateConfig.properties",strLastDate , "LastDate");
			UpdateUtils.WritePropertyFile(
					"com/weldazo/config/UpdateConfig.properties",strNextDate , "NextDate");
		
		
		
//		Checking the UT connection
		if (!LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
			
			CheckForUpdatesListener.s_bUTConnChecker = false;
			
		}
		//Reading the Versinfo.xml from MMI & MMI Server and Setting the MMIVersionsInfo in Model.
		UpdateUtils.setMMIVersionsFile();
		if(bisCanceled){ 
			return;
		}
		// The flag is reset before returning so the next check is not skipped.
		if(UpdateUtils.bisMMIAvailable){
			UpdateUtils.bisMMIAvailable=false;
			return;
		}
			
			// setting swing to GUI to windows look and feel
			try {
				// Set before the check screen is built so that its components take the system look
				// and feel.
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
			} catch (Exception expObj) {
				expObj.printStackTrace();
			}
			objUpdResMan = new UpdateResourceManager();
			objUpdChkInfo = objUpdResMan.getUpdateCheckInfo();

		new UpdateCheckScreen(objUpdChkInfo);

		return;

	}

	/**
	 * Get the status of the BGAN
	 * @return boolean
	 */

	private boolean isBGANOn() {
		// Checking network connection is made using Connection Module
		ConnectionManager objConnHandler = ConnectionManager.newInstance();

		// An open primary PDP context counts as the satellite link being up. The result is also
		// kept in s_bSatConnChecker.
		boolean bConnStatus = objConnHandler.isPrimaryPDPContextOpen();
		s_bSatConnChecker = bConnStatus;
		return bConnStatus;

	}

	/**
	 * Get the status of the LAN
	 * @return boolean
	 */

	private boolean isLANOn() {
		HttpURLConnection objLANConn = null;
		boolean bLANConnOpen = false;
		int nResponseCode = -1;
		URL objUrl = null;

		try {

			Properties objPropFile = new Properties();
			// Opened as a plain file relative to the working directory. A missing file, a missing
			// key (new URL(null) throws MalformedURLException) or a bad URL each clears
			// s_bLANChecker and returns false before any connection is tried.
			FileInputStream objFileIStream = new FileInputStream(
					"com/weldazo/config/ServerURL.properties");
			objPropFile.load(objFileIStream);
			
			String strUrl = objPropFile.getProperty("UpdateServerURL");

			objFileIStream.close();

			objUrl = new URL(strUrl);

		} catch (MalformedURLException objExp) {

			m_logController.addLogMsg("event", "info", "MalformedURLException");
			s_bLANChecker = false;
			return false;
		} catch (Exception objExp) {

			m_logController.addLogMsg("event", "info", "Exception");
			s_bLANChecker = false;
			return false;

		}

		try {
			objLANConn = (HttpURLConnection) objUrl.openConnection();
			// The 30-second connect and read timeouts bound how long the probe can block.
			objLANConn.setConnectTimeout(30000);
			objLANConn.setReadTimeout(30000);
			objLANConn.setRequestMethod("GET");
			objLANConn.connect();
		} catch (ProtocolException objExp) {
			m_logController.addLogMsg("event", "info", "ProtocolException during setRequestMethod");
			s_bLANChecker = false;
			return false;
		} catch (IOException objExp) {
			m_logController.addLogMsg("event", "info", "IOException during openConnection");
			s_bLANChecker = false;
			return false;
		}
		try {
			nResponseCode = objLANConn.getResponseCode();

			LogController
					.getLogController()
					.addLogMsg(
							"debug",
							"info",
							getClass().getName() + ":"
									+ "nResponseCode = " + nResponseCode);

			// Only HTTP 200 counts as the LAN being up; any other code leaves the result false.
			if (nResponseCode == HttpURLConnection.HTTP_OK) {
				s_bLANChecker = true;
				bLANConnOpen = true;
			}

		} catch (IOException objExp) {
			m_logController.addLogMsg("event", "info", "IOException during getResponseCode");
			s_bLANChecker = false;
			bLANConnOpen = false;

		}

		s_bLANChecker = bLANConnOpen;
		return bLANConnOpen;
	}
	
	
	/**
	 * Returns the schedule length in milliseconds: Daily is 86,400,000 and Weekly is 604,800,000;
	 * any other text gives 0. A null schedule throws NullPointerException.
	 */
	public long getScheduleTime(String strSchedule) {		
		long lTime = 0;
			if (strSchedule.compareToIgnoreCase("Daily") == 0) {
				lTime = 1000 * 60 * 60 * 24;
			} else if (strSchedule.compareToIgnoreCase("Weekly") == 0) {
				lTime = 1000 * 60 * 60 * 24 * 7;
			} else if (strSchedule.compareToIgnoreCase("Monthly") == 0) {
				// The long literal is needed because 2,592,000,000 exceeds the int range and would
				// overflow in int arithmetic.
				lTime = 1000L * 60 * 60 * 24 * 30;
			}
		return lTime;
	}
}
