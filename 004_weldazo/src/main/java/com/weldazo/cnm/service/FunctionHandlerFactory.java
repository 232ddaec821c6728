/*
 * Builds a function handler by reflection from a unit name and a function name, and maps some
 * session brand names to Nera first.
 */
package com.weldazo.cnm.service;

import com.weldazo.commonlib.FunctionHandler;

public class FunctionHandlerFactory {

	public FunctionHandler getFunction(String utName, String function) throws ClassNotFoundException, InstantiationException, IllegalAccessException 
	{
		
		FunctionHandler m_functionHandler = null;
		
		
		String strBrandName=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
		if(strBrandName.equalsIgnoreCase("Viasat") || strBrandName.equalsIgnoreCase("EXPLORER 100")|| strBrandName.equalsIgnoreCase("EXPLORER 110"))
		{
			utName="Nera";
		}
        
        try {
        
        // Example: utName "Nera" with function "Status" gives
        // com.weldazo.cnm.service.NeraStatusFunctionHandler.
        String m_strClassName = "com.weldazo.cnm.service."+utName + function + "FunctionHandler";
        // The class needs a no-argument constructor and must implement FunctionHandler, or this
        // line throws; the error is printed, then rethrown.
        m_functionHandler = (FunctionHandler)Class.forName(m_strClassName).newInstance();

	    } catch(Exception e) {
	    	e.printStackTrace();
	    	throw e;
	    }
	    return m_functionHandler;
	}
}
