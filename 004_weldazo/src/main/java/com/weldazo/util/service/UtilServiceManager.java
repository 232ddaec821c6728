package com.weldazo.util.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.model.UtilDataModel;
import com.weldazo.util.ui.DateSeperators;
import com.weldazo.util.ui.SystemTime;
import com.weldazo.util.ui.UsageCounterUI;

/**
 * Facade over the shared UtilDataModel. Requests are put into the model, an ActionManager action
 * is run, and the answer is read back from the model.
 */
public class UtilServiceManager {
	
	private static UtilServiceManager m_UTILServiceManager;
	private UtilDataModel m_objDataModel;
	private boolean actionSucessfull = true;
	HexToString hex = new HexToString();
	UtilBO m_objUtilBO = null;
	private UsageCounterUI m_objUsageCounterUI;

	/**
	 * This method provides the singleton instance of the UtilServiceManager.
	 * 
	 * @return UtilServiceManager
	 */
	public static UtilServiceManager getUtilServiceManagerInstance() {
		// Created lazily on the first call, then the same instance is returned on every later
		// call.
		if (m_UTILServiceManager == null) {
			m_UTILServiceManager = new UtilServiceManager();
		}
		return m_UTILServiceManager;
	}
	
	private String serviceURL;
	
	public String getServiceURL() {
		return serviceURL;
	}
	public void setServiceURL(String serviceURL) {
		this.serviceURL = serviceURL;
	}

	
	/**
	 * this method is used to get the Progress Value from the model
	 * @return
	 */
	public long getProgressDataValue(){
		return m_objDataModel.getProgressDataValue();
	}
	
	/**
	 * this method is used to get the Progress Value from the model
	 * @return
	 */
	public long getProgressCallValue(){
		return m_objDataModel.getProgressCallValue();
	}
	
	/**
	 * this method is used to set the Progress Value into the model
	 * @param value
	 */
	public void setProgressDataValue(long value){
		System.out.println("UtilServiceManager.setProgressDataValue() setting the Value to "+value);
		m_objDataModel.setProgressDataValue(value);
	}
	
	/**
	 * this method is used to set the Progress Value into the model
	 * @param value
	 */
	public void setProgressCallValue(long value){
		System.out.println("UtilServiceManager.setProgressCallValue() setting the Call value /to "+value);
		m_objDataModel.setProgressCallValue(value);
	}
	
	/**
	 * this method is used to get the response from the model
	 * 
	 * @return
	 */
	public String getImeterResponse(){
		return m_objDataModel.getImeterResponse();
	}

	/**
	 * this method is used to set the respinse from the UT
	 * 
	 * @param response
	 */
	public void setImeterResponse(String response){
		m_objDataModel.setImeterResponse(response);
	}
	/**
	 * Binds to the shared data model, so every caller reads and writes the same values.
	 */
	private UtilServiceManager() {
		// to avoid other objects to construct it.
		m_objDataModel = UtilDataModel.getUTIlDataModelInstance();
	}

	/**
	 * This method returns the UTILIndoModel with all usag information.
	 * 
	 * @return
	 */
	public UsageBO getUsageInfo() {
		return m_objDataModel.getUsageInfo();
	}

	/**
	 * This method set the UsageInfoModel
	 * 
	 * @param model
	 */
	public void setUsageInfo(UsageBO model) {
		m_objDataModel.setUsageInfo(model);
	}

	/**
	 * This method returns the UTILIndoModel with all UtilInfo.
	 * 
	 * @return
	 */
	public UtilBO getUtilInfo() {
		return m_objDataModel.getUtilInfo();
	}

	/**
	 * This method set the UtilInfoModel
	 * 
	 * @param model
	 */
	public void setUtilInfo(UtilBO model) {
		m_objDataModel.setUtilInfo(model);
	}

	/**
	 * Callers in this class ignore the result and read the answer from the model afterwards.
	 */
	public boolean performAction(String actionName) {

		return ActionManager.getActionManager().performAction(actionName);
	}

	/**
	 * this method opens the data connection and notifies the launch tab
	 */
	public void openConnection() {
		try {
			// The same ID 1 is passed to notifyConnectionOpened below.
			int connectionID = 1;

			com.weldazo.cnm.ui.LaunchTab cnmUI = com.weldazo.cnm.ui.LaunchTab
					.getLaunchTab();
			CNMServiceManager cnmServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
			cnmServiceManager.setCurrentConnectionInfo(cnmServiceManager
					.getUIInfo(new Integer(connectionID)));
			
			// The stop flag is cleared on success and in every handled failure. If
			// openDataConnection returns false, it is left as it was.
			if(cnmServiceManager.openDataConnection()){
				cnmUI.notifyConnectionOpened(1);
				DisplayPDPStatus.setStopFlag(false);
				
			}
			
		} catch (UTStateFatalException ufe) {
			MessageHandler.displayMessage("MMI_9011");
			DisplayPDPStatus.setStopFlag(false);
		} catch (TimeOutException tout) {
			MessageHandler.displayMessage("MMI_9012");
			DisplayPDPStatus.setStopFlag(false);
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004");
			DisplayPDPStatus.setStopFlag(false);
		} catch (BusinessException be) {
			MessageHandler.displayMessage(be.getMessage());
			DisplayPDPStatus.setStopFlag(false);
		}
	}
	
	/**
	 * this method is used to Set the CRSM Response from the UI
	 * 
	 * @param response
	 */
	public void setCRSMResponse(String response) {
		m_objDataModel.setCRSMResponse(response);
	}
	/**
	 * this method is used to Get the CRSM Response from the UI
	 * 
	 * @return
	 */
	public String getCRSMResponse(){
		return m_objDataModel.getCRSMResponse();
	}
	
	/**
	 * this method sends the usage commands to the UT and shows the call time in the usage counter UI
	 */
	public void sendUsageCommand(){
		// Turns off network auto adjust for PS and CS (code "2"). It then queries the PS and CS
		// accumulated values (code "0"), stores them as progress values and shows the call seconds
		// as HH:MM:SS.
		System.out.println("UtilServiceManager.sendUsageCommand()");
		m_objUsageCounterUI=UsageCounterUI.getInstanceUsageUI();
		 String utData="dontsetData" ;
		 String utCall="dontsetCall" ;
		 ConnectionManager.newInstance();
		long roundCallValue=0l;
		long callValue=0l;
		long diffCallValue=0l;
		long dataValue=0l;
		int convCallValue=0;
		long deHexDataValue=0l;
		long deHexCallValue=0l;
		int onehr=60;
		// A response that is not a plain number and is longer than 14 characters is cut to its
		// first 14 characters and parsed again. A shorter one leaves the value at 0. If the cut
		// text still is not a number, the NumberFormatException is thrown to the caller.
		int sec=14;
		
        m_objUsageCounterUI.getStringMap();
		//call method to De-activate the auto adjust from the network in IMETER command.
		//set the first parametr to the PS or CS combination of char.
		ImeterUnsolic("PS","2");//first set the DataControl
		ImeterUnsolic("CS","2");
		 //here gloabally change the variable to stop the state change via UI if we get unsolicited responce.
		ConstantClass.Check_IMETER_unsolic=true;
		
		//first get the PS Accumulate value.
		setUsageInfo(new UsageBO("PS","0"));
		System.out.println("UtilServiceManager.sendUsageCommand()---->>> sending the Imeter Command For Imeter ");
		
		UtilServiceManager.getUtilServiceManagerInstance().performAction("cnm_IMETER");
		
		utData=UtilServiceManager.getUtilServiceManagerInstance().getImeterResponse();
		if(utData!=null){
		String adjusteddataRXVal=utData;
		try {
			deHexDataValue = Long.parseLong(adjusteddataRXVal);
		} catch (NumberFormatException nfe) {
			if(adjusteddataRXVal.length()>sec && adjusteddataRXVal!=null){
			String dataTruncated=adjusteddataRXVal.substring(0, sec);
			deHexDataValue = Long.parseLong(dataTruncated);
			}
		}
		}else{
			
			// No response counts as zero usage.
			deHexDataValue=0l;
		}
		
		setProgressDataValue(deHexDataValue);
		
		//get the CS accumulated value.
		
		setUsageInfo(new UsageBO("CS","0"));
		UtilServiceManager.getUtilServiceManagerInstance().performAction("cnm_IMETER");
		
		utCall=UtilServiceManager.getUtilServiceManagerInstance().getImeterResponse();
		
		if(utCall!=null){
		System.out.println("UtilServiceManager.sendUsageCommand()---->>> sending the Imeter Call For Imeter ");
		String ajustedcallRXVal=utCall;
		try {
			deHexCallValue = Long.parseLong(ajustedcallRXVal);
		} catch (NumberFormatException nfe) {
			if(ajustedcallRXVal.length()>sec && ajustedcallRXVal!=null){
			String callTruncated=ajustedcallRXVal.substring(0, sec);
			deHexCallValue = Long.parseLong(callTruncated);
			}
		}
		}else{
			deHexCallValue=0l;
		}
		setProgressCallValue(deHexCallValue);
		
		long accuCallValue = 0;
		
		accuCallValue=getProgressCallValue();
		
		System.out.println("UtilServiceManager.sendUsageCommand() accuCallValue accuCallValue accuCallValue "+accuCallValue);
		
			if(deHexCallValue>accuCallValue){
				
				callValue=deHexCallValue-accuCallValue;
				
			}
			
			else if(deHexCallValue<60){
				
				long valCallStr=deHexCallValue;
				String disStr=String.valueOf(valCallStr);
				
				
				if(valCallStr<10){
					m_objUsageCounterUI.getactualCall().setText("00:00:"+"0"+disStr);
				
				}else{
					m_objUsageCounterUI.getactualCall().setText("00:00:"+disStr);
				}
			
		}
			
			else if(deHexCallValue>=60 && deHexCallValue<3600){
				
				long nCalValue1=deHexCallValue % 60;
				String msSec=String.valueOf(nCalValue1);

				long nCalHr=deHexCallValue;
				
				long nCalMin=nCalHr / 60;
				String msMin=String.valueOf(nCalMin);
				
				if(nCalMin<10){
				msMin="0"+msMin;
				}
				
				
				if(nCalValue1<10){
				msSec="0"+msSec;
				}
				
				m_objUsageCounterUI.getactualCall().setText("00:"+msMin+":"+msSec);
				
			}else if(deHexCallValue>=3600){  //here we need to display as 10hr:30min:24sec
				
				long nCalValue=deHexCallValue % 3600;
				long nCalHr=deHexCallValue / 3600;
				String msHr=String.valueOf(nCalHr);
				
				if(nCalHr<10){
					msHr="0"+msHr;
					}
				
				
				 // A remainder under a minute gives zero minutes: 3605 gives "01:00:05".
				 if(nCalValue<60){
				
				String msSec=String.valueOf(nCalValue);
				if(nCalValue<10){
					msSec="0"+msSec;
					}
				m_objUsageCounterUI.getactualCall().setText(msHr+":"+"00"+":"+msSec);
						
				
				}
				 
				 else{
					    long nCalMin=nCalValue / 60;
					    String msMin=String.valueOf(nCalMin);
					    
					    long nCalValue1=nCalValue % 60;
						String msSec=String.valueOf(nCalValue1);
					   
					    
					    if(nCalMin<10){
					    	msMin="0"+msMin;
					    	}
					    if(nCalValue1<10){
					    	msSec="0"+msSec;
					    	}
					    
					    m_objUsageCounterUI.getactualCall().setText(msHr+":"+msMin+":"+msSec);
						
				    }
			}
		// Refreshes the screen once the label text has been set.
		m_objUsageCounterUI.updateGUI();
	}
	
	/**
	 * The SIM support URL value is parsed as hex and sent as the CRSM command argument. A null or
	 * non-hex value throws NumberFormatException. Returns "dontProcess" when no CRSM response is
	 * present.
	 */
	public String getURLSupportWebsiteAdress(){
		String hexURL="";
		String cnv="dontProcess";
		
		String urlstring=UTDetails.getDetails().getSimInfo().getSupportURL();
		System.out.println("UtilServiceManager.getURLSupportWebsiteAdress() Support URL "+urlstring);
		int valcomp=Integer.parseInt(urlstring, 16);
		
		String commandRead=ConstantClass.READ_BINARY;
		System.out.println("UtilServiceManager.getURLSupportWebsiteAdress()");
		
		sendSuppportCommand(valcomp,commandRead,0,0,0);
	
		hexURL=getCRSMResponse();
		if(hexURL!=null){
		cnv=new HexToString().hexToString(hexURL);
		}else{
		cnv="dontProcess";
		}
		System.out.println("UtilServiceManager.getURLSupportWebsiteAdress() returning the WeBsite Address"+cnv);
		return cnv;
	}
	
	/**
	 * this method sends the CRSM command with the given parameters
	 * @param location
	 * @param command
	 * @param pValue1
	 * @param pValue2
	 * @param pValue3
	 */
	public void sendSuppportCommand(int location,String command,int pValue1,int pValue2,int pValue3){
		// Builds the CRSM request and stores it in the model, then runs "cnm_CRSM". The answer is
		// read later through getCRSMResponse.
		UtilBO model=new UtilBO(location, command, pValue1, pValue2, pValue3);//obtain instance for the value
		setUtilInfo(null);
		setUtilInfo(model);
		UtilServiceManager.getUtilServiceManagerInstance().performAction("cnm_CRSM");
	}
	/**
	 * this will reset the listerner value in the UI
	 */
	public void setResetListener(){
		SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		String adjusteddataRX="0";
		
		String cmd = "CS";
		setUsageInfo(new UsageBO(cmd,"3"));
		UtilServiceManager.getUtilServiceManagerInstance().performAction("imeter_CS_unsolic");
		adjusteddataRX=UtilServiceManager.getUtilServiceManagerInstance().getImeterResponse();
		String time=SystemTime.systemTime();
		
		// The date part is derived from the previous reset counter value.
		String date=DateSeperators.getDataDate(sessionInfo.getResetCounter());
		
		
		sessionInfo.setResetCounter(date+","+time);
		
		//now send the Command to get the persisted value
		cmd = "CS";
		setUsageInfo(new UsageBO(cmd,"0"));
		//call the method to perform
		UtilServiceManager.getUtilServiceManagerInstance().performAction("cnm_IMETER");
		//should get the persisted call value
		adjusteddataRX=UtilServiceManager.getUtilServiceManagerInstance().getImeterResponse();
		System.err.println("UTResponse of "+ cmd +",0"+" ::::: "+adjusteddataRX);
		int sec=0;
		int deCodedDataValue = 0;
		String dataTruncated="";
		Long persistedTimeVal=null;
		try{
			persistedTimeVal=Long.parseLong(adjusteddataRX);
			System.err.println("resetCall to Long ::::: "+persistedTimeVal);
		}catch (NumberFormatException nfe) {
			System.err.println("Exception :::::::::::: "+nfe);
			// Same 14 character cut as in sendUsageCommand. A null or short response leaves the
			// value null, which shows "00:00:00".
			if(adjusteddataRX!=null && adjusteddataRX.length()>14){
				dataTruncated=adjusteddataRX.substring(0, 14);
				persistedTimeVal = Long.parseLong(dataTruncated);
			}
		}
		
		
		if(persistedTimeVal!=null && persistedTimeVal!=0){
			deCodedDataValue=m_objUsageCounterUI.setCallValue(persistedTimeVal);
			
		}else{
			deCodedDataValue=0;
			UsageCounterUI.getInstanceUsageUI().getactualCall().setText("00:00:00");
		}
		System.err.println("resetcall value : "+deCodedDataValue);
		setProgressCallValue(deCodedDataValue);
		try {
			com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
		} catch (Exception te) {
			// A failed save only shows a message; the GUI is still refreshed below.
			MessageHandler.displayMessage("MMI_9005");
		}
		
		m_objUsageCounterUI.updateGUI();
	}
	/**
	 * this method resets the listener
	 */
	private void resetListener(){
		
	}
	
	/**
	 * Code "1" clears the global unsolicited flag and code "2" sets it; any other code leaves it
	 * unchanged. The command (PS or CS) is sent with imeter_PS_unsolic or imeter_CS_unsolic.
	 */
	public void ImeterUnsolic(String command,String CODE) {

		String incd = null;
		setUsageInfo(new UsageBO(command,CODE));
		UtilServiceManager.getUtilServiceManagerInstance().performAction(
				command.equalsIgnoreCase("CS") ? "imeter_CS_unsolic" : "imeter_PS_unsolic");
		incd = UtilServiceManager.getUtilServiceManagerInstance()
				.getImeterResponse();
		if (CODE.equalsIgnoreCase("1")) {
			ConstantClass.Check_IMETER_unsolic = false;
			System.out.println("ConstantClass.Check_IMETER_unsolic :- "
					+ ConstantClass.Check_IMETER_unsolic);
		}
		if (CODE.equalsIgnoreCase("2")) {
			ConstantClass.Check_IMETER_unsolic = true;
			System.out.println("ConstantClass.Check_IMETER_unsolic :- "
					+ ConstantClass.Check_IMETER_unsolic);
		}
	}
	
	public String getURLServiceWebsiteAdress(){
		String hexURL="";
		String cnv="dontProcess";
		
		String urlstring=UTDetails.getDetails().getSimInfo().getServiceURL();
		System.out.println("UtilServiceManager.getURLServiceWebsiteAdress() Support URL "+urlstring);
		int valcomp=Integer.parseInt(urlstring, 16);
		String commandRead=ConstantClass.READ_BINARY;
		System.out.println("UtilServiceManager.getURLServiceWebsiteAdress()");
		
		sendSuppportCommand(valcomp,commandRead,0,0,0);
		
		hexURL=getCRSMResponse();
		if(hexURL!=null){
		cnv=new HexToString().hexToString(hexURL);
		boolean startsWithHTTP = cnv.startsWith("http");
		boolean startsWithHTTPS=cnv.startsWith("https");
        if (startsWithHTTP || startsWithHTTPS ) {
        	 
        }
        else{
            System.out.println("No http://,https,www found" + "++++++++++ So attaching http");
            cnv="http"+"://"+cnv;
           }
		}else{
		cnv="dontProcess";
		}
		System.out.println("UtilServiceManager.getURLServiceWebsiteAdress() returning the WeBsite Address"+cnv);
		return cnv;
	}
}
