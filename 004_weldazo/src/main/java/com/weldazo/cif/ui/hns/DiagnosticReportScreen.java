package com.weldazo.cif.ui.hns;

import com.weldazo.cif.event.DiagnosticReportListener;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class contains the functionalities for Messaging Support Diagnostic
 * server Status Report Information Dialog.This is a dialog that displays details
 * about the status about the different serverd running on different machines.
 *  
 */

public class DiagnosticReportScreen implements DiagnosticReportInterface{

	/** The JDialog instance which will be initialized in the createGUI
	 * method and will get displayed to the screen
	 */
	private JDialog m_JDialog;
	
	/** the TextArea for the screen
	 * 
	 */
	private JTextArea m_reportArea;
	
	/** The button on the screen that is used to Email the report to
	 * a specified email address
	 */

	private JButton m_emailButton;
	
	/** The button on the screen that is used to print. 
	 */
	private JButton m_printButton;
	
	/** The button on the screen that is used to save as a text file
	 * the report information
	 */
	private JButton m_saveButton;
	
	/** The button on the screen that is used to close the screen
	 *
	 */
	private JButton m_closeButton;
	
	/**
	 * This function returns the JDialog Instance
	 * 
	 * @return JDialog - JDialog instance associated with this screen.
	 */
	public JDialog getDialog()
	{
		return m_JDialog;
	}
	
	/**
	 * This function returns the TextArea instance
	 * 
	 * @return JTextArea - TextArea instance associated with this screen.
	 */
	public JTextArea getTextArea()
	{
		return m_reportArea;
	}
	
	/**
	 * This function returns the JButton instance for Email
	 * 
	 * @return JButton - instance associated with this screen
	 */
	public JButton getEmailButton()
	{
		return m_emailButton;
	}
	
	/**
	 * This function returns the JButton instance for print
	 * 
	 * @return JButton - instance associated with this screen
	 */
	public JButton getPrintButton()
	{
		return m_printButton;
	}
	
	/**
	 * This function returns the JButton instance for save
	 * 
	 * @return JButton - instance associated with this screen
	 */
	public JButton getSaveButton()
	{
		return m_saveButton;
	}
	
	/**
	 * This function returns the JButton instance for close
	 * 
	 * @return JButton - instance associated with this screen
	 */
	public JButton getCloseButton()
	{
		return m_closeButton;
	}
	
	/** 
	 * This method is to initialize the DiagnosticReportScreen screen.
	 */
	public void init() {
		try {
			// createGUI also fills and shows the dialog, so if it fails, no dialog appears and
			// only the message is printed.
			createGUI();
		} catch (FileNotFoundException e) {
			System.out.println( e.toString());
		}
	}
	
	/**
	 * Creates the diagnostic report dialog with the report text area and the
	 * email, print, save and close buttons, fills in the report and shows the
	 * dialog.
	 */
	public void createGUI() throws FileNotFoundException
	{
		// this method depends on the PepLookAndFeel class
		new PepLookAndFeel().setNativeLookAndFeel();
		
		//Get the screen instance of ScreenResourceManager
		ScreenResourceManager l_ScreenResMngrObj = null;
		
		//Get the yardstick map which contains the specific position values of all the labels,buttons,lists
		//and all other controls
		Map l_YardstickMap = null;
		
		//Get an instance of ScreenResourceManager
		l_ScreenResMngrObj = new ScreenResourceManager();
		
		//Load the Diagnostic Report screen yardstick to screen map
		l_YardstickMap = ScreenResourceManager.getScreenElements("DiagnosticReportScreen");
		
		// An empty map is only logged. The title and button labels then come back null.
		if (l_YardstickMap.isEmpty())
		{
			System.out.println("No map entries found");
		}
		
		// No owner frame is given, so the dialog is not tied to the main window.
		m_JDialog = new JDialog();
		//setting the title as Messaging Support Diagnostic Report
		m_JDialog.setTitle((String) l_YardstickMap.get("title1"));
		m_JDialog.setResizable(false);
		m_JDialog.setModal(true);
		// The size is set before setLocation so centring uses 530x500. On a 1280x1024 screen that
		// places the corner at (375, 262).
		m_JDialog.setSize(new Dimension(530,500));
		
		setLocation(m_JDialog);
		//create the main panel.The panel will hold two panels:
		//one for the text area and one for the buttons
		JPanel l_mainPanel = new JPanel();
		// Null layout: the text area panel fills 0 to 430 vertically, and the button row starts at
		// 435 with a 5-pixel gap and is 30 high.
		l_mainPanel.setLayout(null);
		
		//create the text area and set the default font.Set the text area as
		//'Not editable'
		m_reportArea = new JTextArea();
		m_reportArea.setEditable(false);
		// Line wrapping is on because the horizontal scroll bar is disabled, so long lines wrap
		// instead of being cut off.
		m_reportArea.setLineWrap(true);
		m_reportArea.setFont(ConstantClass.T3FONT);
		
		JScrollPane l_scroll = new JScrollPane(m_reportArea);
		l_scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		l_scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		l_scroll.setBounds(0,0,525,430);	
		
		JPanel l_textAreaPanel = new JPanel();
		l_textAreaPanel.setLayout(null);
		l_textAreaPanel.setBounds(0,0,525,430);
		
		l_textAreaPanel.add(l_scroll);
		
		JPanel l_buttonPanel = new JPanel();
		l_buttonPanel.setLayout(new BoxLayout(l_buttonPanel, BoxLayout.X_AXIS));
		l_buttonPanel.setBounds(0,435,530,30);
		
		
		m_emailButton = new JButton((String)l_YardstickMap.get("label1"));
		m_emailButton.setFont(ConstantClass.T3FONT);
		// Each button gets its own DiagnosticReportListener instance.
		m_emailButton.addActionListener(new DiagnosticReportListener());
		// Leading glue pushes the buttons to the right edge, and the trailing strut keeps a
		// 10-pixel margin after the last one.
		l_buttonPanel.add(Box.createGlue());
		l_buttonPanel.add(m_emailButton);
		

		m_printButton = new JButton((String)l_YardstickMap.get("label2"));
		m_printButton.setFont(ConstantClass.T3FONT);
		m_printButton.addActionListener(new DiagnosticReportListener());
		l_buttonPanel.add(Box.createHorizontalStrut(10));
		l_buttonPanel.add(m_printButton);
	

		m_saveButton = new JButton((String)l_YardstickMap.get("label3"));
		m_saveButton.setFont(ConstantClass.T3FONT);
		m_saveButton.addActionListener(new DiagnosticReportListener());
		l_buttonPanel.add(Box.createHorizontalStrut(10));
		l_buttonPanel.add(m_saveButton);
		

		m_closeButton = new JButton((String)l_YardstickMap.get("label4"));
		m_closeButton.setFont(ConstantClass.T3FONT);
		m_closeButton.addActionListener(new DiagnosticReportListener());

		l_buttonPanel.add(Box.createHorizontalStrut(10));
		l_buttonPanel.add(m_closeButton);
		l_buttonPanel.add(Box.createHorizontalStrut(10));
	
		
		l_mainPanel.add(l_textAreaPanel);
		l_mainPanel.add(l_buttonPanel);
		
		// The report is created before the dialog is shown, because once the modal dialog is
		// visible this method blocks.
		DiagnosticReportHelper l_helperClass = new DiagnosticReportHelper();
		//calling the createReport() from the helper class for setting
		//the output to the Text Area as descriptive text
		l_helperClass.createReport();
		
        m_JDialog.getContentPane().add(l_mainPanel);	
        // Modal, so this blocks until the dialog closes. The OS look and feel is restored only
        // after that.
        m_JDialog.setVisible(true);
        
		//Restore the OS look and feel
		new SetOSLookandFeel().SetOSLook();
	}
	
	/**
	 * This method is used to set the launch position of the dialog on the screen
	 *  
	 * @param l_Dialog 	the dialog which launches to the screen.
	 */
	public void setLocation(JDialog l_Dialog) 
	{
		// Obtain the container of entire screen.
		Dimension l_Screen  = null;
		
		//Height and width to store screen height and screen width.
		int l_ScreenHeight = 0, l_ScreenWidth = 0;
		
		//Get the default toolkit and set the screen size in container
		l_Screen = Toolkit.getDefaultToolkit().getScreenSize();

		//Get the screen height and width.
		l_ScreenHeight = (int) l_Screen.getHeight();
		// Centres by integer division; a dialog larger than the screen gets negative coordinates.
		l_ScreenWidth = (int) l_Screen.getWidth();

		//Get the height of the dialog
		int l_DiaHeight = l_Dialog.getHeight();
		
		//Set initial point of the dialog
		
		l_Dialog.setLocation((l_ScreenWidth - l_Dialog.getWidth()) / 2,
			(l_ScreenHeight - l_DiaHeight) / 2);
	}
}
