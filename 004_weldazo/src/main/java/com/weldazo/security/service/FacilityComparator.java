package com.weldazo.security.service;

import java.util.Comparator;

public class FacilityComparator  implements Comparator<Integer> {

	/**
	 * This method compares the values in descending order.
	 * @param enum1
	 * @param enum2
	 * @return comparedEnumVlaues
	 **/
	public int compare(Integer enum1, Integer enum2) {
		int comparedEnumVlaues = 0;
		if (enum1.intValue() > enum2.intValue()) {
			comparedEnumVlaues = -1;
		} else if (enum1.intValue() < enum2.intValue()) {
			comparedEnumVlaues = 1;
		} else if (enum1 == enum2) {
			comparedEnumVlaues = 0;
		}
		return comparedEnumVlaues;
	}

}
