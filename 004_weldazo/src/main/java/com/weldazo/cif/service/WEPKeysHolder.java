package com.weldazo.cif.service;

import java.util.List;

/**
 * This class holds the list of WEP Keys that have to be saved on the server/device after the operation delete/modify of the keys
 * and then deletes it after the server response is received.
 *
 */
public class WEPKeysHolder {
	
	/**
	 * Shared static slot, null until setWEPKeyList is called. It stores the reference passed in,
	 * so later changes to that list show through here.
	 */
	public static List keyList=null;
	
	/**
	 * This method sets the list of Wep keys
	 * @param list
	 */
	public static void setWEPKeyList(List list){
		keyList=list;
	}
	
	/**
	 * This method returns the list of WEP Keys
	 * @return List
	 */
	public static List getWEPKeyList(){
		return keyList;
	}
	
	
}
