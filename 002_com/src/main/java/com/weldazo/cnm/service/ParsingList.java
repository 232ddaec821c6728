/*
 * Turns parsed modem responses into lists of context ids. definedSecContexts and
 * definedPrimaryContexts each read PDPConfig entries up to the first "OK" element and return a
 * two-element list of parallel lists. activeContexts collects ids from PDPStatus entries marked
 * active. No state is kept between calls.
 */
package com.weldazo.cnm.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ParsingList {
//to filter secondary PDPcontext defined
public List definedSecContexts(List responseList){

	List definedCids=new Vector();
	List selectedList=new Vector();
	List activePids=new Vector();
	// The scan stops at the first element equal to "OK", so anything after it is ignored; every
	// element before it must be a PDPConfig or the cast fails.
	for(int i=0;i<responseList.size() && !responseList.get(i).equals("OK");i++){
		
		PDPConfig pdpConfig =(PDPConfig)responseList.get(i);
		definedCids.add(pdpConfig.getSid());
		activePids.add(pdpConfig.getPDPId());
	}
	// Index 0 holds the sid values and index 1 the PDP ids, with matching positions referring to
	// the same entry.
	selectedList.add(definedCids);
	selectedList.add(activePids);
	return selectedList;
}

//to filter primary PDPcontext defined
public List definedPrimaryContexts(List responseList){
	List definedPDPIdsList =new ArrayList();
	List ipAddressList=new ArrayList();
	List pidAndIPList = new ArrayList();
	System.out.println("ParsingList.definedPrimaryContexts()"+responseList.size());
	for(int i=0;i<responseList.size() && !responseList.get(i).equals("OK");i++){					
		PDPConfig pdpConfig =(PDPConfig)responseList.get(i);
		definedPDPIdsList.add(pdpConfig.getPDPId());
		ipAddressList.add(pdpConfig.getPD());		
	}
	pidAndIPList.add(definedPDPIdsList);
	pidAndIPList.add(ipAddressList);
	return pidAndIPList;
	
}

//returns PIds of active PDP context	
public List activeContexts(List responseList){
	List activePDPs = new Vector();
	for(int i=0;i<responseList.size();i++){
		PDPStatus pdpStatus =(PDPStatus)responseList.get(i);
		
		// Status is trimmed, so " 1" counts as active; any other value is skipped.
		if(pdpStatus.getStatus().trim().equals("1")){				
				activePDPs.add(pdpStatus.getPrimaryPDPContextID());
			}
	}
	return activePDPs;
}
}
