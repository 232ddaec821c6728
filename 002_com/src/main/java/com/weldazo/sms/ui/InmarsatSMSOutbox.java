/*
 * A Swing panel that lists outbox SMS messages from the OutboxList singleton and shows the chosen
 * message's recipient, time and text below the list. The list, its model, the body area and the
 * detail labels are static, so the static formatDetails, the selection listener and getJList all
 * work on whichever instance was built last. refreshList copies the singleton's messages into the
 * shared model and then fills the detail zone from the current selection. Selection changes reach
 * the detail zone through MyListSelectionListener, which the constructor registers only when a UT
 * connection is reported.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.sms.bo.Message;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class InmarsatSMSOutbox extends JPanel
{
	// Buttons
	private SMSRoundButton m_deleteBtn = null;

	/**
	 * Static, so constructing a second outbox replaces the list every other instance and getJList
	 * refer to.
	 */
	private static JList list;

	/**
	 * Created once per class and shared by every instance, so clearing or filling it in one
	 * instance changes what all of them show.
	 */
	private static DefaultListModel dlm = new DefaultListModel();

	private JPanel m_msgStorePanel = null;

	private JLabel m_fromLabel = null;

	private JLabel m_toLabel = null;

	/**
	 * This and the two static labels below are the detail zone that formatDetails writes into;
	 * they stay null until a constructor gets past its label check.
	 */
	public static JTextArea m_msgBody = null;

	public JScrollPane m_msgScrollPane = null;

	public static JLabel m_fromMsgLabel = null;

	public static JLabel m_receivedMsgLabel = null;

	private HashMap m_hmScreenLabels;

	private String m_strScreenFile = "InmarsatSMSOutbox";

	private Font m_tahomaFont = new Font("Tahoma", Font.BOLD, 12);

	private Font m_tahomaRegularFont = m_tahomaFont.deriveFont(Font.PLAIN);

	private static JLabel m_ToJLabel;

	private static JLabel m_TimeJLabel;

	private List m_lstMsgList;

	boolean utConnectionStatus = false;

	/**
	 * Builds the column header row, the scrolling message list and the read-only body area,
	 * stacked vertically at a fixed width of 280.
	 */
	public InmarsatSMSOutbox()
	{
		// When the label file for this screen cannot be loaded, no child component is built, the
		// statics keep their earlier values and the panel stays empty.
		if ((m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile)) != null)
		{

			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			setBackground(Color.white);
			setPreferredSize(new Dimension(280, 200));
			setMaximumSize(new Dimension(280, 200));

			// The list model is not filled here; refreshList copies these messages into dlm.
			m_lstMsgList = OutboxList.getInstance().getList();

			/* Column Labels panel */
			JPanel labelPanel = new JPanel();
			labelPanel.setMaximumSize(new Dimension(280, 24));
			labelPanel.setPreferredSize(new Dimension(280, 24));
			labelPanel.setMinimumSize(new Dimension(280, 24));
			GridLayout gridLayout = new GridLayout(1, 2);
			gridLayout.setHgap(20);
			labelPanel.setLayout(gridLayout);

			// The two leading spaces line the header text up with the cell renderer, which also
			// prefixes the name with two spaces.
			m_ToJLabel = new JLabel("  " + (String) m_hmScreenLabels.get("ToColumnLabel"));
			m_ToJLabel.setSize(10, 10);
			m_ToJLabel.setFont(ConstantClass.T2FONT);
			m_ToJLabel.setBackground(Color.white);

			m_TimeJLabel = new JLabel((String) m_hmScreenLabels.get("SentColumnLabel"));
			m_TimeJLabel.setFont(ConstantClass.T2FONT);
			labelPanel.add(m_ToJLabel);
			labelPanel.add(m_TimeJLabel);
			labelPanel.setBackground(Color.white);

			/* Sent List Panel */
			list = new JList();
			list.setCellRenderer(new MyCellRenderer());
			// The vertical scrollbar is always shown, so the list column width stays the same
			// whether or not the messages overflow the 80-pixel height.
			JScrollPane m_scrollpane = new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			m_scrollpane.setMaximumSize(new Dimension(270, 80));
			m_scrollpane.setPreferredSize(new Dimension(270, 80));
			m_scrollpane.setMinimumSize(new Dimension(270, 80));

			/* Sent Message Body Panel */
			m_msgBody = new JTextArea();
			m_msgBody.setMaximumSize(new Dimension(280, 110));
			m_msgBody.setEditable(false);
			m_msgBody.setLineWrap(true);
			m_msgBody.setFont(ConstantClass.T2FONT);
			m_msgScrollPane = new JScrollPane(m_msgBody, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			m_msgScrollPane.setMaximumSize(new Dimension(280, 85));
			m_msgScrollPane.setPreferredSize(new Dimension(280, 85));
			m_msgScrollPane.setMinimumSize(new Dimension(280, 85));
			m_msgScrollPane.setBorder(BorderFactory.createEmptyBorder());

			/* Sent Message Header Panel */
			// LABELS FROM AND RECEIVED MESSAGE
			m_fromLabel = new JLabel("  " + (String) m_hmScreenLabels.get("ToLabel"));
			m_fromLabel.setBackground(Color.gray);
			m_fromLabel.setSize(100, 15);
			m_fromLabel.setFont(ConstantClass.T2FONT);

			m_fromMsgLabel = new JLabel("");
			m_fromMsgLabel.setFont(ConstantClass.T3FONT);

			m_toLabel = new JLabel("  " + (String) m_hmScreenLabels.get("SentLabel"));
			m_toLabel.setBackground(Color.white);
			m_toLabel.setSize(100, 15);
			m_toLabel.setFont(ConstantClass.T2FONT);

			m_receivedMsgLabel = new JLabel("");
			m_receivedMsgLabel.setFont(ConstantClass.T3FONT);

			JPanel msgAddPanel = new JPanel();
			msgAddPanel.setMaximumSize(new Dimension(280, 43));
			msgAddPanel.setPreferredSize(new Dimension(280, 43));
			msgAddPanel.setMinimumSize(new Dimension(280, 43));
			msgAddPanel.setBorder(new EtchedBorder());
			msgAddPanel.setBackground(Color.white);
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

			/* Buttons Panel For Sent Items from UT */
			JPanel m_msgStoreBtnPanel = new JPanel();
			m_msgStoreBtnPanel.setMaximumSize(new Dimension(280, 41));
			m_msgStoreBtnPanel.setPreferredSize(new Dimension(280, 41));
			m_msgStoreBtnPanel.setMinimumSize(new Dimension(280, 41));		
			m_msgStoreBtnPanel.setLayout(new BoxLayout(m_msgStoreBtnPanel, BoxLayout.X_AXIS));
			m_msgStoreBtnPanel.setBackground(Color.white);

			m_deleteBtn = new SMSRoundButton((String) m_hmScreenLabels.get("DeleteButton"));
			m_deleteBtn.setSize(100, 20);
			m_deleteBtn.setMaximumSize(new Dimension(75, 20));
			m_deleteBtn.setPreferredSize(new Dimension(75, 20));

			add(labelPanel);
			add(Box.createVerticalStrut(1));
			add(m_scrollpane);
			add(Box.createVerticalStrut(1));
			add(m_msgScrollPane);

			utConnectionStatus = LaunchPadModel.getLaunchPadModel().isConnectedToUT();

			// Only a connected UT gets the shared model and the selection listener; otherwise the
			// list keeps its own empty model and selecting a row does not update the detail zone.
			if (utConnectionStatus)
			{
				dlm.clear();
				list.setModel(dlm);

				if (dlm.getSize() != 0)
				{
					list.setSelectedIndex(0);
				}
				list.addListSelectionListener(new MyListSelectionListener());
				setDataInDetailZone();
			}
			if (!utConnectionStatus)
			{
				disableButtons(false);			
			}
		}
	}

	/**
	 * Call this after the outbox changes; it rebuilds the shared model from the singleton in the
	 * singleton's order and then shows the selected message, if any.
	 */
	public void refreshList()
	{
		m_lstMsgList = OutboxList.getInstance().getList();
		dlm.clear();

		for (int i = 0; i < m_lstMsgList.size(); i++)
		{
			dlm.addElement(m_lstMsgList.get(i));
		}
		list.setModel(dlm);
		setDataInDetailZone();
	}

	/**
	 * Returns the selected message's address, adding the name in parentheses when it differs, or
	 * an empty string when nothing is selected.
	 */
	public String getSelectedAddress()
	{
		int nSelected = list.getSelectedIndex();
		StringBuffer sb = new StringBuffer();
		String strAdd = "";

		if (nSelected != -1)
		{
			Message selectedMsg = (Message) dlm.getElementAt(nSelected);
			// Case is ignored, so address "12345" with name "12345" gives "12345", while name
			// "Ops" gives "12345(Ops)".
			if (selectedMsg.getAddress().equalsIgnoreCase(selectedMsg.getName()))
			{
				sb.append(selectedMsg.getAddress());
			}
			else
			{
				sb.append(selectedMsg.getAddress()).append("(").append(selectedMsg.getName()).append(")");
			}
			strAdd = sb.toString();
		}
		return strAdd;
	}

	public void disableButtons(boolean UTstatus)
	{
	}

	/**
	 * A component with no layout manager whose paint draws a single black vertical line at its
	 * left edge.
	 */
	public class MyPanel extends JComponent
	{
		public MyPanel()
		{
			setLayout(null);
			setSize(1, 12);
		}

		@Override
		public void paint(Graphics g)
		{
			super.paint(g);
			g.setColor(Color.black);
			// The line runs from y 6 to y 18, which is longer than the height of 12 set in the
			// constructor.
			g.drawLine(0, 6, 0, 18);
		}
	}

	/**
	 * Method to populate the detail zone with values from the chosen message
	 */
	private void setDataInDetailZone()
	{
		// Reads the selection from the static list, so it relies on the list model being dlm for
		// the index to match.
		int nSelected = list.getSelectedIndex();

		if (nSelected != -1)
		{

			Message selectedMsg = (Message) dlm.getElementAt(nSelected);

			// A missing selection or a null element leaves the labels and body with whatever they
			// showed before.
			if (selectedMsg != null)
			{
				formatDetails(selectedMsg);
			}
		}
	}

	/******************************************************************************
	 * MyMouseListener
	 * 
	 * Reloads the outbox list in reverse order when one of the column labels
	 * is clicked
	 *  
	 *****************************************************************************/
	class MyMouseListener extends MouseAdapter
	{
		/**
		 * Each message is inserted at index 0, so singleton order A, B, C ends up in the model as
		 * C, B, A; both labels produce the same reversed order.
		 */
		@Override
		public void mouseClicked(MouseEvent ev)
		{
			if (ev.getSource() == m_ToJLabel)
			{
				dlm.clear();
				m_lstMsgList = OutboxList.getInstance().getList();
				for (int i = 0; i < m_lstMsgList.size(); i++)
				{
					dlm.add(0, m_lstMsgList.get(i));
				}
			}
			if (ev.getSource() == m_TimeJLabel)
			{
				dlm.clear();
				m_lstMsgList = OutboxList.getInstance().getList();
				for (int i = 0; i < m_lstMsgList.size(); i++)
				{
					dlm.add(0, m_lstMsgList.get(i));
				}

				return;
			}
		}
	}

	/**
	 * Inner class to listen for selection changes in the list
	 */
	class MyListSelectionListener implements ListSelectionListener
	{
		/**
		 * Shows the newly selected message, or blanks the three detail fields when the selection
		 * becomes empty.
		 */
		public void valueChanged(ListSelectionEvent e)
		{
			// The index is taken from the event's list but looked up in dlm, so this listener only
			// works when that list's model is dlm.
			JList list = (JList) e.getSource();
			int length = list.getSelectedIndices().length;
			int nIndex = list.getSelectedIndex();

			if (nIndex != - 1)
			{
				Message msg = (Message) dlm.getElementAt(nIndex);
				InmarsatSMSOutbox.formatDetails(msg);
			}
			else
			{
				InmarsatSMSOutbox.m_fromMsgLabel.setText("");
				InmarsatSMSOutbox.m_receivedMsgLabel.setText("");
				InmarsatSMSOutbox.m_msgBody.setText("");
			}
		}
	}

	/**
	 * Inner class for custom cell renderers
	 */
	static class MyCellRenderer extends JPanel implements ListCellRenderer
	{

		JLabel left;

		JLabel right;

		Font m_TahomaFont;

		MyCellRenderer()
		{
			setLayout(new GridLayout(1, 2));

			left = new JLabel();
			right = new JLabel();
			// The labels must be opaque, or the selection background set below would not be
			// painted.
			left.setOpaque(true);
			right.setOpaque(true);

			add(left);
			add(right);
		}

		/**
		 * Swing calls this for every visible row and reuses the same panel each time, so every
		 * property is set again on each call.
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			Message m = (Message) value;
			String leftData = m.getName();
			// The name must not be null; an empty name falls back to the address, as in
			// formatDetails.
			if (leftData.equals(""))
			{
				leftData = m.getAddress();
			}
			String rightData = m.getTime();

			left.setText("  " + leftData);
			right.setText(rightData);

			m_TahomaFont = new Font("Tahoma", Font.PLAIN, 12);

			// Unsent messages are drawn in bold, so they stand out in the list from messages
			// already sent.
			if (m.isUnsent())
			{
				m_TahomaFont = ConstantClass.T2FONT_BOLD;
			}
			else
			{
				m_TahomaFont = ConstantClass.T2FONT;
			}

			left.setFont(m_TahomaFont);
			right.setFont(m_TahomaFont);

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
			// Returning this shared panel is the usual renderer pattern; the list paints it once
			// per row after this call has configured it.
			return this;
		}

	}

	/**
	 * Static so the selection listener can call it without an instance; it writes to the static
	 * detail fields, so an outbox must have been constructed first.
	 */
	private static void formatDetails(Message msg)
	{
		String strFrom = "";

		// The name takes precedence, so the To field shows the address only when no name is
		// stored.
		if (msg.getName().equals(""))
		{
			strFrom = msg.getAddress();
		}
		else
		{
			strFrom = msg.getName();
		}

		InmarsatSMSOutbox.m_fromMsgLabel.setText(strFrom);
		InmarsatSMSOutbox.m_receivedMsgLabel.setText(msg.getTime());
		m_msgBody.setText(msg.getText());

	}

	/**
	 * @return list
	 */
	public static JList getJList()
	{
		// Null until an outbox has been constructed with its screen labels loaded.
		return list;
	}

}
