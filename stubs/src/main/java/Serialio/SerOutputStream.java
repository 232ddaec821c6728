// Stand-in for Serialio's SerOutputStream: writes to the port's TCP link.
package Serialio;

import java.io.FilterOutputStream;
import java.io.IOException;

public class SerOutputStream extends FilterOutputStream {

	public SerOutputStream(SerialPortLocal port) throws IOException {
		super(port.out());
	}

	public void setWriteTimeout(int ms) {
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
	}
}
