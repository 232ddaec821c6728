package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * The 3GPP +CGATT command.
 */
public class CGATT extends ATCommand {

	public CGATT() {
		super("+CGATT");
	}
}
