package com.weldazo.command.at3gpp;

import com.weldazo.cnm.bo.TFTDownlinkBO;
import com.weldazo.command.ATCommand;
import com.weldazo.commands.CGTFTCommandBO;

/**
 * The 3GPP +CGTFT command: a TFTDownlinkBO is sent as CGTFTCommandBO builds it.
 */
public class CGTFT extends ATCommand {

	public CGTFT() {
		super("+CGTFT");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			model().setTFTDownlinkBO((TFTDownlinkBO) info);
		}
		return CGTFTCommandBO.getInstance(type(mode)).getQueryString();
	}
}
