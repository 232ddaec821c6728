package com.weldazo.util.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class displays the duration of the call with reset button option.
 */
public class UsageCounterUI extends AbstractAction
{

	private static final long serialVersionUID = 1L;

	/**
	 * Static reference to UsageCounterUI to make it Singleton.
	 */
	private static UsageCounterUI m_objUsageUI = null;

	/**
	 * JContentPane this is base panel containing all other objects.
	 */
	private JPanel jContentPane = null;

	/**
	 * m_objBottomPanel The bottom panel contains the help panel and OK button.
	 */
	private JPanel m_objBottomPanel = null;

	/**
	 * m_objMainPanel panel containing the call details and absolute label.
	 */
	private JPanel m_objMainPanel = null;

	/**
	 * Help button.
	 */
	private JButton objHelpButton = null;

	/**
	 * OK button.
	 */
	private JButton objOKButton = null;

	/**
	 * objResetPanel panel containing the reset button.
	 */
	private JPanel objResetPanel = null;

	/**
	 * Panel containing the OK button.
	 */
	private JPanel objOKPanel = null;

	/**
	 * Reset button.
	 */
	private JButton objResetButton = null;

	/**
	 * Label for current call.
	 */
	private JLabel telISDNLabel = null;

	/**
	 * Progess Bar for the call.
	 */
	private static JProgressBar objProgressBar = null;

	/**
	 * Panel containing all the absolute value of the progress bar.
	 */
	private JPanel ValuePanel = null;

	/**
	 * Label containing unit for current time(Sec/Min/Hr)
	 */
	private static JLabel objUnitLabel = null;

	/**
	 * Label containing the current time.
	 */
	private static JLabel timeLabel = null;

	/**
	 * Label for the start (zero) position of the progress bar.
	 */
	private static JLabel lblProgBarVal1 = null;

	/**
	 * Label for the first third of the progress bar.
	 */
	private static JLabel lblProgBarVal2 = null;

	/**
	 * Label for the second third of the progress bar.
	 */
	private static JLabel lblProgBarVal3 = null;

	/**
	 * Label for the maximum value of the progress bar.
	 */
	private static JLabel lblProgBarVal4 = null;

	/**
	 * UtilServiceManager for the Usage Counter UI.
	 */
	private UtilServiceManager m_objUtilServiceManager;

	/**
	 * JDialog containing the complete GUI.
	 */
	private JDialog m_objDialog = null;

	/**
	 * Static Mapping object to be used to display strings on GUI.
	 */
	private static Map mapping = null;

	/**
	 * Panel containing the time label and its unit.
	 */
	private JPanel objTimePanel = null;

	/**
	 * Whether the current UT supports the usage reset button.
	 */
	private boolean isResetSupportedByUT = false;

	static
	{
		try
		{
			mapping = ScreenResourceManager.getScreenElements("Usage");
		}
		catch (FileNotFoundException e)
		{
			// Mapping stays null if the screen elements cannot be found.
		}
	}

	/**
	 * gets the screen elements for Usage Counter UI
	 * 
	 * @return Returns the stringMap.
	 */
	public Map getStringMap()
	{
		return mapping;
	}

	/**
	 * This is static function of the class.
	 * @return Reference to this class object.
	 */
	public static UsageCounterUI getInstanceUsageUI()
	{
		// If construction throws, the field stays null and null is returned. The next call tries
		// again.
		if (m_objUsageUI == null)
		{
			try
			{
				m_objUsageUI = new UsageCounterUI();
			}
			catch (Exception e)
			{
				//DO Nothing
			}
		}
		return m_objUsageUI;
	}

	/**
	 * This function returns JPanel containing the Reset+OK button and objHelpButton.
	 * @return JPanel Panel containing the Reset+OK button and objHelpButton.
	 */
	private JPanel getM_objBottomPanel()
	{
		if (m_objBottomPanel == null)
		{
			//Initialize all the Panel and button objects.
			m_objBottomPanel = new JPanel();
			// The field is assigned just above, so this call returns the same panel and does not
			// recurse.
			m_objBottomPanel.setLayout(new BoxLayout(getM_objBottomPanel(), BoxLayout.Y_AXIS));
			m_objBottomPanel.setPreferredSize(new Dimension(187, 70));

			//Add Reset button panel and OK button panel.
			if (isResetSupportedByUT)
			{
				m_objBottomPanel.add(getObjResetPanel(), null);
				m_objBottomPanel.setPreferredSize(new Dimension(187, 70));
			}
			else
			{
				m_objBottomPanel.setPreferredSize(new Dimension(187, 40));
			}
			m_objBottomPanel.add(getObjOKPanel(), null);
		}
		return m_objBottomPanel;
	}

	/**
	 * Method gives JPanel containing all the Label and Progress bar.
	 * @return JPanel Details panel of the current call.
	 */
	private JPanel getM_objMainPanel()
	{
		if (m_objMainPanel == null)
		{
			timeLabel = new JLabel();
			timeLabel.setHorizontalAlignment(SwingConstants.CENTER);
			timeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			timeLabel.setText("00:00:00");

			objUnitLabel = new JLabel();
			// The static mapping is null when the screen elements were not found, and every
			// mapping.get in this class needs it loaded.
			objUnitLabel.setText((String) mapping.get("labelSec"));

			telISDNLabel = new JLabel();
			telISDNLabel.setBounds(new Rectangle(42, 30, 303, 22));
			telISDNLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			telISDNLabel.setHorizontalAlignment(SwingConstants.CENTER);
			telISDNLabel.setText((String) mapping.get("labelCurrentCall"));

			m_objMainPanel = new JPanel();
			// With a null layout the children use absolute bounds. The bar and the value panel
			// both start at x 81, so the tick labels line up under the bar.
			m_objMainPanel.setLayout(null);

			TitledBorder border = new TitledBorder(new EtchedBorder(), (String) mapping.get("labelTusage"),
					TitledBorder.LEFT, TitledBorder.TOP, ConstantClass.T2FONT_BOLD, Color.BLACK);
			m_objMainPanel.setBorder(border);

			m_objMainPanel.add(telISDNLabel, null);
			m_objMainPanel.add(getObjProgressBar(), null);
			m_objMainPanel.add(getValuePanel(), null);
			m_objMainPanel.add(getObjTimePanel(), null);
		}
		return m_objMainPanel;
	}

	/**
	 * Method gives Help button.
	 * @return objHelpButton Jbutton
	 */
	private JButton getObjHelpButton()
	{
		if (objHelpButton == null)
		{
			objHelpButton = new JButton();
			objHelpButton.setText(LaunchPadMain.commonValuesMap.get("help"));
			objHelpButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("USAGE", true);
				}
			});

		}
		return objHelpButton;
	}

	/**
	 * Method to get OK button.
	 * @return objOKButton JButton
	 */
	private JButton getObjOKButton()
	{
		if (objOKButton == null)
		{
			objOKButton = new JButton();
			objOKButton.setText(LaunchPadMain.commonValuesMap.get("ok"));
			objOKButton.addActionListener(new ActionListener()
			{

				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// m_objDialog is the dialog from the latest initialize, so this closes the one
					// currently shown.
					m_objDialog.dispose();
				}
			});

		}
		return objOKButton;
	}

	/**
	 * Method to get Reset Panel.
	 * @return JPanel JPanel containing the Reset button.
	 */
	private JPanel getObjResetPanel()
	{
		if (objResetPanel == null)
		{
			FlowLayout objButtonLayout = new FlowLayout();
			objButtonLayout.setHgap(0);
			objButtonLayout.setVgap(2);
			objResetPanel = new JPanel();
			objResetPanel.setPreferredSize(new Dimension(67, 30));
			objResetPanel.setLayout(objButtonLayout);
			objResetPanel.add(getObjResetButton(), null);
		}
		return objResetPanel;
	}

	/**
	 * Method to get OK button panel.
	 * @return JPanel Panel containing the OK button.
	 */
	private JPanel getObjOKPanel()
	{
		if (objOKPanel == null)
		{
			// Initialize all the member variables
			objOKPanel = new JPanel();
			// The field is already set, so the getter returns this panel to BoxLayout instead of
			// building another.
			objOKPanel.setLayout(new BoxLayout(getObjOKPanel(), BoxLayout.X_AXIS));
			objOKPanel.setPreferredSize(new Dimension(350, 40));
			// Set panels Border
			objOKPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 3, 2, 2),
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));

			objOKPanel.add(Box.createHorizontalStrut(3));
			objOKPanel.add(getObjHelpButton());
			objOKPanel.add(Box.createHorizontalGlue());
			objOKPanel.add(Box.createHorizontalStrut(3));
			objOKPanel.add(getObjOKButton());
			objOKPanel.add(Box.createHorizontalStrut(3));
		}
		return objOKPanel;
	}

	/**
	 * Method to get Reset button.
	 * @return JButton Reset button.
	 */
	private JButton getObjResetButton()
	{
		// Unlike the other getters, this always creates a new button. It is reached only once,
		// through the cached reset panel.
		objResetButton = new JButton();
		objResetButton.setText((String) mapping.get("labelCallReset"));
		objResetButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent e)
			{
				m_objUtilServiceManager.setResetListener();
			}
		});
		return objResetButton;
	}

	/**
	 * Method to get progess bar.
	 * @return objProgressBar JProgressBar
	 */
	private JProgressBar getObjProgressBar()
	{
		if (objProgressBar == null)
		{
			objProgressBar = new JProgressBar();
			// The bar is static and shared across instances, so it is created once and keeps its
			// last value between dialogs.
			objProgressBar.setBounds(new Rectangle(81, 61, 220, 20));
		}
		return objProgressBar;
	}

	/**
	 * Method to get panel containing all the State labels of progress bar.
	 * @return ValuePanel JPanel
	 */
	private JPanel getValuePanel()
	{
		if (ValuePanel == null)
		{
			lblProgBarVal4 = new JLabel();
			lblProgBarVal4.setPreferredSize(new java.awt.Dimension(25, 10));
			lblProgBarVal3 = new JLabel();
			lblProgBarVal3.setPreferredSize(new java.awt.Dimension(25, 10));
			lblProgBarVal2 = new JLabel();
			lblProgBarVal2.setPreferredSize(new java.awt.Dimension(25, 10));
			lblProgBarVal1 = new JLabel();
			lblProgBarVal1.setPreferredSize(new java.awt.Dimension(25, 10));

			ValuePanel = new JPanel();
			// The field is already set, so the getter hands BoxLayout this same panel.
			ValuePanel.setLayout(new BoxLayout(getValuePanel(), BoxLayout.X_AXIS));
			// This is 18 pixels wider than the bar, so the last label can sit past the bar's right
			// end.
			ValuePanel.setBounds(new Rectangle(81, 80, 238, 21));
			ValuePanel.add(lblProgBarVal1);
			ValuePanel.add(Box.createHorizontalGlue());
			ValuePanel.add(lblProgBarVal2);
			ValuePanel.add(Box.createHorizontalGlue());
			ValuePanel.add(lblProgBarVal3);
			ValuePanel.add(Box.createHorizontalGlue());
			ValuePanel.add(lblProgBarVal4);
		}
		return ValuePanel;
	}

	/**
	 * Method to get panel containing the Time with its unit.
	 * @return objTimePanel JPanel
	 */
	private JPanel getObjTimePanel()
	{
		if (objTimePanel == null)
		{
			objTimePanel = new JPanel();
			objTimePanel.setLayout(new FlowLayout());
			objTimePanel.setBounds(new Rectangle(42, 110, 300, 24));
			objTimePanel.add(getactualCall());
			objTimePanel.add(getcallUnitLabel());
		}
		return objTimePanel;
	}

	/**
	 * Main method of the class.
	 */
	public static void main(String[] args)
	{
		// This only constructs the object. No dialog appears, because initialize is not called.
		UsageCounterUI objUsageCounterUI = new UsageCounterUI();
	}

	/**
	 * This method is the hook for initializing all the components in this panel.
	 * Method to initialize the complete UI.
	 */
	public void initialize()
	{
		if (mapping == null)
		{
			System.err.println("UsageCounterUI.initialize(): Usage screen elements not found");
			return;
		}
		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();

		m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());

		// This must be read before getJContentPane, because the bottom panel adds the reset row
		// based on it. Both panels are cached, so the value from the first initialize decides the
		// layout for good.
		isResetSupportedByUT = UTDetails.getDetails().isUsageResetBtnSupported();

		//Check whether Usage Counter.reset button is supported/not by the current UT.
		if (isResetSupportedByUT)
		{
			// The extra 24 pixels make room for the reset row, which is included only when the UT
			// supports it.
			m_objDialog.setSize(400, 244);
		}
		else
		{
			m_objDialog.setSize(400, 220);
		}

		m_objDialog.setTitle((String) mapping.get("title"));
		// The one usage panel may sit in the main window (createUI): the dialog borrows it and
		// gives it back there when it closes.
		Container panelHome = getM_objMainPanel().getParent();
		m_objDialog.setContentPane(getJContentPane());
		getJContentPane().add(getM_objMainPanel(), BorderLayout.CENTER);
		m_objDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		m_objDialog.setResizable(false);
		// The usage request goes out before the dialog is shown. Progress then arrives through
		// updateGUI.
		m_objUtilServiceManager.sendUsageCommand();
		// Positioning uses the dialog size, so it must follow setSize.
		setLocation(m_objDialog);
		// A modal setVisible blocks until the dialog closes, so the usage command and positioning
		// must come before it.
		m_objDialog.setModal(true);
		m_objDialog.setVisible(true);
		if (panelHome != null && panelHome != jContentPane)
		{
			panelHome.add(getM_objMainPanel());
			panelHome.revalidate();
			panelHome.repaint();
		}
	}

	/**
	 * The usage panel (labels and progress bar) for the main window's middle panel; throws
	 * FileNotFoundException when the Usage screen texts were not found.
	 */
	public JPanel createUI() throws FileNotFoundException
	{
		if (mapping == null)
		{
			throw new FileNotFoundException("Usage");
		}
		// The panel places its children at fixed bounds, so it needs its own size in the main window.
		getM_objMainPanel().setPreferredSize(new Dimension(384, 150));
		return getM_objMainPanel();
	}

	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getM_objBottomPanel(), BorderLayout.SOUTH);
			jContentPane.add(getM_objMainPanel(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * Method to show the progess bar.
	 * @param CallValue value
	 * @return int integer value.
	 */
	public int setCallValue(long CallValue)
	{
		// This needs the static bar and labels already built by getM_objMainPanel, so initialize
		// must have run at least once before updates arrive.
		System.err.println("before Min value ::::: " + objProgressBar.getMinimum());
		System.err.println("before Max value ::::: " + objProgressBar.getMaximum());
		double CallProgValue = CallValue;
		// The value is in seconds. Below 60 it stays in seconds, below 3600 it becomes minutes,
		// and from 3600 up it becomes hours, each with the matching unit label.
		if (CallProgValue < 60.0)
		{
			objUnitLabel.setText((String) mapping.get("labelSec"));
		}
		else if (CallProgValue >= 60.0
				&& CallProgValue < 3600.0)
		{
			CallProgValue = CallProgValue / 60.0;
			objUnitLabel.setText((String) mapping.get("labelMin"));
		}
		else if (CallProgValue >= 3600.0)
		{
			CallProgValue = CallProgValue / 3600.0;
			objUnitLabel.setText((String) mapping.get("labelHr"));
		}

		double CallProgValue_Percentage = 0;
		int imodValue = 2;
		int j = 4;
		int i = 6;
		int iStartValue = 0;
		lblProgBarVal1.setText(String.valueOf(iStartValue));
		// Double the scale until the value fits on it.
		while (!(CallProgValue <= i))
		{
			i = i * 2;
		}
		CallProgValue_Percentage = (CallProgValue * 100.0) / i;
		// The top is always a multiple of 3, so this integer division gives exact tick values. For
		// a top of 48, the ticks are 0, 16, 32 and 48.
		imodValue = i / 3;
		lblProgBarVal1.setText(String.valueOf(iStartValue));
		lblProgBarVal2.setText(String.valueOf(i - (imodValue * 2)));
		lblProgBarVal3.setText(String.valueOf(i - imodValue));
		lblProgBarVal4.setText(String.valueOf(i));
		if (CallProgValue_Percentage < Integer.MAX_VALUE)
		{
			Double CallProgValuePer = new Double(CallProgValue_Percentage);
			String sCallProgValuePer = String.valueOf(CallProgValuePer);
			double dfloatValue = CallProgValue_Percentage;
			int iValue = (new Double(dfloatValue)).intValue();
			System.err.println("afetr Min value ::::: " + objProgressBar.getMinimum());
			System.err.println("afetr Max value ::::: " + objProgressBar.getMaximum());
			System.err.println("Value ::::::: " +iValue);
			// The value is truncated and then raised by 4. For 150 s, 2.5 min on a scale of 6 is
			// 41.67%, which returns 45. A full scale returns 104.
			iValue = iValue + 4;
			System.err.println("Value ::::::: " +iValue);
			return iValue;
		}
		else
		{
			System.err.println("after Min value ::::: " + objProgressBar.getMinimum());
			System.err.println("after Max value ::::: " + objProgressBar.getMaximum());
			System.out.println("Value ::::::: " + Integer.MAX_VALUE);
			return Integer.MAX_VALUE;
		}
	}

	/**
	 * Method to update the progress bar, call value.
	 */
	public void updateGUI()
	{
		System.out.println("UsageCounterUI.updateGUI()");
		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		int callValue = setCallValue(m_objUtilServiceManager.getProgressCallValue());
		System.out.println("UsageCounterUI.updateGUI()----------- setting value tp progressbar :: " + callValue);
		// JProgressBar keeps its default 0 to 100 range here, and the model clamps larger values,
		// so 101 to 104 show as a full bar.
		objProgressBar.setValue(callValue);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Each action builds a new dialog but reuses the cached content pane and its components.
		initialize();
	}

	/**
	 * Method to get progress call.
	 * @return objProgressBar JProgressBar
	 */
	public JProgressBar getprogressCall()
	{
		System.out.println("Min value ::::: " + objProgressBar.getMinimum());
		System.out.println("Max value ::::: " + objProgressBar.getMaximum());
		return objProgressBar;
	}

	/**
	 * Method to get the label value.
	 * @return objTimeLabel JLabel
	 */
	public JLabel getactualCall()
	{
		return timeLabel;
	}

	/**
	 * Method to get the unit label.
	 * @return objTimeLabel JLabel
	 */
	public JLabel getcallUnitLabel()
	{
		return objUnitLabel;
	}

	/**
	 * The following method centres dialog on the screen
	 */
	public void setLocation(JDialog dialog)
	{
		Dimension _this;
		Dimension sd;
		int y1;
		int y2;
		sd = Toolkit.getDefaultToolkit().getScreenSize();
		y1 = (int) sd.getHeight();
		y2 = (int) sd.getWidth();
		_this = dialog.getSize();
		int cellHeight = (int) _this.getHeight();
		// This centres the dialog on the screen. Here y1 is the screen height and y2 the width. On
		// a 1024x768 screen a 400x244 dialog goes to (312, 262).
		dialog.setLocation((y2 - dialog.getWidth()) / 2, (y1 - cellHeight) / 2);
	}
}
