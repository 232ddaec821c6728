/*
 * Swing tab that shows and edits the state of the telephony interfaces: an ISDN checkbox, a
 * checkbox that turns every interface off, and current-values, save, apply, cancel and help
 * buttons. Widgets are built lazily by getter methods and assembled by createGUI, which sends
 * every action except help to one NeraInterfaceStatusListener, told apart by action command.
 * getData turns the checkbox state into InterfaceConfig entries to send. updateUIDataFromUT reads
 * the service manager's last command response back into the checkboxes through refresh. The ISDN
 * flag and the two per-interface off flags are state shared between these paths.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.telephony.event.NeraInterfaceStatusListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NeraInterfaceStatusTab extends JPanel implements TelSupplementaryServicesUI{

	private JLabel m_titleLabel;
	
	private JCheckBox s_stISDNCheckBox;
	private JCheckBox s_stDisableTelInterfaceCheckBox;
	/**
	 * Set through setM_bIsdnFlag. While false, getData leaves out the ISDN entry unless
	 * disable-all is checked. It is cleared after every refresh and after every response update.
	 */
	private boolean m_bIsdnFlag;
	private NeraInterfaceStatusListener m_neraInterfaceStatusListener;
	private java.util.Map m_screenLabelsHashMap;
	private JPanel m_bottomPanel;
	private JButton s_applyButton;
	private JButton s_saveButton;
	private TelephonyWindow m_telWindow;
	private JButton m_helpButton;
	private JButton m_cancelButton;
	private JPanel m_currentValuesPanel; 
	private JButton s_currentValuesButton;
	/**
	 * Latched per interface by refresh when the reported status is "0". Only when both flags are
	 * true does the tab switch to the all-disabled look. They keep their values between responses
	 * and can be reset through their setters.
	 */
	private boolean checkEnableISDN = false;
	private boolean checkEnableBTH = false;
	private String m_smyAliasName="NeraInterfaceStatusTab";
	/**
	 * Holds the tab most recently created by getInstance.
	 */
	private static NeraInterfaceStatusTab m_NeraInterfaceStatusTab;
	private JPanel TelNumbersPanel = null;
	/**
	 * Set to true by NeraTelSupplementaryServices for the Viasat brand, before createGUI is
	 * called.
	 */
	public boolean isViasat = false;
	private JPanel NumMainPanel = null;
	private JPanel CurrValuesPanel = null;
	private JPanel OKPanel = null;
    private JPanel m_mainbottomPanel;
	private JPanel buttonsPanel = null;
	private JPanel TopPanel = null;
	private JPanel helpPanel = null;
	private JPanel TitlePanel = null;
	private JPanel InterfaceConfPanel = null;

	/**
	 * Loads this screen's labels from the "neraInterface" resource. On failure the message is
	 * shown and the map is not assigned, and every later label lookup reads from this map.
	 */
	public NeraInterfaceStatusTab() {
		super();
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("neraInterface");
		} 
		
		catch (FileNotFoundException fnce) {
			MessageHandler.displayMessage(fnce.getMessage());
		}   
		
		catch (MissingResourceException mre) {
			MessageHandler.displayMessage(mre.getMessage());
		}			
	}
	/**
	 * Creates a new tab on every call and stores it in the static field, replacing any earlier
	 * one; it does not return the instance it is called on.
	 */
	public NeraInterfaceStatusTab getInstance() {
		m_NeraInterfaceStatusTab = new NeraInterfaceStatusTab();
		return m_NeraInterfaceStatusTab;
	}
	/**
	 * Lays out this panel itself and returns this, not a separate panel. Calling it builds every
	 * lazily created widget, which createGUI relies on.
	 */
	private JPanel getTelNumbersPanel() {
				
		 setLayout(new BorderLayout());
		 add(getTitlePanel(),BorderLayout.NORTH);
		 add(getNumMainPanel(),BorderLayout.CENTER);
		 add(getButtonsPanel(),BorderLayout.SOUTH);

		 setPreferredSize(new Dimension(
	                TelephonyWindow.MainPanel_Width,
	                TelephonyWindow.MainPanel_Height));
            
		 return this;

	}
	  /**
	   * Like the other builders below, creates its widgets on the first call and returns the same
	   * panel afterwards, so each one is added to the layout only once.
	   */
	  private JPanel getTitlePanel(){
	        if (TitlePanel == null) {
	        	m_titleLabel = new JLabel();
	        	m_titleLabel.setText((String)m_screenLabelsHashMap.get("title"));
	        	m_titleLabel.setFont(ConstantClass.T3FONT_BOLD);
	        	TitlePanel = new JPanel();
	        	FlowLayout MainpanelLayOut = new FlowLayout(FlowLayout.LEFT, 10,
						15);
	        	TitlePanel.setLayout(MainpanelLayOut);
	        	TitlePanel.setPreferredSize(new Dimension(600, 45));
	        	TitlePanel.add(m_titleLabel, null);
	        }
	        return TitlePanel;
	    }
	 private JPanel getNumMainPanel(){
	        if (NumMainPanel == null) {
	            NumMainPanel = new JPanel();
	            NumMainPanel.setLayout(new BorderLayout());
	            NumMainPanel.setBorder(new javax.swing.border.EtchedBorder());
	            NumMainPanel.add(getInterfaceConfPanel(),BorderLayout.NORTH);
	            
	        }
	        return NumMainPanel;
	    }
	 private JPanel getCurrValuesPanel(){
	        if (CurrValuesPanel == null) {
	            CurrValuesPanel = new JPanel();
	            CurrValuesPanel.setLayout(new FlowLayout());
	            CurrValuesPanel.add(getS_currentValuesButton(), null);
	        }
	        return CurrValuesPanel;
	    }
	 private JButton getS_currentValuesButton(){
	        if (s_currentValuesButton == null) {
	            s_currentValuesButton = new JButton();
	            s_currentValuesButton.setText((String)m_screenLabelsHashMap.get("currValues"));
	        	s_currentValuesButton.setFont(ConstantClass.T3FONT);
	            
	        }
	        return s_currentValuesButton;
	    }
	 private JPanel getOKPanel(){
	        if (OKPanel == null) {
	            OKPanel = new JPanel();
	            FlowLayout OKPanelLayout = new FlowLayout(FlowLayout.RIGHT);
	            OKPanel.setLayout(OKPanelLayout);
	            OKPanel.add(getS_saveButton(), null);
	            OKPanel.add(getS_applyButton(), null);
	            OKPanel.add(getM_cancelButton(), null);
	        }
	        return OKPanel;
	    }
	 private JButton getS_saveButton(){
	        if (s_saveButton == null) {
	            s_saveButton = new JButton();
	            s_saveButton.setText((String)m_screenLabelsHashMap.get("save"));
	            s_saveButton.setFont(ConstantClass.T3FONT);
	        }
	        return s_saveButton;
	    }
	 private JButton getS_applyButton(){
	        if (s_applyButton == null) {
	            s_applyButton = new JButton();
	            s_applyButton.setText((String)m_screenLabelsHashMap.get("apply"));
	        	s_applyButton.setFont(ConstantClass.T3FONT);
	            
	        }
	        return s_applyButton;
	    }
	 private JPanel getM_bottomPanel(){
	        if (m_bottomPanel == null) {
	            m_bottomPanel = new JPanel();
	            // The getter is re-entered here only after the field has been assigned, so it
	            // returns the same panel instead of recursing.
	            m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(), BoxLayout.X_AXIS));
	            m_bottomPanel.setPreferredSize(new java.awt.Dimension(TelephonyWindow.InnerPanel_Width,TelephonyWindow.InnerPanel_Height));
	            m_bottomPanel.setBorder(new javax.swing.border.EtchedBorder());
	            m_bottomPanel.add(getHelpPanel(), null);
	            m_bottomPanel.add(getOKPanel(), null);
	        }
	        return m_bottomPanel;
	    }
	 private JButton getM_cancelButton(){
	        if (m_cancelButton == null) {
	            m_cancelButton = new JButton();
	            m_cancelButton.setText((String)m_screenLabelsHashMap.get("cancel"));
	        	m_cancelButton.setFont(ConstantClass.T3FONT);
	            
	        }
	        return m_cancelButton;
	    }
	 private JButton getM_helpButton(){
	        if (m_helpButton == null) {
	            m_helpButton = new JButton();
	            m_helpButton.setText((String)m_screenLabelsHashMap.get("help"));
	            m_helpButton.setFont(ConstantClass.T3FONT);
	        
	        }
	        return m_helpButton;
	    }
	 private JPanel getButtonsPanel(){
	        if (buttonsPanel == null) {
	            buttonsPanel = new JPanel();
	            // The field is already set, so this inner call returns the panel under
	            // construction.
	            buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(), BoxLayout.Y_AXIS));
	            buttonsPanel.add(getCurrValuesPanel(), null);
	            buttonsPanel.add(getM_bottomPanel(), null);
	        }
	        return buttonsPanel;
	    }
	 private JPanel getHelpPanel(){
	        if (helpPanel == null) {
	            helpPanel = new JPanel();
	            FlowLayout helpPanelLayout = new FlowLayout(FlowLayout.LEFT);
	            helpPanel.setLayout(helpPanelLayout);
	            helpPanel.add(getM_helpButton());
	        }
	        return helpPanel;
	    }
	 /**
	  * The two constraint sets differ only in gridy. The ISDN checkbox goes in row 0 and
	  * disable-all in row 1, both left-aligned in column 0 with extra vertical padding.
	  */
	 private JPanel getInterfaceConfPanel(){
	        if (InterfaceConfPanel == null) {
	        	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	            
	            gridBagConstraints.gridx = 0;
	            gridBagConstraints.anchor = GridBagConstraints.WEST;
	            gridBagConstraints.weightx = 1.0D;
	            gridBagConstraints.ipady = 7;
	            gridBagConstraints.insets = new Insets(0, 5, 0, 0);
	            gridBagConstraints.gridy = 1;
	            
	            
	            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
	            
	            gridBagConstraints1.gridx = 0;
	            gridBagConstraints1.anchor = GridBagConstraints.WEST;
	            gridBagConstraints1.weightx = 1.0D;
	            gridBagConstraints1.ipady = 7;
	            gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
	            gridBagConstraints1.gridy = 0;
	            
	            
	           InterfaceConfPanel = new JPanel();
							InterfaceConfPanel.setPreferredSize(new java.awt.Dimension(350,100));
							InterfaceConfPanel.setLayout(new GridBagLayout());
							InterfaceConfPanel.add(getS_stISDNCheckBox(), gridBagConstraints1);
							InterfaceConfPanel.add(getS_stDisableTelInterfaceCheckBox(), gridBagConstraints);
	        }
	        return InterfaceConfPanel;
	    }
	    
	 private JCheckBox getS_stISDNCheckBox() {
    	    if(s_stISDNCheckBox == null) {
    	      s_stISDNCheckBox = new JCheckBox((String)m_screenLabelsHashMap.get("isdn"));
    	      s_stISDNCheckBox.setFont(ConstantClass.T3FONT);
    	     
    	    }
    	    
    	    return s_stISDNCheckBox;
    	  }
	 private JCheckBox getS_stDisableTelInterfaceCheckBox() {
 	    if(s_stDisableTelInterfaceCheckBox == null) {
 	    	s_stDisableTelInterfaceCheckBox = new JCheckBox((String)m_screenLabelsHashMap.get("disable"));
 	    	s_stDisableTelInterfaceCheckBox.setFont(ConstantClass.T3FONT);
 	     
 	    }
 	    
 	    return s_stDisableTelInterfaceCheckBox;
 	  }

	/**
	 * getTelNumbersPanel must run first, because the checkbox and button fields are only created
	 * there and the wiring below dereferences them. The action commands "isdn", "disableAll",
	 * "CurrentValues", "Apply", "Save" and "Cancel" are how the shared listener tells the sources
	 * apart; help is handled inline.
	 */
	@Override
	public void createGUI(TelephonyWindow telWindow) {
		this.m_telWindow = telWindow;
		getTelNumbersPanel();
		m_neraInterfaceStatusListener = new NeraInterfaceStatusListener(this);
		s_stISDNCheckBox.setFont(ConstantClass.T3FONT);
		s_stISDNCheckBox.setActionCommand("isdn");
		s_stISDNCheckBox.addActionListener(m_neraInterfaceStatusListener);
		
		s_stDisableTelInterfaceCheckBox.setActionCommand("disableAll");
		s_stDisableTelInterfaceCheckBox.addActionListener(m_neraInterfaceStatusListener);
		
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.addActionListener(m_neraInterfaceStatusListener);
		
		s_applyButton.setActionCommand("Apply");
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.addActionListener(m_neraInterfaceStatusListener);
		
		s_saveButton.setActionCommand("Save");
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.addActionListener(m_neraInterfaceStatusListener);
		
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_neraInterfaceStatusListener);
		m_helpButton.setFont(ConstantClass.T3FONT);
		m_helpButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent aEvent) {		
   				
   				// Opens the help topic for this tab in the main help window.
   				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_INTERFACE_STATUS",true);

   			}
		});
	}
	
	/**
	 * Builds the configuration to send from the current checkbox state. It returns either both
	 * interfaces switched off, a single ISDN entry, or an empty list.
	 */
	public List getData() {
		System.out.println("***************************blueToothFlag"+"isdnFlag"+m_bIsdnFlag);
		List configList =new ArrayList(); 
		String state = null;
		InterfaceConfig config = null;
		// Disable-all takes precedence over the ISDN checkbox, and both "isdn" and "bt" are sent
		// with status "0".
		if(s_stDisableTelInterfaceCheckBox.isSelected()){
			 state = "0";
			 InterfaceConfig isdnConfig = new InterfaceConfig("isdn",state);
			 InterfaceConfig bthConfig = new InterfaceConfig("bt",state);
			 configList.add(isdnConfig);
			 configList.add(bthConfig);
		}else{
			if(s_stISDNCheckBox.isSelected()){
				state = "1";
			}else{
				state = "0";
			}
		// Without the flag the list stays empty; for example, ISDN checked with the flag false
		// gives an empty list. With the flag set, checked gives one ("isdn","1") and unchecked
		// gives ("isdn","0").
		if(m_bIsdnFlag){
			config = new InterfaceConfig("isdn",state);
		}
		
		if(config!=null){
			
			configList.add(config);
		}
	}
	return configList;
	}
	/**
	 * Applies one reported interface status. For "isdn", status "0" unchecks the box and latches
	 * the ISDN off flag, and any other status checks it and clears disable-all. For "bt", "0"
	 * latches the Bluetooth off flag, and any other status clears disable-all, but it never
	 * changes the ISDN selection. Example: ("isdn","0") followed by ("bt","0") sets both flags, so
	 * the ISDN box ends disabled and unchecked with disable-all checked.
	 */
	private void refresh(InterfaceConfig config){
		if(config.getInterface().equals("isdn")){
			
		if (config.getStatus().equals("0")) {
			s_stISDNCheckBox.setEnabled(true);
			s_stISDNCheckBox.setSelected(false);
			checkEnableISDN = true;
		} else {
			s_stISDNCheckBox.setEnabled(true);
			s_stISDNCheckBox.setSelected(true);
			s_stDisableTelInterfaceCheckBox.setSelected(false);
			checkEnableISDN = false;
		}
		}else if(config.getInterface().equals("bt")){
		if (config.getStatus().equals("0")) {
				s_stISDNCheckBox.setEnabled(true);
				checkEnableBTH = true;
		} else {
				s_stISDNCheckBox.setEnabled(true);
				s_stDisableTelInterfaceCheckBox.setSelected(false);
				checkEnableBTH = false;
		}
		}if((checkEnableBTH == true) && 	(checkEnableISDN == true)){
			s_stISDNCheckBox.setEnabled(false);
			s_stISDNCheckBox.setSelected(false);
			 s_stDisableTelInterfaceCheckBox.setSelected(true);
			 s_stDisableTelInterfaceCheckBox.setEnabled(true);
		}
		// Clears the ISDN flag, so getData sends no ISDN entry until it is set again.
		m_bIsdnFlag = false;
	}

	public void enableDisable(boolean enable) {
		s_stISDNCheckBox.setEnabled(enable);
	}

	public void setSelected(boolean select) {
		s_stISDNCheckBox.setSelected(select);
	}

	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}
	
	/**
	 * Only the buttons that send to or read from the terminal follow the connection state; the
	 * checkboxes, cancel and help are left as they are.
	 */
	public void notifyUTConnected(boolean connected) {
		s_applyButton.setEnabled(connected);
		s_saveButton.setEnabled(connected);
		s_currentValuesButton.setEnabled(connected);
	}
	
	public void setCheckEnableISDN(boolean checkEnableISDN) {
		this.checkEnableISDN = checkEnableISDN;
	}
	public void setCheckEnableBTH(boolean checkEnableBTH) {
		this.checkEnableBTH = checkEnableBTH;
	}
	public boolean isTelInterfaceCheckBoxDisable() {
		return s_stDisableTelInterfaceCheckBox.isSelected();
	}
	/**
	 * Pulls the last command response from the service manager and, when it is a list, passes each
	 * InterfaceConfig in order to refresh.
	 */
	public void updateUIDataFromUT() {
		System.out.println("In updateUI of NeraInterfaceStatusTab****** : ");
		Object obj = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
		if(obj instanceof List){
			List list = (List)obj;
			Iterator itr = list.iterator();
			while(itr.hasNext()){
				InterfaceConfig notify = (InterfaceConfig)itr.next();
				refresh(notify);
			}
		}else{
			// A response that is not a list is only logged; the checkboxes keep their state.
			System.out.println("response for INIS is in EH"+obj);
		}
		m_bIsdnFlag = false;
		
		// The success dialog appears only while the service manager's message flag is false.
		// Setting the flag to true afterwards suppresses repeat dialogs until it is set back to
		// false.
		if(!TelephonyServiceManager.getTelephonyServiceManager().getMessageFlag()) {
		
		ImageIcon infoIcon        	= new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		// The dialog parent is this tab.
		JOptionDialog.showMessageDialog(this, (String)m_screenLabelsHashMap.get("success"),  (String)m_screenLabelsHashMap.get("info"),JOptionDialog.INFORMATION_MESSAGE, infoIcon);
		TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
		}
		
		
	}
	public void setM_bIsdnFlag(boolean isdnFlag) {
		m_bIsdnFlag = isdnFlag;
	}
	
}
