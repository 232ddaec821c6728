/*
 * Uploads a terminal software image to a UT over FTP and restarts the UT through ActionManager
 * actions. upgradeSoftware first probes the UT with an AT action and reads the static timeout flag
 * to choose boot mode or normal mode. In boot mode it only uploads. In normal mode it stops the
 * UT's receive traffic, uploads, and then reboots. uploadSoftware reads two property files through
 * UpdateUtils, then logs into the FTP server and sends the install file under two remote names.
 * Each step reports success as a boolean, and action exceptions are turned into a false result
 * with a log entry.
 */
package com.weldazo.update.service;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.update.service.connection.FTPConnection;
import com.weldazo.update.ui.UpdateConstants;

import java.io.IOException;
import java.util.Properties;

/**
 * This class upgrades the firmware of an HNS terminal
 * 
 */

public class HNSInstaller {

	LogController m_logController = null;
	UpdateUtils m_objUpdateUtils = null;

	public HNSInstaller() {
		// A failure here is only printed, and the object is still created with these fields null.
		try {
			m_logController = LogController.getLogController();
			m_objUpdateUtils = new UpdateUtils();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true only if the upload succeeded and, in normal mode, the reboot request also
	 * succeeded. Any of the caught action exceptions yields false after a log entry.
	 */
	public boolean upgradeSoftware(String strInstallInfoFileName) {
		boolean isbootMode = false;
		boolean m_bChkFlag = true;
		try {
			// check whether it is in boot mode or not
			m_logController
					.addLogMsg(
							"event",
							"info",
							"HNS Terminal upgrading ::"
									+ "Upgrading the Terminal software, Sending \"at\" to check whether UT is in 'boot' mode or in 'normal' mode ");

			// The result of this call is only logged. The mode is decided right after, from the
			// static ActionManager.isTimeout flag.
			if (ActionManager.getActionManager().performAction(
					"AT")) {
				m_logController
						.addLogMsg(
								"event",
								"info",
								"HNS Terminal upgrading ::"
										+ "received response for \"at\" is OK, So UT is in normal mode");
			}

			// A timeout is taken to mean boot mode. The image is uploaded without stopping traffic
			// or rebooting, and isbootMode keeps the normal-mode path below from running a second
			// upload.
			if (ActionManager.isTimeout) {
				isbootMode = true;
				m_logController
						.addLogMsg(
								"event",
								"info",
								"HNS Terminal upgrading ::"
										+ "didn't get response for \"at\", So assuming UT is in 'boot' mode ");

				m_bChkFlag = uploadSoftware(strInstallInfoFileName);
				if (!m_bChkFlag) {
					m_logController
							.addLogMsg(
									"event",
									"info",
									"HNS Terminal upgrading :Failed to upgrade the Terminal software");
				} else {
					m_logController
							.addLogMsg(
									"event",
									"info",
									"HNS Terminal upgrading :Terminal software has been upgraded successfully, Need to reboot the terminal");
				}
			}
			// In normal mode the order matters: traffic is stopped first, then the files are
			// uploaded, and the UT is rebooted only after a successful upload.
			if (!isbootMode) {
				// procedure for firmware upgrading
				if (requestUTToStopRxTraffic()) {
					m_logController
							.addLogMsg(
									"event",
									"info",
									"Update Functionality ::received response for \"at\" is OK, So UT is in normal mode");

					m_bChkFlag = uploadSoftware(strInstallInfoFileName);

					if (!m_bChkFlag) {

						m_logController
								.addLogMsg(
										"event",
										"info",
										"HNS Terminal upgrading :Failed to upgrade the Terminal software");
					} else {
						m_logController
								.addLogMsg(
										"event",
										"info",
										"HNS Terminal upgrading "
												+ ":Terminal software has been upgraded successfully, "
												+ "rebooting the terminal");

						// A failed reboot turns the whole result false even though the upload
						// itself succeeded.
						m_bChkFlag = rebootMT();

						if (!m_bChkFlag) {

							m_logController
									.addLogMsg(
											"event",
											"info",
											"HNS Terminal upgrading ::Failed to reboot the Termial, please reboot the terminal to complete the Termial upgrade proces");
						} else {
							m_logController
									.addLogMsg(
											"event",
											"info",
											"HNS Terminal upgrading ::Terminal has been rebooted successfully after upgrading the software");
						}

					}
				} else {
					m_logController
							.addLogMsg(
									"event",
									"info",
									"HNS Terminal upgrading ::Failed to Upgrade the terminal software,at+cfun=4,0 is not success");
					// Failed to Upgrade the terminal software
					m_bChkFlag = false;
				}

			}
		} catch (TimeOutException e) {
			// Each catch logs the same failure text and returns false. None of these exceptions
			// reaches the caller.
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :Failed to upgrade the"
							+ " Terminal software");
			m_bChkFlag = false;
		} catch (UTStateErrorException e) {

			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :Failed to upgrade the"
							+ " Terminal software");
			m_bChkFlag = false;
		} catch (UTStateFatalException e) {
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :Failed to upgrade the"
							+ " Terminal software");
			m_bChkFlag = false;
		} catch (ConnectionException e) {
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :Failed to upgrade the"
							+ " Terminal software");
			m_bChkFlag = false;
		} catch (BusinessException e) {
			m_logController.addLogMsg("event",
					"info",
					"HNS Terminal upgrading :Failed to upgrade the"
							+ " Terminal software");
			m_bChkFlag = false;
		}

		return m_bChkFlag;
	}

	/**
	 * Sends the reset request with the parameters 4,0 so that the UT stops
	 * its Rx traffic before the upload.
	 * 
	 */
	private boolean requestUTToStopRxTraffic() throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException {
		boolean m_bChkFlag = true;
		// The reset parameters are placed in the shared CIFDataModelBO before the reboot_ut action
		// runs, so they must be set first. Here 4 and 0 are used; rebootMT uses 0 and 1 with the
		// same action.
		ResetBO rsetbo = new ResetBO("4", "0");
		CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(rsetbo);

		m_bChkFlag = ActionManager.getActionManager().performAction(
				"reboot_ut");

		return m_bChkFlag;

	}

	/**
	 * Same sequence as requestUTToStopRxTraffic, but with parameters 0 and 1. The action result is
	 * returned as it is, and its exceptions pass to upgradeSoftware.
	 */
	private boolean rebootMT() throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException {

		boolean m_bChkFlag = true;
		ResetBO rsetbo = new ResetBO("0", "1");
		CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(rsetbo);

		m_bChkFlag = ActionManager.getActionManager().performAction(
				"reboot_ut");

		return m_bChkFlag;
	}

	/**
	 * This method uses to connect to server and it will upgrade the software.
	 * 
	 * @param strInstallInfoFileName
	 * @return true if both files have been uploaded
	 */
	private boolean uploadSoftware(String strInstallInfoFileName)
			throws FileReadErrorException {
		// bValue gates each stage. HNS config, FTP details, port parsing and the transfer run in
		// that order, and a failed stage skips all later ones.
		boolean bValue = true;
		Properties objHnsProperty = null;
		Properties objFTPProperty = null;
		String strIPAddress = null;
		String strPort = null;
		String strUserName = null;
		String strPwd = null;
		String strChangeCommand = null;
		String strCheckSumFile = null;
		String strPath = null;
		String strFileName = null;
		int iPort = 0;
		int iStatus = 0;
		FTPConnection objFTPConnection = null;

		if (bValue) {
			try {
				objHnsProperty = new Properties();
				objHnsProperty = m_objUpdateUtils
						.readPropertyFile(UpdateConstants.HNS_CONFIG);

				// The four values are used below as follows: HNSDIR is the directory entered
				// before the first upload, HNSCHECKSUM that upload's remote name, HNSBIN the
				// directory entered before the second upload, and HNSBGAN its remote name. Each
				// value is trimmed.
				strPath = objHnsProperty.getProperty(
						"HNSDIR").trim();
				strCheckSumFile = objHnsProperty.getProperty(
						"HNSCHECKSUM").trim();
				strChangeCommand = objHnsProperty.getProperty(
						"HNSBIN").trim();
				strFileName = objHnsProperty.getProperty(
						"HNSBGAN").trim();

				m_logController.addLogMsg("debug",
						"info", this.getClass().getName()
								+ ":" + "HNSDir " + strPath);

				m_logController.addLogMsg("debug",
						"info", this.getClass().getName()
								+ ":" + "HNSCheckSumFile " + strCheckSumFile);

				m_logController.addLogMsg("debug",
						"info", this.getClass().getName()
								+ ":" + "HNSBin " + strChangeCommand);

				m_logController.addLogMsg("debug",
						"info", this.getClass().getName()
								+ ":" + "HNSBgan " + strFileName);
				bValue = true;
				objHnsProperty = null;
			} catch (FileReadErrorException e) {
				m_logController.addLogMsg("event",
						"info",
						"HNS Terminal upgrading ::HNS upload config "
								+ "file is not present/corrupted");
				e.printStackTrace();
				bValue = false;
				objHnsProperty = null;
			} catch (PropertyFileValueMissingException e) {
				m_logController.addLogMsg("event",
						"info",
						"HNS Terminal upgrading ::HNS upload config "
								+ "file is not present/corrupted");
				e.printStackTrace();
				bValue = false;
				objHnsProperty = null;
			}
		}

		if (bValue) {
			try {
				objFTPProperty = new Properties();

				objFTPProperty = m_objUpdateUtils
						.readPropertyFile(UpdateConstants.FTP_DETAILS);

				// Host, port, user and password for the FTP login come from the FTP details file
				// and are trimmed before use.
				strIPAddress = objFTPProperty.getProperty(
						"IP").trim();
				strPort = objFTPProperty.getProperty(
						"PORT").trim();
				strUserName = objFTPProperty.getProperty(
						"USER").trim();
				strPwd = objFTPProperty.getProperty("PWD")
						.trim();

				m_logController.addLogMsg("debug",
						"info", this.getClass().getName()
								+ ":" + "IPAddress " + strIPAddress
								+ " PORT " + strPort);

				m_logController.addLogMsg("debug",
						"info", this.getClass().getName()
								+ ":" + "USER " + strUserName);

				// the password itself is never written to the log
				m_logController.addLogMsg("debug",
						"info", this.getClass().getName()
								+ ":" + "PWD ******");

				bValue = true;
				objFTPProperty = null;
			}

			catch (FileReadErrorException e) {
				m_logController.addLogMsg("event",
						"info",
						"HNS Terminal upgrading ::FTP details config"
								+ " file is not present/corrupted");
				e.printStackTrace();
				bValue = false;
				objFTPProperty = null;
			}

			catch (PropertyFileValueMissingException e) {
				m_logController.addLogMsg("event",
						"info",
						"HNS Terminal upgrading ::FTP details config"
								+ " file is not present/corrupted");
				e.printStackTrace();
				bValue = false;
				objFTPProperty = null;
			}
		}

		if (bValue) {
			try {
				// PORT must be a decimal integer. For example, "21" gives 21, while "21a" throws
				// NumberFormatException and stops the upload.
				iPort = Integer.parseInt(strPort);
			}

			catch (NumberFormatException ne) {
				ne.printStackTrace();
				bValue = false;
			}
		}

		// The transfer runs only when the lowercased os.name contains windows. On any other OS
		// nothing is sent and the method returns false.
		String strOS = (System.getProperty("os.name")).toLowerCase();

		if (bValue && strOS.indexOf("windows") != -1) {

			objFTPConnection = new FTPConnection(1);

			objFTPConnection.setHost(strIPAddress, iPort);

			objFTPConnection.setPass(strUserName, strPwd);

			// loginServer returns 0 on success here. Any other status marks the login as failed.
			iStatus = objFTPConnection.loginServer();

			if (iStatus != 0) {
				m_logController.addLogMsg("event",
						"info",
						"HNS Terminal upgrading ::Failed to Login FTP");
				bValue = false;
			}

			if (bValue) {
				try {
					objFTPConnection.setMode();
				} catch (IOException e) {
					e.printStackTrace();
					bValue = false;
				}
			}

			if (bValue) {
				m_logController.addLogMsg("event",
						"info",
						"HNS Terminal upgrading ::"
								+ "Uploading checksum.txt into /tffs0/ directory");
				objFTPConnection.cd(strPath);
				// Both uploads send the same local install file, once under the checksum name and
				// once under the image name. A sendFile status of -1 marks failure; any other
				// value is accepted.
				iStatus = objFTPConnection.sendFile(strInstallInfoFileName,
						strCheckSumFile);
				m_logController.addLogMsg("event",
						"info",
						"The status of the upload checksum.txt " + iStatus);

				// If the above procedure failed then the upgradation has been
				// failed.
				if (iStatus == -1) {
					bValue = false;
				}
			}
			// uploading bgan.bin
			if (bValue) {
				m_logController.addLogMsg("event",
						"info",
						"HNS Terminal upgrading ::"
								+ "Uploading bgan.bin into /tffs0/bin/ directory");
				objFTPConnection.cd(strChangeCommand);

				iStatus = objFTPConnection.sendFile(strInstallInfoFileName,
						strFileName);
				m_logController.addLogMsg("event",
						"info",
						"The status of the upload bgan.bin " + iStatus);

				if (iStatus == -1) {
					bValue = false;
				}
			}
			// Closes the connection whenever it was created, including after a failed login, mode
			// change or upload.
			objFTPConnection.closeServer();
		}

		// The OS test is repeated so that a non-Windows run returns false even when every earlier
		// stage succeeded.
		return bValue && strOS.indexOf("windows") != -1;
	}
}
