package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * 
 * The <code>BganOpenConnectionsPanel</code> class defines the features and design related
 * to the Open PDP Context Status panel accessible from Launchpad and also Header bar
 * of CNM
 *
 */

public class BganOpenConnectionsPanel
{

    /**
     * declaration of the title panel
     */
    private JPanel m_TitlePanel;
    /**
     * declaration of the update button panel
     */
    private JPanel m_updateButtonPanel;
    /**
     * declaration of the title label
     */
    private JLabel m_titleLabel;
    /**
     * declaration of the update button
     */
    private JButton m_updateButton;
    /**
     * declaration of the exit and leave button
     */
    private JButton m_exitAndLeaveButton;
    /**
     * declaration of the cancel button
     */
    private JButton m_cancelButton;
    /**
     * declaration of the close all connections button
     */    
    private  static ClosePDPContextButton m_closeAllConnButton;
    /**
     * instance of the CNM service manager
     */
    private static CNMServiceManager m_CNMServiceManager;
    /**
     * declaration map that holds the open pdp context information
     */
    private Map m_openPDPContextInfoMap; 
    /**
     * declaration of a map that contains the UI strings
     */
    private Map m_bganLabelMap;
    
    private UpdateConnectionListener m_updateConnListener;
    
    private CloseAllPDPListener m_closeAllPDPListener;
    /**
     * declaration of the top level container 
     */
    private static JDialog frame;   
    /**
     * boolean variable to check the Launchpad status
     */
    private boolean m_bLaunchpadExitStatus;
    /**
     * boolean variable to check whether the BganOpenConnectionsPanel is open or not
     */
    private boolean m_bBganOpenConnectionsPanelOpen;
    /**
     * ActiveConnectionStatusPanel class object    
     */
    private ActiveConnectionStatusPanel m_activeConnStatusPanel;
    /**
     * object that holds the content panel of the frame
     */
    private Container m_contentPane;
    /**
     * JPanel object that is a container for the active connection status panel
     */
    private JPanel connParentPanel;
    /**
     * font object specifying the T2Font
     */
    Font m_t2Font = ConstantClass.T2FONT;
    
    /**
     * static initialization of the singleton object
     */
    private static BganOpenConnectionsPanel m_objBganOpenConnectionsPanel = null;
    /**
     * Getter method for the object of the BganOpenConnectionsPanel singleton class
     * @param bLaunchpadExitStatus - boolean indicating the status of the launchpad
     * @param openPDPMap  - Map containing open pdp contexts
     * @return m_objBganOpenConnectionsPanel - object of the BganOpenConnectionsPanel    
     */
    public static BganOpenConnectionsPanel getInstance(boolean bLaunchpadExitStatus, Map openPDPMap)
    {        
        // Every call builds a new panel and replaces the stored instance. The constructor shows a
        // modal dialog, so this returns only after that dialog is closed.
        m_objBganOpenConnectionsPanel = new BganOpenConnectionsPanel(bLaunchpadExitStatus, openPDPMap);
        return m_objBganOpenConnectionsPanel;       
    }
    
    /**
     * Static getter method for the object of the singleton class
     * @return m_objBganOpenConnectionsPanel - object of the BganOpenConnectionsPanel  class 
     */
    public static BganOpenConnectionsPanel getInstanceObject()
    {
        // An instance made here has no GUI: connParentPanel and the buttons stay null.
        // refreshConnectionsStatus therefore needs an instance built through getInstance.
        if(m_objBganOpenConnectionsPanel == null)
        {
            m_objBganOpenConnectionsPanel = new BganOpenConnectionsPanel();
        }
        return m_objBganOpenConnectionsPanel;               
    }
    
    /**
     * Default constructor 
     */
    private BganOpenConnectionsPanel()
    {
        m_bBganOpenConnectionsPanelOpen = true;
    }
    
    /**
     * Constructor 
     * 
     * @param bLaunchpadExitStatus - boolean indicating the status of the launchpad
     * @param openPDPMap           - Map containing open pdp contexts
     */
    public BganOpenConnectionsPanel(boolean bLaunchpadExitStatus, Map openPDPMap)
    {      
        // The service manager is held in a static field, so every panel instance shares the last
        // one fetched.
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();  
        m_bBganOpenConnectionsPanelOpen = true;       
        m_bLaunchpadExitStatus = bLaunchpadExitStatus;
        // The listener must exist before createGUI, which attaches it to the Close All button.
        m_closeAllPDPListener = new CloseAllPDPListener(this); 
        m_openPDPContextInfoMap = openPDPMap;          
        // createGUI ends by showing the modal dialog, so this constructor does not return until
        // the dialog is closed.
        createGUI();
    }
    
    /**
     * 
     * This method creates the layout for displaying the content on the screen
     */
    private void createGUI()
    {
        //read from properties file 
        try 
        {
            new ScreenResourceManager();  
            m_bganLabelMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");     
        }
        catch(FileNotFoundException e) 
        {   
            // If the resource file is missing, only the trace is printed. m_bganLabelMap then
            // stays null, and the first label lookup below fails with a NullPointerException.
            e.printStackTrace();
        }
        
        m_updateConnListener = new UpdateConnectionListener(this);
        //frame initialisation
        frame = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // This position is replaced by the centring in setLocation(frame) further down.
        frame.setLocation(new Point(150,200));     
        // The size must be set before setLocation(frame), because the centring reads the dialog's
        // width and height.
        frame.setSize(new Dimension(800, 225));      
        m_contentPane = frame.getContentPane();
        frame.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
             
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosed(WindowEvent evt)
            {
                // windowClosed fires only once the dialog is disposed, as the Cancel button does.
                m_bBganOpenConnectionsPanelOpen = false;  
            }            
        }); 
        
        //title panel initialisation and layout management
        m_titleLabel = new JLabel((String)m_bganLabelMap.get("bgan_title"));
        m_TitlePanel = new JPanel();
        m_titleLabel.setFont(m_t2Font);       
        m_TitlePanel.add(m_titleLabel);
        m_TitlePanel.setLayout(new BoxLayout(m_TitlePanel, BoxLayout.X_AXIS ));
        // Pinning the preferred, minimum and maximum sizes stops the vertical BoxLayout of the
        // main panel from stretching this row.
        m_TitlePanel.setPreferredSize(new Dimension(780, 20));
        m_TitlePanel.setMaximumSize(new Dimension(780, 20));
        m_TitlePanel.setMinimumSize(new Dimension(780, 20));        
        m_TitlePanel.setBackground(Color.white);
        
        //update button panel initilisation and layout management
        m_updateButtonPanel = new JPanel();
        m_updateButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        m_updateButtonPanel.setPreferredSize(new Dimension(780, 25));
        m_updateButtonPanel.setMaximumSize(new Dimension(780, 25));
        m_updateButtonPanel.setMinimumSize(new Dimension(780, 25));       
        m_updateButtonPanel.setBackground(Color.white);
        
        //update button
        m_updateButton = new JButton((String)m_bganLabelMap.get("update_buttn"));
        m_updateButton.setBackground(new Color(237,237,237));
        m_updateButton.setFont(m_t2Font);
        m_updateButton.setPreferredSize(new Dimension(90, 20));
        m_updateButton.setMaximumSize(new Dimension(90, 20));
        m_updateButton.setMinimumSize(new Dimension(90, 20));
        m_updateButton.addActionListener(m_updateConnListener);
        m_updateButtonPanel.add(m_updateButton);
        
        //update button panel contd...
        
        m_updateButtonPanel.add(Box.createHorizontalGlue());
        
        m_exitAndLeaveButton = new JButton((String)m_bganLabelMap.get("Exit_leave"));       
        m_exitAndLeaveButton.setFont(m_t2Font);
        m_exitAndLeaveButton.setBackground(new Color(237,237,237));
        m_exitAndLeaveButton.setPreferredSize(new Dimension(300, 20));
        m_exitAndLeaveButton.setMaximumSize(new Dimension(300, 20));
        m_exitAndLeaveButton.setMinimumSize(new Dimension(300, 20));
        // The Exit & Leave button appears only when the panel is opened with the launchpad exit
        // status set.
        if ( m_bLaunchpadExitStatus)
        {            
            //update button panel contd.            
            m_updateButtonPanel.add(m_exitAndLeaveButton);          
            //Add Exit & Leave listener, which stops the application
            m_exitAndLeaveButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent ae){
                    // This ends the whole JVM, not just this dialog.
                    System.exit(0);
                }
            });
            
            
        }
        
        // The field is static, so each new panel replaces the button; getCloseAllConnButton
        // returns the one from the most recently built panel.
        m_closeAllConnButton = new ClosePDPContextButton((String)m_bganLabelMap.get("close_all"));      
        m_closeAllConnButton.setFont(m_t2Font);
        m_closeAllConnButton.setBackground(new Color(237,237,237));
        m_closeAllConnButton.setPreferredSize(new Dimension(280, 20));
        m_closeAllConnButton.setMaximumSize(new Dimension(280, 20));
        m_closeAllConnButton.setMinimumSize(new Dimension(280, 20));     
        
        //Add Close All button listener
        m_closeAllConnButton.addActionListener(m_closeAllPDPListener);
        
        if ( m_bLaunchpadExitStatus)
        {
            //update button panel contd.           
            m_updateButtonPanel.add(m_closeAllConnButton);
        }
        
        m_cancelButton = new JButton((String)m_bganLabelMap.get("cancel"));
        m_cancelButton.setFont(m_t2Font);
        m_cancelButton.setBackground(new Color(237,237,237));
        m_cancelButton.setPreferredSize(new Dimension(80, 20));
        m_cancelButton.setMaximumSize(new Dimension(80, 20));
        m_cancelButton.setMinimumSize(new Dimension(80, 20));
        // Without the exit-mode buttons, a strut of 580 takes their place: Exit & Leave (300) plus
        // Close All (280) = 580. This keeps Cancel at the same horizontal position in both modes.
        if ( !m_bLaunchpadExitStatus)
        {    
            //struts to create an effect of the replacement of the Exit and Leave button
            m_updateButtonPanel.add(Box.createHorizontalStrut(580));
        }     
         m_updateButtonPanel.add(m_cancelButton);
        //Add Cancel listener to merely destroy the screen and not exit 
         m_cancelButton.addActionListener(new ActionListener(){
             public void actionPerformed(ActionEvent ae){
                 frame.dispose(); 
             }
         });
        
       //connection  status panel
         m_openPDPContextInfoMap = m_CNMServiceManager.getAllOpenPDPContexts();
         m_activeConnStatusPanel = new ActiveConnectionStatusPanel(m_openPDPContextInfoMap, 780,130);
        // With no open contexts there is nothing to close, so Close All starts disabled.
        if (m_openPDPContextInfoMap.isEmpty())
        {
            m_closeAllConnButton.setEnabled(false);
        }
        
         String m_userRestrictionLevel = com.weldazo.security.service.SecurityManager.getSecurityManager().getUserProfile().getRestrictionLevel();
         System.out.println(" ***************THE USER RESTRICTION LEVEL "+ m_userRestrictionLevel);
        // This check runs after the empty-map check, so PMAX and PMED users never get an enabled
        // Close All. The comparison ignores case.
        if(m_userRestrictionLevel.equalsIgnoreCase("PMAX") || m_userRestrictionLevel.equalsIgnoreCase("PMED"))
        {
            m_closeAllConnButton.setEnabled(false);
        }
        
        JPanel m_mainPanel = new JPanel();
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS ));
        
        //struts to give some gap
        m_mainPanel.add(Box.createHorizontalStrut(2));
        m_mainPanel.setBackground(Color.white);
        m_mainPanel.add(m_TitlePanel);
       
        // This holder lets refreshConnectionsStatus swap in a new status panel without rebuilding
        // the rest of the dialog.
        connParentPanel = new JPanel();
       connParentPanel.setPreferredSize(new Dimension(780, 130));
       connParentPanel.setBackground(Color.white);        
       connParentPanel.add(m_activeConnStatusPanel);
       m_mainPanel.add(connParentPanel);
       
       m_mainPanel.add(m_updateButtonPanel);
       // 1 is EtchedBorder.LOWERED.
       EtchedBorder etBorder = new EtchedBorder(1);
       m_mainPanel.setBorder(etBorder);
       m_mainPanel.setBackground(Color.white);
             
     
        //add mainpanel to contentpane
        m_contentPane.add(m_mainPanel);
     
        //set title for the frame, add listeners and make it visible
        frame.setTitle((String)m_bganLabelMap.get("title"));    
        frame.setFont(m_t2Font);
        //Set the locaion of the Frame
        setLocation(frame);  
        // Modality must be set before setVisible. setVisible(true) then blocks until the dialog is
        // disposed, so it has to come last.
        frame.setModal(true);       
        frame.setVisible(true);
        
    }
    
    
    private JPanel createMainPanel(ActiveConnectionStatusPanel m_activeConnStatusPanel)
    {
        JPanel m_mainPanel = new JPanel();
       m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS ));
       
       //struts to give some gap
       m_mainPanel.add(Box.createHorizontalStrut(2));
       m_mainPanel.setBackground(Color.white);
       m_mainPanel.add(m_TitlePanel);
       m_mainPanel.add(m_activeConnStatusPanel);
       m_mainPanel.add(m_updateButtonPanel);
       EtchedBorder etBorder = new EtchedBorder(1);
       m_mainPanel.setBorder(etBorder);
       m_mainPanel.setBackground(Color.white);
       return m_mainPanel;
    
    }
    /**
     * This method is involked when the PDP Activity changes.
     * Depend on the available PDP Contexts the arbitrary map is constructed with 
     * all the available PDP Contexts value.
     *   @param openConnMap
     */
    public void refreshConnectionsStatus(Map openConnMap)
    {      
        
        // A new status panel is built from the given map on every call; the old one is discarded
        // rather than updated.
        System.out.println("In BGANOpenConeectionsPanel, No of open conn "+openConnMap.size());       
            ActiveConnectionStatusPanel activeConnStatusPanel = new ActiveConnectionStatusPanel(openConnMap, 780,130);
          // The old panel is removed and the holder repainted first, so the old rows are not left
          // drawn.
          connParentPanel.removeAll();
          connParentPanel.repaint();
          connParentPanel.revalidate();
            System.out.println("%%%%%%%%%%%%%%%%%%%%%% after repaint");
          connParentPanel.add(activeConnStatusPanel);
          // After adding the new panel, revalidate and repaint are needed again so it is laid out
          // and drawn.
          connParentPanel.revalidate();
          connParentPanel.repaint();
         
            // Close All is re-enabled here when contexts exist, because an earlier call may have
            // disabled it.
            if (openConnMap.isEmpty())
            {
                m_closeAllConnButton.setEnabled(false);
            }
            else
            {
                m_closeAllConnButton.setEnabled(true);
            }
            String m_userRestrictionLevel = com.weldazo.security.service.SecurityManager.getSecurityManager().getUserProfile().getRestrictionLevel();
            System.out.println(" ***************THE USER RESTRICTION LEVEL "+ m_userRestrictionLevel);
            // The restriction check must follow the enable step above so that PMAX and PMED users
            // always end up disabled.
            if(m_userRestrictionLevel.equalsIgnoreCase("PMAX") || m_userRestrictionLevel.equalsIgnoreCase("PMED"))
            {
                m_closeAllConnButton.setEnabled(false);
            }
    }
    
    /**
     * Static getter method returning the top level container for the dialog
     * @return JDialog object
     */
    public static JDialog bganConnectionDialog()
    {
        // This returns the dialog of the most recently built panel, or null if none has been built
        // yet.
        return frame;        
    }

    /**
     * Method to centre the given JDialog window on the screen
     * @param dialog JDialog window whose location is set by this method
     */
    public void setLocation(JDialog dialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        
        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth  = (int)dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        // Integer division centres the dialog. On a 1280x1024 screen, an 800x225 dialog goes to
        // ((1280-800)/2, (1024-225)/2) = (240, 399).
        dialog.setLocation((nScreenWidth - nFrameWidth ) / 2, (nScreenHeight - nFrameHeight ) / 2);
    }
   
    /**
     * Getter method for the top level frame
     * @return frame
     */
    public JDialog getFrame()
    {
        return frame;
    }

    /**
     * Getter method for the close all connection button
     * @return m_closeAllConnButton - close all connection button object
     */
    public static ClosePDPContextButton getCloseAllConnButton()
    {
        // This is null until a panel has been built through the public constructor.
        return m_closeAllConnButton;
    }

    /**
     * Getter method to return the value of the launchpad exit status
     * @return m_bLaunchpadExitStatus boolean status of the launchpad
     */
    public boolean getBLaunchpadExitStatus()
    {
        return m_bLaunchpadExitStatus;
    }

    /**
     * Getter method to return the value of the m_bBganOpenConnectionsPanelOpen
     * @return m_bBganOpenConnectionsPanelOpen boolean status of the bgan open connection panel
     */
    public boolean getBBganOpenConnectionsPanelOpen()
    {
        return m_bBganOpenConnectionsPanelOpen;
    }
}
