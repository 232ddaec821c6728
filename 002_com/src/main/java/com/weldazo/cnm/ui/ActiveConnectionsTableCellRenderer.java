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
 * This class takes care of customizing the rendering of the cell
 * of the table
 */
public class ActiveConnectionsTableCellRenderer extends JButton
        implements TableCellRenderer {
	/** 
	 * this maintains the a list of open PDP contexts
	 */
	private Map 							m_openContextsInfoMap = null;
		
	/**
	 * font used for the rendered cells
	 */	
	Font 				m_t2Font = ConstantClass.T2FONT;
	/**
	 * this maintains the a list of open PDP contexts
	 */
	private List 							m_openPDPContextList;
	
	/**
	 * this is the class constuctor
	 */
	
	//Initializing the openContextsInfoMap

	public ActiveConnectionsTableCellRenderer(Map openContextsInfoMap){
		// The map must not be null, since its values are copied here.
		m_openContextsInfoMap = openContextsInfoMap;
		m_openPDPContextList = new ArrayList(m_openContextsInfoMap.values());
		
		}

	//overrides the method getTableCellRendererComponent() of the super class
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected,
			boolean hasFocus,
			int row, int column) {
		//disconnect button taken from the cell
		JButton button = null;
		
		// One JButton is reused to paint every cell, so its text and state carry over unless they
		// are reset on each call.
		setFont(m_t2Font);
		if (value == null) {    
			//set content to empty    
			//by default no text is displayed in the cell 
			//on refresh prev text is not erased   
			//so explicitly set the text to empty    
			setText("");    
			// A null value clears both the text and the pressed/armed state, so the previous
			// cell's look does not show through.
			getModel().setPressed(false);    
			getModel().setArmed(false);    
			return this;  
			}
		//if column is Disconnect
		if (column == 4) { 
			//to minimize the call to cast
			if(value instanceof JButton){
			//get the disconnect button, from the cell    
			button = (JButton)value;   
			//copy the text and state of the disconnect button
			this.setToolTipText(button.getText());
			// The text and pressed/armed state are copied from the model's button, so the cell
			// looks pressed while the mouse holds it down.
			this.setText(button.getText());     
			setFont(m_t2Font);
			getModel().setPressed(button.getModel().isPressed());    
			getModel().setArmed(button.getModel().isArmed());   
			}
		}
	return this;
	}	
}
