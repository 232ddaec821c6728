/*
 * Runs a background thread that, while the launch pad model reports a UT connection, sends an AT
 * request through the request processor and then sleeps for a period chosen by the reply.
 * createInstance keeps one static shared instance. initialize stops that instance, waits one
 * second and starts a newly created one, because stopHeartBeat clears the static reference. The
 * run loop and stopHeartBeat share the alive flag. The loop ends when too many requests go
 * unanswered, when the connection is lost, or when the model shows no connection; depending on the
 * case it resets the command registry, notifies the disconnect actors and logs before leaving.
 */
package com.weldazo.util.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.cif.service.ServiceRequestProcessor;
import com.weldazo.cif.service.connection.DisconnectManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.TimeoutResourceManager;
import com.weldazo.log.service.LogController;
import com.weldazo.sms.service.SMSSequenceHandler;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.IOException;

/** 
 * Pings UT at regular intervals to check if UT is connected to launch pad. This class will also 
 * ensure that there is always only one heart beat.
 */
public class HeartBeat extends Thread {

	/**
	 * ServiceRequestProcessor object.
	 */
	private ServiceRequestProcessor objRequestProcessor = ServiceRequestProcessor
			.createRequestProcessor();

	/**
	 * LogController object.
	 */
	private LogController m_logController = null;

	/**
	 * Timeout Period.
	 */
	private int m_nTimeOut = 0;

	/**
	 * Sleep current thread.
	 */
	private int m_nSleepPeriod = 0;
	/**
	 * Sleep current thread after successful processing.
	 */
	private int m_nSuccessSleep = 0;
	/**
	 * Sleep current thread after failed processing.
	 */
	private int m_nFailedSleep = 0;

	/**
	 * Counts AT requests in a row that got no usable reply. It is reset to 0 on success or busy,
	 * increased on timeout, and forced to 5 on connection lost.
	 */
	private int gotNoResponse = 0;
	/**
	 * Raw status code from processRequest; run converts it to a UTState by comparing it with each
	 * constant's value.
	 */
	private int successState = 0;

	/**
	 * Flag whether th heartbeat running or not.
	 */
	private boolean alive = true;

	/**
	 * Stays 0 until a matched status sets it. A status outside 0 to 3 matches no constant, so no
	 * case runs and both this and gotNoResponse keep their previous values.
	 */
	private int currentSleep = 0;

	/**
	 * HeartBeat class object.
	 */
	private static HeartBeat heartBeat = null;

	/**
	 * @return HeartBeat object.
	 */
	public static synchronized HeartBeat createInstance() {
		// The check and assignment sit in a synchronized static method, so concurrent callers get
		// the same object until stopHeartBeat sets the field back to null.
		if (heartBeat == null) {
			heartBeat = new HeartBeat();
		}
		return heartBeat;
	}

	/**
	 * Stops the current heart beat and starts a new one.
	 */

	public void initialize() {

		System.out
				.println("HeartBeat.initialize()-------------Start heart-------------");
		try {

			// Both branches do the same thing. stopHeartBeat nulls the static reference, so
			// createInstance builds a new thread after the one-second pause; a Thread object can
			// be started only once.
			if (heartBeat.isAlive()) {
				System.out
						.println("StartupManager.updateMMIPostSimPin()------------------HeartBeat is alive so stop heartbeat and start new one------------------------");
				heartBeat.stopHeartBeat();
				Thread.sleep(1 * 1000);
				createInstance().start();
			} else {
				System.out
						.println("StartupManager.updateMMIPostSimPin()-------------------Create HeartBeat--------------------------");
				heartBeat.stopHeartBeat();
				Thread.sleep(1 * 1000);
				createInstance().start();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears alive on the object it is called on, but interrupts and drops the static shared
	 * instance. The interrupt wakes a sleeping run loop so it can see that alive is false.
	 */
	public void stopHeartBeat() {
		System.out.println("HeartBeat.stopHeartBeat()-------------------------"
				+ alive);
		alive = false;
		heartBeat.interrupt();
		System.out.println("HeartBeat.stopHeartBeat()-------------------------"
				+ alive);
		// With the reference cleared, the next createInstance call constructs a fresh HeartBeat.
		heartBeat = null;
	}

	/**
	 * Constructor to HeartBeat class.
	 */
	private HeartBeat() {
		alive = true;

		// These values are passed straight to Thread.sleep and processRequest, so they are read as
		// milliseconds.
		m_nTimeOut = TimeoutResourceManager.getTimeout("HEARTBEAT_TIMEOUT");
		m_nSleepPeriod = TimeoutResourceManager.getTimeout("HEARTBEAT_SLEEP");
		m_nSuccessSleep = TimeoutResourceManager
				.getTimeout("HEARTBEAT_SUCCESS");
		m_nFailedSleep = TimeoutResourceManager.getTimeout("HEARTBEAT_FAIL");

		try {
			// If getLogController throws, m_logController stays null.
			m_logController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The task which does all of the heart beat process.
	 */
	@Override
	public void run() {
		System.out.println("!!! ~~~~~~~~~~~~ Heart Beat ~~~~~~~~~~~~ !!!");
		while (alive) {
			System.out
					.println("---------------------------------------HeartBeat.run()---------------------------------------------"
							+ this.toString());
			// The connection is checked again at the start of every pass; losing it ends the loop
			// without sending a request.
			if (LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
				// Example: three timeouts in a row leave the counter at 3, so the fourth pass
				// skips the request and takes the disconnect branch.
				if (gotNoResponse <= 2) {// allows up to 3 consecutive
											// timeouts for the AT command
					while (ConstantClass.HeartBeat_Check_for_JDUN
							|| SMSSequenceHandler.getSequenceHandler()
									.isBusy()) {

						try {

							System.out
									.println("---------------------------------------HeartBeat.run()---------------------------------------------"
											+ this.toString());
							System.out
									.println("HeartBeat - - - - - - - - - Paused");
							// Waits in steps of one timeout while the JDUN check flag is set or
							// the SMS sequence handler is busy, so the AT probe never overlaps
							// those activities.
							Thread.sleep(m_nTimeOut);
						} catch (InterruptedException ex) {
							ex.printStackTrace();
							// Restoring the interrupt flag makes the sleep at the end of this pass
							// throw at once, so the outer loop exits after this one request.
							Thread.currentThread().interrupt();
							break;
						}
					}
					System.out.println("HeartBeat _/\\_/\\_/\\_/\\_ Start");
					System.out
							.println("---------------------------------------HeartBeat.run()---------------------------------------------"
									+ this.toString());
					// Sends AT, expects AT in the reply, and waits up to m_nTimeOut for it.
					successState = objRequestProcessor.processRequest("AT",
							"AT", m_nTimeOut);
					System.out
							.println("~~~~~~~~~~ Status of send command for heartbeat ------>"
									+ successState);
					// Linear scan that maps the numeric code to its constant; the break after the
					// switch stops at the first match.
					for (UTState state : UTState.values()) {
						if (successState == state.getValue()) {

							switch (state) {
							case SUCCESFULL_PROCESSING:
								gotNoResponse = 0;// reset the counter if got
													// response for AT command
								System.out
										.println("~~~~~~~~~~ Success sleep ------>"
												+ m_nSuccessSleep);
								currentSleep = m_nSuccessSleep;
								break;
							case REQUEST_TIMEOUT:
								gotNoResponse++;
								CommandRegistry.getCommandRegistry()
										.unRegister("AT");
								System.err
										.println("~~~~~~~~~~ Failed Sleep ------>"
												+ m_nFailedSleep);
								currentSleep = m_nFailedSleep;
								break;
							case CONNECTION_LOST:
								gotNoResponse = 5;// if we got connection lost
													// we act as if we got
													// too many consecutive
													// timeouts for AT command
								CommandRegistry.getCommandRegistry()
										.resetCommandRegistry();
								System.err
										.println("~~~~~~~~~~ Connection Lost ~~~~~~~~~~");
								DisconnectManager.getDisconnectManager()
										.notifyAllActors();
								alive = false;
								break;
							case BUSY_IN_PROCESSING:
								gotNoResponse = 0;// don't increment the
													// counter as it is busy in
													// processing
								CommandRegistry.getCommandRegistry()
										.unRegister("AT");
								System.out
										.println("~~~~~~~~~~ Busy State sleep ------>"
												+ m_nSuccessSleep);
								currentSleep = m_nSuccessSleep;
								break;
							default:
								gotNoResponse++;
								CommandRegistry.getCommandRegistry()
										.unRegister("AT");
								System.err
										.println("~~~~~~~~~~ Failed Sleep ------>"
												+ m_nFailedSleep);
								currentSleep = m_nFailedSleep;
								break;
							}
							break;
						}
					}
					System.out.println("gotNoResponse++ " + gotNoResponse);
				} else {
					System.err
							.println("Got no response to AT command for more than 3 times");
					// The counter is cleared before the thread ends.
					gotNoResponse = 0;
					m_logController.addLogMsg("debug", "info",
							getClass().getName() + ":"
									+ "4 Tries over, Connection lost");
					CommandRegistry.getCommandRegistry()
							.resetCommandRegistry();
					DisconnectManager.getDisconnectManager().notifyAllActors();
					alive = false;
				}
			} else {
				System.err.println("HeartBeat _________________ Stopped");
				System.err
						.println("~~~~~~~~~LaunchPad is not connected to UT~~~~~~~~~");
				alive = false;
				m_logController.addLogMsg("debug", "info",
						getClass().getName() + ":" + "Connection is lost");
				break;
			}

			// The sleep is skipped when a case has just cleared alive, so the loop ends straight
			// away.
			if (alive) {
				try {
					System.out.println("~~~~~~~~~~ Alive Sleep ------>"
							+ currentSleep);
					Thread.sleep(currentSleep);
				} catch (Exception e) {
					e.printStackTrace();
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		System.err
				.println("!!! ~~~~~~~~~~~~ Heart Beat Stopped ~~~~~~~~~~~~ !!!");
	}

	/**
	 * Status codes returned by processRequest. run matches them through getValue, not through the
	 * ordinal.
	 */
	enum UTState {
		SUCCESFULL_PROCESSING(0), REQUEST_TIMEOUT(1), CONNECTION_LOST(2), BUSY_IN_PROCESSING(
				3);

		private int nValue = 0;

		UTState(int nValue) {
			this.nValue = nValue;
		}

		int getValue() {
			return this.nValue;
		}
	}

}
