/*
 * Holds a related component. name and currentInfo are sent in requests through toXMLString, while
 * baseURI and baseSize are set only by ResponseBO from a response's relative_component elements.
 */
package com.weldazo.update.bo;

public class RelativeComponentBO {
	
	private String baseSize = null;	
	private String baseURI = null;
	private String name = null;
	private String currentInfo = null;
		
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCurrentInfo() {
		return currentInfo;
	}
	public void setCurrentInfo(String currentInfo) {
		this.currentInfo = currentInfo;
	}
	public String getBaseSize() {
		return baseSize;
	}
	public void setBaseSize(String baseSize) {
		this.baseSize = baseSize;
	}
	public String getBaseURI() {
		return baseURI;
	}
	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI;
	}
	
	public String toXMLString(){
		// Only name and current_info are written, with null fields appearing as "null" and values
		// left unescaped.
		return "<relative_component><name>"+name+"</name><current_info>"+currentInfo+"</current_info></relative_component>";
	}
}
