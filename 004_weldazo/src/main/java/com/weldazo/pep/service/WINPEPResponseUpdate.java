/*
 * Receives result callbacks from the PEP driver interface and turns them into log entries,
 * status-zone messages and shared static state. The constructor loads the "ConfigureTCPPEPScreen"
 * text map into a_mapping, and every callback looks up its message text there. On a successful
 * spoofing change with TCP PEP enabled, updateSpoofing asks PEPInterfaceManager for time active,
 * active connections and alarms; the updateTimeActive, updateActiveConnections and updateAlarms
 * methods here accept values of those kinds. Connection count and active time are written into
 * static text fields of TCPPEPScreen, which the screen copies into its labels when it next builds
 * the dialog.
 */
package com.weldazo.pep.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.Debug;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.ui.TCPPEPScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class WINPEPResponseUpdate implements PEPRespUpdate
{
	private String m_PEPAlarmDesc[] = {"MEM THRESH LOW","MEM THRESH HIGH","MEM FAIL","SATELLITE MODE"};
	
	/**
	 * Starts as the generic alert image from the system class loader; updateAlarms replaces it
	 * with an image chosen by alarm code.
	 */
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Alert.gif"));
	/**
	 * Resource key to display text, filled by the constructor; values are cast to String at each
	 * use, and a missing key yields null.
	 */
	public Map a_mapping=null;

	/**
	 * Becomes true only when a successful spoofing result is also logged without error, false on
	 * an ordinary failure result, and is left unchanged for -1.
	 */
	public static boolean spoofingflag=false;
	/**
	 * Follows updateConfigureMemory: true after a logged result of 1, false after a logged result
	 * of 0, unchanged for -1.
	 */
	public static boolean memoryflag=false;
	/**
	 * Set to 1 after a successful spoofing update, -1 when the driver result is -1, and 0 on any
	 * other result.
	 */
	public static int PEPInstalled=0;
	SetOSLookandFeel lookandfeel=new SetOSLookandFeel();		
	PepLookAndFeel lookAndFeel=new PepLookAndFeel();		
	/**
	 * Static, so the latest values reported through updateMajorVersion and updateMinorVersion are
	 * shared by all instances.
	 */
	public static int majorversion=0;
	public static int minorversion=0;
	LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();	

	public WINPEPResponseUpdate()
	{
		String s="ConfigureTCPPEPScreen";
		ScreenResourceManager listAllScreenManager = new ScreenResourceManager();
		try
		{
			a_mapping=listAllScreenManager.getScreenElements(s);
		}
		catch(FileNotFoundException e)
		{
			// An empty map keeps later get calls working; each lookup then returns null, so for
			// example a spoofing log line reads "null set to ON".
			a_mapping=new HashMap();
			MessageHandler.displayMessage("PEP_0001");

		}
	}

	/** 
	 * @see com.weldazo.pep.service.PEPRespUpdate#updateSpoofing(int)
	 */
	public void updateSpoofing(int result)
	{
		
		TCPPEPConfig tcppepconfig = TCPPEPConfig.getInstance();
			// Result codes: 1 is success, -1 logs the "PEPDriver" text, and any other value is
			// handled as a failure.
			if(result==1)
			{
				// The text follows the configured enabled state, so the log line ends in "set to
				// ON" or "set to OFF".
				String Status="set to ON";		
				if(tcppepconfig.getEnabled())
				{
					Status="set to ON";
				}
				else
				{
					Status="set to OFF";
				}
				
				try
				{
					LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("spoofing")+" "+Status);
					// Placed after the log call in the same try, so a logging exception leaves the
					// flag unchanged.
					spoofingflag=true;
				}
				catch(Exception e)
				{
					MessageHandler.displayMessage("MMI_9005");
				}
				
				// When enabled, the running values are requested; when disabled, alarm retrieval
				// is stopped instead.
				if ( tcppepconfig.getEnabled() )
				{
					PEPInterfaceManager.getInstance().getTimeActive();
					PEPInterfaceManager.getInstance().getActiveConnections();
					PEPInterfaceManager.getInstance().getAlarms();
					if(Debug.TESTING)
					{
						// Only in testing mode is QoS configured here, with fixed arguments.
						PEPInterfaceManager.getInstance().configureQoS((byte)1,(byte)1, (short)64, (short)64);
					}
				}
				else
				{
					PEPInterfaceManager.getInstance().stopGettingAlarms();
				}
				// Set even if logging failed above.
				PEPInstalled=1;
			}
			else if(result==-1)
			{
				try
				{
					LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("PEPDriver"));
				}
				catch(Exception e)
				{
					MessageHandler.displayMessage("MMI_9005");
				}
				// This path changes neither spoofingflag nor the enabled setting.
				PEPInstalled=-1;
			}		
			else
			{			
				// Status is taken before setEnabled(false) below, so it names the change that was
				// tried: with enabled true the message says "Enabling", and the config is then
				// forced off.
				String Status="Disabling";		
				if(tcppepconfig.getEnabled())
				{
					Status="Enabling";				
				}
				else
				{
					Status="Disabling";				
				}
				tcppepconfig.setEnabled(false);
				spoofingflag=false;
				
				if(!Debug.TESTING)
				{

					try
					{
						LogController.getLogController().addLogMsg("network","error",(String)a_mapping.get("spoofingstate")+" "+Status+" "+(String)a_mapping.get("failed"));
					}
					catch(Exception e)
					{
						MessageHandler.displayMessage("MMI_9005");
					}
					MessageHandler.displayMessage("PEP_0003");						
					String statusmessage  = (String)a_mapping.get("spoofing")+Status+(String)a_mapping.get("failed");	
					// The status zone may not exist yet, so it is only updated when present.
					if(StatusZoneUI.getStatusZoneUI()!=null)
					{
						StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",statusmessage);
					}
					PEPInstalled=0;
				}
				else
				{
					// In testing mode a different key, "spooffail", is logged, and no dialog or
					// status-zone message is shown.
					try
					{
						LogController.getLogController().addLogMsg("network","error",(Status+""+(String)a_mapping.get("spooffail")));
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
						PEPInstalled=0;
				}
			}
	}
	
	/** 
	 * @see com.weldazo.pep.service.PEPRespUpdate#updateConfigureQoS(int)
	 */
	public void updateConfigureQoS(int result)
	{
				
		// Success is logged only in testing mode; 0 and -1 are always logged, and any other value
		// does nothing.
		if(result==1)
		{
			
			if(Debug.TESTING)
			{
				try
				{
					LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("QoSmessage"));
				}
				catch(Exception e)
				{
					MessageHandler.displayMessage("MMI_9005");
				}
			}				
		}
		else if (result==0)
		{
			try
			{
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("QoSfailmessage"));
			}
			catch(Exception e)
			{
				MessageHandler.displayMessage("MMI_9005");
			}
		}
		else if (result==-1)
		{
			try
			{
				LogController.getLogController().addLogMsg("network","info",((String)a_mapping.get("PEPDriver")));
			}
			catch(Exception e)
			{
				MessageHandler.displayMessage("MMI_9005");
			}
		}
	}

	/** 
	 * @see com.weldazo.pep.service.PEPRespUpdate#updateConfigureMemory(int)
	 */
	public void updateConfigureMemory(int result)
	{
		TCPPEPConfig.getInstance();
		// In debug mode the raw result is written to the "debug" log before it is handled.
		if ( com.weldazo.pep.Debug.DEBUG )
		{
			try
			{
				LogController.getLogController().addLogMsg("debug","info", this.getClass().getName()+":"+"Configure memory result: "+result);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		if(result==1)
		{
			try
			{
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("MemconfigSuccess"));
				memoryflag=true;
			}
			catch(Exception e)
			{
				MessageHandler.displayMessage("MMI_9005");
			}
		}
		else if (result==0)
		{
			try
			{
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("MemconfigFail"));
				memoryflag=false;
			}
			catch(Exception e)
			{
				MessageHandler.displayMessage("MMI_9005");

			}
		} 
		else if (result==-1)
		{
			try
			{
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get("PEPDriver"));
			}
			catch(Exception e)
			{
				MessageHandler.displayMessage("MMI_9005");
			}
		}
		
	}
	
	/** 
	 * @see com.weldazo.pep.service.PEPRespUpdate#updateActiveConnections(int)
	 */
	public void updateActiveConnections(int conncount)
	{
				
		if ( com.weldazo.pep.Debug.DEBUG )
		{
			try
			{
				LogController.getLogController().addLogMsg("debug","info", this.getClass().getName()+":"+"Connection count update: "+conncount);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// Only the shared string changes, for example 12 becomes "12"; the dialog label picks it
		// up the next time createGUI builds it.
		TCPPEPScreen.s_LabelText = String.valueOf(conncount);

	}

	/** 
	 * @see com.weldazo.pep.service.PEPRespUpdate#updateTimeActive(long)
	 */
	public void updateTimeActive(long time)
	{
		

		if ( com.weldazo.pep.Debug.DEBUG )
		{
			try
			{
				LogController.getLogController().addLogMsg("debug","info", this.getClass().getName()+":"+"Time active update: "+time);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		// The value is shown in the dialog between the "active" and "minutes" labels.
		TCPPEPScreen.s_Period1Text = String.valueOf(time).trim();

	}
	/** 
	 * @see com.weldazo.pep.service.PEPRespUpdate#updateMajorVersion(int)
	 */	
	public void updateMajorVersion(int majorversion)
	{
		// The class name is needed because the parameter shadows the static field.
		WINPEPResponseUpdate.majorversion=majorversion;
	}
	/** 
	 * @see com.weldazo.pep.service.PEPRespUpdate#updateMinorVersion(int)
	 */	

	public void updateMinorVersion(int minorversion)
	{
		WINPEPResponseUpdate.minorversion=minorversion;
	}
	/** 
	 * @see com.weldazo.pep.service.PEPRespUpdate#updateAlarms(long)
	 */
	public void updateAlarms(long alarm)
	{
		if ( com.weldazo.pep.Debug.DEBUG )
		{
			try
			{
				LogController.getLogController().addLogMsg("debug","info", this.getClass().getName()+":"+"Alarm update: "+alarm);
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		// The alarm code becomes a resource key. For example, 5 becomes "PEP_5", which selects
		// both the description text and com/weldazo/pep/resource/PEP_5.gif.
		String alams=Long.toString(alarm);
		alams="PEP_"+alams;
		// Only alarm codes 1 and 5 are acted on; any other code is only debug-logged.
		if(alams.equals("PEP_1") || alams.equals("PEP_5"))
		{
			String alarmdesc=(String)a_mapping.get(alams);
			if(StatusZoneUI.getStatusZoneUI()!=null)
			{
				// The status zone always gets the generic alert image, while the alarm-specific
				// image goes only into the icon field below.
				StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif",alarmdesc);
			}
			 
			ClassLoader classLoader = this.getClass().getClassLoader();
			
		
			// Loaded through this class's loader, unlike the field initializer, which uses the
			// system class loader.
			icon = new ImageIcon(classLoader.getResource("com/weldazo/pep/resource/"+alams+".gif"));
			try
			{
				LogController.getLogController().addLogMsg("network","info",(String)a_mapping.get(alams));
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Running this only constructs an instance, which loads the text map or shows PEP_0001.
	 */
	public static  void main(String[] args)
	{
		new WINPEPResponseUpdate();
	}

}
