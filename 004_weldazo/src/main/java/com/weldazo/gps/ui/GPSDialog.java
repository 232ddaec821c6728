package com.weldazo.gps.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

/**
 * @Description	: The GPSDialog class is used to display the dialog when GPS Profile id not selected & 
 * 				  user presses GPS Menu option or Singal Meter.
 * 				  User can select an option to see the help or to display the list of available GPS profiles.
 *
 */

public class GPSDialog extends JDialog 
{
	private static final long serialVersionUID = 2283380145984118998L;
	private HashMap m_hmScreenLabels = null;
	private JButton m_okJButton = null;
	private String m_smyAliasName = "GPSDialog";
	private JRadioButton getHelpRadioButton, useExistingRadioButton;

	/**
	 * Description	: Constructor for the GPSDialog Class.
	 * @param f		: JFrame
	 */
	public GPSDialog(JFrame f) 
	{
		super(f);
		initialize();
		// This changes the look and feel for the whole application. It must run before createGUI
		// so the new components pick it up.
		setLookAndFeel();
		// This size replaces the one from initialize. It must be set before setLocation, which
		// centres the dialog using its current width and height.
		setSize(350, 200);
		setLocation(this);
		setResizable(false);
		// The label map has to be loaded before createGUI, which builds no components at all when
		// the map is null.
		getScreenMap();
		createGUI();
		// Modal is set before the dialog is shown, so setVisible blocks and the constructor
		// returns only after OK or Cancel disposes the dialog.
		setModal(true);
		setVisible(true);
	} // End of constructor. 

	/**
	 * Description	: This method is used to set the different size attributes for dialog.
	 */
	private void initialize() 
	{
		this.setSize(new Dimension(319, 144));

	} // End of initialize method. 

	/**
	 * Description 	: This method is used to create the GUI. In this different components are added
	 * 				  to dialog.
	 */
	private void createGUI() 
	{
		if(m_hmScreenLabels != null)
		{
			setTitle(m_hmScreenLabels.get("lbl_screentitle").toString());

			Container container = this.getContentPane();
			container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

			JPanel optionsPanel = new JPanel();
			optionsPanel.setLayout(new BoxLayout(optionsPanel, BoxLayout.Y_AXIS));
			JLabel warningLabel = new JLabel("<html>"+(String)m_hmScreenLabels.get("lbl_warnmsg")+"</html>");

			warningLabel.setFont(ConstantClass.T3FONT);
			optionsPanel.add(Box.createHorizontalStrut(5));
			optionsPanel.add(warningLabel);
			ButtonGroup bgGroup = new ButtonGroup();
			getHelpRadioButton = new JRadioButton("<html>"+(String)m_hmScreenLabels.get("rb_gethelp")+"</html>");
			getHelpRadioButton.setFont(ConstantClass.T3FONT);
			getHelpRadioButton.setFocusPainted(false);
			bgGroup.add(getHelpRadioButton);
			optionsPanel.add(Box.createHorizontalGlue());
			optionsPanel.add(getHelpRadioButton);

			// The second option starts selected, so pressing OK without changing anything just
			// closes the dialog.
			useExistingRadioButton = new JRadioButton("<html>"+(String)m_hmScreenLabels.get("rb_useexisting")+"</html>",true);
			useExistingRadioButton.setFont(ConstantClass.T3FONT);
			useExistingRadioButton.setFocusPainted(false);
			bgGroup.add(useExistingRadioButton);

			optionsPanel.add(Box.createHorizontalGlue());
			optionsPanel.add(useExistingRadioButton);
			optionsPanel.add(Box.createHorizontalStrut(5));
			container.add(optionsPanel);

			JPanel buttonPanel = new JPanel();
			buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
			m_okJButton = new JButton(m_hmScreenLabels.get("btn_ok").toString());
			m_okJButton.setFont(ConstantClass.T3FONT);
			m_okJButton.setMnemonic('O');
			m_okJButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// When the help option is chosen, OK shows help but leaves the dialog open;
					// otherwise OK closes it just as Cancel does.
					if (getHelpRadioButton.isSelected()) 
						IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
					else
						dispose();
				}
			});

			JButton cancelButton = new JButton(m_hmScreenLabels.get("btn_cancel").toString());
			cancelButton.setFont(ConstantClass.T3FONT);
			cancelButton.setMnemonic('C');
			cancelButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					dispose();
				}
			});

			buttonPanel.add(Box.createHorizontalStrut(20));
			buttonPanel.add(m_okJButton);
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createHorizontalStrut(20));
			container.add(buttonPanel);
		}// End of if.
	} // End of createGUI method.

	/**
	 * @Description	: This method is used to get the screen mapping.
	 */
	private void getScreenMap()
	{
		try
		{
			m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements("GPSProfile");
		}
		catch(Exception e)
		{
			// If loading fails, the map stays null and the dialog is shown empty, with no title or
			// buttons.
			e.printStackTrace();
		}
	}// End of getScreenMap method.

	/**
	 * @Description	: This method is used to center the message dialog.
	 */
	@SuppressWarnings("unused")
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
		// Example: a 1024x768 screen and a 350x200 dialog give a location of (337, 284).
		dialog.setLocation((width - local_width) / 2, (height - local_height) / 2);
	}// End of setLocation method.

	/**
	 * @Description	: This method is used to set the look and feel.
	 */
	private void setLookAndFeel() 
	{
		try 
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
	} // End of setLookAndFeel.

	/**
	 * @Description: Main method for this class.
	 */
	public static void main(String args[]) 
	{
		new GPSDialog(new JFrame()).createGUI();
	} // End of main method.
} // End of class GPSDialog.
