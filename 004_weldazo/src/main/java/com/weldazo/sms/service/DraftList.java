package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List of DraftSMS messages present in the device. 
 *
 */
public class DraftList extends MessageList{
    /**
     * Holds Message objects. getList hands out this same list, not a copy.
     */
    ArrayList messages = null;
    /**
     * Created on the first getInstance call and shared by all callers.
     */
    private static DraftList instance = null;

    /**
     * Constructor of DraftList class.
     */
    protected DraftList() {
        super();
        messages = new ArrayList();
    }

    /**
     * Singleton object
     * @return Instance of DraftList class.
     */
    public static DraftList getInstance()
    {
        if(instance == null)
            instance = new DraftList();
        
        return instance;
    }

    /**
     * Add elements
     * @param ArrayList which contains messages.
     */
    public void add(List objects)
    {
        // Appends every element, keeping duplicates. A null list throws NullPointerException.
        messages.addAll(objects);
    }
	
	 /**
     * Add elements
     * @param Message object.
     */
    public void add(Message message)
    {
        messages.add(message);
    }

    /**
     * Delete elements
     * @param List of SBO objects or Object to be deleted.
     */
    public void delete(ArrayList list)
    {
        // Each element removes at most its first equal entry, matched through equals. Elements
        // that are not stored are skipped.
        int i=0;
        int result = -1;
        for(i=0; i<list.size();i++)
        {
            result = messages.indexOf(list.get(i));
            if(result != -1)
                messages.remove(result);
        }
    }
	
	/**
     * Delete elements
     * @param Message object.
     */
    public void delete(Message message)
    {
        int result = -1;
        
        // Only the first equal entry is removed.
        result = messages.indexOf(message);
        if(result != -1)
            messages.remove(result);
    }

    /**
     * This method searches the specified object
     * in the list of messages in drafts.
     * @param ref String to be searched.
     * @return boolean true or false
     */
    public boolean isPresent(String ref)
    {
        Message message;
        boolean result = false;
        for(int i=0; i<messages.size();i++)
        {
            message = (Message) messages.get(i);
            // Every stored message needs a non-null reference, or this comparison throws
            // NullPointerException.
            if(message.getMessageRef().equals(ref))
            {
                result = true;
                break;
            }
        }
        return result;
    }
	
	/**
     * This method searches the specified object
     * in the list of messages in drafts.
     * @param message Message object which is to be searched.
     * @return boolean true or false
     */
    public boolean isPresent(Message message)
    {
        boolean result = false;
        for(int i=0; i<messages.size();i++)
        {
            // The test does not depend on i. The method returns false for an empty list and
            // otherwise reports whether the message is stored.
            if(messages.indexOf(message)!=-1)
            {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
    * This method searches the specified object
    * in the list of messages in drafts and will return the object immediately.
    * @param ref String which is to be searched.
    * @return message Message Object
    */
    public Message getMessage(String ref)
    {
	Message message = null;
        for(int i=0; i<messages.size();i++)
        {
            message = (Message) messages.get(i);
            if(message.getMessageRef().equals(ref))
            {
                return message;
            }
        }
        return null;
    }
    
    /**
     * This method searches the specified object
     * in the list of messages in drafts and 
     * will return the object immediately.
     * @param storagetype String which is to be searched.
     * @param storageindex Integer value 
     * @return message Message Object
     */
    public Message getMessage(String storagetype,int storageindex)
    {
	Message message = null;
        for(int i=0; i<messages.size();i++)
        {
            message = (Message) messages.get(i);
            if(message.getStorageType().equals(storagetype) && (message.getStorageIndex() == storageindex))
            {
                return message;
            }
        }
        return null;
    }    
        
    /**
     * Returns the number of messages in the list
     * @return Integer Number of messages in DraftList
     */
    public int getCount()
    {
        // Counts all drafts, unlike InboxList.getCount, which counts only unread messages.
        return messages.size();
    }

    /**
     * Returns the messages list
     * @return ArrayList, List of Message objects.
     */
    public ArrayList getList()
    {
        return messages;
    }
	
	 /**
     * Sort the DraftList according to 
     * composed status.
     */
    private void sort(){
        // Puts composed drafts first. Collections.sort is stable, so the order within each group
        // is kept.
        Collections.sort(messages, new DraftListHelper());
    }
    
    /**
     * This method sorts the list 
     * @param sortType Integer value i.e. 0,1
     *0 for sorting by date
     *1 according to name
     */
    public void sortList(int sortType){ 
		// Each call builds a MessageListHelper, which flips the shared direction for this sort
		// type. Calling twice with the same type reverses the order.
		Collections.sort(messages, new MessageListHelper(sortType));
        for(int temp = 0; temp < messages.size(); temp++)
        {
            Message m = (Message)messages.get(temp);
        }
    }
}
