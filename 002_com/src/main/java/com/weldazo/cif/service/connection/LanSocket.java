/*
 * Owns the TCP socket to the UT and runs as the thread that reads its replies. initialize opens
 * the socket and its print and read streams, then startMonitor prepares the received-data storage,
 * replaces the ResponseReader and starts the reading thread. sendData writes
 * carriage-return-terminated commands; run forwards each received line to ResponseProcessor or to
 * the storage, and on any failure closes everything and notifies DisconnectManager. One static
 * instance is shared, and close clears it so a new Thread object is built next time, since a
 * Thread can be started only once.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.RecievedDataStorage;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.ResponseReader;
import com.weldazo.commonlib.MessageHandlerUI;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.UTDetails;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;
import java.net.SocketException;

import javax.swing.JDialog;

public class LanSocket extends Thread {

	private Socket sock = null;

	private BufferedReader m_bufferedReader = null;

	private static LanSocket lanSock = new LanSocket();

	private RecievedDataStorage storage = null;

	private PrintStream m_PrintStream = null;

	private static LogController logController = null;

	/**
	 * The whole process exits if the logger cannot be obtained, because sendData and run use the
	 * static logController without a null check.
	 */
	public static LanSocket createNewLanSocket() {

		try {
			logController = LogController.getLogController();
		} catch (IOException ioe) {
			System.out
					.println("LanSocket.createNewLanSocket() Unable to get the instance of Logger. Exiting system");
			System.exit(0);
		}

		if (lanSock == null) {
			lanSock = new LanSocket();
		}

		return lanSock;
	}

	private LanSocket() {

	}

	public void sendData(java.lang.String data) {

		// log all data send to the UT.
		logController.addLogMsg("event", "info",
				"LanSocket.sendData() =" + data);

		// The command is logged even when blank, but only data with non-space content is written,
		// followed by a carriage return: "AT" goes out as "AT\r".
		if (data.trim().length() > 0) {

			m_PrintStream.print(data + "\r");
			System.err.println("Command Sent:[" + data + "]");
		}
	}

	public void close() {

		try {
			// stop the command stack thread
			if (ResponseReader.createResponseReader() != null) {
				ResponseReader.createResponseReader().stopThread();
			}


			if (sock != null) {

				sock.close();

				if (m_bufferedReader != null) {
					m_bufferedReader.close();
				}
				if (m_PrintStream != null) {
					m_PrintStream.close();
				}

			}
			sock = null;
			m_bufferedReader = null;
			m_PrintStream = null;
			// Clearing the static instance makes createNewLanSocket build a new, unstarted thread
			// next time.
			lanSock = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

	}

	public boolean initialize(String ipAddress, String port) {

		try {
			// A port that is not a number, such as "abc", makes parseInt throw and initialize
			// return false, as does a failed connect.
			sock = new Socket(ipAddress, Integer.parseInt(port));
			m_PrintStream = new PrintStream(sock.getOutputStream());
			InputStream inputStream = sock.getInputStream();
			m_bufferedReader = new BufferedReader(new InputStreamReader(
					inputStream));
		} catch (IOException ioe) {
			return false;
		} catch (NumberFormatException nfe) {
			return false;
		}

		// The reader thread starts only after the streams exist, since run reads from
		// m_bufferedReader at once.
		startMonitor();

		return true;

	}

	public void run() {
		try {

			String str = "";
			while (true) {
				// One character is read first so a lone prompt with no line ending can be
				// recognised.
				int read = m_bufferedReader.read();
				// end of stream: the UT closed the connection
				if (read == -1) {
					throw new SocketException();
				}
				char one = (char) read;
				
					
				// For the manufacturer named here, a bare '>' prompt is stored as an OK reply,
				// which is what LanConnection.doHandShake looks for.
				if (one == '>'
						&& UTDetails
								.getDetails()
								.getUtIdentification()
								.getManufactureName()
								.equalsIgnoreCase("Thrane & Thrane")) {

					str = "OK";
					System.err
							.println("Single character output from UT -" + one
									+ "-");
					storage.dataReceieved(str + "\r\n");
					continue;
				}

				String line = m_bufferedReader.readLine();

				if (line == null) {
					throw new SocketException();
				}
				// readLine returned the rest of the line, so the character read above is put back
				// in front of it.
				str = new Character(one).toString() + line;
				CommandRegistry commandRegistry = CommandRegistry
						.getCommandRegistry();
				// While a terminal log read command is outstanding, lines go to the log handler
				// instead of the general storage.
				if (commandRegistry.isTerminalLogFileReadCommandSent()) {
					/*
					 * It is a log data. so we need to read the data
					 * synchronously using a different handler
					 */
					ResponseProcessor._handleILOGResponse(str);
					System.err.println("LanSocket.run()_handleILOGResponse:" + str + ":end");
				} else {
					System.out.println("LanSocket.run() ELSE =" + str);
					storage.dataReceieved(str + "\r\n");
				}

				System.err.println("Response Recd:[" + str + "]");
			}
		} catch (Exception se) {

			// Any exception, end of stream included, ends the thread: an open message dialog is
			// disposed, the socket closed, stored data cleared and all registered actors notified,
			// which marks LanConnection as lost.
			JDialog jdialog = new JDialog();
			jdialog = MessageHandlerUI.getMessageHandlerUI();
			if (jdialog != null) {
				System.out.println("robin");
				jdialog.dispose();
			}

			logController.addLogMsg("event", "info",
					"LanSocket.run() - Socket excpetion occured");
			this.close();

			if (storage != null) {
				storage.clearAllData();
			}

			System.err.println("LanSocket.run()" + se.getMessage());
			DisconnectManager.getDisconnectManager().notifyAllActors();
		}
	}

	private void startMonitor() {
		storage = RecievedDataStorage.createRecievedDataStorage();
		storage.initialize();

		// A live ResponseReader is stopped and notified, waking it if it waits on its own monitor,
		// before a new reader is created and initialized.
		if (ResponseReader.createResponseReader() != null) {
			if (ResponseReader.createResponseReader().isAlive()) {

				ResponseReader.createResponseReader().stopThread();

				synchronized (ResponseReader.createResponseReader()) {
					ResponseReader.createResponseReader().notify();
				}
			}
		}
		ResponseReader.createNewResponseReader().initialize();
		if (lanSock == null) {
			lanSock = new LanSocket();
		}
		lanSock.start();
	}
}
