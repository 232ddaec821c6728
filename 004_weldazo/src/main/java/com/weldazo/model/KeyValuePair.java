package com.weldazo.model;

/**
 * A key and the text shown for it, e.g. a brand or interface list entry.
 */
public interface KeyValuePair {

	String getKey();

	String getValue();
}
