package com.weldazo.startup.ui;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.ut.UTDetails;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * Class used to display Dialog to a faulty situation when Auto_registration
 * fails.
 */
public class AttemptRegistrationDialog {

    private static final long serialVersionUID = -7590158754108138301L;

    /** The dialog shown to the user */
    JDialog m_Dialog;

    /** Main panel on the Dialog */
    JPanel m_mainPanel;

    /** Label */
    JLabel m_label1, m_label2, m_label3, m_label4;

    /** Options */
    JRadioButton m_helpOption, m_continueOption;

    /** Ok Button */
    JButton m_OKButton;

    /** Object used to obtain the screen resources like labels and messages */
    ScreenResourceManager m_srm;

    /**
     * Stores the screen labels. Keys are screen ids. Values are label texts.
     */
    HashMap m_hmScreenLabels;

    /**
     * Inner panel of the mainpanel, on which components are added
     */
    JPanel m_labelPanel, m_radioPanel, m_buttonPanel;

    /**
     * Help topic id passed to the help broker when "Help" is chosen.
     */
    private String m_smyAliasName = "AttemptRegistrationDialog";

    private static AttemptRegistrationDialog attemptRegistrationDialog = null;

    /**
     * Method to get instance of AttemptRegistration.
     */
    public static AttemptRegistrationDialog getAttemptRegistrationDialog() {

        // Built once and then reused, so the labels and layout are fixed at first use.
        if (attemptRegistrationDialog == null) {
            attemptRegistrationDialog = new AttemptRegistrationDialog();
        }
        return attemptRegistrationDialog;
    }

    /**
     * Constructor to create a AttemptRegistrationDialog class object. Obtains
     * the default frame needed to display the dialog.
     */
    private AttemptRegistrationDialog() {
        m_Dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        m_srm = new ScreenResourceManager();
        // Saves the current look and feel so it can be restored after the components are built.
        LookAndFeel laf = UIManager.getLookAndFeel();
        // Components take the UI delegates of the look and feel active when they are created, so
        // this switch must come before initializeComponents.
        setNativeLookAndFeel();
        initializeComponents();
        createUI();
        addListeners();
        m_Dialog.setModal(true);
        // Restores the saved look and feel, so windows created later are not affected.
        setLookAndFeel(laf);
    }

    /**
     * Method to initialize all components eg:Icons,texts,labels,buttons,check
     * boxes,lists etc. used for the screen.
     */
    private void initializeComponents() {
        // Get the screen messages and other data.
        m_hmScreenLabels = null;
        // Fills m_hmScreenLabels. The keys "label1", "help", "continue", "ok" and "title" are read
        // from it.
        getScreenMap();
        m_mainPanel = new JPanel();
        m_labelPanel = new JPanel();
        m_radioPanel = new JPanel();
        m_buttonPanel = new JPanel();
        // The html wrapper lets the text wrap inside the 310 px bounds set in createUI.
        m_label1 = new JLabel("<html>" +
                (String) m_hmScreenLabels.get("label1") + "</html>");
        m_label1.setFont(ConstantClass.T3FONT);
        m_helpOption = new JRadioButton();
        m_helpOption.setText("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>" +
                (String) m_hmScreenLabels.get("help") + "</html>");
        m_helpOption.setFocusable(false);
        m_continueOption = new JRadioButton();
        m_continueOption.setText("<html><FONT FACE=\"TAHOMA\" SIZE=1></FONT>" +
                (String) m_hmScreenLabels.get("continue") + "</html>");
        m_continueOption.setFocusable(false);
        m_OKButton = new JButton((String) m_hmScreenLabels.get("ok"));
        m_OKButton.setFont(ConstantClass.T3FONT);
    }

    /**
     * Method to create required UI for the screen and add the components to the
     * main panel.
     */
    private void createUI() {
        m_Dialog.setResizable(false);
        m_Dialog.setSize(new Dimension(344, 227));
        // Set the key for the title of the screen
        m_Dialog.setTitle((String) m_hmScreenLabels.get("title"));
        // Null layouts: the panels are placed only by the setBounds calls below.
        m_mainPanel.setLayout(null);
        m_labelPanel.setLayout(null);
        // Two rows, one per option, with a 4 px vertical gap.
        m_radioPanel.setLayout(new GridLayout(2, 1, 2, 4));
        m_buttonPanel.setLayout(new FlowLayout(FlowLayout.TRAILING));
        m_labelPanel.add(m_label1);
        m_label1.setBounds(0, 0, 310, 70);
        m_labelPanel.setBounds(15, 8, 310, 70);
        m_mainPanel.add(m_labelPanel);
        ButtonGroup radioButtons1 = new ButtonGroup();
        radioButtons1.add(m_helpOption);
        radioButtons1.add(m_continueOption);
        // Sets the default selection to 'Help'
        m_helpOption.setSelected(true);
        m_radioPanel.add(m_helpOption);
        m_radioPanel.add(m_continueOption);
        m_radioPanel.setBounds(8, 80, 300, 80);
        m_mainPanel.add(m_radioPanel);
        m_buttonPanel.add(m_OKButton);
        m_buttonPanel.setBounds(8, 164, 300, 40);
        m_mainPanel.add(m_buttonPanel);
        m_Dialog.getContentPane().add(m_mainPanel);
        // Closing the window does nothing. Only OK with "Continue" selected disposes the dialog.
        m_Dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Called after setSize, because centering reads the dialog's size.
        setLocation(m_Dialog);
    }

    /**
     * Method to set the position of dialog in the center. Calculates the center
     * coordinates and sets a location for it.
     *
     * @param dialog the object of the JDialog.
     */
    private void setLocation(JDialog dialog) {
        final int cValue = 0;
        Dimension dim1 = null;
        Dimension dim2 = null;
        /* Stores the screen size */
        Dimension tk = Toolkit.getDefaultToolkit().getScreenSize();
        /* Stores the screen height */
        int toolkitHeight = (int) tk.getHeight();
        /* Stores the screen width */
        int toolkitWidth = (int) tk.getWidth();
        /* Get the dialog's height in pixel measurement */
        int dialogHeight = dialog.getHeight() + cValue;
        /* Get the dialog's width in pixel measurement */
        int dialogWidth = dialog.getWidth() + cValue;
        // With a 1280x1024 screen the 344x227 dialog goes to (468, 398).
        int xPos = (toolkitWidth - dialogWidth) / 2;
        int yPos = (toolkitHeight - dialogHeight) / 2;
        dialog.setLocation(xPos, yPos);

    }

    private void setLookAndFeel(LookAndFeel laf) {
        try {
            // If restoring fails, the system look and feel stays active.
            UIManager.setLookAndFeel(laf);
        } catch (Exception exception) {
        }
    }

    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            System.out.println("AttemptRegistrationDialog.setNativeLookAndFeel()===>" +
                    e.getMessage());
        }
    }

    private void getScreenMap() {
        try {
            // Any failure, including a map that is not a HashMap, is printed and leaves
            // m_hmScreenLabels null.
            m_hmScreenLabels = (HashMap) ScreenResourceManager
                    .getScreenElements("AttemptRegistrationDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (m_hmScreenLabels == null) {
            System.out.println("AttemptRegistrationDialog.getScreenMap()===> m_hmScreenLabels is null ");
        }
    }

    private void addListeners() {
        m_OKButton.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent ev) {
                // The ButtonGroup allows only one option at a time, so only one of the two
                // branches runs per click.
                if (m_continueOption.isSelected()) {

                    // to disable the Register button
                    PointingMainUI.m_RegisterNetworkButton.setEnabled(false);
                    if (StartupManager.getStartupManager().isConnectedToUT()) {

                        // The exit-pointing status is reset before "enter_pointing" is performed.
                        if (UTDetails.getDetails().isPointingModeSupport()) {
                            // to make exitPointingFlag false
                            GPSManager.getManager().setExitPointinStatus(0);
                            ActionManager.getActionManager().performAction(
                                    "enter_pointing");
                        }
                        GPSManager.getManager();
                        // to set the UI Status button to true...
                        GPSManager.setPointingModeUIStatus();
                        ToolbarZoneUI.getToolbarZoneUI()
                                .showRegisterButton(true);
                    }
                    // Disposed even when no terminal is connected.
                    m_Dialog.dispose();
                }
                // Help opens in the main window and this dialog stays open.
                if (m_helpOption.isSelected()) {
                    IMDHelpBroker broker = IMDHelpBroker.getIMDHelpBroker();
                    broker.displayHelpInMainWindow(m_smyAliasName);
                }

            }
        }); /* End addActionListener */
    }

    public void dispose() {
        m_Dialog.dispose();
    }

    public void setVisible(boolean visibility) {
        m_Dialog.setVisible(visibility);
    }

}
