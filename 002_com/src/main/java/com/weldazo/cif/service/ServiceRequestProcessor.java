/*
 * Sends one command at a time over the LAN connection and returns an int status: 0 success, 1
 * timeout, 2 connection lost, 3 busy. processRequest registers this object with RegisteredActor,
 * gives the command to an LPTaskExecutor on a single-thread executor and blocks until that task
 * ends. A response callback sets the status to success and signals the shared ConditionHandling
 * condition. A disconnect sets the status to connection lost, shuts the executor down and drops
 * the singleton.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.cif.service.connection.LanConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ServiceRequestProcessor implements Actor,
		DisconnectNotification {

	private static ServiceRequestProcessor processor = null;;
	private int	responseArrived = 0;
	private volatile boolean busyInProcessing = false;

	private static final int BUSY_IN_PROCESSING = 3;
	private static final int REQUEST_TIMEOUT = 1;
	private static final int CONNECTION_LOST= 2;
	private static final int SUCCESFULL_PROCESSING= 0;
	private static final int timeout = 50000;

	public boolean isBusyProcessingRequest() {
		return busyInProcessing;
	}

	private ServiceRequestProcessor() {

	}

	public static ServiceRequestProcessor createRequestProcessor() {
		if (processor == null) {
			processor = new ServiceRequestProcessor();
			DisconnectManager.getDisconnectManager().registerActor(processor);
		}
		return processor;
	}
	
	private ExecutorService es = Executors.newSingleThreadExecutor();
	private LPTaskExecutor task = new LPTaskExecutor();

	public int processRequest(String cmdRequest) {
		return this.processRequest(cmdRequest, timeout);
	}

	public int processRequest(String cmdRequest, int timeout) {
		System.out.println("ServiceRequestProcessor.processRequest() Command Timeout is " + timeout);
		if (!LanConnection.createLanConnection().isConnected()) {
			return CONNECTION_LOST;
		}

		// The check and the set happen under one lock, so only one of two concurrent callers
		// proceeds and the other gets 3.
		synchronized (this) {
			if (busyInProcessing) {
				return BUSY_IN_PROCESSING;
			}
			busyInProcessing = true;
		}
		// Timeout is the default result and stays unless a callback sets 0 or the task reports
		// false.
		responseArrived = REQUEST_TIMEOUT;

		// RegisteredActor clears its list after each notification, so this registration has to be
		// repeated for every request.
		RegisteredActor.getRegisteredActor().registerActor(processor);
		task.setCommand(cmdRequest);
		task.setTimeout(timeout);
		FutureTask<Boolean> fTask = new FutureTask<Boolean>(task);
		es.submit(fTask);
		try {
			// A false result from the task sets the status to 2 (connection lost), even if a
			// response callback already set 0.
			Boolean result = fTask.get();
			if (!result) {
				responseArrived = CONNECTION_LOST;
			}
		} catch (Exception e) {
			System.out.println("ServiceRequestProcessor.processRequest()" + e.getLocalizedMessage());
			responseArrived = REQUEST_TIMEOUT;
		}

		busyInProcessing = false;
		return responseArrived;
	}

	public void notifyResponseArrived() {
		responseArrived = SUCCESFULL_PROCESSING;
		sendSignal();
	}

	/**
	 * signalAll may only be called while the lock is held, and the finally block releases the lock
	 * even if signalling throws.
	 */
	private void sendSignal() {
		try {
			// get a lock for this condition
			ConditionHandling.createConditionHandler().getLock().lock();

			ConditionHandling.createConditionHandler().getCondition().signalAll();
		} finally {
			ConditionHandling.createConditionHandler().getLock().unlock();
		}
	}

	public void notifyDisconnect() {
		responseArrived =  CONNECTION_LOST;
		busyInProcessing = false;
		// After shutdown this instance cannot run more tasks; setting processor to null makes
		// createRequestProcessor build and register a new one.
		es.shutdown();
		sendSignal();
		processor = null;
	}

}
