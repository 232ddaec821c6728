/*
 * Keeps APN entries through APNResourceManager and checks the APN chosen for a connection before
 * it is used. The read, add, update and remove methods pass straight through to the resource
 * manager, and add makes the same call as the list form of update. validateAPN resolves the name
 * held by a ConnectionInfo, either to the stored default entry, falling back to the APN read from
 * the SIM, or to a named entry. It then writes the resolved name and the credentials, possibly
 * typed by the user, back into that ConnectionInfo. It returns false after logging or showing a
 * message when no usable APN is found or the user cancels.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.cnm.resource.APNResourceManager;
import com.weldazo.cnm.ui.APNValidationScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.util.service.CRSMHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class APNManager {
    
    
    APNResourceManager apnrm = new APNResourceManager(); 
    /**
     * Labels of the APNScreen screen, loaded by validateAPN and used for its dialog texts.
     */
    private Map m_screenLabelsMap;
    /**
     * Info.gif is the icon of each message dialog shown by validateAPN; all four icons load when
     * an APNManager is constructed.
     */
    ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
    ImageIcon icon1 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
    ImageIcon session = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Reg_unsel.gif"));
    ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Ready.gif"));
    private LogController m_LogController;

    
    
    
    public List getAllAPN()throws IOException{
        List apnList =  apnrm.getAllAPN();
       return apnList;
    }
    
    public APNInfo getAPN(String apnName)throws IOException, FileNotFoundException{
         APNInfo apn =  apnrm.getAPN(apnName);
        return apn;
    }
    /**
     * Makes the same apnrm.update call as update(List).
     */
    public void add(List apnObjList) throws IOException{
        
        apnrm.update(apnObjList);
        
    }
    public APNInfo getDefaultAPN()throws IOException{
        
        APNInfo apn =  apnrm.getDefaultAPN();        
        return apn;
        
    }
    
    public void update(List apnObjList) throws  IOException, FileNotFoundException{
        
        apnrm.update(apnObjList);
        
    }
    public void remove(String apnName) throws IOException, FileNotFoundException{
        apnrm.remove(apnName);
    }
    
    
    public void update(String apnName,String userName,String password, boolean promptCred,boolean isDefault) throws FileNotFoundException, IOException{
        apnrm.update(apnName,userName,password,promptCred,isDefault);
    }
    
    
    /**
     * On true, ConnectionInfo holds the APN name to use and, on the paths that take credentials,
     * PD1 and PD2 hold the user name and password.
     */
    public boolean validateAPN(ConnectionInfo connectionInfo){
        
        try {
            new ScreenResourceManager();
            m_screenLabelsMap = ScreenResourceManager.getScreenElements("APNScreen");
            m_LogController = LogController.getLogController();
        }catch (Exception e){
            
            // A loading failure is only printed; the method goes on with whatever labels and log
            // controller the fields already held.
            e.printStackTrace(); 
        }
    	String apnName=connectionInfo.getAPNName();
        System.out.println("DDDDDDDDDDDDDDDDDDDDDDDDDDDD APN NAMEEEEE "+apnName);
		// A null or empty name is refused at once with the no_apn dialog.
		if(apnName !=null && !apnName.equals("")){
			
			// The word default in any letter case selects the stored default entry rather than an
			// entry of that name.
			if(apnName.equalsIgnoreCase("default")){
				APNInfo apnInfo=null;
				APNManager apnm = new APNManager();
				try {
					// Read errors are swallowed here, so a missing or unreadable store is handled
					// like a store with no default entry.
					apnInfo = apnm.getDefaultAPN();
				}catch (FileNotFoundException e) {
				}catch (IOException e) {
				}
				
					if(apnInfo==null){
						//File does not exist or there is no default entry in it, so read APN entry from SIM
						System.out.println("APNManager.validateAPN()");
						// Falls back to the SIM; a null or empty name there ends validation with
						// the sim_failed dialog.
						apnName = CRSMHandler.getCRSMHandlerInstance().getAPN();
						if(apnName==null || apnName.equals("")){
							
							m_LogController.addLogMsg("event", "info","Thera is no APN available on the SIM, please contact your service provider.");
							JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)(m_screenLabelsMap.get("sim_failed")), (String)(m_screenLabelsMap.get("info")), 1,icon2);
                            
							return false;
						}
						else{
							APNHelper apnHelper = new APNHelper();
							try{
								
								// Stores the SIM name through APNHelper; a failure to write is
								// only logged, and the SIM name is still applied to the connection
								// below.
								apnHelper.update(apnName,"","",false,true);
							}catch (FileNotFoundException e) {
								
								m_LogController.addLogMsg("event", "info","FileNotFoundException, Failed to update the APN(fetched from SIM) in APNConfiguration file \"apn.ini\".");
							}catch (IOException e) {
								
								m_LogController.addLogMsg("event", "info","IOException, Failed to update the APN(fetched from SIM) in APNConfiguration file \"apn.ini\".");
							}
							m_LogController.addLogMsg("event", "info","The default APN read from SIM is "+apnName);
							connectionInfo.updateAPN(apnName,false);
						}
					}
					else{
						// A stored default supplies the name and both credentials directly; no
						// prompt is shown on this path.
						apnName = apnInfo.getAPNName();
						String username = apnInfo.getUserName();
						String password = apnInfo.getPassWord();
	                    connectionInfo.updateAPN(apnName,false);
						connectionInfo.setPD1(username);
						connectionInfo.setPD2(password);
					}
				
			}
			else{
                // The requested name is written back first with false, then written again with
                // true once the lookup succeeds.
                connectionInfo.updateAPN(connectionInfo.getAPNName(),false);
				APNInfo apnInfo=null;
				APNManager apnm = new APNManager();
				try {
					apnInfo = apnm.getAPN(connectionInfo.getAPNName());
				}catch (IOException e) {
					// Unlike the default path, a read failure here stops validation with message
					// CNM_0560.
					m_LogController.addLogMsg("event", "info","The APN configuration file is missing or currupted.");
					MessageHandler.getMessageHandler().displayMessage("CNM_0560");
                    return false;    
                }
                
				// Null means the store holds no entry of this name, so the selected_notfound
				// dialog is shown.
				if(apnInfo==null){
					
					m_LogController.addLogMsg("event", "info","Thera is no APN in the APN configuration file.");
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)(m_screenLabelsMap.get("selected_notfound")), (String)(m_screenLabelsMap.get("info")), 1,icon2);
                    
					return false;
				}
				else{
					
					
					
					String username = apnInfo.getUserName();
					String passWord = apnInfo.getPassWord();
                    connectionInfo.updateAPN(apnInfo.getAPNName(),true);
					String pd1="";
					String pd2="";
					// Entries with prompting on open APNValidationScreen filled with the stored
					// credentials.
					if(apnInfo.getPromptStatus()){
						
                        APNValidationScreen m_apnValidationScreen = new APNValidationScreen(username, passWord);
						
						
						
						//this is to check OK button action performed or not 
                        
						if(m_apnValidationScreen.getOkFlag()){
							
							// After OK, the typed user name and password replace the stored ones
							// as PD1 and PD2.
							pd1=m_apnValidationScreen.getUserNameTextField().getText();
							pd2=m_apnValidationScreen.getPassWordTextField().getText();
							connectionInfo.setPD1(pd1);
							connectionInfo.setPD2(pd2);
                        
							
						}
						else if(m_apnValidationScreen.getCancelFlag()){
							//user clicked cancel button
							m_LogController.addLogMsg("event", "info","User cancelled the APN validation,Only validated user can open the connection on this APN.");
							// Cancel ends with false; if neither OK nor Cancel is flagged, PD1 and
							// PD2 stay untouched and validation still succeeds.
							return false;
						}
					}
					else{
					
						// Without prompting, the stored credentials are used as they are.
						pd1 = username;
						pd2 = passWord;								
						connectionInfo.setPD1(pd1);					
						connectionInfo.setPD2(pd2);
					
					}
					
				}
				
			}
		}
		else{
		
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)(m_screenLabelsMap.get("no_apn")), (String)(m_screenLabelsMap.get("info")), 1,icon2);
           
			return false;
		}
		
		return true;
		
		
	}

}
