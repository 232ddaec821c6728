/*
 * Validates an edited service centre address and saves it. The text comes from the static EditSCA
 * field. Empty text, text that is not an optional '+' followed by digits, and text longer than 15
 * characters are rejected with a message, and the field is focused again. A valid number becomes a
 * new SCA that keeps the old name. It is stored through the settings service, then replaces the
 * old entry in both list models, and the edit dialog is closed.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.service.SettingsServiceHandler;
import com.weldazo.sms.ui.EditSCA;
import com.weldazo.sms.ui.NewConfigureSMS;
import com.weldazo.sms.ui.ServiceCenterAddress;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;

public class EditSCAListener implements ActionListener {
    ServiceCenterAddress m_SCAMainJDialog;
    EditSCA m_editSCAJDialog;
    SCA m_oldSCA;
    String iconPath2 = "";
    ImageIcon iconError = null;
    HashMap lbl=null;

    public EditSCAListener() {
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
    }

    public EditSCAListener(ServiceCenterAddress scaMainUI, EditSCA editSCA, SCA oldSCA) {
        m_SCAMainJDialog = scaMainUI;
        m_editSCAJDialog = editSCA;
        m_oldSCA = oldSCA;
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
        // The label map is taken from the main address dialog when the listener is built, so that
        // dialog must not be null.
        lbl=m_SCAMainJDialog.getMessageLables();
    }

    public void actionPerformed(ActionEvent responseEvt) {

        String scaText=EditSCA.m_editSCA.getText();
        // This check tests for exactly empty text. Whitespace is trimmed only in the later checks.
        if(scaText.equals("")){
            MessageHandler.displayMessage("SMS_0061");
            EditSCA.m_editSCA.requestFocus();
        }
        else{
            boolean numeric=isNumeric(scaText);
            if(!numeric){
                MessageHandler.displayMessage("SMS_0062");
                // Non-numeric input is cleared before the field is focused again. Empty input
                // keeps its text.
                EditSCA.m_editSCA.setText("");
                EditSCA.m_editSCA.requestFocus();
            }
            else{
                // The length counts the trimmed text including a leading '+', so
                // "+123456789012345" (16 characters) is rejected.
                int lenSCA = scaText.trim().length();
                if(lenSCA>15){
                     MessageHandler.displayMessage("SMS_0043");
                     EditSCA.m_editSCA.setText("");
                     EditSCA.m_editSCA.requestFocus();
                }
                else{
                    // Only the number changes. The trimmed text is paired with the name of the SCA
                    // being edited.
                    SCA newSCA = new SCA(scaText.trim(), m_oldSCA.getName());
                    SettingsServiceHandler sServiceHandle = new SettingsServiceHandler();
                    try {
                        sServiceHandle.updateSCA(m_oldSCA, newSCA);
                    } catch (RuntimeException ee) {
                        // saving failed: the error is shown and the dialog stays open
                        MessageHandler.displayMessage("SMS_0040");
                        return;
                    }


                    //Updating the Service Center UI
                    DefaultListModel items = m_SCAMainJDialog.getDataModel();
                    // The old entry is removed before the new one is added, so the edited SCA
                    // moves to the end of both models.
                    items.removeElement(m_oldSCA);
                    // The shared configure-SMS model receives SCA objects here, and
                    // refreshCombobox then rebuilds the combo from that model.
                    NewConfigureSMS.getDataModel().removeElement(m_oldSCA);
                    items.addElement(newSCA);
                    NewConfigureSMS.getDataModel().addElement(newSCA);
                    NewConfigureSMS.refreshCombobox();
                    m_editSCAJDialog.dispose();
                }
            }
        }
    }

    /**
     * Checking for numeric
     * @param name String
     * @return boolean
     */
    private boolean isNumeric(String name){
        // Accepts an optional leading '+' followed only by digits, after trimming. A lone "+"
        // is rejected. Character.isDigit also accepts non-ASCII digits.
        boolean isphNo=true;
        int initial=0;
        name=name.trim();
        if(name.startsWith("+")){
              initial=1;
        }
        // Example: "+44" starts at index 1 and both digits pass, giving true. "4a" fails at 'a'
        // and the loop stops there.
        for(int i=initial;i<name.length();i++){
             if(Character.isDigit(name.charAt(i))){
                   isphNo=true;
             }
             else{
                   isphNo=false;
                   break;
             }
        }
        return isphNo && !name.equals("+");
    }
 }
