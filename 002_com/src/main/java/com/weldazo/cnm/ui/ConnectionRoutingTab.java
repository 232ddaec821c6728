/*
 * Builds a Swing panel for a connection's routing settings: the APN choice, dynamic or static IP
 * address, dynamic or static DNS servers, and header compression. A single shared instance is
 * created through getInstanceConnectionRoutingTab, whose constructor loads the screen's label
 * strings and then builds every widget. The owning PrimaryConnectionTab must be handed in through
 * setPrimaryConnectionTab before any widget event or updateGUI runs, because the listeners and
 * updateGUI switch its Apply and OK buttons on and off. updateGUI refills the widgets from the
 * current connection held by the CNM service manager, and the getters hand the widgets to other
 * classes.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.cnm.resource.APNResourceManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Panel placed inside the primary connection tab; it holds no connection data of its own, only the
 * widgets whose state other classes read through the getters.
 */
public class ConnectionRoutingTab extends JPanel
{
	
	/**
	 * Outer panel that createGUI adds to this component; every other panel is nested inside it.
	 */
	private JPanel m_routingTabPanel;
	private JPanel m_IPConfigPanel;
	private JPanel m_apnPanel;
	private JPanel m_staticIPPanel;
	private JPanel m_primaryDNSPanel;
	private JPanel m_secondaryDNSPanel;
	

	
	
	private JLabel m_APNLabel;
	private JLabel m_primaryDNSLabel;
	private JLabel m_secondaryDNSLabel;
	
	private JComboBox m_apnComboBox;
	
	private JRadioButton m_dynamicIPAddrRadioButton;
	private JRadioButton m_staticIPAddrRadioButton;
	private JRadioButton m_dynamicDNSServerRadioButton;
	private JRadioButton m_staticDNSServerRadioButton;
	
	private JTextField m_staticIPAddrTextField;
	private JTextField m_primaryDNSTextField;
	private JTextField m_secondaryDNSTextField;
	private JCheckBox m_headerCompressCheckBox;
	


	/**
	 * Screen strings keyed by name, filled by init before createGUI reads every label, border
	 * title and the "validip" and "information" dialog texts from it.
	 */
	private Map m_connectionMap;

	/**
	 * Icon shown in the dialog that each address field raises when its text fails isIPValid.
	 */
	private ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
	/**
	 * One listener shared by all four radio buttons; each button sets its own action command so
	 * the listener can tell which one fired.
	 */
	private ConnectionRoutingTabListener m_connectionRoutingTabListener;
	/**
	 * Owner whose Apply and OK buttons this panel toggles; it stays null until
	 * setPrimaryConnectionTab is called, so any listener or updateGUI call before then throws a
	 * NullPointerException.
	 */
	private PrimaryConnectionTab m_primaryConnectionTab;
	private final Font m_t2Font = ConstantClass.T2FONT;
	/**
	 * Holds the single instance; it is created on the first getInstanceConnectionRoutingTab call
	 * and reused afterwards.
	 */
	private static ConnectionRoutingTab m_objConnectionRoutingTab = null;
	/**
	 * Source of the connection whose settings updateGUI shows.
	 */
	private CNMServiceManager m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
	
	/**
	 * Creates the panel on the first call, which runs init and so builds the whole GUI, and
	 * returns that same object on every later call.
	 */
	public static ConnectionRoutingTab getInstanceConnectionRoutingTab()
	{			
		if (m_objConnectionRoutingTab == null)
		{
			m_objConnectionRoutingTab = new ConnectionRoutingTab();
		}
		return m_objConnectionRoutingTab;
	}

	private ConnectionRoutingTab()
	{		
		init();
		
	}
	/**
	 * The screen strings must be loaded before createGUI runs, because createGUI reads every label
	 * and title from m_connectionMap; an IOException while loading is reported through message
	 * MMI_9005.
	 */
	public void init() 
	{
		System.out.println("ConnectionRoutingTab.init()");

		try 
		{
			new ScreenResourceManager();
			// The strings come from the "PrimaryConnectionTab" screen set, which this panel shares
			// with its owner.
			m_connectionMap = ScreenResourceManager.getScreenElements("PrimaryConnectionTab");
		}
		catch (IOException e) 
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
		createGUI();
			
	}
	public void setPrimaryConnectionTab(PrimaryConnectionTab m_obj)
	{
		m_primaryConnectionTab = m_obj;
	}
		

	/**
	 * Builds the APN row, the IP configuration box and the header compression box, then adds the
	 * outer panel to this component. Preferred and maximum sizes are set to the same values so
	 * each widget keeps a fixed size.
	 */
	public void createGUI()
	{
		
		m_connectionRoutingTabListener = new ConnectionRoutingTabListener(this);
		m_routingTabPanel = new JPanel();
		m_routingTabPanel.setPreferredSize(new Dimension(400,385));
		m_routingTabPanel.setMaximumSize(new Dimension(400,385));		
		    
		EtchedBorder etchBorder = new EtchedBorder();
		TitledBorder titleBorder = new TitledBorder(etchBorder,(String)m_connectionMap.get("routing"),TitledBorder.LEFT,TitledBorder.TOP,m_t2Font);
		m_routingTabPanel.setBorder(titleBorder);
		BoxLayout constraints1 = new BoxLayout(m_routingTabPanel,BoxLayout.Y_AXIS);

//		APN panel
		
		m_apnPanel = new JPanel();
		m_apnPanel.setPreferredSize(new Dimension(380,40));
		m_apnPanel.setMaximumSize(new Dimension(380,40));
		BoxLayout constraints2 = new BoxLayout(m_apnPanel,BoxLayout.X_AXIS);
		m_routingTabPanel.add(m_apnPanel);
		
		m_APNLabel = new JLabel((String)m_connectionMap.get("Select_APN"));
		m_APNLabel.setPreferredSize(new Dimension(100,20));
		m_APNLabel.setMaximumSize(new Dimension(100,20));
		m_apnPanel.add(m_APNLabel);
		m_APNLabel.setFont(m_t2Font);
		
		
		m_apnComboBox = new JComboBox();
		m_apnComboBox.setPreferredSize(new Dimension(270,20));
		m_apnComboBox.setMaximumSize(new Dimension(280,20));
		m_apnPanel.add(m_apnComboBox);
		m_apnComboBox.setFont(m_t2Font);
		// The combo box is filled before its ActionListener is attached, so the selections made
		// while it is first populated do not enable Apply or OK.
		displayAPNs();
		m_apnComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				// A new APN choice enables Apply and OK only when the quality tab's icon label
				// text is non-empty after trimming, so a connection without that label cannot be
				// saved just by changing its APN.
				if (!m_primaryConnectionTab.getConnectionQualityTab().getIconLabelTextField().getText().trim().equalsIgnoreCase(""))
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
					m_primaryConnectionTab.getOKButton().setEnabled(true);
				}
			}
		}
		);
	
	//	IP configuration panel
		m_IPConfigPanel = new JPanel();
		m_IPConfigPanel.setPreferredSize(new Dimension(380,300));
		m_IPConfigPanel.setMaximumSize(new Dimension(380,300));
		EtchedBorder etBorder = new EtchedBorder();
		TitledBorder title = new TitledBorder(etBorder,(String)m_connectionMap.get("IP_configuration"),TitledBorder.LEFT,TitledBorder.TOP,m_t2Font);
		m_IPConfigPanel.setBorder(title);
		BoxLayout constraints3 = new BoxLayout(m_IPConfigPanel,BoxLayout.Y_AXIS);
		m_routingTabPanel.add(m_IPConfigPanel);
//		dynamic IP Address
		m_dynamicIPAddrRadioButton = new JRadioButton((String)m_connectionMap.get("Dynamic_IPAddress"));
		m_dynamicIPAddrRadioButton.setPreferredSize(new Dimension(365,20));
		m_dynamicIPAddrRadioButton.setMaximumSize(new Dimension(365,20));
		
		m_IPConfigPanel.add(m_dynamicIPAddrRadioButton);
		
		m_IPConfigPanel.add(Box.createHorizontalStrut(30));
		// Dynamic addressing is selected by default; that is why the static address field below
		// starts disabled.
		m_dynamicIPAddrRadioButton.setSelected(true);
		m_dynamicIPAddrRadioButton.setFont(m_t2Font);
		m_dynamicIPAddrRadioButton.setActionCommand("DynamicIPRadioButton");
		m_dynamicIPAddrRadioButton.addActionListener(m_connectionRoutingTabListener);
//		static ipaddress	
		m_staticIPPanel = new JPanel();
		m_staticIPPanel.setPreferredSize(new Dimension(372,30));
		m_staticIPPanel.setMaximumSize(new Dimension(372,30));
		BoxLayout constraints4 = new BoxLayout(m_staticIPPanel,BoxLayout.X_AXIS);
		m_IPConfigPanel.add(m_staticIPPanel);
		
		m_staticIPAddrRadioButton = new JRadioButton((String)m_connectionMap.get("Static_IPAddress"));
		m_staticIPAddrRadioButton.setPreferredSize(new Dimension(177,20));
		m_staticIPAddrRadioButton.setMaximumSize(new Dimension(177,20));
		m_staticIPAddrRadioButton.setActionCommand("StaticIPRadioButton");
		m_staticIPAddrRadioButton.setFont(m_t2Font);
		m_staticIPPanel.add(m_staticIPAddrRadioButton);
		m_staticIPAddrRadioButton.addActionListener(m_connectionRoutingTabListener);
		
		// Grouping the two IP buttons makes them mutually exclusive; the DNS buttons get a
		// separate group further down, so the two choices stay independent.
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(m_dynamicIPAddrRadioButton);
		btnGroup.add(m_staticIPAddrRadioButton);
		
		m_staticIPAddrTextField= new JTextField("");
		m_staticIPAddrTextField.setPreferredSize(new Dimension(177,20));
		m_staticIPAddrTextField.setMaximumSize(new Dimension(177,20));
		m_staticIPPanel.add(m_staticIPAddrTextField);
		m_staticIPAddrTextField.setFont(m_t2Font);
		m_staticIPPanel.add(Box.createVerticalStrut(25));
		
		// The field stays disabled until static addressing is chosen, either by the user through
		// the shared listener or by updateGUI.
		m_staticIPAddrTextField.setEnabled(false);
		
	
		m_staticIPAddrTextField.addFocusListener(
				new FocusAdapter(){
					// On leaving the field with text that isIPValid rejects, an information dialog
					// is shown and focus is requested back. An empty field also fails, so the user
					// cannot tab away until an address is entered.
					public void focusLost(FocusEvent evt)
					{
						boolean valid = isIPValid
						(m_staticIPAddrTextField.getText());
						if(!valid)
						{
							JOptionDialog optionDialog = new JOptionDialog();
							JOptionDialog.showMessageDialog(m_primaryConnectionTab,(String)m_connectionMap.get("validip"),(String)m_connectionMap.get("information"),JOptionPane.INFORMATION_MESSAGE,icon);
							m_staticIPAddrTextField.requestFocus();
						}
						
					}
				}
		);
		
		m_staticIPAddrTextField.addKeyListener(new KeyAdapter()
		{
			
			public void keyReleased(KeyEvent ke)
			{
				// Only this field's own text decides the buttons: an empty field turns Apply and
				// OK off and any text turns them on, even when another address field is empty.
				if(m_staticIPAddrTextField.getText().equals(""))
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(false);
					m_primaryConnectionTab.getOKButton().setEnabled(false);
				}
				else
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
					m_primaryConnectionTab.getOKButton().setEnabled(true);
				}
					
			}
		});	
//		dynamic DNS servers
		m_dynamicDNSServerRadioButton = new JRadioButton((String)m_connectionMap.get("Dynamic_DNSServers"));
		m_dynamicDNSServerRadioButton.setPreferredSize(new Dimension(365,20));
		m_dynamicDNSServerRadioButton.setMaximumSize(new Dimension(365,20));
		
		m_IPConfigPanel.add(Box.createHorizontalStrut(80));
		m_IPConfigPanel.add(m_dynamicDNSServerRadioButton);
		m_IPConfigPanel.add(Box.createHorizontalStrut(40));

		
		// Dynamic DNS is the default, which matches both DNS fields starting disabled.
		m_dynamicDNSServerRadioButton.setSelected(true);
		m_dynamicDNSServerRadioButton.setFont(m_t2Font);
		m_dynamicDNSServerRadioButton.setActionCommand("DynamicDNSServerRadioButton");
		m_dynamicDNSServerRadioButton.addActionListener(m_connectionRoutingTabListener);
		
//		static DNS servers
		m_staticDNSServerRadioButton = new JRadioButton((String)m_connectionMap.get("Static_DNSServer"));
		m_staticDNSServerRadioButton.setPreferredSize(new Dimension(365,20));
		m_staticDNSServerRadioButton.setMaximumSize(new Dimension(365,20));
		m_IPConfigPanel.add(m_staticDNSServerRadioButton);
		m_staticDNSServerRadioButton.setFont(m_t2Font);
		m_staticDNSServerRadioButton.setActionCommand("StaticDNSServerRadioButton");	
		m_staticDNSServerRadioButton.addActionListener(m_connectionRoutingTabListener);
		
		ButtonGroup m_btnGroup = new ButtonGroup();
		m_btnGroup.add(m_dynamicDNSServerRadioButton);
		m_btnGroup.add(m_staticDNSServerRadioButton);
		
		m_primaryDNSPanel = new JPanel();
		m_primaryDNSPanel.setPreferredSize(new Dimension(370,30));
		m_primaryDNSPanel.setMaximumSize(new Dimension(370,30));
		BoxLayout constraints5 = new BoxLayout(m_primaryDNSPanel,BoxLayout.X_AXIS);
		m_IPConfigPanel.add(Box.createHorizontalStrut(30));
		m_IPConfigPanel.add(m_primaryDNSPanel);
		
		m_primaryDNSLabel = new JLabel((String)m_connectionMap.get("Primary_DNSServer"));
		m_primaryDNSLabel.setPreferredSize(new Dimension(180,20));
		m_primaryDNSLabel.setMaximumSize(new Dimension(180,20));
		m_primaryDNSPanel.add(m_primaryDNSLabel);
		m_primaryDNSLabel.setFont(m_t2Font);
		
		m_primaryDNSTextField = new JTextField("");
		m_primaryDNSTextField.setFont(m_t2Font);
		m_primaryDNSTextField.setPreferredSize(new Dimension(180,20));
		m_primaryDNSTextField.setMaximumSize(new Dimension(180,20));
		m_primaryDNSPanel.add(m_primaryDNSTextField);
		
		// Stays disabled until static DNS is chosen.
		m_primaryDNSTextField.setEnabled(false);
		
		
		m_primaryDNSTextField.addFocusListener(
				new FocusAdapter(){
					// Same check as for the static address: invalid or empty text raises the
					// dialog and pulls focus back.
					public void focusLost(FocusEvent evt)
					{
						boolean valid = isIPValid
						(m_primaryDNSTextField.getText());
						if(!valid)
						{
							JOptionDialog optionDialog = new JOptionDialog();
							JOptionDialog.showMessageDialog(m_primaryConnectionTab,(String)m_connectionMap.get("validip"),(String)m_connectionMap.get("information"),JOptionPane.INFORMATION_MESSAGE,icon);
							m_primaryDNSTextField.requestFocus();
						}
					}
				}
		);
		
		m_primaryDNSTextField.addKeyListener(new KeyAdapter()
		{
			
			public void keyReleased(KeyEvent kd)
			{
				// As with the static address field, the result depends only on this field being
				// empty or not.
				if(m_primaryDNSTextField.getText().equals(""))
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(false);
					m_primaryConnectionTab.getOKButton().setEnabled(false);
				}
				else
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
					m_primaryConnectionTab.getOKButton().setEnabled(true);
				}
					
			}
		});	
		
		m_secondaryDNSPanel = new JPanel();
		m_secondaryDNSPanel.setPreferredSize(new Dimension(370,30));
		m_secondaryDNSPanel.setMaximumSize(new Dimension(370,30));
		BoxLayout constraints6 = new BoxLayout(m_secondaryDNSPanel,BoxLayout.X_AXIS);
		m_IPConfigPanel.add(m_secondaryDNSPanel);
		
		m_secondaryDNSLabel = new JLabel((String)m_connectionMap.get("Secondary_DNSServer"));
		m_secondaryDNSLabel.setPreferredSize(new Dimension(180,20));
		m_secondaryDNSLabel.setMaximumSize(new Dimension(180,20));
		m_secondaryDNSPanel.add(m_secondaryDNSLabel);
		m_secondaryDNSLabel.setFont(m_t2Font);
		
		m_secondaryDNSTextField = new JTextField("");
		m_secondaryDNSTextField.setPreferredSize(new Dimension(180,20));
		m_secondaryDNSTextField.setMaximumSize(new Dimension(180,20));
		m_secondaryDNSTextField.setFont(m_t2Font);
		m_secondaryDNSPanel.add(m_secondaryDNSTextField);
		
		// Stays disabled until static DNS is chosen, together with the primary field.
		m_secondaryDNSTextField.setEnabled(false);
		
		m_secondaryDNSTextField.addFocusListener(
				new FocusAdapter(){
					// Same validation and focus return as the other two address fields.
					public void focusLost(FocusEvent evt)
					{
						boolean valid = isIPValid
						(m_secondaryDNSTextField.getText());
						if(!valid)
						{
							JOptionDialog optionDialog = new JOptionDialog();
							JOptionDialog.showMessageDialog(m_primaryConnectionTab,(String)m_connectionMap.get("validip"),(String)m_connectionMap.get("information"),JOptionPane.INFORMATION_MESSAGE,icon);
							m_secondaryDNSTextField.requestFocus();
						}
					}
				}
		);
		
		m_secondaryDNSTextField.addKeyListener(new KeyAdapter()
		{
			
			public void keyReleased(KeyEvent kd)
			{
				// Empty text here turns Apply and OK off even if the primary DNS field holds a
				// value.
				if(m_secondaryDNSTextField.getText().equals(""))
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(false);
					m_primaryConnectionTab.getOKButton().setEnabled(false);
				}
				else
				{
					m_primaryConnectionTab.getApplyButton().setEnabled(true);
					m_primaryConnectionTab.getOKButton().setEnabled(true);
				}
					
			}
		});	
		
		m_headerCompressCheckBox = new JCheckBox((String)m_connectionMap.get("Header_compression"));
		m_headerCompressCheckBox.setPreferredSize(new Dimension(360,30));
		m_headerCompressCheckBox.setMaximumSize(new Dimension(360,30));
		m_IPConfigPanel.add(m_headerCompressCheckBox);
		m_headerCompressCheckBox.setSelected(false);
		m_headerCompressCheckBox.setFont(m_t2Font);
		// Toggling compression enables Apply only; OK is left in whatever state it was.
		m_headerCompressCheckBox.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent arg0)
					{
						m_primaryConnectionTab.getApplyButton().setEnabled(true);
					}
				}
		
		);
		add(m_routingTabPanel);
	}
	//display all APNs in combo Box
	private void displayAPNs()
	{
		m_apnComboBox.revalidate();
		boolean defaultApn = false;
		try 
		{
			List apnList = new APNResourceManager().getAllAPN();
			APNHelper.getDefaultAPN();
			for(int i = 0; i < apnList.size(); i++)
			{
				APNInfo info=(APNInfo)apnList.get(i);
				m_apnComboBox.addItem(info);
				if(info.isDefaultAPN())
				{
					defaultApn = true;
					m_apnComboBox.setSelectedIndex(i);					
				}
			}
			if(!defaultApn && apnList.size() > 0)
				m_apnComboBox.setSelectedIndex(0);
			m_apnComboBox.revalidate();
		} 
		catch (IOException e) 
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
		// The extra "default" entry is appended after the stored APNs on every call, even after an
		// IOException, so the box always holds at least one item and the stored APNs keep indices
		// 0 to n-1.
		m_apnComboBox.addItem(new APNInfo("default","","",false,false));		
	}
	
	public boolean isIPValid(String ip)
	{
		try
		{
			StringTokenizer st = new StringTokenizer(ip,".");
			String one = st.nextToken();
			String two = st.nextToken();
			String three = st.nextToken();
			String four = st.nextToken();
			Integer.parseInt(one);
			Integer.parseInt(two);
			Integer.parseInt(three);
			Integer.parseInt(four);
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
		}
	public PrimaryConnectionTab getPrimaryConnectionTab()
	{
		return m_primaryConnectionTab;
	}
	public JComboBox getApnComboBox()
	{
		return m_apnComboBox;
		
	}
	public JRadioButton getStaticIPAddrrRadioButton()
	{
		return m_staticIPAddrRadioButton;
		
	}
	public JRadioButton getDynamicIPAddrrRadioButton()
	{
		return m_dynamicIPAddrRadioButton;
		
	}
	public JRadioButton getDynamicIPAddrRadioButton()
	{
		return m_staticDNSServerRadioButton;
		
	}
	public JRadioButton getStaticDNSServerRadioButton()
	{
		return m_staticDNSServerRadioButton;
		
	}
	public JRadioButton getDynamicDNSServerRadioButton()
	{
		return m_dynamicDNSServerRadioButton;
		
	}
	public JTextField getStaticIPAddrTextField()
	{
		return m_staticIPAddrTextField;
		
	}
	public JTextField getPrimaryDNSTextField()
	{
		return m_primaryDNSTextField;
		
	}
	public JTextField getSecondaryDNSTextField()
	{
		return m_secondaryDNSTextField;
		
	}
	public JCheckBox getHeaderCompressCheckBox()

	{
		return m_headerCompressCheckBox;
		
	}
	/**
	 * Emptying the three address fields first means a connection in dynamic mode shows blank
	 * fields instead of the previous connection's values.
	 */
	private void clearGUIData()
	{
		m_staticIPAddrTextField.setText("");
		m_primaryDNSTextField.setText("");
		m_secondaryDNSTextField.setText("");
		
	}
	/**
	 * Resets the panel to the current connection: clears the fields, rebuilds the APN list,
	 * selects the stored APN, and sets the IP, DNS and compression controls. If there is no
	 * current connection, the fields are only cleared. In either case Apply and OK end up
	 * disabled.
	 */
	public void updateGUI()
	{
		clearGUIData();
		System.out.println("ConnectionRoutingTab.updateGUI()");
		ConnectionInfo connInfo = m_objCNMServiceManager.getCurrentConnectionInfo();
		System.out.println("ConnectionRoutingTab.updateGUI() aleeeeeeeex"+connInfo);
		if(connInfo!=null)
		{
			System.out.println("ConnectionQualityTab.updateGUI()"+connInfo.getConnectionQOS());
			System.out.println("ConnectionRoutingTab.updateGUI()alexander APN Name "+connInfo.getAPNName());
			// The list is emptied before it is refilled; otherwise displayAPNs would append a
			// second copy of every APN and a second "default" entry.
			removeAPNs();
			displayAPNs();
			try
			{
				List apnList = new APNResourceManager().getAllAPN();
						
				// The index i is used directly on the combo box because displayAPNs added the same
				// list in the same order, starting at index 0. The name match ignores case, and if
				// several names match, the last one is selected.
				for(int i = 0; i < apnList.size(); i++)
				{
					APNInfo info=(APNInfo)apnList.get(i);
					System.err.println("ConnectionRoutingTab.updateGUI() ApnInfoapnname:"+info.getAPNName());
					System.err.println("ConnectionRoutingTab.updateGUI() connInfoapnname:"+connInfo.getAPNName());
					if(info.getAPNName().equalsIgnoreCase(connInfo.getAPNName()))
						m_apnComboBox.setSelectedIndex(i); 
				}
				
				
			} catch (FileNotFoundException e)
			{

				e.printStackTrace();
			} catch (IOException e)
				{
					
				e.printStackTrace();
			}
			m_apnComboBox.setSelectedItem((connInfo.getAPNName()));
			m_headerCompressCheckBox.setSelected(connInfo.getHeaderCompression());
			System.out.println("ConnectionRoutingTab.updateGUI() conInfo Mode "+connInfo.getIPMode());
			// setSelected does not fire an ActionEvent, so the shared listener does not run here;
			// the text field's enabled state has to be set by hand to match. Any mode other than
			// "dynamic" (case ignored) counts as static.
			if(connInfo.getIPMode().equalsIgnoreCase("dynamic"))
			{
				m_dynamicIPAddrRadioButton.setSelected(true);
				m_staticIPAddrTextField.setEnabled(false);
			}
			else
			{
				m_staticIPAddrRadioButton.setSelected(true);
				m_staticIPAddrTextField.setEnabled(true);
				m_staticIPAddrTextField.setText(connInfo.getStaticIPAddress());
			}
			// Same rule for DNS: "dynamic" in any case disables both fields, and any other value
			// enables them and fills in both stored addresses.
			if(connInfo.getDNSState().equalsIgnoreCase("dynamic"))
			{
				m_dynamicDNSServerRadioButton.setSelected(true);
				m_primaryDNSTextField.setEnabled(false);
				m_secondaryDNSTextField.setEnabled(false);
			}
			else
			{
				m_staticDNSServerRadioButton.setSelected(true);
				m_primaryDNSTextField.setEnabled(true);
				m_secondaryDNSTextField.setEnabled(true);
				m_primaryDNSTextField.setText(connInfo.getPrimaryDNSIPAddress());
				m_secondaryDNSTextField.setText(connInfo.getSecondaryDNSIPAddress());
			}
		}
		// Disabling the buttons last undoes any enabling done by the combo box listener while the
		// list was refilled and reselected above, so a freshly loaded connection starts with
		// nothing to apply.
		m_primaryConnectionTab.getApplyButton().setEnabled(false);
		m_primaryConnectionTab.getOKButton().setEnabled(false);
	}
	

	/**
	 * Used only by updateGUI, just before displayAPNs refills the box.
	 */
	private void removeAPNs()
	{
		m_apnComboBox.removeAllItems();
		m_apnComboBox.revalidate();
	}	
}
