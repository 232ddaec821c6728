/*
 * Builds a white horizontal toolbar for the view-all connections screen, with a left group (back
 * to icon view, refresh connection list) and a right group (help, advanced, close). iconViewPanel
 * first loads button labels from the screen resource map, then creates each button and wires its
 * listener. The getters return null until iconViewPanel has run. Listeners reach shared instances
 * such as LaunchTab, ConnectionTab and DataTabUIHandler through their static accessors rather than
 * holding references, and main shows the panel in a bare frame.
 */
package com.weldazo.cnm.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.UserProfile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewAllButtonsPanel {
	
		private JPanel m_mainPanel;
		private JPanel m_LeftButtonPanel;
		private JPanel m_RightButtonPanel;
		private JButton m_backToIconViewButton;
		private JButton m_updateConnListButton;
	    private JButton m_advButton;
	    private JButton m_closeButton;
		private JButton m_helpButton = null;
		/**
		 * Button labels keyed by entries such as "Back_view" and "m_close", each cast to String on
		 * use. If loading fails and the map is still null, it becomes an empty map, so lookups
		 * give null labels instead of throwing.
		 */
		private Map m_launchPadMap;
		private final Font m_t3Font = ConstantClass.T3FONT;
		private LogController m_LogController ;
	    private String m_smyAliasName = "ViewAllButtonsPanel";
		
		/**
		 * Creates a new panel and new buttons on every call and overwrites the fields, so the
		 * getters return the buttons from the latest call. The resource map must be loaded before
		 * any label is read.
		 */
		public JPanel iconViewPanel(){
			
			try{
					ScreenResourceManager m_screenResourceManager = new ScreenResourceManager();			
					m_launchPadMap =m_screenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
					m_LogController = LogController.getLogController();	
			}catch(IOException ex){
				  MessageHandler messageHandler  = MessageHandler.getMessageHandler();
				  MessageHandler.displayMessage("MMI_9005");
				  if (m_launchPadMap == null) m_launchPadMap = new HashMap();
			}
			m_mainPanel = new JPanel();
			// X_AXIS places the left and right sub-panels side by side within the 619 by 39
			// preferred size.
			m_mainPanel.setLayout(new BoxLayout(m_mainPanel,BoxLayout.X_AXIS));
		    m_mainPanel.setBackground(Color.white);
		    m_mainPanel.setPreferredSize(new Dimension(619, 39));
		    
		    // LEADING packs the left group toward the start and TRAILING packs the right group
		    // toward the end. The gaps set below (8 vertical, 1 horizontal) still apply because
		    // FlowLayout reads them at layout time.
		    FlowLayout flowLayout =new FlowLayout(FlowLayout.LEADING);  
		    FlowLayout flowLayout1 =new FlowLayout(FlowLayout.TRAILING);
			m_LeftButtonPanel =  new JPanel(flowLayout);
			m_RightButtonPanel = new JPanel(flowLayout1);
			
			flowLayout1.setVgap(8);
			flowLayout1.setHgap(1);
			flowLayout.setVgap(8);
			flowLayout.setHgap(1);
			
			m_LeftButtonPanel.setBackground(Color.white);
			m_RightButtonPanel.setBackground(Color.white);
		
			
			m_backToIconViewButton = new JButton((String)(m_launchPadMap.get("Back_view")));
			m_backToIconViewButton.setFont(m_t3Font);
			
			m_LeftButtonPanel.add(m_backToIconViewButton);
			ActionListener awl11 = new ActionListener(){
			
				public void actionPerformed(ActionEvent e){
					
					LaunchTab launchTab = LaunchTab.getLaunchTab();
					JPanel rootPanel = launchTab.getMainPanel();
					// The root panel is emptied before addingForNormalView re-adds the header and
					// icon view. revalidate afterwards makes the new children get laid out.
					rootPanel.removeAll();
			    	rootPanel.repaint();
					launchTab.addingForNormalView();//adding back header and icon view
					
					rootPanel.repaint();
					rootPanel.revalidate();		 
					}
			};
			m_backToIconViewButton.addActionListener(awl11);
			
			m_updateConnListButton = new JButton((String)(m_launchPadMap.get("Update_list")));
			m_updateConnListButton.setFont(m_t3Font);
			ActionListener awl22 = new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					// Fetches the open PDP contexts from a ConnectionManager instance and hands
					// the map to the active connection status panel to redraw its table.
					ConnectionManager connMgr = ConnectionManager.newInstance();
			    	Map map = connMgr.getOpenPDPContexts();		
			    	ActiveConnectionStatusPanel actStatusPanel =	LaunchTab.getLaunchTab().getActiveConnectionStatusPanel();	
			    	actStatusPanel.refreshTable(map);
							   
					}
			};
			m_updateConnListButton.addActionListener(awl22);
				
			m_LeftButtonPanel.add(m_updateConnListButton);
		
				
			// This label comes from the shared common values map rather than the screen map.
			m_helpButton = new JButton(LaunchPadMain.commonValuesMap.get("help"));
			m_helpButton.setFont(m_t3Font);
			ActionListener al3 = new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("DATA", true);
				}
			};
			m_helpButton.addActionListener(al3);
			
			m_advButton = new JButton((String)(m_launchPadMap.get("advanced")));
			m_advButton.setFont(m_t3Font);
			String setting = UserProfile.getUserProfile().getUser().getSetting();
		    // Advanced is disabled for the PMAX and PMED settings, compared case-insensitively.
		    // Any other setting leaves it enabled.
		    if ((setting.equalsIgnoreCase("PMAX")) || (setting.equalsIgnoreCase("PMED")))
		    {
		      m_advButton.setEnabled(false);
		    }
			ActionListener al1 = new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					ConnectionTab connectionTab = ConnectionTab.getInstanceConnectionTab();
					connectionTab.init();
							   
					}
			};
			m_advButton.addActionListener(al1);
			
			m_closeButton = new JButton((String)(m_launchPadMap.get("m_close")));
			m_closeButton.setFont(m_t3Font);
			
			m_backToIconViewButton.setMargin(ConstantClass.toolbarInsets);
	    	m_updateConnListButton.setMargin(ConstantClass.toolbarInsets);
	    	m_helpButton.setMargin(ConstantClass.toolbarInsets);
	    	m_advButton.setMargin(ConstantClass.toolbarInsets);
	    	m_closeButton.setMargin(ConstantClass.toolbarInsets);
			// FlowLayout keeps the order of adding, so the right group reads help, advanced,
			// close, packed to the right edge.
			m_RightButtonPanel.add(m_helpButton);
			m_RightButtonPanel.add(m_advButton);
			ActionListener al4 = new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					// Close only hides the data tab UI through setShowUI(false); the panel itself
					// is not disposed.
					DataTabUIHandler.getDataTabUIHandler().setShowUI(false);
				}
			};
			m_closeButton.addActionListener(al4);
			
			m_RightButtonPanel.add(m_closeButton);
			
			
			m_mainPanel.add(m_LeftButtonPanel);
			m_mainPanel.add(m_RightButtonPanel);
			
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
		   * Standalone preview: the frame is neither sized nor packed before being shown.
		   */
		  public static void main(String[] s)      
		  {  
			JFrame frame = new JFrame();
			frame.getContentPane().add(new ViewAllButtonsPanel().iconViewPanel());
			frame.setVisible(true);
		  }
}
