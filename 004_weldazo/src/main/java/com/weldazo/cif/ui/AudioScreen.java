/*
 * Shows a dialog for switching audio on or off. The constructor loads the label texts for
 * "AudioScreen", then createGUI builds the panels and wires all five buttons to one
 * AudioScreenListener. Before showing the dialog it asks CIFManager to read the CSIL details and
 * preselects a radio button from the first CSIL status value. The same value sets a static flag
 * read through getAudioStatusFromUT. The radio buttons are static, so each new AudioScreen
 * replaces the ones every other caller sees.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.AudioScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * UI for the Audio Screen. 
 */
public class AudioScreen 
{
	/**
	 * Dialog holding the audio settings.
	 */
	public JDialog m_audioDialog;
    /**
	 * Holds the top level audio panel.
	 */
    private JPanel m_audioPanel;
	
	/**
	 * Holds the bottom panel
	 */
	private JPanel m_bottomPanel;
	
	/**
	 * Label to display
	 */
	private JLabel m_audioLabel;
	
	/**
	 * Button to switch the Audio on
	 */
	public static JRadioButton m_onRadioButton;
	
	/**
	 * Button to switch the Audio off
	 */
	public static JRadioButton m_offRadioButton;
	
	/**
	 * Ok button to handle the actions.
	 */
	private JButton  m_okButton;
	
	/**
	 * Help button to handle the actions.
	 */
	private JButton  m_helpButton;
	
	/**
	 * Cancel button to close the GUI.
	 */
	private JButton  m_cancelButton;
	
	/**
	 * Holds the UI text values.
	 */
	private Map m_audioMap;
	
	/**
	 * AudioScreenListener instance
	 */
	private AudioScreenListener  m_audioScreenListener;
	
	/**
	 * Boolean value to represent the state of Audio (On or Off)
	 */
	private static boolean m_bolAudioStateFromUT = false;
    /**
     * Constructor of AudioScreen
     */
	public AudioScreen()
	{
        // createGUI() takes every label text from m_audioMap, so it is skipped when the lookup
        // fails.
        try
        {
            m_audioMap = ScreenResourceManager.getScreenElements("AudioScreen");
        }
        catch (Exception ex)
        {
            MessageHandler.displayMessage("MMI_9005");
            // Returning here leaves m_audioDialog null, so this instance never shows a dialog.
            return;
        }
        createGUI();
	}
	/**
	 * Creates the GUI for AudioScreen.
	 */
	public void createGUI()
	{
        
        // One listener serves every button and tells them apart by the action command strings set
        // below: "on", "off", "ok", "cancel" and "help".
        m_audioScreenListener = new AudioScreenListener(this);
        // The dialog is owned by the launch pad's main frame and is not modal, so the constructor
        // returns while it stays open.
        m_audioDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        Container l_mainContainer = m_audioDialog.getContentPane();
       
        l_mainContainer.setLayout(new BoxLayout(l_mainContainer, BoxLayout.Y_AXIS));
        
        m_audioPanel = new JPanel();
        
        // With a null layout the children are placed only by setBounds, and the fixed 270x70 sizes
        // keep the content pane's BoxLayout from stretching the panel.
        m_audioPanel.setLayout(null);
        m_audioPanel.setPreferredSize(new Dimension(270, 70));
        m_audioPanel.setMaximumSize(new Dimension(270, 70));
        m_audioPanel.setMinimumSize(new Dimension(270, 70));
        m_audioPanel.setFont(ConstantClass.T3FONT);
        // A key missing from the map yields null, which gives the label no text.
        m_audioLabel = new JLabel((String)m_audioMap.get("audio"));
        
        m_audioLabel.setBounds(105, 5, 200, 20);
        m_audioPanel.add(m_audioLabel);
        m_onRadioButton=new JRadioButton((String)m_audioMap.get("on"));
        
        // The on button sits at x 50 and the off button at x 145, so they share one row at y 35.
        m_onRadioButton.setBounds(50, 35, 86, 20);        
        m_onRadioButton.setFont(ConstantClass.T3FONT);
        m_audioPanel.add(m_onRadioButton);
        m_onRadioButton.setActionCommand("on");
        m_onRadioButton.addActionListener(m_audioScreenListener);
        
        m_offRadioButton=new JRadioButton((String)m_audioMap.get("off"));
        
        m_offRadioButton.setBounds(145, 35, 80, 20); 
        m_offRadioButton.setFont(ConstantClass.T3FONT);
        m_audioPanel.add(m_offRadioButton);
        m_offRadioButton.setActionCommand("off");
        m_offRadioButton.addActionListener(m_audioScreenListener);
        
        // The group makes the two choices exclusive; neither is selected until
        // updateUIWithDataFromUT picks one.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(m_onRadioButton);
        buttonGroup.add(m_offRadioButton);
        
        
        m_bottomPanel = new JPanel();
        m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
        CompoundBorder compoundBorder = new CompoundBorder(new EmptyBorder(0, 1, 2, 0), new EtchedBorder());
        m_bottomPanel.setBorder(compoundBorder);
        m_bottomPanel.setPreferredSize(new Dimension(255, 40));
        m_bottomPanel.setMaximumSize(new Dimension(255, 40));
        m_bottomPanel.setMinimumSize(new Dimension(255, 40));
        m_bottomPanel.setFont(ConstantClass.T3FONT);

        m_okButton = new JButton((String)m_audioMap.get("ok"));
        m_okButton.setFont(ConstantClass.T3FONT);
        m_okButton.setActionCommand("ok");
        m_okButton.addActionListener(m_audioScreenListener);
        m_cancelButton = new JButton((String)m_audioMap.get("cancel"));
        m_cancelButton.setActionCommand("cancel");
        m_cancelButton.setFont(ConstantClass.T3FONT);
        m_cancelButton.addActionListener(m_audioScreenListener);
        
        m_helpButton = new JButton((String)m_audioMap.get("help"));
        m_helpButton.setFont(ConstantClass.T3FONT);
        m_helpButton.setActionCommand("help");
        m_helpButton.addActionListener(m_audioScreenListener);
        m_bottomPanel.add(Box.createHorizontalStrut(0));
        m_bottomPanel.add(m_helpButton);
        // The glue pushes Help to the left edge and OK and Cancel to the right, with 1-pixel
        // struts between them.
        m_bottomPanel.add(Box.createHorizontalGlue());
        m_bottomPanel.add(m_okButton);
        m_bottomPanel.add(Box.createHorizontalStrut(1));
        m_bottomPanel.add(m_cancelButton);
        m_bottomPanel.add(Box.createHorizontalStrut(1));
        
        l_mainContainer.add(m_audioPanel);
        l_mainContainer.add(m_bottomPanel);
        
//      Retrieve the status from UT
        retrieveDataFromUT();
//      Update the UI with the Data From UT
        updateUIWithDataFromUT();
        
        // setLocation reads the dialog's width and height, so this size must be set first; the
        // dialog is shown and then moved to the centre.
        m_audioDialog.setSize(259, 140);
        
        m_audioDialog.setResizable(false);
        m_audioDialog.setTitle((String)m_audioMap.get("title"));
        m_audioDialog.setVisible(true);
        setLocation(m_audioDialog);
	}
	
	/**
	 * Centres the dialog with integer division: on a 1280x1024 screen a 259x140 dialog goes to
	 * left (1280-259)/2 = 510 and top (1024-140)/2 = 442.
	 */
	public void setLocation(JDialog jdialog)
    {
        Dimension dim = null;
        Dimension dialogsize = null;
        dim = Toolkit.getDefaultToolkit().getScreenSize();
        int screenheight = (int)dim.getHeight();
        int screenwidth = (int)dim.getWidth();
        int dialogheight = jdialog.getHeight();
        int left = (screenwidth-jdialog.getWidth())/2;
        int top = (screenheight-dialogheight)/2;
        jdialog.setLocation(left,top);
    }
    
    /**
     * Returns the value last set by updateUIWithDataFromUT; it is false until a status containing
     * "0" has been read, and it is shared by every instance.
     */
    public static boolean getAudioStatusFromUT()
    {
        return m_bolAudioStateFromUT;
    }

    private void retrieveDataFromUT()
    {
        // createGUI calls this just before updateUIWithDataFromUT, which reads the CSIL status
        // list.
        CIFManager.getCIFManager().readCSILDetails();
    }

    private void updateUIWithDataFromUT()
    {
        List CSILValues=CIFManager.getCIFManager().getCSILStatus(); //As only one value will come
        // Only the first entry is used; an empty list makes get(0) throw.
        String audioFrmUOLog =(String)CSILValues.get(0);
//      "1" means the audio is off, "0" means it is on
        if (audioFrmUOLog.contains("1"))
        {
            // "1" is tested first, so a value such as "10" selects off. A value holding neither
            // digit selects no button and keeps the previous flag.
            m_offRadioButton.setSelected(true);
            m_bolAudioStateFromUT = false;
        }
        else if (audioFrmUOLog.contains("0"))
        {
            m_onRadioButton.setSelected(true);
            m_bolAudioStateFromUT = true;
        }
    }
}
