package com.weldazo.nativeresource;

import com.weldazo.exception.BusinessException;

/**
 * This custom exception extends the standard BusinessException.
 *
 */
public class ContactsException extends BusinessException {
    /**
     * This constructor accepts the Exception code and returns the Exception
     *
     * @param ec Code pertaining to the Exception.
     */
    public ContactsException(final String ec) {
        // The code is passed unchanged to BusinessException; no message text is built here.
        super(ec);
    }
}
