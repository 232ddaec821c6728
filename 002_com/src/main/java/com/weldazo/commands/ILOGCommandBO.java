/*
 * Builds AT_ILOG request strings and parses their replies into the shared LogModel singleton. A
 * caller gets the one shared instance through getInstance, which sets the command type, then calls
 * getQueryString to build the request and processResponse with the reply; both branch on that same
 * type. A READ reply fills the list of log file names, an EXEC reply stores one file's content,
 * and a TEST reply is split into per-log entries keyed by lower-case name. Because the instance is
 * shared, the type set by the latest getInstance call decides how the next reply is read.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.log.bo.LogInfo;
import com.weldazo.log.model.LogModel;
import com.weldazo.model.CommandActionBO.CommandType;
import com.weldazo.model.CommandBO;

import java.util.HashMap;
import java.util.Map;

public class ILOGCommandBO extends CommandBOImpl
{

	@Override
	public boolean processResponse(String a_strResp)
	{	
		// Any reply without OK counts as failure and leaves LogModel untouched; null is tested
		// first so contains is never called on it.
		if(a_strResp==null ||!a_strResp.contains("OK"))
			return false;

		CommandType commType = this.getCommandType();
		if(commType.equals(CommandType.READ))
		{
			a_strResp = StringUtilities.removeBeginNewLine(a_strResp);
			a_strResp = StringUtilities.removeEndNewLine(a_strResp);
			a_strResp = StringUtilities.removeEndOK(a_strResp);
			a_strResp = StringUtilities.removeDoubleQuotes(a_strResp);
			a_strResp = StringUtilities.oldReplace(a_strResp, "_ILOG: ", "");

			// After stripping, each CRLF-separated line is one file name; the stored list is reset
			// first so names from an earlier READ do not remain.
			String[] fileNames = a_strResp.split("\r\n");
			LogModel.getLogModel().reseTerminaltLogFileNames();

			for(String fileName: fileNames)
				LogModel.getLogModel().addLogFileName(StringUtilities.removeDoubleQuotes(fileName));
		}
		else if(commType.equals(CommandType.EXEC))
		{
			a_strResp = StringUtilities.removeBeginNewLine(a_strResp);
			a_strResp = StringUtilities.removeEndNewLine(a_strResp);
			a_strResp = StringUtilities.removeEndOK(a_strResp);
			a_strResp = StringUtilities.removeDoubleQuotes(a_strResp);
			a_strResp = StringUtilities.oldReplace(a_strResp, "_ILOG: ", "");
			System.out.println("ILOGCommandBO.processResponse() " + a_strResp);

			// The whole stripped reply, including any line breaks inside it, becomes the file
			// content.
			LogModel.getLogModel().setFileContent(a_strResp);
		}
		else if(commType.equals(CommandType.TEST))
		{
			String temp = a_strResp;
			// Parentheses and OK are blanked so each entry reads like ':
			// name,lines,actions,offsets'; the loop then cuts the text from each colon up to the
			// next _ILOG marker.
			temp = StringUtilities.oldReplace(temp, "(", " ").trim();
			temp = StringUtilities.oldReplace(temp, ")", " ").trim();
			temp = StringUtilities.oldReplace(temp, "OK", " ").trim();
			int nIndexOfColon = temp.indexOf(":");
			int nIndexOfILOG = temp.indexOf("_ILOG", nIndexOfColon);

			String strLine = null, strName = "", strRangeOfLines="", strRangeOfActions="", strRangeOfStartOffsets="";
			Map<String, LogInfo> response = new HashMap<String, LogInfo>();

			// Each pass takes one entry, and when no later _ILOG exists the rest of the text is
			// the last entry and the colon index becomes -1 to end the loop. Example: for '_ILOG:
			// "x",1-5 _ILOG: "y"' the first pass gets ': "x",1-5 ' and the second ': "y"'.
			while(nIndexOfColon > -1)
			{
				if(nIndexOfILOG > -1)
				{
					strLine = temp.substring(nIndexOfColon, nIndexOfILOG);
					nIndexOfColon = temp.indexOf(":", nIndexOfILOG);
					nIndexOfILOG = temp.indexOf("_ILOG", nIndexOfColon);
				}
				else
				{
					strLine = temp.substring(nIndexOfColon);
					nIndexOfColon = -1;

				}

				// Colons become spaces, then the entry is split on up to three commas; a missing
				// comma stops parsing and leaves the later ranges empty, so ': "y"' yields name y
				// with three empty ranges.
				strLine= StringUtilities.oldReplace(strLine, ":", " ").trim();
				int nFrom = 0, nIndex = strLine.indexOf(",");
				boolean bContinue = true;
				strRangeOfLines = ""; strRangeOfActions = ""; strRangeOfStartOffsets = "";
				if(nIndex >0)
				{
					strName = strLine.substring(nFrom, nIndex).trim();
				}
				else
				{
					strName = strLine.trim();
					bContinue = false;
				}

				strName = StringUtilities.removeDoubleQuotes(strName);

				if(bContinue)
				{
					nFrom = nIndex +1;
					nIndex = strLine.indexOf(",", nFrom);
					if(nIndex > 0)
					{
						strRangeOfLines = strLine.substring(nFrom, nIndex);
					}
					else
					{
						strRangeOfLines = strLine.substring(nFrom);
						bContinue = false;
					}
				}

				if(bContinue)
				{
					nFrom = nIndex +1;
					nIndex = strLine.indexOf(",", nFrom);
					if(nIndex > 0)
					{
						strRangeOfActions = strLine.substring(nFrom, nIndex);
					}
					else
					{
						strRangeOfActions = strLine.substring(nFrom);
						bContinue = false;
					}
				}
				// The fourth field runs only up to a further comma, so text after it is dropped.
				if(bContinue)
				{
					nFrom = nIndex +1;
					nIndex = strLine.indexOf(",", nFrom);
					if(nIndex > 0)
					{
						strRangeOfStartOffsets = strLine.substring(nFrom, nIndex);
					}
					else
					{
						strRangeOfStartOffsets = strLine.substring(nFrom);
					}
				}

				LogInfo logInfo = new LogInfo(strName, strRangeOfLines.trim(), strRangeOfActions.trim(), strRangeOfStartOffsets.trim());
				// Keys are lower-cased, so names differing only in case overwrite each other; the
				// same map object is handed to LogModel on every pass.
				response.put(strName.toLowerCase(), logInfo);

				LogModel.getLogModel().setTestResponse(response);
			}
		}
		return true;
	}

	/**
	 * Lazily creates the single shared instance and overwrites its command type on each call, so
	 * every caller shares one object and its current type.
	 */
	public static CommandBO getInstance(CommandType a_type)
	{
		if(m_objCommandBO ==null)
			m_objCommandBO =	new ILOGCommandBO("ILOG");
		m_objCommandBO.setCommandType(a_type);
		return m_objCommandBO;

	}

	private ILOGCommandBO(String a_strCommandName)
	{
		setCommandName(a_strCommandName);
	}

	@Override
	public String getQueryString()
	{
		StringBuilder queryStr = new StringBuilder("AT_" + getCommandName());

		LogModel logModel = LogModel.getLogModel();

		if(CommandType.EXEC.equals(getCommandType()))
		{
		     // EXEC fills the default template: FILE_NAME becomes the selected log file, and LINES
		     // becomes the line count unless all lines are wanted, in which case ',LINES' is
		     // removed.
		     queryStr = new StringBuilder(m_objCommandBO.getDefaultQueryString().replaceFirst("FILE_NAME", logModel.getSelectedLogFile()));

		    if(!logModel.getRetrieveAllLines())
			     queryStr = new StringBuilder(queryStr.toString().replaceFirst("LINES",logModel.getLinesToRead()+""));
		    else
			     queryStr = new StringBuilder(queryStr.toString().replaceFirst(",LINES", ""));
		}
		else if(CommandType.SET.equals(getCommandType()))
		{
			// SET is rejected; TEST and READ only append to the AT_ILOG prefix.
			throw new CommandTypeNotSupportedException();
		}
		else if(CommandType.TEST.equals(getCommandType()))
			queryStr.append("=?");
		else if(CommandType.READ.equals(getCommandType()))
			queryStr.append("?");

		return queryStr.toString();
		
	}

	private static CommandBOImpl m_objCommandBO = null;


}
