/*
 * Builds and shows a modal SMS settings dialog with a service centre address combo, validity and
 * message class combos, four option check boxes and a signature field, all filled from
 * m_currentSettings. Every user edit calls setDataSend(true), which raises a dirty flag;
 * OkListener reads that flag to decide whether to save. The constructor must load its screen
 * labels before anything else works, and start() then selects the stored indices, loads the check
 * boxes and blocks until the dialog closes. The address model is static, so the service centre
 * management screen can rebuild it through refreshCombobox() while the dialog is open.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.bo.SMSSettings;
import com.weldazo.sms.service.SMSResourceManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.service.SettingsManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * m_instance tracks the most recently built dialog whose labels loaded; OkListener closes the
 * dialog through getInstance(), which returns it.
 */
public class NewConfigureSMS extends JDialog {

	private String m_smyAliasName="NewConfigureSMS";
	/**
	 * Label texts keyed by names such as "Title" or "Apply"; a null map means the constructor
	 * builds no components.
	 */
	private  HashMap m_hmScreenLabels;
	private  String m_strScreenFile = "NewConfigureSMS";
	public JTabbedPane m_mainTabbedPane=null;
	private JPanel m_mainJPanel;
	
	public JComboBox m_serviceJCombo;
	private JButton m_manageJButton;
	private JLabel m_serviceLabel;
	private JLabel m_currServiceLabel;

	private JPanel m_serviceJPanel;
	private JLabel m_defaultMsgLabel;
	private JLabel m_validityLabel;
	private JLabel m_classLabel;
	public JComboBox m_validityCombo;
	public JComboBox m_classCombo;
	public JCheckBox m_sscJCheckBox;
	public JCheckBox m_rsrJCheckBox;
	public JCheckBox m_sumJCheckBox;
	public JCheckBox m_asnJCheckBox;
	private JLabel m_specifyJLabel;
	public JTextField m_signJTextArea=null;
	private JButton m_cancelJButton;
	private JButton m_defaultJButton;
	private JButton m_helpButton;
	private JButton m_applyButton;
	
	
	private SettingsManager m_settingsManager=new SettingsManager();
	public SMSSettings m_currentSettings;
	private SMSSettings m_defaultSettings;
	/**
	 * Shared by every instance and replaced by each constructor, so refreshCombobox() always works
	 * on the newest dialog's combo.
	 */
	private static DefaultComboBoxModel m_dcbmAddress;
	

	//To get total list of SCA's 
	private List m_lstSCA;
	private DefaultComboBoxModel m_validityModel,m_classModel;
	/**
	 * Start empty so the combo models can still be built when the resource lists are null.
	 */
	private Object[] m_arClasses=new Object[0];
	private Object[] m_arValidities = new Object[0];
	public static int m_lastMsgClass=0;
	private static NewConfigureSMS m_instance;
	/**
	 * Read once when the class loads and again in each constructor; its trimmed number picks the
	 * initially selected address.
	 */
	private static String lastSCA=SMSResourceManager.getSCA();
    /**
     * Stays 0 when no address matches lastSCA, so the first address is selected.
     */
    private int lastSCAIndex=0;
    private String m_strUtName = "";
    
    /**
     * Dirty flag raised by the listeners and cleared by OkListener before it saves.
     */
    private boolean m_dataSendFlag = false;
	/**
	 * strMessage and strMessage1 are the texts OkListener passes to the empty-signature prompt.
	 */
	public String strMessage="";
	public String strMessage1="";
    
	public NewConfigureSMS()
	{
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// When the labels fail to load, no field is set, and a later start() would fail on the
		// null components.
		if((m_hmScreenLabels=ScreenLabelHandler.getScreenLabels(m_strScreenFile))!=null)
		{
			m_instance=this;
			setTitle((String)m_hmScreenLabels.get("Title"));
			strMessage=(String)m_hmScreenLabels.get("Message");
			strMessage1=(String)m_hmScreenLabels.get("Message1");
			m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
			
			SMSSettings localSettings = SettingsManager.getCurrentSetting();
			m_currentSettings  = new SMSSettings(localSettings);
			m_lstSCA = new SMSResourceManager().getSCAList(); 
			m_dcbmAddress= new DefaultComboBoxModel();
			
			lastSCA=SMSResourceManager.getSCA();
			if (m_lstSCA !=null)
			{
				
				// The loop does not stop at a match, so the last matching entry wins; with numbers
				// "111" and "222 " and lastSCA "222", index 1 is chosen.
				for (int i=0;i<m_lstSCA.size();i++)
				{
					m_dcbmAddress.addElement((SCA) m_lstSCA.get(i));
					String scaNumberFromFile = null;
					SCA scaNumberFromFileObject = (SCA) m_lstSCA.get(i);
					  scaNumberFromFile = scaNumberFromFileObject.getNumber();
					if(lastSCA !=null){
						String lastscaNumberFromUT = lastSCA.trim();
					    if (lastscaNumberFromUT.equals(scaNumberFromFile.trim())) {
					    	lastSCAIndex=i;		
					    	
					      }
					}
					
				}	
			}
		
			//Initialise and setting data
			m_mainJPanel = new JPanel();
			m_mainJPanel.setSize(420,475);
			m_mainJPanel.setLayout(null);
			
			JPanel tabPanel = new JPanel();
			tabPanel.setLayout(null);
			tabPanel.setSize(390,420);

			//Service Panel in General Tab;	
			m_serviceJPanel = new JPanel();
			m_serviceJPanel.setLayout(null);
			m_serviceJPanel.setSize(385,70);
			m_serviceJPanel.setBounds(10,10,385,85);
			m_serviceJPanel.setFont(ConstantClass.T2FONT);
			m_serviceJPanel.setBorder(BorderFactory.createTitledBorder(null,(String)m_hmScreenLabels.get("ServiceBorder")));
		
			m_currServiceLabel = new JLabel((String)m_hmScreenLabels.get("CurrentSC"));
			m_currServiceLabel.setBounds(10,20,150,25);
			Font currentFont =  m_currServiceLabel.getFont();
			currentFont = ConstantClass.T2FONT;
			m_currServiceLabel.setFont(currentFont);
			m_currServiceLabel.setForeground(java.awt.Color.black);
			m_serviceJPanel.add(m_currServiceLabel);
		
			m_serviceJCombo = new JComboBox(m_dcbmAddress);
			m_serviceJCombo.setBounds(170,20,150,25);
			m_serviceJCombo.setEditable(false);
			m_serviceJCombo.setBackground(java.awt.Color.white);
			m_serviceJPanel.add(m_serviceJCombo);
			if((m_serviceJCombo.getItemCount()!=0)&&(lastSCAIndex!=-1)){
				// The index is selected before the ComboListener is added, so this initial
				// selection does not raise the dirty flag.
				m_serviceJCombo.setSelectedIndex(lastSCAIndex);
				
			}
			m_serviceJCombo.addItemListener(new ComboListener(this));
			
			m_manageJButton = new JButton((String)m_hmScreenLabels.get("ManageButton"));
			m_manageJButton.setFont(ConstantClass.T2FONT);
			m_manageJButton.setBounds(170,55,203,20);
			m_manageJButton.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent evt)
			{
				// The management screen gets a freshly read address list and the tracked dialog.
				ServiceCenterAddress m_serviceAddress =new ServiceCenterAddress(new SMSResourceManager().getSCAList(),m_instance);
				m_serviceAddress.start();
			}
			});
			m_serviceJPanel.add(m_manageJButton);
			//Default Setting in General Tab
			JPanel defaultPanel = new JPanel();
			defaultPanel.setFont(ConstantClass.T2FONT);
			defaultPanel.setLayout(null);
			defaultPanel.setSize(385,230);
			defaultPanel.setBounds(10,105,385,240);
			defaultPanel.setBorder(BorderFactory.createTitledBorder(null,(String)m_hmScreenLabels.get("DefaultBorder")));
	
			m_validityLabel = new JLabel((String)m_hmScreenLabels.get("Validity"));
			m_validityLabel.setBounds(10,20,50,25);
			m_validityLabel.setFont(currentFont);
			m_validityLabel.setForeground(java.awt.Color.black);
			defaultPanel.add(m_validityLabel);

			//Code to set validities dynamically
			List lstValidity = SMSResourceManager.getMsgValidities();
			// A null list leaves the array empty, giving an empty combo that start() then skips.
			if(lstValidity!=null)
				m_arValidities=lstValidity.toArray();
			
			m_validityModel = new DefaultComboBoxModel(m_arValidities);
			m_validityCombo = new JComboBox(m_validityModel);
			
			m_validityCombo.setBounds(70,20,170,25);
			m_validityCombo.setBackground(java.awt.Color.white);
			m_validityCombo.setEditable(false);
			m_validityCombo.addItemListener(new ComboListener(this));
			defaultPanel.add(m_validityCombo);
		
			m_classLabel = new JLabel((String)m_hmScreenLabels.get("Class"));
			m_classLabel.setBounds(10,55,50,25);
			m_classLabel.setFont(currentFont);
			m_classLabel.setForeground(java.awt.Color.black);
			defaultPanel.add(m_classLabel);
		
			List lstClass  = SMSResourceManager.getMsgClasses();
			if(lstClass!=null)
				m_arClasses = lstClass.toArray();
				
			m_classModel = new DefaultComboBoxModel(m_arClasses);
			m_classCombo = new JComboBox(m_classModel);
			
			// The first class is selected only when message classes are available.
			if(m_classModel.getSize()!=0)
				m_classCombo.setSelectedIndex(0);
		
			m_classCombo.setBounds(70,55,170,25);
			m_classCombo.setBackground(java.awt.Color.white);
			m_classCombo.setEditable(false);
			m_classCombo.addItemListener(new ComboListener(this));
			defaultPanel.add(m_classCombo);
		
			m_sscJCheckBox = new JCheckBox((String)m_hmScreenLabels.get("UseSameCentre"));
			m_sscJCheckBox.setBounds(10,90,180,20);
			m_sscJCheckBox.setFont(currentFont);
			// ActionListeners fire only on user clicks, not on setSelected(), so setData() can
			// load values without raising the dirty flag.
			m_sscJCheckBox.addActionListener(new CheckBoxListener(this));
			defaultPanel.add(m_sscJCheckBox);
		
			m_rsrJCheckBox = new JCheckBox((String)m_hmScreenLabels.get("ReqSR"));
			m_rsrJCheckBox.setBounds(10,120,180,20);
			m_rsrJCheckBox.setFont(currentFont);
			m_rsrJCheckBox.addActionListener(new CheckBoxListener(this));
			defaultPanel.add(m_rsrJCheckBox);
			// When the status report flag is set, the box cannot be changed, but setData() still
			// shows the stored value and OkListener saves it back.
			if(SettingsManager.getStatusReportFlag())
				m_rsrJCheckBox.setEnabled(false);
			m_sumJCheckBox = new JCheckBox((String)m_hmScreenLabels.get("SendUnicodeMsg"));
			m_sumJCheckBox.setBounds(10,150,180,20);
			m_sumJCheckBox.setFont(currentFont);
			m_sumJCheckBox.addActionListener(new CheckBoxListener(this));
			defaultPanel.add(m_sumJCheckBox);
		
			m_asnJCheckBox = new JCheckBox((String)m_hmScreenLabels.get("AddSign"));
			m_asnJCheckBox.setBounds(10,180,180,20);
			m_asnJCheckBox.setFont(currentFont);
			m_asnJCheckBox.addActionListener(new CheckBoxListener(this));
			defaultPanel.add(m_asnJCheckBox);
		
			m_specifyJLabel = new JLabel((String)m_hmScreenLabels.get("SpecSign"));
			m_specifyJLabel.setBounds(45,210,115,20);
			m_specifyJLabel.setFont(currentFont);
			m_specifyJLabel.setForeground(java.awt.Color.black);
			defaultPanel.add(m_specifyJLabel);
			
			m_signJTextArea=new JTextField();
			m_signJTextArea.setBounds(170,210,195,20);
			m_signJTextArea.setFont(ConstantClass.T2FONT);
			// keyPressed also fires for keys that change no text, such as arrow keys, so those
			// raise the dirty flag as well.
			m_signJTextArea.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent ke)
			{
				setDataSend(true);
			}
			public void keyPressed(KeyEvent ke)
			{
				setDataSend(true);
			}});
			defaultPanel.add(m_signJTextArea);
			
			m_defaultJButton = new JButton((String)m_hmScreenLabels.get("Defaults"));
			m_defaultJButton.setFont(ConstantClass.T2FONT);
			m_defaultJButton.setSize(150,30);
			m_defaultJButton.setBounds(245,355,150,30);
			
			tabPanel.add(m_serviceJPanel);
			tabPanel.add(defaultPanel);
			tabPanel.add(m_defaultJButton);
		
			//Main Tabpanel Creations
			m_mainTabbedPane=new JTabbedPane();
			m_mainTabbedPane.setFont(ConstantClass.T2FONT);
			m_mainTabbedPane.setSize(410,420);
			m_mainTabbedPane.setBounds(5,0,410,420);
			m_mainTabbedPane.addTab((String)m_hmScreenLabels.get("GeneralTab"),tabPanel);
		
			//Main Button Panel
			m_helpButton = new JButton((String)m_hmScreenLabels.get("Help"));
			m_helpButton.setFont(ConstantClass.T2FONT);
			m_helpButton.setSize(80,30);
			m_helpButton.setBounds(5,425,80,23);
			// Created disabled, so its help action runs only once the button is enabled.
			m_helpButton.setEnabled(false);
			
			m_cancelJButton = new JButton((String)m_hmScreenLabels.get("Cancel"));
			m_cancelJButton.setFont(ConstantClass.T2FONT);
			m_cancelJButton.setSize(80,30);
			m_cancelJButton.setBounds(237,425,80,23);
			
			m_applyButton = new JButton((String)m_hmScreenLabels.get("Apply"));
			m_applyButton.setFont(ConstantClass.T2FONT);
			m_applyButton.setSize(80,30);
			m_applyButton.setBounds(334,425,80,23);
			
			m_mainJPanel.add(m_mainTabbedPane);
			m_mainJPanel.add(m_helpButton);
			m_mainJPanel.add(m_cancelJButton);
			m_mainJPanel.add(m_applyButton);
			
	    //Setting Listeners
			m_asnJCheckBox.addItemListener(new ItemListener()
			{
			// Item events fire on setSelected() as well as on clicks, so setData() and the
			// Defaults button also drive this field's state.
			public void itemStateChanged(ItemEvent evt)
			{
				if(evt.getStateChange()==ItemEvent.SELECTED)
				{
					m_signJTextArea.setEnabled(true);
					m_signJTextArea.setBackground(java.awt.Color.white);
					m_signJTextArea.requestFocus();
				}
				else
				{
					// Unticking discards any typed signature, so ticking again starts from an
					// empty field.
					m_signJTextArea.setText("");
					m_signJTextArea.setEnabled(false);
					m_signJTextArea.setBackground(m_mainJPanel.getBackground());
					m_signJTextArea.setText("");	
				}
			}
			});
	
		m_applyButton.addActionListener(new OkListener(this));
		// OkListener branches on this command string.
		m_applyButton.setActionCommand("Apply");
		
		m_defaultJButton.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
			// Defaults are restored first, then read back; the matching address index is found the
			// same way as in the constructor.
			SettingsManager.restoreDefaultSetting();
			m_defaultSettings=SettingsManager.getDefaultSetting();
			String defaultSCA=m_defaultSettings.getSCA();
			List scaList = new SMSResourceManager().getSCAList();
			String strSCAOld;
			int Index=0;
			if (scaList !=null)
			{
				for (int k=0;k<scaList.size();k++)
				{
					SCA scaOld = (SCA) scaList.get(k);
					strSCAOld=scaOld.getNumber();
					if(defaultSCA !=null){
									String lastsca = defaultSCA.trim();
								    if (lastsca.equals(strSCAOld.trim())) {
								        Index=k;		
								        
								      }
								}
					
				}
			}
			m_serviceJCombo.setSelectedIndex(Index);
			// Fixed positions 4 and 3 need at least five validities and four classes, or
			// setSelectedIndex throws IllegalArgumentException. Any selection change here fires
			// ComboListener and raises the dirty flag, and unticking the signature box clears and
			// disables the field through its item listener.
			m_validityCombo.setSelectedIndex(4);
			m_classCombo.setSelectedIndex(3);
			m_sscJCheckBox.setSelected(false);
			m_rsrJCheckBox.setSelected(false);
			m_sumJCheckBox.setSelected(false);
			m_asnJCheckBox.setSelected(false);
			m_signJTextArea.setText("");
		}
		});
	
		m_cancelJButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e)
		{
			// Closes without saving; edits exist only in the components.
			dispose();
		}
		});
		m_helpButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			IMDHelpBroker hbObj=IMDHelpBroker.getIMDHelpBroker();
			hbObj.displayHelpInMainWindow(m_smyAliasName);
		}});
		getContentPane().add(m_mainJPanel);
		}
	}
	
	/**
	 * Builds a new dialog only when none has been tracked yet, otherwise returns the tracked one,
	 * which may differ from this object.
	 */
	public NewConfigureSMS getInstance()
	{
		if(m_instance==null)
		{
		m_instance= new NewConfigureSMS();
	}
	return m_instance;
	}
	
	public void setDataSend(boolean dataSend)
	{
		m_dataSendFlag=dataSend;
	}
	public boolean getDataSend()
	{
		return m_dataSendFlag;
	}
	
	public void start()
	{
		// Validity and class are stored as combo index strings written by OkListener; "2" selects
		// the third entry, and a non-numeric value makes parseInt throw NumberFormatException.
		String strDefaultVP=m_currentSettings.getVP();
		String strDefaultClass=m_currentSettings.getMsgClass();
		// The flag is saved here and restored below because the programmatic selections fire
		// ComboListener and would otherwise raise it.
		boolean dataSend=getDataSend();
		
		if(m_validityModel.getSize()!=0)
		{
		m_validityCombo.setSelectedIndex(Integer.parseInt(strDefaultVP));
		}
		//Set the message class selected as the default message
		if(m_classModel.getSize()!=0)
			m_classCombo.setSelectedIndex(Integer.parseInt(strDefaultClass));
		setDataSend(dataSend);
		// Modal, so show() blocks the caller until the dialog is disposed.
		setModal(true);
		setData();
		setSize(430,495);
		setResizable(false);
		Dimension d=(java.awt.Toolkit.getDefaultToolkit()).getScreenSize();
		// Centres on screen; on a 1920x1080 screen the 430x495 dialog lands at (745, 292), since
		// the integer division drops the half pixel.
		setLocation((int)((d.width-getSize().width)/2),(int)((d.height-getSize().height)/2));
		show();
	}
	
	private void setData()
	{
		m_sscJCheckBox.setSelected(m_currentSettings.isUseSameCentreForReply());
		m_rsrJCheckBox.setSelected(m_currentSettings.isRequestStatusReport());
		m_sumJCheckBox.setSelected(m_currentSettings.isSendUnicodeMessage());
		m_asnJCheckBox.setSelected(m_currentSettings.isAddSignature());
		m_signJTextArea.setText(m_currentSettings.getSignature());
		// setSelected(false) on a box that is already unticked fires no item event, so the field
		// is disabled here explicitly.
		if(!m_currentSettings.isAddSignature())
		{
			m_signJTextArea.setEnabled(false);
			m_signJTextArea.setBackground(m_mainJPanel.getBackground());
		}
	}
		//This is for refreshing the services combo box
		
		public static DefaultComboBoxModel getDataModel(){
			return  m_dcbmAddress;
		}
		/**
		 * Rebuilds the shared model from a fresh address list and keeps the previous choice by
		 * comparing trimmed numbers; if "222" was selected and is still listed, it stays selected.
		 */
		public static void refreshCombobox()
		{
			Object selected = m_dcbmAddress.getSelectedItem();
			//Clear the combo box
			m_dcbmAddress.removeAllElements();
			List newSCAList = new SMSResourceManager().getSCAList();
			if (newSCAList !=null){
				for (int i=0;i<newSCAList.size();i++){
					SCA sca = (SCA) newSCAList.get(i);
					m_dcbmAddress.addElement(sca);
					if (selected != null && ((SCA) selected).getNumber().trim().equals(sca.getNumber().trim()))
						m_dcbmAddress.setSelectedItem(sca);
				}
			}
		}
    //Handler methods
	//To handle combo events
	public class ComboListener  implements ItemListener
	{
	NewConfigureSMS m_parent;

	public ComboListener(NewConfigureSMS parent)
	{
	m_parent = parent;
	}
	public void itemStateChanged(ItemEvent e)
	{
	// Fires for both the deselected and the selected item of one change, so the flag is set twice
	// per change.
	m_parent.setDataSend(true);
	}
	}

	//To handle check box events
	public class CheckBoxListener implements ActionListener
	{
	NewConfigureSMS m_parent;
	public CheckBoxListener(NewConfigureSMS parent)
	{
	m_parent=parent;
	}
	public void actionPerformed(ActionEvent e)
	{
	m_parent.setDataSend(true);
	}
	}
}
