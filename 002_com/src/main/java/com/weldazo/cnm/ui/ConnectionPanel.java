package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 *  This class would provide the implementation of panel containing the icons of configured connections
 *  It would contain the panel containing the icons and the buttons associated with the
 *  configured connections.
 *  Beside the icons the panel holds the labels showing the current connection settings.
 */

public class ConnectionPanel extends JPanel
{
    /** The border panel */
    private JPanel  m_borderPanel;
    /** The the panel containing the current connection settings details */
    private JPanel m_connInfoPanel;
    /** The button panel which would contain the buttons on the panel */
    private JPanel  m_buttonPanel;
    /** The icon panel which would contain all the configured connections */
    private JPanel m_iconPanel;
    /** The label panel containing the current connection settings */
    private JPanel m_labelPanel;
    /** The left button */
    private JButton m_leftButton;
    /** The right button */
    private JButton  m_rightButton;
    /** The hide button */
    private static JRadioButton  s_hideButton;
    /** The edit button*/
    private JButton  m_editButton;
    /** The remove button */
    private JButton m_removeButton;
    /** The current setting label on the connection panel */
    private JLabel  m_currSettingLabel;
    /** The connection quality label specified on the UI */
    private JLabel  m_connQualityLabel;
    /** The apn label specified on the UI */
    private JLabel m_apnLabel;
    /** The connection quality blank label */
    private JLabel  m_connQualityBlankLabel;
    /** The blank label */
    private JLabel  m_apnBlankLabel;
    /** The order of the icon */
    private int  m_nIconOrder;
    /** The connection id of the connection */
    private int  m_connID;
    /** The last selected button */
    private JButton  m_lastSelectedButton;
    /** maps the screen element keys of the connections tab to their texts */
    private Map m_connectionMap;
    private final Font m_t2Font = ConstantClass.T2FONT;

    /** The icon listener */
    private IconListener  m_iconListener;
    /** The connection panel listener */
    private ConnectionPanelListener m_connPanelListener;
    /** The connection tab */
    private ConnectionTab  m_connTab;
    
    private static ConnectionPanel  m_objConnectionPanel;
    
    /**
     * Returns the shared panel and builds it on the first call. Construction reads the screen
     * resources, builds the whole GUI and loads the icons, so LaunchTab must be able to supply its
     * connection list by then.
     */
    public static ConnectionPanel getInstanceConnectionPanel()
    {
       if (m_objConnectionPanel == null)
       {
           m_objConnectionPanel = new ConnectionPanel();
       }
        return m_objConnectionPanel;
    }

    /**
     * This only replaces the field. Buttons wired in createGUI keep the listener they were given.
     */
    public void setConnectionPanelListener(ConnectionPanelListener m_obj)
    {
        m_connPanelListener = m_obj;
    }
    
    /**
     * Class Constructor of the ConnectionPanel Class
     */
    private ConnectionPanel()
    {
        try
        {
	        ScreenResourceManager screenResource = new ScreenResourceManager();
            // On IOException the message is shown and construction still goes on to createGUI,
            // which reads all its captions from this map.
            m_connectionMap = ScreenResourceManager.getScreenElements("connectionsTab");
        }
        catch (IOException e)
        {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
            m_connectionMap = new HashMap();
        }
        createGUI();
    }

    /**
     * This method creates the GUI for the Connection panel
     */

    public void createGUI()
    {
        m_iconListener = new IconListener(this);

        // The listener must be in place before the buttons below are created, because each button
        // registers the field's value at that moment. The shared listener is also pointed back at
        // this panel.
        m_connPanelListener = ConnectionPanelListener.getConnectionTabListener();
        m_connPanelListener.setConnectionPanel(this);

        m_borderPanel = new JPanel();
        // A size of 590 x 205 holds the 570 x 115 info panel above the 570 x 35 button row.
        m_borderPanel.setPreferredSize(new Dimension(590,205));
        m_borderPanel.setMaximumSize(new Dimension(590,205));
        EtchedBorder m_etchBorder = new EtchedBorder();

        // Justification 1 is TitledBorder.LEFT and position 2 is TitledBorder.TOP.
        TitledBorder titledBorder = new TitledBorder(m_etchBorder, (String)m_connectionMap.get("existingIcon"),1,2, m_t2Font);
        m_borderPanel.setBorder(titledBorder);
        BoxLayout boxLayout = new BoxLayout(m_borderPanel, BoxLayout.Y_AXIS);


        m_connInfoPanel = new JPanel();
        // This holds the 280-wide icon scroller and the 280-wide label panel side by side, using
        // 560 of the 570 pixels.
        m_connInfoPanel.setPreferredSize(new Dimension(570,115));
        m_connInfoPanel.setMaximumSize(new Dimension(570,115));
        BoxLayout boxLayout1 = new BoxLayout(m_connInfoPanel, BoxLayout.X_AXIS);

        m_borderPanel.add(m_connInfoPanel);

        m_buttonPanel = new JPanel();
        m_buttonPanel.setPreferredSize(new Dimension(570,35));
        m_buttonPanel.setMaximumSize(new Dimension(570,35));
        BoxLayout boxLayout2 = new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS);
        m_borderPanel.add(m_buttonPanel);

        m_buttonPanel.add(Box.createHorizontalStrut(15));
        m_leftButton = new JButton((String)m_connectionMap.get("Moveleft"));
        m_buttonPanel.add(m_leftButton);
        m_buttonPanel.add(Box.createHorizontalStrut(20));
        m_leftButton.setActionCommand("leftbutton");
        m_leftButton.setFont(m_t2Font);
        m_leftButton.addActionListener(m_connPanelListener);

        m_rightButton = new JButton((String)m_connectionMap.get("Moveright"));
        m_buttonPanel.add(m_rightButton);
        m_buttonPanel.add(Box.createHorizontalStrut(30));
        m_rightButton.setActionCommand("rightbutton");
        m_rightButton.setFont(m_t2Font);
        m_rightButton.addActionListener(m_connPanelListener);

        s_hideButton = new JRadioButton((String)m_connectionMap.get("hide"));
        m_buttonPanel.add(s_hideButton);
        m_buttonPanel.add(Box.createHorizontalStrut(25));
        s_hideButton.setActionCommand("hide");
        s_hideButton.setFont(m_t2Font);
        s_hideButton.addActionListener(m_connPanelListener);

        m_editButton = new JButton((String)m_connectionMap.get("edit"));
        m_buttonPanel.add(m_editButton);
        m_buttonPanel.add(Box.createHorizontalStrut(25));
        m_editButton.setActionCommand("edit");
        m_editButton.setFont(m_t2Font);
        m_editButton.addActionListener(m_connPanelListener);

        m_removeButton = new JButton((String)m_connectionMap.get("remove"));
        m_buttonPanel.add(m_removeButton);
        m_buttonPanel.add(Box.createHorizontalStrut(0));
        m_removeButton.setActionCommand("remove");
        m_removeButton.setFont(m_t2Font);
        m_removeButton.addActionListener(m_connPanelListener);

        m_iconPanel = new JPanel();

        m_iconPanel.setBackground(Color.white);
        JScrollPane scrollPane = new JScrollPane(m_iconPanel);
        scrollPane.setPreferredSize(new Dimension(280,100));
        scrollPane.setMaximumSize(new Dimension(280,100));
        // Icons run in a single row, so only horizontal scrolling is offered, at 30 pixels per
        // unit step.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        scrollPane.getHorizontalScrollBar().setUnitIncrement(30);

        m_connInfoPanel.add(scrollPane);
        scrollPane.setBackground(Color.white);

        m_labelPanel  = new JPanel();
        m_labelPanel.setPreferredSize(new Dimension(280,95));
        m_labelPanel.setMaximumSize(new Dimension(280,95));
        // There is no layout manager. Each label is placed by setBounds, with rows at y = 0, 25
        // and 50, each 20 high, leaving 5-pixel gaps.
        m_labelPanel.setLayout(null);
        m_connInfoPanel.add(m_labelPanel);


        m_currSettingLabel = new JLabel((String)m_connectionMap.get("Current_settings"));
        m_currSettingLabel.setBounds(0, 0, 130, 20);
        m_labelPanel.add(m_currSettingLabel);
        m_currSettingLabel.setFont(m_t2Font);

        m_connQualityLabel = new JLabel((String)m_connectionMap.get("Connection_quality"));
        m_connQualityLabel.setBounds(0, 25, 140, 20);
        m_labelPanel.add(m_connQualityLabel);
        m_connQualityLabel.setFont(m_t2Font);

        // This is the value label beside the quality caption and is filled through
        // getConnQualityBlankLabel.
        m_connQualityBlankLabel = new JLabel("");
        m_connQualityBlankLabel.setBounds(150, 25, 100, 20);
        m_labelPanel.add(m_connQualityBlankLabel);
        m_connQualityBlankLabel.setFont(m_t2Font);

        m_apnLabel = new JLabel((String)m_connectionMap.get("APN"));
        m_apnLabel.setBounds(0, 50, 50, 20);
        m_labelPanel.add(m_apnLabel);
        m_apnLabel.setFont(m_t2Font);

        // This is the value label beside the APN caption and is filled through getApnBlankLabel.
        m_apnBlankLabel = new JLabel("");
        m_apnBlankLabel.setBounds(60, 50, 180, 20);
        m_labelPanel.add(m_apnBlankLabel);
        m_apnBlankLabel.setFont(m_t2Font);

        add(m_borderPanel);
        refresh();

    }  /** End Method createGUI*/

    /**
     * Method for refresh
     */
    public void refresh()
    {
        // Appends an icon for every connection without clearing the panel. On a populated panel
        // this duplicates icons; refreshIcons rebuilds from scratch.
        java.util.List connList = LaunchTab.getLaunchTab().getAllUIInfo();
        Iterator it = connList.iterator();
        while(it.hasNext())
        {
            ConnectionInfo connInfo = (ConnectionInfo)it.next();
            addConnectionIcon(connInfo);
        }
    }   /**End Method refresh*/

   /**
    * Method for refresh
    * @param connInfo ConnectionInfo
    */
    public void refresh(ConnectionInfo connInfo)
    {
            addConnectionIcon(connInfo);
    }   /** End method refresh*/

    /**
     * Method for addConnectionIcon
     * @param connInfo ConnectionInfo
     */
    public void addConnectionIcon(ConnectionInfo connInfo)
    {
        // Each added icon overwrites the selected order, so after a refresh getSelectedConnOrder
        // gives the last icon's order until setSelectedConnOrder is called.
        m_nIconOrder = connInfo.getConnectionOrder();
        ConnIconButton btn = new ConnIconButton(connInfo.getIconPath());
        btn.setText(connInfo.getIconLabel());
        // The action command carries the order as text, so order 3 gives "3".
        btn.setActionCommand(m_nIconOrder + "");

        btn.addActionListener(m_iconListener);
        btn.setConnectionId(connInfo.getConnectionId());
        btn.setConnOrder(m_nIconOrder);

        if(!connInfo.isIconVisible())
        {
            btn.setIcon("unavailable");
            // The hide button is only ever selected here; nothing in this class clears it, so one
            // hidden connection leaves it selected across refreshes.
            s_hideButton.setSelected(true);
        }
        // A 5-pixel strut precedes each icon, including the first.
        m_iconPanel.add(Box.createHorizontalStrut(5));
        m_iconPanel.add(btn);

        // Adding to a showing container needs revalidate to redo the layout and repaint to redraw
        // it.
        m_iconPanel.revalidate();
        m_iconPanel.repaint();
    } /* End addConnectionIcon*/

    /**
     * Method for refreshIcons
     */
    public void refreshIcons()
    {
        System.out.println("ConnectionPanel.refreshIcons()");
        // Removes the icons and their struts before reloading, unlike refresh().
        m_iconPanel.removeAll();
        //retrieve list of ConnectionInfo and populate the icon panel
        Iterator it = LaunchTab.getLaunchTab().getAllUIInfo().iterator();
        while(it.hasNext())
        {
            ConnectionInfo connUIInfo = ((ConnectionInfo)it.next());
             addConnectionIcon(connUIInfo);
        }
        m_iconPanel.repaint();
        m_iconPanel.revalidate();


    }    /*End refreshIcons*/



    /** Methods of the ConnectionPanel GUI class */

    /** Alter the selected Button field*/
    public void setSelectedButton(JButton m_lbtnButton)
    {
        m_lastSelectedButton = m_lbtnButton;
    }  /** End Method setSelectedButton*/

    /** get the Selected Button*/
    public JButton getSelectedButton()
    {
        return m_lastSelectedButton;
    }  /** End Method getSelectedButton*/

    /** Alter the set Connection id*/
    public void setSelectedConnectionID(int p_connid)
    {
        m_connID = p_connid;
    }  /** End Method setSelectedConnectionID*/

    /** get the SelectedConnection id*/
    public int getSelectedConnectionID()
    {
        return m_connID;
    } /** End Method getSelectedConnectionID*/

    /** get Selected ConnOrder*/
    public int getSelectedConnOrder()
    {
        return m_nIconOrder;
    } /** End Method getSelectedConnOrder*/

    /** Alter the set Selected Conn Order*/
    public void setSelectedConnOrder(int p_order)
    {
        m_nIconOrder = p_order;
    } /** End Method setSelectedConnOrder*/

    public JDialog getConnectionTabDialog()
    {
        // Throws NullPointerException until setConnectionTab has been called.
        return m_connTab.getConnectionTabDialog();
    } /** End of method getConnectionTabDialog*/

    /** get connectionTab from the Conection Panel*/
    public ConnectionTab getConnectionTab()
    {
    	return m_connTab;
    }

    /** set connection tab to the Connection Panel*/
    public void setConnectionTab(ConnectionTab m_obj)
    {
       m_connTab = m_obj;
    }
    
    /** get apnBlank Label*/
    public JLabel getApnBlankLabel()
    {
       return m_apnBlankLabel;
    }

    /** get connQuality Blank Label*/
    public JLabel getConnQualityBlankLabel()
    {
       return m_connQualityBlankLabel;
    }

    /** get hide Button*/
    public JRadioButton getHideButton()
    {
       return s_hideButton;
    }

    /** get the remove Button*/
    public JButton getRemoveButton()
    {
       return m_removeButton;
    }

    /** get the edit Button*/
    public JButton getEditButton()
    {
       return m_editButton;
    }

}   /**End of Class Connection Panel */
