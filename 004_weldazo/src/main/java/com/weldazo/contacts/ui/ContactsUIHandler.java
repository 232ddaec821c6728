/*
 * Singleton handler that builds the contacts screen in the launch pad's control panel.
 * createCompUI resets the search state, clears the panel and adds the shared contacts tab.
 * setShowUI later hides it by returning control to the home handler.
 */
package com.weldazo.contacts.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import javax.swing.JPanel;

public class ContactsUIHandler implements ComponentUIHandler {

    private boolean showUI = true;
    private UtilServiceManager m_objUtilServiceManager;
    private NewContactsUI m_contacttab;
    private static ContactsUIHandler contactsUIHandler = null;

    private ContactsUIHandler() {
    }

    public void createCompUI(JPanel controlPanel, boolean clear) {
        GoListener.srchList = null;
        showUI = true;

        System.out
                .println("ContactsTabUIHandler.createCompUI()");

        // These two ImeterUnsolic calls with the value 1 are sent only when the
        // Check_IMETER_unsolic flag is set.
        if (ConstantClass.Check_IMETER_unsolic) {
            System.out
                    .println("ConstantClass.Check_IMETER_unsolic :- "
                    + ConstantClass.Check_IMETER_unsolic);
            String flag = "PS";
            String value = "1";
            m_objUtilServiceManager = UtilServiceManager
                    .getUtilServiceManagerInstance();
            m_objUtilServiceManager.ImeterUnsolic(flag, value);
            m_objUtilServiceManager.ImeterUnsolic("CS", "1");
        }
        controlPanel.removeAll();
        // The contact list is read from the UT only when connected and caching is off. This
        // happens before the tab is refreshed, so the refresh can show the data just read.
        if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()
                && !ConstantClass.isCachingON) {
            ContactManager.getObj().readContactListFromUT();
        }


        m_contacttab = NewContactsUI.getContactUI();
        m_contacttab.updateSelectedTabData();
        NewContactsUI.m_searchField.setText("");
        controlPanel.add(m_contacttab);
        LaunchPadUI.setControlPanel(controlPanel);
        LaunchPadUI.updateUI();
        // The tab is refreshed again on a background thread. The finally block resets the control
        // buttons' action-started state even if that refresh throws.
        new Thread(new Runnable() {

            public void run() {
                try {
                    NewContactsUI.getContactUI().updateSelectedTabData();
                } finally {
                    ControlButtonsListener.getControlButtonsListener().resetActionStarted();
                }
            }
        }).start();
    }

    public boolean isMiddlePanelRequired() {
        return showUI;
    }

    public void setShowUI(boolean showTabs) {
        this.showUI = showTabs;
        // Hiding clears the selected control button and makes the home handler active again.
        // Showing only repaints the launch pad.
        if (!showTabs) {
            ControlButtonsListener.resetSelectedButton();
            LaunchPadUI.updateUI();
            ControlHandlers.getControlHandlers().setActiveComponentUIHandler(ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
        } else {
            LaunchPadUI.updateUI();
        }
    }

    /**
     * Created lazily on first call; every later call returns the same handler.
     */
    public static ContactsUIHandler getContactsUIHandler() {
        if (contactsUIHandler == null) {
            contactsUIHandler = new ContactsUIHandler();
        }
        return contactsUIHandler;
    }

    public String getActionCommand() {
        return "contacts";
    }
}
