package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.NoPDPContextAvailableException;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/** 
 * The <code> PDPContextManager </code> This is the class which provides all the
 * PDP context info. The PDP Context functions will be rendered by this class.
 * 
 */
public class PDPContextManager
{
	ConnectionManager m_connectionHandler = ConnectionManager.newInstance();
	/**
	 * Set to "P" or "S" on each call to getPDPContext and passed into the new context. It is
	 * shared state of this instance between calls.
	 */
	String contextType;
	
	/** 
	 * This <code> getPDPContext </code> method should be called to get a pdpcontext with traffic flow templates.
	 * A primary context is created if no primary PDP id exists yet, otherwise a secondary one.
	 * @param tftUp  List containing uplink tft
	 * @param tftDn List containing downlink tft  
	 * @param qos  QOS object
	 * @param conn connection object whose connection status needs to be changed
	 * @param pdpType type of PDP  
	 * @return pdpContext pdpcontext object
	 * @exception NoPDPContextAvailableException 
	 */
	public PDPContext getPDPContext(List tftUp, List tftDn, QOS qos ,ConnectionInfo conn, String pdpType,List prPDPAct,List prPDPSup,List secPDPAct,List secPDPSup) throws NoPDPContextAvailableException
	{
		String pId=null ;
		String cId=null;		
			// When there is no primary PDP id yet, the new context becomes the primary, and its
			// context id equals its primary id.
			if(m_connectionHandler.getPrimaryPDPId() == null)
				{
					contextType = "P";
					pId = generatePDPId(prPDPAct,prPDPSup,secPDPAct,secPDPSup);
					System.out.println("^^^^^^ In PDPContextManager Generated Primary PDP Id "+pId);
					cId = pId;
			}
			else {
			contextType= "S";
			cId = generatePDPId(prPDPAct,prPDPSup,secPDPAct,secPDPSup);
			System.out.println("^^^^^^ In PDPContextManager Generated Secondary PDP Id "+cId);
			// A secondary context reuses the existing primary id, so only its own context id is
			// newly allocated.
			pId = m_connectionHandler.getPrimaryPDPId();
			}		
		PDPContext pdpContext =new PDPContext(pId,cId,conn,contextType,pdpType,tftUp,qos,tftDn);
		return pdpContext;
	}
	
	
	/**This <code> getPDPContext </code> method should be called to get a pdpcontext without traffic flow templates
	 * @param qos  QOS object
	 * @param conn connection object whose connection status needs to be changed
	 * @param pdpType type of PDP  
	 * @return pdpContext pdpcontext object
	 * @exception NoPDPContextAvailableException 
	 */
	public PDPContext getPDPContext(QOS qos ,ConnectionInfo conn, String pdpType,List prPDPAct,List prPDPSup,List secPDPAct,List secPDPSup) throws NoPDPContextAvailableException
	{		
		// Both traffic flow template lists are passed as null.
		return getPDPContext(null,null,qos,conn,pdpType,prPDPAct,prPDPSup,secPDPAct,secPDPSup);	
	}
				
				
	
	/*	generates the id based on the +cgdcont? info: the lowest supported id that is not active
	*/
	private String generatePDPId(List prPDPAct,List prPDPSup,List secPDPAct,List secPDPSup)throws NoPDPContextAvailableException
	{
		// Free ids come from the primary supported list when it is non-empty, otherwise from the
		// secondary one. Ids active in either list are removed. Example: primary supported 1,2,3,
		// primary active 1 and secondary active 2 leave 3. prPDPSup and secPDPSup must not be
		// null.
		List Ids= new Vector();
		String pdpId="";
		
		System.out.println(" GGGGGGGGGGGGGGGGGGGG"+"In PDPContextManager, generatePDPId prPDPSup.isEmpty() "+prPDPSup.isEmpty()+" secondary supported size "+secPDPSup.size());
			
		if(!prPDPSup.isEmpty()){
				
				for(int i=0;i<prPDPSup.size();i++){
					
					if(!prPDPAct.contains(prPDPSup.get(i))){
						String s=(String)prPDPSup.get(i);
						System.out.println(" In PDPContextManager , the supported PIDS "+s);
						Ids.add(s);
					}
				}
				
				for(int i=0;i<secPDPAct.size();i++)
				{					
					if(Ids.contains(secPDPAct.get(i)))
					{
						System.out.println(" In PDPContextManager , removing secondary Active IDS "+i);	
						Ids.remove(secPDPAct.get(i));
					}					
				}				
			}
			
			else{
			
				for(int i=0;i<secPDPSup.size();i++){
					
					if(!secPDPAct.contains(secPDPSup.get(i))){
						String s=(String)secPDPSup.get(i);
						System.out.println(" In PDPContextManager , the supported secondary IDS "+s);
						Ids.add(s);
					}
				}
				
				for(int i=0;i<prPDPAct.size();i++)
				{
					if(Ids.contains(prPDPAct.get(i)))
					{
						System.out.println(" In PDPContextManager , removing primary Active IDS "+i);
						Ids.remove(prPDPAct.get(i));
					}					
				}				
			}	
			
			// Ids sort by length first and then by character, so "9" comes before "10".
			Collections.sort(Ids, new Comparator() {
				public int compare(Object a, Object b) {
					String x = (String) a, y = (String) b;
					return x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
				}
			});	
			System.out.println(" Number of free CIDs "+Ids.size());
			
			// With no free id the caller gets NoPDPContextAvailableException and no context is
			// built.
			if(Ids.isEmpty())
			{
					throw new  NoPDPContextAvailableException("CNM_0027");
			} 
			pdpId=(String)Ids.get(0); 
			System.out.println("%%%%%%%%%%the value of pid "+pdpId);
		
		return pdpId;
	}		
}
