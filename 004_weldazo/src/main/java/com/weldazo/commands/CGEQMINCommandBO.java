/*
 * Builds the AT+CGEQMIN command, which sets minimum quality-of-service values for a PDP context,
 * and parses its reply into a list of QOSConfig objects stored on the shared CNMDataModel.
 * getInstance returns one shared instance that keeps the data model fetched at construction, and
 * getQueryString chooses the builder from the command type. The set builder takes its values from
 * the current context's QOS and the current connection info. The parser splits a reply holding one
 * or more +CGEQMIN: entries.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.PDPConfig;
import com.weldazo.cnm.service.QOSConfig;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CGEQMINCommandBO extends CommandBOImpl
{
    CNMDataModel m_objCNMDataModel;

    /**
     * These five hold the values last written into a set command; both branches of
     * getSetCommandString assign all five, so the initial values never reach the command.
     */
    String m_strTransferDelay = "500";
    String m_strMaxBitRateUL = "0";
    String m_strMaxBitRateDL = "0";
    String m_strGuaranteedBitRateUL = "0";
    String m_strGuaranteedBitRateDL = "0";
    String m_strErrorCode = null;

    private static CommandBOImpl m_commandBO = null;

    /**
     * Creates the single instance on first use and resets its command type on every call, so
     * callers share one object.
     */
    public static CommandBO getInstance(CommandActionBO.CommandType commandType)
    {
        if (null == m_commandBO)
        {
            m_commandBO = new CGEQMINCommandBO("CGEQMIN");
        }
        m_commandBO.setCommandType(commandType);
        return m_commandBO;
    }

    private CGEQMINCommandBO(String commName)
    {
        super.setCommandName(commName);
        m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
    }

    public String getRequestString()
    {
        return  "AT+CGEQMIN?";
    }

    public String getTestString()
    {
        return "AT+CGEQMIN=?";
    }

    public String getSetCommandString()
    {
		String strCmd = "";
        PDPContext pdpContext = m_objCNMDataModel.getPDPContext();
        QOS qos = pdpContext.getQOS();
        String strPDPContextID = null;

        ConnectionInfo connInfo = m_objCNMDataModel.getCurrentConnectionInfo();

        // Context type "P" selects the primary context ID; any other type uses the secondary ID.
        if(pdpContext.getContextType().equals("P"))
        {
            strPDPContextID = pdpContext.getPrimaryPDPContextID();
        }
        else
        {
            strPDPContextID = pdpContext.getSecondaryPDPContextID();
        }

        // The transfer delay depends on whether the connection requires error correction.
        if (connInfo.getErrorCorrection())
        {
        	m_strTransferDelay = qos.getTransferDelayRequired();
        }
        else
        {
        	m_strTransferDelay = qos.getTransferDelayNotRequired();
        }

        // Streaming or Dedicated connections, matched case-insensitively, use the connection's own
        // minimum rates; all others use the QOS minimum UL rate for both upload fields and the DL
        // rate for both download fields.
        if(connInfo.getConnectionQOS().equalsIgnoreCase("Streaming") || connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated"))
        {
            m_strMaxBitRateUL = connInfo.getMinMaxBitRateUpload();
            m_strMaxBitRateDL = connInfo.getMinMaxBitRateDownload();
            m_strGuaranteedBitRateUL = connInfo.getMinGuaranteedBitRateUpload();
            m_strGuaranteedBitRateDL = connInfo.getMinGuaranteedBitRateDownload();
        }
        else
        {
        	m_strMaxBitRateUL = qos.getMinBitRateUL();
            m_strMaxBitRateDL = qos.getMinBitRateDL();
            m_strGuaranteedBitRateUL = qos.getMinBitRateUL();
            m_strGuaranteedBitRateDL = qos.getMinBitRateDL();
        }

        // For one UT name, the SDU error ratio and residual bit error ratio go out as empty fields
        // (",,," after the SDU size); otherwise both are quoted. Either way the command keeps
        // thirteen fields in the same order, ending with delivery of erroneous SDUs, transfer
        // delay and THP.
        if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("Thrane & Thrane"))
        {
        	strCmd = strPDPContextID+ "," + qos.getTrafficClass() + "," + m_strMaxBitRateUL + "," + m_strMaxBitRateDL + "," +
        				 			m_strGuaranteedBitRateUL + "," + m_strGuaranteedBitRateDL + "," + qos.getMinDeliveryOrder() + "," +
        				 			qos.getMaxSDUSize() + ","
        			                + "," + "," + qos.getMinDeliveryOfErrorneousSDUs() + "," + m_strTransferDelay + "," + qos.getTHP();
        }
        else
        {
	         strCmd = strPDPContextID+ "," + qos.getTrafficClass() + "," + m_strMaxBitRateUL + "," + m_strMaxBitRateDL + "," +
								            m_strGuaranteedBitRateUL + "," + m_strGuaranteedBitRateDL + "," + qos.getMinDeliveryOrder() + "," +
								            qos.getMaxSDUSize() + ",\""
								            + qos.getCGEQMINSDUErrorRatio() + "\"" + ",\"" + qos.getCGEQMINResidualBitErrorRatio() + "\"" + "," + qos.getMinDeliveryOfErrorneousSDUs() + "," + m_strTransferDelay + "," + qos.getTHP();
        }

        String strFullCmd = "AT+CGEQMIN=" + strCmd;

        System.out.println("-------------------------- CGEQMIN "+strCmd);

        return strFullCmd;
    }

    public boolean processResponse(String response)
    {
        String restResult = "";
        List suppPDPList = new ArrayList();
    	int i = 0;
        int index = 0;
        int commas = 0;
        int chars = 0;
        String tempResponse = "";
        String indicator = " ";
        String nullStr = "";
        int pgs = 0;
        List cgeqmin = new Vector();
        QOSConfig qosconfig;
        PDPConfig pdpconfig;
        Vector TaxList = null;

        // Removing line breaks makes the entries run together, each starting with +CGEQMIN:; the
        // reply must contain OK, or the cut below throws.
        response=StringUtilities.oldReplace(response, "\r\n", "");
        response =response.trim();

        if (response.startsWith("+CGEQMIN:"))
        {
            response=response.substring(0,response.lastIndexOf("OK"));

            while(true){
            	Vector strlist = new Vector();
            	// The prefix is nine characters, so searching from 9 finds the next entry;
            	// stripping the prefix, colon and space removes ten, hence n-10. A 20-character
            	// first entry (10 of prefix, 10 of body) gives n = 20 and a cut at 10.
            	int n= response.indexOf("+CGEQMIN:",9);
            	response=response.substring(response.indexOf(":")+2);

                if(n==-1){
                	pgs=1;
                	tempResponse=response;
                }
                else{
                	tempResponse=response.substring(0,n-10);
                }

                // StringTokenizer drops empty fields, while split keeps inner empty ones but drops
                // trailing ones, so the two lists differ in length when fields are blank.
                StringTokenizer tokenizer = new StringTokenizer(tempResponse , ",");

                while ( tokenizer.hasMoreTokens() ) {
                      strlist.add( tokenizer.nextToken() );
                  }

                String[] str = tempResponse.split(",");
                List tmp=new ArrayList();
                for(String string:str){
                	tmp.add(string);
                }

                // The PDPConfig built from the first seven tokens is never stored; only the
                // QOSConfig built from the thirteen split fields is kept. An entry with fewer
                // fields makes get throw.
                PDPConfig rauconfig = new PDPConfig((String)strlist.get(0), (String)strlist.get(1), (String)strlist.get(2), (String)strlist.get(3), (String)strlist.get(4),(String)strlist.get(5), (String)strlist.get(6));
                qosconfig = new QOSConfig((String)tmp.get(0), (String)tmp.get(1), (String)tmp.get(2), (String)tmp.get(3),(String)tmp.get(4), (String)tmp.get(5), (String)tmp.get(6), (String)tmp.get(7),(String)tmp.get(8), (String)tmp.get(9), (String)tmp.get(10), (String)tmp.get(11),(String)tmp.get(12));
                cgeqmin.add(qosconfig);
                // The last entry ends the loop; earlier entries continue from the next prefix.
                if(pgs==1){
                	suppPDPList=cgeqmin;
                	break;

                }
            	response=response.substring(n-10);
            }
        }
        else
        {
            // A reply without the +CGEQMIN: prefix stores an empty list.
            m_objCNMDataModel.setCGEQMINResponse(suppPDPList);
            return true;
        }

        m_objCNMDataModel.setCGEQMINResponse(suppPDPList);
        return true;
    }

    /**
     * EXEC, or any type not listed, yields "AT_CGEQMIN"; SET, TEST and READ use their builders.
     */
    public String getQueryString()
    {
        String strCmd = "AT_" + getCommandName();

        if (!CommandActionBO.CommandType.EXEC.equals(getCommandType()))
        {
            if (CommandActionBO.CommandType.SET.equals(getCommandType()))
            {
                strCmd = getSetCommandString();
            }
            else if (CommandActionBO.CommandType.TEST.equals(getCommandType()))
            {
                strCmd = getTestString();
            }
            else if (CommandActionBO.CommandType.READ.equals(getCommandType()))
            {
                strCmd = getRequestString();
            }
        }
        return strCmd;
    }
}
