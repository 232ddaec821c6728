package com.weldazo.model;

import java.util.List;

/**
 * A named command sequence read from the command sequence XML.
 */
public interface Sequence {

	List<CommandActionBO> getCommandActionBOList();

	String getSequenceRef();
}
