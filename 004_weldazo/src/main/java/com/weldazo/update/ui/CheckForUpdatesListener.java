/*
 * Handles the buttons and checkboxes of the check-for-updates dialog, choosing the action by which
 * component fired the event. Each checkbox event copies that box's new state into the options
 * object the dialog was built with, so the dialog, this listener and UpdateManager all share one
 * options object. "Check now" first requires at least one selected option. It then starts two
 * threads: one shows the loading progress bar, the other runs the update check and then disposes
 * the dialog and the progress bar. OK saves the selected options through UpdateManager and closes
 * the dialog.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.service.UpdateManager;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 - Information content
Class description       This is listner class which create a thread and invoke from the CheckForUpdatesUI class.

 * @hierarchy com.weldazo.update.ui.Listner.
 */

public class CheckForUpdatesListener implements ActionListener
{
	private CheckForUpdatesUI m_objCheckForUpdatesUI	  = null;
	private UpdateManager m_objUpdateManager			  = null;
	private LogController m_logController                   = null;
	private boolean m_bStatus                               = false;
	private static final String MSG_SELECTION          = "msgSelection";
	private static final String MESSAGE         	    = "msgMessage";
	
	/**
	 * @param objCheckForUpdatesUI the dialog whose components are handled.
	 * This is the constructor which intialize the object of update manager and log controller.
	 * 
	 * @hierarchy com.weldazo.update.ui.Listner.
	 */ 
    public CheckForUpdatesListener(CheckForUpdatesUI objCheckForUpdatesUI)
    {
        System.out.println("in constructor : " + CheckForUpdatesListener.class);
        m_objCheckForUpdatesUI = objCheckForUpdatesUI;
        // UpdateManager is a shared instance, so the check and the saving of options go through
        // the same manager the rest of the program uses.
        m_objUpdateManager = UpdateManager.getInstance();
        try
        {
         m_logController = LogController.getLogController();
        }
        catch(Exception exp)
        {
         // If the log controller cannot be obtained, the error text is shown and m_logController
         // stays null.
         MessageHandler.displayMessage(exp.getMessage());
        }
    }
    
	/**
	 * This is the overriden method for performing action listener.
	 * 
	 * @hierarchy com.weldazo.update.ui.Listner.
	 */    
    @Override
    public void actionPerformed(ActionEvent event)
    {
        Object objSource              = event.getSource();
        // This is the dialog's own options object, not a copy, so the checkbox handlers below
        // change the state the dialog and UpdateManager read.
        CompInfoOptBO objCompInfoOptBO = m_objCheckForUpdatesUI.getUpdateCheckInfo();
      
        /* Getting the instance of message constant */
        MessageConstants objMessageConstants = MessageConstants.getInstance();
        
        /* Getting the instance of Image Icons */
        ImageIcon objAlertIcon               = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
        new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
        
        System.out.println("in actionPerformed() : " + CheckForUpdatesListener.class);
        
        if(objSource.equals(m_objCheckForUpdatesUI.getCheckUpdateButton()))
        {
            // With no option selected, an alert is shown and the method returns before any thread
            // is started or the cursor is changed.
            if (!objCompInfoOptBO.isAnythingChecked())
            {
                JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                objMessageConstants.getMapValue(MSG_SELECTION),
                objMessageConstants.getMapValue(MESSAGE),
                JOptionPane.INFORMATION_MESSAGE,objAlertIcon);
                return;
            }
            else
            {
            	m_objCheckForUpdatesUI.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       			
            	// The progress bar is built on its own thread so it can show while the update
            	// check, which may take a long time, runs on the second thread.
            	Thread progressThread = new Thread(new Runnable(){
        			@Override
        			public void run(){
        				LoadingProgressBar loadingProgressBar = LoadingProgressBar.getInstance();
        				loadingProgressBar.createUI();
        			}
        		});
        		
        		Thread updateThread = new Thread(new Runnable(){
        			@Override
        			public void run(){
        				// The result of the check is stored in m_bStatus. After the check returns,
        				// this thread closes both the dialog and the progress bar.
        				m_bStatus = m_objUpdateManager.checkForUpdatesNow(objCompInfoOptBO,new JPanel());
       				 m_objCheckForUpdatesUI.dispose();
       				 LoadingProgressBar.getInstance().dispose();
        			}
        		});
        		// Both threads start right away and run concurrently with the calling event
        		// thread, which returns at once.
        		progressThread.start();
        		updateThread.start();
            }
        }
        else if(objSource.equals(m_objCheckForUpdatesUI.getFirmwareCheckBox()))
        {
        	// The action event fires after the box has toggled, so isSelected gives the state the
        	// user just chose.
        	objCompInfoOptBO.updateFirmaware(((JCheckBox)objSource).isSelected());
        }
        else if(objSource.equals(m_objCheckForUpdatesUI.getTCPAcceleratorCheckBox()))
        {
        	objCompInfoOptBO.updateTCPAccelerator(((JCheckBox)objSource).isSelected());
        }
        else if(objSource.equals(m_objCheckForUpdatesUI.getLaunchPadCheckBox()))
        {
        	// The launch pad checkbox maps to the BGAN flag, matching the dialog, which sets this
        	// box's initial state from isBGANChecked.
        	objCompInfoOptBO.updateBGAN(  (((JCheckBox)objSource).isSelected()));
        }
        else if(objSource.equals(m_objCheckForUpdatesUI.getOthersCheckBox()))
        { 
        	objCompInfoOptBO.update3rdPartySw(    (((JCheckBox)objSource).isSelected()));
        } 
        else if(objSource.equals(m_objCheckForUpdatesUI.getHelpFileCheckBox()))
        { 
        	objCompInfoOptBO.updateHelpFile((((JCheckBox)objSource).isSelected()));
        } 
        else if(objSource.equals(m_objCheckForUpdatesUI.getOKButton()))
        { 
        	// OK saves the current selections without running a check, then closes the dialog.
        	m_bStatus = m_objUpdateManager.updateCheckedInfo(objCompInfoOptBO);
        	
        	m_objCheckForUpdatesUI.dispose();
        }        
     }    
    }
