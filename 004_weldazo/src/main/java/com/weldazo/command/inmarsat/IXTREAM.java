package com.weldazo.command.inmarsat;

import com.weldazo.command.ATCommand;

/**
 * The terminal's _IXTREAM command.
 */
public class IXTREAM extends ATCommand {

	public IXTREAM() {
		super("_IXTREAM");
	}
}
