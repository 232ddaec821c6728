/*
 * Opens the SMS configuration window. When the launch pad reports a UT connection, it first asks
 * SMSResourceManager to fetch the default SCA from the UT, so that call finishes before
 * NewConfigureSMS is created and started.
 */
package com.weldazo.sms.event;

import com.weldazo.sms.service.SMSResourceManager;
import com.weldazo.sms.ui.NewConfigureSMS;
import com.weldazo.startup.model.LaunchPadModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConfigureSMSListener implements ActionListener {
  public void actionPerformed(ActionEvent actionevent) {
    if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
      SMSResourceManager smsResourceManager = new SMSResourceManager();
      smsResourceManager.getDefaultSCAFromUT();
    }
    NewConfigureSMS newConfigureSMS = new NewConfigureSMS();
    newConfigureSMS.start();
  }
}
