/*
 * Handles actions from the RequirePINScreen singleton, chosen by action command string. "Select"
 * reads the lock state of the chosen facility and sets the radio buttons from it. "OK" sends the
 * new lock state and password, but only if the password field is shown. Each command is checked
 * separately, and unknown commands do nothing.
 */
package com.weldazo.security.ui;

import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.security.model.SecurityModel;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * A class which represents ActionListener of  the  RequirePINScreen components.
 */
public class RequirePINListener implements ActionListener {

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param ae
	 *            ActionEvent which gives the action command
	 */

	public void actionPerformed(ActionEvent ae) {
		
		String strActionCmd = ae.getActionCommand();
		
		//for handling requrie pin screen
		if(strActionCmd.equals("Select")){			
			String strFacilityKey = RequirePINScreen.getScreen().getSelectedFacilityKey();
			SecurityManager.getSecurityManager().setFacility(strFacilityKey);
			String strResponse = "";
			ArrayList<String> list = new ArrayList<String>();
			// A single "2" is sent as input. The order is setFacility, then setInputData, then
			// changeLock, and only then is the response list read from SecurityModel.
			list.add("2");
			SecurityManager.getSecurityManager().setInputData(list);
			SecurityManager.getSecurityManager().changeLock();
			ArrayList<String> responseList = SecurityModel.getSecurityModel().
												getResponseList();
			// An empty response counts as "0". "0" selects disable via lockActive, "1" selects
			// enable via lockInActive, and any other value leaves the buttons as they are.
			strResponse = "0";
			if(responseList.size()>0){
				strResponse = (String)responseList.get(0);
			}
			System.out.println("RequirePINListener.actionPerformed()" +
					"--------SELECT--------- Morgan"+strResponse);
			if(strResponse.equals("0"))
				RequirePINScreen.getScreen().lockActive();
			if(strResponse.equals("1"))
				RequirePINScreen.getScreen().lockInActive();
			// This always runs, hiding and clearing the password field after each facility change.
			RequirePINScreen.getScreen().selectionChanged();			
		}
		
		if(strActionCmd.equals("Change State")){
			RequirePINScreen.getScreen().changeState();
		}
		
		if(strActionCmd.equals("OK")){
			// The field is only shown after "Change State", so OK without a state change just
			// closes the dialog.
			if(RequirePINScreen.getScreen().isPasswordFieldVisible() ){
				String strFacilityKey = RequirePINScreen.getScreen().getSelectedFacilityKey();
				String strSelectedOption = "";
				if(RequirePINScreen.getScreen().isEnableRBSelected()){
					strSelectedOption = "1";
				}
				else{
					strSelectedOption = "0";
				}
				String strPassword = RequirePINScreen.getScreen().getPassword();
				// A blank password returns before disposeDialog, so the dialog stays open.
				if(strPassword.trim().length()<1){
					return;
				}
				SecurityManager.getSecurityManager().setFacility(strFacilityKey);
				ArrayList<String> list = new ArrayList<String>();
				list.clear();
				// The input order is the option ("1" enable, "0" disable), then the password.
				list.add(strSelectedOption);
				list.add(strPassword);
				SecurityManager.getSecurityManager().setInputData(list);
				SecurityManager.getSecurityManager().changeLock();
			}
			RequirePINScreen.getScreen().disposeDialog();				
		}
		
		if(strActionCmd.equals("Cancel")){
			RequirePINScreen.getScreen().disposeDialog();
		}
		
		if(strActionCmd.equals("Help")){					
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("");
		}
	}
}
