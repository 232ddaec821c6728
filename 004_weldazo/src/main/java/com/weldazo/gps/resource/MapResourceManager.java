/*
 * Finds cities by screen region or by name or coordinates, delegating every file read to one
 * MapResourceHelper. getAllCities reads region rectangles from CityList.ini, builds a zero-padded
 * key from the matching rectangle's corners, and turns the comma list stored under it into a
 * CityList. getGPS and getCity search the custom city file first and fall back to the
 * language-specific CityInfo file. getCountryaAndOffset passes a city name on to the helper's
 * time-zone lookup.
 */
package com.weldazo.gps.resource;

import com.weldazo.commonlib.ConstantClass;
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
	        private String m_strLatitude;
			private String m_strLongitude;
			private int m_nX1;
			private int m_nY1;
			private int m_nX2;
			private int m_nY2;
			private String m_strCities;
			private boolean m_bFlag=false;
			MapResourceHelper mrh=new MapResourceHelper();
			CityList cl=null;
			CityInfo ci = null;
			StringTokenizer st=null;
			String file1 = "com/weldazo/gps/resource/CityList.ini";
			
			/**
			 * Checks regions 1 to 3 from CityList.ini (keys such as "1x1" and "1y2"), with
			 * inclusive bounds. If no region contains (x,y), null is returned.
			 */
			public CityList getAllCities(int x,int y)throws  NullPointerException, FileNotFoundException,Exception
			{
				int nflag=0;
				cl = null;
				Properties pro = mrh.getValues(file1);
				for(int i=0;i<3;i++)
				{
					// Regions are numbered 1 to 3; a missing corner key makes Integer.parseInt
					// throw NumberFormatException.
					nflag = i+1;
					m_bFlag = false;
					m_nX1 = Integer.parseInt(pro.getProperty(nflag+""+"x1"));
					m_nY1 = Integer.parseInt(pro.getProperty(nflag+""+"y1"));
					m_nX2 = Integer.parseInt(pro.getProperty(nflag+""+"x2"));
					m_nY2 = Integer.parseInt(pro.getProperty(nflag+""+"y2"));
					String x1="",y1="",x2="",y2="";
					List tempList=null;
					if(x >= m_nX1 && y >= m_nY1 && x <= m_nX2 && y <= m_nY2)
					{
						// Each corner is left-padded to three digits and the four are joined, e.g.
						// 5, 40, 120, 300 gives "005040120300", the key of that region's city
						// list.
						if(m_nX1 <100)
						{
							if(m_nX1<10)
							{
								x1 = "00"+m_nX1;
							}
							else
							{
								x1 = "0"+m_nX1;	
							}
						}
						else
							x1 = ""+m_nX1;
						
						if(m_nY1 <100)
						{
							if(m_nY1<10)
							{
								y1 = "00"+m_nY1;
							}
							else
							{
								y1 = "0"+m_nY1;	
							}
						}
						else
							y1 = ""+m_nY1;
						
						if(m_nX2 <100)
						{
							if(m_nX2<10)
							{
								x2 = "00"+m_nX2;
							}
							else
							{
								x2 = "0"+m_nX2;	
							}
						}
						else
							x2 = m_nX2+"";
						
						if(m_nY2 <100)
						{
							if(m_nY2<10)
							{
								y2 = "00"+m_nY2;
							}
							else
							{
								y2 = "0"+m_nY2;	
							}
						}
						else
							y2 = m_nY2+"";
						
						String val = x1+""+y1+""+x2+""+y2+"";
						// The value under that key is a comma-separated list of city names.
						m_strCities = mrh.getValues(val.trim(),file1);
						m_bFlag = true;
						tempList =getList(m_strCities);
						cl = new CityList(m_nX1,m_nY1,m_nX2,m_nY2,tempList);
						break;
					}
					if(m_bFlag)
						break;
				}
				return cl;
			}
			
			public CityInfo getGPS(String s)throws NullPointerException, FileNotFoundException,Exception
			{
				String languageCode=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		     	String file = "";
		    	String str = mrh.getValues(s,ConstantClass.CustomCityInfoPath+".properties");
		    	System.out.println("City="+ConstantClass.CustomCityInfoPath+".properties");
		    	System.out.println("GPS="+str);
		    	// A name absent from the custom file, or blank there, is looked up in the
		    	// language's CityInfo file instead.
		    	if(str==null || str.trim().equalsIgnoreCase(""))
		    	{
		    		file="com/weldazo/resourcemgt/screen/CityInfo_"+languageCode+".properties";
		    		str = mrh.getValues(s,file);
		    	}
		    	// Splits at the first comma into latitude and longitude; the four box coordinates
		    	// are zero for a single city.
		    	m_strLatitude = str.substring(0,str.indexOf(','));
		    	m_strLongitude = str.substring(str.indexOf(',')+1);
		    	ci = new CityInfo(0,0,0,0,m_strLatitude,m_strLongitude,s);
		    	return ci;
			}
			
			private List getList(String str)throws  NullPointerException, FileNotFoundException,Exception
			{
				List temp = new Vector();
				// StringTokenizer skips empty tokens, so "a,,b" gives two entries, not three.
				st = new StringTokenizer(str,",");
				while (st.hasMoreTokens()) 
				{
					temp.add(st.nextToken());
				}
				return temp;
			}
			public List getCityList()throws NullPointerException, FileNotFoundException,Exception
			{
				return mrh.getAllCities();
			}
			
			public String getCity(String latitude,String longitude)throws NullPointerException, FileNotFoundException,Exception
			{
				System.out.println("MapResourceManager.getCity()");
				


				String languageCode=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		     	String file = "";
		    	String str = mrh.getKey(latitude,longitude,ConstantClass.CustomCityInfoPath+".properties");
				// getKey returns a single space when nothing matches, which trims to empty and
				// triggers the fallback.
				if(str.trim().equalsIgnoreCase(""))
		    	{
		    		file="com/weldazo/resourcemgt/screen/CityInfo_"+languageCode+".properties";
		    		str = mrh.getKey(latitude,longitude,file);
		    	}

		    	return str;
			}
			
			public TimeBO getCountryaAndOffset(String s)throws Exception,FileNotFoundException
			{
				TimeBO tb=null;
				// A single space is getCity's no-match result, so no time lookup runs and null is
				// returned.
				if(!s.equals(" "))
				{
					
					tb =  mrh.getTimeBO(s);
					
				}
				return tb;
			}
}
