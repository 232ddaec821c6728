package com.weldazo.gps.service;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.ui.PointingMainUI;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Satellite Azimuth and elevation angle calculations
 */
public class AzimElevCalculation {

    // construction properties       
    private double ec2 = 7.0e-3;  // eccentricity squared
    private double fdr = 0.0174532925;  //factor to convert degrees to radians
    private double xis = 6.61;    //(1 plus altitude in earth radii)
    private double  aga1= 0.04f;
    private double  elt = 0.04f  ;
    private double  phi = 0.04f  ;
    private double  azaga11= 0.04f; 
    private double  ae1aga1= 0.04f; 
    
    double azimuth1= 0.04f  ;
    double elevation1= 0.04f  ; 
          
    double latitude= 0.04f  ;
    double longitude= 0.04f  ;
        
    double satLong1 ;
    ArrayList<ElevationInfo> elevationInfos= new ArrayList<ElevationInfo>();    
    double satLat=0;    
    
              
    /**
     * Computes azimuth and elevation in degrees for each satellite of the selected tab, keeps only
     * those above the OutofCoverage limit, sorts them with ElevationInfoComparator, and returns
     * the first two. Two entries always exist, because placeholders are appended when fewer
     * remain.
     */
    public GPSInfo getAzimElevCalculation(String lat,String lon , String cityName){
    	
    	// The list is a field reused across calls, so it is cleared to stop results of an earlier
    	// location from mixing in.
    	elevationInfos.clear();
    	
    	latitude = Double.parseDouble(lat);
    	longitude = Double.parseDouble(lon);
    	int selectedTab = PointingMainUI.selectedTab;
    	int numberofSatellites =  new Integer(PointingMainUI.satelliteConfiguration.get("Tab"+selectedTab+"Satellites").toString());
    	Float outofCoverage = new Float(PointingMainUI.satelliteConfiguration.get("OutofCoverage").toString());
    		 
    	for(int i=0;i<numberofSatellites;i++)
    	{
    		satLong1 = new Float(PointingMainUI.satelliteConfiguration.get("Tab"+selectedTab+"Satellite"+i).toString()).floatValue();
	        
	        // Longitude difference in radians, e.g. satellite 10, station 4 gives 6 * 0.0174532925
	        // = 0.1047.
	        aga1 = fdr*( satLong1 - longitude );	           
	
	        //calculates the azimuth angle
	        //calculates the eccentric latitude for the earth
	        if( latitude == 0.0f )
	        	elt = 0.0f;
	        else
	        	elt = Math.atan( (1.0f - ec2) * Math.tan( latitude * fdr ) );
	        
	        //calculates the difference in latitude of the satellite
	        //and ground station as a angle
	        satLat *=fdr;
	        // satLat is 0 and the multiply keeps it 0, so phi is the negated eccentric latitude.
	        phi = satLat - elt;
	        //azimuth angle is the angle measured clockwise from noth
	        // at the ground station
	        // it is found by calculating "azaga11" the angle in the equatorial plane
	        // between a line from the center of the earth to the satellite
	        // and a line from the center of the earth to the ground station
	            
	        if( phi == 0.0f )
	        {
	        	azaga11 = 0.0f;
	        }
	        else
	        {
	        	azaga11 = Math.atan( Math.tan( aga1 ) / Math.sin( phi ) ) / fdr;
	        }
	        //some additional considerations
	        if(aga1==0.0f)
	        {
	        	if(phi<0.0f)
	            	azimuth1 = azaga11 + 180.0f;
	        	else 
	        		azimuth1 = azaga11;
	        }
	        else 
	        {
	        	// The 180 degree turn is chosen by the sign of elt in general, but by the sign of
	        	// phi when the longitudes match.
	        	if(elt > 0.0f) 
	        		azimuth1 = azaga11 + 180.0f;
	        	else 
	        		azimuth1 = azaga11;
	        }   
	
	        //calculates the elevation angle of the satellite
	        //as seen from the grounds station
	        //this is the angle measured in the vertical plane between
	        //the apparent horizon and satellite
	        ae1aga1 = xis * Math.cos( phi ) * Math.cos( aga1 );
	        // This ratio is the sine of the elevation. Directly below the satellite both cosines
	        // are 1: (6.61 - 1) / sqrt(43.69 + 1 - 13.22) = 5.61 / 5.61 = 1.
	        ae1aga1 = (ae1aga1 - 1.0f) / Math.pow( ( xis*xis + 1.0f - 2.0f*ae1aga1 ), 0.5f );	
	               
	        // A ratio of 1 would divide by zero in the atan form, so that case takes the other
	        // branch.
	        if( ae1aga1 < 1.0f ){	        	
	        	elevation1 = Math.atan(ae1aga1 / Math.pow( ( 1.0f - ae1aga1*ae1aga1 ), 0.5f ) )/fdr;
	        	if(elevation1 > 90.0f){
	        		double elevaDiff1 = elevation1- 90.0f;
	        		elevation1 = elevation1 -elevaDiff1-1.2;
	        	}
	        }
	        else{	
	        	elevation1 = 90.0f;
	        if(elevation1 >90){	
	        	double elevaDiff1 = elevation1- 90.0f;
        		elevation1 = elevation1 -elevaDiff1-1.2;
	        	}
	        }
	        // Brings negative azimuths into 0..360.
	        if(azimuth1 < 0){
            	azimuth1+=360.0f;
            }          
	        
	        // Only elevations strictly above the limit are listed; both angles are truncated to
	        // int.
	        if(elevation1 > outofCoverage){
	        	 
		        ElevationInfo elevationInfo = new ElevationInfo((int)elevation1,(int)azimuth1,PointingMainUI.satelliteConfiguration.get("Sat"+i+"Tab"+selectedTab).toString());
		        elevationInfos.add(elevationInfo);
	        }
    	}
    	
    	Collections.sort(elevationInfos, new ElevationInfoComparator());
    	
    	if( elevationInfos.size() == 0)
		{
    		// Placeholders are added after sorting, so they stay behind real satellites, and
    		// get(0) and get(1) below never fail.
    		elevationInfos.add(new ElevationInfo(-20,0,(String) PointingMainUI.m_hmScreenLabels.get("OutofCoverageMsg")));
		}    
    	if( elevationInfos.size() == 1)
		{
    		elevationInfos.add(new ElevationInfo(-20,0,(String) PointingMainUI.m_hmScreenLabels.get("OutofCoverageMsg")));
		}    
    	
    	GPSInfo gpsInfo = new GPSInfo(lat,lon,cityName,elevationInfos.get(0).azimuth.toString(),elevationInfos.get(1).azimuth.toString(), elevationInfos.get(0).elevation.toString(),elevationInfos.get(1).elevation.toString()
				,elevationInfos.get(0).satelliteName,elevationInfos.get(1).satelliteName);
		return gpsInfo;
    	
	}    
    
    

}
