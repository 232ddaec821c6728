package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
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
import javax.swing.table.TableColumnModel;

/**
 * 
 * @cnmUI
 * 
 * ActiveConnectionStatusPanel
 * extends JPanel
 * 
 * This class implements UI components for Active Connections Table.
 */
public class ActiveConnectionStatusPanel extends JPanel

{

	Map m_activePDPContextsMap;

	private JTable m_openContextsTable;

	private ActiveConnectionsTableModel tableModel;

	TableCellRenderer tableCellRenderer;

	Font m_t3Font = ConstantClass.T3FONT;
	private Map m_screenLabelsHashMap;
	/**
	 * Constructor	: ActiveConnectionStatusPanel
	 * 				 		 		
	 * @cnmUI.create	: Creates the Active Connections table panel.					
	 * @param 		: Map activePDPContextsMap, int width, int height
	 * @return		: ActiveConnectionStatusPanel
	 *
	 */

	public ActiveConnectionStatusPanel(
		Map activePDPContextsMap,
		int width,
		int height)

	{

		super();

		try
		{
			// The labels are only needed for the disconnect tooltip. If loading fails, message
			// MMI_9005 is shown and construction goes on.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");

		}
		catch (Exception e)
		{
			MessageHandler msgHandler = MessageHandler.getMessageHandler();
			msgHandler.displayMessage("MMI_9005");
		}

		m_activePDPContextsMap = activePDPContextsMap;

		tableModel = new ActiveConnectionsTableModel(m_activePDPContextsMap);

		m_openContextsTable = new JTable(tableModel)
		{

            // Column 4 shows the disconnect label as its tooltip. Other columns repeat the cell's
            // own text, which the model returns as strings for columns 0 to 3.
            public String getToolTipText(MouseEvent e)
			{
				java.awt.Point p = e.getPoint();
				int rowIndex = rowAtPoint(p);
				int colIndex = columnAtPoint(p);

				String data = "";

				if(colIndex==4)
				{
					return (String)m_screenLabelsHashMap.get("disconnect");
				}
				else
				{
					data = (String)tableModel.getValueAt(rowIndex, colIndex);
				}
				return data;
			}	

		};
		m_openContextsTable.setBackground(Color.white);

		// Column 4 is fixed as the button column here, in the renderer and in ButtonListener.
		// columnAtPoint returns a view index, so dragging columns would break that match.
		m_openContextsTable.getTableHeader().setReorderingAllowed(false);
		m_openContextsTable.getTableHeader().setFont(m_t3Font);

		setRowSize();

		// This standard Swing client property ends any cell edit when the table loses focus.
		m_openContextsTable.putClientProperty(
			"terminateEditOnFocusLost",
			Boolean.TRUE);

		m_openContextsTable.setGridColor(Color.black);

		tableCellRenderer =
			new ActiveConnectionsTableCellRenderer(m_activePDPContextsMap);

		// The renderer applies to JButton and its subclasses. Column 4 gets it because
		// getColumnClass reports the class of the button the model returns there.
		m_openContextsTable.setDefaultRenderer(
			JButton.class,
			tableCellRenderer);

		m_openContextsTable.addMouseListener(new ButtonListener(m_openContextsTable,4));
		JScrollPane scrollPane = new JScrollPane(m_openContextsTable);

		// The scroll pane is 5 pixels under the panel's minimum height, e.g. a height of 200 gives
		// a 195-pixel scroll pane.
		scrollPane.setPreferredSize(new Dimension(width, height - 5));

		this.setMinimumSize(new Dimension(width, height));

		scrollPane.getViewport().setBackground(Color.white);

		this.setBackground(Color.white);

		this.add(scrollPane);

	}

	/**
	 * Method	 	: refreshTable
	 * 					This method refreshes the JTable.					
	 * @cnmUI.create: 		
	 * @param 		: Map activePDPContextsMap  					
	 *
	 */
	public void refreshTable(Map activePDPContextsMap)

	{
		System.out.println("In ActiveConnectionsStatusPanel, refreshing the table");

		m_activePDPContextsMap = activePDPContextsMap;

		// A new model is needed because the model fixes its row count when it is built. setModel
		// rebuilds the columns, which drops their widths, so the widths are set again.
		this.tableModel = new ActiveConnectionsTableModel(m_activePDPContextsMap);

		m_openContextsTable.setModel(tableModel);

		setRowSize();		

	}
	
	/**
	 * Method	 	: setRowSize
	 * 					This method rearranges the size of each column of the table.					
	 * @cnmUI.create: 		
	 * @param 		: 					
	 * @return		:
	 *
	 */
	private void setRowSize()

	{

		// The preferred widths below add up to 410 pixels.
		m_openContextsTable.setRowHeight(20);

		TableColumnModel columnModel = m_openContextsTable.getColumnModel();

		int colNum = columnModel.getColumnCount();
		
		if (colNum >= 0)
		{
			m_openContextsTable
				.getColumnModel()
				.getColumn(0)
				.setPreferredWidth(60); //For Context Name column
		}

		if (colNum >= 1)
		{
			m_openContextsTable
				.getColumnModel()
				.getColumn(1)
				.setPreferredWidth(80); //For Owner column
		}

		if (colNum >= 2)
		{
			m_openContextsTable
				.getColumnModel()
				.getColumn(2)
				.setPreferredWidth(70);	//For Service column
		}

		if (colNum >= 3)
		{
			m_openContextsTable
				.getColumnModel()
				.getColumn(3)
				.setPreferredWidth(100);	//For APN column
		}
		if (colNum >= 4)
		{
			m_openContextsTable
				.getColumnModel()
				.getColumn(4)
				.setPreferredWidth(100);	//For Disconnect PDPContext column
		}

	}

	/**
	 * Method		: getOpenContextsTable
	 * 				This method gets Open PDPContexts Table.					
	 * @cnmUI.create	 		
	 * @param 		:void
	 * @return		:JTable
	 */

	public JTable getOpenContextsTable()

	{
		return m_openContextsTable;

	}

}
