package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;
import com.weldazo.commands.CGEQNEGCommandBO;

import java.util.List;

/**
 * The 3GPP +CGEQNEG command: a List of context ids is sent and the reply parsed as CGEQNEGCommandBO
 * does (a List of CGEQNEGInfo).
 */
public class CGEQNEG extends ATCommand {

	public CGEQNEG() {
		super("+CGEQNEG");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			model().setCidListForCGEQNEG((List) info);
		}
		return CGEQNEGCommandBO.getInstance(type(mode)).getQueryString();
	}

	protected Object parse(String reply, List<String> payload) {
		CGEQNEGCommandBO.getInstance(type("read")).processResponse(reply);
		return model().getCGEQNEGResponse();
	}
}
