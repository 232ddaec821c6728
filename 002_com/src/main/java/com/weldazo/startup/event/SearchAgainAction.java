/*
 * Retries the search for a UT from the launch pad. Each call first puts the launch pad into its
 * searching state. If the static auto flag is set, no UI selection is read. In that mode the
 * manual selection screen opens when there is no session info. Otherwise the brand and interface
 * indices chosen in the UI are mapped to values through the startup manager's lists. Either way
 * the resulting strings go to searchUT.
 */
package com.weldazo.startup.event;

import com.weldazo.model.KeyValuePair;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.SelectUTScreen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * SearchAgainAction class handles retrying searching UT when its already disconnected.
 */
public class SearchAgainAction extends AbstractAction {

    /**
     * Eagerly created single instance, handed out by getSearchAgainAction because the constructor
     * is private.
     */
    private static SearchAgainAction searchAgainAction = new SearchAgainAction();

    /**
     * Static, so one setAutoSearch call affects every later invocation until it is set again.
     */
    private static boolean autoInvoke = false;

    private static final long serialVersionUID = -7678606140422722908L;

    /**
	 * Private constructor to create the single instance of this class.
	 */
    private SearchAgainAction() {
    }

    public void actionPerformed(ActionEvent event) {
        LaunchPadUI launchPadUI = LaunchPadUI.getLaunchPadUI();
        launchPadUI.updateForUTSearching();
        StartupManager startupManager = StartupManager.getStartupManager();
        int selectedBrandIndex = -1;
        int selectedInterfaceIndex = -1;
        String selectedUTBrand = "";
        String selectedInterface = "";

        // In auto mode the brand and interface stay empty strings, so searchUT receives "" for
        // both.
        if (autoInvoke) {
            SessionInfo info = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
            // With a null session the manual selection screen is shown, and the search below still
            // runs.
            if (info == null) {
                SelectUTScreen manualConnectionScreen = SelectUTScreen.getSelectUTScreen();
                manualConnectionScreen.show();
            }

        } else {
            selectedBrandIndex = startupManager.getSelectedBrandIndexFromUI();
            System.out.println("SearchAgainAction.actionPerformed() selectedBrandIndex=" + selectedBrandIndex);
            // Index 0 returns before searchUT. The searching state set by updateForUTSearching is
            // not reset in this method.
            if (selectedBrandIndex == 0)
                return;

            selectedInterfaceIndex = startupManager.getSelectedInterfaceIndexFromUI();

            // Both indices must be set. For example, brand 2 with interface -1 leaves both strings
            // empty and searchUT gets ("", "").
            if (selectedBrandIndex != -1 && selectedInterfaceIndex != -1) {
                selectedUTBrand = ((KeyValuePair) startupManager.getBrandList().get(selectedBrandIndex)).getValue();
                selectedInterface = ((KeyValuePair) startupManager.getInterfaceList().get(selectedInterfaceIndex))
                        .getValue();
            }
        }
        startupManager.searchUT(selectedUTBrand, selectedInterface);
        System.out.println("SearchAgainAction.actionPerformed() "
                + LaunchPadModel.getLaunchPadModel().isConnectedToUT());

    }

    /**
	 * This function is used to get searchAgainAction
	 * @return searchAgainAction
	 */
    public static SearchAgainAction getSearchAgainAction() {
        return searchAgainAction;
    }

    public static void setAutoSearch(boolean b) {
        autoInvoke = b;
    }
}
