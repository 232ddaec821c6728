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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * This class is responsible for constructing the User Interface for the
 * Exit Pointing Check screen. Following UI components are contained-
 * mainJPanel, epsJLabel, an alert icon and okJButton.
 */
class ExitPointingCheckScreen extends JDialog {
	/** The main panel. */
	private JPanel m_mainJPanel;

	/** The message label. */
	private JLabel m_epsJLabel;

	/** The OK button. */
	private JButton m_okJButton;

	SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
	
	PepLookAndFeel t_lookAndFeel = new PepLookAndFeel();

	/*
	 * Constructor method constructing the user interface of ExitPointing check
	 * screen.
	 */
	public ExitPointingCheckScreen() throws FileNotFoundException {
		// Parented to the launch pad main frame, so that frame must exist before construction.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		t_lookAndFeel.setNativeLookAndFeel();
		// create various components of the dialog
		// create the mainJPanel
		m_mainJPanel = new JPanel();
		JPanel epsPanel = null;
		ScreenResourceManager screenResourceManager = new ScreenResourceManager();
		// Throws FileNotFoundException when the screen resource is missing. An empty map is only
		// logged, and then every lookup gives null text.
		Map mapping = ScreenResourceManager.getScreenElements("ExitPointingCheckScreen");
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}
		setTitle((String) mapping.get("title"));

		TitledBorder itemBorder = BorderFactory.createTitledBorder("");
		m_mainJPanel.setBorder(itemBorder);
		// With a null layout each child shows only with explicit bounds; without setBounds it has
		// zero size.
		m_mainJPanel.setLayout(null);

		m_epsJLabel = new JLabel((String) mapping.get("labelEPS"));
		m_epsJLabel.setBounds(70,40,350, 15);
		m_mainJPanel.add(m_epsJLabel);
        
        //Display alert icon
        URL alertUrl = ExitPointingCheckScreen.class.getResource("/com/weldazo/startup/resource/images/Alert.gif");
        ImageIcon alertIcon = alertUrl != null ? new ImageIcon(alertUrl)
                : new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
        JLabel labelImage = new JLabel(alertIcon);
        labelImage.setBounds(20, 20, 50, 50);
        m_mainJPanel.add(labelImage);
        
		// add an OK button to go with the panel and add action listener to it
		
		m_okJButton = new JButton((String) mapping.get("buttonOK"));
		m_okJButton.setMnemonic('O');
		m_okJButton.setBounds(64, 80, 70, 24);		
		m_okJButton.addActionListener(new ActionListener() {

			// Overrides to close the dialog
			public void actionPerformed(ActionEvent e) {
				dispose();
			}

		});
		m_mainJPanel.add(m_okJButton);

		//add the mainJPanel to the content pane of the dialog.
		getContentPane().add(m_mainJPanel);

	}

	/*
	 * This method sets the initial size, position and invokes the show method
	 * to display the dialog
	 */
	public void start() throws FileNotFoundException {
		// The size must be set before setLocation, which centres the dialog using its current
		// width and height.
		setSize(new Dimension(200, 140));
		setLocation(this);
		setResizable(false);
		show();
	}

	/*
	 * This method sets the position and displays the object at the center of
	 * the screen.
	 */
	public void setLocation(JDialog dialog) {
		Dimension scrSize = null;
		Dimension appSize = null;
		scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		int yPoint = 0;
		int height = (int) (scrSize.getHeight()); // screen height
		int width = (int) (scrSize.getWidth()); // screen width
		int hFrameSize = dialog.getHeight(); // dialog height
		int wFrameSize = dialog.getWidth(); // dialog width
		// Example: a 1024x768 screen and the 200x140 dialog give x = 412 and y = 314.
		yPoint = (height - hFrameSize) / 2;
		dialog.setLocation((width - wFrameSize) / 2, yPoint);
	}

	/*
	 * This is the main method for the object construction. If the screen
	 * resources are not found, the error message is displayed to the user.
	 */
	public static void main(String args[]) {
		try {
			new ExitPointingCheckScreen().start();
		} catch (FileNotFoundException fileNotFound) {
			MessageHandler messageHandler = MessageHandler.getMessageHandler();
			// Shown when the screen resources are not found.
			messageHandler.displayMessage("MMI_9001");
		}
	}

}
