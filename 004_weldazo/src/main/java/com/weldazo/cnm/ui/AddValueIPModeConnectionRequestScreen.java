package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class displays a message to the end user.
 */
public class AddValueIPModeConnectionRequestScreen {

    /* Window for the panel */
    public JDialog window;

    /* Panel used in the window */
    private JPanel panel;

    /* OK Button in the window */
    public JButton m_okButton;

    /* Holds the labels of the PDP connection screen */
    private Map m_pdpLabelMap;

    /* Holds the Data for Label 1 used in PDP Connection */
    private JLabel m_label1;

    /* Holds the Data for Label 2 used in PDP Connection */
    private JLabel m_label2;

    /* Holds the Data for Label 3 used in PDP Connection */
    private JLabel m_label3;

    /* This variable holds the Table 2 Font details */
    Font m_t2Font = ConstantClass.T2FONT;

    /**
     * Creates an instance of AddValueIPModeConnectionRequestScreen.
     */
    public AddValueIPModeConnectionRequestScreen() {
        // The label map must be loaded before createGUI runs, because both the message text and
        // the dialog title are read from it.
        try {
            ScreenResourceManager srmObj = new ScreenResourceManager();
            m_pdpLabelMap = srmObj.getScreenElements("PDPConnectionScreen");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        createGUI();

    }

    /**
     * This method displays the IP mode connection request message.
     * 
     */
    public void createGUI() {

        // The message joins label24, label25, label26 and label20 in that order with single
        // spaces; a missing key shows up as the text "null".
        String message = (String) m_pdpLabelMap.get("label24") + " "
                + (String) m_pdpLabelMap.get("label25") + " "
                + (String) m_pdpLabelMap.get("label26") + " "
                + (String) m_pdpLabelMap.get("label20");

        // The dialog is owned by the launch pad main frame.
        JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
                .getMainFrame(), message, (String) m_pdpLabelMap
                .get("ipTitle"), JOptionDialog.ALERT_MESSAGE);

    }

    /**
     * This method centers the given window on the screen.
     */
    public void setLocation(JDialog window) {

        Dimension dim = null;
        Point point = null;
        // Getting the max width and height of the screen that is being used.
        dim = Toolkit.getDefaultToolkit().getScreenSize();
        int maxScreenHeight = (int) dim.getHeight();
        int maxScreenWidth = (int) dim.getWidth();
        // Calculating the top-left point of the frame.
        int frameHeight = window.getHeight();
        int frameWidth = window.getWidth();
        // Example: a 1920x1080 screen and a 400x200 window give x = 760, y = 440. A window larger
        // than the screen gives a negative offset.
        int upperLeftLocY = (maxScreenHeight - frameHeight) / 2;
        int upperLeftLocX = (maxScreenWidth - frameWidth) / 2;
        window.setLocation(upperLeftLocX, upperLeftLocY);
    }

    /**
     *  Main method 
     */
    public static void main(String args[]) {

        // Constructing the screen is enough, since the constructor shows the message.
        AddValueIPModeConnectionRequestScreen pdpConnectionScreenObj = new AddValueIPModeConnectionRequestScreen();
    }
}
