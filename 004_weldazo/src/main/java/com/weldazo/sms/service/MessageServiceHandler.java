/*
 * Moves SMS messages between the user interface, the SMSManager and the shared singleton lists
 * (InboxList, OutboxList, DraftList). Address strings are split into a number and an optional
 * second part, checked for digits, wrapped in Message objects and passed to SMSManager, and the
 * results update the lists and the inbox view. The UT name captured at construction picks the
 * storage handling for one specific terminal name in the send, read and save paths.
 * sendMessage(Message) registers an SMS send command and its finally block unregisters it; both
 * readMessages variants set the SMSSequenceHandler busy flag around the UT read and clear it
 * again, including on exceptions. Most failures are logged through LogController or shown as
 * message codes rather than thrown.
 */
package com.weldazo.sms.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.NewMessageData;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.sms.ui.InmarsatSMSInbox;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;

/**
 * <p>
 * @description Implements the features of the Service handler for SMS
 *              Messages.
 * </p>
 */

public class MessageServiceHandler {

	/**
	 * Stays null when LogController.getLogController throws in the constructor; exportToFile
	 * checks for that before logging.
	 */
	private LogController m_logController;

	/**
	 * Read once, when the field is initialised, so a later change to the session's UT name is not
	 * seen by this instance.
	 */
	private String									m_strUtName					= com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

	String iconPath2 = "";

	ImageIcon iconError = null;
   
	private HashMap									m_hmScreenLabels;

	private String									m_strScreenFile				= "InmarsatSMS";
	
	public MessageServiceHandler() {

		try {
			// On IOException the message is shown and construction continues with m_logController
			// left null.
			m_logController = LogController.getLogController();
		    } 
		catch (IOException io) {MessageHandler.displayMessage(io.getMessage());}

		
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2)); 
		
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		
	}
	

	/*
	 * This method is used to send messages to UT. It does the following
	 * functionality. 1. Takes the String address and text and creates a
	 * Message Object for each recipient. 2. Sends each Message through
	 * SMSManager. 3. Collects the results in a Vector. 4. Returns
	 * Vector to the Framework.
	 */
	public Vector sendMessage(String address, String text){

		boolean m_blnError = false;
		String senderAddress = address; 
		Message message = null;
		Vector messages = new Vector();
		// Every message built here uses "SM" storage; unlike saveMessage, the UT name does not
		// switch it to "ME".
		String srcStorageType = "SM";

		/** To send to multiple Recepeints ********************************/
		if (address.indexOf(";") != -1 && address.indexOf(";") != 0){
			String[] recepeintAddr = StringUtilities.split(address, ";");
			for (int i = 0; i < recepeintAddr.length; i++) {
				// The first piece must be the numeric recipient; a second piece, when present,
				// fills the next Message field, otherwise that field is empty.
				String[] currAddr = StringUtilities.split(recepeintAddr[i], "()");
				// A bad recipient shows a code and is skipped, but the loop continues, so the
				// valid recipients in the same string are still sent.
				if(this.isNotNumeric(currAddr[0])){
					m_blnError = true;
					MessageHandler.displayMessage("SMS_0026");
				}else{
					if (currAddr.length < 2)
						message = new Message(0, "STO UNSENT",
								currAddr[0], "", "", srcStorageType, "outbox",text);
					else
						message = new Message(0, "STO UNSENT",
								currAddr[0], currAddr[1], "",
								srcStorageType, "outbox",text);

					// Each recipient is sent in its own call; a null result from
					// sendMessage(Message) is still added to the Vector.
					messages.add(sendMessage(message));
				}
			}
		}/** To send to Single Recepeint ********************************/
		else {
			// Addresses containing a parenthesis, or purely numeric ones, are parsed directly; any
			// other text is treated as a name and resolved by GetAddressHelper.
			if (address.indexOf("(") != -1 || address.indexOf(")") != -1 || !(isNotNumeric(address))){
					if ((address.indexOf("(") == 0 && address.indexOf("(") == 1)
							|| (address.indexOf(")") == 0 && address.indexOf(")") == 1)) {
						// do nothing
					} else {
						String[] arr = StringUtilities.split(address, "()");
						if (arr.length != 0) {
							if(this.isNotNumeric(arr[0])){
								m_blnError = true;
								MessageHandler.displayMessage("SMS_0026");
							}else{
								// The first piece becomes the number; with exactly two pieces the
								// second piece replaces address for the Message's next field.
								senderAddress = arr[0];
								if (arr.length == 2 && (arr[1] != null || arr[1] != ""))
									address = arr[1];
							}
						}
					}
			} else {
				GetAddressHelper helper = new GetAddressHelper();
				senderAddress					= helper.getSenderAddress(address);
				
				// An empty lookup result is an error; which code is shown depends on whether the
				// typed address contains a space.
				if ((senderAddress.equals("")) && (senderAddress.equals(""))) {
					m_blnError = true;
					if (address.indexOf(" ") != -1)
						MessageHandler.displayMessage("SMS_0026");
					else
						MessageHandler.displayMessage("SMS_0011");
				}
			}

			// Checks for a numeric address before sending.
			if (!m_blnError) {
				// For a plain numeric address, senderAddress and address are the same string, so
				// both Message fields get the number.
				if (!(isNotNumeric(senderAddress))) {
					messages.add(sendMessage(new Message(0, "STO UNSENT", senderAddress, address, "", srcStorageType, "outbox",text)));
				} else {
					MessageHandler.displayMessage("SMS_0026");
				}
			}
		}

		// Empty when validation fails, so callers cannot tell a rejected address from nothing
		// being sent.
		return messages;
	}

	/*
	 * This method is used to send messages to UT. It does the following
	 * functionality. 1. Takes the Object and Adds it to List. 2. Sends the List to
	 * SMSManager. 3. Gets back the List from the SMSManager. 4. Returns
	 * Message to the Framework.
	 */
	public Message sendMessage(Message inmarsatMessage) {
	
		// Ends up holding the last Message in the manager's returned list, or null when the UT is
		// not registered, the manager returns null or the list is empty.
		Message messages = null;

		List list = new ArrayList();
		List unsentMessageList = new ArrayList();

		list.add(inmarsatMessage);

		try{
				// Paired with the unregister call in the finally block, so the command is removed
				// even when sending throws.
				CommandRegistry.getCommandRegistry().registerSMSSendCommand();
				// Nothing is sent when GPSManager reports no registration; the method then returns
				// null without refreshing the UI.
				if(GPSManager.getManager().getRegistrationStatus()){
					List returnList = SMSManager.getObj().sendMessage(list);
				if (returnList != null) {
						for (int i = 0; i < returnList.size(); i++) {

							messages = (Message) returnList.get(i); 								
							// Messages still in draft that are also in DraftList are collected for
							// deletion from the UT and from the local lists.
							if (messages.inDraft()) {
								
								boolean isPresent = DraftList.getInstance().isPresent(messages);
								if (isPresent) {
									if (m_strUtName
											.equalsIgnoreCase("Thrane & Thrane")) {
										/*
										 * Thrane & Thrane terminals keep the
										 * message to be deleted in ME storage.
										 */
										messages.setStorageType("ME");
									}
									// The deletion list holds this same object, so the outbox
									// change made below is what deleteMessages sees when it checks
									// the message's folder.
									unsentMessageList.add(messages);
									if (!m_strUtName
											.equalsIgnoreCase("Thrane & Thrane")) {

										messages.changeToOutbox();

									}
								}
							}
						}
						// Called even when no drafts were collected, so deleteMessages always runs
						// after a non-null send result.
						deleteMessages(unsentMessageList);
						// For other UT names the whole returned list is saved back through
						// saveUnsentMessages.
						if (!m_strUtName.equalsIgnoreCase("Thrane & Thrane"))
							this.saveUnsentMessages(returnList);
						
						InmarsatSMS.refreshList();
						
	
				} else {
					messages = null;
				}
			}
		}catch(Exception e){
			try {
				LogController.getLogController().addLogMsg("event", "error", e.getMessage());
			} catch (IOException e1) {
				MessageHandler.displayMessage(e1.getMessage());
			}
		}
		finally
		{
			CommandRegistry.getCommandRegistry().unregisterSMSSendCommand();
		}

		return messages;
	}

	/*
	 * This method is used to read messages from UT and adds the read messages
	 * into the Messagelist.
	 */
	public synchronized void readMessages() {

		SMSSequenceHandler sequenceHandler = SMSSequenceHandler.getSequenceHandler();
		
		List list = null;

		// Works on the pending entries in the NewMessageDataList singleton; with none, it only
		// prints a line.
		if (NewMessageDataList.getInstance().getList().size() != 0) {
			try {

				// When no UT is connected nothing happens and the busy flag is not touched.
				if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {

					// Set before the read and cleared after the loop or in the catch block, so a
					// failing read never leaves the handler marked busy.
					sequenceHandler.setBusy(true);
					System.out
							.println(">>>>>> in process >>>> readMessages >>>"
									+ sequenceHandler.isBusy());
						list = SMSManager.getObj().readMessagesList(NewMessageDataList.getInstance().getList());
		
						if (list == null) {
		
							// A null read result discards every pending entry; after a non-null
							// result this method leaves the pending list as it is.
							NewMessageDataList.getInstance().getList().clear();
		
						} else {
		
							for (int i = 0; i < list.size(); i++) {

										Message message = (Message) list.get(i);
		                              // For the specific UT name, messages are re-read from the UT
		                              // and the inbox copy found by reference is marked "REC
		                              // UNREAD" instead of being added here.
		                              if(m_strUtName.equalsIgnoreCase("Thrane & Thrane")){
		                              SMSManager.getObj().readMessagesAgainFromUT();
                                       if(InmarsatSMSInbox.getJList() != null)
                                    	   InboxList.getInstance().getMessage(message.getReference()).setStatus("REC UNREAD");
		                              }
		                              else{
											// addMessageToList inserts new entries at row 0 of the
											// view's model, so selecting index 0 selects the
											// newest message.
											addMessageToList((Message) list.get(i));
											if(InmarsatSMSInbox.getJList() != null)
												InmarsatSMSInbox.getJList().setSelectedIndex(0);
		                              }
										}

							}
							sequenceHandler.setBusy(false);
							System.out.println(">>>>>> in process >>>> readMessages >>>" + sequenceHandler.isBusy());
						}

			} catch (Exception e) {
				sequenceHandler.setBusy(false);
				e.printStackTrace();
				try {
					LogController.getLogController().addLogMsg("event", "error", e.getMessage());
				} catch (IOException e1) {
					MessageHandler.displayMessage(e1.getMessage());
				}

			}

		}
		else{
			System.out.println("NewMessageDataList.getInstance().getList().size() = 0");
		}
	}

	/*
	 * This method is used to read messages at regular interval from UT and adds
	 * the read messages into the list.
	 */
	public synchronized void readMessages(ArrayList<NewMessageData> arl) {

		SMSSequenceHandler sequenceHandler = SMSSequenceHandler.getSequenceHandler();

		List list = null;
		
		// Same flow as readMessages(), but on the list passed in; a null read result clears that
		// list rather than the singleton.
		if (arl.size() != 0) {
			try {
		
				if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
		
					sequenceHandler.setBusy(true);
					System.out
							.println(">>>>>> in process >>>> readMessages >>>"
									+ sequenceHandler.isBusy());
					list = SMSManager.getObj().readMessagesList(arl);
		
					if (list == null) {
						arl.clear();
					} else {
		
						for (int i = 0; i < list.size(); i++) {
									
	                                 Message message = (Message) list.get(i);
	                                 if(m_strUtName.equalsIgnoreCase("Thrane & Thrane")){
	                                 SMSManager.getObj().readMessagesAgainFromUT();
	                                 if(InmarsatSMSInbox.getJList() != null)
                                        InboxList.getInstance().getMessage(message.getReference()).setStatus("REC UNREAD");
	                                 }
	                                 else{
									addMessageToList((Message) list.get(i));
									if(InmarsatSMSInbox.getJList() != null)
										InmarsatSMSInbox.getJList().setSelectedIndex(0);
	                                 }
	
								}
		
					}
					sequenceHandler.setBusy(false);
					System.out.println(">>>>>> in process >>>> readMessages >>>" + sequenceHandler.isBusy());
				}
		
			} catch (Exception e) {
				sequenceHandler.setBusy(false);
				e.printStackTrace();
				try {
					LogController.getLogController().addLogMsg("event", "error", e.getMessage());
				} catch (IOException e1) {
					MessageHandler.displayMessage(e1.getMessage());
				}
		
			}
		
		}
		else{
			System.out.println("NewMessageDataList.getInstance().getList().size() = 0");
		}
	}

	public void addMessageToList(Message message) {
		// The status is set before the duplicate check, so a message that is then skipped still
		// has its status changed.
		message.setStatus("1");
		List list = InboxList.getInstance().getList();
		boolean isPresent = false;
		// A message is only added if no inbox message has the same storage index
		for (int i = 0; i < list.size(); i++) {
			System.err.println(" i = " + i	+ " Index : "+((Message) list.get(i)).getStorageIndex());
			// Duplicates are detected by storage index alone; for example, a message with index 5
			// is dropped if any inbox message already has index 5, whatever its storage type.
			if (((Message) list.get(i)).getStorageIndex() == message.getStorageIndex()) {
				isPresent = true;
				break;
			}
		}
		if (isPresent == false) {
			// Appended at the end of InboxList but inserted at row 0 of the view's model, so the
			// view shows newest first while the list keeps arrival order.
			InboxList.getInstance().getList().add(message);
			if(InmarsatSMSInbox.getJList() != null)
				((DefaultListModel)InmarsatSMSInbox.getJList().getModel()).add(0, message);
		}
	}

	public List deleteMessages(List list) {

		List adminList = null;
		try{
		System.out.println("MessageServiceHandler.deleteMessages()");
		// With no UT connected, the input list is returned unchanged and no local list is touched.
		if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
			System.out.println("MessageServiceHandler.deleteMessages()");
			adminList = SMSManager.getObj().deleteMessages(list);

			// A null result from the manager makes the method return null.
			if (adminList == null) {
				list = null;
			} else {
				// Each message is removed from the list matching its current folder; a message in
				// none of the three folders is left alone.
				for (int i = 0; i < list.size(); i++) {
					Message message = (Message) list.get(i);
					if (message.inInbox()) {
						InboxList.getInstance().delete(message);
					}
					else if (message.inOutbox()) {
						OutboxList.getInstance().delete(message);
					}
					else if (message.inDraft()) {
						DraftList.getInstance().delete(message);
					}
					
				}
			}
		}
		}
		catch (Exception e) {
			try {
				LogController.getLogController().addLogMsg("event", "error", e.getMessage());
			} catch (IOException e1) {
				MessageHandler.displayMessage(e1.getMessage());
			}
		}
		return list;
	}

	/*
	 * This method is used to save messages to UT. It does the following
	 * functionality. 1. Takes the String address and text and creates a
	 * Message Object and Adds it to Vector. 2. Sends the Vector to
	 * SMSManager. 3. Clears the Vector if saving failed. 4. Returns
	 * Vector to the Framework.
	 */
	public Vector saveMessage(String address, String text, String folder) {
		String srcStorageType = "SM";

		Message message = null;
		boolean isError = false;
		String senderAddress = address;
		Vector messages = new Vector();
		// Only saving switches to "ME" storage for the specific UT name; sending always uses "SM".
		if (m_strUtName.equalsIgnoreCase("Thrane & Thrane")) {
			srcStorageType = "ME";
		}
		/* To Save to Multiple Recepeints ************/
		if (address.indexOf(";") != -1 && address.indexOf(";") != 0){
			String[] recepeintAddr = StringUtilities.split(address, ";");
			for (int i = 0; i < recepeintAddr.length; i++) {
				String[] currAddr = StringUtilities.split(recepeintAddr[i], "()");
				if(this.isNotNumeric(currAddr[0])){
					isError = true;
					MessageHandler.displayMessage("SMS_0027");
				}else{
					// With no second piece the number fills both fields, whereas sendMessage
					// leaves the second field empty.
					if (currAddr.length < 2)
						message = new Message(0, "STO UNSENT", currAddr[0],
								currAddr[0], "", srcStorageType, folder,text);
					else
						message = new Message(0, "STO UNSENT", currAddr[0],
								currAddr[1], "", srcStorageType, folder,text);

					// Messages are only collected here; they are all saved in one call at the end.
					messages.add(message);
				}
			}
		}/* To Save to Single Recepeint ************/
		else {
			System.out.println("MessageServiceHandler.saveMessage():::::SINGLE ADDRESS");
			if (address.indexOf("(") != -1 || address.indexOf(")") != -1 || !(isNotNumeric(address))){
				if ((address.indexOf("(") == 0 && address.indexOf("(") == 1) || (address.indexOf(")") == 0 && address.indexOf(")") == 1)) {
					// do nothing
				} else {
					String[] arr = StringUtilities.split(address, "()");
					// Needs at least two pieces, unlike sendMessage, which also accepts a single
					// piece.
					if (arr.length > 1) {
						if(this.isNotNumeric(arr[0])){
							isError = true;
							MessageHandler.displayMessage("SMS_0027");
						}else{
							senderAddress = arr[0];
							if (arr[1] != null || arr[1] != "")
								address = arr[1];
						}
					}
				}
			}else {
				// Digit strings broken by spaces, such as "123 456", are rejected with their own
				// code before any name lookup.
				if(this.isNumberAndContainSpaces(address)){
					isError = true;
					MessageHandler.displayMessage("SMS_0028");
				}else{
				GetAddressHelper helper = new GetAddressHelper();
				senderAddress = helper.getSenderAddress(address);
				// A failed lookup is an error unless the address is "Nonumber", compared
				// case-insensitively.
				if ((senderAddress.equals("")) && (!address.equalsIgnoreCase("Nonumber")) && (senderAddress.equals(""))) {
					isError = true;
				    MessageHandler.displayMessage("SMS_0027");
				}
				}
			}

			// Checks for a numeric address before saving.
			if (!isError) {
				// Splits senderAddress again, so a value of the form number(second part) is
				// separated; a value that starts with a parenthesis is kept whole.
				if (senderAddress.indexOf("(") == 0 || senderAddress.indexOf(")") == 0) {
					// do nothing
				} else {
					String[] arr = StringUtilities.split(senderAddress, "()");
					if (arr.length > 1) {
						senderAddress = arr[0];
						if (arr[1] != null || arr[1] != "")
							address = arr[1];
					}
				}
				// "Nonumber" lets the message be saved even when senderAddress is not numeric.
				if (!(isNotNumeric(senderAddress)) || address.equalsIgnoreCase("Nonumber")) {
					message = new Message(0, "STO UNSENT", senderAddress, address, "", srcStorageType, folder, text);
					System.out.println("MessageServiceHandler.saveMessage():::::::Not Numeric saved Message::"+message.getStorageIndex());
					messages.add(message);
				} else {
					MessageHandler.displayMessage("SMS_0027");
				}
			}

		}
		// When the single save fails the Vector is emptied; saveUnsentMessages returns true when
		// no UT is connected, so the built messages are then still returned.
		if (messages.size() != 0 && !saveUnsentMessages(messages)) {
			messages.clear();
		}
		
		return messages;
	}
	
	private boolean isNumberAndContainSpaces(String inputAddress)
	{
		String tempString = new String(inputAddress);
		boolean m_isSpacePresent = false;
		int counter = 0;
		
		/** Remove + if present */
		if (tempString.startsWith("+")) {
			// Only one leading plus sign is removed before the checks.
			tempString = tempString.substring(1, tempString.length());
		}
		for(int i=0;i<tempString.length();i++)
		{
			// Spaces are looked for before whitespace is stripped, since the stripping removes
			// them.
			if(tempString.charAt(i) == ' ')
			 {
				m_isSpacePresent = true;
				break;
			 }
		}
		String secondStep = StringUtilities.oldReplace(tempString, "\r","");
		String thirdStep = StringUtilities.oldReplace(secondStep, "\n","");
		String fourthStep = StringUtilities.oldReplace(thirdStep, "\t","");
		// Carriage returns, line feeds, tabs and spaces are removed, then the remaining digits are
		// counted.
		String fifthStep = StringUtilities.oldReplace(fourthStep," ","");
		for (int i = 0; i < fifthStep.length(); i++) {
			if (Character.isDigit(fifthStep.charAt(i))) {
				counter++;
			}
		}
		/** Check if the string is numeric and contained a space */
		return (counter == fifthStep.length()) ? (m_isSpacePresent ? true : false) : false;
	}

	/**
	 * Results: "+123" is numeric, "+" alone and "1+2" are not, and "12a" or "1 2" are not; an
	 * empty string yields a count of 0 equal to its length, so it counts as numeric.
	 * Character.isDigit also accepts non-ASCII digits.
	 */
	private boolean isNotNumeric(String inputAddress) {
		boolean m_isNotNumeric = false;
		// Remove + and check if it's only + sign
		String tempString = new String(inputAddress);
		boolean m_isPlusOnly = false;
		int counter = 0;
		/** Remove + if present */
		if (tempString.startsWith("+")) {
			tempString = tempString.substring(1, tempString.length());
			if (tempString.equalsIgnoreCase("")) {
				m_isPlusOnly = true;
			}
		}

		if (!m_isPlusOnly && !tempString.contains("+")) {
			for (int i = 0; i < tempString.length(); i++) {
				if (Character.isDigit(tempString.charAt(i))) {
					counter++;
				}
			}
			m_isNotNumeric = (counter != tempString.length()) ? true : false;
		} else {
			m_isNotNumeric = true;
		}

		return m_isNotNumeric;

		}

		
	/**
	 * Only drafts in the returned list are placed in DraftList, at the position from
	 * getEmptyIndex, and each one refreshes the text tab of its contact; returned messages in
	 * other folders are not added here.
	 */
	public boolean saveUnsentMessages(List list) {

		List adminList = null;

		// Returns false when the manager returns null or on an exception. When no UT is connected,
		// it returns true.
		boolean isSaved = true;
		
		try{

		if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
			adminList = SMSManager.getObj().saveUnsentMessages(list);
			if (adminList == null) {
				isSaved = false;
				
			} else {
				for (int i = 0; i < adminList.size(); i++) {
					System.out.println("MessageServiceHandler.saveUnsentMessages()"+adminList.size());
					Message message = (Message) adminList.get(i);
					int index = 0; 
					index = message.getStorageIndex();
					int msgIndex = index - 1;
					int temp = 0;
					if (message.inDraft()) {
						int size = 0;

						index = getEmptyIndex(
								DraftList.getInstance().getList(), message);
						size = DraftList.getInstance().getList().size();
						if (temp == 0) {								
							DraftList.getInstance().getList().add(index,message);
							/*
							 * Refresh the text tab for the message's contact
							 */
							String searchedContacts = serchInContacts(message
									.getAddress());
							Contact contact = new Contact(searchedContacts,
									message.getAddress());
							ContactManager.getObj().refreshTextTab(contact);
						}
					}
				}
			}
		}
		}
		catch (Exception e) {
			isSaved = false;
			try {
				LogController.getLogController().addLogMsg("event", "error", e.getMessage());
			} catch (IOException e1) {
				MessageHandler.displayMessage(e1.getMessage());
			}
		}
		return isSaved;
	}

	public boolean exportToFile(List messages, String filePath) {

		// Stays true unless writeToFile throws an IOException; the error is then logged if a
		// controller is available and a code is shown.
		boolean isExported = true;

		SMSFileHelper fileHelper = new SMSFileHelper(filePath);

		try {
			fileHelper.writeToFile(messages);
		} catch (IOException io) {
			isExported = false;
			io.printStackTrace();				
 			if (m_logController != null)
 				m_logController.addLogMsg("event", "error", io.getMessage()); 
			MessageHandler.displayMessage("SMS_0035");
			System.out.println("MessageServiceHandler.exportToFile()");
		}
		return isExported;
	}

	public void exportUnsentMessagesToFile(List messages, String filePath) {
		SMSFileHelper fileHelper = new SMSFileHelper(filePath);
		// Any exception is swallowed after a console print, and the caller gets no success flag.
		try{
		fileHelper.writeToFile(messages);
		}
		catch (Exception e) 
		{
			System.out.println("MessageServiceHandler.exportUnsentMessagesToFile()");
		}
	}

	public List importMsgsFromFile(String filePath) {
		List messages = null;
		MessageList list;
		SMSFileHelper fileHelper = new SMSFileHelper(filePath);
		try {
			messages = fileHelper.readFromFile();
			// The folder of the first message decides the target list for the whole file; anything
			// that is neither draft nor outbox goes to the inbox.
			if (messages.size() != 0) {
				Message message = (Message) messages.get(0);
				
				if (message.inDraft()) {
					list = DraftList.getInstance();
				} else if (message.inOutbox()) {
					list = OutboxList.getInstance();
				} else {
					list = InboxList.getInstance();
				}
				list.add(messages);
			}
			else
				System.out.println("MessageServiceHandler.importMsgsFromFile()");
			
		}
  		catch (Exception e) 
		{
			try {
				LogController.getLogController().addLogMsg("event", "error", e.getMessage());
			} catch (IOException e1) {
				MessageHandler.displayMessage(e1.getMessage());
			}
		}
		// Returns the messages read from the file even if adding them to a list failed afterwards.
		return messages;
	}

	/**
	 * Returns the position of the first draft whose storage index is smaller than the new one, or
	 * the list size; for indices [9, 7, 3] and a new 5 the loop stops at j = 2, giving [9, 7, 5,
	 * 3] after insertion. An empty list gives 0.
	 */
	public int getEmptyIndex(List draftList, Message newMessage) {

		int size = 0;

		List contactList = new ArrayList();

		// The scan runs over a copy, so this method does not change the draft list.
		contactList.addAll(draftList);

		size = contactList.size();		
		
		for (int j = 0; j < contactList.size(); j++) {
			
			Message message = (Message) contactList.get(j);
		
			if (newMessage.getStorageIndex() > message.getStorageIndex()) {
				size = contactList.indexOf(message);
				break;
				}
			else {
					size = contactList.size();
				}
			}
		
	    return size;
	}
	
	/**
	 * Returns the name of the first contact whose number matches case-insensitively, otherwise the
	 * number; with an empty contact list it returns an empty string.
	 */
	private String serchInContacts(String number){
		String searchResult = "";
		List contacts = ContactManager.getObj().getAllContactList();
		for (Iterator iter = contacts.iterator(); iter.hasNext();) {
			Contact element = (Contact) iter.next();
			if(element.getNumber().equalsIgnoreCase(number)){
				searchResult = element.getName();
				break;
			}
			else
				searchResult = number;
		}
		return searchResult;
		
	}

}
