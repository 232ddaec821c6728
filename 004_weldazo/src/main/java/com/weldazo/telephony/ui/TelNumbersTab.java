/*
 * Shows the unit's own telephone numbers in a table with Help and Cancel buttons. The constructor
 * loads labels from "telNum". createGUI then creates the shared event listener, lays out the tab
 * and queries the unit. The query issues CNUM through TelephonyCommandManager and reads the
 * response from TelephonyServiceManager. A List response becomes a UserDataModel on the table;
 * anything else is only printed.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.event.TelNumbersEventListener;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;

/**
 * this is class for Telephony Numbers Panel
 */
public class TelNumbersTab extends JPanel  implements TelSupplementaryServicesUI {
	
	private JTable s_stTelNumTable;
	private JScrollPane m_tableScrollPane;
	private JLabel m_titleLabel;
	private JPanel m_bottomPanel;
	private JButton m_okButton;
	private JButton m_cancelButton;
	private JButton m_helpButton;
	private TelephonyWindow m_telWindow;
	private TelNumbersTab m_TelNumTab;
	private TelNumbersEventListener m_telNumEventListener;
	

	/**
	 * Starts as an empty map so that, when loading fails, label lookups return null instead of the
	 * map itself being null.
	 */
	private Map m_screenLabelsHashMap = new HashMap();

	/**
	 * Created once, from the first List response; stays null while no such response has arrived.
	 */
	private UserDataModel my_model = null;


	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel TelNumbersPanel = null;
	private JPanel TitlePanel = null;
	private JPanel NumbersTablePanel = null;

	/**
	 * Constructor.
	 */
	public TelNumbersTab() {
		super();
		
		// Labels come from the "telNum" resource. If loading fails the map stays empty, and every
		// title and button getter reads from it.
		try {
			//Loads all the screen labels.
            m_screenLabelsHashMap =
                ScreenResourceManager.getScreenElements(
                "telNum");	           
        } catch (FileNotFoundException e) {
        	 MessageHandler mhandler = MessageHandler.getMessageHandler();
             mhandler.displayMessage(e.getMessage());           
        } catch (MissingResourceException e) {
        MessageHandler mhandler = MessageHandler.getMessageHandler();
        mhandler.displayMessage(e.getMessage());          
        }            		
	}

	
	@Override
	public void createGUI(TelephonyWindow telWindow) {		
		m_telWindow = telWindow;
		// The buttons register this listener when their getters first create them during layout,
		// so it must exist before getTelNumbersPanel runs.
		m_telNumEventListener = new TelNumbersEventListener(this);
		
		getTelNumbersPanel();
		// Runs after layout because it sets the model on the table created there.
		retriveDatafromUT();		
	}
	
	private void retriveDatafromUT() {
		
		TelephonyCommandManager  m_telephonyCommandManager = TelephonyCommandManager.getInstance();
		// The response is read directly after issuing the command, so it is taken as this
		// command's reply.
		m_telephonyCommandManager.setCNUM();
		TelephonyServiceManager m_telephonyServiceManager = TelephonyServiceManager.getTelephonyServiceManager();
		Object strOutputFromSp = m_telephonyServiceManager.getCommandResponse();
		
		if(strOutputFromSp instanceof List)
		{
			List l_UserData = (List)strOutputFromSp;

			
			// Only the first List builds and installs the model; later calls with a List leave the
			// table's model unchanged. A non-List response leaves the table on its default empty
			// model.
			if(my_model == null)
			{
			my_model = new UserDataModel(l_UserData);
			s_stTelNumTable.setModel(my_model);
			} 
		}else
		{
			System.out.println("The Response of the CNUM IS "+strOutputFromSp);
		}
	}		
	/**
	 * Notifies the table that the model data has changed.
	 */
	private void displayData() {
		
		// Needs my_model, which exists only after a List response.
		my_model.fireTableDataChanged();
	}
	
	
	
	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}
	
	
	
	/**
	 * This method initializes TelNumbersPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getTelNumbersPanel() {
		
		// Lays out this tab itself with BorderLayout: numbers table in the centre, title at the
		// top and buttons at the bottom, sized from TelephonyWindow's main panel constants. The
		// order of the add calls does not matter, since each goes to its own region.
		setLayout(new BorderLayout());
		add(getNumbersTablePanel()   , BorderLayout.CENTER);	
		add(getTitlePanel(),BorderLayout.NORTH);
		add(getM_bottomPanel()  , BorderLayout.SOUTH);				
		setPreferredSize(new Dimension(TelephonyWindow.MainPanel_Width,TelephonyWindow.MainPanel_Height));	
		return this;		

	}

	/**
	 * This method initializes TitlePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getTitlePanel() {
		if (TitlePanel == null) {
			
			m_titleLabel = new JLabel();
			m_titleLabel.setText((String) m_screenLabelsHashMap.get("title"));
			TitlePanel = new JPanel();
			FlowLayout m_flowlayout4 = new FlowLayout();
			m_flowlayout4.setAlignment(FlowLayout.LEFT);
			TitlePanel.setLayout(m_flowlayout4);
			m_flowlayout4.setVgap(15);
			m_flowlayout4.setHgap(10);
			TitlePanel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width,45));	
			TitlePanel.add(m_titleLabel, null);
			m_titleLabel.setFont(ConstantClass.T3FONT_BOLD);
						
		}
		return TitlePanel;
	}

	/**
	 * This method initializes NumbersTablePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getNumbersTablePanel() {
		if (NumbersTablePanel == null) {
			NumbersTablePanel = new JPanel();
			// Left-aligned flow with a horizontal gap of 8 and a vertical gap of 15 around the
			// scroll pane.
			NumbersTablePanel.setLayout(new FlowLayout(FlowLayout.LEFT,8,15));
			NumbersTablePanel.add(getM_tableScrollPane());
			NumbersTablePanel.setBorder(new EtchedBorder());
		}
		return NumbersTablePanel;
	}

	/**
	 * This method initializes m_bottomPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {

			m_bottomPanel = new JPanel();
			// The field is set just above, so this nested call returns the new panel, which
			// BoxLayout needs as its target.
			BoxLayout m_pnlTelNumbers = new  BoxLayout(getM_bottomPanel(),BoxLayout.X_AXIS);
			m_bottomPanel.setLayout(m_pnlTelNumbers);
			m_bottomPanel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width,TelephonyWindow.InnerPanel_Height ));
			// A 5-pixel strut on each side, Help on the left, and glue between them that pushes
			// Cancel to the right edge.
			m_bottomPanel.add(Box.createHorizontalStrut(5));
			m_bottomPanel.add(getM_helpButton());
			m_bottomPanel.add(Box.createHorizontalGlue());
			m_bottomPanel.add(getM_cancelButton(), null);
			m_bottomPanel.add(Box.createHorizontalStrut(5));
			m_bottomPanel.setBorder(new EtchedBorder());
			
		}
		return m_bottomPanel;
	}

	/**
	 * This method initializes m_cancelButton	
	 * 	
	 * @return JButton	
	 */
	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton.setText((String) m_screenLabelsHashMap.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
			// Cancel reports the command "Close" and Help reports "help", both to the same
			// listener.
			m_cancelButton.setActionCommand("Close");
			m_cancelButton.addActionListener(m_telNumEventListener);
			
		}
		return m_cancelButton;
	}

	/**
	 * This method initializes m_helpButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));			
			m_helpButton.setActionCommand("help");
			m_helpButton.setFont(ConstantClass.T3FONT);
			m_helpButton.addActionListener(m_telNumEventListener);
		}
		return m_helpButton;
	}


	/**
	 * This method initializes m_tableScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getM_tableScrollPane() {
		if (m_tableScrollPane == null) {
			m_tableScrollPane = new JScrollPane();
			m_tableScrollPane.setViewportView(getS_stTelNumTable());
			
			// The 400 by 200 preferred size fixes the visible table area; further rows scroll.
			m_tableScrollPane.setPreferredSize(new Dimension(400, 200));
		}
		return m_tableScrollPane;
	}

	/**
	 * This method initializes s_stTelNumTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getS_stTelNumTable() {
		if (s_stTelNumTable == null) {
			
			// Starts with JTable's default empty model until retriveDatafromUT installs a
			// UserDataModel.
			s_stTelNumTable = new JTable();
			s_stTelNumTable.setFont(ConstantClass.T3FONT);
		}
		return s_stTelNumTable;
	}

}
