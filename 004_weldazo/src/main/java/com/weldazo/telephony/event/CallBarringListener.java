/*
 * Turns the call barring tab's button commands into CLCK requests sent to the UT. For every
 * command the handler reads the selected class and the barring PIN from the tab. Only while the
 * launch pad reports a UT connection, it builds a CLCKInfo for the matching facility code and
 * passes that facility plus an [operation, PIN, class] list to the security manager. It then
 * stores the CLCKInfo in the telephony service manager and calls applyCLCK, and a successful apply
 * is saved in memory and confirmed in a dialog. "CurrentValues" instead re-reads all five
 * facilities on a background thread through updateUI.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CallBarringTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

/**
 * Call barring listener logic 
 * 
 *
 */

public class CallBarringListener implements ActionListener 
{
	/**
	 * Tab that supplies the checkbox states, PIN, selected class, cursor and parent window; set
	 * once by the constructor.
	 */
	public CallBarringTab m_callBarringTab=null;
	
	/**
	 * Dialog labels looked up by keys such as "success" and "info"; stays null when the
	 * constructor's lookup throws.
	 */
	private Map<String,String> m_screenLabelsHashMap;
	
	/**
	 * Shared by all instances and set once at class load; holds null when getLogger could not
	 * obtain a controller.
	 */
	private static LogController s_LogController = getLogger();

	 /**
	  * Info icon for the dialogs, reloaded on every action before the command is matched.
	  */
	 private ImageIcon icon = null;
	 
		/**
		 * Constructor : Gets the screen labels from the properties.file
		 * @param callbrgTab : Instance of call barring tab
		 */
	
	public CallBarringListener(CallBarringTab callbrgTab) 
	{
		m_callBarringTab=callbrgTab;
		try 
		{			
			// Resource failures are shown through MessageHandler instead of being thrown, so
			// construction always completes.
			m_screenLabelsHashMap =ScreenResourceManager.getScreenElements("callbarring");
		} 
		catch (MissingResourceException e) 
		{			
			MessageHandler.displayMessage(e.getMessage());
		} 
		catch (FileNotFoundException e) 
		{			
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		 System.out.println("In CallBarringEventHandler "+e.getActionCommand());
		final String classX;
		// The selected item must be a TELClassX or the cast throws; classX is final so the
		// anonymous thread started for "CurrentValues" can capture it.
		classX = ((TELClassX)m_callBarringTab.getTelNumSelectedItem()).getClassX();
		 // The PIN characters are copied into a String that goes both into CLCKInfo and into the
		 // security manager's input list.
		 String barrPin=new String(m_callBarringTab.getBarrPinPassword());
		 icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
		
		 // "0" is the default and is what a disable request sends; each barring branch sets "1"
		 // only when its checkbox is ticked. Example: unticking "Barr All Outgoing" sends
		 // CLCKInfo("AO","0",pin,class).
		 String operation = "0";

		// Every command, including Cancel and CurrentValues, needs a UT connection; without one
		// the user sees message CIF_0002 and nothing else runs.
		if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		{
		if(e.getActionCommand().equals("BarrAllOut"))
		{			
			//Clearing tapi bo
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();		
			
			// The wait cursor is cleared after applyCLCK returns, whether it returned true or
			// false.
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// The checkbox state after the click decides between enable and disable.
			if(m_callBarringTab.isBarrAllCB()) 
			{
				operation = "1";
				
				// Each request is written to both the "event" and the "network" log.
				s_LogController.addLogMsg("event", "info", "User has requested to enable the \"Barr All Outgoing Calls\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to enable the \"Barr All Outgoing Calls\" facility");
			}
			else 
			{	
				s_LogController.addLogMsg("event", "info","User has requested to disable the \"Barr All Outgoing Calls\" facility");
				s_LogController.addLogMsg("network", "info","User has requested to disable the \"Barr All Outgoing Calls\" facility");
			}
			final CLCKInfo clckInfo=new CLCKInfo("AO",operation,barrPin,classX);	
			// Besides the CLCKInfo, the security manager gets the facility code and the input list
			// in the order operation, PIN, class.
			com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("AO");
			
			ArrayList<String> operationDataList = new ArrayList<String>();
			operationDataList.add(operation);
			operationDataList.add(barrPin);
			operationDataList.add(classX);
			
			com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(operationDataList);
			
			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			
			// Settings are saved and the dialog shown only when applyCLCK returns true; on false
			// the stored settings stay unchanged and no dialog appears.
			if(TelephonyCommandManager.getInstance().applyCLCK())
			{
				//Storing the details in memory
			TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,clckInfo.getClassX(),"AO");
			// Both operations, enable "1" and disable "0", show the "success" label.
			showMessageDialog(operation);
			}

			m_callBarringTab.setCursor(null);
			
		}
		else if(e.getActionCommand().equals("BarrAllOutIntrn"))
		{
			//Clearing tapi bo
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));			
			// Same sequence as "BarrAllOut", using facility "OX" and the international-barring
			// checkbox.
			if(m_callBarringTab.isBarrALLIntern())
			{	
				operation = "1";
				
				s_LogController.addLogMsg("event", "info", "User has requested to enable the \"Barr Outgoing International Calls except to Home Country\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to enable the \"Barr Outgoing International Calls except to Home Country\" facility");
			}
			else
			{
				s_LogController.addLogMsg("event", "info","User has requested to disable the \"Barr Outgoing International Calls except to Home Country\" facility");
				s_LogController.addLogMsg("network", "info","User has requested to disable the \"Barr Outgoing International Calls except to Home Country\" facility");
			}
			final CLCKInfo clckInfo=new CLCKInfo("OX",operation,barrPin,classX);
			com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("OX");
			
			ArrayList<String> operationDataList = new ArrayList<String>();			
			operationDataList.add(operation);
			operationDataList.add(barrPin);
			operationDataList.add(classX);
			
			com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(operationDataList);
			
			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			if(TelephonyCommandManager.getInstance().applyCLCK())
			//Storing the details in memory 
			{
				TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,clckInfo.getClassX(),"OX");
				showMessageDialog(operation);
			}				
			m_callBarringTab.setCursor(null);
			
		}
		else if(e.getActionCommand().equals("BarrAllInRoam"))
		{
			//Clearing tapi bo
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));						
			// Same sequence as "BarrAllOut", using facility "IR" and the incoming-roaming
			// checkbox.
			if(m_callBarringTab.isBarrIncomRoam()) 
			{
				operation = "1";
				
				s_LogController.addLogMsg("event", "info", "User has requested to enable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to enable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
			}
			else
			{
				s_LogController.addLogMsg("event", "info","User has requested to disable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
				s_LogController.addLogMsg("network", "info","User has requested to disable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
			}
			final CLCKInfo clckInfo=new CLCKInfo("IR",operation,barrPin,classX);
			com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("IR");
			ArrayList<String> operationDataList = new ArrayList<String>();			
			operationDataList.add(operation);
			operationDataList.add(barrPin);
			operationDataList.add(classX);
			
			com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(operationDataList);
			
			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			
			if(TelephonyCommandManager.getInstance().applyCLCK())
			//Storing the details in memory 
			{
				TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,clckInfo.getClassX(),"IR");
				showMessageDialog(operation);
			}
			m_callBarringTab.setCursor(null);
			
		}
		else if(e.getActionCommand().equals("BarrAllIn"))
		{
			//Clearing tapi bo
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));						
			// Same sequence as "BarrAllOut", using facility "AI" and the incoming-calls checkbox.
			if(m_callBarringTab.isBarrIncomCB()) 
			{
				operation = "1";
				
				s_LogController.addLogMsg("event", "info", "User has requested to enable the \"Barr All Incoming Calls\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to enable the \"Barr All Incoming Calls\" facility");
			}
			else 
			{
				s_LogController.addLogMsg("event", "info","User has requested to disable the \"Barr All Incoming Calls\" facility");
				s_LogController.addLogMsg("network", "info","User has requested to disable the \"Barr All Incoming Calls\" facility");
			}
			final CLCKInfo clckInfo=new CLCKInfo("AI",operation,barrPin,classX);	
			com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("AI");
			
			ArrayList<String> operationDataList = new ArrayList<String>();
			operationDataList.add(operation);
			operationDataList.add(barrPin);
			operationDataList.add(classX);
			
			com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(operationDataList);
			
			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			
			if(TelephonyCommandManager.getInstance().applyCLCK())
			//Storing the details in memory 
			{
				TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,clckInfo.getClassX(),"AI");
				showMessageDialog(operation);				
			}				
			m_callBarringTab.setCursor(null);			
		}
		else
		{
		  // CancelBarr sends a request only when the cancel-all checkbox is ticked; otherwise it
		  // just clears the CLCK business object.
		  if(e.getActionCommand().equals("CancelBarr"))
		  {
			//Clearing tapi bo
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			
		 if(m_callBarringTab.isCancelBarrAll())
		  {			   
			  m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			  
			  // Cancelling always sends operation "0" with facility "AB"; here setCLCKBO runs
			  // before setFacility, the reverse of the other branches.
			  operation = "0";
			  
			  s_LogController.addLogMsg("event", "info", "User has requested to disable All Barring services ");
			  s_LogController.addLogMsg("network", "info", "User has requested to disable All Barring services ");
			  
			  final CLCKInfo clckInfo = new CLCKInfo("AB",operation,barrPin,classX);
				TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
				com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("AB");
				
				ArrayList<String> operationDataList = new ArrayList<String>();
				operationDataList.add(operation);
				operationDataList.add(barrPin);
				operationDataList.add(classX);
				
				com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(operationDataList);
								
				if(TelephonyCommandManager.getInstance().applyCLCK())
				//Storing the details in memory 
				{
					TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,clckInfo.getClassX(),"AB");
					if(operation.equals("1"))
					{   
						  JOptionDialog.showMessageDialog(
								   m_callBarringTab.getTelephonyWindow(),m_screenLabelsHashMap.get("cancelBarrLog "),
						    	   m_screenLabelsHashMap.get("info"), JOptionDialog.INFORMATION_MESSAGE,icon);	
				     } 
				}
			m_callBarringTab.setCursor(null);			
		   } 
		  }
		  else
		  {
		     // Cancel closes the telephony window without sending any request.
		     if(e.getActionCommand().equals("Cancel"))
			  {		  
		    	 m_callBarringTab.getTelephonyWindow().close();		
			  }	  
		  }
		 }
		}
		else
		{
			MessageHandler.displayMessage("CIF_0002");
			return;
		}
		
		// Checked after the connection block, so it runs only when connected; none of the branches
		// above matches "CurrentValues", so only this block acts for it.
		if(e.getActionCommand().equals("CurrentValues"))
		{
			//Clearing stored call barring settings
			TelephonyServiceManager.getTelephonyServiceManager().clearCallBarringSettings();
			
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The five queries run on a separate thread so actionPerformed returns at once; that
			// thread resets the cursor after the last query.
			Thread clckThread = new Thread(){
				public void run()
				{
					// Queried in the order AB, AO, OX, IR, AI, and the tab reloads after each
					// single reply.
					updateUI("AB", classX);
					updateUI("AO", classX);
					updateUI("OX", classX);
					updateUI("IR", classX);
					updateUI("AI", classX);
					m_callBarringTab.setCursor(null);
				}
			};
			clckThread.start();
		}
		
	}
	
	/**
	 * Sends one request for the given facility with operation "2", an empty PIN and the given
	 * class, then asks the tab to reload from the UT data. It clears the CLCK business object
	 * first so the previous facility's request is not reused.
	 */
	private void updateUI(String facility, String classX)
	{
		CLCKInfo reqObj = null;
		
		//Clearing informaion stored in client's memory
		TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
		
		reqObj = new CLCKInfo(facility,"2","",classX); 
		com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility(facility);
		
		ArrayList<String> operationDataList = new ArrayList<String>();
		operationDataList.add("2");
		operationDataList.add("");
		operationDataList.add(classX);
		com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(operationDataList);
		
		TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(reqObj);
		// The result is not checked, so the tab is reloaded even when applyCLCK returns false.
		TelephonyCommandManager.getInstance().applyCLCK();
		
		m_callBarringTab.updateUIDataFromUT();
	}
	
	/**
	 * <p>Shows the "success" message for an enable ("1") or a disable; it is called only once the UT accepted the setting <p>
	 * 
	 */
	private void showMessageDialog(String operation) {
		// "1" means the user asked to enable the facility, any other value to disable it; the UT
		// has done either as asked, so both show the same message.
		JOptionDialog.showMessageDialog(
				m_callBarringTab.getTelephonyWindow(),m_screenLabelsHashMap.get("success"),
				m_screenLabelsHashMap.get("info"), JOptionDialog.INFORMATION_MESSAGE,icon);
	}	
	 /**
     * Returns a handle to the log controller, or null if it cannot be obtained.
     * @return LogController
     */
    private static LogController getLogger()
	  {
	      LogController logController = null;
	      
	      try
	      {
	    	  // An IOException here is swallowed, so the shared logger field becomes null instead
	    	  // of the exception reaching class initialisation.
	    	  logController = LogController.getLogController();
	      }
	      catch(IOException ex)
	      {

	      }
	      
	      return logController;
	  }
}
