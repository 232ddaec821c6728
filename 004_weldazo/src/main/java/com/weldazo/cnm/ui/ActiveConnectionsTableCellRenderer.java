package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * 
 * ActiveConnectionsTableCellRenderer
 * extends JButton
 * This class implements methods to render Open PDPContexts Table.
 */
public class ActiveConnectionsTableCellRenderer
	extends JButton
	implements TableCellRenderer

{

	private Map m_openContextsInfoMap;
	Font m_t3Font = ConstantClass.T3FONT;

	private List m_openPDPContextList;

	/**
	 * Constructor	: ActiveConnectionsTableCellRenderer				 	
	 * 			: activeContextMap					 	
	 * 
	 * @cnmService.create	: This method creates ActiveConnectionsTableCellRenderer  					
	 * @param 		: Map 
	 * @return		:ActiveConnectionsTableCellRenderer
	 */
	public ActiveConnectionsTableCellRenderer(Map activeContextMap)

	{

		m_openContextsInfoMap = activeContextMap;

		m_openPDPContextList =
			new ArrayList(m_openContextsInfoMap.values());
	}

	/**
		 * Method	 	: getTableCellRendererComponent	 	
		 * @cnmUI.create: 		
		 * @param 		: table, value, isSelected, hasFocus, row, column					
		 * @return		: Component					
		 *
		 */

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column)

	{
		// One button instance paints every cell, so its text and pressed and armed state are set
		// on each call.
		Component comp = null;

		setFont(m_t3Font);

		// The model returns null for every cell when there are no connections, which paints a
		// blank, unpressed button.
		if (value == null)
		{
			setText("");
			getModel().setPressed(false);
			getModel().setArmed(false);
			return this;
		}

		if (column == 4 && value instanceof JButton)
		{

		    JButton button = (JButton) value;
		   	this.setToolTipText(button.getText());
			setText(button.getText());
			setFont(m_t3Font);

			// Pressed and armed state are copied from the button the model supplies, so the
			// painted cell matches that button.
			getModel().setPressed(button.getModel().isPressed());
			getModel().setArmed(button.getModel().isArmed());

		}
		return this;
	}

}
