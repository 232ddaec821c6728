/*
 * Lazily created shared entry point whose two map methods pass straight through to the shared
 * UnsolicDataModel, so every caller reads and writes the same map.
 */
package com.weldazo.commonlib;

import java.util.ArrayList;

public class UnsolicManager 
{
	private static UnsolicManager factory=null;
	public UnsolicManager()
	{
	  
	}
	public static UnsolicManager getFactory()
	{
     if(factory==null)
		factory =	new UnsolicManager();
    return factory;  
	}
	
	public void setMapData(String key,ArrayList<String> value)
	{
		UnsolicDataModel.getModel().setMapData(key,value);
	}
	  
	public ArrayList<String> getMapResponse(String key)
	{
		return UnsolicDataModel.getModel().getMapResponse(key);
	}
}
