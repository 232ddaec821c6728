/*
 * Tears down packet-data connections on the terminal by sending actions through the shared
 * CNMServiceManager: reading which contexts are active, sending a deactivation command, and then
 * undefining primary and secondary contexts. closeMMIConnections either closes the open primary
 * connection through ConnectionManager or only reports whether the terminal still lists active
 * contexts. closeAllConnections deactivates everything, handles the disconnecting animation and
 * the close-all menu item, and then undefines each defined primary ID through deactivateAllPIDS.
 * The single-connection path, closeConnection then deactivatePDPContext, checks the activation
 * list first and, after a successful deactivation, undefines the ID as a primary or else as a
 * secondary. Each action is preceded by setting the PDP status, PDP context or TFT objects on the
 * service manager, and a static flag records that a modem close was requested.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.bo.TFTUplinkBO;
import com.weldazo.cnm.ui.DisconnectingAnimation;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.menu.MenuZoneUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sht.service.ShutdownManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;

/**
 * This class will deactivate and undefine the primary and secondary connections
 * 
 *
 */
public class CloseConnectionHandler
{
    private com.weldazo.security.service.SecurityManager m_securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    
    /** The variable to store the screen labels */
    private Map m_screenLabelsMap;

    /** Log Controller instance */
    private LogController m_LogController;

    /** The variable to store the UT name. */
    private String m_strUTName;
    
    /**
     * Static, so it is shared by every instance. closeMMIConnections sets it and getCloseModemFlag
     * reads it.
     */
    private static boolean closeThraneModemFlag = false;
    /**
     * Every method that uses this field first reassigns it from getCNMServiceManagerInstance, so
     * its value is not carried from one call to the next.
     */
    private CNMServiceManager m_CNMServiceManager;
    /**
     * Initialize all class variable values
     */
    public CloseConnectionHandler()
    {
        // If the labels cannot be loaded, a message is shown, m_screenLabelsMap is left empty and
        // m_LogController stays null.
        try
        {
            // get all terminal reply labels
            m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");

            // get log controller implementation
            m_LogController = LogController.getLogController();
        }
        catch (IOException ioe)
        {
            m_screenLabelsMap = new HashMap();
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage("MMI_9005");
        }
    }
    
    
    /**
     * Closes the primary connection if it is open; otherwise reports whether
     * the terminal still has active connections.
     */
    public boolean closeMMIConnections() throws UTStateErrorException, UTStateFatalException,
    TimeOutException, ConnectionException, BusinessException, InterruptedException, IOException
    {
        boolean status=true;
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        ConnectionManager conMgr=ConnectionManager.newInstance();
        // The flag is set before any check, so it stays true even when nothing is closed or the
        // close throws.
        setCloseModemFlag(true);
        System.out.println("CloseConnectionHandler: closeMMIConnections");
        // Close the open primary connection
        if(m_CNMServiceManager.isPrimaryPDPContextOpen()){
        	// The wait cursor covers only the close call. The finally block resets it once, on
        	// either return and on an exception.
        	LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        	try{
        	// The primary context is closed by the ID that ConnectionManager reports for it.
        	status=conMgr.closeConnection(conMgr.getPrimaryPDPId());
        	// Both paths return the close result. A failure only adds a network log entry before
        	// returning false.
        	if(!status){
    			m_LogController.addLogMsg("network", "info", (String)m_screenLabelsMap.get("Error_Closing_PDP"));
    			return status;
    		}
    		return status;
        	}
        	finally{
        		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(null);
        	}
        }
        else{
        	// No primary context is open here, so the method only reports whether the terminal
        	// still lists any active contexts.
        	m_LogController.addLogMsg("event", "info", "Reading active connections information from the terminal");
        	// The read action must run first, because getCGACTResponse returns the list that this
        	// read fills.
        	m_CNMServiceManager.performAction("cnm_CGACTRead");
        	List activePIDS=m_CNMServiceManager.getCGACTResponse();
        	
        	// A null response fails instanceof, so it is treated like an empty list and gives
        	// false. For example, a three-entry list logs "3 Connections are active in the
        	// terminal" and returns true.
        	if(activePIDS instanceof List){
        		
        		List list=activePIDS;
        		if(list.isEmpty()){
        			m_LogController.addLogMsg("event", "info", "No PDP connection is active in the Terminal");
        			return false;
        		}
        		m_LogController.addLogMsg("event", "info", list.size()+" Connections are active in the terminal");
        		return true;
        	}
        	else{
        		m_LogController.addLogMsg("event", "info", "No PDP connection is active in the Terminal");
        		return false;
        	}
        		
        }   
    }

    /**
     * Deactivate all active connections
     * 
     */
    boolean closeAllConnections() throws UTStateErrorException, UTStateFatalException,
                    TimeOutException, ConnectionException, BusinessException
    {
        boolean result = false;
        // A status object with "0" and an empty ID. deactivatePDPContext builds the same form with
        // a specific ID.
        PDPStatus pdpstatus = new PDPStatus("0","");
        
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        // The context is cleared and the status object is set before the deactivation action below
        // is performed.
        m_CNMServiceManager.setPDPContext(null);
        m_CNMServiceManager.setPDPStatusObject(pdpstatus);
        
        
     // Send disconnection animation 
        if(!ShutdownManager.shutdown_requested)
          m_CNMServiceManager.startDisconnectionAnimation();
     // Send deactivation command 
        if ((UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("AddValue")
                && !(m_CNMServiceManager.getCurrentConnectionInfo().getConnectionQOS().equalsIgnoreCase("Dedicated"))
                && (IPRenewal.getInstance().isIPRenewalActivated())
            ))
        {
            // AddValue terminals on a non-Dedicated QoS with IP renewal active use
            // cnm_IAPPPCONNECTSET. deactivatePDPContext also takes this route when pointing mode
            // is not supported, but this method does not.
            System.out.println("******AV, ROUTER, PRIMARY, DISCONNECT******");
            
            m_LogController.addLogMsg("event", "info", "Deactivating Dedicated connection for AddValue UT");
            result= CNMServiceManager.getCNMServiceManagerInstance().performAction("cnm_IAPPPCONNECTSET");
        }
        else{
            // All other terminals get the generic deactivation action.
            result = m_CNMServiceManager.performAction("cnm_CGACTSET");
        }            
            
        if (result)
        {
            // With IP renewal active and no shutdown requested, the method returns true early. It
            // skips notifyAllConnectionsClosed, the menu disabling and deactivateAllPIDS below,
            // and leaves follow-up work to the renewal process.
            if((IPRenewal.getInstance().isIPRenewalActivated())&&(!ShutdownManager.shutdown_requested))
            {
            	// Close IP Renewal animation
              if(DisconnectingAnimation.dialog!=null)
                  DisconnectingAnimation.dispose();
              
              // Start a new thread and perform IP renewal activities
              Thread ipRenovalDeactivation=new Thread(new Runnable()
               {
                public void run()
                 {
                  IPRenewal.getInstance().invokeIPRenewalProcess("DISCONNECT");
                 }
               });
              // Renewal runs on its own thread, so this method returns without waiting for it.
              ipRenovalDeactivation.start();
              return result;
            }
            else
            	ConnectionManager.newInstance().notifyAllConnectionsClosed();
       }
        // Reached on a failed deactivation, or on success without IP renewal or during shutdown.
        // In all these cases the animation is closed, the menu item is disabled and all primary
        // IDs are undefined, whatever the result.
        System.out.println("CloseConnectionHandler: closeAllConnections2");
        
     // Close disconnection animation
        if(DisconnectingAnimation.dialog!=null)
            DisconnectingAnimation.dispose();
        // Disable All Satellite Connection Menu
            if(MenuZoneUI.menus.get("Close all satellite connections") != null)
                MenuZoneUI.menus.get("Close all satellite connections").setEnabled(false);

        // Undefine all defined primary IDs
        deactivateAllPIDS();

        // Only the deactivation result is returned. Failures while undefining are shown as
        // messages by deactivateAllPIDS and do not change it.
        return result;
    }
    
    /**
     * Undefines every defined primary ID. Each caught failure type shows its own message and
     * clears the DisplayPDPStatus stop flag instead of propagating.
     */
    public void deactivateAllPIDS(){
    	try{
  		 undefineAllPrimaryPDPIds();
  	 	}
                catch (UTStateFatalException usfe)
                {
                    MessageHandler.displayMessage("MMI_9011");
                    DisplayPDPStatus.setStopFlag(false);
                }
                catch (TimeOutException toe)
                {
                    MessageHandler.displayMessage("MMI_9012");
                    DisplayPDPStatus.setStopFlag(false);
                }
                catch (ConnectionException ce)
                {
                    MessageHandler.displayMessage("MMI_9004");
                    DisplayPDPStatus.setStopFlag(false);
                }
                catch (BusinessException e)
                {
                    // BusinessException carries its own message key, which is displayed as is.
                    MessageHandler.displayMessage(e.getMessage());
                    DisplayPDPStatus.setStopFlag(false);
                }
    }

    /**
     * Perfrom the action:deactivate the specified connection
     * 
     * @param pdpId
     */
    boolean closeConnection(String pdpId) throws UTStateErrorException, UTStateFatalException,
                    TimeOutException, ConnectionException, BusinessException
    {
        int activeConnectionCount = 0;
        // A null ID returns false without contacting the terminal. An empty ID also ends as false,
        // inside deactivatePDPContext.
        if (pdpId == null)
            return false;
        // Deactivate the connection
       return deactivatePDPContext(pdpId);
    }

    /**
     * Deactivate the specified connection(pdpid)
     * 
     * @param pdpid
     * @return
     * @throws BusinessException
     * @throws ConnectionException
     * @throws TimeOutException
     * @throws UTStateFatalException
     * @throws UTStateErrorException
     */
    private boolean deactivatePDPContext(String pdpid) throws UTStateErrorException, UTStateFatalException,
                    TimeOutException, ConnectionException, BusinessException
    {
        List list = new ArrayList();
        boolean blnStatus = false;

        // Check pdp context open
        boolean isopen = false;
        
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
                
        // Null or empty IDs give false. Any other ID gives true unless the deactivation action
        // itself fails.
        if (pdpid != null && !pdpid.equalsIgnoreCase(""))
        {
            System.out.println("CloseConnectionHandler: deactivatePDPContext ---- PDPId ---- "
                            + pdpid);
            
            // Activation state is read fresh from the terminal instead of relying on cached state.
            m_CNMServiceManager.performAction("cnm_CGACTRead");
            list = m_CNMServiceManager.getCGACTResponse();

            // A null or empty activation list means nothing is active, which counts as success
            // with no command sent.
            if (list != null && !list.isEmpty())
            {
                System.out.println("In CLoseConnectionHandler: deactivatePDpContext() method, cgact read response");
                Iterator itr=list.iterator();
                while(itr.hasNext()){
                	PDPStatus pdpstatus=(PDPStatus)itr.next();
                	System.out.println("In CLoseConnectionHandler: deactivatePDpContext() method,PDPID "+pdpstatus.getPrimaryPDPContextID()+" status "+pdpstatus.getStatus()+" PDP ID Passed "+pdpid);
                	// Both fields are trimmed. The ID is compared ignoring case and the status
                	// must be exactly "1". For example, entry ID " 2 " with status "1" and
                	// argument "2" marks the context as open.
                	String pdpID=pdpstatus.getPrimaryPDPContextID().trim();
                	String status=pdpstatus.getStatus().trim();
                	if(pdpID.equalsIgnoreCase(pdpid) && status.equals("1")){
                		isopen=true;
                	}
                }
                System.out.println("CloseConnectionHandler.deactivatePDPContext() ----- ".concat(String.valueOf(String.valueOf(isopen))));

                // An ID that is listed but not active, or not listed at all, succeeds without
                // sending a command or undefining anything.
                if(!isopen)
                    blnStatus = true;
                else if (isopen)
                {
                    m_LogController.addLogMsg("event", "info", "CID "+ pdpid+ " is in active state, So deactivating.");
                    m_LogController.addLogMsg("network", "info", "CID "+ pdpid+ " is in active state, So deactivating.");

                    // The status object carries "0" and this ID, and it is set together with a
                    // cleared context ahead of the action.
                    PDPStatus pdpstatus = new PDPStatus("0", pdpid);
                    // Set PDP status object for sending value
                    // Set pdp context object for sending value

                    
                    m_CNMServiceManager.setPDPStatusObject(pdpstatus);
                    m_CNMServiceManager.setPDPContext(null);
                    // Send deactivation command
                    if ((UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("AddValue")
                            && !(m_CNMServiceManager.getCurrentConnectionInfo().getConnectionQOS().equalsIgnoreCase("Dedicated"))
                            && (IPRenewal.getInstance().isIPRenewalActivated() || (!UTDetails.getDetails().isPointingModeSupport())
                        )       
                    ))
                    {
                        // This condition is wider than the one in closeAllConnections: it also
                        // applies when pointing mode is not supported.
                        System.out.println("******AV, ROUTER, PRIMARY, DISCONNECT******");
                        
                        m_LogController.addLogMsg("event", "info", "Deactivating Dedicated connection for AddValue UT");
                        blnStatus = m_CNMServiceManager.performAction("cnm_IAPPPCONNECTSET");
                    }
                    else{
                    	m_LogController.addLogMsg("event","info","In CloseConnectionHandler.deactivatePDPContext(), Deactivating connection");
                        blnStatus = m_CNMServiceManager.performAction("cnm_CGACTSET");
                    }
                    // After a successful deactivation, the ID is first checked as a primary. It is
                    // checked as a secondary only if it is not a defined primary. The undefine
                    // results are ignored, so blnStatus reflects only the deactivation.
                    if (blnStatus)
                    {
                    	
                    	boolean primaryDefined=isPrimaryPDPDefined(pdpid);
                    	if(primaryDefined){
                    		m_LogController.addLogMsg("event","info",getClass().getName()+" : The primary ID "+pdpid+" is in defined state and not in active state, So undefining it");
                        	undefinePrimaryPDPContext(pdpid);
                    	}
                        else{
                        	boolean secDefined=isSecondaryPDPDefined(pdpid);
                        	if(secDefined){
                        		System.out.println("Testting Secondary ");
                        		m_LogController.addLogMsg("event","info",getClass().getName()+" : The seconasry ID "+pdpid+" is in defined state and not in active state, So undefining it");
                            	undefineSecondaryPDPContext(pdpid);
                        	}
                        }
                    }
          }
            }
            else
                blnStatus = true;
            
            return blnStatus;
        }
        else
            return false;

    }

    /**
     * Despite its name, this reads the activation list (cnm_CGACTRead) and returns true if the ID
     * appears there at all, whatever its status. IDs are not trimmed, unlike in
     * deactivatePDPContext. A null list gives false.
     */
    public boolean getDefinedStatus(String pdpid){
    	m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
		m_CNMServiceManager.performAction("cnm_CGACTRead");
        List list = m_CNMServiceManager.getCGACTResponse();
        if(list!=null){
	        for(int i=0;i<list.size();i++){
	        	if(((PDPStatus)list.get(i)).getPrimaryPDPContextID().equalsIgnoreCase(pdpid))
	        		return true;
	        }
        }
    	
    	return false;
    }
    /**
     * Undefine PDPs
     * 
     * @param pdpid
     * @return
     * @throws BusinessException
     * @throws ConnectionException
     * @throws TimeOutException
     * @throws UTStateFatalException
     * @throws UTStateErrorException
     */
    public boolean undefinePrimaryPDPContext(String pdpid) throws UTStateErrorException, UTStateFatalException,
                    TimeOutException, ConnectionException, BusinessException
    {
        boolean status = false;
        
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        /* check for the validity of the pdp */
        if (pdpid != null && !pdpid.equalsIgnoreCase(""))
        {
            
            System.out.println("CloseConnectionHandler.undefinePrimaryPDPContext() pdpid is ---------- "+ pdpid);

            // A primary-only context, with the second argument null where
            // undefineSecondaryPDPContext passes the secondary ID. A null or empty ID skips the
            // command and returns false.
            PDPContext pdP = new PDPContext(pdpid, null,true);
            // Set pdp context object for sending value
            m_CNMServiceManager.setPDPContext(pdP);

            // Send PDP Set Command
            status = m_CNMServiceManager.performAction("cnm_CGDCONTSET");
        }
        
        return status;
    }

    /**
     * Undefine the specified secondary
     * 
     * @param sctxt
     * @return
     * @throws UTStateErrorException 
     * @throws BusinessException 
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     */
    public boolean undefineSecondaryPDPContext(String sctxt) throws UTStateErrorException, UTStateFatalException,
    TimeOutException, ConnectionException, BusinessException
    {
        boolean status = false;
        boolean sFilterStatus = false;
        
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        /* check for the validity of the pdp */
        if (sctxt != null && !sctxt.equalsIgnoreCase(""))
        {
            
            System.out.println("CloseConnectionHandler.undefineSecondaryPDPContext()----------- "+ sctxt);
            
            ConnectionManager connMgr=ConnectionManager.newInstance();
            // The secondary is addressed under the primary ID that ConnectionManager currently
            // reports.
            PDPContext pdP = new PDPContext(connMgr.getPrimaryPDPId(), sctxt,true);
            // Set pdp context object for sending value
            m_CNMServiceManager.setPDPContext(pdP);

            // Send PDP Set Command
            status = m_CNMServiceManager.performAction("cnm_CGDSCONTSET");
            // After the context undefine, uplink and downlink TFT objects for the same secondary
            // are set and cnm_undefine_CGTFT is sent. Only the context undefine result is
            // returned.
            TFTUplinkBO TFTUplinkBO=new TFTUplinkBO(sctxt,true);
            m_CNMServiceManager.setTFTUplinkBO(TFTUplinkBO);
            TFTDownlinkBO TFTDownlinkBO=new TFTDownlinkBO(sctxt,true);
            m_CNMServiceManager.setTFTDownlinkBO(TFTDownlinkBO);
            sFilterStatus = m_CNMServiceManager.performAction("cnm_undefine_CGTFT");
        }
        return status;
    }
    
    /**
     * Reads the defined primary contexts and undefines each trimmed ID in list order. A null list
     * does nothing. The first exception stops the loop and propagates to deactivateAllPIDS.
     */
    private void undefineAllPrimaryPDPIds()throws UTStateErrorException, UTStateFatalException,
                TimeOutException, ConnectionException, BusinessException{
    	m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
    	m_CNMServiceManager.performAction("cnm_CGDCONTREAD");
    	List list=m_CNMServiceManager.getCGDCONTResponse();
    	System.out.println("in close connection handler in undefine pdp contexts list size------ "+(list==null ? 0 : list.size()));
    	if(list!=null){
    		 for (Iterator iter = list.iterator(); iter.hasNext();)
    		    {
    			 PDPConfig primaryPDPObj = (PDPConfig) iter.next();
    			 String strPdpid = primaryPDPObj.getPDPId().trim();
    			 System.out.println("IN close connectionhandler in undefineall primary pdp ids...................."+strPdpid);
    			 this.undefinePrimaryPDPContext(strPdpid);
    		    }
    	}
    }
    
	/**
	 * @return the closeThraneModemFlag
	 */
	public static boolean getCloseModemFlag() {
		return closeThraneModemFlag;
	}
	
	/**
	 * Sets the close Modem Flag
	 * @param closeThraneModemFlag modem close flag
	 */
	public static void setCloseModemFlag(boolean closeThraneModemFlag) {
		CloseConnectionHandler.closeThraneModemFlag = closeThraneModemFlag;
	}
	
	/**
	 * Reads the defined contexts and compares each stored ID, untrimmed and case-sensitive, with
	 * the trimmed argument. For example, stored "3" matches argument " 3 ", but stored " 3" does
	 * not. Any exception, including a null list or a null argument, gives false.
	 */
	public boolean isPrimaryPDPDefined(String pdpID){
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        try{
        	m_CNMServiceManager.performAction("cnm_CGDCONTREAD");
        	List cgdcontList=m_CNMServiceManager.getCGDCONTResponse();
        	Iterator iter=cgdcontList.iterator();
        	boolean definedStatus=false;
    		while(iter.hasNext())
    		{
    			PDPConfig primaryPDPObj = (PDPConfig)iter.next();
    			if(primaryPDPObj.getPDPId().equals(pdpID.trim()))
    				definedStatus=true;
    			
    		}
    		System.out.println("In CloseConnectionHandler, in isPrimaryPDPDefined method, the pdp defined status is "+definedStatus);
    		return definedStatus;
        }catch(Exception e){
        	return false;
        }
	}
	
	
	/**
	 * Same check as isPrimaryPDPDefined, applied to the secondary IDs from the cnm_CGDSCONTREAD
	 * response. Any exception gives false.
	 */
	public boolean isSecondaryPDPDefined(String sID){
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        try{
        	m_CNMServiceManager.performAction("cnm_CGDSCONTREAD");
        	List cgdsList=m_CNMServiceManager.getCGDSCONTResponse();
        	Iterator iter=cgdsList.iterator();
        	boolean definedStatus=false;
    		while(iter.hasNext())
    		{
    			PDPConfig secondaryPDPObj = (PDPConfig)iter.next();
    			if(secondaryPDPObj.getSid().equals(sID.trim()))
    				definedStatus=true;
    			
    		}
    		System.out.println("In CloseConnectionHandler, in isSecondaryPDPDefined method, the pdp defined status is "+definedStatus);
    		return definedStatus;
        }catch(Exception e){
        	return false;
        }
	}
	
}
