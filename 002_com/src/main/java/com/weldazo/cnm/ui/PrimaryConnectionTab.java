package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * @class PrimaryConnectionTab
 * PrimaryConnectionTab provides user a Primary dialog 
 * with Connection Quality and Connection Routing tab 
 * 
 */

public class PrimaryConnectionTab extends JDialog
{
	
	private JPanel m_parentPanel;
	private JPanel m_connInfoPanel;
	private JPanel m_bottomPanel;
	private JButton m_helpButton;
	private JButton m_okButton;
	private JButton m_cancelButton;
	private JButton m_applyButton;	
	private int m_nConnOrder;
	private int m_nConnId;
	private Map m_connectionMap;
	private ConnectionQualityTab m_connQualityTab;
	private ConnectionRoutingTab m_connRoutingTab;
	private PrimaryConnectionListener m_primaryConnectionListener;
	private ConnectionPanel m_connPanel;
	private ConnectionInfo m_connInfo;	
	/**
	 * Always true here. getPrimaryInfo copies it onto every ConnectionInfo it builds.
	 */
	private boolean m_bIsVisible = true;
	/**font to be used to set the dialog box font*/
	private final Font m_t2Font = ConstantClass.T2FONT;
	public static Container c;
	public boolean isEditable=false;
	public int m_nPreDefinedPDPId;
	private ConnectionOptionPopUp m_objConnPopUp;
	private static PrimaryConnectionTab m_objPrimaryConnectionTab;	
	private ConnectionTab m_objConnectionTab;
	private CNMServiceManager m_objCNMServiceManager;
	
	/**
	 * Not a singleton: every call builds and initialises a new dialog and replaces the static
	 * reference.
	 */
	public static PrimaryConnectionTab getInstancePrimaryConnectionTab()
	{
		m_objPrimaryConnectionTab = new PrimaryConnectionTab();	
		return m_objPrimaryConnectionTab;
	}
	
	/**
	 * getOKButton returns the OK button
	 */		
	
	public JButton getOKButton()
	{
		return m_okButton;
	}	
	
	/**
	 * getApplyButton returns the Apply button
	 */		
	
	public JButton getApplyButton()
	{
		return m_applyButton;
	}	
	
	public void init()
	{
		System.out.println("PrimaryConnectionTab.init()");
		createGUI();
		// The dialog becomes modal only after its components exist. From then on, setVisible(true)
		// blocks the caller until the dialog is disposed.
		this.setModal(true);			
	}
	/**
	 * PrimaryConnectionTab creates an instance of Connection Quality Tab
	 * and Connection Routing Tab put in a Primary Connection Tab	 
	 */
	private PrimaryConnectionTab()
	{
		// The whole GUI is built during construction. The quality tab, routing tab and listener
		// are all bound to this new dialog before any setter can run.
		init();
	}

	/**
	 * setConnectionTab sets the instance of Connection Tab
	 */
	public void setConnectionTab(ConnectionTab m_obj)					
	{			
		m_objConnectionTab = m_obj;
	}	
	
	/**
	 * setConnectionOptionPopUp sets the instance of Connection Option Pop UP
	 */
	public void setConnectionOptionPopUp(ConnectionOptionPopUp m_obj)					
	{			
		m_objConnPopUp = m_obj;
	}	
			
	/**
	 * setConnectionQualityTab sets the instance of Connection Quality Tab
	 */
	public void setConnectionQualityTab(ConnectionQualityTab m_obj)					
	{			
		m_connQualityTab = m_obj;
	}	
	
	/**
	 * getConnectionQualityTab gets the instance of connection quality tab.
	 *
	 */
	
	public	ConnectionQualityTab getConnectionQualityTab(){
		
		return m_connQualityTab;
		
	}
	
	/**
	 * setConnectionRoutingTab sets the instance of Connection Routing Tab
	 */
	public void setConnectionRoutingTab(ConnectionRoutingTab m_obj)					
	{			
		m_connRoutingTab = m_obj;
	}	
	
	/**
	 * getConnectionRoutingTab gets the instance of connection routing tab.
	 *
	 */
	
	public	ConnectionRoutingTab getConnectionRoutingTab(){
		
		return m_connRoutingTab;
		
	}
	/**
	 * setPrimaryConnectionListener sets the instance of Primary  
	 * Connection Listener
	 */
	public void setPrimaryConnectionListener(PrimaryConnectionListener m_obj)			    	
	{	
		m_primaryConnectionListener = m_obj;
	}
	
	/**
	 * setConnectionPanel sets the instance of  ConnectionPanel
	 */
	public void setConnectionPanel(ConnectionPanel m_obj)			    	
	{	
		m_connPanel = m_obj;		
	}	
	
	public void setConnectionInfo(ConnectionInfo m_obj)
	{
		m_connInfo = m_obj;
	}
	
	/**
		 * getConnectionInfo get gives the instance of conninfo
		 *
		 */
		public ConnectionInfo getConnectionInfo ()
		{   return m_connInfo ;
		}
	
	/**
	 * createGUI creates the GUI for the tab panel
	 */
	public void createGUI() 
	{	
		/* 
		 * get the resource manager instance
		 */
		try
		{
			ScreenResourceManager scrResMgr =new ScreenResourceManager();
			m_connectionMap = ScreenResourceManager.getScreenElements("PrimaryConnectionTab");
		}		
		catch(IOException e)
		{			
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
		
		
		/**
		 * instantiates the Connection Qulaity Tab instance 
		 * and sets the Primary Connection Tab to it	*/
		
		m_connQualityTab = ConnectionQualityTab.getConnectionQualityTab();
		// ConnectionQualityTab is fetched through a shared accessor and pointed back at this
		// dialog. A newer dialog takes it over.
		m_connQualityTab.setPrimaryConnectionTab(this);
		
		/**
		 * instantiates the Connection Routing Tab instance
		 * and sets the Primary Connection Tab to it	*/
				
		m_connRoutingTab = ConnectionRoutingTab.getInstanceConnectionRoutingTab();
		m_connRoutingTab.setPrimaryConnectionTab(this);
		
		/**
		 * instantiates the PrimaryConnectionListener instance
		 * and sets the Primary Connection Tab to it	*/
						
		m_primaryConnectionListener = PrimaryConnectionListener.getInstancePrimaryConnectionListener();
		// The shared listener now sends OK, Apply, Cancel and Help events to this dialog.
		m_primaryConnectionListener.setPrimaryConnectionTab(this);
		
					
		// Static, so it always refers to the content pane of the most recently built dialog.
		c = this.getContentPane();		
		
		/**
		* creates a panel 'm_ParentPanel' which will contain the Connection Quality 
		* and Connection Routing tab panel and a botton panel
		*/
		m_parentPanel = new JPanel();
		// The sizes nest: 400 for the connection panel plus 35 for the buttons is 435, which fits
		// the parent's 480. The dialog itself is 870x500.
		m_parentPanel.setPreferredSize(new Dimension(860, 480));
		m_parentPanel.setMaximumSize(new Dimension(860, 480));
		
		/**
		* creates a vertical BoxLayout for the 'm_ParentPanel'; it is not installed on the panel
		*/	
		
		BoxLayout boxLayoutForParent = new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS);
						
				
		/**
		 * creates a panel 'm_connInfoPanel' which will contain the 
		 * Connection Quality and Connection Routing tab panel
		 */		
		m_connInfoPanel = new JPanel();
		m_connInfoPanel.setPreferredSize(new Dimension(850, 400));
		m_connInfoPanel.setMaximumSize(new Dimension(850, 400));				
										
		/**
		* creates a horizontal BoxLayout for the 'm_connInfoPanel'; it is not installed on the panel
		*/	
		BoxLayout boxLayoutForConnInfo = new BoxLayout(m_connInfoPanel, BoxLayout.X_AXIS);						
		
							
		/**
		 * creates a panel 'm_bottomPanel' which will contain the
		 * buttons(Help, Cancel and Apply)
		 */		
		m_bottomPanel = new JPanel();
		m_bottomPanel.setPreferredSize(new Dimension(840 , 35));
		m_bottomPanel.setMaximumSize(new Dimension(840, 35));
		
		/**
		* sets the layout for the 'm_bottomPanel' as FlowLayout
		*/	
		FlowLayout flowLayoutForBottomPanel= new FlowLayout(FlowLayout.RIGHT);		
		// With right alignment the buttons appear right-justified in the order they are added:
		// Help, Cancel, Apply.
		m_bottomPanel.setLayout(flowLayoutForBottomPanel);		
							
		/**		
		* creates a Help Button
		*/	
		m_helpButton = new JButton( (String)m_connectionMap.get( "help" ) );
		m_helpButton.setPreferredSize(new Dimension(80,30));
		m_helpButton.setMaximumSize(new Dimension(80, 30));
		m_bottomPanel.add(m_helpButton);	
		m_helpButton.setActionCommand("help");
		m_helpButton.setFont(m_t2Font);
		m_helpButton.addActionListener(m_primaryConnectionListener);
		// Help starts disabled, so help events from this button cannot arrive until it is enabled.
		m_helpButton.setEnabled(false);
		
		/**
		* creates a OK Button; it is neither added to a panel nor given a listener
		*/	
		m_okButton = new JButton( (String)m_connectionMap.get( "ok" ) );
		m_okButton.setPreferredSize(new Dimension(80,30));
		m_okButton.setMaximumSize(new Dimension(80, 30));
		m_okButton.setActionCommand("ok");
		m_okButton.setFont(m_t2Font);
		m_okButton.setEnabled(false);
		
		/**
		* creates a Cancel Button
		*/	
		m_cancelButton = new JButton( ( String )m_connectionMap.get( "cancel" ));
		m_cancelButton.setPreferredSize(new Dimension(80,30));
		m_cancelButton.setMaximumSize(new Dimension(80, 30));
		m_bottomPanel.add(m_cancelButton);
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(m_t2Font);
		m_cancelButton.addActionListener(m_primaryConnectionListener);
		
		/**
		* creates a Apply Button
		*/	
		m_applyButton = new JButton( (String)m_connectionMap.get("apply"));
		m_applyButton.setPreferredSize(new Dimension(80,30));
		m_applyButton.setMaximumSize(new Dimension(80, 30));
		m_bottomPanel.add(m_applyButton);
		m_applyButton.setActionCommand("apply");
		m_applyButton.setFont(m_t2Font);
		// Apply starts disabled.
		m_applyButton.setEnabled(false);
		m_applyButton.addActionListener(m_primaryConnectionListener);
		
		
		/** 
		 * adds Connection Quality and Connection Routing tab to 'm_connInfoPanel' 
		 */			
		m_connInfoPanel.add(m_connQualityTab);			
		// A Swing component has only one parent. Adding these shared tabs here removes them from
		// any earlier dialog that held them.
		m_connInfoPanel.add(m_connRoutingTab);
		
		/** 
		 * adds 'm_connInfoPanel' and 'm_bottomPanel' to 'm_parentPanel' */			
		m_parentPanel.add(m_connInfoPanel);		
		m_parentPanel.add(m_bottomPanel);
				
		/** 
		 * adds 'm_parentPanel' to the content pane */
		c.add(m_parentPanel);
		
		/** 
		 * sets the dialog box attributes 
		 */
		
		setTitle( (String)m_connectionMap.get("title"));
		setFont(m_t2Font);				
		
		// setLocation centres using the current width and height, so the size must be set first.
		// With a 1920x1080 screen the dialog lands at (525, 290).
		setSize(870,500);
		setResizable(false);	
		setLocation(this);
		
	}
	
	/** 
	 * updateGUI method updates the GUI of the Primary Connection Tab 
	 */
		
	public void updateGUI()
	{
		System.out.println("PrimaryConnectionTab.updateGUI()");
		System.out.println("PrimaryConnectionTab.updateGUI()" + m_connQualityTab);
		m_connQualityTab.updateGUI();
		m_connRoutingTab.updateGUI();	
	}
	
	/** 
	 * clearGUI method clears the GUI of the Primary Connection Tab 
	 */
		
	public void clearGUI()
	{
		/*Clears connection quality tab	*/					
		m_connQualityTab.getIconLabelTextField().setText("");
					
	}		
			
	/** 
	 * getPrimaryInfo method creates a ConnectionInfo object from
	 *  the user entered information in the GUI
	 */
	public ConnectionInfo getPrimaryInfo()
	{
		
		String connType= "Connection";
		String connQOS = "Standard";
		// Reads the current widget state. Calling this method also replaces the service manager's
		// current connection (line 672) as a side effect.
		String iconLabel = m_connQualityTab.getIconLabelTextField().getText();
		
		String p = "/";
		// Built with '/' on every platform, while refresh builds its icon paths with the platform
		// file separator.
		String iconPath = "com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"Stand_avail.gif";
					
		boolean streamingConn =  m_connQualityTab.getStreamingButton().isSelected();
		String desRate = "";
		String minRate = "";
		boolean errorCorrection = m_connQualityTab.getErrorCorrCheckBox().isSelected();
				
		/*Fills Quality of Service and sets Icon path	*/ 
		if(streamingConn)
		{				
			connQOS = "Streaming" ;
			desRate = (String)m_connQualityTab.getDesRateComboBox().getSelectedItem();
					
			// Rates other than 32k, 64k, 128k or 256k keep the standard icon path.
			if(desRate.equalsIgnoreCase("32k")) 
				iconPath = "com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"32_avail.gif";		        	
			else if(desRate.equalsIgnoreCase("64k"))							 	
				iconPath = "com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"64_avail.gif";									 	
			else if(desRate.equalsIgnoreCase("128k"))							 	
				iconPath = "com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"128_avail.gif";		  					
			else if(desRate.equalsIgnoreCase("256k"))							 	
				iconPath = "com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"256_avail.gif";		  					
					
			/* Strips 'k' from the Desired Rate	*/
			desRate = desRate.substring(0, desRate.indexOf("k")); 
							
			/* Fills minimum rate	*/
			minRate = (String)m_connQualityTab.getMinRateComboBox().getSelectedItem(); 				
			/* Strips 'k' from the Minimum Rate	*/
			minRate = minRate.substring(0,minRate.indexOf("k"));
					
					
		}
				
		APNInfo apnInfo = (APNInfo)m_connRoutingTab.getApnComboBox().getSelectedItem();			
		String ipMode = "";	
		String dnsState = "";		
					
		// Later checks override earlier ones. If neither IP button is selected, ipMode stays "".
		if(m_connRoutingTab.getStaticIPAddrrRadioButton().isSelected())
		{
			ipMode = "static";
		}
		if(m_connRoutingTab.getDynamicIPAddrrRadioButton().isSelected())
		{
			ipMode = "dynamic";
		}
		if(m_connRoutingTab.getDynamicIPAddrRadioButton().isSelected())
		{
			dnsState = "static";
		}
		// dnsState becomes "dynamic" whenever the dynamic DNS button is selected, overriding the
		// line above.
		if(m_connRoutingTab.getDynamicDNSServerRadioButton().isSelected())
		{
			dnsState = "dynamic";
		}	
		String staticIPAddress = m_connRoutingTab.getStaticIPAddrTextField().getText();
		String primaryDNSServerIPAddr = m_connRoutingTab.getPrimaryDNSTextField().getText();
		String secondaryDNSServerIPAddr = m_connRoutingTab.getSecondaryDNSTextField().getText();
		boolean headerCompression = m_connRoutingTab.getHeaderCompressCheckBox().isSelected();
		
		// Id and order come from the info last passed to refresh or setConnectionInfo. With none,
		// the values held from the previous call are reused, and they start at 0.
		if(m_connInfo!=null)
		{	
			m_nConnId=m_connInfo.getConnectionId();
			m_nConnOrder=m_connInfo.getConnectionOrder();
		}
		ConnectionInfo conInfo = new ConnectionInfo(connType,connQOS,
	
													m_nConnId,m_nConnOrder,iconPath,iconLabel,
													desRate,minRate,errorCorrection,dnsState,
													ipMode,staticIPAddress,primaryDNSServerIPAddr,
													secondaryDNSServerIPAddr,false,headerCompression,null);													
												
		// The chosen APN goes into the info as Apply stores it: the "default" entry or the default
		// APN follows the default, any other APN is kept as chosen by hand.
		conInfo.updateAPN(apnInfo.getAPNName(), !(apnInfo.getAPNName().equalsIgnoreCase("default") || apnInfo.isDefaultAPN()));
		System.out.println("PrimaryConnectionTab.getPrimaryInfo() Corwin" +conInfo.getAPNName());
		conInfo.setVisible(m_bIsVisible);
		
		// Every caller therefore updates the current connection, even one that only reads the
		// dialog.
		CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(conInfo);
		
		return conInfo;													
	}	
	
	/** 
	 * refresh method fills the GUI of the Primary Connection Tab from
	 *  the given connection information
 	 */
	public void refresh(ConnectionInfo connInfo)   {
		
		// Kept so that a later getPrimaryInfo reuses this connection's id and order.
		m_connInfo=connInfo;
			
		String p = System.getProperty("file.separator");				
		
		/* Fills the icon label text field	*/			
		m_connQualityTab.getIconLabelTextField().setText(connInfo.getIconLabel());
		
		// A QOS other than "Standard" or "Streaming" leaves the quality controls as they were.
		// Only the icon label text is filled.
		if(connInfo.getConnectionQOS().equals("Standard")){
					
					/* Selects Standard Button and Icon Label Text Field	*/				
					m_connQualityTab.getImageLabel().setIcon(new ImageIcon(
					        		ResourceManager.getResourceManager().getResourceURL("com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"Stand_avail.gif")));					
					m_connQualityTab.getStdButton().setSelected(true);
					/* Disables Desired Rate, Min Rate and Error Correction CheckBox	*/			
					m_connQualityTab.getDesRateComboBox().setEnabled(false);				
					m_connQualityTab.getMinRateComboBox().setEnabled(false);				
					m_connQualityTab.getErrorCorrCheckBox().setEnabled(false);									
					        	 
		} 
		else if(connInfo.getConnectionQOS().equals("Streaming")) {
				
					 /* Selects Streaming Button and Enables Desired Rate	*/
					 m_connQualityTab.getStreamingButton().setSelected(true);				
					 m_connQualityTab.getDesRateLabel().setEnabled(true);
					 m_connQualityTab.getDesRateComboBox().setEnabled(true);				
					
					 /* Selects Desired Rate and Icon 	*/
					 String desRate = connInfo.getDesiredRate();
			 		 
					 // The rate is stored without its unit, so "128" becomes "128k" to match the
					 // combo items. JComboBox ignores setSelectedItem for a value not in a
					 // non-editable list.
					 desRate = desRate + "k";
					 if(desRate.equalsIgnoreCase("32k"))
					 {
					 	m_connQualityTab.getImageLabel().setIcon( new ImageIcon(
															ResourceManager.getResourceManager().getResourceURL("com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"32_avail.gif")));
					 }
					 else if(desRate.equalsIgnoreCase("64k")) {
																
							m_connQualityTab.getImageLabel().setIcon( new ImageIcon(
																ResourceManager.getResourceManager().getResourceURL("com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"64_avail.gif")));     			        	
					 }
					 else if(desRate.equalsIgnoreCase("128k")) {
					 			
					 		m_connQualityTab.getImageLabel().setIcon( new ImageIcon(
																ResourceManager.getResourceManager().getResourceURL("com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"128_avail.gif")));     			        			
					 }
					 else if(desRate.equalsIgnoreCase("256k")) {
					 			
					 		m_connQualityTab.getImageLabel().setIcon( new ImageIcon(
																ResourceManager.getResourceManager().getResourceURL("com"+p+"mmi"+p+"cnm"+p+"resource"+p+"dedicatedIconImages"+p+"256_avail.gif")));     			        		
					 }
					 	
					 m_connQualityTab.getDesRateComboBox().setSelectedItem(desRate);				
						
					 /* Selects Minimum Rate	*/
					 String minRate = connInfo.getMinimumRate();
					 minRate = minRate + "k";
					 
					 m_connQualityTab.getMinRateLabel().setEnabled(true);
					 m_connQualityTab.getMinRateComboBox().setEnabled(true);				
					 m_connQualityTab.getMinRateComboBox().setSelectedItem(minRate);				
					
					 /* Selects Error Correction CheckBox	*/
					 m_connQualityTab.getErrorCorrCheckBox().setEnabled(true);									
					 m_connQualityTab.getErrorCorrCheckBox().setSelected(connInfo.getErrorCorrection());		        	
		}										
		
		boolean apnConfiguredExist = false;					
		// The loop never breaks, so the last matching index wins. An active connection whose APN
		// name is listed before the default APN ends on the default entry.
		int apnCount = m_connRoutingTab.getApnComboBox().getItemCount();			
		/* Selects APN Name */
		for(int i=0;i<apnCount;i++) {					
							
				APNInfo apn =(APNInfo)m_connRoutingTab.getApnComboBox().getItemAt(i);
						
						if(apn.getAPNName().equals( connInfo.getAPNName())) {
								
								m_connRoutingTab.getApnComboBox().setSelectedIndex(i);
								apnConfiguredExist = true;
								
						 }												
						/**	
						 *	if the connection is active the default apn is selected
						 */
						else if(apn.isDefaultAPN() && connInfo.isActive()){
								m_connRoutingTab.getApnComboBox().setSelectedIndex(i);
								apnConfiguredExist = true;
						}												
		} 
		
		/**	if no configured apn matched, the apn of the 
		 * 	connection is added to the list and selected 
		 */
		if(!apnConfiguredExist){
			// An unknown APN name is added as a plain entry with empty strings and both flags
			// false. A later refresh with the same name matches it by name and does not add it
			// again.
			APNInfo apnInfo = new APNInfo(connInfo.getAPNName(),"","",false,false);
			m_connRoutingTab.getApnComboBox().addItem(apnInfo);
			m_connRoutingTab.getApnComboBox().setSelectedIndex(m_connRoutingTab.getApnComboBox().getItemCount() - 1);
		}
				
		// Any mode other than "static" is shown as dynamic. The static address text is left as it
		// was, only disabled.
		if(connInfo.getIPMode().equals("static")) {
				/* Selects Static IPAddres and Enables text field	*/
				m_connRoutingTab.getStaticIPAddrrRadioButton().setSelected(true);					
				m_connRoutingTab.getStaticIPAddrTextField().setEnabled(true);
				m_connRoutingTab.getStaticIPAddrTextField().setText(connInfo.getStaticIPAddress());				
					
		}						
		else {
				/* Selects Dynamic IPAddres and Disables text field	*/			
				m_connRoutingTab.getDynamicIPAddrrRadioButton().setSelected(true);					
				m_connRoutingTab.getStaticIPAddrTextField().setEnabled(false);									
		}
				
		// Any DNS state other than "static" is shown as dynamic. The DNS fields keep their old
		// text and are disabled.
		if(connInfo.getDNSState().equals("static")) {
				/* Selects Static DNSServer and Enables text fields	*/
				m_connRoutingTab.getStaticDNSServerRadioButton().setSelected(true);					
				m_connRoutingTab.getPrimaryDNSTextField().setEnabled(true);
				m_connRoutingTab.getPrimaryDNSTextField().setText(connInfo.getPrimaryDNSIPAddress());				
				m_connRoutingTab.getSecondaryDNSTextField().setEnabled(true);
				m_connRoutingTab.getSecondaryDNSTextField().setText(connInfo.getSecondaryDNSIPAddress());				
		}
		else {
				/* Selects Dynamic DNSServer and Disables text fields	*/
				m_connRoutingTab.getDynamicDNSServerRadioButton().setSelected(true);					
				m_connRoutingTab.getPrimaryDNSTextField().setEnabled(false);									
				m_connRoutingTab.getSecondaryDNSTextField().setEnabled(false);									
		}
				
		if(connInfo.getHeaderCompression()) {
				
				/* Selects Header Compression CheckBox	*/
				m_connRoutingTab.getHeaderCompressCheckBox().setSelected(true);
		} 
		else {
				/* Deselects Header Compression CheckBox	*/
				m_connRoutingTab.getHeaderCompressCheckBox().setSelected(false);
		}
								
				
	}
	
	/* 
	 * setLocation places the dialog at the centre of the screen
	 */
	 
	public void setLocation(JDialog dialog) 
	{								
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
										
		int nScreenHeight = (int) dimension.getHeight();				
		int nScreenWidth = (int) dimension.getWidth();				
		int nFrameHeight = dialog.getHeight();						
		int nFrameWidth = dialog.getWidth();		
		// Integer halving of the leftover space. A dialog larger than the screen gets a negative
		// offset.
		dialog.setLocation( ( nScreenWidth - nFrameWidth ) / 2, ( nScreenHeight - nFrameHeight ) / 2 );				
	}
	
	public ConnectionPanel getConnectionPanel()
	{		
		return m_connPanel;  
	}	

}
