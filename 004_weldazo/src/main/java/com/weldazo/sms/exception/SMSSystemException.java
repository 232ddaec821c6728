package com.weldazo.sms.exception;

import com.weldazo.exception.BusinessException;

public class SMSSystemException extends BusinessException {

    /**
     * Constructor for SMSSystemException.
     * @param pMessage The error message
     */
    public SMSSystemException(String pMessage) { 
        super(pMessage);
    }
}
