/*
 * Sends one command at a time to the current connection and blocks the caller until the submitted
 * LPTaskExecutor finishes, then returns a status code. processRequest registers the command name
 * and this object as the waiting actor, then runs the task on a single-thread executor.
 * notifyResponseArrived, called from elsewhere, sets the code to 0 and signals the shared
 * condition. notifyDisconnect clears all registrations, shuts the executor down and drops the
 * singleton, so the next createRequestProcessor builds a new one.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

public class ServiceRequestProcessor implements Actor, DisconnectNotification {

	private static ServiceRequestProcessor processor = null;

	/**
	 * Holds the result of the running request, using the same numbers as the constants below: 0
	 * success, 1 timeout, 2 connection lost, 3 busy.
	 */
	private int responseArrived = 0;

	private boolean busyInProcessing = false;

	private static final int BUSY_IN_PROCESSING = 3;

	private static final int REQUEST_TIMEOUT = 1;

	private static final int CONNECTION_LOST = 2;

	private static final int SUCCESFULL_PROCESSING = 0;

	/**
	 * Default for the two-argument processRequest: 50 * 1000 = 50000 ms.
	 */
	private static final int timeout = 50 * 1000;


	private String strCommandName = null;

	private LogController logController = null;
	private ExecutorService es = Executors.newSingleThreadExecutor();
	private LPTaskExecutor task = new LPTaskExecutor();

	public boolean isBusyProcessingRequest() {
		return busyInProcessing;
	}

	private ServiceRequestProcessor() {
		try {
			logController = LogController
					.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
	};

	public static synchronized ServiceRequestProcessor createRequestProcessor() {
		if (processor == null) {
			processor = new ServiceRequestProcessor();
		}
		return processor;
	}

	public synchronized int processRequest(String commandName, String command) {
		return processRequest(commandName, command, timeout);
	}

	public int processRequest(final String commandName, String command,
			final int timeoutMillis) {

		synchronized (this) {
			System.out
					.println("ServiceRequestProcessor.processRequest()"+" "+commandName+" Timeout is "+timeoutMillis);

			// A missing or closed connection returns 2 before anything is registered.
			if ((ConnectionFactory.getCurrentConnection() == null)
					|| (ConnectionFactory.getCurrentConnection().isClosed()))
				return CONNECTION_LOST;

			if (busyInProcessing) {
				return BUSY_IN_PROCESSING;
			}

			strCommandName = commandName;

			CommandRegistry.getCommandRegistry().register(commandName);
			busyInProcessing = true;
			// Starts at 1 (timeout) and stays 1 unless notifyResponseArrived sets it to 0 while
			// futureTask.get() blocks.
			responseArrived = 1;
			RegisteredActor.getRegisteredActor().registerActor(this);

			task.setCommand(command);
			task.setTimeout(timeoutMillis);
			try {
				FutureTask<Boolean> futureTask = new FutureTask(task);
				es.submit(futureTask);
				// get() waits with no limit of its own, so the time limit rests on the task. A
				// true result keeps the current code, and false turns it into 2.
				if (futureTask.get()) {
					RegisteredActor.getRegisteredActor().unregisterActor(this);
				} else {
					System.out
							.println("ServiceRequestProcessor.processRequest()~~~~if~~~~~responseArrived~~~~~~~~~~~~~~~~"
									+ responseArrived + "~~~~~" + command);
					responseArrived = 2;
					RegisteredActor.getRegisteredActor().unregisterActor(this);
				}

			} catch (RejectedExecutionException e) {
				// After notifyDisconnect has shut the executor down, submit throws here and the
				// caller gets 3.
				busyInProcessing = false;
				responseArrived = 3;
				RegisteredActor.getRegisteredActor().unregisterActor(this);
				System.out.println("\n!!!!!!!!!!!!!!!!!!!!!!!!****RejectedExecutionException****!!!!!!!!!!!!!!!!!!!!!!!!");
				System.out.println("ServiceRequestProcessor.processRequest()-----------------------"+e.toString());
				System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!****--------------------------****!!!!!!!!!!!!!!!!!!!!!!!!\n");
				
				logController.addLogMsg("ServiceRequestProcessor.processRequest()-------------", e);
				
			}catch (Exception e) {
				System.out.println("\n!!!!!!!!!!!!!!!!!!!!!!!!****Exception****!!!!!!!!!!!!!!!!!!!!!!!!");
				System.out.println("ServiceRequestProcessor.processRequest()-----------------------"+e.toString());
				System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!****---------****!!!!!!!!!!!!!!!!!!!!!!!!\n");
				logController.addLogMsg("ServiceRequestProcessor.processRequest()-------------", e);
				// Any other failure, including an interrupted or failed get(), is reported as 1.
				responseArrived = 1;
				RegisteredActor.getRegisteredActor().unregisterActor(this);
			}

			// Cleared after every submitted request, so the next call is not refused as busy.
			busyInProcessing = false;

			return responseArrived;
		}
	}

	public void notifyResponseArrived() {
		responseArrived = 0;
		CommandRegistry.getCommandRegistry().unRegister(strCommandName);
		sendSignal();

	}

	/**
	 * Takes the ConditionHandling lock before signalAll and releases it in finally, even if
	 * signalling throws.
	 */
	private void sendSignal() {
		try {
			ConditionHandling.createConditionHandler().getLock().lock();
			ConditionHandling.createConditionHandler().getCondition()
					.signalAll();
		} finally {
			ConditionHandling.createConditionHandler().getLock().unlock();
		}

	}

	public void notifyDisconnect() {
		System.err.println("ServiceRequestProcessor.notifyDisconnect()");
		responseArrived = 2;
		RegisteredActor.getRegisteredActor().clearRegisteredActors();
		CommandRegistry.getCommandRegistry().resetCommandRegistry();
		busyInProcessing = false;
		// Once the executor is shut down, any later submit on this instance throws
		// RejectedExecutionException. Clearing processor under the class lock lets
		// createRequestProcessor build a fresh instance with a new executor.
		es.shutdown();
		sendSignal();
		synchronized (ServiceRequestProcessor.class) {
			processor = null;
		}
		logController.addLogMsg("event", "error","ServiceRequestProcessor.notifyDisconnect()");
	}

}
