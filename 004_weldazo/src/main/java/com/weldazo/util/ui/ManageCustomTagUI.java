/*
 * A modal dialog that lists stored city entries and lets the user add, edit or delete one. Each of
 * those actions is handed to another dialog, with this instance as its owner. The constructor
 * loads the screen's labels by screen name, copies the given list into a DefaultListModel shown by
 * the JList, and wires up the buttons; start then sizes, centres and shows the dialog. Other code
 * can reach the live list model through getDataModel and the label map through getMessageLables.
 * Closing through Cancel or the window's close box asks the pointing main screen to refresh its
 * city list.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class ManageCustomTagUI extends JDialog
{
    /**
     * Uses a null layout (set in the constructor), so every child must be placed with setBounds or
     * it will not appear.
     */
    private JPanel m_mainJPanel = new JPanel();
    /**
     * Shows m_dlmCityList; edit and delete act only when an entry here is selected.
     */
    public JList m_serviceJList;
    private JScrollPane m_serviceJScroll;
    private JButton m_addJButton;
    private JLabel m_serviceJLabel;
    private JButton m_deleteJButton;
    private JButton m_editJButton;
    private JButton m_cancelJButton;

    /**
     * Read only once, to fill the model in the constructor; entries added or removed later live in
     * m_dlmCityList, not in this list.
     */
    private List m_lstCity;
    private DefaultListModel m_dlmCityList;

    /**
     * Holds the dialog itself so the anonymous listeners can pass the dialog, rather than the
     * listener object, as owner and parent.
     */
    private ManageCustomTagUI m_instance;

    /**
     * Labels looked up by keys such as "Title", "AddButton" and "EditSCA" for the screen named in
     * m_strScreenFile; the same map is handed out by getMessageLables.
     */
    public HashMap m_hmScreenLabels;
    private String m_strScreenFile = "ManageCustomGPS";

    public ManageCustomTagUI(List lstCity)
    {
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // When no labels are found the constructor returns at once. The dialog is then left
        // untitled and empty, and the list model stays null, so getDataModel returns null.
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);

        if (m_hmScreenLabels == null)
        {
            return;
        }

        m_lstCity = lstCity;
        m_instance = this;

        // Every label lookup casts the map value to String; a missing key gives null text rather
        // than an error.
        this.setTitle((String) m_hmScreenLabels.get("Title"));

        TitledBorder t_titled = BorderFactory.createTitledBorder("");

        m_mainJPanel.setBorder(t_titled);
        m_mainJPanel.setLayout(null);

        // ***************Stored City List**************************
        m_serviceJList = new JList();
        m_serviceJScroll = new JScrollPane(m_serviceJList,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        m_serviceJScroll.setBounds(29, 42, 150, 125);
        m_serviceJScroll.setFont(ConstantClass.T3FONT);
        m_serviceJScroll.setBorder(BorderFactory.createLineBorder(Color.gray));
        m_dlmCityList = new DefaultListModel();
        // Copies the elements in their given order; an empty list gives an empty model and a blank
        // list box.
        for (int i = 0; i < m_lstCity.size(); i++)
        {
            m_dlmCityList.addElement(m_lstCity.get(i));
        }

        m_serviceJList.setModel(m_dlmCityList);
        m_mainJPanel.add(m_serviceJScroll);

        m_serviceJLabel = new JLabel((String) m_hmScreenLabels.get("ServiceLabel"));
        m_serviceJLabel.setBounds(29, 8, 100, 30);
        m_serviceJLabel.setFont(ConstantClass.T3FONT);
        m_mainJPanel.add(m_serviceJLabel);

        // ************************Button Panel********************************

        m_addJButton = new JButton((String) m_hmScreenLabels.get("AddButton"));
        m_addJButton.setBounds(207, 41, 125, 22);
        m_addJButton.setFont(ConstantClass.T3FONT);
        m_addJButton.setActionCommand("No");
        m_mainJPanel.add(m_addJButton);
        m_addJButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent aevent)
            {
                // Add needs no selection; the new location dialog receives this dialog as its
                // owner.
                new CustomizeLocationUI(m_instance).initialize();
            }
        });

        m_editJButton = new JButton((String) m_hmScreenLabels.get("EditButton"));
        m_editJButton.setBounds(207, 75, 125, 22);
        m_editJButton.setFont(ConstantClass.T3FONT);
        m_editJButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent aevent)
            {
                // getSelectedIndex is -1 when nothing is selected; in that case an information box
                // with the "EditSCA" text appears instead of the editor.
                if (m_serviceJList.getSelectedIndex() != -1)
                {
                    // The selected value is cast to String, so the list must hold strings or this
                    // click throws ClassCastException.
                    new CustomizeLocationUI(m_instance).initialize_edit((String)m_serviceJList.getSelectedValue());
                }
                else
                {
                    JOptionDialog.showMessageDialog(m_instance,
                        (String) m_hmScreenLabels.get("EditSCA"),
                        (String) m_hmScreenLabels.get("Info"),
                        JOptionPane.INFORMATION_MESSAGE,
                        new ImageIcon(
                            ResourceManager.getResourceManager().
                                getResourceURL(
                                    "com/weldazo/startup/resource/images/Info.gif")));
                }
            }
        });
        m_mainJPanel.add(m_editJButton);

        m_deleteJButton = new JButton(
            (String) m_hmScreenLabels.get("DeleteButton"));
        m_deleteJButton.setBounds(207, 110, 125, 22);
        m_deleteJButton.setFont(ConstantClass.T3FONT);
        m_deleteJButton.setActionCommand("yes");
        m_mainJPanel.add(m_deleteJButton);
        m_deleteJButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent aevent)
            {
                if (m_serviceJList.getSelectedIndex() != -1)
                {
                    // Delete also requires a selection, but the delete dialog is handed only this
                    // dialog and the word "Delete", not the selected value.
                    new CustomGPSDelete().initialize(m_instance, "Delete");
                }
                else
                {
                    JOptionDialog.showMessageDialog(m_instance,
                        (String) m_hmScreenLabels.get("DeleteSCA"),
                        (String) m_hmScreenLabels.get("Info"),
                        JOptionPane.INFORMATION_MESSAGE,
                        new ImageIcon(
                            ResourceManager.getResourceManager().
                                getResourceURL(
                                    "com/weldazo/startup/resource/images/Info.gif")));
                }
            }
        });

        m_cancelJButton = new JButton(
            (String) m_hmScreenLabels.get("CancelButton"));
        m_cancelJButton.setBounds(207, 145, 125, 22);
        m_cancelJButton.setFont(ConstantClass.T3FONT);
        m_mainJPanel.add(m_cancelJButton);
        m_cancelJButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent aevent)
            {
                //refresh the city list
                PointingMainUI.getPointingMainUI().refreshCityList();
                // dispose releases the dialog after the main list is refreshed; the Escape binding
                // below only hides it and skips the refresh.
                dispose();
            }
        });

        getContentPane().add(m_mainJPanel);

        KeyStroke t_keyStroke = KeyStroke.getKeyStroke(
            KeyEvent.VK_ESCAPE, 0, false);

        // Escape calls setVisible(false), so neither the city-list refresh nor dispose runs on
        // that path.
        Action t_action = new AbstractAction()
            {
                public void actionPerformed(ActionEvent e)
                {
                    setVisible(false);
                }
            };

        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child of the dialog has focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
            t_keyStroke, "ESCAPE");
        getRootPane().getActionMap().put("ESCAPE", t_action);

        t_keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
        getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
            t_keyStroke, "ENTER");

    }

    /**
     * Returns the label map itself, not a copy, so changes made by a caller show up here too.
     */
    public HashMap getMessageLables()
    {
        return m_hmScreenLabels;
    }

    /**
     * Must follow the constructor. Because the dialog is modal, the show call at the end blocks
     * the caller until the dialog is hidden or disposed.
     */
    public void start()
    {
        setSize(365,230);
        setModal(true);
        setResizable(false);
        // Centres the 365 by 230 dialog; for example, on a 1280 by 1024 screen it lands at
        // ((1280-365)/2, (1024-230)/2) = (457, 397).
        Dimension t_size = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation( (t_size.width - getSize().width) / 2,
                    (t_size.height - getSize().height) / 2);

        // windowClosing fires only for the window's close box, not for dispose or the Escape hide.
        // A new listener is added on each call, so calling start twice refreshes twice on close.
        addWindowListener(new WindowAdapter()
                          {
                              public void windowClosing(WindowEvent aevent) {
                                  super.windowClosing(aevent);
                                  //refresh the Pointing main UI City list
                                  PointingMainUI.getPointingMainUI().refreshCityList();
            }
        });
        show();
    }

    /**
     * Returns the live model; elements added or removed through it show in the JList at once.
     */
    public DefaultListModel getDataModel()
    {
        return m_dlmCityList;
    }
}
