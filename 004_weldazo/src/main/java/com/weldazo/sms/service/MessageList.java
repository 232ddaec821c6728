/*
 * Each folder subclass owns its storage. A message can be found by its reference string, or by
 * storage type plus index. sortList reorders the folder by a numeric sort type.
 */
package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Inbox, Outbox and Draft lists.
 */
public abstract class MessageList {

	public abstract void add(Message message);

	public abstract void add(List messages);

	/**
	 * The raw ArrayList leaves the element type unchecked by the signature.
	 */
	public abstract void delete(ArrayList messages);

	public abstract void delete(Message message);

	public abstract boolean isPresent(String ref);

	public abstract boolean isPresent(Message message);

	public abstract Message getMessage(String ref);

	public abstract Message getMessage(String storageType, int storageIndex);

	public abstract int getCount();

	public abstract ArrayList getList();

	public abstract void sortList(int sortType);
}
