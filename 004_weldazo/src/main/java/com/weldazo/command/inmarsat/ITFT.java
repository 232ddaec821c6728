package com.weldazo.command.inmarsat;

import com.weldazo.command.ATCommand;

/**
 * The terminal's _ITFT command.
 */
public class ITFT extends ATCommand {

	public ITFT() {
		super("_ITFT");
	}
}
