/*
 * Handles Yes and No on the PDP connection prompt, choosing what to open from the SupportUI flags
 * that the clicked link set. Each set flag is cleared and the prompt disposed. On Yes, the
 * matching website or email is opened on a new thread after UtilServiceManager opens the
 * connection. On No, it is opened straight away on the event thread with no connection opened. The
 * flags are tested one after another rather than as alternatives, so if several are set, each
 * starts its own action. All of this state is shared with SupportUI through the instance taken
 * when the listener is built.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//**************************************************************************************
// Name : OpenPDPConnectionListener Description: This class listens to the Yes and No
// buttons of the open PDP connection dialog.
//**************************************************************************************

public class OpenPDPConnectionListener implements ActionListener
{
    // Yes Button names.
    public static String m_yesJButton = "yes";

    // No Button names.
    public static String m_noJButton = "no";
    /**
     * Fetched on every action, so it is set before any worker thread started by that action reads
     * it.
     */
    private UtilServiceManager m_objUtilServiceManager;
    /**
     * The prompt that owns this listener; it is disposed whatever the answer.
     */
    private OpenPDPConnectionMessageUI m_pdpConn;
    Thread thread;
    ConnectionManager connHandler=ConnectionManager.newInstance();
    BrowserDisplay browser = new BrowserDisplay();
    /**
     * Taken once when the listener is built; its flags and addresses are read from this same
     * object on every click.
     */
    SupportUI m_SupportUI = SupportUI.getInstanceSupportUI();

    public OpenPDPConnectionListener(OpenPDPConnectionMessageUI pdpConn)
    {
        System.out.println("Open pdp connection UI constructor called");

        m_pdpConn = pdpConn;
    }

    public void actionPerformed(ActionEvent e)
    {
        m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
        // The addresses are copied into final locals so the anonymous threads can use them; each
        // thread sees the values read at click time.
        final String corporateWebSite=m_SupportUI.getCorporateWebsite();
        final String supportWebSite=m_SupportUI.getSupportWebsite();
        final String networkWebSite=m_SupportUI.getNetworkWebsite();
        final String corporateEmail= m_SupportUI.getCorporateEmail();
        final String supportEmail=m_SupportUI.getSupportEmail();
        String strAction = e.getActionCommand();
        // Compares with == rather than equals, so it matches only because the prompt's buttons
        // were given these same String objects as their commands. Any other command skips both
        // branches and only disposes the prompt.
        if (strAction == m_yesJButton)
        {
            // The flag is cleared and the prompt disposed before the thread starts, so the prompt
            // closes while the connection is still being opened.
            if(m_SupportUI.getCorporateFlag()==true)
            {
                m_SupportUI.setCorporateFlag(false);
                m_pdpConn.dispose();
                new Thread()
                {
                    public void run()
                    {
                        // openConnection returns before the browser is created, keeping the order
                        // connect-then-open; both run on the new thread, off the event thread.
                        m_objUtilServiceManager.openConnection();
                        try
                        {
                            BrowserDisplay dispBrowserObj = new BrowserDisplay(corporateWebSite);
                        }
                        catch(NomailerFoundException e1)
                        {
                            // Failures inside a worker thread are reported from that thread
                            // through MessageHandler.displayMessage with the exception's message.
                            MessageHandler m_MsgHandlerObj = MessageHandler.
                                getMessageHandler();
                            MessageHandler.displayMessage(e1.
                                getMessage());
                        }
                    }
                }.start();
            }
            if(m_SupportUI.getNetworkFlag()==true)
            {
                m_SupportUI.setNetworkFlag(false);
                m_pdpConn.dispose();
                
                new Thread()
                {
                    public void run()
                    {
                        m_objUtilServiceManager.openConnection();
                        try
                        {
                            BrowserDisplay dispBrowserObj = new BrowserDisplay(networkWebSite);
                        }
                        catch(NomailerFoundException e1)
                        {
                            MessageHandler m_MsgHandlerObj = MessageHandler.
                                getMessageHandler();
                            MessageHandler.displayMessage(e1.
                                getMessage());
                        }
                    }
                }.start();
                
            }
            if(m_SupportUI.getSupportFlag()==true)
            {
                System.out.println("Inside the Website if loop*******");
                m_SupportUI.setSupportFlag(false);
                m_pdpConn.dispose();
                new Thread()
                {
                    public void run()
                    {
                        m_objUtilServiceManager.openConnection();
                        try
                        {
                            BrowserDisplay dispBrowserObj = new BrowserDisplay(supportWebSite);
                        }
                        catch(NomailerFoundException e1)
                        {
                            MessageHandler m_MsgHandlerObj = MessageHandler.
                                getMessageHandler();
                            MessageHandler.displayMessage(e1.
                                getMessage());
                        }
                    }
                }.start();
            }
            if(m_SupportUI.getCorporateEmailFlag()==true)
            {
                m_SupportUI.setCorporateEmailFlag(false);
                m_pdpConn.dispose();
                new Thread()
                {
                    public void run()
                    {
                        m_objUtilServiceManager.openConnection();
                        try
                        {
                            // The email branches follow the same pattern as the website ones but
                            // call Mailer.sendMail with the address.
                            Mailer.sendMail(corporateEmail);
                        }
                        catch(NomailerFoundException e1)
                        {
                            MessageHandler m_MsgHandlerObj = MessageHandler.
                                getMessageHandler();
                            MessageHandler.displayMessage(e1.
                                getMessage());
                        }
                    }
                }.start();
            }
            if(m_SupportUI.getSupportEmailFlag()==true)
            {
                m_SupportUI.setSupportEmailFlag(false);
                System.out.println("Inside the SupportEmail If loop");
                m_pdpConn.dispose();
                connHandler=ConnectionManager.newInstance();
                
                
                new Thread()
                {
                    public void run()
                    {
                        m_objUtilServiceManager.openConnection();
                        try
                        {
                            Mailer.sendMail(supportEmail);
                        }
                        catch(NomailerFoundException e1)
                        {
                            MessageHandler m_MsgHandlerObj = MessageHandler.
                                getMessageHandler();
                            MessageHandler.displayMessage(e1.
                                getMessage());
                        }
                    }
                }.start();
            }
            // Closes the prompt even when no flag was set, so Yes with nothing pending simply
            // dismisses it.
            m_pdpConn.dispose();
        }
        else if (strAction == m_noJButton)
        {
            // On No, each pending action runs at once on the event thread, with no openConnection
            // call before it.
            if(m_SupportUI.getSupportFlag()==true)
            {
                m_SupportUI.setSupportFlag(false);
                m_pdpConn.dispose();
                try
                {
                    BrowserDisplay dispBrowserObj = new BrowserDisplay(supportWebSite);
                }
                catch(NomailerFoundException e1)
                {
                    MessageHandler m_MsgHandlerObj = MessageHandler.
                        getMessageHandler();
                    MessageHandler.displayMessage(e1.
                        getMessage());
                }
                
            }
            if(m_SupportUI.getCorporateFlag()==true)
            {
                m_SupportUI.setCorporateFlag(false);
                m_pdpConn.dispose();
                try
                {
                    BrowserDisplay dispBrowserObj = new BrowserDisplay(corporateWebSite);
                }
                catch(NomailerFoundException e1)
                {
                    MessageHandler m_MsgHandlerObj = MessageHandler.
                        getMessageHandler();
                    MessageHandler.displayMessage(e1.
                        getMessage());
                }

            }
            if(m_SupportUI.getNetworkFlag()==true)
            {
                m_SupportUI.setNetworkFlag(false);
                m_pdpConn.dispose();
                
                try
                {
                    BrowserDisplay dispBrowserObj = new BrowserDisplay(networkWebSite);
                }
                catch(NomailerFoundException e1)
                {
                    MessageHandler m_MsgHandlerObj = MessageHandler.
                        getMessageHandler();
                    MessageHandler.displayMessage(e1.
                        getMessage());
                }
                
            }
            // ServiceUI's static flag only closes the prompt here; nothing is opened for it, and
            // Yes does not check it.
            if(ServiceUI.s_bServiceFlag==true)
            {
                ServiceUI.s_bServiceFlag = false;
                m_pdpConn.dispose();
            }
            if(m_SupportUI.getCorporateEmailFlag()==true)
            {
                m_SupportUI.setCorporateEmailFlag(false);
                m_pdpConn.dispose();
                try
                {
                    Mailer.sendMail(corporateEmail);
                }
                catch(NomailerFoundException e1)
                {
                    MessageHandler m_MsgHandlerObj = MessageHandler.
                        getMessageHandler();
                    MessageHandler.displayMessage(e1.
                        getMessage());
                }
                
            }
            if(m_SupportUI.getSupportEmailFlag()==true)
            {
                m_SupportUI.setSupportEmailFlag(false);
                m_pdpConn.dispose();
                try
                {
                    Mailer.sendMail(supportEmail);
                }
                catch(NomailerFoundException e1)
                {
                    MessageHandler m_MsgHandlerObj = MessageHandler.
                        getMessageHandler();
                    MessageHandler.displayMessage(e1.
                        getMessage());
                }
            }
        }
        // Reached for every command, including ones matching neither button, so the prompt always
        // goes away.
        m_pdpConn.dispose();
    }
}
