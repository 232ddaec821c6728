/*
 * Looks up entries in .ini property files: one value by key, the key whose "lat,lon" value matches
 * a coordinate pair, the key whose comma-separated value holds a token, and the keys or values of
 * CityInfo.ini. Most methods load from the classpath, while getValues(file) opens a path on disk.
 * Each call writes its stream, Properties, current key and value into instance fields, so calls on
 * one instance overwrite each other's state.
 */
package com.weldazo.gps.resource;

import com.weldazo.gps.bo.DayLightSettingData;
import com.weldazo.gps.bo.TimeBO;
import com.weldazo.gps.service.DaylightSetting;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads .ini property files. Each call reads its file into a new Properties, so it sees only that
 * file's entries.
 */
public class MapResourceHelper 
{
	private boolean m_bFlag = false;
	private boolean m_bFlag1 = false;
	/**
	 * Every method but getTimeBO replaces this with a new Properties; getTimeBO loads Offset.ini
	 * on top of whatever the previous call left here.
	 */
	Properties prop = new Properties ();
	InputStream fis = null;
	private String key;
	List list;
	private String m_strValue;
 

	/**
	 * Reads the named path from the file system, relative to the working directory, and returns
	 * the Properties read from it.
	 */
	public Properties getValues(String file)throws NullPointerException,FileNotFoundException,Exception
	{
	
	ClassLoader classLoader = getClass().getClassLoader();
	
	fis = classLoader.getResourceAsStream(file);
	if (fis != null)
		fis.close();
	// The returned data comes from this file path; the classpath stream opened above is only
	// closed.
	fis = new FileInputStream(file);

	try {
		prop = new Properties();
		prop.load(fis);
	} finally {
		fis.close();
	}
	
	return prop;
	}
	public String getValues(String key,String file)throws NullPointerException,FileNotFoundException,Exception
	{
		ClassLoader classLoader = getClass().getClassLoader();
		
		// A missing resource leaves fis null, so prop.load fails with a NullPointerException.
		fis = classLoader.getResourceAsStream(file);
		
		try {
			prop = new Properties();
			prop.load(fis);
		} finally {
			fis.close();
		}
	     
		// Null when the key is absent.
		m_strValue = (String)prop.getProperty(key); 
	
		
		return m_strValue;
		
	}
	
	public String getKey(String lat,String lon,String file)throws NullPointerException,FileNotFoundException,Exception
	{
		ClassLoader classLoader = getClass().getClassLoader();
		
		fis = classLoader.getResourceAsStream(file);
		
		m_bFlag = false;
		try {
			prop = new Properties();
			prop.load(fis);
		} finally {
			fis.close();
		}
		Enumeration inf = prop.propertyNames();
		while(inf.hasMoreElements())
		{
		  key = (String)inf.nextElement();
		  m_strValue = (String)prop.getProperty(key); 
		 
		  // A value without a comma makes indexOf return -1, and substring then throws.
		  String storedLat = m_strValue.substring(0,m_strValue.indexOf(","));
		  storedLat=storedLat.trim();
		  
		  
		  // Parsing and reprinting normalises the stored text, e.g. " 12.50 " becomes "12.5"; the
		  // caller's lat is only trimmed, so it must already be in this float-to-string form to
		  // match.
		  float latFloatVal=Float.parseFloat(storedLat);
		  storedLat = ""+latFloatVal;
		
		  String storedLon = m_strValue.substring(m_strValue.indexOf(",")+1);
		  storedLon=storedLon.trim();
		
		  float lonFloatVal=Float.parseFloat(storedLon);
		  storedLon = ""+lonFloatVal;
		  lat=lat.trim();
		  lon=lon.trim();
		  // Entries come in Properties' hash order, so when two keys share a coordinate pair, the
		  // one returned is not set by file order.
		  if(storedLat.equals(lat) && storedLon.equals(lon))
		  {
			m_bFlag = true;
			break;
		  }
			
		
		}
		if(m_bFlag)
			return key;
		
		// A single space, not null, means no match; MapResourceManager.getCountryaAndOffset tests
		// for this value.
		return " ";
		
		
		
	}
	public String getCoordinates(String value,String file)throws NullPointerException,FileNotFoundException,Exception
	{
		ClassLoader classLoader = getClass().getClassLoader();
		
		fis = classLoader.getResourceAsStream(file);
		
		m_bFlag1 = false;
		try {
			prop = new Properties();
			prop.load(fis);
		} finally {
			fis.close();
		}
		Enumeration inf = prop.propertyNames();
		while(inf.hasMoreElements())
		{
		  key = (String)inf.nextElement();
		  m_strValue = (String)prop.getProperty(key); 
		 StringTokenizer st = new StringTokenizer(m_strValue,",");
		 while(st.hasMoreTokens())
		 {
			 String str = st.nextToken();
			 // Tokens are not trimmed, so "A, B" yields " B", which does not equal "B".
			 if(str.equals(value))
			 {
				m_bFlag1=true;
				break;
			 } 
		 }
		 if(m_bFlag1)
			 break;
		}
		if(m_bFlag1)
			return key;
		
		return " ";
		
		
		
	}
	public List getAllValues()throws NullPointerException,FileNotFoundException,Exception
	{
		String keys = "",values="";
		list = new Vector();
		ClassLoader classLoader = getClass().getClassLoader();
		
		fis = classLoader.getResourceAsStream("com/weldazo/gps/resource/CityInfo.ini");
		try {
			prop = new Properties();
			prop.load(fis);
		} finally {
			fis.close();
		}
		Enumeration inf = prop.propertyNames();
		while(inf.hasMoreElements())
		{
	      keys = (String)inf.nextElement();
	      values = (String)prop.getProperty(keys);
	      // Values are added in Properties' enumeration order, not file order.
	      list.add(values);
		}
		
		return list;
	}
	public List getAllCities()throws NullPointerException,FileNotFoundException,Exception
	{
		String keys = "";
		list = new Vector();
		ClassLoader classLoader = getClass().getClassLoader();
		
		fis = classLoader.getResourceAsStream("com/weldazo/gps/resource/CityInfo.ini");
		try {
			prop = new Properties();
			prop.load(fis);
		} finally {
			fis.close();
		}
		Enumeration inf = prop.propertyNames();
		while(inf.hasMoreElements())
		{
	      keys = (String)inf.nextElement();
	      list.add(keys);
		}
		Collections.sort(list);
		return list;
	}
	public TimeBO getTimeBO(String key)throws Exception,FileNotFoundException
	{
		String country = "",offset="";
		ClassLoader classLoader = getClass().getClassLoader();
		
		fis = classLoader.getResourceAsStream("com/weldazo/gps/resource/Offset.ini");
		
		try {
			prop.load(fis);
		} finally {
			fis.close();
		}
		TimeBO timeBO = null;
		key=key.trim();
		if(!key.equals("") || key!=null){
			
			DaylightSetting daylightSetting=new DaylightSetting();
			// The TimeBO takes whatever static country and offset DayLightSettingData holds once
			// this call returns.
			daylightSetting.getParamters(key);
			
			country = DayLightSettingData.getCountry();
			offset = DayLightSettingData.getOffset();
			timeBO = new TimeBO(country,offset);
			
		}
			return timeBO;
	}
}
