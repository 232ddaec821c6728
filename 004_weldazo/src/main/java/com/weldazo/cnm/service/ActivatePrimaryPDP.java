/*
 * Lazily created shared object that picks a free PDP context ID for a primary connection, records
 * it in the shared CNMServiceManager, and holds helpers for the later set-up steps.
 * getPrimaryPDPContextObj works on the terminal's context ID lists. It removes the supported IDs
 * and the already defined IDs, undefines defined IDs that are not active, and returns those to the
 * free pool. It then has PDPContextManager build the PDPContext. isRequiredBitratesAvailable and
 * defineQoS read the context stored there, so they depend on it having been set. drawDialog shows
 * a modal "already active" notice using labels the constructor loads, centred by setLocation.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.exception.NoPDPContextAvailableException;
import com.weldazo.cnm.ui.BitRateDialogUI;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.SupportedPDPInfo;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class ActivatePrimaryPDP {
    private Map m_screenLabelsMap;
    private Map m_connectionMap;
    private LogController m_LogController;
    private CGEQNEGInfo m_cgeqnegInfo;
    private CloseConnectionHandler m_closeConnectionHandler = new CloseConnectionHandler();
    private JDialog m_dialog;
    /**
     * Static, but assigned by the constructor and again on every activatePDPContext call.
     */
    private static CNMServiceManager m_CNMServiceManager;
    private static ActivatePrimaryPDP m_objActivateObject;
    private ConnectionHandlerHelper connectionHandlerHelper;
    private ParsingList parsingListObj;

    private ActivatePrimaryPDP() {
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();

        try {
            // If this load throws IOException, m_screenLabelsMap stays null and drawDialog's label
            // lookups will fail.
            m_screenLabelsMap = ScreenResourceManager.getScreenElements(
                    "CNMMessages");
            m_LogController = LogController.getLogController();
        } catch (IOException e) {
            MessageHandler.displayMessage("MMI_9005");
        }
    }

    /**
     * @return the shared ActivatePrimaryPDP instance
     */
    public static ActivatePrimaryPDP getInstance() {
        if (m_objActivateObject == null) {
            m_objActivateObject = new ActivatePrimaryPDP();
        }

        return m_objActivateObject;
    }

    public void drawDialog() {
        try {
            // Reloaded on each call; on IOException the message is shown and no dialog is built.
            m_connectionMap = ScreenResourceManager.getScreenElements(
                    "PrimaryConnectionTab");
        } catch (IOException e) {
            MessageHandler.displayMessage("MMI_9005");
            return;
        }

        ImageIcon icon1 = new ImageIcon(ResourceManager.getResourceManager()
                                                       .getResourceURL(
                    "com/weldazo/startup/resource/images/Alert.gif"));
        // Modal (third argument true) and owned by the launch pad's main frame, so setVisible
        // below blocks until OK disposes it.
        m_dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                (String) m_screenLabelsMap.get("info"), true);

        JPanel panel = new JPanel();

        // The row and column counts matter little because the fixed 570x40 size and word wrapping
        // set the layout.
        JTextArea text = new JTextArea((String) m_screenLabelsMap.get(
                    "CID_11_alreadyActive"), 1, 3); //$nls-0$
        text.setPreferredSize(new Dimension(570, 40));
        text.setMaximumSize(new Dimension(570, 40));
        text.setFont(ConstantClass.T3FONT);
        text.setLineWrap(true);
        text.setEditable(false);
        // Matching the dialog background makes the read-only text area look like a plain label.
        text.setBackground(m_dialog.getBackground());
        text.setWrapStyleWord(true);

        JButton button = new JButton((String) m_connectionMap.get("ok")); //$nls-0$
        button.setFont(ConstantClass.T3FONT);
        button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    System.out.println("Clcicked Ok "); //$nls-0$
                    m_dialog.dispose();
                }
            });
        panel.add(text);
        panel.add(button);

        m_dialog.getContentPane().add(panel);

        m_dialog.setFocusable(true);
        m_dialog.toFront();

        // The size must be set before setLocation, which centres the dialog using its current
        // width and height.
        m_dialog.setSize(new Dimension(600, 120));
        m_dialog.setResizable(false);

		setLocation(m_dialog);
        m_dialog.setVisible(true);
    }

    /**
     * Expects pdpContextID.get(0) to be the list of all IDs and get(1) the primary context IDs, s2
     * the secondary IDs, and s3 PDPStatus objects. listAllPDPContextID is the caller's own inner
     * list, so the removals and additions below change it in place.
     */
    public void getPrimaryPDPContextObj(List pdpContextID, List s2,
        List s3) throws NoPDPContextAvailableException {
        connectionHandlerHelper = new ConnectionHandlerHelper();
        parsingListObj = new ParsingList();

        List listAllPDPContextID = ((List) pdpContextID.get(0));
        List primaryContextID = ((List) pdpContextID.get(1));
        List secContextID = s2;
        

        List definePrimaryList = (List) parsingListObj.definedPrimaryContexts(primaryContextID)
                                                       .get(0);
        List defineSecondaryList = (List) parsingListObj.definedSecContexts(secContextID)
                                                        .get(0);       
     
    /* Drop the 'supported' Primary/ Secondary PDP Context IDs */          
        listAllPDPContextID.removeAll(SupportedPDPInfo.getSupportedPDPContextList()); 
        definePrimaryList.removeAll(SupportedPDPInfo.getSupportedPDPContextList());
        defineSecondaryList.removeAll(SupportedPDPInfo.getSupportedPDPContextList());                                                          

    /* Drop the defined Primary/ Secondary PDP Context IDs; active ones are kept defined */                
		listAllPDPContextID.removeAll(definePrimaryList);
		listAllPDPContextID.removeAll(defineSecondaryList);
       
        List undefinedPDPIDsDefPrimarySec = new ArrayList();
        undefinedPDPIDsDefPrimarySec.addAll(definePrimaryList);
        undefinedPDPIDsDefPrimarySec.addAll(defineSecondaryList);
		String pdpContextId="";
			 
		// Drops every ID whose status equals "1", ignoring case, from the undefine candidates.
		// With ID 3 active the candidates become [2,4]. List.remove(Object) removes only the first
		// match.
		for(Iterator iter=s3.iterator();iter.hasNext();){	
			PDPStatus pdpStatus = (PDPStatus)iter.next();
			String status=pdpStatus.getStatus();
			if(status.equalsIgnoreCase("1")) {
				pdpContextId=pdpStatus.getPrimaryPDPContextID();
				undefinedPDPIDsDefPrimarySec.remove(pdpContextId);
			}
				
		}
    	connectionHandlerHelper.undefinePrimaryConnectionID(undefinedPDPIDsDefPrimarySec,primaryContextID);
    	// primary IDs that were undefined become available again
        listAllPDPContextID.addAll(connectionHandlerHelper.getUndefinedPDPIDs());
    	  	
		// The secondary pass gets the same candidate list as the primary pass. getUndefinedPDPIDs
		// is read right after each undefine call, so each result is added to the free list.
		connectionHandlerHelper.undefineSecondaryConnectionID(
		undefinedPDPIDsDefPrimarySec,primaryContextID,secContextID);

        listAllPDPContextID.addAll(connectionHandlerHelper.getUndefinedPDPIDs());
         

        ArrayList listPDPContextID = new ArrayList();
        PDPContextManager PDPContextManObj = new PDPContextManager();
		
        // Builds the context from the current QoS, the current connection info, the "IP" type and
        // the free ID list assembled above.
        PDPContext pdpContexttObj = PDPContextManObj.getPDPContext(
                m_CNMServiceManager.getCurrentQos(),
                m_CNMServiceManager.getCurrentConnectionInfo(), "IP", //$nls-0$
                listAllPDPContextID);

        // Stores the context and its primary ID so the later steps (bit-rate check, QoS
        // definition) can read them from the service manager.
        m_CNMServiceManager.setPDPContext(pdpContexttObj);
        m_CNMServiceManager.setPrimaryID(pdpContexttObj.getPrimaryPDPContextID());
    }

    /**
     * Returns true only when an entry has the given primary ID and its trimmed status equals "1".
     */
    private boolean isPDPIDActive(String primaryPDPContextID, List s2) {
        Object arrayListObj = s2;
        if (arrayListObj instanceof List) {
            for (Iterator iterator1 = s2.iterator(); iterator1.hasNext();) {
                PDPStatus PDPObj = (PDPStatus) iterator1.next();
                if (PDPObj.getPrimaryPDPContextID().equals(primaryPDPContextID) &&
                        PDPObj.getStatus().trim().equals("1")) {
                    return true;
                }
            }
        } else if (arrayListObj instanceof String &&
                ((String) arrayListObj).equalsIgnoreCase("OK")) {
            return false;
        }

        return false;
    }

    /**
     * Centres the dialog on the screen. For example, a 1920x1080 screen and a 600x120 dialog give
     * the position (660, 480).
     */
    public void setLocation(JDialog h) {
        String fileName = null;
        String fileSize = null;
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension dim = tk.getScreenSize();
        int screenHeight = (int) dim.getHeight();
        int screenWidth = (int) dim.getWidth();
        int cons = h.getHeight();
        int w2 = h.getWidth();
        h.setLocation(((screenWidth - h.getWidth()) / 2), ((screenHeight - h.getHeight()) / 2));
    }

    /**
     * Checks each negotiated CGEQNEG entry against the connection's minimum guaranteed upload and
     * download rates. If either is short, a BitRateDialogUI is built with the figures of the short
     * one, the upload ones when both are; for example, 64 required against 32 negotiated. parseInt
     * throws NumberFormatException on non-numeric rates. Always returns 1.
     */
    public int isRequiredBitratesAvailable()
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException {
		boolean flag = true;
		int result = 1;
		List list = m_CNMServiceManager.getCGEQNEGResponse();
		Iterator iterator = list.iterator();
		while(iterator.hasNext()){
			// The field is overwritten on each pass, so after the loop it holds the last CGEQNEG
			// entry.
			m_cgeqnegInfo = (CGEQNEGInfo) iterator.next(); 
			PDPContext pdpContext = m_CNMServiceManager.getPDPContext();
			ConnectionInfo	connectionInfo = pdpContext.getConnObject();
			int reqGuaranteedBitRateUpLink = Integer.parseInt(connectionInfo.getMinGuaranteedBitRateUpload());
			int reqGuaranteedBitRateDownLink = Integer.parseInt(connectionInfo.getMinGuaranteedBitRateDownload());
					
			// The empty branch covers both rates being met; nothing is shown.
			if ((reqGuaranteedBitRateUpLink <=  m_cgeqnegInfo.getGuaranteedBitRateUpLink())
				&& (reqGuaranteedBitRateDownLink <=  m_cgeqnegInfo.getGuaranteedBitRateDownLink())) {
			}else if (reqGuaranteedBitRateUpLink <=  m_cgeqnegInfo.getGuaranteedBitRateUpLink()){
				// Reached only when upload is met, so this branch reports the download shortfall.
				BitRateDialogUI bitRateDialogUI = new BitRateDialogUI(reqGuaranteedBitRateDownLink,m_cgeqnegInfo.getGuaranteedBitRateDownLink());
			}else{
				// Upload is short here; the download figures are not reported even when they are
				// short too.
				BitRateDialogUI bitRateDialogUI = new BitRateDialogUI(reqGuaranteedBitRateUpLink,m_cgeqnegInfo.getGuaranteedBitRateUpLink());
				}
			}
		return result;
	}

    /**
     * Sends the CGDCONT request, ignores its result and always returns true.
     */
    public boolean definePrimaryPDP() {
        m_CNMServiceManager.getCGDCONTResponse();
      
        return true;
    }

    /**
     * CGEQREQ is always sent. CGEQMIN follows only when the connection's QoS is "Streaming" or
     * "Dedicated", compared ignoring case. The method always returns true.
     */
    public boolean defineQoS() {
        m_CNMServiceManager.getCGEQREQResponse();
        PDPContext pdpContext = m_CNMServiceManager.getPDPContext();
        ConnectionInfo connectionInfo = pdpContext.getConnObject();
        if (((connectionInfo.getConnectionQOS()).equalsIgnoreCase("Streaming")) || ((connectionInfo.getConnectionQOS()).equalsIgnoreCase("Dedicated"))) { //$nls-0$ //$nls-1$
            m_CNMServiceManager.getCGEQMINResponse();
        }
        return true;
    }

    /**
     * Records the ID with status "1" as the current PDPStatus. For "dedicated", compared ignoring
     * case, it also clears the stored PDPContext. Both paths return true.
     */
    private boolean activatePDPContext(String primaryContextID, String optionalText) {
    	
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        System.out.println("ActivatePrimaryPDP.activatePDPContext()  pdpId="+primaryContextID);
        
		if (optionalText.equalsIgnoreCase("dedicated")) { //$nls-0$
                 PDPStatus PDPStatus = new PDPStatus("1", primaryContextID);

                m_CNMServiceManager.setPDPContext(null);
                m_CNMServiceManager.setPDPStatusObject(PDPStatus);
            return true;
        } else {
            PDPStatus PDPStatus = new PDPStatus("1", primaryContextID);
            m_CNMServiceManager.setPDPStatusObject(PDPStatus);

            return true;
        }
    }
}
