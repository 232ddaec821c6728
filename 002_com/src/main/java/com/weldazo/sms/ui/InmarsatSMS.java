/*
 * Builds the SMS screen. A tabbed store of inbox, outbox and draft panels sits on the left, with
 * buttons whose visibility, position and delete action command follow the selected tab. A compose
 * area sits on the right, with a To field, a body held to nMaxCount characters by key listeners,
 * and a live count label. The main components live in static fields filled in by the constructor,
 * so the static helpers act on the panel built most recently. Sending, saving, deleting and
 * resending are passed to handler objects. Button enablement goes through disableButtons, which is
 * driven by getInstance and by the UT connect and disconnect notifications.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.SMSSettings;
import com.weldazo.sms.event.AddContactListener;
import com.weldazo.sms.event.ConfigureSMSListener;
import com.weldazo.sms.event.DeleteMessageHandler;
import com.weldazo.sms.event.DisplayContactListListener;
import com.weldazo.sms.event.ResendMessageHandler;
import com.weldazo.sms.event.SaveMessageHandler;
import com.weldazo.sms.event.SendMessageHandler;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.service.SettingsManager;
import com.weldazo.startup.model.LaunchPadModel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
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
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Ends with a null layout, so every child added here is placed by the setBounds call made on it.
 */
public class InmarsatSMS extends RoundPanelUI
{
	/** This is the Tabbed pane which contains the inbox, outbox and draft tabs */
	private static JTabbedPane m_msgStoreTabPane							= null;

	private static Container m_container									= null;
	/** This is the message body text */
	public  static JTextArea m_msgSendTxtArea 								= null;

	/** This is the scroll pane which makes the message body scrollable */
	private JScrollPane m_msgSendtextScroll	 								= null;

	/** The is the text field which stores the Address to which message is to be send*/
	public static JTextField m_toAddressTxt									= null;

	/** This button is used to clear the Toaddress and To message to blank */
	private SMSRoundButton m_createMsgNewBtn 								= null;

	/** This button is used to store the message to the draft folder */
	private SMSRoundButton m_createMsgSaveBtn 							=null;

	/** Button used to send the sms*/
	private JButton m_createMsgSendBtn 										=null;

	/** This is used for reply to the previous message*/
	public SMSRoundButton m_replyBtn										=null;

	/** This button is used to forward the message*/
	public SMSRoundButton m_forwardBtn										= null;

	/** This is used to delete the message from the inbox/Sent items/Drafts*/
	public SMSRoundButton m_deleteBtn										= null;

	/** Button which is used to add contacts to the address book*/
	private SMSRoundButton m_addcontactBtn									= null;
	/** Resend button */
	public static SMSRoundButton m_resendBtn								= null;
	/** send button */
	public static SMSRoundButton m_sendBtn									= null;
	/** This button is used to open the advanced SMS settings */
	private SMSRoundButton m_advancedBtn 									= null;

	/** This button is used to hide the SMS UI */
	private SMSRoundButton m_closeBtn									    	= null;
	
		
	
	/** It makes uses of the Properties file  in which mappings are created for the name of the component vs. Its label
	 * This is used for structuring the component labels as per the language */
	private HashMap m_hmScreenLabels;      
	
	
	/** It provides the name of the properties file from which the component mapping has to be
	 * extracted for this screen
	 */
	private String m_strScreenFile 										="InmarsatSMS";
	
	/**
	 * These are the instances of the different tab container classes.
	 */
	private static InmarsatSMSInbox m_inboxObj							= null;
	private static InmarsatSMSOutbox m_outboxObj							= null;
	private static InmarsatSMSDraft m_draftObj							= null;
	/**
	 * Set by the constructor and again by getInstance to the panel it has just built.
	 */
	public  static InmarsatSMS m_instance									= null;
	
	/** Instance of the SMS menubar which contains the different menu items */
	public static SMSMenubar m_smsMenubar 										= null;
	/**
	 * Static limit shared by every listener and helper here: 160 by default and 70 when the
	 * current settings ask for Unicode. These match the GSM 7-bit and UCS-2 single-message sizes.
	 */
	public static int nMaxCount													= 160 ;
	/**
	 * Shows "typed/limit", for example "12/160", and is updated by the key listeners, the New
	 * button and setLabel.
	 */
	private JLabel m_wordCountLabel;
	
	/** SMS message settings for access */
	private SMSSettings m_currentSettings;
	private SettingsManager m_settingsManager = new SettingsManager();
	public static JButton m_moreButton;
	
	/**
	 * Resolves the More button image from the classpath.
	 */
	private ResourceManager manager = ResourceManager.getResourceManager();
	
	
	
	/**
	 * Captured at the end of the constructor from LaunchPadModel; false leads to all buttons being
	 * disabled.
	 */
	boolean utConnectionStatus = false;
	
	/**
	 * Private, so it is reached through getInstance. If the screen labels cannot be loaded it
	 * returns at once, leaving this panel empty and the static fields as an earlier construction
	 * left them.
	 */
	private InmarsatSMS()
	{
		SMSManager.st_SMSState=1;
		if((m_hmScreenLabels= ScreenLabelHandler.getScreenLabels(m_strScreenFile)) ==null)
		{
			return;
		}
		
		m_instance = this;
		m_inboxObj  = new InmarsatSMSInbox();
		m_outboxObj = new InmarsatSMSOutbox();
		m_draftObj  = new InmarsatSMSDraft();

		// This is the container which holds all the tabs
		m_msgStoreTabPane = new JTabbedPane();
		// Tab titles are padded with spaces to widen the tabs. A missing label key would show as
		// the text "null", because concatenating a null String gives "null".
		m_msgStoreTabPane.addTab("        "+(String)m_hmScreenLabels.get("InboxTab")+"      ",m_inboxObj);
		m_msgStoreTabPane.addTab("        "+(String)m_hmScreenLabels.get("OutboxTab")+"     ",m_outboxObj);
		m_msgStoreTabPane.addTab("        "+(String)m_hmScreenLabels.get("DraftTab")+"       ",m_draftObj);

		// The inbox is selected before the listener is attached, so the inbox button layout comes
		// from the defaults set below rather than from the listener.
		m_msgStoreTabPane.setSelectedIndex(0);

		m_msgStoreTabPane.setBounds(5,5,280,220);

		// This is the change listener which is invoked when the even fires between the changing of the tabs..
		m_msgStoreTabPane.addChangeListener(new  ChangeListener()
		{

			// Uses buttons created further down in this constructor; that works only because tab
			// changes happen after construction has finished.
			public void stateChanged(ChangeEvent e) 
			{
				// Inbox: Delete sits at x=140 between Forward and Add Contact, and Reply, Forward
				// and Add Contact are shown.
				if(m_msgStoreTabPane.getSelectedIndex()==0)
				 {
					 m_deleteBtn.setActionCommand("Inbox");
					 m_deleteBtn.setBounds(140,230,60,20);
					 m_replyBtn.setVisible(true);
					 m_forwardBtn.setVisible(true);
					 m_addcontactBtn.setVisible(true);
					 m_resendBtn.setVisible(false);
					 m_sendBtn.setVisible(false);
				 }
				 else
				 {
					 m_replyBtn.setVisible(false);
					 // Outbox and Draft: Delete moves to x=225 so it stays clear of Resend and
					 // Send, which both occupy x=145 to 220.
					 m_deleteBtn.setBounds(225,230,60,20);
					 m_forwardBtn.setVisible(false);
					 m_addcontactBtn.setVisible(false);
					 if(m_msgStoreTabPane.getSelectedIndex()==1)
					 {	 
						 // The single DeleteMessageHandler receives this command in its
						 // ActionEvent, so the command must be set for each tab.
						 m_deleteBtn.setActionCommand("Outbox");
						 
					 	m_resendBtn.setVisible(true);
						m_sendBtn.setVisible(false);
					 }
					 else if(m_msgStoreTabPane.getSelectedIndex()==2)
					 {
						 m_deleteBtn.setActionCommand("Draft");
						  m_resendBtn.setVisible(false);
						  m_sendBtn.setVisible(true);
					 }
				 }	
			}
		});
		 

		// This is the Reply button..

		 m_replyBtn = new SMSRoundButton("Reply");
		 
		 m_replyBtn.setBounds(5,230,60,20);
		 m_replyBtn.addActionListener(new ActionListener()
		 {
			public void actionPerformed(ActionEvent evt)
			{
				// Reply needs a selection in the inbox list; with none, only an alert is shown.
				int[] nSelectedIndices = InmarsatSMSInbox.getJList().getSelectedIndices();  
				if(nSelectedIndices.length==0)
				{
					new FrameBean();
					JOptionDialog.showMessageDialog(FrameBean.getFrame(),
			                                      "Please select a message",
			                                      (String)m_hmScreenLabels.get("Alert"),
			                                      JOptionDialog.ALERT_MESSAGE);
				}
				else
				{
					// Fills in the sender address with an empty body, refreshes the counter
					// through the panel registered in UIObjectHolder, and moves focus to the body.
					setCreateDetails(InmarsatSMSInbox.getSelectedAddress(),"");
					((UIObjectHolder)(new UIObjectHolder())).getUI().setLabel();
					m_msgSendTxtArea.requestFocus();
					

				}
			}

		 });

		 // The Forward Button
		 m_forwardBtn  = new SMSRoundButton("Forward");
		 
		 m_forwardBtn.setBounds(70,230,65,20);
		 m_forwardBtn.addActionListener(new ActionListener()
		 {
		 	public void actionPerformed(ActionEvent evt)
		 	{
		 		int[] nSelectedIndices = InmarsatSMSInbox.getJList().getSelectedIndices();
		 		if(nSelectedIndices.length==0)
		 		{
		 			new FrameBean();
		 			JOptionDialog.showMessageDialog(FrameBean.getFrame(),
            					  "Please select a message",
            					  (String)m_hmScreenLabels.get("Alert"),
            					  JOptionDialog.ALERT_MESSAGE);
		 		}
		 		else
		 		{

		 			// Forward copies the inbox body with a blank address; setCreateDetails cuts
		 			// the body to nMaxCount before the counter is refreshed.
		 			setCreateDetails("",InmarsatSMSInbox.getMsgBody().getText());
		 			((UIObjectHolder)(new UIObjectHolder())).getUI().setLabel();
		 			m_toAddressTxt.requestFocus(); 
		 		}
		 	}

		 }); 

		 // This is the Delete button..
		 m_deleteBtn  = new SMSRoundButton("Delete");
		 
		 // The initial bounds and command match the inbox tab, which is selected first.
		 m_deleteBtn.setBounds(140,230,60,20);
		 m_deleteBtn.setActionCommand("Inbox");
		 m_deleteBtn.addActionListener(new DeleteMessageHandler());

		 m_addcontactBtn = new SMSRoundButton("Add Contact");
		 
		 m_addcontactBtn.setBounds(205,230,80,20);
		 m_addcontactBtn.setActionCommand("Add");
		 m_addcontactBtn.addActionListener(new AddContactListener());
		 
		 
		 // Resend and Send share the same bounds, and the tab listener keeps at most one of them
		 // visible.
		 m_resendBtn = new SMSRoundButton("Resend");
		 
		 m_resendBtn.setBounds(145,230,75,20);
		 m_resendBtn.setVisible(false);
		 m_resendBtn.addActionListener(new ResendMessageHandler("outbox"));
		 
		 m_sendBtn = new SMSRoundButton("Send");
		 
		 m_sendBtn.setBounds(145,230,75,20);
		 m_sendBtn.setVisible(false);
		 
		 // The draft tab's Send reuses ResendMessageHandler, with "draft" as its argument.
		 m_sendBtn.addActionListener(new ResendMessageHandler("draft"));
		
		 // Resend and Send are enabled only while the GPS manager reports registration.
		 if(!GPSManager.getManager().getRegistrationStatus() )
		 {
			 m_resendBtn.setEnabled(false);
			 m_sendBtn.setEnabled(false);
		 }
		 else
		 {
			 m_resendBtn.setEnabled(true);
			 m_sendBtn.setEnabled(true);
		 }
				 


		 // When no settings are returned, nMaxCount keeps its current static value: 160 at start,
		 // or whatever an earlier construction set.
		 m_currentSettings = SettingsManager.getCurrentSetting(); 
		if(m_currentSettings != null)
		{
			if(m_currentSettings.isSendUnicodeMessage())
			{
				nMaxCount = 70;
			}
			else
			{
				nMaxCount = 160;
			}
		}

		 // Absolutely placed caption above the compose panel at x=310.
		 JLabel m_msgLabel = new JLabel("  "+(String)m_hmScreenLabels.get("MessageLabel"));
		 m_msgLabel.setFont(ConstantClass.T2FONT);
		 m_msgLabel.setBounds(310,5,290,18);

		//--------this panel is to hold the message details label.....
		 JPanel labelPanel = new JPanel();
		 labelPanel.setMaximumSize(new Dimension(340,25));
		 labelPanel.setMinimumSize(new Dimension(340,25));
		 labelPanel.setPreferredSize(new Dimension(340,25));

		 labelPanel.setLayout(new BoxLayout(labelPanel,BoxLayout.Y_AXIS));
		 labelPanel.setBackground(Color.white);

		 JPanel insidelabelPanel = new JPanel();
		 insidelabelPanel.setLayout(new BoxLayout(insidelabelPanel,BoxLayout.X_AXIS));
		 insidelabelPanel.setBackground(Color.white);

		 labelPanel.add(Box.createGlue());
		 labelPanel.add(insidelabelPanel);

		 // Icon-only button with no border or fill; its listener opens the contact list.
		 m_moreButton=new JButton(new ImageIcon(manager.getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
		 
		 m_moreButton.setBorder(BorderFactory.createEmptyBorder());
		 m_moreButton.setContentAreaFilled(false);
		
		 
		 m_moreButton.addActionListener(new  DisplayContactListListener());
		 m_moreButton.setMargin(new Insets(0,0,0,0));
		 JLabel m_msgTo = new JLabel("  "+(String)m_hmScreenLabels.get("To"));
		 m_msgTo.setMaximumSize(new Dimension(30,15));
		 m_msgTo.setPreferredSize(new Dimension(30,15));
		 m_msgTo.setFont(ConstantClass.T2FONT);
		
		 // The field in which the receiver address has to be added

		 m_toAddressTxt = new JTextField();
		 m_toAddressTxt.setMaximumSize(new Dimension(288,20));
		 m_toAddressTxt.setPreferredSize(new Dimension(288,20));
		 
		 JLabel m_countLabel = new JLabel((String)m_hmScreenLabels.get("Count"));
		 m_countLabel.setMaximumSize(new Dimension(50,18));
		 m_countLabel.setPreferredSize(new Dimension(50,18));
		 m_countLabel.setFont(ConstantClass.T2FONT);
		 // Starts at zero against the current limit, for example "0/70" in Unicode mode.
		 m_wordCountLabel = new JLabel("0/"+nMaxCount);
		 m_wordCountLabel.setMaximumSize(new Dimension(50,18));
		 m_wordCountLabel.setPreferredSize(new Dimension(50,18));
		 

		 insidelabelPanel.add(Box.createHorizontalStrut(5));
		 insidelabelPanel.add(m_moreButton);
		 insidelabelPanel.add(m_msgTo);
		 insidelabelPanel.add(m_toAddressTxt);
		 insidelabelPanel.add(Box.createHorizontalStrut(5));
		 insidelabelPanel.add(m_countLabel);
		 insidelabelPanel.add(m_wordCountLabel);

		 // The Text area in which the message body has to be added..
		 m_msgSendTxtArea=new JTextArea();
		 m_msgSendTxtArea.setFont(ConstantClass.T2FONT);
		 m_msgSendTxtArea.setLineWrap(true);
		 // The vertical scrollbar is always shown; with line wrap on, the horizontal bar seldom
		 // appears.
		 m_msgSendtextScroll = new JScrollPane(m_msgSendTxtArea,
											   JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
											   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		 m_msgSendtextScroll.setMaximumSize(new Dimension(340,125));
		 m_msgSendtextScroll.setMinimumSize(new Dimension(340,125));
		 m_msgSendtextScroll.setPreferredSize(new Dimension(340,125));
		 m_msgSendtextScroll.setBorder(new EtchedBorder());
		 

		 m_msgSendTxtArea.setLineWrap(true);

		 m_msgSendTxtArea.addMouseListener(new MouseAdapter()
		 {
			 // Clicking restores editing, which the key listeners switch off at the limit, but
			 // only while the text area itself is enabled.
			 public void mouseClicked(MouseEvent me)
			 {
				 if(m_msgSendTxtArea.isEnabled())
				 {
					 m_msgSendTxtArea.setRequestFocusEnabled(true);
					 m_msgSendTxtArea.requestFocus();
					 m_msgSendTxtArea.setEditable(true);
				 }

			 }
		 } );
		 m_msgSendTxtArea.addKeyListener(new KeyAdapter()
		 {
		 	// Key listeners run before the text area's key bindings change the document, so
		 	// getText() here still holds the old text. Tab is consumed; any other key makes the
		 	// area read-only exactly at the limit and editable otherwise.
		 	public void keyPressed(KeyEvent e)
		 	{
			 	if(e.getKeyChar()!=KeyEvent.VK_TAB)
			 	{
		 			int count =0;
		 			if(m_msgSendTxtArea.getText().length()!=0)
		 			{
		 				count =m_msgSendTxtArea.getText().length();
		 			}
		 			
	 				if(count==nMaxCount)
					{
		 				m_msgSendTxtArea.setEditable(false);  					// The limit is reached, editing is disabled
		 			}
		 			else
		 			{
		 				m_msgSendTxtArea.setEditable(true);  					// The editing for the word is enabled
		 			}
		 					 				
					// For Delete, the label shows the length predicted after deletion. For
					// example, 50 characters with 5 selected gives 45/160, and 50 with no
					// selection gives 49/160.
					if(e.getKeyCode()==KeyEvent.VK_DELETE)  	//	If the key pressed is the DEL on the keyboard	
					{
						// Empty text has nothing to subtract, so the label shows 0.
						if(count==0)
						{
						}
						else
						{ 
							int selectionCnt;
							if(m_msgSendTxtArea.getSelectedText()!=null)	//If the selection has already been made.
							{
		 						selectionCnt=m_msgSendTxtArea.getSelectedText().length();	//getting the length of the selected text
							}
							else
							{
								selectionCnt=1;
							}
							count=count-selectionCnt;
						}
						m_msgSendTxtArea.setEditable(true);
		 				m_wordCountLabel.setText(count+"/"+nMaxCount);
					}	 				
			 	}
			 	else
		 		{
		 			e.consume();
		 		}
		 	}
		 	
		 	

		 	// The character is not yet in the document, so count is the current length plus one,
		 	// and an empty field gives 0. With 159 characters and a limit of 160, count becomes
		 	// 160 and the area turns read-only before this keystroke is applied.
		 	public void keyTyped(KeyEvent ke)
		 	{ //keyTyped starts here
		 		int count = 0;
		 		if(m_msgSendTxtArea.getText().length()!=0)
	 			{
	 				count =m_msgSendTxtArea.getText().length()+1;
	 			}
		 		if(count>=nMaxCount)
		 			{
		 			m_msgSendTxtArea.setEditable(false);
		 		}
		 		else
		 		{
		 			
		 			m_msgSendTxtArea.setEditable(true);  					// The editing for the word is enabled
		 		}
			    // For non-backspace keys the provisional +1 is undone, and 1 is added back only
			    // for printable characters below the limit. For example, 10 characters plus 'a'
			    // goes 11, then 10, then 11. Control characters such as Enter are not counted.
			    if(ke.getKeyChar()!='\b')   //-->Any key  except BackSpace is pressed
			 	{
				 	char c=ke.getKeyChar();
				 	if(count!=0)
				 	{
				 		count=count-1;
			 		}
				 	if(count < nMaxCount)
				 	{
					 	m_msgSendTxtArea.setEditable(true);  //-->The editing for the word is enabled
					 	if(!Character.isISOControl(c))  // --> only printable characters are counted
					 	{
						 	count=count+1;
					 	}
				 	}
			 	}
			 	else if(ke.getKeyChar()=='\b')  //--> BackSpace
		 			{
					 	if(count!=0)
					 	{
					 		count=count-1;
				 		}
					 	
					 	if(count>=nMaxCount)
					 	{
				 			String msgTxt="";
					 		count=count-1;
					 		msgTxt = m_msgSendTxtArea.getText().substring(0,count);
					 		m_msgSendTxtArea.setText(msgTxt);

					 	}
					 	m_msgSendTxtArea.setEditable(true);  //-->The editing for the word is enabled
		 			}		 		

			    	// Final clamp: if count still exceeds the limit, both the count and the text
			    	// are cut to the first nMaxCount characters before the label is written.
			    	if(count>nMaxCount)
			    	{
			    		String msgTxt ="";
					 	count=nMaxCount;
					 	msgTxt = m_msgSendTxtArea.getText().substring(0,nMaxCount);
					 	m_msgSendTxtArea.setText(msgTxt);
			    	}
				m_wordCountLabel.setText(count+"/"+nMaxCount);			    
		 	}
		 	
		 });
		 JPanel m_msgCreatBtnPanel = new JPanel();
		 m_msgCreatBtnPanel.setLayout(new BoxLayout(m_msgCreatBtnPanel,BoxLayout.X_AXIS));
		 m_msgCreatBtnPanel.setMaximumSize(new Dimension(340,41));
		 m_msgCreatBtnPanel.setMinimumSize(new Dimension(340,41));
		 m_msgCreatBtnPanel.setPreferredSize(new Dimension(340,41));
		 m_msgCreatBtnPanel.setBackground(Color.white);


		 // New clears both fields, resets the counter and focuses the To field. It re-reads the
		 // settings and, if a signature is enabled, prefills the body with a newline plus the
		 // signature; a 20-character signature shows "21/160". nMaxCount is not recomputed here.
		 m_createMsgNewBtn  = new SMSRoundButton((String)m_hmScreenLabels.get("NewButton"));
		 m_createMsgNewBtn.setMaximumSize(new Dimension(70,19));
		 m_createMsgNewBtn.setPreferredSize(new Dimension(70,19));
		 m_createMsgNewBtn.addActionListener(new ActionListener()
											 {
												 public void actionPerformed(ActionEvent evt)
												 {
													 
													 System.out.println(".actionPerformed()---------------------------");

													 m_toAddressTxt.setEditable(true);
													 m_msgSendTxtArea.setEditable(true);
													 m_toAddressTxt.setText("");
													 m_msgSendTxtArea.setText("");
													 m_wordCountLabel.setText("0/"+nMaxCount);
													 m_toAddressTxt.setRequestFocusEnabled(true);
													 m_msgSendTxtArea.setRequestFocusEnabled(true);
													 m_toAddressTxt.requestFocus();
													 m_currentSettings = SettingsManager.getCurrentSetting(); 
													 if((m_currentSettings != null) && (m_currentSettings.isAddSignature()))
													 {
														 m_msgSendTxtArea.setText("\n"+m_currentSettings.getSignature());
														 int count = m_msgSendTxtArea.getText().length();
														 m_wordCountLabel.setText(count+"/"+nMaxCount);
													 }
													 

												 }
											 } );

		 m_createMsgSaveBtn = new SMSRoundButton((String)m_hmScreenLabels.get("SaveButton"));
		 m_createMsgSaveBtn.setMaximumSize(new Dimension(70,19));
		 m_createMsgSaveBtn.setPreferredSize(new Dimension(70,19));
		 // The save handler receives the two shared fields and the "draft" target.
		 m_createMsgSaveBtn.addActionListener(new SaveMessageHandler(m_toAddressTxt,m_msgSendTxtArea,"draft"));

		 m_createMsgSendBtn  = new JButton((String)m_hmScreenLabels.get("SendButton"));
		 
		 // The icons have been added to the send button
		 m_createMsgSendBtn.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Send_Button.gif")));
		 m_createMsgSendBtn.setIconTextGap(5);

		 // The label text sits to the left of the send icon, 5 pixels from it.
		 m_createMsgSendBtn.setHorizontalTextPosition(SwingConstants.LEFT);

		 m_createMsgSendBtn.setMaximumSize(new Dimension(85,22));
		 m_createMsgSendBtn.setPreferredSize(new Dimension(85,22));

		 m_createMsgSendBtn.addActionListener(new SendMessageHandler(m_toAddressTxt,m_msgSendTxtArea));

		 // 10-pixel struts pad the edges, and the glue pushes Send to the right end of the row.
		 m_msgCreatBtnPanel.add(Box.createHorizontalStrut(10));
		 m_msgCreatBtnPanel.add(m_createMsgNewBtn);
		 m_msgCreatBtnPanel.add(Box.createHorizontalStrut(10));
		 m_msgCreatBtnPanel.add(m_createMsgSaveBtn);
		 m_msgCreatBtnPanel.add(Box.createGlue());
		 m_msgCreatBtnPanel.add(m_createMsgSendBtn);
		 m_msgCreatBtnPanel.add(Box.createHorizontalStrut(10));

		 JPanel m_msgCreatePanel = new JPanel();

		 m_msgCreatePanel.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
		 m_msgCreatePanel.setMaximumSize(new Dimension(340,198));
		 m_msgCreatePanel.setPreferredSize(new Dimension(340,198));
		 m_msgCreatePanel.setAlignmentX(JButton.LEFT_ALIGNMENT);
		 m_msgCreatePanel.setLayout(new BoxLayout(m_msgCreatePanel,BoxLayout.Y_AXIS));
		 m_msgCreatePanel.setBackground(Color.white);
		 // The bounds place the panel inside this null-layout parent, while the preferred sizes
		 // drive its inner BoxLayout.
		 m_msgCreatePanel.setBounds(310,30,290,193);
		 m_msgCreatePanel.add(labelPanel);
		 m_msgCreatePanel.add(m_msgSendtextScroll);
		 m_msgCreatePanel.add(m_msgCreatBtnPanel);

		 m_advancedBtn = new SMSRoundButton("Advanced");
		 m_advancedBtn.setBounds(465,230,70,20);
		 m_advancedBtn.addActionListener(new ConfigureSMSListener());

		 m_closeBtn = new SMSRoundButton("Close");
		 
		 m_closeBtn.setBounds(540,230,60,20);
		 m_closeBtn.addActionListener(new ActionListener()
										  {
											  public void actionPerformed(ActionEvent e)
											  {
											  		// Close only asks SMSTabUIHandler to hide the UI;
											  		// the static references stay set.
											  		SMSTabUIHandler.getSMSTabUIHandler().setShowUI(false);
											  }
										  });

		this.setMaximumSize(new Dimension(605,260));
		this.setPreferredSize(new Dimension(605,260));
		this.setBackground(Color.white);
		 this.add(m_msgStoreTabPane);
		 this.add(m_replyBtn);
		 this.add(m_forwardBtn);
		 this.add(m_deleteBtn);
		 this.add(m_addcontactBtn);
		 this.add(m_resendBtn);
		 this.add(m_sendBtn);
		 this.add(m_msgLabel);
		 this.add(m_msgCreatePanel);
		 this.add(m_advancedBtn);
		 this.add(m_closeBtn);
		 // With the layout null, the setBounds values given above are the only placement the
		 // children get.
		 this.setLayout(null);
		
		 
		 this.setVisible(true);

		 System.out.println("InmarsatSMS.InmarsatSMS() Refreshing the list");

		 // Lists are loaded only after every component exists, and the message detail view is
		 // cleared afterwards.
		 m_inboxObj.refreshList();
		 m_draftObj.refreshList();
		 m_outboxObj.refreshList();

		 SMSManager.getObj().clearMessageDetails();

		 new ImageIcon("com/weldazo/startup/resource/images/SYSTRAY.gif");
		

		 ((UIObjectHolder)(new UIObjectHolder())).setUI(this);
		 
		 // When no UT connection is found, every button is disabled. getInstance then reapplies
		 // enablement from the GPS registration status, which can turn them back on.
		 utConnectionStatus = LaunchPadModel.getLaunchPadModel().isConnectedToUT();
		 if(!utConnectionStatus )
		 {
			disableButtons(false);
		 }			 
	}

	/**
	 * The flag is the enabled state: true enables and false disables. It is passed on to the three
	 * tab panels as well. The null checks cover a constructor that returned early. The Resend
	 * button is not changed here.
	 */
	public void disableButtons(boolean connavail)
	{
		if(m_addcontactBtn != null)m_addcontactBtn.setEnabled(connavail);
		if(m_deleteBtn != null)m_deleteBtn.setEnabled(connavail);
		if(m_forwardBtn != null)m_forwardBtn.setEnabled(connavail);
		if(m_replyBtn != null)m_replyBtn.setEnabled(connavail);
		if(m_sendBtn != null)m_sendBtn.setEnabled(connavail);
		
		if(m_advancedBtn != null)m_advancedBtn.setEnabled(connavail);
		if(m_createMsgNewBtn != null)m_createMsgNewBtn.setEnabled(connavail);
		if(m_createMsgSaveBtn != null)m_createMsgSaveBtn.setEnabled(connavail);
		if(m_createMsgSendBtn != null)m_createMsgSendBtn.setEnabled(connavail);
		if(m_msgStoreTabPane != null)m_msgStoreTabPane.setEnabled(connavail);
		if(m_inboxObj != null)m_inboxObj.disableButtons(connavail);
		if(m_outboxObj != null)m_outboxObj.disableButtons(connavail);
		if(m_draftObj != null)m_draftObj.disableButtons(connavail);
	}



	/**
	 * Refreshes the three panels in order; an exception from one, such as after close() has nulled
	 * them, skips the rest and is discarded.
	 */
	public static void refreshList()
	{
		try
		{
			m_inboxObj.refreshList();
			m_outboxObj.refreshList();
			m_draftObj.refreshList();
		}
		catch (Exception e) {
		}

	}

	/**
	 * Trimmed contents of the shared To field.
	 */
	public static String getUnsentMsgAddress()
	{
		return m_toAddressTxt.getText().trim();
	}

	/**
	 * Trimmed contents of the shared body field.
	 */
	public static String getUnsentMsgBody()
	{
		return m_msgSendTxtArea.getText().trim();
	}

	/**
	 * Empties both fields but leaves the count label unchanged.
	 */
	public static void clearCreateZone()
	{
		m_toAddressTxt.setText("");
		m_msgSendTxtArea.setText("");
	}


	/**
	 * Drops the static references to the tab pane and the tab panels. refreshList then fails
	 * silently, and disableButtons skips them.
	 */
	public static void close()
	{
		m_msgStoreTabPane = null;
		m_inboxObj        = null;
		m_outboxObj       = null;
		m_draftObj        = null;
	}

	/**
	 * Builds a new panel on every call, replacing all static components, then enables or disables
	 * its buttons from the GPS registration status.
	 */
	public static InmarsatSMS getInstance()
	{
		m_instance = new InmarsatSMS();

		boolean connection = GPSManager.getManager().getRegistrationStatus();
		System.out.println("InmarsatSMS.getInstance()::::::Reg Status"+connection);

		m_instance.disableButtons(connection);
		return m_instance;
	}

	/**
	 * UT connection gained, so every button is enabled.
	 */
	public void notifyUTConnect()
	{
		disableButtons(true);
	}

	/**
	 * UT connection lost, so every button is disabled.
	 */
	public void notifyUTDisconnect()
	{
		
		disableButtons(false);
	}

	/**
	 * Sets both fields and cuts the body to the limit; callers update the counter separately
	 * through setLabel.
	 */
	public static void setCreateDetails(String strAddress,String strText)
	{
		m_toAddressTxt.setText(strAddress);
		m_msgSendTxtArea.setText(strText);
		countCheck();
	}

	/**
	 * Writes the current body length against the limit, for example "45/160".
	 */
	public void setLabel()
	{
		int count = m_msgSendTxtArea.getText().length();
		m_wordCountLabel.setText(count+"/"+nMaxCount);

	}

	/**
	 * Cuts the body to the first nMaxCount characters; 200 characters with a limit of 160 keeps
	 * 160. The text is written back even when it was not cut.
	 */
	public static void countCheck()
	{
		String strMsgTxt=m_msgSendTxtArea.getText();
		int count=strMsgTxt.length();
		if(count>nMaxCount)
		{
			strMsgTxt=strMsgTxt.substring(0,nMaxCount);
		}
		m_msgSendTxtArea.setText(strMsgTxt);
	}
	public static Container getContainer()
	{
		return m_container;
	}

	/**
	 * Gives callers the counter label so they can update it.
	 */
	public JLabel getWordCountLabel()
	{
		return m_wordCountLabel;
	}

	public void checkingButtonsForPB(boolean b)
	{
		
	}
	/**
	 * Returns the shared static To field, the same field that every panel built here uses.
	 */
	public JTextField getToTxtArea()
	{
		return m_toAddressTxt;
	}
	public void setToTxtArea(String text)
	{
		m_toAddressTxt.setText(text);
	}

}
