/*
 * Shows a modal dialog for choosing the Ethernet NAT mode through two grouped radio buttons, with
 * OK, Cancel and Help buttons whose clicks go to NATScreenListener instances. init switches to the
 * system look and feel, builds and shows the dialog through createGUI, and puts the previous look
 * and feel back once the modal dialog returns. Before display, CIFManager reads the NAT details,
 * and the first two entries of getITNATStatus pick the selected button and set ETHERNET_STATUS.
 * The dialog, the radio buttons and the status are public static, so other code can read them.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.NATScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class implements the Configure NAT Screen
 * handles both Ethernet NAT Mode and Bluetooth NAT Mode
 */
public class ConfigureNATScreen extends AbstractAction {

	/**
	 * Public static and reassigned on every createGUI call, so it refers to the latest dialog
	 * built.
	 */
	public static JDialog s_JDialog;
	
	/**
	 * Static so code outside this class can read which mode is selected; each build of the dialog
	 * replaces them with fresh buttons.
	 */
	public static JRadioButton s_EthNATRadioButton;
	public static JRadioButton s_EthModemRadioButton;
	public static JRadioButton s_BthNATRadioButton;
	public static JRadioButton s_BthModemRadioButton;
	
	private JLabel m_EthernetLabel;
	private JLabel m_BluetoothLabel;
	
	private JButton m_HelpButton;	
	private JButton m_OkButton;
	
	private static ConfigureNATScreen screen = null;
	/**
	 * Holds the last status read for an eth device; it starts as 0 and keeps its old value when
	 * the reported device is not eth.
	 */
	public static String ETHERNET_STATUS ="0";
	
	public static ConfigureNATScreen getConfigureNATScreen() {
		
		if(screen == null){
			screen = new ConfigureNATScreen();
		}
		
		return screen;
	}
	
/**
 * Uses the shared instance, so all static fields are filled from one object.
 */
public void actionPerformed(ActionEvent ae) {		
		System.err.println("----------");
		getConfigureNATScreen().init();
		
	}
	/**
	 * Any exception from UIManager is discarded, so a failed switch leaves whatever look and feel
	 * was already set.
	 */
	private void setLookAndFeel(LookAndFeel laf) {
		try {
			UIManager.setLookAndFeel(laf);

			} catch( Exception exp ) {

							}

}
private void setNativeLookAndFeel() {
	try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	
		} catch(Exception exp){
		
					}

}
		/**
		 * Shows the dialog with the native look and feel and restores the
		 * previous look and feel afterwards
		 */
		public void init()  {
			// Saved before switching so it can be restored; createGUI blocks in setVisible until
			// the modal dialog closes, so the restore comes after the user is done.
			LookAndFeel laf = UIManager.getLookAndFeel();
					setNativeLookAndFeel();
					try{
			createGUI();
			
		} catch (FileNotFoundException e) {
			System.out.println("ConfigureNATScreen.init()................................");
		}
					// Reached both after a normal return and after a caught FileNotFoundException;
					// any other exception would skip it.
					setLookAndFeel(laf);

	}
	
	
	public void createGUI() throws FileNotFoundException {
 ScreenResourceManager screenResourceManager = new ScreenResourceManager();
		String labelName = null;
		
		Map<String, String> screenElements = ScreenResourceManager.getScreenElements("ConfigureNATModeScreen");
		
		// An empty map is only logged; each lookup then returns null, and the components get no
		// text.
		if(screenElements.isEmpty()) {
			System.out.println("ConfigureNATScreen.createGUI(alexmorgan)");
		}
		
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
			s_JDialog.setTitle(screenElements.get("title1"));
		s_JDialog.setResizable(false);
		// No close operation is set, so the JDialog default of hiding on close applies.
		s_JDialog.setModal(true);
		// The size must come before setLocation, which centres the dialog from its current
		// dimensions.
		s_JDialog.setSize(new Dimension(270,165));
		this.setLocation(s_JDialog);

	JPanel displayPanel = new JPanel();		
		displayPanel.setLayout(null);
		
	JPanel tabbedPanel = new JPanel();
		tabbedPanel.setLayout(new BoxLayout(tabbedPanel,BoxLayout.Y_AXIS));
		
			
		EtchedBorder border = new EtchedBorder(EtchedBorder.LOWERED);
		tabbedPanel.setBorder( new TitledBorder(border,screenElements.get("title2"), TitledBorder.LEFT,TitledBorder.TOP));
		
			tabbedPanel.setFont( ConstantClass.T3FONT );
		
		labelName = screenElements.get("label1");
		m_EthernetLabel= new JLabel(labelName);		
		m_EthernetLabel.setFont(ConstantClass.T3FONT);	
			
		tabbedPanel.add( Box.createHorizontalStrut(3));
		tabbedPanel.add(m_EthernetLabel);		
			
		s_EthNATRadioButton= new JRadioButton(screenElements.get("label2"));
	
		
		s_EthNATRadioButton.setFont(ConstantClass.T3FONT);
		tabbedPanel.add(s_EthNATRadioButton);

		// Wrapped in HTML tags so Swing renders this button's text as HTML.
		labelName = "<HTML>"+screenElements.get("label3")+"</HTML>";
		s_EthModemRadioButton= new JRadioButton(labelName);		
				
		s_EthModemRadioButton.setFont(ConstantClass.T3FONT);
		tabbedPanel.add(s_EthModemRadioButton);
		
	     // Grouping makes the two Ethernet buttons mutually exclusive.
	     ButtonGroup group = new ButtonGroup();
	    
	     group.add(s_EthNATRadioButton);
	     group.add(s_EthModemRadioButton);
		
		
		labelName = screenElements.get("label4");
		m_BluetoothLabel= new JLabel(labelName);		
		m_BluetoothLabel.setFont(ConstantClass.T3FONT);	
			

		
		s_BthNATRadioButton= new JRadioButton(screenElements.get("label2"));
		s_BthNATRadioButton.setFont(ConstantClass.T3FONT);
		s_BthNATRadioButton.setHorizontalAlignment(JRadioButton.CENTER);
		
		s_BthModemRadioButton= new JRadioButton(screenElements.get("label3"));				
		s_BthModemRadioButton.setFont(ConstantClass.T3FONT);
		
	
		
		
		ButtonGroup partialGroup= new ButtonGroup(); 
		
		// Must follow creation of the Ethernet radio buttons, because the update selects one of
		// them; the read has to come before the update.
		retrieveDataFromUT();
		updateUIWithDataFromUT();	
		
		
			
		JPanel okButtonPanel= new JPanel();		
		okButtonPanel.setLayout(new BoxLayout(okButtonPanel,BoxLayout.X_AXIS));
		
		m_HelpButton=new JButton(screenElements.get("label5"));
		
		m_HelpButton.setBounds(0, 0, 60, 25);
		m_HelpButton.setFont(ConstantClass.T3FONT);
		
		okButtonPanel.add(Box.createHorizontalStrut(0));
		okButtonPanel.add(m_HelpButton);
		// The glue after Help pushes OK and Cancel to the right end of the bar.
		okButtonPanel.add(Box.createHorizontalGlue());
		
		// The action commands Help, OK and Cancel tell the buttons apart, since each button gets
		// its own NATScreenListener.
		m_HelpButton.setActionCommand("Help");
		m_HelpButton.addActionListener(new NATScreenListener());
		
		
		m_OkButton=new JButton(screenElements.get("label6"));
		m_OkButton.setBounds(170, 0, 60, 25);
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(new NATScreenListener());
		okButtonPanel.add(m_OkButton);	
		okButtonPanel.add(Box.createHorizontalStrut(1));
		
		
		JButton m_cancelButton=new JButton(screenElements.get("label7"));
		m_cancelButton.setBounds(240, 0, 80, 25);		
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(new NATScreenListener());
		okButtonPanel.add(m_cancelButton);
		okButtonPanel.add(Box.createHorizontalStrut(1));
	
		// displayPanel has a null layout, so these bounds stack the radio panel at y 1 to 91 above
		// the button bar at y 91 to 131.
		tabbedPanel.setBounds(1, 1, 263, 90);		
		okButtonPanel.setBounds(3, 91, 259, 40);	
		okButtonPanel.setBorder(new EtchedBorder());
		
		displayPanel.add(tabbedPanel);		
		displayPanel.add(okButtonPanel);

		s_JDialog.getContentPane().add(displayPanel);
		
	// Last step: the dialog is modal, so this call blocks until it closes, and init then restores
	// the look and feel.
	s_JDialog.setVisible(true);		
	}
	
	/**
	 * This method will update the UI with data retrieved from UT
	 */
	private void updateUIWithDataFromUT() {
		// Expects at least two entries, the device name at index 0 and its status at index 1;
		// fewer would throw IndexOutOfBoundsException.
		ArrayList<String> natStatus = CIFManager.getCIFManager().getITNATStatus();
		String nameOfDevice = (natStatus.get(0)).toString();
		String status = (natStatus.get(1)).toString();
		// Device names are compared case-insensitively. For any other device, nothing is selected
		// and ETHERNET_STATUS keeps its value.
		if(nameOfDevice.equalsIgnoreCase("eth")) {
			ETHERNET_STATUS = status;
			// Status 0 selects the modem button and any other value selects the NAT button; for
			// example, ETH with status 1 selects NAT and stores 1.
			if(status.equals("0")) {
				s_EthModemRadioButton.setSelected(true);
				s_EthNATRadioButton.setSelected(false);
			} else {
				s_EthModemRadioButton.setSelected(false);
				s_EthNATRadioButton.setSelected(true);
			}
		}
				
	}


	private void retrieveDataFromUT() {
		// Only triggers the read; the result is fetched afterwards through getITNATStatus in
		// updateUIWithDataFromUT.
		CIFManager.getCIFManager().readITNATDetails();
	}
	
	/**
	 * Centres the dialog on the screen: for a 1366 by 768 screen and the 270 by 165 dialog, the
	 * corner is (548, 301), with integer division dropping the half pixel.
	 */
	public void setLocation(JDialog dialog) {
		int y=0;
		int x=0;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		y = (int) screenSize.getHeight();
		x = (int) screenSize.getWidth();
		int dialogHeight = dialog.getHeight();
		dialog.setLocation((x-dialog.getWidth())/2, (y-dialogHeight)/2);
	}
}
