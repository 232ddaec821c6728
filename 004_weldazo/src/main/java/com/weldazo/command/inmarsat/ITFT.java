package com.weldazo.command.inmarsat;

import com.weldazo.cnm.bo.TFTUplinkBO;
import com.weldazo.command.ATCommand;
import com.weldazo.commands.ITFTCommandBO;

/**
 * The terminal's _ITFT command: a TFTUplinkBO is sent as ITFTCommandBO builds it.
 */
public class ITFT extends ATCommand {

	public ITFT() {
		super("_ITFT");
	}

	protected String queryString(String mode, Object info) {
		if (info instanceof String) {
			return super.queryString(mode, info);
		}
		if (info != null) {
			model().setTFTUplinkBO((TFTUplinkBO) info);
		}
		return ITFTCommandBO.getInstance(type(mode)).getQueryString();
	}
}
