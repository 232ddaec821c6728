/*
 * Loads the localized facility mapper properties and narrows them to the facilities the caller
 * reports as supported. When the file can't be read, it shows a message and returns null.
 */
package com.weldazo.security.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class FaciltyResourceManager {

	private static Map getFacilityMap() throws IOException {
		InputStream inputStream = null;
		Properties mapProperty = new Properties();
		ResourceManager resourceManager = ResourceManager.getResourceManager();
		inputStream = resourceManager
				.getLocalizedResourceAsStream("com/weldazo/security/resource/FacilityMapper_<LAN>.properties");
		// The stream is closed in finally, even when load throws.
		try {
			mapProperty.load(inputStream);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
		return mapProperty;

	}

	/**
	 * This method returns UT supported facility map.
	 * 
	 * @param supportedFacility
	 * @return supportedFacilityMap, or null if the mapper could not be read
	 */
	public static Map getUTSupportedFaciltyMap(Set supportedFacility) {
		Map supportedFacilityMap = null;
		try {
			Map properties = getFacilityMap();
			Set properyKeys = new HashSet(properties.keySet());
			// Mapper keys absent from supportedFacility are removed, so mapper keys {A,B,C} with
			// supported {B,D} leave {B}.
			properyKeys.removeAll(supportedFacility);
			for (Iterator iterator = properyKeys.iterator(); iterator.hasNext();) {
				properties.remove(iterator.next());
			}
			supportedFacilityMap = properties;
		} catch (FileNotFoundException e) {
			MessageHandler
					.getMessageHandler()
					.displayMessage(
							"MMI_9001",
							"FacilityMapper.properties");
		} catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage(
					"MMI_9003");
		}

		return supportedFacilityMap;

	}
}
