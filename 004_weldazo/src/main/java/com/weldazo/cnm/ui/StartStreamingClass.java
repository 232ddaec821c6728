/*
 * Asks the user to confirm before streaming starts. Construction loads the "PDPConnectionScreen"
 * labels and joins four of them into a warning. It shows that warning in an OK/Cancel confirm
 * dialog over the launch pad's main frame and stores the answer in m_okFlag, which callers read
 * once the constructor returns.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This class will create an Ok cancel confirmation before starting the streaming
 *
 */
public class StartStreamingClass
{
    private JPanel panel;
    public JDialog window; 
     
    private JLabel m_label1;
    private JLabel m_label2;
    private JLabel m_label3;
    private JLabel m_label4;
    
	 public JButton  m_okButton;
	 public JButton  m_cancelButton;
     /**
      * Defaults to false; only an OK_OPTION answer sets it true, and an answer that is neither OK
      * nor CANCEL leaves it unchanged.
      */
     public boolean m_okFlag;
     
     private Map m_pdpLabelMap;
    
    Font m_t3Font = ConstantClass.T3FONT;
    /**
	 * Constructor
	 */
	public StartStreamingClass() {
		try {
			ScreenResourceManager screenResourceManager = new ScreenResourceManager();
			m_pdpLabelMap = screenResourceManager.getScreenElements("PDPConnectionScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        // createGUI reads m_pdpLabelMap, so it must run after the map is loaded above.
        createGUI();              
    }

	public void createGUI() {
		// Labels label17 to label20 are joined with single spaces, so parts "A", "B", "C" and "D"
		// give "A B C D".
		String warningMsg = (String)m_pdpLabelMap.get("label17") +
			              " "     + (String)m_pdpLabelMap.get("label18") +
			              " "     + (String)m_pdpLabelMap.get("label19") +
			              " "     + (String)m_pdpLabelMap.get("label20");
		int answer = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), warningMsg, (String)m_pdpLabelMap.get("closeconn"), JOptionDialog.OK_CANCEL_OPTION, JOptionDialog.OK_MESSAGE_ALERT_ICON);
		System.out.println("dialof clicked ;;;;;;;;;;;;;;;; "+ answer);
		if (answer == JOptionDialog.OK_OPTION) {
			m_okFlag = true;
		} else if (answer == JOptionDialog.CANCEL_OPTION) {
			m_okFlag = false;
		}
	}
    
    private void setLookAndFeel(LookAndFeel laf) {
        try {
            UIManager.setLookAndFeel(laf);
        } catch (Exception e) {}
    }

    private void setNativeLookAndFeel() {
        // native look and feel
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }        
    }      

    /**
     * Centres the dialog on the screen using its current size: a 400x200 dialog on a 1920x1080
     * screen is placed at ((1920-400)/2, (1080-200)/2) = (760, 440).
     */
    public void setLocation(JDialog window) {
        Toolkit toolkit = null;
        Dimension screenDimension = null;
        
        toolkit = Toolkit.getDefaultToolkit();
        screenDimension = toolkit.getScreenSize();
        int height = (int) (screenDimension.getHeight());
        int width = (int) (screenDimension.getWidth());
        int dialogHeight = window.getHeight();
        window.setLocation((width - window.getWidth()) / 2, (height - dialogHeight) / 2);        
    }

    /**
     * Running standalone only constructs the class, which shows the dialog at once.
     */
    public static void main(String args[]) {        
    	StartStreamingClass serverUI = new StartStreamingClass();        
    }
}
