/*
 * Builds and runs a modal dialog for adding, editing or deleting an APN and its credentials, using
 * one layout chosen by an operation value (1 add, 2 edit, 3 delete). A createAndShowGUI method
 * stores the mode and any APN name or credential list, then asks getJDialog for the dialog. That
 * first call builds the north, center and south panels once and caches them. The credential table
 * is backed by an APNTableModel that getCredInfo fills from APNCredInfo objects and that the Add
 * button extends with blank rows. The Submit button is enabled or disabled by key, checkbox and
 * Add events, and Submit and Cancel clicks go to a shared AddAPNListener.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNCredInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsDevice;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Swing panel that acts as controller for the APN dialog: it handles Add button clicks itself as
 * an ActionListener and combo box changes as an ItemListener.
 */
public class AddAPNTab extends JPanel implements ActionListener,ItemListener
{
	
	/**
	 * Screen label texts loaded from the "APNScreen" resource in the constructor; every component
	 * builder reads its captions from here.
	 */
	private Map m_apnLabel;
	/**
	 * Cached modal dialog; once built, it keeps the layout of the mode that was set on its first
	 * call.
	 */
	private JDialog m_jFrame = null;
	private JPanel m_ContentPane = null;
	/**
	 * This panel contains the label  and textfield Components 
	 * for adding the APN Name 
	 */
	private JPanel m_addNorthPanel = null;
	private JLabel m_apnNameLabel = null;
	private JTextField m_ApnNameText = null;
	private JCheckBox m_addCheckBox = null;
	private JPanel m_centerPanel = null;
	private JPanel m_southPanel = null;
	private JButton m_submitButton = null;
	private JButton m_cancelButton = null;
	private JButton m_addButton = null; 
	/**
	 * Screen mode: 1 add, 2 edit, 3 delete; any other value leaves the content pane empty.
	 */
	private int m_nOpnValue = 0;
	/**
	 * The rowCount totalrow effected by table modelRow
	 */
	private int m_nRowCount = 0;
	private JDialog m_apnDialog = null;
	private boolean m_bCredFlag;
	
	private JTextField m_apnNameTextField = null;
	private JTable m_table;
	/**
	 * Model for the edit and delete tables, rebuilt by getCredInfo and updateCredInfo; the Add
	 * handler also takes it from the current table.
	 */
	APNTableModel m_apnTabModel; 
	private JPanel m_editNorthPanel = null;
	private JComboBox m_apnNameCB = null;
	private JLabel m_selectAPNNameLabel = null;
	private JCheckBox m_editCheckBox = null;
	private JPanel m_editCenterPanel = null;
	private JScrollPane m_editScrollPane = null;
	private JTable m_editTable = null;
	
	private JPanel m_deleteNorthPanel = null;
		// Delete Panel components  	
	private JLabel m_deteleAPNNameLabel = null;
	private JCheckBox m_credentialCheckBox = null;
	/**
	 * Model for the add-mode table only; edit and delete use m_apnTabModel instead.
	 */
	private APNTableModel m_apnTableModel = null;
	
	private List m_apnList = null;  // for apnnames for combobox 
	private String m_strApnName;
	/**
	 * Credential list from the last combo box lookup; it keeps its earlier value if that lookup
	 * fails.
	 */
	private List m_userList = null;
	
	
	private List m_credInfoList = null;
	
	/**
	 * Listener for all the buttons 
	 */
	AddAPNListener m_addAPNListener = new AddAPNListener(this);
	/**
	 * APN name field of the edit screen, prefilled with the current APN name.
	 */
	private JTextField m_txtFieldEdit = null;
	
	
	/**
	 * This is the default constructor for AddAPNTab
	 * It will load add screen resources from ScreenResourceBundle.
	 */
	public AddAPNTab()
	{
		// If the resource is missing, a message is shown and m_apnLabel stays null, so the label
		// lookups made when the dialog is later built depend on this load succeeding.
		try 
	       {
			// get the value of element of screen
			 m_apnLabel = ScreenResourceManager.getScreenElements("APNScreen");	    
		  } 
		catch (FileNotFoundException excepFileNotFoundObj) 
		{
			MessageHandler.displayMessage("MMI_9001");	
		}
	}

	public String getApnName() {
		return m_strApnName;
	}

	public void setApnName(String apnName) {
		this.m_strApnName = apnName;
	}

	public boolean isCredFlag() {
		return m_bCredFlag;
	}

	public void setCredFlag(boolean credFlag) {
		this.m_bCredFlag = credFlag;
	}
	
	
	public List getCredInfoList() {
		return m_credInfoList;
	}

	public void setCredInfoList(List m_credInfoList) {
		this.m_credInfoList = m_credInfoList;
	}
	
	

	
	public List getApnList() {
		return m_apnList;
	}

	public void setApnList(List m_apnList) {
		this.m_apnList = m_apnList;
	}
	
	public int getopnValue() {
		return m_nOpnValue;
	}

	public JDialog getDialog() {
		return m_apnDialog;
	}
	/**
	 * For Setting the Value of Add (1), Edit (2) or Delete (3) screen
	 * @param opnValue
	 */
	public void setopnValue(int opnValue) {
		this.m_nOpnValue = opnValue;
	}
	/**
	 * Returns the credentials table
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable getJTable() {
		return m_table;
	}
	
	/**
	 * This method initializes the modal dialog
	 * 
	 * @return javax.swing.JDialog
	 */
	public JDialog getJDialog() {
		if (m_jFrame == null) {
		
			// The dialog is parented to the launch pad's main frame.
			m_jFrame = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
			m_jFrame.setSize(new Dimension(554, 346));
			// The content pane is built here from the current mode, so setopnValue must be called
			// before the first getJDialog call.
			m_jFrame.setContentPane(getJContentPane());
			// Centering has to come after setSize because it reads the dialog's own width and
			// height.
			setLocation(m_jFrame);
			m_jFrame.setResizable(false);
			
			// Every mode uses the same title key.
			m_jFrame.setTitle(m_apnLabel.get("title_AddAPN").toString());
		}
		return m_jFrame;
	}
	
		
	/**
	 * Centers the dialog horizontally and places it 100 pixels below vertical center. For a
	 * 1280x800 screen and a 554x346 dialog: x = (1280-554)/2 = 363 and y = (800-346)/2 + 100 =
	 * 327.
	 */
	public void setLocation(JDialog parentDialog)
	{
		GraphicsDevice gds[] = null;
        GraphicsDevice gd = null;
         
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        int height = (int) screensize.getHeight();
        
        int width = (int) screensize.getWidth();
        int frameHeight = parentDialog.getHeight();
        int frameWidth = parentDialog.getWidth();
		parentDialog.setLocation((width - frameWidth) / 2,
				(height - frameHeight) / 2 + 100);
	}
	
	
	private JPanel getJContentPane() 
	{
		if (m_ContentPane == null) 
		{
			m_ContentPane = new JPanel();
			BorderLayout layout = new BorderLayout();
			m_ContentPane.setLayout(layout);
			
			// Each mode uses its own north panel, while the center and south builders branch on
			// the same mode internally.
			if(getopnValue() == 1)
			{
				m_ContentPane.add(getJNorthPanelAdd(),BorderLayout.NORTH);
				m_ContentPane.add(getJCenterPanel(getopnValue()),BorderLayout.CENTER);
				m_ContentPane.add(getjSouthPanel(getopnValue()),BorderLayout.SOUTH);
			}
			else if(getopnValue() == 2)
			{
				m_ContentPane.add(getJNorthPanelEdit(),BorderLayout.NORTH);
				m_ContentPane.add(getJCenterPanel(getopnValue()),BorderLayout.CENTER);
				m_ContentPane.add(getjSouthPanel(getopnValue()),BorderLayout.SOUTH);
			}
			else if(getopnValue() == 3)
			{
				m_ContentPane.add(getJNorthPanelDelete(getopnValue()),BorderLayout.NORTH);
				m_ContentPane.add(getJCenterPanel(getopnValue()),BorderLayout.CENTER);
				m_ContentPane.add(getjSouthPanel(getopnValue()),BorderLayout.SOUTH);
			}
			
		
		}
		return m_ContentPane;
	}

	/**
	 * This method initializes jNorthPanelAdd	
	 * 	
	 * @return javax.swing.JPanel instatiate other components 
	 */
	
	private JPanel getJNorthPanelAdd() 
	{
		if (m_addNorthPanel == null) 
		{
			// North panel of the add screen: label, empty APN name field and credentials checkbox,
			// left-aligned with 10 pixel gaps.
			FlowLayout flowLayout_jPanel1 = new FlowLayout();
			flowLayout_jPanel1.setVgap(10);
			flowLayout_jPanel1.setHgap(10);
			flowLayout_jPanel1.setAlignment(FlowLayout.LEFT);
			m_apnNameLabel = new JLabel();
			m_apnNameLabel.setText(m_apnLabel.get("apn").toString());
			m_apnNameLabel.setFont(ConstantClass.T3FONT);
			m_apnNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
			m_addNorthPanel = new JPanel();
			m_addNorthPanel.setVisible(true);
			m_addNorthPanel.setLayout(flowLayout_jPanel1);
			m_addNorthPanel.add(m_apnNameLabel, null);
			Box.createHorizontalStrut(0);
			// Building the name field also creates the Submit button and disables it, because the
			// new field starts empty.
			m_addNorthPanel.add(getJtxtApnName(), null);
			m_addNorthPanel.add(getJchkDelete(), null);
		}
		return m_addNorthPanel;
	}

	/**
	 * This method initializes jtxtApnName	
	 * @return javax.swing.JTextField 
	 * ADD TEXTFIELD 
	 */
	public JTextField getJtxtApnName() {
		if (m_ApnNameText == null) 
		{
			m_ApnNameText = new JTextField();
			m_ApnNameText.setFont(ConstantClass.T3FONT);
			m_ApnNameText.setColumns(30);
			
			// A freshly created JTextField has empty text, so this disables Submit when the field
			// is first built.
			if(m_ApnNameText.getText().equals(""))
				getJbtnSubmit().setEnabled(false);
			
			//if no characters entered for apn name then disable the submit button
			m_ApnNameText.addKeyListener(new KeyAdapter() 
			{
				@Override
				public void keyReleased(KeyEvent e) 
				{
					//check for entered apn name 
					if (m_ApnNameText.getText().trim().equals(""))
					{
						getJbtnSubmit().setEnabled(false);
					}
					else
					{
						getJbtnSubmit().setEnabled(true);
					}
				}
			});
		}
		return m_ApnNameText;
	}

	/**
	 * This method initialises m_addCheckBox	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJchkDelete() 
	{
		if(m_addCheckBox == null)
		{
			m_addCheckBox = new JCheckBox();
			m_addCheckBox.setText(m_apnLabel.get("credentials").toString());
			m_addCheckBox.setFont(ConstantClass.T3FONT);
			m_addCheckBox.setHorizontalAlignment(SwingConstants.TRAILING);
		}
		return m_addCheckBox;
	}


	/**
	 * This method initializes the center panel holding the credentials table
	 * 
	 */

	private JPanel getJCenterPanel(int opnValue) 
	{
		if (m_centerPanel == null) 
		{
			// The Add button gets this panel as its listener here and not in getJbtnAdd, so Add
			// rows only work after the center panel is built; getJContentPane builds it before the
			// south panel.
			getJbtnAdd().addActionListener(this);
			m_centerPanel = new JPanel();
			FlowLayout flowLayout_jPanel2 = new FlowLayout();
			m_centerPanel.setLayout(flowLayout_jPanel2);
			flowLayout_jPanel2.setVgap(0);
		
							
			
			if (getopnValue() == 1)
			{
				// Add mode starts from a new model; edit and delete instead display m_apnTabModel,
				// which getCredInfo must fill before the dialog is built.
				m_apnTableModel = new APNTableModel();
				
				
				m_table = new JTable(m_apnTableModel);
				m_table.setSelectionBackground(Color.white);
				m_table.setSelectionForeground(Color.black);
				m_table.setBackground(Color.white);
				m_table.setForeground(Color.black);
				// Columns 1 and 2 hold the password, both edited through one shared JPasswordField
				// and drawn by the APN password renderer.
				TableColumn col1 = m_table.getColumnModel().getColumn(1);
				JPasswordField jpasswordField1 = new JPasswordField();
				col1.setCellEditor(new DefaultCellEditor(jpasswordField1));
				APNPasswordTableCellRenderer renderer = new APNPasswordTableCellRenderer();
		        col1.setCellRenderer(renderer);
				
		        TableColumn col2 = m_table.getColumnModel().getColumn(2);
				col2.setCellEditor(new DefaultCellEditor(jpasswordField1));
				col2.setCellRenderer(renderer);
				
				// Ends any open cell edit when the table loses focus, so a value still being typed
				// is committed before Submit or Cancel is clicked.
				m_table.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
				m_table.setPreferredScrollableViewportSize(new Dimension(532, 202));
				m_table.setBounds(new java.awt.Rectangle(Integer.MIN_VALUE,Integer.MIN_VALUE,-1,-1));
				m_table.addMouseListener(new MouseAdapter()
				{
					public void mouseClicked(MouseEvent e)
					{
						// Each click reads every cell through printDebugData.
						printDebugData(m_table);
					}
				});
			}	
			
			if(getopnValue() == 2)
			{
				// The edit table shows m_apnTabModel, which createAndShowGUIEdit fills through
				// getCredInfo before it opens the dialog.
				m_table = new JTable(m_apnTabModel);
				m_table.setPreferredScrollableViewportSize(new Dimension(532, 202));
				m_table.setSelectionBackground(Color.white);
				m_table.setSelectionForeground(Color.black);
				m_table.setBackground(Color.white);
				m_table.setForeground(Color.black);
				
				TableColumn col1 = m_table.getColumnModel().getColumn(1);
				JPasswordField jpasswordField1 = new JPasswordField();
				col1.setCellEditor(new DefaultCellEditor(jpasswordField1));
				APNPasswordTableCellRenderer renderer = new APNPasswordTableCellRenderer();
		        col1.setCellRenderer(renderer);
				
		        TableColumn col2 = m_table.getColumnModel().getColumn(2);
				col2.setCellEditor(new DefaultCellEditor(jpasswordField1));
				col2.setCellRenderer(renderer);
		        
		        // In edit mode Submit starts enabled, since the APN name and credentials are
		        // prefilled.
		        getJbtnSubmit().setEnabled(true);
		        m_table.putClientProperty("terminateEditOnFocusLost",Boolean.TRUE);
				m_table.setBounds(new java.awt.Rectangle(Integer.MIN_VALUE,Integer.MIN_VALUE,-1,-1));
				m_table.addMouseListener(new MouseAdapter()
				{
					public void mouseClicked(MouseEvent e)
					{
						printDebugData(m_table);
					}
				});
		        
			}
			
			if(getopnValue() == 3)
			{
				// The delete table shows the credentials of the APN to delete.
				m_table = new JTable(m_apnTabModel);
				m_table.setPreferredScrollableViewportSize(new Dimension(532, 202));
				TableColumn col1 = m_table.getColumnModel().getColumn(1);
				JPasswordField jpasswordField1 = new JPasswordField();
				col1.setCellEditor(new DefaultCellEditor(jpasswordField1));
				APNPasswordTableCellRenderer renderer = new APNPasswordTableCellRenderer();
		        col1.setCellRenderer(renderer);
				
		        TableColumn col2 = m_table.getColumnModel().getColumn(2);
				col2.setCellEditor(new DefaultCellEditor(jpasswordField1));
				col2.setCellRenderer(renderer);
				
				// The delete table is disabled, so its rows can be seen but not edited or
				// selected.
				m_table.setEnabled(false);
				m_table.setBounds(new java.awt.Rectangle(Integer.MIN_VALUE,Integer.MIN_VALUE,-1,-1));
				m_table.addMouseListener(new MouseAdapter()
				{
					public void mouseClicked(MouseEvent e)
					{
						printDebugData(m_table);
					}
				});
						
			}
			
			// Each mode puts its table inside a scroll pane so the column headers are shown.
			JScrollPane pane = new JScrollPane (m_table);
			m_centerPanel.add(pane, null);
			
		}
		return m_centerPanel;
	}
	
	
	
	/**
	 * This method initializes the south panel
	 * South panel for Add Submit and Cancel button
	 * @return javax.swing.JPanel
	 */
	private JPanel getjSouthPanel(int opnValue) 
	{
		if (m_southPanel == null) 
		{
			m_southPanel = new JPanel();
			FlowLayout flowLayout_jSouthPanel = new FlowLayout();
			m_southPanel.setLayout(flowLayout_jSouthPanel);
			flowLayout_jSouthPanel.setHgap(0);
			m_southPanel.setBorder(new javax.swing.border.EtchedBorder());
			
			// All three buttons are placed in every mode; delete only disables Add, so no rows can
			// be added there.
			m_southPanel.add(getJbtnAdd());
			m_southPanel.add(getJbtnSubmit());
			m_southPanel.add(getJbtnCancel());
			
			if(opnValue == 3){
			getJbtnAdd().setEnabled(false);
			}			
		}
		return m_southPanel;
	}
	/**
	 * This method initializes jbtnAdd	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJbtnAdd() {
		if(m_addButton == null)
		{
			m_addButton = new JButton();
			// The action command is set, but actionPerformed identifies this button by comparing
			// the event source instead.
			m_addButton.setText(m_apnLabel.get("add").toString());
			m_addButton.setActionCommand("Add");
			m_addButton.setFont(ConstantClass.T3FONT);
		}
		return m_addButton;
	}
	
	/**
	 * Reads every cell of the table model.
	 * @param pTable
	 */
	 public void printDebugData(JTable pTable) 
	 {
	     // Walks rows and columns of the table model, reading each cell with getValueAt without
	     // storing the values.
	     int numRows = pTable.getRowCount();
	     int numCols = pTable.getColumnCount();
	     TableModel model = pTable.getModel();
	     
	     for (int nRowIndex = 0; nRowIndex < numRows; nRowIndex++) 
	     {
	        for (int j = 0; j < numCols; j++) 
	        {
	          model.getValueAt(nRowIndex, j);
	        }
	     }  
	 }
	
	

	/**
	 * This method initializes jbtnSubmit	
	 * 	
	 * @return javax.swing.JButton	
	 * SUbmit button upper button 
	 */
	private JButton getJbtnSubmit() 
	{
		if (m_submitButton == null) 
		{
			//if no characters entered for apn name then disable the submit button
			m_submitButton = new JButton();
			m_submitButton.setBounds(new java.awt.Rectangle(174,38,83,28));
			m_submitButton.setText(m_apnLabel.get("submit").toString());
			m_submitButton.setFont(ConstantClass.T3FONT);
			m_submitButton.setActionCommand("submit");
			// Submit and Cancel clicks go to the shared AddAPNListener, not to actionPerformed
			// here.
			m_submitButton.addActionListener(m_addAPNListener);
			// Delete mode starts with Submit enabled; add and edit start disabled until a name, a
			// row or a checkbox change enables it.
			if(getopnValue() != 3)
			m_submitButton.setEnabled(false);
		}
		return m_submitButton;
	}

	/**
	 * This method initializes jbtnCancel	
	 * 	
	 * @return javax.swing.JButton	
	 * cancel button
	 */
	private JButton getJbtnCancel() 
	{
		if (m_cancelButton == null) 
		{
			m_cancelButton = new JButton();
			m_cancelButton.setBounds(new java.awt.Rectangle(270,40,80,25));
			m_cancelButton.setText(m_apnLabel.get("cancel").toString());
			m_cancelButton.setActionCommand("cancel");
			m_cancelButton.setFont(ConstantClass.T3FONT);
			m_cancelButton.addActionListener(m_addAPNListener);
		}
		return m_cancelButton;
	}
	
	
	/**
	 * This method shows the AddAPNTab modal Screen
	 * It will set the operation value of Modal screen to the given value.
	 */
	
	public void createAndShowGUI(int opnValue)
	{
		// The mode is set before getJDialog so a first-time build uses it. setVisible on a modal
		// dialog blocks until the dialog is closed.
		this.setopnValue(opnValue);
		this.getJDialog().setModal(true);  
		this.getJDialog().setVisible(true); 
	}
	
	/**
	 * This method calls the AddAPNTab modal Screen for Operation DELETE
	 * It will iniate operation value of Modal screen to Operation.Delete.
	 * It will set the name of APN to be Delete.
	 * It will update Credential info list.
	 */
	public void createAndShowGUIDelete(int opnValue,List credList,String apnEditName)
	{
		// Name and credential list must be stored before the dialog is built: the delete field
		// reads the name, and the delete table shows the model that getCredInfo fills.
		this.setApnName(apnEditName);
		this.setCredInfoList(credList);
		this.setopnValue(opnValue);
		this.getCredInfo(credList);
		this.getJDialog().setModal(true);
		this.getJDialog().setVisible(true);
	}
	
	
	/**
	 * This method calls the AddAPNTab modal Screen for Operation Edit
	 * It will set the operation value of Modal screen to the given value.
	 * It will set the list of APN to APNlist
	 * It will set default APN name to APName
	 * It will set cred list to CredList
	 */
	public void createAndShowGUIEdit(int opnValue, List credList,List apnlist,String defaultApn)
	{
		this.setApnName(defaultApn);
		System.out.println("createAndShowGUIEdit -------- ");
		this.setApnList(apnlist);
		APNManager apnMgrObj = new APNManager();
		try
		{
			// The manager's APN list replaces the passed list only for the prompt lookup below; if
			// the read fails, the list passed in is used and the stored APN list is unchanged.
			apnlist = apnMgrObj.getAPNInfoList();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		// updateCredInfo sets the edit checkbox from the APN's prompt status, and getCredInfo then
		// builds the model the edit table shows. setopnValue runs only after these two, so any
		// component they create is built while the mode still holds its earlier value.
		this.updateCredInfo(defaultApn,apnlist);
		this.getCredInfo(credList);
		this.setCredInfoList(credList);
		
		this.setopnValue(opnValue);
		this.getJDialog().setModal(true);
		this.getJDialog().setVisible(true);
	}
	
	
	/**
	 * This method gets the values of credList provided by Modal dialog screen
	 * It will set all the credential info into APNTableModel.
	 * @param credList
	 */
	private void getCredInfo(List credList)
	{
		// Rebuilds m_apnTabModel from credList; credList must not be null.
		Iterator itrObj = credList.iterator();
		String userName = "",userPass = "";
		APNCredInfo apnCred = null; 
		boolean prompt = true;
		m_apnTabModel = new APNTableModel();
		// The first row of the new model is removed so that only the credentials appended below
		// remain.
		m_apnTabModel.removeRow(0);
		m_nRowCount = 0;
		while(itrObj.hasNext())
		{
			apnCred = (APNCredInfo)itrObj.next();
			userName = apnCred.getApnUser().getUserName();
			userPass = apnCred.getApnUser().getUserPass();
			prompt = apnCred.isCredFlag();
			// The checkbox is set once per credential, so the last entry decides its state; this
			// is the box placed on the delete screen's north panel.
			getJChkCredentialBox().setSelected(prompt);
			// Entries with an empty user name add no row. For example, [(u1,p1,prompt on),
			// ("",p2,prompt off)] gives one row u1,p1,p1,False, and the box ends unchecked.
			if(!userName.equalsIgnoreCase(""))
			{
				// The password goes into both column 1 and column 2, and column 3 starts as
				// Boolean false.
				m_apnTabModel.insertRow(m_nRowCount,new Object[] {userName,userPass,userPass,new Boolean("False")});
				m_nRowCount++;
			}
		}
	}
	
	/**
	 * This method gets the APNInfoList and APNName
	 * It will set the prompt for Credential info if matches with APNName.
	 * @param apnName
	 * @param apnList
	 */
	private void updateCredInfo(String apnName,List apnList)
	{
			// Resets the model and the edit checkbox, then copies the prompt status of the first
			// APN whose name equals apnName. If no name matches, the box stays unchecked.
			Iterator apnInfoItr = apnList.iterator();
			
			APNInfo apnInfoObj = null;
			m_apnTabModel = new APNTableModel();
			m_apnTabModel.removeRow(0);
			m_nRowCount = 0;
			getJChkDelete().setSelected(false);
			while(apnInfoItr.hasNext())
			{
				apnInfoObj = (APNInfo)apnInfoItr.next();
				if(apnName.equals(apnInfoObj.getApnName()))
				{
					// If this changes the box state, its item listener fires and enables Submit.
					getJChkDelete().setSelected(apnInfoObj.getPromptStatus());
					break;
				} 
			}
			if(apnList.size() == 0)
				getJChkDelete().setSelected(false);
	}
	
	
	/**
	 * Ignores rowcount and returns a new, separate model; nothing here adds it to a table.
	 */
	public  APNTableModel addrow(int rowcount)
	{
		return new APNTableModel();
	}
	
	
	public void actionPerformed(ActionEvent evnt) 
	{
		System.out.println("AddAPNTab2.actionPerformed--------"+ evnt.getSource());
		// Add appends a blank row at the end of the table's current model. With 2 rows, the new
		// row goes in at index 2 with empty name and passwords and a false flag.
		if (evnt.getSource().equals(m_addButton))
		{
			m_apnTabModel =  (APNTableModel)m_table.getModel();
			m_nRowCount = m_apnTabModel.getRowCount();
			m_apnTabModel.insertRow(m_nRowCount, new Object[] {"","","",new Boolean("False")});
			// Adding a row enables Submit even while the name field is empty.
			if (!getJbtnSubmit().isEnabled())
			{
			getJbtnSubmit().setEnabled(true);
			}
		}
		if(evnt.getActionCommand().equals(m_cancelButton))
		{
	
		}
	}
	
	
	/**
	 * North panel of the edit screen: label, APN name field prefilled with the current name, and
	 * the edit credentials checkbox.
	 */
	private JPanel getJNorthPanelEdit() {
		
		
		if (m_editNorthPanel == null) 
		{
			FlowLayout flowLayout_jPanel1 = new FlowLayout();
			flowLayout_jPanel1.setVgap(10);
			flowLayout_jPanel1.setAlignment(FlowLayout.LEFT);
			flowLayout_jPanel1.setHgap(10);
			m_selectAPNNameLabel = new JLabel();
			m_selectAPNNameLabel.setText(m_apnLabel.get("apn").toString());
			m_selectAPNNameLabel.setFont(ConstantClass.T3FONT);
			m_selectAPNNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
			m_editNorthPanel = new JPanel();
			m_editNorthPanel.setLayout(flowLayout_jPanel1);
			
			m_editNorthPanel.setSize(new java.awt.Dimension(551,36));
			m_editNorthPanel.setComponentOrientation(java.awt.ComponentOrientation.UNKNOWN);
			
			m_editNorthPanel.add(m_selectAPNNameLabel, null);
			// Building this field can also create Submit, which it disables when the stored APN
			// name is empty.
			m_editNorthPanel.add(getJTxtFieldEdit());
			m_editNorthPanel.add(getJChkDelete());
			
		}
		return m_editNorthPanel;
	}
	
	
	/**
	 * This method initializes m_apnNameCombobox	
	 * @return javax.swing.JComboBox	
	 Edit JComboBox 
	 */
	private JComboBox getJAPNNameCombobox() {
		// Builds a combo box from the stored APN list and preselects the entry matching the stored
		// APN name, with index 0 as the fallback.
		if(m_apnNameCB == null)
		{
			m_apnNameCB = new JComboBox ();
			m_apnNameCB.setPreferredSize(new Dimension(270,25));
			m_apnNameCB.setMaximumRowCount(20);
			DefaultComboBoxModel comboModelObj = new DefaultComboBoxModel (getApnList().toArray());
			m_apnNameCB.setModel(comboModelObj);
			int selectIndex = getSelectedIndex(getApnList(),getApnName());
			m_apnNameCB.setSelectedIndex(selectIndex);
			m_apnNameCB.setEditable(false);
			// The listener is added after the preselection, so choosing the initial entry does not
			// trigger a credential lookup.
			m_apnNameCB.addItemListener(this);
		}
		return m_apnNameCB;
	}
	
	/**
	 * Invoked while combo box value changes
	 */
	public void itemStateChanged(ItemEvent itemEventObj) 
	{
		APNManager apnMgrObj = new APNManager ();
		m_strApnName = itemEventObj.getItem().toString();
		try
		{
			m_userList = apnMgrObj.getCredInfo(m_strApnName);
			System.out.println("m_userList :::   "+m_userList );
		} 
		catch (FileNotFoundException e)
		{
			e.printStackTrace();

		} 
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		
		
		// getCredInfo replaces m_apnTabModel, so the table must be pointed at that new model.
		getCredInfo(m_userList);
		
		m_table.removeAll();
		// setModel rebuilds the table columns, which drops the password editors and renderers, so
		// the steps below install them again.
		m_table.setModel(m_apnTabModel);
		
		TableColumn col1 = m_table.getColumnModel().getColumn(1);
		JPasswordField jpasswordField1 = new JPasswordField();
		col1.setCellEditor(new DefaultCellEditor(jpasswordField1));
		APNPasswordTableCellRenderer renderer = new APNPasswordTableCellRenderer();
        col1.setCellRenderer(renderer);
		
        TableColumn col2 = m_table.getColumnModel().getColumn(2);
		col2.setCellEditor(new DefaultCellEditor(jpasswordField1));
		col2.setCellRenderer(renderer);
		
		
}
	
	/**
	 * Returns the index of the last element whose toString equals defaultValue, or 0 if none
	 * match. For [a,b,a] and "a" it returns 2; an empty list also gives 0.
	 */
	private int getSelectedIndex(List itemList,String defaultValue)
	{
		int index = 0;
		for(int i=0;i<itemList.size();i++)
		{
			if(itemList.get(i).toString().equals(defaultValue))
			index = i;
		}
		return index;
	}
	
	
	/**
	 * This method initializes m_editCheckBox	
	 * @return javax.swing.JCheckBox	
	 Edit JCheckBox 
	 */
	public JCheckBox getJChkDelete() {
		// Edit-screen credentials checkbox, whose checked state updateCredInfo copies from the
		// APN's prompt status.
		if(m_editCheckBox == null)
		{
			m_editCheckBox = new JCheckBox();
			m_editCheckBox.setText(m_apnLabel.get("credentials").toString());
			m_editCheckBox.setFont(ConstantClass.T3FONT);
			// Any state change, whether from the user or from code, enables Submit.
			m_editCheckBox.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent itemEvent)
				{
				    	getJbtnSubmit().setEnabled(true);
					
				}
			});
		}
		return m_editCheckBox;
	}
	
	
	/**
	 * This method initializes jCentralPanelEdit	
	 *	Edit JPanel	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJCentralPanelEdit() {
		// Builds a center panel that wraps the separate edit table from getTableEdit in its own
		// scroll pane.
		if(m_editCenterPanel == null)
		{
			m_editCenterPanel = new JPanel();
			FlowLayout layout = new FlowLayout();
			m_editCenterPanel.setLayout(layout);
			m_editCenterPanel.add(getScrollPaneEdit(), null);
		}
		return m_editCenterPanel;
	}
	
	/**
	 * This method initializes jTableEdit	
	 * 	
	 * @return javax.swing.JTable	
	 * Edit table 
	 */
	private JTable getTableEdit() {
		if (m_editTable == null) 
		{	
			// The edit table ends up using this model, set to zero rows.
			APNTableModel apnModel = new APNTableModel();
			apnModel.setRowCount(0);
			m_editTable = new JTable(new APNTableModel());
			m_editTable.setBounds(new java.awt.Rectangle(Integer.MIN_VALUE,Integer.MIN_VALUE,-1,-1));
			m_editTable.setModel(apnModel);
			m_editTable.setPreferredScrollableViewportSize(new Dimension(532, 202));
			
			
		}
		return m_editTable;
	}
	
	/**
	 * This method initializes jScrollPaneEdit	
	 * 	Edit JScrollPane
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getScrollPaneEdit() {
		if(m_editScrollPane == null)
		{
			m_editScrollPane = new JScrollPane(getTableEdit());
		}
		return m_editScrollPane;
	}
			
	/**
	 * @return JPanel 
	 * North panel of the delete screen
	 */
	private JPanel getJNorthPanelDelete(int opnVal) {
		// North panel of the delete screen: label, read-only APN name and a disabled credentials
		// box that only shows the stored prompt flag.
		if (m_deleteNorthPanel == null) 
		{
			FlowLayout flowLayout_jPanel1 = new FlowLayout();
			flowLayout_jPanel1.setHgap(10);
			flowLayout_jPanel1.setVgap(10);
			flowLayout_jPanel1.setAlignment(FlowLayout.LEFT);
			m_deteleAPNNameLabel = new JLabel();
			m_deteleAPNNameLabel.setText(m_apnLabel.get("del").toString());
			
			m_deleteNorthPanel = new JPanel();
			m_deleteNorthPanel.setLayout(flowLayout_jPanel1);
			m_deleteNorthPanel.setSize(new java.awt.Dimension(554,36));
			m_deleteNorthPanel.add(m_deteleAPNNameLabel, null);
			m_deleteNorthPanel.add(getJDeleteTextField(), null);
			m_deleteNorthPanel.add(getJChkCredentialBox(), null);
			getJChkCredentialBox().setEnabled(false);
		}
		return m_deleteNorthPanel;
	}
	
	/**
	 * @return
	 * Read-only APN name field of the delete screen
	 */
	private JTextField getJDeleteTextField() {
		if (m_apnNameTextField == null) {
			m_apnNameTextField = new JTextField();
			m_apnNameTextField.setFont(ConstantClass.T3FONT);
			m_apnNameTextField.setColumns(30);
			// The name is copied when the field is first built, so setApnName must be called
			// before the delete dialog is built.
			m_apnNameTextField.setText(getApnName());
			// Disabled so the APN name shown for deletion cannot be changed.
			m_apnNameTextField.setEnabled(false);
			
		}
		return m_apnNameTextField;
	}
	
	/**
	 * @return JCheckBox	
	 * Delete checkbox 
	 */
	public JCheckBox getJChkCredentialBox() {
		// Checkbox shown on the delete screen. getCredInfo sets it in every mode, including modes
		// where it is not placed on screen.
		if(m_credentialCheckBox == null)
		{
			m_credentialCheckBox = new JCheckBox();
			m_credentialCheckBox.setText(m_apnLabel.get("credentials").toString());
			m_credentialCheckBox.setFont(ConstantClass.T3FONT);
			m_credentialCheckBox.setHorizontalTextPosition(SwingConstants.TRAILING);
		}
		return m_credentialCheckBox;
	}
	public JTextField getJTxtFieldEdit() 
	{
		if (m_txtFieldEdit == null) 
		{
			m_txtFieldEdit = new JTextField();
			m_txtFieldEdit.setFont(ConstantClass.T3FONT);
			m_txtFieldEdit.setColumns(30);
			m_txtFieldEdit.setText(getApnName());
			
			// With no stored APN name, the field starts empty and Submit is disabled.
			if(m_txtFieldEdit.getText().equals(""))
				getJbtnSubmit().setEnabled(false);
			
			//if no characters entered for apn name then disable the submit button
			m_txtFieldEdit.addKeyListener(new KeyAdapter() 
			{
				@Override
				public void keyReleased(KeyEvent e) 
				{
					//check for entered apn name 
					if (m_txtFieldEdit.getText().trim().equals(""))
					{
						getJbtnSubmit().setEnabled(false);
					}
					else
					{
						getJbtnSubmit().setEnabled(true);
					}
				}
			});
		}
		return m_txtFieldEdit;
	}
	
	
}
