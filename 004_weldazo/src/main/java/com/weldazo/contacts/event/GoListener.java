/*
 * Runs a contact search when Go is pressed and publishes the results in the static srchList, which
 * EditListener also reads to map table rows to contacts. The list searched is picked from the
 * selected tab's title: SIM, UT, or otherwise all contacts. Before searching, the previous results
 * are copied aside. If the new search returns null, the search field is cleared and the earlier
 * results are shown again when there were any.
 */
package com.weldazo.contacts.event;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.SearchContactHelper;
import com.weldazo.contacts.ui.screen.NewContactsUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/** This handler will be called on pressing Go button */

public class GoListener implements ActionListener {
	
	NewContactsUI parentUI;
	/**
	 * Static and shared across listeners. It stays non-null after a successful search until a
	 * later search assigns it again.
	 */
	public static List srchList=null;
	SearchContactHelper sch;
	
	public GoListener(NewContactsUI newUI){
		parentUI = newUI;
		sch = new SearchContactHelper(parentUI);
	}

	/**
	 * Leaves parentUI and sch null, so actionPerformed on such an instance throws
	 * NullPointerException.
	 */
	public GoListener(){
		
	}
	
	public void actionPerformed(ActionEvent ae) {
		// Snapshot of the previous results, taken before srchList is overwritten, so they can be
		// shown again if the new search finds nothing.
		List tempList = new ArrayList(1);
		System.err.println("GoListener2.actionPerformed()");
		String modelName="";
		String str = NewContactsUI.m_searchField.getText();
		int selectedTab = parentUI.getTabbedPane().getSelectedIndex();
		String tabTitle = parentUI.getTabbedPane().getTitleAt(selectedTab).trim();
		if(srchList!=null && !srchList.isEmpty()){
		for(int i=0;i<srchList.size();i++){
		System.out.println("GoListener.actionPerformed()"+((Contact)srchList.get(i)).getName());
		tempList.add(srchList.get(i));
 		}
		}
                // Tab titles are compared trimmed and ignoring case. Any title other than the SIM
                // or UT title searches the combined list.
                if(tabTitle.equalsIgnoreCase(NewContactsUI.strSim.trim())){
		srchList = sch.search(ContactManager.getObj().getSimContactList(),str);
		}
		else if(tabTitle.equalsIgnoreCase(NewContactsUI.strUT.trim()))
		{
                    srchList = sch.search(ContactManager.getObj().getTerminalContactList(),str);
                    
                }
                else
                {
                    srchList = sch.search(ContactManager.getObj().getAllContactList(),str);
                }
			
		/*If there is no contact present for the input, it'll return null*/
		if(srchList!=null)
		{
			NewContactsUI.getContactUI().setSearchContacts(srchList, selectedTab);
		}
		else
		{
			// srchList is now null, yet the table is given the earlier results when tempList is
			// non-empty. For example, a search that found 2 contacts followed by one that finds
			// none keeps those 2 on screen.
			NewContactsUI.m_searchField.setText("");
			NewContactsUI.m_searchField.requestFocus();
                        if(!tempList.isEmpty()){
			NewContactsUI.getContactUI().setSearchContacts(tempList, selectedTab);}
		}
	}
}
