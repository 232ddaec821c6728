/*
 * Runs a polling thread that takes strings from RecievedDataStorage and hands each non-empty one
 * to ResponseProcessor.updateResponse. The running reader is kept in a static field.
 * createNewResponseReader replaces it, initialize fetches the storage and starts the stored
 * instance, and stopThread makes the loop reset ResponseProcessor and exit.
 */
package com.weldazo.cif.service;

import java.util.NoSuchElementException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ResponseReader extends Thread {

	private final Lock lock = new ReentrantLock();

	private static ResponseReader responseParser = null;

	private RecievedDataStorage storage;

	private String currentResponse;

	private volatile boolean stopThread = false;

	/**
	 * Returns the last reader made by createNewResponseReader, or null if none has been made yet.
	 */
	public static ResponseReader createResponseReader() {
		return responseParser;
	}

	public static ResponseReader createNewResponseReader() {
		responseParser = new ResponseReader();
		return responseParser;
	}

	public void initialize() {
		storage = RecievedDataStorage.createRecievedDataStorage();
		stopThread = false;
		responseParser.start();
	}

	public void stopThread() {
		stopThread = true;
	}

	public void run() {
		for (;;) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The flag is seen only after a 20 ms sleep. A finished Thread cannot be started
			// again, so a restart needs a new reader.
			if (stopThread) {
				stopThread = false;
				resetResponseProcessor();
				break;
			}
			try {
				currentResponse = storage.readData();
			} catch (NoSuchElementException e) {
				// When the storage is empty, the loop waits an extra 100 ms before polling again.
				try {
					Thread.sleep(100);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				continue;
			}
			handleResponse(currentResponse);
		}
	}

	private void handleResponse(String response) {
		try {
			lock.lock();
			if (response != null && response.length() > 0) {
				ResponseProcessor.updateResponse(response);
			}
		} finally {
			lock.unlock();
		}
	}

	private void resetResponseProcessor() {
		try {
			lock.lock();
			ResponseProcessor.reset();
		} finally {
			lock.unlock();
		}
	}
}
