package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * OutboxList represents a list of all the messages in the Outbox.  
 * The list includes both sent and unsent messages.
 */	
 
public class OutboxList extends MessageList
{

    /** Collection that will contain references to the Message objects in the outbox. */
    ArrayList messages = null;

    /** Reference to the one and only OutboxList object. */
    private static OutboxList instance = null;

    /**
     * Constructor to prevent instantiation.
     */
    protected OutboxList()
    {
        // Every instance starts with an empty list, so getList() never returns null.
        messages = new ArrayList();
    }

    /**
     * This method returns the reference to be one and only OutboxList object.
     * @return instance Reference to the one and only OutboxList object.
     */
    public static OutboxList getInstance()
    {
        // Created on first use; later calls return the same object, so all callers share one
        // outbox.
        if (instance == null)
            instance = new OutboxList();

        return instance;
    }

    /**
     * This method adds a new Message to the OutboxLIst.
     * @param msg Reference to a Message object that is to be added to the OutboxList.
     */
    @Override
    public void add(Message msg)
    {
        messages.add(msg);
    }
    
    /**
     * Appends the elements in msgList's iteration order with no duplicate check; a null msgList
     * makes addAll throw NullPointerException.
     */
    @Override
    public void add(List msgList)
    {
        messages.addAll(msgList);
    }
    
    /**
     * This method can be used to delete messages from 
     * the List
     * @param selected Msg references to be deleted from the messages list
     */
    @Override
    public void delete(ArrayList selected)
    {
        for (int i=0; i < selected.size(); i++)                
        {
        
            int index = messages.indexOf(selected.get(i));
            if (index != -1)
                messages.remove(index);
        }
    }

    @Override
    public void delete(Message msg)
    {
        // indexOf matches with equals, so only the first equal message is removed; a message not
        // in the list leaves the list unchanged.
        int index = messages.indexOf(msg);
        if (index != -1)
            messages.remove(index);
    }
    
    /**
     * Linear search by message reference that stops at the first match; the comparison is exact
     * and case-sensitive.
     */
    @Override
    public boolean isPresent(String msgRef)
    {
        boolean ret = false;
        for (int i=0; i < messages.size(); i++)
        {
            Message entry = (Message) messages.get(i);

            if (entry.getMessageRef().equals(msgRef))
            {
                ret = true;
                break;
            }
        }

        return ret;    
    }

    public boolean isPresent(Message msg)
    {
        boolean ret = false;
        for (int i=0; i < messages.size(); i++)
        {
            if (messages.indexOf(msg) != -1)
            {
                ret = true;
                break;
            }
        }

        return ret;
    }
    
    /**
     * True only when a single entry matches the address, the text and the unsent state together;
     * the string comparisons are exact.
     */
    public boolean isPresentUnsent(String address, String text)
    {
        boolean ret = false;
        for (int i=0; i < messages.size(); i++)
        {
            Message entry = (Message) messages.get(i);

            if (entry.getAddress().equals(address) && entry.getText().equals(text) && entry.isUnsent())
            {
                ret = true;
                break;
            }
        }

        return ret;
    }
    
    public Message getMessageUnsent(String address, String text)
    {
        Message entry = null;

        for (int i=0; i < messages.size(); i++)
        {
            entry = (Message) messages.get(i);

            if (entry.getAddress().equals(address) && entry.getText().equals(text) && entry.isUnsent()) 
                return entry;
        }

        return null;
    }
    
    /**
     * This method retrieves a reference to a Message in the OutboxList that is 
     * identified by the uniquely assigned identifier key.
     * @param msgRef String Identifier key that uniquely identifies this Message object.
     * @return entry Returns a reference to a Message.  If no Message matches, the last
     *               Message examined is returned (null for an empty list).
     */
    @Override
    public Message getMessage(String msgRef)
    {
        Message entry = null;

        for (int i=0; i < messages.size(); i++)
        {
            entry = (Message) messages.get(i);

            if (entry.getMessageRef().equals(msgRef))
                break;
        }

        return entry;
    }

    /**
     * This method returns the number of Message objects that are in the 
     * OutboxList.
     * @return count Number of Message objects that are in the OutboxList
     */
    @Override
    public int getCount()
    {
        // Counts sent and unsent messages alike.
        return(messages.size());
    }

    /**
     * This method returns the list of Message object references that the OutboxList is 
     * managing.
     * @return ArrayList Reference to list of Message objects managed by OutboxList.
     */
    @Override
    public ArrayList getList()
    {
        // Returns the backing list itself, so adding, removing or sorting through it changes the
        // outbox.
        return messages;
    }

    /**
     * This method returns the number of unsent Messages
     * from the Messages List
     * @return nCount
     */
    public int getUnsentMsgCount()
    {
        // For example, three messages of which two are unsent give 2.
        int nCount = 0;
        for (int i=0; i < messages.size(); i++)
        {
            Message msg = (Message) messages.get(i);

            if (msg.isUnsent())
                nCount++;
        }
        return nCount;
    }

    /**
     * This method returns the unsent messages from
     * the messages list
     * @return lstUnsentMsgs List of unsent Messages
     */
    public List getUnsentMessageList()
    {
        // A new list is built on each call, so changes to the result leave the outbox alone; the
        // Message objects are shared and keep outbox order.
        List lstUnsentMsgs = new ArrayList();
        for (int i=0; i < messages.size(); i++)
        {
            Message msg = (Message) messages.get(i);

            if (msg.isUnsent())
                lstUnsentMsgs.add(msg);
        }
        return lstUnsentMsgs;
    }

    private void sort()
    {
        Collections.sort(messages, new MessageListHelper().getComparator());
    }

    public void sortList(int nSortType)
    {
        // Sorts in place with the comparator chosen by nSortType; Collections.sort is stable, so
        // equal messages keep their earlier order.
        Collections.sort(messages,new MessageListHelper(nSortType));
        for (int i=0;i<messages.size();i++)
        {
            Message message = (Message) messages.get(i);
        }    
    }
    
    /**
     * An entry matches only when both the storage type and the storage index match.
     */
    @Override
    public Message getMessage(String strStorage, int nIndex)
    {
        Message entry = null;

        for (int i=0; i < messages.size(); i++)
        {
            entry = (Message) messages.get(i);

            if (entry.getStorageType().equals(strStorage) && entry.getStorageIndex() == nIndex)
                return entry;
        }

        return null;
    }

}
