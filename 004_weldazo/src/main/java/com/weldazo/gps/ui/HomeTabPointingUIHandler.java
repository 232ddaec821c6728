package com.weldazo.gps.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.UtilServiceManager;

import javax.swing.JPanel;

/**
 * @Description: The HomeTabPointingUIHandler is a singleton class. This class constructs the UI for the gps satellite pointing and displays the same UI  
 *  			 in different mode. There can be only one instance of this class.
 *
 */
public class HomeTabPointingUIHandler implements ComponentUIHandler 
{
	/**
	 * The instance is created once when the class loads, and the private constructor keeps it the
	 * only one.
	 */
	private static HomeTabPointingUIHandler m_objUIHandler = new HomeTabPointingUIHandler();
	private static UtilServiceManager m_objUtilServiceManager;
	JPanel pointingPanel = null;
	private static PointingMainUI m_pointingMainUI = null;
	private static boolean isMiddlePanelRequired = false;

	/**
	 * @Description: This is a private constructor. 
	 */
	private HomeTabPointingUIHandler() 
	{

	} // End of private constructor.

	/**
	 * Description	: Method to create and return the singleton object for This
	 * 				  class (HomeTabPointingUIHandler.)
	 * @return		: Object of HomeTabPointingUIHandler
	 */
	public static HomeTabPointingUIHandler getHomeTabPointingUIHandler() 
	{
		// When the flag is set, every call sends both unsolicited requests before returning the
		// shared instance, not only the first call.
		if(ConstantClass.Check_IMETER_unsolic)
		{
			System.out.println("ConstantClass.Check_IMETER_unsolic :- " + ConstantClass.Check_IMETER_unsolic);	
			// :- For Unsolicited of Imeter
	
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.ImeterUnsolic("PS","1");
			
			m_objUtilServiceManager.ImeterUnsolic("CS","1");
		} 
		return m_objUIHandler;
	}

	/**
	 * Description	: This method is used to create the GUI. For Home Tab UI,  it is  mainJPanel. 
	 * @param middlePanel
	 * @param isPortraitComp
	 */
	public void createCompUI(JPanel middlePanel, boolean isPortraitComp) 
	{
		System.out.println("HomeTabPointingUIHandler.createCompUI()");
		StartupManager.disableImportExportMenuOption();
		if (UTDetails.getDetails().isPointingModeSupport())
		{
			middlePanel.removeAll();
			try 
			{
				// The current pointing UI is disposed before a new one is built, and the panel is
				// read from the static accessor only after construction.
				PointingMainUI.getPointingMainUI().dispose();
				new PointingMainUI();
				pointingPanel = PointingMainUI.getMainPointingPanel();
			} 
			catch (Exception exeption) 
			{
				// If this fails, pointingPanel keeps its previous value, and that value is still
				// added below.
				exeption.printStackTrace();
			} // End of catch

			middlePanel.removeAll();
			middlePanel.add(pointingPanel);
			middlePanel.revalidate();
			middlePanel.repaint();
		} // End of if.
	} // End of  createCompUI method.

	/**
	 * @Description		: This method returns whether the middle panel is required.
	 */

	public boolean isMiddlePanelRequired() 
	{
		return isMiddlePanelRequired;
	} // End of isMiddlePanelRequired method.

	@Override
	public String getActionCommand()
	{
		return "register";
	}

	public void setShowUI(boolean flag) 
	{
		// The flag is static, so it holds for every caller; updateUI lets the launch pad pick up
		// the new value.
		isMiddlePanelRequired = flag;
		LaunchPadUI.updateUI();
	}
} // End of HomeTabPointingUIHandler class.
