/*
 * Shows a modal, fixed-size dialog with three text lines and OK and Cancel buttons, and records
 * the user's answer in two static flags. All visible text comes from the "PDPConnectionScreen"
 * screen-resource map. The constructor loads that map and then calls createGUI. Because the dialog
 * is modal, its final setVisible call blocks, so the constructor returns only after OK, Cancel or
 * the close box has disposed the dialog. Callers then read m_okButtonFlag and m_cancelButtonFlag
 * through the class.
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

public class StartDedicatedConn 
{
	private JPanel panel;		
		
	
	public JDialog dialog;
		
	private JLabel m_label1;
	private JLabel m_label2;
	private JLabel m_label3;
	
	public JButton m_okButton;
	public JButton m_cancelButton;
	
	
	/**
	 * Static, so the answer outlives the dialog object and is shared by every instance. OK sets it
	 * true and clears the cancel flag; the other exits do the opposite.
	 */
	public static boolean m_okButtonFlag;
	public static boolean m_cancelButtonFlag;
	
	private Map m_pdpLabelMap;
	
	Font m_t2Font = ConstantClass.T2FONT;
	
	public StartDedicatedConn()
	{
		try 
		{
			ScreenResourceManager obj = new ScreenResourceManager();
			m_pdpLabelMap = obj.getScreenElements("PDPConnectionScreen");
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();			
		}
		
		createGUI();		
	}
	
	public void createGUI()
	{	
		dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		dialog.addWindowListener(new WindowListener()
		{

			@Override
			public void windowActivated(WindowEvent e)
			{
			}

			// The dispose() in the OK handler also leads here. The OK flag is already set by then,
			// so an OK close leaves cancel false and any other close counts as cancelled.
			@Override
			public void windowClosed(WindowEvent e)
			{
				if (!m_okButtonFlag)
				{
					m_cancelButtonFlag = true;
				}
			}

			@Override
			public void windowClosing(WindowEvent e)
			{
				// The title-bar close box counts as Cancel. Both flags are set before dispose, so
				// they are final when the blocked setVisible returns.
				m_cancelButtonFlag = true;
				m_okButtonFlag = false;
				dialog.dispose();				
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
		
		Container c = dialog.getContentPane();
		// Null layout: every component is placed with absolute setBounds, the 285x160 panel
		// sitting inside the 300x200 dialog.
		c.setLayout(null);
		
		panel = new JPanel();
		panel.setBounds(5, 5, 285, 160);
		panel.setLayout(null);
		
		m_label1 = new JLabel((String)m_pdpLabelMap.get("label21"));
		m_label1.setBounds(7, 5, 275, 20);
		panel.add(m_label1);
		m_label1.setFont(m_t2Font);
		
		m_label2 = new JLabel((String)m_pdpLabelMap.get("label22"));
		m_label2.setBounds(7, 25, 275, 20);
		panel.add(m_label2);
		m_label2.setFont(m_t2Font);	
		
		m_label3 = new JLabel((String)m_pdpLabelMap.get("label23"));
		m_label3.setBounds(7, 45, 275, 20);
		panel.add(m_label3);
		m_label3.setFont(m_t2Font);	
		
		m_okButton = new JButton((String)m_pdpLabelMap.get("ok"));
		m_okButton.setBounds(20, 110, 80, 20);
		m_okButton.setActionCommand("ok");
		m_okButton.setFont(m_t2Font);
		panel.add(m_okButton);
		m_okButton.addActionListener(new ActionListener()
		{		
			public void actionPerformed(ActionEvent evt)
			{		
				m_okButtonFlag = true;
				m_cancelButtonFlag = false;
				dialog.dispose();
			}
		});
		
		m_cancelButton = new JButton((String)m_pdpLabelMap.get("cancel"));
		m_cancelButton.setBounds(110, 110, 80, 20);
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(m_t2Font);
		panel.add(m_cancelButton);
		m_cancelButton.addActionListener(new ActionListener()
		{		
			public void actionPerformed(ActionEvent evt)
			{		
				m_cancelButtonFlag = true;
				m_okButtonFlag = false; 
				dialog.dispose();
			}
		});	
		
		c.add(panel);
        dialog.setSize(300,200);
        // Must follow setSize, because the centring reads the dialog's current width and height.
        setLocation(dialog);        
        dialog.setResizable(false);
        dialog.setTitle((String)m_pdpLabelMap.get("dedicatedconn"));
        dialog.setFont(m_t2Font);
        
    	dialog.setModal(true);
    	// Clears the answer from an earlier showing. It has to run before setVisible, which blocks
    	// on a modal dialog until dispose.
    	m_okButtonFlag = false;
    	dialog.setVisible(true);		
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
              
        // Centres the dialog: on a 1920x1080 screen, a 300x200 dialog goes to ((1920-300)/2,
        // (1080-200)/2) = (810, 440). Integer division drops any half pixel.
        dialog.setLocation(((nScreenWidth - nFrameWidth)/2), ((nScreenHeight - nFrameHeight)/2));
    }
	
	public static void main(String[] args)
	{		
		new StartDedicatedConn();		
	}
}
