package com.weldazo.gps.ui;

import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Description: This class is used to display the GPS configuration no satellite incitation message.
 *
 */
public class NoSatelliteMsgScreen extends JDialog
{
	private ClassLoader classLoader = this.getClass().getClassLoader();
	private static final long serialVersionUID = -5466364152008038640L;
	private JPanel m_mainJPanel = new JPanel();
	private JLabel m_epsJLabel;
	private JButton m_okJButton;

	/**
	 * The Constructor of the NoSatelliteMsgScreen class.
	 * @param arg_bIsEPS	: EPS Profile  if arg_bIsEPS =true; 
	 * 							otherwise LCA Profile
	 * @exception FileNotFoundException 
	 */
	public NoSatelliteMsgScreen(boolean arg_bIsEPS) throws FileNotFoundException
	{
		Map screenResource = null;
		// get the screen labels
		
		screenResource = ScreenResourceManager.getScreenElements("NoSatelliteMsgScreen");
		if(screenResource.isEmpty())
		{
			
		}
		
		// displaying appropriate message according to the profile(EPS or LCA)
		if(arg_bIsEPS)
		{
			// Only the EPS profile updates the out-of-range alignment details, and it does so
			// before the dialog is built.
			PointingMainUI.setOutOfRangeAlignmentDetails();
			setTitle((String)screenResource.get("titleEPS"));
			m_epsJLabel = new JLabel("<html>"+(String)screenResource.get("labelEPS")+"</html>");
		}
		else
		{
			setTitle((String)screenResource.get("titleLCA"));
			m_epsJLabel = new JLabel("<html>"+(String)screenResource.get("labelLCA")+"</html>");
		}

		TitledBorder titledBorder = BorderFactory.createTitledBorder("");
		m_mainJPanel.setBorder(titledBorder);
		// With no layout manager, the fixed bounds below alone position each component. They are
		// sized for the 300x170 dialog set in start.
		m_mainJPanel.setLayout(null);

		// The label starts at x=70 so it sits to the right of the 50-pixel alert icon placed at
		// x=20.
		m_epsJLabel.setBounds(70, 20, 220, 60);
		m_mainJPanel.add(m_epsJLabel);

		ImageIcon image = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/Alert.gif"));
		JLabel imageLabel = new JLabel(image);
		imageLabel.setBounds(20, 20, 50, 50);
		m_mainJPanel.add(imageLabel);

		m_okJButton = new JButton((String)screenResource.get("buttonOK"));
		m_okJButton.setMnemonic('O');
		m_okJButton.setBounds(120, 100, 75, 24);

		m_okJButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				hide();
				dispose();

			}
		});
		
		m_mainJPanel.add(m_okJButton);
		getContentPane().add(m_mainJPanel);
	}// End of constructor

	/**
	 *Description	: This method is used to start the display of the No satellite Incitation Message
	 * @exception FileNotFoundException 
	 */
	public void start() throws FileNotFoundException
	{
		// The size must be set before setLocation, which centres the dialog using its current
		// size.
		setSize(new Dimension(300, 170));
		setLocation(this);
		setModal(true);
		setResizable(false);
		// The current look and feel is saved, and the system one is set while the modal dialog
		// shows. The saved one is restored only after setVisible returns on close.
		LookAndFeel l = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		SwingUtilities.updateComponentTreeUI(this);
		setVisible(true);
		setLookAndFeel(l);
	}// End of start method.

	/**
	 * @Description: This method is used to centre the message dialog.
	 *@param: dialog
	 */
	public void setLocation(JDialog dialog) 
	{
		int width;
		int height;
		int local_width;
		int local_height;
		Dimension d = null;

		d = Toolkit.getDefaultToolkit().getScreenSize();
		height = (int) d.getHeight();
		width = (int) d.getWidth();
		local_height = dialog.getHeight();
		local_width = dialog.getWidth();
		// Example: a 1280x1024 screen and the 300x170 dialog give a location of (490, 427).
		dialog.setLocation((width - local_width) / 2,
				(height - local_height) / 2);
	}// End of setLocation method.

	/**
	 * @Description: This method is used to set the look and feel.
	 */
	public void setLookAndFeel(LookAndFeel l) {
		try {
			// A failure is ignored, and the current look and feel stays in place.
			UIManager.setLookAndFeel(l);
		} catch (Exception ex) {

		}
	}// End of setLookAndFeel method.

	/**
	 * @Description: This method is used to set the native look and feel.
	 */
	public void setNativeLookAndFeel() 
	{
		try 
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} 
		catch (Exception ex) 
		{
		}
	} // End of setNative Look And Feel.
}// End of NoSatelliteMsgScreen class.
