/*
 * Builds and shows a modal Swing dialog for typing AT commands and reading their responses, with
 * labels looked up from screen resources under "ATCommandTestScreen". A new dialog is created each
 * time the action fires. Submit, Reset and Quit hand off to listener classes that read this
 * object's public fields, while pressing Enter in the command field sends the command directly.
 * The response area and the last response text are static, so setResponse appends to the most
 * recently built dialog, and a newly built dialog starts with the last stored response.
 */
package com.weldazo.plugin.ui;

import com.weldazo.cif.service.ResponseHolder;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.plugin.event.ATQuitListener;
import com.weldazo.plugin.event.ATResetListener;
import com.weldazo.plugin.event.ATSubmitListener;
import com.weldazo.plugin.service.ATServiceProcessor;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;

public class ATCommandTestScreen extends AbstractAction {
  public JDialog m_JDialog;

  private JPanel m_JPanel;
  private JLabel m_ATSendLabel;
  public JTextField m_ATSendTextField;
  /**
   * Message shown for empty input. It is set from the "label6" resource each time createGUI runs
   * and is read by the submit listener.
   */
  public static String s_strInvalid;
 
  public static JTextField s_ATReceiveTextField;
  private JLabel m_ReceiveString;
  private JButton m_SubmitButton;
  private JButton m_ResetButton;
  private JButton m_QuitButton;
  public static JTextArea m_textAreaUp;
  public JScrollPane m_JScrollPane;
  Map mapping =null;
  /**
   * Last response stored by setResponse; it is appended into the response area again whenever a
   * new dialog is built.
   */
  static String str_response="";

  /**
   * A FileNotFoundException from loading the screen resources is printed, and the dialog is not
   * shown.
   */
  public void actionPerformed(ActionEvent ae) {
    try {
      createGUI();
    } catch (FileNotFoundException e) {
     System.out.println(e.toString());
    }
  }

  public void createGUI() throws FileNotFoundException {
    try {
      mapping=ScreenResourceManager.getScreenElements("ATCommandTestScreen");
    } catch (FileNotFoundException ex) {
     System.out.println(ex.toString());
     throw ex;
    }
    // An empty map is only reported; the label and title lookups below then return null.
    if(mapping.isEmpty()){
        System.out.println("No map entries found");
    }
    s_strInvalid = (String) mapping.get("label6");
    m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
    m_JDialog.setTitle((String)mapping.get("title1"));
    m_JDialog.setSize(new Dimension(420, 300));
    m_JDialog.setResizable(false);
    m_JDialog.setModal(true);
    setLocation(m_JDialog);

    JPanel panel = new JPanel();
    // With a null layout, each component is placed by the absolute setBounds calls below, inside
    // the 420x300 dialog.
    panel.setLayout(null);
    panel.setBorder(new EmptyBorder(10, 10, 10, 10));

    //for receive response string;
    m_textAreaUp = new JTextArea();
    m_JScrollPane = new JScrollPane(m_textAreaUp);
  
    m_ATSendLabel = new JLabel((String) mapping.get("label1"));
    m_ATSendLabel.setBounds(20, 170, 150, 20);
    panel.add(m_ATSendLabel);

    m_ATSendTextField = new JTextField();
    m_ATSendTextField.setBounds(200, 170, 150, 20);
    m_ATSendTextField.setVisible(true);
    panel.add(m_ATSendTextField);
    m_ATSendTextField.setFocusable(true);
    m_ATSendTextField.grabFocus();
    // Enter sends the command the same way Submit does, but it appends the response directly
    // without storing it in str_response.
    m_ATSendTextField.addKeyListener(new KeyAdapter() {
      String text;

      public void keyPressed(KeyEvent e) {
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
         text=m_ATSendTextField.getText();
          if(text.equals("")){
            JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), s_strInvalid, "Information",JOptionDialog.INFORMATION_MESSAGE);
          }
          else {
            ATServiceProcessor.getProcessor().processRequest(text);
            String response =ResponseHolder.getResponseHolder().getResponse();            
            m_textAreaUp.append(response);
          }
        }
      }
    });
    

    m_SubmitButton = new JButton((String) mapping.get("label3"));
    m_SubmitButton.setBounds(20, 220, 80, 25);
    m_SubmitButton.setEnabled(true);
    m_SubmitButton.addActionListener(new ATSubmitListener(this));
    panel.add(m_SubmitButton);

    m_ResetButton = new JButton((String) mapping.get("label4"));
    m_ResetButton.setBounds(170, 220, 80, 25);
    m_ResetButton.setEnabled(true);
    m_ResetButton.addActionListener(new ATResetListener(this));
    panel.add(m_ResetButton);

    m_QuitButton = new JButton((String) mapping.get("label5"));
    m_QuitButton.setBounds(320, 220, 80, 25);
    m_QuitButton.setEnabled(true);
    m_QuitButton.addActionListener(new ATQuitListener(this));
    panel.add(m_QuitButton);
      
    m_textAreaUp.append(str_response);
    m_textAreaUp.setEditable(false);
    m_JScrollPane.setHorizontalScrollBarPolicy(
    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    m_JScrollPane.setVerticalScrollBarPolicy(
    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS );
    m_JScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
    m_JScrollPane.setBounds(20, 20, 380, 120);
    panel.add(m_JScrollPane);
      
    m_JDialog.getContentPane().add(panel);

    // Because the dialog is modal, this call blocks until the dialog is closed, for example by
    // Quit.
    m_JDialog.setVisible(true);
  }

  /**
   * Centers m_JDialog based on its current size, so it must run after setSize. On a 1920x1080
   * screen, a 420x300 dialog lands at (750, 390).
   */
  public void setLocation(JDialog dlg) {
    //Center the window
    Dimension screenSize = null;
    Rectangle winSize = null;
    screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int nDisplayHeight = (int)screenSize.getHeight();
    int nDisplayWidth = (int)screenSize.getWidth();
    int nCalculatedHeight = m_JDialog.getHeight();
    int nCalculatedWidht = m_JDialog.getWidth();
    m_JDialog.setLocation((nDisplayWidth-nCalculatedWidht)/2, (nDisplayHeight-nCalculatedHeight)/2);
  }
    
  /**
   * Stores the response and appends it to the static response area, which must already exist from
   * an earlier createGUI call.
   */
  public static void setResponse(String strResponse) {
      str_response=strResponse;
      m_textAreaUp.append(str_response);
  }
}
