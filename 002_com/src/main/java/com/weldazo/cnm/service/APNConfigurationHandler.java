/*
 * Wraps APNManager reads for callers that cannot take an IOException: a failed read shows message
 * MMI_9005 and yields null or a partial list instead. The default APN comes by another route,
 * through the shared UtilServiceManager: a request object is set, the cnm_CRSM action runs, and
 * its response is read back.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.service.UtilServiceManager;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class APNConfigurationHandler {
    APNManager apnm = new APNManager();
    UtilServiceManager m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
    com.weldazo.security.service.SecurityManager secManager =com.weldazo.security.service.SecurityManager.getSecurityManager();  
    String m_strUTName = " ";
    /**
     * Returns the list from APNManager.getAllAPN, or null when that read throws IOException.
     */
    public List  getAllAPN(){
    
        List apnList =null;
        try {
            apnList =  apnm.getAllAPN();
        }catch (IOException ioe) {
                MessageHandler.getMessageHandler().displayMessage("MMI_9005");
        }
        
        return apnList;
    }
    /**
     * Each name from getAllAPN is looked up again through getAPN, so the result keeps the name
     * list's order.
     */
    public List  getAPN(){
        
        List apnList =null;
        List apnObject = null;
        try {
            apnList =  apnm.getAllAPN();
            System.out.println("APNConfigurationHandler.getAPN() harlan "+apnList.size());
        apnObject = new Vector();
            for( int i = 0;i < apnList.size();i++ ){
                APNInfo apnInfo = (APNInfo)apnList.get(i);
                String apnName = apnInfo.getAPNName();
                APNInfo apn = apnm.getAPN(apnName);
                apnObject.add(apn);
                
                
            }
            
            
            
            
            }catch (IOException ioe) {
                // If getAllAPN fails, the result is null; if a later lookup fails, the Vector
                // holds only the entries read before it.
                MessageHandler.getMessageHandler().displayMessage("MMI_9005");
        }
        
        return apnObject;
    }
    
    public String getDefaultApn()throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException{
        
        UtilBO utilBo = null;
        String apnName = "";
        // Overwrites the shared field with the session's UT name on each call.
        m_strUTName = secManager.getSessionInfo().getUTName();
        utilBo = new UtilBO(176, "Location");
        // Keep this order: the response read below belongs to the action run after this request is
        // set; exceptions reach the caller.
        m_objUtilServiceManager.setUtilInfo(utilBo);
        m_objUtilServiceManager.performAction("cnm_CRSM");
        String utResponse = m_objUtilServiceManager.getCRSMResponse();
        apnName = utResponse;
        return apnName;
        
        
    }
    
   
    
    
    
}
