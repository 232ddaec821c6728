package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.CGEQNEGInfo;
import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.cnm.bo.TFTUplinkBO;
import com.weldazo.cnm.ui.BitRateDialogUI;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.startup.service.StartupManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps single requests to the unit through PDPRequestProcessor. Each define or activate method
 * returns false when no connection is available or when the unit reports an error. Errors are
 * shown through MessageHandler, not thrown.
 */
public class ActivatePDPHelper
{

	private PDPRequestProcessor m_pdpRequestProcessor;

	private CGEQNEGInfo m_cgeqnegInfo;

	private String m_strUTName;

	public ActivatePDPHelper()
	{
		m_pdpRequestProcessor = new PDPRequestProcessor();
		// The unit name is read once, when the helper is built, and every request from this
		// instance is sent under that name.
		m_strUTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
				.getUTName();
	}

	/**
	 * Returns a List of Negotiated Bitrate Information
	 * 
	 * @param pdpContext
	 *            The PDPContext object to extract the CID
	 * @return A List of Bit rate information.
	 */
	public List getNegotiatedQoS(PDPContext pdpContext)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException
	{
		String pID = pdpContext.getSecondaryPDPContextID();
		List list = new ArrayList();
		List cgeqnegList = new ArrayList();
		list.add(pID);
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(
				m_strUTName, "NegotiatedQoS", list);

		// An error response and a non-List response both return the empty list, so callers cannot
		// tell a failure from "no negotiated entries".
		if (utResponse.hasErrors())
		{
			MessageHandler.displayMessage(utResponse.getError());
		} else if (utResponse.getResponse() instanceof List)
		{

			cgeqnegList = (List) utResponse.getResponse();

		}
		return cgeqnegList;
	}

	/**
	 * Checks the required bitrates are available, showing the bit rate
	 * dialog for each negotiated entry below the desired rate.
	 * 
	 * @param pdp
	 *            The PDPContext object holding the desired rate
	 * @param cgeqnegList
	 *            The negotiated bit rate information
	 * @return the bitrate status, 1 if available
	 */
	public int isRequiredBitratesAvailable(PDPContext pdp, List cgeqnegList)
	throws UTStateErrorException, UTStateFatalException,
	TimeOutException, ConnectionException
	{
		int nbitrateStatus = 1;
		Iterator it = cgeqnegList.iterator();
		while (it.hasNext()) 
		{
			// The field keeps the last entry walked, which is not necessarily the first one in the
			// list.
			m_cgeqnegInfo = (CGEQNEGInfo) it.next();
			ConnectionInfo connInfo = pdp.getConnObject();
			// The desired rate is parsed again for every entry. A non-numeric rate throws
			// NumberFormatException.
			int maxBitRate = Integer.parseInt(connInfo.getDesiredRate());
			// The dialog is raised when the desired rate exceeds either the uplink or the downlink
			// maximum of the entry.
			if (maxBitRate > m_cgeqnegInfo.getMaxBitRateUpLink()
					|| maxBitRate > m_cgeqnegInfo.getMaxBitRateDownLink()) 
			{
				BitRateDialogUI bitRateDialogUI = new BitRateDialogUI(
						maxBitRate, Math.min(m_cgeqnegInfo.getMaxBitRateUpLink(), m_cgeqnegInfo.getMaxBitRateDownLink())

				);
				nbitrateStatus = 0;
				}

		}
		return nbitrateStatus;
	}

	/**
	 * Defines the primary context.
	 * 
	 * @param pdpContext
	 *            The PDPContext object to extract the CID
	 */
	public boolean definePrimaryPDP(PDPContext pdpContext)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException
	{
		if (!StartupManager.isConnectionAvailable())
		{
			return false;
		}
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(
				m_strUTName, "CGDCONT", pdpContext);

		if (utResponse.hasErrors())
		{
			MessageHandler.displayMessage(utResponse.getError());
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Defines the secondary context.
	 * 
	 * @param pdpContext
	 *            The PDPContext object to extract the CID
	 */
	public boolean defineSecondaryPDP(PDPContext pdpContext)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException
	{
		if (!StartupManager.isConnectionAvailable())
		{
			return false;
		}
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(
				m_strUTName, "CGDSCONT", pdpContext);

		if (utResponse.hasErrors())
		{
			MessageHandler.displayMessage(utResponse.getError());
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Defines the QoS requested.
	 * 
	 * @param pdpContext
	 *            The PDPContext object to extract the CID
	 */
	public boolean defineQoS(PDPContext pdpContext)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException
	{
		if (!StartupManager.isConnectionAvailable())
		{
			return false;
		}
		// CGEQREQ is always sent first.
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(
				m_strUTName, "CGEQREQ", pdpContext);
		// The connection QoS class must not be null, because equalsIgnoreCase is called on it
		// below.
		ConnectionInfo connInfo = pdpContext.getConnObject();

		if (utResponse.hasErrors())
		{
			MessageHandler.displayMessage(utResponse.getError());
			return false;
		} else if (connInfo.getConnectionQOS().equalsIgnoreCase("Streaming")
				|| connInfo.getConnectionQOS().equalsIgnoreCase("Dedicated"))

		{
			// The minimum QoS (CGEQMIN) is sent only for the Streaming or Dedicated classes,
			// compared without regard to case.
			utResponse = m_pdpRequestProcessor.processRequest(m_strUTName,
					"CGEQMIN", pdpContext);

			if (utResponse.hasErrors())
			{
				MessageHandler.displayMessage(utResponse.getError());
				return false;
			} else
			{
				return true;
			}
		} else
		{
			return true;
		}
	}

	/**
	 * Defines the TFT.
	 * 
	 * @param pdpId
	 *            The PDP ID to extract the CID
	 */

	public boolean defineTFT(String pdpId, List uplinkInfoList,
			List downLinkInfoList) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException
	{
		// Returns true if at least one filter request succeeded. Failed filters are only shown.
		// Empty lists, or every request failing, return false.
		if (!StartupManager.isConnectionAvailable())
		{
			return false;
		}
		UTResponse utResponse;
		int tftSize = 0;
		boolean bTFTDefined = false;
		tftSize = downLinkInfoList.size();

		for (int i = 0; i < tftSize; i++)
		{
			TFTDownlinkBO downLinkBO = (TFTDownlinkBO) downLinkInfoList.get(i);

			// The caller's filter objects are changed in place to carry this secondary id.
			downLinkBO.setSecondaryPDPId(pdpId);
			utResponse = m_pdpRequestProcessor.processRequest(m_strUTName,
					"CGTFT", downLinkBO);

			if (utResponse.hasErrors())
			{
				MessageHandler.displayMessage(utResponse.getError());
			} else
			{
				bTFTDefined = true;
			}
		}
		// The connection is checked again between the two loops. A drop here returns false even
		// when downlink filters were already defined.
		if (!StartupManager.isConnectionAvailable())
		{
			return false;
		}
		// Uplink filters (ITFT) are sent only for the HNS and AddValue unit names. For other units
		// the uplink list is ignored.
		if (m_strUTName.equalsIgnoreCase("HNS")
				|| m_strUTName.equalsIgnoreCase("AddValue"))
		{

			tftSize = uplinkInfoList.size();
			for (int i = 0; i < tftSize; i++)
			{
				TFTUplinkBO upLinkBO = (TFTUplinkBO) uplinkInfoList.get(i);

				upLinkBO.setSecondaryPDPId(pdpId);

				utResponse = m_pdpRequestProcessor.processRequest(m_strUTName,
						"ITFT", upLinkBO);

				if (utResponse.hasErrors())
				{
					MessageHandler.displayMessage(utResponse
							.getError());
				} else
				{
					bTFTDefined = true;
				}
			}
		}

		return bTFTDefined;
	}

	/**
	 * Activates the secondary PDP Context using the CRID.
	 * 
	 * @param pdpId
	 *            The PDP ID to activate.
	 */
	public boolean activatePDPContext(String pdpId)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException
	{
		if (!StartupManager.isConnectionAvailable())
		{
			return false;
		}
		PDPStatus pdpStatus = new PDPStatus("1", pdpId);
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(
				m_strUTName, "CGACT", pdpStatus);

		if (utResponse.hasErrors())
		{
			MessageHandler.displayMessage(utResponse.getError());
			return false;
		} else
		{
			return true;
		}
	}

	/**
	 * Activates the secondary PDP Context using the CRID, used only in IP mode.
	 * 
	 * @param pdpId
	 *            The PDP ID to activate.
	 */
	public boolean ipModeActivatePDPContext(String pdpId)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException, BusinessException
	{
		if (!StartupManager.isConnectionAvailable())
		{
			return false;
		}
		PDPStatus pdpStatus = new PDPStatus("1", pdpId);
		// This uses the same status payload as activatePDPContext, but sends the IAPPPCONNECT
		// command.
		UTResponse utResponse = m_pdpRequestProcessor.processRequest(
				m_strUTName, "IAPPPCONNECT", pdpStatus);
		if (utResponse.hasErrors())
		{
			MessageHandler.displayMessage(utResponse.getError());
			return false;
		}
		return true;
	}

}
