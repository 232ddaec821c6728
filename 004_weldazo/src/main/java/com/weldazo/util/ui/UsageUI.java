/*
 * Builds and shows a dialog titled "Usage" that displays elapsed usage as a progress bar, four
 * scale labels under it, a time label and a unit label. An action event calls initialize, which
 * fetches the service manager, builds a new dialog around a lazily built and cached panel tree,
 * sends the usage command, centers the dialog and shows it. Later, updateGUI reads a seconds value
 * from the service and passes it to setCallValue, which picks a unit and scale and returns the bar
 * position. The bar and the value labels are static, so they are shared by every instance and
 * exist only after the first content-pane build.
 */
package com.weldazo.util.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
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

public class UsageUI extends AbstractAction {
		private static final long serialVersionUID = 1L;

	/**
	 * Lazily created shared instance returned by getInstanceUsageUI.
	 */
	private static UsageUI m_objUsageUI = null;

		private JPanel jContentPane = null;

		private JPanel m_objBottomPanel = null;

		private JPanel m_objMainPanel = null;

		private JButton objHelpButton = null;

		private JButton objOKButton = null;

		private JPanel objResetPanel = null;

		private JPanel objOKPanel = null;

		private JButton objResetButton = null; 

		private JLabel telISDNLabel = null;

		/**
		 * The bar and the labels below are static and are created only inside getM_objMainPanel
		 * and getValuePanel, so setCallValue and updateGUI need the content pane built first.
		 */
		private static JProgressBar objProgressBar = null;
		
		
	
		private JPanel ValuePanel=null;

		private static JLabel objUnitLabel = null;

		private static JLabel timeLabel = null;

		private static JLabel lblProgBarVal1 =null;
		
		private static JLabel lblProgBarVal2 = null;
		
		private static JLabel lblProgBarVal3 = null;
		
		private static JLabel lblProgBarVal4 = null;
		
		
		
		private UtilServiceManager m_objUtilServiceManager;

		private JDialog m_objDialog = null;
		
		

		/**
		 * Screen strings for "Usage", loaded once per class; if the resource file is not found,
		 * the exception is swallowed and the map stays null.
		 */
		private static Map mapping = null;
		static{
			try {
				mapping = ScreenResourceManager.getScreenElements("Usage");
			} catch (FileNotFoundException e) {}
		}	
		public Map getStringMap(){
			return mapping;
		}	
		
		/**
		 * Creates the instance on first call; if the constructor throws, the exception is
		 * swallowed and null is returned.
		 */
		public static UsageUI getInstanceUsageUI(){
			if(m_objUsageUI == null){
				try {
					m_objUsageUI = new UsageUI();
				} catch (Exception e) {
				}
			}
			return m_objUsageUI;
		}
	/**
	 * This method initializes m_objBottomPanel
	 * 
	 * @return javax.swing.JPanel
	 */
		private JPanel getM_objBottomPanel() {
			if (m_objBottomPanel == null) {
				m_objBottomPanel = new JPanel();
				// The field is assigned on the line above, so the nested getter returns this same
				// panel and does not recurse again; the same pattern appears in getObjOKPanel and
				// getValuePanel.
				m_objBottomPanel.setLayout(new BoxLayout(getM_objBottomPanel(),BoxLayout.Y_AXIS));
				m_objBottomPanel.setPreferredSize(new Dimension(187, 70));
				m_objBottomPanel.add(getObjResetPanel(), null);
				m_objBottomPanel.add(getObjOKPanel(), null);
			}
			return m_objBottomPanel;
		}

	/**
	 * This method initializes m_objMainPanel
	 * 
	 * @return javax.swing.JPanel
	 */
		private JPanel getM_objMainPanel() {
			if (m_objMainPanel == null) {
				// The time and unit labels are created here before getObjTimePanel runs, because
				// that panel adds them through getactualCall and getcallUnitLabel.
				timeLabel = new JLabel();
				timeLabel.setHorizontalAlignment(SwingConstants.CENTER);
				timeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				timeLabel.setText("00:00:00");
				objUnitLabel = new JLabel();
				objUnitLabel.setText((String)mapping.get("labelSec"));
				telISDNLabel = new JLabel();
				telISDNLabel.setBounds(new Rectangle(5, 29, 303, 22));
				telISDNLabel.setHorizontalTextPosition(SwingConstants.CENTER);
				telISDNLabel.setHorizontalAlignment(SwingConstants.CENTER);
				telISDNLabel.setText((String)mapping.get("labelCurrentCall"));
				m_objMainPanel = new JPanel();
				// With a null layout, each child must carry its own bounds; the label, bar, value
				// row and time row are stacked at y = 29, 60, 79 and 109.
				m_objMainPanel.setLayout(null);
				m_objMainPanel.setBorder(BorderFactory.createTitledBorder(
						BorderFactory.createCompoundBorder(
								BorderFactory.createEmptyBorder(0, 1, 0, 0),
								BorderFactory
										.createEtchedBorder(EtchedBorder.LOWERED)),
						"Usage Since Last Reset", TitledBorder.LEFT,
						TitledBorder.TOP,
						new Font("Tahoma", Font.BOLD, 12), new Color(51, 51,
								51)));
				m_objMainPanel.add(telISDNLabel, null);
				m_objMainPanel.add(getObjProgressBar(), null);
				m_objMainPanel.add(getValuePanel(), null);
				m_objMainPanel.add(getObjTimePanel(), null);
			}
			return m_objMainPanel;
		}

	/**
	 * This method initializes objHelpButton
	 * 
	 * @return javax.swing.JButton
	 */
		private JButton getObjHelpButton() {
			if (objHelpButton == null) {
				objHelpButton = new JButton();
				objHelpButton.setText(LaunchPadMain.commonValuesMap
						.get("help"));
				objHelpButton
						.addActionListener(new java.awt.event.ActionListener() {
							public void actionPerformed(java.awt.event.ActionEvent e) {
								IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("USAGE", true);						
							}
						});
			}
			return objHelpButton;
		}

	/**
	 * This method initializes objOKButton
	 * 
	 * @return javax.swing.JButton
	 */
		private JButton getObjOKButton() {
			if (objOKButton == null) {
				objOKButton = new JButton();
				objOKButton.setText(LaunchPadMain.commonValuesMap.get("ok"));
				objOKButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						// Closes whichever dialog initialize created most recently, since each
						// call replaces m_objDialog.
						m_objDialog.dispose();
					}
				});
			}
			return objOKButton;
		}

	/**
	 * This method initializes objResetPanel
	 * 
	 * @return javax.swing.JPanel
	 */
		private JPanel getObjResetPanel() {
			if (objResetPanel == null) {
				FlowLayout flowLayout140 = new FlowLayout();
				flowLayout140.setHgap(0);
				flowLayout140.setVgap(2);
				objResetPanel = new JPanel();
				objResetPanel.setPreferredSize(new Dimension(67, 30));
				objResetPanel.setLayout(flowLayout140);
				objResetPanel.add(getObjResetButton(), null);
			}
			return objResetPanel;
		}

	/**
	 * This method initializes objOKPanel
	 * 
	 * @return javax.swing.JPanel
	 */
		private JPanel getObjOKPanel() {
			if (objOKPanel == null) {

				objOKPanel = new JPanel();
				objOKPanel.setLayout(new BoxLayout(getObjOKPanel(),BoxLayout.X_AXIS));
				objOKPanel.setPreferredSize(new Dimension(350, 40));
				objOKPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 3, 2, 2),BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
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
	 * This method initializes objResetButton
	 * 
	 * @return javax.swing.JButton
	 */
		private JButton getObjResetButton() {
			if (objResetButton == null) {
				objResetButton = new JButton();
				objResetButton.setText((String)mapping.get("labelCallReset"));
				objResetButton.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						// m_objUtilServiceManager is set in initialize, which also makes the
						// dialog visible, so it is set before this button can be clicked.
						m_objUtilServiceManager.setResetListener();
					}
				});
			}
			return objResetButton;
		}

	

	/**
	 * This method initializes objProgressBar
	 * 
	 * @return javax.swing.JProgressBar
	 */
		private JProgressBar getObjProgressBar() {
			if (objProgressBar == null) {
				objProgressBar = new JProgressBar();
				objProgressBar.setBounds(new Rectangle(44, 60, 220, 20));
			}
			
			
			return objProgressBar;
		}

	
	private JPanel getValuePanel()
	 {
		 if(ValuePanel == null)
		 {
				lblProgBarVal4 = new JLabel();
				lblProgBarVal4.setPreferredSize(new Dimension(25,10));
				
				lblProgBarVal3 = new JLabel();
				lblProgBarVal3.setPreferredSize(new Dimension(25,10));
				lblProgBarVal2 = new JLabel();
				lblProgBarVal2.setPreferredSize(new Dimension(25,10));
				lblProgBarVal1 = new JLabel();
				lblProgBarVal1.setPreferredSize(new Dimension(25,10));
			 
			 ValuePanel = new JPanel();
			 // Fixed bounds are needed because the parent panel has no layout manager.
			 ValuePanel.setLayout(new BoxLayout(getValuePanel(),BoxLayout.X_AXIS));
			 ValuePanel.setBounds(new Rectangle(44, 79, 238, 21));
			 // Glue between the four labels spreads them evenly under the bar so they line up
			 // roughly with 0, one third, two thirds and the full scale.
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
	private JPanel objTimePanel = null;
	/**
	 * This method initializes objTimePanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getObjTimePanel() {
		if (objTimePanel == null) {
			
			
			objTimePanel = new JPanel();
			objTimePanel.setLayout(new FlowLayout());
			objTimePanel.setBounds(new Rectangle(5, 109, 303, 24));
			objTimePanel.add(getactualCall(), null);
			objTimePanel.add(getcallUnitLabel(), null);
		}
		return objTimePanel;
	}

	public static void main(String[] args) 
	{
		
		
		// Only constructs the action; no dialog appears because initialize is not called.
		new UsageUI();

	}

	
	/**
	 * Runs on every action and creates a new JDialog each time, while the content pane is cached
	 * and reused across dialogs.
	 */
	public void initialize() {

		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_objDialog.setSize(317, 244);
		m_objDialog.setTitle("Usage");
		m_objDialog.setContentPane(getJContentPane());
		m_objDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		m_objDialog.setResizable(false);
		// Asks the service for usage data before the dialog is shown; the value later reaches the
		// bar through updateGUI.
		m_objUtilServiceManager.sendUsageCommand();
		// The dialog must be sized first, because setLocation centers it using its current width
		// and height.
		setLocation(m_objDialog);
		m_objDialog.setVisible(true);
		
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
		private JPanel getJContentPane() {
			if (jContentPane == null) {
				jContentPane = new JPanel();
				jContentPane.setLayout(new BorderLayout());
				jContentPane.add(getM_objBottomPanel(), BorderLayout.SOUTH);
				jContentPane.add(getM_objMainPanel(), BorderLayout.CENTER);
			}
			return jContentPane;
		}
		
		/**
		 * Picks the display unit for the given seconds, scales the value labels
		 * and returns the progress bar value.
		 */
		public int setCallValue(long timeInSec)
		{
			
		
			System.err.println("before Min value ::::: "+objProgressBar.getMinimum());
			System.err.println("before Max value ::::: "+objProgressBar.getMaximum());
			// Picks the unit by range: under 60 stays in seconds, 60 to 3599 is divided by 60, and
			// 3600 or more is divided by 3600. For example, 600 s becomes 10 min and 7200 s
			// becomes 2 hr. Negative input stays in seconds.
			double timeInSecDouble = timeInSec;
			if(timeInSecDouble < 60)
			{
				objUnitLabel.setText("Sec") ; 
			}
			else if(timeInSecDouble >=60 && timeInSecDouble < 3600 )
			{
				timeInSecDouble = timeInSecDouble/60;
				objUnitLabel.setText("min") ; 
			}
			else if(timeInSecDouble >= 3600)
			{
				timeInSecDouble = timeInSecDouble/3600;
				objUnitLabel.setText("hr") ; 
			}
			double percentOfScale = 0;
			int a = 0;
			// scaleMax is always 6 times a power of two, so it divides evenly by 3 for the middle
			// labels.
			int scaleMax = 6;
			lblProgBarVal1.setText(String.valueOf(a));
			// double the scale maximum until the value fits
			while(timeInSecDouble > scaleMax)
			{
				percentOfScale = (timeInSecDouble*100)/scaleMax;
				scaleMax = scaleMax * 2;
			}
			// This is the percentage of the scale maximum. For 10 min on a scale of 12 it is
			// 83.33, and 2.5 min on a scale of 6 gives 41.67. After the loop the value never
			// exceeds scaleMax, so percentOfScale stays within 0 to 100.
			percentOfScale = (timeInSecDouble*100)/scaleMax;
			// The labels mark thirds of the scale. With scaleMax 6 they read 0, 2, 4, 6, and with
			// 24 they read 0, 8, 16, 24.
			int c = scaleMax/3;
			int d = c;
			lblProgBarVal1.setText( String.valueOf(a));
			lblProgBarVal2.setText(String.valueOf(scaleMax-d*2));
			lblProgBarVal3.setText( String.valueOf(scaleMax-d));
			
			
			lblProgBarVal4.setText(String.valueOf(scaleMax));
			// The percent is truncated toward zero and then 4 is added. For 2.5 min it becomes
			// 41.67, then 41, and the method returns 45. An input of 0 returns 4.
			if(percentOfScale < Integer.MAX_VALUE)
			{
				String tempVal = String.valueOf(percentOfScale);
				Double tempDouble = new Double(percentOfScale);
				int tempInt = tempDouble.intValue();
				
				System.err.println("afetr Min value ::::: "+objProgressBar.getMinimum());
				System.err.println("afetr Max value ::::: "+objProgressBar.getMaximum());
				System.err.println("Value ::::::: "+tempInt);
				tempInt+=4;
				System.err.println("Value +4 ::::::: "+tempInt);
				return tempInt;
			}
			
			
			System.err.println("after Min value ::::: "+objProgressBar.getMinimum());
			System.err.println("after Max value ::::: "+objProgressBar.getMaximum());
			System.out.println("Value ::::::: "+Integer.MAX_VALUE);
			return Integer.MAX_VALUE;
		}
		
		public void updateGUI()
		{
			System.out.println("UsageCounterUI.updateGUI()");
			// Fetches the service manager again, so this method also works on an instance where
			// initialize has not run; the static bar must already exist.
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			long value = m_objUtilServiceManager.getProgressCallValue();
			int maximumValue = setCallValue(value);
			System.out.println("UsageCounterUI.updateGUI()----------- setting value tp progressbar :: "+maximumValue);
			// Only the bar is updated here; the scale and unit labels were already changed inside
			// setCallValue.
			objProgressBar.setValue(maximumValue);


		}

		public void actionPerformed(ActionEvent arg0) {
			
			// Each trigger of this action opens a fresh dialog through initialize.
			initialize();
			
		}
		
		
		public JProgressBar getprogressCall()
		{
			System.out.println("Min value ::::: "+objProgressBar.getMinimum());
			System.out.println("Max value ::::: "+objProgressBar.getMaximum());
			return objProgressBar;
		}
		
		public JLabel getactualCall()
		{
			return timeLabel;
		}
		
		public JLabel getcallUnitLabel()
		{
			return objUnitLabel;
		}
		
		public void setLocation(JDialog jDialog)
		{
			// Casting NaN to int yields 0 in Java; both values are overwritten below.
			int x = (int)Double.NaN;
			int y = (int)Double.NaN;
			Toolkit tk = Toolkit.getDefaultToolkit();

			Dimension screenSize = tk.getScreenSize();

			int screenHeight = (int)screenSize.getHeight();
			int screenWidth = (int)screenSize.getWidth();

			int dialogHeight = jDialog.getHeight();
			int dialogWidth = jDialog.getWidth();
			// This centers the dialog on the primary screen size. For a 1920x1080 screen and the
			// 317x244 dialog, x = (1920-317)/2 = 801 and y = (1080-244)/2 = 418.
			x = (screenWidth - dialogWidth)/2;
			y= (screenHeight - dialogHeight)/2;
			jDialog.setLocation(x,y);
		}
}
