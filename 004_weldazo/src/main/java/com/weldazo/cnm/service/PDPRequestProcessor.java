package com.weldazo.cnm.service;

import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

	/**
	 * The context ids in use: the defined primary and secondary ids.
	 */
	static List usedIds(List definedPrimaryIds, List definedSecondaryIds) {
		List ids = new ArrayList(definedPrimaryIds);
		ids.addAll(definedSecondaryIds);
		return ids;
	}

	/**
	 * Logs through the program's LogController.
	 */
	public static void log(String logType, String level, String message) {
		try {
			LogController.getLogController().addLogMsg(logType, level, message);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
