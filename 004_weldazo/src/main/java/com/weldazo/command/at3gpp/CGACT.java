package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * The 3GPP +CGACT command.
 */
public class CGACT extends ATCommand {

	public CGACT() {
		super("+CGACT");
	}
}
