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

/***********************************************************************
 * Class Name  :DisconnectPDPContextButton
 * This class renders the Disconnect button in the LaunchPad Auto Connect
 ***********************************************************************/
public class DisconnectPDPContextButton extends JButton {


	/***********************************************************************
	 * Member variable
	 ***********************************************************************/
	private Map m_openPDPContextsMap;
	/**
	 * Both fields stay null for a button built with the empty constructor.
	 */
	private OpenPDPContextInfo m_openPDPContextInfo;



	/***********************************************************************
	 * Member variable as Static
	 ***********************************************************************/
	private static Map m_screenLabelsHashMap = null;
	/**
	 * Read once, when the class loads, and shared by every button. If reading the labels fails, it
	 * stays null and each button gets that label.
	 */
	private static String disconnectLabel;

	static {
		/** Reads the Screen strings from Resource bundle File 
		 * Note : Resource bundle will have the basic strings 
		 * like Title of the screen , Heading , Labels and other Messages*/
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
			// The "disconnect" entry must hold a String, or the cast throws.
			disconnectLabel = (String) m_screenLabelsHashMap.get("disconnect"); 

		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
	}
	
	Font m_t2Font = ConstantClass.T2FONT;



	/***********************************************************************
	 * Empty constructor
	 ***********************************************************************/
	public DisconnectPDPContextButton () {
		super (disconnectLabel);
	}


	/***********************************************************************
	 * Constructor Name :DisconnectPDPContextButton 
	 * 
	 * @param openPDPContextsMap
	 * @param openPDPInfo
	 ***********************************************************************/
	public DisconnectPDPContextButton (Map openPDPContextsMap,OpenPDPContextInfo openPDPInfo) {
		super (disconnectLabel);
		// Fixed 60x20 size; a layout manager in the parent container may replace it.
		this.setSize(new Dimension(60,20));
		// The map is kept by reference, so later changes to it are seen through
		// getOpenPDPContextsMap.
		m_openPDPContextsMap = openPDPContextsMap;
		m_openPDPContextInfo = openPDPInfo;
		
	}


	/***********************************************************************
	 * Method name : getOpenPDPContextsMap    
	 ***********************************************************************/
	public Map getOpenPDPContextsMap () {
		return m_openPDPContextsMap;
	}


	/***********************************************************************
	 * Method name : getPDPContextInfo     
	 ***********************************************************************/
	public OpenPDPContextInfo getPDPContextInfo () {
		return m_openPDPContextInfo;
	}

}
