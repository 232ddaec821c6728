/*
 * Shows an SMS inbox panel: a two-column header, a scrollable list of Message rows, and a
 * read-only text area holding the body of the selected message. Rows come from InboxList, and
 * refreshList sorts them with MessageListHelper's comparator and copies them into the static model
 * dlm. The JList and dlm are static, so the static accessors and every instance share them.
 * Selecting or clicking a row goes through formatDetails, which fills the sender and time labels
 * and the body text. A click also marks the row read, reports the new unread count to SMSManager,
 * and may attach a right-click "add contact" popup for a numeric sender.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.event.SMSPopupListener;
import com.weldazo.sms.service.InboxList;
import com.weldazo.sms.service.MessageListHelper;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.startup.model.LaunchPadModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class InmarsatSMSInbox extends JPanel
{

    /**
     * Static and replaced by each constructor run, so getJList, getSelectedAddress and the
     * listeners use the most recently built list; a static caller needs at least one constructed
     * panel first.
     */
    public static JList list;
     /**
      * Shared model behind the list; the listeners read rows back from it by index, so the list's
      * model must be dlm for those indices to match.
      */
     public static DefaultListModel dlm = new DefaultListModel();
    private static JLabel m_FromJLabel;
    private static JLabel m_TimeJLabel;
   private static JLabel m_label;

    private static JButton m_replyBtn = null;
    private static JButton m_forwardBtn = null;

    private JButton m_deleteBtn        = null;


    /**
     * Holds whatever InboxList returned last; refreshList and the header-click listener both
     * reload it before use.
     */
    private List m_lstMsgList;

    private JPanel m_msgStorePanel = null;

    private JLabel m_fromLabel = null;

    private JLabel m_toLabel = null;

    private static JTextArea m_msgBody = null;

    public JScrollPane m_msgScrollPane = null;

    public JLabel m_fromMsgLabel = null;

    public JLabel m_receivedMsgLabel = null;

    /**
     * Label texts for this screen, looked up by the keys FromColumnLabel, ReceivedColumnLabel,
     * FromLabel, ReceivedLabel and menu1.
     */
    private HashMap m_hmScreenLabels;

    private String m_strScreenFile = "InmarsatSMSInbox";

    private MyListSelectionListener l = null;

    private Font m_tahomaFont = ConstantClass.T3FONT_BOLD;
    private Font m_tahomaRegularFont = ConstantClass.T3FONT;

   boolean utConnectionStatus=false;

    public InmarsatSMSInbox()
    {
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(this.m_strScreenFile);
        // When no labels are found the constructor adds no components, so the panel stays empty
        // and list is not rebuilt.
        if(m_hmScreenLabels != null)
        {
            setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
            setBackground(Color.white);
            setPreferredSize(new Dimension(280,200));
            setMaximumSize(new Dimension(280,200));
            m_lstMsgList = InboxList.getInstance().getList();

            JPanel listPanel = new JPanel();
            listPanel.setMaximumSize(new Dimension(294,24));
            listPanel.setPreferredSize(new Dimension(294,20));
            listPanel.setMinimumSize(new Dimension(294,20));
            listPanel.setBackground(Color.white);
            GridLayout headingLayout = new GridLayout(1,2);
            headingLayout.setHgap(0);
            listPanel.setLayout(headingLayout);
            
            // A missing key still yields text, because string concatenation turns a null value
            // into "null".
            m_FromJLabel = new JLabel("   "+(String)m_hmScreenLabels.get("FromColumnLabel"));
            m_FromJLabel.setBackground(Color.white);
            m_FromJLabel.setFont(ConstantClass.T3FONT);

            m_TimeJLabel = new JLabel(" " +(String)m_hmScreenLabels.get("ReceivedColumnLabel")  +"");
            m_TimeJLabel.setBackground(Color.white);
            m_TimeJLabel.setFont(ConstantClass.T3FONT);
            m_label= new JLabel("");

            listPanel.add(m_FromJLabel);
            listPanel.add(m_TimeJLabel);


           
            m_msgBody = new JTextArea();
            m_msgBody.setEditable(false);
            m_msgBody.setLineWrap(true);
            m_msgBody.setFont(ConstantClass.T3FONT);
            m_msgScrollPane = new JScrollPane(m_msgBody,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            m_msgScrollPane.setMaximumSize(new Dimension(300,85));
            m_msgScrollPane.setPreferredSize(new Dimension(300,75));
            m_msgScrollPane.setMinimumSize(new Dimension(300,85));
            m_msgScrollPane.setBorder(BorderFactory.createEmptyBorder());

            JPanel almostLast2Panel = new JPanel();
            almostLast2Panel.setMaximumSize(new Dimension(280,43));
            almostLast2Panel.setPreferredSize(new Dimension(280,43));
            almostLast2Panel.setMinimumSize(new Dimension(280,43));
            almostLast2Panel.setBorder(new CustomLineBorder());
            almostLast2Panel.setBackground(Color.white);
            GridLayout gridLayoutNew = new GridLayout(2,2);

              m_fromLabel = new JLabel(  "  "+(String)m_hmScreenLabels.get("FromLabel"));
            m_fromLabel.setBackground(Color.white);
            m_fromLabel.setFont(ConstantClass.T3FONT);
            m_fromMsgLabel = new JLabel("");
            m_fromMsgLabel.setFont(ConstantClass.T3FONT);

              m_toLabel = new JLabel( ""+(String)m_hmScreenLabels.get("ReceivedLabel"));
            m_toLabel.setBackground(Color.white);
            m_toLabel.setFont(ConstantClass.T3FONT);
            m_receivedMsgLabel = new JLabel("");
            m_receivedMsgLabel.setFont(ConstantClass.T3FONT);

            // From here on the static field points at this instance's list, so listeners built by
            // older panels read this list's state through the shared fields.
            list=null;
            list = new JList();
            list.setCellRenderer(new MyCellRenderer());
            JScrollPane listScrollPane=new JScrollPane(list,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            listScrollPane.setMaximumSize(new Dimension(320,85));
            listScrollPane.setPreferredSize(new Dimension(320,85));
            listScrollPane.setMinimumSize(new Dimension(320,85));
            if(l != null)
            {
                list.removeListSelectionListener(l);
                l = null;
            }

            l = new MyListSelectionListener();
            // Only when connected does the list get the shared model and the selection listener;
            // otherwise it keeps its own empty default model.
            utConnectionStatus =LaunchPadModel.getLaunchPadModel().isConnectedToUT();
            if(utConnectionStatus)
            {
            // Clearing dlm leaves it empty here, so the size check skips the initial selection and
            // the list stays empty until refreshList fills it.
            dlm.clear();
            list.setModel(dlm);
            list.addListSelectionListener(l);
            if(dlm.getSize() != 0)
            {
                list.setSelectedIndex(0);
            }
            setDataInDetailZone();
            }
            // Attached whether or not connected, so clicks are handled even on a list that is not
            // backed by dlm.
            list.addMouseListener(new InboxListMouseListener());
            add(listPanel);
            add(listScrollPane);
            add(Box.createVerticalStrut(1));
            add(m_msgScrollPane);
            if(!utConnectionStatus)
            {
                disableButtons(false);
            }
        }
    }

    /**
     * Reloads the inbox, sorts it with the helper's comparator, rebuilds dlm in that order and
     * refreshes the detail area from whatever row is then selected.
     */
    public void refreshList()
    {
        m_lstMsgList = InboxList.getInstance().getList();
        Collections.sort(m_lstMsgList,new MessageListHelper().getComparator());
         dlm.clear();
        for(int i=0;i<m_lstMsgList.size();i++)
             {
               dlm.addElement(m_lstMsgList.get(i));

             }
        list.setModel(dlm);
        setDataInDetailZone();
    }

    /**
     * Builds the text for the selected row, or returns an empty string when nothing is selected.
     * An address of "+4412" with name "Desk" gives "+4412(Desk)"; when the name equals the address
     * ignoring case, only "+4412" is returned. getAddress must not return null.
     */
    public static String getSelectedAddress() {
        int index = list.getSelectedIndex();         //get selected index
        StringBuffer strBuff=new StringBuffer();
        String strAddress="";
        if (index != -1) {
            Message msg = (Message)dlm.getElementAt(index);
            if(msg.getAddress().equalsIgnoreCase(msg.getName()))
             strBuff.append(msg.getAddress());
            else
             strBuff.append(msg.getAddress()).append("(").append(msg.getName()).append(")")   ;


              strAddress=strBuff.toString();
        }

        return strAddress;
    }

    public void disableButtons(boolean state)
    {   
    }

    /**
     * With no selection this does nothing, so the detail area keeps its previous text.
     */
    private void setDataInDetailZone()
    {
            int index = list.getSelectedIndex();         //get selected index

            if (index != -1)
            {
                Message msg = (Message)dlm.getElementAt(index);
                if(msg!=null)
                {
                formatDetails(msg);
                }
            }
    }

    /**
    This method is used to get the inbox list
     * @return the inbox list*/
    public static JList getJList()
    {
        return list;
    }



      public static JTextArea getMsgBody()
    {
         return m_msgBody;
    }

    /**
       This method is used to get the inbox data model
         * @return the inbox data model*/

    public DefaultListModel getDataModel()
    {
        return dlm;
    }


     /**
      * An empty name falls back to the address; getName must not return null because equals is
      * called on it.
      */
     private void formatDetails(Message msg)
     {  

        String strAddress="";
        if(msg.getName().equals(""))
             strAddress=msg.getAddress();
        else
             strAddress= msg.getName();
         m_fromMsgLabel.setText(strAddress);
         m_receivedMsgLabel.setText(msg.getTime());
         m_msgBody.setText(msg.getText());
         // Makes the text area refresh its look-and-feel delegate after its text changes.
         m_msgBody.updateUI();
    }

//*****************************************************************************************
/*  @ Logical Group To style the list cells
*/

static class MyCellRenderer extends JPanel implements ListCellRenderer {
        /**
         * One panel serves every row: the list calls getListCellRendererComponent per row and
         * paints the returned component, so each call must reset text, font and colours.
         */
        JLabel left;
        JLabel right;
        Font m_TahomaFont;
        MyCellRenderer()
        {

            setLayout(new GridLayout(1,2));
            left = new JLabel();
            right = new JLabel();
            left.setOpaque(true);
            right.setOpaque(true);
            add(left);
            add( right);
            m_TahomaFont = ConstantClass.T3FONT;

        }
        /**
         * Fills the left label with the name, or the address when the name is empty, and the right
         * label with the time; unread messages are drawn in the bold font.
         */
        public Component getListCellRendererComponent(JList list, Object value, int index,boolean isSelected, boolean cellHasFocus)
        {               //the value is a Message
            Message msg = (Message)value;
            String strName = msg.getName();
            String strAddress ="";
            if(strName.equals(""))
                strAddress = msg.getAddress();
            else
                strAddress = msg.getName();
            String strTime = msg.getTime();
            left.setText("  "+strAddress);
            right.setText(strTime);
            if(msg.isUnread())
            {
                m_TahomaFont = ConstantClass.T3FONT_BOLD;
            }
            else
            {
                m_TahomaFont = ConstantClass.T3FONT;
            }
            left.setFont(m_TahomaFont);
            right.setFont(m_TahomaFont);
            // Both labels are opaque, so their backgrounds, not the panel's, show the selection
            // colours taken from the list.
            if(isSelected)
            {
                right.setBackground(list.getSelectionBackground());
                right.setForeground(list.getSelectionForeground());
                left.setBackground(list.getSelectionBackground());
                left.setForeground(list.getSelectionForeground());
            }
            else
            {
                right.setBackground(list.getBackground());
                right.setForeground(list.getForeground());
                left.setBackground(list.getBackground());
                left.setForeground(list.getForeground());
            }
            setEnabled(list.isEnabled());
            return this;
        }
    }

//****************************************************************************************
/*
  This listener is used for the list.
  Description this class is used for the selection of the message and the messages are sent to the details panel of the list
*/

    class MyListSelectionListener implements ListSelectionListener
    {
        /**
         * Reads the row from dlm by index, so it only matches what is shown while the list's model
         * is dlm; when the selection is cleared, the sender, time and body are blanked.
         */
        public void valueChanged(ListSelectionEvent e)
        {

             JList list = (JList)e.getSource();
             if (list.getSelectedIndices().length > 1) {//if more than one item is selected
             }


           int index= list.getSelectedIndex();
            if(index!=-1)
            {
            Message msg=(Message)dlm.getElementAt(index);

             formatDetails(msg);
            System.out.println("MyListSelectionListener.valueChanged()---------"+msg );
            }
            else{
                 m_fromMsgLabel.setText("");
                 m_receivedMsgLabel.setText("");
                 m_msgBody.setText("");
            }

        }

    }
    /**
     * Rebuilds dlm from InboxList by inserting each item at index 0, which reverses the order: a
     * list of a, b, c shows c, b, a.
     */
    class MyMouseListener extends MouseAdapter
    {
        public void mouseClicked(MouseEvent e)
        {
            if(e.getSource()==m_FromJLabel)
            {
                dlm.clear();
                m_lstMsgList = InboxList.getInstance().getList();
                for(int i=0;i<m_lstMsgList.size();i++)
                {
                  dlm.add(0,m_lstMsgList.get(i));
                }
            }
           if(e.getSource()==m_TimeJLabel)
            {
                dlm.clear();
                m_lstMsgList = InboxList.getInstance().getList();
                for(int i=0;i<m_lstMsgList.size();i++)
                {
                    dlm.add(0,m_lstMsgList.get(i));
                }
            }
        }
    }
    /**
     * A 1-by-12 component that paints a black vertical line along its left edge.
     */
    public class MyPanel extends JComponent {


    public MyPanel()
    {
        setLayout(null);
        setSize(1,12);
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        g.setColor(Color.black);
        g.drawLine(0,6,0,18);
    }
}

    /**
     * On each click, removes the popup listener attached by the previous click, then updates read
     * state and details for the selected row and attaches a new popup listener when the sender is
     * numeric.
     */
    class InboxListMouseListener extends MouseAdapter {
         JPopupMenu popup = null;

        JMenuItem menuItem;
        private SMSPopupListener popupListener;
        private String finalPhoneNo;
        //Right click popup menus
        public void mouseClicked(MouseEvent event) {

                JList list = (JList) event.getSource();
                int index = list.getSelectedIndex();
                // Runs before the selection check, so a click with nothing selected leaves no
                // popup attached.
                if (popupListener != null) {
                    list.removeMouseListener(popupListener);
                }

                ListModel model = list.getModel();
                String strAddress="";
                 String strPhoneNo = "";
                if (index != -1) {
                    Message msg = (Message)dlm.getElementAt(index);
                    // Marking a row read writes it back with dlm.set, which fires a change event
                    // so the renderer repaints that row in the regular font.
                    if(msg.isUnread())
                    {
                        msg.changeToRead();
                        dlm.set(index, msg);
                         // Counts unread rows across the whole model. For example, three rows with
                         // two unread: clicking one unread row gives a count of 1, which is passed
                         // to updateMMI.
                         int count=0;
                        for(int i=0;i<dlm.getSize();i++)
                        {
                          if(((Message)dlm.getElementAt(i)).isUnread())
                            ++count;
                        }
                        SMSManager.getObj().updateMMI(count);
                    }
                   
                    

                   formatDetails(msg);
                if(model!=null && model.getSize()>=0){
                    // Takes the third comma-separated field (the sender's address) of the row's
                    // toString() and drops its first and last character (the quotes).
                    strPhoneNo = model.getElementAt(index).toString().split(",")[2];
                    strPhoneNo = strPhoneNo.substring(1, strPhoneNo.length() - 1);
                }


                // Accepts only digits with an optional leading plus: "+123" and "123" match, but
                // "12-34" or a plain name do not, and then no popup listener is attached.
                Pattern p = Pattern.compile("^[+]?\\d+$");
                Matcher m = p.matcher(strPhoneNo);
                boolean b = m.matches();
                     if(b==true)
                     {
                         finalPhoneNo=strPhoneNo;
                              System.out.println("finalPhoneNo"+finalPhoneNo);
                             popup = new JPopupMenu();

                                menuItem = new JMenuItem( (String)m_hmScreenLabels.get("menu1"));
                                menuItem.setActionCommand("Add contact");
                                // The add-contact action receives the "Inbox" source tag and the
                                // clicked message.
                                menuItem.addActionListener(new AddListener("Inbox",msg));
                                popup.add(menuItem);
                                //attach the popup listener to the list
                                popupListener = new SMSPopupListener(popup);
                                list.addMouseListener(popupListener);
                     }

                }else{
                    m_fromMsgLabel.setText("");
                    m_receivedMsgLabel.setText("");
                    m_msgBody.setText("");
                }

        }
    }
}
