/*
 * Keeps one shared in-memory list of draft Message objects, created lazily by getInstance().
 * Callers add to it, remove from it, look up entries by message reference or by storage type and
 * index, and reorder it. Lookups scan in list order and return the first match. getList() hands
 * out the backing list itself, so changes made through it show up here.
 */
package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DraftList extends MessageList
{
    ArrayList messages = null;
    private static DraftList instance = null;

    protected DraftList()
    {
        messages = new ArrayList();
    }

    public static DraftList getInstance()
    {
        if(instance == null)
            instance = new DraftList();
        return instance;
    }

    public void add(Message msg)
    {
        messages.add(msg);
    }

    public void add(List msgList)
    {
        messages.addAll(msgList);
    }

    /**
     * Each selected entry is found by equals() through indexOf and removed at that index, one at a
     * time.
     */
    public void delete(ArrayList selected)
    {
        int index = 0;
        int i;
        for(i = 0; i < selected.size(); i++)
        {
            index = messages.indexOf(selected.get(i));
            messages.remove(index);
        }
    }

    /**
     * A message not in the list gives index -1 and is ignored.
     */
    public void delete(Message msg)
    {
        int index = messages.indexOf(msg);
        if(index != -1)
            messages.remove(index);
    }

    /**
     * Compares getMessageRef() values with equals() and stops at the first match.
     */
    public boolean isPresent(String msgRef)
    {
        boolean ret = false;
        int i;
        for(i = 0; i < messages.size(); i++)
        {
            Message entry =(Message)messages.get(i);
            if(entry.getMessageRef().equals(msgRef))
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
        int i;
        for(i = 0; i < messages.size(); i++)
        {
            if(messages.indexOf(msg) != -1)
            {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public Message getMessage(String msgRef)
    {
        Message entry = null;
        int i;
        for(i = 0; i < messages.size(); i++)
        {
            entry =(Message)messages.get(i);
            if(entry.getMessageRef().equals(msgRef))
                return entry;
        }
        return null;
    }

    public int getCount()
    {
        return messages.size();
    }

    public ArrayList getList()
    {
        return messages;
    }



    private void sort()
    {
        Collections.sort(messages, new DraftListHelper());
    }

    /**
     * Sorts in place with a MessageListHelper of the given type. Building that comparator toggles
     * its shared direction flag, so repeated calls with the same type alternate between ascending
     * and descending.
     */
    public void sortList(int nSortType)
    {
        Collections.sort(messages, new MessageListHelper(nSortType));
        for(int i = 0; i < messages.size(); i++)
        {
            Message message = (Message)messages.get(i);
        }
    }



    /**
     * Both the storage type string and the storage index must match; otherwise null is returned.
     */
    public Message getMessage(String strStorage, int nIndex)
    {
        Message entry = null;
        int i;
        for(i = 0; i < messages.size(); i++)
        {
            entry =(Message)messages.get(i);
            if(entry.getStorageType().equals(strStorage) && entry.getStorageIndex() == nIndex)
                return entry;
        }
        return null;
    }

}
