/*
 * Shows a modal dialog that collects an APN user name and password, either prefilled with given
 * values or backed by a list of stored credentials. Each public constructor builds the dialog
 * through createGUI and then blocks in setVisible until the dialog closes. Callers therefore read
 * the outcome afterwards through getOkFlag, getCancelFlag, the text-field getters and
 * getUserNameCombo. The OK/Cancel listener and the window-closing handler set the two flags.
 * getuserNameList builds the user-name entries and a name-to-password map, which itemStateChanged
 * reads to fill the password field.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNCredInfo;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * This class provides the dialog that asks for the APN user name and password.
 */
public class APNValidationScreen implements ItemListener {

    /**
     * Credentials given to the list constructor. It is empty by default, and OK uses the user-name
     * selection path only when the list holds entries.
     */
    private List list = new ArrayList();

    private JLabel m_userNameLabel;

    private JLabel m_passWordLabel;

    private JTextField m_userNameTextField;

    private DefaultComboBoxModel m_userNameComboBox;

    private JComboBox userNameCombo;

    private JTextField m_passWordTextField;

    private JDialog m_apnDialog;

    private JPanel m_authPanel;

    private JButton m_okButton;

    private JButton m_cancelButton;

    private Map m_apnLabel;

    private String userName;

    private String passWord;

    /**
     * Outcome read by callers after the modal dialog returns: OK sets okFlag true and cancelFlag
     * false, Cancel does the reverse, and closing the window sets only cancelFlag.
     */
    private boolean okFlag;

    private boolean cancelFlag;

    /**
     * Name-to-password map rebuilt by getuserNameList and read by itemStateChanged; it is null
     * until getuserNameList has run.
     */
    private Map m_mapUnamePassword;

    ImageIcon icon = new ImageIcon(
            ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

    private ActionListener actionListener = new ActionListener() {

        public void actionPerformed(ActionEvent event) {
            if (event.getActionCommand().equals("ok")) {
                // With stored credentials, OK needs a real choice. The placeholder "Select
                // Username", in any letter case, keeps the dialog open with a prompt; any other
                // name is stored as userName and the dialog closes.
                if (list.size() != 0) {
                    String username = (String) userNameCombo.getSelectedItem();
                    if (username.equalsIgnoreCase("Select Username")) {
                        JOptionDialog.showMessageDialog(m_apnDialog, (String) m_apnLabel.get("selectUsername"),
                                (String) m_apnLabel.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
                    }
                    else {
                        setUserNameCombo(username);
                        setOkFlag(true);
                        setCancelFlag(false);
                        m_apnDialog.dispose();
                    }
                }
                else if (m_userNameTextField.getText().equalsIgnoreCase("")
                        && (!m_passWordTextField.getText().equalsIgnoreCase(""))) {
                    // Without stored credentials, a password with an empty user name is refused
                    // with a prompt. Both fields empty, or any user name, is accepted, so OK can
                    // succeed with blank credentials.
                    JOptionDialog.showMessageDialog(m_apnDialog, (String) m_apnLabel.get("enterUsername"),
                            (String) m_apnLabel.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
                }
                else {
                    setOkFlag(true);
                    setCancelFlag(false);
                    m_apnDialog.dispose();
                }
            }

            if (event.getActionCommand().equals("cancel")) {
                // Cancel checks no fields; it sets the flags opposite to OK and closes the dialog.
                setCancelFlag(true);
                setOkFlag(false);
                m_apnDialog.dispose();

            }
        }
    };

    Font m_t3Font = ConstantClass.T3FONT;

    private static APNValidationScreen m_objAPNValidationScreen = null;

    /**
     * Only builds the dialog without showing it; getAPNValidationScreenInstance creates one such
     * hidden instance lazily and keeps returning it, while the public constructors build and show
     * a new dialog each time.
     */
    private APNValidationScreen() {
        createGUI();
    }

    public static APNValidationScreen getAPNValidationScreenInstance() {
        if (m_objAPNValidationScreen == null) {
            m_objAPNValidationScreen = new APNValidationScreen();
        }
        return m_objAPNValidationScreen;
    }

    /**
	 * This API is used to initialize the APNValidationScreen.
	 */
    public APNValidationScreen(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;

        createGUI();

        // The given values are copied into the text boxes only after createGUI, because the text
        // fields do not exist before it runs.
        m_userNameTextField.setText(this.userName);
        m_passWordTextField.setText(this.passWord);

        // Modal, so setVisible blocks here until the dialog is disposed; the constructor returns
        // only after OK, Cancel or closing the window.
        m_apnDialog.setModal(true);
        m_apnDialog.setVisible(true);
    }

    public APNValidationScreen(List l) {
        // The list replaces the default empty one before the dialog is built and shown, so the OK
        // handler sees it.
        this.list = l;

        createGUI();

        m_apnDialog.setModal(true);
        m_apnDialog.setVisible(true);
    }

    /**
	 * In this API GUI is set.
	 */
    public void createGUI() {
        // If the APNScreen resources are missing, the exception is only printed and m_apnLabel
        // stays null, so the label lookups below throw NullPointerException.
        try {
            ScreenResourceManager resourceManager = new ScreenResourceManager();
            m_apnLabel = resourceManager.getScreenElements("APNScreen");
        }
        catch (FileNotFoundException fnf) {
            fnf.printStackTrace();
        }
        m_apnDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        Container apnContainer = m_apnDialog.getContentPane();
        apnContainer.setBackground(Color.white);
        // Null layout: each component is placed by the absolute pixel bounds set below, so moving
        // or resizing one means editing its setBounds numbers.
        apnContainer.setLayout(null);

        // Sets Authentication Panel
        m_authPanel = new RoundPanelUI();
        m_authPanel.setLayout(null);
        m_authPanel.setBackground(Color.white);
        // The panel spans x 10 to 275 inside the 300-pixel-wide dialog. Labels sit at x 20 and
        // fields at x 135, with the two rows 30 pixels apart.
        m_authPanel.setBounds(10, 10, 265, 80);

        // Sets UserName Label
        m_userNameLabel = new JLabel((String) m_apnLabel.get("UserName"));
        m_userNameLabel.setBounds(20, 15, 120, 20);
        m_authPanel.add(m_userNameLabel);
        m_userNameLabel.setFont(m_t3Font);

        // Sets UserName TextField
        m_userNameTextField = new JTextField();
        m_userNameTextField.setBounds(135, 15, 120, 20);
        m_authPanel.add(m_userNameTextField);
        m_userNameTextField.setFont(m_t3Font);

        // Sets Password Label
        m_passWordLabel = new JLabel((String) m_apnLabel.get("PassWord"));
        m_passWordLabel.setBounds(20, 45, 120, 20);
        m_authPanel.add(m_passWordLabel);
        m_passWordLabel.setFont(m_t3Font);

        // Sets Password TextField
        m_passWordTextField = new JPasswordField();
        m_passWordTextField.setBounds(135, 45, 120, 20);
        m_authPanel.add(m_passWordTextField);
        m_passWordTextField.setFont(m_t3Font);

        // Sets Ok Button
        m_okButton = new JButton((String) m_apnLabel.get("ok"));
        m_okButton.setBounds(50, 100, 80, 20);
        m_okButton.setActionCommand("ok");
        m_okButton.setFont(m_t3Font);
        m_okButton.addActionListener(actionListener);
        apnContainer.add(m_okButton);

        // Sets Cancel Button
        m_cancelButton = new JButton((String) m_apnLabel.get("cancel"));
        m_cancelButton.setBounds(140, 100, 80, 20);
        m_cancelButton.setActionCommand("cancel");
        m_cancelButton.setFont(m_t3Font);
        m_cancelButton.addActionListener(actionListener);
        apnContainer.add(m_cancelButton);

        apnContainer.add(m_authPanel);

        // The size must be set before setLocation, which reads the dialog's width and height to
        // centre it.
        m_apnDialog.setSize(300, 160);
        setLocation(m_apnDialog);
        m_apnDialog.setResizable(false);
        m_apnDialog.setTitle((String) m_apnLabel.get("AuthScreen"));
        m_apnDialog.setFont(m_t3Font);

        // Closing the window sets only cancelFlag; okFlag keeps its current value, which is false
        // unless OK was pressed earlier on this instance.
        m_apnDialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent windowevent) {
                setCancelFlag(true);
            }
        });

    }// End of createGUI()

    /**
	 * This API places the given dialog in the centre of the screen.
	 *
	 * @param dialog JDialog to position
	 */
    public void setLocation(JDialog dialog) {
        Dimension d;
        // Centres the dialog using the screen size from the default toolkit. On a 1280x1024
        // screen, the 300x160 dialog is placed at (490, 432). The dialog needs its size first, or
        // it is placed as if it had zero size.
        d = Toolkit.getDefaultToolkit().getScreenSize();
        int sh = (int) d.getHeight();
        int sw = (int) d.getWidth();
        int mh = dialog.getHeight();
        int mw = dialog.getWidth();
        dialog.setLocation((sw - mw) / 2, (sh - mh) / 2);
    }

    /**
	 * This API returns the reference to the passWordTextField.
	 *
	 * @return JTextField
	 */
    public JTextField getPassWordTextField() {
        return m_passWordTextField;
    }

    /**
	 * This API returns the reference to the userNameTextField.
	 *
	 * @return JTextField
	 */
    public JTextField getUserNameTextField() {
        return m_userNameTextField;
    }

    /**
	 * This API returns true if Ok button is clicked.
	 *
	 * @return boolean
	 */
    public boolean getOkFlag() {
        return okFlag;
    }

    /**
	 * This API returns true if Cancel button is clicked.
	 *
	 * @return boolean
	 */
    public boolean getCancelFlag() {
        return cancelFlag;
    }

    /**
	 * Sets the value of OK flag.
	 *
	 * @param okFlag boolean
	 */
    public void setOkFlag(boolean okFlag) {
        this.okFlag = okFlag;
    }

    /**
	 * Sets the value of Cancel flag.
	 *
	 * @param cancelFlag boolean
	 */
    public void setCancelFlag(boolean cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    /**
     * Returns the placeholder "Select Username" plus each credential's user name, sorted in
     * natural String order. The placeholder therefore lands by its text: with "admin" and "Bob"
     * the result is Bob, Select Username, admin. The method also refills m_mapUnamePassword, where
     * a repeated name keeps its last password. It sets both text fields for each entry in turn, so
     * they end holding the last credential in the list.
     */
    public Vector getuserNameList() {
        Iterator iterator = list.iterator();
        APNCredInfo info = null;
        Vector auth = new Vector();
        auth.add("Select Username");
        m_mapUnamePassword = new HashMap();
        while (iterator.hasNext()) {
            info = (APNCredInfo) iterator.next();
            auth.add(info.getApnUser().getUserName());
            m_mapUnamePassword.put(info.getApnUser().getUserName(), info.getApnUser().getUserPass());
            getUserNameTextField().setText(info.getApnUser().getUserName());
            getPassWordTextField().setText(info.getApnUser().getUserPass());
        }
        Collections.sort(auth);
        return auth;
    }

    /**
     * Returns userName, which holds the constructor's user name or, after OK with stored
     * credentials, the chosen name.
     */
    public String getUserNameCombo() {
        return this.userName;
    }

    public void setUserNameCombo(String userName) {
        this.userName = userName;
    }

    /**
     * Puts the password stored for the chosen user name into the password field by scanning the
     * map. A name absent from the map, such as the placeholder, leaves the field unchanged. A
     * combo box fires events for both the deselected and the selected item, so the last event
     * decides the shown password. getuserNameList must run first, because the map is null until
     * then.
     */
    public void itemStateChanged(ItemEvent event) {
        String selectedUserName = null;
        selectedUserName = event.getItem().toString();

        Set set1 = m_mapUnamePassword.entrySet();
        Map.Entry entry;

        for (Iterator i = set1.iterator(); i.hasNext();) {
            entry = (Map.Entry) i.next();
            String uesrname = (String) entry.getKey();
            String password = (String) entry.getValue();

            if (selectedUserName.equals(uesrname)) {
                m_passWordTextField.setText(password);
            }
        }

    }

}
