package com.weldazo.startup.bo;

/**
 * Identity details of the connected terminal.
 */
public class UTInfoObject {

	private final String m_revision;

	public UTInfoObject(String revision) {
		m_revision = revision;
	}

	public String getRevision() {
		return m_revision;
	}
}
