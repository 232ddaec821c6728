package com.weldazo.commonlib;

/**
 * Whether a toolbar tab is offered, set from the UT profile's TABS/<tab> text ("true"/"false").
 * Subclasses are singletons (static getInstance()).
 */
public abstract class ButtonBO {

	public String buttonStatus = "true";

	public boolean isSupported() {
		return Boolean.parseBoolean(buttonStatus);
	}

	public void resetDefaultValues() {
		buttonStatus = "true";
	}
}
