package com.weldazo.update.service.connection;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.ui.MessageConstants;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.ImageIcon;

import sun.net.TelnetOutputStream;
import sun.net.ftp.FtpClient;

/**
 *  @filename FTPConnection.java
 *  
 *  This Used to get/send any files to server 
 *  This has getters and Setters 
 */


public class FTPConnection {
	
	/*private member of the FTPConnection class
	 * strHost stores the ftp server hostname
	 * strUser stores the username to be sent while
	 * logging to the server
	 * strPass stores the password
	 */	
	
	LogController m_logController;
	
	private FtpClient ftpClient;

	private String strHost = "";
	private String strUser = "";
	private String strPass = "";
	
	private int iPort = 21;// Default FTP port 
	
	/*The iMode stores the transfer mode of the FIle to be sent 
	 * 0 for ASCII mode 
	 * any other value for binary mode
	 */
	
	private int iMode = 0;


	/**
	 * @name FTPConnection()
	 * @desc The contructor of FTPConnection which 
	 * initializes new instance of the ftp client
	 * and fetches the log controller
	 * @param iMode ASCII / binary mode
	 */
	
	public FTPConnection(int iMode) {
		
		try {
			m_logController = LogController.getLogController();
		} catch (Exception objExp) {
			
		}
		
		//creating the FtpClient
		ftpClient = new FtpClient();
		
		this.iMode= iMode;

	}

	
/**
 * @name setHost(String,int)
 * @param String is a name of the host 
 * @param int  port number
 * @return void
 * @description the setter method to set the host 
 * name and port number 
 */

	public void setHost(String strHost, int iPort) {
		
		this.strHost = strHost;
		this.iPort = iPort;
	}

/**
 * @name setPass(String,String)
 * @param strUser is user name to be sent
 * @param strPass is the password sent
 * @return void 
 * @description the setter method to set the login credentials
 * while sending files to the server
 */
	
	
	public void setPass(String strUser, String strPass) {

		this.strUser = strUser;
		this.strPass = strPass;
	}


	/**
	 * @name setMode
	 * @return void
	 * @throws IOException
	 * @description sets whether te file to be uploaded is in ASCII / binary
	 * i.e iMOde=0 is ascii transfer and any other iMode represents binary code
	 */
	

	public void setMode() throws IOException {
		
		
		//ASCII trasfer
		if (iMode == 0) {			
			ftpClient.ascii();
		}
		// binary Transfer
		else {
			try{
			ftpClient.binary();
			}
			catch(Exception e)
			{
				// errors while switching to binary mode are reported to the caller
				throw new IOException(e.toString());
				
			}
		}

	}

	/**
	 * @name     loginServer()
	 * @param    --nothing--
	 * @return  -1 if any error(login fails )
	 *          0 if successfully logged in 
	 * @description login to the server with the username and password 
	 * sets the transfer mode to the one specified
	 */
	public int loginServer() {
		
		//to display any message
		MessageConstants m = MessageConstants.getInstance();
				 
		//Error image
		ImageIcon errIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
		
		//return value of the functon to be returned 
		int iRet=-1;
		
		//open connection and logging 
		try {
			
			ftpClient.openServer(strHost, iPort);
			
		} catch (IOException e) {
			
			//showing the message dialog saying the could not open the  connection 
			JOptionDialog.showMessageDialog(
					LaunchPadUI.getLaunchPadUI().getMainFrame(),
					"Error could not connect to " + strHost,
					m.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE,
					new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL("com/weldazo/startup/resource/images/Error.gif")));  
			
			return iRet;

		}

	
		if (ftpClient.serverIsOpen()) {
			
			try {
				
				ftpClient.login(strUser, strPass );
				
				setMode();
				
				iRet = 0;
			} catch (IOException e) {
				closeServer();
				
				//showing the message dialog saying the cannot connect to the server and check the User name and password 
				JOptionDialog.showMessageDialog(
						LaunchPadUI.getLaunchPadUI().getMainFrame(),
						m.getMapValue("msgAuthentication"),
						m.getMapValue("msgMessage"), JOptionDialog.INFORMATION_MESSAGE, errIcon);				
				return iRet;

			}
		}

		return iRet;
	}
	
	/**
	 * @name closeServer()
	 * @param    --nothing--
	 * @return  -1 if any error 
	 *          0 if successfully closed the server connection 
	 * @description close currently opened FTP connection
	 */

	public int closeServer() {

		//return value of the functon to be returned
		int iRet = 0;
		
		//closing the server and return appropriate 
		//return value 
		try {
			
			ftpClient.closeServer();
		} catch (IOException e) {
			
			iRet = -1;

		}
		return iRet;
	}

	/**
	 * @name     sendFile()
	 * @param    strFilePath directory of the file to be sent
	 * @param    strFileName name of the file to be sent
	 * @return  -1 if any error 
	 *          0 if successfully sent the file 
	 * @description open the stream to send the file and write to server
	 * read the bytes and write them to the FTP output stream then close the streams
	 */
	
	public int sendFile(String strFilePath ,String strFileName) {

		// return value of the functon to be returned
		int iRet = 0;
		int iValue =0;
		
		
		RandomAccessFile localFile = null;
		
		TelnetOutputStream telnetOutPutStream = null;
		
		DataOutputStream dataOutPutStream = null;
		
		// sending the file
		// open the stream of the file to be sent
		// read all the bytes and write to the server
		

		try {
			
			localFile = new RandomAccessFile(strFilePath+"/"+strFileName , "r");
			
			localFile.seek(0);
		
			telnetOutPutStream = ftpClient.put(strFileName);
			
			dataOutPutStream = new DataOutputStream(telnetOutPutStream);
		
			// Transfer bytes from in to out
			while(localFile.getFilePointer() < localFile.length()) {
				iValue = localFile.read();
				
				
				dataOutPutStream.write(iValue);

				}
				telnetOutPutStream.flush();
				telnetOutPutStream.close();
				m_logController.addLogMsg("event", "info", "In FTPConnection, closed the telnetOutPutStream telnetOutput.close() ");
				localFile.close();				
				dataOutPutStream.flush();
				dataOutPutStream.close();
			    m_logController.addLogMsg("event", "info", "In FTPConnection, closed the dataOutputStream dataOutput.close(); ");
		} catch (IOException e) {
		

			iRet = -1;

		}
		
		finally {
			try {
				if (localFile != null) {
					localFile.close();
				}
			} catch (IOException e2) {
			}
			try {
				if (telnetOutPutStream != null) {
					telnetOutPutStream.close();
				}
			} catch (IOException e2) {
			}
		}
		
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e1) {
			
		}
	

		return iRet;

	}

	/**
	 * @name     cd()
	 * @param    strPath - which path to be changed
	 * @return  -1 if any error 
	 *          0 if working directory successfully changed
	 * @description changing the working Directory to a given path
	 */
	public int cd(String strPath) {


		//return value of the functon to be returned
		int iRet = 0;
		try {
			// changing the working directory
			ftpClient.cd(strPath);

		} catch (IOException e) {
			iRet = -1;

		}

		return iRet;
	}

}
