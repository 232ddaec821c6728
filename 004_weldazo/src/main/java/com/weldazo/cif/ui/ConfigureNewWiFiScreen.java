/*
 * Builds and runs a single shared modal dialog for editing the device's Wi-Fi settings: access on
 * or off, network name, region, channel, WEP keys in hex or ASCII, and WPA/WPA2 passphrases with
 * their intervals. An action event calls init, which switches to the system look and feel, builds
 * every widget in createGUI, fills them from the details CIFManager reads, then shows the dialog
 * and restores the earlier look and feel once it closes. Listener classes call back into the
 * shared instance from getScreen (radioButtonSelected, itemChanged, performFormatAction) to enable
 * or disable groups of widgets. Those listeners also use the many getters to reach panels and
 * fields directly. The static flag NewWiFiConfigOKListener.areCommandsSent links the two sides:
 * after commands are sent, the next user change turns Apply back on and OK off.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.NewWEPSecurityListener;
import com.weldazo.cif.event.NewWiFiConfigOKListener;
import com.weldazo.cif.event.NewWiFiScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.NewChannelChanger;
import com.weldazo.cif.service.NewWEPKeyFormatter;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The screen we provide to our users to configure their Wi-Fi connections.
 * You can configure the user's SSID, turn WEP on or off, and a whole lot more.
 */

public class ConfigureNewWiFiScreen extends AbstractAction
{

	private static final long serialVersionUID = 1L;
	
	private JLabel s_keyEnteringLabel,s_wepKeyLabel,s_wepKeyLabel1,s_wepKeyLabel2,s_wepKeyLabel3;// labels for WEP keys
	/**
	 * Holds four keys of thirteen hex pairs each, so key row r uses indices 13*r through 13*r+12;
	 * 52 = 4 × 13.
	 */
	private JTextField[] hexFields=new JTextField[52];
	/**
	 * One ASCII entry field for each of the four key rows.
	 */
	private JTextField[] s_ASCIIKeyTextFields=new JTextField[4];
	
	/**
	 * Static so listeners can read the key format choice without going through getScreen.
	 */
	public static JRadioButton s_hexRadioButton;
	public static JRadioButton s_asciiRadioButton;
	
	/**
	 * One "default key" button per key row; createGUI puts all four in one ButtonGroup so at most
	 * one is selected, and the KEY value picks which.
	 */
	public static JRadioButton[] defaultButtons=new JRadioButton[4];
    private JComboBox s_RegionComboBox, s_ChannelComboBox, s_keyComboBox;
    private JLabel s_NetworkNameLabel, s_ChannelLabel, s_RegionLabel, s_keyLabel, s_HelpLabel;
    private JTextField s_NameTextField;
    private JRadioButton s_EnableRadioButton, s_DisableRadioButton;
    private JPanel s_WEPKeyPanel,s_WEPKeyPanel1,s_WEPKeyPanel2,s_WEPKeyPanel3,s_SecurityPanel;
    private JButton m_HelpButton;
    private JButton m_OkButton;
    private JLabel m_AccessLabel;

    private JPanel defaultPanel1,defaultPanel2,defaultPanel3,defaultPanel4;
    
    /**
     * The five two-character pairs of a 64-bit key, filled by set64WEPData.
     */
    private String[] hex64Array=new String[5];
    /**
     * The thirteen two-character pairs of a 128-bit key, filled by set128WEPData.
     */
    private String[] hex128Array=new String[13];
    
    /**
     * ASCII forms of the loaded hex keys; they stay empty unless WEP1 has 10 or 26 characters.
     */
    private String ascii64WEPkey="";
    private String ascii128WEPkey="";
    
    /**
     * Shared by the OK and Apply buttons, so both reach the same listener instance.
     */
    private NewWiFiConfigOKListener wifiConfigOKListener=null;
    
    /** dialog on which the new Wi-Fi configuration dialog will be placed */
    private JDialog s_JDialog;

    /** The button to apply the changes */
    public static JButton m_ApplyButton;

    /** The lone instance of the object. */
    private static ConfigureNewWiFiScreen screen = null;

    /**
     * Maps the resource keys used below (title1, label1, lbl64 and so on) to display text; it
     * stays null if the resource lookup throws.
     */
    private Map mapping = null;
    
    /**
     * Fetch the instance of this object.
     * 
     * @return The object instance.
     */
    public static ConfigureNewWiFiScreen getScreen(){
    	// Created on the first call only; every later call returns that same object.
    	if (screen == null) {
    		screen = new ConfigureNewWiFiScreen();
    	}
   		return screen;
    }

    /**
     * Empty until a 64-bit key is loaded, and reset to empty on each updateUIWithDataFromUT.
     */
    public String getAscii64WepKey(){
    	return ascii64WEPkey;
    }
    public String getAscii128WepKey(){
    	return ascii128WEPkey;
    }
    
    /**
     * Returns the array itself; updateUIWithDataFromUT swaps in a new array, so a reference a
     * caller kept from before holds the old pairs.
     */
    public String[] getHEX64Array(){
    	return hex64Array;
    }
    public String[] getHEX128Array(){
    	return hex128Array;
    }
    
    /**
     * Fields for the WPA-TKIP and WPA2-AES panels, built in createGUI and read through the getters
     * near the end.
     */
    private JLabel s_lblWPAPassphrase;
    private JTextField s_txtFldWPAPassphrase;
    private JPanel s_pnlWPATKIP;
    private JLabel s_lblTKIPInterval;
    private JTextField s_txtFldTKIPInterval;
    private JPanel s_pnlWPA2AES;
    private JLabel s_lblWPA2Passphrase;
    private JTextField s_txtFldWPA2Passphrase;
    private JLabel s_lblAESInterval;
    private JTextField s_txtFldAESInterval;
    /**
     * Allocate and initialize a new ConfigureNewWiFiScreen object.
     * We will read the ScreenElements from the ScreenResourceManager
     * and store them in a Map.
     */
    private ConfigureNewWiFiScreen(){
     // The screen texts are loaded once, here; later dialogs reuse this map.
     try {
		mapping = ScreenResourceManager.getScreenElements("ConfigureNewWiFiScreen");
	    } catch (FileNotFoundException e) {
		e.printStackTrace();
	    }
    }

    /**
     * launch the create/update Wi-Fi screen
     * 
     * @param e The event that they clicked on.
     */
    public void actionPerformed(ActionEvent e) {    	
    	   	   	
    	// Works on the shared instance, so every screen action refers to the same widgets.
    	getScreen().init();    
    	
    }
    public void init(){    	
    	 // The current look and feel is saved before the switch so the same one can be put back.
    	 LookAndFeel oldLF = UIManager.getLookAndFeel();   	    		    
         setNativeLookAndFeel();

 		try {
 			createGUI();
 		} catch (FileNotFoundException e) {
 			System.out.println(e.toString());
 		}

         // The modal dialog's setVisible(true) in createGUI blocks until the dialog closes, so
         // this restore runs only after the user is done.
         setLookAndFeel(oldLF);
    }
    /**
     * Set the look and feel according to the "oldlf" setting. Failures to set
     * the look and feel are ignored.
     * 
     * @param lf
     *                The look and feel to use.
     */
    private void setLookAndFeel(LookAndFeel lf) {
        try {
            UIManager.setLookAndFeel(lf);
        } catch (Exception e) {
            
        }
    }

    /**
     * A way to update the look and feel automatically so that the available version matches appearance of this machine's OS.
     * 
     */
    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        	
        }
    }
    
    /**
     * Gives listeners the same label text map, for example to compare against the lblDisabled
     * entry.
     */
    public Map getScreenElements(){
    	return mapping;
    }
    
    /**
     * Builds the modal Wi-Fi configuration dialog: access enable/disable,
     * network name, region and channel, the security settings (WEP keys,
     * WPA/WPA2 passphrases) and the Help, OK, Cancel and Apply buttons.
     * The fields are then filled with the current Wi-Fi details.
     *
     * @throws FileNotFoundException if the region list cannot be read
     */
    public void createGUI() throws FileNotFoundException{
    	Vector<String> v_encryption = new Vector<String>();//list holding the encryption options   
    	Vector<String> v_regionNames=new Vector<String>();
    	RegionSelectionHelper helper=null;
    	// Only logs here and carries on; every mapping.get below then yields null text.
    	if (mapping.isEmpty())
    	System.out.println("No map entries found");

            // The launch pad's main frame owns the dialog.
            s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
            
            s_JDialog.setTitle((String)(mapping.get("title1")));
            s_JDialog.setModal(true);
            // Fixed 695 × 545 size, not resizable, because every panel below is placed with
            // absolute bounds that must fit it.
            s_JDialog.setSize(new Dimension(695, 545));
            s_JDialog.setResizable(false);           
            // Centering needs the size set just above, since setLocation reads the dialog's width
            // and height.
            setLocation(s_JDialog);
          //set text fields for hex fields
    		for(int i=0;i<hexFields.length;i++){
    			hexFields[i]=new JTextField(4);
    			hexFields[i].setDocument(new LimitedLengthDocument(2));    			
    			hexFields[i].addKeyListener(new NewWiFiScreenListener());
    		}
    		
    		ButtonGroup group=new ButtonGroup();
    		//set radio buttons
    		for(int i=0;i<defaultButtons.length;i++){
    		    // The second setActionCommand replaces the first, so each of the four buttons
    		    // reaches the listener with the command "Selected".
    		    defaultButtons[i]=new JRadioButton((String)(mapping.get("label22")));
    		    defaultButtons[i].setFont(ConstantClass.T3FONT);
    		    defaultButtons[i].setActionCommand(""+(i+1));
         		defaultButtons[i].setActionCommand("Selected");
         		defaultButtons[i].addActionListener(new NewWiFiScreenListener());
         		group.add(defaultButtons[i]);
    		}
    		
            JPanel fullPanel = new JPanel();
            // A null layout: each child is placed by its own setBounds, including the four section
            // panels near the end of this method.
            fullPanel.setLayout(null);
            fullPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

            EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
            TitledBorder targetListBorder = new TitledBorder(etchedBorder, (String)(mapping.get("title2")), TitledBorder.LEFT, TitledBorder.TOP);
            
            JPanel targetListPanel = new JPanel();
            targetListPanel.setLayout(new BoxLayout(targetListPanel, BoxLayout.X_AXIS));
            targetListPanel.setBorder(targetListBorder);
           

        		m_AccessLabel = new JLabel((String)(mapping.get("label1")));
        		m_AccessLabel.setFont(ConstantClass.T3FONT);
        		
        		// Struts and glue space the access label and the two radio buttons along the title
        		// row.
        		targetListPanel.add(Box.createHorizontalStrut(12));
        		targetListPanel.add(m_AccessLabel);
        		targetListPanel.add(Box.createHorizontalGlue());
        
        
        		s_EnableRadioButton=new JRadioButton((String)(mapping.get("label2")));
        		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
        		s_EnableRadioButton.setActionCommand("WEPAccess");
        		s_EnableRadioButton.addActionListener(new NewWiFiScreenListener());
        		targetListPanel.add(s_EnableRadioButton);
        		targetListPanel.add(Box.createHorizontalStrut(20));
        
        		s_DisableRadioButton=new JRadioButton((String)(mapping.get("label3")));
        		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
        		s_DisableRadioButton.setActionCommand("WEPAccess");
        		s_DisableRadioButton.addActionListener(new NewWiFiScreenListener());
        		targetListPanel.add(s_DisableRadioButton);
        		targetListPanel.add(Box.createHorizontalGlue());
        		targetListPanel.add(Box.createHorizontalGlue());
        		targetListPanel.add(Box.createHorizontalGlue());
        		
        		// Grouping makes Enable and Disable exclusive; the listener receives the command
        		// "WEPAccess" from either.
        		ButtonGroup radioButtonGroup=new ButtonGroup();
        		radioButtonGroup.add(s_EnableRadioButton);
        		radioButtonGroup.add(s_DisableRadioButton);
                      

            JPanel panel = new JPanel();
            panel.setLayout(null);
            TitledBorder wepBorder = new TitledBorder(etchedBorder, (String)(mapping.get("title3")), TitledBorder.LEFT, TitledBorder.TOP);
            panel.setBorder(wepBorder);

           
            	s_NetworkNameLabel=new JLabel((String)(mapping.get("label6")));
            	s_NetworkNameLabel.setBounds(20, 25, 200, 20);
            	s_NetworkNameLabel.setFont(ConstantClass.T3FONT);
            	panel.add(s_NetworkNameLabel);
            
            	s_NameTextField=new JTextField(25);
            	s_NameTextField.setBounds(220,25,130,25);
            	s_NameTextField.setFont(ConstantClass.T3FONT);
            	s_NameTextField.addKeyListener(new NewWiFiScreenListener());
            	panel.add(s_NameTextField);
            
            
            s_ChannelLabel=new JLabel((String)(mapping.get("label7")));
            s_ChannelLabel.setBounds(20, 85, 200, 20);
            s_ChannelLabel.setFont(ConstantClass.T3FONT);
            panel.add(s_ChannelLabel);
            
            
            {
            	// Starts empty; setChannelModel fills it later with a channel list.
            	s_ChannelComboBox = new JComboBox<String>();
            	
            	s_ChannelComboBox.setFont(ConstantClass.T3FONT);
            	s_ChannelComboBox.setBounds(220, 85, 130, 25);
            	s_ChannelComboBox.setName("Channel");
            	panel.add(s_ChannelComboBox);
            }
            
            s_RegionLabel=new JLabel((String)(mapping.get("label8")));
            s_RegionLabel.setBounds(20, 55, 200, 20);
            s_RegionLabel.setFont(ConstantClass.T3FONT);
            panel.add(s_RegionLabel);
            
            
            // Region display names come from the helper's getLocaleName for each RegionNames
            // entry, in the helper's order.
            helper=new RegionSelectionHelper();

            Vector v=helper.getRegions();
            
            for(int i=0;i<v.size();i++){
            	v_regionNames.add(((RegionNames)v.get(i)).getLocaleName());
            }
            s_RegionComboBox = new JComboBox<String>(v_regionNames);
            s_RegionComboBox.setFont(ConstantClass.T3FONT);
            s_RegionComboBox.setBounds(220, 55, 130, 25);
            
            // Leaves no region selected until updateUIWithDataFromUT picks one from the stored
            // settings.
            s_RegionComboBox.setSelectedItem(null);
            panel.add(s_RegionComboBox);
            
        
            	
            	s_HelpLabel=new JLabel((String)(mapping.get("label24")));
            	s_HelpLabel.setFont(ConstantClass.T3FONT);
            	s_HelpLabel.setBounds(340, 55, 100, 20);
            
            	s_SecurityPanel=new JPanel();
            	s_SecurityPanel.setLayout(null);
            	TitledBorder securityBorder = new TitledBorder(etchedBorder, (String)(mapping.get("title4")), TitledBorder.LEFT, TitledBorder.TOP);
            	s_SecurityPanel.setBorder(securityBorder);
            
                s_keyLabel = new JLabel((String)(mapping.get("label10")));
	            s_keyLabel.setFont(ConstantClass.T3FONT);
	            s_keyLabel.setBounds(20, 25, 140, 20);
	            s_SecurityPanel.add(s_keyLabel);
            
	            // Fixed option order: index 0 is 64-bit, 1 is 128-bit, 2 is WPA-TKIP, 3 is
	            // WPA2-AES, 4 is Disabled.
	            v_encryption.add((String)(mapping.get("lbl64")));
	            v_encryption.add((String)(mapping.get("lbl128")));
	            v_encryption.add((String)(mapping.get("lblWPATKIP")));
	            v_encryption.add((String)(mapping.get("lblWPA2AES")));
	            v_encryption.add((String)(mapping.get("lblDisabled")));
	           
           		s_keyComboBox = new JComboBox<String>(v_encryption);
           		s_keyComboBox.setFont(ConstantClass.T3FONT);
           		s_keyComboBox.setBounds(150, 25, 120, 25);
           		s_SecurityPanel.add(s_keyComboBox);
           		
            	// Wrapping the text in html lets the label break over two lines inside its 126 ×
            	// 40 bounds.
            	s_keyEnteringLabel=new JLabel("<html>"+(String)(mapping.get("label11"))+"</html>");
            	s_keyEnteringLabel.setFont(ConstantClass.T3FONT);
            	s_keyEnteringLabel.setBounds(20, 48, 126, 40);            	
            	s_SecurityPanel.add(s_keyEnteringLabel);
            	
            	s_hexRadioButton=new JRadioButton((String)(mapping.get("label12")));
            	s_hexRadioButton.setFont(ConstantClass.T3FONT);
            	s_hexRadioButton.setBounds(145, 55, 140, 20);
            	// Hex is the default key format; updateUIWithDataFromUT selects it again on every
            	// load.
            	s_hexRadioButton.setSelected(true);
            	s_hexRadioButton.setActionCommand("WEPKeyFormat");
            	s_hexRadioButton.addActionListener(new NewWiFiScreenListener());
            	s_SecurityPanel.add(s_hexRadioButton);
            	
            	s_asciiRadioButton=new JRadioButton((String)(mapping.get("label13")));
            	s_asciiRadioButton.setFont(ConstantClass.T3FONT);
            	s_asciiRadioButton.setBounds(320, 55, 110, 20);
            	s_asciiRadioButton.setActionCommand("WEPKeyFormat");
            	s_asciiRadioButton.addActionListener(new NewWiFiScreenListener());
            	s_SecurityPanel.add(s_asciiRadioButton);
            
            	ButtonGroup hex_ascii_group=new ButtonGroup();
            	hex_ascii_group.add(s_hexRadioButton);
            	hex_ascii_group.add(s_asciiRadioButton);
            
            	// Four key rows, 35 pixels apart vertically (y = 80, 115, 150, 185), each holding
            	// a label and its hex fields.
            	s_WEPKeyPanel=new JPanel();
            	s_WEPKeyPanel.setLayout(null);
            	s_WEPKeyPanel.setBounds(15, 80, 540, 30);
            	
            	// The WPA-TKIP and WPA2-AES panels share the same bounds; neither is added to the
            	// security panel here, and they are handed out through getWPATKIPPanel and
            	// getWPA2AESPanel.
            	s_pnlWPATKIP = new JPanel();
            	s_pnlWPATKIP.setLayout(null);
            	s_pnlWPATKIP.setBounds(20, 60, 630, 180);
            	
            	s_lblWPAPassphrase = new JLabel((String)(mapping.get("lblWPAPassphrase")));
            	s_lblWPAPassphrase.setFont(ConstantClass.T3FONT);
            	s_lblWPAPassphrase.setBounds(10, 20, 600, 30);
            	s_pnlWPATKIP.add(s_lblWPAPassphrase);
            	
            	s_txtFldWPAPassphrase=new JTextField(25);
            	// Passphrase fields get a limit argument of 63; the interval fields below get 4.
            	s_txtFldWPAPassphrase.setDocument(new LimitedLengthDocument(63));
            	s_txtFldWPAPassphrase.addKeyListener(new NewWiFiScreenListener());
            	s_txtFldWPAPassphrase.setBounds(10, 55, 400, 30);
            	s_pnlWPATKIP.add(s_txtFldWPAPassphrase);
        
            	s_lblTKIPInterval = new JLabel((String)(mapping.get("lblTKIPupdateInterval")));
            	s_lblTKIPInterval.setFont(ConstantClass.T3FONT);
            	s_lblTKIPInterval.setBounds(10, 90, 600, 30);
            	s_pnlWPATKIP.add(s_lblTKIPInterval);
            	
            	s_txtFldTKIPInterval =  new JTextField(25);
            	s_txtFldTKIPInterval.setDocument(new LimitedLengthDocument(4));
            	s_txtFldTKIPInterval.addKeyListener(new NewWiFiScreenListener());
            	s_txtFldTKIPInterval.setBounds(10, 125, 50, 30);
            	s_pnlWPATKIP.add(s_txtFldTKIPInterval); 
            	
            	
            	s_pnlWPA2AES = new JPanel();
            	s_pnlWPA2AES.setLayout(null);
            	s_pnlWPA2AES.setBounds(20, 60, 630, 180);
            
            	s_lblWPA2Passphrase = new JLabel((String)(mapping.get("lblWPA2Passphrase")));
            	s_lblWPA2Passphrase.setFont(ConstantClass.T3FONT);
            	s_lblWPA2Passphrase.setBounds(10, 20, 600, 30);
            	s_pnlWPA2AES.add(s_lblWPA2Passphrase);
            
            	s_txtFldWPA2Passphrase=new JTextField(25);
            	s_txtFldWPA2Passphrase.setDocument(new LimitedLengthDocument(63));
            	s_txtFldWPA2Passphrase.addKeyListener(new NewWiFiScreenListener());
            	s_txtFldWPA2Passphrase.setBounds(10, 55, 400, 30);
            	s_pnlWPA2AES.add(s_txtFldWPA2Passphrase);
            	
            	s_lblAESInterval = new JLabel((String)(mapping.get("lblAESupdateInterval")));
            	s_lblAESInterval.setFont(ConstantClass.T3FONT);
            	s_lblAESInterval.setBounds(10, 90, 600, 30);
            	s_pnlWPA2AES.add(s_lblAESInterval);
            	
            	s_txtFldAESInterval =  new JTextField(25);
            	s_txtFldAESInterval.setDocument(new LimitedLengthDocument(4));
            	s_txtFldAESInterval.addKeyListener(new NewWiFiScreenListener());
            	s_txtFldAESInterval.setBounds(10, 125, 50, 30);
            	s_pnlWPA2AES.add(s_txtFldAESInterval);
            	
            	s_WEPKeyPanel1=new JPanel();
            	s_WEPKeyPanel1.setLayout(null);
            	s_WEPKeyPanel1.setBounds(15, 115, 540, 30);
            
            	s_WEPKeyPanel2=new JPanel();
            	s_WEPKeyPanel2.setLayout(null);
            	s_WEPKeyPanel2.setBounds(15, 150, 540, 30);
            
            	s_WEPKeyPanel3=new JPanel();
            	s_WEPKeyPanel3.setLayout(null);
            	s_WEPKeyPanel3.setBounds(15, 185, 540, 30);

            	s_wepKeyLabel=new JLabel((String)(mapping.get("label14")));
            	s_wepKeyLabel.setFont(ConstantClass.T3FONT);
            	s_wepKeyLabel.setBounds(5, 5, 140, 20);
            	s_WEPKeyPanel.add(s_wepKeyLabel);
            
            	s_wepKeyLabel1=new JLabel((String)(mapping.get("label15")));
            	s_wepKeyLabel1.setBounds(5, 5, 140, 20);
            	s_wepKeyLabel1.setFont(ConstantClass.T3FONT);
            	s_WEPKeyPanel1.add(s_wepKeyLabel1);
            
            	s_wepKeyLabel2=new JLabel((String)(mapping.get("label16")));
            	s_wepKeyLabel2.setBounds(5, 5, 140, 20);            	
            	s_wepKeyLabel2.setFont(ConstantClass.T3FONT);
            	s_WEPKeyPanel2.add(s_wepKeyLabel2);
            
            	s_wepKeyLabel3=new JLabel((String)(mapping.get("label17")));
            	s_wepKeyLabel3.setBounds(5, 5, 140, 20);
            	s_wepKeyLabel3.setFont(ConstantClass.T3FONT);
            	s_WEPKeyPanel3.add(s_wepKeyLabel3);
            	// k runs through all 52 fields in order. Each row's thirteen fields start at x =
            	// 130 and step 31, so j = 4 sits at x = 254 and j = 12 at x = 502.
            	int k=0;         
	            for(int i=1;i<=4;i++){
	            	for(int j=0,x=130;j<13;j++,++k){	            
	            		hexFields[k].setBounds(x, 5, 30, 20);
	            		x+=31;
	           	}
            }
	            
	            // Only the first five fields of each row (indices 0–4, 13–17, 26–30, 39–43) are
	            // put on panels here, the width of a 64-bit key.
	            s_WEPKeyPanel.add(hexFields[0]);
	            s_WEPKeyPanel.add(hexFields[1]);
	            s_WEPKeyPanel.add(hexFields[2]);
	            s_WEPKeyPanel.add(hexFields[3]);
	            s_WEPKeyPanel.add(hexFields[4]);
	            
	            s_WEPKeyPanel1.add(hexFields[13]);
	            s_WEPKeyPanel1.add(hexFields[14]);
	            s_WEPKeyPanel1.add(hexFields[15]);
	            s_WEPKeyPanel1.add(hexFields[16]);
	            s_WEPKeyPanel1.add(hexFields[17]);
	            
	            s_WEPKeyPanel2.add(hexFields[26]);
	            s_WEPKeyPanel2.add(hexFields[27]);
	            s_WEPKeyPanel2.add(hexFields[28]);
	            s_WEPKeyPanel2.add(hexFields[29]);
	            s_WEPKeyPanel2.add(hexFields[30]);
	            
	            s_WEPKeyPanel3.add(hexFields[39]);
	            s_WEPKeyPanel3.add(hexFields[40]);
	            s_WEPKeyPanel3.add(hexFields[41]);
	            s_WEPKeyPanel3.add(hexFields[42]);
	            s_WEPKeyPanel3.add(hexFields[43]);
	            
	            // Each default-key panel sits at x = 550, on the same y as its key row.
	            defaultPanel1=new JPanel();	       
	            defaultPanel1.setLayout(null);
	            defaultPanel1.setBounds(550,80,110,30);
	            defaultButtons[0].setBounds(5, 5, 120,20);
	            defaultPanel1.add(defaultButtons[0]);
	            
	            defaultPanel2=new JPanel();	       
	            defaultPanel2.setLayout(null);
	            defaultPanel2.setBounds(550,115,110,30);
	            defaultButtons[1].setBounds(5, 5, 120,20);
	            defaultPanel2.add(defaultButtons[1]);
	            
	            defaultPanel3=new JPanel();	       
	            defaultPanel3.setLayout(null);
	            defaultPanel3.setBounds(550,150,110,30);
	            defaultButtons[2].setBounds(5, 5, 120,20);
	            defaultPanel3.add(defaultButtons[2]);
	            
	            defaultPanel4=new JPanel();	       
	            defaultPanel4.setLayout(null);
	            defaultPanel4.setBounds(550,185,110,30);	         
	            defaultButtons[3].setBounds(5, 5, 120,20);
	            defaultPanel4.add(defaultButtons[3]);
	            
	            // All four ASCII fields share the same bounds, since each belongs on its own row
	            // panel; the limit argument of 13 matches thirteen characters. None is added to a
	            // panel in this method.
	            for(int i=0;i<s_ASCIIKeyTextFields.length;i++){
	            	 s_ASCIIKeyTextFields[i]=new JTextField(25);	
	            	 s_ASCIIKeyTextFields[i].setBounds(130, 5, 150, 20);	            		            	 
	            	 s_ASCIIKeyTextFields[i].setDocument(new LimitedLengthDocument(13));
	            	 s_ASCIIKeyTextFields[i].addKeyListener(new NewWiFiScreenListener());            
              }
	            
	            
	            s_SecurityPanel.add(s_WEPKeyPanel);            
	            s_SecurityPanel.add(s_WEPKeyPanel1);
	            s_SecurityPanel.add(s_WEPKeyPanel2);
	            s_SecurityPanel.add(s_WEPKeyPanel3);
	            s_SecurityPanel.add(defaultPanel1);
	            s_SecurityPanel.add(defaultPanel2);
	            s_SecurityPanel.add(defaultPanel3);
	            s_SecurityPanel.add(defaultPanel4);
	                              
                JPanel buttonPanel = new JPanel();
                buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
               
                // Help button
                m_HelpButton = new JButton((String)(mapping.get("label20")));
                m_HelpButton.setFont(ConstantClass.T3FONT);
                m_HelpButton.setActionCommand("Help");
                m_HelpButton.addActionListener(new NewWiFiScreenListener());
                buttonPanel.add(Box.createHorizontalStrut(1));
                buttonPanel.add(m_HelpButton);
                // One listener instance serves OK (command "OK") and Apply (command "Apply").
                wifiConfigOKListener=new NewWiFiConfigOKListener();
                
                // OK button
                m_OkButton = new JButton((String)(mapping.get("label18")));
                m_OkButton.setFont(ConstantClass.T3FONT);
                m_OkButton.setActionCommand("OK");
                m_OkButton.addActionListener(wifiConfigOKListener);
                buttonPanel.add(Box.createGlue());
                buttonPanel.add(m_OkButton);
                buttonPanel.add(Box.createHorizontalStrut(1));

                // Cancel button
                JButton cancelButton = new JButton((String)(mapping.get("label19")));
                cancelButton.setFont(ConstantClass.T3FONT);
                cancelButton.setActionCommand("Cancel");
                cancelButton.addActionListener(new NewWiFiScreenListener());
                buttonPanel.add(cancelButton);
                buttonPanel.add(Box.createHorizontalStrut(1));

                // ApplyButton button
                m_ApplyButton = new JButton((String)(mapping.get("label23")));
                m_ApplyButton.setFont(ConstantClass.T3FONT);
                m_ApplyButton.setActionCommand("Apply");
                m_ApplyButton.addActionListener(wifiConfigOKListener);
               
                buttonPanel.add(m_ApplyButton);
                buttonPanel.add(Box.createHorizontalStrut(2));
               
                
                // Sections stack down the dialog: title row y 5–65, network y 67–192, security y
                // 193–453, buttons y 462–502.
                targetListPanel.setBounds(10, 5, 670, 60);
                panel.setBounds(10, 67, 670, 125);
                s_SecurityPanel.setBounds(10, 193, 670, 260);
                buttonPanel.setBounds(11, 462, 668, 40);
               
                buttonPanel.setBorder(new EtchedBorder());
                fullPanel.add(targetListPanel);
                fullPanel.add(panel);
                fullPanel.add(s_SecurityPanel);
                fullPanel.add(buttonPanel);           
                // The item listeners are attached before the settings are loaded, so each
                // setSelectedItem in updateUIWithDataFromUT fires an item event.
                s_ChannelComboBox.addItemListener(new NewWiFiScreenListener());
                s_RegionComboBox.addItemListener(new NewWiFiScreenListener());
                s_keyComboBox.addItemListener(new NewWiFiScreenListener());
                
                // The details must be read before updateUIWithDataFromUT fetches them from
                // CIFManager.
                retrieveDataFromUT();
                updateUIWithDataFromUT();
                
                // Both buttons start disabled after filling, so the loaded values alone do not
                // turn them on.
                m_ApplyButton.setEnabled(false);
    			m_OkButton.setEnabled(false);
                s_JDialog.getContentPane().add(fullPanel);
                // Modal: this call blocks the caller until the dialog is closed or disposed.
                s_JDialog.setVisible(true);
              
    }
    /**
     * Position the dialog box in the middle of the screen
     * 
     * @param parentObject
     *                The dialog box to position.
     */
    public void setLocation(JDialog parentObject) {
    	// Centres the dialog: on a 1920 × 1080 screen a 695 × 545 dialog goes to ((1920−695)/2,
    	// (1080−545)/2) = (612, 267), with integer division dropping the halves.
    	Dimension currentScreenSize = Toolkit.getDefaultToolkit()
    	.getScreenSize();
    	int height = (int) currentScreenSize.getHeight();
    	int width = (int) currentScreenSize.getWidth();
    	
        int parentHeight = parentObject.getHeight();
        int parentWidth = parentObject.getWidth();
        parentObject.setLocation((width - parentWidth) / 2, (height - parentHeight) / 2);
    }    
    private void retrieveDataFromUT(){
    	// Asks CIFManager to read the current Wi-Fi details; getWHLANDetails then returns them as
    	// a map.
    	CIFManager.getCIFManager().readWifiDetails();
    }
    //called when WEP key is 64 bit
    private void set64WEPData(String hex,boolean status){
    	// With status true, splits a 10-character hex key into five pairs: "0A1B2C3D4E" gives
    	// "0A","1B","2C","3D","4E" in hex64Array and in hexFields 0–4. The hex string must have at
    	// least 10 characters.
    	char[] hexArray=hex.toCharArray();
			
		int k=0;
		String firstValue=null,secondValue=null;
		for(int i=0;i<5;i++){
			if(status){
			firstValue=new Character(hexArray[k]).toString();
			secondValue=new Character(hexArray[k+1]).toString();
			hex64Array[i]=firstValue+secondValue;
			hexFields[i].setText(hex64Array[i]);
			k=k+2;
			}
			else{				
				hexFields[i].setEnabled(status);
				hexFields[i].setEditable(status);								
			}					
		}
		// The ASCII form is taken from the whole hex string, whatever status is.
		ascii64WEPkey=convertHexToAscii(hex);
    }
    
  //called when WEP key is 128 bit
    private void set128WEPData(String hex,boolean status){
    	// Same as set64WEPData but for 13 pairs (26 hex characters), written to hex128Array and
    	// hexFields 0–12.
    	char[] hexArray=hex.toCharArray();
			
		int k=0;
		String firstValue=null,secondValue=null;
		for(int i=0;i<13;i++){
			if(status){
			firstValue=new Character(hexArray[k]).toString();
			secondValue=new Character(hexArray[k+1]).toString();
			hex128Array[i]=firstValue+secondValue;
			hexFields[i].setText(hex128Array[i]);
			k=k+2;
			}
			else{
				hexFields[i].setEnabled(status);
				hexFields[i].setEditable(status);								
			}
		}
		ascii128WEPkey=convertHexToAscii(hex);
    }
    /**
     * Reads the string two characters at a time as base-16 bytes and appends each as a char;
     * "4142" gives 'A' then 'B'. A non-hex pair makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String convertHexToAscii(String hex){
    	StringBuilder sb = new StringBuilder();
        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for( int i=0; i<hex.length()-1; i+=2 ){
        //grab the hex in pairs
           String output = hex.substring(i, (i + 2));
        //convert hex to decimal
           int decimal = Integer.parseInt(output, 16);
        //convert the decimal to character
           sb.append((char)decimal);
        }
     
        return sb.toString();
    	
    }
    /**
     * Copies the stored settings into the widgets. The map keys are IF (access), SSID, RGN, CH,
     * SEC (security type), WEP1–WEP4, WPA, TKIP, WPA2, AES and KEY (default key number); any of
     * them may be missing.
     */
    private void updateUIWithDataFromUT(){
    	String disabled="";
    	RegionSelectionHelper helper;
    	Map map=CIFManager.getCIFManager().getWHLANDetails();
    	s_hexRadioButton.setSelected(true);
    	String channel="";
    	List s_wepKeys=new Vector();
    	String ifStr = (String) map.get("IF");
       
    	// A missing IF counts as "0", which means access disabled.
    	if( ifStr == null )
    		ifStr = "0";
    	if(ifStr.equals("0")) {
    		s_DisableRadioButton.setSelected(true);
    		// doClick sends the Disable action through its listener, so the disabled state of the
    		// widgets is applied now as well as selected.
    		s_DisableRadioButton.doClick();
    		s_EnableRadioButton.setSelected(false);
    		disabled="0";
    	}
    	else{
    		s_DisableRadioButton.setSelected(false);
    		s_EnableRadioButton.setSelected(true);    		
    	}
    	String ssid = (String) map.get("SSID");
    	if( ssid == null )
    		ssid = "";
    	s_NameTextField.setText(ssid);
    	
    	// With no RGN entry, the channel is reset to "Default" and the region box is disabled.
    	String regionList = (String) map.get("RGN");
    	if( regionList == null ) {
    		regionList = "";
    		NewChannelChanger.setChannel("Default");
    		s_RegionComboBox.setEnabled(false);
    		s_RegionComboBox.setSelectedItem(regionList);
    	}
    	else {
    		s_RegionComboBox.setEnabled(true);
    		
    		helper=new RegionSelectionHelper();
    		try {
				
				// Anything from the first "(" on is cut off, so "X (Y)" becomes "X" before the
				// helper maps it to a zone name in the box.
				int idx=regionList.indexOf("(");
				if (idx!=-1)
				{
					regionList=regionList.substring(0, idx).trim();
				}
				String zone=helper.getZone(regionList);
				s_RegionComboBox.setSelectedItem(zone);
				
			} catch (FileNotFoundException e) {
				System.out.println("regions_en properties file not found");
			}
    	}	
    	
    		
		channel = (String) map.get("CH");
    	
    	// A missing channel becomes "", which matches no item in the channel box.
    	if( channel == null )
    		channel = "";
    	s_ChannelComboBox.setSelectedItem(channel);
    	
    	String wepKey = (String) map.get("SEC");
    	// A missing SEC counts as "0", which is Disabled.
    	if( wepKey == null )
    		wepKey = "0";
    	// New arrays and empty ASCII keys, so nothing from a previous load stays around.
    	hex64Array=new String[5];
		hex128Array=new String[13];
		ascii64WEPkey="";
		ascii128WEPkey="";
    	s_keyComboBox.setSelectedItem((String)mapping.get("lblDisabled"));
    	// A missing WEP1 counts as "". Its length
    	// picks the key size: 10 hex characters are a 64-bit key (5 pairs) and 26 are a 128-bit
    	// key (13 pairs). Any other length leaves the hex arrays and ASCII keys empty.
    	String wep1 = (String) map.get("WEP1");
    	if( wep1 == null )
    		wep1 = "";
    	// This choice by WEP1's length comes first; the SEC checks below can then select a
    	// different option.
    	if(wep1.length()==10){
    		set64WEPData(wep1, true);    		
    		s_keyComboBox.setSelectedItem("WEP-64");    		
    	}
    	else if(wep1.length()==26){
    		set128WEPData(wep1, true);
    		s_keyComboBox.setSelectedItem("WEP-128");
    	}
    	// WPA, TKIP, WPA2 and AES values go straight into their fields; a missing entry sets null
    	// text.
    	s_txtFldWPAPassphrase.setText((String)map.get("WPA"));
    	s_txtFldTKIPInterval.setText((String)map.get("TKIP"));
    	s_txtFldWPA2Passphrase.setText((String)map.get("WPA2"));
    	s_txtFldAESInterval.setText((String)map.get("AES"));
    	// SEC codes: "0" Disabled, "1" WEP-64, "2" WEP-128, "3" WPA-TKIP, "4" WPA2-AES; any other
    	// value leaves the combo as set above.
    	if( wepKey.equals("0")){
    		s_keyComboBox.setSelectedItem((String)(mapping.get("lblDisabled")));
    	}
    	else {
    		if( wepKey.equals("1")){
    			s_keyComboBox.setSelectedItem("WEP-64");
    		
    			// For WEP-64, all four WEP1–WEP4 values are collected as WEPKey objects whatever
    			// their length, with "" for a missing one, so the list always has four entries.
    			for( int i=0; i<4; i++ ) {
    			String key = (String) map.get("WEP"+(i+1));
    			if( key == null || key.equalsIgnoreCase("")) {
    				key = "";
    			}
    				
    			if( key.length() == 10 ) {
    			}
    			
    			
    				s_wepKeys.add(new WEPKey(key));
    			}
    			
    		}
    		else if(wepKey.equals("2")){
    			s_keyComboBox.setSelectedItem("WEP-128");
    			
    			// The same four-key collection as WEP-64, for WEP-128.
    			for( int i=0; i<4; i++ ) {
    			String key = (String) map.get("WEP"+(i+1));
    			if( key == null || key.equalsIgnoreCase("") ) {
    				key = "";
    			}
    			
    			
    			if( key.length() == 26 ) {
    			}
    				s_wepKeys.add(new WEPKey(key));
    			}
    		}
    		else if(wepKey.equals("3")){
    			s_keyComboBox.setSelectedItem("WPA-TKIP");
    		}
    		else if(wepKey.equals("4")){
    			s_keyComboBox.setSelectedItem("WPA2-AES");
    		}
    		
    	}
    	
    		// KEY is a 1-based key number: "2" selects defaultButtons[1]. A non-numeric value
    		// throws NumberFormatException, and a number outside 1–4 throws
    		// ArrayIndexOutOfBoundsException.
    		String key = (String) map.get("KEY");
    		if( key == null ){
    			key = "";
    		}
    		if(key.length()>0){
    			defaultButtons[Integer.parseInt(key)-1].setSelected(true);
    		}
    	
    	// The key list is stored even when SEC is not 1 or 2; then it is empty.
    	WEPKeysHolder.setWEPKeyList(s_wepKeys);
    	// When access is off, Disable is clicked again after every field is filled, so fields
    	// enabled by the steps above end up disabled.
    	if(disabled.equals("0")){
    		s_DisableRadioButton.doClick();
    	}
    }
        
    /**
     * Enables or disabled the apply button
     * @param status true to enable the apply button
     */
    public void setEnableButtonStatus( boolean status ) {
    	m_ApplyButton.setEnabled(status);
    }
    
    
    /**
     * Enables or disables widget groups to match the Enable/Disable choice, the key format and the
     * chosen security type.
     */
    public void radioButtonSelected(){
    	// Starts as white; on Disable it is replaced by a panel background so greyed fields blend
    	// in.
    	Color color_white=new Color(255,255,255);
    	JPanel[] wepPanels=new JPanel[4];
    	wepPanels[0]=s_WEPKeyPanel;
    	wepPanels[1]=s_WEPKeyPanel1;
    	wepPanels[2]=s_WEPKeyPanel2;
    	wepPanels[3]=s_WEPKeyPanel3;
    	JPanel panelForBorderTitle=null;
		// The first change after commands were sent turns Apply on and OK off and clears the
		// shared flag, so this happens once per send.
		if(NewWiFiConfigOKListener.areCommandsSent){
			m_ApplyButton.setEnabled(true);
			m_OkButton.setEnabled(false);
			NewWiFiConfigOKListener.areCommandsSent=false;
		}
		
    	if( s_DisableRadioButton.isSelected() ){
    		// The name field's parent is the network panel, whose background gives the disabled
    		// colour.
    		panelForBorderTitle=(JPanel)s_NameTextField.getParent();
    		color_white=panelForBorderTitle.getBackground();
    		if(s_asciiRadioButton.isSelected()){
    			for(int i=0;i<s_ASCIIKeyTextFields.length;i++){
    				s_ASCIIKeyTextFields[i].setEnabled(false);
    	    		s_ASCIIKeyTextFields[i].setBackground(color_white);
    	    		defaultButtons[i].setEnabled(false);
    			}
        	}
        	else if(s_hexRadioButton.isSelected()){
        		color_white=wepPanels[0].getBackground(); 
        		for(int j=0;j<wepPanels.length;j++){
        			Component[] components=wepPanels[j].getComponents();
        			// Starts at 1 because component 0 of each row panel is its label, added first
        			// in createGUI; every later component must be a JTextField or the cast fails.
        			for(int i=1;i<components.length;i++){        			
        				JTextField textfield=(JTextField)components[i];
        				textfield.setEnabled(false);
        				textfield.setBackground(color_white);
        			}   
        			defaultButtons[j].setEnabled(false);
        		}   
        	}  
    		s_HelpLabel.setEnabled(false);
    		s_keyLabel.setEnabled(false);
    		s_keyEnteringLabel.setEnabled(false);
    		s_wepKeyLabel.setEnabled(false);
    		s_wepKeyLabel1.setEnabled(false);
    		s_wepKeyLabel2.setEnabled(false);
    		s_wepKeyLabel3.setEnabled(false);
    		s_hexRadioButton.setEnabled(false);
    		s_asciiRadioButton.setEnabled(false);
    		s_keyComboBox.setEnabled(false);
    		
    		s_NetworkNameLabel.setEnabled(false);
    		s_ChannelLabel.setEnabled(false);
    		s_NameTextField.setEnabled(false);
    		s_ChannelComboBox.setEnabled(false);
    		s_RegionLabel.setEnabled(false);
    		s_RegionComboBox.setEnabled(false);
    		s_NameTextField.setBackground(color_white);	
    		
    		s_lblWPAPassphrase.setEnabled(false);
    		s_txtFldWPAPassphrase.setEnabled(false);
    		s_lblTKIPInterval.setEnabled(false);
    		s_txtFldTKIPInterval.setEnabled(false);
    		s_lblWPA2Passphrase.setEnabled(false);
    		s_txtFldWPA2Passphrase.setEnabled(false);
    		s_lblAESInterval.setEnabled(false);
    		s_txtFldAESInterval.setEnabled(false);    		    		
		}
		
    	// Enable branch: key fields open up only when the security type is not Disabled.
    	if(s_EnableRadioButton.isSelected()){
    		String key=(String) s_keyComboBox.getSelectedItem();
    		if(!key.equalsIgnoreCase((String)mapping.get("lblDisabled"))){    
    			if(s_asciiRadioButton.isSelected()){
    				for(int i=0;i<s_ASCIIKeyTextFields.length;i++){
    					// Only the first ASCII row and its default button are enabled, and only
    					// for the 64- or 128-bit choices; rows 1–3 keep their state.
    					if(i==0){
    						if(key.equalsIgnoreCase((String)mapping.get("lbl128"))||key.equalsIgnoreCase((String)mapping.get("lbl64"))){
    							s_ASCIIKeyTextFields[i].setEnabled(true);
    							s_ASCIIKeyTextFields[i].setBackground(color_white);
    							defaultButtons[i].setEnabled(true);
    						}
    					}
    				}
    	    		
    	    	}
    	    	else if(s_hexRadioButton.isSelected()){
    	    			
    	    		for(int j=0;j<wepPanels.length;j++){
    	    			Component[] components=wepPanels[j].getComponents();
    	    			for(int i=1;i<components.length;i++){
    	    				// Likewise only the hex fields of row 0 are enabled here.
    	    				if(j==0){
    	    					if(key.equalsIgnoreCase((String)mapping.get("lbl128"))||key.equalsIgnoreCase((String)mapping.get("lbl64"))){
    	    						JTextField textfield=(JTextField)components[i];
    	    						textfield.setEnabled(true);
    	    						textfield.setBackground(color_white);
    	    						defaultButtons[j].setEnabled(true);
    	    					}
    	    				}
    	    			}
    	    		}    	    		
    	    	}
    			
    			s_keyLabel.setEnabled(true);
    			s_keyEnteringLabel.setEnabled(true);
    			s_wepKeyLabel.setEnabled(true);
    			s_wepKeyLabel1.setEnabled(true);
    			s_wepKeyLabel2.setEnabled(true);
    			s_wepKeyLabel3.setEnabled(true);
    			s_hexRadioButton.setEnabled(true);
    			s_asciiRadioButton.setEnabled(true);
    			s_keyComboBox.setEnabled(true);
    			
    			s_lblWPAPassphrase.setEnabled(true);
        		s_txtFldWPAPassphrase.setEnabled(true);
        		s_lblTKIPInterval.setEnabled(true);
        		s_txtFldTKIPInterval.setEnabled(true);
        		s_lblWPA2Passphrase.setEnabled(true);
        		s_txtFldWPA2Passphrase.setEnabled(true);
        		s_lblAESInterval.setEnabled(true);
        		s_txtFldAESInterval.setEnabled(true);
    		}
			
			// These stay enabled with access on whatever the security type is, so the user can
			// leave Disabled.
			s_keyLabel.setEnabled(true);
			s_keyComboBox.setEnabled(true);
			s_NetworkNameLabel.setEnabled(true);
			s_ChannelLabel.setEnabled(true);
			s_NameTextField.setEnabled(true);
			s_ChannelComboBox.setEnabled(true);
			s_RegionLabel.setEnabled(true);
			// The region box is enabled only when a non-empty region is selected, matching the RGN
			// handling in updateUIWithDataFromUT.
			if( s_RegionComboBox.getSelectedItem() != null && !s_RegionComboBox.getSelectedItem().equals("") ) {
				s_RegionComboBox.setEnabled(true);	
			}
			else {
				s_RegionComboBox.setEnabled(false);
			}
			s_NameTextField.setBackground(color_white);
			s_HelpLabel.setEnabled(true);
			
    	}    	
    }

    /**
     * Called with the chosen security text. Exactly "Disabled", ignoring case, turns WEP security
     * off; anything else turns it on and formats the key fields for the current hex or ASCII
     * choice.
     */
    public void itemChanged( String key ) {
    	if(NewWiFiConfigOKListener.areCommandsSent){
			m_ApplyButton.setEnabled(true);
			m_OkButton.setEnabled(false);
			NewWiFiConfigOKListener.areCommandsSent=false;
		}
    	final NewWEPSecurityListener listener=new NewWEPSecurityListener();
    	
    	if( key.equalsIgnoreCase("Disabled") ) {
    		listener.modifyWEPSecurity("disable");
    	}
    	else {
    		listener.modifyWEPSecurity("enable");
    		if(s_hexRadioButton.isSelected()){    			    	
    			NewWEPKeyFormatter.formatKeyField("HEX", key);
    		}
    		if(s_asciiRadioButton.isSelected()){    	    	
    			NewWEPKeyFormatter.formatKeyField("ASCII", key);
    		}    		
    	}
    }
    
    /**
     * Re-formats the key fields for the selected security type after the hex/ASCII choice changes,
     * after the same Apply/OK reset as radioButtonSelected.
     */
    public void performFormatAction(){
    	String key="";
    	System.out.println("From WEPKeyFormatListener");
    	if(NewWiFiConfigOKListener.areCommandsSent){
			ConfigureNewWiFiScreen.getScreen().setEnableButtonStatus(true);
			ConfigureNewWiFiScreen.getScreen().setOKStatus(false);
			
			NewWiFiConfigOKListener.areCommandsSent=false;
		}
		if(s_asciiRadioButton.isSelected()){
		key=(String) s_keyComboBox.getSelectedItem();
		NewWEPKeyFormatter.formatKeyField("ASCII", key);
		}
		if(s_hexRadioButton.isSelected()){
		key=(String) s_keyComboBox.getSelectedItem(); 
		NewWEPKeyFormatter.formatKeyField("HEX", key);
		}
    }
    public boolean isEnableRBSelected(){
    	return s_EnableRadioButton.isSelected();
    }
    
    public boolean isDisableRBSelected(){
    	return s_DisableRadioButton.isSelected();
    }
    
    public String getNameText(){
    	return s_NameTextField.getText();
    }
    /**
     * An index of −1 means nothing is selected, and then "" is returned rather than null.
     */
    public String getSelectedKey(){
    	if (s_keyComboBox.getSelectedIndex() >= 0)
    	{
    		return (String) s_keyComboBox.getSelectedItem();
    	}
    	else
    	{
    		return "";
    	}
    	
    }
    public String getSelectedRegion(){
    	if (s_RegionComboBox.getSelectedIndex() >= 0)
    	{
    		return (String) s_RegionComboBox.getSelectedItem();
    	}
    	else
    	{
    		return "";
    	}
    	
    }
 
    /**
     * Returns "" when no channel is selected, for example when the stored CH matched no item.
     */
    public String getSelectedChannel(){
    	System.out.println( "ConfigureNewWiFiScreen.getSelectedChannel()=" + s_ChannelComboBox.getSelectedIndex());
    	if (s_ChannelComboBox.getSelectedIndex() >= 0)
    	{
    		return (String) s_ChannelComboBox.getSelectedItem();
    	}
    	else
    	{
    		return "";
    	}
    	
    }
    public boolean isHexRBSelected(){
    	return s_hexRadioButton.isSelected();
    }
    public boolean isAsciiRBSelected(){
    	return s_asciiRadioButton.isSelected();
    }
    
    /**
     * Returns the array itself, so callers change the screen's own fields.
     */
    public JTextField[] getAsciiTextField(){
    	return s_ASCIIKeyTextFields;
    }
    
    public JRadioButton[] getDefaultButtons(){
    	return defaultButtons;
    }
    
    /**
     * The numbering is shifted by one: getWEPPanel1 returns the first key row, s_WEPKeyPanel, and
     * getWEPPanel4 returns s_WEPKeyPanel3.
     */
    public JPanel getWEPPanel1(){
    	return s_WEPKeyPanel;
    }
    
    public JPanel getWEPPanel2(){
    	return s_WEPKeyPanel1;
    }
    public JPanel getWEPPanel3(){
    	return s_WEPKeyPanel2;
    }
    public JPanel getWEPPanel4(){
    	return s_WEPKeyPanel3;
    }
    public JPanel getDefaultPanel1(){
    	return defaultPanel1;
    }
    
    public JPanel getDefaultPanel2(){
    	return defaultPanel2;
    }
    public JPanel getDefaultPanel3(){
    	return defaultPanel3;
    }
    public JPanel getDefaultPanel4(){
    	return defaultPanel4;
    }
    public JPanel getSecurityPanel(){
    	return s_SecurityPanel;
    }

	public JPanel getWPA2AESPanel(){
		return (s_pnlWPA2AES);
	}
	
	public JLabel getWPA2PassphraseLabel(){
		return (s_lblWPA2Passphrase);
	}
	
	public JTextField getWPA2TextField(){
		return (s_txtFldWPA2Passphrase);
	}
	public JLabel getAESLabel(){
		return (s_lblAESInterval);
	}
	public JTextField getAESTextField(){
		return (s_txtFldAESInterval);
	}
	
	public JPanel getWPATKIPPanel(){
		return (s_pnlWPATKIP);
	}
	
	public JLabel getWPAPassphraseLabel(){
		return (s_lblWPAPassphrase);
	}
	
	public JTextField getWPATextField(){
		return (s_txtFldWPAPassphrase);
	}
	
	public JLabel getTKIPLabel(){
		return (s_lblTKIPInterval);
	}
	public JTextField getTKIPTextField(){
		return (s_txtFldTKIPInterval);
	}
		
	public JRadioButton getHexRadioButton(){
		return (s_hexRadioButton);
	}
	public JRadioButton getASCIIRadioButton(){
		return (s_asciiRadioButton);
	}
	public JLabel getKeyEnterLabel(){
		return (s_keyEnteringLabel);
	}
	/**
	 * Closing the dialog lets the blocked setVisible call in createGUI return, and init then
	 * restores the look and feel.
	 */
	public void disposeDialog(){
		s_JDialog.dispose();
	}
	
	public void setApplyStatus(boolean status){
		m_ApplyButton.setEnabled(status);
	}
	
	public void setOKStatus(boolean status){
		m_OkButton.setEnabled(status);
	}
	
	
	  
	  //sets the enabled state of the WEP key labels and key format options
	
	  public void selectStatusForAll(boolean status){		  
		  	s_keyEnteringLabel.setEnabled(status);
			s_wepKeyLabel.setEnabled(status);
			s_wepKeyLabel1.setEnabled(status);
			s_wepKeyLabel2.setEnabled(status);
			s_wepKeyLabel3.setEnabled(status);
			s_hexRadioButton.setEnabled(status);
			s_asciiRadioButton.setEnabled(status);
	  }
	  public JTextField[] getHexFields(){
		return hexFields;
	  }
	  
	/**
	 * Replaces the channel list; the combo's item listener stays attached, so a change of
	 * selection can fire it.
	 */
	public void setChannelModel( Vector<String> channelList ) {
		DefaultComboBoxModel model = new DefaultComboBoxModel<String>(channelList);
		s_ChannelComboBox.setModel(model);
	}
	
	/**
	 * Selects the given channel if the current model holds it; otherwise the selection does not
	 * change.
	 */
	public void setSelectedChannel( String channel ) {
		s_ChannelComboBox.setSelectedItem(channel);
	}
	
	public JComboBox getKeyComboBox() {
		return s_keyComboBox;
	}
	public JComboBox getRegionComboBox(){
		return s_RegionComboBox;
	}
	public JComboBox getChannelComboBox(){
		return s_ChannelComboBox;
	}
	
	
}
