package com.weldazo.cif.bo;

/**
 * A link to the terminal named in the UT profile.
 */
public class UTInterface {

	private final String m_name;

	public UTInterface(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}

	public boolean isSerial() {
		return !"Ethernet".equalsIgnoreCase(m_name);
	}
}
