/*
 * Builds and drives a Swing panel that shows and edits call forwarding for four conditions (all
 * calls, busy, no answer, not reachable) for one service class at a time, chosen in a combo box.
 * The single instance comes from getCallForwardingTab, and createGUI must run once before refresh,
 * notifyUTConnected or any getter, since it creates every widget and the CallForwardingListener.
 * Radio buttons, Apply buttons, Current Values and Cancel all send action commands to that one
 * listener, which is handed this panel and can reach the widgets through the public getters.
 * refresh copies the settings map that TelephonyServiceManager keeps for the selected class into
 * the widgets, and updateUiNeitherSelected blanks a single row.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.event.CallForwardingListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class CallForwardingTab extends JPanel implements TelSupplementaryServicesUI{

  /**
   * Each enable radio button has a matching disable button at x=20 on the same row. No ButtonGroup
   * links a pair, so the code below sets both buttons of a pair explicitly every time.
   */
  private JRadioButton s_stDivertAllEnableRadioBtn;

  private JRadioButton s_stDivertBusyEnableRadioBtn;

  public JRadioButton s_stDivertNotAnsEnableRadioBtn;

  public JRadioButton s_stDivertNotReachEnableRadioBtn;

   private JRadioButton s_stDivertAllDisableRadioBtn;

  private JRadioButton s_stDivertBusyDisableRadioBtn;

  private JRadioButton s_stDivertNotAnsDisableRadioBtn;

  private JRadioButton s_stDivertNotReachDisableRadioBtn;

  private JButton s_divertAllApplyBtn;

  private JButton s_divertBusyApplyBtn;

  private JButton s_divertNotAnsApplyBtn;

  private JButton s_divertNotReachApplyBtn;

  /**
   * Holds TELClassX objects from the service manager. Its selected item decides which settings map
   * refresh reads.
   */
  private JComboBox m_classXComboBox;

  private JTextField m_divertAllTextField;

  private JTextField m_divertBusyTextField;

  private JTextField m_divertNotAnsTextField;

  private JTextField m_divertNotReachTextField;

  /**
   * Offers fixed choices from 5 to 30 seconds in steps of 5. It is enabled and disabled together
   * with the no-answer row.
   */
  private JComboBox m_secondsUnansComboBox;

  private JPanel m_bottomPanel;

  private JButton s_currentValuesButton;

  private JLabel m_enableLabel;

  private JLabel m_disableLabel;

  private JLabel m_divertLabel;

  private JLabel m_secondsUnansLabel;

	private CallForwardingListener m_callForwardingListener;

  //labels for the screen
  private Map m_screenLabelsHashMap = new HashMap();

  private TelephonyWindow m_telWindow;
  /**
   * Key passed to the help broker when Help is pressed.
   */
  private String m_smyAliasName = "CallForwardingTab";
  /**
   * The lazily created single instance returned by getCallForwardingTab.
   */
  private static CallForwardingTab m_callForwardingTab;
  private JButton m_helpButton;
  private JButton m_cancelButton;

  /**
   * Builds no widgets. Everything is created in createGUI.
   */
  private CallForwardingTab() {
    System.out.println("In the CallForwardingTab");
  }

  /**
   * Creates the instance on first call and returns the same one after that.
   */
  public static CallForwardingTab getCallForwardingTab(){
    if(m_callForwardingTab == null){
     m_callForwardingTab = new CallForwardingTab();
    }
    return m_callForwardingTab;
  }

  /**
   * Order matters here. The label map is loaded first because every label and button text is read
   * from it. The listener is created before the widgets it is attached to.
   */
  public void createGUI(TelephonyWindow telWindow)
	{

    try{
      m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callForward");
    }catch(FileNotFoundException fnfExc){
    	MessageHandler.getMessageHandler().displayMessage(fnfExc.getMessage());
     }catch(MissingResourceException mrExc){
    	MessageHandler.getMessageHandler().displayMessage(mrExc.getMessage());
     }

    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
  	m_telWindow =telWindow;
  	m_callForwardingListener = new CallForwardingListener(this);
  	// With a null layout, every component is placed by the absolute bounds given below.
  	setLayout(null);
    m_enableLabel = new JLabel((String)m_screenLabelsHashMap.get("enableLbl"));
    m_enableLabel.setBounds(60,70,100,20);
    m_disableLabel = new JLabel((String)m_screenLabelsHashMap.get("disableLbl"));
    m_disableLabel.setBounds(20,70,100,20);
    m_divertLabel = new JLabel((String)m_screenLabelsHashMap.get("divertLbl"));
    m_divertLabel.setBounds(240,70,150,20);
    m_secondsUnansLabel = new JLabel((String)m_screenLabelsHashMap.get("secUnAns"));
    m_secondsUnansLabel.setBounds(400,130,150,20);
    m_secondsUnansComboBox = new JComboBox();
    m_secondsUnansComboBox.addItem("5");
    m_secondsUnansComboBox.addItem("10");
    m_secondsUnansComboBox.addItem("15");
    m_secondsUnansComboBox.addItem("20");
    m_secondsUnansComboBox.addItem("25");
    m_secondsUnansComboBox.addItem("30");
    m_secondsUnansComboBox.setBounds(390,150,50,20);
    m_classXComboBox = new JComboBox();
  	m_classXComboBox.setBounds(160,30,200,20);
    // The combo is filled before its ActionListener is attached, so the selection changes made by
    // addItem and setSelectedIndex do not run refresh while the radio buttons are still null.
    List list = null;
    list = TelephonyServiceManager.getTelephonyServiceManager().getClassXList();
    TELClassX classXObj = null;
    // The last class whose name equals "Voice", ignoring case, ends up selected. If none matches,
    // the combo keeps its first added item.
    for(int i=0; i<list.size(); i++) {
      classXObj = (TELClassX)list.get(i);
      m_classXComboBox.addItem(classXObj);
      if(classXObj.getClassXName().equalsIgnoreCase("Voice")){
        m_classXComboBox.setSelectedIndex(i);
      }
    }

    // On a class change, clears all eight radio buttons and four numbers before refresh. refresh
    // only fills rows whose reason appears in the new map, so rows with no entry stay blank
    // instead of keeping the previous class's values.
    m_classXComboBox.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent evt){
          s_stDivertAllEnableRadioBtn.setSelected(false);
          s_stDivertBusyEnableRadioBtn.setSelected(false);
          s_stDivertNotAnsEnableRadioBtn.setSelected(false);
          s_stDivertNotReachEnableRadioBtn.setSelected(false);
          s_stDivertAllDisableRadioBtn.setSelected(false);
          s_stDivertBusyDisableRadioBtn.setSelected(false);
          s_stDivertNotAnsDisableRadioBtn.setSelected(false);
          s_stDivertNotReachDisableRadioBtn.setSelected(false);
          m_divertAllTextField.setText("");
          m_divertBusyTextField.setText("");
          m_divertNotAnsTextField.setText("");
          m_divertNotReachTextField.setText("");

          refresh();
        }
      });

    // The four rows sit at y=90, 120, 150 and 180 and match reasons "0" to "3" in refresh. Each
    // button's action command tells the shared listener which row and which action was chosen.
    s_stDivertAllEnableRadioBtn = new JRadioButton((String)m_screenLabelsHashMap.get("divertAll"));
  	s_stDivertAllEnableRadioBtn.setBounds(60,90,150,20);
    s_stDivertAllEnableRadioBtn.setActionCommand("DivertAll");
    s_stDivertAllEnableRadioBtn.addActionListener(m_callForwardingListener);

    s_stDivertAllDisableRadioBtn = new JRadioButton();
  	s_stDivertAllDisableRadioBtn.setBounds(20,90,20,20);
    s_stDivertAllDisableRadioBtn.setActionCommand("DivertAllDisable");
    s_stDivertAllDisableRadioBtn.addActionListener(m_callForwardingListener);

  	s_stDivertBusyEnableRadioBtn = new JRadioButton((String)m_screenLabelsHashMap.get("divertBusy"));
    s_stDivertBusyEnableRadioBtn.setBounds(60,120,150,20);
    s_stDivertBusyEnableRadioBtn.setActionCommand("DivertBusy");
    s_stDivertBusyEnableRadioBtn.addActionListener(m_callForwardingListener);

    s_stDivertBusyDisableRadioBtn = new JRadioButton();
  	s_stDivertBusyDisableRadioBtn.setBounds(20,120,20,20);
    s_stDivertBusyDisableRadioBtn.setActionCommand("DivertBusyDisable");
    s_stDivertBusyDisableRadioBtn.addActionListener(m_callForwardingListener);

   	s_stDivertNotAnsEnableRadioBtn = new JRadioButton((String)m_screenLabelsHashMap.get("divertNotAns"));
    s_stDivertNotAnsEnableRadioBtn.setBounds(60,150,150,20);
    s_stDivertNotAnsEnableRadioBtn.setActionCommand("DivertNotAns");
    s_stDivertNotAnsEnableRadioBtn.addActionListener(m_callForwardingListener);

    s_stDivertNotAnsDisableRadioBtn = new JRadioButton();
  	s_stDivertNotAnsDisableRadioBtn.setBounds(20,150,20,20);
    s_stDivertNotAnsDisableRadioBtn.setActionCommand("DivertNotAnsDisable");
    s_stDivertNotAnsDisableRadioBtn.addActionListener(m_callForwardingListener);

   	s_stDivertNotReachEnableRadioBtn = new JRadioButton((String)m_screenLabelsHashMap.get("divertNotReach"));
    s_stDivertNotReachEnableRadioBtn.setBounds(60,180,150,20);
    s_stDivertNotReachEnableRadioBtn.setActionCommand("DivertOutOfReach");
    s_stDivertNotReachEnableRadioBtn.addActionListener(m_callForwardingListener);

    s_stDivertNotReachDisableRadioBtn = new JRadioButton();
  	s_stDivertNotReachDisableRadioBtn.setBounds(20,180,20,20);
    s_stDivertNotReachDisableRadioBtn.setActionCommand("DivertOutOfReachDisable");
    s_stDivertNotReachDisableRadioBtn.addActionListener(m_callForwardingListener);

   	// The number fields sit between the radio buttons and the Apply buttons on each row. refresh
   	// enables a field only when its forwarding status is "1".
   	m_divertAllTextField = new JTextField();
 		m_divertAllTextField.setBounds(220,90,150,20);

   	m_divertBusyTextField = new JTextField();
 		m_divertBusyTextField.setBounds(220,120,150,20);

   	m_divertNotAnsTextField = new JTextField();
 		m_divertNotAnsTextField.setBounds(220,150,150,20);

   	m_divertNotReachTextField = new JTextField();
 		m_divertNotReachTextField.setBounds(220,180,150,20);

   	// Current Values sends "CurrValues" to the listener and is switched on and off by
   	// notifyUTConnected.
   	s_currentValuesButton = new JButton((String)m_screenLabelsHashMap.get("currValues"));
 		s_currentValuesButton.setBounds(150,230,150,20);
    s_currentValuesButton.setActionCommand("CurrValues");
  	s_currentValuesButton.addActionListener(m_callForwardingListener);

 		m_bottomPanel = new JPanel();
   	m_bottomPanel.setLayout(null);
    // Places the bottom panel according to the session's profile name: "TT700" puts it at y=440,
    // any other name at y=340.
    com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    SessionInfo sessionInfo = securityManager.getSessionInfo();
    String m_strLastUTName = sessionInfo.getUTProfileName();
    if(m_strLastUTName.equalsIgnoreCase("TT700"))
      m_bottomPanel.setBounds(30,440,580,50);
    else
      m_bottomPanel.setBounds(30,340,580,50);

    m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

 		m_cancelButton = new JButton((String)m_screenLabelsHashMap.get("cancel"));
  	m_cancelButton.setBounds(480,10,80,20);
    m_cancelButton.setActionCommand("Cancel");
  	m_cancelButton.addActionListener(m_callForwardingListener);

   	m_helpButton = new JButton((String)m_screenLabelsHashMap.get("help"));
  	m_helpButton.setBounds(10,10,80,20);
		// Help is created disabled, although it already has a listener that opens help under
		// m_smyAliasName.
		m_helpButton.setEnabled(false);

    m_helpButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent evt){
	      IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
      }
    });

    // All four Apply buttons share the "apply" label, so only their action commands tell them
    // apart.
    s_divertAllApplyBtn = new JButton((String)m_screenLabelsHashMap.get("apply"));
 		s_divertAllApplyBtn.setBounds(520,90,80,20);
    s_divertAllApplyBtn.setActionCommand("divertAllApply");
    s_divertAllApplyBtn.addActionListener(m_callForwardingListener);

    s_divertBusyApplyBtn = new JButton((String)m_screenLabelsHashMap.get("apply"));
 		s_divertBusyApplyBtn.setBounds(520,120,80,20);
    s_divertBusyApplyBtn.setActionCommand("divertBusyApply");
    s_divertBusyApplyBtn.addActionListener(m_callForwardingListener);

    s_divertNotAnsApplyBtn = new JButton((String)m_screenLabelsHashMap.get("apply"));
 		s_divertNotAnsApplyBtn.setBounds(520,150,80,20);
    s_divertNotAnsApplyBtn.setActionCommand("divertNotAnsApply");
    s_divertNotAnsApplyBtn.addActionListener(m_callForwardingListener);

    s_divertNotReachApplyBtn = new JButton((String)m_screenLabelsHashMap.get("apply"));
 		s_divertNotReachApplyBtn.setBounds(520,180,80,20);
    s_divertNotReachApplyBtn.setActionCommand("divertNotReachApply");
    s_divertNotReachApplyBtn.addActionListener(m_callForwardingListener);

  	// Only Help and Cancel go on the bottom panel. Every other widget is added straight to this
  	// panel.
  	m_bottomPanel.add(m_helpButton);
  	m_bottomPanel.add(m_cancelButton);

    add(s_divertAllApplyBtn);
    add(s_divertBusyApplyBtn);
    add(s_divertNotAnsApplyBtn);
    add(s_divertNotReachApplyBtn);
   	add(m_classXComboBox);
  	add(s_currentValuesButton);
    add(m_enableLabel);
    add(m_disableLabel);
    add(m_divertLabel);
    add(m_secondsUnansLabel);
    add(m_secondsUnansComboBox);
    add(s_stDivertAllEnableRadioBtn);
    add(s_stDivertBusyEnableRadioBtn);
    add(s_stDivertNotAnsEnableRadioBtn);
    add(s_stDivertNotReachEnableRadioBtn);
    add(s_stDivertAllDisableRadioBtn);
    add(s_stDivertBusyDisableRadioBtn);
    add(s_stDivertNotAnsDisableRadioBtn);
    add(s_stDivertNotReachDisableRadioBtn);
   	add(m_divertAllTextField);
  	add(m_divertBusyTextField);
  	add(m_divertNotAnsTextField);
  	add(m_divertNotReachTextField);
 		add(m_bottomPanel);
  }

  /**
   * Reads the stored settings for the selected class and copies each entry into its row. The class
   * code picks the map: "1" voice, "2" data, "4" FAX, "8" SMS. The map must be non-null for the
   * key loop below.
   */
  public void refresh() {

    Map ccfcSettingsMap = null;

    TELClassX serviceType = (TELClassX) m_classXComboBox.getSelectedItem();

    String classX = serviceType.getClassX();
    System.out.println("CallForwardTab:  classx   " +classX);

    if(classX.equals("1"))
     ccfcSettingsMap = TelephonyServiceManager.getTelephonyServiceManager().getM_voiceSettingsMap();
    else if(classX.equals("2"))
     ccfcSettingsMap = TelephonyServiceManager.getTelephonyServiceManager().getM_dataSettingsMap();
    else if(classX.equals("4"))
    	ccfcSettingsMap = TelephonyServiceManager.getTelephonyServiceManager().getM_FAXSettingsMap();
    else if(classX.equals("8"))
     ccfcSettingsMap = TelephonyServiceManager.getTelephonyServiceManager().getM_SMSSettingsMap();

    Set keySet = ccfcSettingsMap.keySet();
    Iterator keySetIterator = keySet.iterator();
    Object key = null;
    CCFCInfo ccfcInfo = null;
    String reason = "";
    String time = "";
    String number = "";
   	String type = "";
    // Each map value is a CCFCInfo. Its reason code picks the row, and entries with any other
    // reason are skipped.
    while(keySetIterator.hasNext()){
      key = keySetIterator.next();
      ccfcInfo = (CCFCInfo)ccfcSettingsMap.get(key);
      reason = ccfcInfo.getReason();
      time = ccfcInfo.getTime();
      number = ccfcInfo.getNumber();
     	// A number of type "145" gets a "+" prefix unless it already starts with "+" or "00". For
     	// example, "4412345" becomes "+4412345", while "004412345" stays as it is. Type "129"
     	// numbers are left unchanged.
     	if(number !=null) {
        number = number.trim();
    		type = ccfcInfo.getType();
        if(type!=null){
          type = type.trim();
          if(type.equals("145") && !(number.startsWith("+")) && !(number.startsWith("00"))) {
            number = "+" + number;
          }
    	  }
  	  }

      if(reason.equals("0")){
  	    m_divertAllTextField.setText(number);
        // Status "1" selects the enable button and enables the number field. Any other status
        // selects the disable button and greys the field out, while still showing the stored
        // number.
        if(ccfcInfo.getStatus().equals("1")){
  	      s_stDivertAllEnableRadioBtn.setSelected(true);
          s_stDivertAllDisableRadioBtn.setSelected(false);
          m_divertAllTextField.setEnabled(true);
        }else{
  	      s_stDivertAllEnableRadioBtn.setSelected(false);
          s_stDivertAllDisableRadioBtn.setSelected(true);
          m_divertAllTextField.setEnabled(false);
        }
      }else if(reason.equals("1")){
  	    m_divertBusyTextField.setText(number);
        if(ccfcInfo.getStatus().equals("1")){
  	      s_stDivertBusyEnableRadioBtn.setSelected(true);
          s_stDivertBusyDisableRadioBtn.setSelected(false);
          m_divertBusyTextField.setEnabled(true);
        }else{
  	      s_stDivertBusyEnableRadioBtn.setSelected(false);
          s_stDivertBusyDisableRadioBtn.setSelected(true);
          m_divertBusyTextField.setEnabled(false);
        }
      }else if(reason.equals("2")){
  	    m_divertNotAnsTextField.setText(number);
        // Only the no-answer row carries a time, such as "20". A value that is not one of the six
        // combo items leaves the previous selection in place.
        if(time != null)
          m_secondsUnansComboBox.setSelectedItem(time);
        // The seconds combo follows the no-answer status: it is usable only while forwarding on no
        // answer is enabled.
        if(ccfcInfo.getStatus().equals("1")){
  	      m_secondsUnansComboBox.setEnabled(true);
  	      s_stDivertNotAnsEnableRadioBtn.setSelected(true);
          s_stDivertNotAnsDisableRadioBtn.setSelected(false);
          m_divertNotAnsTextField.setEnabled(true);
        }else{
  	      m_secondsUnansComboBox.setEnabled(false);
  	      s_stDivertNotAnsEnableRadioBtn.setSelected(false);
          s_stDivertNotAnsDisableRadioBtn.setSelected(true);
          m_divertNotAnsTextField.setEnabled(false);
        }
      }else if(reason.equals("3")){
  	    m_divertNotReachTextField.setText(number);
        if(ccfcInfo.getStatus().equals("1")){
  	      s_stDivertNotReachEnableRadioBtn.setSelected(true);
          s_stDivertNotReachDisableRadioBtn.setSelected(false);
          m_divertNotReachTextField.setEnabled(true);
        }else{
  	      s_stDivertNotReachEnableRadioBtn.setSelected(false);
          s_stDivertNotReachDisableRadioBtn.setSelected(true);
          m_divertNotReachTextField.setEnabled(false);
        }
      }
    }
  }
  /**
   * Returns the window passed to createGUI, or null before createGUI has run.
   */
  public TelephonyWindow getTelephonyWindow(){
  	return m_telWindow;
  }

  /**
   * Chooses a number type from the prefix: "+4412" gives "145", while "004412" or "4412" give
   * "129". This matches the rule refresh uses in the other direction. number must be non-null.
   */
  private static String getType(String number) {
    String type = "";
      if(number.startsWith("+")){
        type ="145";
     	}else{
        type = "129";
      }
     return type;
  }
  /**
   * Turns the Current Values button and the four Apply buttons on or off together. The radio
   * buttons and text fields keep their current state.
   */
  public void notifyUTConnected(boolean status) {
    s_currentValuesButton.setEnabled(status);
    s_divertAllApplyBtn.setEnabled(status);
    s_divertBusyApplyBtn.setEnabled(status);
    s_divertNotAnsApplyBtn.setEnabled(status);
    s_divertNotReachApplyBtn.setEnabled(status);
  }

  /**
   * These getters give other classes direct access to the widgets. They return null until
   * createGUI has run.
   */
  public JRadioButton getS_stDivertAllEnableRadioBtn() {
    return s_stDivertAllEnableRadioBtn;
  }

  public JRadioButton getS_stDivertBusyEnableRadioBtn() {
    return s_stDivertBusyEnableRadioBtn;
  }

  public JRadioButton getS_stDivertAllDisableRadioBtn() {
    return s_stDivertAllDisableRadioBtn;
  }

  public JTextField getM_divertAllTextField() {
    return m_divertAllTextField;
  }

  public JRadioButton getS_stDivertBusyDisableRadioBtn() {
    return s_stDivertBusyDisableRadioBtn;
  }

  public JTextField getM_divertBusyTextField() {
    return m_divertBusyTextField;
  }

  public JRadioButton getS_stDivertNotAnsEnableRadioBtn() {
    return s_stDivertNotAnsEnableRadioBtn;
  }

  public JTextField getM_divertNotAnsTextField() {
    return m_divertNotAnsTextField;
  }

  public JRadioButton getS_stDivertNotAnsDisableRadioBtn() {
    return s_stDivertNotAnsDisableRadioBtn;
  }

  /**
   * Returns the chosen delay as text, for example "15". It relies on the combo always having a
   * selection.
   */
  public String getm_secondsUnans(){
    return m_secondsUnansComboBox.getSelectedItem().toString();
  }

  public JTextField getM_divertNotReachTextField() {
    return m_divertNotReachTextField;
  }

  public JRadioButton getS_stDivertNotReachDisableRadioBtn() {
    return s_stDivertNotReachDisableRadioBtn;
  }

  public JRadioButton getS_stDivertNotReachEnableRadioBtn() {
    return s_stDivertNotReachEnableRadioBtn;
  }

  public JComboBox getM_secondsUnansComboBox() {
    return m_secondsUnansComboBox;
  }

  /**
   * Returns the class combo itself, not the selected TELClassX.
   */
  public JComboBox getClassX(){
    return m_classXComboBox;
  }

  /**
   * Blanks the row named by the reason of the CCFCInfo held as input data in the service manager,
   * leaving neither radio button of that row selected. The reason is parsed as an int, so a
   * non-numeric value throws NumberFormatException, and a value outside 0 to 3 changes nothing.
   * The text field's enabled state is not touched.
   */
  public void updateUiNeitherSelected(){
  CCFCInfo ccfcinfo = null;
  ccfcinfo = (CCFCInfo)TelephonyServiceManager.getTelephonyServiceManager().getInputData();
    switch(Integer.parseInt(ccfcinfo.getReason().toString())){
      case 0:
        m_divertAllTextField.setText("");
        s_stDivertAllEnableRadioBtn.setSelected(false);
        s_stDivertAllDisableRadioBtn.setSelected(false);
        break;
      case 1:
        m_divertBusyTextField.setText("");
        s_stDivertBusyEnableRadioBtn.setSelected(false);
        s_stDivertBusyDisableRadioBtn.setSelected(false);
        break;
      // For no answer, the seconds combo is also disabled, matching how refresh treats a row that
      // is not enabled.
      case 2:
        m_divertNotAnsTextField.setText("");
        m_secondsUnansComboBox.setEnabled(false);
        s_stDivertNotAnsEnableRadioBtn.setSelected(false);
        s_stDivertNotAnsDisableRadioBtn.setSelected(false);
        break;
      case 3:
        m_divertNotReachTextField.setText("");
        s_stDivertNotReachEnableRadioBtn.setSelected(false);
        s_stDivertNotReachDisableRadioBtn.setSelected(false);
        break;
    }
  }
}
