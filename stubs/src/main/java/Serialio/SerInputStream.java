// Stand-in for Serialio's SerInputStream: reads from the port's TCP link.
package Serialio;

import java.io.FilterInputStream;
import java.io.IOException;

public class SerInputStream extends FilterInputStream {

	public SerInputStream(SerialPortLocal port) throws IOException {
		super(port.in());
	}
}
