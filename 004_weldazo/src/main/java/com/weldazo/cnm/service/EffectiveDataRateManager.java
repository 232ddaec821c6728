package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.IXTREAMInfo;
import com.weldazo.cnm.resource.IXTREAMPropertyWriter;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ActionManager;

import java.util.HashMap;

/**
 * It acts as a repository of EffectiveDataRate and updates EffectiveDataRate.
 * 
 *
 */
public class EffectiveDataRateManager {
	
	/**
	 * Lazy singleton. The shared IXTREAMInfo is created only together with the first instance in
	 * getInstance().
	 */
	private static EffectiveDataRateManager s_dataRateManager	= null;
	private static IXTREAMInfo m_objIXTREAMInfo 	= null;
        private  boolean m_bIsXstreamOpen = false;
	/**
	 * Private constructor for the singleton
	 *
	 */
	private EffectiveDataRateManager(){
        }
	
	/**
	 * Supplies effectiveDataRateManager instance. If already exists, method returns the existing
	 * instance. 
	 * 
	 * @return instance of effectiveDataRateManager
	 */
	public  static synchronized EffectiveDataRateManager getInstance() {
		// Synchronized, so concurrent first calls cannot create two instances or two IXTREAMInfo
		// objects.
		if(s_dataRateManager == null) {
                    System.err.println("EffectiveDataRateManager.getInstance()");
                    m_objIXTREAMInfo = new IXTREAMInfo();
                    s_dataRateManager = new EffectiveDataRateManager();
                    
		}
		
		return s_dataRateManager;
	}
	
	/**
	 * Overriden cloning method
	 */
    public Object clone() throws CloneNotSupportedException{
    	// Always throws, so the singleton cannot be duplicated by cloning.
    	throw new CloneNotSupportedException();
    }
	
    /**
     * Sets the EffectiveDataRate object with values for 
     * a) Downlink Rate 
     * b) Uplink Rate 
     * @param dataRateMap
     */
    public void setEffectiveDataRate(HashMap<String,Integer> dataRateMap) {
    	
    	// The map is stored first, then the property file is written and the tray label refreshed.
    	m_objIXTREAMInfo.setDataRateMap(dataRateMap);   
    	
    	writeXSTREAMProperty(); 
        LaunchTab.getLaunchTab().updateSystemTrayLabel();
        
    }// setEffectiveDataRate

    /**
     * Enables IXTREAM unsolicited event and sets the given Mode
     * @param strMode
     */    
    public void enableIXTREAMUnsolic(String strMode){
    	
    	// The mode is set before the action is fired.
    	m_objIXTREAMInfo.setMode(strMode);
    	ActionManager.getActionManager().performAction("enable_IXTREAM");
    	
    }
    
    /**
     * Disables IXTREAM unsolicited event and sets the given Mode
     * @param strMode
     */    
    public void disableIXTREAMUnsolic(String strMode){
    	
    	m_objIXTREAMInfo.setMode(strMode);
    	ActionManager.getActionManager().performAction("disable_IXTREAM");
    	
    }    
    
    /**
     * Supplies the IXTREAM info holding the effective data rate
     * @return IXTREAM info
     */    
    public IXTREAMInfo getEffectiveDataRate(){
    		
    	// Returns the shared instance itself, so callers see later rate updates.
    	return m_objIXTREAMInfo;
    	
    }    
    
    /**
     * Writes the XSTREAM property on to the file
     *
     */
    private void writeXSTREAMProperty(){  	
    	IXTREAMPropertyWriter.getInstance().writeXSTREAMProperty();    	
    }   
        
    /**
     * This method is used for setting Default XSTREAM values for
     * Uplink and Downlink
     *
     */
	public void setDefaultIXTREAMValues() {

		try {
			
			// Failures are printed and swallowed, so callers are not told if the defaults were not
			// written.
			IXTREAMPropertyWriter.getInstance().writeDefaultIXTREAMValues();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
	}  

    
	/**
	 * Starts false and changes only through setXSTREAMOpen().
	 */
	public boolean isXSTREAMOpen(){
	
		return m_bIsXstreamOpen;
		
	}
        
	public void setXSTREAMOpen(boolean m_bIsXstreamOpen){
		
		this.m_bIsXstreamOpen=m_bIsXstreamOpen;
		
	}	
}
