/*
 * Reads a region properties resource chosen by the logged-in user's locale and answers three
 * lookups against it. getRegions pairs the values of keys "4", "3" and "0" with fixed country
 * labels. getZone maps a code key to its value, falling back to the value of key "0". getCode does
 * the reverse, mapping a value back to its key, and falls back to "0". Each call reloads the
 * resource and shares no state with the others; a missing resource and any other read error become
 * FileNotFoundException with one message code for each case.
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
 * This class is responsible for getting the regions and zones from properties
 * file of any locale.
 **/
public class RegionSelectionHelper
{
	/**
     *This Method returns the regions of the phone.
     */
     public Vector getRegions() throws FileNotFoundException
     {
        Properties regionProperties = null;
        Vector regions = new Vector();
		String key = "";
		String value = "";
		Enumeration keys = null;
		RegionNames name = null;

		// Get the locale of the logged in user
		com.weldazo.security.service.SecurityManager security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		String locale = security.getLocale();
		
		// The locale is placed straight into the resource name, so locale "en" gives
		// "com/weldazo/cif/resource/regions_en.properties".
		String regionFileName = "com/weldazo/cif/resource/regions_"+locale+".properties";
                  // Try-with-resources closes the stream once load returns or throws.
                  try (InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(regionFileName))
		   {
			   regionProperties = new Properties();
			   regionProperties.load(inputStream);
		   }
		   catch (FileNotFoundException fnfe)
		   {
			 // FileNotFoundException is a subclass of IOException, so it must be caught first to
			 // keep its own code; both paths rethrow FileNotFoundException, so callers handle a
			 // single exception type.
			 throw new FileNotFoundException("MMI_9001");
		   }
		   catch (IOException ioe)
		   {
			 throw new FileNotFoundException("MMI_9005");
		   }
		 // propertyNames comes from a hash table and gives no defined order, so the order of the
		 // returned vector does not follow the order of lines in the file.
		 keys = regionProperties.propertyNames();
	
		  while (keys.hasMoreElements())
		  {
			key = (String) keys.nextElement();
			value = regionProperties.getProperty(key);

			// The key picks the fixed label and the property value supplies the other argument, so
			// key "3" with value X gives RegionNames(X, "Spain").
			if (key.equals("4"))
			name = new RegionNames(value,"France");

			if (key.equals("3"))
			name = new RegionNames(value,"Spain");

			if (key.equals("0"))
			name = new RegionNames(value,"Rest of the world");

			regions.add(name);
		  }

          return regions;
  }
   
	/**
    *This Method returns the zones for the region of the phone.
    */
     public String getZone(String code) throws FileNotFoundException
     {
		 String locale  = "";
		 String name = "";
		 String zone  = "";
		 String key = "";
		 Properties zoneProperties = null;
		 Enumeration keys = null;
		 boolean found = false;

		 // Get the locale of the logged in user
		 com.weldazo.security.service.SecurityManager security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		 locale = security.getLocale();

		  name = "com/weldazo/cif/resource/regions_"+locale+".properties";
		   try (InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(name))
		   {
			   zoneProperties = new Properties();
			   zoneProperties.load(inputStream);
		   }
		   catch (FileNotFoundException fnfe)
		   {
			 throw new FileNotFoundException("MMI_9001");
		   }
		   catch (IOException ioe)
		   {
			 throw new FileNotFoundException("MMI_9005");
		   }

		  keys = zoneProperties.propertyNames();
		  while (keys.hasMoreElements())
		  {
			  key = (String) keys.nextElement();
			  // The match on the key is exact and case-sensitive, so code "3" returns the value
			  // stored under key "3" and code " 3" does not match.
			  if(key.equals(code))
			  {
				  zone = zoneProperties.getProperty(key);
				  found = true;
				  break;
			  }
		  }

		  // An unmatched code, including null, falls back to key "0"; the result is null if the
		  // file has no key "0".
		  if(!found)
			zone = zoneProperties.getProperty("0");

		return zone;
	}

	/**
    *This Method returns the code for the the zone of the region.
    */
	public String getCode(String Zone) throws FileNotFoundException
    {
	    String locale  = "";
		String name = "";
		String zone = "";
		String key = "";
		String value = "";
	    Properties zoneProperties = null;
		Enumeration keys = null;
		boolean found = false;

		// Get the locale of the logged in user
		 com.weldazo.security.service.SecurityManager security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		 locale = security.getLocale();

		 name = "com/weldazo/cif/resource/regions_"+locale+".properties";

		   try (InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(name))
		   {
			   zoneProperties = new Properties();
			   zoneProperties.load(inputStream);
		   }
		   catch (FileNotFoundException fnfe)
		   {
			 throw new FileNotFoundException("MMI_9001");
		   }
		   catch (IOException ioe)
		   {
			 throw new FileNotFoundException("MMI_9005");
		   }

		  keys = zoneProperties.propertyNames();
		  while (keys.hasMoreElements())
		  {
			  key = (String) keys.nextElement();
			  value = zoneProperties.getProperty(key);
			  // The comparison ignores case, so "spain" matches a stored value "Spain"; a null
			  // Zone matches nothing.
			  if(value.equalsIgnoreCase(Zone))
			  {
				  found = true;
				  zone = key;
				  break;
			  }
		  }

		  // A name with no match maps to "0".
		  if(!found)
			zone = "0";


		return zone;
	}
}
