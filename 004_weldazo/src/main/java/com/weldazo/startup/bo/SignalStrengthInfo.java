package com.weldazo.startup.bo;

/**
 * This class represents Signal strength Business object
 *
 *
 */
public class SignalStrengthInfo {
	
	private double signalStrength = 0.0;
	
	/**
	 * Public constructor for SignalStrengthInfo object.
	 * @param signalStrength Signal Strength
	 */
	public SignalStrengthInfo(double signalStrength)
	{
		// The value is kept as given and no range is enforced, so any double, even negative or
		// NaN, is stored.
		this.signalStrength = signalStrength;
	}
	
	/**
	 * Method to get signal strength
	 *
	 * @return double Signal strength
	 */
	public double getSignalStrength()
	{
		return signalStrength;
	}

}
