/*
 * Holds one satellite's rounded elevation, azimuth, name and message for sorting and display.
 */
package com.weldazo.gps.service;

public class ElevationInfo 
{
		public Integer azimuth = new Integer(0);		
		public Integer elevation = new Integer(-20);
		public String satelliteName = "Out of Coverage";
		public String message = "";
				
		/**
		 * Takes elevation first, then azimuth.
		 */
		public ElevationInfo(Integer el,Integer az,String satName)
		{
			this.azimuth = az;			
			this.elevation = el;
			this.satelliteName = satName;
		}
		public ElevationInfo(Integer el,Integer az,String satName, String msg)
		{
			this.azimuth = az;			
			this.elevation = el;
			this.satelliteName = satName;
			this.message = msg;
		}
		
		/**
		 * Overloads rather than overrides Object.equals, and matches on elevation alone.
		 */
		public boolean equals(ElevationInfo oElevationInfo)
		{
			if( elevation.equals(oElevationInfo.elevation))
				return true;
			
			return false;
		}
}
