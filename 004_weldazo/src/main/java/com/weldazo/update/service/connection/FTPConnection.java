package com.weldazo.update.service.connection;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateConstants;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import javax.swing.ImageIcon;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

/**
* This is a generic Class taking care of FTP connectivity and is going to be
* used by every other Class/program component who needs this service.
* 
*/
public class FTPConnection {

	LogController m_logController;

	/* Instantiate a reference for FtpClient Object. */
	private FTPClient ftpClient;

	/* Instance variables */
	private String strHost = "";

	private String strUser = "";

	private String strPass = "";

	private int iPort = 21;

	private int iMode = 0;

	/**
	 * Constructor initializes the Class variables and sets the File mode.
	 * 
	 * @param iMode
	 *            Transfer mode for the file.
	 * <p>
	 * Can take value:<br>
	 * 0 for <b>ASCII_FILE</b>.<br>
	 * any other value for <b>BINARY_FILE(TYPE_IMAGE)</b>.
	 * </p>
	 */
	public FTPConnection(int iMode) {
		try {
			m_logController = LogController.getLogController();
		} catch (Exception e) {
		}

		this.ftpClient = new FTPClient();
		this.iMode = iMode;
	}

	/**
	 * Method sets the Server settings for the connection.
	 * 
	 * @param strHost
	 *            IP address of the FTP Server.
	 * @param iPort
	 *            Server port number.
	 */
	public void setHost(String strHost, int iPort) {
		this.strHost = strHost;
		this.iPort = iPort;
	}

	/**
	 * Method sets the password and username for the session.
	 * 
	 * @param strUser
	 *            User Name for FTP server login.
	 * @param strPass
	 *            Password for FTP server login.
	 */
	public void setPass(String strUser, String strPass) {
		this.strUser = strUser;
		this.strPass = strPass;
	}

	/**
	 * Method sets the file transfer settings.
	 */
	public void setMode() throws IOException {
		if (iMode == 0)
			ftpClient.setFileType(FTP.ASCII_FILE_TYPE);
		else 
		{
			if (!ftpClient.setFileType(FTP.BINARY_FILE_TYPE))
				throw new IOException(ftpClient.getReplyString());
		}	
	}

	/**
	 * Method tries to establish the connection to the server.
	 * 
	 * @return
	 * <p>
	 * It will return an status Integer no based on the establishment of connection to
	 * the Server. <br>
	 * It will return <b> 0 </b> That means that login is successful.<br>
	 * It will return <b> -1 </b> That means that the login failed.
	 * </p>
	 */
	public int loginServer() {

		MessageConstants objMsgConstants = MessageConstants.getInstance();
		ImageIcon sErrorIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
		int iExit = -1;
		String strMgsFrIl="";
		try 
		{
			strMgsFrIl= MessageController.getMessage("UPD_027");
		}catch (NullCodeException e) {
			e.printStackTrace();
		}catch (InvalidKeyException e) {
			e.printStackTrace();
		}catch (ResourceFileNotFoundException e) {
			e.printStackTrace();
		}
		try 
		{
			this.ftpClient.connect(strHost, iPort);
			this.ftpClient.enterLocalPassiveMode();
			
		} catch (IOException e) {
			
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),strMgsFrIl+  this.strHost,
					objMsgConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE
							,sErrorIcon);
				return iExit;
		}
		if (this.ftpClient.isConnected()) {
			try {

				if (!this.ftpClient.login(this.strUser, this.strPass)) {
					throw new IOException(this.ftpClient.getReplyString());
				}

				this.setMode();

				iExit = 0;
			} catch (IOException e) {
				closeServer();
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),objMsgConstants.getMapValue("msgAuthentication"),
						objMsgConstants.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE,sErrorIcon); 
				
				return iExit;
			}
		}
		return iExit;
	}

	/**
	 * Method Closes the session with FTP server.
	 * 
	 * @return It will return an status Integer no based on the closing of the connection.
	 * <p>
	 * It will return <b> 0 </b> That means that connection Closing is successful.<br>
	 * It will return <b> -1 </b> That means that there is a exception while closing
	 * connection.
	 * </p>
	 */
	public int closeServer() {
		int iExit = 0;
		try {
			this.ftpClient.disconnect();
		} catch (IOException e) {
			iExit = -1;
		}

		/* Returning exit status. */
		return iExit;
	}

	/**
	 * Method unzips the specified archive and sends the named file from it.
	 * 
	 * @param strFileNameWithPath
	 *            Absolute path of the zip file holding the file to be sent.
	 * @param strRemotefile
	 *            File name at the server end
	 * 
	 * @return It will return an status Integer no based on the sending of the file.
	 * <p>
	 * It will return <b> 0 </b> That means that file sending is successful.<br>
	 * It will return <b> -1 </b> That means that there is a exception while sending the
	 * file.
	 * </p>
	 */
	public int sendFile(String strFileNameWithPath, String strRemotefile) throws FileReadErrorException  {

		int iExit = 0;

		DataOutputStream dataOutput = null;
		OutputStream telnetOutput = null;
		RandomAccessFile randomAccessFile = null;

		try 
		{
			File objFile = new File(strFileNameWithPath);
			String fileName = objFile.getName();
			String strTempPath = fileName.substring(0, fileName.lastIndexOf('.'));
			String updateSoftwarePath = "C:/InmarsatData/Inmarsat/Software/"
			+ strTempPath+ UpdateConstants.FILE_SEPARATOR;
			UpdateUtils objUpdateUtils = new UpdateUtils();
			objUpdateUtils.unzip(strFileNameWithPath, updateSoftwarePath);

			randomAccessFile= new RandomAccessFile(updateSoftwarePath + strRemotefile, "r");
			
			// start from the beginning
			
			randomAccessFile.seek(0);
			/* Initialize the outputStream for the File. */
			telnetOutput = this.ftpClient.storeFileStream(strRemotefile);
			if (telnetOutput == null) {
				throw new IOException(this.ftpClient.getReplyString());
			}
			dataOutput = new DataOutputStream(telnetOutput);

			// Transferring the data.
			while (randomAccessFile.getFilePointer() < randomAccessFile.length()) 
			{
				dataOutput.write(randomAccessFile.read());
			}
			
			telnetOutput.flush();
			telnetOutput.close();
			if (!this.ftpClient.completePendingCommand()) {
				iExit = -1;
			}
			m_logController.addLogMsg("event","info", "In FTPConnection, closed the telnetOutPutStream telnetOutput.close() ");
			randomAccessFile.close();
			
			dataOutput.flush();
			dataOutput.close();
			m_logController.addLogMsg("event","info", "In FTPConnection, closed the dataOutputStream dataOutput.close(); ");
		} catch (IOException e) {
			iExit = -1;
		} finally {
			try {
				if (randomAccessFile != null) randomAccessFile.close();
				if (telnetOutput != null) telnetOutput.close();
			} catch (IOException e) {
			}
		}
		
		try 
		{
			
			Thread.sleep(5000);
		} catch (InterruptedException e) 
		{
			
		}
		
		return iExit;
		
	}

	/**
	 * Method sets the current working directory to the specified directory on the FTP
	 * server.
	 * 
	 * @param to
	 *            - The path to the new working directory.
	 * 
	 * @return It will return an status Integer no based on the cd operation.
	 * <p>
	 * It will return <b> 0 </b> That means that cd to the specified directory is
	 * successful.<br> It will return <b> -1 </b> That means that cd operation failed.
	 * </p>
	 */
	public int cd(String to) {
		int iExit = 0;
		try {
			if (!this.ftpClient.changeWorkingDirectory(to)) {
				iExit = -1;
			}
		} catch (IOException e) {
			iExit = -1;
		}
		return iExit;
	}
	
	
}
