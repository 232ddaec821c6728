/*
 * Decides from two elevation values whether the user lacks usable coverage, using the
 * MinimumCoverage and OutofCoverage thresholds from PointingMainUI.satelliteConfiguration.
 * isElevationNegativeCheck loads both thresholds into fields. When both elevations are at or below
 * the minimum, it asks getMinimumCoverage whether neither lies between the thresholds, then shows
 * a NoSatelliteMsgScreen with that answer under the system look and feel. The result is kept in
 * m_bElevationCheckFlag, which persists between calls.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.ui.NoSatelliteMsgScreen;
import com.weldazo.gps.ui.PointingMainUI;

import java.io.FileNotFoundException;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ElevationCheck 
{
	private boolean m_bElevationCheckFlag;
	/**
	 * Filled by isElevationNegativeCheck; getMinimumCoverage reads them, so until then both are 0.
	 */
	private float minimumCoverage;
	private float outofCoverage;
	private boolean m_showScreen;
	
	public ElevationCheck()
	{
		// Elevation is assumed to be correct
		m_bElevationCheckFlag = false;
		m_showScreen = false;
	}
	
	private boolean isElevationNegativeCheck( String strElevation1,String strElevation2 ) 
	{
		minimumCoverage = new Float(PointingMainUI.satelliteConfiguration.get("MinimumCoverage").toString()).floatValue();
		outofCoverage = new Float(PointingMainUI.satelliteConfiguration.get("OutofCoverage").toString()).floatValue();
		
		int nComputedElevation1 = 0;
		int nComputedElevation2 = 0;
		
		// An unparsable first elevation sets the flag but still compares as 0; an unparsable
		// second one is only logged and also stays 0.
		try
		{
			nComputedElevation1 = Integer.parseInt(strElevation1);
		}
		catch(NumberFormatException nfe)
		{
			m_bElevationCheckFlag = true;	
		}
		
		try
		{
			nComputedElevation2 = Integer.parseInt(strElevation2);
		}
		catch(NumberFormatException nfe)
		{
			nfe.printStackTrace();
		}
		
		// If only one elevation is at or below the minimum the flag is set; if both are above it,
		// the flag keeps its earlier value.
		if( nComputedElevation1<=minimumCoverage )
		{
			
			if( nComputedElevation1<=minimumCoverage && nComputedElevation2<=minimumCoverage )
			{
				try 
				{
					m_showScreen = getMinimumCoverage( nComputedElevation1,nComputedElevation2 );
					if(m_showScreen == true)
					{
						// Saves the current look and feel, applies the system one while the screen
						// is built and started, then restores the saved one.
						LookAndFeel laf = UIManager.getLookAndFeel();
						setNativeLookAndFeel();
						NoSatelliteMsgScreen screen = new NoSatelliteMsgScreen( m_showScreen );
						screen.start();
						setLookAndFeel( laf );
						m_bElevationCheckFlag = true;	
					}
					else
					{
						LookAndFeel laf = UIManager.getLookAndFeel();
						setNativeLookAndFeel();
						NoSatelliteMsgScreen screen = new NoSatelliteMsgScreen( m_showScreen );
						screen.start();
						setLookAndFeel( laf );
						m_bElevationCheckFlag = false;	
					}
				}
				catch (FileNotFoundException e) 
				{
					e.printStackTrace();
				}
			}
			else
				m_bElevationCheckFlag = true;
		}
		else if( nComputedElevation2<=minimumCoverage )
		{
			if( nComputedElevation1<=minimumCoverage && nComputedElevation2<=minimumCoverage )
			{
				try 
				{
					m_showScreen = getMinimumCoverage(nComputedElevation1,nComputedElevation2);
					if(m_showScreen == true)
					{
						LookAndFeel laf = UIManager.getLookAndFeel();
						setNativeLookAndFeel();
						NoSatelliteMsgScreen screen = new NoSatelliteMsgScreen( m_showScreen );
						screen.start();
						setLookAndFeel( laf );
						m_bElevationCheckFlag = true;	
					}
					else
					{
						LookAndFeel laf = UIManager.getLookAndFeel();
						setNativeLookAndFeel();
						NoSatelliteMsgScreen screen = new NoSatelliteMsgScreen( m_showScreen );
						screen.start();
						setLookAndFeel( laf );
						m_bElevationCheckFlag = false;
					}
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
			}
			else
				m_bElevationCheckFlag = true;
		}
		return m_bElevationCheckFlag;
	}
	
	public boolean getMinimumCoverage(int ComputedElevation1, int ComputedElevation2 ) 
	{
		boolean minCoverage = true;
		// Returns false when either value lies in the closed range outofCoverage to
		// minimumCoverage; with thresholds 5 and 10, elevations 3 and 7 give false, while 3 and 2
		// give true.
		if((ComputedElevation1>=outofCoverage && ComputedElevation1<=minimumCoverage) || (ComputedElevation2>=outofCoverage && ComputedElevation2<=minimumCoverage) ) 
			minCoverage = false;
		return minCoverage;
	}		

	private static void setLookAndFeel(LookAndFeel defaultPLAF){
	    try{
	        UIManager.setLookAndFeel( defaultPLAF );   
	    }catch(Exception ex){
	        ex.printStackTrace();
	    }
	}
	
	private static void setNativeLookAndFeel() {
	    try {
	       UIManager.setLookAndFeel(
	          UIManager.getSystemLookAndFeelClassName());
	    }
	    catch(Exception e){
	       e.printStackTrace();
	    }
	 }
}
