package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This class represents the panel to be displayed in the tab corresponding to the current connection.
 * It shows the name, service for each active connection.
 */
public class ActiveConnectionStatusPanel extends JPanel {
	/**
	 * font used for the table header and cells
	 */	
	Font 				m_t2Font = ConstantClass.T2FONT;
	/**
	 * JTable object, which represents the table in the 
	 * Active Connections Tab
	 */
	private JTable 				m_openContextsTable;

	/**
	 * this holds the current open pdp contexts.
	 * This is a Map type object and is an instance variable
	 * Some properties are stored in the form a <key, value> 
	 * format in this object.
	 */
	Map						            m_activePDPContextsMap;
	/**
	 * This is for customizing the cell of the table
	 * In this screen, disconnect button is to be displayed which
	 * is a button so this has to be cutomized 
	 */
	TableCellRenderer			       tableCellRenderer;
	/**
	 * this is to hold the labels for Connection Status Screen
	 */
	private Map 					m_screenLabelsHashMap;
	/**
	 * Initializes a newly created active connections status panel in the tab.
	 * Creates the table model and listener etc for displaying the names, services
	 * and buttons for each active connections.
	 * 
	 * @param activeContextsMap
	 */
	public ActiveConnectionStatusPanel(Map activeContextsMap, int width, int height){
		// Any exception while loading labels is ignored. This map is read only for the column 4
		// tooltip.
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
		}
		catch (Exception e) {}
		// The same map is stored by reference and handed to both the table model and the renderer.
		m_activePDPContextsMap = activeContextsMap;
		//create custom Table Model
		ActiveConnectionsTableModel tableModel = 
			new ActiveConnectionsTableModel(m_activePDPContextsMap);
		//create Active Connection table 
		//set to use custom tooltip
		 m_openContextsTable = new JTable(tableModel){ 
		     //Method to display tool tip on table
			 @Override
		     public String getToolTipText(MouseEvent e) {
		         // Column 4 holds a button rather than a String, so its tooltip is the
		         // "disconnect" label; other columns show the cell text itself.
		         Point p = e.getPoint();
		         int rowIndex = rowAtPoint(p);
		         int colIndex = columnAtPoint(p);
		         if(colIndex!=4)
		        	 return (String) getModel().getValueAt(rowIndex, colIndex);
		         else if (m_screenLabelsHashMap == null)
		        	 return null;
		         else
		        	 return (String)m_screenLabelsHashMap.get("disconnect");
		     }

		 };
			
		//set the background of the table
		m_openContextsTable.setBackground(Color.white);
		//disable reordering for columns
		m_openContextsTable.getTableHeader().setReorderingAllowed(false);	
		//set header font
		m_openContextsTable.getTableHeader().setFont(m_t2Font);
        //set the row height and column widths
		setRowSize();
		
		//immediate content change
		m_openContextsTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		//set the color of the grid
		m_openContextsTable.setGridColor(Color.black);
		//set to use custom renderer for disconnect button
		tableCellRenderer = new ActiveConnectionsTableCellRenderer(m_activePDPContextsMap);
		//set to use custom renderer for buttons
		m_openContextsTable.setDefaultRenderer(JButton.class,tableCellRenderer );
		//Disconnect Button listener for the Disconnect Button
		m_openContextsTable.addMouseListener(
				new ButtonListener(m_openContextsTable,4));
	   	//set the scroll 
		JScrollPane scrollPane = new JScrollPane(m_openContextsTable);
		//set the default size of the scroll pane
		scrollPane.setPreferredSize(new Dimension(width,height-5)); 
		// The scroll pane is 5 pixels shorter than the panel's minimum height. For example, a
		// height of 200 gives a 195 pixel scroll pane.
		this.setMinimumSize(new Dimension(width,height));
		scrollPane.getViewport().setBackground(Color.white);
		this.setBackground(Color.white);
		//add scroll and table to this panel
		this.add(scrollPane);
	}
	
	/**
	 * This is used to refresh the contents of active connections status panel
	 * Create new table model and set the new values to the table and
	 * set the number of rows to be visible at a time for the table
	 * This method gets invoked from other objects
	 * to update the Active Connections Status Panel 
	 * @param activeContextsMap
	 */
	public void refreshTable(Map activeContextsMap){
		// setModel rebuilds the table columns from the new model, which drops the widths set
		// earlier, so setRowSize must run again after it.
		System.out.println("In " +	"ActiveConnectionsStatusPanel, refreshing the table");
		//set the new activeContextsMap     
		m_activePDPContextsMap = activeContextsMap;    
		//create new table model     
		ActiveConnectionsTableModel tableModel = new ActiveConnectionsTableModel(m_activePDPContextsMap);
		//set the  model to be used by table    
		m_openContextsTable.setModel(tableModel);
		//set visible rows     
		setRowSize(); 
	}
	/**
	 * This method sets the row size of the table
	 * @return void
	 */
	private void setRowSize(){
		//sets the size of the rows in the table 
		m_openContextsTable.setRowHeight(20);
		// get column count in the table
		int colCount = m_openContextsTable.getColumnModel().getColumnCount();
		// Widths 60, 80, 70, 100 and 100 are for name, owner, service, APN and disconnect, 410 in
		// all. The model always reports 5 columns.
		TableColumn column = null;
		if(colCount>=0){
			//get the Name column     
			column = m_openContextsTable.getColumnModel().getColumn(0); 
			//set the size of the column     
			column.setPreferredWidth(60); 
		}
		if(colCount>=1){
			//get the Owner     
			column = m_openContextsTable.getColumnModel().getColumn(1);     
			column.setPreferredWidth(80);    
		} 
		if(colCount>=2){    
			//get the Service column from table   
			column = m_openContextsTable.getColumnModel().getColumn(2);     
			column.setPreferredWidth(70);		
		} 
		if(colCount>=3){
			//get the APN column     
			column = m_openContextsTable.getColumnModel().getColumn(3);     
			column.setPreferredWidth(100);    
		} 
		if(colCount>=4){
			//set the disconnect column button length	
			column = m_openContextsTable.getColumnModel().getColumn(4);
			column.setPreferredWidth(100);
		}		
	}	 
	/**
	 * It returns the table which currently displays the open contexts
	 * 
	 * @return JTable
	 */
	public JTable getOpenContextsTable(){
		return m_openContextsTable;
	}
	
}
