package com.weldazo.commonlib;

import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.MMIMailer;
import com.weldazo.nativeresource.NativeResourceFactory;
import com.weldazo.nativeresource.NativeResourceManager;

import java.util.Set;

/*
 * Sends mail across the network through the native mailer.
 */

public class Mailer
{
    /**
     * Static fields initialise in textual order, so this must stay above m_mailer, which reads it.
     */
    private static NativeResourceFactory m_nativeResourceFactory = NativeResourceManager.getNativeResourceFactory();

    /**
     * This runs when the class is first used. If the native mailer cannot be set up, the failure
     * surfaces then as ExceptionInInitializerError, not from sendMail.
     */
    private static MMIMailer m_mailer = m_nativeResourceFactory.initializeMailing();

    private static String m_ToAddress = com.weldazo.security.service.SecurityManager.getSecurityManager().getServiceCenterInfo().getEmailAddress();

    public Mailer()
    {
    }

    /**
     * sendMail method sends mail across network
     * 
     * @param subject
     *            Subject of the mail
     * @param message
     *            message is body of the mail
     * @param attachment
     *            full path attachment like log files
     * @throws NomailerFoundException
     */
    public static void sendMail(String subject, String message, Set attachment) throws NomailerFoundException
    {
        // A NomailerFoundException from the native mailer reaches the caller unchanged.
        m_mailer.sendMail(subject, message, attachment);
    }

    /**
     * sendMail method sends mail across network
     * 
     * @param query
     *            text passed to the mailer
     * 
     * @throws NomailerFoundException
     */
    public static void sendMail(String query) throws NomailerFoundException
    {
        m_mailer.sendMail(query);
    }
}
