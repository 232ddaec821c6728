/*
 * Builds fixed-size byte requests for a TCP PEP, sends them through a MacTEPEPRequestSender, and
 * turns byte-array replies into updates on PEPInterfaceManager. One instance is created lazily by
 * the synchronized getter, and its private constructor sets up the sender, the log controller and
 * the static ByteOrdering that both the request builders and parseResponse use. Each request
 * method logs the action to the "event" and "network" channels, fills a buffer, and sends it. When
 * sending throws TCPPEPConnectionException, the method shows a message through MessageHandler and
 * does not pass the exception on. parseResponse picks a reply kind from byte 2 divided by 16 and a
 * command from byte 3, matching the codes the request methods write.
 */
package com.weldazo.nativeresource.macx;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.nativeresource.TCPPEP;
import com.weldazo.pep.exception.TCPPEPConnectionException;
import com.weldazo.pep.service.ByteOrdering;
import com.weldazo.pep.service.MacTEPEPRequestSender;
import com.weldazo.pep.service.PEPInterfaceManager;

public class MacTEPEPHandler implements TCPPEP {
    private final byte SET = 1;
    private final byte GET = 2;
    private final byte CONFIG = 1;
    private final byte STATS = 2;
   
    /**
     * Every request built by this instance goes out through this one sender, which the constructor
     * creates.
     */
    private MacTEPEPRequestSender m_requestSender;
    /**
     * Set to true just before the instance is built, so each later call to getMacTEPEPHandler
     * returns the stored object and does not construct another.
     */
    private static boolean singletonFlag = false;
    private static MacTEPEPHandler m_macTEPEPHandler;
    /**
     * Static, yet assigned only in the private constructor; configureMemory, configureQoS and
     * parseResponse need it to pack and unpack multi-byte fields.
     */
    private static ByteOrdering m_byteOrdering;
    /**
     * Fetched again at the start of every parseResponse call, so it holds whatever
     * PEPInterfaceManager.getInstance returned most recently.
     */
    private static PEPInterfaceManager s_pepInterfaceManager;
    private LogController m_LogController;
    
    /**
     * Create the factory object using this factory method
     *
     * @return the single MacTEPEPHandler instance
     */
    public static synchronized MacTEPEPHandler getMacTEPEPHandler() {
        System.out.println("in MacTEPEPHandler getMacTEPEPHandler() singletonflag is======================================== "+singletonFlag);
        // The method is synchronized, so two threads making the first call cannot both see the
        // flag as false and build two instances.
        if (!singletonFlag) {
        	System.out.println("Flag value "+singletonFlag);
            singletonFlag = true;
            m_macTEPEPHandler = new MacTEPEPHandler();
            System.out.println("Flag value "+singletonFlag);
        }
        System.out.println("in MacTEPEPHandler getMacTEPEPHandler() return value is======================================== "+m_macTEPEPHandler);
        return m_macTEPEPHandler;
    }

    private MacTEPEPHandler() {
    	System.out.println("In MacTEPEPHandler constructor ========================================================");
        m_requestSender = new MacTEPEPRequestSender();
        // If the log controller cannot be obtained, the error text is shown to the user and
        // construction goes on, so the sender and byte ordering are still created.
        try{
            m_LogController= LogController.getLogController();
        }catch (Exception e) {
            MessageHandler.displayMessage(e.getMessage());
        }
        m_byteOrdering = new ByteOrdering();
    }

    @Override
    public void spoofing(int pepState) {
    	System.out.println("MacTEPEPHandler.spoofing=================================================================pepState "+pepState);
        m_LogController.addLogMsg("event", "info", "Setting TCP PEP state to "+pepState);
        m_LogController.addLogMsg("network", "info", "Setting TCP PEP state to "+pepState);
        // The request is 12 bytes. Bytes 0 and 1 hold 0 and 12, and byte 2 holds 17, which
        // parseResponse reads as kind 1, SET, since 17 / 16 = 1. Byte 3 is 0, the same code that
        // the SET branch maps back to updateSpoofing. Bytes 4 to 10 are zero padding.
        byte[] request = new byte[12];
        request[0] = 0;
        request[1] = 12;
        request[2] = 17;
        request[3] = 0;
        request[4] = 0;
        request[5] = 0;
        request[6] = 0;
        request[7] = 0;
        request[8] = 0;
        request[9] = 0;
        request[10] = 0;
        // Only the low 8 bits of pepState are kept by the cast. For example, 1 is sent as 1, and
        // 257 is also sent as 1.
        request[11] = (byte) pepState;
        System.out.println("MacTEPEPHandler.spoofing=================================================================buffer[7] "+request[7]);
        try {
            // Here the exception's own message is displayed. The other request methods display the
            // fixed key "TCP_PEP_101".
            m_requestSender.sendRequest(request);
        } catch (TCPPEPConnectionException e) {
        	MessageHandler.displayMessage(e.getMessage());
        }
     }
    
    @Override
    public void configureMemory(int memory){
    	System.out.println("MacTEPEPHandler.configureMemory=================================================================");
        
    	m_LogController.addLogMsg("event", "info", "Configuring TCP PEP memory to  "+memory);
        m_LogController.addLogMsg("network", "info", "Configuring TCP PEP memory to  "+memory);
        
        // Command id 9 is packed as a short into bytes 0 and 1, with byte 3 set to 104. The int
        // memory value takes bytes 5 to 8, and bytes 9 to 11 stay zero. The byte order of the
        // packed fields is whatever ByteOrdering uses.
        int commandId = 9;
        byte[] request = new byte[12];
        m_byteOrdering.shortToByteArr((short)commandId, request, (byte)0, (byte)1);
        request[2] = 17;
        request[3] = 104;
        request[4] = 0;
        m_byteOrdering.intToByteArr(memory, request, (byte)5, (byte)8);

        try {
            m_requestSender.sendRequest(request);
        } catch (TCPPEPConnectionException e) {
        	MessageHandler.displayMessage("TCP_PEP_101");
        }
    }
    
    /**
     * Packs into 12 bytes: command id 11 in bytes 0 and 1, type 17 in byte 2, code 107 in byte 3,
     * cid in byte 5 and trafficClass in byte 6. The uplink rate takes bytes 7 and 8, the downlink
     * rate bytes 9 and 10, and byte 11 is left zero. A SET reply with code 107 reaches
     * updateConfigureQoS.
     */
    @Override
    public void configureQoS(byte cid, byte trafficClass, short uplinkMaxBitRate, short downlinkMaxBitRate){
    	System.out.println("MacTEPEPHandler.configureQoS=================================================================");
        m_LogController.addLogMsg("event", "info", "Configuring QoS for CID "+cid+" traffic class "+trafficClass+" Uplink Max bit rate "+uplinkMaxBitRate+" Downlink Max bit rate "+downlinkMaxBitRate);
        m_LogController.addLogMsg("network", "info", "Configuring QoS for CID "+cid+" traffic class "+trafficClass+" Uplink Max bit rate "+uplinkMaxBitRate+" Downlink Max bit rate "+downlinkMaxBitRate);
        int commandId = 11;
        byte[] request = new byte[12];
        m_byteOrdering.shortToByteArr((short)commandId, request, (byte)0, (byte)1);
        request[2] = 17;
        request[3] = 107;
        request[4] = 0;
        request[5] = cid;
        request[6] = trafficClass;
        m_byteOrdering.shortToByteArr(uplinkMaxBitRate, request, (byte)7, (byte)8);
        m_byteOrdering.shortToByteArr(downlinkMaxBitRate, request, (byte)9, (byte)10);
        
        try {
            m_requestSender.sendRequest(request);
        } catch (TCPPEPConnectionException e) {
        	MessageHandler.displayMessage("TCP_PEP_101");
        }
    }

    
    /**
     * Request TEPEP for the number of active connections
     */
    @Override
    public void getActiveConnections() {
    	System.out.println("MacTEPEPHandler.getActiveConnections=================================================================");
        m_LogController.addLogMsg("event", "info", "Reading number of active connections from TCP PEP  ");
        m_LogController.addLogMsg("network", "info", "Reading number of active connections from TCP PEP  ");
    	
    	// Each read request is 4 bytes. Byte 2 is 34, which parseResponse reads as kind 2, GET,
    	// since 34 / 16 = 2. Byte 3 names the value: 102 here for active connections, matched by
    	// the GET branch on the way back.
    	byte[] request = new byte[4];
        request[0] = 0;
        request[1] = 8;
        request[2] = 34;
        request[3] = 102;
        
        try {
            m_requestSender.sendRequest(request);
        } catch (TCPPEPConnectionException e) {
        	MessageHandler.displayMessage("TCP_PEP_101");
        }
    }

    @Override
    public void getMinorVersion() {
    	System.out.println("MacTEPEPHandler.getMinorVersion=================================================================");
        m_LogController.addLogMsg("event", "info", "Reading Minor version of TCP PEP  ");
        m_LogController.addLogMsg("network", "info", "Reading Minor version of TCP PEP  ");
    	
    	// Code 109 in byte 3 is the one the GET branch sends to updateMinorVersion.
    	byte[] request = new byte[4];
        request[0] = 0;
        request[1] = 8;
        request[2] = 34;
        request[3] = 109;
        
        try {
            m_requestSender.sendRequest(request);
        } catch (TCPPEPConnectionException e) {
        	MessageHandler.displayMessage("TCP_PEP_101");
        }
    }
    
    @Override
    public void getMajorVersion() {
    	System.out.println("MacTEPEPHandler.getMajorVersion=================================================================");
        m_LogController.addLogMsg("event", "info", "Reading Major version of TCP PEP  ");
        m_LogController.addLogMsg("network", "info", "Reading Major version of TCP PEP  ");
    	
    	// Code 108 in byte 3 is the one the GET branch sends to updateMajorVersion.
    	byte[] request = new byte[4];
        request[0] = 0;
        request[1] = 8;
        request[2] = 34;
        request[3] = 108;
        
        try {
            m_requestSender.sendRequest(request);
        } catch (TCPPEPConnectionException e) {
        	MessageHandler.displayMessage("TCP_PEP_101");
        }
    }

    /**
     * This method is used to request the time active
     */
    @Override
    public void getTimeActive() {
    	System.out.println("MacTEPEPHandler.getTimeActive=================================================================");
        
    	
        m_LogController.addLogMsg("event", "info", "Reading the time since last startup from TCP PEP");
        m_LogController.addLogMsg("network", "info", "Reading the time since last startup from TCP PEP ");
    	
    	// Code 103 in byte 3 is the one the GET branch sends to updateTimeActive.
    	byte[] request = new byte[4];
        request[0] = 0;
        request[1] = 8;
        request[2] = 34;
        request[3] = 103;
        
        
        try {
            m_requestSender.sendRequest(request);
            } catch (TCPPEPConnectionException e) {
        	MessageHandler.displayMessage("TCP_PEP_101");    	
        }
    }
    
    
    
    /**
     * This method parses the byte array received from the PEP and sends the
     * appropriate report to the PEPInterfaceManager.
     * @param response byte array to be parsed.
     */
    public void parseResponse(byte[] response) {
    	s_pepInterfaceManager = PEPInterfaceManager.getInstance();
    	System.out.println("test1");
        // The reply must have at least 4 bytes, because byte 2 and byte 3 are read without a
        // length check.
        byte messageType = response[2];
        int length = response.length;
        // Java integer division on a signed byte gives the kind: 49 gives 3, ALARM, 34 gives 2,
        // GET, and 17 gives 1, SET. A byte of 128 or more is negative in Java, so it gives 0 or
        // less and matches no branch.
        int kind = messageType / 16;
    	System.out.println("In MACTEPEPHandler, parseResponse==================RESPONSE SIZE"+length);
        // A status int is read from bytes 4 to 7 (startOffset - 1 to endOffset - 1), and a value
        // int from bytes 8 to 11. A GET reply must therefore be at least 12 bytes long, or
        // byteArrToInt runs past the end of the array.
        int startOffset = 5;
        int endOffset = 8;
        if (kind == 3) {        //ALARM
        	System.out.println("AAAAAAAAAAAAAAAAAA***ALARM RESPONSE***AAAAAAAAAAAAAAAAAAAAA");
        	// Only alarm codes 21, 20, 19, 22 and 7 are passed to updateAlarms. Any other alarm
        	// code is dropped without logging.
        	if(response[3] == (byte) 21){
        		System.out.println("********************* TE_TCP_PEP_MEM_FAIL********************* ");
        		s_pepInterfaceManager.updateAlarms(response[3]);
        	}else if(response[3] == (byte) 20){
        		System.out.println("********************* TE_TCP_PEP_MEM_OVERLOAD********************* ");
        		s_pepInterfaceManager.updateAlarms(response[3]);
        	}else if(response[3] == (byte) 19){
        		System.out.println("********************* TE_TCP_PEP_TERRESTRIAL_MODE********************* ");
        		s_pepInterfaceManager.updateAlarms(response[3]);
        	}else if(response[3] == (byte) 22){
        		System.out.println("********************* TE_TCP_PEP_LOW_MEMORY********************* ");
        		s_pepInterfaceManager.updateAlarms(response[3]);
        	}else if(response[3] == (byte) 7){
        		System.out.println("********************* TE_TCP_PEP_CONN_UP_DOWN********************* ");
        		s_pepInterfaceManager.updateAlarms(response[3]);
        	}
        	
        	
        } else if (kind == 2) { //GET
            System.out.println("GGGGGGGGGGGGGGGGGGGG***GET RESPONSE***GGGGGGGGGGGGGGGGGGGGGGG "+ response[3] );
            if(response[3] == (byte) 103){            	
            	// A status of exactly 1 means success, and only then is the value read and passed
            	// to the manager. Any other status logs a failure on both channels and leaves the
            	// manager unchanged.
            	if(m_byteOrdering.byteArrToInt(response, (byte) (startOffset - 1), (byte) (endOffset - 1)) == 1){
            		System.out.println("TIME_SINCE_LAST_STARTUP get response SUCCESS ");
            		int TimeActive = m_byteOrdering.byteArrToInt(response, (byte) (endOffset), (byte) (endOffset + 3));
            		System.out.println("********************* TIME_SINCE_LAST_STARTUP********************* "+ TimeActive);
            		s_pepInterfaceManager.updateTimeActive(TimeActive);
            		}
            	else{
            		m_LogController.addLogMsg("event", "info", "TCP PEP failed to respond for TIME_SINCE_LAST_STARTUP Get request");
                    m_LogController.addLogMsg("network", "info", "TCP PEP failed to respond for TIME_SINCE_LAST_STARTUP Get request");
                    System.out.println("TIME_SINCE_LAST_STARTUP get response FAILED ");
                    }
            	
            } else if(response[3] == (byte) 102){            	
            	if(m_byteOrdering.byteArrToInt(response, (byte) (startOffset - 1), (byte) (endOffset - 1)) == 1){
            		System.out.println("NUM_ACTIVE_CONN get response SUCCESS ");
            		int activeConnections = m_byteOrdering.byteArrToInt(response, (byte) (endOffset), (byte) (endOffset + 3));
            		System.out.println("********************* NUMBER OF ACTIVE CONNECTIONS********************* "+ activeConnections);
            		s_pepInterfaceManager.updateActiveConnections(activeConnections);
            		}
            	else{
            		m_LogController.addLogMsg("event", "info", "TCP PEP failed to respond for NUM_ACTIVE_CONN Get request");
                    m_LogController.addLogMsg("network", "info", "TCP PEP failed to respond for NUM_ACTIVE_CONN Get request");
                    System.out.println("NUM_ACTIVE_CONN get response FAILED ");
                    }
            	
            }else if(response[3] == (byte) 108){            	
            	if(m_byteOrdering.byteArrToInt(response, (byte) (startOffset - 1), (byte) (endOffset - 1)) == 1){
            		System.out.println("TCPPEP_MAJOR_VERSION get response SUCCESS ");
            		int majorVersion = m_byteOrdering.byteArrToInt(response, (byte) (endOffset), (byte) (endOffset + 3));
            		System.out.println("********************* MAJOR VERSION NUMBER********************* "+ majorVersion);
            		s_pepInterfaceManager.updateMajorVersion(majorVersion);
            		}
            	else{
            		m_LogController.addLogMsg("event", "info", "TCP PEP failed to respond for TCPPEP_MAJOR_VERSION Get request");
                    m_LogController.addLogMsg("network", "info", "TCP PEP failed to respond for TCPPEP_MAJOR_VERSION Get request");
                    System.out.println("TCPPEP_MAJOR_VERSION get response FAILED ");
                    }
            	
            }else if(response[3] == (byte) 109){            	
            	if(m_byteOrdering.byteArrToInt(response, (byte) (startOffset - 1), (byte) (endOffset - 1)) == 1){
            		System.out.println("TCPPEP_MINOR_VERSION get response SUCCESS ");
            		int minorVersion = m_byteOrdering.byteArrToInt(response, (byte) (endOffset), (byte) (endOffset + 3));
            		System.out.println("********************* MINOR VERSION NUMBER********************* "+ minorVersion);
            		s_pepInterfaceManager.updateMinorVersion(minorVersion);
            		}
            	else{
            		m_LogController.addLogMsg("event", "info", "TCP PEP failed to respond for TCPPEP_MINOR_VERSION Get request");
                    m_LogController.addLogMsg("network", "info", "TCP PEP failed to respond for TCPPEP_MINOR_VERSION Get request");
                    System.out.println("TCPPEP_MINOR_VERSION get response FAILED ");
                    }
            	
            }
        	
        } else if (kind == 1) { //SET
            System.out.println("SSSSSSSSSSSSSSSSSSSSSSS***SET RESPONSE***SSSSSSSSSSSSSSSSSSSSSSSSSSSSSS "+ response[3]);
            // A SET reply carries no value field, only the status from bytes 4 to 7, which is
            // passed on as is; per the printed label, 1 means success. Code 0 goes to
            // updateSpoofing and code 107 to updateConfigureQoS. Any other code, including the 104
            // used by configureMemory, produces no update.
            if(response[3] == (byte) 00){
            	int updateSpoofingProgress = m_byteOrdering.byteArrToInt(response, (byte) (startOffset - 1), (byte) (endOffset - 1));
            	System.out.println("****************SPOOFING STATE: 1->SUCCESS MORE THAN 1 FAILURE*********************" + updateSpoofingProgress);
            	s_pepInterfaceManager.updateSpoofing(updateSpoofingProgress);
            	}
            else if(response[3] == (byte) 107){
            	int updateStatus =  m_byteOrdering.byteArrToInt(response, (byte) (startOffset - 1), (byte) (endOffset - 1));
            	System.out.println("****************NEGOTIATED MEMORY SETTING STATUS: 1->SUCCESS MORE THAN 1 FAILURE*********************" + updateStatus);
            	s_pepInterfaceManager.updateConfigureQoS(updateStatus);
            }
        }
    }

	/**
	 * The body is empty. Alarms reach PEPInterfaceManager only through the alarm branch of
	 * parseResponse.
	 */
	@Override
	public void getAlarms() {
	}       
    }
