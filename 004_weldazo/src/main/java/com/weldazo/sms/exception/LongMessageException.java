package com.weldazo.sms.exception;

import com.weldazo.exception.BusinessException;

/**
 * This class indicates that a message is too long
 * to be handled.
 *
 */
public class LongMessageException extends BusinessException {    
    /**
     * This method allows to create a new instance of 
     * LongMessageException object
     * @param pMessage – message explaining the exception
     */
    public LongMessageException(String pMessage) {
        super(pMessage);
    }
}
