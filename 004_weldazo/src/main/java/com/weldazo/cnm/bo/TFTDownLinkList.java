/*
 * Collects TFTDownlinkBO entries in insertion order; duplicates and nulls are kept as given.
 */
package com.weldazo.cnm.bo;

import java.util.ArrayList;
import java.util.List;

public class TFTDownLinkList {
	private List<TFTDownlinkBO> modelList = null;	
	
	private TFTDownLinkList(){		
		modelList = new ArrayList<TFTDownlinkBO>();		
	}
	
	public void addTFTDownBO(TFTDownlinkBO downlinkBO){ 
	    modelList.add(downlinkBO);
	}
	
	/**
	 * Returns the held list itself, so callers' changes affect this holder.
	 */
	public List<TFTDownlinkBO> getTFTDownList(){				
		return modelList;
	}	
}
