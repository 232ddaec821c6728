/*
 * Handles the Yes and No buttons of the open-PDP-connection dialog by carrying out whatever
 * requests are pending on the shared SupportUI instance. For each request flag that is set, in a
 * fixed order, it clears the flag, disposes the dialog and opens a website in the browser or
 * starts a mail to an address. Yes runs each request on its own new thread, which first calls
 * UtilServiceManager.openConnection. No runs the same actions straight on the calling thread
 * without opening a connection, and also clears ServiceUI.s_bServiceFlag. The addresses are read
 * from SupportUI once per click, before any flag is changed.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This OpenPDPConnectionListener will have the listeners of the ActionPerforemed event and it  Action performed two event either yes or No
 */
public class OpenPDPConnectionListener implements ActionListener {
    
    
/**
 * Action command of the Yes button. actionPerformed compares commands with ==, so a button only
 * matches if it was given this same String instance through setActionCommand, as
 * OpenPDPConnectionMessageUI does.
 */
public static String m_yesJButton =  "yes" ;
    
/**
 * Action command of the No button, matched by reference in the same way as the Yes command.
 */
public static String m_noJButton  = "no";
    
    
    private  UtilServiceManager			m_objUtilServiceManager;

    /**
     * Dialog that owns the two buttons, disposed once a click has been handled.
     */
    private OpenPDPConnectionMessageUI	m_pdpConn;

     Thread t;
    ConnectionManager connHandler = ConnectionManager.newInstance();
    BrowserDisplay browser= new BrowserDisplay();
    /**
     * Shared SupportUI instance whose request flags choose what a click does and are cleared here.
     */
    SupportUI m_SupportUI = SupportUI.getInstanceSupportUI();


    /**
     * @param obj
     */
    public OpenPDPConnectionListener( OpenPDPConnectionMessageUI obj ) {
        System.out.println("Open pdp connection UI constructor called");
                
        // Keeps the dialog so that actionPerformed can dispose it.
        m_pdpConn = obj;
    }


    /*
     * 
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent )
     */
    public void actionPerformed( ActionEvent evt ) {

        // Fetched again on each click; the thread bodies read this field when they run, not when
        // they are created.
        m_objUtilServiceManager = UtilServiceManager
        .getUtilServiceManagerInstance();
    
    
        

        // These are final so the anonymous thread bodies below can capture them.
        final String corporateWebSite=m_SupportUI.getCorporateWebsite();

		final String supportWebSite = m_SupportUI.getSupportWebsite();
	    
		final String networkWebSite = m_SupportUI.getNetworkWebsite();
	
		final String corporateEmail=m_SupportUI.getCorporateEmail();
	
		final String supportEmail=m_SupportUI.getSupportEmail();
	 	
	
        
         String command=evt.getActionCommand();
    
		// Reference comparison, which works because the dialog passes these exact static strings
		// as its button commands.
		if (command == m_yesJButton )
      {
            //Service Websearch
			if(m_SupportUI.getCorporateFlag())
			{	
				// The flag is cleared before the work starts, so a later click does not carry out
				// this request again.
				m_SupportUI.setCorporateFlag(false);
				m_pdpConn.dispose();
            		// Keeps the connection setup and browser launch off the event thread; inside
            		// the thread, openConnection runs before the browser is opened.
            		Thread openPDPConnThread = new Thread(){
                public void run(){
               	m_objUtilServiceManager.openConnection();
                try{
                
				// A NomailerFoundException is shown to the user through MessageHandler instead of
				// ending the thread with an error.
				new BrowserDisplay(corporateWebSite); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                
                }
            };
            openPDPConnThread.start();
                
                
            }
            
            // The flags are tested with separate ifs, not else-if, so when several are set, each
            // one starts its own thread.
            if(m_SupportUI.getNetworkFlag())
			{
				m_SupportUI.setNetworkFlag(false);
				m_pdpConn.dispose();
				     		Thread openPDPConnThread = new Thread(){
                public void run(){
               	m_objUtilServiceManager.openConnection();
                try{
                
				new BrowserDisplay(networkWebSite); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                }};
                openPDPConnThread.start();
            }
            if(m_SupportUI.getSupportFlag())
			{
				
				System.out.println("Inside the Website if loop*******");
				m_SupportUI.setSupportFlag(false);
				m_pdpConn.dispose();
                Thread openPDPConnThread = new Thread(){
                public void run(){
               	m_objUtilServiceManager.openConnection();
                try{
                
				new BrowserDisplay(supportWebSite); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                }};
                openPDPConnThread.start();
			}
            
                        
			
            //Service Email
			if(m_SupportUI.getCorporateEmailFlag())
			{
				m_SupportUI.setCorporateEmailFlag(false);
				m_pdpConn.dispose();
				// Same pattern as the website requests, but this thread starts a mail to the
				// corporate address after opening the connection.
				Thread openPDPConnThread = new Thread(){
                public void run(){
               	m_objUtilServiceManager.openConnection();
                try{
				Mailer.sendMail(corporateEmail); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                }};
                openPDPConnThread.start();
			}
            if(m_SupportUI.getSupportEmailFlag())
			{
				m_SupportUI.setSupportEmailFlag(false);
				System.out.println("Inside the SupportEmail If loop");
				m_pdpConn.dispose();	
				connHandler = ConnectionManager.newInstance();
				Thread openPDPConnThread = new Thread(){
                public void run(){
               	m_objUtilServiceManager.openConnection();
                try{
				Mailer.sendMail(supportEmail); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                }};
                openPDPConnThread.start();
			}
            // Disposes the dialog even when no flag was set.
            m_pdpConn.dispose();    
		  		
		  		
      }

     else if(command == m_noJButton)
    {
			// No branch: the same requests are carried out directly on the calling thread, and no
			// connection is opened first.
			if(m_SupportUI.getSupportFlag())
			{
				m_SupportUI.setSupportFlag(false);
				m_pdpConn.dispose();
								
				try{
				new BrowserDisplay(supportWebSite); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                
			}
			if(m_SupportUI.getCorporateFlag())
			{
				m_SupportUI.setCorporateFlag(false);
				m_pdpConn.dispose();
								
				try{
				new BrowserDisplay(corporateWebSite); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                
			}
			if(m_SupportUI.getNetworkFlag())
			{
				m_SupportUI.setNetworkFlag(false);
				m_pdpConn.dispose();
								
				try{
				new BrowserDisplay(networkWebSite); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                
			}
			// This flag is only cleared here; no action follows from it.
			if(ServiceUI.s_bServiceFlag)
			{
				ServiceUI.s_bServiceFlag = false;
				m_pdpConn.dispose();
				
			} 
			if(m_SupportUI.getCorporateEmailFlag())
			{
				m_SupportUI.setCorporateEmailFlag(false);
				m_pdpConn.dispose();
				
				try{
				Mailer.sendMail(corporateEmail); } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                
				
			}
			if(m_SupportUI.getSupportEmailFlag())
			{
				m_SupportUI.setSupportEmailFlag(false);
				m_pdpConn.dispose();
				
				try{
				Mailer.sendMail(supportEmail);  } catch(NomailerFoundException nmfe) {MessageHandler.getMessageHandler().displayMessage(nmfe.getMessage()); }
                
				
			}
			
		}
  
     
     
     // Reached for every command, including one that matches neither button, so the dialog always
     // closes.
     m_pdpConn.dispose();
    }


}
