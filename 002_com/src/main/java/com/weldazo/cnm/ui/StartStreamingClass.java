/*
 * Shows a modal, fixed-size dialog with four text lines and OK and Cancel buttons, and records the
 * answer in the instance field m_okFlag. The title and all text come from the
 * "PDPConnectionScreen" screen-resource map, with the title taken from its "closeconn" entry. The
 * constructor loads the map and then calls createGUI, whose final setVisible blocks until the
 * modal dialog is disposed. A caller therefore reads m_okFlag on the object once the constructor
 * returns. Only the OK button leaves the flag true; Cancel and the close box both set it false.
 */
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
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class StartStreamingClass 
{
	
	private JPanel panel;		
		
	
	public JDialog window;
		
	private JLabel m_label1;
	private JLabel m_label2;
	private JLabel m_label3;
	private JLabel m_label4;
	
	
	public JButton m_okButton;
	public JButton m_cancelButton;
	
	private Map m_pdpLabelMap;
	
	/**
	 * Starts false with each new instance, so no reset is needed before showing. A true value
	 * means the OK button closed the dialog.
	 */
	public boolean m_okFlag; 
	
	Font m_t3Font = ConstantClass.T3FONT;
	
	public StartStreamingClass()
	{
		try 
		{
			ScreenResourceManager obj = new ScreenResourceManager();
			// createGUI looks up every label in this map, so it must be loaded here; on a
			// FileNotFoundException the dialog is not shown and m_okFlag stays false.
			m_pdpLabelMap = obj.getScreenElements("PDPConnectionScreen");
		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();			
			return;
		}		
		
		createGUI();
	}
	
	public void createGUI()
	{
		window = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		window.addWindowListener(new WindowListener()
		{

			@Override
			public void windowActivated(WindowEvent e)
			{
			}

			@Override
			public void windowClosed(WindowEvent e)
			{
			}

			@Override
			public void windowClosing(WindowEvent e)
			{
				// Closing from the title bar is treated the same as Cancel.
				m_okFlag = false;
				window.dispose();				
			}

			@Override
			public void windowDeactivated(WindowEvent e)
			{
			}

			@Override
			public void windowDeiconified(WindowEvent e)
			{
			}

			@Override
			public void windowIconified(WindowEvent e)
			{
			}

			@Override
			public void windowOpened(WindowEvent e)
			{
			}			
		});	
		
		Container c = window.getContentPane();
		// Absolute positioning: the four lines sit at y 5, 25, 45 and 65, and the two 80-pixel
		// buttons share row y 110 at x 55 and 145, leaving a 10-pixel gap between them.
		c.setLayout(null);
		
		panel = new JPanel();
		panel.setBounds(5, 5, 285, 160);
		panel.setLayout(null);
		
		m_label1 = new JLabel((String)m_pdpLabelMap.get("label17"));
		m_label1.setBounds(7, 5, 275, 20);
		panel.add(m_label1);
		m_label1.setFont(m_t3Font);	
		
		m_label2 = new JLabel((String)m_pdpLabelMap.get("label18"));
		m_label2.setBounds(7, 25, 275, 20);
		panel.add(m_label2);
		m_label2.setFont(m_t3Font);
		
		m_label3 = new JLabel((String)m_pdpLabelMap.get("label19"));
		m_label3.setBounds(7, 45, 275, 20);
		panel.add(m_label3);
		m_label3.setFont(m_t3Font);
		
		m_label4 = new JLabel((String)m_pdpLabelMap.get("label20"));
		m_label4.setBounds(7, 65, 275, 20);
		panel.add(m_label4);
		m_label4.setFont(m_t3Font);
		
		m_okButton = new JButton((String)m_pdpLabelMap.get("ok"));
		m_okButton.setBounds(55, 110, 80, 20);
		m_okButton.setActionCommand("ok");
		m_okButton.setFont(m_t3Font);
		panel.add(m_okButton);
		
		m_okButton.addActionListener(new ActionListener()
		{		
			public void actionPerformed(ActionEvent evt)
			{		
				// Set before dispose so the value is final when the blocked setVisible in
				// createGUI returns.
				m_okFlag = true;				
				window.dispose();
			}
		});
		
		m_cancelButton = new JButton((String)m_pdpLabelMap.get("cancel"));
		m_cancelButton.setBounds(145, 110, 80, 20);
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(m_t3Font);
		panel.add(m_cancelButton);
		
		m_cancelButton.addActionListener(new ActionListener()
		{		
			public void actionPerformed(ActionEvent evt)
			{						
				m_okFlag = false;
				window.dispose();
			}
		});	
		
		c.add(panel);
        window.setSize(300,200);
        // Placed after setSize because the centring reads the dialog's width and height.
        setLocation(window);
        window.setTitle((String)m_pdpLabelMap.get("closeconn"));
        window.setResizable(false);
        window.setFont(m_t3Font);
        
        window.setModal(true);
        window.setVisible(true);		
	}
	
	public void setLocation(JDialog dialog)
	{
        Toolkit toolkit = null;
        Dimension dimension = null;
        
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        
        int nScreenHeight = (int)dimension.getHeight();      
        int nScreenWidth = (int)dimension.getWidth();       
       
        int nFrameHeight = dialog.getHeight();     
        int nFrameWidth = dialog.getWidth();
              
        // Centres on the screen: a 300x200 dialog on a 1280x1024 screen lands at ((1280-300)/2,
        // (1024-200)/2) = (490, 412).
        dialog.setLocation(((nScreenWidth - nFrameWidth)/2), ((nScreenHeight - nFrameHeight)/2));
    }
	
	public static void main(String[] args)
	{		
		new StartStreamingClass();		
	}

}
