/*
 * Builds a modal dialog where the user picks the SIM or UT address book, then passes the choice to
 * SelectAddressBookListener. Which radio buttons appear depends on ConstantClass.supportUT and
 * supportSIM. Focus and arrow-key listeners make the selection follow the focused button. OK's
 * listener receives the contacts list and import file name, while Cancel's receives a null list.
 * The constructor builds the components, and showGUI() must run afterwards because it attaches the
 * main panel and shows the dialog. A static field lets exit() dispose the latest dialog.
 */
package com.weldazo.contacts.ui.screen;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.event.SelectAddressBookListener;
import com.weldazo.contacts.service.ScreenLabelHandler;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
* <p>Title: Contacts Module</p>
* <p>Description: Dialog box, to choose the Address Book</p> 
*/
public class SelectAddressBook extends JDialog
{
   private JPanel m_mainJPanel = new JPanel();     
   private JLabel m_selectJLabel;
   private JLabel m_selectJLabel1;
   private JButton m_okJButton;
   private JButton m_cancelJButton;
   /**
    * Handed only to the OK listener; Cancel's listener gets null in its place.
    */
   private List m_lstSelectedList;
   /**
    * Public, so other classes can read the radio selection.
    */
   public JRadioButton m_simJRadioButton;
   public JRadioButton m_utJRadioButton;
   /**
    * Passed unchanged to both listeners.
    */
   private String m_strImportFileName;
   private HashMap m_hmScreenLabels; 
   private String m_strScreenFile = "SelectAddressBook";
   /**
    * Replaced by every new dialog, so exit() disposes only the latest one.
    */
   private static SelectAddressBook m_instance;
   
   public NewContactsUI m_parent; //holds the reference to the parent window.
   /**
    * Chooses which second label is joined to "SelectLabel".
    */
   public boolean m_labelCheck;
   
   public SelectAddressBook(List lstSelectedList, String impFileName, NewContactsUI parent, boolean labelCheck, JFrame fr)
   {
   	super(fr);
      String errorCode = "CTM_0019";
   	m_parent = parent; //holds the reference to the parent window.
      m_lstSelectedList = lstSelectedList;
      m_strImportFileName = impFileName;
      m_labelCheck = labelCheck;
      // Set before the labels load, so exit() works even when the label lookup fails.
      m_instance = this;
      
      // Get the screen label for this particular window      
      m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);

      // When labels are missing only an error is shown, and showGUI() then displays an empty
      // panel.
      if (m_hmScreenLabels != null)
      {
         setTitle((String) m_hmScreenLabels.get("Title")); // Title of the window
         
         BorderFactory.createTitledBorder(""); 
         m_mainJPanel.setLayout(null);
         
         String tempStr;
         // True joins SelectLabel and SelectLabel1 with no space between them; false joins
         // SelectLabel and SelectLabel2 with one space. The HTML lets the 260x40 label wrap.
         if (m_labelCheck)
         {
            // joining the two labels to make it look like a paragraph            
            tempStr = "<HTML>" + (String) m_hmScreenLabels.get("SelectLabel") + 
                                 (String) m_hmScreenLabels.get("SelectLabel1") + "</HTML>";
            m_selectJLabel1 = new JLabel(tempStr); // Label for select option
         }
         else
         {
            tempStr = "<HTML>" + (String) m_hmScreenLabels.get("SelectLabel") + " " 
            					+ (String) m_hmScreenLabels.get("SelectLabel2") + "</HTML>";
            m_selectJLabel1 = new JLabel(tempStr); // Label for select option            
         }
         
         
         m_selectJLabel1.setBounds(30, 30, 260, 40);
         m_mainJPanel.add(m_selectJLabel1);

         //specifies the alignment for all radio buttons
         m_simJRadioButton = new JRadioButton((String) m_hmScreenLabels.get("SimButton"));
         m_simJRadioButton.setActionCommand("sim");
         m_utJRadioButton = new JRadioButton((String) m_hmScreenLabels.get("UtButton"));
         m_utJRadioButton.setActionCommand("ut");
        
         // To make it a radio button
         ButtonGroup buttonGroup = new ButtonGroup();
         // The group keeps at most one of the two buttons selected.
         buttonGroup.add(m_simJRadioButton);
         buttonGroup.add(m_utJRadioButton);

         // Both flags on puts SIM at y 88 and UT at y 118 with SIM preselected; one flag shows
         // that button alone at y 105, preselected; neither adds or selects no radio button.
         if (ConstantClass.supportUT && ConstantClass.supportSIM) // Both UT and SIM
         {
            m_simJRadioButton.setBounds(30, 88, 150, 30);
            m_utJRadioButton.setBounds(30, 118, 150, 30);
            m_simJRadioButton.setSelected(true);            
            m_mainJPanel.add(m_simJRadioButton);
            m_mainJPanel.add(m_utJRadioButton);
         }
         else
         {
            if (ConstantClass.supportUT && !ConstantClass.supportSIM)  // Only UT
            {
               m_utJRadioButton.setBounds(30, 105, 150, 30);
               m_utJRadioButton.setSelected(true);
               m_mainJPanel.add(m_utJRadioButton);
            }
            else if (!ConstantClass.supportUT && ConstantClass.supportSIM) // Only SIM            
            {
               m_simJRadioButton.setBounds(30, 105, 150, 30);
               m_simJRadioButton.setSelected(true);                  
               m_mainJPanel.add(m_simJRadioButton);                  
            }
         }
                  
         // Panel to hold the OK and cancel button
         JPanel panel  = new JPanel();
         panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
         panel.setBounds(30, 165, 260, 40);
         
         m_okJButton = new JButton((String)m_hmScreenLabels.get("OkButton")); // Name of the ok  button
         m_okJButton.setActionCommand("ok"); 
         panel.add(m_okJButton);
         
         m_cancelJButton = new JButton((String)m_hmScreenLabels.get("CancelButton")); // Name of the cancel button
         m_cancelJButton.setActionCommand("cancel");
         // Glue between OK and Cancel pushes them to opposite ends of the 260-wide panel.
         panel.add(Box.createHorizontalGlue());
         panel.add(m_cancelJButton);
         m_mainJPanel.add(panel);
         
         if (ConstantClass.supportUT && ConstantClass.supportSIM) // arrows switch only between two shown buttons
         {
            // The listener goes on OK and Cancel too, so the arrow keys also act while either of
            // them has focus.
            MyKeyListener keyListener = new MyKeyListener();
            m_simJRadioButton.addKeyListener(keyListener);
            m_utJRadioButton.addKeyListener(keyListener);
            m_okJButton.addKeyListener(keyListener);
            m_cancelJButton.addKeyListener(keyListener);
         }
         
         // Focus listeners are added in every case, even for a button that is not on the panel.
         this.m_utJRadioButton.addFocusListener(new MyFocusListener(this.m_utJRadioButton));  
         this.m_simJRadioButton.addFocusListener(new MyFocusListener(this.m_simJRadioButton));      
         
         // OK's listener gets the selected list and Cancel's gets null; both get this dialog, the
         // import file name and the parent.
         m_okJButton.addActionListener(new SelectAddressBookListener(this.m_lstSelectedList, this, this.m_strImportFileName,m_parent));
         m_cancelJButton.addActionListener(new SelectAddressBookListener(null, this, this.m_strImportFileName,m_parent));
      }
      else
      {
        	MessageHandler.displayMessage(errorCode);				
      }
   }



   public void showGUI()
   {
      // The panel is attached here rather than in the constructor, so the dialog has no content
      // until showGUI() runs.
      this.getContentPane().add(m_mainJPanel);
      // Modal is set before show(), so show() blocks until the dialog is hidden or disposed; on a
      // 1920x1080 screen it is centred at (797, 420).
      setModal(true);
      setResizable(false);
      setSize(325,240);
      Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
      setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
      show();
   }

   public static void exit()
   {
      // Does nothing when no dialog has been built.
      if (m_instance != null)
      {
         m_instance.dispose();
      }
   }
   
   /**
    * Ties selection to focus: the button that gains focus is set selected, and when focus leaves,
    * its selection is set to false.
    */
   private class MyFocusListener implements FocusListener
   {
      JRadioButton component;
      
      MyFocusListener(JRadioButton component)
      {
         this.component = component;
      }
      
      public void focusGained(FocusEvent e)
      {
         // A Tab or mouse focus change therefore also changes the chosen address book.
         component.setSelected(true);
      }
      
      public void focusLost(FocusEvent e)
      {
         component.setSelected(false);
      }
   }

      /**
      * To handle keys for UT and SIM buttons
      */
    private class MyKeyListener implements KeyListener 
   {
      public void keyPressed(KeyEvent e) 
      {
         // Up from UT selects SIM and moves focus to it.
         if (e.getKeyCode() == KeyEvent.VK_UP && m_utJRadioButton.isSelected()) // if it is up key
         {
            m_utJRadioButton.setSelected(false);
            m_simJRadioButton.setSelected(true);           
            m_simJRadioButton.requestFocus();
         }
         
         // Down first clears UT if it is selected; then, if SIM is selected, selection and focus
         // move to UT.
         if (e.getKeyCode() == KeyEvent.VK_DOWN) // if it is  down key
         {
            if (m_utJRadioButton.isSelected())
            {
                m_utJRadioButton.setSelected(false);
            }            
            if (m_simJRadioButton.isSelected())
            {
               m_simJRadioButton.setSelected(false);
               m_utJRadioButton.setSelected(true);
               m_utJRadioButton.requestFocus();
            }
         }
      }
      
      public void keyReleased(KeyEvent e) 
      {
      }

      public void keyTyped(KeyEvent e) 
      {
      }
   }
}
