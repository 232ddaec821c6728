package com.weldazo.startup.event;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.toolbar.ui.ToolbarButton;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 *
 * <p>
 *
 * Description: ControlButtonsListener is a singleton class implementing ActionListener. It is ActionListener 
 * for the toolbar buttons displayed in LaunchPad.
 * </p>
 *
 */
public class ControlButtonsListener implements ActionListener
{

    /**
     * static variable s_selectedButton used to store the selected button
     */
    private static ToolbarButton        s_selectedButton     = null;
    /**
     * Boolean variable m_actionStarted is used to set true if some action is
     * started for components.
     */
    private boolean                     m_actionStarted;
    /**
     * This is the singleton instance of this class
     */
    private static ControlButtonsListener m_objControlButtonsListener = new ControlButtonsListener();
    /**
     * Default Constructor of the class ControlButtonsListener
     */
    private ControlButtonsListener()
    {
    
    }
    /**
     * This method is used to return singleton object of ControlButtonsListener
     * class 
     * @return
     * object of the ControlButtonsListener class
     */
    public static ControlButtonsListener getControlButtonsListener()
    {
        return m_objControlButtonsListener;
    }
    /**
     * Overridden method of the class to perform the desired operations when any 
     * control button is clicked.
     * 
     * This method is used to catch the ActionEvent and perform the desired action
     * in the program.
     * <P>
     * @param actionevent:This argument is ActionEvent which is occurred
     * <br>
     * @return void
     */
    public void actionPerformed(ActionEvent actionevent)
    {
    
        ToolbarButton button = (ToolbarButton) actionevent.getSource();
        // Clicks on a button whose action is disabled are ignored entirely.
        if (!button.getAction().isEnabled())
        {
            return;
        }
        /** the below code has been added to handle the multiple click events 
        in a short time */
        if (m_actionStarted)
            return;
        // Reached only when no long-running action is pending. The flag is set by telephony,
        // services, support, sms and Contacts, and it is cleared only by resetActionStarted.
        StatusZoneUI.m_moreButton.setIcon(new ImageIcon(ResourceManager.getResourceManager().
                getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
        // The previous button returns to "available" before the clicked one becomes "active".
        if (s_selectedButton != null)
        {
            s_selectedButton.setIconState("available");
        }
        //For all the control buttons
        s_selectedButton = (ToolbarButton) actionevent.getSource();
        s_selectedButton.setIconState("active");
        JPanel controlPanel = LaunchPadUI.getControlPanel();
        //In LaunchPad screen, ControlHandlers Object will always available
        ControlHandlers controlHandlers = ControlHandlers.getControlHandlers();
        // This must not be null: it is dereferenced just below for every command.
        ComponentUIHandler activeHandler = controlHandlers.getActiveComponentUIHandler();
        String actionCommand = actionevent.getActionCommand();
        System.out.println("ControlButtonsListener.actionPerformed() action command = " + activeHandler.getActionCommand());
        System.out.println("ControlButtonsListener.actionPerformed() mycommand = " + actionCommand);
        ComponentUIHandler compUIHandler = null;
        // "data" is handled before the same-command check, so clicking it again always rebuilds
        // its UI. It also returns before LaunchPadUI.updateUI and never sets m_actionStarted.
        if (actionCommand.equals("data"))
        {
        	//following variable used check whether register button was clicked
        	//if not to update the status zone and show data transfer status in the log
            ConstantClass.REG_CLICKED=false;
            compUIHandler = controlHandlers.getDataComponentUIHandler();
            controlHandlers.setActiveComponentUIHandler(compUIHandler);
            compUIHandler.createCompUI(controlPanel,LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
            s_selectedButton.setIconState("active");
            return;
        }
      // For every other command, clicking the already active one stops here, after the icons have
      // already been switched.
      if (actionCommand.equals(activeHandler.getActionCommand()))
          return;
      // register only switches the active handler. No component UI is created for it.
      if (actionCommand.equals("register"))
      {
    	  //indicates that register button has selected
          ConstantClass.REG_CLICKED = true;
          compUIHandler = controlHandlers.getHomeComponentUIHandler();
          controlHandlers.setActiveComponentUIHandler(compUIHandler);
          
      }
      if (actionCommand.equals("telephony"))
      {
          // The flag and the wait cursor stay in place until resetActionStarted is called, so
          // clicks in the meantime are ignored.
          m_actionStarted = true;
          LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor (Cursor.WAIT_CURSOR));
          compUIHandler = controlHandlers.getTelephonyComponentUIHandler();
          controlHandlers.setActiveComponentUIHandler(compUIHandler);
          compUIHandler.createCompUI(controlPanel,LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
      }

      if (actionCommand.equals("usage"))
      {
          compUIHandler = controlHandlers.getUsageComponentUIHandler();
          controlHandlers.setActiveComponentUIHandler(compUIHandler);
          compUIHandler.createCompUI(controlPanel,LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
      }
      if (actionCommand.equals("services"))
      {
          m_actionStarted = true;
          LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor (Cursor.WAIT_CURSOR));
          compUIHandler = controlHandlers.getServicesComponentUIHandler();
          controlHandlers.setActiveComponentUIHandler(compUIHandler);
          compUIHandler.createCompUI(controlPanel,LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
      }
      if (actionCommand.equals("support"))
      {
          m_actionStarted = true;
          LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor (Cursor.WAIT_CURSOR));
          compUIHandler = controlHandlers.getSupportComponentUIHandler();
          controlHandlers.setActiveComponentUIHandler(compUIHandler);
          // support always passes false for connection availability, whatever the model reports.
          compUIHandler.createCompUI(LaunchPadUI.getControlPanel(),false);
      }
      if (actionCommand.equals("sms"))
      {
          m_actionStarted = true;
          LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor (Cursor.WAIT_CURSOR));
          compUIHandler = controlHandlers.getSmsComponentUIHandler();
          controlHandlers.setActiveComponentUIHandler(compUIHandler);
          compUIHandler.createCompUI(controlPanel,LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
      }
      // The match is case-sensitive, so this command must be "Contacts" with a capital C.
      if (actionCommand.equals("Contacts"))
      {
          m_actionStarted = true;
          LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor (Cursor.WAIT_CURSOR));
          compUIHandler = controlHandlers.getContactsUIHandler();
          controlHandlers.setActiveComponentUIHandler(compUIHandler);
          compUIHandler.createCompUI(controlPanel,LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
      }
      // Runs for every command except "data", including commands that match no branch.
      LaunchPadUI.updateUI();
}
    /**
     * This method is used to set the selected button as null and change the 
     * icon state as "available" and "ConstantClass.REG_CLICKED" to true.
     * <P>
     * @return void
     */
    public static void resetSelectedButton()
    {
    	//sets register button has been clicked for updating status zone
    	ConstantClass.REG_CLICKED=true;
        // REG_CLICKED is set to true even when no button is selected.
        if (s_selectedButton != null)
        { 
        	s_selectedButton.setIconState("available");
        	//When register button click got, set state as available
            s_selectedButton = null;
        }
    }
    /**
     * This method is used to resets the flag m_actionStarted of the class to false
     * <P>
     * @return void
     */
    public void resetActionStarted()
    {
        // Restores the default cursor that the long-running commands replaced with a wait cursor.
        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
        m_actionStarted = false;
    }
    /**
     * This method is used for setting the data button as selected.
     * <P>
     * @return void
     */
    public static void setDataButtonSelected()
    {
    	// Only the reference changes. The data button's icon state is left as it is.
    	s_selectedButton =  ToolbarZoneUI.getToolbarZoneUI().getDataButton();
    }
}
