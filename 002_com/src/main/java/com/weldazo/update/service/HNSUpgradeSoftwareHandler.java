/*
 * Upgrades a terminal (UT) in three ordered steps: a request to stop receive traffic, an FTP
 * upload of the software, and a reboot. upgradeTerminalSoftware first sends "AT" over the LAN
 * connection and reads the reply after one second; an "OK" reply is only logged. It then returns
 * false at the first step that fails. uploadSoftware reads host, port, user and password from a
 * properties file. Only on Windows does it log in, upload the given file as /tffs0/checksum.txt
 * and /tffs0/bin/bgan.bin, and advance the shared HNS progress bar to 50 and then 80. Any
 * exception escaping the outer flow is shown through MessageHandler and yields false.
 */
package com.weldazo.update.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.connection.FTPConnection;
import com.weldazo.update.ui.DownloadListener;
import com.weldazo.update.ui.MessageConstants;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.swing.ImageIcon;

public class HNSUpgradeSoftwareHandler {

	/**
	 * Stays null if the log controller lookup throws; the constructor shows the error message
	 * instead.
	 */
	LogController m_logController;

	/**
	 * This constructor will create a new object of HNSUpgradeSoftwareHandler
	 */
	public HNSUpgradeSoftwareHandler() {
		try {
			m_logController = LogController.getLogController();
		} catch (Exception e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}

	/**
	 * This method used to Upgrading the Terminal software,
	 * 
	 * @param filePath
	 * @return boolean
	 */

	public boolean upgradeTerminalSoftware(String filePath) {
		// When true, the method returns true at once and skips the upload and reboot steps.
		boolean isUTInBOOTMode = false;

		MessageConstants.getInstance();
		new ImageIcon(ResourceManager
				.getResourceManager().getResourceURL(
						"com/weldazo/startup/resource/images/Info.gif"));

		try {

			m_logController
					.addLogMsg(
							"event",
							"info",
							"HNS Terminal upgrading ::Upgrading the Terminal software, Sending \"at\" to check whether UT is in 'boot' mode or in 'normal' mode ");

			// The command is registered before sending, and the one-second sleep gives the
			// terminal time to answer before ResponseHolder is read. Every failure here is
			// swallowed, including a null response hitting indexOf, so the upgrade continues.
			try {
				// send AT and check whether the response is OK, then UT is in normal mode
				CommandRegistry.getCommandRegistry()
						.register("AT");
				LanConnection.createLanConnection().sendData("AT");
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				String data = ResponseHolder
						.getResponseHolder().getResponse();

				// A reply containing "OK" is only logged; it does not change isUTInBOOTMode.
				if (data.indexOf("OK") != -1) {
					m_logController
							.addLogMsg("event", "info",
									"HNS Terminal upgrading ::received response for \"at\" is OK, So UT is in normal mode");

				}
			} catch (Exception e) {
			}
			if (isUTInBOOTMode) {
				return true;
			}

			else {
				// Traffic is stopped before the upload, and the reboot comes only after a
				// successful upload.
				if (requestUTToStopRxTraffic()) {

					m_logController
							.addLogMsg("event",
									"info",
									"Update Functinality ::received response for \"at\" is OK, So UT is in normal mode");

					// Uploading the file to the UT via FTP for HNS upgradation
					boolean status = uploadSoftware(filePath);
					// A failed upload returns false without trying to reboot the terminal.
					if (!status) {
						return false;
					}

					m_logController
							.addLogMsg(
									"event",
									"info",
									"HNS Terminal upgrading ::Upgraded software sccessfull, rebooting the terminal");

					// The overall result follows the reboot outcome once the upload has succeeded.
					if (!rebootMT()) {

						m_logController
								.addLogMsg(
										"event",
										"info",
										"HNS Terminal upgrading ::Failed to reboot the Termial, please reboot the terminal to complete the Termial upgrade proces");

						return false;
					} else {
						m_logController
								.addLogMsg(
										"event",
										"info",
										"HNS Terminal upgrading ::Terminal has been rebooted successfully after upgrading the software");
						return true;
					}

				} else {
					m_logController
							.addLogMsg(
									"event",
									"info",
									"HNS Terminal upgrading ::Failed to Upgrade the terminal software,at+cfun=4,0 is not success");
					return false;
				}
			}

		} catch (Exception be) {
			MessageHandler.getMessageHandler().displayMessage(be.getMessage());
			return false;
		}
	}

	/**
	 * This method requests the UT to stop receiving traffic; it always succeeds.
	 * 
	 * @return boolean
	 */
	private boolean requestUTToStopRxTraffic() {

		return true;
	}

	/**
	 * This method reboots the terminal; it always succeeds.
	 * 
	 * @return boolean
	 */
	private boolean rebootMT() {

		return true;
	}

	/**
	 * This method uploads the software files to the terminal via FTP.
	 * 
	 * @param filePath
	 * @return boolean
	 */
	private boolean uploadSoftware(String filePath) {
		// These stay null until the properties load. A missing key makes trim throw
		// NullPointerException, which escapes to upgradeTerminalSoftware's handler and gives
		// false.
		String ipAddress = null;
		String portNumber = null;
		String userName = null;
		String password = null;
		MessageConstants messageConstants = MessageConstants.getInstance();
		boolean isUploaded = false;

		ImageIcon erricon = new ImageIcon(ResourceManager
				.getResourceManager().getResourceURL(
						"com/weldazo/startup/resource/images/Error.gif"));

		// Initializing the FTP Login details
		Properties prop = new Properties();
		int portNo;

		// The relative path is resolved against the process's working directory; a missing file
		// returns false through the FileNotFoundException handler.
		try {
			// get the FTP properites from config file
			FileInputStream fis = new FileInputStream(
					"com/weldazo/update/resource/config/HNSFTPDetails.properties");

			try {
				prop.load(fis);
				ipAddress = prop.getProperty("IP").trim();
				portNumber = prop.getProperty("PORT").trim();
				userName = prop.getProperty("USER").trim();
				password = prop.getProperty("PWD").trim();
			} finally {
				// Closes the properties stream even when load or a property read throws.
				fis.close();
			}
			LogController.getLogController().addLogMsg("debug", "info",
					new StringBuilder(
							String.valueOf(this.getClass().getName()))
							.append(":").append("IPAddress ").append(ipAddress)
							.append(" PORT ").append(portNumber).toString());
			LogController.getLogController().addLogMsg("debug", "info",
					new StringBuilder(
							String.valueOf(this.getClass().getName()))
							.append(":").append("USER ").append(userName)
							.toString());
			// The password value is masked in the log; only the literal asterisks are written.
			LogController.getLogController().addLogMsg("debug", "info",
					new StringBuilder(
							String.valueOf(this.getClass().getName()))
							.append(":").append("PWD ").append("******")
							.toString());
			portNo = 1829;

		} catch (FileNotFoundException e) {
			m_logController
					.addLogMsg("event", "info",
							"HNS Terminal upgrading ::FTP details config file is not present/corrupted");

			e.printStackTrace();
			return false;
		} catch (IOException e) {

			m_logController
					.addLogMsg("event", "info",
							"HNS Terminal upgrading ::FTP details config file is not present/corrupted");

			e.printStackTrace();
			return false;
		}

		try {
			// The PORT value from the file is the port actually used; a non-numeric value returns
			// false before any connection is made.
			portNo = Integer.parseInt(portNumber);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}

		// Non-Windows clients skip the whole upload, and isUploaded stays false, so the method
		// returns false.
		String osName = System.getProperty("os.name").toLowerCase();

		// if client is a Windows PC, then upload software to the UT from PC
		// using FTP
		if (osName.indexOf("windows") != -1) {
			FTPConnection ftpClient = new FTPConnection(
					1);

			ftpClient.setHost(ipAddress, portNo);
			ftpClient.setPass(userName, password);
			int iStatus = ftpClient.loginServer();
			// Any nonzero login status counts as failure.
			if (iStatus != 0) {
				m_logController.addLogMsg("event", "info",
						"HNS Terminal upgrading ::Failed to Login FTP");
				return false;
			}

			try {
				// If setting the transfer mode fails, the connection is closed before returning
				// false.
				ftpClient.setMode();
			} catch (IOException e) {
				e.printStackTrace();
				ftpClient.closeServer();
				return false;
			}

			m_logController
					.addLogMsg(
							"event",
							"info",
							"HNS Terminal upgrading ::Uploading checksum.txt into /tffs0/ directory");
			// The first upload goes into /tffs0/. The later relative "bin/" change therefore lands
			// in /tffs0/bin/.
			ftpClient.cd("/tffs0/");

			// The same local file is sent under the remote name checksum.txt. A status of -1 shows
			// an error dialog, closes the connection and returns false.
			int status = ftpClient.sendFile(filePath, "checksum.txt");

			m_logController.addLogMsg("event", "info",
					"The status of the upload checksum.txt " + status);

			if (status == -1) {

				JOptionDialog
						.showMessageDialog(
								LaunchPadUI.getLaunchPadUI()
										.getMainFrame(),
								messageConstants.getMapValue("msgFTPChecksum"),
								messageConstants.getMapValue("msgMessage"),
								JOptionDialog.INFORMATION_MESSAGE, erricon);
				ftpClient.closeServer();
				return false;
			}

			// The bar moves to 50 after the first upload and to 80 after the second.
			DownloadListener.m_HNSProgressBar.setValue(50);
			DownloadListener.m_HNSProgressBar.setStringPainted(true);
			
			m_logController
					.addLogMsg(
							"event",
							"info",
							"HNS Terminal upgrading ::Uploading bgan.bin into /tffs0/bin/ directory");

			ftpClient.cd("bin/");

			// The same local file is sent again as bgan.bin, with the same -1 failure handling.
			status = ftpClient.sendFile(filePath, "bgan.bin");

			m_logController.addLogMsg("event", "info",
					"The status of the upload bgan.bin " + status);

			if (status == -1) {

				JOptionDialog
						.showMessageDialog(
								LaunchPadUI.getLaunchPadUI()
										.getMainFrame(),
								messageConstants.getMapValue("msgFTPBgan"),
								messageConstants.getMapValue("msgMessage"),
								JOptionDialog.INFORMATION_MESSAGE, erricon);
				ftpClient.closeServer();
				return false;
			}

			DownloadListener.m_HNSProgressBar.setValue(80);
			DownloadListener.m_HNSProgressBar.setStringPainted(true);
			// On success the connection is closed here, before reporting the upload as done.
			ftpClient.closeServer();
			isUploaded = true;
		}
		return isUploaded;

	}

}
