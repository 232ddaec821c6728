package com.weldazo.cif.service;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Description 	: The class is used to reserve the recieved data for later processing
 */
public class RecievedDataStorage
{
	/**
	 * Stays null until initialize runs. Before that, adding or clearing throws
	 * NullPointerException and readData throws NoSuchElementException.
	 */
	LinkedList<String> storageQueue;

	private static RecievedDataStorage storage = new RecievedDataStorage();

	/**
	 * Returns the RecievedDataStorage object
	 * @return Object of RecievedDataStorage
	 */
	public static RecievedDataStorage createRecievedDataStorage()
	{
		return storage;
	}

	/**
	 *  Function initializes the storage for reserving the recieved data
	 */
	public void initialize()
	{
		// Replaces the queue, so any data stored before is dropped.
		storageQueue = new LinkedList<String>();
	}

	/**
	 * Function inserts the recieved data in to the storage queue
	 * @param data
	 */
	public void dataReceieved(String data)
	{
		synchronized (storageQueue)
		{
			storageQueue.add(data);
		}
	}

	/**
	 * Reads the data in the storage queue in a fifo manner
	 */
	public String readData() throws NoSuchElementException
   	{
   		if(storageQueue == null)
   		{
   			throw new NoSuchElementException();
   		}

   		synchronized (storageQueue)
		{
   		    // Also throws NoSuchElementException when the queue is empty, so callers must catch it
   		    // to poll.
   		    return storageQueue.removeFirst();
		}
   	}

	/**
	 * The function removes all the data from the storage queue
	 */
	public void clearAllData()
	{
		synchronized(storageQueue)
		{
			storageQueue.clear();
		}
	}
}
