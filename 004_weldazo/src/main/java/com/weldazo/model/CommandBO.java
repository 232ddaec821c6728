package com.weldazo.model;

/**
 * One AT command of a given type: builds its query string and parses the terminal's reply into its
 * model.
 */
public interface CommandBO {

	String getQueryString();

	boolean processResponse(String response);

	String getCommandName();

	CommandActionBO.CommandType getCommandType();

	String getDefaultQueryString();

	void setDefaultQueryString(String queryString);
}
