/*
 * Builds and shows a fixed-size modal dialog with a read-only, word-wrapped report area above a
 * row of four buttons, and each button gets its own new DiagnosticReportListener. init calls
 * createGUI, which loads the labels from the screen resource map, places the components with
 * absolute bounds, centres the dialog, asks DiagnosticReportHelper to create the report and then
 * shows the dialog. The getters return the components that createGUI built, and they return null
 * until it has run.
 */
package com.weldazo.cif.ui.addvalue;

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

/*************************************************************************************
 * This Class displays an option to user to email ,print ,save in a file
 * the diagnostic report of the connected adaptor
 * 
 *******************************************************************************************/
public class DiagnosticReportScreen implements DiagnosticReportInterface
{
	private JDialog m_JDialog;
	private JTextArea m_reportArea;
	private JButton m_emailButton;
	private JButton m_printButton;
	private JButton m_saveButton;
	private JButton m_closeButton;

	
	public JDialog getDialog()
	{
		return m_JDialog;
	}

	public JTextArea getTextArea()
	{
		return m_reportArea;
	}

	public JButton getEmailButton()
	{
		return m_emailButton;
	}

	public JButton getPrintButton()
	{
		return m_printButton;
	}

	public JButton getSaveButton()
	{
		return m_saveButton;
	}

	public JButton getCloseButton()
	{
		return m_closeButton;
	}
	

	/**
	 * This method calls the createGUI Method which sets the complete dialog
	 * with all needed components
	 */
	public void init()
	{
		try
		{
			createGUI();
		}
		catch (FileNotFoundException filenotfound)
		{
			// A missing screen resource is only printed, so the dialog is not built and the
			// getters keep returning null.
			System.out.println(filenotfound.toString());
		}
		
	}

	
	/**
	 * This method creates the Complete Dialog for this class.
	 * 
	 * @throws FileNotFoundException
	 */
	public void createGUI() throws FileNotFoundException
	{
		PepLookAndFeel lnf = new PepLookAndFeel();
		lnf.setNativeLookAndFeel();
		ScreenResourceManager screenResourceManager = new ScreenResourceManager();
		Map actionsMap = null;

		actionsMap = screenResourceManager.getScreenElements("DiagnosticReportScreen");

		// An empty map only prints a note, and every title and label lookup below then yields
		// null, so the dialog and buttons are built without text.
		if (actionsMap.isEmpty())
		{
			System.out.println("No map entries found");
		}

		m_JDialog = new JDialog();
		m_JDialog.setTitle((String) actionsMap.get("title1"));
		m_JDialog.setResizable(false);
		m_JDialog.setModal(true);
		m_JDialog.setSize(new Dimension(530, 510));
		// Centring has to follow setSize, because setLocation reads the dialog's current width and
		// height.
		setLocation(m_JDialog);

		JPanel panel = new JPanel();
		// With a null layout, children are placed only by their setBounds values: the 525x430
		// report region sits at the top, and the button row starts at y=435 inside the 530x510
		// dialog.
		panel.setLayout(null);

		m_reportArea = new JTextArea();
		m_reportArea.setEditable(false);
		m_reportArea.setLineWrap(true);
		m_reportArea.setFont(ConstantClass.T3FONT);

		JScrollPane scrollPane = new JScrollPane(m_reportArea);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

		scrollPane.setBounds(0, 0, 525, 430);

		JPanel topPanel = new JPanel();
		topPanel.setLayout(null);
		topPanel.setBounds(0, 0, 525, 430);
		topPanel.add(scrollPane);

		JPanel bottomPanel = new JPanel();
		// The leading glue pushes the buttons to the right, with 10-pixel struts between them and
		// after the last one.
		bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
		bottomPanel.setBounds(0, 435, 530, 30);

		m_emailButton = new JButton((String) (actionsMap.get("label1")));
		m_emailButton.setFont(ConstantClass.T3FONT);
		m_emailButton.addActionListener(new DiagnosticReportListener());
		bottomPanel.add(Box.createGlue());
		bottomPanel.add(m_emailButton);

		m_printButton = new JButton((String) (actionsMap.get("label2")));
		m_printButton.setFont(ConstantClass.T3FONT);
		m_printButton.addActionListener(new DiagnosticReportListener());
		bottomPanel.add(Box.createHorizontalStrut(10));

		bottomPanel.add(m_printButton);

		m_saveButton = new JButton((String) (actionsMap.get("label3")));
		m_saveButton.setFont(ConstantClass.T3FONT);
		m_saveButton.addActionListener(new DiagnosticReportListener());
		bottomPanel.add(Box.createHorizontalStrut(10));

		bottomPanel.add(m_saveButton);

		m_closeButton = new JButton((String) (actionsMap.get("label4")));
		m_closeButton.setFont(ConstantClass.T3FONT);
		m_closeButton.addActionListener(new DiagnosticReportListener());
		bottomPanel.add(Box.createHorizontalStrut(10));
		bottomPanel.add(m_closeButton);
		bottomPanel.add(Box.createHorizontalStrut(10));

		panel.add(topPanel);
		panel.add(bottomPanel);

		DiagnosticReportHelper reportHelper = new DiagnosticReportHelper();

		// The report is created before the dialog is shown, because setVisible(true) on a modal
		// dialog blocks until the dialog closes.
		reportHelper.createReport();

		this.m_JDialog.getContentPane().add(panel);
		this.m_JDialog.setVisible(true);
		// This runs only after the modal dialog has been closed.
		SetOSLookandFeel SetOSLook = new SetOSLookandFeel();
		SetOSLook.SetOSLook();

	}
	
	
	/**
	 * This method sets the Location of current Dialog at Center of the Screen
	 * 
	 * @param _JDialog
	 *            , the dialog.
	 */
	public void setLocation(JDialog _JDialog)
	{
		// Centring halves the free space on each axis, so on a 1920x1080 screen the 530x510 dialog
		// lands at (695, 285), and a dialog larger than the screen gets negative coordinates.
		Object objToolKit = null;
		Object dim = null;
		objToolKit = Toolkit.getDefaultToolkit();
		dim = ((Toolkit) objToolKit).getScreenSize();
		int nheight = (int) ((Dimension) dim).getHeight();
		int nwidth = (int) ((Dimension) dim).getWidth();
		int objHeight = _JDialog.getHeight();
		int objWidth = _JDialog.getWidth();
		_JDialog.setLocation((nwidth - objWidth) / 2, (nheight - objHeight) / 2);
	}

}
