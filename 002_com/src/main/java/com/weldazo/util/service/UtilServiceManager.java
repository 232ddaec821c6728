/*
 * Reads usage counters from the terminal, formats them into the data and call labels of the usage
 * counter screen, reads the support website address and opens the first data connection. One
 * lazily created instance forwards every value to the shared UtilDataModel singleton. Commands are
 * sent by placing a request object in that model, running a named action through ActionManager and
 * then reading the reply back from the model. The request must be set before the action runs and
 * the reply read after it, so these steps must stay in that order.
 */
package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.ui.UsageCounterUI;

import java.util.Map;

/**
 * Class provides the utility services: usage counters,
 * the support website address and connection opening
 */
public class UtilServiceManager {
	/** The singleton */
	private static UtilServiceManager m_UTILServiceManager;

	/**
	 * Held only by this instance; nothing in this class reads it apart from the getter.
	 */
	private String serviceURL;

	/**
	 * Shared model that carries requests to the actions and replies back; every getter and setter
	 * below delegates to it.
	 */
	private UtilDataModel m_objDataModel;
	
	HexToString hex = new HexToString();

	UtilBO m_objUtilBO = null;
	
    private boolean actionSucessfull = true; 
	
	/**
	 * Set on each sendUsageCommand call and used there to write the data and call labels.
	 */
	private UsageCounterUI m_objUsageCounterUI;


	/**
	 * A factory method for obtaining a UtilServiceManager instance
	 */
	public static UtilServiceManager getUtilServiceManagerInstance() {
		// The instance is created on the first call and the same one is returned afterwards.
		if (m_UTILServiceManager == null) {
			m_UTILServiceManager = new UtilServiceManager();
		}
		return m_UTILServiceManager;
	}

	/**
	 * Returns the serviceURL.
	 * 
	 * @return String
	 */
	public String getServiceURL() {
		return serviceURL;
	}

	/**
	 * Sets the serviceURL.
	 * 
	 * @param m_str
	 *            The serviceURL to set
	 */
	public void setServiceURL(String m_str) {
		this.serviceURL = m_str;
	}

	/** @return Returns the ProgressDataValue.
	 * 
	 * **/
	public long getProgressDataValue() {
		return m_objDataModel.getProgressDataValue();
	}

	/** @return Returns the getProgressCallValue.
	 * 
	 * **/
	public long getProgressCallValue() {
		return m_objDataModel.getProgressCallValue();
	}

	/** set the ProgressDataValuevalue to UtilDataModel
	 * 
	 * @param m_objVal
	 */
	public void setProgressDataValue(long m_objVal) {
		System.out
				.println("UtilServiceManager.setProgressDataValue() setting the Value to "
						+ m_objVal);
		this.m_objDataModel.setProgressDataValue(m_objVal);
	}

	/** set the ProgressCallValueValuevalue to UtilDataModel
	 * 
	 * @param m_objVal
	 */
	public void setProgressCallValue(long m_objVal) {
		System.out
				.println("UtilServiceManager.setProgressCallValue() setting the Call value /to "
						+ m_objVal);
		this.m_objDataModel.setProgressCallValue(m_objVal);
	}

	/**
	 * @return Returns the imeterResponse.
	 */
	public String getImeterResponse() {
		return m_objDataModel.getImeterResponse();
	}

	/**
	 * @param m_strVal
	 *            The imeterResponse to set.
	 */
	public void setImeterResponse(String m_strVal) {
		m_objDataModel.setImeterResponse(m_strVal);
	}

	/**
	 * 
	 * Constructor...
	 */
	private UtilServiceManager() {
		// Every instance works on the one shared UtilDataModel, so values set here are visible to
		// other users of that model.
		this.m_objDataModel = UtilDataModel.getUTIlDataModelInstance();
	}

	/** @return Returns the UsageInfo from UtilDataModel
	 */
	public UsageBO getUsageInfo() {
		return m_objDataModel.getUsageInfo();
	}

	/** set the UsageInfo to UtilDataModel 
	 * 
	 * @param m_objUsageLayer
	 */
	public void setUsageInfo(UsageBO m_objUsageLayer) {
		//setting to UtilDataModel
		m_objDataModel.setUsageInfo(m_objUsageLayer);
	}

	/** @return Returns the UtilInfo from UtilDataModel
	 */
	public UtilBO getUtilInfo() {
		return m_objDataModel.getUtilInfo();
	}
	
	/** set the UtilInfo to UtilDataModel 
	 * 
	 * @param m_objUtilLayer
	 */
	public void setUtilInfo(UtilBO m_objUtilLayer) {		
		//setting to UtilDataModel
		m_objDataModel.setUtilInfo(m_objUtilLayer);
	}

	/** Method used to perform actions
	 * 
	 * @param actionString
	 */
	public boolean performAction(String actionString) {
		// Returns the action's success flag; callers in this class ignore it and read the outcome
		// from the data model instead.
		return ActionManager.getActionManager().performAction(actionString);
	}
	
	/**
	 * Opens the data connection with id 1
	 */
	public void openConnection() {
		try {
			LaunchTab launchTab = LaunchTab.getLaunchTab();
			CNMServiceManager m_ObjCNMServiceManager = CNMServiceManager
					.getCNMServiceManagerInstance();
			// The connection id is fixed at 1, so this method only ever opens that one profile.
			int connID = 1;
			ConnectionInfo uiInfo = m_ObjCNMServiceManager.getUIInfo(new Integer(connID));
			// The chosen profile must be stored as current before openDataConnection, which takes
			// no argument.
			m_ObjCNMServiceManager.setCurrentConnectionInfo(uiInfo);
			
			boolean connSuccess = m_ObjCNMServiceManager.openDataConnection();
			if (connSuccess) {
				int connID2 = 1;
				launchTab.notifyConnectionOpened(connID2);
				
				// The stop flag is cleared after a successful open and in every failure handler
				// below.
				DisplayPDPStatus.setStopFlag(false);
			}

		} catch (UTStateFatalException e9011) {  
			String errCode = e9011.getMessage();
			// Each specific failure maps to its own fixed message key, while the general
			// BusinessException handler passes the exception message itself as the key.
			MessageHandler.getMessageHandler().displayMessage("MMI_9011");
			DisplayPDPStatus.setStopFlag(false);
		}catch (TimeOutException e9012) {  
			String errCode = e9012.getMessage();
			MessageHandler.getMessageHandler().displayMessage("MMI_9012");
			DisplayPDPStatus.setStopFlag(false);
		}catch (ConnectionException e9004) {  
			String errCode = e9004.getMessage();
			MessageHandler.getMessageHandler().displayMessage("MMI_9004");
			DisplayPDPStatus.setStopFlag(false);
		}catch (BusinessException be) {
			String errCode = be.getMessage();
			MessageHandler.getMessageHandler().displayMessage(errCode);
			DisplayPDPStatus.setStopFlag(false);
		}
	}
	
	public void setCRSMResponse(String m_response){
		m_objDataModel.setCRSMResponse(m_response);
	}
	
	public String getCRSMResponse(){
		return m_objDataModel.getCRSMResponse();
	}

	//sending the Usage Command
	public void sendUsageCommand(){
		System.out.println("UtilServiceManager.sendUsageCommand()");
		m_objUsageCounterUI = UsageCounterUI.getInstanceUsageCounterUI();
		//Memory initialization to the variables
		String utResponse = null;
		// Reads the registration status first; when it is false, no command is sent, both counters
		// stay 0 and both labels show the not-available texts.
		ConnectionManager.newInstance();
		boolean utStatus = false;
		long m_nsessionData = 0;
		long m_npresentcall = 0;
		long m_naccuData = 0;
		long m_npresentData = 0;
		int m_npresentMegaData = 0;
		long m_naccuCall = 0;
		long m_nsessionCall = 0;
		
		// These two limits are not used later in this method.
		int m_nmaxValueData = 60;
		int m_nmaxValueCall = 14;
		
		//Translation on user interface 
		Map mapping = m_objUsageCounterUI.getStringMap();
		utStatus = GPSManager.getManager().getRegistrationStatus();
		//ut availability
		if(utStatus){
			//sending the Imeter Command for Imeter 
			String m_scounter = "PS";
			String m_sreset = "0";
			// Counter "PS" with reset "0" selects the data counter for the next cnm_IMETER action;
			// the call counter uses "CS" below.
			UsageBO m_butil = new UsageBO(m_scounter,m_sreset);
			boolean m_action;
			setUsageInfo(m_butil);
			System.out.println("UtilServiceManager.sendUsageCommand()---->>> sending the Imeter Command For Imeter ");
			m_action = performAction("cnm_IMETER");
			// The reply is read from the model right after the action, so it reflects this request
			// only if the action stored a new response.
			utResponse = getImeterResponse();					
			
			if(!(utResponse == null)){
				String m_strpresentDataValue = utResponse;
				try{
					// A reply that does not parse as a long is cut to its first 14 characters and
					// parsed again; a reply of 14 characters or fewer keeps the value 0, and if
					// the cut text still fails, the exception leaves the method.
					m_npresentData = Long.parseLong(m_strpresentDataValue);
				}
				catch(NumberFormatException nfe){
					if(m_strpresentDataValue.length()>14 && m_strpresentDataValue != null){
						m_strpresentDataValue = m_strpresentDataValue.substring(0,14);
						m_npresentData = Long.parseLong(m_strpresentDataValue);
					}	
				}			
			}
			else{
				m_npresentData = 0;
			}
			
			//updating the reading to model
			setProgressDataValue(m_npresentData);
		
			
			//sending the Imeter Command for Call 
			m_scounter = "CS";
			m_sreset = "0";
			m_butil = new UsageBO(m_scounter, m_sreset);
			setUsageInfo(m_butil);
			m_action = performAction("cnm_IMETER");
			utResponse = getImeterResponse();

			if(!(utResponse == null)){				
				System.out.println("UtilServiceManager.sendUsageCommand()---->>> sending the Imeter Call For Imeter ");
				String m_strpresentCallValue = utResponse;
				try{
					m_npresentcall = Long.parseLong(m_strpresentCallValue);
				}
				catch(NumberFormatException nfe){
					if(m_strpresentCallValue.length()>14 && m_strpresentCallValue != null){
						m_strpresentCallValue = m_strpresentCallValue.substring(0,14);
						m_npresentcall = Long.parseLong(m_strpresentCallValue);
					}	
				}			
			}
			else{
				m_npresentcall = 0;
			}
		}
//Updating data to model
		setProgressCallValue(m_npresentcall);
		
	//setting the label for the Data value
		if(utStatus){
			
			
			// Reads back the value that was stored just above, and compares it with the present
			// reading.
			m_naccuData = getProgressDataValue();
			System.out.println("UtilServiceManager.sendUsageCommand() accuDataValue accuDataValue  "+m_naccuData);
			// When the present reading is above the stored value, only the difference is computed
			// and the data label is left unchanged.
			if(m_npresentData>m_naccuData){
				m_nsessionData = m_npresentData-m_naccuData;
				
			}
			else if(m_npresentData < 1024){
				m_nsessionData = m_npresentData; 
				String sessionDataInfo = String.valueOf(m_nsessionData);
				this.m_objUsageCounterUI.getactualData().setText((sessionDataInfo) +"         "+(String)mapping.get("labelBytes"));
			}
			else if(m_npresentData >= 1024 && m_npresentData < 1048576){
				// Example: 1500 bytes gives 1.46484375 KB, which is cut to "1.46"; 1536 gives
				// "1.5", which is kept as it is.
				double d_sessionData = ((double)m_npresentData)/1024;
				String sessionDataInfo = String.valueOf(d_sessionData);
				
				//keeping at most two decimals
				int k = sessionDataInfo.indexOf(".");
				// The text is cut, not rounded, to two digits after the point.
				if(k!=-1){
					String childstring = sessionDataInfo.substring(k+1);
					if(childstring.length()>2){
						sessionDataInfo = sessionDataInfo.substring(0,k+3);
					}
				}
				this.m_objUsageCounterUI.getactualData().setText((sessionDataInfo) +"         "+(String)mapping.get("labelKB"));
			}
			else if(m_npresentData >= 1048576 && m_npresentData < 1073741824){
				// 1048576 is 1024 squared, so the value is shown in MB with the same two-digit
				// cut.
				double d_sessionData = ((double)m_npresentData)/1048576;
				String sessionDataInfo = String.valueOf(d_sessionData);
				
				//keeping at most two decimals
				int k = sessionDataInfo.indexOf(".");
				if(k!=-1){
					String childstring = sessionDataInfo.substring(k+1);
					if(childstring.length()>2){
						sessionDataInfo = sessionDataInfo.substring(0,k+3);
					}
				}
				this.m_objUsageCounterUI.getactualData().setText((sessionDataInfo) +"         "+(String)mapping.get("labelMB"));
			}
			else if(m_npresentData >= 1073741824){
				// 1073741824 is 1024 cubed; any larger reading is shown in GB.
				double d_sessionData = ((double) m_npresentData)/1073741824;
				String sessionDataInfo = String.valueOf(d_sessionData);
				int k = sessionDataInfo.indexOf(".");
				if(k!=-1){
					String childstring = sessionDataInfo.substring(k+1);
					if(childstring.length()>2){
						sessionDataInfo = sessionDataInfo.substring(0,k+3);
					}
				}
				this.m_objUsageCounterUI.getactualData().setText((sessionDataInfo) +"         "+(String)mapping.get("labelGB"));
			}
		}
		else{
			this.m_objUsageCounterUI.getactualData().setText((String)mapping.get("dataNotAvailable"));
		}
	
	//setting the label for call value
		if(utStatus){
			m_naccuCall = getProgressCallValue();
			System.out.println("UtilServiceManager.sendUsageCommand() accuCallValue accuCallValue accuCallValue "+m_naccuCall);
			// As with data, a reading above the stored value only sets the session difference and
			// leaves the call label unchanged.
			if(m_npresentcall>m_naccuCall){
				m_nsessionCall = m_npresentcall-m_naccuCall;
			}
			else if(m_npresentcall < 60){
				m_nsessionCall = m_npresentcall; 
				String sessionCallInfo = String.valueOf(m_nsessionCall);
				if(m_nsessionCall<10){
					// Seconds below 10 get a leading zero, so 7 seconds shows as "00:00:07".
					this.m_objUsageCounterUI.getactualCall().setText("00:00:0"+(sessionCallInfo));
				}
				else{
					this.m_objUsageCounterUI.getactualCall().setText("00:00:"+(sessionCallInfo));
				}				
			}
			else if(m_npresentcall >= 60 && m_npresentcall < 3600){
				// Splits the total seconds into minutes and seconds; for example, 125 gives
				// "00:02:05".
				long m_secValue = m_npresentcall;
				m_secValue = m_secValue % 60;
				String finalsecValue = String.valueOf(m_secValue);
				m_npresentcall = m_npresentcall/60;
				String sessionCallInfo = String.valueOf(m_npresentcall);
				if(m_npresentcall<10){
					sessionCallInfo = "0"+(sessionCallInfo);
				}
				if(m_secValue<10){
					finalsecValue = "0"+(finalsecValue);
				}				
				this.m_objUsageCounterUI.getactualCall().setText("00:" +(sessionCallInfo + ":"+finalsecValue));
			}
			else if(m_npresentcall >= 3600){
				long m_minValue = m_npresentcall;
				// The remainder after whole hours; for example, 3725 gives 1 hour and a remainder
				// of 125 seconds.
				m_minValue = m_minValue % 3600;
				m_npresentcall = m_npresentcall/3600;
				String sessionCallInfo = String.valueOf(m_npresentcall);
				if(m_npresentcall<10){
					sessionCallInfo = "0"+(sessionCallInfo);
				}
				// A remainder under 60 seconds means zero minutes; for example, 3605 shows as
				// "01:00:05".
				if(m_minValue < 60){
					String finalminValue = String.valueOf(m_minValue);
					if(m_minValue<10){
						finalminValue = "0"+(finalminValue);
					}
					this.m_objUsageCounterUI.getactualCall().setText((sessionCallInfo)+":"+"00"+":"+finalminValue);
				}
				else{
					// A remainder of 125 splits into 2 minutes and 5 seconds, so 3725 shows as
					// "01:02:05".
					long y = m_minValue/60;
					String finaly = String.valueOf(y);
					long m_secValue = m_minValue % 60;
					String finalm_secValue = String.valueOf(m_secValue);	
					if(y<10){
						finaly = "0"+finaly;
					}
					if(m_secValue<10){
						finalm_secValue = "0"+finalm_secValue;
					}	
					this.m_objUsageCounterUI.getactualCall().setText((sessionCallInfo)+":"+finaly+":"+finalm_secValue);
				}
			}
		}
		else{
			this.m_objUsageCounterUI.getactualCall().setText((String)mapping.get("callNotAvailable"));
		}
		
		// Refreshes the screen once, after both labels have been set.
		m_objUsageCounterUI.updateGUI();

	}	
	
	/**Reading the support website address from the USIM
	 * @return the decoded address, or "dontProcess" when there is no response
	 */
	public String getURLSupportWebsiteAdress(){
		HexToString hexString;
		String m_str = "";
		String websiteresponse;
		
		//parsing the hexadecimal location of the support website file
		String supportWebsite = UTDetails.getDetails().getSimInfo().getSupportURL();
		System.out.println("UtilServiceManager.getURLSupportWebsiteAdress() Support URL "+supportWebsite);
		int suwebsitelocation = Integer.parseInt(supportWebsite, 16);
		String commandRead = "176";
		System.out.println("UtilServiceManager.getURLSupportWebsiteAdress()");
		//sending the binary read
		sendSuppportCommand(suwebsitelocation,commandRead,0,0,0);
		websiteresponse = getCRSMResponse();
		// A non-null reply is converted from hexadecimal text to characters; a missing reply
		// returns the marker "dontProcess", which callers must check for.
		if(!(websiteresponse == null)){
		    hexString = new HexToString();
		    websiteresponse = hexString.hexToString(websiteresponse);
		}
		else{
			websiteresponse = "dontProcess";
		}
		
		System.out.println("UtilServiceManager.getURLSupportWebsiteAdress() returning the WeBsite Address"+websiteresponse);
		return websiteresponse;
	}
	
	/**Sending the Support command 
	 * 
	 */
	public void sendSuppportCommand(int supLogolocation,String commandRead,int para1,int para2,int para3){
	    System.out.println("UtilServiceManager.sendSuppportCommand()");
		System.out.println("UtilServiceManager.sendSuppportCommand()"+supLogolocation);
	    UtilBO utilObj = new UtilBO(supLogolocation,commandRead,para1,para2,para3);
	    // The request slot is cleared and then refilled with the new object, so the action that
	    // follows sees only this request.
	    setUtilInfo(null);
	    setUtilInfo(utilObj);
	    // The reply is not returned here; callers read it afterwards with getCRSMResponse.
	    boolean m_action = performAction("cnm_CRSM");
	    
	}
}
