package com.weldazo.update.service.connection;

import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseBO;

import java.rmi.RemoteException;

/**
 *  @filename Connection.java
 *  
 *  The connection in thru which calls can be 
 *  made from UpdateSoftwareController
 *  to Connection Client to fetch the 
 * information of PatchInfo and MMIVersionInfo of
 *  Updates available on server in response to a request 
 * sent by it to Client
 */


public class Connection {

	ResponseBO responseBO;

	
	/**
	 * <code> getUpdates</code> method to send a
	 * request to Client so that it can return
	 * information about Updates available on the
	 * MMI server
	 * 
	 * @param requestBO holds XML file which contains
	 * MMI seriel number, useraccount and passwd
	 * 
	 * it returns back ResponseBO which holds the
	 * information about the Updates available on the server
	 */
	public ResponseBO getUpdates(RequestBO requestBO) throws RemoteException {

		
		UpgradeClient client = new UpgradeClient();
		//Send the request to Client to get the ResponseBO 
		responseBO = client.upgradeSoftware(requestBO);
	
		//return the ResponseBO to UpdateSoftwareController
		return responseBO;	

	}
}
