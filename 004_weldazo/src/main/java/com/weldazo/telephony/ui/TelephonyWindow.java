/*
 * Modal dialog that shows the telephony supplementary-services tabs in a JTabbedPane, owned by the
 * launch pad's main frame. The constructor marks the window as open and clears that mark when the
 * window closes. init loads the screen labels, fills the tabs through a TelSupplementaryServices
 * created by reflection, sizes and centres the dialog and shows it, blocking until it is closed.
 * close clears the settings listener's status flag and disposes the dialog, which in turn clears
 * the open flag. The static notifyUTConnected passes a connection state to tab classes chosen by
 * the session's UT name.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public class TelephonyWindow extends JDialog
{
    private JTabbedPane m_tabbedPane;
    private JButton m_okButton;
    private  Map m_screenLabelsHashMap;
    private String m_strUTName;
    /**
     * True from construction until the windowClosed event; read through
     * isS_bTELSupplimentaryServicesOpened.
     */
    private boolean s_bTELSupplimentaryServicesOpened = false;
    private TelephonyWindow m_telphonyWindow;

    ////For Screen Resolution
    public static int MainPanel_Width = 600;
    /**
     * init reads these statics, so changing them before init changes the size of any dialog shown
     * afterwards.
     */
    public static int MainPanel_Height = 400;

    public static int InnerPanel_Width = 550;
    public static int InnerPanel_Height = 40;


    private String utName="";


    private TelephonySettingsListener objTelephonySettingsListener = new TelephonySettingsListener();

    /**
     * Lazily creates a second TelephonyWindow held by this instance, so repeated calls on the same
     * object return the same one; that window is neither initialised nor shown here.
     */
    public TelephonyWindow getTelphonyWindow(){
        if(m_telphonyWindow == null){
            m_telphonyWindow = new TelephonyWindow();
        }
        return m_telphonyWindow;
    }
    public  TelephonyWindow()
    {
        // The owner frame comes from the launch pad singleton, so that frame must exist before a
        // TelephonyWindow is built.
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());
        setS_bTELSupplimentaryServicesOpened(true);
        this.addWindowListener(new WindowAdapter(){
                @Override
                public void windowClosed(WindowEvent e){
                         System.out.println("*********************************The TELSupplimentary services window has been closed");
                setS_bTELSupplimentaryServicesOpened(false);
                }
        });
   }

    /**
     * Call once after construction; because the dialog is made modal before setVisible(true), this
     * call does not return until the user closes the dialog.
     */
    public void init()
    {
        m_tabbedPane = new JTabbedPane();

        try
        {
            System.out.println("In the Tel Window....,,,,<<"+m_strUTName);
            // If the labels cannot be loaded, the message is shown and the map stays null, so the
            // title is left unset below.
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
        }
        catch(FileNotFoundException e)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        }
         catch(MissingResourceException e)
         {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        }
          addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent event)
            {
                close();
            }
        });

        // UIManager.put changes the default for the whole look and feel, not only for this
        // dialog's tabs.
        UIManager.put("TabbedPane.contentBorderInsets", new Insets(2, 2, 2, 2));
        try
        {
            String className = "com.weldazo.telephony.ui.TelSupplementaryServices";
            System.out.println("TelephonyWindow.TelephonyWindow()....Jordan"+className);
            // If any of the three reflection failures occurs, it is printed and the dialog is
            // still shown, with no tabs added.
            TelSupplementaryServices error = (TelSupplementaryServices)Class.forName(className).newInstance();
            error.addTelSupplementaryServices(m_tabbedPane,this);
        }
        catch(ClassNotFoundException err)
        {
            err.printStackTrace();
        }
        catch(InstantiationException exp)
        {
             exp.printStackTrace();
        }
        catch(IllegalAccessException acc)
        {
             acc.printStackTrace();
        }
        Container content = getContentPane();
        String UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&& The profile Name "+UTName);
        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&& THRANE 700 "+UTName);

        setSize(new Dimension(MainPanel_Width, MainPanel_Height));
        if (m_screenLabelsHashMap != null) {
            setTitle(((String)m_screenLabelsHashMap.get("Title")));
        }
        // Centres the dialog only after setSize, because setLocation(JDialog) reads the dialog's
        // current width and height.
        setLocation(this);
        setModal(true);
        setResizable(false);
        content.add(m_tabbedPane, java.awt.BorderLayout.CENTER);
        setVisible(true);
    }

    public JTabbedPane getTabbedPane()
    {
        return m_tabbedPane;
    }

    public JButton getOKButton()
    {
        return m_okButton;
    }

    public void close()
    {
        // Clears the listener's flag before dispose, so the flag already reads false once the
        // window is gone.
        objTelephonySettingsListener.s_bTelWindowStatusFlag = false;
        this.dispose();
    }

    public void setLocation(JDialog dialogbox)
    {
        // Centres the dialog by halving the spare screen space on each axis; for example, on a
        // 1920x1080 screen a 600x400 dialog goes to (660, 340).
        dialogbox.setLocation((int) (Toolkit.getDefaultToolkit().getScreenSize().getWidth() - dialogbox.getWidth()) / 2,
                (int) (Toolkit.getDefaultToolkit().getScreenSize().getHeight() - dialogbox.getHeight()) / 2);

    }
    
    /**
     * Each call builds new tab objects rather than reaching tabs in an open window. The UT names
     * Nera and Thrane & Thrane, matched ignoring case, add their own tabs. The four call-service
     * tabs are notified for every UT name.
     */
    public static void notifyUTConnected(boolean p_flag)
    {
        com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTProfileName();
        String UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
         if(UTName.equalsIgnoreCase("Nera")){
                NeraInterfaceStatusTab objTabbedPane = new NeraInterfaceStatusTab();
                objTabbedPane.notifyUTConnected(p_flag);
         }
        else if(UTName.equalsIgnoreCase("Thrane & Thrane")){
                TT700InterfaceStatusTab objtabTT700 = new TT700InterfaceStatusTab();
                objtabTT700.notifyUTConnected(p_flag);

                TTOutgoingTelephonyConfiguration objtttab = new TTOutgoingTelephonyConfiguration();
                objtttab.notifyUTConnected(p_flag);
         }
        //Used to notify the UT disconnected status for all the tabs.
        CallForwardingTab objcfwdTab = new CallForwardingTab();
        CallBarringTab objcbTab = new CallBarringTab();
        CallerIDTab objcallerTab = new CallerIDTab();
        CallWaitingTab objcallTab = new CallWaitingTab();
        objcbTab.notifyUTConnected(p_flag);
        objcfwdTab.notifyUTConnected(p_flag);
        objcallerTab.notifyUTConnected(p_flag);
        objcallTab.notifyUTConnected(p_flag);
    }

    public boolean isS_bTELSupplimentaryServicesOpened()
    {
        return s_bTELSupplimentaryServicesOpened;
    }

    public void setS_bTELSupplimentaryServicesOpened(boolean s_bTELSupplimentaryServicesOpened)
    {
        this.s_bTELSupplimentaryServicesOpened = s_bTELSupplimentaryServicesOpened;
    }
    
    public String getUtName() 
    {
        return utName;
    }
}
