/*
 * Deletes a service centre address after the user confirms it. The address is first removed
 * through the settings service. It is then removed from the address dialog's list and from the
 * shared configure-SMS list. Finally the confirmation dialog is closed.
 */
package com.weldazo.sms.event;

import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.sms.ui.DeleteSCA;
import com.weldazo.sms.ui.NewConfigureSMS;
import com.weldazo.sms.ui.ServiceCenterAddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DeleteSCAListener implements ActionListener {
    ServiceCenterAddress m_SCAMainJDialog=null;
    DeleteSCA m_deleteSCAJDialog=null;
    SCA m_deletedSCA = null;

    public DeleteSCAListener() {
    }

    public DeleteSCAListener( ServiceCenterAddress scaMainUI, DeleteSCA deleteSCA, SCA deletedSCA) {
        m_SCAMainJDialog = scaMainUI;
        m_deleteSCAJDialog =deleteSCA;
        m_deletedSCA = deletedSCA;
    }

    public void actionPerformed(ActionEvent responseEvt) {
       SettingsServiceHandler sServiceHandler = new SettingsServiceHandler();
       sServiceHandler.deleteSCA(m_deletedSCA);
       // The address dialog's list holds SCA objects, so the SCA object itself is removed here.
       m_SCAMainJDialog.getDataModel().removeElement(m_deletedSCA);

       //Removing the number from the configure SMS list
       NewConfigureSMS.getDataModel().removeElement(m_deletedSCA.getNumber());
       NewConfigureSMS.refreshCombobox();
       m_deleteSCAJDialog.dispose();
    }
}
