package com.weldazo.contacts.model;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;

import java.util.List;

public class ContactDataModel {

	
	/*
	 *  Model to maintain various kind of contact list.
	 *  Should be consulted for any contact list information required.
	 *  
	 *   */
	
	
	/* Holds copy of  CPBS Response Implementation Object */
	private List m_CPBSRespList=null;
	
	/* Current storage type Implementation Object */
	private String m_Storage=null;
	
	
	/*Holds copy of  CPBR Response Implementation Object*/
	private List m_CPBRRespList = null;
	
	private String m_Index=null;
	
	private List m_CPBWRespList=null;
	
	String currentMemory = "";
	
	private String m_CPBWParam;
	
	
	private static ContactDataModel obj=null;
	
	
	/**
	 * Lazily creates the one shared model, so every caller sees the same stored responses and
	 * storage type.
	 */
	public static ContactDataModel getObject(){
		if(obj==null)
			obj= new ContactDataModel();
		return obj;
	}
	
	
	private ContactDataModel() {
	}

	public List getSimContactList() {
		return SimList.getInstance().getList();
	}
	
	public void addSimContact(Contact contact) {
		System.out.println("Adding to all conatcts--------------------------ContactDataModel.addSimContactList()");
		SimList.getInstance().addContact(contact);
	}
	
	public void removeSimContact(Contact contact) {
		SimList.getInstance().deleteContact(contact);
	}

	public List getTerminalContactList() {
		return UTList.getInstance().getList();
	}
	
	public void addTerminalContact(Contact contact) {
		System.out.println("Adding to all conatcts--------------------------ContactDataModel.addterminalContactList()");
		UTList.getInstance().addContact(contact);
	}
	
	public void removeTerminalContact(Contact contact) {
		UTList.getInstance().deleteContact(contact);
	}

	/**
	 * This is AllList's own list, so edits made through it do not update AllList's slot table.
	 */
	public List getAllContactList() {
		return AllList.getInstance().getList();
	}
	
	/**
	 * AllList ignores a contact whose index is empty and expects any other index to parse as an
	 * integer.
	 */
	public void addAllContactList(Contact contact) {
		System.out.println("Adding to all conatcts--------------------------ContactDataModel.addAllContactList()");
		AllList.getInstance().addContact(contact);
	}
	
	/**
	 * If this empties the list, AllList puts a "Not Available" placeholder contact in its place.
	 */
	public void removeAllContact(Contact contact) {
		AllList.getInstance().deleteContact(contact);
	}
	
	/**
	 * Empties all three contact lists; AllList also frees every storage slot but keeps its table
	 * size.
	 */
	public void clearContactDetails(){
	
			SimList.getInstance().clearList();
			UTList.getInstance().clearList();
			AllList.getInstance().clearList();	
	}
	
	
	public String getM_Storage() {
		return m_Storage;
	}

	public void setM_Storage(String storage) {
		this.m_Storage = storage;
	}
	/**
	 * Function to clear the earlier storage state being maintained.
	 */
	public void clearM_Storage() {
		// After clearing, getM_Storage returns an empty string; it returns null only before the
		// first set.
		this.m_Storage = "";
	}
	
    /*To hold the Response recieved after a CPBW operation*/
	public List getM_CPBWRespList() {
		return m_CPBWRespList;
	}


    /*To hold the Response recieved after a CPBW operation*/
	public void setM_CPBWRespList(List rESP) {
		m_CPBWRespList = rESP;
	}
	/*To hold the Response recieved after a CPBW operation*/
	public void clearCPBWRespList() {
		m_CPBWRespList = null;
	}
	
	/* To hold parameters sent in CPBW Command for querying */
	public void setCPBWParams(String params)
	{
		this.m_CPBWParam = params;
	}
	
	public String getCPBWParams()
	{
		return this.m_CPBWParam;
	}
	
	/**
	 * Resets the update index to empty and drops the CPBW response; the string from setCPBWParams
	 * keeps its value.
	 */
	public void clearCPBWParams()
	{
		this.m_Index = "";
		m_CPBWRespList=null;
	}
	/* To hold Index value in Update Request*/
	public String getM_Index() {
		return m_Index;
	}
	

	/* To hold Index value in Update Request*/
	public void setM_Index(String index) {
		m_Index = index;
	}
	
	/* Hold copy of CPBS command Response */
	public List getM_CPBSRespList() {
		return m_CPBSRespList;
	}

	public void setM_CPBSRespList(List RESP) {
		System.out.println("CPBS RESP is >>>>><<<<<<"+RESP);
		m_CPBSRespList = RESP;
	}

	public void clearCPBSRespList() {
		this.m_CPBSRespList = null;
	}
	
	public List getM_CPBRRespList() {
		return m_CPBRRespList;
	}

	/* Hold copy of CPBR command Response */
	public void setM_CPBRRespList(List RESP) {
		System.out.println("SETTING The CPBR Resp In the MODEL BOOOOOOOOOOOOO:" +RESP);
		m_CPBRRespList = RESP;
	}
	
	
	public void clearCPBRRespList() {
		this.m_CPBRRespList = null;
	}

	
	
	
}
