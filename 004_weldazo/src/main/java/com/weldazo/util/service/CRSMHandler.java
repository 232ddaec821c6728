/*
 * Reads support details and the APN from SIM files through UtilServiceManager, and writes the APN
 * into the session and profile settings. Each reader takes a hex file location, either from
 * SIMInfo or fixed, and builds a UtilBO with the READ_BINARY command. It stores that request on
 * the shared UtilServiceManager, runs the "cnm_CRSM" action and then fetches the response. Replies
 * are hex text, and most readers decode it with HexToString. Missing SIM data or replies fall back
 * to labels from the "Support" screen resources, to "0", or to the value from an earlier call. One
 * instance is shared, created lazily by getCRSMHandlerInstance.
 */
package com.weldazo.util.service;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.bo.APNDetails;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.model.APNUserTO;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UtilBO;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 *  This is to handle different stubs for getting server support related information
 */
public class CRSMHandler
{
	private String  providerLogo;
	private String  indicatorAddress;
	private int 	spLogolocation;
	private int		indicatorLocation;
	private int		supportEmaillocation;
	/**
	 * Static logger, reassigned every time getCRSMHandlerInstance runs; getAPN and
	 * updateAPNInConfigFiles call it directly without a null check.
	 */
	private static LogController m_objLogController	=null;
	/**
	 * Last support website read; it is static and public, and getWebsiteAddress returns it
	 * unchanged when simInfo is null.
	 */
	public static String s_supportWebsite="";
	private String spNameLength;
	private String indicatorLength;
	String ressupportWebsite;
	private String  resServiceLogo;
	private String indicatorPosition;
	private String ServiceProviderLogo;
	private String POSIND;
	private String ressupportEmail;
	private String supportEmail;
	private String s_supportEmail;
	/**
	 * Last APN decoded from the SIM, written by getAPN and updateAPNInConfigFiles; when a read
	 * does not succeed it keeps the earlier value.
	 */
	public String m_simAPN;

	boolean utConnectionStatus;
	InterfaceManager interFace = InterfaceManager.getInstance();
	// to get the sim informations
	SIMInfo simInfo = UTDetails.getDetails().getSimInfo();

	/**
	 * Command values for reading binary data from a SIM file and for getting the response. This will be used as the Command field in CRSM packet.
	 */
	String commandRead = ConstantClass.READ_BINARY;
	String commandResponse = ConstantClass.GET_RESPONSE;
	HexToString hex = new HexToString();
	/**
	 * Fallback labels from the "Support" screen resources, filled in the constructor; if the file
	 * is missing it is an empty map, so every lookup then gives null.
	 */
	Map mapping=null;
	String restelenum;
	String telenum;
		
	/**
	 * Last support number; getTelePhoneNumber returns it untouched when simInfo is null.
	 */
	public static String s_supportTelnum="";	
	
	private UtilServiceManager m_objUtilServiceManager;
	/**
	 * The simInfo field initializer runs once, when this instance is built, so getSPLogo,
	 * getSPEmail, getWebsiteAddress and getTelePhoneNumber keep using that snapshot, while getAPN
	 * and updateAPNInConfigFiles fetch SIMInfo afresh.
	 */
	private static CRSMHandler m_objCRSMHandler;
	private APNManager m_apnManager;
		
	/**
	 * The logger lookup runs before the null check on every call; an IOException there is only
	 * printed, leaving the previous logger in place.
	 */
	public static CRSMHandler getCRSMHandlerInstance()
	{ 
		try {
			m_objLogController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}		
		if (m_objCRSMHandler == null) 
		{
			m_objCRSMHandler = new CRSMHandler();
		}
		return m_objCRSMHandler;
	}
		
	//Default Constructor
	private CRSMHandler(){
		// Loads the "Support" screen texts, which supply the fallback labels used by getSPLogo,
		// getWebsiteAddress and getTelePhoneNumber. If the resource file is missing, message
		// MMI_9001 is shown and mapping is left empty.
		try {
			new ScreenResourceManager();
			mapping=ScreenResourceManager.getScreenElements("Support");
			if(mapping.isEmpty())
	        {
	            System.out.println("No map entries found");
	        }
		} catch (FileNotFoundException e) {
			// Replaces the map so that later mapping.get calls return null instead of throwing.
			mapping = new HashMap();
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9001");
		}
		
	}

	/**
	 * Reads the provider logo name from the SIM file whose hex location comes from SIMInfo; with
	 * no SIMInfo or no reply it returns the labelSPNotAvailabel text.
	 */
	public String getSPLogo()  
	{
			if(true)
		{
				if(simInfo != null )
					{
			providerLogo = simInfo.getProviderLogoName();
			// The location is hex text, e.g. "1A" gives 26; a non-hex or null value throws
			// NumberFormatException.
			spLogolocation = Integer.parseInt(providerLogo, 16);
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			UtilBO objUtilBO =new UtilBO(spLogolocation,commandRead,0,0,0);
			
			// The request is stored on the shared manager before the action runs, and the reply is
			// fetched only after it.
			m_objUtilServiceManager.setUtilInfo(objUtilBO);
			// The boolean result is ignored here; only a null response selects the fallback label.
			m_objUtilServiceManager.performAction("cnm_CRSM");
			
			String crsmResponse = m_objUtilServiceManager.getCRSMResponse();
			if(crsmResponse != null){

			 resServiceLogo = crsmResponse;
			 // Trimmed before decoding so that surrounding whitespace does not reach hexToString.
			 resServiceLogo = resServiceLogo.trim();
			
			ServiceProviderLogo = hex.hexToString(resServiceLogo);
			try {
				LogController.getLogController().addLogMsg("event", "info", "CRSMHandler.getSPLogo() Support Logo received from SIM --> "+  ServiceProviderLogo);
			} catch (IOException e) {
				e.printStackTrace();
			}
			System.out.println("Logo name is ++++++++++++++++" + ServiceProviderLogo);
			}
			else 
			{
				// No Logo available
				 ServiceProviderLogo = (String)mapping.get("labelSPNotAvailabel");
			}
		}
		else
		{
			 ServiceProviderLogo = (String)mapping.get("labelSPNotAvailabel");
		}
	}
		return ServiceProviderLogo;
	}

	/**
	 * Reads from a fixed location rather than one from SIMInfo, so it does not depend on simInfo;
	 * the reply is returned raw, neither trimmed nor decoded, and "0" is used when there is none.
	 */
	public String getPOSIND()  
	{	
		if(true)
		{
		// fixed SIM file location (0x8F01) of the indicator
		indicatorLocation = 36609;

		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		UtilBO objUtilBO =new UtilBO(indicatorLocation,commandRead,0,0,0);
		m_objUtilServiceManager.setUtilInfo(objUtilBO);
		m_objUtilServiceManager.performAction("cnm_CRSM");
		String crsmResponse = m_objUtilServiceManager.getCRSMResponse();
			if(crsmResponse != null){
			indicatorPosition = crsmResponse;
			POSIND = indicatorPosition;
			}
			else
			{
				POSIND = "0";
			}
		}
		return POSIND;
	}

	/**
	 * There is no fallback label here, so with no SIMInfo or no reply the value from an earlier
	 * successful call is returned, or null if there was none.
	 */
	public String getSPEmail()
	{
		if(simInfo != null)
			{
		supportEmail = simInfo.getEmail();
		supportEmaillocation = Integer.parseInt(supportEmail, 16);
		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		UtilBO objUtilBO =new UtilBO(supportEmaillocation,commandRead,0,0,0);
		
		m_objUtilServiceManager.setUtilInfo(objUtilBO);
		m_objUtilServiceManager.performAction("cnm_CRSM");
		String crsmResponse = m_objUtilServiceManager.getCRSMResponse();
		if(crsmResponse != null){
		ressupportEmail = crsmResponse;
		ressupportEmail = ressupportEmail.trim();
		//get the email text
		s_supportEmail = hex.hexToString(ressupportEmail);
		System.out.println("Email addr of support for the start up is" +  s_supportEmail);
		}		
			}
	return s_supportEmail;
	}

	/**
	 * Fetches SIMInfo afresh and decodes the APN only when performAction reports success and a
	 * reply exists; otherwise the previous m_simAPN is returned.
	 */
	public String getAPN()
	{
		m_objLogController.addLogMsg("event", "info", "CRSMHandler.getAPN()");
		System.out.println("CRSMHandler.getAPN() -----------------------------------");
		
		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		SIMInfo siminfo = UTDetails.getDetails().getSimInfo();
		System.out.println("CRSMHandler.getAPN() simInfosimInfosimInfosimInfosimInfosimInfo ----------- "+ siminfo);
		
		if(siminfo != null )
		{ 	
			String apnLocation = siminfo.getAPN();
			System.out.println("CRSMHandler.getAPN() ----------------apnLocation----------------"+apnLocation);
			int location = Integer.parseInt(apnLocation, 16);
	        UtilBO objUtilBO =new UtilBO(location,commandRead,0,0,0);
	        
	        m_objUtilServiceManager.setUtilInfo(objUtilBO);
	        m_objLogController.addLogMsg("event", "info", "CRSMHandler.getAPN() ---> sending CRSM-SET command ---> cmdSeq string : cnm_CRSM");
	        boolean performActionStatus = m_objUtilServiceManager.performAction("cnm_CRSM");

	        String crsmResponse = m_objUtilServiceManager.getCRSMResponse();
	        if(performActionStatus && (crsmResponse != null))
	        {
		        m_simAPN = new HexToString().hexToString(crsmResponse);
	        }
		}
		m_objLogController.addLogMsg("event", "info", "CRSMHandler.getAPN() ---> APN from SIM ---> "+ m_simAPN);
		return m_simAPN;
	}
	/**
	 * Reads the SIM APN as getAPN does, then reconciles it with the session default APN and the
	 * user profile's APN list; it returns the decoded APN, or the earlier one if the read fails.
	 */
	public String updateAPNInConfigFiles()
	{
		m_objLogController.addLogMsg("event", "info", "CRSMHandler.updateAPNInConfigFiles()");
		System.out.println("CRSMHandler.updateAPNInConfigFiles()----------------------------------");
		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		SIMInfo siminfo = UTDetails.getDetails().getSimInfo();
		SessionInfo sessionInfo =  com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		boolean updateDefaultApn = false;
		APNInfo newAPN = null;
		APNInfo m_defaultAPN = null;
		APNManager apnServiceManager = new APNManager();
		List newAPNList = new ArrayList();
		List apnList =  UserProfile.getUserProfile().getAPNDetailsList();
		boolean flag = false;
		boolean apnFromSimExistInUserProfile = false;
		List connectionInfoList = null;
		List newConnInfoList = new ArrayList();
		if(siminfo != null )
		{
			String apnLocation = siminfo.getAPN();
			m_objLogController.addLogMsg("event", "info", "CRSMHandler.updateAPNInConfigFiles() ----> "+ siminfo.getAPN());
			System.out.println("CRSMHandler.updateAPNInConfigFiles()----------apnLocation------------- "+apnLocation);
			int location = Integer.parseInt(apnLocation, 16);
	        UtilBO objUtilBO =new UtilBO(location,commandRead,0,0,0);
	        m_objUtilServiceManager.setUtilInfo(objUtilBO);
	        boolean performActionStatus = m_objUtilServiceManager.performAction("cnm_CRSM");
	        String crsmResponse = m_objUtilServiceManager.getCRSMResponse();
	        if(performActionStatus && (crsmResponse != null))
	        {
		        m_simAPN = new HexToString().hexToString(crsmResponse);
		        m_objLogController.addLogMsg("event", "info", "CRSMHandler.updateAPNInConfigFiles() ----> String APN Name ----> "+ m_simAPN);
		        
		        try 
		        {
		        	m_defaultAPN = sessionInfo.getM_defaultAPN();	  
		        	m_objLogController.addLogMsg("event", "info", "APN in UserSession.conf is null or null. This will be only during first startup after installation");
		            // A default APN name that is null, or the text "null" in any case, counts as
		            // unset: the SIM APN becomes the default, is added to the APN list and is
		            // written into every non-Dedicated connection.
		            if(m_defaultAPN.getApnName() == null || m_defaultAPN.getApnName().equalsIgnoreCase("null"))
		            {
		            	// The display name is the APN with "()" appended, e.g. "web" becomes
		            	// "web()"; the same pair is written into the connections below.
		            	newAPN = new APNInfo(m_simAPN,m_simAPN+"()",false,true);
		            	apnServiceManager.changeDefaultAPN(newAPN);
		            	
		            	m_objLogController.addLogMsg("event", "info", "CRSMHandler.updateAPNInConfigFiles() ---->APN is null");
		            		// The new APN gets a single user entry with empty name and password
		            		// strings.
		            		APNUserTO user = new APNUserTO("","");
							newAPNList.add(user);	            	
		            	apnServiceManager.addAPNInfo(m_simAPN,newAPNList , false);
		            	
		            	ConnectionInfo userData = null;
		                connectionInfoList = UserProfile.getUserProfile().getConnectionInfoList();
		                
		                for(Iterator iterator = connectionInfoList.iterator(); iterator.hasNext();) 
		                { 
		                	userData = ((ConnectionInfo)iterator.next());
		                	// Connections whose QOS is "Dedicated" (any case) keep their own APN
		                	// but still go into the list, so updateConnInfo receives every
		                	// connection.
		                	if(!userData.getConnectionQOS().equalsIgnoreCase("Dedicated"))
		                	{
		                		userData.updateAPN(m_simAPN,m_simAPN+"()" ,false);
		                	}
		                	newConnInfoList.add(userData);
		                }
		                ProfileResourceManager.getManager().updateConnInfo(newConnInfoList);
		            }
		            
		            else
		            {		            	
		            	m_objLogController.addLogMsg("event", "info", "CRSMHandler.updateAPNInConfigFiles() ---->APN is not null");
			            // One pass sets two flags, both comparing without regard to case: flag
			            // when the session default APN is in the profile list, and
			            // apnFromSimExistInUserProfile when the SIM APN is.
			            for (Iterator itr = apnList.iterator(); itr.hasNext();) 
						{
							APNDetails apnDetails = (APNDetails)itr.next();
							if (apnDetails.getApnName().equalsIgnoreCase(m_defaultAPN.getApnName())) 
							{								
								flag = true;
							}
							if (apnDetails.getApnName().equalsIgnoreCase(m_simAPN)) 
							{								
								apnFromSimExistInUserProfile = true;
							}
						}  
			            
			            // The default switches to the SIM APN only when the current default is
			            // missing from the profile and differs from the SIM APN. E.g. with default
			            // "a", profile ["b"] and SIM "c", the default becomes "c" and "c" is
			            // added. With profile ["a"], the default stays and only "c" is added.
			            if (!flag && !m_defaultAPN.getApnName().equalsIgnoreCase(m_simAPN) ) 
			            {
			            	m_objLogController.addLogMsg("event", "info", "CRSMHandler.updateAPNInConfigFiles -->Write APN from SIM into UserSession.conf in case it is missing from either UserSession or UserProfile");
			            	newAPN = new APNInfo(m_simAPN,m_simAPN+"()",false,true);			            	
			            	apnServiceManager.changeDefaultAPN(newAPN);	
			            	
			            	ConnectionInfo userData = null;
			                connectionInfoList = UserProfile.getUserProfile().getConnectionInfoList();			                
			                for(Iterator iterator = connectionInfoList.iterator(); iterator.hasNext();) 
			                { 
			                	userData = ((ConnectionInfo)iterator.next());
			                	if(!userData.getConnectionQOS().equalsIgnoreCase("Dedicated"))
			                	{
			                		userData.updateAPN(m_simAPN,m_simAPN+"()" ,false);
			                	}
			                	newConnInfoList.add(userData);
			                }
			                ProfileResourceManager.getManager().updateConnInfo(newConnInfoList);
			            } 
			            
						// Adds the SIM APN to the profile list when no entry matched it, whether
						// or not the default was changed above.
						if (!apnFromSimExistInUserProfile) {
							m_objLogController.addLogMsg(
									"event",
									"info",
									"CRSMHandler.updateAPNInConfigFiles --> APN From SIM Present In UserProfile");
							APNUserTO user = new APNUserTO("",
									"");
							newAPNList.add(user);
							apnServiceManager
									.addAPNInfo(m_simAPN, newAPNList, false);
						}
		            }	              
		        }
		        catch (FileNotFoundException nofileException) 
		        {	        	
		            // This catch comes before the IOException catch because FileNotFoundException
		            // is a subclass; in the reverse order this block would be unreachable and
		            // would not compile.
		            nofileException.printStackTrace();
		            MessageHandler.displayMessage("MMI_9001");
		        }
		        catch (IOException e) 
		        {
		        	// Any other IOException shows message MMI_9005; nothing here undoes the steps
		        	// that finished before the failure.
		        	MessageHandler.displayMessage("MMI_9005");
		        }
	        }	        
		}
		m_objLogController.addLogMsg("event", "info", "CRSMHandler.updateAPNInConfigFiles --> updated APN name : "+ m_simAPN);
		System.out.println("CRSMHandler.getAPN() -------------------------------------------------- "+ m_simAPN);
		return m_simAPN;
	}
	
	/**
	 * Reads the support website and adds the labelhttp prefix when needed; with no reply it stores
	 * the labelTeleNotAvailabel text, and with no SIMInfo it returns the last static value.
	 */
	public String getWebsiteAddress()
	{
		
		//read the support website from the SIM
		if(simInfo != null){
		
			int URL = Integer.parseInt(simInfo.getSupportURL(), 16);
		
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			UtilBO objUtilBO =new UtilBO(URL,commandRead,0,0,0);
			m_objUtilServiceManager.setUtilInfo(objUtilBO);
			m_objUtilServiceManager.performAction("cnm_CRSM");
			String crsmResponse = m_objUtilServiceManager.getCRSMResponse();
			if(crsmResponse != null){
			ressupportWebsite = crsmResponse;
			ressupportWebsite = ressupportWebsite.trim();
			//get the support Url
			s_supportWebsite = hex.hexToString(ressupportWebsite);
			String strLower = s_supportWebsite.toLowerCase();
			boolean start = strLower.startsWith("http");
			boolean start1 = strLower.startsWith("https");
			if (start == false) {
				if (start1 == false) {
					System.out.println("No http://,https,www found++++++++++ So attaching http");
				String http =  (String)mapping.get("labelhttp");
					s_supportWebsite = http+ s_supportWebsite;
				}
			}
			}
			else
				s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
			
			
		}
		System.out.println("Website from handler is" +  s_supportWebsite);
		return s_supportWebsite;
	}
	
	/**
	 * With no simInfo the last number is returned, as in the other readers. With no reply, the
	 * labelTeleNotAvailabel text is returned.
	 */
	public String getTelePhoneNumber()
	{
		if(simInfo == null)
			return s_supportTelnum;
		//get the location from register to get the value of the telephone number
		int Telephone = Integer.parseInt(simInfo.getTelephoneSupport(), 16);
		 m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
        UtilBO objUtilBO =new UtilBO(Telephone,commandRead,0,0,0);
        m_objUtilServiceManager.setUtilInfo(objUtilBO);
        m_objUtilServiceManager.performAction("cnm_CRSM");
        String crsmResponse = m_objUtilServiceManager.getCRSMResponse();
		if(crsmResponse != null)
		{
		 restelenum = crsmResponse;
		 telenum = restelenum.trim();
		s_supportTelnum = hex.hexToString(telenum);
		}	
		else
		{
			s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");
		}
		System.out.println("tele from handler is" +  s_supportTelnum);
		return s_supportTelnum;
	}
	

	
}
