package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * The <code>BitRateDialogUI</code> class handles the design and layout
 * of the Confirm Bit Rates dialog box, which shows the requested and
 * the negotiated bit rates
 * 
 *
 */

public class BitRateDialogUI
{

    /**
     * panel that holds all the components of the dialog box
     */
    private JPanel panel;

    /**
     * Top level container 
     */
    private JDialog window;
    /**
     * Confirm bit rate gui and layout element
     */
    private JLabel m_label1, m_label2, m_label3, m_label4;
    /**
     * Confirm bit rate gui and layout element
     */
    private JButton m_okButton;
    /**
     * boolean flag indicating the followed action by the user
     */
    private boolean m_okFlag;
    /**
     * map containing the PDP parameters from the screen resource
     */
    private Map m_pdpLabelMap;
    /**
     * negotiated up link
     */
    private int m_negUpLink;
    /**
     * requested bit rate
     */
    private int m_reqBitRate;
    
    Font m_t2Font = ConstantClass.T2FONT;
    /**
     * Constructor 
     * 
     * @param reqBitRate - requested bit rate
     * @param negUpLink  - negotiated uplink
     */
    public BitRateDialogUI(int reqBitRate, int negUpLink)
    {        
        // Both values must be stored before createGUI, which writes them into the second and third
        // lines.
        m_negUpLink = negUpLink;
        m_reqBitRate = reqBitRate;
        //attaching the constructor code to createGUI() method  
        try
        {
            new ScreenResourceManager();
            m_pdpLabelMap = ScreenResourceManager.getScreenElements(
                    "PDPConnectionScreen");
        }
        catch (FileNotFoundException e)
        {
            // If the resource file is missing, m_pdpLabelMap stays null, and createGUI fails at
            // its first lookup.
            e.printStackTrace();
        }
        // The dialog is modal, so the constructor returns only after OK is pressed or the window
        // is closed.
        createGUI();  
    }
   
    
   
    
    /**
     * 
     *  This method initialises and sets up the layout of the Confirm Bit rate dialog screen 
     */
    public void createGUI()
    {
          
        window = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        Container contentPane = window.getContentPane();
        // With null layouts, every component is placed only by its setBounds call. The 335x160
        // panel at (5,5) sits inside the 350x200 window.
        contentPane.setLayout(null); 
        panel = new JPanel();
        panel.setBounds(5, 5, 335, 160);
        panel.setLayout(null);
       //first line
        m_label1= new JLabel((String)m_pdpLabelMap.get("String1"));
        m_label1.setBounds(7,5, 325,20);
        panel.add(m_label1);
        m_label1.setFont(m_t2Font);
        //second line
        String text = (String)m_pdpLabelMap.get("requested");
        // Appending with += turns the int into text. A missing resource key shows up as the
        // literal text "null".
        text += m_reqBitRate;
        text += m_pdpLabelMap.get("kb_conn");
        m_label2= new JLabel(text);
        m_label2.setBounds(7,25, 325,20);
        panel.add(m_label2);
        m_label2.setFont(m_t2Font);
        //third line
        text = (String)m_pdpLabelMap.get("hav_been");
        text += m_negUpLink; 
        text += m_pdpLabelMap.get("if_nolonger");
        m_label3= new JLabel(text);  
        m_label3.setBounds(7,45, 325,20);
        panel.add(m_label3);
        m_label3.setFont(m_t2Font);
        //fourth line
        m_label4= new JLabel((String)m_pdpLabelMap.get("str4"));
        m_label4.setBounds(7,65, 325,20);
        panel.add(m_label4);
        m_label4.setFont(m_t2Font);
        //OK button
        m_okButton = new JButton((String)m_pdpLabelMap.get("ok"));
        m_okButton.setBounds(100,110,80,20);
        m_okButton.setActionCommand("ok");
        m_okButton.setFont(m_t2Font);
        panel.add(m_okButton);
        m_okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // m_okFlag becomes true only through OK; closing the window any other way leaves
                // it false.
                m_okFlag = true;
                // Disposing the dialog releases the blocked setVisible call in createGUI.
                window.dispose();
            }
        });
        contentPane.add(panel);

        
        // Set window size and title
        window.setSize(350, 200);
         // Centring reads the size set just above. On a 1024x768 screen, the dialog goes to
         // ((1024-350)/2, (768-200)/2) = (337, 284).
         setLocation(window);
        window.setTitle((String)m_pdpLabelMap.get("bit_confirm"));
        window.setFont(m_t2Font);
        // The absolute bounds assume the fixed 350x200 size.
        window.setResizable(false);
        window.setModal(true);
        // This call blocks until the dialog is disposed, so it must be the last step.
        window.setVisible(true);
    }
    
    
    
    /**
     * Method to set the location of the JDialog window in the screen
     * Any JDialog class object can be passed to this method
     * @param dialog JDialog window whose location is set by this method
     */
    public void setLocation(JDialog dialog)
    { 
        //centre the dialog on the screen
        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        
        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth  = (int)dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        dialog.setLocation((nScreenWidth - nFrameWidth ) / 2, (nScreenHeight - nFrameHeight ) / 2);

    }
    
    
    public static void main(String[] args)
    {
    }

}
