/*
 * Drives SMS handling on a connected unit by running named actions through ActionManager and
 * reading each command's parsed reply back from the shared SMSDataModel singleton. Most exchanges
 * follow one order: clear the matching response list and parameters, set new parameters, perform
 * the action, then treat a non-null response as success. getResponse maps service names to these
 * command sequences. start and the reread methods sort listed messages into the inbox, outbox and
 * draft list singletons and refresh the unread count. The save, send, read and delete methods walk
 * caller-supplied lists one message at a time, while static fields carry mode and request flags
 * that callers set before asking for the matching service.
 */
package com.weldazo.sms.service;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.exception.ErrorProcessor;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.NewMessageData;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.bo.SMSSettings;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.ui.ExitSMS;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Instances come only from getObj because the constructor is private; most flags are static, so
 * they are shared by every caller regardless of which reference is used.
 */
public class SMSManager
{
	/**
	 * Read through getSendUnicode by the SetSendUnicodeMsg service, where it decides whether
	 * modifyDCS sets the UCS2 alphabet bits or clears them.
	 */
	private static boolean m_SendUNIcode = false;
	/**
	 * Becomes the CSCA parameter of the SetSCA service, so setnewSCA must be called before that
	 * service is requested; until then it is null.
	 */
	private static SCA m_newSCA = null;
	/**
	 * Chooses the value RequestSR writes into the next-to-last CNMI field: 2 when true, 0 when
	 * false.
	 */
	private static boolean m_newRequest = false;
	/**
	 * Input for SetClassAndValidity: element 0 is the message class and element 1 the validity
	 * level, both as decimal strings, and a null element keeps the current value.
	 */
	private static List m_ClassValparamList = null;
	/**
	 * UI state checked by updateStatus and exit, which only act when it is 1; start and exit put
	 * it back to 0.
	 */
	public static int st_SMSState = 0;
	/**
	 * Set to true when the CMGF read during GetMessageList returns 1, and to false by sendMessage
	 * when switching back to text mode fails; it selects text or PDU command bodies for saving and
	 * sending.
	 */
	private static boolean m_bSMSMode = false;
	/**
	 * Starts as an empty string; start and readMessagesAgain copy it into the CNMI value of the
	 * default settings.
	 */
	private String cnmiValue = "";
	/**
	 * Becomes true in start once a non-empty message list has been read.
	 */
	private static boolean msgsRead = false;
	List SimSMSList=null;
	List UTSMSList = null;

	/**
	 * Created lazily by getObj on its first call and returned unchanged after that.
	 */
	private static SMSManager obj = null;
	/**
	 * Replaced with a new translator on each getPhoneName call.
	 */
	private SenderNumberTranslation snt;

	public static SMSManager getObj() {
		if (obj == null) {
			obj = new SMSManager();
		}
		return obj;
	}

	private SMSManager() {

	}

	/**
	 * Every caller in this class ignores the boolean result and instead checks the matching
	 * SMSDataModel response list for null to decide success.
	 */
	private boolean performAction(String actionString)
	{
		return ActionManager.getActionManager().performAction(actionString);
	}

	/**
	 * Each block whose name matches overwrites responseList, so an unknown service name returns
	 * null. GetMessageList returns its collected message list once the storage test answers, and
	 * null if any earlier step fails.
	 */
	public List getResponse(String serviceName) 
	{
		List responseList = null;
		List m_responseList = new ArrayList();
		List messageList = new ArrayList();

		if (serviceName.equals("TextMode"))
		{
			// The response list is cleared before each action so the value read afterwards belongs
			// to this command and not to an earlier one.
			SMSDataModel.getObject().clearCSMPRespList();
			performAction("csmp_read");

			if (SMSDataModel.getObject().getM_CSMPResponse() != null)
			{
				responseList = SMSDataModel.getObject().getM_CSMPResponse();
			}
		}

		if (serviceName.equals("CNMI_Read"))
		{
			SMSDataModel.getObject().clearCNMIRespList();
			performAction("cnmi_read");

			if (SMSDataModel.getObject().getM_CNMIResponse() != null) 
			{
				responseList = SMSDataModel.getObject().getM_CNMIResponse();
			}
		}

		// Shares the CNMI response list with CNMI_Read; only the action name differs.
		if (serviceName.equals("CNMI_Test"))
		{
			SMSDataModel.getObject().clearCNMIRespList();
			performAction("cnmi_test");

			if (SMSDataModel.getObject().getM_CNMIResponse() != null)
			{
				responseList = SMSDataModel.getObject().getM_CNMIResponse();
			}
		}

		if (serviceName.equals("GetSCA"))
		{
			SMSDataModel.getObject().clearCSCARespList();
			performAction("csca_read");

			if (SMSDataModel.getObject().getM_CSCAResponse() != null)
			{
				responseList = SMSDataModel.getObject().getM_CSCAResponse();
			}
		}

		// Runs the whole set-up sequence before listing: CSMS with 0, CGSMS, a CMGF read, CSDH in
		// text mode only, a CNMI adjustment, and then one listing per non-broadcast storage.
		if (serviceName.equals("GetMessageList"))
		{

			SMSDataModel.getObject().clearCSMSRespList();			
			SMSDataModel.getObject().clearCSMS_Params();
			SMSDataModel.getObject().setCSMS_Params("0");				    
			performAction("csms_set");

			if (SMSDataModel.getObject().getM_CSMSResponse() != null)
			{
				responseList = SMSDataModel.getObject().getM_CSMSResponse();

				// The last element of the CSMS reply is cast to Integer, and a value of 1 marks
				// broadcast support in the model; an empty reply gives index -1 and throws, which
				// start's catch reports as SMS_0045.
				int index = responseList.size() - 1;

				if (((Integer) responseList.get(index)).intValue() == 1)
				{
					SMSDataModel.getObject().setBMSupport(true);					
				}

				SMSDataModel.getObject().clearCGSMSRespList();
				performAction("cgsms_test");
				
				// The CGSMS test reply only serves as a success signal; the value set afterwards
				// comes from UTDetails.getSMSService, and the step is skipped when no unit details
				// exist.
				if(SMSDataModel.getObject().getM_CGSMSResponse() != null)
				{
					UTDetails details = UTDetails.getDetails();
					if(details != null) {
						SMSDataModel.getObject().clearCGSMSRespList();
						SMSDataModel.getObject().clearCGSMS_Params();					
						SMSDataModel.getObject().setCGSMS_Params(details.getSMSService());
						performAction("cgsms_set");
					}
				}

				// Reset here so that a missing CMGF reply leaves responseList null and this
				// service returns null.
				responseList = null;
				SMSDataModel.getObject().clearCMGFRespList();
				performAction("cmgf_read");

				if (SMSDataModel.getObject().getM_CMGFResponse() != null) 
				{
					responseList = SMSDataModel.getObject()
					.getM_CMGFResponse();

					// Only the first element decides the mode: "1" selects text mode, and any
					// other value leaves the model in PDU mode.
					String strSMSMode = (String) responseList.get(0);

					// In text mode the shared mode flag is set to true and CSDH is set to 1 before
					// the CNMI step.
					if (strSMSMode.equals("1")) {
						SMSDataModel.getObject().setBText(true);
						setSMSMode(true);
						SMSDataModel.getObject().clearCSDHRespList();
						SMSDataModel.getObject().clearCSDH_Params();
						SMSDataModel.getObject().setCSDH_Params("1");
						performAction("csdh_set");					
					} 
					else {
						SMSDataModel.getObject().setBText(false);
					}                                                      

					responseList = null;
					SMSDataModel.getObject().clearCNMIRespList();
					performAction("cnmi_read");					

					if (SMSDataModel.getObject().getM_CNMIResponse() != null) 
					{
						responseList = SMSDataModel.getObject().getM_CNMIResponse();						
						String cnmivalue = (String) responseList.get(0);
						System.out.println("SMSManager.getResponse() cnmivalue" + cnmivalue);
						String newCNMIValue ="";
						
						// modifyCNMIValue turns a second field of 0 into 1; when it returns an
						// empty string, because the reply held no comma, CNMI is not written and
						// the unit's value stays as it was.
						newCNMIValue = modifyCNMIValue(cnmivalue);   								  
						System.out.println("SMSManager.getResponse() newCNMIValue " + newCNMIValue);
						if(!newCNMIValue.equals("") ){  
							SMSDataModel.getObject().clearCNMIRespList();
							SMSDataModel.getObject().clearCNMI_Params();
							SMSDataModel.getObject().setCNMI_Params(newCNMIValue);																  
							System.out.println("SMSManager.getResponse() inside Loop " + newCNMIValue);        		 
							performAction("cnmi_set");							

							if (SMSDataModel.getObject().getM_CNMIResponse() != null)
							{
								m_responseList.add(newCNMIValue);
							} 
							else {
								m_responseList.add("");
							}

						}
						else{
							m_responseList.add(cnmivalue);
						}

						responseList = null;
						// The first element of the CPMS test reply is an array of storage names.
						// Each name without BM is selected and listed with CMGL parameter 4; for
						// example, names SM, ME and BM lead to listings of SM and ME only.
						SMSDataModel.getObject().clearCPMSRespList();
						performAction("cpms_test");						

						if (SMSDataModel.getObject().getM_CPMSResponse() !=null ) 
						{ 
							responseList = SMSDataModel.getObject().getM_CPMSResponse(); 
							String[] mem1 = (String[]) responseList.get(0); 

							for (int i = 0; i < mem1.length; i++)
							{ 
								if (mem1[i].indexOf("BM") == -1)
								{ 
									SMSDataModel.getObject().clearCPMSRespList(); 
									SMSDataModel.getObject().clearM_Storage(); 
									// Storage names are wrapped in double quotes before being set,
									// so SM is sent as "SM".
									SMSDataModel.getObject().setM_Storage("\"" + mem1[i] +"\"");
									performAction("cpms_set");
									
									// A failed storage selection skips only that storage, and the
									// loop goes on to the next name.
									if (SMSDataModel.getObject().getM_CPMSResponse() != null) 
									{ 
										responseList = null;
										SMSDataModel.getObject().clearCMGLRespList(); 
										SMSDataModel.getObject().clearCMGL_params(); 
										SMSDataModel.getObject().setM_cmglparam("4"); 
										performAction("cmgl_set"); 
										
										if (SMSDataModel.getObject().getM_CMGLResponse() != null) {
											System.out.println("SMSManager.getResponse( TEST111111111111111111111111111111)"); 
											responseList = SMSDataModel.getObject().getM_CMGLResponse();
											System.out.println("SMSManager.getResponse( TEST111111111111111111111111111111)" + responseList.size()); 
											messageList.addAll(responseList); 
										} 
									} 
								} 
							} 
							// Returned once the storage test has answered, even if every selection
							// or listing failed, in which case the list is empty.
							return messageList; 
						}                      
					}
				} 
			} 
		} 

		// getRereadMessageList wraps its messages inside an outer list, so callers read element 0.
		if (serviceName.equals("RereadMessageList"))
		{        			
			responseList = getRereadMessageList();            
		}


		// Reads the four CSMP fields (first octet, validity, protocol id, DCS), changes only the
		// DCS through modifyDCS, and writes all four back in the same order.
		if (serviceName.equals("SetSendUnicodeMsg"))
		{
			SMSDataModel.getObject().clearCSMPRespList();
			performAction("csmp_read");

			if (SMSDataModel.getObject().getM_CSMPResponse() != null) 
			{

				responseList = SMSDataModel.getObject().getM_CSMPResponse();                        
				String strFO = (String) responseList.get(0);
				String strVP = (String) responseList.get(1);
				String strPID = (String) responseList.get(2);
				String strDCS = (String) responseList.get(3);
				strDCS = modifyDCS(getSendUnicode(), strDCS);
				// Adding a char to a String concatenates, so fields 17, 167, 0 and 8 become the
				// parameter 17,167,0,8.
				String strParam = strFO + ',' + strVP + ',' + strPID + ','
				+ strDCS;
				SMSDataModel.getObject().clearCSMPRespList();
				SMSDataModel.getObject().clearCSMP_Params();
				SMSDataModel.getObject().setCSMP_Params(strParam);

				performAction("csmp_set");

				if (SMSDataModel.getObject().getM_CSMPResponse() != null) 
				{
					responseList = SMSDataModel.getObject().getM_CSMPResponse();
				}
			}
		}

		if (serviceName.equals("SetSCA"))
		{
			SMSDataModel.getObject().clearCSCARespList();
			SMSDataModel.getObject().clearCSCA_Params();
			// getnewSCA returns whatever was passed to setnewSCA, or null if nothing was.
			SMSDataModel.getObject().setCSCA_Params(getnewSCA());

			performAction("csca_set");
			if (SMSDataModel.getObject().getM_CSCAResponse() != null) 
			{		        	
				responseList = SMSDataModel.getObject().getM_CSCAResponse();				
			} 			
		}

		if (serviceName.equals("RequestSR"))
		{
			// Starts from the CNMI in the default settings and falls back to the unit details'
			// CNMI when that string is empty.
			String strParams = SettingsManager.getDefaultSetting().getCNMI();
			if (strParams.equals("")) {
				strParams = UTDetails.getDetails().getCnmi();
			}

			// changeSRRParams replaces the next-to-last comma field; for example, 2,1,0,0,0
			// becomes 2,1,0,2,0 when a request is pending and stays 2,1,0,0,0 otherwise.
			if (getNewRequest()) {
				strParams = changeSRRParams(strParams, true);				
			} 
			else{
				strParams = changeSRRParams(strParams, false);				
			}

			SMSDataModel.getObject().clearCNMIRespList();
			SMSDataModel.getObject().clearCNMI_Params();
			SMSDataModel.getObject().setCNMI_Params(strParams);          
			performAction("cnmi_set");

			if (SMSDataModel.getObject().getM_CNMIResponse() != null)
			{		        	     
				responseList = SMSDataModel.getObject().getM_CNMIResponse();				
			}
		}

		if (serviceName.equals("SetClassAndValidity"))
		{
			// setClassValidity performs its own CSMP read and write; its result becomes this
			// service's result.
			responseList = setClassValidity();
		}

		return responseList;
	}

	/** 
	 * 1.Read all inbox, outbox and draft messages. 
	 * Use the AT+CMGL=4 to read All Messages.
	 * 2.Sort them into the inbox, outbox and draft lists and update the
	 * unread message count.
	 * 3.Create the default settings for the SMS application.
	 */		
	public void start()
	{	

		Message msg = null;
		String SMS_0008 = "SMS_0008";
		List responseList = null;
		int smsUnreadCount = 0;

		// Nothing is cleared or read unless SimStatusHandler reports SMS available. The lists are
		// cleared up front, so a failed read leaves them empty rather than stale.
		if (SimStatusHandler.getSMSStatus()) 
		{
			InboxList.getInstance().getList().clear();
			OutboxList.getInstance().getList().clear();
			if (DraftList.getInstance().getList().size() != 0){
				DraftList.getInstance().getList().clear();
			}
			try {				
				// Messages are only listed, and settings rebuilt, while GPSManager reports
				// registration; otherwise the cleared lists stay empty.
				if (GPSManager.getManager().getRegistrationStatus()) 
				{					
					responseList = getResponse("GetMessageList");
					if(responseList != null && !responseList.isEmpty()){
						System.out.println("SMSManager.start() IN else loop ====================== size="+responseList.size());						
						if(responseList.size() > 0){
							msgsRead = true;
							List messages = responseList;
							System.out.println("SMSManager.start()**************************************");
							OutboxList.getInstance().getList().clear();
							DraftList.getInstance().getList().clear();
							InboxList.getInstance().getList().clear();
							// messageComparison sorts the same list in place with the inbox order
							// comparator before the messages are distributed.
							messages = messageComparison(messages);
							// Sent messages go to the outbox and unsent ones to drafts. Every
							// other message is inserted at index 0 of the inbox, so the sorted
							// order ends up reversed there; for example, sorted A, B, C gives an
							// inbox of C, B, A.
							for (int i = 0; i < messages.size(); i++) 
							{
								System.out.println("SMSManager.start() i=" + i);
								msg = (Message) messages.get(i);
								if (msg != null) {
									if(msg.isSent())
									{
										System.out.println("SMSManager.start() Adding to outbox");
										OutboxList.getInstance().add(msg);
									}
									else if(msg.isUnsent()){
										System.out.println("SMSManager.start() Adding to unsent");
										DraftList.getInstance().add(msg);
									}
									else {
										// received messages are stored with status "1"
										msg.setStatus("1");
										System.out
										.println("SMSManager.start() Adding to inbox");
										InboxList.getInstance().getList().add(0, msg);
									}
								}
							}
						}
					}else{
						System.out.println("SMSManager.start():::::GETMESSAGELIST ERROR");						
					}
					// count unread messages in the inbox list
					// update the count on the MMI
					for (int i = 0; i < InboxList.getInstance().getList().size(); i++) 
					{
						if (((Message) InboxList.getInstance().getList().get(i)).isUnread()) 
						{
							smsUnreadCount++;
						}

					}

					updateMMI(smsUnreadCount);

					// to clear the list of unreferenced messages
					NewMessageDataList.getInstance().getList().clear();

					// These steps also run after a failed listing, so the default SCA, message
					// class and validity, and default settings are rebuilt on every registered
					// start.
					SMSResourceManager.getDefaultSCAFromUT();

					SMSResourceManager.readMsgClassAndVP();

					// create the default setings for the sms application.
					SettingsManager.createDefaultSettings(m_bSMSMode);

					SMSSettings defaultSettings = SettingsManager
					.getDefaultSetting();

					defaultSettings.setCNMI(cnmiValue);

					// Puts the UI state back to 0, so updateStatus and exit do nothing until it is
					// set to 1 again.
					st_SMSState = 0;					
				}
			}catch (Exception e )
			{
				// Any exception in the sequence, including cast or index errors from reply lists,
				// is reported as SMS_0045 against AT+CMGL. The error object is added, actors are
				// notified, and then it is removed so the holder does not keep it.
				ErrorObject errObject = ErrorProcessor.getErrorProcessor().getErrorObject();
				errObject.setRequestString("AT+CMGL");
				errObject.setErrorMessage("\r\nError processing request\r\n");
				errObject.setErrorCode("SMS_0045");					
				ErrorMessageHolder.getHolder().addErrorObject(errObject);
				ErrorMessageNotifier.getNotifier().notifyActors();
				ErrorMessageHolder.getHolder().removeErrorObject(errObject);
			}finally {
				// Resets the control buttons' action-started state whether the read succeeded or
				// failed.
				ControlButtonsListener.getControlButtonsListener().resetActionStarted();
			}			
		}
	}

	/**
	 * Synchronized on this instance, so count updates from start and reReadSentSMS reach the
	 * toolbar one at a time.
	 */
	public synchronized void updateMMI(int nCount) {

		ToolbarZoneUI.getToolbarZoneUI().updaetUnreadMessageCount(nCount);
	}

	/**
	 * Get the new messages from the UT
	 */

	public void getNewMessagesFromUT(){
		// Uses a fresh MessageServiceHandler on each call.
		new MessageServiceHandler().readMessages();
	}

	// update status of display button

	public static void updateStatus(boolean isExitPointing) {
		// Only acts while the UI state is 1: it enables or disables the resend button to match
		// isExitPointing, and skips a button that has not been created.
		if (st_SMSState == 1) {

			if (InmarsatSMS.m_resendBtn != null) {
				InmarsatSMS.m_resendBtn.setEnabled(isExitPointing);
			}

			if (InmarsatSMS.m_resendBtn != null) {
				InmarsatSMS.m_resendBtn.setEnabled(isExitPointing);
			}

		}

	}

	// exit from the sms application

	public void exit() {
		// Only an open application (state 1) is checked for a draft and closed; the state is reset
		// to 0 in every case.
		if (st_SMSState == 1) {
			
			// The unsaved-content check is only made while the unit is registered; otherwise the
			// window closes without starting ExitSMS.
			if (GPSManager.getManager().getRegistrationStatus())
			{
				// if the SMS is in editable state 
				if (!InmarsatSMS.getUnsentMsgBody().equals("") || !InmarsatSMS.getUnsentMsgAddress().equals(""))
				{
					// If there is a To address or Message text then the message should be saved as a DRAFT message
					ExitSMS exitSMS = new ExitSMS();
					exitSMS.start();
				}
			}
			 
			InmarsatSMS.close();
		}

		st_SMSState = 0;
	}

	// getter for the SMSMode

	public static boolean getSMSMode() {

		return m_bSMSMode;
	}

	//setter for the SMSMode 

	public static void setSMSMode(boolean bSMSMode) {

		m_bSMSMode = bSMSMode;

	}

	/*
	 * return a true if unicode messages are to be sent else return a false message
	 */
	public static boolean getSendUnicode() {
		return m_SendUNIcode;
	}

	public static void setSendUnicode(boolean bSendUnicode) {
		m_SendUNIcode = bSendUnicode;
	}

	public static SCA getnewSCA() {
		return m_newSCA;
	}

	public static void setnewSCA(SCA newSCA) {
		m_newSCA = newSCA;
	}

	public static boolean getNewRequest() {
		return m_newRequest;
	}

	public static void setNewRequest(boolean newrequest) {
		m_newRequest = newrequest;
	}

	public static List getClassValidityparams() {
		return m_ClassValparamList;
	}

	public static void setClassValidityparams(List paramsList) {
		m_ClassValparamList = paramsList;
	}

	public void readMessagesAgain() 
	{

		List responseList = null;
		String SMS_0008 = "SMS_0008";
		Message msg = null;
		InboxList inboxList = InboxList.getInstance();
		OutboxList outboxList = OutboxList.getInstance();
		DraftList draftList = DraftList.getInstance();

		if (SimStatusHandler.getSMSStatus()) 
		{
			// The lists are cleared before the registration check, so an unregistered unit leaves
			// all three empty.
			if (inboxList.getList().size() != 0)
			{
				inboxList.getList().clear();
			}

			if (outboxList.getList().size() != 0) 
			{
				outboxList.getList().clear();
			}

			if (draftList.getList().size() != 0)
			{
				draftList.getList().clear();
			}

			try {

				if (GPSManager.getManager().getRegistrationStatus())
				{					
					// getObj returns this same instance, so this is a plain getResponse call on
					// it.
					responseList = getObj().getResponse("RereadMessageList");

					if (responseList != null)
					{
						// Every entry of the outer reread list is the same accumulating message
						// list, so element 0 already holds the messages from all listed storages.
						List messages = (List) responseList.get(0);

						// Unlike start, messages are not sorted, inbox messages keep their status
						// and are appended, and no unread count is sent to the toolbar.
						for (int i = 0; i < messages.size(); i++)
						{
							msg = (Message) messages.get(i);

							if (msg != null)
							{	
								if(msg.isSent()){

									outboxList.add(msg);

								}
								else if(msg.isUnsent()){

									draftList.add(msg);

								}
								else {
									inboxList.add(msg);
								}
							}                         
						}                       
					}

					SMSResourceManager.getDefaultSCAFromUT();
					SMSResourceManager.readMsgClassAndVP();
					SettingsManager.createDefaultSettings(m_bSMSMode);
					SMSSettings defaultSettings = SettingsManager.getDefaultSetting();
					defaultSettings.setCNMI(cnmiValue);
				}
			} 
			catch (Exception ex)
			{
				// Failures are only written to the event log as errors; a message is shown to the
				// user only when the log controller itself cannot be opened.
				try { 
					LogController logController = LogController.getLogController();  
					logController.addLogMsg("event", "error",ex.getMessage());
				}catch(IOException ioe){ MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());}
			}
		}

	}

	/*
	 *  Re-reads all messages from the UT into the inbox, outbox and draft
	 *  lists and refreshes the SMS application view.
	 */

	public void readMessagesAgainFromUT() 
	{		
		List responseList = null;
		String SMS_0008 = "SMS_0008";
		Message msg = null;
		InboxList inboxList = InboxList.getInstance();
		OutboxList outboxList = OutboxList.getInstance();
		DraftList draftList = DraftList.getInstance();

		// Fills the lists the same way as readMessagesAgain but does not rebuild settings; the SMS
		// window is refreshed only when the reread returned a result.
		if (SimStatusHandler.getSMSStatus())
		{			
			if (inboxList.getList().size() != 0)
			{
				inboxList.getList().clear();
			}

			if (outboxList.getList().size() != 0) 
			{
				outboxList.getList().clear();
			}

			if (draftList.getList().size() != 0)
			{
				draftList.getList().clear();
			}

			try {				
				if (GPSManager.getManager().getRegistrationStatus()) 
				{					
					responseList = getObj().getResponse("RereadMessageList");
					
					if (responseList != null)
					{
						List messages = (List) responseList.get(0);                  
						for (int i = 0; i < messages.size(); i++)
						{
							msg = (Message) messages.get(i);
							if (msg != null)
							{
								if(msg.isSent())
								{

									outboxList.add(msg);
									
								}
								else if(msg.isUnsent()){

									draftList.add(msg);
									
								}
								else {

									inboxList.add(msg);
									
								}
							}            
						}
						// Refreshes the SMS window's lists after all messages have been
						// distributed, then returns without further work.
						InmarsatSMS.refreshList();	
						return;
					}
				}

			}catch (Exception ex)  
			{ 
				try { 
					LogController logController = LogController.getLogController();  
					logController.addLogMsg("event", "error",ex.getMessage());
				}catch(IOException ioe){ MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());} 
			} 

		}
	}

	//modify the CNMI Value 

	private String modifyCNMIValue(String currentCNMIResponse)
	{
		System.out.println("SMSManager.modifyCNMIValue()currentCNMIResponse=" + currentCNMIResponse);
		String newCNMI = "";
		String[] splitString;

		// Splits on commas and changes a second field of 0 into 1. For example, 2,0,0,0,0 becomes
		// 2,1,0,0,0 and 2,2,0,0,0 is rebuilt unchanged. Input with no comma returns an empty
		// string. String.split drops trailing empty fields, so 1,0, is rebuilt as 1,1.
		splitString = currentCNMIResponse.split(",");

		System.out.println("SMSManager.modifyCNMIValue() splitString length=" + splitString.length);
		if (splitString.length > 1) 
		{
			String mt = splitString[1];
			if (mt.equals("0"))
			{
				splitString[1] = "1";
			}

			newCNMI = splitString[0];

			for (int i = 1; i < splitString.length; i++) {
				newCNMI = newCNMI + "," + splitString[i];
			}

			return newCNMI;
		}
		return newCNMI;
	}

	//get the ReRead Message List 

	public List getRereadMessageList()
	{
		List responseList = null;
		List m_responseList = new ArrayList();
		List messageList = new ArrayList();


		// Reapplies the stored mode to the model's text flag, since this path skips the CMGF read
		// that GetMessageList performs.
		m_bSMSMode = getSMSMode();

		SMSDataModel.getObject().setBText(m_bSMSMode);

		SMSDataModel.getObject().clearCPMSRespList();
		// Walks the storages the same way as GetMessageList but without the set-up commands. Each
		// successful listing is appended to one shared messageList, and that same list reference
		// is added again to the wrapper.
		performAction("cpms_test");

		if (SMSDataModel.getObject().getM_CPMSResponse() != null) 
		{
			responseList = SMSDataModel.getObject().getM_CPMSResponse();
			String[] mem1 = (String[]) responseList.get(0);
			for (int i = 0; i < mem1.length; i++) 
			{		      
				if (mem1[i].indexOf("BM") == -1) 
				{
					SMSDataModel.getObject().clearCPMSRespList();
					SMSDataModel.getObject().clearM_Storage();
					SMSDataModel.getObject().setM_Storage("\"" + mem1[i] +"\"");
					performAction("cpms_set");

					if (SMSDataModel.getObject().getM_CPMSResponse() != null)
					{		           
						responseList = null;
						SMSDataModel.getObject().clearCMGLRespList();
						SMSDataModel.getObject().clearCMGL_params();
						SMSDataModel.getObject().setM_cmglparam("4");
						performAction("cmgl_set");

						if (SMSDataModel.getObject().getM_CMGLResponse() != null)
						{
							responseList = SMSDataModel.getObject().getM_CMGLResponse();            	
							messageList.addAll(responseList);	              
							m_responseList.add(messageList);
						}	            
						// responseList becomes the wrapper after each storage that could be
						// selected, even when its listing failed, so the wrapper can be empty.
						responseList = m_responseList;
					}		              
				}		        
			}
		}
		// Null when the CPMS test gave no reply.
		return responseList;
	}

	// It modifies the DCS field in the AT+CSMP command.

	private String modifyDCS(boolean bSendUnicode, String strDCS) 
	{
		final int UPPER_2_BITS = 0xC0;  // 1100 0000
		final int BIT_3_2_MASK = 0xF3;  // 1111 0011
		final int UCS2_DCS = 0x08;  	// 0000 1000
		final int DEF_ALPHA_DCS = 0x00; // 0000 0000

		// The DCS arrives as decimal text and a non-numeric value throws NumberFormatException.
		// When its top two bits are 0, bits 3 and 2 are cleared, and for unicode set to 10. For
		// example, 17 (0x11) becomes 25 (0x19) for unicode and stays 17 otherwise, while 245
		// (0xF5) has a top bit set and is returned unchanged.
		short shDCS = Short.parseShort(strDCS);

		if (bSendUnicode) 
		{			
			if ((shDCS & UPPER_2_BITS) == 0) 
			{				
				shDCS = (short) (shDCS & BIT_3_2_MASK);
				shDCS = (short) (shDCS | UCS2_DCS);
			}
		} 
		else 
		{
			if ((shDCS & UPPER_2_BITS) == 0) 
			{				
				shDCS = (short) (shDCS & BIT_3_2_MASK);
				shDCS = (short) (shDCS | DEF_ALPHA_DCS);
			}
		}
		return "" + shDCS;
	}

	private String changeSRRParams(String strCNMI, boolean bOn)
	{
		// Replaces the text between the last two commas. With 2,1,0,0,0, last is 7 and nextToLast
		// is 5, so characters 6 to 7 are replaced. With only one comma, nextToLast is -1 and the
		// first field is replaced instead.
		int last = strCNMI.lastIndexOf(',');
		int nextToLast = strCNMI.lastIndexOf(',', last - 1);
		StringBuffer sb = new StringBuffer(strCNMI);

		if (bOn) 
		{
			sb.replace(nextToLast + 1, last, "2");
		} 
		else 
		{
			sb.replace(nextToLast + 1, last, "0");			
		}
		return sb.toString();
	}

	public List setClassValidity() 
	{			
		// Precondition: setClassValidityparams must have supplied a list with at least two
		// elements before this runs.
		List arlParams = getClassValidityparams();
		String strFO = "";
		String strVP = "";
		String strDCS = "";
		String strPID = "";
		String strResponse = "";
		String strErrorCode = "";
		List responseList = null;
	
		SMSDataModel.getObject().clearCSMPRespList();
		performAction("csmp_read");

		if (SMSDataModel.getObject().getM_CSMPResponse() != null) 
		{

			responseList = SMSDataModel.getObject().getM_CSMPResponse();
			
			strFO = (String) responseList.get(0);
			strVP = (String) responseList.get(1);
			strPID = (String) responseList.get(2);
			strDCS = (String) responseList.get(3);

			// The class changes only when element 0 is non-null; getMessageClass returns the new
			// DCS as an int, which is written back as decimal text.
			if (arlParams.get(0) != null) 
			{
				int nNewClass 	= Integer.parseInt((String) arlParams.get(0));
				int nNewDCS 	= getMessageClass(strDCS, nNewClass);
				strDCS 			= String.valueOf(nNewDCS);								
			}

			if (arlParams.get(1) != null) 
			{			
				int nNewValidity 	= Integer.parseInt((String) arlParams.get(1));
				// The validity format comes from bits 4 and 3 of the first octet. For example,
				// first octet 17 (0x11) masks to 16, so the relative mapping is used and level 2
				// writes 167.
				int nValidityFormat = getMessageValidityFormat(strFO);
				
				switch (nValidityFormat) 
				{
				case 16: // relative validity
				{					
					strVP = getRelativeVP(nNewValidity)+ "";					
					break;
				}
				case 24: // absolute validity
				{
					strVP = getAbsoluteVP(nNewValidity);
					break;
				}
				case 8: // enhanced validity
				{
					strVP = getEnhancedValidity(nNewValidity);					
					break;
				}
				// Any other format, including 0, keeps the validity field read from the unit.
				default:
					break;
				}
			}

			// The fields are rejoined in the order read and written back with CSMP; responseList
			// is replaced only when the set reply is non-null.
			String strParam = strFO + ',' + strVP + ',' + strPID + ','
			+ strDCS;

			SMSDataModel.getObject().clearCSMPRespList();
			SMSDataModel.getObject().clearCSMP_Params();
			SMSDataModel.getObject().setCSMP_Params(strParam);
			performAction("csmp_set");
			if (SMSDataModel.getObject().getM_CSMPResponse() != null) 
			{
		        	
				responseList = SMSDataModel.getObject().getM_CSMPResponse();				
			} 
			
		}	
		return responseList;	
	}

	/**
	 * This function is used to modify (if necessary) the given DCS parameter
	 * according to the message class value specified. Message class
	 * information defines whether the message is immediately displayed,
	 * stored in ME, SIM or TE.
	 * Class values -2 and -1 clear the message class bits (NO_MESSAGE_CLASS),
	 * values 0 to 3 set the corresponding message class (MESSAGE_CLASS).
	 * Message class is defined in 3GPP 23.038 for GSM; the same definition
	 * is followed here.
	 * 
	 * @param strDCS
	 *            String containing a DCS value
	 * @param newClassValue
	 *            Value to set the message class value.
	 * @return the modified DCS according to the new message class value.
	 */

	private int getMessageClass(String strDCS, int newClassValue)
	{
		final int UPPER_6BITS = 0xFC; 			// 1111 1100
		int nClass = 0;
		final int NO_MESSAGE_CLASS = 0xE0; 		// 1110 0000
		final int MESSAGE_CLASS = 0xF0; 		// 1111 0000

		// Example: DCS 21 (0x15) with class 2 gives (0x10) | 2 = 18, and with class -1 gives 0x15
		// & 0xE0 = 0. Class 4, or any value outside -2 to 3, leaves nClass at 0, so 0 is returned.
		int nDCS = Integer.parseInt(strDCS);

		switch (newClassValue) 
		{
		case -2: 
		{
			nClass = nDCS & NO_MESSAGE_CLASS;
			break;
		}
		case -1: 
		{
			nClass = nDCS & NO_MESSAGE_CLASS;
			break;
		}
		case 0:
		{			
			nClass = (int) (nDCS & MESSAGE_CLASS);			
			break;
		}
		case 1:
		{
			nClass = (nDCS & MESSAGE_CLASS) | 0x01;			
			break;
		}
		case 2:
		{ 			
			nClass = (nDCS & MESSAGE_CLASS) | 0x02;			
			break;
		}
		case 3:
		{ 			
			nClass = (nDCS & MESSAGE_CLASS) | 0x03;			
			break;
		}
		case 4:
			break;

		default:
			break;

		}
		return nClass;
	}

	/**
	 * This function returns the format of the validity of the message
	 * being sent.
	 * @param strFO the First octet details from AT+CSMP
	 * @return the validity format bits of the first octet. It could be one
	 * of the following:
	 * 		16 - relative message validity
	 * 		24 - absolute message validity
	 * 		8  - enhanced message validity
	 */

	private int getMessageValidityFormat(String strFO) 
	{
		// Example: first octet 25 (0x19) & 0x18 gives 24, which selects the absolute format; a
		// non-numeric octet throws NumberFormatException.
		final byte TP_VPF_MASK = 0x18; // 00011000
		// get the validity format details from First Octet
		return (Integer.parseInt(strFO) & TP_VPF_MASK);
	}

	/**
	 * This function returns the relative message validity details. 
	 * GSM defines a validity format called relative message validity 
	 * through 3GPP TS 03.40.
	 * @param nNewValidity The validity level as and when user selects
	 * from the resend. It is nothing but a value between 0 and 4
	 * 1 hour, 6hours, 1day, 1week and max validity respectively
	 * @return the relative message validity value.
	 */
	private int getRelativeVP(int nNewValidity)
	{
		// Levels 0 to 4 map to 12, 71, 167, 173 and 255, so level 3 returns 173; any other level
		// returns 0.
		int nVPValue = 0;
		switch (nNewValidity) 
		{
		case 0: {
			nVPValue = 12;
			break;
		}
		case 1: {
			nVPValue = 71;
			break;
		}
		case 2: {
			nVPValue = 167;
			break;
		}
		case 3: {
			nVPValue = 173;
			break;
		}
		case 4: {
			nVPValue = 255;
			break;
		}
		default:
			break;
		}
		return nVPValue;
	}

	/**
	 * This function returns the absolute message validity details. 
	 * GSM defines a validity format called absolute message validity 
	 * through 3GPP TS 03.40.
	 * @param nNewValidity The validity level as and when user selects
	 * from the resend. It is nothing but a value between 0 and 4
	 * 1 hour, 6hours, 1day, 1week and max validity respectively
	 * @return contains absolute message validity details.
	 */
	
	private String getAbsoluteVP(int nNewValidity)
	{
		// Starts from the current local time and adds the chosen interval. Level 4 moves the year
		// to the calendar's maximum, and other levels leave the time at now.
		Calendar calRightNow = Calendar.getInstance();
		switch (nNewValidity) 
		{
		case 0: {
			calRightNow.add(Calendar.HOUR, 1);
			break;
		}
		case 1: {
			calRightNow.add(Calendar.HOUR, 6);
			break;
		}
		case 2: {
			calRightNow.add(Calendar.DAY_OF_MONTH, 1);
			break;
		}
		case 3: {
			calRightNow.add(Calendar.DAY_OF_MONTH, 7);
			break;
		}
		case 4: {
			calRightNow.set(Calendar.YEAR, calRightNow
					.getMaximum(Calendar.YEAR));
			break;
		}
		default:
			break;
		}
		Date dtCurrentDate = calRightNow.getTime();
		// The yy pattern keeps only the last two digits of the year.
		SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd,HH:mm:ss");
		String strDate = sdf.format(dtCurrentDate);

		// get the time zone offset from local time zone
		TimeZone defaultTimeZone = TimeZone.getDefault();
		int nTimeZoneOffset = defaultTimeZone.getRawOffset();
		// The raw offset is turned into quarter hours. For example, UTC+5:30 gives 19800000 /
		// 900000 = 22 and is written as +22, while UTC-3 gives -12 with its minus sign coming from
		// the number itself. getRawOffset leaves out daylight saving.
		nTimeZoneOffset = nTimeZoneOffset / (15 * 60 * 1000);
		if (nTimeZoneOffset < 0) 
		{			
			strDate = strDate + nTimeZoneOffset;
		} 
		else 
		{			
			strDate = strDate + "+" + nTimeZoneOffset;
		}

		// Quoted as a single CSMP field, in the form "yy/MM/dd,HH:mm:ss+4".
		strDate = "\"" + strDate + "\"";

		return strDate;
	}

	/**
	 * This function returns the enhanced message validity details. 
	 * GSM defines an enhanced message validity through 3GPP TS 03.40.
	 * The vp octet 1 is assumed to have bit 5 and bit 6 as 00 or 01.
	 * 
	 * @param nNewValidity The validity level as and when user selects
	 * from the resend. It is nothing but a value between 0 and 4
	 * 1 hour, 6hours, 1day, 1week and max validity respectively
	 * @return the enhanced message validity octets 
	 */
	
	private String getEnhancedValidity(int nNewValidity) 
	{
		final String VP_LAST_FIVE_OCTETS = "0000000000";
		byte[] byValidity = new byte[1];

		String strVPOctet1 = "01";
		String strVPRemainOctets = VP_LAST_FIVE_OCTETS;
		// The second octet reuses the relative mapping and is hex-encoded by PDUHelper. For
		// example, level 1 gives 71, so the result is 01, the hex form of 71, then ten zeros.
		// Values above 127, such as 255, become negative bytes with the same bit pattern.
		nNewValidity = getRelativeVP(nNewValidity);
		byValidity[0] = ((new Integer(nNewValidity)).byteValue());
		String strVPOctet2 = new String(PDUHelper.toHexString(byValidity));		
		return (strVPOctet1 + strVPOctet2 + strVPRemainOctets);
	}

	/**
	 * This function saves the unsent messges into ME/SM.
	 * 
	 * @param lstUnsentMsgs the messages to be saved.
	 * @return list with the last saved message and its storage index
	 */

	public List saveUnsentMessages(List lstUnsentMsgs)
	{
		List responseList = null;

		String strIndex = "";
		List lstSavedMsgs = lstUnsentMsgs;

		// For each message, its own storage type is selected, the command body is built for the
		// current mode, and the first element of the write reply is parsed as the new storage
		// index.
		for (int i = 0; i < lstSavedMsgs.size(); i++)
		{					
			Message savedMsg = (Message) lstSavedMsgs.get(i);

			SMSDataModel.getObject().clearCPMSRespList();
			SMSDataModel.getObject().setM_Storage("\"" +savedMsg.getStorageType() + "\"");
			performAction("cpms_set");

			if (SMSDataModel.getObject().getM_CPMSResponse() != null)
			{
				SMSDataModel.getObject().clearCMGWRespList();
				SMSDataModel.getObject().clearCMGW_Params();
				
				// For the manufacturer name compared here, the command is split at carriage
				// returns and the first two pieces are passed as separate parameters; other units
				// receive the whole string as one parameter.
				if(UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane")) {
					String strcommand = constructCommandString(savedMsg);					
					String[] multilines = StringUtilities.split(strcommand,"\r");
					String multilines1 = multilines[0];
					String multilines2 = multilines[1];
					
					ArrayList commdparam = new ArrayList();
					commdparam.add(multilines1);
					commdparam.add(multilines2);

					SMSDataModel.getObject().setCMGW_Params(commdparam);
					performAction("cmgw_TT_set");
				}
				else{
					String strcommand = constructCommandString(savedMsg);	
					ArrayList commdparam = new ArrayList();
					commdparam.add(strcommand);

					SMSDataModel.getObject().setCMGW_Params(commdparam);
					performAction("cmgw_set");
				}

				// The model's reply list is reused: it is cleared and refilled with the saved
				// message. The result therefore holds only the last message written successfully,
				// although earlier messages also get their indexes set.
				if (SMSDataModel.getObject().getM_CMGWResponse() != null) 
				{											
					responseList = new ArrayList();

					responseList = SMSDataModel.getObject().getM_CMGWResponse();
					
					strIndex = (String) responseList.get(0);

					savedMsg.setStorageIndex(Integer.parseInt(strIndex));

					responseList.clear();

					responseList.add(savedMsg);
				}

			}
		}		

		return responseList;
	}

	/*
	 * It forms the command body for AT+CMGW 
	 * depending
	 *  upon the different format covered, ie PDU/TEXT
	 * viz./
	 * <bytecount>,interpretStatusForPDU(status)<CR>00<Send the entire PDU info>
	 * <CTRL+Z> 
	 * <"destination">,<type>,<"status"><CR><Send the entire msg body>
	 * <CTRL+Z>
	 */
	private String constructCommandString(Message msg)
	{
		final char chEnd = 0x1A; // control+Z;
		final char chCR = 0x0D; // carriage return
		String strDestination = "";
		StringBuffer formatter = new StringBuffer("");

		String address = msg.getAddress();
		String addressType;
		// Numbers starting with + or 145 use address type 145 and all others 129; for example,
		// +12345 gives 145 and 012345 gives 129.
		if (!address.startsWith("+") && !address.startsWith("145")) 
		{
			addressType = "129";
		} else
		{
			addressType = "145";
		}

		// Text mode body: quoted address, type and quoted status, then a carriage return, the text
		// with newlines turned into carriage returns, and Ctrl+Z.
		if (m_bSMSMode) {

			formatter.append("\"").append(address).append(
					"\"," + addressType + ",");

			formatter.append("\"").append(msg.getStatus()).append("\"").append(chCR);

			String strText = StringUtilities.oldReplace(msg.getText(), "\n", "\r");

			formatter.append(strText).append(chEnd);

		} 
		else 
		{						
			// PDU mode drops a leading +, encodes with PDUHelper, and prefixes the byte count and
			// numeric status; the 00 written before the hex PDU is not included in that count.
			if (msg.getAddress().startsWith("+")) {
				strDestination = msg.getAddress().substring(1);
			} else {
				strDestination = msg.getAddress();
			}

			byte[] byPdu = PDUHelper.encodePDU(strDestination, msg
					.isInternationalNumber(), msg.getText());
			formatter.append(byPdu.length).append(",").append(
					interpretStatusForPDU(msg.getStatus())).append(chCR);
			formatter.append("00");
			formatter.append(PDUHelper.toHexString(byPdu));
			formatter.append("\u001a");
		}
		return formatter.toString();
	}

	/**
	 * @param status -
	 *            Unsent, Sent, Unread or read status of the message in
	 *            string format
	 * @return an int which is set according to the status of the message
	 */
	private int interpretStatusForPDU(String status) {

		// Any status other than the three matched strings, including sent ones, maps to 3.
		int stat = 3;					// Sent Message

		if (status.equals("REC UNREAD")) {
			stat = 0;					// Unread Message
		} 
		else if (status.equals("REC READ")) {
			stat = 1;					// read Message
		} 
		else if (status.equals("STO UNSENT")) {
			stat = 2;					// Unsent Message
		}
		return stat;
	}

	public List readMessagesList(List lstUnreadMsgs)
	{				
		List lstResponseList = null;		
		String strErrorCode = "";
		List responseList = null;

		List arlUnreadMsgs = lstUnreadMsgs;
				
		// Each entry names a storage and an index. The storage is selected, the model's text flag
		// is reapplied from the mode, and the message at that index is read with CMGR.
		for (int i = 0; i < arlUnreadMsgs.size(); i++) //to get the list
		{
			NewMessageData newMsgData = (NewMessageData) arlUnreadMsgs.get(i);
			
			SMSDataModel.getObject().clearCPMSRespList();
			SMSDataModel.getObject().clearM_Storage();
			SMSDataModel.getObject().setM_Storage("\"" + newMsgData.getMemory() + "\"");
			performAction("cpms_set");

			if (SMSDataModel.getObject().getM_CPMSResponse() != null) 
			{
				SMSDataModel.getObject().setBText(getSMSMode());
				SMSDataModel.getObject().clearM_Storage();
				SMSDataModel.getObject().setM_Storage("\"" + newMsgData.getMemory() + "\"");
				SMSDataModel.getObject().clearCMGRRespList();
				SMSDataModel.getObject().clearCMGR_Params();
				SMSDataModel.getObject().setCMGR_Params(String.valueOf(newMsgData.getIndex()));
				performAction("cmgr_set");

				if (SMSDataModel.getObject().getM_CMGRResponse() != null) 
				{
					lstResponseList = SMSDataModel.getObject().getM_CMGRResponse();
					
					Message newMessage = (Message) lstResponseList.get(0);
					
					// A reply with an empty address is matched by reference to an outbox message.
					// Its address is copied, an empty name is filled with the default SCA, and an
					// empty text with "Delivered to" plus the address.
					if (newMessage.getAddress().equals("")) 
					{
						Message sentMessage = OutboxList.getInstance()
						.getMessage(newMessage.getReference());

						if (sentMessage != null) 
						{							
							String strAddress = sentMessage.getAddress();
							newMessage.setAddress(strAddress);
							
							if (newMessage.getName().equals("")) 
							{
								new SettingsServiceHandler();
								newMessage.setName(SettingsServiceHandler.getDefaultSCA());
							}
							
							if (newMessage.getText().equals("")) 
							{
								String strResponseText = "Delivered to " + newMessage.getAddress();
								
								newMessage.setText(strResponseText);
							}
						}
					}

					// Each message read is logged, but only the last one read successfully is
					// returned, as a one-element list; the result is null if none could be read.
					responseList = new ArrayList();

					responseList.add(0, newMessage);

					recordInNetworkLog((Message) lstResponseList.get(0));

					// Clears the model's reply list after the message has been taken from it.
					lstResponseList.clear();
				}				
			}
		}

		return responseList;
	}

	/*
	 * Purpose : Record in network logs if any message is 
	 * received.
	 */ 

	private void recordInNetworkLog(Message newMessage)
	{		
		LogController m_logController = null;
		String strMsg = "";

		// A log controller that cannot be opened is reported and nothing is logged; if the message
		// text cannot be loaded, an English prefix is used instead.
		try {
			m_logController = LogController.getLogController();
		}catch(IOException ioe) {MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());}

		if (m_logController != null)
		{
			try {
				strMsg = MessageController.getMessage("SMS_0025");
			} catch(Exception e){
				strMsg = "Received an SMS from ";
			}
			
			m_logController.addLogMsg("network", "info", strMsg + newMessage.getAddress());
		}
	}

	public List sendMessage(List lstmsg)
	{		
		Message msg = null;
		String strCommand = "";
		List lstResponseList = null;		
		List lstMessageList = new ArrayList();
		List responseList = null;

		List msgList = lstmsg;		
		
		// Precondition: lstmsg holds at least one message; the first one is read here so it can be
		// returned if switching to PDU mode fails.
		msg = (Message) msgList.get(0);
		
		boolean cmgf = false;
		
		m_bSMSMode = getSMSMode();

		SMSDataModel.getObject().setBText(m_bSMSMode);

		// set the CMGF to 0 (PDU) for sending unicode messages

		if (m_bSMSMode && SettingsManager.settingsFromFile().isSendUnicodeMessage())
		{			
			cmgf = true;
			SMSDataModel.getObject().clearCMGFRespList();
			SMSDataModel.getObject().clearCMGF_Params();
			SMSDataModel.getObject().setCMGF_Params("0");
			performAction("cmgf_set");

			if (SMSDataModel.getObject().getM_CMGFResponse() == null) 
			{				
				lstMessageList.add(msg);								
				responseList = lstMessageList;							
				return responseList;
			}			
		}

		for (int i = 0; i < msgList.size(); i++) 
		{
			msg = (Message) msgList.get(i);
			
			// Text mode without unicode builds a quoted-address text body; every other combination
			// builds a PDU body.
			if(m_bSMSMode && !SettingsManager.settingsFromFile().isSendUnicodeMessage())
			{
				strCommand = constructCommandString(msg.getAddress(), msg.getText());
			}
			else if(!m_bSMSMode || (m_bSMSMode && SettingsManager.settingsFromFile().isSendUnicodeMessage()))
			{
				strCommand = constructCommandString(msg.getAddress(), 
						msg.isInternationalNumber(), msg.getText());
			}
			//Clear the last response list
			SMSDataModel.getObject().clearCMGSRespList();
			SMSDataModel.getObject().clearCMGS_Params();

			// For the manufacturer name compared here, the command is split at carriage returns
			// and the first two pieces are passed separately, matching the save path.
			if(UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane")) {
				
				String[] multilines = StringUtilities.split(strCommand,"\r");
				String multilines1 = multilines[0];
				String multilines2 = multilines[1];
				
				ArrayList commdparam = new ArrayList();
				commdparam.add(multilines1);
				commdparam.add(multilines2);

				SMSDataModel.getObject().setCMGS_Params(commdparam);
				performAction("cmgs_TT_set");
				
			}
			else{
				ArrayList commdparam = new ArrayList();
				commdparam.add(strCommand);

				SMSDataModel.getObject().setCMGS_Params(commdparam);
				performAction("cmgs_set");				
			}

			try{
				// Thread.sleep is static, so this pauses the calling thread for five seconds after
				// each send before the reply is read.
				Thread.currentThread().sleep(5000);
			}catch(Exception e){
				e.printStackTrace();
			}

			// A missing reply stops the loop. If the first send fails, responseList is still null;
			// after any success it is the same list, so the failed message shows up as its last
			// entry.
			if(SMSDataModel.getObject().getM_CMGSResponse() == null)
			{
				lstMessageList.add(msg);
				break;
			}

			lstResponseList = SMSDataModel.getObject().getM_CMGSResponse();

			String strMsgRef;

			// The message reference is element 1 of the reply for the matching manufacturer and
			// element 0 otherwise; the sent message is then recorded as ME or SM storage in the
			// same way.
			if (UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane"))
			{
				strMsgRef = (String) lstResponseList.get(1);
			}
			else
			{
				strMsgRef = (String) lstResponseList.get(0);
			}

			msg.setReference(strMsgRef);

			msg.changeToSent();

			if (UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane"))
			{
				msg.setStorageType("ME");				
			}
			else{

				msg.setStorageType("SM");
			}

			lstMessageList.add(msg);
			lstResponseList.clear();
			responseList = lstMessageList;
								
		}

		// If switching back to text mode fails, null is returned and the mode flag becomes false,
		// so later sends and saves use PDU bodies.
		if(cmgf)
		{
			SMSDataModel.getObject().clearCMGFRespList();			
			SMSDataModel.getObject().clearCMGF_Params();
			SMSDataModel.getObject().setCMGF_Params("1");			
			performAction("cmgf_set");

			if(SMSDataModel.getObject().getM_CMGFResponse() == null)
			{
				responseList = null;						
				setSMSMode(false);							
			}
		}

		return responseList;
	}

	/*
	 * This function constructs the text mode command string (AT+CMGS)
	 * <"destination"><CR><text><CTRL+Z>
	 */	
	private String constructCommandString(String strDestination, String strText){

		final char chEnd = 0x1A; // control+Z;
		final char chCR = 0x0D; // carriage return
		StringBuffer formatter = null;
		formatter = new StringBuffer("");

		// Example: destination 123 with text hi, a newline, and yo becomes "123", a carriage
		// return, hi, a carriage return, yo, then Ctrl+Z.
		formatter.append("\"").append(strDestination).append("\"").append(chCR);

		strText = StringUtilities.oldReplace(strText, "\n", "\r");

		formatter.append(strText).append(chEnd);

		return formatter.toString();
	}

	/*
	 * This function constructs the command string (AT+CMGS)
	 * based on the protocol data unit (PDU) structure as defined by 
	 * GSM 03.40 which is covered how the command is formed
	 * <bytecount><CR>00<PDU><CTRL+Z>
	 */

	private String constructCommandString(String strDestination, boolean bNumberType, String strText)
	{

		final char chEnd = 0x1A; // control+Z;
		final char chCR = 0x0D; // carriage return

		StringBuffer formatter = new StringBuffer("");

		// A leading + is removed before encoding; bNumberType carries the international flag to
		// PDUHelper instead.
		if (strDestination.startsWith("+"))
		{
			strDestination = strDestination.substring(1);
		}

		byte[] byPdu = PDUHelper
		.encodePDU(strDestination, bNumberType, strText);
		formatter.append(byPdu.length).append(chCR);
		formatter.append("00");
		formatter.append(PDUHelper.toHexString(byPdu));
		formatter.append("\u001a");

		return formatter.toString();
	}

	/**
	 * This function deletes messages from ME/SM.
	 * 
	 * The below steps are followed for each message with a storage index
	 * 1. Select the memory with the message storage type (CPMS)
	 * 2. Delete the message from the selected storage area (CMGD)
	 * Processing stops as soon as one of the commands fails.
	 *
	 * @param lstmsg the messages selected for deletion.
	 * @return the last CMGD response list, or null.
	 */

	public List deleteMessages(List lstmsg)
	{
		System.out.println("SMSManager.deleteMessages()");
		List lstSelectedMsgs = lstmsg;		
		List lstResponseList = null;		
		String strErrorCode = "";

		for (int i = 0; i < lstSelectedMsgs.size(); i++) 
		{
			System.out.println("SMSManager.deleteMessages()::::SIZE" + lstSelectedMsgs.size());
			Message selectedMsg = (Message) lstSelectedMsgs.get(i);
			// Messages with an empty storage type are skipped without any command being sent.
			if(!selectedMsg.getStorageType().equals("")) 
			{
				System.out.println("SMSManager.deleteMessages()::::Storage type no blank");
				String index = String.valueOf(selectedMsg.getStorageIndex());
				System.out.println("SMSManager.deleteMessages()" + index);
				// messages with storage index -1 are skipped
				if (!index.equals("-1")) 
				{					
					SMSDataModel.getObject().clearCPMSRespList();
					SMSDataModel.getObject().clearM_Storage();

					// Storage types that already contain a double quote are used as they are;
					// others are wrapped in quotes first.
					if (selectedMsg.getStorageType().contains("\"")) 
					{

						SMSDataModel.getObject().setM_Storage(selectedMsg.getStorageType());
					} 
					else 
					{
						SMSDataModel.getObject().setM_Storage("\"" + selectedMsg.getStorageType() + "\"");
					}
					
					performAction("cpms_set");

					if (SMSDataModel.getObject().getM_CPMSResponse() != null)
					{	
						SMSDataModel.getObject().clearCMGDRespList();
						SMSDataModel.getObject().clearCMGD_Params();
						SMSDataModel.getObject().setCMGD_Params(String.valueOf(selectedMsg.getStorageIndex()));
						performAction("cmgd_set");
						
						if (SMSDataModel.getObject().getM_CMGDResponse() != null)
						{
							lstResponseList = SMSDataModel.getObject().getM_CMGDResponse();
						}
						else
							return lstResponseList;	
					}
					else
						return lstResponseList;		
				}
			}			
		}
		return lstResponseList;
	}

	public String getPhoneName(String phoneNo) {
		// Creates a new SenderNumberTranslation for each lookup and keeps it in snt.
		snt = new SenderNumberTranslation(phoneNo);
		return snt.returnName();
	}

	public void clearMessageDetails() {
		// Empties the send text area and address field of the SMS window; both static fields must
		// already exist.
		InmarsatSMS.m_msgSendTxtArea.setText("");
		InmarsatSMS.m_toAddressTxt.setText("");
	}

	public String getIMSINumber() {
		List responseList = null;
		SMSDataModel.getObject().clearCIMIRespList();
		// Returns the first element of the CIMI reply, or null when no reply was parsed.
		performAction("cimi_read");
		if (SMSDataModel.getObject().getM_CIMIResponse() != null) {
			responseList = SMSDataModel.getObject().getM_CIMIResponse();
			return (String) responseList.get(0);
		}
		return null;
	}

	public void reReadSentSMS(String tabbedIndex) {

		List responseList = null;
		int smsUnreadCount = 0;

		SMSDataModel.getObject().clearCPMSRespList();
		// Works like the GetMessageList listing but with the caller's CMGL parameter. The lists
		// are cleared only once the CPMS test answers, and each storage's listing is sorted and
		// distributed separately.
		performAction("cpms_test");

		if (SMSDataModel.getObject().getM_CPMSResponse() != null) {

			responseList = SMSDataModel.getObject().getM_CPMSResponse();
			String[] mem1 = (String[]) responseList.get(0);

			OutboxList.getInstance().getList().clear();
			InboxList.getInstance().getList().clear();
			DraftList.getInstance().getList().clear();
			for (int i = 0; i < mem1.length; i++) {
				if (mem1[i].indexOf("BM") == -1) {
					SMSDataModel.getObject().clearCPMSRespList();
					SMSDataModel.getObject().clearM_Storage();
					SMSDataModel.getObject().setM_Storage("\""+ mem1[i] +"\"");

					performAction("cpms_set");

					if (SMSDataModel.getObject().getM_CPMSResponse() != null) {
						responseList = null;
						SMSDataModel.getObject().clearCMGLRespList();
						SMSDataModel.getObject().clearCMGL_params();
						SMSDataModel.getObject().setM_cmglparam(tabbedIndex);
						performAction("cmgl_set");
						if (SMSDataModel.getObject().getM_CMGLResponse() != null) {
							System.out
							.println("SMSManager.getResponse( TEST111111111111111111111111111111)");
							responseList = SMSDataModel.getObject()
							.getM_CMGLResponse();
							System.out
							.println("SMSManager.getResponse( TEST111111111111111111111111111111)"
									+ responseList.size());

							responseList = messageComparison(responseList);

							for (int j = 0; j < responseList.size(); j++) 
							{

								Message msg = (Message) responseList.get(j);

								if(msg.isSent())

								{
									System.out.println("SMSManager.start() Adding to outbox for SEND SMS");
									OutboxList.getInstance().add(msg);

								}
								else if(msg.isUnsent())
								{										
									DraftList.getInstance().add(msg);
								}
								else {
									// Incoming messages get status 1 and go to the head of the
									// inbox, the same as in start.
									msg.setStatus("1");																
									InboxList.getInstance().getList().add(0, msg);										
								}									 

							}
							// The unread count and the toolbar are refreshed after each storage's
							// listing, so the final update covers every storage processed.
							smsUnreadCount = 0;
							for (int k = 0; k < InboxList.getInstance().getList().size(); k++) {
								if (((Message) InboxList.getInstance().getList().get(k)).isUnread())
								{
									smsUnreadCount++;
								}

							}

							updateMMI(smsUnreadCount);

							NewMessageDataList.getInstance().getList().clear();

						}

					}

				}
			}
		}

	}

	public List messageComparison(List allMessages)
	{
		// Sorts the caller's list in place and returns that same list, so any other reference to
		// it sees the new order.
		Collections.sort(allMessages, new InboxListOrderHelper().getComparator());
		return allMessages;
	}

}
