/*
 * Asks the user, as soon as it is constructed, to confirm starting a dedicated connection. The
 * message is built from three labels of the PDPConnectionScreen resources. The answer is not
 * returned: it is left in two static flags that callers read after construction. Any answer other
 * than OK counts as cancel.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Font;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class asks the user to confirm starting a dedicated connection.
 *
 */
public class StartDedicatedConn
{
    private JPanel panel;
    
    public JDialog dialog;
    
    private JLabel m_label1, m_label2, m_label3;
    
    public JButton m_okButton;
    
    public JButton m_cancelButton;
    
    /**
     * Static and shared by all instances; after each prompt exactly one of the two flags is true.
     */
    public static boolean m_okButtonFlag;

    public static boolean m_cancelButtonFlag;
    
    private Map m_pdpLabelMap;
    
    Font m_t3Font = ConstantClass.T3FONT;
    
    public StartDedicatedConn()
    {
        try
        {
            // A FileNotFoundException is only printed, leaving the label map null.
            m_pdpLabelMap = ScreenResourceManager.getScreenElements("PDPConnectionScreen");
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }
        createGUI();
    }

    /**
     * Shows the confirmation dialog and stores the answer in the static flags.
     *
     */
    public void createGUI()
    {
    	// The message joins label21, label22 and label23 with single spaces; the title comes from
    	// the dedicatedconn key.
    	String alertMessage=(String)m_pdpLabelMap.get("label21")+" "+(String)m_pdpLabelMap.get("label22")+" "+(String)m_pdpLabelMap.get("label23");
    	int m_Answer=JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),alertMessage,(String)m_pdpLabelMap.get("dedicatedconn"), JOptionPane.OK_CANCEL_OPTION ,JOptionDialog.OK_MESSAGE_ALERT_ICON);
                   
        if(m_Answer == JOptionPane.OK_OPTION)
        {
        	m_okButtonFlag=true;
        	m_cancelButtonFlag=false;
        }
       else  if(m_Answer == JOptionPane.CANCEL_OPTION)
       {  
    	   m_okButtonFlag=false; 
    	   m_cancelButtonFlag=true;
       }
        else /*case is close*/{
        	m_okButtonFlag=false; 
     	   m_cancelButtonFlag=true;
        }
    }

    /**
     * Runs the prompt on its own.
     */
    public static void main(String[] args)
    {
        new StartDedicatedConn();
    }
}
