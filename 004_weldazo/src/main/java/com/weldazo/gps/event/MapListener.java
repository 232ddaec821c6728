/*
 * Turns clicks on the map into a chosen location and recomputes pointing data for it. A click on a
 * new pixel passes x+1 and y+1 to LatLongCalculation, reads the result back through its static
 * getter, shows the city, saves the result and moves the pointer image. refresh takes its source
 * in this order: the GPSInfo currently held by LatLongCalculation, then the session's saved GPS
 * list, then the last clicked pixel. The clicked pixel lives in static fields shared by all
 * instances and by the static setters and getters.
 */
package com.weldazo.gps.event;

import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.service.AzimElevCalculation;
import com.weldazo.gps.service.GPSSaveList;
import com.weldazo.gps.service.LatLongCalculation;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.MapManager;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

public class MapListener extends MouseAdapter
{
	/**
	 * Both start at 0, so a first click exactly at pixel (0,0) is treated as a repeat and ignored.
	 */
	private static int m_nXCord = 0;
	private static int m_nYCord = 0;

	/**
	 * Fetched once when the listener is built; refresh asks the security manager for the session
	 * again instead of using this field.
	 */
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
	MapHandler maphandler = new MapHandler();

	GPSInfo gpsInfo;

	public void mouseClicked(MouseEvent mouseEvent) {
		System.out.println("MapListener.mouseClicked()");

		// Cleared on every click, including repeated clicks that return early below.
		PointingMainUI.gotGPSResponse =false;

		// Compares with the previous click, e.g. two clicks at (120,80) in a row run the
		// calculation only once.
		if ((m_nXCord == mouseEvent.getX()) && (m_nYCord == mouseEvent.getY())) {
			// If same point is clicked 
			System.out.println("MapListener.mouseClicked()---------------return since same point is clicked");
			return;
		} else {
			PointingMainUI.updateAlignmentPanel(true);
			
			m_nXCord = mouseEvent.getX();
			m_nYCord = mouseEvent.getY();
			// The new object is not kept; its result is read through the static
			// LatLongCalculation.getGPSInfo on the next line.
			new LatLongCalculation(m_nXCord + 1, m_nYCord + 1);

			gpsInfo = LatLongCalculation.getGPSInfo();

			System.out.println("Latitude : " + gpsInfo.getLatitude() + "\nLongitude : " + gpsInfo.getLongitude()
					);

			PointingMainUI.showCityinComboBox(gpsInfo.getCityName());
			LatLongCalculation.setGPSInfo(gpsInfo);
			new GPSSaveList(gpsInfo);
			PointingMainUI.setMouseClickedonMap(true);
			PointingMainUI.setPointerImage(m_nXCord, m_nYCord);
			setXCoord(m_nXCord);
			setYCoord(m_nYCord);
		}
	}

	public void refresh() {
		GPSInfo localGPSInfo = LatLongCalculation.getGPSInfo();

		// Read as latitude, longitude and city strings at indexes 0, 1 and 2; the size check below
		// requires more than two entries before using them.
		List list = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getGPSInfoList();

		String strLatitude = null;
		String strLongitude = null;
		String strCity = null;

		if (localGPSInfo != null) {
			System.err.println("MapListener.refresh()          1");
			String strCityMapClick = "";
			try
			{
				// Any exception, including a null city result, is printed and leaves the empty
				// string, and the blank check below then falls back to the stored city name.
				strCityMapClick = new MapManager().getCityInfo(localGPSInfo.getLatitude(), localGPSInfo.getLongitude()).getCity();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			System.out.println(" Map Man City = " + strCityMapClick);
			System.out.println(" City = " + localGPSInfo.getCityName());

			if (strCityMapClick.trim().equalsIgnoreCase(""))
				strCityMapClick = localGPSInfo.getCityName();

			AzimElevCalculation obj = new AzimElevCalculation();
			// The recomputed info replaces the stored one, so later refresh calls start from it.
			GPSInfo engineinfo = obj.getAzimElevCalculation(localGPSInfo.getLatitude(), localGPSInfo.getLongitude(),
					strCityMapClick);

			PointingMainUI.setAlignmentDetails(engineinfo);
			PointingMainUI.showCityinComboBox(engineinfo.getCityName());
			PointingMainUI.m_ComboBox.setEnabled(true);
			LatLongCalculation.setGPSInfo(engineinfo);

		} else if (list.size() > 2)
		{
			System.err.println("MapListener.refresh()          2");

			strLatitude = (String) list.get(0);
			strLongitude = (String) list.get(1);
			strCity = (String) list.get(2);
			AzimElevCalculation obj = new AzimElevCalculation();
			GPSInfo gpsoldInfo = obj.getAzimElevCalculation(strLatitude, strLongitude, strCity);

			PointingMainUI.setAlignmentDetails(gpsoldInfo);
			PointingMainUI.showCityinComboBox(gpsoldInfo.getCityName());
			LatLongCalculation.setGPSInfo(gpsoldInfo);

		} else
		{
			System.err.println("MapListener.refresh()          3");

			// Recomputes from the last clicked pixel, e.g. a click at (120,80) passes (121,81);
			// before any click this is (1,1).
			new LatLongCalculation(m_nXCord + 1, m_nYCord + 1);

			GPSInfo localGPSInfo1 = LatLongCalculation.getGPSInfo();

			System.out.println("Latitude : " + localGPSInfo1.getLatitude() + "\nLongitude : "
					+ localGPSInfo1.getLongitude());

			PointingMainUI.showCityinComboBox(localGPSInfo1.getCityName());
			LatLongCalculation.setGPSInfo(localGPSInfo1);
			new GPSSaveList(localGPSInfo1);
			PointingMainUI.m_RegisterNetworkButton.repaint();
			PointingMainUI.showCityinComboBox(localGPSInfo1.getCityName());
		}
	}

	/**
	 * Sets the pixel that the next mouseClicked compares against and that refresh falls back to.
	 */
	public static void setXCoord(int nXCord) {
		m_nXCord = nXCord;
	}

	public static void setYCoord(int nYCord) {
		m_nYCord = nYCord;

	}

	public static int getXCoord() {
		return m_nXCord;
	}

	public static int getYCoord() {
		return m_nYCord;

	}

}
