/*
 * Provides a Disconnect button that carries the open-contexts map and the PDP context it acts on,
 * so a handler can read both back through the getters. The button text comes from the "disconnect"
 * key of the LaunchPadAutoConnectScreen resources, which a static block loads once for all
 * instances.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.Font;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JButton;

/**
 * This is a class that
 * extends the JButton to attach other informaiton required
 * for disconnect operation of PDP context.
 */
@SuppressWarnings("serial")
public class DisconnectPDPContextButton extends JButton
{
	private Map m_openPDPContextsMap;
	private OpenPDPContextInfo m_openPDPContextInfo;
	private static Map m_screenLabelsHashMap;
	private static String disconnectLabel;
	Font m_t3Font = ConstantClass.T3FONT;

	/**
	 * This runs once, when the class loads. If the resources are missing or not found, the message
	 * is shown and disconnectLabel stays null, so buttons are created with no text.
	 */
	static
	{
		try 
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
			disconnectLabel = (String) m_screenLabelsHashMap.get("disconnect");
		} 
		catch (MissingResourceException e) 
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		} 
		catch (FileNotFoundException e) 
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
	}
	
	/**
	 * Leaves the map and context null, so both getters return null for buttons made this way.
	 */
	public DisconnectPDPContextButton()
	{
		super(disconnectLabel);
	}
	/**
	 * Stores the map reference itself, not a copy, so a handler working through
	 * getOpenPDPContextsMap changes the caller's map.
	 */
	public DisconnectPDPContextButton(Map openPDPContextsMap, OpenPDPContextInfo openPDPContextInfo)
	{
		super(disconnectLabel);
		setSize(new Dimension(60,20));
		m_openPDPContextsMap = openPDPContextsMap;
		m_openPDPContextInfo = openPDPContextInfo;
		
	}
	
	public Map getOpenPDPContextsMap()
	{
		return m_openPDPContextsMap;
	}

	public OpenPDPContextInfo getPDPContextInfo()
	{
		return m_openPDPContextInfo;
	}

}
