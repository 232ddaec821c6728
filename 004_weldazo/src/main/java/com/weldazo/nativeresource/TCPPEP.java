package com.weldazo.nativeresource;

/**
 * The TCP accelerator (PEP) controls; results come back through the implementation's update calls.
 */
public interface TCPPEP {

	void spoofing(int opcode);

	void configureMemory(int memory);

	void configureQoS(byte fgMaxBW, byte bgMaxBW, short fgRTTDelayThreshold, short bgRTTDelayThreshold);

	void getAlarms();

	void getActiveConnections();

	void getTimeActive();

	void getMinorVersion();

	void getMajorVersion();
}
