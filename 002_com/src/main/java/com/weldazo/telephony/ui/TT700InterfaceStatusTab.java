/*
 * Builds a singleton Swing tab where the user ticks which of three interfaces (two wired, one
 * ISDN) take incoming calls and which codings each accepts, then converts those ticks to ITFAXInfo
 * records and back. getInstance creates the panel, whose constructor loads the "ttInterface" label
 * map; createGUI must run next, because it creates every component that getData, refresh and
 * notifyUTConnected touch. The apply, save, cancel, current-values and interface-row boxes send
 * their action commands to one TT700InterfaceStatusListener built with this panel. getData turns
 * ticks into a list of records, while UpdateUIDataFromUT pulls the latest command response from
 * TelephonyServiceManager and, when it is an ITFAXInfo, refresh ticks the matching boxes.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.event.TT700InterfaceStatusListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class creates the TT700 Interface Status tab screen.
 * 
 * 
 */
public class TT700InterfaceStatusTab extends JPanel implements TelSupplementaryServicesUI {
	
	private JLabel m_faxLabel;

	private JLabel m_outgoingLabel;

	private JLabel m_incomingLabel;

	private JLabel m_ambeLabel;
    
	private JLabel m_64kLabel;
    
	private JLabel m_udiLabel;
    
	private JLabel m_rdiLabel;
    
	/**
	 * Row boxes: ticking one enables that row's coding boxes through the item listeners added in
	 * createGUI.
	 */
	private JCheckBox m_analogueRadioButton;
    
	private JCheckBox m_analogue1RadioButton;
    
	private JCheckBox m_isdn1RadioButton;    
	
	/**
	 * Coding boxes carry no text; the header label above each column gives their meaning.
	 */
	private JCheckBox s_stAMBEWiredRadioBtn;
    
	private JCheckBox s_stAMBEWired1RadioBtn;
    
	private JCheckBox s_stAMBEISDN1RadioBtn;
    
	private JCheckBox s_st64KWiredRadioBtn;
    
	private JCheckBox s_st64KWired1RadioBtn;
    
	private JCheckBox s_st64KISDN1RadioBtn;
    
	private JCheckBox s_stUDIISDN1RadioBtn;
    
	private JCheckBox s_stRDIISDN1RadioBtn;
    
	private JPanel m_bottomPanel;
	
	private JButton s_applyButton;
	
	private JButton s_saveButton;
	
	private JButton s_currentValuesButton;
	
	private JButton m_cancelButton;

	private LogController m_logController;

	/**
	 * Label texts keyed by screen element name, loaded once by the constructor and read by
	 * createGUI.
	 */
	private Map m_screenLabelsHashMap;
	
	private TelephonyWindow m_telWindow;
	
	private JButton m_helpButton;
	
	private TT700InterfaceStatusListener m_TT700InterfaceStatusListener;
	
	private static TT700InterfaceStatusTab m_TT700InterfaceStatusTab;
	
	/**
	 * Help topic key passed to the help broker when the help button is clicked.
	 */
	private String m_smyAliasName = "TTInterfaceStatusTab";

	/**
	 * private constructor
	 */
	private TT700InterfaceStatusTab() {
		// A missing screen resource file or key is reported through the message handler and not
		// rethrown, so the map stays unset.
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
    	} catch (MissingResourceException e) {
    		MessageHandler.getMessageHandler().displayMessage(e.getMessage());
    	}
	}

	/**
	 * Singleton class
	 * 
	 * @return - TT700InterfaceStatusTab
	 */
	public static TT700InterfaceStatusTab getInstance() {
		// The panel is created on first call only; later calls return the same instance and so
		// keep the components and listener from the last createGUI.
		if (m_TT700InterfaceStatusTab == null)
			m_TT700InterfaceStatusTab = new TT700InterfaceStatusTab();

		return m_TT700InterfaceStatusTab;
	}

	/**
	 * This method will create the GUI for TT700InterfaceStatus
	 * 
	 * @param telWindow
	 */
	public void createGUI(TelephonyWindow telWindow) {
		
		m_telWindow = telWindow;
		
		//creating listener
		m_TT700InterfaceStatusListener = new TT700InterfaceStatusListener(this);
		
		// With no layout manager every component is placed by setBounds in pixels; coding boxes
		// sit at x=220, 300, 360 and 420 to line up under the header labels at 210, 290, 360 and
		// 420.
		setLayout(null);
		m_faxLabel = new JLabel((String)m_screenLabelsHashMap.get("title"));
		m_faxLabel.setBounds(70, 20, 300, 20);
		
		m_outgoingLabel = new JLabel((String)m_screenLabelsHashMap.get("incomingCallRouting"));
		m_outgoingLabel.setBounds(70, 40, 200, 20);
		
		m_incomingLabel = new JLabel((String)m_screenLabelsHashMap.get("incomingTitle"));
		m_incomingLabel.setBounds(420, 30, 200, 20);
		
		m_ambeLabel = new JLabel((String)m_screenLabelsHashMap.get("standard"));
		m_ambeLabel.setBounds(210, 60, 70, 20);
        
		m_64kLabel = new JLabel((String)m_screenLabelsHashMap.get("premium"));
		m_64kLabel.setBounds(290, 60, 70, 20);
        
		m_udiLabel = new JLabel((String)m_screenLabelsHashMap.get("udi"));
		m_udiLabel.setBounds(360, 60, 50, 20);
        
		m_rdiLabel = new JLabel((String)m_screenLabelsHashMap.get("rdi"));
		m_rdiLabel.setBounds(420, 60, 50, 20);
        
		m_analogueRadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("wiredInterface"));
		m_analogueRadioButton.setBounds(70, 80, 100, 20);
		// Both wired row boxes use the same "wired" command, so the listener cannot tell them
		// apart by command alone.
		m_analogueRadioButton.setActionCommand("wired");
		m_analogueRadioButton.addActionListener(m_TT700InterfaceStatusListener);
        
		m_analogue1RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("wiredInterface1"));
		m_analogue1RadioButton.setBounds(70, 110, 100, 20);
		m_analogue1RadioButton.setActionCommand("wired");
		m_analogue1RadioButton.addActionListener(m_TT700InterfaceStatusListener);
        
		m_isdn1RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("isdn1"));
		m_isdn1RadioButton.setBounds(70, 140, 150, 20);
		m_isdn1RadioButton.setActionCommand("isdn1");
		m_isdn1RadioButton.addActionListener(m_TT700InterfaceStatusListener);
   		
		// A new JCheckBox starts enabled, so these stay enabled until their row box first changes
		// state.
		s_stAMBEWiredRadioBtn = new JCheckBox();
		s_stAMBEWiredRadioBtn.setBounds(220, 80, 20, 20);
		
		s_stAMBEWired1RadioBtn = new JCheckBox();
		s_stAMBEWired1RadioBtn.setBounds(220, 110, 20, 20);
        
		s_stAMBEISDN1RadioBtn = new JCheckBox();
		s_stAMBEISDN1RadioBtn.setBounds(220, 140, 20, 20);
        
        
		s_st64KWiredRadioBtn = new JCheckBox();
		s_st64KWiredRadioBtn.setBounds(300, 80, 20, 20);
        
		s_st64KWired1RadioBtn = new JCheckBox();
		s_st64KWired1RadioBtn.setBounds(300, 110, 20, 20);
        
		s_st64KISDN1RadioBtn = new JCheckBox();
		s_st64KISDN1RadioBtn.setBounds(300, 140, 20, 20);
        
		s_stUDIISDN1RadioBtn = new JCheckBox();
		s_stUDIISDN1RadioBtn.setBounds(360, 140, 20, 20);
        
		s_stRDIISDN1RadioBtn = new JCheckBox();
		s_stRDIISDN1RadioBtn.setBounds(420, 140, 20, 20);
		
		// Wired rows offer only the standard and premium columns; the ISDN row below also drives
		// the udi and rdi columns.
		m_analogueRadioButton.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent evt){
				if(evt.getStateChange() ==ItemEvent.SELECTED) {
					s_stAMBEWiredRadioBtn.setEnabled(true);
					s_st64KWiredRadioBtn.setEnabled(true);
				} else if(evt.getStateChange() ==ItemEvent.DESELECTED) {
					s_stAMBEWiredRadioBtn.setEnabled(false);
					s_st64KWiredRadioBtn.setEnabled(false);
				}
			}
		});
		
		m_analogue1RadioButton.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent evt){
				if(evt.getStateChange() ==ItemEvent.SELECTED) {
					s_stAMBEWired1RadioBtn.setEnabled(true);
					s_st64KWired1RadioBtn.setEnabled(true);
				} else if(evt.getStateChange() ==ItemEvent.DESELECTED) {
					s_stAMBEWired1RadioBtn.setEnabled(false);
					s_st64KWired1RadioBtn.setEnabled(false);
				}
			}
		});
		
		m_isdn1RadioButton.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent evt){
				if(evt.getStateChange() ==ItemEvent.SELECTED) {
					s_stAMBEISDN1RadioBtn.setEnabled(true);
					s_st64KISDN1RadioBtn.setEnabled(true);
					s_stUDIISDN1RadioBtn.setEnabled(true);
					s_stRDIISDN1RadioBtn.setEnabled(true);
				} else if(evt.getStateChange() ==ItemEvent.DESELECTED) {
					s_stAMBEISDN1RadioBtn.setEnabled(false);
					s_st64KISDN1RadioBtn.setEnabled(false);
					s_stUDIISDN1RadioBtn.setEnabled(false);
					s_stRDIISDN1RadioBtn.setEnabled(false);
				}
			}
		});
		
		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(null);
		// The bottom strip has its own null layout, so the button bounds inside it are relative to
		// the strip.
		m_bottomPanel.setBounds(30, 340, 580, 50);
		m_bottomPanel.setBorder(BorderFactory
				.createEtchedBorder());

		s_applyButton = new JButton((String)m_screenLabelsHashMap.get("apply"));
		s_applyButton.setBounds(300, 10, 80, 20);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_TT700InterfaceStatusListener);
		
		
		s_saveButton = new JButton((String)m_screenLabelsHashMap.get("save"));
		s_saveButton.setBounds(390, 10, 80, 20);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_TT700InterfaceStatusListener);
		
		
		m_cancelButton = new JButton((String)m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setBounds(480, 10, 80, 20);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_TT700InterfaceStatusListener);
		
		m_helpButton = new JButton((String)m_screenLabelsHashMap.get("help"));   
        m_helpButton.setBounds(10, 10, 80, 20);
        // The help button starts disabled; once enabled elsewhere, a click shows help for
        // m_smyAliasName in the main window.
        m_helpButton.setEnabled(false);
        m_helpButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
            }
        });
		
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(m_cancelButton);
		add(m_bottomPanel);
		
		// The current-values button sits on the main panel above the bottom strip, not inside it.
		s_currentValuesButton = new JButton((String)m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.setBounds(150,230, 150, 20);
		s_currentValuesButton.addActionListener(m_TT700InterfaceStatusListener);
		add(s_currentValuesButton);
    
		
        add(m_faxLabel);
        add(m_outgoingLabel);
        add(m_ambeLabel);
        add(m_64kLabel);
        add(m_udiLabel);
        add(m_rdiLabel);
        add(m_incomingLabel);
        add(m_analogueRadioButton);
        add(m_analogue1RadioButton);
        add(m_isdn1RadioButton);
        add(s_stAMBEWiredRadioBtn);
        add(s_stAMBEWired1RadioBtn);
        add(s_stAMBEISDN1RadioBtn);
        add(s_st64KWiredRadioBtn);
        add(s_st64KWired1RadioBtn);
        add(s_st64KISDN1RadioBtn);
        add(s_stUDIISDN1RadioBtn);
        add(s_stRDIISDN1RadioBtn);
    
	}
	
	/**
	 * This method returns the TT700InterfaceStatus data 
	 * 
	 * @return List - TT700InterfaceStatus list
	 */
	public List getData() {
		
		// Coding values are kept as quoted strings, for example "\"isdn64\"", with the quote
		// characters part of the value.
		String faxDestination = null;
		String incomingCoding1 = null;
		String incomingCoding2 = null;
		String incomingCoding3 = null;
		String incomingCoding4 = null;
		
		ITFAXInfo itFaxInfo = null;
		
		// Records are added in row order an0, an1, isdn1; with no row ticked the list is empty.
		List itfaxInfoList = new ArrayList();
		 
	 	// Coding boxes are read only for ticked rows. Example: first wired row ticked with only
	 	// the premium box ticked gives ITFAXInfo("\"an0\"", "\"isdn64\"", null).
	 	if(m_analogueRadioButton.isSelected() ) {
	    	faxDestination = "\"an0\"";		   
	 		if(s_st64KWiredRadioBtn.isSelected())
	 			incomingCoding1 = "\"isdn64\"";
	 		else 
	 			incomingCoding1 = null;
	 		
	 		if(s_stAMBEWiredRadioBtn.isSelected())
	 			incomingCoding2 = "\"ambe\"";
	 		else 
	 			incomingCoding2 = null;
	 		
	 		itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
	 		itfaxInfoList.add(itFaxInfo);
	 	}
	 	
	 	if(m_analogue1RadioButton.isSelected() ) {
	    	faxDestination = "\"an1\"";		
	 		if(s_st64KWired1RadioBtn.isSelected())
	 			incomingCoding1 = "\"isdn64\"";
	 		else 
	 			incomingCoding1 = null;
	 		
	 		if(s_stAMBEWired1RadioBtn.isSelected())
	 			incomingCoding2 = "\"ambe\"";
	 		else 
	 			incomingCoding2 = null;	 		
	 		itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2);
	 		itfaxInfoList.add(itFaxInfo);
	 	}

	 	// The ISDN row uses the five-argument constructor so the udi and rdi codings are included
	 	// as well.
	 	if(m_isdn1RadioButton.isSelected() ) {
	    	faxDestination = "\"isdn1\"";		
	 		if(s_st64KISDN1RadioBtn.isSelected())
	 			incomingCoding1 = "\"isdn64\"";
	 		else 
	 			incomingCoding1 = null;
	 		
	 		if(s_stAMBEISDN1RadioBtn.isSelected())
	 			incomingCoding2 = "\"ambe\"";
	 		else 
	 			incomingCoding2 = null;	 	
	 		
	 		if(s_stUDIISDN1RadioBtn.isSelected())
	 			incomingCoding3 = "\"udi\"";
	 		else 
	 			incomingCoding3 = null;	 		
	 		
	 		if(s_stRDIISDN1RadioBtn.isSelected())
	 			incomingCoding4 = "\"rdi\"";
	 		else 
	 			incomingCoding4 = null;	 		
	 		
	 		itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1, incomingCoding2,
	 				incomingCoding3, incomingCoding4);
	 		itfaxInfoList.add(itFaxInfo);
	 	}
		 
		return itfaxInfoList;
	}

	/**
	 * Applies one interface record to the screen; only the named row is changed, so other rows
	 * keep their ticks across calls.
	 */
	private void refresh(ITFAXInfo incominResponse) {
		
		boolean ambeSelected = false;
		boolean isdn64Selected = false;
		boolean udiSelected = false;
		boolean rdiSelected = false;
		
		
		// The interface name is trimmed and compared without quotes, unlike the quoted values
		// getData produces.
		String interfac = ((ITFAXInfo)incominResponse).getInterface().trim();
		List codings = ((ITFAXInfo)incominResponse).getSupportedCodings();
		// Each supported coding is matched case-insensitively; any coding other than ambe, isdn64,
		// udi or rdi is ignored.
		for(Iterator it = codings.iterator();it.hasNext(); ) {
			
			String coding = (String)it.next();
			if(coding.equalsIgnoreCase("ambe")) {
				ambeSelected = true;
			} else if(coding.equalsIgnoreCase("isdn64")) {
				isdn64Selected = true;
			}else if(coding.equalsIgnoreCase("udi")) {
				udiSelected = true;
			}else if(coding.equalsIgnoreCase("rdi")) {
				rdiSelected = true;
			}
		} 
		 
		 
		 
		if(interfac.equalsIgnoreCase("an0")) {
			
			 // setSelected fires the row's item listener when the state changes, so ticking the
			 // row here also enables its coding boxes.
			 m_analogueRadioButton.setSelected(true);
			 
			 if(ambeSelected) s_stAMBEWiredRadioBtn.setSelected(true);
			 else s_stAMBEWiredRadioBtn.setSelected(false);
			 
			 if(isdn64Selected) s_st64KWiredRadioBtn.setSelected(true);
			 else s_st64KWiredRadioBtn.setSelected(false);
			 
			 ambeSelected = false;
			 isdn64Selected = false;
			 
		} else if(interfac.equalsIgnoreCase("an1")) {
			
			 m_analogue1RadioButton.setSelected(true);
			 
			 if(ambeSelected) s_stAMBEWired1RadioBtn.setSelected(true);
			 else s_stAMBEWired1RadioBtn.setSelected(false);
			 
			 if(isdn64Selected) s_st64KWired1RadioBtn.setSelected(true);
			 else s_st64KWired1RadioBtn.setSelected(false);
			 
			 ambeSelected = false;
			 isdn64Selected = false;
			 
		} else if(interfac.equalsIgnoreCase("isdn1")) {
			
			 m_isdn1RadioButton.setSelected(true);
			 
			 if(ambeSelected) s_stAMBEISDN1RadioBtn.setSelected(true);
			 else s_stAMBEISDN1RadioBtn.setSelected(false);
			 
			 if(isdn64Selected) s_st64KISDN1RadioBtn.setSelected(true);
			 else s_st64KISDN1RadioBtn.setSelected(false);
			 
			 if(udiSelected) s_stUDIISDN1RadioBtn.setSelected(true);
			 else s_stUDIISDN1RadioBtn.setSelected(false);
			 
			 if(rdiSelected) s_stRDIISDN1RadioBtn.setSelected(true);
			 else s_stRDIISDN1RadioBtn.setSelected(false);
			 
			 ambeSelected = false;
			 isdn64Selected = false;
			 udiSelected = false;
			 rdiSelected = false;
			 
		} else{
			m_analogueRadioButton.setSelected(false);
			m_analogue1RadioButton.setSelected(false);
		}
		
	}
	
	public TelephonyWindow getTelephonyWindow() {
		
		return m_telWindow;
	}

    public void UpdateUIDataFromUT() {
        
        // The response is whatever the service manager last stored: a String is printed to
        // standard output, an ITFAXInfo updates the screen, and any other type is ignored.
        Object obj =  TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
        if(obj instanceof String) {
            System.out.println("respose is:"+obj);
        } else if(obj instanceof ITFAXInfo) {
            ITFAXInfo info = (ITFAXInfo)obj;
            refresh(info);
        }
    }
    
    /**
     * Only the three buttons that act on the unit follow the connection status; cancel and help
     * are left unchanged.
     */
    public void notifyUTConnected(boolean  status) {
    	s_applyButton.setEnabled(status);
    	s_saveButton.setEnabled(status);
    	s_currentValuesButton.setEnabled(status);
    }

}
