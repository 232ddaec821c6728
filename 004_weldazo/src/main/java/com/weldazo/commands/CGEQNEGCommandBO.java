/*
 * Serves two roles. The object from getInstance builds the AT+CGEQNEG read, test and set strings
 * and parses the reply into CGEQNEGInfo objects stored on CNMDataModel. Through its public
 * constructors it is a plain holder of QoS values that the getters read back. The set command
 * lists the context IDs kept in the data model, and the parsed list goes back into the same model.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CGEQNEGCommandBO extends CommandBOImpl
{
  CNMDataModel m_objCNMDataModel;
  /**
   * Keeps the last parsed list across calls; a reply that fails the prefix check stores this
   * previous list again, or null if nothing has been parsed yet.
   */
  private List m_response=null;

  private int m_nCID;
  private int m_nTFT;

  private String m_strCID;
  private int m_nQoS;
  private int m_nMaxBitRateUpLink;
  private int m_nMaxBitRateDownLink;
  private int m_nGuaranteedBitRateUpLink;
  private int m_nGuaranteedBitRateDownLink;
  private int m_nDeliveryOrder;
  private int m_nMaxSDUSize;
  private String m_strSDUErrorRatio;
  private String m_strResidualBitErrorRatio;
  private int m_nDeliveryOfErroneousSDUs;
  private int m_nTransferDelay;
  private int m_nTrafficHandlingPriority;

  private String m_strErrorCode;

  private static CommandBOImpl m_commandBO = null;

  /**
   * Creates the single instance on first use and resets its command type on every call, so callers
   * share one object.
   */
  public static CommandBO getInstance(CommandActionBO.CommandType commandType)
  {
    if (null == m_commandBO)
    {
      m_commandBO = new CGEQNEGCommandBO("CGEQNEG");
    }
    m_commandBO.setCommandType(commandType);
    return m_commandBO;
  }

  private CGEQNEGCommandBO(String commName)
  {
    super.setCommandName(commName);
    m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
  }

  /**
   * Only the private constructor sets the command name and data model; this constructor and the
   * shorter one below only fill value fields, so the command methods rely on the object from
   * getInstance.
   */
  public CGEQNEGCommandBO(String strCID, int nQoS, int nMaxBitRateUpLink, int nMaxBitRateDownLink,
                          int nGuaranteedBitRateUpLink, int nGuaranteedBitRateDownLink, int nDeliveryOrder,
                          int nMaxSDUSize, String strSDUErrorRatio, String strResidualBitErrorRatio,
                          int nDeliveryOfErroneousSDUs, int nTransferDelay, int nTrafficHandlingPriority)
  {
    m_strCID = strCID;
    m_nQoS = nQoS;
    m_nMaxBitRateUpLink = nMaxBitRateUpLink;
    m_nMaxBitRateDownLink = nMaxBitRateDownLink;
    m_nGuaranteedBitRateUpLink = nGuaranteedBitRateUpLink;
    m_nGuaranteedBitRateDownLink = nGuaranteedBitRateDownLink;
    m_nDeliveryOrder = nDeliveryOrder;
    m_nMaxSDUSize = nMaxSDUSize;

    m_strSDUErrorRatio = strSDUErrorRatio;
    m_strResidualBitErrorRatio = strResidualBitErrorRatio;
    m_nDeliveryOfErroneousSDUs = nDeliveryOfErroneousSDUs;
    m_nTransferDelay = nTransferDelay;
    m_nTrafficHandlingPriority = nTrafficHandlingPriority;
  }

  /**
   * Fields not passed here stay at 0 or null.
   */
  public CGEQNEGCommandBO(String strCID, int nQoS, int nMaxBitRateUpLink, int nMaxBitRateDownLink)
  {
    m_strCID = strCID;
    m_nQoS = nQoS;
    m_nMaxBitRateUpLink = nMaxBitRateUpLink;
    m_nMaxBitRateDownLink = nMaxBitRateDownLink;
  }

  public String getCID()
  {
    return m_strCID;
  }

  public int getQoS()
  {
    return m_nQoS;
  }

  public int getMaxBitRateUpLink()
  {
    return m_nMaxBitRateUpLink;
  }

  public int getMaxBitRateDownLink()
  {
    return m_nMaxBitRateDownLink;
  }

  public int getGuaranteedBitRateUpLink()
  {
    return m_nGuaranteedBitRateUpLink;
  }

  public int getGuaranteedBitRateDownLink()
  {
    return m_nGuaranteedBitRateDownLink;
  }

  public int getDeliveryOrder()
  {
    return m_nDeliveryOrder;
  }

  public int getMaxSDUSize()
  {
    return m_nMaxSDUSize;
  }

  public String getSDUErrorRatio()
  {
    return m_strSDUErrorRatio;
  }

  public String getResidualBitErrorRatio()
  {
    return m_strResidualBitErrorRatio;
  }

  public int getDeliveryOfErroneousSDUs()
  {
    return m_nDeliveryOfErroneousSDUs;
  }

  public int getTransferDelay()
  {
    return m_nTransferDelay;
  }

  public int getTrafficHandlingPriority()
  {
    return m_nTrafficHandlingPriority;
  }

  public String getRequestString()
  {
    return  "AT+CGEQNEG?";
  }

  public String getTestString()
  {
    return "AT+CGEQNEG=?";
  }

  public String getSetCommandString()
  {
    String strCmd = "AT+CGEQNEG=";

    // Appends each context ID followed by a comma, then cuts at the last comma: IDs 1 and 3 give
    // "AT+CGEQNEG=1,3". An empty list leaves no comma, which gives "AT+CGEQNEG=".
    Iterator iterator = m_objCNMDataModel.getCidListForCGEQNEG().iterator();
    while (iterator.hasNext())
    {
      strCmd = strCmd + iterator.next() +  ",";
    }

    int nComma = strCmd.lastIndexOf(",");
    if(nComma != -1)
    {
      strCmd = strCmd.substring(0,nComma);
    }

    return strCmd;
  }

  public boolean processResponse(String response)
  {
      int chars=0;
      List response1 = null;
      List cgeqneg = new ArrayList();

      int l=0;
      // Both CRLF pairs and lone CRs are removed, so the entries run together.
      response=StringUtilities.oldReplace(response, "\r\n", "");
      response=StringUtilities.oldReplace(response, "\r", "");
      // The prefix is checked without its colon, and the reply must contain OK for the cut below.
      if (response.startsWith("+CGEQNEG"))
      {
        response=response.substring(0,response.lastIndexOf("OK"));
        while(true){
        	// The prefix is nine characters, so searching from 9 finds the next entry; here each
        	// entry is cut from the unstripped string at n and its prefix is stripped afterwards,
        	// so no offset correction is needed.
        	int n= response.indexOf("+CGEQNEG:",9);
        	String tempResponse="";
        	if(n==-1){
        		l=1;
        		tempResponse=response;
            }
        	else{
        		tempResponse=response.substring(0,n);
        	}
        	tempResponse = tempResponse.substring(tempResponse.indexOf(":")+2);

        	// Thirteen comma-separated fields are expected: fields 0, 8 and 9 stay strings, and
        	// the rest are trimmed and parsed as integers, so a missing field or a non-numeric
        	// value throws.
        	String [] strArr=tempResponse.split(",");
        	cgeqneg.add(new CGEQNEGInfo (strArr[0].trim(), Integer.parseInt(strArr[1].trim()), Integer.parseInt(strArr[2].trim()), Integer.parseInt(strArr[3].trim()), Integer.parseInt(strArr[4].trim()),Integer.parseInt(strArr[5].trim()),
            										Integer.parseInt(strArr[6].trim()), Integer.parseInt(strArr[7].trim()), strArr[8].trim(), strArr[9].trim(), Integer.parseInt(strArr[10].trim()), Integer.parseInt(strArr[11].trim()),Integer.parseInt(strArr[12].trim()) ));
        	// The list is rebuilt on every call, and only the pass for the last entry copies it to
        	// m_response.
        	response1=cgeqneg;
        	if(l==1){
        		m_response=response1;
            	break;
        	}
        	response=response.substring(n);
        }
      }
    m_objCNMDataModel.setCGEQNEGResponse(m_response);
    return true;
  }

  /**
   * EXEC, or any type not listed, yields "AT_CGEQNEG"; SET, TEST and READ use their builders.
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
