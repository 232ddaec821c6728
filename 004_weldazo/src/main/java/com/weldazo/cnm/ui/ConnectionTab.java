/*
 * Builds and shows the modal Connections dialog: one shared ConnectionPanel above a bottom bar
 * with Help, Add connection and Close buttons. ConnectionTab is a lazily created singleton. init
 * loads the connectionsTab label map, calls createGUI, clears the panel's hide toggle and then
 * blocks in setVisible until the modal dialog closes. createGUI points the ConnectionPanel and
 * ConnectionTabListener singletons back at this tab, so the listener can dispose the dialog on
 * close and open the add-connection popup; each call builds a new JDialog.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This is the main GUI class for Connections Tab Features
 * 
 *  
 *
 */
public class ConnectionTab
{

	/**
	 * Rebuilt by every createGUI call and disposed on close, so it holds the dialog from the most
	 * recent init.
	 */
	private JDialog m_dialog = null;
	
	private JPanel m_bottomPanel = null;
	
	private JButton m_helpButton = null;

	private JButton m_addNewButton = null;

	private JButton m_closeButton = null;

	private JButton m_cancelButton = null;

	/**
	 * Label texts for the connectionsTab screen; createGUI reads them, so init must load them
	 * first.
	 */
	private Map m_connectionMap = null;

	private final Font m_t3Font = ConstantClass.T3FONT;
    
    private ConnectionPanel m_connPanel;
    
    private ConnectionTabListener m_connTabListener;
    
    /**
     * Single instance, created on the first call to getInstanceConnectionTab.
     */
    private static ConnectionTab m_objConnectionTab ;
	
    private JPanel objHelpPanel = null;
    
    private JPanel objAddNewConnPanel = null;
    
    private String m_smyAliasName="ConnectionTab";
    
    /**
   	 * This method is used for getting singleton instnace of class. 
   	 * */
    public static ConnectionTab getInstanceConnectionTab() {
    	if(m_objConnectionTab == null) {
    		m_objConnectionTab = new ConnectionTab();
    	}
    	return m_objConnectionTab;
    }
    
    private ConnectionTab() {
    	
    }

	public void init()
	{
		try
		{
			m_connectionMap = ScreenResourceManager.
								getScreenElements("connectionsTab");
		}
		catch (IOException exp)
		{
			MessageHandler.displayMessage("MMI_9005");
			// If loading fails, the dialog is neither built nor shown.
			return;
		}
		createGUI();
		
		// The hide button is reset to unselected on each opening, after createGUI has attached the
		// panel.
		m_connPanel.s_hideButton.setSelected(false);
		
		// Modality makes setVisible block the calling thread until the dialog is closed, so init
		// returns only after the user closes it.
		m_dialog.setModal(true);
		m_dialog.setVisible(true);
		
	}

	public void createGUI()
	{
		m_connPanel=ConnectionPanel.getInstanceConnectionPanel();
		// Panel and listener are singletons, so each createGUI points them at this tab again
		// before the panel is added to the new dialog.
		m_connPanel.setConnectionTab(this);
		
		//Listeners
		m_connTabListener=ConnectionTabListener.getConnectionTabListener();
		m_connTabListener.setConnectionPanel(m_connPanel);
		m_connTabListener.setConnectionTab(this);
		
    System.out.println("ConnectionTab.createGUI()");
    LaunchPadUI lpUI = LaunchPadUI.getLaunchPadUI();
		m_dialog = new JDialog(lpUI.getMainFrame());
		m_dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		Container cont = m_dialog.getContentPane();
		//Main Panel
		JPanel connectionPanel = new JPanel();
		// A fixed 640 by 280 area inside a 645 by 280 non-resizable dialog; BoxLayout stacks the
		// connection panel and the bottom bar vertically.
		connectionPanel.setPreferredSize(new Dimension(640, 280));
		connectionPanel.setMaximumSize(new Dimension(640,280));
		connectionPanel.setLayout(new BoxLayout(connectionPanel, BoxLayout.Y_AXIS));
		connectionPanel.add(Box.createVerticalGlue());

		m_dialog.setLayout(new BorderLayout(0, 0));
		cont.add(connectionPanel);
		
		//Bottom Panel
		final int vgap = 7;
		final int hgap = 0;
		// Help sits at the left of the bottom bar and the Add and Close buttons at the right; the
		// right panel uses a 1 pixel horizontal gap.
		objHelpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, hgap, vgap));
		objAddNewConnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,
				hgap + 1, vgap));
		m_bottomPanel = new JPanel();
		m_bottomPanel.setPreferredSize(new Dimension(635,41));
		m_bottomPanel.setMaximumSize(new Dimension(635,41));									
		m_bottomPanel.setBorder(new CompoundBorder(new EmptyBorder(0, 3, 0, 2), 
															new EtchedBorder()));
		m_bottomPanel.setLayout(new BorderLayout());
		m_helpButton = new JButton((String) m_connectionMap.get("help"));

		objHelpPanel.add(m_helpButton);
		m_helpButton.setFont(m_t3Font);
		m_helpButton.addActionListener(new ActionListener()
		{
		    @Override
		    public void actionPerformed(ActionEvent e)
		    {
		        // Help opens the DATA_CONN_OPTION topic directly instead of going through the
		        // shared listener.
		        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("DATA_CONN_OPTION", true);
		    }
		});
		
		m_addNewButton = new JButton(
								(String)m_connectionMap.get("Add_connection"));

		objAddNewConnPanel.add(m_addNewButton);
		// The commands addNewConnection and close are the strings ConnectionTabListener dispatches
		// on.
		m_addNewButton.setActionCommand	("addNewConnection");
		m_addNewButton.setFont(m_t3Font);
		 m_addNewButton.addActionListener(m_connTabListener);
		 
		 m_bottomPanel.add(objHelpPanel,BorderLayout.WEST);
		 m_bottomPanel.add(objAddNewConnPanel,BorderLayout.EAST);

		m_closeButton = new JButton((String)m_connectionMap.get("close"));

		objAddNewConnPanel.add(m_closeButton);
		m_closeButton.setActionCommand("close");
		m_closeButton.setFont(m_t3Font);
		m_closeButton.addActionListener(m_connTabListener);
		
		connectionPanel.add (Box.createVerticalStrut(0));
		connectionPanel.add (m_connPanel);
		connectionPanel.add(Box.createVerticalStrut(1));
		connectionPanel.add (m_bottomPanel);
		connectionPanel.add(Box.createVerticalStrut(3));
		m_dialog.setSize(new Dimension(645,280));
		m_dialog.setTitle((String) m_connectionMap.get("title"));
    m_dialog.setFont(m_t3Font);
    m_dialog.setResizable(false);
		// Centering runs last because it reads the dialog size set just above.
		setLocation (m_dialog);
	}

	/**
	 * Centers the dialog on the screen using its current size; a 1280 by 1024 screen and a 645 by
	 * 280 dialog give the location 317, 372, with integer division.
	 */
	public void setLocation(JDialog dialog)
	{
		Dimension dim=null;
		Toolkit tool = Toolkit.getDefaultToolkit();
		dim = tool.getScreenSize();
		int maxY = (int) dim.getHeight();
		int maxX = (int) dim.getWidth();
		int height = dialog.getHeight();
		int width = dialog.getWidth();
		dialog.setLocation((maxX - width)/2, (maxY - height)/2);
	}
	
    
    public ConnectionPanel getConnectionPanel() 
    {
        return m_connPanel;
    }

    public JDialog getConnectionTabDialog()
    {
        return m_dialog;
    }
	
    public JPanel getBottomPanel() 
    {
        return m_bottomPanel;
    }

    public JButton getHelpButton() 
    {
        return m_helpButton;
    }

    public JButton getAddNewButton()
    {
        return m_addNewButton;
    }

    public JButton getCancelButton() 
    {
        return m_cancelButton;
    }

	public void setConnectionPanel(ConnectionPanel connectionPanel) 
	{
		m_connPanel = connectionPanel;
	}

	/**
	 * Replaces only the stored listener reference; buttons built earlier keep the listener
	 * attached in createGUI.
	 */
	public void ConnectionTabListener(ConnectionTabListener connectionTabListener) 
	{
		m_connTabListener = connectionTabListener;
	}
    
    /**
     * Only constructs an instance; no dialog is built or shown.
     */
    public static void main(String args[])    
    {
        ConnectionTab connTab= new ConnectionTab();
    }
}
