/*
 * Shows a small fixed-size dialog, owned by the launch pad's main frame, with an animated image
 * beside a registering message. getRegistrationAnimationUI builds one instance lazily and returns
 * it until dispose clears it, after which the next call builds a fresh dialog. The title and
 * message come from the "RegistrationAnimation" screen resources, which are loaded before the
 * components are laid out. If loading fails, the title falls back to "FB" and the message is
 * empty.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.BackgroundPanel;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RegistrationAnimationUI extends JDialog{
	private static final long serialVersionUID = 7854481888954990690L;
	private BackgroundPanel m_mainPanel;
	private ImageIcon m_imageIcon;
	private JLabel m_label;
	private HashMap m_hmScreenLabels;
	private JPanel m_imagePanel;
	
	private JLabel m_registerLabel;
	/**
	 * Holds the live dialog; null before first use and after dispose.
	 */
	private static RegistrationAnimationUI registrationAnimationUI = null;
	
	public static RegistrationAnimationUI getRegistrationAnimationUI()
	{
		if (registrationAnimationUI == null )
			registrationAnimationUI = new RegistrationAnimationUI();
		return registrationAnimationUI;
	}
	
	private RegistrationAnimationUI()
	{
		// initializeComponents must run first, because createUI reads the label map and places the
		// components it creates.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		initializeComponents();
		createUI();
	}
	
	private void initializeComponents()
	{
		// Stays null if getScreenMap fails; createUI checks it before each lookup.
		m_hmScreenLabels = null;
		getScreenMap();
		m_mainPanel = new BackgroundPanel();
		m_imagePanel = new JPanel();
		m_imageIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
		"com/weldazo/gps/resource/image/Registering-popup.gif"));
		m_label = new JLabel(m_imageIcon);
		m_registerLabel = new JLabel();
	}
	
	private void createUI()
	{
		setResizable(false);
		setSize(new Dimension(304, 140));
		if ( m_hmScreenLabels != null ) 
			setTitle((String)m_hmScreenLabels.get("title"));
		else
			setTitle("FB");
		m_mainPanel.setLayout(null);
		
		m_imagePanel.setLayout(null);
		m_imagePanel.setBackground(Color.white);
		m_imagePanel.setBorder(new com.weldazo.commonlib.RoundBorder(0, 0, 0, 0, 10));
		// Absolute layout: a 278 x 83 white rounded panel with the 78 x 78 image at its left and
		// the text in the remaining 177 px.
		m_imagePanel.setBounds(10, 13, 278, 83);
		
		m_label.setBounds(7, 3, 78, 78);
		
		m_imagePanel.add(m_label);
		
		String registerText = m_hmScreenLabels != null ? (String)m_hmScreenLabels.get("register") : "";
		// Wrapping the text in html lets Swing break the message across lines within the label's
		// width.
		m_registerLabel.setText("<html>"+registerText+"</html>");
		m_registerLabel.setFont(ConstantClass.T3FONT);
		m_registerLabel.setBounds(90, 3, 177, 78);
		m_imagePanel.add(m_registerLabel);
		
		m_mainPanel.add(m_imagePanel);
		
		getContentPane().add(m_mainPanel);
		// Runs after setSize, since centring uses the dialog's width and height.
		setLocation(this);
	}
	
	private void setLocation(JDialog dialog) {
		int screenHeight = 0;
		int screenWidth = 0;
		Dimension windowSize = null;
		
		windowSize = Toolkit.getDefaultToolkit().getScreenSize();
		screenHeight = (int) windowSize.getHeight();
		screenWidth = (int) windowSize.getWidth();
		int dialogHeight = dialog.getHeight();
		// A 1920 x 1080 screen, for example, puts the 304 x 140 dialog at (808, 470).
		dialog.setLocation((screenWidth - dialog.getWidth()) / 2,
				(screenHeight - dialogHeight) / 2);

	}
	
	private void getScreenMap() {
		// Any exception is discarded, leaving the map null so createUI uses its fallbacks.
		try {
			m_hmScreenLabels = (HashMap) ScreenResourceManager
					.getScreenElements("RegistrationAnimation");
		} catch (Exception e) {
		}
	}
	
	public void dispose() {
		super.dispose();
		// Clearing the static reference makes the next getRegistrationAnimationUI call create a
		// new dialog.
		registrationAnimationUI = null;
	}
}
