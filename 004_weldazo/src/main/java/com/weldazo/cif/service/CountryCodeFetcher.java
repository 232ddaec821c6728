package com.weldazo.cif.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Set;

/*..................................................................

This class is used to fetch countryCode stored in Country property File and provide that as Map.
also We can use This data by getKeyFromValue method. Similarly we can obtain Value
fron property file for the given key.

..................................................................*/

public class CountryCodeFetcher
{
    //Stores the data read from property file
   
    private static Map m_hmCountryKey=null;
   
    private String m_strPathSeperator = "/";
    private String m_strPath = "com" + m_strPathSeperator + "weldazo" + m_strPathSeperator + "cif" + m_strPathSeperator + "resource" + m_strPathSeperator ;
  
   

    /*..................................................................
    This method is used to fetch countryCode stored in Country property
    data and also sets the data in m_hmCountryKey for furthur use.
    return type is map.
    ..................................................................*/
   
    public Map getCountryCode(String strFileName)
    {
        // The resource name is built as path + file + "_" + language code + ".properties". For
        // example, file "Country" with code "en" gives
        // "com/weldazo/cif/resource/Country_en.properties".
        String strLocaleCode = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
        //stores the properties which is read from properties file
        Map hmProperties=new HashMap();
        Properties objCountry;
        //used to read the properties from property file
        String strCountryResoruce=null;
        InputStream objStream=null;
       
        Enumeration enumKeys;
        try
        {
            strCountryResoruce=m_strPath+strFileName+"_"+strLocaleCode+".properties";
            System.out.println("resourceName-------------"+strCountryResoruce);
            objCountry=new Properties();
            // If the resource is missing, getResourceAsStream returns null. Properties.load then
            // throws NullPointerException, which neither catch below handles.
            objStream=ClassLoader.getSystemClassLoader().getResourceAsStream(strCountryResoruce);
            objCountry.load(objStream);
            enumKeys=objCountry.keys();
           
            while(enumKeys.hasMoreElements())
            {
                String strKey=(String)enumKeys.nextElement();
                hmProperties.put(strKey,objCountry.getProperty(strKey));
               
            }
        }
        catch(MissingResourceException objException)
        {
            objException.printStackTrace();
        }
        catch(IOException objException)
        {
            objException.printStackTrace();
        }
        finally
        {
            if(objStream!=null)
            {
                try
                {
                    objStream.close();
                }
                catch(IOException objException)
                {
                    objException.printStackTrace();
                }
            }
        }
        // The map is stored even after an IOException, so getCodeMap may then return an empty or
        // partial map. The field is static, so the last call from any instance wins.
        setCountryCodeMap(hmProperties);
       
        //returns the countryCode Map data
        return hmProperties;
    }
   
    /*..................................................................
    This method is used to fetch country Name by passing CountryMap & List of Country code as a parameter.
    return type is List.
    ..................................................................*/
   
    public List getCountryName(Map objCountryName, List strCountryCode)
    {
        // The result has one entry per code, in input order. A code absent from the map adds null.
        // A Map that is not a HashMap fails the cast.
        List listCountryName=new ArrayList();
        Map hmKeyValue=(HashMap)objCountryName;
      
        for(int i=0;i<strCountryCode.size();i++)
        {
            listCountryName.add((String)hmKeyValue.get((String)strCountryCode.get(i)));
           
        }
        return listCountryName;
       
       
    }
	/*..................................................................
	This method is used to fetch key from value stored in Property File as Map.
	return type is String.
	..................................................................*/
   
    public static String getKeyFromValue(Map strProperties,String strCountryName)
    {
        // This returns the first key whose value matches ignoring case, in HashMap iteration
        // order. With no match, or for an empty map, it returns "". A null
        // value throws NullPointerException.
        String strKey="";
        Map hmKeyValue=(HashMap)strProperties;
        Set tempSet=hmKeyValue.keySet();
        Iterator objItr=tempSet.iterator();
       
        while(objItr.hasNext())
        {
            String strCandidate=(String)objItr.next();
            if(((String)hmKeyValue.get(strCandidate)).equalsIgnoreCase(strCountryName))
            {
                strKey=strCandidate;
                break;
            }
        }
        return strKey;
    }
   
    /*..................................................................
    This method is used to fetch Value stored in Property File as Map.
    The key is compared ignoring case.
    return type is String.
    ..................................................................*/
   
    public static String getValueFromkey(Map strProperties, String strKey)
    {
        // The key is matched ignoring case. With no match, "" is returned, never null.
        String strValue = "";
        Map hmKeyValue=(HashMap)strProperties;
        for(String strMapKey : (Set<String>)hmKeyValue.keySet())
        {
            if(strMapKey.equalsIgnoreCase(strKey))
            {
                strValue = (String)hmKeyValue.get(strMapKey);
                break;
            }
        }
        return strValue;
    }

/*..................................................................

This method is used to set countryCodeMap data to the class member variable.
..................................................................*/
    private void setCountryCodeMap(Map hmCode)
    {
        m_hmCountryKey=hmCode;
    }

/*..................................................................

This method is used to get countryCodeMap data.
Here Map is returned which contains properties read from property file.
..................................................................*/
    public static Map getCodeMap()
    {
        // This is null until getCountryCode has been called at least once.
        return m_hmCountryKey;
    }
}
