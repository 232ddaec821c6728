package com.weldazo.command.at3gpp;

import com.weldazo.cnm.service.PDPStatus;
import com.weldazo.command.ATCommand;
import com.weldazo.commands.CGACTCommandBO;

import java.util.List;

/**
 * The 3GPP +CGACT command: a PDPStatus is sent and a read parsed as CGACTCommandBO does (a List of
 * PDPStatus).
 */
public class CGACT extends ATCommand {

	public CGACT() {
		super("+CGACT");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			model().setPDPStatusObject((PDPStatus) info);
		}
		return CGACTCommandBO.getInstance(type(mode)).getQueryString();
	}

	protected Object parse(String reply, List<String> payload) {
		CGACTCommandBO.getInstance(type("read")).processResponse(reply);
		return model().getCGACTResponse();
	}
}
