package com.weldazo.security.model;

import java.util.ArrayList;
import java.util.HashMap;

public class SecurityModel {
	
	private static SecurityModel securityModel=null;
	private String m_strSimPinStatus=null;
	private String m_strSimPin=null;
	private ArrayList<String> inputDataList=new ArrayList<String>();
	private ArrayList<String> commandResponseList = new ArrayList<String>();
	private HashMap<String, String> commandResponseMap = new HashMap<String, String>();
	private String facilityMap="";

	/**
	 * This method sets kbapi input data.
	 * @param inputData
	 */
	public void setInputData(ArrayList<String> inputData){
		inputDataList.clear();
		inputDataList.addAll(inputData);
	}

	/**
	 * This method fetches kbapi input data.
	 * @return input data
	 */
	public ArrayList<String> getInputData(){
		return inputDataList;
	}


	/**
	 * This method clears the list that contains command response contents.
	 */
	public void clearResponseList() {
		commandResponseList.clear();		
	}

	/**
	 * This method adds the contents of command response to the list.
	 * @param response
	 */
	public void addResponseToList(String response) {
		commandResponseList.add(response);		
	}

	/**
	 * This method returns contents of the list.
	 * @return commandResponseList
	 */
	public ArrayList<String> getResponseList() {
		return commandResponseList;
	}

	/**
	 * This method sets the supported facility.
	 * @param data
	 */
	public void setFacility(String data) {
		facilityMap=data;	
	}

	/**
	 * This method returns the supported facility.
	 * @return facilityMap
	 */
	public String getFacilityMap() {
		return facilityMap;
	}

	/**
	 * This method clears the map that contains command response contents.
	 */
	public void clearResponseMap() {
		commandResponseMap.clear();
	}

	/**
	 * This method add key and value of command response to the map.
	 * @param key
	 * @param value
	 */
	public void addKeyValue(String key, String value) {
		commandResponseMap.put(key, value);
	}

	/**
	 * This method returns contents of the command response map.
	 * @return commandResponseMap.
	 */
	public HashMap<String, String> getResponseMap() {
		return commandResponseMap;
	}

	/**
	 * This is the constructor for the class SecurityModel.
	 **/
	private SecurityModel(){
		
	}
	
	/**
	 * This method returns an instance of SecurityModel.
	 * @return securityModel
	 **/
	public static SecurityModel getSecurityModel(){
		if(securityModel==null){
			securityModel= new SecurityModel();
		}
		return securityModel;
	}
	
	/**
	 * This method returns the status of SIM Pin.
	 * @return m_strSimPinStatus
	 **/
	public String getSimPinStatus(){
		return m_strSimPinStatus;
	}
	/**
	 * This method sets the status of SIM Pin.
	 * @param simPinStatus
	 **/
	public void setSimPinStatus(String simPinStatus){
		m_strSimPinStatus=simPinStatus;
	}

	/**
	 * This method returns the value of SIM Pin.
	 * @return m_strSimPin
	 **/
	public String getSimPin(){
		return m_strSimPin;
	}
	/**
	 * This method sets the value of SIM Pin.
	 * @param simPin
	 **/
	public void setSimPin(String simPin){
		m_strSimPin=simPin;
	}
	
	
}
