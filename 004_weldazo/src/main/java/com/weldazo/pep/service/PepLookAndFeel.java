/*
 * Wraps UIManager so that a caller can switch the Swing look and feel, either to a given instance
 * or to the system's native one; any exception is caught and dropped, so the caller never learns
 * of a failure.
 */
package com.weldazo.pep.service;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class PepLookAndFeel {
	
   public PepLookAndFeel() {
   }	
	
   public void setLookAndFeel(LookAndFeel newLookAndFeel) {
        try 
        {
            UIManager.setLookAndFeel(newLookAndFeel); 
        } 
        catch (Exception e) 
        {
        }
    }
    
        public void setNativeLookAndFeel() 
        {
            try 
            {
                UIManager.setLookAndFeel(
                    UIManager.getSystemLookAndFeelClassName());
              } 
              catch (Exception e) 
              {
              }
       }
	

}
