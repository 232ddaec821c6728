/*
 * Parses a +CGEQREQ test response into a CGEQREQInfo; the response parsed here is a fixed sample
 * string held in processCommand. The text after the prefix is split into thirteen positional
 * fields by StringUtilities.getGroupedList. Five fields pass through as raw strings, six become
 * value lists through getSupportedValuesList, which expands numeric ranges, and two go through
 * getErrRatioSupportedValuesList, which keeps range ends as text. Seven of the eight lists are
 * written to the debug log before the result is built.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.CGEQREQInfo;
import com.weldazo.log.service.LogController;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class CGEQREQCommandHelper
{
	/**
	 * Runs the parse once and discards the returned CGEQREQInfo, so its only visible effect is the
	 * debug log output.
	 */
	public static void main(String args[]) throws Exception
	{
		new CGEQREQCommandHelper().processCommand();
	}
	
	/**
	 * Returns null when the text has no +CGEQREQ: prefix; otherwise it returns an object built
	 * from the thirteen fields in their fixed positions.
	 */
	public CGEQREQInfo processCommand() throws java.io.IOException
	{
		// The parsed response is this literal, not data read from a device, so each call yields
		// the same result.
		String cmd = "+CGEQREQ: (\"IP\", \"PPP\"),(0-4),,,,,(0-2),,,,(0-3),,"; 
		int index = cmd.indexOf("+CGEQREQ:");
		
		if(index!= -1)
		{
			// Drops the first nine characters, which is the length of the +CGEQREQ: prefix,
			// leaving the field list that starts with the PDP type group.
			String parseStr = cmd.substring(9);
			// Fields are read by position, from index 0 to index 12, so the grouped list needs at
			// least thirteen elements or get throws ArrayIndexOutOfBoundsException.
			Vector vector = com.weldazo.cnm.service.utility.StringUtilities.getGroupedList(parseStr);
			  String pdpType = (String)vector.get(0);
			  
			  String trafficClass = (String)vector.get(1);
			  List trafficClassSupportedValuesList = getSupportedValuesList(trafficClass);
			  
			  // The uplink, downlink and guaranteed bit-rate fields are kept as raw strings and
			  // are not parsed into lists.
			  String MaxUplink = (String)vector.get(2);
			  
			  String MaxDownLink = (String)vector.get(3);
			  
			  String guaranteedUplink = (String)vector.get(4);
			  
			  
			  String guaranteedDownlink = (String)vector.get(5);
			  
			  String delivaryOrder = (String)vector.get(6);
			  List deliveryOrderSupportedValuesList = getSupportedValuesList(delivaryOrder);
			  
			  
			  String maxSDUSize = (String)vector.get(7);
			  List maxSDUSizeSupportedValuesList = getSupportedValuesList(maxSDUSize);
			  
			  
			  String SDUErrorRatio = (String)vector.get(8);
			  List SDUErrorRatioSupportedValesList = getErrRatioSupportedValuesList(SDUErrorRatio);
			  
			  String residualBitErrorRatio = (String)vector.get(9);
			  List residualBitErrorRatioSupportedValesList = getErrRatioSupportedValuesList(residualBitErrorRatio);
			  
			  
			  String deliveryOfErrSDU = (String)vector.get(10);
			  List deliveryOfErrSDUSupportedValuesList = getSupportedValuesList(deliveryOfErrSDU);
			  
			  String trafficHandlingPriority = (String)vector.get(11);
			  List THPSupportedValuesList = getSupportedValuesList(trafficHandlingPriority);
			  
			  
			  String transferDelay = (String)vector.get(12);
			  List transferDelaySupportedValuesList = getSupportedValuesList(transferDelay);
			  
			  
			  // Each list is logged under a text heading, with one debug message per element. The
			  // traffic class list and the raw string fields are not logged.
			  LogController.getLogController();
			  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"DELIVARY ORDER");
			  for(int i=0;i<deliveryOrderSupportedValuesList.size();i++)
			  {
				  LogController.getLogController();
				  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+deliveryOrderSupportedValuesList.get(i));
			  }
      
                         LogController.getLogController();
						  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"MAXIMUM SDU SIZE");
						for(int i=0;i<maxSDUSizeSupportedValuesList.size();i++)
			  {
					LogController.getLogController();
				  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+maxSDUSizeSupportedValuesList.get(i));
			  }
			
			LogController.getLogController();
			LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"SDU ERROR RATIO ");
			for(int i=0;i<SDUErrorRatioSupportedValesList.size();i++)
			  {
				LogController.getLogController();
				LogController.addLogMsg("debug","info",this.getClass().getName()+":"+SDUErrorRatioSupportedValesList.get(i));
			  }
			
			LogController.getLogController();
			  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"RESIDUAL BIT ERROR RATIO");
			  
			for(int i=0;i<residualBitErrorRatioSupportedValesList.size();i++)
			  {
				LogController.getLogController();
				LogController.addLogMsg("debug","info",this.getClass().getName()+":"+residualBitErrorRatioSupportedValesList.get(i));
			  }
			
                         LogController.getLogController();
							  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"DELIVARY OF ERRORNEOUS SDU");
			for(int i=0;i<deliveryOfErrSDUSupportedValuesList.size();i++)
			  {
							    LogController.getLogController();
				  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+deliveryOfErrSDUSupportedValuesList.get(i));
			  }
			
						  LogController.getLogController();
						  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"TRAFFIC HANDLING PRIORITY");
			for(int i=0;i<THPSupportedValuesList.size();i++)
			  {
						  LogController.getLogController();
				  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+THPSupportedValuesList.get(i));
			  }
			
			  LogController.getLogController();
			  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+"TRANSFER DELAY");
						for(int i=0;i<transferDelaySupportedValuesList.size();i++)
			  {
					LogController.getLogController();
				  LogController.addLogMsg("debug","info",this.getClass().getName()+":"+transferDelaySupportedValuesList.get(i));
			  }
			
			  // The argument order must match the CGEQREQInfo constructor: raw strings and lists
			  // in the same field order as the response.
			  return new CGEQREQInfo(pdpType,
									 trafficClassSupportedValuesList,
									 MaxUplink,
									 MaxDownLink,
									 guaranteedUplink,
									 guaranteedDownlink,
									 deliveryOrderSupportedValuesList,
									 maxSDUSizeSupportedValuesList,
									 SDUErrorRatioSupportedValesList,
									 residualBitErrorRatioSupportedValesList,
									 deliveryOfErrSDUSupportedValuesList,
									 THPSupportedValuesList,
									 transferDelaySupportedValuesList													 	
			  						);
		}
		return null;
	}
	/**
	 * Turns a field such as "(0-4)" into the list 0,1,2,3,4 of Integer objects. With commas, for
	 * example "(0-2,4)", the result is 0,1,2 followed by the String "4", so the list can mix
	 * Integer and String elements. Only the text between the first "(" and the first ")" is used.
	 */
	private List getSupportedValuesList(String responseString)
	{
		List resultList = new ArrayList();
		
		int start = responseString.indexOf("(");
		int end = responseString.indexOf(")");
		
		// Without both parentheses, the whole input is added as a single String element,
		// unchanged.
		if(start!=-1 && end!=-1)
		{
			responseString = responseString.substring(start+1, end);
			
			int commaIndex = responseString.indexOf(",");
			
			if(commaIndex != -1)
			{
				StringTokenizer st = new StringTokenizer(responseString, ",");
				
				while(st.hasMoreTokens())
				{
					String token = st.nextToken();
					
					int _index = token.indexOf("-");
					
					if(_index != -1)
					{
						// Integer.parseInt throws NumberFormatException if either side of the
						// hyphen is not a plain integer. If the minimum exceeds the maximum, the
						// loop adds nothing.
						int minVal = Integer.parseInt(token.substring(0,_index));
						int maxVal = Integer.parseInt(token.substring(_index+1));
					
						for(int i=minVal; i<=maxVal; i++)
							resultList.add(new Integer(i));	
					}	
					else
						resultList.add(token);
							
				}
			}
			else
			{
				int _index = responseString.indexOf("-");
				if(_index != -1)
				{
					int minVal = Integer.parseInt(responseString.substring(0,_index));
					int maxVal = Integer.parseInt(responseString.substring(_index+1));
				
					for(int i=minVal; i<=maxVal; i++)
						resultList.add(new Integer(i));	
				}	
				else
					resultList.add(responseString);
					
			}
		}
		else
			resultList.add(responseString);
			
			return resultList;
		
	}

	
	/**
	 * Uses the same parenthesis and comma handling as getSupportedValuesList, but it never expands
	 * ranges. For example, "(1E2-7E3)" gives the two Strings "1E2" and "7E3", so range ends that
	 * are not plain integers are kept intact.
	 */
	private List getErrRatioSupportedValuesList(String responseString)
		{
			List resultList = new ArrayList();
			
			int start = responseString.indexOf("(");
			int end = responseString.indexOf(")");
			
			if(start!=-1 && end!=-1)
			{
				responseString = responseString.substring(start+1, end);
				
				int commaIndex = responseString.indexOf(",");
				
				if(commaIndex != -1)
				{
					StringTokenizer st = new StringTokenizer(responseString, ",");
					
					while(st.hasMoreTokens())
					{
						String token = st.nextToken();
						
						int _index = token.indexOf("-");
						
						// Splits at the first hyphen only, so any further hyphens stay inside the
						// second String.
						if(_index != -1)
						{
							resultList.add(token.substring(0,_index));
							resultList.add(token.substring(_index+1));
						}	
						else
							resultList.add(token);
								
					}
				}
				else
				{
					int _index = responseString.indexOf("-");
					if(_index != -1)
					{
						resultList.add(responseString.substring(0,_index));
						resultList.add(responseString.substring(_index+1));
					}	
					else
						resultList.add(responseString);
						
				}
			}	
			else
				resultList.add(responseString);
				
			return resultList;
			
		}
}
