/*
 * Brings up a dial-up data connection through a USB modem on macOS. It lists candidate /dev/cu.*
 * USB modem devices and asks ModemFinder which one reports the terminal's serial number. It then
 * launches a shell script and reads pppdfile.txt in the working directory to judge the result.
 * activateDUN drives the whole path, while checkStatus, isPPPConnecting and readResult only
 * inspect the text of that file. Once activateDUN sets ConstantClass.HeartBeat_Check_for_JDUN to
 * true, it resets it to false before returning, including after an exception.
 */
package com.weldazo.cnm.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.ut.UTDetails;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.util.List;
import java.util.Vector;

public class MACDial 
{

	/**
	 * Returns true only when a matching modem is found, the script is launched, and pppdfile.txt
	 * finally contains none of the error phrases checkStatus knows. Any exception, including a
	 * missing pppdfile.txt at the first read, ends in false.
	 */
	public boolean activateDUN(String phoneNumber, String strUserName, String strPassword) 
	{
		boolean IsContextActive = false;
		int i=0;
		String netAddress1 = "";
		String netAddress2 = "";
		String netAddress3 = "";
		String netAddress4 = "";
		String netAddress5 = "";
		int netAddress2n=0;
		String dirName = "/dev";
		String scriptName = "";
		String chatScript = "";
		int mdSize = 0;
		Vector vDialDevices = new Vector();
		String mdName = "";
		String modemName = "";
		String tempModName="";
		LogController logger=null;
		String strSerial = "";
		try
		{
			logger=LogController.getLogController();	
			String strLaunchPadSerial = null;
	        strLaunchPadSerial =  com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLastSerialPort();       
			LogController.getLogController().addLogMsg("debug", "info",getClass().getName() + ":" +"The LaunchPad is sending AT commands at: " + strLaunchPadSerial);
	        System.out.println("The LaunchPad is sending AT commands at: " + strLaunchPadSerial);
			ModemFileSelector fileSelector = new ModemFileSelector();
			// ModemFileSelector keeps only names starting with "cu.", so every entry carries the
			// prefix the next loop strips; for example "cu.usbmodem1411" becomes "usbmodem1411".
			String[] filesInDev = (new File(dirName)).list(fileSelector);
			
			// Collect the USB modem devices other than the port the LaunchPad itself uses
			for(i=0;i<filesInDev.length;i++)
			{
				tempModName =  (filesInDev[i]).substring("cu.".length());
				System.out.println("Dial device is: " + tempModName);
				// The comparison with the serial port the session last used ignores case.
				if(!tempModName.equalsIgnoreCase(strLaunchPadSerial) && tempModName.contains("usbmodem"))
				{
					vDialDevices.add(tempModName);
				}
			}
			
			ModemFinder mdFinder = new ModemFinder();
			
			String currentDir = System.getProperty("user.dir");
			System.out.println("Current dir is: " + currentDir); 
			LogController.getLogController().addLogMsg("debug", "info",getClass().getName() + ":" +"Current dir is: " + currentDir);
			
			File f = new File(currentDir+"/"+"pppdfile.txt");
			// Removes any pppdfile.txt left from an earlier attempt so the reads below see only
			// this dial's output; a false result just means there was no file.
			boolean removeF = f.delete();
			System.err.println("File deleted: " + removeF);
			LogController.getLogController().addLogMsg("debug", "info",getClass().getName() + ":" +"File deleted: " + removeF);
			strSerial = LaunchPadModel.getLaunchPadModel().getUtSerialNumber();
			System.out.println("Serial =" + strSerial);
			
			// searchModem returns the first device whose AT+CGSN reply matches the terminal
			// serial, or an empty string. The return below happens before the heartbeat flag is
			// set, so nothing needs resetting.
			modemName = mdFinder.searchModem(vDialDevices,strSerial);
			if (modemName.equals("")) 
			{
				System.err.println("returning");
				return false;	
			}
			mdName = dirName + "/" + "cu." + modemName;
			System.out.println("The modem to be used for DUN connection is: " + mdName);
			LogController.getLogController().addLogMsg("debug", "info",getClass().getName() + ":" +"The modem to be used for DUN connection is: " + mdName);
			scriptName=phoneNumber;
			// Builds the dial string from the phone number; for example "1" becomes "*98*1#".
			String dialCommand = "*98*" + scriptName +"#";
			Runtime rt = Runtime.getRuntime() ;
			String path = currentDir + "/" + "modem.sh";
			String number = dialCommand;
			chatScript=currentDir + "/" + "chat";
			
			String mdNamefuncCall = mdName;
				String strPreUserName = strUserName;
				String strPrePassword =  strPassword;
				// Null or blank credentials become the literal "void" in the scripts' user name and
				// password arguments.
				if(strPreUserName == null)
				{
					strPreUserName = "void";
				}
				else
				{
					strPreUserName = strPreUserName.trim();
					if(strPreUserName.equals(""))
					{
						strPreUserName = "void";
					}
				}
				if(strPrePassword == null)
				{
					strPrePassword = "void";
				}
				else
				{
					strPrePassword = strPrePassword.trim();
					if(strPrePassword.equals(""))
					{
						strPrePassword = "void";
					}
				}
				// Set before any script starts and cleared at the end of the method on every later
				// path.
				ConstantClass.HeartBeat_Check_for_JDUN = true;
			if(isMACLion())
			{
				LogController.getLogController().addLogMsg("debug", "info",getClass().getName() + ":" +"Data conn on MAC Lion(USB).");
				// This branch passes the service name from getMACDialServiceName in place of the
				// device path and does not read the process output.
				path = currentDir + "/" + "modemLion.sh";
				String strServiceName = MACDial.getMACDialServiceName();
				String[] cmdarray = { path, "run", number, chatScript, strServiceName, strPreUserName, strPrePassword };
				System.out.println("path =" + path);
				System.out.println("number =" + number);
				rt.exec( cmdarray ) ;
				
			}
			else
			{
				String[] cmdarray = { path, "run", number, chatScript, mdNamefuncCall, strPreUserName, strPrePassword };
				
				System.out.println("path =" + path);
				System.out.println("number =" + number);
				System.out.println("chatCommand =" + chatScript);
				System.out.println("mdName = " + mdNamefuncCall);
				System.out.println("User Name = " + strPreUserName);
				System.out.println("Password = ****");
				Process proc;
				// Standard output is handed to one DUNScriptProcessor before the error stream is
				// handed to a fresh one.
				proc = rt.exec( cmdarray ) ;
				InputStream ins = proc.getInputStream() ;
				DUNScriptProcessor dunProcessor = new DUNScriptProcessor();
				dunProcessor.processResponse(ins);
				ins = proc.getErrorStream() ;
				new DUNScriptProcessor().processResponse(ins);
			}
			long timeout=10000;
			try
			{
				// Fixed ten second wait for the script to write pppdfile.txt; an interrupt ends
				// the wait early and is ignored. timeout then serves as the elapsed-time counter
				// for the poll loop.
				Thread.sleep(timeout);
			}
			catch(Exception e)
			{
				
			}
			// If the file still does not exist, FileReader throws and the outer catch leaves the
			// result false.
			FileReader fr = new FileReader(f);
			BufferedReader br = new BufferedReader(fr);
			StringBuffer sb = new StringBuffer();
			int ch = 0;
			try
			{
				while ((ch = br.read()) != -1) 
				{
					sb.append((char) ch);
				}
			}
			finally
			{
				br.close();
			}
			String strResult = sb.toString();
			System.out.println("The content of pppdfile.txt is: ");
			System.out.println(sb.toString());
			System.out.println("Result ="+ strResult);
			LogController.getLogController().addLogMsg("debug", "info",getClass().getName() + ":" +"The content of pppdfile.txt is: ");
			LogController.getLogController().addLogMsg("debug", "info",getClass().getName() + ":" +sb.toString());
			// Poll the pppd output while it still reports connecting, up to two minutes in total
			while(isPPPConnecting(strResult)&& timeout< 120000)
			{
				// Counting from the initial 10000 ms, the loop can run 22 passes (10000, 15000,
				// ... 115000) before timeout reaches 120000. A pass whose sleep is interrupted
				// does not advance timeout.
				try
				{
					Thread.sleep(5000);
					// readResult yields "false" when the file cannot be read; that text has no
					// "connecting" in it, so the loop stops.
					strResult = readResult(f);
					timeout=timeout+5000;
				}
				catch (Exception exception)
				{
					System.out.println("MACDial.activateDUN()");
					LogController.getLogController().addLogMsg("debug", "error","MACDial.activateDUN() >>> Exception occured >>> " + exception.getMessage());
				}
			}
			// Success needs a readable file and no known error phrase; an empty file passes
			// because checkStatus finds nothing in it.
			boolean boolSucessInActivating = !strResult.equals("false") && checkStatus(strResult);
			if(!boolSucessInActivating)
			{
				// On failure the reused variable holds the kill script path, which is launched
				// with the arguments run and kill without waiting for it to finish.
				mdNamefuncCall = currentDir + "/" + "killSimpleDial.sh";
				String[] cmdarray = { mdNamefuncCall , "run", "kill"};
				rt.exec( cmdarray ) ;
				System.out.println("Context not Activated");
				IsContextActive = false;	
			}
			else {
				System.out.println("Context Activated");
				IsContextActive = true;
			}
		
		}	
		catch (Exception e) {
			System.out.println("IO Exception occurred while executing the shell script");
			logger.addLogMsg("debug", "info",getClass().getName() + ":" +"IO Exception occurred while executing the shell script" + e.getStackTrace());
			e.printStackTrace();
		}
		
		System.out.println("Returning : " + IsContextActive);
		ConstantClass.HeartBeat_Check_for_JDUN = false;
		return IsContextActive;
	}

	/**
	 * Returns false as soon as the lowercased result contains any listed phrase, also lowercased,
	 * so matching ignores case; for example "Connect script failed" matches "connect script
	 * failed". Text with none of them, including empty text, returns true.
	 */
	private boolean checkStatus(String strResult) {
		
		boolean boolSsucess= true;
		String strTemp = "";
		int j = -1;
		List<String> pppdErrorList = new Vector<String>();
		pppdErrorList.add("pppd has detached");
		pppdErrorList.add("an immediately fatal error of some kind occurred");
		pppdErrorList.add("an error was detected in processing the options given");
		pppdErrorList.add("pppd is not setuid-root");
		pppdErrorList.add("the kernel does not support ppp");
		pppdErrorList.add("serial port could not be locked");
		pppdErrorList.add("serial port could not be opened");
		pppdErrorList.add("connect script failed");
		pppdErrorList.add("command specified as argument to the pty option could not be run");
		pppdErrorList.add("ppp negotiation failed");
		pppdErrorList.add("refused to authenticate");
		pppdErrorList.add("terminated");
		pppdErrorList.add("init script failed");
		pppdErrorList.add("failed to authenticate");
		pppdErrorList.add("NO DIALTONE");
		
		strResult = strResult.toLowerCase();
		for(int i=0; i<pppdErrorList.size(); i++)
		{
			strTemp = pppdErrorList.get(i);
			strTemp = strTemp.toLowerCase();
			
			j=strResult.indexOf(strTemp);
			if(j != -1)
			{
				boolSsucess = false;
				break;
			}
			
		}
		return boolSsucess;
	}
	/**
	 * True only when os.name contains "mac os x" and os.version contains "10.7", both lowercased;
	 * for example version "10.7.5" qualifies and "10.8" does not.
	 */
	public static boolean isMACLion() {
		boolean boolReturn = false;
		String strOS = System.getProperty("os.name");
		String strOSName = strOS.toLowerCase();
		String strOSVer = System.getProperty("os.version");
		strOSVer = strOSVer.toLowerCase();
		if(strOSName.contains("mac os x"))
		{
			if(strOSVer.contains("10.7"))
			{
				boolReturn = true;
			}
		}
		return boolReturn;
	}

	/**
	 * For example, a brand name "My Brand" becomes "LPDial_MyBrand"; only space characters are
	 * removed.
	 */
	public static String getMACDialServiceName() {

		String strBrandName = UTDetails.getDetails().getBrandName();
		strBrandName = strBrandName.replaceAll(" ", "");
		strBrandName = "LPDial" + "_" + strBrandName;
		
		return strBrandName ;
	}
	/**
	 * Returns true while the lowercased output contains "connecting", scanning its one-entry list
	 * the same way checkStatus scans its list.
	 */
	private boolean isPPPConnecting(String strResult) {
		
		System.out.println("MACDial.isPPPConnecting()");
		boolean boolSsucess= false;
		String strTemp = "";
		int j = -1;
		List<String> pppdErrorList = new Vector<String>();
		pppdErrorList.add("connecting");
		
		
		strResult = strResult.toLowerCase();
		for(int i=0; i<pppdErrorList.size(); i++)
		{
			strTemp = pppdErrorList.get(i);
			strTemp = strTemp.toLowerCase();
			
			j=strResult.indexOf(strTemp);
			if(j != -1)
			{
				boolSsucess = true;
				break;
			}
			
		}
		System.out.println("MACDial.isPPPConnecting()-----" + boolSsucess);
		return boolSsucess;
	}
	/**
	 * Reads the whole file one char at a time. Any failure to open or read returns the string
	 * "false", which activateDUN treats as failure.
	 */
	private String readResult(File f) 
	{
		System.out.println("MACDial.readResult()");
		String strResult = "false";
		try
		{
			FileReader fr = new FileReader(f);
			BufferedReader br = new BufferedReader(fr);
			try
			{
				StringBuffer sb = new StringBuffer();
				int ch = 0;
				while ((ch = br.read()) != -1) 
				{
					sb.append((char) ch);
				}
				strResult = sb.toString();
			}
			finally
			{
				br.close();
			}
		}
		catch (Exception exception)
		{
			strResult = "false";
		}
		System.out.println("MACDial.readResult() ---" + strResult);
		return strResult;
	}

}
