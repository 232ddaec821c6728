package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * The 3GPP +CGEQMIN command.
 */
public class CGEQMIN extends ATCommand {

	public CGEQMIN() {
		super("+CGEQMIN");
	}
}
