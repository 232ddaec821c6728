package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

/**
 * 
 * @cnmUI
 * 
 * ActiveConnectionsTableModel
 * extends AbstractTableModel
 * 
 * This class implements TableModel for Active Connections Table.
 * 
 */

public class ActiveConnectionsTableModel extends AbstractTableModel

{

	private Map openContextsInfoMap;
	private Map m_screenLabelsHashMap;


	/**
	 * Rows are counted once here. Later changes to the map do not change the row count, so the
	 * panel builds a new model on refresh.
	 */
	private int m_nNoOfActiveConnections;

	List columnNames = new ArrayList();

	CNMServiceManager m_CNMServiceManager;
	
	/**
	 * Method	 	: ActiveConnectionsTableModel	 	
	 * @cnmUI.create: 		
	 * @param 		: Map activeContextMap 					
	 * @return		: ActiveConnectionsTableModel					
	 *
	 */
	public ActiveConnectionsTableModel(Map activeContextMap) 
	{

		super();
		init();

		openContextsInfoMap = activeContextMap;

		m_nNoOfActiveConnections = activeContextMap.size();

	}

	/**
	 * Method	 	: init	 	
	 * @cnmUI.create	:This method initialises the label for columns of the table.	 		
	 * @param 		: 					
	 * @return		: 					
	 *
	 */
	private void init() 
	{
		
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");

		}
		catch (MissingResourceException mrexp)
		{
			m_screenLabelsHashMap = new HashMap();
			MessageHandler msgHandler = MessageHandler.getMessageHandler();
			msgHandler.displayMessage(mrexp.getMessage());
		}
		catch (FileNotFoundException fne)
		{
			m_screenLabelsHashMap = new HashMap();
			MessageHandler msgHandler = MessageHandler.getMessageHandler();
			msgHandler.displayMessage(fne.getMessage());
		}
		
		// The order of these labels fixes the column indexes 0 to 4 used by getValueAt, by the
		// panel's widths and by the button column 4.
		columnNames.add(m_screenLabelsHashMap.get("name"));

		columnNames.add(m_screenLabelsHashMap.get("owner"));

		columnNames.add(m_screenLabelsHashMap.get("service"));

		columnNames.add(m_screenLabelsHashMap.get("apn"));
		
		columnNames.add(m_screenLabelsHashMap.get("disconnect"));


	}

	/**
	 * Method	 	: getColumnCount	 	
	 * @cnmUI.create	: This method returns no of columns for the table.	 		
	 * @param 		: 					
	 * @return		: int					
	 *
	 */
	public int getColumnCount() 
	{

		// This must match the five labels added in init.
		return 5;

	}

	/**
	 * Method	 	: getRowCount	 	
	 * @cnmUI.create	: This method returns no of rows for the table.	 		
	 * @param 		: 					
	 * @return		: int					
	 *
	 */
	public int getRowCount() 
	{

		return m_nNoOfActiveConnections;

	}

	/**
	 * Method	 	: getValueAt
	 * @cnmUI.create	: This method gets the values at the requested cell of the table.	
	 * @param 		: int rowIndex, int columnIndex 
	 * @return		: Object					
	 *
	 */

	public Object getValueAt(int rowIndex, int columnIndex) 
	{
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");

		}
		catch (Exception e)
		{
			MessageHandler msgHandler = MessageHandler.getMessageHandler();
			msgHandler.displayMessage(e.getMessage());
		}
		// Row i is the i-th value in the map's iteration order, rebuilt on each call. Rows line up
		// only while the map and its order stay unchanged.
		ArrayList openContexts =
			new ArrayList(openContextsInfoMap.values());

		// With an empty map every cell is null, and getColumnClass then falls back to String.
		if (openContexts.size() == 0)
		{

			return null;

		}

		OpenPDPContextInfo openContextInfo =
			(OpenPDPContextInfo) openContexts.get(rowIndex);

		Object value = null;

		if (columnIndex == 0) 
		{

			value = openContextInfo.getContextName();

		} 
		else if (columnIndex == 1) 
		{

			value = openContextInfo.getOwner();

		} 
		else if (columnIndex == 2) 
		{

			value = openContextInfo.getService();

		} 
		else if (columnIndex == 3) 
		{

			value = openContextInfo.getAPNName();

		} 
		else if (columnIndex == 4)
		{
			// A new button is created on every call, holding the map and this row's context info.
			return new DisconnectPDPContextButton(openContextsInfoMap,openContextInfo);
		}
		return value;
	}

	/**
	 * Method 	: getColumnClass
	 * @cnmUI.create	: This method returns the class of object in the requested cell.		
	 * @param 		: int columnIndex 					
	 * @return		: class					
	 *
	 */

	public Class getColumnClass(int columnIndex) 
	{

		Object obj = null;

		// The class comes from row 0. Column 4 reports the button class, so the JButton renderer
		// is used; with no rows every column reports String.
		obj = getValueAt(0, columnIndex);
		if (obj != null)
			return obj.getClass();
		else
			return new String().getClass();

	}

	/**
	 * Method	 	: isCellEditable
	 * @cnmUI.create	: This method checks the property of a particular cell of a table.	
	 *					For the Active Connections Table, no cell is editable.				
	 * @param 		: int rowIndex, int columnIndex 					
	 * @return		: boolean
	 *
	 */
		
	public boolean isCellEditable(int rowIndex, int columnIndex)
	{

		// No cell is editable; clicks on the button column go to the mouse listener instead.
		return false;
	}

	/**
	 * Method	 	: getColumnName
	 * @cnmUI.create	: This method returns the name of the column on specified index.	 			
	 * @param 		: int index					
	 * @return		: String					
	 *
	 */
	public String getColumnName(int index) 
	{
		String value = "";

		
		value = (String) columnNames.get(index);

		return value;

	}
	

}
