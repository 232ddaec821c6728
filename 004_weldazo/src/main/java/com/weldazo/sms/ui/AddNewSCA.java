/*
 * Builds a dialog with absolute positioning: two labelled text fields above an Add and a Cancel
 * button. The fields are static, so AddSCAListener reads the number and name from the most
 * recently built dialog. start must be called after construction; it sizes the dialog, makes it
 * modal, centres it and shows it.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.sms.event.AddSCAListener;
import com.weldazo.sms.service.ScreenLabelHandler;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;

/**
 * Dialog to add a service centre: its number and operator name. AddSCAListener reads both fields.
 */
public class AddNewSCA extends JDialog
{
	/**
	 * Static, so each new dialog replaces the fields that other code sees. They stay null until a
	 * dialog is built with its labels present.
	 */
	public static JTextField m_newSCA = null;
	public static JTextField m_operator = null;

	public AddNewSCA(ServiceCenterAddress parentJDialog)
	{
		super(parentJDialog);
		HashMap labels = ScreenLabelHandler.getScreenLabels("AddNewSCA");
		// Without screen labels the constructor returns early. The dialog is then empty and
		// untitled, and the static fields keep whatever they held before.
		if(labels == null)
			return;
		setTitle((String) labels.get("Title"));
		// A null layout means every child is placed by setBounds. The coordinates assume the 370
		// by 150 size set in start.
		JPanel main = new JPanel(null);

		JLabel serviceLabel = new JLabel((String) labels.get("ServiceLabel"));
		serviceLabel.setFont(ConstantClass.T3FONT);
		serviceLabel.setBounds(10,10,200,25);
		main.add(serviceLabel);
		m_newSCA = new JTextField();
		m_newSCA.setFont(ConstantClass.T3FONT);
		m_newSCA.setBorder(BorderFactory.createEtchedBorder());
		m_newSCA.setBounds(220,12,137,22);
		main.add(m_newSCA);

		JLabel operatorLabel = new JLabel((String) labels.get("OperatorLabel"));
		operatorLabel.setFont(ConstantClass.T3FONT);
		operatorLabel.setBounds(10,42,200,25);
		main.add(operatorLabel);
		m_operator = new JTextField();
		m_operator.setFont(ConstantClass.T3FONT);
		m_operator.setBorder(BorderFactory.createEtchedBorder());
		m_operator.setBounds(220,44,137,22);
		main.add(m_operator);

		JPanel pnl = new JPanel();
		pnl.setLayout(new BoxLayout(pnl,BoxLayout.X_AXIS));
		pnl.setBorder(new EtchedBorder());
		pnl.setBounds(0,80,368,40);
		JButton addButton = new JButton((String) labels.get("AddButton"));
		addButton.setFont(ConstantClass.T3FONT);
		addButton.addActionListener(new AddSCAListener(parentJDialog, this));
		JButton cancelButton = new JButton((String) labels.get("CancelButton"));
		cancelButton.setFont(ConstantClass.T3FONT);
		ActionListener close = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		cancelButton.addActionListener(close);
		pnl.add(Box.createGlue());
		pnl.add(addButton);
		pnl.add(Box.createGlue());
		pnl.add(cancelButton);
		pnl.add(Box.createGlue());
		main.add(pnl);
		getContentPane().add(main);
		// Pressing Enter in either field triggers Add.
		getRootPane().setDefaultButton(addButton);

		// Bound at window level, so Escape closes the dialog whichever field has focus.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false), "ESCAPE");
		getRootPane().getActionMap().put("ESCAPE", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
	}

	public void start()
	{
		setSize(370,150);
		// Modality is set before setVisible, so setVisible blocks the caller until the dialog is
		// disposed.
		setModal(true);
		setResizable(false);
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the dialog on the screen. For example, a 1920 by 1080 screen gives (1920-370)/2
		// = 775 and (1080-150)/2 = 465.
		setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
		setVisible(true);
	}
}
