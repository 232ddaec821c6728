/*
 * Builds a modal dialog, owned by the launch pad's main frame, with one checkbox that turns
 * automatic connection on or off for the session. The controller first gets a new instance and
 * then calls init. init loads the screen texts and builds and shows the dialog, blocking until the
 * dialog closes. OK copies the checkbox state into the session and saves it, while Cancel or
 * closing the window discards the change. The checkbox starts from the session's stored
 * auto-connect status.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * This is the ui for Auto connect screen
 */
public class LaunchPadAutoConnectScreen
{

	/**
	 * Package-private so the OK listener can read its state when the user confirms.
	 */
	JCheckBox           m_autoConnCB;
	private JButton     m_okButton;
	private JButton     m_cancelButton;
	private JPanel      m_mainPanel;

	private JPanel generalPanel;
	SessionInfo sessionInfo;
	private Map m_launchPadMap;

	/**
	 * Created when the instance is constructed, with the main frame as owner, so LaunchPadUI must
	 * already have its frame.
	 */
	JDialog dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
    Font m_t3Font = ConstantClass.T3FONT;     


    /**
     * Holds only the most recently created screen. Earlier ones are simply replaced.
     */
    private static LaunchPadAutoConnectScreen m_objLaunchPadAutoConnectScreen;

	/**
	 * Each call builds a new screen rather than reusing one, so every opening starts from fresh
	 * components and the current session value.
	 */
	public static LaunchPadAutoConnectScreen getInstanceLaunchPadAutoConnectScreen()
	{
		m_objLaunchPadAutoConnectScreen = new LaunchPadAutoConnectScreen();

		return m_objLaunchPadAutoConnectScreen;

	}

    public void init()
    {
		// If the screen texts are not found, the stack trace is printed and nothing is built or
		// shown.
		try
		{
			ScreenResourceManager m_srm = new ScreenResourceManager();
			m_launchPadMap = m_srm.getScreenElements("LaunchPadAutoConnectScreen");
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return;
		}

		createGUI();
    }
    
 
	private LaunchPadAutoConnectScreen()
 	{
	}
	
	public void createGUI()
	{
		Container contentPane = dialog.getContentPane();
		// With a null layout, the main panel shows only through its bounds: (2,2) with size
		// 411x85, inside the 420x120 dialog.
		contentPane.setLayout(null);

		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(new BorderLayout());
		m_mainPanel.setBounds(2,2,411,85);

		//creating the general Panel
		generalPanel = new JPanel();
		FlowLayout FlowLaout = new FlowLayout(FlowLayout.CENTER);
		generalPanel.setLayout(FlowLaout);
		// Setting the gap after setLayout still works, because FlowLayout reads its gaps each time
		// it lays out.
		FlowLaout.setVgap(0);
		// Wrapping the text in html lets a long label wrap within the checkbox's 380-pixel width.
		m_autoConnCB = new JCheckBox("<html>" +(String)m_launchPadMap.get("autoconnect")+"</html>");

		m_autoConnCB.setActionCommand("autoConnect");
		m_autoConnCB.setFont(m_t3Font); 
		m_autoConnCB.setFocusable(false);
		m_autoConnCB.setPreferredSize(new Dimension(380,40));
		generalPanel.add(m_autoConnCB);
		generalPanel.setBorder(new EtchedBorder());

		generalPanel.setPreferredSize(new Dimension(390,40));
		
		m_mainPanel.add(generalPanel,BorderLayout.CENTER);
		sessionInfo =com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		// The checkbox starts from the saved session value, so reopening the dialog shows the last
		// saved choice.
		m_autoConnCB.setSelected(sessionInfo.getAutoConnectionStatus());

		m_okButton     = new JButton((String)m_launchPadMap.get("ok"));
		m_okButton.setFont(m_t3Font);
		m_okButton.addActionListener(
			new ActionListener()
			{
				// OK writes the checkbox state into the session and saves it. The dialog stays
				// open if saving throws IOException.
				public void actionPerformed(ActionEvent ae)
				{
					//save the session info with the selected value
				    com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
				    
				    SessionInfo sessionInfo = securityManager.getSessionInfo();
				    sessionInfo.setAutoConnectionStatus(m_autoConnCB.isSelected());
				    try
					{
						securityManager.saveSessionInfo();
					} catch (IOException e)
					{
						e.printStackTrace();
						return;
					}

				    dialog.dispose();
					
				}
			}
		);

		// Cancel only disposes the dialog, so the session value stays unchanged.
		m_cancelButton = new JButton((String)m_launchPadMap.get("cancel"));
		m_cancelButton.setFont(m_t3Font);

		JPanel bP = new JPanel();


		bP.setLayout( new BoxLayout( bP, BoxLayout.X_AXIS ) );
		bP.setPreferredSize(new Dimension(385,40));
		// The glue pushes OK and Cancel to the right edge, and the 1-pixel strut keeps them just
		// off the border.
		bP.add( Box.createHorizontalGlue() );
		bP.add( m_okButton);
		bP.add( m_cancelButton);
		bP.add( Box.createHorizontalStrut( 1 ) );

		m_mainPanel.add(bP, BorderLayout.SOUTH);
		bP.setBorder(new EtchedBorder());

		m_cancelButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					dialog.dispose();
				}
			}
		);

		contentPane.add(m_mainPanel);
		dialog.setSize( 420, 120 );
		dialog.setTitle((String)m_launchPadMap.get("title"));
		dialog.setModal(true);
		// Closing the window disposes it without saving, the same as Cancel.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setFont(m_t3Font);
		dialog.setResizable(false);
		// Centring after setSize uses the final 420x120 size. For example, a 1920x1080 screen
		// gives (750,480).
		setLocation(dialog);
		// Modal: this call blocks until OK, Cancel or the close button disposes the dialog.
		dialog.setVisible( true );

	}

	/**
	 * Centres any dialog on the primary screen from its current size. A dialog larger than the
	 * screen gets negative coordinates.
	 */
	public void setLocation(JDialog dialog)
	{
		Dimension desktopSize = null,jDialogSize = null;
		desktopSize = Toolkit.getDefaultToolkit().getScreenSize();
		jDialogSize = null;
		
		double desktopHeight;
		double desktopWidth;
		double jDialogHeight;
		double jDialogWidth;
		int x;
		int y;
		
		desktopHeight = desktopSize.getHeight();
		desktopWidth = desktopSize.getWidth();

		jDialogHeight = dialog.getHeight();
		jDialogWidth = dialog.getWidth();

		x = (int)((desktopWidth - jDialogWidth) / 2.0);
		y = (int)((desktopHeight - jDialogHeight)/ 2.0);

		dialog.setLocation(x, y);
	}
}
