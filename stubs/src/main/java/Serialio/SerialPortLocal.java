// Stand-in for Serialio's SerialPortLocal: "COMn" is a TCP link to 127.0.0.1:(base+n) of the terminal stand-in,
// base from the system property serialio.basePort (default 5460).
package Serialio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SerialPortLocal {

	private final Socket socket;

	public SerialPortLocal(SerialConfig config) throws IOException {
		String name = config.getPortNameString();
		int n;
		try {
			n = Integer.parseInt(name.replaceAll("(?i)^.*?COM", "").trim());
		} catch (RuntimeException e) {
			throw new IOException("No such port " + name);
		}
		socket = new Socket();
		socket.connect(new InetSocketAddress("127.0.0.1", Integer.getInteger("serialio.basePort", 5460) + n), 2000);
	}

	public static String[] getPortList() {
		return new String[] { "COM1", "COM2", "COM3", "COM4" };
	}

	public boolean isOpen() {
		return !socket.isClosed();
	}

	public void close() throws IOException {
		socket.close();
	}

	/**
	 * Ignored in this stub, so reads block until data or close; Serialio applies it as the receive
	 * timeout.
	 */
	public void setTimeoutRx(int ms) {
	}

	public void setTimeoutTx(int ms) {
	}

	InputStream in() throws IOException {
		return socket.getInputStream();
	}

	OutputStream out() throws IOException {
		return socket.getOutputStream();
	}
}
