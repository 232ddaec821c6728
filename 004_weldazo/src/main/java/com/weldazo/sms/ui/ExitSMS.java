/*
 * Modal dialog shown on exit that asks whether to keep the unsent message. Yes saves the unsent
 * address and body through MessageServiceHandler with the "draft" type, then disposes the dialog.
 * No disposes without saving, while Escape and the static exit() only hide it. The constructor
 * records itself in a static field so exit() can reach the latest instance. start() shows the
 * dialog modally over the shared frame from FrameBean.
 */
package com.weldazo.sms.ui;

import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.ScreenLabelHandler;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class ExitSMS extends JDialog
{ 
	private JPanel m_mainJPanel;
	private JLabel m_saveJLabel;
	private JButton m_yesJButton;
	private JButton m_noJButton;
	/**
	 * Holds the last ExitSMS whose labels loaded. exit() needs at least one such construction
	 * before it is called, or it hits a null reference.
	 */
	private static ExitSMS m_instance;

	private HashMap m_hmScreenLabels;
	private String m_strScreenFile="ExitSMS";
	
	public ExitSMS()
	{
		// The owner comes from FrameBean, so the dialog gets no owning frame if none has been set.
		super(FrameBean.getFrame());
		m_mainJPanel = new JPanel();
		//get the function labels from cache
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		//continue with normal execution if labels are successfully fetched.
		if(m_hmScreenLabels != null)
		{
			// Set only when labels load, so a failed load leaves any earlier instance in place.
			m_instance = this;
			// Set Title for the frame.
			setTitle((String) m_hmScreenLabels.get("Title"));

			// disable the resizable option of the form
			setResizable(false);

			// create titled border
			TitledBorder titledborder;
			titledborder = BorderFactory.createTitledBorder("");
			m_mainJPanel.setBorder(titledborder);

			m_mainJPanel.setLayout(null);

			// create the save label
			m_saveJLabel = new JLabel("<HTML>" + (String) m_hmScreenLabels.get("SaveLabel") + "</HTML>");	
			m_saveJLabel.setBounds(25,45,335,25);
			m_mainJPanel.add(m_saveJLabel);

			// create the yes  button.
			m_yesJButton = new JButton((String) m_hmScreenLabels.get("YesButton"));
			m_yesJButton.setBounds(47,100,70,25);
			m_yesJButton.setActionCommand("yes");
			m_yesJButton.addActionListener(
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
					// Save the unsent address and body as a draft.
					String messageAddress = null;
					MessageServiceHandler messageServiceHandler = new MessageServiceHandler();
					// Reads the unsent address and body at click time, not when the dialog was
					// built.
					messageServiceHandler.saveMessage(InmarsatSMS.getUnsentMsgAddress(), InmarsatSMS.getUnsentMsgBody(), "draft");
					dispose();
				}
			}
			);
			m_mainJPanel.add(m_yesJButton);

			// create the no  button.
			m_noJButton = new JButton((String) m_hmScreenLabels.get("NoButton"));
			m_noJButton.setBounds(197,100,70,25);
			m_noJButton.setActionCommand("No");
			m_mainJPanel.add(m_noJButton);
			m_noJButton.addActionListener(
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
					// Closes without saving anything.
					dispose();
				}
			}
			);  

			getContentPane().add( m_mainJPanel);
			// for invoking escape for close for cancel       

			KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
			/* an action that hides the dialog */
			Action escapeAction = new AbstractAction()
			{				
				public void actionPerformed(ActionEvent e)
				{
					// Hides rather than disposes, unlike the two buttons.
					setVisible(false);
				}
			};
			getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "ESCAPE");
			getRootPane().getActionMap().put( "ESCAPE" , escapeAction); 

			/* Enter key binding */  
			KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
			getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter, "ENTER"); 
		}
	}

	public void start()
	{
		// Modal is set before setVisible, so that call blocks the caller until the dialog closes
		// or is hidden.
		setModal(true);
		setSize(360,190);
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
		setVisible(true);
	}

	public static void exit()
	{
		// Hides the dialog without saving a draft.
		m_instance.setVisible(false);
	}

}
