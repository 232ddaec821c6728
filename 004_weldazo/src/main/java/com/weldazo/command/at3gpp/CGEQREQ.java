package com.weldazo.command.at3gpp;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.command.ATCommand;
import com.weldazo.commands.CGEQREQCommandBO;

/**
 * The 3GPP +CGEQREQ command: a PDPContext is sent as CGEQREQCommandBO builds it.
 */
public class CGEQREQ extends ATCommand {

	public CGEQREQ() {
		super("+CGEQREQ");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			putContext((PDPContext) info);
		}
		return CGEQREQCommandBO.getInstance(type(mode)).getQueryString();
	}
}
