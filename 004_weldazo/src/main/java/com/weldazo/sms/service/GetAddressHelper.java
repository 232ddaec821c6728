package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.List;

/**
 * Helper class to get the sender address of a message.
 */
public class GetAddressHelper {

    /**
     * Returns the sender's address for the given message name.
     *
     * @param messageRef - String name of the selected message
     */
    public String getSenderAddress(String messageRef){
        String address = "";
        // The search runs Inbox, then Outbox, then Draft. An empty result counts as not found, so
        // a match with an empty address also falls through to the next list.
        address = findAddress(InboxList.getInstance().getList(), messageRef);
        // If the message is not found in the Inbox list, search for the message in the Outbox list, then in the Draft list.
        if(address.equals("")){
            address = findAddress(OutboxList.getInstance().getList(), messageRef);
            if(address.equals(""))
                address = findAddress(DraftList.getInstance().getList(), messageRef);
        }
        return address;
    }
    
    /**
     * Returns the address of the first message with the given name.
     *
     * @param messageRef - String name of the selected message
     * @param messages List message list.
     */
    private String findAddress(List messages, String messageRef){
        String address = "";
        for(int i=0; i<messages.size(); i++){
            Message msg = (Message) messages.get(i);
            // Matches on getName, not getMessageRef. Returns an empty string when nothing matches.
            if(msg.getName().equals(messageRef)){
                address = msg.getAddress();
                break;
            }
        }
        return address;
    }
}
