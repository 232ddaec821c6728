/*
 * Turns parsed context responses into parallel lists. Each defined-context method walks entries up
 * to the first "OK" marker and returns a two-element list of lists, while activeContexts filters
 * status entries.
 */
package com.weldazo.cnm.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ParsingList {
    public ParsingList() {
    }

    /**
     * Returns [sids, PDP ids] built from the same entries in order, so index n of both lists
     * describes one context; for example, sids 2 and 3 on PDP id 1 give [[2, 3], [1, 1]].
     */
    public List definedSecContexts(List definedPDPContext) {
        List definedSid = null;
        List primaryPdpContext = null;
        List definedPrimaryPdpId = null;
        definedSid = new Vector();
        primaryPdpContext = new Vector();
        definedPrimaryPdpId = new Vector();

        int m_listSize = definedPDPContext.size();

        for (int i = 0; i < m_listSize; i++) {
            // Entries before the "OK" marker must be PDPConfig objects or the cast fails. Anything
            // after the marker is ignored, and a list without a marker is read to its end.
            if (definedPDPContext.get(i).equals("OK")) {
                break;
            } else {
                PDPConfig pdpContext = (PDPConfig) definedPDPContext.get(i);
                definedSid.add(pdpContext.getSid());
                definedPrimaryPdpId.add(pdpContext.getPDPId());
            }
        }

        primaryPdpContext.add(definedSid);
        primaryPdpContext.add(definedPrimaryPdpId);

        return primaryPdpContext;
    }

    /**
     * Uses the same walk as definedSecContexts but returns [PDP ids, PD values] in matching order.
     */
    public List definedPrimaryContexts(List activePDPContexts) {
        List listPDPId = null;
        List listPD = null;
        List allActiveContextList = null;

        listPDPId = new ArrayList();
        listPD = new ArrayList();
        allActiveContextList = new ArrayList();

        int m_listSize = activePDPContexts.size();
        System.out.println("ParsingList.definedPrimaryContexts()" + m_listSize);

        for (int i = 0; i < m_listSize; i++) {
            if (activePDPContexts.get(i).equals("OK")) {
                break;
            } else {
                PDPConfig pdpContext = (PDPConfig) activePDPContexts.get(i);
                listPDPId.add(pdpContext.getPDPId());
                listPD.add(pdpContext.getPD());
            }
        }

        allActiveContextList.add(listPDPId);
        allActiveContextList.add(listPD);

        return allActiveContextList;
    }

    public List activeContexts(List allPrimaryStatusList) {
        Vector activePrimaryPDPContextsList = new Vector();
        int allPrimCidsSize = allPrimaryStatusList.size();

        for (int i = 0; i < allPrimCidsSize; i++) {
            PDPStatus pdpStatus = (PDPStatus) allPrimaryStatusList.get(i);

            // Only a trimmed status of exactly "1" counts as active, and the list may hold only
            // PDPStatus objects.
            if ((pdpStatus.getStatus().trim()).equals("1")) {
                activePrimaryPDPContextsList.add(pdpStatus.getPrimaryPDPContextID());
            }
        }

        return activePrimaryPDPContextsList;
    }
}
