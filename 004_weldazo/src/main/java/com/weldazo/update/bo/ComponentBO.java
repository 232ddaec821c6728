/*
 * Describes one installed component: its software type, operating system, UT name, language and
 * install mode, plus install records for the current, previous and next release. All values are
 * set once in the constructor and only read afterwards, as there are no setters.
 */
package com.weldazo.update.bo;

public class ComponentBO 
{
	private String m_strSoftwareType;
	
    private String m_strOSName;
	
    private String m_strUTName;	
    
    private String m_strLanguage;
    
    private int m_nInstallMode;
    
    /**
     * Each of the three InstallInfo references may be null, since the constructor stores whatever
     * it is given, so callers must check before use.
     */
    private InstallInfo m_currentInstall = null;
    
    private InstallInfo m_previousInstall = null;
    
    private InstallInfo m_nextInstall = null;
    
    
    /**
     * The first parameter becomes the software type that getSoftwareType returns.
     */
    public ComponentBO(String p_strComponentType, 
    					String p_strOSName, 
    					String p_strUTName, 
    					String p_strLanguage,
    					int    p_nInstallMode,
    					InstallInfo p_currentInstall,
    					InstallInfo p_previousInstall,
    					InstallInfo p_nextInstall
    					)
    {
    	this.m_strSoftwareType = p_strComponentType;
    	this.m_strOSName = p_strOSName;
    	this.m_strUTName = p_strUTName;
    	this.m_strLanguage = p_strLanguage;
    	this.m_nInstallMode = p_nInstallMode;
    	this.m_currentInstall = p_currentInstall;
    	this.m_previousInstall = p_previousInstall;
    	this.m_nextInstall = p_nextInstall;
    }
    
    public String getSoftwareType() {
		return m_strSoftwareType;
	}

	public String getOSName() {
		return m_strOSName;
	}

	public String getUTName() {
		return m_strUTName;
	}

	public String getLanguage() {
		return m_strLanguage;
	}

	public InstallInfo getCurrentInstallInfo() {
		return m_currentInstall;
	}

	public InstallInfo getPreviousInstallInfo() {
		return m_previousInstall;
	}
	
	public InstallInfo getNextInstallInfo() {
		return m_nextInstall;
	}
	
	public int getInstallMode() {
		return m_nInstallMode;
	}
}
