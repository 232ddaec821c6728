/*
 * Wraps a growable list of TFTUplinkBO entries in insertion order; getUPTFTList returns the held
 * list itself, not a copy.
 */
package com.weldazo.cnm.bo;

import java.util.ArrayList;
import java.util.List;

public class TFTUpLinkList {
	private List<TFTUplinkBO> modelList = null;	
	
	private TFTUpLinkList(){		
		modelList = new ArrayList<TFTUplinkBO>();		
	}
	
	public void addUPTFTBO(TFTUplinkBO uplinkBO){ 
	    modelList.add(uplinkBO);
	}
	
	public List<TFTUplinkBO> getUPTFTList(){				
		return modelList;
	}	
}
