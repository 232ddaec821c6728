/*
 * Builds the AT_ILOG requests that list the terminal's log files, fetch one file's lines and test
 * log details, and parses each reply into the shared LogModel. getInstance returns one shared
 * instance and sets its command type. That type picks both the request built by getQueryString and
 * the parsing branch in processResponse, so a reply must be handled before the type is switched
 * again. The EXEC request takes the file name, line count and retrieve-all flag from LogModel.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.commonlib.StringUtilities;
import com.weldazo.log.bo.LogInfo;
import com.weldazo.log.model.LogModel;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.ut.UTDetails;

import java.util.HashMap;
import java.util.Map;

public class ILOGCommandBO extends CommandBOImpl {

	/**
	 * Read only while building an EXEC request on a pointing-mode terminal from the matched
	 * manufacturer. When true, that request fills every FILE_NAME and skips line handling. After
	 * any EXEC request is built, it is false again.
	 */
	public static boolean bClearCmd=false;
	
	/**
	 * The single instance, created lazily by getInstance, since the constructor is private.
	 */
	private static CommandBOImpl m_objCommandBO = null;

	private ILOGCommandBO(String strCommandName) {
		setCommandName(strCommandName);		
	}
	
	/**
	 * Any reply containing "OK" is stored in LogModel according to the command type and returns
	 * true, even for types that store nothing. A null reply, or one without "OK", returns false
	 * and changes nothing.
	 */
	@Override
	public boolean processResponse(String strResponse) {
		if(strResponse!=null && strResponse.contains("OK")){
			
			if( getCommandType().equals( CommandActionBO.CommandType.READ) ){
				String strResponse1 = StringUtilities.removeBeginNewLine(strResponse);
				strResponse1 = StringUtilities.removeEndNewLine(strResponse1);
				strResponse1 = StringUtilities.removeEndOK(strResponse1);
				// No log files is answered with a bare OK, which removeEndOK leaves in place.
				if (strResponse1.equals("OK")) strResponse1 = "";
				strResponse1 = StringUtilities.removeDoubleQuotes(strResponse1);
				strResponse1 = StringUtilities.oldReplace(strResponse1,"_ILOG: ", "");
				
				// The list in LogModel is reset first, so it holds only this reply's names, one
				// per line, with blank lines skipped.
				String[] arrResponse = strResponse1.split("\r\n");
				LogModel.getLogModel().reseTerminaltLogFileNames();
				for(String logFileName : arrResponse){
					if( !logFileName.trim().equals("") ){
						LogModel.getLogModel().addLogFileName( StringUtilities.removeDoubleQuotes(logFileName) );
					}
				}

			}else if( getCommandType().equals( CommandActionBO.CommandType.EXEC) ){
				// The cleaned reply text replaces the stored file content as a whole.
				String strResponse1 = StringUtilities.removeBeginNewLine(strResponse);
				strResponse1 = StringUtilities.removeEndNewLine(strResponse1);
				strResponse1 = StringUtilities.removeEndOK(strResponse1);
				// An empty log is answered with a bare OK, which removeEndOK leaves in place.
				if (strResponse1.equals("OK")) strResponse1 = "";
				strResponse1 = StringUtilities.removeDoubleQuotes(strResponse1);
				strResponse1 = StringUtilities.oldReplace(strResponse1,"_ILOG: ", "");
				
				System.out.println("ILOGCommandBO.processResponse() "+strResponse1);
				LogModel.getLogModel().setFileContent(strResponse1);
			}else if( getCommandType().equals( CommandActionBO.CommandType.TEST) ){
				String str1sttResponse = StringUtilities.oldReplace(strResponse,"(", " ").trim();
				str1sttResponse = StringUtilities.oldReplace(str1sttResponse,")", " ").trim();
				str1sttResponse = StringUtilities.oldReplace(str1sttResponse,"OK", " ").trim();
				
				// Each entry runs from a colon to the next "_ILOG" marker, or to the end for the
				// last entry. "_ILOG: sys.log,1,2048,100" yields name sys.log, index 1, size 2048
				// and time 100.
				int istartIndex = str1sttResponse.indexOf(":");
				int inextEnd    = str1sttResponse.indexOf("_ILOG", istartIndex);
				int  index  = 0;
				String strLogFileName = null;
				// These are declared outside the loop and cleared for each entry, so an entry
				// with fewer fields leaves the missing ones empty.
				String strInx = "" , strSize = "" , strTime = "" ; 
				LogInfo obLogInfo = null;
				
				Map<String,LogInfo> map = new HashMap<String,LogInfo>();
				LogModel.getLogModel().reseTerminaltLogFileNames();
				
				while(istartIndex > -1){
					
					if( inextEnd > -1 ){
						strLogFileName = str1sttResponse.substring(istartIndex, inextEnd );
						istartIndex = str1sttResponse.indexOf(":", inextEnd );
						inextEnd  = str1sttResponse.indexOf("_ILOG", istartIndex);
						
					}else{
						strLogFileName = str1sttResponse.substring(istartIndex); 
						
						istartIndex = -1;
						inextEnd = -1;
											
					}
					String strAdditionalInfo = StringUtilities.oldReplace(strLogFileName, ":", " ").trim();
					index = 0;
					strInx = ""; strSize = ""; strTime = "";
					int indxNxt =  strAdditionalInfo.indexOf(",");
					// Fields are cut at successive commas, and each field is read only if a comma
					// followed the one before. A bare name therefore leaves index, size and time
					// empty.
					if( indxNxt > 0 ){
						strLogFileName = strAdditionalInfo.substring(index, indxNxt).trim();					
					}else{
						strLogFileName = strAdditionalInfo.trim();
						indxNxt = -1;
					}
					
					strLogFileName = StringUtilities.removeDoubleQuotes(strLogFileName);
					
					
					if( indxNxt > 0 ){						
						index = indxNxt+1;
						indxNxt = strAdditionalInfo.indexOf(",", index);
						if( indxNxt > 0 ){
							strInx  = strAdditionalInfo.substring(index, indxNxt);
						}else{
							strInx  = strAdditionalInfo.substring(index);
							indxNxt = -1;
						}
						
					}
					
					if( indxNxt > 0 ){
						index = indxNxt+1;
						indxNxt = strAdditionalInfo.indexOf(",", index);
						if( indxNxt > 0 ){
							strSize  = strAdditionalInfo.substring(index, indxNxt);
						}else{
							strSize  = strAdditionalInfo.substring(index);
							indxNxt = -1;
						}
					}
					
					if( indxNxt > 0 ){
						index = indxNxt+1;
						indxNxt = strAdditionalInfo.indexOf(",", index);
						if( indxNxt > 0 ){
							strTime  = strAdditionalInfo.substring(index, indxNxt);
						}else{
							strTime  = strAdditionalInfo.substring(index);
							indxNxt = -1;
						}
					}
					
					obLogInfo = new LogInfo(strLogFileName, strInx.trim(), strSize.trim(), strTime.trim());
					
					// Keys are lower-cased, so a repeated name or one differing only in case keeps
					// the later entry.
					map.put(strLogFileName.toLowerCase(),obLogInfo);
					 
					System.out.println(" STR NAME >>>  "+strLogFileName);
										
					// The list is reset once before the loop, so after the loop it holds every
					// name. The map keeps all entries.
					LogModel.getLogModel().addLogFileName( strLogFileName );
					LogModel.getLogModel().setTestResponse(map);
					
				}				
				
			}
						
			return true;
		}else{
			return false;
		}
		
	}
	
	/**
	 * Every call overwrites the shared instance's type, so all holders see the latest type.
	 */
	public static CommandBO getInstance(CommandActionBO.CommandType commandType) {

		if (m_objCommandBO == null) {
			m_objCommandBO = new ILOGCommandBO("ILOG");
		}
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}

	/**
	 * EXEC fills the FILE_NAME and LINES placeholders in the default query string. A default of
	 * "AT_ILOG=FILE_NAME,LINES" with file sys.log and 50 lines gives "AT_ILOG=sys.log,50", and
	 * when all lines are wanted ",LINES" is dropped instead. TEST appends "=?", READ appends "?",
	 * and SET throws.
	 */
	@Override
	public String getQueryString() {

		String queryString = "AT_" + getCommandName();
		LogModel objModel = LogModel.getLogModel() ;
		if( CommandActionBO.CommandType.EXEC.equals(getCommandType()) ){
			
			if(UTDetails.getDetails().isPointingModeSupport() && UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane")){
				if(!bClearCmd){
					String returnValue = m_objCommandBO.getDefaultQueryString().replaceFirst("FILE_NAME" , objModel.getSelectedLogFile());
								
					if( !objModel.getRetrieveAllLines() )
					{
					queryString = returnValue.replaceFirst("LINES", objModel.getLinesToRead()+"");
					}
					else
					{
					queryString = returnValue.replaceFirst(",LINES", "");
					}
				}else{
					queryString = m_objCommandBO.getDefaultQueryString().replace("FILE_NAME" , objModel.getSelectedLogFile());
					ILOGCommandBO.bClearCmd=false;
				}
			}else{
			
			
			String returnValue = m_objCommandBO.getDefaultQueryString().replaceFirst("FILE_NAME" , objModel.getSelectedLogFile());
						
			if( !objModel.getRetrieveAllLines() )
			{
			queryString = returnValue.replaceFirst("LINES", objModel.getLinesToRead()+"");
			}
			else
			{
			queryString = returnValue.replaceFirst(",LINES", "");
			}
			ILOGCommandBO.bClearCmd=false;
		}
			
		}else if(CommandActionBO.CommandType.SET.equals(getCommandType()) ){
			throw new CommandTypeNotSupportedException();
		}else if(CommandActionBO.CommandType.TEST.equals(getCommandType()) ){
			//Test Command String
			queryString += "=?";			
		}else if(CommandActionBO.CommandType.READ.equals(getCommandType()) ){
			//Read Command String
			queryString += "?";			
		}

		return queryString;
	}

}
