// Stand-in for Serialio's SerialConfig (serial port settings); the port name picks the TCP port of the terminal stand-in.
package Serialio;

public class SerialConfig {

	private final String portName;
	private int bitRate;

	public SerialConfig(String portName) {
		this.portName = portName;
	}

	public String getPortNameString() {
		return portName;
	}

	public void setBitRate(int bitRate) {
		this.bitRate = bitRate;
	}

	public int getBitRate() {
		return bitRate;
	}
}
