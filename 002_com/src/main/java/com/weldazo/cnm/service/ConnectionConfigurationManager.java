/*
 * Saves, updates, lists, deletes and reorders connection entries through ProfileResourceManager,
 * always under the profile name "Admin", and works out the next connection id from the connections
 * the launch tab shows.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.exception.NoSuchUserProfileException;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.util.Iterator;
import java.util.List;

public class ConnectionConfigurationManager {

	ConnectionInfo connectionInfo = null;
	
	ProfileResourceManager  m_profileResourceManager = ProfileResourceManager.getManager();

	/**
	 * Every profile call uses this name; the constructor sets the same value again.
	 */
	String strUserName = "Admin";
	
	public ConnectionConfigurationManager(){

		strUserName = "Admin";
		System.out.println("In ConnConfigManager, $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$ the UserName " + strUserName);
	}
	
	/**
	 * A missing profile is printed and raised to the caller as an unchecked exception, so nothing
	 * is taken as saved.
	 */
	public void save(ConnectionInfo connInfo){
		try {
			m_profileResourceManager.addConnection(strUserName,connInfo);
		} catch (NoSuchUserProfileException e) {
			
			e.printStackTrace();
			throw new IllegalStateException("Connection not saved: no profile " + strUserName, e);
		}
	}

	public void update(ConnectionInfo connInfo){
		try {
			m_profileResourceManager.updateConnInfo(strUserName,connInfo);
		} catch (NoSuchUserProfileException e) {
			
			e.printStackTrace();
			throw new IllegalStateException("Connection not updated: no profile " + strUserName, e);
		}
	}
	
	public List readConnectionList(){
		return m_profileResourceManager.getConnList();
	}
	
	/**
	 * Returns one more than the highest connection id currently shown.
	 */
	public static int getConnectionId(){

			// Takes the highest id among shown connections plus one; e.g. ids 1, 4 and 2 give 5,
			// and an empty list gives 1, so an id freed by deleting the highest entry is handed
			// out again.
			List list = LaunchTab.getLaunchTab().getAllUIInfo();
			System.out.println("In connection manager gt connection id method list size is" + list.size());
			
			int id =0;
			
			for(Iterator it = list.iterator();it.hasNext();){
				
				int connId = ((ConnectionInfo)it.next()).getConnectionId();
				System.out.println("The conn id of the existing conn is " + connId);
				
				if(id<connId){
					id = connId;
				}
			}
			
			return ++id;
	}

	public void delete(int connID){
		try {
			m_profileResourceManager.deleteConn(strUserName,connID);
		} catch (NoSuchUserProfileException e) {
			
			e.printStackTrace();
			throw new IllegalStateException("Connection not deleted: no profile " + strUserName, e);
		}
	}
	
	/**
	 * Unlike save, update and delete, a missing profile here is only printed and the caller is not
	 * told.
	 */
	public void changeOrder(int connId,int order){
		try {
			m_profileResourceManager.updateOrder(strUserName,connId,order);
		} catch (NoSuchUserProfileException e) {
			
			e.printStackTrace();
		} 
	}
}
