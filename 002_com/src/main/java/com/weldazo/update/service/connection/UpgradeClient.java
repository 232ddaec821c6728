package com.weldazo.update.service.connection;

import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseBO;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.rpc.client.RPCServiceClient;

/**
 *  @filename UpgradeClient.java
 *  
 *  The client for the connection link for
 *  checking the information of the Updates available
 *  on the server
 *  UpdateSoftwareController calls the Client send
 *  the Response(ResponseBO) with the Updates available
 *  on server
 */
public class UpgradeClient {

	
	private String temp;
	
	/**
	 * <code> upgradeSoftware</code> method to send a
	 * request to Server through network to get the information
	 * about Updates available on the server
	 * 
	 * @param requestBO holds XML file which contains
	 * username and password of a particular MMI whose
	 * information is to be checked
	 * 
	 * it returns back ResponseBO which holds the
	 * information about the Updates available 
	 * on the Server	
	 */
	public ResponseBO upgradeSoftware(RequestBO requestBO) {

		String temp = null;
		/*
		 *Creating a new object of class RPCServiceClient
		 *as part of Axis2 Framework using its constructor 
		 *which allows ability to invoke web service by specifying the
		 *QName for the operation
		 */

		RPCServiceClient serviceClient = null;
		try {
			serviceClient = new RPCServiceClient();
		} catch (AxisFault e1) {
			System.out.println("UpgradeClient.upgradeSoftware():   AxisFault excetion: Devon.....");
			e1.printStackTrace();
		}
		
		//Using Options class to keep the options for the client operations.
		Options options = serviceClient.getOptions();
	
		//getting Properties instance of the ServerURL.properties property file which keeps a 
		//list of the URL of the servers
		Properties props = new Properties(); 
	
		//Getting data from PropertyFile into an InputStream.
	    InputStream ip = getClass().getClassLoader().getResourceAsStream("com/weldazo/config/ServerURL.properties");
		try {
			//Loading the inputStream of abstract Properties 
			props.load(ip);
			// obtaining the URL of updates serverURL from the property file
			temp = (String) props.get("UpdateServerURL");
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (ip != null) {
				try {
					ip.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
		
		// If updates server URL is appended with an argument starting with ?
		// then ignoring that part of the URL.
		int iQueryStart = temp.indexOf("?");
		if (iQueryStart >= 0) {
			temp = temp.substring(0, iQueryStart);
		}
	    
	    // setting the EPR i.e. targetendpoint reference to address URL or host where
		// the webSerice is deployed		
		EndpointReference targetEPR = new EndpointReference(temp);
		// setting options to be targeted to the EPR.
		options.setTo(targetEPR);

		// Creating a QName for invoking the operation named getUpdates on the server
		QName opGetUpdates = new QName("http://client.upgrade.com/xsd", "getUpdates");
		
		//Writing the RequestBO object in an XML format
		String requestXML = requestBO.toXMLString();

		System.out.println("UpgradeClient.upgradeSoftware()");
		//Creating an array of requestXML to be passed as weB ServiceArguments
		Object[] opGetUpdatesArgs = new Object[] { requestXML};

		// Defining the returntype to be String since the web service returns
		// the response as an XML string
		Class[] returnTypes1 = new Class[] { String.class };

		Object[] response1 = (Object[]) null;
		try {
			// invokingBlocking() - Method which performs a blocking invocation for the given operation .
			//  In blocking method invocations, the client thread will block till the response comes back.
			//returns the response of the webservice as an object[] array.

			response1 = serviceClient.invokeBlocking(
					opGetUpdates, opGetUpdatesArgs, returnTypes1);
		} catch (AxisFault e) {
			System.out.println("UpgradeClient.upgradeSoftware():   AxisFault excetion: Devon.....");
			e.printStackTrace();
			throw new IllegalStateException("Update service call failed", e);
		}
		//Creating a new object of the ResponseBO due to the response	
		ResponseBO responseBO = new ResponseBO();
		responseBO.loadFromXML((String)response1[0]);

		return responseBO;
	}

	/**
	 * <code> download</code> method to be used while downloading one
	 * particular file from the Server
	 * 
	 * @param fileURI URI of the file
	 * @param startPosition- position where download is to be started
	 * @param bytesToRead number of Bytes to be read from the file
	 * at a time
	 * 
	 * @return data   - bytes which holds the requested bytes from the file.
	 */

	public byte[] download(String fileURI, long startPosition, int bytesToRead) {
		/*
		 *Creating a new object of class RPCServiceClient
		 *as part of Axis2 Framework using its constructor 
		 *which allows ability to invoke web service by specifying the
		 *QName for the operation
		 */

		RPCServiceClient serviceClient = null;
		try {
			serviceClient = new RPCServiceClient();
		} catch (AxisFault e1) {
			System.out.println("UpgradeClient.upgradeSoftware():   AxisFault excetion: Devon.....");
			e1.printStackTrace();
		}
		
		//Using Options class to keep the options for the client operations.
		Options options = serviceClient.getOptions();
		
		//getting Properties instance of the ServerURL.properties property file which keeps a 
		//list of the URL of the servers
		Properties props = new Properties(); 

		//Getting data from PropertyFile into an InputStream.
		InputStream ip = getClass().getClassLoader().getResourceAsStream("com/weldazo/config/ServerURL.properties");
		try {
			//Loading the inputStream of abstract Properties 
			props.load(ip);
			
			Iterator prop=(Iterator)props.keys();
			
			while(prop.hasNext())
			{
			
				temp = "UpdateServerURL";
			
				String akey=(String) prop.next();

				if(temp.equals(akey))
				{
					temp =(String) props.get(akey);
					break;
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			if (ip != null) {
				try {
					ip.close();
				} catch (IOException e2) {
					e2.printStackTrace();
				}
			}
		}
		// If updates server URL is appended with an argument starting with ?
		// then ignoring that part of the URL.
		int iQueryStart = temp.indexOf("?");
		if (iQueryStart >= 0) {
			temp = temp.substring(0, iQueryStart);
		}
	
		
		// setting the EPR i.e. targetendpoint reference to address URL or host where
		// the webSerice is deployed
		EndpointReference targetEPR = new EndpointReference(temp);
		// setting options to be targeted to the EPR.
		options.setTo(targetEPR);
		
		// Creating a QName for invoking the operation named download on the server
		QName opGetUpdates = new QName("http://client.upgrade.com/xsd", "download");	

		//Creating an array of the file URI, start position and byte count to be passed as web service arguments
		Object[] opGetUpdatesArgs = new Object[] { fileURI,
				new Long(startPosition), new Integer(bytesToRead) };

		// Defining the returntype to be byte[] since the web servicereturns response
		// as a byte array
		Class[] returnTypes1 = new Class[] { byte[].class };		

		Object[] response1 = (Object[]) null;
		try {
			// invoking Blocking() - Method which performs a blocking invocation for the given operation .
			//  In blocking method invocations, the client thread will block till the response comes back.
			//returns the response of the webservice as an object[] array.			
			response1 = serviceClient.invokeBlocking(opGetUpdates,
					opGetUpdatesArgs, returnTypes1);

		} catch (AxisFault e) {
			System.out.println("UpgradeClient.upgradeSoftware():   AxisFault excetion: Devon.....");
			e.printStackTrace();
			throw new IllegalStateException("Download service call failed", e);
		}
		//Obtaining those bytes from response1 returned as an object array. 
		return (byte[]) response1[0];
	}

}
