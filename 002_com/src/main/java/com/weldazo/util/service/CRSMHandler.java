package com.weldazo.util.service;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UtilBO;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads service-provider details from the SIM through the "cnm_CRSM" action and decodes the hex
 * replies. Each getter keeps its last result in a field, and some getters return a label from the
 * "Support" screen elements when no reply comes back.
 */
public class CRSMHandler {
    /** tag for service provider logo */
    private String providerLogo;
		
    /** tag for indicator address */
    private String indicatorAddress;
    
    /** tag for service provider logo location */
    private int spLogolocation;
	
	/** tag for indicator location */
	private int indicatorLocation;

	/** tag for support email location */
    private int supportEmaillocation;

	/** tag for support website */
	public static String s_supportWebsite = "";
	
	private String spNameLength;
	
	private String indicatorLength;

	/** tag for support website response */
	String ressupportWebsite;

	private String resServiceLogo;

	private String indicatorPosition;

	private String ServiceProviderLogo;

	/** tag for Position Indicator */
	private String POSIND;
	
    /** handler object ref for UI to get Logo/POSIND details */
    private static CRSMHandler m_objCRSMHandler ;
	
	/** tag for support email response */
    private String ressupportEmail;
    
    /** tag for support email location */
    private String supportEmail;

	/** tag for support email */
	private String s_supportEmail;

    InterfaceManager interFace=InterfaceManager.getInstance();

 /**	 Returns the shared CRSMHandler instance	 */
	public static CRSMHandler getCRSMHandlerInstance(){
		
		if(m_objCRSMHandler==null){
			m_objCRSMHandler=new CRSMHandler();
		}
		return m_objCRSMHandler;
	}
    
    /** Sim Proxy ref for SIM Details */
	SIMInfo simInfo=UTDetails.getDetails().getSimInfo();
	/** tag for command to read */
	String commandRead="176";

    String commandResponse="192";

	HexToString hex = new HexToString();
	Map mapping =null;

	/** tag for support tele number response */
	String restelenum;

	String telenum;

	/** tag for support tele number */
	public static String s_supportTelnum = "";

	private UtilServiceManager m_objUtilServiceManager;
	
    /** Creates a new instance of CRSMHandler */
    private CRSMHandler() {
		// Field initialisers run before this body, so simInfo is read once per instance. The
		// getters use that copy, while getAPN fetches SIMInfo again on every call.
		try {
			new ScreenResourceManager();
			// If the resource file is missing, message MMI_9001 is shown and mapping is left empty.
			mapping = ScreenResourceManager.getScreenElements("Support");
			if (mapping.isEmpty()) {
				System.out.println("No map entries found");
			}
		} catch (FileNotFoundException fnfe) {
			mapping = new HashMap();
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}
    }
    /**
     * Method to get Logo values from SIM
     */
    public String getSPLogo() {
		boolean utConnectionStatus = true;
        if(utConnectionStatus){

        if(simInfo!=null){
			/** SIM file location of the service provider logo, in hex */
        providerLogo=simInfo.getProviderLogoName();
        // The SIM gives the file location as a hex string, e.g. "1A2B" becomes 6699. A non-hex
        // value throws NumberFormatException, which is not caught here.
        spLogolocation=Integer.parseInt(providerLogo,16);
		  
		m_objUtilServiceManager=UtilServiceManager.getUtilServiceManagerInstance();
		UtilBO utilObj = new UtilBO(spLogolocation,commandRead, 0, 0, 0);
		// The request travels through the manager's state. It must be set before performAction,
		// and getCRSMResponse read right after, before another read replaces it.
		m_objUtilServiceManager.setUtilInfo(utilObj); 			
			
		m_objUtilServiceManager.performAction("cnm_CRSM");	
		
		String spresponse =m_objUtilServiceManager.getCRSMResponse();

		// If there is no reply, or no SIM at all, the "labelSPNotAvailabel" label is returned
		// instead of a logo name.
		if(spresponse!=null){
		/** Getting the value from SIM */
			resServiceLogo=spresponse;

			/** trim the response */
			resServiceLogo=resServiceLogo.trim();
			/** performing Hex to string conversion */        
			ServiceProviderLogo=hex.hexToString(resServiceLogo);
			System.out.println("Logo name is ++++++++++++++++"+ServiceProviderLogo);}
		else{
			ServiceProviderLogo=(String)mapping.get("labelSPNotAvailabel");
		}

		}
		else{
			ServiceProviderLogo=(String)mapping.get("labelSPNotAvailabel");
		}
      }
        return ServiceProviderLogo;
		
    }
    

    
    /**
     * Method to get Indicator Position value 
	 * by accessing CNN where ever service Exist.
     */
    public String getPOSIND() {
		boolean utConnectionStatus = true;
      if(utConnectionStatus){

/** SIM file location of the position indicator */
indicatorLocation=0x8f01;

/** setting the input values to give to interface */
m_objUtilServiceManager=UtilServiceManager.getUtilServiceManagerInstance();
UtilBO utilObj = new UtilBO(indicatorLocation,commandRead, 0, 0, 0);
m_objUtilServiceManager.setUtilInfo(utilObj); 			

// reading the value from the interface 
m_objUtilServiceManager.performAction("cnm_CRSM");	
String indicatorResponse =m_objUtilServiceManager.getCRSMResponse();
// A null reply gives "0". Otherwise the reply is stored as it came, neither trimmed nor
// hex-decoded like the other values.
if(indicatorResponse!=null){

/** Getting the value from SIM */
indicatorPosition=indicatorResponse;

POSIND=indicatorPosition;
}
else
POSIND="0";
      }
      
        return POSIND;
    }
    
    /**
     *  Method to get SP Support Email address
     */
     
    public String getSPEmail() {
		if(simInfo!=null){
        supportEmail=simInfo.getEmail();        
		// The location is parsed as hex, like the logo location.
		supportEmaillocation=Integer.parseInt(supportEmail,16);
		m_objUtilServiceManager=UtilServiceManager.getUtilServiceManagerInstance();
		UtilBO utilObj = new UtilBO(supportEmaillocation,commandRead, 0, 0, 0);
		m_objUtilServiceManager.setUtilInfo(utilObj); 			
		m_objUtilServiceManager.performAction("cnm_CRSM");	



		String emailresponse =m_objUtilServiceManager.getCRSMResponse();

		// With no SIM or no reply, the previous s_supportEmail is returned. That is null before
		// the first successful read.
		if(emailresponse!=null){
			ressupportEmail=emailresponse;
			/** trim it */
			ressupportEmail=ressupportEmail.trim();
			/** converting hex value to string */        
			s_supportEmail=hex.hexToString(ressupportEmail);
			System.out.println("Email addr of support for the start up is"+s_supportEmail);
		}
		}
        return s_supportEmail;
        
    }
    /**
     * Getting APN from CRSM handler
     */
    public String m_simAPN;
    boolean utConnectionStatus;
    public String getAPN() {
System.out.println("CRSMHandler.getAPN() jjjjjjjjjjjjjjjjjjjjjjjjjjj");
  		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
  		InterfaceManager interFace = InterfaceManager.getInstance();
  		
  		// This local shadows the field, so the APN read always uses the current SIMInfo.
  		SIMInfo simInfo = UTDetails.getDetails().getSimInfo();
  		String commandRead = "176";
  		String commandResponse = "192";
  		
  				System.out.println("CRSMHandler.getAPN() simInfosimInfosimInfosimInfosimInfosimInfo "+simInfo);  		
  				if(simInfo !=null){
  					String apnLocation=simInfo.getAPN();  					
  					System.out.println("CRSMHandler.getAPN()"+apnLocation);
  					int location=Integer.parseInt(apnLocation,16);
  					//Get data from interface
  					String lengthReponse="";
  					UtilBO utilObj = new UtilBO(location,commandRead, 0, 0, 0);
					m_objUtilServiceManager.setUtilInfo(utilObj);
					m_objUtilServiceManager.performAction("cnm_CRSM");
					String response = m_objUtilServiceManager.getCRSMResponse();
  					
  					if(response != null){
  						String apnName = response;
  						HexToString decode = new HexToString();
  						// Unlike the other replies, this one is decoded without trimming.
  						m_simAPN = decode.hexToString(apnName);  						
  						try{
  							APNInfo apnInfo = new APNManager().getDefaultAPN();							
  							// With no default APN stored, the SIM APN is persisted and written
  							// into every connection profile.
  							if(apnInfo == null){							
  								new APNHelper().update(m_simAPN,"","",false,true);//This is used to persist the new APN
  								new APNInfo(m_simAPN,"","",false,true);  	
  								ProfileResourceManager pr = ProfileResourceManager.getManager();							
  								List<ConnectionInfo> conInfolist = pr.getConnList();
  								List<ConnectionInfo> conInfoList2 = new ArrayList(1);
  								// The update loop runs over this copy, so its length is fixed at
  								// the profile count read here.
  								for(int i=0;i<conInfolist.size();i++){  									
  									conInfoList2.add((ConnectionInfo)conInfolist.get(i));
  								}
								System.err.println("conInfolist.size()" + conInfolist.size());
  								for(int i=0;i<conInfoList2.size();i++){	
  									ConnectionInfo conInfo = (ConnectionInfo) conInfoList2.get(i);  									
  									conInfo.updateAPN(m_simAPN,false);
  									pr.updateConnInfo(conInfo);
  								}							
  							}else{
  								// The name is compared ignoring case. If it matches, nothing is
  								// written.
  								if(!apnInfo.getAPNName().equalsIgnoreCase(m_simAPN)){
  									APNHelper apnHelper=new APNHelper();									
  									List apnList=apnHelper.getAPNList();  									
  									// The last argument is cleared on every stored APN before the
  									// SIM APN is written with true, so this order leaves the SIM
  									// entry as the only one set.
  									for(int i=0;i<apnList.size();i++){
  										APNInfo apnInfo2=(APNInfo)apnList.get(i);
  										apnHelper.update(apnInfo2.getAPNName(),apnInfo2.getUserName(),apnInfo2.getPassWord(),apnInfo2.getPromptStatus(),false);
  									}
  									apnHelper.update(m_simAPN,"","",false,true);  									
  									new APNInfo(m_simAPN,"","",false,true);  									
  								}
  							}
  						}catch(FileNotFoundException fe){
  							// This must come ahead of the IOException clause because
  							// FileNotFoundException is its subclass. In reverse order that clause
  							// would be unreachable and fail to compile.
  							fe.printStackTrace();
  							MessageHandler.getMessageHandler().displayMessage("MMI_9001");
  						}catch(IOException ioe){
  							MessageHandler.getMessageHandler().displayMessage("MMI_9005");
  						}
  					}  					
  				}
System.out.println("CRSMHandler.getAPN() jjjjjjjjjjjjjjjjjjjjjjjjjjj leavinggggggggggggggggggggggg "+m_simAPN);
  	return m_simAPN;
      }

	/** method to get website address */

	public String getWebsiteAddress(){

	if(simInfo!=null){
        String supportWebsite=simInfo.getSupportURL();

		
		// The location is parsed as hex, like the logo location.
		int suwebsitelocation=Integer.parseInt(supportWebsite,16);
		m_objUtilServiceManager=UtilServiceManager.getUtilServiceManagerInstance();
		UtilBO utilObj = new UtilBO(suwebsitelocation,commandRead, 0, 0, 0);
		m_objUtilServiceManager.setUtilInfo(utilObj); 			
		m_objUtilServiceManager.performAction("cnm_CRSM");	



		String websiteresponse =m_objUtilServiceManager.getCRSMResponse();


		if(websiteresponse!=null){
			ressupportWebsite=websiteresponse;
			/** trim the response */
			ressupportWebsite=ressupportWebsite.trim();
			/** performing Hex to string conversion */        
			s_supportWebsite=hex.hexToString(ressupportWebsite);
			String l_supportWebsite = s_supportWebsite.toLowerCase();
			
			boolean index = l_supportWebsite.startsWith("http");
			boolean sindex = l_supportWebsite.startsWith("https");
			if(!(index)&&!(sindex)){
				System.out.println("No http://,https,www found++++++++++ So attaching http");
				
				String http = (String)mapping.get("labelhttp");				s_supportWebsite=http+s_supportWebsite;
			}
	}
		else{
			s_supportWebsite = (String)mapping.get("labelTeleNotAvailabel");
		}
	}
	System.out.println("Website from handler is"+s_supportWebsite);
	return s_supportWebsite;
	}


/** method to get telephone()


*/

public String getTelePhoneNumber(){

	if(simInfo!=null){
        String supporttelephone=simInfo.getTelephoneSupport();

		int telelocation=Integer.parseInt(supporttelephone,16);
				m_objUtilServiceManager=UtilServiceManager.getUtilServiceManagerInstance();
		UtilBO utilObj = new UtilBO(telelocation,commandRead, 0, 0, 0);
		m_objUtilServiceManager.setUtilInfo(utilObj); 			
		m_objUtilServiceManager.performAction("cnm_CRSM");	



		String teleresponse =m_objUtilServiceManager.getCRSMResponse();

		// Trimming and hex decoding work as for the logo. A null reply gives the
		// "labelTeleNotAvailabel" label.
		if(teleresponse!=null){
		/** Getting the value from SIM */
			restelenum=teleresponse;

			/** trim the response */
			telenum=restelenum.trim();
			/** performing Hex to string conversion */        
			s_supportTelnum=hex.hexToString(telenum);

		}
		else{
			s_supportTelnum = (String)mapping.get("labelTeleNotAvailabel");

        }
	}
	System.out.println("tele from handler is"+s_supportTelnum);
	return s_supportTelnum;
	}

}
