/*
 * Carries fax settings as strings and lists: a service destination returned by getInterface, up to
 * four coding strings, and lists of supported interfaces and codings. Each constructor fills only
 * some fields and leaves the rest null. Callers must use the getters that match the constructor
 * that built the object.
 */
package com.weldazo.telephony.bo;

import java.util.List;

public class ITFAXInfo {
	private String m_strFaxServiceDestination;
	private String incomingCoding1;
	private String incomingCoding2;
	private String incomingCoding3;
	private String incomingCoding4;
	private String m_strOutgoingCoding;
	private List m_interfacList;
	private List m_codingList;

	/**
	 * Prints its arguments to the console; afterwards getCoding returns the second argument and
	 * getIncomingCoding2 the third.
	 */
	public ITFAXInfo(String m_strFaxServiceDestination,String strOutGoingCoding,
			String strIncomingCoding) {
		System.out.println( " 1: "+m_strFaxServiceDestination 
				+ " 2: "+strOutGoingCoding 
				+ " 3: "+strIncomingCoding 
				+ " 4: "+m_strOutgoingCoding) ;
		this.m_strFaxServiceDestination=m_strFaxServiceDestination ;
		this.incomingCoding1= strOutGoingCoding;
		this.incomingCoding2= strIncomingCoding;
	}
	/**
	 * getCoding returns the second argument; the other codings stay null.
	 */
	public ITFAXInfo(String m_strFaxServiceDestination,String strIncomingCoding) {
		this.m_strFaxServiceDestination=m_strFaxServiceDestination ;
		this.incomingCoding1= strIncomingCoding;
	}
	  

	/**
	 * Only getCoding returns a value; every other getter returns null.
	 */
	public ITFAXInfo(String strIncomingCoding) {
		this.incomingCoding1= strIncomingCoding;
	}
	/**
	 * getCoding through getIncomingCoding4 return the second to fifth arguments in order.
	 */
	public ITFAXInfo(String m_strFaxServiceDestination,String strOutgoingCoding,
			String strIncomingCoding2,String incomingCoding3,String incomingCoding4) {
		this.m_strFaxServiceDestination=m_strFaxServiceDestination ;
		this.incomingCoding1= strOutgoingCoding;
		this.incomingCoding2= strIncomingCoding2;
		this.incomingCoding3= incomingCoding3;
		this.incomingCoding4= incomingCoding4;
	}
	public ITFAXInfo(List interfac, List coding) {
		this.m_interfacList=interfac ;
		m_codingList= coding;
	}
	
	/**
	 * The string becomes the destination that getInterface returns, not a coding.
	 */
	public ITFAXInfo(String strIncomingCoding,List coding) {
		m_strFaxServiceDestination= strIncomingCoding;
		m_codingList= coding;
	}
	public ITFAXInfo(List coding) {
		m_codingList= coding;
	}
	public String getInterface(){
		return  m_strFaxServiceDestination;
	}
	
	public String getCoding(){
		return  incomingCoding1;
	}
	public String getIncomingCoding2() {
		return incomingCoding2;
	}
	public String getIncomingCoding3() {
		return incomingCoding3;
	}
	public String getIncomingCoding4() {
		return incomingCoding4;
	}
	public String getOutgoingCoding(){
		return  m_strOutgoingCoding;
	}

	public List getSupportedInterfaces(){
		return  m_interfacList;
		
	}
	public List getSupportedCodings(){
		return  m_codingList;
		
	}
	
}
