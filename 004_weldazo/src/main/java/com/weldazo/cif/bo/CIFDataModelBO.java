/*
 * Shared store of device command data: one instance is built when the class loads and reached
 * through getCIFDataModelBO, so every caller reads and writes the same lists, maps and values.
 * Collections are handed out by reference rather than copied, so one part of the program fills a
 * collection and another reads it through the matching getter. Most list setters empty the old
 * list in place before storing the new one, so the order of set and get calls decides what a
 * reader sees.
 */
package com.weldazo.cif.bo;

import com.weldazo.startup.bo.ResetBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CIFDataModelBO
{
	/**
	 * Built in the static block and never replaced; the private constructor keeps other code from
	 * making a second instance.
	 */
	private static CIFDataModelBO bo;
	
	static
	{
		bo = new CIFDataModelBO();
	}
	
	private ArrayList<String> inputDataList = new ArrayList<String>();
	private List inputDataNATList = new ArrayList();
	
	private ArrayList<Vector> commandResponseListOfList = new ArrayList<Vector>();
	
	private ArrayList<String> commandResponseList = new ArrayList<String>();
	private HashMap<String, String> commandResponseMap = new HashMap<String, String>();
	private Map<String, String> wifiDetailsMap = new HashMap<String, String>();
	private HashMap<String, String> ihipCommandResponseMap = new HashMap<String, String>();
	private ArrayList<String> commandNATReponseList = new ArrayList<String>(1);
	private ArrayList<String> commandCINDReponseList = new ArrayList<String>();
	private ArrayList commandITWLANCCReponseList = new ArrayList();
	private ArrayList commandITWLANReponseList = new ArrayList();
	private ArrayList<String> commandINANTPReponseList = new ArrayList<String>();
	private ArrayList<String> commandINSETUPReponseList = new ArrayList<String>();
	private ArrayList<String> commandINDHCPReponseList = new ArrayList<String>();
	private ArrayList<String> commandINDHCPAddrReponseList = new ArrayList<String>();
	private ArrayList<String> commandINNATReponseList = new ArrayList<String>();
	private ArrayList<String> commandINDNSSRVResponseList = new ArrayList<String>();
	private ArrayList<String> commandCSILReponseList = new ArrayList<String>();
	private ArrayList<String> commandINIPReponseList = new ArrayList<String>(1);
	private List commandINISReponseList = new ArrayList(1);
	
	private ArrayList<String> commandINIPAVAILReponseList = new ArrayList<String>(1);  
	private ArrayList<String> ITISDNResponseList = new ArrayList<String>();

	/**
	 * Starts null, unlike the other lists, so its getter returns null until
	 * setItmsnlistResponseList is called.
	 */
	private List ITMSNLISTResponseList = null;
	private List<String> ITMSNResponseList = new ArrayList<String>();
	private String NATstatus = new String();
	
	private HashMap<String, String> ISDNScreenSettings = new HashMap<String, String>();
	private Map<String, String> commandINSIMRDYReponseMap = new HashMap<String, String>();
	
	private Map<String, String> ihstatusDetailsMap = new HashMap<String, String>();
	private ISDNSettings newSettings ;
	private List newList ;
	private List IASETMODEResponse=new  ArrayList();
	private List IALOCALIPADDRResponse=new  ArrayList();
	
	/**
	 * These three values are the defaults returned until their setters run.
	 */
	private int s_addvalueUtMode=1;
	private int s_AutoContextValue=1;
	private int iLeaseTime=7200;
	
	/**
	 * Null until setRebootUTParams stores a ResetBO.
	 */
	private ResetBO m_objResetBO = null;
	private WhiteListSetting newWhiteListSettings ;
	
	private CIFDataModelBO()
	{
		
	}
	
	
	public static CIFDataModelBO getCIFDataModelBO()
	{
		return bo;
	}
	
	/**
	 * Replaces the contents, not the list object: clears, then appends each argument in order, so
	 * setInputData("a", "b") leaves [a, b] whatever was there before, and a call with no arguments
	 * leaves it empty.
	 */
	public void setInputData(String... strValues)
	{
		this.inputDataList.clear();
		for(int i = 0; i < strValues.length; i++)
		{
			this.inputDataList.add(strValues[i]);
		}
	}
	
	/**
	 * Prints the list to standard output on every call, then returns the stored list itself, so
	 * edits by the caller change the stored data.
	 */
	public ArrayList<String> getInputData()
	{
		System.out.println("INPUT DATA LIST ::: "+inputDataList);
		return this.inputDataList;
	}
	
	/**
	 * No method here adds to this list, so its contents come only from callers changing the
	 * returned object.
	 */
	public List getNATInputData()
	{
		return this.inputDataNATList;
	}

	/**
	 * The clear/add/get groups that follow share one pattern: clear empties the collection in
	 * place, add appends or puts, and the getter returns that same object, so a reader sees every
	 * entry added since the last clear.
	 */
	public void clearResponseListOfVector()
	{
		commandResponseListOfList.clear();
	}
	
	public void addResponseToListOfVector(Vector<String> vecStrResponse)
	{
		this.commandResponseListOfList.add(vecStrResponse);
	}
	
	public ArrayList<Vector> getResponseListOfVector()
	{
		return this.commandResponseListOfList;
	}
	
	public void clearResponseList()
	{
		commandResponseList.clear();
	}
	
	public void addResponseToList(String strCommand)
	{
		this.commandResponseList.add(strCommand);
	}
	
	public ArrayList<String> getResponseList()
	{
		return this.commandResponseList;
	}
	
	public void clearResponseMap()
	{
		commandResponseMap.clear();
	}

	/**
	 * A repeated key overwrites the earlier value, so the map keeps one value per key.
	 */
	public void addKeyValue(String key, String value)
	{
		this.commandResponseMap.put(key, value);
	}
	
	public HashMap<String, String> getResponseMap()
	{
		return this.commandResponseMap;
	}
	
	public void clearWifiDetailsMap()
	{
		wifiDetailsMap.clear();
	}
	
	public void storeWIFIDetails(String key, String value)
	{
		this.wifiDetailsMap .put(key, value);
	}
	
	public Map<String, String> getWifiDetailsMap()
	{
		return this.wifiDetailsMap;
	}

	public void clearIHSTATUSDetailsMap()
	{
		ihstatusDetailsMap.clear();
	}
	
	public void storeIHSTATUSDetails(String key, String value)
	{
		this.ihstatusDetailsMap .put(key, value);
	}
	
	public Map<String, String> getIHSTATUSDetailsMap()
	{
		return this.ihstatusDetailsMap;
	}

	/**
	 * Compares references: when the same list is passed back it is not cleared, since clearing it
	 * would empty the data about to be stored. Otherwise the old list is emptied in place, which
	 * any caller still holding it will see, and the argument itself is kept, not copied.
	 */
	public void setNATResponseList(ArrayList<String> natlist)
	{
	
		if (this.commandNATReponseList != natlist)
		{
			this.commandNATReponseList.clear();
		}
		this.commandNATReponseList=natlist;
	}
	
	public ArrayList<String> getNATResponseList()
	{
		return this.commandNATReponseList;
	}
	
	public HashMap<String, String> getIHIPResponseMap()
	{
		return this.ihipCommandResponseMap;
	}
	
	/**
	 * This map has no clear method here, so entries stay for the life of the shared instance until
	 * overwritten by the same key.
	 */
	public void addIHIPValue(String key, String value)
	{
		this.ihipCommandResponseMap.put(key, value);
	}
	
	public ArrayList<String> getItisdnResponseList()
	{
		return this.ITISDNResponseList;
	}
	
	public void setItisdnResponseList(ArrayList<String> responseList)
	{
		this.ITISDNResponseList=responseList;
	}
	
	
	/**
	 * Overload of the varargs method: an ISDNSettings argument lands here and is stored in
	 * newSettings, while String arguments go to inputDataList.
	 */
	public void setInputData(ISDNSettings objISDNSettings)
	{
		this.newSettings = objISDNSettings;
	}
	
	public ISDNSettings getNewSettings()
	{
		return this.newSettings;
	}
	
	
	public List getNewList()
	{
		return this.newList;
	}
	
	
	public List getItmsnlistResponseList()
	{
		return this.ITMSNLISTResponseList;
	}
	
	public void setItmsnlistResponseList(List responseList)
	{
		this.ITMSNLISTResponseList=responseList;
	}
	
	public List getItmsnResponseList()
	{
		return this.ITMSNResponseList;
	}
	
	public void setItmsnResponseList(List responseList)
	{
		this.ITMSNResponseList=responseList;
	}
	
	public String getNATstatus()
	{
		return this.NATstatus;
	}
	
	public void setNATstatus(String status)
	{	
		this.NATstatus=status;
	}

	public List getIasetmodeResponse()
	{
		
		return this.IASETMODEResponse;
	}
	
	/**
	 * Same pattern as most list setters below: the current list is emptied in place and then the
	 * argument is stored by reference. If null is stored, the next call to the same setter throws
	 * NullPointerException at clear, so pass a list.
	 */
	public void setIasetmodeResponse(List imeiList)
	{
		this.IASETMODEResponse.clear();
		this.IASETMODEResponse=imeiList;
	}
	
	public List getIalocalipaddrResponse()
	{
		
		return this.IALOCALIPADDRResponse;
	}
		
	public void setIalocalipaddrResponse(List ipaddressList)
	{
		this.IALOCALIPADDRResponse.clear();
		this.IALOCALIPADDRResponse=ipaddressList;
	}
	
	public int getaddvalueUtMode()
	{
		
		return this.s_addvalueUtMode;
	}
	
	public void setaddvalueUtMode(int s_addvalueUtModevalue)
	{
		this.s_addvalueUtMode=s_addvalueUtModevalue;
	}

	
	public int getAutoContextValue()
	{
		
		return this.s_AutoContextValue;
		
	}
	
	public void setAutoContextValue(int ss_AutoContextValue)
	{
		this.s_AutoContextValue=ss_AutoContextValue;
	}
	
	public int getILeaseTime()
	{
		return this.iLeaseTime;
	}
	
	public void setILeaseTime(int sLeasetime)
	{
		this.iLeaseTime=sLeasetime;
		
	}
	
	public void setRebootUTParams(ResetBO p_objResetUTInfo)
	{
		this.m_objResetBO = p_objResetUTInfo;
		
	}
	
	public ResetBO getRebootUTParams()
	{
		return this.m_objResetBO;
	}
	
	public void setITWLANCCResponseList(ArrayList list)
	{
		this.commandITWLANCCReponseList.clear();
		this.commandITWLANCCReponseList=list;
	}	
	
	public ArrayList getITWLANCCResponseList()
	{	
		return this.commandITWLANCCReponseList;
	}
	
	public void setITWLANResponseList(ArrayList list)
	{
		this.commandITWLANReponseList.clear();
		this.commandITWLANReponseList=list;
	}	
	
	public ArrayList getITWLANResponseList()
	{	
		return this.commandITWLANReponseList;
	}
	
	/**
	 * Unlike its siblings, copies the elements into the list this object already owns, so the
	 * field keeps the same list and later changes to the argument do not show through the getter.
	 */
	public void setCINDResponseList(ArrayList<String> list)
	{
		this.commandCINDReponseList.clear();
		this.commandCINDReponseList.addAll(list);
	}	
	
	public ArrayList<String> getCINDResponseList()
	{	
		return this.commandCINDReponseList;
	}
	
	public void setINANTPResponseList(ArrayList<String> responseList)
	{
		this.commandINANTPReponseList.clear();
		this.commandINANTPReponseList=responseList;
	}
	
	public ArrayList<String> getINANTPResponseList()
	{
		return this.commandINANTPReponseList;
	}
	
	public void setINSETUPResponseList(ArrayList<String> list)
	{
		this.commandINSETUPReponseList.clear();
		this.commandINSETUPReponseList=list;
	}
	
	public ArrayList<String> getINSETUPResponseList()
	{
		return this.commandINSETUPReponseList;
	}
	
	public ArrayList<String> getCSILResponseList()
	{
		return this.commandCSILReponseList;
	}
	
	public void setCSILResponseList(ArrayList<String> list)
	{
		this.commandCSILReponseList.clear();
		this.commandCSILReponseList=list;
	}
	
	/**
	 * Returns the list stored by setINDHCPResponseList; the getters below for DHCP address, DNS
	 * server and NAT pair the same way with their ...ResponseList setters.
	 */
	public ArrayList<String> getINDHCPInputData()
	{
		return this.commandINDHCPReponseList;
	}
	public ArrayList<String> getINDHCPADDRInputData()
	{
		return this.commandINDHCPAddrReponseList;
	}
	
	public ArrayList getINDNSSRVInputData()
	{
		return this.commandINDNSSRVResponseList;
	}
	
	public ArrayList<String> getINNATInputData()
	{
		return this.commandINNATReponseList;
	}
	
	public void setINIPResponseList(ArrayList<String> iplist)
	{
		this.commandINIPReponseList.clear();
		this.commandINIPReponseList=iplist;
	}
	
	public ArrayList<String> getINIPResponseList()
	{
		return this.commandINIPReponseList;
	}
	
	public void setINISResponseList(List iplist)
	{
		this.commandINISReponseList.clear();
		this.commandINISReponseList=iplist;
	}
	
	public List getINISResponseList()
	{
		return this.commandINISReponseList;
	}
	
	public void setINIPAVAILResponseList(ArrayList<String> ipavaillist)
	{
		this.commandINIPAVAILReponseList.clear();
		this.commandINIPAVAILReponseList=ipavaillist;
	}
	
	public ArrayList<String> getINIPAVAILResponseList()
	{
		return this.commandINIPAVAILReponseList;
	}
	
	public void setINDHCPResponseList(ArrayList<String> list)
	{
		this.commandINDHCPReponseList.clear();
		this.commandINDHCPReponseList=list;
	}
	public void setINNATResponseList(ArrayList<String> list)
	{
		this.commandINNATReponseList.clear();
		this.commandINNATReponseList=list;
	}
	
	public void setINDHCPAddrResponseList(ArrayList<String> list)
	{
		this.commandINDHCPAddrReponseList.clear();
		this.commandINDHCPAddrReponseList=list;
	}
	public void setINDNSSRVResponseList(ArrayList<String> list)
	{
		this.commandINDNSSRVResponseList.clear();
		this.commandINDNSSRVResponseList=list;
	}
	/**
	 * Keeps the WhiteListSetting by reference; getWLANResponseData returns null until this is
	 * called.
	 */
	public void setWLANResponseData(WhiteListSetting settings)
	{
		this.newWhiteListSettings = settings;
	}
	public WhiteListSetting getWLANResponseData()
		{
		return this.newWhiteListSettings;
	}
	
	/**
	 * Adds or overwrites one entry rather than replacing the map; no method here clears it, so
	 * keys from earlier calls stay.
	 */
	public void setINSIMRDYResponseMap(String key, String value)
	{
		this.commandINSIMRDYReponseMap.put(key, value);
	}
	
	public Map<String,String> getINSIMRDYResponseMap()
	{
		return this.commandINSIMRDYReponseMap;
	}
	
	private String strIHIPADDR = "";
	public void setIHIPADDRResponse(String ipaddress)
	{
		this.strIHIPADDR = ipaddress;
	}
	
	public String getIHIPADDRResponse()
	{
		return this.strIHIPADDR;
	}
	
	/**
	 * Written by setIANATResponse and separate from NATstatus, which only setNATstatus changes.
	 */
	private String s_NatMode="";
	
	  public void setIANATResponse(String tobe_ianatstatus)
	{
		this.s_NatMode=tobe_ianatstatus;
	}
	
	  public String getIANATResponse()
	{
			return this.s_NatMode;
		}
	
}
