package com.weldazo.cif.service;

import com.weldazo.commonlib.GeneralEventHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Routes each line read from the unit into the pending solicited response, the ILOG buffer or the
 * unsolicited-event handler, depending on the command registered at the time.
 */
public class ResponseProcessor {

    private static boolean s_HandShakeComplete = false;
    private static String solicResponse = "";
	private static List<String> unsolicCmdList = null;

    private static CommandRegistry registry = null;
    private static ResponseHolder holder = null;
    private static RegisteredActor registeredActor = null;
    private static GeneralEventHandler eventHandler = null;
    private static LogController logController = null;

	static {
		try {
			logController = LogController.getLogController();
		} catch (IOException ioe) {
			System.out.println("LanSocket.createNewLanSocket() Unable to get the instance of Logger. Exiting system");
			System.exit(0);
		}
	}
    
    /**
     * After this, the next line containing "OK" is treated as completing the handshake again.
     */
    public static void resetHandshake() {
        s_HandShakeComplete = false;
    }
	
	private static StringBuffer buffer = new StringBuffer();
	/* 
	 * This method handles ILOG response.
	 * DO NOT create any additional private static objects
	 */
	public static void _handleILOGResponse(String response) {
		// ILOG protocol has OK at start and at end, hence "OK" string can not be identified
		// by simply searching for "OK". When an _ILOG and "OK" is found, UT implementaion is
		// completed for ILOG.
		if (response.trim().equals("OK")) {
			// At end, write OK, but do not add \r\n
			holder.setResponse(buffer.toString() + response);
			solicResponse = "";
			// The buffer is emptied so the next ILOG response starts fresh.
			buffer.delete(0, buffer.length());
			System.out.println(buffer);
			registeredActor.notifyResponseArrived();
		} else {
			buffer.append(response);
			buffer.append("\r\n");
		}
	} 

    public static void updateResponse(String response) {
    	// Until a line containing "OK" arrives, every line is discarded. holder, registry,
    	// registeredActor and eventHandler are only assigned here, so the other paths, including
    	// _handleILOGResponse, depend on the handshake having completed.
    	if (!s_HandShakeComplete) {
    		if (response.indexOf("OK") >= 0 ) {
    			s_HandShakeComplete = true;
				registry = CommandRegistry.getCommandRegistry();
				holder = ResponseHolder.getResponseHolder();
				registeredActor = RegisteredActor.getRegisteredActor();
				eventHandler = GeneralEventHandler.getHandler();
				holder.setResponse(solicResponse + response);
				solicResponse = "";
				registry.resetRegisteredCommand();
    		}
    		return;
    	}

		// Handle the unsolicited commands
		if (unsolicCmdList == null) {
			unsolicCmdList = UTDetails.getDetails().getUnsolicCommandList();
		}
		
		String registeredCommand = registry.getRegisteredCommand();
		
		if (registeredCommand.length() == 0) {
			if (response.indexOf("OK") >= 0 || response.trim().length() == 0) {
				solicResponse = "";
			} else if (response.indexOf("ERROR") >= 0 && response.indexOf("ERROR") <= 5) {
//    		Ignore, it seems to be trailing error
				solicResponse = "";
				return;
			} 
			else {
				//Check if its a registered unsolic
				if (response.trim().length() > 0 && response.indexOf(":") >= 0) {
					// The event name is the text before the first ':', so "+CREG: 1" is passed on
					// as "+CREG"; lines without a ':' are ignored.
					eventHandler.handleUnsolic(response, response.substring(0, response.indexOf(":")));
				}
			}
			return;

		} else if (response.trim().length() == 0 || response.equals("\r")) {
			// Blank lines are kept inside the pending response.
			solicResponse += response;
			return;
		} else if (	response.indexOf(registeredCommand) == 0 || 
					response.indexOf("+" + registeredCommand) == 0 ||
					response.indexOf("_" + registeredCommand) == 0) {
			// Lines that start with the command, with or without a "+" or "_" prefix, belong to
			// the pending response.
			solicResponse += response;
			return;
		} else if (response.indexOf("OK") == 0) {
			// The holder always receives the response ending in "OK\r\n", whatever else was on the
			// OK line.
			holder.setResponse(solicResponse + "OK\r\n");
			logController.addLogMsg("event", "info", "ResponseProcessor.updateResponse()-registeredCommand=" + registeredCommand);
			logController.addLogMsg("event", "info", "ResponseProcessor.updateResponse()-ResponseArrived=" + solicResponse + response);
			solicResponse = "";
			registeredActor.notifyResponseArrived();
			return;
		} else if (response.indexOf("ERROR") >= 0 && response.indexOf("ERROR") <= 5) {
//    		Ignore, it seems to be trailing error

			if((registry.isSendingSMS() || registeredCommand.indexOf("CPMS") >= 0) && response.startsWith("ERROR"))
			{
				// An ERROR counts only when it starts within the first six characters, so "+CME
				// ERROR: 10", with ERROR at index 5, qualifies. While an SMS is being sent or
				// during a CPMS command, a bare ERROR is dropped and no actor is notified.
				solicResponse = "";
				return;
			}
			
			holder.setResponse(response);
			logController.addLogMsg("event", "event", "ResponseProcessor.updateResponse()-registeredCommand=" + registeredCommand);
			logController.addLogMsg("event", "event", "ResponseProcessor.updateResponse() - ResponseArrived=" + response);
			solicResponse = "";
			registeredActor.notifyResponseArrived();
			return;
		} else if (response.startsWith("_ILOG:")) {
			//Ignore big registry iLOG unsolicited message
			if (registeredCommand.indexOf("ILOG") == -1) { 
				// _ILOG lines are dropped unless the pending command is ILOG.
				return;
			}
		}

		{//Handle unsolic here only
			// The first prefix that matches wins, so the order of the list matters.
			if (unsolicCmdList != null) {
				logController.addLogMsg("event", "event", "ResponseProcessor.updateResponse() - unsolic outer loop" + response);
                Iterator iterator = unsolicCmdList.iterator();
                while (iterator.hasNext()) {
                    String unsolicCommand = (String) iterator.next();
					if (response.startsWith(unsolicCommand)) {
						eventHandler.handleUnsolic(response, unsolicCommand);
						return;
					}
                }
			} else {
                if (response.startsWith("_ISIG")) {
                    return;
                } else if (response.startsWith("_IPOINT")) {
                    return;
                }
			}
		}
		//Unit related responses will come here. These get accumulated in solicResponse
		if (!response.startsWith("_ILOG:")) {
			// Any line not handled above becomes part of the pending response.
			if (registeredCommand.length() > 0)
				solicResponse += response;
		}
    }

    public static void reset() {
        s_HandShakeComplete = false;
        solicResponse = "";
        unsolicCmdList = null;

        registry = null;
        holder = null;
        registeredActor = null;
        eventHandler = null;
    }

}
