/*
 * Swing action whose actionPerformed creates a BGANLogDialog, with helpers for the log screen:
 * copy or email a log file, clear a log by name, list log names, load a screen layout, and fetch a
 * test response. getLogFile stores the selection and line limits in the shared LogModel, fetches
 * the content through TerminalLogManager, and writes it to a local file named after the log.
 * Errors are shown through MessageHandler rather than thrown.
 */
package com.weldazo.log.service;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.log.model.LogModel;
import com.weldazo.log.ui.BGANLogDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;

public class BGANLogHandler extends AbstractAction {

	private static final long serialVersionUID = 1L;

	/**
	 * A missing source shows MMI_9001 with its name. During the copy, FileNotFoundException
	 * reports the target name and any other IOException reports LOG_0103 with the source name.
	 */
	public void save(File selectedFile, File newFile) {
		String strSelectedFileName = selectedFile.getName();
		if (!selectedFile.exists()) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001",
					strSelectedFileName);
			return;
		}

		try {
			// Saves the selected log file contents to the newFile name.
			LogManager logManager = new LogManager();
			logManager.save(selectedFile, newFile);
		} catch (FileNotFoundException fnfEx) {
			String strNewName = newFile.getName();
			MessageHandler.getMessageHandler().displayMessage("MMI_9001",
					strNewName);
		} catch (IOException ioEx) {
			MessageHandler.getMessageHandler().displayMessage("LOG_0103",
					strSelectedFileName);
		}
	}

	public void email(File selectedFile) {
		// The one-element set holds the file's absolute path. If no mailer is found, the
		// exception's own message is shown instead.
		Set set = new HashSet();
		set.add(selectedFile.getAbsolutePath());
		try {
			Mailer.sendMail("Emailing Log File", null, set);
		} catch (NomailerFoundException nmfe) {
			MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage());
		}
	}

	public boolean clear(String fileName) {
		boolean bSuccess = false;
		bSuccess=TerminalLogManager.getTerminalLogManager().clearLogFile(fileName);
		return bSuccess;
	}

	public File getLogFile(String fileName)
	{
		// Null is checked here because the three-argument overload dereferences the name.
		if(fileName==null)
			return null;
		return getLogFile(fileName,true,-1);
	}

	public File getLogFile(String fileName,boolean isRetrieveAllLines,int linesToRetrieve) {
		// These settings go into the shared LogModel before getLogFileContent, which takes no
		// arguments, is called.
		LogModel logModel=LogModel.getLogModel();
		logModel.setSelectedLogFile(fileName);
		logModel.setRetrieveAllLines(isRetrieveAllLines);
		logModel.setLinesToRead(linesToRetrieve);
		String strContents=TerminalLogManager.getTerminalLogManager().getLogFileContent();
		File file=null;
		
		//format the file name.
		int beginIndex=0;
		int endIndex=0;
		
		// A name wrapped in double quotes is unwrapped, e.g. "\"a.log\"" becomes a.log\" after the
		// first quote is cut, then a.log at the next quote. Other names are used as they stand.
		if(fileName.startsWith("\"") && fileName.endsWith("\""))
		{
			if (fileName.startsWith("\""))
				beginIndex=fileName.indexOf("\"");
			
			if (fileName.endsWith("\""))
			{
				endIndex=fileName.indexOf("\"");
			}
			fileName=fileName.trim();
			fileName=fileName.substring(beginIndex+1);
			fileName=fileName.substring(0,fileName.indexOf("\""));
		}
		System.out.println("BGANLogHandler.getLogFile() File Name="+fileName);
		file=new File(fileName);
		try 
		{
			// FileWriter replaces any existing file at that path. Null content leaves an empty
			// file.
			FileWriter fileWriter=new FileWriter(file);
			if(strContents!=null)
				fileWriter.write(strContents,0,strContents.length());
			fileWriter.flush();
			fileWriter.close();
		} 
		catch (IOException ioEx) 
		{
			// The File is still returned after a write error, so its contents may be incomplete.
			MessageHandler.getMessageHandler().displayMessage("MMI_9006",fileName);
		}
		return file;
	}
	
	public List<String> getLogFileNameList()
	{
		System.out.println("BGANLogHandler.getLogFileNameList()");
		return TerminalLogManager.getTerminalLogManager().getLogFileNames();
	}
	
	public Map getScreenMap(String uiName) {
		Map map = null;
		try {
			map = ScreenResourceManager.getScreenElements(uiName);
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001",
					uiName);
		}
		return map;
	}

	public void actionPerformed(ActionEvent e) {
		new BGANLogDialog();
	}
	
	public Map getLogInfoMap()
	{
		Map map=null;
		// following is to test wrt terminal commands
		System.out.println("testing for ILOG test command");
		
		// Runs the log_test action and then returns whatever test response LogModel holds at that
		// point.
		ActionManager.getActionManager().performAction("log_test");
		map=LogModel.getLogModel().getTestResponse();
		return map;
	}
}
