/*
 * Holds fax settings: an interface, kept as the fax service destination, up to four incoming
 * codings, and lists of supported interfaces and codings. Each constructor fills only its own
 * subset of fields and leaves the rest null. A caller must therefore read the getters that match
 * the constructor it used. getCoding returns the first incoming coding.
 */
package com.weldazo.telephony.bo;

import java.util.List;

public class ITFAXInfo
{
	private String m_strFaxServiceDestination;
	
	private String incomingCoding1;
	
	private String incomingCoding2;
	
	private String incomingCoding3;
	
	private String incomingCoding4;
	
	private String m_strOutgoingCoding;
	
	private List m_interfacList;
	
	private List m_codingList;
	
	public ITFAXInfo(String strInterface, String strInCoding, String strOutCoding){

		System.out.println(" 1: "+strInterface+" 2: "+strInCoding+" 3: "+strOutCoding+
				" 4: "+m_strOutgoingCoding);
		m_strFaxServiceDestination = strInterface;
		incomingCoding1 = strInCoding;
		incomingCoding2 = strOutCoding;
		
	}
	
	public ITFAXInfo(String strInterface, String strCoding){
		m_strFaxServiceDestination = strInterface;
		incomingCoding1 = strCoding;
		
	}
	
	/**
	 * Sets only the first incoming coding, which getCoding returns.
	 */
	public ITFAXInfo(String strCoding){
		incomingCoding1 = strCoding;
	}
	
	/**
	 * Fills the interface and all four incoming codings; both lists stay null.
	 */
	public ITFAXInfo(String strInterface, String strIncomingCoding1,
			String strIncomingCoding2,String strIncomingCoding3,String strIncomingCoding4){
		m_strFaxServiceDestination = strInterface;
		incomingCoding1 = strIncomingCoding1;
		incomingCoding2 = strIncomingCoding2;
		incomingCoding3 = strIncomingCoding3;
		incomingCoding4 = strIncomingCoding4;
		
	}
	
	/**
	 * Sets only the two lists, so getInterface and getCoding return null.
	 */
	public ITFAXInfo(List interfac, List coding){
		m_interfacList = interfac;
		m_codingList = coding;
	}
	
	/**
	 * Pairs a fax service destination with its list of supported codings.
	 */
	public ITFAXInfo(String string, List coding) {
		m_strFaxServiceDestination = string;
		m_codingList = coding;
	}
	
	public ITFAXInfo(List coding) {
		m_codingList = coding;
	}
	
	public String getInterface(){
		return m_strFaxServiceDestination;
	}
	
	public String getCoding(){
		return incomingCoding1;
	}
	
	public String getIncomingCoding2(){
		return incomingCoding2;
	}
	

	public String getIncomingCoding3(){
		return incomingCoding3;
	}
	
	public String getIncomingCoding4(){
		return incomingCoding4;
	}
	
	public String getOutgoingCoding()
	{
		return m_strOutgoingCoding;
	}
	
	public List getSupportedInterfaces()
	{
		return m_interfacList;
	}
	
	public List getSupportedCodings() {
		return m_codingList;
	}
}
