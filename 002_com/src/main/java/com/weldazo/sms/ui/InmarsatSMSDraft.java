/*
 * Shows the drafts held by the DraftList singleton in a two-column Swing list, with the name or
 * address on the left and the time on the right, above an editable text area holding the selected
 * draft's text. The list, its DefaultListModel and the detail labels and text area are static, so
 * every instance shares them and the most recently constructed panel owns them. The constructor
 * builds the components from screen labels. refreshList later copies DraftList into the model, and
 * formatDetails writes the chosen Message into the detail fields, either directly or through the
 * selection listener.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.service.DraftList;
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

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListCellRenderer;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel listing the Inmarsat SMS drafts with a detail zone for the selected one.
 */

public class InmarsatSMSDraft extends JPanel {

	/**
	 * Static, so getJList and the static formatDetails reach the same list; it is created only in
	 * the constructor, so methods that read it need the constructor to have run with screen labels
	 * present.
	 */
	private static JList list = null;

	/**
	 * Shared model filled by refreshList and the mouse listener; the list shows it only after
	 * setModel(dlm) has been called on it.
	 */
	private static DefaultListModel dlm = new DefaultListModel();

	private JPanel m_msgStorePanel = null;

	private JLabel m_fromLabel = null;

	private static JLabel m_ToJLabel = null;

	private JLabel m_toLabel = null;

	private static JLabel m_TimeJLabel = null;

	/**
	 * Written by formatDetails with the selected draft's text, and editable, so the user can
	 * change the text shown.
	 */
	public static JTextArea m_msgBody = null;

	public JScrollPane m_msgScrollPane = null;

	public static JLabel m_fromMsgLabel = null;

	public static JLabel m_receivedMsgLabel = null;

	private List m_lstMsgList = null;

	// Screen Label Constants
	private HashMap m_hmScreenLabels;

	private String m_strScreenFile = "InmarsatSMSDraft";

	private Font m_tahomaFont = new Font("Tahoma", Font.BOLD, 12);

	private Font m_tahomaRegularFont = m_tahomaFont.deriveFont(Font.PLAIN);

	/**
	 * Read once in the constructor from LaunchPadModel; it decides whether the list is bound to
	 * the model and gets the selection listener.
	 */
	boolean utConnectionStatus = false;


	public InmarsatSMSDraft() {

		// Every caption comes from the screen file named by m_strScreenFile; when no labels are
		// found, the panel stays empty and none of its components are created.
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		if (m_hmScreenLabels != null) {
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			setBackground(Color.white);
			setPreferredSize(new Dimension(280, 200));
			setMaximumSize(new Dimension(280, 200));

			m_lstMsgList = DraftList.getInstance().getList();

			JPanel labelPanel = new JPanel();
			labelPanel.setMaximumSize(new Dimension(280, 24));
			labelPanel.setPreferredSize(new Dimension(280, 24));
			labelPanel.setMinimumSize(new Dimension(280, 24));

			GridLayout gridLayout = new GridLayout(1, 2);
			gridLayout.setHgap(20);

			labelPanel.setLayout(gridLayout);

			// The two leading spaces match the indent the cell renderer puts before each name in
			// the list below.
			m_ToJLabel = new JLabel("  " + (String) m_hmScreenLabels.get("ToColumnLabel"));
			m_ToJLabel.setSize(10, 10);
			m_ToJLabel.setBackground(Color.white);
			m_ToJLabel.setFont(ConstantClass.T2FONT);

			m_TimeJLabel = new JLabel((String) m_hmScreenLabels.get("SentColumnLabel"));
			m_TimeJLabel.setFont(ConstantClass.T2FONT);
			m_TimeJLabel.setBackground(Color.white);

			labelPanel.add(m_ToJLabel);
			labelPanel.add(m_TimeJLabel);
			labelPanel.setBackground(Color.white);

			list = new JList();
			list.setCellRenderer(new MyCellRenderer());
			JScrollPane m_scrollpane = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			m_scrollpane.setMaximumSize(new Dimension(270, 80));
			m_scrollpane.setPreferredSize(new Dimension(270, 80));
			m_scrollpane.setMinimumSize(new Dimension(270, 80));

			m_msgBody = new JTextArea();
			m_msgBody.setEditable(true);
			m_msgBody.setLineWrap(true);
			m_msgBody.setFont(ConstantClass.T2FONT);

			m_msgScrollPane = new JScrollPane(m_msgBody, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			m_msgScrollPane.setMaximumSize(new Dimension(280, 85));
			m_msgScrollPane.setPreferredSize(new Dimension(280, 85));
			m_msgScrollPane.setMinimumSize(new Dimension(280, 85));

			m_msgScrollPane.setBorder(BorderFactory.createEmptyBorder());

			m_fromLabel = new JLabel("  " + (String) m_hmScreenLabels.get("ToLabel"));
			m_fromLabel.setBackground(Color.gray);
			m_fromLabel.setFont(ConstantClass.T2FONT);
			m_fromMsgLabel = new JLabel("");
			m_fromMsgLabel.setFont(ConstantClass.T3FONT);

			m_toLabel = new JLabel("  " + (String) m_hmScreenLabels.get("SentLabel"));
			m_toLabel.setBackground(Color.white);
			m_toLabel.setFont(ConstantClass.T2FONT);
			m_receivedMsgLabel = new JLabel("");
			m_receivedMsgLabel.setFont(ConstantClass.T3FONT);

			JPanel msgAddPanel = new JPanel();
			msgAddPanel.setMaximumSize(new Dimension(280, 43));
			msgAddPanel.setPreferredSize(new Dimension(280, 43));
			msgAddPanel.setMinimumSize(new Dimension(280, 43));
			msgAddPanel.setBackground(Color.white);

			msgAddPanel.setBorder(new EtchedBorder());
			GridLayout gridLayout1 = new GridLayout(2, 2);
			msgAddPanel.setLayout(gridLayout1);

			msgAddPanel.add(m_fromLabel);
			msgAddPanel.add(m_fromMsgLabel);
			msgAddPanel.add(m_toLabel);
			msgAddPanel.add(m_receivedMsgLabel);

			JPanel linePanel = new JPanel();
			linePanel.setMaximumSize(new Dimension(280, 1));
			linePanel.setMinimumSize(new Dimension(280, 1));
			linePanel.setPreferredSize(new Dimension(280, 1));
			linePanel.setBackground(Color.black);

			add(labelPanel);
			add(Box.createVerticalStrut(1));
			add(m_scrollpane);
			add(Box.createVerticalStrut(1));
			add(m_msgScrollPane);

			utConnectionStatus = (LaunchPadModel.getLaunchPadModel().isConnectedToUT());
			// The model is attached and the listener added only when connected to the UT;
			// otherwise the list keeps its own default model, and selecting rows does not update
			// the detail zone.
			if (utConnectionStatus) 
			{
            dlm.clear();
			list.setModel(dlm);
			if (dlm.getSize() != 0) {
				list.setSelectedIndex(0);
			}
			list.addListSelectionListener(new MyListSelectionListener());
			setDataInDetailZone();
			}

			if (!utConnectionStatus) {
				disableButtons(false);
			}

		}

	}

	/**
	 * Rebuilds the model from DraftList in its order, reassigns it, then refreshes the detail
	 * fields for the row still selected; with an empty DraftList the model stays empty and no
	 * detail is written.
	 */
	public void refreshList() {

		m_lstMsgList = DraftList.getInstance().getList();

		dlm.clear();

		for (int i = 0; i < m_lstMsgList.size(); i++) {
			dlm.addElement(m_lstMsgList.get(i));
		}
		list.setModel(dlm);
		setDataInDetailZone();
	}

	/**
	 * Returns the address alone when it equals the name ignoring case, otherwise the address
	 * followed by the name in brackets, e.g. address 5551 and name Ops give "5551(Ops)"; returns
	 * an empty string when nothing is selected.
	 */
	public String getSelectedAddress() {
		String strAdd = "";
		int nSelected = list.getSelectedIndex();
		StringBuffer sb = new StringBuffer();

		if (nSelected != -1) {
			Message selectedMsg = (Message) dlm.getElementAt(nSelected);

			if (selectedMsg.getAddress().equalsIgnoreCase(selectedMsg.getName()))
				sb.append(selectedMsg.getAddress());
			else
				sb.append(selectedMsg.getAddress()).append("(").append(selectedMsg.getName()).append(")");
			strAdd = sb.toString();
			System.out.println("String here is " + strAdd);
		}

		return strAdd;
	}

	/**
	 * Clicking either caption reloads the model from DraftList, inserting each draft at index 0,
	 * so the shown order is reversed: drafts a, b, c become c, b, a.
	 */
	class MyMouseListener extends MouseAdapter {

		public void mouseClicked(MouseEvent ev) {
			if (ev.getSource() == m_ToJLabel) {
				dlm.clear();

				m_lstMsgList = DraftList.getInstance().getList();

				for (int i = 0; i < m_lstMsgList.size(); i++) {
					dlm.add(0, m_lstMsgList.get(i));
				}
			}

			if (ev.getSource() == m_TimeJLabel) {
				dlm.clear();

				m_lstMsgList = DraftList.getInstance().getList();

				for (int i = 0; i < m_lstMsgList.size(); i++) {
					dlm.add(0, m_lstMsgList.get(i));
				}
			}
		}

	}

	class MyListSelectionListener implements ListSelectionListener {

		public void valueChanged(ListSelectionEvent e) {

			JList list = (JList) e.getSource();

			// disable resend when more than one draft is selected
			if (list.getSelectedIndices().length > 1) {
				InmarsatSMS.m_resendBtn.setEnabled(false);

			}

			// With an empty model the detail labels and text are blanked; with rows but no
			// selection (index -1) the previous details stay shown.
			if (list.getModel().getSize() != 0) {
				int nIndex = list.getSelectedIndex();

				if (nIndex != -1) {
					Message msg = (Message) dlm.getElementAt(nIndex);
					formatDetails(msg);
				}

			} else {

				m_fromMsgLabel.setText("");
				m_receivedMsgLabel.setText("");
				m_msgBody.setText("");
			}

		}
	}

	/**
	 * One panel is reused for every row, so its font and colours are set again on each call to
	 * avoid carrying over the previous row's look.
	 */
	static class MyCellRenderer extends JPanel implements ListCellRenderer {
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
			m_TahomaFont = ConstantClass.T2FONT;
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			// 2 cells - name (or address) and time
			Message m = (Message) value;
			// An empty name falls back to the address for the left column.
			String leftData = m.getName();

			if (leftData.equals("")) {
				leftData = m.getAddress();
			}

			String rightData = m.getTime();

			left.setText("  " + leftData);
			right.setText(rightData);

			if (m.isUnsent()) {
				// unsent drafts are shown in bold

				m_TahomaFont = ConstantClass.T2FONT_BOLD;
			} else {
				m_TahomaFont = ConstantClass.T2FONT;
			}

			left.setFont(m_TahomaFont);
			right.setFont(m_TahomaFont);

			// Both halves take the list's selection or normal colours together, so a row reads as
			// a single highlighted item.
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

			setEnabled(list.isEnabled());
			return this;
		}
	}

	/**
	 * Fixed at 1 by 12 pixels with no layout manager; paint draws a black vertical line along its
	 * left edge from y 6 to y 18.
	 */
	public class MyPanel extends JComponent {
		public MyPanel() {
			setLayout(null);
			setSize(1, 12);
		}

		public void paint(Graphics g) {
			super.paint(g);
			g.setColor(Color.black);
			g.drawLine(0, 6, 0, 18);

		}
	}

	/**
	 * Looks up the selected row in the static model and passes it to formatDetails; does nothing
	 * when there is no selection or the element is null.
	 */
	private void setDataInDetailZone() {
		int nSelected = list.getSelectedIndex();

		if (nSelected != -1) {
			Message selectedMsg = (Message) dlm.getElementAt(nSelected);

			if (selectedMsg != null) {
				formatDetails(selectedMsg);
			}

		}

	}

	/**
	 * Static so the selection listener and setDataInDetailZone share it; writes the name, or the
	 * address when the name is empty, then the time and the draft text into the static detail
	 * fields.
	 */
	private static void formatDetails(Message msg) {

		String strFrom = "";

		if (msg.getName().equals("")) {

			strFrom = msg.getAddress();
		} else {
			strFrom = msg.getName();

		}

		m_fromMsgLabel.setText(strFrom);
		m_receivedMsgLabel.setText(msg.getTime());
		m_msgBody.setText(msg.getText());

	}

	/**
	 * Gives other classes the shared static list, which is null until a panel has been constructed
	 * with its screen labels.
	 */
	public static JList getJList() {
		return list;
	}

	public void disableButtons(boolean UTstatus) {
	}

}
