/*
 * Installs a new LaunchPad build by running its installer file in a separate process and then
 * ending this program. upgrade checks that the next install info names an existing file and asks
 * the user to confirm. It then starts a thread that calls UpdateUtils.executeProcess, waits
 * briefly for it, and exits the JVM. The thread and the method share m_bChkFlag.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.ui.MessageConstants;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * This class installs the LaunchPad (MMI) software
 * 
 */

public class MMISoftwareUpgrade implements SoftwareUpgrade {
	/**
	 * Result of upgrade. It is reset to true on each call and can also be written by the installer
	 * thread, though System.exit ends the program before the method returns once the user
	 * confirms.
	 */
	private boolean m_bChkFlag = false;
	private UpdateUtils m_objUpdateUtils = null;
	private MessageConstants messageConstants = null;

	/**
	 * constructor for MMISoftwareUpgrade
	 */

	public MMISoftwareUpgrade() {
		m_objUpdateUtils = new UpdateUtils();
		messageConstants = MessageConstants.getInstance();
	}

	/**
	 * This method is used for upgrading MMI Software
	 * 
	 * @param objCompBO
	 *            instance
	 * @return boolean
	 * @exception FileNotFoundErrorException
	 * @exception FileReadErrorException
	 * @exception ResponseParseException
	 * @exception NullCodeException
	 * @exception ProcessInterruptedException
	 * 
	 */
	@Override
	public boolean upgrade(ComponentBO objCompBO) throws FileNotFoundErrorException, FileReadErrorException, ResponseParseException, NullCodeException,
			ProcessInterruptedException {

		InstallInfo objInstallInfo = null;

		String strInstallFileLoc = null;
		final String strSwName;
		// set the default check flag to true
		m_bChkFlag = true;

		try {
			objInstallInfo = objCompBO.getNextInstallInfo();
			// No next install info, a null file name or a path that does not exist each clear the
			// flag, and then no dialog is shown.
			if (objInstallInfo == null) {
				m_bChkFlag = false;
			}
			// fetch the installfilename
			if (m_bChkFlag) {
				strInstallFileLoc = objInstallInfo.getFileName();
			}

			if (strInstallFileLoc == null) {
				m_bChkFlag = false;
			} else {
				File objFile = new File(strInstallFileLoc);

				if (!objFile.exists()) {
					m_bChkFlag = false;
				}
			}
			if (m_bChkFlag) {
				int processStatus = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
						messageConstants.getMapValue("msgExitLaunchPad"),
						messageConstants.getMapValue("btnInstallNow"), JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE);
				System.out.println("Confirmation dialog status :::::::: " + processStatus);
				// Copied into a final local so that the anonymous Runnable can capture it.
				strSwName = strInstallFileLoc;
				// OK_OPTION has the same value as YES_OPTION, so a Yes answer starts the install.
				// No, or closing the dialog, skips it, and the method returns true because the
				// flag is untouched.
				if (processStatus == JOptionPane.OK_OPTION)
				{
					Thread installer = new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								m_bChkFlag = m_objUpdateUtils.executeProcess(strSwName);
							} catch (FileNotFoundErrorException e) {
								m_bChkFlag = false;
								System.out.println("Exception :: " + e);
							} catch (FileReadErrorException e) {
								m_bChkFlag = false;
								System.out.println("Exception :: " + e);
							} catch (ResponseParseException e) {
								m_bChkFlag = false;
								System.out.println("Exception :: " + e);
							} catch (NullCodeException e) {
								m_bChkFlag = false;
								System.out.println("Exception :: " + e);
							} catch (ProcessInterruptedException e) {
								m_bChkFlag = false;
								System.out.println("Exception :: " + e);
							}						
						}
					});
					installer.start();
					// Gives the installer process time to start before this program exits.
					installer.join(5000);
					// Runs whether the thread has finished, failed or is still going, so upgrade
					// never returns after a Yes.
					System.exit(0);
				}
			}

		} catch (Exception e) {
			// Also catches InterruptedException from join and any runtime exception, turning each
			// into a false result.
			m_bChkFlag = false;
			System.out.println("Exception :: " + e);
		}

		return m_bChkFlag;
	}

	/**
	 * 
	 * This method used for rollback the MMI software
	 * 
	 */
	@Override
	public void rollbackSoftware(ComponentBO objCompBO) {

	}
}
