/*
 * Loads properties files and answers lookups over them: one value by key, the key whose "lat,lon"
 * value matches given coordinates, or whole lists and maps of city keys or values. Most files come
 * from the classpath; getValues(String) alone reads a filesystem path. getTimeBO loads Offset.ini
 * into the existing prop instead of a new one, so it adds to whatever the last lookup left there.
 * City files are chosen by the session language code, as "CityInfo_" + code + ".properties".
 * Methods share the fields fis, prop, list and key, so each call overwrites what the previous one
 * left.
 */
package com.weldazo.gps.resource;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.bo.DayLightSettingData;
import com.weldazo.gps.bo.TimeBO;
import com.weldazo.gps.service.DaylightSetting;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads coordinate and city properties files. Each lookup reads its file into a new prop, so it
 * sees only that file's entries.
 */
public class MapResourceHelper
{
	
	/**
	 * Last value read by getValues(String, String) or getKey; key holds the last key getKey looked
	 * at.
	 */
	private String m_strValue ;
	private String key ;
	private boolean m_bFlag=false;
	private boolean m_bFlag1=false;
	Properties prop = new Properties();
	InputStream fis = null;
	/**
	 * Reassigned to a new Vector by getAllValues, getCustomCities and getDefaultCities; the list
	 * each returns is this same object.
	 */
	List list ;
	
	/*
	 * reads the given file into the properties
	 */
	
	public Properties getValues(String file) throws  NullPointerException, FileNotFoundException,Exception
	{
		// A filesystem path, unlike the other loaders, which go through the class loader.
		fis = new FileInputStream(file);
		prop = new Properties();
		prop.load(fis);
		fis.close();
		
		return prop;

	}
	
	public String getValues(String val,String file) throws  NullPointerException, FileNotFoundException,Exception
	{
		// A missing resource gives a null stream, and load then throws NullPointerException.
		fis = getClass().getClassLoader().getResourceAsStream(file);
		prop = new Properties();
		prop.load(fis);
		fis.close();
		// Null when the key is absent from the file.
		m_strValue = prop.getProperty(val);	
		return m_strValue;
	}
	
	public String getKey(String lat , String longi,String file)throws  NullPointerException, FileNotFoundException,Exception
	{
		System.out.println("Lat ="+lat+", Long ="+longi+", file ="+file);
		
		float temp,temp1;
		String strval;
		
		m_bFlag = false;
		fis = getClass().getClassLoader().getResourceAsStream(file);
		prop = new Properties();
		prop.load(fis);
		fis.close();
		Enumeration e = prop.propertyNames();
		while (e.hasMoreElements())
		{
			key = (String)e.nextElement();
			m_strValue = prop.getProperty(key);
			// Each value is "lat,lon"; both halves go through Float and back to text, so the
			// caller's trimmed strings must match Float.toString output, e.g. stored "12.50,
			// 77.10" becomes "12.5" and "77.1", so "12.50" does not match.
			temp = Float.parseFloat((m_strValue.substring(0,m_strValue.indexOf(",")).trim()));
			strval = temp+"";
			temp1 = Float.parseFloat((m_strValue.substring(m_strValue.indexOf(",")+1)).trim());
			String val = temp1+"";
			lat = lat.trim();
			longi = longi.trim();
			if(strval.equals(lat) && val.equals(longi))
			{
				m_bFlag = true;
				break;
			}
		}
		// Returns the first matching key in enumeration order, which Properties does not define.
		if(m_bFlag)
		{
			return key;
		}
		else
		{
			// A single space signals no match; callers test it with trim().
			return " ";
		}

	}
	
	public List getAllValues()throws  NullPointerException, FileNotFoundException,Exception
	{
		String strval,file = "";
		
		list = new Vector();
		ClassLoader classLoader=getClass().getClassLoader();
		// The session language code picks which CityInfo file is read.
		String languageCode=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		String strCityInfoFilePath="com/weldazo/resourcemgt/screen/CityInfo_"+languageCode+".properties";
		System.out.println("strCityInfoFilePath == "+strCityInfoFilePath);
		
		fis = classLoader.getResourceAsStream(strCityInfoFilePath);
		prop = new Properties();
		prop.load(fis);
		fis.close();
		Enumeration e = prop.propertyNames();
		while (e.hasMoreElements())
		{
			String cityKey = (String)e.nextElement();
			String cityValue = prop.getProperty(cityKey);
			// Only values are collected, each a "lat,lon" string; order follows property
			// enumeration.
			list.add(cityValue);
		}
		return list;
	}
	
	public HashMap<String, String> getCityValues()throws  NullPointerException, FileNotFoundException,Exception
	{
		String strval,file = "";
		HashMap<String, String> listMap = new HashMap<String, String>();

		ClassLoader classLoader=getClass().getClassLoader();
		String languageCode=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		String strCityInfoFilePath="com/weldazo/resourcemgt/screen/CityInfo_"+languageCode+".properties";
		System.out.println("strCityInfoFilePath == "+strCityInfoFilePath);
		
		fis = classLoader.getResourceAsStream(strCityInfoFilePath);
		prop = new Properties();
		prop.load(fis);
		fis.close();
		Enumeration e = prop.propertyNames();
		
		while (e.hasMoreElements())
		{
			String cityKey = (String)e.nextElement();
			// Maps each city key to its "lat,lon" value.
			listMap.put(cityKey, prop.getProperty(cityKey));
		}
		return listMap;
	}
	
	public List<String> getAllCities()throws  NullPointerException, FileNotFoundException,Exception
	{
		String strLanguage=null;
		Properties citieslist = new Properties();
		List<String> result= new Vector<String>();
		strLanguage=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		
		String strFilepath="com/weldazo/resourcemgt/screen/SortedCityList_"+strLanguage+".properties";
		InputStream inStream = getClass().getClassLoader().getResourceAsStream(strFilepath);
		citieslist.load(inStream);
		inStream.close();
		// SortedCityList keys are expected to be "1" to size; a gap in the numbering adds null
		// entries and skips keys above the count.
		int nSize =citieslist.size();
		
		/*
		 *  Adding Custom Cities List to MMI Cities
		 */
		List<String> customList=getCustomCities();
		// Custom cities come first in the result, ahead of the sorted list.
		result.addAll(customList);

		/*
		 *  Adding the sorted MMI Cities
		 */		
		for(int nCount=1; nCount<=nSize; nCount++)
		{
			result.add(citieslist.getProperty(String.valueOf(nCount)));
		}
		return result;
	}
	
	public TimeBO getTimeBO(String val)throws  Exception,FileNotFoundException
	{
		String strval,file = "";
		
		// Offset.ini is loaded but nothing here reads from it.
		fis = getClass().getClassLoader().getResourceAsStream("com/weldazo/gps/resource/Offset.ini");
		prop.load(fis);
		fis.close();
		TimeBO tb=null;
		val = val.trim();
		if(!val.equals("") || val != null)
		{
			// Country and offset come from DayLightSettingData statics after DaylightSetting has
			// processed the trimmed name.
			DaylightSetting daylightSetting=new DaylightSetting();
			daylightSetting.getParamters(val);
			String tempCountry=DayLightSettingData.getCountry();
			String tempOffset=DayLightSettingData.getOffset();
			tb = new TimeBO(tempCountry,tempOffset);
		}
		return  tb;
	}
	
	//getting cities from custom file
	public List<String> getCustomCities()throws  NullPointerException, FileNotFoundException,Exception
	{
		String strval,file = "";
		
		list = new Vector();
		ClassLoader classLoader=getClass().getClassLoader();
		String languageCode="en";
		// The custom city file has one path for all languages.
		String strCityInfoFilePath=ConstantClass.CustomCityInfoPath+".properties";
		
		fis = classLoader.getResourceAsStream(strCityInfoFilePath);
		prop = new Properties();
		prop.load(fis);
		fis.close();
		Enumeration e = prop.propertyNames();
		while (e.hasMoreElements())
		{
			String cityKey = (String)e.nextElement();
			// Collects keys only, i.e. city names, not their coordinates.
			list.add(cityKey);
		}
		return list;
	}
	
public String[] getCoordinates(String val,String file)throws  NullPointerException, FileNotFoundException,Exception
	{
		System.out.println("MapResourceHelper.getCoordinates() == Val ="+val);
		fis = getClass().getClassLoader().getResourceAsStream(file);
		m_bFlag1=false;
		
		prop = new Properties();
		prop.load(fis);
		fis.close();
		Enumeration e = prop.propertyNames();
		// val must be a key in the file; a missing key gives null and split throws
		// NullPointerException. A value "12.5,77.1" returns {"12.5", "77.1"}.
		String coordinates = prop.getProperty(val);
		String tmpValue[] = coordinates.split(",");		
		return tmpValue;

}

//to get cities to be set as default
public List getDefaultCities()throws  NullPointerException, FileNotFoundException,Exception
{
	String strval,file = "";
	list = new Vector();
	ClassLoader classLoader=getClass().getClassLoader();
	String languageCode=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
	String strCityInfoFilePath="com/weldazo/resourcemgt/screen/CityInfo_"+languageCode+".properties";
	fis = classLoader.getResourceAsStream(strCityInfoFilePath);
	prop = new Properties();
	prop.load(fis);
	fis.close();
	Enumeration e = prop.propertyNames();
	while (e.hasMoreElements())
	{
		String cityKey = (String)e.nextElement();
		// Returns the city keys of the language's CityInfo file.
		list.add(cityKey);
	}
	return list;
}
}
