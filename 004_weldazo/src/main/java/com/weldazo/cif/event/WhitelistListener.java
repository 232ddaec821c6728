/*
 * Handles the add, delete and OK buttons of a whitelist screen. The command string given at
 * construction decides which of the three actions a press runs. Each action reads the screen's
 * address rows and builds a list: its first entry is the enable/disable status ("1", "0" or "")
 * and the rest are address texts. Add and delete wrap that list in a WhiteListSetting and pass it
 * to the parent's updateUI. OK hands it to WhiteListHandler and closes the dialog only when the
 * save reports success.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.cif.service.WhiteListHandler;
import com.weldazo.cif.ui.tt.WhiteListScreen;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WhitelistListener implements ActionListener {
	public WhiteListScreen m_parent;
	String iconPath2 = "";
	ImageIcon iconError = null;
	
	boolean bRet = false;

	String strCmd = "";
	
	List newAddList = new ArrayList();

	/**
	 * The command string fixes which action this listener performs for as long as it exists. The
	 * error icon is loaded through the system class loader.
	 */
	public WhitelistListener(WhiteListScreen parent, String str) {
		m_parent = parent;
		strCmd = str;
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath2));
	}//end of constructor

	/**
	 * Commands are matched ignoring case; any other command string makes a press do nothing.
	 */
	public void actionPerformed(ActionEvent ae) {
		if (strCmd.equalsIgnoreCase("add")) {
			addAddress();
		} else if (strCmd.equalsIgnoreCase("delete")) {
			deleteAddress();
		} else if (strCmd.equalsIgnoreCase("Ok")) {
			saveSetting();
		}
	}//end of actionPerformed

	private void addAddress() {
		
		// The status always goes first in lst. When 10 rows already exist, the add is refused and
		// the six fields are only cleared, which keeps the list at 10 addresses or fewer.
		List oldList = m_parent.getPanelList();
		List lst = new ArrayList();
		lst.add(getRadioStatus());
		if(oldList.size() == 10) {
			setAddBoxToEmpty();
		} else {
			// All six fields must be non-empty, exactly two characters long and hex digits when
			// joined. Failing any check just clears the fields, with no message. Example: 00, 1A,
			// 2b, 3C, 4d, 5E join to 001A2b3C4d5E for validation and are shown as
			// 00:1A:2b:3C:4d:5E.
			String address = m_parent.m_txt1.getText() + m_parent.m_txt2.getText() 
							+ m_parent.m_txt3.getText() + m_parent.m_txt4.getText()
							+ m_parent.m_txt5.getText() + m_parent.m_txt6.getText();
			if(!(m_parent.m_txt1.getText().equals("")) && !(m_parent.m_txt2.getText().equals("")) && !(m_parent.m_txt3.getText().equals("")) && !(m_parent.m_txt4.getText().equals("")) &&  !(m_parent.m_txt5.getText().equals("")) && !m_parent.m_txt6.getText().equals("")) {
				if(m_parent.m_txt1.getText().length() == 2 && m_parent.m_txt2.getText().length() == 2 
								&& m_parent.m_txt3.getText().length() == 2 && m_parent.m_txt4.getText().length() == 2
								&& m_parent.m_txt5.getText().length() == 2 && m_parent.m_txt6.getText().length() == 2) {
					if(validateAddress(address)) {
						String str = m_parent.m_txt1.getText() + ":" + m_parent.m_txt2.getText() + ":"
										 + m_parent.m_txt3.getText() + ":" + m_parent.m_txt4.getText() + ":"
										 + m_parent.m_txt5.getText() + ":" + m_parent.m_txt6.getText();
						
						JLabel lbl = new JLabel(str);
						lbl.setMaximumSize(new Dimension(120, 25));
			
						JCheckBox chBox = new JCheckBox();
						chBox.setMaximumSize(new Dimension(25, 25));
			
						// Component order matters: deleteAddress and saveSetting read the label at
						// index 1 and the checkbox at index 3, after the two struts are counted.
						JPanel pnl = new JPanel();
						pnl.setLayout(new BoxLayout(pnl, BoxLayout.X_AXIS));
						pnl.setMaximumSize(new Dimension(300, 30));
						pnl.add(Box.createHorizontalStrut(5));
						pnl.add(lbl);
						pnl.add(Box.createHorizontalStrut(10));
						pnl.add(chBox);
						
						// The new panel is added to the list returned by getPanelList before the
						// loop, so lst ends up as the status followed by every address, old and
						// new, in row order.
						oldList.add(pnl);
						for(int i=0; i<oldList.size(); i++) {
							JPanel tempPnl = (JPanel)oldList.get(i);
							lbl = (JLabel)tempPnl.getComponent(1);
							lst.add(lbl.getText());
						}
						WhiteListSetting whiteListSetting = new WhiteListSetting(lst);
						m_parent.updateUI(whiteListSetting);
						setAddBoxToEmpty();
					} else {
						setAddBoxToEmpty();
					}
				} else {
					setAddBoxToEmpty();
				}
			} else {
				setAddBoxToEmpty();
			}
		}
	}
	
	private void setAddBoxToEmpty() {
		m_parent.m_txt1.setText("");
		m_parent.m_txt2.setText("");
		m_parent.m_txt3.setText("");
		m_parent.m_txt4.setText("");
		m_parent.m_txt5.setText("");
		m_parent.m_txt6.setText("");
	}

	private void deleteAddress() {
		// Rows whose checkbox is ticked are dropped and every unticked row is kept. The resulting
		// setting is the status followed by the remaining addresses in row order.
		List chkBoxList = m_parent.getPanelList();
		List oldList = new ArrayList();

		oldList.add(getRadioStatus());
		for(int i=0; i<chkBoxList.size(); i++) {
			JPanel pnl = (JPanel)chkBoxList.get(i);
			JCheckBox chk = (JCheckBox)pnl.getComponent(3);
			if(chk.isSelected()) {
				 continue;
			}
			JLabel lbl = (JLabel)pnl.getComponent(1);
			oldList.add(lbl.getText());
		}
		
		WhiteListSetting whiteListSetting = new WhiteListSetting(oldList);
		m_parent.updateUI(whiteListSetting);
	}

	private void saveSetting() {
		System.out.println("WhitelistListener.saveSetting()");
		List chkBoxList = m_parent.getPanelList();
		List lst 		= new ArrayList();
		// Addresses are included only when getRadioStatus returns "1"; otherwise the saved setting
		// holds just the status. If setNewSetting returns false, the dialog stays open.
		lst.add(getRadioStatus());
		//First refresh data before setting into whitelist
		if(getRadioStatus().equalsIgnoreCase("1")) {
			for(int i=0; i<chkBoxList.size(); i++) {
				JPanel tempPnl = (JPanel)chkBoxList.get(i);
				JLabel lbl = (JLabel)tempPnl.getComponent(1);
				lst.add(lbl.getText());
			}
		}
		
		WhiteListSetting whiteListSetting = new WhiteListSetting(lst);
		bRet = new WhiteListHandler().setNewSetting(whiteListSetting);
		if(bRet) {
			m_parent.disposeDialog();
		}
	}

	/**
	 * Returns "1" when the enable radio is selected, "0" when the disable radio is selected, and
	 * "" when neither is.
	 */
	private String getRadioStatus() {
		String description = "";
		if(m_parent.m_enableRadio.isSelected()) {
			description ="1";
		} else if(m_parent.m_disableRadio.isSelected()) {
			description ="0";
		}
		return description;
	}
	
	/**
	 * An empty address returns false. Only the hex digits 0-9, a-f and A-F pass.
	 */
	private boolean validateAddress(String address) {
		boolean bCompare = false;
		// The loop stops at the first character that fails compare. For example, "0G1A2B3C4D5E"
		// stops at 'G' and returns false.
		for(int i=0; i<address.length(); i++) {
			bCompare = compare(address.charAt(i));
			if(!bCompare) {
				break;
			}
		}
		return bCompare;
	}
	
	/**
	 * Accepts exactly the ranges '0'-'9', 'a'-'f' and 'A'-'F', compared by char value.
	 */
	private boolean compare(char address) {
		boolean bRet = false;
		if((address >= '0' && address <= '9') || (address >= 'a' && address <= 'f') || (address >= 'A' && address <= 'F')){
			bRet = true;
		}
		return bRet;
	}
	
	/**
	 * Returns "" when the message lookup throws, after trying to log the exception message under
	 * the "event" category. Any exception thrown while logging is ignored.
	 */
	private String getMessageString(String key) {
		String str="";
		try {
			str =  MessageController.getMessage(key);
		}
		catch (Exception e) {
			try {
				LogController.getLogController().addLogMsg("event", "error", e.getMessage());
			}catch (Exception exe) {
			}
		}
		return str;
	}

}
