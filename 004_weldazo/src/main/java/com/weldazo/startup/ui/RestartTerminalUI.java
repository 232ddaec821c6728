/*
 * An action that, when fired, loads the "RestartTerminalScreen" texts and shows a modal
 * confirmation dialog with one message and two buttons, handled by RestartTerminalOKListener and
 * RestartTerminalCancelListener. For a session whose UT name is "AddValue", the dialog is shown
 * only when ConnectionManager reports every connection closed; otherwise a message box is shown
 * instead. The dialog is kept in a static field, so other code can reach it through
 * getRestartDialog.
 */
package com.weldazo.startup.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.RestartTerminalCancelListener;
import com.weldazo.startup.event.RestartTerminalOKListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class RestartTerminalUI extends AbstractAction
{
	
	private static final long serialVersionUID = 3709158506662587613L;
	
	
	/**
	 * Replaced by a new dialog on each createGUI call and null until the first one.
	 */
	private static JDialog s_JDialog;
	
	private Map mapping = null;
	
	public static JDialog getRestartDialog()
	{
		return s_JDialog;
	}
	
	/**
	 * Needs mapping to be loaded by actionPerformed first, since the title, message and button
	 * texts are all read from it.
	 */
	public void createGUI()throws FileNotFoundException
	{
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String)mapping.get("title"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		
		s_JDialog.setSize(new Dimension(360, 130));
		// Has to follow setSize, because the centring reads the dialog's width and height.
		setLocation(s_JDialog);
		
		// main panel The whole screen is composed of this Main Panel only.
		JPanel LPMainPanel = new JPanel();
		LPMainPanel.setLayout(new BorderLayout());
		LPMainPanel.setBorder(new EmptyBorder(2, 2, 0, 1));
	
		// middle panel, which contains the message label.
		JPanel textPanel = new JPanel();
		FlowLayout fl = new FlowLayout(FlowLayout.CENTER);
		textPanel.setLayout(fl);
		// The 18 px vertical gap sets the label's distance from the top of the 58 px high text
		// panel.
		fl.setVgap(18);
		textPanel.setBorder(new EtchedBorder());
		JLabel searchLabel = new JLabel((String)mapping.get("label1"));
		searchLabel.setFont(ConstantClass.T3FONT);
		textPanel.add(searchLabel);
		
		// button panel ,which contains the buttons in our panel.
		JPanel butPanel = new JPanel();	 
		butPanel.setLayout(new BoxLayout(butPanel,BoxLayout.X_AXIS));
		butPanel.setBorder(new EtchedBorder());
		JButton searchButton = new JButton((String)mapping.get("label2")); 
		searchButton.setFont(ConstantClass.T3FONT);
		searchButton.addActionListener(new RestartTerminalOKListener());
		butPanel.add(Box.createGlue());
		butPanel.add(searchButton);
		// A zero-width strut adds no space, so the two buttons touch and the leading glue pushes
		// both to the right.
		butPanel.add(Box.createHorizontalStrut(0));
		JButton searchCancelButton = new JButton((String)mapping.get("label3")); 
		searchCancelButton.setFont(ConstantClass.T3FONT);
		searchCancelButton.addActionListener(new RestartTerminalCancelListener());
		butPanel.add(searchCancelButton);
		butPanel.add(Box.createHorizontalStrut(1));
	
		LPMainPanel.add(textPanel, BorderLayout.CENTER);
		textPanel.setPreferredSize(new Dimension(351,58));
		LPMainPanel.add(butPanel,BorderLayout.SOUTH);
		butPanel.setPreferredSize(new Dimension(351,40));
	
		// JDialog container pane...
		s_JDialog.getContentPane().add(LPMainPanel);

		// Modal, so this blocks until the dialog is hidden or disposed.
		s_JDialog.setVisible(true);
	}

	private void setLocation(JDialog frame)
	{
		JDesktopPane onDesktopScreen = null;
		int onScreenWidth = 0, onScreenHeight = 0;
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		onScreenHeight = (int)screenSize.getHeight();
		onScreenWidth = (int)screenSize.getWidth();

		int frameHeight = frame.getHeight();
		// Centres on the whole screen rather than on the main frame: a 1280 by 1024 screen puts
		// the 360 by 130 dialog at (460, 447).
		frame.setLocation((onScreenWidth - frame.getWidth())/2, (onScreenHeight - frameHeight)/2);
	}
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent arg0)
	{
		try
		{
			// Texts are reloaded on every action. On a load error the previous texts are kept; if
			// there are none, the action does nothing.
			mapping = (Map) ScreenResourceManager.getScreenElements("RestartTerminalScreen");
		}
		catch (Exception ex1)
		{	
			System.out.println(ex1.toString());
			if (mapping == null)
				return;
		}
		// An empty map is only logged; the dialog is still built, and its texts come out null.
		if(mapping.isEmpty())
		{
			System.out.println("No map entries found");
		}

		// Only sessions whose UT name is "AddValue", in any letter case, are checked for open
		// connections. If any connection is open, the "connectionCheck" text is shown and no
		// dialog is built.
		if((com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName()).equalsIgnoreCase("AddValue"))
		{
			if(false == ConnectionManager.newInstance().isAllConnectionsClosed())
			{
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)mapping.get("connectionCheck"));
				return;
			}				
		}
		try
		{
			createGUI();
		}
		catch(FileNotFoundException fe)
		{
			System.out.println(fe.toString());
		}
	}
}
