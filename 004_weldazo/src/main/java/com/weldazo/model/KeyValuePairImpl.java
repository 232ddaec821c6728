/*
 * This pair cannot be changed once built. Its toString returns the display text, so a component
 * that renders toString shows the value, not the key.
 */
package com.weldazo.model;

public class KeyValuePairImpl implements KeyValuePair {

	private final String m_strKey;

	private final String m_strValue;

	public KeyValuePairImpl(String key, String value) {
		m_strKey = key;
		m_strValue = value;
	}

	public String getKey() {
		return m_strKey;
	}

	public String getValue() {
		return m_strValue;
	}

	public String toString() {
		return m_strValue;
	}
}
