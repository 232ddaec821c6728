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

import javax.swing.JButton;
import javax.swing.table.AbstractTableModel;

/**
 * This class is the extension of AbstractTableModel, 
 * which displays the open contexts in some form of a table.
 * 
 */
public class ActiveConnectionsTableModel extends AbstractTableModel{
	/**
	 * this is to hold the column names
	 * 
	 */
	List 					columnNames = new ArrayList();
	/** 
	 * this maintains the a list of open PDP contexts
	 */
	private Map 					openContextsInfoMap = null;
	/**
	 * this is the number of active connections
	 * 
	 */
	private int					m_nNoOfActiveConnections;
	/**
	 * this is to hold the labels for Launchpad Auto Connect Connection Screen
	 */
	private Map 					m_screenLabelsHashMap;
	/**
	 * CNM Service Manager Instance to be used for service calls
	 */
	CNMServiceManager 				m_CNMServiceManager;
	/**
	 * The row count is fixed here from the map size. Later changes to the map show only once a new
	 * model is built, as refreshTable does.
	 */
	public ActiveConnectionsTableModel(Map openContextsInfoMap){
		init();
		this.openContextsInfoMap = openContextsInfoMap;
		m_nNoOfActiveConnections = openContextsInfoMap.size();
	}
	/**
	 * this is init method
	 */
	private void init(){
		// If loading fails, a message is shown and init goes on to read column names from the
		// label map.
		try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
			
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		if (m_screenLabelsHashMap == null)
			m_screenLabelsHashMap = new HashMap();
		
		// The order here must match the column indexes 0 to 4 in getValueAt and the fixed count of
		// 5 in getColumnCount.
		columnNames.add (m_screenLabelsHashMap.get("name"));
		columnNames.add (m_screenLabelsHashMap.get("owner"));				
		columnNames.add (m_screenLabelsHashMap.get("service"));
		columnNames.add (m_screenLabelsHashMap.get("apn"));
		columnNames.add (m_screenLabelsHashMap.get("disconnect"));
	}
	
	/**
	 * This method returns the column count in the table model
	 * 
	 * @return int
	 */
	public int getColumnCount(){
		//returns the fixed column count of 5.    
		//this will not return the correct count,
		//if some columns have been dynamically added or removed at runtime
		return 5;
	}
	/**
	 * This method returns the row count in the table model, 
	 * depending on number of open contexts
	 * 
	 * @return int
	 */
	public int getRowCount(){
		//get the number of rows, depending on open contexts  
		return m_nNoOfActiveConnections;
	}	
	/**
	 * This method returns the value at the particular row and column
	 * 
	 * @return Object
	 */
	public Object getValueAt(int row, int col){
		// The labels are reloaded on every cell lookup.
		try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
			
		} catch (Exception e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		//to hold the result, could be a string or JButton
		String cellValue = null;
		//get the open contexts list
		ArrayList list = new ArrayList(openContextsInfoMap.values());
		System.out.println("ActiveConnectionsTableModel.getValueAt() jjjjjjjjjjjjjjjjjjjjjjjjjjjj!!!!!!!!!!!!!"+list.size());
		// An empty map gives null for every cell. getColumnClass then falls back to String.
		if(list.size() == 0)
			return null;
		//get the current PDP openContext info
		OpenPDPContextInfo pdpContextInfo = 	(OpenPDPContextInfo) list.get(row); 
		//cellvalue is context name
		if(col == 0){
			// Rows follow the iteration order of the map values, so a row index points to the same
			// context only while that order stays the same.
			cellValue = pdpContextInfo.getContextName();
		//cellvalue is context owner name
		} else if(col == 1){
			cellValue =	pdpContextInfo.getOwner(); 
		//cellvalue is service name
		} else if(col == 2){
			//get QOS name for Service
			String QOS=pdpContextInfo.getService();
			// A null service gives an empty cell. Otherwise the service is lowercased to find its
			// display label.
			if(QOS==null)
				cellValue=null;
			else
			cellValue=(String)m_screenLabelsHashMap.get(QOS.toLowerCase());
		//cellvalue is apn name
		}else if(col == 3){
			//get APN name from context
			cellValue =	pdpContextInfo.getAPNName(); 
		//cellvalue is disconnect button
		}else if(col == 4){
			//create JButton with name as Disconnect Button
			JButton button = 
				new DisconnectPDPContextButton(openContextsInfoMap,pdpContextInfo);
			//return the button
			return button; 
		}	
		//return the cell value
		return cellValue;
	}
	/**
	 * returns the Class type of the column, specified by the index col
	 * 
	 * @param column
	 * @return Class
	 */
	public Class getColumnClass(int column) {
		// The class is taken from row 0. Column 4 gives a JButton subclass, and JTable looks up
		// renderers through superclasses, so the renderer registered for JButton.class paints it.
		Object obj = getValueAt(0, column);
		if (obj != null){
			return obj.getClass();
			} else{ 
			return new String().getClass();
			}
		}
	/**
	 * returns whether the cell is editable
	 * returns false all the time
	 * 
	 * @param row
	 * @param col
	 * @return boolean
	 */
	public boolean isCellEditable(int row, int col) {
		// No cell is editable; clicks on the disconnect column are handled by the mouse listener
		// on the table.
		return false;
	}
	/**
	 * return the display name of the column
	 * 
	 * @param col
	 * @return String
	 */
	public String getColumnName(int col) {
		//column name
		String colName = "";
		return (String)columnNames.get(col);
	}
}
