package com.weldazo.command.at3gpp;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.command.ATCommand;
import com.weldazo.commands.CGDCONTCommandBO;

import java.util.List;

/**
 * The 3GPP +CGDCONT command: a PDPContext is sent and a read parsed as CGDCONTCommandBO does (a
 * List of PDPConfig).
 */
public class CGDCONT extends ATCommand {

	public CGDCONT() {
		super("+CGDCONT");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			putContext((PDPContext) info);
		}
		return CGDCONTCommandBO.getInstance(type(mode)).getQueryString();
	}

	protected Object parse(String reply, List<String> payload) {
		CGDCONTCommandBO.getInstance(type("read")).processResponse(reply);
		return model().getCGDCONTResponse();
	}
}
