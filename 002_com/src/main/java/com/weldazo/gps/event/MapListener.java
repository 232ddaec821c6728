/*
 * Turns clicks on the map into pointing data. Each new click point is shifted by one and passed to
 * LatLongCalculation, and the resulting GPSInfo updates the city combo box, a GPSSaveList and the
 * pointer image in PointingMainUI. The last click position is kept in static fields shared by all
 * instances and the static accessors, so refresh can reuse it. refresh recomputes alignment from
 * the stored GPSInfo first, then from the session's GPS list, and otherwise from the last click.
 */
package com.weldazo.gps.event;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.service.AzimElevCalculation;
import com.weldazo.gps.service.GPSSaveList;
import com.weldazo.gps.service.LatLongCalculation;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

public class MapListener extends MouseAdapter {
	/**
	 * Static, so every instance shares the last clicked position; both coordinates start at 0.
	 */
	private static int m_nXCord = 0;
	private static int m_nYCord = 0;
	/**
	 * Read once when the listener is constructed; refresh fetches the GPS list through a fresh
	 * getSessionInfo call instead.
	 */
	SessionInfo session=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
	MapHandler maphandler = new MapHandler();
	GPSInfo gpsInfo;

	public MapListener(){
	}

	public void mouseClicked(MouseEvent e) {

		// Runs before the repeat check, so even an ignored click re-enables the combo box and
		// clears gotGPSResponse.
		if(!(PointingMainUI.m_ComboBox.isEnabled())){
			PointingMainUI.m_ComboBox.setEnabled(true);
		}
		PointingMainUI.gotGPSResponse=false;
		// A second click at (40,60) right after one at (40,60) returns here with no recalculation,
		// and because both fields start at 0, a first click at exactly (0,0) is also ignored.
		if(m_nXCord == e.getX()&& m_nYCord == e.getY()){
			// Ignore a repeated click on the same point
			return ;
		}
		else{
			m_nXCord = e.getX();
			m_nYCord = e.getY();
			// A click at (0,5) is passed as (1,6).
			LatLongCalculation latLong=new LatLongCalculation((m_nXCord+1),(m_nYCord+1));
			gpsInfo = latLong.getGPSInfo();
			String m_strElevation1="";
			String m_strElevation2="";
			String m_strAzimuth1=gpsInfo.getAzimuth1();
			String m_strAzimuth2=gpsInfo.getAzimuth2();
			m_strElevation1=gpsInfo.getElevation1();
			m_strElevation2=gpsInfo.getElevation2();
			String Latitude=gpsInfo.getLatitude();
			String longitude = gpsInfo.getLongitude();
			System.out.println("Latitude : " +Latitude+"\n"+"Longitude : "+longitude);
			PointingMainUI.showCityinComboBox(gpsInfo.getCityName());
			latLong.setGPSInfo(gpsInfo);
			session.getUTName();
			GPSSaveList savegps=new GPSSaveList(gpsInfo);

			PointingMainUI.setPointerImage(m_nXCord, m_nYCord);
			setXCoord(m_nXCord);
			setYCoord(m_nYCord);


		}


	}
  public void refresh(){

		GPSInfo gpsInfo = LatLongCalculation.getGPSInfo();
		List gpsList=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getGPSInfoList();

		String m_strLatitude=null;
		String m_strLongitude=null;
		String m_strCity=null;
		String m_strAzimuth1;
		String m_strAzimuth2;
		String m_strElevation1;
		String m_strElevation2;
		String m_strSatnameForAzm;
		String m_strSatnameForElev;

		if(gpsInfo !=null ){
			System.err.println("MapListener.refresh()          1");
			gpsInfo=new AzimElevCalculation().getAzimElevCalculation(gpsInfo.getLatitude(), gpsInfo.getLongitude(), gpsInfo.getCityName());
			m_strAzimuth1=gpsInfo.getAzimuth1();
			m_strAzimuth2=gpsInfo.getAzimuth2();
			m_strElevation1=gpsInfo.getElevation1();
			m_strElevation2=gpsInfo.getElevation2();
			m_strSatnameForAzm=gpsInfo.getSat1();
			m_strSatnameForElev=gpsInfo.getSat2();
			PointingMainUI.setAlignmentDetails(m_strAzimuth1, m_strElevation1, m_strAzimuth2,
					m_strElevation2, gpsInfo.getCityName(), m_strSatnameForAzm, m_strSatnameForElev);
			PointingMainUI.showCityinComboBox(gpsInfo.getCityName());
			LatLongCalculation.setGPSInfo(gpsInfo);
		}
		else if(gpsList.size()>2){
			System.err.println("MapListener.refresh()          2");
			m_strLatitude=(String)gpsList.get(0);
			m_strLongitude=(String)gpsList.get(1);
			m_strCity=(String)gpsList.get(2);
			gpsInfo=new AzimElevCalculation().getAzimElevCalculation(m_strLatitude, m_strLongitude,m_strCity);
			m_strAzimuth1=gpsInfo.getAzimuth1();
			m_strAzimuth2=gpsInfo.getAzimuth2();
			m_strElevation1=gpsInfo.getElevation1();
			m_strElevation2=gpsInfo.getElevation2();
			m_strSatnameForAzm=gpsInfo.getSat1();
			m_strSatnameForElev=gpsInfo.getSat2();
			PointingMainUI.setAlignmentDetails(m_strAzimuth1, m_strElevation1, m_strAzimuth2,
					m_strElevation2, gpsInfo.getCityName(), m_strSatnameForAzm, m_strSatnameForElev);
			PointingMainUI.showCityinComboBox(gpsInfo.getCityName());
			LatLongCalculation.setGPSInfo(gpsInfo);
		}
		else{
			// Uses the last click position with the same one-pixel shift as mouseClicked, but only
			// updates the combo box and repaints the register button, without calling
			// setAlignmentDetails.
			System.err.println("MapListener.refresh()          3");
		LatLongCalculation latLong=new LatLongCalculation((m_nXCord+1),(m_nYCord+1));
		gpsInfo = latLong.getGPSInfo();
		m_strElevation1="";
		m_strElevation2="";
		gpsInfo.getAzimuth1();
		gpsInfo.getAzimuth2();
		m_strElevation1=gpsInfo.getElevation1();
		m_strElevation2=gpsInfo.getElevation2();
		String Latitude=gpsInfo.getLatitude();
		String longitude = gpsInfo.getLongitude();
		System.out.println("Latitude : " +Latitude+"\n"+"Longitude : "+longitude);
		String cityname=gpsInfo.getCityName();
		PointingMainUI.showCityinComboBox(cityname);
		latLong.setGPSInfo(gpsInfo);
		session.getUTName();
		GPSSaveList savegps=new GPSSaveList(gpsInfo);
		PointingMainUI.m_RegisterNetworkButton.repaint();
		PointingMainUI.showCityinComboBox(gpsInfo.getCityName());

	 }
	}
	/**
	 * Values set through these setters also change what the repeat-click check in mouseClicked
	 * compares against.
	 */
	public static void setXCoord(int m_nXCord) {
		MapListener.m_nXCord = m_nXCord;
	}

	public static void setYCoord(int m_nYCord) {
		MapListener.m_nYCord = m_nYCord;
	}


	public static int getXCoord() {
		return m_nXCord;
	}

	public static int getYCoord() {
		return m_nYCord;
	}
}
