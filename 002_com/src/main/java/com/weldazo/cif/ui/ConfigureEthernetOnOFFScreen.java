package com.weldazo.cif.ui;

import com.weldazo.cif.event.EthernetOnOffCancelListener;
import com.weldazo.cif.event.EthernetOnOffOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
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
 * Action that opens the modal Ethernet enable/disable dialog. The dialog and radio buttons are
 * static so listeners can reach them through the static getters. Each createGUI call replaces
 * them.
 */
public class ConfigureEthernetOnOFFScreen extends AbstractAction{

	private static final long serialVersionUID = 1L;

	private static ConfigureEthernetOnOFFScreen configure = null;

	public static JDialog s_JDialog;
	public static JRadioButton s_EnableRadioButton;
	public static JRadioButton s_DisableRadioButton;
	private JLabel m_EthernetLabel;
	private JButton m_HelpButton;
	private JButton m_OkButton;

	public static ConfigureEthernetOnOFFScreen getScreen()
	{
		if (configure == null)
		{
			configure = new ConfigureEthernetOnOFFScreen();
		}
		return configure;
	}

	/**
	 * @param ActionEvent
	 * @return none
	 * @exception none
	 * @description This method is used start the ConfigureScreen.
	 */

	public void actionPerformed(ActionEvent ae)
	{
		getScreen().init();
	}

	/**
	 * @param none
	 * @return none
	 * @exception none
	 * @description This method is used start the operation. A new screen
	 *              instance is made current and its GUI is created.
	 */
	public void init()
	{

		// The previous look and feel is restored at the end. Because the dialog is modal, that
		// happens only after it closes.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		// Each call makes a fresh instance the current screen, so getCurrentETHScreen returns the
		// one whose dialog is shown. The instance from getScreen only dispatches.
		configure = new ConfigureEthernetOnOFFScreen();
		setETHConfuguration(configure);
		try
		{
			configure.createGUI();
		}
		catch (FileNotFoundException fnfe)
		{
			// A missing resource file prints a message and shows no dialog. The look and feel is
			// still restored.
			System.out.println("ConfigureEthernetOnOFFScreen.init()");
		}// end of catch
		setLookAndFeel(oldLookAndFeel);
	} //end of init() method

	/**
	 * @param LookAndFeel
	 * @return none
	 * @exception none
	 * @description This method is used set the look and feel for the GUI
	 */

	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		try
		{
			UIManager.setLookAndFeel(lookAndFeel);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}// end of catch
	} //end of setLookAndFeel() method

	/**
	 * @param none
	 * @return none
	 * @exception none
	 * @description This method sets the look and feel of the operation as Native.
	 */
	private void setNativeLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		} //end of catch
	} //end of setNativeLookAndFeel() method

	/**
	 * @param none
	 * @return none
	 * @exception FileNotFoundException
	 * @description This method is used set the GUI for the Configure Ethernet.
	 */
	@SuppressWarnings("unchecked")
	public void createGUI() throws FileNotFoundException
	{
		new ScreenResourceManager();
		Map mapping = null;
		mapping = ScreenResourceManager
				.getScreenElements("ConfigureEthernetOnOffScreen");
		// An empty map is only logged. Construction continues with a null title and null label
		// texts.
		if (mapping.isEmpty())
		{
			System.out.println("ConfigureEthernetOnOFFScreen.createGUI()");
		}
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String) mapping.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		s_JDialog.setResizable(false);
		s_JDialog.setSize(new Dimension(340, 160));
		// Centering reads the dialog size, so setSize must run first.
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);
		// With a null layout the insets do not move the children. The 10 pixel offsets come from
		// setBounds.
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		m_EthernetLabel = new JLabel((String) mapping.get("label1"));
		m_EthernetLabel.setBounds(20, 20, 120, 20);
		generalPanel.add(m_EthernetLabel);

		s_EnableRadioButton = new JRadioButton((String) mapping.get("label2"));
		s_EnableRadioButton.setBounds(145, 20, 70, 20);
		generalPanel.add(s_EnableRadioButton);

		s_DisableRadioButton = new JRadioButton((String) mapping.get("label3"));
		s_DisableRadioButton.setBounds(225, 20, 70, 20);
		generalPanel.add(s_DisableRadioButton);

		// Grouping makes the two buttons mutually exclusive. Until one is selected, neither is.
		ButtonGroup ethernetButtonGroup = new ButtonGroup();
		ethernetButtonGroup.add(s_EnableRadioButton);
		ethernetButtonGroup.add(s_DisableRadioButton);

		retrieveDataFromUT();
		updateUIWithDataFromUT();

		JPanel okPanel = new JPanel();
		okPanel.setLayout(null);
		m_HelpButton = new JButton((String) mapping.get("label4"));
		m_HelpButton.setBounds(0, 10, 60, 25);
		// Shown but disabled, with no listener attached.
		m_HelpButton.setEnabled(false);
		okPanel.add(m_HelpButton);

		m_OkButton = new JButton((String) mapping.get("label5"));
		m_OkButton.setBounds(160, 10, 60, 25);
		m_OkButton.addActionListener(new EthernetOnOffOKListener());
		okPanel.add(m_OkButton);

		JButton cancelButton = new JButton((String) mapping.get("label6"));
		cancelButton.setBounds(230, 10, 80, 25);
		cancelButton.addActionListener(new EthernetOnOffCancelListener());
		okPanel.add(cancelButton);

		generalPanel.setBounds(10, 10, 310, 60);
		okPanel.setBounds(10, 80, 310, 60);
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
	}

	/**
	 * @param none
	 * @return none
	 * @exception none
	 * @description This method is used to set the Enabled/Disabled value
	 *              retrieved from UT to GUI.
	 */
	private void updateUIWithDataFromUT()
	{

		HashMap<String, String> interfaces = CIFManager.getCIFManager().getInterfaceDetails();
		String ethStatus = interfaces.get("eth");
		if (ethStatus == null)
		{
			ethStatus = "0";
		}
		// Missing or "0" selects Disable, and "1" selects Enable. Any other value leaves both
		// unselected.
		if (ethStatus.equals("0"))
		{
			s_DisableRadioButton.setSelected(true);
		}
		if (ethStatus.equals("1"))
		{
			s_EnableRadioButton.setSelected(true);
		}
	}

	/**
	 * @param none
	 * @return none
	 * @exception none
	 * @description This method is used retrive Enabled/Disabled information from UT
	 */
	private void retrieveDataFromUT()
	{
		CIFManager.getCIFManager().readEthernetInterfaceStatus();
	}

	public void setLocation(JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Example: a 1920x1080 screen and a 340x160 dialog give (790, 460).
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,(nScreenHeight - nFrameHeight) / 2);
	} //end of setLocation(JDialog dialog) method

	/**
	 * @param none
	 * @return JRadioButton
	 * @exception none
	 * @description This method is used to returns the Enable Radio Button.
	 */
	public static JRadioButton getEnableRadioButton()
	{
		// Null until createGUI has run. Afterwards it is the button from the latest build.
		return s_EnableRadioButton;
	} //end of getEnableRadioButton() method

	/**
	 * @param none
	 * @return JRadioButton
	 * @exception none
	 * @description This method is used to get the Disabled Radio Button.
	 */
	public static JRadioButton getDisableRadioButton()
	{
		return s_DisableRadioButton;
	} //end of getDisableRadioButton() method

	/**
	 * @param none
	 * @return ConfigureEthernetOnOFFScreen
	 * @exception none
	 * @description This method is used to get the Current Ethernet Screen.
	 */
	public static ConfigureEthernetOnOFFScreen getCurrentETHScreen()
	{
		return configure;
	} //end of getCurrentETHScreen() method

	/**
	 * @param ConfigureEthernetOnOFFScreen
	 * @return none
	 * @exception none
	 * @description This method is used to set the Current Ethernet Screen.
	 */
	private static void setETHConfuguration(ConfigureEthernetOnOFFScreen cnf)
	{
		configure = cnf;
	} //end of setETHConfuguration() method

}//end of ConfigureEthernetOnOFFScreen class
