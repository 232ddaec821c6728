package com.weldazo.contacts.bo;

import java.util.ArrayList;

/**
 * This entity class holds information about the Contacts
 */
public class Contact {

	private String m_strName ="";
	private String m_strEmail="";
	private String m_strPhone1="";
	private String m_strPhone2="";
	private String m_strMobile="";
	private String m_strRemarks="";
	private String  m_strBookType="";
	private String m_strAddrType = "";
	private String m_strId = "";
	private String m_strIndex = "0";
	/**
	 * Shared by every Contact and incremented only by the two constructors that build an id. If
	 * two such contacts were built earlier, a new "SM" contact gets id "SM3".
	 */
	private static int m_nstCount = 0;
	private String m_strDuration = "";
	private String m_strCallType = "";
	private String m_strTime = "";

	/**
	 * Holds the name at index 0 and the number at index 1 once an argument constructor has run.
	 * The no-argument constructor leaves it empty.
	 */
	ArrayList<String> name_value = new ArrayList<String>();

	public Contact(){

	}
	
	public Contact(String strName, String strNumber){
		
		name_value.clear();
		name_value.add(strName);
		name_value.add(strNumber);
		
		// strNumber must not be null here. Numbers starting with "+" get address type "145" and
		// all others get "129".
		if( strNumber.startsWith("+") ){
			m_strAddrType = "145";
		}
		else{
			m_strAddrType = "129";
		}
	}
	

	public Contact(String strName, String strNumber, String strBookType){

		name_value.clear();
		name_value.add(strName);
		name_value.add(strNumber);
		
		m_strBookType = strBookType;
		
		// Unlike the two-argument form, this accepts a null number, which leaves the address type
		// empty.
		if( strNumber != null ){
			if( strNumber.startsWith("+") ){
				m_strAddrType = "145";
			}
			else{
				m_strAddrType = "129";
			}
		}
	}
	
	/**
	 * Sets no address type, id or book type.
	 */
	public Contact(String strName, String strNumber,String callType,String time){

		name_value.clear();
		name_value.add(strName);
		name_value.add(strNumber);				
		m_strCallType = callType;
		m_strTime = time;
	}
	
	public Contact(Contact obj){
		
		name_value.clear();
		name_value.add(obj.getName());
		name_value.add(obj.getNumber());		

		this.m_strEmail = obj.m_strEmail;
		this.m_strPhone2 = obj.m_strPhone2;		
		this.m_strMobile = obj.m_strMobile;
		this.m_strRemarks = obj.m_strRemarks;
		this.m_strBookType = obj.m_strBookType;
		this.m_strId = obj.m_strId;
		this.m_strIndex = obj.m_strIndex;
		this.m_strAddrType = obj.m_strAddrType;
		this.m_strName = obj.m_strName;
		this.m_strPhone1 = obj.m_strPhone1;
		this.m_strTime = obj.m_strTime;
		this.m_strDuration = obj.m_strDuration;
		this.m_strCallType = obj.m_strCallType;
	}
	
	// The name text may carry "Time:" and "Duration:" parts, which are parsed out here.
	public Contact(String strIndex, String strNumber, String strType, String strName, String strBookType){

		name_value.clear();
		name_value.add(strName);
		name_value.add(strNumber);				
			
		m_strName = strName;
		m_strPhone1 = strNumber;
		m_strIndex = strIndex;
		m_strAddrType = strType;
		m_strBookType = strBookType;
		// Incremented before the id is built, so the first id ends in 1.
		m_nstCount++;
		m_strId = m_strBookType+String.valueOf(m_nstCount);
		
		// Splits a name such as "Ann Time: 10:05 Duration: 42" into time "10:05" and duration
		// "42". The 5 and 9 are the lengths of "Time:" and "Duration:". When both are present,
		// "Duration:" must follow "Time:".
		int time_index = m_strName.indexOf("Time:");
		int duration_index = m_strName.indexOf("Duration:");
		if( time_index >= 0 ){
			if( duration_index >= 0 ){
				m_strTime = m_strName.substring(time_index+5, duration_index-1).trim();
			}else{
				m_strTime = m_strName.substring(time_index+5).trim();
			}
		}else{
			m_strTime = "";
		}
		
		if( duration_index >= 0 ){
			m_strDuration = m_strName.substring(duration_index+9).trim();
		}else{
			m_strDuration = "";
		}
	}
	
	
	/**
	 * Constructor
	 */
	public Contact(String strName, String strEmail, String strPhone1, String strPhone2, String strBookType, String strMobile, String strRemarks, String strIndex, String strAddrType){
		
		name_value.clear();
		name_value.add(strName);
		name_value.add(strPhone1);
		
		this.m_strEmail = strEmail;
		this.m_strPhone2 = strPhone2;		
		this.m_strMobile = strMobile;
		this.m_strRemarks = strRemarks;
		this.m_strBookType = strBookType;
		m_nstCount++;
		this.m_strId = m_strBookType+String.valueOf(m_nstCount);
		this.m_strIndex = strIndex;

		// A non-empty address type given here wins. Otherwise the type comes from the "+" prefix,
		// which needs a non-null strPhone1.
		if( strAddrType != null && !strAddrType.equals("") ){
			this.m_strAddrType = strAddrType;
		}
		else if( strPhone1.startsWith("+") ){
			m_strAddrType = "145";
		}
		else{
			m_strAddrType = "129";
		}

	}
	

	/**
	 * Returns the contact name.
	 * @return the contact name.
	 */
	public String getName() {
		return name_value.get(0);
	}


	/**
	 * Returns the contact number.
	 * @return the contact number.
	 */
	public String getNumber() {
		return name_value.get(1);
	}
	/**
	 * Getter for property m_strEmail.
	 * @return Value of property m_strEmail.
	 */
	public String getEmail() {
		return m_strEmail;
	}

	/**
	 * Getter for property m_strPhone1.
	 * @return Value of property m_strPhone1.
	 */
	public String getPhone1() {
		return m_strPhone1;
	}

	public void setPhone1(String phone1){
		this.m_strPhone1 = phone1;
		System.out.println("Contact.setPhone1()"+phone1);
	}
	
	
	/**
	 * Getter for property m_strPhone2.
	 * @return Value of property m_strPhone2.
	 */
	public String getPhone2() {
		return m_strPhone2;
	}

	/**
	 * Getter for property m_strMobile.
	 * @return Value of property m_strMobile.
	 */
	public String getMobile() {
		return m_strMobile;
	}

	/**
	 * Getter for property m_strRemarks.
	 * @return Value of property m_strRemarks.
	 */
	public String getRemark() {
		return m_strRemarks;
	}

	/**
	 * Getter for property m_strBookType.
	 * @return Value of property m_strBookType.
	 */
	public String getBookType() {
		return m_strBookType;
	}

	
	/**
	 * Getter for property m_strIndex.
	 * @return Value of property m_strIndex.
	 */
	public String getIndex() {
		return m_strIndex;
	}
	/**
	 * Getter for property m_strId.
	 * @return Value of property m_strId.
	 */
	public String getId() {
		return m_strId;
	}
	
	/**
	 * Setter for property m_strId.
	 * @param strId
	 */
	public void setId(String strId) {
		this.m_strId = strId;
	}
	
	/**
	 * Setter for property m_strIndex.
	 * @param strIndex
	 */
	public void setIndex(String strIndex) {
		this.m_strIndex = strIndex;
	}
	/**
	 * Setter for property m_strName.
	 * @param m_strName New value of property m_strName. 
	 */
	public void setName(String m_strName) {
		// Changes only what getTelName returns; getName still returns the constructor's name.
		this.m_strName = m_strName;
	}
	
	/**
	 * Getter for property m_strAddrType.
	 * @return Value of property m_strAddrType.
	 */
	public String getAddrType() {
		return this.m_strAddrType;
	}
	
	/**
	 * Setter for property m_strAddrType.
	 * @param strAddr
	 */
	public void setAddrType(String strAddr) {
		this.m_strAddrType = strAddr;
	}
    
	/**
	 * Returns true if the contact in the SIM address book.
	 * @return boolean Returns true if the contact in the SIM address book.
	 */
	public boolean inSim() {
		
		return m_strBookType.equalsIgnoreCase("SM");
	}
	
	/**
	 * Returns true if the contact in the UT address book.
	 * @return boolean Returns true if the contact in the UT address book.
	 */
	public boolean inUT() {
	
		return m_strBookType.equalsIgnoreCase("ME");
	}
	
	/**
	 * Returns true if the contact in all the address book.
	 * @return boolean Returns true if the contact in the ALL address book.
	 */
	public boolean inAll(){
		
		return m_strBookType.equalsIgnoreCase("All");
	}
	public void setToSim() {
		m_strBookType = "SM";
	}
	public void setToUT() {
		m_strBookType = "ME";
	}
	
	public String getCallType() {
		return this.m_strCallType; 
	}
	public String getTime() {
		return this.m_strTime;
	}


	
	/**
	 * col must be 0 for the name or 1 for the number.
	 */
	public String getData(int col) {
		
		return name_value.get(col);
	}
	public String getDuration() {
		return m_strDuration;
	}
	public String getTelName() {
		
		return m_strName;
	}
	
	public void setM_strTime(String time){
		this.m_strTime=time;
	}
	public void setM_strDuration(String duration){
		this.m_strDuration=duration;
	}
}
