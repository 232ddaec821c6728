package com.weldazo.cnm.service;

import com.weldazo.userprofiles.bo.ConnectionInfo;

public class ConnectionConfigHandler 
{
    ConnectionConfigurationManager connManager= new ConnectionConfigurationManager();
   
    /**
     * Both newConn and update call save, which adds a connection. The manager's update method is
     * not used here.
     */
    public void newConn(ConnectionInfo connInfo){
        connManager.save(connInfo);
    }
    public void update(ConnectionInfo connInfo){
        connManager.save(connInfo);
    }
    public void delete(int connIndex){
        connManager.delete(connIndex);
    }
    public void changeOrder(int fromIndex, int toIndex){
        connManager.changeOrder(fromIndex, toIndex);
    }
}
