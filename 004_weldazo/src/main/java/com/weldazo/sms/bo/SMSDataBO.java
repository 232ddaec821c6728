package com.weldazo.sms.bo;

/**
 * All four values are plain strings stored as given; the timestamp is never parsed.
 */
public class SMSDataBO {
	private String m_oFrom;
	private String m_oMsg;
	private String m_oTimeStamp;
	private String m_oTo;

	/**
	 * Argument order is sender, receiver, text, timestamp. getSender returns the first and
	 * getReciever the second.
	 */
	public SMSDataBO(String p_oFrom,String p_oTo,String p_oMsg,String p_oTimeStamp){
		m_oFrom = p_oFrom;
		m_oTo = p_oTo;
		m_oMsg = p_oMsg;
		m_oTimeStamp = p_oTimeStamp;
	}
	/**
	 * @return Returns the m_oFrom.
	 */
	public String getSender() {
		return m_oFrom;
	}
	/**
	 * @param p_oFrom The m_oFrom to set.
	 */
	public void setSender(String p_oFrom) {
		m_oFrom = p_oFrom;
	}
	/**
	 * @return Returns the m_oMsg.
	 */
	public String getMsg() {
		return m_oMsg;
	}
	/**
	 * @param p_oMsg The m_oMsg to set.
	 */
	public void setMsg(String p_oMsg) {
		m_oMsg = p_oMsg;
	}
	/**
	 * @return Returns the m_oTimeStamp.
	 */
	public String getTimeStamp() {
		return m_oTimeStamp;
	}
	/**
	 * @param p_oTimeStamp The m_oTimeStamp to set.
	 */
	public void setTimeStamp(String p_oTimeStamp) {
		m_oTimeStamp = p_oTimeStamp;
	}
	/**
	 * @return Returns the m_oTo.
	 */
	public String getReciever() {
		return m_oTo;
	}
	/**
	 * @param p_oTo The m_oTo to set.
	 */
	public void setReciever(String p_oTo) {
		m_oTo = p_oTo;
	}
}
