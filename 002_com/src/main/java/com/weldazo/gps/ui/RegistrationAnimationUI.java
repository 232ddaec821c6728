/*
 * A dialog, owned by the LaunchPad main frame, showing a registering image beside a text label,
 * with at most one instance kept in a static field. The constructor loads labels from the
 * "RegistrationAnimation" screen map and builds a fixed 304x140 layout centred on the screen.
 * dispose clears the static field, so the next call to getRegistrationAnimationUI builds a new
 * dialog.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.BackgroundPanel;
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

/**
 * This class is GUI for showing Registering Dialog Box.
 *
 */
 public class RegistrationAnimationUI extends JDialog
 {
	private static final long serialVersionUID = 7854481888954990690L;
	private BackgroundPanel m_mainPanel ;
	private ImageIcon m_imageIcon;
	private JLabel m_label;
	private HashMap m_hmScreenLabels;
	private JPanel m_imagePanel;
	private JLabel m_registerLabel; 
	private static RegistrationAnimationUI registrationAnimationUI = null;
	
	/**
	 * Returns the same dialog until it is disposed, after which a new one is built.
	 */
	public static RegistrationAnimationUI getRegistrationAnimationUI()
	{
		if(registrationAnimationUI == null)
		{
			// initialize RegistrationAnimationUI.
			registrationAnimationUI = new RegistrationAnimationUI();
		}
		
		return registrationAnimationUI;
	}
	/**
	 * Constructor sets the reference of LaunchPad as parent to this screen.
	 */
	private RegistrationAnimationUI()
	{
		
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		initializeComponents();
		createUI();
	}
	
	/**
	 * This method initializes all objects
	 */
	private void initializeComponents()
	{
		m_hmScreenLabels = null;
		// If loading the map throws, m_hmScreenLabels stays null and createUI falls back to the
		// title "FB" and an empty label.
		getScreenMap();
		m_mainPanel = new BackgroundPanel();
		m_imagePanel = new JPanel();
		m_imageIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL( "com/weldazo/gps/resource/image/Registering-popup.gif" ));
		m_label = new JLabel(m_imageIcon);
		m_registerLabel = new JLabel();
		
	}
	
	/**
	 * This method create UI for this Screen.
	 */
	private void createUI()
	{
		//Set Size of frame
		setResizable(false);
		// The size is set before setLocation, because centring reads it. A 304x140 dialog on a
		// 1280x1024 screen is placed at (488,442).
		setSize(new Dimension(304,140));
		if(m_hmScreenLabels != null)
		{
			setTitle((String)m_hmScreenLabels.get("title"));
		}
		else
		{
			setTitle("FB"); 
		}
		//Set Background Panel
		m_mainPanel.setLayout(null);
			
			m_imagePanel.setLayout(null);
			m_imagePanel.setBackground(Color.white);
			m_imagePanel.setBorder(new com.weldazo.commonlib.RoundBorder(0,0,0,0,10));
			// Inside the 278x83 white panel, the 78x78 image sits at the left and the text label
			// fills the space from x=90.
			m_imagePanel.setBounds(10,13,278,83);
			
			m_label.setBounds(7,3,78,78);
			m_imagePanel.add(m_label);
			
			m_registerLabel.setText(m_hmScreenLabels != null ? (String)m_hmScreenLabels.get("register") : "");
			m_registerLabel.setBounds(90,3,177,78);
			m_imagePanel.add(m_registerLabel);
			m_mainPanel.add(m_imagePanel);
		  getContentPane().add(m_mainPanel);
		  
		setLocation(this);
	}
	
	/**
	 * This method is for setting this Screen in center of the screen
	 * @param dialog 
	 */
	private void setLocation(final JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();            
		dimension = toolkit.getScreenSize();
	    int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth  = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);		
		
	}
	
	/**
	 * This method loads the HashMap of all GUI elements
	 */
	private void getScreenMap()
	{
		try
		{
			// Any exception is swallowed, leaving the map null as set in initializeComponents.
			m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements("RegistrationAnimation");
		}
		catch(Exception e)
		{
		}
		
	}
	
	public void dispose()
	{
		super.dispose();
		// Clearing the static field after disposing makes the next getRegistrationAnimationUI call
		// build a new dialog rather than return this disposed one.
		registrationAnimationUI = null;
	}
}
