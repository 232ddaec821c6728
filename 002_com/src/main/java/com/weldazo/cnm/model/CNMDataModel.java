package com.weldazo.cnm.model;

import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.bo.CGEREPInfo;
import com.weldazo.cnm.bo.CGREGInfo;
import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.bo.TFTUplinkBO;
import com.weldazo.cnm.service.PDPStatus;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Semaphore;

/**
 * This class acts as Central Point posting data across the different classes
 * within CNM framework. It works as a Data Bridge maintaining common data
 * across the different classes to publish/ subscribe. Model class is an
 * implementation of Singleton.
 */
public class CNMDataModel {
    private static CNMDataModel m_CNMDataModel;
    /**
     * This is declared as a list of PDPStatus, but its getter and setter use the raw List type.
     * Element types are therefore not checked when setCGACTResponse() is called.
     */
    private List<PDPStatus> m_objCGACTResponse;
    private List m_objCGDCONTResponse;
    private List m_objCGDSCONTResponse;
    private List m_objCGEQNEGResponse;
    private List m_objCGEQMINResponse;
    private List m_objCGTFTResponse;
    private IHDEFCNTInfo m_objIHDEFCNTInfo;
    private APN m_objAPN;
    private APN m_objAPNResponse;
    private String m_objStringITFTResponse;
    /**
     * The open flag and the primary connection id in intStandardConnectionActive are set
     * separately. Changing one never resets the other, and the id stays 0 until set.
     */
    private boolean isStandardConnectionActive;
    private int intStandardConnectionActive;
    private List m_objCGEQREQResponse;
    private PDPContext m_objPDPContext;
    private PDPContext m_objDisConnectPDPContext;
    private PDPStatus m_objPDPStatus;
    private String m_strPrimaryPDPContextID;
    private List m_lsCidList;
    private List s_uiInfoList;
    private Map m_connectionIconMap;
    /**
     * This is static and public, so it is shared outside the singleton and can be written without
     * setVPNStatus(). It is separate from m_bolisVPNOpen, and setting one never changes the other.
     */
    public static boolean m_bVPNStatus;
    private ConnectionInfo m_currConnectionInfo;
    private ConnectionInfo m_activeConnectionInfo;
    private ConnectionInfo m_primayConnectionInfo;
    /**
     * The constructor assigns this field again, so every instance starts with an empty map.
     */
    private Map m_openUTPDPContexts=new HashMap();
    /**
     * This map is static, while m_openUTPDPContexts is per instance. It is keyed by Integer and
     * holds OpenPDPContextInfo values. The other map is keyed by String and holds PDPContext
     * values, so the two key spaces do not mix.
     */
    private static Map m_myopenPDPContextsMap=new HashMap();
    private String m_strPrimayPDPId;

    /**
     * Keeps track whether a PDP connection is currently in active state or not.
     */
    private boolean m_bolPDPActive;
    private QOS m_objQos;

    /**
     * This flag will be used to allow or Deny a new request for Streaming
     * Service to come Which inturn handles the handling a single PDP Request
     * from two requestors.
     */
    public boolean s_bPDPExitStreamingRequestFlag;
    private Vector m_objOpenPDPConctions;
    /**
     * These lists start empty rather than null. Their setters replace the list object by
     * reference.
     */
    private List m_tftUplinkInfoList = new ArrayList();
    private List m_tftDownlinkInfoList = new ArrayList();
    private TFTDownlinkBO m_objTFTDownlinkBO;
    private TFTUplinkBO m_objTFTUplinkBO;
    private int ConnectionActionIdAdd;
    private boolean m_bolisVPNOpen;
    private ConnectionInfo ConnectionActionConnectionInfoAdd;
    private IHDEFCNTInfo m_objIHDEFCNTResponse;
    /**
     * status of DataConnectionOpened
     */
    private boolean m_objDataConnectionOpened=false;
    
    private CGEREPInfo m_objcgerepInfoResponse;
    
    private List cgerepResponseList = new ArrayList();
    
    
    private CGREGInfo m_objcgregInfoResponse;
    private List cgregResponseList = new ArrayList();
    
    private List itsgluserResponseList = new ArrayList();

    /**
     * static method to return the Instances of Model Class
     * 
     * @return CNMDataModel instance
     */
    public static synchronized CNMDataModel getCNMDataModelInstance() {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if ( m_CNMDataModel == null ) {
            m_CNMDataModel = new CNMDataModel();
        }
        return m_CNMDataModel;
    }

    /**
     * Private constructor of the singleton
     */
    private CNMDataModel() {
        // Only these fields start non-null. The command response lists, context objects and QOS
        // stay null until their setters are called, so getters can return null.
        s_uiInfoList = new LinkedList();
        m_connectionIconMap = new HashMap();
        m_openUTPDPContexts=new HashMap();
        isStandardConnectionActive = false;
        // getPrimaryID() returns null until setPrimaryID() has been called.
        m_strPrimayPDPId=null;
    }

    /**
     * Returns VPN service status
     * 
     * @return true if vpn service is open else false
     */
    public boolean isVPNOpen() {
        return m_bolisVPNOpen;
    }

    /**
     * sets the status of VPN service
     * 
     * @param m_objBol A boolean value to set
     */
    public void setisVPNOpen(boolean m_objBol) {
        this.m_bolisVPNOpen = m_objBol;
    }

    /**
     * Used to return status of DataConnection
     * 
     * @return true if pdp established
     */
    public boolean isDataConnectionOpened() {
        return m_objDataConnectionOpened;
    }

    /**
     * used to set status of DataConnection
     * 
     * @param m_obj A boolean value to set
     */
    public void setDataConnectionOpened(boolean m_obj) {
        this.m_objDataConnectionOpened = m_obj;
    }

    /**
     * This method is used to set the Response of ITFT command execution.
     * 
     * @param String
     */
    public void setITFTResponse(String m_objStr) {
        m_objStringITFTResponse = m_objStr;
    }

    /**
     * This method is used to get the Response of ITFT command execution.
     * 
     * @return String
     */
    public String getITFTResponse() {
        return m_objStringITFTResponse;
    }

    /**
     * Returns APN Object
     * 
     * @return APN object
     */
    public APN getAPNObject() {
        return m_objAPN;
    }

    /**
     * Sets the APN Object
     * 
     * @param APN object
     */
    public void setAPNObject(APN m_obj) {
        m_objAPN = m_obj;
    }

    /**
     * This method is used to get the Response of IHDEFAPN command execution.
     * 
     * @return APN
     */
    public APN getIHDEFAPNResponse() {
        return m_objAPNResponse;
    }

    /**
     * This method is used to set the Response of IHDEFAPN command execution.
     * 
     * @param APN
     */
    public void setIHDEFAPNResponse(APN m_obj) {
        m_objAPNResponse = m_obj;
    }

    /**
     * This method is used to get the Response of IHDEFCNTInfo command execution.
     * 
     * @return IHDEFCNTInfo
     */
    public IHDEFCNTInfo getIHDEFCNTResponse() {
        return m_objIHDEFCNTResponse;
    }

    /**
     * This method is used to set the Response of IHDEFCNTInfo command execution.
     * 
     * @param IHDEFCNTInfo
     */
    public void setIHDEFCNTResponse(IHDEFCNTInfo m_obj) {
        m_objIHDEFCNTResponse = m_obj;
    }

    /**
     * This method is used to get the Response of IHDEFCNTInfo command execution.
     * 
     * @return IHDEFCNTInfo
     */
    public IHDEFCNTInfo getIHDEFCNTInfo() {
        return m_objIHDEFCNTInfo;
    }

    /**
     * This method is used to set the Response of IHDEFCNTInfo command execution.
     * 
     * @param IHDEFCNTInfo
     */
    public void setIHDEFCNTInfo(IHDEFCNTInfo m_obj) {
        m_objIHDEFCNTInfo = m_obj;
    }

    /**
     * This method is used to get the pdp context of deactivate
     * 
     * @return PDPContext
     */
    public PDPContext getDeactivatePDPContext() {
        return m_objDisConnectPDPContext;
    }

    /**
     * Set the PDP Context Class Object
     * 
     * @param pdp Context object
     */
    public void setDeactivatePDPContext(PDPContext m_objPDPContext) {
        m_objDisConnectPDPContext = m_objPDPContext;
    }

    /**
     * This method is used to get the Response of Connection Info added when the
     * connection action is new
     * 
     * @return ConnectionInfo
     */
    public ConnectionInfo getConnectionActionConnectionInfoAdd() {
        return ConnectionActionConnectionInfoAdd;
    }

    /**
     * This method is used to set the Response of Connection Info added when the
     * connection action is new
     * 
     * @param ConnectionInfo
     */
    public void setConnectionActionConnectionInfoAdd(ConnectionInfo m_obj) {
        ConnectionActionConnectionInfoAdd = m_obj;
    }

    /**
     * Returns the id last stored by setAddConnectionActionId(), or 0 if none has been stored.
     */
    public int getAddConnectionActionId() {
        return ConnectionActionIdAdd;
    }

    /**
     * Stores the id paired with the ConnectionInfo kept by setConnectionActionConnectionInfoAdd().
     * The two values are set independently.
     */
    public void setAddConnectionActionId(int n_intVal) {
        ConnectionActionIdAdd = n_intVal;
    }

    /**
     * This method is used to set flag value true if a primary connection is
     * open
     * 
     * @param m_bolVal
     */
    public void setPrimaryConnectionOpen(boolean m_bolVal) {
        isStandardConnectionActive = m_bolVal;
    }

    /**
     * This method is used to get the value of flag telling if a primary
     * connection is open
     * 
     * @return boolean
     */
    public boolean getPrimaryConnectionOpen() {
        return isStandardConnectionActive;
    }

    /**
     * This method is used to set the Id of primary connection
     * 
     * @param int
     */
    public void setPrimaryConnectionOpenID(int m_bolVal) {
        intStandardConnectionActive = m_bolVal;
    }

    /**
     * This method is used to get the Id of primary connection
     * 
     * @return int
     */
    public int getPrimaryConnectionOpenID() {
        return intStandardConnectionActive;
    }

    /**
     * This method is used to set the TFTDownlinkBO Object
     * 
     * @param TFTDownlinkBO
     */
    public void setTFTDownlinkBO(TFTDownlinkBO m_ObjTFT) {
        m_objTFTDownlinkBO = m_ObjTFT;
    }

    /**
     * This method is used to get the TFTDownlinkBO Object
     * 
     * @return TFTDownlinkBO
     */
    public TFTDownlinkBO getTFTDownlinkBO() {
        return m_objTFTDownlinkBO;
    }

    /**
     * This method is used to set the TFTUplinkBO Object
     * 
     * @param TFTUplinkBO Object
     */
    public void setTFTUplinkBO(TFTUplinkBO m_ObjTFT) {
        m_objTFTUplinkBO = m_ObjTFT;
    }

    /**
     * This method is used to get the TFTUplinkBO Object
     * 
     * @return TFTUplinkBO Object
     */
    public TFTUplinkBO getTFTUplinkBO() {
        return m_objTFTUplinkBO;
    }

    /**
     * This method is used to set uplink List Info
     * 
     * @param TFTUplinkInfo
     */
    public void setTftUplinkInfoList(List m_List) {
        // The given list is stored without copying, so later changes the caller makes to it are
        // visible here. Passing null makes the getter return null.
        m_tftUplinkInfoList = m_List;
    }

    /**
     * This method is used to get uplink List Info
     * 
     * @return List
     */
    public List getTftUplinkInfoList() {
        return m_tftUplinkInfoList;
    }

    /**
     * This method is used to set downlink List Info
     * 
     * @param TFTDownlinkInfo
     */
    public void setTftDownlinkInfoList(List m_List) {
        // Stored by reference, like the uplink list.
        m_tftDownlinkInfoList = m_List;
    }

    /**
     * This method is used to get downlink List Info
     * 
     * @return List
     */
    public List getTftDownlinkInfoList() {
        return m_tftDownlinkInfoList;
    }

    /**
     * This is the setter method for Vector which holds all the current data
     * PDPContext
     * 
     * @param Vector - Containing All PDP Context
     */
    public void setVectorPDPOpenConnections(Vector m_Obj) {
        // Stored by reference and null until first set. Changes to the Vector made elsewhere show
        // up here.
        m_objOpenPDPConctions = m_Obj;
    }

    /**
     * This is the getter method for Vector which returns all the current data
     * PDPContext
     * 
     * @return Vector
     */
    public Vector getVectorPDPOpenConnections() {
        return m_objOpenPDPConctions;
    }

    /**
     * Sets the flag for Streaming Service
     * 
     * @param bolVal
     */
    public void setPDPExistingStreamingRequestFlag(boolean bolVal) {
        s_bPDPExitStreamingRequestFlag = bolVal;
    }

    /**
     * Returns the flag for Streaming Service
     * 
     * @return boolean
     */
    public boolean getPDPExistingStreamingRequestFlag() {
        return s_bPDPExitStreamingRequestFlag;
    }

    /**
     * Stores the PDP status returned by getPDPStatusObject(). It replaces any earlier value.
     */
    public void setPDPStatusObject(PDPStatus m_objStat) {
        m_objPDPStatus = m_objStat;
    }

    /**
     * Returns the stored PDP status
     * 
     * @return PDPStatus
     */
    public PDPStatus getPDPStatusObject() {
        return m_objPDPStatus;
    }

    /**
     * Returns the Object of QOS - Beans.
     */
    public QOS getCurrentQos() {
        return m_objQos;
    }

    /**
     * Sets the current QOS.
     * 
     * @param m_currVal
     */
    public void setCurrentQos(QOS m_currVal) {
        m_objQos = m_currVal;
    }

    /**
     * Returns the PDP ID that is currently Active at the Model Layer.
     */
    public String getPrimaryID() {
        return m_strPrimayPDPId;
    }

    /**
     * Sets the PDP ID that is sucessfully excecuted.
     * 
     * @param m_strPID
     */
    public void setPrimaryID(String m_strPID) {
        m_strPrimayPDPId = m_strPID;
    }

    /**
     * This method Will be called to retrive the map of all the Established PDP
     * Contexts Connection.
     * 
     * @return map of established PDP contexts
     */
    public Map getMyOpenPDPContextMap() {
        // Returns the live static map, not a copy. Changes made through it change the model
        // directly.
        return m_myopenPDPContextsMap;
    }

    /**
     * A key that is already present has its value replaced. HashMap accepts a null key or value
     * here.
     */
    public void addMyOpenPDPContextMap(Integer key,OpenPDPContextInfo m_objMap) {
         m_myopenPDPContextsMap.put(key,m_objMap);
    }
    
    /**
     * Returns the removed value, or null when the key was not present.
     */
    public Object removeMyOpenPDPContextMap(Integer key) {
        Object m_obj=null;
        m_obj=m_myopenPDPContextsMap.remove(key);
        return m_obj;
    }
    
    
    /**
     * Returns the live map, not a copy. Callers holding it see later puts, removes and bulk
     * replacements.
     */
    public Map getAllOpenPDPContexts() {
        return m_openUTPDPContexts;
    }
    
    /**
     * A fair semaphore with one permit serves as the model-wide lock, and waiting threads get it
     * in arrival order. It is not reentrant, so a thread that calls lock() twice without unlock()
     * blocks on itself.
     */
    private Semaphore currentSemaphore = new Semaphore(1,true);

     public void lock() {
           try {
               currentSemaphore.acquire();
           } catch (InterruptedException e) {
                System.out.println("CNMDataModel.lock()"+" Error occured in lock");
                currentSemaphore.acquireUninterruptibly();
                Thread.currentThread().interrupt();
           }
     }

     /**
      * Releases the lock only if it is currently held.
      */
     public void unlock() {
           // Releasing only when no permit is free keeps the count at one or less, so extra
           // unlock() calls do nothing. The check does not look at which thread locked, so any
           // thread's unlock() frees the holder's lock.
           if(currentSemaphore.availablePermits() == 0) {
                currentSemaphore.release();
           }
     }
    
    /**
     * Any exception from the put is ignored, so callers get no sign of a failed insert.
     */
    public void addOpenPDPContextInfo(String key,PDPContext value){
        try {
         m_openUTPDPContexts.put(key,value);
       } catch (Exception except) {
       }
    }
    
    /**
    * This method will be called to set the map of all the Established PDP
    * Contexts Connection into the CNMDataModel. The given map is cleared
    * after its entries are copied.
    */
   public void setAllOpenPDPContextsInfo(Map m_Map) {
       // The static map is cleared before the copy, so it ends up holding exactly the given
       // entries. If m_Map is the map returned by getMyOpenPDPContextMap(), the clear empties both
       // and the model is left empty. A null m_Map throws after the clear, which also leaves the
       // model empty.
       m_myopenPDPContextsMap.clear();
       m_myopenPDPContextsMap.putAll(m_Map);
       // The caller's map is emptied after copying, so callers must not rely on its contents
       // afterwards. Setting the parameter to null only affects this local reference.
       m_Map.clear();
       m_Map = null;
   }
    
    public void setAllOpenPDPContexts(Map m_Map) {
        try{
         // This works the same way as setAllOpenPDPContextsInfo, but exceptions are swallowed. A
         // null map therefore leaves this map empty without any error reaching the caller. Passing
         // the map from getAllOpenPDPContexts() also leaves it empty.
         m_openUTPDPContexts.clear();
        m_openUTPDPContexts.putAll(m_Map);
        m_Map.clear();
        m_Map = null;
        }catch(Exception except){
        }
    }
    
    /**
     * Removing an absent key leaves the map unchanged, and any exception is ignored.
     */
    public void removeOpenPDPContextInfo(String key){
        try{
            m_openUTPDPContexts.remove(key);           
        }catch(Exception except){}        
    }
    
    /**
     * Returns the current Active Info
     * 
     * @return ConnectionInfo
     */
    public ConnectionInfo getActiveConnectionInfo() {
        System.out.println("CNMDataModel.getActiveConnectionInfo()");
        return m_activeConnectionInfo;
    }

    /**
     * Sets the ActiveInfo
     * 
     * @param m_currVal
     */
    public void setActiveConnectionInfo(ConnectionInfo m_currVal) {
        System.out.println("CNMDataModel.setActiveConnectionInfo()");
        m_activeConnectionInfo = m_currVal;
    }

    /**
     * Returns the Primary connection details
     * 
     * @return ConnectionInfo
     */
    public ConnectionInfo getPrimaryConnectionInfo() {
        System.out.println("CNMDataModel.getPrimaryConnectionInfo()");
        return m_primayConnectionInfo;
    }

    /**
     * Sets the Primary connection details
     * 
     * @param m_currVal
     */
    public void setPrimaryConnectionInfo(ConnectionInfo m_currVal) {
        System.out.println("CNMDataModel.setPrimaryConnectionInfo()");
        m_primayConnectionInfo = m_currVal;
    }

    /**
     * This method is used to get the values of current ClickedObject
     * 
     * @return current ConnectionInfo
     */
    public ConnectionInfo getCurrentConnectionInfo() {
        return m_currConnectionInfo;
    }

    /**
     * This method is used to Set the values of Current Instances of THe Clicked
     * Object
     * 
     * @param m_currVal
     */
    public void setCurrentConnectionInfo(ConnectionInfo m_currVal) {
        m_currConnectionInfo = m_currVal;
    }

    /**
     * This method is used to authenticate is VPN established or not
     * 
     * @return true if vpn status is true
     */
    public boolean getVPNStatus() {
        return m_bVPNStatus;
    }

    /**
     * used to set the vpn status
     * 
     * @param m_bolVal accepts boolean value
     */
    public void setVPNStatus(boolean m_bolVal) {
        m_bVPNStatus = m_bolVal;
    }

    /**
     * used to get the uiconnectionmap
     * 
     * @return the map object
     */
    public Map getUIConnectionMap() {
        System.out.println("CNMDataModel.getUIConnectionMap() ");
        return m_connectionIconMap;
    }

    /**
     * used to set the uiconnectionmap
     * 
     * @param m_objMap accepts a map
     */
    public void setUIConnectionMap(Map m_objMap) {
        // The map replaces the one created in the constructor. Passing null makes
        // getUIConnectionMap() return null.
        m_connectionIconMap = m_objMap;
    }

    /**
     * used to get UIInfoList of connection
     * 
     * @return uiinfo list
     */
    public List getUiInfoList() {
        System.out.println("CNMDataModel.getUiInfoList()");
        return s_uiInfoList;
    }

    /**
     * used to set the uiinfo list of connection
     * 
     * @param uiinfo list
     */
    public void setUiInfoList(List m_List) {
        // Replaces the LinkedList created in the constructor, by reference.
        System.out.println("CNMDataModel.setUiInfoList()");
        s_uiInfoList = m_List;
    }

    /**
     * Used to get the pdp context has initially set
     * 
     * @return PDPContextObject
     */
    public PDPContext getPDPContext() {
        System.out.println("CNMDataModel.getPDPContext()");
        return m_objPDPContext;
    }

    /**
     * Used to set the pdp context
     * 
     * @param pdp context object
     */
    public void setPDPContext(PDPContext objPdpContext) {
        System.out.println("CNMDataModel.setPDPContext()");
        m_objPDPContext = objPdpContext;
    }

    /**
     * Used to get primary pdp context id as set in CGDCONT
     * 
     * @return string
     */
    public String getPrimaryPDPContextID() {
        System.out.println("CNMDataModel.getPrimaryPDPContextID()");
        return m_strPrimaryPDPContextID;
    }

    /**
     * Used to set Primary pdp context id based on the APN
     * 
     * @param string token
     */
    public void setPrimaryPDPContextID(String strID) {
        System.out.println("CNMDataModel.getPrimaryPDPContextID()");
        m_strPrimaryPDPContextID = strID;
    }

    /**
     * used to get the cgdscont response
     * 
     * @return cgdscont List
     */
    public List getCGDSCONTResponse() {
        return m_objCGDSCONTResponse;
    }

    /**
     * used to set the cgdscont response
     * 
     * @param cgdscont List
     */
    public void setCGDSCONTResponse(List objResponse) {
        this.m_objCGDSCONTResponse = objResponse;
    }

    /**
     * used to get cgtft Response
     * 
     * @return List
     */
    public List getCGTFTResponse() {
        return m_objCGTFTResponse;
    }

    /**
     * used to set cgtft Response
     * 
     * @param objResponse A List
     */
    public void setCGTFTResponse(List objResponse) {
        m_objCGTFTResponse = objResponse;
    }

    /**
     * used to get cgeqmin Response
     * 
     * @return List
     */
    public List getCGEQMINResponse() {
        return m_objCGEQMINResponse;
    }

    /**
     * used to set cgeqmin Response
     * 
     * @param objResponse A List
     */
    public void setCGEQMINResponse(List objResponse) {
        m_objCGEQMINResponse = objResponse;
    }

    /**
     * used to get cgdcont Response
     * 
     * @return List
     */
    public List getCGDCONTResponse() {
        return m_objCGDCONTResponse;
    }

    /**
     * used to set cgdcont Response
     * 
     * @param objResponse A List
     */
    public void setCGDCONTResponse(List objResponse) {
        m_objCGDCONTResponse = objResponse;
    }

    /**
     * used to get CGEQREQResponse
     * 
     * @return CGEQREQResponse List
     */
    public List getCGEQREQResponse() {
        return m_objCGEQREQResponse;
    }

    /**
     * used to set CGEQREQResponse
     * 
     * @param CGEQREQResponse List
     */
    public void setCGEQREQResponse(List objResponse) {
        m_objCGEQREQResponse = objResponse;
    }

    /**
     * used to get CGEQNEGResponse
     * 
     * @return CGEQNEGResponse List
     */
    public List getCGEQNEGResponse() {
        return m_objCGEQNEGResponse;
    }

    /**
     * used to set CGEQNEGResponse
     * 
     * @param CGEQNEGResponse A List
     */
    public void setCGEQNEGResponse(List objResponse) {
        m_objCGEQNEGResponse = objResponse;
    }

    /**
     * used to get CGACTResponse
     * 
     * @return List
     */
    public List getCGACTResponse() {
        return m_objCGACTResponse;
    }

    /**
     * sets the CGACTResponse
     * 
     * @param CGACTResponse A List
     */
    public void setCGACTResponse(List objResponse) {
        m_objCGACTResponse = objResponse;
    }

    /**
     * Used to get the CID List for Requesting the CGEQNEG Info.
     * 
     * @return m_lsCidList list
     */
    public List getCidListForCGEQNEG() {
        System.out.println("CNMDataModel.getCidListForCGEQNEG()");
        return m_lsCidList;
    }

    /**
     * Used to set the CID List for Requesting the CGEQNEG Info.
     * 
     * @param m_List pdp context list
     */
    public void setCidListForCGEQNEG(List m_List) {
        System.out.println("CNMDataModel.setCidListForCGEQNEG()");
        m_lsCidList = m_List;
    }

    /**
     * Used to set pdp as active status
     * 
     * @param bolVal boolean vlue true if in active state
     */
    public void setIsPDPActiveStatus(boolean bolVal) {
        m_bolPDPActive = bolVal;
    }

    /**
     * used to get whether pdp is active
     * 
     * @return true if it is in active status
     */
    public boolean getIsPDPActiveStatus() {
        return m_bolPDPActive;
    }
    
    
    /**
     * Returns the last stored CGEREP response, or null if none has been set.
     */
    public CGEREPInfo getCGEREPInfo() {
        return m_objcgerepInfoResponse;
    }
    
    public void setCGEREPInfo(CGEREPInfo m_obj) {
        m_objcgerepInfoResponse = m_obj;
    }

    public List getCgregResponseList() {
        return cgerepResponseList;
    }

    public void setCgregResponseList(List cgregResponseList) {
        this.cgerepResponseList = cgregResponseList;
    }

    /**
     * Returns the last stored CGREG response, or null if none has been set.
     */
    public CGREGInfo getCGREGInfo() {
        return m_objcgregInfoResponse;
    }
    
    public void setCGREGInfo(CGREGInfo m_obj) {
        m_objcgregInfoResponse = m_obj;
    }

    public List getCgerepResponseList() {
        return cgregResponseList;
    }

    public void setCgerepResponseList(List cgerepResponseList) {
        this.cgregResponseList = cgerepResponseList;
    }

    /**
     * Starts as an empty list. The setter stores the given list by reference.
     */
    public List getItsgluserResponseList() {
        return itsgluserResponseList;
    }

    public void setItsgluserResponseList(List itsgluserResponseList) {
        this.itsgluserResponseList = itsgluserResponseList;
    }
    
    
}
