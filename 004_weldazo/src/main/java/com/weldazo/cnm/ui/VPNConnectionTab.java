package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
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
 * Modal dialog for one VPN connection, holding the quality and routing tabs side by side. Button
 * clicks go to VPNConnectionListener by action command: "help", "ok", "cancel" or "apply".
 */
public class VPNConnectionTab extends JDialog {

    /**
     * Main panel which contains all subpanels
     */
    private JPanel m_parentPanel;

    /**
     * This panel contains the Quality and Routing tabs
     */
    private JPanel m_VPNInfoPanel;

    /**
     * This panel contains the dialog buttons
     */
    private JPanel m_bottomPanel;

    /**
     * Creates help button
     */
    private JButton m_helpButton;

    /**
     * Creates OK button
     */
    private JButton m_okButton;

    /**
     * Creates cancel button
     */
    private JButton m_cancelButton;

    /**
     * Creates apply button
     */
    private JButton m_applyButton;

    /**
     * connection order taken from the existing connection
     */
    private int m_nConnOrder;

    /**
     * connection id taken from the existing connection
     */
    private int m_nConnId;

     /**
     * This map contains key and value names used  in the property file
     * for the VPNConnectionTab screen.
     */
    private Map m_connectionMap;

    /**
     * This the Quality tab in the frame
     */
    private VPNQualityTab m_vpnQualityTab;

    /**
     * This the routing tab in the frame
     */
    private VPNRoutingTab m_vpnRoutingTab;

    /**
     * This VPNConnectionListener handles all events in the frame
     */
    private VPNConnectionListener m_vpnConnectionListener;

    /**
     * This ConnectionOption panel object is used to
     * update GUI based on the actions
     */
    private ConnectionPanel m_connPanel;


    /**
     * Only stored by setConnectionOptionPopUp; not read in this class.
     */
    private ConnectionOptionPopUp m_connPOPUP;

    /**
     * this variable contains connectionInfo object
     * which holds the information from the existing
     * connection
     */
    public ConnectionInfo m_connInfo = null;

     /**
     * this variable contains info about
     * connection tab is in edit mode or not
     */
    public boolean isEditable = false;


    /**
     * Always true here; it is copied into every ConnectionInfo built by getVPNInfo.
     */
    private boolean m_bIsVisible = true;
    /**
     *  m_t3Font variable holds information about the
     *  font used
     */
    private final Font m_t3Font = ConstantClass.T3FONT;

    /**
     * The instance most recently created by getInstanceVPNConnectionTab
     */
    private static VPNConnectionTab m_objVPNConnectionTab;

    /**
     * Only stored by setConnectionTab; not read in this class.
     */
    private ConnectionTab m_objConnectionTab;

    /**
     * getInstanceVPNConnectionTab method creates a new
     * reference for this layer
     * @return the newly created dialog
     */
    public static VPNConnectionTab getInstanceVPNConnectionTab(){
        // Each call builds a new dialog and overwrites the static reference. Earlier instances are
        // never reused.
        m_objVPNConnectionTab = new VPNConnectionTab();
        return m_objVPNConnectionTab;
    }

    public void init(){
        createGUI();
        // Being modal, setVisible(true) blocks the caller until the dialog closes.
        this.setModal(true);

    }

    /**
     * Creates the dialog owned by the launch pad's main frame
     * and builds its GUI
     */
    private VPNConnectionTab() {
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());

        // The GUI is built here, so the tabs and listener already exist before any setter below is
        // called. Those setters replace the wired instances afterwards.
        init();
    }

    public void setConnectionTab(ConnectionTab pConnectionTab) {
        m_objConnectionTab = pConnectionTab;
    }

    /**
     * setVPNQualityTab method sets reference of quality tab
     * @param m_vpnQualityTab
     */
    public void setVPNQualityTab(VPNQualityTab m_vpnQualityTab) {
        this.m_vpnQualityTab = m_vpnQualityTab;
    }

    /**
     * to get reference for quality tab
     * @return Object
     */
    public VPNQualityTab getVPNQualityTab() {
        return m_vpnQualityTab;
    }

    /**
     * setVPNRoutingTab method sets reference of routing tab
     * @param m_vpnRoutingTab
     */
    public void setVPNRoutingTab(VPNRoutingTab m_vpnRoutingTab) {
        this.m_vpnRoutingTab = m_vpnRoutingTab;
    }


    /**
     * setVPNConnectionListener method sets reference of connectionListener
     * @param m_vpnConnectionListener
     */
    public void setVPNConnectionListener(VPNConnectionListener m_vpnConnectionListener) {
        this.m_vpnConnectionListener = m_vpnConnectionListener;
    }

    public void setConnectionPanel(ConnectionPanel m_connPanel){
        this.m_connPanel = m_connPanel;
    }

    public void setConnectionOptionPopUp(ConnectionOptionPopUp pConnOptionPopUp){
        m_connPOPUP = pConnOptionPopUp;
    }

    /**
     * The info set here is where getVPNInfo takes the existing connection's id and order.
     */
    public void setConnectionInfo(ConnectionInfo m_connInfo){
        this.m_connInfo = m_connInfo;
    }

    /**
     * createGUI method is responsible of creating and displaying GUI
     * Labels present in the GUI are taken from the property
     * file.
     */
    public void createGUI() {

        try {
            // Instantiating Screen Element Manager
            ScreenResourceManager screeenResourceManager = new ScreenResourceManager();
            m_connectionMap = screeenResourceManager.getScreenElements("VPNConnectionTab");
        } catch(IOException ex){
            MessageHandler messageHandler = MessageHandler.getMessageHandler();
            messageHandler.displayMessage("MMI_9005");
        }

        // Each tab gets a back-reference to this dialog before being added to the info panel.
        m_vpnQualityTab = VPNQualityTab.getInstanceVPNQualityTab();
        m_vpnQualityTab.setVPNConnectionTab(this);

        m_vpnRoutingTab = VPNRoutingTab.getInstanceVPNRoutingTab();
        m_vpnRoutingTab.setVPNConnectionTab(this);

        // Wire the listeners to the tabs they handle
        VPNRoutingTabListener vpnRoutingTabListener = VPNRoutingTabListener.getInstanceVPNRoutingTabListener();
        // The link is two-way: the listener knows the tab and the tab knows the listener.
        vpnRoutingTabListener.setVPNRoutingTab(m_vpnRoutingTab);
        m_vpnRoutingTab.setVPNRoutingTabListener(vpnRoutingTabListener);

        // The listener must be obtained before the buttons below register it.
        m_vpnConnectionListener = VPNConnectionListener.getInstanceVPNConnectionListener();
        m_vpnConnectionListener.setVPNConnectionTab(this);

        Container topContainer = getContentPane();

        m_parentPanel = new JPanel();
        // 860x480 leaves room for the 400 px info panel plus the 35 px button row. The dialog
        // itself is set to 870x500 below.
        m_parentPanel.setPreferredSize(new Dimension(860, 480));
        m_parentPanel.setMaximumSize(new Dimension(860, 480));
        BoxLayout verticalLayout = new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS);
        m_parentPanel.setLayout(verticalLayout);

        m_VPNInfoPanel = new JPanel();
        m_VPNInfoPanel.setPreferredSize(new Dimension(850, 400));
        m_VPNInfoPanel.setMaximumSize(new Dimension(850, 400));
        BoxLayout horizontalLayout = new BoxLayout(m_VPNInfoPanel, BoxLayout.X_AXIS);
        m_VPNInfoPanel.setLayout(horizontalLayout);

        m_bottomPanel = new JPanel();
        m_bottomPanel.setPreferredSize(new Dimension(840, 35));
        m_bottomPanel.setMaximumSize(new Dimension(840, 35));
        FlowLayout fLayout = new FlowLayout(FlowLayout.RIGHT );
        m_bottomPanel.setLayout(fLayout);

        m_helpButton = new JButton((String)m_connectionMap.get("help"));
        m_bottomPanel.add(m_helpButton);
        m_helpButton.setActionCommand("help");
        m_helpButton.addActionListener(m_vpnConnectionListener);
        m_helpButton.setFont(m_t3Font);

        // The OK button is created but not added to the panel
        m_okButton = new JButton((String)m_connectionMap.get("ok"));
        m_okButton.setActionCommand("ok");
        // It stays disabled and off the panel, but is still handed out by getOkButton.
        m_okButton.setEnabled(false);
        m_okButton.setFont(m_t3Font);
        m_okButton.addActionListener(m_vpnConnectionListener);


        m_cancelButton = new JButton((String)m_connectionMap.get("cancel"));
        m_bottomPanel.add(m_cancelButton);
        m_cancelButton.setActionCommand("cancel");
        m_cancelButton.setFont(m_t3Font);
        m_cancelButton.addActionListener(m_vpnConnectionListener);

        m_applyButton = new JButton((String)m_connectionMap.get("apply"));
        m_bottomPanel.add(m_applyButton);
        m_applyButton.setActionCommand("apply");
        m_applyButton.setFont(m_t3Font);
        m_applyButton.setEnabled(true);
        m_applyButton.addActionListener(m_vpnConnectionListener);

        m_VPNInfoPanel.add(m_vpnQualityTab);

        m_VPNInfoPanel.add(m_vpnRoutingTab);

        m_parentPanel.add(m_VPNInfoPanel);

        m_parentPanel.add(m_bottomPanel);


        topContainer.add(m_parentPanel);

        setTitle((String)m_connectionMap.get("title"));
        setFont(m_t3Font);
        setSize(870, 500);
        setResizable(false);
        // Centering reads the dialog's current width and height, so it must follow setSize; before
        // that both are 0 and the top-left corner, not the middle, would land at the screen
        // centre.
        setLocation(this);
    }

    /**
     * this method reads from the tabbed VPNConnectionTab
     * and creates ConnectionInfo object, which is also stored
     * as the current connection info of the CNM service manager
     * @return ConnectionInfo
     */
    public ConnectionInfo getVPNInfo() {

        // Type, QOS default and icon are fixed for this dialog. The rates stay empty unless
        // Streaming is selected.
        String strConnectionType = "VPN";
        String strQOS = "Standard";
        String strIconLabel = m_vpnQualityTab.getIconLabelTextField().getText();
        String strIconPath = "com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif";
        boolean bStreamingClickFlag = (m_vpnQualityTab.getStreamingButton()).isSelected();
        String strDesiredRate = "";
        String strMinimumRate = "";
        boolean bErrorCorrection = (m_vpnQualityTab.getErrorCorrCheckBox()).isSelected();
        if (bStreamingClickFlag) {
            strQOS = "Streaming";

            strDesiredRate = (String)m_vpnQualityTab.getDesRateComboBox().getSelectedItem();
            // The selected rate must contain "k". The text before the first "k" is kept, so "64k"
            // becomes "64". Without a "k", indexOf returns -1 and substring throws.
            strDesiredRate = strDesiredRate.substring(0,strDesiredRate.indexOf("k"));

            strMinimumRate = (String)m_vpnQualityTab.getMinRateComboBox().getSelectedItem();
            strMinimumRate = strMinimumRate.substring(0,strMinimumRate.indexOf("k"));

        }

        APNDisplayInfo defaultAPNInfo = (APNDisplayInfo)m_vpnRoutingTab.getApnComboBox().getSelectedItem();
        String strIPMode = "";
        String strDNS= "";
        // If neither radio button is selected, the mode stays empty. The "dynamic" check runs
        // last, so it wins if both report selected.
        if(m_vpnRoutingTab.getStaticIPAddrRadioButton().isSelected())
            strIPMode = "static";
        if(m_vpnRoutingTab.getDynamicIPAddrRadioButton().isSelected())
            strIPMode = "dynamic";
        if(m_vpnRoutingTab.getStaticDNSServerRadioButton().isSelected())
            strDNS = "static";
        if(m_vpnRoutingTab.getDynamicDNSServerRadioButton().isSelected())
            strDNS = "dynamic";

        String strIPAddress = m_vpnRoutingTab.getStaticIPAddrTextField().getText();
        String strPrimaryDNSIPAdd = m_vpnRoutingTab.getPrimaryDNSTextField().getText();
        String strSecondaryDNSIPAdd = m_vpnRoutingTab.getSecondaryDNSTextField().getText();

        boolean bHeaderCompression = (m_vpnRoutingTab.getHeaderCompressCheckBox()).isSelected();

        // For a new connection (no existing info) the id and order keep their field values, which
        // are 0 on a fresh dialog.
        if(m_connInfo != null){
            m_nConnId = m_connInfo.getConnectionId();
            m_nConnOrder = m_connInfo.getConnectionOrder();
        }

        ConnectionInfo vpnInfo = new ConnectionInfo(strConnectionType, strQOS, m_nConnId, m_nConnOrder, strIconPath,
        strIconLabel, strDesiredRate, strMinimumRate, bErrorCorrection,
        strDNS, strIPMode, strIPAddress,
        strPrimaryDNSIPAdd, strSecondaryDNSIPAdd, false, bHeaderCompression,null);
        // The selected APN goes with the connection as Apply stores it: the "default" entry as the
        // default APN, any other entry as one chosen by hand.
        String strAPNName = defaultAPNInfo.getApnName();
        vpnInfo.updateAPN(strAPNName, defaultAPNInfo.getDisplayName(), strAPNName != null && !strAPNName.equalsIgnoreCase("default"));

        vpnInfo.setVisible(m_bIsVisible);
         // Every call replaces the service manager's current connection info, not only the
         // returned object.
         CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(vpnInfo);
        return vpnInfo;
    }

    /**
     * refresh method refreshes the GUI to display the given connection
     * @param connInfo
     */
    public void refresh(ConnectionInfo connInfo) {
        // The stored info supplies the id and order that getVPNInfo reuses when saving.
        m_connInfo = connInfo;
        System.out.println("In VPN connection tab in refresh method the connection id is,,,,,"+connInfo.getConnectionId());

        m_vpnQualityTab.getIconLabelTextField().setText(connInfo.getIconLabel());
        m_vpnQualityTab.getImageLabel().setIcon(new ImageIcon((ResourceManager.getResourceManager().getResourceURL(
                                 "com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif"))));

        // A QOS other than "Standard" or "Streaming" leaves the quality controls as they were.
        if(connInfo.getConnectionQOS().equals("Standard")){
            m_vpnQualityTab.getStdButton().setSelected(true);
            m_vpnQualityTab.getDesRateComboBox().setEnabled(false);
            m_vpnQualityTab.getMinRateComboBox().setEnabled(false);
            m_vpnQualityTab.getErrorCorrCheckBox().setEnabled(false);
        }
        if(connInfo.getConnectionQOS().equals("Streaming")){
            m_vpnQualityTab.getStreamingButton().setSelected(true);
            m_vpnQualityTab.getDesRateLabel().setEnabled(true);
            m_vpnQualityTab.getDesRateComboBox().setEnabled(true);

            String strDesiredRate = connInfo.getDesiredRate();
            // Rates are stored without the "k" that getVPNInfo strips, so it is put back to match
            // the combo items ("64" becomes "64k"). On a non-editable combo, a value not in the
            // list leaves the selection unchanged.
            strDesiredRate = strDesiredRate+"k";
            m_vpnQualityTab.getDesRateComboBox().setSelectedItem(strDesiredRate);

            String strMinimumRate = connInfo.getMinimumRate();
            strMinimumRate = strMinimumRate+"k";

            m_vpnQualityTab.getMinRateLabel().setEnabled(true);
            m_vpnQualityTab.getMinRateComboBox().setEnabled(false);
            m_vpnQualityTab.getMinRateComboBox().setSelectedItem(strMinimumRate);

            m_vpnQualityTab.getErrorCorrCheckBox().setEnabled(true);
            m_vpnQualityTab.getErrorCorrCheckBox().setSelected(connInfo.getErrorCorrection());
        }

        APNDisplayInfo apnInfo = null;
        boolean  apnFound = false;
        int apnCount = m_vpnRoutingTab.getApnComboBox().getItemCount();
        // There is no break, so if several entries match, the last one stays selected. The default
        // APN name is compared with each entry's APN name, ignoring case; only when it is null is
        // the display name compared instead.
        for (int nItem = 0; nItem< apnCount; nItem++){
            apnInfo =(APNDisplayInfo) m_vpnRoutingTab.getApnComboBox().getItemAt(nItem);
            if(connInfo.getDefaultAPNName() != null) {
                if (connInfo.getDefaultAPNName().equalsIgnoreCase(apnInfo.getApnName()) ) {
                    m_vpnRoutingTab.getApnComboBox().setSelectedIndex(nItem);
                    apnFound = true;
                }
            }else{
                if (apnInfo.getDisplayName().equalsIgnoreCase(connInfo.getM_strDisplayAPNName()) ) {
                    m_vpnRoutingTab.getApnComboBox().setSelectedIndex(nItem);
                    apnFound = true;
                }
            }
        }


        System.out.println("In Routing tab, the APN associated with this connection is "+connInfo.getAPNName());

        // An APN missing from the combo is appended and selected, so the saved value is still
        // shown. Each refresh that misses it appends another entry.
        if (apnFound == false) {
            System.out.println("APN associated with this connection is not exist in Configuration file, so adding it to combo to disply while editing");
            apnInfo = new APNDisplayInfo(connInfo.getAPNName(), "", false, false);
            m_vpnRoutingTab.getApnComboBox().addItem(apnInfo);
            m_vpnRoutingTab.getApnComboBox().setSelectedIndex(m_vpnRoutingTab.getApnComboBox().getItemCount()-1);
        }

        // As with QOS, a mode other than "static" or "dynamic" leaves the routing controls as they
        // were. The same holds for the DNS state.
        if(connInfo.getIPMode().equals("static")){
            m_vpnRoutingTab.getStaticIPAddrRadioButton().setSelected(true);
            m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(true);
            m_vpnRoutingTab.getStaticIPAddrTextField().setText(connInfo.getStaticIPAddress());
        }
        if(connInfo.getIPMode().equals("dynamic")){
            m_vpnRoutingTab.getDynamicIPAddrRadioButton().setSelected(true);
            m_vpnRoutingTab.getStaticIPAddrTextField().setEnabled(false);
        }

        if(connInfo.getDNSState().equals("static")){
            m_vpnRoutingTab.getStaticDNSServerRadioButton().setSelected(true);
            m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(true);
            m_vpnRoutingTab.getPrimaryDNSTextField().setText(connInfo.getPrimaryDNSIPAddress());
            m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(true);
            m_vpnRoutingTab.getSecondaryDNSTextField().setText(connInfo.getSecondaryDNSIPAddress());
        }
        if(connInfo.getDNSState().equals("dynamic")){
            m_vpnRoutingTab.getDynamicDNSServerRadioButton().setSelected(true);
            m_vpnRoutingTab.getPrimaryDNSTextField().setEnabled(false);
            m_vpnRoutingTab.getSecondaryDNSTextField().setEnabled(false);
        }

        if(connInfo.getHeaderCompression())
            m_vpnRoutingTab.getHeaderCompressCheckBox().setSelected(true);
        else
            m_vpnRoutingTab.getHeaderCompressCheckBox().setSelected(false);
    }

    /**
     * This Will set The Display GUI in side the Screen
     * @param parent
     */
    public void setLocation(JDialog parent) {

	// Centres the given dialog on the default screen size. For example, on a 1920x1080 screen an
	// 870x500 dialog goes to ((1920-870)/2, (1080-500)/2) = (525, 290). A dialog larger than the
	// screen gets a negative offset.
	Dimension screenSize = null;
	int x = 0, y = 0, wHeight = 0, wWidth = 0;

	screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	y = (int) screenSize.getHeight();
	x = (int) screenSize.getWidth();
	wHeight = parent.getHeight();
	wWidth = parent.getWidth();
	parent.setLocation((x - wWidth) / 2, (y - wHeight) / 2);
    }

    /**
     * returns reference of ConnectionPanel
     * @return ConnectionPanel
     */
    public ConnectionPanel getConnectionPanel(){
        return  m_connPanel;
    }

    /**
     * returns reference of OK button
     * @return JButton
     */
    public JButton getOkButton(){
        return m_okButton;
    }

    /**
     * returns reference of Cancel button
     * @return JButton
     */
    public JButton getCancelButton(){
        return m_cancelButton;
    }

    /**
    * getApplyButton method returns apply button
    * @return JButton
    */
    public JButton getApplyButton() {
        return m_applyButton;
    }

    /**
     * the GUI component updation....
     */
    public void updateGUI(){
        // Both tabs are refreshed in turn, quality first.
        m_vpnQualityTab.updateGUI();
        m_vpnRoutingTab.updateGUI();
    }

}
