/*
 * Builds the predefined context list from two responses fetched through the shared
 * CNMServiceManager. It keeps configs whose PDP id is "1", "2" or "3", then pairs each of them
 * with every QOSConfig whose primary context id matches. Each result carries the id, the APN name,
 * a default bearer flag of true and the matched QOS.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.PreDefinedPDPContextInfo;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

import java.util.ArrayList;
import java.util.List;

public class PredefinedPDPContextManager {


	
	/**
	 * The field is static, so constructing any instance reassigns it for all instances.
	 */
	private static CNMServiceManager m_CNMServiceManager ;
	
	public PredefinedPDPContextManager()
	{
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
	}

	/**
	 * This method is used to get information for predefined PDP Context 
	 * containing PDP id, apn name, default Bearer flag and the matching QOS.
	 */
	public List getPredefinedPDPInfo() throws UTStateErrorException, UTStateFatalException, TimeOutException, 
												ConnectionException, BusinessException 
	{
		List predefinedPDPList = new ArrayList();
		com.weldazo.security.service.SecurityManager m_securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		m_securityManager.getSessionInfo().getUTName();
		List cgdcontReadResponse = m_CNMServiceManager.getCGDCONTResponse();
		
		List qosOfCIDsList = (List) m_CNMServiceManager.getCGEQREQResponse();
		
		// instanceof is false for null, so a null response yields an empty list.
		if (cgdcontReadResponse instanceof List)
		{
			List cgdcontRead = cgdcontReadResponse;
			List predefinedCIDsList = new ArrayList();
			int size = cgdcontRead.size();
			
			// only context ids 1, 2 and 3 are predefined
			for (int i = 0; i < size; i++)
			{
				PDPConfig pdpconfig = (PDPConfig) cgdcontRead.get(i);
				System.out.println("In PredefinedPDPContextManager,getPredefinedPDPInfo  " + pdpconfig.getPDPId());
				if (pdpconfig.getPDPId().equals("1") || pdpconfig.getPDPId().equals("2")
						|| pdpconfig.getPDPId().equals("3"))
				{
					predefinedCIDsList.add(pdpconfig);
				}
			}
			
			// When none of ids 1 to 3 is present, an empty list is returned before the QoS list is
			// read.
			int noOfCIDs = predefinedCIDsList.size();
			if (noOfCIDs == 0)
			{
				return predefinedPDPList;
			}
			
			int qosListSize = qosOfCIDsList.size();
			// A context with no matching QoS entry is left out, and one matched by two entries
			// appears twice; for example, id "2" with one match gives a single entry.
			for (int i = 0; i < noOfCIDs; i++)
			{
				PDPConfig pdpconfig = (PDPConfig) predefinedCIDsList.get(i);
				for (int j = 0; j < qosListSize; j++)
				{
					QOSConfig qosConfig = (QOSConfig) qosOfCIDsList.get(j);
					if (pdpconfig.getPDPId().equals(qosConfig.getPrimaryPDPContextID()))
					{
						predefinedPDPList.add(new PreDefinedPDPContextInfo(pdpconfig.getPDPId(), pdpconfig.getApnName(),
								true, qosConfig));
					}
				}
			}
			return predefinedPDPList;
		}
		
		return predefinedPDPList;
	}

	
	
	
	
}
