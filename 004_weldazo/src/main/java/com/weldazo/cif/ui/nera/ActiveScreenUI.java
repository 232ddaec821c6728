/*
 * Builds the modal alarm dialog, owned by the launch pad's main frame. The table sits above a
 * read-only, word-wrapped message area, with a Cancel button at the bottom that disposes the
 * dialog. The system look and feel is set only while the components are created, and the previous
 * one is restored afterwards. Label texts come from the ActiveAlarmScreen resources, with English
 * defaults. Placement is absolute, in a fixed 395x435 window centred on the screen.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class ActiveScreenUI extends JDialog
{
    private JButton m_btnOK;
    private JLabel m_lblErrorMessage;
	private JScrollPane m_scrpErrorMessage;
	private JScrollPane m_scrpMainTable;
    private JTextArea m_taErrorMessage;
    private JTable m_tblMain;

    public ActiveScreenUI(AlarmTableModel tableModel, ActiveAlarmsScreen screenHandler)
    {
        super(LaunchPadUI.getLaunchPadUI().getMainFrame(), true);

        // The global look and feel is captured first so it can be restored once the native-styled
        // components exist; otherwise the rest of the application would keep the system look.
        LookAndFeel previousLaf = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        initComponents(tableModel, screenHandler);
        setLookAndFeel(previousLaf);
    }

    private void initComponents(AlarmTableModel tableModel, ActiveAlarmsScreen actionHandler)
    {
        m_scrpMainTable = new JScrollPane();
        m_lblErrorMessage = new JLabel();
        m_scrpErrorMessage = new JScrollPane();
        m_taErrorMessage = new JTextArea();
        m_btnOK = new JButton();

        m_tblMain = new JTable(tableModel);
		// Table row selections are sent to the alarms action, which passes the selected row's
		// message back through dispalyMessage.
		ListSelectionModel m_rowSelMod = m_tblMain.getSelectionModel();
		m_rowSelMod.addListSelectionListener(actionHandler);
		
		Map resourceMap = null;

		try
		{
			resourceMap = ScreenResourceManager.getScreenElements("ActiveAlarmScreen");
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
			resourceMap = new HashMap();
		}

		if (resourceMap.isEmpty())
        {

        }

		// With no layout manager, each component added below shows only where its setBounds places
		// it.
		getContentPane().setLayout(null);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        getContentPane().add(m_scrpMainTable);
        m_scrpMainTable.setBounds(15, 15, 360, 180);
		m_scrpMainTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		m_scrpMainTable.add(m_tblMain);
		m_scrpMainTable.setFont(ConstantClass.T3FONT);
		// setViewportView is what makes the table the scroll pane's visible content and gives it
		// header and scrolling support.
		m_scrpMainTable.setViewportView(m_tblMain);

        String val_lblErrorMessage = (String) resourceMap.get("label1");
        if (val_lblErrorMessage != null)
            m_lblErrorMessage.setText(val_lblErrorMessage);
        else
            m_lblErrorMessage.setText("Alarm Message");

        getContentPane().add(m_lblErrorMessage);
        m_lblErrorMessage.setBounds(15, 205, 160, 20);
        m_lblErrorMessage.setFont(com.weldazo.commonlib.ConstantClass.T3FONT_BOLD);

        m_scrpErrorMessage.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        
		m_taErrorMessage.setEditable(false);
        m_taErrorMessage.setFont(com.weldazo.commonlib.ConstantClass.T3FONT);
        m_taErrorMessage.setLineWrap(true);
        m_taErrorMessage.setWrapStyleWord(true);
        
		m_scrpErrorMessage.setViewportView(m_taErrorMessage);
        getContentPane().add(m_scrpErrorMessage);
        m_scrpErrorMessage.setBounds(15, 235, 360, 100);

        String val_m_btnOK = (String) resourceMap.get("btnCancel");
        if (val_m_btnOK != null)
            m_btnOK.setText(val_m_btnOK);
        else
            m_btnOK.setText("Cancel");
        
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        // The panel starts at y=350, just below the message area, which spans y=235 to 335.
        buttonPanel.setBounds(15, 350, 360, 40);
        
        // The leading glue takes all spare width, so the BoxLayout pushes the button to the right
        // edge, and a 1-pixel strut keeps it off the border.
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(m_btnOK);
        buttonPanel.add(Box.createHorizontalStrut(1));
        buttonPanel.setBorder(new EtchedBorder());
       
        getContentPane().add(buttonPanel);

        m_btnOK.setBounds(300, 362, 80, 23);
        m_btnOK.setFont(ConstantClass.T3FONT);
        
		m_btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent action)
            {
                dispose();
            }
        });
        
        // The size must be set before centring, because setLocation reads the dialog's width and
        // height.
        setSize(new Dimension(395, 435));
        setResizable(false);
        // This calls the overload below that takes a JDialog, not Component.setLocation.
        setLocation(this);

        String val_title = (String) resourceMap.get("title");
        if (val_title != null)
            setTitle(val_title);
        else
            setTitle("Active Alarms");
    }
	
	/**
	 * Each call replaces the whole text of the message area.
	 */
	public void dispalyMessage(String alarmMsg) 
	{
		m_taErrorMessage.setText(alarmMsg);
	}
	
    public void setLocation(JDialog dialog)
    {
        // On a 1280x1024 screen, a 395x435 dialog goes to ((1280-395)/2, (1024-435)/2) = (442,
        // 294), using integer division.
        Dimension dmnSize = Toolkit.getDefaultToolkit().getScreenSize();
        int y = 0;
        int x = 0;
        y = (int) dmnSize.getHeight();
        x = (int) dmnSize.getWidth();
        int iDlgHght = dialog.getHeight();
        int iDlgWidth = dialog.getWidth();
        dialog.setLocation((x - iDlgWidth) / 2, (y - iDlgHght) / 2);

    }

    /**
     * Any failure while switching the look and feel is ignored, and the current look stays in
     * place.
     */
    private void setLookAndFeel(LookAndFeel laf)
    {
        try
        {
            UIManager.setLookAndFeel(laf);
        } catch (Exception e)
        {
        }
    }

    private void setNativeLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e)
        {
        }
    }
}
