package com.weldazo.cif.ui;

import com.weldazo.cif.event.EthernetONOFFListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This action opens the modal Ethernet enable and disable dialog. The dialog and radio buttons are
 * static and replaced on each build, so listeners and the static getters see the latest dialog.
 */
public class ConfigureEthernetOnOFFScreen extends AbstractAction
{

	private static final long serialVersionUID = 1L;

	/* Holds the dialog of this screen. */

	public static JDialog s_JDialog = null;

	/* Holds the label which will be set to "Ethernet". */
	private JLabel m_EthernetLabel = null;

	/* Holds the Enable radio button which will be set to "Enable". */
	public static JRadioButton s_EnableRadioButton = null;

	/*
	 * Holds the disable radio button which will be set to "Disable". *
	 */

	public static JRadioButton s_DisableRadioButton = null;

	private JButton m_OkButton = null;

	private JButton m_HelpButton = null;

	private ButtonGroup ethernetButtonGroup = null;

	private String m_smyAliasName = "EthernetOnOffListener";

	/**
	 * The current screen instance, which init replaces on every run.
	 */
	private static ConfigureEthernetOnOFFScreen configure = null;

/**
 * This function returns the instance of <code>ConfigureEthernetOnOFFScreen</code>
 * @return ConfigureEthernetOnOFFScreen object
 */	
	public static ConfigureEthernetOnOFFScreen getScreen()
	{

		if (configure == null)
		{

			configure = new ConfigureEthernetOnOFFScreen();

		}
		return configure;
	}

	/**
	 * This overrides the actionPeformed which derives from AbstractAction
	 * 
	 * @param _evt
	 *            Parameter contain the ActionEvent.
	 * @return void
	 */

	public void actionPerformed(final ActionEvent _evt)
	{

		// Delegates to the shared instance, whose init builds the dialog on a new instance.
		ConfigureEthernetOnOFFScreen.getScreen().init();

	}

	/**
	 * Initialize the ConfigureEthernetOnOFFScreen screen components.
	 * 
	 * @return void
	 */
	

	public void init()
	{
		
		final LookAndFeel plaf = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		// A fresh instance is made for every opening, so getCurrentETHScreen returns the instance
		// whose dialog is showing, not the one getScreen first created.
		configure = new ConfigureEthernetOnOFFScreen();
		setETHConfuguration(configure);
		try
		{
			configure.createGUI();
		}
		catch (FileNotFoundException fnfe)
		{

			System.out.println("ConfigureEthernetOnOFFScreen.init()");
			fnfe.printStackTrace();
			MessageHandler.displayMessage("MMI_9001");
		}
		
		// The dialog is modal, so this runs only after it closes, and the caller's look and feel
		// comes back then.
		setLookAndFeel(plaf);
	}

	/**
	 * Sets the specified LookAndFeel.
	 * 
	 * @param _plaf
	 *            Parameter contain the look and feel.
	 * @return void
	 */

	private void setLookAndFeel(final LookAndFeel _plaf)
	{

		try
		{

			UIManager.setLookAndFeel(_plaf);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sets the system look and feel.
	 * 
	 * @return void
	 */

	private void setNativeLookAndFeel()
	{
		try
		{

			UIManager.setLookAndFeel(
					UIManager.getSystemLookAndFeelClassName());

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * Creates and shows the Ethernet configuration dialog.
	 */

	public void createGUI() throws FileNotFoundException
	{
		new ScreenResourceManager();
		Map aglpMap = null;

		aglpMap = ScreenResourceManager
				.getScreenElements("ConfigureEthernetOnOffScreen");
		// An empty map is only logged. Missing texts leave the title and labels null.
		if (aglpMap.isEmpty())
		{

			System.out.println("ConfigureEthernetOnOFFScreen.createGUI()");

		}

		s_JDialog = new JDialog(
				com.weldazo.startup.ui.LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String) aglpMap.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		s_JDialog.setResizable(false);
		s_JDialog.setSize(new Dimension(360, 116));
		
		// This must follow setSize, because centring uses the dialog size.
		setLocation(s_JDialog);

		final JPanel guiPanel = new JPanel();
		// With a null layout, the two panels are positioned only by the bounds set below.
		guiPanel.setLayout(null);
		guiPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		// Panel to hold the Ethernet label and radio buttons.
		final JPanel ethernetPanel = new JPanel();
		ethernetPanel.setLayout(new BoxLayout(ethernetPanel, BoxLayout.X_AXIS));
		ethernetPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	

		// Create the Ethernet label.
		m_EthernetLabel = new JLabel((String) aglpMap.get("label1"));
		m_EthernetLabel.setFont(ConstantClass.T3FONT);
		
		m_EthernetLabel.setBounds(20, 20, 120, 20);
		ethernetPanel.add(Box.createGlue());

		ethernetPanel.add(m_EthernetLabel);

		// Create the Enable radiobutton.

	
		s_EnableRadioButton = new JRadioButton((String) aglpMap.get("label2"));
		s_EnableRadioButton.setBounds(145, 20, 70, 20);
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		ethernetPanel.add(Box.createGlue());
		ethernetPanel.add(s_EnableRadioButton);

		// Create the Disable radiobutton.

		s_DisableRadioButton = new JRadioButton(
				(String) aglpMap.get("label3"));
		s_DisableRadioButton.setBounds(225, 20, 70, 20);

		s_DisableRadioButton.setFont(ConstantClass.T3FONT);

		ethernetPanel.add(Box.createGlue());

		ethernetPanel.add(s_DisableRadioButton);

		// The group makes Enable and Disable mutually exclusive.
		ethernetButtonGroup = new ButtonGroup();
		ethernetButtonGroup.add(s_EnableRadioButton);
		ethernetButtonGroup.add(s_DisableRadioButton);
		ethernetPanel.add(Box.createGlue());
        
		/*
		 * Retrieve data from UT
		 */
		retrieveDataFromUT();
		updateUIWithDataFromUT();

		final JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		// Set the help button

		m_HelpButton = new JButton((String) aglpMap.get("label4"));
		m_HelpButton.setBounds(0, 10, 60, 25);

		m_HelpButton.setFont(ConstantClass.T3FONT);

		m_HelpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(final ActionEvent e)
			{
				// Help opens under the "EthernetOnOffListener" alias.
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						m_smyAliasName);
			}
		});
		buttonPanel.add(Box.createHorizontalStrut(0));
		buttonPanel.add(m_HelpButton);
		buttonPanel.add(Box.createGlue());

		// Set the Ok button
		m_OkButton = new JButton((String) aglpMap.get("label5"));
		m_OkButton.setBounds(160, 10, 60, 25);
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(new EthernetONOFFListener());
		buttonPanel.add(m_OkButton);

		// Set the cancel button
		buttonPanel.add(Box.createHorizontalStrut(0));
		final JButton cancelButton = new JButton((String) aglpMap.get("label6"));
		cancelButton.setBounds(230, 10, 80, 25);
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(new EthernetONOFFListener());
		buttonPanel.add(cancelButton);
		buttonPanel.add(Box.createHorizontalStrut(1));
		ethernetPanel.setBounds(2,2,351,  40);
		buttonPanel.setBounds(2,  43, 351 , 40);
		buttonPanel.setBorder(new EtchedBorder());
		guiPanel.add(ethernetPanel);
		guiPanel.add(buttonPanel);
		s_JDialog.getContentPane().add(guiPanel);
		s_JDialog.setVisible(true);
		
	}

	private void updateUIWithDataFromUT()
	{

		String ethernetValue = 
		    CIFManager.getCIFManager().getInterfaceDetails().get("eth");

		// A missing "eth" entry is treated as disabled. A value other than "0" or "1" leaves both
		// buttons unselected, since the buttons were just created.
		if (ethernetValue == null)
		{
			ethernetValue = "0";
		}
		if (ethernetValue.equals("0"))
		{
			s_DisableRadioButton.setSelected(true);
			s_EnableRadioButton.setSelected(false);
		}
		if (ethernetValue.equals("1"))
		{
			s_EnableRadioButton.setSelected(true);
			s_DisableRadioButton.setSelected(false);
		}
	}

	/**
	 * This function is used to retrieve the data from UT.
	 * @return void
	 */
	private void retrieveDataFromUT()
	{
		CIFManager.getCIFManager().readEthernetInterfaceStatus();
	}

	public void setLocation( final JDialog jdialog )
    {
         final Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
         final int dislayheight        = (int) screenSize.getHeight ();
         final int displayWidth        = (int) screenSize.getWidth  ();
         final int dialogHeight        = jdialog.getHeight();
         final int dialogWidth         = jdialog.getWidth();
       
        // Example: a 1024x768 screen and a 360x116 dialog give (332, 326).
        jdialog.setLocation((displayWidth-dialogWidth)/2,(dislayheight-dialogHeight)/2);
    }

	/**
	 * Returns enable radio button.
	 * @return JRadioButton
	 */
	public static JRadioButton getEnableRadioButton()
	{
		// Null until createGUI has run.
		return s_EnableRadioButton;
	}

	/**
	 * Returns disable radio button.
	 * @return JRadioButton
	 */

	public static JRadioButton getDisableRadioButton()
	{
		return s_DisableRadioButton;
	}

	/**
	 * Returns CurrentETHScreen.
	 * @return ConfigureEthernetOnOFFScreen
	 */
	public static ConfigureEthernetOnOFFScreen getCurrentETHScreen()
	{
		return configure;
	}

	/**
	 * Sets CurrentETHScreen.
	 * @param _configure the current screen
	 * @return void
	 */
	private static void setETHConfuguration( final ConfigureEthernetOnOFFScreen _configure )
	{
		configure = _configure;
	}

}
