/*
 * Opens a new mail in Outlook through COM automation and shows it for the user to finish, falling
 * back to a mailto link started through cmd.exe when Outlook automation fails. The three-argument
 * sendMail addresses the mail to the service center address, read once from the security manager
 * when the class loads; the one-argument form uses the given address. The fallback carries only
 * the address and subject, percent-encoded by encodeMailtoValue, and a failure there is reported
 * through the message handler instead of thrown.
 */
package com.weldazo.nativeresource.win;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.MMIMailer;

import java.util.Iterator;
import java.util.Set;

import org.jawin.DispatchPtr;

/**
 * Windows implementation for $link com.weldazo.nativeresource.MMIMailer$ interface
 */
public class WinMailer implements MMIMailer
{
	private static String m_ToAddress =
		com.weldazo.security.service.SecurityManager.getSecurityManager().getServiceCenterInfo().getEmailAddress();

	@Override
	/**
	 * See $link com.weldazo.nativeresource.MMIMailer$ interface 
	 */
	public void sendMail ( String subject, String body, Set attachments )
		throws NomailerFoundException
	{
		try
		{
			DispatchPtr app = new DispatchPtr("Outlook.Application");
			DispatchPtr outbox = (DispatchPtr) app.invoke("CreateItem", "0");

			outbox.put("To", m_ToAddress );

			if ( subject != null )
			{
				
				outbox.put("Subject", subject );
			}
			
			if ( body != null )
			{
				outbox.put("body", body);
			}
			if ( attachments != null )
			{
				DispatchPtr attachmentsColl = (DispatchPtr) outbox.get("Attachments");
				
				for ( Iterator it = attachments.iterator(); it.hasNext(); )
				{
					String fileName = ( String ) it.next();
					// Each element of attachments must be a file name String, or the cast fails
					// and the whole mail falls back to mailto.
					attachmentsColl.invoke("add", fileName);
				
				}
			}
			// No send call is made; the item is left open for the user.
			outbox.invoke("Display");
		}
		catch (Exception ex)
		{
			if ( subject == null )
			{
				subject = "" ;
			}
			mailTo(m_ToAddress, subject);
		}
	
	
	
	
	}
	
	
	
	
	/* (non-Javadoc)
	 * @see com.weldazo.nativeresource.MMIMailer#sendMail(java.lang.String)
	 */
	@Override
	public void sendMail ( String emailAddress )
		throws NomailerFoundException
	{
		try
		{
			DispatchPtr app = new DispatchPtr("Outlook.Application");
			DispatchPtr outbox = (DispatchPtr) app.invoke("CreateItem", "0");		
			if ( emailAddress != null )
			{				
				outbox.put("To", emailAddress);
			}
			outbox.invoke("Display");
		}
		catch (Exception ex)
		{
			mailTo(emailAddress, "");
		}
				
	}
		
	private void mailTo(String emailAddress, String subject)
	{
		try
		{
			String formattedSubject 	= encodeMailtoValue(subject);
			String formattedAddress 	= encodeMailtoValue(emailAddress == null ? "" : emailAddress);
		
			// Encoding spaces keeps the mailto value one token for Runtime.exec, and encoding & |
			// ^ < > keeps cmd.exe from treating them as its own operators.
			String cmd = "cmd.exe /c start mailto:"+formattedAddress+"?Subject="+formattedSubject;
		
			Runtime.getRuntime().exec(cmd);

		}
		catch ( Exception ex)
		{
				MessageHandler.getMessageHandler().displayMessage("NRM_0001");
		}
	}
	private String encodeMailtoValue(String value)
	{
		// % is encoded first so the escapes added by later steps are not encoded again; for
		// example "50% off?" becomes "50%25%20off%3F".
		String encoded = replaceAll(value, "%", "%25");
		encoded = replaceAll(encoded, "?", "%3F");
		encoded = replaceAll(encoded, " ", "%20");
		encoded = replaceAll(encoded, "&", "%26");
		encoded = replaceAll(encoded, "#", "%23");
		encoded = replaceAll(encoded, "|", "%7C");
		encoded = replaceAll(encoded, "^", "%5E");
		encoded = replaceAll(encoded, "<", "%3C");
		encoded = replaceAll(encoded, ">", "%3E");
		encoded = replaceAll(encoded, "\"", "%22");
		encoded = replaceAll(encoded, "(", "%28");
		encoded = replaceAll(encoded, ")", "%29");
		encoded = replaceAll(encoded, "\t", "%09");
		encoded = replaceAll(encoded, "\r", "%0D");
		encoded = replaceAll(encoded, "\n", "%0A");
		return encoded;
	}
	/**
	 * Replaces literally via indexOf, unlike String.replaceAll, which would read ? | ^ ( ) as
	 * regex syntax; scanning resumes past each match, so inserted text is never rescanned.
	 */
	private String replaceAll ( String source, String oldString, 
		String newString)
	{
		StringBuffer buffer = new StringBuffer();
		int index = 0;
		int oldIndex = 0;
		
		while (( index = source.indexOf (oldString, oldIndex)) >= 0 )
		{
			buffer.append ( source.substring(oldIndex, index));
			buffer.append ( newString);
			oldIndex = index+oldString.length();
		}

		buffer.append ( source.substring(oldIndex));
		
		
		return ( buffer.toString());
	}
	
	
}
