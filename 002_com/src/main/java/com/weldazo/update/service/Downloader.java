/*
 * Downloads a software file from the update server in 64000-byte chunks, appending each chunk to a
 * local file and moving a progress bar. downloadSoftware reads the expected size from the next
 * InstallInfo. It stores the target folder, URI and UI controls in fields, then constructs
 * DownloadProgressBarMonitor, whose constructor runs the whole transfer on the calling thread. The
 * inner class reads those outer fields and, on failure, clears bdownloadStatus; downloadSoftware
 * returns that flag once construction ends. On a zero size or an error, the buttons in
 * UpdateUtils.downloadObjectVector and the Done button are re-enabled, the progress bar and cancel
 * button are hidden, and a dialog is shown.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.service.connection.Connection;
import com.weldazo.update.service.connection.UpgradeClient;
import com.weldazo.update.ui.DownloadButton;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.ProgressBar;
import com.weldazo.update.ui.UpdateSoftwareUI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class Downloader {

	DownloadButton m_db;

	JButton db;
	public LogController m_objLogController;
	/**
	 * Set true at the start of each download and cleared only by the monitor's failure path;
	 * downloadSoftware returns it after the monitor finishes.
	 */
	private boolean bdownloadStatus = false;

	ProgressBar m_objProgressBar;
	static int iIncr = 0;
	float iPer = 0;
	public Connection oCon;
	String strSWPath, strSW;
	/**
	 * Static, so shared by every Downloader. downloadSoftware sets both before the monitor reads
	 * them, and run lowers noOfBytesToRead to the length of the final short chunk.
	 */
	private static long nFilesize, noOfBytesToRead;

	private String fileToDownloadURI;

	/**
	 * This constructor will create a new object of Downloader
	 */
	public Downloader() {
		m_objLogController = getLogger();
	}

	/**
	 * This method downloads the software file from server using upgradeclient
	 * 
	 * @param strSW
	 * @param strSWPath
	 * @param progressbar
	 * @param dbtn
	 * @param fileURI
	 * @return boolean
	 * 
	 */

	public boolean downloadSoftware(String strSW, String strSWPath, ProgressBar progressbar, DownloadButton dbtn, String fileURI) {
		bdownloadStatus = true;
		this.strSW = strSW;
		this.strSWPath = strSWPath;
		this.fileToDownloadURI = fileURI;
		m_objProgressBar = progressbar;
		m_db = dbtn;
		db = m_db.getDwnInsBtn();
		MessageConstants messageConstants = MessageConstants.getInstance();
		String strFile = messageConstants.getMapValue("msgFile");
		String strMsgNotOnServer = messageConstants.getMapValue("msgNotOnServer");
		ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		InstallInfo installInfo = dbtn.getUpdateInfo().getNextInfo();
		dbtn.getUpdateInfo().getNextInfo().getURL();
		// An empty version number selects the patch release size, otherwise the entry's own size.
		// This parse sits outside the try, so a non-numeric size throws NumberFormatException to
		// the caller instead of showing the failure dialog.
		if (installInfo.getVersionNo().equals(""))
			nFilesize = Long.parseLong(installInfo.getobjPatchInfo().getReleaseSize().trim());
		else
			nFilesize = Long.parseLong(installInfo.getSize().trim());
		try {
			LogController.getLogController().addLogMsg("debug", "info",
					new StringBuilder(String.valueOf(this.getClass().getName())).append(":").append("*****Before download******").append(strSW).toString());
			
			oCon = new Connection();

			// A size of zero is reported as the file not being on the server; the UI is restored
			// and false is returned without any chunk being requested.
			if (nFilesize == 0) {
				db.setVisible(true);
				m_objProgressBar.setVisible(false);
				m_db.getCancelBtn().setVisible(false);
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strFile + " " + strSW 
						+ " " + strMsgNotOnServer, messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, 
						new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));

				for (int i = 0; i < UpdateUtils.downloadObjectVector.size(); i++) {
					DownloadButton downloadButton = (DownloadButton) UpdateUtils.downloadObjectVector.get(i);
					downloadButton.getDwnInsBtn().setEnabled(true);
				}
				UpdateSoftwareUI.objDoneButton.setEnabled(true);
				return false;
			}

			// Reset on every call because the previous download's last chunk may have left a
			// smaller value in this static field.
			noOfBytesToRead = 64000L;
			// The constructor performs the entire download before returning, so the check below
			// sees the final outcome.
			new DownloadProgressBarMonitor(nFilesize);
			if (bdownloadStatus) {
				return true;
			} else {
				return false;
			}
		} catch (Exception objExp) {
			db.setVisible(true);
			m_objProgressBar.setVisible(false);
			m_db.getCancelBtn().setVisible(false);
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), messageConstants.getMapValue("msgDownloadFail"), 
					messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, infoicon);

			for (int i = 0; i < UpdateUtils.downloadObjectVector.size(); i++) {
				DownloadButton downloadButton = (DownloadButton) UpdateUtils.downloadObjectVector.get(i);
				downloadButton.getDwnInsBtn().setEnabled(true);
			}
			UpdateSoftwareUI.objDoneButton.setEnabled(true);
			m_objLogController.addLogMsg("event", "error", new StringBuilder(
					"Update Functinality ::")
					.append("Exception in downloading the file :").append(strSW)
					.toString());
			return false;
		}
	}

	/**
	 * This method used to get the instance of LogController
	 * 
	 * @return objLogCnt
	 */

	private LogController getLogger() {
		// Returns null if the log controller lookup throws, so m_objLogController can be null.
		LogController objLogCnt = null;
		objLogCnt = null;
		try {
			objLogCnt = LogController.getLogController();
		} catch (Exception e) {

		}
		return objLogCnt;
	}

	/**
	 * Tells whether the given name is a single file name without any folder part.
	 * 
	 * @param name
	 * @return boolean
	 */
	private boolean isPlainFileName(String name) {
		// For example, "setup.exe" passes, while "../setup.exe", "dir/setup.exe", "." and ".."
		// fail. Comparing with File.getName also rejects names that the platform would split at a
		// separator.
		return name != null && name.length() > 0 && !name.equals(".") && !name.equals("..")
				&& name.indexOf('/') == -1 && name.indexOf('\\') == -1
				&& new File(name).getName().equals(name);
	}

	/**
	 * This class is used to monitor the progress of download
	 * 
	 * 
	 */
	
	class DownloadProgressBarMonitor {

		int m_Increment = 0;
		boolean mbFlag = false;
		/**
		 * Number of whole chunks in the file; j holds the last whole percentage shown.
		 */
		long iChunk;
		boolean bDownload = true;
		int j = 0;

		/**
		 * This constructor should be invoked when progess bar monitor opens
		 * 
		 * @param lFileSize
		 */

		public DownloadProgressBarMonitor(long lFileSize) {

			// For example, 200000 / 64000 gives 3 whole chunks.
			iChunk = nFilesize / noOfBytesToRead;

			try {
				LogController.getLogController().addLogMsg(
						"debug",
						"info",
						new StringBuilder(
								String.valueOf(this.getClass().getName()))
								.append(":").append("--chunk----")
								.append(iChunk).toString());
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			iIncr = 0;
			// With 3 chunks, iIncr is 100 / 3 = 33. A file smaller than one chunk gives 0 chunks,
			// so the bar shows 50 for two seconds and iIncr becomes 100.
			if (iChunk != 0) {
				iIncr = (100 / (int) iChunk);
			} else {
				m_objProgressBar.setValue(50);
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				iIncr = 100;
			}
			float size = 0;
			if (lFileSize != 0) {
				size = lFileSize / 1024;
			}
			// Called directly rather than on a new thread, so the download blocks the caller.
			run();
		}

		/**
		 * This method initiates the send/recieve of downloading files
		 * @param None
		 */

		public void run() {
			
			MessageConstants messageConstants = MessageConstants.getInstance();

			ImageIcon erricon = new ImageIcon(
					ResourceManager
							.getResourceManager()
							.getResourceURL(
									"com/weldazo/startup/resource/images/Error.gif"));
			
			try {
				long nStartPos = 0;
				byte arrRetVal[] = null;
				int i = 0;
				
				// strSWPath is joined to the name by plain concatenation, so it must already end
				// with a separator. A name that is not a single plain file name stops the download
				// through the catch below.
				String strFileName = UpdateUtils.getFileName(fileToDownloadURI);
				if (!isPlainFileName(strFileName)) {
					throw new IOException("Invalid file name: " + strFileName);
				}
				File file = new File(new StringBuilder().append(strSWPath)
						.append(strFileName)
						.toString());
							
				// resume from the part already on disk
				if (file.exists()) {
					// The length already on disk becomes the start offset. A file already at or
					// past nFilesize skips the loop entirely.
					nStartPos = file.length();
				}

				while (nStartPos < nFilesize && bDownload) {

					// Opened in append mode for each chunk and closed at the end of the iteration,
					// so bytes always land after the existing content.
					oFileOStream = new FileOutputStream(file, true);
					System.out.println("DownloadProgressBarMonitor.run() Counter " + (i++));
					// For example, with a 200000-byte file at offset 192000, 8000 bytes remain,
					// which is less than 64000, so only 8000 are requested.
					long nlength = nFilesize - nStartPos;
					if (nlength < noOfBytesToRead) {
						noOfBytesToRead = nlength;
					}

					UpgradeClient connection = new UpgradeClient();
					arrRetVal = connection.download(fileToDownloadURI, nStartPos, (int) noOfBytesToRead);
					// The offset advances by the requested count before the bytes are written.
					nStartPos += noOfBytesToRead;
					oFileOStream.write(arrRetVal);
					// For example, offset 128000 of 200000 gives 64 percent.
					iPer=(nStartPos/(float)nFilesize)*100;
					j = (int)iPer;
					System.out.println("percent download : " +j);
					m_objProgressBar.setValue(j);
					oFileOStream.close();

				}
			
			} catch (Exception e) {
				// Closes the open chunk stream, restores the buttons, resets the shared counters,
				// and clears bdownloadStatus so downloadSoftware returns false.
				e.printStackTrace();
				if (oFileOStream != null) {
					try {
						oFileOStream.close();
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
				for (int i = 0; i < UpdateUtils.downloadObjectVector.size(); i++) {
					DownloadButton downloadButton = (DownloadButton) UpdateUtils.downloadObjectVector.get(i);
					downloadButton.getDwnInsBtn().setEnabled(true);
				}
				UpdateSoftwareUI.objDoneButton.setEnabled(true);
	
				db.setVisible(true);
				m_objProgressBar.setVisible(false);
				m_db.getCancelBtn().setVisible(false);
				iPer = 0;
				iIncr = 0;
				JOptionDialog.showMessageDialog(LaunchPadUI
						.getLaunchPadUI().getMainFrame(),
						messageConstants.getMapValue("msgDownloadFail"),
						messageConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE,
						erricon);
				bdownloadStatus = false;
			}

			// Runs after both success and failure, putting the download button back and hiding the
			// bar.
			db.setVisible(true);
			m_objProgressBar.setVisible(false);
		}
		/**
		 * Shared between the chunk loop and the failure handler so the handler can close a stream
		 * left open mid-chunk.
		 */
		private  FileOutputStream oFileOStream;

	}

}
