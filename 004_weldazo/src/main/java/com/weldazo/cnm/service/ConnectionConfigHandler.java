package com.weldazo.cnm.service;

import com.weldazo.userprofiles.bo.ConnectionInfo;

public class ConnectionConfigHandler 
{
    ConnectionConfigurationManager connManager= new ConnectionConfigurationManager();
   
    /**
     * newConn calls save, which adds a connection. update calls the manager's update method.
     */
    public void newConn(ConnectionInfo connInfo){
        connManager.save(connInfo);
    }
    public void update(ConnectionInfo connInfo){
        connManager.update(connInfo);
    }
    public void delete(int connIndex){
        connManager.delete(connIndex);
    }
    public void changeOrder(int fromIndex, int toIndex){
        connManager.changeOrder(fromIndex, toIndex);
    }
}
