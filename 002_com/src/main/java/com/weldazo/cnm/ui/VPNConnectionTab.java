/*
 * Builds a modal dialog for editing a VPN connection, with a quality panel and a routing panel
 * side by side above a row of buttons. createGUI links the two panels, their listeners and this
 * dialog to each other, then lays out the controls. refresh copies a ConnectionInfo into the
 * panels' controls. getVPNInfo reads those controls back into a new ConnectionInfo, registers it
 * with CNMServiceManager and returns it. Every button sends its action command to one shared
 * VPNConnectionListener.
 */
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
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class VPNConnectionTab extends JDialog
{
	private JPanel m_parentPanel;
	private JPanel m_VPNInfoPanel;
	private JPanel m_bottomPanel;

	//Buttons
	private JButton m_helpButton;
	private JButton m_okButton;
	private JButton m_cancelButton;
	private JButton m_applyButton;

	/**
	 * Connection id and order given to the ConnectionInfo built by getVPNInfo. Both start at 0 and
	 * are overwritten only when m_connInfo is set. Otherwise they keep the last values copied, so
	 * a new dialog with no m_connInfo produces id 0 and order 0.
	 */
	private int m_nConnOrder;
	private int m_nConnId;

	//ResourceManager
	private Map m_connectionMap;

	//VPNQualityTab
	private VPNQualityTab m_vpnQualityTab;
	//VPNROutingTab
	private VPNRoutingTab m_vpnRoutingTab;
	//VPNConnectionListener
	private VPNConnectionListener m_vpnConnectionListener;
	//Reference to ConnectionPanel
	private ConnectionPanel m_connPanel;
	//Reference to ConnectionOptionPopUp
	private ConnectionOptionPopUp m_connPOPUP;
	//ConnectionInfo
	public ConnectionInfo m_connInfo = null;
	//State of the Connection - editable or not.
	public boolean isEditable = false;
	//Flag for Visibility. default true.
	private boolean m_bIsVisible = true;
	
	//Font instance.
	private final Font m_t2Font = ConstantClass.T2FONT;

	/**
	 * Holds only the most recently created dialog. Each call to getInstanceVPNConnectionTab
	 * replaces it.
	 */
	private static VPNConnectionTab m_objVPNConnectionTab;

	//ConnectionTab
	private ConnectionTab m_objConnectionTab;

	/**
	 * Builds a fresh dialog on every call instead of reusing the stored one. Each call therefore
	 * also asks VPNQualityTab, VPNRoutingTab and the two listeners for their instances and relinks
	 * them to the newest dialog.
	 */
	public static VPNConnectionTab getInstanceVPNConnectionTab()
    {
      m_objVPNConnectionTab = new VPNConnectionTab();
	  return m_objVPNConnectionTab;
    }

	/**
	 * The GUI is built first and the dialog is made modal afterwards. Once shown, it blocks input
	 * to the other windows until it is closed.
	 */
	public void init()
	{
		createGUI();
		setModal(true);//This component will block input to all other top-level windows once it becomes visible.
	}

    /**
     * Private, so instances come only from getInstanceVPNConnectionTab. Construction itself builds
     * the whole GUI through init.
     */
    private VPNConnectionTab()
	{
       init();
    }

	public void setConnectionTab(ConnectionTab m_obj)
	{
		m_objConnectionTab=m_obj;
	}

	public void setVPNQualityTab(VPNQualityTab m_obj)
	{
		m_vpnQualityTab=m_obj;
	}

	public VPNQualityTab getVPNQualityTab()
	{
		return m_vpnQualityTab;
	}

	public void setVPNRoutingTab(VPNRoutingTab m_obj)
	{
		m_vpnRoutingTab=m_obj;
	}

	public void setVPNConnectionListener(VPNConnectionListener m_obj)
	{
		m_vpnConnectionListener=m_obj;
	}
	public void setConnectionPanel(ConnectionPanel m_obj)
	{
		m_connPanel=m_obj;
	}
	
	public void setConnectionOptionPopUp(ConnectionOptionPopUp m_obj)
	{
		m_connPOPUP = m_obj;
	}

	public void setConnectionInfo(ConnectionInfo m_obj)
	{
		m_connInfo=m_obj;
	}

	/**
	 * Loads the screen labels for the "VPNConnectionTab" key. If reading them throws IOException,
	 * message MMI_9005 is shown and an empty map is used, so every label and title lookup below
	 * returns null. The panels, the routing listener and the connection listener are then linked
	 * in both directions before any button is wired, because each button needs the listener at
	 * creation time.
	 */
	public void createGUI()
	{

		//Reading the resources from the ResourceManager.
		try
		{
			ScreenResourceManager m_ScreenResourceManager = new ScreenResourceManager();
			//Getting the Connection Screen Elments
			m_connectionMap=m_ScreenResourceManager.getScreenElements("VPNConnectionTab");
		}
		catch(IOException e)
		{
			MessageHandler objMessageHandler=MessageHandler.getMessageHandler();
			objMessageHandler.displayMessage("MMI_9005");
			m_connectionMap=new HashMap();
		}
		//Creating an instance of VPNQualityTab
		m_vpnQualityTab = VPNQualityTab.getInstanceVPNQualityTab();
		//Setting VPNConnectionTab as VPNQualityTab
		m_vpnQualityTab.setVPNConnectionTab(this);
		//Creating an instance of VPNRoutingTab
		m_vpnRoutingTab=VPNRoutingTab.getInstanceVPNRoutingTab();
		//Setting VPNConnectionTab as VPNRoutingTab
		m_vpnRoutingTab.setVPNConnectionTab(this);

		//Set a reference of VPNRoutingTabListener in to VPNRoutingTab
		VPNRoutingTabListener m_objVPNRoutingTabListener=VPNRoutingTabListener.getInstanceVPNRoutingTabListener();
		
		//Setting VPNRoutingTab in to VPNRoutingTabListener
		m_objVPNRoutingTabListener.setVPNRoutingTab(m_vpnRoutingTab);
		
		//Setting VPNRoutingTabListener in to VPNRoutingTab
		m_vpnRoutingTab.setVPNRoutingTabListener(m_objVPNRoutingTabListener);
	
		//Creating an instance of VPNConnectionListener
		m_vpnConnectionListener = VPNConnectionListener.getInstanceVPNConnectionListener();
		//Setting VPNConnectionTab as VPNConnectionListener
		m_vpnConnectionListener.setVPNConnectionTab(this);

		// Fixed sizes: the parent panel is 860x480, the panel with the two tabs is 850x400, and
		// the button row is 840x35, right-aligned.
		Container c=getContentPane();
		m_parentPanel=new JPanel();
		m_parentPanel.setPreferredSize(new Dimension(860,480));
		m_parentPanel.setMaximumSize(new Dimension(860,480));
		BoxLayout conPanelLayout= new BoxLayout(m_parentPanel,BoxLayout.Y_AXIS);

		m_VPNInfoPanel=new JPanel();
		m_VPNInfoPanel.setPreferredSize(new Dimension(850,400));
		m_VPNInfoPanel.setMaximumSize(new Dimension(850,400));
		BoxLayout VPNLayout= new BoxLayout(m_VPNInfoPanel,BoxLayout.X_AXIS);

		m_bottomPanel = new JPanel();
		m_bottomPanel.setPreferredSize(new Dimension(840,35));
		m_bottomPanel.setMaximumSize(new Dimension(840,35));
		FlowLayout flowLayout = new FlowLayout(FlowLayout.RIGHT);
		m_bottomPanel.setLayout(flowLayout);

		// Help, OK and Apply start disabled and only Cancel starts enabled. All four share
		// m_vpnConnectionListener and are told apart by their action command strings.
		m_helpButton=new JButton(((String)(m_connectionMap.get("help"))));
		m_helpButton.setPreferredSize(new Dimension(80,30));
		m_helpButton.setMaximumSize(new Dimension(80,30));
		m_bottomPanel.add(m_helpButton);
		m_helpButton.setActionCommand("help");
		m_helpButton.addActionListener(m_vpnConnectionListener);
		m_helpButton.setFont(m_t2Font);
		m_helpButton.setEnabled(false);

		m_okButton=new JButton(((String)(m_connectionMap.get("ok"))));
		m_okButton.setPreferredSize(new Dimension(80,30));
		m_okButton.setMaximumSize(new Dimension(80,30));
		m_okButton.setActionCommand("ok");
		m_okButton.setEnabled(false);
		m_okButton.setFont(m_t2Font);
		m_okButton.addActionListener(m_vpnConnectionListener);

		m_cancelButton=new JButton(((String)(m_connectionMap.get("cancel"))));
		m_cancelButton.setPreferredSize(new Dimension(80,30));
		m_cancelButton.setMaximumSize(new Dimension(80,30));
		m_bottomPanel.add(m_cancelButton);
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(m_t2Font);
		m_cancelButton.addActionListener(m_vpnConnectionListener);

		m_applyButton=new JButton(((String)(m_connectionMap.get("apply"))));
		m_applyButton.setPreferredSize(new Dimension(80,30));
		m_applyButton.setMaximumSize(new Dimension(80,30));
		m_bottomPanel.add(m_applyButton);
		m_applyButton.setActionCommand("apply");
		m_applyButton.setFont(m_t2Font);
		m_applyButton.setEnabled(false);
		m_applyButton.addActionListener(m_vpnConnectionListener);

		// Quality panel is added first, then the routing panel, so quality sits on the left.
		m_VPNInfoPanel.add(m_vpnQualityTab);
		m_VPNInfoPanel.add(m_vpnRoutingTab);

		m_parentPanel.add(m_VPNInfoPanel);
		m_parentPanel.add(m_bottomPanel);

		c.add(m_parentPanel);

		setTitle((String)(m_connectionMap.get("title")));
		setFont(m_t2Font);
		// Size must be set before setLocation(this), because centring reads the dialog's own width
		// and height. For example, 870x500 on a 1920x1080 screen gives (525, 290).
		setSize(870, 500);
		setResizable(false);
		setLocation(this);
	}// End of createGUI()
    
    /**
     * Rebuilds a ConnectionInfo from the current state of both panels. QOS is "Standard" unless
     * the streaming button is selected, in which case the two rates are also read. The icon path
     * is fixed to the VPN image and the connection type is always "VPN".
     */
    public ConnectionInfo getVPNInfo()
    {
        String connType="VPN";
        String connQOS="Standard";
        String iconLabel = m_vpnQualityTab.getIconLabelTextField().getText();
        String iconPath = "com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif";
        boolean streamingConn = m_vpnQualityTab.getStreamingButton().isSelected();
        String desRate = "";
        String minRate = "";
        boolean errorCorrection = m_vpnQualityTab.getErrorCorrCheckBox().isSelected();
        ConnectionInfo conInfo = null;
        // Rates stay empty strings for Standard QOS. For Streaming, each combo text is cut just
        // before its first "k", so "64kbps" becomes "64". A text with no "k" makes indexOf return
        // -1, and substring then throws StringIndexOutOfBoundsException.
        if(streamingConn)
        {
            connQOS = "Streaming";
            desRate=(String)m_vpnQualityTab.getDesRateComboBox().getSelectedItem();
            desRate=desRate.substring(0,desRate.indexOf("k"));//parsing the suffix "kbps".
            minRate=(String)m_vpnQualityTab.getMinRateComboBox().getSelectedItem();
            minRate=minRate.substring(0,minRate.indexOf("k"));//parsing the suffix "kbps".
        }
        //Object aPNInfo
        APNInfo apnInfo=(APNInfo)m_vpnRoutingTab.getApnComboBox().getSelectedItem();
        //Static/Dynamic IPAddress mode
        String ipMode="";
        //Static/Dynamic DNS resolution mode
        String dnsState="";
        //Radio Button State
        if(m_vpnRoutingTab.getStaticIPAddrRadioButton().isSelected())
            ipMode="static";
        // Each mode is set from whichever radio is selected. If neither radio in a pair is
        // selected, the value stays "".
        if(m_vpnRoutingTab.getDynamicIPAddrRadioButton().isSelected())
            ipMode="dynamic";

        if(m_vpnRoutingTab.getStaticDNSServerRadioButton().isSelected())
            dnsState="static";
        if(m_vpnRoutingTab.getDynamicDNSServerRadioButton().isSelected())
            dnsState="dynamic";

        //Static IP Address
        String staticIPAddress=m_vpnRoutingTab.getStaticIPAddrTextField().getText();

        //Primary DNS Server IP Address
        String primaryDNSServerIPAddr=m_vpnRoutingTab.getPrimaryDNSTextField().getText();

        //Secondary DNS Server IP Address
        String secondaryDNSServerIPAddr=m_vpnRoutingTab.getSecondaryDNSTextField().getText();
        
        //Header Compression
        boolean headerCompression = m_vpnRoutingTab.getHeaderCompressCheckBox().isSelected();
        // When editing an existing connection, its id and order are carried over so the result
        // replaces that entry rather than being treated as new.
        if(m_connInfo != null)
        {
            m_nConnId=m_connInfo.getConnectionId();
            m_nConnOrder=m_connInfo.getConnectionOrder();
        }
        
        conInfo=new ConnectionInfo(connType,connQOS,m_nConnId,m_nConnOrder,iconPath,iconLabel,desRate,minRate,
                            errorCorrection,dnsState,ipMode,staticIPAddress,primaryDNSServerIPAddr,
                            secondaryDNSServerIPAddr,false,headerCompression,null);
        // The selected APN goes with the connection: the "default" entry as the default APN, any
        // other entry as one chosen by hand.
        String apnName = apnInfo.getAPNName();
        // The name is compared ignoring case: "Default" gives false, and "corp.apn" gives true. A
        // null name also gives false. If no APN is selected, apnInfo is null and the call just
        // above throws NullPointerException.
        conInfo.updateAPN(apnName, apnName != null && !apnName.equalsIgnoreCase("default"));
        conInfo.setVisible(m_bIsVisible);
        // Building the info is not free of side effects, because it also becomes the service
        // manager's current connection.
        CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(conInfo);
        return conInfo;
    }
    
    /**
     * Loads a saved connection into the controls, mirroring getVPNInfo. Storing connInfo here is
     * what lets a later getVPNInfo reuse its id and order. connInfo must be non-null, because it
     * is dereferenced straight away.
     */
    public void refresh(ConnectionInfo connInfo)
	{
        m_connInfo = connInfo;
        System.out.println("In VPN connection tab in refresh method the connection id is,,,,,"+connInfo.getConnectionId());
        m_vpnQualityTab.getIconLabelTextField().setText(connInfo.getIconLabel());
        m_vpnQualityTab.getImageLabel().setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif")));
        // QOS is matched exactly and case-sensitively. Any value other than "Standard" or
        // "Streaming" leaves the quality controls as they were.
        if(connInfo.getConnectionQOS().equals("Standard"))
        {
            m_vpnQualityTab.getStdButton().setSelected(true);            
            m_vpnQualityTab.getDesRateComboBox().setEnabled(false);
            m_vpnQualityTab.getMinRateComboBox().setEnabled(false);
            m_vpnQualityTab.getErrorCorrCheckBox().setEnabled(false);
        }
        if(connInfo.getConnectionQOS().equals("Streaming"))
        {
            m_vpnQualityTab.getStreamingButton().setSelected(true);
            m_vpnQualityTab.getDesRateLabel().setEnabled(true);
            m_vpnQualityTab.getDesRateComboBox().setEnabled(true);
            String desRate = connInfo.getDesiredRate();
            // Stored rates are bare numbers, so "k" is appended before selecting: "64" becomes
            // "64k".
            desRate = desRate+"k";                
            m_vpnQualityTab.getDesRateComboBox().setSelectedItem(desRate);
            String minRate = connInfo.getMinimumRate();
            minRate=minRate+"k";
            m_vpnQualityTab.getMinRateLabel().setEnabled(true);
            m_vpnQualityTab.getMinRateComboBox().setEnabled(true);
            m_vpnQualityTab.getMinRateComboBox().setSelectedItem(minRate);
            m_vpnQualityTab.getErrorCorrCheckBox().setEnabled(true);
            m_vpnQualityTab.getErrorCorrCheckBox().setSelected(connInfo.getErrorCorrection());
        }
        
        boolean apnConfiguredExist=false;
        int apnCount=m_vpnRoutingTab.getApnComboBox().getItemCount();//Getting the number of items in APN combo.
        // The scan does not stop at the first match, so if several items share the name, the last
        // one stays selected. Names are compared with equals, which is case-sensitive.
        for(int i=0;i<apnCount;i++)
        {
            //Get an item from APN Combo(All of are objects of APNInfo)
            APNInfo apn=(APNInfo)m_vpnRoutingTab.getApnComboBox().getItemAt(i);			
            if(apn.getAPNName().equals(connInfo.getAPNName()))
            {
                m_vpnRoutingTab.getApnComboBox().setSelectedIndex(i);
                apnConfiguredExist=true;
            }				

        }
        //Print Statement for testing
        System.out.println("In Routing tab, the APN associated with this connection is "+connInfo.getAPNName());
        
        // If no item matched, an APNInfo carrying only the name is appended and selected by its
        // last index. For example, with 3 items the new one lands at index 3. A later refresh with
        // the same name then matches that item instead of adding another.
        if(!apnConfiguredExist)
        {
            System.out.println("APN associated with this connection is not exist in Configuration file, so adding it to combo to disply while editing");
            //Creating an Object of APNInfo with parameters.
            APNInfo apnInfo = new APNInfo(connInfo.getAPNName(),"","",false,false);
            //adding the Object to APN Combo.
            m_vpnRoutingTab.getApnComboBox().addItem(apnInfo);
            m_vpnRoutingTab.getApnComboBox().setSelectedIndex((m_vpnRoutingTab.getApnComboBox().getItemCount())-1);
        }
        // IP and DNS modes are matched exactly. Other values leave the radios and fields
        // unchanged. In dynamic mode only the enabled state changes, and the old field text is
        // kept.
        if(connInfo.getIPMode().equals("static"))
        {
            m_vpnRoutingTab.getStaticIPAddrRadioButton().setSelected(true);
            m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(true);
            m_vpnRoutingTab.getStaticIPAddrTextField().setText(connInfo.getStaticIPAddress());
        }
        if(connInfo.getIPMode().equals("dynamic"))
        {
            m_vpnRoutingTab.getDynamicIPAddrRadioButton().setSelected(true);
            m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(false);
        }
        if(connInfo.getDNSState().equals("static"))
        {
            m_vpnRoutingTab.getStaticDNSServerRadioButton().setSelected(true);
            m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(true);
            m_vpnRoutingTab.getPrimaryDNSTextField().setText(connInfo.getPrimaryDNSIPAddress());
            m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(true);
            m_vpnRoutingTab.getSecondaryDNSTextField().setText(connInfo.getSecondaryDNSIPAddress());
        }
        if(connInfo.getDNSState().equals("dynamic"))
        {
            m_vpnRoutingTab.getDynamicDNSServerRadioButton().setSelected(true);
            m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(false);
            m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(false);
        }
        // The checkbox is set in both branches, so no state left from an earlier connection
        // survives.
        if(connInfo.getHeaderCompression())
            m_vpnRoutingTab.getHeaderCompressCheckBox().setSelected(true);
        else
            m_vpnRoutingTab.getHeaderCompressCheckBox().setSelected(false);
    }
					
    /**
     * Centres the given dialog on the primary screen using integer division. A dialog larger than
     * the screen gets negative coordinates.
     */
    public void setLocation(JDialog dialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;
        
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        
        int nScreenHeight =(int)dimension.getHeight();
        int nScreenWidth=  (int)dimension.getWidth();
        
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth =  dialog.getWidth();

        dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);
    }

    public ConnectionPanel getConnectionPanel()
    {
        return m_connPanel;
    }

	public JButton getOkButton(){
		return m_okButton;
	}

	public JButton getCancelButton(){
		return m_cancelButton;
	}

	public JButton getApplyButton(){
		return m_applyButton;
	}

	/**
	 * Refreshes the quality panel first, then the routing panel.
	 */
	public void updateGUI()
	{
		m_vpnQualityTab.updateGUI();
		m_vpnRoutingTab.updateGUI();


	}

}//end of class
