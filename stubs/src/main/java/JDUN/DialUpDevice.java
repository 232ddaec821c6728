// Stand-in for the JDUN dial-up library (package JDUN), a Windows dial-up networking (RAS) wrapper: one dial-up device (modem).
package JDUN;

public class DialUpDevice {
	private final String name;

	public DialUpDevice(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
