package com.weldazo.update.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class implements ActionListener.This class defines the action that
 * should take place on action performed.
 */
public class VersionsAndAvailabilityUIListener extends AbstractAction {
    /**
     * These static flags are shared by every instance and reset on each action.
     */
    public static boolean bStatus=false;
    public static boolean bconnAvail=false;
    public static String bChkVerAvail="";
    /**
     * The method resets the status flags and displays the versions and
     * availability GUI
     * 
     * @param event
     *        An Object of ActionEvent
     */
    public void init(ActionEvent event){
        // bStatus is reset here just before it is tested, so the display branch is always taken
        // and bconnAvail always ends true.
        bStatus=false;
        bconnAvail=false;
        String sUIMessage ="Versions and availability";
        bChkVerAvail=sUIMessage;
        UpdateUIManager updateUIManager = UpdateUIManager.getInstance();

        if (!bStatus) {
            bconnAvail = true;
            //displays GUI if connection available
            updateUIManager.displayGUI(sUIMessage);
        }
        // Cleared once the screen is closed, so later requests are not taken for this one.
        bChkVerAvail = "";
    }
   /**
      * The method is used to implement actions like to check all version updates
      * is done
      * 
      *  @param event
      *         An Object of ActionEvent
      * @return void
      */
    public void actionPerformed(ActionEvent event) {
        init(event);
    }
}
