/*
 * Mouse listener on SupportUI's support e-mail label. On a click it checks GPS registration and
 * the primary PDP context. If registered without an open context, it asks whether to connect: yes
 * opens the connection on a new thread, and no goes straight to mail. Every other case opens mail
 * to the support address at once. A NomailerFoundException has its message shown through
 * MessageHandler. Hover turns the label blue with a hand cursor, and exit restores the colour
 * captured at construction.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class SupportEmailListener implements MouseListener {

	private SupportUI m_supportUI;
	ConnectionManager connHandler;
	Color color = null;
	public SupportEmailListener(SupportUI m_supportUI) {

		this.m_supportUI = m_supportUI;
		// Captured once, so the label must exist when the listener is built; mouseExited always
		// restores this value.
		color = this.m_supportUI.getSupportEmailLabel().getForeground();
	} 
	public void mousePressed( MouseEvent e ){}
    public void mouseReleased( MouseEvent e ){}  
    public void mouseClicked( MouseEvent e )
    {

    	boolean isPDPOpen = CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen();

		if(GPSManager.getManager().isRegistered())
		{ 
			if(!CNMServiceManager.getCNMServiceManagerInstance().isPrimaryPDPContextOpen())
			{
				// The dialog's message and title come from SupportUI's mapping keys "message1" and
				// "labelPDP".
				int decision = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_supportUI.mapping.get("message1"),
						(String)m_supportUI.mapping.get("labelPDP"), JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE);
				if(decision == JOptionPane.YES_OPTION)
				{
					// Runs on its own thread so the click handler returns at once; no mail is sent
					// on this path.
					Thread t = new Thread(new Runnable() {
						public void run()
						{
							DisplayWebPage.getDisplayWebPage().openConnection();

						}
					});
					t.start();
				}else{
					try
					{
						// Declining the connection still opens mail.
						Mailer.sendMail((m_supportUI.getSupportEmail()));
					}catch (NomailerFoundException nf) {

						
						MessageHandler.getMessageHandler();
						MessageHandler.displayMessage(nf.getMessage());
					} 
				}        	 

			}else{
				try
				{
					// With the PDP context already open, mail goes out without a prompt.
					Mailer.sendMail((m_supportUI.getSupportEmail()));
				}catch (NomailerFoundException nf) {

					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(nf.getMessage());
				} 
			}


		}else{
			try
			{
				// When not registered, the connection prompt is skipped entirely.
				Mailer.sendMail((m_supportUI.getSupportEmail()));
			}catch (NomailerFoundException nf) {

				MessageHandler.getMessageHandler();
				MessageHandler.displayMessage(nf.getMessage());
			} 
		}

    	   
    }
    public void mouseEntered( MouseEvent e )
    {
    	 // The event source is cast to JLabel, so this listener must only be attached to labels.
    	 JLabel lbl=(JLabel)e.getComponent();
	        lbl.setCursor(new Cursor(Cursor.HAND_CURSOR));
	        lbl.setForeground(Color.blue);
	}
    public void mouseExited( MouseEvent e )
    {
        JLabel lbl=(JLabel)e.getComponent();
        lbl.setForeground(color);
        System.out.println("Mouse Exited and color is "+ color);
        lbl.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	
	
	
}
