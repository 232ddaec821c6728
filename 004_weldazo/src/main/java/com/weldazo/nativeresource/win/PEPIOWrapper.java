package com.weldazo.nativeresource.win;

import com.weldazo.nativeresource.TCPPEP;

/**
 * This is a wrapper class to the C++ part of the PEPIO classes. The logic
 * should be similar for all incompatible versions. In the Windows version
 * a wrapper calls the DLL and the config parameters are mapped to the 
 * client binary. 
 */
public class PEPIOWrapper implements TCPPEP {
	/**
	 *  used for completion code. 
	 */
	public static final int SUCCESS   = 1;
	/**
	 *  used for completion code. 
	 */
	public static final int FAILED = 0;
	/**
	 *  used for completion code. 
	 */
	public static final int INIT_FAILED  = -1;
	/**
	 *  spoofing opcode. 
	 */
	public static final int ENABLE_SPOOFING = 1;
	/**
	 *  spoofing opcode. 
	 */
	public static final int DISABLE_SPOOFING = 0;
	
	private boolean DEBUG   = true;
	private boolean TESTING = false; 
	
	
	public static boolean dllstatusflag = true;
	
	
	static
	{
	
		if( -1 !=  System.getProperty("os.name").toLowerCase().trim().indexOf("windows"))
		{
		
			try
			{
				
			 System.loadLibrary("TCPPEP");
			 dllstatusflag = false;
		
			}
			catch(UnsatisfiedLinkError ule)
			{
				dllstatusflag = true;
			}
			
		}
		else
		{
			
			dllstatusflag = true;
		}	
	}
	
	
	/**
	 *  Loads the native library and records in the dll load flag whether loading failed. 
	 */
	void PEPIOWrapper()
	{
		try
		{
		 System.loadLibrary("TCPPEP");
		 dllstatusflag = false;
	
		}
		catch(UnsatisfiedLinkError ule)
		{
			dllstatusflag = true;
		}
	}
	
	/**
	 *  Native method exposed to set or unset spoofing. The API 
	 *  on the C++ side sets or unsets the flag to disable spoofing. 
	 */
	private native int spoofingNI(int opcode);
	/**
	 * Exposed to the client.
	 */
	public void spoofing(int opcode) {
		int status = spoofingNI(opcode);	
		if(!TESTING)
			com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateSpoofing(status);
		return;		
	}

	private native int configureMemoryNI(int memory_config);
	/**
	 *  Exposed to the client.
	 *  Should set the memory configuration. 
	 */
	public void configureMemory(int memory_config)
	{
	
		int status = configureMemoryNI(memory_config);
		if (!TESTING)
		com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateConfigureMemory(status);
		return;		
	}

	public native int configureQoSNI(byte FGMaxBW, byte BGMaxBW, short FGRTTThreshold, short BGRTTThreshold);
	
	/**
	 *  Configures the QoS algorithm. Reads the Java
	 *  side structures and passes into the native method
	 */
	public void configureQoS(byte fgMaxBW, byte bgMaxBW, short fgRTTDelayThreshold, short bgRTTDelayThreshold)
	{

		int status = configureQoSNI(fgMaxBW, bgMaxBW,  fgRTTDelayThreshold,  bgRTTDelayThreshold);		
		if (!TESTING)
		com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateConfigureQoS(status);
		return;		
	}
	
	public void getAlarms()
	{
		long lAlarmValue = getAlarmsNI();
		if(DEBUG)
			if(!TESTING)
				com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateAlarms(lAlarmValue);
		return;
	}
	
	
	public void getActiveConnections()
	{
		int lActiveConnValue  = getActiveConnectionsNI();
		if(DEBUG)
			if(!TESTING)
				com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateActiveConnections(lActiveConnValue);		
		return;
	}

	public void getTimeActive()
	{
		long lTimeActiveValue = getTimeActiveNI();
		if(DEBUG)
			if(!TESTING)
				com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateTimeActive(lTimeActiveValue);
		return;
	}

	public void getMinorVersion()
	{
		int MinorVersionValue = getMinorVersionNI();
	
			com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateMinorVersion(MinorVersionValue);
		return;
	}
	public void getMajorVersion()
	{
		int MajorVersionValue = getMajorVersionNI();
	
			com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateMajorVersion(MajorVersionValue);
		
		System.out.println("RESULT: "+MajorVersionValue);
		return;
	}

	
	// Native Method Interfaces
	private native int  getAlarmsNI();
	private native int  getActiveConnectionsNI();
	private native long getTimeActiveNI();
	private native int  getMajorVersionNI();
	private native int  getMinorVersionNI();
	
	
	/**
	 * This method is the interface point from C++ to Java
	 * 
	 * It is assumed that this will be called by C++ code
	 * to notify the Java side when the active connections
	 * change.
	 * 
	 * The code will pass the active connections value
	 * to the Framework interfaces.
	 * 
	 * @param lActiveConnValue
	 */
	public void updateActiveConnections(int lActiveConnValue)
	{
		if(!TESTING)
			com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateActiveConnections(lActiveConnValue);
		return;
	}

	private void updateTimeActive(int lTimeActiveValue)
	{
		if(!TESTING)
			com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateTimeActive(lTimeActiveValue);
		return;
	}

	private void  updateAlarms(long lAlarmValue)
	{
		if(!TESTING)
			com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateAlarms(lAlarmValue);
		return;
	}
	
	/**
	 * Passes the major version to the Framework interfaces.
	 * 
	 * @param version
	 */
	public void updateMajorVersion(int version)
	{
		com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateMajorVersion(version);
		return;
	}

	public void  updateMinorVersion(int version)
	{
		
		com.weldazo.pep.service.PEPInterfaceManager.getInstance().updateMinorVersion(version);
		return;
	}

	public static void main(String A[])
	{
		
		PEPIOWrapper wrappermain = new PEPIOWrapper();
		wrappermain.TESTING = true;
		wrappermain.getAlarms();
	}
	
	
}
