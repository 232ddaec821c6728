package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * The 3GPP +CGTFT command.
 */
public class CGTFT extends ATCommand {

	public CGTFT() {
		super("+CGTFT");
	}
}
