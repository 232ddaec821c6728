/*
 * Drives the terminal's SMS functions through the shared SMSDataModel singleton: each request
 * fills parameters in the model, runs a named action through ActionManager, and reads the reply
 * list the action leaves there. A null reply is taken as failure; the boolean that performAction
 * returns is never checked. getResponse dispatches string-keyed requests, and start uses its
 * message-list request to set up the unit's modes and storages, then sorts the messages into the
 * shared inbox, outbox and draft lists and updates the unread count. Other methods send, save,
 * delete and re-read messages in the same way. Several static fields carry a setting from a setter
 * to the getResponse request that reads it.
 */
package com.weldazo.sms.service;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.exception.ErrorProcessor;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.NewMessageData;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.model.SMSDataModel;
import com.weldazo.sms.ui.ExitSMS;
import com.weldazo.sms.ui.InmarsatSMS;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Used as a lazily created singleton through getObj; the constructor is private.
 */
public class SMSManager
{
	/**
	 * Read by the SetSendUnicodeMsg request to decide whether modifyDCS sets the Unicode alphabet
	 * bit or clears the alphabet bits.
	 */
	private static boolean m_SendUNIcode= false;
	/**
	 * Service-centre address that the SetSCA request writes to the unit; call setnewSCA first, or
	 * a null value is passed on.
	 */
	private static SCA m_newSCA= null;

	/**
	 * Chooses the value the RequestSR request writes into the second-to-last CNMI field: true
	 * gives "2", false gives "0".
	 */
	private static boolean m_newRequest= false;
	/**
	 * Options for setClassValidity: entry 0 is the message class option and entry 1 the validity
	 * option, each a numeric string, or null to keep the current value.
	 */
	private static List m_ClassValparamList= null;
	/**
	 * exit and updateStatus act only while this is 1; start, after a full load, and exit set it
	 * back to 0.
	 */
	public static int st_SMSState= 0;
	/**
	 * True when the unit reported text format. It selects the text or PDU form in the command
	 * builders and feeds SMSDataModel.setBText before reads and sends; sendMessage sets it false
	 * when switching back to text format fails.
	 */
	private static boolean m_bSMSMode= false;

	/**
	 * The CNMI setting chosen while loading the message list; start and readMessagesAgain copy it
	 * into the default settings.
	 */
	private String cnmiValue= "";
	/**
	 * Set true by start once the message list comes back non-empty.
	 */
	private static boolean msgsRead= false;

	List SimSMSList = null;
	List UTSMSList = null;
	/**
	 * The single instance, created on the first getObj call.
	 */
	private static SMSManager obj= null;
	/**
	 * Replaced by a new translation on each getPhoneName call.
	 */
	private SenderNumberTranslation snt;
	/**
	 * Screen labels; stays null when loading them fails, and start then uses an empty error text.
	 */
	private Map m_screenLabelsMap;
	
	/**
	 * Read from the session once, when the singleton is built, because field initializers run
	 * before the constructor body.
	 */
	private String m_strUtName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

	public static SMSManager getObj()
	{
		// The first call creates the instance; every later call returns that same object.
		if(obj==null)
		{
			obj= new SMSManager();
		}
		return obj;
	}
	
	private SMSManager()
	{
		try
		{
			// A missing resource only shows a message, so the object is still built, with a null
			// label map.
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
		}
		catch (IOException e1)
		{
			MessageHandler.displayMessage("MMI_9005");
		}
	}
	
	/**
	 * Returns the action's result, but every caller in this class ignores it and tests the reply
	 * list in the model instead.
	 */
	private boolean performAction(String strAction)
	{
		return(ActionManager.getActionManager().performAction(strAction));
	}

	/**
	 * Runs the request named by requestedOperation and returns its reply list. It returns null
	 * when the name is unknown or a needed reply is missing. The if blocks test distinct names, so
	 * at most one of them runs. Each block follows the same order: clear the model's reply list
	 * and any parameters, set new parameters, perform the action, then read the reply.
	 */
	public List getResponse(String requestedOperation)
	{
		List lstResponse= null, lstReturnValue= null;
		List lstCNMIModValue= new ArrayList();
		List lstCombinedMsgList= new ArrayList();

		if(requestedOperation.equals("TextMode"))
		{
			SMSDataModel.getObject().clearCSMPRespList();
			performAction("csmp_read");
			if(SMSDataModel.getObject().getM_CSMPResponse()!= null)
				lstResponse= SMSDataModel.getObject().getM_CSMPResponse();
		}
		if(requestedOperation.equals("CNMI_Read"))
		{
			SMSDataModel.getObject().clearCNMIRespList();
			performAction("cnmi_read");
			if (SMSDataModel.getObject().getM_CNMIResponse()!= null)
				lstResponse= SMSDataModel.getObject().getM_CNMIResponse();
		}
		if (requestedOperation.equals("CNMI_Test"))
		{
			SMSDataModel.getObject().clearCNMIRespList();
			performAction("cnmi_test");
			if (SMSDataModel.getObject().getM_CNMIResponse()!= null)
				lstResponse= SMSDataModel.getObject().getM_CNMIResponse();
		}
		if (requestedOperation.equals("GetSCA"))
		{
			SMSDataModel.getObject().clearCSCARespList();
			performAction("csca_read");
			if (SMSDataModel.getObject().getM_CSCAResponse()!= null)
				lstResponse=SMSDataModel.getObject().getM_CSCAResponse();
		}

		// Sets up the unit and reads the messages in this order: CSMS, CGSMS, message format,
		// CNMI, then each storage in turn. Only the final path returns the combined list. If the
		// CSMS, format, CNMI read or storage test reply is null, the branch falls through with
		// lstResponse set to null, and the method returns null.
		if(requestedOperation.equals("GetMessageList"))
		{
			SMSDataModel.getObject().clearCSMSRespList();
			SMSDataModel.getObject().clearCSMS_Params();
			SMSDataModel.getObject().setCSMS_Params("0");

			performAction("csms_set");

			UTDetails details = null;

			if (SMSDataModel.getObject().getM_CSMSResponse()!= null)
			{
				lstReturnValue= SMSDataModel.getObject().getM_CSMSResponse();

				// The last entry of the CSMS reply must be an Integer; only a value of 1 turns on
				// BM support in the model.
				if(((Integer) lstReturnValue.get((lstReturnValue.size()-1))).intValue() == 1)
				{
					SMSDataModel.getObject().setBMSupport(true);
				}

				SMSDataModel.getObject().clearCGSMSRespList();

				performAction("cgsms_test");
				// The service setting from UTDetails is written only when the test answered and
				// details exist; a failure here does not stop the load.
				if (SMSDataModel.getObject().getM_CGSMSResponse()!= null)
				{
					details = UTDetails.getDetails();

					if (details != null)
					{
						SMSDataModel.getObject().clearCGSMSRespList();
						SMSDataModel.getObject().clearCGSMS_Params();
						SMSDataModel.getObject().setCGSMS_Params(details.getSMSService());

						performAction("cgsms_set");
					}
				}

				lstResponse=null;
				SMSDataModel.getObject().clearCMGFRespList();

				// Check the message format; in text mode also switch on the detailed header display
				performAction("cmgf_read");
				if (SMSDataModel.getObject().getM_CMGFResponse()!= null)
				{
					// Any other first entry sets BText false and leaves the SMS mode at its
					// previous value; it is not cleared here.
					if (((String) SMSDataModel.getObject().getM_CMGFResponse().get(0)).equals("1"))
					{
						SMSDataModel.getObject().setBText(true);

						// The unit is in text mode
						setSMSMode(true);
						SMSDataModel.getObject().clearCSDHRespList();
						SMSDataModel.getObject().clearCSDH_Params();
						SMSDataModel.getObject().setCSDH_Params("1");

						performAction("csdh_set");
					}
					else
					{
						SMSDataModel.getObject().setBText(false);
					}

					lstResponse=null;
					SMSDataModel.getObject().clearCNMIRespList();
					performAction("cnmi_read");
					if (SMSDataModel.getObject().getM_CNMIResponse()!= null)
					{
						String strCurrentCNMIResponse=(String) SMSDataModel.getObject().getM_CNMIResponse().get(0);
						// modifyCNMIValue returns an empty string when the reply holds a single
						// field, and the current value is then kept unchanged.
						String strCNMIModifiedValue=
							modifyCNMIValue(strCurrentCNMIResponse);
						if (!strCNMIModifiedValue.equals(""))
						{
							SMSDataModel.getObject().clearCNMIRespList();
							SMSDataModel.getObject().clearCNMI_Params();
							SMSDataModel.getObject().setCNMI_Params(strCNMIModifiedValue);

							performAction("cnmi_set");
							if (SMSDataModel.getObject().getM_CNMIResponse()!= null)
							{
								lstCNMIModValue.add(strCNMIModifiedValue);
							}
							else
							{
								// When the set fails, the kept value is an empty string, so start
								// stores "" as the CNMI setting.
								lstCNMIModValue.add("");
							}
						}
						else
						{
							lstCNMIModValue.add(strCurrentCNMIResponse);
						}
						cnmiValue= (String) lstCNMIModValue.get(0);

						lstResponse=null;
						SMSDataModel.getObject().clearCPMSRespList();
						performAction("cpms_test");
						if (SMSDataModel.getObject().getM_CPMSResponse()!= null)
						{
							// The first entry of the storage test reply is an array of storage
							// names. Names containing "BM" are skipped, and every other storage is
							// selected and listed with parameter "4". The results are appended in
							// the order of the array.
							String[] strArray= (String[]) SMSDataModel.getObject().getM_CPMSResponse().get(0);

							for (int i= 0; i< strArray.length; i++)
							{
								if(!(strArray[i].indexOf("BM")!=-1))
								{
									SMSDataModel.getObject().clearCPMSRespList();
									SMSDataModel.getObject().clearM_Storage();
									SMSDataModel.getObject().setM_Storage("\""+strArray[i]+"\"");

									performAction("cpms_set");
									if (SMSDataModel.getObject().getM_CPMSResponse()!= null)
									{
										lstResponse=null;
										SMSDataModel.getObject().clearCMGLRespList();
										SMSDataModel.getObject().clearCMGL_params();
										SMSDataModel.getObject().setM_cmglparam("4");

										performAction("cmgl_set");

										if(SMSDataModel.getObject().getM_CMGLResponse()!= null)
										{
											lstCombinedMsgList.addAll(SMSDataModel.getObject().getM_CMGLResponse());
										}
									}
								}
							}
							// Returned even when every storage was skipped or failed; the list is
							// then empty, not null.
							return lstCombinedMsgList;
						}
					}
				}
			}
		}

		if(requestedOperation.equals("RereadMessageList"))
		{
			// Its result holds the combined message list at index 0.
			lstResponse= getRereadMessageList();
		}

		// Reads the four send parameters and rewrites only the data coding scheme from the static
		// Unicode flag. It writes all four back as "first,validity,protocol,dcs". Example: a reply
		// of 17,167,0,0 with Unicode on is written back as 17,167,0,8.
		if(requestedOperation.equals("SetSendUnicodeMsg"))
		{
			SMSDataModel.getObject().clearCSMPRespList();
			performAction("csmp_read");
			if (SMSDataModel.getObject().getM_CSMPResponse()!= null)
			{
				lstResponse= SMSDataModel.getObject().getM_CSMPResponse();

				String strFirstOctet=(String) lstResponse.get(0);
				String strValidity=(String) lstResponse.get(1);
				String strProtocolId=(String) lstResponse.get(2);
				String strDataCodingScheme=(String) lstResponse.get(3);

				String strNewDCS= modifyDCS(getSendUnicode(),strDataCodingScheme);

				String strCSMPParams= strFirstOctet+","+strValidity+","+strProtocolId+","+strNewDCS;

				SMSDataModel.getObject().clearCSMPRespList();
				SMSDataModel.getObject().clearCSMP_Params();
				SMSDataModel.getObject().setCSMP_Params(strCSMPParams);
				performAction("csmp_set");
				if (SMSDataModel.getObject().getM_CSMPResponse()!= null)
					lstResponse= SMSDataModel.getObject().getM_CSMPResponse();
			}
		}
		if(requestedOperation.equals("SetSCA"))
		{
			SMSDataModel.getObject().clearCSCARespList();
			SMSDataModel.getObject().clearCSCA_Params();
			SMSDataModel.getObject().setCSCA_Params(getnewSCA());
			performAction("csca_set");
			if (SMSDataModel.getObject().getM_CSCAResponse()!= null)
				lstResponse=SMSDataModel.getObject().getM_CSCAResponse();
		}
		
		if(requestedOperation.equals("RequestSR"))
		{
			// The last CNMI string used by the settings, or the unit's own value when that is
			// empty, has its second-to-last field rewritten by changeSRRParams before it is sent.
			String strLastUsedCNMI=SettingsManager.getDefaultSetting().getCNMI();
			if(strLastUsedCNMI.equals(""))
				strLastUsedCNMI= UTDetails.getDetails().getCnmi();
			String strCNMIParams= "";

			if(getNewRequest())
			{
				strCNMIParams= changeSRRParams(strLastUsedCNMI,true);
			}
			else
			{
				strCNMIParams= changeSRRParams(strLastUsedCNMI,false);
			}

			SMSDataModel.getObject().clearCNMIRespList();
			SMSDataModel.getObject().clearCNMI_Params();
			SMSDataModel.getObject().setCNMI_Params(strCNMIParams);

			performAction("cnmi_set");
			if(SMSDataModel.getObject().getM_CNMIResponse()!= null)
			{
				lstResponse=SMSDataModel.getObject().getM_CNMIResponse();
			}
		}

		if(requestedOperation.equals("SetClassAndValidity"))
			lstResponse= setClassValidity();

		return(lstResponse);
	}
	
	/**
	 * Loads the messages into the shared lists when SimStatusHandler reports SMS as available. It
	 * then resets the cursor and refreshes the screen list whether or not the load ran or failed.
	 */
	public void start()
	{
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		SMSSequenceHandler smsSeqHandler = SMSSequenceHandler.getSequenceHandler();
		List lstResponse = null, lstMessages = null;
		int nUnreadMessageCount = 0;

		// Set false again only after the whole load succeeds.
		smsSeqHandler.setBusy(true);
		System.err.println("SMSManager.start()-------before processs to complete-------"+smsSeqHandler.isBusy());
		
		// Contacts are read before the SMS status check, so they load even when SMS is
		// unavailable.
		ContactManager.getObj().readContactListFromUT();
		
		System.out.println("Send CPBS command from SMS:-");

		if(SimStatusHandler.getSMSStatus())
		{
			// The lists are cleared first, so a failed or empty read leaves them empty instead of
			// holding the earlier contents.
			InboxList.getInstance().getList().clear();
			OutboxList.getInstance().getList().clear();
			DraftList.getInstance().getList().clear();

			try
			{
				lstResponse= getResponse("GetMessageList");

				// create Message instances from the response and display in the MMI
				if (lstResponse != null && !lstResponse.isEmpty() && (lstResponse.size() > 0))
				{
					msgsRead= true;

					lstMessages=lstResponse;
					OutboxList.getInstance().getList().clear();
					DraftList.getInstance().getList().clear();
					InboxList.getInstance().getList().clear();
					

					// The messages are sorted by InboxListOrderHelper's comparator. Sent messages
					// go to the outbox, and unsent ones to the front of the drafts. The rest are
					// given status "1" and put at the front of the inbox, so inserting at index 0
					// reverses the sorted order in those two lists. Null entries are skipped.
					List lstSortedMessages= messageComparison(lstMessages);

					for (int count= 0; count< lstSortedMessages.size(); count++)
					{
						Message objSMSMessage=(Message)lstSortedMessages.get(count);
						if (objSMSMessage!= null)
						{
							if(objSMSMessage.isSent())
							{
								OutboxList.getInstance().add(objSMSMessage);
							}
							else if(objSMSMessage.isUnsent())
							{
								DraftList.getInstance().getList().add(0, objSMSMessage);
							}
							else
							{
								objSMSMessage.setStatus("1");
								InboxList.getInstance().getList().add(0, objSMSMessage);
							}
						}
					}
				}
				
				// The count is also taken when the read returned nothing, so the toolbar then
				// shows 0.
				for(int i = 0; i < InboxList.getInstance().getList().size(); i++)
				{
					if(((Message)InboxList.getInstance().getList().get(i)).isUnread())
					{
						nUnreadMessageCount++;
					}
				}
				
				updateMMI(nUnreadMessageCount);

				NewMessageDataList.getInstance().getList().clear();

				// Read the Default SCA From UT.
				SMSResourceManager.getDefaultSCAFromUT();

				// Class and validity are read after the SCA. The default settings are then built
				// from the mode found during the load and given the CNMI value that getResponse
				// left in cnmiValue.
				SMSResourceManager.readMsgClassAndVP();

				SettingsManager.createDefaultSettings(m_bSMSMode);
				SettingsManager.getDefaultSetting().setCNMI(cnmiValue);

				// Reached only when every step above completes; when an exception is thrown, the
				// catch block reports it and the busy flag and st_SMSState keep their values.
				smsSeqHandler.setBusy(false);
				System.err.println("SMSManager.start()-------after processs to complete-------"+smsSeqHandler.isBusy());
				
				st_SMSState= 0;
			}
			catch (Exception e)
			{
				// The error object is added, announced to the listeners, then removed, so the
				// holder keeps it only for the notification.
				ErrorObject error= ErrorProcessor.getErrorProcessor().getErrorObject();
				String strErrMessage= (m_screenLabelsMap != null) ? (String) m_screenLabelsMap.get("err_processing_req") : "";
				
				error.setRequestString("AT+CMGL");
				error.setErrorMessage("\r\n" + strErrMessage + "\r\n");
				error.setErrorCode("SMS_0045");
				
				ErrorMessageHolder.getHolder().addErrorObject(error);
				ErrorMessageNotifier.getNotifier().notifyActors();
				ErrorMessageHolder.getHolder().removeErrorObject(error);
			}
			finally
			{
				// Remove the action flag from clicked button
				ControlButtonsListener.getControlButtonsListener().resetActionStarted();
			}
		}

		// Runs whether the SMS status check passed or not, and after a caught failure.
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		InmarsatSMS.refreshList();
	}
	
	 /**
	  * Synchronized on this instance, so concurrent calls reach the toolbar one at a time.
	  */
	 public synchronized void updateMMI(int unreadMessageCount)
	 {
		 ToolbarZoneUI.getToolbarZoneUI().updaetUnreadMessageCount(unreadMessageCount);		 
	 }
	 
	 public void getNewMessagesFromUT()
	 {
		 // A new handler is made on each call.
		 MessageServiceHandler messageServiceHandler = new MessageServiceHandler();
		 messageServiceHandler.readMessages();			
	 }

	public static void updateStatus(boolean flag)
	{
		// Acts only while st_SMSState is 1, and only when the resend button exists.
		if(st_SMSState== 1)
		{
			if(InmarsatSMS.m_resendBtn!= null)
				InmarsatSMS.m_resendBtn.setEnabled(flag);
			if(InmarsatSMS.m_resendBtn!= null)
				InmarsatSMS.m_resendBtn.setEnabled(flag);
		}
	}

	public void exit()
	{
		// While st_SMSState is 1: if the unit is registered and the screen still holds an unsent
		// text or address, an ExitSMS is started before the screen closes. The state is reset to 0
		// in every case.
		if(st_SMSState== 1)
		{
			if ((GPSManager.getManager().getRegistrationStatus())&&((! InmarsatSMS.getUnsentMsgBody().equals(""))||
					(! InmarsatSMS.getUnsentMsgAddress().equals(""))))
			{
				new ExitSMS().start();
			}
			InmarsatSMS.close();
		}
		st_SMSState= 0;
	}

	public static boolean getSMSMode()
	{
		return m_bSMSMode;
	}

	public static void setSMSMode(boolean smsMode)
	{
		m_bSMSMode = smsMode;
	}

	/**
	 * @return the m_SendUNIcode
	 */
	public static boolean getSendUnicode()
	{
		return m_SendUNIcode;
	}

	/**
	 * @param sendUNIcode the m_SendUNIcode to set
	 */
	public static void setSendUnicode(boolean sendUNIcode)
	{
		m_SendUNIcode = sendUNIcode;
	}

	/**
	 * @return the m_newSCA
	 */
	public static SCA getnewSCA()
	{
		return m_newSCA;
	}

	/**
	 * @param newSCA the m_newSCA to set
	 */
	public static void setnewSCA(SCA newSCA)
	{
		m_newSCA = newSCA;
	}

	/**
	 * @return the boolean
	 */
	public static boolean getNewRequest()
	{
		return m_newRequest;
	}

	/**
	 * @param newRequest the boolean to set
	 */
	public static void setNewRequest(boolean newRequest)
	{
		m_newRequest = newRequest;
	}

	/**
	 * @return the List
	 */
	public static List getClassValidityparams()
	{
		return m_ClassValparamList;
	}

	/**
	 * @param ValParamList the List to set
	 */
	public static void setClassValidityparams(List ValParamList)
	{
		m_ClassValparamList = ValParamList;
	}

	/**
	 * This method will re-read the the messages from the SIM card and load them
	 * to UT and again load it to the lists i.e. lstSimInboxMessages,
	 * lstSimOutboxMessages, lstSimDraftMessages.
	 */
	public void readMessagesAgain()
	{
		// Clears the three lists, then, only while the unit is registered, refills them from the
		// RereadMessageList request. It also reloads the SCA, class, validity and default
		// settings. When the unit is not registered the lists stay empty. Exceptions are logged,
		// and if logging itself fails its message is shown.
		List lstResponse= null;
		String strGetMsgList= "SMS_0008";
		List messageList= null;
		InboxList inboxList= InboxList.getInstance();
		OutboxList outboxList= OutboxList.getInstance();
		DraftList draftList= DraftList.getInstance();

		if(SimStatusHandler.getSMSStatus())
		{
			if(!(inboxList.getList().size()== 0))
				inboxList.getList().clear();
			if(!(outboxList.getList().size()== 0))
				outboxList.getList().clear();
			if(!(draftList.getList().size()== 0))
				draftList.getList().clear();

			try
			{
				if(GPSManager.getManager().getRegistrationStatus())
				{
					lstResponse= getObj().getResponse("RereadMessageList");
					if (lstResponse!= null)
					{
						// Index 0 holds the combined list built by getRereadMessageList. Messages
						// are added in that order, with no sorting and no status change, unlike in
						// start.
						messageList= (List) lstResponse.get(0);

						for (int i= 0; i< messageList.size(); i++)
						{
							Message message=(Message)messageList.get(i);
							if(message!= null)
							{
								{
									if(message.isSent())
									{
										outboxList.add(message);
									}
									else if(message.isUnsent())
									{
										draftList.add(message);
									}
									else
									{
										inboxList.add(message);										
									}
								}
							}
						}
					}

					// Read the Default SCA From UT.
					SMSResourceManager.getDefaultSCAFromUT();

					SMSResourceManager.readMsgClassAndVP();

					SettingsManager.createDefaultSettings(m_bSMSMode);
					SettingsManager.getDefaultSetting().setCNMI(cnmiValue);
				}
			}
			catch (Exception e)
			{
				try
				{
					LogController.getLogController().addLogMsg("event", "error", e.getMessage());
				}
				catch (IOException io)
				{
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(io.getMessage());
				}
			}
		}
	}
	
	/**
	 * This method will re-read the the messages from the UT O/P files
	 * lstSimInboxMessages, lstSimOutboxMessages, lstSimDraftMessages.
	 */
	
	public void readMessagesAgainFromUT()
	{
		// Does the same load as readMessagesAgain, but refreshes the screen list after filling it
		// and does not reload the SCA, class, validity or settings.
		List lstResponse= null;
		String strGetMsgList= "SMS_0008";
		List messageList= null;
		InboxList inboxList= InboxList.getInstance();
		OutboxList outboxList= OutboxList.getInstance();
		DraftList draftList= DraftList.getInstance();

		if(SimStatusHandler.getSMSStatus())
		{
			if(!(inboxList.getList().size()== 0))
				inboxList.getList().clear();
			if(!(outboxList.getList().size()== 0))
				outboxList.getList().clear();
			if(!(draftList.getList().size()== 0))
				draftList.getList().clear();

			try
			{
				if(GPSManager.getManager().getRegistrationStatus())
				{
					lstResponse= getObj().getResponse("RereadMessageList");
					if (lstResponse!= null)
					{
						messageList= (List) lstResponse.get(0);

						for (int i= 0; i< messageList.size(); i++)
						{
							Message message=(Message)messageList.get(i);
							if(message!= null)
							{
								{
									if(message.isSent())
									{
										outboxList.add(message);
									}
									else if(message.isUnsent())
									{
										draftList.add(message);
									}
									else
									{
										inboxList.add(message);										
									}
								}
							}
						}
						// The refresh happens only when a reply came back.
						InmarsatSMS.refreshList();
					}
				}
			}
			catch (Exception e)
			{
				try
				{
					LogController.getLogController().addLogMsg("event", "error", e.getMessage());
				}
				catch (IOException io)
				{
					MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(io.getMessage());
				}
			}
		}
	}

	/**
	 * Modify CNMI Value.
	 *
	 */
	public static String modifyCNMIValue(String strCNMIResponse)
	{
		System.out.println("SMSManager.modifyCNMIValue()currentCNMIResponse=" + strCNMIResponse);
		String strCNMIValue= "";

		// Returns the CNMI reply with some fields rewritten, or "" when it has at most one
		// comma-separated field. Field 1 becomes "1" if it was "0", and field 3 always becomes
		// "0", so at least four fields are needed. For one manufacturer name, fields 0 and 4 also
		// become "1", which needs five. Example: "2,0,0,1,0" gives "2,1,0,0,0", or "1,1,0,0,1" for
		// that manufacturer.
		String[] strCNMIParam= strCNMIResponse.split(",");
		System.out.println("SMSManager.modifyCNMIValue() splitString length=" + strCNMIParam.length);

		if(!(strCNMIParam.length<= 1))
		{
			if(UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase(
				"FURUNO"))
			{
				strCNMIParam[0]= "1";
				strCNMIParam[4]= "1";
			}

			if(strCNMIParam[1].equals("0"))
				strCNMIParam[1]= "1";
			strCNMIParam[3]= "0";

			strCNMIValue= strCNMIParam[0];

			for (int i= 1; i<strCNMIParam.length; i++)
			{
				strCNMIValue= strCNMIValue +"," + strCNMIParam[i];
			}
		}

		return strCNMIValue;
	}

	/**
	 * @return the List of Messages
	 */
	public List getRereadMessageList()
	{
		// Lists every storage in the storage test reply except those containing "BM", with
		// parameter "4". All listed messages are appended to the one list lstParameters. That same
		// list object is added to lstResult once per storage that answered, so entry 0 already
		// holds every message. The text flag is first set from the stored SMS mode, and a failed
		// storage test gives null.
		List strResponse = null;
		List lstResult= new ArrayList();
		List lstParameters= new ArrayList();
		List strMessageInbox= null;
		m_bSMSMode= getSMSMode();
					
		SMSDataModel.getObject().setBText(m_bSMSMode);
        
		SMSDataModel.getObject().clearCPMSRespList();
		performAction("cpms_test");

		if (SMSDataModel.getObject().getM_CPMSResponse()!=null)
		{
			strResponse = SMSDataModel.getObject().getM_CPMSResponse();
			
			String[] strarray= (String[]) strResponse.get(0);

			for (int i= 0; i< strarray.length; i++)
			{
				if(!(strarray[i].indexOf("BM")!= -1))
				{
					SMSDataModel.getObject().clearCPMSRespList();
					SMSDataModel.getObject().clearM_Storage();
					SMSDataModel.getObject().setM_Storage("\""+strarray[i]+"\"");
					performAction("cpms_set");

					if (SMSDataModel.getObject().getM_CPMSResponse()!= null)
					{ 
						strMessageInbox= null;

						SMSDataModel.getObject().clearCMGLRespList();
						SMSDataModel.getObject().clearCMGL_params();
						SMSDataModel.getObject().setM_cmglparam("4");
						performAction("cmgl_set");
						if (SMSDataModel.getObject().getM_CMGLResponse()!= null)
						{
							strMessageInbox=SMSDataModel.getObject().getM_CMGLResponse();
							lstParameters.addAll(strMessageInbox);
							lstResult.add(lstParameters);
						}
						strResponse= lstResult;
					}
				}
			}
		}

		return strResponse;
	}

	/**
	 * Modify DCS value.
	 * @param bSendUnicode
	 * @param strDCS
	 * @return strModifiedDCS.
	 */
	private String modifyDCS(boolean bSendUnicode,String strDCS)
	{
		/* Bits 3 and 2 select the alphabet. Only the general coding group (bits 7 and 6 clear) is changed:
		 * for Unicode bit 3 is set, otherwise bits 3 and 2 are cleared. */
		short nDCSValue= Short.parseShort(strDCS);
		// Example: DCS "0" with Unicode gives 8. DCS "24" without Unicode gives 16, with bits 3
		// and 2 cleared. DCS "240" has bit 7 set and comes back unchanged. A DCS string that is
		// not a decimal number throws NumberFormatException.
		if(bSendUnicode)
		{
			if((nDCSValue & 0xC0)== 0x00)
				nDCSValue= (short) ((short)(nDCSValue & 0xF3) | 0x08);// 1111 0011
		}
		else
		{
			if((nDCSValue & 0xC0)== 0x00)
				nDCSValue= (short) ((short)(nDCSValue & 0xF3) | 0x00); // 1111 0011
		}

		return(String.valueOf(nDCSValue));
	}

	/**
	 * Change SRR param value.
	 *
	 */
	private String changeSRRParams(String strCurrentCNMRParam, boolean bRequestSR)
	{
		// Replaces the text between the last two commas, the second-to-last field, with "2" when
		// bRequestSR is set and "0" otherwise. Example: "2,1,0,0,0" has its last comma at 7 and
		// the one before it at 5, so characters 6 to 7 become "2", giving "2,1,0,2,0". With a
		// single comma, the search for an earlier one gives -1 and the first field is replaced.
		int lastIndexofcomma= strCurrentCNMRParam.lastIndexOf(',');
		int secondLastIndexofcomma=
			strCurrentCNMRParam.lastIndexOf(',',lastIndexofcomma - 1);
		StringBuffer sbCurrentParams= new StringBuffer(strCurrentCNMRParam);

		if(bRequestSR)
		{
			sbCurrentParams.replace(secondLastIndexofcomma+1,lastIndexofcomma,"2");
		}
		else
		{
			sbCurrentParams.replace(secondLastIndexofcomma+1,lastIndexofcomma,"0");
		}

		return (sbCurrentParams.toString());
	}

	/**
	 * Setting class and validity.
	 *
	 */
	 public List setClassValidity()
	 {

		// Reads the send parameters and replaces the data coding scheme with the class built from
		// option 0. It replaces the validity with a value built from option 1, in the format the
		// first octet selects, and writes all four back. The option list from
		// setClassValidityparams must hold at least two entries. Returns the set reply, or null
		// when the read fails.
		List secptParamsList= getClassValidityparams();
		String strMessageClass= "",strValidity= "",
		strFirstOctet= "",strProtocolId= "",strDCS= "",strVP= "";

		List strReturnValue= null;

		SMSDataModel.getObject().clearCSMPRespList();
		performAction("csmp_read");
	  	if (SMSDataModel.getObject().getM_CSMPResponse()!=null)
	  	{
	  		strReturnValue= SMSDataModel.getObject().getM_CSMPResponse();

	  		strFirstOctet=(String) strReturnValue.get(0);
	  		strVP=(String) strReturnValue.get(1);
	  		strProtocolId=(String) strReturnValue.get(2);
	  		strDCS=(String) strReturnValue.get(3);

	  		if(!(secptParamsList.get(0)== null))
	  		{
	  			strMessageClass= String.valueOf(getMessageClass(strDCS,Integer.parseInt((String)
						secptParamsList.get(0) ) ) );
	  			// The computed class value replaces the DCS string as a decimal number.
	  			strDCS= strMessageClass;
	  		}

	  		if(!(secptParamsList.get(1)== null))
	  		{
	  			int messageValidity= Integer.parseInt((String) secptParamsList.get(1));

	  			// Example: a first octet of "17" gives 17 & 0x18 = 16, the relative format. A
	  			// result of 0 matches no case, and the validity read from the unit is written back
	  			// unchanged.
	  			switch(getMessageValidityFormat(strFirstOctet))
	  			{
					case 16: // relative

						strVP= String.valueOf(getRelativeVP(messageValidity));
						break;

	  				case 8: // enhanced
	  					strVP= getEnhancedValidity(messageValidity);
	  					break;

					case 24: // absolute
						strVP= getAbsoluteVP(messageValidity);
						break;
	  			}
	  		}

	  		strValidity= strVP;

	  		String strCSMPParams= strFirstOctet+","+strValidity+","+
	  		strProtocolId+","+strDCS;

	  		SMSDataModel.getObject().clearCSMPRespList();
	  		SMSDataModel.getObject().clearCSMP_Params();
	  		SMSDataModel.getObject().setCSMP_Params(strCSMPParams);
	        performAction("csmp_set");
	        if (SMSDataModel.getObject().getM_CSMPResponse()!= null)
	        {
	        	strReturnValue= SMSDataModel.getObject().getM_CSMPResponse();
	        }
	     }
	    return strReturnValue;
	}

	/**
	 * Get Message Class bits.
	 *
	 */
	private int getMessageClass(String strCurrentDCS, int classOption)
	{
		// Builds a new DCS from the current one and classOption. Options 0 to 3 keep the upper
		// four bits and put the option in the low two bits. Options -2 and -1 keep only the upper
		// three bits, and any other option gives 0. Example: DCS "20" (0x14) with option 2 gives
		// 0x10 | 0x02 = 18.
		int msgClass= 0;
		int iCurrentClass= 0x00;
		int iDCS= Integer.parseInt(strCurrentDCS);

		switch(classOption)
		{
			case -2:
				iDCS= iDCS & 0xe0;//1110 0000
				msgClass= msgClass | iDCS;
				break;
			case -1:
				msgClass= (msgClass | iCurrentClass);
				iDCS= iDCS & 0xe0;
				msgClass= (msgClass | iDCS);
				break;
			case 0:
				iCurrentClass= 0x00;
				iDCS= iDCS & 0xf0; // 1111 0000
				msgClass= (msgClass | iCurrentClass);
				msgClass= (msgClass | iDCS);
				break;
			case 1:
				iCurrentClass= 0x01;
				iDCS= iDCS & 0xf0;
				msgClass= (msgClass | iCurrentClass);
				msgClass= (msgClass | iDCS);
				break;
			case 2:
				iCurrentClass= 0x02;
				iDCS= iDCS & 0xf0;
				msgClass= (msgClass | iCurrentClass);
				msgClass= (msgClass | iDCS);
				break;
			case 3:
				iCurrentClass= 0x03;
				iDCS= iDCS & 0xf0;
				msgClass= (msgClass | iCurrentClass);
				msgClass= (msgClass | iDCS);
				break;
		}
		return(msgClass);
	}
	/**
	 * Return Validity format bits.
	 *
	 */
	private int getMessageValidityFormat(String strCurrentFirstOctet)
	{ 
		// The result is always 0, 8, 16 or 24, the values setClassValidity switches on.
		int firstOctet= Integer.parseInt(strCurrentFirstOctet);
		// Consider bit 3 and bit 4
		return firstOctet & 0x18; //0001 1000
	}

	/**
	 * Get Relative VP
	 *
	 */
	private int getRelativeVP(int validityOption)
	{ 
		// Options outside 0 to 4 give 0.
		int iVP= 0;
		switch(validityOption)
		{
			case 0:
				iVP= 0x0C; // 0000 1100 1 Hour
				break;
			case 1:
				iVP= 0x47; // 0100 0111 6 Hour
				break;
			case 2:
				iVP= 0xA7; // 1010 0111 1 Day
				break;
			case 3:
				iVP= 0xAD; // 1010 1101 7 Day
				break;
			case 4:
				iVP= 0xFF; // 1111 1111 Maximum
				break;
		}
		return(iVP);
	}

	/**
	 * Get Absolute VP.
	 *
	 */
	private String getAbsoluteVP(int validityOption)
	{ 
		// Moves the current local time forward by the chosen option, sets the year to the
		// calendar's maximum for option 4, and leaves it unchanged for any other option. The
		// result is formatted as "yy/MM/dd,HH:mm:ss", followed by the zone offset at that moment,
		// and returned in double quotes.
		Calendar currentTime= Calendar.getInstance();
		switch(validityOption)
		{
			case 0:
				currentTime.add(Calendar.HOUR,1);
				break;
			case 1:
				currentTime.add(Calendar.HOUR,6);
				break;
			case 2:
				currentTime.add(Calendar.DATE, 1);
				break;
			case 3:
				currentTime.add(Calendar.DATE, 7);
				break;
			case 4:
				currentTime.set(Calendar.YEAR,currentTime.getMaximum(Calendar.YEAR));
				break;
		}

		Date newTime= currentTime.getTime();
		SimpleDateFormat dateTimeFormat= new SimpleDateFormat("yy/MM/dd,HH:mm:ss");
		String strDateTime= dateTimeFormat.format(newTime);

		TimeZone timeZone= TimeZone.getDefault();
		// offset in quarters of an hour
		int localeOffset= timeZone.getOffset(newTime.getTime())/(1000*60*15);

		// The offset is counted in quarter hours and written with a sign and two digits. Example:
		// +5:30 is 19,800,000 ms, which divided by 900,000 gives 22, written "+22"; -3:00 gives
		// -12, written "-12". Integer division truncates toward zero.
		if(localeOffset < 0)
		{
			strDateTime= strDateTime + String.format("-%02d", -localeOffset);
		}
		else
		{
			strDateTime= strDateTime +"+"+ String.format("%02d", localeOffset);
		}

		return("\""+strDateTime+"\"");
	}

	/**
	 * Get Enhanced Validity.
	 *
	 */
	private String getEnhancedValidity(int validityOption)
	{
		// Builds 14 hex digits: "01", the two hex digits of the relative value from getRelativeVP,
		// then ten zeros. Example: option 2 puts the byte 0xA7 between "01" and the zeros.
		// byteValue keeps the low eight bits, so a value above 127 becomes a negative byte with
		// the same bits.
		byte[] hValidity= new byte[1];
		String strEnhancedValidity= "01";
		int iVP= getRelativeVP(validityOption);
		hValidity[0]= new Integer(iVP).byteValue();
		strEnhancedValidity= strEnhancedValidity + new String(PDUHelper.toHexString(hValidity));
		strEnhancedValidity= strEnhancedValidity + "0000000000";
		return(strEnhancedValidity);
	}

	/**
	 * Save unsent messages.
	 *
	 */
	public List saveUnsentMessages(List objMessageList)
	{
		// Writes each message into the storage named by its own storage type. Returns only the
		// messages the unit accepted, each with its storage index taken from the first reply
		// entry. A failed storage selection or write skips that message and moves on to the next.
		List lstResponse= null;
		String strCommandString= "";
		List lstResult= null;

		lstResult= new ArrayList();

		for (int i= 0; i< objMessageList.size(); i++)
		{
			Message message=(Message)objMessageList.get(i);

			// Select the storage of the message
			SMSDataModel.getObject().clearCPMSRespList();
			SMSDataModel.getObject().setM_Storage("\""+message.getStorageType()+"\"");
			performAction("cpms_set");

			if (SMSDataModel.getObject().getM_CPMSResponse()!= null)
			{
				//set the cmgw command to original values
				SMSDataModel.getObject().clearCMGWRespList();
				SMSDataModel.getObject().clearCMGW_Params();
				// For every manufacturer but the one matched by name, the command goes through the
				// "cmgw_TT_set" action; the matched one receives the whole string through
				// "cmgw_set".
				if (!UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("JRC"))
				{
					strCommandString= constructCommandString(message);

					// constructCommandString ends the header with character 13. The header and the
					// whole body after it (which may hold more carriage returns) are passed on.
					int nHeaderEnd = strCommandString.indexOf('\r');

					String strFirstCommand = strCommandString.substring(0, nHeaderEnd);
					String strSecondCommand = strCommandString.substring(nHeaderEnd + 1);

					ArrayList<String> Params= new ArrayList<String>();
					Params.add(strFirstCommand);
					Params.add(strSecondCommand);

					SMSDataModel.getObject().setCMGW_Params(Params);

					performAction("cmgw_TT_set");
				}
				else
				{
					strCommandString= constructCommandString(message);
					ArrayList<String> Params= new ArrayList<String>();
					Params.add(strCommandString);

					SMSDataModel.getObject().setCMGW_Params(Params);

					performAction("cmgw_set");
				}

				if ( SMSDataModel.getObject().getM_CMGWResponse()!= null)
				{
					// Reply entry 0 must be a decimal string; it becomes the message's index in
					// storage.
					message.setStorageIndex(Integer.parseInt((String)
						SMSDataModel.getObject().getM_CMGWResponse().get(0)));
					lstResult.add(message);
				}
			}
		}

		return lstResult;
	}
	/**
	 * Creates message command string
	 *
	 */
	private String constructCommandString(Message message)
	{
		// The address type is 145 when the address starts with "+" or "145", and 129 otherwise. In
		// text mode the header is the quoted address, the type and the quoted status, and the body
		// follows with newlines turned into carriage returns. In PDU mode the leading "+" is
		// dropped before encoding, and the header is the PDU byte count and the code from
		// interpretStatusForPDU. The hex body starts with "00", which the byte count does not
		// include. Character 26 ends both forms.
		StringBuffer sbCommandContainer= new StringBuffer("");
		String messageType = "";
		String addressType = "";

		addressType = message.getAddress();
		if (!addressType.startsWith("+") && !addressType.startsWith("145"))
		{
			messageType = "129";
		}
		else
		{
			messageType = "145";
		}
		
		if (m_bSMSMode)
		{
			sbCommandContainer.append("\"").append(message.getAddress()).append("\",").append(messageType+",");
			sbCommandContainer.append("\"" +message.getStatus()+"\"").append((char)13);
			sbCommandContainer.append(StringUtilities.oldReplace(message.getText(),"\n", "\r")).append((char)26);
		}
		else
		{
			String address= "";

			if(message.getAddress().startsWith("+"))
			{
				address= message.getAddress().substring(1);
			}
			else
				address= message.getAddress();

			byte[] bytePdu= PDUHelper.encodePDU(address,message.isInternationalNumber(),message.getText());
			sbCommandContainer.append(bytePdu.length).append(",");
			sbCommandContainer.append(interpretStatusForPDU(message.getStatus())).append((char)13);
			sbCommandContainer.append("00");
			sbCommandContainer.append(PDUHelper.toHexString(bytePdu));
			sbCommandContainer.append((char)26);
		}

		return sbCommandContainer.toString();
	}
	
	/**
	 * helper method for PDU mode.
	 * @param status the text mode status
	 * @return the PDU mode status code
	 */
	private int interpretStatusForPDU(String status)
	{
		// Any other string, like "STO SENT", gives 3.
		int statusCode= 3;

		if (status.equals("REC UNREAD"))
		{
			statusCode = 0;
		}
		else if (status.equals("REC READ"))
		{
			statusCode = 1;
		}
		else if (status.equals("STO UNSENT"))
		{
			statusCode = 2;
		}
		else if (status.equals("STO SENT"))
		{
			statusCode = 3;
		}

		return statusCode;
	}
	
	/**
	 * Reads each newly announced message by its memory and index. Each one is inserted at the
	 * front, so the result is in reverse order of alData. Returns null when none could be read.
	 */
	public List<Message> readMessagesList(
		ArrayList<NewMessageData> alNewMessageData)
	{
	List lstResponse= null;
	String strMessagesRead= "";
	List lstResult= null;

		// The format is read here too, as a message can come before the Text panel has read it
		SMSDataModel.getObject().clearCMGFRespList();
		performAction("cmgf_read");
		// If the format read fails, the SMS mode keeps its previous value.
		if (SMSDataModel.getObject().getM_CMGFResponse()!= null)
			setSMSMode(((String) SMSDataModel.getObject().getM_CMGFResponse().get(0)).equals("1"));

		// Read each new SMS from its storage and index
		for (int i= 0; i < alNewMessageData.size(); i++)
		{
			NewMessageData newMesg=alNewMessageData.get(i);

			SMSDataModel.getObject().clearCPMSRespList();
			SMSDataModel.getObject().clearM_Storage();
			SMSDataModel.getObject().setM_Storage("\""+newMesg.getMemory()+"\"");
			performAction("cpms_set");

			if (SMSDataModel.getObject().getM_CPMSResponse()!= null)
			{
				// update BText from the current SMS mode
				SMSDataModel.getObject().setBText(getSMSMode());

				/**
				 * get the new message list from the specific storage type.
				 * storage index must be sent to read the message
				 */
				SMSDataModel.getObject().clearM_Storage();
				SMSDataModel.getObject().setM_Storage("\""+newMesg.getMemory()+"\"");
				SMSDataModel.getObject().clearCMGRRespList();
				SMSDataModel.getObject().clearCMGR_Params();
				SMSDataModel.getObject().setCMGR_Params(String.valueOf(newMesg.getIndex()));

				performAction("cmgr_set");
				if (SMSDataModel.getObject().getM_CMGRResponse()!= null)
				{
					List strResp = SMSDataModel.getObject().getM_CMGRResponse();
					Message message=(Message)strResp.get(0);

					// When the read message has no address, the outbox message with the same
					// reference supplies it. An empty name is then filled with the default SCA
					// from SettingsServiceHandler, and an empty text with "Delivered to " and the
					// address. Without a matching outbox message, these fields stay empty.
					if(message.getAddress().equals(""))
					{
						Message messageFromOutbox=
						OutboxList.getInstance().getMessage(message.getReference());
						if(!(messageFromOutbox== null))
						{
							message.setAddress(messageFromOutbox.getAddress());

							if(message.getName().equals(""))
							{
								SettingsServiceHandler settingsServiceHandler=
									new SettingsServiceHandler();
								message.setName(settingsServiceHandler.getDefaultSCA());
							}

							if(message.getText().equals(""))
							{
								message.setText("Delivered to "+message.getAddress());
							}
						}
					}

					if (lstResult == null)
						lstResult = new ArrayList();
					lstResult.add(0,(Message)strResp.get(0));

					// Log each received SMS
					recordInNetworkLog((Message)strResp.get(0));
					// The message was already taken from the list, so clearing the model's list
					// leaves the returned object in place.
					strResp.clear();
				}
			}
		}

	return lstResult;
}

	/**
	 * Reads new messages of SR memory
	 *
	 */
	public List readMsgList(Message message)
	{
		// Selects the "SR" storage on the unit, then reads the given message's storage index. The
		// model's storage value is then set to the message's own type, but no second selection is
		// run, so the read uses "SR". Returns a one-element list, or null if the selection or read
		// fails. The address fill-in matches readMessagesList.
		List lstResponse= null;
		String strMessagesRead= "";
		List lstResult= null;

		SMSDataModel.getObject().clearCPMSRespList();
		SMSDataModel.getObject().clearM_Storage();
		SMSDataModel.getObject().setM_Storage("\""+"SR"+"\"");
		performAction("cpms_set");
		if (SMSDataModel.getObject().getM_CPMSResponse()!= null)
		{
			// update BText from the current SMS mode
			SMSDataModel.getObject().setBText(getSMSMode());

			/**
			 * get the new message list from the specific storage type.
			 * storage index must be sent to read the message
			 */
			SMSDataModel.getObject().clearM_Storage();
			SMSDataModel.getObject().setM_Storage("\""+message.getStorageType()+"\"");
			SMSDataModel.getObject().clearCMGRRespList();
			SMSDataModel.getObject().clearCMGR_Params();
			SMSDataModel.getObject().setCMGR_Params(String.valueOf(message.getStorageIndex()));

			performAction("cmgr_set");
			if (SMSDataModel.getObject().getM_CMGRResponse()!= null)
			{
				List strResp = SMSDataModel.getObject().getM_CMGRResponse();
				Message messageToReturn=(Message)strResp.get(0);

				if(messageToReturn.getAddress().equals(""))
				{
					Message messageFromOutbox=
					OutboxList.getInstance().getMessage(messageToReturn.getReference());
					if(!(messageFromOutbox== null))
					{
						messageToReturn.setAddress(messageFromOutbox.getAddress());

						if(messageToReturn.getName().equals(""))
						{
							SettingsServiceHandler settingsServiceHandler=
								new SettingsServiceHandler();
							messageToReturn.setName(settingsServiceHandler.getDefaultSCA());
						}

						if(messageToReturn.getText().equals(""))
						{
							messageToReturn.setText("Delivered to "+messageToReturn.getAddress());
						}
					}
				}

				lstResult = new ArrayList();
				lstResult.add(0,(Message)strResp.get(0));
				recordInNetworkLog((Message)strResp.get(0));
				strResp.clear();
			}
		}

		return lstResult;
	}
	/**
	 * @param message the received message
	 */
	private void recordInNetworkLog(Message message)
	{
		// Writes one network info line: the text from "SMS_0025" followed by the sender address.
		// If the log controller cannot be obtained, its IOException message is shown and nothing
		// is logged. If the text lookup throws, a fixed English prefix is used.
		String strLogMsg="";
		LogController objLogCon= null;
		try
		{
			objLogCon= LogController.getLogController();
		}
		catch (IOException io)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(io.getMessage());
		}
		if(objLogCon!= null)
		{
			try
			{
				strLogMsg= MessageController.getMessage("SMS_0025");
			}
			catch (Exception e)
			{
				strLogMsg= "Received an SMS from ";
			}

			objLogCon.addLogMsg("network", "info", strLogMsg + message.getAddress());
		}
	}

	/**
	 * Sends each message in order and returns the sent messages, with the failed message last if
	 * one failed. arrResult is assigned only after a successful send, so a failure of the first
	 * message returns null. It refers to lstSentMessages, so later additions show in it. The list
	 * must not be empty, since its first element is read first.
	 */
	public List sendMessage(List arrMessages)
	{
		String strCommandString= "";
		List lstResponse= null;
		Message tempMessage= null;
		List lstSentMessages= new ArrayList();
		List arrResult= null;		
		List MessageList= arrMessages;
		
		tempMessage= (Message) MessageList.get(0);
		
		boolean bTextToPDU = false;
		m_bSMSMode= getSMSMode();    
		SMSDataModel.getObject().setBText(m_bSMSMode);		
		// With text format and the Unicode setting, the unit is switched to PDU format for the
		// whole batch and switched back to text at the end.
		if(m_bSMSMode && SettingsManager.settingsFromFile().isSendUnicodeMessage())
		{
			bTextToPDU = true;
			// Set CMGF Command to 0
			SMSDataModel.getObject().clearCMGFRespList();
			SMSDataModel.getObject().clearCMGF_Params();
			SMSDataModel.getObject().setCMGF_Params("0");
			performAction("cmgf_set");
			// After a failed switch to PDU format, only the first message goes into the result and
			// nothing is sent.
			if (SMSDataModel.getObject().getM_CMGFResponse()== null)// sending PS error
			{
				lstSentMessages.add(tempMessage);
				arrResult = (ArrayList) lstSentMessages;
				return arrResult;
			}
		}

		for (int i= 0; i < MessageList.size(); i++)
		{
			Message message=(Message)MessageList.get(i);
	
			if(m_bSMSMode && !SettingsManager.settingsFromFile().isSendUnicodeMessage())
			{
				// The text builder is used only in text mode without Unicode; the else branch
				// covers every other combination.
				strCommandString= constructCommandString(message.getAddress(), message.getText());
			}
			else if(!m_bSMSMode || (m_bSMSMode && SettingsManager.settingsFromFile().isSendUnicodeMessage()))
			{
					strCommandString= constructCommandString(
					        message.getAddress(),
					        message.isInternationalNumber(),
					        message.getText());
			}

			SMSDataModel.getObject().clearCMGSRespList();
			SMSDataModel.getObject().clearCMGS_Params();
			
			// For every manufacturer but the one matched by name, the command is split at the
			// first carriage return, and the header and the whole body are passed as separate
			// parameters. The matched manufacturer receives the whole string.
			if(!UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("JRC"))
			{
				int nHeaderEnd = strCommandString.indexOf('\r');

				String strFirstCommand = strCommandString.substring(0, nHeaderEnd);
				String strSecondCommand = strCommandString.substring(nHeaderEnd + 1);

				ArrayList<String> Params= new ArrayList<String>();
				Params.add(strFirstCommand);
				Params.add(strSecondCommand);

				SMSDataModel.getObject().setCMGS_Params(Params);

				performAction("cmgs_>_set");
			}
			else
			{
				ArrayList<String> Params= new ArrayList<String>();
				Params.add(strCommandString);
				
				SMSDataModel.getObject().setCMGS_Params(Params);
			
				performAction("cmgs_set");
			}
			
			try
			{
				// Each send waits five seconds before its reply is checked, so a batch of n
				// messages takes at least 5n seconds.
				Thread.sleep(5000);
			} 
			catch(Exception e)
			{
			    e.printStackTrace();
			}
			
			
			if(SMSDataModel.getObject().getM_CMGSResponse()== null)// sending PS error
			{
				// The failed message is added unchanged and the loop stops; the messages after it
				// are neither sent nor returned.
				lstSentMessages.add(message);		
			     break;
			}
			else
			{
				lstResponse= SMSDataModel.getObject().getM_CMGSResponse();
				String strMsgRef;

				// For one manufacturer name the reference is reply entry 1, and for all others
				// entry 0; the others also get storage type "SM".
				if(UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase(
					"Thrane & Thrane"))
				{
					strMsgRef= (String) lstResponse.get(1);
				}
				else
				{
					strMsgRef= (String) lstResponse.get(0);
				}

				message.setReference(strMsgRef);
				message.changeToSent();

				if(!UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase(
					"Thrane & Thrane"))
				{
					message.setStorageType("SM");
				}
				lstSentMessages.add(message);
				lstResponse.clear();
				 arrResult = (ArrayList) lstSentMessages;
			}
		}
		// Set the CMGF to Text Mode
		if(bTextToPDU)
		{
			// If switching back to text fails, the whole result becomes null and the SMS mode is
			// set false, so later calls use PDU handling.
			SMSDataModel.getObject().clearCMGFRespList();
			SMSDataModel.getObject().clearCMGF_Params();
			SMSDataModel.getObject().setCMGF_Params("1");
			performAction("cmgf_set");
			if (SMSDataModel.getObject().getM_CMGFResponse()== null)// sending PS error
			{
				arrResult = null;
				setSMSMode(false);
			}
		}
		return arrResult;
	}
	
	
	/**
	 * Text-mode send command: the quoted address, a carriage return, the body with newlines turned
	 * into carriage returns, and character 26. sendMessage splits header from body at that first
	 * carriage return.
	 */
	private String constructCommandString(String strAddress, String strBody)
	{
		StringBuffer sbCommandContainer= new StringBuffer("");
		sbCommandContainer.append("\"").append(strAddress).append("\"").append("\r");
		sbCommandContainer.append(StringUtilities.oldReplace(strBody,"\n", "\r")).append((char)26);

		return sbCommandContainer.toString();
	}
	/**
	 * PDU-mode send command: the PDU byte count, a carriage return, "00" and the hex PDU, then
	 * character 26. A leading "+" is removed before encoding, and bInternational goes to PDUHelper
	 * unchanged.
	 */
	private String constructCommandString(
		String strAddress,
		boolean bInternational,
		String strBody)
	{
		StringBuffer sbCommandContainer= new StringBuffer("");
		String address="";
		if(strAddress.startsWith("+"))
		{
			address = strAddress.substring(1);
		}
		else
			address = strAddress;

		byte[] bytePdu= PDUHelper.encodePDU(address,bInternational,strBody);
		sbCommandContainer.append(bytePdu.length).append((char)13);
		sbCommandContainer.append("00");
		sbCommandContainer.append(PDUHelper.toHexString(bytePdu));
		sbCommandContainer.append((char)26);

		return sbCommandContainer.toString();
	}

	/**
	 * Deletes each message that has a storage type and an index other than -1, and returns the
	 * last delete reply. Other messages are skipped. The first failed storage selection or delete
	 * stops the loop and returns the reply of the last success, or null if none succeeded.
	 */
	public List deleteMessages(List msgDeletionList)
	{
		System.out.println("SMSManager.deleteMessages()");
		List messageList= msgDeletionList;
		List lstResponse= null;
		String strDeleteMessages= "";

		for (int i= 0; i < messageList.size(); i++)
		{
			System.out.println("SMSManager.deleteMessages()::::SIZE"+messageList.size());
			Message message=(Message)messageList.get(i);
			if(!message.getStorageType().equals(""))
			{
				System.out.println("SMSManager.deleteMessages()::::Storage type no blank");
				String strMessageIndex= String.valueOf(message.getStorageIndex());
				System.out.println("SMSManager.deleteMessages()"+strMessageIndex);
				if(!strMessageIndex.equals("-1"))
				{
					SMSDataModel.getObject().clearCPMSRespList();
					SMSDataModel.getObject().clearM_Storage();
					/*Check for storage type parameter with quotes or without quotes*/
					if(message.getStorageType().contains("\""))
					{						
						// The storage type may already be quoted; quotes are added only when it
						// holds none.
						SMSDataModel.getObject().setM_Storage(message.getStorageType());
					}
					else
					{						
						SMSDataModel.getObject().setM_Storage("\""+message.getStorageType()+"\"");
					}
					
					performAction("cpms_set");
					if (SMSDataModel.getObject().getM_CPMSResponse() == null)// sending PS error
					{
						return lstResponse;
					}
					
					SMSDataModel.getObject().clearCMGDRespList();
					SMSDataModel.getObject().clearCMGD_Params();
					SMSDataModel.getObject().setCMGD_Params(String.valueOf(message.getStorageIndex()));

					performAction("cmgd_set");
					if (SMSDataModel.getObject().getM_CMGDResponse() == null)// sending PS error
					{
						return lstResponse;
					}
					else{
						lstResponse= SMSDataModel.getObject().getM_CMGDResponse();
					}
				}
			}
		}

		return lstResponse;
	}
	
	/**
	 * It provides name of contact if the a contact entry is present in the Address-Contact mapping table
	 * or provides the same number if no entry is found in the Address-Contact mapping table.
	 * @param strAddress
	 * @return strPhoneName
	 */
	public String getPhoneName(String strAddress)
	{
		snt= new SenderNumberTranslation(strAddress);
		return snt.returnName();
	}
	
	/**
	* Method to clear Message Details when a new message is created
	*/
	
	public void clearMessageDetails()
	{
		// Clear the SMS text area
		InmarsatSMS.m_msgSendTxtArea.setText("");

		// Clear the message to-address details
		InmarsatSMS.m_toAddressTxt.setText("");
	}
	
	/**
	 * Implementation of get IMSI Number. This method will return the IMSI Number Value.
	 *
	 */
	public String getIMSINumber()
	{
		// Returns the first entry of the reply, or null when the read fails.
		List lstResponse=  null;
		SMSDataModel.getObject().clearCIMIRespList();
		performAction("cimi_read");
		if (SMSDataModel.getObject().getM_CIMIResponse()!=null)
		{
			lstResponse= SMSDataModel.getObject().getM_CIMIResponse();
			return ((String) lstResponse.get(0));
		}
		return null;
	}
	
	/**
	 * Rebuilds the three lists from every storage except those containing "BM", listing each with
	 * the given request parameter. The lists are cleared only when the storage test answers. After
	 * each storage it waits four seconds, sorts, sorts the messages into lists as start does, and
	 * updates the unread count.
	 */
	public void reReadSentSMS(String request)
	{
		List lstStorageList = null;
		String[] strList = null;
		int nUnreadMessageCount = 0;
		SMSDataModel.getObject().clearCPMSRespList();
		performAction("cpms_test");
		if(SMSDataModel.getObject().getM_CPMSResponse() != null)
		{
			lstStorageList = SMSDataModel.getObject().getM_CPMSResponse();
			strList = (String[]) lstStorageList.get(0);
			OutboxList.getInstance().getList().clear();
			InboxList.getInstance().getList().clear();
		    DraftList.getInstance().getList().clear();
		    for (int j = 0; j < strList.length; j++)
			{
		    	if (!(strList[j].indexOf("BM") != -1))
				{
			    	SMSDataModel.getObject().clearCPMSRespList();
					SMSDataModel.getObject().clearM_Storage();
					SMSDataModel.getObject().setM_Storage("\""+strList[j]+"\"");
					performAction("cpms_set");
					if (SMSDataModel.getObject().getM_CPMSResponse()!= null)
					{
						List lstMessages= null;
						SMSDataModel.getObject().clearCMGLRespList();
						SMSDataModel.getObject().clearCMGL_params();

						if(strList[j].equalsIgnoreCase("SR"))
						{
							// The parameter itself is overwritten, so once the "SR" storage is
							// reached, every storage after it in the array is also listed with
							// "1".
							request = "1";
						}

						SMSDataModel.getObject().setM_cmglparam(request);
						performAction("cmgl_set");

						if(SMSDataModel.getObject().getM_CMGLResponse()!= null)
						{
							List lstList= SMSDataModel.getObject().getM_CMGLResponse();

							List lstOrderedMessageList= messageComparison(lstList);
	
							try
							{
								Thread.sleep(4000);
							}
							catch (InterruptedException e)
							{
							    e.printStackTrace();
							}
	
							for (int i= 0; i< lstOrderedMessageList.size(); i++)
							{
								Message inboxMessage=(Message)lstOrderedMessageList.get(i);
	
								if(inboxMessage.isSent())
								{
									OutboxList.getInstance().add(inboxMessage);
								}
								else if(inboxMessage.isUnsent())
								{
									DraftList.getInstance().getList().add(0, inboxMessage);
								}
								else
								{
									inboxMessage.setStatus("1");
									InboxList.getInstance().getList().add(0, inboxMessage);
								}
							}
							// the inbox holds all storages read so far, so count from zero
							nUnreadMessageCount = 0;
							for(int i = 0; i < InboxList.getInstance().getList().size(); i++)
							{
								if(((Message)InboxList.getInstance().getList().get(i)).isUnread())
								{
									nUnreadMessageCount++;
								}
							}
							
							updateMMI(nUnreadMessageCount);
							
							NewMessageDataList.getInstance().getList().clear();
						}					
					}
				}
			}
		}
	}
	
	public List messageComparison(final List lstMessagesFromSim)
	{
		// Sorts the given list in place and returns the same object, so the caller's list is
		// reordered too.
		Collections.sort(lstMessagesFromSim,new InboxListOrderHelper().getComparator());

		return lstMessagesFromSim;
	}
	
}
