/*
 * Computes, for the user's latitude and longitude, an azimuth and elevation toward each satellite
 * configured for the selected tab, and returns the three best as a GPSInfo. Per-satellite settings
 * come from PointingMainUI.satelliteConfiguration. Each satellite's longitude drives the angle
 * math, and its entry is kept only if it passes a coverage check. Kept entries go into the shared
 * elevationInfos list, which each call clears first. The list is then sorted highest elevation
 * first by ElevationInfoComparator and padded with out-of-coverage placeholders. The angle fields
 * are instance state overwritten for every satellite, so concurrent calls on one instance would
 * share them.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.ui.PointingMainUI;

import java.util.ArrayList;
import java.util.Collections;

public class AzimElevCalculation {
	private  double dLongDiffInRadians = 0.04f;
    double azimuth1 = 0.04f;
    double elevation1 = 0.04f;
    double dUTLocationLatitude = 0.04f;//it is of user location
    double dUTLocationLongitude = 0.04f;//it is of user location
    double e1;
	private double ec2 = 0.007;
	/**
	 * Degrees-to-radians factor: angles are multiplied by it before trig calls, and results are
	 * divided by it to get degrees.
	 */
	private double fdr = 0.0174532925;
	private double xis = 6.61;
	private double aga1 = 0.04f;
	private double elt = 0.04f;
	private double phi = 0.04f;
	private double azaga11 = 0.04f;
	private double ae1aga1 = 0.04f;
	/**
	 * Reused across calls: getAzimElevCalculation clears it first and reads entries 0 to 2 at the
	 * end.
	 */
	ArrayList<ElevationInfo> elevationInfos = new ArrayList<ElevationInfo>(); 
	double dSatteliteLongitude;
	double dSatteliteLatitude;
	int nMapWidth = 386, nMapHeight = 203;
	
	public GPSInfo getAzimElevCalculation(String dLatitude,String dLongitude,String altitude)
	{
		this.elevationInfos.clear();
		this.dUTLocationLatitude = Double.parseDouble(dLatitude);
		this.dUTLocationLongitude = Double.parseDouble(dLongitude);		
		double dSLatitude = Double.parseDouble(dLatitude);
		double dSLongitude = Double.parseDouble(dLongitude);
		int nSatCount = 0, nSatVal =0;
		String satName = null;

		// Projects the user position onto an nMapWidth by nMapHeight map for the polygon tests;
		// latitude 0, longitude 0 gives satX 193 and satY 101 (90 * 203 / 180 = 101.5, truncated)
		// minus PointingMainUI.m_nDeltaX.
		int satY = (int) ((dSLatitude - 90) * -1 * nMapHeight / 180) - PointingMainUI.m_nDeltaX;
		int satX = (int) ((dSLongitude + 180) * nMapWidth / 360);
		
		int tabNum = PointingMainUI.selectedTab;
		int currentTabIndex = PointingMainUI.getPointingMainUI().getPTabbedPane().getSelectedIndex();
		// A missing configuration key makes toString throw NullPointerException, and nothing here
		// catches it.
		int satsInTab = new Integer(PointingMainUI.satelliteConfiguration.get("Tab"+tabNum+"Satellites").toString()).intValue();
		float outOfCoverageAngle = new Float(PointingMainUI.satelliteConfiguration.get("OutofCoverage").toString()).floatValue();
		
		for (int i = 0; i < satsInTab; i++)
		{
			// A missing name property makes toString throw NullPointerException; it is caught so
			// the satellite is logged and named None.
			try
	    	{
			    satName = PointingMainUI.satelliteConfiguration.getProperty("Tab" + tabNum +"SatelliteName" + i).toString();
		    	System.out.println("AzimElevCalculation --- Polygon file loaded for satellite - "+satName);
	    	}
			catch(NullPointerException ex)
	    	{
				System.err.println("AzimElevCalculation --- No such Polygon file exists for satellite - "+satName);
				satName = "None";
	    	}
			
			// The orbiter flag is looked up under the tab selected in the tabbed pane, while the
			// other keys use PointingMainUI.selectedTab.
			boolean bIsOrbiter = new Boolean(PointingMainUI.satelliteConfiguration.get("Tab" + currentTabIndex + "Orbiter" + i).toString()).booleanValue();			
			this.dSatteliteLongitude = new Float(PointingMainUI.satelliteConfiguration.get("Tab" + tabNum + "Satellite" + i).toString()).floatValue();
			// Longitude difference, satellite minus user, in radians.
			this.aga1 = fdr * (this.dSatteliteLongitude - this.dUTLocationLongitude);
			
			// elt is the user latitude adjusted by ec2 through atan((1 - ec2) * tan(lat)); a
			// latitude of exactly zero is set to zero directly.
			if(this.dUTLocationLatitude == 0)
				this.elt=0;
			else
				this.elt = Math.atan((1 - this.ec2) * Math.tan(this.dUTLocationLatitude * this.fdr));
			
			this.dSatteliteLatitude = dSatteliteLatitude * this.fdr;
			
			this.phi = this.dSatteliteLatitude-this.elt;
			// azaga11 is atan(tan(aga1) / sin(phi)) in degrees; when phi is zero the ratio is not
			// computed and the offset is taken as 0.
			if( this.phi != 0)
			{
				this.azaga11 = Math.atan(Math.tan(this.aga1)/Math.sin(this.phi))/this.fdr;
			}
			else
				this.azaga11 = 0;
			
			// atan only yields -90 to 90 degrees, so 180 is added to pick the other half-circle.
			// On the satellite's own meridian this happens when phi is negative; otherwise it
			// happens when elt is positive.
			if( aga1 == 0 )
			{
				if( this.phi < 0)
					this.azimuth1 = this.azaga11 + 180;				
				else
					this.azimuth1 = this.azaga11;
			}
			else
			{
				if( this.elt > 0 )
					this.azimuth1 = this.azaga11 + 180;
				else
					this.azimuth1 = this.azaga11;				
			}
			
			// With c = xis * cos(phi) * cos(aga1), the ratio (c - 1) / sqrt(xis^2 + 1 - 2c) is
			// turned into degrees below by atan(x / sqrt(1 - x^2)), which equals asin(x). For
			// example, phi and aga1 both 0 give c = 6.61 and 5.61 / sqrt(31.4721), about 1, so
			// about 90 degrees.
			this.ae1aga1 = this.xis*Math.cos(this.phi) * Math.cos(this.aga1);
			this.ae1aga1 = (this.ae1aga1 - 1)/Math.pow( ( this.xis*this.xis + 1 - 2* this.ae1aga1 ), 0.5 );
			
			if( aga1 == 0 )
			{
				if( this.phi < 0)
					this.azimuth1 = this.azaga11 + 180;
				else
					this.azimuth1 = this.azaga11;
			}
			else
			{
				if( this.elt > 0 )
					this.azimuth1 = this.azaga11 + 180;
				else
					this.azimuth1 = this.azaga11;
			}
			this.ae1aga1 = this.xis*Math.cos(this.phi) * Math.cos(this.aga1);
			this.ae1aga1 = (this.ae1aga1 - 1)/Math.pow( ( this.xis*this.xis + 1 - 2* this.ae1aga1 ), 0.5 );
			
			// At or above 1 the square root would be taken of zero or a negative number, so
			// elevation is fixed at 90 instead.
			if(this.ae1aga1 < 1)
			{
				
				elevation1 = (Math.atan(this.ae1aga1 / Math.pow( (1-this.ae1aga1*this.ae1aga1), 0.5 )))/this.fdr;
				if(elevation1 > 90)
				{
					double a = elevation1 - 90.0;
					elevation1 = elevation1 - a;
					elevation1 = elevation1 - 1.2;
				}
			}	
			else
			{
				elevation1 = 90.0;
				
				if(elevation1 > 90)
				{
					double a = elevation1 - 90.0;
					elevation1 = elevation1 - a;
					elevation1 = elevation1 - 1.2;
				}
			}
			// Keeps azimuth within 0 to 360 degrees; -30 becomes 330.
			if (azimuth1 < 0)
				azimuth1 = azimuth1 + 360;
			
			// Orbiters are kept only if their coverage polygon contains the user's map point.
			// Others are kept only if their elevation exceeds the out-of-coverage angle, and they
			// get their configured message only when named MEAS and inside the polygon.
			if ( bIsOrbiter )
			{
				if ( PointingMainUI.mapCoveragePolygon.get(satName).contains(satX, satY) )
				{
					ElevationInfo elevationInfoOb = new ElevationInfo(new Integer((int)Math.round(elevation1)), new Integer((int)Math.round(azimuth1)), PointingMainUI.satelliteConfiguration.get("Sat"+i+"Tab"+tabNum).toString(), "");
					elevationInfos.add(elevationInfoOb);
				}
			}
			else
			{
				if(elevation1 > outOfCoverageAngle)
				{
					if( satName.equals("MEAS") && PointingMainUI.mapCoveragePolygon.get(satName).contains(satX, satY))
					{
						ElevationInfo elevationInfoOb = new ElevationInfo(new Integer((int)Math.round(elevation1)), new Integer((int)Math.round(azimuth1)), PointingMainUI.satelliteConfiguration.get("Sat"+i+"Tab"+tabNum).toString(),PointingMainUI.satelliteConfiguration.get("Sat"+i+"Tab"+tabNum+"Msg").toString());
						elevationInfos.add(elevationInfoOb);
					}
					else
					{
						ElevationInfo elevationInfoOb = new ElevationInfo(new Integer((int)Math.round(elevation1)), new Integer((int)Math.round(azimuth1)), PointingMainUI.satelliteConfiguration.get("Sat"+i+"Tab"+tabNum).toString(),"");
						elevationInfos.add(elevationInfoOb);
					}
				}
			}
			
			// Reset so that a failed name lookup in the next pass logs null rather than this
			// satellite's name.
			satName = null;
		}
		Collections.sort(elevationInfos, new ElevationInfoComparator());
				
		// Pads to exactly three entries with placeholders of elevation -20 and azimuth 0, labelled
		// OutofCoverageMsg, because GPSInfo is built from entries 0 to 2; any entries beyond the
		// third are not used.
		if(elevationInfos.size()==0)
		{
			elevationInfos.add(new ElevationInfo(new Integer(-20), new Integer(0), (String)PointingMainUI.m_hmScreenLabels.get("OutofCoverageMsg"),""));
			elevationInfos.add(new ElevationInfo(new Integer(-20), new Integer(0), (String)PointingMainUI.m_hmScreenLabels.get("OutofCoverageMsg"),""));
			elevationInfos.add(new ElevationInfo(new Integer(-20), new Integer(0), (String)PointingMainUI.m_hmScreenLabels.get("OutofCoverageMsg"),""));
		}
		else if(elevationInfos.size()==1)
		{
			elevationInfos.add(new ElevationInfo(new Integer(-20), new Integer(0), (String)PointingMainUI.m_hmScreenLabels.get("OutofCoverageMsg"),""));
			elevationInfos.add(new ElevationInfo(new Integer(-20), new Integer(0), (String)PointingMainUI.m_hmScreenLabels.get("OutofCoverageMsg"),""));
		}
		else if(elevationInfos.size()==2)
		{
			elevationInfos.add(new ElevationInfo(new Integer(-20), new Integer(0), (String)PointingMainUI.m_hmScreenLabels.get("OutofCoverageMsg"),""));
		}
		return new GPSInfo(dLatitude,dLongitude,altitude,elevationInfos.get(0).azimuth.toString(),elevationInfos.get(1).azimuth.toString(),elevationInfos.get(2).azimuth.toString(),elevationInfos.get(0).elevation.toString(),elevationInfos.get(1).elevation.toString(),elevationInfos.get(2).elevation.toString(),elevationInfos.get(0).satelliteName,elevationInfos.get(1).satelliteName,elevationInfos.get(2).satelliteName,elevationInfos.get(0).message,elevationInfos.get(1).message,elevationInfos.get(2).message);
	}
}
