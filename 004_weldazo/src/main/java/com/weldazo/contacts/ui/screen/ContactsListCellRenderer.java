/*
 * Renders every row of a contacts JList with one reused opaque label. When the status given at
 * construction is true, a row shows the contact's text, optionally prefixed by a two-digit index,
 * plus an icon for where the contact is stored. Otherwise every row reads "Not Available".
 * Selection colours come from the list and the font from ConstantClass.T3FONT.
 */
package com.weldazo.contacts.ui.screen;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.bo.Contact;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class ContactsListCellRenderer extends JLabel implements ListCellRenderer
{
	boolean utStatus = false;
	String strLeftData;
    /**
     * Read once when the class loads, so all renderers share the session's UT name from that
     * moment.
     */
    private static String UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
    
	public ContactsListCellRenderer(boolean status) 
	{
		super();
		strLeftData = "";
		utStatus = status;
		setOpaque(true);
	}

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		if(utStatus)
		{
			// Precondition: while status is true the list model must hold Contact objects, or this
			// cast fails.
			Contact cont = (Contact)value;
			String indexString = cont.getIndex();
			// single-digit indexes are padded to two digits
			if(indexString.equals("0") ||  indexString.equals("1") ||
					indexString.equals("2") ||  indexString.equals("3") ||
					indexString.equals("4") ||  indexString.equals("5") ||
					indexString.equals("6") ||  indexString.equals("7") ||
					indexString.equals("8") ||  indexString.equals("9") )
			{
				// For example "7" becomes "07", while "12" is left as it is.
				indexString = "0" + indexString;
			}
				
		   // Only the name "TT" shows the index, giving " 07-" followed by the contact's
		   // toString(); other names get just a leading space.
		   if(UTName.equals("TT"))
		   {
			   strLeftData = " " + indexString + "-" + value.toString();
		   }
		   else
		   {
			   strLeftData = " " + value.toString();
		   }
			// The SIM icon wins when a contact is both in the SIM and in the UT.
			if(cont.inSim())
			{
				setIcon(new ImageIcon("com/weldazo/contacts/resource/SIM.gif"));
			}
			else if(cont.inUT())
			{
				setIcon(new ImageIcon("com/weldazo/contacts/resource/UT.gif"));
			}		
			setText(strLeftData);
			setEnabled(list.isEnabled());
   		}
		else
		{
			setText(" Not Available");
		}	
		
		if (isSelected)
		{
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		}
		else
		{
			setForeground(list.getForeground());
			setBackground(list.getBackground());
		}

		setFont(ConstantClass.T3FONT);
		// The same label is returned for every row, which is why every property is set again on
		// each call.
		return this;
    }     
}
