package com.weldazo.cif.ui;

import com.weldazo.cif.event.AutoStartCancelListener;
import com.weldazo.cif.event.AutoStartOKListener;
import com.weldazo.cif.event.ConfigureAutoStartScreenHelpListener;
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Action that opens the modal auto-start dialog. Listeners read checkbox state through the shared
 * instance from getConfigureAutoStartScreen, so all work goes through that instance.
 */
public class ConfigureAutoStartScreen extends AbstractAction

{
	private JDialog s_JDialog; // Main dialog for operation
	private JCheckBox s_PowerCheckBox; // Power Checkbox
	private JCheckBox s_AntennaCheckBox; // Antenna Checkbox
	private JLabel m_PowerLabel1;//use for HNS UT
	private JLabel m_PowerLabel2;//use for HNS UT
	private JLabel m_AntennaLabel1;
	private JLabel m_AntennaLabel2;
	private JButton m_HelpButton;
	private JButton m_OkButton;

	private static ConfigureAutoStartScreen screen = null;
	private static com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	/**
	 * @param none
	 * @return ConfigureAutoStartScreen
	 * @exception none
	 * @description This method is used to return the instance of ConfigureAutoStartScreen.
	 */

	public static ConfigureAutoStartScreen getConfigureAutoStartScreen()
	{
		if (screen==null)
		{
			screen = new ConfigureAutoStartScreen();
		}
		return screen;
	}

	/**
	 * @param ActionEvent
	 * @return none
	 * @exception none
	 * @description This method is used start the ConfigureAutoStartScreen.
	 */

	public void actionPerformed(ActionEvent ae)
	{
		// Uses the shared instance rather than this, so the fields set here are the ones the
		// listeners read through the static getter.
		getConfigureAutoStartScreen().init();
	}

	/**
	 * @param LookAndFeel
	 * @return none
	 * @exception none
	 * @description This method is used set the look and feel for the GUI
	 */

	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		// Any failure is swallowed, and the look and feel stays as it was.
		try
		{
			UIManager.setLookAndFeel(lookAndFeel);
		}
		catch(Exception e)
		{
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
		catch(Exception e)
		{
		} //end of catch
	} //end of setNativeLookAndFeel() method

	/**
	 * @param none
	 * @return none
	 * @exception none
	 * @description This method is used start the operation. The GUI is created based on the UT Name.
	 */
	public void init()
	{
		String strConnectedUT = secManager.getSessionInfo().getUTName();
		// The current look and feel is saved and replaced by the system one while the dialog is
		// built. It is restored at the end. Because the dialog is modal, setVisible blocks, so the
		// restore runs only after the dialog is closed.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try
		{
			// Compared without case. Any other name, including null, gets the HNS layout with both
			// checkboxes.
			if("JRC".equalsIgnoreCase(strConnectedUT))
			{
				createJRCGUI();
			}
			else
			{
				createHNSGUI();
			}
		}
		catch(FileNotFoundException fnfe)
		{
			System.out.println(fnfe.toString());
		}//end of catch
		setLookAndFeel(oldLookAndFeel);
	} //end of init() method

	/**
	 * @param none
	 * @return none
	 * @exception FileNotFoundException
	 * @description This method is used to create thr GUI for JRC UT.
	 */
	@SuppressWarnings("unchecked")
	public void createJRCGUI() throws FileNotFoundException
	{
		Map mapping = null;
		mapping = ScreenResourceManager.getScreenElements("ConfigureAutoStartScreen");
		// An empty map is only logged. The build goes on, and every mapping.get returns null,
		// giving a null title and null label texts.
		if(mapping.isEmpty())
		{
			System.out.println("No map entries found");
		}
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String)mapping.get("title1"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		s_JDialog.setSize(new Dimension(300,170));
		// Centering reads the dialog's current size, so setSize must come first.
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		TitledBorder generalTitledBorder = new TitledBorder(etchedBorder, (String)mapping.get("title2"),TitledBorder.LEFT, TitledBorder.TOP);
		generalPanel.setBorder(generalTitledBorder);
		s_AntennaCheckBox = new JCheckBox();
		s_AntennaCheckBox.setBounds(20,20,20,20);
		generalPanel.add(s_AntennaCheckBox);
		m_AntennaLabel1 = new JLabel((String)mapping.get("label3"));
		m_AntennaLabel1.setBounds(50,20,200,20);
		generalPanel.add(m_AntennaLabel1);
		m_AntennaLabel2 = new JLabel((String)mapping.get("label7"));
		m_AntennaLabel2.setBounds(50,40,200,20);
		generalPanel.add(m_AntennaLabel2);

		// Runs after the antenna checkbox exists, because the update sets its selection from the
		// freshly read status. Only the antenna checkbox is created in this layout.
		retrieveDataFromUT();
		updateUIWithDataFromUT();

		JPanel okPanel = new JPanel();
		okPanel.setLayout(null);
		m_HelpButton = new JButton((String)mapping.get("label4"));
		m_HelpButton.setBounds(0,0,80,25);
		m_HelpButton.addActionListener(new ConfigureAutoStartScreenHelpListener());
		okPanel.add(m_HelpButton);
		m_OkButton = new JButton((String)mapping.get("label5"));
		m_OkButton.setBounds(120,0,60,25);
		m_OkButton.addActionListener(new AutoStartOKListener());
		okPanel.add(m_OkButton);
		JButton cancelButton = new JButton((String)mapping.get("label6"));
		cancelButton.setBounds(190,0,80,25);
		cancelButton.addActionListener(new AutoStartCancelListener());
		okPanel.add(cancelButton);
		generalPanel.setBounds(10,10,270,80);
		okPanel.setBounds(10,105,270,60);
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);
		// Blocks here until the dialog is disposed, since it is modal.
		s_JDialog.setVisible(true);
	} //end of createJRCGUI method

	/**
	 * @param none
	 * @return none
	 * @exception FileNotFoundException
	 * @description This method is used to create thr GUI for HNS UT.
	 */
	@SuppressWarnings("unchecked")
	public void createHNSGUI() throws FileNotFoundException
	{
		Map mapping = null;
		mapping = ScreenResourceManager.getScreenElements("ConfigureAutoStartScreen");
		if(mapping.isEmpty())
		{
			System.out.println("No map entries found");
		}
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String)mapping.get("title1"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		// Taller than the JRC dialog to fit two checkbox rows. generalPanel spans y 10 to 130, and
		// okPanel starts at 145.
		s_JDialog.setSize(new Dimension(300,210));
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		TitledBorder generalTitledBorder = new TitledBorder(etchedBorder, (String)mapping.get("title2"),TitledBorder.LEFT, TitledBorder.TOP);
		generalPanel.setBorder(generalTitledBorder);
		s_PowerCheckBox = new JCheckBox();
		s_PowerCheckBox.setBounds(20,20,20,20);
		generalPanel.add(s_PowerCheckBox);
		m_PowerLabel1 = new JLabel((String)mapping.get("label1"));
		m_PowerLabel1.setBounds(50,20,200,20);
		generalPanel.add(m_PowerLabel1);
		m_PowerLabel2 = new JLabel((String)mapping.get("label2"));
		m_PowerLabel2.setBounds(50,40,200,20);
		generalPanel.add(m_PowerLabel2);
		s_AntennaCheckBox = new JCheckBox();
		// The antenna row starts at y 70, below the power rows at 20 and 40.
		s_AntennaCheckBox.setBounds(20,70,20,20);
		generalPanel.add(s_AntennaCheckBox);
		m_AntennaLabel1 = new JLabel((String)mapping.get("label3"));
		m_AntennaLabel1.setBounds(50,70,200,20);
		generalPanel.add(m_AntennaLabel1);
		m_AntennaLabel2 = new JLabel((String)mapping.get("label7"));
		m_AntennaLabel2.setBounds(50,90,200,20);
		generalPanel.add(m_AntennaLabel2);

		// Both checkboxes must exist before this pair runs, because the HNS update sets both.
		retrieveDataFromUT();
		updateUIWithDataFromHNSUT();

		JPanel okPanel = new JPanel();
		okPanel.setLayout(null);
		m_HelpButton = new JButton((String)mapping.get("label4"));
		m_HelpButton.setBounds(0,0,80,25);
		m_HelpButton.addActionListener(new ConfigureAutoStartScreenHelpListener());
		okPanel.add(m_HelpButton);
		m_OkButton = new JButton((String)mapping.get("label5"));
		m_OkButton.setBounds(120,0,60,25);
		m_OkButton.addActionListener(new AutoStartOKListener());
		okPanel.add(m_OkButton);
		JButton cancelButton = new JButton((String)mapping.get("label6"));
		cancelButton.setBounds(190,0,80,25);
		cancelButton.addActionListener(new AutoStartCancelListener());
		okPanel.add(cancelButton);
		generalPanel.setBounds(10,10,270,120);
		okPanel.setBounds(10,145,270,100);
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
	} //end of createHNSGUI method

	/**
	 * @param JDialog
	 * @return none
	 * @exception none
	 * @description This method centers the given dialog on the screen.
	 */
	public void setLocation(JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Centers using integer division. Example: a 1920x1080 screen and a 300x170 dialog give
		// (810, 455). A dialog larger than the screen gets a negative origin.
		dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	} //end of setLocation(JDialog dialog) method

	private void retrieveDataFromUT()
	{
		CIFManager.getCIFManager().readIHINITDetails();
	}

	private void updateUIWithDataFromUT()
	{
		HashMap<String, String> ihinitmap = CIFManager.getCIFManager().getIHINITStatus();

		// A missing BAP entry counts as "0" (unchecked). Any value other than "0" checks the box.
		String antennaStatus = ihinitmap.get("BAP");
		if(antennaStatus == null)
		{
			antennaStatus = "0";
		}
		if(antennaStatus.equals("0"))
		{
			s_AntennaCheckBox.setSelected(false);
		}
		else
		{
			s_AntennaCheckBox.setSelected(true);
		}

		String powerStatus = ihinitmap.get("APO");
		if(powerStatus == null)
		{
			powerStatus = "0";
		}
	}

	private void updateUIWithDataFromHNSUT()
	{
		HashMap<String, String> ihinitmap = CIFManager.getCIFManager().getIHINITStatus();

		String antennaStatus = ihinitmap.get("BAP");
		if(antennaStatus == null)
		{
			antennaStatus = "0";
		}
		if(antennaStatus.equals("0"))
		{
			s_AntennaCheckBox.setSelected(false);
		}
		else
		{
			s_AntennaCheckBox.setSelected(true);
		}

		String powerStatus = ihinitmap.get("APO");
		if(powerStatus == null)
		{
			powerStatus = "0";
		}
		// Same rule for APO: missing or "0" unchecks, and anything else checks.
		if(powerStatus.equals("0"))
		{
			s_PowerCheckBox.setSelected(false);
		}
		else
		{
			s_PowerCheckBox.setSelected(true);
		}
	}

	/**
	 * s_PowerCheckBox is created only in createHNSGUI. This reflects the box from the latest such
	 * build.
	 */
	public boolean isPowerCheckBoxSelected()
	{
		return s_PowerCheckBox.isSelected();
	}

	public boolean isAntennaCheckBoxSelected()
	{
		return s_AntennaCheckBox.isSelected();
	}

	/**
	 * Disposing the modal dialog returns control to init, which then restores the previous look
	 * and feel.
	 */
	public void disposeDialog()
	{
		s_JDialog.dispose();
	}
}
