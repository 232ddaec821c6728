/*
 * Shows a modal dialog over the launch pad's main frame in which the user picks a terminal brand
 * before an update check. Labels and error texts come from a screen-resource map that is loaded
 * once in createUI. The combo box is filled from the startup manager's brand list, with repeats
 * that differ only in letter case dropped. Pressing the check button with a real brand stores the
 * mapped maker name and the brand in static UpdateUtils fields and closes the dialog. Cancel or
 * closing the window sets CheckForUpdatesListener.bisCanceled to true, and because the dialog is
 * modal the constructor does not return until it is disposed.
 */
package com.weldazo.update.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.log.service.LogController;
import com.weldazo.model.KeyValuePair;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.UpdateUtils;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class UpdateNeutralScreen 
{
	public JDialog m_JDialog;
	public JComboBox m_terminalCombo = new JComboBox();	
	private JPanel generalPanel, okPanel;
	private JLabel m_strLabel;
	JButton m_btnCheckForUpdates, m_btnCancel;
	private Map m_VersionsAvailabilityMap;
	private List m_uniqueBrandList = new ArrayList();
	
	/**
	 * Field initializers run before the constructor body, so the session info is read as soon as
	 * the screen object is created.
	 */
	com.weldazo.security.service.SecurityManager securityManager=com.weldazo.security.service.SecurityManager.getSecurityManager();
	SessionInfo sessionInfo=securityManager.getSessionInfo ();

	 public String strError ="";
	 public String strErrorValue="";
	 
	public static void main(String[] args)
	{
		new UpdateNeutralScreen();
	}
	public UpdateNeutralScreen()
  	{
      	try
      	{
        	//set look and feel
        	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
     	catch(Exception e){}
	
		this.createUI();
  	}
	public void createUI()
	{
		try {
			ScreenResourceManager obj = new ScreenResourceManager();
			// If the resource file is missing, the exception is only printed and the map stays
			// null, so every label goes through getMapValue and becomes an empty string.
			m_VersionsAvailabilityMap = obj.getScreenElements("UpdateNeutralScreen");
		} catch (FileNotFoundException e) {
	
			e.printStackTrace();
		}
	
		m_JDialog=new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		
		m_JDialog.setTitle(getMapValue(m_VersionsAvailabilityMap, "lblNeutralScreenTitle"));
		m_JDialog.setResizable(false);
		m_JDialog.setModal(true);
		m_JDialog.setSize(new Dimension(600,250));
		// Centering reads the dialog's current size, so it has to come after setSize; called
		// earlier it would centre a zero-sized window.
		setLocation(m_JDialog);
		m_JDialog.addWindowListener(new WindowListener() 
		{			
			 public void windowActivated(WindowEvent e) {				
				 }
			 public void windowClosed(WindowEvent e) {
				 }

			 public void windowDeactivated(WindowEvent e) {
				 }

			 public void windowDeiconified(WindowEvent e) {
				 
				 }

			 public void windowIconified(WindowEvent e) {
				 }

			 public void windowOpened(WindowEvent e) {
				 }
			 public void windowClosing(WindowEvent event) {
			 	// Closing the window counts as a cancel, the same as the Cancel button.
			 	CheckForUpdatesListener.bisCanceled = true;
			 }
			  }
		);
		//mainPanel
		JPanel mainPanel = new JPanel();
		mainPanel.setSize(600,240);
		// With a null layout, each child shows only at the bounds given by setBounds; a component
		// without bounds has zero size.
		mainPanel.setLayout(null);
			
		//	generalPanel
		generalPanel = new JPanel();
		generalPanel.setLayout(null);
		EmptyBorder emptyBorder = new EmptyBorder(10,10,10,10);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		CompoundBorder compoundBorder = new CompoundBorder(emptyBorder,etchedBorder);

		//	okPanel
		okPanel = new JPanel();
		okPanel.setLayout(null);

		m_strLabel = new JLabel(getMapValue(m_VersionsAvailabilityMap, "lblNeutralScreenText"));

		m_strLabel.setBounds(50, 30, 400, 20);
		generalPanel.add(m_strLabel);
		
		

		m_btnCheckForUpdates = new JButton(getMapValue(m_VersionsAvailabilityMap, "lblNeutralScreenChkBtn"));
		m_btnCheckForUpdates.setBounds(310, 20, 150, 30);
		
		// The error title and message are kept in fields so that the button handler can show them
		// later.
		strError = getMapValue(m_VersionsAvailabilityMap, "lblError");
		strErrorValue = getMapValue(m_VersionsAvailabilityMap, "lblErrorMsg");
try
{
		LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"!!!!!!mmmmmmmmm"+strError+strErrorValue);
	}
	catch (IOException e1)
 {
		e1.printStackTrace();
	}

		m_btnCheckForUpdates.addActionListener
		(
			new ActionListener() 
			{
				public void actionPerformed(ActionEvent ae)
				{
					// The flag is cleared first so that a cancel from an earlier showing does not
					// carry over to this choice.
					CheckForUpdatesListener.bisCanceled = false;					
					String str = (String)m_terminalCombo.getSelectedItem();

try
{
					LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+"response str is .........."+str);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}


					ImageIcon infoicon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

					ImageIcon erricon = new ImageIcon (ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));

					// If the placeholder entry is selected, an error dialog is shown and the
					// screen stays open for another choice.
					if(str.equalsIgnoreCase("Select UT brand name"))
					
					{
						JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strErrorValue, strError, JOptionDialog.INFORMATION_MESSAGE, erricon );
												
					}
					else
					{

					// The maker name is looked up from the trimmed model, for example " Sabre 1"
					// gives "AddValue"; an unknown model gives "".
					String m_response = getResponse(str);
					UpdateUtils.strCurrentUTName=m_response;
					UpdateUtils.strUTModel=str;
					UpdateUtils.strbrandName=str;


					if (!str.equalsIgnoreCase("Select UT brand name"))
					{
						m_JDialog.dispose();
					}
					}
						
				}
			}
		);
		
		okPanel.add(m_btnCheckForUpdates);
		
		System.out.println("check for updates btn added");

		m_btnCancel = new JButton(getMapValue(m_VersionsAvailabilityMap, "lblNeutralScreenCancel"));
		m_btnCancel.setBounds(480, 20, 80, 30);
		m_btnCancel.addActionListener
		(
			new ActionListener()
			{
					public void actionPerformed(ActionEvent ae)
					{
						m_JDialog.dispose();
						CheckForUpdatesListener.bisCanceled = true;
						
					}
			}
		);
		
		// Fills the combo box before the panels are added and the dialog is made visible.
		getNeutralBrandTerminalCombo();
		generalPanel.add(m_terminalCombo);
		generalPanel.setBounds(0,0,590,130);
		okPanel.setBounds(10, 150, 590, 80);
		okPanel.add(m_btnCancel);
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		m_JDialog.getContentPane().add(mainPanel);
		// For a modal dialog this call blocks until a button handler disposes the dialog.
		m_JDialog.setVisible(true);
		
	}
	/**
	 * Centres the dialog on the whole screen, for example a 600x250 dialog on a 1280x800 screen is
	 * placed at (340, 275).
	 */
	public static void setLocation(JDialog dialog){

		// Center the dialog on the screen.
		
		Toolkit tk = null;
		Dimension scrDim = null;
		
		tk = Toolkit.getDefaultToolkit();
		scrDim = tk.getScreenSize();		
		int nScreenHeight = (int)scrDim.getHeight();	
		int nScreenWidth = (int)scrDim.getWidth();
		
		//Get the dialog height and width.
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		
		dialog.setLocation( ( nScreenWidth  - nFrameWidth  ) / 2,( nScreenHeight - nFrameHeight ) / 2);
	}
	/**
	 * Goes through the brand list and collects each brand once in m_uniqueBrandList, keeping the
	 * first spelling met, then copies that list into the combo box in the same order.
	 */
	public void getNeutralBrandTerminalCombo() 
	{

		List m_brandnameList = getNewBrandList();
		String tempBrandName = sessionInfo.getUTName();
		for(int i=0;i<m_brandnameList.size();i++)
		{

			// Each entry is a KeyValuePair whose value is the brand name shown to the user.
			tempBrandName = ((KeyValuePair)m_brandnameList.get(i)).getValue();
			removeDuplication(m_brandnameList,tempBrandName);
		}
		
		for(int i=0;i<m_uniqueBrandList.size();i++)
		{
			String tempBrand =(String)m_uniqueBrandList.get(i);
			m_terminalCombo.addItem(tempBrand);
		}
		
		//Select the first brand by default
		m_terminalCombo.setSelectedItem((String)m_uniqueBrandList.get(0));
		m_terminalCombo.setBounds(50,80,200,20);
		generalPanel.add(m_terminalCombo);

	}
	
	private static List getNewBrandList()
	{
		
		List tempBrandList = new ArrayList();
		tempBrandList = StartupManager.getStartupManager().getBrandList();
		System.out.println ("UpdateNeutralScreen.getNewBrandList()tempBrandList "+ tempBrandList.size());
		return tempBrandList;
		
	}
	/**
	 * The trimmed name is added only when some entry's value equals it ignoring case and the
	 * unique list does not already hold it ignoring case; for the values "Sabre 1", "SABRE 1",
	 * "Explorer 700" the result is "Sabre 1", "Explorer 700". If no entry matches, the method
	 * returns without adding anything.
	 */
	public void removeDuplication(List l1,String  brandName)
	{
		String key  = ((String)brandName).trim();
		
		boolean found = false;
		for(int i=0;i<l1.size();i++)
		{
			if (key.equalsIgnoreCase(((KeyValuePair)l1.get(i)).getValue()))
			{
				for(int j=0;j<m_uniqueBrandList.size();j++)
				{
				
					if (key.equalsIgnoreCase(((String)m_uniqueBrandList.get(j))))
	  				{
	  					found = true;
	  				}
				}
				if(!found)
				m_uniqueBrandList.add(key);
				// Stops after the first matching entry, so each call adds at most one name.
				return;
			}
		} 
	}


		
	
	/**
	 * Matches the trimmed request against known terminal models ignoring case and returns the
	 * maker string paired with it; any other model returns an empty string.
	 */
	public String getResponse(Object request)
	{
		String m_UTRequest =(String)request;
		
			String m_UTResponse = "";

			if((m_UTRequest.trim()).equalsIgnoreCase("Sailor 500 FleetBroadband"))
		{
			m_UTResponse = "Thrane & Thrane";
			
		}
		else if((m_UTRequest.trim()).equalsIgnoreCase("Sailor 250 FleetBroadband"))
		{
			m_UTResponse = "Thrane & Thrane";
			
		}
		else if((m_UTRequest.trim()).equalsIgnoreCase("Explorer 700"))
		{
			m_UTResponse = "TT";
			
		}
		else if((m_UTRequest.trim()).equalsIgnoreCase("Sabre 1"))
		{
			m_UTResponse = "AddValue";
			
		}
		else if((m_UTRequest.trim()).equalsIgnoreCase("HUGHES 9201"))
		{
			m_UTResponse = "Hughes 9201";
			
		}
		else if((m_UTRequest.trim()).equalsIgnoreCase("HUGHES 9250"))
		{
			m_UTResponse = "Hughes 9250";
			
		}
				else if((m_UTRequest.trim()).equalsIgnoreCase("JUE-250"))
		{
			m_UTResponse = "JRC";
			
		}
		
		else if((m_UTRequest.trim()).equalsIgnoreCase("JRC"))
		{
			m_UTResponse = "JRC";
			
		}
		return m_UTResponse;
		}
		
		/**
		 * Returns "" when the map is null or the key has no value, so Swing setters get an empty
		 * text and never a null.
		 */
		private String getMapValue(Map updatesMap, String key)
		{
			String value = (updatesMap == null) ? null : (String)updatesMap.get(key);
			if(value != null)
				return value; 
			return "";
		}

}
