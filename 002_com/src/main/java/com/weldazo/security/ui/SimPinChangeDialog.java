/*
 * Runs the launch pad's PIN change dialog as a Swing action. actionPerformed makes the shared
 * instance rebuild a modal dialog, and createGUI lays it out with absolute bounds and then blocks
 * in setVisible until the dialog closes. The user picks a SIM PIN, a facility password or, for the
 * "AddValue" UT only, a UT PIN, then enters the existing, new and confirmed values. Pin data read
 * through the security manager gives each facility's password length, and a filtered map of
 * supported facilities supplies the combo box texts. A radio button listener clears the fields and
 * toggles the facility combo, and the field documents limit length only in facility mode.
 * SimPinChangeListener is given this instance.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.FaciltyResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class SimPinChangeDialog
        extends AbstractAction
{

  /**
   * Rebuilt by each init call, and disposeDialog closes the current one.
   */
  private JDialog dialog = null;
  private JRadioButton m_simPinRadioButton;
  private JRadioButton m_utPinRadioButton;
  private JRadioButton m_facilityRadioButton;

  private JLabel m_facilityJLabel;
  private JComboBox m_facilityJComboBox;

  private JPasswordField m_pinJPasswordField;
  private JPasswordField m_newPinTextField;
  private JPasswordField m_confirmPinTextField;

  /**
   * Maps a facility code to its password length text, taken from the security manager's pin data.
   * getFacilityPwdLength parses these values.
   */
  private Map m_facilitiesMap;

  /**
   * Maps a facility code to the display text for each facility offered in the combo box.
   * getFacilityKey looks up codes from these texts.
   */
  private Map m_utSupportedFacilitiesMap;

  private ButtonGroup buttonGroup;


  private static SimPinChangeDialog screen = null;

  public static SimPinChangeDialog getScreen()
  {
    if (screen == null)
    {
      screen = new SimPinChangeDialog();
    }
    return screen;
  }

  public void actionPerformed(ActionEvent e)
  {
    System.out.println("SimPinChangeDialog.actionPerformed()");
    // Always works on the shared instance from getScreen, not necessarily on the action object
    // that fired.
    SimPinChangeDialog.getScreen().init();

  }

  private void init()
  {
    dialog = new JDialog();
    dialog.setModal(true);
    // Each call creates a new dialog, and disposing it on close leaves the next action to build
    // one from scratch.
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    dialog.setSize(425, 275);
    dialog.setResizable(false);
    dialog.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
    createGUI();

  }

  /**
   * Returns null when the screen resource file is missing, after showing the error message.
   */
  private Map getScreenMap(String uiName)
  {
    Map map = null;
    try
    {
      map = ScreenResourceManager.getScreenElements(uiName);
    }
    catch (FileNotFoundException e)
    {
      MessageHandler.getMessageHandler().displayMessage(e.getMessage());
    }
    return map;
  }

  private SimPinChangeDialog()
  {
  }

  private void createGUI()
  {

    final Map map = getScreenMap("LaunchPadPinChange");
    dialog.setTitle(map.get("lbl_screentitle").toString());
    final Container contentPane = dialog.getContentPane();

    JPanel jPanel1 = new JPanel();
    // Uses a null layout, so every component is placed by its own setBounds call below.
    jPanel1.setLayout(null);

    buttonGroup = new ButtonGroup();
    m_simPinRadioButton = new JRadioButton(map.get("rb_changesimpin").toString(), true);
    // The UT button starts unselected, so SIM PIN stays the initial choice.
    m_utPinRadioButton = new JRadioButton(map.get("rb_changeutpin").toString(), false);
    m_facilityRadioButton = new JRadioButton(map.get("rb_changefacilitypassword").toString());



    m_simPinRadioButton.setBounds(20, 20, 150, 20);
    m_facilityRadioButton.setBounds(20, 45, 200, 20);

    Insets insetrb = new Insets(0, 0, 0, 0);
    m_simPinRadioButton.getInsets(insetrb);
    m_facilityRadioButton.getInsets(insetrb);
    m_utPinRadioButton.setBounds(190, 20, 150, 20);
    m_utPinRadioButton.getInsets(insetrb);
    RadioButtonItemListener rbItemListener = new RadioButtonItemListener();
    m_simPinRadioButton.addItemListener(rbItemListener);
    m_facilityRadioButton.addItemListener(rbItemListener);

    buttonGroup.add(m_simPinRadioButton);
    buttonGroup.add(m_facilityRadioButton);
  
    jPanel1.add(m_simPinRadioButton);
    
    // The UT PIN button joins the panel and the button group only for the "AddValue" UT. Otherwise
    // it is never shown and stays unselected, so isUTPinChangeRequest returns false.
    if (com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue")){
    	System.out.println("In side utnam in sinpin change dailog");
    jPanel1.add(m_utPinRadioButton);
    buttonGroup.add(m_utPinRadioButton);
    m_utPinRadioButton.addItemListener(rbItemListener);
    }
    jPanel1.add(m_facilityRadioButton);

    

    m_facilityJLabel = new JLabel(map.get("lbl_selectfacility").toString());
    // The pin data is read here, before getPinData fetches it.
    readDataFromUT();
    this.m_facilitiesMap = com.weldazo.security.service.SecurityManager.getSecurityManager().getPinData();
	// With no pin data the method returns here. At that point the combo box, PIN fields and
	// buttons do not exist, and the dialog has not been made visible.
	if(m_facilitiesMap == null)
	{
		return;
	}
     Set keySet = m_facilitiesMap.keySet();
    // Keyed by the facility codes present in the pin data.
    m_utSupportedFacilitiesMap = FaciltyResourceManager.getUTSupportedFaciltyMap(keySet);
    System.out.println("SimPinChangeDialog.createGUI()=" + m_utSupportedFacilitiesMap.size());
	// Drops the codes AO, OI, OX, AI, IR, SC and UT so they never appear in the combo box.
	if(m_utSupportedFacilitiesMap.containsKey("AO"))
	{	
		m_utSupportedFacilitiesMap.remove("AO");
	}
	if(m_utSupportedFacilitiesMap.containsKey("OI"))
	{	
		m_utSupportedFacilitiesMap.remove("OI");
	}
	if(m_utSupportedFacilitiesMap.containsKey("OX"))
	{	
		m_utSupportedFacilitiesMap.remove("OX");
	}	
	if(m_utSupportedFacilitiesMap.containsKey("AI"))
	{	
		m_utSupportedFacilitiesMap.remove("AI");
	}
	if(m_utSupportedFacilitiesMap.containsKey("IR"))
	{	
		m_utSupportedFacilitiesMap.remove("IR");
	}
	if(m_utSupportedFacilitiesMap.containsKey("SC"))
	{	
		m_utSupportedFacilitiesMap.remove("SC");
	}
	if(m_utSupportedFacilitiesMap.containsKey("UT"))
	{	
		m_utSupportedFacilitiesMap.remove("UT");
	}
	
	
	
	
   
   
    // The combo items are the display texts, not the codes.
    Vector<String> vector = new Vector<String>(m_utSupportedFacilitiesMap.values());
    m_facilityJComboBox = new JComboBox<String>(vector);
   
    Font oldFont = m_facilityJComboBox.getFont();
    // Shrinks the combo font to 10 points.
    m_facilityJComboBox.setFont(oldFont.deriveFont((float) 10));

    m_facilityJLabel.setBounds(230, 45, 150, 20);
    m_facilityJComboBox.setBounds(20, 70, 380, 20);
    
    
    // Disabled at the start because SIM PIN is selected. RadioButtonItemListener enables them in
    // facility mode.
    m_facilityJLabel.setEnabled(false);
    m_facilityJComboBox.setEnabled(false);

    jPanel1.add(m_facilityJLabel);
    jPanel1.add(m_facilityJComboBox);

    JLabel jLabel1 = new JLabel(map.get("lbl_existingpin").toString());
    m_pinJPasswordField = new JPasswordField();
    jLabel1.setBounds(20, 100, 150, 20);
    m_pinJPasswordField.setBounds(190, 100, 210, 20);
    // All three fields follow the facility length rule of LimitedCharDocument.
    m_pinJPasswordField.setDocument(new LimitedCharDocument());


    jPanel1.add(jLabel1);
    jPanel1.add(m_pinJPasswordField);

    JLabel jLabel2 = new JLabel(map.get("lbl_newpin").toString());
    m_newPinTextField = new JPasswordField();
    jLabel2.setBounds(20, 130, 150, 20);
    m_newPinTextField.setBounds(190, 130, 210, 20);
    m_newPinTextField.setDocument(new LimitedCharDocument());




    jPanel1.add(jLabel2);
    jPanel1.add(m_newPinTextField);

    JLabel jLabel3 = new JLabel(map.get("lbl_confirmpin").toString());
    m_confirmPinTextField = new JPasswordField();
    jLabel3.setBounds(20, 160, 150, 20);
    m_confirmPinTextField.setBounds(190, 160, 210, 20);
    m_confirmPinTextField.setDocument(new LimitedCharDocument());

    jPanel1.add(jLabel3);
    jPanel1.add(m_confirmPinTextField);

    contentPane.add(jPanel1, BorderLayout.CENTER);


    JPanel jPanel2 = new JPanel();
    jPanel2.setPreferredSize(new Dimension(410, 50));
    jPanel2.setSize(new Dimension(410, 50));
    jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.X_AXIS));

    // All three buttons share this listener and are told apart by their action commands "?", "Ok"
    // and "Cancel".
    ActionListener actionListener = new SimPinChangeListener(this);

    jPanel2.add(Box.createHorizontalStrut(20));

    JButton helpButton = new JButton((String) map.get("btn_help"));
    helpButton.setActionCommand("?");
    helpButton.setMnemonic('H');
    helpButton.addActionListener(actionListener);
    jPanel2.add(helpButton);

    jPanel2.add(Box.createGlue());
    helpButton.setEnabled(false);



    JButton okJButton = new JButton((String) map.get("btn_ok"));

    okJButton.setActionCommand("Ok");
    okJButton.setMnemonic('O');
    okJButton.addActionListener(actionListener);
    jPanel2.add(okJButton);
    jPanel2.add(Box.createHorizontalStrut(20));

    JButton cancelJButton = new JButton((String) map.get("btn_cancel"));
    cancelJButton.setActionCommand("Cancel");
    cancelJButton.setMnemonic('C');
    cancelJButton.addActionListener(actionListener);
    jPanel2.add(cancelJButton);
    jPanel2.add(Box.createHorizontalStrut(20));
    contentPane.add(jPanel2, BorderLayout.SOUTH);
    
    // Modal, so createGUI and init return only after the dialog closes.
    dialog.setVisible(true);
  }

  private void readDataFromUT()
  {
    com.weldazo.security.service.SecurityManager.getSecurityManager().readPinData();
  }

  public boolean isSimPinChangeRequest()
  {
    return m_simPinRadioButton.isSelected();
  }

  public boolean isUTPinChangeRequest()
  {
    return m_utPinRadioButton.isSelected();
  }
  
  public String getExistingPinORPwdValue()
  {

    char[] data = m_pinJPasswordField.getPassword();
    String lock_code = String.valueOf(data);
    // The value is trimmed, so " 1234 " is returned as "1234". The new and confirm getters do the
    // same.
    return lock_code.trim();
  }

  public String getNewPinORPwdValue()
  {
    char[] data = m_newPinTextField.getPassword();
    String lock_code = String.valueOf(data);
    return lock_code.trim();
  }

  public String getConfirmPinORPwdValue()
  {
    char[] data = m_confirmPinTextField.getPassword();
    String lock_code = String.valueOf(data);
    return lock_code.trim();
  }

  /**
   * Maps the selected combo text back to its code, then parses that code's length from
   * m_facilitiesMap. If the entry is "4" the result is 4. A missing or non-numeric entry throws
   * NumberFormatException, for example when getFacilityKey returns "" because no text matches.
   * That shows a message and yields 12, so the initial 6 is never returned.
   */
  private int getFacilityPwdLength()
  {

    Object objKey = m_facilityJComboBox.getSelectedItem();
    objKey = getFacilityKey((String) objKey);

    String objValue = (String) m_facilitiesMap.get(objKey);
    int nPwdLength = 6;
    try
    {
      nPwdLength = new Integer(objValue).intValue();
    }
    catch (NumberFormatException nfEx)
    {
      MessageHandler.getMessageHandler().displayMessage("MMI_9008: In getting facility length");
      nPwdLength = 12; //default this to 12
    }

    return nPwdLength;
  }

  public String getSelectedFacility()
  {
    String selectedItem = (String) m_facilityJComboBox.getSelectedItem();
    return selectedItem;
  }



  /**
   * Does a reverse lookup by linear scan, where the first matching key wins. It returns "" when no
   * value equals strValue.
   */
  public String getFacilityKey(String strValue)
  {
    String strKey = "";
    Set keySet = this.m_utSupportedFacilitiesMap.keySet();
    Iterator it = keySet.iterator();

    while (it.hasNext())
    {
      Object key = it.next();
      if (m_utSupportedFacilitiesMap.get(key).equals(strValue))
      {
        strKey = (String) key;
        break;
      }
    }
    return strKey;
  }

  private class RadioButtonItemListener
  implements ItemListener {

/**
 * Runs for both the deselected and the newly selected button of any change.
 */
public void itemStateChanged(ItemEvent e)
{
boolean bEnabled = false;

if (m_facilityRadioButton.isSelected())
{
bEnabled = true;
}

    // Clearing matters because the length cap applies only in facility mode, so text typed under
    // SIM PIN could exceed a facility limit.
    m_pinJPasswordField.setText("");
    m_confirmPinTextField.setText("");
    m_newPinTextField.setText("");


m_facilityJLabel.setEnabled(bEnabled);
m_facilityJComboBox.setEnabled(bEnabled);


}
  }

    private class LimitedCharDocument extends PlainDocument
    {
      /**
       * Outside facility mode any insert is accepted. Inside it, an insert that would exceed the
       * selected facility's length is dropped silently. With a limit of 4 and 3 characters
       * present, pasting "56" gives 5, so nothing is added.
       */
      public void insertString(int offset, String str, AttributeSet attributes) throws BadLocationException
      {

        boolean bPwdValidationReq = false;

        if (m_facilityRadioButton.isSelected())
        {
          bPwdValidationReq = true;
        }

        if (bPwdValidationReq)
        {
          int nlength = super.getLength();
          nlength += str.length();

          // The limit is read on every insert, so changing the combo selection takes effect at
          // once.
          if (nlength > getFacilityPwdLength())
          {
            return;
          }

        }
        super.insertString(offset, str, attributes);
      }
    }
    public void  disposeDialog(){
    	dialog.dispose();
    }

}
