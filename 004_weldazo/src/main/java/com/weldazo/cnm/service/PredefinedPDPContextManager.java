/*
 * Builds the UT's predefined PDP context list by matching data-model responses. After the
 * Read_PreDefinedPDPContexts action, minimum-QoS entries and defined contexts are each kept only
 * when their id is in the UT's display list of predefined contexts. Each kept context is then
 * paired with every requested-QoS entry of the same id, and with a matching minimum-QoS entry when
 * one exists.
 */
package com.weldazo.cnm.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.PreDefinedPDPContextInfo;
import com.weldazo.cnm.model.CNMDataModel;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.ut.SupportedPDPInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PredefinedPDPContextManager {

	public List getPredefinedPDPInfo() throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException,
			BusinessException {
		List predefinedContextsList = new ArrayList();
		// Built afresh on each call, so only this call's entries take part in the matching.
		List minpredefinedCIDsList = new ArrayList();

		com.weldazo.security.service.SecurityManager securitymanager = com.weldazo.security.service.SecurityManager
				.getSecurityManager();
		String utName = securitymanager.getSessionInfo().getUTName();
		ActionManager actionmanger;
		actionmanger = ActionManager.getActionManager();
		actionmanger.performAction("Read_PreDefinedPDPContexts");
		List mintflist = new ArrayList();
		List qreqList = new ArrayList();
		List qminList = new ArrayList();

		List cgdcontlist = CNMDataModel.getCNMDataModelInstance()
				.getCGDCONTResponse();
		List cgdscontlist = CNMDataModel.getCNMDataModelInstance()
				.getCGDSCONTResponse();

		List minqosList = CNMDataModel.getCNMDataModelInstance()
				.getCGEQMINResponse();
		List reqqosList = CNMDataModel.getCNMDataModelInstance()
				.getCGEQREQResponse();

		// instanceof is false for null, so a missing minimum-QoS response leaves the filtered list
		// empty and contexts get no minimum QoS.
		if (minqosList instanceof List) {
			for (int i = 0; i < minqosList.size(); i++) {
				QOSConfig eqmin = (QOSConfig) minqosList.get(i);
				SupportedPDPInfo pdpinf = securitymanager.getUTDetails()
						.getPreDefinedPDPContexts();
				for (int pd = 0; pd < pdpinf.getDisplayPDPContextsList()
						.size(); pd++) {
					// The break keeps one copy per QoS entry even if its id appears twice in the
					// display list.
					if ((pdpinf.getDisplayPDPContextsList().get(pd)).equals(eqmin.getPrimaryPDPContextID())) {
						minpredefinedCIDsList.add(eqmin);
						break;
					}

				}
			}
		}

		// A missing defined-context response skips all matching and returns the empty list.
		if (cgdcontlist instanceof List) {
			List minpredefinedTFTList = new ArrayList();
			// Check weather the preDinedPDPContext is there in DefinePDPContext
			// or not
			int cgdcontsize = cgdcontlist.size();
			for (int i = 0; i < cgdcontsize; i++) {
				PDPConfig PDPCofig = (PDPConfig) cgdcontlist.get(i);

				for (int pd = 0; pd < SupportedPDPInfo.getDisplayPDPContextsList()
						.size(); pd++) {

					if (SupportedPDPInfo.getDisplayPDPContextsList().get(pd).equals(
							PDPCofig.getPDPId())) {
						minpredefinedTFTList.add(PDPCofig);
						break;
					}
				}
				try {
					LogController.getLogController().addLogMsg(
							"debug",
							"info",
							this.getClass().getName() + ":"
									+ "In PredefinedPDPContextManager,"
									+ "getPredefinedPDPInfo  "
									+ PDPCofig.getPDPId());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			int predefinedTFTListSize = minpredefinedTFTList.size();
			// When no defined context is predefined, the result is empty regardless of the QoS
			// data.
			if (predefinedTFTListSize == 0) {
				return predefinedContextsList;
			} else {
				boolean flag = false;
				int reqqosListSize = reqqosList.size();

				// For example, a kept context with id 1 and requested-QoS entries for ids 1 and 2
				// yields one result for id 1, with id 1's minimum QoS if that entry was kept and
				// without one otherwise; id 2 adds nothing.
				for (int k = 0; k < predefinedTFTListSize; k++) {
					PDPConfig PDPCofig = (PDPConfig) minpredefinedTFTList
							.get(k);
			

					for (int i = 0; i < reqqosListSize; i++) {
						QOSConfig eqreq = (QOSConfig) reqqosList.get(i);
						boolean eqminFlag=false;
						for (int j = 0; j < minpredefinedCIDsList.size(); j++) {
							// CHECK WETHER SAME CID ARE PRE DEFINED CID IN
							// MINQOS TABE

							QOSConfig eqmin1 = (QOSConfig) minpredefinedCIDsList
									.get(j);

							// Every kept minimum-QoS entry with the same id adds its own result,
							// so duplicate minimum entries give duplicate results.
							if ((PDPCofig.getPDPId()).equals(eqreq
									.getPrimaryPDPContextID())
									&& (PDPCofig.getPDPId()).equals(eqmin1
											.getPrimaryPDPContextID())){
								
								flag = true;
								eqminFlag=true;
								QOSConfig eqmin = (QOSConfig) minpredefinedCIDsList
										.get(j);
								predefinedContextsList
										.add(new PreDefinedPDPContextInfo(
												PDPCofig.getPDPId(), PDPCofig
														.getApnName(), flag,
												eqreq, eqmin));
								
								
							}

						}
						// eqminFlag is false here only when no minimum-QoS entry matched this
						// requested entry. flag is always true by the time any result is built.
						if ((PDPCofig.getPDPId()).equals(eqreq
								.getPrimaryPDPContextID()) && eqminFlag==false) {
							flag = true;
							predefinedContextsList
									.add(new PreDefinedPDPContextInfo(PDPCofig
											.getPDPId(), PDPCofig.getApnName(),
											flag, eqreq));
							eqminFlag=false;
						}

					}
				}
			}
		}

		return predefinedContextsList;
	}
}
