package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.ConnectionFactory;
import com.weldazo.commonlib.GeneralEventHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.util.List;

/**
 * This class collects the device responses and passes them either to the
 * waiting actors or, for unsolicited responses, to the event handler.
 */
public class ResponseProcessor
{
	/**
	 * Static state shared by all callers. The collaborators below stay null until the first
	 * handshake OK arrives.
	 */
	private static boolean s_HandShakeComplete= false;
	private static String solicResponse = "";
	private static List<String> unsolicCmdList = null;
	private static CommandRegistry registry = null;
	private static ResponseHolder holder = null;
	private static RegisteredActor registeredActor = null;
	private static GeneralEventHandler eventHandler = null;
	private static LogController logController = null;
	
	//Collects the lines of an _ILOG response until its OK arrives.
	private static StringBuffer buffer = new StringBuffer();
	private static String commandName = null;
	// This block is executed the first time to get a reference to
	//     the LogController object
	static {
		try {
			 logController = LogController.getLogController();
		}
		catch (IOException ex)
		{	
			// Fail immediately if we can't get a log manager
			System.exit(0);
			
		}
	}
	
	
	/**
	 * Clears only the flag. Collaborators, solicResponse and buffer are kept.
	 */
	public static void resetHandshake()
	{
		s_HandShakeComplete = false;
	}
	/**
	 * This method handles all the ILOG responses from the device for the AT+ILOG command
	 * it calls the notifyResponseArrived() if the end of the response is reached i,e
	 * the response line "OK"
	 * This method uses the StringBuffer buffer to store all the responses
	 * @param response
	 */
	public static void _handleILOGResponse(String response)
	{
		// holder and registeredActor must already be set by a completed handshake. Example:
		// "_ILOG: a", "_ILOG: b", then "OK" stores "_ILOG: a\r\n_ILOG: b\r\nOK".
		if(response.trim().equals("OK"))
		{
			//Once the OK of the device response is received
			//the buffer is prepended to the response string to complete the response
			holder.setResponse(buffer.toString()+response);
			solicResponse="";
			//the buffer variable is made empty for future usage.
			buffer.setLength(0);
			registeredActor.notifyResponseArrived();
		}
		else
		{
			//add it to the buffer variable
			buffer.append(response);
			//add an control character in the string.
			buffer.append("\r\n");
		}
	}
	public static void updateResponse(String response)
	{
		// Before the handshake, every line without "OK" is dropped. The first line containing "OK"
		// fetches the collaborators and wakes the waiting actors.
		if(!s_HandShakeComplete)
		{
			if(response.indexOf("OK")>=0)
			{
				s_HandShakeComplete = true;
				registry = CommandRegistry.getCommandRegistry();
				holder = ResponseHolder.getResponseHolder();
				registeredActor = RegisteredActor.getRegisteredActor();
				eventHandler = GeneralEventHandler.getHandler();
				holder.setResponse(solicResponse+response);
				logController.addLogMsg("Simulator", "info", "SOLIC : "+response);
				solicResponse = "";
				registeredActor.notifyResponseArrived();
			}	
			return;
		}
		// Fetched once per reset. If it stays null, the unsolicited lookup further down is
		// skipped.
		if(unsolicCmdList == null)
			unsolicCmdList = UTDetails.getDetails().getUnsolicCommandList();
		String registeredCommand = registry.getRegisteredCommand();
		if(registeredCommand.length()==0)
		{
			// No command is pending here. OK lines and blank lines clear the partial response, and
			// any other line goes to handleUnsolic named by the text before its first ':', e.g.
			// "+CREG: 1" gives "+CREG".
			if(response.indexOf("OK")>=0||response.trim().length()==0)
				solicResponse="";
			else 
			{
				if(response.trim().length()>0)
				{
					try
					{
						String responseName = response.substring(0,response.indexOf(":"));
						eventHandler.handleUnsolic(response,responseName);
					}
					catch(StringIndexOutOfBoundsException e){
						logController.addLogMsg("event","error", "ResponseProcessor.updateResponse() - Respone >>> "+response );
						logController.addLogMsg("event","error", "ResponseProcessor.updateResponse() - String out of bound excpetion occured for invalid unsolic(eg.RING)" + e.toString());
						// A line without ':', such as "RING", is passed whole as the name with an
						// empty response.
						eventHandler.handleUnsolic("",response);
					}	
					catch(Exception e)
					{
						logController.addLogMsg("event","error", "ResponseProcessor.updateResponse() - "+e.getMessage()+" excpetion occured" );
						logController.addLogMsg("ResponseProcessor.updateResponse() - ",e);
						// Any other failure in the handler closes the connection.
						ConnectionFactory.closeConnection();
					}
				}
			}
		}
		else
		{
			if(response.trim().length()==0||response.equals("\r"))
			{
				solicResponse+=response;
			}
			else if(response.indexOf(registeredCommand)==0 || response.indexOf("+" + registeredCommand) ==0 || response.indexOf("_" + registeredCommand) ==0)
			{
				solicResponse += response;
			}
			else if(response.indexOf("OK")==0)
			{
				// The stored response always ends in "OK\r\n", whatever line ending arrived.
				// Logging is skipped for plain AT.
				holder.setResponse(solicResponse+"OK\r\n");
				if(!registeredCommand.equalsIgnoreCase("AT")) {
					logController.addLogMsg("event","info","ResponseProcessor.updateResponse()-registeredCommand="+registeredCommand);
					logController.addLogMsg("event","info","ResponseProcessor.updateResponse()-ResponseArrived="+(solicResponse+response));
					logController.addLogMsg("Simulator", "info", "SOLIC : "+(solicResponse+"OK\r\n"));
				}
				solicResponse = "";
				registeredActor.notifyResponseArrived();
			}
			else if(response.indexOf("ERROR")>=0 && response.indexOf("ERROR") <=5)
			{	
				//A bare ERROR is discarded while an SMS is being sent or a CPMS command is pending.
				if((registry.isSendingSMS()||(registeredCommand.indexOf("CPMS")>=0)) && response.startsWith("ERROR"))
				{
                    // No actor is notified on this path, so callers waiting on the pending command
                    // keep waiting.
                    solicResponse=""; 
				}
				else
				{
				holder.setResponse(response);
				logController.addLogMsg("event","event","ResponseProcessor.updateResponse()-registeredCommand="+registeredCommand);
				logController.addLogMsg("event","event","ResponseProcessor.updateResponse() - ResponseArrived="+response);
				solicResponse = "";
				registeredActor.notifyResponseArrived();
				}
			}
			else
			{
				if(response.startsWith("_ILOG:") && registeredCommand.indexOf("ILOG") ==-1 )
				{
					//an _ILOG response arriving while another command is pending is ignored
					return;
				}
				if(unsolicCmdList != null)
				{
								
					try
					{
						// commandName is a static field shared by all calls.
						commandName = response.substring(0,response.indexOf(":")).trim();
						if(unsolicCmdList.contains(commandName))
						{
							eventHandler.handleUnsolic(response,commandName);
							return;
						}
						else
						{
							System.out.println("ResponseProcessor.updateResponse()~~~~~~~~~~~not an unsolic response~~~~~~~~~~~~~~~~");
							logController.addLogMsg("event","info","ResponseProcessor.updateResponse() - Unknown unsolic Response >>> "+response);
							
						}
					}
					catch (Exception e) //invalid unsolic response coming before the solic response
					{
						logController.addLogMsg("event","error", "ResponseProcessor.updateResponse() - Respone >>> "+response );
						logController.addLogMsg("event","error", "ResponseProcessor.updateResponse() - Invalid Unsolic comes before solic response.");
					}	
				}
				else
				{
					//to handle the unsolic event for discarding the signal strength, point response etc,
					//incase their responses are required they need to be added in the global level unsolic command list.
					if(response.startsWith("_ISIG") ||response.startsWith("_IPOINT"))
						return;
				}

				// Lines that reach this point and are not _ILOG are added to the pending response.
				if(!response.startsWith("_ILOG:"))
				{
					if(registeredCommand.length()>0)
						solicResponse += response;
				}
			}
		}
	}
	/**
	 * Older request layer: the reply to the command named by prefix ("+CGACT", "_IXTREAM") is
	 * awaited by polling hasResponseCome and read with getResponse.
	 */
	private static volatile boolean s_pollResponseCame = false;
	private static final Actor s_pollActor = new Actor() {
		public void notifyResponseArrived() {
			CommandRegistry.getCommandRegistry().resetRegisteredCommand();
			s_pollResponseCame = true;
		}
	};

	public static void register(String prefix) {
		s_pollResponseCame = false;
		ResponseHolder.getResponseHolder().resetResponse();
		CommandRegistry.getCommandRegistry().register(prefix.substring(1));
		RegisteredActor.getRegisteredActor().registerActor(s_pollActor);
	}

	public static boolean hasResponseCome() {
		return s_pollResponseCame;
	}

	public static String getResponse() {
		s_pollResponseCame = false;
		return ResponseHolder.getResponseHolder().getResponse();
	}

	/**
	 * After a timeout the pending command is dropped, so a late reply is not taken for the next one.
	 */
	public static void responseTimedOut(boolean timedOut) {
		if (timedOut) {
			CommandRegistry.getCommandRegistry().resetRegisteredCommand();
			RegisteredActor.getRegisteredActor().unregisterActor(s_pollActor);
		}
	}

	public static List<String> getCommandRegistry() {
		String command = CommandRegistry.getCommandRegistry().getRegisteredCommand();
		List<String> registry = new java.util.ArrayList<String>();
		if (command.length() > 0) {
			registry.add(command);
		}
		return registry;
	}

	/**
	 * After this, holder and registeredActor are null until the next handshake, so
	 * _handleILOGResponse must not run in between. buffer is not cleared here.
	 */
	public static void reset()
	{
		s_HandShakeComplete= false;
		solicResponse = "";
		unsolicCmdList = null;
		registry = null;
		holder = null;
		registeredActor = null;
		eventHandler = null;
	}
	
}
