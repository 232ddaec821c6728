/*
 * Orders ElevationInfo entries by elevation, highest first, using the difference of the two
 * values.
 */
package com.weldazo.gps.service;

import java.util.Comparator;

public class ElevationInfoComparator implements Comparator<ElevationInfo>{				
			
	public int compare(ElevationInfo o1, ElevationInfo o2) 
	{
		return o2.elevation.intValue() - o1.elevation.intValue();
		
	}
			
}// end of ElevationInfoComparator
