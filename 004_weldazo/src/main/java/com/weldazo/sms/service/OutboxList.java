package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Title: OutboxList
 * </p>
 * <p>
 * Description:This class is a implementation of Outbox.
 * </p>
 */

public class OutboxList extends MessageList {

	/**
	 * getList returns this list itself, so callers share it and can change it.
	 */
	ArrayList					messages		= null;

	private static OutboxList	instance		= null;

	/**
	 * This constructor is Initialized the attributes
	 */
	protected OutboxList() {

		messages = new ArrayList();

	}

	/**
	 * This method is implemented to avoid the multiple instances
	 */
	public static OutboxList getInstance() {
		// Created on the first call; the null check is not synchronized.
		if (instance == null) {
			instance = new OutboxList();
		}
		return instance;
	}

	/**
	 * This method is used to add the message to the list
	 * 
	 * @param message
	 */
	@Override
	public void add(Message message) {
		messages.add(message);
	}

	/**
	 * This method is used to add the messages to the list
	 * 
	 */
	@Override
	public void add(List list) {
		messages.addAll(list);
	}

	/**
	 * This method is used to delete the messages from the list
	 * 
	 * @param toBeDeletedMessages
	 */
	@Override
	public void delete(ArrayList toBeDeletedMessages) {
		// Each entry removes only the first equal message, and entries that are not found are
		// ignored.
		for (int i = 0; i < toBeDeletedMessages.size(); i++) {
			int index = messages.indexOf(toBeDeletedMessages.get(i));

			if (index != -1) {
				messages.remove(index);
			}
		}
	}

	@Override
	public void delete(Message message) {
		int index = messages.indexOf(message);

		if (index != -1) {
			messages.remove(index);
		}
	}

	/**
	 * This method is checks the message is present or not
	 * 
	 * @param uniqueID
	 * @return boolean
	 */
	@Override
	public boolean isPresent(String uniqueID) {

		Message message = null;

		boolean isMsgPresent = false;

		for (int i = 0; i < messages.size(); i++) {
			message = (Message) messages.get(i);
			if (message.getMessageRef().equals(uniqueID)) {
				isMsgPresent = true;
				break;
			}
		}
		return isMsgPresent;
	}

	/**
	 * This method is checks the message is present or not
	 * 
	 * @param message
	 * @return boolean
	 */
	public boolean isPresent(Message message) {

		boolean isMsgPresent = false;

		// True when an equal message is in the list, and false for an empty list.
		for (int i = 0; i < messages.size(); i++) {
			int indexNo = messages.indexOf(message);
			if (indexNo != -1) {
				isMsgPresent = true;
				break;
			}
		}
		return isMsgPresent;
	}

	/**
	 * This method is checks an unsent message with the given address and text
	 * is present or not
	 * 
	 * @param address
	 * @param text
	 * @return boolean
	 */
	public boolean isPresentUnsent(String address, String text) {

		Message message = null;

		boolean isMsgPresent = false;

		for (int i = 0; i < messages.size(); i++) {
			message = (Message) messages.get(i);
			if (message.getAddress().equals(address)
					&& message.getText().equals(text) && message.isUnsent()) {
				isMsgPresent = true;
				break;
			}
		}
		return isMsgPresent;
	}

	/**
	 * This method returns the unsent message with the given address and text
	 * 
	 * @param address
	 * @param text
	 * @return Message
	 */
	public Message getMessageUnsent(String address, String text) {

		// With no match this returns null.
		Message message = null;

		for (int i = 0; i < messages.size(); i++) {
			message = (Message) messages.get(i);
			if (message.getAddress().equals(address)
					&& message.getText().equals(text) && message.isUnsent()) {
				return message;
			}
		}
		return null;
	}

	/**
	 * This method will returns the Message associated with ref
	 * 
	 * @param ref
	 * @return Message
	 */
	@Override
	public Message getMessage(String ref) {

		// With no match this returns null.
		Message message = null;

		for (int i = 0; i < messages.size(); i++) {
			message = (Message) messages.get(i);
			if (message.getMessageRef().equals(ref)) {
				return message;
			}
		}
		return null;
	}

	/**
	 * This method is used to return the size of the list
	 * 
	 * @return int
	 */
	@Override
	public int getCount() {
		return messages.size();
	}

	/**
	 * This method will returns the whole Messages list
	 * 
	 * @return ArrayList
	 */
	@Override
	public ArrayList getList() {
		return messages;
	}

	/**
	 * This method is returns the unsent messages count
	 * 
	 * @return int
	 */
	public int getUnsentMsgCount() {
		// Counts only messages whose isUnsent is true.
		int unsentMsgCount = 0;
		for (int i = 0; i < messages.size(); i++) {
			if (((Message) messages.get(i)).isUnsent()) {
				unsentMsgCount++;
			}
		}
		return unsentMsgCount;
	}

	/**
	 * This method is returns the unsent messages list
	 * 
	 * @return List
	 */
	public List getUnsentMessageList() {
		List unsentMsgList = new ArrayList();
		Message message = null;
		for (int i = 0; i < messages.size(); i++) {
			message = (Message) messages.get(i);
			if (message.isUnsent()) {
				unsentMsgList.add(message);
			}
		}
		return unsentMsgList;
	}

	/**
	 * This method is used to sort the list with the default comparator
	 */
	private void sort() {
		MessageListHelper msgListHelper = new MessageListHelper();
		Collections.sort(messages, msgListHelper.getComparator());
	}

	/**
	 * This method is used to sort the list on given sort type
	 * 
	 * @param sortType
	 */
	public void sortList(int sortType) {
		
		// Sorts the shared list in place, so every holder of getList sees the new order.
		Collections.sort(messages, new MessageListHelper(sortType));
		
		Message message = null;
		for (int i = 0; i < messages.size(); i++) {
			message = (Message) messages.get(i);
			
		}
	}


	@Override
	public Message getMessage(String storageType, int storageIndex) {
		// With no match on both storage type and index, this returns null.
		Message message = null;

		for (int i = 0; i < messages.size(); i++) {
			message = (Message) messages.get(i);
			if (message.getStorageType().equals(storageType)
					&& message.getStorageIndex() == storageIndex) {

				return message;
			}
		}
		return null;
	}
}
