/*
 * A FIFO queue of received strings behind a shared instance; initialize must run before use, and
 * calling it again discards anything still queued.
 */
package com.weldazo.cif.service;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public class RecievedDataStorage
{
	LinkedList<String> storageQueue;
	private static RecievedDataStorage storage = new RecievedDataStorage();
	private String lastData = null;
	public static RecievedDataStorage createRecievedDataStorage()
	{
		return storage;
	}
	public void initialize()
	{
		storageQueue = new LinkedList<String>();
	}
	public void dataReceieved(String data)
	{
		synchronized(storageQueue)
		{
			storageQueue.add(data);
		}
	}
	/**
	 * Throws NoSuchElementException when the queue is uninitialized or empty, since removeFirst
	 * throws it on an empty list; the item taken is also kept in lastData.
	 */
	public String readData() throws NoSuchElementException
	{
		if(storageQueue==null)
			throw new NoSuchElementException();
		synchronized(storageQueue)
		{
			lastData = storageQueue.removeFirst();
			return lastData;
		}
	}
	public void clearAllData()
	{
		synchronized(storageQueue)
		{
			storageQueue.clear();
		}		
	}
}
