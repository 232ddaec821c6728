/*
 * Builds and parses the AT+CGEQREQ command, which sets or reads the requested quality-of-service
 * profile of a PDP context. getInstance hands out one shared instance stamped with the caller's
 * command type, and getQueryString picks the set, test or read string from that type. The set
 * string is assembled from the data model's current PDP context, its QOS values and the current
 * connection's settings. processResponse splits a read reply into one QOSConfig per context and
 * stores that list back on the same data model. The rate and delay fields are scratch state
 * rewritten on every set call.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.QOSConfig;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CGEQREQCommandBO extends CommandBOImpl {
    
    /**
     * Shared data model that supplies the PDP context, QOS and connection settings, and receives
     * the parsed read reply.
     */
    private CNMDataModel m_objCNMDataModel;
    
    String m_StrMode;
    /**
     * These defaults hold only until the first set call, since getSetCommandString overwrites all
     * five each time; because the instance is shared, they keep the last call's values afterwards.
     */
    String m_strTransferDelay = "500";
    String m_strMaxBitRateUL = "0";
    String m_strMaxBitRateDL = "0";
    String m_strGuaranteedBitRateUL = "0";
    String m_strGuaranteedBitRateDL = "0";
    
    String m_strErrorCode;
    
    
    private List m_trafficClassSupportedValuesList;
    
    private String m_strSupportedMaximumBitRateUL;
    private String m_strSupportedMaximumBitRateDL;
    private String m_strSupportedMinimumBitRateUL;
    private String m_strSupportedMinimumBitRateDL;
    
    private List m_deliveryOrderSupportedValuesList;
    private List m_maxSDUSizeSupportedValuesList;
    
    private List m_SDUErrorRatioSupportedValesList;
    private List m_residualBitErrorRatioSupportedValesList;
    private List m_deliveryOfErrSDUSupportedValuesList;
    private List m_transferDelaySupportedValuesList;
    
    /**
     * One instance per class loader, and each getInstance call overwrites its command type, so a
     * caller must build its query string before another caller changes the type.
     */
    private static CommandBOImpl m_commandBO = null;
    
    public static CommandBO getInstance(CommandActionBO.CommandType commandType){
        if(m_commandBO==null){
            m_commandBO=new CGEQREQCommandBO("CGEQREQ");
        }
        m_commandBO.setCommandType(commandType);
        return m_commandBO;
    }
    
    private CGEQREQCommandBO(String _strCommandName){
        this.setCommandName(_strCommandName);
        m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();

    }
    
    public String getRequestString(){
        return "AT+CGEQREQ?";
    }
    
    public String getTestString(){
        return "AT+CGEQREQ=?";
    }
    
    /**
     * Produces "AT+CGEQREQ=" followed by thirteen comma-separated positions: context id, traffic
     * class, four bit rates, delivery order, max SDU size, the two error ratios, delivery of
     * erroneous SDUs, transfer delay and THP.
     */
    public String getSetCommandString(){
        StringBuffer buffer = new StringBuffer();
        
        String ContextID = "";
        
        PDPContext pdpContext =  m_objCNMDataModel.getPDPContext();
        
        System.out.println("CGEQREQCommandBO.getSetCommandString()" + pdpContext.getQOS());
        QOS qos = pdpContext.getQOS();
        ConnectionInfo currentConnectionInfo = m_objCNMDataModel.getCurrentConnectionInfo();
        // Context type "P" (exact case) selects the primary context id; any other value selects
        // the secondary id.
        if(pdpContext.getContextType().equals("P"))
        {
            ContextID = pdpContext.getPrimaryPDPContextID();
        }
        else
        {
            ContextID = pdpContext.getSecondaryPDPContextID();
        }
        
        // With error correction on, the QOS "required" transfer delay is sent; otherwise the "not
        // required" one is sent.
        if(currentConnectionInfo.getErrorCorrection())
        {
            m_strTransferDelay = qos.getTransferDelayRequired();
        }
        else
        {
            m_strTransferDelay = qos.getTransferDelayNotRequired();
        }
        
        // A "Standard" connection QOS, in any letter case, takes both the maximum and the
        // guaranteed rates from the QOS maximum rates; any other setting sends the rates requested
        // on the connection.
        if(currentConnectionInfo.getConnectionQOS().equalsIgnoreCase("Standard"))
        {
            m_strMaxBitRateUL = qos.getMaxBitRateUL();
            m_strMaxBitRateDL = qos.getMaxBitRateDL();
            m_strGuaranteedBitRateUL = qos.getMaxBitRateUL();
            m_strGuaranteedBitRateDL = qos.getMaxBitRateDL();
        }
        else
        {
            m_strMaxBitRateUL = currentConnectionInfo.getReqMaxBitRateUpload();
            m_strMaxBitRateDL = currentConnectionInfo.getReqMaxBitRateDownload();
            m_strGuaranteedBitRateUL = currentConnectionInfo.getReqGuaranteedBitRateUpload();
            m_strGuaranteedBitRateDL = currentConnectionInfo.getReqGuaranteedBitRateDownload();
        }
        
        
        // The branch is chosen by comparing the session's terminal name, ignoring case, with this
        // literal; both branches keep the same thirteen positions, so the empty ratio slots appear
        // as three commas in a row and the later fields keep their places.
        if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("Thrane & Thrane"))
        {
            // SDU error ratio and residual bit error ratio are left empty for this terminal
            buffer.append(ContextID)
            .append(",")
            .append(qos.getTrafficClass())
            .append(",")
            .append(m_strMaxBitRateUL)// Maximum bit rate for upload
            .append(",")
            .append(m_strMaxBitRateDL)// Maximum bit rate for download
            .append(",")
            .append(m_strGuaranteedBitRateUL)// Guaranteed bit rate for upload
            .append(",")
            .append(m_strGuaranteedBitRateDL)// Guaranteed bit rate for download
            .append(",")
            .append(qos.getReqDeliveryOrder())
            .append(",")
            .append(qos.getMaxSDUSize())
            .append(",")
            .append(",")
            .append(",")
            .append(qos.getReqDeliveryOfErrorneousSDUs())
            .append(",")
            .append(m_strTransferDelay)
            .append(",")
            .append(qos.getTHP());
        }
        else
        {
        // Here the SDU error ratio and the residual bit error ratio are each wrapped in double
        // quotes between their commas.
        buffer.append(ContextID)
                .append(",")
                .append(qos.getTrafficClass())
                .append(",")
                .append(m_strMaxBitRateUL)// Maximum bit rate for upload
                .append(",")
                .append(m_strMaxBitRateDL)// Maximum bit rate for download
                .append(",")
                .append(m_strGuaranteedBitRateUL)// Guaranteed bit rate for upload
                .append(",")                
                .append(m_strGuaranteedBitRateDL)// Guaranteed bit rate for download
                .append(",")
                .append(qos.getReqDeliveryOrder())
                .append(",")
                .append(qos.getMaxSDUSize())
                .append(",")
                .append("\"")
                .append(qos.getSDUErrorRatio())
                .append("\"")
                .append(",")
                .append("\"")
                .append(qos.getResidualBitErrorRatio())
                .append("\"")
                .append(",")
                .append(qos.getReqDeliveryOfErrorneousSDUs())
                .append(",")
                .append(m_strTransferDelay)
                .append(",")
                .append(qos.getTHP());
        }
        
        return "AT+CGEQREQ="+buffer.toString();
    } 
    
    /**
     * Turns a read reply into QOSConfig objects, one per "+CGEQREQ:" record, stores the resulting
     * list on the data model and returns true whenever parsing does not throw; a reply without the
     * prefix stores an empty list.
     */
    public boolean processResponse(String strResponse) {
        String strResTemp = "";
        
        
        AbstractList vPacketData = new ArrayList();
        
        int iLastindex = 0;
        int iPos = 0;
        int iNext = 0;
        String strECCharacter = ",";
        int iNewLinePos = 0;
        
        
        List vPacketDataobjs = new Vector();
        QOSConfig objMCMPacketDataObj = null;
        
        // Line breaks are removed first so all records sit on one line, e.g. "+CGEQREQ:
        // 1,...+CGEQREQ: 2,...OK".
        strResTemp=StringUtilities.oldReplace(strResponse,"\r\n","");
        strResTemp=strResTemp.trim();
        
        if(strResTemp.startsWith("+CGEQREQ:"))
        {
            // A reply that starts with the prefix must contain "OK", since lastIndexOf would give
            // -1 and substring would then throw.
            int index = strResTemp.lastIndexOf("OK");
            strResponse = strResTemp.substring(0,index);
            
            while(true)
            {
                List arrTokensList = new Vector();
                boolean blTemp = false;
                // Start of the next "+CGEQREQ:" record, searched past the current prefix
                int iTemp = strResponse.indexOf("+CGEQREQ:",9);
                // Skips the colon and the one character after it, so strRecords starts 10
                // characters into strResponse; a next record at index 40 of strResponse therefore
                // lies at index 30 of strRecords, which is why iTemp-10 is used.
                String strRecords = strResponse.substring(strResponse.indexOf(":")+2);
                if(iTemp == -1 )
                {
                    strResTemp= strRecords.substring(0);
                    blTemp = true;
                }
                else
                    strResTemp= strRecords.substring(0,iTemp-10);
                
                // StringTokenizer skips empty fields, so each record needs thirteen non-empty
                // values for the positions given to QOSConfig to line up; fewer than thirteen
                // tokens makes get throw.
                StringTokenizer objToken = new StringTokenizer(strResTemp,strECCharacter);
                while(objToken.hasMoreTokens())
                {
                    arrTokensList.add(objToken.nextToken());
                }
                
                
                objMCMPacketDataObj = new QOSConfig((String)arrTokensList.get(0),
                        (String)arrTokensList.get(1),
                        (String)arrTokensList.get(2),
                        (String)arrTokensList.get(3),
                        (String)arrTokensList.get(4),
                        (String)arrTokensList.get(5),
                        (String)arrTokensList.get(6),
                        (String)arrTokensList.get(7),
                        (String)arrTokensList.get(8),
                        (String)arrTokensList.get(9),
                        (String)arrTokensList.get(10),
                        (String)arrTokensList.get(11),
                        (String)arrTokensList.get(12));
                vPacketDataobjs.add(objMCMPacketDataObj);
                
                
                if(blTemp)
                {
                    // The last record has been read, so the collected list becomes the result.
                    vPacketData = (AbstractList)vPacketDataobjs;
                    break;
                }
                
                // Continues with text that begins at the next "+CGEQREQ:"; searching from index 9
                // on the next pass steps over that record's own prefix.
                strResponse = strRecords.substring(iTemp-10);
                
            }
            
        }
        
        this.m_objCNMDataModel.setCGEQREQResponse(vPacketData);
        
        return true;
        
    }
    
    
    public List getSupportedTrafficClasses(){
        return m_trafficClassSupportedValuesList;
    }
    
    public String getSupportedMaximumBitRateUL(){
        return m_strSupportedMaximumBitRateUL;
    }
    
    public String getSupportedMaximumBitRateDL(){
        return m_strSupportedMaximumBitRateDL;
    }
    
    public String getSupportedMinimumBitRateUL(){
        return m_strSupportedMinimumBitRateUL;
    }
    
    public String getSupportedMinimumBitRateDL(){
        return m_strSupportedMinimumBitRateDL;
    }
    
    public List getDeliveryOrderSupportedValues(){
        return m_deliveryOrderSupportedValuesList;
    }
    
    public List getMaxSDUSizeSupportedValuesList(){
        return m_maxSDUSizeSupportedValuesList;
    }
    
    public List getSDUErrorRatioSupportedValesList(){
        return m_SDUErrorRatioSupportedValesList;
    }
    
    public List getResidualBitErrorRatioSupportedValesList(){
        return m_residualBitErrorRatioSupportedValesList;
    }
    
    public List getDeliveryOfErrSDUSupportedValuesList(){
        return m_deliveryOfErrSDUSupportedValuesList;
    }
    
    public List getTransferDelaySupportedValuesList(){
        return m_transferDelaySupportedValuesList;
    }
    
    
    /**
     * SET, TEST and READ give the set, "=?" and "?" forms; EXEC, or a type matching none, falls
     * through to "AT_" plus the command name.
     */
    public String getQueryString() {
        String strCommand = "AT_"+getCommandName();
        if(CommandActionBO.CommandType.EXEC.equals(getCommandType())){
            
            
        }else if(CommandActionBO.CommandType.SET.equals(getCommandType())){
            return getSetCommandString();
            
        } else if(CommandActionBO.CommandType.TEST.equals(getCommandType())){
            return getTestString();
            
        } else if(CommandActionBO.CommandType.READ.equals(getCommandType())){
            return getRequestString();
        }
        return strCommand;
    }	
    
    
    
}
