/*
 * Turns error codes into user notifications through one shared instance. At class load, a
 * properties resource maps error codes to notification pattern numbers. Each displayMessage looks
 * the code up with ErrorMessageParser, resolves a pattern with getNotificationPattern, loads a
 * handler class by reflection from the info's file name and passes it the info and pattern. Codes
 * the parser does not know produce a plain information dialog instead.
 */
package com.weldazo.commonlib;

import com.weldazo.exception.ErrorObject;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MessageHandler {
    
    /**
     * Created eagerly at class load; the private constructor leaves getMessageHandler as the only
     * way to reach it.
     */
    private static MessageHandler handler = new MessageHandler();
    
    private static Properties m_patternMappingProperties = new Properties();

    static {
        // get resource stream
        try{
            // If loading throws IOException, the trace is printed and the mapping stays empty, so
            // getNotificationPattern then returns 18 for every code.
            InputStream is =
                ResourceManager.getResourceManager().getResourceStream(
                    "com/weldazo/messaging/resource/MMIErrorMapping.properties");
            m_patternMappingProperties.load(is);
            is.close();
        } catch (IOException ie){
            ie.printStackTrace();
        }
    }
    
    private MessageHandler(){
        
    }
    
    public static MessageHandler getMessageHandler(){
        return handler;
    }
    
    /**
     * Forwards the object's code and message to the two-argument form, so the handler receives the
     * message text as well.
     */
    public void displayMessage(ErrorObject errorObject){
        String errorCode = errorObject.getErrorCode();
        String errorMessage = errorObject.getErrorMessage();
        
        displayMessage(errorCode,errorMessage);
    }
    
    public void displayMessage(String errorCode){
        MMIErrorInfo errInfo = ErrorMessageParser.getErrorInfo(errorCode);
        
        if(errInfo != null){
            // The pattern is looked up by the code stored in the parsed info, not directly by the
            // argument.
            int pattern = getNotificationPattern(errInfo.getErrorCode());
            String fileName = errInfo.getFileName();
            try{
            	// The class name is built from the file name: for fileName "X" it loads
            	// com.weldazo.commonlib.XHandler. That class needs a no-arg constructor and must be a
            	// BGANErrorHandler; a failed cast is not caught here.
            	BGANErrorHandler eventHandler = (BGANErrorHandler) Class.forName("com.weldazo.commonlib."+fileName+"Handler").newInstance();
            	eventHandler.displayMessage(errInfo, pattern);
            	
            }
            catch(InstantiationException ie)
            {
                // Reflection failures are only printed; the user sees no dialog in that case.
                ie.printStackTrace();
            }
            catch(ClassNotFoundException ce)
            {
                ce.printStackTrace();
            }
            catch(IllegalAccessException iae)
            {
                iae.printStackTrace();
            }
        }else{
        	// A code the parser does not know is reported in an information dialog that quotes the
        	// raw code.
        	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "Error/Warning message not found for ERROR CODE :"+errorCode);
        	
        	
        }
    }
    
    public void displayMessage(String errorCode, String errorMessage){
        MMIErrorInfo errInfo = ErrorMessageParser.getErrorInfo(errorCode);
        
        if(errInfo != null){
            int pattern = getNotificationPattern(errInfo.getErrorCode());
            String fileName = errInfo.getFileName();
            try{
            	// Same reflective lookup as the one-argument form, but the handler's
            	// three-argument displayMessage also receives the caller's message text.
            	BGANErrorHandler eventHandler = (BGANErrorHandler) Class.forName("com.weldazo.commonlib."+fileName+"Handler").newInstance();
            	eventHandler.displayMessage(errInfo, pattern, errorMessage);
            	
            }
            catch(InstantiationException ie)
            {
                ie.printStackTrace();
            }
            catch(ClassNotFoundException ce)
            {
                ce.printStackTrace();
            }
            catch(IllegalAccessException iae)
            {
                iae.printStackTrace();
            }
        }else{
        	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "Error/Warning message not found for ERROR CODE :"+errorCode);
        	
        	
        }
    }
    
    /**
     * For example, an entry of " 7 " trims to 7. A code with no entry uses the default "18" and
     * returns 18, and a non-numeric entry such as "x" throws NumberFormatException and also yields
     * 18.
     */
    public int getNotificationPattern(String errCode){
        int nNotiPatern = 0;
        String code = null;
        code = (String) m_patternMappingProperties.get(errCode);
        if(code == null)
            code = "18";
        code = code.trim();
        try{
        	nNotiPatern = Integer.parseInt(code);
        }catch(NumberFormatException nfEx){
            nNotiPatern = 18;
        }
        return nNotiPatern;
    }

}
