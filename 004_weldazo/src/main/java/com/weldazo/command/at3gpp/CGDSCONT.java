package com.weldazo.command.at3gpp;

import com.weldazo.cnm.bo.PDPContext;
import com.weldazo.command.ATCommand;
import com.weldazo.commands.CGDSCONTCommandBO;

import java.util.List;

/**
 * The 3GPP +CGDSCONT command: a PDPContext is sent and a read parsed as CGDSCONTCommandBO does (a
 * List of PDPConfig).
 */
public class CGDSCONT extends ATCommand {

	public CGDSCONT() {
		super("+CGDSCONT");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			putContext((PDPContext) info);
		}
		return CGDSCONTCommandBO.getInstance(type(mode)).getQueryString();
	}

	protected Object parse(String reply, List<String> payload) {
		CGDSCONTCommandBO.getInstance(type("read")).processResponse(reply);
		return model().getCGDSCONTResponse();
	}
}
