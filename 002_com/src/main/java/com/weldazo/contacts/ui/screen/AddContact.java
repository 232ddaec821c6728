package com.weldazo.contacts.ui.screen;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.GoListener;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

/**
 * This class displays the ui for add/edit contacts.
 */
public class AddContact extends JDialog
{

	/**
	 * main j panel
	 */
	private JPanel m_mainJPanel = new JPanel();

	/**
	 * add button
	 */
	public static JButton m_addJButton;
	
	/**
	 * name label
	 */
	private JLabel m_Name;

	/**
	 * m_Storage lbl
	 */
	private JLabel m_Storagelbl;
	
	/**
	 * cancel button
	 */
	private JButton m_cancelJButton;
	
	/**
	 * textfiled for name
	 */
	public static JTextField m_name = null;
	
	/**
	 * textfiled for number
	 */
	public static JTextField m_number = null;
	
	/**
	 * label for number
	 */
	private JLabel m_Number;

	/**
	 * hashmap for label
	 */
	private Map m_hmScreenLabels;
	
	/**
	 * storage type
	 */
	public static String m_storage="All";

	/**
	 * combobox for storing m_storage type values
	 */
	public JComboBox M_Storage;
	
	/**
	 * object of Contact class
	 */
	Contact newcontact = null;
	
	/**
	 * path of the icon used for alerts
	 */
	String iconPath2 = "";

	/* storage entry selected initially, based on whether SIM and UT are supported */
	int selIndex;
	
	/** Contains all contacts, used for the duplicate check **/
	List allContactList = null;
	
	/**
	 * icon used for alerts
	 */
	ImageIcon iconError = null;

	/**
	 * This number pre-fills the number field. It may be null when the dialog opens empty.
	 */
	String m_PhoneNumber;
	/*
	 * empty constructor, builds no layout
	 */
	public AddContact()
	{
		;
	}
	/*
	 * constructor for AddContact screen, sets the screen layout with the given number
	 */
	public AddContact(String num)
	{
		m_PhoneNumber = num;
		System.out.println("AddContact.AddContact()"+m_storage);

		// selIndex must match the order of the items added below. Only when both SIM and terminal
		// are supported are there three items, ALL=0, SIM=1, TERMINAL=2. Otherwise the single
		// supported entry sits at 0.
		if (ConstantClass.supportSIM && ConstantClass.supportUT)
		{
			if (m_storage.equalsIgnoreCase("All"))
			{
				selIndex = 0;
			}
			else if (m_storage.equalsIgnoreCase("SIM"))
			{
				selIndex = 1;
			}
			else
			{
				selIndex = 2;
			}
		}
		else
		{
			selIndex = 0;
			if (ConstantClass.supportSIM)
			{
				m_storage = "SIM";
			}
			else if (ConstantClass.supportUT)
			{
				m_storage = "TERMINAL";
			}
		}


		/* getting screen labels */
		try
		{
			m_hmScreenLabels = ScreenResourceManager
					.getScreenElements("ContactsDetails");
			iconPath2 = "com/weldazo/startup/resource/images/Alert.gif";
			iconError = new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL(iconPath2));
		}
		catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
		}

		TitledBorder titled = BorderFactory.createTitledBorder("");
		m_mainJPanel.setBorder(titled);
		m_mainJPanel.setBackground(Color.white);

		m_mainJPanel.setLayout(null);

		// The label texts come from the map loaded above, keyed by these names.
		m_Name = new JLabel((String) m_hmScreenLabels.get("NameLabel"));
		m_Name.setBounds(30, 15, 150, 30);
		m_mainJPanel.add(m_Name);

		m_Number = new JLabel((String) m_hmScreenLabels.get("NumberLabel"));
		m_Number.setBounds(30, 60, 150, 30);
		m_mainJPanel.add(m_Number);

		m_name = new JTextField();
		m_name.setBounds(160, 20, 150, 20);
		m_name.requestFocus();
		m_name.setBorder(BorderFactory.createEtchedBorder());
		m_mainJPanel.add(m_name);

		m_number = new JTextField();
		m_number.setBounds(160, 65, 150, 20);
		m_number.setText(m_PhoneNumber);
		m_number.requestFocus();
		m_number.setBorder(BorderFactory.createEtchedBorder());
		m_mainJPanel.add(m_number);



		//code to set m_Storage type 

		m_Storagelbl = new JLabel((String) m_hmScreenLabels.get("StorageLabel"));
		m_Storagelbl.setBounds(30, 100, 150, 30);
		m_mainJPanel.add(m_Storagelbl);

		M_Storage = new JComboBox();
		// The items must be added in this order to keep selIndex valid.
		if(ConstantClass.supportSIM && ConstantClass.supportUT)
			M_Storage.addItem("ALL");
		if(ConstantClass.supportSIM)
			M_Storage.addItem("SIM");
		if(ConstantClass.supportUT)
			M_Storage.addItem("TERMINAL");
		M_Storage.setSelectedIndex(selIndex);
		M_Storage.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				// m_storage is static, so this choice outlives the dialog. The next AddContact
				// preselects it, and the save handler routes by it, matching "ALL" against "All"
				// case-insensitively.
				m_storage = (String)M_Storage.getSelectedItem();
				System.out.println("AddContact.AddContact()"+"bbbbbzzzzzz"+m_storage);
			}
		});
		M_Storage.setBounds(160,105,150,20);
		m_mainJPanel.add(M_Storage);


		m_addJButton = new JButton((String) m_hmScreenLabels.get("SaveButton"));
		m_addJButton.setBounds(60, 145, 70, 25);
		// The title depends on which main-screen flag is set. If neither is set, the title stays
		// unset.
		if(ConstantClass.m_newClicked)
		{
			setTitle((String)m_hmScreenLabels.get("AddContactLabel"));
		}else if(ConstantClass.m_editClicked)
		{
			setTitle((String)m_hmScreenLabels.get("EditContactLabel"));
		}
		// Sets a listener to the add button.
		m_addJButton.addActionListener(new ActionListener()
		{
			// Function which is called when an action
			// is performed on the add button.
			public void actionPerformed(ActionEvent evt)
			{
				System.out.println('.'+"AddContact()"+m_addJButton.getActionCommand());

				// If the checksum function for all validation checks
				// disallows the addition of a contact, no action is performed.
				// Duplicate entries are disallowed.
				if (checksum(m_name.getText().trim(), m_number.getText())
						&& ((evt.getActionCommand().equals("Edit")
								&& isSelectedContact(m_name.getText().trim(), m_number.getText()))
							|| !duplicateEntries(m_name.getText().trim(),
								m_number.getText())))
				{
					// If the command on the button is "New", "Add" ...
					if (evt.getActionCommand().equals("New")|| evt.getActionCommand().equalsIgnoreCase("Add"))
					{
						System.out.println(".AddContact():::::Add");
						if(m_storage.equalsIgnoreCase("All"))
						{
							// An "All" contact needs a free slot in both the SIM and terminal
							// lists, so both counts must be below their maximums even if one
							// storage is unsupported.
							if( (SimList.getInstance().getCount() < SimList.getInstance().getMaxStorageIndex())
									&& (UTList.getInstance().getCount() < UTList.getInstance().getMaxStorageIndex())   )
							{
								// One Contact object is added to each storage in turn. Its index
								// is reset to that storage's free slot before each add, and the
								// target storage is cleared and set before each addContact.
								newcontact = new Contact(m_name.getText(), m_number.getText() , "All");
								if (ConstantClass.supportSIM)
								{
									newcontact.setIndex(String.valueOf(SimList.getInstance().getFreeLocation()));
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"SM\"");
									ContactManager.getObj().addContact(newcontact);						
								}
								if (ConstantClass.supportUT)
								{				        	   
									newcontact.setIndex(String.valueOf(UTList.getInstance().getFreeLocation()));
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"ME\"");
									ContactManager.getObj().addContact(newcontact);

								}
								if (ConstantClass.supportSIM || ConstantClass.supportUT)
								{			        	   
									ContactManager.getObj().addAllContact(newcontact);
								}


							}
							else
							{
								JOptionDialog.showMessageDialog(null,"Memory is full","Information",JOptionDialog.INFORMATION_MESSAGE,new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
							}
						}//end All
						else if(m_storage.equalsIgnoreCase("SIM"))
						{
							if (ConstantClass.supportSIM)
							{
								if(SimList.getInstance().getCount() < SimList.getInstance().getMaxStorageIndex())
								{
									newcontact = new Contact(m_name.getText(), m_number.getText() , "SM");
									System.out.println("@@@@free location in Sim is "+SimList.getInstance().getFreeLocation());
									newcontact.setIndex(String.valueOf(SimList.getInstance().getFreeLocation()));
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"SM\"");
									ContactManager.getObj().addContact(newcontact);
								}
								else
								{
									JOptionDialog.showMessageDialog(null,"SIM memory is full","Information",JOptionDialog.INFORMATION_MESSAGE,new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
								}
							}
						}//end SIM
						else if(m_storage.equalsIgnoreCase("TERMINAL"))
						{
							if (ConstantClass.supportUT)
							{
								if(UTList.getInstance().getCount() < UTList.getInstance().getMaxStorageIndex())
								{
									newcontact = new Contact(m_name.getText(), m_number.getText() , "ME");
									System.out.println("@@@@free location in UT is "+UTList.getInstance().getFreeLocation());
									newcontact.setIndex(String.valueOf(UTList.getInstance().getFreeLocation()));
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"ME\"");
									ContactManager.getObj().addContact(newcontact);						
								}
								else
								{
									JOptionDialog.showMessageDialog(null,"Terminal memory is full","Information",JOptionDialog.INFORMATION_MESSAGE,new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
								}
							}
						}

						// "Add" leaves the main table untouched. "New" refreshes it and re-enables
						// its buttons.
						if (evt.getActionCommand().equalsIgnoreCase("Add"))
						{
							;//do nothing 
						}
						else //if new was clicked
						{
							NewContactsUI.getContactUI().fireDataStructureChanged();
							NewContactsUI.getContactUI().enableButtons();
						}
						// set the focus on add button

						NewContactsUI.getContactUI().m_addButton.requestFocus();		

					} 
					
					else if (evt.getActionCommand().equals("Edit"))
					{
						System.out.println(".AddContact():::::EDIT");
						// The selected row indexes whatever the table shows. When a search list is
						// active, the row refers to it rather than to the full list, so the
						// contact is re-read from srchList.
						int selectedIndex = NewContactsUI.getContactUI().getSelectedIndexofTable();
						System.out.println("AddContact.AddContact()"+"ssssssssst"+m_storage);
						if(m_storage.equalsIgnoreCase("ALL"))
						{
							Contact con = (Contact) ContactManager.getObj().getAllContactList().get(selectedIndex);
							
							// If a search list is active then select the contact from it
							if(GoListener.srchList != null)
							{
								con = (Contact)GoListener.srchList.get(selectedIndex);
							}

							// The replacement keeps the original book type and index, so
							// updateContact writes to the same slot in the same storage.
							Contact newcon = new Contact(m_name.getText(),
									m_number.getText() ,con.getBookType());
							newcon.setIndex(con.getIndex());
							System.out.println("AddContact.AddContact()"+con.getBookType());
							// A contact stored in both places is updated once per supported
							// storage with the same replacement.
							if(con.getBookType().equals("All"))
							{
								if (ConstantClass.supportSIM)
								{
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"SM\"");
									ContactManager.getObj().updateContact(con, newcon);
								}
								if (ConstantClass.supportUT)
								{
									ContactManager.getObj().clearM_Storage();
									ContactManager.getObj().setM_Storage("\"ME\"");
									ContactManager.getObj().updateContact(con, newcon);
								}
							}//end if All
							else if(con.getBookType().equals("SM"))
							{
								ContactManager.getObj().clearM_Storage();
								ContactManager.getObj().setM_Storage("\"SM\"");
								ContactManager.getObj().bret =true;
								ContactManager.getObj().updateContact(con, newcon);
							}//end if SIM
							else if(con.getBookType().equals("ME"))
							{
								ContactManager.getObj().clearM_Storage();
								ContactManager.getObj().setM_Storage("\"ME\"");
								ContactManager.getObj().updateContact(con, newcon);
							}//end if UT
						}//end if m_storage is ALL
						else if(m_storage.equalsIgnoreCase("SIM"))  
						{

							if (ConstantClass.supportSIM)
							{
								Contact con = (Contact) ContactManager.getObj().getSimContactList().get(selectedIndex);
								// If a search list is active then select the contact from it
								if(GoListener.srchList != null)
								{
									con = (Contact)GoListener.srchList.get(selectedIndex);
								}
								ContactManager.getObj().clearM_Storage();
								ContactManager.getObj().setM_Storage("\"SM\"");
								Contact newcon = new Contact(m_name.getText(),
										m_number.getText() ,con.getBookType());
								newcon.setIndex(con.getIndex());
								ContactManager.getObj().updateContact(con, newcon);
							}
						}//end SIM
						else if(m_storage.equalsIgnoreCase("TERMINAL"))
						{
							if (ConstantClass.supportUT)
							{
								Contact con = (Contact) ContactManager.getObj().getTerminalContactList().get(selectedIndex);
								// If a search list is active then select the contact from it
								if(GoListener.srchList != null)
								{
									con = (Contact)GoListener.srchList.get(selectedIndex);
								}
								ContactManager.getObj().clearM_Storage();
								ContactManager.getObj().setM_Storage("\"ME\"");
								Contact newcon = new Contact(m_name.getText(),
										m_number.getText() , con.getBookType());
								newcon.setIndex(con.getIndex());
								ContactManager.getObj().updateContact(con, newcon);
							}
						}
						//fire content change
						NewContactsUI.getContactUI().fireDataStructureChanged();
						NewContactsUI.getContactUI().enableButtons();
						//  set the focus on the edit button
						NewContactsUI.getContactUI().goClick();
						NewContactsUI.getContactUI().m_editButton.requestFocus();
					}
					// The dialog closes whenever validation passes and no duplicate is found, even
					// after a "memory is full" alert, because only this check guards the hide. A
					// failed check leaves it open for correction.
					setVisible(false);
				}
			} // End of actionPerformedMethod
		}); // end of m_addJButton.addActionListener

		m_mainJPanel.add(m_addJButton);

		m_cancelJButton = new JButton((String) m_hmScreenLabels.get("CancelButton"));
		m_cancelJButton.setBounds(220, 145, 80, 25);
		m_mainJPanel.add(m_cancelJButton);
		m_cancelJButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				NewContactsUI.getContactUI().enableButtons();
				//check if cancel was clicked for Add or Edit feature
				if (m_addJButton.getActionCommand().equalsIgnoreCase("Edit"))

				{
					NewContactsUI.getContactUI().m_editButton.requestFocus();
				}
				else
				{
					NewContactsUI.getContactUI().m_addButton.requestFocus();
				}
				setVisible(false);
			}
		});

		getContentPane().add(m_mainJPanel);
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
				0, false);
		Action escapeAction = new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				AddContact.this.setVisible(false);
			}
		};
		// WHEN_IN_FOCUSED_WINDOW lets Escape hide the dialog from any field, without going through
		// the cancel handler.
		this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(escapeKeyStroke, "ESCAPE");
		this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

		// maps the enter key to the "ENTER" action name
		KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0,
				false);

		this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				enterKeyStroke, "ENTER");
	}

	/**
	 * Starts the actual screen positioning on the window.
	 */
	public void start()
	{
		setSize(370, 235);
		// Modal must be set before setVisible(true), which then blocks until the dialog is hidden.
		setModal(true);
		setResizable(false);

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// This centres the fixed 370x235 size. On a 1024x768 screen it gives (1024-370)/2=327 and
		// (768-235)/2=266.
		setLocation((d.width - getSize().width) / 2,
				(d.height - getSize().height) / 2);
		setVisible(true);
	}

	// Function to check validation of text in text fields.
	/**
	 * This function checks 
	 * (1) An empty name field 
	 * (2) An empty phone number field 
	 * (3) Non-numeric character in the phone number supplied
	 * (4) A name or number longer than allowed.
	 * 
	 * @param strName
	 * @param strNumber
	 * @return boolean
	 */
	public boolean checksum(String strName, String strNumber)
	{
		boolean notempty = true;
		String CTM_0006 = "CTM_0006";
		String CTM_0007 = "CTM_0007";
		String CTM_0008 = "CTM_0008";
		String CTM_0034 = "CTM_0034";

		//If Name field is empty then an alert is displayed.
		if (strName.equals(""))
		{
			JOptionDialog.showMessageDialog(this, getMessageString(CTM_0006), "Alert", JOptionDialog.ERROR_MESSAGE,iconError);
			m_name.requestFocus();
			notempty = false;

		}//If name field contains more characters than set in constant class then an alert is displayed.
		else if(strName.length() > Integer.parseInt(ConstantClass.strNameLength))
		{
			JOptionDialog.showMessageDialog(this, getMessageString(CTM_0034), "Alert", JOptionDialog.ERROR_MESSAGE, iconError);
			m_name.requestFocus();
			notempty = false;
		}
		else
		{
			if (strNumber.equals(""))
			{
				JOptionDialog.showMessageDialog(this, getMessageString(CTM_0007), "Alert", JOptionDialog.ERROR_MESSAGE, iconError);
				m_number.requestFocus();
				notempty = false;
			}
			// The number checks are not exclusive, so one input can raise several alerts. For
			// example, "12a" longer than the limit shows both the non-numeric and the length
			// alert. An empty number passes isNumeric and shows only one.
			if(!isNumeric(strNumber))
			{
				JOptionDialog.showMessageDialog(this,getMessageString(CTM_0008), "Alert", JOptionDialog.ERROR_MESSAGE, iconError);
				m_number.requestFocus();
				notempty = false;
			}
			//If the number field contains more characters than set in constant class then an alert is displayed.
			if (strNumber.length() > Integer.parseInt(ConstantClass.strNumberLength))
			{
				JOptionDialog.showMessageDialog(this, getMessageString(CTM_0034), "Alert", JOptionDialog.ERROR_MESSAGE, iconError);
				m_number.requestFocus();
				notempty = false;
			}
		}
		// The add button is re-enabled on every call, whether or not validation passed.
		m_addJButton.setEnabled(true);
		return notempty;
	} // end of function checksum

	/**
	 * This function returns the message string for the corresponding message
	 * code.
	 * 
	 * @param strMsgCode String representing the message code.
	 * @return String representing the message string for the corresponding
	 *         message code.
	 */
	private String getMessageString(String strMsgCode)
	{
		// The message stays empty if the lookup throws, so the alert then shows no text. The
		// failure is logged, and a logging failure is shown through MessageHandler instead.
		String strMsgString = "";
		try
		{
			strMsgString = MessageController.getMessage(strMsgCode);
		}
		catch (Exception ec)
		{
			try{
				LogController logController=LogController.getLogController();
				logController.addLogMsg("event", "error", ec.getMessage());
				
			}catch(IOException ioe){
				MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());		 
			}
		}

		return strMsgString; // return with the Error message code from the
		// corresponding property file
	}// end getMessageString
	/*
	 * This function checks whether a supplied string is numeric or not. A
	 * leading '+' and the characters '*' and '#' are allowed. The
	 * method returns a boolean - The Boolean can be True which means the string
	 * is numeric False which denotes the string is in non-numeric format
	 */
	/**
	 * This function checks for the validation of number.
	 * 
	 * @param strNumber
	 *            String representing Number to be checked for validation.
	 * @return returns true if number is correct.
	 */
	private boolean isNumeric(String strNumber)
	{
		// Boolean variable to hold return value of the function.Initialized to
		// true
		boolean bRet = true;

		// Only one leading '+' is stripped. "+*#12" is accepted, a lone "+" leaves an empty string
		// and is accepted, and "1+2" is rejected.
		if (strNumber.startsWith("+"))
		{
			strNumber = strNumber.substring(1, strNumber.length());
		}

		for (int i = 0; i < strNumber.length(); i++)
		{
			char ch = strNumber.charAt(i); // Get character from the string at
			// position i
			if (!Character.isDigit(ch))
			{
				String ctr = "" + ch;
				if (!ctr.equals("*") && !ctr.equals("#"))
				{

					bRet = false;
					break;
				}
			}
		}
		return bRet;
	}

	/**
	 * this method adds the instance of contact into list equivalent to mobile
	 * memory
	 * 
	 * @param SimContactList
	 *            the list mirroring the Sim Contacts
	 * @param UTContactList
	 *            the list mirroring the Terminal Contacts
	 */
	public void addContactsInList(List SimContactList, List UTContactList)
	{
		Contact simcon = null;
		Contact utcon = null;
		Contact allcon = null;
		boolean bret =false;
		// Terminal entries matching no SIM entry are added after the SIM pass, even with an empty SIM list.
		if(! SimContactList.isEmpty())
		{
			for(int i=0 ; i<SimContactList.size() ; i++)
			{
				bret = false;
				simcon = (Contact) SimContactList.get(i);
				if(UTContactList != null)
				{
					for(int j=0 ; j<UTContactList.size() ; j++)
					{
						utcon = (Contact) UTContactList.get(j);

						// A SIM entry matching a terminal entry on both name and phone1 becomes
						// one "All" contact. It carries the SIM index in SimList and AllList, and
						// the terminal index for UTList.
						if(simcon.getName().equals(utcon.getName()) && simcon.getPhone1().equals(utcon.getPhone1()))
						{
							allcon = new Contact(simcon.getName(),simcon.getPhone1(),"All");
							allcon.setIndex(simcon.getIndex());
							bret = true;
							break;
						}
					}
				}
				if(bret == true)
				{
					SimList.getInstance().addContact(allcon);
					AllList.getInstance().addContact(allcon);
					// the terminal copy takes the terminal index
					allcon.setIndex(utcon.getIndex());
					UTList.getInstance().addContact(allcon);
				}
				else
				{
					SimList.getInstance().addContact(simcon);
					// Entries whose number is "Not Available" go to their own storage list but are
					// kept out of AllList.
					if(! simcon.getNumber().equalsIgnoreCase("Not Available")  )
					{
						AllList.getInstance().addContact(simcon);
					}
				}
			}//outer for loop

		}
		if(UTContactList != null)
		{
			for(int j=0 ; j<UTContactList.size() ; j++)
			{
				utcon = (Contact) UTContactList.get(j);
				bret = false;
				for(int i=0 ; i<SimContactList.size() ; i++)
				{
					simcon = (Contact) SimContactList.get(i);
					if(simcon.getName().equals(utcon.getName()) && simcon.getPhone1().equals(utcon.getPhone1()))
					{
						bret = true;
						break;
					}
				}
				if(! bret)
				{
					UTList.getInstance().addContact(utcon);
					if(! utcon.getNumber().equalsIgnoreCase("Not Available")  )
					{
						AllList.getInstance().addContact(utcon);
					}
				}
			}
		}
	}//End addContactsInList
	public static void setM_storage(String m_storage) {
		AddContact.m_storage = m_storage;
	}

	// Checks whether the name and number equal those of the contact selected for editing
	private boolean isSelectedContact(String strName, String strNumber)
	{
		int row = NewContactsUI.getContactUI().getSelectedIndexofTable();
		Contact con;
		if(GoListener.srchList != null)
			con = (Contact) GoListener.srchList.get(row);
		else if(m_storage.equalsIgnoreCase("SIM"))
			con = (Contact) ContactManager.getObj().getSimContactList().get(row);
		else if(m_storage.equalsIgnoreCase("TERMINAL"))
			con = (Contact) ContactManager.getObj().getTerminalContactList().get(row);
		else
			con = (Contact) ContactManager.getObj().getAllContactList().get(row);
		return strName.equals(con.getName()) && strNumber.equals(con.getNumber());
	}
	
	// Checks for duplicate entry of name & number without type
	public boolean duplicateEntries(String strName, String strNumber)
	{
		String CTM_0033 = "CTM_0033";
		allContactList = ContactManager.getObj().getAllContactList();
		for (int i=0; i< allContactList.size(); i++)
		{
			// A duplicate needs an exact, case-sensitive match on both name and number across all
			// storages, whatever the storage type. The first match alerts and returns true.
			if (strNumber.equals(((Contact) allContactList.get(i)).getNumber())
				&& strName.equals(((Contact) allContactList.get(i)).getName())
				)
			{
				JOptionDialog.showMessageDialog(this, strName + " (" + strNumber
						+ ") " + getMessageString(CTM_0033),
						"Duplicate contact",
						JOptionDialog.INFORMATION_MESSAGE,iconError);
				return true;
			}
		}
		return false;
	}
	
} // end
