/*
 * Root checked exception for this package's business errors, holding only a message.
 */
package com.weldazo.exception;

public class BusinessException extends Exception{
    public BusinessException(String message){
    super(message);
    }
}
