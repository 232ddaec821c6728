/*
 * Shows a modal dialog that lets the user enable or disable antenna audio on the UT. One shared
 * instance acts as a Swing action: actionPerformed calls init, which builds the dialog under the
 * system look and feel and restores the previous one afterwards. Texts come from
 * ScreenResourceManager, the current setting from CIFManager's IHINIT status, and public accessors
 * let other code read the chosen button and close the dialog.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.AntennaAudioCancelListener;
import com.weldazo.cif.event.AntennaAudioOKListener;
import com.weldazo.cif.event.AntennaAudioScreenHelpListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ConfigureAntennaAudioScreen extends AbstractAction {
    
    private final static long serialVersionUID = -3283128776879024065L;
    /**
     * Replaced on every createGUI call, so the accessors refer to the most recently built dialog.
     */
    private JDialog s_JDialog;
    private JRadioButton s_EnableRadioButton;
    private JRadioButton s_DisableRadioButton;
    private JLabel m_AudioLabel;
    private JButton m_HelpButton;
    private JButton m_OkButton;
    
    private static ConfigureAntennaAudioScreen screen = null;

    public static ConfigureAntennaAudioScreen getConfigureAntennaAudioScreen(){
        if(screen == null){
            screen = new ConfigureAntennaAudioScreen();
        }
        
        return screen;
    }

    /**
     * Goes through the singleton rather than this, so the shared instance's fields are the ones
     * filled.
     */
    public void actionPerformed(ActionEvent ae) {
        (ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen()).init();
    }

    public void init() {
        // Because the dialog is modal, createGUI returns only after it is closed, so the old look
        // and feel is restored once the user is done, not while the dialog is shown.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        try {
            createGUI();
        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe.toString());
        }
        setLookAndFeel(oldLookAndFeel);
    }

    /**
     * A failure to switch look and feel is ignored and the current one stays.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {}
    }

    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {}
    }

    public void createGUI() throws FileNotFoundException {
        Map mapping = null; 
        mapping = ScreenResourceManager
		.getScreenElements("ConfigureAntennaAudioScreen");
        // An empty mapping is only reported; the dialog is still built, with null texts from get.
        if (mapping.isEmpty()) {
            System.out.println("No map entries found");
        }
        
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String) mapping.get("title"));
        s_JDialog.setModal(true);
        s_JDialog.setResizable(false);
        // The size must be set before setLocation, which centres using the dialog's width and
        // height.
        s_JDialog.setSize(new Dimension(410, 160));
        setLocation(s_JDialog);

        JPanel mainPanel = new JPanel();
        // Null layouts: every component is placed by the absolute bounds set below.
        mainPanel.setLayout(null);
        mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

        JPanel generalPanel = new JPanel();
        generalPanel.setLayout(null);
        generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        m_AudioLabel = new JLabel((String) mapping.get("label1"));
        m_AudioLabel.setBounds(20, 20, 200, 20);
        generalPanel.add(m_AudioLabel);
        s_EnableRadioButton = new JRadioButton((String) mapping.get("label2"));
        s_EnableRadioButton.setBounds(225, 20, 70, 20);
        generalPanel.add(s_EnableRadioButton);
        s_DisableRadioButton = new JRadioButton((String) mapping.get("label3"));
        s_DisableRadioButton.setBounds(300, 20, 70, 20);
        generalPanel.add(s_DisableRadioButton);

        // The group keeps the two buttons mutually exclusive, so exactly one is selected after
        // updateUIWithDataFromUT.
        ButtonGroup audioButtonGroup = new ButtonGroup();
        audioButtonGroup.add(s_EnableRadioButton);
        audioButtonGroup.add(s_DisableRadioButton);
        
        // Reading from the UT comes first, since updateUIWithDataFromUT takes its value from
        // CIFManager's IHINIT status map.
        retrieveDataFromUT();
        updateUIWithDataFromUT();
        JPanel okPanel = new JPanel();
        okPanel.setLayout(null);
        
        m_HelpButton = new JButton((String) mapping.get("label4"));
        m_HelpButton.setBounds(0, 10, 80, 25);
        okPanel.add(m_HelpButton);
        m_HelpButton.addActionListener(new AntennaAudioScreenHelpListener());

        m_OkButton = new JButton((String) mapping.get("label5"));
        m_OkButton.setBounds(220, 10, 60, 25);
        m_OkButton.addActionListener(new AntennaAudioOKListener());
        okPanel.add(m_OkButton);

        JButton cancelButton = new JButton((String) mapping.get("label6"));
        cancelButton.setBounds(300, 10, 80, 25);
        cancelButton.addActionListener(new AntennaAudioCancelListener());
        okPanel.add(cancelButton);

        // The settings panel spans y 10 to 70 and the button panel starts at y 80, inside the 410
        // by 160 dialog.
        generalPanel.setBounds(10, 10, 380, 60);
        okPanel.setBounds(10, 80, 380, 60);
        
        mainPanel.add(generalPanel);
        mainPanel.add(okPanel);
        
        s_JDialog.getContentPane().add(mainPanel);
        // On a modal dialog this call blocks until the dialog is disposed.
        s_JDialog.setVisible(true);
    }
    
    private void retrieveDataFromUT(){
        CIFManager.getCIFManager().readIHINITDetails();
    }
    
    private void updateUIWithDataFromUT(){
        HashMap<String,String> ihinitmap = CIFManager.getCIFManager().getIHINITStatus();
        // A missing APA entry counts as "0" and selects Disable; any other value, such as "1",
        // selects Enable.
        String audioStatus = (String)ihinitmap.get("APA");
        if(audioStatus == null){
            audioStatus = "0";
        }
        if(audioStatus.equals("0")){
            s_DisableRadioButton.setSelected(true);
        }else{
            s_EnableRadioButton.setSelected(true);
        }
    }
    
    public boolean isEnableRadioButtonSelected(){
        return s_EnableRadioButton.isSelected();
    }
    
    public boolean isDisableRadioButtonSelected(){
        return s_DisableRadioButton.isSelected();
    }
    
    public void disposeDialog(){
        s_JDialog.dispose();
    }
    
    /**
     * Centres the dialog: on a 1280 by 1024 screen a 410 by 160 dialog goes to (435, 432).
     */
    public void setLocation(JDialog dialog) {
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }
}
