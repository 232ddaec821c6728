package com.weldazo.startup.service;

import com.weldazo.startup.bo.UTInfoObject;
import com.weldazo.startup.model.LaunchPadModel;

/**
 * Gives the identity of the connected terminal as read by the handshake.
 */
public class InfoHandler {

	private InfoHandler() {
	}

	/**
	 * Null when no terminal is connected.
	 */
	public static UTInfoObject getCurrentUTInfo() {
		LaunchPadModel model = LaunchPadModel.getLaunchPadModel();
		if (!model.isConnectedToUT()) {
			return null;
		}
		return new UTInfoObject(model.getUtRevisionNumber());
	}
}
