package com.weldazo.commonlib;

import com.weldazo.model.KeyValuePairImpl;

import java.util.Comparator;

/**
 * Orders key/value pairs ascending by value only.
 */
public class ListComparator implements Comparator<Object>{

	/**
	 * compare two key/value pairs by their values
	 * 
	 * @param obj1
	 *            first object
	 * @param obj2
	 *            second object
	 * @return  a positive number, if first value is larger than second 
	 * 			a negative number, if first value is smaller than second 
	 * 			0, if equal
	 */
	public int compare(Object obj1, Object obj2) {
		// Throws ClassCastException for anything other than KeyValuePairImpl. Equal values compare
		// as 0 whatever their keys.
		KeyValuePairImpl kvp1 = (KeyValuePairImpl) obj1;
		KeyValuePairImpl kvp2 = (KeyValuePairImpl) obj2;
		return kvp1.getValue().compareTo(kvp2.getValue());
	}


}
