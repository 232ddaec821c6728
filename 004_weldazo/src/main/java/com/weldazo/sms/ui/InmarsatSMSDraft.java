/*
 * Shows the SMS draft folder as a Swing panel with a two-column header, a scrollable list of
 * Message drafts and an editable body area for the selected draft. Drafts come from the DraftList
 * singleton and refreshList copies them into a static DefaultListModel. Selecting a row runs
 * MyListSelectionListener, which fills the detail fields through formatDetails. The listener also
 * stores the draft in draftMessage for deleteDraftBoxList and, when the address is all digits,
 * attaches an add-contact popup. Because the list, model, body area and detail labels are static,
 * all instances share them, and getJList returns the JList of the most recently constructed panel.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.event.SMSPopupListener;
import com.weldazo.sms.service.DraftList;
import com.weldazo.sms.service.MessageServiceHandler;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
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
 * This class represents SMS draft folder.
 *
 */
public class InmarsatSMSDraft extends JPanel {

    private JLabel m_fromLabel = null;
    private JLabel m_toLabel = null;
    /**
     * Public and static, so other classes and every instance reach the same body area; each
     * construction replaces it with a new JTextArea.
     */
    public static JTextArea m_msgBody = null;
    private JScrollPane m_msgScrollPane = null;
    private static JLabel m_fromMsgLabel = null; //From message box
    private static JLabel m_receivedMsgLabel = null; //Received message box
    private List m_lstMsgList;
    private static JLabel m_ToJLabel;
    private static JLabel m_TimeJLabel;
    /**
     * Shared model behind the draft JList; the renderer and listener cast its rows to Message, so
     * nothing else may be added to it.
     */
    private static DefaultListModel dlm = new DefaultListModel();
    private static JList list;
    /**
     * Screen text keyed by names such as ToColumnLabel, SentColumnLabel, ToLabel, SentLabel and
     * menu1; if it is null the constructor builds nothing.
     */
    private HashMap m_hmScreenLabels;
    private String m_strScreenFile = "InmarsatSMSDraft";
    private Font m_tahomaFont = ConstantClass.T3FONT;
    private boolean utConnectionStatus = false;
    /**
     * Draft picked most recently in the list; only MyListSelectionListener sets it and
     * deleteDraftBoxList reads it, so it is null until a row has been selected.
     */
    private static Message draftMessage;
    /**
     * Index seen by the last selection event on a non-empty list, -1 when that event found no
     * selection.
     */
    private static int dIndex;

    /**
     * Constructor for this class.
     *
     */
    public InmarsatSMSDraft() {
        // Without a label map the panel stays empty and the static list, model and labels keep
        // whatever an earlier instance set, or null.
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
        if (m_hmScreenLabels != null) {
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            setBackground(Color.white);
            setPreferredSize(new Dimension(280, 200));
            this.setMaximumSize(new Dimension(280, 200));
            //Message List
            m_lstMsgList = DraftList.getInstance().getList();
            JPanel panelHead = new JPanel();
            panelHead.setMaximumSize(new Dimension(280, 24));
            panelHead.setPreferredSize(new Dimension(280, 20));
            panelHead.setMinimumSize(new Dimension(280, 20));
            // Two equal columns, matching the two columns the cell renderer draws for each row.
            GridLayout grid = new GridLayout(1, 2);
            grid.setHgap(0);
            panelHead.setLayout(grid);
            m_ToJLabel = new JLabel(" "+(String) m_hmScreenLabels.get("ToColumnLabel"));
            m_ToJLabel.setSize(10, 10);
            m_ToJLabel.setBackground(Color.white);
            m_ToJLabel.setFont(ConstantClass.T3FONT);
            m_TimeJLabel = new JLabel(""+(String) m_hmScreenLabels.get("SentColumnLabel"));
            m_TimeJLabel.setFont(ConstantClass.T3FONT);
            m_TimeJLabel.setBackground(Color.white);
            JLabel m_SentToJLabelImg = new JLabel("");
            panelHead.add(m_ToJLabel);
            panelHead.add(m_TimeJLabel);
            panelHead.setBackground(Color.white);
            // Replaces the static list, so getJList and the static methods work on the newest
            // instance's list.
            list = new JList();
            list.setCellRenderer(new MyCellRenderer());
            // The vertical scrollbar is always shown so the list width stays the same whether or
            // not the drafts overflow.
            JScrollPane listScrollPane = new JScrollPane(list,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            listScrollPane.setMaximumSize(new Dimension(320, 85));
            listScrollPane.setPreferredSize(new Dimension(320, 85));
            listScrollPane.setMinimumSize(new Dimension(320, 85));
            //ListView ends here...
            //BodyView Starts here
            m_msgBody = new JTextArea();
            // Editable, but formatDetails replaces the whole text on every selection.
            m_msgBody.setEditable(true);
            m_msgBody.setLineWrap(true);
            m_msgBody.setFont(ConstantClass.T3FONT);
            m_msgScrollPane = new JScrollPane(m_msgBody,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            m_msgScrollPane.setMaximumSize(new Dimension(300, 85));
            m_msgScrollPane.setPreferredSize(new Dimension(300, 75));
            m_msgScrollPane.setMinimumSize(new Dimension(300, 85));
            m_msgScrollPane.setBorder(BorderFactory.createEmptyBorder());
            //BodyView ends here...
            //JLabels View starts here...
            m_fromLabel = new JLabel("  "+(String) m_hmScreenLabels.get("ToLabel"));
            m_fromLabel.setBackground(Color.gray);
            m_fromLabel.setFont(ConstantClass.T3FONT);
            m_fromMsgLabel = new JLabel("");
            m_fromMsgLabel.setFont(ConstantClass.T3FONT);
            m_toLabel = new JLabel("  "+(String) m_hmScreenLabels.get("SentLabel"));
            m_toLabel.setBackground(Color.white);
            m_toLabel.setFont(ConstantClass.T3FONT);
            m_receivedMsgLabel = new JLabel("");
            m_receivedMsgLabel.setFont(ConstantClass.T3FONT);
            JPanel lblPanel = new JPanel();
            lblPanel.setMaximumSize(new Dimension(280, 43));
            lblPanel.setPreferredSize(new Dimension(280, 43));
            lblPanel.setMinimumSize(new Dimension(280, 43));
            lblPanel.setBackground(Color.white);
            lblPanel.setBorder(new EtchedBorder());
            lblPanel.setLayout(new GridLayout(2, 2));
            lblPanel.add(m_fromLabel);
            lblPanel.add(m_fromMsgLabel);
            lblPanel.add(m_toLabel);
            lblPanel.add(m_receivedMsgLabel);
            JPanel horizontalLine = new JPanel();
            horizontalLine.setMaximumSize(new Dimension(280, 1));
            horizontalLine.setMinimumSize(new Dimension(280, 1));
            horizontalLine.setPreferredSize(new Dimension(280, 1));
            horizontalLine.setBackground(Color.black);
            // In the Y-axis BoxLayout the add order is the top-to-bottom order: header, list, a
            // one-pixel strut, then the body.
            add(panelHead);
            add(listScrollPane);
            add(Box.createVerticalStrut(1));
            add(m_msgScrollPane);
            utConnectionStatus = LaunchPadModel.getLaunchPadModel().isConnectedToUT();
            if (utConnectionStatus) {
                // The shared model is emptied and installed only when a UT connection is reported;
                // without one the list keeps its own default model.
                dlm.clear();
                list.setModel(dlm);
                if (dlm.getSize() != 0) {
                    list.setSelectedIndex(0);
                }
                // The selection listener is attached only when connected, so without a connection
                // picking a row neither shows details nor offers the popup.
                list.addListSelectionListener(new MyListSelectionListener());
                // With nothing selected this leaves the detail area unchanged.
                setDataInDetailZone();
            }
            if (!utConnectionStatus) {
                // disableButtons has an empty body, so this call changes nothing.
                disableButtons(false);
            }
        }
    }

    /**
     * This method refresh the list.
     *
     */
    public void refreshList() {
        // dlm.clear removes the old rows before the copy, so repeated calls don't duplicate
        // drafts, and row i holds the i-th draft from DraftList.
        m_lstMsgList = DraftList.getInstance().getList();
        dlm.clear();
        for (int i = 0; i < m_lstMsgList.size(); i++) {
            dlm.addElement(m_lstMsgList.get(i));
        }
        list.setModel(dlm);
        setDataInDetailZone();
    }

    /**
     * This method gets the address of the selected message.
     *
     * @return address Returns the address.
     */
    public String getSelectedAddress() {
        // Returns "" when no row is selected.
        int selectedIndex = list.getSelectedIndex();
        StringBuffer adr = new StringBuffer();
        String mAdd = "";
        if (selectedIndex != -1) {
            Message message = ((Message) dlm.getElementAt(selectedIndex));
            // Case is ignored: address "abc" with name "ABC" gives "abc", while address "+4412"
            // with name "Ann" gives "+4412(Ann)".
            if (message.getAddress().equalsIgnoreCase(message.getName())) {
                adr.append(message.getAddress());
            } else {
                adr.append(message.getAddress()).append("(").
                        append(message.getName()).append(")");
            }
            mAdd = adr.toString();
            System.out.println("String here is " + mAdd);
        }
        return mAdd;
    }

    /**
     * This method does nothing for the draft folder.
     *
     * @param isConnected Connection status.
     */
    public void disableButtons(boolean isConnected) {
    }

    /**
     * This method sets the data in Detail zone.
     *
     */
    private void setDataInDetailZone() {

        // Reads the selection from the static list and rows from the static model, so it follows
        // the newest instance.
        int selectedIndex = list.getSelectedIndex();
        if (selectedIndex != -1) {
            Message message = ((Message) dlm.getElementAt(selectedIndex));
            if (message != null) {
                formatDetails(message);
            }
        }
    }

    /**
     * This method formats the details.
     *
     * @param message The message.
     */
    private static void formatDetails(Message message) {

        // Static so the inner listener and static callers can use it; it writes only the static
        // labels and body area. An empty name falls back to the address: name "" with address
        // "+4412" shows "+4412".
        String fromAddress = "";
        if (message.getName().equals("")) {
            fromAddress = message.getAddress();
        } else {
            fromAddress = message.getName();
        }

        m_fromMsgLabel.setText(fromAddress);
        m_receivedMsgLabel.setText(message.getTime());
        m_msgBody.setText(message.getText());
    }

    /**
     * This method returns the draft JList.
     *
     * @return JList Returns the JList.
     */
    public static JList getJList() {
        return list;
    }

    /**
     * This mehtod implements the deletion from draft box.
     *
     */
    public static void deleteDraftBoxList() {

        // Deletes only the draft remembered in draftMessage, wrapped as a one-element list for
        // deleteMessages; the list's current selection isn't read here.
        List msgList = new ArrayList();
        msgList.add(draftMessage);
        MessageServiceHandler mess = new MessageServiceHandler();
        mess.deleteMessages(msgList);
        InmarsatSMSOutbox.getJList();
        // Asks InmarsatSMS to refresh the draft list after the delete.
        InmarsatSMS.refreshDraftList();
    }

    /**
     * This class sets the cell render model to the list.
     *
     */
    static class MyCellRenderer extends JPanel implements ListCellRenderer {

        /**
         * One panel is returned for every row, so each call must reset text, font and all four
         * colours; otherwise values from the previously painted row would show through.
         */
        JLabel left;
        JLabel right;
        Font m_TahomaFont;

        MyCellRenderer() {
            setLayout(new GridLayout(1, 2));
            left = new JLabel();
            right = new JLabel();
            left.setOpaque(true);
            right.setOpaque(true);
            add(left);
            add(right);
            m_TahomaFont = ConstantClass.T3FONT;
        }

        /**
         * This method creates the component for list.
         *
         * @param list The list.
         * @param value The value.
         * @param index The index.
         * @param isSelected The is selected.
         * @param cellHasFocus The cell has focus.
         * @return JPanel Returns the component
         */
        public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus) {

            // value => Message
            Message message = (Message) value;

            String aName = message.getName();
            String aAdd = message.getAddress();
            // Name rules: an empty name shows the address, and an empty address shows "Nonumber"
            // whatever the name. Name "" with address "+4412" shows "+4412"; name "Ann" with
            // address "" shows "Nonumber".
            if (aName.equals("") && !aAdd.equals("")) {
                aName = message.getAddress();
            }
            if (aAdd.equals("")) {
                aName = "Nonumber";
            }
            String aTime = message.getTime();
            left.setText("  "+aName);
            right.setText(aTime);

            // Unsent drafts are drawn in bold, others in the regular font.
            if ((message.isUnsent())) {
                m_TahomaFont = ConstantClass.T3FONT_BOLD;
            } else {
                m_TahomaFont = ConstantClass.T3FONT;
            }
            left.setFont(m_TahomaFont);
            right.setFont(m_TahomaFont);

            if (isSelected) {
                right.setBackground(list.getSelectionBackground());
                right.setForeground(list.getSelectionForeground());
                left.setBackground(list.getSelectionBackground());
                left.setForeground(list.getSelectionForeground());
            } else {
                right.setBackground(list.getBackground());
                right.setForeground(list.getForeground());
                left.setBackground(list.getBackground());
                left.setForeground(list.getForeground());
            }

            // Greys the row out together with a disabled list.
            setEnabled(list.isEnabled());

            return this;
        }
    }

    /**
     * Per-list listener whose popup fields keep the add-contact popup attached for the current
     * selection between events.
     */
    class MyListSelectionListener implements ListSelectionListener {

        private String finalPhoneNo;
        JPopupMenu popup = null;
        JMenuItem menuItem;
        private SMSPopupListener popupListener;

        /**
         *This metgod is ListSelectionListener.
         *@param e A ListSelectionEvent.
         */
        public void valueChanged(ListSelectionEvent e) {
            JList list = (JList) e.getSource();

            // Any selection change enables the send button of InmarsatSMS.
            InmarsatSMS.m_sendBtn.setEnabled(true);
            // The previous popup listener is removed first, so repeated events, including those
            // fired while the selection is still adjusting, leave at most one popup listener on
            // the list.
            if (popupListener != null) {
                list.removeMouseListener(popupListener);
            }

            ListModel model = list.getModel();
            String finalString = "";
            String phNo = "";

            if (list.getSelectedIndices().length > 1) {
            }

            if (list.getModel().getSize() != 0) {
                int index = list.getSelectedIndex();
                // Recorded even when it is -1, that is, when the selection was cleared.
                dIndex = index;
                if (index != -1) {
                    Message message = ((Message) dlm.getElementAt(index));
                    // Remembered for deleteDraftBoxList before the details are shown.
                    draftMessage = message;
                    formatDetails(message);

                    if (model != null && model.getSize() >= 0) {
                        finalString = model.getElementAt(index).toString();
                        String[] splitString = finalString.split(",");
                        // Takes the third comma-separated field (the address) of Message.toString()
                        // and drops its first and last character. A field "x+4412y" becomes "+4412".
                        phNo = splitString[2];
                        finalString = phNo.substring(1, phNo.length() - 1);
                    }
                    // Accepts an optional leading plus followed by digits only: "+4412" and "4412"
                    // match, while "44 12", "+" and "" don't, so the popup is offered only for
                    // numeric addresses.
                    Pattern VALID_PHONENUMBER_ADDRESS_REGEX =
                            Pattern.compile("^[+]?\\d+$");

                    Matcher m = VALID_PHONENUMBER_ADDRESS_REGEX.matcher(finalString);
                    if (m.matches()) {
                        finalPhoneNo = finalString;
                        System.out.println("finalPhoneNo" + finalPhoneNo);
                        popup = new JPopupMenu();
                        // Menu text comes from the menu1 screen label; the listener receives the
                        // folder name "Draft" and the selected message.
                        menuItem = new JMenuItem((String) m_hmScreenLabels.get("menu1"));
                        menuItem.setActionCommand("Add contact");
                        menuItem.addActionListener(new AddListener("Draft",message));
                        popup.add(menuItem);
                        // SMSPopupListener gets the popup and is attached as a mouse listener to
                        // the list.
                        popupListener = new SMSPopupListener(popup);
                        list.addMouseListener(popupListener);
                    }
                }
            } else {
                // An empty list clears the sender, time and body fields.
                m_fromMsgLabel.setText("");
                m_receivedMsgLabel.setText("");
                m_msgBody.setText("");
            }
        }
    }

    /**
     * This class implements the MouseListener.
     *
     */
    class MyMouseListener extends MouseAdapter {

        /**
         * This metgod is MouseListener.
         *
         * @param e MouseEvent.
         */
        public void mouseClicked(MouseEvent e) {

            // Reloads the drafts newest-inserted-first: each add(0, ...) prepends, so DraftList
            // [A, B, C] becomes rows [C, B, A].
            if (e.getSource() == m_ToJLabel) {
                dlm.clear();
                m_lstMsgList = DraftList.getInstance().getList();
                for (int i = 0; i < m_lstMsgList.size(); i++) {
                    dlm.add(0, m_lstMsgList.get(i));
                }
            }


            // Same reload as the To column, so clicking either header label gives the same
            // reversed order.
            if (e.getSource() == m_TimeJLabel) {
                dlm.clear();
                m_lstMsgList = DraftList.getInstance().getList();
                for (int i = 0; i < m_lstMsgList.size(); i++) {
                    dlm.add(0, m_lstMsgList.get(i));
                }
            }
        }
    }

    /**
     * inner class
     */
    public class MyPanel extends JComponent {

        /**
         * Fixed 1x12 component with no layout manager, meant for placement by explicit size.
         */
        public MyPanel() {
            setLayout(null);
            setSize(1, 12);
        }

        /**
         * Draws a black vertical line at x 0 from y 6 to y 18 after normal painting.
         */
        public void paint(Graphics graphics) {
            super.paint(graphics);
            graphics.setColor(Color.black);
            graphics.drawLine(0, 6, 0, 18);
        }
    }
}
