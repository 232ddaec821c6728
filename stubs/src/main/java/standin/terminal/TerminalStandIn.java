// Stand-in for the satellite user terminal: an AT command server on 127.0.0.1 that keeps the terminal's state
// and computes each reply from the command and that state. Lines read on stdin (or given to push) are sent to
// every client as unsolicited lines; "sms <from> <text>", "deact <cid>", "quit" are control lines.
// Usage: java -cp stubs/target/classes standin.terminal.TerminalStandIn [port=5454] [serialBasePort=5460]
// (the serial stand-in maps COM1 to serialBasePort+1).
package standin.terminal;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class TerminalStandIn {

	public static final String MANUFACTURER = "Weldazo";
	public static final String MODEL = "BGAN Terminal";

	private final List<ServerSocket> servers = new CopyOnWriteArrayList<ServerSocket>();
	private final List<Socket> clients = new CopyOnWriteArrayList<Socket>();
	private int port;

	// ---- terminal state ----
	private String pin = "1234", puk = "12345678";
	private final String lockCode = "0000"; // phone lock code that AT+CMAR (factory reset) takes
	private boolean pinLock = false, simReady = true;
	private int pinTries = 3;
	private int cregN = 0, cgregN = 0, reg = 0, gprsReg = 0, signal = 55, battery = 80, point = 0;
	private final Map<Integer, String[]> contexts = new TreeMap<Integer, String[]>(); // cid -> type, apn, addr
	private final Map<Integer, Integer> active = new TreeMap<Integer, Integer>();
	private final Map<String, Map<Integer, String>> perCid = new TreeMap<String, Map<Integer, String>>(); // CGDSCONT, CGEQREQ, CGEQMIN, CGTFT
	private final Map<String, TreeMap<Integer, String[]>> sms = new TreeMap<String, TreeMap<Integer, String[]>>(); // mem -> idx -> stat, addr, time, text
	private String[] smsMem = { "SM", "SM", "SM" };
	private int smsRef = 0;
	private final Map<String, TreeMap<Integer, String[]>> books = new TreeMap<String, TreeMap<Integer, String[]>>(); // storage -> idx -> num, type, name
	private String book = "SM";
	private final Map<Integer, String[]> forwards = new TreeMap<Integer, String[]>(); // reason -> status, number
	private int ccwaN = 0, ccwaStatus = 0, clip = 1, clir = 0;
	private final Map<String, Integer> barring = new TreeMap<String, Integer>();
	private final Map<String, Long> meters = new TreeMap<String, Long>();
	private final Map<String, List<String>> logs = new LinkedHashMap<String, List<String>>();
	private final Map<String, Map<String, String>> values = new TreeMap<String, Map<String, String>>(); // generic NAME -> key -> value

	/** SIM files read with AT+CRSM=176,<id>: id -> contents in hex (UT profile SIM-INFO names the ids). */
	private static final Map<Integer, String> SIM_FILES = new TreeMap<Integer, String>();
	static {
		SIM_FILES.put(0x6F46, "0891683108200105F0");
		SIM_FILES.put(0x6F80, hex("bgan.inmarsat.com"));
		SIM_FILES.put(0x6F81, hex("support@example.com"));
		SIM_FILES.put(0x6F82, hex("http://127.0.0.1/"));
		SIM_FILES.put(0x6F83, hex("+870772001234"));
		SIM_FILES.put(0x6F84, hex("SERVICELOGO_A.GIF"));
		SIM_FILES.put(0x6F85, hex("http://127.0.0.1/service"));
		SIM_FILES.put(0x6F86, hex("SUPPORTLOGO1.GIF"));
	}

	private static String hex(String text) {
		StringBuilder b = new StringBuilder();
		for (byte c : text.getBytes()) b.append(String.format("%02X", c));
		return b.toString();
	}

	public TerminalStandIn(int port) {
		this.port = port;
		sms.put("SM", new TreeMap<Integer, String[]>());
		sms.put("ME", new TreeMap<Integer, String[]>());
		for (String s : new String[] { "SM", "ME", "MC", "DC", "RC", "ON" }) {
			books.put(s, new TreeMap<Integer, String[]>());
		}
		books.get("MC").put(1, new String[] { "+870772000111", "145", "Missed" });
		books.get("DC").put(1, new String[] { "+870772000222", "145", "Dialled" });
		books.get("RC").put(1, new String[] { "+870772000333", "145", "Received" });
		books.get("ON").put(1, new String[] { "+870772001234", "145", "Voice" });
		meters.put("PS", 0L);
		meters.put("CS", 0L);
		logs.put("system.log", new ArrayList<String>());
		logs.put("event.log", new ArrayList<String>());
		log("system.log", "terminal started");
		factory();
	}

	/** The factory settings: the vendor values below and free Wi-Fi white list slots (MACn all FF). */
	private void factory() {
		values.clear();
		for (int i = 0; i < VENDOR.length; i += 3) value(VENDOR[i], VENDOR[i + 1], VENDOR[i + 2]);
		for (int i = 1; i <= 8; i++) value("IHWLAN", "\"MAC" + i + "\"", "\"FF:FF:FF:FF:FF:FF\"");
	}

	/** Vendor configuration a terminal has from the factory: NAME, key ("value", "test" or "\"KEY\""), value in reply form. */
	private static final String[] VENDOR = { "ITNAT", "\"eth\"", "1", "INIS", "\"eth\"", "1", "INIS", "\"isdn\"", "1", "INIS", "\"wlan\"", "1",
			"CSIL", "value", "0", "IHIP", "\"DNS\"", "\"10.0.0.53\"", "IHIP", "\"DNS2\"", "\"10.0.0.54\"", "IHIP", "\"UNITIP\"", "\"192.168.0.1\"",
			"IHIP", "\"NETMODE\"", "\"NAT\"", "IHIP", "\"DHCP_LO\"", "\"100\"", "IHIP", "\"DHCP_HI\"", "\"200\"",
			"IHIP", "test", "\"NETMODE\",(\"NAT|RELAY\")", "IHINIT", "\"DHCP\"", "1", "IHINIT", "\"APA\"", "1", "IHINIT", "\"OBL\"", "1", "IHINIT", "\"ACA\"", "0",
			"IHINIT", "\"IPS\"", "0", "IHINIT", "\"APO\"", "1", "IHINIT", "\"BAP\"", "1", "CIND", "value", "1,1,1", "IHWLAN", "\"IF\"", "1", "IHWLAN", "\"SSID\"", "\"LaunchPad\"", "IHWLAN", "\"RGN\"", "\"0\"", "IHWLAN", "\"CH\"", "6",
			"IHWLAN", "\"SEC\"", "0", "IHWLAN", "\"MCF\"", "0", "IHWLAN", "\"WEP1\"", "\"\"", "IHWLAN", "\"WEP2\"", "\"\"", "IHWLAN", "\"WEP3\"", "\"\"",
			"IHWLAN", "\"WEP4\"", "\"\"", "IHWLAN", "\"KEY\"", "1", "IHSET", "\"MSN_SPEECH\"", "\"1\"", "IHSET", "\"MSN_AUDIO\"", "\"2\"",
			"IHSET", "\"MSN_UDI\"", "\"3\"", "IHSET", "\"MSN_RDI\"", "\"4\"", "IHSET", "\"VOICE_MODE\"", "\"1\"", "ITISDN", "value", "0,1",
			"ITWLAN", "value", "\"g\",6,\"LaunchPad\",1,\"none\",0,\"\"", "ITWLAN", "test", "(g),(1,6,11),(32),(0,1),(none,wep40,wep104),(0,1),(64)",
			"ITWLANCC", "value", "GB", "ITWLANCC", "test", "(GB,US,FR)", "ITWLANF", "value", "0", "ITMSN", "value", "1001,1002,1003,1004",
			"ITMSNLIST", "value", "1001,1002,1003,1004", "INIP", "value", "\"10.0.0.1\",\"255.255.255.0\",\"10.0.0.254\"",
			"INIP", "test", "(1-223).(0-255).(0-255).(0-255),(0-255).(0-255).(0-255).(0-255),(1-223).(0-255).(0-255).(0-255)", "INIPAVAIL", "value", "15",
			"INDHCP", "value", "2", "INDHCPADDR", "value", "\"10.0.0.100\",200,\"255.255.255.0\"", "INNAT", "value", "1",
			"INDNSSRV", "value", "\"10.0.0.53\",\"10.0.0.54\"", "IASETMODE", "value", "1,0", "IALOCALIPADDR", "value", "\"192.168.0.1\"", "IANAT", "value", "1",
			"IADHCP", "value", "1", "IADHCPPOOL", "value", "\"192.168.0.100\",\"192.168.0.200\",\"192.168.0.1\",\"10.0.0.53\",24" };

	public static void main(String[] args) throws Exception {
		TerminalStandIn t = new TerminalStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 5454);
		t.start();
		t.startSerial(args.length > 1 ? Integer.parseInt(args[1]) : 5460, 1);
		System.out.println("Terminal stand-in on 127.0.0.1:" + t.getPort());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().equals("quit")) {
				t.stop();
				return;
			}
			try { t.control(line.trim()); } catch (RuntimeException e) { System.out.println("bad control line: " + e); }
		}
		Thread.currentThread().join(); // no more control lines: serve until the process is ended
	}

	/** Listens on the port given to the constructor (0 = a free port) and serves clients one per thread. */
	public void start() throws IOException {
		port = listen(port);
	}

	/** Serial stand-in: COMn is served on basePort + n, for n = 1..count. */
	public void startSerial(int basePort, int count) throws IOException {
		for (int n = 1; n <= count; n++) {
			listen(basePort + n);
		}
	}

	public int getPort() {
		return port;
	}

	/** Closes every listening socket and client link. */
	public void stop() {
		for (ServerSocket s : servers) {
			try { s.close(); } catch (IOException e) { /* closing */ }
		}
		for (Socket s : clients) {
			try { s.close(); } catch (IOException e) { /* closing */ }
		}
		servers.clear();
		clients.clear();
	}

	/** Sends an unsolicited line to every connected client. */
	public void push(String line) {
		for (Socket s : clients) {
			write(s, line + "\r\n");
		}
	}

	/** Control lines: "sms <from> <text>" delivers a message, "deact <cid>" is a network deactivation, other lines are pushed. */
	public void control(String line) {
		String[] p = line.split(" ", 3);
		if (p[0].equals("sms") && p.length == 3) {
			push(deliver(p[1], p[2]));
		} else if (p[0].equals("deact") && p.length == 2) {
			String ev = deactivate(Integer.parseInt(p[1]));
			if (ev != null) push(ev);
		} else if (line.length() > 0) {
			push(line);
		}
	}

	private int listen(int p) throws IOException {
		final ServerSocket server = new ServerSocket(p, 5, InetAddress.getByName("127.0.0.1"));
		servers.add(server);
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (!server.isClosed()) {
					try {
						final Socket s = server.accept();
						clients.add(s);
						Thread c = new Thread(new Runnable() {
							public void run() {
								serve(s);
							}
						}, "standin-client");
						c.setDaemon(true);
						c.start();
					} catch (IOException e) {
						return;
					}
				}
			}
		}, "standin-accept-" + p);
		t.setDaemon(true);
		t.start();
		return server.getLocalPort();
	}

	private void serve(Socket s) {
		try {
			InputStream in = s.getInputStream();
			ByteArrayOutputStream line = new ByteArrayOutputStream();
			String pending = null; // a CMGS/CMGW waiting for its text
			for (int b; (b = in.read()) != -1;) {
				if (pending != null) {
					if (b == 0x1A) {
						write(s, text(pending, new String(line.toByteArray(), StandardCharsets.UTF_8)));
						pending = null;
						line.reset();
					} else if (b == 0x1B) {
						write(s, "OK\r\n");
						pending = null;
						line.reset();
					} else {
						line.write(b);
					}
				} else if (b == '\r' || b == '\n') {
					String cmd = new String(line.toByteArray(), StandardCharsets.UTF_8).trim();
					line.reset();
					if (cmd.length() == 0) {
						continue;
					}
					String up = cmd.toUpperCase();
					if (up.startsWith("AT+CMGS=") || up.startsWith("AT+CMGW=")) {
						pending = cmd;
						write(s, ">");
					} else {
						write(s, handle(cmd));
					}
				} else {
					line.write(b);
				}
			}
		} catch (IOException e) {
			// link closed
		} finally {
			clients.remove(s);
			try { s.close(); } catch (IOException e) { /* closing */ }
		}
	}

	private static void write(Socket s, String data) {
		try {
			OutputStream out = s.getOutputStream();
			synchronized (out) {
				out.write(data.getBytes(StandardCharsets.UTF_8));
				out.flush();
			}
		} catch (IOException e) {
			// the client is gone
		}
	}

	// ---- command handling ----

	/** Computes the reply (lines ending in OK or an error) to one command line. */
	public synchronized String handle(String cmd) {
		String c = cmd.trim();
		if (!c.toUpperCase().startsWith("AT")) {
			return "ERROR\r\n";
		}
		c = c.substring(2);
		if (c.length() == 0 || c.toUpperCase().matches("E\\d|Z|&F")) {
			return "OK\r\n";
		}
		char prefix = c.charAt(0);
		String rest = (prefix == '+' || prefix == '_') ? c.substring(1) : c;
		int i = 0;
		while (i < rest.length() && Character.isLetterOrDigit(rest.charAt(i))) i++;
		String name = rest.substring(0, i).toUpperCase();
		String tail = rest.substring(i);
		String type = tail.startsWith("?") ? "READ" : tail.equals("=?") ? "TEST" : tail.startsWith("=") ? "SET" : "EXEC";
		List<String> a = args(tail.startsWith("=") && !type.equals("TEST") ? tail.substring(1) : "");
		if (!simReady && !name.matches("CPIN|CMEE|CGMI|CGMM|CGMR|CGSN|CFUN|CLCK|CPWD|E0")) {
			return "+CME ERROR: " + (pinTries > 0 ? 11 : 12) + "\r\n";
		}
		StringBuilder r = new StringBuilder();
		String err;
		try {
			err = reply(name, type, a, r);
		} catch (RuntimeException e) { // a malformed command
			err = "+CME ERROR: 50";
		}
		if (err != null) {
			return err + "\r\n";
		}
		if (name.equals("IXTREAM") && type.equals("SET")) return "OK\r\n" + r; // its rate reports follow the reply as unsolicited lines
		return r.append("OK\r\n").toString();
	}

	private String reply(String n, String t, List<String> a, StringBuilder r) {
		boolean set = t.equals("SET"), read = t.equals("READ"), test = t.equals("TEST");
		if (n.equals("CGMI")) line(r, "+CGMI: " + MANUFACTURER);
		else if (n.equals("CGMM")) line(r, "+CGMM: " + MODEL);
		else if (n.equals("CGMR")) line(r, "+CGMR: 1.0");
		else if (n.equals("CGSN")) line(r, "+CGSN: 123456789012345");
		else if (n.equals("CIMI")) line(r, "+CIMI: 901112345678901");
		else if (n.equals("CPIN")) return cpin(t, a, r);
		else if (n.equals("CLCK")) return clck(t, a, r);
		else if (n.equals("CPWD")) {
			if (test) line(r, "+CPWD: (\"SC\",8),(\"P2\",8)");
			else if (set && a.size() >= 3 && a.get(0).equals("SC")) {
				if (!a.get(1).equals(pin)) return wrongPin();
				pin = a.get(2);
				pinTries = 3;
			}
		} else if (n.equals("CFUN") && set) {
			if (a.size() > 1 && a.get(1).equals("1")) { // reset: pointing, registration and SIM start again
				reg = gprsReg = point = 0;
				active.clear();
				simReady = !pinLock;
				log("system.log", "restart");
			}
		} else if (n.equals("CMAR") && set) {
			if (!a.get(0).equals(lockCode)) return "+CME ERROR: 16";
			factory();
		} else if (n.equals("CBC")) line(r, "+CBC: 0," + battery);
		else if (n.equals("CIND") && test) line(r, "+CIND: (0-3),(0,1),(0,1)"); // buzzer, outdoor and indoor indicator: read and set as other values
		else if (n.equals("CREG")) {
			if (set) cregN = num(a, 0, 0);
			else if (read) line(r, "+CREG: " + cregN + "," + reg);
		} else if (n.equals("CGREG")) {
			if (set) cgregN = num(a, 0, 0);
			else if (read || t.equals("EXEC")) line(r, "+CGREG: " + cgregN + "," + gprsReg);
		} else if (n.equals("CGATT")) {
			if (set) attach(num(a, 0, 0) == 1);
			else if (read) line(r, "+CGATT: " + (gprsReg == 1 ? 1 : 0));
		} else if (n.equals("ISIG")) {
			if (set || read) line(r, "_ISIG: " + signal);
		} else if (n.equals("IGPS")) {
			// The position is always the same fixed point with a 3D fix; only the date and time
			// come from the local clock, whereas a real terminal reports its own GPS fix.
			Date d = new Date();
			line(r, "_IGPS: 51.5074,-0.1278,\"3D\",\"ALLOWED\",\"" + new SimpleDateFormat("yy/MM/dd").format(d) + "\",\"" + new SimpleDateFormat("HH:mm").format(d) + "\"");
		} else if (n.equals("IPOINT")) {
			if (set) point = num(a, 0, 0);
			else if (read) line(r, "_IPOINT: " + point);
			if (set && point == 1 && reg == 0 && simReady) attach(true); // leaving pointing mode registers
		} else if (n.equals("CGDCONT")) return cgdcont(t, a, r);
		else if (n.equals("CGACT")) return cgact(t, a, r);
		else if (n.matches("CGDSCONT|CGEQREQ|CGEQMIN|CGTFT")) {
			Map<Integer, String> m = perCid.computeIfAbsent(n, k -> new TreeMap<Integer, String>());
			for (int k = 2; set && n.startsWith("CGEQ") && k < 6 && k < a.size(); k++) if (!a.get(k).matches("\\d*")) return "ERROR"; // the four bit rates
			for (int k = 1; set && n.startsWith("CGEQ") && a.size() > 1 && k <= QOS.length; k++) // parameters left out take the subscribed values
				if (k == a.size()) a.add(QOS[k - 1]);
				else if (a.get(k).length() == 0) a.set(k, QOS[k - 1]);
			if (set && a.size() == 1) (n.equals("CGDSCONT") ? perCid.values() : Collections.singleton(m)).forEach(q -> q.remove(num(a, 0, 0))); // an undefined context loses its QoS and TFT too
			else if (set) m.put(num(a, 0, 0), joined(a, 1));
			else if (read) for (Map.Entry<Integer, String> e : m.entrySet()) line(r, "+" + n + ": " + e.getKey() + "," + e.getValue());
			else if (test && n.equals("CGDSCONT")) line(r, "+CGDSCONT: (2-11),(1),\"IP\",(0),(0)");
			else if (test) line(r, "+" + n + ": \"IP\",(0-4),(0-512),(0-512),(0-512),(0-512)");
		} else if (n.equals("CGEQNEG")) {
			Map<Integer, String> m = perCid.computeIfAbsent("CGEQREQ", k -> new TreeMap<Integer, String>());
			if (test) line(r, "+CGEQNEG: (" + join(active.keySet()) + ")");
			for (String cid : a) if (m.containsKey(num(cid))) line(r, "+CGEQNEG: " + cid + "," + m.get(num(cid)));
				else if (active.getOrDefault(num(cid), 0) == 1) line(r, "+CGEQNEG: " + cid + "," + joined(Arrays.asList(QOS), 0)); // subscribed QoS
		} else if (n.equals("IXTREAM") && set && num(a, 0, 0) == 1) { // X-Stream rate reports on: the open streaming primary's rates in bit/s, down then up
			value(n, "value", "1"); // AT_IXTREAM? answers the mode (the generic set below keeps 0)
			for (Map.Entry<Integer, String> e : perCid.getOrDefault("CGEQREQ", new TreeMap<Integer, String>()).entrySet())
				if (contexts.containsKey(e.getKey()) && active.getOrDefault(e.getKey(), 0) == 1)
					line(r, "_IXTREAM: " + num(e.getValue().split(",")[2]) * 1024 + "," + num(e.getValue().split(",")[1]) * 1024);
		} else if (n.equals("CRSM")) line(r, "+CRSM: 144,0,\"" + SIM_FILES.getOrDefault(num(a, 1, 0), "FFFFFFFF") + "\"");
		else if (n.equals("IMETER")) {
			String k = a.isEmpty() ? "PS" : a.get(0);
			if (set && num(a, 1, 0) == 3) meters.put(k, 0L);
			if (set && num(a, 1, 0) <= 1 || read) line(r, "_IMETER: \"" + k + "\"," + meters.getOrDefault(k, 0L));
		} else if (n.equals("ILOG")) return ilog(t, a, r);
		else if (n.equals("CSMS") && set) line(r, "+CSMS: 1,1,1"); // mt,mo,bm supported
		else if (n.matches("CMGF|CSMS|CSDH|CNMI|CSMP|CSCA|CGSMS") && !set) {
			String v = value(n, test ? "test" : "value");
			if (v != null) line(r, "+" + n + ": " + v);
		} else if (n.equals("CPMS")) {
			if (test) line(r, "+CPMS: (\"SM\",\"ME\"),(\"SM\",\"ME\"),(\"SM\",\"ME\")");
			else {
				for (int k = 0; set && k < a.size() && k < 3; k++) if (sms.containsKey(a.get(k))) smsMem[k] = a.get(k);
				StringBuilder b = new StringBuilder("+CPMS: ");
				for (int k = 0; k < 3; k++) b.append(k > 0 ? "," : "").append(read ? "\"" + smsMem[k] + "\"," : "").append(sms.get(smsMem[k]).size()).append(",50");
				line(r, b.toString());
			}
		} else if (n.equals("CMGL")) {
			String want = a.isEmpty() ? "REC UNREAD" : a.get(0);
			for (Map.Entry<Integer, String[]> e : sms.get(smsMem[0]).entrySet()) {
				String[] m = e.getValue();
				if (want.equals("ALL") || want.equals(m[0])) {
					line(r, "+CMGL: " + e.getKey() + ",\"" + m[0] + "\",\"" + m[1] + "\",,\"" + m[2] + "\"");
					line(r, m[3]);
					if (m[0].equals("REC UNREAD")) m[0] = "REC READ";
				}
			}
		} else if (n.equals("CMGR")) {
			String[] m = sms.get(smsMem[0]).get(num(a, 0, -1));
			if (m == null) return "+CMS ERROR: 321";
			line(r, "+CMGR: \"" + m[0] + "\",\"" + m[1] + "\",,\"" + m[2] + "\"");
			line(r, m[3]);
			if (m[0].equals("REC UNREAD")) m[0] = "REC READ";
		} else if (n.equals("CMGD")) {
			// Any delete flag of 1 or more empties the whole current memory here, unlike 3GPP TS
			// 27.005, where flags 1 to 3 keep unread messages and only flag 4 deletes every
			// message.
			if (set && num(a, 1, 0) >= 1) sms.get(smsMem[0]).clear();
			else if (set && sms.get(smsMem[0]).remove(num(a, 0, -1)) == null) return "+CMS ERROR: 321";
		} else if (n.equals("CPBS")) {
			if (test) line(r, "+CPBS: (\"SM\",\"ME\",\"MC\",\"DC\",\"RC\",\"ON\")");
			else if (set) { if (!books.containsKey(a.get(0))) return "+CME ERROR: 3"; book = a.get(0); }
			else if (read) line(r, "+CPBS: \"" + book + "\"," + books.get(book).size() + ",250");
		} else if (n.equals("CPBR")) {
			if (test) line(r, "+CPBR: (1-250),20,14");
			else for (Map.Entry<Integer, String[]> e : books.get(book).subMap(num(a, 0, 1), num(a, a.size() > 1 ? 1 : 0, 1) + 1).entrySet())
				line(r, "+CPBR: " + e.getKey() + ",\"" + e.getValue()[0] + "\"," + e.getValue()[1] + ",\"" + e.getValue()[2] + "\"");
		} else if (n.equals("CPBW")) {
			Map<Integer, String[]> b = books.get(book);
			if (test) line(r, "+CPBW: (1-250),20,(129,145),14");
			else if (a.size() <= 1) { if (b.isEmpty() && a.isEmpty()) return "+CME ERROR: 21"; if (a.size() == 1) b.remove(num(a, 0, 0)); else b.clear(); }
			else {
				int idx = num(a, 0, 0);
				for (int k = 1; idx == 0; k++) if (!b.containsKey(k)) idx = k;
				b.put(idx, new String[] { a.get(1), a.size() > 2 ? a.get(2) : "129", a.size() > 3 ? a.get(3) : "" });
			}
		} else if (n.equals("CNUM")) {
			for (String[] e : books.get("ON").values()) line(r, "+CNUM: \"" + e[2] + "\",\"" + e[0] + "\"," + e[1]);
		} else if (n.equals("CCFC")) {
			if (test) line(r, "+CCFC: (0-5)");
			else if (set) {
				int reason = num(a, 0, 0), mode = num(a, 1, 2);
				String[] f = forwards.getOrDefault(reason, new String[] { "0", "" });
				if (mode == 2) line(r, "+CCFC: " + f[0] + ",1" + (f[1].length() > 0 ? ",\"" + f[1] + "\",145" : ""));
				else if (mode == 4) forwards.remove(reason);
				else forwards.put(reason, new String[] { mode == 0 ? "0" : "1", a.size() > 2 ? a.get(2) : f[1] });
			}
		} else if (n.equals("CCWA")) {
			if (test) line(r, "+CCWA: (0,1)");
			else if (read) line(r, "+CCWA: " + ccwaN);
			else if (set) {
				ccwaN = num(a, 0, ccwaN);
				int mode = num(a, 1, -1);
				if (mode == 2) line(r, "+CCWA: " + ccwaStatus + ",1");
				else if (mode >= 0) ccwaStatus = mode;
			}
		} else if (n.equals("CLIP")) {
			if (set) clip = num(a, 0, 0);
			else if (read) line(r, "+CLIP: " + clip + ",1");
			else if (test) line(r, "+CLIP: (0,1)");
		} else if (n.equals("CLIR")) {
			if (set) clir = num(a, 0, 0);
			else if (read) line(r, "+CLIR: " + clir + ",4");
			else if (test) line(r, "+CLIR: (0-2)");
		} else if (set) {
			if (n.equals("CSCA")) value(n, "value", "\"" + a.get(0) + "\"," + num(a, 1, 145)); // the service centre number is a string, quoted even when all digits
			else if (a.size() > 1 && !a.get(0).matches("\\d+") && !n.matches("INIP|INDHCPADDR|INDNSSRV|IADHCPPOOL|ITWLAN|ITWLANF|ITMSN|IHDEFCNT")) value(n, "\"" + a.get(0) + "\"", joined(a, 1));
			else if (n.equals("ITWLANCC")) value(n, "value", a.get(0)); // the country code is answered unquoted
			else value(n, "value", joined(a, n.equals("ITMSN") ? 1 : 0)); // ITMSN is read per interface, without it
		} else if (read || test) {
			Map<String, String> m = values.get(n);
			String p = n.startsWith("I") ? "_" : "+";
			if (m != null) for (Map.Entry<String, String> e : m.entrySet())
				if (!e.getKey().equals("test") && read) line(r, p + n + ": " + (e.getKey().equals("value") ? "" : e.getKey() + ",") + e.getValue());
				else if (e.getKey().equals("test") && test) line(r, p + n + ": " + e.getValue());
		}
		return null;
	}

	private String cpin(String t, List<String> a, StringBuilder r) {
		if (t.equals("READ")) {
			line(r, "+CPIN: " + (simReady ? "READY" : pinTries > 0 ? "SIM PIN" : "SIM PUK"));
		} else if (t.equals("SET")) {
			if (simReady) return null;
			if (pinTries > 0) {
				if (!a.get(0).equals(pin)) return wrongPin();
			} else {
				if (a.size() < 2 || !a.get(0).equals(puk)) return "+CME ERROR: 16";
				pin = a.get(1);
			}
			pinTries = 3;
			simReady = true;
		}
		return null;
	}

	private String clck(String t, List<String> a, StringBuilder r) {
		if (t.equals("TEST")) {
			line(r, "+CLCK: (\"SC\",\"AO\",\"OI\",\"AI\",\"IR\",\"AB\",\"AG\",\"AC\")");
		} else if (t.equals("SET")) {
			String fac = a.get(0);
			int mode = num(a, 1, 2);
			if (mode == 2) {
				line(r, "+CLCK: " + (fac.equals("SC") ? (pinLock ? 1 : 0) : barring.getOrDefault(fac, 0) + ",1"));
			} else if (fac.equals("SC")) {
				if (a.size() < 3 || !a.get(2).equals(pin)) return wrongPin();
				pinTries = 3;
				pinLock = mode == 1;
			} else if (fac.matches("AB|AG|AC")) { // all, all outgoing (AO, OI, OX), all incoming (AI, IR) barring services: mode 0 only (27.007)
				if (mode != 0) return "+CME ERROR: 3";
				for (String f : (fac.equals("AB") ? "AO,OI,OX,AI,IR" : fac.equals("AG") ? "AO,OI,OX" : "AI,IR").split(",")) barring.remove(f);
			} else {
				barring.put(fac, mode);
			}
		}
		return null;
	}

	private String wrongPin() {
		pinTries = Math.max(0, pinTries - 1);
		if (pinTries == 0) simReady = false;
		return "+CME ERROR: " + (pinTries == 0 ? 12 : 16);
	}

	private void attach(boolean on) {
		int stat = on ? 1 : 0;
		reg = gprsReg = stat;
		if (!on) active.clear();
		if (cregN > 0) push("+CREG: " + stat);
		if (cgregN > 0) push("+CGREG: " + stat);
		log("event.log", on ? "attached" : "detached");
	}

	private String cgdcont(String t, List<String> a, StringBuilder r) {
		if (t.equals("TEST")) {
			line(r, "+CGDCONT: (1-11),\"IP\",,,(0),(0)");
		} else if (t.equals("READ")) {
			for (Map.Entry<Integer, String[]> e : contexts.entrySet()) {
				String[] c = e.getValue();
				line(r, "+CGDCONT: " + e.getKey() + ",\"" + c[0] + "\",\"" + c[1] + "\",\"" + (active.getOrDefault(e.getKey(), 0) == 1 ? c[2] : "") + "\",0,0");
			}
		} else if (t.equals("SET")) {
			int cid = num(a, 0, 0);
			if (cid < 1 || cid > 11) return "+CME ERROR: 50";
			if (a.size() == 1) { contexts.remove(cid); for (Map<Integer, String> m : perCid.values()) m.remove(cid); } // its QoS and TFT go with it
			else contexts.put(cid, new String[] { a.get(1), a.size() > 2 ? a.get(2) : "", "10.0.0." + (cid + 1) });
		}
		return null;
	}

	private String cgact(String t, List<String> a, StringBuilder r) {
		// Primary (CGDCONT) and secondary (CGDSCONT) contexts are both defined contexts.
		Set<Integer> defined = new TreeSet<Integer>(contexts.keySet());
		defined.addAll(perCid.getOrDefault("CGDSCONT", new TreeMap<Integer, String>()).keySet());
		if (t.equals("TEST")) {
			line(r, "+CGACT: (0,1)");
		} else if (t.equals("READ")) {
			for (Integer cid : defined) line(r, "+CGACT: " + cid + "," + active.getOrDefault(cid, 0));
		} else if (t.equals("SET")) {
			int state = num(a, 0, 0);
			List<Integer> cids = new ArrayList<Integer>();
			for (int k = 1; k < a.size(); k++) cids.add(num(a.get(k)));
			if (cids.isEmpty()) cids.addAll(defined);
			for (Integer cid : cids) {
				if (!defined.contains(cid)) return "+CME ERROR: 50";
				if (state == 1 && gprsReg != 1) return "+CME ERROR: 30";
			}
			for (Integer cid : cids) {
				active.put(cid, state);
				meters.put("PS", meters.get("PS") + (state == 1 ? 1024 : 0));
				if (state == 0) // a primary takes its secondary contexts down with it
					for (Map.Entry<Integer, String> e : perCid.getOrDefault("CGDSCONT", new TreeMap<Integer, String>()).entrySet())
						if (num(e.getValue().split(",")[0]) == cid) active.put(e.getKey(), 0);
			}
		}
		return null;
	}

	private String ilog(String t, List<String> a, StringBuilder r) {
		if (t.equals("TEST")) {
			for (Map.Entry<String, List<String>> e : logs.entrySet()) // ranges of lines, of actions (0 read, 1 clear) and of start offsets
				line(r, "_ILOG: \"" + e.getKey() + "\",(0-" + e.getValue().size() + "),(0-1),(0-" + e.getValue().size() + ")");
		} else if (t.equals("READ")) {
			for (String f : logs.keySet()) line(r, "_ILOG: \"" + f + "\"");
		} else if (t.equals("SET")) {
			List<String> l = logs.get(a.get(0));
			if (l == null) return "_IERROR: 1";
			int n = num(a, 1, l.size());
			if (a.size() > 1 && n == 0) l.clear();
			for (String s : l.subList(Math.max(0, l.size() - n), l.size())) line(r, "_ILOG: " + s);
		}
		return null;
	}

	/** Stores a received message in the receive (third) memory and returns its +CMTI line. */
	public synchronized String deliver(String from, String text) {
		Map<Integer, String[]> m = sms.get(smsMem[2]);
		int idx = 1;
		while (m.containsKey(idx)) idx++;
		m.put(idx, new String[] { "REC UNREAD", from, new SimpleDateFormat("yy/MM/dd,HH:mm:ss").format(new Date()) + "+00", text });
		return "+CMTI: \"" + smsMem[2] + "\"," + idx;
	}

	/** Network deactivation of a context; returns the +CGEV line, or null if it was not active. */
	public synchronized String deactivate(int cid) {
		if (active.getOrDefault(cid, 0) != 1) return null;
		active.put(cid, 0);
		String[] c = contexts.get(cid);
		if (c == null) c = contexts.get(num(perCid.get("CGDSCONT").get(cid).split(",")[0])); // a secondary context has its primary's address
		return "+CGEV: NW DEACT \"IP\",\"" + c[2] + "\"," + cid;
	}

	private synchronized String text(String cmd, String body) {
		List<String> a = args(cmd.substring(cmd.indexOf('=') + 1));
		String to = a.isEmpty() ? "" : a.get(0);
		if (cmd.toUpperCase().startsWith("AT+CMGW")) {
			Map<Integer, String[]> m = sms.get(smsMem[1]);
			int idx = 1;
			while (m.containsKey(idx)) idx++;
			m.put(idx, new String[] { a.size() > 2 && a.get(2).startsWith("STO") ? a.get(2) : "STO UNSENT", to, "", body.replace('\r', '\n').trim() });
			return "+CMGW: " + idx + "\r\nOK\r\n";
		}
		// Sending only counts the message on the CS meter and logs it; nothing is transmitted, and
		// the reference runs 1, 2, …, 255, 0 and round again.
		meters.put("CS", meters.get("CS") + 1);
		log("event.log", "SMS sent to " + to);
		return "+CMGS: " + (++smsRef % 256) + "\r\nOK\r\n";
	}

	private void log(String file, String text) {
		logs.get(file).add(new SimpleDateFormat("yy/MM/dd HH:mm:ss").format(new Date()) + " " + text);
	}

	private String value(String n, String key) {
		Map<String, String> m = values.get(n);
		if (m != null && m.containsKey(key)) return m.get(key);
		return DEFAULTS.get(n + "." + key);
	}

	private void value(String n, String key, String v) {
		values.computeIfAbsent(n, k -> new TreeMap<String, String>()).put(key, v);
	}

	/** The subscribed (background) QoS after the cid: class, bit rates UL, DL, guaranteed UL, DL, order, SDU size, SDU and bit error ratios, erroneous SDUs, delay, priority. */
	private static final String[] QOS = { "3", "0", "0", "0", "0", "0", "1500", "1E4", "1E5", "0", "0", "3" };

	private static final Map<String, String> DEFAULTS = new TreeMap<String, String>();
	static {
		String[] d = { "CMGF.value", "1", "CMGF.test", "(0,1)", "CSMS.value", "0,1,1,1", "CSDH.value", "1", "CNMI.value", "2,1,0,0,0",
				"CNMI.test", "(0-2),(0-3),(0,2),(0-2),(0,1)", "CSMP.value", "17,167,0,0", "CSCA.value", "\"+870772001799\",145", "CGSMS.test", "(0-3)",
				"CGSMS.value", "2" };
		for (int i = 0; i < d.length; i += 2) DEFAULTS.put(d[i], d[i + 1]);
	}

	private static void line(StringBuilder r, String s) {
		r.append(s).append("\r\n");
	}

	/** Splits on commas outside quotes and removes the quotes. */
	static List<String> args(String s) {
		List<String> out = new ArrayList<String>();
		if (s.trim().length() == 0) return out;
		StringBuilder b = new StringBuilder();
		boolean q = false;
		for (char ch : s.toCharArray()) {
			if (ch == '"') q = !q;
			else if (ch == ',' && !q) { out.add(b.toString().trim()); b.setLength(0); }
			else b.append(ch);
		}
		out.add(b.toString().trim());
		return out;
	}

	private static String joined(List<String> a, int from) {
		StringBuilder b = new StringBuilder();
		for (int i = from; i < a.size(); i++) {
			String v = a.get(i);
			b.append(i > from ? "," : "").append(v.matches("-?\\d+|") ? v : "\"" + v + "\"");
		}
		return b.toString();
	}

	private static String join(Iterable<Integer> it) {
		StringBuilder b = new StringBuilder();
		for (Integer i : it) b.append(b.length() > 0 ? "," : "").append(i);
		return b.toString();
	}

	private static int num(String s) {
		try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return -1; }
	}

	private static int num(List<String> a, int i, int def) {
		return i < a.size() && a.get(i).length() > 0 ? num(a.get(i)) : def;
	}
}
