package com.weldazo.pep.service;

/**
 * Receives the TCP accelerator driver's results (PEPInterfaceManager passes them on).
 */
public interface PEPRespUpdate {
	void updateSpoofing(int result);

	void updateConfigureMemory(int result);

	void updateConfigureQoS(int result);

	void updateActiveConnections(int connectionCount);

	void updateTimeActive(long time);

	void updateMajorVersion(int majorVersion);

	void updateMinorVersion(int minorVersion);

	void updateAlarms(long alarm);
}
