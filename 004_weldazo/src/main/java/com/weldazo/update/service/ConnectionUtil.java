package com.weldazo.update.service;

import client.LPUpgradeService;
import client.LPUpgradeServicePortType;

import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.RemoteServiceFailureException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;

import javax.xml.ws.WebServiceException;

/**
 <p>In This Class implemented setting up
 connection between local host to remote host
 and check HTTP service is available or not</p>   
 */
public class ConnectionUtil {
    /** UpdateUtils attribute */
    private UpdateUtils m_objUpdateUtils = null;
	
    /** ServerURL attribute */
	private String m_strServerURL = "";
	
	/** strURL attribute */
	private String m_strURL = "";
	
	LPUpgradeService service = null;
	LPUpgradeServicePortType proxy= null;
	
	
	/**
	 * Constructor
	 * @param strURL
	 */
	public ConnectionUtil(String strURL) throws WebServiceException{
		
		this.m_strServerURL = strURL;
	    this.m_strURL = m_strServerURL.indexOf("?") < 0 ? m_strServerURL : m_strServerURL.substring(0,m_strServerURL.indexOf("?"));
	    
	    service = new LPUpgradeService();
	    proxy = service.getLPUpgradeServiceSOAP11PortHttp();
				
    }

	/**
     * Checks whether a connection to the server URL is available
     * @return boolean status
     * @throws HTTPConnectionFailureException
     * @throws ServerURLException
     * @throws WrongArgumentException
     */
    public boolean isHTTPAvailable() throws HTTPConnectionFailureException, ServerURLException, WrongArgumentException{
    	
    	int i=0;
    	m_objUpdateUtils = new UpdateUtils();
    	return m_objUpdateUtils.isURLConnectionAvailable(m_strServerURL);   	
    }
    
    /**
     * This method calls the getUpdates service of the LPUpgradeService WSDL
     * @param documentXML
     * @return java.lang.String
     */
    public String sendRequest(String documentXML){
    	
    	String strRetVal="";
    	   	
    	 
		System.out.println("requestXML "+documentXML);
    	LPUpgradeService serviceLPUpgradeService = new LPUpgradeService();
    	LPUpgradeServicePortType proxyLPUpgradeServicePortType = serviceLPUpgradeService.getLPUpgradeServiceSOAP11PortHttp();
	   
    	strRetVal = proxyLPUpgradeServicePortType.getUpdates(documentXML);
     	
    	return strRetVal;
    }
         
    /**
     * This method calls the download service of the LPUpgradeService WSDL
     * @param path
     * @param srNO
     * @param size
     * @return byte[]
     */
    public byte[] download(String path, int srNO, int size) throws com.weldazo.exception.RemoteServiceFailureException{

    	return proxy.download(path, srNO, size);
    }
    
    public static void main(String[] args) {
    	
    	
    	String requestXML = "<request><system_info><IMSI>123456</IMSI><CGMI>TT</CGMI><CGMM>EXPLORER 500</CGMM><CGMR>INMARSAT</CGMR><ClientIP>172.22.8.90</ClientIP><UTConnected>true</UTConnected><DataConnetion>false</DataConnetion><TCPPEPSupport>false</TCPPEPSupport><TCPPEPEnabled>false</TCPPEPEnabled><TCPPEPVersion>0.0</TCPPEPVersion><currentSoftware><softwarename>LaunchPad</softwarename><os>Windows XP</os><lang_id>English</lang_id><version>3.0.0</version><firmwareVersion>INMARSAT</firmwareVersion></currentSoftware></system_info><RequestMode>0</RequestMode><component><name>LaunchPad</name><installed_version>3.0.0</installed_version><language_id>English</language_id><os_id>Windows XP</os_id></component><StaticInfo><RequestCode></RequestCode><desc></desc><FileName></FileName><FileSize>0</FileSize><FileTimeStamp></FileTimeStamp><checkSum></checkSum></StaticInfo></request>";
    	ConnectionUtil util = new ConnectionUtil("http://localhost:8080/UpgradeWeb/services/LPUpgradeService?wsdl");
		
    	try {
    		
    		System.out.println(util.isHTTPAvailable());
    		System.out.println("Response:"+util.sendRequest(requestXML));
		} catch (HTTPConnectionFailureException e) {
			e.printStackTrace();
		} catch (ServerURLException e) {
			e.printStackTrace();
		} catch (WrongArgumentException e) {
			e.printStackTrace();
		}
	}
    
}
