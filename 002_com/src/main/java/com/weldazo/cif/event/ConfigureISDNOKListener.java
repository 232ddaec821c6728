/*
 * Handles OK in the ISDN dialog by turning its checkboxes and combos into input values and firing
 * actions in a fixed order. It first sends the interface and power flags as itisdn_set. It then
 * runs itmsnlist_read once for each of four codings, with the interface chosen in the combo. Next
 * it builds MSNNumbers from the four coding picks, publishes the result in the static msnNumbers
 * and fires itmsn_set. Last it closes the dialog. Input is set through CIFManager before each
 * action it precedes.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureTTISDNScreen;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.messaging.service.MessageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Class to implement the actionPerformed method of the <code>ActionListener</code> 
 * interface for responding to the events when the 'OK' button is pressed while configuring
 *'ISDN'.
 *
 */
public class ConfigureISDNOKListener implements ActionListener 
{
	private ConfigureTTISDNScreen m_parent;
	boolean statusCheck = false;
	boolean powerCheck = false;
	boolean dualCheck = false;
	
	/**
	 * These fields keep their values between clicks; each click overwrites all three, except that
	 * strInterface changes only for the selections "1" and "2".
	 */
	String interfacestatus;
	String powerstatus;
	String strInterface ;
	
	/**
	 * Static, so it is shared by every instance and replaced on each OK click.
	 */
	public static List msnNumbers;
	
	public ConfigureISDNOKListener(ConfigureTTISDNScreen parent)
	{
		m_parent = parent;	
	}
	
	/* (non-JAVAdoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) 
	{
		boolean validated = true;
		
		if (m_parent.getInterfaceCheckBox().isSelected()) {
			interfacestatus = "1";
		} else {

			interfacestatus = "0";
		}
			String interfaceName = "isdn";
		
		if (m_parent.getPowerCheckBox().isSelected()) {
			powerstatus = "1";
		} else {

			powerstatus = "0";
		}
		// The combo value is compared as text: "2" gives "Isdn2". Any other value leaves
		// strInterface as it was on the previous click, or null on the first.
		String selectedInterface = (String)m_parent.m_interfaceCombo.getSelectedItem();
		
		
		if(selectedInterface.equalsIgnoreCase("1")){
			
			strInterface = "Isdn1";
			
		}
		else if(selectedInterface.equalsIgnoreCase("2")){
			
			strInterface = "Isdn2";
			
		}
		
	// Holds one slot per coding in the fixed order speech, audio, udi, rdi. An empty string stands
	// in when that model has size zero, so positions never shift.
	Vector newVector = new Vector();
	
	
	 
		
	if(m_parent.m_speech.getSize()!=0){
			
			newVector.add(m_parent.m_speechCombo.getSelectedItem());
	}
	else{
		
		newVector.add("");
	}
	
	if(m_parent.m_audio.getSize()!=0){
		
		newVector.add(m_parent.m_audioCombo.getSelectedItem());
  }
	else{
		
		newVector.add("");
	}
	
	
	if(m_parent.m_udi.getSize()!=0){
			
		newVector.add(m_parent.m_udiCombo.getSelectedItem());
  }
	else{
		
		newVector.add("");
	}
	
	if(m_parent.m_rdi.getSize()!=0){
		
		newVector.add(m_parent.m_rdiCombo.getSelectedItem());
 }
	else{
		
		newVector.add("");
	}
		
	   
		CIFManager.getCIFManager().setInterfaceStatus();
		
		CIFManager.getCIFManager().setInputData(
				interfaceName,
				interfacestatus, powerstatus);

		ActionManager.getActionManager().performAction(
				"itisdn_set");
		
		// Four codings give four itmsnlist_read actions, each preceded by a five-value
		// setInputData.
		ArrayList<String> codingList = new ArrayList<String>();
		codingList.add("ambe");
		codingList.add("isdn64");
		codingList.add("udi");
		codingList.add("rdi");
		
		
		for (int i = 0; i < codingList.size(); i++) {
			String coding = codingList.get(i);
			
			CIFManager.getCIFManager().setInputData(
					interfaceName,
					interfacestatus, powerstatus, strInterface, coding);

			ActionManager.getActionManager().performAction(
					"itmsnlist_read");
		}
		
		MSNNumbers newNumbers = new MSNNumbers(newVector);
		System.err.println("MSNlISt"+ "------oklistener--------"+newNumbers.getCurrentMSNList());
		 
		// Set before itmsn_set is performed, so the new list is in place when that action runs.
		msnNumbers = newNumbers.getCurrentMSNList();
		
		
		System.err.println("msnnumbers"+"-------"+msnNumbers);

		ActionManager.getActionManager().performAction(	"itmsn_set");
		
		if(validated)
		{
			m_parent.disposeDialog();
		}
		
	}//End of actionPerformed method
	
	/**
	 * Returns a new Vector in which any element equal to "none", ignoring case, becomes ""; for
	 * example, [None, 123] gives ["", 123].
	 */
	public Vector noneValueCheck(Vector testVector){
		
		Vector returnVector = new Vector();
		
		
		for(int i=0; i< testVector.size(); i++){
			
			if(((String)testVector.get(i)).equalsIgnoreCase("none")){
				
				returnVector.add("");
				
			}else{
				
				returnVector.add((String)testVector.get(i));
			}
		}
		return returnVector;
	}
	
	
	/**
	 * Returns "" when the lookup throws, after printing the stack trace.
	 */
	private String getMessageString(String strMsgCode)
	{
		String strMsgString = "";
		
		try
		{
			strMsgString = MessageController.getMessage(strMsgCode);
		}
		catch(Exception ec)
		{
			ec.printStackTrace();
		}
		return strMsgString;
	}
	
}//End of class ConfigureISDNOKListener
