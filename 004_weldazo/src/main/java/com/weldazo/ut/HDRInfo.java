package com.weldazo.ut;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds HDR information  for the UT. 
 */
public class HDRInfo {
	private static boolean hdrSupport = false;
	private static Map<String, HDRServiceInfo> m_hmpHDRServiceMap = null;
	
	
	/**
	 * The map is static, so each construction replaces the shared map and drops variants added
	 * through earlier instances.
	 */
	private HDRInfo() {
		m_hmpHDRServiceMap = new HashMap<String, HDRServiceInfo>();
	}
	
	/**
	 * Returns true if the UT supports HDR. 
	 * @return boolean
	 */
	public static boolean isHdrSupport() {
		return hdrSupport;
	}
	
	/**
	 * This map holds the entries if more than one HDR variant is supported by the UT
	 * @param map
	 */
	public void setHDRServiceInfoMap(HDRServiceInfo map){
		// Keyed by variant name: a second entry with the same name replaces the first, and a null
		// argument throws NullPointerException.
		m_hmpHDRServiceMap.put(map.getName(), map);		
	}
	
	/**
	 * @return A map containing the names of all the HDR variants supported by the UT.
	 */
	public static Map<String, HDRServiceInfo> getHDRServiceInfoMap() {
		// Null until the first HDRInfo is constructed.
		return m_hmpHDRServiceMap;
	}
	
}
