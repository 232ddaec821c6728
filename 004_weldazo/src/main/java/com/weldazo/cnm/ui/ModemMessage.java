/*
 * A lazily created singleton that, when run, shows a modal "registering" popup over the launch
 * pad's main frame. run sets the static IP-change flag, switches Swing to the system look and
 * feel, builds a fixed-size dialog with an animated image and a text label, centres it on screen,
 * records the time and shows it. Because the dialog is modal, showing it blocks the calling thread
 * until other code hides it through getDialog. updateLabel swaps the label to a second text entry
 * while the popup is up.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

/**
 * Modal message dialog shown for the modem while it is registering.
 */
public class ModemMessage implements Runnable {
    
    private static LogController s_logController = null;
    private static Map<String, String> m_mScreenLabels = null;
    private ClassLoader classLoader = this.getClass().getClassLoader();
    BackgroundPanel m_mainPanel;
    private JDialog m_jDialog;
    ImageIcon m_imageIcon;
    JLabel m_label;
    JPanel m_imagePanel;
    private static JLabel m_registerLabel;
    /**
     * Volatile so that a value set by run on one thread is seen by getIPChangeFlag callers on
     * other threads; nothing in this class resets it to false.
     */
    private static volatile boolean ipChangeFlag = false;
    private static ModemMessage modemMessage = null;
    private boolean m_bPDPCloseFlag;
    static{
    	try {
            
            s_logController = LogController.getLogController();
            m_mScreenLabels = ScreenResourceManager.getScreenElements("ThraneModemMsgScreen");
        }
        catch (Exception e){
            MessageHandler.displayMessage("MMI_9001");
        }
    
    }
    
    private ModemMessage() {
       
    }
    
    /**
     * Synchronized so that concurrent first callers share one instance; each later run still
     * builds fresh components into that same instance.
     */
    public static synchronized ModemMessage getInstance() {
        if(modemMessage == null) { 
        	modemMessage = new ModemMessage();
        }
        
        return modemMessage;
     }
    
    
    /**
     * The look and feel is set before the components are created so that they pick it up;
     * components must exist before createUI lays them out.
     */
    public void run()
    {
        setIPChangeFlag(true);
        setNativeLookAndFeel();
        initializeComponents();
        createUI();
        
    }
   
    private void initializeComponents()
    {	
        
    	m_mainPanel = new BackgroundPanel();
        m_imagePanel = new JPanel();
        m_imageIcon = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/Registering-popup.gif"));
        m_label = new JLabel(m_imageIcon);
        m_registerLabel = new JLabel();
        m_jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // Closing the window does nothing, so the popup disappears only when code holding
        // getDialog hides or disposes of it.
        m_jDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        
    }
    
    /**
     * Main method that builds that panel.
     */
    public void createUI() {
         
        if (m_mScreenLabels == null) {
            getScreenMap();
        }
        m_jDialog.setTitle(m_mScreenLabels.get("title"));     
        m_mainPanel.setLayout(null);
        m_mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.black,Color.black));
        // Replaces the etched border set on the previous line, so only the rounded border is
        // shown.
        m_mainPanel.setBorder(new RoundBorder(0,0,0,0,10));
        m_imagePanel.setLayout(null);
        m_imagePanel.setBackground(Color.white);
        m_imagePanel.setBorder(new RoundBorder(0,0,0,0,10));
        m_imagePanel.setBounds(12,11,395,91);
		m_imagePanel.setFont(ConstantClass.T3FONT);

        m_label.setBounds(7,3,78,78);
        m_imagePanel.add(m_label);
        
        m_registerLabel.setBounds(90,5,300,78);
		m_registerLabel.setFont(ConstantClass.T3FONT);
        // The text is the "AV2" entry wrapped in HTML; a missing key makes the concatenation show
        // the word null.
        m_registerLabel.setText("<html><body><font face=Tahoma, Size=-1.1>" + m_mScreenLabels.get("AV2") + "</font></body></html>");     
        m_imagePanel.add(m_registerLabel);
        m_mainPanel.add(m_imagePanel);
    
        m_jDialog.getContentPane().add(m_mainPanel);
        m_jDialog.setSize(new Dimension(425, 145));
        m_jDialog.setFont(ConstantClass.T3FONT);
        setLocation(m_jDialog);
        m_jDialog.setResizable(false);
        // Modal, so the setVisible call below blocks run's thread until the dialog is hidden.
        m_jDialog.setModal(true);  
        //remember when the dialog was shown
        time = System.currentTimeMillis();
        
        m_jDialog.repaint();
        m_jDialog.setVisible(true);
    }
    

    
    private void setLocation(JDialog jDialog)
    {
        Object m_connectLock = null;
        Object lock = null;
        Dimension paneSize = Toolkit.getDefaultToolkit().getScreenSize();
        int h = (int) paneSize.getHeight();
        int w = (int) paneSize.getWidth();
        int dialogHeight = jDialog.getHeight();
        // Centres the dialog; for example, on a 1280x1024 screen a 425x145 dialog lands at
        // x=(1280-425)/2=427 and y=(1024-145)/2=439 under integer division.
        jDialog.setLocation((w - jDialog.getWidth()) / 2,
                (h - dialogHeight) / 2);
    }
    
    
    private void setLookAndFeel(LookAndFeel laf)
    {
    	try
        {
            // A failure is ignored, leaving the current look and feel in place.
            UIManager.setLookAndFeel(laf);
        }
        catch(Exception e)
        {
        	
        }
    }
    
    private void setNativeLookAndFeel()
    {
    	try
    	{
    		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    	}
    	catch(Exception e)
    	{
    	     
    	}
    }
    
    private void getScreenMap()
    {
        try
        { 
            // On failure the message is shown and the map stays null, so the lookups that follow
            // would fail.
            m_mScreenLabels = ScreenResourceManager.getScreenElements("ThraneModemMsgScreen");
        }
        catch (Exception e)
		{
            MessageHandler.displayMessage("MMI_9001");
		}
    } 
    
    public static void setIPChangeFlag(boolean ipRenewalFlag)
    {
    	ipChangeFlag = ipRenewalFlag;
    }
    
    public static boolean getIPChangeFlag()
    {
    	return ipChangeFlag; 
    }
    
    public JDialog getDialog()
    {
    	return m_jDialog;
    }
    
    public void updateLabel()
    {
    	// If this is called before run has built the label, the static m_registerLabel is still
    	// null.
    	m_registerLabel.setText("<html><body><font face=Tahoma, Size=-1.1>" + m_mScreenLabels.get("AV1") + "</font></body></html>");
    }
    
    /**
     * Milliseconds since the epoch when createUI last showed the dialog; it stays 0 until the
     * first show.
     */
    public static long time = 0;
}
