/*
 * Decides how a terminal software package is applied to the UT named in a ComponentBO, and records
 * the result in the MMI versions XML. When LaunchPad is the current software, the user is only
 * shown a dialog. Otherwise the method checks that the component's UT matches the running UT and
 * that the install file exists. It then either skips installation for a fixed set of UT names or
 * loads an installer class by reflection, and runs it only if it is HNSInstaller. The outcome is
 * kept in m_bChkFlag from start to finish, and reflective or read errors are rethrown as project
 * exception types.
 */
package com.weldazo.update.service;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateConstants;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;

import java.io.File;

import javax.swing.JOptionPane;

public class FirmwareSoftwareUpgrade implements SoftwareUpgrade {
	/**
	 * Holds the running outcome of upgrade. Each call resets it to true, any failed check clears
	 * it, and the method returns it at the end.
	 */
	private boolean m_bChkFlag = false;

	/**
	 * Suffix added to the normalized UT name to form the simple class name that upgrade loads by
	 * reflection from this package.
	 */
	private static final String m_strInstaller = "Installer";

	private UpdateResourceManager m_objUpdateResourceManager = null;

	/**
	 * Message keys looked up in MessageConstants. The dialog text is the UT name, a space, the
	 * first message, the install file name and the second message, in that order.
	 */
	private static final String MSG1_INSTALL_FIRMWARE = "msg1_FirmwareInstall";
	private static final String MSG2_INSTALL_FIRMWARE = "msg2_FirmwareInstall";

	private String strUTFromCompBO = null;
	private MessageConstants messageConstants = null;
	private String strCurrentUT = null;
	private File installFileName = null;

	LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();

	/**
	 * FirmwareSoftwareUpgrade is used for Terminal Software
	 */
	public FirmwareSoftwareUpgrade() {
		m_objUpdateResourceManager = new UpdateResourceManager();
	}

	/**
	 * This method upgrades Terminal Software into UTs
	 * 
	 * @param objCompBO
	 *            This is the input Parameter
	 * @return boolean
	 * @exception FileNotFoundErrorException
	 * @exception InvalidAccessException
	 * @exception InitializationException
	 * @exception NoClassFoundException
	 * @exception XMLReadException
	 * @exception FileReadErrorException
	 * @exception ServerURLException
	 * @exception InstantiationException
	 * @exception IllegalAccessException
	 * @exception ClassNotFoundException
	 * 
	 */

	@Override
	public boolean upgrade(ComponentBO objCompBO)
			throws FileNotFoundErrorException, InvalidAccessException,
			InitializationException, NoClassFoundException, XMLReadException,
			FileReadErrorException, ServerURLException, InstantiationException,
			IllegalAccessException, ClassNotFoundException {

		String strInstallInfoFileName = null;
		InstallInfo objInstallInfo = null;
		InstallInfo objCurrInstallInfo = null;
		Class clsSoftwareInstaller = null;
		File objInstallFile = null;

		boolean softwareUpgraded = false;

		// Set the boolean flag as default true
		m_bChkFlag = true;

		try {
			MessageConstants messageConstants = MessageConstants.getInstance();
			objCurrInstallInfo = objCompBO.getCurrentInstallInfo();
			objInstallInfo = objCompBO.getNextInstallInfo();
			objCompBO.getPreviousInstallInfo();
			String strUTFromCompBO = objCompBO.getUTName();
			String strCurrentUT = UpdateManager.m_strUTName;
			String strCurrentComponentFromCompBO = UpdateManager.strCurrentSoftware;

			System.out.println("CurrentUT :" + strCurrentUT);

			// the LaunchPad is the current software, so only inform the user
			if (strCurrentComponentFromCompBO
					.equalsIgnoreCase("LaunchPad")) {

				String strMessage = objCompBO.getUTName()
						+ " "
						+ messageConstants.getMapValue(MSG1_INSTALL_FIRMWARE)
						+ objCompBO.getNextInstallInfo().getFileName()
						+ messageConstants.getMapValue(MSG2_INSTALL_FIRMWARE);

				JOptionPane.showConfirmDialog(
						VersionsAndAvailabilityUI.m_objContainerDialog,
						strMessage, "Information", JOptionPane.DEFAULT_OPTION);
				// Returns without touching the versions XML or the install file. The comparison
				// with the current software name above ignores case.
				return true;
			} else {

				// Collapses either capitalization of this name to one value, so that the
				// equalsIgnoreCase check below and the list of names that skip installation both
				// match it.
				if (strCurrentUT.contains("NERA")
						|| strCurrentUT.contains("Nera")) {
					strCurrentUT = "Nera";
				}

				System.out.println("strUTFromCompBO :" + strUTFromCompBO);

				// compare attributes whether it is same UT
				if (!strUTFromCompBO.equalsIgnoreCase(strCurrentUT)
						|| objInstallInfo == null) {
					m_bChkFlag = false;
				}

				// The file name is read only when the UT matched and install info exists, so
				// objInstallInfo is never dereferenced when null. A null name or a path missing on
				// disk then also clears the flag.
				if (m_bChkFlag) {
					strInstallInfoFileName = objInstallInfo.getFileName();
				}

				if (strInstallInfoFileName == null) {
					m_bChkFlag = false;
				} else {
					objInstallFile = new File(strInstallInfoFileName);
					if (!objInstallFile.exists()) {
						m_bChkFlag = false;
					}
				}

				if (m_bChkFlag) {
					// Maps the long form of this name to the short one, so the check below matches
					// both spellings.
					if (strCurrentUT.equalsIgnoreCase("Thrane & Thrane"))
						strCurrentUT = "TT";

					// For these three names nothing is installed here. The flag stays true,
					// softwareUpgraded stays false, and the user is only told through the dialog
					// further down.
					if (strCurrentUT.equalsIgnoreCase("TT")
							|| strCurrentUT.equalsIgnoreCase("AddValue")
							|| strCurrentUT.equalsIgnoreCase("Nera")) {
						m_bChkFlag = true;
					} else {
						// Any other UT name becomes a class name, e.g. a UT named HNS yields
						// com.weldazo.update.service.HNSInstaller. If no such class exists,
						// Class.forName throws and the catch below turns that into
						// NoClassFoundException.
						String strInstallClass = strCurrentUT + m_strInstaller;
						clsSoftwareInstaller = Class
								.forName("com.weldazo.update.service."
										+ strInstallClass);

						// Only HNSInstaller is run. A class that loads but is a different one
						// leaves the flag true and softwareUpgraded false.
						if (clsSoftwareInstaller.equals(HNSInstaller.class)) {
							HNSInstaller objInstaller = (HNSInstaller) clsSoftwareInstaller
									.newInstance();
							m_bChkFlag = objInstaller
									.upgradeSoftware(strInstallInfoFileName);
							softwareUpgraded = true;
						}
					}

					// Tests the UT name taken from the component, not the normalized one, so these
					// literals must match the name as the component stores it, ignoring case.
					if (m_bChkFlag
							&& (strUTFromCompBO
									.equalsIgnoreCase("Thrane & Thrane")
									|| strUTFromCompBO
											.equalsIgnoreCase("AddValue") || strUTFromCompBO
									.equalsIgnoreCase("NERA"))) {

						String strMessage = objCompBO.getUTName()
								+ " "
								+ messageConstants
										.getMapValue(MSG1_INSTALL_FIRMWARE)
								+ objCompBO.getNextInstallInfo().getFileName()
								+ messageConstants
										.getMapValue(MSG2_INSTALL_FIRMWARE);

						JOptionPane.showConfirmDialog(
								VersionsAndAvailabilityUI.m_objContainerDialog,
								strMessage, "Information",
								JOptionPane.DEFAULT_OPTION);

					} else if (m_bChkFlag) {

						// write the new install info into the versions xml
						ComponentBO m_objNewComponent = new ComponentBO(
								objCompBO.getSoftwareType(),
								objCompBO.getOSName(), objCompBO.getUTName(),
								objCompBO.getLanguage(),
								objCompBO.getInstallMode(), objInstallInfo,
								objCurrInstallInfo, null);

						// The new component reuses the type, OS, UT name, language and install
						// mode of objCompBO, together with the next and current install info. It
						// is written first; then the is-installed attribute of current-install is
						// set in the same file.
						m_objUpdateResourceManager.updateVersionAt(
								m_objNewComponent,
								UpdateConstants.MMI_VERSIONS_XML);

						// Gives the text true or false. It is false whenever no installer class
						// ran.
						String strIsInstalled = new Boolean(softwareUpgraded)
								.toString();

						m_objUpdateResourceManager.updateVersionAt(objCompBO
								.getSoftwareType(),
								"current-install",
								"is-installed", strIsInstalled,
								UpdateConstants.MMI_VERSIONS_XML);

						if (softwareUpgraded) {

							// Reached only when an installer ran and returned true, so the install
							// file is kept after a failure or a skipped install.
							objInstallFile.delete();
						}
					}
				}
			} // End of Firmware else

		} catch (ClassNotFoundException e) {
			// Reflective failures clear the flag and are rethrown as the matching project
			// exception. XML and file read errors are rethrown as new instances of the same type.
			m_bChkFlag = false;

			throw new NoClassFoundException("NoClassFoundException");
		}

		catch (InstantiationException e) {
			m_bChkFlag = false;

			throw new InitializationException("InitializationException");
		}

		catch (IllegalAccessException e) {
			m_bChkFlag = false;

			throw new InvalidAccessException("InvalidAccessException");
		} catch (XMLReadException e) {
			m_bChkFlag = false;

			throw new XMLReadException("XMLReadException");

		} catch (FileReadErrorException e) {
			m_bChkFlag = false;

			throw new FileReadErrorException("FileReadErrorException");
		}
		// True when every check passed and either the installer succeeded or the UT needed no
		// install here. False when the names differ, the install info or file is missing, or the
		// installer failed.
		return m_bChkFlag;
	}

	@Override
	public void rollbackSoftware(ComponentBO objCompBO) {

	}

	public static void main(String[] args) {

	}
}
