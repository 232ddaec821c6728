package com.weldazo.startup.event;

import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.SelectUTScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * This class is an ItemListener attached to brand name combo box displayed 
 * in 'Select UT' screen. 
 */
public class BrandNameComboBoxListener implements ItemListener {

	/**
	 * This field holds object reference of 'Select UT' screen.
	 */
	private SelectUTScreen selectUTScreen;
	
	/**
	 * This is the only constructor of this class.
	 */
	public BrandNameComboBoxListener() {
		// The screen is looked up once here and reused for every later event.
		this.selectUTScreen = SelectUTScreen.getSelectUTScreen();
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {
		
		// The index is read from the screen, not from the event, so both select and deselect
		// events store the current selection.
		int brandIndex = selectUTScreen.getSelectedUTBrandIndex();
		StartupManager startupManager = StartupManager.getStartupManager();
		startupManager.setSelectedUTBrandIndex(brandIndex);
	}

}
