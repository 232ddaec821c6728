/*
 * Sends the CFUN command and records in the launch pad model whether the unit restarted, judged by
 * the reply. getInstance reuses one shared instance and overwrites its command type on each call.
 * Only the EXEC and SET types produce a query string; TEST and READ are rejected with
 * CommandTypeNotSupportedException.
 */
package com.weldazo.commands;

import com.weldazo.commands.exception.CommandTypeNotSupportedException;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.startup.model.LaunchPadModel;

public class CFUNCommandBO extends CommandBOImpl{
	 private static CommandBOImpl m_objCommandBO = null;
	 
	private CFUNCommandBO(String CommandName) {
		 setCommandName(CommandName);

	}
	
	 /**
	 * To process the UT restart response.
	 */
	public boolean processResponse(String responseStr){
	     LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();
         boolean bFlag = false;
         
	     // A null reply counts as failure, any reply containing "OK" anywhere counts as a restart,
	     // and the flag is written to the model in both cases.
	     if(responseStr != null && responseStr.contains("OK")){
	    	 bFlag = true;
	     }
	     else{
	    	 bFlag = false;
	     }
	     launchPadModel.setUTRestarted(bFlag);	     
	     return bFlag;
	 }

	 public static CommandBO getInstance(CommandActionBO.CommandType commandType) {
		if(m_objCommandBO == null){
			m_objCommandBO = new CFUNCommandBO("CFUN");
		}
		
		m_objCommandBO.setCommandType(commandType);
		return m_objCommandBO;
	}


	 @Override
	public String getQueryString() {
		 String queryStr =	null;
		
		 // EXEC and SET both return the inherited default string; a type matching none of the
		 // branches, including null, leaves the result null.
		 if(CommandActionBO.CommandType.EXEC.equals(this.getCommandType())){
			 queryStr = m_objCommandBO.getDefaultQueryString();
		 }else if(CommandActionBO.CommandType.SET.equals(this.getCommandType())){
			 queryStr = m_objCommandBO.getDefaultQueryString();
		 }else if(CommandActionBO.CommandType.TEST.equals(this.getCommandType())){
			  CommandTypeNotSupportedException exc = new CommandTypeNotSupportedException();
			  throw exc;
			
		 }else if(CommandActionBO.CommandType.READ.equals(this.getCommandType())){
			CommandTypeNotSupportedException exc = new CommandTypeNotSupportedException();
			throw exc; 
		 }
		 
		 return queryStr;
	}
}
