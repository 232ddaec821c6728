/*
 * Maps between region codes and region names using a per-language properties file whose keys are
 * codes and whose values are names. Each method reloads that file for the current session
 * language, so a language change takes effect on the next call. Each also turns load failures into
 * a FileNotFoundException carrying a message code. getZone and getCode fall back to code "0" when
 * nothing matches, while getRegions builds a list of name objects.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
*	This class provides services to pick the various pre-configured regions.
*	It contains methods to pick available regions, get region name from region code
* and the reverse.
**/

public class RegionSelectionHelper{

	/**
	*	@return Vector<RegionNames>
	*/
	public Vector getRegions() throws FileNotFoundException
	{
		RegionNames region 	= null;
		Vector 			regionVec	= new Vector();
		String			fileName			= "";
		String			languageCode	= "";
		InputStream	is	 					= null;
		Properties 	regproperty 	= null;
	
		// The region file follows the session language code, e.g. "en" gives
		// com/weldazo/cif/resource/regions_en.properties. A missing file is rethrown as
		// FileNotFoundException "MMI_9001", and any other read failure as "MMI_9005".
		languageCode = 
			com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
			fileName = "com/weldazo/cif/resource/regions_"+languageCode + ".properties";
		try
		{
			is = ResourceManager.getResourceManager().getResourceStream(fileName);			
			regproperty	= new Properties();
			regproperty.load(is);
			is.close();
		}
		catch(FileNotFoundException e)
		{			
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException w)
		{			
			throw new FileNotFoundException("MMI_9005");	
		}
  
		finally
		{
			try { if(is != null) is.close(); } catch(IOException c) {}
		}
		// propertyNames enumerates in hash order, not file order, so the list does not follow the
		// file. A key other than "4", "3" or "0" adds the object built for the previous key again,
		// or null if none has been built yet.
		Enumeration  regionNames	= regproperty.propertyNames();
		String		 key = null;
		String		 value = null;
		while(regionNames.hasMoreElements())
		{
			key = (String)regionNames.nextElement();
			value = regproperty.getProperty(key);
			if(key.equals("4"))
			{
				region = new RegionNames(value,"France");			
			}
			if(key.equals("3"))
			{
				region = new RegionNames(value,"Spain");
			}
			if(key.equals("0"))
			{
				region = new RegionNames(value,"Rest of the world");
			}
			regionVec.add(region);
		}
		return regionVec;
	}

	/**
	*	This method returns a region name for the code passed to it.
	*	@return String
	**/
	public String getZone(String code)throws FileNotFoundException
	{
		InputStream	is = null;
		Properties 	regproperty = null;
		Enumeration regionNames = null;
		String key = "";
		String zone = "";
		String fileName = "";
		String	languageCode = "";
		boolean flag = false;

		languageCode = 
		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		fileName = "com/weldazo/cif/resource/regions_"+languageCode + ".properties";
		// Loads the same file as getRegions and rethrows load failures with the same message
		// codes.
		try
		{
			is = ResourceManager.getResourceManager().getResourceStream(fileName);			
			regproperty	= new Properties();
			regproperty.load(is);
			is.close();
		}
		catch(FileNotFoundException e)
		{			
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException w)
		{			
			throw new FileNotFoundException("MMI_9005");	
		}

		finally
		{
			try { if(is != null) is.close(); } catch(IOException c) {}
		}
		regionNames	= regproperty.propertyNames();		
		// Keys are compared exactly, so code "03" does not match key "3", and a null code matches
		// nothing.
		while(regionNames.hasMoreElements())
		{
			key = (String)regionNames.nextElement();
			if(key.equals(code))
			{
				zone = regproperty.getProperty(key);
				flag = true;
				break;
			}
		}
		// With no match, the name stored under "0" is returned; for example, an absent code "9"
		// gives the value of key "0", or null if the file has no key "0".
		if(flag==false)
		{
			zone = regproperty.getProperty("0");
		}		
		return zone;
	}

	/**
	*	This method returns the region code mapped to the region name passed to it.
	*	@return String
	**/
	public String getCode(String zone) throws FileNotFoundException
	{
		InputStream	is 					= null;
		Properties 	regproperty = null;
		Enumeration regionNames = null;
		String 			key					= "";
		String 			code				= "";
		String 			val					= "";
		String			fileName 		= "";
		String			languageCode= "";
		boolean 		flag				= false;

		languageCode =
		com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
		fileName = "com/weldazo/cif/resource/regions_"+languageCode + ".properties";
		try
		{
			is = ResourceManager.getResourceManager().getResourceStream(fileName);			
			regproperty	= new Properties();
			regproperty.load(is);
			is.close();
		}
		catch(FileNotFoundException e)
		{			
			throw new FileNotFoundException("MMI_9001");
		}
		catch(IOException w)
		{			
			throw new FileNotFoundException("MMI_9005");	
		}
		finally
		{
			try { if(is != null) is.close(); } catch(IOException c) {}
		}
		regionNames	= regproperty.propertyNames();			
		while(regionNames.hasMoreElements())
		{
			key = (String)regionNames.nextElement();
			val = regproperty.getProperty(key);
			// Names match ignoring case, so "spain" finds a key whose value is "Spain"; if two
			// codes share a name, the one met first in hash order wins.
			if(val.equalsIgnoreCase(zone))
			{
				code = key;
				flag = true;
				break;
			}
		}
		// When no name matches, including when zone is null, the result is "0", the same default
		// code getZone falls back to.
		if(flag==false)
		{
			code = "0";
		}
			return code;
	}
}
