/*
 * A single shared registry that gets each area's ComponentUIHandler (home, data, telephony, usage,
 * services, support, SMS, contacts, signal strength) from that handler's own accessor when the
 * registry is created. It also tracks which handler is active: the home handler at first, and then
 * whichever handler was last passed to setActiveComponentUIHandler. Callers get handlers through
 * the getters rather than calling the accessors themselves.
 */
package com.weldazo.startup.ui;

import com.weldazo.cnm.ui.DataTabUIHandler;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.contacts.ui.ContactsUIHandler;
import com.weldazo.gps.ui.HomeTabPointingUIHandler;
import com.weldazo.gps.ui.SignalStrengthUIHandler;
import com.weldazo.sms.ui.SMSTabUIHandler;
import com.weldazo.telephony.ui.TelephonyUIHandler;
import com.weldazo.util.ui.ServiceUIHandler;
import com.weldazo.util.ui.SupportUIHandler;
import com.weldazo.util.ui.UsageUIHandler;

/**
 * This class holds handler classes for ControlHandlers
 */

public class ControlHandlers {

	private ComponentUIHandler m_homeCompUIHandler = HomeTabPointingUIHandler
			.getHomeTabPointingUIHandler();

	private ComponentUIHandler m_dataCompUIHandler = DataTabUIHandler
			.getDataTabUIHandler();

	private ComponentUIHandler m_telephonyCompUIHandler = TelephonyUIHandler.getTelephonyUIHandler();

	private ComponentUIHandler m_usageCompUIHandler = UsageUIHandler
			.getUsageUIHandler();

	private ComponentUIHandler m_servicesCompUIHandler = ServiceUIHandler
			.getServiceUIHandler();

	private ComponentUIHandler m_supportCompUIHandler = SupportUIHandler
			.getSupportUIHandler();

	private ComponentUIHandler m_smsCompUIHandler = SMSTabUIHandler
			.getSMSTabUIHandler();

	private ComponentUIHandler m_contactsCompUIHandler = ContactsUIHandler
			.getContactsUIHandler();
	
	private static ControlHandlers m_controlHandlers;

	/**
	 * Java runs field initializers in declaration order, so this must stay below
	 * m_homeCompUIHandler; moved above it, the active handler would start as null.
	 */
	private ComponentUIHandler m_activeCompUIHandler = m_homeCompUIHandler;

	private ComponentUIHandler m_signalstrengthCompUIHandler = SignalStrengthUIHandler
			.getSignalStrengthUIHandler();

	private ControlHandlers() { 
	}

	/**
	 * The first call creates the registry, which in turn calls every handler accessor through the
	 * field initializers.
	 */
	public static ControlHandlers getControlHandlers() {
		if (m_controlHandlers == null) {
			m_controlHandlers = new ControlHandlers();
		}
		return m_controlHandlers;
	}

	public ComponentUIHandler getHomeComponentUIHandler() {
		return m_homeCompUIHandler;
	}

	public ComponentUIHandler getDataComponentUIHandler() {
		return m_dataCompUIHandler;
	}
	
	public ComponentUIHandler getTelephonyComponentUIHandler() {
		return m_telephonyCompUIHandler;
	}
	
	public ComponentUIHandler getUsageComponentUIHandler() {
		return m_usageCompUIHandler;
	}
	
	public ComponentUIHandler getServicesComponentUIHandler() {
		return m_servicesCompUIHandler;
	}
	
	public ComponentUIHandler getSupportComponentUIHandler() {
		return m_supportCompUIHandler;
	}
	
	public ComponentUIHandler getSmsComponentUIHandler() {
		return m_smsCompUIHandler;
	}

	/**
	 * Return Active ComponentUIHandler.
	 */
	public ComponentUIHandler getActiveComponentUIHandler() {
		
		// This is the home handler until setActiveComponentUIHandler is called.
		return m_activeCompUIHandler;
	}
	
	/**
	 * Set Active ComponentUIHandler.
	 */
	public void setActiveComponentUIHandler(ComponentUIHandler compUIHandler) {
		
		// Any handler, including null, is stored as given; nothing checks that it is one of the
		// handlers held here.
		m_activeCompUIHandler = compUIHandler;
	}
	
	public ComponentUIHandler getContactsUIHandler(){
		return m_contactsCompUIHandler;		
	}
	
	public ComponentUIHandler getSignalStrengthUIHandler(){
		return m_signalstrengthCompUIHandler;		
	}


}
