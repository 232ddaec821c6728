package com.weldazo.sms.service;

import com.weldazo.sms.bo.NewMessageData;

import java.util.ArrayList;

/**
 * <p>Description: It holds the list of the icoming messages </p>
 */

public class NewMessageDataList {
	
	private ArrayList m_arlNewMessageData = new ArrayList();
	
	/**
	 * Created on the first getInstance call; the null check is not synchronized.
	 */
	private static NewMessageDataList m_stInstance = null;
	
	/*
	 * Constructor, declared as private so that it cannot be instantiated.
	 */
	private NewMessageDataList(){
			
	}
	
	/*
	 *This method either will create a instance of NewMessageDataList or
	 *will return the existing instance of the NewMessageDataList. 
	 */
	public static NewMessageDataList getInstance(){
		
		if(m_stInstance == null)
			m_stInstance = new NewMessageDataList();
			
		    return m_stInstance;
	}
	
	/*
	 *This method will add new message data at the end of the list. 
	 */
	public void add(String strAddress,int strIndex){
		NewMessageData objNewMessageData = new NewMessageData(strAddress,strIndex);
		m_arlNewMessageData.add(objNewMessageData);		
	}
	
	/*
	 *This method will remove the message data from the list. 
	 */
	public void remove(NewMessageData objNewMessageData){
		// Removes only the first entry equal to the argument, and nothing if it is absent.
		if(m_arlNewMessageData.indexOf(objNewMessageData)!= -1)
			m_arlNewMessageData.remove(m_arlNewMessageData.indexOf(objNewMessageData));		
	}
	
	/*
	 *This method will return the list. 
	 */
	public ArrayList getList(){
	    
		// The live list is returned, not a copy, so callers clear it in place.
		return m_arlNewMessageData;
	}
		
}
