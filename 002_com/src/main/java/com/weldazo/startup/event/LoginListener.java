/*
 * Serves every action source in the login dialog. The dialog is found as the top-level ancestor of
 * the source component. The OK button authenticates through CorporateLoginHandler, then saves or
 * removes the stored password according to the remember checkbox. Choosing a user in the combo box
 * fills the password field from any stored password. Any other source closes the dialog and ends
 * the program. The dialog's userEnteredPwd flag records whether the current password was typed or
 * filled in from storage.
 */
package com.weldazo.startup.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.service.CorporateLoginHandler;
import com.weldazo.startup.ui.LoginDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * This class is an ActionListener attached to OK and Cancel buttons
 * displayed in '1XMMI Login' UI screen.
 */
public class LoginListener implements ActionListener {

	/**
	 * This is the default constructor of this class.
	 */
	public LoginListener() {
		
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent actionEvent) {
		
		JComponent source = ( JComponent )actionEvent.getSource();
		// The cast needs the source to sit inside a LoginDialog; otherwise a ClassCastException is
		// thrown.
		LoginDialog loginDialog = ( LoginDialog )source.getTopLevelAncestor();
		
		// A new handler is created for each event, so no handler state carries over between
		// clicks.
		CorporateLoginHandler corpLoginHandler = new CorporateLoginHandler();
		
		
		if( source.equals( loginDialog.getOKButton() ) )
		{
			boolean bIsAutenticate;
			String strUserName = loginDialog.getSelectedUser();
			String strPwd = new String( loginDialog.getPasswardField().getPassword() );
			boolean bUserEnteredPwd = loginDialog.isUserEnteredPwd();
			bIsAutenticate = corpLoginHandler.authenticate( strUserName, strPwd, bUserEnteredPwd );
			// The result is recorded on the dialog before branching, so a failure is stored as
			// well.
			loginDialog.setLoginStatus( bIsAutenticate );
			if( bIsAutenticate )
			{
				boolean bRememberPwd = loginDialog.getRememberCheckBox().isSelected();
				System.out.println("bRememberPwd"+bRememberPwd+" bUserEnteredPwd "+bUserEnteredPwd );
				// A password filled in from storage is not saved again, even if remember stays
				// checked; in that case it is neither saved nor removed.
				if( bRememberPwd && bUserEnteredPwd )
				{
					corpLoginHandler.savePassword( strUserName, strPwd );
					System.out.println("Afret calling save password method");
				}
				// Unchecking remember drops any stored password for this user, even if the
				// password was typed.
				if ( !bRememberPwd )
				{
					corpLoginHandler.removePassword(strUserName);
					System.out.println("Afret calling remove password method");
				}
				loginDialog.dispose();
			}
			else
			{
				String strMessage = null;
                try
                {
                    strMessage = MessageController.getMessage( "STT_0003" );
                }catch (Exception ex)
                {
                    // Used when the message lookup throws.
                    strMessage = "Login Failed. Please retry";
                }
				JOptionDialog.showMessageDialog( loginDialog, strMessage );
			}
		}
		else if( source.equals( loginDialog.getUserComboBox() ) )
		{
			String strUser = loginDialog.getSelectedUser();
			String strRememberdPwd = corpLoginHandler.getPassword( strUser );
			// Null means no password is stored; a stored one fills the field and is marked as not
			// typed, so a later OK will not re-save it.
			if ( strRememberdPwd != null )
			{
				loginDialog.getPasswardField().setText( strRememberdPwd );
				loginDialog.setUserEnteredPwd( false );
				loginDialog.getRememberCheckBox().setSelected(true);
			}
			else
			{
				loginDialog.getPasswardField().setText( "" );
				loginDialog.setUserEnteredPwd( true );
				loginDialog.getRememberCheckBox().setSelected(false);
			}
		}
		
		else
		{
			// Any source that is neither OK nor the combo box disposes the dialog and exits the
			// JVM with status 0.
			loginDialog.dispose();
			System.exit(0);
		}
	}

}
