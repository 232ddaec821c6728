/*
 * Reads the terminal's PDP context state and shapes it for the connection view.
 * getOpenPDPContextsMap runs the view-all action through CNMServiceManager and builds the
 * open-context map with PDPContextFilter. It then optionally undefines defined but inactive
 * contexts, runs the negotiated-QoS and TFT reads, and copies rates, QoS class, service and TFT
 * name into each OpenPDPContextInfo. setServiceName then fills in context name and owner from the
 * service manager's open contexts and the ConnectionMessages labels. The undefine passes share
 * m_lstUndefinedPDPIDs and each pass replaces it, so the order of the secondary and primary passes
 * decides what that list holds.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.service.utility.IPAddressUtility;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.ut.HDRInfo;
import com.weldazo.ut.HDRServiceInfo;
import com.weldazo.ut.SupportedPDPInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.ut.XSTREAMInfo;

import java.awt.Cursor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;

public class ConnectionHandlerHelper
{
	public static boolean		s_bHNSTerminalAutoContextEnable;

	/**
	 * Label texts from the ConnectionMessages screen resource, looked up by keys such as "unknown"
	 * and "This_PC_only"; stays null if the constructor fails to load them.
	 */
	private Map					m_screenLabelsMap;

	private SecurityManager		m_securityManager;

	CNMServiceManager			m_CNMServiceManager;

	/**
	 * Copied from ConstantClass.singleUser when the instance is built, so this instance does not
	 * see later changes to that static.
	 */
	boolean						singleUser	= ConstantClass.singleUser;

	/**
	 * Set only through setUndefinedPDPIDs, so each undefine pass replaces the list rather than
	 * adding to it.
	 */
	private List				m_lstUndefinedPDPIDs;
	
	
	
	
	ImageIcon					icon2;
	
	/**
	 * Loads the error icon and caches the service and security singletons. If the
	 * ConnectionMessages labels cannot be read, message MMI_9005 is shown and construction still
	 * completes with no label map.
	 */
	public ConnectionHandlerHelper()
	{
		icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
		
		
		m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();

		m_securityManager = SecurityManager.getSecurityManager();
		try
		{
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("ConnectionMessages");
		}
		catch (IOException e)
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
	}

	/**
	 * Gets all the open PDP contexts of the terminal.Throws exception if no
	 * response is received from terminal.
	 */

	public Map getOpenPDPContextsMap() throws UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException
	{
		Map openPDPContextIds = getOpenPDPContextIds();
		System.out.println("In COnnectionHandlerHelper, NO OF OPEN CONN "+openPDPContextIds.size());
		// With no open contexts, the service manager's data-connection flags and primary ID are
		// cleared, so it no longer reports any connection as open.
		if (openPDPContextIds.size() == 0)
		{
			CNMServiceManager.getCNMServiceManagerInstance().setDataConnectionOpened(false);
			CNMServiceManager.getCNMServiceManagerInstance().setMyDataConnectionOpened(false);
			CNMServiceManager.getCNMServiceManagerInstance().setPrimaryID(null);
			CNMServiceManager.getCNMServiceManagerInstance().setPrimaryConnectionOpen(false);
		}
		// The QoS step fills in the same map instance in place, or returns it unchanged when it is
		// empty.
		return getPDPContextsQoSInfo(openPDPContextIds);
	}

	/**
	 * Gets all the open PDP contexts of the terminal and undefines the
	 * defined but non-active ones when configured to do so.
	 */

	private Map getOpenPDPContextIds()
	{
		
		// The wait cursor is shown while the blocking action runs, and the three response lists
		// are read only after it returns.
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		m_CNMServiceManager.performAction("cnm_ViewAllConnections");
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		System.err.println("-------------------------CNMHANDLER--------------------------");
		List cgdcontResponse = m_CNMServiceManager.getCGDCONTResponse();
		List cgdscontResponse = m_CNMServiceManager.getCGDSCONTResponse();
		List cgactResponse =m_CNMServiceManager.getCGACTResponse();

		PDPContextFilter filter = new PDPContextFilter();
		Map openPDPContextIds = filter.getOpenPDPContexts(cgdcontResponse, cgdscontResponse, cgactResponse);
		// Non-active IDs are the defined primaries plus the defined secondaries, minus any ID in
		// the supported list, minus every ID that the CGACT reply reports with status "1". For
		// example, primaries [1, 2], secondary [3], an empty supported list and status "1" for 1
		// leave [2, 3].
		List nonActiveIDsList = new ArrayList();
		ParsingList parser = new ParsingList();
		// Takes the first element of each parser result as the list of defined IDs; the removeAll
		// calls below edit that list in place.
		List primaryDefinedList = (List) parser.definedPrimaryContexts(cgdcontResponse).get(0);
		List secondaryDefinedList = (List) parser.definedSecContexts(cgdscontResponse).get(0);
		primaryDefinedList.removeAll(SupportedPDPInfo.getSupportedPDPContextList());
		secondaryDefinedList.removeAll(SupportedPDPInfo.getSupportedPDPContextList());		
		nonActiveIDsList.addAll(primaryDefinedList);
		nonActiveIDsList.addAll(secondaryDefinedList);
		PDPStatus pdpStatus;
		for (Iterator statusItr = cgactResponse.iterator(); statusItr.hasNext();)
		{
			pdpStatus = (PDPStatus) statusItr.next();
			if (pdpStatus.getStatus().equalsIgnoreCase("1"))
			{
				// List.remove(Object) drops only the first equal entry, so an ID listed twice
				// stays in the list once.
				nonActiveIDsList.remove(pdpStatus.getPrimaryPDPContextID());
			}
		}		
		// Undefining runs when UNDEFINE_PDPID is set or STARTUP_DATA_QUERY is off. Secondaries are
		// handled before the primaries they refer to. When both run, the stored undefined-ID
		// list holds the primary result followed by the secondary result.
		if(ConstantClass.UNDEFINE_PDPID || !ConstantClass.STARTUP_DATA_QUERY)
		{
			List undefinedSecondaryIDs = null;
			if (cgdscontResponse != null)
			{
				undefineSecondaryConnectionID(nonActiveIDsList, cgdcontResponse, cgdscontResponse);
				undefinedSecondaryIDs = getUndefinedPDPIDs();
			}

			if (cgdcontResponse != null)
			{
				undefinePrimaryConnectionID(nonActiveIDsList, cgdcontResponse);
				if (undefinedSecondaryIDs != null)
				{
					getUndefinedPDPIDs().addAll(undefinedSecondaryIDs);
				}
			}
		}	
		return openPDPContextIds;
	}

	private Map getPDPContextsQoSInfo(Map openPDPContextIds) throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException
	{
		List cgeqnegResponse = null;
		Map cgtftResponseMap = null;
		// An empty map skips both terminal queries.
		if (openPDPContextIds.size() == 0)
		{
			return openPDPContextIds;
		}
		// Negotiated QoS is requested for the CIDs the filter collected, and the CGEQNEG reply is
		// read after the action completes.
		List secondaryPDPIDList = PDPContextFilter.getNegQoSCIDsList();
		m_CNMServiceManager.setCidListForCGEQNEG(secondaryPDPIDList);
		m_CNMServiceManager.performAction("cnm_ActivateSecondaryPDP_CGEQNEG");
		cgeqnegResponse = m_CNMServiceManager.getCGEQNEGResponse();

		// TFT values are read from the terminal only when a secondary context is active; the TFT
		// map is fetched either way and checked for null before use.
		if (PDPContextFilter.getActivatedSecondaryPDPIDsList().size() != 0)
		{
			m_CNMServiceManager.performAction("cnm_Read_TFT_values");
		}
		cgtftResponseMap = m_CNMServiceManager.getCGTFTResponseMap();
		System.out.println("***************cgtftResponse*************** "+cgtftResponseMap);

		CGEQNEGInfo cgeqnegInfo;

		for (ListIterator cgEQNEGIte = cgeqnegResponse.listIterator(); cgEQNEGIte.hasNext();)
		{
			cgeqnegInfo = (CGEQNEGInfo) cgEQNEGIte.next();
			System.out.println("***************QOS******* "+cgeqnegInfo.getQoS());
			// CGEQNEG entries whose CID is not an open context are skipped.
			OpenPDPContextInfo openPDPContextInfo = (OpenPDPContextInfo) openPDPContextIds.get(cgeqnegInfo.getCID());
			if (openPDPContextInfo != null)
			{
				String qoS = getQoS(cgeqnegInfo.getQoS());
				openPDPContextInfo.setQoS(qoS);
				// Both values are guaranteed rates: negMinDL takes the uplink rate and negMaxDL
				// the downlink rate.
				String negMinDL = String.valueOf(cgeqnegInfo.getGuaranteedBitRateUpLink());
				String negMaxDL = String.valueOf(cgeqnegInfo.getGuaranteedBitRateDownLink());
				// Streaming service names are tried in order. First comes a supported data icon
				// whose value equals both guaranteed rates, then X-Stream on an uplink match, then
				// the HDR services. If none matches, no service is set here.
				if (qoS.equalsIgnoreCase("Streaming"))
				{
					Iterator dataIconsIte = null;
					boolean flag = false;
					for (Map.Entry<String, String> dataIcon : SecurityManager
							.getSecurityManager().getUTDetails().getUtCapacity().getSupportedDataIconsMap().entrySet())
					{
						if (dataIcon.getValue().equalsIgnoreCase(negMinDL)
								&& dataIcon.getValue().equalsIgnoreCase(negMaxDL))
						{
							// For example, a guaranteed uplink of 128 gives the service "128
							// Streaming".
							openPDPContextInfo.setService(cgeqnegInfo.getGuaranteedBitRateUpLink()+" "+qoS);
							flag = true;
							break;
						}	
					}
					
					if(!flag && XSTREAMInfo.isXstreamSupport()){
						if(negMinDL.equalsIgnoreCase(XSTREAMInfo.getQoSValue())){
							openPDPContextInfo.setService("BGAN X-Stream");
							flag = true;
						}
					}
					if(!flag && HDRInfo.isHdrSupport()){
						Iterator iterator = HDRInfo.getHDRServiceInfoMap().entrySet().iterator();
						while(iterator.hasNext()){
							Map.Entry<String, HDRServiceInfo> hdrEntry = (Map.Entry<String, HDRServiceInfo>)iterator.next();
							// Each HDR bit-rate string needs at least four comma-separated fields.
							// Fields 2 and 3 are compared with the uplink and downlink guaranteed
							// rates, so "a,b,64,128" matches 64 and 128.
							String[] bitRate = hdrEntry.getValue().getBitRate().split(",");
							if(bitRate[2].equalsIgnoreCase(negMinDL) && bitRate[3].equalsIgnoreCase(negMaxDL)){
								openPDPContextInfo.setService(hdrEntry.getValue().getName());
								break;
							} 
						}
					}
				}
				else
				{
					// Non-streaming classes use the class name itself as the service, which is
					// empty for an unknown code.
					openPDPContextInfo.setService(qoS);
				}

				// Uplink guaranteed and maximum rates are stored through two setters each;
				// downlink rates only through the Neg* setters.
				openPDPContextInfo.setNegotiatedMinUplink(Integer.toString(cgeqnegInfo.getGuaranteedBitRateUpLink()));
				openPDPContextInfo.setNegotiatedMaxUpLink(Integer.toString(cgeqnegInfo.getMaxBitRateUpLink()));
				openPDPContextInfo.setNegMaxUplink(String.valueOf(cgeqnegInfo.getMaxBitRateUpLink()));
				openPDPContextInfo.setNegMaxDownlink(String.valueOf(cgeqnegInfo.getMaxBitRateDownLink()));
				openPDPContextInfo.setNegGuaUplink(String.valueOf(cgeqnegInfo.getGuaranteedBitRateUpLink()));
				openPDPContextInfo.setNegGuaDownlink(String.valueOf(cgeqnegInfo.getGuaranteedBitRateDownLink()));
				
				if(cgtftResponseMap!= null){
					
					// TFT entries are looked up by the same CID as the CGEQNEG entry.
					TFTDownlinkBO downlinkBO = (TFTDownlinkBO) cgtftResponseMap.get(cgeqnegInfo.getCID());
					System.out.println("***************downlinkBO*************** "+downlinkBO);
					
					if(downlinkBO!= null){
						
						openPDPContextInfo.setTFTName(downlinkBO.getTFTName());
					}
				}
			}
		}
		return openPDPContextIds;
	}

	/**
	 * Maps the negotiated traffic class code: 0 Conversational, 1 Streaming, 2 Interactive, 3
	 * Standard; any other value gives an empty string.
	 */
	private String getQoS(int qoS)
	{
		String sQOS = "";
		switch (qoS)
		{
			case 0:
				sQOS = "Conversational";
				break;
			case 1:
				sQOS = "Streaming";
				break;
			case 2:
				sQOS = "Interactive";
				break;
			case 3:
				sQOS = "Standard";
				break;
		}
		System.out.println("ConnectionHandlerHelper.getQoS()----------- "+sQOS);
		return sQOS;
	}

	/**
	 * Asks a new CloseConnectionHandler to undefine the primary context. Any of the four checked
	 * exceptions is shown to the user and the method returns false, so callers only see success or
	 * failure.
	 */
	private boolean undefinePrimaryPDP(String pdpId)
	{
		boolean flag = false;
		try
		{
			CloseConnectionHandler handler = new CloseConnectionHandler();
			flag = handler.undefinePrimaryPDPContext(pdpId);
			if (flag)
			{
				System.out.println("Successfully undefined primary PDP with id -- " + pdpId);
			}
			else
			{
				System.out.println("Failed to undefined primary PDP with id -- " + pdpId);
			}
		}
		catch (UTStateFatalException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (TimeOutException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (ConnectionException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (BusinessException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		return flag;
	}

	/**
	 * Same pattern as undefinePrimaryPDP, applied to a secondary CID.
	 */
	private boolean undefineSecondaryPDP(String cid)
	{
		boolean flag = false;

		try
		{
			CloseConnectionHandler handler = new CloseConnectionHandler();
			flag = handler.undefineSecondaryPDPContext(cid);
			if (flag)
			{
				System.out.println("Successfully undefined secondary PDP with id -- " + cid);
			}
			else
			{
				System.out.println("Failed to undefined secondary PDP with id -- " + cid);
			}
		}
		catch (UTStateFatalException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (TimeOutException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (ConnectionException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (BusinessException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		return flag;
	}

	/**
	 * Fills in the context name and owner for each open context from ConnectionManager, reloading
	 * the ConnectionMessages labels first.
	 */
	private Map getPDPContextsUtilities(Map allOpenPDPContexts)
	{
		try
		{
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("ConnectionMessages");
		}
		catch (IOException e)
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}

		Iterator contextIte;
		OpenPDPContextInfo contextInfo;
		String cid;
		for (contextIte = allOpenPDPContexts.keySet().iterator(); contextIte.hasNext();)
		{
			cid = (String) contextIte.next();
			contextInfo = (OpenPDPContextInfo) allOpenPDPContexts.get(cid);
			// The terminal-reported IP is kept here because the address may be overwritten below
			// and is restored at the end of each pass.
			String strIPAddress = contextInfo.getIPAddress();
			IPAddressUtility iptils = new IPAddressUtility();

			if (iptils.isMyPDPContext(contextInfo))
			{
				contextInfo.setIPAddress((String) m_screenLabelsMap.get("This_PC_only"));
			}

			ConnectionManager connMgr = ConnectionManager.newInstance();
			// A context with no PDPContext in ConnectionManager is shown as unknown and owned by
			// its IP address. A known context takes its icon label, falling back to unknown when
			// that label is null or empty, and is owned by this PC.
			int conId = connMgr.getConnectionId(cid);
			PDPContext myPDPContext = connMgr.getPDPContext(conId);
			if (myPDPContext == null)
			{
				contextInfo.setContextName((String) m_screenLabelsMap.get("unknown"));
				contextInfo.setOwner(strIPAddress);
			}
			else
			{
				String contextName = myPDPContext.getConnObject().getIconLabel();
				contextInfo.setContextName(contextName);
				if (contextName == null || contextName.equals(""))
				{
					contextInfo.setContextName((String) m_screenLabelsMap.get("unknown"));
				}
				contextInfo.setOwner((String) m_screenLabelsMap.get("This_PC_only"));
			}
			contextInfo.setIPAddress(strIPAddress);
		}
		return allOpenPDPContexts;
	}

	
	
	
	/**
	 * Undefines the non-active secondary PDPs, either for a single user or
	 * when their primary PDP belongs to this PC.
	 * 
	 * @param nonActiveIDsList
	 *            -- list of non active CIDs for which undefine CID record is to
	 *            be checked.
	 */
	public void undefineSecondaryConnectionID(List nonActiveIDsList, List cgdcontResponse, List cgdscontResponse)
	{
		// A fresh list is built on each call and stored at the end; nonActiveIDsList is only read,
		// never changed.
		List undefinedPDPIDs = new ArrayList();
		List nonActiveSecondaryPDPIDs = nonActiveIDsList;
		PDPConfig primaryConfig = null;
		PDPConfig secondaryConfig = null;
		String primaryPDPId = null;
		String secondaryPDPId = null;
		PDPContext coveragePDPContext = null;
		boolean flag = false;
		ConnectionInfo connectionInfo = null;
		for (ListIterator secondaryIte = cgdscontResponse.listIterator(); secondaryIte.hasNext();)
		{
			secondaryConfig = (PDPConfig) secondaryIte.next();
			// Single-user terminals without IP support undefine every non-active secondary.
			// Otherwise a secondary is undefined only when a primary with the same PDP ID has a
			// PD3 address that belongs to this PC. Secondaries are matched by getSid.
			if(this.singleUser && UTDetails.getDetails().isIPSupport()==false){
				if (nonActiveSecondaryPDPIDs.contains(secondaryConfig.getSid()))
				{
					System.err.println("ConnectionHandlerHelper.undefineSecondaryConnectionID()-----single user------for loop---------");
					boolean isUndefine = undefineSecondaryPDP(secondaryConfig.getSid());
					if (isUndefine)
					{
						undefinedPDPIDs.add(secondaryConfig.getSid());
					}
				}

			}else{
				// The full primary list is scanned for each secondary.
				for (ListIterator primaryIte = cgdcontResponse.listIterator(); primaryIte.hasNext();)
				{
					primaryConfig = (PDPConfig) primaryIte.next();
					if (secondaryConfig.getPDPId().equalsIgnoreCase(primaryConfig.getPDPId()))
					{
						IPAddressUtility ipAddressUtility = new IPAddressUtility();
						boolean isPDPMyContext = ipAddressUtility.isMyPDPContext(primaryConfig.getPD3());
						if (isPDPMyContext)
						{
							if (nonActiveSecondaryPDPIDs.contains(secondaryConfig.getSid()))
							{
								System.err.println("ConnectionHandlerHelper.undefineSecondaryConnectionID()---- multi user------for loop---------");
								boolean isUndefine = undefineSecondaryPDP(secondaryConfig.getSid());
								if (isUndefine)
								{
									undefinedPDPIDs.add(secondaryConfig.getSid());
								}
							}
						}
					}
				}
			}
		}
		// Replaces whatever an earlier pass stored.
		setUndefinedPDPIDs(undefinedPDPIDs);
	}

	/**
	 * Take decision to undefine primary PDP if either it is single user of same
	 * user.
	 * 
	 * @param nonActiveIDsList
	 *            -- list of non active CIDs for which undefine CID record is to
	 *            be checked.
	 */
	public void undefinePrimaryConnectionID(List nonActiveIDsList, List cgdcontResponse)
	{
		// Needs a non-null cgdcontResponse, which getOpenPDPContextIds checks before calling.
		System.out.println("ConnectionHandlerHelper.undefinePrimaryConnectionID()------------cgdcontReadResponseList-----------------"+cgdcontResponse.size());
		List undefinedPDPIDs = new ArrayList();
		List nonActiveIDsPDPIDs = nonActiveIDsList;
		PDPConfig primaryConfig = null;
		PDPContext coveragePDPContext;
		ConnectionInfo connectionInfo=null;
		String pd3 = null;
		String ipAddressOnNetwork = null;
		String ipAddressOfCoveragePDP = null;
		boolean isUndefine = false;
		boolean flag = false;
		for (ListIterator primaryIte = cgdcontResponse.listIterator(); primaryIte.hasNext();)
		{
			primaryConfig = (PDPConfig) primaryIte.next();
			System.out.println("ConnectionHandlerHelper.undefinePrimaryConnectionID()");

			// Only primaries in the non-active list are candidates; the single-user and ownership
			// rule matches undefineSecondaryConnectionID.
			if (nonActiveIDsPDPIDs.contains(primaryConfig.getPDPId()))
			{
				System.out.println("ConnectionHandlerHelper.undefinePrimaryConnectionID()---------in if loop----nonActiveIDsList.contains(primaryConfig.getPDPId())------");
				if (this.singleUser && UTDetails.getDetails().isIPSupport()==false)
				{
					System.err.println("ConnectionHandlerHelper.undefinePrimaryConnectionID()----single user------for loop---------");
					isUndefine = undefinePrimaryPDP(primaryConfig.getPDPId());
					if (isUndefine)
					{
						undefinedPDPIDs.add(primaryConfig.getPDPId());
					}
				}
				else
				{
					System.out.println("ConnectionHandlerHelper.undefinePrimaryConnectionID()---------mutli---or---IPSupport-----------");
					IPAddressUtility ipAddressUtility = new IPAddressUtility();
					boolean isPDPMyContext = ipAddressUtility.isMyPDPContext(primaryConfig.getPD3());
					System.out.println("ConnectionHandlerHelper.undefinePrimaryConnectionID()----------isPDPMyContext--------"+isPDPMyContext);
					if (isPDPMyContext)
					{
						System.err.println("ConnectionHandlerHelper.undefinePrimaryConnectionID()----multi user------for loop---------");
						isUndefine = undefinePrimaryPDP(primaryConfig.getPDPId());
						if (isUndefine)
						{
							undefinedPDPIDs.add(primaryConfig.getPDPId());
						}
					}
				}
			}
		}
		// Replaces whatever an earlier pass stored, including the secondary result.
		setUndefinedPDPIDs(undefinedPDPIDs);
	}

	private void setUndefinedPDPIDs(List list)
	{
		m_lstUndefinedPDPIDs = list;
	}

	/**
	 * Null until an undefine pass has run. Afterwards it holds the IDs from the last undefine run only.
	 */
	public List getUndefinedPDPIDs()
	{
		return m_lstUndefinedPDPIDs;
	}

	/**
	 * Sets the context name and owner on each entry of the given map in place, and returns the
	 * same map.
	 */
	public Map setServiceName(Map map)
	{
		Map cidVsPrimaryPDPContext = null;
		Object cid = null;
		String primaryPDPId = null;
		IPAddressUtility ipAddressUtility = null;
		cidVsPrimaryPDPContext = CNMServiceManager.getCNMServiceManagerInstance().getAllOpenPDPContexts();
		PDPContext coveragePDPContext = null;

		// Putting back an existing key while iterating keySet is not a structural change, so the
		// iteration keeps going.
		for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
		{
			cid = iterator.next();
			OpenPDPContextInfo contextInfo = (OpenPDPContextInfo) map.get(cid);
			primaryPDPId = contextInfo.getPrimaryPDPId();
			// With IP support, a context that is not this PC's is shown as unknown and owned by
			// its IP, unless IP renewal is active. The other cases, and every case without IP
			// support, use the service manager's open contexts. A matching entry gives its
			// connection object's icon label, a missing entry or object gives unknown, and the
			// owner is This_PC_only.
			if (UTDetails.getDetails().isIPSupport())
			{
				ipAddressUtility = new IPAddressUtility();
				boolean isPDPMyContext = ipAddressUtility.isMyPDPContext(contextInfo);
				if (!isPDPMyContext && !IPRenewal.getInstance().isIPRenewalActivated())
				{
					contextInfo.setContextName((String) m_screenLabelsMap.get("unknown"));
					contextInfo.setOwner(contextInfo.getIPAddress());										
					map.put(cid, contextInfo);
				}
				else if (cidVsPrimaryPDPContext.containsKey(cid))
				{
					coveragePDPContext = (PDPContext) cidVsPrimaryPDPContext.get(cid);

					if (coveragePDPContext.getConnObject() != null)
					{
						contextInfo.setContextName(coveragePDPContext.getConnObject().getIconLabel());
						contextInfo.setOwner((String) m_screenLabelsMap.get("This_PC_only"));				
					}
					else
					{
						contextInfo.setContextName((String) m_screenLabelsMap.get("unknown"));
						contextInfo.setOwner((String) m_screenLabelsMap.get("This_PC_only"));
					}
					map.put(cid, contextInfo);
				}
				else
				{
					contextInfo.setContextName((String) m_screenLabelsMap.get("unknown"));
					contextInfo.setOwner((String) m_screenLabelsMap.get("This_PC_only"));				
					map.put(cid, contextInfo);
				}
			}
			else if (!UTDetails.getDetails().isIPSupport())
			{
				if (cidVsPrimaryPDPContext.containsKey(cid))
				{
					coveragePDPContext = (PDPContext) cidVsPrimaryPDPContext.get(cid);
					if (coveragePDPContext.getConnObject() != null)
					{
						contextInfo.setContextName(coveragePDPContext.getConnObject().getIconLabel());
						contextInfo.setOwner((String)m_screenLabelsMap.get("This_PC_only"));	
						
					}
					else
					{
						contextInfo.setContextName((String) m_screenLabelsMap.get("unknown"));
						contextInfo.setOwner((String)m_screenLabelsMap.get("This_PC_only"));
					}
					map.put(cid, contextInfo);
				}
				else
				{
					contextInfo.setContextName((String) m_screenLabelsMap.get("unknown"));
					contextInfo.setOwner((String)m_screenLabelsMap.get("This_PC_only"));
					map.put(cid, contextInfo);
				}
			}
		}
		return map;
	}

	/**
	 * Gets Connection Name corresponding to Negotiated MIN Uplink in Activated
	 * Primary/Secondary Request.
	 */
	private String getConnectionName(OpenPDPContextInfo info, String str)
	{
		// Scans the UI connection entries in order and returns the icon label of the first one
		// that matches, or null when none does.
		List allUIInfo = LaunchTab.getLaunchTab().getAllUIInfo();
		int size = allUIInfo.size();
		Map dataIconsMap = SecurityManager.getSecurityManager().getUTDetails().getUtCapacity()
				.getSupportedDataIconsMap();
		String negMinDL = null;
		String connectionQOS = null;
		String negGamMinDl = null;
		String negGamMaxDl = null;
		String defaultAPNOnContext = SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN()
				.getApnName();
		String defaultAPN = null;

		for (Iterator iterator = allUIInfo.iterator(); iterator.hasNext();)
		{
			ConnectionInfo connInfo = (ConnectionInfo) iterator.next();
			connectionQOS = connInfo.getConnectionQOS();
			negGamMinDl = connInfo.getDesiredRate();
			negGamMaxDl = connInfo.getMinimumRate();
			defaultAPN = connInfo.getAPNName();

			// Primary Standard contexts match on APN alone. Primary Streaming also needs the
			// entry's desired and minimum rates to equal the negotiated minimum uplink, which must
			// be a key of the data icons map. Secondary Dedicated entries skip the APN check.
			if (str.equalsIgnoreCase("Primary")
					&& connectionQOS.equalsIgnoreCase("Standard")
					&& info.getQoS().equalsIgnoreCase("Standard"))
			{
				if (defaultAPN.equalsIgnoreCase(info.getAPNName()))
				{
					return connInfo.getIconLabel();
				}
			}
			else if (str.equalsIgnoreCase("Primary")
					&& connectionQOS.equalsIgnoreCase("Streaming")
					&& info.getQoS().equalsIgnoreCase("Streaming"))
			{
				if (defaultAPN.equalsIgnoreCase(info.getAPNName()) && negGamMinDl.equalsIgnoreCase(info.getNegotiatedMinUplink()) 
						&& negGamMaxDl.equalsIgnoreCase(info.getNegotiatedMinUplink()) && !dataIconsMap.isEmpty()
						&& dataIconsMap.containsKey(info.getNegotiatedMinUplink()))
				{
					return connInfo.getIconLabel();
				}
			}
			else if (str.equalsIgnoreCase("Secondary")
					&& connectionQOS.equalsIgnoreCase("Dedicated") && negGamMinDl.equalsIgnoreCase(info.getNegotiatedMinUplink())
					&& negGamMaxDl.equalsIgnoreCase(info.getNegotiatedMinUplink()) && !dataIconsMap.isEmpty()
					&& dataIconsMap.containsKey(info.getNegotiatedMinUplink()))
			{
				return connInfo.getIconLabel();
			}
		}
		return null;
	}
}
