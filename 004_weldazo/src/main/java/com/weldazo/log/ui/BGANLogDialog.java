/*
 * Builds and shows a modal dialog for choosing a terminal log file and how many of its lines to
 * fetch, with display, clear, save, print and email buttons plus help, OK and cancel. The
 * constructor first decides whether the terminal counts as a "TT" terminal, then createGUI loads
 * every label from a screen map, sizes the buttons from the widest label text, lays out panels
 * mostly with absolute bounds and finally shows the dialog. All buttons and the all-lines checkbox
 * share one BGANLogListener, which reads the selection back through the getters here. The clear
 * button's state depends on a per-file LogInfo map that is loaded only for non-TT terminals and is
 * re-checked on each combo box action.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.bo.LogInfo;
import com.weldazo.log.service.BGANLogHandler;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class BGANLogDialog extends JDialog
{

    private JComboBox m_logFileJComboBox;
    private JCheckBox m_allLineJCheckBox;
    private JLabel m_numberOfLinesJLabel;
    private JTextField m_allLineJTextField;
    private JButton m_displayJButton;
    private JButton m_clearJButton;
    private JButton m_saveJButton;
    private JButton m_printJButton;
    private JButton m_emailJButton;
    private JButton m_okJButton;
    /**
     * True when the session's UT name is "TT" or the terminal reports one particular manufacturer
     * name, both compared ignoring case; it keeps m_logInfoMap null, so updateClearButton then
     * never changes the clear button.
     */
    private boolean m_bTTTerminal = false;
    /**
     * Maps a trimmed, lower-cased log file name to its LogInfo; stays null for TT terminals or
     * when createGUI returns early.
     */
    private Map m_logInfoMap = null;

    /**
     * Common width of the five action buttons, derived in createGUI from the widest label plus
     * padding, never below 91.
     */
    private int i_ButtonWidth = 0;
    /**
     * Width for help, OK and cancel; createGUI ends up giving it the same value as i_ButtonWidth.
     */
    private int i_ButtonWidthOk = 0;
    private int i_ButtonHeight = 0;
    /**
     * How far the button width exceeds 90 pixels; added to the panel and dialog widths so the
     * wider button column still fits.
     */
    private int i_IncreaseInSize = 0;
    private boolean m_bStatus = false;

    /**
     * Because createGUI ends with setVisible(true) on a modal dialog, this constructor normally
     * returns only after the dialog is closed.
     */
    public BGANLogDialog()
    {
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());
        setModal(true);
        setResizable(false);

        // Both lookups go through process-wide singletons, so they must be initialised before the
        // dialog is created.
        if (com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("TT")
                || UTDetails.getDetails().getUtIdentification().getManufactureName().equalsIgnoreCase("Thrane & Thrane"))
        {
            m_bTTTerminal = true;
        }
        createGUI();
    }
    private void createGUI()
    {
        BGANLogHandler l_oLogHandler = new BGANLogHandler();
        // Every label and button text comes from this map under fixed keys such as "btn_display",
        // so the map must hold all twelve keys used below.
        Map m_languagemap = l_oLogHandler.getScreenMap("BGANScreenLog");
        String l_sLabelScreenTitle = (String) m_languagemap.get("lbl_screentitle");
        String l_sLabelSelectLogFile = (String) m_languagemap.get("lbl_selectlogfile");
        String l_sLabelRetrieveAllLines = (String) m_languagemap.get("lbl_retrievealllines");
        String l_sLabelNumberOfLines = (String) m_languagemap.get("lbl_numberoflines");
        String l_sButtonDisplay = (String) m_languagemap.get("btn_display");
        String l_sButtonClear = (String) m_languagemap.get("btn_clear");
        String l_sButtonSave = (String) m_languagemap.get("btn_save");
        String l_sButtonPrint = (String) m_languagemap.get("btn_print");
        String l_sButtonEmail = (String) m_languagemap.get("btn_email");
        String l_sButtonOk = (String) m_languagemap.get("btn_ok");
        String l_sButtonCancel = (String) m_languagemap.get("btn_cancel");
        String l_sButtonHelp = (String) m_languagemap.get("btn_help");
       
        // Identity transform with antialiasing and fractional metrics, so the text widths below
        // are measured without reference to any screen device.
        FontRenderContext context = new FontRenderContext(new AffineTransform(), true, true);

        Rectangle2D boundsDisplay = ConstantClass.T3FONT.getStringBounds(l_sButtonDisplay, context);
        Rectangle2D boundsClear = ConstantClass.T3FONT.getStringBounds(l_sButtonClear, context);
        Rectangle2D boundsSave = ConstantClass.T3FONT.getStringBounds(l_sButtonSave, context);
        Rectangle2D boundsPrint = ConstantClass.T3FONT.getStringBounds(l_sButtonPrint, context);
        Rectangle2D boundsEmail = ConstantClass.T3FONT.getStringBounds(l_sButtonEmail, context);       
        Rectangle2D boundsOk = ConstantClass.T3FONT.getStringBounds(l_sButtonOk, context);
        Rectangle2D boundsCancel = ConstantClass.T3FONT.getStringBounds(l_sButtonCancel, context);
        Rectangle2D boundsHelp = ConstantClass.T3FONT.getStringBounds(l_sButtonHelp, context);
        
        // compute the width of the largest button
        i_ButtonWidth = (int) Math.max(boundsDisplay.getWidth(), 
            Math.max(boundsClear.getWidth(), 
            Math.max(boundsSave.getWidth(), 
            Math.max(boundsPrint.getWidth(), boundsEmail.getWidth()))));

        i_ButtonWidthOk = (int) Math.max(boundsCancel.getWidth(), boundsHelp.getWidth());

        i_ButtonHeight = 25;
        // Adds 43 pixels of padding to the widest label width.
        i_ButtonWidth += 43; // 22+21
        // The width computed just above for help and cancel is replaced here, so all eight buttons
        // share one width.
        i_ButtonWidthOk = i_ButtonWidth;
        // Widths of 90 or less become 100; for example a 40-pixel label gives 83, which becomes
        // 100 and an increase of 10, while a 70-pixel label gives 113 and an increase of 23.
        i_ButtonWidth = i_ButtonWidth > 90 ? i_ButtonWidth : 100;
        i_ButtonWidthOk = i_ButtonWidthOk > 90 ? i_ButtonWidthOk : 100;
        i_IncreaseInSize = i_ButtonWidth - 90;

        setTitle(l_sLabelScreenTitle);
        final Container contentPane = getContentPane();
        JPanel l_oDisplayPanel = new JPanel();

        JPanel l_oInsiderPanel = new JPanel();
        l_oInsiderPanel.setLayout(new BorderLayout());
        // The display panel uses a null layout, so this panel is placed only by these bounds; its
        // width grows with i_IncreaseInSize.
        l_oInsiderPanel.setBounds(2, 2, 441 + i_IncreaseInSize, 164);
        l_oInsiderPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        l_oDisplayPanel.setPreferredSize(new Dimension(430 + i_IncreaseInSize, 150));
        l_oDisplayPanel.setLayout(null);
        l_oDisplayPanel.add(l_oInsiderPanel);

        // Fixed size that also matches the fixed bounds above; the dialog is not resizable, so
        // nothing is laid out again later.
        setSize(new Dimension(450 + i_IncreaseInSize, 245));

        JPanel l_oJComboBoxPanel = new JPanel();
        l_oJComboBoxPanel.setLayout(new BoxLayout(l_oJComboBoxPanel, BoxLayout.X_AXIS));
        // Absolute bounds inside l_oAllLinePanel, which has a null layout.
        l_oJComboBoxPanel.setBounds(3, 6, 320, (i_ButtonHeight - 3));

        JPanel l_oAllLinePanel = new JPanel();
        l_oAllLinePanel.setLayout(null);

        JPanel l_oJButtonPanel = new JPanel();
        BoxLayout boxlayout = new BoxLayout(l_oJButtonPanel, BoxLayout.Y_AXIS);

        l_oInsiderPanel.add(l_oJButtonPanel, BorderLayout.EAST);

        l_oInsiderPanel.add(l_oAllLinePanel);

        l_oAllLinePanel.add(l_oJComboBoxPanel);

        // Wrapping the text in html lets a long translated label break across lines instead of
        // being cut off.
        JLabel limit = new JLabel("<html>" + l_sLabelSelectLogFile + "</html>");
        limit.setFont(ConstantClass.T3FONT);
        l_oJComboBoxPanel.add(limit, BorderLayout.WEST);
        l_oJComboBoxPanel.add(Box.createHorizontalStrut(2));

        // When the handler gives no list, the method returns before the combo box, the buttons and
        // setVisible, so the dialog is never shown and the getters return null.
        List l_logFileNameList = l_oLogHandler.getLogFileNameList();
        if (l_logFileNameList == null)
        {
            return;
        }

        if(!m_bTTTerminal)
        {
            // The LogInfo map is fetched only for non-TT terminals; for TT terminals the clear
            // button keeps the state set from terminal support alone.
            m_logInfoMap = l_oLogHandler.getLogInfoMap();
        }
        // For a non-empty list the combo box starts with the first file selected; for an empty
        // list the selection is null, which the listener checks before acting.
        m_logFileJComboBox = new JComboBox(l_logFileNameList.toArray());
        m_logFileJComboBox.setPreferredSize(new Dimension(150, 20));
        l_oJComboBoxPanel.add(m_logFileJComboBox);
        m_logFileJComboBox.setFont(ConstantClass.T3FONT);
        // Each combo box action re-checks whether the chosen file may be cleared.
        m_logFileJComboBox.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                System.out.println("in actionperform of m_logFileJComboBox");
                updateClearButton();
            }
        });

        // One listener serves every control and tells them apart by comparing the event source
        // with the getters, so each control must be stored in its field before it can be clicked.
        BGANLogListener l_oJButtonListener  = new BGANLogListener(this);

        m_displayJButton = new JButton(l_sButtonDisplay);
        m_displayJButton.setMnemonic('D');
        m_displayJButton.setFont(ConstantClass.T3FONT);
        m_displayJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
        m_displayJButton.setBounds(1, 1, i_ButtonWidth, i_ButtonHeight);
        m_displayJButton.setMargin(new Insets(4, 0, 4, 0));

        l_oJButtonPanel.add(m_displayJButton);

        m_displayJButton.addActionListener(l_oJButtonListener);

        m_clearJButton = new JButton(l_sButtonClear);
        m_clearJButton.setMnemonic('l');
        m_clearJButton.setFont(ConstantClass.T3FONT);
        m_clearJButton.setMargin(new Insets(4, 0, 4, 0));
        m_clearJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
        l_oJButtonPanel.add(m_clearJButton);


        // Sets the baseline from terminal support; updateClearButton may then disable it again for
        // the first selected file.
        m_clearJButton.setEnabled(UTDetails.getDetails().isClearTerminalLogsSupported());
        m_clearJButton.addActionListener(l_oJButtonListener);

        // Must come after m_clearJButton is created, because updateClearButton writes to it.
        if (UTDetails.getDetails().isClearTerminalLogsSupported())
        {
            updateClearButton();
        }
        m_allLineJCheckBox = new JCheckBox(l_sLabelRetrieveAllLines);// Retrieve all the lines?
        m_allLineJCheckBox.setBounds(0, 60, 360, 25);

        m_allLineJCheckBox.setFont(ConstantClass.T3FONT);
        l_oAllLinePanel.add(m_allLineJCheckBox);

        // Starting with all lines selected keeps the line-count field disabled until the user
        // unticks the box.
        m_allLineJCheckBox.setSelected(true);
        m_allLineJCheckBox.addActionListener(l_oJButtonListener);

        // Number of lines to retrieve
        String l_sNumberOfLinesText = "<html>" + l_sLabelNumberOfLines + "</html>";
        m_numberOfLinesJLabel = new JLabel(l_sNumberOfLinesText);
        m_numberOfLinesJLabel.setBounds(3, 108, 160, 60);
        m_numberOfLinesJLabel.setFont(ConstantClass.T3FONT);
        l_oAllLinePanel.add(m_numberOfLinesJLabel);

        m_allLineJTextField = new JTextField();
        m_allLineJTextField.setFont(ConstantClass.T3FONT);
        m_allLineJTextField.setBounds(172, 126, 150, 22);

        // Always true here because of the setSelected(true) above; the listener keeps the field in
        // step afterwards.
        if (m_allLineJCheckBox.isSelected())
        {
            m_allLineJTextField.setEnabled(false);
        }

        l_oAllLinePanel.add(m_allLineJTextField);

        m_saveJButton = new JButton(l_sButtonSave);// Save to file &Save
        m_saveJButton.setMnemonic('S');
        m_saveJButton.setFont(ConstantClass.T3FONT);
        m_saveJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
        m_saveJButton.setMargin(new Insets(4, 0, 4, 0));
        l_oJButtonPanel.add(m_saveJButton);

        m_saveJButton.addActionListener(l_oJButtonListener);

        m_printJButton = new JButton(l_sButtonPrint);// &Print
        m_printJButton.setMnemonic('P');
        m_printJButton.setFont(ConstantClass.T3FONT);
        m_printJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
        m_printJButton.setMargin(new Insets(4, 0, 4, 0));
        l_oJButtonPanel.add(m_printJButton);
                
        m_printJButton.addActionListener(l_oJButtonListener);

        m_emailJButton = new JButton(l_sButtonEmail);// &Email
        m_emailJButton.setMnemonic('E');
        m_emailJButton.setFont(ConstantClass.T3FONT);
        m_emailJButton.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));
        m_emailJButton.setMargin(new Insets(4, 0, 4, 0));
        l_oJButtonPanel.add(m_emailJButton);

        
        m_emailJButton.addActionListener(l_oJButtonListener);
        // BorderLayout.EAST uses only the preferred width, so the column is one button wide and
        // the panel's flow layout puts each button on its own row.
        l_oJButtonPanel.setPreferredSize(new Dimension(i_ButtonWidth, i_ButtonHeight));

        contentPane.add(l_oDisplayPanel, BorderLayout.CENTER);

// set up OK & Cancel JButtons & listeners ------------------------------------------------
        JPanel l_oOKCancelPanel = new JPanel();

        l_oOKCancelPanel.setPreferredSize(new Dimension(450, 46));
        l_oOKCancelPanel.setLayout(null);

        JPanel l_oOKCancelInsiderPanel = new JPanel();
        l_oOKCancelInsiderPanel.setBounds(2, 0, 441 + i_IncreaseInSize, 45);

        l_oOKCancelInsiderPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        l_oOKCancelInsiderPanel.setLayout(new BorderLayout());
        l_oOKCancelPanel.add(l_oOKCancelInsiderPanel);

        JPanel l_okcanHelpPanel= new JPanel();
        FlowLayout l_okHelpFlow = new FlowLayout();
        l_okcanHelpPanel.setLayout(l_okHelpFlow);
        l_okHelpFlow.setVgap(6);
        l_okHelpFlow.setHgap(0);

        JPanel l_okcanbuttonPanel = new JPanel();
        l_okcanbuttonPanel.setLayout(new BoxLayout(l_okcanbuttonPanel, BoxLayout.X_AXIS));
        l_oOKCancelInsiderPanel.add(l_okcanHelpPanel, BorderLayout.WEST);
        l_oOKCancelInsiderPanel.add(l_okcanbuttonPanel, BorderLayout.EAST);

        // Kept local and given the action command "?", which is how the listener recognises it,
        // since it has no getter.
        JButton m_helpJButton = new JButton(l_sButtonHelp);//&Help
        m_helpJButton.setPreferredSize(new Dimension(i_ButtonWidthOk, i_ButtonHeight + 2));
        m_helpJButton.setFont(ConstantClass.T3FONT);
        m_helpJButton.setMnemonic('H');
        m_helpJButton.setActionCommand("?");
        m_helpJButton.setMargin(new Insets(4, 0, 4, 0));
        l_okcanHelpPanel.add(m_helpJButton);

        m_helpJButton.addActionListener(l_oJButtonListener);

        l_okcanbuttonPanel.add(Box.createVerticalStrut(10));
        m_okJButton = new JButton(l_sButtonOk);// &OK
        m_okJButton.setMnemonic('O');
        m_okJButton.setFont(ConstantClass.T3FONT);
        m_okJButton.setPreferredSize(new Dimension(i_ButtonWidthOk, i_ButtonHeight));
        m_okJButton.setMargin(new Insets(4, 0, 4, 0));

        l_okcanbuttonPanel.add(Box.createGlue());
        l_okcanbuttonPanel.add(m_okJButton);
        l_okcanbuttonPanel.add(Box.createHorizontalStrut(0));

        m_okJButton.addActionListener(l_oJButtonListener);

        // Cancel has no getter either, so the listener reaches it only through its final else
        // branch, which disposes the dialog.
        JButton m_cancelJButton = new JButton(l_sButtonCancel); // &Cancel
        m_cancelJButton.setMnemonic('C');
        m_cancelJButton.setFont(ConstantClass.T3FONT);
        m_cancelJButton.setMargin(new Insets(4, 0, 4, 0));
        m_cancelJButton.setPreferredSize(new Dimension(i_ButtonWidthOk, i_ButtonHeight));
        l_okcanbuttonPanel.add(m_cancelJButton);
        l_okcanbuttonPanel.add(Box.createHorizontalStrut(0));

        m_cancelJButton.addActionListener(l_oJButtonListener);

        contentPane.add(l_oOKCancelPanel, BorderLayout.SOUTH);

        // Must follow setSize, because the centring uses the dialog's current width and height.
        setLocation(this);

            // On a modal dialog this call blocks until the dialog is disposed.
            setVisible(true);
    }

    public void removeItemFromComboBox(String itemToRemove)
    {
        m_logFileJComboBox.removeItem(itemToRemove);
    }

    /**
     * Returns null when nothing is selected; every caller in the listener checks for that before
     * going on.
     */
    public String getSelectLogFileName()
    {
        return (String) m_logFileJComboBox.getSelectedItem();
    }

    public JButton getDisplayButton()
    {
        return m_displayJButton;
    }

    public JButton getClearButton()
    {
        return m_clearJButton;
    }

    public JButton getSaveButton()
    {
        return m_saveJButton;
    }

    public JButton getPrintButton()
    {
        return m_printJButton;
    }

    public JButton getEmailButton()
    {
        return m_emailJButton;
    }

    public JCheckBox getAllLineCheckBox()
    {
        return m_allLineJCheckBox;
    }

    public JTextField getAllLineTextField()
    {
        return m_allLineJTextField;
    }

    public JButton getOKButton()
    {
        return m_okJButton;
    }
    /**
     * Since the constructor blocks while the modal dialog is open, dispose runs only after the
     * user closes it.
     */
    public static void main(String[] args)
    {
        BGANLogDialog d = new BGANLogDialog();
        d.dispose();
    }

    /**
     * Changes the clear button only when the map is loaded, a file is selected and the map holds
     * an entry for it, and enables it only where the terminal supports clearing logs. Otherwise
     * the button keeps its current state.
     */
    public void  updateClearButton()
    {
        if(m_logInfoMap != null && this.getSelectLogFileName() != null)
        {
            String l_selectLogFileName = this.getSelectLogFileName().trim();
            // The lookup key is trimmed and lower-cased, so the map must hold keys in that form or
            // the clear button is left as it is.
            LogInfo l_oInfo = (LogInfo)m_logInfoMap.get(l_selectLogFileName.toLowerCase());
            if(l_oInfo != null)
            {
                String l_sRangeOfActions = l_oInfo.getRangeOfActions();
                // clearing is allowed only when the range of actions contains "1"
                if(l_sRangeOfActions.indexOf("1")==-1)
                {
                    m_clearJButton.setEnabled(false);
                }
                else
                {
                    // Even for allowed files the button is enabled only when the terminal supports
                    // clearing logs.
                    m_clearJButton.setEnabled(UTDetails.getDetails().isClearTerminalLogsSupported());
                }

            }
        }
    }

    /**
     * Centres the given dialog on the default screen; for a 1920x1080 screen and a 460x245 dialog
     * the origin becomes (730, 417), the odd pixel dropped by integer division.
     */
    public void setLocation(JDialog m_jDialog)
    {
      Object l_Obj = null;
      Object l_Obj1 = null;

       Dimension dimLocal = Toolkit.getDefaultToolkit().getScreenSize();
       int iDimLocalH = (int)(dimLocal.getHeight());
       int iDimLocalW = (int)(dimLocal.getWidth());

       int iLocalH = m_jDialog.getHeight();
       int iLocalW = m_jDialog.getWidth();

       m_jDialog.setLocation(((iDimLocalW - iLocalW )/2), ((iDimLocalH - iLocalH)/2));
    }
}
