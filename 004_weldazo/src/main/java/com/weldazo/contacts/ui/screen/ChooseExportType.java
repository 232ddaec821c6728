/*
 * Builds a dialog that asks where contacts are exported and hands the answer to
 * ExportContactsHandler. The constructor loads the screen labels by screen name and lays out
 * absolutely placed panels. It wires separate handler instances to OK and Cancel and a third to
 * the Enter key. start() must be called after construction to size, centre and show the dialog
 * modally. Which check boxes appear depends on ConstantClass.supportUT and supportSIM. The public
 * check boxes and getSelectedList() expose the choice and the contacts list, and a static field
 * lets exit() dispose the latest dialog from anywhere.
 */
package com.weldazo.contacts.ui.screen;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.event.ExportContactsHandler;
import com.weldazo.contacts.service.ScreenLabelHandler;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;

/**
* <p>Title: Contacts Module</p>
* <p>Description: Dialog box, to choose the export type</p> 
*/
public class ChooseExportType extends JDialog
{
   /**
    * Uses a null layout, so every child is placed by the setBounds calls in the constructor.
    */
   private JPanel m_mainJPanel = new JPanel();
   private JLabel m_exportJLabel;
   private JButton m_okJButton;
   private JButton m_cancelJButton;
   /**
    * Contacts passed by the caller, returned as given by getSelectedList().
    */
   private List m_lstSelectedList;
   /**
    * Public so other classes can read which export target is ticked; it starts out selected.
    */
   public JCheckBox m_fileJCheckBox;
   /**
    * Created in every case, but added to the panel only when both UT and SIM are supported.
    */
   public JCheckBox m_abJCheckBox;
   /**
    * Overwritten by every construction, so exit() disposes only the most recently built dialog.
    */
   private static ChooseExportType m_stInstance; // to track single instance
   /**
    * Label texts keyed by names such as "Title" and "OkButton"; when this is null the whole UI is
    * skipped.
    */
   private HashMap m_hmScreenLabels;
   private String m_strScreenFile = "ChooseExportType";
  
   public NewContactsUI m_parent; //holds the reference to the parent window.
   /**
    * Owner frame, passed on to each ExportContactsHandler.
    */
   JFrame m_parentFrame = null;

   String iconPath2 = "";
	ImageIcon iconError = null;

   public ChooseExportType(List m_lstSelectedList, NewContactsUI m_parent, JFrame m_exportTypeJFrame)
   {
      super(m_exportTypeJFrame);
      m_parentFrame = m_exportTypeJFrame;
      this.m_parent = m_parent; //holds the reference to the parent window.
      String errorCode = "CTM_0019";
      
      iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
      iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource( iconPath2 ));
      
      // Set before the labels load, so exit() can reach this dialog even when the label lookup
      // fails.
      m_stInstance = this; // Initializing with newly created instance.
      
      // Get the screen label for this particular window      
      m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);

      // Without labels no component is built and only an error message is shown, leaving the
      // dialog empty.
      if (m_hmScreenLabels != null)
      {
         setTitle((String) m_hmScreenLabels.get("Title")); // Title of the window
         
         BorderFactory.createTitledBorder(""); 
         
         m_mainJPanel.setLayout(null);
         // Absolute sizes: the top panel is 290x150 at (3,3) and the button panel 290x40 at
         // (3,154), so the two stack with one pixel between them (3+150=153).
         m_mainJPanel.setBounds(0, 0, 300, 240);
         
         
         JPanel panel = new JPanel();
         panel.setBounds(3, 3, 290, 150);
         panel.setBorder(new EtchedBorder());
         panel.setLayout(null);
                           
         // Wrapping the text in HTML lets the JLabel break it over its 245x40 area instead of
         // clipping a single line.
         String tempStr = "<HTML>" + (String) m_hmScreenLabels.get("ExportLabel") + " " 
         			+ (String) m_hmScreenLabels.get("ExportLabel1") + "</HTML>";
         m_exportJLabel = new JLabel(tempStr); // Label for select option
         
         // The label text is joined from two separate labels
         m_exportJLabel.setBounds(30, 20, 245, 40);
         panel.add(m_exportJLabel);
         
         /**
         *   specifies the alignment for all check boxes
         */
         m_fileJCheckBox = new JCheckBox((String)m_hmScreenLabels.get("FileCheckBox"));
         tempStr = "<HTML>" + m_hmScreenLabels.get("AbCheckBox") + "</HTML>";
         m_abJCheckBox = new JCheckBox(tempStr);
         // Both flags on puts the two boxes at y 75 and 105; exactly one flag on shows only the
         // file box; neither shows no box, though the file box is still selected below.
         if(ConstantClass.supportUT && ConstantClass.supportSIM)
         {
            m_fileJCheckBox.setBounds(30, 75, 150, 30);
            m_abJCheckBox.setBounds(30, 105, 245, 30);
            panel.add(m_fileJCheckBox);
            panel.add(m_abJCheckBox);
         }
         else if((ConstantClass.supportUT && !ConstantClass.supportSIM) || (!ConstantClass.supportUT && ConstantClass.supportSIM))
         {
            m_fileJCheckBox.setBounds(30, 75, 150, 30);
            panel.add(m_fileJCheckBox);
         }
         
         // Defaults to file export; the boxes are not in a ButtonGroup, so exclusive switching
         // happens only through the arrow keys in MyKeyListener.
         m_fileJCheckBox.setSelected(true);

         // Panel to place the OK and Cancel Button
         JPanel buttonPanel = new JPanel();
         // A horizontal BoxLayout with glue on both sides centres OK and Cancel, 5 pixels apart.
         buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
         buttonPanel.setBounds(3, 154, 290, 40);
         buttonPanel.setBorder(new EtchedBorder());
         
         m_okJButton = new JButton((String)m_hmScreenLabels.get("OkButton")); // Name of the ok  button         
         m_okJButton.setActionCommand("ok");
         // Each button gets its own handler built from the same dialog, parent and frame; the
         // action command set just above travels on the ActionEvent it receives.
         m_okJButton.addActionListener(new ExportContactsHandler(this, m_parent,m_parentFrame));
         buttonPanel.add(Box.createGlue());
         buttonPanel.add(m_okJButton);
         
         m_cancelJButton = new JButton((String)m_hmScreenLabels.get("CancelButton")); // Name of the cancel button
         m_cancelJButton.setActionCommand("cancel");
         m_cancelJButton.addActionListener(new ExportContactsHandler(this, m_parent,m_parentFrame));
         buttonPanel.add(Box.createHorizontalStrut(5));
         buttonPanel.add(m_cancelJButton);
         buttonPanel.add(Box.createGlue());

         m_mainJPanel.add(panel);
         m_mainJPanel.add(buttonPanel);

         // Assigned only in this branch, so getSelectedList() returns null for a dialog whose
         // labels failed to load.
         this.m_lstSelectedList = m_lstSelectedList;
         getContentPane().add(m_mainJPanel);
         
         // Key events go to the focused component, so the listener sits on the boxes and buttons.
         MyKeyListener keyListener = new MyKeyListener();
         m_fileJCheckBox.addKeyListener(keyListener);
         m_abJCheckBox.addKeyListener(keyListener);
         m_okJButton.addKeyListener(keyListener);
         m_cancelJButton.addKeyListener(keyListener);
         
         //If the user presses escape key the dialog box should be closed
         KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
         // Hides rather than disposes, so the dialog object stays alive until exit() is called.
         AbstractAction escapeAction = new AbstractAction()
         {
            public void actionPerformed(ActionEvent e)
            {
               setVisible(false);
            }
         };

         // WHEN_IN_FOCUSED_WINDOW makes Escape work wherever focus sits inside the dialog.
         getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "ESCAPE");
         getRootPane().getActionMap().put("ESCAPE", escapeAction);

         //If the user presses Enter Key, ok button action should be done
         stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
         getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke, "ENTER");
         // Putting the handler into the ActionMap requires ExportContactsHandler to be a Swing
         // Action; the event it gets here comes from the key binding, not from the OK button.
         getRootPane().getActionMap().put("ENTER", new ExportContactsHandler(this, m_parent,m_parentFrame));
      }
      else
      {
			MessageHandler.displayMessage(errorCode);				
      }
   }

   public void start()
   {
      // Centring example on a 1920x1080 screen: (1920-300)/2 = 810 and (1080-227)/2 = 426 with
      // integer division.
      setSize(300, 227);
      // Modal is set before show(), so show() blocks the caller until the dialog is hidden or
      // disposed.
      setModal(true);
      setResizable(false);
      Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
      setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
      show();
   }

   /**
    * Arrow keys emulate radio-style switching between the two check boxes.
    */
   private class MyKeyListener implements KeyListener
   {
      public void keyPressed(KeyEvent e)
      {
         // Up acts only while the second box is ticked: it clears that box, ticks the file box and
         // moves focus to it.
         if (e.getKeyCode() == KeyEvent.VK_UP && m_abJCheckBox.isSelected()) // if it is up key
         {
            m_abJCheckBox.setSelected(false);
            m_fileJCheckBox.setSelected(true);
            m_fileJCheckBox.requestFocus();
         }

         // Down acts only when both flags are on, because otherwise the second box is never on
         // screen.
         if (e.getKeyCode() == KeyEvent.VK_DOWN && m_fileJCheckBox.isSelected()
               && ConstantClass.supportUT && ConstantClass.supportSIM) // if it is  down key
         {
            m_fileJCheckBox.setSelected(false);
            m_abJCheckBox.setSelected(true);            
            m_abJCheckBox.requestFocus();
         }
      }

      public void keyReleased(KeyEvent e)
      {}

      public void keyTyped(KeyEvent e)
      {}
   }

   /**
    * Static, so handlers can close the dialog without holding a reference; it does nothing if no
    * dialog was ever built.
    */
   public static void exit()
   {
      if (m_stInstance != null)
      {
         m_stInstance.dispose();
      }
   }

   /**
    * Returns the stored list itself.
    */
   public List getSelectedList()
   {
      return m_lstSelectedList;
   }
}
