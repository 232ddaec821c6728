/*
 * Shows a modal, non-resizable "Retrieving log" dialog, owned by the launch pad main frame, that
 * plays an animated progress image on a white panel inside a rounded panel. The constructor first
 * builds the components and then lays them out and centers the dialog on the screen.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LogAnimation extends JDialog  
{

	private static final long serialVersionUID = -8129756833911155612L;
	
	private RoundPanelUI m_mainPanel;
	private ImageIcon 	m_imageIcon;
	private JLabel 		m_label;
	private	JPanel 	   m_imagePanel;
	private JLabel     m_registerLabel;
	Font m_t2Font=ConstantClass.T2FONT;
	

	public LogAnimation()
	{
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// Being modal, a later setVisible(true) blocks the caller until the dialog is closed or
		// disposed.
		setModal(true);
		// Must run before createUI, which uses every component created here; reversing the order
		// would throw a NullPointerException.
		initializeComponents();
		createUI();
	}

	private void initializeComponents()
	{
		m_mainPanel 	= new RoundPanelUI();
		m_imagePanel    = new JPanel();
		m_imageIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/gps/resource/image/progress-bar.gif"));
		m_label     = new JLabel(m_imageIcon);
		m_registerLabel = new JLabel();
		
		
	}
	public void createUI()
	{
		setResizable(false);
		// The size must be set before setLocation(this) runs, because centering uses the dialog's
		// current size: on a 1920x1080 screen, the 400x120 dialog goes to (760, 480).
		setSize(new Dimension(400,120));
		setTitle("Retrieving log");
		 setFont(m_t2Font);
		// With null layouts, child components appear only at the positions given by setBounds.
		m_mainPanel.setLayout(null);		
		m_imagePanel.setLayout(null);
		m_imagePanel.setBackground(Color.white);
		m_imagePanel.setBounds(2,2,400,120);
		m_label.setBounds(7,3,350,100);
		m_label.setFont(m_t2Font);
		m_imagePanel.add(m_label);
		m_imagePanel.updateUI();
		m_registerLabel.setText("Log");
		m_registerLabel.setFont(m_t2Font);
		m_mainPanel.add(m_imagePanel);
		getContentPane().add(m_mainPanel);
		setLocation(this);
	}

	/**
	 * The method setLocation centers the given dialog on the screen.
	 * 
	 * @param dialog dialog
	 */
	private void setLocation(JDialog dialog) {

		/**
		 * Local Object Toolkit.
		 */
		Toolkit toolkit = null;

		/**
		 * Local Object dimension.
		 */
		Dimension dimension = null;

		/**
		 * Create the Toolkit.
		 */
		toolkit = Toolkit.getDefaultToolkit();

		/**
		 * Get Screen Size.
		 */
		dimension = toolkit.getScreenSize();

		/**
		 * Initialize screen height
		 */
		int nScreenHeight = (int) dimension.getHeight();
		
		/**
		 * Initialize screen width
		 */
		int nScreenWidth = (int) dimension.getWidth();

		/**
		 * Get height of the dialog.
		 */
		int nFrameHeight = dialog.getHeight();

		/**
		 * Get width of the dialog.
		 */
		int nFrameWidth = dialog.getWidth();

		/**
		 * set the dialog in the center
		 */
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,(nScreenHeight - nFrameHeight) / 2);
	}
	
	/**
	 * Changes only the text of m_registerLabel and does not change the layout.
	 */
	public void setTextRegisterButton(String text)
	{
		m_registerLabel.setText(text);
	}
}
