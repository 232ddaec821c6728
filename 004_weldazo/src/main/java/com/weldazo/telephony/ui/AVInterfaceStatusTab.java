package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.IACLIDInfo;
import com.weldazo.telephony.event.AVInterfaceStatusEventHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

/**
* <p>Title: MMI</p>
* <p>Description: This class is used for the creating the user interface of the
*                Interface Status tab. It consists of the methods to create the Interface 
*                Configuration Panel, Current Values Panel and the button panels of the tab page
*  </p>
*/
public class AVInterfaceStatusTab extends JPanel implements TelSupplementaryServicesUI {
  /**
     * Use to display the tab Title.
     */
  private JLabel m_titleLabel;
  /**
     * Used to Set the Radio Button for US Line.
     */
  private JRadioButton s_stUSCallerCheckBox;
  /**
     * Used to Set the Radio Button for European Line.
     */
  private JRadioButton s_stEuropianCallerCheckBox;
  /**
     * Used to Set the Radio Button for Disable Telephony Interface.
     */  
  public JRadioButton s_stDisableTelInterfaceCheckBox;
  /**
     * It is used to determine the presence of the US Line.
     */
  public boolean m_bUSLineFlag;
  /**
     * It is used to determine the presence of the European Line.
     */
  public boolean m_bEULineFlag;
  /**
     * It is used to set the Bottom Panel for the tab.
     */
  private JPanel m_bottomPanel;
  /**
     * It is used to Display the Apply Button for the tab.
     */
  private JButton s_applyButton;
  /**
     * It is used to Display the Save Button for the tab.
     */
  private JButton s_saveButton;
  /**
     * It is used to Display the CurrentValues Button for the tab.
     */
  private JButton s_currentValuesButton;
  /**
     * It is a reference used for register listener for the Control.
     */
  private AVInterfaceStatusEventHandler m_avInterfaceStatusEventHandler;
  /**
     * It holds the screen labels read from the screen resources.
     */
  private Map m_screenLabelsHashMap = new HashMap();
  /**
     * This obect is a reference to the outer container of the tab.
     */
  private TelephonyWindow m_telWindow;
  /**
     * It is used to define ITCSI Interface Configuration Panel.
     */
  private JPanel InterfaceConfPanel = null;
  /**
     * It is used to display the Help button for the tab.
     */
  private JButton m_helpButton;
  /**
     * It is used to Display the Cancel Button for the tab.
     */
  private JButton m_cancelButton;
  /**
     * It is used to set the TelNumbers Panel, for the tab.
     */
  private JPanel TelNumbersPanel = null;
  /**
     * It is used to set the Panel for TitlePanel.
     */
  private JPanel TitlePanel = null;
  /**
     * It is used to define the Main Panel, which in turn consist of
     * ITCSI Interface Configuration Panel.
     */
  private JPanel NumMainPanel = null;
  /**
     * It is used to set the Current Values Panel for the tab.
     */
  private JPanel CurrValuesPanel = null;

  /**
     * It is used to set the OK Panel for the tab.
     */
  private JPanel OKPanel = null;

  private JPanel m_upperbottomPanel;
  /**
     * This Panel contains the HelpButton of the tab.
     */
  private JPanel helpPanel = null;

  /**
     * It is used to set Button Panel for the tab.
     */
  private JPanel buttonsPanel = null;
  /**
     * Alias name of this screen.
     */
  private String m_smyAliasName = "AVInterfaceStatusTab";
  /**
     * This is the constructor function of the AVInterfaceStatusTab class. It loads
     * the screen labels of the AVInterfaceStatusTab resource.
     */
  public  AVInterfaceStatusTab() {
    try{
      // Every label getter below reads this map. A failure here shows a message and leaves the
      // map empty, so the labels are blank.
      m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("AVInterfaceStatusTab");
    }catch(FileNotFoundException fnfe){
      MessageHandler.displayMessage(fnfe.getMessage());
    }catch(MissingResourceException mse){
      MessageHandler.displayMessage(mse.getMessage());
    }
  }

  /**
    * This method lays out the title, main and button panels on this tab.
    *
    * @return this tab - JPanel object
    */
  private JPanel getTelNumbersPanel(){
	  // This adds the panels to this tab itself, so it must run only once. Each sub-getter builds
	  // its components on its first call.
	  setLayout(new BorderLayout());
	  add(getTitlePanel(), BorderLayout.NORTH);
	  add(getNumMainPanel(), BorderLayout.CENTER);
	  add(getButtonsPanel(), BorderLayout.SOUTH);
	  setPreferredSize(new Dimension(TelephonyWindow.MainPanel_Width, TelephonyWindow.MainPanel_Height));
    return this;
  }

  /**
    * In this method we get Title Panel.
    *
    * @return TitlePanel -JPanel object
    */
  private JPanel getTitlePanel(){
       // The panel is built once and later calls return the same one, so it is never added to a
       // second parent.
       if (TitlePanel == null) {
          m_titleLabel = new JLabel();
          m_titleLabel.setText((String)m_screenLabelsHashMap.get("title"));
          m_titleLabel.setFont(ConstantClass.T3FONT_BOLD);
          TitlePanel = new JPanel();
          // Left-aligned, with a 10-pixel horizontal and 15-pixel vertical gap.
          TitlePanel.setLayout(new FlowLayout(FlowLayout.LEFT,10,15));
          TitlePanel.setPreferredSize(new Dimension(600,45));
          TitlePanel.add(m_titleLabel, null);
      }
      return TitlePanel;
  }
  /**
    * In this method we get Main Panel containing the ITCSI Interface
    * Configuration Panel.
    *
    * @return NumMainPanel -JPanel object
    */
  private JPanel getNumMainPanel(){
    if (NumMainPanel == null) {
    	NumMainPanel = new JPanel();
    	NumMainPanel.setLayout(new BorderLayout());
      NumMainPanel.setBorder(new EtchedBorder());
      // Placing it NORTH keeps the radio buttons at their preferred height at the top, instead of
      // stretching them over the centre area.
      NumMainPanel.add(getInterfaceConfPanel(),BorderLayout.NORTH);
    }
    return NumMainPanel;
  }
  /**
    * In this method we get Button Panel containing the Current Values Panel
    * and the Bottom Panel.
    *
    * @return ButtonsPanel -JPanel object
    */
  private JPanel getButtonsPanel() {
     if (buttonsPanel == null) {
       buttonsPanel = new JPanel();
       // BoxLayout must be given the container it lays out. buttonsPanel is assigned just above,
       // so this nested call returns it and does not recurse.
       buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(), BoxLayout.Y_AXIS));
       buttonsPanel.add(getCurrValuesPanel(), null);
       // The Current Values button sits above the Help/Save/Apply/Cancel row.
       buttonsPanel.add(getM_bottomPanel(), null);
     }
     return buttonsPanel;
  }

  /**
    * This Method is Used to Get Bottom Panel Containing the OKPanel
    * and the Help Panel.
    *
    * @return m_bottomPanel -JPanel object
    */
  private JPanel getM_bottomPanel() {
    if (m_bottomPanel == null) {
      m_bottomPanel = new JPanel();
      // m_bottomPanel is already assigned, so the nested getter returns it. BoxLayout requires the
      // same container it is set on.
      m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(), BoxLayout.X_AXIS));
      m_bottomPanel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width,TelephonyWindow.InnerPanel_Height));
      m_bottomPanel.setBorder(new EtchedBorder());
      // Help goes at the left, followed by the OK panel with its right-aligned buttons.
      m_bottomPanel.add(getHelpPanel(), null);
      m_bottomPanel.add(getOKPanel(), null);
    }
    return m_bottomPanel;
  }

  /**
    * This Method is Used to Get the Panel Containing the HelpButton
    *
    * @return helpPanel-JPanel object
    */
  private JPanel getHelpPanel() {
    if (helpPanel == null) {
      helpPanel = new JPanel();
      FlowLayout flow1=new FlowLayout(FlowLayout.LEFT);
      helpPanel.setLayout(flow1);
      helpPanel.add(getM_helpButton());
    }
    return helpPanel;
  }

 /**
    * This Method is Used to Get the Panel Containing the Save button,
    * the Apply button and the Cancel button.
    *
    * @return OKPanel-JPanel object
    */
  private JPanel getOKPanel() {
    if (OKPanel == null) {
      OKPanel = new JPanel();
      FlowLayout flow1=new FlowLayout(FlowLayout.RIGHT);
      OKPanel.setLayout(flow1);
      // The buttons appear in this order, left to right, against the right edge.
      OKPanel.add(getS_saveButton(), null);
      OKPanel.add(getS_applyButton(), null);
      OKPanel.add(getM_cancelButton(), null);
    }
    return OKPanel;
  }

  /**
    * This Method is Used to Get Apply button.
    *
    * @return s_applyButton-JButton object
    */
  private JButton getS_applyButton() {
    if(s_applyButton == null) {
      s_applyButton = new JButton();
      s_applyButton.setText((String)m_screenLabelsHashMap.get("Apply"));
      s_applyButton.setFont(ConstantClass.T3FONT);
    }
    return s_applyButton;
  }

  /**
    * This Method is Used to Get Save button.
    *
    * @return s_saveButton-JButton object
    */
  private JButton getS_saveButton(){
    if (s_saveButton == null){
      s_saveButton = new JButton();
      s_saveButton.setText((String)m_screenLabelsHashMap.get("Save"));
      s_saveButton.setFont(ConstantClass.T3FONT);
    }
    return s_saveButton;
  }

  /**
    * This Method is Used to Get Cancel button
    *
    * @return m_cancelButton-JButton object
    */
  private JButton getM_cancelButton(){
   if (m_cancelButton == null){
    m_cancelButton = new JButton();
    m_cancelButton.setText((String)m_screenLabelsHashMap.get("Cancel"));
    m_cancelButton.setFont(ConstantClass.T3FONT);
   }
   return m_cancelButton;
  }

  /**
    * This Method is Used to Get Help button
    *
    * @return m_helpButton-JButton object
    */
 private JButton getM_helpButton(){
   if (m_helpButton == null) {
    m_helpButton = new JButton();
    m_helpButton.setText((String)m_screenLabelsHashMap.get("Help"));
    m_helpButton.setFont(ConstantClass.T3FONT);
   }
   return m_helpButton;
  }

  /**
    * This Method is Used to Get the Panel containing the CurrentValues button
    *
    * @return CurrValuesPanel-JPanel object
    */
  private JPanel getCurrValuesPanel(){
      if (CurrValuesPanel == null) {
       CurrValuesPanel = new JPanel();
       CurrValuesPanel.setLayout(new FlowLayout());
       CurrValuesPanel.add(getS_currentValuesButton());
      }
      return CurrValuesPanel;
  }
  /**
    * This Method is Used to Get Current Values button.
    *
    * @return s_currentValuesButton-JButton object
    */
  private JButton getS_currentValuesButton() {
       if (s_currentValuesButton == null) {
        s_currentValuesButton = new JButton();
        s_currentValuesButton.setText((String)m_screenLabelsHashMap.get("CurrentValues"));
        s_currentValuesButton.setFont(ConstantClass.T3FONT);
       }
       return s_currentValuesButton;
  }

 /**
    * This Method is Used to Get ITCSI Interface Configuration Panel
    * containing selection of line type.
    *
    * @return InterfaceConfPanel-JPanel object
    */
  private JPanel getInterfaceConfPanel(){  //Radio Buttons' Panel
    if (InterfaceConfPanel == null) {
      GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    	// weightx 1.0 with a WEST anchor keeps each button against the left edge instead of
    	// centring it in the spare width.
    	gridBagConstraints5.weightx = 1.0D;
      gridBagConstraints5.anchor = GridBagConstraints.WEST;

      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 0;
      gridBagConstraints4.weightx = 1.0D;
      gridBagConstraints4.anchor = GridBagConstraints.WEST;
      gridBagConstraints4.gridy = 2;

      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.weightx = 1.0D;
      gridBagConstraints3.anchor = GridBagConstraints.WEST;
      gridBagConstraints3.gridy = 1;

    	InterfaceConfPanel = new JPanel();
    	InterfaceConfPanel.setPreferredSize(new Dimension(350,100));
    	InterfaceConfPanel.setLayout(new GridBagLayout());
    	// gridBagConstraints5 leaves gridx and gridy relative, so the first-added US button lands
    	// at row 0. The European and Disable buttons go to rows 1 and 2.
    	InterfaceConfPanel.add(getS_stUSCallerCheckBox(), gridBagConstraints5);
    	InterfaceConfPanel.add(getS_stEuropianCallerCheckBox(), gridBagConstraints3);
    	InterfaceConfPanel.add(getS_stDisableTelInterfaceCheckBox(), gridBagConstraints4);

    }
    return InterfaceConfPanel;
  }
  /**
    * This Method is Used to Get Radio Button for US ITCSI Line.
    *
    * @return s_stUSCallerCheckBox-JRadioButton object
    */
  private JRadioButton getS_stUSCallerCheckBox() {
    if (s_stUSCallerCheckBox == null) {
        s_stUSCallerCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("usLine"));
        s_stUSCallerCheckBox.setFont(ConstantClass.T3FONT);
    }
    return s_stUSCallerCheckBox;
  }

  /**
   * This Method is Used to Get Radio Button for European
   *ITCSI Line.
   *
   * @return s_stEuropianCallerCheckBox-JRadioButton object
   */
    private JRadioButton getS_stEuropianCallerCheckBox() {
        if (s_stEuropianCallerCheckBox == null) {
           s_stEuropianCallerCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("europeLine"));
           s_stEuropianCallerCheckBox.setFont(ConstantClass.T3FONT);
       }
       return s_stEuropianCallerCheckBox;
    }

  /**
   * This Method is Used to Get Radio Button for
   * Disable ITCSI Line.
   *
   * @return s_stDisableTelInterfaceCheckBox-JRadioButton object
   */
    private JRadioButton getS_stDisableTelInterfaceCheckBox(){
        if (s_stDisableTelInterfaceCheckBox == null) {
        s_stDisableTelInterfaceCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("disable"));
        s_stDisableTelInterfaceCheckBox.setFont(ConstantClass.T3FONT);
    }
    return s_stDisableTelInterfaceCheckBox;
    }

  /**
   * This method is used to initialize the components and add listeners to the
   * component.
   */
  @Override
  public void createGUI(TelephonyWindow m_telWindow) {
    this.m_telWindow = m_telWindow ;
    // One handler serves all of the tab's buttons. The action command set on each button is what
    // tells their events apart.
    m_avInterfaceStatusEventHandler=new AVInterfaceStatusEventHandler(this);
   //Add TelNumbersPanel
    getTelNumbersPanel();
    // getTelNumbersPanel above has created every component, so these fields are no longer null.
    // Moving it after these lines fails with a NullPointerException.
    s_stUSCallerCheckBox.setActionCommand("USLine");
    // Only the US and Disable buttons get the handler. The European choice is read only through
    // getData.
    s_stUSCallerCheckBox.addActionListener(m_avInterfaceStatusEventHandler);
    s_stUSCallerCheckBox.setFont(ConstantClass.T3FONT);
    // This replaces the bold font set in getTitlePanel, so the title shows in plain T3FONT.
    m_titleLabel.setFont(ConstantClass.T3FONT );
    s_stUSCallerCheckBox.setFont(ConstantClass.T3FONT);
    s_stDisableTelInterfaceCheckBox.setFont(ConstantClass.T3FONT);
    s_stEuropianCallerCheckBox.setFont(ConstantClass.T3FONT);
    s_stDisableTelInterfaceCheckBox.setActionCommand("disableAll");
    s_stDisableTelInterfaceCheckBox.addActionListener(m_avInterfaceStatusEventHandler);

    //Add Checkboxes to a Button Group so that only one can be selected
    ButtonGroup btngrp = new ButtonGroup();
    // The group makes the three choices exclusive. It starts with none selected, so getData can
    // report all three as false until the user or refresh picks one.
    btngrp.add(s_stUSCallerCheckBox);
    btngrp.add(s_stEuropianCallerCheckBox);
    btngrp.add(s_stDisableTelInterfaceCheckBox);
    s_currentValuesButton.setFont(ConstantClass.T3FONT);
    s_currentValuesButton.setActionCommand("CurrValues");
    s_currentValuesButton.addActionListener(m_avInterfaceStatusEventHandler);

    s_applyButton.setFont(ConstantClass.T3FONT);
    s_applyButton.setActionCommand("Apply");
    s_applyButton.addActionListener(m_avInterfaceStatusEventHandler);

    s_saveButton.setFont(ConstantClass.T3FONT);
    s_saveButton.setActionCommand("Save");
    s_saveButton.addActionListener(m_avInterfaceStatusEventHandler);

    m_cancelButton.setFont(ConstantClass.T3FONT);
    m_cancelButton.setActionCommand("Cancel");
    m_cancelButton.addActionListener(m_avInterfaceStatusEventHandler);
    // Help is handled here rather than by the shared handler, and it opens the interface-status
    // help topic in the main window.
    m_helpButton.addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent ae){
        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_INTERFACE_STATUS", true);
      }
    });
  }

  /**
   * This method is used to get the data from the screen as per the user
   * selection.
   * @return object containing the user provided information
   */
  public IACLIDInfo getData(){
    // createGUI must have run first. Because of the button group, at most one of the three values
    // is true.
    boolean usLine=s_stUSCallerCheckBox.isSelected();
    boolean euLine=s_stEuropianCallerCheckBox.isSelected();
    boolean usDisable=s_stDisableTelInterfaceCheckBox.isSelected();
    return new IACLIDInfo(usLine,euLine,usDisable);
  }
  /**
   * This Method enables or disables the US and European line radio buttons
   * @param enablePanel - boolean flag
   */
  public void enableDisable(boolean enablePanel) {
    // The Disable button is left out, so it stays usable while the line choices are off.
    s_stUSCallerCheckBox.setEnabled(enablePanel);
    s_stEuropianCallerCheckBox.setEnabled(enablePanel);
  }

  /**
   * This method is used to update the provided data to the screen.
   * @param Status - String object containing the required data to be updated
   */
  public void refresh(String Status){
    // Only "US" and "EU" change the selection, matched case-sensitively; any other value leaves it
    // unchanged. Selecting one clears the others in the group. setSelected fires no ActionEvent,
    // so the handler is not called.
    if(Status.equals("US")){
      s_stUSCallerCheckBox.setSelected(true);
    }
    if(Status.equals("EU")){
      s_stEuropianCallerCheckBox.setSelected(true);
    }
  }

  /**
   * This method is used to get the outer container of the panel.
   * @return Container object
   */
  public TelephonyWindow getTelephonyWindow(){
    // This is null until createGUI has run.
    return m_telWindow ;
  }
}
