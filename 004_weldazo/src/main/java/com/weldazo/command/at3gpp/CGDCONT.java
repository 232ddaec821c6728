package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * The 3GPP +CGDCONT command.
 */
public class CGDCONT extends ATCommand {

	public CGDCONT() {
		super("+CGDCONT");
	}
}
