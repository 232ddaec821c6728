/*
 * Carries out the add, edit and delete actions of an APN dialog tab when its buttons fire. Each
 * event reads the mode from the tab, loads the APNScreen labels and creates a fresh APNManager. On
 * cancel it disposes the dialog; on submit it checks the tab's user table and calls the manager.
 * Add rejects empty names and names that match an existing APN ignoring case. Edit rewrites the
 * users of the previous APN, then adds entries under the new name. Delete asks for confirmation
 * and, if the removed APN was the session default, resets and saves that default.
 */
package com.weldazo.cnm.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.bo.APNCredInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.APNUser;
import com.weldazo.cnm.model.APNUserTO;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * AddAPNListener class implements ActionListener interface 
 * 
 */

public class AddAPNListener implements ActionListener
{

	/**
	 * Message texts keyed by names such as "info" or "APNcreated", reloaded on each action.
	 */
	private Map m_apnLabel;

	private AddAPNTab m_addAPN;

	/**
	 * Mode read from the tab on each action: 1 adds, 2 edits, 3 deletes. Any other value makes
	 * submit do nothing.
	 */
	private int m_opnValue;

	private APNManager m_apnManager;
	/**
	 * Both icons are loaded once, when the listener is built, and reused by every message dialog.
	 */
	ImageIcon icon =
		new ImageIcon(
			ResourceManager.getResourceManager().getResourceURL(
				"com/weldazo/startup/resource/images/Info.gif"));

	ImageIcon alertIcon =
		new ImageIcon(
			ResourceManager.getResourceManager().getResourceURL(
				"com/weldazo/startup/resource/images/Alert.gif"));
	private APNConfiguration m_apnconfiguration;

	/**
	 * Constructor AddAPNListener takes an object of AddAPNTab as parameter.
	 * 
	 * @param addAPN
	 */

	public AddAPNListener(AddAPNTab addAPN)
	{
		m_addAPN = addAPN;
	}

	public void actionPerformed(ActionEvent e)
	{
		m_apnManager = new APNManager();
		m_opnValue = m_addAPN.getopnValue();
		// Two separate checkboxes are read: the first feeds the add call, the second feeds the
		// edit calls.
		boolean deleteUserdata =
			m_addAPN.getJchkDelete().isSelected();
		boolean deleteUserdata1 =
			m_addAPN.getJChkDelete().isSelected();
		try
		{

			// A FileNotFoundException here is caught first below and reports MMI_9001. Other
			// IOExceptions report MMI_9005. This order matters because FileNotFoundException is a
			// subclass of IOException.
			ScreenResourceManager res = new ScreenResourceManager();

			m_apnLabel = res.getScreenElements("APNScreen");

			/**
			 * if cancel button pressed
			 */
			if (e.getActionCommand().equals("cancel"))
			{
				m_addAPN.getJDialog().dispose();
				
			}
			/**
			 * if submit button pressed
			 */
			else if (e.getActionCommand().equals("submit"))
			{

				if (m_opnValue == 1)
				{
					boolean isAllCredentiDefined, isAPNDuplicate = false;
					isAllCredentiDefined = true;

					String apnName =
						m_addAPN.getJtxtApnName().getText().trim();

					/**
					 * To check duplicate APN name
					 */
					Iterator apnIterator = m_apnManager.getAPNList().iterator();
					String dupAPNName = "";
					// The match ignores case, so "Internet" counts as a duplicate of an existing
					// "internet". List entries are cast to String, so the manager must return APN
					// names here.
					while (apnIterator.hasNext())
					{

						if (apnName
							.equalsIgnoreCase((String) apnIterator.next()))
						{
							isAPNDuplicate = true;
							break;
						}

					}

					// An empty name leaves the dialog open after the message. A duplicate closes
					// it and refreshes the APN list.
					if (!(apnName.equals("")) && !isAPNDuplicate)
					{
						JTable usersTable = m_addAPN.getJTable();
						String user = "";
						String pass = "";
						String conPass = "";
						int rowNum = usersTable.getRowCount();
						TableModel userModel = usersTable.getModel();
						List userList = new ArrayList();

						for (int i = 0; i < rowNum; i++)
						{
							user = (String) userModel.getValueAt(i, 0);
							pass = (String) userModel.getValueAt(i, 1);
							conPass = (String) userModel.getValueAt(i, 2);

							// When user and password are both blank in a table of several rows,
							// the inner test reduces to i != rowNum - 1. Every such row is skipped
							// except the last one, which falls through and is stored as a blank
							// entry at the check below.
							if (user.equalsIgnoreCase("")
								&& pass.equalsIgnoreCase("")
								&& rowNum != 1)
							{
								isAllCredentiDefined = true;
								// blank rows are skipped, except the last one
								if (!user.equalsIgnoreCase("")
									|| !pass.equalsIgnoreCase("")
									|| i != rowNum - 1)
								{
									continue;
								}
							}
							else if (user.equalsIgnoreCase("") && !pass.equalsIgnoreCase(""))
							{
								JOptionDialog.showMessageDialog(
									m_addAPN.getJDialog(),
									(String) m_apnLabel.get("enterUsername"),
									(String) m_apnLabel
										.get("info"),
									JOptionPane.INFORMATION_MESSAGE,
									icon);
								isAllCredentiDefined = false;
								return;
							}
							else
							{

								// A user with blank password and blank confirmation passes this
								// check and is stored with an empty password. On a mismatch, both
								// password cells of that row are cleared so the user can retype
								// them.
								if (!pass
									.toString()
									.equals(conPass.toString()))
								{
									JOptionDialog.showMessageDialog(m_addAPN.getJDialog(),
										(String) m_apnLabel.get("reenter_password"),
										(String) m_apnLabel.get("info"),
										JOptionPane.INFORMATION_MESSAGE,
										icon);
									userModel.setValueAt("", i, 1);
									userModel.setValueAt("", i, 2);
									isAllCredentiDefined = false;
									return;
								}
							}

							// The name is already known to be non-empty at this point, so this
							// branch only takes a blank-user row. That row is either the last
							// blank row or the only row of the table.
							if (!apnName.equalsIgnoreCase("")
								&& user.equalsIgnoreCase("")
								&& pass.equalsIgnoreCase("")
								&& isAllCredentiDefined)
							{
								APNUserTO apnUser = new APNUserTO(user, pass);
								userList.add(apnUser);
								isAllCredentiDefined = true;
							}
							else if (isAllCredentiDefined)
							{
								APNUserTO apnUser1 =
									new APNUserTO(user, pass);
								userList.add(apnUser1);
							}

						}

						if (isAllCredentiDefined)
						{
							m_addAPN.getJDialog().setModal(true);

							// Blank entries are removed only when there is more than one entry.
							// For example, rows [("a","x","x"), ("","","")] give entries a and
							// blank, and filtering leaves just a. A single blank row stays, so the
							// APN still gets one user entry with empty credentials.
							if (userList.size() > 1)
							{
								userList = removeBlankUserInfo(userList);
							}

							m_apnManager.addAPNInfo(
								apnName,
								userList,
								deleteUserdata);

							JOptionDialog.showMessageDialog(
								m_addAPN.getJDialog(),
								(String) m_apnLabel.get("APNcreated"),
								(String) m_apnLabel.get("info"),
								JOptionPane.INFORMATION_MESSAGE,
								icon);
							m_addAPN.getJDialog().setVisible(false);
							m_addAPN.getJDialog().dispose();

							// The APNConfiguration singleton redisplays its list after the dialog
							// is gone, so the new APN shows up.
							APNConfiguration
								.getInstanceAPNConfiguration()
								.displayAPNs();
						}

					}
					else if (isAPNDuplicate)
					{
						JOptionDialog.showMessageDialog(
							m_addAPN.getJDialog(),
							(String) m_apnLabel.get("duplicateAPN"),
							(String) m_apnLabel.get("info"),
							JOptionPane.INFORMATION_MESSAGE,
							icon);
						m_addAPN.getJDialog().setVisible(false);
						m_addAPN.getJDialog().dispose();

						APNConfiguration
							.getInstanceAPNConfiguration()
							.displayAPNs();
					}
					else
					{
						JOptionDialog.showMessageDialog(
							m_addAPN.getJDialog(),
							(String) m_apnLabel.get("noapn_name"),
							(String) m_apnLabel.get("info"),
							JOptionPane.INFORMATION_MESSAGE,
							icon);
					}
				}
				else if (m_opnValue == 2)
				{
					boolean isAllCredentiDefined,
						isDefaultAPN;
					isAllCredentiDefined = true;
					isDefaultAPN = true;
					
					// The APN is looked up by the name the tab was opened with. The new name only
					// decides where the collected users are added afterwards.
					String prevAPNName=m_addAPN.getApnName();
					String newApnName =
						m_addAPN.getJTxtFieldEdit().getText().trim();

					JTable usersTable = m_addAPN.getJTable();
					List userList = new ArrayList();
					List userInfoList = new ArrayList();
					String user = "";
					String pass = "";
					String conPass = "";
					String isDefaultStatus = "";
					int rowNum = usersTable.getRowCount();
					boolean status = false;
					TableModel userModel = usersTable.getModel();

					/**
					 * If apn name is a empty string 
					 */
					if (newApnName.equals(""))
					{
						JOptionDialog.showMessageDialog(
							m_addAPN.getJDialog(),
							(String) m_apnLabel.get("noapn_name"),
							(String) m_apnLabel.get("info"),
							JOptionPane.INFORMATION_MESSAGE,
							icon);
						return;
					}

					for (int i = 0; i < rowNum; i++)
					{
						user = (String) userModel.getValueAt(i, 0);
						pass = (String) userModel.getValueAt(i, 1);
						conPass = (String) userModel.getValueAt(i, 2);
						isDefaultStatus =
							userModel.getValueAt(i, 3).toString();

						// Blank rows are ignored unless the table has only one row. In that case
						// they reach the else branch and become a blank entry.
						if (user.equalsIgnoreCase("")
							&& pass.equalsIgnoreCase("")
							&& rowNum != 1)
						{
							isAllCredentiDefined = true;
						}
						else if (user.equalsIgnoreCase("") && !pass.equalsIgnoreCase(""))
						{
							JOptionDialog.showMessageDialog(
								m_addAPN.getJDialog(),
								(String) m_apnLabel.get("enterUsername"),
								(String) m_apnLabel
									.get("info"),
								JOptionPane.INFORMATION_MESSAGE,
								icon);
							isAllCredentiDefined = false;
							return;
						}
						else
						{

							if (!pass.toString().equals(conPass.toString()))
							{
								JOptionDialog.showMessageDialog(
									m_addAPN.getJDialog(),
									(String) m_apnLabel
										.get("reenter_password"),
									(String) m_apnLabel
										.get("info"),
									JOptionPane.INFORMATION_MESSAGE,
									icon);
								isDefaultAPN = false;
								isAllCredentiDefined = false;
								userModel.setValueAt(
									"",
									i,
									1);
								userModel.setValueAt(
									"",
									i,
									2);
								return;
							}
							else if (isDefaultStatus.equals("true") && isAllCredentiDefined)
							{
								APNUserTO userInfo = new APNUserTO(user, pass);
								userInfoList.add(userInfo);
							}
							else if (isAllCredentiDefined)
							{
								APNUserTO userInfo = new APNUserTO(user, pass);
								userList.add(userInfo);

							}

							/**
							 *Creating a new APN with the default APN or with new user credentials 
							 */
							if (!newApnName.trim().equalsIgnoreCase("")
								&& user.equalsIgnoreCase("")
								&& pass.equalsIgnoreCase(""))
							{
								APNUserTO userInfo = new APNUserTO(user, pass);
								userList.add(userInfo);
							}

						}
					}

					// isDefaultStatus keeps the value from the last row only, so that row alone
					// picks which user list updateAPNInfo receives. If it is not "true", the APN's
					// stored credentials are read back and passed unchanged.
					if (isDefaultStatus.equals("true") && isDefaultAPN)
					{
						status =
							m_apnManager.updateAPNInfo(
								prevAPNName,
								userInfoList,
								deleteUserdata1);
					}
					else
					{
						APNCredInfo credInfo;
						Iterator APNInfoList =
							m_apnManager
								.getCredInfo(prevAPNName)
								.iterator();
						APNUser oAPNUser;
						APNUserTO oAPNUserTO;
						List listAPNUser = new ArrayList();

						while (APNInfoList.hasNext())
						{
							credInfo = (APNCredInfo) APNInfoList.next();
							oAPNUser = credInfo.getApnUser();
							oAPNUserTO =
								new APNUserTO(
									oAPNUser.getUserName(),
									oAPNUser.getUserPass());
							listAPNUser.add(oAPNUserTO);
						}

						status =
							m_apnManager.updateAPNInfo(
								 prevAPNName,
								listAPNUser,
								deleteUserdata1);

					}
					// When the update returns false, nothing is added and the dialog stays open
					// without a message.
					if (status)
					{

						// An empty list is replaced by one entry with empty user and password, so
						// the entry under the new name always gets at least one user.
						if (userList.size() == 0)
						{

							APNUserTO userInfo = new APNUserTO("", "");
							userList.add(userInfo);

							m_apnManager.addAPNInfo(
								newApnName,
								userList,
								deleteUserdata1);
						}
						else
						{

							m_apnManager.addAPNInfo(
								newApnName,
								userList,
								deleteUserdata1);
						}

						JOptionDialog.showMessageDialog(
							m_addAPN.getJDialog(),
							(String) m_apnLabel.get("APNedited"),
							(String) m_apnLabel.get("EditConfirm"),
							JOptionPane.INFORMATION_MESSAGE,
							icon);

						m_addAPN.getJDialog().dispose();

						APNConfiguration
							.getInstanceAPNConfiguration()
							.displayAPNs();
					}

				}
				else if (m_opnValue == 3)
				{
					Object[] options =
						{
							LaunchPadMain.commonValuesMap.get("Yes"),
							LaunchPadMain.commonValuesMap.get("No")};
					// With the two custom options, choosing the first returns 0 (YES_OPTION) and
					// the second returns 1 (NO_OPTION). Closing the window returns CLOSED_OPTION,
					// which matches neither branch, so the dialog stays open.
					int deleteAPN =
						JOptionPane.showOptionDialog(
							m_addAPN.getJDialog(),
							(String) m_apnLabel.get("reallyDelete"),
							(String) m_apnLabel.get("DeleteConfirm"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE,
							alertIcon,
							options,
							options[0]);

					if (deleteAPN == JOptionPane.YES_OPTION)
					{
						String apnName = m_addAPN.getApnName();

						JOptionDialog.showMessageDialog(
							m_addAPN.getJDialog(),
							(String) m_apnLabel.get("APNdeleted"),
							(String) m_apnLabel.get("DeleteConfirm"),
							JOptionPane.INFORMATION_MESSAGE,
							icon);

						m_apnManager.deleteAPN(apnName);
						
						/**
						 * If the user has deleted the default APN, the default APN is
						 * replaced by an APNInfo object with the name "null" and saved.
						 */

						if (apnName.equals(
							com.weldazo.security.service.SecurityManager
								.getSecurityManager()
								.getSessionInfo()
								.getM_defaultAPN()
								.getApnName()))
						{
							m_apnManager.changeDefaultAPN(
								new APNInfo("null", "null", false,true));

							// A failed save of the session is only printed. The dialog still
							// closes and the list is still refreshed.
							try
							{
								com.weldazo.security.service.SecurityManager
									.getSecurityManager()
									.saveSessionInfo();
							}
							catch (IOException e1)
							{
								e1.printStackTrace();
							}
						}

						m_addAPN.getJDialog().setVisible(false);
						m_addAPN.getJDialog().dispose();

						APNConfiguration
							.getInstanceAPNConfiguration()
							.displayAPNs();
						return;
					}
					else if (deleteAPN == JOptionPane.NO_OPTION)
					{
						JOptionDialog.showMessageDialog(
							m_addAPN.getJDialog(),
							(String) m_apnLabel.get("apn_notdeleted"),
							(String) m_apnLabel.get("DeleteConfirm"),
							JOptionPane.INFORMATION_MESSAGE,
							icon);

						m_addAPN.getJDialog().setVisible(false);
						m_addAPN.getJDialog().dispose();

						APNConfiguration
							.getInstanceAPNConfiguration()
							.displayAPNs();
					}
				}

			}

		}
		catch (FileNotFoundException filenotfond)
		{
			MessageHandler msgHandler = MessageHandler.getMessageHandler();
			msgHandler.displayMessage("MMI_9001");
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
			MessageHandler msgHandler = MessageHandler.getMessageHandler();
			msgHandler.displayMessage("MMI_9005");
		}

	}

	/**
	 *  Method 			: removeBlankUserInfo 
	 *  						This method takes a list of users and returns 
	 * 							the users whose user name is not blank 
	 *	@param 			: List
	 * 	@return			:List
	 */

	private List removeBlankUserInfo(List userList)
	{
		// Keeps, in their original order, only the entries with a non-empty user name.
		List nonBlankUsers = new ArrayList();
		try
		{
			Iterator userIterator = userList.iterator();
			while (userIterator.hasNext())
			{
				APNUserTO o = (APNUserTO) userIterator.next();

				if (!(o.getUserName().equalsIgnoreCase("")))
				{
					nonBlankUsers.add(o);

				}

			}

		}
		catch (Exception ex)
		{
			// On any exception during filtering, the original list is returned unfiltered, so
			// blank entries can reach addAPNInfo.
			System.err.println(
				"AddAPNListener.removeBlankUserInfo()===Error occured");
			nonBlankUsers = userList;
		}
		return nonBlankUsers;

	}

}
