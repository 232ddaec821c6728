/*
 * Builds and shows a modal dialog, owned by the launch pad's main frame, that asks for the PIN or
 * PUK named by a response string such as "SIM PIN" or "SIM PUK2". The single shared instance comes
 * from getAuthenticationUI. showAuthenticationDialog then loads the "SimPinLogin" screen texts
 * into m_screenMap, and setTitle and getScreenElement both read that map, so it must be loaded
 * before either of them runs. For the two SIM PUK responses a second field for the replacement PIN
 * is shown. OK and Cancel go to shared action objects, closing the window clicks Cancel, and
 * dispose drops the shared instance so the next request builds a new dialog.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.event.CancelSimPinAction;
import com.weldazo.security.event.SimPinOKAction;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Pin Password authentication Dialog
 *  
 */
public class SimPinAuthenticationUI extends JDialog
{
	/**
	 * Shared instance handed out by getAuthenticationUI and reset to null by dispose.
	 */
	private static SimPinAuthenticationUI authenticationUI = null;
	
	/**
	 * Screen texts keyed by names such as "label1", "title" and the per-response keys from
	 * getScreenElement. It stays null until showAuthenticationDialog loads it.
	 */
	private Map m_screenMap = null;
	
	private Box m_verticalBox;
	
	private JLabel m_pinLabel;
	
	private JPasswordField m_jPasswardField;
	
	private Box m_replacementBox;
	
	private JPasswordField m_replPasswardField ;
	
	/**
	 * Response string this dialog was shown for. It picks the label suffix and decides whether the
	 * replacement row is visible.
	 */
	private String m_strResponse;

	private SimPinAuthenticationUI()
	{
		// The owner is the launch pad's main frame, so that frame must exist before the first
		// getAuthenticationUI call.
		super( LaunchPadUI.getLaunchPadUI().getMainFrame() );
	}
	

	public void showAuthenticationDialog( String strResponse )
	{
		// Modal, so the setVisible call at the end blocks until the dialog is hidden or disposed.
		setModal(true);		
		setSize( 300, 130 );
		setLocationRelativeTo( LaunchPadUI.getLaunchPadUI().getMainFrame() );
		setResizable( false );
	
		try
		{
			// This must come before setTitle and getScreenElement below, because both read
			// m_screenMap.
			m_screenMap = ScreenResourceManager.getScreenElements( "SimPinLogin" );
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.getMessageHandler().displayMessage( e.getMessage(), "SimPinLogin_en.properties" );			
		}
			
		m_strResponse = strResponse;
			
		setTitle( strResponse  );
		Container contentPane =  getContentPane();
		
		m_verticalBox = Box.createVerticalBox();
		
		Box box1 =  Box.createHorizontalBox();
		
		
		String strLabel1=(String) m_screenMap.get( "label1" );
		// For response "SIM PIN" the label is the label1 text, a space, and the "simpin" text. An
		// unrecognised response gives an empty suffix.
		String strLabel1PostText = getScreenElement(m_strResponse);
				
		m_pinLabel = new JLabel(strLabel1+" "+strLabel1PostText);
				
		m_jPasswardField = new JPasswordField( 8 );
		
		Dimension dimension = new Dimension( 100, 20 );
		m_jPasswardField.setPreferredSize( dimension );
		m_jPasswardField.setMaximumSize( dimension );
		// Caps the main PIN at 8 characters, because FixedSizePlainDocument rejects any insert
		// that would go past that.
		m_jPasswardField.setDocument(new FixedSizePlainDocument(8));
		
		//code for leaving a space
		box1.add( Box.createHorizontalStrut( 20 ) );
		box1.add( m_pinLabel );
		box1.add( Box.createHorizontalGlue() );
		box1.add( m_jPasswardField );
		box1.add( Box.createHorizontalStrut( 20 ) );
		
		
		m_verticalBox.add( Box.createVerticalStrut( 5 ) );
		m_verticalBox.add( box1 );
		
		m_replacementBox=Box.createHorizontalBox();
		
		String strLabel2=(String) m_screenMap.get( "label2" );
		JLabel replLabel = new JLabel(strLabel2);
		
		m_replPasswardField=new JPasswordField();
		m_replPasswardField.setPreferredSize( dimension );
		m_replPasswardField.setMaximumSize( dimension );
		
		//code for leaving a space
		m_replacementBox.add( Box.createHorizontalStrut( 20 ) );
		System.out.println(strLabel2);
		m_replacementBox.add(replLabel);
		m_replacementBox.add( Box.createHorizontalGlue() );
		m_replacementBox.add( m_replPasswardField );
		m_replacementBox.add( Box.createHorizontalStrut( 20 ) );
		
		
		m_verticalBox.add(m_replacementBox);
		
		// The row is always built but is hidden unless the response is "SIM PUK" or "SIM PUK2".
		boolean bShowReplacementPin = shouldDisplayReplacementOption(m_strResponse);
		if(!bShowReplacementPin)
		{
			m_replacementBox.setVisible(false);
			
		}
	
		
		
		
		Box box2 = Box.createHorizontalBox();
		String strOK = (String)m_screenMap.get( "btn_ok" );
		final  JButton okButton = new JButton(strOK);
		okButton.setMnemonic( 'O' );
		okButton.setActionCommand( "OK" );
		
		SimPinOKAction simPinOKAction = SimPinOKAction.getSimPinOKAction();
		okButton.addActionListener( simPinOKAction );		
		
		String strCancel = (String)m_screenMap.get( "btn_cancel" );		
		final JButton cancelButton = new JButton(strCancel);
		cancelButton.setMnemonic( 'C' );
		cancelButton.setActionCommand( "Cancel" );
				
		CancelSimPinAction cancelSimPinAction =CancelSimPinAction.getCancelSimPinAction();
		cancelButton.addActionListener(cancelSimPinAction);
		
		
		box2.add( Box.createHorizontalGlue() );
		box2.add( okButton );
		box2.add( Box.createHorizontalStrut( 20 ) );
		box2.add( cancelButton );
		box2.add( Box.createHorizontalStrut( 20 ) );
		
		m_verticalBox.add( Box.createVerticalGlue() );
		m_verticalBox.add( box2 );
		m_verticalBox.add( Box.createVerticalStrut( 5 ) );
		
		contentPane.add( m_verticalBox );	
			
		// Pressing Enter triggers OK.
		getRootPane().setDefaultButton( okButton );
		
		addWindowListener(new WindowAdapter()
		{
					public void windowClosing(WindowEvent we)
					{
						// Closing the window runs the same Cancel listener as the button rather
						// than a separate path.
						cancelButton.doClick();
					}
			});
		
		setVisible( true );
		
	}
	
	/**
	 * Overrides JDialog.setTitle to treat its argument as a response string, not a literal title.
	 * For "SIM PIN" the title becomes the "title" text, a space, and the "simpin" text. When the
	 * session's UT name is "AddValue" in any case, the "AddValueLabel" text is used instead.
	 */
	public void setTitle(String strResponse)
	{
		String strPreText=(String) m_screenMap.get( "title" );
		String strPostText = getScreenElement(strResponse);
		if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue"))
		{
			super.setTitle((String) m_screenMap.get("AddValueLabel"));
		}else{
			super.setTitle(strPreText+" "+strPostText);
		}
	}
	
	/**
	 * The check ignores case, and only the two SIM PUK responses ask for a replacement PIN, so
	 * "PH-NET PUK" returns false.
	 */
	public boolean shouldDisplayReplacementOption(String strResponse)
	{
		boolean bShowReplacementPin=false;
		if(strResponse.equalsIgnoreCase("SIM PUK") || strResponse.equalsIgnoreCase("SIM PUK2"))
		{
			bShowReplacementPin = true;
		}	
		return bShowReplacementPin;
	}
	
	/**
	 * Maps a response, ignoring case, to its screen-text key and returns that text, so "sim puk2"
	 * gives the "simpuk2" entry. An unknown response is printed together with its length and
	 * yields the empty string.
	 */
	private String getScreenElement(String strResponse)
	{
		String strKey = null;
		String strValue="";
		if(strResponse.equalsIgnoreCase("UT PIN"))
		{
		    strKey = "utpin";				
		}
		else if(strResponse.equalsIgnoreCase("SIM PIN"))
		{
			strKey ="simpin";
		}
		else if(strResponse.equalsIgnoreCase("SIM PUK"))
		{
			strKey = "simpuk";
		}
		else if(strResponse.equalsIgnoreCase("PH-SIM PIN"))
		{
			strKey = "phsimpin";
		}
		else if(strResponse.equalsIgnoreCase("PH-FSIM PIN"))
		{
			strKey = "phfsimpin";
		}
		else if(strResponse.equalsIgnoreCase("PH-FSIM PUK"))
		{
			strKey = "phfsimpuk";
		}
		else if(strResponse.equalsIgnoreCase("SIM PIN2"))
		{
			strKey = "simpin2";
		}
		else if(strResponse.equalsIgnoreCase("SIM PUK2"))
		{
			strKey = "simpuk2";
		}
		else if(strResponse.equalsIgnoreCase("PH-NET PIN"))
		{
			strKey = "phnetpin";
		}
		else if(strResponse.equalsIgnoreCase("PH-NET PUK"))
		{
			strKey = "phnetpuk";
		}
		else if(strResponse.equalsIgnoreCase("PH-NETSUB PIN"))
		{
			strKey = "phnetsubpin";
		}
		else if(strResponse.equalsIgnoreCase("PH-NETSUB PUK"))
		{
			strKey = "phnetsubpuk";
		}
		else if(strResponse.equalsIgnoreCase("PH-SP PIN"))
		{
			strKey = "phsppin";
		}
		else if(strResponse.equalsIgnoreCase("PH-SP PUK"))
		{
			strKey 	= "phsppuk";
		}
		else if(strResponse.equalsIgnoreCase("PH-CORP PIN"))
		{
			strKey 	= "phcorppin";
		}
		else if(strResponse.equalsIgnoreCase("PH-CORP PUK"))
		{
			strKey 	= "phcorppuk";
		}else{
			System.out.println("m_strResponse= "+strResponse+strResponse.length());
		}
		
		if(strKey!=null)
		{
			strValue = (String)m_screenMap.get(strKey);
		}	
		
		return strValue;
	}	

	/**
	 * @return Returns the authenticationUI.
	 */
	public static SimPinAuthenticationUI getAuthenticationUI()
	{
		if ( authenticationUI == null)
		{
			// Created lazily, and the same instance is returned until dispose clears it.
			authenticationUI = new SimPinAuthenticationUI();
		}
		
		return authenticationUI;
	}

	
	public void dispose()
	{
		super.dispose();
		
		// Clearing the shared reference makes the next getAuthenticationUI call build a fresh
		// dialog instead of reusing this one.
		authenticationUI = null;
	}
	
	/**
	 * Document that refuses any text past maxSize characters.
	 */
	class FixedSizePlainDocument extends PlainDocument
	   {
	                private static final long serialVersionUID = -7708804360208706676L;
			
			int maxSize;
	      
	public FixedSizePlainDocument(int max)
	       {
	          maxSize = max;   
	       }
	      
	public void insertString(int offs, String str, AttributeSet a)
	            throws BadLocationException
	       {
	          // This is the length after the insert. With 6 characters present, pasting 3 gives 9,
	          // which is over 8, so the exception rejects the whole paste and nothing is inserted.
	          int newLen = getLength() + str.length();
	          if ((newLen > maxSize)) 
					{
	             throw new BadLocationException(
	                    "Insertion exceeds max size of document", offs);
					}
	          else 
					{
	             super.insertString(offs, str, a);
					}
	       }
		}
	
	/**
	 * Returns the main PIN field. The replacement field is returned by getReplPassward.
	 */
	public JPasswordField getPassward()
	{
		// Both fields are null until showAuthenticationDialog builds them.
		return m_jPasswardField;
	}

	/**
	 * @return Returns the replacement PIN field.
	 */
	public JPasswordField getReplPassward()
	{
		return m_replPasswardField;
	}

	
}
