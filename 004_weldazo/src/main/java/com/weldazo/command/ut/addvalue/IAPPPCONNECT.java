package com.weldazo.command.ut.addvalue;

import com.weldazo.cnm.service.PDPStatus;
import com.weldazo.command.ATCommand;
import com.weldazo.commands.IAPPPCONNECTCommandBO;

import java.util.List;

/**
 * The terminal's _IAPPPCONNECT command: a PDPStatus is sent and a read parsed as
 * IAPPPCONNECTCommandBO does (a List of PDPStatus).
 */
public class IAPPPCONNECT extends ATCommand {

	public IAPPPCONNECT() {
		super("_IAPPPCONNECT");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			model().setPDPContext(null);
			model().setPDPStatusObject((PDPStatus) info);
		}
		return IAPPPCONNECTCommandBO.getInstance(type(mode)).getQueryString();
	}

	protected Object parse(String reply, List<String> payload) {
		IAPPPCONNECTCommandBO.getInstance(type("read")).processResponse(reply);
		return model().getIAPPPCONNECTResponse();
	}
}
