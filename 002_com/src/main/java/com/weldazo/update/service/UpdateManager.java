package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateCheckScreen;

import java.rmi.RemoteException;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * UpdateManager checks for software updates and starts the update timer.
 * 
 */
public class UpdateManager {

	/** An object of UpdateResourceManager of the type UpdateResourceManager(). */
	UpdateResourceManager m_objUpdResManager;
	/**
	 * May be null when LogController cannot be obtained; see getLogger.
	 */
	public LogController m_objLogController;
	
	/** A boolean type variable to use for true or false for condition.*/
	private static boolean m_bFirstTime = false;
	/** An object of UpdateTimer of the type UpdateTimer(). */
	private UpdateTimer m_objUpdateTimer = null;

	/**
	 * Constructs the update manager and optionally starts the update timer.
	 */
	public UpdateManager(boolean bStartTimer) {

		m_objLogController = this.getLogger();
		m_objUpdResManager = new UpdateResourceManager();

		if (bStartTimer) {
			// The resource manager is created first, so the timer, which receives this manager,
			// finds it ready as soon as it starts. m_bFirstTime is static, so once any manager
			// starts a timer it is set for all instances, and nothing here resets it.
			m_objUpdateTimer = new UpdateTimer(this);
			m_objUpdateTimer.start();
			m_bFirstTime = true;
		}
	}

	/**
	 * use to get the UpdateCheckInfo.
	 * 
	 * @return Object of UpdateCheckInfo
	 */
	public UpdateCheckInfo getUpdateCheckInfo() {
		return m_objUpdResManager.getUpdateCheckInfo();
	}

	/**
	 * Initiates the Update process. Uses UpdateConnectionHandler to get the
	 * available updates from the server and UpdateAvailabilityHandler to
	 * display them. Reports a failed connection to the user.
	 */
	public void updateNow(UpdateCheckInfo objUpdChkInfo) {
		MessageConstants messageConstants=MessageConstants.getInstance();
		ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		ImageIcon erricon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
		
		try {	
			UpdateConnectionHandler objConnection = new UpdateConnectionHandler();
			List arlUpdInfoList = objConnection.getUpdateInfo(objUpdChkInfo);

			// An empty result ends the check silently, with no dialog or status change.
			if (arlUpdInfoList.size() == 0) {
				return;
			}
			UpdateAvailabilityHandler objUpdAvailHandler = new UpdateAvailabilityHandler();
			objUpdAvailHandler.displaySoftwares(arlUpdInfoList, objUpdChkInfo);
		} catch (RemoteException objExp) {
			// Writes to static fields of UpdateCheckScreen, so the status label must already exist
			// when a connection fails.
			UpdateCheckScreen.m_strStatusValue = messageConstants.getMapValue("mssgStatusConnectionFail");
			UpdateCheckScreen.m_lblStatusValue.setText(UpdateCheckScreen.m_strStatusValue);
			objExp.printStackTrace();
			m_objLogController.addLogMsg("event","error","Update Functinality ::Remote Exception ocurred, Failed to connect to the server");
			if(!com.weldazo.update.service.UpdateTimer.isTimerON())
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),messageConstants.getMapValue("msgConnectionFailed"), messageConstants.getMapValue("msgMessage"),JOptionPane.INFORMATION_MESSAGE,erricon);
			}
		}
	}

	/**
	 * creates an object of LogController.
	 * 
	 */
	private LogController getLogger() {
		LogController objLogCnt = null;
		// Any failure is swallowed and null is returned, so callers must allow for a missing
		// logger.
		try {
			objLogCnt = LogController.getLogController();
		} catch (Exception objEx) 
		{
			
		}
		return objLogCnt;
	}


}
