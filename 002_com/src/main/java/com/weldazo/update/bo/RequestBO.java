/*
 * Assembles an update query from one SystemInfo, a list of ComponentBO and a list of
 * RelativeComponentBO. toXMLString joins them into a single <request> document in exactly that
 * order.
 */
package com.weldazo.update.bo;

import java.util.Iterator;
import java.util.List;

/**
 * Request Bean. Keeps a list of Components which have to be queried for updates.
 *
 */
public class RequestBO {
	
	private SystemInfo systemInfo=null;
	/**
	 * This is a raw List. toXMLString casts each element to ComponentBO, so an element of any
	 * other type throws ClassCastException.
	 */
	private List componentBOs = null; 
	private List<RelativeComponentBO> relativeComponentBOs = null;
	
	/**
	 * Despite its name, this returns the relative component list given to setRelativeComponentBOs.
	 */
	public List<RelativeComponentBO> getFileBOs() {
		return relativeComponentBOs;
	}
	public void setRelativeComponentBOs(List<RelativeComponentBO> fileList) {
		this.relativeComponentBOs = fileList;
	}
	public List getComponentBOs() {
		return componentBOs;
	}
	public void setComponentBOs(List componentList) {
		this.componentBOs = componentList;
	}
	public SystemInfo getSystemInfo() {
		return systemInfo;
	}
	public void setSystemInfo(SystemInfo systemInfo) {
		this.systemInfo = systemInfo;
	}
    public String toString()
    {
    	StringBuffer sbBuffer=new StringBuffer();    	
    	// This prints the list to standard output. The next two lines throw NullPointerException
    	// if componentBOs or systemInfo is still null.
    	System.out.println("RequestBO.toString() "+componentBOs);
        sbBuffer.append("\nComponent List is "+ componentBOs.toString());        
        sbBuffer.append("\nSystem info is "+ systemInfo.toString());
        return sbBuffer.toString();
    }
    
    public String toXMLString(){
		StringBuffer sbBuffer=new StringBuffer();
		sbBuffer.append("<request>");
		// systemInfo must be set before serializing, while a null component list or null relative
		// list is simply skipped.
		sbBuffer.append(systemInfo.toXMLString());
		if(componentBOs!=null){
			Iterator iterator = componentBOs.iterator();
			while(iterator.hasNext()){
				ComponentBO compBo=(ComponentBO)iterator.next();
				sbBuffer.append(compBo.toXMLString());
			}
		}
		if(relativeComponentBOs!=null){
			Iterator<RelativeComponentBO> iterator = relativeComponentBOs.iterator();
			while(iterator.hasNext()){
				RelativeComponentBO fileBO=iterator.next();
				sbBuffer.append(fileBO.toXMLString());
			}
		}
		
		sbBuffer.append("</request>");
		// The replacement covers the whole assembled string. The generated tags contain no &, so
		// only values change: "R&D" becomes "R&amp;D".
		return (sbBuffer.toString()).replace("&","&amp;");
	}
}
