/*
 * Confirms and carries out a shutdown of the application, or a restart after a language change or
 * a satellite configuration download, both signalled through static flags set elsewhere. For a
 * confirmed request with GPS registration on and at least one open data connection, it shows the
 * modal connection popup, whose listener reports back through cancelShutDown before the popup
 * closes. Unless that cancels it, it then stops SMS, saves session state for a language restart,
 * launches a restart JVM when needed, and exits. The instance is created lazily on first use, and
 * its flags are reset at the start of each shutDown call.
 */
package com.weldazo.sht.service;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.service.SatelliteConfigurationDownloader;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityResourceManager;
import com.weldazo.sht.ui.ShutDownPopUp;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.startup.event.LanguageSelectionHandler;
import com.weldazo.startup.ui.LanguageSelector;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;

public class ShutdownManager {
	/**
	 * Localized texts of the "shutdownMsg" screen; stays null if the resource file is not found,
	 * and shutDown reads its "label12", "shutdown" and "confirmation" keys.
	 */
	private Map map = null;

	/**
	 * Set through cancelShutDown by the popup's listener while the modal popup is open, and read
	 * right after the popup returns.
	 */
	private boolean m_bCancelShutdown = false;

	private static ShutdownManager shutdownManager = null;

	
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));

	
	SessionInfo objSession = null;

	

	private boolean isRestartRequired = false;

	/**
	 * Raised by the popup's OK listener just before it asks to close all data connections; this
	 * class itself never reads it.
	 */
	public static boolean shutdown_requested = false;
	
	
	/**
	 * Records which kind of restart the current shutDown call is handling; both flags are cleared
	 * on entry and decide which dialog is disposed before the restart.
	 */
	private boolean languageRestart = false;
	
	
	private boolean mapsRestart = false;
	
	private ShutdownManager() {
		try {
			ScreenResourceManager Scmgr =new ScreenResourceManager();
			map = Scmgr.getScreenElements("shutdownMsg");
		} catch (FileNotFoundException e) {

			e.printStackTrace();
		}
	}

	public static ShutdownManager getShutdownManager() {
		if (shutdownManager == null) {
			shutdownManager = new ShutdownManager();
		}
		return shutdownManager;
	}

	/**
	 * to implement shutdown 
	 */
	public void shutDown() {
		// Clears any outcome left from an earlier call, so a cancel from a previous popup cannot
		// abort this one.
		m_bCancelShutdown = false;
		languageRestart = false;
		mapsRestart = false;
		int opt = 0;
		if (LanguageSelectionHandler.isShutDownReq) {
			
			// Language change path: asks the user to confirm a restart and clears the handler's
			// flag whatever the answer, so the next call falls back to a plain shutdown.
			opt = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
					(String) map.get("label12"),  (String) map.get("confirmation"),
					JOptionDialog.YES_NO_OPTION,
					JOptionDialog.INFORMATION_MESSAGE, icon);
			isRestartRequired = true;
			LanguageSelectionHandler.isShutDownReq = false;
			languageRestart=true;

		} else if (SatelliteConfigurationDownloader.isShutDownReq) {
			// A satellite configuration restart skips the prompt and counts as confirmed.
			opt = JOptionDialog.YES_OPTION;
			isRestartRequired = true;
			SatelliteConfigurationDownloader.isShutDownReq = false;
			mapsRestart=true;
		}else{
			
			// Plain shutdown path: confirmation with no restart afterwards.
			opt = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
					(String) map.get("shutdown"), (String) map.get("confirmation"),
					JOptionDialog.YES_NO_OPTION,
					JOptionDialog.INFORMATION_MESSAGE, icon);
			isRestartRequired = false;
		}
		if (opt == JOptionDialog.YES_OPTION) {
			if(isRestartRequired){
				
			}
			
			
			
			System.out.println("ShutdownManager.shutDown()"+ GPSManager.getManager().getRegistrationStatus());
			
			System.out.println("ShutdownManager.shutDown() Data connection open="+ CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened());
			
			// Only a GPS-registered terminal with at least one open PDP context is offered the
			// choice of leaving or closing connections; the popup is modal, so init returns only
			// after its OK or Cancel listener has set the cancel flag and disposed it.
			if (GPSManager.getManager().getRegistrationStatus()){
				if(!CNMServiceManager.getCNMServiceManagerInstance().getMyOpenPDPContextMap().isEmpty())
				{
					ShutDownPopUp.getInstance().init();
					if(m_bCancelShutdown)
						return;
				}
				
			}
			if(m_bCancelShutdown)
				return;
			// SMS is stopped only once the shutdown can no longer be cancelled.
			SMSManager.getObj().exit();
			if(isRestartRequired){

				if(languageRestart){
					try{
						// Stores the chosen language code in the saved session so the restarted
						// application starts in that language.
						objSession = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
						objSession.setLanguageCode(ConstantClass.strlanguageCode);
						SecurityResourceManager.getResourceManager().writeSessionInfo(objSession);
						LanguageSelector.s_JDialog.dispose();
					}catch(Exception e){
						e.printStackTrace();
					} 
				}
				if(mapsRestart){
					SatelliteConfigurationDownloader.m_objDialog.dispose();
					
				}
				try{
					
					
					// Starts RestartLP.jar in a separate JVM taken from the launcher's JRE path; a
					// failure to start is only printed, and the System.exit below still runs.
					String s=LaunchPadMain.getJREPath() + ConstantClass.fileSeperator+"bin"+ ConstantClass.fileSeperator+"java.exe";
					System.out.println(s);
					Runtime.getRuntime().exec("\""+s+"\""+ " -jar RestartLP.jar");
				}
				
				catch (IOException e) {
					e.printStackTrace();
				}
				}
			System.exit(0);
		}
		else{
			// Reached on No or a closed confirmation; disposes the language selector only if
			// cancelShutDown(true) was called after the flags were reset above.
			if(m_bCancelShutdown){
				
				LanguageSelector.s_JDialog.dispose();
			}
			
		}
	}
	
	/**
	 * Called with true by the popup's Cancel button or window close, and with false by its OK
	 * button.
	 */
	public void cancelShutDown(boolean cancel) {
		m_bCancelShutdown = cancel;
	}


}
