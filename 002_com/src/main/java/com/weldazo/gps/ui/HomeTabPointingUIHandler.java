package com.weldazo.gps.ui;

import com.weldazo.commonlib.ComponentUIHandler;

import javax.swing.JPanel;

/**
 * Class which provides interface between the pointing component and
 * LaunchPad UI.
 */
public class HomeTabPointingUIHandler implements ComponentUIHandler
{
	
	/**
	 * Created eagerly when the class loads, and the private constructor below stops any other
	 * instance, so every caller shares this one handler.
	 */
	private static HomeTabPointingUIHandler m_objUIHandler = new HomeTabPointingUIHandler();
	private HomeTabPointingUIHandler()
	{
		
	}
	public static HomeTabPointingUIHandler getHomeTabPointingUIHandler()
	{
		return m_objUIHandler;
	}
	public void createCompUI(JPanel controlPanel,boolean bUTConnected)
	{
	
	}
	
	public boolean isMiddlePanelRequired()
	{
		return false;
	}
	
	/**
	 * This method returns ActionCommand String for the UI Handler.
	 */
	public String getActionCommand()
	{
		return "";
	}
	
	public void setShowUI(boolean showUI)
	{
		
	}

}
