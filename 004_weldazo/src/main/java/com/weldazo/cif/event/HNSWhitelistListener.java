/*
 * Handles the buttons and checkbox of a MAC address whitelist dialog, one listener instance per
 * command string. Add and delete edit the parent screen's shared settings map, where a free slot
 * holds the placeholder FF:FF:FF:FF:FF:FF, and then refresh the screen from it. Ok sends only the
 * entries that differ from the current settings, and closes the dialog on success. Each of these
 * paths first records the enable checkbox state under the MCF key.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.HNSWhiteListHandler;
import com.weldazo.cif.ui.hns.WhiteListScreen;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HNSWhitelistListener implements ActionListener {

	public WhiteListScreen m_parent = null;
	String iconPath = "";
	ImageIcon iconError=null;
	boolean bRet=false;
	
	String strCmd = "";
	
	/**
	 * The command string given here, not the event's action command, selects the branch in
	 * actionPerformed, so each button needs its own instance.
	 */
	public HNSWhitelistListener(WhiteListScreen parent,String strCmd) {
		
		m_parent = parent;
		this.strCmd = strCmd;
		
		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		ClassLoader loader = ClassLoader.getSystemClassLoader();
		iconError = new ImageIcon(loader.getResource(iconPath));
	}

	public void actionPerformed(ActionEvent ae){
		
		if(strCmd.equalsIgnoreCase("add")){
			addAddress();
			m_parent.enableAddButton();
		}else if(strCmd.equalsIgnoreCase("delete")){
			deleteAddress();
		}else if(strCmd.equalsIgnoreCase("Ok")){
			saveSetting();
		}else if(strCmd.equalsIgnoreCase("maccheckbox")){
			enableDeleteButton();
		}else if(strCmd.equalsIgnoreCase("cancel")){
			m_parent.disposeDialog();
		}
		
	}
	
	public void enableDeleteButton() {
		
		// Does nothing while the whitelist is disabled; otherwise the delete button is enabled as
		// soon as any row's checkbox at component index 5 is selected, and disabled when none is.
		if(m_parent.m_enableCheckBox.isSelected()){ //enabled
			
			List panelList = m_parent.getPanelList();
			int listSize = panelList.size();
			
			for(int cnt = 0; cnt < panelList.size(); cnt++){
				JPanel panelTemp = (JPanel) panelList.get(cnt);
				JCheckBox delChk = (JCheckBox) panelTemp.getComponent(5);
				if(delChk.isSelected()){
					m_parent.getM_deleteButton().setEnabled(true);
					return;
				}
			}
			m_parent.getM_deleteButton().setEnabled(false);
		}

	}
	
	private void addAddress(){
		
		Map<String,String> changedSettings = m_parent.getChangedSettings();
		
		// MCF is refreshed before any validation, so it is recorded even when the address is
		// rejected below.
		changedSettings.remove("MCF");	
		changedSettings.put("MCF", getCheckStatus());
		
		// A full list rejects the input; every rejection clears the six fields.
		if(m_parent.getPanelList().size() == m_parent.getMaxAllowedMacAddresses()){
				setAddBoxToEmpty();
				return ;
			}
		
		String strdata=m_parent.m_txt1.getText()+ m_parent.m_txt2.getText()+
			 m_parent.m_txt3.getText()+m_parent.m_txt4.getText()+
			 m_parent.m_txt5.getText()+m_parent.m_txt6.getText();
		
		if(m_parent.m_txt1.getText().equals("")||m_parent.m_txt2.getText().equals("")||
				    m_parent.m_txt3.getText().equals("")||m_parent.m_txt4.getText().equals("")||
				    m_parent.m_txt5.getText().equals("")||m_parent.m_txt6.getText().equals("")){
				setAddBoxToEmpty();
				return;
				}
				
		
		if(m_parent.m_txt1.getText().length()!=2 ||m_parent.m_txt2.getText().length()!=2||
				    m_parent.m_txt3.getText().length()!=2||m_parent.m_txt4.getText().length()!=2||
				    m_parent.m_txt5.getText().length()!=2||m_parent.m_txt6.getText().length()!=2){
			setAddBoxToEmpty();
			return;
		}
		
		// Characters are only checked to be hexadecimal digits.
		if(!validateAddress(strdata)){
			setAddBoxToEmpty();
			return;
		}
		
		
		// With fields 0A,1b,2C,3d,4E,5f the hex check above sees 0A1b2C3d4E5f and the stored value
		// becomes 0A:1b:2C:3d:4E:5f.
		String strNewMAC = m_parent.m_txt1.getText() + ":" +                           
					m_parent.m_txt2.getText() + ":" +    
					m_parent.m_txt3.getText() + ":" +                           
					m_parent.m_txt4.getText() + ":" +
					m_parent.m_txt5.getText() + ":" + 
					m_parent.m_txt6.getText(); 
		
			// The new address replaces the placeholder in the first matching slot the iterator
			// returns; if no slot is free the map is unchanged, yet the screen is still refreshed
			// and the fields cleared.
			for(Iterator<Entry<String, String>> i=changedSettings.entrySet().iterator(); i.hasNext();) {
				Map.Entry<String, String> entry = i.next();
				if((entry.getKey()).matches("^MAC[1-99]$") && (entry.getValue()).equals("FF:FF:FF:FF:FF:FF")) {			
					entry.setValue(strNewMAC);
					break;
				}			
			}
			
			m_parent.updateUI(changedSettings); 
			setAddBoxToEmpty();
			
	}

	private void setAddBoxToEmpty() {
		
		m_parent.m_txt1.setText("");
		m_parent.m_txt2.setText("");
		m_parent.m_txt3.setText("");
		m_parent.m_txt4.setText("");
		m_parent.m_txt5.setText("");
		m_parent.m_txt6.setText("");
		
	}
	
	private void deleteAddress(){
		
		Map<String,String> changedSettings = m_parent.getChangedSettings();
		
		changedSettings.remove("MCF");
		changedSettings.put("MCF", getCheckStatus());
		
		List panelList = m_parent.getPanelList();
		
		for(int cnt = 0; cnt < panelList.size(); cnt++){
		    
			JPanel panelTemp = (JPanel) panelList.get(cnt);			
			// Each row panel must hold the delete checkbox at index 5 and the label carrying its
			// settings key at index 1, or these casts fail.
			JCheckBox delChk = (JCheckBox) panelTemp.getComponent(5);
			JLabel tmpLabel = (JLabel) panelTemp.getComponent(1);
			if(delChk.isSelected()){
				System.out.println(tmpLabel.getText() + " removed");
				// Deleted slots are reset to the placeholder rather than dropped, which is what
				// lets addAddress reuse them.
				changedSettings.remove(tmpLabel.getText());
				changedSettings.put(tmpLabel.getText(), "FF:FF:FF:FF:FF:FF");
			}
			else{
			    System.out.println(tmpLabel.getText() + " retained");
			}
		}
		m_parent.updateUI(changedSettings); 
	}
	
	private void saveSetting(){
		System.out.println("HNSWhitelistListener.saveSetting()");
		Map<String,String> changedSettings = m_parent.getChangedSettings();
		Map<String,String> currentSettings = m_parent.getCurrentSettings();
		Map<String,String> outdata = new TreeMap<String,String>();
		
		changedSettings.remove("MCF");	
		changedSettings.put("MCF", getCheckStatus());
		
		
		System.out.println("Old MCF----------"+currentSettings.get("MCF"));
		System.out.println("New MCF----------"+changedSettings.get("MCF"));
		for(Iterator<Entry<String,String>> i=  changedSettings.entrySet().iterator(); i.hasNext();) {
		    Map.Entry<String,String> entry = i.next();				
		    System.out.println("key--------->"+entry.getKey());
		    System.out.println(entry.getValue() + "--------" + currentSettings.get(entry.getKey()));
		    
		    // Values are compared ignoring case; a key absent from the current settings compares
		    // unequal and is therefore sent.
		    if(!entry.getValue().equalsIgnoreCase( currentSettings.get(entry.getKey()) ) )   {
		        outdata.put(entry.getKey(), entry.getValue());    
		        
		    }
		}
		
		// On failure the dialog stays open with the edited map intact.
		bRet = HNSWhiteListHandler.setNewSetting(outdata);
		if(bRet){
			m_parent.disposeDialog();
		}
		
	}
	
	private String getCheckStatus() {
		String result = "";		
		result = m_parent.m_enableCheckBox.isSelected() ? "1" : "0";
		return result;
	}
	
	/**
	 * Returns false for an empty string, since isValid starts false and the loop never runs;
	 * otherwise true only if every character passes compare.
	 */
	private boolean validateAddress(String address) {
		boolean isValid = false;
		char ch = ' ';
		for (int i = 0; i < address.length(); i++) {
			ch = address.charAt(i);
			isValid=compare(ch);
			if (!isValid) {
				break;
			}
		}
		return isValid;
	}

	
	private boolean compare(char inputChar) {
		boolean bValue = false;
		if((inputChar >= '0' && inputChar <= '9') || (inputChar >= 'a' && inputChar <= 'f') || (inputChar >= 'A' && inputChar <= 'F')){
			bValue = true;
		}
		return bValue;
	}
	
	/**
	 * Returns the empty string when the lookup throws, after trying to log the error; a failure
	 * while logging is ignored.
	 */
	private String getMessageString(String messageNumber) {
		String strMessage = "";
		try {
			strMessage = MessageController.getMessage(messageNumber);
		} catch (Exception e) {
			try {
				LogController.getLogController().addLogMsg(
						"event",
						"error",e.getMessage());
			} catch (Exception e2) {
			}
		}
		return strMessage;
	}
	
	 
}
