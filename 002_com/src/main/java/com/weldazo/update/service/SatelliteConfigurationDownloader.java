/*
 * Shows a small modal "Downloading updates" dialog on one thread while a second thread asks an
 * update server for a newer satellite configuration, downloads it and writes it to disk. The two
 * threads share the dialog and the volatile finished flag: the worker sets the flag through
 * hideDialog, and the dialog's windowOpened listener checks it in case the work ends before the
 * dialog appears. The worker first confirms with isLANOn that the server URL answers HTTP 200. It
 * then sends the terminal's identity and the installed file name, saves the first component
 * returned, records its file name in UpdateInfo.properties and rebuilds the main window. A failed
 * request or download hides the dialog and shows an error message.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RoundPanel;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.bo.RelativeComponentBO;
import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseBO;
import com.weldazo.update.bo.SystemInfo;
import com.weldazo.update.service.connection.UpgradeClient;
import com.weldazo.update.ui.MessageConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class SatelliteConfigurationDownloader {
    JDialog dialog;
    /**
     * Written by hideDialog on the worker thread and read by the window listener on the event
     * thread; volatile makes the write visible across threads.
     */
    private volatile boolean finished;

    public SatelliteConfigurationDownloader() {
	dialog = new JDialog(PointingMainUI.m_MainFrame);
	// The dialog is modal, so setVisible(true) blocks until it is hidden; running it on its own
	// thread keeps the constructor and the worker from waiting on it.
	Thread thread = new Thread() {
	    public void run() {
		dialog.setTitle("Downloading updates");
		dialog.setLayout(null);
		dialog.setModal(true);
		dialog.setResizable(false);
		Toolkit toolkit = null;
		Dimension dimension = null;
		// Dimension of screen
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		// Dimension for frame
		int nFrameHeight = 90;
		int nFrameWidth = 250;

		dialog.setSize(nFrameWidth, nFrameHeight);

		// Locate frame at center of the screen
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

		RoundPanel panel = new RoundPanel(0, 0, 0, 0, 0);
		panel.setColor(Color.WHITE);
		panel.setBounds(0, 0, nFrameWidth, nFrameHeight);
		panel.setLayout(null);

		JLabel loadingLabel = new JLabel();
		loadingLabel.setIcon(new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
			"com/weldazo/gps/resource/image/loading.gif")));
		loadingLabel.setBounds(10, 5, 40, 40);

		JLabel promptLabel = new JLabel("Downloading latest updates");
		promptLabel.setBounds(60, 15, 250, 20);
		panel.add(promptLabel);
		panel.add(loadingLabel);
		dialog.add(panel);
		// If the worker hides the dialog before it is shown, that setVisible(false) does nothing
		// and the later setVisible(true) would leave it open; this listener hides it again on
		// opening once finished is set.
		dialog.addWindowListener(new WindowAdapter() {
		    public void windowOpened(WindowEvent e) {
			if (finished)
			    dialog.setVisible(false);
		    }
		});
		// The close button is ignored, so only hideDialog removes the dialog.
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.setVisible(true);
	    }
	};
	thread.start();

	Thread thread2 = new Thread() {
	    public void run() {
		dialog.requestFocus();
		Properties properties = null;

		String strIMSI = SMSManager.getObj().getIMSINumber();
		// A missing IMSI is replaced by the literal "IMSI" so the request always carries a value.
		if (strIMSI == null)
		    strIMSI = "IMSI";

		String strCGMIResponse = StartupManager.getStartupManager().getBrandName();
		// A missing or "Neutral" brand falls back to the brand name kept in UpdateUtils.
		if (strCGMIResponse == null || strCGMIResponse.equalsIgnoreCase("Neutral"))
		    strCGMIResponse = UpdateUtils.strbrandName;

		String strCGMMResponse = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
		if (strCGMMResponse == null)
		    strCGMMResponse = "";

		String strCGMRResponse = null;
		// For these two brands the software number is sent as the revision; every other brand
		// sends the revision number.
		if (strCGMIResponse.equalsIgnoreCase("JRC") || strCGMIResponse.equalsIgnoreCase("JUE-250"))
		    strCGMRResponse = LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber();
		else
		    strCGMRResponse = LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();

		if (strCGMRResponse == null)
		    strCGMRResponse = "";

		/*
		 * Forming the client request object
		 */

		// Getting the current system information
		SystemInfo m_oSystemInfo = new SystemInfo();
		m_oSystemInfo.setImsiResponse(strIMSI);
		m_oSystemInfo.setCgmiResponse(strCGMIResponse);
		m_oSystemInfo.setCgmmResponse(strCGMMResponse);
		m_oSystemInfo.setCgmrResponse(strCGMRResponse);

		// Relative component information
		ArrayList<RelativeComponentBO> relativeComponentBOs = new ArrayList<RelativeComponentBO>();

		// Read the update configuration file
		HashMap<String, String> updateConfiguration = new HashMap<String, String>();
		String resourceName = "com/weldazo/config/UpdateInfo.properties";

		// Every key of UpdateInfo.properties is copied into the map. On failure the exception is
		// only printed, so the map stays empty and the current file sent below is null.
		try {
		    InputStream screenResource = ClassLoader.getSystemClassLoader().getResourceAsStream(resourceName);
		    properties = new Properties();
		    properties.load(screenResource);
		    screenResource.close();
		    Enumeration<Object> enumeration = properties.keys();
		    while (enumeration.hasMoreElements()) {
			String item = enumeration.nextElement().toString();
			updateConfiguration.put(item, properties.get(item).toString());
		    }
		}
		catch (Exception e) {
		    e.printStackTrace();
		}

		RelativeComponentBO relativeComponentBO = new RelativeComponentBO();
		relativeComponentBO.setName("RLK/LaunchPad");
		// The request carries exactly one component, named "RLK/LaunchPad", with the installed
		// file name taken from RLKCurrentFile.
		relativeComponentBO.setCurrentInfo(updateConfiguration.get("RLKCurrentFile"));
		relativeComponentBOs.add(relativeComponentBO);

		// creating request object
		RequestBO requestBO = new RequestBO();
		requestBO.setSystemInfo(m_oSystemInfo);
		requestBO.setRelativeComponentBOs(relativeComponentBOs);
		System.err.println(requestBO.toXMLString());

		// Sending Client Request
		ResponseBO responseBO = null;
		dialog.requestFocus();
		try {
		    // An unreachable server takes the same path as a failed request: hide the dialog and
		    // show the download-failure message.
		    if (isLANOn() == false)
			throw (new Exception("Unable to connect to server."));
		    responseBO = new UpgradeClient().upgradeSoftware(requestBO);
		}
		catch (Exception e) {
		    hideDialog();
		    MessageConstants messageConstants = MessageConstants.getInstance();
		    JOptionDialog.showMessageDialog(PointingMainUI.m_MainFrame, messageConstants.getMapValue("msgDownloadFail"),
			    messageConstants.getMapValue("msgMessage"), JOptionPane.ERROR_MESSAGE);
		    return;
		}

		System.out.println(responseBO.toString());
		relativeComponentBOs = responseBO.getRelativeComponentBOs();

		// An empty component list in the response means the server has nothing newer.
		if (relativeComponentBOs.size() == 0) {
		    hideDialog();
		    JOptionDialog.showMessageDialog(PointingMainUI.m_MainFrame, "No updates available", "Message",
			    JOptionPane.INFORMATION_MESSAGE);
		    return;
		}
		// parsing the relative component bo
		RelativeComponentBO componentBO = relativeComponentBOs.get(0);
		String fileToDownloadURI = componentBO.getBaseURI();
		int noOfBytesToRead = new Integer(componentBO.getBaseSize());

		try {
		    // download operation at client side
		    if (noOfBytesToRead < 0)
			throw new IllegalArgumentException("Invalid download size: " + noOfBytesToRead);
		    FileOutputStream oFileOStream = null;
		    // Fetches bytes from offset 0 up to the reported size and overwrites the local
		    // satellite configuration file (append is false).
		    byte[] arrRetVal = new UpgradeClient().download(fileToDownloadURI, 0L, noOfBytesToRead);
		    oFileOStream = new FileOutputStream("com/weldazo/config/SatelliteConfiguration.properties", false);
		    oFileOStream.write(arrRetVal);
		    oFileOStream.close();

		    // Updating the configuration file with the downloaded file name
		    String fileName = fileToDownloadURI.substring(fileToDownloadURI.lastIndexOf("\\") + 1);
		    // Writes back all the earlier loaded properties with RLKCurrentFile changed, so the
		    // next request reports the newly downloaded file. The file is written to a relative
		    // path, not to the classpath resource that was read.
		    properties.setProperty("RLKCurrentFile", fileName);
		    FileOutputStream oPropOStream = new FileOutputStream("com/weldazo/config/UpdateInfo.properties");
		    try {
			properties.store(oPropOStream, null);
		    }
		    finally {
			oPropOStream.close();
		    }
		    System.out.println(fileName);

		    hideDialog();
		    JOptionDialog.showMessageDialog(PointingMainUI.m_MainFrame, "File downloaded and updated successfully");
		    // The main window is disposed and rebuilt, then moved to the old window's screen
		    // position.
		    Point point = PointingMainUI.m_MainFrame.getLocation();
		    PointingMainUI.m_MainFrame.dispose();
		    PointingMainUI.m_MainFrame = null;
		    new PointingMainUI();
		    PointingMainUI.m_MainFrame.setLocation(point);
		}
		catch (Exception e) {
		    hideDialog();
		    e.printStackTrace();
		    MessageConstants messageConstants = MessageConstants.getInstance();
		    JOptionDialog.showMessageDialog(PointingMainUI.m_MainFrame, messageConstants.getMapValue("msgDownloadFail"),
			    messageConstants.getMapValue("msgMessage"), JOptionPane.ERROR_MESSAGE);
		}
	    }
	};
	thread2.start();
    }

    private void hideDialog() {
	// The flag is set before hiding so that a dialog opening afterwards hides itself in
	// windowOpened.
	finished = true;
	dialog.setVisible(false);
    }

    /**
     * Reads UpdateServerURL from ServerURL.properties on the classpath and sends a GET with
     * 30-second connect and read timeouts. It returns true only for status 200; a load, URL,
     * connect or response failure gives false.
     */
    public boolean isLANOn() {
	HttpURLConnection objLANConn = null;
	boolean bLANConnOpen = false;
	int nResponseCode = -1;
	URL objUrl = null;
	try {
	    Properties objPropFile = new Properties();
	    InputStream objFileIStream = getClass().getClassLoader().getResourceAsStream(
		    "com/weldazo/config/ServerURL.properties");
	    objPropFile.load(objFileIStream);
	    String strUrl = objPropFile.getProperty("UpdateServerURL");
	    objFileIStream.close();
	    objUrl = new URL(strUrl);
	    LogController.getLogController().addLogMsg("debug", "info",
		    getClass().getName() + ":" + "server URL" + strUrl);
	}
	catch (MalformedURLException objExp) {
	    return false;
	}
	catch (Exception objExp) {
	    return false;
	}
	try {
	    objLANConn = (HttpURLConnection) objUrl.openConnection();
	    objLANConn.setConnectTimeout(30000);
	    objLANConn.setReadTimeout(30000);
	    objLANConn.setRequestMethod("GET");
	    objLANConn.connect();
	}
	catch (ProtocolException objExp) {
	    return false;
	}
	catch (IOException objExp) {
	    return false;
	}
	try {
	    nResponseCode = objLANConn.getResponseCode();
	    LogController.getLogController().addLogMsg("debug", "info",
		    getClass().getName() + ":" + "nResponseCode = " + nResponseCode);
	    if (nResponseCode == 200) {
		bLANConnOpen = true;
	    }
	}
	catch (IOException objExp) {
	    bLANConnOpen = false;
	}
	finally {
	    // Disconnecting in finally releases the connection whether or not a status code was read.
	    objLANConn.disconnect();
	}
	return bLANConnOpen;
    }
}
