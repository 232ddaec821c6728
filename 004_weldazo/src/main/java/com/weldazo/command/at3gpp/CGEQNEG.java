package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * The 3GPP +CGEQNEG command.
 */
public class CGEQNEG extends ATCommand {

	public CGEQNEG() {
		super("+CGEQNEG");
	}
}
