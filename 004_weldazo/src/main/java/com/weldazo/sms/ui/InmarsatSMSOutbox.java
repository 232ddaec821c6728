package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.event.SMSPopupListener;
import com.weldazo.sms.service.OutboxList;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This class is used to display the message details to the end user.
 */
public class InmarsatSMSOutbox extends JPanel
{

    //-----------------------------------------------------------------------------
    // Instance variables
    //-----------------------------------------------------------------------------
    private static JList list;

    /**
     * Shared by every instance because it is static. Rows are read back by index and cast to
     * Message, so only Message objects may be added.
     */
    private static DefaultListModel dlm = new DefaultListModel();

    private static JLabel m_ToJLabel;

    private static JLabel m_TimeJLabel;

    // Array list for mesage list holds the instance of Messages
    private List m_lstMsgList;

    // Contains the deleate button
    private JButton m_deleteBtn = null;

    // Panel used to hold the message information
    private JPanel m_msgStorePanel = null;

    // Labels
    private JLabel m_fromLabel = null;

    private JLabel m_toLabel = null;

    /**
     * These static fields are written by the static formatDetails, so they always point at the
     * components of the most recently built panel.
     */
    public static JTextArea m_msgBody = null;

    public JScrollPane m_msgScrollPane = null;

    public static JLabel m_fromMsgLabel = null;

    public static JLabel m_receivedMsgLabel = null;

    // Container for resource file label strings
    private HashMap m_hmScreenLabels;

    // Name of the resource file
    private String m_strScreenFile = "InmarsatSMSOutbox";

    private Font m_tahomaFont = ConstantClass.T3FONT_BOLD;

    private Font m_tahomaRegularFont = ConstantClass.T3FONT;

    boolean utConnectionStatus = false;

    //-----------------------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------------------

    /**
     * Constructor. Creates a panel and adds to it Labels, list component, and
     * message detail information.
     */
    public InmarsatSMSOutbox()
    {

        // loads the property file
        m_hmScreenLabels = ScreenLabelHandler
                .getScreenLabels(m_strScreenFile);
        // The list, the model binding and every component below exist only when the label map
        // loads. Later calls that use the static list need at least one panel to have been built
        // this way.
        if (m_hmScreenLabels != null)
        {

            this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            this.setBackground(Color.white);
            // Preferred and maximum sizes are equal so the parent BoxLayout never stretches this
            // panel past 290x200.
            this.setPreferredSize(new Dimension(290, 200));
            this.setMaximumSize(new Dimension(290, 200));
            // Get the instance of outbox
            m_lstMsgList = OutboxList.getInstance().getList();

            // JPanel displays the labels
            JPanel titlePanel = new JPanel();

            // Display labels
            titlePanel.setMaximumSize(new Dimension(294, 24));
            // The maximum height (24) is larger than the preferred height (20), so BoxLayout may
            // grow this header by up to 4 pixels.
            titlePanel.setPreferredSize(new Dimension(294, 20));
            titlePanel.setMinimumSize(new Dimension(294, 20));
            titlePanel.setBackground(Color.white);

            // GridLayout with 1 rows and 2 columns
            GridLayout gl = new GridLayout(1, 2);
            // space between columns
            gl.setHgap(0);
            // set the GridLayout as the layout manager
            titlePanel.setLayout(gl);

            // lABEL TO
            m_ToJLabel = new JLabel(" "
                    + ((String) m_hmScreenLabels.get("ToColumnLabel")));
            m_ToJLabel.setFont(ConstantClass.T3FONT);
            m_ToJLabel.setBackground(Color.white);
            // Label sent
            m_TimeJLabel = new JLabel(""
                    + ((String) m_hmScreenLabels.get("SentColumnLabel")));
            m_TimeJLabel.setFont(ConstantClass.T3FONT);

            // lABEL dummy
            JLabel dummyJLabel = new JLabel("");
            titlePanel.add(m_ToJLabel);
            titlePanel.add(m_TimeJLabel);
            titlePanel.setBackground(Color.white);

            // holds the list of component
            list = new JList();

            // Get the user define cell renderer
            list.setCellRenderer(new MyCellRenderer());

            // The vertical scrollbar is always shown so the visible width, and with it the column
            // split, stays the same whether or not the rows overflow.
            JScrollPane jspListScroller = new JScrollPane(list,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            jspListScroller.setMaximumSize(new Dimension(322, 85));
            jspListScroller.setPreferredSize(new Dimension(322, 85));
            jspListScroller.setMinimumSize(new Dimension(322, 85));

            m_msgBody = new JTextArea();
            m_msgBody.setMaximumSize(new Dimension(280, 110));
            m_msgBody.setEditable(false);
            // With line wrap on, the text area follows the viewport width, so long message bodies
            // wrap instead of scrolling sideways.
            m_msgBody.setLineWrap(true);
            // Set the font
            m_msgBody.setFont(ConstantClass.T3FONT);

            m_msgScrollPane = new JScrollPane(m_msgBody,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            m_msgScrollPane.setMaximumSize(new Dimension(300, 85));
            m_msgScrollPane.setPreferredSize(new Dimension(300, 75));
            m_msgScrollPane.setMinimumSize(new Dimension(300, 85));
            m_msgScrollPane.setBorder(BorderFactory.createEmptyBorder());

            // Displays to lable
            m_fromLabel = new JLabel("  "
                    + ((String) m_hmScreenLabels.get("ToLabel")));
            m_fromLabel.setBackground(Color.gray);
            m_fromLabel.setSize(100, 15);
            m_fromLabel.setFont(ConstantClass.T3FONT);

            // label value delatils
            m_fromMsgLabel = new JLabel("");
            m_fromMsgLabel.setFont(ConstantClass.T3FONT);

            // Label displays sent :
            m_toLabel = new JLabel("  "
                    + ((String) m_hmScreenLabels.get("SentLabel")));
            m_toLabel.setBackground(Color.white);
            m_toLabel.setSize(100, 15);
            m_toLabel.setFont(ConstantClass.T3FONT);

            // lable sent
            m_receivedMsgLabel = new JLabel("");
            m_receivedMsgLabel.setFont(ConstantClass.T3FONT);

            JPanel detailsPanel = new JPanel();
            detailsPanel.setMaximumSize(new Dimension(280, 43));
            detailsPanel.setPreferredSize(new Dimension(280, 43));
            detailsPanel.setMinimumSize(new Dimension(280, 43));
            detailsPanel.setBorder(new EtchedBorder());
            detailsPanel.setBackground(Color.white);
            // The grid fills row by row. The order of the four adds gives "To label, value" on the
            // first row and "Sent label, value" on the second.
            gl = new GridLayout(2, 2);

            // set the GridLayout as the layout manager
            detailsPanel.setLayout(gl);

            detailsPanel.add(m_fromLabel);
            detailsPanel.add(m_fromMsgLabel);
            detailsPanel.add(m_toLabel);
            detailsPanel.add(m_receivedMsgLabel);

            JPanel underLine = new JPanel();
            underLine.setMaximumSize(new Dimension(280, 1));
            underLine.setMinimumSize(new Dimension(280, 1));
            underLine.setPreferredSize(new Dimension(280, 1));
            underLine.setBackground(Color.black);

            JPanel buttonPanel = new JPanel();
            buttonPanel.setMaximumSize(new Dimension(280, 41));
            buttonPanel.setPreferredSize(new Dimension(280, 41));
            buttonPanel.setMinimumSize(new Dimension(280, 41));
            buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
            buttonPanel.setBackground(Color.white);
            m_deleteBtn = new JButton((String) m_hmScreenLabels
                    .get("DeleteButton"));
            m_deleteBtn.setSize(100, 20);
            m_deleteBtn.setMaximumSize(new Dimension(75, 20));
            m_deleteBtn.setPreferredSize(new Dimension(75, 20));

            // Add the panel to the display
            this.add(titlePanel);
            this.add(Box.createVerticalStrut(1));
            this.add(jspListScroller);
            this.add(Box.createVerticalStrut(1));
            this.add(m_msgScrollPane);

            // The connection state is read only once, here. The model and the selection listener
            // are installed only if it is true at construction.
            utConnectionStatus = LaunchPadModel.getLaunchPadModel()
                    .isConnectedToUT();
            if (utConnectionStatus)
            {
                dlm.clear();
                list.setModel(dlm);

                if (dlm.getSize() != 0)
                {
                    list.setSelectedIndex(0);
                }

                // Make list listen to the selection of rows
                list.addListSelectionListener(new MyListSelectionListener());

                // Set the details of particular message
                setDataInDetailZone();
            }
            if (!utConnectionStatus)
            {
                this.disableButtons(false);
            }
        }
    }

    //-----------------------------------------------------------------------------
    // Public Methods
    //-----------------------------------------------------------------------------

    /**
     * This method reloads the outbox , this reloading is necessary when user is
     * switching from create message to this screen.
     */
    public void refreshList()
    {
        // Get the instanec
        m_lstMsgList = OutboxList.getInstance().getList();

        // Clearing the model also drops the list selection. The list is then rebuilt in the same
        // order as the outbox.
        dlm.clear();
        for (int i = 0; i < m_lstMsgList.size(); i++)
        {
            dlm.addElement(m_lstMsgList.get(i));

        }

        // This binds the model even for a panel built while disconnected, where the constructor
        // never set it.
        list.setModel(dlm);
        setDataInDetailZone();
    }

    /**
     * Returns the selected message address to the caller
     * 
     * @return String value of the selected address in the list
     */
    public String getSelectedAddress()
    {
        // Returns "" when no row is selected. Otherwise it returns "address(name)", or only the
        // address when the two are equal ignoring case. For example, address "+4412" with name
        // "Home" gives "+4412(Home)".
        int index = list.getSelectedIndex();
        StringBuffer sb = new StringBuffer();
        String adress = "";
        if (index != -1)
        {
            // The selected index is valid for dlm only while dlm is the list's model.
            Message msg = (Message) dlm.getElementAt(index);

            // getAddress must not return null here.
            if ((msg.getAddress()).equalsIgnoreCase(msg.getName()))
            {
                sb.append(msg.getAddress());
            }
            else
            {
                sb.append(msg.getAddress()).append("(").append(msg.getName())
                        .append(")");
            }
            adress = sb.toString();

        }
        return adress;
    }

    // Called when the connection status changes
    public void disableButtons(boolean conn)
    {
    }

    //-----------------------------------------------------------------------------
    // Private methods
    //-----------------------------------------------------------------------------

    /**
     * This method is used to fill the Message details to the Main detail pane
     */
    private void setDataInDetailZone()
    {
        // Get the selected index
        int index = list.getSelectedIndex();

        // With no selection, the detail fields keep whatever they last showed.
        if (index != -1)
        {

            // Get the respective row selected
            Message msg = (Message) dlm.getElementAt(index);

            if (msg != null)
                formatDetails(msg);
        }

    }

    /**
     * Helper method for formatting the header
     */
    private static void formatDetails(Message msg)
    {
        String strName = "";
        // An empty name falls back to the address. getName must not return null. An exact equals
        // check is used here, unlike the case-insensitive one in getSelectedAddress.
        if (msg.getName().equals(""))
        {
            strName = msg.getAddress();
        }
        else
        {
            strName = msg.getName();
        }

        m_fromMsgLabel.setText(strName);
        m_receivedMsgLabel.setText(msg.getTime());
        m_msgBody.setText(msg.getText());

    }

    //-----------------------------------------------------------------------------
    // Getter AND Setter
    //-----------------------------------------------------------------------------
    public static JList getJList()
    {
        // Returns the one list shared by all instances. It is null until a panel has loaded its
        // labels.
        return list;
    }

    //-----------------------------------------------------------------------------
    // Inner Classes
    //-----------------------------------------------------------------------------
    /**
     * This is the inner class which displays the message list
     */
    static class MyCellRenderer extends JPanel implements ListCellRenderer
    {
        /**
         * One panel is reused to paint every row. Each call must therefore set the text, font and
         * both colours of both labels, or values from the previously painted row carry over.
         */
        JLabel left;

        JLabel right;

        Font m_TahomaFont;

        MyCellRenderer()
        {

            setLayout(new GridLayout(1, 2));

            // Create the left and right label
            left = new JLabel();
            right = new JLabel();

            // Make the label opaque
            left.setOpaque(true);
            right.setOpaque(true);

            // Add the labels to the parent
            add(left);
            add(right);
        }

        /**
         * Implementation of the ListCellRenderer method
         */
        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus)
        {
            Message msg = (Message) value;

            String strName = msg.getName();
            if (strName.equals(""))
                strName = msg.getAddress();

            String strTime = msg.getTime();

            left.setText("  " + strName);
            right.setText(strTime);

            // Unsent messages are shown in bold
            m_TahomaFont = ConstantClass.T3FONT;
            if (msg.isUnsent())
            {
                m_TahomaFont = ConstantClass.T3FONT_BOLD;
            }
            else
            {
                m_TahomaFont = ConstantClass.T3FONT;
            }
            left.setFont(m_TahomaFont);
            right.setFont(m_TahomaFont);

            // Use the list's selection colours for the selected row
            if (isSelected)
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

            // return the cell
            return this;
        }
    }

    /**
     * This inner class reacts to the selection of list component
     */
    class MyListSelectionListener implements ListSelectionListener
    {
        private String finalPhoneNo;

        JPopupMenu popup = null;

        JMenuItem menuItem;

        private SMSPopupListener popupListener;

        // This method is called when the value of list component changes
        public void valueChanged(ListSelectionEvent e)
        {
            // Any popup listener from the previous row is removed first. At most one is attached
            // at a time, and rows whose address is not a phone number get no menu.
            popup = null;
            JList list = (JList) e.getSource();
            if (popupListener != null)
                list.removeMouseListener(popupListener);
            ListModel lModel = list.getModel();
            String phnunm = "";
            String finalPhoneNo = "";

            // Get the selected index
            int index = list.getSelectedIndex();

            if (index != -1)
            {

                // Get the respective row selected
                Message msg = (Message) dlm.getElementAt(index);
                formatDetails(msg);
                if (lModel != null && lModel.getSize() >= 0)
                {
                    // The number is the third comma-separated field (the address) of the row's
                    // toString, with its first and last characters dropped. For example,
                    // "a,b,x123y" yields "123".
                    String temp = lModel.getElementAt(list.getSelectedIndex())
                            .toString();
                    phnunm = temp.split(",")[2];
                    finalPhoneNo = phnunm.substring(1, phnunm.length() - 1);
                }
                // Offer "add contact" only when the address is a phone number
                Pattern patRqs = Pattern.compile("^[+]?\\d+$");
                // Accepts an optional leading '+' followed by digits only. "+4412345" matches, but
                // "44 12" and "" do not.
                Matcher matPhoneNo = patRqs.matcher(finalPhoneNo);
                if (matPhoneNo.matches())
                {
                    // The field keeps the last matching number. The local variable of the same
                    // name holds the current row's value.
                    this.finalPhoneNo = finalPhoneNo;
                    System.out.println("finalPhoneNo" + this.finalPhoneNo);
                    popup = new JPopupMenu();
                    System.out.println("Pattern Match" + finalPhoneNo);
                    menuItem = new JMenuItem(
                            (String) m_hmScreenLabels.get("menu1"));
                    menuItem.setActionCommand("Add contact");
                    menuItem.addActionListener(new AddListener("Outbox", msg));
                    popup.add(menuItem);
                    popupListener = new SMSPopupListener(popup);
                    list.addMouseListener(popupListener);
                }

            }
            else
            {

                // When the selection is cleared, the detail zone is emptied too.
                m_fromMsgLabel.setText("");

                m_receivedMsgLabel.setText("");

                m_msgBody.setText("");
            }

        }
    }

    /**
     * Both headers reload the model from the outbox, inserting each message at index 0. This
     * reverses the order: [A, B, C] becomes [C, B, A].
     */
    class MyMouseListener extends MouseAdapter
    {
        public void mouseClicked(MouseEvent evt)
        {

            if (evt.getSource() == m_ToJLabel)
            {
                dlm.clear();
                m_lstMsgList = OutboxList.getInstance().getList();
                for (int i = 0; i < m_lstMsgList.size(); i++)
                {
                    dlm.add(0, m_lstMsgList.get(i));
                }
            }
            if (evt.getSource() == m_TimeJLabel)
            {
                dlm.clear();
                m_lstMsgList = OutboxList.getInstance().getList();
                for (int i = 0; i < m_lstMsgList.size(); i++)
                {
                    dlm.add(0, m_lstMsgList.get(i));
                }
            }
        }
    }

    /**
     * Uses a null layout and a 1x12 size. paint draws a black vertical line at x = 0 from y = 6 to
     * y = 18.
     */
    public class MyPanel extends JComponent
    {
        public MyPanel()
        {
            this.setLayout(null);
            this.setSize(1, 12);
        }

        public void paint(Graphics g)
        {
            super.paint(g);
            g.setColor(Color.black);
            g.drawLine(0, 6, 0, 18);

        }
    }

}// end InmarsatSMSOutbox
