// Stand-in for the JDUN dial-up library (package com.jpackages.jdun), a Windows dial-up networking (RAS) wrapper: one dial-up device (modem).
package com.jpackages.jdun;

public class DialUpDevice {
	private final String name;

	public DialUpDevice(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
