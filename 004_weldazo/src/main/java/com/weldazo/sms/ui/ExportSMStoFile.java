/*
 * Modal dialog that exports one message folder to a file. Three grouped radio buttons, with inbox
 * selected at start, pick whether InboxList, OutboxList or DraftList supplies the list. The export
 * button then asks for a target file, adds an extension through StringUtilities, and hands the
 * list and path to MessageServiceHandler.exportToFile. User messages go through MessageHandler by
 * code, and the main frame shows a wait cursor during the write. Callers construct the dialog,
 * then call start() to size, center and show it.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.exception.InvalidKeyException;
import com.weldazo.messaging.exception.NullCodeException;
import com.weldazo.messaging.exception.ResourceFileNotFoundException;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.service.DraftList;
import com.weldazo.sms.service.InboxList;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.OutboxList;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.StringUtilities;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class ExportSMStoFile extends JDialog
{
	private JPanel m_mainJPanel = new JPanel();
	private JLabel m_exportJLabel;
	private JButton m_exportJButton;
	private JButton m_cancelJButton;
	public JRadioButton m_inboxJRadioButton;
	public JRadioButton m_outboxJRadioButton;
	public JRadioButton m_draftJRadioButton;
	/**
	 * Lets the anonymous listeners dispose this dialog, since inside them "this" means the
	 * listener.
	 */
	private ExportSMStoFile m_instance;
	

	private HashMap m_hmScreenLabels;
	private String m_strScreenFile="ExportSMSToFile";
	ScreenResourceManager scrResourceManager=new ScreenResourceManager();
	Map mapping = null;
	public ExportSMStoFile()
	{
		
		super(FrameBean.getFrame());	
		//get the function labels from cache
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		//continue with normal execution if labels are successfully fetched.
		if(m_hmScreenLabels != null)
		{
			m_instance  = this;
			setTitle((String) m_hmScreenLabels.get("Title"));

			TitledBorder titledborder;
			titledborder = BorderFactory.createTitledBorder("");
			m_mainJPanel.setBorder(titledborder);

			m_mainJPanel.setLayout(null);	

			m_exportJLabel = new JLabel((String) m_hmScreenLabels.get("ExportLabel"));
			m_exportJLabel.setBounds(50,15,280,30);
			m_exportJLabel.setFont(ConstantClass.T3FONT);
			m_mainJPanel.add(m_exportJLabel);

			m_inboxJRadioButton = new JRadioButton((String) m_hmScreenLabels.get("InboxRadioButton"));
			m_inboxJRadioButton.setBounds(48,35,280,30);
			m_inboxJRadioButton.setFont(ConstantClass.T3FONT);
			m_inboxJRadioButton.setSelected(true);
			m_mainJPanel.add(m_inboxJRadioButton);

			m_outboxJRadioButton = new JRadioButton((String) m_hmScreenLabels.get("OutboxRadioButton"));
			m_outboxJRadioButton.setBounds(48,65,280,30);
			m_outboxJRadioButton.setFont(ConstantClass.T3FONT);
			m_mainJPanel.add(m_outboxJRadioButton);

			m_draftJRadioButton = new JRadioButton((String) m_hmScreenLabels.get("DraftRadioButton"));
			m_draftJRadioButton.setBounds(48,95,280,30);
			m_draftJRadioButton.setFont(ConstantClass.T3FONT);
			m_mainJPanel.add(m_draftJRadioButton);

			// The group keeps just one button selected, and inbox starts selected. Clicking a
			// selected radio button leaves it selected, so a click never clears the choice.
			ButtonGroup buttonGrp =  new ButtonGroup();
			buttonGrp.add(m_inboxJRadioButton);
			buttonGrp.add(m_outboxJRadioButton);
			buttonGrp.add(m_draftJRadioButton); 

			JPanel pnl = new JPanel();
			// The button row is placed by absolute bounds in the null-layout panel. Inside it,
			// BoxLayout lines up export, a 30-pixel strut and cancel from left to right.
			pnl.setBounds(50,130,280,30);
			pnl.setFont(ConstantClass.T3FONT);
			pnl.setLayout(new BoxLayout(pnl,BoxLayout.X_AXIS));
			m_mainJPanel.add(pnl);
			m_mainJPanel.setFont(ConstantClass.T3FONT);

			m_exportJButton = new JButton((String)  m_hmScreenLabels.get("ExportButton"));
			m_exportJButton.setFont(ConstantClass.T3FONT);
			m_exportJButton.setActionCommand("ok");
			m_exportJButton.addActionListener(
					new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					List messageList = null;
					String message = "";
					try
					{
						// The first selected button, checked in inbox, outbox, draft order, picks
						// the folder. Each list comes from that folder's shared instance.
						if (m_inboxJRadioButton.isSelected())
							messageList = InboxList.getInstance().getList();
						else if (m_outboxJRadioButton.isSelected())
							messageList = OutboxList.getInstance().getList();
						else if (m_draftJRadioButton.isSelected())
							messageList = DraftList.getInstance().getList();

						// For an empty folder, shows the message for code SMS_0044 and closes
						// without opening a chooser.
						if (messageList.isEmpty())
						{
							MessageHandler.displayMessage("SMS_0044");
							m_instance.dispose();
						}
						else
						{
							// Open File Chooser
							JFileChooser fileChooser = new JFileChooser();
							fileChooser.setSize(300,200);
							fileChooser.setMultiSelectionEnabled(false);
							fileChooser.setSelectedFile(new File("."));
							// If the user cancels the chooser, nothing is written and this dialog
							// stays open.
							if (fileChooser.showSaveDialog(FrameBean.getFrame()) == JFileChooser.APPROVE_OPTION)
							{
								// Show Watch Cursor 
								// Write the messageList and proceed
								File sourceFile = fileChooser.getSelectedFile();
								// The extension is added before the path is taken, so the written
								// file's name can differ from what was typed.
								sourceFile = StringUtilities.addFileExtension(sourceFile);
								// The wait cursor stays on the main frame during the write. It is
								// reset both below and in the catch block, so a runtime failure
								// does not leave it showing.
								LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.WAIT_CURSOR);
								MessageServiceHandler msgServiceHandler = new MessageServiceHandler();
								// exportToFile reports success as a boolean. On false no message
								// is shown here, but the cursor is still reset and the dialog
								// closed.
								if (msgServiceHandler.exportToFile(messageList,sourceFile.getAbsolutePath()))
								{
									MessageHandler.displayMessage("SMS_0038");
								}
								// Hide Watch Cursor
								LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.DEFAULT_CURSOR);
								m_instance.dispose();
							}
						}
					}
					catch(RuntimeException ex)
					{
						ex.printStackTrace();
						LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.DEFAULT_CURSOR);
						MessageHandler.displayMessage("SMS_0035");
					}


				}
			}
			);

			pnl.add(m_exportJButton);
			pnl.add(Box.createHorizontalStrut(30));


			m_cancelJButton = new JButton((String) m_hmScreenLabels.get("CancelButton"));
			m_cancelJButton.setFont(ConstantClass.T3FONT);
			m_cancelJButton.setActionCommand("cancel");
			pnl.add(m_cancelJButton);

			m_cancelJButton.addActionListener(
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
					// Cancel and Escape only hide the dialog, whereas the export paths dispose it.
					setVisible(false);
				}
			}
			);
			getContentPane().add( m_mainJPanel);

			// for invoking escape for close

			KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
			/* an action that hides the dialog */
			Action escapeAction = new AbstractAction()
			{				
				public void actionPerformed(ActionEvent e)
				{
					setVisible(false);
				}
			};
			getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "ESCAPE");
			getRootPane().getActionMap().put("ESCAPE",escapeAction);

			/* Enter key binding */  
			KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
			getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter, "ENTER"); 			
			getRootPane().getActionMap().put("ENTER", new AbstractAction() {
				public void actionPerformed(ActionEvent av2) {
					// Enter clicks the export button, running the same listener as a mouse click.
					m_exportJButton.doClick();
				}
			});

		}	  
	}

	public void start()
	{
		setSize(320,210);
		setModal(true);
		setResizable(false);
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers using integer division. On a 1280x1024 screen, x = (1280-320)/2 = 480 and y =
		// (1024-210)/2 = 407.
		setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
		show();
	}
	private String getMessage(String code){
		String msg = "";
		try{
			msg=MessageController.getMessage(code);              
		}
		catch(Exception exe){
			try{
				LogController.getLogController().addLogMsg("event", "error",exe.getMessage());
			}
			catch(Exception ex){
				MessageHandler.displayMessage(ex.getMessage());
			}
		}
		return msg;
	}
}
