/*
 * Holds one shared, process-wide set of command inputs and command responses for the cif code.
 * Callers write input values, and responses are added, cleared or replaced here, where other code
 * reads them back. Every getter returns the stored collection itself, not a copy, so changes a
 * caller makes are seen by every other holder of the same list. The NAT, ITISDN, ITMSN and
 * ITMSNLIST lists and the ISDN settings are swapped by reference through their setters. The input,
 * response and response-of-vector lists are emptied in place by their clear or set methods.
 */
package com.weldazo.cif.bo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class CIFDataModelBO {
	
	/**
	 * Created eagerly when the class loads, and the private constructor below keeps it the only
	 * instance, so all callers share the same state.
	 */
	private static CIFDataModelBO 		bo 						= new CIFDataModelBO();
	
	private ArrayList<String>			inputDataList			= new ArrayList<String>();
	private List                        inputDataNATList        = new ArrayList();
	
	/**
	 * Each element is one whole response as a Vector, appended in arrival order by
	 * addResponseToListOfVector.
	 */
	private ArrayList<Vector> 			commandResponseListOfList		= new ArrayList<Vector>();
	
	private ArrayList<String> 			commandResponseList		= new ArrayList<String>();
	
	/**
	 * Key and value pairs from addKeyValue; putting an existing key again replaces its earlier
	 * value.
	 */
	private HashMap<String,String> 		commandResponseMap 		= new HashMap();
	
	private ArrayList<String>           commandNATReponseList   = new ArrayList(1);
	
	private ArrayList<String>           itbtfResponseList        = new ArrayList(1);
	
	private ArrayList<String>           ITISDNResponseList         = new ArrayList<String>();
	
	/**
	 * Stays null until setItmsnlistResponseList is called, so readers must allow for null.
	 */
	private List        ITMSNLISTResponseList  = null;
	
	private List<String> ITMSNResponseList  = new ArrayList<String>();
	
	private String NATstatus = new String();
	
	private HashMap<String,String> 		ISDNScreenSettings 		= new HashMap<String,String>();
	
	private ISDNSettings newSettings ;
	
	private List                 newList = null;
	
	private CIFDataModelBO(){
		
	}
	
	/**
	 * Returns the single shared instance created at class load.
	 */
	public static CIFDataModelBO getCIFDataModelBO(){
		return bo;
	}
	/**
	 * Clears and refills the same list object, so a list obtained earlier from getInputData shows
	 * the new values; for example, setInputData("eth", "1") leaves exactly [eth, 1].
	 */
	public void setInputData(String...list)
	{
		inputDataList.clear();
		for(int i=0;i<list.length;i++)
		{
			inputDataList.add(list[i]);
		}
	}
	public ArrayList<String> getInputData()
	{
		return inputDataList;
	}
	public List getNATInputData()
	{
		return inputDataNATList;
	}
	public void clearResponseListOfVector(){
		commandResponseListOfList.clear();
	}
	public void addResponseToListOfVector(Vector<String> list){
		commandResponseListOfList.add(list);
	}
	
	public ArrayList<Vector> getResponseListOfVector(){
		return commandResponseListOfList;
	}
	
	public void clearResponseList(){
		commandResponseList.clear();
	}
	
	public void addResponseToList(String data){
		commandResponseList.add(data);
	}
	
	public ArrayList<String> getResponseList(){
		return commandResponseList;
	}
	public void clearResponseMap(){
		commandResponseMap.clear();
	}
	/**
	 * Uses HashMap.put, so a repeated key keeps only the last value.
	 */
	public void addKeyValue(String key,String value){
		commandResponseMap.put(key, value);
	}
	public HashMap<String,String> getResponseMap(){
		return commandResponseMap;
	}
	
	/**
	 * The list held before is emptied, unless it is the argument itself, and then replaced by the
	 * argument. Anyone still holding a different old list sees it empty.
	 */
	public ArrayList<String> setNATResponseList(ArrayList<String> natResponseList){
		if (commandNATReponseList != natResponseList) {
			commandNATReponseList.clear();
		}
		commandNATReponseList =  natResponseList;
		return commandNATReponseList;
	}
	
	public ArrayList<String> getNATResponseList(){		
		
		return commandNATReponseList;
	}
	
	public ArrayList<String> getItisdnResponseList() {
		return ITISDNResponseList;
	}

	/**
	 * Keeps the caller's list object itself, so later edits to that list show through
	 * getItisdnResponseList.
	 */
	public void setItisdnResponseList(ArrayList<String> itisdnResponseList) {
		ITISDNResponseList = itisdnResponseList;
	}
	
	/**
	 * This overload only stores the settings object and leaves inputDataList unchanged.
	 */
	public void setInputData(ISDNSettings settings)
	{
		newSettings =  settings;
	}

	 public ISDNSettings getNewSettings() {
		return newSettings;
	}
	 
	

	 public List getNewList() {
		return newList;
	}

	public List getItmsnlistResponseList() {
		return ITMSNLISTResponseList;
	}

	public void setItmsnlistResponseList(List itmsnlistResponseList) {
		ITMSNLISTResponseList = itmsnlistResponseList;
	}

	public List getItmsnResponseList() {
		return ITMSNResponseList;
	}

	public void setItmsnResponseList(List itmsnResponseList) {
		ITMSNResponseList = itmsnResponseList;
	}

	 
	 public String getNATstatus() {
		return NATstatus;
	}

	public void setNATstatus(String status) {
		NATstatus = status;
	}
	

}
