/*
 * Builds a modal settings dialog for outgoing text messages. It covers the service centre list,
 * validity and class choices, reply, status report, Unicode and signature options, and a SIM
 * caching on/off choice. The constructor loads the screen labels, copies the current settings and
 * fills the shared service centre model. start then pushes the stored validity, class, check box
 * and signature values into the controls before showing the dialog. The combo, check box and
 * signature key listeners raise a change flag read through getDataSend, and the static nMaxCount
 * caps the signature length that the key listener enforces.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.bo.SMSSettings;
import com.weldazo.sms.service.SMSResourceManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.service.SettingsManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.StringUtilities;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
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
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NewConfigureSMS  extends JDialog {

	private   String 			m_smyAliasName       = "NewConfigureSMS";
	/**
	 * Screen labels keyed by names such as "Title" and "Cancel"; when the lookup returns null the
	 * constructor builds no controls at all, leaving an empty dialog.
	 */
	private   HashMap 		m_hmScreenLabels     = null; 
	private   String 			m_strScreenFile      = "NewConfigureSMS";     
	public    JTabbedPane 	m_mainTabbedPane     = null;
	private   JPanel 			m_mainJPanel;
	public    JComboBox 		m_serviceJCombo;
	private   JButton 		m_manageJButton;
	private   JLabel 			m_currServiceLabel;
	private   JPanel 			m_serviceJPanel ;
	private   JLabel 			m_validityLabel;
	private   JLabel 			m_classLabel;
	public    JComboBox 		m_validityCombo;
	public    JComboBox 		m_classCombo;
	public    JCheckBox 		m_sscJCheckBox;
	public    JCheckBox 		m_rsrJCheckBox;
	public    JCheckBox 		m_sumJCheckBox;
	public    JCheckBox 		m_asnJCheckBox;	
	private   JLabel 			m_specifyJLabel;
	public 	  JTextField   		m_signJTextArea = null;
	private   JButton 		m_cancelJButton; 
	private   JButton 		m_defaultJButton;
	private   JButton 		m_helpButton;
	private   JButton 		m_applyButton;
	/**
	 * Used only by the Defaults button to fetch default settings; the current settings come from
	 * the static SettingsManager.getCurrentSetting instead.
	 */
	private SettingsManager m_settingsManager = new SettingsManager();
	/**
	 * Copy of the stored settings made in the constructor; start and setData read validity, class,
	 * flags and signature from it.
	 */
	public    SMSSettings 	m_currentSettings;   
	private   SMSSettings 	m_defaultSettings;
	/**
	 * Static so getDataModel and refreshCombobox can reach it without an instance; each
	 * constructed dialog replaces it with a fresh model, so it holds the centres of the most
	 * recently built dialog.
	 */
	private   static DefaultComboBoxModel m_dcbmAddress;
	private   List m_lstSCA; 
	private   DefaultComboBoxModel m_dcm;
	private   DefaultComboBoxModel m_classModel;
	/**
	 * These stay empty when the resource manager returns no list, and start then skips selecting a
	 * stored index.
	 */
	private   Object[] m_arClasses     = new Object [] {};
	private   Object[] m_arValidities  = new Object [] {};
	public    static int m_lastMsgClass = 0;
	/**
	 * Assigned by the constructor only when the labels load; getInstance returns it and the Manage
	 * button passes it on.
	 */
	private static    NewConfigureSMS m_instance = null;
	/**
	 * Number of the last used centre, read once at class load and again in each constructor, and
	 * matched against centre numbers to choose the initial selection.
	 */
	private static String lastSCA = SMSResourceManager.getSCA();
	/**
	 * Stays 0 when no centre number matches, so the first entry is selected in that case.
	 */
	private int lastSCAIndex = 0;
	private String m_strUtName = "";
	/**
	 * Raised by combo, check box and signature key events; start saves and restores it around its
	 * own selections.
	 */
	private boolean m_dataSendFlag = false;	
	/**
	 * Texts from the label file; strMessage titles and strMessage2 fills the error shown when a
	 * Unicode switch clears a long signature.
	 */
	public String strMessage ="";
	public String strMessage1 ="";
	public String strMessage2 ="";
	public String strMessage3 ="";
	/**
	 * Set by setData and by CheckBoxListener: 25 when the unicode box is checked, otherwise 50.
	 */
	public static  int nMaxCount;
	/**
	 * Static flag set true whenever the caching ON button becomes selected after construction;
	 * nothing in this class sets it back to false.
	 */
	public static boolean isCmdsSent = false;
	public JRadioButton m_objRbCachingON=null;

	public NewConfigureSMS() {
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// All controls and listeners are built inside this branch, so a missing label file yields
		// a dialog with no content.
		if( ( m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile) )!=null)
		{
			m_instance = this;
			setTitle((String)m_hmScreenLabels.get("Title"));
			strMessage=(String)m_hmScreenLabels.get("Message");
			strMessage1=(String)m_hmScreenLabels.get("Message1");
			strMessage2=(String)m_hmScreenLabels.get("Message2");
			strMessage3=(String)m_hmScreenLabels.get("Message3");
			m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
			SMSSettings objCurrentSMSSettings = SettingsManager.getCurrentSetting();		
			m_currentSettings= new SMSSettings(objCurrentSMSSettings);
			m_lstSCA = new SMSResourceManager().getSCAList();
			m_dcbmAddress = new DefaultComboBoxModel();
			lastSCA = SMSResourceManager.getSCA();

			if(m_lstSCA!=null){

				// The loop does not stop at a match, so if two centres share the last used number
				// after trimming the later one wins, e.g. matches at 1 and 3 select 3.
				for(int count=0;count<m_lstSCA.size();count++)
				{
					m_dcbmAddress.addElement((SCA)m_lstSCA.get(count)); 
					String strActualAddress = ((SCA)m_lstSCA.get(count)).getNumber();
					if(lastSCA!=null && lastSCA.trim().equals(strActualAddress.trim()))
					{
						lastSCAIndex = count;
					}
				}

			}



			m_mainJPanel = new JPanel();
			JPanel generalTabPanel=new JPanel();
			// Null layouts are used for the main panels, so each child is placed by setBounds and
			// resizing one part means moving its neighbours by hand.
			generalTabPanel.setLayout(null);
			m_mainJPanel.setSize(420,475);
			generalTabPanel.setSize(390,500);
			m_mainJPanel.setFont(ConstantClass.T3FONT);
			m_mainJPanel.setLayout(null);


			m_serviceJPanel = new JPanel();
			m_serviceJPanel.setLayout(null);
			m_serviceJPanel.setSize(385,70);
			m_serviceJPanel.setFont(ConstantClass.T3FONT);
			m_serviceJPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),(String)m_hmScreenLabels.get("ServiceBorder"),TitledBorder.LEADING,TitledBorder.TOP,ConstantClass.T3FONT));
			FlowLayout fl =new FlowLayout(FlowLayout.LEADING ); 

			JPanel mJPanel=new JPanel();
			mJPanel.setLayout(fl);
			fl.setVgap(0);
			fl.setHgap(0);
			mJPanel.setBounds(10,15,368,35);


			JPanel jPanel=new JPanel();
			jPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));


			m_serviceJPanel.setBounds(13,4,385,85);
			jPanel.setBounds(13,50,365,22);
			m_serviceJPanel.add(Box.createVerticalStrut(2));
			m_serviceJPanel.add(mJPanel);
			m_serviceJPanel.add(Box.createVerticalStrut(3));
			m_serviceJPanel.add(jPanel);
			jPanel.setBorder(new EmptyBorder(0,0,0,0));


			m_currServiceLabel=new JLabel("<HTML>"+(String)m_hmScreenLabels.get("CurrentSC")+"</HTML>");
			m_currServiceLabel.setFont(ConstantClass.T3FONT);
			m_currServiceLabel.setForeground(Color.black);
			mJPanel.add(m_currServiceLabel);
			fl.setHgap(0);
			m_serviceJCombo=new JComboBox(m_dcbmAddress);
			m_serviceJCombo.setFont(ConstantClass.T3FONT);
			m_currServiceLabel.setPreferredSize(new Dimension(105,35));
			m_serviceJCombo.setPreferredSize(new Dimension(263,20));
			m_serviceJCombo.setEditable(false);


			m_serviceJCombo.setBackground(Color.white);			
			mJPanel.add(m_serviceJCombo);
			fl.setHgap(0);		

			// Selecting index 0 in an empty combo would throw IllegalArgumentException, hence the
			// item count check.
			if( (m_serviceJCombo.getItemCount() != 0) && ( lastSCAIndex != -1 ) ){
				m_serviceJCombo.setSelectedIndex(lastSCAIndex);	
			}		

			// Attached after the initial selection so that building the dialog does not raise the
			// change flag.
			m_serviceJCombo.addItemListener(new  ComboListener(this));	
			m_manageJButton= new JButton((String)m_hmScreenLabels.get("ManageButton"));
			m_manageJButton.setFont(ConstantClass.T3FONT);
			m_manageJButton.setBounds(170,65,266,20);
			m_manageJButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e)
				{
					// Reads the centre list afresh on each click rather than reusing m_lstSCA, so
					// centres added since construction are shown.
					new   ServiceCenterAddress(new SMSResourceManager().getSCAList(),m_instance).start();

				}
			});		

			jPanel.add(m_manageJButton);

			JPanel defaultPanel = new JPanel();
			defaultPanel.setFont(ConstantClass.T3FONT);
			defaultPanel.setLayout(null);	
			defaultPanel.setSize(385,230);
			defaultPanel.setBounds(13,92,385,240);

			defaultPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),(String)m_hmScreenLabels.get("DefaultBorder"),TitledBorder.LEFT,TitledBorder.TOP,ConstantClass.T3FONT));

			m_validityLabel=new JLabel((String)m_hmScreenLabels.get("Validity"));
			m_validityLabel.setBounds(10,20,100 ,25 );
			m_validityLabel.setFont(ConstantClass.T3FONT); 	
			m_validityLabel.setForeground(Color.black);
			defaultPanel.add(m_validityLabel);


			List vpList = SMSResourceManager.getMsgValidities();
			if(vpList!=null)
				m_arValidities = vpList.toArray();
			m_dcm = new DefaultComboBoxModel(m_arValidities);
			m_validityCombo	 = new JComboBox(m_dcm);
			m_validityCombo.setBounds(115,20,170,20);
			m_validityCombo.setBackground(Color.white);
			m_validityCombo.setEditable(false);
			m_validityCombo.setFont(ConstantClass.T3FONT);
			m_validityCombo.addItemListener(new  ComboListener(this));			
			defaultPanel.add(m_validityCombo);

			m_classLabel=new JLabel((String)m_hmScreenLabels.get("Class"));

			m_classLabel.setBounds(10,55,100 ,25);				
			m_classLabel.setFont(ConstantClass.T3FONT);
			m_classLabel.setForeground(Color.black);
			defaultPanel.add(m_classLabel);


			List lstMsgClasses = SMSResourceManager.getMsgClasses();			
			if(lstMsgClasses!=null)
				m_arClasses = lstMsgClasses.toArray();			
			m_classModel= new DefaultComboBoxModel(m_arClasses);	 
			m_classCombo	 = new JComboBox(m_classModel);				 
			m_classCombo.setBounds(115,55,263,20);
			m_classCombo.setBackground(Color.white);
			m_classCombo.setEditable(false);
			m_classCombo.setFont(ConstantClass.T3FONT);
			m_classCombo.addItemListener(new  ComboListener(this));
			defaultPanel.add(m_classCombo);

			m_sscJCheckBox=new JCheckBox((String)m_hmScreenLabels.get("UseSameCentre"));
			m_sscJCheckBox.setBounds(6,90,300,20);
			m_sscJCheckBox.setFont(ConstantClass.T3FONT);
			m_sscJCheckBox.addActionListener(new CheckBoxListener(this));
			defaultPanel.add(m_sscJCheckBox);

			m_rsrJCheckBox=new JCheckBox((String)m_hmScreenLabels.get("ReqSR"));
			m_rsrJCheckBox.setBounds(6,120,300,20);
			m_rsrJCheckBox.setFont(ConstantClass.T3FONT);
			m_rsrJCheckBox.addActionListener(new CheckBoxListener(this));
			defaultPanel.add(m_rsrJCheckBox); 
			// The box is only greyed out; setData can still tick it from the stored settings.
			if(SettingsManager.getStatusReportFlag()){
				m_rsrJCheckBox.setEnabled(false);
			}

			m_sumJCheckBox=new JCheckBox((String)m_hmScreenLabels.get("SendUnicodeMsg"));
			m_sumJCheckBox.setBounds(6,150,300,20);
			m_sumJCheckBox.setFont(ConstantClass.T3FONT);
			// Fixed command string that CheckBoxListener matches, independent of the label text
			// shown to the user.
			m_sumJCheckBox.setActionCommand("Send unicode message");
			m_sumJCheckBox.addActionListener(new CheckBoxListener(this));
			defaultPanel.add(m_sumJCheckBox); 

			m_asnJCheckBox=new JCheckBox((String)m_hmScreenLabels.get("AddSign"));
			m_asnJCheckBox.setBounds(6,180,300,20);
			m_asnJCheckBox.setFont(ConstantClass.T3FONT);
			m_asnJCheckBox.addActionListener(new CheckBoxListener(this));
			defaultPanel.add(m_asnJCheckBox);

			m_specifyJLabel=new JLabel((String)m_hmScreenLabels.get("SpecSign"));
			m_specifyJLabel.setPreferredSize(new Dimension(102,30));
			m_specifyJLabel.setFont(ConstantClass.T3FONT);
			m_specifyJLabel.setForeground(Color.black);
			JPanel jpHPanel = new JPanel();
			jpHPanel.setLayout(new BoxLayout(jpHPanel,BoxLayout.X_AXIS));
			jpHPanel.add(Box.createHorizontalStrut(0));
			jpHPanel.setBounds(10,210,368,20);
			defaultPanel.add(jpHPanel);

			jpHPanel.add(m_specifyJLabel); 

			m_signJTextArea = new JTextField();

			jpHPanel.add(Box.createHorizontalStrut(5));
			m_signJTextArea.setFont(ConstantClass.T3FONT);		

			//Added the following code to restrict the number of chars of message.
			m_signJTextArea.addKeyListener(new KeyAdapter()
			{
				// For non-empty text count starts as length plus one and the field is locked once
				// that reaches nMaxCount; e.g. with a limit of 50 and 49 characters count is 50,
				// so the field is locked here.
				public void keyTyped(KeyEvent e)
				{

					setDataSend(true);				
					int count=0;				 
					if(m_signJTextArea.getText().length()!=0)
					{
						count=m_signJTextArea.getText().length()+1;		

					}
					if(count>=nMaxCount)
					{
						m_signJTextArea.setEditable(false);
					}
					else
					{
						m_signJTextArea.setEditable(true);				
					}
					// For an ordinary key count falls back to the current length and the field is
					// unlocked while below the limit, so 49 characters plus a letter still fit
					// while 50 keep it locked.
					if(e.getKeyChar()!='\b')
					{
						char c= e.getKeyChar();	
						if(count!=0)
							count=count-1;
						if(count <nMaxCount)
						{							
							m_signJTextArea.setEditable(true);
							if(Character.isISOControl(c));// to avoid control keys.
							else
								count++;

						}

					}
					else if(e.getKeyChar()=='\b')
					{
						// Backspace at or over the limit trims the text here; e.g. 50 characters
						// with a limit of 50 give count 51, then 50, then 49, and the text is cut
						// to 49 characters.
						if(count!=0)
						{
							count=count-1;
						}
						if(count>=nMaxCount)
						{
							String str="";
							count=count-1;

							m_signJTextArea.setText(m_signJTextArea.getText().substring(0,count));
						}

						m_signJTextArea.setEditable(true);

					}

					// Catches text already longer than the limit, e.g. 40 characters after the
					// Unicode box lowers it to 25: count stays 40 and the text is cut to its first
					// 25 characters.
					if(count>nMaxCount)
					{
						String str5="";
						int Mlength=nMaxCount;
						m_signJTextArea.setText(m_signJTextArea.getText().substring(0,nMaxCount));
					}


				}

				// Any press, including arrows and modifier keys, marks the settings as changed.
				public void keyPressed(KeyEvent e)
				{					
					setDataSend(true);	

				}

			});


			jpHPanel.add(m_signJTextArea); 
			jpHPanel.add(Box.createHorizontalStrut(1));


			m_defaultJButton=new JButton((String)m_hmScreenLabels.get("Defaults"));
			m_defaultJButton.setFont(ConstantClass.T3FONT);
			m_defaultJButton.setSize(150,20);
			m_defaultJButton.setBounds(245,350,150,20);



			JPanel cachingPanel=new JPanel();
			JPanel defaultButtonPanel=new JPanel();
			defaultButtonPanel.setBounds(46,390,345,23);
			defaultButtonPanel.setBorder(new EmptyBorder(0,0,0,0));

			cachingPanel.setBounds(13,335,385,40);
			defaultButtonPanel.setLayout(new BorderLayout());

			defaultButtonPanel.add(m_defaultJButton,BorderLayout.EAST);


			cachingPanel.setSize(385,50);
			cachingPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),(String)m_hmScreenLabels.get("SIM_Caching"),TitledBorder.LEADING,TitledBorder.TOP,ConstantClass.T3FONT));
			cachingPanel.setLayout(new BoxLayout(cachingPanel,BoxLayout.X_AXIS));

			JLabel jlb = new JLabel();
			jlb.setText((String)m_hmScreenLabels.get("SIM_Caching"));

			// Selected by default and stays so when the caching file cannot be read or lacks the
			// value, since both exceptions are only printed.
			m_objRbCachingON = new JRadioButton();
			m_objRbCachingON.setFont(ConstantClass.T3FONT);
			m_objRbCachingON.setText((String)m_hmScreenLabels.get("Caching_ON"));

			JRadioButton objRbCachingOFF = new JRadioButton();  
			objRbCachingOFF.setText((String)m_hmScreenLabels.get("Caching_OFF"));
			objRbCachingOFF.setFont(ConstantClass.T3FONT);

			m_objRbCachingON.setSelected(true);	
			ButtonGroup bg = new ButtonGroup();
			bg.add(objRbCachingOFF);
			bg.add(m_objRbCachingON);			

			StringUtilities strUtil =new StringUtilities();
			try {
				
				// the persisted caching status decides which radio button is selected
				java.util.Map objHashMap = strUtil.readPropertyFile(ConstantClass.SMSCACHING_FILEPATH);
				// Boolean.parseBoolean yields true only for "true" in any letter case, so any
				// other stored text selects OFF.
				boolean isCaching = Boolean.parseBoolean(objHashMap.get("isCaching").toString());
				System.out.println("IsCaching status = "+isCaching);
				m_objRbCachingON.setSelected(isCaching);
				objRbCachingOFF.setSelected(isCaching==true?false:true);
			} catch (FileReadErrorException e) {
				e.printStackTrace();
			} catch (PropertyFileValueMissingException e) {
				e.printStackTrace();
			}			
			
			// Added after the file is read, so the initial selection does not set isCmdsSent;
			// later clicks and the Defaults button can.
			m_objRbCachingON.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {	
					if(m_objRbCachingON.isSelected()){
						isCmdsSent  = true;
					}	
					
				}
			});

			cachingPanel.add(Box.createHorizontalStrut(5));
			cachingPanel.add(jlb);
			cachingPanel.add(Box.createHorizontalStrut(5));
			cachingPanel.add(m_objRbCachingON);
			cachingPanel.add(objRbCachingOFF);

			generalTabPanel.add(m_serviceJPanel);			
			generalTabPanel.add(defaultPanel);
			generalTabPanel.add(cachingPanel);
			generalTabPanel.add(defaultButtonPanel);

			m_mainTabbedPane = new JTabbedPane();    

			m_mainTabbedPane.setFont(ConstantClass.T3FONT);
			m_mainTabbedPane.setSize(410,448);
			m_mainTabbedPane.setBounds(5,5,415,448);
			m_mainTabbedPane.addTab((String)m_hmScreenLabels.get("GeneralTab"), generalTabPanel);	

			m_helpButton=new JButton((String)m_hmScreenLabels.get("Help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
			m_helpButton.setSize(80,20);
			m_helpButton.setBounds(5,450,80,20);

			m_cancelJButton =  new JButton((String)m_hmScreenLabels.get("Cancel"));
			m_cancelJButton.setFont(ConstantClass.T3FONT);
			m_cancelJButton.setSize(80,20);
			m_cancelJButton.setBounds(237,450,80,20);

			m_applyButton = new JButton((String)m_hmScreenLabels.get("Apply"));
			m_applyButton.setFont(ConstantClass.T3FONT);
			m_applyButton.setSize(80,20);
			m_applyButton.setBounds(334,450,80,20);


			Box box = Box.createHorizontalBox();     
			box.setBounds(5,455,416,40);
			box.setBorder(new EtchedBorder());

			box.add(Box.createHorizontalStrut(1));
			box.add(m_helpButton);
			box.add(Box.createHorizontalGlue());
			box.add(m_cancelJButton);
			box.add(Box.createHorizontalStrut(1));
			box.add(m_applyButton);
			box.add(Box.createHorizontalStrut(2));
			m_mainJPanel.add(box);
			m_mainJPanel.add(m_mainTabbedPane);									



			// Unticking clears the signature and greys the field; ticking enables it and moves
			// focus there. The change flag is raised by this box's action listener, not here.
			m_asnJCheckBox.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {


					if( e.getStateChange()==ItemEvent.SELECTED)
					{

						m_signJTextArea.setEnabled(true);
						m_signJTextArea.setBackground(Color.white);
						m_signJTextArea.requestFocus();
					}
					else
					{  

						m_signJTextArea.setText("");
						m_signJTextArea.setEnabled(false);
						m_signJTextArea.setBackground(m_mainJPanel.getBackground());
						m_signJTextArea.setText("");

					}
				}
			});

			// Apply is handled by TextSettingsOkListener, which receives this dialog.
			m_applyButton.addActionListener( new TextSettingsOkListener(this) );

			m_applyButton.setActionCommand("Apply");


			m_defaultJButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Resets the controls and the global ConstantClass.isCachingON flag; the
					// stored settings are not written by this handler.
					m_defaultSettings = m_settingsManager.getDefaultSetting();   

					String defaultSca = m_defaultSettings.getSCA();
					List lst = new SMSResourceManager().getSCAList();
					int scaIndex=0;
					if(lst!=null)
					{
						// With no centres configured, the default centre number is added to the
						// shared model, which is then rebuilt from the resource manager's list;
						// the value returned by getDefaultSCAFromUT is discarded.
						if(lst.size()==0)
						{         
							SMSResourceManager.getDefaultSCAFromUT();
							m_dcbmAddress.addElement(new SCA(defaultSca));		 
							refreshCombobox();
						}

						// Picks the last centre whose trimmed number equals the default number,
						// otherwise index 0.
						for(int count=0;count<lst.size();count++)
						{
							String strActualAddress = ((SCA)lst.get(count)).getNumber();
							if( (defaultSca!=null) && (defaultSca.trim().equals(strActualAddress.trim())))
							{
								scaIndex = count;
							}
						}
					}

					m_serviceJCombo.setSelectedIndex(scaIndex);
					// Fixed positions rather than values taken from m_defaultSettings; they need
					// at least five validities and four classes, since JComboBox rejects an index
					// past the end.
					m_validityCombo.setSelectedIndex(4);
					m_classCombo.setSelectedIndex(3);	

					m_sscJCheckBox.setSelected(false);
					m_rsrJCheckBox.setSelected(false);
					m_sumJCheckBox.setSelected(false);
					m_asnJCheckBox.setSelected(false);

					// If OFF was selected, this also fires the caching listener and sets
					// isCmdsSent.
					m_objRbCachingON.setSelected(true);
					m_signJTextArea.setText("");
					ConstantClass.isCachingON = true;

				}
			});

			m_cancelJButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{

					// Closes without saving; m_currentSettings is not modified here.
					dispose();
				}	


			});


			m_helpButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{

					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TEXT_SETTINGS", true); 

				}
			});


			getContentPane().add(m_mainJPanel);
		}
	}



	/**
	 * Instance method, so a dialog must already exist to call it; it returns the last dialog whose
	 * labels loaded, building a new one only when none has.
	 */
	public  NewConfigureSMS getInstance()
	{ 		
		if(m_instance==null)
		{    
			m_instance =new NewConfigureSMS();
		}
		return m_instance;
	}



	public void setDataSend(boolean dataSend) {
		m_dataSendFlag=dataSend;

	}

	public boolean getDataSend()
	{ 
		return m_dataSendFlag;
	}


	public void start()
	{

		// The stored validity and class are indexes into their combo lists; Integer.parseInt
		// throws NumberFormatException on non-numeric text, while e.g. "2" selects the third
		// entry.
		String validity = m_currentSettings.getVP() ;
		String msgclass = m_currentSettings.getMsgClass() ;
		boolean dataSend = getDataSend();
		if(m_dcm.getSize()!=0){
			m_validityCombo.setSelectedIndex(Integer.parseInt(validity));
		}
		if(m_classModel.getSize()!=0){
			m_classCombo.setSelectedIndex(Integer.parseInt(msgclass));	
		}
		setDataSend(dataSend);
		// Because the dialog is modal, show at the end blocks the caller until the dialog is
		// disposed.
		setModal(true);
		// setSelectedIndex above fires ComboListener when the selection changes, so the change
		// flag is restored afterwards and opening the dialog does not mark the data as changed.
		setData();
		setSize(430,530);           
		setResizable(false);
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog on screen; e.g. a 1920 by 1080 screen and a 430 by 530 dialog give a
		// location of (745, 275).
		setLocation( (screenDimension.width- this.getSize().width )/2,(screenDimension.height- this.getSize().height )/2);
		show();
	}


	private void setData()
	{    
		m_sscJCheckBox.setSelected(m_currentSettings.isUseSameCentreForReply());
		m_rsrJCheckBox.setSelected(m_currentSettings.isRequestStatusReport());
		m_sumJCheckBox.setSelected(m_currentSettings.isSendUnicodeMessage());
		nMaxCount = m_sumJCheckBox.isSelected() ? 25 : 50;
		m_asnJCheckBox.setSelected(m_currentSettings.isAddSignature());
		m_signJTextArea.setText(m_currentSettings.getSignature());

		// setSelected(false) on an unticked box fires no item event, so the signature field is
		// disabled here explicitly for that case.
		if(!m_currentSettings.isAddSignature())
		{
			m_signJTextArea.setEnabled(false);
			m_signJTextArea.setBackground(m_mainJPanel.getBackground());
		}
	}

	/**
	 * Returns the static model shared with other screens; it is null until a dialog has been
	 * constructed with its labels loaded.
	 */
	public static DefaultComboBoxModel getDataModel()
	{
		return m_dcbmAddress;
	}

	/**
	 * Rebuilds the shared model from the resource manager's current SCA list. It keeps the
	 * selected centre when its number is still listed.
	 */
	public static void refreshCombobox()
	{
		// Needs a constructed dialog, since the model is null before that; the selected item is
		// cast to SCA and matched by trimmed number.
		Object selected = m_dcbmAddress.getSelectedItem();
		m_dcbmAddress.removeAllElements();
		List lstSCA = new SMSResourceManager().getSCAList();
		if(lstSCA!=null){
			for(int count=0;count<lstSCA.size();count++) {
				m_dcbmAddress.addElement((SCA)lstSCA.get(count)); 
				if (selected != null && ((SCA) selected).getNumber().trim().equals(((SCA)lstSCA.get(count)).getNumber().trim()))
					m_dcbmAddress.setSelectedItem(lstSCA.get(count));
			}
		}
	}
	/**
	 * Fires for both the deselected and the selected item, so one change calls setDataSend twice;
	 * both calls set the same true value.
	 */
	public class ComboListener implements ItemListener{

		NewConfigureSMS m_parent;

		public ComboListener(NewConfigureSMS parent)
		{
			m_parent = parent;

		}
		public void itemStateChanged(ItemEvent e)
		{
			m_parent.setDataSend(true);
		}
	}


	public class CheckBoxListener implements ActionListener 
	{
		NewConfigureSMS m_parent;
		public CheckBoxListener(NewConfigureSMS parent)
		{
			m_parent=parent;
		}

		/**
		 * Attached to all four check boxes; every click raises the flag and recomputes nMaxCount
		 * from the Unicode box, whichever box was clicked.
		 */
		public void actionPerformed(ActionEvent e) 
		{
			m_parent.setDataSend(true);
			System.out.println("action performed was----"+e.getActionCommand());
			// The Unicode check box carries this action command whatever its label. It clears any
			// signature over 25 characters that was typed under the 50 limit.
			if(e.getActionCommand().equalsIgnoreCase("Send unicode message")  )
			{

				// With a signature ticked and over 25 characters, an error dialog titled
				// strMessage shows strMessage2 before the text is cleared.
				if (m_asnJCheckBox.isSelected() && ( m_signJTextArea.getText().length() > 25 ) ) {	
					JOptionDialog.showMessageDialog(m_parent,m_parent.strMessage2, m_parent.strMessage, JOptionPane.ERROR_MESSAGE);
					m_signJTextArea.setText("");			
				}

			}
			if (m_sumJCheckBox.isSelected()) {
				nMaxCount=25;
			}
			else
			{
				nMaxCount=50;
			}	

		}

	}




}
