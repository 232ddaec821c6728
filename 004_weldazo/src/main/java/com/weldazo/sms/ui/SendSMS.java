package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.sms.event.SaveMessageHandler;
import com.weldazo.sms.service.ScreenLabelHandler;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

/**
 * This is the Send SMS class. It will invoke when user wants to save the
 * message
 */
public class SendSMS extends JDialog {
    /**
     * This is the main J panel.
     */
    private JPanel m_mainJPanel = new JPanel();

    /**
     * This is the first label with the details.
     */
    private JLabel m_sendJLabel;

    /**
     * This is the second label with the details.
     */
    private JLabel m_sendJLabel1;

    /**
     * This is the save button.
     */
    private JButton m_saveJButton;

    /**
     * This is the cancel button.
     */
    private JButton m_cancelJButton;

    /**
     * It contains the save type, "draft" by default.
     */
    public static String m_strSelectSaveType = "draft";

    /**
     * This is the instance of the class.
     */
    public static SendSMS m_stInstance;

    /**
     * This Hash contains the text to be shown on the UI.
     */
    private HashMap m_hmScreenLabels;

    /**
     * It is the name of the screen label file.
     */
    private String m_strScreenFile = "SendSMS";

    /**
     * @param m_toAddIn the address field
     * @param m_bodyIn the message body
     */
    public SendSMS(JTextField m_toAddIn, JTextArea m_bodyIn) {
        // The dialog is owned by the shared frame from FrameBean.
        super(FrameBean.getFrame());

        // If the SendSMS labels cannot be loaded, nothing below runs. The dialog then stays empty,
        // with no buttons or key bindings.
        if ((m_hmScreenLabels = ScreenLabelHandler
                .getScreenLabels(m_strScreenFile)) != null) {
            // Set before the handler is built, because SaveMessageHandler receives it. Each new
            // SendSMS replaces the previous static instance.
            m_stInstance = this;
            setTitle((String) m_hmScreenLabels.get("Title"));
            TitledBorder tmpTitledBorder = BorderFactory.createTitledBorder("");
            m_mainJPanel.setBorder(tmpTitledBorder);
            // With a null layout, every child is placed by its setBounds call in pixels. The sizes
            // fit the 370x170 window set in start().
            m_mainJPanel.setLayout(null);
            m_sendJLabel = new JLabel((String) m_hmScreenLabels
                    .get("SendLabel"));
            m_sendJLabel.setBounds(50, 25, 350, 15);
            m_sendJLabel.setFont(ConstantClass.T3FONT);
            m_sendJLabel1 = new JLabel((String) m_hmScreenLabels
                    .get("SendLabel1"));
            m_sendJLabel1.setBounds(50, 50, 350, 15);
            m_sendJLabel1.setFont(ConstantClass.T3FONT);
            m_mainJPanel.add(m_sendJLabel);
            m_mainJPanel.add(m_sendJLabel1);

            m_saveJButton = new JButton((String) m_hmScreenLabels
                    .get("SaveButton"));
            m_saveJButton.setBounds(70, 90, 90, 24);
            m_saveJButton.setFont(ConstantClass.T3FONT);
            // The "draft" command matches the save type passed to the handler and the default of
            // m_strSelectSaveType.
            m_saveJButton.setActionCommand("draft");
            m_mainJPanel.add(m_saveJButton);
            SaveMessageHandler tmpHandler = new SaveMessageHandler(m_toAddIn,
                    m_bodyIn, "draft", m_stInstance);
            m_saveJButton.addActionListener(tmpHandler);

            m_cancelJButton = new JButton((String) m_hmScreenLabels
                    .get("CancelButton"));
            m_cancelJButton.setBounds(190, 90, 90, 24);
            m_cancelJButton.setFont(ConstantClass.T3FONT);
            m_cancelJButton.setActionCommand("cancel");
            m_mainJPanel.add(m_cancelJButton);
            m_cancelJButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent av) {
                    // Cancel only hides the dialog. It is released only through close().
                    setVisible(false);
                }
            });

            getContentPane().add(m_mainJPanel);

            KeyStroke escapeStroke = KeyStroke.getKeyStroke(
                    KeyEvent.VK_ESCAPE, 0, false);
            Action escapeAction = new AbstractAction() {
                public void actionPerformed(ActionEvent av1) {
                    setVisible(false);
                }
            };
            // Escape is bound on the root pane for the whole window, so it hides the dialog
            // whichever component has focus.
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(
                    escapeStroke, "ESCAPE");
            getRootPane().getActionMap().put("ESCAPE", escapeAction);

            KeyStroke enterStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
                    0, false);
            getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                    enterStroke, "ENTER");
            getRootPane().getActionMap().put("ENTER", new AbstractAction() {
                public void actionPerformed(ActionEvent av2) {
                    m_saveJButton.doClick();
                }
            });
        }
    }

    /**
     * It starts the UI
     * 
     */
    public void start() {
        setSize(370, 170);
        setModal(true);
        setResizable(false);
        Toolkit tmpToolKit = Toolkit.getDefaultToolkit();
        Dimension tmpDimension = tmpToolKit.getScreenSize();
        // This centres the dialog on screen. On a 1024x768 screen the origin is ((1024-370)/2,
        // (768-170)/2) = (327, 299).
        int tmpPositionX = (tmpDimension.width - getSize().width) / 2;
        int tmpPositionY = (tmpDimension.height - getSize().height) / 2;
        setLocation(tmpPositionX, tmpPositionY);
        // The dialog is modal, so show() blocks the caller until it is hidden or disposed.
        show();
    }

    /**
     * This closes the window
     * 
     */
    public void close() {
        dispose();
    }
}
