/*
 * Builds and refreshes a Swing usage page with two progress bars, one for data volume and one for
 * call time. Each bar has a five-label scale beneath it, and the page has a current-value readout
 * on the left. Screen text comes from a static map loaded from the "Usage" screen resources, and
 * the panels, bars and scale labels are static, so every instance shares one widget tree. createUI
 * must run before updateGUI: it creates the bars and rebuilds the shared panels, while updateGUI
 * pulls raw counts from UtilServiceManager and passes them through setDataValue and setCallValue,
 * which pick a unit, size the scale and return a 0 to 100 bar value. The close button and
 * setShowUI hide the page through the singleton from getInstanceUsageCounterUI and then ask
 * LaunchPadUI to refresh.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class represents the User Statistics page content.
 * 
 */
public class UsageCounterUI
{
	/**
	 * These panels are static, so there is one page tree for the whole class, and whichever
	 * instance calls createUI last rebuilds it for every holder of a reference.
	 */
	private static JPanel jMainPanel = new JPanel();
	private static JPanel jDataLabelPanel = new JPanel();
	private static JPanel jCallLabelPanel = new JPanel();
	private static JPanel closePanel = new JPanel();
	private static JLabel dateCallReset;
	private static JLabel dateDataReset;
	/**
	 * actualCall and actualData start as placeholder labels but are replaced by new labels on each
	 * createUI call, so a reference fetched before a rebuild points at a label no longer on
	 * screen.
	 */
	private static JLabel actualCall = new JLabel();
	private static JLabel callUnitLabel = new JLabel();
	private static JLabel dataUnitLabel = new JLabel();
	private static JLabel actualData = new JLabel();
	/**
	 * Both bars stay null until createUI creates them, so updateGUI and the bar getters depend on
	 * createUI having run first.
	 */
	private static JProgressBar progressData = null;
	private static JProgressBar progressCall = null;
	private static int m_ncallValue;
	private static int m_ndataValue;
	private boolean showUI;
	String m_strpresentCallValue;
	String m_strusageDate;
	String m_strpresentDataValue;
	long m_nsessionData;
	long m_npresentCall;
	long m_naccuData;
	long m_npresentData;
	int m_npresentMegaData;
	long m_naccuCall;
	long m_nsessionCall;
	int m_nmaxValueData = 60;
	int m_nmaxValueCall = 14;
	double d_sessionData;
	int k;
	String childstring;
	String sessionDataInfo;
	String sessionCallInfo;
	/**
	 * Unlike the other overlay parts, this pane belongs to the instance; createUI fills it with
	 * the call-bar "not available" overlay only in that branch.
	 */
	private JLayeredPane layeredpane1 = new JLayeredPane();
	/**
	 * Scale labels under the data bar: label 1 always shows 0, labels 2 to 4 show one third, two
	 * thirds and the whole of the scale chosen in setDataValue, and label 5 shows the unit.
	 */
	private static JLabel progressDataLabel1 = new JLabel();
	private static JLabel progressDataLabel2 = new JLabel();
	private static JLabel progressDataLabel3 = new JLabel();
	private static JLabel progressDataLabel4 = new JLabel();
	private static JLabel progressDataLabel5 = new JLabel();
	/**
	 * Scale labels under the call bar, filled the same way by setCallValue, with label 5 showing
	 * the time unit.
	 */
	private static JLabel progressCallLabel1 = new JLabel();
	private static JLabel progressCallLabel2 = new JLabel();
	private static JLabel progressCallLabel3 = new JLabel();
	private static JLabel progressCallLabel4 = new JLabel();
	private static JLabel progressCallLabel5 = new JLabel();
	/**
	 * Each createUI call replaces these public buttons with new instances, so listeners or
	 * references attached to an earlier instance are not carried over.
	 */
	public static RoundButton resetDataUsage;
	public static RoundButton resetTelephone;
	public static RoundButton closeBtn;
	JLabel label1;

	/**
	 * Object represents the string map.
	 */
	private static Map mapping = null;

	private JLabel notavbl1;
	JPanel jTelephonePanel;

	/**
	 * Object references tabbed pane.
	 */
	private JTabbedPane m_jTabbedPane;

	/**
	 * Maintains the Application Log.
	 */
	static LogController m_logController = getLogger();
	/**
	 * Lazily created by getInstanceUsageCounterUI and used by the close button to reach the shown
	 * page's showUI flag.
	 */
	private static UsageCounterUI m_objUsageCounterUI = null;	

	/**
	 * Loads the screen labels of the usage page.
	 */	
	static
	{
		// Runs once when the class loads. A missing resource file is caught and ignored, which
		// leaves mapping null; createUI and the two set*Value methods read text from mapping, so
		// they rely on this load having succeeded.
		try
		{
			new ScreenResourceManager();
			mapping = ScreenResourceManager.getScreenElements("Usage");
		}
		catch (FileNotFoundException fileNotFoundException)
		{
		}
	}

	/**
	 * This method gets the log controller object
	 * 
	 * @return LogController instance of log controller
	 */
	public static LogController getLogger()
	{
		LogController logCont = null;
		try
		{

			logCont = LogController.getLogController();

		}
		catch (IOException ioe)
		{
			// On IOException the user sees message MMI_9005 and null is returned, so
			// m_logController can be null.
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");

		}

		return logCont;
	}
	public static UsageCounterUI getInstanceUsageCounterUI()
	{
		// The check and the creation are not synchronized. If the constructor throws, the
		// exception is swallowed and null is returned, and the next call tries again.
		if (m_objUsageCounterUI == null)
		{
			try
			{
				m_objUsageCounterUI = new UsageCounterUI();
			}
			catch(Exception exception)
			{
			
			}
		}
		return m_objUsageCounterUI;
	}
	/**
	 * Reloads the "Usage" screen map and replaces the static mapping; a missing file is ignored
	 * and leaves the previous map in place.
	 */
	public UsageCounterUI() throws FileNotFoundException
	{
		try
		{
			new ScreenResourceManager();
			mapping = ScreenResourceManager.getScreenElements("Usage");
		}
		catch (FileNotFoundException fileNotFoundException)
		{
		}
	}
	/**
	 * this method is used to get string mapping
	 * 
	 * @return Map containing screen labels
	 */
	public Map getStringMap()
	{
		return mapping;
	}

	/**
	 * This constructor adds the user statistics page to the tabbed pane
	 * 
	 * @param width
	 *            Resolution of the screen
	 * @param height
	 *            Resolution of the screen
	 * @param jTabbedPane
	 *            Reference to the tabbed pane added
	 * @throws FileNotFoundException
	 */
	public UsageCounterUI(final int width, final int height,
			final JTabbedPane jTabbedPane) throws FileNotFoundException
	{
		// Adds the static jMainPanel as the "Usage" tab. A Swing component has one parent, so
		// building a second instance with another tabbed pane moves the same panel out of the
		// first one.
		m_jTabbedPane = jTabbedPane;

		/**
		 * adding the userstatistics panel to tabbed pane
		 */
		m_jTabbedPane.add("Usage", this.jMainPanel);

		// On each tab change the listener prints the selected index to standard output.
		m_jTabbedPane.addChangeListener(new ChangeListener()
		{

			public void stateChanged(ChangeEvent e)
			{
				System.out.println(m_jTabbedPane.getSelectedIndex());
				if(m_jTabbedPane.getSelectedIndex() == 1)
				{
				}
				
				
			}
		});
	}

	/**
	 * This creates the user statistics page
	 * 
	 * @return Container user statistics page
	 * @throws FileNotFoundException
	 */
	public JPanel createUI() throws FileNotFoundException
	{
		System.out.println("UsageCounterUI.createUI()");
		// This is set in the global UIManager defaults before the bars are made, so it applies to
		// progress bar UIs created afterwards that read this key.
		UIManager.put("ProgressBar.cellSpacing", new Integer(0));
		jTelephonePanel = new JPanel();
		label1 = new JLabel();
		ConnectionManager.newInstance();
		notavbl1 = new JLabel();
		Font t1 = ConstantClass.T2FONT_BOLD;
		Font t2 = ConstantClass.T2FONT;
		
		JPanel jDataUsagePanel = new JPanel();
		JPanel jCurrentPanel = new JPanel();
		JPanel jCommonPanel = new JPanel();
		JPanel jCurrentTitlePanel = new JPanel();
		JPanel jCommonTitlePanel = new JPanel();
		JPanel jCu_ExtraPanel = new JPanel();
		JPanel jCo_ExtraPanel = new JPanel();
		JPanel jdata_UnitPanel = new JPanel();
		JPanel jcall_UnitPanel = new JPanel();
		// Both not-available overlays below are chosen only when this is false and the VPN is not
		// open; with it set to true the condition fails at its first test and the real progress
		// bars are placed.
		boolean utStatus = true;
		progressData = new JProgressBar();
		progressCall = new JProgressBar();
		resetDataUsage = new RoundButton();
		resetTelephone = new RoundButton();
		closeBtn = new RoundButton();
		/**
		 * Remove from the shared panels
		 */
		jMainPanel.removeAll();
		// Together with jMainPanel just above, these panels are static and reused, so they are
		// cleared first; a second createUI call would otherwise add a second copy of every child.
		jDataLabelPanel.removeAll();
		jCallLabelPanel.removeAll();
		closePanel.removeAll();
		/**
		 * Set Layout For Panels.
		 */
		jMainPanel.setLayout(new BoxLayout(jMainPanel, BoxLayout.X_AXIS));
		jDataUsagePanel.setLayout(new BoxLayout(jDataUsagePanel,
				BoxLayout.X_AXIS));
		jTelephonePanel.setLayout(new BoxLayout(jTelephonePanel,
				BoxLayout.X_AXIS));
		jCurrentPanel.setLayout(new BoxLayout(jCurrentPanel, BoxLayout.Y_AXIS));
		jCommonPanel.setLayout(new BoxLayout(jCommonPanel, BoxLayout.Y_AXIS));
		jDataLabelPanel.setLayout(new BoxLayout(jDataLabelPanel,
				BoxLayout.X_AXIS));
		jCallLabelPanel.setLayout(new BoxLayout(jCallLabelPanel,
				BoxLayout.X_AXIS));
		jCommonTitlePanel.setLayout(new BoxLayout(jCommonTitlePanel,
				BoxLayout.X_AXIS));
		jCurrentTitlePanel.setLayout(new BoxLayout(jCurrentTitlePanel,
				BoxLayout.X_AXIS));
		jCo_ExtraPanel.setLayout(new BoxLayout(jCo_ExtraPanel, BoxLayout.Y_AXIS));
		jCu_ExtraPanel.setLayout(new BoxLayout(jCu_ExtraPanel, BoxLayout.Y_AXIS));
		jdata_UnitPanel.setLayout(new BoxLayout(jdata_UnitPanel, BoxLayout.X_AXIS));
		jcall_UnitPanel.setLayout(new BoxLayout(jcall_UnitPanel, BoxLayout.X_AXIS));
		/**
		 * Set size for User Statistics Page's Panels.
		 */
		jMainPanel.setPreferredSize(new Dimension(605, 260));
		// BoxLayout honours minimum, preferred and maximum sizes, so setting all three to the same
		// value pins each panel to a fixed size.
		jMainPanel.setMaximumSize(new Dimension(605, 260));
		jMainPanel.setMinimumSize(new Dimension(605, 260));

		jDataUsagePanel.setPreferredSize(new Dimension(340, 20));
		jDataUsagePanel.setMaximumSize(new Dimension(340, 20));
		jDataUsagePanel.setMinimumSize(new Dimension(340, 20));

		jDataLabelPanel.setPreferredSize(new Dimension(340, 20));
		jDataLabelPanel.setMaximumSize(new Dimension(340, 20));
		jDataLabelPanel.setMinimumSize(new Dimension(340, 20));

		jTelephonePanel.setPreferredSize(new Dimension(340, 19));
		jTelephonePanel.setMaximumSize(new Dimension(340, 19));
		jTelephonePanel.setMinimumSize(new Dimension(340, 19));

		jCallLabelPanel.setPreferredSize(new Dimension(300, 20));
		jCallLabelPanel.setMaximumSize(new Dimension(300, 20));
		jCallLabelPanel.setMinimumSize(new Dimension(300, 20));

		closePanel.setPreferredSize(new Dimension(340, 30));
		closePanel.setMaximumSize(new Dimension(340, 30));
		closePanel.setMinimumSize(new Dimension(340, 30));

		jCurrentPanel.setPreferredSize(new Dimension(245, 264));
		jCurrentPanel.setMaximumSize(new Dimension(245, 264));
		jCurrentPanel.setMinimumSize(new Dimension(245, 264));

		jCommonPanel.setPreferredSize(new Dimension(350, 264));
		jCommonPanel.setMaximumSize(new Dimension(350, 264));
		jCommonPanel.setMinimumSize(new Dimension(350, 264));

		jCommonTitlePanel.setPreferredSize(new Dimension(350, 20));
		jCommonTitlePanel.setMaximumSize(new Dimension(350, 20));
		jCommonTitlePanel.setMinimumSize(new Dimension(350, 20));

		jCurrentTitlePanel.setPreferredSize(new Dimension(210, 20));
		jCurrentTitlePanel.setMaximumSize(new Dimension(210, 20));
		jCurrentTitlePanel.setMinimumSize(new Dimension(210, 20));
		jCurrentTitlePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		jCo_ExtraPanel.setPreferredSize(new Dimension(350, 160));
		jCo_ExtraPanel.setMaximumSize(new Dimension(350, 160));
		jCo_ExtraPanel.setMinimumSize(new Dimension(350, 160));

		jCu_ExtraPanel.setPreferredSize(new Dimension(210, 160));
		jCu_ExtraPanel.setMaximumSize(new Dimension(210, 160));
		jCu_ExtraPanel.setMinimumSize(new Dimension(210, 160));

		jdata_UnitPanel.setPreferredSize(new Dimension(210, 20));
		jdata_UnitPanel.setMaximumSize(new Dimension(210, 20));
		jdata_UnitPanel.setMinimumSize(new Dimension(210, 20));

		jcall_UnitPanel.setPreferredSize(new Dimension(210, 20));
		jcall_UnitPanel.setMaximumSize(new Dimension(210, 20));
		jcall_UnitPanel.setMinimumSize(new Dimension(210, 20));

		/**
		 * Set Border for Data Usage Page's Panels.
		 */
		jMainPanel.setBorder(new EmptyBorder(1, 1, 1, 1));

		// The rounded outer border draws the frame and the inner empty border adds 6 pixels of top
		// padding and 5 of left padding inside it.
		jCommonPanel.setBorder(new CompoundBorder(new RoundBorder(0,0,0,0,10),
				new EmptyBorder(6, 5, 0, 0)));

		jCurrentPanel.setBorder(new CompoundBorder(new RoundBorder(0,0,0,0,10),
				new EmptyBorder(6, 5, 0, 0)));

		jCu_ExtraPanel.setBorder(new EmptyBorder(0, 19, 0, 0));

		jCo_ExtraPanel.setBorder(new EmptyBorder(0, 19, 0, 0));

		/**
		 * Set BackGround for End User Statistics Page's Panels.
		 */
		jCurrentPanel.setBackground(Color.white);
		jDataUsagePanel.setBackground(Color.white);
		jTelephonePanel.setBackground(Color.white);
		jMainPanel.setBackground(Color.white);
		jCommonPanel.setBackground(Color.white);
		jDataLabelPanel.setBackground(Color.white);
		jCallLabelPanel.setBackground(Color.white);
		jCo_ExtraPanel.setBackground(Color.white);
		jCommonTitlePanel.setBackground(Color.white);
		jCu_ExtraPanel.setBackground(Color.white);
		jCurrentTitlePanel.setBackground(Color.white);
		jdata_UnitPanel.setBackground(Color.white);
		jcall_UnitPanel.setBackground(Color.white);

		// Label text is looked up by key in the screen map; a key absent from the map gives a null
		// text and an empty label.
		JLabel jUsage = new JLabel((String) mapping.get("labelUsage"));

		jUsage.setPreferredSize(new Dimension(350, 20));

		jUsage.setMaximumSize(new Dimension(350, 20));
		jUsage.setFont(t1);
		jUsage.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCurrentTitlePanel.add(jUsage);

		jCurrentPanel.add(jCurrentTitlePanel);
	

		/**
		 * Add label For Common Panel.
		 */
		JLabel jTusage = new JLabel((String) mapping.get("labelTusage"));
		jTusage.setAlignmentX(Component.LEFT_ALIGNMENT);
		jTusage.setFont(t1);
		jCommonTitlePanel.add(jTusage);
	
		jCommonTitlePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCommonPanel.add(jCommonTitlePanel);

		jCommonPanel.add(Box.createVerticalStrut(35));
		jCo_ExtraPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCommonPanel.add(jCo_ExtraPanel);

		JLabel dataUsage = new JLabel((String) mapping.get("labelDataUsage"));
		dataUsage.setPreferredSize(new Dimension(350, 20));

		dataUsage.setAlignmentX(Component.LEFT_ALIGNMENT);
		dataUsage.setFont(t2);
		jCo_ExtraPanel.add(Box.createVerticalStrut(2));
		jCo_ExtraPanel.add(dataUsage);

		progressData.setPreferredSize(new Dimension(245, 19));
		progressData.setMaximumSize(new Dimension(245, 19));
		progressData.setMinimumSize(new Dimension(245, 19));
		progressData.setForeground(new Color(0x4068a4));
		// The bar is made non-opaque so the white panel shows around its rounded border instead of
		// the default bar background.
		progressData.setUI(new ProgressDataBarUI());
		progressData.setOpaque(false);
		progressData.setBorder(new RoundBorder(0,0,0,0,10));
		// In the not-available case a layered pane stacks a bordered empty label (layer 0) under
		// the not-available text (layer 1), sized like the 245 by 19 bar it replaces.
		if(utStatus==false && !CNMServiceManager.getCNMServiceManagerInstance().isVPNOpen())
		{
			JLayeredPane layeredpane = new JLayeredPane();
			JLabel notavbl = new JLabel((String) mapping.get("labelnotavbl"));
			notavbl.setFont(t2);
			JLabel label = new JLabel();
			label.setBorder(new RoundBorder(0,0,0,0,10));
			label.setBounds(0, 0, 245, 19);
			notavbl.setBounds(5, 0, 105, 19);
			layeredpane.add(label,new Integer(0));
			layeredpane.add(notavbl,new Integer(1));
			layeredpane.setBackground(Color.white);
			jDataUsagePanel.add(layeredpane);
		}
		else	{
			jDataUsagePanel.add(progressData);
		}

		jCo_ExtraPanel.add(Box.createVerticalStrut(6));

		jDataUsagePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCo_ExtraPanel.add(jDataUsagePanel);

		// Labels 1 to 4 are 70 wide with 38-pixel struts between them, which spreads the scale
		// values across the 245-pixel bar; label 5 follows after only a 5-pixel strut as the unit.
		progressDataLabel1.setPreferredSize(new Dimension(70, 10));
		progressDataLabel1.setMaximumSize(new Dimension(70, 10));
		progressDataLabel1.setMinimumSize(new Dimension(40, 10));
		progressDataLabel1.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressDataLabel1.setFont(t2);
		jDataLabelPanel.add(progressDataLabel1);
		progressDataLabel2.setPreferredSize(new Dimension(70, 10));
		progressDataLabel2.setMaximumSize(new Dimension(70, 10));
		progressDataLabel2.setMinimumSize(new Dimension(40, 10));
		progressDataLabel2.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressDataLabel2.setFont(t2);
		jDataLabelPanel.add(Box.createHorizontalStrut(38));
		jDataLabelPanel.add(progressDataLabel2);
		progressDataLabel3.setPreferredSize(new Dimension(70, 10));
		progressDataLabel3.setMaximumSize(new Dimension(70, 10));
		progressDataLabel3.setMinimumSize(new Dimension(40, 10));
		progressDataLabel3.setAlignmentX(Component.LEFT_ALIGNMENT);
		jDataLabelPanel.add(Box.createHorizontalStrut(38));
		progressDataLabel3.setFont(t2);
		jDataLabelPanel.add(progressDataLabel3);
		progressDataLabel4.setPreferredSize(new Dimension(70, 10));
		progressDataLabel4.setMaximumSize(new Dimension(70, 10));
		progressDataLabel4.setMinimumSize(new Dimension(40, 10));
		progressDataLabel4.setFont(t2);
		jDataLabelPanel.add(Box.createHorizontalStrut(38));
		jDataLabelPanel.add(progressDataLabel4);
		progressDataLabel5.setPreferredSize(new Dimension(70, 20));
		progressDataLabel5.setMaximumSize(new Dimension(70, 20));
		progressDataLabel5.setMinimumSize(new Dimension(40, 20));
		progressDataLabel5.setFont(t2);
		jDataLabelPanel.add(Box.createHorizontalStrut(5));
		jDataLabelPanel.add(progressDataLabel5);

		jCo_ExtraPanel.add(Box.createVerticalStrut(8));

		jDataLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCo_ExtraPanel.add(jDataLabelPanel);

		JLabel telephone = new JLabel((String) mapping.get("labelCallUsage"));
		telephone.setPreferredSize(new Dimension(350, 30));
		telephone.setAlignmentX(Component.LEFT_ALIGNMENT);
		telephone.setFont(t2);
		jCo_ExtraPanel.add(Box.createVerticalStrut(28));
		jCo_ExtraPanel.add(telephone);

		jCo_ExtraPanel.add(Box.createVerticalStrut(4));
		jTelephonePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCo_ExtraPanel.add(jTelephonePanel);


		progressCall.setPreferredSize(new Dimension(245, 19));
		progressCall.setMaximumSize(new Dimension(245, 19));
		progressCall.setMinimumSize(new Dimension(245, 19));
		progressCall.setForeground(new Color(0x309c5b));
		progressCall.setUI(new ProgressCallBarUI());
		progressCall.setOpaque(false);
		progressCall.setBorder(new RoundBorder(0,0,0,0,10));

		label1.setBorder(new RoundBorder(0,0,0,0,10));
		label1.setBounds(0, 0, 245, 19);

		JLabel notavbl1 = new JLabel((String) mapping.get("labelnotavbl1"));
		notavbl1.setFont(t2);
		notavbl1.setBounds(5, 0, 105, 19);
		
		// Same choice as for the data bar, using the label1 created at the start of createUI and
		// the instance-level layered pane.
		if(utStatus==false && !CNMServiceManager.getCNMServiceManagerInstance().isVPNOpen())
		{
			layeredpane1.add(label1,new Integer(0));
			layeredpane1.add(notavbl1,new Integer(1));
			layeredpane1.setBackground(Color.white);
			jTelephonePanel.add(layeredpane1);
		}
		else
		{
			jTelephonePanel.add(progressCall);

		}


		// The call scale labels are 40 wide, narrower than the data ones, because they hold small
		// numbers of seconds, minutes or hours.
		progressCallLabel1.setPreferredSize(new Dimension(40, 10));
		progressCallLabel1.setMaximumSize(new Dimension(40, 10));
		progressCallLabel1.setMinimumSize(new Dimension(40, 10));
		progressCallLabel1.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel1.setFont(t2);
		jCallLabelPanel.add(progressCallLabel1);
		progressCallLabel2.setPreferredSize(new Dimension(40, 10));
		progressCallLabel2.setMaximumSize(new Dimension(40, 10));
		progressCallLabel2.setMinimumSize(new Dimension(40, 10));
		progressCallLabel2.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel2.setFont(t2);
		jCallLabelPanel.add(Box.createHorizontalStrut(38));
		jCallLabelPanel.add(progressCallLabel2);
		progressCallLabel3.setPreferredSize(new Dimension(40, 10));
		progressCallLabel3.setMaximumSize(new Dimension(40, 10));
		progressCallLabel3.setMinimumSize(new Dimension(40, 10));
		progressCallLabel3.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel3.setFont(t2);
		jCallLabelPanel.add(Box.createHorizontalStrut(38));
		jCallLabelPanel.add(progressCallLabel3);
		progressCallLabel4.setPreferredSize(new Dimension(40, 10));
		progressCallLabel4.setMaximumSize(new Dimension(40, 10));
		progressCallLabel4.setMinimumSize(new Dimension(40, 10));
		progressCallLabel4.setBackground(Color.RED);
		progressCallLabel4.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel4.setFont(t2);
		jCallLabelPanel.add(Box.createHorizontalStrut(38));
		jCallLabelPanel.add(progressCallLabel4);

		progressCallLabel5.setPreferredSize(new Dimension(40, 10));
		progressCallLabel5.setMaximumSize(new Dimension(40, 10));
		progressCallLabel5.setMinimumSize(new Dimension(40, 10));
		progressCallLabel5.setAlignmentX(Component.LEFT_ALIGNMENT);
		progressCallLabel5.setFont(t2);
		jCallLabelPanel.add(Box.createHorizontalStrut(5));
		jCallLabelPanel.add(progressCallLabel5);

		closeBtn
				.setText((String) mapping.get("close"));
		closeBtn.setFont( ConstantClass.T2FONT);
		closeBtn.setPreferredSize(new Dimension(60, 21));
		closeBtn.setMaximumSize(new Dimension(60, 21));
		closeBtn.setMinimumSize(new Dimension(60, 21));
		closeBtn.setBackground(Color.WHITE);
		// Closing goes through the singleton rather than this instance, so it clears showUI on the
		// object returned by getInstanceUsageCounterUI and then tells UsageUIHandler to hide as
		// well.
		closeBtn.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent evt)
			{
				getInstanceUsageCounterUI().setShowUI(false);
				UsageUIHandler.getUsageUIHandler().setShowUI(false);
			}
		});

		jCo_ExtraPanel.add(Box.createVerticalStrut(8));

		jCallLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCo_ExtraPanel.add(jCallLabelPanel);

		closePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		closePanel.setBackground(Color.WHITE);
		// The 240-wide blank label pushes the 60-wide close button toward the right edge of the
		// 340-wide close panel.
		JLabel m_blankLabel = new JLabel("");
		m_blankLabel.setPreferredSize(new Dimension(240, 21));
		m_blankLabel.setMaximumSize(new Dimension(240, 21));
		m_blankLabel.setMinimumSize(new Dimension(240, 21));
		closePanel.add(m_blankLabel);
		closePanel.add(closeBtn);
		jCommonPanel.add(closePanel);
		jCurrentPanel.add(Box.createVerticalStrut(35));
		jCu_ExtraPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCurrentPanel.add(jCu_ExtraPanel);

		/**
		 * Add the component to the Current Panel
		 */
		JLabel currentData = new JLabel((String) mapping.get("labelCurrentData"));
		currentData.setPreferredSize(new Dimension(150,20));
		currentData.setMaximumSize(new Dimension(150, 20));
		currentData.setFont(t2);
		currentData.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCu_ExtraPanel.add(currentData);

		// The readout starts at zero bytes; the spaces leave room before the unit text taken from
		// the map.
		actualData = new JLabel("0         "+ (String) mapping.get("labelBytes"));

		actualData.setAlignmentX(Component.LEFT_ALIGNMENT);
		actualData.setFont(t2);
		jdata_UnitPanel.add(actualData);
		jdata_UnitPanel.add(Box.createHorizontalStrut(80));
		// dataUnitLabel and callUnitLabel are static and created once, so the same label objects
		// are put back into the new unit panels on every rebuild.
		jdata_UnitPanel.add(dataUnitLabel);

		jCu_ExtraPanel.add(Box.createVerticalStrut(2));
		jdata_UnitPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCu_ExtraPanel.add(jdata_UnitPanel);
		jCu_ExtraPanel.add(Box.createVerticalStrut(58));
		jCu_ExtraPanel.add(Box.createGlue());
		JLabel currentCall = new JLabel((String) mapping.get("labelCurrentCall"));
		currentCall.setPreferredSize(new Dimension(150, 20));

		currentCall.setMaximumSize(new Dimension(150, 20));
		currentCall.setFont(t2);
		currentCall.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCu_ExtraPanel.add(currentCall);

		jCu_ExtraPanel.add(Box.createGlue());
		// The call readout starts at zero time in hours, minutes and seconds form.
		actualCall = new JLabel("00:00:00");

		actualCall.setFont(t2);
		actualCall.setAlignmentX(Component.LEFT_ALIGNMENT);
		jcall_UnitPanel.add(actualCall);
		jcall_UnitPanel.add(Box.createHorizontalStrut(80));
		jcall_UnitPanel.add(callUnitLabel);
		jCu_ExtraPanel.add(Box.createVerticalStrut(2));
		jcall_UnitPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		jCu_ExtraPanel.add(jcall_UnitPanel);
		jCu_ExtraPanel.add(Box.createVerticalStrut(20));
		jCurrentPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		/**
		 * Add the componet to the main panel.
		 */
		jMainPanel.add(jCurrentPanel);
		// The current-session column goes on the left and the totals column on the right, with an
		// 8-pixel gap between them.
		jMainPanel.add(Box.createHorizontalStrut(8));
		jMainPanel.add(jCommonPanel);

		return jMainPanel;
	}

	/**
	 * Returns the labels of the reset button and dateCallreset.
	 * 
	 * @return Returns reset Date.
	 */
	public JLabel getdateCallReset()
	{
		return dateCallReset;
	}

	/**
	 * Returns the labels of the reset button and dateDatareset.
	 * 
	 * @return Returns reset Date.
	 */
	public JLabel getdateDataReset()
	{
		return dateDataReset;
	}

	/**
	 * Returns the labels respect to the Actual Call value and the actualCall
	 * label.
	 * 
	 * @return Returns Actual Call.
	 */
	public JLabel getactualCall()
	{
		// Returns the label made by the most recent createUI call, or the initial unplaced label
		// if createUI has not run.
		return actualCall;
	}

	/**
	 * Returns the labels respect to the units in actual Call
	 * 
	 * @return Returns the values for the labels.
	 */
	public JLabel getcallUnitLabel()
	{
		return callUnitLabel;
	}

	/**
	 * Returns the labels respect to the units in actual Data.
	 * 
	 * @return Returns the values for the labels..
	 */
	public JLabel getdataUnitLabel()
	{
		return dataUnitLabel;
	}

	/**
	 * Returns the labels respect to the Actual Data value and the actualData
	 * label.
	 * 
	 * @return Returns Actual Data.
	 */
	public JLabel getactualData()
	{
		return actualData;
	}

	/**
	 * Returns the progress data bar.
	 * 
	 * @return Returns the progress Data.
	 */
	public JProgressBar getprogressData()
	{
		// Null until createUI has run.
		return progressData;
	}

	/**
	 * Returns the progress call bar.
	 * 
	 * @return Returns the progress Call.
	 */
	public JProgressBar getprogressCall()
	{
		return progressCall;
	}

	public void updateGUI()
	{
		System.out.println("UsageCounterUI.updateGUI()");
		int m_intObj;
		// Each raw count is converted before it is set on its bar, because setDataValue and
		// setCallValue both relabel the scale and turn the count into a percentage of it.
		m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
		{
				m_intObj=setDataValue(m_objUtilServiceManager.getProgressDataValue());
				progressData.setValue(m_intObj);
				m_intObj=setCallValue(m_objUtilServiceManager.getProgressCallValue());
			progressCall.setValue(m_intObj);

		}
	}
	private UtilServiceManager m_objUtilServiceManager;
	/**
	 * Turns a byte count into a bar value from 0 to 100 and rewrites the five data scale labels.
	 * For example, 5,000,000 bytes is at least 1048576, so it becomes about 4.77 in MB; that fits
	 * the starting scale of 6, so the labels read 0, 2, 4 and 6 with the MB unit and 79 is
	 * returned.
	 */
	public int setDataValue(long utValue)
	{
		double utVal = utValue;
		double nx = 0.0;
		int x1 = 2;
		int x2 = 4;
		long x_long=6;
		int labelCounter = 0;
		// The unit is chosen by binary powers (1024, 1024 squared, 1024 cubed) and the value is
		// divided to match. A negative count falls into the bytes branch, skips the scale loop and
		// gives a negative result.
		if ((utVal) < 1024)
		{
				progressDataLabel5.setText((String)mapping.get("labelBytes1"));
		}
		else if (utVal >= 1024.0 && utVal < 1048576.0)
		{
			utVal /= 1024.0;
				progressDataLabel5.setText((String)mapping.get("labelKB1"));
		}
		else if (utVal >= 1048576.0 && utVal < 1073741824.0)
		{
			utVal /= 1048576.0;
				progressDataLabel5.setText((String)mapping.get("labelMB1"));
		}
		else if (utVal >= 1073741824.0)
		{
			utVal /= 1073741824.0;
				progressDataLabel5.setText((String)mapping.get("labelGB1"));
		}
		progressDataLabel1.setText(String.valueOf(0));

		// double the scale until the value fits on it
		 while( utVal> x_long)
		{
			nx = utVal;
			nx = nx * 100.0 / x_long;
			 x_long *=2;
		}
		// After the loop the scale is 6 times a power of two and at least the value, so this is
		// the value's percentage of the scale. For example, 20480 bytes is 20 KB; the scale grows
		// 6, 12, 24, giving 20 × 100 / 24, about 83.3.
		nx = utVal * 100.0 / x_long;
		// The scale is always a multiple of 6, so a third divides it evenly; with a scale of 24
		// this is 8 and the labels read 0, 8, 16 and 24.
		labelCounter = (int) x_long / 3;
		progressDataLabel1.setText(String.valueOf(0));
		progressDataLabel2.setText(String
				.valueOf(x_long - labelCounter * 2));
		progressDataLabel3.setText(String.valueOf(x_long - labelCounter));
		progressDataLabel4.setText(String.valueOf(x_long));

		double dValue =nx;
		// Because the value never exceeds the scale, nx is at most 100 here; intValue truncates,
		// so 83.3 becomes 83.
		if (dValue < Integer.MAX_VALUE)
		{
			String value = new StringBuilder(String.valueOf(nx)).toString();
			Double d1 = new Double(nx);
			return d1.intValue();
		}
		return Integer.MAX_VALUE;
		
	}
	/**
	 * Turns a call duration in seconds into a bar value from 0 to 100 and rewrites the five call
	 * scale labels, in the same way as setDataValue but with time units and an int scale.
	 */
	public int setCallValue(long utValue)
	{
		double utVal = utValue;
		double nx = 0.0;
		int x1 = 2;
		int x2 = 4;
		int x = 6;
		int labelCounter = 0;
		// Under 60 the value stays in seconds, under 3600 it is divided into minutes, and
		// otherwise into hours. For example, 150 seconds becomes 2.5 minutes, which fits the
		// starting scale of 6 and returns 41.
		if (utVal < 60)
		{
				progressCallLabel5.setText((String)mapping.get("labelSec"));
		}
		else if (utVal >= 60.0 && utVal < 3600.0)
		{
			utVal /= 60.0;
				progressCallLabel5.setText((String)mapping.get("labelMin"));
		}
		else if (utVal >= 3600.0)
		{
			utVal /= 3600.0;
				progressCallLabel5.setText((String)mapping.get("labelHr"));
		}

		progressCallLabel1.setText(String.valueOf(0));

		// double the scale until the value fits on it
		while (utVal > x)
		{
			nx = utVal;
			nx = nx * 100.0 / x;
			x *= 2;
		}
		// For 45 seconds the scale grows 6, 12, 24, 48, so nx is 45 × 100 / 48 = 93.75 and the
		// labels read 0, 16, 32 and 48.
		nx = utVal * 100.0 / x;
		labelCounter = x / 3;
		progressCallLabel1.setText(String.valueOf(0));
		progressCallLabel2.setText(String.valueOf(x - labelCounter * 2));
		progressCallLabel3.setText(String.valueOf(x - labelCounter));
		progressCallLabel4.setText(String.valueOf(x));
		// nx is at most 100 here, so this returns the truncated percentage.
		if(nx < Integer.MAX_VALUE)
		{
			String value = String.valueOf(nx);
			Double d1 = new Double(nx);
			return d1.intValue();
			
		}
		return Integer.MAX_VALUE;
	}

	public static void main(String[] args) 
	{
	}

	public void revalidateGUI() 
	{
		// revalidate lays the shared page out again after its children change, and repaint then
		// redraws it.
		jMainPanel.revalidate();
		jMainPanel.repaint();
	}
	public void setShowUI(boolean showUI)
	{
		// Stores the visibility flag. On hiding, the selected control button is reset first, and
		// the launch pad is refreshed in both cases.
		this.showUI=showUI;
		if(!showUI)
		{
			ControlButtonsListener.resetSelectedButton();
		}
		LaunchPadUI.updateUI();
	}
}
