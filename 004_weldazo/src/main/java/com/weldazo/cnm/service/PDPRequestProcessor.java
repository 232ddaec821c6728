package com.weldazo.cnm.service;

import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * Runs one function of the older request layer: the FunctionHandler for the terminal name and
 * function (see FunctionHandlerFactory) gets the request information.
 */
public class PDPRequestProcessor {

	public UTResponse processRequest(String utName, String function) throws BusinessException {
		return processRequest(utName, function, null);
	}

	public UTResponse processRequest(String utName, String function, Object info) throws BusinessException {
		FunctionHandler handler;
		try {
			handler = new FunctionHandlerFactory().getFunction(utName, function);
		} catch (Exception e) {
			handler = null;
		}
		if (handler == null) {
			return new UTResponse(null, "MMI_9999");
		}
		return handler.processRequest(info);
	}
}
