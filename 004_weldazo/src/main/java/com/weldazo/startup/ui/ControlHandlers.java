package com.weldazo.startup.ui;

import com.weldazo.cnm.ui.DataConnectTabUIHandler;
import com.weldazo.cnm.ui.DataTabUIHandler;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.contacts.ui.ContactsUIHandler;
import com.weldazo.gps.ui.HomeTabPointingUIHandler;
import com.weldazo.gps.ui.SignalStrengthUIHandler;
import com.weldazo.sms.ui.SMSTabUIHandler;
import com.weldazo.telephony.ui.TelephonyUIHandler;
import com.weldazo.util.ui.ServiceUIHandler;
import com.weldazo.util.ui.SupportUIHandler;

/**
 *  This class maintains a singleton instance of various configurable UI ComponentUIhandlers from different
 *  packages.
 *  
 *  
 */

public class ControlHandlers
{

	//Instance of ControlHandlers class
	private static  ControlHandlers m_controlHandlers= null;
	/**
	 * ComponentUlHandler for HomeComponent
	 */
	private ComponentUIHandler m_homeCompUIHandler= null;
	
	/**
	 * Active ComponentUIHandler.
	 */
	private ComponentUIHandler m_activeCompUIHandler= null;

	/**
	 * Component UI Handler Data Component
	 */
	private ComponentUIHandler m_dataCompUIHandler = null;
	
	/**
	 * Component UI Handler for connectTabComponent
	 */
	private ComponentUIHandler m_dataTabCompUIHandler = null;

	/**
	 * ComponentUlHandler for TelephonyComponent
	 */
	private ComponentUIHandler m_telephonyCompUIHandler = null;
	
	/**
	 * ComponentUlHandler for ServicesComponent
	 */
	private ComponentUIHandler m_servicesCompUIHandler = null;
	
	/**
	 * ComponentUlHandler for SupportComponent
	 */
	private ComponentUIHandler m_supportCompUIHandler = null;
	
	private ComponentUIHandler m_smsCompUIHandler =  null;
	
	private ComponentUIHandler m_contactsCompUIHandler = null;
	
	private ComponentUIHandler m_signalstrengthCompUIHandler = null;

	//Constructor
	private ControlHandlers()
	{
		// Each handler is fetched once, here, from its class's static getter. The getters below
		// return these cached references and never fetch again.
		m_homeCompUIHandler= HomeTabPointingUIHandler.getHomeTabPointingUIHandler(); 
		
		m_dataCompUIHandler= DataTabUIHandler.getDataTabUIHandler();
		
		m_dataTabCompUIHandler= DataConnectTabUIHandler.getDataConnectTabUIHandler();
		
		m_telephonyCompUIHandler = TelephonyUIHandler.getTelephonyUIHandler();
		
		m_servicesCompUIHandler = ServiceUIHandler.getServiceUIHandler();
		
		m_supportCompUIHandler= SupportUIHandler.getSupportUIHandler();
		
		m_smsCompUIHandler = SMSTabUIHandler.getSMSTabUIHandler();
		
		m_contactsCompUIHandler = ContactsUIHandler.getContactsUIHandler();
		
		// The active handler starts as the home handler and stays so until
		// setActiveComponentUIHandler replaces it. This line must stay after the home handler is
		// fetched, or the active handler would start as null.
		m_activeCompUIHandler= m_homeCompUIHandler ;
		
		m_signalstrengthCompUIHandler= SignalStrengthUIHandler.getSignalStrengthUIHandler();
	}

	/**
	 * A singleton method to access ControlHandlers.
	 * @return element of type ControlHandlers
	 */
	public static ControlHandlers getControlHandlers()
	{
		//if instance is already created,
		//then return the instance
		if(m_controlHandlers!= null)
		{
			return m_controlHandlers;
		}
		//else create the instance for the first time
		else
		{
			// The instance is built on the first call only. Every later call returns this same
			// object, so all callers share one set of handlers and one active handler.
			m_controlHandlers= new ControlHandlers();
		}

		return m_controlHandlers;
	}

	/**
	 * 
	 * @return ComponentUIHandler element of HomeComponent
	 */
	public ComponentUIHandler getHomeComponentUIHandler()
	{
		return m_homeCompUIHandler;
	}
	
	/**
	 * 
	 * @return ComponentUIHandler element of DataComponent
	 */
	public ComponentUIHandler getDataComponentUIHandler()
	{
		return m_dataCompUIHandler;
	}
	
	/**
	 * 
	 * @return ComponentUIHandler element of ConnectTabComponent
	 */
	public ComponentUIHandler getDataConnectComponentUIHandler()
	{
		return m_dataTabCompUIHandler;
	}

	/**
	 * 
	 * @return ComponentUIHandler element of TelephonyComponent
	 */
	public ComponentUIHandler getTelephonyComponentUIHandler()
	{
		return m_telephonyCompUIHandler;
	}
	
	/**
	 * 
	 * @return ComponentUIHandler element of ServicesComponent
	 */
	public ComponentUIHandler getServicesComponentUIHandler()
	{
		return m_servicesCompUIHandler;
	}
	
	/**
	 * 
	 * @return ComponentUIHandler element of SupportComponent
	 */
	public ComponentUIHandler getSupportComponentUIHandler()
	{
		return m_supportCompUIHandler;
	}
	
	/**
	 * @return ComponentUIHandler for SMS
	 */
	public ComponentUIHandler getSmsComponentUIHandler()
	{
		return m_smsCompUIHandler;
	}
	
	/**
	 * @return ComponentUIHandler for Active Component
	 */
	public ComponentUIHandler getActiveComponentUIHandler()
	{
		return m_activeCompUIHandler;
	}
	
	/**
	 * @param activeComponentUIHandler
	 */
	public void setActiveComponentUIHandler(ComponentUIHandler activeComponentUIHandler)
	{
		// Any value is stored as given, including null, and getActiveComponentUIHandler returns it
		// unchanged.
		m_activeCompUIHandler= activeComponentUIHandler;
	}
	
	/**
	 * This is the contacts handler, fetched once in the constructor like the others.
	 */
	public ComponentUIHandler getContactsUIHandler() {
		return m_contactsCompUIHandler; 
	}

	/**
	 * This is the signal strength handler, fetched once in the constructor after the active
	 * handler is set.
	 */
	public ComponentUIHandler getSignalStrengthUIHandler() {
		return m_signalstrengthCompUIHandler;
	}


}
