package com.weldazo.update.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.CompInfoOptBO;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 - Information content
Class description  This is UI class which display all the components related to it .	

 * @hierarchy com.weldazo.update.ui.
 */

public class CheckForUpdatesUI extends JDialog
{
 	private CompInfoOptBO m_objCompInfoOptBO 	    = null;

    private Map m_CheckUpdatesMap 					= null;
	
	private JButton m_btnChkUpdNow					= null;    
	private JButton m_btnOK 						= null;

	private JCheckBox m_chkLaunchPad                = null;
	private JCheckBox m_chkLaunchPadHelp            = null;
	private JCheckBox m_chkTerminal					= null;
	private JCheckBox m_chkTCPAcc                   = null;
	private JCheckBox m_chk3rdPartySw               = null;


	private static final int WIDTH 						     = 325;
	private static final int HEIGHT                          = 252;
	
	private static final String LAUNCHPAD_SOFTWARE 				 = "chkLaunchpad";
	private static final String BGAN_SOFTWARE 					 = "chkTerminal";
	private static final String LAUNCHPAD_HELP			         = "chkHelpFile";
	private static final String TCP_ACCELERATOR 		         = "chkTcp";
	private static final String OTHER_SOFTWARE			    = "chkOthers";
	private static final String BTN_CHECKFOR_UPDATENOW          = "btnCheckUpdatesNow";
	private static final String BTN_OK                          = "btnOK";
	private static final String TITLE                           = "title";
	private static final String UPDATE_FILE_NAME				= "CheckForUpdates";
	private static final String LBL_CHK_UPDATE 					= "lblCheckUpdate";

	
	/**
	 * Constructor will invoke to show the initial UI frame: CheckForUpdatesUI. 
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public CheckForUpdatesUI()
	{
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
	}
	
	/**
	 * This is the main UI which display all the components required for check for updates. 
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public void display(CompInfoOptBO objCompInfoOptBO)
    {
		/* Stored the current look and feel*/

        LookAndFeel whatCurrentLookAndFeel = UIManager.getLookAndFeel();

        /* Setting it to the native look and feel*/
        setNativeLookAndFeel();
        
        m_objCompInfoOptBO = objCompInfoOptBO;
        
         /*creating gui components*/
        
        createGUI();
		
		
		setSize(WIDTH,HEIGHT-10);
		
		setLocation(this);
		
		setModal(true);
		
		setResizable(false);
	    
		setVisible(true);
		
		/* setting the old look and feel.*/
		 setLookAndFeel(whatCurrentLookAndFeel);
		 
	    
    }
	/* this method used to restore the given look and feel.*/
	private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        try
        {
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch (Exception exception)
        {
           
        }
    }
/*  this method used to set the native look and feel for the current program.*/
    private void setNativeLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception exception)
        {
          
        }
    }

	/**
	 *  Creation of User Interface for Check For Updates
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public void createGUI()
	{
		/* Declaring variables */
		Container objContentPane     = null;
		JPanel objJPanelTop 	     = null;
		
		JPanel objJPanelCurrentBase  = null;
		JPanel objJPanelButtons      = null;

		
		try 
		{
			m_CheckUpdatesMap = ScreenResourceManager.getScreenElements(UPDATE_FILE_NAME);
			
		} catch (FileNotFoundException e1) 
		{
			
			e1.printStackTrace();
		}
		
		
		CheckForUpdatesListener objListener      = new CheckForUpdatesListener(this);
		setTitle(getMapValue(m_CheckUpdatesMap,TITLE));

		objContentPane = getContentPane();

		objJPanelTop = new JPanel();

		objJPanelTop.setLayout(new BorderLayout());
		
		objJPanelCurrentBase = new JPanel(); 		
		objJPanelCurrentBase.setLayout(new BoxLayout(objJPanelCurrentBase,BoxLayout.Y_AXIS));
        objJPanelCurrentBase.setBorder(new TitledBorder(new EtchedBorder(),getMapValue(m_CheckUpdatesMap,LBL_CHK_UPDATE)));		
		objJPanelCurrentBase.setFont(ConstantClass.T3FONT);

		objJPanelCurrentBase.add( Box.createVerticalStrut(2) );

		m_chkLaunchPad = new JCheckBox(getMapValue(m_CheckUpdatesMap,LAUNCHPAD_SOFTWARE),
				m_objCompInfoOptBO.isBGANChecked());
		m_chkLaunchPad.setFont(ConstantClass.T3FONT);
		m_chkLaunchPad.addActionListener(objListener);
		
		objJPanelCurrentBase.add(m_chkLaunchPad);
		
		objJPanelCurrentBase.add( Box.createVerticalGlue() );

		String sAntennaCheck    = "<HTML>"+getMapValue(m_CheckUpdatesMap,BGAN_SOFTWARE) + "<HTML>" ;

		m_chkTerminal   = new JCheckBox(sAntennaCheck,m_objCompInfoOptBO.isFirmwareChecked());
		m_chkTerminal.setFont(ConstantClass.T3FONT);
      	m_chkTerminal.addActionListener(objListener);
		objJPanelCurrentBase.add(m_chkTerminal);
		
		objJPanelCurrentBase.add( Box.createVerticalGlue() );

		m_chkTCPAcc = new JCheckBox(getMapValue(m_CheckUpdatesMap,TCP_ACCELERATOR),m_objCompInfoOptBO.isTCPAcceleratorChecked());
        m_chkTCPAcc.setFont(ConstantClass.T3FONT);
		m_chkTCPAcc.addActionListener(objListener);
		
		objJPanelCurrentBase.add(m_chkTCPAcc);
		
		objJPanelCurrentBase.add( Box.createVerticalGlue() );

		m_chk3rdPartySw = new JCheckBox("<html>"+getMapValue(m_CheckUpdatesMap,OTHER_SOFTWARE)+"</html>",m_objCompInfoOptBO.is3rdPartySwChecked());
		m_chk3rdPartySw.setFont(ConstantClass.T3FONT);
		m_chk3rdPartySw.addActionListener(objListener);
	
		objJPanelCurrentBase.add(m_chk3rdPartySw);
		
		objJPanelCurrentBase.add( Box.createVerticalGlue() );

		sAntennaCheck = "<HTML>"+getMapValue(m_CheckUpdatesMap,LAUNCHPAD_HELP) + "<HTML>" ;

		m_chkLaunchPadHelp = new JCheckBox(sAntennaCheck,m_objCompInfoOptBO.isHelpFileChecked());
      	m_chkLaunchPadHelp.setFont(ConstantClass.T3FONT);
      	m_chkLaunchPadHelp.addActionListener(objListener);
        objJPanelCurrentBase.add(m_chkLaunchPadHelp);
		
		objJPanelCurrentBase.add(Box.createVerticalStrut(2));
		
		objJPanelTop.add(objJPanelCurrentBase, BorderLayout.CENTER);

		objJPanelButtons = new JPanel();
		objJPanelButtons.setLayout(new BoxLayout(objJPanelButtons,BoxLayout.X_AXIS));
      	objJPanelButtons.setBorder(new CompoundBorder(new EmptyBorder(0, 2, 0, 2),new EtchedBorder()));

		m_btnChkUpdNow = new JButton(getMapValue(m_CheckUpdatesMap,BTN_CHECKFOR_UPDATENOW));
		m_btnChkUpdNow.setEnabled(true);
		m_btnChkUpdNow.setFont(ConstantClass.T3FONT);
		m_btnChkUpdNow.addActionListener(objListener);
		
		objJPanelButtons.add(Box.createHorizontalStrut(1));
		objJPanelButtons.add(m_btnChkUpdNow);
		objJPanelButtons.setPreferredSize(new Dimension(WIDTH,40));

		m_btnOK = new JButton(getMapValue(m_CheckUpdatesMap,BTN_OK));
		m_btnOK.setFont(ConstantClass.T3FONT);
		m_btnOK.addActionListener(objListener);
		
		objJPanelButtons.add(Box.createGlue());
		objJPanelButtons.add(m_btnOK);
		objJPanelButtons.add(Box.createHorizontalStrut(1));

		objJPanelTop.add(objJPanelButtons, BorderLayout.SOUTH);

		objContentPane.add(objJPanelTop);
		
	} /*End of createGUI*/


	/**
	 * @return CompInfoOptBO returns Current status of CheckForUpdates options.
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public CompInfoOptBO getUpdateCheckInfo()
	{
		return m_objCompInfoOptBO;
	}
	
	/**
	 * @return CheckUpdateButton returns the reference of Check for Update Now button.
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public JButton getCheckUpdateButton()
	{
		return m_btnChkUpdNow;
	}

	/**
	 * @return OKButton returns the reference of OK button.
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public JButton getOKButton()
	{
		return m_btnOK;
	}

	/**
	 * @return LaunchPadCheckBox returns the LaunchPad software check box.
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public JCheckBox getLaunchPadCheckBox()
	{
		return m_chkLaunchPad;
	}

	/**
	 * @return LaunchPadHelpFileCheckBox returns the help file software check box.
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public JCheckBox getHelpFileCheckBox()
	{
		return m_chkLaunchPadHelp;
	}
	
	/**
	 * @return getFirmwareCheckBox returns the  Firmware check box.
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public JCheckBox getFirmwareCheckBox()
	{
		return m_chkTerminal;
	}

	/**
	 * @return getTCPAcceleratorCheckBox returns the TCP Accelerator check box.
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public JCheckBox getTCPAcceleratorCheckBox()
	{
		return m_chkTCPAcc;
	}

	/**
	 * @return getOthersCheckBox returns the other software check box.
	 * 
	 * @hierarchy com.weldazo.update.ui.
	 */ 
	public JCheckBox getOthersCheckBox()
	{
		return m_chk3rdPartySw;
	}
	
	private String getMapValue(Map objMap,String sKeyVal)
	{
		String sValue = null ;
		
		sValue = (objMap == null) ? null : (String)objMap.get(sKeyVal);
		
		if(sValue == null)
		{
			sValue = "";
		}	
		
		return sValue ; 
		
	}
	/**
	 * This method is used to place this dialog in centre .
	 * @param dialog
	 * @hierarchy com.weldazo.update.ui
     */

	public void setLocation(JDialog dialog)
	{
		Dimension screenDim;
		
		screenDim = Toolkit.getDefaultToolkit().getScreenSize();

		int H = (int) screenDim.getHeight();
		int W = (int) screenDim.getWidth();

		int TH = dialog.getHeight();
		int TW = dialog.getWidth(); 
		dialog.setLocation((W - TW) / 2,(H - TH) / 2);
	}//End setLocation() 
	
} /*end class definition*/
