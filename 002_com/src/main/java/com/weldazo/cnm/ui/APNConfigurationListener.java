/*
 * Handles every button of the APN dialog through a single ActionListener that branches on the
 * action command. Each event first re-fetches the current dialog instance, which changes after
 * disposeDialog, clears m_bApplyButton when the instance differs, and reloads the screen captions.
 * Add, edit and fetchFromSIM open CNMServiceManager's add-APN tab. Default only marks the
 * selection in memory, while delete asks for confirmation and then removes the APN from storage
 * through APNHelper and from the combo. OK and Apply persist the selection as default through
 * saveAPN; Apply also writes the new APN name into every connection from getDataList, and OK,
 * Apply and Cancel close the dialog.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.resource.APNHelper;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.bo.UtilBO;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class is responsible for handling all the user events on the APN
 * Configuration GUI.
 */
public class APNConfigurationListener implements ActionListener {

	/**
	 * Set when the listener is constructed and replaced at the start of each event, since the
	 * dialog object is recreated after every disposeDialog.
	 */
	private APNConfiguration m_apnConfiguration = APNConfiguration.getInstanceAPNConfiguration();

	private static APNConfigurationListener m_objAPNConfigurationListener;

	private String m_smyAliasName = "APNConfigurationListener";

	/**
	 * This is set after a successful Apply and cleared when an event arrives from a different
	 * dialog instance, so it only holds for the dialog where Apply was pressed.
	 */
	private boolean m_bApplyButton;

	private Map m_apnLabel;

	/**
	 * icon marks information messages and icon2 marks the delete confirmation.
	 */
	ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
			.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

	ImageIcon icon2 = new ImageIcon(ResourceManager.getResourceManager()
			.getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));

	private CNMServiceManager m_objCNMServiceManager;

	/**
	 * <p>
	 * Method name : getInstanceAPNConfigurationListener <br>
	 * Description : creates instance for APNConfigurationListener.<br>
	 * Arguments : None. <br>
	 * Return type : com.weldazo.cnm.ui.APNConfigurationListener <br>
	 * Exception : None.
	 * </p>
	 */
	public static APNConfigurationListener getInstanceAPNConfigurationListener() {
		// Created on first request, which happens while the dialog builds its buttons.
		if (m_objAPNConfigurationListener == null) {
			m_objAPNConfigurationListener = new APNConfigurationListener();
		}
		return m_objAPNConfigurationListener;
	}

	/**
	 * <p>
	 * Method name : APNConfigurationListener() <br>
	 * Description : default constructor.<br>
	 * Arguments : None. <br>
	 * Return type : None <br>
	 * Exception : None.
	 * </p>
	 */
	private APNConfigurationListener() {

	}


	
	
	public void actionPerformed(ActionEvent ev) {
		
		APNConfiguration currentConfiguration = APNConfiguration.getInstanceAPNConfiguration();
		// A new dialog object means any earlier Apply belonged to a closed dialog, so OK on this
		// one must save again.
		if (currentConfiguration != m_apnConfiguration) {
			m_bApplyButton = false;
		}
		m_apnConfiguration = currentConfiguration;
	    m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
	    System.out.println("APNConfigurationListener.actionPerformed()");
		try {
			new ScreenResourceManager();
			// Re-read on every event. On FileNotFoundException the previous map stays in use.
			m_apnLabel = ScreenResourceManager.getScreenElements("APNScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		if (ev.getActionCommand().equals("add")) {
			// Add passes true and no APN, edit passes false with the selected APN, and
			// fetchFromSIM passes true with the APN read from the SIM.
			m_objCNMServiceManager.createBooleanAddAPNTabGUI(m_apnConfiguration, true);
			

		} else if (ev.getActionCommand().equals("edit")) {
			System.out
					.println("APNConfigurationListener.actionPerformed()======="
							+ m_apnConfiguration.getSelectAPNCB()
									.getSelectedItem());
			System.out.println("APNConfigurationListener.actionPerformed()---------------->>>>>>>>>");
			// The null and non-null checks are separate ifs: the first shows a message and the
			// second does the work, so the work runs only with a selection.
			if(m_apnConfiguration.getSelectedAPN()==null){
				JOptionDialog.showMessageDialog(m_apnConfiguration, 
				 (String) m_apnLabel.get("noapn_edit"),(String) m_apnLabel.get("info"),
				 JOptionPane.INFORMATION_MESSAGE,icon);
			}
			if (m_apnConfiguration.getSelectedAPN() != null) {

				APNInfo apnInfo = m_apnConfiguration.getSelectedAPN();
				System.out
						.println("APNConfigurationListener.actionPerformed() *****passing===="
								+ apnInfo.getAPNName());
				m_objCNMServiceManager.createAPNInfoAddAPNTabGUI(m_apnConfiguration, false, apnInfo);

			}

		} else  if (ev.getActionCommand().equals("default")){
			if(m_apnConfiguration.getSelectedAPN()==null){
				JOptionDialog.showMessageDialog(m_apnConfiguration, 
				 (String) m_apnLabel.get("noapn_default"),(String) m_apnLabel.get("info"),
				 JOptionPane.INFORMATION_MESSAGE,icon);
			}
			if (m_apnConfiguration.getSelectedAPN() != null) {
				APNInfo apnInfo = m_apnConfiguration.getSelectedAPN();
				// The flag and the dialog's fields change only in memory. Nothing is saved until
				// OK or Apply.
				apnInfo.setAPNDefault(true);
				m_apnConfiguration.displayDefaultAPN(apnInfo.getAPNName());
				m_apnConfiguration.setDefaultAPN(apnInfo);

			}

		} else if (ev.getActionCommand().equals("delete")){
			if(m_apnConfiguration.getSelectedAPN()==null){
				JOptionDialog.showMessageDialog(m_apnConfiguration, 
				 (String) m_apnLabel.get("noapn_delete"),(String) m_apnLabel.get("info"),
				 JOptionPane.INFORMATION_MESSAGE,icon);
			}
			if (m_apnConfiguration.getSelectedAPN() != null) {
			    int i = JOptionDialog.showConfirmDialog(m_apnConfiguration,(String) m_apnLabel.get("reallyDelete"),
					(String) m_apnLabel.get("DeleteConfirm"),
					JOptionPane.YES_NO_OPTION, 
					JOptionPane.INFORMATION_MESSAGE, icon2);
				// Only a result of 0 removes the APN; any other answer leaves it.
				if (i == 0)
					removeAPN();

			}

		} else if (ev.getActionCommand().equals("cancel")){
			m_apnConfiguration.disposeDialog();

		} else if (ev.getActionCommand().equals("ok")) {
			// After Apply on this same dialog, OK skips saving and only closes.
			if (!m_bApplyButton) {
				if (m_apnConfiguration.getSelectedAPN() == null) {
					JOptionDialog.showMessageDialog(m_apnConfiguration,(String) m_apnLabel.get("noapn_default"),
										(String) m_apnLabel.get("info"),
										JOptionPane.INFORMATION_MESSAGE, icon);
				}
				if (m_apnConfiguration.getSelectedAPN() != null) {
					APNInfo apnInfo = m_apnConfiguration.getSelectedAPN();
					apnInfo.setAPNDefault(true);
					m_apnConfiguration
							.displayDefaultAPN(apnInfo.getAPNName());
					m_apnConfiguration.setDefaultAPN(apnInfo);
					saveAPN();

				}

			}
			 // Runs whether or not an APN was selected or saved.
			 m_apnConfiguration.disposeDialog();

		} else if (ev.getActionCommand().equals("apply")){

			if (m_apnConfiguration.getSelectedAPN() == null) {
				JOptionDialog.showMessageDialog(m_apnConfiguration,(String) m_apnLabel.get("noapn_default"),
					(String) m_apnLabel.get("info"),
					JOptionPane.INFORMATION_MESSAGE,icon);
			}
			if (m_apnConfiguration.getSelectedAPN() != null) {
				Map connectionMap = CNMServiceManager.getCNMServiceManagerInstance().getMyOpenPDPContextMap();
				// A non-empty map of open PDP contexts only triggers a warning; the save below
				// still runs.
				if (!connectionMap.isEmpty()) {
					String msg="The default APN will not be applicable for the active connections";
					JOptionDialog.showMessageDialog(null,msg,"Information",JOptionPane.ERROR_MESSAGE,icon);
				}
				APNInfo apnInfo = m_apnConfiguration.getSelectedAPN();
				apnInfo.setAPNDefault(true);
				m_apnConfiguration.displayDefaultAPN(apnInfo.getAPNName());
				m_apnConfiguration.setDefaultAPN(apnInfo);
				saveAPN();
				new ConnectionConfigurationManager();
				ProfileResourceManager pr = ProfileResourceManager.getManager();
				List connList = CNMServiceManager.getCNMServiceManagerInstance().getDataList();
				ConnectionInfo connInfo = null;
				// Each connection gets the new APN name, with false passed as the flag, and is
				// stored through ProfileResourceManager one at a time. An empty list updates
				// nothing.
				for (int i=0;i<connList.size();i++){
					connInfo = (ConnectionInfo) connList.get(i);
					connInfo.updateAPN(m_apnConfiguration.getSelectedAPN().getAPNName(), false);
					pr.updateConnInfo(connInfo);
				}
				// Set only when a selection existed and was saved, so a later OK on this dialog
				// does not save twice.
				m_bApplyButton = true;
			}
			// Closes the dialog even when nothing was selected.
			m_apnConfiguration.disposeDialog();

		} else

		if (ev.getActionCommand().equals("help")) {

			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);

		}

		else if (ev.getActionCommand().equals("fetchFromSIM"))

		{

			SIMInfo simInfo = UTDetails.getDetails().getSimInfo();
			String commandRead = "176";
			String apnLocation = simInfo.getAPN();
			// This is the same SIM read as in APNConfiguration.setAPNFromSim. The hex location is
			// parsed, a read request is set on UtilServiceManager before performAction, and the
			// reply is taken afterwards.
			int location = Integer.parseInt(apnLocation, 16);

			System.out.println("APNConfigurationListener.actionPerformed() jjjjjjjjjjjjjj "
							+ commandRead);
			System.out.println("APNConfigurationListener.actionPerformed()jjjjjjjjjjjjjjj "
							+ location);

			UtilServiceManager m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			UtilBO utilObj = new UtilBO(location, commandRead, 0, 0, 0);
			m_objUtilServiceManager.setUtilInfo(utilObj);

			
			m_objUtilServiceManager
					.performAction("cnm_CRSM");

			String response = null;

			response = m_objUtilServiceManager.getCRSMResponse();

			
			if (response != null) {

				String apnName = response;
				HexToString decode = new HexToString();
				String APN = decode.hexToString(apnName);

				
				// The decoded SIM APN is offered as a new entry with empty strings and false
				// flags. With no reply, nothing opens.
				APNInfo info = new APNInfo(APN, "", "", false, false);

				m_objCNMServiceManager.createAPNInfoAddAPNTabGUI(m_apnConfiguration, true, info);

			}

		}

	}

	/**
	 * Deletes the selected APN.
	 */
	public void removeAPN() {
        // Re-fetched so that the combo of the current dialog is used.
        m_apnConfiguration = APNConfiguration.getInstanceAPNConfiguration();
        
		System.out.println("CNMServiceManager.removeAPN()");
		// The delete branch calls this only after confirming that a selection exists.
		APNInfo apnInfo = (APNInfo) m_apnConfiguration.getSelectAPNCB().getSelectedItem();

		APNHelper m_apnHelper = new APNHelper();
		try {
			// Storage is changed first. A failure there is only printed, and the entry is still
			// removed from the combo.
			m_apnHelper.remove(apnInfo.getAPNName());

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		m_apnConfiguration.deleteAPN(apnInfo);
		System.out.println("CNMServiceManager.removeAPN()");
	}

	/** makes the selected APN the default */
	public void saveAPN() {
		// OK and Apply call this only after checking that a selection exists.
		APNInfo apn = m_apnConfiguration.getSelectedAPN();
		System.out.println("CNMServiceManager.saveAPN()=========>>>"+apn.getAPNName());

		try {

			if (apn != null) {
				// Failures are reported through MessageHandler together with the text " apn.ini".
				new APNHelper().makeAPNDefault(apn);
			}

		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(), " apn.ini");
		} catch (IOException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(), " apn.ini");
		}

	}
}
