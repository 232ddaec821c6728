/*
 * Builds the read, test and set forms of the AT+CGDSCONT command and parses the modem's replies
 * into the shared CNMDataModel. getInstance hands out one shared instance, and getQueryString
 * picks a builder from the command type. Each builder records a mode that processResponse later
 * uses to choose between parsing a list of secondary context entries and parsing a test reply. The
 * test reply can set the static hCompCGDSCONT flag, which the set builder reads when choosing the
 * header-compression value, so a test exchange must come before a set for that choice to take
 * effect.
 */
package com.weldazo.commands;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.cnm.service.PDPConfig;
import com.weldazo.cnm.service.TestCommandParser;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.model.CommandActionBO;
import com.weldazo.model.CommandBO;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CGDSCONTCommandBO extends CommandBOImpl
{
    private CNMDataModel m_objCNMDataModel;
    /**
     * Set by each string builder to "read", "test" or "set"; processResponse compares it against
     * "test", so a reply must be parsed after the matching builder ran on this shared instance.
     */
    private String m_StrMode = "";

    TestCommandParser tcp = new TestCommandParser();

    private List SuppPDPList;

    private String m_strErrorCode = "";

    private static CommandBOImpl m_commandBO = null;

    /**
     * Starts false and only changes when a test reply is parsed for one manufacturer name; while
     * it is false, the set command always sends the not-required header-compression value.
     */
    public static boolean hCompCGDSCONT=false;

    /**
     * Creates the single instance on first use and overwrites its command type on every call, so
     * all callers share one object and the type set last wins.
     */
    public static CommandBO getInstance(CommandActionBO.CommandType commandType)
    {
        if (null == m_commandBO)
        {
            m_commandBO = new CGDSCONTCommandBO("CGDSCONT");
        }
        m_commandBO.setCommandType(commandType);
        return m_commandBO;
    }

    private CGDSCONTCommandBO(String strName)
    {
        super.setCommandName(strName);
    }

    public String getRequestString()
    {
        m_StrMode = "read";
        return  "AT+CGDSCONT?";
    }

    public String getTestString()
    {
        m_StrMode = "test";
        return "AT+CGDSCONT=?";
    }

    public String getSetCommandString()
    {
        m_StrMode = "set";

        String strCmnd = null;

        String strHeaderC = null;

        QOS QoS;
        PDPContext PDPContext;
        String strDataC = null;
        ConnectionInfo ConnInfo = null;
        String strAPNName = null;

        m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();
        PDPContext = m_objCNMDataModel.getPDPContext();

        // An undefined context sends only its secondary context ID: ID 2 gives "AT+CGDSCONT=2",
        // with no compression fields.
        if(PDPContext.isUndefinePDP())
        {
            strCmnd = "AT+CGDSCONT=" + PDPContext.getSecondaryPDPContextID();
        }
        else
        {
            ConnInfo = PDPContext.getConnObject();
            QoS = PDPContext.getQOS();

            strDataC = QoS.getDataCompression();


            if(ConnInfo.getAPNName() == null)
            {
                strAPNName = "default";
            }

            // For two manufacturer names, compared case-insensitively, the not-required value is
            // always sent; for any other, the header-compression value is used only when the
            // connection asks for it and the last test reply reported support.
            if (!UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Nera") && !UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Furuno"))
            {

                if(ConnInfo.getHeaderCompression() && hCompCGDSCONT)
                {
                	strHeaderC = QoS.getHeaderCompression();
                	System.err.println("Header Compression------------QoS.getHeaderCompression()-------CGDSCONT---------->"+strHeaderC);
                }
                else
                {
                    strHeaderC = QoS.getHCNotRequired();
                    System.err.println("Header Compression------------QoS.getHCNotRequired()-----------CGDSCONT--------->"+strHeaderC);
                }

            }

            else
            {

                strHeaderC = QoS.getHCNotRequired();
                System.err.println("Header Compression----NERA/TT ONLY--------QoS.getHCNotRequired()----------CGDSCONT----------->"+strHeaderC);
             }




            if(strHeaderC != null)
            {
                if(strAPNName != null)
                    strAPNName = strHeaderC + strAPNName;

                else
                {
                    strAPNName = strHeaderC;
                }
            }

            // Fields are secondary ID, primary ID, data compression and header compression; IDs 2
            // and 1 with values 0 and 1 give "AT+CGDSCONT=2,1,0,1". A null value is written as the
            // text null.
            strCmnd = PDPContext.getSecondaryPDPContextID() + "," + PDPContext.getPrimaryPDPContextID() + "," + strDataC + "," +strHeaderC;

            strCmnd = "AT+CGDSCONT="+ strCmnd;
        }
        return strCmnd;
    }

    public  boolean processResponse(String response)
    {
        m_objCNMDataModel = CNMDataModel.getCNMDataModelInstance();

        List response1  = new ArrayList();
    	int i = 0;
    	int index = 0;
    	int commas = 0;
    	int chars = 0;
    	String tempResponse = "";
    	String indicator = " ";
    	String nullStr = "";
    	int pgs = 0;
    	List cgdscont = new Vector();
    	String cid;
    	String PDPType;
    	String DataComp;
    	String HeaderComp;
    	List suppPDP = null;
    	Vector TaxList = null;
    	int errorIndex = response.indexOf("+CME ERROR");
        // Removing line breaks makes the entries run together in one string, each starting with
        // its +CGDSCONT: prefix, and parsing then splits on those prefixes.
        response=StringUtilities.oldReplace(response, "\r\n", "");
        response =response.trim();


        if (response.startsWith("+CGDSCONT:"))
        {

            	// Everything from the last OK on is dropped; a reply without OK makes substring
            	// throw StringIndexOutOfBoundsException.
            	response=response.substring(0,response.lastIndexOf("OK"));

            	// Read and set replies take this branch; the else further down pairs with this
            	// test-mode check, not with the prefix check.
            	if(m_StrMode!="test"){

            	while(true){

            		List cgdscontList = new Vector();
            		// The prefix is ten characters long, so searching from offset 9 skips the one
            		// at the start and finds where the next entry begins, or -1 on the last entry.
            		int n= response.indexOf("+CGDSCONT:",9);

                		// Drops the prefix, its colon and the following space, eleven characters
                		// in all, so positions found in the old string shift back by 11.
                		response=response.substring(response.indexOf(":")+2);


                		if(n==-1){
                			pgs=1;
                			tempResponse=response;
                		}
                		else{
                			// n-11 is the next prefix's position in the shortened string;
                			// "+CGDSCONT: 2,1,0,0+CGDSCONT: 3,1,0,0" gives n = 18 and the entry
                			// "2,1,0,0".
                			tempResponse=response.substring(0,n-11);
                		}

                		List strlist = StringUtilities.getGroupedList(tempResponse);

                		String cids = "";
                		String PDPType1 = "";
                		String DataComp1 = "";
                		String HeaderComp1 = "";

                		// Fields are read as context ID, PDP type, data compression and header
                		// compression; if reading raises ArrayIndexOutOfBoundsException, the
                		// fields not yet read stay empty strings.
                		try
                		{

                			cids = (String)strlist.get(0);
                			PDPType1 = (String)strlist.get(1);
                			DataComp1 = (String)strlist.get(2);
                			HeaderComp1 = (String)strlist.get(3);

                		} catch (ArrayIndexOutOfBoundsException e) {}

                			cid=cids;
                			{
                				if (cid.equals(""))
                				{
                					cid="";
                				}

                				PDPType = PDPType1;
                				{
                					if(PDPType.equals(""))
                					{
                						PDPType="";
                					}

                				}

                				DataComp = DataComp1;
                				{
                					if(DataComp.equals(""))
                					{
                						DataComp="";
                					}

                				}

                				HeaderComp = HeaderComp1;
                				{
                					if(HeaderComp.equals(""))
                					{
                						HeaderComp="";
                					}

                					}
                				// Each entry becomes one PDPConfig, appended in reply order.
                				PDPConfig pdp = new PDPConfig(cid, PDPType, DataComp, HeaderComp);
                				cgdscont.add(pdp);

                    		}
                		// Only the pass for the last entry stores the whole list and returns;
                		// earlier passes loop on.
                		if(pgs!=0){
                			response1=cgdscont;
                			m_objCNMDataModel.setCGDSCONTResponse(response1);
                			return true;
                		}
                		// The next pass starts at the following entry's prefix.
                		response=response.substring(n-11);
                	}

        }
        else
        {
        	int i1 = response.indexOf("+CGDSCONT:", 9);
        	// Test reply: the prefix and the space after its colon are dropped before the fields
        	// are read.
        	response=response.substring(response.indexOf(":")+2);

        	// The name match is case-insensitive; for other manufacturers the flag keeps whatever
        	// value it had.
        	if(UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("FURUNO"))
        	{
        	// Furuno reports header compression support in the seventh field

      		  List listXCI = StringUtilities.getGroupedList(response);
      		  String funoXCI_CID = (String)listXCI.get(6);

  	        // A field value of 0 or (0) clears the flag, and any other value sets it; a reply with
  	        // fewer than seven fields makes get throw.
  	        if(funoXCI_CID.equals("(0)") || funoXCI_CID.equals("0") )
  	        {
  	        	hCompCGDSCONT=false;
  	        	System.out.println("In CGDCONTCommandBO Value of HeaderCompression is---"+hCompCGDSCONT);
  	        }
  	        else
  	        {
  	        	hCompCGDSCONT=true;
  	            System.out.println("In CGDCONTCommandBO Value of HeaderCompression is---"+hCompCGDSCONT);
  	        }
        	 }


        	// The whole test reply, not only the seventh field, goes to TestCommandParser, and its
        	// result becomes the stored response.
        	SuppPDPList = tcp.parsedResponse(response);
        	response1 = SuppPDPList;
        }
    }
    	// Reached for test replies and for replies without the +CGDSCONT: prefix, such as a bare
    	// OK or an error, in which case an empty list is stored. Every path that returns gives
    	// true.
    	m_objCNMDataModel.setCGDSCONTResponse(response1);

	 return true;

    }

    /**
     * EXEC yields "AT_CGDSCONT", and so does any type not listed; SET, TEST and READ call their
     * builder, which also sets the parse mode.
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
