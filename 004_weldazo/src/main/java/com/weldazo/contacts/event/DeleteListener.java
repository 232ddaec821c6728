/*
 * Deletes the contacts selected in the current tab after the user confirms. actionPerformed first
 * records the row count, the first selected index and the tab title into fields, and
 * DeleteContacts then reads them. The checks run in this order: no rows at all, then nothing
 * selected, then the Yes/No dialog. On Yes the storage target is chosen from the tab, the rows are
 * deleted, all three lists are re-sorted, the terminal list is reloaded when flash memory is
 * supported, and the table model is reset for the visible tab.
 */
package com.weldazo.contacts.event;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.ut.UTDetails;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/** This listener is called on click of the Contacts' Delete Button */

public class DeleteListener implements ActionListener {
	
	private NewContactsUI m_parent;
	/**
	 * Message keys handed to MessageHandler. CTM_0011 is shown when nothing is selected, CTM_0035
	 * when the table is empty.
	 */
	private final String CTM_0011 = "CTM_0011";
	private final String CTM_0035 = "CTM_0035";
	private int rowcount,selectedIndex;
	/**
	 * Static, so every DeleteListener shares the title written by the most recent actionPerformed.
	 */
	private static String tabTitle;
	String iconPath1="",iconPath2="",iconPath3="";
	ImageIcon iconInfo = null,iconError = null,iconAlert = null;
	HashMap<String,String> labels = null;

	public DeleteListener(NewContactsUI pParent) {
		m_parent = pParent;
		iconPath1 = "com/weldazo/startup/resource/images/Info.gif";
		iconInfo = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath1));
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
		iconAlert = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
		// Keys read from this map are ConfirmDelete, ConfirmDeleteTitle and AllTab.
		labels = m_parent.getScreenLabels();
	}

	public void actionPerformed(ActionEvent ae) {

		System.out.println("DeleteListener.actionPerformed()");
		// These fields must be filled before DeleteContacts runs. Calling DeleteContacts alone
		// uses the previous click's values, or rowcount 0 if there was no earlier click.
		rowcount = m_parent.getRowCount();
		selectedIndex = m_parent.getSelectedIndexofTable();
		//Get Selected Tab title
		int selectedTab = m_parent.getTabbedPane().getSelectedIndex();
		tabTitle = m_parent.getTabbedPane().getTitleAt(selectedTab).trim();
		DeleteContacts();
		NewContactsUI.getContactUI().m_deleteButton.requestFocus();
	}

	public void DeleteContacts() {
	int [] selectedIndices = m_parent.getSelectedIndicesofTable();
	System.out.println("DeleteListener.DeleteContacts()"+selectedIndices.length);
	int response;
		 // An empty table wins over a missing selection, so with 0 rows CTM_0035 is shown even
		 // when selectedIndex is -1.
		 if(rowcount == 0) {
         	MessageHandler.displayMessage(CTM_0035);
         }
         else if(selectedIndex == -1) {
         	MessageHandler.displayMessage(CTM_0011);
         }
         else {
         // An empty index array with selectedIndex not equal to -1 does nothing and shows no
         // message.
         if(selectedIndices.length!=0){
         // showOptionDialog returns the index of the chosen option. Yes sits at index 0, which
         // equals YES_OPTION. Closing the dialog returns -1, and No returns 1, so in both cases
         // nothing is deleted.
         Object[] options = { LaunchPadMain.commonValuesMap.get("Yes"), LaunchPadMain.commonValuesMap.get("No") };
			response =JOptionPane.showOptionDialog (m_parent,labels.get("ConfirmDelete"),
					labels.get("ConfirmDeleteTitle"), JOptionPane.YES_NO_OPTION,
				     JOptionPane.INFORMATION_MESSAGE,iconInfo,
				     options,
				     options[0]);
			if(response==JOptionPane.YES_OPTION){
				// The All tab and the SIM tab both select "SM" storage, any other tab selects
				// "ME". The quotes are part of the string passed. Storage is cleared before it is
				// set.
				if(tabTitle.equalsIgnoreCase(labels.get("AllTab")))
                       {
                          ContactManager.getObj().clearM_Storage();
                          ContactManager.getObj().setM_Storage("\"SM\"");
                         
                        }
                        
                        else if(tabTitle.equalsIgnoreCase("SIM"))
                        {
                           ContactManager.getObj().clearM_Storage();
                          ContactManager.getObj().setM_Storage("\"SM\"");
                        }
                        
                        else
                        {
                           ContactManager.getObj().clearM_Storage();
                          ContactManager.getObj().setM_Storage("\"ME\"");
                          
                        }
                         ContactManager.getObj().deleteContact(selectedIndices);
                         m_parent.fireDataStructureChanged();
                         // Each of the three lists is re-sorted after the deletion, not only the
                         // one shown.
                         AllList.getInstance().ordersort();
                         SimList.getInstance().ordersort();
                         UTList.getInstance().ordersort();
		        if(UTDetails.getDetails().isFlashMemorySupported()){
                          ContactManager.getObj().readContactListFromUT();
                         }
                        // The model is reset for whichever tab is selected now, so the table
                        // reflects the deletion.
                        int index=NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
                        NewContactsUI.getContactUI().setModel(index);
			m_parent.repaint();
                m_parent.revalidate();
                
        }}}}
	
}
