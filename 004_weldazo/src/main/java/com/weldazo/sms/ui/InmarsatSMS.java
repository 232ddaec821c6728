/*
 * Builds the text-message screen: an Inbox/Outbox/Draft tabbed store on the left, a compose area
 * on the right and button rows under both, all placed at fixed pixel positions. getInstance
 * creates one panel on first use and keeps its widgets in static fields. The static helpers
 * (setCreateDetails, countCheck, clearCreateZone, refreshList) therefore act on the same widgets
 * that the send and save handlers were given. Key listeners on the compose area keep a character
 * counter against nMaxCount, which is 70 for Unicode sending and 160 otherwise. Button enablement
 * follows the terminal connection and GPS registration, re-applied by getInstance and by
 * notifyUTConnect/notifyUTDisconnect.
 */
package com.weldazo.sms.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.SMSSettings;
import com.weldazo.sms.event.AddContactListener;
import com.weldazo.sms.event.ConfigureSMSListener;
import com.weldazo.sms.event.DeleteMessageHandler;
import com.weldazo.sms.event.DisplayContactListListener;
import com.weldazo.sms.event.ResendMessageHandler;
import com.weldazo.sms.event.SaveMessageHandler;
import com.weldazo.sms.event.SendMessageHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SettingsManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This UI provides a visual interface to view, create, send, reply and delete the text messages i.e. SMS/Inmarsat SMS. 
 * It also supports the advanced configurable features.
 */

public class InmarsatSMS extends RoundPanelUI
{
	/**
	 * Static so the tab listener and the static helpers reach it; index 0 is Inbox, 1 Outbox and 2
	 * Draft, and the tab listener relies on that order.
	 */
	private static JTabbedPane m_msgStoreTabPane=null;
	private static Container m_container=null;
	/**
	 * Compose body, static and public so static helpers and other classes can fill, trim or read
	 * it; replaced each time a new panel is built.
	 */
	public static JTextArea m_msgSendTxtArea=null;
	private JScrollPane m_msgSendtextScroll=null;
	/**
	 * Recipient field of the compose area; reply fills it from the selected inbox message and
	 * forward clears it.
	 */
	public static JTextField m_toAddressTxt=null;

	private JButton m_createMsgNewBtn=null;
	private JButton m_createMsgSaveBtn=null;
	private static JButton m_createMsgSendBtn=null;

	public JButton m_replyBtn=null;
	public JButton m_forwardBtn=null;
	public JButton m_deleteBtn=null;
	private JButton m_addcontactBtn=null;
	public static JButton m_resendBtn=null;
	public static JButton m_sendBtn=null;
	private JButton m_advancedBtn=null;
	private JButton m_helpBtn=null;
	private JButton m_closeBtn=null;

	/**
	 * Label text read by key from the "InmarsatSMS" screen file, for example "InboxTab", "Alert"
	 * or "Count"; when it comes back null the constructor builds nothing.
	 */
	private HashMap m_hmScreenLabels;
	private String m_strScreenFile="InmarsatSMS";

	private HashMap m_hmScreenLabelsInbox;
	private String m_strScreenFileInbox="InmarsatSMSInbox";

	private HashMap m_hmScreenLabelsDraft;
	private String m_strScreenFileDraft="InmarsatSMSDraft";

	private HashMap m_hmScreenLabelsOutbox;
	private String m_strScreenFileOutbox="InmarsatSMSOutbox";

	private static InmarsatSMSInbox m_inboxObj=null;
	private static InmarsatSMSOutbox m_outboxObj=null;
	private static InmarsatSMSDraft m_draftObj=null;

	/**
	 * The one shared panel; getInstance builds it when null, and clearObject resets it so that the
	 * next call builds a new one.
	 */
	public static InmarsatSMS m_instance=null;        
	public static SMSMenubar m_smsMenubar=null;
	/**
	 * Character limit for one message, static and shared by every count check; set to 70 when the
	 * current settings ask for Unicode sending, 160 otherwise, and left unchanged when no settings
	 * are found.
	 */
	public static int nMaxCount = 160;	
	/**
	 * Shows "count/limit", for example "42/160"; updated by the key listeners, by New and by
	 * setLabel.
	 */
	private JLabel m_wordCountLabel;
	private SMSSettings m_currentSettings;

	private JLabel m_msgLabel=null;
	private static JLabel m_countLabel=null;

	private JPanel ComposeMsgLabelPanel=null;
	private JPanel pnlSendButton=null;
	private JPanel objButtonPanel=null;

	private SettingsManager m_settingsManager=new SettingsManager();

	public static JButton m_moreButton;
	private ResourceManager manager = ResourceManager.getResourceManager();

	/**
	 * Terminal connection state, read once at the end of construction; later changes arrive
	 * through notifyUTConnect and notifyUTDisconnect.
	 */
	boolean utConnectionStatus=false;	

	private static InmarsatSMS m_objInmarsatSMS=null;
	public static Message m_objSelectedMessage=null;
	/**
	 * Passing true enables and false disables the compose buttons, the message-store buttons,
	 * Advanced and the tab pane, and forwards the flag to the three store panels; the null checks
	 * let it run before all widgets exist. Help, Close and Resend are left as they are.
	 */
	public void disableButtons(boolean enable)
	{
		if(m_addcontactBtn!=null){
			m_addcontactBtn.setEnabled(enable);
		}
		if(m_deleteBtn!=null){
			m_deleteBtn.setEnabled(enable);
		}

		if(m_forwardBtn!=null){
			m_forwardBtn.setEnabled(enable);
		}

		if(m_replyBtn!=null){
			m_replyBtn.setEnabled(enable);
		}

		if(m_sendBtn!=null){
			m_sendBtn.setEnabled(enable);
		}

		if(m_advancedBtn!=null){
			m_advancedBtn.setEnabled(enable);
		}

		if(m_createMsgNewBtn!=null){
			m_createMsgNewBtn.setEnabled(enable);
		}

		if(m_createMsgSaveBtn!=null){
			m_createMsgSaveBtn.setEnabled(enable);
		}

		if(m_createMsgSendBtn!=null){
			m_createMsgSendBtn.setEnabled(enable);
		}

		if(m_msgStoreTabPane!=null){
			m_msgStoreTabPane.setEnabled(enable);
		}

		if(m_inboxObj!=null){
			m_inboxObj.disableButtons(enable);
		}

		if(m_outboxObj!=null){
			m_outboxObj.disableButtons(enable);
		}

		if(m_draftObj!=null){
			m_draftObj.disableButtons(enable);
		}
	} 
	/**
	 * This is a method which is used to create user interface for SMS screen.
	 */
	private InmarsatSMS()
	{    
		// Starts the screen outside draft mode; New resets the same flag.
		ResendMessageHandler.fromDraft = false;
		m_hmScreenLabels = com.weldazo.sms.service.ScreenLabelHandler.getScreenLabels(m_strScreenFile);   
		// The whole build sits inside this check, so with a null label map the panel gets no
		// children.
		if(m_hmScreenLabels!=null)
		{    
			m_instance = this;
			m_inboxObj   = new InmarsatSMSInbox();
			m_outboxObj = new InmarsatSMSOutbox();
			m_draftObj = new InmarsatSMSDraft();

			m_msgStoreTabPane = new JTabbedPane();
			m_msgStoreTabPane.addTab((String)m_hmScreenLabels.get("InboxTab"), m_inboxObj);
			m_msgStoreTabPane.addTab((String)m_hmScreenLabels.get("OutboxTab"), m_outboxObj);
			m_msgStoreTabPane.addTab((String)m_hmScreenLabels.get("DraftTab"), m_draftObj);
			m_msgStoreTabPane.setSelectedIndex(0);

			// Children are placed with fixed bounds because the panel's layout is set to null at
			// the end; the store spans x 3 to 303, the compose box starts at x 308, and both
			// button rows sit at y 223.
			m_msgStoreTabPane.setBounds(3,1,300,220);
			m_msgStoreTabPane.setFont(ConstantClass.T3FONT_BOLD);

			// The Inbox, Draft and Outbox label maps supply the captions of the buttons under the
			// store.
			m_hmScreenLabelsInbox = com.weldazo.sms.service.ScreenLabelHandler.getScreenLabels(m_strScreenFileInbox);
			m_hmScreenLabelsDraft = com.weldazo.sms.service.ScreenLabelHandler.getScreenLabels(m_strScreenFileDraft);
			m_hmScreenLabelsOutbox = com.weldazo.sms.service.ScreenLabelHandler.getScreenLabels(m_strScreenFileOutbox);

			// Switches the button row to match the visible tab and retargets Delete through its
			// action command: Inbox shows Reply, Forward and Add contact, Outbox shows Resend, and
			// Draft shows Send. The listener is attached after the tabs but before the buttons
			// exist, and the initial selection happens before it is attached, so no event reaches
			// it while the buttons are still null.
			m_msgStoreTabPane.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e)
				{
					if (m_msgStoreTabPane.getSelectedIndex() == 0)
					{			
						m_deleteBtn.setActionCommand("Inbox");
						m_replyBtn.setVisible(true);
						m_forwardBtn.setVisible(true);
						m_addcontactBtn.setVisible(true);
						m_resendBtn.setVisible(false);
						m_sendBtn.setVisible(false);
					}
					else
					{ 
						m_replyBtn.setVisible(false);
						m_forwardBtn.setVisible(false);
						m_addcontactBtn.setVisible(false);

						if (m_msgStoreTabPane.getSelectedIndex() == 1)
						{	
							m_deleteBtn.setActionCommand("Outbox");
							m_resendBtn.setVisible(true);
							m_sendBtn.setVisible(false);
						}
						else if(m_msgStoreTabPane.getSelectedIndex() == 2)
						{
							m_deleteBtn.setActionCommand("Draft");
							m_resendBtn.setVisible(false);
							m_sendBtn.setVisible(true);
						}
					}
				}
			});

			m_replyBtn = new JButton((String)m_hmScreenLabelsInbox.get("ReplyButton"));
			m_replyBtn.setFont(ConstantClass.T3FONT);
			m_replyBtn.setMargin(ConstantClass.toolbarInsets);

			m_replyBtn.addActionListener(new ActionListener()
			{ 
				public void actionPerformed(ActionEvent ae)
				{
					int nSelectedIndex=0; 

					// Reply needs a selection in the inbox list; with none, an alert is shown and
					// the compose area is left unchanged.
					nSelectedIndex= InmarsatSMSInbox.getJList().getSelectedIndices().length;
					if (nSelectedIndex == 0)
					{
						new FrameBean();
						JOptionDialog.showMessageDialog(FrameBean.getFrame(),(String)m_hmScreenLabels.get("Message_SelectMsg"),
								(String)m_hmScreenLabels.get("Alert"),JOptionDialog.ALERT_MESSAGE);
					}
					else
					{
						// Address from the selected inbox message with an empty body; the counter
						// is then refreshed through the panel UIObjectHolder returns, and focus
						// goes to the body for typing.
						InmarsatSMS.setCreateDetails(InmarsatSMSInbox.getSelectedAddress(),"");
						(new UIObjectHolder().getUI()).setLabel();
						InmarsatSMS.m_msgSendTxtArea.requestFocus();
					}
				}
			});

			m_forwardBtn = new JButton((String)m_hmScreenLabelsInbox.get("ForwardButton"));
			m_forwardBtn.setFont(ConstantClass.T3FONT);
			m_forwardBtn.setMargin(ConstantClass.toolbarInsets);

			m_forwardBtn.addActionListener(new ActionListener()
			{ 
				public void actionPerformed(ActionEvent ae) 
				{ 
					int nSelectedIndex=0;

					nSelectedIndex= InmarsatSMSInbox.getJList().getSelectedIndices().length;
					if (nSelectedIndex == 0)
					{
						new FrameBean();
						JOptionDialog.showMessageDialog(FrameBean.getFrame(),(String)m_hmScreenLabels.get("Message_SelectMsg"),
								(String)m_hmScreenLabels.get("Alert"),JOptionDialog.ALERT_MESSAGE);
					}
					else
					{
						// Forward copies the displayed inbox body with no address;
						// setCreateDetails cuts it to nMaxCount, so a 200-character body arrives
						// as 160 characters when the limit is 160. Focus goes to the address
						// field.
						InmarsatSMS.setCreateDetails("",InmarsatSMSInbox.getMsgBody().getText());
						(new UIObjectHolder().getUI()).setLabel();
						InmarsatSMS.m_toAddressTxt.requestFocus();
					}
				}
			});

			m_deleteBtn = new JButton((String)m_hmScreenLabelsInbox.get("DeleteButton"));
			// The command names the store that Delete acts on, kept in step with the selected tab
			// by the tab listener.
			m_deleteBtn.setActionCommand("Inbox");
			m_deleteBtn.setMargin(ConstantClass.toolbarInsets);
			m_deleteBtn.setFont(ConstantClass.T3FONT);

			m_deleteBtn.addActionListener(new DeleteMessageHandler());

			m_addcontactBtn = new JButton((String)m_hmScreenLabelsInbox.get("AddContact"));
			m_addcontactBtn.setActionCommand("Add");
			m_addcontactBtn.setMargin(ConstantClass.toolbarInsets);
			m_addcontactBtn.setFont(ConstantClass.T3FONT);

			m_addcontactBtn.addActionListener(new AddContactListener());

			m_resendBtn = new JButton((String)m_hmScreenLabelsOutbox.get("ResendButton"));
			m_resendBtn.setVisible(false);
			m_resendBtn.setFont(ConstantClass.T3FONT);
			m_resendBtn.setMargin(ConstantClass.toolbarInsets);
			// Resend and Send share ResendMessageHandler; the string tells it whether the message
			// comes from the outbox or the drafts.
			m_resendBtn.addActionListener(new ResendMessageHandler("outbox"));

			m_sendBtn = new JButton((String)m_hmScreenLabelsDraft.get("SendButton"));
			m_sendBtn.setFont(ConstantClass.T3FONT);
			m_sendBtn.setMargin(ConstantClass.toolbarInsets);
			m_sendBtn.setVisible(false);
			m_sendBtn.addActionListener(new ResendMessageHandler("draft"));

			FlowLayout layout1 = new FlowLayout(FlowLayout.TRAILING);
			layout1.setHgap(3);
			layout1.setVgap(5);
			
			objButtonPanel = new JPanel();
			objButtonPanel.setLayout(layout1);
			objButtonPanel.setBounds(3,223,300,35);
			objButtonPanel.setBackground(Color.white);

			objButtonPanel.add(m_replyBtn);
			objButtonPanel.add(m_forwardBtn);
			objButtonPanel.add(m_resendBtn);
			objButtonPanel.add(m_sendBtn);
			objButtonPanel.add(m_deleteBtn);
			// Without GPS registration Resend and Send start disabled; getInstance checks this
			// again, together with the terminal connection, on each call.
			if(!(GPSManager.getManager().getRegistrationStatus()))
			{
				m_resendBtn.setEnabled(false);
				m_sendBtn.setEnabled(false);
			}
			else
			{
				// When registered, the row uses a 1-pixel gap instead of 3.
				FlowLayout layout = new FlowLayout(FlowLayout.TRAILING);
				layout.setHgap(1);
				objButtonPanel.setLayout(layout);
				m_resendBtn.setEnabled(true);
				m_sendBtn.setEnabled(true);
			}

			// The limit is chosen before the counter label is created, so the label starts as
			// "0/70" or "0/160".
			m_currentSettings=m_settingsManager.getCurrentSetting();
			if(m_currentSettings != null)
			{
				if(m_currentSettings.isSendUnicodeMessage())
					nMaxCount=70;
				else
					nMaxCount=160;
			}


			m_msgLabel = new JLabel((String)m_hmScreenLabels.get("MessageLabel"));
			m_msgLabel.setFont(ConstantClass.T3FONT);

			JPanel objPanel=new JPanel();    
			FlowLayout layout3 = new FlowLayout(FlowLayout.LEADING);
			layout3.setHgap(1);
			objPanel.setLayout(layout3);
			objPanel.setBackground(Color.white);

			// Opens the contact list; the mouse listener swaps in the highlighted icon on hover
			// and restores the normal icon on exit.
			m_moreButton= new JButton( new ImageIcon(
					manager.getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
			m_moreButton.addActionListener(new DisplayContactListListener());
			m_moreButton.setBorder (javax.swing.BorderFactory.createEmptyBorder(3, 0, 0, 0));
			m_moreButton.setContentAreaFilled(false);
			m_moreButton.setFocusable(false);

			m_moreButton.setMargin(new Insets(0,0,0,5));

			m_moreButton.addMouseListener(new MouseAdapter(){

				public void mouseEntered(MouseEvent e)
				{       
					m_moreButton.setIcon(new ImageIcon( manager.getResourceURL(ConstantClass.highlighted_MoreIcon)));

				}
				public void mouseExited(MouseEvent e)
				{
					m_moreButton.setIcon(new ImageIcon( manager.getResourceURL(
							"com/weldazo/startup/resource/images/More_info.gif")));

				}


			});


			JLabel toLabel = new JLabel("  "+(String)m_hmScreenLabels.get("To"));
			toLabel.setFont(ConstantClass.T3FONT);

			m_toAddressTxt = new JTextField();
			m_toAddressTxt.setPreferredSize(new Dimension(200, 20));


			m_countLabel = new JLabel((String)m_hmScreenLabels.get("Count"));
			m_countLabel.setFont(ConstantClass.T3FONT);

			m_wordCountLabel = new JLabel("0/"+nMaxCount);
			m_wordCountLabel.setFont(ConstantClass.T3FONT);

			// Header row of the compose box: the message caption on the left, with glue pushing
			// the "Count" caption and the counter to the right.
			ComposeMsgLabelPanel = new JPanel();        
			ComposeMsgLabelPanel.setLayout (new BoxLayout (ComposeMsgLabelPanel, BoxLayout.X_AXIS));

			ComposeMsgLabelPanel.add(Box.createHorizontalStrut(2));
			ComposeMsgLabelPanel.add(m_msgLabel);
			ComposeMsgLabelPanel.add(Box.createGlue());
			ComposeMsgLabelPanel.add(m_countLabel);
			ComposeMsgLabelPanel.add(Box.createHorizontalStrut(5));
			ComposeMsgLabelPanel.add(m_wordCountLabel);
			ComposeMsgLabelPanel.add(Box.createHorizontalStrut(5));
			ComposeMsgLabelPanel.setBackground(Color.white);



			objPanel.add(Box.createHorizontalStrut(0));
			objPanel.add(m_moreButton);




			objPanel.add(toLabel);
			objPanel.add(m_toAddressTxt);

			JPanel objSendMsgPanel = new JPanel(new BorderLayout(5, 0));
			m_msgSendTxtArea = new JTextArea();
			m_msgSendTxtArea.setFont(ConstantClass.T3FONT);
			m_msgSendTxtArea.setLineWrap(true);
			m_msgSendtextScroll = new JScrollPane(m_msgSendTxtArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			m_msgSendtextScroll.setPreferredSize(new Dimension (300, 130));
			objSendMsgPanel.add (m_msgSendtextScroll, BorderLayout.CENTER);   
			m_msgSendTxtArea.setLineWrap(true);

			// A click on an enabled area makes it focusable, focused and editable again, undoing a
			// read-only state left by the limit checks.
			m_msgSendTxtArea.addMouseListener(
					new MouseAdapter()
					{
						public void mouseClicked(MouseEvent messageArea)
						{
							if(m_msgSendTxtArea.isEnabled())
							{
								m_msgSendTxtArea.setRequestFocusEnabled(true);
								m_msgSendTxtArea.requestFocus();
								m_msgSendTxtArea.setEditable(true);
							}
						}
					});

			m_msgSendTxtArea.addKeyListener( new KeyAdapter()
			{
				// Runs before the key changes the text, so the length read is the old one. At
				// exactly nMaxCount characters the area turns read-only, so no further character
				// gets in; below the limit it turns editable again. Tab presses are consumed here
				// instead.
				public void keyPressed(KeyEvent ke)
				{
					int currWordLength=0;
					if (ke.getKeyChar() != KeyEvent.VK_TAB)
					{
						currWordLength = 0;
						if(m_msgSendTxtArea.getText().length() != 0)
							currWordLength = m_msgSendTxtArea.getText().length();
						if(currWordLength == nMaxCount)
							m_msgSendTxtArea.setEditable(false);
						else
							m_msgSendTxtArea.setEditable(true);

						// Delete removes the selection, or one character when nothing is selected
						// and the caret is not at the end.
						// For example, 10 characters with 3 selected leave a count of 7. A count
						// of 0 stays 0.
						if(ke.getKeyCode() == KeyEvent.VK_DELETE) 
						{		
							if (currWordLength != 0)
							{
								int posChar = 1;
								/*
								 * Number of characters removed by the delete key: the selection, or a single character.
								 */  
								if(m_msgSendTxtArea.getSelectedText() != null)
									posChar = m_msgSendTxtArea.getSelectedText().length();	
								else if(m_msgSendTxtArea.getCaretPosition() == currWordLength)
									posChar = 0;

								currWordLength = currWordLength - posChar;
							}                                           					
							// The step above may have made the area read-only at the limit, so
							// editing is turned back on here to let Delete remove text.
							m_msgSendTxtArea.setEditable(true);								
							m_wordCountLabel.setText(currWordLength +"/"+nMaxCount);
						}
					}
					else 
						ke.consume();
				}

				// The length is read plus one and later minus one again, so for a printable key
				// the label shows the old length plus one. For example, 41 characters and a typed
				// letter give "42/160", an empty area gives "1/160", and at 159 characters a
				// letter gives "160/160" with the area still editable. Control characters other
				// than Backspace add nothing.
				public void keyTyped(KeyEvent ke)
				{
					int currWordLength = 0;


					if(m_msgSendTxtArea.getText().length() != 0)
						currWordLength = m_msgSendTxtArea.getText().length()+1;
					if(currWordLength >= nMaxCount)						
						m_msgSendTxtArea.setEditable(false);
					else
						m_msgSendTxtArea.setEditable(true);

					if(ke.getKeyChar() != KeyEvent.VK_BACK_SPACE )
					{
						char limiter=ke.getKeyChar();

						/*
						 * Step back to the current text length before counting the typed character.
						 */
						if (currWordLength != 0)
							currWordLength = currWordLength - 1;

						if(currWordLength < nMaxCount)
						{
							m_msgSendTxtArea.setEditable(true);
							if(!Character.isISOControl(limiter))
								currWordLength=currWordLength+1;
						}
					}
					else if(ke.getKeyChar() == KeyEvent.VK_BACK_SPACE)
					{
						// The count here works out to the current text length: 9 characters read
						// as 10 and then drop back to 9. At the limit the key-pressed handler made
						// the area read-only, so the text is still 160 long; 161 drops to 160,
						// then to 159, the text is cut to its first 159 characters, and the area
						// becomes editable again.
						if (currWordLength != 0)
							currWordLength = currWordLength - 1;

						if(currWordLength >= nMaxCount)
						{
							currWordLength = currWordLength - 1;
							m_msgSendTxtArea.setText(m_msgSendTxtArea.getText().substring(0,currWordLength));
						}

						m_msgSendTxtArea.setEditable(true);     
					}

					// Last guard: a count above the limit cuts the text to its first nMaxCount
					// characters.
					if(currWordLength > nMaxCount)
					{
						currWordLength=nMaxCount;
						m_msgSendTxtArea.setText(m_msgSendTxtArea.getText().substring(0,nMaxCount));   

					}					
					m_wordCountLabel.setText(currWordLength +"/"+nMaxCount);
				}  
			});

			JPanel objForm = new JPanel();
			objForm.setLayout(new BoxLayout(objForm, BoxLayout.X_AXIS));
			objForm.setFont(ConstantClass.T3FONT);
			objForm.setBackground(Color.white);


			m_createMsgNewBtn = new JButton((String)m_hmScreenLabels.get("NewButton"));
			m_createMsgNewBtn.setFont(ConstantClass.T3FONT);
			m_createMsgNewBtn.setMargin(ConstantClass.toolbarInsets);
			m_createMsgNewBtn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae) 
				{ 

					System.out.println(".actionPerformed()---------------------------");
					// New leaves draft mode, clears both compose fields, resets the counter and
					// puts focus on the address.
					ResendMessageHandler.fromDraft = false;
					m_toAddressTxt.setEditable(true);
					m_msgSendTxtArea.setEditable(true);
					m_toAddressTxt.setText("");
					m_msgSendTxtArea.setText("");
					m_wordCountLabel.setText("0"+"/"+nMaxCount);
					m_toAddressTxt.setRequestFocusEnabled(true);
					m_msgSendTxtArea.setRequestFocusEnabled(true);
					m_toAddressTxt.requestFocus();

					// Settings are read again here, so a signature change made after construction
					// is applied.
					m_currentSettings=m_settingsManager.getCurrentSetting();
					if(m_currentSettings !=null && m_currentSettings.isAddSignature())
					{
						// The signature goes below a leading newline, and the count covers the
						// whole text. For example, a 12-character signature gives 13 characters
						// of text and a label of "13/160".
						m_msgSendTxtArea.setText("\n"+m_currentSettings.getSignature());
						int count=m_msgSendTxtArea.getText().length();
						m_wordCountLabel.setText(count+"/"+nMaxCount);
					}		
				}
			});

			m_createMsgSaveBtn = new JButton((String)m_hmScreenLabels.get("SaveButton"));
			// The Save and Send handlers receive the two compose widgets from this build; a later
			// rebuild creates new widgets and new handlers.
			m_createMsgSaveBtn.addActionListener(new SaveMessageHandler(m_toAddressTxt,m_msgSendTxtArea,"draft"));
			m_createMsgSaveBtn.setMargin(ConstantClass.toolbarInsets);
			m_createMsgSaveBtn.setFont(ConstantClass.T3FONT);


			m_createMsgSendBtn = new JButton((String)m_hmScreenLabels.get("SendButton"));
			m_createMsgSendBtn.setMargin(ConstantClass.toolbarInsets);

			m_createMsgSendBtn.addActionListener(new SendMessageHandler(m_toAddressTxt,m_msgSendTxtArea));
			m_createMsgSendBtn.setFont(ConstantClass.T3FONT);

			JPanel newSavePanel=new JPanel();
			FlowLayout layout = new FlowLayout(FlowLayout.LEADING);
			newSavePanel.setLayout(layout);
			layout.setHgap(1);
			layout.setVgap(6);


			JPanel sendPanel=new JPanel();
			FlowLayout sendLayout = new FlowLayout(FlowLayout.TRAILING);
			sendPanel.setLayout(sendLayout);
			sendLayout.setHgap(1);
			sendLayout.setVgap(6);

			newSavePanel.setPreferredSize(new Dimension (300, 40));
			newSavePanel.setBackground(Color.white);
			sendPanel.setBackground(Color.white);

			newSavePanel.add(m_createMsgNewBtn);
			newSavePanel.add(m_createMsgSaveBtn);
			sendPanel.add(m_createMsgSendBtn);

			objForm.add(newSavePanel);

			objForm.add(sendPanel);


			//Panel for send text message screen

			JPanel objSendMsgInnerPanel = new JPanel();
			// The compose box stacks the count row, the address row, the text area and the
			// New/Save/Send row from top to bottom.
			objSendMsgInnerPanel.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
			objSendMsgInnerPanel.setMaximumSize(new Dimension(340,198));
			objSendMsgInnerPanel.setPreferredSize(new Dimension(340,198));
			objSendMsgInnerPanel.setAlignmentX(Component.LEFT_ALIGNMENT);         
			objSendMsgInnerPanel.setLayout (new BoxLayout (objSendMsgInnerPanel, BoxLayout.Y_AXIS));
			objSendMsgInnerPanel.setBackground(Color.white);          
			objSendMsgInnerPanel.setBounds(308,3,289,216);
			objSendMsgInnerPanel.add(Box.createVerticalStrut(2));
			objSendMsgInnerPanel.add(ComposeMsgLabelPanel);
			objSendMsgInnerPanel.add(Box.createVerticalStrut(0));
			objSendMsgInnerPanel.add(objPanel);
			objSendMsgInnerPanel.add(Box.createVerticalStrut(0));
			objSendMsgInnerPanel.add(m_msgSendtextScroll);
			objSendMsgInnerPanel.add(Box.createVerticalStrut(1));
			objSendMsgInnerPanel.add(objForm);

			FlowLayout sendButtonLayout = new FlowLayout(FlowLayout.TRAILING);
			sendButtonLayout .setHgap(1);

			pnlSendButton = new JPanel(sendButtonLayout );
			pnlSendButton.setBounds(324,223,274,35);
			pnlSendButton.setBackground(Color.white);

			m_advancedBtn = new JButton((String)m_hmScreenLabels.get("Advanced"));							 									   
			m_advancedBtn.setFont(ConstantClass.T3FONT);
			m_advancedBtn.setMargin(ConstantClass.toolbarInsets);
			m_advancedBtn.addActionListener(new ConfigureSMSListener());
			
			// Advanced is disabled for users whose restriction level is "PMAX", in any letter
			// case.
			if(com.weldazo.security.service.SecurityManager.getSecurityManager().getUserProfile().getRestrictionLevel()
					.equalsIgnoreCase("PMAX"))
	    	{
				m_advancedBtn.setEnabled(false);
	    	}
			


			m_helpBtn = new JButton(LaunchPadMain.commonValuesMap.get("help"));
			m_helpBtn.setFont(ConstantClass.T3FONT);
			m_helpBtn.setMargin(ConstantClass.toolbarInsets);
			m_helpBtn.addActionListener(new ActionListener()		 
			{
				public void actionPerformed(ActionEvent ae)
				{							
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TEXT", true);
				}
			});

			m_closeBtn = new JButton((String)m_hmScreenLabels.get("Close"));
			m_closeBtn.setMargin(ConstantClass.toolbarInsets);
			m_closeBtn.setFont(ConstantClass.T3FONT);

			pnlSendButton.add(m_helpBtn);
			pnlSendButton.add(m_advancedBtn);
			pnlSendButton.add(m_closeBtn);
			m_closeBtn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Close hides the SMS tab and disables the import/export menu option; the
					// panel and its static widgets remain for the next getInstance.
					SMSTabUIHandler.getSMSTabUIHandler().setShowUI(false);
					StartupManager.disableImportExportMenuOption();
				}
			});

			setMaximumSize(new Dimension(600, 260));
			setPreferredSize(new Dimension(600, 260));           
			setBackground(Color.white);
			
			add(m_msgStoreTabPane);
			add(objButtonPanel);
			add(objSendMsgInnerPanel);
			add(pnlSendButton);
			// With a null layout the children keep the bounds set above; the panel itself asks for
			// 600 by 260.
			setLayout(null);

			this.setVisible(true);

			System.out.println("InmarsatSMS.InmarsatSMS() Refreshing the list");
			// The three store lists are loaded once the whole screen exists, and SMSManager's
			// message details are then cleared.
			m_inboxObj.refreshList();
			m_draftObj.refreshList();
			m_outboxObj.refreshList();

			SMSManager.getObj().clearMessageDetails();
			ImageIcon icon  = new ImageIcon("com/weldazo/startup/resource/images/SYSTRAY.gif");
			// Registers this panel with UIObjectHolder; the reply and forward actions call
			// setLabel on what UIObjectHolder returns.
			UIObjectHolder obj = new UIObjectHolder();
			obj.setUI(this);

			// Without a terminal connection every button handled by disableButtons starts
			// disabled.
			utConnectionStatus=LaunchPadModel.getLaunchPadModel().isConnectedToUT();
			if(!utConnectionStatus)
				disableButtons(false);
		}  
	}

	/**
	 * This is a method which is used to refresh the contents certain panel.
	 */
	public static void refreshList() 
	{
		// Reloads each store panel that exists; an exception is printed, and the remaining
		// refreshes of that call are skipped.
		try
		{
			if(m_inboxObj!=null)
			{
				m_inboxObj.refreshList();      
			}
			if(m_outboxObj!=null)
			{
				m_outboxObj.refreshList();
			}
			if(m_draftObj!=null)
			{
				m_draftObj.refreshList();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}
	/**
	 * Needs the panel to have been built, since it calls the draft panel directly.
	 */
	public static void refreshDraftList() 
	{
		m_draftObj.refreshList();
	}

 

	/**
	 * Both getters return trimmed text, so whitespace-only input yields an empty string.
	 */
	static public String getUnsentMsgAddress()
	{
		return(m_toAddressTxt.getText().trim());
	}

	static public String getUnsentMsgBody()
	{
		return(m_msgSendTxtArea.getText().trim());
	}

	/**
	 * Empties both compose fields; the counter label keeps its old value.
	 */
	static public void clearCreateZone()
	{
		m_toAddressTxt.setText("");
		m_msgSendTxtArea.setText("");
	}

	static public void close()
	{
	}

	/**
	 * Returns the single shared panel and builds it on first use. The registration check repeats
	 * on every call, because the constructor runs only once per instance; without a UT connection
	 * the send buttons stay disabled too. SMSManager is started
	 * here only when caching is off.
	 */
	static public InmarsatSMS getInstance()
	{
		if(!ConstantClass.isCachingON){
			SMSManager.getObj().start();
		}
		SMSManager.st_SMSState = 1;
		if (m_instance == null)
		{
			m_instance  = new InmarsatSMS();
		}

		boolean blnStatus = GPSManager.getManager().getRegistrationStatus();
		System.out.println("InmarsatSMS.getInstance()::::::Reg Status"+blnStatus);
		if(!blnStatus || !LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		{
			m_createMsgSendBtn.setEnabled(false);
			m_resendBtn.setEnabled(false);
			m_sendBtn.setEnabled(false);
		}
		else
		{
			m_createMsgSendBtn.setEnabled(true);
			m_resendBtn.setEnabled(true);
			m_sendBtn.setEnabled(true);
		}

		ControlButtonsListener.getControlButtonsListener().resetActionStarted();
		return (m_instance);		
	}

	/**
	 * Only the panel reference is dropped; the static widgets and store panels stay until a new
	 * build replaces them.
	 */
	static public void clearObject() 
	{
		if(m_instance != null)
		{
			m_instance = null;
		}	
	}

	/**
	 * Connect and disconnect map directly onto enabling and disabling through disableButtons.
	 */
	public void notifyUTConnect()
	{
		disableButtons(true);

	}
	public void notifyUTDisconnect()
	{
		disableButtons(false);

	}

	/**
	 * Used by reply and forward; the body is cut to nMaxCount, and the counter is not updated
	 * here, so callers refresh it with setLabel.
	 */
	public static void  setCreateDetails(String address, String body)
	{
		m_toAddressTxt.setText(address);
		m_msgSendTxtArea.setText(body);
		countCheck();	
	}

	/**
	 * The counter comes from the full text length, including a leading newline or signature.
	 */
	public void setLabel()
	{
		int count=m_msgSendTxtArea.getText().length();
		m_wordCountLabel.setText(count+"/"+nMaxCount);
	}

	/**
	 * Keeps at most nMaxCount characters: a 175-character body with a limit of 160 becomes its
	 * first 160 characters, and shorter text is set back unchanged.
	 */
	public static void countCheck()
	{
		String body=m_msgSendTxtArea.getText();
		if(body.length()>nMaxCount)
		{
			body=body.substring(0,nMaxCount);
		}
		m_msgSendTxtArea.setText(body);
	}

	public static Container getContainer(){
		return m_container;
	}
	public void checkingButtonsForPB(boolean connStatus)
	{		 
	}

	public JLabel getWordCountLabel()
	{
		return m_wordCountLabel;
	}

	public JTextField getToTxtArea()
	{
		return m_toAddressTxt;
	}

	public void setToTxtArea(String address)
	{
		m_toAddressTxt.setText(address);
	}

}
