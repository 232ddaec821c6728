/*
 * Keeps a shared first-in, first-out queue of command strings, plus two flags. register appends a
 * command, getRegisteredCommand looks at the head (or returns "" when the queue is empty), and
 * resetRegisteredCommand drops the head. So a command stays current until it is reset.
 */
package com.weldazo.cif.service;

import java.util.Vector;

public class CommandRegistry {

	private static CommandRegistry registry = new CommandRegistry();

	public static CommandRegistry getCommandRegistry() {

		return registry;
	}

	private static Vector<String> registeredCommandList = new Vector<String>();

	public void resetRegisteredCommand() {

		// Locking the list makes the size check and the removal one step, so an empty queue is
		// never removed from.
		synchronized (registeredCommandList) {

			if (registeredCommandList.size() > 0)
				registeredCommandList.remove(0);
		}
	}

	public String getRegisteredCommand() {

		synchronized (registeredCommandList) {

			if (registeredCommandList.size() > 0)
				return registeredCommandList.get(0);
			else
				return "";
		}
	}

	public void register(String command) {

		synchronized (registeredCommandList) {
			registeredCommandList.add(command);
		}
	}

	/**
	 * These flags are simply set and cleared by the register and unregister calls; they are not
	 * tied to the command queue.
	 */
	private boolean readingLog = false;
	private boolean sendingSMS = false;

	public void registerTerminalReadLogCommand() {

		this.readingLog = true;
	}

	public void unregisterTerminalReadLogCommand() {
		
		this.readingLog = false;
	}

	public boolean isTerminalLogFileReadCommandSent() {
		
		return this.readingLog;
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
