package com.weldazo.commonlib;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared map from key to a list of response strings. Lists are stored as given, and a repeated key
 * replaces the earlier list.
 */
public class UnsolicDataModel {

	private HashMap<String,ArrayList<String>> unsolicMapResponse = new HashMap<String,ArrayList<String>>();
	private static UnsolicDataModel model = null;
	public UnsolicDataModel()
	{
	}
	
	public static UnsolicDataModel getModel()
	{
		if(model==null)
			model= new UnsolicDataModel();
		return model;
	}
	
	public void setMapData(String key,ArrayList<String> value)
	{
		unsolicMapResponse.put(key,value);
		System.out.println("UnsolicDataModel.setMapData() >>> HashMap size : " + unsolicMapResponse.size());
		// Only the first entry is logged; a null or empty value logs null.
		System.out.println("UnsolicDataModel.setMapData() >>> Map Key-Value : " + key + "," + ((value == null || value.isEmpty()) ? null : value.get(0)));
	}
	
	public ArrayList<String> getMapResponse(String key)
	{
		ArrayList<String> rtnVal = unsolicMapResponse.get(key);
		// rtnVal is null when the key is absent; a missing or empty list logs null.
		System.out.println("UnsolicDataModel.getMapResponse() >>> Map Key-Value : " + key + "," + ((rtnVal == null || rtnVal.isEmpty()) ? null : rtnVal.get(0)));
		return rtnVal;
	}
}
