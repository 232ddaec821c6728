/*
 * Lets the user pick SMS recipients from the contact list. Each action reloads the InmarsatSMS
 * screen labels and every contact. If there are no usable contacts it shows an information dialog.
 * Otherwise it builds a modal dialog with a read-only name/number table and OK and Cancel buttons.
 * OK appends each selected contact as number(name) to the text the To field held when the dialog
 * opened, using ';' as the separator, and writes the result back. Cancel closes the dialog and
 * leaves the field unchanged.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class DisplayContactListListener implements ActionListener {

    /**
     * Refilled on each action. The OK handler indexes it with table row numbers, so its order must
     * match the table rows.
     */
    List contactslist = null;
    JDialog Contactframe;
    Container con;

    JTable contable ;
    JTableHeader tabheader;


    //Buttons
    JButton m_cancelJButton;
    JButton m_okJButton;

    //Contact table scroll pane
    JScrollPane m_msgSendtextScroll;

    private final String CTM_0039="CTM_0039";
    String iconPath ="";
    ImageIcon icon = null;
    int[] selected=null;
    /**
     * A copy of the To field taken when the dialog opens. OK appends the chosen contacts to it and
     * writes the joined text back.
     */
    String address="";
    private HashMap  m_hmScreenLabels;
    private String m_strScreenFile="InmarsatSMS";
    /**
     * The two column headers, read from the label map each time the dialog is built.
     */
    private String  strName =null,strNumber =null;

    /**
     * Function called when the Process event is triggered
     * @param evt ActionEvent
     */

    public void actionPerformed(ActionEvent evt) {

          // Labels are reloaded on every click, so titles, headers and button texts always come
          // from the InmarsatSMS label file.
          m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
          contactslist = ContactManager.getObj().getAllContactList();
          // The picker opens only when the list is non-empty and the first contact's number is not
          // ContactManager.strNotAvailable, compared case-insensitively. Otherwise the else branch
          // shows the Contacts_notAvailable message.
          if((contactslist.size())!=0 && (!(((Contact)contactslist.get(0)).getNumber()).equalsIgnoreCase(ContactManager.strNotAvailable))) {
              address = InmarsatSMS.m_toAddressTxt.getText();
              iconPath = "com/weldazo/startup/resource/images/Alert.gif";
              icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath));
              Contactframe = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
              Contactframe.setModal(true);
              con = Contactframe.getContentPane();
              Contactframe.setTitle((String) m_hmScreenLabels.get("Contacts"));
              strName =   (String) m_hmScreenLabels.get("Name");
              strNumber =   (String) m_hmScreenLabels.get("Number");

              String[] columnNames = {strName,strNumber};
              // Row i of the table is built from contactslist index i. No row sorter is installed,
              // so selected row numbers can be passed straight back into contactslist.
              String[][] rowData = new String[contactslist.size()][2];

              for (int i = 0; i < contactslist.size(); i++) {
                  System.out.println("InmarsatSMS.InmarsatSMS()" + ((Contact) contactslist.get(i)).getName());
                  System.out.println("InmarsatSMS.InmarsatSMS()" + ((Contact) contactslist.get(i)).getNumber());
                  rowData[i][0] = ((Contact) contactslist.get(i)).getName();
                  rowData[i][1] = ((Contact) contactslist.get(i)).getNumber();
             }
                  Contactframe.setLayout(new FlowLayout());
                  DefaultTableModel dtm = new DefaultTableModel(rowData, columnNames);
                  // Overriding isCellEditable to return false for every cell makes the whole table
                  // read-only.
                  contable = new JTable(dtm) {
                        public boolean isCellEditable(int rowIndex, int columnIndex) {
                             return false;
                        }
                  };
                  tabheader = contable.getTableHeader();

                  m_cancelJButton = new JButton((String) m_hmScreenLabels.get("Cancel"));
                  m_okJButton = new JButton((String) m_hmScreenLabels.get("Ok"));

                  // Columns cannot be dragged, which keeps name in column 0 and number in column
                  // 1.
                  tabheader.setReorderingAllowed(false);
                  contable.setColumnSelectionAllowed(true);
                  m_msgSendtextScroll = new JScrollPane(contable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                  // The same 300x120 size is used for minimum, maximum and preferred. This keeps
                  // the FlowLayout from resizing the scroll pane inside the fixed 310x200 dialog.
                  m_msgSendtextScroll.setMaximumSize(new Dimension(300,120));
                  m_msgSendtextScroll.setMinimumSize(new Dimension(300,120));
                  m_msgSendtextScroll.setPreferredSize(new Dimension(300,120));
                  m_msgSendtextScroll.setBorder(BorderFactory.createLineBorder(Color.black));

                  Point point = LaunchPadUI.getLaunchPadUI().getMainFrame().getLocation();
                  Dimension frameSize = LaunchPadUI.getLaunchPadUI().getMainFrame().getSize();
                  // Centres the dialog on the main frame: frameX + (frameWidth - dialogWidth) / 2.
                  // For a frame at x=100 that is 800 wide and a dialog 310 wide, x = 345.
                  Contactframe.setSize(310,200);
                  int x = point.x + (frameSize.width - Contactframe.getSize().width) / 2;
                  int y = point.y + (frameSize.height - Contactframe.getSize().height) / 2;
                  Contactframe.setLocation(x,y);

                  con.add(m_msgSendtextScroll);
                  con.add(m_okJButton);
                  con.add(m_cancelJButton);

                  /**
                  *Ok button Listener
                  */
                  m_okJButton.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                              try{
                                // getSelectedRow returns -1 when nothing is selected. In that case
                                // the CTM_0039 message is shown and the dialog stays open.
                                int [] rowselected = contable.getSelectedRows();
                                if(contable.getSelectedRow()!=-1){
                                      if(rowselected.length!=0){
                                            // A ';' is added first only if the field already held
                                            // text. Example: "123" plus a selected contact Ann
                                            // with number 456 becomes "123;456(Ann);".
                                            if(!address.equals(""))
                                                  address = address + ";";
                                            for(int k=0;k<rowselected.length;k++){
                                                 String number = ((Contact)contactslist.get(rowselected[k])).getNumber() ;
                                                 String name = ((Contact)contactslist.get(rowselected[k])).getName() ;
                                                 address = address + number + "(" +name+ ")"+";";
                                            }
                                            // Every entry ends with ';', so the last character is
                                            // cut. "123;456(Ann);" is written back as
                                            // "123;456(Ann)".
                                            InmarsatSMS.m_toAddressTxt.setText(address.substring(0, address.length()-1));
                                            Contactframe.dispose();
                                      }
                                }
                                else
                                    MessageHandler.displayMessage(CTM_0039);
                            }
                            catch(Exception e){
                                  // Any exception in the OK handler is printed and answered with
                                  // the same CTM_0039 message, and the dialog stays open.
                                  System.out.println("EditListener.actionPerformed()"+e);
                                  MessageHandler.displayMessage(CTM_0039);
                            }
                        }
                  });
                  /**
                  * Cancel Button Listener
                  */
                  m_cancelJButton.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                              // Cancel only disposes the dialog. The To field keeps its text
                              // because it is written only on OK.
                              Contactframe.dispose();
                        }
                  });

              Contactframe.setBackground(Color.WHITE);
              Contactframe.setModal(true);
              Contactframe.setResizable(false);
              // Because the dialog is modal, this call blocks until OK or Cancel disposes it, so all
              // setup must come before it.
              Contactframe.setVisible(true);
          }
          else {
                // An empty list, or a first entry whose number is the not-available value, ends
                // here with an information dialog and no picker.
                JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_hmScreenLabels.get("Contacts_notAvailable"),(String)m_hmScreenLabels.get("Alert"),JOptionDialog.INFORMATION_MESSAGE,new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif")));
            }
        }
    }
