/*
 * Builds a modal dialog for editing one connection, with a quality tab and a routing tab side by
 * side above a row of Help, Cancel and Apply buttons whose actions go to one listener. The
 * constructor lays out the screen from a label map and points both tabs and the listener back at
 * this dialog. refresh copies a stored ConnectionInfo into the tabs' controls. getPrimaryInfo
 * reads the controls back into a new ConnectionInfo and registers it with the service manager as
 * the current connection. Id and order come from the info last given to setConnectionInfo or
 * refresh, while icon visibility comes only from setConnectionInfo.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.HDRInfo;
import com.weldazo.ut.HDRServiceInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.XSTREAMInfo;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class PrimaryConnectionTab extends JDialog
{
	private JPanel m_parentPanel;
	private JPanel m_connInfoPanel;
	private JPanel m_bottomPanel;
	private JButton m_helpButton;
	private JButton m_okButton;
	private JButton m_cancelButton;
	/**
	 * Package-visible, unlike the other buttons, so classes in this package can reach it directly;
	 * getApplyButton returns the same object.
	 */
	JButton m_applyButton;
	/**
	 * These fields and m_nConnId are copied from m_connInfo in getPrimaryInfo; when no info is set
	 * they keep their last values, zero at first.
	 */
	private int m_nConnOrder;
	private int m_nConnId;
	/**
	 * Holds the captions for the keys help, ok, cancel and apply, plus the dialog title, loaded in
	 * createGUI from the PrimaryConnectionTab screen resources.
	 */
	private Map m_connectionMap;
	private ConnectionQualityTab m_connQualityTab;
	private ConnectionRoutingTab m_connRoutingTab;
	private PrimaryConnectionListener m_primaryConnectionListener;
    private ConnectionPanel m_connPanel;
	private ConnectionInfo m_connInfo;
	/**
	 * Set from the info given to setConnectionInfo and stamped onto every info that getPrimaryInfo
	 * builds; it stays true until such an info is set, and refresh does not change it.
	 */
	private boolean m_bIsVisible = true;
	private final Font m_t3Font = ConstantClass.T3FONT;
	/**
	 * Static, so it names the content pane of whichever dialog ran createGUI last.
	 */
	public static Container c;
	public boolean isEditable = false;
	
	/**
	 * Only the id of the info passed to setPreDefinedObjects is kept, not the info itself.
	 */
	public int m_nPreDefinedPDPId;
	private ConnectionOptionPopUp m_objConnPopUp;
	private static PrimaryConnectionTab m_objPrimaryConnectionTab;
	private ConnectionTab m_objConnectionTab;
	private CNMServiceManager m_objCNMServiceManager;
	public PreDefinedContextsScreen m_preDefinedCtxScreenObj;
	/**
	 * Each call builds a fresh dialog, and its constructor lays out the whole screen. The static
	 * field is overwritten each time, so it names the newest dialog rather than a single shared
	 * one.
	 */
	public static PrimaryConnectionTab getInstancePrimaryConnectionTab()
	{		
		m_objPrimaryConnectionTab = new PrimaryConnectionTab();
		return m_objPrimaryConnectionTab;
	}
	public JButton getOKButton()
	{
		return m_okButton;
	}
	public JButton getApplyButton()
	{
		return m_applyButton;
	}
	/**
	 * The screen is laid out before the dialog becomes modal, so a later setVisible(true) blocks
	 * the caller until the dialog is closed.
	 */
	public void init() 
	{
		System.out.println("PrimaryConnectionTab.init()");
		createGUI();
		setModal(true);		
	}
	/**
	 * Private, so dialogs come only from the factory. The launch pad's main frame becomes the
	 * owner, so that frame must exist before construction.
	 */
	private PrimaryConnectionTab()
	{
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		init();
	}
	public void setConnectionTab(ConnectionTab m_objConnectionTab)
	{
		this.m_objConnectionTab = m_objConnectionTab;
	}
	public void setConnectionOptionPopUp(ConnectionOptionPopUp m_objConnPopUp)
	{
		this.m_objConnPopUp = m_objConnPopUp;
	}
	public void setConnectionQualityTab(ConnectionQualityTab m_connQualityTab) {
		this.m_connQualityTab = m_connQualityTab;
	}
	public ConnectionQualityTab getConnectionQualityTab() {
		return m_connQualityTab;
	}
	public void setConnectionRoutingTab(ConnectionRoutingTab m_connRoutingTab) {
		this.m_connRoutingTab = m_connRoutingTab;
	}
	public ConnectionRoutingTab getConnectionRoutingTab() {
		return m_connRoutingTab;
	}
	public void setPrimaryConnectionListener(PrimaryConnectionListener m_primaryConnectionListener) {
		this.m_primaryConnectionListener = m_primaryConnectionListener;
	}
	public void setConnectionPanel(ConnectionPanel m_connPanel) {
		this.m_connPanel = m_connPanel;
	}

	/**
	 * The info's icon visibility is read at once, so a null argument throws NullPointerException.
	 */
	public void setConnectionInfo(ConnectionInfo m_connInfo) {
		this.m_connInfo = m_connInfo;
		m_bIsVisible = this.m_connInfo.isIconVisible();
	}
	public void setPreDefinedObjects(PreDefinedContextsScreen m_preDefinedCtxScreenObj,ConnectionInfo m_connInfo)
	{
		this.m_preDefinedCtxScreenObj = m_preDefinedCtxScreenObj;
		this.m_nPreDefinedPDPId = m_connInfo.getConnectionId();
	}
	
	/**
	 * Method to get the current connection info for the connection list
	 */
	public ConnectionInfo getConnectionInfo() {
		// This may be null if neither setConnectionInfo nor refresh has run.
		if(m_connInfo == null){
		}
		return m_connInfo;
	}
	public void createGUI()
	{
		// An IOException while loading the labels shows message MMI_9005 instead of loading the
		// map.
		try
		{
			new ScreenResourceManager();
			m_connectionMap = ScreenResourceManager.getScreenElements("PrimaryConnectionTab");

		}
		catch(IOException fnfe)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("MMI_9005");
		}
		// The quality tab comes from a static accessor and the listener from a static factory, and
		// each is then pointed at this dialog. The routing tab is built with this dialog passed in
		// directly.
		m_connQualityTab = ConnectionQualityTab.getConnectionQualityTab();
		m_connQualityTab.setPrimaryConnectionTab(this);
		m_connRoutingTab = new ConnectionRoutingTab(this);
        m_primaryConnectionListener = PrimaryConnectionListener.getInstancePrimaryConnectionListener();
		m_primaryConnectionListener.setPrimaryConnectionTab(this);
		
		c = getContentPane();
		
		// The 860x480 parent stacks the 850x400 tab row above the 818x50 button row.
		m_parentPanel = new JPanel();
		m_parentPanel.setPreferredSize(new Dimension(860,480));
		m_parentPanel.setMaximumSize(new Dimension(860,480));
		m_parentPanel.setLayout(new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS));
		
		m_connInfoPanel = new JPanel();
		m_connInfoPanel.setPreferredSize(new Dimension(850,400));
		m_connInfoPanel.setMaximumSize(new Dimension(850,400));
		m_connInfoPanel.setLayout(new BoxLayout(m_connInfoPanel, BoxLayout.X_AXIS));
		
		m_bottomPanel = new JPanel();
		m_bottomPanel.setPreferredSize(new Dimension(818,50));
		m_bottomPanel.setMaximumSize(new Dimension(818,50));
		// Adds 10 pixels of empty space above an etched frame, which separates the buttons from
		// the tabs.
		m_bottomPanel.setBorder(new CompoundBorder(new EmptyBorder( 10, 2 , 0 , 2 ),
				new EtchedBorder()));
		
		BoxLayout layout2 = new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS);
		m_bottomPanel.setLayout(layout2);
		
		// The button row runs: 1-pixel strut, Help, glue, Cancel, strut, Apply, strut. The glue
		// pushes Cancel and Apply to the right edge and leaves Help on the left.
		m_helpButton = new JButton((String)m_connectionMap.get("help"));
		m_bottomPanel.add(Box.createHorizontalStrut(1));
		m_bottomPanel.add(m_helpButton);
		m_helpButton.setActionCommand("help");
		m_helpButton.setFont(m_t3Font);
		m_helpButton.addActionListener(m_primaryConnectionListener);
		
		// the OK button is created but not added to the panel
		m_okButton = new JButton((String)m_connectionMap.get("ok"));
		
		m_okButton.setActionCommand("ok");
		m_okButton.setFont(m_t3Font);
		m_okButton.setEnabled(false);
		m_cancelButton = new JButton((String)m_connectionMap.get("cancel"));
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_bottomPanel.add(m_cancelButton);
		m_bottomPanel.add(Box.createHorizontalStrut(1));
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(m_t3Font);
		m_cancelButton.addActionListener(m_primaryConnectionListener);
		m_applyButton = new JButton((String)m_connectionMap.get("apply"));
		m_bottomPanel.add(m_applyButton);
		m_bottomPanel.add(Box.createHorizontalStrut(1));
		m_applyButton.setActionCommand("apply");
		m_applyButton.setFont(m_t3Font);
		// Apply starts disabled but its listener is already attached, so it acts as soon as
		// something enables it through getApplyButton.
		m_applyButton.setEnabled(false);
		m_applyButton.addActionListener(m_primaryConnectionListener);
		
		m_connInfoPanel.add(m_connQualityTab);
		
		m_connInfoPanel.add(m_connRoutingTab);
		m_parentPanel.add(m_connInfoPanel);
				
		m_parentPanel.add(m_bottomPanel);
		c.add(m_parentPanel);
		// setSize must come before setLocation(this), because the centring reads the dialog's
		// width and height, which are zero until a size is set.
		setTitle((String)m_connectionMap.get("title"));
		setFont(m_t3Font);
		setSize(830,496);
		setResizable(false);
		
		setLocation(this);

	}
	/**
	 * Delegates to both tabs, quality first.
	 */
	public void updateGUI()
	{
		m_connQualityTab.updateGUI();			
		m_connRoutingTab.updateGUI();				
	}
	
	/**
	 * Clears only the icon label text; every other control keeps its state.
	 */
	public void clearGUI()
	{
		m_connQualityTab.getIconLabelTextField().setText("");
	}
	
	/**
	 * Method to get the primary connection info. from the screen.
	 */
	public ConnectionInfo getPrimaryInfo() 
	{
		// The icon path holds a <bitrate> placeholder that the selected quality replaces. For
		// example, Streaming with 128k selected gives
		// com/weldazo/cnm/resource/dedicatedIconImages/128_avail.gif.
		String FILE_SEPARATOR = "/";
		String m_connImage = "com" + FILE_SEPARATOR + "weldazo" //$NON-NLS
		+ FILE_SEPARATOR + "cnm" + FILE_SEPARATOR + "resource" //$NON-NLS-1
		+ FILE_SEPARATOR + "dedicatedIconImages" + FILE_SEPARATOR + "<bitrate>_avail.gif"; //$NON-NLS-1
		
		// Defaults apply when no quality button is selected: the type is Connection, the QoS is
		// null, every rate is an empty string and destId is null.
		String connType = "";
		String connQoS = null;
		String iconName = m_connQualityTab.getIconLabelTextField().getText();
		boolean bStdButton = m_connQualityTab.getStdButton().isSelected();
		boolean bXSTREAMButton = m_connQualityTab.getXSTREAMButton().isSelected();
		boolean bStreamButton = m_connQualityTab.getStreamingButton().isSelected();
		boolean bHDRButton = m_connQualityTab.getHDRButton().isSelected();
		connType = "Connection";
		String maxDesRate1 = "";
		String maxDesRate2 = "";
		String maxDesRate3 = "";
		String maxDesRate4 = "";
		String minRate1 = "";
		String minRate2 = "";
		String minRate3 = "";
		String minRate4 = "";
		String destId = null;
		boolean isErrorCorr = m_connQualityTab.getErrorCorrCheckBox().isSelected();
		// The buttons are tested in the order Standard, X-Stream, Streaming, HDR, and each block
		// overwrites what earlier blocks set. If more than one reports selected, the later block's
		// values win.
		if(bStdButton)
		{
					connQoS = "Standard"; //$NON-NLS-1$
				    m_connImage = m_connImage.replaceAll("<bitrate>","Stand"); //$NON-NLS
		}
		// X-Stream sets the QoS to Streaming and the type to X-Stream, and fills the eight rate
		// fields from successive XSTREAMInfo.getQoSValue calls.
		if(bXSTREAMButton)
		{
					  	
					connType = "X-Stream";//$NON-NLS
					m_connImage = m_connImage.replaceAll("<bitrate>","xstream"); //$NON-NLS
					connQoS = "Streaming"; //$NON-NLS-1
					
					XSTREAMInfo.getQoSValue();
					XSTREAMInfo.getQoSValue();
					
					maxDesRate1 = XSTREAMInfo.getQoSValue();
					maxDesRate2 = XSTREAMInfo.getQoSValue();
					maxDesRate3 = XSTREAMInfo.getQoSValue();
					maxDesRate4 = XSTREAMInfo.getQoSValue();
					
					minRate1 = XSTREAMInfo.getQoSValue();
					minRate2 = XSTREAMInfo.getQoSValue();
					minRate3 = XSTREAMInfo.getQoSValue();
					minRate4 = XSTREAMInfo.getQoSValue();
					
		}
		      // The combo entries are strings such as 128k, and the text before the first k
		      // becomes the rate. For 128k, all four maximum rates are 128. An entry without a k
		      // makes indexOf return -1, and substring then throws
		      // StringIndexOutOfBoundsException.
		      if(bStreamButton)
			  {
				connQoS = "Streaming"; //$NON-NLS-1
				String m_strNewString = (String)m_connQualityTab.getDesRateComboBox().getSelectedItem();
				String desRate = m_strNewString.substring(0,m_strNewString.indexOf("k"));//$NON-NLS
				maxDesRate1 = desRate;
				maxDesRate2 = desRate;
				maxDesRate3 = desRate;
				maxDesRate4 = desRate;
				
				m_connImage = m_connImage.replaceAll("<bitrate>", desRate);
				String m_strNewMinRateString = (String)m_connQualityTab.getMinRateComboBox().getSelectedItem();
				String m_strMinRate = m_strNewMinRateString.substring(0,m_strNewMinRateString.indexOf("k"));//$NON-NLS
				minRate1 = m_strMinRate;
				minRate2 = m_strMinRate;
				minRate3 = m_strMinRate;
				minRate4 = m_strMinRate;
		      }
		      // The selected HDR entry is both the destination id and the key into the HDR service
		      // map. Its bit-rate string is split on commas, and the first four parts fill both
		      // the maximum and the minimum rates. For example, 32,64,128,256 gives 32, 64, 128
		      // and 256 for each set. A key that is not in the map, or fewer than four parts,
		      // throws an exception.
		      if(bHDRButton)
			  {
				connType = "HDR"; //$NON-NLS-1
				connQoS = "Streaming"; //$NON-NLS-1
				String hdrString = (String)m_connQualityTab.getHDRComboBox().getSelectedItem();
				
				m_connImage = m_connImage.replaceAll("<bitrate>", "HDR");
				
				destId = hdrString;
								
								
				HDRServiceInfo hdrServiceInfo = HDRInfo.getHDRServiceInfoMap().get(hdrString);
				String hdrBitRate = hdrServiceInfo.getBitRate();
				String hdrBitRates[] = hdrBitRate.split(",");
				maxDesRate1 = hdrBitRates[0];	
				maxDesRate2 = hdrBitRates[1];
				maxDesRate3 = hdrBitRates[2];					
				maxDesRate4 = hdrBitRates[3];	
					
				minRate1 = hdrBitRates[0];
				minRate2 = hdrBitRates[1];
				minRate3 = hdrBitRates[2];
				minRate4 = hdrBitRates[3];
																			
					
			  }
		//check routing combo value 		
		APNDisplayInfo m_apn = (APNDisplayInfo)m_connRoutingTab.getApnComboBox().getSelectedItem();
			
		// Each mode stays an empty string if none of its radio buttons is selected.
		String ipMode = "";
		String dnsMode = "";
		if(m_connRoutingTab.getStaticIPAddrrRadioButton().isSelected())
			ipMode = "static"; //$NON-NLS
		if(m_connRoutingTab.getDynamicIPAddrrRadioButton().isSelected())
			ipMode = "dynamic"; //$NON-NLS
		if(m_connRoutingTab.getDynamicIPAddrRadioButton().isSelected())
			dnsMode = "static"; //$NON-NLS
		if(m_connRoutingTab.getDynamicDNSServerRadioButton().isSelected())
			dnsMode = "dynamic"; //$NON-NLS
		// The address fields are read whatever mode is selected, so their text is carried into the
		// info even in dynamic mode.
		String staticIPAddr = m_connRoutingTab.getStaticIPAddrTextField().getText();
		String primaryDNS = m_connRoutingTab.getPrimaryDNSTextField().getText();
		String secondaryDNS = m_connRoutingTab.getSecondaryDNSTextField().getText();
		boolean isHeaderCompression = false;
		if(!UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Nera") || !UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Furuno"))
		isHeaderCompression = m_connRoutingTab.getHeaderCompressCheckBox().isSelected();
		
		// When no info is set, the id and order from the previous call are reused.
		if(m_connInfo!=null)
    	{
    		m_nConnId= m_connInfo.getConnectionId();
    		m_nConnOrder= m_connInfo.getConnectionOrder();
    	}
		ConnectionInfo mInfo = new ConnectionInfo(connType,connQoS,m_nConnId,m_nConnOrder,m_connImage,
				iconName, maxDesRate1, maxDesRate2, maxDesRate3, maxDesRate4, minRate1,
				minRate2, minRate3, minRate4, isErrorCorr, dnsMode, ipMode,
				staticIPAddr, primaryDNS, secondaryDNS,isHeaderCompression,false,destId);
		
				//to make visible or invisible
		mInfo.setVisible(m_bIsVisible);
		// The chosen APN goes into the info as Apply stores it: the "default" entry or the
		// session's default APN follows the default, any other APN is kept as chosen by hand.
		APNInfo defAPN = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
		// Suppose the session default APN is named corp. Choosing default or corp passes false as
		// the last argument; any other name passes true.
		mInfo.updateAPN(m_apn.getApnName(), m_apn.getDisplayName(), !(m_apn.getApnName().equalsIgnoreCase("default")
				|| (defAPN != null && m_apn.getApnName().equalsIgnoreCase(defAPN.getApnName()))));
		System.out.println("PrimaryConnectionTab.getPrimaryInfo() Alder"+mInfo.getAPNName());
		// Registering the new info as the current connection makes this method change state, not
		// only read the screen.
		CNMServiceManager cnmsm=CNMServiceManager.getCNMServiceManagerInstance();
		cnmsm.setCurrentConnectionInfo(mInfo);
		return mInfo;
	}
	
	/**
	 * Method to fill the screen from the given connection info
	 */
	public void refresh(ConnectionInfo info)
	{
		// This is the same placeholder template as in getPrimaryInfo, filled here from the stored
		// QoS and type rather than from the buttons.
		String FILE_SEPARATOR = "/";
		String m_connImage = "com" + FILE_SEPARATOR + "weldazo" //$NON-NLS
		+ FILE_SEPARATOR + "cnm" + FILE_SEPARATOR + "resource" //$NON-NLS-1
		+ FILE_SEPARATOR + "dedicatedIconImages" + FILE_SEPARATOR + "<bitrate>_avail.gif"; 
		 
		// Storing the info here means a later getPrimaryInfo reuses its id and order.
		this.m_connInfo = info;
		m_connQualityTab.getIconLabelTextField().setText(m_connInfo.getIconLabel());
		// A QoS other than Standard or Streaming leaves all quality controls as they were.
		if(m_connInfo.getConnectionQOS().equals("Standard")) //$NON-NLS-1
		{
			m_connImage = m_connImage.replaceAll("<bitrate>","Stand"); //$NON-NLS
			m_connQualityTab.getImageLabel().setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_connImage)));
			m_connQualityTab.getStdButton().setSelected(true);
			m_connQualityTab.getDesRateComboBox().setEnabled(false);
			m_connQualityTab.getMinRateComboBox().setEnabled(false);
			m_connQualityTab.getErrorCorrCheckBox().setEnabled(false);
			
		}
		else if(m_connInfo.getConnectionQOS().equals("Streaming"))
		{
			
					// Type names are compared without regard to case. X-Stream and HDR get fixed
					// icons, and the rate and error-correction controls are disabled for them.
					if(m_connInfo.getConnectionType().equalsIgnoreCase("X-Stream")){
						m_connImage = m_connImage.replaceAll("<bitrate>","xstream"); 
						m_connQualityTab.getImageLabel().setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_connImage)));
						m_connQualityTab.getXSTREAMButton().setSelected(true);
						m_connQualityTab.getDesRateComboBox().setEnabled(false);
						m_connQualityTab.getMinRateComboBox().setEnabled(false);
						m_connQualityTab.getErrorCorrCheckBox().setEnabled(false);
							
				}else if(m_connInfo.getConnectionType().equalsIgnoreCase("HDR")){
						m_connImage = m_connImage.replaceAll("<bitrate>","HDR"); 
						m_connQualityTab.getImageLabel().setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_connImage)));
						m_connQualityTab.getHDRButton().setSelected(true);
						m_connQualityTab.getDesRateComboBox().setEnabled(false);
						m_connQualityTab.getMinRateComboBox().setEnabled(false);
						m_connQualityTab.getErrorCorrCheckBox().setEnabled(false);
				}else {//Streaming
				// Stored rates lack the unit, so k is appended to match combo entries; for
				// example, 128 selects 128k. This reverses the trimming in getPrimaryInfo. On a
				// non-editable combo, a value that is not in the list leaves the selection
				// unchanged.
				m_connQualityTab.getStreamingButton().setSelected(true);
				m_connQualityTab.getDesRateLabel().setEnabled(true);
				m_connQualityTab.getDesRateComboBox().setEnabled(true);
				String m_strDesiredRate = m_connInfo.getDesiredRate();
				m_connImage = m_connImage.replaceAll("<bitrate>",m_strDesiredRate);
				m_connQualityTab.getImageLabel().setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(m_connImage)));
				m_strDesiredRate = m_strDesiredRate + "k";//$NON-NLS
				m_connQualityTab.getDesRateComboBox().setSelectedItem(m_strDesiredRate);
				String m_strMinRate = m_connInfo.getMinimumRate();
				m_strMinRate = m_strMinRate + "k";
				m_connQualityTab.getMinRateComboBox().setSelectedItem(m_strMinRate);
				m_connQualityTab.getMinRateLabel().setEnabled(true);
				// The minimum-rate label is enabled here while its combo stays disabled, so the
				// minimum rate is shown but cannot be edited.
				m_connQualityTab.getMinRateComboBox().setEnabled(false);
				m_connQualityTab.getErrorCorrCheckBox().setEnabled(true);
				m_connQualityTab.getErrorCorrCheckBox().setSelected(m_connInfo.getErrorCorrection());
			}
		}
		
		// Every entry is checked against two rules: an exact match on the info's APN name, and a
		// case-insensitive match on the session default. Both select their entry, and the loop
		// does not stop, so the later match in the list wins. For example, with entries default,
		// corp, sat, info APN sat and session default corp, index 1 is selected first and then
		// index 2.
		boolean isDefAPNFound = false;
		//check for APN name in combo
		int apnCount = m_connRoutingTab.getApnComboBox().getItemCount();
		APNDisplayInfo selectedAPN = null;
		APNInfo apn = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
		for(int i=0;i<apnCount;i++)
		{
			selectedAPN = (APNDisplayInfo)m_connRoutingTab.getApnComboBox().getItemAt(i);
			if(selectedAPN.getApnName().equals(m_connInfo.getAPNName()))
			{
				m_connRoutingTab.getApnComboBox().setSelectedIndex(i); 
				isDefAPNFound = true;
			}
			// the session's default APN takes precedence
			if(apn != null && apn.getApnName().equalsIgnoreCase(selectedAPN.getApnName()) ){
				m_connRoutingTab.getApnComboBox().setSelectedIndex(i);
				isDefAPNFound = true;
			} 
		}
		// If nothing matched, an entry with the info's APN name and an empty display name is
		// appended and selected. It stays in the combo for later refreshes.
		if(!isDefAPNFound)
		{
			APNDisplayInfo newAPN = new APNDisplayInfo(m_connInfo.getAPNName(),"",false,false);
			m_connRoutingTab.getApnComboBox().addItem(newAPN);
			m_connRoutingTab.getApnComboBox().setSelectedIndex(m_connRoutingTab.getApnComboBox().getItemCount()-1);
		}
		// Any IP mode other than static is treated as dynamic. In that case the address field is
		// disabled but keeps its old text.
		if(m_connInfo.getIPMode().equals("static"))
		{
			m_connRoutingTab.getStaticIPAddrrRadioButton().setSelected(true);
			m_connRoutingTab.getStaticIPAddrTextField().setEnabled(true);
			m_connRoutingTab.getStaticIPAddrTextField().setText(m_connInfo.getStaticIPAddress());	
			
		}
		else
		{
			m_connRoutingTab.getDynamicIPAddrrRadioButton().setSelected(true);
			m_connRoutingTab.getStaticIPAddrTextField().setEnabled(false);
		}
		// The DNS state follows the same rule: anything other than static selects dynamic and
		// disables both DNS fields without clearing them.
		if(m_connInfo.getDNSState().equals("static"))
		{
			m_connRoutingTab.getStaticDNSServerRadioButton().setSelected(true);
			m_connRoutingTab.getPrimaryDNSTextField().setEnabled(true);
			m_connRoutingTab.getPrimaryDNSTextField().setText(m_connInfo.getPrimaryDNSIPAddress());
			m_connRoutingTab.getSecondaryDNSTextField().setEnabled(true);
			m_connRoutingTab.getSecondaryDNSTextField().setText(m_connInfo.getSecondaryDNSIPAddress());			    
		}
		else
		{
				m_connRoutingTab.getDynamicDNSServerRadioButton().setSelected(true);
				m_connRoutingTab.getPrimaryDNSTextField().setEnabled(false);
				m_connRoutingTab.getSecondaryDNSTextField().setEnabled(false);			
		}
		if(m_connInfo.getHeaderCompression())
			m_connRoutingTab.getHeaderCompressCheckBox().setSelected(true);
		else
			m_connRoutingTab.getHeaderCompressCheckBox().setSelected(false);
	}
	
	/**
	 * Method to center the dialog on the screen
	 */
	public void setLocation(JDialog dialog){
		  // The dialog's current size is used, so it must be set first. For example, a 1920x1080
		  // screen and an 830x496 dialog give (545, 292).
		  Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		  int scHeight = (int) scrSize.getHeight();
		  int scWidth = (int) scrSize.getWidth();
		  int height = dialog.getHeight();
		  dialog.setLocation((scWidth-dialog.getWidth())/2,(scHeight-height)/2);
		  
	}
	/**
	 * This returns whatever setConnectionPanel stored; nothing in this class assigns it otherwise.
	 */
	public ConnectionPanel getConnectionPanel() {
		return m_connPanel;
	}
	
}
