package com.weldazo.commonlib;

import com.weldazo.exception.BusinessException;

/**
 * One terminal function of the older request layer (see cnm.service.FunctionHandlerFactory).
 */
public interface FunctionHandler {

	UTResponse processRequest(Object info) throws BusinessException;
}
