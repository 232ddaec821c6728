/*
 * Refills the interface combo box on the shared UT selection screen whenever a brand is selected.
 * The selected index minus one is stored in StartupManager. Index -1 puts only the
 * select-interface label in the interface combo. Any other index lists that brand's interfaces,
 * showing "USB" as itself and every other entry as the "connName" text from the
 * NeutralProfileScreen resources. Entry 0 is then selected and stored as the interface index.
 */
package com.weldazo.startup.event;

import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.SelectUTScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;

/**
 * This class will provide the action listener for brand ComboBox.
 *
 *
 */
public class BrandNameComboBoxListener implements ItemListener {

	private SelectUTScreen selectUTScreen = SelectUTScreen.getSelectUTScreen();

	/**
	 * Shared by all instances and replaced by loadScreenMap on every selection; if loading fails,
	 * it keeps its earlier contents, which start empty.
	 */
	private static Map mapping = new HashMap();

	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {

		if (e.getStateChange() == ItemEvent.SELECTED) {
			
			JComboBox combo;
			String strBrandName;
			int index;
			combo = (JComboBox) e.getSource();
			strBrandName = (String) combo.getSelectedItem();
			
			// The combo's first entry is a placeholder, so brands count from 0: selecting entry 0
			// gives -1, and entry 3 gives 2.
			index = combo.getSelectedIndex()-1;
			
			StartupManager.getStartupManager().setSelectedUTBrandIndex(index);
			System.out
					.println("BrandNameComboBoxListener.itemStateChanged()  strBrandName : "
							+ strBrandName);

			List interfaceList = new ArrayList();
			if (index==-1)
			{
				interfaceList.add(selectUTScreen.getMappingforSelectInterfaceLabel());
			}
			else
			{
				interfaceList = SelectUTScreen.getInterfaceListForSelectedBrandName(strBrandName);
			}
			selectUTScreen.getInterfaceCombo().removeAllItems();
			loadScreenMap();
			Iterator it;
			if(index == -1)
			{
				selectUTScreen.getInterfaceCombo().addItem(selectUTScreen.getMappingforSelectInterfaceLabel());
			}
			else
			{
			for (it = interfaceList.iterator(); it.hasNext();) {

				
				String str;
				
				str = (String) it.next();
				if(!str.equalsIgnoreCase("USB"))
				{
				selectUTScreen.getInterfaceCombo().addItem((String)mapping.get("connName"));
				}
				else
				{
					selectUTScreen.getInterfaceCombo().addItem("USB");
				}
									}

			}
			
			selectUTScreen.getInterfaceCombo().setSelectedIndex(0);
			StartupManager.getStartupManager().setSelectedInterfaceIndex(0);
		}

	}

	private static void loadScreenMap() {
		   try {
			mapping = ScreenResourceManager.getScreenElements("NeutralProfileScreen");
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		}
	}
}
