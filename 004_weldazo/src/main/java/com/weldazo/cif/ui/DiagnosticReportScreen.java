/*
 * Shows a modal dialog with a headerless table of diagnostic report rows, a title and a row of
 * four buttons. actionPerformed makes a fresh instance through getScreen, which also stores it in
 * the static screen field, and then calls initialize. initialize loads the screen labels into
 * mapping, creates the shared DiagnosticReportHelper and runs createReport, and only then builds
 * the content pane. That order matters because the lazy getters read labels from mapping and rows
 * from the helper. The print button prints the table of whichever instance screen holds, and
 * writeToFile writes the same rows from the helper to a file.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.DiagReportBO;
import com.weldazo.cif.event.DiagnosticReportListener;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;

public class DiagnosticReportScreen extends AbstractAction{

    /**
     * Holds the instance made by the latest getScreen call; the print listener reads it when
     * clicked, not when the button is made.
     */
    private static DiagnosticReportScreen screen=null;
    /**
     * Static and replaced by each initialize call, so getJTable and writeToFile always read the
     * report of the latest dialog.
     */
    private static DiagnosticReportHelper objDiagnosticReportHelper=null;
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel txtPanel = null;
	private JPanel btnPanel = null;
	/**
	 * The buttons are static, so they are created, labelled and wired only on the first dialog;
	 * later instances add the same button objects to their own new btnPanel.
	 */
	private static JButton btnEmail = null;
	private static JButton btnPrint = null;
	private static JButton btnSave = null;
	private static JButton btnClose = null;
	private static JDialog m_objDialog = null;
    private List objList = new ArrayList();
    private JScrollPane jScrollPane = null;
    private JTable jTable = null;
    /**
     * Label map keyed "title1" and "label1" to "label4"; it is null until initialize loads it, so
     * every getter that reads it must run after that.
     */
    private Map mapping = null;
    private JPanel titlePanel = null;
    private JLabel titleLabel = null;

    /**
	 * This method initializes txtPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getTxtPanel() {
		if (txtPanel == null) {
			txtPanel = new JPanel();
			txtPanel.setLayout(new BorderLayout());
			txtPanel.add(getJScrollPane(), BorderLayout.CENTER);
			
		}
		return txtPanel;
	}
	
	/**
	 * This method initializes btnPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getBtnPanel() {
		if (btnPanel == null) {
			btnPanel = new JPanel();
			// The nested getBtnPanel call returns the panel assigned on the line above, because
			// the field is already non-null by then.
			btnPanel.setLayout(new BoxLayout(getBtnPanel(), BoxLayout.X_AXIS));
			btnPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3,3,2,2), BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
			btnPanel.setPreferredSize(new Dimension(530, 40));
			// The leading glue takes up the spare width, so the buttons sit at the right end of
			// the panel.
			btnPanel.add(Box.createGlue());
			btnPanel.add(getBtnEmail(), null);
			btnPanel.add(Box.createHorizontalStrut(2));
			btnPanel.add(getBtnPrint(), null);
			btnPanel.add(Box.createHorizontalStrut(2));
			btnPanel.add(getBtnSave(), null);
			btnPanel.add(Box.createHorizontalStrut(2));
			btnPanel.add(getBtnClose(), null);
			btnPanel.add(Box.createHorizontalStrut(2));
		}
		return btnPanel;
	}

	/**
	 * This method initializes btnEmail	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public JButton getBtnEmail() {
		if (btnEmail == null) {
			btnEmail = new JButton();
			btnEmail.setText((String)mapping.get("label1"));
			// Email, Save and Close each get their own DiagnosticReportListener, and what those
			// buttons do is decided there; Print is handled inline below.
			btnEmail.addActionListener(new DiagnosticReportListener());
			btnEmail.setFont(ConstantClass.T3FONT);
		}
		return btnEmail;
	}

	/**
	 * This method initializes btnPrint	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public JButton getBtnPrint() {
		
		if(btnPrint == null){
		btnPrint = new JButton();
		btnPrint.setText((String)mapping.get("label2"));
		btnPrint.setFont(ConstantClass.T3FONT);
		btnPrint.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
				
				PrinterJob job = PrinterJob.getPrinterJob();
				// printDialog returns false when the user cancels, and then nothing is printed.
				if (job.printDialog())
					try {
							// JTable.print puts the page number in place of {0}, so page 2 gets
							// the header "Page 2" and the footer "- 2 -".
							MessageFormat header = new MessageFormat("Page {0}");
							MessageFormat footer = new MessageFormat("- {0} -");
							// FIT_WIDTH scales the table down to the page width if it is wider,
							// and rows spill onto further pages.
							screen.jTable.print(JTable.PrintMode.FIT_WIDTH, header, footer);
						}												
						catch (PrinterException pe) {
							MessageHandler.displayMessage("MMI_9001");
						}									
				}
			});
		}
		return btnPrint;
	}

	/**
	 * This method initializes btnSave	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public JButton getBtnSave() {
		if (btnSave == null) {
			btnSave = new JButton();
			btnSave.setText((String)mapping.get("label3"));
			btnSave.addActionListener(new DiagnosticReportListener());
			btnSave.setFont(ConstantClass.T3FONT);
		}
		return btnSave;
	}

	/**
	 * This method initializes btnClose	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public JButton getBtnClose() {
		if (btnClose == null) {
			btnClose = new JButton();
			btnClose.setText((String)mapping.get("label4"));
			btnClose.addActionListener(new DiagnosticReportListener());
			btnClose.setFont(ConstantClass.T3FONT);
		}
		return btnClose;
	}


	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane.setViewportView(getJTable());
		}
		return jScrollPane;
	}
	
	/**
	 * This method initializes jTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTable() {
		// The report list is fetched on every call, but it is only used when the table is first
		// built.
		List list = new ArrayList();
		list=objDiagnosticReportHelper.getReportList();
		if (jTable == null) {
			jTable = new JTable(new AllTableModel(list));
			jTable.setGridColor(Color.white);
			jTable.setRowHeight(30);
			jTable.setVisible(true);
			// A null header hides the column titles, so only the rows appear.
			jTable.setTableHeader(null);
			// Column index 1 needs a model with at least two columns; widening it gives the row
			// text more room in the 530-pixel dialog.
			TableColumn column = jTable.getColumnModel().getColumn(1);
			column.setPreferredWidth(250);
		}
		return jTable;
	}
	
	private JPanel getTitlePanel() {
		if(titlePanel==null)
		{
			titleLabel = new JLabel();
			titleLabel.setText((String)mapping.get("title1"));
			titleLabel.setFont(ConstantClass.T3FONT_BOLD);
			titlePanel = new JPanel();
			titlePanel.setLayout(new FlowLayout());
			titlePanel.add(titleLabel,null);
		}
		return titlePanel;
	}

    /**
	 * This is the default constructor
	 */
	public DiagnosticReportScreen() {
		super();
		
	}
	
	public static void main(String[] args){
		new DiagnosticReportScreen();
	}

	private void initialize() {
		
		try {
		    // On FileNotFoundException the stack trace is printed and mapping stays null.
		    mapping = ScreenResourceManager.getScreenElements
						("DiagnosticReportScreen");
		}
		catch(FileNotFoundException fe) {
		    fe.printStackTrace();
		}
		objDiagnosticReportHelper=new DiagnosticReportHelper();
		// The report must be created before getJContentPane runs, because getJTable reads its
		// rows.
		objDiagnosticReportHelper.createReport();
		
		
		m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
	    m_objDialog.setTitle((String)mapping.get("title1"));
	    m_objDialog.setResizable(false);
	    m_objDialog.setSize(530, 520);
	    m_objDialog.setContentPane(getJContentPane());
	    // Because the dialog is modal, setVisible blocks until it closes, so every setting is made
	    // before it.
	    m_objDialog.setModal(true);
	    // Centring runs after setSize so that it uses the 530 by 520 size.
	    setLocation(m_objDialog);
	    m_objDialog.setVisible(true);
		
	}
	

	/**
	 * Writes one line per report row: the row name in double quotes, a comma, then the info as it
	 * is, ending in CRLF. For example, name Voltage and info 12 give "Voltage",12. Only the name
	 * is quoted, and no characters are escaped. The file is overwritten, not appended to, so an
	 * empty report gives an empty file. It needs initialize to have set the helper first.
	 */
	public File writeToFile(String strFileName) throws IOException {
		File file1 = null;
		List<DiagReportBO> objList = new ArrayList<DiagReportBO>();
		
		objList=objDiagnosticReportHelper.getReportList();
		
		
		file1 = new File(strFileName);	
		System.out.println("FileHelper.writeToFile()"+strFileName);		
		FileWriter wt = new FileWriter(strFileName,false);
		StringBuffer objBuffer = new StringBuffer();
		DiagReportBO objDiagInfo =null;
		try
		{
		for(int i=0;i<objList.size();i++)
		{
			objDiagInfo = objList.get(i);
			objBuffer.append('"');
			objBuffer.append(objDiagInfo.getRowname()).append('"').append(',');
			objBuffer.append(objDiagInfo.getInfo()).append('\r').append('\n');
			
			wt.write(objBuffer.toString());			
			// Clearing the buffer after each write keeps every row separate.
			objBuffer.delete(0, objBuffer.length());			
		}
		}
		finally
		{
		// Closing in finally releases the file even if a row getter throws.
		wt.close();
		}
		wt=null;
	
		return file1;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if(jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getTitlePanel(), BorderLayout.NORTH);
			jContentPane.add(getTxtPanel(), BorderLayout.CENTER);
		    jContentPane.add(getBtnPanel(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}
	
	public static DiagnosticReportScreen getScreen()
	{
		screen = new DiagnosticReportScreen();
		return screen;
	}

	/**
	 * Every trigger builds a new instance and a new dialog; the static buttons and the static
	 * dialog field are shared across these instances.
	 */
	public void actionPerformed(ActionEvent e) {
			DiagnosticReportScreen.getScreen().initialize();
	}

	/**
	 * Centres the dialog: on a 1920 by 1080 screen a 530 by 520 dialog goes to (695, 280).
	 */
	public void setLocation(JDialog dialog)
	{
	    Dimension dim = null;
	    dim = ((Toolkit.getDefaultToolkit()).getScreenSize());
	    int iscreenHeight = (int)dim.getHeight();
	    int iscreenWidth = (int)dim.getWidth();
	    int idialogHeight = dialog.getHeight();
	    dialog.setLocation((iscreenWidth - dialog.getWidth())/2,
	    		(iscreenHeight-idialogHeight)/2);
	}

	public JDialog getDialog() {
		return m_objDialog;
	}

	/**
	 * Disposes the static dialog, that is, the one made by the latest initialize.
	 */
	public void disposeDialog() {
		m_objDialog.dispose();
	}
}
