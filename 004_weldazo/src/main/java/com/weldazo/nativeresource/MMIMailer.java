package com.weldazo.nativeresource;

import com.weldazo.exception.NomailerFoundException;

import java.util.Set;

/**
 * Hands a message to the desktop mail program.
 */
public interface MMIMailer {

	void sendMail(String subject, String body, Set attachments) throws NomailerFoundException;

	void sendMail(String emailAddress) throws NomailerFoundException;
}
