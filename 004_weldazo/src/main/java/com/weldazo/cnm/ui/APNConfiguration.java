/*
 * Builds and shows a modal, single-instance dialog for choosing an APN and shows the APN currently
 * stored on the SIM. init() loads the screen's label texts and fetches the shared button listener,
 * then lazily builds the component tree. Only after that does it fill the combo box from the
 * stored APN list, preselecting the session's default. Next it asks the utility service for a CRSM
 * read and puts the decoded reply into the top label. Finally it centers the dialog and makes it
 * visible. The getters create each component once, so a later init() reuses the same panels.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.ScreenLabelHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class APNConfiguration extends JDialog 
{
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null; 
    private JPanel m_curAPNPanel = null;  
    private JPanel m_bottomPanel = null;  
    private JPanel m_defAPNPanel = null; 
    private JPanel m_APNPanel = null;  
    private JPanel m_upperButtonPanel = null;  
    private JLabel m_selectAPNLabel = null; 
    private JButton m_addButton = null;  
    private JButton m_editButton = null;  
    private JButton m_deleteButton = null;  
    private JLabel m_curAPNLabel = null; 
    private JButton m_helpButton = null;  
    private JButton m_cancelButton = null;  
    private JPanel pnlApplyCancel = null;
    private JButton m_ApplylButton = null;  
	private APNInfo m_defaultAPNInfo;
    private JPanel pnlHelp = null;
    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
    private JPanel pnlSelectCb = null;
	private JComboBox m_selectAPNCB = null;

	/**
	 * Label texts keyed by name, loaded from the "APNScreen" resources; every component getter
	 * reads its text from here, so it must be loaded before the content pane is built.
	 */
	private Map m_apnLabel ;
	/**
	 * Kept in step with the combo box by its item listener; holds the index of the last selection
	 * event.
	 */
	private int selectedIndex = 0;
	/**
	 * Holds the default APN name, set either by setDefaultAPN or by the SIM read in setAPNFromSim,
	 * whichever ran last.
	 */
	private String m_defaultAPNName="";
    /**
     * Created eagerly when the class loads, so the constructor's lookup of the launch pad frame
     * runs at that moment.
     */
    public static APNConfiguration m_objAPNConfiguration=new APNConfiguration();
	Font m_t3Font = ConstantClass.T3FONT;
    /**
     * Screen label file from which setAPNFromSim takes the "NotAvailable" text.
     */
    private String m_strScreenFile = "ContactsUI";
    APNConfigurationListener m_apnConfigurationListener = null;
	private HashMap m_hmScreenLabels = null;
	
	

	private JPanel getM_curAPNPanel() {
		if (m_curAPNPanel == null) {
			
			FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
			flowLayout.setVgap(5);
			m_curAPNLabel = new JLabel();
			// Initial text only; setAPNFromSim later replaces it with the APN read from the SIM.
			m_curAPNLabel.setText("<html>"+(String) m_apnLabel.get("CurrentAPN")+"    "+(String) m_apnLabel.get("FetchSIM")+"</html>");
			m_curAPNLabel.setFont(m_t3Font);
			m_curAPNLabel.setPreferredSize(new Dimension(484, 35));
			m_curAPNPanel = new JPanel();
	
			m_curAPNPanel.setLayout(flowLayout);
			m_curAPNPanel.add(m_curAPNLabel, null);
		}
		return m_curAPNPanel;
	}

	/**
	 * This method initializes m_bottomPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();
			m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
			m_bottomPanel.setBorder(new CompoundBorder(new EmptyBorder(0, 2, 0, 2), new EtchedBorder()));
			m_bottomPanel.setPreferredSize(new Dimension(100,40));
			m_bottomPanel.add(getPnlHelp(), null);
			m_bottomPanel.add(getPnlApplyCancel(), null);
		}
		return m_bottomPanel;
	}

	/**
	 * This method initializes m_defAPNPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_defAPNPanel() {
		if (m_defAPNPanel == null) {
			m_defAPNPanel = new JPanel();
			
			// Null layout means the child panel is placed only by the bounds set in getM_APNPanel.
			m_defAPNPanel.setLayout(null);
			EtchedBorder etchedBorder1=new EtchedBorder(EtchedBorder.LOWERED);
			TitledBorder titledBorder1 = new TitledBorder(etchedBorder1,
			(String) m_apnLabel.get("definedAPN"),
			TitledBorder.LEFT,
			TitledBorder.TOP,
			m_t3Font);
			
			m_defAPNPanel.setBorder(titledBorder1);

			m_defAPNPanel.add(getM_APNPanel(), null);

			
		}
		return m_defAPNPanel;
	}

	/**
	 * This method initializes m_APNPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_APNPanel() {
		if (m_APNPanel == null) 
		{
			
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.anchor = GridBagConstraints.NORTH;
			gridBagConstraints2.fill = GridBagConstraints.NONE;
			gridBagConstraints2.ipadx = 0;
			gridBagConstraints2.ipady = 1;
			gridBagConstraints2.insets = new Insets(0,0,0,0);
			gridBagConstraints2.gridy = 0;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 1;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.gridy = 1;
			
			
			
			
			m_selectAPNLabel = new JLabel();
			m_selectAPNLabel.setText((String) m_apnLabel.get("select_APN"));
			m_selectAPNLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
			m_selectAPNLabel.setFont(m_t3Font);

			
			

			m_APNPanel = new JPanel();
					
			m_APNPanel.setLayout(new GridBagLayout());
			// These bounds position the panel inside its null-layout parent, just below the titled
			// border.
			m_APNPanel.setBounds(new Rectangle(5, 18, 484, 80));
		
			// The label goes in with default grid constraints, the combo box panel at column 1,
			// row 0, and the button row at column 1, row 1.
			m_APNPanel.add(m_selectAPNLabel, null);
			m_APNPanel.add(getM_upperButtonPanel(),gridBagConstraints1 );
			m_APNPanel.add(getPnlSelectCb(), gridBagConstraints2);
		
		}
		return m_APNPanel;
	}

	

	/**
	 * This method initializes m_upperButtonPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_upperButtonPanel() {
		if (m_upperButtonPanel == null) {
			
			FlowLayout flowLayout1 = new FlowLayout(FlowLayout.CENTER);
			flowLayout1.setHgap(0);
			m_upperButtonPanel = new JPanel();
					
			m_upperButtonPanel.setLayout(flowLayout1);
		
			m_upperButtonPanel.add(getM_addButton(), null);
			m_upperButtonPanel.add(getM_editButton(), null);
			m_upperButtonPanel.add(getM_deleteButton(), null);
		
		}
		return m_upperButtonPanel;
	}

	/**
	 * This method initializes m_addButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_addButton() {
		if (m_addButton == null) {
			m_addButton = new JButton();
			m_addButton.setText((String) m_apnLabel.get("add"));
			m_addButton.setFont(m_t3Font);
			m_addButton.setActionCommand("add");
			// Every button shares the one listener instance, which tells them apart by action
			// command, so initialize must fetch it before the buttons are created.
			m_addButton.addActionListener(m_apnConfigurationListener);
		}
		return m_addButton;
	}

	/**
	 * This method initializes m_editButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_editButton() {
		if (m_editButton == null) {
			
			m_editButton = new JButton();
			m_editButton.setText((String) m_apnLabel.get("edit"));
			m_editButton.setFont(m_t3Font);
			m_editButton.setActionCommand("edit");
			m_editButton.addActionListener(m_apnConfigurationListener);
			
		}
		return m_editButton;
	}

	/**
	 * This method initializes m_deleteButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_deleteButton() {
		if (m_deleteButton == null) {
			m_deleteButton = new JButton();
			m_deleteButton.setText((String) m_apnLabel.get("delete"));
			m_deleteButton.setFont(m_t3Font);
			m_deleteButton.setActionCommand("delete");
			m_deleteButton.addActionListener(m_apnConfigurationListener);
			
		
		}
		return m_deleteButton;
	}
		
	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_apnLabel.get("help"));
			m_helpButton.setFont(m_t3Font);
			m_helpButton.setActionCommand("help");
			m_helpButton.addActionListener(m_apnConfigurationListener);		
		}
		return m_helpButton;
	}

	/**
	 * This method initializes m_cancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton.setText((String) m_apnLabel.get("cancel"));
			m_cancelButton.setFont(m_t3Font);
			m_cancelButton.setActionCommand("cancel");
			m_cancelButton.addActionListener(m_apnConfigurationListener);		
		}
		return m_cancelButton;
	}

	/**
	 * This method initializes pnlApplyCancel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlApplyCancel() {
		if (pnlApplyCancel == null) {
			
			FlowLayout flowLayout111 = new FlowLayout(FlowLayout.TRAILING);
			flowLayout111.setHgap(0);
			flowLayout111.setVgap(6);
			pnlApplyCancel = new JPanel();
					
			pnlApplyCancel.setLayout(flowLayout111);
			pnlApplyCancel.setBounds(new Rectangle(301, 17, 224, 25));
		
			pnlApplyCancel.add(getM_cancelButton(), null);
			pnlApplyCancel.add(getM_ApplylButton(), null);
		}
		return pnlApplyCancel;
	}

	/**
	 * This method initializes m_ApplylButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_ApplylButton() {
		if (m_ApplylButton == null) {
			m_ApplylButton = new JButton();
			m_ApplylButton.setText((String) m_apnLabel.get("apply"));
			m_ApplylButton.setFont(m_t3Font);
			m_ApplylButton.setActionCommand("apply");
			m_ApplylButton.addActionListener(m_apnConfigurationListener);		
		}
		return m_ApplylButton;
	}

	/**
	 * This method initializes pnlHelp	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlHelp() {
		if (pnlHelp == null) {
			
			FlowLayout flowLayout11 = new FlowLayout(FlowLayout.LEADING);
			flowLayout11.setHgap(0);
			flowLayout11.setVgap(6);
			pnlHelp = new JPanel();
					
			pnlHelp.setLayout(flowLayout11);
			pnlHelp.setBounds(new Rectangle(25, 10, 191, 23));
			pnlHelp.add(getM_helpButton(), null);
		}
		return pnlHelp;
	}

	/**
	 * This method initializes pnlSelectCb	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlSelectCb() {
		if (pnlSelectCb == null) {
			pnlSelectCb = new JPanel();
			FlowLayout flowLayout4 = new FlowLayout();
			pnlSelectCb.setLayout(flowLayout4);
			pnlSelectCb.add(getCmbSelctAPN(), null);
			// Gaps set after adding still apply, because FlowLayout reads them at layout time.
			flowLayout4.setVgap(7);
			flowLayout4.setHgap(2);
		}
		return pnlSelectCb;
	}

	/**
	 * This method initializes m_selectAPNCB	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getCmbSelctAPN() 
	{
		if (m_selectAPNCB == null) 
		{
			m_selectAPNCB = new JComboBox();	
			m_selectAPNCB.setPreferredSize(new Dimension(200, 20));
			m_selectAPNCB.setFont(m_t3Font);
			// Fires for both the deselected and the selected item, so after a change selectedIndex
			// ends on the new index; programmatic setSelectedIndex calls also reach it.
			m_selectAPNCB.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e) 
				{
					System.out.println(".itemStateChanged()22222222222======"+m_selectAPNCB.getSelectedIndex());
					selectedIndex = m_selectAPNCB.getSelectedIndex();
				}
			});
		}
		return m_selectAPNCB;
	}

	public static  APNConfiguration getInstanceAPNConfiguration()
	{
		// The field is filled at class load, so this only creates a new dialog if the public field
		// was set to null.
		if (m_objAPNConfiguration==null) 
		{
			 m_objAPNConfiguration = new APNConfiguration();
		}
		return m_objAPNConfiguration;
	}

	private APNConfiguration()
	{
		// Owned by the launch pad main frame; the constructor is private, so instances come only
		// through the static accessor.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.err.println("windowClosing");
				// Closing the window disposes the dialog rather than only hiding it.
				disposeDialog();
			}
		});
	}

	public void init()
	{
		// Blocks until the dialog closes, because UpdateGUI shows it as modal.
		initialize();
	}

	public void disposeDialog() 
	{
		this.dispose();
	}

	public JComboBox getSelectAPNCB() {
		return m_selectAPNCB;
	}
	
	public APNInfo getSelectedAPN()
	{
		
		// Returns null when nothing is selected; otherwise the item must be an APNInfo, as
		// displayAPNs fills the model with them.
		return (APNInfo)m_selectAPNCB.getSelectedItem();
	}
	
	public void displayDefaultAPN(String selectSim)
	{
		
	}

	public void setDefaultAPN(APNInfo p_apnInfo) 
	{
		m_defaultAPNInfo = p_apnInfo;
		// The argument must not be null, since its name is read at once.
		m_defaultAPNName = m_defaultAPNInfo.getApnName();
	}

	public void deleteAPN(APNInfo p_oAPNInfo)
	{
		// Removes the first combo item equal to the argument; the model is unchanged if none
		// matches.
		m_selectAPNCB.removeItem(p_oAPNInfo);
	}

	/**
	 * This method initializes this 	
	 * 	
	 * @return void	
	 */
	private void initialize() 
	{
		new ScreenResourceManager();
		try {
			// If the file is missing, the trace is printed and setup goes on with whatever map was
			// loaded before.
			m_apnLabel = ScreenResourceManager.getScreenElements("APNScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		m_apnConfigurationListener = APNConfigurationListener.getInstanceAPNConfigurationListener();
		this.setSize(new Dimension(500, 230));	

        // The steps below must keep this order: the content pane creates the combo box and label
        // that displayAPNs and setAPNFromSim fill in, and showing comes last.
        this.setTitle((String) m_apnLabel.get("title"));
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        displayAPNs();
        setAPNFromSim();
        UpdateGUI();
	}
	
	private void UpdateGUI()
    {
        // Modality has to be set before setVisible, which then blocks the caller until the dialog
        // closes.
        this.setModal(true);
        setLocation(this);
        this.setVisible(true);
    }
	
	public void displayAPNs()
	{
		System.out.println("APNConfiguration.displayAPNs()------------>>>>>>>>>>>>>");
		boolean defaultSelected = false;
		try {
			APNManager l_manager = new APNManager();
			
			List l_apnInfoListDB = l_manager.getAPNInfoObjectList();
			System.out.println("APNConfiguration.displayAPNs()"+l_apnInfoListDB.size());
			// The model is cleared before the new one is built, so stale APNs never mix with the
			// reloaded list.
			m_selectAPNCB.setModel(new DefaultComboBoxModel());
			DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel(l_apnInfoListDB.toArray());
			m_selectAPNCB.setModel(defaultComboBoxModel);
			m_selectAPNCB.revalidate();
			APNInfo l_apnInfo = null;
			APNInfo l_defaultApnInfo = null;
			
			// Checks every APN against the session default, comparing names without regard to
			// case. For example, with the list [A, B, C] and default "b", index 1 is selected. If
			// several names match, the last match wins.
			for(int i=0;i<l_apnInfoListDB.size();i++)
			{
			   l_apnInfo = (APNInfo)l_apnInfoListDB.get(i);
			   System.out.println("APNConfiguration.displayAPNs() Seeting APN Name "+l_apnInfo.getApnName());
			   l_defaultApnInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
			   if(l_defaultApnInfo!=null && l_defaultApnInfo.getApnName().equalsIgnoreCase(l_apnInfo.getApnName()))
			   {
				   defaultSelected = true;
				   m_selectAPNCB.setSelectedIndex(i);
			   }
			}
			// When no name matches, the first entry is chosen; an empty list leaves nothing
			// selected.
			if(defaultSelected == false && l_apnInfoListDB.size()>0)
				m_selectAPNCB.setSelectedIndex(0);
			
			System.out.println("APNConfiguration.displayAPNs() selected Index "+m_selectAPNCB.getSelectedIndex());
		} catch (IOException e) {
	
			// A failed read of the APN list shows the "MMI_9005" message, and the combo box keeps
			// the empty model set before the read.
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
	}
	
	
    // Reads the current APN from the SIM through a CRSM request and shows it in the label
    private void setAPNFromSim()
    {
    	m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
    	SIMInfo l_simInfo = UTDetails.getDetails().getSimInfo();
		String l_fileID = "176";
		String l_sfi = "192";
		int l_recordNo = 0;
		String l_response =null;
		String l_apnEncoded = l_simInfo.getAPN();
		System.out.println("CRSMHandler.getAPN()"+l_apnEncoded);
		// The SIM's APN value is parsed as base 16 and passed as the first UtilBO argument; e.g.
		// "1A" gives 26. A non-hex value makes parseInt throw NumberFormatException, which is not
		// caught here.
		int l_lengthAPN = Integer.parseInt(l_apnEncoded,16);
		String m_APNValue = "";
		
		String l_str = (String) m_apnLabel.get("CurrentAPN");
		String l_str1 = (String) m_hmScreenLabels.get("NotAvailable");
		// The same record value, 0, is passed for the last three arguments.
		UtilBO utilBO = new UtilBO(l_lengthAPN,l_fileID,l_recordNo,l_recordNo,l_recordNo);
		
		UtilServiceManager.getUtilServiceManagerInstance().setUtilInfo(utilBO);
		// The request is configured, performed and then read back in this order from the shared
		// service instance.
		UtilServiceManager.getUtilServiceManagerInstance().performAction("cnm_CRSM");
		l_response = UtilServiceManager.getUtilServiceManagerInstance().getCRSMResponse();
		// With no reply, the "NotAvailable" label text is shown and kept as the default name;
		// otherwise the hex reply is converted to text.
		if(l_response!=null)
			l_str1 = (new HexToString().hexToString(l_response));
		
		m_curAPNLabel.setText("<html>"+l_str+ l_str1+" "+(String) m_apnLabel.get("FetchSIM")+"</html>");
		m_defaultAPNName = l_str1;
	}
     
    
    
    
    
	public void setLocation(JDialog p_Dlg)
	{
		Dimension l_dim = null;
		Toolkit l_toolkit = null;

		int l_locX, l_locY, l_scrnHeight, l_scrnWidth, l_curHeight, l_curWidth;

		l_toolkit = Toolkit.getDefaultToolkit();
		l_dim = l_toolkit.getScreenSize();
		l_scrnHeight = (int) l_dim.getHeight();
		l_scrnWidth = (int) l_dim.getWidth();
		l_curHeight = p_Dlg.getHeight();
		l_curWidth = p_Dlg.getWidth();

		// Centers using the dialog's current size, so setSize must run first. For example, a
		// 1280x800 screen and a 500x230 dialog give (390, 285).
		l_locX = (l_scrnWidth - l_curWidth)/2 ;
		l_locY = (l_scrnHeight - l_curHeight)/2 ;

		p_Dlg.setLocation(l_locX, l_locY);
	}
    
    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
        	jContentPane = new JPanel();
        	
            BorderLayout l =new BorderLayout();
            jContentPane.setLayout(l);
            
            // The current APN line goes at the top, Help/Cancel/Apply at the bottom, and the APN
            // selection fills the center.
            jContentPane.add(getM_curAPNPanel(), BorderLayout.NORTH);
            jContentPane.add(getM_bottomPanel(), BorderLayout.SOUTH);
            jContentPane.add(getM_defAPNPanel(), BorderLayout.CENTER);
          
        }
        return jContentPane;
    }

}
