/*
 * Wraps APNManager reads so that callers never see an IOException: on a read failure the method
 * shows message MMI_9005 and returns null. getAPN lists the configured entries and then resolves
 * each one again by name through APNManager.getAPN. getDefaultApn asks the utility service to run
 * a cnm_CRSM action and returns its response text, and it passes that service's exceptions on to
 * the caller.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.service.UtilServiceManager;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class APNConfigurationHandler
{
	/**
	 * One APNManager per handler, shared by both list methods.
	 */
	APNManager apnm= new APNManager();
	UtilServiceManager m_objUtilServiceManager= UtilServiceManager.getUtilServiceManagerInstance();
	SecurityManager secManager = SecurityManager.getSecurityManager();
	String m_strUTName=" ";
	
	//Handler method to fetch all the APN info objects
	public List getAllAPN()
	{
		// Stays null when the read fails, so callers have to handle a null list.
		List apnDetails=null;
		try
		{
			apnDetails=apnm.getAPNInfoObjectList();
		}
		catch (IOException ioe)
		{
			MessageHandler message=MessageHandler.getMessageHandler();
			message.displayMessage("MMI_9005");
		}
		return apnDetails;
	}
	
	//Handler method to fetch all the APN
	public List getAPN()
	{
		List apnDetails=null;
		List apnInfo=null;
		try
		{
			apnInfo = apnm.getAPNInfoObjectList();
			System.out.println("APNConfigurationHandler.getAPN() alexis " + apnInfo.size());
			apnDetails = new Vector();
			APNInfo apn=null;
			APNInfo apnInfoTemp=null;
			// Each listed entry is looked up again by its APN name. If an IOException occurs
			// during the loop, the entries collected so far are returned, because apnDetails is
			// already assigned.
			for(int i=0;i<apnInfo.size();i++)
			{
				apnInfoTemp=(APNInfo)apnInfo.get(i);
				String apnName= apnInfoTemp.getApnName();
				apn=apnm.getAPN(apnName);
				apnDetails.add(apn);
			}
		}
		catch (IOException ioe)
		{
			MessageHandler message=MessageHandler.getMessageHandler();
			message.displayMessage("MMI_9005");
		}
		return apnDetails;
	}
	
	//Handler method to fetch the default APN
	public String getDefaultApn() throws UTStateFatalException,TimeOutException,ConnectionException,BusinessException
	{
		UtilBO m_objUtilBO=null;
		String defaultAPN="";	
		// The session's user name is kept in the field. The request object is set before the
		// cnm_CRSM action runs, and the response is read after it.
		m_strUTName=secManager.getSessionInfo().getUTName();
		m_objUtilBO= new UtilBO(176,"Location");
		m_objUtilServiceManager.setUtilInfo(m_objUtilBO);
		m_objUtilServiceManager.performAction("cnm_CRSM");
        defaultAPN = m_objUtilServiceManager.getCRSMResponse();	
		return defaultAPN;

	}
}
