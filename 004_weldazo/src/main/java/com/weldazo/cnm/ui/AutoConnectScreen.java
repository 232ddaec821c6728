/*
 * Builds and shows a modal dialog where the user picks an auto-connect mode from a three-item
 * combo box and chooses either automatic APN selection or a specific APN from a list. One shared
 * instance is created lazily, and each init call rebuilds the whole dialog through createGUI,
 * which loads its text from a screen resource map, lays out the widgets, fills the APN list and
 * runs two config handlers. createGUI then blocks in setVisible until the modal dialog closes. The
 * refresh methods let outside code sync the radio buttons and APN list with the mode combo, and a
 * change to a radio button or the APN list enables Apply and disables OK.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.IHDEFCNTInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.AutoConfigHandler;
import com.weldazo.cnm.service.AutoConnectConfigHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class uses a modal JDialog to provide the option to the user to choose 
 * the APN settings, along with enabling the autoconnect.
 *
 */
public class AutoConnectScreen
{
	/**
	 * Replaced by a new dialog on every createGUI call, so getDialog returns the most recently
	 * built one.
	 */
	private JDialog s_JDialog;
    private JCheckBox s_JCheckBox;
    /**
     * Holds the APN list; refresh casts every item to APNInfo, so only APNInfo objects may be
     * added to it.
     */
    private JComboBox s_JComboBox;
    private JLabel s_SelectAPNLabel;
    private JButton m_OkButton;
    private APNCheckBoxListener m_apnCheckBoxListener;
    private AutoConnectOKListener m_autoConnectOKListener;
    private AutoConnectApplyListener m_autoConnectApplyListener;
    private JButton m_cancelButton;
    private JButton m_applyButton;
    private JButton m_helpButton;
    private JPanel mainPanel;
    private JPanel generalPanel;
    /**
     * Auto-connect mode selector; both refresh methods treat index 0 (the "off" entry) as the
     * disabled state.
     */
    private JComboBox s_JComboBox1;
    private JLabel s_autoDataConnectLabel;
   
    private JRadioButton m_autoAPNRadioButton;
    private JRadioButton m_manualAPNRadioButton;
    private EtchedBorder etchedBorder;
    /**
     * Set by refresh(IHDEFCNTInfo) when the mode is not off, or directly through the setter.
     */
    private IHDEFCNTInfo m_ihdefcntInfo;
    private boolean IHDEFCNTFlag; 
    /**
     * The single instance handed out by getAutoConnectScreenInstance; its widget fields are
     * overwritten each time init runs.
     */
    private static AutoConnectScreen m_objAutoConnectScreen;
    
    private String m_smyAliasName = "AutoConnectScreen";
    Font m_t3Font = ConstantClass.T3FONT;
	/**
	 * Default constructor
	 */
	private AutoConnectScreen()
	{
		
	}
	
	public void init()
	{
		createGUI();
	}
	
	/**
	 * Creates the instance on the first call only; later calls return the same object, so all
	 * callers share the same widgets and state.
	 */
	public static AutoConnectScreen getAutoConnectScreenInstance() {
		if(m_objAutoConnectScreen == null){
				
			m_objAutoConnectScreen = new AutoConnectScreen();
		}
		return m_objAutoConnectScreen;
		
	}
    
    /**
	 * Populates the frame with widgets
	 */
	public void createGUI()
	{
	    Map map = null;
	    ScreenResourceManager l_screenResourceManager = new ScreenResourceManager();
        m_apnCheckBoxListener = new APNCheckBoxListener();
        m_autoConnectOKListener = new AutoConnectOKListener();
        m_autoConnectApplyListener = new AutoConnectApplyListener();
        
        JPanel panel = new JPanel();
		// These bounds take effect because mainPanel below uses a null layout, where each child
		// must position itself.
		panel.setBounds(3, 3, 440, 74);
		panel.setBorder(new EtchedBorder());
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		
		// If the resources cannot be loaded, the error text is shown and the method returns before
		// any dialog exists, so getDialog still returns the previous dialog, or null on the first
		// run.
		try
        {
            map = l_screenResourceManager.getScreenElements("AutoConnectScreen");
        }
        catch (Exception e)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
            return;
        }
		
        
        
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String)map.get("title"));
        s_JDialog.setResizable(false);
        s_JDialog.setFont(m_t3Font);
        // The size must be set before setLocation, which centres the dialog using its current
        // width and height.
        s_JDialog.setSize(new java.awt.Dimension(450, 197));
        
       	setLocation(s_JDialog);
        
        mainPanel = new JPanel();
        // Null layout, so every child of mainPanel is placed purely by its own setBounds call.
        mainPanel.setLayout(null);
        s_JCheckBox = new JCheckBox((String)map.get("label1"));
        s_JCheckBox.setFont(m_t3Font);
        final JPanel autoConnectPanel = new JPanel();
        autoConnectPanel.setLayout(null);
        
        s_JComboBox1 = new JComboBox();
        s_JComboBox1.setBounds(3, 3, 70, 18);
        
        // The listener is attached before any items are added, so adding the first item to the
        // empty box selects it and fires an action event during construction.
        s_JComboBox1.addActionListener( m_apnCheckBoxListener);
        // Item order matters: index 0 is the off entry that both refresh methods test for.
        s_JComboBox1.addItem((String)map.get("off"));
        s_JComboBox1.addItem((String)map.get("on"));
        s_JComboBox1.addItem((String)map.get("data"));
        s_autoDataConnectLabel = new JLabel((String)map.get("label1"));
        
        s_autoDataConnectLabel.setBounds(80, 3, 360, 20);
        
        autoConnectPanel.add(s_JComboBox1);
        autoConnectPanel.add(s_autoDataConnectLabel);
        panel.add(autoConnectPanel);
        m_manualAPNRadioButton = new JRadioButton((String)map.get("manualAPN"));
        m_manualAPNRadioButton.setFont(m_t3Font);
        m_manualAPNRadioButton.setBounds(8, 60, 330, 20);
        m_autoAPNRadioButton = new JRadioButton((String)map.get("autoAPN"));
        m_autoAPNRadioButton.setFont(m_t3Font);
        m_autoAPNRadioButton.setBounds(8, 35, 330, 20);
        // The two radio buttons share no ButtonGroup, so each listener clears the other button
        // itself and reselects its own button when the user clicks it off, keeping exactly one
        // selected.
        m_autoAPNRadioButton.addActionListener(new ActionListener()
            {
        		public void actionPerformed(ActionEvent e)
        		{
        			m_applyButton.setEnabled(true);        			
        			m_OkButton.setEnabled(false);
        			if(m_autoAPNRadioButton.isSelected())
        			{
        				// s_JComboBox is created further down, but this code runs only on user
        				// clicks after the dialog is shown, when it already exists.
        				s_JComboBox.setEnabled(false);
        				m_manualAPNRadioButton.setSelected(false);
        			
        			}else
        			{
        				m_autoAPNRadioButton.setSelected(true);
        			}
        			
        		}
            });
        panel.add(m_autoAPNRadioButton);
        
        m_manualAPNRadioButton.addActionListener(new ActionListener()
        {
        		public void actionPerformed(ActionEvent e)
        		{
        			m_applyButton.setEnabled(true);        			
        			m_OkButton.setEnabled(false);
        		if(m_manualAPNRadioButton.isSelected())
        			{
        				s_JComboBox.setEnabled(true);
        				m_autoAPNRadioButton.setSelected(false);
        				s_SelectAPNLabel.setEnabled(true);
        			}
        			else
        			{
        				m_manualAPNRadioButton.setSelected(true);
        			}
        		}
            });
        
        panel.add(m_manualAPNRadioButton);
		mainPanel.add(panel);
        
        // Creating General panel with combo box and label
        
        generalPanel = new JPanel();
    	FlowLayout l_fLayout = new FlowLayout(FlowLayout.LEFT);
    	l_fLayout.setHgap(5);
    	l_fLayout.setVgap(0);
		
    	generalPanel.setLayout(l_fLayout);
       
		etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        generalPanel.setBorder(etchedBorder);
        generalPanel.setBounds(3, 78, 440, 45);
        
        mainPanel.add(generalPanel);

       // Wrapping the text in html lets the label break it across lines inside its 255x40
       // preferred size.
       s_SelectAPNLabel = new JLabel("<html>"+(String)map.get("label2")+"</html>");
				s_SelectAPNLabel.setFont(m_t3Font);
				s_SelectAPNLabel.setPreferredSize(new Dimension(255,40));		
        generalPanel.add(s_SelectAPNLabel);               
		s_JComboBox = new JComboBox();
		s_JComboBox.setPreferredSize(new Dimension(166,20));
		s_JComboBox.addActionListener(new ActionListener()
        {
			public void actionPerformed(ActionEvent e)
			{
				// displayAPNs selects items before the buttons are created, and each selection
				// fires this listener, so the null check avoids a NullPointerException during
				// construction.
				if (m_applyButton !=null && m_OkButton !=null)
				{
					m_applyButton.setEnabled(true);
					m_OkButton.setEnabled(false);
				}
			}
        });
		
        generalPanel.add(s_JComboBox);
        
    	// Runs while m_OkButton and m_applyButton are still null; see the guard in the listener
    	// above.
    	displayAPNs();        
        
    	//Create PAram Panel
        JPanel paramPanel = new JPanel();
		paramPanel.setBounds(140, 15, 220, 110);
		// This local variable hides the etchedBorder field, and the button box below uses this
		// local border.
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		paramPanel.setBorder(new TitledBorder(etchedBorder, (String)map.get("Str_param"),
		TitledBorder.LEFT, TitledBorder.TOP, m_t3Font));
		paramPanel.setLayout(null);
       
	      m_helpButton = new JButton((String)map.get("label3"));
	      m_helpButton.setFont(m_t3Font);
	      
	      
	      
	      m_helpButton.addActionListener(new ActionListener()
	      {
	          public void actionPerformed(ActionEvent param)
	          {
	              // Opens the help topic keyed by m_smyAliasName, which is "AutoConnectScreen".
	              IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
	          }
	      });

       m_OkButton = new JButton((String)map.get("label4"));
       m_OkButton.setFont(m_t3Font);
       m_OkButton.addActionListener(m_autoConnectOKListener);
       
       m_cancelButton = new JButton((String)map.get("label5"));
       m_cancelButton.setFont(m_t3Font);
       m_cancelButton.addActionListener(new AutoConnectCancelListener() );
       
       m_applyButton = new JButton((String)map.get("label6"));
       m_applyButton.setFont(m_t3Font);
       m_applyButton.addActionListener(m_autoConnectApplyListener);
		
		Box box = Box.createHorizontalBox();
		
		box.setBounds(3, 124, 440, 40);
		box.setBorder(etchedBorder);
		box.add(Box.createHorizontalStrut(0));
		box.add(m_helpButton);
		box.add(Box.createHorizontalGlue());
		box.add(m_OkButton);
		box.add(Box.createHorizontalStrut(0));
		box.add(m_cancelButton);
		box.add(Box.createHorizontalStrut(0));
		box.add(m_applyButton);
		box.add(Box.createHorizontalStrut(1));
		
		mainPanel.add(generalPanel);
		mainPanel.add(box);

	   // Both handlers run after every widget exists and before OK and Apply are disabled, so any
	   // listener that enables Apply during their work is undone right after.
	   new AutoConnectConfigHandler().handleConfiguration(null, null);
	   
	   new AutoConfigHandler().handleConfiguration();
	   
       m_OkButton.setEnabled(false);
       m_applyButton.setEnabled(false);
       s_JDialog.getContentPane().add(mainPanel);
       // Because the dialog is modal, setVisible blocks until it is closed, so createGUI and init
       // only return after that.
       s_JDialog.setModal(true);
	   s_JDialog.setVisible(true);
	}
	
	public JDialog getDialog(){
		return s_JDialog;
	}
	
	/**
	 * Centres the dialog on screen using integer division. For example, on a 1920x1080 screen a
	 * 450x197 dialog goes to x = (1920-450)/2 = 735 and y = (1080-197)/2 = 441, with the fraction
	 * dropped before the value becomes a double.
	 */
	private void setLocation(final JDialog m_objDialog)
	{
		
		int screenWidth = 0;
		int screenHeight = 0;
		double xPosition = 0;
		double yPosition = 0;
		int height = 0;

		Dimension screenSize = null;

		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		screenHeight = (int) screenSize.getHeight();
		screenWidth = (int) screenSize.getWidth();

		height = m_objDialog.getHeight();
		xPosition = (screenWidth - m_objDialog.getWidth()) / 2;
		yPosition = (screenHeight - height) / 2;

		m_objDialog.setLocation((int) xPosition, (int) yPosition);
	}
		
	
	/**
     * Displays the APN settings in the combo box.
     */
	private void displayAPNs()
    {
        // Records whether the session's default APN was found in the list, which decides the
        // fallback selection below.
        boolean l_blnFlag = false;
        
        try
        {
            // An IOException from the manager shows message MMI_9005 and leaves the combo with
            // whatever items were added so far; other exceptions propagate.
            final List l_objAPNInfoObjectList = new APNManager().getAPNInfoObjectList();
            APNInfo l_objAPNInfoTemp = null;
            APNInfo l_objAPNInfo = null;
            
            for(int l_iIndex = 0; l_iIndex < l_objAPNInfoObjectList.size(); l_iIndex++)
            {
                l_objAPNInfo = (APNInfo)l_objAPNInfoObjectList.get(l_iIndex);
                
                s_JComboBox.addItem(l_objAPNInfo);
                System.out.println("APNConfiguration.displayAPNs() Seeting APN Name "+l_objAPNInfo.getApnName());
                l_objAPNInfoTemp = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
    			
	    		// The match ignores case, and if several entries match, the last one stays
	    		// selected.
	    		if(l_objAPNInfoTemp != null && l_objAPNInfoTemp.getApnName().equalsIgnoreCase(l_objAPNInfo.getApnName()) )
	    		{
	    			l_blnFlag = true;
	    			s_JComboBox.setSelectedIndex(l_iIndex);
	    		}
            }
            
            // Falls back to the first entry when nothing matched; an empty list leaves no
            // selection.
            if(!l_blnFlag && l_objAPNInfoObjectList.size() > 0 )
            {
    			s_JComboBox.setSelectedIndex(0);
    			
            }
        }
        catch (IOException e)
        {
        	MessageHandler.getMessageHandler();
        	MessageHandler.displayMessage("MMI_9005");
        }


    }
	
	public void refresh(IHDEFCNTInfo ihdefcnt)
	{
		 System.out.println("ACA STATUS COMBOBOX "+s_JComboBox1.getSelectedIndex());
		 // In off mode both radio buttons and the APN list are cleared and disabled, and the
		 // passed info is not stored.
		 if(s_JComboBox1.getSelectedIndex()==0){
		 
	        	m_manualAPNRadioButton.setSelected(false);
	        	m_autoAPNRadioButton.setSelected(false);
	        	m_autoAPNRadioButton.setEnabled(false);
	        	m_manualAPNRadioButton.setEnabled(false);
	        	s_JComboBox.setEnabled(false);
	        	return;
	            
	      }	else
	      {
	  		
  		// Defaults to manual mode with the APN list enabled; the empty-name check below may switch
  		// this to automatic.
  		m_manualAPNRadioButton.setSelected(true);
        m_autoAPNRadioButton.setSelected(false);
    	s_JComboBox.setEnabled(true);
    	s_SelectAPNLabel.setEnabled(true);
		this.m_ihdefcntInfo = ihdefcnt;
		String apnName = ihdefcnt.getAPNName();
		// An empty APN name means automatic APN selection, so the list and its label are disabled.
		if(apnName.equals(""))
		{
			m_manualAPNRadioButton.setSelected(false);
			m_autoAPNRadioButton.setSelected(true);
			s_JComboBox.setEnabled(false);
			s_SelectAPNLabel.setEnabled(false);
			return;
		}
		// Strips surrounding quotes: "\"internet\"" becomes "internet" after the first cut and
		// "internet" after the second. A name without quotes is unchanged, and with one quote only
		// the text after it is kept.
		int apnBeginIndex = apnName.indexOf("\"");
		if(apnBeginIndex != -1)
			apnName = apnName.substring(apnBeginIndex + 1);
		int apnEndIndex = apnName.indexOf("\"");
		if(apnEndIndex != -1)
			apnName = apnName.substring(0, apnEndIndex);
		
		// Built up front, but only added to the list when no entry matches.
		APNInfo objAPNInfo = new APNInfo(apnName,apnName, false,  false);
		
		int numberOfItems = s_JComboBox.getItemCount();
		boolean foundInCombo = false;
		int apnIndex = 0;
		System.out.println("APN COUNT IS "+numberOfItems); 
		for(int itemIndex=0;itemIndex<numberOfItems;itemIndex++)
		{
			APNInfo tempAPNInfo = (APNInfo)s_JComboBox.getItemAt(itemIndex);
			// Unlike displayAPNs, this match is case-sensitive; with duplicates, the last matching
			// index wins.
			if(tempAPNInfo.getApnName().equals(apnName))
			{
				System.out.println("APN MATCHED , INDEX IS "+itemIndex);
				apnIndex = itemIndex;
				foundInCombo = true;
			}
				
		}
		if(foundInCombo == false)
		{
			// Selecting the new or matched entry fires the APN list listener, which enables Apply
			// and disables OK.
			s_JComboBox.addItem(objAPNInfo);
			s_JComboBox.setSelectedIndex(numberOfItems);//numberOfItems represents the index because counting starts from 0 to n-1
		}else
		{
			s_JComboBox.setSelectedIndex(apnIndex);
		}

	      }
	}
	/**
	 * Unlike refresh(IHDEFCNTInfo), this uses no APN name: any mode other than off selects
	 * automatic APN, and off clears and disables everything. Neither branch re-enables the radio
	 * buttons.
	 */
	public void refresh()
	{
		if(s_JComboBox1.getSelectedIndex()!=0){
		 	m_autoAPNRadioButton.setSelected(true);
	        m_manualAPNRadioButton.setSelected(false);
	        s_JComboBox.setEnabled(false);
		 
		}else{
	            m_autoAPNRadioButton.setSelected(false);
	        	m_autoAPNRadioButton.setEnabled(false);
	        	m_manualAPNRadioButton.setEnabled(false);
	        	m_manualAPNRadioButton.setSelected(false);
	        	s_JComboBox.setEnabled(false);
	      }
	       
		
	}

	public JLabel getSelectAPNLabel() {
		return s_SelectAPNLabel;
	}

	public JComboBox getJComboBox() {
		return s_JComboBox;
	}
	

	public JRadioButton getAutoAPNRadioButton() {
		return m_autoAPNRadioButton;
	}

	public JRadioButton getManualAPNRadioButton() {
		return m_manualAPNRadioButton;
	}

	public JCheckBox getJCheckBox() {
		return s_JCheckBox;
	}

	public JComboBox getJComboBox1() {
		return s_JComboBox1;
	}
	
	public IHDEFCNTInfo getIhdefcntInfo() {
		return m_ihdefcntInfo;
	}
	/**
	 * This flag is only written and read through these accessors; nothing else in this class uses
	 * it.
	 */
	public boolean getIHDEFCNTFlag() {
		return IHDEFCNTFlag;
	}
	public void setIhdefcntInfo(IHDEFCNTInfo ihdefcntInfo) {
		this.m_ihdefcntInfo = ihdefcntInfo;
	}
	public void setIHDEFCNTFlag(boolean flag) {
		IHDEFCNTFlag = flag;
	}

	/**
	 * Null until createGUI has reached its button section.
	 */
	public JButton getM_OkButton() {
		return m_OkButton;
	}

	public JButton getM_applyButton() {
		return m_applyButton;
	}
		
	
}
