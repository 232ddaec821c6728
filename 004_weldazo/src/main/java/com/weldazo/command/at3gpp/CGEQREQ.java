package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * The 3GPP +CGEQREQ command.
 */
public class CGEQREQ extends ATCommand {

	public CGEQREQ() {
		super("+CGEQREQ");
	}
}
