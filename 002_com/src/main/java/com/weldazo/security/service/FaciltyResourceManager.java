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

/**
 * The <code>FaciltyResourceManager</code> contains methods to separate UT
 * specific facility combo values
 * 
 * 
 */
public class FaciltyResourceManager {

	/**
	 * To handle File I/O tasks on Facility Mapper file.
	 * 
	 * @return <code>Properties</code> object containing Facility Mapper File
	 *         content.
	 */

	private static Map getFacilityMap() throws IOException {

		ResourceManager manager = ResourceManager.getResourceManager();
		InputStream inputStream = manager
				.getLocalizedResourceAsStream("com/weldazo/security/resource/FacilityMapper_<LAN>.properties");
		try {
			Properties properties = new Properties();
			properties.load(inputStream);
			return properties;
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}

	/**
	 * To get UT specific mapped hashmap from super set of Facility hashmap
	 * 
	 * @param entrySet
	 *            - to store UT specific mapped values
	 * @return <code>Map</code> object containing Facility Mapper File content.
	 */
	@SuppressWarnings("unchecked")//$NON-NLS-1$
	public static Map getUTSupportedFaciltyMap(Set entrySet) {

		Map map = null;

		try {
			map = getFacilityMap();
			Set newSet = new HashSet<Object>(map.keySet());
			newSet.removeAll(entrySet);
			Iterator it = newSet.iterator();
			while (it.hasNext()) {
				Object key = it.next();
				map.remove(key);
			}
			return map;
		} catch (FileNotFoundException ex) {
			MessageHandler.getMessageHandler()
					.displayMessage("MMI_9001", "FacilityMapper.properties");
		} catch (IOException ex) {
			MessageHandler.getMessageHandler()
					.displayMessage("MMI_9003");
		}
		return map;
	}
}
