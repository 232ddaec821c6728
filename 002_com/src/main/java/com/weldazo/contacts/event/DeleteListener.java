/*
 * Deletes the contacts selected in the contacts table after the user confirms. actionPerformed
 * captures the row count, the first selected index and the title of the active tab. DeleteContacts
 * uses them to choose a warning or a confirmation dialog. On Yes, it points ContactManager's
 * storage at SIM or terminal, deletes the selected indices and refreshes the table. The tab title
 * is held in a static field, so all instances share it.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 *   This class represents the action to be done on clicking delete button
 */

public class DeleteListener implements ActionListener {
	
	
	private NewContactsUI m_parent;
	
	private final String CTM_0011 = "CTM_0011";
	private final String CTM_0026 = "CTM_0026";
	private final String CTM_0027 = "CTM_0027";
	private final String CTM_0035 = "CTM_0035";
	
	private int rowcount;
	private int selectedIndex;
	private static String tabTitle;
	
	String iconPath1 ="";
	ImageIcon iconInfo=null;
	
	String iconPath2 ="";
	ImageIcon iconError=null;
	
	String iconPath3 ="";
	ImageIcon iconAlert=null;
	
	/**
	 * Screen labels from the parent, used for dialog titles such as "AlertLable".
	 */
	HashMap labels = null;

	/**
	 * Overloaded constructor
	 * @param ui
	 */
	public DeleteListener(NewContactsUI ui){
		m_parent = ui;
		
		iconPath1 ="com/weldazo/startup/resource/images/Info.gif";
		iconInfo=new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath1));
		
		iconPath2 ="com/weldazo/startup/resource/images/Error.gif";
		iconError=new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		
		iconPath3 ="com/weldazo/startup/resource/images/Alert.gif";
		iconAlert=new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3)); 
		
		labels = m_parent.getScreenLabels();
	}
	
	/**
	 * To invoke this action while event is occured 
	 */

	public void actionPerformed(ActionEvent e) {
		
		System.out.println("DeleteListener.actionPerformed()");
		// These values are read before DeleteContacts runs, which checks them rather than the live
		// table.
		rowcount = m_parent.getRowCount();
		selectedIndex = m_parent.getSelectedIndexofTable();
		
		int m_selectedTabIndex = m_parent.getTabbedPane().getSelectedIndex();
		tabTitle= m_parent.getTabbedPane().getTitleAt(m_selectedTabIndex).trim();
		
		DeleteContacts();
		m_parent.enableButtons();
		NewContactsUI.getContactUI().m_deleteButton.requestFocus();
		
	}
	
	
	public void DeleteContacts(){
		
		int[] selected = m_parent.getSelectedIndicesofTable();
		
		System.out.println("DeleteListener.DeleteContacts()"+selected.length);
		// Checks go in order: empty table, then no selection, then a non-empty selection list;
		// only the last can lead to a delete.
		if (rowcount == 0){
			JOptionDialog.showMessageDialog(m_parent, getMessage(CTM_0035),
				(String) labels.get("AlertLable"), JOptionPane.OK_OPTION,iconAlert);
		}
		else if (selectedIndex == -1){
			JOptionDialog.showMessageDialog(m_parent, getMessage(CTM_0011),
				(String) labels.get("AlertLable"), JOptionPane.OK_OPTION,iconAlert);		
		}
		else if (selected.length != 0) {
			int iResult = JOptionDialog.showConfirmDialog(
				m_parent, getMessage(CTM_0027),
				getMessage(CTM_0026),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.INFORMATION_MESSAGE,iconInfo);
			// Zero is JOptionPane's YES_OPTION, so only a Yes answer deletes.
			if (iResult == 0) {
				// Both the "All" and "Sim" tabs target the SIM storage, and any other tab targets
				// the terminal storage ("ME"). The storage value is passed with its double quotes
				// included.
				if(tabTitle.equalsIgnoreCase("All")){
					ContactManager.getObj().clearM_Storage();
					ContactManager.getObj().setM_Storage("\"SM\"");
				}else if(tabTitle.equalsIgnoreCase("Sim")){
					ContactManager.getObj().clearM_Storage();
					ContactManager.getObj().setM_Storage("\"SM\"");
				}else{
					ContactManager.getObj().clearM_Storage();
					ContactManager.getObj().setM_Storage("\"ME\"");
				}
				ContactManager.getObj().deleteContact(selected);
				// Notifies the parent that its data changed, then refreshes buttons and layout.
				m_parent.fireDataStructureChanged();
				m_parent.enableButtons();
				m_parent.repaint();
				m_parent.revalidate();
			}
		}
	}
	/**
	 * To get the message for the given message code
	 * 
	 * @param strMsgCode
	 * @return
	 */
	private String getMessage(String strMsgCode) {
		// Looks up the text for a message code. If the lookup throws, the error is logged and only
		// CTM_0011 gets a built-in English fallback; other codes return an empty string.
		String strMsg = "";
		try {
			strMsg = MessageController.getMessage(strMsgCode);
		} catch (Exception ec) {
			try {
				LogController logController = LogController
						.getLogController();
				logController.addLogMsg("event", "error", ec.getMessage());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(
						ioe.getMessage());
			}
			if (strMsgCode.equals(CTM_0011)) {
				strMsg = "Please select a contact from the list to delete.";
			}
		}
		return strMsg;
	}
}
