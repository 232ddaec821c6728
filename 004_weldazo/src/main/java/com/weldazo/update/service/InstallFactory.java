/*
 * Maps a software type string to a SoftwareUpgrade implementation in this package and creates it
 * by reflection. One eagerly built factory instance is shared through getInstallFactory.
 */
package com.weldazo.update.service;

import com.weldazo.exception.InitializationException;
import com.weldazo.exception.InvalidAccessException;
import com.weldazo.exception.NoClassFoundException;
import com.weldazo.update.bo.ComponentBO;

public class InstallFactory
{
    private static InstallFactory m_objInstallFactory = new InstallFactory();
    
    public static InstallFactory getInstallFactory()
    {
        return m_objInstallFactory;
    }

    public SoftwareUpgrade getInstaller(String strSoftwareType,ComponentBO objCompBO)
        throws NoClassFoundException, InitializationException, InvalidAccessException
    {
        String strCMDLine = null;
        System.out.println("strSoftwareType : "+strSoftwareType);
        try
        {
        	strCMDLine = "com.weldazo.update.service.";
			// Matching is by case-insensitive prefix, e.g. terminalsoftware-x selects
			// FirmwareSoftwareUpgrade. If no prefix matches, the name ends in a bare dot,
			// Class.forName fails and NoClassFoundException is thrown.
			if(strSoftwareType.toLowerCase().startsWith("LaunchPad".toLowerCase())){
				strCMDLine += "MMISoftwareUpgrade";
			}else if(strSoftwareType.toLowerCase().startsWith("TCP-PEP".toLowerCase())){
				strCMDLine += "TCPPEPSoftwareUpgrade";
			}else if(strSoftwareType.toLowerCase().startsWith("TerminalSoftware".toLowerCase())){
				strCMDLine += "FirmwareSoftwareUpgrade";
			}
			System.out.println("CMDLine : "+strCMDLine);
			// The chosen class needs an accessible no-argument constructor. Reflective failures
			// map to the project exceptions below.
			return (SoftwareUpgrade)Class.forName(strCMDLine).newInstance();
			
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassFoundException("NoClassFoundException");
        }
        catch(InstantiationException e)
        {
            throw new InitializationException("InitializationException");
        }
        catch(IllegalAccessException e)
        {
            throw new InvalidAccessException("InvalidAccessException");
        }
    }
}
