package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List of SMS messages for Inbox.
 *
 */
public class InboxList extends MessageList {
    /**
     * Holds Message objects. getList returns this same list, not a copy.
     */
    private ArrayList messages = null;
    /**
     * Created on the first getInstance call and shared by all callers.
     */
    private static InboxList instance = null;

    /**
     * Constructor of InboxList class.
     */
    protected InboxList() {
        super();
        messages = new ArrayList();
    }

    /**
     * Singleton object
     * @return Instance of InboxList class.
     */
    public static InboxList getInstance() {
        if(instance == null)
            instance = new InboxList();
        
        return instance;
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
     * Add elements
     * @param message List which represents the SMS messages list.
     */
    public void add(List message) {
        // Appends every element, keeping duplicates.
        messages.addAll(message);
    }

    /**
     * Delete elements
     * @param ArrayList contains Message object or String.
     */
    public void delete(ArrayList list)
    {
        int i=0;
        int result = -1;
        for(i=0; i<list.size();i++)
        {
            // Each element removes at most its first equal entry, matched through equals. Elements
            // that are not stored are skipped.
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
     * in the list of messages in inbox.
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
     * in the list of messages in inbox.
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
    * in the list of messages in inbox and will return the object immediately.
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
     * in the list of messages in inbox and 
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
     * Returns the number of unread messages in Inbox
     * @return Integer Number of unread messages in the list
     */
    public int getCount() {
        // Counts only unread messages. The total number is getList().size().
        int count = 0;
        for(int i=0; i<messages.size(); i++)
            if(((Message)messages.get(i)).isUnread())
                count ++;
        return count;
    }

    /**
     * Returns the messages list
     * @return ArrayList, List of Message objects.
     */
    public ArrayList getList() {
        return messages;
    }

    /**
     * Sort the InboxList using the current sort settings
     * of MessageListHelper.
     */
    public void sort(){
        // Uses the sort type and direction last left in the shared MessageListHelper fields,
        // without flipping them.
        Collections.sort(messages, new MessageListHelper().getComparator());
    }
    
    /**
     * Sort the InboxList as per the sort type selected
     * @param int representaion of sorting option
     */
    public void sortList(int sortType){
        // Each call flips the shared direction for this sort type, so repeating the same type
        // alternates between ascending and descending.
        Collections.sort(messages, new MessageListHelper(sortType));
    }
}
