package com.weldazo.command.at3gpp;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.command.ATCommand;
import com.weldazo.commands.CGEQMINCommandBO;

/**
 * The 3GPP +CGEQMIN command: a PDPContext is sent as CGEQMINCommandBO builds it.
 */
public class CGEQMIN extends ATCommand {

	public CGEQMIN() {
		super("+CGEQMIN");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			putContext((PDPContext) info);
		}
		return CGEQMINCommandBO.getInstance(type(mode)).getQueryString();
	}
}
