/*
 * Handles the ok and cancel buttons of the address-book selection dialog. On ok it maps the
 * selected radio button to a target book type. It then exports the given contact list to that
 * book, or, when no export list was passed, imports contacts from the chosen file after comparing
 * the file's contact count with the store's free space. Outcomes reach the user through
 * MessageHandler keys. Static state is left for other screens: the "not available" flags on
 * AllList, SimList and UTList, NewContactsUI.importCheck, and m_success.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.model.ContactDataModel;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.FileHelper;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;
import com.weldazo.contacts.ui.screen.ChooseExportType;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.contacts.ui.screen.SelectAddressBook;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.ut.UTDetails;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class SelectAddressBookListener implements ActionListener
{
	 /**
	  * A non-null list puts the listener in export mode; null means import from
	  * m_strImportFileName.
	  */
	 List 					m_lstExportList;
	 SelectAddressBook		m_parentUI;
	 String					m_strTargetBookType;
	 String					m_strImportFileName;
	 NewContactsUI 			m_parent;
	 String					iconPath1	=	"";
	 ImageIcon				iconInfo	=	null;
	 String					iconPath2	=	"";
	 ImageIcon				iconError	=	null;
	 String					iconPath3	=	"";
	 ImageIcon				iconAlert	=	null;
	 HashMap				labels		=	null;
//	Message Keys to be used.
	 String CTM_0016	= "CTM_0016";		//Contacts exported successfully.
	 String CTM_0039	= "CTM_0039";
	 String CTM_0038	= "CTM_0038";		//File contact count greater than free space. Do you want to import without the extra contacts?
	 String CTM_0017	= "CTM_0017";		//Imported contacts successfully.
	 String CTM_0018	= "CTM_0018";		//Could not import contacts.
	 String CTM_0040	= "CTM_0040";		//No free space available for import contacts.
	 /**
	  * Static, so the result of the latest export can be read elsewhere. It is reset to false at
	  * the start of every action, including cancel.
	  */
	 public  static 		boolean m_success = false;
	
	 public SelectAddressBookListener(List lstExportList, SelectAddressBook parentUI, String strImportFileName, NewContactsUI parent)
	 { 
		  m_lstExportList = lstExportList;
		  m_parentUI      = parentUI;
		  m_strImportFileName = strImportFileName;
		  m_strTargetBookType = new String();
		  m_parent			  = parent;
		  iconPath1 		  = "com/weldazo/startup/resource/images/" + "Info.gif";
		  iconInfo  		  = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath1));
		  iconPath2 		  = "com/weldazo/startup/resource/images/" + "Error.gif";
		  iconError         = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		  labels = m_parent.getScreenLabels();
		  iconPath3 		  = "com/weldazo/startup/resource/images/" + "Alert.gif";
		  iconAlert			  = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
	 }

	 public void actionPerformed(ActionEvent ae)
	 {
		int nIndex=0;
		int freeSpaceOnStorage=0;
		int dispColumnWidth=0;
		int numContactsOnStorage=0;
	    boolean contactInFile=false;
		m_success = false;
		int nRet=0;
		int	 result=0;
		Map map=null;
		try {
			map = ScreenResourceManager.getScreenElements("ContactsUI");
		} catch (FileNotFoundException fe) {
			System.out.println("Exception"+fe);
		}
		int nSelectedIndex=NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
		String tabTitle = NewContactsUI.getContactUI().getTabbedPane().getTitleAt(nSelectedIndex);
		if(ae.getActionCommand().equals("ok"))
		{
			// The dialog is disposed first, and its radio buttons are still read below to pick the
			// target.
			m_parentUI.dispose();
			System.out.println("SelectAddressBookListener.actionPerformed()IMPort File Name" + m_strImportFileName);
			// The SIM button gives book type "SM" and the terminal button gives "ME"; the import
			// branches below match on these strings.
			if(m_parentUI.m_simJRadioButton.isSelected())
			{
				m_strTargetBookType = "SM";
				nIndex = 1;
			}
			else if(m_parentUI.m_utJRadioButton.isSelected())
			{
				m_strTargetBookType = "ME";
				nIndex = 2;
			}
			
			ContactManager conMgr = ContactManager.getObj();
			if(m_lstExportList != null) // Export Cases.
			{
				m_success = conMgr.exportContacts(m_lstExportList, m_strTargetBookType);
				if(m_success)
				{
					m_parent.refreshContacts();
					// Both per-store flags are set to true after an export. TableHandler sets a
					// flag back to false when its tab shows the not-available placeholder.
					SimList.isSIMNotAvailable=true;
					UTList.isUTNotAvailable=true;
					// The terminal list is reread only when flash memory is supported.
					if(UTDetails.getDetails().isFlashMemorySupported())
					{
						 ContactManager.getObj().readContactListFromUT();
					}
				    MessageHandler.displayMessage(CTM_0016);	    
				}
			}
			else //Import Cases
			{
				// Name of the placeholder entry; a store whose single entry carries this name
				// counts as empty.
				String strNotAvailable=(String)map.get("NotAvailable"); 
				if(m_strTargetBookType.equalsIgnoreCase("SM"))
				{
					if(ConstantClass.supportSIM)
					{
						// The model's storage string gets the quoted book type only when that
						// store is supported, but the capacity and count reads below run either
						// way.
						ContactDataModel.getObject().clearM_Storage();
		        		ContactDataModel.getObject().setM_Storage("\"SM\"");
					}
					freeSpaceOnStorage=SimList.getInstance().getMaxStorageIndex();	
			    	numContactsOnStorage=SimList.getInstance().getCount();
			    	// A lone placeholder counts as zero contacts. For example, capacity 250 with
			    	// only the placeholder gives 250 free slots rather than 249.
			    	if((numContactsOnStorage==1) && (SimList.getInstance().getContact("0").getName()).equalsIgnoreCase(strNotAvailable))
					{
						numContactsOnStorage=0;
					}
			    	AllList.isALLNotAvailable=true;
			    	SimList.isSIMNotAvailable=true;
				}
				else if(m_strTargetBookType.equalsIgnoreCase("ME"))
				{
					if(ConstantClass.supportUT)
					{
						ContactDataModel.getObject().clearM_Storage();
		        		ContactDataModel.getObject().setM_Storage("\"ME\"");
					}
					freeSpaceOnStorage=UTList.getInstance().getMaxStorageIndex();	
					numContactsOnStorage=UTList.getInstance().getCount();
					if((numContactsOnStorage==1) && (UTList.getInstance().getContact("0").getName()).equalsIgnoreCase(strNotAvailable))
					{
						numContactsOnStorage=0;
					}
					AllList.isALLNotAvailable=true;
					UTList.isUTNotAvailable=true;
				}
				// Free slots are capacity minus stored contacts, e.g. 250 - 240 = 10.
				dispColumnWidth = freeSpaceOnStorage-numContactsOnStorage;//Freespace available.
				FileHelper fileObj = new FileHelper(m_strImportFileName);
				try
				{
					// The file is parsed for the target type. A null result skips every branch
					// below, so contactInFile stays false and CTM_0018 follows unless importCheck
					// is already true.
					List lstImportList = fileObj.readFromFile(m_strTargetBookType);
					if(lstImportList!=null)// Import list is not null
					{
						// The checks run in order: empty file, fits in free space, no free space,
						// partial import after confirmation. With 10 free slots, a 5-contact file
						// imports at once and a 15-contact file asks CTM_0038; with 0 free slots,
						// CTM_0040 is shown.
						if(lstImportList.size() == 0)  // Importlist is empty.
						{
							contactInFile=false;
							// A false importCheck lets the generic failure message CTM_0018 appear
							// below.
							NewContactsUI.importCheck=false;
						}
						else if(dispColumnWidth>=lstImportList.size())
						{
							System.out.println("In first loop ....");
							// The current count and capacity go along with the list. A return of 0
							// means nothing was imported, and 1 triggers the success message
							// below.
							nRet = conMgr.updateContactListForImport(lstImportList, m_strTargetBookType,numContactsOnStorage,freeSpaceOnStorage);
							if(nRet == 0)
								contactInFile=false;
							else
								contactInFile=true;
						}
						else if(dispColumnWidth==0)
						{
							    MessageHandler.displayMessage(CTM_0040);
							    contactInFile=false;
							    // A true importCheck suppresses CTM_0018, because the user has
							    // already been told why.
							    NewContactsUI.importCheck=true;
						}
						else if(JOptionDialog.showConfirmDialog(m_parent,getMessage(CTM_0038),(String) labels.get("MessageLbl"), JOptionDialog.YES_NO_OPTION, JOptionDialog.INFORMATION_MESSAGE, iconAlert) == JOptionDialog.YES_OPTION)
						{
							nRet = conMgr.updateContactListForImport(lstImportList, m_strTargetBookType, numContactsOnStorage,freeSpaceOnStorage);
							if(nRet == 0)
								contactInFile=false;
							else
								contactInFile=true;
						}
							else
							{
							 // The user declined the partial import, so no failure message
							 // follows.
							 NewContactsUI.importCheck=true;
							}
					}
				}
				catch(IOException ioe)
				{
					// A read error leaves importCheck false, so CTM_0018 is shown.
					NewContactsUI.importCheck=false;
				}
				// When contactInFile is true but nRet is not 1, no success message is shown, but
				// the tab flags are still updated.
				if(contactInFile!=false)
				{
					if(nRet == 1)
					{
						if(UTDetails.getDetails().isFlashMemorySupported())
						{
							 ContactManager.getObj().readContactListFromUT();
						}
						MessageHandler.displayMessage(CTM_0017);
					}
					// The flags are chosen by the visible tab: the All tab always, or the SIM or
					// terminal tab only when it matches the target book.
					if(tabTitle.equalsIgnoreCase((String)map.get("AllTab")))
					{
						AllList.isALLNotAvailable=true;
					}
					else
					if(tabTitle.equalsIgnoreCase("SIM") && m_strTargetBookType.equalsIgnoreCase("SM"))
					{
						AllList.isALLNotAvailable=true;
						SimList.isSIMNotAvailable=true;
					}
					else
					if(tabTitle.equalsIgnoreCase((String)map.get("UtTab")) && m_strTargetBookType.equalsIgnoreCase("ME"))
					{
						AllList.isALLNotAvailable=true;
						UTList.isUTNotAvailable=true;
					}
				}
				else
				{
				   if(!NewContactsUI.importCheck)
				   {
				     MessageHandler.displayMessage(CTM_0018);
				   }
				}
			}
			// Runs after both export and import, but not on cancel.
			ChooseExportType.exit();		
		}
		else if(ae.getActionCommand().equals("cancel"))
		{
			m_parentUI.dispose();
		}
	 }
	 
	/**
	 * Looks up message text by key. On any exception it logs the error and falls back to built-in
	 * text, but only for CTM_0016, CTM_0017 and CTM_0018; other keys, including CTM_0038 used
	 * above, keep the initial value.
	 */
	private String getMessage(String msgId)
	{
		String			message		=	"";
		try
		{
			message = MessageController.getMessage(msgId);
		}
		catch (Exception ex)
		{
			try
			{
				LogController.getLogController().addLogMsg("event", "error", ex.getMessage());
			}
			catch (IOException e)
			{
				// If logging itself fails, the logging error text is shown to the user.
				MessageHandler.displayMessage(e.getMessage());
			}
			if(msgId.equals(CTM_0016))
				message = "Successfully exported contacts !";
			else if(msgId.equals(CTM_0017))
				message = "Succesfully imported contacts from file !";
			else if(msgId.equals(CTM_0018))
				message = "Could not import contacts : Incorrect file format";
		}
		return message;
	}
}
