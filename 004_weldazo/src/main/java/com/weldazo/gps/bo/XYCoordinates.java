/*
 * Holds one integer x/y point, set in the constructor and read through getXCord and getYCord.
 */
package com.weldazo.gps.bo;

public class XYCoordinates {
	private int m_nXCoord = 0;
	private int m_nYCoord = 0;

	public XYCoordinates(int m_nXCord, int m_nYCord) {
		m_nXCoord = m_nXCord;
		m_nYCoord = m_nYCord;
	}

	public int getXCord() {
		return m_nXCoord;
	}

	public int getYCord() {
		return m_nYCoord;
	}
}
