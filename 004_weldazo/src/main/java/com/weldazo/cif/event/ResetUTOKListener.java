/*
 * Reads the phone lock code from the reset screen; if it is non-empty, stores it in the CIF
 * manager, sends the reset command and closes the screen. An empty code instead shows an error
 * dialog under the system look and feel and leaves the screen open. The text for that dialog comes
 * from the screen's resource mapping, with built-in strings if the resource file is missing.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ResetUTScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ResetUTOKListener implements ActionListener
{
  /**
	 * This method call action for ok button. 
	 * 
	 * @param evt --
	 *            Handle ok button press event.
	 *            
	 */
  public void actionPerformed(ActionEvent evt)
  {
    boolean canProceed = true;
    String errTitle = "";
    String errorMsg = "";
    String passCode = "";
    ImageIcon img = null;
    String iconPath = "com/weldazo/startup/resource/images/Error.gif";
    passCode = ResetUTScreen.getScreen().getPhoneLockCode();
    try
    {
      Map mapping = ScreenResourceManager.getScreenElements("ResetUTScreen");
      errorMsg = (String) mapping.get("message1");
      errTitle = (String) mapping.get("message2");
    }
    catch (FileNotFoundException exc)
    {

      // Fallback text, used only when the ResetUTScreen resource file cannot be found.
      errorMsg = "Phone Lock Code must be entered.";
      errTitle = "Error";
    }
    if (passCode.equals(""))
    {
      canProceed = false;
      // The current look and feel is saved so it can be restored once the modal dialog closes.
      LookAndFeel initial = UIManager.getLookAndFeel();
      setNativeLookAndFeel();
      JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), errorMsg, errTitle,
          JOptionPane.ERROR_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath)));
      setLookAndFeel(initial);
    }
    if (canProceed)
    {
      // The code is stored as input data before the reset command is sent.
      CIFManager.getCIFManager().setInputData(passCode);
      CIFManager.getCIFManager().sendResetCommand();
      ResetUTScreen.getScreen().disposeDialog();
    }
  }

  /**
	 * This method is used to set Look and feel 
	 * 
	 * @param system --
	 *            passing the look and feel for application.
	 *            
	 *            
	 */
  private void setLookAndFeel(LookAndFeel system)
  {
    // Failures are swallowed, so the dialog simply keeps whichever look and feel is active.
    try
    {
      UIManager.setLookAndFeel(system);
    }
    catch (Exception e)
    {

    }
  }

  /**
	 * This method is used to set native Look and feel 
	 */
  private void setNativeLookAndFeel()
  {
    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e)
    {

    }
  }

}
