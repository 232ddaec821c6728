/*
 * Shows a modal dialog listing the service centre addresses it is given, with buttons that open
 * the add, edit and delete dialogs for them. The constructor copies the caller's list into a
 * DefaultListModel and builds every control inside one check: the screen-label texts must load
 * first. Each child dialog receives this dialog as its parent. The shared model is exposed through
 * getDataModel, and the label map through getMessageLables. start() sizes the dialog, centres it
 * on the screen and shows it modally, so it blocks the caller until the window is hidden or
 * disposed.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.service.ScreenLabelHandler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;

/**
 * This is the Service Center Address class. It will invoke when user chooses to
 * view the Service Center Address.
 */
public class ServiceCenterAddress extends JDialog {
    /**
     * It contains the reference of the main panel.
     */
    private JPanel m_mainJPanel = new JPanel();

    /**
     * It is the list which will contain the Service center Addresses.
     */
    public JList m_serviceJList;

    /**
     * It is the scroll pane.
     */
    private JScrollPane m_serviceJScroll;

    /**
     * It will allow to add a service center address.
     */
    private JButton m_addJButton;

    /**
     * It is the lable for service center.
     */
    private JLabel m_serviceJLabel;

    /**
     * It will allow to edit the service center address.
     */
    private JButton m_editJButton;

    /**
     * It will allow to delete the service center address.
     */
    private JButton m_deleteJButton;

    /**
     * It will allow to cancel the actions.
     */
    private JButton m_cancelJButton;

    /**
     * It contains all the service center address.
     */
    private List m_lstSCA;

    /**
     * it is the model for the JList.
     */
    private DefaultListModel m_dlmSCAList;

    /**
     * It is the reference of this dialog.
     */
    private ServiceCenterAddress m_instance;

    /**
     * This Hash contains the text to be shown on the UI.
     */
    private HashMap m_hmScreenLabels;

    /**
     * It is the name of the screen label file.
     */
    private String m_strScreenFile = "ServiceCenterAddress";

    /**
     * It is the constructor for the ServiceCenterAddress class.
     */
    public ServiceCenterAddress(List p_lstSCA,NewConfigureSMS p_oConsScreen) {
        // The configure dialog passed in becomes the owner, so this dialog stays tied to that
        // window.
        super(p_oConsScreen);

        // All content is built only when the labels for "ServiceCenterAddress" are found. When the
        // lookup returns null, the dialog gets no title, controls or key bindings, although
        // start() can still show it.
        if ((m_hmScreenLabels = ScreenLabelHandler
                .getScreenLabels(m_strScreenFile)) != null) {
            m_lstSCA = p_lstSCA;
            // Inside the anonymous listeners below, "this" means the listener object. They use
            // m_instance to pass the dialog itself as the parent.
            m_instance = this;
            setTitle((String) m_hmScreenLabels.get("Title"));
            TitledBorder tm_tile = BorderFactory.createTitledBorder("");
            m_mainJPanel.setBorder(tm_tile);
            // With a null layout, each component is placed by setBounds in pixel coordinates
            // chosen to fit the 365x275 size that start() sets.
            m_mainJPanel.setLayout(null);
            m_serviceJList = new JList();

            JScrollPane tm_areaScrollPane = new JScrollPane(m_serviceJList,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            tm_areaScrollPane.setBounds(29, 42, 150, 180);
            tm_areaScrollPane.setFont(ConstantClass.T3FONT);
            tm_areaScrollPane.setBorder(BorderFactory
                    .createLineBorder(Color.gray));

            // The model is filled from p_lstSCA only here, in list order. Later changes to
            // p_lstSCA do not reach the JList unless they go through this model. An empty list
            // gives an empty JList, and edit and delete then show their info messages.
            m_dlmSCAList = new DefaultListModel();
            for (int i = 0; i < m_lstSCA.size(); i++) {
                m_dlmSCAList.addElement(m_lstSCA.get(i));
            }
            // The JList and the model share positions, so an index selected in the list is used
            // directly as an index into the model.
            m_serviceJList.setModel(m_dlmSCAList);
            m_mainJPanel.add(tm_areaScrollPane);
            m_serviceJLabel = new JLabel((String) m_hmScreenLabels
                    .get("ServiceLabel"));
            m_serviceJLabel.setBounds(29, 8, 150, 30);
            m_serviceJLabel.setFont(ConstantClass.T3FONT);
            m_mainJPanel.add(m_serviceJLabel);
            m_addJButton = new JButton((String) m_hmScreenLabels
                    .get("AddButton"));
            // The four buttons sit in one column at x 207, at y 41, 95, 147 and 201, which puts
            // them 52 to 54 pixels apart.
            m_addJButton.setBounds(207, 41, 125, 22);
            m_addJButton.setFont(ConstantClass.T3FONT);
            m_addJButton.setActionCommand("No");
            m_mainJPanel.add(m_addJButton);

            m_addJButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent av) {
                    // Each click creates a new AddNewSCA dialog owned by this one.
                    new AddNewSCA(m_instance).start();
                }
            });

            m_editJButton = new JButton((String) m_hmScreenLabels
                    .get("EditButton"));
            m_editJButton.setBounds(207, 95, 125, 22);
            m_editJButton.setFont(ConstantClass.T3FONT);
            m_editJButton.setActionCommand("yes");
            m_mainJPanel.add(m_editJButton);
            m_editJButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent av1) {

                    // getSelectedIndex returns -1 when nothing is selected, and that value picks
                    // the info-message branch.
                    int tm_selectedRow = m_serviceJList.getSelectedIndex();
                    if (tm_selectedRow != -1) {
                        // The element is cast to SCA, so the list passed to the constructor must
                        // hold SCA objects, or a ClassCastException is thrown here.
                        new EditSCA(m_instance,
                                (SCA) m_dlmSCAList.get(tm_selectedRow)).start();
                    } else {
                        // Shown when edit is pressed with no selection. It uses the "EditSCA" and
                        // "Info" label texts and the Info.gif icon loaded through ResourceManager.
                        JOptionDialog.showMessageDialog(m_instance,
                                (String) m_hmScreenLabels.get("EditSCA"),
                                (String) m_hmScreenLabels.get("Info"),
                                JOptionPane.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
                    }
                }
            });

            m_deleteJButton = new JButton((String) m_hmScreenLabels
                    .get("DeleteButton"));
            m_deleteJButton.setBounds(207, 147, 125, 22);
            m_deleteJButton.setFont(ConstantClass.T3FONT);
            m_deleteJButton.setActionCommand("yes");
            m_mainJPanel.add(m_deleteJButton);
            m_deleteJButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent av2) {

                    int tm_selectedRow = m_serviceJList.getSelectedIndex();
                    if (tm_selectedRow != -1) {
                        // The delete path mirrors edit: it opens a DeleteSCA dialog for the
                        // selected SCA, or shows the "DeleteSCA" info text when nothing is
                        // selected.
                        new DeleteSCA(m_instance,
                                (SCA) m_dlmSCAList.get(tm_selectedRow)).start();
                    } else {
                        JOptionDialog.showMessageDialog(m_instance,
                                (String) m_hmScreenLabels.get("DeleteSCA"),
                                (String) m_hmScreenLabels.get("Info"),
                                JOptionPane.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
                    }

                }
            });

            m_cancelJButton = new JButton((String) m_hmScreenLabels
                    .get("CancelButton"));
            m_cancelJButton.setBounds(207, 201, 125, 22);
            m_cancelJButton.setFont(ConstantClass.T3FONT);
            m_mainJPanel.add(m_cancelJButton);
            m_cancelJButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent av3) {
                    // Cancel disposes the dialog and releases its window, while the Escape action
                    // below only hides it.
                    dispose();
                }
            });
            getContentPane().add(m_mainJPanel);
            KeyStroke tm_escapeStroke = KeyStroke.getKeyStroke(
                    KeyEvent.VK_ESCAPE, 0, false);
            Action tm_escapeAction = new AbstractAction() {
                public void actionPerformed(ActionEvent av4) {
                    setVisible(false);
                }
            };
            // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside the dialog has
            // focus.
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                    tm_escapeStroke, "ESCAPE");
            getRootPane().getActionMap().put("ESCAPE", tm_escapeAction);
            KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
                    0, false);
            getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                    enterStroke, "ENTER");
        }
    }

    /**
     * It will return the Test labels hash set.
     * 
     */
    public HashMap getMessageLables() {
        // Returns the map loaded in the constructor itself, or null when loading failed.
        return m_hmScreenLabels;
    }

    /**
     * 
     * To start the screen
     */
    public void start() {
        setSize(365, 275);
        // The dialog is made modal before show(), so show() blocks the calling thread until the
        // dialog is hidden or disposed.
        setModal(true);
        setResizable(false);
        Toolkit tmpToolKit = Toolkit.getDefaultToolkit();
        Dimension tmpDimension = tmpToolKit.getScreenSize();
        // For example, on a 1920x1080 screen x = (1920 - 365) / 2 = 777 and y = (1080 - 275) / 2 =
        // 402, which centres the dialog.
        int tmpPositionX = (tmpDimension.width - getSize().width) / 2;
        int tmpPositionY = (tmpDimension.height - getSize().height) / 2;
        setLocation(tmpPositionX, tmpPositionY);
        show();
    }

    /**
     * It will return the DataModel of the list.
     * 
     */
    public DefaultListModel getDataModel() {
        // The same model the JList displays. Adding, changing or removing elements through it
        // updates the visible list at once.
        return m_dlmSCAList;
    }
}
