/*
 * Shows the call barring tab. It has a service selector, a barring PIN field, four barring check
 * boxes each with its own apply button, a cancel-all box with its apply button, and a
 * current-values button. One shared panel is created lazily, and createGUI must run before the
 * other instance methods because it creates every component they use. Barring states reach the
 * boxes in two ways: from per-service maps in TelephonyServiceManager when the selected service
 * changes, and from the latest query response through updateUIDataFromUT.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.event.CallBarringListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.UTSupportServices;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * This class derives from the JPanel. This panel shows and applies the call
 * barring settings for the selected service.
 */
public class CallBarringTab extends JPanel implements TelSupplementaryServicesUI {

    // ================================================================
    // INSTANCE VARIABLES
    // ================================================================

    private JCheckBox s_stBarrAllOutCB;
    private JCheckBox s_stBarrAllOutInternCB;
    private JCheckBox s_stBarrIncomingRoamingCB;
    private JCheckBox s_stBarrIncomingCB;
    private JCheckBox s_stCancelBarrCB;
    
    private JComboBox s_stTelNumComboBox;
    private JPasswordField s_stBarringPinPasswordField;
    private JLabel m_telNumLabel;
    private JLabel m_barrLabel;
    private JLabel m_barringPinLabel;
    private JPanel m_bottomPanel;
    private JButton s_currentValuesButton;
    private CallBarringListener m_CallBarringListener;
    private Map m_screenLabelsHashMap;
    private TelephonyWindow m_telWindow;
    private JButton m_helpButton;
    private JButton m_cancelButton;
    private JButton s_barrAllOutApplyButton;
    private JButton s_barrAllOutIntrnApplyButton;
    private JButton s_barrAllInRoamingApplyButton;
    private JButton s_barrAllInApplyButton;
    public JButton s_cancelBarrApplyButton;
    /**
     * The single shared panel, created on the first getInstance call and returned unchanged
     * afterwards.
     */
    private static CallBarringTab m_CallBarringTab;
    
    /* Alias name of this screen in the help system */
    private String m_smyAliasName = "CallBarringTab";
    // ================================================================
    // CONSTRUCTOR
    // ================================================================

    private CallBarringTab() {
        // Label texts for all components come from the "callbarring" screen resource; if it fails
        // to load, a message is shown and the map stays unset.
        try {
            m_screenLabelsHashMap = ScreenResourceManager
            .getScreenElements("callbarring");

            
        } catch (MissingResourceException exception) {
            MessageHandler.getMessageHandler().displayMessage(exception.getMessage());
        }
        catch (FileNotFoundException fnl)
        {
            MessageHandler.getMessageHandler().displayMessage(fnl.getMessage());
        }
    }

    public static CallBarringTab getInstance() {
        if (m_CallBarringTab == null) {
            m_CallBarringTab = new CallBarringTab();
        }

        return m_CallBarringTab;
    }

    /**
     * This method adds key presses , button clicks and other events to the
     * <code>JPanel</code>.
     */
    public void createGUI(TelephonyWindow telWindow) {
        m_telWindow = telWindow;

        // One listener instance serves every apply button, the current-values button and the
        // cancel button, which are told apart by their action commands.
        m_CallBarringListener = new CallBarringListener(
                this);
        // With a null layout every component is placed with absolute setBounds values, so moving
        // one means editing its coordinates.
        setLayout(null);
        
        m_telNumLabel = new JLabel((String) m_screenLabelsHashMap
                .get("telNum"));
        m_telNumLabel.setBounds(20, 30, 120, 20);

        s_stTelNumComboBox = new JComboBox();
        s_stTelNumComboBox.setBounds(145, 30, 150, 20);
        // Each call rebuilds the service list from resources, and the combo shows entries in that
        // list's order.
        List list = UTSupportServices.getUTSupportedServices();
        for(int i = 0 ; i < list.size() ; i++)  {
            TELClassX classXObj = (TELClassX)list.get(i);
            s_stTelNumComboBox.addItem(classXObj);
            // Compares the display name, taken from the resource value rather than the key, so
            // preselection happens only when that label reads Voice; otherwise the first added
            // item stays selected.
            if(classXObj.getClassXName().equalsIgnoreCase("Voice")) {
                s_stTelNumComboBox.setSelectedIndex(i);
            }
        }	
        
        // Registered after the items and the initial selection are set, so filling the combo does
        // not trigger a refresh before the check boxes exist.
        s_stTelNumComboBox.addActionListener(new ActionListener()
                {                
                    public void actionPerformed(ActionEvent evt)
                    {
                        // Cleared first so that facilities missing from the new service's map show
                        // as unchecked. The cancel box is unchecked through doClick so that its
                        // listener unlocks the barring boxes and apply buttons again.
                        s_stBarrAllOutCB.setSelected(false);
                        s_stBarrAllOutInternCB.setSelected(false);            
                        s_stBarrIncomingRoamingCB.setSelected(false);
                        s_stBarrIncomingCB.setSelected(false);            
                        if (s_stCancelBarrCB.isSelected()) {
                            s_stCancelBarrCB.doClick(0);
                        }
                        
                        
                        // Loads the box states from the map of the newly selected service.
                        CallBarringTab.this.refresh();
                    }
                });
        
        

        m_barringPinLabel = new JLabel((String) m_screenLabelsHashMap
                .get("barringPin"));
        m_barringPinLabel.setBounds(250, 60, 80, 20);

        s_stBarringPinPasswordField = new JPasswordField();
        s_stBarringPinPasswordField.setBounds(330, 60, 50, 20);

        m_barrLabel = new JLabel((String) m_screenLabelsHashMap
                .get("barrEnable"));
        m_barrLabel.setBounds(20, 60, 90, 20);

        s_stBarrAllOutCB = new JCheckBox((String) m_screenLabelsHashMap
                .get("barrAllOut"));
        s_stBarrAllOutCB.setBounds(20, 80, 200, 20);

        s_barrAllOutApplyButton = new JButton((String) m_screenLabelsHashMap
                .get("apply"));
        s_barrAllOutApplyButton.setBounds(470, 80, 80, 20);
        // Each apply button gets a distinct action command, so the shared listener can tell which
        // row was pressed.
        s_barrAllOutApplyButton.setActionCommand("BarrAllOut");
        s_barrAllOutApplyButton.addActionListener(m_CallBarringListener);

        s_stBarrAllOutInternCB = new JCheckBox((String) m_screenLabelsHashMap
                .get("barrAllOutIntrn"));
        s_stBarrAllOutInternCB.setBounds(20, 100, 450, 20);

        s_barrAllOutIntrnApplyButton = new JButton(
                (String) m_screenLabelsHashMap.get("apply"));
        s_barrAllOutIntrnApplyButton.setBounds(470, 100, 80, 20);
        s_barrAllOutIntrnApplyButton.setActionCommand("BarrAllOutIntrn");
        s_barrAllOutIntrnApplyButton.addActionListener(m_CallBarringListener);

        s_stBarrIncomingRoamingCB = new JCheckBox(
                (String) m_screenLabelsHashMap.get("barrAllInRoam"));
        s_stBarrIncomingRoamingCB.setBounds(20, 120, 400, 20);

        s_barrAllInRoamingApplyButton = new JButton(
                (String) m_screenLabelsHashMap.get("apply"));
        s_barrAllInRoamingApplyButton.setBounds(470, 120, 80, 20);
        s_barrAllInRoamingApplyButton.setActionCommand("BarrAllInRoam");
        s_barrAllInRoamingApplyButton.addActionListener(m_CallBarringListener);

        s_stBarrIncomingCB = new JCheckBox((String) m_screenLabelsHashMap
                .get("barrAllIn"));
        s_stBarrIncomingCB.setBounds(20, 140, 300, 20);

        s_barrAllInApplyButton = new JButton((String) m_screenLabelsHashMap
                .get("apply"));
        s_barrAllInApplyButton.setBounds(470, 140, 80, 20);
        s_barrAllInApplyButton.setActionCommand("BarrAllIn");
        s_barrAllInApplyButton.addActionListener(m_CallBarringListener);

        s_stCancelBarrCB = new JCheckBox((String) m_screenLabelsHashMap
                .get("cancelBarr"));
        s_stCancelBarrCB.setBounds(20, 160, 200, 20);
        s_stCancelBarrCB.setActionCommand("cancelBarr");
        // Checking cancel-all clears and disables the four barring boxes and their apply buttons
        // and enables only the cancel apply button. Unchecking it enables them again and disables
        // the cancel apply button, leaving the boxes unchecked. This runs only on a user click or
        // doClick, and by then s_cancelBarrApplyButton, created below, exists.
        s_stCancelBarrCB.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {   
                if(s_stCancelBarrCB.isSelected())
                    {
                    
                    s_stBarrIncomingCB.setSelected(false);
                    s_stBarrIncomingRoamingCB.setSelected(false);
                    s_stBarrAllOutInternCB.setSelected(false); 
                    s_stBarrAllOutCB.setSelected(false);
                
                    s_stBarrIncomingCB.setEnabled(false);
                    s_stBarrIncomingRoamingCB.setEnabled(false);
                    s_stBarrAllOutInternCB.setEnabled(false); 
                    s_stBarrAllOutCB.setEnabled(false);
                    s_barrAllOutApplyButton.setEnabled(false);
                    s_barrAllOutIntrnApplyButton.setEnabled(false);
                    s_barrAllInApplyButton.setEnabled(false);
                    s_barrAllInRoamingApplyButton.setEnabled(false);
                    s_cancelBarrApplyButton.setEnabled(true);
                }
               else
               {
                   s_stBarrIncomingCB.setEnabled(true);
                   s_stBarrIncomingRoamingCB.setEnabled(true);
                   s_stBarrAllOutInternCB.setEnabled(true); 
                   s_stBarrAllOutCB.setEnabled(true);
                   s_cancelBarrApplyButton.setEnabled(false);
                   s_barrAllOutApplyButton.setEnabled(true);
                   s_barrAllOutIntrnApplyButton.setEnabled(true);
                   s_barrAllInApplyButton.setEnabled(true);
                   s_barrAllInRoamingApplyButton.setEnabled(true);
               }
            }
            
        });

        s_cancelBarrApplyButton = new JButton((String) m_screenLabelsHashMap
                .get("apply"));
        s_cancelBarrApplyButton.setBounds(470, 160, 80, 20);
        s_cancelBarrApplyButton.setActionCommand("CancelBarr");
        s_cancelBarrApplyButton.addActionListener(m_CallBarringListener);
        // Starts disabled to match the cancel box, which starts unchecked; the cancel box listener
        // toggles it later.
        s_cancelBarrApplyButton.setEnabled(false);
        
        s_currentValuesButton = new JButton((String) m_screenLabelsHashMap
                .get("currValBtn"));
        s_currentValuesButton.setBounds(150, 230, 150, 20);
        s_currentValuesButton.setActionCommand("CurrentValues");
        s_currentValuesButton.addActionListener(m_CallBarringListener);

        m_bottomPanel = new JPanel();

        m_bottomPanel.setLayout(null);
        
        /* check the UT profile name to resize the JPanel for TT700 */
        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager
        .getSecurityManager();
        SessionInfo sessionInfo = securityManager.getSessionInfo();

        String m_strLastUTName = sessionInfo.getUTProfileName();


        // The profile name is compared case-insensitively, and only the vertical position changes:
        // y is 440 for TT700 and 340 for any other profile.
        if (m_strLastUTName.equalsIgnoreCase("TT700"))
            m_bottomPanel.setBounds(30,440,580,50);

        else 

        m_bottomPanel.setBounds(30, 340, 580, 50);

        m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

        m_cancelButton = new JButton((String) m_screenLabelsHashMap
                .get("cancel"));
        m_cancelButton.setBounds(480, 10, 80, 20);
        m_cancelButton.setActionCommand("Cancel");
        m_cancelButton.addActionListener(m_CallBarringListener);

        m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
        m_helpButton.setBounds(10, 10, 80, 20);
        // Help starts disabled; once enabled, a click opens the help page registered under
        // m_smyAliasName.
        m_helpButton.setEnabled(false);

        m_helpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
            }
        });

        m_bottomPanel.add(m_helpButton);
        m_bottomPanel.add(m_cancelButton);

        // Components are added only after all of them are built; the bottom panel holds only the
        // help and cancel buttons.
        this.add(m_telNumLabel);
        this.add(s_stTelNumComboBox);
        this.add(m_barrLabel);
        this.add(m_barringPinLabel);
        this.add(s_stBarringPinPasswordField);
        this.add(s_stBarrAllOutCB);
        this.add(s_stBarrAllOutInternCB);
        this.add(s_stBarrIncomingRoamingCB);
        this.add(s_stBarrIncomingCB);
        this.add(s_stCancelBarrCB);
        this.add(s_barrAllOutApplyButton);
        this.add(s_barrAllOutIntrnApplyButton);
        this.add(s_barrAllInRoamingApplyButton);
        this.add(s_barrAllInApplyButton);
        this.add(s_cancelBarrApplyButton);
        this.add(s_currentValuesButton);
        this.add(m_bottomPanel);
    }     
    
    /**
     * Sets the check boxes from the selected service's map of CLCKInfo values, reading only the
     * values and ignoring the keys. Facilities AO, OX, IR and AI each drive one barring box, and
     * AB drives cancel-all. Status "0" unchecks a box, "1" checks it, and any other status leaves
     * it unchanged. Boxes whose facility is not in the map keep their state, which is why the
     * combo listener clears them first.
     */
    private void refresh() {
	
        Map ccfcSettingsMap = getSelectedServiceMap();
        System.out.println("In the refresh " + ccfcSettingsMap.size());
        Set keySet = ccfcSettingsMap.keySet();
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            CLCKInfo clckInfo = (CLCKInfo) ccfcSettingsMap
                    .get(it.next());
            String facility = clckInfo.getFacility();
            String status = clckInfo.getStatus();
            System.out.println("Status :" + status);
            System.out.println("Facility:" + facility);

            if (facility.equalsIgnoreCase("AO")) {
                if (status.equalsIgnoreCase("0")) {
                    s_stBarrAllOutCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    s_stBarrAllOutCB.setSelected(true);
                }
            } else if (facility.equalsIgnoreCase("OX")) {
                if (status.equalsIgnoreCase("0")) {
                    s_stBarrAllOutInternCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    s_stBarrAllOutInternCB.setSelected(true);
                }
            } else if (facility.equalsIgnoreCase("IR")) {
                if (status.equalsIgnoreCase("0")) {
                    s_stBarrIncomingRoamingCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    s_stBarrIncomingRoamingCB.setSelected(true);
                }
            } else if (facility.equalsIgnoreCase("AI")) {
                if (status.equalsIgnoreCase("0")) {
                    s_stBarrIncomingCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    s_stBarrIncomingCB.setSelected(true);
                }
            } else if (facility.equalsIgnoreCase("AB")) {
                if (status.equalsIgnoreCase("0")) {
                    s_stCancelBarrCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    // setSelected raises no action event, so the cancel box listener does not run
                    // here and the boxes and apply buttons keep whatever enabled state they had.
                    s_stCancelBarrCB.setSelected(true);
                    s_stBarrAllOutCB.setSelected(false);
                    s_stBarrAllOutInternCB.setSelected(false); 
                    s_stBarrIncomingRoamingCB.setSelected(false);
                    s_stBarrIncomingCB.setSelected(false);
                    
                }
            }
        }
    }

    /** 
     * Updates the check box of the given facility when the class of the
     * response covers the selected service.
     * @param info
     * @param fac
     */
    private void refresh(CLCKInfo info, String fac) {
        // Reacts to one response entry and changes a box only when the entry's class covers the
        // service selected in the combo.
        TELClassX selectedClassX = (TELClassX) s_stTelNumComboBox
                .getSelectedItem();
        String selectedClassXVal = selectedClassX.getClassX();
        // Only the response class is trimmed; the selected code is compared as the combo item
        // holds it.
        String classX = info.getClassX().trim();

        // The empty branch means no match. The else branch runs when the response class equals the
        // selected code, or is "3" with selection 1 or 2, "7" with selection 1, 2 or 4, or "15"
        // with selection 1, 2, 4 or 8. Example: Data is selected ("2") and the response class is
        // "7". The first clause is true, the second is true because the class is not 3, and the
        // third is false because 2 is in its set and the class is 7. The whole test is therefore
        // false, and the box is updated.
        if ( !(classX.equals(selectedClassXVal))
                && (!(selectedClassXVal.equals("1") || selectedClassXVal
                        .equals("2")) || !(classX.equals("3")))
                && (!(selectedClassXVal.equals("1")
                        || selectedClassXVal.equals("2") || selectedClassXVal
                        .equals("4")) || !(classX.equals("7")))
                && (!(selectedClassXVal.equals("1")
                        || selectedClassXVal.equals("2")
                        || selectedClassXVal.equals("4") || selectedClassXVal
                        .equals("8")) || !(classX.equals("15")))) {

        }

        else {
            // Unlike refresh(), any status other than "0" checks the box; facilities other than
            // AO, OX, IR and AI, AB included, change nothing.
            if (fac.equals("AO")) {
                if (info.getStatus().equals("0"))
                    s_stBarrAllOutCB.setSelected(false);
                else
                    s_stBarrAllOutCB.setSelected(true);
            } else if (fac.equals("OX")) {
                if (info.getStatus().equals("0"))
                    s_stBarrAllOutInternCB.setSelected(false);
                else
                    s_stBarrAllOutInternCB.setSelected(true);
            } else if (fac.equals("IR")) {
                if (info.getStatus().equals("0"))
                    s_stBarrIncomingRoamingCB.setSelected(false);
                else
                    s_stBarrIncomingRoamingCB.setSelected(true);
            } else if (fac.equals("AI")) {
                if (info.getStatus().equals("0"))
                    s_stBarrIncomingCB.setSelected(false);
                else
                    s_stBarrIncomingCB.setSelected(true);
            }
            
        }
    }    

    
    /**
     * Returns the TelephonyServiceManager settings map for code 1, 2, 4 or 8. Any other code gives
     * a new empty map, so refresh then changes no box.
     */
    private Map getSelectedServiceMap() {
        
        Map ccfcSettingsMap = new HashMap();
        TELClassX serviceType = (TELClassX) s_stTelNumComboBox.getSelectedItem();
        String classX = serviceType.getClassX();
        if(classX.equalsIgnoreCase("1")) {
             ccfcSettingsMap = TelephonyServiceManager
             .getTelephonyServiceManager().getCallBarrvoiceSettingsMap();
        }
        else if(classX.equalsIgnoreCase("2")) {
            ccfcSettingsMap = TelephonyServiceManager
            .getTelephonyServiceManager().getCallBarrdataSettingsMap();
        }
        else if(classX.equalsIgnoreCase("4")) {
            ccfcSettingsMap = TelephonyServiceManager
            .getTelephonyServiceManager().getCallBarrFAXSettingsMap();
        }
        else if(classX.equalsIgnoreCase("8")) {
            ccfcSettingsMap = TelephonyServiceManager
            .getTelephonyServiceManager().getCallBarrSMSSettingsMap();
        }
        return ccfcSettingsMap;
    }   



    public TelephonyWindow getTelephonyWindow() {
        return m_telWindow;
    }

    /**
     * True enables all six buttons, including the cancel apply button whatever the cancel box's
     * state; false disables them. Check boxes, the combo and the PIN field are not touched.
     */
    public void notifyUTConnected(boolean status) {
        System.out.println("IN CALLBARRINGTAB, ************notifyUTDisconnected ******");
        s_barrAllOutApplyButton.setEnabled(status);
        s_barrAllOutIntrnApplyButton.setEnabled(status);
        s_barrAllInRoamingApplyButton.setEnabled(status);
        s_barrAllInApplyButton.setEnabled(status);
        s_cancelBarrApplyButton.setEnabled(status);
        s_currentValuesButton.setEnabled(status);
    }

    /**
     * Returns the selected TELClassX typed as Object, so callers cast it.
     */
    public Object getTelNumSelectedItem()
    {
        return s_stTelNumComboBox.getSelectedItem();
    }

    /**
     * JPasswordField.getPassword returns a new array on each call, so the caller may clear it
     * after use.
     */
    public char[] getBarrPinPassword()
    {  
        return s_stBarringPinPasswordField.getPassword();
    }

    public boolean isBarrAllCB()
    {   
        return s_stBarrAllOutCB.isSelected();
    }

    public boolean isBarrALLIntern()
    {	
        return s_stBarrAllOutInternCB.isSelected();
    }

    public boolean isBarrIncomRoam()
    {  
        return s_stBarrIncomingRoamingCB.isSelected();
    }

    public boolean isBarrIncomCB()
    {  
        return s_stBarrIncomingCB.isSelected();
    }

    public boolean isCancelBarrAll()
    {
        // Reflects only the box itself, which refresh() can check without running the listener
        // that disables the other rows.
        return s_stCancelBarrCB.isSelected();
    }

    /**
     * Applies the latest query response. It takes the response list and the facility last queried
     * from TelephonyServiceManager, skips String entries, and passes each CLCKInfo with that
     * facility to refresh(info, fac). Only entries whose class covers the selected service change
     * a box.
     */
    public void updateUIDataFromUT()
    {
        List clckInfoList = TelephonyServiceManager
        .getTelephonyServiceManager().getCLCKRespList();

        String reason = TelephonyServiceManager.getTelephonyServiceManager()
        .getCLCKFac();
        Object obj;
        for (Iterator iterator = clckInfoList.iterator(); iterator.hasNext();) {
            obj = (Object) iterator.next();
            if (!(obj instanceof String)) {

                CLCKInfo info = (CLCKInfo) obj;
                // setFacility changes the CLCKInfo object itself, so any later holder of the same
                // object sees this facility.
                info.setFacility(reason);
                refresh(info, reason);

            }
        }
    }

}
