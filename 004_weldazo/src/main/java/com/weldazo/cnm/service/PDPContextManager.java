package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.NoPDPContextAvailableException;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.UTDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds PDP contexts whose CID comes from the caller's list of free CIDs. The first context
 * becomes the primary; later ones are secondaries of the primary held by the ConnectionManager.
 */
public class PDPContextManager {
    ConnectionManager m_connectionHandler = ConnectionManager.newInstance();

    public PDPContextManager(){

    }
    /**
     * Instance field set to "P" or "S" on every call, so it always reflects the most recent
     * context built.
     */
    String contextType;

    /**
     * Creates a PDP Context info from the given parameters.
     * The returned PDPcontext object encapsulates all the given parameters.
     * PDP Context id is taken from the list as it contains PDPContextIDs from UT and
     * these IDs may not be equal to the factory set available PDP Contexts IDs 
     * 
     * @param ips
     * @param dns
     * @param qos
     * @param info
     * @param apn
     * @param cids
     * @throws NoPDPContextAvailableException
     * 
     * @return PDP Context info
     */
    public PDPContext getPDPContext(List ips, List dns,  QOS qos, ConnectionInfo info, String apn, List cids) throws NoPDPContextAvailableException{
        String primaryPdpId = null;
        String secondaryPdpId= null;
    	// With no primary PDP id held yet, the new CID becomes the primary, and the primary and
    	// secondary ids are equal. Otherwise the new CID is a secondary that reuses the existing
    	// primary id.
    	if( m_connectionHandler.getPrimaryPDPId() ==  null )    {
    	    contextType="P";
    	    primaryPdpId = generatePDPId(cids);
			secondaryPdpId=primaryPdpId;
    	    System.out.println("In PDPContextManager Generated Primary PDP Id ------>"+primaryPdpId);
    	}else {
    	    contextType = "S";
    	    secondaryPdpId = generatePDPId(cids);
    	    System.out.println("In PDPContextManager Generated Secondary PDP Id ------>"+secondaryPdpId);
    	    primaryPdpId = m_connectionHandler.getPrimaryPDPId()			;
    	}
        return new PDPContext(primaryPdpId,secondaryPdpId,info,contextType,apn,ips,qos,dns);
    }
    
 /**
  * Convenience overload that passes null IP and DNS lists.
  */
 public PDPContext getPDPContext(QOS qos, ConnectionInfo info, String apn,List cids) throws NoPDPContextAvailableException{
 	return getPDPContext(null,null,qos,info,apn,cids);
 }

 /**
  * The older request layer's forms: the free CIDs are the supported primary ids (or, when there are none, the
  * supported secondary ids) that are defined neither as primary nor as secondary contexts.
  */
 public PDPContext getPDPContext(QOS qos, ConnectionInfo info, String apn, List prPDPAct, List prPDPSup, List secPDPAct, List secPDPSup) throws NoPDPContextAvailableException{
 	return getPDPContext(null,null,qos,info,apn,prPDPAct,prPDPSup,secPDPAct,secPDPSup);
 }

 public PDPContext getPDPContext(List ips, List dns, QOS qos, ConnectionInfo info, String apn, List prPDPAct, List prPDPSup, List secPDPAct, List secPDPSup) throws NoPDPContextAvailableException{
 	List cids = new ArrayList(prPDPSup.isEmpty() ? secPDPSup : prPDPSup);
 	cids.removeAll(prPDPAct);
 	cids.removeAll(secPDPAct);
 	return getPDPContext(ips,dns,qos,info,apn,cids);
 }

    /**
     * Generates the PDP Context Id by picking the first free CID after sorting
     * 
     * @param cids
     * @throws NoPDPContextAvailableException
     * 
     * @return PDP Context Id
     */
    private String generatePDPId(List cids) throws NoPDPContextAvailableException{
    	String pid="";
    	// The UT manufacturer name must be non-null, since equalsIgnoreCase is called on it.
    	String manufacName=UTDetails.getDetails().getUtIdentification().getManufactureName();
        // newCids is the caller's list itself, so each sort below reorders the caller's list in
        // place.
        List newCids=cids;
        if(manufacName.equalsIgnoreCase("Nera")||manufacName.equalsIgnoreCase("Thrane & Thrane"))
        {
            if(!UTDetails.getDetails().isSerial())
            {
                // For these two manufacturers on a non-serial link, CIDs sort in descending order
                // and the highest is picked. For example, ["1","3","2"] yields "3"; every other
                // case sorts ascending and yields "1".
                Collections.sort(newCids, new Comparator() {
			         public int compare(Object o1, Object o2) {
			             String s1 = (String) o1;
			             String s2 = (String) o2;
			             // Each element must be a String holding a decimal integer, or the cast or
			             // parseInt throws.
			             int firstCid = Integer.parseInt(s1);
			             int secCid = Integer.parseInt(s2);
			             if (firstCid == secCid) {
			                 return 0;
			             } else if (firstCid < secCid) {
			                 return 1;
			             } else {
			                 return -1;
			             }   	        	
			         }
		          });
            }
            else
            {
		        Collections.sort(newCids, new Comparator() {
		                public int compare(Object o1, Object o2) {
		                    String s1 = (String) o1;
		                    String s2 = (String) o2;
		                    int firstCid = Integer.parseInt(s1);
		                    int secCid = Integer.parseInt(s2);
		                    if (firstCid == secCid) {
		                        return 0;
		                    } else if (firstCid < secCid) {
		                        return -1;
		                    } else {
		                        return 1;
		                    }   	        	
		                }
		            });
            }
	        	
        }
        else
        {
           
	        Collections.sort(newCids, new Comparator() {
			         public int compare(Object o1, Object o2) {
			             String s1 = (String) o1;
			             String s2 = (String) o2;
			             int firstCid = Integer.parseInt(s1);
			             int secCid = Integer.parseInt(s2);
			             if (firstCid == secCid) {
			                 return 0;
			             } else if (firstCid < secCid) {
			                 return -1;
			             } else {
			                 return 1;
			             }   	        	
			         }
		          });
        
        }
        System.out.println(" Number of free CIDs --->" + newCids.size());
        // An empty list means no free CID is left, which is reported as CNM_0027.
        if( newCids.isEmpty() )
            throw new NoPDPContextAvailableException("CNM_0027");
        else {
            pid = (String) newCids.get(0);
            System.out.println("The value of pid ----->"+pid);
        }
        return pid;
    }
}
