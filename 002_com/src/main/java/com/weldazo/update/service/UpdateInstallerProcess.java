/*
 * Command-line entry that loads an installer class by simple name from the update service package
 * and creates it as an UpdateSoftwareInterface. It then runs either an update or a rollback of the
 * named component and exits the JVM. With a wrong number of arguments it shows a message dialog on
 * the launchpad main frame, logs FAILED and returns.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.ui.MessageConstants;

import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * UpdateInstallerProcess runs an installer class to update or roll back a
 * component.
 * 
 */

public class UpdateInstallerProcess {

	final public static String	 UPDATE_SERVICE_CLASSPATH = "com.weldazo.update.service";
	final public static String   UPDATE_INSTALLER   = "update";
	final public static String   ROLLBACK_INSTALLER  = "rollback";

	/**
	 * Entry point of the UpdateInstallerProcess. This is the point of which
	 * would be called and triggered the Updates activity happen.
	 * 
	 * @param args
	 *            Installer class name, component name and installer type
	 *            (update or rollback).
	 */
	public static void main(String[] args) throws InterruptedException {
		MessageConstants messageConstants=MessageConstants.getInstance();
		ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

		// Exactly three arguments are accepted, each trimmed: installer class simple name,
		// component name and installer type.
		if (args != null && args.length == 3) {
			String strInstallerClassName = args[0].trim();
			String strCompName = args[1].trim();
			String strInstallerType = args[2].trim();
			String strClassPath;
				strClassPath = new StringBuilder(UPDATE_SERVICE_CLASSPATH).append(".").append(strInstallerClassName).toString();
			
			UpdateSoftwareInterface objUpdateSoftwareInterface = null;

			try 
			{
				// Needs a public no-arg constructor and a class that implements
				// UpdateSoftwareInterface. Any failure in loading, creating or casting the class
				// is logged as FAILED, and main returns without calling System.exit.
				Class objUIClass = Class.forName(strClassPath);
				objUpdateSoftwareInterface = (UpdateSoftwareInterface) objUIClass.newInstance();
				LogController.getLogController().addLogMsg("debug", "info",UpdateInstallerProcess.class.getName()+":"+"????????????111"+objUpdateSoftwareInterface);
			}catch (Exception objExp) 
			{
				objExp.printStackTrace();
				try {
					LogController.getLogController().addLogMsg("debug", "info",UpdateInstallerProcess.class.getName()+":"+"FAILED");
				} catch (IOException e) {
					e.printStackTrace();
				}
				return;
			}
			// The type is matched ignoring case. For example, args "X", "TCP-PEP", "Rollback" load
			// com.weldazo.update.service.X and call rollbackSoftware("TCP-PEP"). Any other type
			// matches neither branch, and main returns with nothing run.
			if (strInstallerType.compareToIgnoreCase(UPDATE_INSTALLER) == 0) 
			{
				objUpdateSoftwareInterface.updateSoftware(strCompName,"","");
				System.exit(0);
			} 
			else if (strInstallerType
					.compareToIgnoreCase(ROLLBACK_INSTALLER) == 0) {
				objUpdateSoftwareInterface.rollbackSoftware(strCompName);
				System.exit(0);
			}
		} else 
		{
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame() , messageConstants.getMapValue("msgCannotRunInstaller"),messageConstants.getMapValue("msgMessage"), JOptionPane.INFORMATION_MESSAGE,icon);
			try {
				LogController.getLogController().addLogMsg("debug","info", UpdateInstallerProcess.class.getName() + ":"+ "FAILED");
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
	}
}
