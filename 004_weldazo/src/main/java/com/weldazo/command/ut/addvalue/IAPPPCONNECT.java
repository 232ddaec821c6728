package com.weldazo.command.ut.addvalue;

import com.weldazo.command.ATCommand;

/**
 * The terminal's _IAPPPCONNECT command.
 */
public class IAPPPCONNECT extends ATCommand {

	public IAPPPCONNECT() {
		super("_IAPPPCONNECT");
	}
}
