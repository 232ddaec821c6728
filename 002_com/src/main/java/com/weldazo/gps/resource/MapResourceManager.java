/*
 * Maps a map point to the city names of the region containing it, and a city name to its
 * coordinates or its country and offset, leaving file reads to MapResourceHelper. Region bounds
 * and city lists sit in CityList.ini, coordinates in CityInfo.ini. getCity returns a single space
 * when nothing matches, and getCountryaAndOffset skips the lookup for that value, so the two can
 * be chained directly.
 */
package com.weldazo.gps.resource;

import com.weldazo.gps.bo.CityInfo;
import com.weldazo.gps.bo.CityList;
import com.weldazo.gps.bo.TimeBO;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class MapResourceManager 
{
	 private int m_nX1,m_nY1,m_nX2,m_nY2;
	 private boolean m_bFlag =  false;
	 MapResourceHelper mrh = new MapResourceHelper();
	 CityList cityList = null;
	 CityInfo cityInfo = null;
	 StringTokenizer st = null;
	 private String m_strCities,m_strLatitude,m_strLongitude;
	 String file1 = "com/weldazo/gps/resource/CityList.ini";
	 String file2 = "com/weldazo/gps/resource/CityInfo.ini";
	 

	public CityList getAllCities(int m_nX,int m_nY)throws NullPointerException,FileNotFoundException,Exception
	{
		Properties prop = mrh.getValues(file1);
		int m_nIndex,ni;
		// Only regions 1 to 3 are tested, read from keys such as "1x1" and "2y2"; a missing key
		// makes parseInt throw NumberFormatException.
		for(ni=0;ni<3;ni++)
		{
			m_nIndex = ni+1;
			 m_bFlag =  false;
			 m_nX1 = Integer.parseInt(prop.getProperty(m_nIndex+"x1"));
			 m_nY1 = Integer.parseInt(prop.getProperty(m_nIndex+"y1"));
			 m_nX2 = Integer.parseInt(prop.getProperty(m_nIndex+"x2"));
			 m_nY2 = Integer.parseInt(prop.getProperty(m_nIndex+"y2"));
			  
			 String strX1 = null, strY1 = null,strX2 = null,strY2 = null; 
			 
			 // Bounds are inclusive on all four edges, and the first region that contains the
			 // point wins.
			 if (m_nX >= m_nX1 && m_nY >= m_nY1 && m_nX <= m_nX2 && m_nY <= m_nY2)
			 {
				 if(m_nX1<100)
				 {
					 if(m_nX1<10)
						 strX1 = "00"+m_nX1;
					 else
						 strX1 = "0"+m_nX1;	
				 }
				 else
					 strX1 = ""+m_nX1;
				 
				if(m_nY1<100)
					{
					 if(m_nY1<10)
						 strY1 = "00"+m_nY1;
					 else
						 strY1 = "0"+m_nY1;	
				 }
				 else
					 strY1 = ""+m_nY1;
				 
				if(m_nX2<100)
					{
					 if(m_nX2<10)
						 strX2 = "00"+m_nX2;
					 else
						 strX2 = "0"+m_nX2;	
				 }
				 else
					 strX2 = ""+m_nX2;
				 
				if(m_nY2<100)
					{
					 if(m_nY2<10)
						 strY2 = "00"+m_nY2;
					 else
						 strY2 = "0"+m_nY2;	
				 }
				 else
					 strY2 = m_nY2+"";	
				
				// Each corner is zero-padded to three digits and the four are joined, e.g. x1=5,
				// y1=40, x2=120, y2=300 gives "005040120300". The bounds were read from a disk
				// path, but this list comes from the classpath copy.
				m_strCities = mrh.getValues((strX1+strY1+strX2+strY2).trim(),file1);
				m_bFlag = true;
				List l1 = getList(m_strCities);
				cityList = new CityList(m_nX1, m_nY1, m_nX2, m_nY2, l1);
				return cityList;  
	        } 
			if(m_bFlag) 
				break;
		}
		// If no region contains the point, this returns null.
		return null;
	}	    
	
	public CityInfo getGPS(String m_strCityName)throws NullPointerException,FileNotFoundException,Exception
	{
		String m_strGPS = mrh.getValues(m_strCityName,file2);
		// Splits at the first comma without trimming; a city missing from CityInfo.ini gives a
		// null value and a NullPointerException here.
		m_strLatitude = m_strGPS.substring(0,m_strGPS.indexOf(','));
		m_strLongitude = m_strGPS.substring(m_strGPS.indexOf(',')+1);
		cityInfo = new CityInfo(0, 0, 0, 0, m_strLatitude, m_strLongitude, m_strCityName);
		return cityInfo;
	}
	
	private List getList(String m_strCities)throws NullPointerException,FileNotFoundException,Exception
	{
		List list = new Vector();
		// StringTokenizer drops empty tokens, so "A,,B" yields [A, B]; names keep any surrounding
		// spaces.
		st = new StringTokenizer(m_strCities,",");
		while(st.hasMoreTokens())
		{
			list.add(st.nextToken());
		}
		return list;
	}
	
	public List getCityList()throws NullPointerException,FileNotFoundException,Exception
	{
		return mrh.getAllCities();
	}
	public String getCity(String lat,String lon)throws NullPointerException,FileNotFoundException,Exception
	{
		return mrh.getKey(lat,lon,file2);
	}
	public TimeBO getCountryaAndOffset(String key)throws Exception,FileNotFoundException	 {
		TimeBO time=null;
		if(!key.equals(" "))
			time = mrh.getTimeBO(key);
		
		return time;
	}
}
