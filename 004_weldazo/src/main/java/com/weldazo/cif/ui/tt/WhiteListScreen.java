/*
 * Shows a modal dialog, launched as a Swing action, for viewing and changing a whitelist setting.
 * actionPerformed hands off to init, which loads the screen texts into mapping and builds the
 * components through lazily created getters. It then reads the current setting through
 * WhiteListHandler and fills the dialog with one labelled check-box row per entry. The first entry
 * of the setting picks the enable or disable radio button, and enableUI turns the add, delete and
 * text-entry controls on or off to match. The Ok, add and delete buttons each pass this screen and
 * a command string to a WhitelistListener.
 */
package com.weldazo.cif.ui.tt;

import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WhitelistListener;
import com.weldazo.cif.service.WhiteListHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class WhiteListScreen extends AbstractAction {
	
	private JDialog m_JDialog = null;
	private JPanel m_mainPanel = null;
	private JPanel m_generalPanel = null;
	private JPanel m_devicePanel = null;
	private JPanel m_deletePanel = null;
	private JPanel m_addPanel = null;
	private JPanel m_btnPanel = null;
	private JLabel m_useLabel = null;
	/**
	 * Public, like the six text fields and the message strings, so other classes can read them
	 * directly.
	 */
	public JRadioButton m_enableRadio = null;
	public JRadioButton m_disableRadio = null;
	private JButton m_helpButton = null;
	private JButton m_okButton = null;
	private JButton m_addButton = null;
	private JButton m_deleteButton = null;
	public JTextField m_txt1 = null;
	public JTextField m_txt2 = null;
	public JTextField m_txt3 = null;
	public JTextField m_txt4 = null;
	public JTextField m_txt5 = null;
	public JTextField m_txt6 = null;
	private WhiteListSetting m_currentSetting = null;
	/**
	 * One row panel per setting entry after the first, rebuilt by every updateUI call; enableUI
	 * relies on each row keeping its check box at child index 3.
	 */
	private List m_panelList = new ArrayList();
	public String m_error = "";
	public String m_message ="";
	public String m_message1 ="";
	public String m_message2 ="";
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel helpPanel = null;
	private JPanel addPanel = null;
	private JPanel deletePanel = null;
	/**
	 * Screen texts keyed by names such as "Title" or "Add". Every getter reads from it, so it must
	 * be loaded before any component is built.
	 */
	Map mapping = null;
	private String m_smyAliasName = "WhiteScreen";

	/**
	 * Each invocation runs the whole load-and-show sequence again. A new JDialog is made every
	 * time, but the lazily built panels and buttons are reused.
	 */
	public void actionPerformed(ActionEvent e) {
		init(e);
	}
	
	
	/**
	 * Any failure to restore the look and feel is swallowed, so the screen still closes normally.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
		UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception ex) {
		}
		} 
	
	/**
	 * If the system look and feel cannot be applied, the current one is kept silently.
	 */
	private void setNativeLookAndFeel() {
		try {
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
	
		}
	}
	
	/**
	 * The previous look and feel is saved first and restored last. Because the dialog is modal,
	 * setVisible blocks inside createGUI, so the restore happens only after the dialog closes. If
	 * the screen resources file is missing, only message "MMI_9001" is shown and no dialog
	 * appears.
	 */
	public void init(ActionEvent e)
	{
		LookAndFeel laf = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		
		try {
			mapping = ScreenResourceManager.getScreenElements("WhiteListScreen");
			createGUI();
		} catch (FileNotFoundException ex) {
			MessageHandler.displayMessage("MMI_9001");
			
		}
		
		
		setLookAndFeel(laf);
	}
	
	private JPanel getM_generalPanel() {
		if (m_generalPanel == null) {
			
			m_useLabel = new JLabel();
			m_useLabel.setText((String)mapping.get("Uselbl"));
			
			m_generalPanel = new JPanel();
			// The nested getter call does not recurse, because m_generalPanel was assigned just
			// above and is returned as is.
			m_generalPanel.setLayout(new BoxLayout(getM_generalPanel(),BoxLayout.X_AXIS));
			m_generalPanel.setBorder(BorderFactory.createTitledBorder(null,(String)mapping.get("Title1"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,ConstantClass.T3FONT,Color.BLUE));
			m_generalPanel.add(m_useLabel, null);
			m_generalPanel.add(getM_enableRadio());
			m_generalPanel.add(getM_disableRadio());
			
			// The group makes the two radio buttons mutually exclusive; selecting one through
			// updateUI deselects the other.
			ButtonGroup bGroup = new ButtonGroup();
			bGroup.add(getM_enableRadio());
			bGroup.add(getM_disableRadio());
			
			
		}
		return m_generalPanel;
	}
	
	private JPanel getM_devicePanel() {
		if (m_devicePanel == null) {

			m_devicePanel = new JPanel();
			// As with the general panel, the inner call returns the panel just assigned. This
			// panel starts empty; updateUI fills it with the entry rows.
			m_devicePanel.setLayout(new BoxLayout(getM_devicePanel(), BoxLayout.Y_AXIS));
			m_devicePanel.setBorder(BorderFactory.createTitledBorder(null,(String)mapping.get("Title2"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,ConstantClass.T3FONT,Color.BLUE));

		}
		return m_devicePanel;
	}
	

	private JPanel getM_btnPanel() {
		if (m_btnPanel == null) {

			m_btnPanel = new JPanel();
			// Stacks the rows top to bottom: the delete button, then the add row, then the help/Ok
			// bar.
			m_btnPanel.setLayout(new BoxLayout(m_btnPanel,BoxLayout.Y_AXIS));
			m_btnPanel.add(getDeletePanel(), null);
			m_btnPanel.add(getAddPanel(), null);
			m_btnPanel.add(getHelpPanel(),null);
		}
		return m_btnPanel;
		
	}
	
	private JRadioButton getM_enableRadio(){
		if (m_enableRadio == null) {
			m_enableRadio = new JRadioButton();
			m_enableRadio.setText((String)mapping.get("enable"));
			m_enableRadio.setFont(ConstantClass.T3FONT);
			m_enableRadio.setFont(ConstantClass.T3FONT);
			m_enableRadio.addItemListener(
			new ItemListener() {
				// Runs on both selection and deselection, since the event state is not checked. It
				// needs enableUI's buttons and text fields to exist already, which holds because
				// selection only happens in updateUI after the content pane is built.
				public void itemStateChanged(ItemEvent evt) {
					enableUI(true);
				}
			});
			
		}
		return m_enableRadio;
	}

	private JRadioButton getM_disableRadio(){
		if (m_disableRadio == null) {
			m_disableRadio = new JRadioButton();
			m_disableRadio.setText((String)mapping.get("disable"));
			m_disableRadio.setFont(ConstantClass.T3FONT);
			m_disableRadio.setFont(ConstantClass.T3FONT);
			m_disableRadio.addItemListener(
				new ItemListener() {
					public void itemStateChanged(ItemEvent evt) {
						enableUI(false);
					}
			});
		}
		return m_disableRadio;
	}
	
	private JPanel getHelpPanel() {
		if (helpPanel == null) {

			helpPanel = new JPanel();
			helpPanel.setLayout(new BoxLayout(helpPanel,BoxLayout.X_AXIS));
			helpPanel.setBorder(new EtchedBorder());
			// The strut, glue, strut arrangement keeps Help at the left edge and Ok at the right
			// edge of the bar.
			helpPanel.setPreferredSize(new java.awt.Dimension(135,40));
			helpPanel.add(Box.createHorizontalStrut(2));
		    helpPanel.add(getM_helpButton(), null);
			helpPanel.add(Box.createHorizontalGlue());
		    helpPanel.add(getM_okButton(), null);
			helpPanel.add(Box.createHorizontalStrut(2));

		}
		return helpPanel;
	}

	private JPanel getAddPanel() {
		if (addPanel == null) {
	
			// The six two-character fields sit in one flow row followed by the add button.
			addPanel = new JPanel();
			addPanel.setLayout(new FlowLayout());
			addPanel.setBorder(new EtchedBorder());
			addPanel.add(getM_txt1(), null);
			addPanel.add(getM_txt2(), null);
			addPanel.add(getM_txt3(), null);
			addPanel.add(getM_txt4(), null);
			addPanel.add(getM_txt5(), null);
			addPanel.add(getM_txt6(), null);
			addPanel.add(getM_addButton(), null);
	
		}
		return addPanel;
	}

	private JPanel getDeletePanel() {
		if (deletePanel == null) {
			
			deletePanel = new JPanel();
			deletePanel.setLayout(new FlowLayout(FlowLayout.CENTER,5,3));
			deletePanel.add(getM_deleteButton(), null);
			
		}
		return deletePanel;
	}
	
	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton((String)mapping.get("Help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
			m_helpButton.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// Opens help for the alias "WhiteScreen" in the main window.
							IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
						}
					});
		}
		return m_helpButton;
	}

	private JButton getM_okButton() {
		if (m_okButton == null) {
			m_okButton = new JButton();
			m_okButton.setText((String)mapping.get("Ok"));
			m_okButton.setFont(ConstantClass.T3FONT);
			m_okButton.addActionListener(new WhitelistListener(this,"Ok"));
			}
		return m_okButton;
	}
	
	
	private JTextField getM_txt1()
	{
		if(m_txt1==null)
		{
			m_txt1 = new JTextField();
			m_txt1.setPreferredSize(new java.awt.Dimension(30,20));
			m_txt1.setFont(ConstantClass.T3FONT);
			// The document is built with a limit of 2 and replaces the field's default document.
			m_txt1.setDocument(new LimitedLengthDocument(2));
			m_txt1.setFont(ConstantClass.T3FONT);
		}
		return m_txt1;
	}
	
	
	private JTextField getM_txt2()
	{
		if(m_txt2==null)
		{
			m_txt2 = new JTextField();
			m_txt2.setPreferredSize(new java.awt.Dimension(30,20));
			m_txt2.setFont(ConstantClass.T3FONT);
			m_txt2.setDocument(new LimitedLengthDocument(2));
			m_txt2.setFont(ConstantClass.T3FONT);
		}
		return m_txt2;
	}
	
	private JTextField getM_txt3()
	{
		if(m_txt3==null)
		{
			m_txt3 = new JTextField();
			m_txt3.setPreferredSize(new java.awt.Dimension(30,20));
			m_txt3.setFont(ConstantClass.T3FONT);
			m_txt3.setDocument(new LimitedLengthDocument(2));
			m_txt3.setFont(ConstantClass.T3FONT);
		}
		return m_txt3;
	}
	
	private JTextField getM_txt4()
	{
		if(m_txt4==null)
		{
			m_txt4 = new JTextField();
			m_txt4.setPreferredSize(new java.awt.Dimension(30,20));
			m_txt4.setFont(ConstantClass.T3FONT);
			m_txt4.setDocument(new LimitedLengthDocument(2));
			m_txt4.setFont(ConstantClass.T3FONT);
		}
		return m_txt4;
	}
	
	private JTextField getM_txt5()
	{
		if(m_txt5==null)
		{
			m_txt5 = new JTextField();
			m_txt5.setPreferredSize(new java.awt.Dimension(30,20));
			m_txt5.setFont(ConstantClass.T3FONT);
			m_txt5.setDocument(new LimitedLengthDocument(2));
			m_txt5.setFont(ConstantClass.T3FONT);
		}
		return m_txt5;
	}
	
	private JTextField getM_txt6()
	{
		if(m_txt6==null)
		{
			m_txt6 = new JTextField();
			m_txt6.setPreferredSize(new java.awt.Dimension(30,20));
			m_txt6.setFont(ConstantClass.T3FONT);
			m_txt6.setDocument(new LimitedLengthDocument(2));
			m_txt6.setFont(ConstantClass.T3FONT);
		}
		return m_txt6;
	}
	
	private JButton getM_addButton()
	{
		if (m_addButton == null) {
			m_addButton = new JButton();
			m_addButton.setText((String)mapping.get("Add"));
			m_addButton.setFont(ConstantClass.T3FONT);
			m_addButton.addActionListener(new WhitelistListener(this,"add"));
			}
		return m_addButton;
	}
	
	private JButton getM_deleteButton()
	{
		if (m_deleteButton == null) {
			m_deleteButton = new JButton();
			m_deleteButton.setText((String)mapping.get("Delete"));
			m_deleteButton.setFont(ConstantClass.T3FONT);
			m_deleteButton.addActionListener(new WhitelistListener(this,"delete"));
		}
		return m_deleteButton;
	}

	
	/**
	 * The order matters. The content pane must exist before updateUI touches the radio buttons and
	 * m_devicePanel. start centres using the size set here. setVisible comes last because on a
	 * modal dialog it blocks until the dialog is closed.
	 */
	private void initialize() {
		
		// The dialog is owned by the launch pad's main frame.
		this.m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_JDialog.setTitle((String)mapping.get("Title"));
		m_JDialog.setSize(436, 515);
		this.m_JDialog.setContentPane(getJContentPane());
		this.m_JDialog.setModal(true);
		this.m_JDialog.setResizable(false);
		this.m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		readData();
		start();
		
		updateUI(m_currentSetting);
		
		this.m_JDialog.setVisible(true);
		
		
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getM_generalPanel(), BorderLayout.NORTH);
			jContentPane.add(getM_devicePanel(),BorderLayout.CENTER);

			jContentPane.add(getM_btnPanel(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}
	
	private void createGUI() throws FileNotFoundException {
		initialize();
	}
	
	/**
	 * A fresh handler is created on each read, and its current setting replaces m_currentSetting.
	 */
	private void readData()
	{
		System.out.println("WhiteListScreen.readData()");
		WhiteListHandler readdata = new WhiteListHandler();
		m_currentSetting=readdata.getCurrentSetting();
	}
	
	/**
	 * Rebuilds the device rows from the setting's list. Element 0 is the flag ("1" selects enable,
	 * "0" selects disable, case ignored), and each later element becomes one row label. With null
	 * data the list stays empty, so no rows are shown and controls stay enabled. A flag other than
	 * "1" or "0" leaves the radios unchanged and also enables. A non-null setting must have at
	 * least one element, because element 0 is read without a size check.
	 */
	public void updateUI(WhiteListSetting data)
	{
		System.out.println("WhiteListScreen.updateUI()");
		
		// Both the list and the panel are cleared first, so calling this again does not duplicate
		// rows.
		m_panelList.clear();
		m_devicePanel.removeAll();
		boolean enable = true;
		
		List list = new ArrayList();
		
		if(data != null)
		{
			list = data.getWiteListSetting();
			String s=(String)list.get(0);
	
			if(s.equalsIgnoreCase("1"))
			{
				m_enableRadio.setSelected(true);
				enable = true;
			}
			else if(s.equalsIgnoreCase("0"))
			{
				m_disableRadio.setSelected(true);
				enable = false;
			}
		}

		
		// Starts at 1 to skip the flag. For example, a list of "1", "A", "B" gives two rows,
		// labelled A and B, with controls enabled.
		for(int i=1;i<list.size();i++) {
			JLabel laberl = new JLabel((String)list.get(i));
			laberl.setMaximumSize(new Dimension(120,25));
			JCheckBox check = new JCheckBox();
			check.setMaximumSize(new Dimension(25,25));
			
			// Children are added in a fixed order: glue (0), label (1), strut (2), check box (3),
			// glue (4).
			JPanel panel = new JPanel();
			panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
			panel.setMaximumSize(new Dimension(300,30));
			panel.add(Box.createGlue());	
			panel.add(laberl);
			panel.add(Box.createHorizontalStrut(20));
	        panel.add(check);
	        panel.add(Box.createGlue());
	        
	        m_panelList.add(panel);
	    }
		

		// A 5-pixel vertical strut goes before each row, so n rows add 2n children to
		// m_devicePanel.
		for(int j=0;j<m_panelList.size();j++)
		{
			m_devicePanel.add(Box.createVerticalStrut(5));
			m_devicePanel.add((JPanel)m_panelList.get(j));
		}

		
		
		
		// Applied after the rows are in m_panelList, so the new check boxes also follow the enable
		// state.
		enableUI(enable);
		
	    // Needed because children were added to a panel that is already laid out; without it, the
	    // new rows may not appear.
	    m_devicePanel.repaint();
	    m_devicePanel.revalidate();
	}
	
	/**
	 * Centres the dialog on the screen. For example, on a 1920×1080 screen the 436×515 dialog goes
	 * to x = (1920 − 436) / 2 = 742 and y = (1080 − 515) / 2 = 282. Integer division drops any
	 * half pixel.
	 */
	private void start() {
		
		System.out.println("WhiteListScreen.start()");
		
		JDialog m_dialog = null; 
		JFrame frame = null;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int U = (int) screenSize.getHeight();
		int L = (int) screenSize.getWidth();
		int height = m_JDialog.getHeight();
		int width = m_JDialog.getWidth();
		m_JDialog.setLocation((L - width) / 2, (U - height) / 2);
	}
	
	/**
	 * Returns the dialog built by the latest initialize call. It is null until the screen has been
	 * shown once.
	 */
	public JDialog getDialog()
	{
		return m_JDialog;
	}
	
	/**
	 * Closes the current dialog, which releases the modal block in initialize and lets init
	 * restore the look and feel.
	 */
	public void disposeDialog()
	{
		m_JDialog.dispose();
	}
	
	/**
	 * Returns the live list of row panels, not a copy, so changes made by callers affect enableUI
	 * and later layout.
	 */
	public List getPanelList()
	{
		return m_panelList;
	}
	
	/**
	 * Enabling sets the add and delete buttons active, makes all six text fields editable, and
	 * enables every row's check box; disabling reverses all of these. The text fields stay enabled
	 * and only lose editability.
	 */
	public void enableUI(boolean enabled)
	{
		m_deleteButton.setEnabled(enabled);
		m_addButton.setEnabled(enabled);
		m_txt1.setEditable(enabled);
		m_txt2.setEditable(enabled);
		m_txt3.setEditable(enabled);
		m_txt4.setEditable(enabled);
		m_txt5.setEditable(enabled);
		m_txt6.setEditable(enabled);
		
		List list = getPanelList();
		for(int i=0;i<list.size();i++)
		{
			// component 3 of each row panel is its check box
			((JCheckBox)((JPanel)list.get(i)).getComponent(3)).setEnabled(enabled);
		}
	}

	public static void main(String[] args) {

	}


}
