/*
 * Opens a modal contact picker from the SMS compose screen and appends the chosen numbers to its
 * To field. actionPerformed loads contacts from ContactManager and warns and stops when the first
 * entry's number is "Not Available". Otherwise it builds a Name/Number table in a dialog centred
 * on the main frame. OK joins the selected rows' numbers onto the address read when the dialog
 * opened, separated by ";", writes the result to InmarsatSMS.m_toAddressTxt and closes the dialog;
 * Cancel only closes it.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class DisplayContactListListener implements ActionListener{
    /**
     * Contacts shown in the table; their order defines what each table row index refers to.
     */
    List contactslist=null;
    JDialog Contactframe;
    Container con;
    JTable contable;
    JTableHeader tabheader;
    JButton m_cancelJButton ;
    JButton m_okJButton;
    JScrollPane m_msgSendtextScroll ;
    private final String CTM_0010 = "CTM_0010";
    String iconPath = "" ;
    ImageIcon icon = null;
    int[] selected;
    /**
     * To-field text read each time the dialog opens; the OK handler extends it.
     */
    String address = "";
    public void actionPerformed(ActionEvent e) {
        contactslist =ContactManager.getObj().getAllContactList();
        if( contactslist.size() == 0){
            // An empty list makes ContactManager read contacts from UT before the first entry is
            // checked.
            ContactManager.getObj().readContactListFromUT();
        }
        if(((Contact)contactslist.get(0)).getNumber().equalsIgnoreCase("Not Available")){
            JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "Contacts not available.", "Warning", JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif")));
            return;
        }
        address = InmarsatSMS.m_toAddressTxt.getText();
        iconPath = "com/weldazo/startup/resource/images/Alert.gif";
        icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath)) ;
        Contactframe = new JDialog();
        con = Contactframe.getContentPane();
        Contactframe.setTitle("Contacts");
        
        String[] colheads = {"Name","Number"};
        
        // Row i holds contact i's name and number, so table row indices map straight into
        // contactslist.
        String[][] data = new String[contactslist.size()][2];
        for(int i=0;i<contactslist.size();i++)
        { 
            System.out.println("InmarsatSMS.InmarsatSMS()"+((Contact)contactslist.get(i)).getName());
            System.out.println("InmarsatSMS.InmarsatSMS()"+((Contact)contactslist.get(i)).getNumber());
            data[i][0] = ((Contact)contactslist.get(i)).getName();
            data[i][1] = ((Contact)contactslist.get(i)).getNumber();
        }
        
        Contactframe.setLayout( new FlowLayout() );
        contable = new JTable(data, colheads);
        tabheader = contable.getTableHeader();
        m_cancelJButton = new JButton("Cancel");
        m_okJButton = new JButton("OK") ;
        // Column reordering is turned off so Name and Number stay in columns 0 and 1.
        tabheader.setReorderingAllowed(false);
        m_msgSendtextScroll = new JScrollPane(contable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        m_msgSendtextScroll.setMaximumSize(new Dimension(300, 120));
        m_msgSendtextScroll.setMinimumSize(new Dimension(300, 120));
        m_msgSendtextScroll.setPreferredSize(new Dimension(300, 120));
        m_msgSendtextScroll.setBorder(BorderFactory.createLineBorder(Color.black));
        Point p1 = LaunchPadUI.getLaunchPadUI().getMainFrame().getLocation();
        Dimension d1 = LaunchPadUI.getLaunchPadUI().getMainFrame().getSize();
         
        Contactframe.setSize(310,200);
        // Centres the dialog on the main frame: an 800x600 frame at (100, 50) and the 310x200
        // dialog give x = 100 + (800 - 310) / 2 = 345 and y = 50 + (600 - 200) / 2 = 250.
        Contactframe.setLocation(p1.x + (d1.width - Contactframe.getSize().width) / 2, p1.y + (d1.height - Contactframe.getSize().height) / 2);
        con.add(m_msgSendtextScroll);
        con.add(m_okJButton);
        con.add(m_cancelJButton);
        
        m_okJButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                try{
                    
                    
                    int[] selectedIndices = contable.getSelectedRows();
                    int selectedIndex = contable.getSelectedRow();
                    // With no row selected the CTM_0010 alert is shown and the dialog stays open.
                    if(selectedIndex == -1){
                        JOptionDialog.showMessageDialog(null,
				                                      getMessage(CTM_0010),
								                      "Alert",
								                      JOptionDialog.ERROR_MESSAGE,icon );
                        return;
                    }

                    if(selectedIndices.length == 0)
                    {
                        return;
                    }
                    // A ";" goes after existing text only, so an empty To field gets no leading
                    // separator.
                    if(!address.equals("")){
                        address+=";";
                    }
                    for(int  i = 0 ; i< selectedIndices.length;i++){
                         address+=((Contact)contactslist.get(selectedIndices[i])).getNumber()+";";
                         
                    }
                    // Each number was added with a trailing ";", and the last one is dropped here:
                    // existing "123" with numbers 456 and 789 becomes "123;456;789;" and is
                    // written as "123;456;789".
                    InmarsatSMS.m_toAddressTxt.setText(address.substring(0,address.length()-1));
                    Contactframe.dispose();
                    return;
                }
                catch(Exception execp){
                    System.out.println("EditListener.actionPerformed()"+execp);
                    JOptionDialog.showMessageDialog(null,getMessage(CTM_0010),"Alert",
				                                      JOptionDialog.ERROR_MESSAGE,icon );
                    return;
                }
            }
        });
        m_cancelJButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Contactframe.dispose();
                return;
            }
        });
        
        Contactframe.setBackground(Color.WHITE);
        // Because the dialog is modal, setVisible below blocks until OK or Cancel disposes it.
        Contactframe.setModal(true);
        Contactframe.setSize(310,200);
        Contactframe.setResizable(false);
        Contactframe.setVisible(true);
        
           
    }
    /**
     * Looks up the text for a message code; on failure it logs the error and returns a fixed
     * English prompt to pick a contact.
     */
    private String getMessage(String strMsgCode) {
        String strMsg="";
        try {
            strMsg = MessageController.getMessage(strMsgCode);
        } catch (Exception ec) {
            try{
                LogController logController =LogController.getLogController();
                logController.addLogMsg("event","error",ec.getMessage());
            }catch(IOException ioe)
            {
                MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
            }
            strMsg = "Please select a Contact from the Table to send SMS !";
        }
        return strMsg;
    }
    
}
