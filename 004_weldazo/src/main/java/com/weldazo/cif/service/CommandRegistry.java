/*
 * Holds a shared first-in first-out list of pending command names, plus flags for log reading and
 * SMS sending. register appends a name, getRegisteredCommand reads the head without removing it,
 * and resetRegisteredCommand removes the head. Every list access locks the static list; the flags
 * are plain fields with no locking.
 */
package com.weldazo.cif.service;

import java.util.Vector;

/**
* This class created for registry service of commands, it is implemented as Singleton.
*
*/

public class CommandRegistry {

	private static CommandRegistry registry = new CommandRegistry();
	private static Vector<String> registeredCommandList = new Vector<String>();
	private String string;
	private boolean flag = false;
	private boolean readingLog = false;
	private boolean sendingSMS = false;

	public static CommandRegistry getCommandRegistry() {

		return registry;
	}

	public void resetRegisteredCommand() {

		synchronized (registeredCommandList) {

			if (registeredCommandList.size() > 0) {
				// Removes only the head, which getRegisteredCommand leaves in place; on an empty
				// list nothing happens.
				string = registeredCommandList.remove(0);
			}
		}
	}

	public void resetCommandRegistry() {

		synchronized (registeredCommandList) {
			registeredCommandList.clear();
		}
	}

	public String getRegisteredCommand() {

		synchronized (registeredCommandList) {

			if (registeredCommandList.size() > 0) {
				string = registeredCommandList.get(0);
				return string;
			}
			// An empty string signals that nothing is pending, so a registered "" cannot be told
			// apart from an empty list.
			return "";
		}
	}

	public void register(String string) {

		synchronized (registeredCommandList) {
			registeredCommandList.add(string);
		}
	}

	public void unRegister(String string) {

		synchronized (registeredCommandList) {
			// Vector.remove(Object) drops only the first equal entry, so a name registered twice
			// stays once.
			flag = registeredCommandList.remove(string);
		}
	}

	public void registerTerminalReadLogCommand() {

		readingLog = true;
	}

	public void unregisterTerminalReadLogCommand() {
		readingLog = false;
	}

	public boolean isTerminalLogFileReadCommandSent() {

		return readingLog;
	}

	public void registerSMSSendCommand() {

		this.sendingSMS = true;

	}

	public void unregisterSMSSendCommand() {

		this.sendingSMS = false;
	}

	public boolean isSendingSMS() {

		return sendingSMS;
	}

}
