package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * The 3GPP +CGDSCONT command.
 */
public class CGDSCONT extends ATCommand {

	public CGDSCONT() {
		super("+CGDSCONT");
	}
}
