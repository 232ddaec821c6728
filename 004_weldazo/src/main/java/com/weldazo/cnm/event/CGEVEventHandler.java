/*
 * Handles unsolicited "+CGEV: " event text. processEvent strips leading and trailing line breaks
 * and a trailing OK, maps the event keyword to an index, then acts on that index. Most cases parse
 * a PDP type, an address and an optional connection id, then post a CGEVEventHelper notification
 * to the Swing event thread. Attach and detach cases post notifications without arguments. ME
 * DEACT and ME ACT events may instead be dropped, be handed to CGACT polling, or start an
 * IPRenewal thread. Unless a case returns early, a message key is shown through MessageHandler
 * when the helper's popup setting is on.
 */
package com.weldazo.cnm.event;

import com.weldazo.cnm.service.CGEVEventHelper;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.StringUtilities;

import java.util.Vector;

import javax.swing.SwingUtilities;

public class CGEVEventHandler implements EventHandler {

	/**
	 * Working state kept in fields; every call overwrites both values.
	 */
	private String m_strParsedResponse = null;
	private String m_strReceivedData = null;
	public static String warningMessage = null;
	Object obj = null;
	public void processEvent(Object strReceivedData) {
		// The cast means a non-String argument throws ClassCastException.
		m_strReceivedData =(String)strReceivedData;
		m_strParsedResponse = StringUtilities.removeBeginNewLine(m_strReceivedData);
		m_strParsedResponse = StringUtilities.removeEndNewLine(m_strParsedResponse);	
		m_strParsedResponse = StringUtilities.removeEndOK(m_strParsedResponse);
		System.out.println(m_strParsedResponse);		
		
		if(m_strParsedResponse.startsWith("+CGEV: ")) {
			// This is always 0 because of the startsWith test, so each later substring offset
			// equals its prefix length; for example, "+CGEV: NW DEACT " is 16 characters.
			int iIndexOfCSEV = m_strParsedResponse.indexOf("+CGEV: ");
            String strStringForTokens = m_strParsedResponse.substring(iIndexOfCSEV+"+CGEV: ".length());
			
			int index = -1;
			String unsolicitedResponse = "";
			String strPDPType = "";
			String strPDPAddr = "";
			// Each entry's position matches the index the loop assigns for that event; "NW DEACT"
			// is at 3. The loop uses only the array's length as its bound.
			String[] keywords = {"REJECT","NW REACT","ME DEACT", "NW DEACT","NW DETACH","ME DETACH", "NW CLASS","ME CLASS","ME ACTIV","ME ATTACH","NW ATTACH", "ME ACT"};
			System.out.println("+++++++In CGEVEventHandler, " +
					"the string to decide CGEV action is " + strStringForTokens);
			// The body does not use iloop. Branches that set index without a break run the same
			// tests again on later passes and end with the same index.
			for (int iloop = 0; iloop< keywords.length; iloop++) {
				strStringForTokens=strStringForTokens.trim();
				if(strStringForTokens.startsWith("REJECT")){
					index = 0;
					break;
				}
				if(strStringForTokens.startsWith("ME")){
					 // Searching from offset 3 skips the "ME " or "NW " prefix. DEACT must be
					 // tested before ACT: "DEACT" contains "ACT", so "ME DEACT" would otherwise
					 // map to 8.
					 if(strStringForTokens.indexOf("DEACT",3)!=-1){				  
						 index = 2;
						 break;
					 } else if(strStringForTokens.indexOf("DETACH",3)!=-1){
						 index = 5;
						 break;
					 } else if(strStringForTokens.indexOf("CLASS",3)!=-1) {
						 index = 7;
						 break;
					 } else if(strStringForTokens.indexOf("ACTIV",3)!=-1 ){
						 index = 8;
					 } else if(strStringForTokens.indexOf("ACT",3)!=-1 ){
						 index = 8;
					 } else if(strStringForTokens.indexOf("ATTACH",3)!=-1 ){
						 index = 9;
					 }						
				 } else if (strStringForTokens.startsWith("NW")) {					 
					 if(strStringForTokens.indexOf("DEACT",3)!=-1) {
						 index = 3;
						 break;
					 } else if(strStringForTokens.indexOf("DETACH",3)!=-1) {
						 index = 4;
						 break;
					 } else if(strStringForTokens.indexOf("CLASS",3)!=-1) {
						 index = 6;	
						break;
					 } else if(strStringForTokens.indexOf("ATTACH",3)!=-1) {
						index = 10;	
					 } else if(strStringForTokens.indexOf("REACT",3)!=-1) {
						index = 1;
						break;
					 }
				 } 
			}
			
			System.out.println(" ++++++In CGEVEventhHandler, " +
					"the index is " + index);
			
			// If no keyword matches, index stays -1, no case runs, and the empty message key goes
			// to the popup check.
			switch (index) {
				case 0:
				    String strREJECT = m_strParsedResponse.substring(iIndexOfCSEV+"+CGEV: REJECT ".length());
				    // A comma must follow the PDP type. Text before the first comma becomes the
				    // type and the rest becomes the address, with double quotes removed from each;
				    // with no comma, substring throws StringIndexOutOfBoundsException.
				    final String myTypeCase0 = StringUtilities.removeDoubleQuotes(strREJECT.substring(0, strREJECT.indexOf(",")).trim());
				    final String mypdpAddrCase0 = StringUtilities.removeDoubleQuotes(strREJECT.substring(strREJECT.indexOf(",")+1).trim());
				    // The values are held in final locals because the Runnable runs later on the
				    // Swing event thread, after processEvent has returned.
				    javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							CGEVEventHelper.getInstanceCGEVEventHelper().notifyRejection(myTypeCase0, mypdpAddrCase0);
						}
					});
				    unsolicitedResponse = "MMI_5001";
				    break;
			 case 1:
				 Vector vNWReact = StringUtilities.getGroupedList(m_strParsedResponse.substring(iIndexOfCSEV+"+CGEV: NW REACT ".length()));
				 System.out.println(vNWReact);
				 // At least two grouped items are required: type, then address. A third item, when
				 // present, is the connection id; otherwise the id is "".
				 final String myTypeCase1 = StringUtilities.removeDoubleQuotes(((String)vNWReact.get(0)).trim());
				 final String mypdpAddrCase1=StringUtilities.removeDoubleQuotes(((String)vNWReact.get(1)).trim());
				 final String myconnIdCase1;
				 if(vNWReact.size()>2){
					 myconnIdCase1=StringUtilities.removeDoubleQuotes(((String)vNWReact.get(2)).trim());}
				 else myconnIdCase1="";
				 javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							CGEVEventHelper.getInstanceCGEVEventHelper().notifyNetworkReactivation(myTypeCase1.trim(),mypdpAddrCase1.trim(), myconnIdCase1.trim());
						}
					});
				    unsolicitedResponse = "MMI_5002";
				 break;
			case 2:
				String strMEDEACT = m_strParsedResponse.substring(iIndexOfCSEV+"+CGEV: ME DEACT ".length());
				System.out.println("In CGEVEventHandler, the unsolic response is " + strMEDEACT);
				
				//While IPRenewal process is going on,ignore this msg from the n/w.
				IPRenewal ipRenewalObj = IPRenewal.getInstance();
				// Returns before parsing, so no notification and no popup are produced while
				// renewal is in progress or after the data icon was clicked.
				if(ipRenewalObj.getIPRenewalProgressStatus()) {
				    return;
				} else if(ConstantClass.bDataIconClicked){
					return;
				}
				
				Vector vMEDeact = StringUtilities.getGroupedList(strMEDEACT);
				System.out.println(vMEDeact);
				final String myTypeCase2 = StringUtilities.removeDoubleQuotes(((String)vMEDeact.get(0)).trim());
				final String mypdpAddrCase2=StringUtilities.removeDoubleQuotes(((String)vMEDeact.get(1)).trim());
				final String myconnIdCase2;
				if(vMEDeact.size()>2) {
					myconnIdCase2=StringUtilities.removeDoubleQuotes(((String)vMEDeact.get(2)).trim());
				} else {
					myconnIdCase2="";
				}
				
				final String myType = myTypeCase2;
				final String mypdpAddr = mypdpAddrCase2;
				final String myconnId = myconnIdCase2;
				
				boolean bUsbConn = UTDetails.getDetails().isSerial();
				// Applies only on a non-serial link with renewal enabled and connection id "1" or
				// "11". In that case it runs renewal with "DISCONNECT" on a new thread and
				// returns, skipping the GUI notification and popup. An id of "2" falls through to
				// notifyMEDeactivation.
				if(!bUsbConn && ipRenewalObj.isIPRenewalActivated() && (myconnId.equalsIgnoreCase("1") ||
				        myconnId.equalsIgnoreCase("11"))) {
					//Start the thread for auto renewing the ip address.
					Thread ipRenewal = new Thread(new Runnable() {
						public void run() {
							IPRenewal ipRenewalObj = IPRenewal.getInstance();
							ipRenewalObj.invokeIPRenewalProcess("DISCONNECT");
						}
					});
					ipRenewal.start();
					return;
				} else {
				    javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run() {							
							CGEVEventHelper.getInstanceCGEVEventHelper().notifyMEDeactivation(myType.trim(), mypdpAddr.trim(), myconnId.trim());
						}
					});
				    unsolicitedResponse = "MMI_5003 ";
				}				
				break;
			case 3:
			     System.out.println("In the NW deact");
				 Vector vNWDeact = StringUtilities.getGroupedList(m_strParsedResponse.substring(iIndexOfCSEV+"+CGEV: NW DEACT ".length()));
				 System.out.println(vNWDeact);
				 final String myTypeCase3 = StringUtilities.removeDoubleQuotes(((String)vNWDeact.get(0)).trim());
				 final String mypdpAddrCase3=StringUtilities.removeDoubleQuotes(((String)vNWDeact.get(1)).trim());
				 final String myconnIdCase3;
				 if(vNWDeact.size()>2){
					 myconnIdCase3=StringUtilities.removeDoubleQuotes(((String)vNWDeact.get(2)).trim());}
				 else myconnIdCase3="";
				 javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						CGEVEventHelper.getInstanceCGEVEventHelper().notifyNetworkDeactivation(myTypeCase3,mypdpAddrCase3, myconnIdCase3);
			        }
				});
				unsolicitedResponse = "MMI_5004";
			    break;
			case 4:
				System.out.println("In the NW DETACH");
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						CGEVEventHelper.getInstanceCGEVEventHelper().notifyNetworkDetach();
					}
				});
				unsolicitedResponse = "MMI_5005";
				break;
			case 5:
				System.out.println("In the ME DETACH");
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						CGEVEventHelper.getInstanceCGEVEventHelper().notifyMEDetach();
					}
				});	
				
				unsolicitedResponse = "MMI_5006";
				break;
			case 6:
				 unsolicitedResponse = "MMI_5007";
				 break;
			case 7:
				 unsolicitedResponse = "MMI_5008";
				 break;
			case 8:
				// The offset is the length of "+CGEV: ME ACTIV" or, for the short form, "+CGEV: ME ACT".
				String strMEACTIV = m_strParsedResponse.substring(iIndexOfCSEV+(m_strParsedResponse.startsWith("+CGEV: ME ACTIV") ? "+CGEV: ME ACTIV" : "+CGEV: ME ACT").length());
				System.out.println("In CGEVEventHandler, the unsolic response is " + strMEACTIV);
				
				//While IPRenewal process is going on,ignore this msg from the n/w.
				IPRenewal ipRenewObj = IPRenewal.getInstance();
				// While renewal is in progress the event is dropped. If the data icon was clicked
				// and CGACT polling is active, the polling process is notified instead. If polling
				// is inactive, processing carries on as usual.
				if(ipRenewObj.getIPRenewalProgressStatus()) {
				    return;
				} else if(ConstantClass.bDataIconClicked) {
					CNMServiceManager cNMServiceManagerInstance = CNMServiceManager.getCNMServiceManagerInstance();
					if(cNMServiceManagerInstance.getCGACTPollingStatus()) {
						cNMServiceManagerInstance.notifyCGACTPollingProcess();
						return;
					}
				}
				System.out.println("CGEVEventHandler.processEvent()--------------No IPRenewal and Data ICon CLicked---------------------");
				Vector vMEActiv = StringUtilities.getGroupedList(strMEACTIV);
				System.out.println(vMEActiv);
				final String myTypeCase8 = StringUtilities.removeDoubleQuotes(((String)vMEActiv.get(0)).trim());
				final String mypdpAddrCase8 =StringUtilities.removeDoubleQuotes(((String)vMEActiv.get(1)).trim());
				final String myconnIdCase8;
				if(vMEActiv.size()>2){
					myconnIdCase8=StringUtilities.removeDoubleQuotes(((String)vMEActiv.get(2)).trim());
				} else { 
					myconnIdCase8="";
				}
				bUsbConn = UTDetails.getDetails().isSerial();
				// Uses the same connection-id test as ME DEACT, but first clears the
				// DisplayPDPStatus stop flag and then renews with "CONNECT".
				if(!bUsbConn && ipRenewObj.isIPRenewalActivated() && (myconnIdCase8.equalsIgnoreCase("1") ||
				        myconnIdCase8.equalsIgnoreCase("11"))) {
					//Start the thread for auto renewing the ip address.
					DisplayPDPStatus.setStopFlag(false);
					Thread ipRenewal = new Thread(new Runnable() {
						public void run() {
							IPRenewal ipRenewalObj = IPRenewal.getInstance();
							ipRenewalObj.invokeIPRenewalProcess("CONNECT");
						}
					});
					ipRenewal.start();
					return;
				} else {
				    javax.swing.SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							CGEVEventHelper.getInstanceCGEVEventHelper().notifyMEActiv(myTypeCase8.trim(), mypdpAddrCase8.trim(), myconnIdCase8.trim());
						}
					});
				    unsolicitedResponse = "MMI_5003 ";
				}				
				break;
			case 9:
				System.out.println("In the ME ATTACH");
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						CGEVEventHelper.getInstanceCGEVEventHelper().notifyMEAttach();
					}
				});
				unsolicitedResponse = "MMI_5005";
				break;
			case 10:			 
				System.out.println("In the NW ATTACH");
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						CGEVEventHelper.getInstanceCGEVEventHelper().notifyNetworkAttach();
					}
				});
				unsolicitedResponse = "MMI_5005";
				break;
			}
			// The early returns above skip this check, so events that were ignored or handed to
			// renewal produce no popup.
			if(CGEVEventHelper.getInstanceCGEVEventHelper().getDisplayPOPUP())	{
			    MessageHandler.getMessageHandler();
    			MessageHandler.displayMessage(unsolicitedResponse);
			}
		}
	}
	public static void main(String[] args) {
		
		new CGEVEventHandler().processEvent("\r\n+CGEV: NW DEACT IP, 00.00.00.00\r\n");
	}
}
