/*
 * Prepares and records primary PDP contexts through the shared CNMServiceManager singleton.
 * getPrimaryPDPContextObj parses the CGDCONT and CGDSCONT read responses and undefines inactive
 * contexts that IPAddressUtility.isMyPDPContext accepts. It then asks PDPContextManager for a new
 * context and stores that context and its primary ID on the service manager. Other steps read the
 * manager's CGDCONT, CGEQREQ, CGEQMIN and CGEQNEG responses, compare negotiated bit rates with the
 * desired one, and record an activated context as a PDPStatus. drawDialog shows a modal notice
 * built from the CNMMessages and PrimaryConnectionTab labels, and the class is used as one lazily
 * created instance.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.NoPDPContextAvailableException;
import com.weldazo.cnm.exception.UnknownContextActiveException;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.BitRateDialogUI;
import com.weldazo.commands.CGEQNEGCommandBO;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ActivatePrimaryPDP {

    private QOS m_qos;

    private ConnectionInfo m_connectionInfo;

    private String m_strUTName;

    private ConnectionManager m_connHandler;

    private Map m_screenLabelsMap;

    private Map m_connectionMap;

    private LogController m_LogController;
    
     private String m_strPrimayPDPId;

    /**
     * Holds the last CGEQNEG entry examined by isRequiredBitratesAvailable.
     */
    private CGEQNEGCommandBO m_cgeqnegInfo;
    
    private CloseConnectionHandler m_closeConnectionHandler = new CloseConnectionHandler();
    
    private JDialog m_dialog;

    /**
     * Static and shared by every method; set by the constructor and refreshed by
     * activatePDPContext.
     */
    private static CNMServiceManager m_CNMServiceManager;

    /**
     * The single instance handed out by getInstance.
     */
    private static ActivatePrimaryPDP m_objActivateObject;
    
    /**
     * If the CNMMessages labels fail to load, MMI_9005 is shown and m_screenLabelsMap is left empty.
     */
    private ActivatePrimaryPDP() {

        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();

        try {
            m_LogController = LogController.getLogController();
            m_screenLabelsMap = ScreenResourceManager.getScreenElements("CNMMessages");
            
        }catch (IOException e) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9005");
            m_screenLabelsMap = new HashMap();
        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ActivatePrimaryPDP getInstance() {
        if (m_objActivateObject == null)
            m_objActivateObject = new ActivatePrimaryPDP();
        return m_objActivateObject;
    }
    
    /**
     * Both label maps must be ready before the widgets are built: the title and message come from
     * CNMMessages, the OK text from PrimaryConnectionTab, which falls back to an empty map.
     */
    public void drawDialog(){
        
        try{
            new ScreenResourceManager();
            //Get Screen Labels for PrimaryConnection Panel...
            m_connectionMap = ScreenResourceManager.getScreenElements("PrimaryConnectionTab");
        }catch (IOException e) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9005");
            m_connectionMap = new HashMap();
        }
        new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
        //Construct error screen
        m_dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsMap.get("info"),true);
        JPanel m_panel =new JPanel();
        JTextArea m_dispalyMessage = new JTextArea((String)m_screenLabelsMap.get("CID_11_alreadyActive"),1,3);
        m_dispalyMessage.setPreferredSize(new Dimension(570,40));
        m_dispalyMessage.setMaximumSize(new Dimension(570,40));
        m_dispalyMessage.setFont(ConstantClass.T2FONT);
        m_dispalyMessage.setLineWrap(true);
        m_dispalyMessage.setEditable(false);
        m_dispalyMessage.setBackground(m_dialog.getBackground());
        m_dispalyMessage.setWrapStyleWord(true);
        JButton m_okButton=new JButton((String)m_connectionMap.get("ok"));
        m_okButton.setFont(ConstantClass.T2FONT);
        m_okButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent ae) {
        System.out.println("Clcicked Ok ");
        // Disposing closes the modal dialog and lets the setVisible call below return.
        m_dialog.dispose();
        }
        });
        m_panel.add(m_dispalyMessage);
        m_panel.add(m_okButton);
        m_dialog.getContentPane().add(m_panel);
        m_dialog.setFocusable(true);
        m_dialog.toFront();
        // The size must be set before setLocation, which centres using the dialog's current width
        // and height.
        m_dialog.setSize(new Dimension(600,120));
        m_dialog.setResizable(false);
        setLocation(m_dialog);
        // Because the dialog is modal, this call blocks until OK disposes it.
        m_dialog.setVisible(true);
        
    }
    
    /**
     * Expects cgdcontReadResponse to have at least two elements: element 0 is the list of
     * supported primary IDs when it is a List (otherwise an empty list is used), and element 1 is
     * the list of defined contexts as PDPConfig objects.
     */
    public void getPrimaryPDPContextObj(List cgdcontReadResponse,List cgdscontReadResponse) throws NoPDPContextAvailableException{
        List pdpList = cgdcontReadResponse;
        List supportedPrimaryPDPIdsList = new ArrayList();
        //1st parsing
        Object supportedPIDResponse = pdpList.get(0);
        if(supportedPIDResponse instanceof List)
            supportedPrimaryPDPIdsList = (List)pdpList.get(0);
        //2nd Parsing
        List definedPrimaryPDPContextsList = null;
        List m_tempList = (List)pdpList.get(1);
        System.out.println("ActivatePrimaryPDPHandler_New.getPrimaryPDPContextObj()"+pdpList.get(1));
        if(m_tempList.isEmpty())
            definedPrimaryPDPContextsList = new Vector();
        else
            definedPrimaryPDPContextsList = (List)pdpList.get(1);
        
        
        int noOfDefinedPrimaryPDPIds = definedPrimaryPDPContextsList.size();
        IPAddressUtility ipAddrUtility = new IPAddressUtility();
        if(noOfDefinedPrimaryPDPIds>0){
            for(int i=0;i<noOfDefinedPrimaryPDPIds;i++){
                
                PDPConfig pdpConfig =    (PDPConfig) definedPrimaryPDPContextsList.get(i);
                // Only contexts whose PD3 value isMyPDPContext accepts are handled; the others
                // stay as they are.
                if(ipAddrUtility.isMyPDPContext(pdpConfig.getPD3())){
                    
                    //Check if this PDPContext is already activated
                    System.out.println("PDPContext was opened by Me");
                    // The CGACT status is read again for each such context.
                    CNMServiceManager.getCNMServiceManagerInstance().performAction("cnm_CGACTRead");
                    List cgactReadResponse = CNMServiceManager.getCNMServiceManagerInstance().getCGACTResponse();
                    if(isPDPIDActive(pdpConfig.getPDPId(),cgactReadResponse)){
                        
                        System.out.println("Unknown pdp context is active");
                        try{
                            
                            // The exception is thrown and caught at once, so an active context
                            // only prints a trace and the loop goes on to the next one.
                            throw new UnknownContextActiveException("CNM_0565");
                        }catch(UnknownContextActiveException e){
                            e.printStackTrace();
                        }
                    }
                    else{
                        
                        System.out.println("Primary PDP ID "+pdpConfig.getPDPId()+" is defined by this TE and is not active.Undefining it inorder to define and activate new one");
                        m_LogController.addLogMsg("event","info" ,"Primary PDP ID "+pdpConfig.getPDPId()+" is defined by this TE and is not active.Undefining it inorder to define and activate new one");
                        try{
                            // A failure to undefine is printed, and the loop continues.
                            new CloseConnectionHandler().undefinePrimaryPDPContext(pdpConfig.getPDPId());
                        }catch(UTStateErrorException e){
                            
                            e.printStackTrace();
                            
                        }catch(UTStateFatalException e){
                            
                            e.printStackTrace();
                            
                        }catch(TimeOutException e){
                            
                            e.printStackTrace();
                            
                        }catch(ConnectionException e){
                            
                            e.printStackTrace();
                            
                        }catch(BusinessException e){
                            
                            e.printStackTrace();
                        }
                        
                    }
                    
                    
                }
                
            }
            
        }
       
        
        
        ParsingList parsingListObj = new ParsingList();
        
        // Defined primary IDs come from the list read before the undefine calls, so contexts
        // undefined above are still included.
        List definedPrimaryPDPIdsList = (List)parsingListObj.definedPrimaryContexts(definedPrimaryPDPContextsList).get(0);
        
        List definedSecondaryPDPIdsList = new ArrayList();
        // The parameter is declared as a List, so this test only filters out null; with null, no
        // secondary IDs are counted.
        if(cgdscontReadResponse instanceof List){
         List pdpList1 = cgdscontReadResponse;
         definedSecondaryPDPIdsList = (List)parsingListObj.definedSecContexts(pdpList1).get(0);
        }
        
        // Supported secondary IDs are passed as an empty list.
        List supportedSecondaryPDPIdsList = new ArrayList();
        // Builds the context from the manager's current QoS and connection info with PDP type IP,
        // then stores the context and, separately, its primary ID.
        PDPContext pdpContext = new PDPContextManager().getPDPContext(m_CNMServiceManager.getCurrentQos(),m_CNMServiceManager.getCurrentConnectionInfo(),"IP",definedPrimaryPDPIdsList,supportedPrimaryPDPIdsList, definedSecondaryPDPIdsList,supportedSecondaryPDPIdsList);
        m_CNMServiceManager.setPDPContext(pdpContext);
        m_CNMServiceManager.setPrimaryID(pdpContext.getPrimaryPDPContextID());
    }
    
    /**
     * Returns true only when some entry has the same primary ID and status "1"; for example,
     * entries with ID "3" and status "0", then ID "3" and status "1", return true on the second,
     * while a null response returns false.
     */
    private boolean isPDPIDActive(String pdpId,List response){
    	Object obj = response;
    	if(obj instanceof List){
	    	Iterator it = ((List)obj).iterator();
	    	while(it.hasNext()){
	    		PDPStatus pdpStatus = (PDPStatus)it.next();
	    		if(pdpStatus.getPrimaryPDPContextID().equals(pdpId))
	    			if(pdpStatus.getStatus().equals("1"))
	    				return true;
	    	}
	    	return false;
    	}
    	else{
    		if(obj instanceof String){
    			String str = (String)obj;
    			if(str.equalsIgnoreCase("OK")){
    				return false;
    			}
    		}
    	}
		return false;
    }
    /**
     * Centres the dialog with integer arithmetic: on a 1280 by 1024 screen, a 600 by 120 dialog
     * goes to (340, 452).
     */
    public void setLocation(JDialog dialog){
        
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        
        dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);
    }
    
    /**
     * Checks each negotiated CGEQNEG entry against the desired rate of the current PDP context's
     * connection; the returned status stays 1 whatever the outcome, which is only shown through
     * BitRateDialogUI.
     */
    public int isRequiredBitratesAvailable() throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException{
        
        int nbitrateStatus  = 1;
        List cgeqnegList = (List)m_CNMServiceManager.getCGEQNEGResponse();
        Iterator it = cgeqnegList.iterator();
        while(it.hasNext()){
            m_cgeqnegInfo = (CGEQNEGCommandBO)it.next();
            ConnectionInfo connInfo = m_CNMServiceManager.getPDPContext().getConnObject();
            // The desired rate must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            int maxBitRate = Integer.parseInt(connInfo.getDesiredRate());
            // Exceeding either link opens the dialog with the desired rate and the smaller of the
            // two limits: desired 384 against uplink 64 and downlink 384 shows 384 and 64.
            if((maxBitRate > m_cgeqnegInfo.getMaxBitRateUpLink()) || (maxBitRate > m_cgeqnegInfo.getMaxBitRateDownLink()))
                new BitRateDialogUI(maxBitRate,m_cgeqnegInfo.getMaxBitRateUpLink() < m_cgeqnegInfo.getMaxBitRateDownLink() ? m_cgeqnegInfo.getMaxBitRateUpLink() : m_cgeqnegInfo.getMaxBitRateDownLink());
        }
        return nbitrateStatus;
    }
    /**
     * Only fetches the manager's CGDCONT response and discards it; the result is always true.
     */
    public boolean definePrimaryPDP(){
        
        m_CNMServiceManager.getCGDCONTResponse();
        
        return true;
    }
    public boolean defineQoS(){
        
        m_CNMServiceManager.getCGEQREQResponse();
        ConnectionInfo connInfo = m_CNMServiceManager.getPDPContext().getConnObject();
        // Streaming and Dedicated classes, in any letter case, also fetch the CGEQMIN response;
        // the result is always true.
        if(connInfo.getConnectionQOS().equalsIgnoreCase("Streaming")|| connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated")){
            m_CNMServiceManager.getCGEQMINResponse();
        }
        return true;
    }
    
    /**
     * Records the given ID with status "1"; for type dedicated in any letter case, the stored PDP
     * context is cleared first. Always returns true.
     */
    public boolean activatePDPContext(String pdpId, String type){
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        System.out.println("ActivatePrimaryPDP.activatePDPContext() jjjjjjjjjjjjjjjjjjjjjjjjj pdpId="+pdpId);
        if(type.equalsIgnoreCase("dedicated")) {
            PDPStatus pdpStatus = new PDPStatus("1",pdpId);
            m_CNMServiceManager.setPDPContext(null);
            m_CNMServiceManager.setPDPStatusObject(pdpStatus);
        }
        else{
            PDPStatus pdpStatus = new PDPStatus("1",pdpId);
            m_CNMServiceManager.setPDPStatusObject(pdpStatus);
            
        }
        return true;
    }
    
}
