/*
 * Holds contact state behind one lazily created shared instance, so every caller of getObject
 * reaches the same data. Contact add, remove and read calls are forwarded to the SimList, UTList
 * and AllList singletons. It also stores a storage name, an index string, a CPBW parameter string
 * and response lists under the CPBS, CPBR and CPBW names, which other code sets and later reads or
 * clears. Every one of these stored fields stays null until its setter runs.
 */
package com.weldazo.contacts.model;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.AllList;
import com.weldazo.contacts.service.SimList;
import com.weldazo.contacts.service.UTList;

import java.util.List;

public class ContactDataModel {
	private String m_Storage;
	private List m_CPBSRespList;
	private List m_CPBRRespList;
	private String m_Index;
	private List m_CPBWRespList;
	String currentMemory="";
	private String m_CPBWParam;
	
	
	private static ContactDataModel obj = null;

	/**
	 * Creates the instance on the first call and returns that same object afterwards; the private
	 * constructor leaves creation to this method.
	 */
	public static ContactDataModel getObject() {
		if (obj == null) {
			obj = new ContactDataModel();
		}
		return obj;
	}

	private ContactDataModel() {

	}

	public List<Contact> getSimContactList() {
		return SimList.getInstance().getList();
	}

	public void addSimContact(Contact contact) {
		System.out.println("Adding to all conatcts--------------------------ContactDataModel.addSimContactList()");
		SimList.getInstance().addContact(contact);
	}

	public void removeSimContact(Contact contact) {
		SimList.getInstance().deleteContact(contact);
		

	}

	public List<Contact> getTerminalContactList() {
		return UTList.getInstance().getList();
	}

	public void addTerminalContact(Contact contact) {
		System.out
				.println("Adding to all conatcts--------------------------ContactDataModel.addterminalContactList()");
		UTList.getInstance().addContact(contact);

	}

	public void removeTerminalContact(Contact contact) {
		UTList.getInstance().deleteContact(contact);
	}

	/**
	 * Returns AllList's own backing list rather than a copy, so later adds and removes show up in
	 * a list a caller already holds.
	 */
	public List<Contact> getAllContactList() {
		return AllList.getInstance().getList();
	}

	public void addAllContactList(Contact contact) {
		System.out
				.println("Adding to all conatcts--------------------------ContactDataModel.addAllContactList()");
		AllList.getInstance().addContact(contact);
	}

	public void removeAllContact(Contact contact) {
		AllList.getInstance().deleteContact(contact);
	}

	/**
	 * Empties all three lists in one call; AllList.clearList also frees every storage slot but
	 * keeps the slot table's size.
	 */
	public void clearContactDetails() {
		SimList.getInstance().clearList();
		UTList.getInstance().clearList();
		AllList.getInstance().clearList();
	}

	public String getM_Storage() {
		return m_Storage;
	}

	public void setM_Storage(String m_Storage) {
		this.m_Storage = m_Storage;
	}

	/**
	 * Resets to an empty string rather than null, so getM_Storage returns "" after this call.
	 */
	public void clearM_Storage() {
		m_Storage = "";
	}

	public List getM_CPBWRespList() {
		return m_CPBWRespList;
	}

	public void setM_CPBWRespList(List m_CPBWRespList) {
		this.m_CPBWRespList = m_CPBWRespList;
	}

	public void clearCPBWRespList() {
		m_CPBWRespList = null;
	}

	public void setCPBWParams(String param) {
		m_CPBWParam = param;
	}
	public String getCPBWParams() {
		return m_CPBWParam;
	}
	/**
	 * Resets the whole CPBW state at once. The parameter and the response list become null, and
	 * the index becomes an empty string. clearCPBWRespList, by contrast, nulls only the list.
	 */
	public void clearCPBWParams() {
		m_CPBWParam = null;
		m_Index = "";
		m_CPBWRespList = null;
	}

	public String getM_Index() {
		return m_Index;
	}

	public void setM_Index(String m_Index) {
		this.m_Index = m_Index;
	}

	/**
	 * @return the m_CPBSRespList
	 */
	public List getM_CPBSRespList() {
		return m_CPBSRespList;
	}

	/**
	 * @param respList
	 *            the m_CPBSRespList to set
	 */
	public void setM_CPBSRespList(List respList) {
		m_CPBSRespList = respList;
	}

	public void clearCPBSRespList() {
		m_CPBSRespList = null;
	}

	public List getM_CPBRRespList() {
		return m_CPBRRespList;
	}

	public void setM_CPBRRespList(List m_CPBRRespList) {
		this.m_CPBRRespList = m_CPBRRespList;
	}

	public void clearCPBRRespList() {
		m_CPBRRespList = null;
	}

	
}
