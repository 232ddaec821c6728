package com.weldazo.startup.event;

import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.SelectUTScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** 
 * Description  :This class handles the event for combo box interface event.
 *
 */

public class InterfaceNameComboBoxListener implements ItemListener {

    private SelectUTScreen selectUTScreen = SelectUTScreen.getSelectUTScreen();

    /**
     * @see ItemListener#itemStateChanged(ItemEvent)
     */
    public void itemStateChanged(ItemEvent ie) {
        // The index is read from the screen rather than from the event. Both the deselect and the
        // select events of one change push the current index.
        int iSelIndex = selectUTScreen.getSelectedInterfaceIndex();
        StartupManager.getStartupManager().setSelectedInterfaceIndex(iSelIndex);
    }
}
