package com.weldazo.util.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * This class displays Exit pointing check screen with an Exit pointing check message and an OK button.
 * 
 */

class ExitPointingCheckScreen extends JDialog {
    
    /** Container for the EPS components */
    private JPanel m_mainJPanel;
    
    /** EPS message */
    private JLabel m_epsJLabel;
    
    /** OK button to close EPS  */
    private JButton m_okJButton;
    
    SetOSLookandFeel lookandfeel           =  new SetOSLookandFeel(); 
    PepLookAndFeel   t_lookAndFeel         =  new PepLookAndFeel();
    /**
     * Constructor for ExitPointingCheckScreen
     */    
    public ExitPointingCheckScreen() throws FileNotFoundException {
        // The launch pad's main frame is the owner, so the dialog is tied to that window.
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());
        t_lookAndFeel.setNativeLookAndFeel();
        m_mainJPanel = new JPanel();
        Map mapping = null;
        ScreenResourceManager scrManager=new ScreenResourceManager();        
        // The title, label and button texts all come from the "ExitPointingCheckScreen" screen
        // map. An empty map is only logged, and those texts are then null.
        mapping = scrManager.getScreenElements("ExitPointingCheckScreen");
        if(mapping.isEmpty()){
        	System.out.println("No map entries found");
        }        
        setTitle((String)mapping.get("title"));
        TitledBorder titled = BorderFactory.createTitledBorder("");
        m_mainJPanel.setBorder(titled);
        // With a null layout every component is placed with setBounds. The positions below are
        // absolute pixels inside the 200x140 size set in start().
        m_mainJPanel.setLayout(null);   
        
        m_epsJLabel = new JLabel((String)mapping.get("labelEPS"));
        m_epsJLabel.setBounds(70,40,350,15);
        m_mainJPanel.add(m_epsJLabel);

        // The path is resolved on the classpath, falling back to a file name relative to the
        // working directory.
        String iconPath = "com/weldazo/startup/resource/images/Alert.gif";
        URL iconUrl = getClass().getResource("/" + iconPath);
    	Icon icon = (iconUrl != null) ? new ImageIcon(iconUrl) : new ImageIcon(iconPath);
    	JLabel iconLabel = new JLabel(icon);
    	iconLabel.setBounds(20,20,50,50);
        m_mainJPanel.add(iconLabel);           
        
        //OK button
        m_okJButton = new JButton((String)mapping.get("buttonOK"));
        m_okJButton.setMnemonic('O');
        m_okJButton.setBounds(64,80,70,24);
        m_okJButton.addActionListener (new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                // OK only disposes the dialog and has no other effect.
                dispose(); 
            }
        });        
        m_mainJPanel.add(m_okJButton);
        
        this.getContentPane().add(m_mainJPanel);
    }
    
    /**
     * This method displays the Exit pointing check dialog
     */        
    public void start() throws FileNotFoundException {

        // The size must be set before setLocation, which centres using the dialog's current width
        // and height.
        this.setSize(new Dimension(200,140));  
        setLocation(this);      
        this.setResizable(false);
        this.show();
    }
    
    /**
     * This method sets the location of Dialog
     * Parameters  - dialog
     */
     
    public void setLocation(JDialog dialog){
        // Centres the dialog on the screen. For example, a 1024x768 screen and a 200x140 dialog
        // give the location (412, 314).
        Toolkit            toolkit           = null;    // Used to get the size of the screen
        Dimension          dimension 		 = null;	  // Used to get screen/frame height,width
       
        
        // Get the size of the screen                    
        toolkit = Toolkit.getDefaultToolkit();                    
        dimension = toolkit.getScreenSize();
        
        // Get the size of the screen max width,max height
        int  nScreenHeight      =  (int)dimension.getHeight();                                               
        int  nScreenWidth       =  (int)dimension.getWidth();
       
        // Get the size of the dialog
        int nFrameHeight        =  dialog.getHeight(); 
        int nFrameWidth         =  dialog.getWidth(); 
                   
        // Center the dialog on the screen.
        dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);
         
    }
    
    /**
     *This method is called when the Exit pointing check screen is called explicitly
     *This method is for testing purpose
     */   
    public static void main(String[] args) {
        try {
            ExitPointingCheckScreen eps = new ExitPointingCheckScreen();
            eps.start();
        } catch(FileNotFoundException fe) {
            MessageHandler.getMessageHandler().displayMessage("MMI_9001");
        }
    }
      
}
