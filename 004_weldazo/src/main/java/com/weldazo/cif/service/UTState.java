package com.weldazo.cif.service;

/**
 * The terminal's state as the older request layer sees it (see UTContext).
 */
public enum UTState {
	IDLE, BUSY, ASLEEP, ERROR, FATAL;

	public boolean isIdle() {
		return this == IDLE;
	}

	public boolean isBusy() {
		return this == BUSY;
	}

	public boolean isAsleep() {
		return this == ASLEEP;
	}

	public boolean isError() {
		return this == ERROR;
	}

	public boolean isFatal() {
		return this == FATAL;
	}
}
