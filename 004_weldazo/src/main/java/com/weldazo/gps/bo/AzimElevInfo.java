/*
 * Pairs an azimuth string with an integer elevation and sorts pairs by elevation ascending,
 * breaking ties by plain string comparison of the azimuth.
 */
package com.weldazo.gps.bo;

public class AzimElevInfo implements Comparable<AzimElevInfo>
{
	private final String m_strAzimuth;
	private final int m_nElevation;

	public AzimElevInfo(String strAzimuth, int nElevation)
	{
		m_strAzimuth = strAzimuth;
		m_nElevation = nElevation;
	}

	public String getAzimuth()
	{
		return m_strAzimuth;
	}

	public int getElevation()
	{
		return m_nElevation;
	}

	@Override
	public int compareTo(AzimElevInfo aEI)
	{
		// Subtraction gives the ascending order, e.g. elevation 10 against 30 yields -20.
		int nRetVal = m_nElevation - aEI.getElevation();
		if(nRetVal == 0)
		{
			nRetVal = m_strAzimuth.compareTo(aEI.getAzimuth());
		}
		return nRetVal;
	}

}
