/*
 * Applies the ISDN dialog when OK is pressed. It turns the interface and power check boxes into
 * 1/0 flags, maps combo choice 1 or 2 to Isdn1 or Isdn2, and collects the selected MSN for four
 * services. It then sets the input data and fires itisdn_set, and fires itmsnlist_read once per
 * service type. Finally it stores the MSN list in the static msnNumbers field, fires itmsn_set and
 * closes the dialog.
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
 * <p>Description: This class handles the OK button of the ISDN configuration screen
 * and sends the interface, power and MSN settings to the UT.</p>
 
 */

public class ConfigureISDNOKListener implements ActionListener {

	private ConfigureTTISDNScreen m_parent = null;
    String interfacestatus;
	String powerstatus;
	String strInterface;
	/**
	 * Static, so one list is shared by all instances; it is replaced on each OK with the list from
	 * MSNNumbers.
	 */
	public static List msnNumbers; 
    boolean statusCheck = false;
    boolean powerCheck = false;
	boolean dualCheck = false;

	public ConfigureISDNOKListener(ConfigureTTISDNScreen parent) {
		m_parent = parent;
	}
	
    @Override
    public void actionPerformed(ActionEvent ae) {
		
		if(m_parent.getInterfaceCheckBox().isSelected())
			interfacestatus = "1";
		else
			interfacestatus = "0";	
	
        String type = "isdn";

		if (m_parent.getPowerCheckBox().isSelected())
			powerstatus = "1";
		else
			powerstatus = "0";	

		String stValue  = (String)m_parent.m_interfaceCombo.getSelectedItem();
		
		// Any value other than 1 or 2 leaves strInterface as an earlier click set it, or null on
		// the first click.
		if(stValue.equalsIgnoreCase("1"))
			{
        		strInterface = "Isdn1";
        	}
        	else if(stValue.equalsIgnoreCase("2"))
			{
				strInterface = "Isdn2";
			}
		
		// Selected MSN for speech, audio, UDI and RDI, in that order
		Vector msnList = new Vector();
		// An empty combo model adds an empty string in its place, so the list always has four
		// entries.
		if(m_parent.m_speech.getSize() != 0)
			msnList.add(m_parent.m_speechCombo.getSelectedItem());
		else
			msnList.add("");

		if(m_parent.m_audio.getSize() != 0)
			msnList.add(m_parent.m_audioCombo.getSelectedItem());
		else 
			msnList.add("");

		if(m_parent.m_udi.getSize() != 0)
			msnList.add(m_parent.m_udiCombo.getSelectedItem());
		else 
			msnList.add("");

		if(m_parent.m_rdi.getSize() !=0)
			msnList.add(m_parent.m_rdiCombo.getSelectedItem());
		else
			msnList.add("");

	
		CIFManager.getCIFManager().setInputData(type,interfacestatus,powerstatus);
        CIFManager.getCIFManager().setInterfaceStatus();
		ActionManager.getActionManager().performAction("itisdn_set");
			

		ArrayList serviceTypeList = new ArrayList();
		serviceTypeList.add("ambe");
		serviceTypeList.add("isdn64");
		serviceTypeList.add("udi");
		serviceTypeList.add("rdi");

		// Sets the service types ambe, isdn64, udi and rdi one at a time with the same flags, each
		// followed by an itmsnlist_read action.
		for(int i =0 ;i<serviceTypeList.size();i++)
		{
			String sserviceType  = (String)serviceTypeList.get(i);

			CIFManager.getCIFManager().setInputData(type,interfacestatus,powerstatus,strInterface, sserviceType);
        	ActionManager.getActionManager().performAction("itmsnlist_read");
		}
		MSNNumbers msn = new MSNNumbers(msnList);
		System.err.println("MSNlISt------oklistener--------"+msn.getCurrentMSNList());
		msnNumbers = msn.getCurrentMSNList();


		System.err.println("msnnumbers-------"+msnNumbers);
		ActionManager.getActionManager().performAction("itmsn_set");
	 	

		if(true){
			m_parent.disposeDialog();
		}

	}

	
	/**
	 * Returns a new vector in which each entry equal to none, ignoring case, becomes an empty
	 * string; other entries keep their order, and every element must be a String.
	 */
	public Vector noneValueCheck(Vector v)
	{
		Vector newVec = new Vector();
		String s = "";
		for(int i=0; i<v.size();i++)
		{
			s = (String) v.get(i);
			if(s.equalsIgnoreCase("none"))
			{
				s = "";
				newVec.add(s);
			}
			else
				newVec.add(s);

		}
		return newVec;
	}

	private String getMessageString(String key) {
		 String labelName = "";
         try {
              labelName = MessageController.getMessage(key);
         } catch(Exception e) {
              e.printStackTrace();
         }

         return labelName;
    }

}
