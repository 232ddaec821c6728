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
		// value must be non-null and non-empty, or get(0) throws.
		System.out.println("UnsolicDataModel.setMapData() >>> Map Key-Value : " + key + "," + value.get(0));
	}
	
	public ArrayList<String> getMapResponse(String key)
	{
		ArrayList<String> rtnVal = (ArrayList<String>)unsolicMapResponse.get(key);
		// The key must already be present with a non-empty list. Otherwise rtnVal is null or
		// get(0) throws.
		System.out.println("UnsolicDataModel.getMapResponse() >>> Map Key-Value : " + key + "," + rtnVal.get(0));
		return rtnVal;
	}
}
