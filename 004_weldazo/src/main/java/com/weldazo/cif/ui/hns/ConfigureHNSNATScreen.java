/*
 * Shows a modal dialog where the network mode (NAT or relay), the DHCP server switch, the unit IP
 * address and the DHCP address range can be viewed and changed. Each time the action fires,
 * initGUI builds the widgets through lazy getters, reads the current settings through CIFManager
 * and CIFDataModelBO, and fills the fields from them. It then writes those read values to a
 * properties file and shows the dialog. The widget fields are shared state: the content pane must
 * be built before updateUIWithDataFromUT writes into them. The OK listener is given this object
 * and can read the choices through the public getters and close the dialog with disposeDialog.
 */
package com.weldazo.cif.ui.hns;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.event.NetIPListener;
import com.weldazo.cif.event.NetworkModeOkListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.JTextFiledLimit;
import com.weldazo.cif.service.Utillity;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Works as a Swing action, so every actionPerformed call runs initGUI. The widgets are created
 * once per instance and reused on later openings, while the dialog and m_objMap are created anew
 * each time.
 */
public class ConfigureHNSNATScreen extends AbstractAction{
	private JDialog m_objDialog = null;

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel m_TopPanel = null;
	private JPanel m_BottomPanel = null;
	private JPanel m_HelpPanel = null;

	private JPanel m_OkPanel = null;
	private JButton m_HelpButton = null;
	private JButton m_OKButton = null;
	private JButton m_CancelButton = null;
	private JPanel m_DNSServerPanel = null;
	
	private JPanel m_DHCPAddrRangePanel = null;

	private JLabel m_lblFrom = null;
	private JLabel m_lblTo = null;
	    
	private JPanel pnl1stDHCPAddr = null;
	private JTextField m_DHCPAddrFrom1 = null;
	private JTextField m_DHCPAddrFrom2 = null;
	private JTextField m_DHCPAddrFrom3 = null;
	private JTextField m_DHCPAddrFrom4 = null;
	private JPanel pnlDHCPAddrFrom = null;
	private JPanel pnlDHCPAddrTo = null;
	private JTextField m_DHCPAddrTo1 = null;
	private JTextField m_DHCPAddrTo2 = null;
	private JTextField m_DHCPAddrTo3 = null;
	private JTextField m_DHCPAddrTo4 = null;
	private JRadioButton m_rbOn = null;
	private JRadioButton m_rbOFF = null;
	
	private JPanel m_IPAddrePanel = null;
	private JPanel pnlIPaddr = null;
	private JTextField m_txtIPAddr1 = null;
	private JTextField m_txtIPAddr2 = null;
	private JTextField m_txtIPAddr3 = null;
	private JTextField m_txtIPAddr4 = null;
	private JPanel m_InterfaceStatusPanel = null;
	private JRadioButton m_rbNatMode = null;
	private JRadioButton m_rbRelayMode = null;
	/**
	 * Label texts keyed by resource names such as okbtn and dialogTitle, loaded in the
	 * constructor. Every getter that sets a caption or title reads from this map.
	 */
	private Map m_objMapping = null;
	/**
	 * Holds the mode last computed by getMode. It starts empty and keeps its previous value when
	 * neither mode button is selected.
	 */
	String strMode = "";
	/**
	 * Snapshot of the settings as read from the device, filled by updateUIWithDataFromUT and
	 * written to m_strFilePath by initGUI before the dialog is shown.
	 */
	private Map<String, String> m_objMap = null;
	/**
	 * Assigned in both getPnl1 and getInterfaceStatusPanel. Each group object stays reachable
	 * through its buttons, so the On/Off pair and the NAT/relay pair remain exclusive
	 * independently of each other.
	 */
	private ButtonGroup my_ButtonGroup;
	private String m_strFilePath = "";
	
	
	/**
	 * If the screen resource lookup throws FileNotFoundException, the stack trace is printed and
	 * m_objMapping stays null. Any later widget getter that reads a label then throws
	 * NullPointerException.
	 */
	public ConfigureHNSNATScreen(){
		try {
			m_objMapping =com.weldazo.resourcemgt.ScreenResourceManager.getScreenElements("HNSNetworkModeScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method initializes m_TopPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_TopPanel() {
		// Stacks the four titled sections from top to bottom with 8-pixel gaps: mode choice, unit
		// IP, DHCP on/off, then DHCP range. Explicit bounds are required because the content pane
		// has a null layout.
		if (m_TopPanel == null) {
			m_TopPanel = new JPanel();
			m_TopPanel.setBounds(15, 8, 438, 400);			
			m_TopPanel.setLayout(new BoxLayout(m_TopPanel, BoxLayout.Y_AXIS) );  
	    	m_TopPanel.add(getInterfaceStatusPanel());
	    	m_TopPanel.add( Box.createVerticalStrut( 8 ) );
	    	m_TopPanel.add(getM_IPAddrePanel());
	    	m_TopPanel.add( Box.createVerticalStrut( 8 ) );
	    	m_TopPanel.add(getPnl1());
	    	m_TopPanel.add( Box.createVerticalStrut( 8 ) );
			m_TopPanel.add(getDHCPAddrRangePanel());
			m_TopPanel.add( Box.createVerticalStrut( 8 ) );
	    	m_TopPanel.add( Box.createVerticalStrut( 8 ) );
		}
		return m_TopPanel;
	}
	
	/**
	 * This method initializes m_BottomPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_BottomPanel() {
		if (m_BottomPanel == null) {
		
			m_BottomPanel = new JPanel();
			m_BottomPanel.setBounds(15, 405, 438, 40);
			// The nested getM_BottomPanel call returns the panel already assigned above, so
			// BoxLayout receives the same container it is installed on.
			m_BottomPanel.setLayout(new BoxLayout(getM_BottomPanel(), BoxLayout.X_AXIS));
			m_BottomPanel.add(getPnlHelp());
			m_BottomPanel.add(getPnlOk());
		}		
		return m_BottomPanel;
	}
	/**
	 * This method initializes m_HelpPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlHelp() {
		if (m_HelpPanel == null) {
            // Help sits left-aligned and OK/Cancel sit right-aligned, giving the bottom row its
            // split layout.
            m_HelpPanel = new JPanel();                 
            m_HelpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            m_HelpPanel.add(getM_HelpButton(), null);
		}
		return m_HelpPanel;
	}
	
	/**
	 * This method initializes m_OkPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlOk() {
		if (m_OkPanel == null) {			
			m_OkPanel = new JPanel();			
			m_OkPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
			m_OkPanel.add(getM_OKButton());
			m_OkPanel.add(getM_objCancel());
		}
		return m_OkPanel;
	}
	
	/**
	 * This method initializes m_HelpButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_HelpButton() {
		if(m_HelpButton == null) {
            m_HelpButton = new JButton();
            m_HelpButton.setFont(ConstantClass.T3FONT);
            m_HelpButton.setText((String)m_objMapping.get("helpbtn"));
            m_HelpButton.setActionCommand("help");
            m_HelpButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Opens the help window at a fixed topic id rather than at anything taken from
                    // the dialog state.
                    IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("Setting_up_the_Network mode");
                    
                }});
         
		}
		return m_HelpButton;
	}
	
	/**
	 * This method initializes m_OKButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public  JButton getM_OKButton() {
		if(m_OKButton == null) {
            m_OKButton = new JButton();
            m_OKButton.setFont(ConstantClass.T3FONT);
            m_OKButton.setText((String)m_objMapping.get("okbtn"));
            m_OKButton.requestFocus();
            m_OKButton.setActionCommand("ok");
            // The OK listener receives this screen. The public getters below and disposeDialog are
            // what it can use to read the choices and close the dialog.
            m_OKButton.addActionListener(new NetworkModeOkListener(this));
		}
		return m_OKButton;
	}
	
	/**
	 * This method initializes m_CancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_objCancel() {
        if(m_CancelButton == null) {
            m_CancelButton = new JButton();                                
            m_CancelButton.setText((String)m_objMapping.get("cancelbtn"));
            m_CancelButton.setFont(ConstantClass.T3FONT);
            m_CancelButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                
                    ((JDialog)SwingUtilities.getRoot((Component) e.getSource())).dispose(); 
                    
                }
            }); 
        }
        return m_CancelButton;
    }
	/**
	 * This method initializes m_DNSServerPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnl1() {
		if (m_DNSServerPanel == null) {
			FlowLayout objFlow = new FlowLayout();
			// A 140-pixel horizontal gap spreads the On and Off buttons apart across the width of
			// the section.
			objFlow.setHgap(140);
			m_DNSServerPanel = new JPanel();
			m_DNSServerPanel.setBorder(BorderFactory
					.createTitledBorder(new RoundBorder(5, 5, 5, 5, 10,
							Color.LIGHT_GRAY), (String)m_objMapping.get("dhcpservertitle"),
							TitledBorder.LEADING, TitledBorder.TOP, ConstantClass.T3FONT));
			m_DNSServerPanel.setLayout(objFlow);
			m_DNSServerPanel.add(getRbOn());
			m_DNSServerPanel.add(getRbOFF());
			my_ButtonGroup = new ButtonGroup();
			my_ButtonGroup.add(getRbOn());
			my_ButtonGroup.add(getRbOFF());
		}
		return m_DNSServerPanel;
	}
	/**
	 * This method initializes m_DHCPAddrRangePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getDHCPAddrRangePanel() {
		if (m_DHCPAddrRangePanel == null) {
			// Column 0 holds the From and To labels in rows 0 and 1. Column 1, row 0 gets an empty
			// placeholder panel. Column 2 holds the From octets in row 0 and the To octets in row
			// 1, each with 48 pixels of right inset.
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 2;
			gridBagConstraints7.weightx = 0.0;
			gridBagConstraints7.weighty = 0.0;
			gridBagConstraints7.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.insets = new Insets(0, 0, 0, 48);
			gridBagConstraints7.gridy = 1;
			GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
			gridBagConstraints61.gridx = 2;
			gridBagConstraints61.anchor = GridBagConstraints.WEST;
			gridBagConstraints61.insets = new Insets(0, 0, 0, 48);
			gridBagConstraints61.gridwidth = 1;
			gridBagConstraints61.gridheight = 1;
			gridBagConstraints61.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints61.gridy = 0;
			GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
			gridBagConstraints51.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints51.gridy = 0;
			gridBagConstraints51.gridx = 2;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 1;
			gridBagConstraints4.gridy = 0;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints3.ipadx = 16;
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.gridy = 1;
			m_lblTo = new JLabel();
			m_lblTo.setText((String)m_objMapping.get("dhcptolbl"));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.ipadx = 11;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridy = 0;
			m_lblFrom = new JLabel();
			m_lblFrom.setText((String)m_objMapping.get("dhcpfromlbl"));
			m_DHCPAddrRangePanel = new JPanel();			
			m_DHCPAddrRangePanel.setLayout(new GridBagLayout());
			m_DHCPAddrRangePanel.setBorder(BorderFactory
					.createTitledBorder(new RoundBorder(5, 5, 5, 5, 10,
							Color.LIGHT_GRAY), (String)m_objMapping.get("dhcpaddrangetitle"),
							TitledBorder.LEADING, TitledBorder.TOP, ConstantClass.T3FONT));
			m_DHCPAddrRangePanel.add(m_lblFrom, gridBagConstraints);					
			m_DHCPAddrRangePanel.add(m_lblTo, gridBagConstraints3);
			m_DHCPAddrRangePanel.add(get1stDHCPAddrPanel(), gridBagConstraints4);
			m_DHCPAddrRangePanel.add(getDHCPAddrFromPanel(), gridBagConstraints61);
			m_DHCPAddrRangePanel.add(getDHCPAddrToPanel(), gridBagConstraints7);
		}
		return m_DHCPAddrRangePanel;
	}
	/**
	 * This method initializes pnl1stDHCPAddr	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel get1stDHCPAddrPanel() {
		// Stays empty; it only occupies column 1 of row 0 in the range panel.
		if (pnl1stDHCPAddr == null) {			
			pnl1stDHCPAddr = new JPanel();			
			pnl1stDHCPAddr.setLayout(new GridBagLayout());			
		}
		return pnl1stDHCPAddr;
	}
	/**
	 * This method initializes m_DHCPAddrFrom1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrFrom1() {
		// The first three From octets start disabled, and no code here enables them.
		// updateUIWithDataFromUT fills them with the unit IP's first three octets, and they are
		// passed to NetIPListener together with the matching IP field.
		if (m_DHCPAddrFrom1 == null) {
			m_DHCPAddrFrom1 = new JTextField();
			m_DHCPAddrFrom1.setFont(ConstantClass.T3FONT);
			m_DHCPAddrFrom1.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrFrom1.setDocument(new JTextFiledLimit(3));
			m_DHCPAddrFrom1.setEnabled(false);
		}
		return m_DHCPAddrFrom1;
	}
	/**
	 * This method initializes m_DHCPAddrFrom2	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrFrom2() {
		if (m_DHCPAddrFrom2 == null) {
			m_DHCPAddrFrom2 = new JTextField();
			m_DHCPAddrFrom2.setFont(ConstantClass.T3FONT);
			m_DHCPAddrFrom2.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrFrom2.setDocument(new JTextFiledLimit(3));
			m_DHCPAddrFrom2.setEnabled(false);
		}
		return m_DHCPAddrFrom2;
	}
	/**
	 * This method initializes m_DHCPAddrFrom3	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrFrom3() {
		if (m_DHCPAddrFrom3 == null) {
			m_DHCPAddrFrom3 = new JTextField();
			m_DHCPAddrFrom3.setFont(ConstantClass.T3FONT);
			m_DHCPAddrFrom3.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrFrom3.setDocument(new JTextFiledLimit(3));
			m_DHCPAddrFrom3.setEnabled(false);
		}
		return m_DHCPAddrFrom3;
	}
	/**
	 * This method initializes m_DHCPAddrFrom4	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrFrom4() {
		// Unlike octets 1 to 3, the fourth From octet is left enabled at creation. The DHCP On and
		// Off listeners toggle it, and getDHCPLowRange returns its text.
		if (m_DHCPAddrFrom4 == null) {
			m_DHCPAddrFrom4 = new JTextField();
			m_DHCPAddrFrom4.setFont(ConstantClass.T3FONT);
			m_DHCPAddrFrom4.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrFrom4.setDocument(new JTextFiledLimit(3));
		}
		return m_DHCPAddrFrom4;
	}
	/**
	 * This method initializes pnlDHCPAddrFrom	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getDHCPAddrFromPanel() {
		if (pnlDHCPAddrFrom == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			pnlDHCPAddrFrom = new JPanel();			
			pnlDHCPAddrFrom.setLayout(flowLayout);	
			pnlDHCPAddrFrom.add(getDHCPAddrFrom1());				
			pnlDHCPAddrFrom.add(getDHCPAddrFrom2());
			pnlDHCPAddrFrom.add(getDHCPAddrFrom3());
			pnlDHCPAddrFrom.add(getDHCPAddrFrom4());
		}
		return pnlDHCPAddrFrom;
	}
	/**
	 * This method initializes pnlDHCPAddrTo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getDHCPAddrToPanel() {
		if (pnlDHCPAddrTo == null) {			
			pnlDHCPAddrTo = new JPanel();			
			pnlDHCPAddrTo.setLayout(new FlowLayout());
			pnlDHCPAddrTo.add(getDHCPAddrTo1());			
			pnlDHCPAddrTo.add(getDHCPAddrTo2());
			pnlDHCPAddrTo.add(getDHCPAddrTo3());
			pnlDHCPAddrTo.add(getDHCPAddrTo4());			
		}
		return pnlDHCPAddrTo;
	}
	/**
	 * This method initializes m_DHCPAddrTo1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrTo1() {
		// Mirrors the From row: the first three To octets stay disabled and receive the unit IP's
		// leading octets.
		if (m_DHCPAddrTo1 == null) {
			m_DHCPAddrTo1 = new JTextField();
			m_DHCPAddrTo1.setFont(ConstantClass.T3FONT);			
			m_DHCPAddrTo1.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrTo1.setEnabled(false);
			m_DHCPAddrTo1.setDocument(new JTextFiledLimit(3));	
		}
		return m_DHCPAddrTo1;
	}
	/**
	 * This method initializes m_DHCPAddrTo2	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrTo2() {
		if (m_DHCPAddrTo2 == null) {
			m_DHCPAddrTo2 = new JTextField();
			m_DHCPAddrTo2.setFont(ConstantClass.T3FONT);
			m_DHCPAddrTo2.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrTo2.setEnabled(false);
			m_DHCPAddrTo2.setDocument(new JTextFiledLimit(3));
		}
		return m_DHCPAddrTo2;
	}
	/**
	 * This method initializes m_DHCPAddrTo3	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrTo3() {
		if (m_DHCPAddrTo3 == null) {
			m_DHCPAddrTo3 = new JTextField();
			m_DHCPAddrTo3.setFont(ConstantClass.T3FONT);
			m_DHCPAddrTo3.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrTo3.setEnabled(false);	
			m_DHCPAddrTo3.setDocument(new JTextFiledLimit(3));
		}
		return m_DHCPAddrTo3;
	}
	/**
	 * This method initializes m_DHCPAddrTo4	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrTo4() {
		// The fourth To octet is the only editable To field. The On/Off listeners toggle it, and
		// getDHCPHighRange returns its text.
		if (m_DHCPAddrTo4 == null) {
			m_DHCPAddrTo4 = new JTextField();
			m_DHCPAddrTo4.setFont(ConstantClass.T3FONT);
			m_DHCPAddrTo4.setPreferredSize(new Dimension(45, 20));					
			m_DHCPAddrTo4.setDocument(new JTextFiledLimit(3));
		}
		return m_DHCPAddrTo4;
	}
	/**
	 * This method initializes m_rbOn	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbOn() {
		if (m_rbOn == null) {
			m_rbOn = new JRadioButton();
			m_rbOn.setFont(ConstantClass.T3FONT);
			m_rbOn.setText((String)m_objMapping.get("dhcponradiolbl"));		
			m_rbOn.setHorizontalTextPosition(SwingConstants.CENTER);
			m_rbOn.setVerticalTextPosition(SwingConstants.TOP);
			m_rbOn.setVerticalAlignment(SwingConstants.CENTER);
			// This listener only enables; the Off listener does the reverse. When
			// updateUIWithDataFromUT selects On, the state change fires this listener, so a device
			// with DHCP on opens with both fourth octets editable. The fields it touches already
			// exist, because the whole content pane is built before any selection is made.
			m_rbOn.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
						if(m_rbOn.isSelected()){
							m_DHCPAddrFrom4.setEnabled(true);
							m_DHCPAddrTo4.setEnabled(true);
						}
				}
			});
		}
		return m_rbOn;
	}
	/**
	 * This method initializes m_rbOFF	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbOFF() {
		if (m_rbOFF == null) {
			m_rbOFF = new JRadioButton();
			m_rbOFF.setText((String)m_objMapping.get("dhcpoffradiolbl"));
			m_rbOFF.setFont(ConstantClass.T3FONT);
			
			m_rbOFF.setHorizontalTextPosition(SwingConstants.CENTER);
			m_rbOFF.setVerticalTextPosition(SwingConstants.TOP);
			m_rbOFF.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Selecting Off, either by the user or by updateUIWithDataFromUT when DHCP
					// reads as "0", disables the low and high octets.
					if (m_rbOFF.isSelected()) {
						m_DHCPAddrFrom4.setEnabled(false);
						m_DHCPAddrTo4.setEnabled(false);
					}
				}
			});
		}
		return m_rbOFF;
	}
	/**
	 * This method initializes m_IPAddrePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_IPAddrePanel() {
		if (m_IPAddrePanel == null) {
			
			m_IPAddrePanel = new JPanel();
			m_IPAddrePanel.setBorder(BorderFactory
					.createTitledBorder(new RoundBorder(5, 5, 5, 5, 10,
							Color.LIGHT_GRAY), (String)m_objMapping.get("ipaddresslabel"),
							TitledBorder.LEADING, TitledBorder.TOP, ConstantClass.T3FONT));					
			// Centres the single IP row inside its titled border with 10 pixels of vertical gap.
			m_IPAddrePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
			m_IPAddrePanel.add(getIPAddrPanel());						
		}
		return m_IPAddrePanel;
	}
	/**
	 * This method initializes pnlIPaddr	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getIPAddrPanel() {
		if (pnlIPaddr == null) {			
			pnlIPaddr = new JPanel();			
			pnlIPaddr.setLayout(new FlowLayout());
			pnlIPaddr.add(getIPAddrTxt1());
			pnlIPaddr.add(getIPAddrTxt2());
			pnlIPaddr.add(getIPAddrTxt3());
			pnlIPaddr.add(getIPAddrTxt4());
		}
		return pnlIPaddr;
	}
	/**
	 * This method initializes m_txtIPAddr1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getIPAddrTxt1() {
		if (m_txtIPAddr1 == null) {
			m_txtIPAddr1 = new JTextField();
			m_txtIPAddr1.setFont(ConstantClass.T3FONT);
			m_txtIPAddr1.setPreferredSize(new Dimension(45, 20));			
			m_txtIPAddr1.setDocument(new JTextFiledLimit(3));
			// Creating the first IP field also creates the first From and To octets and the second
			// IP field, which chains on to the third and fourth fields. A single call to
			// getIPAddrTxt1 therefore builds the whole IP row and the first three octets of both
			// range rows.
			m_txtIPAddr1.addKeyListener(new NetIPListener(getDHCPAddrFrom1(),getDHCPAddrTo1(),getIPAddrTxt2()));
		}
		return m_txtIPAddr1;
	}
	/**
	 * This method initializes m_txtIPAddr2	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getIPAddrTxt2() {
		if (m_txtIPAddr2 == null) {
			m_txtIPAddr2 = new JTextField();
			m_txtIPAddr2.setFont(ConstantClass.T3FONT);
			m_txtIPAddr2.setPreferredSize(new Dimension(45, 20));
			m_txtIPAddr2.setDocument(new JTextFiledLimit(3));
			m_txtIPAddr2.addKeyListener(new NetIPListener(getDHCPAddrFrom2(),getDHCPAddrTo2(),getIPAddrTxt3()));
		}
		return m_txtIPAddr2;
	}
	/**
	 * This method initializes m_txtIPAddr3	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getIPAddrTxt3() {
		if (m_txtIPAddr3 == null) {
			m_txtIPAddr3 = new JTextField();
			m_txtIPAddr3.setFont(ConstantClass.T3FONT);
			m_txtIPAddr3.setPreferredSize(new Dimension(45, 20));	
			m_txtIPAddr3.setDocument(new JTextFiledLimit(3));
			m_txtIPAddr3.addKeyListener(new NetIPListener(getDHCPAddrFrom3(),getDHCPAddrTo3(),getIPAddrTxt4()));
		}
		return m_txtIPAddr3;
	}
	/**
	 * This method initializes m_txtIPAddr4	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getIPAddrTxt4() {
		if (m_txtIPAddr4 == null) {
			m_txtIPAddr4 = new JTextField();
			m_txtIPAddr4.setFont(ConstantClass.T3FONT);
			m_txtIPAddr4.setPreferredSize(new Dimension(45, 20));
			m_txtIPAddr4.setDocument(new JTextFiledLimit(3));
			// The field is assigned before the nested calls run, so all three arguments are this
			// same field rather than further octets.
			m_txtIPAddr4.addKeyListener(new NetIPListener(getIPAddrTxt4(),getIPAddrTxt4(),getIPAddrTxt4()));
		}
		return m_txtIPAddr4;
	}
	/**
	 * This method initializes m_InterfaceStatusPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getInterfaceStatusPanel() {
		if (m_InterfaceStatusPanel == null) {
			FlowLayout objFlowLayout = new FlowLayout();
			objFlowLayout.setHgap(20);
			m_InterfaceStatusPanel = new JPanel();
			m_InterfaceStatusPanel.setBorder(BorderFactory
					.createTitledBorder(new RoundBorder(5, 5, 5, 5, 10,
							Color.LIGHT_GRAY), (String)m_objMapping.get("interfaceTitle"),
							TitledBorder.LEADING, TitledBorder.TOP, ConstantClass.T3FONT));
			m_InterfaceStatusPanel.setLayout(objFlowLayout);
			m_InterfaceStatusPanel.add(getNatModeRbBtn());
			m_InterfaceStatusPanel.add(getRelayModeRbBtn());
			// Groups the NAT and relay buttons so selecting one clears the other. Until
			// updateUIWithDataFromUT selects one, neither is selected.
			my_ButtonGroup = new ButtonGroup();
			my_ButtonGroup.add(getNatModeRbBtn());		
			my_ButtonGroup.add(getRelayModeRbBtn());	
		}
		return m_InterfaceStatusPanel;
	}
	/**
	 * This method initializes m_rbNatMode	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getNatModeRbBtn() {
		if (m_rbNatMode == null) {
			m_rbNatMode = new JRadioButton();
			m_rbNatMode.setFont(ConstantClass.T3FONT);
			m_rbNatMode.setHorizontalTextPosition(SwingConstants.CENTER);
			m_rbNatMode.setVerticalAlignment(SwingConstants.CENTER);
			m_rbNatMode.setVerticalTextPosition(SwingConstants.TOP);
			// A fixed 150 by 45 size together with the html-wrapped caption lets long mode labels
			// wrap onto several lines within the button.
			m_rbNatMode.setPreferredSize(new Dimension(150, 45));
			m_rbNatMode.setHorizontalAlignment(SwingConstants.CENTER);
			String strTemp = (String)m_objMapping.get("natmode");
			// Wrapping the caption in html tags makes Swing render it as HTML, which is what
			// allows line wrapping.
			m_rbNatMode.setText("<html>" + strTemp + "</html>");			
		}
		return m_rbNatMode;
	}
	/**
	 * This method initializes m_rbRelayMode	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRelayModeRbBtn() {
		if (m_rbRelayMode == null) {
			m_rbRelayMode = new JRadioButton();
			m_rbRelayMode.setFont(ConstantClass.T3FONT);
			m_rbRelayMode.setHorizontalTextPosition(SwingConstants.CENTER);
			m_rbRelayMode.setVerticalAlignment(SwingConstants.CENTER);
			m_rbRelayMode.setVerticalTextPosition(SwingConstants.TOP);
			m_rbRelayMode.setPreferredSize(new Dimension(150, 45));
			m_rbRelayMode.setHorizontalAlignment(SwingConstants.CENTER);
			String strTemp = (String)m_objMapping.get("relaymode");
			m_rbRelayMode.setText("<html>" + strTemp + "</html>");			
		}
		return m_rbRelayMode;
	}
	
	/**
	 * Failures are swallowed, so the dialog is then built with whichever look and feel was already
	 * active.
	 */
	private static void setNativeLookAndFeel() {
        try {
          UIManager.setLookAndFeel(
              UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e) {
        }
    }
	
	/**
	 * Used to put back the look and feel saved before the dialog opened; failures are ignored in
	 * the same way.
	 */
	private void setLookAndFeel(LookAndFeel objLookAndFeel){
		try {
	          UIManager.setLookAndFeel(objLookAndFeel);
	        }
	        catch(Exception e) {
	        }
	}
	
	 private void initGUI(){
		 // A relative path, resolved against the working directory. loadNetWorkModePropertiesFile
		 // reads the same path string.
		 m_strFilePath = "com/weldazo/cif/resource/networkmode.properties";
		 m_objMap = new HashMap<String, String>();
		 // Saved before the native look and feel is switched in, so it can be restored once the
		 // dialog closes.
		 LookAndFeel objLookAndFeel = UIManager.getLookAndFeel();		
		 setNativeLookAndFeel();
		 m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		 m_objDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		 m_objDialog.setModal(true);
		 m_objDialog.setSize(475,475);
		 // Building the content pane here creates every widget that updateUIWithDataFromUT writes
		 // to, so this must come before that call.
		 m_objDialog.setContentPane(getJContentPane());
		 m_objDialog.setTitle((String)m_objMapping.get("dialogTitle"));
		 // Called after setSize because centering reads the dialog's width and height.
		 setLocation(m_objDialog);
		 m_objDialog.setResizable(false);
		 
		 // Device details are read first so the maps queried in updateUIWithDataFromUT are
		 // requested after the refresh.
		 retrieveDataFromUT();
		 updateUIWithDataFromUT();
		 Utillity utility = new Utillity();		 
		 // m_objMap holds the values as read, not the user's edits, because this write happens
		 // before the dialog is shown.
		 utility.writeToPropFile(m_strFilePath, m_objMap);
		 // The dialog is modal, so this call blocks until OK, Cancel or the close box disposes it.
		 // Only then is the previous look and feel restored.
		 m_objDialog.setVisible(true);	
		 setLookAndFeel(objLookAndFeel);
	}
	 
	 
	private void retrieveDataFromUT(){
		// Both reads are requested before updateUIWithDataFromUT queries the IHINIT status map and
		// the IHIP response map.
		CIFManager.getCIFManager().readLanDetails();
		CIFManager.getCIFManager().readIHINITDetails();
	}
	
	private void updateUIWithDataFromUT(){
		// A missing DHCP key counts as "0" and selects Off. Any other value, for example "1",
		// selects On.
		HashMap objIHINITMap = CIFManager.getCIFManager().getIHINITStatus();
		 String strTemp = (String)objIHINITMap.get("DHCP");
		 if(strTemp == null)
			 strTemp = "0";
		 if(strTemp.equals("0"))
			 m_rbOFF.setSelected(true);
		 else
			 m_rbOn.setSelected(true);
		 
		HashMap objIHIPMap = CIFDataModelBO.getCIFDataModelBO().getIHIPResponseMap();
		// The body runs once per entry, and each entry's value is compared with NAT and RELAY
		// ignoring case. Every pass rewrites the address fields from the same DHCP_LO, DHCP_HI and
		// UNITIP keys, so the resulting text does not depend on entry order. An empty map leaves
		// the mode buttons and all address fields untouched.
		for(Iterator iter = objIHIPMap.entrySet().iterator(); iter.hasNext();){
			Map.Entry entry = (Map.Entry) iter.next();
			System.out.println((String)entry.getKey()+" = " +(String)entry.getValue());
			String strNetMode = (String)objIHIPMap.get(entry.getKey());
			if(strNetMode.equalsIgnoreCase("NAT")){
				m_rbNatMode.setSelected(true);
			}else if(strNetMode.equalsIgnoreCase("RELAY")){
				m_rbRelayMode.setSelected(true);
			}
			m_DHCPAddrFrom4.setText((String)objIHIPMap.get("DHCP_LO"));
			m_DHCPAddrTo4.setText((String)objIHIPMap.get("DHCP_HI"));
			String strUnitIP = (String)objIHIPMap.get("UNITIP");
			List<String> objIPAddrList = getIPAddr(strUnitIP);
			String strIP1 = objIPAddrList.get(0);
			String strIP2 = objIPAddrList.get(1);
			String strIP3 = objIPAddrList.get(2);
			String strIP4 = objIPAddrList.get(3);
			m_txtIPAddr1.setText(strIP1);
			m_txtIPAddr2.setText(strIP2);
			m_txtIPAddr3.setText(strIP3);
			m_txtIPAddr4.setText(strIP4);
			m_DHCPAddrFrom1.setText(strIP1);
			m_DHCPAddrFrom2.setText(strIP2);
			m_DHCPAddrFrom3.setText(strIP3);
			m_DHCPAddrTo1.setText(strIP1);
			m_DHCPAddrTo2.setText(strIP2);
			m_DHCPAddrTo3.setText(strIP3);
		}
		((Map)m_objMap).put("DHCPServerStatus",objIHINITMap.get("DHCP"));
		((Map)m_objMap).put("NetMode",objIHIPMap.get("NETMODE"));
		((Map)m_objMap).put("DHCPAddrTo",objIHIPMap.get("DHCP_HI"));
		((Map)m_objMap).put("DHCPAddrFrom",objIHIPMap.get("DHCP_LO"));
		((Map)m_objMap).put("TerminalIPAddr",objIHIPMap.get("UNITIP"));
	}
	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With no layout manager, the two child panels appear only because getM_TopPanel and
			// getM_BottomPanel give them explicit bounds inside the 475 by 475 dialog.
			jContentPane.setLayout(null);
			jContentPane.add(getM_TopPanel());
			jContentPane.add(getM_BottomPanel());
		}
		return jContentPane;
	}
	
	/** 
	 * This method is for setting the position the dialog in the center of the screen.
	 */
	 private void setLocation(JDialog objDialog) { 
	        Dimension dim = null;
	        // For a 1920 by 1080 screen and the 475 by 475 dialog, x is (1920 − 475) / 2 = 722 and
	        // y is (1080 − 475) / 2 = 302, using integer division.
	        int nHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
	        int nWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
	        int nSimSetUpHeight = objDialog.getHeight();
	        objDialog.setLocation((nWidth -objDialog.getWidth())/2, (nHeight - nSimSetUpHeight)/2); 
	    }
	
	/**
	 * Returns NAT or RELAY for the selected button. If neither is selected, it returns the
	 * previous strMode, which starts empty. It also updates strMode, which getNetMode reports.
	 */
	public String getMode(){
		if (m_rbNatMode.isSelected())
			strMode = "NAT";
		else if(m_rbRelayMode.isSelected())
			strMode = "RELAY";
		return strMode ;
	}
	/**
	 * Encodes On as "1" and Off as "0", the same values updateUIWithDataFromUT reads from the DHCP
	 * key. Returns an empty string when neither button is selected.
	 */
	public String getDHCPValue(){
		String strDHCPValue = "";
		if(m_rbOn.isSelected()){ 
			 strDHCPValue = "1";
		 }else if(m_rbOFF.isSelected()){ 
			 strDHCPValue = "0";
		 }
		return strDHCPValue;
	}
	
	public String getIPAddr(){
		return m_txtIPAddr1.getText().trim()+'.'+m_txtIPAddr2.getText().trim()+'.'+
		m_txtIPAddr3.getText().trim()+'.'+m_txtIPAddr4.getText().trim();
	}
	/**
	 * Returns only the fourth From octet; the first three follow the unit IP and are not returned
	 * here.
	 */
	public String getDHCPLowRange(){
		return m_DHCPAddrFrom4.getText().trim();
	}
	/**
	 * Returns what the last getMode call stored, or an empty string if getMode has never run.
	 */
	public String getNetMode() {
		return strMode;
	}
	
	/**
	 * Returns only the fourth To octet, trimmed, in the same way getDHCPLowRange does for the low
	 * end.
	 */
	public String getDHCPHighRange(){
		return m_DHCPAddrTo4.getText().trim();
	}
	
	/**
	 * StringTokenizer skips empty tokens, so 10..1.5 gives three parts, not four. The caller
	 * indexes four parts, so the input must have four non-empty octets.
	 */
	private List<String> getIPAddr(String objIPaddr){
		StringTokenizer objSTDHCPaddr = new StringTokenizer(objIPaddr, ".");
		List<String> objList = new Vector<String>();
		while(objSTDHCPaddr.hasMoreTokens()){
			objList.add(objSTDHCPaddr.nextToken());
		}	
		return objList;	
	}
	
	public void actionPerformed(ActionEvent e) {
		// Each trigger builds a fresh dialog and m_objMap around the widgets created on the first
		// run.
		initGUI();
	}
	public static void main(String[] args) {
		// Only loads the label map; the dialog opens only through actionPerformed.
		new ConfigureHNSNATScreen();
	}
	
	/**
	 * Reads the file written by initGUI from the same relative path. If the file is missing or
	 * unreadable, the trace is printed and an empty Properties is returned. The stream is closed
	 * in finally on both paths.
	 */
	public static Properties loadNetWorkModePropertiesFile(){
		Properties objProperties = new Properties();
		File objFile = new File("com/weldazo/cif/resource/networkmode.properties");
		FileInputStream objStream = null;
		try {
			objStream = new FileInputStream(objFile);
			objProperties.load(objStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (objStream != null) {
				try {
					objStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return  objProperties;
	}

	public void disposeDialog() {
		// Closes the dialog built by the most recent initGUI call; m_objDialog is null until
		// initGUI has run once.
		m_objDialog.dispose();
		
	}

	}
