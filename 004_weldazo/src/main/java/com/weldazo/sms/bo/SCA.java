package com.weldazo.sms.bo;

/**
 * A service centre address: the number, its type of address (145 international, 129 other) and
 * the operator name shown beside it.
 */
public class SCA {

	private String m_strNumber;

	private String m_strName = "";

	private int m_nType;

	public SCA(String number) {
		this(number, "");
	}

	public SCA(String number, String name) {
		m_strNumber = number;
		m_strName = name == null ? "" : name;
		m_nType = number != null && number.trim().startsWith("+") ? 145 : 129;
	}

	public SCA(String number, int type) {
		m_strNumber = number;
		m_nType = type;
	}

	public String getNumber() {
		return m_strNumber;
	}

	public String getName() {
		return m_strName;
	}

	public void setName(String name) {
		m_strName = name;
	}

	public int getType() {
		return m_nType;
	}

	/** Two addresses are the same when their trimmed numbers are. */
	public boolean equals(Object obj) {
		return obj instanceof SCA && m_strNumber != null
				&& m_strNumber.trim().equals(String.valueOf(((SCA) obj).m_strNumber).trim());
	}

	public int hashCode() {
		return m_strNumber == null ? 0 : m_strNumber.trim().hashCode();
	}

	/** The text the lists and the combo box show. */
	public String toString() {
		return m_strName == null || m_strName.equals("") ? m_strNumber : m_strNumber + " (" + m_strName + ")";
	}
}
