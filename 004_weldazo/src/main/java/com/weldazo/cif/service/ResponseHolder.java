/*
 * A shared holder for the latest command response text, which starts as an empty string and is set
 * back to empty by resetResponse.
 */
package com.weldazo.cif.service;

public class ResponseHolder
{
	private String commandResponse="";
	private static ResponseHolder holder = new ResponseHolder();
	private ResponseHolder()
	{
		
	}
	public static ResponseHolder getResponseHolder()
	{
		return holder;
	}
	public void setResponse(String response)
	{
		commandResponse=response;
	}
	public String getResponse()
	{
		return commandResponse;
	}
	public void resetResponse()
	{
		commandResponse="";
	}
}
