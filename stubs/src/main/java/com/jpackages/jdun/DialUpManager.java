// Stand-in for the JDUN dial-up library (package com.jpackages.jdun), a Windows dial-up networking (RAS) wrapper. This stand-in keeps the phone-book entries in memory: the devices are named by the system
// property "jdun.devices" (comma list, default "Standard Modem"); dialling an existing entry connects it.
package com.jpackages.jdun;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DialUpManager {
	private static final Map<String, DialUpEntryProperties> entries = new HashMap<String, DialUpEntryProperties>();
	private static final Set<String> connected = new HashSet<String>();
	private final DialingNotification notification;

	public static void setRegistrationKey(String key) {
	}

	public DialUpManager() throws LibraryLoadFailedException {
		this(null);
	}

	public DialUpManager(DialingNotification notification) throws LibraryLoadFailedException {
		this.notification = notification;
	}

	public DialUpDevice[] getDialUpDevices() {
		String[] names = System.getProperty("jdun.devices", "Standard Modem").split(",");
		DialUpDevice[] devices = new DialUpDevice[names.length];
		for (int i = 0; i < names.length; i++) {
			devices[i] = new DialUpDevice(names[i].trim());
		}
		return devices;
	}

	public synchronized void setDialUpEntryProperties(String entry, DialUpEntryProperties properties) {
		entries.put(entry, properties);
	}

	public synchronized boolean createEntry(String entry, DialUpEntryProperties properties) {
		entries.put(entry, properties);
		return true;
	}

	/** Returns 0 when connected, 623 when the entry does not exist. */
	public int dialEntrySynchronous(String entry, String user, String password) {
		synchronized (this) {
			if (!entries.containsKey(entry)) {
				return 623;
			}
			connected.add(entry);
		}
		if (notification != null) {
			notification.notifyDialingState(entry, 28, 0);
		}
		return 0;
	}

	public String getErrorMessageForCode(int code) {
		return code == 0 ? "Connected" : code == 623 ? "The phone book entry was not found" : "Error " + code;
	}

	public synchronized boolean isEntryConnected(String entry) {
		return connected.contains(entry);
	}

	public void hangUpEntry(String entry) {
		boolean was;
		synchronized (this) {
			was = connected.remove(entry);
		}
		if (was && notification != null) {
			notification.notifyDialingState(entry, 29, 0);
		}
	}

	public synchronized void deleteEntry(String entry) {
		entries.remove(entry);
		connected.remove(entry);
	}
}
