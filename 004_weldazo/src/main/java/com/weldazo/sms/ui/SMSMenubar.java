package com.weldazo.sms.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.sms.resource.MenuItem;
import com.weldazo.startup.model.LaunchPadModel;

import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * This class holds the MenuBar. Creates Menu. MenuItms for the different
 * Menu Pannails.
 */
public class SMSMenubar extends JMenuBar
{

    //-----------------------------------------------------------------------------
    // Instance variables
    //-----------------------------------------------------------------------------
    JMenu m_fileMenu;

    JMenuItem m_openMenuItem;

    JMenuItem m_saveMenuItem;

    JMenuItem m_exitMenuItem;

    JMenuItem m_newMenuItem;

    HashMap hashmap = new HashMap();
    
    HashMap m_menuItemsHashMap= new HashMap();
    
    List m_menuList;

    //-----------------------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------------------
    /**
     * Constructor. This creates Menu's and Menuitems and adds the Menuitems
     * to the respective Menus
     *
     * @param menuItemList
     *            ArrayList -Containes the list of all Menu Items information
     *            like the type of the menu contain the Menu name or Menu
     *            Items name
     */
    public SMSMenubar(List menuItemList)
    {
    	// Kept so that refreshMenuItems can walk the same definitions later.
    	m_menuList = menuItemList;  
    	
        // Order matters. A menu must appear in the list before any item or submenu naming it as
        // parent, because getParent only finds menus already created. An unknown parent yields
        // null and the add fails.
        for (int i = 0; i < menuItemList.size(); i++)
        {
            MenuItem item = (MenuItem) menuItemList.get(i);
            if (item.isLeaf())
            {
                JMenuItem menuItem = createMenuItem(item);
                // Keep the menu items by name so they can be enabled / disabled later
                m_menuItemsHashMap.put(item.getMenuName (), menuItem);
                getParent(item.getParent()).add(menuItem);
            }
            else
            {
                JMenu menu = createMenu(item);
                hashmap.put(item.getMenuName(), menu);

                // "menu-zone" as parent places the menu directly on the menu bar.
                if (item.getParent().equals("menu-zone"))
                {
                    add(menu);
                }
                else
                {
                    getParent(item.getParent()).add(menu);
                }
            }
        }
    }

    //-----------------------------------------------------------------------------
    // Public methods
    //-----------------------------------------------------------------------------
    /**
     * Creates the menu item for the specified MenuItem
     *
     * @param item
     *            MenuItem object which contains details of menu item like
     *            Value of Key,Mnemonic and the Class to be opened for menu
     *            item.
     * @return MenuItem . Menubar For the specifed menu item
     */
    public JMenuItem createMenuItem(MenuItem item)
    {
        // The hotkey must contain a non-blank character, or charAt(0) throws. The action command
        // carries the menu name, not the display name.
        JMenuItem menuItem = null;
        menuItem = new JMenuItem(item.getMenuDisplayName());
        menuItem.setActionCommand(item.getMenuName());

        // Add the class object to the menu item
        menuItem.addActionListener((ActionListener) getListener(item));
        // Used set the key to the menu
        menuItem.setMnemonic(item.getHotkeyValue().trim().charAt(0));

        if (item.isConnRequired())
        {
            // Items that need a connection start disabled when the program is not connected.
            // refreshMenuItems changes them later.
            if (!(LaunchPadModel.getLaunchPadModel().isConnectedToUT()))
            {
                menuItem.setEnabled(false);
            }
        }
        return menuItem;
    }

    /**
     * Creates Menu for the specified Menu
     *
     * @param item
     *            MenuItem object which contains details of menu like Value
     *            of Key,Mnemonic
     * @return JMenu. object
     */
    public JMenu createMenu(MenuItem item)
    {
        JMenu menu = new JMenu(item.getMenuDisplayName());
        // Same rule as for items: a blank hotkey throws here.
        menu.setMnemonic(item.getHotkeyValue().trim().charAt(0));
        return menu;
    }

    /**
     * Returns the menu of HashMap by specifed Key
     *
     * @param keyVal
     *            String - ketName
     * @return JMenu for the specified key is returned
     */
    public JMenu getParent(String keyVal)
    {
        // Returns null for a key that no menu was registered under.
        return (JMenu) hashmap.get(keyVal);
    }

    /**
     * Returns the Class as a object for the specified menu item
     *
     * @param item
     *            MenuItem Contains the information about the Menu Item
     * @return Object
     */
    public Object getListener(MenuItem item)
    {
        Object obj = null;
        try
        {
            // The named class needs an accessible no-argument constructor. Load or instantiation
            // failures are logged under "SMS_0030" and null is returned. Adding a null listener to
            // a Swing button is ignored, so the item then does nothing.
            obj = Class.forName(item.getMenuClass()).newInstance();
        }
        catch (ClassNotFoundException ex)
        {
            // Log this exception to the logger
        	this.logError("SMS_0030");
        }
        catch (InstantiationException ex)
        {
            // Log this exception to the logger
        	this.logError("SMS_0030");        	
        }
        catch (IllegalAccessException ex)
        {
            // Log this exception to the logger
        	this.logError("SMS_0030");
        }

        return obj;
    }

    /**
	 * Logs the message for the given key as an error.
	 */
	private void logError(String property)
	{
		String message = "";
		try
		{
			// If the message lookup or logging fails, the exception text is logged instead. If
			// that also fails, it is shown to the user.
			message = MessageController.getMessage(property);
			LogController.getLogController().addLogMsg("event", "error", message); 
		}
		catch (Exception e)
		{
			
			try 
			{
				LogController.getLogController().addLogMsg("event", "error", e.getMessage());				
			}
			catch (IOException ex)
			{
				MessageHandler mh =  MessageHandler.getMessageHandler();
				MessageHandler.displayMessage(ex.getMessage());
			}
		}
	}
	/**
     * This method is used to enable / disable SMS Menu's
     * @param isEnable
     */
    public void refreshMenuItems(boolean isEnable)
    {
    	// Only leaf items that need a connection and were built by this bar are toggled. Menus and
    	// other items keep their state.
    	for(int i =0; i < m_menuList.size(); i++)
        {
        	MenuItem menuItem = (MenuItem) m_menuList.get(i);
        	
        	if(menuItem.isLeaf() && m_menuItemsHashMap.containsKey (menuItem.getMenuName ()))
			{
        		JMenuItem mItem = (JMenuItem)m_menuItemsHashMap.get (menuItem.getMenuName ());
				if(menuItem.isConnRequired ())
				{
					mItem.setEnabled (isEnable);
				}
			}
        }
    }
}
