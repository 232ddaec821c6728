package com.weldazo.sms.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.service.SCAListHelper;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.sms.ui.AddNewSCA;
import com.weldazo.sms.ui.NewConfigureSMS;
import com.weldazo.sms.ui.ServiceCenterAddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * Listener class to add SCA to SCA list and Configure SMS
 */
public class AddSCAListener
    implements ActionListener {
  /**
   * Reference to the Service Center Address dialog
   */
  ServiceCenterAddress m_SCAMainJDialog;

  /**
   * Reference to JDialog of AddNewSCA
   */
  AddNewSCA m_addNewSCAJDialog;

  /**
   * Path of the error icon
   */
  String iconPath2 = "";

  /**
   * Error icon
   */
  ImageIcon iconError = null;

  /**
   * Message labels of the Service Center Address dialog
   */
  HashMap lbl = null;

  /**
   * Whether the entered values passed validation
   */
  boolean bCheck = false;

  /**
   * Local  constructor.
   * @param SCAMainJDialog The SCAMainJDialog
   * @param addNewSCAJDialog The AddNewSCA dialog
   */
  public AddSCAListener(ServiceCenterAddress SCAMainJDialog,
                        AddNewSCA addNewSCAJDialog) {
    // actionPerformed uses both dialogs and the labels set here; the no-argument constructor sets
    // only the error icon.
    m_SCAMainJDialog = SCAMainJDialog;
    m_addNewSCAJDialog = addNewSCAJDialog;
    iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
    iconError = new ImageIcon(ResourceManager.getResourceManager().
                              getResourceURL(iconPath2));
    lbl = m_SCAMainJDialog.getMessageLables();
  }

  /**
   * Public no argument constructor initializes the error icon.
   */
  public AddSCAListener() {
    iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
    iconError = new ImageIcon(ResourceManager.getResourceManager().
                              getResourceURL(iconPath2));
  }

  /**
   * Responds to the "Add" event.
   */
  public void actionPerformed(ActionEvent e) {
    // The inputs come from static fields of AddNewSCA, not from the dialog passed to the
    // constructor.
    String newSCA = AddNewSCA.m_newSCA.getText().trim();
    String operator = AddNewSCA.m_operator.getText().trim();
    // Checks run in this order and only the first failure is reported: empty number, empty
    // operator, non-numeric number, more than 15 characters.
    if (newSCA.equals("")) {
      bCheck = false;
      MessageHandler.displayMessage("SMS_0061");
      AddNewSCA.m_newSCA.requestFocus();
    }
    else if (operator.equals("")) {
      bCheck = false;
      MessageHandler.displayMessage("SMS_0039");
      AddNewSCA.m_operator.requestFocus();
    }
    else if (!isNumeric(newSCA)) {
      bCheck = false;
      MessageHandler.displayMessage("SMS_0062");
      AddNewSCA.m_newSCA.setText("");
      AddNewSCA.m_newSCA.requestFocus();
    }
    else if (newSCA.length() > 15) {
      bCheck = false;
      MessageHandler.displayMessage("SMS_0043");
      AddNewSCA.m_newSCA.requestFocus();
      AddNewSCA.m_newSCA.setText("");
      AddNewSCA.m_newSCA.requestFocus();
    }
    else {
      bCheck = true;
    }
    if (bCheck) {
      SCA objSCA = new SCA(newSCA.trim(), operator.trim());
      try {
        // writeToFile sets SCAListHelper.duplicateCheck; the settings and both list models are
        // updated only when that flag is true.
        new SCAListHelper().writeToFile(objSCA);
        if (SCAListHelper.duplicateCheck) {
          SettingsServiceHandler settingsServiceHandler = new
              SettingsServiceHandler();
          settingsServiceHandler.addSCA(objSCA);
          m_SCAMainJDialog.getDataModel().addElement(objSCA);
          m_SCAMainJDialog.m_serviceJList.setSelectedIndex(0);
          NewConfigureSMS.getDataModel().addElement(objSCA);
          NewConfigureSMS.refreshCombobox();
        }
      }
      catch (Exception ee) {
        MessageHandler.displayMessage("SMS_0040");
        return;
      }
      // The add dialog closes for any input that passed the checks, whether or not the entry was
      // added; if saving throws, the error is shown and the dialog stays open.
      m_addNewSCAJDialog.dispose();
    }
    else {
      AddNewSCA.m_newSCA.requestFocus();
    }
  }

  /**
   * Checks if the string is numeric
   * @param str The String
   * @return True if string is numeric
   */
  private boolean isNumeric(String str) {
    // Accepts one optional leading "+" followed by characters that Character.isDigit accepts. An
    // empty string or a lone "+" returns false.
    boolean isNumber = true;
    str = str.trim();
    int i = 0;
    if (str.startsWith("+")) {
      i = 1;
    }
    if (str.length() == i) {
      return false;
    }
    for (; i < str.length(); i++) {
      if (! (Character.isDigit(str.charAt(i)))) {
        isNumber = false;
        break;
      }
    }
    return isNumber;
  }
}
