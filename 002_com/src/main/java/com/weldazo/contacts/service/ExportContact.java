/*
 * Gathers the contacts selected in the contacts screen's current tab and passes them to an
 * export-type dialog. It also copies a chosen list into the SIM ("SM") book or the other book
 * through the contact manager. exportContacts splits the contacts into those that need a new slot
 * and those already in the target book. It then selects the target storage with setStorage and
 * writes each contact with sendData. sendData stores the response of the last successful write in
 * responseList, and exportContacts checks that field before marking contacts as moved and updating
 * the contact lists. Contacts already in the target book are only reported in an information
 * dialog.
 */
package com.weldazo.contacts.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.ui.screen.ChooseExportType;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.startup.model.LaunchPadModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ExportContact {
	JFrame parentFrame=null;
	NewContactsUI m_parent;
	
	/**
	 * Screen labels for the ContactsUI screen; the duplicate dialog takes its title from the
	 * "MessageLbl" entry.
	 */
	HashMap labels=null;
	private String m_strScreenFile="ContactsUI";
	String iconPath1 = "";
	ImageIcon iconInfo = null;
	
	String iconPath3 = "";
	ImageIcon iconAlert = null;
	/**
	 * Response of the most recent successful write in sendData; nothing here clears it, so it
	 * keeps its value from one exportContacts call to the next.
	 */
	List responseList;
	public ExportContact()
	{
		labels=ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		iconPath1="com/weldazo/startup/resource/images/Info.gif";
		iconInfo = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath1));
		iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
		iconAlert = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
	
	}
	public void exportContact()
	{
		m_parent=NewContactsUI.getContactUI();
		parentFrame=FrameBean.getFrame();
		// Row indices of the selected table rows; each one is used as a position in the list
		// chosen below.
		int[] selected = m_parent.getSelectedIndicesofTable();
		System.out.println("DeleteListener.DeleteContacts()" + selected.length);
		//identify selected tab
		int m_selectedTabIndex=m_parent.getTabbedPane().getSelectedIndex();
		String tabtitle=m_parent.getTabbedPane().getTitleAt(m_selectedTabIndex).trim();
		List<Contact> lstSelectedContacts=new ArrayList<Contact>();
		List lstContacts=new ArrayList();
		// The tab title picks the source list; a title other than all, sim or terminal leaves the
		// selection empty, and the dialog still opens.
		if(tabtitle.equalsIgnoreCase("all")){
			lstContacts=ContactManager.getObj().getAllContactList();
			// When a search has run, its results replace the full list, because the table rows
			// then index into the search results.
			if(GoListener.srchList!=null)
			lstContacts=GoListener.srchList;
			for(int i=0;i<selected.length;i++){
			lstSelectedContacts.add((Contact)lstContacts.get(selected[i]));
			}
		}
		else if(tabtitle.equalsIgnoreCase("sim")){
		lstContacts=ContactManager.getObj().getSimContactList();
		if(GoListener.srchList!=null)
		lstContacts=GoListener.srchList;
		for(int i=0;i<selected.length;i++){
		lstSelectedContacts.add((Contact)lstContacts.get(selected[i]));
		}
		}
		else if(tabtitle.equalsIgnoreCase("terminal")){
			lstContacts=ContactManager.getObj().getTerminalContactList();
			if(GoListener.srchList!=null)
			lstContacts=GoListener.srchList;
			for(int i=0;i<selected.length;i++){
			lstSelectedContacts.add((Contact)lstContacts.get(selected[i]));
			}
		}
		
	
		ChooseExportType chooseDialog=new ChooseExportType(lstSelectedContacts,m_parent,parentFrame);
		chooseDialog.start();
	}
	
	public boolean exportContacts(List lstSelected, String strTargetBookType)
	{
		List lstParamList = new ArrayList();
		List<Contact> maintainList=new ArrayList<Contact>();
		List<Contact> duplicateList=new ArrayList<Contact>();
		String CTM_0033="CTM_0033";
		
		boolean bRet=true;
		try{
		// First free SIM and UT slots; only the one matching the target book is used, and it is
		// advanced for each contact. For example, with SIM slots 1 and 2 taken and 3 to 5 free,
		// three new SIM contacts get indices 3, 4 and 5.
		int utFreeloc = UTList.getInstance().getFreeLocation();
		int smFreeloc = SimList.getInstance().getFreeLocation();
		
		for(int i=0;i<lstSelected.size();i++){
			Contact c = (Contact)lstSelected.get(i);
			
				// A target of "SM" in any case means the SIM, and any other value means the UT
				// book; a contact already in the target goes to duplicateList and keeps its index.
				if (strTargetBookType.equalsIgnoreCase("SM")) {
					if (!c.inSim()) {
						c.setIndex(String.valueOf(smFreeloc));
						smFreeloc=SimList.getInstance().getNextFreeLocation(smFreeloc);
						maintainList.add(c);
					} else {
						duplicateList.add(c);
					}
				} else {
					if (!c.inUT()) {
						c.setIndex(String.valueOf(utFreeloc));
						utFreeloc=UTList.getInstance().getNextFreeLocation(utFreeloc);
						maintainList.add(c);
					} else {
						duplicateList.add(c);
					}
				}

			
		}
		
		
		if(maintainList.size()!=0){
		lstParamList.add(maintainList);
		lstParamList.add(strTargetBookType);
		
	
		// When not connected, nothing is written and the method still returns true.
		if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		{
			
			List m_lstExportList = (List) lstParamList.get(0);
			String m_strTargetBookType = (String) lstParamList.get(1);

			StringBuffer sb = new StringBuffer("");
			// If the storage cannot be selected, no write is sent.
			if (setStorage(m_strTargetBookType)) {
				for (int i = 0; i < m_lstExportList.size(); i++) {
					Contact contact = (Contact) m_lstExportList.get(i);
					// identify to which book to export sim or else 
					
					if (!contact.getBookType().equals(m_strTargetBookType)) {
						// Each command's parameters start with the contact's index and sendData
						// appends the rest; for example, index 5, phone 123, type 7 and name Bob
						// give 5,"123",7,"Bob".
						sb.append(contact.getIndex()).append(",");
						if (!sendData(contact, sb)) {
							// On a failed write, the contacts from this one onward are dropped
							// from maintainList, which is the same list being looped over, so only
							// the contacts written before it are marked below.
							maintainList.subList(i, maintainList.size()).clear();
							break;
						}
					} else {
						if (!(contact.getIndex()).equals("")) {
							sb.append(contact.getIndex()).append(",");
							if (!sendData(contact, sb)) {
								maintainList.subList(i, maintainList.size()).clear();
								break;
							}
						}
					}
					// Cleared so that the next contact's parameters start empty.
					sb.delete(0, sb.length());
					

				}
			}
		
			// Any successful write in this call or an earlier one sets responseList; when it is
			// null, the export is reported as failed and no contact list is updated.
			if(responseList!=null){
				for (int i = 0; i < maintainList.size(); i++) {
					Contact c =  (Contact)maintainList.get(i);
					
				if (strTargetBookType.equalsIgnoreCase("SM")) {
					c.setToSim();
				}
				else
					c.setToUT();
				
				
				}
				// The contacts are first flagged as SIM or UT members, and then the manager
				// updates its lists for the target book.
				ContactManager.getObj().updateContactList(maintainList, strTargetBookType);
			}
			else{
				bRet=false;
				System.out.println("ExportContact.exportContacts():::::ERROR");
			}
		}
	}	

		// Names of contacts already in the target are joined with spaces and placed before the
		// CTM_0033 message; if the message lookup throws, the exception text is shown instead.
		if(duplicateList.size()!=0){
			String dupNames="";
			String dupMsg="";
			int j=0;
			for(j=0;j<duplicateList.size();j++){
				Contact con=(Contact)duplicateList.get(j);
				dupNames+=con.getName()+" ";
			}
			try{
				dupMsg=MessageController.getMessage(CTM_0033);
				dupMsg=dupNames+dupMsg;
			}catch(Exception ec)
			{
				dupMsg=ec.getMessage();
			}
			JOptionDialog.showMessageDialog(null, dupMsg,
					(String) labels.get("MessageLbl"), JOptionPane.INFORMATION_MESSAGE, iconInfo);
			
		
			return bRet;
		}
		}
		catch (Exception e)
		{
			// Any exception from the device calls or list handling makes the whole export return
			// false, and no duplicate dialog is shown.
			bRet=false;
			System.out.println("ExportContact.exportContacts()::::::Error");
		}
		return bRet;
	}
	/**
	 * Selects the phone book storage for the writes that follow: the name is wrapped in double
	 * quotes and sent with the "cpbs_set" action. The previous response and storage are cleared
	 * first so that an old response cannot count as success, and a null response list means
	 * failure.
	 */
	private boolean setStorage(String strStorage) throws UTStateErrorException,UTStateFatalException, TimeOutException, ConnectionException {
		boolean bRet = true;
		
		StringBuffer sb = new StringBuffer("");
		sb.append("\"").append(strStorage).append("\"");
	
			ContactManager.getObj().clearCPBSRespList();
			ContactManager.getObj().clearM_Storage();
			ContactManager.getObj().setM_Storage(sb.toString());
			ContactManager.getObj().performContactActions("cpbs_set");
			if (ContactManager.getObj().getCPBSRespList() == null) {
				bRet = false;
			}
		
		return bRet;
	}
	
	/**
	 * Completes the parameter buffer with the quoted primary phone, the address type and the
	 * quoted name, runs "cpbw_set", and treats a null response list as failure. The caller's
	 * buffer is changed in place and must already hold the index followed by a comma.
	 */
	private boolean sendData(Contact newContact, StringBuffer sb)
	throws UTStateErrorException,UTStateFatalException, TimeOutException, ConnectionException  {
		boolean bRet = true;
		
		sb.append("\"").append(newContact.getPhone1()).append("\"").append(",");

		sb.append(newContact.getAddrType()).append(",");
		sb.append("\"").append(newContact.getName()).append("\"");

			ContactManager.getObj().clearCPBWRespList();
			ContactManager.getObj().clearCPBWParams();
			ContactManager.getObj().setCPBWParams(sb.toString());
			ContactManager.getObj().performContactActions("cpbw_set");
			if (ContactManager.getObj().getCPBWRespList() == null) {
				bRet = false;
			} else {
				responseList = ContactManager.getObj().getCPBWRespList();
				
			}
		
		return bRet;
	}
}
