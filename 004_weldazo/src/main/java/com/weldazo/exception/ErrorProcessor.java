/*
 * Scans a device response for known error markers and, on a match, stores a new ErrorObject whose
 * code getErrorObject then returns. The single shared instance from getErrorProcessor keeps that
 * last object, so a check that finds nothing leaves the previous error in place, and before any
 * match it is null.
 */
package com.weldazo.exception;

public class ErrorProcessor
{
    private static ErrorProcessor processor = null;
    private ErrorObject errorObject = null;
    private static final String ERROR_PREFIX = "+CME ERROR:";
    private static final String CMS_ERROR = "+CMS ERROR";
    private static final String GENERIC_ERROR = "ERROR";
    private static final String HNS_ERROR = "IHERROR";
    private static final String INMARSAT_ERROR = "IERROR";
    
    public static ErrorProcessor getErrorProcessor()
    {
        if(processor==null)
        {
            processor = new ErrorProcessor();
        }
        return processor;
    }
    
    /**
     * A null response throws NullPointerException at the first indexOf.
     */
    public boolean isErrorInResponse(String response)
    {
        boolean found = false;
        String errorCode = "";
        
        // Every marker contains ERROR, so the bare ERROR test must stay last: "+CME ERROR: 10"
        // keeps the whole response as its code, while "OK ERROR" gets MMI_9999.
        if(response.indexOf(ERROR_PREFIX)!=-1)
        {
            found = true;
            errorCode = response;
        }
        else if(response.indexOf(CMS_ERROR)!=-1)
        {
            found = true;
            errorCode = response;
        }
        else if(response.indexOf(HNS_ERROR)!=-1)
        {
            found = true;
            errorCode = response;
        }
        else if(response.indexOf(INMARSAT_ERROR)!=-1)
        {
            found = true;
            // Inmarsat error (possible)
            errorCode = response;
        }
        else if(response.indexOf(GENERIC_ERROR)!=-1)
        {
            found = true;
            errorCode = "MMI_9999";
        }
        
        if(found)
        {
            errorObject = new ErrorObject();
            errorObject.setErrorCode(errorCode);
        }
        
        return found;
    }
    
    public ErrorObject getErrorObject()
    {
        return errorObject;
    }
}
