/*
 * Builds the one shared call-log tab: a TelephonyPanel stacked above a row of buttons, with add
 * contact, clear and export on the left and help, advanced and close on the right, all labelled
 * from the "telTab" screen resource. getPhoneNumbers fills the shared CallHistory with a
 * placeholder row when there is no UT connection; otherwise it asks the contact and telephony
 * managers to read from the UT. refreshCallHistory then pushes the missed, received and dialled
 * lists into the PhoneNumbersUI tables. enableListButtons checks the table for the selected tab
 * and enables the list buttons only when some row holds a real number. The label map loaded in the
 * constructor is read by every one of these steps, including the "NotAvail" key used for
 * placeholders.
 */
package com.weldazo.telephony.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.bo.ContactsButtonBO;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.event.AddContactListener;
import com.weldazo.telephony.event.ClearListListener;
import com.weldazo.telephony.event.exportListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.userprofiles.bo.UserProfile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * This class represents TelephonyTab UI .
 * 
 */
public class TelephonyTab extends RoundPanelUI
{

	private JButton m_addNumBtn;

	/**
	 * Stays this empty map when loading "telTab" throws, so later get calls return null instead of
	 * failing.
	 */
	private Map<String, String> m_screenLabelsHashMap = new HashMap<String, String>();

	private PhoneNumbersUI m_phoneNumbersUI;

	private TelephonyPanel m_telephonyPanel;

	private JButton advancedBtn = null;

	private JButton helpBtn = null;

	private String UTName = "";

	/**
	 * Eager singleton: the constructor runs when the class is initialized, and at that moment it
	 * reads the security session, user profile and screen resources.
	 */
	private static TelephonyTab m_telTab = new TelephonyTab();

	private String m_smyAliasName = "TelephonyTab";
	
	
	/**
	 * Public and static so that TelephonyUIHandler can set its visibility through the class; it
	 * holds the button built by the singleton's constructor.
	 */
	public static JButton clearListBtn; 
	private JButton exportListBtn;
	private JButton addContactBtn;


	/**
	 * A new window is created on each Advanced click that passes the registration check, replacing
	 * the previous reference.
	 */
	private  TelephonyWindow m_objTelephonyWindow = null;

	/**
	 * This method sets the user interface for telephony tab which displays
	 * phone numbers.
	 */
	private TelephonyTab()
	{
		super();
		// Fixed 600 by 260 size of the whole tab, applied once the layout is built.
		int x = 600;
		int y = 260;
		UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

		int subPanelWidth = 360;

		// The shared PhoneNumbersUI is sized to 595 by 214 here, but only m_telephonyPanel is
		// added to this tab's column.
		m_phoneNumbersUI = PhoneNumbersUI.getInstance();
		int subPanelHeight;		
		int xPos = 0;
		// If the "telTab" labels cannot be loaded, the error is shown to the user and the label
		// map is left empty.
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		} catch (FileNotFoundException e)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}

		// Vertical column with the telephony panel on top and the button row beneath, fixed at 596
		// by 265.
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));		
		panel.setBackground(Color.white);
		panel.setForeground(Color.white);
		int panelWidth = 596;
		subPanelHeight = 214;
		// The panel is given this tab as its owner.
		m_telephonyPanel = new TelephonyPanel(this);
		m_phoneNumbersUI.setPreferredSize(new Dimension(595,subPanelHeight));
		m_phoneNumbersUI.setMaximumSize(new Dimension(595,subPanelHeight));
		m_phoneNumbersUI.setMinimumSize(new Dimension(595,subPanelHeight));

		panel.add(m_telephonyPanel);	
		panel.setPreferredSize(new Dimension(panelWidth, 265));
		panel.setMaximumSize(new Dimension(panelWidth, 265));
		panel.setMinimumSize(new Dimension(panelWidth, 265));

		/**
		 * Creating the buttons of the telephony tab
		 */

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setBackground(Color.white);

		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));

		advancedBtn = new JButton(m_screenLabelsHashMap.get("advanced"));
		advancedBtn.setFont(ConstantClass.T3FONT);
		
		helpBtn = new JButton(LaunchPadMain.commonValuesMap.get("help"));
		helpBtn.setFont(ConstantClass.T3FONT);
		// Help opens the "CALLLOG" topic in the main window.
		helpBtn.addActionListener(new java.awt.event.ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("CALLLOG", true);					
					}
				});
		
		// Enabling/disabling Advanced Button based on admin and temporary settings
		
		if(com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Corporate"))
		{
			String setting=UserProfile.getUserProfile().getUser().getSetting();
			if(!UserProfile.getUserProfile().getUser().isAdmin() && (setting.equalsIgnoreCase("PMax")|| setting.equalsIgnoreCase("PMed")))
			{
				advancedBtn.setEnabled(false);
			}
		}
		
		advancedBtn.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						// Opens a fresh TelephonyWindow only when GPSManager reports registration.
						// Otherwise it shows an information dialog over the main frame using the
						// "register_network" text and the "info" title.
						if(GPSManager.getManager().getRegistrationStatus()){
						m_objTelephonyWindow  = new TelephonyWindow();
						m_objTelephonyWindow.init();
					    }else{
                     ImageIcon imageIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
				     JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), m_screenLabelsHashMap.get("register_network"), m_screenLabelsHashMap.get("info"), JOptionDialog.INFORMATION_MESSAGE, imageIcon);
				     }

				}
				});

		JButton btnClose = new JButton(m_screenLabelsHashMap.get("close"));
		btnClose.setFont(ConstantClass.T3FONT);

		btnClose.addActionListener(new ActionListener()
		{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						// Closing goes through the handler's setShowUI(false), which resets the
						// selected control button, updates the UI and makes the home handler
						// active.
						TelephonyUIHandler telephonyUIHandler = TelephonyUIHandler.getTelephonyUIHandler();
						telephonyUIHandler.setShowUI(false);
					}
		});
		
		// Add, clear and export each get a listener built with this tab.
		addContactBtn =new JButton(m_screenLabelsHashMap.get("add"));
		addContactBtn.setFont(ConstantClass.T3FONT);
		addContactBtn.setActionCommand("Add");
		addContactBtn.addActionListener(new AddContactListener(this));
		
		clearListBtn=new JButton(m_screenLabelsHashMap.get("clear"));
		clearListBtn.setFont(ConstantClass.T3FONT);
		
		clearListBtn.addActionListener(new ClearListListener(this));
		
		exportListBtn=new JButton(m_screenLabelsHashMap.get("export"));
		exportListBtn.setFont(ConstantClass.T3FONT);
		
		// All six buttons share the toolbar insets so the two groups line up.
		advancedBtn.setMargin(ConstantClass.toolbarInsets);
		helpBtn.setMargin(ConstantClass.toolbarInsets);
		btnClose.setMargin(ConstantClass.toolbarInsets);
		addContactBtn.setMargin(ConstantClass.toolbarInsets);
		clearListBtn.setMargin(ConstantClass.toolbarInsets);
		exportListBtn.setMargin(ConstantClass.toolbarInsets);
		exportListBtn.addActionListener(new exportListener(this));

		JPanel firstBtnsPanel = new JPanel();
		firstBtnsPanel.setLayout(new BoxLayout(firstBtnsPanel,BoxLayout.X_AXIS));
		firstBtnsPanel.setBackground(Color.white);

		// The left group flows from the leading edge with a 1-pixel horizontal gap and a 10-pixel
		// vertical gap; the right group below uses the same gaps from the trailing edge.
		FlowLayout fl1= new FlowLayout(FlowLayout.LEADING);		
		fl1.setVgap(10);
		fl1.setHgap(1);
		JPanel firstBtnsPanel1=new JPanel();
		firstBtnsPanel1.setLayout(fl1);

		FlowLayout flHelp = new FlowLayout(FlowLayout.TRAILING);
		
		flHelp.setVgap(10);
		flHelp.setHgap(1);
		JPanel secondBtnsPanel= new JPanel();
		secondBtnsPanel.setLayout(flHelp);
	
		

   
		
		firstBtnsPanel1.add(addContactBtn);
		firstBtnsPanel1.add(clearListBtn);
		firstBtnsPanel1.add(exportListBtn);
		
		secondBtnsPanel.add(helpBtn);
		secondBtnsPanel.add(advancedBtn); 
		secondBtnsPanel.add(btnClose); 
	
		firstBtnsPanel1.setBackground(Color.white);
		secondBtnsPanel.setBackground(Color.white);

		// The X_AXIS buttonsPanel places the left and right groups side by side.
		buttonsPanel.add(firstBtnsPanel1);
		buttonsPanel.add(secondBtnsPanel);		
		
		panel.add(buttonsPanel);
			
        setPreferredSize(new Dimension(x, y));
		setMinimumSize(new Dimension(x, y));
		setMaximumSize(new Dimension(x, y));
		setBackground(Color.white);
		// The tab lays out horizontally: an empty label, a 1-pixel strut, the column, then a
		// 0-pixel strut.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(new JLabel(""));
		add(Box.createHorizontalStrut(1));
		add(panel);
		add(Box.createHorizontalStrut(0));
		setBackground(Color.white);
	}

	/**
	 * This method is getting the phone numbers for contacts and call history
	 * from UT.
	 */
	public void refreshPhoneContacts()
	{
		// Any Exception from getPhoneNumbers is printed here rather than thrown, so it does not
		// skip the cursor restore in TelephonyUIHandler.startDataCollection.
		try
		{
			getPhoneNumbers();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This method return the m_phoneNumbersUI object.
	 */
	public PhoneNumbersUI getPhoneNumbersUI()
	{
		return m_phoneNumbersUI;
	}

	/**
	 * This method gets the telephony contact numbers and call logs from UT.
	 */
	public void getPhoneNumbers()
	{

		List list = new ArrayList();
		String notAvailable = m_screenLabelsHashMap.get("NotAvail");

		// Placeholder row whose second and fourth constructor arguments, time and duration all
		// hold the "NotAvail" label.
		Contact contact = new Contact("", notAvailable, "", notAvailable, "");

		contact.setM_strTime(notAvailable);
		contact.setM_strDuration(notAvailable);
		list.add(contact);
		// The shared call history from the data model; when disconnected, the same one-element
		// list instance becomes its missed, received and dialled list.
		CallHistory ch = TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
		System.out.println("TelephonyTab.getPhoneNumbers()ccccccc"+LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
		// The branch depends on isConnectedToUT, not on the isConnectionAvailable value printed
		// just above.
		if (!LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		{
			System.out.println("TelephonyTab.getPhoneNumbers()phone"+contact.getPhone1());
			ch.setMissedCallsList(list);
			ch.setReceivedCallsList(list);
			ch.setDialledCallsList(list);			
			
		} else
		{
			// Contacts are read only when the contacts button is supported. An exception from
			// either call is printed, and the tables are still refreshed from whatever
			// getcallhistory returns.
			try
			{
			if(ContactsButtonBO.getInstance().isSupported()){
				ContactManager.getObj().readContactListFromUT();
			}
				TelephonyServiceManager.getTelephonyServiceManager().getCallLogs();				
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		refreshCallHistory(TelephonyServiceManager.getTelephonyServiceManager().getcallhistory());
	}
	
	/**
	 * This method enables or disables the advanced and add-number buttons.
  	 */
	public void notifyUTConnected(boolean status){
		System.out.println("*****Disabling transfer buttons*****");
		// Sets Advanced directly to status, so a true value here re-enables it even where the
		// Corporate-edition rule in the constructor disabled it.
		advancedBtn.setEnabled(status);
		if (m_addNumBtn != null)
		{
			m_addNumBtn.setEnabled(status);
		}
	}
	
	
	
	

	/**
	 * This method clears the existing telephony tab info (call logs) and
	 * refresh with the contents of the call history obtained from UT as a
	 * parameter.
	 * 
	 * @param objCallHistory
	 *            Call history object.
	 */
	private void refreshCallHistory(CallHistory objCallHistory)
	{
		List list = new ArrayList();
		// Fallback list with one three-argument Contact holding the "NotAvail" label. It is shared
		// by every table whose list is null; for example, a null missed list with a non-null
		// received list gives a single "NotAvail" row under missed and the real rows under
		// received.
		list.add(new Contact(m_screenLabelsHashMap.get("NotAvail"), m_screenLabelsHashMap.get("NotAvail"), ""));
		if (objCallHistory.getMissedCallsList() != null)
		{
			PhoneNumbersUI.getInstance().refreshTable(objCallHistory.getMissedCallsList(), "missed");
		}else{
			PhoneNumbersUI.getInstance().refreshTable(list, "missed");
		}

		if (objCallHistory.getReceivedCallsList() != null)
		{
			PhoneNumbersUI.getInstance().refreshTable(objCallHistory.getReceivedCallsList(), "received");
		}else
		{
			PhoneNumbersUI.getInstance().refreshTable(list, "received");
		}

		if (objCallHistory.getDialledCallsList() != null)
		{
			PhoneNumbersUI.getInstance().refreshTable(objCallHistory.getDialledCallsList(), "dialled");
		}else{
			PhoneNumbersUI.getInstance().refreshTable(list, "dialled");
			
		}
	}

	public static TelephonyTab getInstance()
	{
		// Returns the instance created at class initialization.
		return m_telTab;
	}
	public JButton getM_addContactBtn() {
		return addContactBtn;
	}

	public JButton getClearListBtn() {
		return clearListBtn;
	}
	public JButton getExportListBtn() {
		return exportListBtn;
	}


	/**
	 * Tab index 0 reads the missed model, 1 the dialled model and 2 the received model, an order
	 * that differs from refreshCallHistory. Any other index leaves the data null, which disables
	 * all three list buttons.
	 */
	public void enableListButtons()
	{
		List selectiontableData = null;
		boolean numberSelected = false;
		MissedCallsTableModel misstable = (MissedCallsTableModel)PhoneNumbersUI.getInstance().getMissedCallsTable().getModel();
		DialledCallsTableModel diallesTable = (DialledCallsTableModel)PhoneNumbersUI.getInstance().getDialledCallsTable().getModel();
		ReceivedCallsTableModel recivedtable = (ReceivedCallsTableModel)PhoneNumbersUI.getInstance().getReceivedCallsTable().getModel();
		
		if(m_phoneNumbersUI.getSelectedIndex() == 0)
		{
			selectiontableData = misstable.getMissedCallslist();
		}
		else if(m_phoneNumbersUI.getSelectedIndex() == 1)
		{
			selectiontableData = diallesTable.getdialledcallsList();
		}
		else if(m_phoneNumbersUI.getSelectedIndex() == 2)
		{
			selectiontableData = recivedtable.getreceivedCallsList();
		}
		
		if (selectiontableData!=null)
		{
			// The first row holding a real number sets numberSelected and ends the scan. An empty
			// list leaves it false.
			for (int i = 0; i < selectiontableData.size(); i++)
			{
				Contact contact = (Contact) selectiontableData.get(i);
				// A row counts as a number when it is neither "" nor the "NotAvail" label,
				// compared ignoring case. For example, rows ["NotAvail" placeholder, "12345"] fail
				// on the first row and succeed on the second.
				if (!contact.getNumber().equalsIgnoreCase("") && !contact.getNumber().equalsIgnoreCase(m_screenLabelsHashMap.get("NotAvail")))
				{
					numberSelected =true;
					break;
				}else{
					numberSelected = false;
				}
			} 
	}
		
		// Add contact also needs the contacts button to be supported; export and clear follow
		// numberSelected alone.
		if(ContactsButtonBO.getInstance().isSupported())
		addContactBtn.setEnabled(numberSelected);
		else addContactBtn.setEnabled(false);
		exportListBtn.setEnabled(numberSelected);
		clearListBtn.setEnabled(numberSelected);
	}


    /**
     * TelephonyUIHandler uses this to disable Advanced when "Telephony" is missing from the UT's
     * supported menu items.
     */
    public JButton getAdvancedBtn() {
		return advancedBtn;
	}
}
