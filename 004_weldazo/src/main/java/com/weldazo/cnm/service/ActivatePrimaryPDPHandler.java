package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.QOS;
import com.weldazo.exception.BusinessException;
import com.weldazo.userprofiles.bo.ConnectionInfo;

/**
 * Opens a primary data connection on one terminal brand.
 */
public interface ActivatePrimaryPDPHandler {

	boolean activatePrimaryPDP(QOS qos, ConnectionInfo connInfo) throws BusinessException;
}
