package com.weldazo.gps.service;

import java.util.Comparator;

public class ElevationInfoComparator implements Comparator<ElevationInfo>{				
			
	public int compare(ElevationInfo o1, ElevationInfo o2) 
	{
		ElevationInfo fOb1 = o1;
		ElevationInfo fOb2 = o2;	
		// Sorts higher elevations first; the subtraction is exact for degree-range values.
		return fOb2.elevation.intValue() - fOb1.elevation.intValue();
		
	}
			
}// end of ElevationInfoComparator
