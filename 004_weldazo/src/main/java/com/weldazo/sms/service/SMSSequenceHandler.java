package com.weldazo.sms.service;

/**
 * Holds the busy flag that is set while an SMS sequence (list, send, save, delete, read) runs, so
 * that unsolicited message reads and the heartbeat wait for it.
 */
public class SMSSequenceHandler {

	private static final SMSSequenceHandler m_objHandler = new SMSSequenceHandler();

	private volatile boolean m_bBusy;

	private SMSSequenceHandler() {
	}

	public static SMSSequenceHandler getSequenceHandler() {
		return m_objHandler;
	}

	public boolean isBusy() {
		return m_bBusy;
	}

	public void setBusy(boolean busy) {
		m_bBusy = busy;
	}
}
