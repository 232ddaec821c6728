/*
 * Builds and shows a modal dialog for changing the SIM PIN or a facility password, plus a UT PIN
 * when the UT is AddValue. It exposes the chosen mode, the selected facility and the three trimmed
 * entries to SimPinChangeListener. The single shared instance is reached through getScreen, and
 * each actionPerformed rebuilds the JDialog through init, which sets the size and the row offsets
 * that createGUI then uses to place every row. createGUI asks SecurityManager to read pin data,
 * filters the facilities the UT supports into the combo box, sizes the dialog from the facility
 * name widths and blocks in setVisible until the dialog is disposed. The radio listener clears the
 * entries and toggles the facility controls, and the field document caps input length only while
 * facility mode is selected.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.FacilityComparator;
import com.weldazo.security.service.FaciltyResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Extends AbstractAction, so invoking actionPerformed opens the dialog; every widget is a field of
 * the one shared instance and is replaced each time the dialog is rebuilt.
 */
public class SimPinChangeDialog extends AbstractAction {
    private JDialog dialog = null;
    private JRadioButton m_simPinRadioButton;
    private JRadioButton m_utPinRadioButton;
    private JRadioButton m_facilityRadioButton;
    private JLabel m_facilityJLabel;
    private JComboBox m_facilityJComboBox;
    private JPasswordField m_pinJPasswordField;
    /**
     * Dialog height chosen in init; createGUI keeps it when it later resets only the width.
     */
    private int height=0;
    private JPasswordField m_newPinTextField;
    private JPasswordField m_confirmPinTextField;
    /**
     * Pin data from SecurityManager: keys are facility codes, and getFacilityPwdLength parses each
     * value as that facility's maximum password length in characters.
     */
    private Map m_facilitiesMap;
    /**
     * Facility code to display name, built from the keys of m_facilitiesMap; the combo box shows
     * its values and getFacilityKey maps a shown name back to its code.
     */
    private Map m_utSupportedFacilitiesMap;
    private ButtonGroup buttonGroup;
    private static SimPinChangeDialog screen = null;
    /**
     * Vertical offsets set in init: n_increaseInHeight plus n_increaseInHeightAddValue is added to
     * the y of each row (25 for AddValue, 15 otherwise), and the panel value adds 6 more to the
     * PIN panel only for AddValue.
     */
    private int n_increaseInHeight=0;
    private int n_increaseInHeightAddValue=0;
    private int n_increaseInPanelHeightAddValue=0;
    /**
     * Lazily creates the single instance; the private constructor makes this the only way to
     * obtain it, and the listener disposes the dialog through it as well.
     */
    public static SimPinChangeDialog getScreen() {
        if (screen == null) {
            screen = new SimPinChangeDialog();
        }
        return screen;
    }

    public void actionPerformed(ActionEvent actionevent) {
    	System.out.println("SimPinChangeDialog.actionPerformed()");
        // Each call builds a new JDialog on the shared instance, so widgets from a previous
        // showing are replaced, not reused.
        getScreen().init();
    }

    /**
     * createGUI reuses the dialog height set here. With "AddValue" the
     * rows shift down 25 px, giving 270+0+25 = 295. Any other UT gives 255+15+0 = 270.
     */
    private void init() {
        dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // Modal, so the final setVisible(true) in createGUI blocks until the dialog is disposed by
        // the listener or closed by the user.
        dialog.setModal(true);
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue")) {
        	    n_increaseInHeight=0;
        	    n_increaseInHeightAddValue=25;
        	    n_increaseInPanelHeightAddValue=6;
        		height=270+n_increaseInHeight+n_increaseInHeightAddValue;
        		dialog.setSize(475, height);
        }
        else {
				    n_increaseInHeight=15;
				    n_increaseInHeightAddValue=0;
				    n_increaseInPanelHeightAddValue=0;
        		height=255+n_increaseInHeight+n_increaseInHeightAddValue;
        		dialog.setSize(475, height);
        }	
        dialog.setResizable(false);
        dialog.setLocationRelativeTo(LaunchPadUI.getLaunchPadUI().getMainFrame());
        createGUI();
    }

    /**
     * Loads the labelled texts for a screen; when the resource file is missing it shows the
     * exception message and returns null.
     */
    private Map getScreenMap(String as) {
        Map map = null;
        try {
            map = ScreenResourceManager.getScreenElements(as);
        } catch (FileNotFoundException filenotfoundexception) {
            com.weldazo.commonlib.MessageHandler
                    .getMessageHandler();
            MessageHandler.displayMessage(filenotfoundexception
                    .getMessage());
        }
        return map;
    }

    private SimPinChangeDialog() {
    }

    private void createGUI() {
        Map map = getScreenMap("LaunchPadPinChange");
        // Without the screen texts nothing is built and the dialog is never shown.
        if (map == null)
            return;
        dialog.setTitle(map.get("lbl_screentitle").toString());
        Container container = dialog.getContentPane();
        JPanel jpanel = new JPanel();
        jpanel.setLayout(null);
        buttonGroup = new ButtonGroup();

        m_simPinRadioButton = new JRadioButton(map
                .get("rb_changesimpin").toString(), true);
        m_simPinRadioButton.setFont(ConstantClass.T3FONT);
        // Only the SIM button is constructed selected, so SIM PIN is the default whether or not
        // the UT button is added to the group.
        m_utPinRadioButton = new JRadioButton(map
                .get("rb_changeutpin").toString(), false);
        m_utPinRadioButton.setFont(ConstantClass.T3FONT);
        m_facilityRadioButton = new JRadioButton(map.get(
                "rb_changefacilitypassword").toString());
        m_facilityRadioButton.setFont(ConstantClass.T3FONT);

        // The SIM row sits at the shared offset and the facility row 25 px below it; the UT button
        // keeps a fixed y of 2, above the SIM row in the AddValue layout.
        m_simPinRadioButton.setBounds(2, n_increaseInHeight+n_increaseInHeightAddValue, 400, 20);
        m_facilityRadioButton.setBounds(2, 25+n_increaseInHeight+n_increaseInHeightAddValue, 250, 20);

		m_simPinRadioButton.getInsets(new Insets(0, 0, 0, 0));
		
        m_facilityRadioButton.getInsets(new Insets(0, 0, 0, 0));
        
        m_utPinRadioButton.setBounds(2, 2, 400, 20);
		m_utPinRadioButton.getInsets(new Insets(0, 0, 0, 0));
		
        // One listener instance serves every radio button that gets added, and each selection
        // change triggers it.
        RadioButtonItemListener radiobuttonitemlistener = new RadioButtonItemListener();
        m_simPinRadioButton.addItemListener(radiobuttonitemlistener);
        
        
        // For FURUNO the facility option is disabled, and since the UT button is added only for
        // AddValue, SIM PIN is the only choice there.
        if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("FURUNO")){
        	m_facilityRadioButton.setEnabled(false);
        }
        

        m_facilityRadioButton.addItemListener(radiobuttonitemlistener);
        buttonGroup.add(m_simPinRadioButton);
        buttonGroup.add(m_facilityRadioButton);
        jpanel.add(m_simPinRadioButton);
       
        // Only for AddValue is the UT button added to the panel and the group; elsewhere it exists
        // but stays unselected, so isUTPinChangeRequest returns false.
        if(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue")){
        	System.out.println("In side utnam in sinpin change dailog");
            jpanel.add(m_utPinRadioButton);
            buttonGroup.add(m_utPinRadioButton);
            m_utPinRadioButton.setFocusable(true);
            m_utPinRadioButton.addItemListener(radiobuttonitemlistener);
            }            
        
        
        jpanel.add(m_facilityRadioButton);
        m_facilityJLabel = new JLabel(map.get("lbl_selectfacility").toString());
        // Asks SecurityManager to read pin data before getPinData fetches it on the next line.
        readDataFromUT();
        m_facilitiesMap = com.weldazo.security.service.SecurityManager.getSecurityManager().getPinData();
        // With no pin data the method returns before the combo box, PIN fields and buttons are
        // built and before setVisible, so no dialog appears.
        if (m_facilitiesMap == null) {
        	
        	return;
        }
        m_utSupportedFacilitiesMap = FaciltyResourceManager.getUTSupportedFaciltyMap(m_facilitiesMap.keySet());
        System.out.println("SimPinChangeDialog.createGUI()="+m_utSupportedFacilitiesMap.size());
        // These codes are removed so they never appear in the combo box; SC and UT are still used
        // through the SIM and UT radio buttons.
        if (m_utSupportedFacilitiesMap.containsKey("AO"))
			m_utSupportedFacilitiesMap.remove("AO");
		if (m_utSupportedFacilitiesMap.containsKey("OI"))
			m_utSupportedFacilitiesMap.remove("OI");
		if (m_utSupportedFacilitiesMap.containsKey("OX"))
			m_utSupportedFacilitiesMap.remove("OX");
		if (m_utSupportedFacilitiesMap.containsKey("AI"))
			m_utSupportedFacilitiesMap.remove("AI");
		if (m_utSupportedFacilitiesMap.containsKey("IR"))
			m_utSupportedFacilitiesMap.remove("IR");
		if (m_utSupportedFacilitiesMap.containsKey("SC"))
			m_utSupportedFacilitiesMap.remove("SC");
		if (m_utSupportedFacilitiesMap.containsKey("UT"))
			m_utSupportedFacilitiesMap.remove("UT");
				
        // Combo entries are the display names, in the map's iteration order.
        Vector vector = new Vector(m_utSupportedFacilitiesMap.values());
        m_facilityJComboBox = new JComboBox(vector);
        m_facilityJComboBox.setFont(ConstantClass.T3FONT);
        
        /* Size the dialog to fit the facility names in the combobox */
        
        FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);
        Iterator iterator = m_utSupportedFacilitiesMap.keySet().iterator();
        String faciltyname = null;
        int strlen = 0;
        ArrayList desc = new ArrayList();
		// Collects the rendered width in pixels of each listed name in T3FONT.
		while (iterator.hasNext()) {
			faciltyname = (String) m_utSupportedFacilitiesMap.get((String) iterator.next());
			strlen = (int) ConstantClass.T3FONT.getStringBounds(
					faciltyname, frc).getWidth();
			desc.add(strlen);
		}
		
		
		// Only the first width in the comparator's order is used below.
		Collections.sort(desc, new FacilityComparator());
	
		// When no facility remains after the removals above, a length of 0 is used.
		int smallLength = desc.isEmpty() ? 0 : ((Integer) desc.get(0)).intValue(); 
		int fact = smallLength + 50;
		int finalValue=0;
		int width = 0;
		int maxwidth=570;
		// Width is 450 plus how far that first width plus 50 exceeds 410, capped at 570: a first
		// width of 300 gives fact 350, w 410 and width 450; 420 gives fact 470 and width 510; 600
		// gives fact 650, width 690, capped to 570; an empty list gives fact 50 and width 450.
		int w = fact > 410 ? fact : 410;
		finalValue=w-410;
		width = 450 + finalValue;
		if(width>maxwidth)
			width=maxwidth;
		
        // Only the width changes here; the height set in init is kept.
        dialog.setSize(width, height);
        m_facilityJLabel.setBounds(270, 25+n_increaseInHeight+n_increaseInHeightAddValue, 225, 20);
        m_facilityJLabel.setFont(ConstantClass.T3FONT);
        // The combo and the PIN panel are 25 px narrower than the dialog, so they follow the
        // computed width.
        m_facilityJComboBox.setBounds(5, 60+n_increaseInHeight+n_increaseInHeightAddValue, width-25, 23);
        m_facilityJLabel.setEnabled(false);
        // The facility label and combo start disabled because SIM PIN is the default selection;
        // the radio listener enables them.
        m_facilityJComboBox.setEnabled(false);
        jpanel.add(m_facilityJLabel);
        jpanel.add(m_facilityJComboBox);
        JPanel pinPanel = new JPanel();
        // The struts and glue keep each label level with its field.
        pinPanel.setLayout(new BoxLayout(pinPanel, BoxLayout.X_AXIS));
        // The PIN panel sits 30 px below the combo, plus 6 more for AddValue.
        pinPanel.setBounds(6, 90+n_increaseInHeight+n_increaseInHeightAddValue+n_increaseInPanelHeightAddValue, width-25, 95);
        JPanel labelsPanel = new JPanel();
        labelsPanel.setLayout(new BoxLayout(labelsPanel, BoxLayout.Y_AXIS));
        JPanel fieldsPanel = new JPanel();
        fieldsPanel.setLayout(new BoxLayout(fieldsPanel, BoxLayout.Y_AXIS));
        pinPanel.add(labelsPanel);
        pinPanel.add(Box.createHorizontalStrut(20));
        pinPanel.add(Box.createHorizontalGlue());
        pinPanel.add(fieldsPanel);
        JLabel existingPinJLabel = new JLabel(map.get("lbl_existingpin").toString());
        m_pinJPasswordField = new JPasswordField();
        m_pinJPasswordField.setFont(ConstantClass.T3FONT);
        m_pinJPasswordField.setSize(new Dimension(258, 5));
        existingPinJLabel.setBounds(10,100, 150, 20);
        existingPinJLabel.setFont(ConstantClass.T3FONT);
        // Each of the three fields gets its own LimitedCharDocument, so the facility length limit
        // applies to all of them.
        m_pinJPasswordField.setDocument(new LimitedCharDocument());
        labelsPanel.add(Box.createVerticalStrut(12));
        labelsPanel.add(existingPinJLabel);
        fieldsPanel.add(Box.createVerticalStrut(6));
        fieldsPanel.add(m_pinJPasswordField);
        labelsPanel.add(Box.createVerticalGlue());
        fieldsPanel.add(Box.createVerticalStrut(5));
        JLabel newPinJLabel = new JLabel(map.get("lbl_newpin").toString());
        newPinJLabel.setFont(ConstantClass.T3FONT);
        m_newPinTextField = new JPasswordField();
        newPinJLabel.setBounds(10, 130, 190, 20);
        m_newPinTextField.setFont(ConstantClass.T3FONT);
        m_newPinTextField.setSize(new Dimension(258, 5));
        m_newPinTextField.setDocument(new LimitedCharDocument());
        labelsPanel.add(newPinJLabel);
        labelsPanel.add(Box.createVerticalGlue());
        fieldsPanel.add(m_newPinTextField);
        fieldsPanel.add(Box.createVerticalStrut(5));
        JLabel confirmPinJLabel = new JLabel(map.get("lbl_confirmpin").toString());
        confirmPinJLabel.setFont(ConstantClass.T3FONT);
        m_confirmPinTextField = new JPasswordField();
        confirmPinJLabel.setBounds(10,160, 190, 20);
        m_confirmPinTextField.setFont(ConstantClass.T3FONT);
        m_confirmPinTextField.setSize(new Dimension(50, 5));
        m_confirmPinTextField.setDocument(new LimitedCharDocument());
        labelsPanel.add(confirmPinJLabel);
        labelsPanel.add(Box.createVerticalStrut(12));
        fieldsPanel.add(m_confirmPinTextField);
        fieldsPanel.add(Box.createVerticalStrut(8));
        jpanel.add(pinPanel);
        container.add(jpanel, "Center");
        JPanel buttonPanel = new JPanel();
        buttonPanel.setPreferredSize(new Dimension(409, 40));
        buttonPanel.setSize(new Dimension(410, 40));
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.setBorder(new CompoundBorder(
                new EmptyBorder(0, 1, 0, 0), new EtchedBorder()));
        // One listener handles all three buttons, told apart by the action commands "Ok", "Cancel"
        // and "?".
        SimPinChangeListener simpinchangelistener = new SimPinChangeListener(
                this);
        buttonPanel.add(Box.createHorizontalStrut(0));
        JButton helpButton = new JButton((String) map.get("btn_help"));
        helpButton.setFont(ConstantClass.T3FONT);
        helpButton.setActionCommand("?");
        helpButton.setMnemonic('H');
        helpButton.addActionListener(simpinchangelistener);
        buttonPanel.add(helpButton);
        buttonPanel.add(Box.createGlue());
        JButton okButton = new JButton((String) map.get("btn_ok"));
        okButton.setActionCommand("Ok");
        okButton.setFont(ConstantClass.T3FONT);
        okButton.setMnemonic('O');
        okButton.addActionListener(simpinchangelistener);
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createHorizontalStrut(1));
        JButton cancelButton = new JButton((String) map.get("btn_cancel"));
        cancelButton.setActionCommand("Cancel");
        cancelButton.setFont(ConstantClass.T3FONT);
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(simpinchangelistener);
        buttonPanel.add(cancelButton);
        buttonPanel.add(Box.createHorizontalStrut(1));
        container.add(buttonPanel, "South");
        // Blocks here because the dialog is modal.
        dialog.setVisible(true);
    }

    private void readDataFromUT() {
    	
    	com.weldazo.security.service.SecurityManager.getSecurityManager().readPinData();
    
    }

    /**
     * The mode queries read the radio buttons at the moment the listener calls them.
     */
    public boolean isSimPinChangeRequest() {
        return m_simPinRadioButton.isSelected();
    }

    public boolean isUTPinChangeRequest() {
        return m_utPinRadioButton.isSelected();
    }
    public boolean isFacilityPasswordRequest() {
        return m_facilityRadioButton.isSelected();
    }

    /**
     * The three getters trim surrounding whitespace, so a field holding only spaces returns an
     * empty string, which the listener rejects.
     */
    public String getExistingPinORPwdValue() {
        return String.valueOf(m_pinJPasswordField.getPassword()).trim();
    }

    public String getNewPinORPwdValue() {
        return String.valueOf(m_newPinTextField.getPassword()).trim();
    }

    public String getConfirmPinORPwdValue() {
        return String.valueOf(m_confirmPinTextField.getPassword()).trim();
    }

    /**
     * Runs on every insert in facility mode: it maps the selected name to its code and parses that
     * code's pin data value; a non-numeric value, or a missing code whose null value also throws
     * NumberFormatException, shows MMI_9008 and gives 12.
     */
    private int getFacilityPwdLength() {
    	String strFacilityDesc =(String) m_facilityJComboBox.getSelectedItem();
    	String strFacilityKey  =  getFacilityKey(strFacilityDesc);
        String strValue = (String) m_facilitiesMap.get(strFacilityKey);
        int n_length = 6;
        try {
            n_length = (new Integer(strValue)).intValue();
        } catch (NumberFormatException ne) {
            com.weldazo.commonlib.MessageHandler.getMessageHandler();
            MessageHandler.displayMessage("MMI_9008: In getting facility length");
         	n_length = 12;   
        }
        return n_length;
    }

    public String getSelectedFacility() {
        return (String) m_facilityJComboBox.getSelectedItem();
    }

    /**
     * Reverse lookup from display name to facility code: returns the first key in iteration order
     * whose name equals strvalue, or an empty string when none does, including a null selection.
     */
    public String getFacilityKey(String strvalue) {
        String strResult = "";
        Iterator iterator = m_utSupportedFacilitiesMap.keySet().iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object key = iterator.next();
            if (!m_utSupportedFacilitiesMap.get(key).equals(strvalue)) {
                continue;
            }
            strResult = (String) key;
            break;
        } while (true);
        return strResult;
    }

    /**
     * Called by the listener after a successful change or on Cancel; because the dialog is modal,
     * this also lets setVisible in createGUI return.
     */
    public void disposeDialog() {
        dialog.dispose();
    }

    private class RadioButtonItemListener implements ItemListener {

        /**
         * Fires for both the deselected and the newly selected button, so a switch clears the
         * fields twice; clearing drops text typed under another mode's limit, and the facility
         * controls are enabled only while the facility button is selected.
         */
        public void itemStateChanged(ItemEvent itemevent) {
            boolean facilitySelected = false;
            if (m_facilityRadioButton.isSelected()){
            	 facilitySelected = true;
            }           	 
            m_pinJPasswordField.setText("");
            m_confirmPinTextField.setText("");
            m_newPinTextField.setText("");
            m_facilityJLabel.setEnabled(facilitySelected);
            m_facilityJComboBox.setEnabled(facilitySelected);
        }

        private RadioButtonItemListener() {
        }
    };

    private class LimitedCharDocument extends PlainDocument {

        /**
         * In facility mode an insertion that would push the length past the limit is dropped
         * whole, not truncated: with a limit of 6 and 4 characters present, pasting 3 inserts
         * nothing. Other modes have no limit.
         */
        public void insertString(int i, String s, AttributeSet attributeset)
                throws BadLocationException {
           
            if (m_facilityRadioButton.isSelected()
                    && (super.getLength() + s.length()) > getFacilityPwdLength())

                return;
            super.insertString(i, s, attributeset);
        }

        private LimitedCharDocument() {
        }
    }
}
