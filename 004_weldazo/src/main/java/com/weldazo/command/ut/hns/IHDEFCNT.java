package com.weldazo.command.ut.hns;

import com.weldazo.command.ATCommand;

/**
 * The terminal's _IHDEFCNT command.
 */
public class IHDEFCNT extends ATCommand {

	public IHDEFCNT() {
		super("_IHDEFCNT");
	}
}
