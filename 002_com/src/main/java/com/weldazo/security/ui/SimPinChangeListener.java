/*
 * Handles the OK, Cancel and "?" actions of the PIN change dialog. On OK it checks that all three
 * entered values are non-empty and that the new value matches its confirmation. It then sets a
 * facility code on the shared SecurityManager: "SC" for a SIM request, "PS" for a UT request, or
 * otherwise the key of the facility chosen in the dialog. After that it runs performAction, which
 * issues a fixed sequence of setInputData plus changeLock/changePassword calls. Results go to
 * MessageHandler as message keys. The dialog is disposed on success or Cancel, and "?" opens help
 * under this listener's alias.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

/**
 * This Class handles ok/cancel event of SimPinChange screen.
 */
public class SimPinChangeListener implements ActionListener
{
	/**
	 * Dialog whose field values and request type are read on OK; it is set once in the
	 * constructor.
	 */
	private SimPinChangeDialog m_simPinChangeDialog = null;
	/**
	 * Alias passed to the help broker when the "?" command arrives.
	 */
	private String m_smyAliasName = "SimPinChangeListener";

	public SimPinChangeListener( SimPinChangeDialog simPinChangeDialog )
	{
		m_simPinChangeDialog = simPinChangeDialog;
	}

	/**
	 * This method perform action for change pin.
	 */
	public boolean performAction( String strExistingPinORPwd, String strNewPinORPwd )
	{
		boolean bSuccessful = false;
		ArrayList<String> list = new ArrayList<String>();
		// Each SecurityManager call is preceded by setInputData with a freshly filled list, so the
		// clear/add steps must stay before each call.
		list.add( "2" );
		SecurityManager.getSecurityManager().setInputData( list );
		SecurityManager.getSecurityManager().changeLock();
		// Only the first entry of the response to the "2" changeLock call is used; an empty list
		// leaves status at its default "0".
		ArrayList<String> responseList = SecurityModel.getSecurityModel().getResponseList();
		String status = "0";
		if ( responseList.size() > 0 )
			status = responseList.get( 0 );
		// The extra changeLock steps run only for status "0". For example, a first response entry
		// of "1" skips both of them, so only changePassword runs and the method returns false.
		if ( status.equals( "0" ) )
		{
			list.clear();
			list.add( "1" );
			list.add( strExistingPinORPwd );
			SecurityManager.getSecurityManager().setInputData( list );
			SecurityManager.getSecurityManager().changeLock();
		}
		// changePassword runs whatever the status is, with the existing value first and the new
		// value second.
		list.clear();
		list.add( strExistingPinORPwd );
		list.add( strNewPinORPwd );
		SecurityManager.getSecurityManager().setInputData( list );
		SecurityManager.getSecurityManager().changePassword();
		if ( status.equals( "0" ) )
		{
			list.clear();
			list.add( "0" );
			list.add( strNewPinORPwd );
			SecurityManager.getSecurityManager().setInputData( list );
			// Only this final changeLock result becomes the return value, so a status other than
			// "0" always yields false.
			bSuccessful = SecurityManager.getSecurityManager().changeLock();
		}
		return bSuccessful;
	}

	/**
	 * This method loads the properties file into map.
	 */
	private Map getScreenMap( String uiName )
	{
		// Returns null when the screen properties file is missing, after showing the exception
		// message.
		Map map = null;
		try
		{
			map = ScreenResourceManager.getScreenElements( uiName );
		}
		catch ( FileNotFoundException e )
		{
			MessageHandler.getMessageHandler().displayMessage( e.getMessage() );
		}
		return map;
	}

	/**
	 * This method overrides the abstract method ActionPerformed of
	 * ActionListener.
	 */
	public void actionPerformed( ActionEvent actionEvent )
	{
		// Loaded on every action, including Cancel and "?".
		Map map = getScreenMap( "LaunchPadPinChange" );
		boolean bSuccessful = false;
		if ( actionEvent.getActionCommand().equalsIgnoreCase( "Ok" ) )
		{
			String strExistingPinORPwd = m_simPinChangeDialog.getExistingPinORPwdValue();
			String strNewPinORPwd = m_simPinChangeDialog.getNewPinORPwdValue();
			String strConfirmPinORPwd = m_simPinChangeDialog.getConfirmPinORPwdValue();
			// Any empty field stops processing here and leaves the dialog open.
			if ( strExistingPinORPwd.equals( "" ) || strNewPinORPwd.equals( "" ) || strConfirmPinORPwd.equals( "" ) )
			{
				MessageHandler.getMessageHandler().displayMessage( "SEC_0102" );
				return;
			}
			else if ( m_simPinChangeDialog.isSimPinChangeRequest() )
			{
				if ( strNewPinORPwd.equals( strConfirmPinORPwd ) )
				{
					// The facility must be set before performAction, because every call inside it
					// works on the shared SecurityManager.
					SecurityManager.getSecurityManager().setFacility( "SC" );
					bSuccessful = performAction( strExistingPinORPwd, strNewPinORPwd );

					if ( bSuccessful )
					{
						String strMsg = "";
						strMsg = map.get( "sim_changed" ).toString();
						try
						{
							strMsg = MessageController.getMessage( "SEC_0107" );
						}
						catch ( Exception e )
						{
							// to keep default value
						}
						// Passes the message key to MessageHandler rather than the text looked up
						// above.
						MessageHandler.getMessageHandler().displayMessage( "SEC_0107" );
					}
				}
				else
				{
					MessageHandler.getMessageHandler().displayMessage( "SEC_0101" );
				}
			}
			else if ( m_simPinChangeDialog.isUTPinChangeRequest() )
			{
				if ( strNewPinORPwd.equals( strConfirmPinORPwd ) )
				{
					SecurityManager.getSecurityManager().setFacility( "PS" );
					bSuccessful = performAction( strExistingPinORPwd, strNewPinORPwd );

					if ( bSuccessful )
					{
						String strMsg = "";
						strMsg = map.get( "ut_changed" ).toString();
						try
						{
							strMsg = MessageController.getMessage( "SEC_0109" );
						}
						catch ( Exception e )
						{
							// to keep default value
						}
						System.out.println( "In simpin change listener the value of strmsg for the UTpin is" + strMsg );
						MessageHandler.getMessageHandler().displayMessage( "SEC_0109" );
					}
				}
				else
				{
					MessageHandler.getMessageHandler().displayMessage( "SEC_0101" );
				}
			}
			else
			{
				// Translates the displayed facility selection into the key that SecurityManager
				// expects.
				String strFacility = m_simPinChangeDialog.getSelectedFacility();
				strFacility = m_simPinChangeDialog.getFacilityKey( strFacility );
				if ( strNewPinORPwd.equals( strConfirmPinORPwd ) )
				{
					SecurityManager.getSecurityManager().setFacility( strFacility );
					bSuccessful = performAction( strExistingPinORPwd, strNewPinORPwd );

					if ( bSuccessful )
					{
						String strMsg = "";
						strMsg = map.get( "facility_changed" ).toString();
						try
						{
							strMsg = MessageController.getMessage( "SEC_0108" );
						}
						catch ( Exception e )
						{
							// to keep default value
						}
						MessageHandler.getMessageHandler().displayMessage( "SEC_0108" );
					}
				}
				else
				{
					// For a general facility, a mismatch between the new and confirmation values
					// is reported with its own key, unlike the SIM and UT branches, which use
					// SEC_0101.
					MessageHandler.getMessageHandler().displayMessage( "SEC_0103" );
				}
			}
			// The dialog is closed below only when the change succeeded.
		}
		// A failed or rejected OK leaves bSuccessful false, so the dialog stays open for another
		// attempt.
		if ( bSuccessful || actionEvent.getActionCommand().equalsIgnoreCase( "Cancel" ) )
		{
			SimPinChangeDialog.getScreen().disposeDialog();
		}
		// Help is checked independently of the earlier branches, so it runs for a "?" command in
		// any case.
		if ( actionEvent.getActionCommand().equalsIgnoreCase( "?" ) )
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow( m_smyAliasName );
		}
	}
}
