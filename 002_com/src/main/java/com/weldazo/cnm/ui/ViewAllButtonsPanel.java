/*
 * Builds a horizontal strip of four round buttons and wires each one to an action elsewhere in the
 * launch pad UI. iconViewPanel must be called before any getter, because the panel, the buttons
 * and the log controller are only created there; until then the getters return null. All labels
 * except Close come from the screen resource map loaded at the start of that call. Calling
 * iconViewPanel again builds a new panel and replaces every stored button.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewAllButtonsPanel{ 

	private JPanel  m_mainPanel;	

	private JButton m_backToIconViewButton;
	private JButton m_updateConnListButton;
	private JButton m_advButton;
	private JButton m_helpButton;
	private Map m_launchPadMap;
	private final Font m_t2Font = ConstantClass.T2FONT;
	
	private LogController m_LogController;
	private String m_smyAliasName = "ViewAllButtonsPanel";

	/**
	 *  This method will build the Ui for BackToIconView button, updateConnectionList button, Advanced button, close button. 
	 * 
	 */  
	public JPanel iconViewPanel(){

		// Loading the screen resources
		try{
			//Log Controller
			m_LogController =LogController.getLogController();
			new ScreenResourceManager();
			// Every label below is looked up in this map by key, and a key the map lacks gives a
			// null label.
			m_launchPadMap = ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
		} catch(IOException ex){
			// When loading fails, a message is shown. m_launchPadMap keeps its previous value,
			// or is an empty map if none was loaded, and the labels below are read from that map.
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
			if (m_launchPadMap == null) {
				m_launchPadMap = new HashMap();
			}
		}
		m_mainPanel = new JPanel();
		m_mainPanel.setPreferredSize(new Dimension(620,116));
		m_mainPanel.setMaximumSize(new Dimension(620,106));
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.X_AXIS));
        m_mainPanel.setBackground(Color.white);
		
	//Back To Icon View button
		m_backToIconViewButton = new RoundButton((String)m_launchPadMap.get("Back_view"));
		m_backToIconViewButton.setBackground(new Color(237,237,237));
		m_backToIconViewButton.setPreferredSize(new Dimension(180, 20));
		m_backToIconViewButton.setMaximumSize(new Dimension(180, 20));
		m_backToIconViewButton.setFont(m_t2Font);
		// Struts of 10, then 15 pixels keep the buttons in this order: back, update list,
		// advanced, close.
		m_mainPanel.add(Box.createHorizontalStrut(10));
		m_mainPanel.add(m_backToIconViewButton);
		// Clears every child of the launch tab's main panel and lets the launch tab add its normal
		// view. It then revalidates so the layout is recomputed for the new children.
		m_backToIconViewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae){
				LaunchTab launchTab = LaunchTab.getLaunchTab();
				JPanel mainPanel = launchTab.getMainPanel();
				mainPanel.removeAll();
				mainPanel.repaint();
				launchTab.addingForNormalView();
				mainPanel.repaint();
				mainPanel.revalidate();

			}
		});

		// UpdateConnectionsList button

		m_updateConnListButton = new RoundButton((String)m_launchPadMap.get("Update_list"));
		m_updateConnListButton.setBackground(new Color(237,237,237));
		m_updateConnListButton.setFont(m_t2Font);
		m_updateConnListButton.setPreferredSize(new Dimension(180,20));
		m_updateConnListButton.setMaximumSize(new Dimension(180,20));
		// The strut goes in here and the button only after its listener is attached, so the strut
		// still comes before the button in the panel.
		m_mainPanel.add(Box.createHorizontalStrut(15));
		// Queries the open PDP contexts and refreshes the active connection table with the result
		// in every case. An empty map also logs a message and tells the launch tab that all
		// connections are closed. A non-empty map also highlights the matching icons.
		m_updateConnListButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt){
				Map map= ConnectionManager.newInstance().getOpenPDPContexts();
				System.out.println(" Alex Morgan .actionPerformed()"+map.size());
				if(map.isEmpty()) {
					// Uses the log controller set at the top of iconViewPanel.
					m_LogController.addLogMsg("event","info","No Data connection is active in UT");
					LaunchTab.getLaunchTab().notifyAllConnectionsClosed();
				}
				if(map.size()!=0) {
				 ConnectionManager.newInstance()
						.highlightOpenConnectionIcons(map);
				}
				 LaunchTab.getLaunchTab().getActiveConnectionStatusPanel().refreshTable(map);
			}
		});
		m_mainPanel.add(m_updateConnListButton);


		// Advanced button

		m_advButton = new RoundButton((String)m_launchPadMap.get("advanced"));
		m_advButton.setBackground(new Color(237,237,237));
		m_advButton.setPreferredSize(new Dimension(100,20));
		m_advButton.setMaximumSize(new Dimension(100,20));
		m_mainPanel.add(Box.createHorizontalStrut(15));
		m_mainPanel.add(m_advButton);
		m_advButton.setFont(m_t2Font);
		// Delegates to init on the shared ConnectionTab instance.
		m_advButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae){
				ConnectionTab.getInstanceConnectionTab().init();

			}
		});

		// Close button

		m_helpButton = new RoundButton("Close");
		m_helpButton.setBackground(new Color(237,237,237));
		m_helpButton.setPreferredSize(new Dimension(75,20));
		m_helpButton.setMaximumSize(new Dimension(75,20));
		m_helpButton.setFont(m_t2Font);
		// Hides the data tab UI through its handler.
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae){
				DataTabUIHandler.getDataTabUIHandler().setShowUI(false);
			}
		});

		m_mainPanel.add(Box.createHorizontalStrut(15));
		m_mainPanel.add(m_helpButton);

		return m_mainPanel;

	}

	public JButton getBackToIconViewButton() {
		return m_backToIconViewButton;
	}
	public JButton getUpdateConnListButton() {
		return m_updateConnListButton;
	}
	public JButton getAdvButton() {
		return m_advButton;
	}

	public JButton getHelpButton() {
		return m_helpButton;
	}

	/**
	 * Shows the panel alone in an unsized frame, loading the resource map and log controller
	 * through the same iconViewPanel call.
	 */
	public static void main(String[] args){
		final JFrame frame = new JFrame();
		ViewAllButtonsPanel  viewAllBtnPanel = new ViewAllButtonsPanel();
		JPanel  m_jpanelBtnMainPanel =viewAllBtnPanel.iconViewPanel();
		frame.getContentPane().add(m_jpanelBtnMainPanel);
		frame.setVisible(true);
	}

}
